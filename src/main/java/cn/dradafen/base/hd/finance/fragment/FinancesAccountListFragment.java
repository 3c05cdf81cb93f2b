/*
 * Shows the user's fund accounts in a swipe-to-refresh list and lets the user either open an
 * account or, when started with id 1, pick one and return it to the calling activity. initView
 * reads the arguments to set the mode, the title and the showzero request flag, then attaches the
 * adapter. doBusiness, pull-to-refresh and a successful add result all go through initData, which
 * skips loading when the fragment is inside a FinancesFragment at a page other than 0. load calls
 * Finance/AccountList and keeps the groups whose guid matches the stored sguid. When the server
 * asks for login, it logs in again and reloads through callBack.
 */
package cn.dradafen.base.hd.finance.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.hd.finance.FinancesAccountAddActivity;
import cn.dradafen.base.hd.finance.FinancesAccountShowActivity;
import cn.dradafen.base.act.adapter.FinancesAccountListAdapter;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.hd.main.fragment.FinancesFragment;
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
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * 资金账户界面
 */
public class FinancesAccountListFragment extends BaseFragmentV4 implements FinancesAccountListAdapter.IOnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout sw_layout;
    RecyclerView rl_list;
    View tvRightBtn;
    Toolbar toolbar;
    TextView tvCenter;


    private BaseActivity activity;
    private FinancesAccountListAdapter financesListAdapter;
    /**
     * showzero is sent as the AccountList request parameter; it is true when there are no
     * arguments and defaults to false when arguments exist.
     */
    private boolean showzero = true;
    // false 时在列表前加一项"全部"
    private boolean isall = true;
    /**
     * Read from the "id" argument: 1 means pick mode, where an item click returns a result and the
     * add button is hidden; -1 means no value is returned.
     */
    private int getId;
    /**
     * Held so that button clicks and back handling can cancel the progress of a request that is
     * still running.
     */
    private ProgressSubscriber<GlobalResponse<ArrayList<AccountList>>> progressSubscriber = null;


    //结算账户进入
    public static FinancesAccountListFragment newInstance() {
        return new FinancesAccountListFragment();
    }

    public FinancesAccountListFragment() {
    }


    @Override
    public int bindLayout() {
        return R.layout.act_financesaccounthd;
    }

    @Override
    public boolean isActionBusiness() {
        return true;
    }

    @Override
    public void destroy() {
        // The adapter data is cleared before the reference is dropped, so the list no longer holds
        // account objects.
        if (financesListAdapter != null) {
            financesListAdapter.setNewData(null);
        }
        financesListAdapter = null;
        progressSubscriber = null;
        activity = null;

        showzero = false;
        getId = 0;
        isall = false;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if (!(getActivity() instanceof MainActivity)) {
            WindowUtils.showRight300((AppCompatActivity) getActivity());
        }
        Bundle bundle = getArguments();
        // Without arguments the fragment runs as the settlement account page: no value is
        // returned, groups are listed without the "全部" entry (isall true), and the toolbar is
        // hidden.
        if (bundle == null) {
            getId = -1;//无需返回
            isall = true;
            showzero = true;
            toolbar.setVisibility(View.GONE);
            tvCenter.setText("结算账户");
        } else {
            getId = bundle.getInt("id", -1);
            isall = bundle.getBoolean("isall", true);
            showzero = bundle.getBoolean("showzero", false);
            String title = bundle.getString("title");
            tvCenter.setText(title);
            // Pick mode hides the add button, so the user can only choose an existing account.
            if (getId == 1) {
                tvRightBtn.setVisibility(View.GONE);
            } else {
                tvRightBtn.setVisibility(View.VISIBLE);
            }
        }

        activity = (BaseActivity) getActivity();
        sw_layout.setOnRefreshListener(this);
        ArrayList<AccountList> list = new ArrayList<>();
        financesListAdapter = new FinancesAccountListAdapter(activity, R.layout.item_fianacesaccounthd, list, this);
        // 绑定adapter
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(linearLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(financesListAdapter);
    }

    @Override
    public void doBusiness() {

        initData(true);

    }

    /**
     * 拉取数据
     */
    private void initData(boolean ispass) {
        // When nested in FinancesFragment, loading happens only while that parent is at position
        // 0, so the fragment does not fetch while another page is shown.
        Fragment fragment = getParentFragment();
        if (fragment instanceof FinancesFragment) {
            if (((FinancesFragment) fragment).getPos() != 0) {
                return;
            }
            load();
        } else {
            load();
        }
    }

    private void load() {
        // sguid is stored per phone number; only account groups whose guid equals it are shown
        // below.
        String sguid = ToolFile.getString(phone + "sguid");
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<AccountList>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<AccountList>> data) {
                // Code 1011 starts a new login with the saved LoginPost; netType is reset to 0 so
                // that callBack.back() runs load() again.
                if (data.code == 101_1) {
                    //重新登录
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                } else if (data.code == 0) {
                    ArrayList<AccountList> accountList = new ArrayList<>();

                    ArrayList<AccountList> list = data.data;
                    // With isall false, a synthetic "全部" group holding one zero-balance account is
                    // placed first, so the list offers an all-accounts choice.
                    if (isall == false) {
                        AccountList accountList_new = new AccountList();
                        accountList_new.setName("全部");
                        ArrayList<AccountList.AccountsBean> list1 = new ArrayList<>();
                        AccountList.AccountsBean bean = new AccountList.AccountsBean();
                        bean.setName("全部");
                        bean.setBalanceamount(0L);//账户剩余额度
                        bean.setGuid("00000000-0000-0000-0000-000000000000");
                        list1.add(bean);
                        accountList_new.setAccounts(list1);
                        accountList.add(accountList_new);
                    }
                    // A null data list is treated as empty, so the result holds only the optional
                    // "全部" entry, or nothing at all.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AccountList element = list.get(i);
                        String guid = element.getGuid();
                        // Example: with sguid "A" and groups A and B, only A is kept, after any
                        // "全部" entry.
                        if (guid.equals(sguid)) {
                            accountList.add(element);
                        }
                    }
                    financesListAdapter.setNewData(accountList);
                } else {
                    // Any other code shows an error dialog that carries the endpoint, the server
                    // message and the code.
                    String msg = api2 + "Finance/AccountList 返回错误信息 ：" + data.message + "(" + data.code + ")";
                    ToolDialog.dialogShow(activity, data.code, data.message, msg, 79831);
                }
            }
        }, activity, true, api2 + "Finance/AccountList");
        // The response passes through HttpResultFuncAll before it reaches onNext on
        // progressSubscriber.
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).AccountList(showzero).map(new HttpResultFuncAll<>()),
                progressSubscriber);
    }


    public void onViewClicked(View view) {
        // Cancelling first stops the progress of a pending load before the page closes or another
        // screen opens.
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_right_btn:
                // Adding an account needs both the per-phone ispay flag and the
                // finance_accountedit permission; if either is missing, a different dialog is
                // shown.
                boolean ispay = ToolFile.getBoolean(phone + "ispay", false);
                if (ispay) {
                    if (permisstionsUtils.getPermissions("finance_accountedit")) {
                        //新增账户
                        FinancesAccountAddActivity.start(FinancesAccountListFragment.this, -1, 1);
                    } else {
                        ToolDialog.dialogShow(activity, "没有权限");
                    }
                } else {
                    ToolDialog.dialogShowPer(activity, "请联系400-000-0000，开通相关的功能");
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1 reloads the list; any other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:

                    initData(true);
                    break;
            }
        }
    }


    @Override
    public void onItemClick(View view, AccountList bean, AccountList.AccountsBean accountsBean) {

        // In pick mode the selection is returned to the caller and the host activity closes;
        // otherwise the account detail screen opens for the account id.
        if (getId == 1) {
            //传值返回
            Intent intent = new Intent();
            intent.putExtra("name", accountsBean.getName());
            intent.putExtra("guid", accountsBean.getGuid());
            intent.putExtra("sname", bean.getName());
            intent.putExtra("sguid", bean.getGuid());
            // The balance is divided by 1000 for the caller; for example, 12500 becomes 12.5.
            intent.putExtra("amount", (double) accountsBean.getBalanceamount() / 1000);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        } else {
            FinancesAccountShowActivity.start(getActivity(), accountsBean.getId());
        }
    }

    @Override
    public void onRefresh() {
        sw_layout.setRefreshing(true);
        if (sw_layout != null) {
            // After a 30 ms post the swipe spinner is stopped and initData reloads, so a parent
            // showing another page still skips the load.
            sw_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This null check guards against the view being cleared by unbinding before
                    // the delayed task runs.
                    if (sw_layout != null) {
                        sw_layout.setRefreshing(false);
                    }
                    initData(true);
                }
            }, 30);
        }

    }

    /**
     * Only back is consumed: on ACTION_DOWN it cancels pending progress and finishes the host.
     * Other keys are left to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (progressSubscriber != null) {
                progressSubscriber.onCancelProgress();
            }

            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return false;
    }

    /**
     * netType gates callBack: back() reloads only while netType is 0, and the login branch sets it
     * to 0 before handing callBack to ToolLogin.
     */
    private int netType = 0;
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                load();
            }
        }
    };
}
