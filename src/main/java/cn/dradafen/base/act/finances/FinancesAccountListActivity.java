/*
 * Lists finance accounts grouped under parent entries, loaded from Finance/AccountList. initView
 * reads the intent extras and attaches an empty adapter. doBusiness, pull-to-refresh, a re-login
 * callback and an OK result for request 1 all call initData, which replaces the adapter's rows
 * with the reply. Tapping an account either returns it to the caller as a result when the id extra
 * is 1, or opens the account detail screen. Back cancels any pending request and finishes with the
 * reverse transition.
 */
package cn.dradafen.base.act.finances;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.act.adapter.FinancesAccountListAdapter;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.AccountList;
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
import cn.dradafen.label.R;

import java.util.ArrayList;

public class FinancesAccountListActivity extends BaseActivity implements FinancesAccountListAdapter.IOnItemClickListener, SwipeRefreshLayout.OnRefreshListener{

    TextView tvCenter;
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;

    private FinancesAccountListActivity activity;

    private FinancesAccountListAdapter financesListAdapter;
    /**
     * Sent as the request's parameter. start always puts true, while initView falls back to false
     * when the extra is absent.
     */
    private boolean showzero = true;
    private boolean isall = true;
    /**
     * 1 puts the screen in picker mode, where a tapped account is returned to the caller. start
     * puts no id, so screens it opens read -1 and open details instead.
     */
    private int getId;

    private ProgressSubscriber<GlobalResponse<ArrayList<AccountList>>> progressSubscriber = null;

    public static void start(Activity activity, String title) {
        Intent intent = new Intent();
        intent.setClass(activity, FinancesAccountListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("showzero", true);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof FinancesAccountListActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    private boolean finance_accountedit;

    @Override
    public int bindLayout() {
        return R.layout.act_financesaccount;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        getId = getIntent().getIntExtra("id", -1);
        isall = getIntent().getBooleanExtra("isall", true);
        showzero = getIntent().getBooleanExtra("showzero", false);
        String title = getIntent().getStringExtra("title");

        tvCenter.setText(title);

        activity = this;

        sw_layout.setOnRefreshListener(this);
        // The adapter starts with an empty list; rows arrive only after the first request
        // succeeds.
        ArrayList<AccountList> AccountList = new ArrayList<>();

        financesListAdapter = new FinancesAccountListAdapter(activity, R.layout.item_fianacesaccount, AccountList,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(linearLayoutManager);
        rl_list.setHasFixedSize(true);
        // Nested scrolling is off, so the list does not pass scroll events to a scrolling parent.
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(financesListAdapter);
    }

    @Override
    public void destroy() {

        // Clearing the adapter's data before dropping it leaves no rows referenced after the
        // screen is destroyed.
        if (financesListAdapter!=null)
            financesListAdapter.setNewData(null);
        financesListAdapter = null;

        progressSubscriber = null;

        activity = null;


        showzero = false;
        getId = 0;
        isall = false;
        finance_accountedit = false;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {
        initData(true);
    }

    private int netType = 0;

    private void initData(boolean cannotCache) {
        // Each call replaces progressSubscriber, so a later cancel acts only on the most recent
        // request.
        progressSubscriber = new
                ProgressSubscriber<>(new
                SubscriberOnNextListener<GlobalResponse<ArrayList<AccountList>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<AccountList>> t) {

                        if (t.code == 1011) {
                            netType = 0;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (t.code == 0) {
                            // Rows are copied into a fresh list. A null data field becomes an
                            // empty list, which clears the rows already shown.
                            ArrayList<AccountList> rows = new ArrayList<>();
                            rows.addAll(t.data == null ? new ArrayList<>() : t.data);

                            financesListAdapter.setNewData(rows);
                        } else {
                            // Other codes show a dialog that names the endpoint along with the
                            // server message and code.
                            String errorMsg = api2 + "Finance/AccountList 返回错误信息 ：" + t.message + "(" + t.code + ")";
                            ToolDialog.dialogShow(activity, t.code, t.message, errorMsg, 79831);
                        }
                    }
                }, activity, true, api2 + "Finance/AccountList");
        // showzero is passed straight to the AccountList request, and HttpResultFuncAll maps the
        // response before onNext sees it.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().
                getApiService(api2).AccountList(showzero)
                .map(new HttpResultFuncAll<>()), progressSubscriber);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (progressSubscriber!=null)progressSubscriber.onCancelProgress();
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClicked(View view) {
        // Any click cancels the pending request before the id is checked, but only ll_back goes on
        // to finish the screen.
        if (progressSubscriber!=null)progressSubscriber.onCancelProgress();
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when request 1 returns OK.
        if (resultCode == RESULT_OK && requestCode == 1) {
            initData(true);
        }
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void onItemClick(View view, AccountList FeesBean, AccountList.AccountsBean account) {
        // In picker mode both the account and its parent are returned. The balance is divided by
        // 1000 into a double, so 2500 is returned as 2.5.
        if(getId==1){
            Intent intent = new Intent();
            intent.putExtra("name",account.getName());
            intent.putExtra("guid",account.getGuid());

            intent.putExtra("sname",FeesBean.getName());
            intent.putExtra("sguid",FeesBean.getGuid());
            intent.putExtra("id",account.getId());
            intent.putExtra("accounttype",account.getAccounttype());
            intent.putExtra("amount",(double)account.getBalanceamount()/1000);
            activity.setResult(Activity.RESULT_OK,intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        }else {
            // Outside picker mode the tap opens the detail screen for the account's id and leaves
            // this list open.
            FinancesAccountShowActivity.start(this,account.getId());
        }
    }

    @Override
    public void onRefresh() {
        //设置刷新更新指示器
        sw_layout.setRefreshing(true);

        if (sw_layout != null) {
            // After 30 ms the indicator is hidden and the list reloads, so the indicator is gone
            // before the reply arrives; ProgressSubscriber shows its own progress.
            sw_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //取消 刷新指示器
                    if (sw_layout != null) {
                        sw_layout.setRefreshing(false);
                    }
                    initData(true);
                }
            }, 30);
        }
    }


    /**
     * Runs after a re-login triggered by code 1011 and reloads the list.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if(netType==0){
                initData(true);
            }
        }
    };


}
