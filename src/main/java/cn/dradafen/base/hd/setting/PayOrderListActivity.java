/*
 * Shows a paged list of paid orders for a chosen date range. initView sets a default range, builds
 * the adapter and loads the first page; pull to refresh, a new date pick and the adapter's load
 * more callback all end in initData, which requests pageNumber with a page size of 20. Its handler
 * replaces the list on page 1 and appends on later pages, and page 1 also stores totalcount, which
 * onLoadMoreRequested compares with the loaded row count. pageNumber is shared state: callers set
 * or increment it before each request, and the error path rolls it back.
 */
package cn.dradafen.base.hd.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.widget.dialog.PopDialogDate;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PayOrderInfo;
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
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付订单界面
 * 支付列表
 */
public class PayOrderListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    TextView tv_date;
    TextView tvCenter;
    Toolbar toolbar;
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;

    private PayOrderListAdapter adapter;

    private String cguid;

    String bdate;
    String edate;

    private int pageNumber = 1;
    private boolean isRefresh = true;

    private int netType = 0;//0,刷新列表


    /**
     * The screen opens only when the top activity is not already this one, so repeated taps do not
     * stack copies; the transition animation runs only in that case.
     */
    public static void start(Activity act) {
        Intent intent = new Intent(act, PayOrderListActivity.class);
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof PayOrderListActivity)) {
            act.startActivity(intent);
            act.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void initView(View view, Bundle bundle) {


        WindowUtils.showRight300(this);

        tvCenter.setText("订单查询");
        // The customer id is read from storage under the phone number plus "cguid" and is sent
        // with every list request.
        cguid = ToolFile.getString(phone + "cguid");


        // The default range runs from getdateOlderMonth2 to today; this first label has no spaces
        // around 到, unlike the one set after a date pick.
        bdate = ToolDateTime.getInstance().getdateOlderMonth2();
        edate = ToolDateTime.getInstance().getdate();
        tv_date.setText(bdate + "到" + edate);

        setListener();


        List<PayOrderInfo> list = new ArrayList<>();
        adapter = new PayOrderListAdapter(R.layout.item_payorder_listhd, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Attaching to rl_list makes scrolling to the list's end call onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rl_list);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        rl_list.setLayoutManager(linearLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);//禁用嵌套滚动
        rl_list.setAdapter(adapter);

        // Starting at page 1 makes the first response replace the list and record totalcount.
        pageNumber = 1;
        initData(true);

    }


    private void setListener() {

        //SwipeRefreshLayout刷新加载
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (sw_layout != null) {
                    sw_layout.setRefreshing(true);
                }
                // 刷新延时
                if (sw_layout != null) {
                    // After a 30 ms delay the list reloads from page 1; the spinner turned on
                    // above is stopped only by the response handler.
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageNumber = 1;
                            initData(true);
                        }
                    }, 30);
                }

            }
        });
    }


    private void initData(boolean isNetLoad) {

        // The page number and page size are sent as strings, so page 3 goes out as "3" and "20",
        // together with bdate, edate and cguid.
        RetrofitManager.getInstance().
                toSubscribe(RetrofitManager.getInstance().getApiServiceWxpay().PayOrderList(pageNumber + "", "20", bdate, edate, cguid)
                        .map(new HttpResultFuncAll<GlobalResponse<ArrayList<PayOrderInfo>>>()),
                        new ProgressSubscriber<GlobalResponse<ArrayList<PayOrderInfo>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PayOrderInfo>>>() {
                            @Override
                            public void onNext(GlobalResponse<ArrayList<PayOrderInfo>> orderInfoGlobalResponse) {
                                // On code 1011 the saved login JSON is turned back into a
                                // LoginPost and ToolLogin runs with callBack; because netType is
                                // 0, the callback repeats this request with the same pageNumber.
                                if (orderInfoGlobalResponse.code == 1011) {
                                    netType = 0;
                                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                                    ToolLogin tool = new ToolLogin(null, 2, callBack);
                                    tool.jump(loginPost, 0);
                                } else if (orderInfoGlobalResponse.code == 0) {

                                    ArrayList<PayOrderInfo> data = orderInfoGlobalResponse.data;

                                    // Only the first page sets totalcount and stops the refresh
                                    // spinner; later pages rely on the adapter's load more state
                                    // instead.
                                    if (pageNumber == 1) {
                                        PayOrderListActivity.this.totalcount = orderInfoGlobalResponse.totalcount;
                                        sw_layout.setRefreshing(false);
                                    }
                                    // An empty first page clears the list with a fresh empty list;
                                    // an empty page at any position calls loadMoreEnd, so the
                                    // adapter stops asking for more.
                                    if (data == null || data.size() == 0) {

                                        if (pageNumber == 1) {
                                            List<PayOrderInfo> infoList = new ArrayList<>();
                                            adapter.setNewData(infoList);
                                        }
                                        adapter.loadMoreEnd();
                                    } else {
                                        // Later pages are appended and loadMoreComplete lets the
                                        // adapter request again when the end is reached.
                                        if (pageNumber == 1) {
                                            adapter.setNewData(data);
                                        } else {
                                            adapter.addData(data);
                                            adapter.loadMoreComplete();
                                        }
                                    }
                                } else {

                                    String error = "https://api.weixin.qq.com/sns/pay/PayOrderList 返回错误信息 ：" + orderInfoGlobalResponse.message + "(" + orderInfoGlobalResponse.code + ")";
                                    ToolDialog.dialogShow(PayOrderListActivity.this, orderInfoGlobalResponse.code, orderInfoGlobalResponse.message, error, 79831);
                                    sw_layout.setRefreshing(false);
                                    // Rolling back undoes the increment from loadData, so a failed
                                    // page 3 leaves pageNumber at 2 and the next load more asks
                                    // for page 3 again.
                                    if (pageNumber > 1) {
                                        pageNumber -= 1;
                                        adapter.loadMoreFail();
                                    }

                                }
                            }
                        }, PayOrderListActivity.this, true, "https://api.weixin.qq.com/sns/pay/PayOrderList"));
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.tv_date://选择日期
                // The picker opens with the current range; on confirm the range and label change
                // and the list reloads from page 1.
                PopDialogDate datehd = new PopDialogDate(this, bdate, edate, new PopDialogDate.DateBack() {
                    @Override
                    public void date(String bdatej, String edatej) {
                        bdate = bdatej;
                        edate = edatej;
                        tv_date.setText(bdate + " 到 " + edate);
                        pageNumber = 1;
                        initData(true);

                    }
                });
                datehd.showUp(tv_date);

                break;
        }
    }


    @Override
    public void onLoadMoreRequested() {
        if (adapter == null || adapter.getData() == null) {
            return;
        }
        isRefresh = false;
        int size = adapter.getData().size();

        // With totalcount 45, pages 1 and 2 give 40 rows, so page 3 is fetched; once it adds 5
        // rows, 45 is not greater than 45 and load more is turned off.
        if (totalcount > size) {
            loadData();
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    private void loadData() {

        // The increment happens before the request; the error branch of initData decrements it on
        // failure.
        pageNumber += 1;

        initData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (adapter != null) {
            // The list data is cleared and the adapter released when the screen is destroyed.
            adapter.setNewData(null);
            adapter = null;
        }
        cguid = null;
        pageNumber = 0;
        isRefresh = false;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The activity finishes on back key down, and the event is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int bindLayout() {
        return R.layout.activtiy_payorderlisthd;
    }

    @Override
    public void doBusiness() {

    }


    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void resume() {

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            // netType is only ever set to 0 here, so the reload runs whenever login completes.
            if (netType == 0) {
                initData(false);
            }
        }
    };


    private class PayOrderListAdapter extends BaseQuickAdapter<PayOrderInfo, BaseViewHolder> {

        public PayOrderListAdapter(int layoutResId, List<PayOrderInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, PayOrderInfo item) {
            if (item == null || holder == null) {
                return;
            }

            holder.getView(R.id.rl_item);
            holder.setText(R.id.tv_ordername, item.getPsname())
                    .setText(R.id.tv_time, ToolString.getInstance().geTime(item.getOrdertime()))
                    .setText(R.id.tv_amount, "￥：" + ((double) item.getAmount()) / 100)
                    .setText(R.id.tv_state, "状态：支付成功");


        }


        @Override
        public long getItemId(int position) {
            // The row position serves as the item id.
            return position;
        }
    }
}
