/*
 * Shows a two-column, paged list of balances for the shop named by the guid extra, each row
 * labeled as a member or a supplier. initView reads the guid and wires the swipe-refresh, adapter
 * and load-more; doBusiness then loads page 1 through initData, and show either fills or appends
 * rows. pageNumber, totalcount and the adapter are shared by these steps: a refresh or first load
 * resets pageNumber to 1, load-more increments it, and a failed later page rolls it back. A
 * response code of 1011 starts a login, and callBack reruns initData when the login calls back.
 */
package cn.dradafen.base.hd.usershop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.ShopBalance;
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
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额列表
 */

public class ShopBalanceActivity extends BaseActivity {

    TextView tvCenter;
    RecyclerView rlList;
    SwipeRefreshLayout sw_layout;
    private ShopBalanceActivity.Adapter adapter;
    private String guid;
    private int pageNumber = 1;
    boolean isRefresh = false;
    private int netType = 0;
    /**
     * Handed to ToolLogin. When back() runs with netType still 0, it repeats initData with the
     * current pageNumber, so the page that needed a login is fetched again.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                initData();
            }
        }
    };

    public static void start(Activity activity, String guid) {
        Intent intent = new Intent();
        intent.setClass(activity, ShopBalanceActivity.class);
        intent.putExtra("guid", guid);
        // The launch and its transition are skipped when the top activity is already a balance
        // list, so repeated taps do not stack copies.
        if (!(MyApplication.getInstance().activityTop() instanceof ShopBalanceActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(
                    R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        isRefresh = false;
        if (adapter != null)
            adapter.setNewData(null);
        adapter = null;
        guid = null;
        pageNumber = 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_shopbalancehd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("余额列表");
        WindowUtils.showRight(this);
        Intent intent=getIntent();
        guid = intent.getStringExtra("guid");
        adapter();
    }

    private void adapter() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is shown, then cleared 30 ms later just before page 1 is requested
                // again.
                sw_layout.setRefreshing(true);
                sw_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (sw_layout != null)
                            sw_layout.setRefreshing(false);
                        pageNumber = 1;
                        initData();
                    }
                }, 30);
            }
        });
        ArrayList<ShopBalance> datas = new ArrayList<>();
        adapter = new Adapter(R.layout.item_shopbalancehd, datas);
        // Load-more compares the server total against the rows held. With a total of 45 and pages
        // of 20, page 2 is fetched at 20 rows and page 3 at 40 rows; at 45 rows loading is
        // switched off.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (adapter != null && adapter.getData() != null) {
                    isRefresh = false;
                    if (totalcount > adapter.getData().size()) {
                        pageNumber++;
                        initData();
                    } else {
                        adapter.setEnableLoadMore(false);
                    }
                }
            }
        }, rlList);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ShopBalance> data = adapter.getData();
                if (position < data.size()) {
                    ShopBalance shopBalance = data.get(position);
                }
            }
        });
        rlList.setLayoutManager(layoutManager);
        rlList.setHasFixedSize(true);
        rlList.setNestedScrollingEnabled(false);
        rlList.setAdapter(adapter);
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

    @Override
    public int setMenuResId() {
        return 0;
    }

    private class Adapter extends BaseQuickAdapter<ShopBalance, BaseViewHolder> {

        public Adapter(int layoutResId, List<ShopBalance> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShopBalance item) {
            if (item == null || holder == null)
                return;
            TextView tv_name = holder.getView(R.id.tv_name);
            // Client type 1 is labeled as a member, and every other type as a supplier.
            tv_name.setText((item.getClienttype() == 1 ? "会员：" : "供应商：") + item.getName());
            TextView tv_balance = holder.getView(R.id.tv_balance);
            long balance = item.getBalance();
            // The stored balance is divided by 1000 before ToolString formats it, so 12345 becomes
            // 12.345.
            tv_balance.setText("余额：" + ToolString.getInstance().formatString((double) balance / 1000));
        }

        @Override
        public long getItemId(int position) {
            // Ids are the adapter positions, so an id follows the row slot rather than the item in
            // it.
            return position;
        }
    }

    private void initData() {
        // Asks for page pageNumber with 20 rows for guid. This 20 is the step that the load-more
        // comparison against totalcount relies on.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).shopbalance(guid,
                pageNumber, 20)
                .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<ShopBalance>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<ShopBalance>> result) {
                        // The session needs a login. The saved login data is replayed through
                        // ToolLogin with callBack, which retries this request afterwards.
                        if (result.code == 1011) {//登录
                            netType = 0;
                            LoginPost login = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(login, 0);
                        } else if (result.code == 0) {
                            show(result);
                        } else {
                            String message = api2 + "client/shopbalance返回错误：" + result.message + "(" + result.code + ")";
                            ToolDialog.dialogShow(ShopBalanceActivity.this, result.code, result.message, message, 79831);
                            // Only later pages roll back. pageNumber returns to the last page that
                            // loaded, and loadMoreFail lets the user retry it. A failed first page
                            // leaves the list as it was.
                            if (pageNumber > 1) {
                                pageNumber--;
                                adapter.loadMoreFail();
                            }
                        }
                    }
                }, this, true, api2 + "client/shopbalance"));
    }

    private void show(GlobalResponse<ArrayList<ShopBalance>> result) {
        // The total is taken only from page 1, so later load-more checks use the count seen at the
        // last refresh.
        if (pageNumber == 1)
            totalcount = result.totalcount;

        List<ShopBalance> datas = result.data;
        // An empty first page replaces the rows with an empty list, while an empty later page
        // keeps the existing rows. In both cases loadMoreEnd stops further paging.
        if (datas == null || datas.size() == 0) {
            if (pageNumber == 1) {
                ArrayList<ShopBalance> data = new ArrayList<>();
                sw_layout.setRefreshing(false);
                adapter.setNewData(data);
            }
            adapter.loadMoreEnd();
        } else {
            // Page 1 replaces all rows and stops the spinner. Later pages append and re-arm
            // load-more with loadMoreComplete.
            if (pageNumber == 1) {
                sw_layout.setRefreshing(false);
                adapter.setNewData(datas);
            } else {
                adapter.addData(datas);
                adapter.loadMoreComplete();
            }
        }
    }

    public void onViewClicked() {
        finish();
    }
}
