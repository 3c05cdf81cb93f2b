/*
 * Shows a sticky-header grouped list of sales history for one item and client, identified by the
 * pguid and clientguid extras of the launching intent. doBusiness and pull-to-refresh both load
 * the group list through initData. Tapping a group header goes to onGroupExpand, which fetches
 * that group's detail rows on first open and otherwise expands or collapses the group. Both
 * requests are kept in fields so the back button and destroy can cancel them. Every load and tap
 * relies on initView having created the adapter and read the ids.
 */
package cn.dradafen.base.act.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.act.adapter.BaseViewHolder;
import cn.dradafen.base.act.adapter.DetailHistoryAdapter;
import cn.dradafen.base.widget.recycler.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.DetailHistory;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.base.widget.recycler.groupedadapter.widget.StickyHeaderLayout;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class DetailHistoryActivity extends BaseActivity implements ExpandableListView.OnGroupExpandListener {
    /**
     * Self reference used as the Context for dialogs, subscribers and transitions; destroy clears
     * it.
     */
    private DetailHistoryActivity activity;

    /**
     * Every assignment in this class sets this to 1, so each load takes the replace-the-list
     * branch in initData.
     */
    private int pageNumber = 1;
    private String clientguid, pguid;
    private boolean isLastItem = false;
    private boolean isLoading = false;
    private boolean isComp = false;

    private DetailHistoryAdapter stockAdapter;
    /**
     * Set from the adapter in onGroupExpand, so the detail callback writes into the same group
     * objects the adapter displays.
     */
    private ArrayList<DetailHistory> beanArrayList = null;
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<DetailHistory.EntityData>>>> progressSubscriberDetail = null;
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<DetailHistory>>>> progressSubscriber = null;

    TextView tvCenter;

    /**
     * Passes the two ids as extras, which initView reads back, and plays the forward slide
     * animation.
     */
    public static void start(Activity mContext, String pguid, String clientguid) {
        Intent intent = new Intent(mContext, DetailHistoryActivity.class);
        intent.putExtra("pguid", pguid);
        intent.putExtra("clientguid", clientguid);
        mContext.startActivity(intent);
        mContext.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cancels both requests, so no late callback reaches this screen.
        if (progressSubscriber != null) progressSubscriber.onCancelProgress();
        if (progressSubscriberDetail != null) progressSubscriberDetail.onCancelProgress();
        if (stockAdapter != null) stockAdapter.updateListView(null);
        stockAdapter = null;
        beanArrayList = null;
        progressSubscriberDetail = null;
        progressSubscriber = null;
        pguid = clientguid = null;
        activity = null;
        isComp = false;
        isLastItem = false;
        isLoading = false;
    }

    RecyclerView rvList;
    StickyHeaderLayout stickyLayout;
    SwipeRefreshLayout sw_layout;

    @Override
    public void initView(View parent, Bundle savedInstanceState) {
        activity = this;
        tvCenter.setText("销售记录");
        Intent intent = getIntent();
        // The ids must be read before any load, because initData and the detail request send them
        // to the server.
        pguid = intent.getStringExtra("pguid");
        clientguid = intent.getStringExtra("clientguid");
        setListener();
        rvList.setLayoutManager(new MyLinearLayoutManager(activity));
        // The adapter starts with an empty list, and the first successful load replaces it through
        // updateListView.
        ArrayList<DetailHistory> beanArrayList = new ArrayList<>();
        stockAdapter = new DetailHistoryAdapter(beanArrayList, activity);
        // Header taps are routed to onGroupExpand with the group index, so a tap fetches, expands
        // or collapses that group.
        stockAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                onGroupExpand(groupPosition);
            }
        });
        rvList.setAdapter(stockAdapter);
    }

    @Override
    public void doBusiness() {
        // Starting from page 1 makes the response replace any existing rows rather than append to
        // them.
        pageNumber = 1;
        initData(true, 0);
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is switched off inside the delayed runnable just before the reload
                // starts, so the swipe indicator shows for about 30 ms, and the reload always
                // restarts at page 1.
                sw_layout.setRefreshing(true);
                if (sw_layout != null) {
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This is checked again because the runnable runs 30 ms later, after
                            // the listener has returned.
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

    public void onViewClicked(View view) {
        // Pending requests are cancelled before any click is handled, so their callbacks cannot
        // run against a finishing activity.
        if (progressSubscriber != null) progressSubscriber.onCancelProgress();
        if (progressSubscriberDetail != null) progressSubscriberDetail.onCancelProgress();
        switch (view.getId()) {
            case R.id.ll_back://返回
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
        }
    }

    /**
     * Requests the group list for pguid and clientguid; the callback updates the adapter only when
     * the response code is 0.
     */
    private void initData(boolean indexFlag, final int curClick) {
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<DetailHistory>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<DetailHistory>> response) {
                if (response.code == 0) {//成功获取数据
                    ArrayList<DetailHistory> beanArrayList = response.data;
                    if (beanArrayList == null) beanArrayList = new ArrayList<>();
                    // Each group gets an empty detail list rather than null, and onGroupExpand
                    // treats size 0 as not yet loaded, so the first tap on any group fetches its
                    // details.
                    for (int i = 0, len = beanArrayList.size(); i < len; i++) {
                        ArrayList<DetailHistory.EntityData> entityDataArrayList = new ArrayList<>();
                        beanArrayList.get(i).setData(entityDataArrayList);
                    }
                    // On page 1 the new list replaces the adapter data and totalcount is taken
                    // from the response; otherwise the rows are appended to the adapter's existing
                    // list.
                    if (pageNumber == 1) {//第1页
                        totalcount = response.totalcount;//总数量
                        stockAdapter.updateListView(beanArrayList);
                    } else {
                        ArrayList<DetailHistory> t = stockAdapter.getT();
                        t.addAll(beanArrayList);
                        stockAdapter.updateListView(t);
                    }
                    isComp = true;
                    isLastItem = false;
                    isLoading = false;
                } else {//错误的返回
                    // On a non-zero code the request path, server message and code are combined
                    // into a log string for ToolDialog, and the adapter data is left unchanged.
                    String logTitle = api2 + "Order/DetailHistory";
                    String logMsgInfo = logTitle + " 返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, logMsgInfo, 79831);
                }
            }
        }, activity, true, api2 + "Order/DetailHistory");
        // progressSubscriber is replaced on each call, so cancelling through the field reaches
        // only the latest list request.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                .getApiService(api2).DetailHistory(pguid, clientguid)
                .map(new HttpResultFuncAll<ArrayList<DetailHistory>>()), progressSubscriber);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void onGroupExpand(int pos) {
        if (stockAdapter != null) {
            if (pos < stockAdapter.getGroupCount()) {
                beanArrayList = stockAdapter.getT();
                if (!beanArrayList.get(pos).flag) {
                    if (beanArrayList.get(pos).getData() == null || beanArrayList.get(pos).getData().size() == 0) {
                        // 明细尚未加载，先从服务器获取
                        final int groupPosition = pos;
                        String ColorSizeGuid = stockAdapter.getT().get(pos).getOguid();
                        progressSubscriberDetail = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<DetailHistory.EntityData>>>() {
                            @Override
                            public void onNext(GlobalResponse<ArrayList<DetailHistory.EntityData>> response) {
                                if (response.code == 0) {//成功获取数据
                                    beanArrayList.get(groupPosition).setData(response.data);
                                    // With flag true, a later tap on this header takes the
                                    // collapse branch.
                                    beanArrayList.get(groupPosition).flag = true;
                                    stockAdapter.updateListView(beanArrayList);
                                } else {//错误的返回
                                    String logTitle = api2 + "Order/ColorSizeHistory";
                                    String logMsgInfo = logTitle + " 返回错误：" + response.message + "(" + response.code + ")";
                                    ToolDialog.dialogShow(activity, response.code, response.message, logMsgInfo, 79831);
                                }
                            }
                        }, activity, false, api2 + "Order/ColorSizeHistory");
                        // Each fetch overwrites progressSubscriberDetail, so back and destroy
                        // cancel only the most recent detail request.
                        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                                .getApiService(api2).ColorSizeHistory(pguid, ColorSizeGuid)
                                .map(new HttpResultFuncAll<ArrayList<DetailHistory.EntityData>>()), progressSubscriberDetail);
                    } else {
                        stockAdapter.expandGroup(pos);
                    }
                } else {//flag为true的情况下
                    stockAdapter.collapseGroup(pos);
                }
            }
        }
    }

    @Override
    public int bindLayout() {
        // This layout supplies the views bound into tvCenter, rvList, stickyLayout, sw_layout and
        // the ll_back button.
        return R.layout.act_detailhis;
    }

}
