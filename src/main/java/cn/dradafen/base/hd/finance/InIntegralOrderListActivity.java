/*
 * Shows a paged, pull-to-refresh list of integral orders for one guid. start opens the screen with
 * guid and id, and initView reads them, sets the title and wires the adapter, toggle and swipe
 * layout; doBusiness then asks for page 1. initData sends the request, to InIntegralOrderList when
 * id is 1 and OutIntegralOrderList otherwise, with 20 rows per page. show fills or appends rows
 * using pageNumber and totalcount, state that load-more, refresh and the toggle all share. Back,
 * ll_back and destroy cancel both pending subscribers.
 */
package cn.dradafen.base.hd.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.finance.adapter.BalanceIntegralAdapter;
import cn.dradafen.base.hd.order.InInventoryBuyActivity;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.OrderList;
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
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class InIntegralOrderListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private InIntegralOrderListActivity activity;

    LinearLayout ll_cancle;
    boolean showcancel;
    ToggleButton tgbtn_cancle;
    TextView tvCenter;
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;
    private int pageNumber = 1;
    private BalanceIntegralAdapter adapter;
    private boolean isRefresh = true;
    /**
     * id picks both the title and the endpoint; this initial 2 is overwritten in initView, where a
     * missing extra gives 1.
     */
    private int id = 2;
    private String guid;
    /**
     * One subscriber per endpoint: progressSubscriberFeeList for id 1, progressSubscriberFeeList2
     * otherwise. Both are cancelled before a new request and on leaving, since either field may
     * still hold an earlier one.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<OrderList>>>> progressSubscriberFeeList = null;
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<OrderList>>>> progressSubscriberFeeList2 = null;

    public static void start(Activity activity, String guid, int id) {
        Intent intent = new Intent();
        intent.setClass(activity, InIntegralOrderListActivity.class);
        intent.putExtra("guid", guid);
        intent.putExtra("id", id);
        // The screen is launched only when the top activity is not already an
        // InIntegralOrderListActivity, so repeat calls while it is showing do nothing.
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof InIntegralOrderListActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * 设置layout
     *
     * @return int
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_initegerhd;
    }

    /**
     * 初始化与findview
     *
     * @param savedInstanceState bundle
     */
    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        activity = this;
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 1);
        guid = intent.getStringExtra("guid");
        // Title follows id: 1 and 2 each get their own label, and any other value, such as 3, gets
        // the third.
        tvCenter.setText(id == 1 ?
                "门店日结获得积分" : id == 2 ?
                "门店日结抵扣积分" :
                "门店日结抵扣金额");
        WindowUtils.showRight(activity);
        setListener();
        adapter = new BalanceIntegralAdapter(R.layout.item_balanceintegerhd, new ArrayList<OrderList>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions at or past the data size are ignored, so getItem is only reached for a
                // loaded row.
                if (position < InIntegralOrderListActivity.this.adapter.getData().size()) {
                    onNewsItemClick(null, InIntegralOrderListActivity.this.adapter.getItem(position));
                }
            }
        });
        // Ties load-more to rl_list, so onLoadMoreRequested is called when the list reaches its
        // end.
        adapter.setOnLoadMoreListener(this, rl_list);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(activity);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(linearLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
        tgbtn_cancle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching the toggle changes the showcancel flag sent as the last request
                // argument and restarts at page 1, so the rows are replaced.
                showcancel = isChecked;
                pageNumber = 1;
                initData(true);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back press cancels both requests and finishes with the reverse animation; returning true
        // marks the key as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (progressSubscriberFeeList != null) {
                progressSubscriberFeeList.onCancelProgress();
            }
            if (progressSubscriberFeeList2 != null) {
                progressSubscriberFeeList2.onCancelProgress();
            }
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        // Only back is consumed here; every other key goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回
     *
     * @param view view
     */
    public void onViewClicked(View view) {
        // Same exit steps as the back key in onKeyDown.
        if (view.getId() == R.id.ll_back) {
            if (progressSubscriberFeeList != null) {
                progressSubscriberFeeList.onCancelProgress();
            }
            if (progressSubscriberFeeList2 != null) {
                progressSubscriberFeeList2.onCancelProgress();
            }
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        }
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void resume() {


    }

    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is shown at once; the posted runnable hides it 30 ms later, resets
                // pageNumber to 1 and reloads.
                sw_layout.setRefreshing(true);
                if (sw_layout != null) {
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

    /**
     * 数据加载
     */
    private void initData(boolean isShowProgress) {
        // Stops any earlier page request so its response cannot land on the new page.
        if (progressSubscriberFeeList != null) {
            progressSubscriberFeeList.onCancelProgress();
        }
        if (progressSubscriberFeeList2 != null) {
            progressSubscriberFeeList2.onCancelProgress();
        }
        // Both branches send the same guid, pageNumber, page size 20 and showcancel; only the
        // endpoint and the subscriber field differ.
        if (id == 1) {
            progressSubscriberFeeList = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<OrderList>>>() {
                @Override
                public void onNext(GlobalResponse<ArrayList<OrderList>> data) {
                    show(data, "DateSettle/InIntegralOrderList");
                }
            }, activity, true, sw_layout, api2 + "DateSettle/InIntegralOrderList");
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).InIntegralOrderList(guid, pageNumber, 20, showcancel).map(new HttpResultFuncAll<>()), progressSubscriberFeeList);
        } else {
            progressSubscriberFeeList2 = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<OrderList>>>() {
                @Override
                public void onNext(GlobalResponse<ArrayList<OrderList>> data) {
                    show(data, "DateSettle/OutIntegralOrderList");
                }
            }, activity, true, sw_layout, api2 + "DateSettle/OutIntegralOrderList");
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).OutIntegralOrderList(guid, pageNumber, 20, showcancel).map(new HttpResultFuncAll<>())
                    , progressSubscriberFeeList2);
        }
    }

    /**
     * 数据展示
     *
     * @param data data
     * @param url  接口路径
     */
    private void show(GlobalResponse<ArrayList<OrderList>> data, String url) {
        // Code 1011 takes a separate path: the saved loginPost JSON is parsed and handed to
        // ToolLogin, whose callBack reloads the current page; the list is left as it is.
        if (data.code == 1011) {
            netType = 0;
            LoginPost userinfo;
            userinfo = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
            toolLogin.jump(userinfo, 0);
        } else {
            ArrayList<OrderList> list1 = null;
            if (data.code == 0) { // 数据返回正确
                list1 = data.data;
            } else { // 返回错误信息
                String msg = api2 + url + " 返回错误信息 ：" + data.message + "(" + data.code + ")";
                ToolDialog.dialogShow(activity, data.code, data.message, msg, 79831);
                // On a failed later page the counter is stepped back, for example from 3 to 2, and
                // loadMoreFail is called, so the next loadData asks for page 3 again; a failed
                // page 1 leaves the rows unchanged.
                if (pageNumber > 1) {
                    pageNumber--;
                    adapter.loadMoreFail();
                }
                return;
            }
            // 下面的代码只有逻辑是完全SUCCESS之后才能执行
            if (list1 == null) {
                list1 = new ArrayList<>();
            }
            if (pageNumber == 1) {
                // totalcount is only taken from page 1 and is later compared with the row count in
                // onLoadMoreRequested.
                totalcount = data.totalcount;
            }
            if (list1 == null || list1.size() == 0) {
                // An empty page 1 clears the old rows and stops the spinner; an empty later page
                // only ends load-more, keeping the rows already shown.
                if (pageNumber == 1) {
                    ArrayList<OrderList> list2 = new ArrayList<>();
                    adapter.setNewData(list2);
                    sw_layout.setRefreshing(false);
                }
                adapter.loadMoreEnd();
                return;
            }
            // Page 1 replaces the data, while later pages append and re-arm load-more.
            if (pageNumber == 1) {
                sw_layout.setRefreshing(false);
                adapter.setNewData(list1);
            } else {
                adapter.addData(list1);
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void doBusiness() {
        pageNumber = 1;
        initData(true);

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void destroy() {
        // Cancels running requests, then drops the list and references. pageNumber is set to 0, so
        // a late response cannot match the page-1 branches.
        if (progressSubscriberFeeList != null) {
            progressSubscriberFeeList.onCancelProgress();
        }
        if (progressSubscriberFeeList2 != null) {
            progressSubscriberFeeList2.onCancelProgress();
        }
        if (adapter != null)
            adapter.setNewData(null);
        adapter = null;
        progressSubscriberFeeList = null;
        progressSubscriberFeeList2 = null;
        activity = null;
        pageNumber = 0;
        guid = null;
        isRefresh = false;
    }

    /**
     * 商品点击查看详情
     */
    public void onNewsItemClick(View view, OrderList data) {
        ToolPermisstionsUtils toolPermisstionsUtils = MyApplication.getInstance().getPermisstionsUtils();
        if (toolPermisstionsUtils == null) {
            toolPermisstionsUtils = ToolPermisstionsUtils.getInstance();
        }
        // Opening an order needs the sellorder_view permission; the app-wide permissions object is
        // used, with the ToolPermisstionsUtils singleton as fallback when it is null.
        boolean permission = toolPermisstionsUtils.getPermissions("sellorder_view");
        if (permission) {
            // The tapped row's order id is passed on to InInventoryBuyActivity.start.
            InInventoryBuyActivity.start(activity, 1, data.getOrderid(), null, 0);
        } else {
            ToolDialog.dialogShow(activity, "没有权限");
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (adapter != null && adapter.getData() != null) {
            isRefresh = false;
            // Example: with totalcount 45 and 20 rows loaded, page 2 is requested; at 40 rows,
            // page 3; at 45 the check fails and load-more is switched off.
            if (totalcount > adapter.getData().size()) {
                loadData(); // 加载下一页
            } else {
                adapter.setEnableLoadMore(false); // 不可加载更多
            }
        }
    }

    /**
     * 加载下一页
     */
    private void loadData() {
        // Incremented before the request; show decrements it again if that page fails.
        ++pageNumber;
        initData(true);
    }

    /**
     * 数据返回回调
     */
    private int netType = 0;
    /**
     * Passed to ToolLogin in show, which sets netType to 0 first, so back() reruns initData for
     * the current pageNumber.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                initData(true);
            }
        }
    };
}
