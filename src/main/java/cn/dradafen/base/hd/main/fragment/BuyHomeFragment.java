/*
 * Lists orders of one kind, chosen by ordertype 1, 2 or 3, in two modes that share one
 * RecyclerView. With typeId 1 it pages through the order report, filtered by searchBean; with
 * typeId 2 it pages through the pending OrderUp list, filtered by staySearch. Popup menus post
 * their choices to MyHandler, and result screens return to onActivityResult; both update a search
 * bean, reset that list's page counter to 1 and call initData. initData checks that this page is
 * the visible tab, and load then checks permissions, attaches the right adapter and sends the
 * request; responses replace the rows on page 1 and append them on later pages. Every request
 * answers code 1011 by logging in again, and first records netType so that callBack can repeat the
 * same request. Row menu actions go through code and codeshow; most then call LSOrderGet, which
 * fetches the full order, writes it as JSON to files keyed by phone and opens an editor screen in
 * a chosen mode.
 */
package cn.dradafen.base.hd.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.bus.RxList;
import cn.dradafen.base.hd.customer.SelectCSPActivity;
import cn.dradafen.base.hd.good.GoodIncludeActivity;
import cn.dradafen.base.hd.good.GoodsAddSufaceViewActivity;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.hd.main.ZdyLbActivity;
import cn.dradafen.base.hd.main.adapter.OrderRecyclerAdapter;
import cn.dradafen.base.hd.main.adapter.StayRecyclerAdapter;
import cn.dradafen.base.hd.order.CheckMergeActivity;
import cn.dradafen.base.hd.order.InInventoryBuyActivity;
import cn.dradafen.base.hd.order.InventOrderPicActivity;
import cn.dradafen.base.hd.order.OrderTempActivity;
import cn.dradafen.base.hd.order.PromodifyInfoActivity;
import cn.dradafen.base.hd.order.RemarkActivity;
import cn.dradafen.base.hd.order.SaleOrderPicActivity;
import cn.dradafen.base.hd.search.BuySearchActivity;
import cn.dradafen.base.hd.search.SearchStayListActivty;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.hd.widget.dialog.PopCusDate;
import cn.dradafen.base.hd.widget.popmenu.PopGvDateListMenuView;
import cn.dradafen.base.hd.widget.popmenu.PopStringGridview;
import cn.dradafen.base.inteface.PrintInteface;
import cn.dradafen.base.modle.ConfigsBean;
import cn.dradafen.base.modle.Configsget;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.OrderList;
import cn.dradafen.base.modle.OrderListBack;
import cn.dradafen.base.modle.OrderPrint;
import cn.dradafen.base.modle.OrderReportPost;
import cn.dradafen.base.modle.OrderUpList;
import cn.dradafen.base.modle.PrintBack;
import cn.dradafen.base.modle.SearchBean;
import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.base.modle.Shop;
import cn.dradafen.base.modle.ShopDao;
import cn.dradafen.base.modle.StaySearch;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolPermisstionsUtils;
import cn.dradafen.base.utils.ToolPrint;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for both adapters. Order-list rows report to onViewBuyClick and
 * onViewMoreClick, and pending-list rows report to onItemClick and onDelClick.
 */
public class BuyHomeFragment extends BaseFragmentV4
        implements OrderRecyclerAdapter.IOnItemClickListener,
        StayRecyclerAdapter.IOnItemClickListener {

    /**
     * Adapter for the typeId 1 list. adpterBuy creates it once, and destroy clears it. The
     * response handlers call it directly, so it must exist before a typeId 1 response arrives.
     */
    private OrderRecyclerAdapter buyAdapter;
    TextView cet_text;
    private ArrayList<GvDate> deliverType;
    ImageView iv_del;
    ImageView iv_goods;
    ImageView iv_iconsm;
    LinearLayout iv_search2;
    ImageView llBack;
    LinearLayout ll_order;
    LinearLayout ll_root;
    LinearLayout ll_stay;
    LinearLayout ll_staysearch;
    /**
     * Filter choices for the check-state popup. onViewOverstate builds the list on first use and
     * reuses it afterwards.
     */
    private ArrayList<GvDate> overtypes;
    /**
     * load returns without any request while this is null. adpterBuy and adpterStay set it from
     * ToolPermisstionsUtils.getInstance() when it is missing, and showper replaces it.
     */
    public ToolPermisstionsUtils permisstionsUtils;
    RelativeLayout rl_good;
    RecyclerView rl_list;
    /**
     * Filters for the typeId 1 list. getOrderPost copies them into the request. The search screen
     * (request code 1) can replace the whole object with an edited copy.
     */
    private SearchBean searchBean;
    /**
     * Adapter for the typeId 2 list. adpterStay creates it once, and showStay fills it from the
     * OrderUp/List responses.
     */
    private StayRecyclerAdapter stayListAdapter;
    SwipeRefreshLayout sw_layout;
    ImageView tgbtn_stay;
    Toolbar toolbar;
    TextView tvCenter;
    TextView tvLeft;
    TextView tvRight;
    TextView tv_actamount;
    TextView tv_all_check;
    TextView tv_checktype;
    TextView tv_custmer;
    TextView tv_custmer1;
    TextView tv_day;
    TextView tv_day1;
    TextView tv_del;
    TextView tv_ktxd;
    TextView tv_orderno;
    TextView tv_paytype;
    TextView tv_quantity;
    TextView tv_recedetype;
    TextView tv_shop;
    TextView tv_zdy;
    private ArrayList<GvDate> typesBb;
    /**
     * One-based page of the order list, sent as pageindex. loadData increments it. A failed page
     * request decrements it again, so the next load-more asks for the same page.
     */
    private int pageNumber = 1;
    /**
     * One-based page of the pending list, passed straight to ListKey. It moves the same way as
     * pageNumber, but only while typeId is 2.
     */
    private int pageNumberStay = 1;
    /**
     * Total row count of the pending list, taken only from the page-1 response. The load-more
     * listener compares it with the rows already shown.
     */
    private int totalcountstay = 0;
    private boolean isRefresh = true;
    /**
     * 1, 2 or 3; initView reads it from the arguments. It selects the labels, the permission
     * names, the config key, the editor screens and the ordertype sent with each request.
     */
    private int ordertype = 1;
    /**
     * 1 shows the order list and 2 shows the pending list. load, refresh, loadData and search all
     * branch on it; left and right set it, and so do several result and click handlers.
     */
    private int typeId = 1;
    /**
     * Filters for the pending list. Only isauto, bdate, edate and key reach the ListKey request.
     * initBean creates it together with searchBean, so code that finds searchBean non-null also
     * uses this one.
     */
    private StaySearch staySearch = null;
    /**
     * One request object that getOrderPost refills on every load. Fields that are not copied from
     * searchBean, such as opttime, keep whatever load last set.
     */
    private OrderReportPost orderListPost = null;
    /**
     * Subscriber of the pending-list request. OrderListModel cancels it before asking for the
     * order list, and onKeyDown, the row handlers and destroy cancel it as well.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<OrderUpList>>>> orderUpProsubscriber = null;
    /**
     * Subscriber of the order-list request. ListKey cancels it before asking for the pending list,
     * so only the list on screen keeps a live request.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<OrderListBack>>> subscriber = null;
    public boolean isComplete = false;

    /**
     * Returns typeId: 1 while the order list is shown, 2 while the pending list is shown.
     */
    public int getPosition() {
        return typeId;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_buyhd;
    }

    @Override
    public boolean isActionBusiness() {
        return true;
    }

    /**
     * Tears down the list state. It empties both adapters, zeroes the counters and filters,
     * cancels both list requests and unsubscribes from EventBus.
     */
    @Override
    public void destroy() {
        // setNewData(null) makes the adapter drop its rows before the reference is released.
        if (buyAdapter != null) {
            buyAdapter.setNewData(null);
        }
        buyAdapter = null;
        if (stayListAdapter != null) {
            stayListAdapter.setNewData(null);
        }
        stayListAdapter = null;
        searchBean = null;


        stayListAdapter = null;
        staySearch = null;


        totalcountstay = 0;
        totalcount = 0;
        pageNumber = 0;
        pageNumberStay = 0;
        totalcountstay = 0;
        isRefresh = false;
        ordertype = 0;
        typeId = 0;
        searchBean = null;
        linearLayoutManagerStay = null;
        linearLayoutManager = null;
        staySearch = null;
        orderListPost = null;
        // The in-flight requests are cancelled before their references are nulled, because
        // afterwards nothing could reach them to stop their callbacks.
        if (orderUpProsubscriber != null)
            orderUpProsubscriber.onCancelProgress();
        if (subscriber != null)
            subscriber.onCancelProgress();
        orderUpProsubscriber = null;
        subscriber = null;
        orderUpListId = 0;

        // Matches the registration at the end of initView. The isRegistered guard lets destroy run
        // even when the fragment never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Stores only ordertype. initView then falls back to typeId 1 and leaves the client filter
     * empty, because guid is absent.
     */
    public static BuyHomeFragment newInstance(int ordertype) {
        BuyHomeFragment newInstance = new BuyHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ordertype", ordertype);
        newInstance.setArguments(bundle);
        return newInstance;

    }

    /**
     * Adds a name and guid; initView turns them into a single client filter on searchBean before
     * the first load.
     */
    public static BuyHomeFragment newInstance(String name, String guid, int ordertype) {
        BuyHomeFragment newInstance = new BuyHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ordertype", ordertype);
        bundle.putString("name", name);
        bundle.putString("guid", guid);
        newInstance.setArguments(bundle);
        return newInstance;
    }

    /**
     * Like the overload above, but with typeId as well. A value of 2 makes initView open on the
     * pending list instead of the order list.
     */
    public static BuyHomeFragment newInstance(String name, String guid, int ordertype, int typeId) {
        BuyHomeFragment newInstance = new BuyHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ordertype", ordertype);
        bundle.putInt("typeId", typeId);
        bundle.putString("name", name);
        bundle.putString("guid", guid);
        newInstance.setArguments(bundle);
        return newInstance;
    }

    /**
     * Builds both search beans from scratch with the same date window: getdateOlderMonth(-6) to
     * getdate(). Every list filter starts empty, and the order type is copied into both beans.
     */
    public void initBean() {
        staySearch = new StaySearch();
        staySearch.setKey("");
        staySearch.setOrdertype(ordertype);
        staySearch.setIsauto(false);
        staySearch.setBdate(ToolDateTime.getInstance().getdateOlderMonth(-6));
        staySearch.setEdate(ToolDateTime.getInstance().getdate());

        searchBean = new SearchBean();
        searchBean.type = 1;
        searchBean.setClientguids(null);
        searchBean.setShops(null);

        searchBean.setMobiles(null);
        searchBean.setSalemobiles(null);

        searchBean.setBdate(ToolDateTime.getInstance().getdateOlderMonth(-6));
        searchBean.setEdate(ToolDateTime.getInstance().getdate());
        searchBean.setOrdertype(ordertype);
        // Paystate 0 is the value of the first entry in the paytype popup, so the list starts with
        // that choice selected.
        searchBean.setPaystate(0);
        searchBean.setColors(null);
        searchBean.setPropertys(null);
        searchBean.setPguids(null);
        searchBean.setSizes(null);
        searchBean.setDeliverstate(0);


    }

    /**
     * Reloads page 1 of the current list. It applies the saved column config first, but only while
     * the adapter has none.
     */
    @Override
    public void doBusiness() {
        super.doBusiness();

        if (buyAdapter != null) {
            // getZdyDates stays null until show() has passed a column list to the adapter, so the
            // config is read only once per adapter.
            if (buyAdapter.getZdyDates() == null)
                show();
        }
        pageNumber = 1;
        initData(true);
    }

    /**
     * Refreshes the permission object and the shop-column flag. It runs only after adpter has
     * created buyAdapter, so initView must call adpter first.
     */
    public void showper() {
        if (buyAdapter != null) {

            permisstionsUtils = instance.getPermisstionsUtils();
            if (permisstionsUtils == null) {
                permisstionsUtils = ToolPermisstionsUtils.getInstance();
            }
            boolean shop = ToolString.getInstance().ShowShop();
            buyAdapter.setShowShop(shop);
            // Creates the search beans if they are missing, so the shopshow flag below always has
            // an object to land on.
            if (searchBean == null) {
                initBean();
            }
            searchBean.shopshow = shop;
        }

    }

    /**
     * Both branches reset pageNumber and reload, so whichever list typeId selects is fetched
     * again.
     */
    public void setBTime() {
        if (rl_list != null) {
            pageNumber = 1;
            initData(true);

        } else {
            pageNumber = 1;
            initData(true);
        }
    }

    /**
     * Resets both date windows to the default six-month span and both page counters to 1, without
     * starting a load. When searchBean is missing, it rebuilds both beans through bean() and
     * switches typeId back to the order list.
     */
    public void setDate(int type) {

        String bdate = ToolDateTime.getInstance().getdateOlderMonth(-6);
        String edate = ToolDateTime.getInstance().getdate();

        pageNumber = 1;
        pageNumberStay = 1;

        if (searchBean != null) {
            searchBean.setBdate(bdate);
            searchBean.setEdate(edate);
            // staySearch can be used here without a null check because initBean always creates it
            // together with searchBean.
            staySearch.setEdate(edate);
            staySearch.setBdate(bdate);


        } else {
            typeId = 1;
            bean();

        }
    }

    /**
     * Recreates the default filters and highlights the left tab. It only restyles the tabs; the
     * panels are not switched and typeId is not changed.
     */
    public void bean() {
        initBean();
        pageNumber = 1;
        if (tvRight != null) {
            tvLeft.setTextColor(getResources().getColor(R.color.white));
            tvLeft.setBackgroundResource(R.drawable.bg_157ff_line_9e_25);
            tvRight.setTextColor(getResources().getColor(R.color.bg36));
            tvRight.setBackgroundResource(0);
        }

    }

    /**
     * Each list has its own layout manager. load attaches the matching one, together with its
     * adapter, whenever page 1 of that list is requested.
     */
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManagerStay;


    /**
     * The order of steps matters. The arguments are read before the labels and beans use
     * ordertype; bean() runs before the guid filter is added; the adapters exist before showper
     * and refresh; and refresh loads using the typeId from the arguments before left or right
     * restyle the screen.
     */
    @Override
    public void initView(View view) {

        super.initView(view);
        ordertype = getArguments().getInt("ordertype");
        typeId = getArguments().getInt("typeId", 1);

        // Sets the filter label for the customer side from ordertype. With ordertype 3 the label
        // gets black text, and onViewClicked ignores taps on it.
        tv_custmer.setText(ordertype == 1 ? "会员" : ordertype == 2 ? "供应商" : "盘点类型");
        tv_custmer1.setText(ordertype == 1 ? "会员" : ordertype == 2 ? "供应商" : "盘点类型");

        if (ordertype == 3) {
            tv_custmer.setTextColor(Color.BLACK);
            tv_custmer1.setTextColor(Color.BLACK);
        }

        // The handler must exist before any popup is shown, because each popup receives it and
        // posts the user's choice back through it.
        mMyHandler = new MyHandler();

        // The toolbar is hidden when the host is MainActivity. The title set just below replaces
        // the one set here in every case.
        if (getActivity() instanceof MainActivity) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            tvCenter.setText("采购进货");
        }

        if (ordertype == 2) {
            tvCenter.setText("采购进货");
        } else if (ordertype == 1) {
            tvCenter.setText("销售出库");
        } else {
            tvCenter.setText("门店盘点");
        }
        bean();

        // A guid argument becomes a one-item client filter. It replaces the null clientguids set
        // by initBean, so the first load is already narrowed to that client.
        String guid = getArguments().getString("guid");
        if (guid != null) {
            String s = getArguments().getString("name");

            SearchItemBean bean = new SearchItemBean();
            bean.setGuid(guid);
            bean.setName(s);
            ArrayList<SearchItemBean> beans = new ArrayList<>();
            beans.add(bean);
            searchBean.setClientguids(beans);

        }

        adpter();

        showper();
        refresh();

        setListener();

        // left and right set typeId, the page counter, the visible panels and the parent's search
        // mode. Neither starts a load; refresh above has already started one.
        if (typeId == 2) {
            right();
        } else {
            left();
        }


        // Registers for RxList events, which onDataSynEvent receives. The guard keeps repeated
        // initView calls from registering twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }

    /**
     * Reloads when another screen publishes a refresh with value 1 or 5 for this fragment's
     * ordertype. Events for other order types are ignored. It resets only pageNumber; initData
     * still loads whichever list typeId selects.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RxList obj) {
        if (obj == null) return;
        if (obj.isRefresh()) {
            if (obj.getValue() == 1 || obj.getValue() == 5) {
                if (obj.ordertype == ordertype) {
                    pageNumber = 1;
                    initData(true);
                }
            }
        }
    }

    /**
     * Creates the order-list adapter once, and only after rl_list is bound. The layout manager is
     * built here but attached only by load.
     */
    private void adpterBuy() {

        if (buyAdapter == null) {
            if (rl_list != null) {
                if (permisstionsUtils == null) {
                    permisstionsUtils = ToolPermisstionsUtils.getInstance();
                }
                // Reads the product_costprice permission once, here, and hands it to the adapter.
                product_costprice = permisstionsUtils.getPermissions("product_costprice");


                ArrayList<OrderList> orderLists = new ArrayList<>();
                buyAdapter = new OrderRecyclerAdapter(R.layout.item_buy_orderhd, orderLists, this);
                boolean shop = ToolString.getInstance().ShowShop();
                // The adapter is given the order type and the shop-column flag before any rows
                // arrive.
                buyAdapter.setGetId(ordertype, shop);
                buyAdapter.setProduct_costprice(product_costprice);

                //加载更多
                buyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {

                        if (buyAdapter != null) {
                            if (buyAdapter.getData() != null) {
                                isRefresh = false;
                                // Asks for the next page only while the server's total is larger
                                // than the rows already shown. For example, with totalcount 45 and
                                // 40 rows (pages 1 and 2 of 20), loadData fetches page 3; once 45
                                // rows are shown, load-more is switched off.
                                if (totalcount > buyAdapter.getData().size()) {
                                    loadData();
                                } else {
                                    buyAdapter.setEnableLoadMore(false);
                                }
                            }

                        }

                    }
                }, rl_list);
                linearLayoutManager = new LinearLayoutManager(activity);
                linearLayoutManager.setSmoothScrollbarEnabled(true);
                linearLayoutManager.setAutoMeasureEnabled(true);

            }

        }
    }

    /**
     * Creates the pending-list adapter once and configures it the same way as the order list,
     * using the same cost-price permission.
     */
    private void adpterStay() {
        if (stayListAdapter == null) {
            if (rl_list != null) {
                ArrayList<OrderUpList> objects = new ArrayList<>();
                stayListAdapter = new StayRecyclerAdapter(R.layout.item_stayhd, objects, this);

                if (permisstionsUtils == null) {
                    permisstionsUtils = ToolPermisstionsUtils.getInstance();
                }
                stayListAdapter.setGetId(ordertype);
                product_costprice = permisstionsUtils.getPermissions("product_costprice");
                stayListAdapter.setProduct_costprice(product_costprice);

                //加载更多
                stayListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {

                        if (stayListAdapter != null) {
                            if (stayListAdapter.getData() != null) {
                                isRefresh = false;
                                // Example: with totalcountstay 30 and 20 rows shown, page 2 is
                                // requested; at 30 rows load-more is switched off.
                                if (totalcountstay > stayListAdapter.getData().size()) {
                                    loadData();
                                } else {
                                    stayListAdapter.setEnableLoadMore(false);
                                }
                            }

                        }

                    }
                }, rl_list);

                // Attached to rl_list by load when page 1 of the pending list is requested.
                linearLayoutManagerStay = new LinearLayoutManager(activity);
                linearLayoutManagerStay.setSmoothScrollbarEnabled(true);
                linearLayoutManagerStay.setAutoMeasureEnabled(true);

            }
        }

    }

    /**
     * Both adapters are created up front, but rl_list holds only one at a time; load swaps them.
     */
    private void adpter() {
        adpterBuy();
        adpterStay();

        if (rl_list != null) {
            // Fixed size and disabled nested scrolling apply to rl_list itself, so they hold for
            // both adapters.
            rl_list.setHasFixedSize(true);
            rl_list.setNestedScrollingEnabled(false);
        }

    }

    //刷新列表页数据
    public void refresh() {
        // Does nothing before the swipe layout is bound. Otherwise it stops the spinner, resets
        // the page counter of the current list only, and reloads.
        if (sw_layout != null) {
            sw_layout.setRefreshing(false);

            if (typeId == 1) {
                pageNumber = 1;
            } else if (typeId == 2) {
                pageNumberStay = 1;
            }

            isRefresh = true;
            initData(true);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only back is consumed; other keys are left to the default handling. Back on ACTION_DOWN
     * cancels both list requests and finishes the host activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (orderUpProsubscriber != null) {
                        orderUpProsubscriber.onCancelProgress();
                    }

                    if (subscriber != null) {
                        subscriber.onCancelProgress();
                    }

                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);

                    return true;
                }
                // On ACTION_UP the back key leaves the switch and still returns true below, so
                // both halves of a back press are consumed.
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * The paytype choices are built once. The number in each GvDate becomes paystate. The tag 2
     * matches the MyHandler case that applies the choice and reloads page 1.
     */
    public void onViewPaytypeClicked() {
        if (paytypes == null) {
            paytypes = new ArrayList<>();
            paytypes.add(new GvDate(0, "全部"));
            paytypes.add(new GvDate(3, "已付清"));
            paytypes.add(new GvDate(4, "付超"));
            paytypes.add(new GvDate(2, "未付清"));
            paytypes.add(new GvDate(1, "未付"));
        }
        new PopGvDateListMenuView(activity, paytypes, mMyHandler, 2).showAsDropDown(tv_paytype);
    }

    /**
     * Return-state choices, built once. The tag 3 routes the chosen number into setReturnstate.
     */
    private void onViewRecedeType() {
        if (recedeTypes == null) {
            recedeTypes = new ArrayList<>();
            recedeTypes.add(new GvDate(0, "全部"));
            recedeTypes.add(new GvDate(1, "含退货"));
            recedeTypes.add(new GvDate(2, "不含退货"));
        }
        new PopGvDateListMenuView(activity, recedeTypes, mMyHandler, 3).showAsDropDown(tv_recedetype);
    }

    /**
     * The first entry uses 2 rather than 0. The tag 4 routes the chosen number into setOverstate.
     */
    private void onViewOverstate() {
        if (overtypes == null) {
            overtypes = new ArrayList<>();
            overtypes.add(new GvDate(2, "全部"));
            overtypes.add(new GvDate(0, "未核"));
            overtypes.add(new GvDate(1, "已核"));
        }
        new PopGvDateListMenuView(activity, overtypes, mMyHandler, 4).showAsDropDown(tv_checktype);
    }

    /**
     * Builds the shop list from the local database on first use: a first entry with a fixed guid,
     * then one entry per stored shop. If the DAO is null, only that first entry remains. The tag 5
     * routes the choice to the shop filter.
     */
    private void onshopClick() {
        if (shops == null) {
            ShopDao shopDao = MyApplication.getInstance().getDaoSession().getShopDao();
            List<Shop> shopList = shopDao == null ? new ArrayList<>() : shopDao.queryBuilder().list();
            shops = new ArrayList<>();
            shops.add(new GvDate("全部", "00000000-0000-0000-0000-000000000000"));
            for (Shop shop : shopList) {
                GvDate date = new GvDate(shop.getName(), shop.getGuid());
                shops.add(date);
            }
        }
        new PopGvDateListMenuView(activity, shops, mMyHandler, 5).showAsDropDown(tv_shop);
    }

    /**
     * Switches the screen to the pending list. It tells a BuyListFragment or StoreFragment parent
     * which search mode to show, swaps the panels and the tab styling, and shows the merge button
     * for ordertype 3. It sets typeId 2 and resets the pending page; callers start the load.
     */
    private void right() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BuyListFragment) {
            ((BuyListFragment) parentFragment).search(1);
        } else if (parentFragment instanceof StoreFragment) {
            ((StoreFragment) parentFragment).search(1, 2);
        }
        iv_search2.setVisibility(View.GONE);
        ll_staysearch.setVisibility(View.VISIBLE);
        rl_good.setVisibility(View.GONE);
        ll_order.setVisibility(View.GONE);
        ll_stay.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.white));
        tvRight.setBackgroundResource(R.drawable.bg_157ff_line_9e_25);
        if (ordertype == 3) {
            tv_all_check.setVisibility(View.VISIBLE);
        }
        tvLeft.setTextColor(getResources().getColor(R.color.bg36));
        tvLeft.setBackgroundResource(0);
        typeId = 2;
        pageNumberStay = 1;
    }

    /**
     * Mirrors right() for the order list. It tells the parent which mode to show, restores the
     * order panels, hides the merge button for ordertype 3, and sets typeId 1 and page 1 without
     * loading.
     */
    private void left() {
        rl_good.setVisibility(View.VISIBLE);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BuyListFragment) {
            ((BuyListFragment) parentFragment).search(0);
        } else if (parentFragment instanceof StoreFragment) {
            ((StoreFragment) parentFragment).search(1, 1);
        }
        iv_search2.setVisibility(View.VISIBLE);
        ll_staysearch.setVisibility(View.GONE);
        ll_order.setVisibility(View.VISIBLE);
        ll_stay.setVisibility(View.GONE);
        tvLeft.setTextColor(getResources().getColor(R.color.white));
        tvLeft.setBackgroundResource(R.drawable.bg_157ff_line_9e_25);
        tvRight.setTextColor(getResources().getColor(R.color.bg36));
        tvRight.setBackgroundResource(0);
        typeId = 1;
        if (ordertype == 3) {
            tv_all_check.setVisibility(View.GONE);
        }
        pageNumber = 1;
    }

    /**
     * Setting permission to 0 tells onRequestPermissionsResult to reopen the camera if the request
     * is granted. If the permission is already held, the scanner opens at once.
     */
    private void camera() {
        permission = 0;
        if (PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA)) {
            GoodsAddSufaceViewActivity.start(this, 1, 3);
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.CAMERA});
        }
    }

    private ArrayList<GvDate> paytypes = null;
    private ArrayList<GvDate> recedeTypes = null;
    private MyHandler mMyHandler = null;
    private ArrayList<GvDate> shops = null;
    /**
     * Menu entries for the row popup, rebuilt by showOrder each time the popup opens.
     */
    private ArrayList<GvDate> mlist = null;
    /**
     * The order row whose menu was opened last. Every menu action (print, cancel, edit, remark and
     * so on) reads its oguid from here.
     */
    private OrderList orderList = null;
    /**
     * Tells onRequestPermissionsResult what to resume after a grant: 0 reopens the camera, 5 sends
     * the print request.
     */
    int permission = 0;
    /**
     * Id of the pending order being opened or deleted. onItemClick and del set it; Info and Delete
     * read it, including on their retry.
     */
    private int orderUpListId;
    /**
     * Set just before each re-login so that callBack knows which request to repeat afterwards. The
     * values are 0 Delete, 1 Info, 2 OrderListModel, 3 ListKey, 6 LSOrderGet, 7 OrderCancel, 8
     * GetWXQRCodeURL, 10 OrderPrint and 11 copychange.
     */
    private int netType = 0;


    // Repeats the request that was interrupted by an expired login
    private CallBack callBack = new CallBack() {

        @Override
        public void back() {
            // Example: OrderCancel receives 1011, sets netType to 7 and starts ToolLogin with this
            // callback; when back() runs, OrderCancel is sent again for the same orderList.
            switch (netType) {
                case 1:
                    Info();
                    break;
                case 2:
                    OrderListModel();
                    break;
                case 3:
                    ListKey();
                    break;
                case 0:
                    Delete();
                    break;
                case 6:
                    // LSOrderGet is repeated with the oguid and type saved on its last call,
                    // because the callback itself receives no arguments.
                    LSOrderGet(LSOrderGetoguid, LSOrderGettype);

                    break;
                case 7:
                    OrderCancel();
                    break;
                case 8:
                    GetWXQRCodeURL();
                    break;
                case 10:
                    OrderPrint();
                    break;
                case 11:
                    copychange();
                    break;
                default:
                    break;
            }

        }
    };


    /**
     * Applies the choices posted by the popups. Filter cases store the chosen number in
     * searchBean, reset pageNumber to 1 and reload. Cases 15 and 70 carry a row-menu id and pass
     * it to codeshow or code.
     */
    private class MyHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {

            if (msg == null) return;
            // super.dispatchMessage still runs first, so any callback or handleMessage work
            // happens before the switch below.
            super.dispatchMessage(msg);

            switch (msg.what) {
                case 16:
                    GvDate date16 = (GvDate) msg.obj;
                    pageNumber = 1;
                    // Case 16 sets the delivery-state filter. No popup in this class posts tag 16.
                    searchBean.setDeliverstate(date16.getNum());
                    initData(true);
                    break;
                case 2:
                    GvDate date = (GvDate) msg.obj;
                    pageNumber = 1;
                    searchBean.setPaystate(date.getNum());
                    initData(true);
                    break;
                case 3:
                    GvDate date3 = (GvDate) msg.obj;
                    pageNumber = 1;
                    searchBean.setReturnstate(date3.getNum());
                    initData(true);
                    break;
                case 4:
                    GvDate date4 = (GvDate) msg.obj;
                    pageNumber = 1;
                    searchBean.setOverstate(date4.getNum());
                    initData(true);
                    break;

                case 5:
                    GvDate date5 = (GvDate) msg.obj;
                    pageNumber = 1;
                    ArrayList<SearchItemBean> list5 = new ArrayList<>();
                    // A shop choice becomes a one-item shop filter. The first menu entry carries
                    // the fixed guid that onshopClick gave it, which produces an empty list
                    // instead, so the list is no longer narrowed by shop.
                    if (!date5.getImg().equals("00000000-0000-0000-0000-000000000000")) {
                        SearchItemBean itemBea = new SearchItemBean(date5.getImg(), date5.getName());
                        list5.add(itemBea);
                    }
                    searchBean.setShops(list5);
                    initData(true);
                    break;

                case 15:
                    // The null check comes before the cast, because casting a null object to int
                    // would throw while unboxing.
                    if (msg.obj == null) return;
                    int code = (int) msg.obj;
                    codeshow(code);
                    break;
                // Tag 70 is the one passed to PopStringGridview in showOrder, so the id of the
                // tapped menu entry lands here.
                case 70:
                    if (msg.obj == null) return;
                    int code1 = (int) msg.obj;
                    code(code1);
                    break;
            }
        }
    }


    /**
     * Only request code 123 is handled. A grant resumes the action that asked for it, chosen by
     * the permission field.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case 123:
                // 判断是否拥有全部权限
                int firstHasPermissonIndex = -1;
                // A grant result of 0 is PackageManager.PERMISSION_GRANTED. The loop records the
                // first denied index. An interrupted request's empty array grants nothing.
                if (grantResults.length == 0) {
                    break;
                }
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == 0) {
                        continue;
                    } else {
                        firstHasPermissonIndex = i;
                        break;
                    }
                }

                // Continues only when every permission in the request was granted. Even one denial
                // leaves the action unstarted, and the user has to tap again.
                if (firstHasPermissonIndex == -1) {
                    if (permission == 0)
                        camera();
                    else if (permission == 5) {

                        OrderPrint();
                    }
                }
                break;

            default:
                break;
        }


    }

    /**
     * Opens a blank editor for a new order of this ordertype: sale mode 2, purchase mode 1, check
     * mode 5. Each needs its own save permission. If no permission object can be obtained even
     * after the application rebuilds it, nothing happens.
     */
    public void add() {
        if (permisstionsUtils == null) {
            MyApplication.getInstance().setPermisstionsUtils();
            permisstionsUtils = MyApplication.getInstance().getPermisstionsUtils();
            if (permisstionsUtils == null) {
                return;
            }
        }
        if (ordertype == 1) {
            if (permisstionsUtils.getPermissions("sellorder_save")) {
                SaleOrderPicActivity.start(this, null, 2);
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        } else if (ordertype == 2) {
            if (permisstionsUtils.getPermissions("buyorder_save")) {
                InventOrderPicActivity.start(this, null, 1);
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        } else if (ordertype == 3) {
            if (permisstionsUtils.getPermissions("checkorder_save")) {
                InventOrderPicActivity.start(this, null, 5);
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        }
    }

    /**
     * Opens the search screen for the list now on screen, passing its bean. Results come back
     * under request code 1 for the order list and 2 for the pending list.
     */
    public void search() {
        if (typeId == 1) {
            BuySearchActivity.start(this, searchBean, 1);
        } else if (typeId == 2) {
            SearchStayListActivty.start(this, staySearch, 2);
        }
    }

    /**
     * Routes taps by view id. Most filter taps open a selector or popup whose result resets the
     * page and reloads, while the tab taps switch lists and load at once.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cet_text:
                // Opens the product selector with the current product filter. The result comes
                // back under request code 20.
                SelectCSPActivity.start(this, searchBean.getPguids(), 3, 0, 20);
                break;
            case R.id.iv_add:
            case R.id.ll_add:
                add();
                break;
            case R.id.iv_del:
                // Clearing the product filter sets an empty list rather than null and clears the
                // label before reloading page 1.
                searchBean.setPguids(new ArrayList<>());
                cet_text.setText("");
                iv_del.setVisibility(View.GONE);
                pageNumber = 1;
                initData(true);
                break;
            case R.id.iv_goods:
                GoodIncludeActivity.start(activity);
                break;
            case R.id.iv_iconsm:
                camera();
                break;
            case R.id.iv_search:
            case R.id.ll_search:
                search();
                break;
            case R.id.ll_back:
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tgbtn_stay:
                // The image is chosen from the old value, then the flag flips. For example, isauto
                // false shows btn_onls and becomes true, after which page 1 of the pending list
                // reloads.
                tgbtn_stay.setImageResource(staySearch.isIsauto() ? R.drawable.btn_offls : R.drawable.btn_onls);
                staySearch.setIsauto(!staySearch.isIsauto());
                pageNumberStay = 1;
                typeId = 2;
                initData(true);
                break;
            case R.id.tv_all_check:
                CheckMergeActivity.start(this, 60);
                break;
            case R.id.tv_checktype:
                onViewOverstate();
                break;
            case R.id.tv_custmer:
                if (ordertype != 3) {
                    // Check orders have no client filter, so ordertype 3 ignores this tap. Other
                    // types open the selector with the current clients, and the result comes back
                    // under request code 18.
                    SelectCSPActivity.start(this, searchBean.getClientguids(), ordertype, 18);
                }
                break;
            case R.id.tv_custmer1:
                if (ordertype != 3) {
                    // Starts with an empty selection. Request code 19 returns only a name, which
                    // becomes the pending-list key.
                    SelectCSPActivity.start(this, new ArrayList<SearchItemBean>(), ordertype, 1, 19);
                }
                break;
            case R.id.tv_day:
                // The date popup starts from the current order-list window. A confirmed range
                // replaces it and reloads page 1.
                new PopCusDate(activity, searchBean.getBdate(), searchBean.getEdate(), new PopCusDate.DateBack() {
                    @Override
                    public void date(String bdate, String edate) {
                        searchBean.setBdate(bdate);
                        searchBean.setEdate(edate);
                        pageNumber = 1;
                        initData(true);
                    }
                }).showAtLocation(tv_day, 0, 0);
                break;
            case R.id.tv_day1:
                // Changes the pending-list window and forces typeId 2, so the reload always
                // targets the pending list.
                new PopCusDate(activity, staySearch.getBdate(), staySearch.getEdate(), new PopCusDate.DateBack() {
                    @Override
                    public void date(String bdate, String edate) {
                        staySearch.setBdate(bdate);
                        staySearch.setEdate(edate);
                        pageNumberStay = 1;
                        typeId = 2;
                        initData(true);
                    }
                }).showAtLocation(tv_day1, 0, 0);
                break;
            case R.id.tv_ktxd:
                SaleOrderPicActivity.start(getActivity());
                break;
            // Unlike left() alone, a tap on the tab also loads at once, using page 1 set by
            // left().
            case R.id.tv_left:
                left();
                initData(true);
                break;
            case R.id.tv_paytype:
                onViewPaytypeClicked();
                break;
            case R.id.tv_recedetype:
                onViewRecedeType();
                break;
            case R.id.tv_right:
                right();
                initData(true);
                break;
            case R.id.tv_zdy:
                // Opens the column settings with config id 24 for sales, 23 for purchases and 25
                // otherwise. These match the keys read by show(), and request code 16 reapplies
                // them.
                ZdyLbActivity.start(this, ordertype == 1 ? 24 : ordertype == 2 ? 23 : 25, 16);
                break;
            default:
                break;
        }
    }

    // Shows or hides the optional list columns as configured for this order type
    private void show() {
        // Example: ordertype 2 reads the saved string under configsget23; it is parsed into
        // Configsget, whose configjson holds the list of ConfigsBean columns.
        String key = ordertype == 1 ? "configsget24" : ordertype == 2 ? "configsget23" : "configsget25";
        String json = ToolFile.getString(key);
        Configsget configsget = ToolGson.getInstance().jsonToBean(json, Configsget.class);
        ArrayList<ConfigsBean> list = null;
        if (configsget != null) {
            String configjson = configsget.getConfigjson();
            list = ToolGson.getInstance().jsonToList(configjson, ConfigsBean.class);
        }
        // A header stays visible only when ToolString.index finds its field in the config list. A
        // result of -1 hides it.
        tv_shop.setVisibility(ToolString.getInstance().index(list, "sname") == -1 ? View.GONE : View.VISIBLE);
        tv_quantity.setVisibility(ToolString.getInstance().index(list, "totalquantity") == -1 ? View.GONE : View.VISIBLE);
        tv_recedetype.setVisibility(ToolString.getInstance().index(list, "recedetype") == -1 ? View.GONE : View.VISIBLE);
        tv_orderno.setVisibility(ToolString.getInstance().index(list, "orderno") == -1 ? View.GONE : View.VISIBLE);
        tv_actamount.setVisibility(ToolString.getInstance().index(list, "actamount") != -1 ? View.VISIBLE : View.GONE);
        if (buyAdapter != null) {
            // The adapter receives the same list, so the rows lay out the same columns as the
            // headers. It also stops doBusiness from calling show again.
            buyAdapter.setZdyDates(list);
        }
    }

    /**
     * Only RESULT_OK results are handled. Each case updates one filter, sets the matching page
     * counter to 1 and reloads, except 16, which reapplies the column config.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1: {
                typeId = 1;
                pageNumber = 1;
                // The search screen returns a full SearchBean, which replaces the current one,
                // including dates, paging and every filter.
                searchBean = (SearchBean) data.getSerializableExtra("bean");
                ArrayList<SearchItemBean> pguids = searchBean.getPguids();
                if (pguids != null && pguids.size() != 0) {
                    iv_del.setVisibility(View.VISIBLE);
                    SearchItemBean bean = pguids.get(0);
                    // Label for the product filter: the first item's name, followed by "/phone"
                    // when it has a non-empty phone, then a suffix marking more items. For
                    // example, name A with phone 138 gives "A/138" plus that suffix.
                    String s = bean.getPhone() != null && !bean.getPhone().equals("")
                            ? bean.getName() + "/" + bean.getPhone() : bean.getName();
                    cet_text.setText(s + " 等");
                } else {
                    cet_text.setText("");
                    iv_del.setVisibility(View.GONE);
                }
                initData(true);
                break;
            }
            case 2:
                pageNumberStay = 1;
                typeId = 2;
                // The returned StaySearch replaces the current one. ListKey reads the new key,
                // dates and isauto on the next request.
                staySearch = (StaySearch) data.getSerializableExtra("staySearch");
                initData(true);
                break;
            case 3:
                pageNumber = 1;
                initData(true);
                break;
            case 16:
                show();
                // The config has already been passed to the adapter by show(), so redrawing the
                // rows applies the new columns to the rows already loaded.
                buyAdapter.notifyDataSetChanged();
                break;
            case 60:
                pageNumberStay = 1;
                // Request code 60 comes back from the merge screen opened by tv_all_check, so the
                // pending list is reloaded from page 1.
                typeId = 2;
                initData(true);
                break;
            case 18: {
                // The selector returns its choice as a serializable list of SearchItemBean, which
                // replaces the client filter.
                ArrayList<SearchItemBean> clients = (ArrayList<SearchItemBean>) data.getSerializableExtra("clients");
                searchBean.setClientguids(clients);
                pageNumber = 1;
                initData(true);
                break;
            }
            case 19: {
                String name = data.getStringExtra("name");
                staySearch.setKey(name);
                pageNumberStay = 1;
                typeId = 2;
                initData(true);
                break;
            }
            case 20: {
                ArrayList<SearchItemBean> clients = (ArrayList<SearchItemBean>) data.getSerializableExtra("clients");
                searchBean.setPguids(clients);
                if (clients != null && clients.size() != 0) {
                    iv_del.setVisibility(View.VISIBLE);
                    SearchItemBean bean = clients.get(0);
                    String s = bean.getPhone() != null && !bean.getPhone().equals("")
                            ? bean.getName() + "/" + bean.getPhone() : bean.getName();
                    cet_text.setText(s + " 等");
                } else {
                    cet_text.setText("");
                    iv_del.setVisibility(View.GONE);
                }
                pageNumber = 1;
                initData(true);
                break;
            }
            default:
                break;
        }
    }

    /**
     * A swipe turns the spinner on and runs refresh 30 ms later; refresh clears the spinner again
     * before reloading.
     */
    private void setListener() {
        if (sw_layout != null) {
            sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    sw_layout.setRefreshing(true);
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    }, 30L);
                }
            });
        }
    }

    // Loads only while this page is the visible tab of its parent
    private void initData(boolean isFirst) {
        // Rebuilds the default filters if destroy or an early call left none. bean() also resets
        // pageNumber to 1.
        if (searchBean == null) {
            bean();
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BuyListFragment) {
            // Under a BuyListFragment, loading happens only when the parent reports position 0.
            // Under a StoreFragment the position must be 1; any other parent, or none, always
            // loads.
            if (((BuyListFragment) parentFragment).getPos() == 0) {
                load();
            }
        } else if (parentFragment instanceof StoreFragment) {
            if (((StoreFragment) parentFragment).getPos() != 1) {
                return;
            }
            load();
        } else {
            load();
        }
    }

    /**
     * Sends one request for the list now on screen. Page 1 also reattaches the list's adapter and
     * layout manager, so switching tabs shows the right rows before the data arrives.
     */
    private void load() {
        if (permisstionsUtils == null) {
            return;
        }
        // Each ordertype needs its own view permission. Without it, nothing is requested and the
        // list keeps whatever it showed.
        if (!permisstionsUtils.getPermissions("sellorder_view") && ordertype == 1) {
            return;
        }
        if (!permisstionsUtils.getPermissions("buyorder_view") && ordertype == 2) {
            return;
        }
        if (!permisstionsUtils.getPermissions("checkorder_view") && ordertype == 3) {
            return;
        }
        if (typeId == 1) {
            // The page size is fixed at 20, and the load-more arithmetic in adpterBuy relies on
            // it.
            searchBean.setPageindex(pageNumber);
            searchBean.setPagesize(20);
            orderListPost = getOrderPost(0);
            if (pageNumber == 1) {
                // The first page is sent with an empty opttime so that the server starts from the
                // beginning of the window.
                orderListPost.setOpttime("");
                if (rl_list != null) {
                    rl_list.setLayoutManager(linearLayoutManager);
                    rl_list.setAdapter(buyAdapter);
                }
                boolean shop = ToolString.getInstance().ShowShop();
                if (buyAdapter != null) {
                    buyAdapter.setShowShop(shop);
                    buyAdapter.setOrdertype(orderListPost.getOrdertype());
                }
            } else {
                // next pages continue from the time of the last loaded order
                List<OrderList> data = buyAdapter.getData();
                // Reads the last row shown, so this branch needs rows; load-more fires only after
                // page 1 has added some. ToolString.geTime converts its ordertime into the opttime
                // sent with the request.
                String ordertime = data.get(data.size() - 1).getOrdertime();
                String opttime = ToolString.getInstance().geTime(ordertime);
                orderListPost.setOpttime(opttime);
            }
            OrderListModel();
        } else if (typeId == 2) {
            if (pageNumberStay == 1 && rl_list != null) {
                rl_list.setLayoutManager(linearLayoutManagerStay);
                rl_list.setAdapter(stayListAdapter);
            }
            ListKey();
        }
    }

    /**
     * Sends the order-list request. It cancels the pending-list request first, so its reply cannot
     * overwrite rl_list.
     */
    private void OrderListModel() {
        if (orderUpProsubscriber != null) {
            orderUpProsubscriber.onCancelProgress();
        }

        SubscriberOnNextListener<GlobalResponse<OrderListBack>> subscriberOnNextListener = new SubscriberOnNextListener<GlobalResponse<OrderListBack>>() {

            @Override
            public void onNext(GlobalResponse<OrderListBack> message) {
                if (message.code == 1011) {
                    netType = 2;
                    String phoneNum = ToolFile.getString("loginPost");
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(phoneNum, LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (message.code == 0) {
                    show(message);
                } else {
                    String error = api2 + "report_v1/OrderList 返回错误信息 ：" + message.message + "(" + message.code + ")";
                    ToolDialog.dialogShow(activity, message.code, message.message, error, 79831);
                    // A failed page after the first is rolled back. For example, a failure on page
                    // 3 sets pageNumber back to 2 and marks load-more as failed, so the next
                    // scroll asks for page 3 again.
                    if (pageNumber > 1) {
                        pageNumber--;
                        buyAdapter.loadMoreFail();
                    }
                }
            }
        };

        // Kept in the field so that ListKey, onKeyDown, the row handlers and destroy can cancel
        // it. The swipe layout is passed in with it.
        subscriber = new ProgressSubscriber<>(subscriberOnNextListener, activity, true, sw_layout, api2 + "report_v1/OrderList");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).OrderList(orderListPost)
                .map(new HttpResultFuncAll<>()), subscriber);
    }

    /**
     * Sends the pending-list request with ordertype as text, the isauto flag, the page, a page
     * size of 20, the date window and the key. It cancels the order-list request first.
     */
    private void ListKey() {
        if (subscriber != null) {
            subscriber.onCancelProgress();
        }

        SubscriberOnNextListener<GlobalResponse<ArrayList<OrderUpList>>> subscriberOnNextListener = new SubscriberOnNextListener<GlobalResponse<ArrayList<OrderUpList>>>() {

            @Override
            public void onNext(GlobalResponse<ArrayList<OrderUpList>> message) {
                if (message.code == 1011) {
                    netType = 3;
                    String phoneNum = ToolFile.getString("loginPost");
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(phoneNum, LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (message.code == 0) {
                    showStay(message);
                } else {
                    String error = api2 + "OrderUp/List 返回错误信息 ：" + message.message + "(" + message.code + ")";
                    ToolDialog.dialogShow(activity, message.code, message.message, error, 79831);
                    // As on the order list, a failed later page rolls the counter back so that the
                    // same page is retried.
                    if (pageNumberStay > 1) {
                        pageNumberStay--;
                        stayListAdapter.loadMoreFail();
                    }
                }
            }
        };

        // Stored in orderUpProsubscriber so that OrderListModel and the other cancel points can
        // stop it.
        orderUpProsubscriber = new ProgressSubscriber<>(subscriberOnNextListener, activity, true, sw_layout, api2 + "OrderUp/List");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .ListKey(ordertype + "", staySearch.isIsauto(), pageNumberStay, 20, staySearch.getBdate(),
                        staySearch.getEdate(), staySearch.getKey())
                .map(new HttpResultFuncAll<>()), orderUpProsubscriber);
    }

    /**
     * totalcountstay is taken only from page 1, so later pages cannot change the load-more limit.
     * Rows replace the list on page 1 and are appended on later pages. An empty answer clears the
     * list on page 1, and every empty answer ends load-more.
     */
    private void showStay(GlobalResponse<ArrayList<OrderUpList>> message) {
        if (pageNumberStay == 1) {
            totalcountstay = message.totalcount;
        }
        List<OrderUpList> data = message.data;
        if (data != null && data.size() != 0) {
            if (pageNumberStay == 1) {
                sw_layout.setRefreshing(false);
                stayListAdapter.setNewData(data);
            } else {
                stayListAdapter.addData(data);
                stayListAdapter.loadMoreComplete();
            }
            return;
        }
        if (pageNumberStay == 1) {
            ArrayList<OrderUpList> objects = new ArrayList<>();
            sw_layout.setRefreshing(false);
            stayListAdapter.setNewData(objects);
        }
        stayListAdapter.loadMoreEnd();
    }

    /**
     * Same flow as showStay for the order list. The total comes from the summary on page 1; a
     * missing summary is replaced by a new SummaryBean so that its getter still returns a value.
     */
    private void show(GlobalResponse<OrderListBack> message) {
        OrderListBack data = message.data;
        List<OrderList> details = data.getDetails();
        if (pageNumber == 1) {
            OrderListBack.SummaryBean summary = data.getSummary();
            if (summary == null) {
                summary = new OrderListBack.SummaryBean();
            }
            totalcount = summary.getTotalcount();
        }
        if (details != null && details.size() != 0) {
            if (pageNumber == 1) {
                sw_layout.setRefreshing(false);
                buyAdapter.setNewData(details);
            } else {
                buyAdapter.addData(details);
                buyAdapter.loadMoreComplete();
            }
            return;
        }
        if (pageNumber == 1) {
            ArrayList<OrderList> orderLists = new ArrayList<>();
            sw_layout.setRefreshing(false);
            buyAdapter.setNewData(orderLists);
        }
        buyAdapter.loadMoreEnd();
    }

    // type 0 keeps the order type, any other value uses ordertype + 10
    private OrderReportPost getOrderPost(int type) {
        // The single request object is created once and then refilled, so any field this method
        // does not set keeps its last value.
        if (orderListPost == null) {
            orderListPost = new OrderReportPost();
        }
        // Example: searchBean ordertype 2 gives 2 when type is 0 and 12 for any other type. load
        // always passes 0.
        orderListPost.setOrdertype(type == 0 ? searchBean.getOrdertype() : searchBean.getOrdertype() + 10);
        orderListPost.setPrintstate(searchBean.getPrintstate());
        orderListPost.setBdate(searchBean.getBdate());
        orderListPost.setEdate(searchBean.getEdate());
        orderListPost.setPageindex(searchBean.getPageindex());
        orderListPost.setPagesize(searchBean.getPagesize());
        orderListPost.setPaystate(searchBean.getPaystate());
        orderListPost.setReturnstate(searchBean.getReturnstate());
        orderListPost.setOverstate(searchBean.getOverstate());
        // The selection lists are sent in the form built by getArrayString. Product guids use
        // getArrayStringPguid instead.
        orderListPost.setMobiles(ToolString.getInstance().getArrayString(searchBean.getMobiles()));
        orderListPost.setSalemobiles(ToolString.getInstance().getArrayString(searchBean.getSalemobiles()));
        orderListPost.setShops(ToolString.getInstance().getArrayString(searchBean.getShops()));
        orderListPost.setClientguids(ToolString.getInstance().getArrayString(searchBean.getClientguids()));
        orderListPost.setOrderno(searchBean.getOrderno());
        orderListPost.setSupplierguids(ToolString.getInstance().getArrayString(searchBean.getSupplierguids()));
        orderListPost.setPguids(ToolString.getInstance().getArrayStringPguid(searchBean.getPguids()));
        orderListPost.setColors(ToolString.getInstance().getArrayString(searchBean.getColors()));
        orderListPost.setSizes(ToolString.getInstance().getArrayString(searchBean.getSizes()));
        orderListPost.setPropertys(searchBean.getPropertys());
        orderListPost.setDeliverstate(searchBean.getDeliverstate());
        return orderListPost;
    }

    /**
     * Moves the page counter of the current list forward by one and loads that page through the
     * usual checks.
     */
    private void loadData() {
        if (typeId == 1) {
            pageNumber++;
        } else if (typeId == 2) {
            pageNumberStay++;
        }
        initData(true);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Opening a pending order cancels both list requests. It stores the id, which Info and its
     * retry then use.
     */
    @Override
    public void onItemClick(View view, OrderUpList bean) {
        if (orderUpProsubscriber != null)
            orderUpProsubscriber.onCancelProgress();
        if (subscriber != null)
            subscriber.onCancelProgress();

        if (bean != null) {
            orderUpListId = bean.getId();
            Info();
        }
    }

    /**
     * Fetches a pending order and opens the editor for its ordertype: purchase mode 4, check mode
     * 5, sale mode 3. Each needs its save permission, and the JSON is written under phone-prefixed
     * keys before the screen starts.
     */
    private void Info() {
        ToolPermisstionsUtils permisstionsUtils = MyApplication.getInstance().getPermisstionsUtils();

        if (permisstionsUtils == null) {
            permisstionsUtils = ToolPermisstionsUtils.getInstance();
        }
        SubscriberOnNextListener<GlobalResponse<InventoryDate>> subscriberOnNextListener;
        if (ordertype == 2) {
            if (permisstionsUtils.getPermissions("buyorder_save")) {

                subscriberOnNextListener = new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {

                    @Override
                    public void onNext(GlobalResponse<InventoryDate> message) {

                        if (message.code == 1011) {
                            netType = 1;
                            String phoneNum = ToolFile.getString("loginPost");
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(phoneNum, LoginPost.class);

                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);

                        } else if (message.code == 0) {
                            // The RK key is cleared and the order is stored under both order and
                            // order2 before the editor opens, which then receives orderUpListId.
                            ToolFile.writeFile(phone + "RK", "");

                            ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(message.data));
                            ToolFile.writeFile(phone + "order2", ToolGson.getInstance().toJson(message.data));
                            InventOrderPicActivity.start(activity, 4, orderUpListId);

                        } else {
                            String error = api2 + "OrderUp/Info 返回错误信息 ：" + message.message + "(" + message.code + ")";
                            ToolDialog.dialogShow(activity, message.code, message.message, error, 79831);
                        }

                    }

                };

                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Info(orderUpListId + "", true)
                        .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(subscriberOnNextListener, activity, true, api2 + "OrderUp/Info"));
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }

        } else if (ordertype == 3) {
            if (permisstionsUtils.getPermissions("checkorder_save")) {

                subscriberOnNextListener = new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {

                    @Override
                    public void onNext(GlobalResponse<InventoryDate> message) {
                        if (message.code == 1011) {
                            netType = 1;
                            String phoneNum = ToolFile.getString("loginPost");
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(phoneNum, LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);

                        } else if (message.code == 0) {
                            // For a check order the PD key is cleared and only the order key is
                            // written.
                            ToolFile.writeFile(phone + "PD", "");

                            ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(message.data));

                            InventOrderPicActivity.start(activity, 5, orderUpListId);
                        } else {
                            String error = api2 + "OrderUp/Info 返回错误信息 ：" + message.message + "(" + message.code + ")";
                            ToolDialog.dialogShow(activity, message.code, message.message, error, 79831);
                        }

                    }

                };

                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Info(orderUpListId + "", true)
                        .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(subscriberOnNextListener, activity, true, api2 + "OrderUp/Info"));
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }

        } else if (ordertype == 1) {
            if (permisstionsUtils.getPermissions("sellorder_save")) {

                subscriberOnNextListener = new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {

                    @Override
                    public void onNext(GlobalResponse<InventoryDate> message) {
                        if (message.code == 1011) {
                            netType = 1;
                            String phoneNum = ToolFile.getString("loginPost");
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(phoneNum, LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (message.code == 0) {
                            // For a sale, the JSON is built once and written under both the order
                            // and order2 keys.
                            ToolFile.writeFile(phone + "XS", "");
                            String json = ToolGson.getInstance().toJson(message.data);
                            ToolFile.writeFile(phone + "order", json);
                            ToolFile.writeFile(phone + "order2", json);
                            SaleOrderPicActivity.start(activity, 3, orderUpListId);
                        } else {
                            String error = api2 + "OrderUp/Info 返回错误信息 ：" + message.message + "(" + message.code + ")";
                            ToolDialog.dialogShow(activity, message.code, message.message, error, 79831);
                        }

                    }

                };

                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Info(orderUpListId + "", true)
                        .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(subscriberOnNextListener, activity, true, api2 + "OrderUp/Info"));

            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }

        }


    }

    /**
     * Cancels both list requests. Deleting a pending order needs the buyorder_save permission
     * whatever the ordertype; the confirmation dialog comes from del.
     */
    @Override
    public void onDelClick(View view, OrderUpList bean) {
        if (orderUpProsubscriber != null)
            orderUpProsubscriber.onCancelProgress();
        if (subscriber != null)
            subscriber.onCancelProgress();

        ToolPermisstionsUtils permisstionsUtils = MyApplication.getInstance().getPermisstionsUtils();
        if (permisstionsUtils == null) {
            permisstionsUtils = ToolPermisstionsUtils.getInstance();
        }
        if (bean != null) {

            if (permisstionsUtils.getPermissions("buyorder_save")) {
                del(bean);
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }

        }
    }

    /**
     * The id is stored before confirmation, so Delete and its retry (netType 0) work on it. A
     * successful delete reloads the stay list from its first page.
     */
    private void del(OrderUpList bean) {
        orderUpListId = bean.getId();
        DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
        dialogShowCancle.setCanceledOnTouchOutside(true);
        // Cancel only dismisses the dialog. Confirm dismisses it and calls Delete with the id
        // stored above.
        dialogShowCancle.setTitleText("是否删除?").setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle mDialog) {
                mDialog.dismiss();
            }
        }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle mDialog) {
                mDialog.dismiss();

                Delete();

            }
        });
        dialogShowCancle.show();
    }

    /**
     * Deletes the pending order held in orderUpListId. A 1011 answer sets netType 0, so callBack
     * repeats Delete after the login.
     */
    private void Delete() {

        SubscriberOnNextListener<GlobalResponse> subscriberOnNextListener = new SubscriberOnNextListener<GlobalResponse>() {

            @Override
            public void onNext(GlobalResponse message) {
                if (message.code == 1011) {
                    netType = 0;
                    String phoneNum = ToolFile.getString("loginPost");
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(phoneNum, LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (message.code == 0) {
                    // After a delete the stay list is reloaded from its first page.
                    pageNumberStay = 1;
                    initData(true);
                } else {
                    String error = api2+"orderup/delete 返回错误信息 ：" + message.message + "(" + message.code + ")";
                    ToolDialog.dialogShow(activity, message.code, message.message, error, 79831);
                }

            }

        };

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Delete(orderUpListId + "")
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(subscriberOnNextListener, activity, true, api2+"orderup/delete"));

    }

    /**
     * Cancels both list requests, then opens the order detail screen. Each ordertype needs its own
     * view permission, and the row's oguid and id are passed on.
     */
    @Override
    public void onViewBuyClick(View view, OrderList bean) {
        if (orderUpProsubscriber != null)
            orderUpProsubscriber.onCancelProgress();
        if (subscriber != null)
            subscriber.onCancelProgress();

        if (bean != null) {
            ToolPermisstionsUtils permisstionsUtils = MyApplication.getInstance().getPermisstionsUtils();
            if (permisstionsUtils == null) {
                permisstionsUtils = ToolPermisstionsUtils.getInstance();
            }
            switch (ordertype) {
                case 1://销售
                    if (permisstionsUtils.getPermissions("sellorder_view")) {
                        InInventoryBuyActivity.start(activity, ordertype, bean.getOguid(), null, bean.getId(), 0, 3);

                    } else {
                        ToolDialog.dialogShow(activity, "没有权限");
                    }
                    break;
                case 2://采购
                    if (permisstionsUtils.getPermissions("buyorder_view")) {
                        InInventoryBuyActivity.start(activity, ordertype, bean.getOguid(), null, bean.getId(), 0, 3);

                    } else {
                        ToolDialog.dialogShow(activity, "没有权限");
                    }
                    break;
                case 3://盘点
                    if (permisstionsUtils.getPermissions("checkorder_view")) {
                        InInventoryBuyActivity.start(activity, ordertype, bean.getOguid(), null, bean.getId(), 0, 3);
                    } else {
                        ToolDialog.dialogShow(activity, "没有权限");
                    }
                    break;
            }

        }

    }

    @Override
    public void onViewMoreClick(View view, OrderList bean) {
        showOrder(view, bean);
    }

    /**
     * Builds the row menu from searchBean's ordertype. Type 1 gets eight entries (ids 1, 3, 4, 24,
     * 6, 30, 101, 102), type 2 gets six (1, 3, 6, 30, 101, 102), types 11 and 12 get 1 and 6, and
     * any other type gets 1, 31 and 6.
     */
    private void showOrder(View view, OrderList middle) {
        int ordertype1 = searchBean.getOrdertype();

        // A null row keeps the previously selected order, so the menu actions still have an order
        // to work on.
        if (middle != null) {
            orderList = middle;
        }

        Log.e("----", ordertype1 + "========");
        mlist = new ArrayList<>();
        GvDate date6 = new GvDate(1, "打印", "icondy");
        mlist.add(date6);
        if (ordertype1 == 1 || ordertype1 == 2) {
            GvDate date10 = new GvDate(3, "撤销", "iconcx");
            mlist.add(date10);
            if (ordertype1 == 1) {
                GvDate date7 = new GvDate(4, "复制", "iconfzx");
                mlist.add(date7);
                GvDate date7kscd = new GvDate(24, "快速退货", "iconfzx");
                mlist.add(date7kscd);
            }

            GvDate date = new GvDate(6, "备注", "iconbz38");
            mlist.add(date);
            GvDate date30 = new GvDate(30, "修改", "iconxgtb");
            mlist.add(date30);
            GvDate date31 = new GvDate(101, "标签打印", "iconbq");
            mlist.add(date31);

            GvDate date1 = new GvDate(102, "商品信息跟踪", "iconshangpin");
            mlist.add(date1);
        } else if (ordertype1 == 11 || ordertype1 == 12) {
            GvDate date = new GvDate(6, "备注", "iconbz38");
            mlist.add(date);
        } else {
            GvDate date9 = new GvDate(31, "复制", "iconfzx");
            mlist.add(date9);
            GvDate date = new GvDate(6, "备注", "iconbz38");
            mlist.add(date);
        }

        int[] ints = new int[2];
        view.getLocationInWindow(ints);
        Log.e("-------", mlist.size() + "" + ints[0] + "===" + ints[1]);

        PopStringGridview popOrderView = new PopStringGridview(activity, mlist, mMyHandler, 70);
        // Opens the menu just below the tapped view by adding 100 to its window y position. Tag 70
        // routes the chosen id to code().
        popOrderView.showAtLocation(view, Gravity.TOP, ints[0], ints[1] + 100);

    }

    /**
     * Turns a menu id into an LSOrderGet type after a save-permission check: 4 becomes 2, 5
     * becomes 3, 14 becomes 4, 15 becomes 5, 24 stays 24, and 31 becomes 20. Any other id does
     * nothing.
     */
    private void codeshow(int msg) {
        switch (msg) {
            case 4:
                if (permisstionsUtils.getPermissions("sellorder_save")) {
                    LSOrderGet(orderList.getOguid(), 2);
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }

                break;
            case 5:
                if (permisstionsUtils.getPermissions("buyorder_save")) {

                    LSOrderGet(orderList.getOguid(), 3);

                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
                break;
            case 14:
                if (permisstionsUtils.getPermissions("sellorder_save")) {
                    LSOrderGet(orderList.getOguid(), 4);

                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
                break;
            case 15:
                if (permisstionsUtils.getPermissions("buyorder_save")) {

                    LSOrderGet(orderList.getOguid(), 5);

                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
                break;
            case 24:
                if (permisstionsUtils.getPermissions("sellorder_save")) {

                    LSOrderGet(orderList.getOguid(), 24);

                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
                break;

            case 31:
                if (permisstionsUtils.getPermissions("checkorder_save")) {
                    LSOrderGet(orderList.getOguid(), 20);
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Saves its arguments for a retry as netType 6, then fetches the full order from the service
     * at the saved orderhost. The work that follows is chosen by type.
     */
    private void LSOrderGet(String oguid, final int type) {
        LSOrderGetoguid = oguid;
        LSOrderGettype = type;

        SubscriberOnNextListener<GlobalResponse<InventoryDate>> subscriberOnNextListener = new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {

            @Override
            public void onNext(GlobalResponse<InventoryDate> message) {
                if (message.code == 1011) {
                    netType = 6;
                    String phoneNum = ToolFile.getString("loginPost");
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(phoneNum, LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);

                } else if (message.code == 0) {

                    InventoryDate order = message.data;
                    boolean isimage = false;

                    // Example: ordertype 11 % 10 is 1, so the check applies; for ordertype 2 the
                    // remainder is 2 and it is skipped. When the first detail's pguid equals the
                    // fixed guid, a dialog is shown and nothing else happens.
                    if (order.getOrdertype() % 10 == 1) {
                        if (order.getDetails().get(0).getPguid().equals("00000000-0000-0000-0000-000000000000")) {
                            isimage = true;
                        }
                    }
                    // 验证照片
                    if (isimage) {
                        ToolDialog.dialig(getActivity(), "拍照开单不允许其他操作");

                        return;
                    }
                    // Type 1 opens the temporary order page, 2 the sale editor in mode 8, 3 the
                    // purchase editor in mode 9, 24 a negated copy in mode 10, and 10 the editor
                    // for changes. Each first writes the order JSON where that screen reads it.
                    switch (type) {
                        case 1:
                            ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(order));

                            // 订单临时页面
                            OrderTempActivity.start(activity);
                            break;
                        case 2:
                            ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(order));

                            SaleOrderPicActivity.start(activity, 8, 0);
                            break;
                        case 3:
                            ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(order));

                            InventOrderPicActivity.start(activity, 9, 0);
                            break;
                        case 24:
                            if (permisstionsUtils.getPermissions("sellorder_save")) {
                                // Round-tripping through JSON produces a separate copy, so the
                                // negation below leaves the fetched order unchanged.
                                String orderjson = ToolGson.getInstance().toJson(order);
                                InventoryDate order2 = ToolGson.getInstance().jsonToBean(orderjson, InventoryDate.class);

                                for (InventoryDateDetail detials : order2.getDetails()) {
                                    // Each detail and each colour-size item has its group count,
                                    // quantity, piece count and amount negated, and each detail is
                                    // also marked with a return note. For example, quantity 5 and
                                    // amount 300 become -5 and -300; the order totals are negated
                                    // as well.
                                    detials.setGroupcount(detials.getGroupcount() * -1);
                                    detials.setQuantity(detials.getQuantity() * -1L);// 数量
                                    detials.setPiececount(detials.getPiececount() * -1);// 条头
                                    detials.setAmount(detials.getAmount() * -1L);// 总价
                                    detials.setSpecialinfo("退");
                                    for (InventoryItemData itemData : detials.getColorsizes()) {
                                        itemData.setGroupcount(itemData.getGroupcount() * -1);
                                        itemData.setQuantity(itemData.getQuantity() * -1L);// 数量
                                        itemData.setPiececount(itemData.getPiececount() * -1L);// 条头
                                        itemData.setAmount(itemData.getAmount() * -1L);// 总价
                                    }
                                }
                                order2.setTotalamount(order2.getTotalamount() * -1L);
                                order2.setTotalquantity(order2.getTotalquantity() * -1L);

                                ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(order2));
                                SaleOrderPicActivity.start(activity, 10, order2.getId());
                            } else {
                                ToolDialog.dialogShow(activity, "没有权限");
                            }


                            break;
                        case 10:
                            // 销售修改
                            if (ordertype == 1) {
                                // Edit mode writes the order under both orderchange and order.
                                // Sales open mode 15 and purchases open mode 16.
                                ToolFile.writeFile(phone + "orderchange", ToolGson.getInstance().toJson(order));
                                ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(order));
                                SaleOrderPicActivity.start(activity, 15, 0);
                            } else if (ordertype == 2) {
                                ToolFile.writeFile(phone + "orderchange", ToolGson.getInstance().toJson(order));
                                ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(order));
                                InventOrderPicActivity.start(activity, 16, 0);
                            }
                        default:
                            break;
                    }


                } else {

                    String error = ToolFile.getString(phone + "orderhost") + "LSOrder/orderCguid 返回错误：" + message.message + "(" + message.code + ")";
                    ToolDialog.dialogShow(activity, message.code, message.message, error, 79831);
                }

            }
        };

        // This local subscriber hides the field of the same name, so onKeyDown and destroy do not
        // cancel this request.
        ProgressSubscriber subscriber = new ProgressSubscriber<>(subscriberOnNextListener, null, true, api2 + ToolFile.getString(phone + "orderhost") + "LSOrder/orderCguid");
        // The cguid saved for this phone is sent along with the oguid, false and 3.
        String cguid = ToolFile.getString(phone + "cguid");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                .getApiServiceOrderInfo(ToolFile.getString(phone + "orderhost")).orderCguid(oguid, false, 3, cguid)
                .map(new HttpResultFuncAll<>()), subscriber);
    }

    /**
     * Handles a menu id from the popup, and only when a row has been selected. The ids are 102
     * item tracking, 101 label print, 1 print, 3 cancel, 30 edit and 6 remark; any other id except
     * 16 goes to codeshow.
     */
    private void code(int msg) {


        if (orderList != null) {


            if (msg == 102) {// 商品信息跟踪
                PromodifyInfoActivity.start(activity, orderList.getOguid());
            } else if (msg == 101) {// 标签打印

                // Label printing needs product_labelprint and goes through LSOrderGet type 1,
                // which opens the temporary order page.
                if (permisstionsUtils.getPermissions("product_labelprint")) {
                    LSOrderGet(orderList.getOguid(), 1);
                } else {
                    ToolDialog.dialig(activity, "没有权限");
                }
            } else if (msg == 1) {// 打印、

                printorder();

            } else if (msg == 3) {// 撤销

                // Cancelling is offered for sales and purchases only, each behind its own cancel
                // permission, and it asks for confirmation first.
                int ordertype = this.ordertype;

                if (ordertype == 1) {// 销售
                    if (permisstionsUtils.getPermissions("sellorder_cancel")) {

                        orderCancel("确定撤销该单据?");

                    } else {
                        ToolDialog.dialogShow(activity, "没有权限");
                    }

                } else if (ordertype == 2) {
                    if (permisstionsUtils.getPermissions("buyorder_cancel")) {

                        orderCancel("确定撤销该单据?");

                    } else {
                        ToolDialog.dialogShow(activity, "没有权限");
                    }
                }

            } else if (msg == 30) {// 修改
                int ordertype = this.ordertype;
                if (ordertype == 1) {// 销售
                    if (permisstionsUtils.getPermissions("sellorder_cancel")) {

                        copychange();

                    } else {
                        ToolDialog.dialogShow(activity, "没有权限");
                    }

                } else if (ordertype == 2) {
                    if (permisstionsUtils.getPermissions("buyorder_cancel")) {

                        copychange();

                    } else {
                        ToolDialog.dialogShow(activity, "没有权限");
                    }
                }

            } else if (msg != 16) {
                if (msg == 6) {// 备注


                        // The remark screen receives the selected order's oguid.
                        RemarkActivity.start(activity, "", 4, orderList.getOguid(), 4);


                } else {
                    codeshow(msg);
                }

            }

        }

    }

    /**
     * Arguments of the last LSOrderGet call, kept so that callBack case 6 can repeat it after a
     * re-login.
     */
    int LSOrderGettype;
    String LSOrderGetoguid;

    /**
     * Locks the selected order for editing on the server. On success it fetches the order as
     * LSOrderGet type 10, which opens the matching editor; a 1011 answer retries as netType 11.
     */
    private void copychange() {

        SubscriberOnNextListener<GlobalResponse> subscriberOnNextListener = new SubscriberOnNextListener<GlobalResponse>() {

            @Override
            public void onNext(GlobalResponse message) {
                if (message.code == 1011) {
                    netType = 11;

                    String phoneNum = ToolFile.getString("loginPost");
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(phoneNum, LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                }
                else if (message.code == 0) {
                    LSOrderGet(orderList.getOguid(), 10);

                } else {
                    String error = api2 + "order/ordereditlock 返回错误：" + message.message + "(" + message.code + ")";
                    ToolDialog.dialogShow(activity, message.code, message.message, error, 79831);
                }

            }

        };

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .ordereditlock(orderList.getOguid(), ordertype)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(subscriberOnNextListener, activity, true, api2+"order/ordereditlock"));

    }

    /**
     * Asks for confirmation before cancelling. Only the confirm button calls OrderCancel; the
     * cancel button and the close image just dismiss.
     */
    private void orderCancel(String string) {
        final DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
        dialogShowCancle.setCanceledOnTouchOutside(true);

        dialogShowCancle.setTitleText(string).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle mDialog) {
                mDialog.dismiss();

                OrderCancel();
            }
        }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle mDialog) {
                mDialog.dismiss();
            }
        }).setmCancerImageClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle mDialog) {
                mDialog.dismiss();
            }
        }).setshow(true);
        dialogShowCancle.show();
    }

    /**
     * Cancels the selected order on the server. Success reloads page 1 of the order list, and a
     * 1011 answer retries as netType 7.
     */
    private void OrderCancel() {

        SubscriberOnNextListener<GlobalResponse> subscriber = new SubscriberOnNextListener<GlobalResponse>() {

            @Override
            public void onNext(GlobalResponse message) {
                int code = message.code;
                if (message.code == 1011) {
                    netType = 7;
                    String phoneNum = ToolFile.getString("loginPost");
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(phoneNum, LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                }

                else if (code == 0) {
                    pageNumber = 1;
                    initData(true);
                } else {
                    String error = api2 + "order/OrderCancel_V1 返回错误：" + message.message + "(" + message.code + ")";
                    ToolDialog.dialogShow(activity, message.code, message.message, error, 79831);
                }

            }

        };

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).OrderCancel(orderList.getOguid(), ordertype)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(subscriber, activity, true,api2 + "order/OrderCancel_V1"));
    }

    /**
     * Each ordertype needs its own print permission before the print flow starts through start().
     */
    private void printorder() {
        if (orderList == null) {
            return;
        }
        int ordertype = this.ordertype;

        if (ordertype == 1) {// 销售
            if (permisstionsUtils.getPermissions("sellorder_print")) {

                start();

            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }

        } else if (ordertype == 2) {
            if (permisstionsUtils.getPermissions("buyorder_print")) {

                start();

            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }

        } else if (ordertype == 3) {
            if (permisstionsUtils.getPermissions("checkorder_print")) {

                start();

            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        }

    }

    /**
     * State 1 with no cguid starts ToolPrint's print flow for the selected order.
     */
    private void start() {

        show(1, null);
    }

    /**
     * Requests a URL for the selected order and hands it to the print flow as state 2. The error
     * text includes the client's name, and a 1011 answer retries as netType 8.
     */
    private void GetWXQRCodeURL() {
        SubscriberOnNextListener<GlobalResponse<String>> subscriberOnNextListener = new SubscriberOnNextListener<GlobalResponse<String>>() {

            @Override
            public void onNext(GlobalResponse<String> message) {
                if (message.code == 1011) {
                    netType = 8;
                    String phoneNum = ToolFile.getString("loginPost");
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(phoneNum, LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (message.code == 0) {

                    show(2, message.data);
                } else {
                    String error = api2 + "order/GetWXQRCodeURL  返回错误信息 ：" + message.message + "(" + message.code + ")合作伙伴 名字"+ orderList.getClientname();
                    ToolDialog.dialogShow(activity, message.code, message.message, error, 71206);

                }

            }

        };

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).GetWXQRCodeURL(orderList.getOguid())
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(subscriberOnNextListener, activity, true, api2 + "order/GetWXQRCodeURL "));

    }

    /**
     * Kept after show() so that OrderPrint can pass the server's print data to the same ToolPrint
     * instance.
     */
    private ToolPrint toolPrint;

    /**
     * Starts ToolPrint with callbacks. Share needs sellorder_share and only applies to sales;
     * printprinters builds the print request; back dismisses the activity's progress dialog.
     */
    private void show(int state, String cguid) {
        toolPrint = ToolPrint.getInstance();
        toolPrint.setActivity(getActivity());
        toolPrint.start(new PrintInteface() {
            @Override
            public void sucess() {

            }

            @Override
            public void faile() {

            }

            @Override
            public void share(String cguid) {// 点击分享

                if (ordertype == 1) {// 销售

                    if (permisstionsUtils.getPermissions("sellorder_share")) {

                        sharepermission();
                    } else {

                        ToolDialog.dialogShow(activity, "没有权限");
                    }

                }

            }

            @Override
            public void printprinters(List<String> printers) {

                // The request carries the selected order's oguid and sguid, the chosen printers,
                // this ordertype and print source "1".
                orderPrint = new OrderPrint();
                orderPrint.setOguid(orderList.getOguid());

                orderPrint.setPrintsource("1");
                orderPrint.setPrinters(printers);
                orderPrint.setOrdertype(ordertype);
                boolean aboolean = PermissionMUtil.checkMPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
                boolean aboolean1 = PermissionMUtil.checkMPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
                // Set before any permission request, so that a later grant in
                // onRequestPermissionsResult sends OrderPrint.
                permission = 5;

                orderPrint.sguid = orderList.sguid;
                Log.e("----------SDK_INT-", Build.VERSION.SDK_INT+"");
                // From Android 12 on, printing also needs BLUETOOTH_CONNECT. Only it and the two
                // location permissions are checked, although the request also asks for scan and
                // advertise.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    boolean BLUETOOTH_CONNECT = PermissionMUtil.checkMPermission(activity, Manifest.permission.BLUETOOTH_CONNECT);
                    Log.e("-----------", BLUETOOTH_CONNECT + "=====" + PermissionMUtil.checkMPermission(activity,
                            Manifest.permission.BLUETOOTH_SCAN) + "====" + PermissionMUtil.checkMPermission(activity,
                            Manifest.permission.BLUETOOTH_ADVERTISE));
                    if (aboolean1 && aboolean && BLUETOOTH_CONNECT) {
                        OrderPrint();
                    } else {
                        PermissionMUtil.requestMPermission(activity,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
                                        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE});
                    }
                } else {
                    // Below Android 12, both location permissions are enough to print right away;
                    // otherwise only they are requested.
                    if (aboolean1 && aboolean) {
                        OrderPrint();
                    } else {


                        PermissionMUtil.requestMPermission(activity,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION});

                    }
                }

            }

            @Override
            public void prinyType(boolean isCustome) {

            }

            @Override
            public void back() {

                if (activity != null) {
                    activity.dismissProgressDialog();
                }
            }

        }, state, cguid);
    }

    /**
     * The print request built by printprinters. OrderPrint, its retry and the permission-grant
     * path all send this same object.
     */
    private OrderPrint orderPrint = null;

    /**
     * Sends orderPrint and passes the returned print data to toolPrint. Any other error dismisses
     * the progress dialog and shows the message, and a 1011 answer retries as netType 10.
     */
    private void OrderPrint() {

        SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>> subscriberOnNextListener = new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {

            @Override
            public void onNext(GlobalResponse<ArrayList<PrintBack>> message) {
                if (message.code == 1011) {
                    netType = 10;
                    String phoneNum = ToolFile.getString("loginPost");
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(phoneNum, LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);

                } else if (message.code == 0) {

                    final ArrayList<PrintBack> printBacks = message.data;

                    if (toolPrint != null) {
                        toolPrint.Print(printBacks);
                    }

                } else {
                    if (activity != null) {
                        activity.dismissProgressDialog();
                    }

                    String error = api2 + "Print_V5/OrderPrint 返回错误：" + message.message + "(" + message.code + ")";
                    ToolDialog.dialogShow(activity, message.code, message.message, error, 79831);
                }

            }

        };

        ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<PrintBack>>>> subscriber = new ProgressSubscriber<>(subscriberOnNextListener, null, true, api2 + "Print_V5/OrderPrint");

        // The service is built on MyApplication's getAPI2() base address, while the subscriber's
        // label uses api2.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).OrderPrint(orderPrint).map(
                new HttpResultFuncAll<>()), subscriber);
    }

    private void sharepermission() {
    }



}
