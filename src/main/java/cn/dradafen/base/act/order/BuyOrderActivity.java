/*
 * Runs the purchase order screen (order type 2): the user picks a supplier from the local customer
 * table, finds goods in the local products table, edits the order's lines, and then holds, saves,
 * prints or shares the order through the server API. The one InventoryDate in inventoryDate is the
 * shared state. Most handlers edit it, the grouped line list in adapter mirrors its details, it is
 * kept as a JSON draft under the phone-prefixed RK key, and it is handed to other screens under
 * the phone-prefixed order key. Start-up runs initView and then doBusiness, where init picks a
 * route from the id and orderid extras: it either shows a handed-over order or waits in syssql
 * until ToolSql reports completion before restoring the draft. Asynchronous steps meet in
 * MyHandler by message code, for example 103 after a save, 2 to exit and 5 once a new supplier
 * exists. Searches are debounced by posting runnables 100 ms ahead and cancelling them in
 * closedelayRun.
 */
package cn.dradafen.base.act.order;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
 * Activity for one purchase order at a time. Through onEditorAction it receives the action key of
 * the goods and supplier search fields. Through the HomeAdapter callbacks near the end it receives
 * taps on line headers, line deletions and child row deletions.
 */
public class BuyOrderActivity extends BaseActivity implements TextView.OnEditorActionListener, HomeAdapter.IOnItemClickListener {
    /**
     * Self reference assigned at the start of initView. Dialogs, system services and network
     * callbacks use it as their context, and handleMessage ignores messages while it is null.
     */
    private BuyOrderActivity activity;
    /**
     * The launching Intent, read in initView. init, initsource and the other loaders read it again
     * when it is null, for extras such as name, lguid, rebate and balance.
     */
    private Intent bundle;
    /**
     * Product being quick-added from the inline form, or given colours, sizes and pictures. addPro
     * copies the form fields into it, and it is reset after each successful add.
     */
    private Goodsinfo goodsinfo;
    /**
     * The order being edited. Almost every handler reads or replaces it; source, resume2 and
     * change2 push its details into adapter after replacing it.
     */
    private InventoryDate inventoryDate;
    private MyHandler mMyHandler;
    private Customer newcustomer;
    private String packageUnit;
    private String productUnit;
    private String uname;
    /**
     * Compared with each line's pguid in getPosition. destroy sets it to null, after which
     * getPosition returns -1.
     */
    private String type = "";
    private int position = -1;
    TextView tx_requst_blue;
    public HomeAdapter adapter;
    private GoodsSelectGridViewAdapter adapterGoods;
    private CustomerSelectAdapter adapterSupplier;
    TextView llAddgoods;
    TextView llAddsupplier;
    /**
     * Launch mode from the id extra, 2 when the extra is absent. With an orderid, init acts on 3
     * (load a handed-over order), 8 and 15 (orderInfo) and 17 (ReserveInfo).
     */
    private int getId = 2;
    /**
     * Set by orderInfo in mode 8 from the source order type modulo 5. The value 2 makes the copy
     * drop all prices and amounts.
     */
    private int ordertype2 = 1;
    /**
     * Order id extra, -1 when there is no order to load; init then goes through syssql(-1). source
     * sets it back to -1 once an order is shown.
     */
    private int orderId = -1;
    /**
     * Product guid waiting to be opened in AddGoodsActivity. startAddGoods clears it after
     * launching, so each value opens once. forceOpenSoftKeyboard and message 4 open it while it is
     * set.
     */
    private String pguid = null;
    /**
     * Supplier rebate for the order, 100 by default. It is replaced by the chosen supplier's
     * rebate and copied to clientrebate.
     */
    private int rebate = 100;
    /**
     * Group count of the line list, taken before a product opens; source and request 15 with value
     * 3 set it to -1.
     */
    private int size = 0;
    private long quantity = 0;
    /**
     * Guid of the product last picked or created. addgoods and request 102 set it together with
     * pguid.
     */
    private String guid = null;
    private boolean isLastItem = false;
    private boolean isLoading = false;
    private boolean isComp = false;
    /**
     * Page of the goods search, starting at 1. initData2 skips (pageNumber - 1) * 40 rows, so page
     * 3 starts at row 80. sourceProduct replaces the grid on page 1 and appends on later pages.
     */
    private int pageNumber = 1;
    ClearEditTextRed cet_add_goods;
    /**
     * Company guid from storage. It goes onto new orders, new suppliers and quick-added goods.
     */
    private String cguid;
    /**
     * Store guid from storage. When it equals the all-zero guid it is not copied onto the order;
     * source and owingsave replace it with the order's own value.
     */
    private String sguid;
    /**
     * Supplier guid. It starts as the guid extra and afterwards follows the order's clientguid.
     */
    private String clientguid;
    Toolbar toolbar;
    RecyclerView lvShow;
    LinearLayout ll_detail;
    LinearLayout ll_bottom;
    SwipeRefreshLayout sw_layout;
    StickyHeaderLayout stickyLayout;
    LinearLayout ll_search_goods;
    LinearLayout rl_spplier;
    RecyclerView lvis_goods;
    RelativeLayout ll_root;
    RecyclerView lvis_supplier;

    TextView tvCenter;
    ImageView tv_right_btn;
    TextView tv_save_owing;
    LinearLayout rl_show;
    ImageView ivSaomiao;

    TextView tvPack;
    ClearEditTextRed tvCustomer;
    RelativeLayout rl_goods;
    TextView tvCustomerShow;

    View view_addgoods;
    ImageView ivPicShow;
    EditText metProductNo;
    EditText metProductName;
    EditText metProductCostprice;
    EditText metProductRetailprice;
    TextView tvAddgoodsMore;
    TextView tv_save_pending;

    TextView tv_show_pic;
    TextView tv_save_pay;
    View rl_detail;

    View view_supplier;
    TextView tv_addsupplier_more;
    EditText met_customer_name;
    EditText met_customer_mobile;

    /**
     * Opens a new purchase order in mode 0, with no result expected.
     */
    public static void start(Activity activity) {
        start(activity, 0);
    }

    /**
     * Opens the screen with the given mode as the id extra. No orderid is passed, so init sees -1
     * and takes the syssql(-1) route to the draft or a fresh order.
     */
    public static void start(Activity activity, int i) {
        Intent intent = new Intent(activity, BuyOrderActivity.class);
        intent.putExtra("id", i);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Opens with a preset supplier. initView turns the guid extra into clientguid, and initsource
     * fills the order's supplier fields from name, lguid, rebate and balance. The result comes
     * back under request code 3.
     */
    public static void start(Activity activity, int i, Customer customer) {
        Intent intent = new Intent(activity, BuyOrderActivity.class);
        intent.putExtra("id", i);
        intent.putExtra("guid", customer.getGuid());
        intent.putExtra("name", customer.getName());
        intent.putExtra("lguid", customer.getLguid());
        intent.putExtra("balance", customer.getBalance());
        intent.putExtra("rebate", customer.getRebate());
        activity.startActivityForResult(intent, 3);
        activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    /**
     * Same as the Activity form below, but started from the fragment, so the fragment receives the
     * request code 3 result.
     */
    public static void start(Fragment fragment, int id, int orderid) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, BuyOrderActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("orderid", orderid);
        fragment.startActivityForResult(intent, 3);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Opens an existing order. init uses the id to choose between upInfo, orderInfo and
     * ReserveInfo; each of them reads the order JSON from the phone-prefixed order key, not from
     * orderid itself.
     */
    public static void start(Activity activity, int id, int orderid) {
        Intent intent = new Intent();
        intent.setClass(activity, BuyOrderActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("orderid", orderid);
        activity.startActivityForResult(intent, 3);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Opens with a product preselected. initsource calls startAddGoods when the pguid extra is
     * set, so the product screen opens once the order is ready.
     */
    public static void start(Activity activity, String pguid, int i) {
        Intent intent = new Intent();
        intent.setClass(activity, BuyOrderActivity.class);
        intent.putExtra("id", i);
        intent.putExtra("pguid", pguid);
        activity.startActivityForResult(intent, 3);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_saleorder;
    }

    /**
     * Tears the screen down. It stops ToolSql and drops every pending message and runnable from
     * mMyHandler, so no delayed search, sync poll or exit message runs afterwards. It then
     * unregisters from EventBus, empties the adapters and resets the fields to their starting
     * values.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (toolSql != null) {
            toolSql.destory();
        }
        toolSql = null;
        if (mMyHandler != null) {
            // Passing null removes all callbacks and messages, including the delayRunSql poll that
            // reposts itself every 500 ms.
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
            delayRun = null;
            delayRunCustomer = null;
            delayRunSql = null;
        }
        saomiao = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        toolSql=null;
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
        toolSql= null;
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
        phone = null;
        mlist = null;

        pos = null;

    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Only back is consumed; other keys go to the default handling. Back is acted on only for
        // ACTION_DOWN, so one press triggers it once.
        if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            closeKeyboard();
            closedelayRun();
            back();
        }
        // Every back key event returns true, ACTION_UP included, so the system never handles back
        // by itself. The screen closes only through back(), which ends in message 2 or in a
        // dialog.
        return i == KeyEvent.KEYCODE_BACK || super.onKeyDown(i, keyEvent);
    }

    /**
     * Draft order JSON read from the phone-prefixed RK key in initView. initoff restores it when
     * it is not blank.
     */
    private String saleorderfile = null;
    /**
     * Stored company name. It is copied into the order's cname before a temporary print and before
     * any share.
     */
    private String appStr = null;
    private String sname = null;

    /**
     * Assigned in viewlister. syssql and delayRunSql call its isComplete before sending their
     * follow-up message; with no instance, syssql sends the message at once.
     */
    private ToolSql toolSql = null;

    /**
     * Prepares views and state before doBusiness runs: toolbar texts, units with fallbacks, the
     * keyboard mode, intent extras and listeners. setListener must run before init, because it
     * assigns toolSql, which syssql relies on.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        activity=this;
        tv_right_btn.setVisibility(View.VISIBLE);
        tv_right_btn.setImageResource(R.drawable.icongd);
        tvCenter.setText("采购单");
        tvCustomer.setHint("「输入供应商」");
        tvCustomerShow.setHint("「输入供应商」");
        mMyHandler = new MyHandler();
        String payType = ToolString.getInstance().getPayType();
        packageUnit = ToolString.getInstance().getPackageUnit();
        // Both unit names fall back to fixed defaults when unset, so tvPack and allNum always get
        // a value for each.
        if ((productUnit = ToolString.getInstance().getProductUnit()) == null) {
            productUnit = "件";
        }

        if (packageUnit == null) {
            packageUnit = "手";
        }
        tvPack.setText(ToolOrder.getInstance().getDefaultallNum(packageUnit, productUnit));
        // With the retail pay type the owing button is hidden, leaving hold and pay.
        if (payType.equals("零售")) {
            tv_save_owing.setVisibility(View.GONE);
        }
        appStr = ToolFile.getString(phone + "cname");
        sname = ToolFile.getString(phone + "sname");
        sguid = ToolFile.getString(phone + "sguid");
        bundle = getIntent();
        typeback = bundle.getIntExtra("type", 0);
        getId = bundle.getIntExtra("id", 2);
        pguid = bundle.getStringExtra("pguid");
        clientguid = bundle.getStringExtra("guid");
        orderId = bundle.getIntExtra("orderid", -1);
        // Keyboard type 1 keeps a text input type on both search fields but sets a numeric raw
        // type, so a number pad shows while any text is still accepted.
        if (ToolFile.getInt(phone + "keyboardtype", 0) == 1) {
            cet_add_goods.setInputType(InputType.TYPE_CLASS_TEXT);
            cet_add_goods.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            tvCustomer.setInputType(InputType.TYPE_CLASS_TEXT);
            tvCustomer.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        }
        setListener();
        inventoryDate = new InventoryDate();
        inventoryDate.setOrdertype(2);
        tvCenter.setText("采购单");
        tv_save_pay.setText("去收款");
        tv_save_pending.setVisibility(View.VISIBLE);
        cguid = ToolFile.getString(phone + "cguid");
        uname = ToolFile.getString(phone + "uname");
        // The draft saved under RK. initoff later uses it to decide whether a stored draft is
        // restored.
        saleorderfile = ToolFile.getString(phone + "RK");
        sguid = ToolFile.getString(phone + "sguid");
        if (!sguid.equals("00000000-0000-0000-0000-000000000000")) {
            inventoryDate.setSname(sname);
            inventoryDate.setSguid(sguid);
        }
        goodsinfo = new Goodsinfo();
        adapter();
    }

    /**
     * Wires the three lists. lvShow holds the order's lines in the grouped HomeAdapter with sticky
     * headers; lvis_goods shows goods hits in a two-column grid with load-more; lvis_supplier
     * shows supplier hits. All three start empty and are filled later by updateListView, addData
     * or setNewData.
     */
    private void adapter() {
        ArrayList<InventoryDateDetail> orderInfo = new ArrayList<>();
        lvShow.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //滑动的时候隐藏输入法
                    closeKeyboard();
                    // Dragging the line list also resets the panels through gone(), so an open
                    // search closes as soon as the user scrolls the order.
                    gone();
                }
            }

        });
        lvShow.setLayoutManager(new MyLinearLayoutManager(this.activity));
        adapter = new HomeAdapter(this.activity, orderInfo, this);
        lvShow.setAdapter(adapter);
        stickyLayout.setSticky(true);
        // Tapping a group header toggles that group through onGroupExpand, which keeps at most one
        // group open.
        adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {

            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                onGroupExpand(groupPosition);
            }
        });
        ArrayList<Goodsinfo> goodsinfos = new ArrayList<Goodsinfo>();
        adapterGoods = new GoodsSelectGridViewAdapter(R.layout.item_goodselect_gridview, goodsinfos);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity, 2);
        lvis_goods.setLayoutManager(gridLayoutManager);
        lvis_goods.setHasFixedSize(true);
        lvis_goods.setNestedScrollingEnabled(false);
        lvis_goods.setAdapter(adapterGoods);
        adapterGoods.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onClickView(position);
            }
        });
        adapterGoods.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Another page loads only while the count from initData2 is larger than the number
                // of items shown. With totalcount 95 and 80 items, loadData fetches page 3; at 95
                // of 95, load-more is turned off.
                if (adapterGoods != null && adapterGoods.getData() != null) {
                    if (adapterGoods != null && adapterGoods.getData() != null) {
                        if (totalcount > adapterGoods.getData().size()) {
                            loadData();
                        } else {
                            adapterGoods.setEnableLoadMore(false);
                        }
                    }
                }
            }
        }, lvis_goods);
        lvis_goods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //滑动的时候隐藏输入法
                    closeKeyboard();
                }
            }

        });
        ArrayList<Customer> customers = new ArrayList<Customer>();
        adapterSupplier = new CustomerSelectAdapter(R.layout.item_activtiy_customer, customers, 2);
        MyLinearLayoutManager mm = new MyLinearLayoutManager(this.activity);
        mm.setSmoothScrollbarEnabled(true);
        mm.setAutoMeasureEnabled(true);
        lvis_supplier.setLayoutManager(mm);
        lvis_supplier.setHasFixedSize(true);
        lvis_supplier.setNestedScrollingEnabled(false);
        lvis_supplier.setAdapter(adapterSupplier);
        // Taps on supplier rows go to onClickCustomer. It either sets the supplier or, for the
        // placeholder row, opens the add form.
        adapterSupplier.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onClickCustomer(view, position);
            }
        });
        lvis_supplier.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //滑动的时候隐藏输入法
                    closeKeyboard();
                }
            }
        });
    }

    /**
     * Attaches field behaviour. Item numbers are uppercased when their field loses focus, and both
     * price fields get ToolEditText watchers. toolSql is assigned here. Touches on rl_detail are
     * swallowed after the panels close. A long press on the supplier label opens that supplier's
     * edit screen when the order has a supplier.
     */
    private void viewlister() {
        metProductNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && metProductNo != null && !TextUtils.isEmpty(metProductNo.getText().toString())) {
                    metProductNo.setText(metProductNo.getText().toString().toUpperCase());
                }
            }
        });
        ToolEditText.getInstance().addWatch(metProductCostprice);
        ToolEditText.getInstance().addWatch(metProductRetailprice);
        toolSql = ToolSql.getInstance();
        rl_detail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gone();
                // Returning true consumes every touch on rl_detail, so views beneath it never
                // receive one.
                return true;
            }
        });
        tvCustomerShow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (inventoryDate != null) {
                    if (!ToolString.getInstance().isEmpty(inventoryDate.getClientguid())) {
                        CustomerAddActivity.start(activity, inventoryDate.getClientguid(), 1);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Before the state is saved, the adapter's current lines are copied into the order and the
     * whole order is written as JSON under RK, the key that initView reads as the draft.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (inventoryDate != null) {
            inventoryDate.setDetails(adapter.getT());
            ToolFile.putString(phone + "RK", ToolGson.getInstance().toJson(inventoryDate));
        }

    }

    /**
     * Both search fields send their action key to onEditorAction. Pull-to-refresh stops the
     * spinner and, 30 ms later, reloads page 1 for the current keyword.
     */
    private void setListener() {
        cet_add_goods.setOnEditorActionListener(this);
        tvCustomer.setOnEditorActionListener(this);
        viewlister();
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

    /**
     * The page number is raised before the query, because initData2 computes its offset from
     * pageNumber.
     */
    private void loadData() {
        pageNumber++;
        initData2(true, keyword);
    }

    @Override
    public void doBusiness() {
        init();
    }


    /**
     * Picks the start-up route once initObject has built a fresh order. If lines are already
     * present, nothing more happens. With an orderid, mode 3 loads a handed-over order through
     * upInfo, modes 8 and 15 go to orderInfo, and 17 goes to ReserveInfo. Without an orderid,
     * syssql(-1) waits for ToolSql and then sends message 6, which restores the draft or starts a
     * new order. An orderid with any other mode leaves the fresh order as it is.
     */
    private void init() {
        initObject();
        if (inventoryDate != null) {
            if (inventoryDate.getDetails() != null && inventoryDate.getDetails().size() != 0) {
                return;
            }
        }
        if (orderId != -1) {
            if (getId == 3) {
                if (bundle == null) {
                    bundle = getIntent();
                }
                upInfo(orderId, null);
                return;
            }
        }
        if (orderId != -1) {
            if (getId == 8 || getId == 15 || getId == 17) {
                if (bundle == null) {
                    bundle = getIntent();
                }
                if (getId == 17) {
                    ReserveInfo(orderId);
                } else {
                    orderInfo(orderId);
                }
                return;
            }
        }
        if (orderId == -1) {
            syssql(-1);
        }
    }

    /**
     * Index of the first line whose pguid equals type. Returns -1 when there are no lines, when
     * type is null, or when nothing matches.
     */
    private int getPosition() {
        if (inventoryDate.getDetails() != null && inventoryDate.getDetails().size() != 0) {
            for (int i = 0; i < inventoryDate.getDetails().size(); i++) {
                String detailPguid = inventoryDate.getDetails().get(i).getPguid();
                if (detailPguid != null && type != null && detailPguid.equals(type)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Polls every 500 ms until ToolSql reports completion, then turns sqslId into a handler
     * message. 1 sends 3 (open the new product), 2 sends 4 (open the picked product), 4 sends 5
     * (apply the new supplier), -1 sends 6 (restore or start the order), and 5 sends 10. When
     * toolSql is null the poll stops without sending anything.
     */
    private Runnable delayRunSql = new Runnable() {
        @Override
        public void run() {
            if (toolSql != null) {
                if (toolSql.isComplete()) {
                    if (delayRunSql != null) {
                        if (mMyHandler != null) {
                            mMyHandler.removeCallbacks(delayRunSql);
                        }
                    }
                    if (mMyHandler != null) {
                        if (sqslId == 1) {
                            mMyHandler.sendEmptyMessage(3);
                        } else if (sqslId == 2) {
                            mMyHandler.sendEmptyMessage(4);
                        } else if (sqslId == 4) {
                            mMyHandler.sendEmptyMessage(5);
                        } else if (sqslId == -1) {
                            mMyHandler.sendEmptyMessage(6);//离线数据
                        } else if (sqslId == 5) {
                            mMyHandler.sendEmptyMessage(10);
                        }
                    }

                } else {
                    mMyHandler.postDelayed(delayRunSql, 500);
                }
            }
        }
    };
    /**
     * Action stored by syssql, for delayRunSql to turn into a message; 0 means no follow-up.
     */
    private int sqslId = 0;

    /**
     * Runs a ToolSql pass and schedules the follow-up for action. When ToolSql is idle, sql(1,
     * activity) is called and delayRunSql is posted: 500 ms later for -1, at once otherwise.
     * Action 0 schedules nothing, which is how source uses it. When ToolSql is busy, only the poll
     * is scheduled. Without a ToolSql instance the message is sent directly, with the same mapping
     * as delayRunSql. Example: syssql(1) after a product save ends in message 3 and startAddGoods.
     */
    private void syssql(int action) {
        sqslId = action;
        if (toolSql != null) {
            if (toolSql.isComplete()) {
                toolSql.sql(1, activity);
                if (mMyHandler != null) {
                    if (action != 0) {
                        if (action == -1) {
                            mMyHandler.postDelayed(delayRunSql, 500);
                        } else {
                            mMyHandler.post(delayRunSql);
                        }
                    }
                }
            } else {
                if (mMyHandler != null) {
                    mMyHandler.postDelayed(delayRunSql, 500);
                }
            }
        } else {
            if (action == 1) {
                this.mMyHandler.sendEmptyMessage(3);
            } else if (action == 2) {
                this.mMyHandler.sendEmptyMessage(4);
            } else if (action == 4) {
                this.mMyHandler.sendEmptyMessage(5);
            } else if (action == -1) {
                this.mMyHandler.sendEmptyMessage(6);//离线数据
            } else if (action == 5) {
                this.mMyHandler.sendEmptyMessage(10);
            }

        }
    }

    /**
     * Replaces inventoryDate with an empty purchase order: type 2, rebate 100, check type 0, no
     * order id, the salesperson from storage, the company cguid, and details set to
     * adapter.getT(). The stored store is applied unless it is the all-zero guid. The rebate field
     * is also set back to 100.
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
        inventoryDate.setOrdertype(2);
        inventoryDate.setDetails(adapter.getT());
        inventoryDate.setChecktype(0);
        if (!sguid.equals("00000000-0000-0000-0000-000000000000")) {
            inventoryDate.setSname(sname);
            inventoryDate.setSguid(sguid);
        }
    }

    private boolean ishistoryprice = true;
    private InventoryDateDetail inventoryDateDetail;
    private ArrayList<InventoryItemData> inventoryItemDatas2all;

    /**
     * Starts a new order from the launch extras. With a supplier guid extra, the name shows in
     * both supplier views, and the order takes balance, lguid, rebate, guid and name from the
     * extras; rebate defaults to 100 and balance to 0. Either way the panels are reset, and a
     * pending pguid opens that product.
     */
    private void initsource() {
        initObject();
        if (bundle == null) {
            bundle = getIntent();
        }
        String cname = bundle.getStringExtra("name");
        String lguid = bundle.getStringExtra("lguid");
        rebate = bundle.getIntExtra("rebate", 100);
        long balance = bundle.getLongExtra("balance", 0);
        if (clientguid != null) {
            tvCustomerShow.setText("「" + cname + "」");
            tvCustomer.setText("「" + cname + "」");
            tvCustomerShow.setVisibility(View.VISIBLE);
            tvCustomer.setVisibility(View.GONE);
            inventoryDate.setHisbalance(balance);
            inventoryDate.setLguid(lguid);
            inventoryDate.setClientrebate(rebate);
            inventoryDate.setClientguid(clientguid);
            inventoryDate.setClientname(cname);
            gone();
        } else {
            gone();
        }
        if (pguid != null) {
            startAddGoods();
        }
    }

    /**
     * Type extra, 0 by default. Message 103 reads it after a save: 0 closes the screen through
     * message 2, and any other value starts a new order with restartOrder.
     */
    private int typeback = 0;

    /**
     * Called for message 6. A blank draft leads to a new order built from the extras; otherwise
     * the draft JSON becomes the order and source displays it.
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

    /**
     * Loads the order another screen left under the phone-prefixed order key, and blanks the key
     * at once so the same order cannot load twice. A missing or unparsable order leaves the screen
     * as it was; otherwise source shows it.
     */
    private void upInfo(int what, Intent intent) {
        inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getString(phone + "order"), InventoryDate.class);
        ToolFile.putString(phone + "order", "");
        if(inventoryDate==null||inventoryDate==null){
            return;
        }
        check();
        source();
    }

    /**
     * Turns a reserved order into a new purchase order. The untouched copy is stored under
     * reserinfo first; message 2 blanks that key on exit. The remarks are joined into one remark
     * text and the old orderid becomes reserveguid. Ids, payments and totals are cleared. Every
     * line and colour/size keeps its product but gets quantity, piece count, group count and
     * amount set to 0.
     */
    private void ReserveInfo(int what) {
        inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getString(phone + "order"), InventoryDate.class);
        ToolFile.putString(phone + "order", "");
        InventoryDate inventoryDate2 = BeanCloneUtil.getInstance().cloneTo(inventoryDate);
        ToolFile.putString(phone + "reserinfo", ToolGson.getInstance().toJson(inventoryDate2));//保留数据
        if(inventoryDate==null){
            return;
        }
        inventoryDate.setRemark("");
        ArrayList<OrderRemark> remarks = inventoryDate.getRemarks();
        String str = "";
        if (remarks != null) {
            for (OrderRemark o : remarks) {
                // Each remark is followed by four spaces, so remarks A and B give "A    B    ".
                str = str + o.getRemark() + "    ";
            }
        }
        inventoryDate.setRemark(str);

        // reserveguid must be taken before orderid is cleared below. A set reserveguid later
        // blocks supplier changes, and it makes owing and owingsaveall keep only lines that have a
        // quantity.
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
        inventoryDate.setOrdertype(2);
        inventoryDate.setActamount(0);
        inventoryDate.setTotalamount(0);
        inventoryDate.setTotalquantity(0);
        int size = inventoryDate.getDetails().size();
        for (int i = 0; i < size; i++) {
            ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
            InventoryDateDetail inventoryDateDetail = details.get(i);
            inventoryDateDetail.setQuantity(0);
            inventoryDateDetail.setAmount(0);
            inventoryDateDetail.setPiececount(0);
            inventoryDateDetail.setGroupcount(0);

            ArrayList<InventoryItemData> colorsizes = details.get(i).getColorsizes();
            int size2 = 0;
            if (colorsizes != null && colorsizes.size() != 0) {
                size2 = colorsizes.size();
            }
            for (int j = 0; j < size2; j++) {
                InventoryItemData inventoryItemData = colorsizes.get(j);
                inventoryItemData.setQuantity(0);
                inventoryItemData.setPiececount(0);
                inventoryItemData.setGroupcount(0);
                inventoryItemData.setAmount(0);
            }
        }
        source();

    }

    /**
     * Prepares a handed-over order for mode 15 or 8, then shows it. Mode 15 is an edit: the order
     * id becomes editlguid, and the original owing, paid amount, supplier and integral are kept in
     * the Change fields. Mode 8 is a copy: the order type modulo 5 decides ordertype2, so types 6
     * and 1 give 1 (and become type 2), 7 and 2 give 2, and other types keep their own value.
     * Afterwards both modes lose ids, payments and delivery data and get order type 2.
     */
    private void orderInfo(int what) {
        inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getString(phone + "order"), InventoryDate.class);
        ToolFile.putString(phone + "order", "");//清除订单记录
        if(inventoryDate==null){
            return;
        }
        if (getId == 15) {
            inventoryDate.setOrdertype(2);
            inventoryDate.setRemark("");
            inventoryDate.setEditlguid(inventoryDate.getOrderid());
            inventoryDate.setOwingChange(inventoryDate.getOwing());
            inventoryDate.setActamountChange(inventoryDate.getActamount());
            inventoryDate.setClientguidChange(inventoryDate.getClientguid());
            inventoryDate.setConsumptionintegralChange(inventoryDate.getConsumptionintegral());
        } else if (getId == 8) {
            inventoryDate.setReserveguid(null);
            inventoryDate.setChecktype(0);
            int ordertype = inventoryDate.getOrdertype();
            ordertype2=ordertype;
            if (ordertype % 5 == 1) {
                inventoryDate.setOrdertype(2);
                ordertype2=1;
            }else if(ordertype % 5 == 2){
                ordertype2=2;
            }
            inventoryDate.setEditlguid(null);
            inventoryDate.setRemark("");//备注
            inventoryDate.setOrderdate(null);//时间
        } else {
            inventoryDate.setReserveguid(null);
            inventoryDate.setOrderdate(null);
            inventoryDate.setChecktype(0);
        }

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
        inventoryDate.setOrdertype(2);
        // A copy drops the supplier and the salesperson, sets rebates back to 100 and clears
        // clientguid. actamount takes the total first; then, when ordertype2 is 2, the total and
        // every line and colour/size price and amount are set to 0.
        if (getId == 8) {
            inventoryDate.setSalesname(null);
            inventoryDate.setSalemobile(null);
            inventoryDate.setClientguid("00000000-0000-0000-0000-000000000000");
            inventoryDate.setClientrebate(100);
            inventoryDate.setRebate(100);
            clientguid = null;
            inventoryDate.setClientname("");
            inventoryDate.setActamount(inventoryDate.getTotalamount());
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
            int size = inventoryDate.getDetails().size();
            for (int i = 0; i < size; i++) {
                // Special info is cleared on every line of a copy before the copy is shown.
                inventoryDate.getDetails().get(i).setSpecialinfo("");
            }
            source();
        } else if (getId == 15) {
            source();
        }

    }

    /**
     * Shows inventoryDate. The supplier label shows the order's supplier, or the placeholder when
     * it has none; clientguid and sguid are taken from the order, and a null details list becomes
     * an empty one. Then orderId and size are reset, the order is stored as the RK draft, the
     * panels are reset, and a ToolSql pass starts with no follow-up. Last, the totals are
     * recomputed, the lines go into adapter, and the goods search opens 100 ms later.
     */
    private void source() {
        inventoryDate.getReserveguid();
        String clientname = inventoryDate.getClientname();
        tvCustomerShow.setText("「" + clientname + "」");
        tvCustomer.setText("「" + clientname + "」");
        tvCustomerShow.setVisibility(View.VISIBLE);
        tvCustomer.setVisibility(View.GONE);
        clientguid = inventoryDate.getClientguid();
        //供应商为空
        if (ToolString.getInstance().isEmpty(clientguid)) {
            tvCustomerShow.setText("「输入供应商」");
        }
        sguid = inventoryDate.getSguid();
        if (inventoryDate.getDetails() == null) {
            ArrayList<InventoryDateDetail> orderInfo = new ArrayList<>();
            inventoryDate.setDetails(orderInfo);
        }
        //更新
        orderId = -1;
        size = -1;
        // initView reads this key as the draft on a later start, so initoff can restore what is
        // now on screen.
        ToolFile.putString(phone + "RK", ToolGson.getInstance().toJson(inventoryDate));
        gone();
        syssql(0);
        allNum();
        adapter.updateListView(inventoryDate.getDetails());

        if (rl_show != null) {
            rl_show.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goodskeyboard("");
                }
            }, 100);
        }
    }

    /**
     * Colour and size choices from request 60. getTypeSource gives each one the all-zero pguid
     * before goodsinfo takes the list.
     */
    private ArrayList<PicDictSave> colors;
    private ArrayList<PicDictSave> sizes;

    private void check() {
    }

    /**
     * Handles layout clicks by view id, after closing any keyboard. Several branches continue only
     * when the order has a store (sguid) and at least one line; otherwise show() names what is
     * missing.
     */
    public void onViewClicked(View view) {
        closeKeyboard();
        switch (view.getId()) {
            // A quick-add product needs a guid before pictures are added, because savePic saves
            // the image list under goodsinfo's guid.
            case R.id.fl_pic:
                if (goodsinfo == null) {
                    goodsinfo = new Goodsinfo();
                }
                if (ToolString.getInstance().isEmpty(goodsinfo.getGuid())) {
                    goodsinfo.setGuid(ToolString.getInstance().uuid());
                }
                add();
                break;
            case R.id.fl_show:
                if (goodsinfo == null) {
                    goodsinfo = new Goodsinfo();
                }
                if (ToolString.getInstance().isEmpty(goodsinfo.getGuid())) {
                    goodsinfo.setGuid(ToolString.getInstance().uuid());
                }
                // The colour picker (request 23) and size picker (request 22) are keyed by the
                // product guid. onActivityResult puts the chosen lists onto goodsinfo.
                GoodsTypeActivity.start(this, 1, goodsinfo.getGuid(), goodsinfo.getId(), 23, 0);
                break;
            case R.id.fl_show_size:
                if (goodsinfo == null) {
                    goodsinfo = new Goodsinfo();
                }
                if (ToolString.getInstance().isEmpty(goodsinfo.getGuid())) {
                    goodsinfo.setGuid(ToolString.getInstance().uuid());
                }
                GoodsTypeActivity.start(this, 2, goodsinfo.getGuid(), goodsinfo.getId(), 22, 0);
                break;
            case R.id.cet_add_goods:
                goodskeyboard("");
                break;
            case R.id.ll_addgoods:
                addgoods();
                break;
            case R.id.ll_addsupplier:
                addCustomer();
                // Refuses names that ToolString.isNumber accepts and that are shorter than 11
                // characters, so a name such as 12345 is stopped before any request is sent.
                String cname = met_customer_name.getText().toString().trim();
                if (ToolString.getInstance().isNumber(cname) && cname.length() < 11) {
                    ToolDialog.dialogShow(activity, "名称不允许全数字");
                    return;
                }
                customer.setMobile(met_customer_mobile.getText().toString());
                if (customer.getRebate() == 0) {
                    customer.setRebate(100);
                }
                RetrofitManager.getInstance()
                        .toSubscribe(RetrofitManager.getInstance()
                                        .getApiService(api2)
                                        .ClientSave(customer)
                                        .map(new HttpResultFuncAll<GlobalResponse<Customer>>()),
                                new ProgressSubscriber<GlobalResponse<Customer>>(new SubscriberOnNextListener<GlobalResponse<Customer>>() {
                                    @Override
                                    public void onNext(GlobalResponse<Customer> data) {
                                        // On success the returned supplier is kept in newcustomer.
                                        // syssql(4) then leads to message 5, which puts it on the
                                        // order, and an RxList event with client type 1 is posted
                                        // for other listeners.
                                        if (data.code == 0) {
                                            newcustomer = data.data;//客户资料
                                            //供应商
                                            String cname = newcustomer.getName();
                                            tvCustomerShow.setText("「" + cname + "」");
                                            tvCustomer.setText("「" + cname + "」");
                                            tvCustomerShow.setVisibility(View.VISIBLE);
                                            tvCustomer.setVisibility(View.GONE);
                                            syssql(4);
                                            RxList list = new RxList(true, 3);
                                            list.setClienttype(1);
                                            EventBus.getDefault().post(list);
                                        } else {
                                            // Errors show the endpoint, the message and the code
                                            // in a dialog.
                                            String url = api2 + "client/ClientSave " + "返回错误：" + data.message + "(" + data.code + ")";
                                            ToolDialog.dialogShow(activity, data.code, data.message, url, 79831);
                                        }
                                    }
                                }, activity, true, api2 + "client/ClientSave "));
                break;
            case R.id.ll_back:
                back();
                break;
            case R.id.rl_spplier:
                supplierclose();
                break;
            case R.id.tv_addgoods_more:
                // addPro fills goodsinfo from the inline form first, so the full product screen
                // (request 102) opens with what was typed.
                addPro();
                if (!TextUtils.isEmpty(metProductName.getText().toString().trim())) {
                    GoodsAddActivity.start(activity, "00000000-0000-0000-0000-000000000000", goodsinfo, 1, 102, 1);
                } else {
                    ToolDialog.dialogShow(activity, "你输入名称不能为空");
                }
                break;
            case R.id.tv_addsupplier_more:
                addCustomer();
                // The full supplier screen gets the draft built by addCustomer and answers with
                // request 100.
                CustomerAddActivity.start(BuyOrderActivity.this, customer.getGuid(), 1, customer, 100);
                break;
            case R.id.tv_center:
            case R.id.tv_customer_show:
                if (inventoryDate == null) {
                    initObject();
                }
                // An order with a reserveguid keeps its supplier, so the supplier search does not
                // open for it.
                String reserveguid = inventoryDate.getReserveguid();
                if (!ToolString.getInstance().isEmpty(reserveguid)) {//保留订单不能选择其他供应商
                    return;
                }
                // The goods field is cleared before the supplier field takes over the keyboard.
                cet_add_goods.setText("");
                // 打开输入法
                forceOpenSoftKeyboardCustomer();
                break;
            case R.id.tv_save_pending:
                if (inventoryDate == null) {
                    return;
                }
                String sguid = inventoryDate.getSguid();
                ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
                if (ToolString.getInstance().isEmpty(sguid) || details == null || details.size() == 0) {
                    show();
                    return;
                }
                // A hold from this button sends isauto false; the automatic hold on exit in back()
                // sends true.
                inventoryDate.setIsauto(false);
                orderUpSave(0);
                break;
            case R.id.tv_save_pay:
                savepay();
                break;
            case R.id.tv_save_owing:
                if (inventoryDate == null) {
                    return;
                }
                String sguid2 = inventoryDate.getSguid();
                String clientguid = inventoryDate.getClientguid();
                // Without a supplier, the default supplier from ToolString fills the supplier
                // fields when there is one. When there is none, the order can still go ahead
                // without a supplier.
                if (ToolString.getInstance().isEmpty(clientguid)) {
                    Customer defaultSupplier = ToolString.getInstance().getDefaultSupplier();
                    if (defaultSupplier != null) {
                        clientguid = defaultSupplier.getGuid();
                        inventoryDate.setHisbalance(defaultSupplier.getBalance());
                        inventoryDate.setLguid(defaultSupplier.getLguid());
                        inventoryDate.setClientrebate(defaultSupplier.getRebate());
                        inventoryDate.setClientguid(clientguid);
                        inventoryDate.setClientname(defaultSupplier.getName());
                    }
                }
                ArrayList<InventoryDateDetail> details2 = inventoryDate.getDetails();
                if (ToolString.getInstance().isEmpty(sguid2) || details2 == null || details2.size() == 0) {
                    show();
                    return;
                }
                owing();
                break;
            case R.id.tx_requst_blue:
                // The button's label shows the mode. While it reads 选好了 the search is open, and a
                // tap closes it. Otherwise the tap sets isxuan, so the next initData2 treats the
                // commodity setting as 1, and opens the keyboard.
                if (tx_requst_blue.getText().toString().equals("选好了")) {
                    gone();
                } else {
                    isxuan = true;
                    goodskeyboard("");
                }
                break;
            case R.id.iv_saomiao:
                if (inventoryDate != null) {
                    String sguid2222 = inventoryDate.getSguid();
                    if (!ToolString.getInstance().isEmpty(sguid2222)) {
                        camera();
                    } else {
                        show();
                    }
                }
                break;
            case R.id.tv_right_btn:
                gone();
                // The menu appears 200 ms later through message 100, after gone() has closed the
                // keyboard.
                mMyHandler.sendEmptyMessageDelayed(100, 200);
                break;
            default:
                break;
        }
    }

    /**
     * Supplier draft built by addCustomer from the inline form. ClientSave and CustomerAddActivity
     * both read it.
     */
    private Customer customer = null;
    /**
     * Passed to CustomerAddActivity when the placeholder supplier row is tapped.
     */
    private int ordertype = 2;

    // 添加供应商
    private void addCustomer() {
        // New suppliers get the all-zero guid and lguid, rebate 100, balance 0 and client type 2.
        // Type 2 is the value initDataCustomer filters on, so later searches can find the saved
        // supplier.
        customer = new Customer();
        customer.setRebate(100);
        customer.setBalance(0);
        customer.setCguid(cguid);
        customer.setGuid("00000000-0000-0000-0000-000000000000");
        customer.setLguid("00000000-0000-0000-0000-000000000000");
        customer.setClienttype(2);
        customer.setName(met_customer_name.getText().toString());
        customer.setMobile(met_customer_mobile.getText().toString());
    }

    /**
     * One-shot flag read by initData2. The picture-select button sets it, and it forces commodity
     * to 1 for a single search.
     */
    private boolean isxuan = false;

    private void addgoods() {
        // Quick-adds a product from the inline form; the trimmed name must be 1 to 100 characters.
        // On a successful Save_V2, the new guid is kept in guid and pguid before goodsinfo loses
        // it, and the form and goodsinfo are reset. syssql(1) then ends in message 3, so
        // startAddGoods opens the new product.
        addPro();
        String name = metProductName.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 100) {
                ToolDialog.dialogShow(activity, "商品名称最大长度100");
                return;
            }
            RetrofitManager.getInstance()
                    .toSubscribe(RetrofitManager.getInstance()
                                    .getApiService(api2)
                                    .Save_V2(goodsinfo)
                                    .map(new HttpResultFuncAll<GlobalResponse<String>>()),
                            new ProgressSubscriber<GlobalResponse<String>>(new SubscriberOnNextListener<GlobalResponse<String>>() {
                                @Override
                                public void onNext(GlobalResponse<String> homebean2) {
                                    if (homebean2.code == 0) {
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
                                        // size records the group count before the product screen
                                        // opens.
                                        size = adapter.getGroupCount();
                                        ivPicShow.setVisibility(View.GONE);
                                        tv_show_pic.setVisibility(View.VISIBLE);
                                        syssql(1);
                                    } else {
                                        String url = api2 + "Product/productsave_v2 " + "返回错误：" + homebean2.message + "(" + homebean2.code + ")";
                                        ToolDialog.dialogShow(activity, homebean2.code, homebean2.message, url, 79831);
                                    }
                                }
                            }, activity, true, api2 + "Product/productsave_v2"));

        } else {
            ToolDialog.dialogShow(activity, "你输入名称不能为空");
        }
    }

    /**
     * Goes to payment. A missing supplier is filled from the default supplier, and a missing store
     * or an empty line list stops at show(). The payment fields are cleared and the order is saved
     * under the order key. The local Pay accounts of the order's store decide the rest: exactly
     * one account takes the whole total and the order is saved at once; none or several open the
     * payment screen under request 15.
     */
    private void savepay() {
        if (inventoryDate == null) {
            return;
        }
        String sguid = inventoryDate.getSguid();
        String clientguid = inventoryDate.getClientguid();
        if (ToolString.getInstance().isEmpty(clientguid)) {
            Customer defaultSupplier = ToolString.getInstance().getDefaultSupplier();
            if (defaultSupplier != null) {
                clientguid = defaultSupplier.getGuid();
                inventoryDate.setHisbalance(defaultSupplier.getBalance());
                inventoryDate.setLguid(defaultSupplier.getLguid());
                inventoryDate.setClientrebate(defaultSupplier.getRebate());
                inventoryDate.setClientguid(clientguid);
                inventoryDate.setClientname(defaultSupplier.getName());
            }
        }
        ArrayList<InventoryDateDetail> details2 = inventoryDate.getDetails();
        if (ToolString.getInstance().isEmpty(sguid) || details2 == null || details2.size() == 0) {
            show();
            return;
        }
        inventoryDate.setPays(null);
        inventoryDate.setSmallamount(0);
        inventoryDate.setRebate(100);
        inventoryDate.setOrdertype(2);
        inventoryDate.setConsumptionamount(0);
        inventoryDate.setConsumptionintegral(0);
        // Written before the branches. Request 15 with value 3 reads the order back from this key.
        ToolFile.putString(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
        allNum();

        try {
            ArrayList<Pay> pays = null;
            // Without a DaoSession neither branch runs, and nothing happens after the totals are
            // computed.
            if (MyApplication.getInstance().getDaoSession() != null) {
                pays = (ArrayList<Pay>) MyApplication.getInstance().getDaoSession().getPayDao().queryBuilder().where(PayDao.Properties.sguid.eq(inventoryDate.getSguid())).distinct().list();
                if (pays == null) {
                    pays = new ArrayList<Pay>();
                }
                // With one account and a total of 12000, actamount is 12000, payamount is 12000,
                // owing is 0 and the account amount is 12000. The account's name and guid are
                // copied into accountname and aguid when they are not empty.
                if (pays.size() == 1) {
                    inventoryDate.setSmallamount(0);
                    inventoryDate.setOwing(0);
                    inventoryDate.setActamount(inventoryDate.getTotalamount());
                    pays.get(0).setAmount(inventoryDate.getTotalamount());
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
                    InInventoryPayActivity.start(this, 15);//去收款
                }
            }
        } catch (Exception e) {
            ToolSql.getInstance().down(0, activity, e);
            inventoryDate.setOwing(0);
            InInventoryPayActivity.start(this, 15);//去收款
        }
    }

    //欠款合计保存
    private void owing() {
        // After confirmation, saves the whole total as owed. A reserved order first needs at least
        // one line with a non-zero quantity. Confirming sets actamount and owing to the total,
        // payamount to 0 and the pay list to empty, then calls owingsaveall.
        String reserveguid = inventoryDate.getReserveguid();
        if (!ToolString.getInstance().isEmpty(reserveguid)) {
            int finishcount = clearsourceFinish(inventoryDate);
            if (finishcount == 0) {
                ToolDialog.dialig(activity, "请选择商品");
                return;
            }
        }

        DialogShowCancle showCancle = new DialogShowCancle(activity);
        showCancle.setCanceledOnTouchOutside(true);
        showCancle.setTitleText("确定欠款开单?") //
                .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    public void onClick(DialogShowCancle sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        inventoryDate.setRebate(100);
                        inventoryDate.setSmallamount(0);
                        inventoryDate.setActamount(inventoryDate.getTotalamount());
                        inventoryDate.setPayamount(0);
                        inventoryDate.setOwing(inventoryDate.getTotalamount());
                        inventoryDate.setConsumptionamount(0);
                        inventoryDate.setConsumptionintegral(0);
                        ArrayList<Pay> pays = new ArrayList<Pay>();
                        inventoryDate.setPays(pays);
                        owingsaveall();
                    }
                })//
                .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {

                    @Override
                    public void onClick(DialogShowCancle sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
        showCancle.show();
    }

    private void owingsaveall() {
        //保存
        ToolFile.putString(phone + "RK", ToolGson.getInstance().toJson(inventoryDate));
        String reserveguid = inventoryDate.getReserveguid();
        if (!ToolString.getInstance().isEmpty(reserveguid)) {
            // A reserved order loses its lines with no quantity here, and its unfinished
            // quantities are lowered.
            clearsource(inventoryDate);
        }
        inventoryDate.setName(null);
        inventoryDate.setMobile(null);
        // An order id is created only when the order has none.
        if (ToolString.getInstance().isEmpty(inventoryDate.getOrderid())) {
            orderNo();
        }
        int version = inventoryDate.getVersion();
        inventoryDate.setVersion(version + 1);
        owingsave();

    }

    /**
     * Counts the lines that have at least one colour/size with a non-zero quantity, without
     * changing the order. Three lines, one with only zero quantities, give 2; owing stops when the
     * count is 0.
     */
    private int clearsourceFinish(InventoryDate inventoryDate) {
        ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
        ArrayList<InventoryDateDetail> detailsnew = new ArrayList<InventoryDateDetail>();
        int size = details.size();
        for (int i = 0; i < size; i++) {
            InventoryDateDetail inventoryDateDetail = details.get(i);
            ArrayList<InventoryItemData> colorsizes = inventoryDateDetail.getColorsizes();
            int size2 = colorsizes.size();
            ArrayList<InventoryItemData> colorsizesnew = new ArrayList<InventoryItemData>();
            int check = -1;
            for (int j = 0; j < size2; j++) {
                InventoryItemData inventoryItemData = colorsizes.get(j);
                if (inventoryItemData.getQuantity() != 0) {
                    colorsizesnew.add(inventoryItemData);
                    check = 1;
                }
            }
            if (check == 1) {
                detailsnew.add(inventoryDateDetail);
            }
        }
        return detailsnew.size();

    }

    /**
     * Keeps only colour/size entries with a non-zero quantity, and only the lines that keep one,
     * and lowers the unfinished counts by what this order takes. Each kept entry has its own
     * quantity subtracted, and each kept line has the line quantity subtracted. The order's
     * unfinished count becomes the sum over the kept lines: a line with 10 unfinished and quantity
     * 4 ends at 6, and with another kept line at 3 the order gets 9. Dropped lines add nothing.
     */
    private void clearsource(InventoryDate inventoryDate) {
        ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
        ArrayList<InventoryDateDetail> detailsnew = new ArrayList<InventoryDateDetail>();
        int size = details.size();
        int allfinishquantity = 0;
        for (int i = 0; i < size; i++) {
            InventoryDateDetail inventoryDateDetail = details.get(i);
            long unfinishquantity = inventoryDateDetail.getUnfinishquantity();
            ArrayList<InventoryItemData> colorsizes = inventoryDateDetail.getColorsizes();
            int size2 = colorsizes.size();
            ArrayList<InventoryItemData> colorsizesnew = new ArrayList<InventoryItemData>();
            int check = -1;
            for (int j = 0; j < size2; j++) {
                InventoryItemData inventoryItemData = colorsizes.get(j);
                if (inventoryItemData.getQuantity() != 0) {
                    long unfinishquantity2 = inventoryItemData.getUnfinishquantity();
                    unfinishquantity2 -= inventoryItemData.getQuantity();
                    inventoryItemData.setUnfinishquantity(unfinishquantity2);
                    colorsizesnew.add(inventoryItemData);
                    check = 1;
                }
            }
            if (check == 1) {
                inventoryDateDetail.setColorsizes(colorsizesnew);
                unfinishquantity -= inventoryDateDetail.getQuantity();
                allfinishquantity += unfinishquantity;
                inventoryDateDetail.setUnfinishquantity(unfinishquantity);
                detailsnew.add(inventoryDateDetail);
            }
        }
        inventoryDate.setUnfinishquantity(allfinishquantity);
        inventoryDate.setDetails(detailsnew);
    }

    private void orderNo() {
        inventoryDate.setOrderid(ToolString.getInstance().uuid());
    }

    /**
     * Uploads the finished order; value is taken from printorder to decide what follows. The order
     * goes through ToolCprice, its version is raised, it is written under RK, and then OrderSave
     * is called. Success sets the refresh flag, blanks the RK draft, keeps the store guid and
     * name, and continues in imageUrl with the server's order id. Failure reloads the order from
     * RK and shows the error together with the supplier id.
     */
    private void owingsave() {
        value = ToolString.getInstance().printorder();
        inventoryDate.setOrdertype(2);
        inventoryDate = ToolCprice.getInstance().cprice(inventoryDate);
        int version = inventoryDate.getVersion();
        inventoryDate.setVersion(version + 1);
        ToolFile.writeFile(phone + "RK", ToolGson.getInstance().toJson(inventoryDate));
        RetrofitManager.getInstance()
                .toSubscribe(RetrofitManager.getInstance()
                                .getApiService(api2)
                                .OrderSave(inventoryDate)
                                .map(new HttpResultFuncAll<GlobalResponse<OrderSaveBack>>()),
                        new ProgressSubscriber<GlobalResponse<OrderSaveBack>>(new SubscriberOnNextListener<GlobalResponse<OrderSaveBack>>() {
                            @Override
                            public void onNext(GlobalResponse<OrderSaveBack> data) {
                                if (data.code == 0) {
                                    sharecustomername = tvCustomerShow.getText().toString();
                                    // A value of -1 is read again from printorder before it is
                                    // used.
                                    if (value == -1) {
                                        value = ToolString.getInstance().printorder();
                                    }
                                    if (!refresh) {
                                        refresh = true;
                                    }
                                    ToolFile.putString(phone + "RK", "");
                                    sguid = inventoryDate.getSguid();
                                    sname = inventoryDate.getSname();
                                    imageUrl(data.data.getOrderid());
                                } else {
                                    String rk = ToolFile.getString(phone + "RK", "");
                                    inventoryDate = ToolGson.getInstance().jsonToBean(rk, InventoryDate.class);
                                    String url = api2 + "order/OrderSave_V2 " + " 返回错误信息 ：" + data.message + "(" + data.code + ")"+"供应商id"+inventoryDate.getClientguid();
                                    ToolDialog.dialogShow(activity, data.code, data.message, url, 71206);
                                }
                            }
                        }, activity, true, api2 + "order/OrderSave_V2 "));
    }

    //关闭客户屏
    private void supplierclose() {
        //供应商为空
        clientguid = inventoryDate.getClientguid();
        // Closes the supplier panel. The label shows the order's supplier, or the placeholder when
        // it has none, and the lines replace the search panel. 100 ms later, forceOpenSoftKeyboard
        // either reopens goods input or opens a pending product.
        if (ToolString.getInstance().isEmpty(clientguid)) {
            tvCustomerShow.setText("「输入供应商」");
        } else {
            tvCustomerShow.setText("「" + inventoryDate.getClientname() + "」");
            tvCustomer.setText("「" + inventoryDate.getClientname() + "」");
        }
        tvCustomerShow.setVisibility(View.VISIBLE);
        tvCustomer.setVisibility(View.GONE);
        rl_spplier.setVisibility(View.GONE);
        ll_detail.setVisibility(View.VISIBLE);
        // 打开输入法
        if (rl_show != null) {
            rl_show.postDelayed(new Runnable() {
                @Override
                public void run() {
                    forceOpenSoftKeyboard();
                }
            }, 100);
        }
    }

    private String sharecustomername = "";

    /**
     * With value 2, the QR code URL for the order is fetched from GetWXQRCodeURL and passed to
     * start. A failed fetch shows the error and still continues, with null. Other values go
     * straight to start.
     */
    private void imageUrl(String orderid) {
        if (value == 2) {
            RetrofitManager.getInstance()
                    .toSubscribe(RetrofitManager.getInstance()
                                    .getApiService(api2)
                                    .GetWXQRCodeURL(orderid)
                                    .map(new HttpResultFuncAll<GlobalResponse<String>>()),
                            new ProgressSubscriber<GlobalResponse<String>>(new SubscriberOnNextListener<GlobalResponse<String>>() {
                                @Override
                                public void onNext(GlobalResponse<String> data) {
                                    if (data.code == 0) {
                                        start(value, orderid, data.data);
                                    } else {
                                        start(value, orderid, null);
                                        String url = api2 + "order/GetWXQRCodeURL " + " 返回错误信息 ：" + data.message + "(" + data.code + ")"+"供应商id"+inventoryDate.getClientguid();
                                        ToolDialog.dialogShow(activity, data.code, data.message, url, 71206);
                                    }
                                }
                            }, activity, true, api2 + "order/GetWXQRCodeURL "));
        } else {
            start(value, orderid, null);
        }
    }

    /**
     * True while a temporary print of the unsaved order runs (menu item 6), false for printing a
     * saved order. print2 and printInteface branch on it.
     */
    private boolean isBillOfGoods = false;

    public void back() {
        // An open supplier panel is only closed. An order without lines exits through message 2,
        // and an order without a store prompts for one. Any other order brings up the question
        // whether to hold it before leaving.
        if (rl_spplier.getVisibility() == View.VISIBLE) {//供应商
            supplierclose();
            return;
        }
        if (inventoryDate == null || inventoryDate.getDetails() == null || inventoryDate.getDetails().size() <= 0) {
            mMyHandler.sendEmptyMessage(2);
            return;
        }
        String sguid = inventoryDate.getSguid();
        ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
        if (ToolString.getInstance().isEmpty(sguid)) {
            show();//请选择门店
        } else {
            if (details == null || details.size() == 0) {
                mMyHandler.sendEmptyMessage(2);
                return;
            }
            //退出保存
            final DialogShowCancle showCancle = new DialogShowCancle(activity);
            showCancle.setCanceledOnTouchOutside(true);
            showCancle.setTitleText("单据尚未保存，是否退出?", " 挂单", "退出");
            // This listener leaves without holding when the order equals the order2 snapshot, when
            // it is an edit of a saved order (editlguid set), or when it was already held (upid
            // non-zero). Only a new, changed order is held first, with isauto true, and
            // orderUpSave(1) exits after the save succeeds.
            showCancle.setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                public void onClick(DialogShowCancle sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    String rk = ToolFile.getString(phone + "order2");
                    if (rk.equals(ToolGson.getInstance().toJson(inventoryDate))) {
                        mMyHandler.sendEmptyMessage(2);
                    } else {
                        String url = inventoryDate.getEditlguid();
                        if (!ToolString.getInstance().isEmpty(url)) {
                            mMyHandler.sendEmptyMessage(2);
                        } else {
                            int upid = inventoryDate.getUpid();
                            if (upid == 0) {//返回未保存才保存
                                inventoryDate.setIsauto(true);
                                orderUpSave(1);
                            } else {
                                mMyHandler.sendEmptyMessage(2);
                            }
                        }
                    }
                }
            }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {

                // This listener holds the order with isauto false, then exits through
                // orderUpSave(1).
                @Override
                public void onClick(DialogShowCancle sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    inventoryDate.setIsauto(false);
                    orderUpSave(1);
                }
            }).setmCancerImageClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                public void onClick(DialogShowCancle sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            })
                    .setshow(true);
            showCancle.show();
        }
    }

    /**
     * Names what is missing: the store first, otherwise goods. Callers use it both for a missing
     * store and for an empty line list.
     */
    private void show() {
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

    // 挂单保存
    private void orderUpSave(int type) {
        // Holds the order on the server. The lines are taken from the adapter and owing is set to
        // 0 before the check runs, so an edit of a saved order (editlguid set) is refused after
        // those fields have already changed. On success the refresh flag is set; type 1 then exits
        // through message 2, and type 0 sends 103 after 100 ms.
        inventoryDate.setDetails(adapter.getT());
        inventoryDate.setName(null);
        inventoryDate.setMobile(null);
        inventoryDate.setOwing(0);
        String editlguid = inventoryDate.getEditlguid();
        if (!ToolString.getInstance().isEmpty(editlguid)) {
            ToolDialog.dialogShow(activity, "修改单据不能挂单");
            return;
        }
        RetrofitManager.getInstance()
                .toSubscribe(RetrofitManager.getInstance()
                                .getApiService(api2)
                                .Save(inventoryDate)
                                .map(new HttpResultFuncAll<GlobalResponse>()),
                        new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                            @Override
                            public void onNext(GlobalResponse data) {
                                if (data.code == 0) {
                                    if (!refresh) {
                                        refresh = true;
                                    }
                                    if (type == 1) {
                                        mMyHandler.sendEmptyMessage(2);
                                    } else {
                                        mMyHandler.sendEmptyMessageDelayed(103, 100);
                                    }
                                } else {
                                    String url = api2 + "OrderUp/save_v1 " + "返回错误：" + data.message + "(" + data.code + ")";
                                    ToolDialog.dialogShow(activity, data.code, data.message, url, 79831);
                                }
                            }
                        }, activity, true, api2 + "OrderUp/save_v1"));
    }

    //重新开单
    private void restartOrder() {
        // Starts a blank order. It clears the RK and order2 keys, builds a new type 2 order,
        // empties both lists, reloads the store and units from storage and resets the labels. The
        // store is set when the stored guid is not all-zero and cleared when it is.
        ToolFile.putString(phone + "order2", "");
        ToolFile.putString(phone + "RK", "");
        inventoryDate = new InventoryDate();
        inventoryDate.setOrdertype(2);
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
        inventoryDate.setDetails(new ArrayList<InventoryDateDetail>());
        adapter.clear();
        adapter.notifyDataSetChanged();
        adapterGoods.clear();
        adapterGoods.notifyDataSetChanged();
        sname = ToolFile.getString(phone + "sname");
        sguid = ToolFile.getString(phone + "sguid");
        clientguid = null;
        pguid = null;
        if (!sguid.equals("00000000-0000-0000-0000-000000000000")) {
            inventoryDate.setSname(sname);
            inventoryDate.setSguid(sguid);
        }
        if (sguid.equals("00000000-0000-0000-0000-000000000000")) {
            inventoryDate.setSname(null);
            inventoryDate.setSguid(null);
        }
        packageUnit = ToolString.getInstance().getPackageUnit();
        if ((productUnit = ToolString.getInstance().getProductUnit()) == null) {
            productUnit = "件";
        }
        if (packageUnit == null) {
            packageUnit = "手";
        }
        tx_requst_blue.setText("图片选款");
        tvPack.setText(ToolOrder.getInstance().getDefaultallNum(packageUnit, productUnit));
        tvCustomerShow.setText("「输入供应商」");
        tvCustomerShow.setVisibility(View.VISIBLE);
        tvCustomer.setVisibility(View.GONE);
        tvCenter.setText("采购单");
        gone();
    }

    /**
     * Releases the edit lock on the order in editlguid. Errors are shown; success is silent.
     */
    private void ordereditunlock() {
        RetrofitManager.getInstance().
                toSubscribe(RetrofitManager.getInstance()
                                .getApiService(api2)
                                .ordereditunlock(inventoryDate.getEditlguid(), 1)
                                .map(new HttpResultFuncAll<GlobalResponse>()),
                        new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                            @Override
                            public void onNext(GlobalResponse data) {
                                if (data.code != 0) {
                                    final String url = api2 + "Order/ordereditunlock " + "返回错误：" + data.message + "(" + data.code + ")";
                                    ToolDialog.dialogShow(activity, data.code, data.message, url, 79831);
                                }
                            }
                        }, activity, true, api2+"Order/ordereditunlock"));
    }


    /**
     * Cancels the held order upid on the server. Errors are shown and success is silent; callers
     * go on without waiting for the reply.
     */
    private void EditCancel(int quxiao, int upid) {
        RetrofitManager.getInstance().
                toSubscribe(RetrofitManager.getInstance()
                                .getApiService(api2)
                                .Cancel(upid + "")
                                .map(new HttpResultFuncAll<GlobalResponse>()),
                        new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                            @Override
                            public void onNext(GlobalResponse data) {
                                if (data.code != 0) {
                                    String url = api2 + "OrderUP/Cancel " + "返回错误：" + data.message + "(" + data.code + ")";
                                    ToolDialog.dialogShow(activity, data.code, data.message, url, 79831);
                                }
                            }
                        }, activity, true, api2 + "OrderUP/Cancel"));
    }

    private List<PrintersBean> printerDialog = null;

    //请求打印接口
    private void start(int value, final String orderid, String str) {
        // Picks what follows a saved order, based on value. 0 sends 103 after 100 ms and 4 sends
        // 103 at once. Any other value keeps orderid in OrderidShow, starts a blank order, marks
        // the print as a saved-order print, and hands value and the QR URL to printnet.
        if (value == 0) {
            mMyHandler.sendEmptyMessageDelayed(103, 100);
        } else if (value == 4) {
            if (mMyHandler != null) {
                mMyHandler.sendEmptyMessage(103);
            }
        } else if (value != 0) {
            this.OrderidShow = orderid;
            restartOrder();
            this.isBillOfGoods = false;
            printnet(value, str);
        }
    }

    /**
     * Server id of the last saved order. print2 prints it and shareorder shares it.
     */
    private String OrderidShow = null;

    private void shareorder() {
        // Shares the saved order OrderidShow when wx_api reports its app installed. sharesave is
        // called with share type 1 and the order id. On success a bitmap of the order is built and
        // shared with a page path that carries the returned share guid, and message 103 follows 2
        // s later.
        if (!Constants.wx_api.isWXAppInstalled()) {
            ToolAlert.showShortToast("您还未安装微信供应商端。");
        } else {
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
            RetrofitManager.getInstance().
                    toSubscribe(RetrofitManager.getInstance()
                                    .getApiService(api2)
                                    .save(shareSave)
                                    .map(new HttpResultFuncAll<GlobalResponse<String>>()
                                    ),
                            new ProgressSubscriber<GlobalResponse<String>>(new SubscriberOnNextListener<GlobalResponse<String>>() {
                                @Override
                                public void onNext(final GlobalResponse<String> data) {
                                    if (data.code == 0) {
                                        inventoryDate.setCname(appStr);
                                        ToolBitmap.getNewBitMap(activity, inventoryDate, new ShareBitmap() {
                                            @Override
                                            public void back(Bitmap bitmap) {
                                                String path = "/pages/orderdetail/orderdetail?shareguid=" + data.data;
                                                ToolShare.getInstance()
                                                        .showShareDemo(path, "「" + inventoryDate.getClientname() + "」 " + "采购单", "单据号：" + OrderidShow, bitmap);
                                            }
                                        });
                                        mMyHandler.sendEmptyMessageDelayed(103, 2000);
                                    } else {
                                        String url = api2 + "LoginService/sharesave" + "返回错误：" + data.message + "(" + data.code + ")";
                                        ToolDialog.dialogShow(activity, data.code, data.message, url, 79831);
                                    }
                                }
                            }, activity, true, api2 + "LoginService/sharesave"));
        }
    }

    /**
     * Meeting point for the screen's asynchronous steps. dispatchMessage first lets Handler
     * dispatch as usual, so handleMessage runs, and then handles 99 (date chosen) and 70 (menu
     * item chosen) itself. handleMessage covers 103 after a save, 100 for the menu, 5 for a new
     * supplier, 3 and 4 to open a product, 2 to exit and 6 for start-up.
     */
    private class MyHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg == null) {
                return;
            }
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 99:
                    Bundle data = msg.getData();
                    // 99 comes from the date picker. When getTimeDay for the chosen date is
                    // positive, the order date becomes getdate(); otherwise the chosen date
                    // becomes the order date.
                    if (data.getString("popvalue") != null) {
                        String popValue = data.getString("popvalue");
                        if (inventoryDate != null) {
                            int timeDay = ToolDateTime.getInstance().getTimeDay(popValue);
                            if(timeDay>0){
                                if (inventoryDate != null) {
                                    inventoryDate.setOrderdate(ToolDateTime.getInstance().getdate());
                                }
                            }else{
                                if (inventoryDate != null) {
                                    inventoryDate.setOrderdate(popValue);
                                }
                            }

                        }
                    }
                    break;
                case 70:
                    // 70 carries the menu item id in obj as an Integer, which is passed to code().
                    if (msg.obj != null) {
                        int obj = (Integer) msg.obj;
                        code(obj);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void handleMessage(Message msg) {
            if (activity == null) {
                return;
            }
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                // 103 closes the screen when the type extra was 0, and starts a new order
                // otherwise.
                case 103://重新开单
                    if (typeback == 0) {
                        //返回
                        mMyHandler.sendEmptyMessage(2);
                    } else {
                        restartOrder();
                    }
                    break;
                case 100://菜单
                    showOrder();
                    break;
                case 5://增加供应商成功
                    met_customer_name.setText("");
                    met_customer_mobile.setText("");
                    // Builds a minimal order when none exists, so the new supplier has an order to
                    // go onto.
                    if (inventoryDate == null) {
                        inventoryDate = new InventoryDate();
                        rebate = 100;
                        inventoryDate.setOrderid(null);
                        inventoryDate.setSalesname(uname);
                        inventoryDate.setSalemobile(phone);
                        inventoryDate.setRebate(100);
                        inventoryDate.setCguid(cguid);
                        inventoryDate.setOrdertype(2);
                        inventoryDate.setDetails(adapter.getT());
                        inventoryDate.setChecktype(0);
                    }
                    if (newcustomer == null || inventoryDate == null) {
                        break;
                    }
                    String cname = newcustomer.getName();
                    tvCustomerShow.setText("「" + cname + "」");
                    tvCustomer.setText("「" + cname + "」");
                    tvCustomerShow.setVisibility(View.VISIBLE);
                    tvCustomer.setVisibility(View.GONE);
                    rl_spplier.setVisibility(View.GONE);
                    ll_detail.setVisibility(View.VISIBLE);
                    rl_show.setVisibility(View.GONE);
                    inventoryDate.setClientname(cname);
                    inventoryDate.setClientguid(newcustomer.getGuid());
                    rebate = newcustomer.getRebate();
                    inventoryDate.setClientrebate(rebate);
                    inventoryDate.setHisbalance(newcustomer.getBalance());
                    inventoryDate.setLguid(newcustomer.getLguid());
                    // With lines already present, the user is asked whether to reprice them for
                    // this supplier; otherwise a search with an empty keyword starts.
                    if (inventoryDate.getDetails() != null && inventoryDate.getDetails().size() != 0) {
                        changesource();
                    } else {
                        pageNumber = 1;
                        keyword = "";
                        goodskey();
                    }
                    break;
                case 3://增加成功
                    Log.e("-----", "跳转成功");
                    startAddGoods();
                    break;
                case 4:
                    if (pguid == null) {
                        return;
                    }
                    // 4 opens the picked product only when the order has a store; otherwise pguid
                    // stays set.
                    if (!ToolString.getInstance().isEmpty(inventoryDate.getSguid())) {
                        size = adapter.getGroupCount();
                        guid = pguid;
                        startAddGoods();
                    }
                    break;
                case 2://退出
                    // Before leaving, a held order is cancelled on the server, or else an edit
                    // lock is released. The refresh flag is stored for the caller, the draft keys
                    // are blanked, and RESULT_OK is set.
                    if (inventoryDate != null) {
                        int upid = inventoryDate.getUpid();
                        String url = inventoryDate.getEditlguid();
                        if (upid != 0) {
                            EditCancel(1, upid);
                        } else if (!ToolString.getInstance().isEmpty(url)) {
                            ordereditunlock();
                        }
                    }
                    ToolFile.putBoolean("refresh", refresh);
                    ToolFile.putString(phone + "RK", "");
                    ToolFile.putString(phone + "order2", "");
                    activity.setResult(RESULT_OK);
                    ToolFile.putString(phone + "reserinfo", "");
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                    break;
                case 6://离线数据
                    initoff();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Asks whether the lines should be repriced after the supplier changed. The cancel listener
     * keeps the current prices and only redisplays; the confirm listener sends the order to
     * change2.
     */
    private void changesource() {
        rl_spplier.setVisibility(View.GONE);
        ll_detail.setVisibility(View.VISIBLE);
        rl_show.setVisibility(View.GONE);
        final DialogShowCancle showCancle = new DialogShowCancle(activity);
        showCancle.setTitleText("价格更新?", "更新", "维持原单价格");
        showCancle.setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            public void onClick(DialogShowCancle sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                if (adapter == null) {
                    return;
                }
                adapter.updateListView(inventoryDate.getDetails());
                allNum();
                gone();
            }

        }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {

            @Override
            public void onClick(DialogShowCancle sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                change2();
            }
        });
        showCancle.show();
    }

    /**
     * Sends the order to OrderPriceUpDate. On success inventoryDate is replaced by the server's
     * order, and its lines and totals are shown. A null reply or a null adapter leaves the screen
     * unchanged.
     */
    private void change2() {
        RetrofitManager.getInstance()
                .toSubscribe(RetrofitManager.getInstance()
                                .getApiService(api2)
                                .OrderPriceUpDate(inventoryDate)
                                .map(new HttpResultFuncAll<GlobalResponse<InventoryDate>>()),
                        new ProgressSubscriber<GlobalResponse<InventoryDate>>(new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {
                            @Override
                            public void onNext(GlobalResponse<InventoryDate> data) {
                                if (data.code == 0) {
                                    inventoryDate = data.data;
                                    if (inventoryDate == null || adapter == null) {
                                        return;
                                    }
                                    adapter.updateListView(inventoryDate.getDetails());
                                    allNum();
                                    gone();
                                } else {
                                    String url = api2 + "order/OrderPriceUpDate " + "返回错误：" + data.message + "(" + data.code + ")";
                                    ToolDialog.dialogShow(activity, data.code, data.message, url, 79831);
                                }
                            }
                        }, activity, true, api2 + "order/OrderPriceUpDate"));
    }

    /**
     * Moves input to the goods field. The field takes focus and immcustomer is cleared, so
     * closeKeyboard later closes this field. The soft keyboard is toggled and a search for the
     * current keyword is scheduled.
     */
    private void goodskey() {
        if (cet_add_goods == null) {
            return;
        }
        cet_add_goods.requestFocus();
        cet_add_goods.setFocusable(true);
        //自动请求该供应商的商品
        immcustomer = null;
        immgoods = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        immgoods.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        goSearchGoodsInfoByWords(keyword, 0, false);
    }

    /**
     * Returns to the line view. The label goes back to picture select, the keyboards close, the
     * supplier and search panels are hidden, and the lines show. Message 200 follows 50 ms later.
     */
    public void gone() {
        tx_requst_blue.setText("图片选款");
        // 关闭软件盘
        closeKeyboard();
        rl_spplier.setVisibility(View.GONE);
        ll_detail.setVisibility(View.VISIBLE);
        rl_show.setVisibility(View.GONE);
        if (mMyHandler != null) {
            mMyHandler.sendEmptyMessageDelayed(200, 50);
        }
    }

    /**
     * Builds the popup menu. Each item id comes back through message 70 to code(): 1 held list, 2
     * restart, 5 date, 6 temporary print, 7 temporary share, 3 remark, 23 price refresh. When
     * there is an order, item 5 shows its date.
     */
    private void showOrder() {
        mlist = new ArrayList<>();
        GvDate gvDate1 = new GvDate(1, "挂单列表", "icongdlb");
        mlist.add(gvDate1);
        GvDate gvDate2 = new GvDate(2, "重新开单", "iconcxkd");
        mlist.add(gvDate2);
        GvDate gvDate5 = new GvDate(5, inventoryDate != null ? ToolDateTime.getInstance().amountAndDay(inventoryDate.getOrderdate()) : "单据日期", "icondjrq");
        mlist.add(gvDate5);
        GvDate gvDate6 = new GvDate(6, "临时打印", "icondy");
        mlist.add(gvDate6);
        GvDate gvDate7 = new GvDate(7, "临时分享", "iconfx");
        mlist.add(gvDate7);
        GvDate gvDate3 = new GvDate(3, "备注", "iconbz38");
        mlist.add(gvDate3);
        GvDate gvDate23 = new GvDate(23, "价格刷新", "iconsx");
        mlist.add(gvDate23);
        PopMenuViewGridview pop = new PopMenuViewGridview(activity, mlist, mMyHandler, 70);
        pop.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
    }

    private ArrayList<GvDate> mlist;

    /**
     * Runs a menu item by id. Each branch below checks its own preconditions.
     */
    private void code(int type) {
        if (type == 1) {
            if (inventoryDate != null) {
                final String sguid = inventoryDate.getSguid();
                ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
                String clientguid = inventoryDate.getClientguid();
                if (ToolString.getInstance().isEmpty(clientguid)) {
                    Customer defaultSupplier = ToolString.getInstance().getDefaultSupplier();
                    if (defaultSupplier != null) {
                        clientguid = defaultSupplier.getGuid();
                        inventoryDate.setHisbalance(defaultSupplier.getBalance());
                        inventoryDate.setLguid(defaultSupplier.getLguid());
                        inventoryDate.setClientrebate(defaultSupplier.getRebate());
                        inventoryDate.setClientguid(clientguid);
                        inventoryDate.setClientname(defaultSupplier.getName());
                    }
                }
                // The held-order list (request 20) opens when the order has no lines or has a
                // store. An order with lines but no store only gets the prompt.
                if (details == null || details.size() <= 0 || !ToolString.getInstance().isEmpty(sguid)) {
                    StayListActivity.start(activity, 1, inventoryDate.getUpid(), 1, 20);
                } else {//请选择门店
                    ToolDialog.dialogShow(activity, "请选择门店");
                }
            }
        } else if (type == 2) {//重新开单
            final DialogShowCancle showCancle = new DialogShowCancle(activity);
            showCancle.setCanceledOnTouchOutside(true);
            showCancle.setTitleText("确定重新开单?") //
                    .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        public void onClick(DialogShowCancle sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            // The held order or edit lock is released first. A new order
                            // then starts whatever those calls return.
                            int upId = inventoryDate.getUpid();
                            String url = inventoryDate.getEditlguid();
                            if (upId != 0) {
                                EditCancel(0, upId);
                            } else if (!ToolString.getInstance().isEmpty(url)) {
                                ordereditunlock();
                            }
                            restartOrder();
                        }
                    })//
                    .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {

                        @Override
                        public void onClick(DialogShowCancle sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    });
            showCancle.show();

        } else if (type == 3) {
            // The remark screen (request 21) opens with the first existing remark, or with a blank
            // one when there is none.
            ArrayList<OrderRemark> remarks = inventoryDate.getRemarks();
            OrderRemark orderRemark = new OrderRemark();
            if (remarks != null && remarks.size() != 0) {
                orderRemark = remarks.get(0);
            }
            RemarkActivity.start(activity, orderRemark, 1, null, 21);
        } else if (type == 5) {//日历
            TextView timeView = new TextView(activity);
            String s = "";
            if (inventoryDate != null && inventoryDate.getOrderdate() != null && !inventoryDate.getOrderdate().equals("")) {
                s = ToolString.getInstance().geTime3(inventoryDate.getOrderdate());
            }
            timeView.setText(s);//时间
            // The picker answers through message 99 on mMyHandler.
            TimePickerHelp.showDatePicker(activity, timeView, mMyHandler, 99);
        } else if (type == 6) {//打印
            if (inventoryDate != null) {
                String sguid = inventoryDate.getSguid();
                final String clientguid = inventoryDate.getClientguid();
                if (ToolString.getInstance().isEmpty(clientguid)) {
                    Customer defaultSupplier = ToolString.getInstance().getDefaultSupplier();
                    if (defaultSupplier != null) {
                        String defalt = defaultSupplier.getGuid();
                        inventoryDate.setHisbalance(defaultSupplier.getBalance());
                        inventoryDate.setLguid(defaultSupplier.getLguid());
                        inventoryDate.setClientrebate(defaultSupplier.getRebate());
                        inventoryDate.setClientguid(defalt);
                        inventoryDate.setClientname(defaultSupplier.getName());
                    }
                }
                ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
                if (ToolString.getInstance().isEmpty(sguid) || details == null || details.size() == 0) {
                    if (details != null && details.size() != 0) {
                        show();
                    } else {
                        ToolDialog.dialogShow(activity, "未添加商品不能临时打印");
                    }
                    return;
                }
                // Temporary print of the unsaved order; afterwards printInteface only dismisses
                // the progress dialog instead of moving on.
                isBillOfGoods = true;
                inventoryDate.setCname(appStr);
                // The balance after this order is history minus owing: a history of 5000 and owing
                // of 1200 give 3800. The shop balance is worked out the same way.
                inventoryDate.setOrderbalance(inventoryDate.getHisbalance() - inventoryDate.getOwing());//当前余额
                inventoryDate.setOrderbalanceshop(inventoryDate.getHisbalanceshop() - inventoryDate.getOwing());//当前余额
                printnet(1, null);
            }
        } else if (type == 7) {//临时分享
            if (inventoryDate != null) {
                String sguid = inventoryDate.getSguid();
                final String clientguid = inventoryDate.getClientguid();
                if (ToolString.getInstance().isEmpty(clientguid)) {
                    Customer defaultSupplier = ToolString.getInstance().getDefaultSupplier();
                    if (defaultSupplier != null) {
                        String defalt = defaultSupplier.getGuid();
                        inventoryDate.setHisbalance(defaultSupplier.getBalance());
                        inventoryDate.setLguid(defaultSupplier.getLguid());
                        inventoryDate.setClientrebate(defaultSupplier.getRebate());
                        inventoryDate.setClientguid(defalt);
                        inventoryDate.setClientname(defaultSupplier.getName());
                    }
                }
                ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
                if (ToolString.getInstance().isEmpty(sguid) || details == null || details.size() == 0) {
                    if (details != null && details.size() != 0) {
                        show();
                    } else {
                        ToolDialog.dialogShow(activity, "未添加商品不能临时分享");
                    }
                    return;
                }
                //分享
                sharepermission();
            }
        } else if (type == 23) {
            //刷新价格
            change2();
        }
    }

    /**
     * Handles only request code 123. Empty results, or any denied permission, end here with
     * nothing done. When all permissions are granted, permissiontype tells which action asked: 1
     * the picture dialog, 2 sharing (isshare 0 for the unsaved order, 1 for the saved one), 3 the
     * scanner.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 123) {
            // 判断是否拥有某些权限
            int permissionsIndex = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != 0) {
                    permissionsIndex = i;
                    break;
                }
            }
            // The first denied permission is located but not acted on.
            if (permissionsIndex != -1) {
                String permission = permissions[permissionsIndex];
            } else {//有权限
                switch (permissiontype) {
                    case 1:
                        pic();
                        break;
                    case 2://分享
                        if (isshare == 0) {
                            sharepermission();
                        } else if (isshare == 1) {
                            sharepermission2();
                        }
                        break;
                    case 3:
                        camera();
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * Set by pic, sharepermission, sharepermission2 and camera before they request a permission,
     * so the result can resume the right action.
     */
    private int permissiontype = 0;
    private int isshare = 0;


    /**
     * A temporary share needs storage permission. Without it the permission is requested, and
     * onRequestPermissionsResult calls back here.
     */
    private void sharepermission() {
        isshare = 0;
        permissiontype = 2;
        if (!PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        } else {
            share();
        }
    }

    private void share() {
        // Shares the unsaved order when wx_api reports its app installed. A copy from
        // ToolClear.clearsource is sent with share type 2. A missing, blank or 0001-01-01T00:00:00
        // order date or time becomes getdate(), and a missing name becomes uname. On success the
        // order bitmap is shared with a page path that carries the returned share guid.
        if (!Constants.wx_api.isWXAppInstalled()) {
            ToolAlert.showShortToast("您还未安装微信供应商端。");
        } else {
            ShareSave shareSave = new ShareSave();
            shareSave.setCguid(cguid);
            shareSave.setSharetype(2);
            shareSave.setHost(api2);
            shareSave.setSharemobile(phone);
            shareSave.setSharename(uname);
            InventoryDate clearsource = ToolClear.clearsource(inventoryDate);
            String orderdate = clearsource.getOrderdate();
            if (orderdate == null || orderdate.trim().equals("") || orderdate.equals("0001-01-01T00:00:00")) {
                clearsource.setOrderdate(ToolDateTime.getInstance().getdate());
            }
            String ordertime = clearsource.getOrdertime();
            if (ordertime == null || ordertime.trim().equals("") || ordertime.equals("0001-01-01T00:00:00")) {
                clearsource.setOrdertime(ToolDateTime.getInstance().getdate());
            }
            if (clearsource.getName() == null) {
                clearsource.setName(uname);
            }
            shareSave.setShareparam(ToolGson.getInstance().toJson(clearsource));
            RetrofitManager.getInstance().
                    toSubscribe(RetrofitManager.getInstance()
                                    .getApiService(api2)
                                    .save(shareSave)
                                    .map(new HttpResultFuncAll<GlobalResponse<String>>()),
                            new ProgressSubscriber<GlobalResponse<String>>(new SubscriberOnNextListener<GlobalResponse<String>>() {
                                @Override
                                public void onNext(final GlobalResponse<String> data2) {
                                    if (data2.code == 0) {
                                        inventoryDate.setCname(appStr);
                                        ToolBitmap.getNewBitMap(activity, inventoryDate, new ShareBitmap() {
                                            @Override
                                            public void back(Bitmap bitmap) {
                                                String path = "/pages/orderdetail/orderdetail?shareguid=" + data2.data;
                                                ToolShare.getInstance()
                                                        .showShareDemo(path, "「" + inventoryDate.getClientname() + "」" + "采购单", "临时分享", bitmap);
                                            }
                                        });
                                    } else {
                                        String url = api2 + "LoginService/sharesave" + "返回错误：" + data2.message + "(" + data2.code + ")";
                                        ToolDialog.dialogShow(activity, data2.code, data2.message, url, 79831);
                                    }
                                }
                            }, activity, true, api2 + "LoginService/sharesave"));
        }
    }

    /**
     * Opens the picture flow only while goodsinfo has no images; when a picture is already there,
     * the tap does nothing.
     */
    private void add() {
        if (goodsinfo == null) {
            goodsinfo = new Goodsinfo();
            goodsinfo.setProimages(null);
        }
        List<ImagePic> proimages = goodsinfo.getProimages();
        if (proimages == null) {
            proimages = new ArrayList<>();
            goodsinfo.setProimages(proimages);
        }
        if (proimages.size() < 1) {
            pic();
        }
    }

    /**
     * The picture dialog needs both storage and camera permission; if either is missing, both are
     * requested.
     */
    private void pic() {
        permissiontype = 1;
        boolean status4 = PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean status = PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA);// 检查权限
        if (!status4 || !status) {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        } else {
            uppic();
        }
    }

    /**
     * ToolString.valueSaomiao sets the scanner mode. 货号 scans an item number (request 10), which
     * is then searched for. 标签码 scans a label code (request 27), after the order is handed over
     * under the order key. Other values do nothing.
     */
    private void camera() {//扫描码
        permissiontype = 3;
        if (!PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA)) {// 检查权限
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.CAMERA});
        } else {
            String s1 = ToolString.getInstance().valueSaomiao();
            if (s1.trim().equals("货号")) {
                GoodsAddSufaceViewActivity.start(activity, 0, 10);
            } else if (s1.trim().equals("标签码")) {
                ToolFile.putString(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
                GoodsTempCodeSufaceViewActivity.start(activity, 1, phone + "RK", 27);
            }
        }
    }

    /**
     * Receives results from the screens opened here. Pending searches are cancelled first, so a
     * late search cannot overwrite what the result shows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        closedelayRun();
        // The camera capture (request 44) returns no data. uppic has already set the file path, so
        // the upload uses imageFilePath.
        if (data == null) {
            if (resultCode == RESULT_OK && requestCode == 44) {//图片
                List<String> selectItems = new ArrayList<>();
                selectItems.add(imageFilePath);
                savePic(selectItems);
            }
            return;
        }
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 10: {
                        // issaomiao makes sourceProduct open the product directly when the scanned
                        // number gives a count of exactly one.
                        issaomiao = true;
                        String result = data.getStringExtra("no");
                        cet_add_goods.setText(result);
                        cet_add_goods.setSelection(result.length());
                        goSearchGoodsInfoByWords(result, 0, false);
                        break;
                    }
                    case 11:
                        // A picked product opens after a ToolSql pass: syssql(2) leads to message
                        // 4.
                        pguid = data.getStringExtra("goods");
                        syssql(2);//产品获取成功
                        break;
                    case 15: {
                        value = data.getIntExtra("value", 0);
                        String saveOrderid = data.getStringExtra("orderid");
                        if (!refresh) {
                            refresh = true;
                        }
                        // Value 3 reloads the order from the order key and shows it again for
                        // another order. Other values go to imageUrl with the saved order id, as
                        // after owingsave.
                        if (value == 3) {//再来一单
                            size = -1;
                            inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getString(phone + "order"), InventoryDate.class);
                            ToolFile.putString(phone + "order", "");//清除订单记录
                            resume2();
                        } else {
                            sharecustomername = tvCustomerShow.getText().toString();
                            imageUrl(saveOrderid);
                        }
                        break;
                    }
                    case 27:
                        this.inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getString(phone + "order"), InventoryDate.class);
                        ToolFile.putString(phone + "order", "");
                        // saomiao makes the next empty search clear the grid instead of listing
                        // goods.
                        saomiao = true;
                        resume2();
                        break;
                    case 44: {
                        List<String> set = new ArrayList<>();
                        set.add(imageFilePath);
                        savePic(set);
                        break;
                    }
                    case 60:
                        // A missing list becomes an empty one, and getTypeSource sets each pguid
                        // to the all-zero guid before goodsinfo takes the list.
                        colors = (ArrayList<PicDictSave>) data.getSerializableExtra("color");
                        if (colors == null) {
                            colors = new ArrayList<>();
                        }
                        if (goodsinfo != null) {
                            goodsinfo.setColors(getTypeSource(colors));
                        }
                        sizes = (ArrayList<PicDictSave>) data.getSerializableExtra("size");
                        if (sizes == null) {
                            sizes = new ArrayList<>();
                        }
                        if (goodsinfo != null) {
                            goodsinfo.setSizes(getTypeSource(sizes));
                        }
                        break;
                    case 70:
                        this.inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getString(phone + "order"), InventoryDate.class);
                        ToolFile.putString(phone + "order", "");
                        resume2();
                        break;
                    case 100: {
                        // A supplier created in CustomerAddActivity is kept in newcustomer and
                        // applied through syssql(4) and message 5.
                        Customer customer = (Customer) data.getSerializableExtra("customer");
                        newcustomer = customer;
                        met_customer_name.setText(customer.getName());
                        met_customer_mobile.setText(newcustomer.getMobile());
                        String name = newcustomer.getName();
                        tvCustomerShow.setText("「" + name + "」");
                        tvCustomer.setText("「" + name + "」");
                        tvCustomerShow.setVisibility(View.VISIBLE);
                        tvCustomer.setVisibility(View.GONE);
                        syssql(4);//增加供应商
                        break;
                    }
                    case 102:
                        // A product created in the full form opens next. pguid and guid take its
                        // id, the inline form and goodsinfo are reset, and syssql(1) ends in
                        // message 3.
                        pguid = guid = data.getStringExtra("goods");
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
                        size = adapter.getGroupCount();
                        goodskeyboard("");
                        syssql(1);
                        break;
                    case 144: {
                        // ImgUtil turns gallery results into a file path, using the KitKat handler
                        // from API 19 on.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            // 4.4及以上系统使用这个方法处理图片
                            imageFilePath = ImgUtil.getInstance().handleImageOnKitKat(activity, data);
                        } else {  // 4.4以下系统使用这个方法处理图片
                            imageFilePath = ImgUtil.getInstance().handleImageBeforeKitKat(activity, data);
                        }
                        List<String> set = new ArrayList<>();
                        set.add(imageFilePath);
                        savePic(set);
                        break;
                    }
                    case 244: {
                        // Several selected files upload together; an empty selection uploads
                        // nothing.
                        List<String> selectItems = data.getStringArrayListExtra("selectItems");
                        if (selectItems == null) {
                            selectItems = new ArrayList<>();
                        }
                        if (selectItems.size() != 0) {
                            savePic(selectItems);
                        }
                        break;
                    }
                    case 1000: {
                        String imagestring = data.getStringExtra("imagestring");
                        if (goodsinfo != null) {
                            goodsinfo.setImagestring(imagestring);
                        }
                        break;
                    }
                    case 20:
                        // A held order was picked from the list. When the current order has lines
                        // and a store, it is held first, and the picked order loads after that
                        // save succeeds; an edited order cannot be held and stays. When the
                        // current order has no lines, the picked order loads at once.
                        orderid = data.getIntExtra("orderid", -1);
                        if (inventoryDate != null && inventoryDate.getDetails() != null && inventoryDate.getDetails().size() != 0
                                && orderid != -1 && !ToolString.getInstance().isEmpty(inventoryDate.getSguid())) {
                            inventoryDate.setName(null);
                            inventoryDate.setMobile(null);
                            String url = inventoryDate.getEditlguid();
                            if (!ToolString.getInstance().isEmpty(url)) {
                                ToolDialog.dialogShow(activity, "修改单据不能挂单");
                                break;
                            }
                            RetrofitManager.getInstance()
                                    .toSubscribe(RetrofitManager.getInstance()
                                                    .getApiService(api2)
                                                    .Save(inventoryDate)
                                                    .map(new HttpResultFuncAll<GlobalResponse>()),
                                            new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                                                @Override
                                                public void onNext(GlobalResponse response) {
                                                    if (response.code == 0) {
                                                        if (!refresh) {
                                                            refresh = true;
                                                        }
                                                        ToolFile.putString(phone + "RK", "");
                                                        if (orderid != -1) {
                                                            upInfo(orderid, data);
                                                        }
                                                    } else {
                                                        String url = api2 + "OrderUp/save_v1 " + "返回错误：" + response.message + "(" + response.code + ")";
                                                        ToolDialog.dialogShow(activity, response.code, response.message, url, 79831);
                                                    }
                                                }
                                            }, activity, true, api2 + "OrderUp/save_v1"));
                            break;
                        }
                        if (inventoryDate != null && inventoryDate.getDetails() == null || inventoryDate.getDetails().size() == 0) {
                            if (orderid != -1) {//直接开单
                                upInfo(orderid, data);
                            }
                        }
                        break;
                    case 21: {
                        ArrayList<OrderRemark> remarks = new ArrayList<OrderRemark>();
                        remarks.add((OrderRemark) data.getSerializableExtra("orderRemarkSave"));
                        // The remark from the remark screen replaces all earlier remarks.
                        inventoryDate.setRemarks(remarks);
                        break;
                    }
                    case 22: {
                        ArrayList<PicDictSave> sizes = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                        goodsinfo.setSizes(sizes);
                        break;
                    }
                    case 23: {
                        ArrayList<PicDictSave> colors = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                        goodsinfo.setColors(colors);
                        break;
                    }
                    default:
                        break;
                }
                break;
            // Result code 2 only shows the message that the product was deleted or disabled.
            case 2:
                ToolDialog.dialogShow(activity, "该商品已被删除/停用");
                break;
            case 1://直接开单
                // Result code 1 for request 70 reloads the order from the order key and shows its
                // lines.
                if (requestCode == 70) {
                    inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getString(phone + "order"), InventoryDate.class);
                    ToolFile.putString(phone + "order", "");//清除订单记录
                    ArrayList<InventoryDateDetail> details = new ArrayList<>();
                    if (inventoryDate != null) {
                        details = inventoryDate.getDetails();
                    }
                    if (adapter != null) {
                        adapter.updateListView(details);
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Uploads local files through ToolUpPic, and the progress dialog is dismissed 300 ms after the
     * reply. A null reply shows a toast. Otherwise each uploaded file becomes an ImagePic,
     * labelled as a picture when its MIME type is image/jpg and as a video otherwise. The new
     * images are appended to goodsinfo's images, the list is saved under its guid with id 0, and
     * the first image is shown at width 200.
     */
    private void savePic(List<String> list) {
        if (list != null) {
            ToolUpPic.getInstance().savePic(list, activity, new ToolUpPic.PicUpBack() {
                @Override
                public void picBack(ArrayList<PicturePostBack> backs) {
                    if (tvCenter != null) {
                        tvCenter.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                            }
                        }, 300);
                    }
                    if (backs == null) {
                        Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
                    } else {
                        ArrayList<ImagePic> pics = new ArrayList<>();
                        if (backs != null) {
                            for (PicturePostBack back : backs) {
                                pics.add(new ImagePic(back.getFileurl(),
                                        back.getMinetype().equals("image/jpg") ? "图片" : "视频",
                                        back.getMinetype(), ""));
                            }
                        }
                        List<ImagePic> proimages = goodsinfo.getProimages();
                        if (proimages == null) {
                            proimages = new ArrayList<>();
                            goodsinfo.setProimages(proimages);
                        }
                        proimages.addAll(pics);
                        goodsinfo.setProimages(proimages);
                        ImageListSave imageListSave = new ImageListSave();
                        imageListSave.setGuid(goodsinfo.getGuid());
                        imageListSave.setId(0);
                        imageListSave.setImages(proimages);
                        ImageListSave_V2(imageListSave);
                        ivPicShow.setVisibility(View.VISIBLE);
                        ImageShowManager.getInstance().setNormalImage(proimages.get(0).getPicurl() + "?width=200", ivPicShow);
                    }
                }
            });
        }
    }

    /**
     * Saves the product's image list. Errors are shown; success is silent.
     */
    private void ImageListSave_V2(ImageListSave imageListSave) {
        RetrofitManager.getInstance()
                .toSubscribe(RetrofitManager.getInstance()
                                .getApiService(api2)
                                .ImageListSave_V2(imageListSave)
                                .map(new HttpResultFuncAll<GlobalResponse>()),
                        new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                            @Override
                            public void onNext(GlobalResponse data) {
                                if (data.code != 0) {
                                    String url = MyApplication.getInstance().getApi() + "Product/ImageListSave " + "返回错误信息 ：" + data.message + "(" + data.code + ")";
                                    ToolDialog.dialogShow(activity, data.code, data.message, url, 79831);
                                }
                            }
                        }, activity, true, "Product/ImageListSave"));
    }

    /**
     * Redisplays inventoryDate after a result replaced it. The goods grid is emptied, the lines
     * and totals are refreshed, and if the search panel is open, input is restored 100 ms later.
     */
    private void resume2() {
        adapterGoods.clear();
        adapterGoods.notifyDataSetChanged();
        ArrayList<InventoryDateDetail> details = new ArrayList<>();
        if (inventoryDate != null && inventoryDate.getDetails() != null) {
            details = inventoryDate.getDetails();
            if (details == null) {
                details = new ArrayList<>();
            }
        }
        if (adapter != null) {
            adapter.updateListView(details);
        }
        allNum();
        if (rl_show.getVisibility() == View.VISIBLE) {
            if (rl_show != null) {
                rl_show.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        forceOpenSoftKeyboard();
                    }
                }, 100);
            }
        }
    }

    /**
     * Hands the print to the ToolPrint singleton with printInteface as callback. action is 1 for a
     * temporary print and value after a save; picurl is the QR URL or null.
     */
    private void printnet(int action, String picurl) {
        toolPrint = ToolPrint.getInstance();
        toolPrint.setActivity(this);
        if (toolPrint != null) {
            toolPrint.startorder(printInteface, action, picurl);
        }
    }


    private Pos pos;

    /**
     * Callbacks from ToolPrint. printprinters passes the chosen printers to print2. back and faile
     * both dismiss the progress dialog; after a saved-order print they also send 103, while a
     * temporary print stays on the order.
     */
    PrintInteface printInteface = new PrintInteface() {
        @Override
        public void prinyType(boolean printType) {

        }

        @Override
        public void printprinters(List<String> printers) {
            print2(printers);
        }

        @Override
        public void back() {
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
        public void share(String picurl) {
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
        public void sucess() {
        }
    };
    /**
     * Sharing the saved order needs storage and phone state permissions; when both are granted,
     * shareorder runs.
     */
    private void sharepermission2() {
        isshare = 1;
        permissiontype = 2;
        boolean status4 = PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean status = PermissionMUtil.checkMPermission(activity, Manifest.permission.READ_PHONE_STATE);// 检查权限
        if (!status4 || !status) {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE});
        } else {
            shareorder();
        }
    }

    private ToolPrint toolPrint;

    /**
     * Sends the chosen printers to the server. A temporary print posts a cleaned copy of the
     * current order to OrderTemp and refuses a copy with no lines. A saved-order print starts a
     * blank order, then asks OrderPrint for that order when OrderidShow is set and at least one
     * printer was chosen. The PrintBack list from either reply goes to toolPrint.Print; errors
     * dismiss the progress dialog and are shown.
     */
    private void print2(List<String> printers) {
        if (isBillOfGoods) {
            InventoryDate inventoryDatanew = ToolClear.clearsource(inventoryDate);
            if (inventoryDatanew.getDetails() == null || inventoryDatanew.getDetails().size() == 0) {
                ToolDialog.dialogShow(activity, "明细数据不能为空");
                return;
            }
            OrderPrint orderPrint = new OrderPrint();
            orderPrint.setPrintsource("1");
            orderPrint.setPrinters(printers);
            orderPrint.setOrdertype(1);
            orderPrint.setOrderinfo(inventoryDatanew);
            RetrofitManager.getInstance().
                    toSubscribe(RetrofitManager.getInstance()
                                    .getApiService(MyApplication.getInstance().getAPI2())
                                    .OrderTemp(orderPrint)
                                    .map(new HttpResultFuncAll<GlobalResponse<ArrayList<PrintBack>>>()),
                            new ProgressSubscriber<GlobalResponse<ArrayList<PrintBack>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
                                @Override
                                public void onNext(GlobalResponse<ArrayList<PrintBack>> data) {
                                    if (data.code == 0) {
                                        ArrayList<PrintBack> data2 = data.data;
                                        //打印数据
                                        if (toolPrint != null) {
                                            toolPrint.Print(data2);
                                        }
                                    } else {
                                        //关闭进度条
                                        if (activity != null) {
                                            activity.dismissProgressDialog();
                                        }
                                        String url = "Print_V5/OrderTemp " + "返回错误：" + data.message + "(" + data.code + ")";
                                        ToolDialog.dialogShow(activity, data.code, data.message, url, 79831);
                                    }

                                }
                            }, null, true, api2 + "Print_V5/OrderTemp"));

        } else {
            // sguid is taken from the order before restartOrder replaces the order.
            sguid = inventoryDate.getSguid();
            restartOrder();
            if (OrderidShow != null && printers.size() != 0) {
                OrderPrint orderPrint = new OrderPrint();
                orderPrint.setOguid(OrderidShow);
                orderPrint.setPrintsource("1");
                orderPrint.setPrinters(printers);
                orderPrint.setOrdertype(1);
                RetrofitManager.getInstance().
                        toSubscribe(RetrofitManager.getInstance()
                                        .getApiService(MyApplication.getInstance().getAPI2())
                                        .OrderPrint(orderPrint)
                                        .map(new HttpResultFuncAll<GlobalResponse<ArrayList<PrintBack>>>()),
                                new ProgressSubscriber<GlobalResponse<ArrayList<PrintBack>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
                                    @Override
                                    public void onNext(GlobalResponse<ArrayList<PrintBack>> data) {
                                        if (data.code == 0) {
                                            ArrayList<PrintBack> data2 = data.data;
                                            //打印数据
                                            if (toolPrint != null) {
                                                toolPrint.Print(data2);
                                            }
                                        } else {
                                            //关闭进度条
                                            if (activity != null) {
                                                activity.dismissProgressDialog();
                                            }
                                            String url = "Print_V5/OrderPrint " + "返回错误：" + data.message + "(" + data.code + ")";
                                            ToolDialog.dialogShow(activity, data.code, data.message, url, 79831);
                                        }

                                    }
                                }, null, true, api2 + "Print_V5/OrderPrint"));

            }
        }

    }

    /**
     * Writes the quantity summary of inventoryDate, in the current package and product units, to
     * tvPack.
     */
    private void allNum() {
        String s = ToolOrder.getInstance().allNum(inventoryDate, packageUnit, productUnit, 1);
        if (tvPack != null) {
            tvPack.setText(s);
        }
    }

    /**
     * Debounced goods search: page 1 for the current keyword, with a null keyword treated as
     * empty.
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
    long ispic = -1;

    /**
     * Offers the album (request 144) or the camera (request 44). The camera writes to filename.jpg
     * in external storage. From Android 6.0 on, the file is shared through the package's
     * fileprovider authority, with read permission granted.
     */
    private void uppic() {
        DialogAddPic dialogAddPic = new DialogAddPic(activity, true);
        dialogAddPic.setCanceledOnTouchOutside(true);
        dialogAddPic
                .setTitleText("选择要上传的照片")
                .setChooseAlbumClickListener(new DialogAddPic.OnCustomDialogClickListener() {

                    public void onClick(DialogAddPic sweetAlertDialog) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 144);
                        sweetAlertDialog.dismissWithAnimation();
                    }
                })
                .setTakePicClickListener(new DialogAddPic.OnCustomDialogClickListener() {

                    @Override
                    public void onClick(DialogAddPic sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                        imageFilePath = path + "/filename" + ".jpg";
                        File file = new File(imageFilePath);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri fileUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //Android6.0及以上使用FileProvider获取Uri
                            String authority = activity.getPackageName() + ".fileprovider";
                            fileUri = FileProvider.getUriForFile(activity, authority, file);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {    //否则使用Uri.fromFile(file)方法获取Uri
                            fileUri = Uri.fromFile(file);
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                        startActivityForResult(intent, 44);
                    }
                }).show();
    }

    /**
     * Copies the inline form into goodsinfo for Save_V2 or the full form. A guid is created when
     * missing, and the product gets id 0, refcount -1, not stopped, empty level lists, the
     * configured package count, the item number and the name.
     */
    private void addPro() {
        if (goodsinfo == null) {
            goodsinfo = new Goodsinfo();
        }
        if (ToolString.getInstance().isEmpty(goodsinfo.getGuid())) {
            goodsinfo.setGuid(ToolString.getInstance().uuid());
        }
        goodsinfo.setId(0);
        goodsinfo.setRefcount(-1);
        goodsinfo.setCguid(cguid);
        goodsinfo.setIsstop(false);
        goodsinfo.setClevel("[]");
        goodsinfo.setSlevel("[]");
        goodsinfo.setPackagecount(ToolString.getInstance().getPackcount());
        goodsinfo.setItemno(metProductNo.getText().toString().trim());
        goodsinfo.setName(metProductName.getText().toString());
        String costprice = metProductCostprice.getText().toString().trim();
        if (!TextUtils.isEmpty(costprice)) {
            if (ToolString.getInstance().isrealNumber(metProductCostprice.getText().toString())) {
                double number = ToolString.getInstance().number(metProductCostprice.getText().toString());
                // Prices are stored as int thousandths, rounded to the nearest. 12.5 becomes
                // 12500. An empty field or a non-numeric value stores 0.
                goodsinfo.setCprice((int) Math.round(number * 1000));
            } else {
                goodsinfo.setCprice(0);
            }
        } else {
            goodsinfo.setCprice(0);
        }
        String sprice = metProductRetailprice.getText().toString().trim();
        if (!TextUtils.isEmpty(sprice)) {
            if (ToolString.getInstance().isrealNumber(metProductRetailprice.getText().toString())) {
                double number = ToolString.getInstance().number(metProductRetailprice.getText().toString());
                // The retail price follows the same rule: 99.99 becomes 99990.
                goodsinfo.setTprice((int) Math.round(number * 1000));
            } else {
                goodsinfo.setTprice(0);
            }
        } else {
            goodsinfo.setTprice(0);
        }
    }

    /**
     * Debounces input. Any pending goods or supplier search is cancelled, and the new search runs
     * 100 ms later. type 1 comes from the keyboard's action key and hides the soft keyboard.
     */
    private void goSearchGoodsInfoByWords(String words, int type, boolean isrefresh) {
        if (type == 1) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(cet_add_goods.getWindowToken(), 0);
        }
        // The keyword is stored for delayRun, which reads it when it fires.
        keyword = words;
        if (delayRun != null) {
            closedelayRun();
        }
        mMyHandler.postDelayed(delayRun, 100);
    }

    /**
     * Runs a goods search for pageNumber. The keyword becomes a %keyword% LIKE pattern, or % alone
     * when it is blank. With commodity 0, or right after a label scan, page 1 of an empty search
     * lists no goods and closes the search panel. Otherwise greenDAO counts totalcount over name,
     * item number and shortspell, and raw SQL reads one page of up to 40 rows for sourceProduct.
     * Errors are only printed.
     */
    private void initData2(boolean isfinish, String keyword) {
        if (inventoryDate == null) {
            initObject();
        }
        if (keyword == null) {
            keyword = "";
        }
        String keyword2 = "%" + keyword + "%";
        if (keyword == null || keyword.trim().equals("")) {
            keyword2 = "%";
            keyword = "";
        }
        int commodity = ToolString.getInstance().getCommodity();
        if (isxuan) {
            isxuan = false;
            // isxuan is cleared as soon as it is read, so the override lasts one search.
            commodity = 1;
        }
        Log.e("--------", "开始搜索数据" + keyword2);
        if ((commodity == 0 || saomiao) && pageNumber == 1 && keyword.equals("")) {
            saomiao = false;
            saomiao = false;
            adapterGoods.clear();
            adapterGoods.notifyDataSetChanged();
            ll_detail.setVisibility(View.VISIBLE);
            rl_show.setVisibility(View.GONE);
            rl_goods.setVisibility(View.GONE);
            adapterGoods.loadMoreEnd();
            return;
        }
        tx_requst_blue.setText("选好了");
        rl_goods.setVisibility(View.VISIBLE);
        GoodsinfoDao goodsinfoDao = MyApplication.getInstance()
                .getDaoSession().getGoodsinfoDao();
        QueryBuilder<Goodsinfo> q = goodsinfoDao
                .queryBuilder()
                .whereOr(GoodsinfoDao.Properties.name.like(keyword2), GoodsinfoDao.Properties.itemno.like(keyword2), GoodsinfoDao.Properties.shortspell.like(keyword2))
                .orderAsc(GoodsinfoDao.Properties.itemno);
        // totalcount drives load-more and the end check in sourceProduct.
        totalcount = (int) q.count();
        try {
            // Ranks item number matches first, then name or shortspell matches, then products
            // whose tprice divided by 1000 equals the keyword exactly (the keyword without %). The
            // inner query orders by that rank, then by item number, name and price descending. The
            // outer distinct leaves out the rank column, so a product found in several ranks
            // yields one row. Page 3 reads rows 81 to 120.
            String sql = "select distinct itemno," +
                    "name," +
                    "tprice," +
                    "guid," +
                    "picurl " +
                    "from" +//获取到在这3个区域内的数据
                    " (select 1 as id ,itemno,name,tprice,guid,picurl from products where itemno like ?" +
                    " union " +
                    "select 2 as id ,itemno,name,tprice,guid,picurl from products where name like ?" + " or " + "shortspell like ?" +
                    " union " +
                    "select 3 as id,itemno,name,tprice,guid,picurl from products where cast(tprice/1000 as varchar) = ?" +
                    " order by id,itemno desc ,name desc ,tprice desc ) a limit 40 offset " + (pageNumber - 1) * 40;
            Log.e("------", sql);
            SQLiteDatabase db = MyApplication.getInstance().getDb();


            if (db != null) {
                // The keyword is bound four times: the pattern for item number, name and
                // shortspell, and the raw keyword for the price match.
                Cursor cursor = db.rawQuery(sql, new String[]{keyword2, keyword2, keyword2, keyword});
                ArrayList<Goodsinfo> list1 = new ArrayList<>();
                if (cursor != null) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        Goodsinfo goodsinfo = new Goodsinfo();
                        String itemno = cursor.getString(cursor.getColumnIndex("itemno"));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        int tprice = cursor.getInt(cursor.getColumnIndex("tprice"));
                        String guid = cursor.getString(cursor.getColumnIndex("guid"));
                        String picurl = cursor.getString(cursor.getColumnIndex("picurl"));
                        goodsinfo.setPicurl(picurl);
                        goodsinfo.setGuid(guid);
                        goodsinfo.setName(name);
                        goodsinfo.setTprice(tprice);
                        goodsinfo.setItemno(itemno);
                        list1.add(goodsinfo);
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
                sourceProduct(list1, keyword);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows one page of hits. When a non-blank keyword finds nothing on page 1, the grid is
     * cleared and the quick-add form opens prefilled: the keyword becomes the name, and also the
     * item number when isItemNo accepts it. Otherwise, page 1 with fewer than 5 hits for a keyword
     * gets a placeholder row that opens the full add form, so 3 hits show 4 cells. Page 1 replaces
     * the grid and later pages append.
     */
    private void sourceProduct(ArrayList<Goodsinfo> result, String keyword) {
        if (result == null) {
            result = new ArrayList<>();
        }
        if (pageNumber == 1 && result.size() == 0 && !keyword.equals("")) {
            view_addgoods.setVisibility(View.VISIBLE);
            goodsinfo = new Goodsinfo();
            sw_layout.setVisibility(View.GONE);
            if (ToolString.getInstance().isItemNo(keyword)) {
                metProductNo.setText(keyword);
            } else {
                metProductNo.setText("");
            }
            metProductName.setText(keyword);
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
            if (pageNumber == 1 && result.size() < 5 && !keyword.equals("")) {
                Goodsinfo goodsinfo = new Goodsinfo();
                goodsinfo.setIsnosource(true);
                result.add(goodsinfo);
            }
            if (pageNumber == 1) {
                adapterGoods.updateListView(result, keyword);
            } else {
                adapterGoods.addData(result);
            }
            view_addgoods.setVisibility(View.GONE);
            sw_layout.setVisibility(View.VISIBLE);
            adapterGoods.loadMoreComplete();
        }
        if (pageNumber == 1 && totalcount == 0 && keyword.equals("")) {
            ll_detail.setVisibility(View.VISIBLE);
            rl_show.setVisibility(View.GONE);
        }
        // Load-more ends once the grid holds totalcount items.
        if (adapterGoods.getCount() == totalcount) {
            adapterGoods.loadMoreEnd();
        } else {
            isComp = false;
        }
        Log.e("--------totalcount", totalcount + "=======");
        isLoading = false;
        // After a barcode scan (request 10 sets issaomiao), exactly one match opens that product
        // at once. The flag is cleared after every search result.
        if (totalcount == 1 && issaomiao) {
            issaomiao = false;
            pguid = result.get(0).getGuid();
            startAddGoods();
        }
        issaomiao = false;
    }

    /**
     * Sets every entry's pguid to the all-zero guid in place, and returns the same list.
     */
    private ArrayList<PicDictSave> getTypeSource(ArrayList<PicDictSave> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            list.get(i).setPguid("00000000-0000-0000-0000-000000000000");
        }
        return list;
    }

    /**
     * Set after a label scan result. The next empty search then clears the grid and resets the
     * flag.
     */
    private boolean saomiao = false;

    /**
     * Held order id chosen from the list (request 20), -1 when none.
     */
    private int orderid = -1;

    //跳商品
    private void startAddGoods() {
        // Opens the product screen for pguid. The order is created if it is missing and handed
        // over as JSON under the order key. pguid is cleared afterwards, so the same product does
        // not open twice.
        closeKeyboard();
        if (inventoryDate == null) {
            initsource();
        }
        ToolFile.putString(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
        Log.e("------", rl_show.getVisibility() + "====0");
        AddGoodsActivity.start(this, pguid);
        pguid = null;
    }

    /**
     * Set by an item number scan, and cleared after each search result.
     */
    private boolean issaomiao = false;
    /**
     * Set once any save succeeds. Message 2 stores it under the refresh key for the caller.
     */
    private boolean refresh = false;
    private boolean iscus = false;

    /**
     * immgoods and immcustomer record which field last opened the keyboard. If the goods field
     * opened it, both fields close and both records are cleared. If the supplier field opened it,
     * only that field closes. With neither set, both fields close.
     */
    private void closeKeyboard() {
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

    /**
     * Debounced supplier search for keywordcustomer.
     */
    private Runnable delayRunCustomer = new Runnable() {
        @Override
        public void run() {
            initDataCustomer(true, keywordcustomer);
        }
    };

    //-----------供应商---------------------------------

    private String keywordcustomer = "";

    /**
     * When the supplier field loses focus while hits are listed, the list is emptied and the
     * supplier label comes back; it shows the placeholder when the order has no supplier.
     */
    void onCustomerFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            if (adapterSupplier != null && adapterSupplier.getData().size() != 0) {
                rl_spplier.setVisibility(View.GONE);
                rl_show.setVisibility(View.VISIBLE);
                tvCustomerShow.setVisibility(View.VISIBLE);
                tvCustomer.setVisibility(View.GONE);
                adapterSupplier.setNewData(null);
                if (inventoryDate != null) {
                    String clientguid = inventoryDate.getClientguid();
                    if (ToolString.getInstance().isEmpty(clientguid)) {
                        tvCustomerShow.setVisibility(View.VISIBLE);
                        tvCustomer.setVisibility(View.GONE);
                        tvCustomerShow.setText("「输入供应商」");
                    }
                }
            }
        }
    }

    /**
     * Each change in the supplier field shows the supplier panel and schedules a search 100 ms
     * later.
     */
    void tv_customeronTextChanged(CharSequence s) {
        tx_requst_blue.setText("图片选款");
        rl_show.setVisibility(View.GONE);
        keywordcustomer = s == null ? "" : s.toString();
        //查询供应商
        rl_spplier.setVisibility(View.VISIBLE);
        goSearchGoodsInfoByWordsCustomer(s.toString(), 0, false);
    }


    /**
     * Finds up to 40 records with client type 2 whose mobile, name or shortspell contains the
     * keywords, ordered by shortspell; a blank keyword matches every such record. Failures are
     * reported through ToolSql.down.
     */
    private void initDataCustomer(boolean b, String keywords) {
        try {
            CustomerDao customerDao = MyApplication.getInstance()
                    .getDaoSession().getCustomerDao();
            String keywordNew = "%";
            if (keywords != null && !keywords.trim().equals("")) {
                keywordNew = "%" + keywords + "%";
            }
            QueryBuilder<Customer> q = customerDao
                    .queryBuilder()
                    .where(CustomerDao.Properties.clienttype.eq(2))
                    .whereOr(CustomerDao.Properties.mobile.like(keywordNew), CustomerDao.Properties.name.like(keywordNew), CustomerDao.Properties.shortspell.like(keywordNew))
                    .orderAsc(CustomerDao.Properties.shortspell).limit(40);
            if (q != null) {
                ArrayList<Customer> result = (ArrayList<Customer>) q.distinct().list();
                sourcecustomer(result, keywords);
            }
        } catch (Exception e) {
            ToolSql.getInstance().down(0, activity, e);
        }

    }

    /**
     * With no hits, the quick-add supplier form opens with both name and mobile set to the
     * keywords. Fewer than 6 hits get a placeholder row that leads to the full supplier form.
     */
    private void sourcecustomer(ArrayList<Customer> result, String keywords1) {
        if (adapterSupplier == null) {
            return;
        }
        if (result.size() == 0) {
            view_supplier.setVisibility(View.VISIBLE);
            met_customer_name.setText(keywords1);
            adapterSupplier.setNewData(null);
            met_customer_mobile.setText(keywords1);
        } else {
            view_supplier.setVisibility(View.GONE);
            if (result.size() < 6) {
                Customer customer = new Customer();
                customer.setIsnosource(true);
                result.add(customer);
            }
            adapterSupplier.setNewData(result, keywords1);
        }
    }


    // -----------供应商end---------------------------------

    private DialogShow mDialogShow = null;

    /**
     * Handles a tap in the goods grid. The placeholder row opens the full product form with the
     * keyword as the name, and also as the item number when isItemNo accepts it. A product opens
     * for quantity entry when the order has a store; a null store gets the prompt to pick one
     * first.
     */
    public void onClickView(int position) {
        if (adapterGoods != null && adapterGoods.getData().size() != 0 && adapterGoods.getData().size() > position) {
            size = adapter.getGroupCount();
            Goodsinfo item = adapterGoods.getData().get(position);
            if (item.isIsnosource()) {
                if (ToolString.getInstance().isItemNo(keyword)) {
                    metProductNo.setText(keyword);
                } else {
                    metProductNo.setText("");
                }
                metProductName.setText(keyword);
                addPro();
                GoodsAddActivity.start(activity, "00000000-0000-0000-0000-000000000000", goodsinfo, 1, 102, 1);
            } else {
                guid = item.getGuid();
                if (inventoryDate != null) {
                    String sguid = inventoryDate.getSguid();
                    if (!ToolString.getInstance().isEmpty(sguid)) {
                        pguid = guid;
                        startAddGoods();
                    } else if (inventoryDate.getSguid() == null) {
                        ToolDialog.dialogShow(activity, "请先选择门店");
                    }
                }
            }
        }
    }

    /**
     * Handles a tap in the supplier list, creating the order first if it is missing. The
     * placeholder row opens the full supplier form with the keyword as the name, and also as the
     * mobile when it is a mobile number. A real supplier's rebate, balance, lguid, name and guid
     * go onto the order. An order with lines then gets the repricing question; an empty order
     * starts a fresh goods search.
     */
    public void onClickCustomer(View view, int position) {
        closedelayRun();
        if (inventoryDate == null) {
            inventoryDate = new InventoryDate();
            rebate = 100;
            inventoryDate.setOrderid(null);
            inventoryDate.setSalesname(uname);
            inventoryDate.setSalemobile(phone);
            inventoryDate.setRebate(100);
            inventoryDate.setCguid(cguid);
            inventoryDate.setOrdertype(2);
            inventoryDate.setDetails(adapter.getT());
            inventoryDate.setChecktype(0);
            inventoryDate.setDetails(adapter.getT());
        }
        if (adapterSupplier != null && adapterSupplier.getCount() != 0 && adapterSupplier.getCount() > position) {
            Customer item = adapterSupplier.getT().get(position);
            if (item.isIsnosource()) {
                if (ToolString.getInstance().isMobileNO(keywordcustomer.trim())) {
                    met_customer_mobile.setText(keywordcustomer);
                } else {
                    met_customer_mobile.setText("");
                }
                met_customer_name.setText(keywordcustomer);
                addCustomer();
                closeKeyboard();
                CustomerAddActivity.start(this, customer.getGuid(), ordertype, customer, 100);
                return;
            }
            String name = item.getName();
            String lguid = item.getLguid();
            clientguid = inventoryDate.getClientguid();
            rebate = item.getRebate();
            inventoryDate.setClientrebate(rebate);
            long balance = item.getBalance();
            inventoryDate.setHisbalance(balance);
            inventoryDate.setLguid(lguid);
            inventoryDate.setClientname(name);
            inventoryDate.setClientguid(item.getGuid());
            tvCustomerShow.setText("「" + name + "」");
            tvCustomer.setText("「" + name + "」");
            tvCustomerShow.setVisibility(View.VISIBLE);
            tvCustomer.setVisibility(View.GONE);
            closemkeyboard(tvCustomer);
            clientguid = item.getGuid();
            ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
            if (details != null && details.size() != 0) {
                changesource();
            } else {
                keyword = "";
                goodskey();
            }
        }
    }

    //点击stickyHeader 展开或收起分组
    public void onGroupExpand(int position) {
        // Accordion behaviour: opening a closed group collapses every other group, and tapping an
        // open group closes it. Positions past the group count are ignored.
        closeKeyboard();
        closedelayRun();
        if (adapter == null) {
            return;
        }
        if (position < adapter.getGroupCount()) {
            ArrayList<InventoryDateDetail> zuList = adapter.getT();
            boolean isExpand = zuList.get(position).isExpand;
            if (!isExpand) {
                int len = zuList.size();
                for (int i = 0; i < len; i++) {
                    if (i != position) {
                        adapter.collapseGroup(i);
                    }
                }
                adapter.expandGroup(position);
            } else {
                adapter.collapseGroup(position);
            }
        }
    }

    //点击stickyHeader 跳转输入界面
    @Override
    public void onViewClick(int groupPosition) {
        // Opens a line for editing. The line is marked and made current, and its product opens
        // through startAddGoods, but only when the order has a store.
        closeKeyboard();
        closedelayRun();
        if (adapter == null) {
            return;
        }
        if (groupPosition >= adapter.getGroupCount()) {//越界
            return;
        }
        ArrayList<InventoryDateDetail> zuList = adapter.getT();
        size = adapter.getGroupCount();
        adapter.getT().get(groupPosition).setFlag(false);
        adapter.setCurrentposition(groupPosition);
        guid = zuList.get(groupPosition).getPguid();
        quantity = zuList.get(groupPosition).getQuantity();
        if (!ToolString.getInstance().isEmpty(inventoryDate.getSguid())) {
            pguid = zuList.get(groupPosition).getPguid();
            startAddGoods();
        } else {
            if (ToolString.getInstance().isEmpty(inventoryDate.getSguid())) {
                ToolDialog.dialogShow(activity, "请先选择门店");
            }
        }

    }

    @Override
    public void onDelClick(final int groupPosition) {
        closedelayRun();
        if (adapter == null) {
            return;
        }
        if (adapter.getGroupCount() <= groupPosition) {
            return;
        }
        final DialogShowCancle showCancle = new DialogShowCancle(activity);
        showCancle.setCanceledOnTouchOutside(true);
        showCancle.setTitleText("确定删除[" + adapter.getT().get(groupPosition).getName() + "/"//
                + adapter.getT().get(groupPosition).getItemno() + "]?") //
                .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    public void onClick(DialogShowCancle sweetAlertDialog) {

                        sweetAlertDialog.dismiss();
                        ArrayList<InventoryDateDetail> t = adapter.getT();
                        t.remove(groupPosition);
                        inventoryDate.setDetails(t);
                        allNum();
                        adapter.updateListView(t);
                    }

                })//
                .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {

                    @Override
                    public void onClick(DialogShowCancle sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
        showCancle.show();

    }

    @Override
    public void onViewChidenClick(final int groupPosition, final int childPosition) {
        closedelayRun();
        if (adapter == null) {
            return;
        }
        if (adapter.getGroupCount() <= groupPosition) {
            return;
        }
        if (adapter.getT().get(groupPosition).getColorsizes() == null) {
            return;
        }
        if (childPosition >= adapter.getT().get(groupPosition).getColorsizes().size()) {
            return;
        }
        final DialogShowCancle showCancle = new DialogShowCancle(activity);
        showCancle.setCanceledOnTouchOutside(true);
        showCancle.setTitleText("确定删除[" + adapter.getT().get(groupPosition).getName() + "/"//
                + adapter.getT().get(groupPosition).getItemno() + "/"//
                + adapter.getT().get(groupPosition).getColorsizes().get(childPosition).getColorname() + "/"//
                + adapter.getT().get(groupPosition).getColorsizes().get(childPosition).getSizename() + "]?") //
                .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {

                    public void onClick(DialogShowCancle sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        ArrayList<InventoryDateDetail> t = adapter.getT();
                        t.get(groupPosition).setAmount(t.get(groupPosition).getAmount() - t.get(groupPosition).getColorsizes().get(childPosition).getAmount());
                        t.get(groupPosition).setQuantity(t.get(groupPosition).getQuantity() - t.get(groupPosition).getColorsizes().get(childPosition).getQuantity());
                        t.get(groupPosition).getColorsizes().remove(childPosition);
                        if (t.get(groupPosition).getColorsizes() == null || t.get(groupPosition).getColorsizes().size() == 0) {
                            t.remove(groupPosition);
                        }
                        inventoryDate.setDetails(t);
                        allNum();
                        adapter.updateListView(t);
                    }

                })//
                .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {

                    @Override
                    public void onClick(DialogShowCancle sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });

        showCancle.show();


    }


    /**
     * Follow-up mode after a save, taken from printorder in owingsave or from the payment result.
     * 2 fetches a QR URL, 0 and 4 skip printing, and other values print.
     */
    private int value;


    /**
     * Hides the keyboard for the field only when the field is attached to a window.
     */
    private void closemkeyboard(EditText goods) {
        if (goods == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (goods.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(goods.getWindowToken(), 0);
        }
    }

    private String imageFilePath1 = "";
    /**
     * Photo path, set by uppic for the camera or by the gallery result, and uploaded by savePic.
     */
    private String imageFilePath;

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Current goods search text, read by delayRun, pull-to-refresh and the quick-add form.
     */
    private String keyword = "";

    /**
     * Opens goods entry. The page goes back to 1, the supplier panel hides, the lines show, and
     * the button reads 选好了. The goods field is emptied and focused, and the keyboard is toggled.
     * immcustomer is cleared, so closeKeyboard later closes this field.
     */
    private void goodskeyboard(String keyword) {
        Log.e("--------", "执行了goodskeyboard");
        pageNumber = 1;
        rl_spplier.setVisibility(View.GONE);
        ll_detail.setVisibility(View.VISIBLE);
        tx_requst_blue.setText("选好了");
        cet_add_goods.setText("");
        cet_add_goods.requestFocus();
        cet_add_goods.setFocusable(true);
        immcustomer = null;
        immgoods = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        immgoods.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Cancels both pending debounced searches; the goods and supplier searches are always
     * cancelled together.
     */
    private void closedelayRun() {
        if (delayRun != null) {
            if (mMyHandler != null) {
                mMyHandler.removeCallbacks(delayRun);
            }
        }
        if (delayRunCustomer != null) {
            if (mMyHandler != null) {
                mMyHandler.removeCallbacks(delayRunCustomer);
            }
        }
    }

    /**
     * Each change in the goods field opens the search panel and schedules a search.
     */
    void et_search_goods_infoonTextChanged(CharSequence s) {
        rl_spplier.setVisibility(View.GONE);
        rl_show.setVisibility(View.VISIBLE);
        ToolString.getInstance().getCommodity();
        rl_show.setVisibility(View.VISIBLE);
        if (inventoryDate == null) {
            initObject();
        }
        goSearchGoodsInfoByWords(s == null ? "" : s.toString(), 0, false);
    }

    /**
     * Supplier version of goSearchGoodsInfoByWords. A null text counts as empty, pending searches
     * are cancelled, and the new search runs 100 ms later; type 1 hides the keyboard first.
     */
    private void goSearchGoodsInfoByWordsCustomer(String words, int type, boolean isrefresh) {
        // 关闭输入法
        if (type == 1) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(tvCustomer.getWindowToken(), 0);
        }
        keywordcustomer = words;
        if (keywordcustomer == null) {
            keywordcustomer = "";
        }
        if (delayRunCustomer != null) {
            closedelayRun();
        }
        mMyHandler.postDelayed(delayRunCustomer, 100);
    }

    /**
     * Search, Next, Done and Send, or an Enter key press, in either search field start a search
     * with type 1 and are consumed. Every other event returns false and is left to the default
     * handling.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (textView.getId() == R.id.cet_add_goods) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEND) {

                goSearchGoodsInfoByWords(cet_add_goods.getText().toString(),
                        1, false);
                return true;
            } else if (event != null
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                goSearchGoodsInfoByWords(cet_add_goods.getText().toString(),
                        1, false);
                return true;
            }
        } else if (textView.getId() == R.id.tv_customer) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEND
                    ) {
                goSearchGoodsInfoByWordsCustomer(tvCustomer.getText().toString(),
                        1, false);
                return true;
            } else if (event != null
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                goSearchGoodsInfoByWordsCustomer(tvCustomer.getText().toString(),
                        1, false);
                return true;
            }
        }
        return false;
    }

    /**
     * Swaps the supplier label for the editable supplier field, empties and focuses the field, and
     * toggles the keyboard. immgoods is cleared, so closeKeyboard targets this field.
     */
    private void forceOpenSoftKeyboardCustomer() {
        if (inventoryDate != null) {
            String clientguid = inventoryDate.getClientguid();
            if (ToolString.getInstance().isEmpty(clientguid)) {
                tvCustomer.setText("「输入供应商」");
            }
        }
        tvCustomer.setVisibility(View.VISIBLE);
        tvCustomerShow.setVisibility(View.GONE);
        tvCustomer.setText("");
        tvCustomer.requestFocus();
        tvCustomer.setFocusable(true);
        immgoods = null;
        immcustomer = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        immcustomer.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private InputMethodManager immgoods;
    private InputMethodManager immcustomer;

    /**
     * With no pending product, the goods field gets the keyboard. With a pending product, it opens
     * when the order has a store; without a store nothing happens.
     */
    private void forceOpenSoftKeyboard() {
        if (pguid == null) {
            goodskeyboard("");
        } else {
            if (pguid != null) {
                if (inventoryDate != null) {
                    if (!ToolString.getInstance().isEmpty(inventoryDate.getSguid())) {
                        size = adapter.getGroupCount();
                        guid = pguid;
                        startAddGoods();
                    }
                }
            }
        }

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void resume() {

    }
}
