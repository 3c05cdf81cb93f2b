/*
 * Shows a paged list of orders that match a SearchBean, with pull-to-refresh, load-more and a
 * tap-through to the order screen. start passes the bean, a title and an id that becomes
 * ordertype; initView builds the adapter and listeners, and doBusiness sends the first request.
 * initData turns the bean into an OrderReportPost through sourceChange, then calls ReserveList for
 * ordertype 6 or 7 and OrderList for any other value; show then merges the rows into the adapter
 * according to pageNumber. A response code of 1011 starts a re-login through ToolLogin, whose
 * callback repeats the request. pageNumber, totalcount and the reused orderReportPost are shared
 * across all of these calls.
 */
package cn.dradafen.base.hd.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.order.InInventoryBuyActivity;
import cn.dradafen.base.hd.report.adapter.BuyReportDetailRecyclerAdapter;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.OrderList;
import cn.dradafen.base.modle.OrderListBack;
import cn.dradafen.base.modle.OrderReportPost;
import cn.dradafen.base.modle.SearchBean;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolPermisstionsUtils;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class BuyReportDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    ImageView llBack;
    TextView tvCenter;
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;
    LinearLayout llRoot;

    private BuyReportDetailRecyclerAdapter adapter;
    /**
     * initView overwrites this with the id extra. It then chooses the endpoint, whether reportover
     * is translated, which permission a tap checks, and it is also passed to the adapter.
     */
    private int ordertype = 2;
    private SearchBean searchBean;//查询条件
    private boolean product_costprice;
    /**
     * Page index that starts at 1. Page 1 replaces the list and sets totalcount, and higher pages
     * append. loadData raises it before a request, and a failed later page lowers it again.
     */
    private int pageNumber = 1;
    private BuyReportDetailActivity activity;
    /**
     * Created by the first sourceChange call and reused after that, with its fields rewritten on
     * every request.
     */
    private OrderReportPost orderReportPost;
    private boolean isRefresh = true;
    /**
     * Both 1011 branches set this to 0 before re-login, and the callback below repeats the request
     * only while it is 0.
     */
    private int netType = 0;
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            // Runs once ToolLogin has finished logging in again. It resends the request for the
            // current pageNumber, which the 1011 branches leave unchanged.
            if (netType == 0) {
                initData(true, searchBean);
            }
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_stay_recyclerhd;
    }

    /**
     * After the base teardown, empties the list and drops the adapter and the post. sourceChange
     * checks for a null adapter before it reads the last row.
     */
    @Override
    public void destroy() {
        super.destroy();
        ordertype = 0;
        searchBean = null;
        product_costprice = false;
        product_costprice = false;
        if (adapter != null)
            adapter.setNewData(null);
        adapter = null;
        orderReportPost = null;
        isRefresh = false;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * id becomes ordertype on the new screen, name becomes the title, and the bean carries the
     * filters; the launch is skipped when this screen is already on top.
     */
    public static void start(Activity activity, int id, String name, SearchBean bean) {
        Intent intent = new Intent(activity, BuyReportDetailActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        if (MyApplication.getInstance().activityTop() == null ||
                !(MyApplication.getInstance().activityTop() instanceof BuyReportDetailActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void initView(View mRootView, Bundle savedInstanceState) {

        activity = this;
        WindowUtils.showRight(this);

        Intent intent = getIntent();
        // A missing id extra falls back to ordertype 1.
        ordertype = intent.getIntExtra("id", 1);
        searchBean = (SearchBean) intent.getSerializableExtra("bean");

        tvCenter.setText(intent.getStringExtra("name"));
        //监听事件
        setListener();

        //权限初始化
        if (permisstionsUtils == null) {
            permisstionsUtils = ToolPermisstionsUtils.getInstance();
        } else {
            product_costprice = permisstionsUtils.getPermissions("product_costprice");
        }
        ArrayList<OrderList> lists = new ArrayList<>();
        // The adapter starts with an empty list, which show fills once the first response arrives.
        adapter = new BuyReportDetailRecyclerAdapter(R.layout.item_buyreportdetailhd, lists, product_costprice, ordertype);

        //set上拉加载更多
        adapter.setOnLoadMoreListener(this, rl_list);
        MyLinearLayoutManager llm = new MyLinearLayoutManager(activity);
        llm.setSmoothScrollbarEnabled(true);//属性，用于让RecyclerView平滑滚动,
        llm.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(llm);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the activity's own adapter field rather than the callback's parameter. The
                // size check ignores any position beyond the loaded rows.
                List<OrderList> resultList = BuyReportDetailActivity.this.adapter.getData();
                if (resultList == null) {
                    resultList = new ArrayList<>();
                }
                if (position < resultList.size()) {
                    onNewsItemClick(resultList.get(position));
                }
            }
        });
    }

    /**
     * The page number is raised before the request, so sourceChange sends the new pageindex and
     * takes its opttime from the last row already loaded.
     */
    private void loadData() {
        //不是初次加载的状态，才会走到这里
        //第几页
        pageNumber++;
        initData(true, searchBean);
    }

    @Override
    public void doBusiness() {
        // First load: pageNumber is still 1 here, so the response replaces the list and sets
        // totalcount.
        initData(true, searchBean);
    }

    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }


    /*初始化数据*/
    private void initData(boolean isLoading, final SearchBean bean) {
        // sourceChange has to run first because the reservation branch edits the post object it
        // returns.
        orderReportPost = sourceChange(bean);

        //销售预约单和购货预约单
        if (ordertype == 6 || ordertype == 7) {
            // For reservation lists, grouptype is forced to 0, clients repeats the clientguids
            // string, and state comes from the bean; the other fields are left as sourceChange set
            // them.
            orderReportPost.setGrouptype(0);
            orderReportPost.setClients(orderReportPost.getClientguids());
            orderReportPost.setState(bean.getState());

            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                    .ReserveList(orderReportPost)
                    .map(new HttpResultFuncAll<GlobalResponse<ArrayList<OrderList>>>())
                    , new ProgressSubscriber<GlobalResponse<ArrayList<OrderList>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<OrderList>>>() {
                @Override
                public void onNext(GlobalResponse<ArrayList<OrderList>> response) {

                    //请求后，刷新token
                    if (response.code == 1011) {
                        netType = 0;
                        String loginPost = ToolFile.getString("loginPost");
                        LoginPost lostLoginPost = ToolGson.getInstance().jsonToBean(loginPost, LoginPost.class);
                        new ToolLogin(null, 2, callBack).jump(lostLoginPost, 0);
                    } else if (response.code == 0) {
                        // totalcount is read only from the first page, and onLoadMoreRequested
                        // compares it with the number of rows loaded.
                        if (pageNumber == 1) {
                            totalcount = response.totalcount;
                        }
                        ArrayList<OrderList> list = response.data;
                        show(list);
                    } else {
                        String masage = api2 + "report_v1/reservelist " + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                        // For any other code the error dialog is shown. A failed later page steps
                        // pageNumber back so the next load-more asks for the same page, and the
                        // adapter is told that the load failed.
                        ToolDialog.dialogShow(activity, response.code, response.message, masage, 79831);
                        if (pageNumber > 1) {
                            pageNumber--;
                            adapter.loadMoreFail();
                        }
                    }
                }
            }, activity, isLoading, sw_layout, api2 + "report_v1/reservelist"));
        } else { //其他的货品清单
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                    .OrderList(orderReportPost)
                    .map(new HttpResultFuncAll<GlobalResponse<OrderListBack>>())
                    , new ProgressSubscriber<GlobalResponse<OrderListBack>>(new SubscriberOnNextListener<GlobalResponse<OrderListBack>>() {
                @Override
                public void onNext(GlobalResponse<OrderListBack> response) {

                    //请求后，刷新token
                    if (response.code == 1011) {
                        netType = 0;
                        String loginPost = ToolFile.getString("loginPost");
                        LoginPost lostLoginPost = ToolGson.getInstance().jsonToBean(loginPost, LoginPost.class);
                        new ToolLogin(null, 2, callBack).jump(lostLoginPost, 0);
                    } else if (response.code == 0) {
                        // OrderList responses keep the rows in details and the counts in summary.
                        // A missing summary is replaced by a new empty SummaryBean so that
                        // getTotalcount is not called on null.
                        OrderListBack data = response.data;
                        List<OrderList> list = data.getDetails();
                        if (pageNumber == 1) {
                            OrderListBack.SummaryBean summary = data.getSummary();
                            if (summary == null)
                                summary = new OrderListBack.SummaryBean();
                            totalcount = summary.getTotalcount();
                        }
                        show(list);
                    } else {
                        String masage = api2 + "report_v1/OrderList 返回错误信息 ：" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(activity, response.code, response.message, masage, 79831);
                        if (pageNumber > 1) {
                            pageNumber--;
                            adapter.loadMoreFail();
                        }
                    }
                }
            }, activity, isLoading, sw_layout, api2 + "report_v1/OrderList"));
        }


    }

    /*搜索条件*/
    private OrderReportPost sourceChange(SearchBean searchBean) {
        // Reusing one post means that fields not set below keep their values from the earlier
        // call, for example the state and clients fields that initData sets for ordertypes 6 and
        // 7.
        if (orderReportPost == null) {
            orderReportPost = new OrderReportPost();
        }
        orderReportPost.setOrdertype(searchBean.getOrdertype());
        orderReportPost.setPaystate(searchBean.getPaystate());
        orderReportPost.setReturnstate(searchBean.getReturnstate());
        // For ordertypes 1 and 2, reportover is translated into overstate and written back into
        // the bean: 0 gives 2, 2 gives 0, and any other value (for example 1) gives 1.
        if (ordertype == 1 || ordertype == 2) {
            int reportover = searchBean.getReportover();
            int overstate = reportover == 0 ? 2 : (reportover == 2 ? 0 : 1);
            searchBean.setOverstate(overstate);
        }
        orderReportPost.setOverstate(searchBean.getOverstate());
        orderReportPost.setBdate(searchBean.getBdate());
        orderReportPost.setEdate(searchBean.getEdate());
        // List filters are flattened into strings by ToolString, and pguids uses its own
        // getArrayStringPguid variant.
        orderReportPost.setMobiles(ToolString.getInstance().getArrayString(searchBean.getMobiles()));
        orderReportPost.setSalemobiles(ToolString.getInstance().getArrayString(searchBean.getSalemobiles()));
        orderReportPost.setShops(ToolString.getInstance().getArrayString(searchBean.getShops()));
        orderReportPost.setClientguids(ToolString.getInstance().getArrayString(searchBean.getClientguids()));
        orderReportPost.setPguids(ToolString.getInstance().getArrayStringPguid(searchBean.getPguids()));
        orderReportPost.setOrderby(searchBean.getOrderby());
        orderReportPost.setSupplierguids(ToolString.getInstance().getArrayString(searchBean.getSupplierguids()));

        int sort = searchBean.getOrderkind();
        // orderkind 1 becomes asc, 2 becomes desc, and any other value gives an empty sort string.
        String sortstr = sort == 1 ? "asc" : (sort == 2 ? "desc" : "");
        orderReportPost.setSort(sortstr);
        orderReportPost.setGrouptype(searchBean.getGrouptype());
        orderReportPost.setColors(ToolString.getInstance().getArrayString(searchBean.getColors()));
        orderReportPost.setSizes(ToolString.getInstance().getArrayString(searchBean.getSizes()));
        orderReportPost.setPropertys(searchBean.getPropertys());
        orderReportPost.setPagesize(20);
        orderReportPost.setPageindex(pageNumber);
        // Page 1 sends an empty opttime. Later pages send the last loaded row's ordertime after
        // geTime reformats it, and with no adapter the previous opttime is kept.
        if (pageNumber == 1) {
            orderReportPost.setOpttime("");
        } else {
            if (adapter != null) {
                List<OrderList> list = adapter.getData();
                String opttime = list.get(list.size() - 1).getOrdertime();
                opttime = ToolString.getInstance().geTime(opttime);
                orderReportPost.setOpttime(opttime);
            }
        }
        return orderReportPost;
    }

    /**
     * Empty result: on page 1 the list is cleared and the spinner is stopped; on every page,
     * load-more is then marked as ended. Non-empty result: page 1 replaces the data, and later
     * pages append it and report that loading is complete.
     */
    private void show(List<OrderList> list) {
        if (list == null || list.size() == 0) {
            if (pageNumber == 1) {
                ArrayList<OrderList> data = new ArrayList<>();
                adapter.setNewData(data);
                sw_layout.setRefreshing(false);
            }
            adapter.loadMoreEnd();
        } else {
            if (pageNumber == 1) {
                sw_layout.setRefreshing(false);
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }

    }

    /*设置监听事件*/
    private void setListener() {
        // A pull resets to page 1 and requests again from a runnable posted 30 ms later; that
        // runnable also turns the spinner off.
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                if (sw_layout != null) {
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sw_layout != null)
                                sw_layout.setRefreshing(false);
                            //初始化
                            pageNumber = 1;
                            isRefresh = true;
                            initData(true, searchBean);
                        }
                    }, 30);
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down finishes with the reverse transition and is consumed; other keys reach
        // the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reached from the ll_back click binding, and it finishes with the same reverse slide as the
     * back key.
     */
    public void onViewClicked(View view) {//监听click
        if (view.getId() == R.id.ll_back) {//返回
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Keeps loading while totalcount is larger than the number of loaded rows. With totalcount
        // 45 and 20 rows per page, loads happen at 20 and at 40 rows, and at 45 load-more is
        // switched off.
        if (adapter != null && adapter.getData() != null) {
            isRefresh = false;
            if (totalcount > adapter.getData().size()) {
                loadData();
            } else adapter.setEnableLoadMore(false);
        }
    }
    /*点击事件*/
    public void onNewsItemClick(OrderList list) {
        // The tapped row's oguid goes to the adapter before any branch is taken. A row with an
        // oguid opens its order for ordertype 1 or 2 after a view-permission check. A row without
        // one opens by orderid for ordertype 6 (sent as 16) or 7 (sent as 17), together with the
        // row id. Any other ordertype only updates the adapter.
        adapter.setOrderno(list.getOguid());
        if (list.getOguid() != null) {
            if (ordertype == 1) { //销售订单
                if (permisstionsUtils.getPermissions("sellorder_view")) {
                    InInventoryBuyActivity.start(activity, ordertype, list.getOguid(), null, 0);
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
            } else if (ordertype == 2) {//购货订单
                if (permisstionsUtils.getPermissions("buyorder_view")) {
                    InInventoryBuyActivity.start(activity, ordertype, list.getOguid(), null, 0);//购货订单页面
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
            }
        } else {
            if (list.getOrderid() != null) {
                if (ordertype == 6) {//销售预约单
                    if (permisstionsUtils.getPermissions("sellorder_view")) {
                        InInventoryBuyActivity.start(activity, 16, list.getOrderid(), null, list.getId());
                    } else {
                        ToolDialog.dialogShow(activity, "没有权限");
                    }
                } else if (ordertype == 7) {//购货预约单
                    if (permisstionsUtils.getPermissions("buyorder_view")) {
                        InInventoryBuyActivity.start(activity, 17, list.getOrderid(), null, list.getId());
                    } else {
                        ToolDialog.dialogShow(activity, "没有权限");
                    }
                }
            }
        }
    }

    /**
     * Second target of the ll_back binding, run right after onViewClicked(View); it calls finish
     * without a transition.
     */
    public void onViewClicked() {
        finish();
    }
}
