/*
 * Shows a paged list of fee records for one aguid/dguid pair and fee type; tapping a row opens
 * FinancesAccountFlowShowActivity. start packs the ids into the intent, and initView reads them,
 * wires swipe-refresh and load-more, then calls initData for page 1. initData requests pages of 20
 * from DateSettle/AccountFeeList. The shared pageNumber decides whether a reply replaces the list
 * (page 1) or is appended: refresh and doBusiness reset it to 1, and loadData increments it. A
 * 1011 reply triggers a login through ToolLogin, whose callBack re-runs initData.
 */
package cn.dradafen.base.hd.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.finance.adapter.DateClientFeeListRecyclerAdapter;
import cn.dradafen.base.modle.FeesBean;
import cn.dradafen.base.modle.LoginPost;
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
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 某个费用的费用列表
 */
public class AccountFeeListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Self reference set in initView and cleared in destroy; finishing and launching go through
     * it.
     */
    private AccountFeeListActivity activity;
    private DateClientFeeListRecyclerAdapter adapter;
    private boolean isRefresh = true;
    /**
     * 1-based page sent with the next request; the reply handler reads it to choose between
     * replace and append.
     */
    private int pageNumber = 1;

    private String aguid= null;
    private String dguid= null;
    private int feetype = 0;
    /**
     * These four views are filled by the generated ViewBinder, which assigns them directly, so
     * they are not private.
     */
    TextView tvCenter;
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;
    ImageView iv_optiontime;

    @Override
    public void destroy() {
        // Clears the adapter's rows and cancels any in-flight request before the references are
        // dropped.
        if (adapter != null){
            adapter.setNewData(null);
        }
        adapter = null;
        if (subscriberFeelist != null) subscriberFeelist.onCancelProgress();
        subscriberFeelist = null;
        activity = null;
        aguid = null;
        dguid = null;
        pageNumber = 0;
        isRefresh = false;
    }

    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_bus_flowhd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }
    public static void start(Activity context, String name, String aguid,String guid,int feetype) {
        final Intent intent = new Intent(context, AccountFeeListActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("dguid", guid);
        intent.putExtra("feetype", feetype);
        intent.putExtra("aguid", aguid);
        // Launches only when the top activity is not already this screen, so a repeated call while
        // one is showing does nothing.
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof AccountFeeListActivity)) {
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        iv_optiontime.setVisibility(View.GONE);
        WindowUtils.showRight(this);
        tvCenter.setText(name);
        activity = this;
        aguid = intent.getStringExtra("aguid");
        feetype = intent.getIntExtra("feetype", 0);
        dguid = intent.getStringExtra("dguid");
        setListener();
        ArrayList<FeesBean> beanList = new ArrayList<>();
        adapter = new DateClientFeeListRecyclerAdapter(R.layout.item_balance_clienthd, beanList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions past the loaded data, such as the load-more footer row, are ignored.
                if (position < AccountFeeListActivity.this.adapter.getData().size()) {
                    onNewsItemClick(null, AccountFeeListActivity.this.adapter.getItem(position));
                }
            }
        });
        // Registers this activity's onLoadMoreRequested, which fires when the list scrolls to its
        // end.
        adapter.setOnLoadMoreListener(this, rl_list);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(activity);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(layoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);

        initData(true);
    }

    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                AccountFeeListActivity.this.sw_layout.setRefreshing(true);
                if (AccountFeeListActivity.this.sw_layout != null) {
                    // The spinner is hidden 30 ms later, then pageNumber is reset before initData,
                    // so the reply replaces the list instead of appending to it.
                    AccountFeeListActivity.this.sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (AccountFeeListActivity.this.sw_layout != null) {
                                AccountFeeListActivity.this.sw_layout.setRefreshing(false);
                            }
                            pageNumber = 1;
                            isRefresh = true;
                            initData(true);
                        }
                    }, 30);
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        pageNumber = 1;
        initData(true);
    }

    /**
     * Holds the latest request only; each initData replaces it, and onKeyBack and destroy cancel
     * the current one.
     */
    private ProgressSubscriber<GlobalResponse<ArrayList<FeesBean>>> subscriberFeelist = null;

    /**
     * 网络请求和数据解析
     */
    private void initData(final boolean isTempAlive) {
        // Without both ids no request is sent and the list stays as it is.
        if (aguid == null ||dguid == null){
            return;
        }
        subscriberFeelist = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<FeesBean>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<FeesBean>> response) {
                if (response.code == 1011) {
                    // netType 0 lets callBack reload once the login started here finishes; the
                    // retry uses the same pageNumber.
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (response.code == 0) {
                    ArrayList<FeesBean> list = response.data;

                    if (pageNumber == 1) {//是刷新数据
                        // totalcount is refreshed only from page 1; onLoadMoreRequested compares
                        // it with the loaded count.
                        totalcount = response.totalcount;
                    }
                    // An empty page empties the list when it is page 1, and in every case calls
                    // loadMoreEnd so no further page is requested.
                    if (list == null || list.size() == 0) {
                        if (pageNumber == 1) {
                            list = new ArrayList<>();
                            adapter.setNewData(list);
                            sw_layout.setRefreshing(false);
                        }
                        adapter.loadMoreEnd();
                        return;
                    } else {
                        if (pageNumber == 1) {
                            sw_layout.setRefreshing(false);
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                            adapter.loadMoreComplete();
                        }
                    }
                } else {
                    // Any other code shows a dialog with the endpoint, message and code. A failed
                    // later page steps pageNumber back and marks load-more as failed.
                    if (pageNumber > 1) {
                        pageNumber--;
                        adapter.loadMoreFail();
                    }
                    String message_toast = api2 + "DateSettle/AccountFeeList " + "返回错误信息 ：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, message_toast, 79831);
                }
            }
        }, activity, true, sw_layout, api2 + "DateSettle/AccountFeeList");
        // Page number and page size go as strings; e.g. the third page sends "3" and "20".
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).AccountFeeList(feetype, aguid+"", dguid, pageNumber + "", "20").map(new HttpResultFuncAll<>()), subscriberFeelist);
    }

    /**
     * 加载下一页
     */
    private void loadData() {
        // Incremented before the request; the error branch steps it back, so a retried load-more
        // asks for the same page.
        pageNumber++;
        initData(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key-down is handled here: it leaves the screen. Other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onKeyBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onKeyBack() {
        // The pending request is cancelled before finishing, so its reply does not arrive at a
        // finished screen.
        if (subscriberFeelist != null) {
            subscriberFeelist.onCancelProgress();
        }
        activity.finish();
        activity.overridePendingTransition(R.anim.layout_pre_in,R.anim.layout_pre_out);
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            // Reloads only when netType is 0, which the 1011 branch sets before starting the
            // login.
            if (netType == 0) {
                initData(true);
            }
        }
    };
    private int netType = 0;

    /**
     * 默认设计规范的按键控制
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in,R.anim.layout_pre_out);
                break;
        }
    }

    /**
     * 进入详情
     */
    public void onNewsItemClick(View view, FeesBean feesBean) {
        FinancesAccountFlowShowActivity.start(activity, feesBean.getId());
    }

    /****************************************
     *
     * 列表信息的业务处理
     *
     * *****************************************/

    @Override
    public void onLoadMoreRequested() {
        if (adapter == null || adapter.getData() == null) return;
        isRefresh = false;
        // E.g. totalcount 45 with 40 rows loaded requests page 3; with 45 loaded, load-more is
        // switched off.
        if (totalcount > adapter.getData().size()) {
            loadData();
        } else {
            adapter.setEnableLoadMore(false);
        }
    }
}
