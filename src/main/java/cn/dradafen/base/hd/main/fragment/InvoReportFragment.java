/*
 * Shows an inventory report as a table: ten fixed columns, paged rows in a RecyclerView and a
 * summary footer, filtered by date range, shops and chosen products kept in one SearchBean. Each
 * filter change edits searchBean, sets pageNumber to 1 and calls initData. Filter changes come
 * from the date popup, date and shop messages, header sort clicks, search or selection results,
 * and swipe refresh. initData calls load unless a parent ReportAllFragment is on another position;
 * load turns searchBean into the reused OrderInvoicingReport through sourceChange and posts it
 * with Retrofit. show rebuilds header and footer only for page 1 and hands rows to setDatas, while
 * onLoadMore advances pageNumber until totalcount rows are loaded. The header, content and footer
 * scroll views are each given the other two, and every cell is widthme pixels wide.
 */
package cn.dradafen.base.hd.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.hd.customer.SelectCSPActivity;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.hd.main.adapter.InvoiceReportAdapter;
import cn.dradafen.base.hd.report.InvoicingReportDetailActivity;
import cn.dradafen.base.hd.search.InvoicingReportSearchActivity;
import cn.dradafen.base.hd.widget.dialog.PopCusDate;
import cn.dradafen.base.hd.widget.popmenu.PopGvDateListMenuView;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.HeadsBean;
import cn.dradafen.base.modle.InvoicingReport;
import cn.dradafen.base.modle.InvoicingReportString;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.OrderInvoicingReport;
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

public class InvoReportFragment extends BaseFragmentV4 {
    @BindView(R.id.cet_text)
    TextView cet_text;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    /**
     * Request body rebuilt from searchBean by sourceChange before each load; it is created on
     * first use and then reused.
     */
    OrderInvoicingReport orderReportPost;
    @BindView(R.id.ll_zdy)
    LinearLayout ll_zdy;
    @BindView(R.id.sw_layout)
    SwipeRefreshLayout sw_layout;
    /* 表头 */
    @BindView(R.id.title_horsv)
    SyncHorizontalScrollView title_horsv;
    @BindView(R.id.right_title_container)
    LinearLayout right_title_container;
    /* 表格内容 */
    @BindView(R.id.content_horsv)
    SyncHorizontalScrollView content_horsv;
    /* 表格汇总 */
    @BindView(R.id.title_horsvtotle)
    SyncHorizontalScrollView title_horsvtotle;
    @BindView(R.id.rl_view)
    RecyclerView rl_view;
    /* 表格底部 */
    @BindView(R.id.right_title_bottom)
    LinearLayout right_title_bottom;

    /* 表格根布局 */
    @BindView(R.id.ll_root)
    View ll_root_add;

    /**
     * Column definitions built in data(). Their count sets widthme, and their order sets the order
     * of header, row and footer cells.
     */
    private ArrayList<HeadsBean> headShows;
    /**
     * The single filter state for this screen. Handlers change it in place and sourceChange copies
     * it into the request, except for request code 1, where the search screen's result replaces
     * it.
     */
    private SearchBean searchBean;
    /* 汇总数据 */
    private InvoicingReport summaryBean;

    private InvoiceReportAdapter reportAdapter;

    private boolean product_costprice;
    private int currentPosition;

    public static InvoReportFragment newInstance() {
        return new InvoReportFragment();
    }

    /**
     * Passes one SearchItemBean through the arguments; initView makes it the only entry of
     * searchBean's pguids.
     */
    public static InvoReportFragment newInstance(SearchItemBean searchItemBean) {
        InvoReportFragment fragment = new InvoReportFragment();
        Bundle args = new Bundle();
        args.putSerializable("searchItemBean", searchItemBean);
        fragment.setArguments(args);
        return fragment;
    }

    public InvoReportFragment() {
    }

    private int ordertype = 1;
    private int lln = 0;
    /**
     * One-based page index sent as pageindex. Page 1 means a fresh list with a new header and
     * footer; larger values append rows.
     */
    private int pageNumber = 1;
    /* 是否刷新 */
    private boolean isRefresh = true;

    /**
     * width is the usable table width in pixels, and widthme is the per-column width derived from
     * it in initView.
     */
    int width;
    int widthme;

    /**
     * Consumes only back; other keys are left to the default handling. A back press finishes the
     * host activity on key-down, using the reverse transition.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            }
            return true;
        } else {
            return false;
        }
    }

    //新建 searchBean
    private SearchBean searchbean() {
        // Default filter: begin date from getdateOlderMonth(-6), end date from getdate, ordered by
        // the name field, with no shop, product, color, property or size filter. It also assigns
        // the field, so callers get the same object that is stored.
        searchBean = new SearchBean();
        searchBean.type = 12;
        searchBean.setBdate(ToolDateTime.getInstance().getdateOlderMonth(-6));
        searchBean.setEdate(ToolDateTime.getInstance().getdate());
        searchBean.setOrderfield("name");
        searchBean.setSort("desc");
        searchBean.setShops(null);
        searchBean.setPguids(null);
        searchBean.setColors(null);
        searchBean.setPropertys(null);
        searchBean.setSizes(null);
        // With orderkind 3 and orderfield "name", sourceChange sends sort "desc", and sourcetitle
        // shows the neutral icon on the name column because 3 is neither 1 nor 2.
        searchBean.setOrderkind(3);
        searchBean.setOrderby(9);
        return searchBean;
    }

    @Override
    public void destroy() {
        // Drops references and resets paging and flags. The adapter's data is cleared before the
        // adapter reference is dropped.
        this.searchBean = null;
        this.orderReportPost = null;
        this.searchBean = null;
        this.activity = null;

        pageNumber = 0;
        product_costprice = false;
        if (reportAdapter != null)
            reportAdapter.setNewData(null);
        this.reportAdapter = null;
        isRefresh = false;
        headShows = null;
        summaryBean = null;
        currentPosition = 0;
        ordertype = 0;

    }

    @BindView(R.id.tv_day)
    TextView tvDay;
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

    @Override
    public int bindLayout() {
        return R.layout.fragment_invohd;
    }

    @Override
    public boolean isActionBusiness() {
        return true;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        product_costprice = permisstionsUtils.getPermissions("product_costprice");
        // The handler is created here, before onshopClick can hand it to the shop popup.
        mMyHandler = new MyHandler();

        // Screen width in pixels. Inside MainActivity, 41dp is subtracted before the width is
        // split across the columns.
        width = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
        tvDay.setOnTouchListener(l);

        // searchBean has to exist before the argument product, setListener and showDay use it.
        searchBean = searchbean();
        if (getActivity() instanceof MainActivity) {
            toolbar.setVisibility(View.GONE);
            ll_top.setVisibility(View.VISIBLE);
            width = width - DisplayUtil.dip2px(getActivity(), 41);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            ll_top.setVisibility(View.GONE);
            tvRightSearch.setVisibility(View.VISIBLE);
            tvCenter.setText("进销存报表");
        }
        // data() must run before the division below, which splits width evenly over the ten
        // columns. For example, a 1080px width outside MainActivity gives widthme 108.
        data();
        widthme = width / headShows.size();
        Bundle bundle = getArguments();
        if (null != bundle) {
            SearchItemBean searchItemBean = (SearchItemBean) bundle.getSerializable("searchItemBean");
            if (null != searchItemBean) {
                ArrayList<SearchItemBean> pguids = new ArrayList<>();
                pguids.add(searchItemBean);
                searchBean.setPguids(pguids);
            }
        }
        boolean obj = ToolString.getInstance().ShowShop();
        searchBean.shopshow = obj;
        // setListener builds the adapter, which reads widthme, so it has to come after the width
        // computation.
        setListener();

        // Each of the three scroll views is given the other two: header, content and footer.
        this.title_horsv.setScrollView(this.content_horsv, this.title_horsvtotle);
        this.content_horsv.setScrollView(this.title_horsv, this.title_horsvtotle);
        this.title_horsvtotle.setScrollView(this.title_horsv, this.content_horsv);

        showDay();
    }

    private void data() {
        headShows = new ArrayList<>();
        // The picture column is marked type 1. sourcetitle shows it without a sort icon, and a
        // click on its header is ignored by field name.
        HeadsBean headsBean = new HeadsBean("图片", "picurl");
        headsBean.type = 1;
        headShows.add(headsBean);
        headShows.add(new HeadsBean("货号", "itemno"));
        headShows.add(new HeadsBean("品名", "name"));
        headShows.add(new HeadsBean("采购数量", "cg"));
        headShows.add(new HeadsBean("销售数量", "xs"));
        headShows.add(new HeadsBean("库存数量", "kc"));

        headShows.add(new HeadsBean("盈亏数量", "pd"));
        headShows.add(new HeadsBean("调出数量", "dc"));
        headShows.add(new HeadsBean("调人数量", "dr"));
        headShows.add(new HeadsBean("停用数量", "ty"));
    }

    /**
     * Refreshes the shop and date labels from searchBean, creating an empty shops list when none
     * is set so later reads do not see null. With no shop selected it shows the all-stores text;
     * with one it shows that shop's name; with more it shows the first name plus a suffix.
     */
    private void showDay() {
        if (searchBean != null) {
            ArrayList<SearchItemBean> shops = searchBean.getShops();
            if (shops == null) {
                shops = new ArrayList<>();
                searchBean.setShops(shops);
            }
            int size = shops.size();
            if (size == 0) {
                tvShop.setText("全部门店");
            } else if (size == 1) {
                tvShop.setText(shops.get(0).getName());
            } else
                tvShop.setText(shops.get(0).getName() + "等");
        }
        dayInt = 7;
        String bdate = searchBean.getBdate();
        String edate = searchBean.getEdate();
        // The date label stacks the begin and end dates on two lines.
        tvDay.setText(bdate + "\n" + edate);
    }

    private ArrayList<GvDate> datashop = null;
    /**
     * Callback given to ToolLogin in load; its back() runs load again while netType is 0, which
     * the re-login branch sets.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                load();
            }
        }
    };
    private int netType = 0;

    /***
     * 初始化列表适配器
     */
    private void adapter() {
        // The adapter starts empty; rows arrive through setDatas after each load.
        ArrayList<Object> reportBeansSource = new ArrayList<>();
        reportAdapter = new InvoiceReportAdapter(R.layout.table_right_itemhd, reportBeansSource, activity);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(activity,
                MyLinearLayoutManager.VERTICAL, false);
        // Row cells use the same widthme as header and footer cells, so the columns line up.
        reportAdapter.setWidthme(widthme);
        rl_view.setLayoutManager(layoutManager);
        rl_view.setHasFixedSize(true);
        rl_view.setAdapter(reportAdapter);
        reportAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A load-more request that arrives while reportAdapter or its data is null does
                // nothing.
                if (reportAdapter != null && reportAdapter.getData() != null) {
                    InvoReportFragment.this.onLoadMore();
                }
            }
        });
        rl_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Swipe refresh is enabled only when the first attached row's top is at or below
                // the list top, so a downward drag inside a scrolled list scrolls it instead of
                // refreshing. An empty list counts as top 0.
                int top = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    View childAt = recyclerView.getChildAt(0);
                    top = childAt.getTop();
                }
                sw_layout.setEnabled(top >= 0);
            }
        });
        reportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps do nothing for group types 7 and 10. Otherwise the row object is turned
                // into JSON and read back as InvoicingReport, since the adapter holds plain
                // Objects.
                if (position < reportAdapter.getItemCount()) {
                    if (searchBean.getGrouptype() == 7 || searchBean.getGrouptype() == 10) {
                        return;
                    }
                    Object o = reportAdapter.getData().get(position);
                    onNews(ToolGson.getInstance().jsonToBean(ToolGson.getInstance().toJson(o), InvoicingReport.class));

                }

            }
        });
    }

    private int dayInt = 0;

    /**
     * Opens the detail screen for one product, passing the BeanCloneUtil result of searchBean with
     * that product's pguid set. The title is itemno/name, shortened to the name alone when both
     * are present and equal: "A1" and "Shirt" give "A1/Shirt", while "A1" and "A1" give "A1".
     */
    private void onNews(InvoicingReport invoicingReport) {
        if (invoicingReport != null) {
            SearchBean cloneTo = BeanCloneUtil.getInstance().cloneTo(searchBean);
            cloneTo.setPguid(invoicingReport.getPguid());
            if (invoicingReport.getItemno() == null || invoicingReport.getName() == null || !invoicingReport.getName().equals(invoicingReport.getItemno())) {
                InvoicingReportDetailActivity.start(activity, cloneTo, invoicingReport.getItemno() + "/" + invoicingReport.getName());
            } else {
                InvoicingReportDetailActivity.start(activity, cloneTo, invoicingReport.getName());
            }
        }

    }

    /**
     * 上拉加载更多
     */
    public void onLoadMore() {
        // With 20 rows per page, totalcount 45 and 40 rows loaded, pageNumber goes from 2 to 3 and
        // the last 5 rows are requested. Once all 45 are loaded, load more is switched off
        // instead.
        isRefresh = false;
        if (totalcount > reportAdapter.getData().size()) {
            pageNumber++;
            initData(true);
        } else {
            // Posted to rl_view, so load more is turned off on a later pass of the UI thread
            // rather than inside this callback.
            rl_view.post(new Runnable() {
                @Override
                public void run() {
                    reportAdapter.setEnableLoadMore(false);

                }
            });
        }
    }

    /**
     * 设置事件监听
     */
    private void setListener() {
        adapter();
        /* 刷新监听 */
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is cleared after 30ms and the first page is requested again,
                // which also rebuilds the header and footer in show.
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


    @Override
    public void doBusiness() {
        super.doBusiness();
        // The first page is requested here; initData still skips the request when a parent
        // ReportAllFragment is on another position.
        pageNumber = 1;
        this.initData(true);

    }

    /**
     * Copies searchBean into orderReportPost, recreating searchBean with defaults if it was
     * cleared. Lists become strings through ToolString.getArrayString, page size is fixed at 20,
     * and pageindex follows pageNumber.
     */
    private OrderInvoicingReport sourceChange() {
        if (searchBean == null) {
            searchBean = searchbean();
        }
        if (orderReportPost == null) {
            orderReportPost = new OrderInvoicingReport();
        }
        orderReportPost.setBdate(searchBean.getBdate());
        orderReportPost.setEdate(searchBean.getEdate());
        orderReportPost.setShops(ToolString.getInstance().getArrayString(searchBean.getShops()));
        orderReportPost.setPguids(ToolString.getInstance().getArrayString(searchBean.getPguids()));
        orderReportPost.setColors(ToolString.getInstance().getArrayString(searchBean.getColors()));
        orderReportPost.setSizes(ToolString.getInstance().getArrayString(searchBean.getSizes()));
        orderReportPost.setPropertys(searchBean.getPropertys());
        orderReportPost.setPagesize(20);
        orderReportPost.setPageindex(pageNumber);
        int orderby = searchBean.getOrderby();
        int orderBy = searchBean.getOrderkind();
        String orderfield = searchBean.getOrderfield();
        // A null orderfield becomes empty, both here and on searchBean, so the equals calls below
        // and in sourcetitle are never made on null.
        if (orderfield == null) {
            orderfield = "";
            searchBean.setOrderfield(orderfield);
        }
        // An empty field means an empty sort. Otherwise orderkind 1 sends "asc" and any other
        // value sends "desc"; for example, orderkind 2 gives "desc".
        orderReportPost.setSort(!orderfield.equals("") ? (orderBy == 1 ? "asc" : "desc") : "");
        orderReportPost.setOrderfield(orderfield);
        return orderReportPost;
    }

    /**
     * 网络数据请求
     */
    private void initData(boolean isReportAllFragment) {
        // Requests go out only when this fragment is not inside a ReportAllFragment, or when that
        // parent's getPos() returns 2.
        Fragment fragment = getParentFragment();
        if (fragment instanceof ReportAllFragment) {
            int pos = ((ReportAllFragment) fragment).getPos();
            if (pos == 2) load();
        } else {
            load();
        }
    }

    public void load() {
        // Without the report_bussiness permission, a toast is shown and no request is sent.
        if (!permisstionsUtils.getPermissions("report_bussiness")) {
            if (activity != null) {
                Toast.makeText(activity, "没有权限", Toast.LENGTH_LONG).show();
            }
            return;
        }
        orderReportPost = sourceChange();
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).Invoicing_V2String(orderReportPost)
                        .map(new HttpResultFuncAll<InvoicingReportString>())
                , new ProgressSubscriber<GlobalResponse<InvoicingReportString>>(
                        new SubscriberOnNextListener<GlobalResponse<InvoicingReportString>>() {
                            @Override
                            public void onNext(GlobalResponse<InvoicingReportString> globalResponse) {
                                int code = globalResponse.code;
                                // Code 1011 starts a re-login from the stored loginPost JSON, with
                                // callBack able to run load again. Any other code goes to show.
                                if (code == 1011) {
                                    netType = 0;
                                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(
                                            ToolFile.getString("loginPost"), LoginPost.class);
                                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                                    toolLogin.jump(loginPost, 0);
                                } else {
                                    show(globalResponse);
                                }
                            }
                        }, activity
                        , true, api2 + "report_v1/Invoicing_V2"));

    }

    private void show(GlobalResponse<InvoicingReportString> globalResponse) {
        // Code 0 is success; a null data object leaves the list unchanged.
        if (globalResponse.code == 0) {

            InvoicingReportString data = globalResponse.data;
            if (data != null) {
                ArrayList<Object> datas = data.details;
                if (datas == null) {
                    datas = new ArrayList<>();
                }
                // Only the first page sets the summary used for totalcount and the footer, and
                // only then are the header and footer views rebuilt. A missing summary becomes an
                // empty InvoicingReport so sourceBottom can read it.
                if (pageNumber == 1) {
                    //清空数据

                    summaryBean = data.summary;
                    if (summaryBean == null) {
                        summaryBean = new InvoicingReport();
                    }
                    totalcount = summaryBean.totalcount;
                    reportAdapter.setHeadShows(headShows);
                    sourcetitle();
                    sourceBottom();
                }

                setDatas(datas);

            }
        } else {
            // On failure, a load-more page is rolled back so the next attempt asks for the same
            // page, and the adapter shows its load-more failure state. The error dialog appears
            // for every failed page.
            if (pageNumber > 1) {
                pageNumber--;
                reportAdapter.loadMoreFail();
            }
            String message = globalResponse.message;
            String des = api2 + "report_v1/Invoicing_V2" + "返回错误信息 ：" + message + "(" + globalResponse.code + ")";
            ToolDialog.dialogShow(activity, globalResponse.code, message, des, 79831);
        }
    }

    /**
     * 填充列表数据
     *
     * @param datas
     */
    private void setDatas(ArrayList<Object> datas) {
        // An empty result ends load more; on page 1 it also clears the list and stops the refresh
        // spinner.
        if (datas == null || datas.size() == 0) {
            if (pageNumber == 1) {
                ArrayList<Object> reportBeans = new ArrayList<>();
                reportAdapter.setNewData(reportBeans);
                sw_layout.setRefreshing(false);
            }
            reportAdapter.loadMoreEnd();
            return;

        }
        // Page 1 replaces the rows and ends load more when they already cover totalcount, for
        // example 12 rows with totalcount 12. Later pages append and leave load more open for
        // onLoadMore to check.
        if (pageNumber == 1) {
            sw_layout.setRefreshing(false);

            reportAdapter.setNewData(datas);
            if (datas.size() >= totalcount) {
                reportAdapter.loadMoreEnd();
            }
        } else {
            reportAdapter.addData(datas);
            reportAdapter.loadMoreComplete();
        }

    }


    private void sourcetitle() {
        // Header cells are rebuilt on each first page, so the sort icons match searchBean.
        if (right_title_container.getChildCount() != 0) {
            right_title_container.removeAllViews();
        }
        searchBean.getGrouptype();
        if (searchBean.getOrderfield() == null) {
            searchBean.setOrderfield("");
        }
        for (HeadsBean headsBean : headShows) {
            /* 添加每一列的表头 */
            View titleView = LayoutInflater.from(activity).inflate(R.layout.item_include_reportsorthd, null);
            TextView tv_table_title = (TextView) titleView.findViewById(R.id.tv_table_title_0);
            View ll_sort = titleView.findViewById(R.id.ll_sort);
            ViewGroup.LayoutParams layoutParams = ll_sort.getLayoutParams();
            // Each header cell is set to widthme to line up with the row and footer cells.
            layoutParams.width = widthme;
            ll_sort.setLayoutParams(layoutParams);
            ImageView ivsort = (ImageView) titleView.findViewById(R.id.iv_sort);
            tv_table_title.setText(headsBean.getTitlename());
            String fieldname = headsBean.getFieldname();
            // The current sort column of type 0 shows one icon for orderkind 1, another for 2, and
            // a neutral one otherwise. The type 1 picture column shows no icon, and every other
            // column shows the neutral icon.
            if (headsBean.type == 0 && fieldname
                    .equals(searchBean.getOrderfield())) {
                if (searchBean.getOrderkind() == 1) {
                    ivsort.setImageResource(R.drawable.iconxll2ls);
                } else if (searchBean.getOrderkind() == 2) {
                    ivsort.setImageResource(R.drawable.iconxllls);
                } else {
                    ivsort.setImageResource(R.drawable.iconxllls0);
                }
            } else {
                if (headsBean.type == 1) {
                    ivsort.setImageResource(0);
                } else {
                    if (!fieldname.equals(searchBean.getOrderfield())) {
                        ivsort.setImageResource(R.drawable.iconxllls0);
                    }
                }
            }
            // Clicking a header sorts by that column, toggles the direction through getKing and
            // reloads page 1; the picurl column is ignored.
            ll_sort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (fieldname.equals("picurl"))
                        return;
                    searchBean.setOrderfield(fieldname);
                    searchBean.setOrderkind(getKing());

                    pageNumber = 1;
                    initData(true);
                }
            });
            right_title_container.addView(titleView);

        }
    }

    /**
     * Turns orderkind 1 into 2 and any other value into 1, whichever column was sorted before. So
     * the default 3 becomes 1 ("asc") on the first click, and later clicks alternate.
     */
    private int getKing() {
        int king = 1;
        int orderkind = searchBean.getOrderkind();
        searchBean.getGrouptype();
        if (orderkind == 1) {
            king = 2;
        } else {
            king = 1;
        }
        return king;
    }

    private void sourceBottom() {
        // Footer cells follow headShows order, one per column, each widthme wide.
        right_title_bottom.removeAllViews();
        searchBean.getGrouptype();
        int size = headShows.size();
        for (int i = 0; i < size; i++) {
            HeadsBean headsBean = headShows.get(i);
            View titlebottomView = LayoutInflater.from(activity).inflate(R.layout.item_include_reporthd50, null);
            TextView tv_table_title = (TextView) titlebottomView.findViewById(R.id.tv_table_title_0);
            ViewGroup.LayoutParams layoutParams = tv_table_title.getLayoutParams();
            layoutParams.width = widthme;
            tv_table_title.setLayoutParams(layoutParams);
            // Only cg, xs, pd, dc, dr, ty and kc take a summary value; every other field stays 0.
            int value = 0;
            String fieldname = headsBean.getFieldname();
            if (fieldname.equals("cg"))
                value = summaryBean.getCg();
            else if (fieldname.equals("xs"))
                value = summaryBean.getXs();
            else if (fieldname.equals("pd"))
                value = summaryBean.getPd();
            else if (fieldname.equals("dc"))
                value = summaryBean.getDc();
            else if (fieldname.equals("dr"))
                value = summaryBean.getDr();
            else if (fieldname.equals("ty"))
                value = summaryBean.getTy();
            else if (fieldname.equals("kc"))
                value = summaryBean.getKc();
            String star = "";
            // A zero value shows blank, except in the first column, which shows the summary label.
            // For example, with cg 15 and xs 0, the cg cell shows 15 and the xs cell is blank.
            if (value == 0) {
                if (i == 0) {
                    star = "汇总";
                }
            } else {
                star = "" + value;
            }
            tv_table_title.setText(star);
            right_title_bottom.addView(titlebottomView);

        }
    }

    private static final int GROUP = 2;
    /***
     * 使用handler 更新ui
     */
    private MyHandler mMyHandler;

    /**
     * Applies date and shop choices that arrive as messages: it updates searchBean and the labels,
     * then reloads page 1.
     */
    private class MyHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            String content;
            switch (msg.what) {
                case GROUP: // 刷新列表
                    // arg1 1 carries an explicit Timedate range. Any other arg1 carries a GvDate
                    // whose num picks the range below and whose name becomes the date label.
                    if (msg.arg1 == 1) {
                        Timedate timedate = (Timedate) msg.obj;

                        String bdate = timedate.getBdate();
                        String edate = timedate.getEdate();
                        searchBean.setBdate(bdate);
                        searchBean.setEdate(edate);
                        pageNumber = 1;
                        initData(true);
                    } else {
                        GvDate msgs = (GvDate) msg.obj;
                        dayInt = msgs.getNum();
                        content = msgs.getName();
                        tvDay.setText(content);
                        // Cases 0 and 1 set a one-day range from getdateOlderDay(-1) and from
                        // getdate. Cases 2 to 6 end at getdate, starting from getdateOlderDay(-7),
                        // from getdateOlderMonth6 with -1, -3 or -6, or from getdateYearOld2(-1).
                        // Other nums keep the dates but still reload.
                        switch (dayInt) {
                            case 0:
                                String date = ToolDateTime.getInstance().getdateOlderDay(-1).trim();
                                searchBean.setBdate(date);
                                searchBean.setEdate(date);
                                break;
                            case 1:
                                date = ToolDateTime.getInstance().getdate().trim();
                                searchBean.setBdate(date);
                                searchBean.setEdate(date);
                                break;
                            case 2:
                                String date1 = ToolDateTime.getInstance().getdateOlderDay(-7).trim();
                                String date2 = ToolDateTime.getInstance().getdate().trim();
                                searchBean.setBdate(date1);
                                searchBean.setEdate(date2);
                                break;
                            case 3:
                                date2 = ToolDateTime.getInstance().getdate().trim();
                                date1 = ToolDateTime.getInstance().getdateOlderMonth6(-1).trim();
                                searchBean.setBdate(date1);
                                searchBean.setEdate(date2);
                                break;
                            case 4:
                                date2 = ToolDateTime.getInstance().getdate().trim();
                                date1 = ToolDateTime.getInstance().getdateOlderMonth6(-3).trim();
                                searchBean.setBdate(date1);
                                searchBean.setEdate(date2);
                                break;
                            case 5:
                                date2 = ToolDateTime.getInstance().getdate().trim();
                                date1 = ToolDateTime.getInstance().getdateOlderMonth6(-6).trim();
                                searchBean.setBdate(date1);
                                searchBean.setEdate(date2);
                                break;
                            case 6:
                                date2 = ToolDateTime.getInstance().getdate().trim();
                                date1 = ToolDateTime.getInstance().getdateYearOld2(-1).trim();
                                searchBean.setBdate(date1);
                                searchBean.setEdate(date2);
                                break;
                            default:
                                break;
                        }
                        //重新初始状态
                        pageNumber = 1;
                        initData(true);
                    }
                    break;
                case 4: // 刷新列表
                    // Unless the picked id equals the one onshopClick gives its first entry, shops
                    // holds that single shop; otherwise shops stays empty. The label shows the
                    // picked name either way.
                    GvDate msg_bean = (GvDate) msg.obj;
                    pageNumber = 1;
                    ArrayList<SearchItemBean> shops = new ArrayList<>();
                    if (!msg_bean.getImg().equals("00000000-0000-0000-0000-000000000000")) {
                        shops.add(new SearchItemBean(msg_bean.getImg(), msg_bean.getName()));
                    }
                    tvShop.setText(msg_bean.getName());
                    searchBean.setShops(shops);
                    initData(true);
                    break;
            }
        }
    }

    /**
     * 监听事件
     *
     * @param view
     */
    @OnClick({R.id.cet_text, R.id.iv_del, R.id.tv_day, R.id.tv_shop, R.id.ll_search, R.id.ll_back, R.id.tv_right_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing the product filter sets an empty list rather than null and hides the delete
            // icon.
            case R.id.iv_del:
                searchBean.setPguids(new ArrayList<SearchItemBean>());
                cet_text.setText("");
                iv_del.setVisibility(View.GONE);
                pageNumber = 1;
                initData(true);
                break;
            case R.id.tv_right_search:
            // Both search entries open the search screen with request code 1, which
            // onActivityResult handles.
            case R.id.ll_search:
                InvoicingReportSearchActivity.start(this, searchBean, 1);
                break;
            case R.id.ll_back:
                getActivity().finish();
                break;
            case R.id.tv_day: // 默认6个月
                // The custom date popup starts from the current range. On confirm it stores the
                // new dates, refreshes the labels through showDay and reloads page 1.
                new PopCusDate(activity, searchBean.getBdate(), searchBean.getEdate(), new PopCusDate.DateBack() {
                    @Override
                    public void date(String startDate, String endDate) {
                        searchBean.setBdate(startDate);
                        searchBean.setEdate(endDate);
                        showDay();
                        pageNumber = 1;
                        initData(true);
                    }
                }).showAtLocation(tvDay, x, y);
                break;
            case R.id.tv_shop:
                onshopClick();
                break;
            case R.id.cet_text:
                // Product selection is started with request code 20, which onActivityResult reads
                // as a clients list.
                SelectCSPActivity.start(this, searchBean.getPguids(), 3, 20);
                break;
        }
    }

    /**
     * Builds the shop menu once from the local ShopDao with a leading all-stores entry and caches
     * it in datashop; later taps reuse it. The popup gets mMyHandler and 4, and MyHandler's case 4
     * reads a GvDate of the kind built here.
     */
    private void onshopClick() {
        if (datashop == null) {
            ShopDao shopDao = MyApplication.getInstance().getDaoSession().getShopDao();
            ArrayList<Shop> shops;
            if (shopDao == null) {
                shops = new ArrayList<>();
            } else {
                shops = (ArrayList<Shop>) shopDao.queryBuilder().list();
            }
            datashop = new ArrayList<GvDate>();
            datashop.add(new GvDate("全部门店", "00000000-0000-0000-0000-000000000000"));
            for (Shop shop : shops) {
                GvDate gvdate = new GvDate(shop.getName(), shop.getGuid());
                datashop.add(gvdate);
            }
        }
        PopGvDateListMenuView popupWindow = new PopGvDateListMenuView(activity, datashop, mMyHandler, 4);
        popupWindow.showAsDropDown(tvShop);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are used; other results leave the filters unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    pageNumber = 1;
                    // Request 1 replaces searchBean with the search screen's bean, makes its shops
                    // list non-null and updates every label from it.
                    searchBean = (SearchBean) data.getSerializableExtra("bean");
                    if (searchBean.getShops() == null) {
                        ArrayList<SearchItemBean> datass = new ArrayList<>();
                        searchBean.setShops(datass);
                    }
                    showDay();
                    ArrayList<SearchItemBean> pguid = searchBean.getPguids();
                    if (pguid != null && pguid.size() != 0) {
                        iv_del.setVisibility(View.VISIBLE);
                        SearchItemBean bean = pguid.get(0);
                        // The product label uses the first entry's name, adds /phone when a phone
                        // is present, then adds a suffix. For example, name "A" and phone "123"
                        // give "A/123 等".
                        String key = bean.getPhone() == null || bean.getPhone().equals("") ? bean.getName() : (bean.getName() + "/" + bean.getPhone());
                        cet_text.setText(key + " 等");
                    } else {
                        cet_text.setText("");
                        iv_del.setVisibility(View.GONE);
                    }
                    initData(true);
                    break;
                case 20:
                    ArrayList<SearchItemBean> clients = (ArrayList<SearchItemBean>) data.getSerializableExtra("clients");
                    // Request 20 replaces only the product list; a null or empty list clears the
                    // label and hides the delete icon.
                    searchBean.setPguids(clients);
                    if (clients != null && clients.size() != 0) {
                        iv_del.setVisibility(View.VISIBLE);
                        SearchItemBean bean = clients.get(0);
                        String key = bean.getPhone() == null || bean.getPhone().equals("") ? bean.getName() : (bean.getName() + "/" + bean.getPhone());
                        cet_text.setText(key + " 等");
                    } else {
                        cet_text.setText("");
                        iv_del.setVisibility(View.GONE);
                    }
                    pageNumber = 1;
                    initData(true);
                    break;
            }
        }
    }
}
