/*
 * Shows one item's stock-movement report as a paged table with a header row, data rows and a
 * summary row, fetched twenty rows at a time from report_v1/InvoiceDetail_V2. initView reads the
 * SearchBean and the name from the intent, forces group type 11, links the three horizontal scroll
 * views, builds both adapters and the four group-mode chips, then calls data() to build headShows,
 * the column list that header, rows and summary all follow. doBusiness sends the first request,
 * and show() handles each reply, redrawing header and summary only on page 1 before handing rows
 * to setDatas. pageNumber, headShows, widthme, summaryBean and totalcount are shared by these
 * steps, so headShows must be rebuilt before any request whose reply will be drawn.
 */
package cn.dradafen.base.hd.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.report.adapter.GvdateAdapter;
import cn.dradafen.base.hd.widget.popmenu.MyToast;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.HeadsBean;
import cn.dradafen.base.modle.InvoicingReportDetail;
import cn.dradafen.base.modle.InvoicingReportDetailBack;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.OrderInvoicingReport;
import cn.dradafen.base.modle.SearchBean;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.DisplayUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.SyncHorizontalScrollView;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 进销存报表详情页2
 */
public class InvoicingReportDetailActivity extends BaseActivity {


    /**关联控件事务处理***************************************************************************/
    TextView tv_title;
    /**
     * A horizontal chip list of group modes driven by GvdateAdapter, not the data table; table
     * rows live in rightListView.
     */
    RecyclerView rl_list;
    LinearLayout right_title_container;
    /**
     * titleHorsv, contentHorsv and titleHorsvtotle scroll together, because initView links each
     * one to the other two.
     */
    SyncHorizontalScrollView titleHorsv;
    RecyclerView rightListView;
    SwipeRefreshLayout sw_layout;
    SyncHorizontalScrollView contentHorsv;
    SyncHorizontalScrollView titleHorsvtotle;
    LinearLayout right_title_bottom;
    TextView tvCenter;
    Toolbar toolbar;

    /**接收过来的传输**/
    private SearchBean searchBean;
    /**
     * Kept so that Back and the back view can cancel the in-flight request's progress; it is
     * replaced on every request.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<InvoicingReportDetailBack>>> progressSubscriber;
    private InvoicingReportDetailActivity activity;
    private String name;
    private GvdateAdapter adapter;
    private RightAdapter mRightAdapter;
    private OrderInvoicingReport orderReportPost;
    /**确定显示列**/
    private ArrayList<HeadsBean> headShows;
    /**
     * 1-based page index sent as pageindex; loadData raises it, and a failed reply for a later
     * page lowers it again.
     */
    private int pageNumber = 1;
    private boolean isRefresh = true;
    private int state = 1;
    int width;//动态的控制显示宽度；
    /**
     * Pixel width of each cell, set to width divided by the column count on every page-1 reply;
     * for example 1000 px over 7 columns gives 142 px by integer division.
     */
    int widthme;
    private InvoicingReportDetail summaryBean;//汇总内容

    int typeId = 1;

    /**跳转详情页**/
    public static void start(Activity activity, SearchBean searchBean, String name) {
        Intent intent = new Intent();
        intent.setClass(activity, InvoicingReportDetailActivity.class);
        intent.putExtra("bean", searchBean);
        intent.putExtra("name", name);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof InvoicingReportDetailActivity))
            activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Runs after the base class teardown and empties both adapters, then drops the request, bean
     * and list references held by this page.
     */
    @Override
    public void destroy() {
        super.destroy();
        searchBean = null;
        progressSubscriber = null;
        activity = null;
        typeId = 0;
        progressSubscriber = null;
        if (mRightAdapter != null) {
            mRightAdapter.setNewData(null);
            mRightAdapter = null;
        }
        orderReportPost = null;
        summaryBean = null;
        headShows = null;
        searchBean = null;
        activity = null;
        pageNumber = 0;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_invoic_detail2hd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Order matters: searchBean must be read before initTableView, because the chip adapter takes
     * its grouptype, and initTableView must run before setListener, which attaches listeners to
     * the adapters it creates.
     */
    @Override
    public void initView(@Nullable View view, @Nullable Bundle savedInstanceState) {
        WindowUtils.showRight(InvoicingReportDetailActivity.this);
        Intent intent = getIntent();
        activity = InvoicingReportDetailActivity.this;
        searchBean = (SearchBean) intent.getSerializableExtra("bean");
        // Overrides whatever grouptype the caller's bean carried.
        searchBean.setGrouptype(11);//默认是颜色模式
        name = intent.getStringExtra("name");
        width = DisplayUtil.dip2px(InvoicingReportDetailActivity.this, 500);//根据固定宽度设置

        tvCenter.setText("进销存报表详情");
        String orderfield = searchBean.getOrderfield();
        // Sort fields kc, itemno and name are cleared here, so the first request is unsorted for
        // them; any other field passes through.
        if (orderfield == null || orderfield.equals("kc") || orderfield.equals("itemno") || orderfield.equals("name")) {
            searchBean.setOrderfield("");
        }
        pageNumber = 1;

        tv_title.setText("货号/品名：" + name);

        titleHorsv.setScrollView(contentHorsv, titleHorsvtotle);
        contentHorsv.setScrollView(titleHorsv, titleHorsvtotle);
        titleHorsvtotle.setScrollView(titleHorsv, contentHorsv);

        initTableView();
        setListener();

        // Chip numbers match the grouptype codes that data() handles; 13 has no case of its own
        // and falls to data()'s default branch.
        ArrayList<GvDate> gvs = new ArrayList<>();
        GvDate gv = new GvDate();
        gv.setNum(2);
        gv.setName("日期");
        gvs.add(gv);

        GvDate gv2 = new GvDate();
        gv2.setNum(11);
        gv2.setName("颜色");
        gvs.add(gv2);

        GvDate gv3 = new GvDate();
        gv3.setNum(12);
        gv3.setName("尺码");
        gvs.add(gv3);

        GvDate gv4 = new GvDate();
        gv4.setNum(13);
        gv4.setName("颜色尺码");
        gvs.add(gv4);

        adapter.setNewData(gvs);

        // data() must run before doBusiness sends the first request, because show() divides by
        // headShows.size().
        data();
    }

    /**
     * Rebuilds headShows from scratch as one group column chosen by grouptype followed by six
     * fixed count columns, so it holds seven entries. Each entry's fieldname is the key that
     * RightAdapter reads from a row and that sourceBottom matches against the summary.
     */
    private void data() {
        headShows = new ArrayList<>();
//        采购数量 cg
//        销售数量 xs
//        盘点盈亏 pd
//        调出	dc
//        调入	dr
//        停用	ty

        switch (searchBean.getGrouptype()) {
            case 2://日期模式
                HeadsBean d = new HeadsBean("日期", "orderdate");
                headShows.add(d);
                break;
            case 11://颜色 模式
                HeadsBean c = new HeadsBean("颜色", "colorname");
                headShows.add(c);
                break;
            case 12://尺码 模式
                HeadsBean s = new HeadsBean("尺码", "sizename");
                headShows.add(s);
                break;
            // Any grouptype other than 2, 11 or 12, chip 13 included, lands here; RightAdapter
            // matches this exact title to join the colour and size names with a newline.
            default://颜色尺码 模式
                HeadsBean cs = new HeadsBean("颜色/尺码", "colorname/sizename");
                headShows.add(cs);
                break;
        }

        HeadsBean cg = new HeadsBean("采购数量", "cg");//1
        headShows.add(cg);

        HeadsBean xs = new HeadsBean("销售数量", "xs");//2
        headShows.add(xs);

        HeadsBean pd = new HeadsBean("盘点盈亏", "pd");//3
        headShows.add(pd);

        HeadsBean dc = new HeadsBean("调出", "dc");//4
        headShows.add(dc);

        HeadsBean dr = new HeadsBean("调人", "dr");//5
        headShows.add(dr);

        HeadsBean ty = new HeadsBean("停用", "ty");//6
        headShows.add(ty);

    }

    /**
     * The first load always starts from page 1.
     */
    @Override
    public void doBusiness() {
        pageNumber = 1;
        isRefresh = true;
        initData(true);
    }

    private void initData(boolean isLoad) {
        orderReportPost = sourceChange();
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<InvoicingReportDetailBack>>() {
            @Override
            public void onNext(GlobalResponse<InvoicingReportDetailBack> response) {
                // Code 1011 re-logs in with the login data stored under loginPost; callBack then
                // repeats this request for the same pageNumber.
                if (response.code == 1011) {
                    netType = 0;
                    LoginPost mLoginModel = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(mLoginModel, 0);//执行登录操作
                } else {
                    show(response);
                }
            }
        }, activity, true, api2 + "report_v1/InvoiceDetail_V2");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .InvoicingDetail_v1(orderReportPost)
                .map(new HttpResultFuncAll<GlobalResponse<InvoicingReportDetailBack>>()), progressSubscriber);
    }

    /**
     * netType stays 0 in this class, and 0 is the value that lets callBack retry initData after
     * login.
     */
    private int netType = 0;
    private CallBack callBack = new CallBack() {

        @Override
        public void back() {
            if (netType == 0) {
                initData(true);//登录后重新请求
            }
        }
    };

    /**
     * 更改数据源，请求网络
     */
    private OrderInvoicingReport sourceChange() {
        // Reuses one OrderInvoicingReport across requests and overwrites each field it sets, so
        // values from an earlier page or mode do not carry over; page size is fixed at 20.
        if (orderReportPost == null) {
            orderReportPost = new OrderInvoicingReport();
        }
        orderReportPost.setBdate(searchBean.getBdate());
        orderReportPost.setEdate(searchBean.getEdate());
        orderReportPost.setShops(ToolString.getInstance().getArrayString(searchBean.getShops()));
        orderReportPost.setPguid(searchBean.getPguid());
        orderReportPost.setColors(ToolString.getInstance().getArrayString(searchBean.getColors()));
        orderReportPost.setSizes(ToolString.getInstance().getArrayString(searchBean.getSizes()));
        orderReportPost.setPropertys(searchBean.getPropertys());
        orderReportPost.setSort(searchBean.getSort());
        orderReportPost.setOrderfield(searchBean.getOrderfield());
        orderReportPost.setPagesize(20);
        orderReportPost.setPageindex(pageNumber);

        //排序模式
        String orderfield;
        int orderkind;

        searchBean.getOrderby();
        orderkind = searchBean.getOrderkind();
        //排序字段
        orderfield = searchBean.getOrderfield();
        // Here only null or name clears the sort field, since kc and itemno were cleared once in
        // initView. The sort and orderfield set above are replaced below: with field cg and
        // orderkind 1 the request gets asc, any other orderkind gives desc, and an empty field
        // sends an empty sort.
        if (orderfield == null || orderfield.equals("name")) {
            searchBean.setOrderfield("");
            orderfield = "";
        }
        orderReportPost.setSort((orderfield.equals("") ? "" : (orderkind == 1 ? "asc" : "desc")));
        orderReportPost.setOrderfield(orderfield);
        orderReportPost.grouptype = searchBean.getGrouptype();

        return orderReportPost;
    }


    /**
     * Page 1 replaces the table, and an empty reply clears it; later pages append their rows and
     * end the load-more spinner.
     */
    private void setDatas(List<InvoicingReportDetail> detailModels, int state) {
        if (detailModels == null || detailModels.size() == 0) {
            if (pageNumber == 1) {
                ArrayList<InvoicingReportDetail> list = new ArrayList<>();
                mRightAdapter.setNewData(list);
            }
        } else {
            if (pageNumber == 1) {
                mRightAdapter.setNewData(detailModels);
            } else {
                mRightAdapter.addData(detailModels);
                mRightAdapter.loadMoreComplete();
            }
        }

    }

    /**
     * Code 0 is success. Only a page-1 reply stores the summary, totalcount and cell width and
     * redraws header and summary, so later pages reuse the page-1 layout.
     */
    private void show(GlobalResponse<InvoicingReportDetailBack> response) {

        if (response.code == 0) {
            List<InvoicingReportDetail> detailModels = response.data.details;
            if (detailModels == null) {
                detailModels = new ArrayList<>();
            }
            if (pageNumber == 1) {
                summaryBean = response.data.summary;
                totalcount = summaryBean.totalcount;
                // Must follow data(); with seven columns and a width of 1000 px, each cell gets
                // 142 px.
                widthme = width / headShows.size();
                sourcetitle();
                sourceBottom();
            }
            setDatas(detailModels, state);
        } else {
            // On a failed later page, pageNumber steps back so the next load-more asks for the
            // same page again; a failed page 1 leaves the table as it was.
            String url = api2 + "report_v1/InvoiceDetail_V2 返回错误：" + response.message + "(" + response.code + ")";
            ToolDialog.dialogShow(activity, response.code, response.message, url, 79831);
            if (pageNumber > 1) {
                pageNumber--;
                mRightAdapter.loadMoreFail();
            }

        }
    }

    /**
     * The page is raised before the request is built, because sourceChange reads pageNumber.
     */
    private void loadData() {
        pageNumber++;
        initData(true);
    }

    /**
     * Creates both adapters over empty lists; the chip adapter is given the current grouptype.
     */
    public void initTableView() {

        ArrayList<GvDate> gvs = new ArrayList<>();
        adapter = new GvdateAdapter(R.layout.item_ordertype40hd, gvs, searchBean.getGrouptype());

        // Chips scroll horizontally, while the table rows below use a vertical
        // LinearLayoutManager.
        MyLinearLayoutManager gridLayoutManager = new MyLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(gridLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);

        rl_list.setAdapter(adapter);

        //右侧内容
        List<InvoicingReportDetail> rightDatasList = new ArrayList<>();
        mRightAdapter = new RightAdapter(R.layout.table_right_itemhd, rightDatasList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rightListView.setLayoutManager(layoutManager);
        rightListView.setAdapter(mRightAdapter);

    }

    /**
     * Maps orderkind 1 to 2 and any other value to 1.
     */
    private int getKing() {
        if (searchBean.getOrderkind() == 1) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * 进销存汇总行
     */
    private void sourceBottom() {
        /** 其次把scrollView 里面的LinearLayout 清空*/
        right_title_bottom.removeAllViews();

//        （日期模式、颜色、尺码、颜色尺码）
//        采购数量 cg
//        销售数量 xs
//        盘点盈亏 pd
//        调出	dc
//        调入	dr

        int grouptype = searchBean.getGrouptype();
        // Builds the summary row with one cell per headShows entry, each widthme wide, so it lines
        // up with the header and the rows. The first cell gets the total label; count cells show
        // the summary value, or stay blank when it is 0.
        int size = headShows.size();
        for (int i = 0; i < size; i++) {
            HeadsBean headBean = headShows.get(i);

            View view1 = LayoutInflater.from(activity).inflate(R.layout.item_include_reporthd, null);

            TextView item_tv = view1.findViewById(R.id.tv_table_title_0);

            ViewGroup.LayoutParams layoutParams = item_tv.getLayoutParams();
            layoutParams.width = widthme;//重置新宽
            item_tv.setLayoutParams(layoutParams);

            String fieldname = headBean.getFieldname();
            int readBack;
            // Group-column fieldnames match no case and read 0, but cell 0 gets the total label
            // below anyway.
            switch (fieldname) {
                case "cg":
                    readBack = summaryBean.getCg();
                    break;
                case "xs":
                    readBack = summaryBean.getXs();
                    break;
                case "pd":
                    readBack = summaryBean.getPd();
                    break;
                case "dc":
                    readBack = summaryBean.getDc();
                    break;
                case "dr":
                    readBack = summaryBean.getDr();
                    break;
                case "ty":
                    readBack = summaryBean.getTy();
                    break;
                default:
                    readBack = 0;
                    break;
            }
            String data;
            if (i == 0) {
                data = "汇总";
            } else {
                data = readBack == 0 ? "" : readBack + "";
            }

            item_tv.setText(data);

            // Tapping a count cell toasts its value with duration 10000, even when the value is 0;
            // the group cell yields an empty string, so it shows no toast.
            item_tv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String str;
                    switch (fieldname) {
                        case "cg":
                            str = summaryBean.getCg() + "";
                            break;
                        case "xs":
                            str = summaryBean.getXs() + "";
                            break;
                        case "pd":
                            str = summaryBean.getPd() + "";
                            break;
                        case "dc":
                            str = summaryBean.getDc() + "";
                            break;
                        case "dr":
                            str = summaryBean.getDr() + "";
                            break;
                        case "ty":
                            str = summaryBean.getTy() + "";
                            break;
                        default:
                            str = "";
                            break;
                    }
                    if (!str.equals("")) {
                        MyToast.makeTextAnim(activity, str, 10000, R.style.anim_view).show();
                    }
                }
            });

            right_title_bottom.addView(view1);

        }

    }

    /**
     * 进销存title数据
     */
    private void sourcetitle() {
        /** 其次把scrollView 里面的LinearLayout 清空*/
        right_title_container.removeAllViews();
        // A null orderfield is normalised to empty before the header is built.
        if (searchBean.getOrderfield() == null) {
            searchBean.setOrderfield("");
        }
        String data;

        // Header cells come from the same headShows as rows and summary; the width goes on the
        // ll_sort container rather than the text view, and each sort icon is hidden.
        for (HeadsBean headBean : headShows) {
            View view1 = LayoutInflater.from(activity).inflate(R.layout.item_include_reportsorthd, null);

            TextView item_tv = view1.findViewById(R.id.tv_table_title_0);
            View view = view1.findViewById(R.id.ll_sort);
            ImageView imgeView = view1.findViewById(R.id.iv_sort);

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = widthme;//重置新宽
            view.setLayoutParams(layoutParams);

            data = headBean.getTitlename();

            item_tv.setText(data);

            right_title_container.addView(view1);

            imgeView.setVisibility(View.GONE);
        }

    }


    /**
     * Wires pull-to-refresh, load-more, the guard that enables pulling, and chip selection; it
     * needs the adapters created by initTableView.
     */
    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (sw_layout != null) {
                    sw_layout.setRefreshing(true);
                    // The spinner is shown and then hidden after 30 ms, and page 1 is requested
                    // again.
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

        mRightAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // This guard checks the chip adapter, not mRightAdapter.
                if (adapter == null || adapter.getData() == null) {
                    return;
                }
                isRefresh = false;
                // Pages keep loading while the page-1 totalcount exceeds the rows held; with
                // totalcount 45, 40 rows load page 3, and at 45 rows load-more is switched off.
                if (totalcount > mRightAdapter.getData().size()) {
                    loadData();
                } else {
                    if (tvCenter != null) {
                        // Disabling load-more is posted to run after this callback returns.
                        tvCenter.post(new Runnable() {
                            @Override
                            public void run() {
                                mRightAdapter.setEnableLoadMore(false);
                            }
                        });
                    }
                }
            }
        });

        rightListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int topRowVerticalPosition = 0;
                if (recyclerView == null || recyclerView.getChildCount() == 0) {
//没有item的时候也要考虑到下拉刷新的情况
                    topRowVerticalPosition = 0;
                } else {
//设置recyclerview向下滚动的距离
                    topRowVerticalPosition = recyclerView.getChildAt(0).getTop();
                }
                // Pull-to-refresh is enabled only when the first visible row's top is at or below
                // the list's top edge; an empty list counts as being at the top.
                sw_layout.setEnabled(topRowVerticalPosition >= 0);

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps past the chip list and taps on the current mode do nothing. A new mode
                // updates searchBean and the chip adapter, resets to page 1 and rebuilds headShows
                // before the request, so the reply draws the new columns.
                if (position < InvoicingReportDetailActivity.this.adapter.getData().size()) {
                    int num = InvoicingReportDetailActivity.this.adapter.getData().get(position).getNum();//类型
                    int grouptype1 = searchBean.getGrouptype();
                    if (num != grouptype1) {//改变过类型
                        searchBean.setGrouptype(num);
                        InvoicingReportDetailActivity.this.adapter.setGrouptype(num);
                        pageNumber = 1;
                        data();

                        initData(true);
                    }
                }
            }
        });

    }

    @Override
    public void resume() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back is consumed; other keys reach the default handling. Back cancels the pending
        // request's progress and closes the page on key down only.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://点击了返回键
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (progressSubscriber != null) {
                        progressSubscriber.onCancelProgress();
                    }
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                }
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Target of both views wired by the view binder; tv_right_btn does nothing, while ll_back
     * cancels progress and closes the page just as Back does.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_right_btn:
                break;
            case R.id.ll_back: {
                if (progressSubscriber != null) {
                    progressSubscriber.onCancelProgress();
                }
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            }
            break;
        }
    }

    /**
     * Draws each row as a strip of cells built fresh on every bind, one per headShows entry, each
     * widthme wide, so rows follow whatever column set data() last built.
     */
    public class RightAdapter extends BaseQuickAdapter<InvoicingReportDetail, BaseViewHolder> {

        /**
         * The item id is the row position.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returns an empty list in place of null.
         */
        public List<InvoicingReportDetail> getDatas() {
            if (mData == null) {
                return new ArrayList<>();
            }
            return mData;
        }

        public int getCount() {
            if (mData == null) {
                return 0;
            } else {
                return mData.size();
            }

        }

        public RightAdapter(int layoutResId, List<InvoicingReportDetail> data) {
            super(layoutResId, data);
        }

        /**
         * The row's cell container is cleared first, because recycled views keep the cells from
         * their previous row.
         */
        @Override
        protected void convert(BaseViewHolder helper, InvoicingReportDetail lightningSalesTable) {
            if (lightningSalesTable == null || helper == null) {
                return;
            }

            LinearLayout line = helper.getView(R.id.ll_item);
            line.removeAllViews();

            for (HeadsBean headBean : headShows) {
                View view1 = LayoutInflater.from(activity).inflate(R.layout.item_include_reporthd, null);

                TextView item_tv = (TextView) view1.findViewById(R.id.tv_table_title_0);

                ViewGroup.LayoutParams layoutParams = item_tv.getLayoutParams();
                layoutParams.width = widthme;//重置新宽
                item_tv.setLayoutParams(layoutParams);

                String data;
                switch (headBean.getTitlename()) {
                    case "颜色/尺码":
                        data = lightningSalesTable.getColorname() + "\n" + lightningSalesTable.getSizename();
                        break;
                    default:
                        // Other columns serialise the row to JSON and read the value named by
                        // fieldname, so each fieldname must equal a JSON key of
                        // InvoicingReportDetail; a value of 0 is blanked, as in the summary row.
                        String s = ToolGson.getInstance().toJson(lightningSalesTable);
                        StringReader stringReader = new StringReader(s);
                        data = ToolString.getInstance().readString(headBean.getFieldname(), stringReader);
                        if (data.equals("0")) {
                            data = "";
                        }
                        break;
                }
                item_tv.setText(data);
                line.addView(view1);
            }

        }

    }


}
