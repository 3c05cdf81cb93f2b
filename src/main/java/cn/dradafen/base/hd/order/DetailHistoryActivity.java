/*
 * Shows the sales history for the pguid and clientguid passed to start as a list of collapsible
 * groups, each loading its colour-size details from the server the first time it is opened.
 * initView builds the grouped adapter and its header-click hook, while doBusiness and
 * pull-to-refresh call initData for the group list. A header tap goes through onGroupExpand, which
 * either toggles a loaded group or calls ColorSizeHistory. Both requests answer code 1011 by
 * starting a login whose callBack repeats the request named by netType, and destroy cancels both
 * pending requests.
 */
package cn.dradafen.base.hd.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.order.adapter.DetailHistoryAdapter;
import cn.dradafen.base.modle.DetailHistory;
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
import cn.dradafen.base.widget.recycler.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import cn.dradafen.base.act.adapter.BaseViewHolder;
import cn.dradafen.base.widget.recycler.groupedadapter.widget.StickyHeaderLayout;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * 历史日志
 * <p>
 * 详细信息
 */
public class DetailHistoryActivity extends BaseActivity implements ExpandableListView.OnGroupExpandListener {
    TextView tvCenter;
    RecyclerView rvList;
    StickyHeaderLayout stickyLayout;
    SwipeRefreshLayout sw_layout;

    private DetailHistoryAdapter detailHistoryAdapter;
    /**
     * Only the value 1 makes initData replace the list; any other value appends the page to what
     * the adapter already holds.
     */
    private int pageNumber = 1;// 第一页
    private boolean isLastItem = false;// 最后一条
    private boolean isLoading = false;// 控制是否正在加载跟多数据
    private boolean isComp = false;//判断是否是初始化
    private DetailHistoryActivity activity = null;
    /**
     * Set by onGroupExpand to the adapter's list; ColorSizeHistory's callback writes fetched
     * details into it by group position, so it relies on onGroupExpand having run first.
     */
    private ArrayList<DetailHistory> beanArrayList = null;
    private String pguid, clientguid;
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<DetailHistory.EntityData>>>> progressSubscriberDetail = null;
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<DetailHistory>>>> progressSubscriber = null;

    private int netType = 0;//重新登录后要重发的请求 0 列表 1 明细
    private String oguid;//明细所需的oguid
    /**
     * Together with oguid, remembers the last detail request so callBack can repeat it after a
     * login.
     */
    private int groupPosition;

    /**
     * Run by ToolLogin after a re-login; it replays the list request for netType 0 or the last
     * detail request for netType 1, each of which sets netType when it meets code 1011.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    initData(true, 0);
                    break;
                case 1:
                    ColorSizeHistory(oguid, groupPosition);
                    break;
            }
        }
    };

    public static void start(Activity activity, String pguid, String clientguid) {
        Intent intent = new Intent(activity, DetailHistoryActivity.class);
        intent.putExtra("pguid", pguid);
        intent.putExtra("clientguid", clientguid);

        // Nothing opens when the activity reported by activityTop is already a
        // DetailHistoryActivity, so a repeated call does not stack a second copy.
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof DetailHistoryActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.act_detailhishd;
    }

    /**
     * Cancels both requests, so no late callback reaches this screen, then empties the adapter
     * and drops every reference and flag.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (progressSubscriber != null) progressSubscriber.onCancelProgress();
        if (progressSubscriberDetail != null) progressSubscriberDetail.onCancelProgress();
        if (detailHistoryAdapter != null) {
            detailHistoryAdapter.updateListView(null);
        }
        detailHistoryAdapter = null;
        progressSubscriberDetail = null;
        beanArrayList = null;
        progressSubscriber = null;
        pguid = null;
        clientguid = null;
        activity = null;
        isComp = false;
        isLastItem = false;
        isLoading = false;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight(this);
        // This screen serves as the Context for the layout manager, adapter, dialogs and
        // subscribers; destroy sets it back to null.
        activity = this;
        tvCenter.setText("销售记录");
        Intent intent = getIntent();
        pguid = intent.getStringExtra("pguid");
        clientguid = intent.getStringExtra("clientguid");
        setListener();
        rvList.setLayoutManager(new MyLinearLayoutManager(activity));
        ArrayList<DetailHistory> beans = new ArrayList<>();
        // Starts with an empty list; rows arrive later through updateListView in initData's
        // callback.
        detailHistoryAdapter = new DetailHistoryAdapter(beans, activity);
        detailHistoryAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                // A header tap is handled like an expandable-list group expand, so onGroupExpand
                // toggles or loads that group.
                onGroupExpand(groupPosition);
            }
        });
        rvList.setAdapter(detailHistoryAdapter);
    }

    @Override
    public void doBusiness() {
        // Resets paging so the first response replaces the list rather than extending it.
        pageNumber = 1;
        initData(true, 0);
    }

    private void setListener() {
        //纵向滑动
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is shown, then a post 30 ms later hides it and requests page 1
                // again; the null checks cover sw_layout being cleared before the post runs.
                sw_layout.setRefreshing(true);
                if (sw_layout != null) {
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sw_layout != null) {
                                sw_layout.setRefreshing(false);
                            }
                            pageNumber = 1;
                            initData(true, 0);
                        }
                    }, 30);
                }
            }
        });

    }

    @Override
    public void resume() {

    }

    public void onViewClicked(View view) {
        // Any tap first cancels both pending requests, so no response arrives after the screen
        // starts closing.
        if (progressSubscriber != null) progressSubscriber.onCancelProgress();
        if (progressSubscriberDetail != null) progressSubscriberDetail.onCancelProgress();

        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
        }

    }

    /**
     * Fetches the group list; the subscriber's onNext updates the adapter on code 0, starts a
     * login on 1011, or shows an error dialog for any other code.
     */
    private void initData(boolean isRefresh, final int item) {
        progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<ArrayList<DetailHistory>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<DetailHistory>> response) {
                // Rebuilds the saved login request from the stored loginPost JSON and starts
                // ToolLogin with callBack; netType 0 makes the list request the one repeated.
                if (response.code == 1011) {//调起登录
                    netType = 0;
                    String json = ToolFile.getString("loginPost");
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(json, LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                } else if (response.code == 0) {
                    ArrayList<DetailHistory> beans = response.data;
                    // A null data field counts as an empty page.
                    if (beans == null) beans = new ArrayList<>();
                    int size = beans.size();
                    // Each group gets an empty detail list, which onGroupExpand reads as not yet
                    // loaded and so fetches on the first tap; for example, 20 returned groups get
                    // 20 empty lists.
                    for (int i = 0; i < size; i++) {
                        ArrayList<DetailHistory.EntityData> datas = new ArrayList<>();
                        beans.get(i).setData(datas);
                    }
                    // Page 1 replaces the adapter data and records totalcount; any other page is
                    // appended to the adapter's current list, which is then set again as a whole.
                    if (pageNumber == 1) {
                        totalcount=response.totalcount;
                        detailHistoryAdapter.updateListView(beans);
                    } else {
                        ArrayList<DetailHistory> beans1 = detailHistoryAdapter.getT();
                        beans1.addAll(beans);
                        detailHistoryAdapter.updateListView(beans1);
                    }

                    //能加载更多
                    isComp = true;// 第一次进入
                    isLastItem = false;
                    isLoading = false;
                } else {
                    // The dialog text joins the request path, server message and code; for
                    // example, message x with code 500 ends in "Order/DetailHistory 返回错误：x(500)".
                    String errMsg = api2 + "Order/DetailHistory 返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, errMsg, 79831);
                }
            }
        }, activity, true, api2 + "Order/DetailHistory");

        // progressSubscriber holds only the newest list request, so destroy and onViewClicked
        // cancel that one.
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).DetailHistory(pguid, clientguid).map(new HttpResultFuncAll<GlobalResponse<ArrayList<DetailHistory>>>()), progressSubscriber);
    }

    //打开关闭
    @Override
    public void onGroupExpand(int groupPosition) {
        // Ignores taps before initView or after destroy, and positions beyond the group count.
        if (detailHistoryAdapter == null) return;
        if (groupPosition >= detailHistoryAdapter.getGroupCount()) return;
        beanArrayList = detailHistoryAdapter.getT();
        // When flag is false the group counts as closed: a null or empty detail list triggers a
        // fetch, otherwise the cached details expand without a request. When flag is true, the
        // group collapses.
        if (!beanArrayList.get(groupPosition).flag) {//关闭状态
            if (beanArrayList.get(groupPosition).getData() == null || beanArrayList.get(groupPosition).getData().size() == 0) {//没有值 查询网络
                // The fetch does not call expandGroup itself; its callback sets flag and refreshes
                // the whole list.
                ColorSizeHistory(detailHistoryAdapter.getT().get(groupPosition).getOguid(), groupPosition);
            } else {//显示
                detailHistoryAdapter.expandGroup(groupPosition);
            }
        } else {                          //打开状态先关闭
            detailHistoryAdapter.collapseGroup(groupPosition);
        }
    }

    //颜色明细
    private void ColorSizeHistory(final String oguid, final int groupPosition) {
        // Stored so callBack can repeat this exact request after a login.
        this.oguid = oguid;
        this.groupPosition = groupPosition;
        progressSubscriberDetail = new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<ArrayList<DetailHistory.EntityData>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<DetailHistory.EntityData>> response) {
                if (response.code == 1011) {//调起登录
                    netType = 1;
                    String json = ToolFile.getString("loginPost");
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(json, LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                } else if (response.code == 0) {
                    // Writes into beanArrayList, the list captured by the last onGroupExpand, then
                    // sets flag to true so the next tap on this header collapses the group.
                    beanArrayList.get(groupPosition).setData(response.data);
                    beanArrayList.get(groupPosition).flag = true;
                    detailHistoryAdapter.updateListView(beanArrayList);
                } else {
                    String errMsg = api2 + "Order/ColorSizeHistory 返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, errMsg, 79831);
                }
            }
        }, activity, false, api2 + "Order/ColorSizeHistory");

        // Details are requested by pguid and the group's oguid; progressSubscriberDetail holds
        // only the latest such request for cancelling.
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).ColorSizeHistory(pguid, oguid).map(new HttpResultFuncAll<GlobalResponse<ArrayList<DetailHistory.EntityData>>>()), progressSubscriberDetail);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }
}
