/*
 * Shows the product stock list as a paged RecyclerView and runs the per-product and batch actions
 * offered from it. A search flows from searchBean and keywork through initData and show(int),
 * where getChange copies the filters into productList, to the ProductStoreList request;
 * source(ProStoreAll) writes the response into the adapter and the header totals. The fields
 * customer and currentPosition name the row an action works on, and pageNumber decides whether a
 * response replaces or extends the list. Requests answered with code 1011 log in again and
 * callBack repeats the call recorded in netType; screens started for a result report back through
 * onActivityResult by request code.
 */
package cn.dradafen.base.hd.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.bus.RxList;
import cn.dradafen.base.hd.customer.SelectCSPActivity;
import cn.dradafen.base.hd.good.CodeInfoListActivtiy;
import cn.dradafen.base.hd.good.GPCodeActivity;
import cn.dradafen.base.hd.good.GoodsActivity;
import cn.dradafen.base.hd.good.GoodsAddActivity;
import cn.dradafen.base.hd.good.GoodsAddSufaceViewActivity;
import cn.dradafen.base.hd.good.GoodsTypeActivity;
import cn.dradafen.base.hd.lblabel.GoodTempActivity;
import cn.dradafen.base.hd.main.GoodsPicMaxActivity;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.hd.main.ZdyLbActivity;
import cn.dradafen.base.hd.main.adapter.GoodAdapter;
import cn.dradafen.base.hd.order.BuyOrderActivity;
import cn.dradafen.base.hd.order.InventOrderPicActivity;
import cn.dradafen.base.hd.order.SaleOrderPicActivity;
import cn.dradafen.base.hd.order.StockDetailActivity;
import cn.dradafen.base.hd.search.GoodSearchActivity;
import cn.dradafen.base.hd.setting.SyncProListActivity;
import cn.dradafen.base.hd.widget.popmenu.MyToast;
import cn.dradafen.base.hd.widget.popmenu.PopAddPic;
import cn.dradafen.base.hd.widget.popmenu.PopGvDateListMenuView;
import cn.dradafen.base.hd.widget.popmenu.PopStringGridview;
import cn.dradafen.base.modle.ConfigsBean;
import cn.dradafen.base.modle.Configsget;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.ImagePic;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.modle.PicUpLoad;
import cn.dradafen.base.modle.PicturePostBack;
import cn.dradafen.base.modle.ProStoreAll;
import cn.dradafen.base.modle.ProStoreAutoCheck;
import cn.dradafen.base.modle.ProductList;
import cn.dradafen.base.modle.ScanCodeOrder;
import cn.dradafen.base.modle.SearchBean;
import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.base.modle.Shop;
import cn.dradafen.base.modle.ShopDao;
import cn.dradafen.base.modle.StockDetailBean;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.GlideLoader;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ImgUtil;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.SystemManager;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolPermisstionsUtils;
import cn.dradafen.base.utils.ToolSoft;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.ToolSysEnv;
import cn.dradafen.base.utils.ToolUpPic;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.widget.dialog.DialogShowListShop;
import cn.dradafen.base.widget.edittext.ClearEditTextRed;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcw.library.imagepicker.ImagePicker;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 首页
public class GoodHomeFragment extends BaseFragmentV4 implements TextView.OnEditorActionListener {
    /**
     * Search box whose text becomes keywork; it loses focus on start, on pause and before item
     * menus open.
     */
    ClearEditTextRed cetSearch;
    ImageView iv_saomiao;
    /**
     * Loaded lazily from ToolString. Products whose guid equals its pguid are refused for edit,
     * stop, delete, stocktake, supplier and stock actions.
     */
    private GoodDefaultSave goodDefaultSave;
    /**
     * Path of the picture to upload: chosen before a camera capture and read back for request 44,
     * or resolved from the album result for request 144.
     */
    private String imageFilePath;

    /**
     * Long press on the total amount shows the full figure in a 10-second toast once it passes
     * 100000 in either direction. With price type 0 the cost amount is used and shown only with
     * the product_costprice permission; any other price type uses the sale amount without that
     * check. Summary amounts are divided by 1000 first.
     */
    public boolean onLongViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_amount:
                //超过十万时弹出完整金额
                if (searchBean.getPriceType() == 0) {
                    // Example: a camount of 250000000 becomes 250000, limit is 2.5, so the toast
                    // appears; a camount of 90000000 gives 90000 and limit 0.9, so nothing is
                    // shown.
                    double camount = summary.getCamount() / 1000;
                    double limit = camount / 100000;
                    if ((limit < -1 || limit > 1) && product_costprice) {
                        MyToast.makeTextAnim(activity, "" + ToolString.getInstance().format(camount),
                                10000, R.style.anim_view).show();
                    }
                } else {
                    double tamount = summary.getTamount() / 1000;
                    double limit = tamount / 100000;
                    if (limit < -1 || limit > 1) {
                        MyToast.makeTextAnim(activity, "" + ToolString.getInstance().format(tamount),
                                10000, R.style.anim_view).show();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment;
     * newInstance adds nothing beyond it.
     */
    public GoodHomeFragment() {

    }

    public static GoodHomeFragment newInstance() {
        return new GoodHomeFragment();

    }

    private GoodAdapter adapter;

    /**
     * Request body for the list call, created on first use and refilled by getChange before every
     * ProductStoreList request so it carries the current filters and page.
     */
    private ProductList productList;

    /**
     * Title prefix written with the total count into tvCenter; initView sets it to 商品目录 unless
     * arguments supply a "text" value.
     */
    private String text;
    /**
     * 商品
     */
    private Goodsinfo customer = null;
    /**
     * Scratch holder reused while filling the menu lists in onItemClick and types().
     */
    private GvDate gvDate = null;
    /**
     * Menu entries for an active product; built by types() on the first open and reused while the
     * list is non-empty.
     */
    private ArrayList<GvDate> types;
    /**
     * Entries of the batch menu; cleared and refilled on every open because they depend on the
     * current state and query type.
     */
    private ArrayList<GvDate> mlistSort;
    /**
     * Status filter entries, built once on first open and kept.
     */
    private ArrayList<GvDate> mlistSort2;
    /**
     * Menu entries for a stopped product (edit, enable, delete), built once on first use.
     */
    private ArrayList<GvDate> typesstop;

    /**
     * Tears down the fragment's state: the adapter's data is emptied before the reference is
     * dropped, pending handler work including delayRun is removed so no debounced search fires
     * afterwards, and the search, paging and picture fields return to defaults. pageNumber ends at
     * 0 here; initBean and the search paths set it back to 1 before requesting.
     */
    @Override
    public void destroy() {
        if (adapter != null)
            adapter.setNewData(null);
        adapter = null;
        progressSubscriber = null;
        // The callbacks are cleared only when the handler exists; delayRun is dropped with it,
        // which turns the later delayRun != null guards false.
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
            delayRun = null;
        }
        customer = null;
        types = null;
        searchBean = null;

        pageNumber = 0;
        isRefresh = false;
        report_store = false;
        keywork = null;
        progressSubscriberDetail = null;
        currentPosition = 0;
        isComplete = false;
        text = null;
        customer = null;
        size = 0;
        typesstop = null;
        types = null;
        gvDate = null;
        ppMenuView = null;
        imageViewPic = null;
        permisiontype = 0;
        goodDefaultSave = null;
        imageFilePath = null;
        url = null;
        isclear = false;
    }

    /**
     * 库存明细
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<StockDetailBean>>>> progressSubscriberDetail = null;
    /**
     * The list request currently in flight. Most entry points call onCancelProgress on it before
     * starting another search or action.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ProStoreAll>>> progressSubscriber;
    /**
     * Adapter index of the row the current action works on, taken from Goodsinfo.getPosition();
     * the results of stop, start, delete, edit and picture upload write back to this index. It
     * starts at -1 and only the edit result checks for that value.
     */
    private int currentPosition = -1;
    /**
     * Last picture upload body, kept so callBack can resend it after a re-login (netType 13).
     */
    PicUpLoad picUpLoadUp;

    /**
     * 1-based page sent as pageindex with 20 items per page. Page 1 replaces the adapter data and
     * the header totals; higher pages append. After a failed load-more it is stepped back so the
     * same page is asked for again.
     */
    private int pageNumber = 1;
    private boolean isRefresh = false;
    private boolean report_store;//是否有库存权限
    /**
     * Current search text, or null when the box is empty; getChange sends null as an empty key.
     */
    private String keywork = null;
    private SearchBean searchBean;
    /**
     * Totals of the last page-1 response, read by the long-press amount toast.
     */
    private ProStoreAll.SummaryBean summary;
    private boolean isComplete = false;
    private int size = 0;
    LinearLayout ll_title;  //标题
    SwipeRefreshLayout sw_layout;
    RecyclerView rvList;
    ArrayList<Goodsinfo> newsList;
    private PopStringGridview ppMenuView = null;
    private MyHandler mMyHandler;
    /**
     * Debounced search posted 500 ms after the last text change. It restarts from page 1 with type
     * 1, so its progress dialog only shows while isclear is set.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            pageNumber = 1;
            initData(true, keywork, 1);
        }
    };
    View tv_goodname;
    View tv_good_no;    //编号
    View tv_good_num;   //数量
    TextView tv_good_cprice;    //成本价
    TextView tv_good_tprice;   //销售价
    TextView tv_good_amout;   //金额
    View tv_good_uptime; //更新时间
    TextView tv_good_supplier;//供应商
    TextView tv_good_suppliername;
    View tv_good_createtime;
    View tv_good_lastselltime;
    ImageView iv_sortname;

    ImageView iv_sortnum;

    ImageView iv_sortno;

    ImageView iv_sortlastselltime;
    ImageView iv_sortcreatetime;
    private ImageView ivsort = null;
    LinearLayout ll_total;
    ImageView ll_back;
    LinearLayout ll_root;   //root
    View viewitem;
    TextView tv_lbms;//列表模式

    /**
     * Grid span count and layout mode: 1 is list mode with item_goodshd, 5 is picture mode with
     * item_goods2hd. It also sets the picture popup's x offset.
     */
    private int num = 1;   //当前布局
    /**
     * Which action to resume once runtime permissions are granted: 1 resumes pic(), 2 resumes
     * camera(). It is set just before those methods may ask for permission.
     */
    private int permisiontype = 0;
    TextView tv_pl;
    LinearLayout llAmount;
    TextView tvAmount;
    LinearLayout llNum;
    TextView tvNum;
    TextView tv_type;
    TextView tvCenter;
    /**
     * File URL of the first uploaded picture; after PicUpLoad succeeds it becomes the row's picurl
     * and the thumbnail source.
     */
    private String url = "";
    /**
     * Set by initBean when it empties a non-empty search box; the next list request then shows
     * progress whatever its type, and the first response clears it again.
     */
    private boolean isclear = false;

    //------------------------------------------初始化开始----------------------------------------------------------------------
    @Override
    public void initView(View view) {
        super.initView(view);
        cetSearch.clearFocus();

        // The scan icon is hidden on devices for which ToolSysEnv.isCarmer is false; the
        // iv_saomiao click checks the same condition again.
        if (!ToolSysEnv.isCarmer(getActivity())) {
            iv_saomiao.setVisibility(View.GONE);
        } else {
            iv_saomiao.setVisibility(View.VISIBLE);

        }

        // Arguments are present when the fragment is hosted outside the main tabs: the back button
        // is shown and the title comes from the "text" argument.
        Bundle bundle = getArguments();
        text = "商品目录";
        if (bundle != null) {
            ll_back.setVisibility(View.VISIBLE);
            text = bundle.getString("text");
            bundle.getInt("id", 0);
        }

        // The handler must exist before the search box listener fires and before any popup or
        // debounced search posts to it.
        mMyHandler = new MyHandler();
        //设置 输入类型 文本
        cetSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        String defaultInput = SystemManager.getInstance().getDefaultInputMethodPkgName(getActivity());
        //判断不支持 英文就把模式设置成数字
        if (defaultInput.indexOf(".sogou.xiaomi") != -1) {
            cetSearch.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        }
        cetSearch.setOnEditorActionListener(this);

        //搜索条件
        initBean();
        adapter();
        // Registration is guarded so a repeated initView does not register twice; onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }

    /**
     * Builds the adapter only when none exists and rvList is bound. The product_costprice flag is
     * read before adapternum because the new adapter is configured with it. setListener is called
     * here and not from the layout switch, which keeps the listeners already on sw_layout and
     * rvList.
     */
    private void adapter() {
        if (adapter == null && rvList != null) {
            if (permisstionsUtils == null)
                permisstionsUtils = ToolPermisstionsUtils.getInstance();
            product_costprice = permisstionsUtils.getPermissions("product_costprice");
            adapternum(R.layout.item_goodshd);
            setListener();
        }
    }

    /**
     * Creates a new GoodAdapter with an empty list and a GridLayoutManager of num spans, replacing
     * any previous adapter. The current zdyDates, report_store and product_costprice are copied
     * into it and load-more is wired to onLoadMore. Callers that need the old rows must pass them
     * back with setNewData.
     */
    private void adapternum(int resoure) {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), num);
        rvList.setLayoutManager(linearLayoutManager);
        ArrayList<Goodsinfo> arrayList = new ArrayList<>();
        // Each of the four row callbacks makes the clicked product the current customer, directly
        // or through the method it calls.
        adapter = new GoodAdapter(resoure, arrayList, new GoodAdapter.IOnItemClickListener() {
            @Override
            public void onPicClick(View v, Goodsinfo goodsinfos) {
                customer = goodsinfos;
                info();
            }

            // Stock button: the default product is refused. With both report_store and
            // checkorder_save an empty string is written to the file phone + "PD" and the
            // stocktake screen opens with request code 10, whose result reloads page 1; with
            // report_store alone the stock detail screen opens; otherwise a no-permission dialog
            // is shown.
            @Override
            public void onStoreClick(Goodsinfo goodsinfos) {
                customer = goodsinfos;
                // When ToolString has no saved default, a new object with a fixed pguid is created
                // so the guid comparison below never reads a null object. The same lazy load
                // repeats in supplier, info and the handler.
                if (goodDefaultSave == null) {
                    goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
                    if (goodDefaultSave == null) {
                        goodDefaultSave = new GoodDefaultSave();
                        goodDefaultSave.setPguid("00000000-0000-0000-0000-000000000000");
                    }
                }
                if (customer.getGuid().equals(goodDefaultSave.getPguid())) {
                    ToolDialog.dialogShow((BaseActivity) getActivity(), "系统定义不能盘点");
                } else {
                    if (permisstionsUtils.getPermissions("report_store") && permisstionsUtils.getPermissions("checkorder_save")) {
                        ToolFile.writeFile(phone + "PD", "");
                        String name = customer.getName() + "/" + customer.getItemno();
                        BuyOrderActivity.start(GoodHomeFragment.this, name, customer.getGuid(), 3, 10);
                    } else {
                        if (permisstionsUtils.getPermissions("report_store"))
                            StockDetailActivity.start(getActivity(), goodsinfos.getGuid(), goodsinfos.getName() + "/" + goodsinfos.getItemno());
                        else
                            ToolDialog.dialogShow(activity, "没有权限");
                    }

                }
            }

            @Override
            public void onViewClick(View v, Goodsinfo goodsinfos) {
                GoodHomeFragment.this.onItemClick(goodsinfos, v);
            }

            // Keeps the tapped supplier TextView in tv_good_suppliername before opening the
            // supplier picker.
            @Override
            public void onSupplierClick(View v, Goodsinfo goodsinfos) {
                tv_good_suppliername = (TextView) v;
                supplier(goodsinfos);
            }
        });

        // zdyDates may have been loaded by show() before this adapter existed, so it is handed
        // over here.
        if (zdyDates != null) {
            adapter.setZdyDates(zdyDates);
        }
        report_store = permisstionsUtils.getPermissions("report_store");
        adapter.setReport_store(report_store);
        adapter.setProduct_costprice(product_costprice);
        rvList.setAdapter(adapter);
        // Load-more only proceeds while the adapter and its data exist.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (null != adapter && null != adapter.getData()) {
                    onLoadMore();
                }
            }
        });
    }

    /**
     * Opens the supplier picker for a product, refusing the default product and requiring
     * supply_view. The current supplier is passed as the only preselected entry when its guid
     * passes the three checks below; the picker returns through request code 13, where
     * onActivityResult either removes or adds the link.
     */
    private void supplier(Goodsinfo goodsinfos) {
        customer = goodsinfos;
        if (goodDefaultSave == null) {
            goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
            if (goodDefaultSave == null) {
                goodDefaultSave = new GoodDefaultSave();
                goodDefaultSave.setPguid("00000000-0000-0000-0000-000000000000");
            }
        }
        if (customer.getGuid().equals(goodDefaultSave.getPguid())) {
            ToolDialog.dialogShow((BaseActivity) getActivity(), "系统定义不能设置供应商");
        } else {
            if (permisstionsUtils == null) {
                ToolDialog.dialogShow(activity, "没有权限");
                return;
            }
            String uri = "supply_view";
            if (!permisstionsUtils.getPermissions(uri)) {
                ToolDialog.dialogShow(activity, "没有权限");
                return;
            }
            ArrayList<SearchItemBean> searchItemBeans = new ArrayList<>();
            String supplierguid = customer.getSupplierguid();
            if (supplierguid != null && !supplierguid.equals("") && !supplierguid.equals("00000000-0000-0000-0000-000000000000")) {
                SearchItemBean searchItemBean = new SearchItemBean();
                searchItemBean.setName(customer.getSuppliername());
                searchItemBean.setGuid(customer.getSupplierguid());
                searchItemBeans.add(searchItemBean);
            }
            SelectCSPActivity.start(this, searchItemBeans, 2, 1, 13, "关联供应商");
        }
    }


    /**
     * Makes sure the adapter exists, then, once the views are bound (ll_total non-null), rereads
     * the product_costprice and report_store permissions and pushes them into the adapter so its
     * columns follow the current user's rights.
     */
    public void showper() {
        adapter();
        if (ll_total != null) {
            permisstionsUtils = instance.getPermisstionsUtils();
            if (permisstionsUtils == null)
                permisstionsUtils = ToolPermisstionsUtils.getInstance();
            product_costprice = permisstionsUtils.getPermissions("product_costprice");
            report_store = permisstionsUtils.getPermissions("report_store");
            adapter.setReport_store(report_store);
            adapter.setProduct_costprice(product_costprice);
        }
    }

    /**
     * Restarts the 500 ms countdown on each text change and cancels the running list request.
     * Example: typing "a" then "b" 200 ms apart removes the first post, so only one request with
     * keywork "ab" runs, 500 ms after the "b".
     */
    void et_search_goods_infoonTextChanged(CharSequence c) {
        if (c != null) {
            keywork = c.toString();
            if (delayRun != null) {
                mMyHandler.removeCallbacks(delayRun);
                if (progressSubscriber != null) {
                    progressSubscriber.onCancelProgress();
                }
            }
            mMyHandler.postDelayed(delayRun, 500);
        }
    }


    /**
     * 键盘的搜索事件
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Search, next, done and send actions, or an Enter key-down from a hardware keyboard, run
        // an immediate search with the box's text and consume the event; anything else is left to
        // the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEND) {

            goSearchGoodsInfoByWords(cetSearch.getText().toString(), 1, false);
            return true;

        } else if (event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && KeyEvent.ACTION_DOWN == event.getAction()) {
            goSearchGoodsInfoByWords(cetSearch.getText().toString(), 1, false);
            return true;
        }
        return false;
    }

    /**
     * 根据text搜索商品
     *
     * @param text
     * @param type {手动点击,1:软键盘搜索 ,2:扫描搜索  }
     */
    private void goSearchGoodsInfoByWords(final String text, int type, boolean isoff) {
        // Only keyboard-triggered searches (type 1) hide the soft input.
        if (type == 1) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(cetSearch.getWindowToken(), 0);
        }

        // An empty text clears keywork so getChange sends an empty key; the running request is
        // cancelled and the search restarts at page 1 with type 1, which shows progress only while
        // isclear is set.
        keywork = text;
        if (keywork.equals(""))
            keywork = null;
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        pageNumber = 1;
        initData(true, keywork, 1);


    }

    @Override
    public void onPause() {
        cetSearch.clearFocus();
        super.onPause();
    }

    //----------------------------------------------------------------------------------------
    public void onItemClick(Goodsinfo hdBean, View view) {
        // viewitem keeps the tapped view. The pending debounced search and the running list
        // request are cancelled before the menu opens.
        viewitem = view;
        if (delayRun != null) {
            mMyHandler.removeCallbacks(delayRun);
        }
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        customer = hdBean;
        // currentPosition comes from the product, so later results update the matching adapter
        // row.
        currentPosition = customer.getPosition();
        if (customer != null) {
            closemInputMethodManager();
            // Stopped products get the short menu with ids 70 (edit), 1 (enable) and 8 (delete);
            // other products get the list from types(). MyHandler's case 1 handles these ids.
            if (customer.isIsstop()) {
                if (typesstop == null) {
                    typesstop = new ArrayList<>();
                    gvDate = new GvDate(70, "编辑商品", "iconbj");
                    typesstop.add(gvDate);
                    gvDate = new GvDate(1, "启用", "iconqiyong", 2);
                    typesstop.add(gvDate);
                    gvDate = new GvDate(8, "删除", "iconsc", 1);
                    typesstop.add(gvDate);
                }
                ppMenuView = new PopStringGridview(activity, typesstop, mMyHandler, 1);
                ppMenuView.showAtLocation(view,
                        Gravity.BOTTOM, 0, 0);

            } else {
                // The active-product menu is built on the first open and reused afterwards.
                if (types == null || types.size() == 0) {
                    types = new ArrayList<>();
                    types();
                }
                showpp(view);
            }
        }
    }

    /**
     * Fills types with five entries: 70 edit, 12 label print, 2 stop, 21 clear stock and 23 clear
     * history prices. Ids 1 and 2 share one handler branch that decides by the product's stop
     * state.
     */
    private void types() {
        gvDate = new GvDate(70, "编辑商品", "iconbj");
        types.add(gvDate);
        gvDate = new GvDate(12, "标签打印", "iconbq");
        types.add(gvDate);
        gvDate = new GvDate(2, "停用", "iconty", 1);
        types.add(gvDate);
        gvDate = new GvDate(21, "库存清零", "iconkcql", 1);
        types.add(gvDate);
        gvDate = new GvDate(23, "清历史价格", "iconqcjg", 1);
        types.add(gvDate);
    }

    private void showpp(View view) {
        ppMenuView = new PopStringGridview(activity, types, mMyHandler, 1);
        ppMenuView.showAtLocation(view,
                Gravity.BOTTOM, 0, 0);
    }


    /**
     * Clears focus and hides the keyboard; skipped when the search view or the host is gone.
     */
    private void closemInputMethodManager() {
        if (cetSearch != null && getActivity() != null) {
            cetSearch.clearFocus();
            InputMethodManager imn = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imn.hideSoftInputFromWindow(cetSearch.getWindowToken(), 0);
        }
    }

    private ImageView imageViewPic;

    /**
     * Shows the picture source popup under imageViewPic. The album choice returns through request
     * code 144, the camera through 44 with the photo written to imageFilePath, and the
     * multi-picker through 244 with at most 3 images; each of these results ends in savePic.
     */
    private void uppic() {
        PopAddPic pic = new PopAddPic(activity, true);
        pic.setChooseAlbumClickListener(new PopAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(PopAddPic popEvaluation) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 144);
                popEvaluation.dismissWithAnimation();
            }
        }).setTakePicClickListener(new PopAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(PopAddPic popEvaluation) {
                popEvaluation.dismissWithAnimation();
                // The camera writes to one fixed file under external storage, so each new capture
                // overwrites the previous one; the path is kept in imageFilePath for the 44
                // result.
                imageFilePath = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/filename.jpg";
                File file = new File(imageFilePath);
                Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri imageUri = null;
                // From API 23 the file is offered as a FileProvider content URI under the package
                // name plus ".fileprovider" with read permission granted; older versions get a
                // plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String authority = activity.getPackageName() + ".fileprovider";
                    imageUri = FileProvider.getUriForFile(activity, authority, file);
                    // 赋予读取权限
                    intentFromCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    imageUri = Uri.fromFile(file);
                }
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intentFromCapture, 44);
            }
        });
        pic.setChooseMoreClickListener(new PopAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(PopAddPic popEvaluation) {
                popEvaluation.dismissWithAnimation();
                ImagePicker.getInstance().setTitle("选择图片").showCamera(true).showImage(true)
                        .showVideo(false).setMaxCount(3)
                        .setSingleType(true).setImageLoader(new GlideLoader())
                        .start(GoodHomeFragment.this, 244);
            }
        });
        // In list mode (num 1) the popup is shifted one pixel left; in picture mode it is not
        // offset.
        pic.showAsDropDown(imageViewPic, num == 1 ? -1 : 0, 0);
    }

    /**
     * Picture tap. A product with a picture opens the large view; one without needs product_image,
     * and then pic() checks storage and camera permission before offering a source. permisiontype
     * 1 lets onRequestPermissionsResult continue with pic() after the user grants them.
     */
    public void onPicItemClick(ImageView iv_pic, Goodsinfo hdBean) {
        // The default is read into a local variable here, and when none is saved the check is
        // skipped instead of using a fallback object.
        GoodDefaultSave goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
        if (goodDefaultSave != null) {
            if (goodDefaultSave.getPguid().equals(hdBean.getGuid()))
                return;
        }
        currentPosition = hdBean.getPosition();
        customer = hdBean;
        String picurl = hdBean.getPicurl();
        if (picurl != null && picurl.length() != 0) {
            GoodsPicMaxActivity.start(activity, picurl, hdBean.getGuid(), hdBean.getName() + "/" + hdBean.getItemno());
        } else {
            imageViewPic = iv_pic;
            permisiontype = 1;
            if (permisstionsUtils.getPermissions("product_image"))
                pic();
            else
                ToolDialog.dialogShow(activity, "没有权限");

        }
    }

    /**
     * Handles request code 123. The index of the first denied permission goes into permissiontype,
     * which stays -1 when all were granted. The pending action resumes only when the host is at
     * position 1 and nothing was denied, chosen by the field permisiontype: 1 resumes pic(), 2
     * resumes camera().
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            int permissiontype = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            //找出第一个未授予的权限
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissiontype = i;
                    break;
                }
            }
            int pos = getpos();
            if (pos == 1)
                if (permissiontype == -1) {
                    switch (this.permisiontype) {
                        case 1:
                            pic();
                            break;
                        case 2:
                            camera();
                            break;

                    }
                } else {
                    if (permissions.length != 0) {
                        String permission = permissions[permissiontype];
                    }
                }
        }
    }

    /**
     * Position reported by MainActivity, or -1 for any other host, so permission resumes only
     * happen inside MainActivity at position 1.
     */
    private int getpos() {
        int pos = -1;
        if (getActivity() instanceof MainActivity) {
            pos = ((MainActivity) getActivity()).getPosition();
        }
        return pos;
    }

    /**
     * Opens the scanning screen with request code 2 when camera permission is held; otherwise asks
     * for it, and a grant resumes here through permisiontype 2.
     */
    private void camera() {
        if (PermissionMUtil.checkMPermission(getActivity(), Manifest.permission.CAMERA))
            GoodsAddSufaceViewActivity.start(this, 2);
        else {
            PermissionMUtil.requestMPermission(getActivity(),
                    new String[]{Manifest.permission.CAMERA});
        }
    }

    /**
     * Offers a picture source only when both external storage write and camera permission are
     * held; otherwise requests both together.
     */
    private void pic() {
        String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        boolean iswrite = PermissionMUtil.checkMPermission(getActivity(), storage);
        boolean iscamera = PermissionMUtil.checkMPermission(getActivity(),
                Manifest.permission.CAMERA);
        if (iswrite && iscamera) {
            uppic();
        } else {
            PermissionMUtil.requestMPermission(getActivity(),
                    new String[]{storage, Manifest.permission.CAMERA});
        }
    }


    //----------------------------------------------------------------------------------------
    private void ClearHistoryPrice() {
        // Clears the current product's history prices. On code 1011 netType 4 is stored before
        // ToolLogin runs with callBack, so the call is repeated after login; code 0 shows a toast;
        // any other code shows an error dialog with the endpoint, message and code. The same
        // three-way handling is used by the other write requests below.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ClearHistoryPrice(customer.getGuid()).map(new HttpResultFuncAll<>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) {
                    netType = 4;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);

                    toolLogin.jump(loginPost, 0);
                } else {
                    if (response.code == 0) {
                        ToolAlert.showShortToast("清除成功。");
                    } else {
                        String s1 = api2 + "Product/ClearHistoryPrice" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(activity, response.code, response.message, s1, 79831);

                    }
                }
            }
        }, activity, true,
                api2 + "Product/ClearHistoryPrice"));
    }

    /**
     * Sends an automatic stocktake for the current product over the given shops. The list is kept
     * in dataclearStore so callBack can resend it (netType 5), and success reloads page 1 with
     * progress.
     */
    private void clearStore(List<Shop> dataclearStore) {
        this.dataclearStore = dataclearStore;
        ProStoreAutoCheck autoCheck = new ProStoreAutoCheck();
        autoCheck.setGuid(customer.getGuid());
        ArrayList<String> sguids = new ArrayList<>();
        // Only shops whose isSelect() is false go into sguids. Example: shop A selected and B and
        // C not selected give sguids [B, C].
        for (Shop shop : dataclearStore) {
            if (!shop.isSelect())
                sguids.add(shop.getGuid());
        }
        autoCheck.setSguids(sguids);
        Log.e("------", ToolGson.getInstance().toJson(autoCheck));
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProStoreAutoCheck_V1(autoCheck).map(new HttpResultFuncAll<>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) {
                    netType = 5;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);

                    toolLogin.jump(loginPost, 0);
                } else {
                    if (response.code == 0) {
                        pageNumber = 1;
                        initData(true, keywork, 0);
                    } else {
                        String s1 = api2 + "Product/ProStoreAutoCheck_V1" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(activity, response.code, response.message, s1, 79831);

                    }
                }
            }
        }, activity, true,
                api2 + "Product/ProStoreAutoCheck_V1"));

    }


    ArrayList<ConfigsBean> zdyDates = null;

    /**
     * Batch menu: 上下游 is always offered. A stop or start entry is added only when the query type
     * is 1 and the state is not 2; state 0 offers 批量停用, any other such state offers 批量启用.
     * MyHandler's cases 2 and 70 match these names.
     */
    private void onViewPlClicked() {
        if (mlistSort == null) {
            mlistSort = new ArrayList<>();
        } else {
            mlistSort.clear();
        }
        mlistSort.add(new GvDate(0, "上下游"));
        int state = searchBean.getState(), querytype = searchBean.getQuerytype();

        if (state != 2 && querytype == 1) {
            String msg = state == 0 ? "批量停用" : "批量启用";
            mlistSort.add(new GvDate(1, msg));
        }
        PopGvDateListMenuView menuView = new PopGvDateListMenuView(activity,
                mlistSort, mMyHandler, 2);
        menuView.showAsDropDown(tv_pl);
    }

    /**
     * Status filter popup with 在售, 下架 and 全部; MyHandler's case 10 maps the chosen name back to
     * state 0, 1 or 2.
     */
    private void onViewSortClicked() {
        if (mlistSort2 == null) {
            mlistSort2 = new ArrayList<>();
            mlistSort2.add(new GvDate(1, "在售"));
            mlistSort2.add(new GvDate(2, "下架"));
            mlistSort2.add(new GvDate(0, "全部"));
        }
        PopGvDateListMenuView menuView = new PopGvDateListMenuView(activity,
                mlistSort2, mMyHandler, 10);
        menuView.showAsDropDown(tv_type);
    }


    /**
     * Every click first cancels the pending debounced search and the running list request, then
     * dispatches on the view id.
     */
    public void onViewClicked(View view) {
        if (delayRun != null) {
            mMyHandler.removeCallbacks(delayRun);
        }
        if (null != progressSubscriber) {
            progressSubscriber.onCancelProgress();
        }
        switch (view.getId()) {
            case R.id.ll_back:
                getActivity().finish();
                break;
            case R.id.tv_pl:
                onViewPlClicked();
                break;
            case R.id.tv_goodname:
                // Each sort header sets its orderfield and flips the one shared sort direction:
                // asc becomes desc and anything else becomes asc. The previous header's arrow is
                // reset unless it is the same one. Example: starting from desc, a tap on the name
                // header sends name asc; a tap on the number header next sends itemno desc,
                // because the direction is shared across headers.
                String sort = searchBean.getSort();
                searchBean.setOrderfield("name");
                if (ivsort != null && ivsort != iv_sortname)
                    ivsort.setImageResource(R.drawable.iconxllls0);
                if (sort.equals("asc")) {
                    iv_sortname.setImageResource(R.drawable.iconxll2ls);
                    sort = "desc";
                } else {
                    iv_sortname.setImageResource(R.drawable.iconxllls);
                    sort = "asc";
                }
                iv_sortname.setVisibility(View.VISIBLE);
                ivsort = iv_sortname;
                searchBean.setSort(sort);
                pageNumber = 1;
                isRefresh = true;
                initData(true, keywork, 0);
                break;
            case R.id.tv_good_no:
                String sort1 = searchBean.getSort();
                searchBean.setOrderfield("itemno");
                if (ivsort != null && ivsort != iv_sortno)
                    ivsort.setImageResource(R.drawable.iconxllls0);
                if (sort1.equals("asc")) {
                    iv_sortno.setImageResource(R.drawable.iconxll2ls);
                    sort1 = "desc";
                } else {
                    iv_sortno.setImageResource(R.drawable.iconxllls);
                    sort1 = "asc";
                }
                iv_sortno.setVisibility(View.VISIBLE);
                ivsort = iv_sortno;
                searchBean.setSort(sort1);
                pageNumber = 1;
                isRefresh = true;
                initData(true, keywork, 0);
                break;
            case R.id.tv_good_num:
                sort = searchBean.getSort();
                searchBean.setOrderfield("quantity");
                if (ivsort != null && ivsort != iv_sortnum)
                    ivsort.setImageResource(R.drawable.iconxllls0);
                if (sort.equals("asc")) {
                    iv_sortnum.setImageResource(R.drawable.iconxll2ls);
                    sort = "desc";
                } else {
                    iv_sortnum.setImageResource(R.drawable.iconxllls);
                    sort = "asc";
                }
                iv_sortnum.setVisibility(View.VISIBLE);
                ivsort = iv_sortnum;
                searchBean.setSort(sort);
                pageNumber = 1;
                isRefresh = true;
                initData(true, keywork, 0);
                break;
            case R.id.tv_good_lastselltime:
                sort = searchBean.getSort();
                searchBean.setOrderfield("lastselltime");
                if (ivsort != null && ivsort != iv_sortlastselltime)
                    ivsort.setImageResource(R.drawable.iconxllls0);
                if (sort.equals("asc")) {
                    iv_sortlastselltime.setImageResource(R.drawable.iconxll2ls);
                    sort = "desc";
                } else {
                    iv_sortlastselltime.setImageResource(R.drawable.iconxllls);
                    sort = "asc";
                }
                iv_sortlastselltime.setVisibility(View.VISIBLE);
                ivsort = iv_sortlastselltime;
                searchBean.setSort(sort);
                pageNumber = 1;
                isRefresh = true;
                initData(true, keywork, 0);
                break;
            case R.id.tv_good_createtime:
                sort = searchBean.getSort();
                searchBean.setOrderfield("createtime");
                if (ivsort != null && ivsort != iv_sortcreatetime)
                    ivsort.setImageResource(R.drawable.iconxllls0);
                if (sort.equals("asc")) {
                    iv_sortcreatetime.setImageResource(R.drawable.iconxll2ls);
                    sort = "desc";
                } else {
                    iv_sortcreatetime.setImageResource(R.drawable.iconxllls);
                    sort = "asc";
                }
                iv_sortcreatetime.setVisibility(View.VISIBLE);
                ivsort = iv_sortcreatetime;
                searchBean.setSort(sort);
                pageNumber = 1;
                isRefresh = true;
                initData(true, keywork, 0);
                break;
            case R.id.ll_search:
                // Filter screen with request code 3; its result replaces searchBean.
                GoodSearchActivity.start(this, searchBean, 3);
                break;
            case R.id.ll_add: //添加
                // customer is cleared so the result for request code 1 takes the reload branch
                // instead of editing a row.
                if (permisstionsUtils.getPermissions("product_edit")) {
                    customer = null;
                    GoodsAddActivity.start(this, null, -1, 1);
                } else
                    ToolDialog.dialogShow(activity, "没有权限");

                break;
            case R.id.tv_proper:
                if (ToolPermisstionsUtils.getInstance().getPermissions("product_property")) {
                    // Property picker with request code 6, preselected from the current propertys;
                    // its result replaces them in searchBean.
                    GoodsTypeActivity.start(this, 3, ToolString.getInstance().getType(searchBean.getPropertys()), 6, 1);
                } else ToolDialog.dialogShow(activity, "没有权限");
                break;
            case R.id.tv_lbms:
                // Switches between one-column list mode and five-column picture mode, hiding the
                // sort header row in picture mode. adapternum builds a new adapter, so the rows
                // loaded so far are read out first and put back into it.
                if (num == 1) {
                    num = 5;
                    ll_title.setVisibility(View.GONE);
                } else {
                    ll_title.setVisibility(View.VISIBLE);
                    num = 1;
                }
                List<Goodsinfo> data = adapter.getData();
                tv_lbms.setText(num == 1 ? "列表模式" : "图文模式");
                adapternum(num == 1 ? R.layout.item_goodshd : R.layout.item_goods2hd);
                adapter.setNewData(data);
                break;
            case R.id.tv_type:
                onViewSortClicked();
                break;
            case R.id.tv_zdy:
                // Column settings screen with request code 16; its result reloads the column
                // layout through show().
                ZdyLbActivity.start(this, 22, 16);
                break;
            // The scan icon works only when ToolSysEnv.isCarmer allows it; permisiontype 2 lets a
            // permission grant continue to camera().
            case R.id.iv_saomiao:
                if (!ToolSysEnv.isCarmer(getActivity())) {
                    return;
                }
                permisiontype = 2;
                camera();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the edit screen for customer. It cancels pending searches, needs product_edit and
     * refuses the default product; the screen returns through request code 1, where the row at
     * currentPosition is updated in place.
     */
    private void info() {
        if (delayRun != null) {
            mMyHandler.removeCallbacks(delayRun);
        }
        if (null != progressSubscriber) {
            progressSubscriber.onCancelProgress();
        }
        if (null == goodDefaultSave) {
            goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
            if (null == goodDefaultSave) {
                goodDefaultSave = new GoodDefaultSave();
                goodDefaultSave.setPguid("00000000-0000-0000-0000-000000000000");
            }
        }
        if (!permisstionsUtils.getPermissions("product_edit")) {
            ToolDialog.dialogShow(activity, "没有权限");
            return;
        }

        if (customer.getGuid().equals(goodDefaultSave.getPguid())) {
            ToolDialog.dialogShow((BaseActivity) getActivity(), "系统定义不能修改");
        } else {
            if (permisstionsUtils.getPermissions("product_edit")) {
                currentPosition = customer.getPosition();
                GoodsAddActivity.start(this, customer.getGuid(), -1, 1);
            } else
                ToolDialog.dialogShow(activity, "没有权限");
        }
    }

    /**
     * Text passed to netshop, kept so the call can be repeated after a re-login (netType 8).
     */
    private String strshop;

    /**
     * Fetches the shop list from the server when the local shop table cannot be used and hands it
     * to source(ArrayList, String) for the stock-clear prompt; only codes 0 and 1011 are acted on.
     */
    private void netshop(String s) {
        strshop = s;
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).shoplist("", "1").map(new HttpResultFuncAll<>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<ArrayList<Shop>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<Shop>> response) {
                if (response.code == 1011) {
                    netType = 8;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                } else {
                    if (response.code == 0) {
                        ArrayList<Shop> data = response.data;
                        source(data, s);
                    }
                }
            }
        }, activity, false, sw_layout,
                api2 + "shop/shoplist"));
    }

    /**
     * Asks which shops to clear stock in. A null list counts as empty and does nothing; one shop
     * gives a confirm dialog naming it; more shops give a selection dialog whose confirmed list
     * goes to clearStore.
     */
    private void source(ArrayList<Shop> data2, String s) {
        List<Shop> data = data2;
        if (data == null)
            data = new ArrayList<>();
        int size = data.size();
        if (size == 0)
            return;
        if (size == 1) { //提示   清零
            DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
            dialogShowCancle.setCanceledOnTouchOutside(true);
            final List<Shop> finalData = data;
            dialogShowCancle.setTitleText("确定" + s + "在门店  " + data.get(0).getName() + " 库存清零吗?").setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowCancle dialog) {
                    dialog.dismiss();
                    clearStore(finalData);
                }
            }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowCancle dialog) {
                    dialog.dismiss();
                }
            });
            dialogShowCancle.show();
        } else {
            //多个门店时 弹出选择框 再清零
            DialogShowListShop shop = new DialogShowListShop(activity);
            shop.setArrayList(data2);
            shop.setCanceledOnTouchOutside(true);
            shop.setTitleText("请选择门店").setConfirmClickListener(new DialogShowListShop.OnCustomDialogClickListener() {

                @Override
                public void onClick(DialogShowListShop dialog, List<Shop> dataclear) {
                    dialog.dismiss();
                    clearStore(dataclear);
                }
            }).setCancerClickListener(new DialogShowListShop.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowListShop dialog, List<Shop> dataclear) {
                    dialog.dismiss();
                }
            });
            shop.show();
        }
    }

    /**
     * Reloads the column layout from the config saved under configsget22 and shows each header
     * only when ToolString.index finds its key in zdyDates, hiding it on -1. When no config is
     * saved, zdyDates keeps its previous value. The same list goes to the adapter so rows and
     * headers agree.
     */
    private void show() {
        String configjson = null;
        String s = ToolFile.getString("configsget22");
        Configsget configsget = ToolGson.getInstance().jsonToBean(s, Configsget.class);
        if (configsget != null) {
            configjson = configsget.getConfigjson();
            zdyDates = ToolGson.getInstance().jsonToList(configjson, ConfigsBean.class);
        }
        int index = ToolString.getInstance().index(zdyDates, "cprice");
        tv_good_cprice.setVisibility(index == -1 ? View.GONE : View.VISIBLE);

        index = ToolString.getInstance().index(zdyDates, "tprice");
        tv_good_tprice.setVisibility(index == -1 ? View.GONE : View.VISIBLE);

        index = ToolString.getInstance().index(zdyDates, "quantity");
        tv_good_num.setVisibility(index == -1 ? View.GONE : View.VISIBLE);

        index = ToolString.getInstance().index(zdyDates, "tamount");
        tv_good_amout.setVisibility(index == -1 ? View.GONE : View.VISIBLE);

        index = ToolString.getInstance().index(zdyDates, "updatetime");
        tv_good_uptime.setVisibility(index == -1 ? View.GONE : View.VISIBLE);

        index = ToolString.getInstance().index(zdyDates, "suppliername");//供应商
        tv_good_supplier.setVisibility(index == -1 ? View.GONE : View.VISIBLE);

        index = ToolString.getInstance().index(zdyDates, "name");//商品名称
        tv_goodname.setVisibility(index == -1 ? View.GONE : View.VISIBLE);

        index = ToolString.getInstance().index(zdyDates, "itemno");//编号
        tv_good_no.setVisibility(index == -1 ? View.GONE : View.VISIBLE);
        index = ToolString.getInstance().index(zdyDates, "createtime");//创建时间
        tv_good_createtime.setVisibility(index == -1 ? View.GONE : View.VISIBLE);
        index = ToolString.getInstance().index(zdyDates, "lastselltime");//最后销售时间
        tv_good_lastselltime.setVisibility(index == -1 ? View.GONE : View.VISIBLE);
        if (adapter != null) adapter.setZdyDates(zdyDates);
    }

    /**
     * Only RESULT_OK results are handled; the request code says which screen answered.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 1:
                Serializable goodsinfo = data.getSerializableExtra("goodsinfo");
                // Request 1 (add or edit): with no returned product or no current customer the
                // list reloads from page 1; a product with another guid also reloads; a matching
                // guid updates the row in place without a request.
                if (goodsinfo == null || customer == null) {   //添加
                    pageNumber = 1;
                    initData(true, keywork, 0);
                } else {                                        //编辑
                    Goodsinfo goodsinfos = (Goodsinfo) goodsinfo;
                    if (goodsinfos.getGuid() == null || customer.getGuid() == null ||
                            !goodsinfos.getGuid().equals(customer.getGuid())) {
                        pageNumber = 1;
                        initData(true, keywork, 0);
                    } else {
                        // The first proimages entry, when present, overrides picurl. Totals are
                        // recomputed from the kept quantity: tprice 12.5 and quantity 4 give
                        // tamount 50, and cprice 8 gives camount 32. The row is then marked
                        // active.
                        customer.setName(goodsinfos.getName());
                        customer.setItemno(goodsinfos.getItemno());
                        String picurl = goodsinfos.getPicurl();
                        List<ImagePic> proimages = goodsinfos.getProimages();
                        if (proimages != null && proimages.size() != 0) {
                            picurl = proimages.get(0).getPicurl();
                        }
                        customer.setPicurl(picurl);
                        customer.setTprice(goodsinfos.getTprice());
                        customer.setTamount(customer.getTprice() * customer.getQuantity());
                        customer.setCamount(customer.getCprice() * customer.getQuantity());
                        customer.setIsstop(false);
                        // A currentPosition of -1 means no row is known, so only the stored
                        // customer object changes.
                        if (currentPosition != -1) {
                            adapter.getData().set(currentPosition, customer);
                            adapter.notifyItemChanged(currentPosition);
                        }
                    }
                }
                break;
            case 2:
                String no = data.getStringExtra("no");
                // When valueSaomiao reports 标签码 the code is looked up with ScanCodeOrder;
                // otherwise it becomes the search text.
                String text = ToolString.getInstance().valueSaomiao();
                if (text.trim().equals("标签码")) {
                    ScanCodeOrder(no);
                } else {
                    keywork = no;
                    cetSearch.setText(no);
                }
                break; //barcode
            case 3: //过滤
                pageNumber = 1;
                // Request 3 (filters): searchBean is replaced whole, the status label follows its
                // state, the totals bar follows report_store, and with price type 0 the amount row
                // needs product_costprice, otherwise it stays hidden but keeps its space. The
                // price type is saved per phone so initData and initBean read it back.
                searchBean = (SearchBean) data.getSerializableExtra("bean");
                int type = searchBean.getState();
                tv_type.setText(type == 0 ? "在售" : type == 1 ? "下架" : "全部");

                ll_total.setVisibility(report_store ? View.VISIBLE : View.GONE);
                int priceType = searchBean.getPriceType();
                if (priceType == 0)
                    llAmount.setVisibility(product_costprice ? View.VISIBLE : View.INVISIBLE);
                else llAmount.setVisibility(View.VISIBLE);
                ToolFile.putInt(phone + "pricetype", searchBean.getPriceType());


                initData(true, keywork, 0);
                break;
            case 6:
                // Request 6: each chosen PicDictSave is copied into a SearchItemBean with name,
                // guid and pguid, and the list becomes the property filter.
                ArrayList<PicDictSave> value = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                ArrayList<SearchItemBean> beans = new ArrayList<>();
                for (PicDictSave pic : value) {
                    SearchItemBean searchItemBean = new SearchItemBean();
                    searchItemBean.setName(pic.getName());
                    searchItemBean.setGuid(pic.getGuid());
                    searchItemBean.setPguid(pic.getPguid());
                    beans.add(searchItemBean);
                }
                searchBean.setPropertys(beans);
                pageNumber = 1;
                initData(true, keywork, 0);
                break; //类型修改
            case 10:
                pageNumber = 1;
                initData(true, keywork, 0);
                break;
            case 16:  //zdy
                show();
                adapter.notifyDataSetChanged();
                break;
            case 44:
                ArrayList<String> listimg = new ArrayList<>();
                // Request 44: the photo is at the path chosen before capture.
                listimg.add(imageFilePath);
                savePic(listimg);
                break;
            case 70:
                String str = data.getStringExtra("title");
                ToolDialog.dialogShow(activity, str);
                break;
            case 144:
                // Request 144: the picked image's path is resolved by ImgUtil, with a separate
                // method below API 19.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    imageFilePath = ImgUtil.getInstance().handleImageOnKitKat(activity, data);
                } else {
                    imageFilePath = ImgUtil.getInstance().handleImageBeforeKitKat(activity, data);
                }
                listimg = new ArrayList<>();
                listimg.add(imageFilePath);
                savePic(listimg);
                break;
            case 244:

                Log.e("---------", "返回数据");

                List<String> images = data.getStringArrayListExtra("selectItems");
                ArrayList<String> list = new ArrayList<>();
                // Request 244: a missing or empty selection does nothing.
                if (images == null) images = list;
                if (images.size() == 0) return;
                savePic(images);
                break;
            case 13:
                String stringExtra = data.getStringExtra("guid");
                data.getStringExtra("name");
                // Request 13: the supplier picker's guid decides the action. When it equals the
                // fixed guid the link is removed, but only if the product has a supplier guid; any
                // other guid links that supplier through SupplierProAdd.
                if (stringExtra.equals("00000000-0000-0000-0000-000000000000")) {
                    ArrayList<String> sguids = new ArrayList<>();
                    sguids.add(customer.getGuid());
                    //移除
                    if (customer.getSupplierguid() != null)
                        SupplierProRemove();
                } else {//添加
                    SupplierProAdd(stringExtra);
                }
                break;
        }
    }

    /**
     * Uploads the local files through ToolUpPic, then attaches them to the current product with
     * PicUpLoad. The host's progress dialog is dismissed 300 ms after the callback. A null result
     * shows a failure toast and stops there.
     */
    private void savePic(List<String> listimg) {
        ToolUpPic instance = ToolUpPic.getInstance();
        instance.savePicOSS(listimg, (BaseActivity) getActivity(), new ToolUpPic.PicUpBack() {
            @Override
            public void picBack(ArrayList<PicturePostBack> picturePostBacks) {
                if (tvNum != null) {
                    tvNum.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((BaseActivity) getActivity()).dismissProgressDialog();
                        }
                    }, 300);
                }
                if (picturePostBacks == null) {
                    Toast.makeText(getActivity(), "图片上传失败", Toast.LENGTH_SHORT).show();
                } else {
                    // url keeps the first file's URL; after PicUpLoad succeeds it becomes the
                    // row's picture.
                    url = picturePostBacks.get(0).getFileurl();

                    final PicUpLoad picUpLoad = new PicUpLoad();
                    List<ImagePic> imagePics = new ArrayList<>();
                    for (PicturePostBack picturePostBack : picturePostBacks) {
                        ImagePic imagePic = new ImagePic();
                        // A jpg MIME type stores the file as picurl; any other type stores it as
                        // mediaurl with the server's picurl as its picture.
                        if (picturePostBack.getMinetype().equals("image/jpg")) {
                            imagePic.setPicurl(picturePostBack.getFileurl());
                        } else {
                            imagePic.setMediaurl(picturePostBack.getFileurl());
                            imagePic.setPicurl(picturePostBack.getPicurl());
                        }
                        imagePic.setPictype(picturePostBack.getMinetype());
                        imagePics.add(imagePic);
                    }
                    picUpLoad.setProimages(imagePics);
                    picUpLoad.setGuid(customer.getGuid());
                    Log.e("------picUpBack0-", Thread.currentThread().getName());
                    Log.e("----picUpLoad-0---", ToolGson.getInstance().toJson(picUpLoad));

                    // PicUpLoad is posted 10 ms later on the view's queue; when ll_back is null
                    // the attach step does not run.
                    if (ll_back != null) {
                        ll_back.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("------picUpBack1-", Thread.currentThread().getName());
                                Log.e("----picUpLoad--", ToolGson.getInstance().toJson(picUpLoad));
                                PicUpLoad(picUpLoad);
                            }
                        }, 10);
                    }
                }
            }
        });
    }

//----------------------------------------------------------------------------------------

    /**
     * 获取更多数据
     */
    public void onLoadMore() {
        // Loads the next page while fewer rows are shown than totalcount. Example: totalcount 45
        // with 40 rows requests page 3; once 45 rows are in, load-more is switched off on the next
        // frame.
        isRefresh = false;
        if (totalcount > adapter.getData().size()) {
            pageNumber++;
            initData(true, keywork, 0);
        } else {
            rvList.post(new Runnable() {
                @Override
                public void run() {
                    adapter.setEnableLoadMore(false);
                }
            });
        }
    }

    /**
     * Attaches the pull-to-refresh and scroll listeners.
     */
    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                // refresh() runs 30 ms after the gesture; it stops the spinner and reloads page 1.
                sw_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                }, 30);
            }
        });
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting a drag hides the keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ToolSoft.getInstance().hideKeyboard(activity);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 初始化搜索条件 Bean  判断是否有修改
     */
    public void initBean() {
        //初始化搜索条件
        searchBean = new SearchBean();
        // Builds a fresh searchBean with default filters, desc sort and state 0, then overlays the
        // per-phone saved search: type, shops, detail-store flag and price type. The price type
        // starts from the value saved under phone + "pricetype", default 1, and the saved search
        // overrides it.
        keywork = null;
        searchBean.type = 0;
        searchBean.setKey(null);
        searchBean.setPropertys(null);
        searchBean.setSizes(null);
        searchBean.setColors(null);
        searchBean.setState(0);
        searchBean.setSupplierguids(null);
        searchBean.setQuerytype(0);
        int priceType = ToolFile.getInt(phone + "pricetype", 1);
        searchBean.setPriceType(priceType);
        searchBean.setBdate("");
        searchBean.setEdate("");
        searchBean.setSort("desc");
        searchBean.setType(0);
        // With an adapter that has no column list yet, the columns are loaded first.
        if (adapter != null) {
            List<ConfigsBean> zdyDates = adapter.getZdyDates();
            if (zdyDates == null)
                show();
        }
        boolean b = ToolString.getInstance().ShowShop();
        searchBean.shopshow = b;
        // Saved shops are kept only while they still match the local shop table; a missing table
        // or one that throws counts as empty.
        String s = ToolFile.getString(phone + "goodseach", null);
        if (s != null) {
            SearchBean searchBeanlocal = ToolGson.getInstance().jsonToBean(s, SearchBean.class);
            searchBean.setType(searchBeanlocal.type);

            ArrayList<SearchItemBean> shops = searchBeanlocal.getShops();
            ArrayList<Shop> storeshops = null;
            try {
                ShopDao shopDao = MyApplication.getInstance().getDaoSession().getShopDao();
                if (shopDao == null)
                    storeshops = new ArrayList<>();
                else
                    storeshops = (ArrayList<Shop>) shopDao.queryBuilder().list();
            } catch (Exception e) {
                storeshops = new ArrayList<>();
            }


            // Shops survive only if both lists exist, have equal length and every saved guid is
            // found in the table. Example: saved [A, B] against table [A, C] finds B missing, so
            // the shops are cleared in searchBean and in the saved copy; saved [A] against table
            // [A, B] clears them only in searchBean because the lengths differ.
            if (shops != null && storeshops != null && storeshops.size() == shops.size()) {
                //缓存的门店是否有已不存在的
                boolean anyMissing = false;
                for (SearchItemBean searchItemBean : shops) {  //遍历本地缓存
                    boolean found = false;
                    for (Shop shopQ : storeshops) {
                        if (searchItemBean.getGuid().equals(shopQ.getGuid())) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        anyMissing = true;
                        break;
                    }
                }

                if (anyMissing) {
                    searchBean.setShops(null);
                    searchBeanlocal.setShops(null);
                    ToolFile.putString(phone + "goodseach", ToolGson.getInstance().toJson(searchBeanlocal));
                } else searchBean.setShops(shops);
            } else searchBean.setShops(null);
            searchBean.setIsdetailstore(searchBeanlocal.isIsdetailstore());
            searchBean.setPriceType(searchBeanlocal.getPriceType());
        }
        pageNumber = 1;
        // When the search box holds text it is emptied and isclear is set instead of requesting
        // here; otherwise page 1 is requested with progress.
        if (cetSearch != null) {
            String k = cetSearch.getText().toString();
            if (!k.equals("")) {
                cetSearch.setText("");
                isclear = true;
            } else
                initData(true, keywork, 0);
        } else {
            pageNumber = 1;
            initData(true, keywork, 0);
        }
    }

    /**
     * Stops the refresh spinner and reloads page 1 when the adapter exists; isComplete is set even
     * when the adapter is missing.
     */
    public void refresh() {
        if (null != sw_layout) {
            sw_layout.setRefreshing(false);
            pageNumber = 1;
            if (adapter != null) {
                initData(true, keywork, 0);
            }
            isComplete = true;
        }
    }


    /**
     * First business call: permissions are applied to the adapter before initBean issues the first
     * list request.
     */
    @Override
    public void doBusiness() {
        super.doBusiness();
        showper();
        initBean();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_goodshd;
    }

    @Override
    public boolean isActionBusiness() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Event from other screens, delivered on the main thread; a refresh event with value 2 reloads
     * page 1.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RxList event) {
        if (event.isRefresh()) {
            if (event.getValue() == 2) {  //添加商品
                pageNumber = 1;
                initData(true, keywork, 0);
            }
        }
    }

    /**
     * Back cancels pending work and finishes the host only when it is GoodsActivity. Only back is
     * reported as consumed; other keys are left to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (null != progressSubscriber) {
                progressSubscriber.onCancelProgress();
            }
            if (delayRun != null) {
                mMyHandler.removeCallbacks(delayRun);
            }
            // Other hosts keep running; inside GoodsActivity the keyboard is closed before
            // finishing.
            if (getActivity() instanceof GoodsActivity) {
                closemInputMethodManager();
                getActivity().finish();
            }
            return true;
        }
        return false;
    }

    /**
     * Looks up a scanned label code and shows the answer as the only row. pageNumber 1 makes
     * source(ProStoreAll) replace the list and the header. Codes other than 0, including 1011, get
     * no handling here.
     */
    private void ScanCodeOrder(String code) {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ScanCodeOrder(code, "00000000-0000-0000-0000-000000000000", "00000000-0000-0000-0000-000000000000", "1", "00000000-0000-0000-0000-000000000000", true).map(new HttpResultFuncAll<>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<ScanCodeOrder>>() {
            @Override
            public void onNext(GlobalResponse<ScanCodeOrder> response) {
                if (response.code == 0) {
                    ScanCodeOrder data = response.data;
                    pageNumber = 1;
                    //扫码结果作为单条商品显示
                    Goodsinfo goodsinfo = new Goodsinfo();
                    goodsinfo.setCprice(data.getCprice());
                    goodsinfo.setTprice(data.getTprice());
                    goodsinfo.setQuantity(data.getQuantity());
                    // Example: tprice 20 and quantity 3 give tamount 60; cprice 12 gives camount
                    // 36. The row's guid is the response's pguid.
                    goodsinfo.setTamount(data.getTprice() * data.getQuantity());
                    goodsinfo.setCamount(data.getCprice() * data.getQuantity());
                    goodsinfo.setPicurl(data.getPicurl());
                    goodsinfo.setItemno(data.getItemno());
                    goodsinfo.setSupplierguid(data.supplierguid);
                    goodsinfo.setSuppliername(data.suppliername);
                    goodsinfo.setIsstop(data.isstop);
                    goodsinfo.setCreatetime(data.createtime);
                    goodsinfo.setUpdatetime(data.updatetime);
                    goodsinfo.setLastselltime(data.lastselltime);
                    goodsinfo.setName(data.getName());
                    goodsinfo.setGuid(data.getPguid());
                    // The summary is built from the one scanned item: the amounts are its row
                    // totals and the total count is 1.
                    ProStoreAll stockAll = new ProStoreAll();
                    ProStoreAll.SummaryBean summaryBean = new ProStoreAll.SummaryBean();
                    summaryBean.setCamount(goodsinfo.getCamount());
                    summaryBean.setTamount(goodsinfo.getTamount());
                    summaryBean.setQuantity(goodsinfo.getQuantity());
                    summaryBean.setTotalcount(1);
                    stockAll.setSummary(summaryBean);
                    ArrayList<Goodsinfo> products = new ArrayList<>();
                    products.add(goodsinfo);
                    stockAll.setProducts(products);
                    source(stockAll);
                }
            }
        }, activity, false, api2 + "LBLabel/ScanCodeOrder "));
    }

    /**
     * Gate for every list request. It does nothing on a MainActivity whose position is not 1,
     * builds the adapter on demand and refreshes the price type from the per-phone setting. The
     * keyword sent is the field keywork, read in getChange.
     */
    private void initData(boolean isShow, String key, int type) {
        if (getActivity() instanceof MainActivity && ((MainActivity) getActivity()).getPosition() != 1) {
            return;
        }
        if (adapter == null) {
            adapter();
        }
        int priceType = ToolFile.getInt(phone + "pricetype", 1);
        searchBean.setPriceType(priceType);
        if (getActivity() == null) {
            if (getActivity() != null) {
                ToolDialog.dialogShow((BaseActivity) getActivity(), "没有权限");
            }
            return;
        }
        show(type);
    }

    /**
     * Copies the filters into productList and sends ProductStoreList. Progress shows when type is
     * 0 or isclear is set; type 1 comes from typing and keyboard searches.
     */
    private void show(int type) {
        getChange();
        progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<ProStoreAll>>() {
            @Override
            public void onNext(GlobalResponse<ProStoreAll> response) {
                isclear = false;
                if (response.code == 0) {
                    source(response.data);
                } else {
                    String s = api2 + "Product/ProductStoreList" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, s, 79831);
                    // A failed load-more steps back one page and marks the failure, so the next
                    // scroll asks for the same page again. Example: page 3 fails, pageNumber
                    // returns to 2, and the next load-more asks for 3.
                    if (pageNumber > 1) {
                        pageNumber--;
                        adapter.loadMoreFail();
                    }
                }
            }
        }, getActivity(), isclear || type == 0, sw_layout, api2 + "Product/ProductStoreList");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProductStoreList(productList).map(new HttpResultFuncAll<>()), progressSubscriber);
    }

    //-----------------------------------------------------------------------------------
    private class MyHandler extends Handler {
        /**
         * Receives popup selections. super.dispatchMessage runs first, which also executes posted
         * runnables such as delayRun; their what is 0 and matches no case below.
         */
        @Override
        public void dispatchMessage(Message msg) {
            if (msg == null)
                return;
            super.dispatchMessage(msg);
            String value;
            switch (msg.what) {
                case 1:
                    // Case 1 carries a product action id in msg.obj. Permissions come from the
                    // application, with the shared instance as fallback.
                    int num = (int) msg.obj;
                    ToolPermisstionsUtils permisstionsUtils = MyApplication.getInstance().getPermisstionsUtils();
                    if (permisstionsUtils == null)
                        permisstionsUtils = ToolPermisstionsUtils.getInstance();
                    switch (num) {
                        case 1:   //启用 停用
                        case 2:
                            // Ids 1 and 2 both toggle stop state: the default product is refused,
                            // product_stop is required, and the confirm dialog chosen by isIsstop
                            // calls ProductStart or ProductStop.
                            if (null == goodDefaultSave) {
                                goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
                                if (null == goodDefaultSave) {
                                    goodDefaultSave = new GoodDefaultSave();
                                    goodDefaultSave.setPguid("00000000-0000-0000-0000-000000000000");
                                }
                            }
                            if (customer.getGuid().equals(goodDefaultSave.getPguid())) {
                                ToolDialog.dialogShow((BaseActivity) getActivity(), "系统定义不能停用");
                            } else {
                                if (!permisstionsUtils.getPermissions("product_stop")) {
                                    ToolDialog.dialogShow(activity, "没有权限");

                                } else {
                                    if (customer.isIsstop()) {
                                        cn.dradafen.base.widget.dialog.DialogShowCancle dialogShowCancle = new cn.dradafen.base.widget.dialog.DialogShowCancle(activity);
                                        dialogShowCancle.setCanceledOnTouchOutside(true);
                                        dialogShowCancle.setTitleText("是否启用?").setCancerClickListener(new cn.dradafen.base.widget.dialog.DialogShowCancle.OnCustomDialogClickListener() {
                                            @Override
                                            public void onClick(cn.dradafen.base.widget.dialog.DialogShowCancle dialog) {
                                                dialog.dismiss();
                                            }
                                        }).setConfirmClickListener(new cn.dradafen.base.widget.dialog.DialogShowCancle.OnCustomDialogClickListener() {
                                            @Override
                                            public void onClick(cn.dradafen.base.widget.dialog.DialogShowCancle dialog) {
                                                dialog.dismiss();
                                                ProductStart();
                                            }
                                        });
                                        dialogShowCancle.show();
                                    } else {
                                        cn.dradafen.base.widget.dialog.DialogShowCancle dialogShowCancle = new cn.dradafen.base.widget.dialog.DialogShowCancle(activity);
                                        dialogShowCancle.setCanceledOnTouchOutside(true);
                                        dialogShowCancle.setTitleText("是否停用?").setCancerClickListener(new cn.dradafen.base.widget.dialog.DialogShowCancle.OnCustomDialogClickListener() {
                                            @Override
                                            public void onClick(cn.dradafen.base.widget.dialog.DialogShowCancle dialog) {
                                                dialog.dismiss();
                                            }
                                        }).setConfirmClickListener(new cn.dradafen.base.widget.dialog.DialogShowCancle.OnCustomDialogClickListener() {
                                            @Override
                                            public void onClick(cn.dradafen.base.widget.dialog.DialogShowCancle dialog) {
                                                dialog.dismiss();
                                                ProductStop();
                                            }
                                        });
                                        dialogShowCancle.show();
                                    }
                                }
                            }
                            break;
                        case 3:   //销售
                            if (permisstionsUtils.getPermissions("sellorder_save")) {
                                // Sale: an empty string is written to the file phone + "XS" before
                                // the sale screen opens; id 4 does the same with "RK" for
                                // stock-in.
                                ToolFile.writeFile(phone + "XS", "");
                                SaleOrderPicActivity.start(getActivity(), customer.getGuid(), 2);
                            } else {
                                ToolDialog.dialogShow(activity, "没有权限");
                            }
                            break;
                        case 4:   //入库
                            if (permisstionsUtils.getPermissions("buyorder_save")) {
                                ToolFile.writeFile(phone + "RK", "");
                                InventOrderPicActivity.start(getActivity(), customer.getGuid(), 1);
                            } else {
                                ToolDialog.dialogShow(activity, "没有权限");
                            }
                            break;
                        // Stocktake refuses the default product and needs ispay; without it a
                        // contact dialog is shown. With ispay, checkorder_save is still required
                        // and the result arrives as request 10.
                        case 5:   //盘点
                            if (goodDefaultSave == null) {
                                goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
                                if (goodDefaultSave == null) {
                                    goodDefaultSave = new GoodDefaultSave();
                                    goodDefaultSave.setPguid("00000000-0000-0000-0000-000000000000");
                                }
                            }
                            if (customer.getGuid().equals(goodDefaultSave.getPguid())) {
                                ToolDialog.dialogShow((BaseActivity) getActivity(), "系统定义不能盘点");
                            } else {
                                if (ispay) {
                                    if (permisstionsUtils.getPermissions("checkorder_save")) {
                                        ToolFile.writeFile(phone + "PD", "");
                                        String name = customer.getName() + "/" + customer.getItemno();
                                        BuyOrderActivity.start(GoodHomeFragment.this, name, customer.getGuid(), 3, 10);
                                    } else {
                                        ToolDialog.dialogShow(activity, "没有权限");
                                    }
                                } else {
                                    ToolDialog.dialogShowPer(activity, "请联系400-000-0000，开通相关的功能");
                                }
                            }
                            break;
                        // Delete refuses the default product; others are deleted without a confirm
                        // dialog.
                        case 8:  //删除单行
                            if (goodDefaultSave == null) {
                                goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
                                if (goodDefaultSave == null) {
                                    goodDefaultSave = new GoodDefaultSave();
                                    goodDefaultSave.setPguid("00000000-0000-0000-0000-000000000000");
                                }
                            }
                            if (customer.getGuid().equals(goodDefaultSave.getPguid())) {
                                ToolDialog.dialogShow((BaseActivity) getActivity(), "系统定义不能删除");
                            } else
                                BatchDelete_V1();
                            break;
                        case 19:
                            if (permisstionsUtils.getPermissions("product_edit")) {
                                GPCodeActivity.start(GoodHomeFragment.this);
                            } else {
                                ToolDialog.dialogShow(activity, "没有权限");
                            }
                            break;
                        // Label print needs product_labelprint and opens the template screen for
                        // the current product.
                        case 12:    //标签打印
                            if (permisstionsUtils.getPermissions("product_labelprint")) {
                                GoodTempActivity.start(GoodHomeFragment.this, customer.getGuid());
                            } else
                                ToolDialog.dialig(activity, "没有权限");
                            break;
                        case 13:    //供应商
                            supplier(customer);
                            break;
                        // Id 14 needs product_edit and opens the code list with the supplier guid,
                        // product guid, "name / itemno" and picture.
                        case 14:

                            if (permisstionsUtils.getPermissions("product_edit")) {
                                String name = customer.getName() + " / " + customer.getItemno();
                                CodeInfoListActivtiy.start(activity, customer.getSupplierguid(), customer.getGuid(), 1,
                                        name, customer.getPicurl());
                            } else
                                ToolDialog.dialig(activity, "没有权限");
                            break;
                        // Id 15 refuses the default product and needs both buyorder_save and
                        // product_edit before opening the same code list screen as id 14.
                        case 15:   //库存
                            if (goodDefaultSave == null) {
                                goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
                                if (goodDefaultSave == null) {
                                    goodDefaultSave = new GoodDefaultSave();
                                    goodDefaultSave.setPguid("00000000-0000-0000-0000-000000000000");
                                }
                            }
                            if (customer.getGuid().equals(goodDefaultSave.getPguid())) {
                                ToolDialog.dialogShow((BaseActivity) getActivity(), "系统定义不能添加库存");
                            } else
                                if (permisstionsUtils.getPermissions("buyorder_save") && permisstionsUtils.getPermissions("product_edit")) {
                                    String name = customer.getName() + " / " + customer.getItemno();

                                    CodeInfoListActivtiy.start(activity, customer.getSupplierguid(), customer.getGuid(), 1,
                                            name, customer.getPicurl());
                                } else {
                                    ToolDialog.dialig(activity, "没有权限");
                                }
                            break;

                        case 70:   //编辑
                            info();
                            break;
                        // Clear stock needs checkorder_save. The prompt names the product as
                        // name/itemno, or name alone without itemno. Shops come from the local
                        // table; a missing table or any exception from it falls back to netshop.
                        case 21:   //库存清零

                            if (permisstionsUtils.getPermissions("checkorder_save")) {
                                String name = customer.getName();
                                if (customer.getItemno() != null)
                                    name = name + "/" + customer.getItemno();

                                try {
                                    ShopDao shopDao = MyApplication.getInstance().getDaoSession().getShopDao();
                                    if (shopDao == null)
                                        netshop(name);
                                    else {
                                        ArrayList<Shop> shops = (ArrayList<Shop>) shopDao.queryBuilder().list();
                                        source(shops, name);
                                    }
                                } catch (Exception e) {
                                    netshop(name);
                                }
                            } else {
                                ToolDialog.dialogShow(activity, "没有权限");
                            }
                            break;
                        // Clearing history prices asks for confirmation first; the prompt puts the
                        // product name on its own line.
                        case 23:    //历史价格清零
                            String name = customer.getName();
                            if (customer.getItemno() != null)
                                name = name + "/" + customer.getItemno();
                            cn.dradafen.base.widget.dialog.DialogShowCancle dialogShowCancle = new cn.dradafen.base.widget.dialog.DialogShowCancle(activity);
                            dialogShowCancle.setCanceledOnTouchOutside(true);
                            dialogShowCancle.setTitleText("确定 " + name + "\n清历史价格吗?").setConfirmClickListener(new cn.dradafen.base.widget.dialog.DialogShowCancle.OnCustomDialogClickListener() {
                                @Override
                                public void onClick(cn.dradafen.base.widget.dialog.DialogShowCancle dialog) {
                                    dialog.dismiss();
                                    ClearHistoryPrice();
                                }
                            }).setCancerClickListener(new cn.dradafen.base.widget.dialog.DialogShowCancle.OnCustomDialogClickListener() {
                                @Override
                                public void onClick(cn.dradafen.base.widget.dialog.DialogShowCancle dialog) {
                                    dialog.dismiss();
                                }
                            });
                            dialogShowCancle.show();
                            break;
                        default:
                            break;
                    }
                    break;
                // Status filter: the chosen name maps to state 0 for 在售, 1 for 下架 and 2 for
                // anything else, and page 1 reloads.
                case 10:
                    value = ((GvDate) msg.obj).getName();
                    tv_type.setText(value);
                    pageNumber = 1;
                    int index = 2;
                    if (value.equals("在售")) {
                        index = 0;
                    } else if (value.equals("下架")) {
                        index = 1;
                    }
                    searchBean.setState(index);
                    initData(true, keywork, 0);
                    break;
                // Batch menu names: both batch stop and batch start call ProductStoreListState;
                // 上下游 opens the manual sync list.
                case 70:
                case 2:
                    value = ((GvDate) msg.obj).getName();
                    if (MyApplication.getInstance().getPermisstionsUtils() == null)
                        ToolPermisstionsUtils.getInstance();
                    switch (value) {
                        case "批量停用":
                            ProductStoreListState();
                            break;

                        case "批量启用":
                            ProductStoreListState();
                            break;
                        case "上下游":
                            SyncProManual();
                            break;
                    }
                    break;
            }


        }
    }

    /**
     * Unlinks the current product from its supplier and reloads page 1 on success; 1011 is
     * repeated through netType 10.
     */
    private void SupplierProRemove() {
        ArrayList<String> guids = new ArrayList<>();
        guids.add(customer.getGuid());
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).SupplierProRemove(guids).map(new HttpResultFuncAll<>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) {
                    netType = 10;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);

                    toolLogin.jump(loginPost, 0);
                } else {
                    if (response.code == 0) {
                        pageNumber = 1;
                        initData(true, keywork, 0);
                    } else {
                        String s = api2 + "Client/SupplierProRemove" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(activity, response.code, response.message, s, 79831);
                    }
                }
            }
        }, activity, true, api2 + "Client/SupplierProRemove"));

    }

    /**
     * Links supplier id to the current product; id is kept in clientguid so netType 11 can repeat
     * the call, and success reloads page 1.
     */
    private void SupplierProAdd(String id) {
        clientguid = id;
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).SupplierProAdd(customer.getGuid(), id).map(new HttpResultFuncAll<>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) {
                    netType = 11;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);

                    toolLogin.jump(loginPost, 0);
                } else {
                    if (response.code == 0) {
                        pageNumber = 1;
                        initData(true, keywork, 0);
                    } else {
                        String s = api2 + "Client/SupplierProAdd?clientguid=" + id + "&pguid=" + customer.getGuid() + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(activity, response.code, response.message, s, 79831);
                    }
                }
            }
        }, activity, true, api2 + "Client/SupplierProAdd?clientguid=" + id + "&pguid=" + customer.getGuid()));
    }

    /**
     * Runs after ToolLogin finishes, repeating the request that met code 1011. The request methods
     * store their number in netType before login: 1 delete, 2 start, 3 stop, 4 history prices, 5
     * auto check, 7 batch state, 8 shop list, 10 supplier remove, 11 supplier add, 13 picture
     * upload; 0, the starting value, repeats the list request. The stored arguments
     * (dataclearStore, strshop, clientguid, picUpLoadUp) must still hold the failed call's values.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {

            switch (netType) {
                case 0:
                    show(0);
                    break;
                case 1:
                    BatchDelete_V1();
                    break;
                case 2:
                    ProductStart();
                    break;
                case 3:
                    ProductStop();
                    break;
                case 4:
                    ClearHistoryPrice();
                    break;
                case 5:
                    clearStore(dataclearStore);
                    break;
                case 6:
                    SyncProManual();
                    break;
                case 7:
                    ProductStoreListState();
                    break;
                case 8:
                    netshop(strshop);
                    break;
                case 10:
                    SupplierProRemove();
                    break;
                case 11:
                    SupplierProAdd(clientguid);
                    break;
                case 13:
                    PicUpLoad(picUpLoadUp);
                    break;
            }
        }
    };
    /**
     * Which request callBack repeats after a re-login; starts at 0.
     */
    private int netType = 0;
    private String clientguid;

    /**
     * Shops of the last clearStore call, kept for the netType 5 repeat.
     */
    List<Shop> dataclearStore = null;

    /**
     * Sends the current filters, keyword and page as a batch state request. The body mirrors
     * getChange but uses query type 2 and leaves out the detail-store flag; on success page 1
     * reloads.
     */
    private void ProductStoreListState() {
        ProductList changeSearch = new ProductList();
        changeSearch.setWithoutpic(searchBean.isWithoutpic());
        changeSearch.setShops(ToolString.getInstance().getArrayString(searchBean.getShops()));
        changeSearch.setColors(ToolString.getInstance().getArrayString(searchBean.getColors()));
        changeSearch.setSizes(ToolString.getInstance().getArrayString(searchBean.getSizes()));
        changeSearch.setPropertys(searchBean.getPropertys());     //属性
        changeSearch.setStopstate(searchBean.getState());
        changeSearch.setSupplierguids(ToolString.getInstance().getArrayString(searchBean.getSupplierguids()));
        changeSearch.setMaxprice(searchBean.getMaxprice());
        changeSearch.setMinprice(searchBean.getMinprice());
        changeSearch.setOrderfield(searchBean.getOrderfield());
        changeSearch.setSort(searchBean.getSort());

        changeSearch.setQuerytype(2);
        changeSearch.setBdate(searchBean.getBdate());
        changeSearch.setEdate(searchBean.getEdate());
        changeSearch.setPricetype(searchBean.getPriceType());
        changeSearch.setQuantity(searchBean.getQuantity());
        changeSearch.setWithquantity(searchBean.isExistsowing());
        changeSearch.setComparesymbol(searchBean.getComparesymbol());
        changeSearch.setMaxprice(searchBean.getMaxprice());
        changeSearch.setMinprice(searchBean.getMinprice());

        changeSearch.setPageindex(pageNumber);
        changeSearch.setPagesize(20);
        changeSearch.setKey(keywork == null ? "" : keywork);

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProductStoreListState(changeSearch).map(new HttpResultFuncAll<>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) {
                    netType = 7;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);

                    toolLogin.jump(loginPost, 0);
                } else {
                    if (response.code == 0) {
                        pageNumber = 1;
                        initData(true, keywork, 0);
                    } else {
                        String s = api2 + "Product/ProductStoreList" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(activity, response.code, response.message, s, 79831);
                    }
                }
            }
        }, activity, false, sw_layout, api2 + "Product/ProductStoreList"));
    }

//---------------------------------------------------------------------------------------------

    private void SyncProManual() {
        // Opens the manual sync list only while the fragment has a host.
        if (getActivity() != null) {
            SyncProListActivity.start(getActivity());
        }
    }

    /**
     * Enables the current product and, on success, marks its row at currentPosition active without
     * reloading.
     */
    private void ProductStart() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProductStart(customer.getGuid()).map(new HttpResultFuncAll<>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) {
                    netType = 2;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);

                    toolLogin.jump(loginPost, 0);
                } else {
                    if (response.code == 0) {
                        customer.setIsstop(false);
                        adapter.getData().set(currentPosition, customer);
                        adapter.notifyItemChanged(currentPosition);
                    } else {
                        String s = api2 + "Product/ProductStart" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(activity, response.code, response.message, s, 79831);
                    }
                }
            }
        }, activity, true, api2 + "Product/ProductStart"));
    }

    /**
     * Disables the current product; on success the row at currentPosition is marked stopped
     * without reloading.
     */
    private void ProductStop() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProductStop(customer.getGuid()).map(new HttpResultFuncAll<>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) {
                    netType = 3;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);

                    toolLogin.jump(loginPost, 0);
                } else {
                    if (response.code == 0) {
                        customer.setIsstop(true);
                        adapter.getData().set(currentPosition, customer);
                        adapter.notifyItemChanged(currentPosition);
                    } else {
                        String s = api2 + "Product/ProductStop" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(activity, response.code, response.message, s, 79831);
                    }
                }
            }
        }, activity, true, api2 + "Product/ProductStop"));
    }


    //---------------------------------------------------------------------------------------------
    private void BatchDelete_V1() {
        // Deletes the current product. On success its row is removed and the title count drops by
        // one: a totalcount of 12 becomes 11 and the title reads text followed by (11). The title
        // is left alone when the count goes below zero.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProductDelete(customer.getGuid()).map(new HttpResultFuncAll<>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) {
                    netType = 1;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);

                    toolLogin.jump(loginPost, 0);
                } else {

                    if (response.code == 0) {
                        adapter.remove(currentPosition);
                        adapter.notifyDataSetChanged();
                        totalcount--;
                        if (totalcount >= 0) {
                            tvCenter.setText(text + "(" + totalcount + ")");
                        }
                    } else {
                        String s = api2 + "Product/ProductDelete" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(activity, response.code, response.message, s, 79831);
                    }
                }
            }
        }, activity, true, api2 + "Product/ProductDelete"));
    }

    /**
     * Applies a list response. Page 1 also resets the totals (title count, stock quantity and the
     * amount for the current price type) and scrolls back to the top. An empty page 1 clears the
     * list; any empty page ends load-more; non-empty pages replace on page 1 and append otherwise.
     */
    private void source(ProStoreAll stockAll) {
        ArrayList<Goodsinfo> products = stockAll.getProducts();
        if (pageNumber == 1) {
            summary = stockAll.getSummary();
            rvList.scrollToPosition(0);
            totalcount = summary.getTotalcount();
            tvCenter.setText(text + " (" + totalcount + ")");

            //刷新库存
            int quantity = summary.getQuantity();
            tvNum.setText("库存数 " + quantity);

            //刷新总额
            String text = ToolString.getInstance().getCPriceFromPermosstionStockall(product_costprice, summary.getCamount() / 1000d).toString();
            String ownx = ToolString.getInstance().owingAll(summary.getTamount() / 1000d).toString();
            text = ToolString.getInstance().insertComma(text, 3);
            ownx = ToolString.getInstance().insertComma(ownx, 3);
            int priceType = searchBean.getPriceType();
            text = "库存额 " + (priceType == 0 ? text : ownx);
            tvAmount.setText(text);
        }
        if (products == null || products.size() == 0) {
            if (pageNumber == 1) { //没有数据
                products = new ArrayList<>();
                adapter.setNewData(products);
                sw_layout.setRefreshing(false);
            }
            adapter.loadMoreEnd();
        } else {
            if (pageNumber == 1) {
                sw_layout.setRefreshing(false);
                adapter.setNewData(products);
            } else {
                adapter.addData(products);
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * Fills the shared productList from searchBean plus the page and keyword. Page size is fixed
     * at 20 and a null keywork is sent as an empty key.
     */
    private void getChange() {
        SearchBean bean = searchBean;
        if (productList == null) productList = new ProductList();
        productList.setWithoutpic(bean.isWithoutpic());
        productList.setShops(ToolString.getInstance().getArrayString(bean.getShops()));
        productList.setColors(ToolString.getInstance().getArrayString(bean.getColors()));
        productList.setSizes(ToolString.getInstance().getArrayString(bean.getSizes()));
        productList.setPropertys(bean.getPropertys());     //属性
        productList.setStopstate(bean.getState());
        productList.setSupplierguids(ToolString.getInstance().getArrayString(bean.getSupplierguids()));
        productList.setMaxprice(bean.getMaxprice());
        productList.setMinprice(bean.getMinprice());
        productList.setOrderfield(bean.getOrderfield());
        productList.setSort(bean.getSort());

        int priceType = searchBean.getPriceType();
        productList.setQuerytype(bean.getQuerytype());
        productList.setBdate(bean.getBdate());
        productList.setEdate(bean.getEdate());
        productList.setIsdetailstore(bean.isIsdetailstore()); //是否可以查看明细
        productList.setPricetype(priceType);
        productList.setQuantity(bean.getQuantity());
        productList.setWithquantity(bean.isExistsowing());
        productList.setComparesymbol(bean.getComparesymbol());
        productList.setMaxprice(bean.getMaxprice());
        productList.setMinprice(bean.getMinprice());

        productList.setPageindex(pageNumber);
        productList.setPagesize(20);
        productList.setKey(keywork == null ? "" : keywork);


    }

    /**
     * Builds a separate ProductList with the filter fields only: no page, page size, keyword,
     * without-picture or with-quantity values.
     */
    private ProductList changeSearch() {
        SearchBean bean = searchBean;

        ProductList spaceTypeBean = new ProductList();


        spaceTypeBean.setShops(ToolString.getInstance().getArrayString(bean.getShops()));
        spaceTypeBean.setColors(ToolString.getInstance().getArrayString(bean.getColors()));
        spaceTypeBean.setSizes(ToolString.getInstance().getArrayString(bean.getSizes()));
        spaceTypeBean.setPropertys(bean.getPropertys());     //属性
        spaceTypeBean.setStopstate(bean.getState());
        spaceTypeBean.setSupplierguids(ToolString.getInstance().getArrayString(bean.getSupplierguids()));
        spaceTypeBean.setMaxprice(bean.getMaxprice());
        spaceTypeBean.setMinprice(bean.getMinprice());
        spaceTypeBean.setOrderfield(bean.getOrderfield());
        spaceTypeBean.setSort(bean.getSort());
        spaceTypeBean.setQuerytype(bean.getQuerytype());
        spaceTypeBean.setBdate(bean.getBdate());
        spaceTypeBean.setEdate(bean.getEdate());
        spaceTypeBean.setIsdetailstore(bean.isIsdetailstore()); //是否可以查看明细
        spaceTypeBean.setPricetype(bean.getPriceType());
        spaceTypeBean.setQuantity(bean.getQuantity());
        spaceTypeBean.setComparesymbol(bean.getComparesymbol());
        return spaceTypeBean;
    }

    /**
     * Attaches the uploaded images to the product. The body is kept in picUpLoadUp for the netType
     * 13 repeat. On success the thumbnail is loaded from url with ?width=200 into imageViewPic and
     * the row at currentPosition gets url as its picture.
     */
    private void PicUpLoad(PicUpLoad picUpLoad) {
        this.picUpLoadUp = picUpLoad;
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).PicUpLoad(picUpLoad).map(new HttpResultFuncAll<>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) {
                    netType = 13;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);

                    toolLogin.jump(loginPost, 0);
                } else {
                    if (response.code == 0) {

                        ImageShowManager.getInstance().setNormalImageCircle(url + "?width=200", imageViewPic);
                        customer.setPicurl(url);
                        adapter.getData().set(currentPosition, customer);
                        adapter.notifyItemRangeChanged(currentPosition, 1);
                    } else {
                        String s = api2 + "product/picUpLoad" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(activity, response.code, response.message, s, 79831);
                    }
                }
            }
        }, activity, true, api2 + "product/picUpLoad"));
    }
}
