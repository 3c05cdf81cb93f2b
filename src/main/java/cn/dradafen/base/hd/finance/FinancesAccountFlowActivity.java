/*
 * Shows one account's flow entries as a paged list, along with its in, out, net and initial
 * amounts loaded from the server. initView builds a SearchBean from the intent's account guid and
 * name and a default date range, and doBusiness loads page 1. Pull-to-refresh resets to page 1,
 * and the adapter's load-more steps pageNumber up while totalcount is larger than the number of
 * loaded rows. Each request body comes from searchBean and pageNumber. On code 1011 the response
 * handler logs in again and retries through callBack, on code 0 it fills the totals and list, and
 * on any other code it rolls back the page and shows an error dialog. The search screen returns a
 * new SearchBean under request code 3, which reloads page 1.
 */
package cn.dradafen.base.hd.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.act.adapter.FinancesAccountFlowAdapter;
import cn.dradafen.base.hd.search.AccountFlowSearchActivity;
import cn.dradafen.base.modle.AccountFlow;
import cn.dradafen.base.modle.AccountFlowPost;
import cn.dradafen.base.modle.FeesBean;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.SearchBean;
import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class FinancesAccountFlowActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;
    TextView tvCenter;
    View tv_right_search;

    /**
     * Page index sent to the server, starting at 1; page 1 replaces the list and refreshes the
     * totals, while higher pages append.
     */
    private int pageNumber = 1;
    private FinancesAccountFlowAdapter adapter;
    private boolean isRefresh = true;
    private FinancesAccountFlowActivity activity;

    /**
     * Holds the latest request's subscriber so the back actions and destroy can cancel its
     * progress.
     */
    private ProgressSubscriber<GlobalResponse<AccountFlow>> progressSubscriber = null;
    private SearchBean searchBean;
    TextView tvAmount,tv_init_amount;
    TextView tvInAmount;
    TextView tvOutAmount;

    // 网络类型
    private int netType = 0;



    /**
     * Starts with request code 1, so the caller receives RESULT_OK when this screen closes through
     * back; nothing starts if MyApplication reports this screen already on top, which keeps a
     * second copy off the stack.
     */
    public static void start(Activity con, String name, String guid) {
        Intent it = new Intent();
        it.setClass(con, FinancesAccountFlowActivity.class);
        it.putExtra("name", name);
        it.putExtra("guid", guid);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof FinancesAccountFlowActivity)) {
            con.startActivityForResult(it, 1);
            con.overridePendingTransition(cn.dradafen.label.R.anim.layout_next_in, cn.dradafen.label.R.anim.layout_next_out);
        }
    }



    @Override
    public int bindLayout() {
        return cn.dradafen.label.R.layout.act_financesaccount_flowhd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        WindowUtils.showRight(this);
        activity = this;

        tvCenter.setText("账户流水");
        tv_right_search.setVisibility(View.VISIBLE);

        searchBean = new SearchBean();

        // The account passed to start becomes the only entry in aguids, so the first load is
        // filtered to that account.
        String guid = getIntent().getStringExtra("guid");
        String name = getIntent().getStringExtra("name");

        searchBean.setBdate(ToolDateTime.getInstance().getdateOlderMonth2());
        searchBean.setEdate(ToolDateTime.getInstance().getdate());

        searchBean.setFguids(null);
        ArrayList<UsersBean> aguids = new ArrayList<>();
        UsersBean b = new UsersBean();
        b.setSguid(guid);
        b.setName(name);
        aguids.add(b);
        searchBean.setAguids(aguids);

        searchBean.setShowcancel(false);


        // type and timetype are stored on the bean and travel with it to the search screen;
        // getAccountFlowPost does not send them.
        searchBean.type = 11;
        searchBean.setTimetype(2);


        setListener();


        ArrayList<FeesBean> items = new ArrayList<FeesBean>();
        adapter = new FinancesAccountFlowAdapter(R.layout.item_fianacesaccount_flowhd, items);
        // Scrolling rl_list to its end calls onLoadMoreRequested on this activity.
        adapter.setOnLoadMoreListener(this, rl_list);

        // 设置单击某一行的事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards the position against the adapter's current data size before reading the
                // entry.
                if (position < FinancesAccountFlowActivity.this.adapter.getData().size()) {
                    FeesBean fee = FinancesAccountFlowActivity.this.adapter.getData().get(position);
                    onNewsItemClick(null, fee);
                }
            }
        });

        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(activity);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(layoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);

    }

    private void setListener() {
        // 刷新控件的监听事件
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // 刷新界面发生时触发，即下拉触发
                sw_layout.setRefreshing(true);
                if (sw_layout != null) {
                    // After 30 ms the spinner is cleared and the list reloads from page 1, so the
                    // response replaces the data instead of appending to it.
                    sw_layout.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (sw_layout != null) {
                                sw_layout.setRefreshing(false);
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
        // 加载账户流水
        initData(true);
    }

    /**
     * Page size is fixed at 20; with pageNumber 3 the body carries pageindex 3 and pagesize 20.
     * The account and fee guid lists are sent as strings built by getArrayUsersBeanString.
     */
    private AccountFlowPost getAccountFlowPost(){
        AccountFlowPost post = new AccountFlowPost();

        post.setAguids(ToolString.getInstance().getArrayUsersBeanString(searchBean.getAguids()));
        post.setFguids(ToolString.getInstance().getArrayUsersBeanString(searchBean.getFguids()));
        post.setPageindex(pageNumber);
        post.setPagesize(20);
        post.setShowcancel(searchBean.isShowcancel());
        post.setBdate(searchBean.getBdate());
        post.setEdate(searchBean.getEdate());

        return post;
    }

    private void initData(final boolean isShowDialog) {
        // Each call builds a new subscriber and replaces the field, so cancelling only affects the
        // latest request.
        progressSubscriber = new ProgressSubscriber<>(
                new SubscriberOnNextListener<GlobalResponse<AccountFlow>>() {

                    @Override
                    public void onNext(GlobalResponse<AccountFlow> resp) {
                        // 如果用户token丢失，重新登录
                        if (resp.code == 1011) {
                            // The saved login request is read back from the "loginPost" entry, and
                            // ToolLogin reports back through callBack, which re-runs initData for
                            // the same pageNumber once netType is 0.
                            netType = 0;
                            LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"),
                                    LoginPost.class);
                            ToolLogin mtl = new ToolLogin(null, 2, callBack);
                            mtl.jump(post, 0);
                        } else if (resp.code == 0) {

                            AccountFlow data = resp.data;
                            ArrayList<FeesBean> items = data.getFees();
                            // Totals are only refreshed on page 1; the amounts arrive scaled by
                            // 1000, for example inamount 2500000 and outamount 500000 give 2500.0
                            // in, 500.0 out and a net of 2000.0 before formatting and comma
                            // insertion.
                            if (pageNumber == 1) {

                                AccountFlow.SummaryBean summary = data.getSummary();
                                // Kept for onLoadMoreRequested, which compares it with the number
                                // of loaded rows.
                                totalcount = summary.getTotalcount();
                                tvOutAmount.setText(ToolString.getInstance().insertComma(""+ToolString.getInstance().format(summary.getOutamount()/1000.0), 3));
                                tvInAmount.setText(ToolString.getInstance().insertComma(""+ToolString.getInstance().format(summary.getInamount()/1000.0), 3));
                                double a = summary.getInamount()/1000.0 - summary.getOutamount()/1000.0;
                                tvAmount.setText(ToolString.getInstance().insertComma(""+ToolString.getInstance().format(a), 3)); // 净收入
                                tv_init_amount.setText(ToolString.getInstance().insertComma(""+ToolString.getInstance().format(summary.getInitamount()/1000.0), 3)); // 初始余额
                            }

                            // An empty page 1 clears the list; an empty page of any number ends
                            // load-more so no further pages are requested.
                            if (items == null || items.size() == 0) {
                                if (pageNumber == 1) {

                                    items = new ArrayList<FeesBean>();
                                    adapter.setNewData(items);
                                    sw_layout.setRefreshing(false);
                                }
                                adapter.loadMoreEnd();
                            } else {
                                if (pageNumber == 1) {
                                    sw_layout.setRefreshing(false);
                                    adapter.setNewData(items);

                                } else {
                                    // Later pages are appended, and loadMoreComplete lets the
                                    // adapter ask for the next page.
                                    adapter.addData(items);
                                    adapter.loadMoreComplete();
                                }
                            }

                        } else {

                            // The message passed to the dialog holds the endpoint, the server
                            // message and the code. A failed later page steps pageNumber back and
                            // marks load-more as failed so it can be retried.
                            if (pageNumber > 1) {
                                pageNumber--;
                                adapter.loadMoreFail();
                            }
                            String message = api2 + "Finance/AccountFlow_V1 "
                                    + "返回错误信息 ：" + resp.message + "(" + resp.code + ")";
                            ToolDialog.dialogShow(activity, resp.code, resp.message, message,
                                    79831);
                            return;
                        }
                    }
                }, activity, true, api2 + "Finance/AccountFlow_V1");
        // The request goes to the service for api2, is mapped through HttpResultFuncAll and is
        // delivered to the subscriber built above.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                .getApiService(api2)
                .AccountFlow_V1(getAccountFlowPost())
                .map(new HttpResultFuncAll<>()), progressSubscriber);

    }

    /**
     * initData sets netType to 0 before logging in again, so this callback repeats the failed
     * request.
     */
    private CallBack callBack = new CallBack() {

        @Override
        public void back() {
            if (netType == 0) {
                initData(true);
            }
        }
    };

    @Override
    public int setMenuResId() {
        return 0;
    }

    private void loadData() {
        // The page is advanced before the request; if the server returns an error code, onNext
        // steps it back.
        pageNumber++;
        initData(true);
    }

    @Override
    public void destroy() {
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        if (progressSubscriber != null) progressSubscriber.onCancelProgress();
        progressSubscriber = null;
        searchBean = null;
        activity = null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys go on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Cancels any request still in progress before the screen closes.
            if (progressSubscriber != null) {
                progressSubscriber.onCancelProgress();
            }
            Intent it = new Intent();
            // RESULT_OK goes back to whoever started this screen with request code 1.
            activity.setResult(RESULT_OK, it);
            activity.finish();
            activity.overridePendingTransition(cn.dradafen.label.R.anim.layout_pre_in, cn.dradafen.label.R.anim.layout_pre_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void resume() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                if (progressSubscriber != null) {
                    progressSubscriber.onCancelProgress();
                }
                Intent it = new Intent();
                activity.setResult(RESULT_OK, it);
                activity.finish();
                activity.overridePendingTransition(cn.dradafen.label.R.anim.layout_pre_in, cn.dradafen.label.R.anim.layout_pre_out);
                break;
            case R.id.tv_right_search:
                // Opens the search with the current criteria under request code 3, which
                // onActivityResult matches.
                AccountFlowSearchActivity.start(this, searchBean, 3);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 搜索跳转过来的返回
        if (resultCode == RESULT_OK && requestCode == 3) {

            // New criteria always restart from page 1, and the returned bean replaces searchBean
            // for every later request.
            pageNumber = 1;
            searchBean = (SearchBean) data.getSerializableExtra("bean");

            initData(true);
        }

    }


    public void onNewsItemClick(View v, FeesBean nh) {

        // Opens the detail screen for the tapped entry by its id.
        FinancesAccountFlowShowActivity.start(this.activity, nh.getId());
    }

    @Override
    public void onLoadMoreRequested() {
        if (adapter != null && adapter.getData() != null) {
            isRefresh = false;
            // With totalcount 45 and 40 rows loaded, page 3 is requested; once 45 rows are loaded,
            // load-more is switched off.
            if (totalcount > adapter.getData().size()) {
                loadData();
            } else {
                adapter.setEnableLoadMore(false);
            }
        }

    }
}
