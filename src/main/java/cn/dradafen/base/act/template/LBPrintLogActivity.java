/*
 * Shows the print log for a date range, 20 records per page, with pull-to-refresh and load-more.
 * initView sets the default range, setListener builds the list, and doBusiness loads page 1. Every
 * load goes through initData, which reads the shared pageNumber, bdate and edate and posts them to
 * the LBPrintLog service. Page 1 replaces the list and records totalcount, later pages append, and
 * onLoadMoreRequested compares totalcount with the rows held to decide whether to fetch another
 * page. A picked date comes back through mMyHandler, which resets to page 1 and reloads.
 */
package cn.dradafen.base.act.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.LBPrintLog;
import cn.dradafen.base.modle.LBPrintLogPost;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LBPrintLogActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    ImageView ll_back;
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;
    TextView tvBdate;
    TextView tvEdate;
    private ListRecycleAdapter adapter;

    /**
     * 1-based page index sent to the server: reset to 1 by refresh, doBusiness and date changes,
     * raised by load-more, and stepped back when a later page fails.
     */
    private int pageNumber = 1;
    private String bdate, edate;

    public static void start(Activity context) {
        Intent starter = new Intent(context, LBPrintLogActivity.class);
        context.startActivity(starter);
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_log;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The default range runs from getdateOlderMonth2 to getdate; both values are shown in the
        // date fields and sent as they are in each request.
        bdate = ToolDateTime.getInstance().getdateOlderMonth2();
        tvBdate.setText(bdate);
        edate = ToolDateTime.getInstance().getdate();
        tvEdate.setText(edate);
        setListener();
    }

    private void setListener() {
        ArrayList<LBPrintLog> data = new ArrayList<LBPrintLog>();
        adapter = new ListRecycleAdapter(R.layout.item_log, data);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LBPrintLogActivity.this.adapter.getData().size();
            }
        });
        // Ties load-more to rl_list, so the adapter calls onLoadMoreRequested as the list nears
        // its end.
        adapter.setOnLoadMoreListener(this, rl_list);

        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(layoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);

        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                //模拟延时刷新
                if (sw_layout != null) {
                    // After 30 ms the spinner stops and page 1 is requested, so a refresh restarts
                    // paging from the top.
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sw_layout != null) {
                                sw_layout.setRefreshing(false);
                            }
                            //开始刷新数据
                            pageNumber = 1;
                            initData();
                        }
                    }, 30);
                }
            }
        });
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {
        pageNumber = 1;
        initData();
    }

    ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<LBPrintLog>>>> progressSubscriber;

    private void initData() {
        {
            ///请求体
            LBPrintLogPost data = new LBPrintLogPost();
            // Captures the page this request is for, because pageNumber can change before the
            // reply arrives.
            final int requestPage = pageNumber;
            data.setPageindex(pageNumber);
            data.setPagesize(20);
            data.setBdate(bdate);
            data.setEdate(edate);
            progressSubscriber = new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<ArrayList<LBPrintLog>>>() {
                @Override
                public void onNext(GlobalResponse<ArrayList<LBPrintLog>> o1) {
                    // Drops stale replies: if page 3 is in flight and the user picks a new date,
                    // pageNumber becomes 1, so the page-3 reply (requestPage 3, not 1) is ignored
                    // and cannot append to the new range's list.
                    if (requestPage != pageNumber) {
                        return;
                    }
                    if (o1.code == 0) {
                        ArrayList<LBPrintLog> listData = o1.data;
                        if (pageNumber == 1) {
                            // totalcount is read only from page 1; later pages reuse it for the
                            // load-more check.
                            totalcount = o1.totalcount;
                        }

                        // An empty reply ends paging. On page 1 the list is also cleared and the
                        // spinner stopped; on later pages only loadMoreEnd runs.
                        if (listData == null || listData.size() == 0) {
                            if (pageNumber == 1) {
                                ArrayList<LBPrintLog> listData2 = new ArrayList<>();
                                adapter.setNewData(listData2);
                                sw_layout.setRefreshing(false);
                            }
                            adapter.loadMoreEnd();
                            return;
                        }
                        if (pageNumber == 1) {
                            sw_layout.setRefreshing(false);
                            adapter.setNewData(listData);
                        } else {
                            adapter.addData(listData);
                            //调用一次加载完成方法此时recycleview加载动画才会结束否则会一直加载
                            adapter.loadMoreComplete();
                        }
                    } else {
                        String dataMsg = api2 + "DateSettle/DateSettleList 返回错误信息 ：" + o1.message + "(" + o1.code + ")";
                        ToolDialog.dialogShow(LBPrintLogActivity.this, o1.code, o1.message, dataMsg, 79831);
                        // A failed later page steps pageNumber back, e.g. 3 to 2, so the next
                        // load-more asks for page 3 again; a failed page 1 leaves the current list
                        // as it was.
                        if (pageNumber > 1) {
                            pageNumber--;
                            adapter.loadMoreFail();
                        }
                    }
                }


            }, this, true, sw_layout, api2 + "DateSettle/DateSettleList");
            // progressSubscriber keeps the latest request's subscriber so onViewClicked can cancel
            // its progress.
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                    .LBPrintLog(data).map(new HttpResultFuncAll<>()), progressSubscriber);
        }
    }

    /**
     * Receives picked dates: what 99 is the begin date and 100 the end date, matching the codes
     * passed to TimePickerHelp in onViewClicked. A null popvalue changes nothing; otherwise the
     * text and stored date are updated and page 1 is reloaded. Other codes are ignored.
     */
    private Handler mMyHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int whatFlag = msg.what;
            Bundle data = msg.getData();
            switch (whatFlag) {
                case 99:
                    String popvalue = data.getString("popvalue");
                    if (popvalue != null) {
                        tvBdate.setText(popvalue);
                        pageNumber = 1;
                        bdate = popvalue;
                        initData();
                    }
                    break;
                case 100:
                    String popvalue2 = data.getString("popvalue");
                    if (popvalue2 != null) {
                        tvEdate.setText(popvalue2);
                        pageNumber = 1;
                        edate = popvalue2;
                        initData();
                    }
                    break;
            }
            return false;
        }
    });

    public void onViewClicked(View view) {
        // Each of the three clicks first calls onCancelProgress on the latest request's
        // subscriber, before leaving the screen or opening a picker.
        if (progressSubscriber!=null){
            progressSubscriber.onCancelProgress();
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_bdate:
                TimePickerHelp.showDatePicker(LBPrintLogActivity.this,tvBdate,mMyHandler,99);
                break;
            case R.id.tv_edate:
                TimePickerHelp.showDatePicker(LBPrintLogActivity.this,tvEdate,mMyHandler,100);
                break;
        }
    }

    //还有未加载的数据时加载下一页，否则关闭加载更多
    @Override
    public void onLoadMoreRequested() {
        // E.g. totalcount 45 with pages of 20: after pages 1 and 2 the adapter holds 40, so 45 >
        // 40 loads page 3; once that adds 5 rows, 45 > 45 fails and load-more is turned off.
        if (totalcount > adapter.getData().size()) {
            pageNumber++;
            initData();
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    public class ListRecycleAdapter extends BaseQuickAdapter<LBPrintLog, BaseViewHolder> {

        public ListRecycleAdapter(int layoutResId, List<LBPrintLog> layoutData) {
            super(layoutResId, layoutData);
        }

        @Override
        protected void convert(BaseViewHolder helper, LBPrintLog item) {
            if (item == null || helper == null) {
                return;
            }
            // The row shows "itemno / pname", the labelled print count, and printdate formatted by
            // geTime3.
            helper.setText(R.id.tv_name, item.itemno + " / " + item.pname);
            helper.setText(R.id.tv_count, "数量：" + item.printcount);
            helper.setText(R.id.tv_time, ToolString.getInstance().geTime3(item.printdate));
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so an id follows the slot in the list, not the record in it.
            return position;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        //清空消息队列
        if (mMyHandler != null) {
            // Passing null removes every pending message and callback, so a date picked as the
            // screen closes cannot reach initData after destroy.
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        bdate = null;
        edate = null;
        progressSubscriber =null;
    }
}
