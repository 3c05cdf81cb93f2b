/*
 * Shows a paged, searchable list of product sync records and lets the user switch between two sync
 * types (2 and 1) and filter by an apply state chosen from a drop-down. Every trigger ends in
 * initData: first load, swipe refresh, tab switch, state pick, debounced search, load-more, a
 * returned result and a re-login callback. initData fills the shared syncProListPost from
 * pageNumber, key, synctype and applystate and sends one request through RetrofitManager. The
 * response handler replaces the adapter data on page 1 and appends on later pages, using the
 * pageNumber and totalcount it shares with the load-more listener. progressSubscriber holds the
 * latest request so that a new first page or a new search can cancel it.
 */
package cn.dradafen.base.hd.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.setting.adapter.SyncProListAdapter;
import cn.dradafen.base.hd.widget.popmenu.PopMenuView;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.SyncProList;
import cn.dradafen.base.modle.SyncProListPost;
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
import cn.dradafen.base.widget.edittext.ClearEditTextRed;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SyncProListActivity extends BaseActivity {

    LinearLayout iv_add;
    TextView tvCenter;
    Toolbar toolbar;
    TextView tvCheck;
    ClearEditTextRed cetSearch;
    TextView tvUncheck;
    TextView tv_applystate;

    RecyclerView lvList;
    SwipeRefreshLayout sw_layout;

    /**
     * Latest request in flight; kept so that a new page-1 load, a new search keystroke or destroy
     * can cancel it through onCancelProgress.
     */
    private ProgressSubscriber<GlobalResponse<ArrayList<SyncProList>>> progressSubscriber;
    /**
     * 1-based page sent as pageindex; every full reload resets it to 1, and only the load-more
     * listener raises it.
     */
    private int pageNumber = 1;
    private boolean isRefresh = true;
    private int synctype = 2;//2-同步[上架] 1-下载
    private int applystate = 0;//申请状态
    private SyncProListAdapter adapter;
    private SyncProListPost syncProListPost;
    private String key;
    private SyncProListActivity activity;
    //申请状态筛选popupWindow
    private ArrayList<String> mlistType = null;
    private PopMenuView popTypeMenView;

    /**
     * Opens the list unless the activity on top, as reported by MyApplication, is already a
     * SyncProListActivity, so repeated calls do not stack copies; the slide-in animation runs only
     * when a start actually happens.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SyncProListActivity.class);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof SyncProListActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Search reload that et_search_goods_infoonTextChanged posts with a delay; it restarts from
     * page 1 with whatever key was stored last.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            pageNumber = 1;
            initData();
        }
    };
    /**
     * Receives the choice from the PopMenuView, which onViewType builds with this handler and what
     * code 10; msg.obj carries the chosen label text.
     */
    private Handler mMyHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg == null) {
                return false;
            }
            if (msg.what == 10) {
                String value = (String) msg.obj;
                tv_applystate.setText(value);
                // Maps the label to the apply-state code: "全部" gives 0, "申请中" gives 1, text ending
                // in "已拒绝" gives 2, and anything else, such as "已通过", gives 3.
                applystate = value.equals("全部") ? 0 : value.equals("申请中") ? 1 : value.endsWith("已拒绝") ? 2 : 3;
                pageNumber = 1;
                initData();
            }
            return false;
        }
    });

    @Override
    public void destroy() {
        super.destroy();
        // Removes a pending search reload before delayRun is cleared below, so it cannot fire
        // after teardown.
        if (tvCenter != null && delayRun != null) {
            tvCenter.removeCallbacks(delayRun);
        }
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        pageNumber = 0;
        isRefresh = false;
        activity = null;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        synctype = 0;
        syncProListPost = null;
        key = null;
        applystate = 0;
        mlistType = null;
        popTypeMenView = null;
        delayRun = null;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_syncprohd;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight(this);
        iv_add.setVisibility(View.VISIBLE);
        setListener();
        activity = this;
        //商品列表
        adapter();
    }

    private void adapter() {
        ArrayList<SyncProList> templist = new ArrayList<>();
        adapter = new SyncProListAdapter(R.layout.item_synclisthd, templist);
        // Load-more fires when the list reaches its end and asks for the next page only while the
        // server total exceeds the loaded rows. For example, totalcount 45 with 40 rows loaded
        // moves pageNumber from 2 to 3, and at 45 rows load-more is switched off.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (adapter != null && adapter.getData() != null) {
                    if (totalcount > adapter.getData().size()) {
                        pageNumber = pageNumber + 1;
                        initData();
                    } else {
                        //数据全部加载完毕
                        adapter.setEnableLoadMore(false);
                    }
                }
            }
        }, lvList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapterView, View view, int i) {
                if (i < adapter.getData().size()) {
                    next(i);
                }
            }
        });
        MyLinearLayoutManager rvManager = new MyLinearLayoutManager(activity);
        rvManager.setSmoothScrollbarEnabled(true);
        rvManager.setAutoMeasureEnabled(true);
        lvList.setLayoutManager(rvManager);
        lvList.setHasFixedSize(true);
        lvList.setNestedScrollingEnabled(false);
        lvList.setAdapter(adapter);
    }

    /**
     * Opens the detail screen that matches the current tab, SyncProUpActivity for synctype 2 and
     * SyncProDownActivity otherwise, passing the row's id.
     */
    private void next(int i) {
        //查看详情
        SyncProList syncProList = adapter.getData().get(i);
        if (synctype == 2) {
            SyncProUpActivity.start(this, syncProList.getId());
        } else {
            SyncProDownActivity.start(this, syncProList.getId());
        }
    }

    private void setListener() {
        //商品列表
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the spinner, then hides it 30 ms later just before page 1 is requested
                // again; the null check covers the view being unbound in between.
                sw_layout.setRefreshing(true);
                sw_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (sw_layout != null) {
                            sw_layout.setRefreshing(false);
                        }
                        pageNumber = 1;
                        initData();
                    }
                }, 30);
            }
        });
    }

    @Override
    public void doBusiness() {
        pageNumber = 1;
        //获取商品列表数据
        initData();
    }

    /**
     * Copies the current paging, search and filter state into the one reusable request object;
     * initData calls this first so the post is never stale. Page size is fixed at 20 rows.
     */
    private void getdata() {
        if (syncProListPost == null) {
            syncProListPost = new SyncProListPost();
        }
        syncProListPost.setKey(key);
        syncProListPost.setSynctype(synctype);
        syncProListPost.setApplystate(0);
        syncProListPost.setPageindex(pageNumber);
        syncProListPost.setPagesize(20);
        syncProListPost.setApplystate(applystate);
    }

    /**
     * Debounces search: each keystroke stores the new key, drops the pending reload and cancels
     * the request in flight, then schedules delayRun 500 ms later, so only a pause in typing sends
     * a page-1 request. tvCenter serves only as the view whose message queue runs the delay.
     */
    void et_search_goods_infoonTextChanged(CharSequence text) {
        if (text != null) {
            key = text.toString();
            if (delayRun != null) {
                if (tvCenter != null) {
                    tvCenter.removeCallbacks(delayRun);
                }
                if (progressSubscriber != null) {
                    progressSubscriber.onCancelProgress();
                }
            }
            if (tvCenter != null) {
                tvCenter.postDelayed(delayRun, 500);
            }
        }
    }

    /**
     * 申请类型
     */
    private void onViewType() {
        if (mlistType == null) {//申请状态(0-全部 1-申请中 2-已拒绝 3-已通过)
            mlistType = new ArrayList<>();
            mlistType.add("申请中");
            mlistType.add("已通过");
            mlistType.add("已拒绝");
            mlistType.add("全部");
        }
        // The popup is built once and reused, and it reports the picked entry to mMyHandler with
        // what 10.
        if (popTypeMenView == null)
            popTypeMenView = new PopMenuView(activity, mlistType, mMyHandler, 10);
        popTypeMenView.showAsDropDown(tv_applystate);
    }

    /**
     * Click dispatch for the views wired by the view binder, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_uncheck://下架
                // Switching tabs restyles both labels and hides the add button for type 1;
                // clicking the tab that is already active skips the restyle but still reloads page
                // 1.
                if (synctype == 2) {
                    iv_add.setVisibility(View.GONE);
                    synctype = 1;
                    tvUncheck.setTextColor(getResources().getColor(R.color.white));
                    tvUncheck.setBackgroundResource(R.drawable.bg_157ff_line_9e_25);
                    tvCheck.setTextColor(getResources().getColor(R.color.bg36));
                    tvCheck.setBackgroundResource(0);
                }
                pageNumber = 1;
                initData();
                break;
            case R.id.tv_check://上架
                if (synctype == 1) {
                    iv_add.setVisibility(View.VISIBLE);
                    synctype = 2;
                    tvCheck.setTextColor(getResources().getColor(R.color.white));
                    tvCheck.setBackgroundResource(R.drawable.bg_157ff_line_9e_25);
                    tvUncheck.setTextColor(getResources().getColor(R.color.bg36));
                    tvUncheck.setBackgroundResource(0);
                }
                pageNumber = 1;
                initData();
                break;
            case R.id.iv_add:
                // Passes id 0 for a new record, unlike next, which passes the id of an existing
                // row.
                SyncProUpActivity.start(activity, 0);
                break;
            case R.id.tv_applystate:
                onViewType();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with request code 1 reloads the list from page 1; any other
        // result is ignored.
        switch (resultCode) {
            case RESULT_OK://回传成功刷新
                switch (requestCode) {
                    case 1:
                        pageNumber = 1;
                        initData();
                        break;
                }
                break;
        }

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    /**
     * Read by callBack after a re-login; it is set to 0 before each token refresh, so the callback
     * repeats the list request.
     */
    private int netType = 0;

    private void initData() {
        //获取同步商品列表数据
        getdata();
        // A fresh first page cancels the previous request so that an older response cannot
        // overwrite the new list; load-more pages leave it running.
        if (pageNumber == 1 && progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }

        ProgressSubscriber<GlobalResponse<ArrayList<SyncProList>>> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<SyncProList>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<SyncProList>> response) {
                // Code 1011 starts a re-login with the saved loginPost JSON, and callBack then
                // retries this request.
                if (response.code == 1011) {//token过期
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                } else if (response.code == 0) {
                    List<SyncProList> holder = response.data;
                    if (holder == null) {
                        holder = new ArrayList<>();
                    }
                    // The total is taken from the first page only and feeds the load-more check.
                    if (pageNumber == 1) {
                        totalcount = response.totalcount;
                    }
                    // An empty page 1 shows an empty list, and an empty page of any number ends
                    // load-more so the footer stops asking.
                    if (holder != null && holder.size() != 0) {
                        if (pageNumber == 1) {
                            sw_layout.setRefreshing(false);
                            adapter.setNewData(holder);
                        } else {
                            adapter.addData(holder);
                            adapter.loadMoreComplete();
                        }
                    } else {
                        //数据已全部加载完毕
                        if (pageNumber == 1) {
                            List<SyncProList> holderList = new ArrayList<>();
                            adapter.setNewData(holderList);
                            sw_layout.setRefreshing(false);
                        }
                        adapter.loadMoreEnd();
                    }
                } else {
                    String content = api2 + "company/SyncProList返回错误信息 ：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, content, 79831);
                    // On an error from a later page the counter steps back, so the next load-more
                    // retries the same page instead of skipping it.
                    if (pageNumber > 1) {
                        pageNumber -= 1;
                        adapter.loadMoreFail();
                    }
                }
            }
        }, activity, true, api2 + "company/SyncProList");
        // Stored before subscribing so that later calls can cancel this request.
        progressSubscriber = subscriber;

        // Sends the post built by getdata to the SyncProList endpoint under api2;
        // HttpResultFuncAll maps the raw result before ProgressSubscriber delivers it to onNext.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .SyncProList(syncProListPost).map(new HttpResultFuncAll<ArrayList<SyncProList>>()), subscriber);
    }

    /**
     * Re-login completion hook handed to ToolLogin; it reruns initData with the same page and
     * filters when netType is 0.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                initData();
            }
        }
    };

}
