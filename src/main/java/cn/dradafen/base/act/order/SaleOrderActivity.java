/*
 * Builds and saves one sales order, held in inventoryDate as header fields plus grouped product
 * lines shown by HomeAdapter. Products and customers are searched in the local database after a
 * 100 ms debounce on MyHandler, and picking a product hands the whole order as JSON to
 * AddGoodsActivity under the ToolFile key phone + "order", which result handlers read back.
 * Saving, parking, repricing, sharing and printing are server calls through RetrofitManager, and
 * the print mode in value decides what follows a save. MyHandler messages sequence these steps,
 * while a draft copy of the order is kept under phone + "XS".
 */
package cn.dradafen.base.act.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.act.adapter.BaseViewHolder;
import cn.dradafen.base.act.adapter.CustomerSelectAdapter;
import cn.dradafen.base.act.adapter.GoodsSelectGridViewAdapter;
import cn.dradafen.base.widget.recycler.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import cn.dradafen.base.act.adapter.HomeAdapter;
import cn.dradafen.base.act.cus.CustomerAddActivity;
import cn.dradafen.base.act.good.GoodsAddActivity;
import cn.dradafen.base.act.good.GoodsAddSufaceViewActivity;
import cn.dradafen.base.act.good.GoodsTypeActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.bus.RxList;
import cn.dradafen.base.hd.order.adapter.utils.ToolOrder;
import cn.dradafen.base.inteface.PrintInteface;
import cn.dradafen.base.inteface.ShareBitmap;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.CustomerDao;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.GoodsinfoDao;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.ImageListSave;
import cn.dradafen.base.modle.ImagePic;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.OrderPrint;
import cn.dradafen.base.modle.OrderRemark;
import cn.dradafen.base.modle.OrderSaveBack;
import cn.dradafen.base.modle.Pay;
import cn.dradafen.base.modle.PayDao;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.modle.PicturePostBack;
import cn.dradafen.base.modle.PrintBack;
import cn.dradafen.base.modle.PrintersBean;
import cn.dradafen.base.modle.ShareSave;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.socketprint.Pos;
import cn.dradafen.base.utils.BeanCloneUtil;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ImgUtil;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolBitmap;
import cn.dradafen.base.utils.ToolClear;
import cn.dradafen.base.utils.ToolCprice;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolEditText;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolPrint;
import cn.dradafen.base.utils.ToolShare;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.ToolUpPic;
import cn.dradafen.base.hd.widget.dialog.DialogAddPic;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.widget.edittext.ClearEditTextRed;
import cn.dradafen.base.hd.widget.popmenu.PopMenuViewGridview;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.base.widget.recycler.groupedadapter.widget.StickyHeaderLayout;
import cn.dradafen.label.R;
import cn.dradafen.label.wxapi.Constants;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 创建销售单
 */
public class SaleOrderActivity extends BaseActivity implements TextView.OnEditorActionListener, HomeAdapter.IOnItemClickListener {
    /**
     * Launch mode from the "id" extra, read in initView with 2 as the default when the extra is
     * absent; the plain start(activity) passes 0. init() acts on 3 (load a chosen order), 8 and 15
     * (orderInfo) and 17 (reserved order); other values that come with an order id load nothing.
     */
    private int getId = 2;
    /**
     * Order type of the order being copied in orderInfo for id 8, reduced there by its remainder
     * after dividing by 5; when it ends up 2, every line price and amount of the copy is zeroed.
     */
    private int ordertype2 = 1;
    /**
     * The "orderid" extra; -1 means no order was passed, which sends init() down the local draft
     * path through syssql(-1). source() sets it back to -1 once an order is on screen.
     */
    private int orderId = -1;
    /**
     * Product guid waiting to be opened in AddGoodsActivity. Several paths set it (launch extra,
     * quick add, scan, list tap, other screens' results) and startAddGoods clears it after use, so
     * message 4 and forceOpenSoftKeyboard jump to a given product only once.
     */
    private String pguid = null;
    /**
     * Created in initView. destroy() removes its callbacks and nulls it, which is why several
     * callers check for null before posting: network callbacks can still arrive after that.
     */
    private MyHandler mMyHandler;
    /**
     * Records which search box last opened the soft keyboard: goodskeyboard sets immgoods and
     * nulls immcustomer, the customer opener does the reverse. closeKeyboard reads these two to
     * decide which box to hide.
     */
    private InputMethodManager immgoods;
    private InputMethodManager immcustomer;
    private String cguid;
    private String sguid;
    private String clientguid;
    /**
     * Client rebate copied from the chosen customer, a new customer or the "rebate" extra into the
     * order's client rebate; reset to 100 whenever a fresh order header is built.
     */
    private int rebate = 100;
    /**
     * Snapshot of the order's group count taken before a product screen is opened; source() and
     * the payment result path set it to -1.
     */
    private int size = 0;
    private long quantity = 0;
    private String guid = null;
    private boolean isLastItem = false;
    private boolean isLoading = false;
    private boolean isComp = false;
    /**
     * The order being edited. Many paths replace the whole object (JSON handoff results, server
     * repricing, restart), so a reference held across those steps goes stale; its details list is
     * what HomeAdapter shows and what the save calls send.
     */
    private InventoryDate inventoryDate;
    /**
     * The launch intent; init() and initsource() fetch it again with getIntent() if it is null.
     */
    private Intent bundle;
    public HomeAdapter adapter;
    private GoodsSelectGridViewAdapter adapterGoods;
    private CustomerSelectAdapter adapterSupplier;
    /**
     * 1-based page of the product search. initData2 skips 40 * (pageNumber - 1) rows, so page 3
     * starts at row 80; delayRun and pull-to-refresh reset it to 1 and loadData increments it.
     */
    private int pageNumber = 1;
    /**
     * Draft order JSON read from phone + "XS" in initView. initoff parses it when it is not blank;
     * otherwise a new order is built from the launch extras.
     */
    private String saleorderfile = null;
    /**
     * Company name from phone + "cname"; it is set as the order's cname before a temporary print
     * and before either share.
     */
    private String appStr = null;
    private String sname = null;
    private String packageUnit;
    private String productUnit;
    private SaleOrderActivity activity;
    private String uname;
    private ArrayList<GvDate> mlist = null;
    /**
     * Customer returned by ClientSave or by CustomerAddActivity (request 100); message 5 copies it
     * into the order after the local sync has finished.
     */
    private Customer newcustomer;
    /**
     * Product being assembled in the quick-add panel. Its guid is created before colours, sizes or
     * pictures are picked, so those attach to the same product; addgoods and the 102 result clear
     * the guid for the next product.
     */
    private Goodsinfo goodsinfo;
    private ArrayList<PicDictSave> colors;
    private ArrayList<PicDictSave> sizes;
    private int orderid = -1;
    /**
     * Set by a scan result (request 10) before the search runs. sourceProduct opens the product
     * directly when the search total is exactly 1, then clears the flag whatever the outcome.
     */
    private boolean issaomiao = false;
    /**
     * Set after any successful server save or payment result, and written to the ToolFile key
     * "refresh" by message 2 when the screen exits.
     */
    private boolean refresh = false;
    private boolean iscus = false;
    private String type = "";
    private int position = -1;
    private boolean ishistoryprice = true;
    private InventoryDateDetail inventoryDateDetail;
    private ArrayList<InventoryItemData> inventoryItemDatas2all;
    private DialogShow mDialogShow = null;
    /**
     * True for a temporary print from the menu, false for the print after a saved order. print2
     * and the print callbacks branch on it: the temporary print sends the unsaved order body, and
     * only the saved-order print ends with message 103.
     */
    private boolean isBillOfGoods = false;

    /**
     * Search and quick-add widgets. rl_show (product results), rl_spplier (customer results) and
     * ll_detail (order lines) are shown and hidden together by gone(), supplierclose(),
     * goodskeyboard(), initData2 and the text-change handlers.
     */
    ClearEditTextRed cet_add_goods;
    ImageView ivSaomiao;
    TextView llAddgoods;
    TextView llAddsupplier;
    LinearLayout ll_bottom;
    LinearLayout ll_detail;
    RelativeLayout ll_root;
    LinearLayout ll_search_goods;
    RecyclerView lvShow;
    RecyclerView lvis_goods;
    RecyclerView lvis_supplier;
    EditText metProductCostprice;
    EditText metProductName;
    EditText metProductNo;
    EditText metProductRetailprice;
    EditText met_customer_mobile;
    EditText met_customer_name;
    View rl_detail;
    RelativeLayout rl_goods;
    LinearLayout rl_show;
    LinearLayout rl_spplier;
    StickyHeaderLayout stickyLayout;
    Toolbar toolbar;
    TextView tvAddgoodsMore;
    TextView tvCenter;
    ClearEditTextRed tvCustomer;
    TextView tvCustomerShow;
    TextView tvPack;
    TextView tv_addsupplier_more;
    ImageView tv_right_btn;
    TextView tv_save_owing;
    TextView tv_save_pay;
    TextView tv_save_pending;
    TextView tv_show_pic;
    TextView tx_requst_blue;
    View view_addgoods;
    View view_supplier;

    /**
     * Picks the message sent when the local sync finishes: 1 sends 3, 2 sends 4, 4 sends 5, -1
     * sends 6, 5 sends 10, and 0 sends none. It is one shared field, so a later syssql call
     * changes the follow-up of a poll still queued for an earlier call.
     */
    private int sqslId = 0;
    /**
     * Polls ToolSql every 500 ms until its work is complete, then sends the message chosen by
     * sqslId. syssql posts it and it reposts itself while the sync is still running.
     */
    private Runnable delayRunSql = new Runnable() {
        @Override
        public void run() {
            if (toolSql == null) {
                return;
            }
            if (toolSql.isComplete()) {
                if (delayRunSql != null && mMyHandler != null) {
                    // Any other queued copy of this runnable is removed so the follow-up message
                    // goes out once per completed sync.
                    mMyHandler.removeCallbacks(delayRunSql);
                }
                if (mMyHandler != null) {
                    if (sqslId == 1) {//从商品添加过来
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
                // Not complete yet: check again in 500 ms. A sync that does not complete keeps
                // this polling until destroy() drops the handler's callbacks.
                mMyHandler.postDelayed(delayRunSql, 500);
            }
        }
    };

    ImageView ivPicShow;
    long ispic = -1L;
    /**
     * Last product search text; read by delayRun, pull-to-refresh, loadData, goodskey and the
     * quick-add prefill in onClickView.
     */
    private String keyword = "";
    SwipeRefreshLayout sw_layout;
    /**
     * Obtained in viewlister(); while it is still null, syssql sends the follow-up message at once
     * without syncing.
     */
    private ToolSql toolSql = null;
    /**
     * When true, the next product search lists products even if the getCommodity setting is 0;
     * initData2 clears it after that one use.
     */
    private boolean isxuan = false;
    private String sharecustomername = "";
    /**
     * Customer built from the quick-add fields by addCustomer() for ClientSave or for the full
     * customer form.
     */
    private Customer customer = null;
    private String keywordcustomer = "";
    /**
     * Debounced product search: goSearchGoodsInfoByWords posts it 100 ms after the last change,
     * and each run starts again from page 1.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if (keyword == null) {
                keyword = "";
            }
            pageNumber = 1;
            initData2(true, keyword);
        }
    };
    /**
     * Debounced customer search, posted the same way with keywordcustomer.
     */
    private Runnable delayRunCustomer = new Runnable() {
        @Override
        public void run() {
            initDataCustomer(true, keywordcustomer);
        }
    };
    /**
     * Set after a label-code scan (request 27). initData2 then treats the next empty first-page
     * search like list mode 0 and clears the grid, resetting the flag.
     */
    private boolean saomiao = false;
    /**
     * Server order id of the last saved order, set in start(); print2 prints by it and shareorder
     * shares it.
     */
    private String OrderidShow = null;
    private ToolPrint toolPrint;
    private List<PrintersBean> printerDialog = null;
    /**
     * File to upload: the fixed camera output path, or the album file resolved in
     * onActivityResult.
     */
    private String imageFilePath;

    /**
     * Opens the screen as a plain new order; with no order id init() takes the draft path.
     */
    public static void start(final Activity activity) {
        start(activity, 0);
    }

    /**
     * Plain startActivity, so the caller gets no result back.
     */
    public static void start(final Activity activity, int id) {
        Intent intent = new Intent(activity, SaleOrderActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Starts a new order for a given customer: guid, name, lguid, balance and rebate travel as
     * extras, and initsource() applies them when the draft path finds no stored draft. The caller
     * gets the result under request code 3.
     */
    public static void start(final Activity activity, int id, Customer customer) {
        Intent intent = new Intent(activity, SaleOrderActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("guid", customer.getGuid());
        intent.putExtra("name", customer.getName());
        intent.putExtra("lguid", customer.getLguid());
        intent.putExtra("balance", customer.getBalance());
        intent.putExtra("rebate", customer.getRebate());
        activity.startActivityForResult(intent, 3);
        activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    /**
     * Started from the fragment so the request-code-3 result is delivered to it; the transition
     * animation is still applied on the host activity.
     */
    public static void start(Fragment fragment, int id, int orderid) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, SaleOrderActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("orderid", orderid);
        fragment.startActivityForResult(intent, 3);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * The order itself is not an extra: for ids 3, 8, 15 and 17 init() reads it from phone +
     * "order", so the caller stores it there before starting.
     */
    public static void start(final Activity activity, int id, int orderid) {
        Intent intent = new Intent();
        intent.setClass(activity, SaleOrderActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("orderid", orderid);
        activity.startActivityForResult(intent, 3);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Starts a new order that opens AddGoodsActivity for pguid as soon as initsource() has built
     * the order.
     */
    public static void start(final Activity activity, String pguid, int id) {
        Intent intent = new Intent();
        intent.setClass(activity, SaleOrderActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("pguid", pguid);
        activity.startActivityForResult(intent, 3);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }


    @Override
    public void resume() {

    }

    /**
     * Tears down in this order: stop the sync helper, drop every queued handler message and
     * runnable, unregister from EventBus, empty the adapters, then reset the fields. Several
     * clearing blocks repeat; each is guarded by a null check, so the repeats change nothing
     * further.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (toolSql != null) {
            toolSql.destory();
        }
        toolSql = null;
        if (mMyHandler != null) {
            // A null token removes every pending message and runnable, including the 500 ms sync
            // poll and the debounced searches.
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
            delayRun = null;
            delayRunCustomer = null;
            delayRunSql = null;
        }
        saomiao = false;
        // Unregisters only when registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        toolSql = null;
        inventoryDate = null;
        if (adapter != null) {
            adapter.updateListView(null);
        }
        adapter = null;
        if (adapterGoods != null) {
            adapterGoods.clear();
            adapterGoods.notifyDataSetChanged();
        }
        adapterGoods = null;
        if (adapterSupplier != null) {
            adapterSupplier.clear();
        }
        adapterSupplier = null;
        newcustomer = null;
        mlist = null;
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
            delayRun = null;
            delayRunCustomer = null;
            delayRunSql = null;
        }
        toolSql = null;
        inventoryDate = null;
        if (adapter != null) {
            adapter.updateListView(null);
        }
        adapter = null;
        if (adapterGoods != null) {
            adapterGoods.clear();
            adapterGoods.notifyDataSetChanged();
        }
        adapterGoods = null;
        if (adapterSupplier != null) {
            adapterSupplier.clear();
            adapterSupplier.notifyDataSetChanged();
        }
        adapterSupplier = null;
        newcustomer = null;
        mlist = null;
        // The keyboard is hidden while the views are still attached.
        closeKeyboard();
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
        quantity = 0;
        guid = null;
        isLastItem = false;
        isLoading = false;
        isComp = false;
        pageNumber = 1;
        saleorderfile = null;
        appStr = null;
        sname = null;
        packageUnit = null;
        productUnit = null;
        mlist = null;
        newcustomer = null;
        goodsinfo = null;
        colors = null;
        sizes = null;
        orderid = 0;
        issaomiao = false;
        refresh = false;
        type = null;
        position = 0;
        ishistoryprice = false;
        inventoryDateDetail = null;
        inventoryItemDatas2all = null;
        mDialogShow = null;
        isBillOfGoods = false;
        closeKeyboard();

        // After this, any key built as phone + "..." would start with "null".
        phone = null;
        mlist = null;
        pos = null;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_saleorder;
    }


    /**
     * Sets up titles, units, stored store and company values, launch extras, listeners and lists.
     * init() calls initObject(), which reads adapter.getT(), so adapter() at the end of this
     * method has to have run before doBusiness().
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        activity = this;
        //以下是 标题代码
        tv_right_btn.setVisibility(View.VISIBLE);
        tv_right_btn.setImageResource(R.drawable.icongd);
        tvCenter.setText("销售单");
        tvCustomer.setHint("「输入会员」");
        tvCustomerShow.setHint("「输入会员」");
        //以下是 代码
        mMyHandler = new MyHandler();
        String paytype = ToolString.getInstance().getPayType();
        packageUnit = ToolString.getInstance().getPackageUnit();
        productUnit = ToolString.getInstance().getProductUnit();
        // The same unit defaults are applied again in restartOrder(), so a restarted order shows
        // the same summary text.
        if (productUnit == null) {
            productUnit = "件";
        }
        if (packageUnit == null) {
            packageUnit = "手";
        }
        tvPack.setText(ToolOrder.getInstance().getDefaultallNum(packageUnit, productUnit));
        // Only the exact value "零售" returned by ToolString hides the owing button.
        if (paytype.equals("零售")) {
            tv_save_owing.setVisibility(View.GONE);
        }
        // Every key is prefixed with phone, so each login number keeps its own store, company and
        // draft values.
        appStr = ToolFile.getString(phone + "cname");
        sname = ToolFile.getString(phone + "sname");
        sguid = ToolFile.getString(phone + "sguid");
        bundle = getIntent();
        // typeback decides what message 103 does: 0 finishes the screen, any other value starts a
        // blank order in place.
        typeback = bundle.getIntExtra("type", 0);
        getId = bundle.getIntExtra("id", 2);
        pguid = bundle.getStringExtra("pguid");
        clientguid = bundle.getStringExtra("guid");
        orderId = bundle.getIntExtra("orderid", -1);
        // setInputType with text followed by setRawInputType with number keeps a text key listener
        // while asking the input method for a numeric keypad, so both boxes still accept letters.
        if (ToolFile.getInt(phone + "keyboardtype", 0) == 1) {
            cet_add_goods.setInputType(InputType.TYPE_CLASS_TEXT);
            cet_add_goods.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            tvCustomer.setInputType(InputType.TYPE_CLASS_TEXT);
            tvCustomer.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        }
        setListener();
        // A placeholder order so the views have one before init(); initObject() replaces it in
        // doBusiness().
        inventoryDate = new InventoryDate();
        inventoryDate.setOrdertype(1);
        tvCenter.setText("销售单");
        tv_save_pay.setText("去收款");
        tv_save_pending.setVisibility(View.VISIBLE);
        cguid = ToolFile.getString(phone + "cguid");
        uname = ToolFile.getString(phone + "uname");
        // Draft written by onSaveInstanceState, source() and the save paths; read once here and
        // parsed only in initoff().
        saleorderfile = ToolFile.getString(phone + "XS");
        sguid = ToolFile.getString(phone + "sguid");
        // The store is copied into the order unless the stored sguid equals the all-zero GUID
        // literal.
        if (!sguid.equals("00000000-0000-0000-0000-000000000000")) {
            inventoryDate.setSname(sname);
            inventoryDate.setSguid(sguid);
        }
        goodsinfo = new Goodsinfo();
        adapter();
    }

    /**
     * Order lines use a grouped HomeAdapter with sticky headers, product results a two-column grid
     * with paging, customer results a linear list. Dragging any of them hides the keyboard;
     * dragging the order lines also collapses the search panels through gone().
     */
    private void adapter() {
        ArrayList<InventoryDateDetail> lists = new ArrayList<>();
        lvShow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeKeyboard();
                    gone();
                }
            }

        });
        lvShow.setLayoutManager(new MyLinearLayoutManager(activity));
        // Starts with an empty list; initObject() and source() work with it through adapter.getT()
        // and updateListView.
        adapter = new HomeAdapter(activity, lists, this);
        lvShow.setAdapter(adapter);
        stickyLayout.setSticky(true);
        // A header tap expands or collapses that line accordion-style through onGroupExpand.
        adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                onGroupExpand(groupPosition);
            }

        });
        //商品搜索
        ArrayList<Goodsinfo> datas = new ArrayList<>();
        adapterGoods = new GoodsSelectGridViewAdapter(R.layout.item_goodselect_gridview, datas);
        GridLayoutManager gridlayoutmanager = new GridLayoutManager(activity, 2);
        lvis_goods.setLayoutManager(gridlayoutmanager);
        lvis_goods.setHasFixedSize(true);
        lvis_goods.setNestedScrollingEnabled(false);
        lvis_goods.setAdapter(adapterGoods);
        // Taps pass the adapter position; onClickView tells the "add new" placeholder row apart
        // from real products.
        adapterGoods.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onClickView(position);
            }
        });
        //自动加载功能
        adapterGoods.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (adapterGoods != null) {
                    if (adapterGoods.getData() != null) {
                        if (adapterGoods != null) {
                            if (adapterGoods.getData() != null) {
                                if (totalcount > adapterGoods.getData().size()) {
                                    loadData();
                                } else {
                                    adapterGoods.setEnableLoadMore(false);
                                }
                            }
                        }
                    }
                }
            }
        }, lvis_goods);
        lvis_goods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeKeyboard();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        //商户的
        ArrayList<Customer> customerList = new ArrayList<>();
        // Customer rows; taps go to onClickCustomer, which treats the trailing placeholder row as
        // "add new".
        adapterSupplier = new CustomerSelectAdapter(R.layout.item_activtiy_customer, customerList, 1);
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(activity);
        myLinearLayoutManager.setSmoothScrollbarEnabled(true);
        myLinearLayoutManager.setAutoMeasureEnabled(true);
        lvis_supplier.setLayoutManager(myLinearLayoutManager);
        lvis_supplier.setHasFixedSize(true);
        lvis_supplier.setNestedScrollingEnabled(false);
        lvis_supplier.setAdapter(adapterSupplier);
        adapterSupplier.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onClickCustomer(view, position);
            }
        });
        lvis_supplier.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeKeyboard();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Field-level listeners. It also obtains toolSql, so syssql() only runs a real sync once
     * setListener() has called this.
     */
    private void viewlister() {//输入框及视图监听
        // On losing focus the product number is upper-cased, so "ab12" becomes "AB12".
        metProductNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (metProductNo != null) {
                        if (!TextUtils.isEmpty(metProductNo.getText().toString())) {
                            metProductNo.setText(metProductNo.getText().toString().toUpperCase());
                        }
                    }
                }
            }
        });
        // Price fields get ToolEditText watchers; addPro later parses their text into thousandths.
        ToolEditText.getInstance().addWatch(metProductCostprice);
        ToolEditText.getInstance().addWatch(metProductRetailprice);
        toolSql = ToolSql.getInstance();
        // Touching the area behind the panels collapses them; returning true consumes the touch so
        // nothing under it reacts.
        rl_detail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                gone();
                return true;
            }
        });
        // Long-pressing the customer label opens the customer form for the order's client, only
        // when one is set; returning false lets the view's normal click handling run as well.
        tvCustomerShow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (inventoryDate != null) {
                    if (!ToolString.getInstance().isEmpty(inventoryDate.getClientguid())) {
                        CustomerAddActivity.start(activity, inventoryDate.getClientguid(), 1);
                    }
                }
                return false;
            }
        });
    }

    //销售单  本地保存
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Pulls the current lines from the adapter before serialising, so the draft under phone +
        // "XS" includes edits made in the list. initView reads that draft into saleorderfile and
        // initoff() restores it when the screen starts with no order id.
        super.onSaveInstanceState(outState);
        if (inventoryDate != null) {
            inventoryDate.setDetails(adapter.getT());
            ToolFile.putString(phone + "XS", ToolGson.getInstance().toJson(inventoryDate));
        }
    }

    private void setListener() {
        // Both search boxes send editor actions to onEditorAction.
        cet_add_goods.setOnEditorActionListener(this);
        tvCustomer.setOnEditorActionListener(this);
        viewlister();
        // Pull-to-refresh reruns the current keyword search from page 1 after 30 ms, stopping the
        // spinner first.
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                mMyHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (sw_layout != null) {
                            sw_layout.setRefreshing(false);
                        }
                        pageNumber = 1;
                        closeKeyboard();
                        initData2(true, keyword);
                    }
                }, 30);
            }
        });
    }

    private int typeback = 0;

    /**
     * Next page of the same keyword, queried directly without the debounce.
     */
    private void loadData() {
        pageNumber++;
        initData2(true, keyword);
    }

    @Override
    public void doBusiness() {
        init();
    }

    private void init() {
        initObject();//初始化对象
        // Only fills an empty order. initObject() runs first, so details start as the adapter's
        // list, which is normally empty at this point.
        if (inventoryDate == null || inventoryDate.getDetails() == null || inventoryDate.getDetails().size() == 0) {
            //如果从本单第一次进来的 orderId==-1
            if (orderId != -1 && getId == 3) {
                // Ids 3, 8, 15 and 17 need the order already stored under phone + "order" by the
                // caller; upInfo, orderInfo and ReserveInfo read and clear that key.
                if (bundle == null) {
                    bundle = getIntent();
                }
                upInfo(orderId, null);
            } else if (orderId != -1 && (getId == 8 || getId == 15 || getId == 17)) {
                if (bundle == null) {
                    bundle = getIntent();
                }
                if (getId == 17) {//预留单
                    ReserveInfo(orderId);
                } else {
                    orderInfo(orderId);//订单详情
                }
            } else if (orderId == -1) {
                // New order: sync local data, check every 500 ms, then message 6 runs initoff() to
                // restore the draft or read the extras.
                syssql(-1);
            }
        }
    }

    /**
     * Index of the first line whose pguid equals type; -1 when details are null or empty, when
     * type is null, or when nothing matches.
     */
    private int getPosition() {
        if (inventoryDate.getDetails() == null || inventoryDate.getDetails().size() == 0) {
            return -1;
        }
        int size = inventoryDate.getDetails().size();
        for (int i = 0; i < size; i++) {
            if (inventoryDate.getDetails().get(i).getPguid() != null) {
                if (type != null) {
                    if (inventoryDate.getDetails().get(i).getPguid().equals(type)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * ToolString is reinitialised first; a draft that is blank after trimming builds a fresh order
     * from the intent extras instead of parsing.
     */
    private void initoff() {
        ToolString.getInstance().init();
        if (saleorderfile.trim().equals("")) {
            initsource();
        } else {
            inventoryDate = ToolGson.getInstance().jsonToBean(saleorderfile, InventoryDate.class);
            source();
        }
    }

    //选择单据
    private void upInfo(int orderid, Intent bundle) {
        // Both parameters are ignored: the order comes from the handoff key, which is set to ""
        // right away so the same order is not read twice.
        inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getString(phone + "order"), InventoryDate.class);
        ToolFile.putString(phone + "order", "");
        if (inventoryDate != null) {
            if (inventoryDate != null) {
                check();
                source();
            }
        }
    }

    //从预留单开单
    private void ReserveInfo(int orderid) {
        // Turns a reserved order into a new sale. The untouched copy is stored under phone +
        // "reserinfo" before anything is reset; message 2 clears that key on exit.
        inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getString(phone + "order"), InventoryDate.class);
        ToolFile.putString(phone + "order", "");
        // Cloned before the resets below, so the stored copy keeps the reserved quantities and
        // remarks.
        InventoryDate orderDetail2 = BeanCloneUtil.getInstance().cloneTo(inventoryDate);
        ToolFile.putString(phone + "reserinfo", ToolGson.getInstance().toJson(orderDetail2));
        if (inventoryDate != null) {
            //以下是预留单本次开始前的操作
            inventoryDate.setRemark("");
            // Joins every remark text into one, each followed by four spaces: remarks "A" and "B"
            // give "A    B    ".
            ArrayList<OrderRemark> remarks2 = inventoryDate.getRemarks();
            String str = "";
            if (remarks2 != null) {
                for (OrderRemark remark : remarks2) {
                    String remark1 = remark.getRemark();
                    str += remark1 + "    ";
                }
            }
            inventoryDate.setRemark(str);
            // The new sale keeps the reserved order's id as reserveguid. owing() and
            // owingsaveall() test this link to filter and adjust lines at save time, and the
            // customer label ignores taps while it is set.
            inventoryDate.setReserveguid(inventoryDate.getOrderid());
            inventoryDate.setOrderdate(null);
            inventoryDate.setOrderno(null);
            inventoryDate.setOrderid(null);
            inventoryDate.setId(0);
            inventoryDate.setOwing(0);
            inventoryDate.setPayamount(0);
            inventoryDate.setPays(null);
            inventoryDate.setSmallamount(0);
            inventoryDate.setSalesname(null);
            inventoryDate.setSalemobile(null);
            inventoryDate.setRemarks(null);
            inventoryDate.setOrdertype(1);
            inventoryDate.setActamount(0);
            inventoryDate.setTotalamount(0);
            inventoryDate.setTotalquantity(0);
            // Every line and colour-size entry starts at zero quantity, amount, piece count and
            // group count, so only what is entered now is sold; unfinished quantities are left for
            // clearsource().
            int size = inventoryDate.getDetails().size();
            for (int i = 0; i < size; i++) {
                ArrayList<InventoryDateDetail> records = inventoryDate.getDetails();
                InventoryDateDetail inventoryDateDetail = records.get(i);
                inventoryDateDetail.setQuantity(0);
                inventoryDateDetail.setAmount(0);
                inventoryDateDetail.setPiececount(0);
                inventoryDateDetail.setGroupcount(0);
                ArrayList<InventoryItemData> records2 = records.get(i).getColorsizes();
                int size2 = 0;
                if (records2 != null && records2.size() != 0) {
                    size2 = records2.size();
                }
                for (int k = 0; k < size2; k++) {
                    InventoryItemData inventoryItemData = records2.get(k);
                    inventoryItemData.setQuantity(0);
                    inventoryItemData.setPiececount(0);
                    inventoryItemData.setGroupcount(0);
                    inventoryItemData.setAmount(0);
                }
            }
            //以上是预留单本次开始前的操作
            source();
        }
    }

    /**
     * Prepares a stored order for reuse: id 8 copies it as a new order, id 15 edits it. For both,
     * identifiers, payments, remarks, deliveries and consumption are reset so the save produces a
     * new document.
     */
    private void orderInfo(int orderid) {
        inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getString(phone + "order"), InventoryDate.class);
        ToolFile.putString(phone + "order", "");
        if (inventoryDate != null) {
            if (getId == 8) {
                inventoryDate.setReserveguid(null);
                inventoryDate.setChecktype(0);
                // The remainder by 5 maps the original type: 6 gives 1 and is normalised to
                // ordertype 1; 7 gives 2 and triggers the price wipe below; other remainders keep
                // the original value.
                ordertype2 = inventoryDate.getOrdertype();
                if (ordertype2 % 5 == 1) {
                    inventoryDate.setOrdertype(1);
                    ordertype2 = 1;
                } else if (ordertype2 % 5 == 2) {
                    ordertype2 = 2;
                }
                inventoryDate.setEditlguid(null);
                inventoryDate.setRemark("");
                inventoryDate.setOrderdate(null);
            } else if (getId == 15) {
                inventoryDate.setOrdertype(1);
                inventoryDate.setRemark("");
                // Set before orderid is cleared further down, so the edited order's id survives
                // only in editlguid; exit and restart use it to unlock the order, and orderUpSave
                // refuses to park while it is set.
                inventoryDate.setEditlguid(inventoryDate.getOrderid());
                // The original owing, paid amount, client and integral are kept in the *Change
                // fields next to the reset values.
                inventoryDate.setOwingChange(inventoryDate.getOwing());
                inventoryDate.setActamountChange(inventoryDate.getActamount());
                inventoryDate.setClientguidChange(inventoryDate.getClientguid());
                inventoryDate.setConsumptionintegralChange(inventoryDate.getConsumptionintegral());
            } else {
                inventoryDate.setReserveguid(null);
                inventoryDate.setOrderdate(null);
                inventoryDate.setChecktype(0);
            }
            // Resets shared by both modes; ordertype is forced to 1 again here, after id 8 has
            // already read the original type.
            inventoryDate.setConsumptionamount(0);
            inventoryDate.setConsumptionintegral(0);
            inventoryDate.setUpid(0);
            inventoryDate.setRemarks(null);
            inventoryDate.setDelivers(null);
            inventoryDate.setOrderno(null);
            inventoryDate.setOrderid(null);
            inventoryDate.setId(0);
            inventoryDate.setOwing(0);
            inventoryDate.setActamount(0);
            inventoryDate.setPayamount(0);
            inventoryDate.setPays(null);
            inventoryDate.setSmallamount(0);
            inventoryDate.setOrdertype(1);
            if (getId == 8) {
                inventoryDate.setSalesname(null);
                inventoryDate.setSalemobile(null);
                // A copy starts with no chosen customer: the all-zero GUID, rebates 100, an empty
                // name and clientguid nulled.
                inventoryDate.setClientguid("00000000-0000-0000-0000-000000000000");
                inventoryDate.setClientrebate(100);
                inventoryDate.setRebate(100);
                clientguid = null;
                inventoryDate.setClientname("");
                // actamount takes the total before the wipe below, so with ordertype2 of 2 it
                // keeps the original total while totalamount becomes 0.
                inventoryDate.setActamount(inventoryDate.getTotalamount());
                // Type 2 copies keep products and quantities, but each line amount, colour-size
                // price and amount becomes 0, with line rebate 100 and all-zero client and lguid.
                if (ordertype2 == 2) {
                    inventoryDate.setTotalamount(0);
                    int size = inventoryDate.getDetails().size();
                    for (int i = 0; i < size; i++) {
                        inventoryDate.getDetails().get(i).setAmount(0);
                        inventoryDate.getDetails().get(i).setRebate(100);
                        inventoryDate.getDetails().get(i).setClientguid("00000000-0000-0000-0000-000000000000");
                        inventoryDate.getDetails().get(i).setLguid("00000000-0000-0000-0000-000000000000");
                        int size2 = inventoryDate.getDetails().get(i).getColorsizes().size();
                        for (int j = 0; j < size2; j++) {
                            inventoryDate.getDetails().get(i).getColorsizes().get(j).setPrice(0);
                            inventoryDate.getDetails().get(i).getColorsizes().get(j).setAmount(0);
                        }
                    }
                }
                // Special info is cleared on every line of a copy.
                int size = inventoryDate.getDetails().size();
                for (int i = 0; i < size; i++) {
                    inventoryDate.getDetails().get(i).setSpecialinfo("");
                }
                source();
            } else if (getId == 15) {
                source();
            }
        }
    }

    /**
     * Puts inventoryDate on screen and makes it the local draft: customer label, store, an empty
     * details list if missing, the draft stored under phone + "XS", a background sync with no
     * follow-up, the totals text and the list. The product box opens 100 ms later.
     */
    private void source() {
        inventoryDate.getReserveguid();
        String clientname = inventoryDate.getClientname();
        tvCustomerShow.setText("「" + clientname + "」");
        tvCustomer.setText("「" + clientname + "」");
        tvCustomerShow.setVisibility(View.VISIBLE);
        tvCustomer.setVisibility(View.GONE);
        // clientguid mirrors the order's client; an empty one gets the placeholder label.
        clientguid = inventoryDate.getClientguid();
        if (ToolString.getInstance().isEmpty(clientguid)) {
            tvCustomerShow.setText("「输入会员」");
        }
        sguid = inventoryDate.getSguid();
        // Later code adds and removes lines on this list, so it is created when missing.
        if (inventoryDate.getDetails() == null) {
            ArrayList<InventoryDateDetail> arrayList = new ArrayList<>();
            inventoryDate.setDetails(arrayList);
        }
        // Marks the order as no longer tied to the id it was opened with.
        orderId = -1;
        size = -1;
        // Stored before any edits so a recreated screen restores it through initoff().
        ToolFile.putString(phone + "XS", ToolGson.getInstance().toJson(inventoryDate));
        gone();
        // 0 starts a sync without a follow-up message; because sqslId is shared, it also cancels
        // the follow-up of a poll still queued for an earlier call.
        syssql(0);
        allNum();
        //设置代码以上
        adapter.updateListView(inventoryDate.getDetails());
        //商品收回
        if (rl_show != null) {
            rl_show.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goodskeyboard("");
                }
            }, 100);
        }
    }

    //同步本地数据，完成后按 sqslId 发送对应消息（0 不发送）
    private void syssql(int s) {
        // Example: syssql(1) after a quick add starts toolSql.sql(1, activity), posts delayRunSql
        // at once, and when the sync reports complete, message 3 opens the new product.
        this.sqslId = s;
        if (toolSql != null) {
            // A sync already running is not started again; the poll waits for it and then sends
            // the follow-up chosen by the latest sqslId.
            if (toolSql.isComplete()) {
                toolSql.sql(1, activity);
                if (mMyHandler != null) {
                    // 0 returns right after starting the sync, so no poll is posted.
                    if (s == 0) {
                        return;
                    } else if (s == -1) {
                        // The draft path waits 500 ms before its first check; other codes check at
                        // once, sending the message immediately if isComplete() is already true.
                        mMyHandler.postDelayed(delayRunSql, 500);
                    } else {
                        mMyHandler.post(delayRunSql);
                    }
                }
            } else {
                if (mMyHandler != null) {
                    mMyHandler.postDelayed(delayRunSql, 500);
                }
            }
        } else {
            // No ToolSql yet (viewlister has not run): the follow-up is sent straight away without
            // a sync.
            if (sqslId == 1) {//从商品添加过来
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

    /**
     * Builds a fresh header: sales name and phone, company cguid, ordertype 1, rebate 100,
     * checktype 0, isauto false, and details taken from the adapter; the rebate field is reset to
     * 100 too.
     */
    private void initObject() {
        cguid = ToolFile.getString(phone + "cguid");
        uname = ToolFile.getString(phone + "uname");
        inventoryDate = new InventoryDate();
        inventoryDate.setIsauto(false);
        rebate = 100;
        inventoryDate.setOrderid(null);
        inventoryDate.setSalesname(uname);
        inventoryDate.setSalemobile(phone);
        inventoryDate.setRebate(100);
        inventoryDate.setCguid(cguid);
        inventoryDate.setOrdertype(1);

        // Details come from the adapter's list rather than a new one, so lines already shown carry
        // over into the new header.
        inventoryDate.setDetails(adapter.getT());
        inventoryDate.setChecktype(0);
        //数据初始化

        if (!sguid.equals("00000000-0000-0000-0000-000000000000")) {
            // Same store rule as initView: skipped when sguid equals the all-zero GUID literal.
            inventoryDate.setSname(sname);
            inventoryDate.setSguid(sguid);
        }
    }

    //得到传过来的会员
    private void initsource() {
        // clientguid was read from the "guid" extra in initView; only when it is present are the
        // name, lguid, rebate (default 100) and balance (default 0) extras applied to the order.
        initObject();
        if (bundle == null) {
            bundle = getIntent();
        }
        String name = bundle.getStringExtra("name");
        String lguid = bundle.getStringExtra("lguid");
        rebate = bundle.getIntExtra("rebate", 100);
        long balance = bundle.getLongExtra("balance", 0);
        if (clientguid != null) {
            tvCustomerShow.setText("「" + name + "」");
            tvCustomer.setText("「" + name + "」");
            tvCustomerShow.setVisibility(View.VISIBLE);
            tvCustomer.setVisibility(View.GONE);
            inventoryDate.setHisbalance(balance);
            inventoryDate.setLguid(lguid);
            inventoryDate.setClientrebate(rebate);
            inventoryDate.setClientguid(clientguid);
            inventoryDate.setClientname(name);
            gone();
        } else {
            gone();
        }
        // A pguid extra opens AddGoodsActivity for that product right away.
        if (pguid != null) {
            startAddGoods();
        }
    }

    //客户光标强制打开关闭
    private void forceOpenSoftKeyboardCustomer() {
        // Swaps the customer label for the editable box, clears and focuses it, then toggles the
        // soft keyboard. Nulling immgoods and setting immcustomer marks the customer box as the
        // one closeKeyboard hides.
        if (inventoryDate != null) {
            String customer = inventoryDate.getClientguid();
            if (ToolString.getInstance().isEmpty(customer)) {
                tvCustomer.setText("「输入会员」");
            }
        }
        tvCustomer.setVisibility(View.VISIBLE);
        tvCustomerShow.setVisibility(View.GONE);
        tvCustomer.setText("");
        tvCustomer.requestFocus();
        tvCustomer.setFocusable(true);
        immgoods = null;
        immcustomer = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is already
        // showing.
        immcustomer.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //强制打开关闭
    private void forceOpenSoftKeyboard() {
        // With no pending product, reopens the product search box. With one, it opens
        // AddGoodsActivity only when the order has a store; without a store nothing happens and
        // pguid stays set.
        if (pguid == null) {
            goodskeyboard("");
        } else {
            if (pguid != null) {
                if (inventoryDate != null) {
                    String sguid = inventoryDate.getSguid();
                    if (!ToolString.getInstance().isEmpty(sguid)) {
                        size = adapter.getGroupCount();
                        guid = pguid;
                        startAddGoods();
                    }
                }
            }
        }
    }

    //商品跳转
    private void startAddGoods() {
        // Hands the whole order to AddGoodsActivity as JSON; result paths that read phone +
        // "order" back (requests 70 and 27, and 15 with value 3) replace inventoryDate with what
        // they find there.
        closeKeyboard();
        // A null order is rebuilt from the extras first; initsource() itself calls this method
        // when pguid is set.
        if (inventoryDate == null) {
            initsource();
        }
        ToolFile.putString(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
        Log.e("------", rl_show.getVisibility() + "====0");
        AddGoodsActivity.start(this, pguid);
        // Cleared so the same product is not opened again by message 4 or forceOpenSoftKeyboard.
        pguid = null;
    }

    // 关闭键盘
    private void closeKeyboard() {
        // After the goods box opened (immcustomer null) both boxes are hidden and both markers
        // cleared; after the customer box opened only the customer box is hidden and immcustomer
        // cleared.
        Log.e("-----", "关闭数据");
        if (immcustomer == null) {
            closemkeyboard(cet_add_goods);
            immgoods = null;
        }
        if (immgoods == null) {
            closemkeyboard(tvCustomer);
            immcustomer = null;
        }
    }

    //商品光标强制打开关闭
    private void goodskeyboard(String score) {
        // Opens the product search: page 1, customer panel hidden, order lines visible, the box
        // cleared and focused and the keyboard toggled.
        Log.e("--------", "执行了goodskeyboard");
        pageNumber = 1;
        rl_spplier.setVisibility(View.GONE);
        ll_detail.setVisibility(View.VISIBLE);
        // Label "选好了" makes the next tap on this button collapse the panels instead of opening the
        // grid.
        tx_requst_blue.setText("选好了");
        cet_add_goods.setText("");
        cet_add_goods.requestFocus();
        cet_add_goods.setFocusable(true);
        immcustomer = null;
        immgoods = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        immgoods.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Hides the keyboard for one box; skipped when the view or activity is null or the view has no
     * window token yet.
     */
    private void closemkeyboard(EditText cet) {
        if (cet == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        if (cet.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(cet.getWindowToken(), 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //以下是上传图片的代码
    private void uppic() {
        // Offers the album (request 144) or the camera (request 44); onActivityResult uploads from
        // imageFilePath.
        DialogAddPic dialog = new DialogAddPic(activity, true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText("选择要上传的照片")
                .setChooseAlbumClickListener(new DialogAddPic.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogAddPic dialog) {
                        //选择图片
                        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 144);
                        dialog.dismissWithAnimation();
                    }
                }).setTakePicClickListener(new DialogAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogAddPic dialog) {
                dialog.dismissWithAnimation();
                Uri imageUri;
                // One fixed file at the external storage root, so each shot replaces the previous
                // one.
                imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/filename.jpg";
                File file = new File(imageFilePath);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // From API 23 a FileProvider content Uri with authority packageName +
                // ".fileprovider" is passed and read access granted; older versions get a plain
                // file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String authority = activity.getPackageName() + ".fileprovider";
                    imageUri = FileProvider.getUriForFile(activity, authority, file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    imageUri = Uri.fromFile(file);
                }
                // With EXTRA_OUTPUT the camera app may return no data intent, which is why
                // onActivityResult also handles request 44 when the intent is null.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, 44);
                // 启动拍照
            }
        }).show();
    }

    //组装新商品
    private void addPro() {
        // Copies the quick-add fields into goodsinfo without contacting the server; addgoods and
        // the full product form use the result. An existing guid is kept so colours, sizes and
        // pictures picked earlier stay with this product.
        if (goodsinfo == null) {
            goodsinfo = new Goodsinfo();
        }
        if (ToolString.getInstance().isEmpty(goodsinfo.getGuid())) {
            goodsinfo.setGuid(ToolString.getInstance().uuid());
        }
        // Every product built here gets id 0, refcount -1, empty clevel and slevel arrays, isstop
        // false and the package count from settings.
        goodsinfo.setId(0);
        goodsinfo.setRefcount(-1);
        goodsinfo.setCguid(cguid);
        goodsinfo.setIsstop(false);
        goodsinfo.setClevel("[]");
        goodsinfo.setSlevel("[]");
        goodsinfo.setPackagecount(ToolString.getInstance().getPackcount());
        goodsinfo.setItemno(metProductNo.getText().toString().trim());
        goodsinfo.setName(metProductName.getText().toString());
        if (!TextUtils.isEmpty(metProductCostprice.getText().toString().trim())) {
            if (ToolString.getInstance().isrealNumber(metProductCostprice.getText().toString())) {
                // Prices are stored as integer thousandths, rounded to the nearest: 12.5 becomes
                // 12500. Empty text, or text isrealNumber rejects, stores 0.
                double cPrice = ToolString.getInstance().number(metProductCostprice.getText().toString());
                goodsinfo.setCprice((int) Math.round(cPrice * 1000));
            } else {
                goodsinfo.setCprice(0);
            }
        } else {
            goodsinfo.setCprice(0);
        }
        if (!TextUtils.isEmpty(metProductRetailprice.getText().toString().trim())) {
            if (ToolString.getInstance().isrealNumber(metProductRetailprice.getText().toString())) {
                // Same thousandths rule as the cost price: "8" becomes 8000, and blank or
                // non-numeric text stores 0.
                double tPrice = ToolString.getInstance().number(metProductRetailprice.getText().toString());
                goodsinfo.setTprice((int) Math.round(tPrice * 1000));
            } else {
                goodsinfo.setTprice(0);
            }

        } else {
            goodsinfo.setTprice(0);
        }
    }

    /**
     * Builds a client of type 1, the same type the customer search filters on, with rebate 100,
     * balance 0 and all-zero guid and lguid; a successful ClientSave returns the stored customer,
     * which is used from then on.
     */
    private void addCustomer() {
        customer = new Customer();
        customer.setRebate(100);
        customer.setBalance(0);
        customer.setCguid(cguid);
        customer.setGuid("00000000-0000-0000-0000-000000000000");
        customer.setLguid("00000000-0000-0000-0000-000000000000");
        customer.setClienttype(1);
        customer.setName(met_customer_name.getText().toString());
        customer.setMobile(met_customer_mobile.getText().toString());
    }

    /**
     * Closes the customer search and restores the label from the order, then 100 ms later
     * forceOpenSoftKeyboard either reopens the product search or jumps to a pending product.
     */
    private void supplierclose() {
        clientguid = inventoryDate.getClientguid();
        if (ToolString.getInstance().isEmpty(clientguid)) {
            tvCustomerShow.setText("「输入会员」");
        } else {
            tvCustomerShow.setText("「" + inventoryDate.getClientname() + "」");
            tvCustomer.setText("「" + inventoryDate.getClientname() + "」");
        }
        tvCustomerShow.setVisibility(View.VISIBLE);
        tvCustomer.setVisibility(View.GONE);
        rl_spplier.setVisibility(View.GONE);
        ll_detail.setVisibility(View.VISIBLE);
        if (rl_show != null) {
            rl_show.postDelayed(new Runnable() {
                @Override
                public void run() {
                    forceOpenSoftKeyboard();
                }
            }, 100);//延时100毫秒
        }
    }

    public void onViewClicked(View view) {
        // Every click first hides the keyboard, then dispatches on the view id.
        closeKeyboard();
        switch (view.getId()) {
            // Colour and size pickers need the product guid up front; their results (requests 23
            // and 22) set goodsinfo's colours and sizes.
            case R.id.fl_show://颜色
                if (goodsinfo == null) {
                    goodsinfo = new Goodsinfo();
                }
                if (ToolString.getInstance().isEmpty(goodsinfo.getGuid())) {
                    goodsinfo.setGuid(ToolString.getInstance().uuid());
                }
                GoodsTypeActivity.start(this, 1, goodsinfo.getGuid(), goodsinfo.getId(), 23, 0);
                break;
            case R.id.fl_show_size://规格
                if (goodsinfo == null) {
                    goodsinfo = new Goodsinfo();
                }
                if (ToolString.getInstance().isEmpty(goodsinfo.getGuid())) {
                    goodsinfo.setGuid(ToolString.getInstance().uuid());
                }
                GoodsTypeActivity.start(this, 2, goodsinfo.getGuid(), goodsinfo.getId(), 22, 0);
                break;
            case R.id.fl_pic://图片
                if (goodsinfo == null) {
                    goodsinfo = new Goodsinfo();
                }
                if (ToolString.getInstance().isEmpty(goodsinfo.getGuid())) {
                    goodsinfo.setGuid(ToolString.getInstance().uuid());
                }
                // add() offers a picture only while the product has none.
                add();
                break;
            case R.id.iv_saomiao:
                // Scanning needs a chosen store; without one show() asks for it.
                if (inventoryDate != null) {
                    String sguid = inventoryDate.getSguid();
                    if (!ToolString.getInstance().isEmpty(sguid)) {
                        camera();
                    } else {
                        show();
                    }
                }
                break;
            case R.id.ll_back:
                back();
                break;
            case R.id.tx_requst_blue:
                // The same button toggles: labelled "选好了" it collapses the panels, otherwise it
                // forces the product grid open once through isxuan.
                if (tx_requst_blue.getText().toString().equals("选好了")) {
                    gone();
                } else {
                    isxuan = true;
                    goodskeyboard("");
                }
                break;
            case R.id.rl_spplier:
                supplierclose();
                break;
            case R.id.tv_center:
            case R.id.tv_customer_show:
                {//客户收回
                    if (inventoryDate == null) {
                        initObject();
                    }
                    // The customer box only opens when the order did not come from a reserved
                    // order.
                    String pre = inventoryDate.getReserveguid();
                    if (ToolString.getInstance().isEmpty(pre)) {
                        cet_add_goods.setText("");
                        forceOpenSoftKeyboardCustomer();
                    }
                    break;
                }
            case R.id.tv_right_btn://更多菜单
                gone();
                // Panels collapse first; the menu opens 200 ms later through message 100.
                mMyHandler.sendEmptyMessageDelayed(100, 200);
                break;
            case R.id.cet_add_goods:
                goodskeyboard("");
                break;
            case R.id.ll_addgoods:
                addgoods();
                break;
            case R.id.ll_addsupplier:
                {
                    addCustomer();
                    String name = met_customer_name.getText().toString().trim();
                    // A name accepted by ToolString.isNumber is refused when shorter than 11
                    // characters, so "12345" is refused while an 11-character one passes.
                    if (ToolString.getInstance().isNumber(name) && name.length() < 11) {
                        ToolDialog.dialogShow(activity, "名称不允许全数字");
                        return;
                    }
                    customer.setMobile(met_customer_mobile.getText().toString());
                    if (customer.getRebate() == 0) {
                        customer.setRebate(100);
                    }
                    // Quick-saves the customer. On code 0 the returned customer is shown, a sync
                    // with code 4 runs and message 5 then copies it into the order; any other code
                    // shows the server message.
                    RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ClientSave(customer).map(new HttpResultFuncAll<>()),
                            new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Customer>>() {
                                @Override
                                public void onNext(GlobalResponse<Customer> customerGlobalResponse) {
                                    if (customerGlobalResponse.code == 0) {
                                        newcustomer = customerGlobalResponse.data;
                                        String clientname2 = newcustomer.getName();
                                        tvCustomerShow.setText("「" + clientname2 + "」");
                                        tvCustomer.setText("「" + clientname2 + "」");
                                        tvCustomerShow.setVisibility(View.VISIBLE);
                                        tvCustomer.setVisibility(View.GONE);
                                        syssql(4);
                                        // Other screens listening on EventBus are told the client
                                        // list changed; the RxList carries true, 3 and client type
                                        // 1.
                                        RxList rxlist = new RxList(true, 3);
                                        rxlist.setClienttype(1);
                                        EventBus.getDefault().post(rxlist);
                                    } else {
                                        String url = api2 + "client/ClientSave 返回错误：" + customerGlobalResponse.message + "(" + customerGlobalResponse.code + ")";
                                        ToolDialog.dialogShow(activity, customerGlobalResponse.code, customerGlobalResponse.message, url, 79831);
                                    }
                                }
                            }, activity, true, api2 + "client/ClientSave "));
                    break;
                }
            case R.id.tv_addsupplier_more:
                addCustomer();
                // Opens the full customer form prefilled from the quick-add fields; its result
                // (request 100) goes the same way as the quick save.
                CustomerAddActivity.start(this, customer.getGuid(), 1, customer, 100);
                break;
            case R.id.tv_addgoods_more:
                addPro();
                // A product name is required before the full product form opens; its result comes
                // back as request 102.
                if (!TextUtils.isEmpty(metProductName.getText().toString().trim())) {
                    GoodsAddActivity.start(activity, "00000000-0000-0000-0000-000000000000", goodsinfo, 1, 102, 1);
                } else {
                    ToolDialog.dialogShow(activity, "你输入名称不能为空");
                }
                break;
            case R.id.tv_save_pending://挂单
                // Parking needs a store and at least one line; isauto is false here, while the
                // exit prompt's automatic park uses true, and orderUpSave(0) ends with message
                // 103.
                if (inventoryDate != null) {
                    String sguid = inventoryDate.getSguid();
                    ArrayList<InventoryDateDetail> arrayList = inventoryDate.getDetails();
                    if (ToolString.getInstance().isEmpty(sguid) || arrayList == null || arrayList.size() == 0) {
                        show();
                    } else {
                        inventoryDate.setIsauto(false);
                        orderUpSave(0);
                    }
                }
                break;
            case R.id.tv_save_pay://去收款
                savepay();
                break;
            case R.id.tv_save_owing://欠款
                if (inventoryDate != null) {
                    String sguid = inventoryDate.getSguid();
                    String clientguid = inventoryDate.getClientguid();
                    // An order without a client falls back to ToolString's default customer, when
                    // there is one, before the checks below.
                    if (ToolString.getInstance().isEmpty(clientguid)) {
                        Customer customer1 = ToolString.getInstance().getDefaultCustomer();
                        if (customer1 != null) {
                            String guid = customer1.getGuid();
                            inventoryDate.setHisbalance(customer1.getBalance());
                            inventoryDate.setLguid(customer1.getLguid());
                            inventoryDate.setClientrebate(customer1.getRebate());
                            inventoryDate.setClientguid(guid);
                            inventoryDate.setClientname(customer1.getName());
                        }
                    }
                    ArrayList<InventoryDateDetail> arrayList = inventoryDate.getDetails();
                    if (ToolString.getInstance().isEmpty(sguid) || arrayList == null || arrayList.size() == 0) {
                        show();
                    } else {
                        owing();//欠款
                    }
                }
                break;
        }
    }

    /**
     * Quick-saves the panel's product via Save_V2; the trimmed name must be 1 to 100 characters.
     */
    private void addgoods() {
        addPro();
        String name = metProductName.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            if (name.length() <= 100) {
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Save_V2(goodsinfo).map(new HttpResultFuncAll<>()),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<String>>() {
                            @Override
                            public void onNext(GlobalResponse<String> response) {
                                if (response.code == 0) {
                                    // guid and pguid take the saved product's guid before
                                    // goodsinfo's guid is cleared for the next product.
                                    guid = goodsinfo.getGuid();

                                    pguid = goodsinfo.getGuid();
                                    metProductName.setText("");
                                    metProductCostprice.setText(ToolString.getInstance().doudefalt());
                                    metProductRetailprice.setText(ToolString.getInstance().doudefalt());
                                    metProductNo.setText("");
                                    goodsinfo.setId(0);
                                    goodsinfo.setGuid(null);
                                    goodsinfo.setColors(null);
                                    goodsinfo.setSizes(null);
                                    goodsinfo.setPicurl(null);
                                    goodsinfo.setProimages(null);
                                    ivPicShow.setVisibility(View.GONE);
                                    ImageShowManager.getInstance().setNormalImage(0, ivPicShow);
                                    view_addgoods.setVisibility(View.GONE);
                                    colors = null;
                                    sizes = null;
                                    // Snapshot before the sync; syssql(1) then sends message 3,
                                    // which opens AddGoodsActivity for pguid.
                                    size = adapter.getGroupCount();
                                    ivPicShow.setVisibility(View.GONE);
                                    tv_show_pic.setVisibility(View.VISIBLE);
                                    syssql(1);
                                } else {
                                    String url = api2 + "Product/productsave_v2 返回错误：" + response.message + "(" + response.code + ")";
                                    ToolDialog.dialogShow(activity, response.code, response.message, url, 79831);
                                }
                            }
                        }, activity, true, api2 + "Product/productsave_v2"));
            } else {
                ToolDialog.dialogShow(activity, "商品名称最大长度100");
            }
        } else {
            ToolDialog.dialogShow(activity, "你输入名称不能为空");
        }
    }

    //去收款
    private void savepay() {

        // Checks and normalises the order, then picks how to pay: with exactly one payment account
        // for the store the full total goes to it and the order is saved at once; with none or
        // several, InInventoryPayActivity (request 15) takes over.
        if (inventoryDate != null) {
            String sguid = inventoryDate.getSguid();
            String clientguid = inventoryDate.getClientguid();
            if (ToolString.getInstance().isEmpty(clientguid)) {
                Customer customer1 = ToolString.getInstance().getDefaultCustomer();
                if (customer1 != null) {
                    String guid = customer1.getGuid();
                    inventoryDate.setHisbalance(customer1.getBalance());
                    inventoryDate.setLguid(customer1.getLguid());
                    inventoryDate.setClientrebate(customer1.getRebate());
                    inventoryDate.setClientguid(guid);
                    inventoryDate.setClientname(customer1.getName());
                }
            }
            ArrayList<InventoryDateDetail> arrayList = inventoryDate.getDetails();
            if (ToolString.getInstance().isEmpty(sguid) || arrayList == null || arrayList.size() == 0) {
                show();
            } else {
                // Payments, small change, rebate, type and consumption are reset so an earlier
                // attempt does not carry over; the order is then stored under phone + "order".
                inventoryDate.setPays(null);
                inventoryDate.setSmallamount(0);
                inventoryDate.setRebate(100);
                inventoryDate.setOrdertype(1);
                inventoryDate.setConsumptionamount(0);
                inventoryDate.setConsumptionintegral(0);
                ToolFile.putString(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
                allNum();
                try {
                    if (MyApplication.getInstance().getDaoSession() != null) {
                        // Pay accounts come from the local greenDAO table filtered by the order's
                        // store; with no DAO session nothing further happens.
                        ArrayList<Pay> records = (ArrayList<Pay>) MyApplication.getInstance().getDaoSession().getPayDao().queryBuilder().where(PayDao.Properties.sguid.eq(inventoryDate.getSguid())).distinct().list();
                        if (records == null) {
                            records = new ArrayList<>();
                        }
                        // Example: total 12500 with one account gives actamount, payamount and
                        // that account's amount 12500, and owing 0.
                        if (records.size() == 1) {
                            inventoryDate.setSmallamount(0);
                            inventoryDate.setOwing(0);
                            inventoryDate.setActamount(inventoryDate.getTotalamount());
                            records.get(0).setAmount(inventoryDate.getTotalamount());
                            // The account's own name and guid fill accountname and aguid when
                            // present.
                            if (records.get(0).getName() != null && !records.get(0).getName().equals("")) {
                                records.get(0).setAccountname(records.get(0).getName());
                            }
                            if (records.get(0).getGuid() != null && !records.get(0).getGuid().equals("")) {
                                records.get(0).setAguid(records.get(0).getGuid());
                            }
                            inventoryDate.setPayamount(inventoryDate.getTotalamount());
                            inventoryDate.setPays(records);
                            owingsaveall();//只有一个收款账户时直接全额保存
                        } else {
                            inventoryDate.setOwing(0);
                            InInventoryPayActivity.start(this, 15);
                        }
                    }
                } catch (Exception e) {
                    // A failed lookup is reported through ToolSql.down and the payment screen
                    // opens anyway.
                    ToolSql.getInstance().down(0, activity, e);
                    inventoryDate.setOwing(0);
                    InInventoryPayActivity.start(this, 15);
                }
            }
        }
    }

    //欠款保存
    private void owing() {
        String reservecguid = inventoryDate.getReserveguid();
        // For an order from a reserved order at least one line needs a non-zero quantity.
        if (!ToolString.getInstance().isEmpty(reservecguid)) {
            if (clearsourceFinish(inventoryDate) == 0) {
                ToolDialog.dialig(activity, "请选择商品");
                return;
            }
        }
        Customer customer1;
        // Owing is refused when the client is the default customer; dismissing the notice reopens
        // customer entry.
        customer1 = ToolString.getInstance().getDefaultCustomer();
        if (customer1 != null) {
            if (!ToolString.getInstance().isEmpty(customer1.getGuid())) {
                if (!ToolString.getInstance().isEmpty(inventoryDate.getClientguid())) {
                    if (inventoryDate.getClientguid().equals(customer1.getGuid())) {
                        DialogShow dialogShow = new DialogShow(this);
                        dialogShow.setCanceledOnTouchOutside(true);
                        dialogShow.setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                                    @Override
                                    public void onClick(DialogShow dialog) {
                                        dialog.dismiss();
                                        forceOpenSoftKeyboardCustomer();//选择会员
                                    }
                                })
                                .setTitleText("非实名会员不能欠款。");
                        dialogShow.show();
                        return;
                    }
                }
            }
        }
        // After confirmation the whole total becomes owing: actamount = total, payamount 0, owing
        // = total, with an empty payment list; a total of 12500 leaves 12500 owing.
        DialogShowCancle dialogShow = new DialogShowCancle(activity);
        dialogShow.setCanceledOnTouchOutside(true);
        dialogShow.setTitleText("确定欠款开单?")
                .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();
                        inventoryDate.setRebate(100);
                        inventoryDate.setSmallamount(0);
                        inventoryDate.setActamount(inventoryDate.getTotalamount());
                        inventoryDate.setPayamount(0);
                        inventoryDate.setOwing(inventoryDate.getTotalamount());//余额 应付金额
                        inventoryDate.setConsumptionamount(0);
                        inventoryDate.setConsumptionintegral(0);
                        ArrayList<Pay> pays = new ArrayList<>();
                        inventoryDate.setPays(pays);
                        owingsaveall();
                    }
                }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();
            }
        });
        dialogShow.show();
    }

    //保存单据前的整理
    private void owingsaveall() {
        // The draft is stored before reserved lines are filtered; after a failed save owingsave
        // reloads inventoryDate from phone + "XS".
        ToolFile.putString(phone + "XS", ToolGson.getInstance().toJson(inventoryDate));
        String reservecguid = inventoryDate.getReserveguid();
        // With a reserve link, lines without quantity are dropped and unfinished quantities
        // reduced before saving.
        if (!ToolString.getInstance().isEmpty(reservecguid)) {//需要清除一些不必要的数据
            clearsource(inventoryDate);
        }
        inventoryDate.setName(null);
        inventoryDate.setMobile(null);
        // An order with no orderid gets a random UUID here.
        if (ToolString.getInstance().isEmpty(inventoryDate.getOrderid())) {
            orderNo();
        }
        // version is raised here and again in owingsave, so one save moves it by 2: 0 becomes 2.
        int version = inventoryDate.getVersion();
        inventoryDate.setVersion(version + 1);
        owingsave();
    }

    //统计预留单中有数量的商品数
    private int clearsourceFinish(InventoryDate inventoryDate) {
        // Counts lines having at least one colour-size entry with non-zero quantity, without
        // changing the order: lines A with quantities (0, 2) and B with (0, 0) give 1.
        ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
        ArrayList<InventoryDateDetail> records = new ArrayList<>();
        InventoryDateDetail detail;
        ArrayList<InventoryItemData> colorsizes;
        int size = details.size();
        for (int i = 0; i < size; i++) {
            detail = details.get(i);
            colorsizes = detail.getColorsizes();
            int size1 = colorsizes.size();
            boolean isAdd = false;
            ArrayList<InventoryItemData> list = new ArrayList<>();
            for (int j = 0; j < size1; j++) {
                InventoryItemData data = colorsizes.get(j);
                if (data.getQuantity() != 0) {
                    list.add(data);
                    isAdd = true;
                }
            }
            if (isAdd) {
                records.add(detail);
            }
        }
        return records.size();
    }

    //清除预留单
    private void clearsource(InventoryDate inventoryDate) {
        // Keeps only non-zero colour-size entries and the lines holding them, and lowers
        // unfinished quantities by what is sold now.
        ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
        ArrayList<InventoryDateDetail> records = new ArrayList<>();
        InventoryDateDetail detail;
        ArrayList<InventoryItemData> colorsizes;
        int size = details.size();
        int unfinishquantity = 0;
        for (int i = 0; i < size; i++) {
            detail = details.get(i);
            colorsizes = detail.getColorsizes();
            int size1 = colorsizes.size();
            boolean isAdd = false;
            ArrayList<InventoryItemData> list = new ArrayList<>();
            for (int j = 0; j < size1; j++) {
                InventoryItemData data = colorsizes.get(j);
                if (data.getQuantity() != 0) {
                    // Example: unfinished 10 with quantity 4 becomes 6; the line's unfinished
                    // count is reduced the same way below.
                    data.setUnfinishquantity(data.getUnfinishquantity() - data.getQuantity());
                    list.add(data);
                    isAdd = true;
                }
            }
            if (isAdd) {
                detail.setColorsizes(list);
                detail.setUnfinishquantity(detail.getUnfinishquantity() - detail.getQuantity());
                // The order's unfinished total sums only the lines kept; lines dropped for zero
                // quantity add nothing.
                unfinishquantity += detail.getUnfinishquantity();
                records.add(detail);
            }
        }
        inventoryDate.setUnfinishquantity(unfinishquantity);
        inventoryDate.setDetails(records);
        //以上清除预留单
    }

    private void orderNo() {
        String uuid = ToolString.getInstance().uuid();
        inventoryDate.setOrderid(uuid);
    }

    /**
     * 打印方式，由 ToolString.printorder() 返回
     */
    private int value;

    //判断是打印交给谁   网络打印当中去处理
    private void owingsave() {
        // Saves the order as a sale. Prices go through ToolCprice first; on code 0 the draft is
        // cleared and imageUrl continues towards QR and printing; on failure the order is reloaded
        // from the draft and the error shown.
        value = ToolString.getInstance().printorder();
        inventoryDate.setOrdertype(1);
        // ToolCprice returns the object used from here on, replacing inventoryDate.
        inventoryDate = ToolCprice.getInstance().cprice(inventoryDate);
        int version = inventoryDate.getVersion();
        inventoryDate.setVersion(version + 1);
        ToolFile.writeFile(phone + "XS", ToolGson.getInstance().toJson(inventoryDate));
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).OrderSave(inventoryDate).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<OrderSaveBack>>() {
                    @Override
                    public void onNext(GlobalResponse<OrderSaveBack> response) {
                        if (response.code == 0) {
                            sharecustomername = tvCustomerShow.getText().toString();
                            // A -1 from the first read is read once more after the save.
                            if (value == -1) {//非法设置
                                value = ToolString.getInstance().printorder();
                            }
                            if (!refresh) {
                                refresh = true;
                            }
                            ToolFile.putString(phone + "XS", "");
                            sguid = inventoryDate.getSguid();
                            sname = inventoryDate.getSname();
                            // The id returned by the server, not the local one, is what printing
                            // and sharing use.
                            imageUrl(response.data.getOrderid());
                        } else {

                            // The order sent is replaced by the one stored under phone + "XS", so
                            // the screen keeps the pre-save state.
                            String string = ToolFile.getString(phone + "XS", "");
                            inventoryDate = ToolGson.getInstance().jsonToBean(string, InventoryDate.class);
                            String str1 = api2 + "order/OrderSave_V2  返回错误信息 ：" + response.message + "(" + response.code + ")" + "会员id" + inventoryDate.getClientguid();
                            ToolDialog.dialogShow(activity, response.code, response.message, str1, 71206);
                        }
                    }
                }, SaleOrderActivity.this.activity, true, api2 + "order/OrderSave_V2 "));

    }

    private void imageUrl(String orderid) {
        // Print mode 2 fetches a QR URL for the order first and passes it on; on failure printing
        // continues with null and the error is shown. Other modes go straight to start().
        if (value == 2) {
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).GetWXQRCodeURL(orderid).map(new HttpResultFuncAll<>()),
                    new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<String>>() {
                        @Override
                        public void onNext(GlobalResponse<String> response) {
                            if (response.code == 0) {
                                start(value, orderid, response.data);
                            } else {
                                start(value, orderid, null);
                                String str2 = api2 + "order/GetWXQRCodeURL  返回错误信息 ：" + response.message + "(" + response.code + ")" + "会员id" + inventoryDate.getClientguid();
                                ToolDialog.dialogShow(activity, response.code, response.message, str2, 71206);
                            }
                        }
                    }, SaleOrderActivity.this.activity, true, api2 + "order/GetWXQRCodeURL "));
        } else {
            start(value, orderid, null);
        }
    }

    public void back() {
        // Back: a visible customer panel closes; an order with no lines exits at once; without a
        // store the user is asked for one; otherwise a prompt offers parking or leaving.
        if (rl_spplier.getVisibility() == View.VISIBLE) {
            supplierclose();
        } else {
            if (inventoryDate != null && inventoryDate.getDetails() != null && inventoryDate.getDetails().size() > 0) {
                String sguid = inventoryDate.getSguid();
                ArrayList<InventoryDateDetail> arrayList = inventoryDate.getDetails();
                if (ToolString.getInstance().isEmpty(sguid)) {
                    show();
                } else {
                    if (arrayList == null || arrayList.size() == 0) {
                        mMyHandler.sendEmptyMessage(2);
                    } else {
                        DialogShowCancle dialogShow = new DialogShowCancle(activity);
                        dialogShow.setCanceledOnTouchOutside(true);
                        dialogShow.setTitleText("单据尚未保存，是否退出?", " 挂单", "退出");
                        // Cancel listener: an order equal to the phone + "order2" snapshot, or one
                        // being edited, exits without saving; an order never parked (upid 0) is
                        // parked automatically with isauto true and then exits; an already parked
                        // one exits.
                        dialogShow.setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                    @Override
                                    public void onClick(DialogShowCancle dialog) {
                                        dialog.dismiss();
                                        if ((ToolFile.getString(phone + "order2")).equals(ToolGson.getInstance().toJson(inventoryDate))) {
                                            mMyHandler.sendEmptyMessage(2);
                                        } else {
                                            String editlguid = inventoryDate.getEditlguid();
                                            if (!ToolString.getInstance().isEmpty(editlguid)) {
                                                mMyHandler.sendEmptyMessage(2);
                                            } else {
                                                int upid = inventoryDate.getUpid();
                                                if (upid == 0) {
                                                    inventoryDate.setIsauto(true);
                                                    orderUpSave(1);
                                                } else {
                                                    mMyHandler.sendEmptyMessage(2);
                                                }
                                            }
                                        }
                                    }
                                }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                            // Confirm listener: parks the order with isauto false and exits once
                            // the server accepts it.
                            @Override
                            public void onClick(DialogShowCancle dialog) {
                                dialog.dismiss();
                                inventoryDate.setIsauto(false);
                                orderUpSave(1);
                            }
                        }).setmCancerImageClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogShowCancle dialog) {
                                dialog.dismiss();
                            }
                        }).setshow(true);
                        dialogShow.show();
                    }
                }
            } else {
                mMyHandler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * Asks for a store when none is set, otherwise for products.
     */
    private void show() {
        //提示代码
        if (inventoryDate == null) {
            return;
        }
        String sguid = inventoryDate.getSguid();
        inventoryDate.getClientguid();
        if (ToolString.getInstance().isEmpty(sguid)) {
            ToolDialog.dialogShow(activity, "请选择门店");
        } else {
            ToolDialog.dialogShow(activity, "请选择商品");
        }
    }

    //挂单
    private void orderUpSave(int type) {
        // Parks the order: lines are taken from the adapter, name, mobile and owing cleared. An
        // edit of a saved order cannot be parked.
        inventoryDate.setDetails(adapter.getT());
        inventoryDate.setName(null);
        inventoryDate.setMobile(null);
        inventoryDate.setOwing(0);
        String editlguid = inventoryDate.getEditlguid();
        if (!ToolString.getInstance().isEmpty(editlguid)) {
            ToolDialog.dialogShow(activity, "修改单据不能挂单");
        } else {
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Save(inventoryDate).map(new HttpResultFuncAll<>()),
                    new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                        @Override
                        public void onNext(GlobalResponse response) {
                            if (response.code == 0) {
                                if (!refresh) {
                                    refresh = true;
                                }
                                // type 1 exits the screen; 0 sends message 103 after 100 ms, which
                                // finishes or restarts according to typeback.
                                if (type == 1) {
                                    mMyHandler.sendEmptyMessage(2);
                                } else {
                                    mMyHandler.sendEmptyMessageDelayed(103, 100);
                                }
                            } else {
                                String str2 = api2 + "OrderUp/save_v1 返回错误：" + response.message + "(" + response.code + ")";
                                ToolDialog.dialogShow(activity, response.code, response.message, str2, 79831);
                            }
                        }
                    }, activity, true, api2 + "OrderUp/save_v1"));
        }
    }

    //重新开单
    private void restartOrder() {
        // Clears both stored drafts and builds a blank order with the stored store and unit
        // defaults, emptying the lines and the product grid and resetting the labels.
        ToolFile.putString(phone + "order2", "");
        ToolFile.putString(phone + "XS", "");
        inventoryDate = new InventoryDate();
        inventoryDate.setOrdertype(1);
        inventoryDate.setUpid(0);
        inventoryDate.setConsumptionamount(0);
        inventoryDate.setConsumptionintegral(0);
        inventoryDate.setChecktype(0);
        inventoryDate.setRebate(100);
        inventoryDate.setClientname(null);
        inventoryDate.setClientguid(null);
        inventoryDate.setSguid(null);
        inventoryDate.setSname(null);
        inventoryDate.setDetails(null);
        inventoryDate.setSmallamount(0);
        inventoryDate.setPays(null);
        inventoryDate.setOrderno(null);
        inventoryDate.setOrderdate(null);
        inventoryDate.setSalesname(uname);
        inventoryDate.setSalemobile(phone);
        inventoryDate.setEditlguid(null);
        inventoryDate.setRemark("");
        // The null details set above are replaced by an empty list, so later code can add lines to
        // it.
        inventoryDate.setDetails(new ArrayList<>());
        adapter.clear();
        adapter.notifyDataSetChanged();
        adapterGoods.clear();
        adapterGoods.notifyDataSetChanged();
        sname = ToolFile.getString(phone + "sname");
        sguid = ToolFile.getString(phone + "sguid");
        clientguid = null;
        pguid = null;
        // Same store rule as initView.
        if (!sguid.equals("00000000-0000-0000-0000-000000000000")) {
            inventoryDate.setSname(sname);
            inventoryDate.setSguid(sguid);
        } else {
            inventoryDate.setSname(null);
            inventoryDate.setSguid(null);
        }
        packageUnit = ToolString.getInstance().getPackageUnit();
        productUnit = ToolString.getInstance().getProductUnit();
        if (productUnit == null) {
            productUnit = "件";
        }
        if (packageUnit == null) {
            packageUnit = "手";
        }
        // With this label the next tap on the button opens the product grid.
        tx_requst_blue.setText("图片选款");
        tvPack.setText(ToolOrder.getInstance().getDefaultallNum(packageUnit, productUnit));
        tvCustomerShow.setText("「输入会员」");
        tvCustomerShow.setVisibility(View.VISIBLE);
        tvCustomer.setVisibility(View.GONE);
        tvCenter.setText("销售单");
        gone();
    }

    //解锁单据
    private void ordereditunlock() {
        // Releases the hold on the edited order named by editlguid; only failures are shown.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ordereditunlock(inventoryDate.getEditlguid(), 1).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse response) {
                        if (response.code != 0) {
                            String str2 = api2 + "Order/ordereditunlock 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, str2, 79831);
                        }
                    }
                }, SaleOrderActivity.this.activity, true, api2 + "Order/ordereditunlock"));
    }

    //取消挂单
    private void EditCancel(int status, int upid) {
        // Cancels the parked record by id, sent as a string; only failures are shown.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Cancel(upid + "").map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse response) {
                        if (response.code != 0) {
                            String str2 = api2 + "OrderUP/Cancel 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, str2, 79831);
                        }
                    }
                }, SaleOrderActivity.this.activity, true, api2 + "OrderUP/Cancel"));
    }

    //显示更多菜单
    private void showOrder() {
        // Builds the more-menu; each GvDate id is the value code() receives when that item is
        // tapped.
        mlist = new ArrayList<>();
        String orderdate = "单据日期";
        GvDate record1 = new GvDate(1, "挂单列表", "icongdlb");
        mlist.add(record1);
        GvDate record2 = new GvDate(2, "重新开单", "iconcxkd");
        mlist.add(record2);
        if (inventoryDate != null) {
            // The date item shows the order's date via amountAndDay when there is an order.
            orderdate = ToolDateTime.getInstance().amountAndDay(inventoryDate.getOrderdate());
        }
        GvDate record3 = new GvDate(5, orderdate, "icondjrq");
        mlist.add(record3);
        GvDate record4 = new GvDate(6, "临时打印", "icondy");
        mlist.add(record4);
        GvDate record5 = new GvDate(7, "临时分享", "iconfx");
        mlist.add(record5);
        GvDate record6 = new GvDate(3, "备注", "iconbz38");
        mlist.add(record6);
        GvDate record8 = new GvDate(23, "价格刷新", "iconsx");
        mlist.add(record8);
        // The popup gets mMyHandler and 70; dispatchMessage treats what 70 as a tap and passes
        // msg.obj to code().
        PopMenuViewGridview menuWindows = new PopMenuViewGridview(activity, mlist, mMyHandler, 70);
        menuWindows.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Runs a more-menu action by item id.
     */
    private void code(int what) {
        switch (what) {
            // Opens the parked list (request 20); when the current order has lines a store is
            // required first.
            case 1: {//挂单列表
                if (inventoryDate != null) {
                    String sguid = inventoryDate.getSguid();
                    ArrayList<InventoryDateDetail> arrayList = inventoryDate.getDetails();
                    String customer = inventoryDate.getClientguid();
                    if (ToolString.getInstance().isEmpty(customer)) {
                        Customer customer1 = ToolString.getInstance().getDefaultCustomer();
                        if (customer1 != null) {
                            String guid = customer1.getGuid();
                            inventoryDate.setHisbalance(customer1.getBalance());
                            inventoryDate.setLguid(customer1.getLguid());
                            inventoryDate.setClientrebate(customer1.getRebate());
                            inventoryDate.setClientguid(guid);
                            inventoryDate.setClientname(customer1.getName());
                        }
                    }
                    if (arrayList != null && arrayList.size() > 0) {
                        if (ToolString.getInstance().isEmpty(sguid)) {
                            ToolDialog.dialogShow(activity, "请选择门店");
                        } else {
                            StayListActivity.start(activity, 1, inventoryDate.getUpid(), 1, 20);
                        }
                    } else {
                        StayListActivity.start(activity, 1, inventoryDate.getUpid(), 1, 20);
                    }
                }
                break;
            }
            case 2: {//重新开单
                DialogShowCancle dialogShow = new DialogShowCancle(activity);
                dialogShow.setCanceledOnTouchOutside(true);
                dialogShow.setTitleText("确定重新开单?")
                        .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogShowCancle dialog) {
                                dialog.dismiss();
                                // Any hold is released before restarting: a parked record is
                                // cancelled with status 0, an edited order is unlocked. A new
                                // order then starts whatever those calls return.
                                int upid = inventoryDate.getUpid();
                                String editlguid = inventoryDate.getEditlguid();
                                if (upid != 0) {
                                    EditCancel(0, upid);
                                } else if (!ToolString.getInstance().isEmpty(editlguid)) {
                                    //解锁Order/ordereditunlock
                                    ordereditunlock();
                                }
                                restartOrder();
                            }
                        }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();
                    }
                });
                dialogShow.show();
                break;
            }
            case 3: {
                // Edits the first remark only, or a new one; the result (request 21) replaces the
                // list with that single remark.
                ArrayList<OrderRemark> remarks = inventoryDate.getRemarks();
                OrderRemark record = new OrderRemark();
                if (remarks != null && remarks.size() != 0) {
                    record = remarks.get(0);
                }
                RemarkActivity.start(activity, record, 1, null, 21);
                break;
            }
            case 5: {//单据日期
                // The picker answers through message 99 with the chosen date under "popvalue".
                TextView textview = new TextView(activity);
                String auditmonth = "";
                if (inventoryDate != null && inventoryDate.getOrderdate() != null) {
                    if (!inventoryDate.getOrderdate().equals("")) {
                        auditmonth = ToolString.getInstance().geTime3(inventoryDate.getOrderdate());
                    }
                }
                textview.setText(auditmonth);
                TimePickerHelp.showDatePicker(activity, textview, mMyHandler, 99);
                break;
            }
            case 6: {
                if (inventoryDate != null) {
                    String sguid = inventoryDate.getSguid();
                    String customer = inventoryDate.getClientguid();
                    if (ToolString.getInstance().isEmpty(customer)) {
                        Customer customer1 = ToolString.getInstance().getDefaultCustomer();
                        if (customer1 != null) {
                            String guid = customer1.getGuid();
                            inventoryDate.setHisbalance(customer1.getBalance());
                            inventoryDate.setLguid(customer1.getLguid());
                            inventoryDate.setClientrebate(customer1.getRebate());
                            inventoryDate.setClientguid(guid);
                            inventoryDate.setClientname(customer1.getName());

                        }
                    }
                    ArrayList<InventoryDateDetail> arrayList = inventoryDate.getDetails();
                    if (ToolString.getInstance().isEmpty(sguid) || arrayList == null || arrayList.size() == 0) {
                        // Without lines the print is refused; with lines but no store show() asks
                        // for the store.
                        if (arrayList == null || arrayList.size() == 0) {
                            ToolDialog.dialogShow(activity, "未添加商品不能临时打印");
                        } else {
                            show();
                        }
                    } else {
                        // Marks a temporary print so print2 sends the order body instead of a
                        // saved id.
                        isBillOfGoods = true;
                        inventoryDate.setCname(appStr);
                        // Balance after this order is historic balance minus owing: 50000 with
                        // owing 12000 gives 38000; the shop balance is worked out the same way.
                        inventoryDate.setOrderbalance(inventoryDate.getHisbalance() - inventoryDate.getOwing());
                        inventoryDate.setOrderbalanceshop(inventoryDate.getHisbalanceshop() - inventoryDate.getOwing());
                        printnet(1, null);
                    }
                }
                break;
            }
            case 7: {
                if (inventoryDate != null) {
                    String sguid = inventoryDate.getSguid();
                    String customer = inventoryDate.getClientguid();
                    if (ToolString.getInstance().isEmpty(customer)) {
                        Customer customer1 = ToolString.getInstance().getDefaultCustomer();
                        if (customer1 != null) {
                            String guid = customer1.getGuid();
                            inventoryDate.setHisbalance(customer1.getBalance());
                            inventoryDate.setLguid(customer1.getLguid());
                            inventoryDate.setClientrebate(customer1.getRebate());
                            inventoryDate.setClientguid(guid);
                            inventoryDate.setClientname(customer1.getName());

                        }
                    }
                    ArrayList<InventoryDateDetail> arrayList = inventoryDate.getDetails();
                    if (ToolString.getInstance().isEmpty(sguid) || arrayList == null || arrayList.size() == 0) {
                        if (arrayList == null || arrayList.size() == 0) {
                            ToolDialog.dialogShow(activity, "未添加商品不能临时分享");
                        } else {
                            show();
                        }
                    } else {//分享
                        // Needs storage permission; the share itself is in share().
                        sharepermission();
                    }
                }
                break;
            }
            case 23: {
                // Asks the server to reprice the current order.
                change2();
                break;
            }
        }
    }

    /**
     * Needs the camera permission; permissiontype 3 makes the permission result retry this. The
     * scan setting picks the scanner: "货号" returns a code as request 10, "标签码" first stores the
     * order under phone + "order" and returns as request 27; other values do nothing.
     */
    private void camera() {//扫一扫代码
        permissiontype = 3;
        boolean is0 = PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA);
        if (is0) {
            String code = ToolString.getInstance().valueSaomiao();
            if (code.trim().equals("货号")) {
                GoodsAddSufaceViewActivity.start(activity, 0, 10);
            } else if (code.trim().equals("标签码")) {
                ToolFile.putString(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
                GoodsTempCodeSufaceViewActivity.start(activity, 1, phone + "XS", 27);
            }
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.CAMERA});
        }
    }

    /**
     * Offers a picture only while the product has none.
     */
    private void add() {
        if (goodsinfo == null) {
            goodsinfo = new Goodsinfo();
            goodsinfo.setProimages(null);
        }
        List<ImagePic> list = goodsinfo.getProimages();
        if (list == null) {
            list = new ArrayList<>();
            goodsinfo.setProimages(list);
        }
        int size = list.size();
        if (size < 1) {
            pic();
        }
    }

    /**
     * Needs storage and camera permissions; permissiontype 1 makes the permission result call this
     * again.
     */
    private void pic() {
        permissiontype = 1;
        boolean is = PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean is2 = PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA);
        if (is && is2) {
            uppic();
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        }
    }

    /**
     * Which action to retry after a permission grant: 1 pictures, 2 share, 3 scan.
     */
    private int permissiontype = 0;
    /**
     * With permissiontype 2: 0 retries sharepermission, 1 sharepermission2.
     */
    private int isshare = 0;

    //权限请求
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 123 is handled; any denied permission stops the retry.
        if (requestCode == 123) {
            int index = -1;
            int size = permissions.length;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            for (int i = 0; i < size; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) { //permission was denied
                    index = i;
                    break;
                }
            }
            if (index == -1) {//权限请求成功
                if (permissiontype == 1) {
                    pic();
                } else if (permissiontype == 2) {
                    if (isshare == 0) {
                        sharepermission();
                    } else if (isshare == 1) {
                        sharepermission2();
                    }
                } else if (permissiontype == 3) {//扫码
                    camera();
                }
            }
        }
    }

    /**
     * 临时分享当前单据
     */
    private void sharepermission() {
        isshare = 0;
        permissiontype = 2;
        boolean is = PermissionMUtil.checkMPermission(SaleOrderActivity.this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (is) {
            share();
        } else {
            PermissionMUtil.requestMPermission(SaleOrderActivity.this.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    /**
     * Shares the unsaved order: a cleaned copy from ToolClear.clearsource is stored on the server
     * as share type 2, then an image of the order is shared with the returned id in the page path.
     * It stops with a toast when Constants.wx_api reports its app is not installed.
     */
    private void share() {
        if (!Constants.wx_api.isWXAppInstalled()) {
            ToolAlert.showShortToast("您还未安装微信会员端。");
            return;
        }
        ShareSave save = new ShareSave();
        save.setCguid(cguid);
        save.setSharetype(2);
        save.setHost(api2);
        save.setSharemobile(phone);
        save.setSharename(uname);
        InventoryDate inventoryDate2 = ToolClear.clearsource(inventoryDate);
        String date = inventoryDate2.getOrderdate();
        // A missing date or time (null, blank or "0001-01-01T00:00:00") is replaced with
        // ToolDateTime.getdate().
        if (date == null || date.trim().equals("") || date.equals("0001-01-01T00:00:00")) {
            inventoryDate2.setOrderdate(ToolDateTime.getInstance().getdate());
        }
        String time = inventoryDate2.getOrdertime();
        if (time == null || time.trim().equals("") || time.equals("0001-01-01T00:00:00")) {
            inventoryDate2.setOrdertime(ToolDateTime.getInstance().getdate());
        }
        if (inventoryDate2.getName() == null) {
            inventoryDate2.setName(uname);
        }
        save.setShareparam(ToolGson.getInstance().toJson(inventoryDate2));
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).save(save).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<String>>() {
                    @Override
                    public void onNext(GlobalResponse<String> songResponse2) {
                        if (songResponse2.code == 0) {
                            inventoryDate.setCname(appStr);
                            // The bitmap is rendered from inventoryDate itself, not from the
                            // cleaned copy sent to the server.
                            ToolBitmap.getNewBitMap(activity, inventoryDate, new ShareBitmap() {
                                @Override
                                public void back(Bitmap thisbitmap) {
                                    ToolShare.getInstance().showShareDemo("/pages/orderdetail/orderdetail?shareguid=" + songResponse2.data, "「" + inventoryDate.getClientname() + "」销售单", "临时分享", thisbitmap);
                                }
                            });
                        } else {
                            String str = api2 + "LoginService/sharesave返回错误：" + songResponse2.message + "(" + songResponse2.code + ")";
                            ToolDialog.dialogShow(activity, songResponse2.code, songResponse2.message, str, 79831);
                        }
                    }
                }, SaleOrderActivity.this.activity, true, api2 + "LoginService/sharesave"));

    }

    private void sharepermission2() {
        isshare = 1;
        permissiontype = 2;
        boolean is = PermissionMUtil.checkMPermission(SaleOrderActivity.this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean is2 = PermissionMUtil.checkMPermission(SaleOrderActivity.this.activity, Manifest.permission.READ_PHONE_STATE);
        if (is && is2) {
            shareorder();
        } else {
            PermissionMUtil.requestMPermission(SaleOrderActivity.this.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE});
        }
    }

    /**
     * 分享已保存的单据
     */
    private void shareorder() {
        // Shares the saved order OrderidShow as share type 1; on success message 103 follows after
        // 2 s to finish or restart.
        if (!Constants.wx_api.isWXAppInstalled()) {
            ToolAlert.showShortToast("您还未安装微信会员端。");
            return;
        }
        String name = ToolFile.getString(phone + "uname");
        ShareSave save = new ShareSave();
        save.setSharetype(1);
        save.setHost(api2);
        save.setSharemobile(phone);
        save.setSharename(name);
        ShareSave.ShareSaveEntity entity = new ShareSave.ShareSaveEntity();
        entity.setOrderid(OrderidShow);
        entity.setOguid(OrderidShow);
        entity.setOrdertype(1);
        String cguid = ToolFile.getString(phone + "cguid");
        save.setShareparam(ToolGson.getInstance().toJson(entity));
        save.setCguid(cguid);

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).save(save).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<String>>() {
                    @Override
                    public void onNext(GlobalResponse<String> songResponse2) {
                        if (songResponse2.code == 0) {
                            inventoryDate.setCname(appStr);
                            ToolBitmap.getNewBitMap(activity, inventoryDate, new ShareBitmap() {
                                @Override
                                public void back(Bitmap bitmap) {
                                    ToolShare.getInstance().showShareDemo("/pages/orderdetail/orderdetail?shareguid=" + songResponse2.data, "「" + inventoryDate.getClientname() + "」 销售单", "单据号：" + OrderidShow, bitmap);
                                }
                            });
                            mMyHandler.sendEmptyMessageDelayed(103, 2000);
                        } else {
                            String str = api2 + "LoginService/sharesave返回错误：" + songResponse2.message + "(" + songResponse2.code + ")";
                            ToolDialog.dialogShow(activity, songResponse2.code, songResponse2.message, str, 79831);
                        }
                    }
                }, SaleOrderActivity.this.activity, true, api2 + "LoginService/sharesave"));
    }

    //print2(); 下单以及分享后面的打印
    private void printnet(int types, String orderid) {
        // ToolPrint is a shared instance bound to this activity and calls back into printInteface;
        // start() passes the QR URL, or null, as the second argument.
        toolPrint = ToolPrint.getInstance();
        toolPrint.setActivity(this);
        if (toolPrint != null) {
            toolPrint.startorder(printInteface, types, orderid);
        }
    }

    //点单完成下单后的网络打印
    PrintInteface printInteface = new PrintInteface() {

        // Callbacks from ToolPrint. For a saved-order print (isBillOfGoods false) both failure and
        // completion end with message 103; for a temporary print they only close the progress
        // dialog.
        @Override
        public void printprinters(List<String> pintername) {//网络打印
            print2(pintername);
        }

        @Override
        public void faile() {
            dismissProgressDialog();
            if (!isBillOfGoods) {
                if (mMyHandler != null) {
                    mMyHandler.sendEmptyMessage(103);
                }
            }
        }

        @Override
        public void back() {//打印完成的回调
            if (!isBillOfGoods) {
                dismissProgressDialog();
                if (mMyHandler != null) {
                    mMyHandler.sendEmptyMessage(103);
                }
            } else {
                dismissProgressDialog();
            }
        }

        @Override
        public void share(String orderid) {
        }

        @Override
        public void sucess() {

        }

        @Override
        public void prinyType(boolean is) {

        }
    };

    //普通的打印
    private void print2(List<String> pintername) {
        // Sends the print request for the printers ToolPrint chose, then hands the returned jobs
        // to ToolPrint.Print.
        if (isBillOfGoods) {//临时打印
            // Temporary print: the cleaned copy must still have lines, and its body goes to
            // OrderTemp.
            InventoryDate inventoryDate2 = ToolClear.clearsource(inventoryDate);
            ArrayList<InventoryDateDetail> list = inventoryDate2.getDetails();
            if (list == null || list.size() == 0) {
                ToolDialog.dialogShow(activity, "明细数据不能为空");
                return;
            }
            OrderPrint requst = new OrderPrint();
            requst.setPrintsource("1");
            requst.setPrinters(pintername);
            requst.setOrdertype(1);
            requst.setOrderinfo(inventoryDate2);
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).OrderTemp(requst).map(new HttpResultFuncAll<>()),
                    new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
                        @Override
                        public void onNext(GlobalResponse<ArrayList<PrintBack>> response) {
                            if (response.code == 0) {
                                ArrayList<PrintBack> data = response.data;
                                if (toolPrint != null) {
                                    toolPrint.Print(data);
                                }
                            } else {
                                if (activity != null) {
                                    activity.dismissProgressDialog();
                                }
                                String url = "Print_V5/OrderTemp 返回错误：" + response.message + "(" + response.code + ")";
                                ToolDialog.dialogShow(activity, response.code, response.message, url, 79831);
                            }
                        }
                    }, null, true, api2 + "Print_V5/OrderTemp"));
        } else {
            sguid = inventoryDate.getSguid();
            // Saved-order print: the screen is reset again and printing goes by OrderidShow; with
            // no id or no printers, nothing is printed.
            restartOrder();//下单成功后置空返回的订单信息
            if (OrderidShow == null || pintername.size() == 0) {
                return;
            }
            OrderPrint requst = new OrderPrint();
            requst.setOguid(OrderidShow);
            requst.setPrintsource("1");
            requst.setPrinters(pintername);
            requst.setOrdertype(1);
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).OrderPrint(requst).map(new HttpResultFuncAll<>()),
                    new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
                        @Override
                        public void onNext(GlobalResponse<ArrayList<PrintBack>> response) {
                            if (response.code == 0) {
                                ArrayList<PrintBack> data = response.data;
                                if (toolPrint != null) {
                                    toolPrint.Print(data);
                                }
                            } else {
                                if (activity != null) {
                                    activity.dismissProgressDialog();
                                }
                                String url = "Print_V5/OrderPrint 返回错误：" + response.message + "(" + response.code + ")";
                                ToolDialog.dialogShow(activity, response.code, response.message, url, 79831);
                            }
                        }
                    }, null, true, api2 + "Print_V5/OrderPrint"));
        }
    }

    /**
     * Writes the order's quantity summary, in the current package and product units, into tvPack.
     */
    private void allNum() {
        String str = ToolOrder.getInstance().allNum(inventoryDate, packageUnit, productUnit, 1);
        if (tvPack != null) {
            tvPack.setText(str);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through back() so unsaved lines are prompted. Only back is consumed; other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            closeKeyboard();
            closedelayRun();
            back();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Search, send, done and next actions, or an Enter key-down, run a search with types 1, which
     * hides the keyboard; returning true consumes the action, any other action returns false.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v.getId() == R.id.cet_add_goods) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                goSearchGoodsInfoByWords(cet_add_goods.getText().toString(), 1, false);
                return true;
            } else {
                if (event != null) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                        goSearchGoodsInfoByWords(cet_add_goods.getText().toString(), 1, false);
                        return true;
                    }
                }
            }
        } else if (v.getId() == R.id.tv_customer) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                goSearchGoodsInfoByWordsCustomer(tvCustomer.getText().toString(), 1, false);
                return true;
            } else {
                if (event != null) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                        goSearchGoodsInfoByWordsCustomer(tvCustomer.getText().toString(), 1, false);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //加载数据
    private void goSearchGoodsInfoByWordsCustomer(String mGoodsKeywordCustomer, int types, boolean b) {
        // Types 1 comes from an editor action and hides the keyboard. Typing passes 0.
        if (types == 1) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(tvCustomer.getWindowToken(), 0);
        }
        // closedelayRun cancels both pending searches, product and customer, then the customer
        // search runs 100 ms later: typing "a", "ab", "abc" within 100 ms of each other queries
        // only "abc".
        keywordcustomer = mGoodsKeywordCustomer;
        if (keywordcustomer == null) {
            keywordcustomer = "";
        }
        if (delayRunCustomer != null) {
            closedelayRun();
        }
        mMyHandler.postDelayed(delayRunCustomer, 100);

    }

    //本地查询会员
    private void initDataCustomer(boolean isScrollup, String mGoodsKeywordCustomer) {
        // Customers of type 1 whose mobile, name or short spelling contains the keyword, ordered
        // by short spelling, at most 40; an empty keyword uses "%" and matches all. greenDAO ANDs
        // the type condition with the OR group.
        try {
            String fileter = "%";
            if (mGoodsKeywordCustomer != null && !mGoodsKeywordCustomer.trim().equals("")) {
                fileter = "%" + mGoodsKeywordCustomer + "%";
            }
            QueryBuilder qb = MyApplication.getInstance().getDaoSession().getCustomerDao().queryBuilder()
                    .where(CustomerDao.Properties.clienttype.eq(1))
                    .whereOr(CustomerDao.Properties.mobile.like(fileter), CustomerDao.Properties.name.like(fileter), CustomerDao.Properties.shortspell.like(fileter))
                    .orderAsc(CustomerDao.Properties.shortspell).limit(40);
            if (qb != null) {
                ArrayList<Customer> records;
                records = (ArrayList<Customer>) qb.distinct().list();
                sourcecustomer(records, mGoodsKeywordCustomer);
            }
        } catch (Exception e) {
            // Query failures are reported through ToolSql.down.
            ToolSql.getInstance().down(0, activity, e);
        }
    }

    //显示数据
    private void sourcecustomer(ArrayList<Customer> records, String mGoodsKeywordCustomer) {
        // With no match the quick-add customer form shows, prefilled with the keyword as both name
        // and mobile. With fewer than 6 matches an isnosource placeholder is appended so the list
        // offers adding a new customer: 3 matches show 4 rows.
        if (adapterSupplier == null) {
            return;
        }
        if (records.size() == 0) {

            view_supplier.setVisibility(View.VISIBLE);
            met_customer_name.setText(mGoodsKeywordCustomer);
            adapterSupplier.setNewData(null);
            met_customer_mobile.setText(mGoodsKeywordCustomer);
        } else {
            view_supplier.setVisibility(View.GONE);
            if (records.size() < 6) {
                Customer customer = new Customer();
                customer.setIsnosource(true);
                records.add(customer);
            }
            adapterSupplier.setNewData(records, mGoodsKeywordCustomer);
        }
    }

    /**
     * On focus loss with results showing, the customer search closes and the placeholder label
     * returns if no client is set; with an empty list nothing changes.
     */
    void onCustomerFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {//判断光标已经离开
            if (adapterSupplier != null) {
                if (adapterSupplier.getData().size() == 0) {
                    return;
                } else {
                    rl_spplier.setVisibility(View.GONE);
                    rl_show.setVisibility(View.VISIBLE);
                    tvCustomerShow.setVisibility(View.VISIBLE);
                    tvCustomer.setVisibility(View.GONE);
                    adapterSupplier.setNewData(null);
                    if (inventoryDate != null) {
                        String customerguid = inventoryDate.getClientguid();
                        if (ToolString.getInstance().isEmpty(customerguid)) {
                            tvCustomerShow.setVisibility(View.VISIBLE);
                            tvCustomer.setVisibility(View.GONE);
                            tvCustomerShow.setText("「输入会员」");
                        }
                    }
                }
            }
        }
    }

    /**
     * Typing in the customer box shows the customer panel and starts a debounced search.
     */
    void tv_customeronTextChanged(CharSequence s) {
        tx_requst_blue.setText("图片选款");
        rl_show.setVisibility(View.GONE);
        keywordcustomer = s == null ? "" : s.toString();
        rl_spplier.setVisibility(View.VISIBLE);
        goSearchGoodsInfoByWordsCustomer(s.toString(), 0, false);
    }

    /**
     * Typing in the product box shows the product panel and starts a debounced search, building an
     * order first if there is none.
     */
    void et_search_goods_infoonTextChanged(CharSequence s) {//加载数据
        rl_spplier.setVisibility(View.GONE);
        rl_show.setVisibility(View.VISIBLE);
        ToolString.getInstance().getCommodity();
        rl_show.setVisibility(View.VISIBLE);
        if (inventoryDate == null) {
            initObject();
        }
        keyword = s == null ? "" : s.toString();
        goSearchGoodsInfoByWords(keyword, 0, false);
    }

    //加载数据
    private void goSearchGoodsInfoByWords(String mGoodsKeyword, int types, boolean b) {
        // Same 100 ms debounce as the customer search, cancelling any pending search of either
        // kind.
        if (types == 1) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(cet_add_goods.getWindowToken(), 0);
        }
        keyword = mGoodsKeyword;
        if (delayRun != null) {
            closedelayRun();
        }
        mMyHandler.postDelayed(delayRun, 100);
    }

    //本地查询商品
    private void initData2(boolean isScrollup, String mGoodsKeyword2) {
        // Queries local products for one page. In list mode 0, or right after a label scan, page 1
        // with no keyword empties the grid instead of listing everything; otherwise totalcount
        // comes from a count query and the page from raw SQL.
        String fileter = "%";
        if (inventoryDate == null) {
            initObject();
        }
        if (mGoodsKeyword2 == null) {
            mGoodsKeyword2 = "";
        }
        // Keyword "12" becomes the LIKE pattern "%12%"; an empty keyword keeps "%", which matches
        // every row.
        String mGoodsKeyword22 = "%" + mGoodsKeyword2 + "%";
        if (mGoodsKeyword2 != null && !mGoodsKeyword2.trim().equals("")) {
            fileter = mGoodsKeyword22;
        } else {
            mGoodsKeyword2 = "";
        }
        int goodlist = ToolString.getInstance().getCommodity();
        if (isxuan) {
            goodlist = 1;
            isxuan = false;
        }
        Log.e("--------", "开始搜索数据" + fileter);
        if ((goodlist == 0 || saomiao) && pageNumber == 1 && mGoodsKeyword2.equals("")) {
            saomiao = false;
            saomiao = false;
            adapterGoods.clear();
            adapterGoods.notifyDataSetChanged();
            ll_detail.setVisibility(View.VISIBLE);
            rl_show.setVisibility(View.GONE);
            rl_goods.setVisibility(View.GONE);
            adapterGoods.loadMoreEnd();
        } else {
            tx_requst_blue.setText("选好了");
            rl_goods.setVisibility(View.VISIBLE);
            QueryBuilder goodsinfoQueryBuilder = MyApplication.getInstance().getDaoSession().getGoodsinfoDao().queryBuilder();
            goodsinfoQueryBuilder
                    .whereOr(GoodsinfoDao.Properties.name.like(fileter), GoodsinfoDao.Properties.itemno.like(fileter), GoodsinfoDao.Properties.shortspell.like(fileter))
                    .orderAsc(GoodsinfoDao.Properties.itemno);
            // totalcount counts name, item number and short spelling matches; load-more and the
            // end-of-list check compare it with the rows loaded.
            totalcount = (int) goodsinfoQueryBuilder.count();
            // Rank 1 matches item numbers, rank 2 names or short spelling, rank 3 price; the outer
            // distinct drops rows found by more than one rank and each page takes 40 rows, page 2
            // from row 40. With integer tprice, 12500 / 1000 is 12, which matches keyword "12".
            try {
                //关键字通过参数绑定传入
                String sql = "select distinct itemno,name,tprice,guid,picurl from " +
                        "(select 1 as id ,itemno,name,tprice,guid,picurl from products where itemno like ? union " +
                        "select 2 as id ,itemno,name,tprice,guid,picurl from products where name like ? or shortspell like ? union " +
                        "select 3 as id,itemno,name,tprice,guid,picurl from products where cast(tprice/1000 as varchar) = ? order by id,itemno desc ,name desc ,tprice desc ) " +
                        "a limit 40 offset " + (40 * (pageNumber - 1));
                Log.e("------", sql);
                SQLiteDatabase db = MyApplication.getInstance().getDb();
                if (db != null) {
                    // The three LIKE slots take the pattern; the price slot takes the raw keyword.
                    Cursor cursor = db.rawQuery(sql, new String[]{fileter, fileter, fileter, mGoodsKeyword2});
                    ArrayList<Goodsinfo> records2 = new ArrayList<>();
                    if (cursor != null) {
                        // On an empty cursor isAfterLast is already true, so no rows are read.
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            Goodsinfo record2 = new Goodsinfo();
                            String itemno = cursor.getString(cursor.getColumnIndex("itemno"));
                            String name = cursor.getString(cursor.getColumnIndex("name"));
                            int tprice = cursor.getInt(cursor.getColumnIndex("tprice"));
                            String guid = cursor.getString(cursor.getColumnIndex("guid"));
                            String picurl = cursor.getString(cursor.getColumnIndex("picurl"));
                            record2.setPicurl(picurl);
                            record2.setGuid(guid);
                            record2.setName(name);
                            record2.setTprice(tprice);
                            record2.setItemno(itemno);
                            records2.add(record2);
                            cursor.moveToNext();
                        }
                        cursor.close();
                    }
                    sourceProduct(records2, mGoodsKeyword2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //商品
    private void sourceProduct(ArrayList<Goodsinfo> records2, String mGoodsKeyword) {
        // Fills the product grid. Page 1 with no rows and a keyword opens quick-add, prefilled
        // with the keyword as name and as item number when ToolString.isItemNo accepts it. Page 1
        // with fewer than 5 rows gets an "add new" placeholder appended; later pages are appended
        // to the grid.
        ArrayList<Goodsinfo> records = records2;
        if (records == null) {
            records = new ArrayList<>();
        }
        if (pageNumber == 1 && records.size() == 0 && !mGoodsKeyword.equals("")) {
            view_addgoods.setVisibility(View.VISIBLE);
            goodsinfo = new Goodsinfo();
            sw_layout.setVisibility(View.GONE);
            if (ToolString.getInstance().isItemNo(mGoodsKeyword)) {
                metProductNo.setText(mGoodsKeyword);
            } else {
                metProductNo.setText("");
            }
            metProductName.setText(mGoodsKeyword);
            colors = null;
            sizes = null;
            ivPicShow.setVisibility(View.GONE);
            tv_show_pic.setVisibility(View.VISIBLE);
            metProductCostprice.setText(ToolString.getInstance().doudefalt());
            metProductRetailprice.setText(ToolString.getInstance().doudefalt());
            adapterGoods.clear();
            adapterGoods.notifyDataSetChanged();
            adapterGoods.loadMoreEnd();
        } else {
            if (pageNumber == 1 && records.size() < 5 && !mGoodsKeyword.equals("")) {
                Goodsinfo goodsinfo = new Goodsinfo();
                goodsinfo.setIsnosource(true);
                records.add(goodsinfo);
            }
            if (pageNumber == 1) {
                adapterGoods.updateListView(records, mGoodsKeyword);
            } else {
                adapterGoods.addData(records);
            }

            view_addgoods.setVisibility(View.GONE);
            sw_layout.setVisibility(View.VISIBLE);
            adapterGoods.loadMoreComplete();
        }
        // With no products at all and no keyword the results panel stays hidden.
        if (pageNumber == 1 && totalcount == 0 && mGoodsKeyword.equals("")) {//初始状态
            ll_detail.setVisibility(View.VISIBLE);
            rl_show.setVisibility(View.GONE);
        }
        // Paging ends once the grid holds totalcount rows.
        if (adapterGoods.getCount() == totalcount) {
            adapterGoods.loadMoreEnd();
        } else {
            isComp = false;
        }
        Log.e("--------totalcount", totalcount + "=======");
        isLoading = false;
        // After a scan with exactly one match that product opens straight away; records.get(0) is
        // the real row because the placeholder is appended at the end.
        if (totalcount == 1 && issaomiao) {
            issaomiao = false;
            String guid = records.get(0).getGuid();
            pguid = guid;
            startAddGoods();
        }
        issaomiao = false;
    }

    /**
     * Sets pguid to the all-zero GUID on every entry in place and returns the same list.
     */
    private ArrayList<PicDictSave> getTypeSource(ArrayList<PicDictSave> records2) {
        int size = records2.size();
        for (int i = 0; i < size; i++) {
            records2.get(i).setPguid("00000000-0000-0000-0000-000000000000");
        }
        return records2;
    }

    /**
     * Removes both debounced searches from the handler.
     */
    private void closedelayRun() {
        if (delayRun != null) {
            mMyHandler.removeCallbacks(delayRun);
        }
        if (delayRunCustomer != null) {
            mMyHandler.removeCallbacks(delayRunCustomer);
        }
    }

    /**
     * The placeholder row opens the full product form prefilled from the search text; a real
     * product opens AddGoodsActivity when the order has a store.
     */
    public void onClickView(int position) {
        if (adapterGoods != null) {
            if (adapterGoods.getData().size() != 0) {
                if (adapterGoods.getData().size() > position) {
                    size = adapter.getGroupCount();
                    Goodsinfo goodsinfo = adapterGoods.getData().get(position);
                    if (goodsinfo.isIsnosource()) {
                        if (ToolString.getInstance().isItemNo(keyword)) {
                            metProductNo.setText(keyword);
                        } else {
                            metProductNo.setText("");
                        }
                        metProductName.setText(keyword);
                        addPro();
                        // this.goodsinfo is the field addPro just filled; the local goodsinfo
                        // above is the tapped row.
                        GoodsAddActivity.start(activity, "00000000-0000-0000-0000-000000000000", this.goodsinfo, 1, 102, 1);
                    } else {
                        guid = goodsinfo.getGuid();
                        if (inventoryDate != null) {
                            String sguid = inventoryDate.getSguid();
                            if (!ToolString.getInstance().isEmpty(sguid)) {
                                pguid = guid;
                                startAddGoods();
                            } else {
                                if (inventoryDate.getSguid() == null) {
                                    ToolDialog.dialogShow(activity, "请先选择门店");
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Deletes a whole line after confirmation and recalculates the totals text.
     */
    @Override
    public void onDelClick(int groupPosition) {
        closedelayRun();
        if (adapter != null) {
            if (adapter.getGroupCount() > groupPosition) {
                DialogShowCancle dialog = new DialogShowCancle(activity);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setTitleText("确定删除[" + adapter.getT().get(groupPosition).getName() + "/" + adapter.getT().get(groupPosition).getItemno() + "]?")
                        .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogShowCancle dialog) {
                                dialog.dismiss();
                                ArrayList<InventoryDateDetail> records = adapter.getT();
                                records.remove(groupPosition);
                                //删除代码重取数据
                                inventoryDate.setDetails(records);
                                allNum();
                                adapter.updateListView(records);
                            }
                        }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        }
    }

    /**
     * Deletes one colour-size entry after confirmation: its amount and quantity are taken off the
     * line, and a line left without entries is removed.
     */
    @Override
    public void onViewChidenClick(int headerPosition, int contentPosition) {
        closedelayRun();
        if (adapter != null) {
            if (adapter.getGroupCount() > headerPosition) {
                if (adapter.getT().get(headerPosition).getColorsizes() != null && contentPosition < adapter.getT().get(headerPosition).getColorsizes().size()) {
                    DialogShowCancle dialog = new DialogShowCancle(activity);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setTitleText("确定删除[" + adapter.getT().get(headerPosition).getName() + "/" + adapter.getT().get(headerPosition).getItemno() + "/" + adapter.getT().get(headerPosition).getColorsizes().get(contentPosition).getColorname() + "/" + adapter.getT().get(headerPosition).getColorsizes().get(contentPosition).getSizename() + "]?")
                            .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                @Override
                                public void onClick(DialogShowCancle dialog) {
                                    dialog.dismiss();
                                    ArrayList<InventoryDateDetail> records = adapter.getT();

                                    // Line amount 30000 and quantity 6 minus an entry of 10000 and
                                    // 2 leaves 20000 and 4.
                                    records.get(headerPosition).setAmount(records.get(headerPosition).getAmount() - records.get(headerPosition).getColorsizes().get(contentPosition).getAmount());
                                    records.get(headerPosition).setQuantity(records.get(headerPosition).getQuantity() - records.get(headerPosition).getColorsizes().get(contentPosition).getQuantity());
                                    records.get(headerPosition).getColorsizes().remove(contentPosition);
                                    if (records.get(headerPosition).getColorsizes() == null || records.get(headerPosition).getColorsizes().size() == 0) {
                                        records.remove(headerPosition);
                                    }
                                    //删除代码重取数据
                                    inventoryDate.setDetails(records);
                                    allNum();
                                    adapter.updateListView(records);
                                }
                            }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialog) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        }
    }

    //展开/折叠
    public void onGroupExpand(int groupPosition) {
        // Accordion: expanding a line collapses all others; tapping an expanded line collapses it.
        closeKeyboard();
        closedelayRun();
        if (adapter != null) {
            if (groupPosition < adapter.getGroupCount()) {
                ArrayList<InventoryDateDetail> records = adapter.getT();
                if (!records.get(groupPosition).isExpand) {
                    int size = records.size();
                    for (int i = 0; i < size; i++) {//这个折叠所有
                        if (i != groupPosition) {
                            adapter.collapseGroup(i);
                        }
                    }
                    adapter.expandGroup(groupPosition);
                } else {
                    adapter.collapseGroup(groupPosition);
                }
            }
        }
    }

    /**
     * Reopens the tapped line's product in AddGoodsActivity; needs a store.
     */
    @Override
    public void onViewClick(int groupPosition) {
        closeKeyboard();
        closedelayRun();
        if (adapter != null) {
            if (groupPosition < adapter.getGroupCount()) {
                ArrayList<InventoryDateDetail> records = adapter.getT();
                size = adapter.getGroupCount();
                adapter.getT().get(groupPosition).setFlag(false);
                adapter.setCurrentposition(groupPosition);
                guid = records.get(groupPosition).getPguid();
                quantity = records.get(groupPosition).getQuantity();
                if (!ToolString.getInstance().isEmpty(inventoryDate.getSguid())) {
                    pguid = records.get(groupPosition).getPguid();
                    startAddGoods();
                } else if (ToolString.getInstance().isEmpty(inventoryDate.getSguid())) {
                    ToolDialog.dialogShow(activity, "请先选择门店");
                }
            }
        }
    }

    //选择会员
    public void onClickCustomer(View view, int position) {
        // Applies the tapped customer to the order; with no order it builds one first, without a
        // store.
        closedelayRun();
        if (inventoryDate == null) {
            inventoryDate = new InventoryDate();
            rebate = 100;
            inventoryDate.setOrderid(null);
            inventoryDate.setSalesname(uname);
            inventoryDate.setSalemobile(phone);
            inventoryDate.setRebate(100);
            inventoryDate.setCguid(cguid);
            inventoryDate.setOrdertype(1);
            inventoryDate.setDetails(adapter.getT());
            inventoryDate.setChecktype(0);
            inventoryDate.setDetails(adapter.getT());
        }
        if (adapterSupplier != null) {
            if (adapterSupplier.getCount() != 0) {
                if (adapterSupplier.getCount() > position) {
                    Customer customer = adapterSupplier.getT().get(position);
                    // The placeholder row opens the full customer form: the keyword fills the
                    // mobile only when isMobileNO accepts it, and fills the name in any case.
                    if (customer.isIsnosource()) {
                        if (ToolString.getInstance().isMobileNO(keywordcustomer.trim())) {
                            met_customer_mobile.setText(keywordcustomer);
                        } else {
                            met_customer_mobile.setText("");
                        }
                        met_customer_name.setText(keywordcustomer);
                        addCustomer();
                        closeKeyboard();
                        CustomerAddActivity.start(this, this.customer.getGuid(), 1, this.customer, 100);
                        return;
                    }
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
                    tvCustomer.setText("「" + name + "」");
                    tvCustomerShow.setVisibility(View.VISIBLE);
                    tvCustomer.setVisibility(View.GONE);
                    closemkeyboard(tvCustomer);
                    clientguid = customer.getGuid();
                    ArrayList<InventoryDateDetail> records = inventoryDate.getDetails();
                    // With lines already present the user chooses whether to reprice; otherwise
                    // product search opens with an empty keyword.
                    if (records != null && records.size() != 0) {//已选商品时询问是否更新价格
                        changesource();//客户价格修改代码
                    } else {
                        keyword = "";
                        goodskey();
                    }

                }
            }
        }
    }

    /**
     * Focuses the product box, toggles the keyboard and runs a debounced search with keyword.
     */
    private void goodskey() {
        if (cet_add_goods != null) {
            cet_add_goods.requestFocus();
            cet_add_goods.setFocusable(true);
            immcustomer = null;
            immgoods = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            immgoods.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            goSearchGoodsInfoByWords(keyword, 0, false);
        }
    }

    //收起搜索面板
    public void gone() {
        // Collapses both search panels back to the order lines and resets the button label.
        tx_requst_blue.setText("图片选款");
        closeKeyboard();
        rl_spplier.setVisibility(View.GONE);
        ll_detail.setVisibility(View.VISIBLE);
        rl_show.setVisibility(View.GONE);
        if (mMyHandler != null) {
            mMyHandler.sendEmptyMessageDelayed(200, 50);
        }
    }

    //提示修改价格
    private void changesource() {
        // Shows the order lines and asks whether to reprice: confirm calls change2, cancel keeps
        // prices and refreshes the list and totals.
        rl_spplier.setVisibility(View.GONE);
        ll_detail.setVisibility(View.VISIBLE);
        rl_show.setVisibility(View.GONE);
        DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
        dialogShowCancle.setTitleText("价格更新?", "更新", "维持原单价格");
        dialogShowCancle.setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();
                if (adapter != null) {
                    adapter.updateListView(inventoryDate.getDetails());
                    allNum();
                    gone();
                }
            }
        }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();
                change2();
            }
        });
        dialogShowCancle.show();

    }

    //刷新单据价格
    private void change2() {
        // Sends the whole order to OrderPriceUpDate; on code 0 the returned order replaces
        // inventoryDate and the list and totals are refreshed.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).
                        OrderPriceUpDate(inventoryDate).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {
                    @Override
                    public void onNext(GlobalResponse<InventoryDate> inventoryDateGlobalResponse) {
                        if (inventoryDateGlobalResponse.code == 0) {
                            inventoryDate = inventoryDateGlobalResponse.data;
                            if (inventoryDate != null) {
                                if (adapter != null) {
                                    adapter.updateListView(inventoryDate.getDetails());
                                    allNum();
                                    gone();
                                }
                            }
                        } else {
                            String str2 = api2 + "order/OrderPriceUpDate 返回错误：" + inventoryDateGlobalResponse.message + "(" + inventoryDateGlobalResponse.code + ")";
                            ToolDialog.dialogShow(activity, inventoryDateGlobalResponse.code, inventoryDateGlobalResponse.message, str2, 79831);
                        }
                    }
                }, SaleOrderActivity.this.activity, true, api2 + "order/OrderPriceUpDate"));
    }

    //下单成功后按打印方式处理
    private void start(int value, String orderid, String url) {
        // After a save: print mode 0 sends message 103 after 100 ms and mode 4 at once; other
        // modes store the id, reset the screen and print through ToolPrint, whose callback later
        // sends 103.
        if (value == 0) {
            mMyHandler.sendEmptyMessageDelayed(103, 100);
        } else if (value == 4) {
            if (mMyHandler != null) {
                mMyHandler.sendEmptyMessage(103);
            }
        } else {
            OrderidShow = orderid;
            restartOrder();
            // restartOrder runs before printing, which is why the print request uses OrderidShow
            // rather than inventoryDate.
            isBillOfGoods = false;
            printnet(value, url);
        }
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    private String imageFilePath1 = "";

    /**
     * Pending searches are cancelled first so a debounced query does not run over the result.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        closedelayRun();
        // Only a camera shot (request 44) is handled without an intent.
        if (intent == null) {//相机执行的时候：
            if (resultCode == RESULT_OK) {
                if (requestCode == 44) {//拍照
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(this.imageFilePath);
                    savePic(strings);
                }
            }
            return;
        }

        if (resultCode == RESULT_OK) {
            // Customer result: applied through syssql(4) and message 5, as with the quick save.
            if (requestCode == 100) {//客户
                newcustomer = (Customer) intent.getSerializableExtra("customer");

                met_customer_name.setText(newcustomer.getName());
                met_customer_mobile.setText(newcustomer.getMobile());
                String clientname2 = newcustomer.getName();
                tvCustomerShow.setText("「" + clientname2 + "」");
                tvCustomer.setText("「" + clientname2 + "」");
                tvCustomerShow.setVisibility(View.VISIBLE);
                tvCustomer.setVisibility(View.GONE);
                syssql(4);

            } else if (requestCode == 102) {//快速添加
                // Full product form saved: the quick-add panel is reset, the product box reopened,
                // and after a sync with code 1 message 3 opens the product.
                pguid = intent.getStringExtra("goods");
                metProductNo.setText("");
                metProductCostprice.setText(ToolString.getInstance().doudefalt());
                metProductRetailprice.setText(ToolString.getInstance().doudefalt());
                metProductName.setText("");
                goodsinfo.setColors(null);
                goodsinfo.setSizes(null);
                goodsinfo.setPicurl(null);
                goodsinfo.setGuid(null);
                goodsinfo.setId(0);
                goodsinfo.setProimages(null);
                ivPicShow.setVisibility(View.GONE);
                ImageShowManager.getInstance().setNormalImage(0, ivPicShow);
                view_addgoods.setVisibility(View.GONE);
                ivPicShow.setVisibility(View.GONE);
                tv_show_pic.setVisibility(View.VISIBLE);
                colors = null;
                sizes = null;
                rl_show.setVisibility(View.GONE);
                guid = pguid;
                size = adapter.getGroupCount();
                goodskeyboard("");
                syssql(1);
            } else if (requestCode == 144) {//相册
                // The album result is turned into a file path by the KitKat-or-later or the older
                // method.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    imageFilePath = ImgUtil.getInstance().handleImageOnKitKat(activity, intent);
                } else {
                    imageFilePath = ImgUtil.getInstance().handleImageBeforeKitKat(activity, intent);
                }
                ArrayList<String> strings = new ArrayList<>();
                strings.add(imageFilePath);
                savePic(strings);
            } else if (requestCode == 44) {//拍照
                ArrayList<String> strings = new ArrayList<>();
                strings.add(imageFilePath);
                savePic(strings);
            } else if (requestCode == 70) {
                // The order comes back under phone + "order" and resume2 shows it.
                inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getString(phone + "order"), InventoryDate.class);
                ToolFile.putString(phone + "order", "");
                resume2();
            } else if (requestCode == 27) {
                inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getString(phone + "order"), InventoryDate.class);
                ToolFile.putString(phone + "order", "");
                // After a label scan the next empty search clears the grid.
                saomiao = true;
                resume2();
            } else if (requestCode == 20) {//挂单列表返回
                // Picked parked order. If the current order has lines and a store, it is parked
                // first (unless it is an edit) and then the picked one loaded; an empty current
                // order loads the picked one directly.
                orderid = intent.getIntExtra("orderid", -1);
                if (inventoryDate != null && inventoryDate.getDetails() != null && inventoryDate.getDetails().size() != 0
                        && orderid != -1 && !ToolString.getInstance().isEmpty(inventoryDate.getSguid())) {
                    inventoryDate.setName(null);
                    inventoryDate.setMobile(null);
                    String editlguid = inventoryDate.getEditlguid();
                    if (ToolString.getInstance().isEmpty(editlguid)) {
                        // Parks the current order, then upInfo loads the picked one from phone +
                        // "order".
                        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Save(inventoryDate).map(new HttpResultFuncAll<>()),
                                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                                    @Override
                                    public void onNext(GlobalResponse response) {
                                        if (response.code == 0) {
                                            if (!refresh) {
                                                refresh = true;
                                            }
                                            ToolFile.putString(phone + "XS", "");
                                            if (orderid != -1) {
                                                upInfo(orderid, intent);
                                            }
                                        } else {
                                            String str2 = api2 + "OrderUp/save_v1 返回错误：" + response.message + "(" + response.code + ")";
                                            ToolDialog.dialogShow(activity, response.code, response.message, str2, 79831);
                                        }
                                    }
                                }, activity, true, api2 + "OrderUp/save_v1"));
                    } else {
                        ToolDialog.dialogShow(activity, "修改单据不能挂单");
                    }
                } else if (inventoryDate != null && inventoryDate.getDetails() == null || inventoryDate.getDetails().size() == 0) {//当前的单据为空
                    if (orderid != -1) {
                        upInfo(orderid, intent);
                    }
                }
            } else if (requestCode == 21) {//订单备注返回
                // The remarks list becomes the single returned remark.
                ArrayList<OrderRemark> orderRemarkList = new ArrayList<>();
                OrderRemark orderRemarkSave = (OrderRemark) intent.getSerializableExtra("orderRemarkSave");
                orderRemarkList.add(orderRemarkSave);
                inventoryDate.setRemarks(orderRemarkList);
            } else if (requestCode == 23) {//颜色
                ArrayList<PicDictSave> colors;//获取颜色
                colors = (ArrayList<PicDictSave>) intent.getSerializableExtra("type");
                goodsinfo.setColors(colors);

            } else if (requestCode == 22) {//规格
                ArrayList<PicDictSave> sizes;//获取规格

                sizes = (ArrayList<PicDictSave>) intent.getSerializableExtra("type");

                goodsinfo.setSizes(sizes);
            } else if (requestCode == 60) {//颜色和规格
                // Colours and sizes returned together; null lists become empty and each entry's
                // pguid is reset by getTypeSource.
                colors = (ArrayList<PicDictSave>) intent.getSerializableExtra("color");
                if (colors == null) {
                    colors = new ArrayList<>();
                }
                if (goodsinfo != null) {
                    goodsinfo.setColors(getTypeSource(colors));
                }

                //规格
                sizes = (ArrayList<PicDictSave>) intent.getSerializableExtra("size");
                if (sizes == null) {
                    sizes = new ArrayList<>();
                }

                if (goodsinfo != null) {
                    goodsinfo.setSizes(getTypeSource(sizes));
                }
            } else if (requestCode == 15) {
                // Payment screen result. value 3 reloads the order from phone + "order" and stays
                // on it; any other value is taken as the print mode and continues with the
                // returned order id like a save.
                value = intent.getIntExtra("value", 0);
                String orderid = intent.getStringExtra("orderid");
                if (!refresh) {
                    refresh = true;
                }
                if (value == 3) {
                    size = -1;
                    inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getString(phone + "order"), InventoryDate.class);
                    ToolFile.putString(phone + "order", "");
                    resume2();
                } else {
                    sharecustomername = tvCustomerShow.getText().toString();
                    imageUrl(orderid);
                }
            } else if (requestCode == 10) {//扫码
                // The scanned code goes into the product box and a search; a single match opens
                // directly.
                issaomiao = true;
                String code = intent.getStringExtra("no");
                cet_add_goods.setText(code);
                cet_add_goods.setSelection(code.length());
                goSearchGoodsInfoByWords(code, 0, false);
            } else if (requestCode == 1000) {
                String imagestring = intent.getStringExtra("imagestring");
                if (goodsinfo != null) {
                    goodsinfo.setImagestring(imagestring);
                }
            } else if (requestCode == 11) {
                // Product guid from another screen; a sync with code 2 then opens it through
                // message 4 when a store is set.
                pguid = intent.getStringExtra("goods");
                syssql(2);
            } else if (requestCode == 244) {
                //选择多张图片的传值过来
                List<String> strings = intent.getStringArrayListExtra("selectItems");
                // Several picked files are uploaded together; an empty selection uploads nothing.
                if (strings == null) {
                    strings = new ArrayList<>();
                }
                if (strings.size() != 0) {
                    savePic(strings);
                }
            }
        } else if (resultCode == 1) {
            // resultCode 1 from request 70 reloads the order and refreshes only the lines.
            if (requestCode == 70) {
                inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getString(phone + "order"), InventoryDate.class);
                ToolFile.putString(phone + "order", "");
                ArrayList<InventoryDateDetail> details = new ArrayList<>();
                if (inventoryDate != null) {
                    details = inventoryDate.getDetails();
                }
                if (adapter != null) {
                    adapter.updateListView(details);
                }
            }
        } else if (resultCode == 2) {
            // resultCode 2 only shows a notice.
            ToolDialog.dialogShow(activity, "该商品已被删除/停用");
        }
    }

    /**
     * Uploads files and adds them to goodsinfo's pictures, saves the picture list to the server
     * and shows the first picture as a 200-pixel thumbnail.
     */
    private void savePic(List<String> strings) {
        if (strings != null) {
            ToolUpPic.getInstance().savePic(strings, activity, new ToolUpPic.PicUpBack() {
                @Override
                public void picBack(ArrayList<PicturePostBack> picturePostBacks) {

                    if (tvCenter != null) {
                        tvCenter.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                            }
                        }, 300);//延时300毫秒
                    }
                    // A null result means the upload failed; only a toast is shown.
                    if (picturePostBacks == null) {
                        Toast toast = Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        ArrayList<ImagePic> proimages = new ArrayList<>();
                        if (picturePostBacks != null) {
                            for (PicturePostBack picturePostBack : picturePostBacks) {
                                // The kind label is "图片" for mime type "image/jpg" and "视频" for
                                // any other type.
                                ImagePic proimage = new ImagePic(picturePostBack.getFileurl(), picturePostBack.getMinetype().equals("image/jpg") ? "图片" : "视频", picturePostBack.getMinetype(), "");
                                proimages.add(proimage);
                            }
                        }

                        List<ImagePic> list = goodsinfo.getProimages();
                        if (list == null) {
                            list = new ArrayList<>();
                            goodsinfo.setProimages(list);
                        }
                        list.addAll(proimages);
                        goodsinfo.setProimages(list);
                        //提交修改图片
                        ImageListSave save = new ImageListSave();
                        save.setGuid(goodsinfo.getGuid());
                        save.setId(0);
                        save.setImages(list);
                        // The full list is sent, pictures from earlier uploads included.
                        ImageListSave_V2(save);
                        ivPicShow.setVisibility(View.VISIBLE);

                        //设置本机图片显示
                        ImageShowManager.getInstance().setNormalImage(list.get(0).getPicurl() + "?width=" + 200, ivPicShow);

                    }
                }
            });
        }
    }

    /**
     * Saves the product's picture list; only failures are shown.
     */
    private void ImageListSave_V2(final ImageListSave save) {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ImageListSave_V2(save).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse globalResponse) {
                        if (globalResponse.code != 0) {
                            String url = MyApplication.getInstance().getApi() + "Product/ImageListSave 返回错误信息 ：" + globalResponse.message + "(" + globalResponse.code + ")";
                            ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, url, 79831);
                        }
                    }
                }, activity, true, "Product/ImageListSave"));
    }

    /**
     * Redraws after the order was replaced: clears the product grid, shows the order's lines
     * (empty if none) and recounts totals. If the product panel is showing, it reopens 100 ms
     * later, jumping to a pending product if there is one.
     */
    private void resume2() {
        adapterGoods.clear();
        adapterGoods.notifyDataSetChanged();
        ArrayList<InventoryDateDetail> records = new ArrayList<>();
        if (inventoryDate != null) {
            if (inventoryDate.getDetails() != null) {
                records = inventoryDate.getDetails();
                if (records == null) {
                    records = new ArrayList<>();
                }
            }
        }
        if (adapter != null) {
            adapter.updateListView(records);
        }
        allNum();
        if (rl_show.getVisibility() == View.VISIBLE) {
            if (rl_show != null) {
                rl_show.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        forceOpenSoftKeyboard();
                    }
                }, 100);//延时100毫秒
            }
        }
    }

    private void check() {

    }

    private Pos pos;

    /**
     * Runs the steps other code queues: exit, opening a product after a sync, applying a new
     * customer, restoring the draft, the menu and the after-save choice.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Messages are dropped while there is no activity.
            if (activity == null) {
                return;
            }
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                // Exit: starts the release of a parked record (EditCancel) or an edit hold
                // (unlock) without waiting for the reply, stores the refresh flag, clears the
                // draft, snapshot and reserve keys, returns RESULT_OK and finishes.
                case 2: {//退出本页
                    if (inventoryDate != null) {
                        int upid = inventoryDate.getUpid();
                        String editlguid = inventoryDate.getEditlguid();
                        if (upid != 0) {
                            EditCancel(1, upid);
                        } else if (!ToolString.getInstance().isEmpty(editlguid)) {
                            ordereditunlock();
                        }
                    }
                    ToolFile.putBoolean("refresh", refresh);
                    ToolFile.putString(phone + "XS", "");
                    ToolFile.putString(phone + "order2", "");
                    activity.setResult(RESULT_OK);
                    ToolFile.putString(phone + "reserinfo", "");
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                    break;
                }
                // Sync code 1 finished: opens the product in pguid.
                case 3:
                    Log.e("-----", "跳转成功");
                    startAddGoods();
                    break;
                // Sync code 2 finished: opens pguid only when it is set and a store is chosen.
                case 4:
                    if (pguid != null && !ToolString.getInstance().isEmpty(inventoryDate.getSguid())) {
                        size = adapter.getGroupCount();
                        guid = pguid;
                        startAddGoods();
                    }
                    break;
                // Sync code 4 finished: clears the quick-add customer fields and applies
                // newcustomer; with lines it asks about repricing, otherwise product search opens
                // from page 1.
                case 5: {//新增会员后回填
                    met_customer_name.setText("");
                    met_customer_mobile.setText("");
                    if (inventoryDate == null) {
                        inventoryDate = new InventoryDate();
                        rebate = 100;
                        inventoryDate.setOrderid(null);
                        inventoryDate.setSalesname(uname);
                        inventoryDate.setSalemobile(phone);
                        inventoryDate.setRebate(100);
                        inventoryDate.setCguid(cguid);
                        inventoryDate.setOrdertype(1);
                        inventoryDate.setDetails(adapter.getT());
                        inventoryDate.setChecktype(0);
                    }
                    if (newcustomer != null && inventoryDate != null) {
                        String name = newcustomer.getName();
                        tvCustomerShow.setText("「" + name + "」");
                        tvCustomer.setText("「" + name + "」");
                        tvCustomerShow.setVisibility(View.VISIBLE);
                        tvCustomer.setVisibility(View.GONE);
                        rl_spplier.setVisibility(View.GONE);
                        ll_detail.setVisibility(View.VISIBLE);
                        rl_show.setVisibility(View.GONE);
                        inventoryDate.setClientname(name);
                        inventoryDate.setClientguid(newcustomer.getGuid());
                        rebate = newcustomer.getRebate();
                        inventoryDate.setClientrebate(rebate);
                        inventoryDate.setHisbalance(newcustomer.getBalance());
                        inventoryDate.setLguid(newcustomer.getLguid());
                        if (inventoryDate.getDetails() != null && inventoryDate.getDetails().size() != 0) {
                            changesource();
                        } else {
                            pageNumber = 1;
                            keyword = "";
                            goodskey();
                        }
                    }
                    break;
                }
                // First sync of a new order finished: restore the draft or read the extras.
                case 6:
                    initoff();
                    break;
                case 100:
                    showOrder();
                    break;
                // After-save step: finish when launched with type 0, else start a blank order.
                case 103:
                    if (typeback == 0) {
                        mMyHandler.sendEmptyMessage(2);
                    } else {
                        restartOrder();
                    }
                    break;
            }
        }

        /**
         * super.dispatchMessage runs handleMessage, or a posted runnable, first; what 70 (menu
         * tap, obj is the item id) and 99 (date picked) then get extra handling here. Posted
         * runnables carry what 0 and skip both.
         */
        @Override
        public void dispatchMessage(Message msg) {
            if (msg == null) {
                return;
            }
            super.dispatchMessage(msg);
            int what = msg.what;
            if (what == 70) {//菜单点击
                if (msg.obj != null) {
                    int intValue = (Integer) msg.obj;
                    code(intValue);
                }
            } else if (what == 99) {//单据日期选择
                Bundle data = msg.getData();
                if (data.getString("popvalue") != null) {
                    String popvalue = data.getString("popvalue");
                    if (inventoryDate != null) {
                        // A picked date for which getTimeDay is positive is replaced by
                        // ToolDateTime.getdate(); otherwise the picked value is used.
                        if (ToolDateTime.getInstance().getTimeDay(popvalue) > 0) {
                            if (inventoryDate != null) {
                                inventoryDate.setOrderdate(ToolDateTime.getInstance().getdate());
                            }
                        } else if (inventoryDate != null) {
                            inventoryDate.setOrderdate(popvalue);
                        }
                    }
                }
            }
        }
    }
}
