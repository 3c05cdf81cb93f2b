/*
 * Runs a sales-order entry screen built around one shared InventoryDate, inventoryDate, which many
 * methods read or replace. The order is also written as JSON into per-user files keyed by phone
 * ("XS", "order", "order2", "share"), so other screens and a restart can reload it. Goods come
 * from the goods list fragment, from label-code scans (barcodeAll, sourceScan, soucreChange,
 * showsource) or from the add-goods screen, and each path updates the details, then allNum and the
 * adapter. Saving pending, paid or on credit goes to the server; printing or sharing follows, then
 * restartOrder clears the screen. In each Retrofit callback here, a reply code of 1011 stores
 * netType, logs in again through ToolLogin and lets callBack rerun that same request.
 */
package cn.dradafen.base.hd.order;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.bus.AddCustomer;
import cn.dradafen.base.bus.KeyboardBack;
import cn.dradafen.base.bus.KeyboardPicBack;
import cn.dradafen.base.bus.RxList;
import cn.dradafen.base.hd.good.GoodsAddSufaceViewActivity;
import cn.dradafen.base.hd.good.GoodsTempCodeSufaceViewActivity;
import cn.dradafen.base.hd.main.fragment.BuyHomeFragment;
import cn.dradafen.base.hd.order.adapter.SaleOrderAdapter;
import cn.dradafen.base.hd.order.adapter.utils.ToolOrder;
import cn.dradafen.base.hd.order.fragment.CustomerOrderPicFrament;
import cn.dradafen.base.hd.order.fragment.GoodListPicOrderFrament;
import cn.dradafen.base.hd.order.fragment.KeyBoardPicFragment;
import cn.dradafen.base.hd.order.fragment.KeyBoardWordFragment;
import cn.dradafen.base.hd.usershop.ShopActivity;
import cn.dradafen.base.hd.usershop.ShopUserActivity;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.hd.widget.popmenu.MyToast;
import cn.dradafen.base.inteface.PrintInteface;
import cn.dradafen.base.inteface.ShareBitmap;
import cn.dradafen.base.modle.ClientShopList;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.OrderPrint;
import cn.dradafen.base.modle.OrderRemark;
import cn.dradafen.base.modle.OrderSaveBack;
import cn.dradafen.base.modle.Pay;
import cn.dradafen.base.modle.PayDao;
import cn.dradafen.base.modle.PrintBack;
import cn.dradafen.base.modle.ProInfo;
import cn.dradafen.base.modle.ProStoreInfo;
import cn.dradafen.base.modle.ProStoreInfoV;
import cn.dradafen.base.modle.ScanCodeOrder;
import cn.dradafen.base.modle.ShareSave;
import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolBitmap;
import cn.dradafen.base.utils.ToolClear;
import cn.dradafen.base.utils.ToolCprice;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolPrint;
import cn.dradafen.base.utils.ToolShare;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.ToolSysEnv;
import cn.dradafen.base.widget.edittext.ClearEditTextRed;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;
import cn.dradafen.label.wxapi.Constants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

//销售开单
public class SaleOrderPicActivity extends BaseActivity implements TextView.OnEditorActionListener, SaleOrderAdapter.IOnItemClickListener {
    /**
     * Tags under which the goods list, customer list and the two keyboard fragments are added.
     * Each fragment is created once, kept in its field, and later shown again through that field
     * instead of being re-added.
     */
    private static String GOODLIST = "GOODLIST";
    private static String CUSTOMER_LIST = "CUSTOMER_LIST";
    private static String KWYBOARD_WORD = "KWYBOARD_WORD";
    private static String KWYBOARD_SHOW = "KWYBOARD_SHOW";
    //支付类型
    String payType;
    @BindView(R.id.tv_numjp)
    TextView tv_numjp;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_customer_show)
    TextView tvCustomerShow;
    @BindView(R.id.tv_customer)
    ClearEditTextRed tvCustomer;
    @BindView(R.id.iv_saomiao)
    ImageView ivSaomiao;
    @BindView(R.id.cet_add_goods)
    ClearEditTextRed cet_add_goods;
    @BindView(R.id.tv_textchange)
    TextView tv_textchange;
    @BindView(R.id.lv_show)
    RecyclerView lvShow;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_owing)
    TextView tv_owing;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.left_keyboard)
    FrameLayout left_keyboard;
    @BindView(R.id.right_keyboard)
    FrameLayout right_keyboard;
    @BindView(R.id.top_custlayout)
    FrameLayout top_custlayout;
    @BindView(R.id.tv_orderdate)
    TextView tv_orderdate;
    @BindView(R.id.tv_owing_balance)
    TextView tv_owing_balance;
    @BindView(R.id.cb_recede)
    LinearLayout cb_recede;
    @BindView(R.id.iv_recede)
    ImageView iv_recede;
    /**
     * Toggled by clickRecede. While true, showsource passes -1 to addItmenumPie, so each label
     * scan takes one piece or package off the matched colour/size instead of adding one.
     */
    boolean checkrecede = false;
    private SaleOrderPicActivity activity;
    private SaleOrderAdapter adapter;
    /**
     * Launch intent, kept so that init and initsource can read extras after initView. destroy
     * nulls it, and both methods fetch getIntent() again when it is null.
     */
    private Intent bundle;
    /**
     * Launch mode from the "id" extra, default 2. init loads through upInfo for 3, through
     * orderInfo for 8, 10 and 15, and through ReserveInfo for 17. After a successful pending save,
     * Saveinvent leaves the screen only when this is 1 and otherwise restarts a blank order.
     */
    private int getId = 2;
    /**
     * Default product from settings. When the chosen product's pguid equals its pguid, network and
     * network2 skip the price request. initView creates a fallback holding the zero guid when
     * settings return none, so getPguid() is never null in those comparisons.
     */
    private GoodDefaultSave goodDefaultSave;
    private String cguid;
    /**
     * Store guid. It starts from the per-user file and is later overwritten by source(), the store
     * picker (request 2), owingsave and restartOrder. initObject copies it into a fresh order
     * unless it is the zero guid.
     */
    private String sguid;//店铺句柄
    private String clientguid;//会员guid
    private String pguid = null;//商品guid
    private String uname;
    /**
     * Customer discount as a percentage, where 100 means no change. initObject resets it,
     * initsource and upCustomer take it from the customer, and soucreChange multiplies scanned
     * prices by it, so 90 turns 8400 into 7560.
     */
    private int rebate = 100;//折扣
    private int size = -1;
    /**
     * JSON read from the phone+"XS" file in initView. initoff rebuilds the order from it unless it
     * is blank after trimming.
     */
    private String saleorderfile = "";
    private String appStr = null;
    private String sname = null;
    /**
     * Server order id of the last saved order, stored by start() before printing. print2 and
     * shareorder use it after restartOrder has already cleared the local order.
     */
    private String OrderidShow = null;
    private String packageUnit;//包单位
    private String productUnit;//商品单位
    private ProInfo goodsinfo;
    /**
     * Chooses which follow-up message delayRunSql or syssql sends once toolSql reports completion:
     * 1→3, 2→4, 4→5, -1→6, 5→10. Any other value, such as the 0 passed by source(), sends nothing.
     */
    private int sqslId = 0;//执行完sql数据后操作
    private ToolSql toolSql = null;
    private int js = 0;
    /**
     * Quantity saved by network before its price request, so the netType 1 retry in callBack can
     * call network again with the same count.
     */
    int networknum;//网络请求后需要的数量
    /**
     * Product saved by network for the same retry. The callback also restores pguid from its own
     * captured copy.
     */
    String networkpguid;//网络请求后需要的pguid
    private int ordertype2 = 1;
    /**
     * Order id returned by the pending-orders screen (request 20). After SaveinventoryDate
     * succeeds, it loads this order through upInfo.
     */
    private int orderid;
    /**
     * Which action asked for a permission, so onRequestPermissionsResult can resume it: 2 means a
     * share (see isshare) and 3 means the camera.
     */
    private int permissiontype = 0;
    /**
     * With permissiontype 2, selects the share to resume after a grant: 0 resumes sharepermission
     * (temporary share of the open order) and 1 resumes sharepermission2 (share of a saved order).
     */
    private int isshare = 0;
    /**
     * Scratch sum of a scanned item's base, client and SKU prices, made in soucreChange before the
     * product rate and the customer rebate are applied.
     */
    private long price = 0L;
    /**
     * Tag text written onto a scanned detail. soucreChange turns "空" into an empty string before
     * use, and showsource treats null, blank or "空" as empty.
     */
    private String specialinfo = "";//特殊标签
    /**
     * Pieces per package of the last scanned product. addItmenumPie counts scans in packages when
     * this is not 1 and in single pieces when it is 1.
     */
    private int packagecount = 1;
    private MyHandler mMyHandler;
    /**
     * Order to load, taken from the "orderid" extra, with -1 meaning none. source() sets it back
     * to -1 once an order is on screen.
     */
    private int orderId = -1;
    /**
     * From the "ordertype" extra, default 1. It is passed to the goods list fragment, and only
     * when it is 1 does showsource recompute the "补"/"退" tag of a scanned detail.
     */
    private int ordertype;
    private int typeback;
    /**
     * Product guid of the current label scan. sourceScan sets it, and showsource looks it up again
     * to find the row to replace.
     */
    private String type = "";
    /**
     * Index of the scanned product in the detail list, or -1 when the product is not on the order
     * yet. It is shared by sourceScan, soucreChange and showsource.
     */
    private int position = -1;
    /**
     * Whether a history price may override a scanned price. It starts from the printPrice setting
     * and is taken from the detail when the product is already on the order.
     */
    private boolean ishistoryprice = true;
    boolean isopenword = false;
    boolean issoft = false;
    private MediaPlayer mediaPlayeSmwc;
    private MediaPlayer mediaPlayerFaile;
    /**
     * Scan setting from the per-user file; together with the "标签码" scan mode it starts the screen
     * in label-code search.
     */
    private int scan = 0;//是否打开了扫码
    private boolean isBillOfGoods = false;//判断是否是商品清单
    /**
     * Goods search mode: 0 filters the goods list fragment, and 1 sends the text to barcodeAll as
     * a label code.
     */
    private int goodshow = 0;//0搜索商品，1搜索条码
    /**
     * Which field the custom keyboard drives: 1 is the customer field and 2 is the goods field.
     * When focus moves to the customer field, a value of 3 or more gives the old field a bordered
     * background instead of none.
     */
    private int typekeyboard;//1为顾客
    /**
     * Whether a sound plays when a label lookup fails; set from the printAddRecede setting equal
     * to 1.
     */
    private boolean isplay;//是否播放提示音
    /**
     * Field that receives keyboard text and whose border flashes through message 201. While it is
     * null, the flashing loop stops rescheduling itself.
     */
    private TextView currentEdit = null;//当前编辑的编辑框
    /**
     * Step counter of the flashing border; handleMessage keeps it in 0..2.
     */
    private int isback = 0;
    public String str;
    private String sharecustomername;
    /**
     * Touches on the two search fields are consumed (the listener returns true), so the fields
     * never open the system keyboard on their own; instead the custom keyboard and the matching
     * list fragment are shown.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (view.equals(tvCustomer)) {
                // The system keyboard is hidden unless the customer field already owns the custom
                // keyboard (typekeyboard 1).
                if (typekeyboard != 1) {
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (inventoryDate == null) {
                    initObject();
                }
                tvCustomerShow.setVisibility(View.GONE);
                String reserveguid = inventoryDate.getReserveguid();
                // An order with a reserveguid keeps its customer: the label is still hidden, but
                // no keyboard or customer list opens.
                if (ToolString.getInstance().isEmpty(reserveguid)) {
                    showkeyBoardFragment();
                    showCustomerListFragment();
                }
                return true;
            }
            if (view.equals(cet_add_goods)) {
                showkeyBoardFragment();
                gone();
                showGoodListFragment();
                return true;
            }
            return false;
        }
    };
    /**
     * Polls toolSql every 500 ms. Once it reports completion, the poll sends the message chosen by
     * sqslId to the handler; it stops quietly when toolSql is null.
     */
    private Runnable delayRunSql = new Runnable() {
        @Override
        public void run() {
            if (toolSql != null) {
                if (toolSql.isComplete()) {
                    if (delayRunSql != null && tv_all != null) {
                        // Removes copies of this runnable that are still queued from earlier
                        // syssql calls, so one completion produces one message.
                        mMyHandler.removeCallbacks(delayRunSql);
                    }
                    if (mMyHandler != null) {
                        if (sqslId == 1) {
                            mMyHandler.sendEmptyMessage(3);
                        } else if (sqslId == 2) {
                            mMyHandler.sendEmptyMessage(4);
                        } else if (sqslId == 4) {
                            mMyHandler.sendEmptyMessage(5);
                        } else if (sqslId == -1) {
                            mMyHandler.sendEmptyMessage(6);
                        } else if (sqslId == 5) {
                            mMyHandler.sendEmptyMessage(10);
                        }
                    }
                } else {
                    // Not finished yet: check again in 500 ms.
                    mMyHandler.postDelayed(delayRunSql, 500);
                }
            }
        }
    };
    /**
     * The order being edited. Loads, price updates, failed saves and activity results assign a new
     * object here, so a reference kept from before such a step can point to an old order.
     */
    private InventoryDate inventoryDate;
    /**
     * ToolOrder hands a loaded order to this callback; source() then fills the screen from it and
     * resets orderId.
     */
    private ToolOrder.ToolBack toolBack = new ToolOrder.ToolBack() {
        @Override
        public void callBack(InventoryDate inventoryDate) {
            SaleOrderPicActivity.this.inventoryDate = inventoryDate;
            source();
        }
    };
    boolean issaomiao = false;
    /**
     * Menu entries built by showOrder. Their ids (5, 2, 20, 4) are the codes that code()
     * dispatches.
     */
    private ArrayList<GvDate> mlist = null;//待选列表
    /**
     * Set after any successful save. On exit, message 2 then posts an RxList event so that the
     * order lists reload.
     */
    private boolean refresh = false;//重新刷新数据
    boolean saomiao;
    /**
     * Last label-lookup result from barcodeAll; code is set to the scanned text before sourceScan
     * uses it.
     */
    private ScanCodeOrder scanCodeOrder = null;//扫码结果
    //第一条数据记录当前数据，明细
    private InventoryDateDetail inventoryDateDetail;
    /**
     * Colour/size entries of the detail being scanned. soucreChange fills it, and addItmenumPie
     * and showsource then change and count it.
     */
    private ArrayList<InventoryItemData> inventoryItemDatas2all;
    /**
     * Order id kept for GetWXQRCodeURL, so its callback and a re-login retry use the same id.
     */
    String orderidimageUrl;

    /**
     * Permission flag read in adapter() and passed to SaleOrderAdapter.
     */
    boolean product_costprice;

    /**
     * Each start overload refuses to open a second copy when the top activity is already this
     * screen; when no top activity is known, it opens anyway.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SaleOrderPicActivity.class);
        if (MyApplication.getInstance().activityTop() == null) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        } else {
            if (!(MyApplication.getInstance().activityTop() instanceof SaleOrderPicActivity)) {
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
            }
        }
    }

    /**
     * Opens with a product preselected. initsource then goes straight to the add-goods screen for
     * pguid, and the result returns under request code 3.
     */
    public static void start(Activity activity, String pguid, int id) {
        Intent intent = new Intent();
        intent.setClass(activity, SaleOrderPicActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("pguid", pguid);
        if (MyApplication.getInstance().activityTop() == null) {
            activity.startActivityForResult(intent, 3);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        } else {
            if (!(MyApplication.getInstance().activityTop() instanceof SaleOrderPicActivity)) {
                activity.startActivityForResult(intent, 3);
                activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
            }
        }
    }

    /**
     * Same as the previous overload, but the result is delivered to the fragment, while the
     * transition animation is applied to its activity.
     */
    public static void start(BuyHomeFragment buyHomeFragment, String pguid, int id) {
        Activity activity = buyHomeFragment.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, SaleOrderPicActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("pguid", pguid);
        if (MyApplication.getInstance().activityTop() == null) {
            buyHomeFragment.startActivityForResult(intent, 3);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        } else {
            if (!(MyApplication.getInstance().activityTop() instanceof SaleOrderPicActivity)) {
                buyHomeFragment.startActivityForResult(intent, 3);
                activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
            }
        }
    }

    /**
     * Opens with a customer already chosen. initsource copies name, lguid, balance and rebate from
     * these extras into the new order, and clientguid comes from "guid".
     */
    public static void start(Activity activity, int id, Customer customer) {
        Intent intent = new Intent(activity, SaleOrderPicActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("guid", customer.getGuid());
        intent.putExtra("name", customer.getName());
        intent.putExtra("lguid", customer.getLguid());
        intent.putExtra("balance", customer.getBalance());
        intent.putExtra("rebate", customer.getRebate());
        if (MyApplication.getInstance().activityTop() == null) {
            activity.startActivityForResult(intent, 3);
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        } else {
            if (!(MyApplication.getInstance().activityTop() instanceof SaleOrderPicActivity)) {
                activity.startActivityForResult(intent, 3);
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            }
        }
    }

    /**
     * Opens an existing order by id; init picks the loader from the "id" extra.
     */
    public static void start(Activity activity, int id, int orderid) {
        Intent intent = new Intent();
        intent.setClass(activity, SaleOrderPicActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("orderid", orderid);
        if (MyApplication.getInstance().activityTop() == null) {
            activity.startActivityForResult(intent, 3);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        } else {
            if (!(MyApplication.getInstance().activityTop() instanceof SaleOrderPicActivity)) {
                activity.startActivityForResult(intent, 3);
                activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
            }
        }
    }

    /**
     * Fragment variant of the order overload; the result is delivered to the fragment.
     */
    public static void start(Fragment fragment, int id, int orderid) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, SaleOrderPicActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("orderid", orderid);
        if (MyApplication.getInstance().activityTop() == null) {
            fragment.startActivityForResult(intent, 3);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        } else {
            if (!(MyApplication.getInstance().activityTop() instanceof SaleOrderPicActivity)) {
                fragment.startActivityForResult(intent, 3);
                activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
            }
        }
    }

    /**
     * The "type" extra is read into typeback in initView.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, SaleOrderPicActivity.class);
        intent.putExtra("type", type);
        if (MyApplication.getInstance().activityTop() == null) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        } else {
            if (!(MyApplication.getInstance().activityTop() instanceof SaleOrderPicActivity)) {
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
            }
        }
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AddCustomer addCustomer) {
        Customer customer = addCustomer.customer;
        if (customer != null) {
            if (addCustomer.type == 1) {
                syssql(4);
                tvCustomerShow.setText("「" + customer.getName() + "」");
                inventoryDate.setHisbalance(customer.getBalance());
                inventoryDate.setLguid(customer.getLguid());
                inventoryDate.setClientrebate(customer.getRebate());
                inventoryDate.setClientguid(customer.getGuid());
                inventoryDate.setClientname(customer.getName());
            }
        }
        closeCustomer();
    }

    /**
     * Handler created in initView on the UI thread, so its messages and posted runnables run
     * there. It carries the exit, add-goods, startup, restart and flashing-border steps.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            if (activity == null || message == null) {
                return;
            }
            switch (message.what) {
                // Exit path. It releases an edit lock (cancel for an upid, unlock for an
                // editlguid), asks order lists to reload after a save, clears the saved order
                // files and finishes with RESULT_OK.
                case 2:
                    if (null != inventoryDate) {
                        int upid = inventoryDate.getUpid();
                        String editlguid = inventoryDate.getEditlguid();
                        if (upid != 0) {
                            EditCancel(1, upid);
                        } else if (!ToolString.getInstance().isEmpty(editlguid)) {
                            ordereditunlock();
                        }
                    }
                    if (refresh) {
                        // inventoryDate must be non-null here whenever refresh is true.
                        EventBus.getDefault().post(new RxList(inventoryDate.getOrdertype(), true, 1));
                    }
                    Intent intent = new Intent();
                    ToolFile.writeFile(phone + "XS", "");
                    ToolFile.writeFile(phone + "order2", "");
                    activity.setResult(RESULT_OK, intent);
                    ToolFile.writeFile(phone + "reserinfo", "");//清空保留的数据
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                    break;
                // Sent by syssql(1) after upGuid: opens the add-goods screen for pguid once the
                // SQL step is done.
                case 3:
                    startAddGoods();
                    break;
                // Sent after syssql(-1) at startup: restores the saved order or starts a new one.
                case 6:
                    initoff();
                    break;
                // Posted after a save, print or share finishes: clears the screen for a new order.
                case 103:
                    restartOrder();
                    break;
                case 201:
                    //当前编辑框边框闪烁
                    if (currentEdit != null) {
                        isback++;
                        isback = isback % 3;
                        // Cycles every 500 ms: isback 1 uses bg_line3_5fa1b0, 2 uses the white
                        // border and 0 uses bg_white_line_0d0, so starting from 0 the field shows
                        // bg_line3, white, 0d0 and then repeats.
                        currentEdit.setBackgroundResource(isback == 0 ? R.drawable.bg_white_line_0d0 : isback == 2 ? R.drawable.bg_white_line_white : R.drawable.bg_line3_5fa1b0);
                        if (mMyHandler != null) {
                            mMyHandler.sendEmptyMessageDelayed(201, 500);
                        }
                    }
                    break;
            }
        }

        @Override
        public void dispatchMessage(Message message) {
            if (message == null) {
                return;
            }
            super.dispatchMessage(message);
            switch (message.what) {
                case 70:
                    if (message.obj != null) {
                        int camera = (int) message.obj;
                        code(camera);
                    }
                    break;
                case 99:
                    Bundle data99 = message.getData();
                    if (data99.getString("popvalue") != null) {
                        String datetime99 = data99.getString("popvalue");
                        if (inventoryDate != null) {
                            long dates = ToolDateTime.getInstance().getTimeDay(datetime99);
                            // When getTimeDay returns a value above zero, the order date is
                            // cleared to null; otherwise the picked string is stored as the order
                            // date.
                            if (dates > 0) {
                                if (inventoryDate != null) {
                                    inventoryDate.setOrderdate(null);
                                }
                            } else {
                                if (inventoryDate != null) {
                                    inventoryDate.setOrderdate(datetime99);
                                }
                            }
                            tv_date.setText("日期：" + inventoryDate.getOrderdate());
                        }
                    }
                    break;
            }
        }

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Guarded so that a second initView call does not register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The scan button is hidden on devices that ToolSysEnv reports as having no camera.
        if (!ToolSysEnv.isCarmer(this)) {
            ivSaomiao.setVisibility(View.GONE);
        }
        payType = ToolString.getInstance().getPayType();
        tv_share.setVisibility(View.GONE);
        tv_owing.setVisibility(View.GONE);

        tv_pay.setBackgroundResource(R.drawable.bg_1577ff_line_9e);
        tv_pay.setTextColor(Color.parseColor("#FFFFFF"));

        // Whether the letter/number keyboard opens together with the custom keyboard; the tv_numjp
        // click stores it as 1 or 0.
        isopenword = ToolFile.getInt(phone + "isopenword", 0) == 1;
        toolSql = ToolSql.getInstance();
        tv_date.setOnTouchListener(l);
        activity = SaleOrderPicActivity.this;
        //进来设置商品默认缺省
        goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
        // Without a saved default product, a placeholder with the zero guid keeps the
        // getPguid().equals(...) checks in network and network2 free of null.
        if (null == goodDefaultSave) {
            goodDefaultSave = new GoodDefaultSave();
            goodDefaultSave.setPguid("00000000-0000-0000-0000-000000000000");
        }
        tv_username.setText("选择业务员");
        packageUnit = ToolString.getInstance().getPackageUnit();
        productUnit = ToolString.getInstance().getProductUnit();
        // Missing unit settings fall back to "件" for products and "手" for packages; restartOrder
        // repeats the same defaults.
        if (null == productUnit)
            productUnit = "件";
        if (null == packageUnit)
            packageUnit = "手";
        tv_all.setText(ToolOrder.getInstance().getDefaultallNum(packageUnit, productUnit));
        // Created before any syssql or posting call, since those use mMyHandler.
        mMyHandler = new MyHandler();
        bundle = getIntent();
        typeback = bundle.getIntExtra("type", 0);
        getId = bundle.getIntExtra("id", 2);
        pguid = bundle.getStringExtra("pguid");
        clientguid = bundle.getStringExtra("guid");
        orderId = bundle.getIntExtra("orderid", -1);
        ordertype = bundle.getIntExtra("ordertype", 1);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Added only while the field is null; later calls in this class reuse the same instance.
        if (goodListOrderFrament == null) {
            goodListOrderFrament = GoodListPicOrderFrament.newInstance(ordertype);
            transaction.add(R.id.rl_goodlist, goodListOrderFrament, GOODLIST).commit();
        }
        // Saved order JSON and the user's company, store, user name and company guid from the
        // per-user files; initObject and restartOrder use sname and sguid.
        saleorderfile = ToolFile.getRead(phone + "XS");
        appStr = ToolFile.getString(phone + "cname");
        sname = ToolFile.getString(phone + "sname");
        sguid = ToolFile.getString(phone + "sguid");
        cguid = ToolFile.getString(phone + "cguid");
        uname = ToolFile.getString(phone + "uname");
        tvCustomer.setOnEditorActionListener(this);
        cet_add_goods.setOnEditorActionListener(this);
        tvCustomer.setOnTouchListener(touchListener);
        cet_add_goods.setOnTouchListener(touchListener);
        // Builds the detail list adapter; the product_costprice permission is read here.
        adapter();
        isplay = ToolString.getInstance().printAddRecede() == 1;
        scan = ToolFile.getInt(phone + "scan", 0);
        String scanmode = ToolString.getInstance().valueSaomiao();
        //0搜索商品，1搜索条码
        if (scan == 1 && scanmode.equals("标签码")) {
            tv_textchange.setText("条码");
            goodshow = 1;
            cet_add_goods.setHint("搜索标签码");
            cb_recede.setVisibility(View.VISIBLE);
            tv_textchange.setVisibility(View.VISIBLE);
            // Deferred by 200 ms because the fragment transaction committed above runs
            // asynchronously, so the fragment may not be attached yet.
            tv_textchange.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (goodListOrderFrament != null)
                        goodListOrderFrament.setKeywordcustomer("");
                }
            }, 200);
        } else {
            cb_recede.setVisibility(View.GONE);
            cet_add_goods.setHint("搜索货号、品名");
            goodshow = 0;
            tv_textchange.setVisibility(View.GONE);
            tv_textchange.setText("商品");
        }
    }

    /**
     * Only back is consumed; other keys go to the default handling. The back key on ACTION_DOWN goes
     * through back(), so an unsaved order gets the exit prompt instead of the screen simply
     * finishing. KEYCODE_X never reaches that check.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_X) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                gone();
                back();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void doBusiness() {
        init();
    }

    private void init() {
        // Builds or keeps the order first; the loaders below replace it through toolBack.
        initObject();
        if (null == inventoryDate || inventoryDate.getDetails() == null
                || inventoryDate.getDetails().size() == 0) {
            // With an order id, the loader depends on getId: 3 uses upInfo, 17 uses ReserveInfo,
            // and 8, 10 and 15 use orderInfo. Other getId values with an order id load nothing
            // here.
            if (orderId != -1 && getId == 3) {
                if (null == bundle)
                    bundle = getIntent();
                ToolOrder.getInstance().upInfo(orderId, null, toolBack);
            } else if (orderId != -1 && (getId == 10 || getId == 8 || getId == 15 || getId == 17)) {
                if (null == bundle)
                    bundle = getIntent();
                if (getId == 17)
                    ToolOrder.getInstance().ReserveInfo(orderId, toolBack);
                else
                    ToolOrder.getInstance().orderInfo(orderId, getId, toolBack);

            } else {
                // No order id: wait for the SQL step, then message 6 runs initoff.
                if (orderId == -1) {
                    syssql(-1);
                }
            }
        }
    }

    @Override
    public void resume() {

    }

    @OnClick({R.id.iv_saomiao, R.id.tv_numjp, R.id.tv_stay, R.id.tv_staylist, R.id.tv_orderdate, R.id.tv_print, R.id.tv_owing, R.id.tv_customer_show, R.id.tv_pay,
            R.id.tv_share, R.id.tv_refresh, R.id.ll_back, R.id.tv_username, R.id.tv_date, R.id.tv_neworder, R.id.tv_more, R.id.tv_textchange, R.id.ll_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //新开订单
            case R.id.tv_neworder:
                neworder();
                break;
            case R.id.ll_remark:
                gone();
                // Only the first remark is edited. An empty or missing list opens the editor with
                // a new OrderRemark, and the result returns under request 21.
                ArrayList<OrderRemark> orderRemark = inventoryDate.getRemarks();
                OrderRemark remark = new OrderRemark();
                if (null != orderRemark) {
                    if (orderRemark.size() != 0)
                        remark = orderRemark.get(0);
                }
                RemarkActivity.start(activity, remark, 1, null, 21);
                break;
            case R.id.iv_saomiao:
                gone();
                // Scanning needs a store on the order; without one, show() asks for it.
                if (inventoryDate != null) {
                    String sguid = inventoryDate.getSguid();
                    if (!ToolString.getInstance().isEmpty(sguid)) {
                        camera();
                    } else {
                        show();
                    }
                }
                break;
            case R.id.tv_refresh:
                // Reprices the whole order for the current customer through change2; an empty
                // detail list only shows a toast.
                if (inventoryDate != null && inventoryDate.getDetails().size() == 0) {
                    ToolAlert.showLengthToast("请选择商品");
                } else {
                    change2();
                }
                break;
            case R.id.tv_orderdate:
                TextView view1 = new TextView(activity);
                // The date picker starts from the order's date formatted by geTime3, or empty when
                // none is set. The choice returns as message 99 in dispatchMessage.
                view1.setText((inventoryDate != null && inventoryDate.getOrderdate() != null && !inventoryDate.getOrderdate().equals("")) ? ToolString.getInstance().geTime3(inventoryDate.getOrderdate()) : "");
                TimePickerHelp.showDatePicker(activity, view1, mMyHandler, 99);
                break;
            case R.id.tv_numjp:
                // Flips the letter/number keyboard setting and saves it as 1 or 0 under
                // phone+"isopenword", so the next showkeyBoardFragment honours it.
                isopenword = !isopenword;
                ToolFile.putInt(phone + "isopenword", isopenword ? 1 : 0);
                if (isopenword) {
                    tv_numjp.setVisibility(View.GONE);
                    showkeyBoardWordFragment();
                } else {
                    hidekeyBoardWordFragment();
                }
                break;
            case R.id.tv_textchange:
                // Switches between product search (0) and label-code search (1); only label mode
                // shows the return checkbox.
                goodshow = goodshow == 0 ? 1 : 0;
                if (goodshow == 1) {
                    cet_add_goods.setHint("搜索标签码");
                    cb_recede.setVisibility(View.VISIBLE);
                    tv_textchange.setText("条码");
                } else {
                    cb_recede.setVisibility(View.GONE);
                    cet_add_goods.setHint("搜索货号、品名");
                    tv_textchange.setText("商品");
                    showGoodListFragment();
                }
                break;
            case R.id.ll_back:
                gone();
                back();
                break;
            case R.id.tv_username:
                gone();
                if (inventoryDate != null) {
                    ShopUserActivity.start(activity, 1, "选择业务员", inventoryDate != null ? inventoryDate.getSalemobile() : null, null, 99);
                }
                break;
            case R.id.tv_customer_show:
                // inventoryDate must exist for the reserveguid check below, since initObject only
                // runs here when currentEdit is set.
                if (currentEdit != null && inventoryDate == null) {
                    initObject();
                }
                String reserveguid = inventoryDate.getReserveguid();
                if (ToolString.getInstance().isEmpty(reserveguid)) {
                    // Resets the old field's flashing border before focus moves to the customer
                    // field.
                    if (null != currentEdit) {
                        if (typekeyboard >= 3) {
                            currentEdit.setBackgroundResource(R.drawable.bg_white_line_0d05);
                        } else {
                            currentEdit.setBackgroundResource(0);
                        }
                    }
                    forceOpenSoftKeyboardCustomer();
                }
                break;
            case R.id.tv_more:
                gone();
                showOrder();
                break;
            case R.id.tv_share:
                shareper();
                break;
            case R.id.tv_print://打印
                printtemp();
                break;
            //待开单
            case R.id.tv_staylist:
                staylist();
                break;
            //保存挂单
            case R.id.tv_stay:
                gone();
                savepanding();
                break;
            //欠款开单
            case R.id.tv_owing:
                gone();
                payowingsave();
                break;
            //收款开单
            case R.id.tv_pay:
                gone();
                savepay();
                break;
            case R.id.tv_date:
                //创建DatePickerDialog对话框实例
                gone();
                if (inventoryDate == null) {
                    initObject();
                }
                Calendar calendar = Calendar.getInstance();
                Date date = new Date(ToolDateTime.getInstance().longtian(ToolDateTime.getInstance().getdate()));//当前日期
                calendar.setTime(date);
                DatePickerDialog dialog = new DatePickerDialog(this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                Log.d("info", "返回的日期是==" + year + "年" + month + "月" + dayOfMonth + "日");
                                // month is zero-based, so one is added and the parts are joined
                                // unpadded as year-month-day.
                                String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                                long dates = ToolDateTime.getInstance().getTimeDay(date);
                                // Same rule as message 99: when getTimeDay returns a value above
                                // zero, the order date is cleared; otherwise the picked date is
                                // stored.
                                if (dates > 0) {
                                    if (inventoryDate != null) {
                                        inventoryDate.setOrderdate(null);
                                    }
                                } else {
                                    if (inventoryDate != null) {
                                        inventoryDate.setOrderdate(date);
                                    }
                                }
                                tv_date.setText("日期：" + inventoryDate.getOrderdate());
                            }
                        },
                        //设置初始日期
                        ToolDateTime.getInstance().getYear(), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
        }
    }

    /**
     * Collapses the customer list container and shows the customer label again, with "「输入会员」" when
     * the order has no client guid.
     */
    private void hideCustomerlistFrament() {
        top_custlayout.setVisibility(View.GONE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (customerOrderFrament != null) {
            transaction.hide(customerOrderFrament);
        }
        if (inventoryDate != null) {
            clientguid = inventoryDate.getClientguid();
            if (ToolString.getInstance().isEmpty(clientguid)) {
                tvCustomerShow.setText("「输入会员」");
            } else {
                tvCustomerShow.setText("「" + inventoryDate.getClientname() + "」");
            }
        }
        tvCustomerShow.setVisibility(View.VISIBLE);
    }

    /**
     * Runs a menu entry by code, delivered as message 70. Codes 5, 2, 20 and 4 match the entries
     * built by showOrder; 1, 6, 7 and 23 reuse the footer actions.
     */
    private void code(int num) {
        if (1 == num) {
            //待开单
            staylist();
        } else if (2 == num) {
            neworder();
        } else if (6 == num) {
            printtemp();
        } else if (7 == num) {
            shareper();
        } else if (20 == num) {
            // Picking a store is refused for a reserved order; the picked store returns under
            // request 2.
            if (inventoryDate != null) {
                String reserveguid = inventoryDate.getReserveguid();
                if (ToolString.getInstance().isEmpty(reserveguid))
                    ShopActivity.start(activity, true, 1, "选择门店", "1", 2);
            }
        } else if (23 == num) {
            //刷新
            if (inventoryDate != null && inventoryDate.getDetails().size() == 0) {
                ToolAlert.showLengthToast("请选择商品");
            } else {
                change2();
            }
        } else if (5 == num) {
            TextView view1 = new TextView(activity);
            view1.setText((inventoryDate != null && inventoryDate.getOrderdate() != null && !inventoryDate.getOrderdate().equals("")) ? ToolString.getInstance().geTime3(inventoryDate.getOrderdate()) : "");
            TimePickerHelp.showDatePicker(activity, view1, mMyHandler, 99);
        } else if (4 == num) {
            if (inventoryDate != null) {
                ShopUserActivity.start(this, 1, "选择业务员", inventoryDate != null ? inventoryDate.getSalemobile() : null, null, 99);
            }
        }
    }

    /**
     * Back from the key or the back button. With the customer list open, it only closes that list.
     * An order with details and a store asks before leaving, an order with details but no store
     * gets the store prompt, and an empty order leaves at once.
     */
    public void back() {
        if (top_custlayout.getVisibility() == View.VISIBLE) {
            hideCustomerlistFrament();
        } else {
            if (inventoryDate != null && null != inventoryDate.getDetails() && inventoryDate.getDetails().size() > 0) {
                String sguid = inventoryDate.getSguid();
                //有明细则弹框提示
                ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
                if (!ToolString.getInstance().isEmpty(sguid)) {
                    if (null != details && details.size() != 0) {
                        DialogShowCancle dialog = new DialogShowCancle(activity);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog
                                .setTitleText("单据尚未保存，是否退出?", " 挂单", "退出");
                        dialog
                                .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                    // Cancel-side choice of the exit dialog. If the JSON saved
                                    // under phone+"order2" equals the current order, or the order
                                    // is a locked edit, it leaves without saving. A new order
                                    // (upid 0) is saved as an automatic pending order; an order
                                    // with an upid leaves as it is.
                                    @Override
                                    public void onClick(DialogShowCancle dialog) {
                                        dialog.dismiss();
                                        //判断保存原数据和当前数据是否一样
                                        String source = ToolFile.getString(phone + "order2");
                                        if (source.equals(ToolGson.getInstance().toJson(inventoryDate))) {
                                            mMyHandler.sendEmptyMessage(2);
                                        } else {
                                            String editlguid = inventoryDate.getEditlguid();
                                            if (!ToolString.getInstance().isEmpty(editlguid)) {
                                                mMyHandler.sendEmptyMessage(2);
                                            } else {
                                                int upid = inventoryDate.getUpid();
                                                if (upid == 0) {
                                                    //自动挂单
                                                    inventoryDate.setIsauto(true);
                                                    orderUpSave(1);
                                                } else {
                                                    mMyHandler.sendEmptyMessage(2);
                                                }
                                            }
                                        }
                                    }
                                })
                                .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                    @Override
                                    public void onClick(DialogShowCancle dialog) {
                                        // Confirm-side choice: a manual pending save (isauto
                                        // false). Saveinvent then exits when getId is 1 and
                                        // otherwise restarts.
                                        dialog.dismiss();
                                        inventoryDate.setIsauto(false);
                                        orderUpSave(1);
                                    }
                                })
                                .setmCancerImageClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                    @Override
                                    public void onClick(DialogShowCancle dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .setshow(true);
                        dialog.show();
                    } else {
                        mMyHandler.sendEmptyMessage(2);
                    }
                } else {
                    show();
                }
            } else {
                mMyHandler.sendEmptyMessage(2);
            }
        }
    }

    private void printtemp() {
        // Temporary print of the unsaved order. It needs a store, details and the
        // "sellorder_printtemp" permission, and isBillOfGoods makes print2 send the order itself
        // through OrderTemp.
        if (inventoryDate != null) {
            String sguid = inventoryDate.getSguid();
            String clientguid = inventoryDate.getClientguid();
            if (ToolString.getInstance().isEmpty(clientguid)) {
                // An order without a customer takes the default customer's guid, name, lguid,
                // balance and rebate. savepay, payowingsave, shareper and staylist repeat this
                // same fill.
                Customer defaultCustomer = ToolString.getInstance().getDefaultCustomer();
                if (defaultCustomer != null) {
                    String udpateClientId = defaultCustomer.getGuid();
                    inventoryDate.setHisbalance(defaultCustomer.getBalance());
                    inventoryDate.setLguid(defaultCustomer.getLguid());
                    inventoryDate.setClientrebate(defaultCustomer.getRebate());
                    inventoryDate.setClientguid(udpateClientId);
                    inventoryDate.setClientname(defaultCustomer.getName());
                }
            }
            ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
            if (!ToolString.getInstance().isEmpty(sguid) && null != details && details.size() != 0) {
                isBillOfGoods = true;
                inventoryDate.setCname(appStr);
                // Balances printed on the ticket are the history balance minus this order's owing;
                // for example, 5000 with 1200 owing prints 3800, and the shop balance is worked
                // out the same way.
                inventoryDate.setOrderbalance(inventoryDate.getHisbalance() - inventoryDate.getOwing());
                inventoryDate.setOrderbalanceshop(inventoryDate.getHisbalanceshop() - inventoryDate.getOwing());
                if (permisstionsUtils.getPermissions("sellorder_printtemp")) {
                    printnet(1, null);
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
            } else if (null != details && details.size() != 0) {
                show();
            } else {
                ToolDialog.dialogShow(activity, "未添加商品不能临时打印");
            }
        }
    }

    //挂单
    private void savepanding() {
        // The order is saved as a manual pending order (isauto false). Missing store or details
        // only shows the prompt from show().
        if (inventoryDate != null) {
            String sguid = inventoryDate.getSguid();
            ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
            if (!ToolString.getInstance().isEmpty(sguid) && null != details && details.size() != 0) {
                inventoryDate.setIsauto(false);
                orderUpSave(0);
            } else {
                show();
            }
        }
    }

    /**
     * Pay-and-save. Payment fields are reset and the order is written to phone+"order", then it
     * either pays everything through the store's single account or opens the payment screen
     * (request 15).
     */
    private void savepay() {
        if (inventoryDate != null) {
            String sguid = inventoryDate.getSguid();
            String clientguid = inventoryDate.getClientguid();
            if (ToolString.getInstance().isEmpty(clientguid)) {
                Customer defaultCustomer = ToolString.getInstance().getDefaultCustomer();
                if (defaultCustomer != null) {
                    String udpateClientId = defaultCustomer.getGuid();
                    inventoryDate.setHisbalance(defaultCustomer.getBalance());
                    inventoryDate.setLguid(defaultCustomer.getLguid());
                    inventoryDate.setClientrebate(defaultCustomer.getRebate());
                    inventoryDate.setClientguid(udpateClientId);
                    inventoryDate.setClientname(defaultCustomer.getName());
                }
            }
            ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
            if (!ToolString.getInstance().isEmpty(sguid) && null != details && details.size() != 0) {
                inventoryDate.setPays(null);
                inventoryDate.setSmallamount(0);
                inventoryDate.setRebate(100);
                inventoryDate.setOrdertype(1);
                inventoryDate.setConsumptionamount(0);
                inventoryDate.setConsumptionintegral(0);
                ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
                allNum();
                try {
                    if (MyApplication.getInstance().getDaoSession() != null) {
                        // Reads this store's locally stored payment accounts from the greenDAO
                        // session; with no session nothing further happens.
                        ArrayList<Pay> pays = (ArrayList<Pay>) MyApplication.getInstance().getDaoSession().getPayDao().queryBuilder()
                                .where(PayDao.Properties.sguid.eq(inventoryDate.getSguid())).distinct().list();
                        if (pays == null) {
                            pays = new ArrayList<>();
                        }
                        // Exactly one account of accounttype 1: the whole total is paid through it
                        // without asking, e.g. a total of 9000 sets actamount, payamount and the
                        // pay amount to 9000 with owing 0.
                        if (pays.size() == 1 && pays.get(0).getAccounttype() == 1) {
                            inventoryDate.setSmallamount(0);
                            inventoryDate.setOwing(0);
                            inventoryDate.setActamount(inventoryDate.getTotalamount());
                            pays.get(0).setAmount(inventoryDate.getTotalamount());
                            // The account's name and guid are copied into accountname and aguid
                            // only when they are non-empty.
                            if (pays.get(0).getName() != null && !pays.get(0).getName().equals("")) {
                                pays.get(0).setAccountname(pays.get(0).getName());
                            }
                            if (pays.get(0).getGuid() != null && !pays.get(0).getGuid().equals("")) {
                                pays.get(0).setAguid(pays.get(0).getGuid());
                            }
                            inventoryDate.setPayamount(inventoryDate.getTotalamount());
                            inventoryDate.setPays(pays);
                            owingsaveall();
                        } else {
                            inventoryDate.setOwing(0);
                            InInventoryPayActivity.start(SaleOrderPicActivity.this, 15);
                        }
                    }
                } catch (Exception e) {
                    // On any query failure the error is handed to ToolSql.down and the payment
                    // screen opens as in the other case.
                    ToolSql.getInstance().down(0, activity, e);
                    inventoryDate.setOwing(0);
                    InInventoryPayActivity.start(SaleOrderPicActivity.this, 15);
                }
            } else {
                show();
            }
        }
    }

    /**
     * Shared last step of paid and credit saves. It backs up the order to phone+"XS", strips
     * source links from a reserved order, and clears name and mobile. An order without an id gets
     * a fresh uuid, so a retried save keeps the same id; version is raised before owingsave.
     */
    private void owingsaveall() {
        ToolFile.writeFile(phone + "XS", ToolGson.getInstance().toJson(inventoryDate));
        String reserveguid = inventoryDate.getReserveguid();
        if (!ToolString.getInstance().isEmpty(reserveguid)) {
            ToolCprice.getInstance().clearsource(inventoryDate);
        }
        inventoryDate.setName(null);
        inventoryDate.setMobile(null);
        if (ToolString.getInstance().isEmpty(inventoryDate.getOrderid())) {
            orderNo();
        }
        int version = inventoryDate.getVersion();
        inventoryDate.setVersion(version + 1);
        owingsave();
    }

    /**
     * Credit save: fills the default customer when none is set, then hands over to owing() when a
     * store and details exist.
     */
    private void payowingsave() {
        if (inventoryDate != null) {
            String sguid = inventoryDate.getSguid();
            String clientguid = inventoryDate.getClientguid();
            if (ToolString.getInstance().isEmpty(clientguid)) {
                Customer defaultCustomer = ToolString.getInstance().getDefaultCustomer();
                if (defaultCustomer != null) {
                    String udpateClientId = defaultCustomer.getGuid();
                    inventoryDate.setHisbalance(defaultCustomer.getBalance());
                    inventoryDate.setLguid(defaultCustomer.getLguid());
                    inventoryDate.setClientrebate(defaultCustomer.getRebate());
                    inventoryDate.setClientguid(udpateClientId);
                    inventoryDate.setClientname(defaultCustomer.getName());
                }
            }
            ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
            if (!ToolString.getInstance().isEmpty(sguid) && null != details && details.size() != 0) {
                owing();
            } else {
                show();
            }
        }
    }

    private void owing() {
        String reserveguid = inventoryDate.getReserveguid();
        // For a reserved order, a clearsourceFinish result of 0 stops the save with the "请选择商品"
        // prompt.
        if (!ToolString.getInstance().isEmpty(reserveguid)) {
            if (ToolCprice.getInstance().clearsourceFinish(inventoryDate) == 0) {
                ToolDialog.dialig(activity, "请选择商品");
                return;
            }
        }
        // Credit is refused when the order's customer is the default customer; the dialog reopens
        // customer input so a named customer can be chosen.
        Customer defaultCustomer = ToolString.getInstance().getDefaultCustomer();
        if (defaultCustomer != null) {
            if (!ToolString.getInstance().isEmpty(defaultCustomer.getGuid())) {
                if (!ToolString.getInstance().isEmpty(inventoryDate.getClientguid())) {
                    if (inventoryDate.getClientguid().equals(defaultCustomer.getGuid())) {
                        DialogShow centerSingleton = new DialogShow(this);
                        centerSingleton.setCanceledOnTouchOutside(true);
                        centerSingleton.setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogShow dialog) {
                                dialog.dismiss();
                                forceOpenSoftKeyboardCustomer();
                            }
                        }).setTitleText("非实名会员不能欠款。");
                        centerSingleton.show();

                        return;
                    }
                }
            }
        }
        // After confirmation, the whole total becomes owing, e.g. a total of 6000 gives actamount
        // 6000, payamount 0, owing 6000 and no payment lines.
        DialogShowCancle dialogCustomer = new DialogShowCancle(activity);
        dialogCustomer.setCanceledOnTouchOutside(true);
        dialogCustomer.setTitleText("确定欠款开单?")
                .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();
                        inventoryDate.paysource = 0;
                        inventoryDate.setRebate(100);
                        inventoryDate.setSmallamount(0);
                        inventoryDate.setActamount(inventoryDate.getTotalamount());
                        inventoryDate.setPayamount(0);
                        inventoryDate.setOwing(inventoryDate.getTotalamount());
                        inventoryDate.setConsumptionamount(0);
                        inventoryDate.setConsumptionintegral(0);
                        ArrayList<Pay> pays = new ArrayList<>();
                        inventoryDate.setPays(pays);
                        owingsaveall();
                    }
                })
                .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();
                    }
                });
        dialogCustomer.show();
    }

    private void shareper() {
        // Temporary share of the unsaved order. It needs a store, details and the
        // "sellorder_share" permission, then asks for storage permission in sharepermission.
        if (inventoryDate != null) {
            String sguid = inventoryDate.getSguid();
            String clientguid = inventoryDate.getClientguid();
            if (ToolString.getInstance().isEmpty(clientguid)) {
                Customer defaultCustomer = ToolString.getInstance().getDefaultCustomer();
                if (defaultCustomer != null) {
                    String udpateClientId = defaultCustomer.getGuid();
                    inventoryDate.setHisbalance(defaultCustomer.getBalance());
                    inventoryDate.setLguid(defaultCustomer.getLguid());
                    inventoryDate.setClientrebate(defaultCustomer.getRebate());
                    inventoryDate.setClientguid(udpateClientId);
                    inventoryDate.setClientname(defaultCustomer.getName());
                }
            }
            ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
            if (!ToolString.getInstance().isEmpty(sguid) && null != details && details.size() != 0) {
                if (permisstionsUtils.getPermissions("sellorder_share")) {
                    sharepermission();
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
            } else if (null != details && details.size() != 0) {
                show();
            } else {
                ToolDialog.dialogShow(activity, "未添加商品不能临时分享");
            }
        }
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(KeyboardPicBack keyboard) {
        String keyboardtxt = keyboard.keyboard;
        if (keyboard.type == 1) {
            if (goodshow == 1 && !keyboardtxt.equals("")) {
                barcodeAll(keyboardtxt);
            }
        } else {
            Log.e("--------", typekeyboard + "====" + keyboardtxt);
            if (currentEdit == null) {
                currentEdit = cet_add_goods;
                typekeyboard = 2;
            }
            if (null != currentEdit) {
                currentEdit.setText(keyboardtxt);
                if (currentEdit instanceof EditText) {
                    ((EditText) currentEdit).setSelection(keyboardtxt.length());
                }
            }
        }
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(KeyboardBack keyboard) {
        String keyboardtxt = keyboard.keyboard;
        if (null != currentEdit) {
            currentEdit.setText(keyboardtxt);
            if (currentEdit instanceof EditText) {
                ((EditText) currentEdit).setSelection(keyboardtxt.length());
            }
        }
    }

    private KeyBoardPicFragment keyBoardFragment;

    //打开自定义键盘
    private void showkeyBoardFragment() {
        right_keyboard.setVisibility(View.VISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (keyBoardFragment == null) {
            keyBoardFragment = KeyBoardPicFragment.newInstance();
            transaction.add(R.id.right_keyboard, keyBoardFragment, KWYBOARD_SHOW).commit();
        } else {
            transaction.show(keyBoardFragment).commit();
        }
        tv_numjp.setVisibility(View.VISIBLE);
        if (isopenword) {
            showkeyBoardWordFragment();
        }
    }

    /**
     * Hides the right keyboard container and the button that toggles the letter/number keyboard.
     */
    private void hideKeyFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (keyBoardFragment != null) {
            transaction.hide(keyBoardFragment);
        }
        //隐藏键盘
        tv_numjp.setVisibility(View.GONE);
        right_keyboard.setVisibility(View.GONE);
    }

    //打开键盘
    public void keyBoardWordFragment() {
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    issoft = true;
                    currentEdit.requestFocus();
                    imm.showSoftInput(currentEdit, 0);
                }
            }
        }, 100);
    }

    /**
     * Hides the system keyboard for the given field; it does nothing without a window token, and
     * clears issoft.
     */
    private void closemkeyboard(EditText tempEdt) {
        if (null != tempEdt) {
            if (null != activity) {
                issoft = false;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != tempEdt.getWindowToken())
                    imm.hideSoftInputFromWindow(tempEdt.getWindowToken(), 0);
            }
        }
    }

    //隐藏字符数字键盘的具体方法
    public void hidekeyBoardWordFragment2() {
        isopenword = false;
        ToolFile.putInt(phone + "isopenword", 0);
        hidekeyBoardWordFragment();
        tv_numjp.setVisibility(View.VISIBLE);
    }

    //隐藏字符数字键盘的具体方法
    public void hidekeyBoardWordFragment() {
        ToolFile.putInt(phone + "isopenword", 0);
        left_keyboard.setVisibility(View.GONE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (keyBoardWordFragment != null) {
            transaction.hide(keyBoardWordFragment);
        }
    }

    private KeyBoardWordFragment keyBoardWordFragment;

    //打开字符数字键盘的具体方法
    private void showkeyBoardWordFragment() {
        left_keyboard.setVisibility(View.VISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (keyBoardWordFragment == null) {
            keyBoardWordFragment = KeyBoardWordFragment.newInstance(1, R.color.color66a7fc);
            transaction.add(R.id.left_keyboard, keyBoardWordFragment, KWYBOARD_WORD).commit();
        } else {
            transaction.show(keyBoardWordFragment).commit();
        }
        keyBoardWordFragment.text = keyBoardFragment.text;
        // ll_all is null until the fragment's view has been created, so the first show skips it.
        if (keyBoardWordFragment.ll_all != null)
            keyBoardWordFragment.ll_all.setVisibility(View.VISIBLE);
    }

    //关闭键盘
    public void closeKeyboard() {
        //关闭自定义键盘
        hideKeyFragment();
        hidekeyBoardWordFragment();
        //如果软键盘已打开则隐藏
        if (issoft) {
            // The cast requires the current field to be an EditText; both search fields are passed
            // to EditText casts elsewhere.
            closemkeyboard((EditText) currentEdit);
        }
    }

    /**
     * A product picked from the list opens the add-goods screen after the SQL step (syssql(1),
     * then message 3). The search text is cleared either way.
     */
    public void upGuid(String guid) {
        if (guid != null) {
            this.pguid = guid;
            syssql(1);
        }
        cet_add_goods.setText("");
    }

    //待点击数据
    public void addGoods(ProInfo p, int position) {
        if (null != inventoryDate && null != p) {
            int ipos = getPosition(p.getGuid());
            //获取商品的位置
            if (ipos == -1) {
                additem(p, position);
            } else {
                network2(position, ipos);
            }
        }
    }

    //更新
    private void network2(int position, int ipos) {
        //处理添加的明细部分
        InventoryDateDetail inventoryDateDetail = inventoryDate.getDetails().get(ipos);
        ArrayList<InventoryItemData> inventoryItemDatas2all = inventoryDateDetail.getColorsizes();
        // Only the first colour/size entry is rewritten: count 3 at price 2500 gives piececount 3,
        // quantity 3 and amount 7500, and the detail copies those totals.
        inventoryItemDatas2all.get(0).setPiececount(position);
        inventoryItemDatas2all.get(0).setQuantity(position);
        inventoryItemDatas2all.get(0).setAmount(inventoryItemDatas2all.get(0).getPrice() * position);
        inventoryDateDetail.setPiececount((int) inventoryItemDatas2all.get(0).getPiececount());
        inventoryDateDetail.setQuantity(inventoryItemDatas2all.get(0).getQuantity());
        inventoryDateDetail.setAmount(inventoryItemDatas2all.get(0).getAmount());
        //把该明细提到最上层
        if (ipos != 0) {
            inventoryDate.getDetails().remove(ipos);
            inventoryDate.getDetails().add(0, inventoryDateDetail);
        }
        pguid = inventoryDateDetail.getPguid();

        Log.e("-----network-", pguid + "=====network=");
        // The default product carries no price data, so its cached price info is dropped and
        // ishistory is false.
        if (goodDefaultSave.getPguid().equals(pguid)) {
            //缺省
            inventoryDate.getDetails().get(0).proStoreInfoV = null;
            inventoryDate.getDetails().get(0).ishistory = false;
            adapter.notifyDataSetChanged();
            allNum();
        } else {
            boolean ishistory = false;
            //没有商品价格数据时，从网络请求获取
            if (inventoryDate.getDetails().get(0).proStoreInfoV != null) {
                ProStoreInfoV proDetailInfoV = inventoryDate.getDetails().get(0).proStoreInfoV;
                if (proDetailInfoV != null) {
                    ArrayList<ProStoreInfoV.Price> prices = ToolCprice.getInstance().qan(proDetailInfoV, inventoryDate, pguid);
                    ishistory = ToolCprice.getInstance().setPriceishistory(prices);
                }
                inventoryDate.getDetails().get(0).ishistory = ishistory;
                adapter.notifyDataSetChanged();
                allNum();
            } else {
                ProStoreInfo_v2();
            }
        }
    }

    /**
     * Fetches store prices for pguid and applies them to the top detail: it caches the info, sets
     * ishistory and may set a "补"/"退" tag. network2 must have moved the product to index 0 first.
     */
    private void ProStoreInfo_v2() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).ProStoreInfo_v2(pguid, inventoryDate.getSguid()
                        , inventoryDate.getClientguid(), inventoryDate.getOrdertype())
                        .map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ProStoreInfoV>>() {
            @Override
            public void onNext(GlobalResponse<ProStoreInfoV> result) {
                // Re-login; netType 0 makes callBack call this method again.
                if (result.code == 1011) {
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (result.code == 0) {
                    ProStoreInfoV proDetailInfoV = result.data;
                    inventoryDate.getDetails().get(0).proStoreInfoV = proDetailInfoV;
                    boolean ishistory = false;
                    if (proDetailInfoV != null) {
                        ArrayList<ProStoreInfoV.Price> prices = ToolCprice.getInstance().qan(proDetailInfoV, inventoryDate, pguid);
                        Log.e("-----prices--", ToolGson.getInstance().toJson(prices));
                        ishistory = ToolCprice.getInstance().setPriceishistory(prices);
                    }
                    Log.e("-----ishistory--", ishistory + "=====");
                    inventoryDate.getDetails().get(0).ishistory = ishistory;
                    // Tagging needs the getBu setting at 1 and a real customer: an empty guid or
                    // the zero guid turns it off.
                    boolean isBu = ToolString.getInstance().getBu() == 1;
                    if (isBu) {
                        String clientguid = inventoryDate == null ? "" : inventoryDate.getClientguid();
                        isBu = (clientguid != null && !clientguid.equals("") && !clientguid.equals("00000000-0000-0000-0000-000000000000"));
                    }
                    Log.e("---------specialinfo", inventoryDate.getDetails().get(0).getSpecialinfo() + "======" + isBu + "=====" + ishistory);
                    // The default customer is never tagged, even when the setting is on.
                    if (inventoryDate.getClientguid() != null && !"00000000-0000-0000-0000-000000000000".equals(inventoryDate.getClientguid())) {
                        //客户/非临时会员
                        Customer defaultCustomer = ToolString.getInstance().getDefaultCustomer();
                        if (defaultCustomer == null || !inventoryDate.getClientguid().equals(defaultCustomer.getGuid())) {
                            if (isBu) {
                                String specialinfo = addspecil(inventoryDate.getDetails().get(0).getColorsizes().get(0).getQuantity(),
                                        inventoryDate.getDetails().get(0).getSpecialinfo(), inventoryDate.getDetails().get(0).ishistory);
                                Log.e("---------specialinfo", "======" + SaleOrderPicActivity.this.specialinfo);
                                inventoryDate.getDetails().get(0).setSpecialinfo(specialinfo);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    allNum();
                } else {
                    // Any other failure code leaves the detail without history pricing.
                    inventoryDate.getDetails().get(0).ishistory = false;
                    adapter.notifyDataSetChanged();
                    allNum();
                }
            }
        }, null, true, api2 + "Product/ProStoreInfo_v2")
        );
    }

    //不存在商品，将商品添加至进销存列表
    private void additem(ProInfo p, int position) {
        pguid = p.getGuid();
        if (null != pguid) {
            goodsinfo = ToolCprice.getInstance().backGoodInfo(p, inventoryDate, goodDefaultSave);
            if (null != goodsinfo) {
                network(pguid, position);
            }
        }
    }

    private void network(String pguid, int position) {
        // Saved for the netType 1 retry in callBack.
        networkpguid = pguid;
        networknum = position;
        Log.e("-----network-", networkpguid + "=====network=");
        // The default product has no store prices: price(null, ...) builds its detail directly.
        if (goodDefaultSave.getPguid().equals(networkpguid)) {
            price(null, position);
        } else {
            final ProInfo info = goodsinfo;
            RetrofitManager.getInstance().toSubscribe(
                    RetrofitManager.getInstance().getApiService(api2).ProStoreInfo_v2(networkpguid,
                            inventoryDate.getSguid(), inventoryDate.getClientguid(), inventoryDate.getOrdertype())
                            .map(new HttpResultFuncAll<>())
                    , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ProStoreInfoV>>() {
                @Override
                public void onNext(GlobalResponse<ProStoreInfoV> result) {
                    // Restores pguid and goodsinfo from the values captured when the request
                    // started, since other actions may have changed both fields while the request
                    // was in flight.
                    SaleOrderPicActivity.this.pguid = pguid;
                    goodsinfo = info;
                    if (result.code == 1011) {
                        netType = 1;
                        LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                    } else if (result.code == 0) {
                        price(result.data, position);
                    } else {
                        // Failure codes other than 1011 still add the product, just without server
                        // prices.
                        price(null, position);
                    }
                }
            }, null, true, api2 + "Product/ProStoreInfo_v2")
            );
        }
    }

    /**
     * Builds the new detail for pguid from the server's price info (null allowed). setPrice
     * updates goodsinfo and says whether a history price applies, soucreChange makes the detail
     * with num as quantity, and the same customer tagging rule as ProStoreInfo_v2 may set its tag.
     */
    private InventoryDateDetail price2(ProStoreInfoV result, int num) {
        boolean product_history = ToolString.getInstance().printPrice() == 1;
        Log.e("---------111x", ToolGson.getInstance().toJson(result));
        String pricedetault = ToolString.getInstance().pricedeafault();
        //获取接口价格方案
        ArrayList<ProStoreInfo> allproinfo = ToolCprice.getInstance().pro(result, inventoryDate, pguid);
        ArrayList<ProStoreInfoV.Price> prices1 = ToolCprice.getInstance().qan(result, inventoryDate, pguid);
        Log.e("-----1--", ToolGson.getInstance().toJson(prices1));
        Log.e("-----2", ToolGson.getInstance().toJson(allproinfo));
        Log.e("---------ishistory", "======" + false);
        boolean ishistory = ToolCprice.getInstance().setPrice(allproinfo, prices1, goodsinfo, product_history, pricedetault);
        Log.e("---------ishistory2", "======" + ishistory);
        //保存最终的数据
        InventoryDateDetail inventoryDateDetail = ToolCprice.getInstance().soucreChange(0, pguid, inventoryDate, goodsinfo, product_history, goodDefaultSave, num);
        inventoryDateDetail.ishistory = ishistory;
        boolean isBu = ToolString.getInstance().getBu() == 1;
        if (isBu) {
            String clientguid = inventoryDate == null ? "" : inventoryDate.getClientguid();
            isBu = (clientguid != null && !clientguid.equals("") && !clientguid.equals("00000000-0000-0000-0000-000000000000"));
        }
        Log.e("---------specialinfo", inventoryDateDetail.getSpecialinfo() + "======" + isBu + "=====" + ishistory);
        if (inventoryDate.getClientguid() != null && !"00000000-0000-0000-0000-000000000000".equals(inventoryDate.getClientguid())) {
            //客户/非临时会员
            Customer defaultCustomer = ToolString.getInstance().getDefaultCustomer();
            if (defaultCustomer == null || !inventoryDate.getClientguid().equals(defaultCustomer.getGuid())) {
                if (isBu) {
                    String specialinfo = addspecil(inventoryDateDetail.getColorsizes().get(0).getQuantity(),
                            inventoryDateDetail.getSpecialinfo(), inventoryDateDetail.ishistory);
                    Log.e("---------specialinfo", "======" + this.specialinfo);
                    inventoryDateDetail.setSpecialinfo(specialinfo);
                }
            }
        }
        return inventoryDateDetail;
    }

    private String addspecil(long num, String source, boolean isyh) {
        // Null, blank and "空" all count as no tag.
        boolean nullval = (source == null || source.trim().equals("") || source.trim().equals("空"));
        // With history pricing, a retail payType keeps the tag as given. Otherwise an empty tag
        // becomes "退" for a quantity below 0 and "补" above 0, and stays empty at 0. Without
        // history pricing, any negative quantity becomes "退" whatever the tag was, e.g. -2 with
        // "补" returns "退".
        if (isyh) {
            boolean defaultspecial = payType.equals("零售");
            if (defaultspecial) {//零售不需要补退
                return source;
            }
            if (nullval) {
                source = num < 0 ? "退" : num > 0 ? "补" : source;
            }
        } else {
            source = num < 0 ? "退" : source;
        }
        return source;
    }

    /**
     * Builds the detail on a computation thread, then on the main thread puts it at the top of the
     * list and refreshes the adapter and totals.
     */
    private void price(ProStoreInfoV result, int num) {
        Log.e("---------price", ToolGson.getInstance().toJson(result));
        Observable.create(new Observable.OnSubscribe<InventoryDateDetail>() {
            @Override
            public void call(Subscriber<? super InventoryDateDetail> subscriber) {
                InventoryDateDetail inventoryDateDetail = price2(result, num);
                subscriber.onNext(inventoryDateDetail);
            }
        })
                .subscribeOn(Schedulers.computation()) //计算线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<InventoryDateDetail>() {
                    @Override
                    public void call(InventoryDateDetail inventoryDateDetail) {
                        //在此处绘制UI图形
                        inventoryDate.getDetails().add(0, inventoryDateDetail);
                        adapter.setNewData(inventoryDate.getDetails());
                        allNum();
                    }
                });
    }

    //根据商品guid 来获取列表位置
    private int getPosition(String pguid) {
        if (null != inventoryDate) {
            if (null == inventoryDate.getDetails()) {
                inventoryDate.setDetails(new ArrayList<InventoryDateDetail>());
            }
        }
        for (int i = 0; i < inventoryDate.getDetails().size(); i++) {
            //判断当前列表是否有存在该商品
            if (inventoryDate.getDetails().get(i).getPguid() != null) {
                if (null != pguid) {
                    if (inventoryDate.getDetails().get(i).getPguid().equals(pguid)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    //点击明细商品
    public void upGoods(ProInfo p) {
        cet_add_goods.setText("");
        if (inventoryDate != null) {
            if (inventoryDate != null && p != null) {
                String sguid = inventoryDate.getSguid();
                if (!ToolString.getInstance().isEmpty(sguid)) {
                    pguid = p.getGuid();
                    startAddGoods();
                } else {
                    String sguid2 = inventoryDate.getSguid();
                    if (sguid2 == null) {
                        //请先选择门店
                        ToolDialog.dialogShow(activity, "请先选择门店");
                    }
                }
            }
        }
    }

    private void adapter() {
        // Reads the cost-price permission before creating the adapter, which starts with an empty
        // list and reports clicks and deletes back to this activity.
        product_costprice = permisstionsUtils.getPermissions("product_costprice");
        ArrayList<InventoryDateDetail> data = new ArrayList<>();
        lvShow.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new SaleOrderAdapter(R.layout.item_pichd2, data, this,
                1,
                product_costprice, this);
        lvShow.setAdapter(adapter);
    }

    /**
     * Moves keyboard focus to goods search and clears it. The system keyboard is hidden unless
     * goods search already owned the custom keyboard; the border flash is stopped and, after a 100
     * ms delay, restarted on the goods field.
     */
    private void showGoodListFragment() {
        if (typekeyboard != 2) {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(cet_add_goods.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
        }
        if (mMyHandler != null)
            mMyHandler.removeMessages(201);
        currentEdit = cet_add_goods;
        typekeyboard = 2;
        cet_add_goods.postDelayed(new Runnable() {
            @Override
            public void run() {
                cet_add_goods.setText("");
                cet_add_goods.requestFocus();
                cet_add_goods.setFocusable(true);
                if (mMyHandler != null)
                    mMyHandler.sendEmptyMessageDelayed(201, 100);
            }
        }, 100);
    }

    /**
     * Collapses customer input: the field and list container are hidden and the label shows the
     * order's customer, or "「输入会员」" when none is set.
     */
    private void gone() {
        if (inventoryDate != null) {
            clientguid = inventoryDate.getClientguid();
            if (ToolString.getInstance().isEmpty(clientguid)) {
                tvCustomerShow.setText("「输入会员」");
            } else {
                tvCustomerShow.setText("「" + inventoryDate.getClientname() + "」");
            }
        }
        tvCustomer.setVisibility(View.GONE);
        tvCustomerShow.setVisibility(View.VISIBLE);
        top_custlayout.setVisibility(View.GONE);
    }

    /**
     * Gets the order from ToolOrder, with rebate back to 100, and puts the saved store on it
     * unless that store guid is the zero guid. sguid must be non-null here.
     */
    private void initObject() {
        inventoryDate = ToolOrder.getInstance().initObject(inventoryDate);
        rebate = 100;
        if (!sguid.equals("00000000-0000-0000-0000-000000000000")) {
            inventoryDate.setSname(sname);
            inventoryDate.setSguid(sguid);
        }
    }

    @Override
    public void onDelClick(int position) {
        if (adapter != null) {
            if (adapter.getGroupCount() > position) {
                List<InventoryDateDetail> data = adapter.getData();
                String delgoodsinfoguid = data.get(position).getPguid();
                if (null != goodListOrderFrament)
                    goodListOrderFrament.clearNum(delgoodsinfoguid);
                data.remove(position);
                inventoryDate.setDetails((ArrayList<InventoryDateDetail>) data);
                allNum();
                adapter.setNewData(data);
            }
        }
    }

    @Override
    public void onViewClick(int p) {
        if (adapter != null) {
            if (p < adapter.getGroupCount()) {
                List<InventoryDateDetail> data = adapter.getData();
                size = adapter.getItemCount();
                adapter.getData().get(p).setFlag(false);
                //跳转到新编辑数量界面
                String sguid = inventoryDate.getSguid();
                if (!ToolString.getInstance().isEmpty(sguid)) {
                    pguid = data.get(p).getPguid();
                    startAddGoods();
                } else {
                    String sguid2 = inventoryDate.getSguid();
                    if (ToolString.getInstance().isEmpty(sguid2)) {
                        //请先选择门店
                        ToolDialog.dialogShow(activity, "请先选择门店");
                    }
                }
            }
        }
    }

    @Override
    public void onViewChidenClick(int position, int pos) {
        if (adapter != null) {
            if (adapter.getItemCount() > position) {
                if (adapter.getData().get(position).getColorsizes() != null) {
                    if (pos < adapter.getData().get(position).getColorsizes().size()) {
                        List<InventoryDateDetail> d = adapter.getData();
                        d.get(position).setAmount(d.get(position).getAmount()
                                - d.get(position).getColorsizes().get(pos).getAmount());
                        d.get(position).setQuantity(d.get(position).getQuantity()
                                - d.get(position).getColorsizes().get(pos).getQuantity());
                        //更新当前商品的数量，更新后重新设置数据
                        d.get(position).getColorsizes().remove(pos);
                        if (null != goodListOrderFrament)
                            goodListOrderFrament.clearNum(d.get(position).getPguid());
                        if (d.get(position).getColorsizes() == null || d.get(position).getColorsizes().size() == 0) {
                            d.remove(position);
                        }
                        inventoryDate.setDetails((ArrayList<InventoryDateDetail>) d);
                        allNum();
                        adapter.setNewData(d);//刷新列表界面
                    }
                }
            }
        }
    }

    /**
     * Builds the four "more" menu entries, labelled with the current date, store and salesperson
     * when they exist; their ids match code().
     */
    private void showOrder() {
        mlist = new ArrayList<>();
        GvDate date = new GvDate(5,
                inventoryDate != null ? ToolDateTime.getInstance().amountAndDay(inventoryDate.getOrderdate()) : "单据日期", "icondjrq");
        mlist.add(date);
        GvDate date1 = new GvDate(2, "重新开单", "iconcxkd");
        mlist.add(date1);
        GvDate date2 = new GvDate(20,
                inventoryDate != null && inventoryDate.getSname() != null ? inventoryDate.getSname() : "门店", "iconmdxz");
        mlist.add(date2);
        GvDate date3 = new GvDate(4,
                inventoryDate != null && inventoryDate.getSalesname() != null ? inventoryDate.getSalesname() : "业务员", "iconywy");
        mlist.add(date3);
    }

    /**
     * Startup once the SQL step is done: a blank saved "XS" file starts a new order, otherwise the
     * saved JSON becomes the order and source() displays it.
     */
    private void initoff() {
        ToolString.getInstance().init();
        if (saleorderfile.trim().equals("")) {
            initsource();
            showGoodListFragment();
        } else {
            inventoryDate = ToolGson.getInstance().jsonToBean(saleorderfile, InventoryDate.class);
            inventoryDate.getReserveguid();
            source();
        }
    }

    /**
     * Looks up a label code on the server with the order's customer, lguid and store, where a
     * missing customer or lguid is sent as the zero guid. etcode keeps the code for the netType 2
     * retry.
     */
    private void barcodeAll(String code) {
        this.etcode = code;
        // This one fixed code string runs savepay instead of a lookup.
        if (code.equals("http://weixin.qq.com/r/oUQRCT7EXGMjrXpq9xGz")) {
            savepay();
        } else {
            RetrofitManager.getInstance().toSubscribe(
                    RetrofitManager.getInstance().getApiService(api2).ScanCodeOrder(code,
                            inventoryDate.getClientguid() == null ? "00000000-0000-0000-0000-000000000000" : inventoryDate.getClientguid(), inventoryDate.getLguid() == null ? "00000000-0000-0000-0000-000000000000" : inventoryDate.getLguid(),
                            "1", inventoryDate.getSguid(), true)
                            .map(new HttpResultFuncAll<>())
                    , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ScanCodeOrder>>() {
                @Override
                public void onNext(GlobalResponse<ScanCodeOrder> result) {
                    if (result.code == 1011) {
                        netType = 2;
                        LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                    } else {
                        // Any reply other than 1011 clears and refocuses the goods field, ready
                        // for the next scan.
                        cet_add_goods.setText("");
                        cet_add_goods.requestFocus();
                        cet_add_goods.setFocusable(true);
                        if (result.code == 0) {
                            scanCodeOrder = result.data;
                            // Success with no data means the code is unknown; otherwise the
                            // scanned text is attached and added through sourceScan.
                            if (scanCodeOrder == null) {
                                ToolDialog.dialogShow(activity, "系统中没有该标签码");
                            } else {
                                scanCodeOrder.setCode(code);
                                sourceScan();
                            }
                        } else {
                            // The failure sound is created on first use and reused afterwards.
                            if (isplay) {
                                if (null == mediaPlayerFaile)
                                    mediaPlayerFaile = MediaPlayer.create(activity, R.raw.fail);
                                mediaPlayerFaile.start();
                            }
                            String message = result.message;
                            String idx = api2 + "LBLabel/ScanCodeOrder 返回错误信息 ：" + message + "(" + result.code + ")";
                            // Code 358 gets the red dialog, which also shows the scanned code.
                            if (result.code == 358) {
                                ToolDialog.dialogShowRed(activity, result.code, message, code, idx, 79831);
                            } else {
                                ToolDialog.dialogShow(activity, result.code, message, idx, 79831);
                            }
                        }
                    }
                }
            }, activity, false, api2 + "LBLabel/ScanCodeOrder ")
            );
        }
    }

    String etcode;

    /**
     * Prepares the scanned product's detail: a new empty detail and entry list when the product is
     * not on the order, or the existing ones when it is. ishistoryprice comes from the setting, or
     * from the existing detail.
     */
    private void sourceScan() {
        //扫码后的逻辑
        type = scanCodeOrder.getPguid();
        if (null != type) {
            position = getPosition(type);
            ishistoryprice = ToolString.getInstance().printPrice() == 1;
            if (position != -1) {
                ishistoryprice = inventoryDate.getDetails().get(position).ishistoryprice();
            }
            if (position == -1) {
                inventoryDateDetail = new InventoryDateDetail();
                inventoryItemDatas2all = new ArrayList<>();
            } else {
                inventoryDateDetail = inventoryDate.getDetails().get(position);
                inventoryItemDatas2all = inventoryDate.getDetails().get(position).getColorsizes();
            }
            soucreChange();
        }
    }

    /**
     * Turns the lookup result into a zero-quantity colour/size entry, adds it to the detail unless
     * that colour and size are already present, then hands over to showsource, which does the
     * counting.
     */
    private void soucreChange() {
        if (scanCodeOrder != null) {
            //处理添加的明细部分
            InventoryItemData inventoryItemData = new InventoryItemData();
            inventoryItemData.setCguid(inventoryDate.getCguid());
            inventoryItemData.setSguid(inventoryDate.getSguid());
            inventoryItemData.setOguid(inventoryDate.getOrderid());
            inventoryItemData.setPicurl(scanCodeOrder.getPicurl());
            inventoryItemData.setPguid(scanCodeOrder.getPguid());
            inventoryItemData.setPackagecount(scanCodeOrder.getPackagecount());
            inventoryItemData.setSizename(scanCodeOrder.getSizename());
            inventoryItemData.setSizeguid(scanCodeOrder.getSizeguid());
            inventoryItemData.setColorguid(scanCodeOrder.getColorguid());
            inventoryItemData.setColorname(scanCodeOrder.getColorname());
            inventoryItemData.setOriginstore(scanCodeOrder.getQuantity());
            inventoryItemData.setClientprice(scanCodeOrder.getClientprice());
            inventoryItemData.setBaseprice(scanCodeOrder.getTprice());
            inventoryItemData.setSkuprice(scanCodeOrder.getSkutprice());
            inventoryItemData.setCprice(scanCodeOrder.getCprice() + scanCodeOrder.getSkucprice());
            // Example: base 10000, client 0 and SKU 500 give 10500. A product rate of 80 gives
            // 8400, and a customer rebate of 90 then gives 7560, each rounded by formatYuan.
            price = inventoryItemData.getBaseprice()
                    + inventoryItemData.getClientprice()
                    + inventoryItemData.getSkuprice();
            // A product rate of 0 is treated as 100, i.e. the price is left unchanged.
            if (scanCodeOrder.getProductrate() == 0) {
                scanCodeOrder.setProductrate(100);
            }
            double ratePrice = price * scanCodeOrder.getProductrate() / 100.0;
            inventoryItemData.setPrice((long) ToolString.getInstance().formatYuan(ratePrice).doubleValue());
            if (rebate != 100) {
                inventoryItemData.setPrice((long) ToolString.getInstance().formatYuan(ratePrice * rebate / 100.0).doubleValue());
            }
            // A non-zero history price replaces the computed price when history pricing applies.
            if (scanCodeOrder.getHistoryprice() != 0) {
                if (ishistoryprice) {
                    inventoryItemData.setPrice(scanCodeOrder.getHistoryprice());
                }
            }
            if (inventoryItemData.getColorguid().equals(scanCodeOrder.getColorguid()) && inventoryItemData.getSizeguid().equals(scanCodeOrder.getSizeguid())) {
                inventoryItemData.setCode(scanCodeOrder.getCode());
            }
            // Quantities start at zero because addItmenumPie adds or removes the scanned count
            // afterwards.
            inventoryItemData.setAmount(0);
            inventoryItemData.setQuantity(0);
            inventoryItemData.setGroupcount(0);
            inventoryItemData.setPiececount(0);
            inventoryItemData.setId(0);
            packagecount = scanCodeOrder.getPackagecount();
            if (position != -1) {
                inventoryDateDetail = inventoryDate.getDetails().get(position);
                inventoryItemDatas2all = inventoryDate.getDetails().get(position).getColorsizes();
                int position2 = -1;
                // Looks for an entry with the same colour and size; a new one is appended only
                // when none matches, so repeated scans land on the same entry.
                for (int i = 0; i < inventoryItemDatas2all.size(); i++) {
                    if (inventoryItemDatas2all.get(i).getColorguid().equals(scanCodeOrder.getColorguid()) && inventoryItemDatas2all.get(i).getSizeguid().equals(scanCodeOrder.getSizeguid())) {
                        position2 = i;
                    }
                    if (position2 != -1) {
                        break;
                    }
                }
                if (position2 == -1) {
                    inventoryItemDatas2all.add(inventoryItemData);
                }
                inventoryDateDetail.setColorsizes(inventoryItemDatas2all);
            } else {
                inventoryDateDetail.setPackagecount(packagecount);
                inventoryDateDetail.setCguid(inventoryDate.getCguid());
                inventoryDateDetail.setSguid(inventoryDate.getSguid());
                inventoryDateDetail.setOguid(inventoryDate.getOrderid());
                inventoryDateDetail.setLguid(inventoryDate.getLguid());
                inventoryDateDetail.setPguid(scanCodeOrder.getPguid());
                inventoryDateDetail.setClientguid(inventoryDate.getClientguid());
                inventoryDateDetail.setItemno(scanCodeOrder.getItemno());
                inventoryDateDetail.setName(scanCodeOrder.getName());
                inventoryDateDetail.setPackagecount(scanCodeOrder.getPackagecount());
                inventoryDateDetail.setSunit(scanCodeOrder.getSunit());
                inventoryDateDetail.setBunit(scanCodeOrder.getBunit());
                inventoryDateDetail.setQuantity(0);
                inventoryDateDetail.setAmount(0);
                inventoryDateDetail.setGroupcount(0);
                inventoryDateDetail.setPiececount(0);
                inventoryDateDetail.setId(0);
                inventoryDateDetail.setPicurl(scanCodeOrder.getPicurl());
                inventoryDateDetail.setRebate(rebate);
                inventoryDateDetail.setPrice(scanCodeOrder.getTprice());
                ArrayList<InventoryItemData> inventoryItemDatas = new ArrayList<InventoryItemData>();
                inventoryItemDatas.add(inventoryItemData);
                inventoryDateDetail.setColorsizes(inventoryItemDatas);
            }
            inventoryDateDetail.setPrice(scanCodeOrder.getTprice());
            // "空" is stored as an empty tag.
            if (specialinfo.equals("空")) {
                specialinfo = "";
            }
            inventoryDateDetail.setSpecialinfo(specialinfo);
            inventoryItemDatas2all = inventoryDateDetail.getColorsizes();
            showsource();
        }
    }

    @OnClick(R.id.cb_recede)
    void clickRecede() {
        checkrecede = !checkrecede;
        iv_recede.setImageResource(checkrecede ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);
    }

    /**
     * Adds num (1, or -1 in return mode) to the scanned colour/size. Packaged products count
     * packages; quantity is then packages × packagecount + pieces, so 2 packages of 6 plus 1 piece
     * give 13. Returns the toast text name/itemno/colour/size/quantity.
     */
    private String addItmenumPie(int num) {
        int position2 = -1;
        for (int i = 0; i < inventoryItemDatas2all.size(); i++) {
            if (inventoryItemDatas2all.get(i).getColorguid().equals(scanCodeOrder.getColorguid()) && inventoryItemDatas2all.get(i).getSizeguid().equals(scanCodeOrder.getSizeguid())) {
                position2 = i;
            }
            if (position2 != -1) {
                break;
            }
        }
        if (null != inventoryItemDatas2all) {
            if (packagecount != 1) {
                inventoryItemDatas2all.get(position2).setGroupcount(inventoryItemDatas2all.get(position2).getGroupcount() + num);
            } else {
                inventoryItemDatas2all.get(position2).setPiececount(inventoryItemDatas2all.get(position2).getPiececount() + num);
            }
            inventoryItemDatas2all.get(position2).setQuantity(inventoryItemDatas2all.get(position2).getGroupcount() * packagecount + inventoryItemDatas2all.get(position2).getPiececount());
            return inventoryDateDetail.getName() + "/" + inventoryDateDetail.getItemno() + "/" + inventoryItemDatas2all.get(position2).getColorname() + "/" + inventoryItemDatas2all.get(position2).getSizename() + "/" + inventoryItemDatas2all.get(position2).getQuantity();
        }
        return "";
    }

    Toast toast;

    /**
     * Finishes a label scan. It shows the running count and may retag the detail, then puts the
     * detail at the top, plays the success sound, updates totals and the list fragment count, and
     * writes the order to phone+"order".
     */
    private void showsource() {
        if (toast != null)
            toast.cancel();
        toast = MyToast.makeTextAnim(activity, addItmenumPie(checkrecede ? -1 : 1), 200, R.style.anim_view);
        toast.show();
        //再赋值一遍
        inventoryDateDetail.setColorsizes(inventoryItemDatas2all);
        inventoryDateDetail.setIshistoryprice(ishistoryprice);
        position = getPosition(type);
        // Tags are recomputed only for order type 1, from the sign of each colour/size quantity.
        if (ordertype == 1) {
            //当数量全部为负数时，订单不管手动是否添加了补退，都视为退货
            int size = inventoryItemDatas2all.size();
            int num = 0, num2 = 0;
            for (int i = 0; i < size; i++) {
                if (inventoryItemDatas2all.get(i).getQuantity() < 0) {
                    num++;
                } else {
                    num2++;
                }
            }
            boolean isbu = ToolString.getInstance().getBu() == 1;
            if (isbu) {
                String clientguid = inventoryDate == null ? "" : inventoryDate.getClientguid();
                isbu = (clientguid != null && !clientguid.equals("") && !clientguid.equals("00000000-0000-0000-0000-000000000000"));
            }
            if (inventoryDate.getClientguid() != null && !"00000000-0000-0000-0000-000000000000".equals(inventoryDate.getClientguid())) {
                //客户/非临时会员
                Customer defaultCustomer = ToolString.getInstance().getDefaultCustomer();
                if (defaultCustomer == null || !inventoryDate.getClientguid().equals(defaultCustomer.getGuid())) {
                    if (isbu) {
                        boolean nullval = (specialinfo == null || specialinfo.trim().equals("") || specialinfo.trim().equals("空"));
                        // Without history pricing, all-negative quantities force "退". With history
                        // pricing and a non-retail payType, an empty tag becomes "退" when all are
                        // negative and "补" when all are zero or positive. For example, quantities
                        // -1, -2 and -1 give "退", while 1 and -1 keep the tag as it was.
                        if (!ishistoryprice) {
                            inventoryDateDetail.setSpecialinfo(num == size ? "退" : specialinfo);
                        } else {
                            boolean defaultspecial = payType.equals("零售");
                            if (!defaultspecial) {//零售不需要补退
                                if (nullval) {
                                    inventoryDateDetail.setSpecialinfo(num == size ? "退" : num2 == size ? "补" : specialinfo);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (inventoryDate.getDetails() == null) {
            ArrayList<InventoryDateDetail> details = new ArrayList<>();
            details.add(inventoryDateDetail);
            inventoryDate.setDetails(details);
        } else {
            // An existing row is removed and reinserted at index 0, so the last scanned product is
            // on top.
            if (position != -1) {//修改
                inventoryDate.getDetails().remove(position);
            }
            inventoryDate.getDetails().add(0, inventoryDateDetail);//插入一条新数据
        }
        if (null == mediaPlayeSmwc)
            mediaPlayeSmwc = MediaPlayer.create(this, R.raw.smwc);
        mediaPlayeSmwc.start();
        allNum();
        if (null != goodListOrderFrament)
            goodListOrderFrament.addNum(inventoryDateDetail.getPguid(), inventoryDateDetail.getQuantity());
        //最后存储临时文件，防止数据丢失
        ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
        // An empty adapter gets the list set, while a filled one only needs a redraw because it
        // already holds the same list object.
        if (adapter.getGroupCount() == 0) {
            adapter.setNewData(inventoryDate.getDetails());
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a loaded or restored order: date, salesperson, customer and store, then saves it to
     * phone+"XS", refreshes the list and totals, and fetches the customer's balances.
     */
    private void source() {
        inventoryDate.getReserveguid();
        String clientname = inventoryDate.getClientname();
        // A null, empty or "0001-01" date counts as unset: it is stored as null and today is
        // shown.
        boolean isformat = (inventoryDate != null && inventoryDate.getOrderdate() != null && !inventoryDate.getOrderdate().equals("") && -1 == inventoryDate.getOrderdate().indexOf("0001-01"));
        if (!isformat) {
            inventoryDate.setOrderdate(null);
            tv_date.setText("日期：" + ToolDateTime.getInstance().getdate());
        } else {
            tv_date.setText("日期：" + ToolString.getInstance().geTime3(inventoryDate.getOrderdate()));
        }
        tv_username.setText(inventoryDate != null && inventoryDate.getSalesname() != null && inventoryDate.getSalesname().trim().length() != 0 ? "业务员：" + inventoryDate.getSalesname() : "选择业务员");
        tvCustomerShow.setText("「" + clientname + "」");
        tvCustomerShow.setVisibility(View.VISIBLE);
        tvCustomer.setVisibility(View.GONE);
        clientguid = inventoryDate.getClientguid();
        if (ToolString.getInstance().isEmpty(clientguid)) {
            tvCustomerShow.setText("「输入会员」");
        }
        sguid = inventoryDate.getSguid();
        if (inventoryDate.getDetails() == null) {
            ArrayList<InventoryDateDetail> details = new ArrayList<>();
            inventoryDate.setDetails(details);
        }
        // Marks the load as done, so a later init does not load the same order again.
        orderId = -1;
        ToolFile.writeFile(phone + "XS", ToolGson.getInstance().toJson(inventoryDate));
        syssql(0);
        allNum();
        if (adapter != null) {
            adapter.setNewData(inventoryDate.getDetails());
        }

        //选中客户之后获取会员余额信息
        ClientShopInfo_V1();
        showGoodListFragment();
    }

    /**
     * Loads the customer's overall and shop balances for this store and shows the history balance;
     * it does nothing without a customer.
     */
    private void ClientShopInfo_V1() {
        if (inventoryDate == null || ToolString.getInstance().isEmpty(inventoryDate.getClientguid())) {
            return;
        }
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).ClientShopInfo_V1(inventoryDate.getClientguid() == null ? "00000000-0000-0000-0000-000000000000" : inventoryDate.getClientguid()
                        , inventoryDate.getSguid(), "" + inventoryDate.getOrdertype())
                        .map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ClientShopList>>() {
            @Override
            public void onNext(GlobalResponse<ClientShopList> result) {
                if (result.code == 1011) {
                    netType = 4;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (result.code == 0) {
                    ClientShopList clientShopList = result.data;
                    inventoryDate.setHisbalanceshop(clientShopList.getShopbalance());
                    inventoryDate.setHisbalance(clientShopList.getBalance());
                    // When editing an order for the same customer it was first saved with, that
                    // order's owing is added back, so a balance of 20000 with owingChange 5000
                    // shows 25000.
                    if (!ToolString.getInstance().isEmpty(inventoryDate.getEditlguid())) {
                        //只有相同的用户才在原始余额上再加
                        if (inventoryDate.getClientguid().equals(inventoryDate.getClientguidChange())) {
                            //加原来的欠款
                            inventoryDate.setHisbalance(clientShopList.getBalance() + inventoryDate.getOwingChange());
                        }
                    }
                    // The stored amount is divided by 1000 for display, so 25000 shows as 25.
                    tv_owing_balance.setText("历史余额：" + ToolString.getInstance().format(inventoryDate.getHisbalance() / 1000.0));
                } else {
                    //接口错误
                    String idx = api2 + "client/ClientShopInfo_V1 返回错误：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, idx, 79831);
                }
            }
        }, null, false, api2 + "client/ClientShopInfo_V1")
        );
    }

    //计算总数量金额
    private void allNum() {
        String txt = ToolOrder.getInstance().allNum(inventoryDate, packageUnit, productUnit, 1);
        if (tv_all != null) {
            tv_all.setText(txt);
        }
    }

    /**
     * Starts the SQL step and records in sqslId which follow-up message delayRunSql should send.
     * The startup call (-1) waits 500 ms before its first check; other ids check at once. If a
     * step is already running, it only schedules a check. Without toolSql, the message is sent
     * immediately.
     */
    private void syssql(int id) {
        Log.e("----测试-  -------syssql-", "pic进入");
        sqslId = id;
        if (null != toolSql) {
            Log.e("----测试-  -------syssql-" + sqslId, toolSql.isComplete() + "===");
            if (toolSql.isComplete()) {
                toolSql.sql(1, activity);
                Log.e("----测试2-----syssql-" + sqslId, toolSql.isComplete() + "===");
                if (null != mMyHandler) {
                    if (id == -1) {
                        mMyHandler.postDelayed(delayRunSql, 500);
                    } else {
                        mMyHandler.post(delayRunSql);
                    }
                }
            } else {
                if (null != mMyHandler) //线程等待
                    mMyHandler.postDelayed(delayRunSql, 500);
            }
        } else {
            if (sqslId == 1) {
                mMyHandler.sendEmptyMessage(3);
            } else if (sqslId == 2) {
                mMyHandler.sendEmptyMessage(4);
            } else if (sqslId == 4) {
                mMyHandler.sendEmptyMessage(5);
            } else if (sqslId == -1) {
                mMyHandler.sendEmptyMessage(6);
            } else if (sqslId == 5) {
                mMyHandler.sendEmptyMessage(10);
            }
        }
    }

    private CustomerOrderPicFrament customerOrderFrament;
    private GoodListPicOrderFrament goodListOrderFrament;

    //软键盘
    private void forceOpenSoftKeyboardCustomer() {
        showkeyBoardFragment();
        if (null != currentEdit) {
            currentEdit.setTextColor(getResources().getColor(R.color.black));
            if (typekeyboard >= 3) {
                currentEdit.setBackgroundResource(R.drawable.bg_white_line_0d05);
            } else {
                currentEdit.setBackgroundResource(0);
            }
        }
        if (mMyHandler != null)
            mMyHandler.removeMessages(201);
        if (null != inventoryDate) {
            String clientguid = inventoryDate.getClientguid();
            if (ToolString.getInstance().isEmpty(clientguid))
                tvCustomer.setHint("「输入会员」");
        }
        showCustomerListFragment();
        tvCustomer.setVisibility(View.VISIBLE);
        typekeyboard = 1;
        currentEdit = tvCustomer;
        tvCustomerShow.setVisibility(View.GONE);
        tvCustomer.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvCustomer.setText("");
                tvCustomer.requestFocus();
                tvCustomer.setFocusable(true);
                if (mMyHandler != null)
                    mMyHandler.sendEmptyMessageDelayed(201, 100);
            }
        }, 100);
    }

    /**
     * Shows the customer list at the top, adding its fragment on first use, and hands the keyboard
     * to the customer field.
     */
    private void showCustomerListFragment() {
        typekeyboard = 1;
        top_custlayout.setVisibility(View.VISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (customerOrderFrament == null) {
            customerOrderFrament = CustomerOrderPicFrament.newInstance(1, 1);
            transaction.add(R.id.top_custlayout, customerOrderFrament, CUSTOMER_LIST).commit();
        } else {
            transaction.show(customerOrderFrament).commit();
        }
    }

    @OnTextChanged(R.id.tv_customer)
    void tv_customeronTextChanged(CharSequence txt) {
        String keyword = txt.toString();
        if (null != keyBoardFragment)
            keyBoardFragment.text = keyword;
        if (null != keyBoardWordFragment)
            keyBoardWordFragment.text = keyword;
        goSearchGoodsInfoByWordsCustomer(keyword, 0, false);
    }

    @OnTextChanged(R.id.cet_add_goods)
    void cet_add_goodsTextChanged(CharSequence txt) {
        String keyword = txt.toString();
        if (null != keyBoardFragment)
            keyBoardFragment.text = keyword;
        if (null != keyBoardWordFragment)
            keyBoardWordFragment.text = keyword;
        if (goodshow == 1) {
            if (keyword != null) {
                // In label mode a lookup starts only when the text contains whitespace, a tab or a
                // line break, e.g. "A12\n" (length 4 against 3 once stripped); the code is sent as
                // typed.
                if (keyword.length() != keyword.replaceAll("\\s*|\r|\n|\t", "").length()) {
                    Log.e("-------onTextChanged 2", keyword.toString());
                    goSearchGoodsInfoByWords(keyword, 0, false);
                }
            }
        } else {
            goSearchGoodsInfoByWords(keyword, 0, false);
        }
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (view.getId() == R.id.cet_add_goods) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_SEND) {
                // In label mode the action key is swallowed, because the text watcher above starts
                // the lookup; Enter below still searches.
                if (goodshow == 1) return true;
                goSearchGoodsInfoByWords(cet_add_goods.getText().toString(), 1, false);
                return true;
            } else if (null != event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    goSearchGoodsInfoByWords(cet_add_goods.getText().toString(), 1, false);
                    return true;
                }
            }
        } else if (view.getId() == R.id.tv_customer) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_SEND) {
                goSearchGoodsInfoByWordsCustomer(tvCustomer.getText().toString(), 1, false);
                return true;
            } else if (null != event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    goSearchGoodsInfoByWordsCustomer(tvCustomer.getText().toString(), 1, false);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Routes goods text by mode: the list filter for product mode, a label lookup for label mode.
     */
    private void goSearchGoodsInfoByWords(String s, int type, boolean selectUP) {
        if (currentEdit == null) {
            currentEdit = cet_add_goods;
        }
        typekeyboard = 2;
        if (goodshow == 0) {
            if (null != goodListOrderFrament)
                goodListOrderFrament.setKeywordcustomer(s);
        } else if (goodshow == 1) {
            barcodeAll(s);
        }
    }

    /**
     * Sends customer text to the customer list filter.
     */
    private void goSearchGoodsInfoByWordsCustomer(String s, int type, boolean selectUP) {
        typekeyboard = 1;
        if (currentEdit == null) {
            currentEdit = tvCustomer;
        }
        if (null != customerOrderFrament)
            customerOrderFrament.setKeywordcustomer(s);
    }

    /**
     * Runs after a re-login and repeats the request recorded in netType by the callback that
     * received 1011; each case calls the same method again with the fields it left behind.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    ProStoreInfo_v2();
                    break;
                case 1:
                    //网络请求
                    network(networkpguid, networknum);
                    break;
                case 2:
                    barcodeAll(etcode);
                    break;
                case 3:
                    Saveinvent();
                    break;
                case 4:
                    ClientShopInfo_V1();
                    break;
                case 5:
                    change2();
                    break;
                case 6:
                    ordereditunlock();
                    break;
                case 7:
                    EditCancel(0, EditCancelupid);
                    break;
                case 8:
                    SaveinventoryDate();
                    break;
                case 9:
                    GetWXQRCodeURL();
                    break;
                case 10:
                    shareorder();
                    break;
                case 11:
                    share();
                    break;
                case 13:
                    OrderTemp();
                    break;
                case 14:
                    OrderPrintModle();
                    break;
                case 15:
                    owingsave();
                    break;
            }
        }
    };
    /**
     * Set by each callback to its own case number just before logging in again.
     */
    private int netType = 0;

    /**
     * Opens the add-goods screen for pguid. The order is written to phone+"order" first; the
     * handlers for request codes 70, 15 and 27 read the order back from that same file.
     */
    private void startAddGoods() {
        if (currentEdit == null) {
            currentEdit = cet_add_goods;
            typekeyboard = 2;
        }
        if (mMyHandler != null)
            mMyHandler.removeMessages(201);
        if (inventoryDate == null)
            initsource();
        ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
        AddGoodNewActivity.start(this, pguid, 1);
        // Cleared so that a later store pick or initsource does not open the same product again.
        pguid = null;
    }

    /**
     * Starts a new order from the launch extras: a customer passed by start() is put on the order,
     * and a preselected product opens the add-goods screen at once.
     */
    private void initsource() {
        initObject();
        if (null == bundle)
            bundle = getIntent();
        String name = bundle.getStringExtra("name");
        String lguid = bundle.getStringExtra("lguid");
        rebate = bundle.getIntExtra("rebate", 100);
        long balance = bundle.getLongExtra("balance", 0);
        if (clientguid != null) {
            tvCustomerShow.setText("「" + name + "」");
            tvCustomerShow.setVisibility(View.VISIBLE);
            tvCustomer.setVisibility(View.GONE);
            inventoryDate.setHisbalance(balance);
            inventoryDate.setLguid(lguid);
            inventoryDate.setClientrebate(rebate);
            inventoryDate.setClientguid(clientguid);
            inventoryDate.setClientname(name);
        }
        if (pguid != null) {
            startAddGoods();
        }
    }

    //待开单
    private void staylist() {
        if (inventoryDate != null) {
            String sguid = inventoryDate.getSguid();
            ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
            String clientguid = inventoryDate.getClientguid();
            if (ToolString.getInstance().isEmpty(clientguid)) {
                Customer defaultCustomer = ToolString.getInstance().getDefaultCustomer();
                if (defaultCustomer != null) {
                    String udpateClientId = defaultCustomer.getGuid();
                    inventoryDate.setHisbalance(defaultCustomer.getBalance());
                    inventoryDate.setLguid(defaultCustomer.getLguid());
                    inventoryDate.setClientrebate(defaultCustomer.getRebate());
                    inventoryDate.setClientguid(udpateClientId);
                    inventoryDate.setClientname(defaultCustomer.getName());
                }
            }
            if (details != null && details.size() > 0 && ToolString.getInstance().isEmpty(sguid)) {
                ToolDialog.dialogShow(activity, "请选择门店");
            } else {
                StayListActivity.start(activity, 1, inventoryDate.getUpid(), 1, 20);
            }
        }
    }

    /**
     * After confirmation, it releases an edit lock (cancel for an upid, unlock for an editlguid)
     * and clears the screen.
     */
    private void neworder() {
        DialogShowCancle cancleOrder = new DialogShowCancle(activity);
        cancleOrder.setCanceledOnTouchOutside(true);
        cancleOrder.setTitleText("确定重新开单?")
                .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();
                        int upid = inventoryDate.getUpid();
                        String editlguid = inventoryDate.getEditlguid();
                        if (upid != 0) {
                            EditCancel(0, upid);
                        } else if (!ToolString.getInstance().isEmpty(editlguid)) {
                            ordereditunlock();
                        }
                        restartOrder();
                    }
                })
                .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();
                    }
                });
        cancleOrder.show();
    }

    /**
     * 重新开单，清空当前单据
     */
    private void restartOrder() {
        // Resets the list fragment counts and the saved order files, builds a fresh InventoryDate
        // and resets the labels.
        if (goodListOrderFrament != null)
            goodListOrderFrament.clear();
        ToolFile.writeFile(phone + "order2", "");
        ToolFile.writeFile(phone + "XS", "");
        inventoryDate = new InventoryDate();
        inventoryDate.setOrdertype(1);
        inventoryDate.setUpid(0);
        // A fresh order starts with version -1, upid 0, rebate 100, the current user as
        // salesperson and the zero guid as customer and lguid.
        inventoryDate.setVersion(-1);
        inventoryDate.setConsumptionamount(0);//消费金额
        inventoryDate.setConsumptionintegral(0);
        inventoryDate.setChecktype(0);
        inventoryDate.setRebate(100);
        inventoryDate.setClientname(null);
        inventoryDate.setClientguid("00000000-0000-0000-0000-000000000000");
        inventoryDate.setLguid("00000000-0000-0000-0000-000000000000");
        inventoryDate.setSguid(null);
        inventoryDate.setSname(null);
        inventoryDate.setDetails(null);
        inventoryDate.setSmallamount(0);
        inventoryDate.setPays(null);
        inventoryDate.setOrderno(null);
        inventoryDate.setOrderdate(null);
        inventoryDate.setSalesname(uname);
        inventoryDate.setSalemobile(phone);//业务员
        inventoryDate.setEditlguid(null);
        inventoryDate.setRemark("");
        inventoryDate.setDetails(new ArrayList<InventoryDateDetail>());
        if (adapter != null) {
            adapter.setNewData(inventoryDate.getDetails());
        }
        sname = ToolFile.getString(phone + "sname");
        String sguid2 = ToolFile.getString(phone + "sguid");
        sguid = sguid2;
        clientguid = null;
        pguid = null;
        // The saved store is used unless its guid is the zero guid.
        if (!sguid2.equals("00000000-0000-0000-0000-000000000000")) {
            inventoryDate.setSname(sname);
            inventoryDate.setSguid(sguid);
        } else {
            inventoryDate.setSname(null);
            inventoryDate.setSguid(null);
        }
        packageUnit = ToolString.getInstance().getPackageUnit();
        productUnit = ToolString.getInstance().getProductUnit();
        if (null == productUnit)
            productUnit = "件";
        if (null == packageUnit)
            packageUnit = "手";
        tv_all.setText(ToolOrder.getInstance().getDefaultallNum(packageUnit, productUnit));
        tvCustomerShow.setText("「输入会员」");
        tvCustomerShow.setVisibility(View.VISIBLE);
        tvCustomer.setVisibility(View.GONE);
        tv_owing_balance.setText("历史余额：" + ToolString.getInstance().doudefalt());
        showGoodListFragment();
    }

    //关闭会员列表页返回主页面
    public void closeCustomer() {
        gone();
        showGoodListFragment();
    }

    //选中会员
    public void upCustomer(Customer customer) {
        tvCustomer.setText("");
        if (customer != null) {
            hideCustomerlistFrament();
            String name = customer.getName();
            String lguid = customer.getLguid();
            clientguid = inventoryDate.getClientguid();
            rebate = customer.getRebate();
            inventoryDate.setClientrebate(rebate);
            long balance = customer.getBalance();
            inventoryDate.setHisbalance(balance);
            inventoryDate.setLguid(lguid);
            inventoryDate.setClientname(name);
            inventoryDate.setClientguid(customer.getGuid());
            tvCustomerShow.setText("「" + name + "」");
            tvCustomerShow.setVisibility(View.VISIBLE);
            tvCustomer.setVisibility(View.GONE);
            clientguid = customer.getGuid();
            ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
            if (details != null && details.size() != 0) {
                changesource();
            } else {
                showGoodListFragment();
            }
            ClientShopInfo_V1();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // From the pending list. If the current order has details, a store and a picked id, it
            // is first saved as pending and the picked order loads after that save. An empty order
            // loads the picked one directly. A locked edit cannot be saved as pending.
            if (20 == requestCode) {
                orderid = data.getIntExtra("orderid", -1);
                if (null != inventoryDate && null != inventoryDate.getDetails() && inventoryDate.getDetails().size() != 0 && orderid != -1
                        && !(ToolString.getInstance().isEmpty(inventoryDate.getSguid()))) {
                    inventoryDate.setName(null);
                    inventoryDate.setMobile(null);
                    String editlguid = inventoryDate.getEditlguid();
                    if (!ToolString.getInstance().isEmpty(editlguid)) {
                        ToolDialog.dialogShow(SaleOrderPicActivity.this.activity, "修改单据不能挂单");
                    } else {
                        inventoryDate.paysource = 0;
                        SaveinventoryDate();
                    }
                } else {
                    if ((null != inventoryDate && null == inventoryDate.getDetails()) || inventoryDate.getDetails().size() == 0) {
                        if (orderid != -1) {
                            ToolOrder.getInstance().upInfo(orderid, data, toolBack);
                        }
                    }
                }
            } else if (requestCode == 70) {
                // Back from adding goods: the order is reloaded from phone+"order" and the file is
                // emptied.
                inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getRead(phone + "order"), InventoryDate.class);
                ToolFile.writeFile(phone + "order", "");
                resume2();
                // With an empty search, the top detail's quantity is added to the list fragment
                // count and goods search gets focus with a flashing border; otherwise goods search
                // is reset.
                if (cet_add_goods.getText().toString().equals("")) {
                    if (null != inventoryDate) {
                        if (null != inventoryDate.getDetails()) {
                            InventoryDateDetail inventoryDateDetail = inventoryDate.getDetails().get(0);
                            if (null != goodListOrderFrament) {
                                goodListOrderFrament.addNum(inventoryDateDetail.getPguid(), inventoryDateDetail.getQuantity());
                            }
                        }
                    }
                    if (mMyHandler != null)
                        mMyHandler.removeMessages(201);
                    currentEdit = cet_add_goods;
                    typekeyboard = 2;
                    if (null != mMyHandler)
                        mMyHandler.sendEmptyMessageDelayed(201, 100);
                } else {
                    showGoodListFragment();
                }
            } else if (15 == requestCode) {
                int pie = data.getIntExtra("value", 0);
                String orderidshow = data.getStringExtra("orderid");
                refresh = true;
                if (pie == 3) {
                    size = -1;
                    inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getRead(phone + "order"), InventoryDate.class);
                    ToolFile.writeFile(phone + "order", "");
                    resume2();
                    showGoodListFragment();
                } else {
                    sharecustomername = tvCustomerShow.getText().toString();
                    imageUrl(orderidshow, pie);
                }
            } else if (10 == requestCode) {
                //扫码后请求商品详情
                issaomiao = true;
                // From the item-number scanner: the code is put into goods search and searched
                // like typed text.
                String result_str = data.getStringExtra("no");
                cet_add_goods.setText(result_str);
                cet_add_goods.setSelection(result_str.length());
                goSearchGoodsInfoByWords(result_str, 0, false);
            } else if (requestCode == 27) {
                // From the label scanner, which worked on its own copy of the order: that copy is
                // reloaded from phone+"order".
                inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getRead(phone + "order"), InventoryDate.class);
                ToolFile.writeFile(phone + "order", "");
                saomiao = true;
                resume2();
                showGoodListFragment();
            } else if (21 == requestCode) {
                //编辑备注
                ArrayList<OrderRemark> orderRemarks = new ArrayList<>();
                orderRemarks.add((OrderRemark) data.getSerializableExtra("orderRemarkSave"));
                if (inventoryDate != null) {
                    inventoryDate.setRemarks(orderRemarks);
                }
            } else if (99 == requestCode) {
                //销售员
                if (inventoryDate != null) {
                    UsersBean usersBean1 = (UsersBean) data.getSerializableExtra("user");
                    inventoryDate.setSalesname(usersBean1.getName());
                    inventoryDate.setSalemobile(usersBean1.getMobile());
                    tv_username.setText("业务员：" + usersBean1.getName());
                }
            } else if (requestCode == 2) {
                //选择门店
                sguid = data.getStringExtra("guid");
                String sname = data.getStringExtra("name");
                inventoryDate.setSguid(sguid);
                inventoryDate.setSname(sname);
                if (pguid != null && !ToolString.getInstance().isEmpty(inventoryDate.getSguid())) {
                    startAddGoods();
                }
            }
        } else if (resultCode == 2) {
            ToolDialog.dialogShow(activity, "该商品已被删除/停用");
        } else if (resultCode == 1) {
            if (requestCode == 70) {
                inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getRead(phone + "order"), InventoryDate.class);
                ToolFile.writeFile(phone + "order", "");
                ArrayList<InventoryDateDetail> details = new ArrayList<>();
                if (null != inventoryDate)
                    details = inventoryDate.getDetails();
                resume2();
                showGoodListFragment();
            }
        }
    }

    /***
     * 恢复数据同时刷新订单列表
     */
    private void resume2() {
        if (adapter != null) {
            adapter.setNewData(inventoryDate.getDetails());
        }
        allNum();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 123) {
            int index2 = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    index2 = i;
                    break;
                }
            }
            if (index2 != -1) {
                final String perssion = permissions[index2];
            } else {
                if (permissiontype == 2) {
                    if (isshare == 0) {
                        sharepermission();
                    } else if (isshare == 1) {
                        sharepermission2();
                    }
                } else if (permissiontype == 3) {
                    camera();
                }
            }
        }
    }

    /**
     * Decides what follows a save. Value 2 first fetches a QR code URL; any other value goes
     * straight to start().
     */
    private void imageUrl(String orderidshow, int pie) {
        isBillOfGoods = false;
        this.orderidimageUrl = orderidshow;
        if (pie != 2) {
            start(pie, orderidshow, null);
        } else {
            GetWXQRCodeURL();
        }
    }

    /**
     * Fetches the QR code URL for the saved order. On a failure code it still prints with no URL,
     * then shows the error.
     */
    private void GetWXQRCodeURL() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).GetWXQRCodeURL(orderidimageUrl)
                        .map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<String>>() {
            @Override
            public void onNext(GlobalResponse<String> result) {
                if (result.code == 1011) {
                    netType = 9;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (result.code == 0) {
                    start(2, orderidimageUrl, result.data);
                } else {
                    start(2, orderidimageUrl, null);
                    String idx = api2 + "order/GetWXQRCodeURL  返回错误信息 ：" + result.message + "(" + result.code + ")" + "会员id" + inventoryDate.getClientguid();
                    ToolDialog.dialogShow(activity, result.code, result.message, idx, 71206);
                }
            }
        }, activity, true, api2 + "order/GetWXQRCodeURL ")
        );
    }

    /**
     * 0 restarts the screen after 100 ms and 4 restarts it at once. Other values keep the order
     * id, clear the screen and print with that value as print type.
     */
    private void start(int pie, String orderidshow, String urls) {
        if (pie == 0) {
            mMyHandler.sendEmptyMessageDelayed(103, 100);
        } else {
            if (pie == 4) {
                if (mMyHandler != null)
                    mMyHandler.sendEmptyMessage(103);
            } else {
                OrderidShow = orderidshow;
                restartOrder();
                isBillOfGoods = false;
                printnet(pie, urls);
            }
        }
    }

    /**
     * Registers a share of a saved order (type 1, by OrderidShow) on the server, then builds the
     * picture and share card in orderinfoshare. It stops with a toast when the share app is
     * missing.
     */
    private void shareorder() {
        //判断是否安装微信会员端
        if (!Constants.wx_api.isWXAppInstalled()) {
            ToolAlert.showShortToast("您还未安装微信会员端。");
            return;
        }
        String uname = ToolFile.getString(phone + "uname");
        ShareSave shareSave = new ShareSave();
        shareSave.setSharetype(1);
        shareSave.setHost(api2);
        shareSave.setSharemobile(phone);
        shareSave.setSharename(uname);
        ShareSave.ShareSaveEntity shareSaveEntity = new ShareSave.ShareSaveEntity();
        shareSaveEntity.setOrderid(OrderidShow);
        shareSaveEntity.setOguid(OrderidShow);
        shareSaveEntity.setOrdertype(1);
        String cguid = ToolFile.getString(phone + "cguid");
        shareSave.setShareparam(ToolGson.getInstance().toJson(shareSaveEntity));
        shareSave.setCguid(cguid);
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).save(shareSave).map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<String>>() {
            @Override
            public void onNext(GlobalResponse<String> result) {
                if (result.code == 1011) {
                    netType = 10;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (result.code == 0) {
                    orderinfoshare(OrderidShow, result.data);
                } else {
                    //接口错误
                    String idx = api2 + "LoginService/sharesave返回错误：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, idx, 79831);
                }
            }
        }, activity, true, api2 + "LoginService/sharesave")
        );
    }

    /**
     * The picture is drawn from the order written to phone+"share" by owingsave, because the
     * screen has already been cleared; the screen restarts after 2 s.
     */
    private void orderinfoshare(String orderid, String shareguid) {
        final InventoryDate dataClone = ToolGson.getInstance().jsonToBean(ToolFile.getRead(phone + "share", ""), InventoryDate.class);
        dataClone.setCname(appStr);
        ToolBitmap.getNewBitMap(activity, dataClone, new ShareBitmap() {
            @Override
            public void back(Bitmap bitmap) {
                ToolShare.getInstance().showShareDemo(
                        "/pages/orderdetail/orderdetail?shareguid=" + shareguid,
                        "「" + dataClone.getClientname() + "」 销售单",
                        "单据号：" + dataClone.getOrderno(), bitmap);
            }
        });
        mMyHandler.sendEmptyMessageDelayed(103, 2000);
    }

    /**
     * Opens the scanner that matches the scan-mode setting: "货号" uses request 10, and "标签码" saves
     * the order to phone+"order" and uses request 27. Any other setting opens nothing. Without
     * camera permission it asks first and resumes through permissiontype 3.
     */
    private void camera() {
        permissiontype = 3;
        //摄像头
        boolean permission = PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA);
        if (!permission) {
            PermissionMUtil.requestMPermission(activity,
                    new String[]{
                            Manifest.permission.CAMERA
                    }
            );
        } else {
            String scanmode = ToolString.getInstance().valueSaomiao();
            if (scanmode.trim().equals("货号")) {
                GoodsAddSufaceViewActivity.start(activity, 0, 10);
            } else if (scanmode.trim().equals("标签码")) {
                //保留当前单据数据
                ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
                GoodsTempCodeSufaceViewActivity.start(activity, 1, phone + "XS", 27);
            }
        }
    }

    //存储权限
    private void sharepermission() {
        isshare = 0;
        permissiontype = 2;
        //存储
        boolean permission = PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!permission) {
            PermissionMUtil.requestMPermission(activity,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    }
            );
        } else {
            share();
        }
    }

    /**
     * Shares the unsaved order. A cleaned copy with the company name, print mode, dates and
     * salesman filled in is stored on the server as type 2, and the returned guid goes into the
     * card link.
     */
    private void share() {
        //判断是否安装微信会员端
        if (!Constants.wx_api.isWXAppInstalled()) {
            ToolAlert.showShortToast("您还未安装微信会员端。");
            return;
        }
        ShareSave shareSave = new ShareSave();
        shareSave.setCguid(cguid);
        shareSave.setSharetype(2);
        shareSave.setHost(api2);
        shareSave.setSharemobile(phone);
        shareSave.setSharename(uname);
        InventoryDate inventoryDateClear = ToolClear.clearsource(inventoryDate);
        inventoryDateClear.setCname(ToolFile.getString(phone + "cname"));
        // Print-mode setting "尺码" maps to 3, "颜色" to 2 and anything else to 1.
        int printmode = 2;
        String printmodeStr = ToolString.getInstance().valueprintmode();
        if (printmodeStr.equals("尺码")) {
            printmode = 3;
        } else if (!printmodeStr.equals("颜色")) {
            printmode = 1;
        }
        inventoryDateClear.printmode = printmode;
        String orderdate = inventoryDateClear.getOrderdate();
        // Empty dates and the default "0001-01-01T00:00:00" become today.
        if (null == orderdate || orderdate.trim().equals("") || orderdate.equals("0001-01-01T00:00:00")) {
            inventoryDateClear.setOrderdate(ToolDateTime.getInstance().getdate());
        }
        String orderdatetime = inventoryDateClear.getOrdertime();
        if (null == orderdatetime || orderdatetime.trim().equals("") || orderdatetime.equals("0001-01-01T00:00:00")) {
            inventoryDateClear.setOrdertime(ToolDateTime.getInstance().getdate());
        }
        if (null == inventoryDateClear.getName()) {
            inventoryDateClear.setName(uname);
        }
        shareSave.setShareparam(ToolGson.getInstance().toJson(inventoryDateClear));
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).save(shareSave).map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<String>>() {
            @Override
            public void onNext(GlobalResponse<String> result) {
                if (result.code == 1011) {
                    netType = 11;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (result.code == 0) {
                    inventoryDate.setCname(appStr);
                    // The picture is drawn from inventoryDate itself, not from the cleaned copy
                    // that was sent.
                    ToolBitmap.getNewBitMap(activity, inventoryDate, new ShareBitmap() {
                        @Override
                        public void back(Bitmap bitmap) {
                            ToolShare.getInstance().showShareDemo(
                                    "/pages/orderdetail/orderdetail?shareguid=" + result.data,
                                    "「" + inventoryDate.getClientname() + "」   销售单",
                                    "临时分享", bitmap);
                        }
                    });
                } else {
                    //接口错误
                    String idx = api2 + "LoginService/sharesave返回错误：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, idx, 79831);
                }
            }
        }, activity, true, api2 + "LoginService/sharesave")
        );
    }

    /**
     * Share of a saved order after storage and phone-state permissions, resumed through
     * permissiontype 2 with isshare 1.
     */
    private void sharepermission2() {
        isshare = 1;
        permissiontype = 2;
        //存储
        boolean permission1 = PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        //电话状态
        boolean permission2 = PermissionMUtil.checkMPermission(activity, Manifest.permission.READ_PHONE_STATE);
        if (!permission1 || !permission2) {
            PermissionMUtil.requestMPermission(activity,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE
                    }
            );
        } else {
            shareorder();
        }
    }

    private ToolPrint toolPrint;
    /**
     * Set once the follow-up sticker print has started, so the next back() ends the print run.
     */
    boolean isprintorder = false;
    /**
     * Callbacks from ToolPrint: the printer list goes to print2, a share request is checked
     * against the "sellorder_share" permission, and back and faile decide whether the screen
     * restarts.
     */
    PrintInteface printInteface = new PrintInteface() {
        @Override
        public void printprinters(List<String> list) {
            print2(list);
        }

        @Override
        public void share(String orderid) {
            //判断分享权限
            if (permisstionsUtils.getPermissions("sellorder_share")) {
                sharepermission2();
            } else {
                DialogShow centerSingleton = new DialogShow(SaleOrderPicActivity.this);
                centerSingleton.setCanceledOnTouchOutside(true);
                centerSingleton.setTitleText("没有权限。");
                centerSingleton.setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShow dialog) {
                        dialog.dismiss();
                        if (mMyHandler != null)
                            mMyHandler.sendEmptyMessage(103);
                    }
                });
                centerSingleton.show();
            }
        }

        @Override
        public void back() {
            // After a saved-order print, the printsticker setting decides: 0 ends the run and
            // restarts, otherwise a second job starts with that value as print type and the next
            // back() restarts. A temporary print only closes the progress dialog.
            if (!isBillOfGoods) {
                if (isprintorder) {
                    dismissProgressDialog();
                    if (mMyHandler != null)
                        mMyHandler.sendEmptyMessage(103);
                } else {
                    int earlywarning = ToolString.getInstance().printsticker();
                    if (earlywarning == 0) {
                        dismissProgressDialog();
                        if (mMyHandler != null)
                            mMyHandler.sendEmptyMessage(103);
                    } else {
                        isprintorder = true;
                        if (null != toolPrint)
                            if (null != toolPrint)
                                toolPrint.start(printInteface, earlywarning, null);
                    }
                }
            } else {
                dismissProgressDialog();
            }
        }

        @Override
        public void prinyType(boolean isprint) {
            SaleOrderPicActivity.this.isprint = isprint;
        }

        @Override
        public void faile() {
            dismissProgressDialog();
            // A failed temporary print keeps the order; a failed saved-order print restarts the
            // screen.
            if (!isBillOfGoods) {
                if (null != mMyHandler)
                    mMyHandler.sendEmptyMessage(103);
            }
        }

        @Override
        public void sucess() {

        }
    };
    private boolean isprint = false;

    /**
     * Starts a print run; isprintorder is reset so back() can start the optional sticker print.
     */
    private void printnet(int printtype, String content) {
        isprintorder = false;
        toolPrint = ToolPrint.getInstance();
        toolPrint.setActivity(SaleOrderPicActivity.this);
        if (null != toolPrint)
            toolPrint.start(printInteface, printtype, content);
    }

    private OrderPrint orderPrint;

    /**
     * Sends the print job. A temporary print sends a cleaned copy of the order through OrderTemp.
     * A saved-order print clears the screen and sends only the order id through OrderPrintModle,
     * and nothing is sent when no printer is listed.
     */
    private void print2(List<String> list) {
        if (isBillOfGoods) {
            InventoryDate inventoryDatethis2 = ToolClear.clearsource(inventoryDate);
            if (null == inventoryDatethis2.getDetails() || inventoryDatethis2.getDetails().size() == 0) {
                ToolDialog.dialogShow(activity, "明细数据不能为空");
                return;
            }
            orderPrint = new OrderPrint();
            orderPrint.setPrintsource("1");
            orderPrint.setPrinters(list);
            orderPrint.setOrdertype(1);
            orderPrint.setOrderinfo(inventoryDatethis2);
            OrderTemp();
        } else {
            //重新清空录入页面
            sguid = inventoryDate.getSguid();
            restartOrder();
            if (OrderidShow == null) {
                return;
            }
            if (list.size() != 0) {
                orderPrint = new OrderPrint();
                orderPrint.setOguid(OrderidShow);
                orderPrint.setPrintsource("1");
                orderPrint.setPrinters(list);
                orderPrint.setOrdertype(1);
                OrderPrintModle();
            }
        }
    }

    /**
     * Asks the server for print data of the saved order and passes it to toolPrint; a failure
     * closes the progress dialog and shows the error.
     */
    private void OrderPrintModle() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).OrderPrint(orderPrint)
                        .map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<PrintBack>> result) {
                if (result.code == 1011) {
                    netType = 14;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (result.code == 0) {
                    ArrayList<PrintBack> data = result.data;
                    if (toolPrint != null)
                        toolPrint.Print(data);
                } else {
                    if (null != activity) {
                        activity.dismissProgressDialog();
                    }
                    String idx = "Print_V5/OrderPrint 返回错误：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, idx, 79831);
                }
            }
        }, null, true, api2 + "Print_V5/OrderPrint")
        );
    }

    /**
     * Same as OrderPrintModle, but the request carries the whole unsaved order.
     */
    private void OrderTemp() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).OrderTemp(orderPrint)
                        .map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<PrintBack>> result) {
                if (result.code == 1011) {
                    netType = 13;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (result.code == 0) {
                    ArrayList<PrintBack> data = result.data;
                    if (toolPrint != null)
                        toolPrint.Print(data);
                } else {
                    if (null != activity) {
                        activity.dismissProgressDialog();
                    }
                    String idx = "Print_V5/OrderTemp 返回错误：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, idx, 79831);
                }
            }
        }, null, true, api2 + "Print_V5/OrderTemp")
        );
    }

    //欠款/收款开单保存
    private void owingsave() {
        inventoryDate.setOrdertype(1);
        inventoryDate = ToolCprice.getInstance().cprice(inventoryDate);
        if (inventoryDate.getDetails() != null && inventoryDate.getDetails().size() != 0) {
            ToolFile.writeFile(phone + "share", ToolGson.getInstance().toJson(inventoryDate));
            if (inventoryDate.getSalemobile() == null) {
                String uname = ToolFile.getString(phone + "uname");
                inventoryDate.setSalesname(uname);
                inventoryDate.setSalemobile(phone);
            }
            int version = inventoryDate.version;
            inventoryDate.version = version + 1;
            ToolFile.writeFile(phone + "XS", ToolGson.getInstance().toJson(inventoryDate));
            RetrofitManager.getInstance().toSubscribe(
                    RetrofitManager.getInstance().getApiServiceLSOrder(api2).OrderSave(inventoryDate)
                            .map(new HttpResultFuncAll<>())
                    , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<OrderSaveBack>>() {
                @Override
                public void onNext(GlobalResponse<OrderSaveBack> result) {
                    if (result.code == 1011) {
                        netType = 15;
                        LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                    } else if (result.code == 0) {
                        sharecustomername = tvCustomerShow.getText().toString();
                        int printorder = ToolString.getInstance().printorder();
                        refresh = true;
                        ToolFile.writeFile(phone + "XS", "");
                        sguid = inventoryDate.getSguid();
                        sname = inventoryDate.getSname();
                        imageUrl(result.data.getOrderid(), printorder);
                    } else {
                        // Failure restores the order from the backup written just before sending.
                        String read = ToolFile.getRead(phone + "XS");
                        inventoryDate = ToolGson.getInstance().jsonToBean(read, InventoryDate.class);
                        String idx = api2 + "order/OrderSave_V2  返回错误信息 ：" + result.message + "(" + result.code + ")" + "会员id" + inventoryDate.getClientguid();
                        ToolDialog.dialogShow(activity, result.code, result.message, idx, 71206);
                    }
                }
            }, activity, true, api2 + "order/OrderSave_V2 ")
            );
            return;
        }
        // Reached when repricing left no details.
        ToolDialog.dialig(activity, "请选择商品");
    }

    @Override
    public void destroy() {
        super.destroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        scan = 0;
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
            delayRunSql = null;
        }
        saomiao = false;
        toolSql = null;
        inventoryDate = null;
        mlist = null;
        if (null != mMyHandler) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
            delayRunSql = null;
        }
        toolSql = null;
        inventoryDate = null;
        if (adapter != null) {
            adapter.destroy();
        }
        mlist = null;
        inventoryDate = null;
        bundle = null;
        getId = 0;
        ordertype2 = 0;
        orderId = 0;
        cguid = null;
        sguid = null;
        clientguid = null;
        pguid = null;
        uname = null;
        rebate = 0;
        size = 0;
        saleorderfile = null;
        appStr = null;
        sname = null;
        packageUnit = null;
        productUnit = null;

        mlist = null;
        goodsinfo = null;
        orderid = 0;
        issaomiao = false;
        refresh = false;

        scan = 0;
        isplay = false;

        scanCodeOrder = null;
        type = null;
        position = 0;
        ishistoryprice = false;
        inventoryDateDetail = null;
        inventoryItemDatas2all = null;
        price = 0;
        specialinfo = null;
        packagecount = 0;
        isBillOfGoods = false;

        phone = null;

        if (null != mediaPlayeSmwc) {
            mediaPlayeSmwc.release();
            mediaPlayeSmwc = null;
        }
        if (null != mediaPlayerFaile) {
            mediaPlayerFaile.release();
            mediaPlayerFaile = null;
        }
        isprint = false;
        if (customerOrderFrament != null)
            customerOrderFrament.destroy();
        if (goodListOrderFrament != null)
            goodListOrderFrament.destroy();
        if (keyBoardFragment != null)
            keyBoardFragment.destroy();
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存当前单据数据
        if (null != inventoryDate) {
            inventoryDate.setDetails((ArrayList<InventoryDateDetail>) adapter.getData());
            ToolFile.writeFile(phone + "XS", ToolGson.getInstance().toJson(inventoryDate));
        }
    }

    //保存数据
    private void SaveinventoryDate() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).Save(inventoryDate)
                        .map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse result) {
                if (result.code == 1011) {
                    netType = 8;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (result.code == 0) {
                    refresh = true;
                    ToolFile.writeFile(phone + "XS", "");
                    if (orderid != -1) {
                        ToolOrder.getInstance().upInfo(orderid, null, toolBack);
                    }
                } else {
                    String idx = api2 + "OrderUp/save_v1 返回错误：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, idx, 79831);
                }
            }
        }, activity, true, api2 + "OrderUp/save_v1")
        );
    }

    //保存订单
    private void orderUpSave(int type) {
        inventoryDate.setDetails((ArrayList<InventoryDateDetail>) adapter.getData());
        //所有数据不能为空
        inventoryDate.setName(null);
        inventoryDate.setMobile(null);
        inventoryDate.setOwing(0);
        String editlguid = inventoryDate.getEditlguid();
        if (!ToolString.getInstance().isEmpty(editlguid)) {
            ToolDialog.dialogShow(activity, "修改单据不能挂单");
        } else {
            inventoryDate.paysource = 0;
            Saveinvent();
        }
    }

    /**
     * Sends the pending order. On success it leaves the screen when getId is 1, otherwise it
     * clears it for a new order after 100 ms.
     */
    private void Saveinvent() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).Save(inventoryDate)
                        .map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse result) {
                if (result.code == 1011) {
                    netType = 3;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (result.code == 0) {
                    refresh = true;
                    if (getId == 1) {
                        mMyHandler.sendEmptyMessage(2);
                    } else {
                        mMyHandler.sendEmptyMessageDelayed(103, 100);
                    }
                } else {
                    String idx = api2 + "OrderUp/save_v1 返回错误：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, idx, 79831);
                }
            }
        }, activity, true, api2 + "OrderUp/save_v1")
        );

    }

    /**
     * New order id from ToolString.uuid(), set only when the order has none.
     */
    private void orderNo() {
        inventoryDate.setOrderid(ToolString.getInstance().uuid());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_order_new_pichd;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Prompt for what is missing: the store when sguid is empty, otherwise the goods.
     */
    private void show() {
        if (null == inventoryDate)
            return;
        String sguid = inventoryDate.getSguid();
        String clientguid = inventoryDate.getClientguid();
        if (ToolString.getInstance().isEmpty(sguid)) {
            ToolDialog.dialogShow(activity, "请选择门店");
        } else {
            ToolDialog.dialogShow(activity, "请选择商品");
        }
    }

    //选中会员后提示是否更新价格
    private void changesource() {
        hideCustomerlistFrament();
        DialogShowCancle cancleOrder = new DialogShowCancle(activity);
        cancleOrder.setTitleText("价格更新?", "更新", "维持原单价格");
        cancleOrder.setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();
                if (null != adapter) {
                    adapter.setNewData(inventoryDate.getDetails());
                    allNum();
                }
                showGoodListFragment();
            }
        }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();
                //更新价格
                change2();
            }
        });
        cancleOrder.show();
    }

    //按当前会员更新单据价格
    private void change2() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).OrderPriceUpDate(inventoryDate)
                        .map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {
            @Override
            public void onNext(GlobalResponse<InventoryDate> result) {
                if (result.code == 1011) {
                    netType = 5;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (result.code == 0) {
                    inventoryDate = result.data;
                    if (null != inventoryDate) {
                        allNum();
                        if (null != adapter) {
                            adapter.setNewData(inventoryDate.getDetails());
                        }
                    }
                } else {
                    //接口错误
                    String idx = api2 + "order/OrderPriceUpDate 返回错误：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, idx, 79831);
                }
            }
        }, activity, true, api2 + "order/OrderPriceUpDate")
        );
    }

    //单据解锁
    private void ordereditunlock() {
        ToolFile.writeFile(phone + "orderchange", "");
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).ordereditunlock(inventoryDate.getEditlguid(), 1).map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse result) {
                if (result.code == 1011) {
                    netType = 6;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (result.code != 0) {
                    String idx = api2 + "Order/ordereditunlock 返回错误：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, idx, 79831);
                }
            }
        }, activity, true, api2 + "Order/ordereditunlock")
        );
    }

    /**
     * upid kept so the netType 7 retry cancels the same pending order.
     */
    int EditCancelupid;

    /**
     * Cancels the pending order pie (an upid) on the server; value is not sent.
     */
    private void EditCancel(int value, int pie) {
        EditCancelupid = pie;
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).Cancel(pie + "").map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse result) {
                if (result.code == 1011) {
                    netType = 7;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (result.code != 0) {
                    //接口错误
                    String idx = api2 + "OrderUP/Cancel 返回错误：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, idx, 79831);
                }
            }
        }, activity, true, api2 + "OrderUP/Cancel")
        );


    }

}
