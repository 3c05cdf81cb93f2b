/*
 * Shows a paged list of a store's daily-settlement fee records for one of four order types, read
 * from the "id" extra, for the account in "guid". initView reads the extras, titles the screen and
 * attaches the adapter, and doBusiness then loads page 1. initData calls DateClientFeeList for
 * types 1 and 2 or DateFeeList for the others, 20 rows per page. Responses go through show, which
 * replaces or appends rows, handles a re-login code and reports errors. pageNumber and isRefresh
 * are shared by pull-to-refresh, load-more and show, and both pending subscribers are cancelled on
 * back and in destroy.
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
import cn.dradafen.base.hd.finance.adapter.BalanceDateClientFeeListAdapter;
import cn.dradafen.base.modle.DateClientFeeList;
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

public class BalanceDateClientFeeListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;
    TextView tvCenter;
    TextView tv_name;
    ImageView iv_optiontime;
    private BalanceDateClientFeeListActivity activity;
    private boolean isRefresh = true;
    private int pageNumber = 1;

    private int ordertype = 2;//1供应商打款 2会员充值 3其他支出 4其他收入
    private String guid;

    private BalanceDateClientFeeListAdapter adapter;

    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<DateClientFeeList>>>> progressSubscriberFeeList = null;
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<DateClientFeeList>>>> progressSubscriberFeeList2 = null;

    private int netType = 0;


    /**
     * Opens the screen with guid and the order type under "id", but does nothing if the top
     * activity is already this screen, so repeated taps cannot stack copies.
     */
    public static void start(Activity activity, String guid, int id) {
        Intent intent = new Intent();
        intent.setClass(activity, BalanceDateClientFeeListActivity.class);
        intent.putExtra("guid", guid);
        intent.putExtra("id", id);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof BalanceDateClientFeeListActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_bus_flowhd;
    }


    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }//是否需要刷新界面

    /**
     * Cancels any pending request through its subscriber, then empties the adapter and resets
     * paging and order-type state.
     */
    @Override
    public void destroy() {
        if (progressSubscriberFeeList != null) progressSubscriberFeeList.onCancelProgress();
        if (progressSubscriberFeeList2 != null) progressSubscriberFeeList2.onCancelProgress();
        if (adapter != null)
            adapter.setNewData(null);
        adapter = null;
        progressSubscriberFeeList = null;
        progressSubscriberFeeList2 = null;
        activity = null;
        ordertype = 0;
        pageNumber = 0;
        guid = null;
        isRefresh = false;
    }

    @Override
    public void doBusiness() {

        // Reset to page 1 so show treats the response as a fresh list and captures totalcount.
        pageNumber = 1;
        initData(true);
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {

        activity = this;
        iv_optiontime.setVisibility(View.GONE);
        WindowUtils.showRight(activity);
        Intent intent = getIntent();
        // A missing "id" extra falls back to type 1, which loads through DateClientFeeList.
        ordertype = intent.getIntExtra("id", 1);
        guid = intent.getStringExtra("guid");
        tv_name.setText("账户");

        // A type outside 1–4 leaves the title unchanged but still loads through DateFeeList with
        // ordertype minus 2.
        if (ordertype == 2)
            tvCenter.setText("门店日结会员充值");
        else if (ordertype == 1)
            tvCenter.setText("门店日结供应商打款");
        else if (ordertype == 3)
            tvCenter.setText("门店日结其他支出");
        else if (ordertype == 4)
            tvCenter.setText("门店日结其他收入");
        setListener();
        ArrayList<DateClientFeeList> list_bill = new ArrayList<>();
        adapter = new BalanceDateClientFeeListAdapter(R.layout.item_balance_clienthd, list_bill);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Ignores positions beyond the loaded rows, so getItem is only called for an
                // existing record.
                if (position < BalanceDateClientFeeListActivity.this.adapter.getData().size())
                    onNewsItemClick(null, BalanceDateClientFeeListActivity.this.adapter.getItem(position));
            }
        });
        // Load-more is bound to rl_list and calls onLoadMoreRequested when the end of the list is
        // reached.
        adapter.setOnLoadMoreListener(this, rl_list);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(activity);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(linearLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);


    }

    /**
     * Back cancels pending requests before finishing; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the event so it is not also passed to the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (progressSubscriberFeeList != null) progressSubscriberFeeList.onCancelProgress();
            if (progressSubscriberFeeList2 != null) progressSubscriberFeeList2.onCancelProgress();
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void resume() {

    }

    /**
     * Same cancel-then-finish sequence as the back key, with the reverse transition animation.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            if (progressSubscriberFeeList != null) progressSubscriberFeeList.onCancelProgress();
            if (progressSubscriberFeeList2 != null) progressSubscriberFeeList2.onCancelProgress();
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        }

    }

    private void setListener() {

        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                if (sw_layout != null) {
                    // The reload waits 30 ms on the swipe layout's queue, stops the spinner, and
                    // restarts from page 1 with isRefresh set.
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sw_layout != null) {
                                sw_layout.setRefreshing(false);
                            }
                            isRefresh = true;
                            pageNumber = 1;

                            initData(true);
                        }
                    }, 30);
                }
            }
        });
    }

    private void initData(boolean netWork) {


        // Each branch replaces its subscriber field, so a cancel on back or destroy reaches only
        // the latest request of that kind.
        if (ordertype == 1 || ordertype == 2) {
            progressSubscriberFeeList = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<DateClientFeeList>>>() {
                @Override
                public void onNext(GlobalResponse<ArrayList<DateClientFeeList>> response) {

                    show(response, "DateSettle/DateClientFeeList");

                }

            }, activity, true, sw_layout, api2 + "DateSettle/DateClientFeeList");
            // Page size is fixed at "20"; guid, type and page number are all sent as strings.
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).DateClientFeeList(guid, "" + ordertype, "" + pageNumber, "20")
                    .map(new HttpResultFuncAll<>()), progressSubscriberFeeList);

        } else {


            progressSubscriberFeeList2 = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<DateClientFeeList>>>() {
                @Override
                public void onNext(GlobalResponse<ArrayList<DateClientFeeList>> response) {

                    show(response, "DateSettle/DateFeeList");

                }

            }, activity, true, sw_layout, api2 + "DateSettle/DateFeeList");
            // types 3 and 4 are sent to DateFeeList as 1 and 2
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).DateFeeList(guid, "" + (ordertype - 2), "" + pageNumber, "20")
                    .map(new HttpResultFuncAll<>()), progressSubscriberFeeList2);

        }

    }

    /**
     * Code 1011 starts a re-login through ToolLogin from the saved loginPost JSON, code 0 fills
     * the list, and any other code rolls back paging and shows an error dialog built from api2,
     * the endpoint name and the server message.
     */
    private void show(GlobalResponse<ArrayList<DateClientFeeList>> response, String UrlName) {
        if (response.code == 1011) {
            // netType is set to 0 here so callBack, run after login, repeats initData for the
            // current pageNumber.
            netType = 0;

            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
            toolLogin.jump(loginPost, 0);
        } else if (response.code == 0) {
            ArrayList<DateClientFeeList> list1 = response.data;
            if (list1 == null) list1 = new ArrayList<>();

            // totalcount is taken only from the first page, and onLoadMoreRequested compares it
            // with the loaded row count to decide whether another page exists.
            if (pageNumber == 1) totalcount = response.totalcount;
            // An empty page 1 clears the list, and an empty result on any page ends load-more.
            if (list1 == null || list1.size() == 0) {
                if (pageNumber == 1) {
                    ArrayList<DateClientFeeList> list_More = new ArrayList<>();
                    adapter.setNewData(list_More);
                    sw_layout.setRefreshing(false);
                }
                adapter.loadMoreEnd();
                return;
            }
            // Page 1 replaces the adapter data, so a refresh never duplicates rows; later pages
            // append and mark the load-more as complete.
            if (pageNumber == 1) {
                sw_layout.setRefreshing(false);

                adapter.setNewData(list1);
            } else {

                adapter.addData(list1);

                adapter.loadMoreComplete();
            }
        } else {


            // A failed later page steps pageNumber back so the next load-more retries it: if page
            // 3 fails, pageNumber returns to 2 and loadData raises it to 3 again.
            if (pageNumber > 1) {
                pageNumber--;
                adapter.loadMoreFail();
            }
            sw_layout.setRefreshing(false);
            String content = api2 + UrlName + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
            ToolDialog.dialogShow(activity, response.code, response.message, content, 79831);


        }

    }

    /**
     * Runs after the re-login; netType is 0 at that point because show set it, so the same page is
     * requested again.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                initData(true);

            }


        }
    };

    public void onNewsItemClick(View v, DateClientFeeList item) {
        // Opens the account flow detail screen for the tapped record's id.
        FinancesAccountFlowShowActivity.start(activity, item.getId());
    }


    @Override
    public void onLoadMoreRequested() {
        // Clearing isRefresh marks this as a paging load. With totalcount 45 and 40 rows loaded,
        // page 3 is requested; once 45 rows are loaded, load-more is switched off.
        if (adapter != null && adapter.getData() != null) {
            isRefresh = false;
            if (totalcount > adapter.getData().size()) {
                loadData();
            } else {
                adapter.setEnableLoadMore(false);
            }
        }
    }

    private void loadData() {
        // Incremented before the request; show decrements it again if that page fails.
        pageNumber++;
        initData(true);
    }


}
