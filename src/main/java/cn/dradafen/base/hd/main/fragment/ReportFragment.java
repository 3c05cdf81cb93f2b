/*
 * Shows a paged, grouped sales or purchase report (ordertype 1 or 2) as a table; the columns,
 * totals row and drill-down choices all come from each page-1 response. A SearchBean holds every
 * filter. sourceChange turns it into an OrderReportPost, load sends it, and show and setDatas fill
 * the adapters. Popups, the search page and the product picker each reset pageNumber to 1 and call
 * initData, which loads only when this fragment is the visible tab of a ReportAllFragment parent.
 * Tapping a row drills down through MyHandler: the current SearchBean is saved to ToolFile under
 * its breadcrumb level and replaced by a narrowed clone, and tapping an earlier breadcrumb
 * restores the saved bean. adapter() must run before data(), title() or any load, because those
 * use the adapters it creates.
 */
package cn.dradafen.base.hd.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.hd.customer.SelectCSPActivity;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.hd.main.adapter.BuyReportAdapter;
import cn.dradafen.base.hd.order.InInventoryBuyActivity;
import cn.dradafen.base.hd.report.BuyReportDetailActivity;
import cn.dradafen.base.hd.report.adapter.GvdateAdapter;
import cn.dradafen.base.hd.report.adapter.TitleBeanAdapter;
import cn.dradafen.base.hd.search.BuyReportSearchActivity;
import cn.dradafen.base.hd.widget.dialog.PopCusDate;
import cn.dradafen.base.hd.widget.popmenu.MyToast;
import cn.dradafen.base.hd.widget.popmenu.PopGvDateListMenuView;
import cn.dradafen.base.hd.widget.popmenu.PopStringGridview;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.HeadsBean;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.NextBean;
import cn.dradafen.base.modle.OrderReport;
import cn.dradafen.base.modle.OrderReportPost;
import cn.dradafen.base.modle.OrderReportString;
import cn.dradafen.base.modle.SearchBean;
import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.base.modle.Shop;
import cn.dradafen.base.modle.ShopDao;
import cn.dradafen.base.modle.Timedate;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.BeanCloneUtil;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.DisplayUtil;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.SyncHorizontalScrollView;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 销售、采购报表
 */
public class ReportFragment extends BaseFragmentV4 {


    @BindView(R.id.cet_text)
    TextView cet_text;

    @BindView(R.id.iv_del)
    ImageView iv_del;

    @BindView(R.id.ll_zdy)
    LinearLayout ll_zdy;


    @BindView(R.id.sw_layout)
    SwipeRefreshLayout sw_layout;

    @BindView(R.id.title_horsv)
    SyncHorizontalScrollView title_horsv;

    @BindView(R.id.right_title_container)
    LinearLayout right_title_container;

    @BindView(R.id.content_horsv)
    SyncHorizontalScrollView content_horsv;

    /**
     * One of three SyncHorizontalScrollViews; initView gives each of them the other two.
     */
    @BindView(R.id.title_horsvtotle)
    SyncHorizontalScrollView title_horsvtotle;

    /**
     * Report rows, backed by reportAdapter and paged with its load-more callback.
     */
    @BindView(R.id.rl_view)
    RecyclerView rl_view;

    @BindView(R.id.right_title_bottom)
    LinearLayout right_title_bottom;

    /**
     * Horizontal strip of group tabs backed by adapter; lln tracks its first visible index.
     */
    @BindView(R.id.rl_ordertype)
    RecyclerView rl_list;

    /**
     * Horizontal breadcrumb strip backed by titleAdapter; tapping an entry returns to that drill
     * level.
     */
    @BindView(R.id.rl_title)
    RecyclerView rl_title;

    @BindView(R.id.ll_root)
    View ll_root_add;


    @BindView(R.id.tv_day)
    TextView tvDay;

    @BindView(R.id.tv_state)
    TextView tvState;

    @BindView(R.id.tv_shop)
    TextView tvShop;

    @BindView(R.id.ll_search)
    LinearLayout ll_top;

    @BindView(R.id.ll_back)
    ImageView llBack;

    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right_search)
    View tvRightSearch;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Group-tab adapter; each GvDate num is a grouptype code that becomes SearchBean's grouptype
     * when tapped.
     */
    private GvdateAdapter adapter;
    private BuyReportAdapter reportAdapter;
    private TitleBeanAdapter titleAdapter;
    /**
     * 1 for sales and 2 for purchase. showsearchBean reduces the bean's ordertype modulo 10, so a
     * stored 12 becomes 2.
     */
    private int ordertype = 1;

    private OrderReport.SummaryBean summaryBean;

    private SearchBean searchBean;

    /**
     * Breadcrumb of drill levels. The last entry is the current group, and each entry's index is
     * the suffix of the ToolFile key that holds that level's saved SearchBean.
     */
    private ArrayList<SearchItemBean> title = null;
    /**
     * Columns of the current report, rebuilt on each page-1 response, with a picture column put
     * first when grouping by product.
     */
    private ArrayList<HeadsBean> headShows;


    /**
     * Usable pixel width, which is the screen width minus 41dp when hosted by MainActivity.
     * widthme is the per-column width and titlewidth its minimum.
     */
    int width;
    int widthme;

    int titlewidth;

    private MyHandler mMyHandler;

    private MyLinearLayoutManager linearLayoutManagerRight;


    /**
     * Adapter index of the first visible group tab. It is updated when the strip stops scrolling,
     * by the iv_left and iv_right buttons, and by getOrderlist.
     */
    private int lln = 0;

    /**
     * One-based page index. show rebuilds headers and totals only for page 1, and a failed later
     * page is decremented back.
     */
    private int pageNumber = 1;

    private boolean isRefresh = true;
    /**
     * Row index of the last tapped report row, which MyHandler's drill-down case reads.
     */
    private int currentPosition = 0;
    /**
     * Cost-price permission; without it cost totals show *** and the purchase amount toast is not
     * shown.
     */
    private boolean product_costprice;

    /**
     * One request object reused across loads; sourceChange overwrites every field it sends.
     */
    private OrderReportPost orderReportPost = null;


    // 请求码
    private int netType = 0;

    //token 失效处理对象
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            // ToolLogin calls this after re-login. It retries load directly and so bypasses the
            // visible-tab check in initData.
            if (netType == 0) {
                load();
            }
        }
    };


    @Override
    public int bindLayout() {
        return R.layout.fragment_reporthd;
    }

    @Override
    public boolean isActionBusiness() {
        return true;
    }

    /**
     * ordertype is stored apart from the bean so initView can read it directly. The serialized
     * bean is read back only when the host is not MainActivity.
     */
    public static ReportFragment newInstance(SearchBean searchBean) {
        ReportFragment fragment = new ReportFragment();
        Bundle args = new Bundle();
        args.putInt("ordertype", searchBean.getOrdertype());
        args.putSerializable("searchBean", searchBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only ordertype is stored. When hosted by MainActivity, initView builds the default
     * SearchBean itself through searchbean().
     */
    public static ReportFragment newInstance(int ordertype) {
        ReportFragment fragment = new ReportFragment();
        Bundle args = new Bundle();
        args.putInt("ordertype", ordertype);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles only a back-key press: it finishes the host activity with the reverse transition and
     * consumes the event. Every other key returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return false;
    }


    /**
     * Builds the default filter: grouptype 1, orderkind 2 (sent as "desc" by sourceChange), sorted
     * by name, dates from getdateOlderMonth(-6) to getdate(), and every list filter cleared.
     */
    private SearchBean searchbean(int orderType) {
        SearchBean searchBean = new SearchBean();
        searchBean.type = 2;
        ToolFile.getString("sp_user_name");
        searchBean.setGrouptype(1);
        searchBean.setOrdertype(orderType);
        searchBean.setOrderkind(2);
        searchBean.setOrderfield("name");
        searchBean.setBdate(ToolDateTime.getInstance().getdateOlderMonth(-6));
        searchBean.setEdate(ToolDateTime.getInstance().getdate());
        searchBean.setReportover(0);
        searchBean.setOverstate(2);
        searchBean.setClientguids(null);
        searchBean.setPguids(null);
        searchBean.setSupplierguids(null);
        searchBean.setShops(null);
        searchBean.setColors(null);
        searchBean.setPropertys(null);
        searchBean.setSizes(null);
        searchBean.setMobiles(null);
        searchBean.setSalemobiles(null);
        return searchBean;
    }


    /**
     * Drops adapters, filter state and cached popup lists after emptying each adapter. load checks
     * activity for null before showing its Toast.
     */
    @Override
    public void destroy() {
        searchBean = null;
        orderReportPost = null;
        searchBean = null;
        activity = null;
        pageNumber = 0;
        product_costprice = false;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        if (reportAdapter != null) {
            reportAdapter.setNewData(null);
        }
        reportAdapter = null;
        isRefresh = false;
        if (titleAdapter != null) {
            titleAdapter.setNewData(null);
        }
        titleAdapter = null;
        title = null;
        headShows = null;
        summaryBean = null;
        currentPosition = 0;
        mlistGvdate = null;
        shops = null;
        ordertype = 0;

    }


    /**
     * Copies of the bean's grouptype and return state made by showsearchBean; the return-state
     * popup also updates returnint.
     */
    private int grouptype1;
    private int returnint;

    @Override
    public void initView(View view) {
        super.initView(view);

        // Defaults to sales (1) when the arguments carry no ordertype.
        ordertype = getArguments().getInt("ordertype", 1);


        // Pixel width of the default display, which drives every column width below.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation")
        int width0 = wm.getDefaultDisplay().getWidth();
        width = width0;
        product_costprice = permisstionsUtils.getPermissions("product_costprice");
        // Inside MainActivity the top search bar replaces the toolbar and a default filter is
        // built. Elsewhere the toolbar title follows ordertype and the filter comes from the
        // arguments.
        if (getActivity() instanceof MainActivity) {

            searchBean = searchbean(ordertype);
            toolbar.setVisibility(View.GONE);
            ll_top.setVisibility(View.VISIBLE);

            width -= DisplayUtil.dip2px(getActivity(), 41);

        } else {
            toolbar.setVisibility(View.VISIBLE);
            ll_top.setVisibility(View.GONE);
            tvRightSearch.setVisibility(View.VISIBLE);
            if (ordertype == 2) {
                tvCenter.setText("采购报表");
            } else if (ordertype == 1) {
                tvCenter.setText("销售报表");

            }
            searchBean = (SearchBean) getArguments().getSerializable("searchBean");
        }

        // Sets the minimum column width, for example 1000 px of width gives titlewidth 125.
        titlewidth = width / 8;
        //按钮点击事件， 注册
        tvDay.setOnTouchListener(l);
        mMyHandler = new MyHandler();
        // Sets whether shop information is shown, before the first request is built.
        boolean shop = ToolString.getInstance().ShowShop();
        searchBean.shopshow = shop;

        // Must run before data() and title(): setListener calls adapter(), which creates adapter
        // and titleAdapter.
        setListener();
        title_horsv.setScrollView(content_horsv, title_horsvtotle);
        content_horsv.setScrollView(title_horsv, title_horsvtotle);
        title_horsvtotle.setScrollView(title_horsv, content_horsv);


        // Fills the group-tab strip with its fixed choices.
        data();


        // Seeds the breadcrumb with one entry named for the current group. showsearchBean repeats
        // this lookup with the bean's own grouptype and replaces title.
        title = searchBean.getTitle();
        if (title == null) {
            title = new ArrayList<>();
            String names = ToolString.getInstance().getname(ordertype, searchBean.getGrouptype());
            SearchItemBean itemBean = new SearchItemBean("", names);
            itemBean.grouptype = 1;
            title.add(itemBean);
        }
        showsearchBean();
        title(title);
    }

    /**
     * Builds the fixed group-tab list in a local variable, separate from the mlistGvdate field.
     * The codes match the filters that MyHandler narrows: 1 product ids, 2 dates, 3 clients, 4
     * shops, 5 mobiles, 6 sale mobiles, 9 suppliers, 11 colors, 12 sizes, 13 colors and sizes, and
     * 14 the order list.
     */
    private void data() {
        ArrayList<GvDate> mlistGvdate = new ArrayList<>();


        GvDate gvDate = new GvDate(1, "产品");
        mlistGvdate.add(gvDate);
        GvDate gvDate1 = new GvDate(2, "日期");
        mlistGvdate.add(gvDate1);
        GvDate gvDate2 = new GvDate();
        gvDate2.setNum(3);
        // Group 3 is labelled for members in sales and for suppliers in purchase.
        gvDate2.setName(ordertype == 1 ? "会员" : "供应商");
        mlistGvdate.add(gvDate2);
        GvDate gvDate222 = new GvDate();
        gvDate222.setNum(4);
        gvDate222.setName("门店");
        mlistGvdate.add(gvDate222);
        GvDate gvDate3 = new GvDate();
        gvDate3.setNum(5);
        gvDate3.setName("开单员");
        mlistGvdate.add(gvDate3);
        GvDate gvDate4 = new GvDate();
        gvDate4.setNum(6);
        gvDate4.setName("业务员");
        mlistGvdate.add(gvDate4);
        // Group 9 is offered only in the sales report.
        if (ordertype == 1) {
            GvDate gvDate5 = new GvDate();
            gvDate5.setNum(9);
            gvDate5.setName("产品供应商");
            mlistGvdate.add(gvDate5);
        }
        GvDate gvDate6 = new GvDate();

        gvDate6.setNum(10);
        gvDate6.setName("明细扩展");
        mlistGvdate.add(gvDate6);
        GvDate gvDate5 = new GvDate();
        gvDate5.setNum(11);
        gvDate5.setName("颜色");
        mlistGvdate.add(gvDate5);
        GvDate gvDate6666 = new GvDate();
        gvDate6666.setNum(12);
        gvDate6666.setName("尺码");
        mlistGvdate.add(gvDate6666);
        GvDate gvDate77 = new GvDate();
        gvDate77.setNum(13);
        gvDate77.setName("颜色尺码");
        mlistGvdate.add(gvDate77);

        GvDate gvDate8 = new GvDate();
        gvDate8.setNum(14);
        gvDate8.setName("单据列表");
        mlistGvdate.add(gvDate8);

        // Relies on adapter() having already created the group-tab adapter.
        adapter.setNewData(mlistGvdate);
    }


    /**
     * Syncs the screen to searchBean: breadcrumb, return-state label, date label and shop label.
     * It also copies grouptype, return state and ordertype%10 into fields.
     */
    private void showsearchBean() {

        title = searchBean.getTitle();
        if (title == null) {
            title = new ArrayList<>();
            String names = ToolString.getInstance().getname(ordertype, searchBean.getGrouptype());
            SearchItemBean itemBean = new SearchItemBean("", names);
            itemBean.grouptype = searchBean.getGrouptype();
            title.add(itemBean);
        }
        title(title);

        returnint = searchBean.getReturnstate();
        grouptype1 = searchBean.getGrouptype();
        ordertype = searchBean.getOrdertype();
        ordertype = ordertype % 10;
        tvState.setText(ToolString.getInstance().getReturnstate(returnint));
        showDay();

        if (searchBean != null) {
            ArrayList<SearchItemBean> shops = searchBean.getShops();
            // A null shop list is replaced by an empty one and written back, so later reads see an
            // empty list.
            if (shops == null) {
                shops = new ArrayList<>();
                searchBean.setShops(shops);
            }

            int shopsize = shops.size();
            // 0 shops gives the all-shops label, 1 gives that shop's name, and more gives the
            // first name followed by 等; for example two shops "A","B" show "A等".
            String shopname = shopsize == 0 ? "全部门店" : shopsize == 1 ? shops.get(0).getName() : shops.get(0).getName() + "等";
            tvShop.setText(shopname);
        }
    }


    /**
     * Date-range mode. showDay sets 7 for an explicit begin/end pair, and the date popup sets 0 to
     * 6 for its presets.
     */
    private int dayInt = 0;

    private void showDay() {
        dayInt = 7;

        String bdate = searchBean.getBdate();
        String edate = searchBean.getEdate();

        // Shows begin and end dates on two lines.
        tvDay.setText(bdate + "\n" + edate);

    }

    /**
     * 刷新标题栏数据
     */
    private void title(ArrayList<SearchItemBean> titles) {
        titleAdapter.setNewData(titles);
    }

    /**
     * Creates and wires the three adapters: report rows in rl_view, the breadcrumb in rl_title and
     * the group tabs in rl_list.
     */
    private void adapter() {
        ArrayList<Object> summaries = new ArrayList<>();

        reportAdapter = new BuyReportAdapter(R.layout.table_right_itemhd, summaries, ordertype, activity);

        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rl_view.setLayoutManager(manager);
        rl_view.setHasFixedSize(true);

        rl_view.setAdapter(reportAdapter);

        reportAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {


                // Paging starts only once the group-tab adapter exists and has a data list.
                if (adapter != null && adapter.getData() != null) {
                    onLoadMore();
                }

            }
        });


        rl_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollOffset = 0;
                // Pull-to-refresh is enabled only while the first visible row's top is at or below
                // 0. For example a top of -12 disables it so a downward swipe scrolls the list,
                // and an empty list gives offset 0 and stays enabled.
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    scrollOffset = recyclerView.getChildAt(0).getTop();

                }


                sw_layout.setEnabled(scrollOffset >= 0);

            }
        });

        reportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < reportAdapter.getItemCount()) {


                    int grouptype = searchBean.getGrouptype();
                    // Group 14 lists single orders, so a tap opens that order instead of drilling
                    // down. The order type checked is ordertype%10, and each type needs its own
                    // view permission.
                    if (grouptype == 14) {
                        Object o = reportAdapter.getData().get(position);
                        // Rows are untyped objects from the response, so they are serialized and
                        // re-parsed as DetailsBean to read their fields.
                        OrderReport.DetailsBean orderDetail = ToolGson.getInstance().jsonToBean(ToolGson.getInstance().toJson(o), OrderReport.DetailsBean.class);

                        int orderType = searchBean.getOrdertype() % 10;
                        if (orderType == 1 && permisstionsUtils.getPermissions("sellorder_view")) {
                            InInventoryBuyActivity.start(activity, 1, orderDetail.getGuid(), null, 0);
                        } else if (orderType == 2 && permisstionsUtils.getPermissions("buyorder_view")) {
                            InInventoryBuyActivity.start(activity, 2, orderDetail.getGuid(), null, 0);
                        } else {

                            ToolDialog.dialogShow(activity, "没有权限");
                        }


                        return;
                    }
                    if (grouptype == 7 || grouptype == 10) {

                        //分组 7 和 10 不往下查看
                        return;
                    }
                    currentPosition = position;
                    // With four breadcrumb levels (size 4, so size-1 is 3) the tap goes straight
                    // to the order list through tag 8. Otherwise a popup offers the next groups.
                    int size = titleAdapter.getData().size();
                    if (size - 1 == 3) {
                        //可查看单据列表
                        Message message = new Message();
                        message.what = 1;
                        message.obj = 8;
                        mMyHandler.sendMessage(message);
                    } else {
                        showOrder(view);
                    }

                }

            }
        });


        ArrayList<SearchItemBean> itemBeans = new ArrayList<>();
        titleAdapter = new TitleBeanAdapter(R.layout.item_titlebeanhd, itemBeans);
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the last breadcrumb entry just reloads page 1. Tapping an earlier entry
                // p returns to that level.
                int size = titleAdapter.getData().size();
                if (position < size) {
                    if (position == size - 1) {
                        pageNumber = 1;
                        initData(true);


                    } else {
                        // Deletes the saved levels above p. For example, with size 3 and p 0, keys
                        // ..._1 and ..._2 are blanked.
                        int i = position + 1;
                        while (i < size) {
                            ToolFile.putString(phone + "params" + ordertype + "_" + i, "");
                            i++;
                        }
                        String params = ToolFile.getString(phone + "params" + ordertype + "_" + position);

                        // The saved bean carries the breadcrumb as it stood when saved, because
                        // MyHandler stores title into the bean first. Restoring it therefore also
                        // truncates the breadcrumb.
                        searchBean = ToolGson.getInstance().jsonToBean(params, SearchBean.class);
                        title = searchBean.getTitle();
                        // The restored level's last entry held the tapped row's guid and name, so
                        // it is reset to show the group name again.
                        title.get(title.size() - 1).setGuid("");
                        title.get(title.size() - 1).setName(ToolString.getInstance().getname(ordertype, searchBean.getGrouptype()));

                        pageNumber = 1;
                        initData(true);
                        title(title);

                    }

                }

            }
        });
        MyLinearLayoutManager titleLayoutManager = new MyLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        titleLayoutManager.setSmoothScrollbarEnabled(true);
        titleLayoutManager.setAutoMeasureEnabled(true);
        rl_title.setLayoutManager(titleLayoutManager);
        rl_title.setHasFixedSize(true);
        rl_title.setNestedScrollingEnabled(false);

        rl_title.setAdapter(titleAdapter);


        ArrayList<GvDate> gvDates = new ArrayList<>();

        adapter = new GvdateAdapter(R.layout.item_ordertype40hd, gvDates, searchBean.getGrouptype());
        linearLayoutManagerRight = new MyLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManagerRight.setSmoothScrollbarEnabled(true);
        linearLayoutManagerRight.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(linearLayoutManagerRight);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);

        rl_list.setAdapter(adapter);


        rl_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //停止滑动时记录第一个可见项的位置
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView != null && recyclerView.getChildCount() > 0) {

                    try {
                        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams();

                        lln = lp.getViewAdapterPosition();
                    } catch (Exception e) {

                    }

                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                if (position < adapter.getData().size()) {
                    GvDate bean = (GvDate) adapter.getData().get(position);
                    int num = bean.getNum();

                    int grouptype = searchBean.getGrouptype();
                    // Tapping the tab that is already the current group does nothing.
                    if (num == grouptype) {
                        return;
                    }


                    String orderfield;
                    // Chooses the default sort field: color-size (13) gets an empty field, which
                    // sourceChange sends with no sort, date (2) sorts by orderdate, and the rest
                    // sort by name.
                    if (num == 13) {
                        orderfield = "";
                    } else if (num == 2) {

                        orderfield = "orderdate";
                    } else {
                        orderfield = "name";
                    }
                    String name = bean.getName();
                    searchBean.setOrderfield(orderfield);
                    List data1 = titleAdapter.getData();
                    int size = data1.size();
                    SearchItemBean searchItemBean;
                    // With one breadcrumb entry, only that entry is replaced. With deeper levels,
                    // the filter added by each level is cleared and the breadcrumb shrinks to one
                    // entry; for example product then shop clears pguids and shops.
                    if (size == 0) {
                        //无标题时不处理
                    } else if (size == 1) {
                        searchItemBean = new SearchItemBean("", name);
                        searchItemBean.grouptype = num;
                        title.set(size - 1, searchItemBean);
                        title(title);

                    } else {
                        //清除各级标题对应的筛选条件
                        Iterator iterator = data1.iterator();
                        while (iterator.hasNext()) {
                            SearchItemBean itemBean = (SearchItemBean) iterator.next();
                            int grouptype1 = itemBean.grouptype;
                            switch (grouptype1) {


                                case 1:
                                    searchBean.setPguids(null);

                                    break;
                                case 2:
                                    // The date level is restored to the default range instead of
                                    // being nulled.
                                    searchBean.setBdate(ToolDateTime.getInstance().getdateOlderMonth(-6));
                                    searchBean.setEdate(ToolDateTime.getInstance().getdate());
                                    break;
                                case 3:
                                    searchBean.setClientguids(null);

                                    break;
                                case 4:
                                    searchBean.setShops(null);

                                    break;
                                case 5:
                                    searchBean.setMobiles(null);

                                    break;
                                case 6:
                                    searchBean.setSalemobiles(null);

                                    break;
                                case 9:
                                    searchBean.setSupplierguids(null);
                                    break;
                                case 11:
                                    searchBean.setColors(null);

                                    break;
                                case 12:
                                    searchBean.setSizes(null);

                                    break;
                                case 13:
                                    searchBean.setColors(null);
                                    searchBean.setSizes(null);

                                    break;

                            }
                        }
                        searchItemBean = new SearchItemBean("", name);
                        searchItemBean.grouptype = num;
                        title = new ArrayList<>();
                        title.add(searchItemBean);
                        title(title);


                    }


                    // The bean's grouptype is updated after the breadcrumb, and the tab adapter
                    // receives the same code.
                    searchBean.setGrouptype(num);
                    GvdateAdapter gvdateAdapter = (GvdateAdapter) adapter;


                    gvdateAdapter.setGrouptype(num);

                    pageNumber = 1;

                    // Stores the chosen grouptype under a key built from phone and ordertype.
                    ToolFile.putString(phone + "ordertype" + ordertype, num + "");
                    initData(true);

                }
            }
        });
    }


    private ArrayList<GvDate> mlistGvdate;

    /**
     * Shows the next-group popup about 100 px below the tapped row's top. It does nothing until a
     * page-1 response has built mlistGvdate.
     */
    private void showOrder(View view) {
        if (mlistGvdate != null) {

            int[] location = new int[2];
            view.getLocationInWindow(location);
            // mMyHandler is handed over with 1, the what code of the drill-down case in MyHandler.
            PopStringGridview popStringGridview = new PopStringGridview(activity, mlistGvdate, mMyHandler, 1);
            popStringGridview.showAtLocation(view, Gravity.TOP, location[0], location[1] + 100);
        }


    }

    public void onLoadMore() {
        isRefresh = false;

        // Compares the server total with rows loaded. For example, totalcount 45 with 40 rows
        // requests the next page, while 45 rows turns load-more off.
        if (totalcount > reportAdapter.getData().size()) {
            pageNumber++;
            initData(true);

        } else {
            // The load-more switch is posted to rl_view rather than set inside the adapter's own
            // load-more callback.
            rl_view.post(new Runnable() {
                @Override
                public void run() {

                    reportAdapter.setEnableLoadMore(false);
                }
            });

        }


    }

    private void setListener() {
        // Creates the adapters before the refresh listener is attached.
        adapter();


        // 为SwipeRefreshLayout设置监听事件
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                sw_layout.setRefreshing(true);

                if (sw_layout != null) {
                    // After a 30 ms delay the spinner is hidden and page 1 is reloaded.
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (sw_layout != null) {
                                sw_layout.setRefreshing(false);
                            }
                            pageNumber = 1;
                            initData(true);


                        }
                    }, 30);
                }


            }
        });


    }

    @Override
    public void doBusiness() {
        super.doBusiness();
        // First load of the fragment always starts from page 1.
        pageNumber = 1;
        initData(true);

    }


    /**
     * 组装报表请求参数
     */

    private OrderReportPost sourceChange() {
        // Reuses the same request object and falls back to the default filter when none is set.
        if (orderReportPost == null) {
            orderReportPost = new OrderReportPost();
        }
        if (searchBean == null) {
            searchBean = searchbean(ordertype);
        }

        orderReportPost.setReportover(searchBean.getReportover());
        int i = searchBean.getOrdertype();

        // The full ordertype is sent, not the value reduced modulo 10.
        orderReportPost.setOrdertype(i);

        orderReportPost.setBdate(searchBean.getBdate());
        orderReportPost.setEdate(searchBean.getEdate());


        orderReportPost.setPageindex(pageNumber);
        // Fixed page size of 20 rows, which is why onLoadMore compares loaded rows with
        // totalcount.
        orderReportPost.setPagesize(20);
        orderReportPost.setMobiles(ToolString.getInstance().getArrayString(searchBean.getMobiles()));
        orderReportPost.setSalemobiles(ToolString.getInstance().getArrayString(searchBean.getSalemobiles()));
        orderReportPost.setShops(ToolString.getInstance().getArrayString(searchBean.getShops()));
        orderReportPost.setClientguids(ToolString.getInstance().getArrayString(searchBean.getClientguids()));
        orderReportPost.setPguids(ToolString.getInstance().getArrayStringPguid(searchBean.getPguids()));
        orderReportPost.setReturnstate(searchBean.getReturnstate());
        ArrayList<SearchItemBean> supplierguids = searchBean.getSupplierguids();
        ArrayList<String> arrayStringSupplier = ToolString.getInstance().getArrayStringSupplier(supplierguids);
        orderReportPost.setSupplierguids(arrayStringSupplier);


        searchBean.getOrderby();
        int orderkind = searchBean.getOrderkind();
        String orderfield = searchBean.getOrderfield();
        // A null sort field is normalized to "" and written back, so later string comparisons do
        // not fail.
        if (orderfield == null) {
            searchBean.setOrderfield("");
            orderfield = "";
        }
        String sort = "";

        // Sends no sort direction when there is no sort field; otherwise orderkind 1 means "asc"
        // and any other value "desc". For example, "name" with kind 2 sends desc.
        if (!orderfield.equals("")) {
            sort = orderkind == 1 ? "asc" : "desc";
        }

        orderReportPost.setSort(sort);
        orderReportPost.setOrderfield(orderfield);
        orderReportPost.setGrouptype(searchBean.getGrouptype());
        orderReportPost.setColors(ToolString.getInstance().getArrayString(searchBean.getColors()));
        orderReportPost.setSizes(ToolString.getInstance().getArrayString(searchBean.getSizes()));
        orderReportPost.setPropertys(searchBean.getPropertys());
        orderReportPost.setShowexpress(searchBean.isExistsowing());
        ArrayList<SearchItemBean> shops = searchBean.getShops();
        if (shops == null) {
            shops = new ArrayList<>();
        }

        return orderReportPost;


    }


    /**
     * 只在当前显示的页签中请求数据
     */
    private void initData(boolean dialog) {
        boolean find = true;
        // Any parent other than ReportAllFragment always loads. Under ReportAllFragment, sales
        // loads only at parent position 1 and purchase only at position 0.
        if (!(getParentFragment() instanceof ReportAllFragment)) {

        } else {
            ReportAllFragment parentFragment = (ReportAllFragment) getParentFragment();

            Log.e("-------", ordertype + "======" + parentFragment.getPos());
            if (ordertype == 1) {
                find = parentFragment.getPos() == 1;
            } else if (ordertype == 2) {

                find = parentFragment.getPos() == 0;
            }
        }
        if (!find) {
            return;
        }


        load();
    }


    public void load() {
        // Each report type needs its own permission; any ordertype other than 1 or 2 passes both
        // checks.
        if (ordertype == 1 && !permisstionsUtils.getPermissions("report_sell")) {
            if (activity != null) {
                Toast.makeText(activity, "没有权限", Toast.LENGTH_LONG).show();

            }
            return;
        }

        if (ordertype == 2 && !permisstionsUtils.getPermissions("report_buy")) {
            if (activity != null) {
                Toast.makeText(activity, "没有权限", Toast.LENGTH_LONG).show();

            }
            return;
        }
        orderReportPost = sourceChange();
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance()
                        .getApiService(api2)
                        .OrderReportString(orderReportPost)
                        .map
                                (new HttpResultFuncAll<>()),

                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<OrderReportString>>() {
                    @Override
                    public void onNext(GlobalResponse<OrderReportString> data) {
                        // Code 1011 triggers a re-login with the stored LoginPost, and callBack
                        // then repeats load.
                        if (data.code == 1011) {
                            netType = 0;
                            //token 失效，重新登录后再请求
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(loginPost, 0);


                        } else {

                            show(data);
                        }
                    }
                }, activity

                        , true, api2 + "report_v1/orderreport_v1 "));
    }


    private void show(GlobalResponse<OrderReportString> response) {
        int code = response.code;
        // Only code 0 with data updates the table; any other code shows an error dialog.
        if (code == 0) {
            OrderReportString data = response.data;
            if (data != null) {


                ArrayList<Object> details = data.getDetails();
                if (details == null) {
                    details = new ArrayList<>();
                }
                // Headers, totals, drill choices and column widths change only with page 1; later
                // pages only append rows.
                if (pageNumber == 1) {


                    summaryBean = data.getSummary();
                    if (summaryBean == null) {
                        summaryBean = new OrderReport.SummaryBean();
                    }
                    headShows = new ArrayList<>();
                    ArrayList<HeadsBean> list = data.getHeads();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    int size1 = list.size();
                    // headShows was just created and is empty, so this adds a type-1 picture
                    // column first whenever the grouping is by product.
                    if (headShows.size() == 0 && searchBean.getGrouptype() == 1) {
                        HeadsBean headsBean2 = new HeadsBean("图片", "picurl");
                        headsBean2.type = 1;
                        headShows.add(headsBean2);

                    }
                    for (int i = 0; i < size1; i++) {
                        HeadsBean headsBean1 = list.get(i);

                        headShows.add(headsBean1);

                    }
                    // Splits the width across columns with titlewidth as the minimum. With width
                    // 1000 and titlewidth 125, 5 columns get 200 each and 10 columns get 125
                    // instead of 100.
                    widthme = headShows.size() == 0 ? width : width / headShows.size();

                    if (widthme < titlewidth) {
                        widthme = titlewidth;
                    }
                    reportAdapter.setWidthme(widthme);


                    // The server total that onLoadMore and setDatas use to decide when paging
                    // ends.
                    totalcount = summaryBean.getTotalcount();
                    //设置列数，和是否隐藏成本价
                    reportAdapter.setHeadShows(product_costprice, headShows);
                    //查看是哪个组名
                    getOrderlist(data.getNext());
                    //更新第一行
                    sourcetitle();
                    //更新尾行
                    sourceBottom();
                }

                //设置值到适配器
                setDatas(details);


            }


        } else {
            // A failed later page steps pageNumber back so the next load-more retries the same
            // page.
            if (pageNumber > 1) {
                pageNumber--;
                reportAdapter.loadMoreFail();
            }
            String s = api2+"report_v1/orderreport_v1 ";
            s += "返回错误信息 ：" + response.message + "(" + code + ")";
            ToolDialog.dialogShow(activity, response.code
                    , response.message
                    , s, 79831);

        }
    }

    /**
     * Applies one page of rows to reportAdapter and stops the spinner on page 1.
     */
    private void setDatas(ArrayList<Object> details) {
        // An empty page ends load-more; on page 1 it also clears the table.
        if (details == null || details.size() == 0) {

            if (pageNumber == 1) {
                ArrayList<Object> details1 = new ArrayList<>();
                reportAdapter.setNewData(details1);
                sw_layout.setRefreshing(false);
            }
            reportAdapter.loadMoreEnd();
        } else {
            if (pageNumber == 1) {
                sw_layout.setRefreshing(false);
                reportAdapter.setNewData(details);
                // A first page that already holds every row ends paging at once. For example, 12
                // rows with totalcount 12 stop here.
                if (details.size() >= totalcount) {
                    reportAdapter.loadMoreEnd();
                }
            } else {

                reportAdapter.addData(details);
                reportAdapter.loadMoreComplete();
            }

        }
    }


    /**
     * 初始化列头信息
     */
    private void sourcetitle() {
        // Rebuilds the header cells from headShows, each widthme pixels wide.
        if (right_title_container.getChildCount() != 0) {
            right_title_container.removeAllViews();
        }
        int grouptype = searchBean.getGrouptype();

        String orderfield = searchBean.getOrderfield();
        if (orderfield == null) {
            searchBean.setOrderfield("");
            orderfield = "";
        }


        for (final HeadsBean headsBean : headShows) {
            View view_child = LayoutInflater.from(activity).inflate(R.layout.item_include_reportsorthd, null);
            TextView tv_gdname = (TextView) view_child.findViewById(R.id.tv_table_title_0);
            View ll_sort = view_child.findViewById(R.id.ll_sort);
            ViewGroup.LayoutParams layoutParams = ll_sort.getLayoutParams();
            layoutParams.width = widthme;
            ll_sort.setLayoutParams(layoutParams);
            ImageView tvorder = (ImageView) view_child.findViewById(R.id.iv_sort);
            tv_gdname.setText(headsBean.getTitlename());

            final String fieldname = headsBean.getFieldname();

            // A regular (type 0) column that matches the sort field shows the icon for orderkind 1
            // or 2. The picture column (type 1) shows no icon, and other columns show the neutral
            // icon.
            if (headsBean.type == 0 && fieldname.equals(searchBean.getOrderfield())) {
                if (searchBean.getOrderkind() == 1) {
                    tvorder.setImageResource(R.drawable.iconxll2ls);
                } else if (searchBean.getOrderkind() == 2) {
                    tvorder.setImageResource(R.drawable.iconxllls);
                } else {
                    tvorder.setImageResource(R.drawable.iconxllls0);
                }
                tv_gdname.setTag(fieldname);
            } else if (headsBean.type == 1) {
                tvorder.setImageResource(0);
            } else {
                if (!fieldname.equals(searchBean.getOrderfield())) {
                    tvorder.setImageResource(R.drawable.iconxllls0);
                }
            }
            ll_sort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picture column cannot be sorted.
                    if (fieldname.equals("picurl")) {
                        return;
                    }
                    searchBean.setOrderfield(fieldname);
                    // Sorting by any column flips the current orderkind through getKing. From the
                    // default kind 2 the first tap gives 1, sent as "asc".
                    searchBean.setOrderkind(getKing());
                    pageNumber = 1;
                    initData(true);
                }
            });


            right_title_container.addView(view_child);
        }

    }

    private ArrayList<GvDate> shops;

    /**
     * Builds mlistGvdate, the drill-down choices for the row popup, from the response's next
     * groups. Order list (8) comes first when allowed, and group 7 is skipped.
     */
    private void getOrderlist(NextBean next) {
        mlistGvdate = new ArrayList<>();
        shops = new ArrayList<>();

        int grouptype = searchBean.getGrouptype();
        GvDate gvDate5 = new GvDate(grouptype, ToolString.getInstance().getname(ordertype, grouptype), ToolString.getInstance().geticonString(grouptype));
        shops.add(gvDate5);

        if (next != null) {


            List<NextBean.GroupsBean> groups = next.getGroups();

            if (next.isIsorderlist()) {


                GvDate gvDate = new GvDate(8, "单据列表", "icongdlb");
                mlistGvdate.add(gvDate);
            }

            int size = groups.size();
            for (int i = 0; i < size; i++) {
                NextBean.GroupsBean groupsBean = groups.get(i);

                int num = groupsBean.getGrouptype();
                //分组 7 不输出
                if (num != 7) {
                    GvDate gvDate = new GvDate(num, groupsBean.getGroupname(), ToolString.getInstance().geticonString(num));


                    mlistGvdate.add(gvDate);

                    shops.add(gvDate);
                }
            }
        }
        // If the current group is not yet the tab adapter's group, it is highlighted and the strip
        // scrolls to it. For example, with the tab at index 5 and lln 2, the strip moves to 5.
        if (adapter != null && grouptype != adapter.getGrouptype()) {

            adapter.setGrouptype(grouptype);
            int i = get(grouptype);
            if (i != lln) {
                lln = i;
                if (linearLayoutManagerRight != null) {
                    move(linearLayoutManagerRight, i);


                }
            }

        }

    }

    private void move(MyLinearLayoutManager mLinearLayoutManager, int toPosition) {

        // Puts the target tab at the start of the strip with zero offset.
        mLinearLayoutManager.scrollToPositionWithOffset(
                toPosition, 0);

        mLinearLayoutManager.setStackFromEnd(true);


    }

    /**
     * Finds the tab index whose num equals grouptype. If no tab matches, it returns the current
     * lln so the strip does not move.
     */
    private int get(int grouptype) {
        List<GvDate> data = adapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (data.get(i).getNum() == grouptype) {
                return i;
            }
        }
        return lln;
    }

    /**
     * Toggles the sort kind: 1 becomes 2, and any other value becomes 1.
     */
    private int getKing() {
        int orderkind = searchBean.getOrderkind();
        int grouptype = searchBean.getGrouptype();

        if (orderkind == 1) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * 初始化总计行
     */
    private void sourceBottom() {
        // Rebuilds the totals row with one widthme-wide cell per column.
        right_title_bottom.removeAllViews();
        int grouptype = searchBean.getGrouptype();


        int size = headShows.size();
        for (int i = 0; i < size; i++) {
            final HeadsBean headsBean = headShows.get(i);
            View view_child = LayoutInflater.from(activity).inflate(R.layout.item_include_reporthd50, null);
            TextView tv_gdname = (TextView) view_child.findViewById(R.id.tv_table_title_0);
            ViewGroup.LayoutParams layoutParams = tv_gdname.getLayoutParams();
            layoutParams.width = widthme;
            tv_gdname.setLayoutParams(layoutParams);
            final String fieldname = headsBean.getFieldname();
            String priceShow = "***";
            if (fieldname.equals("quantity")) {
                priceShow = summaryBean.getTotalquantity() + "";

            } else if (fieldname.equals("amount")) {

                // Totals arrive scaled by 1000, so 123456 becomes 123.456 before ToolString
                // formats it and inserts commas.
                priceShow = ToolString.getInstance().insertComma(ToolString.getInstance()
                        .getCPriceFromPermosstionOwingShow(ordertype, product_costprice, summaryBean.getTotalamount() / 1000.0)
                        .toString(), 3);
            } else if (fieldname.equals("gainamount")) {

                // Cost-based totals show *** without the cost-price permission.
                priceShow = product_costprice ? ToolString.getInstance()
                        .insertComma(ToolString.getInstance()
                                        .getCPriceFromPermosstionOwingShow(ordertype, product_costprice, summaryBean.getGainamount() / 1000.0)
                                        .toString(), 3)
                        : "***";
            } else if (fieldname.equals("camount")) {
                priceShow = product_costprice ? ToolString.getInstance()
                        .insertComma(ToolString.getInstance()
                                        .getCPriceFromPermosstionOwingShow(ordertype, product_costprice, summaryBean.getCamount() / 1000.0)
                                        .toString(), 3)
                        : "***";
            } else {
                // Non-total columns show the summary label only in the first cell and stay blank
                // elsewhere.
                priceShow = i == 0 ? "汇总" : "";
            }


            tv_gdname.setText(priceShow);

            // Tapping a total shows its full formatted value for 10000 ms. The purchase amount and
            // both cost totals need the cost-price permission, and quantity shows nothing.
            tv_gdname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String toString;

                    switch (fieldname) {
                        case "amount":

                            if (ordertype == 1) {
                                toString = ToolString.getInstance().format(summaryBean.getTotalamount() / 1000.0) + "";
                                MyToast.makeTextAnim(activity, toString, 10000, R.style.anim_view).show();
                            } else if (product_costprice) {
                                toString = ToolString.getInstance().format(summaryBean.getTotalamount() / 1000.0) + "";
                                MyToast.makeTextAnim(activity, toString, 10000, R.style.anim_view).show();
                            }
                            break;
                        case "quantity":
                            break;
                        case "gainamount":
                            if (product_costprice) {
                                toString = ToolString.getInstance().format(summaryBean.getGainamount() / 1000.0) + "";
                                MyToast.makeTextAnim(activity, toString, 10000, R.style.anim_view).show();
                            }
                            break;
                        case "camount":

                            if (product_costprice) {
                                toString = ToolString.getInstance().format(summaryBean.getCamount() / 1000.0) + "";
                                MyToast.makeTextAnim(activity, toString, 10000, R.style.anim_view).show();
                            }
                            break;
                    }
                }
            });
            right_title_bottom.addView(view_child);
        }
    }

    @OnClick({R.id.cet_text, R.id.iv_del,


            R.id.iv_left, R.id.iv_right
            , R.id.tv_day, R.id.ll_search, R.id.tv_shop, R.id.tv_state
            , R.id.ll_back, R.id.tv_right_search})

    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Opens the product picker with request code 20, which onActivityResult handles.
            case R.id.cet_text:
                SelectCSPActivity.start(this, searchBean.getPguids(), 3, 20);
                break;
            case R.id.iv_del:

                // Clears the product filter with an empty list rather than null, then reloads page
                // 1.
                searchBean.setPguids(new ArrayList<SearchItemBean>());
                cet_text.setText("");
                iv_del.setVisibility(View.GONE);
                pageNumber = 1;
                initData(true);
                break;

            case R.id.iv_left:

                if (linearLayoutManagerRight != null) {


                    // Steps the tab strip one tab left or right, stopping at index 0 and at the
                    // last tab.
                    if (lln == 0) {
                        Toast.makeText(activity, "已是最左侧，不能移动了", Toast.LENGTH_SHORT).show();

                    } else {
                        move(linearLayoutManagerRight, --lln);
                    }
                }

                break;
            case R.id.iv_right:

                if (linearLayoutManagerRight != null) {

                    if (lln == adapter.getData().size() - 1) {
                        Toast.makeText(activity, "已是最右侧，不能移动了", Toast.LENGTH_SHORT).show();

                    } else {
                        int i = ++lln;

                        move(linearLayoutManagerRight, i);
                    }
                }

                break;
            case R.id.ll_back:
                getActivity().finish();
                break;
            case R.id.ll_search:
            case R.id.tv_right_search:
                // Passes the breadcrumb to the search page inside the bean; its result returns as
                // request code 1.
                searchBean.setTitle(title);
                BuyReportSearchActivity.start(this, searchBean, 1);

                break;
            case R.id.tv_day:
                // Applies a custom date range from the popup and reloads page 1.
                PopCusDate popCusDate2 = new PopCusDate(activity, searchBean.getBdate(), searchBean.getEdate(), new PopCusDate.DateBack() {
                    @Override

                    public void date(String bDate, String eDate) {

                        searchBean.setBdate(bDate);
                        searchBean.setEdate(eDate);
                        showDay();

                        pageNumber = 1;
                        initData(true);
                    }
                });

                popCusDate2.showAtLocation(tvDay, x, y);
                break;

            case R.id.tv_shop:
                onshopClick();
                break;

            case R.id.tv_state:
                state();
                break;
        }
    }


    private ArrayList<GvDate> datashop = null;

    /**
     * 选择门店
     */
    private void onshopClick() {
        if (datashop == null) {
            ShopDao shopDao = MyApplication.getInstance().getDaoSession().getShopDao();
            ArrayList<Shop> shops = shopDao == null ? new ArrayList<Shop>() : (ArrayList<Shop>) shopDao.queryBuilder().list();
            datashop = new ArrayList<>();
            datashop.add(new GvDate("全部门店", "00000000-0000-0000-0000-000000000000"));
            for (Shop shop : shops) {
                GvDate g = new GvDate(shop.getName(), shop.getGuid());
                datashop.add(g);
            }
        }


        // Popup choices come back to mMyHandler with what 4.
        new PopGvDateListMenuView(activity, datashop, mMyHandler, 4).showAsDropDown(tvShop);
    }


    private ArrayList<GvDate> mStateList = null;

    /**
     * 退货状态选择
     */
    public void state() {
        if (mStateList == null) {
            mStateList = new ArrayList<>();
            GvDate statedate = new GvDate(0, "含退货");
            mStateList.add(statedate);
            GvDate statedate1 = new GvDate(1, "仅退货");
            mStateList.add(statedate1);
            GvDate statedate2 = new GvDate(2, "不含退货");
            mStateList.add(statedate2);

        }


        PopGvDateListMenuView menuWindow = new PopGvDateListMenuView(activity, mStateList, mMyHandler, 3);
        menuWindow.showAsDropDown(tvState);

    }

    /**
     * 处理搜索页和产品选择页返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only successful results are applied; any other result code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    ArrayList<SearchItemBean> clients = (ArrayList<SearchItemBean>) result.getSerializableExtra("clients");
                    searchBean.setPguids(clients);


                    // An empty or null product list clears the label and hides the delete button.
                    if (clients == null || clients.size() == 0) {
                        cet_text.setText("");
                        iv_del.setVisibility(View.GONE);
                    } else {
                        iv_del.setVisibility(View.VISIBLE);

                        SearchItemBean bean = clients.get(0);
                        String name = bean.getName();
                        // Appends a phone only when it is non-empty, so "Tee" with "0123" reads
                        // "Tee/0123 等".
                        if (bean.getPhone() != null && !bean.getPhone().equals("")) {
                            name += "/" + bean.getPhone();
                        }
                        name += " 等";
                        cet_text.setText(name);
                    }
                    pageNumber = 1;
                    initData(true);


                    break;
                case 1:
                    pageNumber = 1;
                    SearchBean searchBean1 = (SearchBean) result.getSerializableExtra("bean");


                    // The search page returns a whole new filter, which replaces the current one.
                    searchBean = searchBean1;

                    int tv_new_grouptype1 = searchBean1.getGrouptype();
                    String orderfield;
                    // Uses the same default sort fields as a group-tab tap.
                    if (tv_new_grouptype1 == 13) {
                        orderfield = "";
                    } else if (tv_new_grouptype1 == 2) {

                        orderfield = "orderdate";
                    } else {
                        orderfield = "name";
                    }
                    searchBean.setOrderfield(orderfield);

                    ArrayList<SearchItemBean> pguids = searchBean1.getPguids();
                    if (pguids == null || pguids.size() == 0) {
                        iv_del.setVisibility(View.GONE);
                        cet_text.setText("");
                    } else {

                        iv_del.setVisibility(View.VISIBLE);
                        SearchItemBean bean = pguids.get(0);
                        String name = bean.getName();
                        if (bean.getPhone() != null && !bean.getPhone().equals("")) {
                            name += "/" + bean.getPhone();
                        }
                        name += " 等";
                        cet_text.setText(name);

                    }
                    // Refreshes every label and the breadcrumb from the new bean before reloading.
                    showsearchBean();

                    initData(true);
                    break;
            }

        }
    }


    /**
     * Runs on the main looper and receives row taps and popup choices. what 1 drills down, 2 sets
     * dates, 3 sets return state and 4 sets shops.
     */
    private class MyHandler extends Handler {
        @Override
        public void dispatchMessage(Message message) {
            super.dispatchMessage(message);

            switch (message.what) {

                case 1:
                    //下钻到下一级分组或查看单据列表
                    int tag = (int) message.obj;

                    // Reads the row saved by the last row tap in currentPosition.
                    Object o = reportAdapter.getData().get(currentPosition);
                    OrderReport.DetailsBean orderDetail = ToolGson
                            .getInstance()
                            .jsonToBean(ToolGson.getInstance().toJson(o), OrderReport.DetailsBean.class);
                    new ArrayList<SearchItemBean>();
                    new SearchItemBean();
                    String name = "";
                    if (title == null) {
                        title = new ArrayList<>();
                    }
                    int size = title.size();
                    int i = size - 1;
                    // The breadcrumb is stored into the bean before saving, so that returning to
                    // level i restores the breadcrumb as well.
                    searchBean.setTitle(title);
                    //保存当前层级的查询条件，返回上一级时使用
                    ToolFile.putString(phone + "params" + ordertype + "_" + i, ToolGson.getInstance().toJson(searchBean));
                    grouptype1 = searchBean.getGrouptype();
                    // The narrowed filter is built on a clone, so the bean saved for level i keeps
                    // the filters it had before the tap.
                    SearchBean searchBean2 = BeanCloneUtil.getInstance().cloneTo(searchBean);

                    // Narrows the clone to the tapped row according to the current group. Product
                    // also stores the item number in the breadcrumb guid, date sets both ends to
                    // the row's order date, and mobile groups use the row's mobile as the guid.
                    switch (grouptype1) {

                        case 1:
                            ArrayList<SearchItemBean> itemBeens = new ArrayList<>();
                            SearchItemBean itemBean1 = new SearchItemBean();
                            itemBean1.setGuid(orderDetail.getGuid());
                            itemBean1.setName(orderDetail.getName());
                            String itemno = orderDetail.getItemno();
                            itemBean1.setPhone(itemno == null ? "" : itemno);
                            itemBeens.add(itemBean1);
                            searchBean2.setPguids(itemBeens);


                            title.get(i).setGuid(itemBean1.getPhone());
                            break;

                        case 2:

                            searchBean2.setBdate(ToolString.getInstance().geTime3(orderDetail.getOrderdate()));
                            searchBean2.setEdate(ToolString.getInstance().geTime3(orderDetail.getOrderdate()));
                            break;
                        case 3:


                            ArrayList<SearchItemBean> in = new ArrayList<>();
                            SearchItemBean itemBean4 = new SearchItemBean();
                            itemBean4.setGuid(orderDetail.getGuid());
                            itemBean4.setName(orderDetail.getName());
                            in.add(itemBean4);
                            searchBean2.setClientguids(in);
                            break;
                        case 4:


                            ArrayList<SearchItemBean> in0 = new ArrayList<>();
                            SearchItemBean itemBean0 = new SearchItemBean();
                            itemBean0.setGuid(orderDetail.getGuid());
                            itemBean0.setName(orderDetail.getName());
                            in0.add(itemBean0);
                            searchBean2.setShops(in0);
                            break;
                        case 5:

                            ArrayList<SearchItemBean> mobiles = new ArrayList<>();
                            SearchItemBean searchItemBean1 = new SearchItemBean();
                            searchItemBean1.setGuid(orderDetail.getMobile());
                            searchItemBean1.setName(orderDetail.getName());
                            mobiles.add(searchItemBean1);
                            searchBean2.setMobiles(mobiles);

                            break;
                        case 6:

                            ArrayList<SearchItemBean> salemobiles = new ArrayList<>();
                            SearchItemBean searchItemBean2 = new SearchItemBean();
                            searchItemBean2.setGuid(orderDetail.getMobile());
                            searchItemBean2.setName(orderDetail.getName());

                            salemobiles.add(searchItemBean2);
                            searchBean2.setSalemobiles(salemobiles);
                            break;

                        case 9:

                            ArrayList<SearchItemBean> arrayList = new ArrayList<>();
                            SearchItemBean searchItemBean3 = new SearchItemBean();
                            searchItemBean3.setGuid(orderDetail.getGuid());
                            searchItemBean3.setName(orderDetail.getName());
                            arrayList.add(searchItemBean3);
                            searchBean2.setSupplierguids(arrayList);
                            break;

                        case 11:

                            ArrayList<SearchItemBean> colors = new ArrayList<>();
                            SearchItemBean searchItemBean4 = new SearchItemBean();
                            searchItemBean4.setGuid(orderDetail.getGuid());
                            searchItemBean4.setName(orderDetail.getName());
                            colors.add(searchItemBean4);
                            searchBean2.setColors(colors);
                            break;
                        case 12:
                            ArrayList<SearchItemBean> sizes = new ArrayList<>();
                            SearchItemBean searchItemBean5 = new SearchItemBean();
                            searchItemBean5.setGuid(orderDetail.getGuid());
                            searchItemBean5.setName(orderDetail.getName());
                            sizes.add(searchItemBean5);
                            searchBean2.setSizes(sizes);
                            break;

                        case 13:
                            ArrayList<SearchItemBean> colors6 = new ArrayList<>();
                            SearchItemBean searchItemBeanc = new SearchItemBean();
                            searchItemBeanc.setGuid(orderDetail.getColorguid());
                            searchItemBeanc.setName(orderDetail.getColorname());
                            colors6.add(searchItemBeanc);
                            searchBean2.setColors(colors6);
                            ArrayList<SearchItemBean> sizes7 = new ArrayList<>();
                            SearchItemBean searchItemBeans = new SearchItemBean();
                            searchItemBeans.setGuid(orderDetail.getSizeguid());
                            searchItemBeans.setName(orderDetail.getSizename());
                            sizes7.add(searchItemBeans);
                            searchBean2.setSizes(sizes7);

                        default:
                            break;


                    }

                    // Breadcrumb label: date groups (2, 7, 10) use the formatted order date,
                    // color-size joins color and size names, and the rest use the row name.
                    switch (grouptype1) {

                        case 2:
                        case 7:
                        case 10:
                            name = ToolString.getInstance().geTime3(orderDetail.getOrderdate());

                            break;
                        case 13:
                            name = orderDetail.getColorname() + "/" + orderDetail.getSizename();
                            break;
                        default:
                            name = orderDetail.getName() + "";
                            break;
                    }
                    // The order list (tag 8) or the fourth level (i 3) opens the detail screen
                    // with the narrowed clone and leaves this screen's state unchanged.
                    if (tag == 8 || i == 3) {

                        BuyReportDetailActivity.start(activity, ordertype, name, searchBean2);

                    } else {
                        // Otherwise the clone becomes current. The group switches to tag, the
                        // current crumb takes the row label, and a new crumb is appended for the
                        // new group before page 1 reloads.
                        searchBean = searchBean2;
                        searchBean.setGrouptype(tag);

                        title.get(i).setName(orderDetail.getName());
                        title.get(i).setName(name);

                        // mlistGvdate is rebuilt by getOrderlist on the next page-1 response.
                        mlistGvdate.remove(0);
                        String orderfield;

                        if (tag == 13) {

                            orderfield = "";
                        } else if (tag == 2) {
                            orderfield = "orderdate";
                        } else {

                            orderfield = "name";
                        }
                        searchBean.setOrderfield(orderfield);


                        SearchItemBean itemBean0 = new SearchItemBean("", ToolString.getInstance().getname(ordertype, tag));
                        itemBean0.grouptype = tag;
                        title.add(itemBean0);
                        title(title);
                        pageNumber = 1;

                        initData(true);


                    }

                    break;
                // Applies the chosen return state and reloads page 1.
                case 3:
                    GvDate gvDate1 = (GvDate) message.obj;
                    returnint = gvDate1.getNum();
                    tvState.setText(gvDate1.getName());
                    searchBean.setReturnstate(returnint);
                    pageNumber = 1;
                    initData(true);
                    break;

                case 2:

                    int arg1 = message.arg1;

                    // arg1 1 carries an explicit Timedate range; any other arg1 carries a preset
                    // GvDate.
                    if (arg1 == 1) {
                        Timedate timedate = (Timedate) message.obj;
                        String bdate = timedate.getBdate();
                        String edate = timedate.getEdate();

                        searchBean.setBdate(bdate);
                        searchBean.setEdate(edate);

                        pageNumber = 1;
                        initData(true);
                        return;
                    }

                    GvDate gvDate0 = (GvDate) message.obj;
                    dayInt = gvDate0.getNum();
                    tvDay.setText(gvDate0.getName());


                    // Presets 0 to 6 pick begin and end dates from ToolDateTime helpers, with end
                    // set to today from preset 2 on. An unknown preset keeps the dates but still
                    // reloads.
                    switch (dayInt) {
                        case 0:
                            String string = ToolDateTime.getInstance().getdateOlderDay(-1).trim();
                            searchBean.setBdate(string);
                            searchBean.setEdate(string);
                            break;
                        case 1:
                            string = ToolDateTime.getInstance().getdate().trim();
                            searchBean.setBdate(string);
                            searchBean.setEdate(string);
                            break;
                        case 2:
                            string = ToolDateTime.getInstance().getdateOlderDay(-7).trim();
                            String string2 = ToolDateTime.getInstance().getdate().trim();
                            searchBean.setBdate(string);
                            searchBean.setEdate(string2);
                            break;
                        case 3:
                            string = ToolDateTime.getInstance().getdate().trim();
                            String string3 = ToolDateTime.getInstance().getdateOlderMonth6(-1).trim();
                            searchBean.setBdate(string3);
                            searchBean.setEdate(string);
                            break;
                        case 4:
                            string = ToolDateTime.getInstance().getdate().trim();
                            string3 = ToolDateTime.getInstance().getdateOlderMonth6(-3).trim();
                            searchBean.setBdate(string3);
                            searchBean.setEdate(string);
                            break;
                        case 5:
                            string = ToolDateTime.getInstance().getdate().trim();
                            string3 = ToolDateTime.getInstance().getdateOlderMonth6(-6).trim();
                            searchBean.setBdate(string3);
                            searchBean.setEdate(string);
                            break;
                        case 6:
                            string = ToolDateTime.getInstance().getdate().trim();
                            string3 = ToolDateTime.getInstance().getdateYearOld2(-1).trim();
                            searchBean.setBdate(string3);
                            searchBean.setEdate(string);
                            break;
                    }

                    pageNumber = 1;
                    initData(true);


                    break;
                case 4:
                    GvDate gvDate = (GvDate) message.obj;
                    pageNumber = 1;
                    ArrayList<SearchItemBean> shops = new ArrayList<>();
                    // The GvDate's img field holds the shop guid. The fixed first-entry id leaves
                    // the list empty, and any other id adds that single shop.
                    if (!gvDate.getImg().equals("00000000-0000-0000-0000-000000000000")) {
                        SearchItemBean itemBean = new SearchItemBean(gvDate.getImg(), gvDate.getName());
                        shops.add(itemBean);
                    }

                    tvShop.setText(gvDate.getName());
                    searchBean.setShops(shops);
                    initData(true);
                    break;


            }
        }
    }
}
