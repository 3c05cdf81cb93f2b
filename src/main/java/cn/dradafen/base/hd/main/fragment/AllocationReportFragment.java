/*
 * Shows a paged allocation report as a horizontally scrolling table whose columns come from the
 * server. Around the table are a totals footer, a grouping strip, a drill-down breadcrumb, and
 * filters for date range, order type and products. All query state lives in searchBean: each user
 * action edits it, sets pageNumber and calls initData. initData runs load only when this tab is
 * the active one, and load turns searchBean into an AllocationReportPost through sourceChange
 * before posting it. On page 1, show rebuilds the header, footer and column width, and setDatas
 * fills or appends rows. Each drill-down saves the current level's searchBean as JSON under phone
 * + "paramsall" + level, so tapping a breadcrumb can restore that level. initView must call
 * setListener before data and title, because the adapters they use are created in adapter().
 */
package cn.dradafen.base.hd.main.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.hd.customer.SelectCSPActivity;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.hd.main.adapter.BuyReportAdapter;
import cn.dradafen.base.hd.report.adapter.GvdateAdapter;
import cn.dradafen.base.hd.report.adapter.TitleBeanAdapter;
import cn.dradafen.base.hd.search.AllocationReportSearchActivity;
import cn.dradafen.base.hd.widget.dialog.PopCusDate;
import cn.dradafen.base.hd.widget.popmenu.MyToast;
import cn.dradafen.base.hd.widget.popmenu.PopGvDate;
import cn.dradafen.base.hd.widget.popmenu.PopGvDateListMenuView;
import cn.dradafen.base.hd.widget.popmenu.PopShop;
import cn.dradafen.base.hd.widget.popmenu.PopStringGridview;
import cn.dradafen.base.modle.AllocationReport;
import cn.dradafen.base.modle.AllocationReportPost;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.HeadsBean;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.NextBean;
import cn.dradafen.base.modle.OrderReport;
import cn.dradafen.base.modle.OrderReportString;
import cn.dradafen.base.modle.SearchBean;
import cn.dradafen.base.modle.SearchItemBean;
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
import java.util.List;

/**
 * 调拨报表
 */
public class AllocationReportFragment extends BaseFragmentV4 {

    @BindView(R.id.cet_text)
    TextView cet_text;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.ll_zdy)
    LinearLayout ll_zdy;
    @BindView(R.id.sw_layout)
    SwipeRefreshLayout sw_layout;
    @BindView(R.id.right_title_container)
    LinearLayout right_title_container;
    @BindView(R.id.content_horsv)
    SyncHorizontalScrollView content_horsv;
    @BindView(R.id.title_horsv)
    SyncHorizontalScrollView title_horsv;
    @BindView(R.id.title_horsvtotle)
    SyncHorizontalScrollView title_horsvtotle;
    @BindView(R.id.rl_view)
    RecyclerView rl_view;
    @BindView(R.id.right_title_bottom)
    LinearLayout right_title_bottom;
    @BindView(R.id.rl_ordertype)
    RecyclerView rl_list;
    @BindView(R.id.rl_title)
    RecyclerView rl_title;
    @BindView(R.id.ll_root)
    View ll_root_add;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_shop)
    View ll_shop;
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
     * 订单类型
     */
    private int ordertype = 1;

    public static AllocationReportFragment newInstance() {
        return new AllocationReportFragment();
    }

    private GvdateAdapter adapter;
    private BuyReportAdapter reportAdapter;
    private TitleBeanAdapter titleAdapter;
    /**
     * Breadcrumb shown by titleAdapter. The last entry is the level currently displayed, and entry
     * i matches the state saved under key "paramsall" + i.
     */
    private ArrayList<SearchItemBean> title = null;
    private ArrayList<SearchItemBean> listDatas;
    private MyLinearLayoutManager linearLayoutManagerRight;
    private ArrayList<HeadsBean> headShows;
    private OrderReport.SummaryBean summaryBean;
    /**
     * Usable table width in pixels. titlewidth, which is width / 5, is the narrowest a data column
     * may be.
     */
    int width;
    int titlewidth;
    /**
     * Adapter position in the grouping strip that the left and right arrows scroll from. It is
     * updated when scrolling stops, when a response changes the grouping, and by the arrows
     * themselves.
     */
    private int lln = 0;
    private PopGvDate popGvDateDay;
    private PopGvDate popGvDateState;
    private MyHandler mMyHandler;
    /**
     * One-based page to request. Page 1 replaces the rows and rebuilds the header and footer;
     * higher pages only append rows.
     */
    private int pageNumber = 1;
    private boolean isRefresh = true;
    /**
     * Index of the table row tapped last. Handler message 1 reads the row to drill into from this
     * index.
     */
    private int currentPosition = 0;
    private SearchBean searchBean;
    private PopShop popShop;
    /**
     * Next-level groupings from the last page-1 response, offered by the drill-down popup. shops
     * holds the current grouping followed by the same entries.
     */
    private ArrayList<GvDate> mlistGvdate;
    private ArrayList<GvDate> shops;
    /**
     * A single post object is reused; sourceChange overwrites its fields on every request.
     */
    private AllocationReportPost orderReportPost = null;
    /**
     * Only 0 is ever assigned here, and callBack reloads only while it is 0.
     */
    private int netType = 0;

    /**
     * Builds the default query. It groups by product (grouptype 1) and covers six months back to
     * today with no product or store filter. The empty orderfield means sourceChange sends no
     * sort; orderkind 2 only takes effect once a field is chosen.
     */
    private SearchBean searchbean(int ordertype) {
        SearchBean searchBean = new SearchBean();
        searchBean.type = 1;
        searchBean.setGrouptype(1);
        searchBean.setOrderkind(2);
        searchBean.setOrderby(0);
        searchBean.setOrderfield("");
        searchBean.setOrdername("调拨单调出");
        searchBean.setOrdertype(ordertype);
        searchBean.setBdate(ToolDateTime.getInstance().getdateOlderMonth(-6));
        searchBean.setEdate(ToolDateTime.getInstance().getdate());
        searchBean.setPguids(null);
        searchBean.setFromsguids(null);
        searchBean.setTosguids(null);
        return searchBean;
    }

    /**
     * Given to ToolLogin when the server reports an expired login (code 1011), so that the same
     * request is sent again after logging in.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                load();
            }
        }
    };

    /**
     * Drops the query, adapters and report data, and empties each adapter first. Afterwards
     * sourceChange would build a fresh default query from ordertype 0 if load were called before
     * initView runs again.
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

    @Override
    public int bindLayout() {
        return R.layout.fragment_reporthd;
    }

    @Override
    public boolean isActionBusiness() {
        return true;
    }

    private boolean product_costprice;

    /**
     * Lays out the screen for its host, sets the initial query, wires listeners and adapters,
     * links the three horizontal scrollers, and shows the initial breadcrumb, state label and
     * dates. The first request is made later, by doBusiness.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        ll_shop.setVisibility(View.GONE);
        tvState.setText("调拨单调出");
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Inside MainActivity the toolbar is replaced by the search bar and 41 dp is taken off the
        // width; otherwise the toolbar, its search button and the centre title are shown.
        width = wm.getDefaultDisplay().getWidth();
        if (getActivity() instanceof MainActivity) {
            toolbar.setVisibility(View.GONE);
            ll_top.setVisibility(View.VISIBLE);
            width = width - DisplayUtil.dip2px(getActivity(), 41);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            ll_top.setVisibility(View.GONE);
            tvRightSearch.setVisibility(View.VISIBLE);
            tvCenter.setText("调拨报表");
        }
        // For example, a width of 1000 px gives titlewidth 200, so no column is drawn narrower
        // than a fifth of the table.
        titlewidth = width / 5;
        product_costprice = permisstionsUtils.getPermissions("product_costprice");
        mMyHandler = new MyHandler();

        tvDay.setOnTouchListener(l);
        // Starts on order type 4, the first entry of the state menu, which matches the label set
        // on tvState above.
        ordertype = 4;
        searchBean = searchbean(ordertype);

        boolean b = ToolString.getInstance().ShowShop();
        searchBean.shopshow = b;
        setListener();
        // Each scroller is given the other two, so the header, body and totals row stay
        // horizontally aligned whichever one the user drags.
        title_horsv.setScrollView(content_horsv, title_horsvtotle);
        content_horsv.setScrollView(title_horsv, title_horsvtotle);
        title_horsvtotle.setScrollView(title_horsv, content_horsv);
        // Fills the grouping strip with options 1 to 4 (product, date, out store, in store). The
        // adapter it uses was created by setListener above.
        data();
        title = searchBean.getTitle();
        if (title == null) {
            title = new ArrayList<>();
            String  s = getname(1);
            SearchItemBean searchItemBean = new SearchItemBean("", s);
            searchItemBean.grouptype = 1;
            title.add(searchItemBean);
        }
        showsearchBean();
        title(title);
    }

    /**
     * The nums here are the grouptype values that getname, sourceChange and the drill-down switch
     * all understand.
     */
    private void data() {
        ArrayList<GvDate> gvDates = new ArrayList<>();
        gvDates.add(new GvDate(1, "产品"));
        gvDates.add(new GvDate(2, "日期"));
        GvDate gvDate1 = new GvDate();
        gvDate1.setNum(3);
        gvDate1.setName("调出门店");
        gvDates.add(gvDate1);

        GvDate gvDate2 = new GvDate();
        gvDate2.setNum(4);
        gvDate2.setName("调入门店");
        gvDates.add(gvDate2);
        adapter.setNewData(gvDates);
    }

    /**
     * Makes the first request for page 1 once the view is ready.
     */
    @Override
    public void doBusiness() {
        super.doBusiness();
        pageNumber = 1;
        initData(true);
    }

    /**
     * Brings the screen in line with searchBean after it has been replaced, for example by the
     * search screen's result. It refreshes ordertype, the breadcrumb (a single entry for the
     * current grouping when the bean has none), the state label and the date text.
     */
    private void showsearchBean() {
        ordertype = searchBean.getOrdertype();
        title = searchBean.getTitle();
        if (title == null) {
            title = new ArrayList<>();
            int grouptype = searchBean.getGrouptype();
            String  s = getname(grouptype);
            SearchItemBean searchItemBean = new SearchItemBean("", s);
            searchItemBean.grouptype = grouptype;
            title.add(searchItemBean);
        }
        title(title);
        tvState.setText(ToolString.getInstance().getallcationName(ordertype));
        showDay();
    }

    /**
     * Shows the begin and end dates on two lines. dayInt is reset to 7, which is not one of the
     * handler's preset values 0 to 6.
     */
    private void showDay() {
        int bdd = 7;
        dayInt = bdd;
        String bdate = searchBean.getBdate();
        String edate = searchBean.getEdate();
        tvDay.setText(bdate + "\n" + edate);
    }

    private void title(ArrayList<SearchItemBean> data) {
        titleAdapter.setNewData(data);
    }

    /**
     * Creates the three adapters and their listeners: the report rows, the breadcrumb and the
     * grouping strip. Everything else that touches these adapters depends on this having run.
     */
    private void adapter() {
        ArrayList<Object> datas = new ArrayList<>();
        reportAdapter = new BuyReportAdapter(R.layout.table_right_itemhd, datas, ordertype, activity); //配置适配器
        MyLinearLayoutManager linearLayoutManagerRight = new MyLinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        rl_view.setLayoutManager(linearLayoutManagerRight);
        rl_view.setHasFixedSize(true);
        rl_view.setAdapter(reportAdapter);
        //设置监听
        reportAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // This checks the grouping adapter, not the row adapter, before paging further.
                if (adapter == null || adapter.getData() == null) {
                    //有数据源的状态下才加载更多
                } else {
                    onLoadMore();
                }
            }
        });
        //添加滚动监听
        rl_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int top;
                // Pull-to-refresh is enabled only when the first visible row's top is at or below
                // the list top, meaning the list is scrolled fully up; an empty list also counts
                // as being at the top.
                if (recyclerView == null || recyclerView.getChildCount() == 0) {
                    top = 0;
                } else {
                    View childAt = recyclerView.getChildAt(0);
                    top = childAt.getTop();
                }
                boolean enable = top >= 0;
                sw_layout.setEnabled(enable);
            }
        });
        reportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < reportAdapter.getItemCount()) {
                    // Groupings 7 and 10 have no drill-down, so row taps are ignored there.
                    if (searchBean.getGrouptype() == 7 || searchBean.getGrouptype() == 10) {
                        return;
                    }
                    currentPosition = position;
                    int size = titleAdapter.getData().size() - 1;
                    // With four breadcrumb entries (size 3), no popup is shown and the drill-down
                    // message is sent directly with obj 8; otherwise the next-level popup opens.
                    if (size == 3) {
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
        ArrayList<SearchItemBean> list = new ArrayList<>();
        titleAdapter = new TitleBeanAdapter(R.layout.item_titlebeanhd, list);
        // Tapping the last crumb reloads the current level. Tapping an earlier crumb restores the
        // query saved for that level and discards the saved queries of deeper levels.
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SearchItemBean> data = titleAdapter.getData();
                int size = data.size();
                if (position < size) {
                    if (position == size - 1) {
                        pageNumber = 1;
                        initData(true);
                    } else {
                        // Example: with crumbs [product, out store, date], tapping index 0 clears
                        // keys 1 and 2 and reloads key 0. The restored breadcrumb has one entry;
                        // its name goes back to the grouping label and its guid is cleared.
                        int index = position + 1;
                        for (int i = index; i < size; i++) {
                            ToolFile.putString(phone + "paramsall" + i, "");
                        }
                        String string = ToolFile.getString(phone + "paramsall" + position);
                        //解析
                        searchBean = ToolGson.getInstance().jsonToBean(string, SearchBean.class);
                        searchBean.setOrderfield("");
                        title = searchBean.getTitle();
                        title.get(title.size() - 1).setGuid("");
                        title.get(title.size() - 1).setName(getname(searchBean.getGrouptype()));
                        pageNumber = 1;
                        initData(true);
                        title(title);
                    }
                }
            }
        });
        MyLinearLayoutManager titleLayoutManagerRight = new MyLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        titleLayoutManagerRight.setSmoothScrollbarEnabled(true);
        titleLayoutManagerRight.setAutoMeasureEnabled(true);
        rl_title.setLayoutManager(titleLayoutManagerRight);
        rl_title.setHasFixedSize(true);
        rl_title.setNestedScrollingEnabled(false);
        rl_title.setAdapter(titleAdapter);


        // Grouping strip: a horizontal list of grouping options. Its adapter is told the current
        // grouptype so that it can mark the selected item.
        ArrayList<GvDate> listdata = new ArrayList<>();
        adapter = new GvdateAdapter(R.layout.item_ordertype40hd, listdata, searchBean.getGrouptype()); //配置适配器
        this.linearLayoutManagerRight = new MyLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        this.linearLayoutManagerRight.setSmoothScrollbarEnabled(true);
        this.linearLayoutManagerRight.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(this.linearLayoutManagerRight);
        rl_list.setAdapter(adapter);
        rl_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE. When scrolling stops, the first
                // visible item's adapter position becomes lln, so the arrows continue from what is
                // on screen; if reading it fails, lln is left unchanged.
                if (newState == 0) {
                    if (recyclerView != null && recyclerView.getChildCount() > 0) {
                        try {
                            ViewGroup.LayoutParams layoutParams = recyclerView.getChildAt(0).getLayoutParams();
                            lln = ((RecyclerView.LayoutParams) layoutParams).getViewAdapterPosition();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GvdateAdapter gvdateAdapter = AllocationReportFragment.this.adapter;
                if (position < gvdateAdapter.getData().size()) {
                    GvDate gvDate = gvdateAdapter.getData().get(position);
                    int num = gvDate.getNum();
                    int grouptype = searchBean.getGrouptype();
                    // Picking the grouping already in use does nothing, which avoids a needless
                    // reload.
                    if (num == grouptype) {//点击相同不执行
                    } else {
                        searchBean.getOrderby();
                        String orderfield;
                        // The date and product groupings sort by their own column; other groupings
                        // send no sort field.
                        if (num == 2) {
                            orderfield = "orderdate";
                        } else if (num == 1) {
                            orderfield = "productname";
                        } else {
                            orderfield = "";
                        }
                        searchBean.setOrderfield(orderfield);
                        String name = gvDate.getName();
                        List<SearchItemBean> data = titleAdapter.getData();
                        int size = data.size();
                        if (size == 0) {
                        } else if (size == 1) {
                            SearchItemBean searchItemBean = new SearchItemBean("", name);
                            searchItemBean.grouptype = num;
                            title.set(size - 1, searchItemBean);
                            title(title);
                        } else {
                            // After a drill-down, each crumb's grouping had narrowed the query.
                            // These lines undo those filters: product ids and store ids are
                            // cleared, and dates reset to three months back until today. The
                            // breadcrumb then collapses to a single crumb.
                            for (SearchItemBean searchItemBean : data) {
                                int grouptype1 = searchItemBean.grouptype;
                                if (grouptype1 == 1) {
                                    searchBean.setPguids(null);
                                } else if (grouptype1 == 2) {
                                    String dateOldMonth3 = ToolDateTime.getInstance().getdateOlderMonth(-3);
                                    searchBean.setBdate(dateOldMonth3);
                                    searchBean.setEdate(ToolDateTime.getInstance().getdate());
                                } else if (grouptype1 == 3) {
                                    searchBean.setFromsguids(null);
                                } else if (grouptype1 == 4) {
                                    searchBean.setTosguids(null);
                                }
                            }
                            SearchItemBean searchItemBean = new SearchItemBean("", name);
                            searchItemBean.grouptype = num;
                            title = new ArrayList<>();
                            title.add(searchItemBean);
                            title(title);
                        }
                        // The grouping is stored in both the query and the strip before the page-1
                        // request, so the response and the highlighted item agree.
                        searchBean.setGrouptype(num);
                        gvdateAdapter.setGrouptype(num);
                        pageNumber = 1;
                        initData(true);
                    }
                }
            }
        });
    }

    /**
     * Opens the next-level popup 100 px below the top of the tapped row. Nothing opens until a
     * page-1 response has filled mlistGvdate.
     */
    private void showOrder(View view) {
        if (mlistGvdate != null) {
            int[] caseLocation = new int[2];
            view.getLocationInWindow(caseLocation);
            PopStringGridview mPopWindow = new PopStringGridview(activity, mlistGvdate, mMyHandler, 1);
            mPopWindow.showAtLocation(view, Gravity.TOP, caseLocation[0], caseLocation[1] + 100);
        }
    }

    /**
     * 加载更多
     */
    public void onLoadMore() {
        // If the server total (totalcount from the last page-1 summary) is larger than the rows
        // already loaded, the next page is requested. Otherwise load-more is turned off in a task
        // posted to rl_view, which runs after the current callback returns.
        isRefresh = false;
        int size = reportAdapter.getData().size();
        if (totalcount > size) {
            pageNumber++;
            initData(true);
        } else {
            rl_view.post(new Runnable() {
                @Override
                public void run() {
                    reportAdapter.setEnableLoadMore(false);
                }
            });
        }
    }

    /**
     * 监听事件
     */
    private void setListener() {
        // adapter() runs first, so the row, breadcrumb and grouping adapters exist before anything
        // else uses them.
        adapter();
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped 30 ms later, and the reload starts from page 1 at that
                // moment. Both are checked against a null sw_layout in case the view has been
                // released by then.
                sw_layout.setRefreshing(true);
                if (sw_layout != null) {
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

    /**
     * Copies searchBean into the reused post object with a page size of 20. List filters are
     * converted by ToolString.getArrayString. The page index is written into searchBean first and
     * then copied, so both carry the same page.
     */
    private AllocationReportPost sourceChange() {
        if (searchBean == null) {
            searchBean = searchbean(ordertype);
        }
        searchBean.setPageindex(pageNumber);
        searchBean.setPagesize(20);
        if (orderReportPost == null) {
            orderReportPost = new AllocationReportPost();
        }
        orderReportPost.setPropertys(searchBean.getPropertys());
        orderReportPost.setColors(ToolString.getInstance().getArrayString(searchBean.getColors()));
        orderReportPost.setSizes(ToolString.getInstance().getArrayString(searchBean.getSizes()));
        orderReportPost.setOrdertype(searchBean.getOrdertype());
        orderReportPost.setBdate(searchBean.getBdate());
        orderReportPost.setEdate(searchBean.getEdate());
        orderReportPost.setPageindex(searchBean.getPageindex());
        orderReportPost.setPagesize(searchBean.getPagesize());

        orderReportPost.setFromsguids(ToolString.getInstance().getArrayString(searchBean.getFromsguids()));
        orderReportPost.setTosguids(ToolString.getInstance().getArrayString(searchBean.getTosguids()));
        orderReportPost.setOrdertype(searchBean.getOrdertype());
        orderReportPost.setPguids(ToolString.getInstance().getArrayString(searchBean.getPguids()));
        orderReportPost.setGrouptype(searchBean.getGrouptype());

        int orderby = searchBean.getOrderby();
        String orderfield = searchBean.getOrderfield();
        String sort = "";
        if (orderfield == null) {
            orderfield = "";
            searchBean.setOrderfield("");
        }
        orderReportPost.setOrderfield(orderfield);
        int orderkind = searchBean.getOrderkind();
        // A sort is sent only with a non-empty field. For example, orderfield "productname" with
        // orderkind 1 sends "asc", any other orderkind sends "desc", and an empty field sends "".
        if (!orderfield.equals("")) {
            sort = orderkind == 1 ? "asc" : "desc";
        }
        orderReportPost.setSort(sort);
        return orderReportPost;
    }

    /**
     * 请求接口
     */
    private void initData(boolean isSave) {
        // When this fragment sits inside ReportAllFragment, a request is made only while that
        // parent's position is 4. This stops hidden tabs from loading. isSave is not read.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ReportAllFragment) {
            int pos = ((ReportAllFragment) parentFragment).getPos();
            if (pos != 4) {
                return;
            } else {
                load();
            }
        } else {
            load();
        }
    }

    public void load() {
        // Without the report_allocation permission, a toast is shown (if attached to an activity)
        // and no request is made.
        if (permisstionsUtils.getPermissions("report_allocation")) {
        } else {
            if (activity == null) {
                return;
            }
            Toast.makeText(activity, "没有权限", Toast.LENGTH_LONG).show();
            return;
        }
        AllocationReportPost sourceChange = sourceChange();
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                .getApiService(api2).AllocationReportString(sourceChange).map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<OrderReportString>>() {
            @Override
            public void onNext(GlobalResponse<OrderReportString> result) {
                // Code 1011 triggers a login with the stored loginPost JSON. callBack then calls
                // load again, because netType is set to 0 just before.
                if (result.code == 1011) {
                    netType = 0;
                    String stringloginpost = ToolFile.getString("loginPost");
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(stringloginpost, LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                } else {
                    show(result);
                }
            }
        }, activity, true, api2 + "report_v1/AllocationReport"));

    }

    int widthme;

    /**
     * Handles code 0 by applying the data; any other code goes to the error dialog. On page 1 it
     * also refreshes the summary, columns, width, next-level options, header and footer before the
     * rows are set.
     */
    private void show(GlobalResponse<OrderReportString> result) {
        if (result.code == 0) {
            OrderReportString data = result.data;
            if (data != null) {
                ArrayList<Object> details = data.getDetails();
                if (details == null) {
                    details = new ArrayList<>();
                }
                //==============数据
                if (pageNumber == 1) {
                    // A missing summary or heads list is replaced with an empty one, so the
                    // header, footer and totalcount code below never see null.
                    summaryBean = data.getSummary();
                    if (summaryBean == null) {
                        summaryBean = new OrderReport.SummaryBean();
                    }
                    headShows = new ArrayList<>();
                    ArrayList<HeadsBean> heads = data.getHeads();
                    if (heads == null) {
                        heads = new ArrayList<>();
                    }
                    int size = heads.size();
                    for (int i = 0; i < size; i++) {
                        HeadsBean headsBean = heads.get(i);
                        headsBean.getFieldname();
                        headShows.add(headsBean);
                    }
                    // Columns share the width, but never go below titlewidth. For example, width
                    // 1000 with 3 heads gives 333 px each, while 8 heads would give 125, raised to
                    // 200. With no heads, the full width is used.
                    widthme = headShows.size() == 0 ? width : width / headShows.size();
                    if (widthme < titlewidth) {
                        widthme = titlewidth;
                    }
                    reportAdapter.setWidthme(widthme);
                    // totalcount comes only from page-1 summaries; onLoadMore and setDatas compare
                    // the loaded row count against it.
                    totalcount = summaryBean.getTotalcount();
                    reportAdapter.setHeadShows(product_costprice, headShows);//跟新适配器里的头部信息
                    NextBean next = data.getNext();
                    getOrderlist(next);
                    //====================头部
                    sourcetitle();
                    //===================底部
                    sourceBottom();
                }
                setDatas(details);
            }
        } else {
            // A failed later page rolls pageNumber back and marks load-more as failed, so the next
            // load-more asks for the same page again.
            if (pageNumber > 1) {
                pageNumber--;
                reportAdapter.loadMoreFail();
            }
            String requestUrl = api2 + "report_v1/AllocationReport";
            String s = requestUrl + "返回错误信息 ：" + result.message + "(" + result.code + ")";
            ToolDialog.dialogShow(activity, result.code, result.message, s, 79831);
        }
    }

    /**
     * 设置数据并加载
     *
     * @param data 数据
     */
    private void setDatas(ArrayList<Object> data) {
        // An empty page 1 clears the table. Any empty page ends load-more, since the server has
        // nothing further.
        if (data == null || data.size() == 0) {
            if (pageNumber == 1) {
                ArrayList<Object> list = new ArrayList<>();
                reportAdapter.setNewData(list);
                sw_layout.setRefreshing(false);
            }
            reportAdapter.loadMoreEnd();
        } else {
            if (pageNumber == 1) {
                sw_layout.setRefreshing(false);
                reportAdapter.setNewData(data);
                // For example, with totalcount 15 and 15 rows on page 1, load-more is ended at
                // once and no page 2 is requested.
                if (data.size() >= totalcount) {
                    reportAdapter.loadMoreEnd();
                }
            } else {
                reportAdapter.addData(data);
                reportAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Rebuilds one sortable header cell per column, each widthme wide. The sort icon reflects
     * orderkind only on the column whose field matches orderfield; every other column shows the
     * neutral icon.
     */
    private void sourcetitle() {
        //每次进来清除头部HorizontalScrollView上的视图
        if (right_title_container.getChildCount() != 0) {
            right_title_container.removeAllViews();
        }
        int grouptype = searchBean.getGrouptype();
        String orderfield = searchBean.getOrderfield();
        if (orderfield == null) {
            orderfield = "";
            searchBean.setOrderfield("");
        }
        for (HeadsBean bean : headShows) {
            String caption = bean.getTitlename();
            final String fieldname = bean.getFieldname();
            final View tableTitle = LayoutInflater.from(activity).inflate(R.layout.item_include_reportsorthd, null);
            TextView tv = tableTitle.findViewById(R.id.tv_table_title_0);
            View viewById = tableTitle.findViewById(R.id.ll_sort);
            ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
            layoutParams.width = widthme;
            viewById.setLayoutParams(layoutParams);
            ImageView iv = tableTitle.findViewById(R.id.iv_sort);
            tv.setText(caption);
            if (fieldname.equals(orderfield)) {
                int orderkind = searchBean.getOrderkind();
                if (orderkind == 1) {//从小到大
                    iv.setImageResource(R.drawable.iconxll2ls);
                } else if (orderkind == 2) {//从大倒小
                    iv.setImageResource(R.drawable.iconxllls);
                } else {
                    iv.setImageResource(R.drawable.iconxllls0);
                }
            } else {
                iv.setImageResource(R.drawable.iconxllls0);
            }
            // Tapping a header sorts by that column and flips the direction through getKing, then
            // reloads from page 1.
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchBean.setOrderfield(fieldname);
                    int king = getKing();
                    searchBean.setOrderkind(king);
                    pageNumber = 1;
                    initData(true);
                }
            });
            right_title_container.addView(tableTitle);
        }
    }

    /**
     * Rebuilds the drill-down options from the response's next groups; a null next leaves them
     * empty. If the grouping in the response differs from the strip's selection, the strip is
     * updated and scrolled to it.
     */
    private void getOrderlist(NextBean next) {
        mlistGvdate = new ArrayList<>();
        shops = new ArrayList<>();
        int grouptype = searchBean.getGrouptype();
        GvDate bean0 = new GvDate(grouptype, ToolString.getInstance().getname(ordertype, grouptype), ToolString.getInstance().geticonString(grouptype));
        shops.add(bean0);
        if (next != null) {
            List<NextBean.GroupsBean> groups = next.getGroups();
            int size = groups.size();
            for (int i = 0; i < size; i++) {
                NextBean.GroupsBean groupsBean = groups.get(i);
                int grouptyp1 = groupsBean.getGrouptype();
                GvDate bean = new GvDate(grouptyp1, groupsBean.getGroupname(), ToolString.getInstance().geticonString(grouptyp1));
                mlistGvdate.add(bean);
                shops.add(bean);
            }
        }
        //==如果分类与点击的不一样，查看是否在第一位置，如果不在，移到指定位置
        if (adapter != null && grouptype != adapter.getGrouptype()) {
            adapter.setGrouptype(grouptype);//更新选中
            int lnn = get(grouptype);
            // The strip scrolls only when the target index differs from lln, which avoids jumping
            // while the user's own position already matches.
            if (lnn != lln) {//位置变化时才移动
                lln = lnn;
                if (linearLayoutManagerRight != null) {
                    move(linearLayoutManagerRight, lln);
                }
            }
        }
    }

    /**
     * Puts the item at anchorPos at the start of the visible area, with offset 0, and then turns
     * on stack-from-end.
     */
    private void move(MyLinearLayoutManager manager, int anchorPos) {
        // 这里可以理解为设置RecyclerView滚动条的位置
        manager.scrollToPositionWithOffset(anchorPos, 0);
        manager.setStackFromEnd(true);
    }

    /**
     * Returns the strip index whose num equals grouptype. If no item matches, it returns the
     * current lln, so an unknown grouping leaves the strip where it is.
     */
    private int get(int grouptype) {
        int lnn = lln;
        List<GvDate> data = adapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            GvDate gvDate = data.get(i);
            if (gvDate.getNum() == grouptype) {
                lnn = i;
                break;
            }
        }
        return lnn;
    }

    /**
     * Toggles the direction: orderkind 1 gives 2, and any other value, including 2 or 0, gives 1.
     * A first tap on a column under the default orderkind 2 therefore sorts ascending.
     */
    private int getKing() {
        //1从小到大，2从大倒小 默认，
        int orderkind = searchBean.getOrderkind();
        int orderby = searchBean.getGrouptype();
        int king;
        if (orderkind == 1) {
            king = 2;
        } else {
            king = 1;
        }
        return king;
    }

    /**
     * Rebuilds the totals row with one cell per column, aligned with the header through widthme.
     * Quantity, amount and cost amount show summary totals; the first column shows the summary
     * label when it is not one of those fields.
     */
    private void sourceBottom() {
        //每次进来清除底部HorizontalScrollView上的视图
        right_title_bottom.removeAllViews();
        int grouptype = searchBean.getGrouptype();
        int cou = headShows.size();
        for (int i = 0; i < cou; i++) {
            HeadsBean bean = headShows.get(i);
            final String fieldname = bean.getFieldname();
            final View tableTitle = LayoutInflater.from(activity).inflate(R.layout.item_include_reporthd50, null);
            TextView tv = tableTitle.findViewById(R.id.tv_table_title_0);
            ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
            layoutParams.width = widthme;
            tv.setLayoutParams(layoutParams);
            String text = "";
            if (fieldname.equals("quantity")) {
                text += summaryBean.getTotalquantity();
            } else if (fieldname.equals("amount")) {
                // Totals are divided by 1000.0 before formatting; for example, 123456 becomes
                // 123.456, which is then formatted and comma-grouped in threes.
                double v = summaryBean.getTotalamount() / 1000.0;
                text = ToolString.getInstance().formatString(v).toString();
                text = ToolString.getInstance().insertComma(text, 3);
            } else if (fieldname.equals("camount")) {
                double v = summaryBean.getTotalcamount() / 1000.0;
                // The cost total is formatted through the product_costprice permission.
                text = ToolString.getInstance().getCPriceFromPermosstionStock(product_costprice, v);
                text = ToolString.getInstance().insertComma(text, 3);
            } else {
                if (i == 0) {
                    text = "汇总";
                }
            }
            tv.setText(text);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an amount cell shows the full formatted total in a toast lasting
                    // 10000 ms, and the cost total only with cost permission; quantity and other
                    // cells show nothing.
                    int like = -1;
                    switch (fieldname) {
                        case "quantity":
                            like = 0;
                            break;
                        case "amount":
                            like = 1;
                            break;
                        case "camount":
                            like = 2;
                            break;
                    }
                    switch (like) {
                        case 1:
                            double v1 = summaryBean.getTotalamount() / 1000.0;
                            MyToast.makeTextAnim(activity, "" + ToolString.getInstance().format(v1), 10000, R.style.anim_view).show();
                            break;
                        case 2:
                            if (product_costprice) {
                                double v2 = summaryBean.getTotalcamount() / 1000.0;
                                MyToast.makeTextAnim(activity, "" + ToolString.getInstance().format(v2), 10000, R.style.anim_view).show();
                            }
                            break;
                    }
                }
            });
            right_title_bottom.addView(tableTitle);
        }
    }

    /**
     * Back on key-down finishes the activity with the reverse animation. Only back is reported as
     * consumed; other keys are left to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return false;
    }

    @OnClick({R.id.ll_back, R.id.tv_right_search, R.id.iv_left, R.id.iv_right, R.id.cet_text, R.id.iv_del, R.id.tv_day, R.id.tv_state, R.id.ll_search, R.id.tv_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_day:
                PopCusDate mPopWindow = new PopCusDate(activity, searchBean.getBdate(), searchBean.getEdate(), new PopCusDate.DateBack() {
                    @Override
                    public void date(String bdate, String edate) {
                        searchBean.setBdate(bdate);
                        searchBean.setEdate(edate);
                        showDay();
                        pageNumber = 1;
                        initData(true);
                    }
                });
                mPopWindow.showAtLocation(tvDay, x, y);
                break;
            case R.id.iv_left:
                if (linearLayoutManagerRight != null) {
                    // The arrows move the grouping strip by one item, from index 0 up to the last
                    // data index, and show a toast at either end.
                    if (lln == 0) {
                        Toast.makeText(activity, "已是最左侧，不能移动了", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    lln--;
                    move(linearLayoutManagerRight, lln);
                }
                break;
            case R.id.iv_right:
                if (linearLayoutManagerRight != null) {
                    if (lln == adapter.getData().size() - 1) {
                        Toast.makeText(activity, "已是最右侧，不能移动了", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    lln++;
                    move(linearLayoutManagerRight, lln);
                }
                break;
            case R.id.tv_state:
                state();
                break;
            case R.id.ll_back:
                getActivity().finish();
                break;
            case R.id.tv_right_search:
            case R.id.ll_search:
                // The breadcrumb is attached to the query sent to the search screen, so it
                // survives the round trip. The result comes back under request code 1.
                searchBean.setTitle(title);
                AllocationReportSearchActivity.start(this, searchBean, 1);
                break;
            case R.id.cet_text:// 指定产品
                // The current product selection is passed to the product picker, and its result
                // comes back under request code 20.
                SelectCSPActivity.start(this, searchBean.getPguids(), 3, 20);
                break;
            case R.id.iv_del:
                // The product filter is reset to an empty list rather than null, and its chip is
                // hidden before the reload.
                searchBean.setPguids(new ArrayList<>());
                cet_text.setText("");
                iv_del.setVisibility(View.GONE);
                pageNumber = 1;
                initData(true);
                break;
        }
    }

    private ArrayList<GvDate> mdateList = null;
    private ArrayList<GvDate> mStateList = null;

    /**
     * The order-type options are built once and reused. Picking one sends handler message 3 with
     * the chosen GvDate.
     */
    public void state() {
        if (mStateList == null) {
            mStateList = new ArrayList<>();
            GvDate gvDate3 = new GvDate(4, "调拨单调出");
            mStateList.add(gvDate3);
            GvDate gvDate31 = new GvDate(14, "调拨单调出(撤销)");
            mStateList.add(gvDate31);
            GvDate gvDate32 = new GvDate(5, "调拨单调入");
            mStateList.add(gvDate32);
            GvDate gvDate33 = new GvDate(152, "调拨单调入(撤销)");
            mStateList.add(gvDate33);
        }
        PopGvDateListMenuView mPopWindow = new PopGvDateListMenuView(activity, mStateList, mMyHandler, 3);

        mPopWindow.showAsDropDown(tvState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only OK results are handled, and each reloads from page 1. Code 1 replaces the whole
        // query with the search screen's bean and refreshes the screen from it. Code 20 replaces
        // only the product filter.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    pageNumber = 1;
                    searchBean = (SearchBean) intent.getSerializableExtra("bean");
                    ArrayList<SearchItemBean> pguids = searchBean.getPguids();
                    if (pguids == null || pguids.size() == 0) {
                        cet_text.setText("");
                        iv_del.setVisibility(View.GONE);
                    } else {
                        iv_del.setVisibility(View.VISIBLE);
                        SearchItemBean searchItemBean = pguids.get(0);
                        String text;
                        // The chip shows the first selection, with the phone appended when
                        // present, followed by " 等". For example, name A with phone 123 becomes
                        // "A/123 等", and name A without a phone becomes "A 等".
                        if (searchItemBean.getPhone() == null || searchItemBean.getPhone().equals("")) {
                            text = searchItemBean.getName();
                        } else {
                            text = searchItemBean.getName() + "/" + searchItemBean.getPhone();
                        }
                        cet_text.setText(text + " 等");
                    }
                    showsearchBean();
                    initData(true);
                    break;
                case 20:
                    pageNumber = 1;
                    ArrayList<SearchItemBean> guids = (ArrayList<SearchItemBean>) intent.getSerializableExtra("clients");
                    searchBean.setPguids(guids);
                    if (guids == null || guids.size() == 0) {
                        cet_text.setText("");
                        iv_del.setVisibility(View.GONE);
                    } else {
                        iv_del.setVisibility(View.VISIBLE);
                        SearchItemBean searchItemBean = guids.get(0);
                        String text;
                        if (searchItemBean.getPhone() == null || searchItemBean.getPhone().equals("")) {
                            text = searchItemBean.getName();
                        } else {
                            text = searchItemBean.getName() + "/" + searchItemBean.getPhone();
                        }
                        cet_text.setText(text + " 等");
                    }

                    initData(true);
                    break;
            }
        }
    }

    /**
     * Maps a grouptype to its crumb label: 2 date, 3 out store, 4 in store. 1 and any other value
     * fall back to the product label.
     */
    private String getname(int grouptype) {
        String name = "产品";
        switch (grouptype) {
            case 4:
                name = "调入门店";
                break;
            case 3:
                name = "调出门店";
                break;
            case 2:
                name = "日期";
                break;
        }
        return name;
    }

//===========================分界线
    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        /**
         * Receives popup selections. Message 1 drills into the tapped row, message 2 changes the
         * date range, and message 3 changes the order type. Each ends by reloading from page 1.
         */
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            int what = msg.what;
            switch (what) {
                case 2:
                    int arg1 = msg.arg1;
                    // arg1 1 carries a custom Timedate range. Any other value carries a preset
                    // GvDate whose num selects the range below.
                    if (arg1 == 1) {
                        Timedate timedate = (Timedate) msg.obj;
                        String bdate = timedate.getBdate();
                        String edate = timedate.getEdate();
                        searchBean.setBdate(bdate);
                        searchBean.setEdate(edate);
                        pageNumber = 1;
                        initData(true);
                    } else {
                        GvDate gvDate = (GvDate) msg.obj;
                        int num = gvDate.getNum();
                        dayInt = num;
                        String name = gvDate.getName();
                        tvDay.setText(name);
                        String bdate = searchBean.getBdate();
                        String edate = searchBean.getEdate();
                        // Presets: 0 yesterday, 1 today, 2 seven days back to today. 3, 4 and 5 go
                        // 1, 3 and 6 months back through getdateOlderMonth6, and 6 goes a year
                        // back through getdateYearOld2. Any other num keeps the current dates.
                        switch (num) {
                            case 0://昨天
                                bdate = ToolDateTime.getInstance().getdateOlderDay(-1).trim();
                                edate = bdate;
                                break;
                            case 1://今日
                                bdate = ToolDateTime.getInstance().getdate().trim();
                                edate = bdate;
                                break;
                            case 2:
                                bdate = ToolDateTime.getInstance().getdateOlderDay(-7).trim();
                                edate = ToolDateTime.getInstance().getdate().trim();
                                break;
                            case 3:
                                edate = ToolDateTime.getInstance().getdate().trim();
                                bdate = ToolDateTime.getInstance().getdateOlderMonth6(-1).trim();
                                break;
                            case 4:
                                edate = ToolDateTime.getInstance().getdate().trim();
                                bdate = ToolDateTime.getInstance().getdateOlderMonth6(-3).trim();
                                break;
                            case 5:
                                edate = ToolDateTime.getInstance().getdate().trim();
                                bdate = ToolDateTime.getInstance().getdateOlderMonth6(-6).trim();
                                break;
                            case 6:
                                edate = ToolDateTime.getInstance().getdate().trim();
                                bdate = ToolDateTime.getInstance().getdateYearOld2(-1).trim();
                                break;
                        }
                        searchBean.setBdate(bdate);
                        searchBean.setEdate(edate);
                        pageNumber = 1;
                        initData(true);
                    }
                    break;
                case 3://订单状态
                    GvDate gvDate = (GvDate) msg.obj;
                    // Stores the chosen order type in both the field and the query so that
                    // sourceChange sends it.
                    ordertype = gvDate.getNum();
                    String string = gvDate.getName();
                    tvState.setText(string);
                    searchBean.setOrdertype(ordertype);
                    pageNumber = 1;
                    initData(true);
                    break;
                case 1://查看详情
                    // msg.obj is the grouptype to drill into; the row itself is taken from
                    // currentPosition.
                    int position = (int) msg.obj;
                    Object o = reportAdapter.getData().get(currentPosition);
                    // The row is a generic object, so it is converted through JSON into a typed
                    // detail bean to read ids, names and dates.
                    AllocationReport.DetailsBean bean = ToolGson.getInstance().jsonToBean(ToolGson.getInstance().toJson(o), AllocationReport.DetailsBean.class);
                    ArrayList<SearchItemBean> arrayList = new ArrayList<>();
                    SearchItemBean bean3 = new SearchItemBean();
                    if (title == null) {
                        title = new ArrayList<>();
                    }
                    int lastIndex = title.size() - 1;

                    searchBean.setTitle(title);
                    // The query is saved before anything changes, under the current breadcrumb
                    // index, so tapping that crumb later restores this exact level.
                    ToolFile.putString(phone + "paramsall" + lastIndex, ToolGson.getInstance().toJson(searchBean));
                    grouptype1 = searchBean.getGrouptype();
                    // Changes go into a clone, so the JSON just saved and the restored level are
                    // not affected by the narrowing below.
                    SearchBean cloneTo = BeanCloneUtil.getInstance().cloneTo(searchBean);
                    ArrayList<SearchItemBean> purWarbeans;
                    // The filter added depends on the grouping being left. Product rows add the
                    // product, and that crumb is renamed to it. Date rows limit the range to that
                    // order date. Out-store and in-store rows add the row's store to the matching
                    // list.
                    switch (grouptype1) {
                        case 1:
                            purWarbeans = new ArrayList<>();
                            SearchItemBean bean21 = new SearchItemBean();
                            bean21.setGuid(bean.getPguid());
                            bean21.setName(bean.getProductname());
                            Object itemno = bean.getItemno();
                            bean21.setPhone(itemno == null ? "" : bean.getItemno());
                            purWarbeans.add(bean21);
                            cloneTo.setPguids(purWarbeans);
                            title.get(lastIndex).setName(bean.getProductname());
                            title.get(lastIndex).setGuid(bean.getItemno() == null ? "" : bean.getItemno());
                            break;
                        case 2:
                            cloneTo.setBdate(ToolString.getInstance().geTime3(bean.getOrderdate()));
                            cloneTo.setEdate(ToolString.getInstance().geTime3(bean.getOrderdate()));
                            break;
                        case 3:
                            purWarbeans = new ArrayList<>();
                            SearchItemBean bean41 = new SearchItemBean();
                            bean41.setGuid(bean.getSguid());
                            bean41.setName(bean.getName());
                            purWarbeans.add(bean41);
                            cloneTo.setFromsguids(purWarbeans);
                            break;
                        case 4:
                            purWarbeans = new ArrayList<>();
                            SearchItemBean bean51 = new SearchItemBean();
                            bean51.setGuid(bean.getSguid());
                            bean51.setName(bean.getName());
                            purWarbeans.add(bean51);
                            cloneTo.setTosguids(purWarbeans);
                            break;

                    }
                    String subStr;
                    if (grouptype1 == 2) {
                        subStr = ToolString.getInstance().geTime3(bean.getOrderdate());
                    } else {
                        subStr = bean.getName();
                    }
                    searchBean = cloneTo;
                    // The clone becomes the query with the new grouping. Its sort field follows
                    // the same rule as the grouping strip: date and product grouping sort by their
                    // own column, and others send none.
                    searchBean.setGrouptype(position);
                    // The first popup option is dropped here; the page-1 response then rebuilds
                    // the list in getOrderlist.
                    if (mlistGvdate != null && !mlistGvdate.isEmpty()) {
                        mlistGvdate.remove(0);//移除第一个
                    }
                    String orderfield = "";
                    if (position == 2) {
                        orderfield = "orderdate";
                    } else if (position == 1) {
                        orderfield = "productname";
                    }
                    searchBean.setOrderfield(orderfield);
                    SearchItemBean bean1 = new SearchItemBean("", getname(position));
                    bean1.grouptype = position;
                    // A new crumb for the new grouping is appended, so its index equals the key
                    // just saved plus one.
                    title.add(bean1);
                    title(title);
                    pageNumber = 1;
                    initData(true);
                    break;
            }
        }
    }

    /**
     * Grouping in effect when the last drill-down started; it selects which filter the clicked row
     * adds.
     */
    private int grouptype1;
    private int returnint;
    /**
     * Preset range id last chosen in the date popup. showDay overwrites it with 7.
     */
    private int dayInt = 0;
}
