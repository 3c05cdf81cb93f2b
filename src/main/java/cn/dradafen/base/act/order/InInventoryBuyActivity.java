/*
 * Shows the detail of one sales or purchase document. It reads ids from the launching intent and
 * fetches the document by its guid. The item lines fill a pinned-header expandable list, and an
 * inflated header (remarks) and footer (amounts, payments, people, dates) wrap them. The toolbar
 * menu is built lazily from the loaded document's type, and its choice comes back through
 * MyHandler to code(), which starts printing, cancelling, remarks, sharing, signing or label
 * printing. Results from started screens arrive in onActivityResult and reload all or part of the
 * document. inventoryDate is the shared state most actions read, and it stays null until the first
 * load succeeds.
 */
package cn.dradafen.base.act.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.act.adapter.InExpandableAdapter;
import cn.dradafen.base.act.cus.CustomerAddActivity;
import cn.dradafen.base.act.good.GoodsPicMaxActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.bus.RxList;
import cn.dradafen.base.hd.order.adapter.utils.ToolOrder;
import cn.dradafen.base.inteface.PrintInteface;
import cn.dradafen.base.inteface.ShareBitmap;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.OrderPrint;
import cn.dradafen.base.modle.OrderRemark;
import cn.dradafen.base.modle.Pay;
import cn.dradafen.base.modle.PrintBack;
import cn.dradafen.base.modle.RemarkBean;
import cn.dradafen.base.modle.ShareSave;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolBitmap;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolPrint;
import cn.dradafen.base.utils.ToolShare;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.widget.listview.LinearLayoutInScrollView;
import cn.dradafen.base.widget.listview.PinnedHeaderExpandableListView;
import cn.dradafen.base.hd.widget.popmenu.PopMenuViewGridview;
import cn.dradafen.label.R;
import cn.dradafen.label.wxapi.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**单据详情
 */
public class InInventoryBuyActivity extends BaseActivity implements InExpandableAdapter.OnViewClickListener {


    /**
     * These package-private fields are assigned by name from the ViewBinder, so they must keep
     * their names and must not become private.
     */
    TextView tvCenter;
    Toolbar toolbar;
    ImageView tv_right_btn;
    TextView tv_pack;

    PinnedHeaderExpandableListView lvShow;
    SwipeRefreshLayout sw_layout;
    LinearLayout ll_root_add;
    /**
     * Footer view inflated in viewadd; it is separate from ll_root_add, which the binder fills
     * from the layout id ll_root.
     */
    private View ll_root;

    /**
     * Intent extra keys: the start overloads write them and initView reads them back; a key a
     * launcher leaves out falls back to its default there.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_OGUID = "oguid";//订单guid
    public static final String EXTRA_ORDERNO = "orderno";//单据编号
    public static final String EXTRA_ORDERID = "orderid";//订单id
    public static final String EXTRA_OVER = "isover";
    /**
     * Taken from EXTRA_ID and passed on, unchanged, to the customer screen and to the cancel
     * request.
     */
    private int getId = 1;
    private InInventoryBuyActivity activity;
    /**
     * Starts from the intent but is replaced by the loaded document's id in source; destroy resets
     * it to 0.
     */
    private int orderId = -1;//单据id
    private String oguid = null;//单据guid
    private String ordernoshow = null;//单据编号
    private String appStr;
    private String packageUnit;
    private String productUnit;
    private int isover;
    private long unfinish;
    private ProgressSubscriber<GlobalResponse<GlobalResponse<InventoryDate>>> subscriber = null;
    /**
     * Holds the current document-load request so back and the toolbar buttons can cancel its
     * progress before leaving or opening the menu.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<InventoryDate>>> progressSubscriber = null;

    /**
     * When true, onViewPicClick shows a dialog instead of opening a product picture.
     */
    private boolean isOffline;//是否离线

    private MyHandler mMyHandler;
    private DialogShow mDialogShow = null;
    boolean ischange = false;

    /**
     * 跳转
     *
     * @param activity
     * @param id
     * @param oguid
     * @param orderno 单据编号
     * @param orderid
     */
    public static void start(Activity activity, int id, String oguid, String orderno, int orderid) {
        // Same as the full overload with isover 0.
        start(activity, id, oguid, orderno, orderid, 0);
    }

    /**
     * Launches without a result. The transition is applied on the calling activity right after
     * the launch.
     */
    public static void start(Activity activity, int id, String oguid, String orderno, int orderid, int isover) {
        Intent intent = new Intent();
        intent.setClass(activity, InInventoryBuyActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_ORDERNO, orderno);
        intent.putExtra(EXTRA_OGUID, oguid);
        intent.putExtra(EXTRA_ORDERID, orderid);
        intent.putExtra(EXTRA_OVER, isover);
        // Plain startActivity is used, so the RESULT_OK set in back does not reach this caller.
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * 跳转
     *
     * @param fragment
     * @param id
     * @param oguid
     * @param requestCode
     */
    public static void start(Fragment fragment, int id, String oguid, int requestCode) {
        // Only id and oguid are sent, so initView falls back to orderId 0 and a null document
        // number; loading still works because it goes by oguid.
        Activity activity = fragment.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, InInventoryBuyActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_OGUID, oguid);
        // Launching through the fragment delivers the result to that fragment with requestCode.
        fragment.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * 跳转
     *
     * @param fragment
     * @param id
     * @param oguid
     * @param orderno            单据编号
     * @param orderid
     * @param isover
     * @param requestCode
     */
    public static void start(Fragment fragment, int id, String oguid, String orderno, int orderid, int isover, int requestCode) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, InInventoryBuyActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_ORDERNO, orderno);
        intent.putExtra(EXTRA_OGUID, oguid);
        intent.putExtra(EXTRA_ORDERID, orderid);
        intent.putExtra(EXTRA_OVER, isover);
        fragment.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * 跳转
     *
     * @param activity
     * @param id
     * @param oguid
     * @param orderno            单据编号
     * @param orderid
     * @param isover
     * @param requestCode
     */
    public static void start(Activity activity, int id, String oguid, String orderno, int orderid, int isover, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, InInventoryBuyActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_ORDERNO, orderno);
        intent.putExtra(EXTRA_OGUID, oguid);
        intent.putExtra(EXTRA_ORDERID, orderid);
        intent.putExtra(EXTRA_OVER, isover);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Queued menu messages are dropped first so none can reach code() after the fields below
        // are cleared.
        if (mMyHandler != null) {
            //去除所有回掉消息
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }

        if (adapter != null) {
            // The adapter is emptied before it is dropped so the list no longer holds the detail
            // rows.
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

        ll_root = null;
        heanderview = null;
        activity = null;
        packageUnit = null;
        productUnit = null;
        oguid = null;
        ordernoshow = null;
        appStr = null;

        isOffline = false;
        isover = 0;
        unfinish = 0;
        inventoryDate = null;
        orderId = 0;
        // After this point any late callback finds no document, and code() returns at once.
        orderid = null;
    }

    private ArrayList<GvDate> typesBb = null;

    /**
     * Keeps the pinned group header in step with scrolling by turning the first visible flat row
     * into a group and child position for configureHeaderView.
     */
    private AbsListView.OnScrollListener OnScrollListenerOne = new AbsListView.OnScrollListener() {

        @Override
        public void onScroll(AbsListView arg0, int firstVisibleItem, int arg2, int arg3) {
            //判断当前滚动的是第几组
            long pos2 = lvShow.getExpandableListPosition(firstVisibleItem);
            // The flat row is packed as group plus child; for example, if the first visible row is
            // the second item of group 0, groupPos 0 and childPos 1 are passed on.
            int groupPos = ExpandableListView.getPackedPositionGroup(pos2);
            int childPos = ExpandableListView.getPackedPositionChild(pos2);
            lvShow.configureHeaderView(groupPos, childPos);
        }

        @Override
        public void onScrollStateChanged(AbsListView arg0, int arg1) {
        }
    };

    public InExpandableAdapter adapter;// 列表适配器

    /**
     * Menu entries; null means showOrder must rebuild them from the document, and orderInfo nulls
     * it on every reload so the menu follows the latest type.
     */
    private ArrayList<GvDate> mlist = null;
    private View heanderview;

    /**
     * Set to 1 by the results for request codes 10 and 3; back then reports RESULT_OK to the
     * caller.
     */
    private int upid = 0;//是否刷新列表

    /**
     * Built on menu open and reused until the menu entries are rebuilt.
     */
    private PopMenuViewGridview ppMenuView = null;//菜单

    /**
     * In source, 1 and 11 are titled as sales documents and 2 and 12 as purchase documents, with
     * 11 and 12 marked as cancelled.
     */
    private int ordertype = 1;//订单类型

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        activity = this;

        // The right toolbar button becomes the menu trigger handled in onViewClicked.
        tv_right_btn.setImageResource(R.drawable.icongd);
        tv_right_btn.setVisibility(View.VISIBLE);

        // 取出intent里面的数据
        Intent intent = getIntent();
        // A missing extra gives 0 for both ids.
        getId = intent.getIntExtra(EXTRA_ID, 0);

        orderId = intent.getIntExtra(EXTRA_ORDERID, 0);
        oguid = intent.getStringExtra(EXTRA_OGUID);
        ordernoshow = intent.getStringExtra(EXTRA_ORDERNO);
        packageUnit = ToolString.getInstance().getPackageUnit();
        productUnit = ToolString.getInstance().getProductUnit();
        // The value stored under phone + "cname" is stamped on each loaded document through
        // setCname.
        appStr = ToolFile.getString(phone + "cname");
        // viewadd adds the header and footer here, before setAdapter below, which ListView
        // required before Android 4.4.
        viewadd();
        lvShow.setOnScrollListener(OnScrollListenerOne);
        // The adapter starts empty; source fills it once the document arrives.
        ArrayList<InventoryDateDetail> ods = new ArrayList<>();
        // Inflated against lvShow for its layout params but not attached; setHeaderView takes it
        // as the pinned group header.
        View v2 = activity.getLayoutInflater().inflate(
                R.layout.item_activty_in_vent_pay, lvShow, false);
        lvShow.setHeaderView(v2);
        adapter = new InExpandableAdapter(ods, activity, lvShow, this);
        lvShow.setAdapter(adapter);
        // Removes the default expand arrow from the groups.
        lvShow.setGroupIndicator(null);

        // Must exist before the first showOrder, which hands it to the popup menu.
        mMyHandler = new MyHandler();

        // Before the first load the long press does nothing; it returns false either way, so the
        // event is not consumed.
        tvCenter.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (inventoryDate != null) {
                    CustomerAddActivity.start(activity, inventoryDate.getClientguid(), getId);
                }
                return false;
            }
        });
    }

    /**
     * 行布局按钮
     */
    private TextView tv_id, tv_creator, tv_name;
    private TextView tv_date;
    LinearLayout tv_remark;
    private TextView tv_integral, tv_integralamount;
    private LinearLayout ll_integral;
    private TextView tv_payall;
    private LinearLayout ll_payall;
    private LinearLayout llPayCustomer;
    private LinearLayoutInScrollView ll_add_money;
    private LinearLayout ll_pand;
    private LinearLayout ll_zhe;
    private LinearLayout ll_moling;

    private LinearLayout ll_act;
    private TextView tvActamount;
    private TextView tv_payamount;
    private TextView tvRabate;
    private TextView tvOwing;
    private TextView tvSmallamount;
    private TextView tv_showname;//本单应收
    private TextView tvShop;
    private LinearLayout ll_orno;
    private TextView tv_orno;//原单号
    private View v_orno;
    LinearLayout ll_remark;

    /**
     * 添加布局
     */
    private void viewadd() {
        //加载布局（头部）
        heanderview = LayoutInflater.from(activity).inflate(R.layout.ll_header_top, null);
        //备注按钮
        tv_remark = (LinearLayout) heanderview.findViewById(R.id.tv_remark);
        // The header holds the remarks area filled by remark(); adding it as a list header makes
        // it scroll with the rows.
        ll_remark = (LinearLayout) heanderview.findViewById(R.id.ll_remark);
        lvShow.addHeaderView(heanderview);

        //加载布局（尾部）
        ll_root = LayoutInflater.from(activity).inflate(R.layout.ll_root, null);
        // The footer holds totals, payment lines, dates and people, all filled by source once the
        // document loads.
        ll_payall = (LinearLayout) ll_root.findViewById(R.id.ll_payall);
        ll_zhe = (LinearLayout) ll_root.findViewById(R.id.ll_zhe);
        ll_moling = (LinearLayout) ll_root.findViewById(R.id.ll_moling);
        tv_showname = (TextView) ll_root.findViewById(R.id.tv_showname);
        tvActamount = (TextView) ll_root.findViewById(R.id.tv_actamount);
        tv_payamount = (TextView) ll_root.findViewById(R.id.tv_payamount);
        tvRabate = (TextView) ll_root.findViewById(R.id.tv_rabate);
        tvSmallamount = (TextView) ll_root.findViewById(R.id.tv_smallamount);
        llPayCustomer = (LinearLayout) ll_root.findViewById(R.id.ll_pay_customer);
        ll_add_money = (LinearLayoutInScrollView) ll_root.findViewById(R.id.ll_add_money);
        ll_pand = (LinearLayout) ll_root.findViewById(R.id.ll_pand);


        ll_act = (LinearLayout) ll_root.findViewById(R.id.ll_act);
        tvOwing = (TextView) ll_root.findViewById(R.id.tv_owing);


        tv_date = (TextView) ll_root.findViewById(R.id.tv_date);
        //本单实收
        tv_payall = (TextView) ll_root.findViewById(R.id.tv_payall);

        tv_id = (TextView) ll_root.findViewById(R.id.tv_id);

        tvShop = ll_root.findViewById(R.id.tv_shop);

        tv_creator = (TextView) ll_root.findViewById(R.id.tv_creator);
        tv_name = (TextView) ll_root.findViewById(R.id.tv_name);

        ll_orno = (LinearLayout) ll_root.findViewById(R.id.ll_orno);
        tv_orno = (TextView) ll_root.findViewById(R.id.tv_orno);
        v_orno = ll_root.findViewById(R.id.v_orno);
        tv_integral = (TextView) ll_root.findViewById(R.id.tv_integral);
        tv_integralamount = (TextView) ll_root.findViewById(R.id.tv_integralamount);
        ll_integral = (LinearLayout) ll_root.findViewById(R.id.ll_integral);
        lvShow.addFooterView(ll_root);

        // Long press copies the document number; before the first load it returns false so the
        // event passes on.
        tv_id.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (inventoryDate != null) {
                    String text = inventoryDate.getOrderno();
                    ToolString.getInstance().CopyToClipboard(activity, text);

                    ToolAlert.showShortToast("单据编号复制成功");
                    return true;
                }
                return false;
            }
        });
        setListener();
    }

    /**
     * 监听事件
     */
    private void setListener() {
        // Pull to refresh shows the spinner, then after 30 ms hides it and reloads the whole
        // document.
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                if (sw_layout != null) {
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again inside the delayed task because the binder's unbind
                            // can clear sw_layout before the delay ends.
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
    public void doBusiness() {
        //获取订单信息
        orderInfo();
    }

    private InventoryDate inventoryDate;

    private void orderInfo() {
        // Clearing the menu entries makes the next showOrder rebuild them from the fresh document.
        mlist = null;
        progressSubscriber = new ProgressSubscriber<GlobalResponse<GlobalResponse<InventoryDate>>>(new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {
            @Override
            public void onNext(GlobalResponse<InventoryDate> response) {
                // Code 0 is success, but the data may still be null, in which case the screen
                // keeps what it showed.
                if (response.code == 0) {
                    inventoryDate = response.data;
                    if(inventoryDate != null){
                        inventoryDate.setCname(appStr);
                        source();
                    }


                } else {
                    // The error text joins the stored host, the endpoint path, the server message
                    // and the code, and all of it goes to ToolDialog.
                    String msgshow = ToolFile.getString(phone + "snaphost") + "LSOrder/Get" + " 返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, msgshow, 79831);
                }
            }
        }, activity, true, ToolFile.getString(phone + "snaphost") + "LSOrder/Get");
        String cguid = ToolFile.getString(phone + "cguid");
        Log.e("-------11", phone + "======" + ToolFile.getString(phone + "orderhost"));
        // The document is requested by oguid from the host stored under phone + "orderhost";
        // HttpResultFuncAll maps the reply before progressSubscriber sees it.
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiServiceOrderInfo(ToolFile.getString(phone + "orderhost")).orderCguid(oguid, false, 3, cguid).map(new HttpResultFuncAll()), progressSubscriber);

    }

    /**
     * The document's order id, set by source and used by cancel, remarks, share and the print
     * list.
     */
    private String orderid;//订单id
    private ToolPrint toolPrint;

    private void source() {
        // source runs only with a non-null document; it sets the ids first because later actions
        // read orderid and ordertype.
        orderid = inventoryDate.getOrderid();
        int type = inventoryDate.getOrdertype();
        ordertype = type;
        // The title wraps the client name; for example, client "A" with type 1 gives "「A」销售单", and
        // type 11 adds the cancelled mark. Any other type leaves the title and labels as inflated.
        if (ordertype == 1 ||
                ordertype == 11) {
            if (ordertype == 11) {
                tvCenter.setText("「" + inventoryDate.getClientname() + "」销售单(撤销）");
            } else {
                tvCenter.setText("「" + inventoryDate.getClientname() + "」销售单");
            }
            tv_payall.setText("本单实收");
            tv_showname.setText("应收");
            ll_integral.setVisibility(View.GONE);
        } else if (ordertype == 2 ||
                ordertype == 12) {

            if (ordertype == 12) {
                tvCenter.setText("「" + inventoryDate.getClientname() + "」采购单(撤销）");
            } else {
                tvCenter.setText("「" + inventoryDate.getClientname() + "」采购单");
            }
            tv_payall.setText("本单实付");
            tv_showname.setText("应付");
            ll_integral.setVisibility(View.GONE);
        }
        orderId = inventoryDate.getId();
        // Falls back to the order time when the document has no order date.
        if (inventoryDate.getOrderdate() == null) {
            tv_date.setText(ToolString.getInstance().geTime3(inventoryDate.getOrdertime()));
        } else {
            tv_date.setText(ToolString.getInstance().geTime3(inventoryDate.getOrderdate()));
        }
        tvShop.setText(inventoryDate.getSname());

        tv_orno.setText(inventoryDate.getOrderno());
        //商品信息列表
        ArrayList<InventoryDateDetail> ods = inventoryDate.getDetails();
        // The item lines replace the adapter's rows.
        lvShow.setVisibility(View.VISIBLE);
        adapter.updateListView(ods);

        // Total quantity text built from the document with both unit names.
        String allnum = ToolOrder.getInstance().allNumStr(inventoryDate, packageUnit,
                productUnit, 0);
        if (tv_pack != null) {
            tv_pack.setText(allnum);
        }

        tv_id.setText(inventoryDate.getOrderno() == null ? "" :
                inventoryDate.getOrderno());
        // ordertype % 10 maps a cancelled type onto its base: 11 gives 1 and 12 gives 2, so only
        // types whose base is at most 2 fill the amounts block.
        int ortype = ordertype % 10;
        if (ortype <= 2) {
            //本单实收
            if (ortype == 10) {
                tvActamount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().formatString(inventoryDate.getActamount() / 1000.0) + "", 3));
            } else {
                // Amounts are stored in thousandths and divided by 1000.0 before formatting; for
                // example, a stored 1500000 becomes 1500.0 before commas are inserted.
                tvActamount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().owing(inventoryDate.getActamount() / 1000.0) + "", 3));
            }

            //折扣
            tvRabate.setText(inventoryDate.getRebate() + "%");
            //应收
            tvSmallamount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().owing(inventoryDate.getSmallamount() / 1000.0) + "", 3));
            // The colour test below uses this raw, unscaled value, so only its sign matters.
            long owingStr = inventoryDate.getOwing();
            //欠款金额
            tvOwing.setText(ToolString.getInstance().insertComma(ToolString.getInstance().owing(owingStr / 1000.0) + "", 3));
            //欠款：大于0红色；小于0绿色；等于0默认灰色
            tvOwing.setTextColor(owingStr > 0 ? Color.RED : Color.parseColor(owingStr < 0 ? "#A7C81F" : "#0d0d0d"));
            //付款金额
            tv_payamount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().owing(inventoryDate.getPayamount() / 1000.0) + "", 3));

            // With no payment lines the block is hidden; otherwise creatview rebuilds one row per
            // payment.
            if (inventoryDate.getPays() == null || inventoryDate.getPays().size() == 0) {
                ll_add_money.setVisibility(View.GONE);
            } else {
                creatview(inventoryDate.getPays());
            }
        }
        //销售员
        String uname = ToolFile.getString(phone + "uname");
        // The salesman and the document maker both fall back to the logged-in user name stored
        // under phone + "uname".
        if (inventoryDate.getSalesname() != null) {
            tv_creator.setText(inventoryDate.getSalesname());
        } else {
            tv_creator.setText(uname);
        }
        //制单人
        if (inventoryDate.getName() != null) {
            tv_name.setText(inventoryDate.getName());
        } else {
            tv_name.setText(uname);
        }

        // Remarks are drawn last, from the same document.
        remark();
    }

    private void remark() {
        ArrayList<OrderRemark> remarks = inventoryDate.getRemarks();
        // The header's remark section is shown only when there is at least one remark.
        if (remarks == null || remarks.size() == 0) {
            tv_remark.setVisibility(View.GONE);
        } else {
            tv_remark.setVisibility(View.VISIBLE);
        }
        // Old rows are cleared first so that a reload through orderInfo2 does not duplicate them.
        ll_remark.removeAllViews();
        if (remarks == null || remarks.size() == 0) {
            return;
        }
        for (OrderRemark remark : remarks) {
            // Type 4 remarks are never drawn.
            if (remark.getRemarktype() == 4) {
                continue;
            }
            View view = LayoutInflater.from(activity).inflate(R.layout.ll_root_remark_item, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
            TextView tv_remark = (TextView) view.findViewById(R.id.tv_remark);
            ImageView iv_show = (ImageView) view.findViewById(R.id.iv_show);
            LinearLayout ll_iv = (LinearLayout) view.findViewById(R.id.ll_iv);
            tv_name.setText(remark.getName());
            tv_time.setText(ToolString.getInstance().geTime2(remark.getTime()));
            String remark2 = remark.getRemark();
            // A remark without "{" is rendered as HTML text; one containing "{" is parsed as a
            // RemarkBean, whose text is rendered and whose image, if any, is shown as a thumbnail.
            if (remark2.indexOf("{") == -1) {
                tv_remark.setText(Html.fromHtml(remark2));
            } else {
                RemarkBean bean = ToolGson.getInstance().jsonToBean(remark2, RemarkBean.class);

                String text = "" + bean.getText();
                String image = bean.getImage();
                if (image == null || image.equals("")) {
                    ll_iv.setVisibility(View.GONE);
                } else {
                    ll_iv.setVisibility(View.VISIBLE);
                    // The thumbnail is requested with a width=200 query appended to the image
                    // address.
                    ImageShowManager.getInstance().setNormalImage(bean.getImage() + "?width=200", iv_show);
                }

                tv_remark.setText(Html.fromHtml(text));
                iv_show.setTag(bean.getImage());
            }
            ll_remark.addView(view);
            // The click handler below casts this tag to OrderRemark.
            iv_show.setTag(remark);
            iv_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 3 parses the JSON and opens its image; other non-zero types treat the
                    // remark text itself as the image address; type 0 does nothing.
                    OrderRemark tag = (OrderRemark) v.getTag();
                    int remarktype = tag.getRemarktype();
                    if (remarktype == 3) {//图文
                        String remark = tag.getRemark();
                        RemarkBean remarkBean = ToolGson.getInstance().jsonToBean(remark, RemarkBean.class);
                        GoodsPicMaxActivity.start(activity, remarkBean.getImage(), "00000000-0000-0000-0000-000000000000");
                    } else if (remarktype != 0) {
                        GoodsPicMaxActivity.start(activity, tag.getRemark(), "00000000-0000-0000-0000-000000000000");
                    }
                }
            });
            // Long press copies the raw remark text, JSON included for image remarks.
            view.setTag(remark);
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    OrderRemark remark = (OrderRemark) v.getTag();
                    if (remark != null) {
                        String text = remark.getRemark();
                        ToolString.getInstance().CopyToClipboard(activity, text);
                        ToolAlert.showShortToast("备注信息复制成功");
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * 多种收款
     */
    private void creatview(ArrayList<Pay> pays) {
        // Clears earlier rows so that each reload shows exactly one row per payment, with the
        // account name and the amount right-aligned.
        ll_add_money.removeAllViews();
        int size = pays.size();
        int ortype = ordertype % 10;
        for (int i = 0; i < size; i++) {
            Pay pay = pays.get(i);
            View v = LayoutInflater.from(activity).inflate(R.layout.item_systext, null);
            TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
            final TextView tv_select = (TextView) v.findViewById(R.id.tv_select);
            tv_name.setText(pay.getAccountname());
            tv_select.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            if (ortype == 10) {
                tv_select.setText(ToolString.getInstance().insertComma(ToolString.getInstance().formatString(pay.getAmount() / 1000.0) + "", 3));
            } else {
                // Each amount is in thousandths; a stored 250000 shows as 250.0 before commas are
                // inserted.
                tv_select.setText(ToolString.getInstance().insertComma(ToolString.getInstance().owing(pay.getAmount() / 1000.0) + "", 3));
            }
            ll_add_money.addView(v);
        }
    }

    /**
     * 监听返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the key-down event cancels and leaves; both down and up return true, so the
                // default back handling never runs.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (progressSubscriber != null) {
                        progressSubscriber.onCancelProgress();
                    }
                    if (subscriber != null) {
                        subscriber.onCancelProgress();
                    }
                    back();
                }
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回
     */
    public void back() {
        // The keyboard is hidden before finishing; RESULT_OK is set only when a child screen
        // changed the document (upid 1).
        View localView = activity.getWindow().peekDecorView();
        if (localView != null) {
            InputMethodManager localInputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            localInputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
        if (upid == 1) {
            activity.setResult(RESULT_OK);
        }
        activity.finish();
        activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    /**
     * 按钮点击监听
     *
     * @param view
     */
    public void onViewClicked(View view) {
        // Any running request's progress is cancelled before acting, whichever button was pressed.
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        if (subscriber != null) {
            subscriber.onCancelProgress();
        }
        // The ids are the two views the ViewBinder wires to this method.
        switch (view.getId()) {
            case R.id.ll_back:
                back();
                break;
            case R.id.tv_right_btn:
                showOrder();
                break;

        }
    }

    /**
     * 显示菜单
     */
    private void showOrder() {
        // The menu is built once per loaded document. Entries are GvDate(code, label, icon), and
        // code() acts on the code. Type 1 gives print 1, cancel 3, remark 6, share 7 and label
        // print 101; type 2 drops share; other types, such as 11, get print and remark only.
        if (mlist == null && inventoryDate != null) {
            InventoryDateDetail orderDetail = inventoryDate.getDetails().get(0);
            orderDetail.getPguid().equals("00000000-0000-0000-0000-000000000000");
            mlist = new ArrayList<GvDate>();
            // Dropping the popup forces it to be recreated with the new entries.
            ppMenuView = null;
            GvDate gvDate = new GvDate(1, "打印", "icondy");
            mlist.add(gvDate);

            ordertype = inventoryDate.getOrdertype();
            if (ordertype == 1 ||
                    ordertype == 2) {
                GvDate gvDate1 = new GvDate(3, "撤销", "iconcx");
                mlist.add(gvDate1);

                GvDate gvDate2 = new GvDate(6, "备注", "iconbz");
                mlist.add(gvDate2);

                if (ordertype == 1) {
                    GvDate gvDate66 = new GvDate(7, "分享", "iconfx");
                    mlist.add(gvDate66);
                }

                GvDate gvDate3 = new GvDate(101, "标签打印", "iconbq");
                mlist.add(gvDate3);
            } else {
                GvDate gvDate2 = new GvDate(6, "备注", "iconbz38");
                mlist.add(gvDate2);
            }
        }
        // Before the first load the menu opens with no entries.
        if (mlist == null) {
            mlist = new ArrayList<GvDate>();
        }
        if (ppMenuView == null) {
            // MyHandler sends messages whose what is 70 to code(), and 70 is the value handed to
            // the popup here.
            ppMenuView = new PopMenuViewGridview(activity, mlist, mMyHandler, 70);
        }

        ppMenuView.showAtLocation(ll_root_add, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onViewPicClick(ImageView view, int form) {
        // form is a row index into the adapter's items; an index out of range is ignored.
        if(form < adapter.getT().size()){
            InventoryDateDetail item = adapter.getT().get(form);
            String error = item.getPicurl();
            // Offline mode shows a dialog; online, a missing or empty picture address does
            // nothing.
            if (!isOffline) {
                if (error != null && error.length() != 0) {
                    String picurl = item.getPicurl();
                    GoodsPicMaxActivity.start(activity, picurl, null);

                }
            } else {
                ToolDialog.dialogShow(activity, "离线登录不能查看图片");
            }
        }
    }


    /**
     * 事件处理
     *
     * @param oo
     */
    private void code(int oo) {
        // Every action needs a loaded document, so before the first load a menu choice does
        // nothing.
        if (inventoryDate == null) {
            return;
        }
        if (oo == 101) {//标签打印
            // The document is stored as JSON under phone + "order" before the label template
            // screen opens.
            ToolFile.putString(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
            OrderTempActivity.start(activity);
        } else if (oo == 70) {//签名
            Line();
        } else if (oo == 1) {//打印
            show(1, null);
        } else if (oo == 3) {//撤销
            // Cancelling first asks for confirmation.
            orderCancel("确定撤销该单据?");
        } else if (oo == 7) {//分享
            sharepermission();
        } else if (oo == 6) {//备注
            // The result for request code 4 in onActivityResult reloads the remarks through
            // orderInfo2.
            RemarkActivity.start(activity, "", 4, orderid, 4);
        } else if (oo == 109) {//打印选择
            OrderPrintListActivity.start(activity, orderid);
        }
    }

    private void codeshow(int oo) {
    }

    private void copychange() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Set by sharepermission and Line just before they ask, and read after the grant to retry the
     * right action.
     */
    private int permission = 0;//权限指定，0分享，1签名

    /**
     * 获取权限返回
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            int has_permission = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                // Empty results also end here, so no action is retried.
                return;
            }
            // Finds the first denied permission; if none is denied, has_permission stays -1 and
            // the pending action runs again, now with its permissions held.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    has_permission = i;
                    break;
                }
            }
            // A denial ends the flow without retrying.
            if (has_permission != -1) {
                String permisson = permissions[has_permission];
            } else {
                if (permission == 0) {
                    sharepermission();
                } else if (permission == 1) {
                    Line();
                }
            }
        }
    }

    /**
     * 笔迹
     */
    private void Line() {
        permission = 1;
        // With storage permission the signature screen opens; onActivityResult case 70 then reads
        // its "url". Without it the permission is requested, and the grant calls Line again.
        boolean b = PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (b) {
            LinePathViewActivity.start(activity, 70);
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    private void sharepermission() {
        permission = 0;
        boolean b = PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean b3 = PermissionMUtil.checkMPermission(activity, Manifest.permission.READ_PHONE_STATE);
        // Sharing needs both storage and phone-state permissions; without either, both are
        // requested and the grant calls sharepermission again.
        if (b && b3) {
            share();
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE});
        }
    }

    /**
     * 分享
     */
    private void share() {
        //判断是否安装微信客户端
        if (!Constants.wx_api.isWXAppInstalled()) {
            // Sharing goes through WeChat, so it stops here when the app is not installed.
            ToolAlert.showShortToast("您还未安装微信会员端。");
            return;
        }

        String uname = ToolFile.getString(phone + "uname");
        ShareSave save = new ShareSave();
        // Sharetype is 1 for types 1 and 2 and 3 for any other type, for example 11.
        if (ordertype == 1 ||
                ordertype == 2) {
            save.setSharetype(1);
        } else {
            save.setSharetype(3);
        }

        save.setHost(api2);
        save.setSharemobile(phone);
        save.setSharename(uname);
        ShareSave.ShareSaveEntity saveParams = new ShareSave.ShareSaveEntity();
        // The same orderid fills both the orderid and oguid parameters, which are sent
        // JSON-encoded in shareparam.
        saveParams.setOrderid(orderid);
        saveParams.setOguid(orderid);
        saveParams.setOrdertype(ordertype);
        String cguid = ToolFile.getString(phone + "cguid");
        save.setShareparam(ToolGson.getInstance().toJson(saveParams));
        save.setCguid(cguid);
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).save(save).map(new HttpResultFuncAll()),
                new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<String>>() {
                    @Override
                    public void onNext(final GlobalResponse<String> response) {
                        // On success the returned data becomes the shareguid in the mini program
                        // path; the picture is built asynchronously and the share opens from the
                        // callback.
                        if (response.code == 0) {
                            //获取 转换bitmap
                            ToolBitmap.getNewBitMap(activity, inventoryDate, new ShareBitmap() {
                                @Override
                                public void back(Bitmap bitmap2) {
                                    ToolShare.getInstance().showShareDemo("/pages/orderdetail/orderdetail?shareguid=" + response.data,
                                            "「 " + inventoryDate.getClientname() + " 」 " + "销售单",
                                            "单据号：" + inventoryDate.getOrderno(),
                                            bitmap2);
                                }
                            });
                        } else {
                            String msgshow = api2 + "LoginService/sharesave" + "返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, msgshow, 79831);
                        }
                    }
                }, activity, true, api2 + "LoginService/sharesave"));
    }

    /**
     * 撤销
     */
    private void orderCancel(String str) {
        final DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
        dialogShowCancle.setCanceledOnTouchOutside(true);
        // Confirming dismisses the dialog and sends the cancel request; the cancel button, the
        // close image and a tap outside only dismiss it.
        dialogShowCancle.setTitleText(str).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                // The request carries orderid and getId to the host in api2.
                dialog.dismiss();
                //网络请求--更改
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).OrderCancel(orderid, getId).map(new HttpResultFuncAll()),
                        new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
                            @Override
                            public void onNext(GlobalResponse response) {
                                if (response.code == 0) {
                                    // On success an RxList built from the document type is posted
                                    // on the default EventBus, RESULT_OK is set, and the screen
                                    // closes with the back transition.
                                    EventBus.getDefault().post(new RxList(inventoryDate.getOrdertype(), true, 1));
                                    ToolAlert.showShortToast("撤销成功。");
                                    activity.setResult(RESULT_OK);
                                    activity.finish();
                                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                                } else {
                                    String msgshow = api2 + "order/OrderCancel_V1" + " 返回错误：" + response.message + "(" + response.code + ")";
                                    ToolDialog.dialogShow(activity, response.code, response.message, msgshow, 79831);
                                }
                            }
                        }, activity, true, api2 + "order/OrderCancel_V1"));
            }
        }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();
            }
        }).setmCancerImageClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();
            }
        }).setshow(true);
        dialogShowCancle.show();
    }

    /**
     * 获取订单信息
     */
    private void orderInfo2() {
        // The same request as orderInfo, but on success only the remarks are redrawn; the menu
        // entries and other views keep their state, although inventoryDate is replaced.
        progressSubscriber = new ProgressSubscriber<GlobalResponse<GlobalResponse<InventoryDate>>>(new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {
            @Override
            public void onNext(GlobalResponse<InventoryDate> response) {
                if (response.code == 0) {
                    inventoryDate = response.data;
                    if(inventoryDate != null){
                        inventoryDate.setCname(appStr);
                        remark();
                    }

                } else {
                    String msgshow = ToolFile.getString(phone + "snaphost") + "LSOrder/Get" + " 返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, msgshow, 79831);
                }
            }
        }, activity, true, ToolFile.getString(phone + "snaphost") + "LSOrder/Get");
        String cguid = ToolFile.getString(phone + "cguid");
        Log.e("-------11", phone + "======" + ToolFile.getString(phone + "orderhost"));
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiServiceOrderInfo(ToolFile.getString(phone + "orderhost")).orderCguid(oguid, false, 3, cguid).map(new HttpResultFuncAll()), progressSubscriber);
    }

    /**
     * 调用打印机
     */
    private void show(int ty, String guidcustomer) {
        // The shared print tool is given this activity, and then this screen reacts through the
        // callbacks below.
        toolPrint = ToolPrint.getInstance();
        toolPrint.setActivity(this);
        if (toolPrint != null) {
            toolPrint.startorder(new PrintInteface() {
                @Override
                public void sucess() {

                }

                @Override
                public void faile() {

                }

                @Override
                public void prinyType(boolean b) {

                }

                @Override
                public void share(String s) {

                }

                @Override
                public void back() {
                    // back may arrive after destroy has cleared activity, so it returns before
                    // touching any dialog.
                    if(activity == null){
                        return;
                    }
                    dismissProgressDialog();
                }

                @Override
                public void printprinters(List<String> printers) {
                    // Once printers are chosen, the server is asked for print data for this oguid
                    // with print source "1" and the chosen printers.
                    OrderPrint params = new OrderPrint();
                    params.setOguid(oguid);
                    params.setPrintsource("1");
                    params.setPrinters(printers);
                    params.setOrdertype(ordertype);
                    OrderPrint(params);
                }

            }, ty, guidcustomer);
        }
    }

    /**
     * Posts the print request to the host from MyApplication; on success the returned PrintBack
     * list goes to the same toolPrint for printing.
     */
    private void OrderPrint(OrderPrint params) {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).OrderPrint(params).map(new HttpResultFuncAll()),
                new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<PrintBack>> response) {
                        if (response.code == 0) {
                            ArrayList<PrintBack> printBacks = response.data;
                            if (toolPrint != null) {
                                toolPrint.Print(printBacks);
                            }
                        } else {
                            String msgshow = api2 + "Print_V5/OrderPrint" + " 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, msgshow, 79831);
                        }
                    }
                }, activity, true, api2 + "Print_V5/OrderPrint"));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ininventorybuy;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }


    /**
     * Milliseconds counted by ExistsCache polling, reset for each new poll started by request code
     * 10.
     */
    long time = 0;//已等待时间

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, even with RESULT_OK.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 70:
                    String url = data.getStringExtra("url");

                    // The signature address is saved as a type 1 remark on the document's order
                    // id; on success the remarks are reloaded.
                    OrderRemark orderRemark = new OrderRemark();
                    orderRemark.setOguid(inventoryDate.getOrderid());
                    orderRemark.setRemarktype(1);
                    orderRemark.setRemark(url);

                    RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).RemarkSave(orderRemark).map(new HttpResultFuncAll()),
                            new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
                                @Override
                                public void onNext(GlobalResponse response) {
                                    if (response.code == 0) {
                                        orderInfo2();
                                    } else {
                                        String msgshow = api2 + "order/RemarkSave" + " 返回错误：" + response.message + "(" + response.code + ")";
                                        ToolDialog.dialogShow(activity, response.code, response.message, msgshow, 79831);
                                    }
                                }
                            }, activity, true, api2 + "order/RemarkSave"));
                    break;
                case 4:
                    orderInfo2();
                    break;
                // The document may not be ready yet, so ExistsCache polls for the returned oguid
                // before reloading; time is reset before the first reply can arrive on the main
                // thread.
                case 10:
                    upid = 1;
                    String oguid = data.getStringExtra("oguid");
                    ExistsCache(oguid);
                    time = 0;
                    break;
                // The changed document is reloaded in full and the caller is told on back.
                case 3:
                    upid = 1;
                    orderInfo();
                    break;
            }
        }
    }


    /**
     * Polls the server until the oguid's cache entry is gone, for about 3 seconds at most, and
     * then reloads.
     */
    private void ExistsCache(final String oguid) {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiServicePic(ToolFile.getString(phone + "snaphost")).ExistsCache(oguid).map(new HttpResultFuncAll()),
                new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<Boolean>>() {
                    @Override
                    public void onNext(GlobalResponse<Boolean> response) {
                        if (response.code == 0) {
                            // A false reply reloads at once.
                            if (!response.data){
                                orderInfo();
                            }else {
                                // While the reply is true, time grows by 1000 and the check
                                // repeats after 3000 - time ms. Trace: the first true gives 1000
                                // and a 2000 ms wait, the second 2000 and a 1000 ms wait, and the
                                // third reaches 3000 and reloads anyway.
                                time += 1000;
                                if (time < 3000) {
                                    // The retry is posted on sw_layout; if the binder has cleared
                                    // it, polling stops without a reload.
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
                        } else {
                            String msgshow = api2 + "order/ExistsCache" + " 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, msgshow, 79831);
                        }
                    }
                }, activity, false, api2 + "order/ExistsCache"));
    }

    /**
     * 菜单消息处理
     *
     */
    private class MyHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            // Null messages are ignored; others still pass through the normal dispatch first.
            if (msg == null) {
                return;
            }
            super.dispatchMessage(msg);
            // Menu choices come as what 70 with an Integer code for code(); what 15 goes to
            // codeshow. A message with no obj is dropped.
            switch (msg.what) {
                case 70:
                    if (msg.obj != null) {
                        int oo = (Integer) msg.obj;
                        code(oo);
                    }
                    break;
                case 15:
                    if (msg.obj != null) {
                        int oo = (Integer) msg.obj;
                        codeshow(oo);
                    }
                    break;
            }
        }
    }
}
