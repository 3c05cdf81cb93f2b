/*
 * Shows the detail screen of one stock document (sale, purchase, stock count, transfer out or in,
 * reservation order and their cancelled forms) and runs the actions offered on it. A static start
 * method puts the screen kind (id), order id and order guid into the Intent. initView reads these
 * extras, the permission flags and the header and footer views. doBusiness then calls orderInfo,
 * which stores the response in inventoryDate and hands it to source to draw the title, the product
 * list, the totals footer and the remark header. The more menu posts the chosen item id through
 * MyHandler to code, which copies, returns, cancels, edits, remarks, shares or prints; copy and
 * edit actions usually write inventoryDate as JSON to a per-phone file that the next screen reads.
 * Most network calls that answer code 1011 store a netType, log in again and let callBack repeat
 * the call, and print and share store their step in permission so onRequestPermissionsResult can
 * resume it.
 */
package cn.dradafen.base.hd.order;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemProperties;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.bus.RxList;
import cn.dradafen.base.hd.customer.CustomerAddActivity;
import cn.dradafen.base.hd.main.GoodsPicMaxActivity;
import cn.dradafen.base.hd.order.adapter.InExpandableAdapter;
import cn.dradafen.base.hd.order.adapter.PayRecyclerAdapter;
import cn.dradafen.base.hd.order.adapter.utils.ToolOrder;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.hd.widget.dialog.PopDialogGridview;
import cn.dradafen.base.inteface.PrintInteface;
import cn.dradafen.base.inteface.ShareBitmap;
import cn.dradafen.base.modle.AllocationRemarkSave;
import cn.dradafen.base.modle.DaoSession;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.GoodsinfoDao;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.OrderPrint;
import cn.dradafen.base.modle.OrderRemark;
import cn.dradafen.base.modle.Pay;
import cn.dradafen.base.modle.PrintBack;
import cn.dradafen.base.modle.RemarkBean;
import cn.dradafen.base.modle.RemarkDelete;
import cn.dradafen.base.modle.ShareSave;
import cn.dradafen.base.present.MyPresentationorder;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.BeanCloneUtil;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolBitmap;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolPrint;
import cn.dradafen.base.utils.ToolShare;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.listview.PinnedHeaderExpandableListView;
import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;
import cn.dradafen.label.wxapi.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 进销存六个单据详情界面（包括销售，采购，盘点，调拨出，调拨入，调拨入撤销）
 */

public class InInventoryBuyActivity extends BaseActivity implements InExpandableAdapter.OnViewClickListener {


    /**
     * Intent extra keys that initView reads back. id selects the screen kind (getId), orderid is
     * the numeric order id, oguid is the order guid, orderno is the number shown for transfer-in
     * cancellations, and isover set to 2 hides the more menu and skips the permission lookups.
     */
    public final static String EXTRA_ID = "id";
    public final static String EXTRA_ORDERID = "orderid";
    public final static String EXTRA_OGUID = "oguid";
    public final static String EXTRA_ORDERNO = "orderno";
    public final static String EXTRA_OVER = "isover";

    /**
     * Opens the detail for a result with request code 3, which arrives in the caller's
     * onActivityResult. The start is skipped when this screen is already the top activity, so a
     * second copy does not stack, but the slide transition is applied either way.
     */
    public static void start(final Activity activirty, int id, int orderid) {
        Intent intent = new Intent();
        intent.setClass(activirty, InInventoryBuyActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_ORDERID, orderid);
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof InInventoryBuyActivity)) {
            activirty.startActivityForResult(intent, 3);
        }
        activirty.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Shorthand for the next overload with isOver 0, so the more menu stays visible and the
     * permission flags are loaded.
     */
    public static void start(final Activity activirty, int id, String oguid, String orderNo, int orderid) {
        start(activirty, id, oguid, orderNo, orderid, 0);
    }

    /**
     * Starts without expecting a result. When this screen is already on top, a new one opens only
     * if the top one holds a non-null oguid that differs from the requested one. For example, if
     * the top screen shows guid A, a call with B opens a new screen and a call with A does
     * nothing. A top screen whose oguid is null also blocks the start.
     */
    public static void start(final Activity activirty, int id, String oguid, String orderNo, int orderid, int isOver) {
        Intent intent = new Intent();
        intent.setClass(activirty, InInventoryBuyActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_ORDERNO, orderNo);
        intent.putExtra(EXTRA_OGUID, oguid);
        intent.putExtra(EXTRA_ORDERID, orderid);
        intent.putExtra(EXTRA_OVER, isOver);
        if (MyApplication.getInstance().activityTop() != null
                && MyApplication.getInstance().activityTop() instanceof InInventoryBuyActivity) {
            String aguid = ((InInventoryBuyActivity) MyApplication.getInstance().activityTop()).oguid;
            if (aguid != null && !aguid.equals(oguid)) {
                activirty.startActivity(intent);
            }
        } else {
            activirty.startActivity(intent);
        }
        activirty.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);

    }

    /**
     * Works like the previous overload but expects a result with the given request code. When this
     * screen is on top, nothing is started at all, whatever the guid.
     */
    public static void start(final Activity activirty, int id, String oguid, String orderNo, int orderid, int isOver, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activirty, InInventoryBuyActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_ORDERNO, orderNo);
        intent.putExtra(EXTRA_OGUID, oguid);
        intent.putExtra(EXTRA_ORDERID, orderid);
        intent.putExtra(EXTRA_OVER, isOver);
        if (MyApplication.getInstance().activityTop() == null) {
            activirty.startActivityForResult(intent, requestCode);
        } else if (MyApplication.getInstance().activityTop() instanceof InInventoryBuyActivity) {

        } else {
            activirty.startActivityForResult(intent, requestCode);
        }
        activirty.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);

    }

    /**
     * Fragment version. The result goes back to the fragment through its own
     * startActivityForResult, while the host activity only supplies the Intent context and the
     * transition.
     */
    public static void start(final Fragment activity, int id, String oguid, String orderNo, int orderid, int isOver, int requestCode) {
        Activity activirty = activity.getActivity();
        Intent intent = new Intent();
        intent.setClass(activirty, InInventoryBuyActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_ORDERNO, orderNo);
        intent.putExtra(EXTRA_OGUID, oguid);
        intent.putExtra(EXTRA_ORDERID, orderid);
        intent.putExtra(EXTRA_OVER, isOver);
        if (MyApplication.getInstance().activityTop() == null) {
            activity.startActivityForResult(intent, requestCode);
        } else if (MyApplication.getInstance().activityTop() instanceof InInventoryBuyActivity) {

        } else {
            activity.startActivityForResult(intent, requestCode);
        }
        activirty.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);

    }

    TextView tvCenter;
    public InExpandableAdapter adapter;
    PinnedHeaderExpandableListView lvShow;
    private TextView tvActamount, tv_payamount;
    private TextView tvRabate, tvSmallamount;
    private RecycleInScrollView ll_add_money;
    private LinearLayout ll_pand;
    private LinearLayout ll_act;
    private LinearLayout llPayCustomer;
    private TextView tvOwing, tv_date, tv_payall, tv_id;
    private TextView tvShop, tv_name, tv_creator;
    LinearLayout tv_remark;
    LinearLayout ll_root_add;
    LinearLayout ll_remark;
    private View v_orno;
    private LinearLayout ll_creator;
    private LinearLayout ll_zhe;
    private LinearLayout ll_orno;
    private LinearLayout ll_payall;
    private LinearLayout ll_moling;
    private TextView tv_orno;
    private ImageView tv_over;
    private TextView tv_owingtext;
    private LinearLayout ll_integral;
    private TextView  tv_integralamount, tv_integral;
    private TextView tv_showname;

    private MyHandler mMyHandler;
    private View ll_root;
    private View heanderview;
    TextView tv_open;// 展开
    TextView tv_more;
    TextView tv_share;
    TextView tv_pack;
    LinearLayout tv_save_ivientoty;
    SwipeRefreshLayout sw_layout;


    /**
     * Self reference used as the Context for dialogs, helpers and started screens. destroy sets it
     * to null, and the print callback's back method checks for that before touching it.
     */
    private InInventoryBuyActivity activity;
    /**
     * Permission flags read in initView. They keep their default false when the screen was opened
     * with isover 2, so most gated actions then answer with the no-permission dialog.
     */
    private boolean allocationorder_print;
    private boolean allocationorder_cancel;
    private boolean allocationorder_accept;
    private boolean buyorder_print;
    private boolean buyorder_cancel;
    private boolean buyorder_save;
    private boolean buyorder_share;
    private boolean buyorder_return;
    private boolean sellorder_save;
    private boolean sellorder_share;
    private boolean sellorder_return;
    private boolean checkorder_save;
    private boolean sellorder_print;
    private boolean sellorder_cancel;
    private boolean checkorder_print;
    /**
     * Unit labels for package and piece counts. They are passed to ToolOrder when building the
     * quantity summary shown in tv_pack.
     */
    private String packageUnit;
    private String productUnit;
    private boolean product_costprice;
    private LinearLayout ll_state;
    private TextView tv_state;
    private String appStr;
    /**
     * Only read in onViewPicClick, where true blocks opening the product picture and shows a
     * dialog instead.
     */
    private boolean isOffline;
    /**
     * Value of the isover extra. The value 2 hides the more menu and leaves the action permission
     * flags unset.
     */
    private int isover;
    /**
     * The remark handed to the last RemarkDelete call, kept so that a re-login retry with netType
     * 17 deletes the same remark.
     */
    OrderRemark remark;
    /**
     * The order loaded from the server. It is null until the first successful detail response, and
     * code, showOrder and the long-press handlers check for that before using it.
     */
    private InventoryDate inventoryDate;
    /**
     * Order guid copied from inventoryDate at the start of source, before the in-transit branch
     * may clear the order id there. Cancel, edit lock, QR code, share, remark and transfer save
     * all send this value.
     */
    private String orderid;
    private ArrayList<String> mlist2;
    private long unfinish;
    private int stateShow = 3;
    private int state = 3;
    private DialogShow mDialogShow = null;

    /**
     * Subscriber of the in-transit detail load (getId 6), kept so that the back key and toolbar
     * clicks can cancel its progress display.
     */
    private ProgressSubscriber<GlobalResponse<InventoryDate>> subscriber = null;
    /**
     * Subscriber of the orderCguid detail load, kept for the same cancel. orderInfo2 and
     * orderinfosale reuse this field.
     */
    private ProgressSubscriber<GlobalResponse<InventoryDate>> progressSubscriber = null;

    /**
     * Tells callBack which request to repeat after a re-login. Each request stores its own number
     * just before calling ToolLogin, so the latest 1011 answer decides what is retried.
     */
    private int netType = 0;
    // 重新登录成功后，按 netType 重新执行之前的请求
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    InInventoryBuyActivity.this.refreshDes();
                    break;
                case 1:
                    InInventoryBuyActivity.this.orderInfo();
                    break;
                case 2:
                    // Repeats the cache check with the guid it last received, which ExistsCache
                    // keeps in oguidExistsCache.
                    InInventoryBuyActivity.this.ExistsCache(oguidExistsCache);
                    break;
                case 3:
                    InInventoryBuyActivity.this.RemarkSave();
                    break;
                case 4:
                    InInventoryBuyActivity.this.OrderPrint();
                    break;
                case 6:
                    InInventoryBuyActivity.this.orderInfo2();
                    break;
                case 7:
                    InInventoryBuyActivity.this.GetWXQRCodeURL();
                    break;
                case 8:
                    InInventoryBuyActivity.this.copychange();
                    break;
                case 9:
                    InInventoryBuyActivity.this.OrderCancel();
                    break;
                case 10:
                    InInventoryBuyActivity.this.share();
                    break;
                case 15:
                    InInventoryBuyActivity.this.OrderSave();
                    break;
                case 16:
                    InInventoryBuyActivity.this.AllocationInCancel2();
                    break;
                case 17:
                    InInventoryBuyActivity.this.RemarkDelete(remark);
                    break;
                default:
                    break;
            }
        }
    };

    // 列表滚动时更新悬停的分组头
    private AbsListView.OnScrollListener OnScrollListenerOne = new AbsListView.OnScrollListener() {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Converts the flat first visible row back to a group and child position, so the
            // pinned header shows the group currently at the top of the list.
            long packedPosition = lvShow.getExpandableListPosition(firstVisibleItem);
            int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
            int childPosition = ExpandableListView.getPackedPositionChild(packedPosition);
            lvShow.configureHeaderView(groupPosition, childPosition);
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    };

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Releases references when the screen ends. Pending handler messages are dropped first so that
     * no queued menu choice reaches code afterwards. The adapter's list is emptied before the
     * adapter itself is dropped, and the secondary-screen presentation is dismissed so it does not
     * stay on the customer display.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }
        if(adapter != null){
            adapter.updateListView(null);
        }
        adapter = null;
        mlist = null;
        tvActamount = null;
        tv_payamount = null;
        tvRabate = null;
        tvSmallamount = null;
        llPayCustomer = null;
        ll_add_money = null;
        ll_pand = null;
        tvOwing = null;
        tv_date = null;
        tv_remark = null;
        tv_payall = null;
        tv_id = null;
        tv_creator = null;
        tv_name = null;
        ll_remark = null;
        ll_orno = null;
        tv_orno = null;
        ll_root = null;
        tv_integral = null;
        tv_integralamount = null;
        ll_integral = null;
        ll_state = null;
        tv_state = null;
        ll_root = null;
        heanderview = null;
        activity = null;
        packageUnit = null;
        productUnit = null;
        oguid = null;
        ordernoshow = null;
        allocationorder_print = false;
        allocationorder_cancel = false;
        allocationorder_accept = false;

        buyorder_print = false;
        buyorder_cancel = false;
        buyorder_save = false;
        buyorder_share = false;
        buyorder_return = false;

        checkorder_print = false;

        sellorder_print = false;
        sellorder_cancel = false;
        sellorder_save = false;
        sellorder_share = false;
        sellorder_return = false;
        checkorder_save = false;

        product_costprice = false;
        appStr = null;
        isOffline = false;
        isover = 0;
        unfinish = 0;
        inventoryDate = null;
        orderId = 0;
        orderid = null;
        if (mPresentation != null) {
            mPresentation.dismiss();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ininventorybuyhd;
    }

    /**
     * Screen kind taken from the id extra, 1 until initView runs. It selects permissions, titles,
     * and the cancel, print and remark routes; the comments and titles tie 1 to sales, 2 to
     * purchases, 6 to in-transit transfers and 7 to transfer-in cancellations, and 16 or 17 load
     * reservation data.
     */
    private int getId = 1;
    /**
     * Numeric order id from the extra, or -1 before initView. source replaces it with the server
     * id, and the copy and edit screens receive it.
     */
    private int orderId = -1;
    /**
     * Order guid used to fetch the details. It starts from the extra, is replaced by the
     * in-transit load, and is overwritten by GetWXQRCodeURL with orderid before printing.
     */
    private String oguid = null;
    /**
     * Order number from the extra. It is only shown for getId 7, in the orno row.
     */
    private String ordernoshow = null;

    /**
     * Reads the Intent extras, permission flags and views, and builds the product adapter. The
     * order itself is loaded later in doBusiness, so the adapter starts empty here.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        activity = this;
        tv_more.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        getId = intent.getIntExtra(EXTRA_ID, 0);
        isover = intent.getIntExtra(EXTRA_OVER, 0);
        orderId = intent.getIntExtra(EXTRA_ORDERID, 0);
        oguid = intent.getStringExtra(EXTRA_OGUID);
        WindowUtils.showRight23(this);
        ordernoshow = intent.getStringExtra(EXTRA_ORDERNO);
        packageUnit = ToolString.getInstance().getPackageUnit();
        productUnit = ToolString.getInstance().getProductUnit();

        // isover 2 hides the more menu and leaves every flag set below at its default false.
        // product_costprice is read further down in both cases.
        if (isover == 2) {
            tv_more.setVisibility(View.GONE);
        } else {

            buyorder_print = permisstionsUtils.getPermissions("buyorder_print");
            checkorder_print = permisstionsUtils.getPermissions("checkorder_print");
            sellorder_print = permisstionsUtils.getPermissions("sellorder_print");
            allocationorder_print = permisstionsUtils.getPermissions("allocationorder_print");


            sellorder_cancel = permisstionsUtils.getPermissions("sellorder_cancel");
            buyorder_cancel = permisstionsUtils.getPermissions("buyorder_cancel");
            allocationorder_cancel = permisstionsUtils.getPermissions("allocationorder_cancel");

            sellorder_save = permisstionsUtils.getPermissions("sellorder_save");
            buyorder_save = permisstionsUtils.getPermissions("buyorder_save");

            sellorder_share = permisstionsUtils.getPermissions("sellorder_share");
            buyorder_share = permisstionsUtils.getPermissions("buyorder_share");

            sellorder_return = permisstionsUtils.getPermissions("sellorder_return");
            buyorder_return = permisstionsUtils.getPermissions("buyorder_return");

            allocationorder_accept = permisstionsUtils.getPermissions("allocationorder_accept");

            checkorder_save = permisstionsUtils.getPermissions("checkorder_save");
        }

        // Company name stored per phone. It is stamped onto each loaded order with setCname and
        // used in the share titles.
        appStr = ToolFile.getString(phone + "cname");
        // Attaches the remark header and the totals footer to the list and sets the swipe listener
        // before the adapter is created.
        viewadd();
        lvShow.setOnScrollListener(OnScrollListenerOne);
        ArrayList<InventoryDateDetail> listdate = new ArrayList<>();

        // getId 3 gets the second pinned-header layout, and all other kinds get the first.
        if (getId == 3) {
            lvShow.setHeaderView(activity.getLayoutInflater().inflate(R.layout.item_activty_in_vent_pay2hd, lvShow, false));
        } else {
            lvShow.setHeaderView(activity.getLayoutInflater().inflate(R.layout.item_activty_in_vent_payhd, lvShow, false));
        }
        product_costprice = permisstionsUtils.getPermissions("product_costprice");
        // The adapter starts with an empty list and is filled in source. Kind 6 (in transit) is
        // passed to it as 2, so it renders the rows the same way as kind 2.
        adapter = new InExpandableAdapter(listdate, activity, lvShow,getId == 6?2:getId,product_costprice, this);
        lvShow.setAdapter(adapter);
        lvShow.setGroupIndicator(null);
        mMyHandler = new MyHandler();
        // A long press on the title opens the customer screen when the loaded order type modulo 10
        // is 2 or less. For example 11 gives 1 and 152 gives 2 and both pass, while 3 and 4 do
        // not. The remainder passed on comes from the ordertype field that source sets.
        tvCenter.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (inventoryDate != null && inventoryDate.getOrdertype() % 10 <= 2) {
                    CustomerAddActivity.start(activity, inventoryDate.getClientguid(), ordertype % 10);
                }
                return false;
            }
        });
    }

    MyPresentationorder mPresentation;

    /**
     * 商米副屏 展示
     */
    public void showPresentatio(Context context) {
        // Runs only when the brand property reads SUNMI and exactly two displays are reported. The
        // second display gets a new presentation of inventoryDate, and any earlier presentation is
        // dismissed first so only one is shown.
        DisplayManager mDisplayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        Display[] displays = mDisplayManager.getDisplays();
        Log.e("--------DISPLAY_SERVICE", displays.length + "=====");
        String brand = SystemProperties.get("ro.product.brand");
        if (brand != null && brand.equals("SUNMI")) {
            if (displays.length == 2) {
                if (mPresentation != null) {
                    mPresentation.dismiss();
                }
                mPresentation = new MyPresentationorder(context, displays[1]);
                mPresentation.setInventoryDate(inventoryDate);
                mPresentation.show();

            }
        }
    }

    /**
     * Inflates the remark block as a list header and the totals block (amounts, payments, dates,
     * creator, integral, state) as a list footer. It keeps references to their views so source can
     * fill them later.
     */
    private void viewadd() {
        heanderview = LayoutInflater.from(activity).inflate(R.layout.ll_header_tophd, null);
        tv_remark = heanderview.findViewById(R.id.tv_remark);
        ll_remark = heanderview.findViewById(R.id.ll_remark);
        lvShow.addHeaderView(heanderview);

        ll_root = LayoutInflater.from(activity).inflate(R.layout.ll_roothd, null);
        ll_payall = ll_root.findViewById(R.id.ll_payall);
        ll_zhe = ll_root.findViewById(R.id.ll_zhe);//优惠率布局
        ll_moling = ll_root.findViewById(R.id.ll_moling);//抹零布局
        tv_owingtext = ll_root.findViewById(R.id.tv_owingtext);
        tv_over = ll_root.findViewById(R.id.tv_over);
        tv_showname = ll_root.findViewById(R.id.tv_showname);
        tvActamount = ll_root.findViewById(R.id.tv_actamount);
        tv_payamount = ll_root.findViewById(R.id.tv_payamount);
        tvRabate = ll_root.findViewById(R.id.tv_rabate);
        tvSmallamount = ll_root.findViewById(R.id.tv_smallamount);
        llPayCustomer = ll_root.findViewById(R.id.ll_pay_customer);
        ll_add_money = ll_root.findViewById(R.id.ll_add_money);
        ll_pand = ll_root.findViewById(R.id.ll_pand);
        ll_act = ll_root.findViewById(R.id.ll_act);
        tvOwing = ll_root.findViewById(R.id.tv_owing);
        tv_date = ll_root.findViewById(R.id.tv_date);
        tv_payall = ll_root.findViewById(R.id.tv_payall);
        tv_id = ll_root.findViewById(R.id.tv_id);
        tvShop = ll_root.findViewById(R.id.tv_shop);
        tv_creator = ll_root.findViewById(R.id.tv_creator);
        ll_creator = ll_root.findViewById(R.id.ll_creator);
        tv_name = ll_root.findViewById(R.id.tv_name);
        ll_orno = ll_root.findViewById(R.id.ll_orno);
        tv_orno = ll_root.findViewById(R.id.tv_orno);
        v_orno = ll_root.findViewById(R.id.v_orno);
        ll_state = ll_root.findViewById(R.id.ll_state);
        tv_state = ll_root.findViewById(R.id.tv_state);
        tv_integral = ll_root.findViewById(R.id.tv_integral);
        tv_integralamount = ll_root.findViewById(R.id.tv_integralamount);
        ll_integral = ll_root.findViewById(R.id.ll_integral);
        lvShow.addFooterView(ll_root);
        // A long press on the order number copies inventoryDate's number to the clipboard. Before
        // the order has loaded it returns false and does nothing.
        tv_id.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (inventoryDate != null) {
                    String orderno = inventoryDate.getOrderno();
                    ToolString.getInstance().CopyToClipboard(activity, orderno);
                    ToolAlert.showShortToast("单据编号复制成功");
                    return true;
                }
                return false;
            }
        });
        setListener();
    }

    /**
     * Pull-to-refresh turns the spinner on and, after 30 ms, turns it off and reloads with
     * orderInfo, whose own progress dialog takes over. The null checks cover the screen being
     * destroyed in between.
     */
    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                if (sw_layout != null) {
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sw_layout != null) {
                                sw_layout.setRefreshing(false);
                            }
                            orderInfo();
                        }
                    }, 30);
                }

            }
        });
    }

    @Override
    public void resume() {
    }

    @Override
    public void doBusiness() {
        orderInfo();
    }

    /**
     * 详情
     */
    private ArrayList<GvDate> mlist = null;

    /**
     * Loads the order and hands it to source. getId 6 asks AllocationOnWayInfo with the numeric
     * orderId and then replaces oguid with the order id in the answer. All other kinds ask
     * orderCguid on the per-phone order host with oguid and the stored company guid. mlist is
     * cleared first so the more menu is rebuilt for the new data.
     */
    private void orderInfo() {
        mlist = null;
        if (getId == 6) {
            subscriber = new ProgressSubscriber<GlobalResponse<InventoryDate>>(new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {
                @Override
                public void onNext(GlobalResponse<InventoryDate> response) {
                    // Stores netType 1, logs in again with the saved login request, and callBack
                    // then calls orderInfo once more.
                    if (response.code == 1011) { // 返回登录界面  重新登录
                        netType = 1;
                        LoginPost loginpost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        ToolLogin toollogin = new ToolLogin(null, 2, callBack);
                        toollogin.jump(loginpost, 0);
                    } else if (response.code == 0) { // 成功
                        inventoryDate = response.data;
                        if (inventoryDate != null) {
                            inventoryDate.setCname(appStr);
                            oguid = inventoryDate.getOrderid();
                            source();
                        }
                    } else { // 直接 显示 错误信息
                        String message = api2 + "Order/AllocationOnWayInfo 返回错误：" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(activity, response.code, response.message, message, 79831);
                    }
                }
            }, activity, true, api2 + "Order/AllocationOnWayInfo");

            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).AllocationOnWayInfo(orderId + "").
                    map(new HttpResultFuncAll<>()), subscriber);
        } else {
            progressSubscriber = new ProgressSubscriber<GlobalResponse<InventoryDate>>(new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {
                @Override
                public void onNext(GlobalResponse<InventoryDate> response) {
                    if (response.code == 1011) { // 返回登录界面  重新登录
                        netType = 1;
                        LoginPost loginpost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        ToolLogin toollogin = new ToolLogin(null, 2, callBack);
                        toollogin.jump(loginpost, 0);
                    } else if (response.code == 0) { // 成功
                        inventoryDate = response.data;
                        if (inventoryDate != null) {
                            inventoryDate.setCname(appStr);
                            source();
                        }
                    } else { // 直接 显示 错误信息
                        String message = ToolFile.getString(phone + "orderhost") + "LSOrder/orderCguid 返回错误：" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(activity, response.code, response.message, message, 79831);
                    }
                }
            }, activity, true, ToolFile.getString(phone + "orderhost") + "LSOrder/orderCguid");

            String cguid = ToolFile.getString(phone + "cguid");

            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiServiceOrderInfo(ToolFile.getString(phone + "orderhost")).orderCguid(oguid, false,
                    3, cguid).map(new HttpResultFuncAll<>()), progressSubscriber);
        }


    }

    /**
     * Draws a loaded order. It first picks the title and visible rows by ordertype, then applies
     * overrides by getId (7 for transfer-in cancel, 6 for in transit). Next it fills the money
     * fields when ordertype modulo 10 is at most 2, fills the names, binds the details and renders
     * the remarks. It runs again after every reload and after the in-transit edit screen returns,
     * so each step must be safe to repeat.
     */
    private void source() {

        // The guid is taken here, before the getId 6 branch below may set the order id on
        // inventoryDate to null. That way orderid still holds the source order's guid, which later
        // becomes fromguid.
        orderid = inventoryDate.getOrderid();

        ordertype = inventoryDate.getOrdertype();
        switch (ordertype) {
            case 1://销售
            case 11://销售(撤销）
                tvCenter.setText("「 " + inventoryDate.getClientname() + " 」销售单");
                tv_payall.setText("本单实收");
                tv_showname.setText("应收");
                ToolString instance = ToolString.getInstance();
                instance.getIntegralget();

                // The integral row appears only when the points are non-zero. The money value
                // arrives in thousandths and is divided by 1000.0, so 2500 becomes 2.5 before
                // formatString and insertComma.
                long consumptionintegral = inventoryDate.getConsumptionintegral();

                if (consumptionintegral == 0) {
                    ll_integral.setVisibility(View.GONE);
                } else {
                    ll_integral.setVisibility(View.VISIBLE);
                    tv_integral.setText(consumptionintegral + "");
                    tv_integralamount.setText(instance.insertComma(instance.formatString(inventoryDate.getConsumptionamount() / 1000.0) + "", 3));
                }
                break;
            case 2://采购
            case 12://采购(撤销）
                tvCenter.setText("「 " + inventoryDate.getClientname() + " 」采购单");
                tv_payall.setText("本单实付");
                tv_showname.setText("应付");
                break;
            case 3://盘点
            case 13:
                ll_pand.setVisibility(View.GONE);
                ll_act.setVisibility(View.GONE);
                tvCenter.setText("「部分盘点 」盘点单");
                tv_share.setVisibility(View.GONE);
                if (ordertype == 13) {
                    tvCenter.setText("「 部分盘点 」盘点单(撤销）");
                }
                break;
            default:
                // The default branch handles 6, 7, 4 and 5, and also any type when getId is 18.
                // getId 18 additionally hides the more menu. For getId 18 with a type other than 6
                // or 7, the title's suffix stays empty.
                if (ordertype == 6 || ordertype == 7 || getId == 18) {// 销售订单 / 采购订单
                    ll_pand.setVisibility(View.GONE);
                    ll_act.setVisibility(View.GONE);
                    tvCenter.setText("「 " + inventoryDate.getClientname() + " 」" + (ordertype == 6 ? "销售订单" : ordertype == 7 ? "采购订单" : ""));
                    ll_state.setVisibility(View.VISIBLE);
                    v_orno.setVisibility(View.VISIBLE);
                    if (getId==18){
                        tv_more.setVisibility(View.GONE);
                    }
                } else if (ordertype == 4) {//调出
                    tv_share.setVisibility(View.GONE);
                    ll_pand.setVisibility(View.GONE);
                    ll_act.setVisibility(View.GONE);
                    tvCenter.setText("「 " + inventoryDate.getSname() + " 」调拨调出");
                } else if (ordertype == 5) {//调入
                    tv_share.setVisibility(View.GONE);
                    ll_pand.setVisibility(View.GONE);
                    ll_act.setVisibility(View.GONE);
                    tvCenter.setText("「 " + inventoryDate.getSname() + " 」调拨调入");
                }
                break;
        }

        // These getId overrides run after the ordertype switch, so for kinds 7 and 6 their title
        // and hidden rows replace the ones set above.
        if (getId == 7) {
            tv_share.setVisibility(View.GONE);
            ll_pand.setVisibility(View.GONE);
            ll_act.setVisibility(View.GONE);
            ll_orno.setVisibility(View.VISIBLE);
            v_orno.setVisibility(View.VISIBLE);
            tv_orno.setText(ordernoshow);
            tv_share.setVisibility(View.GONE);
            tvCenter.setText("「 " + inventoryDate.getSname() + " 」调拨调入(撤销)");
        } else if (getId == 6) {
            tv_share.setVisibility(View.GONE);
            ll_pand.setVisibility(View.GONE);
            ll_act.setVisibility(View.GONE);
            tvCenter.setText("「 " + inventoryDate.getSname() + " 」在途");
            tv_save_ivientoty.setVisibility(View.VISIBLE);
            // For in-transit orders other than type 152, the order id is cleared so that accepting
            // the transfer in onViewClicked creates a new guid. orderid above still holds the
            // original guid.
            if (ordertype != 152) {
                inventoryDate.setOrderid(null);
            }
            tv_remark.setVisibility(View.GONE);
        }
        Log.e("--------cshhh-", ordertype + "=========" + inventoryDate.getChecktype());
        // Applies to sales, purchases and their cancelled forms. The rounding and discount rows
        // appear only when the rounding is non-zero and the rebate is not 100. A non-empty reserve
        // guid switches the adapter to show unfinished quantities. The pay-all row keeps its space
        // but becomes invisible when nothing is owed. Cancelled forms get the cancelled stamp and
        // lose sharing.
        if (ordertype == 1 || ordertype == 2 || ordertype == 11 || ordertype == 12
        ) {
            ll_moling.setVisibility(inventoryDate.getSmallamount() == 0 ? View.GONE : View.VISIBLE);
            ll_zhe.setVisibility(inventoryDate.getRebate() == 100 ? View.GONE : View.VISIBLE);

            String reserveguid = inventoryDate.getReserveguid();
            if (!ToolString.getInstance().isEmpty(reserveguid)) {
                adapter.setShowUnfinsh(true);
            }

            delivers();
            long owing = inventoryDate.getOwing();

            if (owing == 0) {
                ll_payall.setVisibility(View.INVISIBLE);
            } else {
                ll_payall.setVisibility(View.VISIBLE);
            }
            inventoryDate.getOrdertime();
            if (ordertype == 11 || ordertype == 12) {
                tv_share.setVisibility(View.GONE);
                tv_over.setVisibility(View.VISIBLE);
                tv_over.setImageResource(R.drawable.icon_overstater4);
            }
        }
        // orderId is replaced by the server id, so the copy screens receive a real id even when
        // this screen was opened by guid only.
        orderId = inventoryDate.getId();
        // The date prefers orderdate and falls back to ordertime.
        if (inventoryDate.getOrderdate() != null) {
            tv_date.setText(ToolString.getInstance().geTime3(inventoryDate.getOrderdate()));
        } else {
            tv_date.setText(ToolString.getInstance().geTime3(inventoryDate.getOrdertime()));
        }
        // These title overrides run after both the switch and the getId branch. For 11, 12, 14,
        // 15, 151, 152 and 4 they replace any title set earlier.
        if (ordertype == 11) {
            tvCenter.setText("「 " + inventoryDate.getClientname() + " 」销售单(撤销）");
        } else if (ordertype == 12) {
            tvCenter.setText("「 " + inventoryDate.getClientname() + " 」采购单(撤销）");
        } else if (ordertype == 14) {// 调拨调出(撤销）
            ll_pand.setVisibility(View.GONE);
            ll_act.setVisibility(View.GONE);
            tvCenter.setText("「 " + inventoryDate.getSname() + " 」调拨调出(撤销）");
        } else if (ordertype == 15 || ordertype == 152 || ordertype == 151) {
            tvCenter.setText("「 " + inventoryDate.getClientname() + " 」调拨调入(撤销）");
            ll_pand.setVisibility(View.GONE);
            ll_act.setVisibility(View.GONE);
        } else if (ordertype == 4) {
            tvCenter.setText("「 " + inventoryDate.getSname() + " 」调拨调出");
            ll_pand.setVisibility(View.GONE);
            ll_act.setVisibility(View.GONE);
        }

        tvShop.setText(inventoryDate.getSname());
        // Transfers (4 and 5) show the client name in the shop field instead of the store name.
        if (ordertype == 4 || ordertype == 5) {
            tvShop.setText(inventoryDate.getClientname());
        }
        ArrayList<InventoryDateDetail> listtr = inventoryDate.getDetails();
        lvShow.setVisibility(View.VISIBLE);
        adapter.updateListView(listtr);

        String allNumStr = ToolOrder.getInstance().allNumStr(inventoryDate, packageUnit, productUnit, 0);

        if (tv_pack != null) {
            tv_pack.setText(allNumStr);
        }
        tv_id.setText(inventoryDate.getOrderno() == null ? "" : inventoryDate.getOrderno() + "");
        // The money fields apply only when ordertype modulo 10 is 2 or less. That covers 1, 2, 11
        // and 12, and also 151 and 152 with remainders 1 and 2, while 3, 4, 5 and 13 skip them.
        // Amounts arrive in thousandths and are divided by 1000.0 before formatting, so 45600
        // becomes 45.6.
        int type = ordertype % 10;
        if (type <= 2) {
            if (type == 10) {
                tvActamount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().formatString(inventoryDate.getActamount() / 1000.0) + "", 3));
            } else {
                // Actual amount, rounding, owing and paid amount all pass through
                // getCPriceFromPermosstion2Show with getId and the cost-price permission before
                // comma grouping.
                tvActamount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstion2Show(getId, product_costprice, inventoryDate.getActamount() / 1000.0) + "", 3));
            }

            tvRabate.setText(inventoryDate.getRebate() + "%");
            tvSmallamount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstion2Show(getId, product_costprice, inventoryDate.getSmallamount() / 1000.0) + "", 3));
            long tempOwing = inventoryDate.getOwing();

            tvOwing.setText(ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstion2Show(getId, product_costprice, tempOwing / 1000.0) + "", 3));

            // The owing color is red when the value is positive, green (#A7C81F) when negative,
            // and near-black when zero.
            tvOwing.setTextColor(tempOwing > 0 ? Color.RED : Color.parseColor(tempOwing < 0 ? "#A7C81F" : "#0d0d0d"));
            // Purchase-type orders (remainder 2) relabel the owing row.
            if (ordertype % 10 == 2) {
                tv_owingtext.setText("本单欠款");
            }
            tv_payamount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstion2Show(getId, product_costprice, inventoryDate.getPayamount() / 1000.0) + "", 3));

            // Payments are shown in a grid only when the list has entries; otherwise the grid is
            // hidden.
            if (inventoryDate.getPays() == null || inventoryDate.getPays().size() == 0) {
                ll_add_money.setVisibility(View.GONE);
            } else {
                creatview(inventoryDate.getPays());
            }
        }


        // When the operator or sales name is missing, the logged-in user name is used and also
        // written into inventoryDate, so later copies, shares and prints carry it.
        String loginmobile = ToolFile.getString(phone + "uname");
        if (inventoryDate.getName() != null) {
            tv_name.setText(inventoryDate.getName());
        } else {
            inventoryDate.setName(loginmobile);
            tv_name.setText(loginmobile);
        }
        if (inventoryDate.getSalesname() != null) {
            tv_creator.setText(inventoryDate.getSalesname());
        } else {
            inventoryDate.setSalesname(loginmobile);
            tv_creator.setText(loginmobile);
        }
        if (getId != 6) {// 在途单 不显示备注信息
            remark();
        }
        // The customer-facing secondary screen is shown only for sale screens (getId 1).
        if (getId == 1) {// 销售
            showPresentatio(this);
        }
    }

    private ArrayList<OrderRemark> remarks;

    /**
     * Rebuilds the remark rows in the header from inventoryDate's remarks on each call, removing
     * the old rows first. Each remark's pos is set to its index, which RemarkDelete checks later.
     * Remarks of type 4 are skipped. A null or empty list is replaced by a new empty list, so a
     * later removal has a list to work on. The remark block is hidden when no row was added.
     */
    private void remark() {
        remarks = inventoryDate.getRemarks();
        ll_remark.removeAllViews();
        View view = null;
        if (remarks == null || remarks.size() == 0) {
            remarks = new ArrayList<>();
        } else {
            int size = remarks.size();
            for (int i = 0; i < size; i++) {
                OrderRemark remarkTemp = remarks.get(i);
                remarkTemp.pos = i;
                if (remarkTemp.getRemarktype() != 4) {
                    view = LayoutInflater.from(activity).inflate(R.layout.ll_root_remark_itemhd, null);
                    TextView tv_name = view.findViewById(R.id.tv_name);
                    TextView tv_time = view.findViewById(R.id.tv_time);
                    TextView tv_remark = view.findViewById(R.id.tv_remark);
                    ImageView iv_show = view.findViewById(R.id.iv_show);
                    ImageView iv_del = view.findViewById(R.id.iv_del);
                    View ll_iv = view.findViewById(R.id.ll_iv);

                    tv_name.setText(remarkTemp.getName());
                    ToolString instance = ToolString.getInstance();

                    tv_time.setText(instance.geTime2(remarkTemp.getTime()));

                    String remarktext = "";
                    remarkTemp.getRemarktype();

                    String remark = remarkTemp.getRemark();

                    // Text without any '{' is shown as HTML. Any brace, even inside ordinary text,
                    // sends the remark to the RemarkBean JSON parser instead.
                    if (remark.indexOf("{") == -1) {
                        remarktext = remark;
                        tv_remark.setText(Html.fromHtml(remarktext));
                    } else {
                        RemarkBean jsonToBean = ToolGson.getInstance().jsonToBean(remark, RemarkBean.class);
                        remarktext = jsonToBean.getText() + "";
                        if (jsonToBean.getImage() == null || jsonToBean.getImage().equals("")) {
                            ll_iv.setVisibility(View.GONE);
                        } else {
                            ll_iv.setVisibility(View.VISIBLE);
                            ImageShowManager instance2 = ImageShowManager.getInstance();
                            // A width of 200 is appended to the image URL for the thumbnail. A tap
                            // opens the full URL kept in the view tag.
                            instance2.setNormalImage(jsonToBean.getImage() + "?width=200", iv_show);

                        }
                        tv_remark.setText(Html.fromHtml(remarktext));
                        iv_show.setTag(jsonToBean.getImage());
                        iv_show.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String tag = (String) v.getTag();
                                GoodsPicMaxActivity.start(activity, tag, null);
                            }
                        });
                    }
                    // The remark object travels in the tag, so the delete and copy handlers act on
                    // that row's own remark. Deleting asks for confirmation first.
                    iv_del.setTag(remarkTemp);
                    iv_del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final OrderRemark tag = (OrderRemark) v.getTag();
                            DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
                            dialogShowCancle.setCanceledOnTouchOutside(true);
                            dialogShowCancle.setTitleText("是否删除?").setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                @Override
                                public void onClick(DialogShowCancle dialog) {
                                    dialog.dismiss();
                                }
                            }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                @Override
                                public void onClick(DialogShowCancle dialog) {
                                    dialog.dismiss();
                                    RemarkDelete(tag);
                                }
                            });
                            dialogShowCancle.show();

                        }
                    });
                    view.setTag(remarkTemp);
                    // A long press copies the raw remark string, which for image remarks is the
                    // JSON text.
                    view.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            OrderRemark tag = (OrderRemark) v.getTag();
                            if (tag != null) {
                                String remark = tag.getRemark();
                                ToolString.getInstance().CopyToClipboard(activity, remark);
                                ToolAlert.showShortToast("备注信息复制成功");
                                return true;
                            } else {
                                return false;
                            }

                        }
                    });
                    ll_remark.addView(view);
                }
            }
        }

        if (ll_remark.getChildCount() != 0) {
            tv_remark.setVisibility(View.VISIBLE);
        } else {
            tv_remark.setVisibility(View.GONE);
        }
    }

    /**
     * 删除备注
     */
    private void RemarkDelete(final OrderRemark tag) {
        this.remark = tag;
        // The request repeats the remark's text and image as separate fields, parsed the same way
        // as in remark(). A plain remark sends an empty image string.
        RemarkDelete delete = new RemarkDelete();
        delete.oguid = oguid;
        String remark = tag.getRemark();
        if (remark.indexOf("{") != -1) {
            RemarkBean jsonToBean = ToolGson.getInstance().jsonToBean(remark, RemarkBean.class);
            delete.text = jsonToBean.getText();
            delete.image = jsonToBean.getImage();
        } else {
            delete.text = remark;
            delete.image = "";
        }
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).RemarkDelete(delete).
                map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) { // 返回登录界面  重新登录
                    netType = 17;
                    LoginPost loginpost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toollogin = new ToolLogin(null, 2, callBack);
                    toollogin.jump(loginpost, 0);
                } else if (response.code == 0) { // 成功
                    // pos is the index from the last remark() call. The check only guards against
                    // a shorter list, and remove finds the remark as an object rather than by
                    // index. The header is then redrawn from the updated list.
                    if (tag.pos < remarks.size()) {
                        remarks.remove(tag);
                    }
                    inventoryDate.setRemarks(remarks);
                    remark();
                } else { // 直接 显示 错误信息
                    String message = api2 + "Order/RemarkDelete 返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, message, 79831);
                }
            }
        }, activity, false, api2 + "Order/RemarkDelete"));
    }

    /**
     * Shows the payments in a three-column grid. A null list is replaced by an empty one so the
     * adapter always gets a list. The adapter also receives ordertype modulo 10, getId and the
     * cost-price permission.
     */
    private void creatview(final ArrayList<Pay> pays) {
        int type = ordertype % 10;
        ArrayList<Pay> newPays = null;
        if (pays == null) {
            newPays = new ArrayList<>();
        } else {
            newPays = pays;
        }

        PayRecyclerAdapter adapter1 = new PayRecyclerAdapter(R.layout.item_payhd, newPays, type, getId, product_costprice);

        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);

        ll_add_money.setLayoutManager(layoutManager);
        ll_add_money.setHasFixedSize(true);
        ll_add_money.setNestedScrollingEnabled(false);
        ll_add_money.setAdapter(adapter1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is consumed; other keys go to the default handling. It first cancels the
        // progress of pending detail loads.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (progressSubscriber != null) {
                progressSubscriber.onCancelProgress();
            }
            if (subscriber != null) {
                subscriber.onCancelProgress();
            }
            back();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

    }

    /**
     * Leaves the screen. When upid is 1, the caller receives RESULT_OK.
     */
    public void back() {
        if (upid == 1) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
        activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    /**
     * Becomes 1 when this screen reloaded its order after returning from another screen. back then
     * reports RESULT_OK to the caller.
     */
    private int upid = 0;

    /**
     * Toolbar click handler. Any click first cancels the progress of pending detail loads, then
     * the action is chosen by view id.
     */
    public void onViewClicked(View view) {
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        if (subscriber != null) {
            subscriber.onCancelProgress();
        }
        switch (view.getId()) {
            case R.id.ll_back33:
                back();
                break;
            case R.id.tv_more:
                showOrder();
                break;
            case R.id.tv_share:
                shareshow();
                break;
            case R.id.tv_open:
                open();
                break;
            case R.id.tv_print:
                printorder();
                break;
            // Accepting an in-transit transfer requires allocationorder_accept. For ordertype 152
            // the button cancels the transfer-in instead. Otherwise the source guid becomes
            // fromguid, a fresh uuid is made only when the order id is empty (source cleared it
            // for types other than 152), and the save is confirmed.
            case R.id.tv_save_ivientoty:
                if (allocationorder_accept) {
                    if (ordertype == 152) {
                        AllocationInCancel();
                    } else {
                        inventoryDate.setFromguid(orderid);
                        if (ToolString.getInstance().isEmpty(inventoryDate.getOrderid())) {
                            inventoryDate.setOrderid(ToolString.getInstance().uuid());
                        }
                        startSave();
                    }
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
                break;
        }
    }

    /**
     * 撤销
     */
    private void AllocationInCancel() {
        // Asks for confirmation, and only the confirm button sends AllocationInCancel2.
        DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
        dialogShowCancle.setCanceledOnTouchOutside(true);
        dialogShowCancle.setTitleText("调入单确认撤销?").
                setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();
                        AllocationInCancel2();

                    }
                }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();
            }
        });
        dialogShowCancle.show();
    }

    private void AllocationInCancel2() {

        // Cancels the transfer-in by orderid. Success shows a toast, returns RESULT_OK and closes
        // the screen, and a 1011 answer retries through netType 16.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).AllocationInCancel(orderid).
                map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) { // 返回登录界面  重新登录
                    netType = 16;
                    LoginPost loginpost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toollogin = new ToolLogin(null, 2, callBack);
                    toollogin.jump(loginpost, 0);
                } else if (response.code == 0) { // 成功
                    ToolAlert.showShortToast("撤销成功。");
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else { // 直接 显示 错误信息
                    String message = api2 + "order/AllocationInCancel 返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, message, 79831);
                }
            }
        }, activity, true, api2 + "order/AllocationInCancel"));
    }

    public void startSave() {
        // Confirms the transfer. On confirm, name and mobile are cleared on inventoryDate before
        // saving, so the server receives the order without them.
        DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
        dialogShowCancle.setCanceledOnTouchOutside(true);
        dialogShowCancle.setTitleText("确定调拨？").
                setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();
                    }
                }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();
                inventoryDate.setName(null);
                inventoryDate.setMobile(null);
                OrderSave();

            }
        });

        dialogShowCancle.show();
    }

    /**
     * 更新订单
     */
    private void OrderSave() {
        // The version is raised by one before sending, and each call, retries through netType 15
        // included, adds one more. Success closes the screen with RESULT_OK.
        int version = inventoryDate.getVersion();
        inventoryDate.setVersion(version+1);
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiServiceLSOrder(api2).OrderSave(inventoryDate).
                map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) { // 返回登录界面  重新登录
                    netType = 15;
                    LoginPost loginpost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toollogin = new ToolLogin(null, 2, callBack);
                    toollogin.jump(loginpost, 0);
                } else if (response.code == 0) { // 成功
                    ToolAlert.showShortToast("调拨成功。");
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    String message = api2 + "/order/OrderSave_V2 返回错误信息 ：" + response.message + "(" + response.code + ")会员id" + inventoryDate.getClientguid();
                    ToolDialog.dialogShow(activity, response.code, response.message, message, 71206);
                }
            }
        }, activity, true, api2 + "order/OrderSave_V2"));
    }


    /**
     * 详情界面 右侧 弹框菜单
     */
    private ArrayList<GvDate> typesBb;
    /**
     * Menu popup. A new one is created each time showOrder runs.
     */
    private PopDialogGridview ppMenuView = null;

    /**
     * Type of the loaded order, copied in source and again in showOrder. It stays 1 until an order
     * has loaded.
     */
    private int ordertype = 1;

    /**
     * Builds the more-menu items once per loaded order (orderInfo sets mlist to null) and shows
     * them under tv_more. Each GvDate carries the id later passed to code: 3 cancel, 4 and 31
     * copy, 24 quick return, 6 remark, 30 modify, 101 label print, 102 product tracking, 21
     * original document. If no order has loaded yet, the popup opens with an empty list.
     */
    private void showOrder() {
        if (mlist == null && inventoryDate != null) {
            boolean flag = false;
            int ordertype2 = inventoryDate.getOrdertype();
            int type = ordertype2 % 10;
            // For types ending in 1, the first detail must exist because get(0) is called. flag
            // becomes true when that detail's pguid equals the fixed GUID string below. When flag
            // is set, copy, quick return, modify, label print and tracking are left out of the
            // menu.
            if (type == 1) {
                InventoryDateDetail inventoryDateDetail = inventoryDate.getDetails().get(0);
                String pguid = inventoryDateDetail.getPguid();
                String s = "00000000-0000-0000-0000-000000000000";
                boolean equals = pguid.equals(s);

                flag = equals;
            }
            mlist = new ArrayList<>();
            ordertype = inventoryDate.getOrdertype();
            switch (ordertype) {
                case 3:
                case 13: {//盘点
                    if (ordertype == 3) {
                        GvDate date1 = new GvDate(3, "撤销", "iconcx");
                        mlist.add(date1);
                    }
                    GvDate date2 = new GvDate(31, "复制", "iconfzx");
                    mlist.add(date2);
                    GvDate date3 = new GvDate(6, "备注", "iconbz38");
                    mlist.add(date3);
                    break;
                }
                case 1://销售
                case 2: {//采购
                    GvDate date1 = new GvDate(3, "撤销", "iconcx");
                    mlist.add(date1);
                    // Copy and quick return are offered only for sales (1), not for purchases.
                    if (!flag) {
                        if (ordertype == 1) {
                            GvDate date2 = new GvDate(4, "复制", "iconfzx");
                            mlist.add(date2);
                            GvDate date3 = new GvDate(24, "快速退货", "iconfzx");
                            mlist.add(date3);
                        }
                    }
                    GvDate date4 = new GvDate(6, "备注", "iconbz38");
                    mlist.add(date4);
                    if (!flag) {
                        GvDate date5 = new GvDate(30, "修改", "iconxgtb");
                        mlist.add(date5);
                    }
                    if (!flag) {
                        GvDate date5 = new GvDate(101, "标签打印", "iconbq");
                        mlist.add(date5);
                        GvDate date6 = new GvDate(102, "商品信息跟踪", "iconshangpin");
                        mlist.add(date6);
                    }
                    // A non-empty editlguid adds a link to the document this one was edited from.
                    String editlguid = inventoryDate.getEditlguid();
                    if (!ToolString.getInstance().isEmpty(editlguid)) {
                        GvDate date7 = new GvDate(21, "原单据", "icon_bb");
                        mlist.add(date7);
                    }
                    break;
                }
                case 11://销售(撤销）
                case 12: {
                    GvDate date4 = new GvDate(6, "备注", "iconbz38");
                    mlist.add(date4);
                    break;
                }
                default: {
                    // Other types get only the remark entry, and transfer-out (4) also gets
                    // cancel.
                    if (ordertype == 4) {//调出
                        GvDate date6 = new GvDate(3, "撤销", "iconcx");
                        mlist.add(date6);
                    }
                    GvDate date7 = new GvDate(6, "备注", "iconbz38");
                    mlist.add(date7);
                    break;
                }
            }

        }
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        // Choices come back through mMyHandler with what set to 70 and the item id in obj.
        ppMenuView = new PopDialogGridview(activity, mlist, mMyHandler, 70);
        ppMenuView.showUp(tv_more);
    }

    @Override
    public void onViewClick(int pos) {
        adapter.getGroupCount();
    }

    @Override
    public void onViewPicClick(ImageView iv_pic, int position) {

        // Opens the product picture for the tapped row. Positions beyond the adapter's list are
        // ignored, and an empty URL does nothing.
        if (position < adapter.getT().size()) {
            InventoryDateDetail inventoryDateDetail = adapter.getT().get(position);
            String picurl = inventoryDateDetail.getPicurl();
            if (!isOffline) {
                if (picurl != null && picurl.length() != 0) {
                    GoodsPicMaxActivity.start(activity, picurl, inventoryDateDetail.getPguid(), inventoryDateDetail.getName() + "/" + inventoryDateDetail.getItemno());
                }
            } else {
                ToolDialog.dialogShow(activity, "离线登录不能查看图片");
            }

        }
    }

    /**
     * 复制订单生成新订单
     */
    private void change() {

        // Copies a transfer-out into a new draft. The clone gets the current store. On a
        // computation thread the client, numbers, ids, payments, amounts and remarks are reset,
        // ordertype is set to 4 and version to -1, and each product is repriced from the local
        // goods table. The draft is written as JSON under phone plus "order", and
        // InventOrderPicActivity opens with 11 on the main thread.
        final InventoryDate inventoryDateReset = BeanCloneUtil.getInstance().cloneTo(inventoryDate);


        final String sname = ToolFile.getString(phone + "sname");
        inventoryDateReset.setSguid(ToolFile.getString(phone + "sguid"));
        inventoryDateReset.setSname(sname);

        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {

                inventoryDateReset.setClientguid(null);
                inventoryDateReset.setClientname(null);

                // The per-phone DC file is emptied before the draft is written.
                ToolFile.writeFile(phone + "DC", "");

                inventoryDateReset.setOrdertype(4);
                inventoryDateReset.setUpid(0);
                inventoryDateReset.setChecktype(0);
                inventoryDateReset.setDelivers(null);
                inventoryDateReset.setConsumptionamount(0);
                inventoryDateReset.setConsumptionintegral(0);
                inventoryDateReset.setState(0);
                inventoryDateReset.setEditname(null);
                inventoryDateReset.setEditmobile(null);

                inventoryDateReset.setOrderdate(null);
                inventoryDateReset.setOrderno(null);
                inventoryDateReset.setOrderid(null);
                inventoryDateReset.setId(0);

                inventoryDateReset.setRemark("");
                inventoryDateReset.setRemarks(null);
                inventoryDateReset.setOrderid(null);
                inventoryDateReset.setReserveguid(null);

                inventoryDateReset.setOwing(0);
                inventoryDateReset.setActamount(0);
                inventoryDateReset.setPayamount(0);
                inventoryDateReset.setPays(null);
                inventoryDateReset.setSmallamount(0);
                inventoryDateReset.setSalesname(null);
                inventoryDateReset.setSalemobile(null);

                String date = ToolDateTime.getInstance().getdate();

                inventoryDateReset.setOrderdate(date);
                inventoryDateReset.setVersion(-1);
                inventoryDateReset.setEditlguid(null);
                // Failures in the lookup or the write are only printed. onNext still fires, so the
                // next screen opens even when the draft was not saved.
                try {
                    final DaoSession daoSession = MyApplication.getInstance().getDaoSession();

                    //重新刷选商品 和关联的商品信息

                    ArrayList<InventoryDateDetail> details = inventoryDateReset.getDetails();
                    if (details == null) {
                        details = new ArrayList<>();
                    }
                    int detailsSize = details.size();
                    for (int i = 0; i < detailsSize; i++) {
                        InventoryDateDetail inventoryDateDetail = details.get(i);
                        String pguid = inventoryDateDetail.getPguid();
                        List<Goodsinfo> result = daoSession.getGoodsinfoDao().queryBuilder()
                                .where(GoodsinfoDao.Properties.guid.eq(pguid))
                                .distinct().list();
                        // Products missing from the local table keep their old prices and amount.
                        if (result.size() != 0) {
                            Goodsinfo goodsinfo = result.get(0);
                            inventoryDateDetail.setPicurl(goodsinfo.getPicurl());
                            ArrayList<InventoryItemData> colorsizesDate = inventoryDateDetail.getColorsizes();
                            long todalAmount2Dc = 0;
                            // Each color/size line is repriced at tprice, with amount equal to
                            // tprice times quantity, and the line amounts are summed into the
                            // product amount. For example, tprice 5000 with quantities 2 and 3
                            // gives 10000 and 15000, so the product amount is 25000. The product
                            // rebate is set to 100.
                            for (int j = 0; j < colorsizesDate.size(); j++) {
                                InventoryItemData dataDetail = colorsizesDate.get(j);
                                dataDetail.setBaseprice(goodsinfo.getTprice());
                                dataDetail.setCprice(goodsinfo.getCprice());
                                dataDetail.setSkuprice(0);
                                dataDetail.setPrice(goodsinfo.getTprice());
                                dataDetail.setAmount(goodsinfo.getTprice() * dataDetail.getQuantity());
                                //赋值完请重新赋值整个商品对象的折扣率
                                inventoryDateDetail.setRebate(100);
                                todalAmount2Dc += dataDetail.getAmount();
                            }
                            inventoryDateDetail.setAmount(todalAmount2Dc);
                        }
                    }

                    String s = ToolGson.getInstance().toJson(inventoryDateReset);
                    ToolFile.writeFile(phone + "order", s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                subscriber.onNext("");

            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                InventOrderPicActivity.start(InInventoryBuyActivity.this.activity, 11, 0);
            }
        });
    }

    /**
     * 进销存详情点击事件
     */

    private void code(int msg) {
        // Runs the more-menu choice posted by MyHandler, and does nothing until an order has
        // loaded. The first if-chain handles copy, quick return, tracking, label print and print.
        // The second chain handles cancel, modify, share, remark, original document and expand.
        // Copies hand the order to the next screen as JSON in the file phone plus "order", along
        // with orderId and a mode number.
        if (inventoryDate == null) {
            return;
        }
        if (msg == 4) {// 销售 复制
            if (sellorder_save) {
                String date2 = ToolGson.getInstance().toJson(inventoryDate);

                ToolFile.writeFile(phone + "order", date2);

                SaleOrderPicActivity.start(activity, 8, orderId);
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        } else if (msg == 24) {
            // Quick return round-trips the order through JSON to get an independent copy, leaving
            // inventoryDate untouched. It then negates the counts and amounts on every product and
            // line and marks each product with the 退 special info. For example, quantity 3 and
            // amount 15000 become -3 and -15000, and the order totals flip in the same way.
            if (sellorder_save) {
                // 快速退货操作
                String date2 = ToolGson.getInstance().toJson(inventoryDate);
                InventoryDate jsonToBean = ToolGson.getInstance().jsonToBean(date2, InventoryDate.class);

                ArrayList<InventoryDateDetail> details = jsonToBean.getDetails();
                for (InventoryDateDetail detail : details) {
                    detail.setGroupcount(detail.getGroupcount() * -1);
                    detail.setQuantity(detail.getQuantity() * -1);
                    detail.setPiececount(detail.getPiececount() * -1);
                    detail.setAmount(detail.getAmount() * -1);
                    detail.setSpecialinfo("退");

                    ArrayList<InventoryItemData> colorsizes = detail.getColorsizes();
                    for (InventoryItemData item : colorsizes) {
                        item.setGroupcount(item.getGroupcount() * -1);
                        item.setQuantity(item.getQuantity() * -1);
                        item.setPiececount(item.getPiececount() * -1);
                        item.setAmount(item.getAmount() * -1);
                    }
                }
                jsonToBean.setTotalamount(jsonToBean.getTotalamount() * -1);
                jsonToBean.setTotalquantity(jsonToBean.getTotalquantity() * -1);

                ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(jsonToBean));

                SaleOrderPicActivity.start(activity, 10, orderId);
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        } else if (msg == 5) {// 采购 复制
            if (buyorder_save) {
                String date2 = ToolGson.getInstance().toJson(inventoryDate);
                ToolFile.writeFile(phone + "order",
                        date2);

                InventOrderPicActivity.start(activity, 9, orderId);
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        } else if (msg == 16) {// 调出 复制
            // Copying a transfer-out checks allocationorder_save at click time, because that flag
            // is not among the ones loaded in initView.
            if (permisstionsUtils.getPermissions("allocationorder_save")) {
                change();
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        } else if (msg == 102) {// 商品信息跟踪
            PromodifyInfoActivity.start(activity, inventoryDate.getOrderid());
        } else if (msg == 101) {// 标签打印
            // Label printing checks product_labelprint at click time and hands the order over
            // through the same order file.
            if (permisstionsUtils.getPermissions("product_labelprint")) {
                String s = ToolGson.getInstance().toJson(inventoryDate);
                ToolFile.writeFile(phone + "order", s);
                OrderTempActivity.start(activity);
            } else {
                ToolDialog.dialig(activity, "没有权限");
            }
        } else if (msg == 31) {// 盘点 复制
            if (checkorder_save) {
                String date2 = ToolGson.getInstance().toJson(inventoryDate);
                ToolFile.writeFile(phone + "order",
                        date2);
                InventOrderPicActivity.start(activity, 22, orderId);
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        } else if (msg == 1) {//打印
            printorder();
        }
        // Cancel is gated by kind. getId 1, 2 and 4 check their cancel permission, getId 3 asks
        // for confirmation without any check, and other kinds do nothing.
        if (msg == 3) {// 撤销
            if (getId == 1) {
                if (sellorder_cancel) {
                    orderCancel("确定撤销该单据?");
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
            } else if (getId == 2) {
                if (buyorder_cancel) {
                    orderCancel("确定撤销该单据?");
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
            } else if (getId == 4) {
                if (allocationorder_cancel) {
                    orderCancel("确定撤销该单据?");
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
            } else if (getId == 3) {
                orderCancel("确定撤销该单据?");
            }
        } else if (msg == 30) {// 修改
            // Modify uses the sale or purchase cancel permission and first locks the order on the
            // server in copychange.
            if (getId == 1) {// 销售
                if (sellorder_cancel) {
                    copychange();
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
            } else if (getId == 2) {// 采购
                if (buyorder_cancel) {
                    copychange();
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
            }
        } else if (msg == 4) {// 销售 复制
            if (sellorder_save) {
                String date2 = ToolGson.getInstance().toJson(inventoryDate);
                ToolFile.writeFile(phone + "order",
                        date2);
                SaleOrderPicActivity.start(activity, 8, orderId);
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        } else if (msg == 5) {// 采购 复制
            if (buyorder_save) {
                String date2 = ToolGson.getInstance().toJson(inventoryDate);

                ToolFile.writeFile(phone + "order",
                        date2);
                InventOrderPicActivity.start(activity, 9, orderId);
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        } else if (msg == 7) {// 微信 分享
            shareshow();
        } else if (msg == 8) {// 图片 分享
            sharePicshow();
        } else if (msg == 6) {// 备注
            // In-transit orders (getId 6) edit their own date, sales person and remark through
            // AllocationRemarkSave and return with request code 2. Other kinds add a remark and
            // return with request code 4.
            if (getId == 6) {
                AllocationRemarkSave save = new AllocationRemarkSave();
                save.setOrderid(orderid);
                save.setOrderdate(inventoryDate.getOrderdate());
                save.setSalemobile(inventoryDate.getSalemobile());
                save.setSalesname(inventoryDate.getSalesname());
                save.setRemark(inventoryDate.getRemark());
                RemarkActivity.start(activity, inventoryDate.getRemark(), save, 3, orderid, 2);
            } else {
                RemarkActivity.start(activity, "", 4, orderid, 4);
            }
        } else if (msg == 21) {// 原单据
            // Opens the original document in a new detail screen, using the current ordertype as
            // its id and the stored edit guid. The start overload skips this when the top screen
            // already holds the same guid.
            start(activity, ordertype, inventoryDate.getEditlguid(), null, 0);
        } else if (msg == 9) {// 展开操作
            open();
        }
    }


    private boolean isopen = false;

    /**
     * Toggles all groups together, walking from the last index down. The button text switches
     * between 合并 and 展开.
     */
    private void open() {
        isopen = isopen ? false : true;
        tv_open.setText(isopen ? "合并" : "展开");
        if (adapter != null) {
            for (int i = adapter.getT().size() - 1; i >= 0; i--) {
                lvShow.collexpand(isopen, i);
            }
        }
    }


    /**
     * 详情右上角 更多  查看的单据信息
     */
    private class MyHandler extends Handler {
        /**
         * Lets the normal Handler dispatch run first, then handles what 70 by casting obj to the
         * menu item id for code. Null messages are ignored.
         */
        @Override
        public void dispatchMessage(Message msg) {
            if (msg != null) {
                super.dispatchMessage(msg);
                switch (msg.what) {
                    case 70:

                        if (msg.obj != null) {
                            Integer msg2 = (Integer) msg.obj;
                            code(msg2);
                        }

                        break;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Picture sharing exists only for sale screens (getId 1) that hold the share permission.
     */
    private void sharePicshow() {
        if (getId == 1) {
            if (sellorder_share) {
                sharePicpermission();
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        }

    }


    /**
     * Share is checked by getId first (1 sale, 2 purchase), then by ordertype 6 and 7 using the
     * sale and purchase share permissions. Other kinds do nothing.
     */
    private void shareshow() {
        if (getId == 1) {
            if (sellorder_share) {
                sharepermission();
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        } else if (getId == 2) {
            if (buyorder_share) {
                sharepermission();
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        } else if (ordertype == 6) {
            if (sellorder_share) {
                sharepermission();
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        } else if (ordertype == 7) {
            if (buyorder_share) {
                sharepermission();
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Set by sharepermission, sharePicpermission and the print callback just before they check, so
     * the latest request decides what onRequestPermissionsResult resumes.
     */
    private int permission = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 123 is handled here. If any permission is refused, nothing happens. When
        // all are granted, the action saved in permission resumes: 0
        // share, 3 picture share, 5 print.
        if (requestCode == 123) {
            int i = 0;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            for (; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
            }
            // Reaching the end of the loop means every result was granted, and -1 marks that case.
            if (i >= permissions.length) {
                i = -1;
            }
            if (i != -1) {
                String permission = permissions[i];
                return;
            } else {
                if (permission == 0) {
                    sharepermission();
                } else if (permission == 3) {// 图片分享

                    sharePic();
                } else if (permission == 5) {// 打印
                    OrderPrint();
                }
            }
        }
    }

    /**
     * Sharing needs both the storage and the phone-state permission. When both are held, share
     * runs at once. Otherwise they are requested, and a full grant calls this method again, which
     * checks once more.
     */
    private void sharepermission() {
        permission = 0;
        boolean isStrage = PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean isPhone = PermissionMUtil.checkMPermission(activity, Manifest.permission.READ_PHONE_STATE);
        if (isStrage && isPhone) {
            share();
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE});
        }
    }

    /**
     * 图片
     */
    private void sharePicpermission() {
        permission = 3;
        // WeChat must be installed before storage permission is even checked. A grant then resumes
        // with sharePic.
        boolean wxAppInstalled = Constants.wx_api.isWXAppInstalled();
        if (wxAppInstalled == false) {
            ToolAlert.showShortToast("您还未安装微信会员端。");
            return;
        }
        boolean isStrage = PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isStrage) {
            sharePic();
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    /**
     * Passes the order to SharePicActivity through the file "picshare".
     */
    private void sharePic() {
        ToolFile.writeFile("picshare", ToolGson.getInstance().toJson(inventoryDate));
        SharePicActivity.start(this);
    }

    /**
     * Registers a share on the server, then opens the share sheet. The share type is 1 for
     * ordertype 1 and 2 and 3 otherwise, and orderid is sent as both the order id and the oguid.
     * The returned data is appended as shareguid to the orderdetail page path.
     */
    private void share() {
        boolean wxAppInstalled = Constants.wx_api.isWXAppInstalled();
        if (wxAppInstalled == false) {
            ToolAlert.showShortToast("您还未安装微信会员端。");
            return;
        }
        String name = ToolFile.getString(phone + "uname");
        ShareSave shareSave = new ShareSave();
        int sharetype = (ordertype == 1 ||
                        ordertype == 2)
                ? 1 : 3;
        shareSave.setSharetype(sharetype);
        shareSave.setHost(api2);
        shareSave.setSharemobile(phone);
        shareSave.setSharename(name);


        ShareSave.ShareSaveEntity shareSaveEntity = new ShareSave.ShareSaveEntity();
        shareSaveEntity.setOrderid(orderid);
        shareSaveEntity.setOguid(orderid);
        shareSaveEntity.setOrdertype(ordertype);


        String cguid = ToolFile.getString(phone + "cguid");
        shareSave.setShareparam(ToolGson.getInstance().toJson(shareSaveEntity));
        shareSave.setCguid(cguid);
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).save(shareSave).
                map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse<String>>(new SubscriberOnNextListener<GlobalResponse<String>>() {
            @Override
            public void onNext(GlobalResponse<String> response) {
                if (response.code == 1011) { // 返回登录界面  重新登录
                    netType = 10;
                    LoginPost loginpost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toollogin = new ToolLogin(null, 2, callBack);
                    toollogin.jump(loginpost, 0);
                } else if (response.code == 0) { // 成功
                    inventoryDate.setCname(appStr);
                    String typestr = "";
                    if (ordertype == 1) {
                        typestr = "销售单";
                    } else if (ordertype == 2) {
                        typestr = "采购单";
                    } else if (ordertype ==6){
                        typestr = "销售订单";
                    }else if (ordertype ==7){
                        typestr = "采购订单";
                    }
                    // Sales share with a bitmap rendered from the order. Other types share text
                    // built from the company name, client and type label, and the label stays
                    // empty for types other than 1, 2, 6 and 7.
                    if (ordertype == 1) {
                        String finalTypestr = typestr;
                        ToolBitmap.getNewBitMap(activity, inventoryDate, new ShareBitmap() {
                            @Override
                            public void back(Bitmap bitmap) {

                                ToolShare.getInstance().showShareDemo("/pages/orderdetail/orderdetail?shareguid=" + response.data,
                                        "「 " + inventoryDate.getClientname() + " 」 " + finalTypestr, "单据号：" + inventoryDate.getOrderno(), bitmap);

                            }
                        });



                    } else {
                        ToolShare.getInstance().showShareDemostr("/pages/orderdetail/orderdetail?shareguid=" + response.data,
                                "「 " + appStr + " 」 " + inventoryDate.getClientname() + "的" + typestr, "单据号：" + inventoryDate.getOrderno());
                    }
                } else { // 直接 显示 错误信息
                    String message = api2 + "LoginService/sharesave返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, message, 79831);
                }
            }
        }, activity, true, api2 + "LoginService/sharesave"));
    }

    int sizePrint = 1;

    /**
     * Resets tbd so that the sale print path takes the normal document branch in start, then gates
     * the print by the getId print permission. ordertype 6 and 7 need no permission, and
     * everything else needs the transfer print permission.
     */
    private void printorder() {
        tbd = 0;
        if (getId == 1) {
            if (sellorder_print) {
                start();
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        } else if (getId == 2) {
            if (buyorder_print) {
                start();
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        } else if (getId == 3) {
            if (checkorder_print) {
                start();
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        } else if (ordertype == 6 || ordertype == 7) {// 销售订单、采购订单不校验打印权限
            start();
        } else {
            if (allocationorder_print) {
                start();
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        }
    }

    private void orderCancel(String type) {

        // Shows the confirm dialog titled with the given text. Only confirm calls OrderCancel,
        // while cancel and the close image just dismiss.
        DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
        dialogShowCancle.setCanceledOnTouchOutside(true);
        dialogShowCancle.setTitleText(type).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();
                OrderCancel();
            }
        }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();
            }
        })
                .setmCancerImageClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();
                    }
                }).setshow(true);
        dialogShowCancle.show();

    }

    private void OrderCancel() {
        // Cancels the order by orderid and getId. On success it posts an RxList event with the
        // order type on EventBus, then returns RESULT_OK and closes the screen.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).OrderCancel(orderid, getId).
                map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) { // 返回登录界面  重新登录
                    netType = 9;
                    LoginPost loginpost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toollogin = new ToolLogin(null, 2, callBack);
                    toollogin.jump(loginpost, 0);
                } else if (response.code == 0) { // 成功
                    EventBus.getDefault().post(new RxList(inventoryDate.getOrdertype(), true, 1));
                    ToolAlert.showShortToast("撤销成功。");
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else { // 直接 显示 错误信息
                    String message = api2 + "order/OrderCancel_V1 返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, message, 79831);
                }
            }
        }, activity, true, api2 + "order/OrderCancel_V1"));
    }

    /**
     * Set once an edit lock has succeeded. When the edit screen later returns result code 3, this
     * screen closes with RESULT_OK instead of reloading.
     */
    boolean ischange = false;

    /**
     * Locks the order for editing, then writes it as JSON under both "order" and "orderchange".
     * Sales open SaleOrderPicActivity with 15, and purchases open InventOrderPicActivity with 16.
     * For other getId values only ischange is set.
     */
    private void copychange() {

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ordereditlock(orderid, getId).
                map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) { // 返回登录界面  重新登录
                    netType = 8;
                    LoginPost loginpost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toollogin = new ToolLogin(null, 2, callBack);
                    toollogin.jump(loginpost, 0);
                } else if (response.code == 0) { // 成功
                    ischange = true;
                    if (getId == 1) {
                        ToolFile.writeFile(phone + "order",
                                ToolGson.getInstance().toJson(inventoryDate));

                        ToolFile.writeFile(phone + "orderchange",
                                ToolGson.getInstance().toJson(inventoryDate)
                        );
                        SaleOrderPicActivity.start(activity, 15, orderId);
                    } else if (getId == 2) {
                        ToolFile.writeFile(phone + "orderchange",
                                ToolGson.getInstance().toJson(inventoryDate));

                        String json = ToolGson.getInstance().toJson(inventoryDate);
                        ToolFile.writeFile(phone + "order", json);

                        InventOrderPicActivity.start(activity, 16, orderId);
                    }

                } else { // 直接 显示 错误信息
                    String message = api2 + "order/ordereditlock 返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, message, 79831);
                }
            }
        }, activity, true, api2 + "order/ordereditlock"));
    }

    /*---------------------以下为打印相关执行-----------------------*/


    private ToolPrint toolPrint;

    /**
     * 开始执行相关打印动作
     */
    private void start() {

        // Chooses the print route. Sales use the sticker format from printsticker when tbd is 1;
        // otherwise they go through the QR code when printorder() returns 2, and print type 1 in
        // all other cases. ordertype 6 uses printReserverOrder, and all other types print type 1.
        switch (ordertype) {

            case 1:
                if (tbd == 1) {
                    show(ToolString.getInstance().printsticker(), null);
                } else {
                    if (ToolString.getInstance().printorder() == 2) {
                        GetWXQRCodeURL();
                    } else {
                        show(1, null);
                    }
                }
                break;
            case 6://
                show(ToolString.getInstance().printReserverOrder(), null);
                break;
            default:
                show(1, null);
                break;
        }
    }

    /**
     * 扫二维
     */
    private void GetWXQRCodeURL() {
        // Fetches a QR code URL for the order. Success copies orderid into oguid and prints with
        // type 2 and the URL. Any other answer except 1011 still prints type 1 without a code
        // before showing the error.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).GetWXQRCodeURL(orderid).
                map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse<String>>(new SubscriberOnNextListener<GlobalResponse<String>>() {
            @Override
            public void onNext(GlobalResponse<String> response) {
                if (response.code == 1011) { // 返回登录界面  重新登录
                    netType = 7;
                    LoginPost loginpost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toollogin = new ToolLogin(null, 2, callBack);
                    toollogin.jump(loginpost, 0);
                } else if (response.code == 0) { // 成功
                    oguid = orderid;
                    show(2, response.data);
                } else {
                    show(1, null);
                    String message = api2 + "order/GetWXQRCodeURL  返回错误信息 ：" + response.message + "(" + response.code + ")会员id" + inventoryDate.getClientguid();
                    ToolDialog.dialogShow(activity, response.code, response.message, message, 71206);
                }
            }
        }, activity, true, api2 + "order/GetWXQRCodeURL "));
    }


    /**
     * Reloads the order after a remark change but redraws only the remarks, not the whole screen.
     * getId 16 and 17 use ReserveInfo by oguid, and the other kinds reuse the orderCguid request.
     */
    private void orderInfo2() {
        if (getId == 16 || getId == 17) {

            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ReserveInfo(oguid).
                    map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse<InventoryDate>>(new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {
                @Override
                public void onNext(GlobalResponse<InventoryDate> response) {
                    if (response.code == 1011) { // 返回登录界面  重新登录
                        netType = 6;
                        LoginPost loginpost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        ToolLogin toollogin = new ToolLogin(null, 2, callBack);
                        toollogin.jump(loginpost, 0);
                    } else if (response.code == 0) { // 成功
                        inventoryDate = response.data;
                        if (inventoryDate != null) {
                            inventoryDate.setCname(appStr);
                            remark();
                        }
                    } else { // 直接 显示 错误信息
                        String message = api2 + "order/ReserveInfo 返回错误：" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(activity, response.code, response.message, message, 79831);
                    }
                }
            }, activity, true, api2 + "order/ReserveInfo"));
        } else {
            progressSubscriber = new ProgressSubscriber<GlobalResponse<InventoryDate>>(new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {
                @Override
                public void onNext(GlobalResponse<InventoryDate> response) {
                    if (response.code == 0) { // 成功
                        inventoryDate = response.data;
                        if (inventoryDate != null) {
                            inventoryDate.setCname(appStr);
                            remark();
                        }
                    } else { // 直接 显示 错误信息
                        String message = ToolFile.getString(phone + "orderhost") + "LSOrder/orderCguid 返回错误：" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(activity, response.code, response.message, message, 79831);
                    }
                }
            }, activity, true, ToolFile.getString(phone + "orderhost") + "LSOrder/orderCguid");


            String cguid = ToolFile.getString(phone + "cguid");

            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiServiceOrderInfo(ToolFile.getString(phone + "orderhost")).orderCguid(oguid, false
                    , 3, cguid).map(new HttpResultFuncAll<>()), progressSubscriber);
        }
    }

    /**
     * Starts ToolPrint with a callback. When the printer choices come back, an OrderPrint request
     * is built for this order and type, and the location permissions are checked, plus Bluetooth
     * connect on Android 12 and later. If they are held it prints right away; otherwise it
     * requests them with permission set to 5, so a full grant resumes OrderPrint. The other
     * callbacks reset tbd.
     */
    private void show(int type, final String remark) {
        toolPrint = ToolPrint.getInstance();
        toolPrint.setActivity(this);
        if (toolPrint != null) {
            toolPrint.start(new PrintInteface() {
                @Override
                public void printprinters(List<String> remark) {
                    String PrintSource = "1";
                    orderPrint = new OrderPrint();
                    orderPrint.setOguid(oguid);
                    orderPrint.setPrintsource(PrintSource);
                    orderPrint.setPrinters(remark);
                    orderPrint.setOrdertype(ordertype);

                    boolean coresPermison = PermissionMUtil.checkMPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
                    boolean finePermison = PermissionMUtil.checkMPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
                    permission = 5;
                    Log.e("----------SDK_INT-",Build.VERSION.SDK_INT+"");
                    // Android 12 适配
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        boolean bluetoothPermison = PermissionMUtil.checkMPermission(activity, Manifest.permission.BLUETOOTH_CONNECT);
                        boolean bluetoothPermison2 = PermissionMUtil.checkMPermission(activity, Manifest.permission.BLUETOOTH_SCAN);
                        boolean bluetoothPermison3 = PermissionMUtil.checkMPermission(activity, Manifest.permission.BLUETOOTH_ADVERTISE);
                        Log.e("-----------",bluetoothPermison+"====="+bluetoothPermison2+"===="+bluetoothPermison3);
                        // Of the three Bluetooth checks, only connect is required here, while scan
                        // and advertise are requested along with it.
                        if (finePermison && coresPermison && bluetoothPermison) {
                            OrderPrint();
                        } else {
                            PermissionMUtil.requestMPermission(activity, new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.BLUETOOTH_CONNECT,
                                    Manifest.permission.BLUETOOTH_SCAN,
                                    Manifest.permission.BLUETOOTH_ADVERTISE
                            });
                        }
                    } else {
                        if (finePermison && coresPermison) {
                            OrderPrint();
                        } else {
                            PermissionMUtil.requestMPermission(activity, new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                            });
                        }
                    }
                }

                @Override
                public void prinyType(boolean coupon) {

                }

                @Override
                public void share(String url) {
                    // A share started from the print dialog checks the sale share permission,
                    // whatever the order type.
                    if (sellorder_share) {
                        sharepermission();
                    } else {
                        ToolDialog.dialogShow(activity, "没有权限");
                    }
                }

                @Override
                public void sucess() {
                    tbd = 0;
                }

                @Override
                public void back() {
                    if (activity == null) {
                        return;
                    }
                    activity.dismissProgressDialog();
                    tbd = 0;
                }

                @Override
                public void faile() {
                    tbd = 0;
                }

            }, type, remark);
        }
    }

    /**
     * The value 1 selects sticker printing in start. printorder and the print callbacks set it
     * back to 0.
     */
    private int tbd = 0;

    private OrderPrint orderPrint;

    /**
     * api  Print_V5/OrderPrint 返回打印的内容
     */
    private void OrderPrint() {
        // Sends the orderPrint built by the print callback to Print_V5 on the app's API2 host, so
        // that callback must run first. The returned print items go to ToolPrint. On an error the
        // progress dialog is closed before the message is shown.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).OrderPrint(orderPrint).
                map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse<ArrayList<PrintBack>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<PrintBack>> Print) {
                if (Print.code == 1011) { // 返回登录界面  重新登录
                    netType = 4;
                    LoginPost loginpost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toollogin = new ToolLogin(null, 2, callBack);
                    toollogin.jump(loginpost, 0);
                } else if (Print.code == 0) { // 成功
                    ArrayList<PrintBack> data = Print.data;
                    if (toolPrint != null) {
                        toolPrint.Print(data);
                    }
                } else { // 直接 显示 错误信息
                    if (activity != null) {
                        activity.dismissProgressDialog();
                    }
                    String message = api2 + "Print_V5/OrderPrint 返回错误：" + Print.message + "(" + Print.code + ")";
                    ToolDialog.dialogShow(activity, Print.code, Print.message, message, 79831);
                }
            }
        }, null, true, api2 + "Print_V5/OrderPrint"));
    }

    /**
     * 备注信息  保存信息
     */
    private OrderRemark orderRemarkSave;

    /**
     * Saves orderRemarkSave, which must be set beforehand (onActivityResult builds image remarks).
     * On success the remarks are reloaded through orderInfo2.
     */
    private void RemarkSave() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).RemarkSave(orderRemarkSave).
                map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) { // 返回登录界面  重新登录
                    netType = 3;
                    LoginPost loginpost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toollogin = new ToolLogin(null, 2, callBack);
                    toollogin.jump(loginpost, 0);
                } else if (response.code == 0) { // 成功
                    orderInfo2();
                } else { // 直接 显示 错误信息
                    String message = api2 + "order/RemarkSave 返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, message, 79831);
                }
            }
        }, activity, true, api2 + "order/RemarkSave"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 3) {
            if (ischange) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                upid = 1;
                orderInfo();
            }
            return;
        } else {
            if (data == null) {
                return;
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // Copies the edited date, sales person and remark from the in-transit remark
                    // screen back into inventoryDate and redraws the whole screen.
                    AllocationRemarkSave temp = (AllocationRemarkSave) data.getSerializableExtra("allocationRemarkSave");
                    inventoryDate.setSalemobile(temp.getSalemobile());
                    inventoryDate.setSalesname(temp.getSalesname());
                    inventoryDate.setOrderdate(temp.getOrderdate());
                    inventoryDate.setRemark(temp.getRemark());
                    source();
                    break;
                case 10:
                    upid = 1;
                    // Waits for the returned guid to leave the server cache before reloading. time
                    // is reset for that wait.
                    String extra = data.getStringExtra("oguid");
                    ExistsCache(extra);
                    time = 0;
                    break;
                case 20:
                    refreshDes();
                    break;
                case 3:// 备注
                    if (ischange) {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else {

                        upid = 1;
                        orderInfo();
                    }
                    // 继续保存图片备注
                case 70:
                    // Builds a new type 3 remark whose JSON holds the returned image URL with
                    // empty text. Case 3 reaches this after its reload.
                    String url = data.getStringExtra("url");
                    orderRemarkSave = new OrderRemark();
                    orderRemarkSave.setRemarktype(3);
                    RemarkBean remarkBean = new RemarkBean();
                    remarkBean.setImage(url);
                    remarkBean.setText("");
                    orderRemarkSave.setRemark(ToolGson.getInstance().toJson(remarkBean));

                    RemarkSave();
                    break;
                case 4:// 详情
                    orderInfo2();
                    break;
            }
        }
    }


    /**
     * Milliseconds already waited by ExistsCache, growing by 1000 for each positive answer.
     */
    long time = 0;
    /**
     * Guid of the last ExistsCache call, so that a re-login retry with netType 2 repeats it.
     */
    private String oguidExistsCache;

    /**
     * Waits while the server reports the guid as still cached, then loads the order. Each true
     * answer adds 1000 to time and retries after 3000 minus time. So the first retry comes after
     * 2000 ms, the second after 1000 ms, and the third true answer (time 3000) loads anyway. A
     * false answer or a null guid loads at once.
     */
    private void ExistsCache(final String oguid) {
        oguidExistsCache = oguid;
        if (oguid != null) {
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiServiceOrderInfo(ToolFile.getString(phone + "orderhost")).ExistsCache(oguid).
                    map(new HttpResultFuncAll<>()), new ProgressSubscriber<GlobalResponse<Boolean>>(new SubscriberOnNextListener<GlobalResponse<Boolean>>() {
                @Override
                public void onNext(GlobalResponse<Boolean> response) {
                    if (response.code == 1011) { // 返回登录界面  重新登录
                        netType = 2;
                        LoginPost loginpost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        ToolLogin toollogin = new ToolLogin(null, 2, callBack);
                        toollogin.jump(loginpost, 0);
                    } else if (response.code == 0) { // 成功
                        if (!response.data) {
                            orderInfo();
                        } else {
                            //进行延迟3秒查询

                            time = time + 1000;
                            if (time < 3000) {
                                // The retry is posted through sw_layout. If that view is already
                                // gone, no retry is scheduled and no load follows.
                                if (sw_layout != null) {
                                    sw_layout.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ExistsCache(oguid);
                                        }
                                    }, 3000 - time);
                                }
                            } else {
                                orderInfo();
                            }
                        }
                    } else { // 直接 显示 错误信息
                        String message = api2 + "LSOrder/ExistsCache 返回错误：" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(activity, response.code, response.message, message, 79831);
                    }
                }
            }, activity, false, api2 + "LSOrder/ExistsCache"));
        } else {
            orderInfo();
        }
    }

    /**
     * Loads the order by oguid through orderCguid and redraws the whole screen with source, using
     * the stored company guid.
     */
    private void orderinfosale() {
        progressSubscriber = new ProgressSubscriber<GlobalResponse<InventoryDate>>(new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {
            @Override
            public void onNext(GlobalResponse<InventoryDate> response) {
                if (response.code == 0) { // 成功
                    inventoryDate = response.data;
                    if (inventoryDate != null) {
                        inventoryDate.setCname(appStr);
                        source();
                    }
                } else { // 直接 显示 错误信息
                    String message = api2 + "order/OrderInfo_V1 返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, message, 79831);
                }
            }
        }, activity, true, api2 + "order/OrderInfo_V1");


        String cguid = ToolFile.getString(phone + "cguid");

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiServiceOrderInfo(ToolFile.getString(phone + "orderhost")).orderCguid(oguid, false,
                3, cguid).map(new HttpResultFuncAll<>()), progressSubscriber);
    }

    private void delivers() {


    }

    private void refreshDes() {

    }
}
