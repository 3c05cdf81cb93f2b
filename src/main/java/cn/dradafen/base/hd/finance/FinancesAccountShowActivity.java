/*
 * Shows one finance account's details and links to screens that edit, change, initialise or list
 * the flow of that account. The account id arrives in the launching Intent; initView reads it and
 * the user's permissions, then doBusiness requests the account and dosource fills the text views
 * from the reply. onViewClicked checks the loaded account and the stored permission flags before
 * it opens a child screen or shows a refusal dialog. A result with request code 1 and RESULT_OK
 * makes the screen load the account again, and the back key or back button returns RESULT_OK to
 * the caller.
 */
package cn.dradafen.base.hd.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.AccountInfo;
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
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

public class FinancesAccountShowActivity extends BaseActivity {

    // Views are bound by FinancesAccountShowActivity$$ViewBinder
    TextView tvCenter;
    TextView tv_more;
    Toolbar toolbar;
    TextView tvName;
    View line;
    TextView tvAmount;
    TextView tvStartAmount;
    TextView tvShop;
    TextView tvAccountType;
    RelativeLayout llContent;
    TextView tvFlow;
    TextView tv_chenge;
    TextView tv_acccountinit;
    /**
     * Set in initView and used as the context for dialogs and for finishing the screen, so
     * handlers that run before initView would find it null.
     */
    private FinancesAccountShowActivity activity;
    /**
     * Permission flags read once in initView; the click handlers check them to decide whether to
     * open a screen or refuse.
     */
    private boolean finance_accountedit;
    private boolean finance_accountview;
    private boolean finance_feeedit;
    private AccountInfo accountInfo;
    /**
     * The account id from the Intent; -1 means none was passed, and in that case doBusiness makes
     * no request.
     */
    private int getId;

    private ProgressSubscriber<GlobalResponse<GlobalResponse<AccountInfo>>> progressSubscriber = null;
    /**
     * Selects the action callBack repeats; 0 is the only handled value and reloads the account.
     */
    private int netType = 0;
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    doBusiness();
                    break;
            }
        }
    };

    /**
     * Drops the subscriber, the permission flags and the loaded account so that nothing from this
     * screen is reused.
     */
    @Override
    public void destroy() {
        super.destroy();
        progressSubscriber = null;
        finance_accountedit = false;
        finance_feeedit = false;
        finance_accountview = false;
        activity = null;
        accountInfo = null;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_financesaccount_showhd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The title is fixed, and the more button is hidden from the start.
        WindowUtils.showRight300(this);
        tvCenter.setText("账户详情");
        tv_more.setVisibility(View.GONE);
        activity = FinancesAccountShowActivity.this;
        getId = FinancesAccountShowActivity.this.getIntent().getIntExtra("id", -1);

        // Read before any click can arrive, because onViewClicked depends on these flags.
        finance_accountedit = permisstionsUtils.getPermissions("finance_accountedit");
        finance_accountview = permisstionsUtils.getPermissions("finance_accountview");
        finance_feeedit = permisstionsUtils.getPermissions("finance_feeedit");

    }

    @Override
    public void resume() {

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void doBusiness() {
        // With the -1 default nothing is requested and the text views keep their layout values.
        if (getId != -1) {
            progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<AccountInfo>>() {
                @Override
                public void onNext(GlobalResponse<AccountInfo> result) {
                    // Code 1011 stores netType 0 and hands callBack to ToolLogin, whose back()
                    // reruns doBusiness; login data saved under "loginPost" is sent along.
                    if (result.code == 1011) {
                        netType = 0;
                        String p = ToolFile.getString("loginPost");
                        LoginPost loginPost = ToolGson.getInstance().jsonToBean(p, LoginPost.class);
                        new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                    } else if (result.code == 0) {
                        // Only code 0 fills accountInfo, so on any other code the click handlers
                        // that need the account do nothing.
                        accountInfo = result.data;
                        dosource();
                    } else {
                        // Any other code shows a dialog that includes the endpoint, the server
                        // message and the code.
                        String info = api2 + "Finance/AccountInfo " + "返回错误信息 ：" + result.message + "(" + result.code + ")";
                        ToolDialog.dialogShow(activity, result.code, result.message, info, 79831);
                    }
                }
            }, activity, true, api2 + "Finance/AccountInfo");
            // The id is sent as a string; the subscriber is stored so that back and click handlers
            // can cancel its progress.
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).AccountInfo(getId + "").map(new HttpResultFuncAll<>()), progressSubscriber);
        }
    }

    /**
     * Must be called only after accountInfo is set, as the success branch does.
     */
    private void dosource() {
        // System accounts hide the more, change and init actions; ordinary accounts leave them as
        // they are.
        if (accountInfo.isIssys()) {
            tv_more.setVisibility(View.GONE);
            tv_acccountinit.setVisibility(View.GONE);
            tv_chenge.setVisibility(View.GONE);
        }
        tvName.setText(accountInfo.getName());
        tvShop.setText("所属门店：" + accountInfo.getSname());
        tvAccountType.setText("账户类型：" + ToolString.getInstance().getTypeName(accountInfo.getAccounttype()));
        // Amounts come in thousandths and are divided by 1000d, so a balance of 2500000 becomes
        // 2500.0 before formatting and comma insertion.
        tvAmount.setText("账户余额：" + ToolString.getInstance().insertComma("" + ToolString.getInstance().format(accountInfo.getBalanceamount() / 1000d), 3));
        tvStartAmount.setText("初期金额：" + ToolString.getInstance().format(accountInfo.getInitamount() / 1000d));

    }

    /**
     * Opens the detail screen for account id with request code 1, so returning RESULT_OK from it
     * reloads the caller if the caller handles code 1.
     */
    public static void start(Activity from, int id) {
        Intent intent = new Intent();
        intent.setClass(from, FinancesAccountShowActivity.class);
        intent.putExtra("id", id);
        // Skips the launch when this screen is already on top, so repeated taps don't stack
        // copies.
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof FinancesAccountShowActivity)) {
            from.startActivityForResult(intent, 1);
            from.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Cancels any pending progress before finishing with RESULT_OK and the back animation.
            if (null != progressSubscriber) progressSubscriber.onCancelProgress();
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClicked(View view) {
        // Every click cancels a pending request's progress first, even for actions that open
        // another screen.
        if (null != progressSubscriber) {
            progressSubscriber.onCancelProgress();
        }
        switch (view.getId()) {
            case R.id.ll_back:
                Intent intent = new Intent();
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.ll_content:
                // These actions need the loaded account and do nothing until the request has
                // succeeded.
                if (accountInfo == null) break;
                // Editing requires a non-system account and finance_accountedit; a system account
                // gets its own message.
                if (!accountInfo.isIssys()) {
                    if (finance_accountedit) {
                        // 修改
                        FinancesAccountAddActivity.start(FinancesAccountShowActivity.this, getId, 1);
                    } else {
                        ToolDialog.dialogShow(activity, "没有权限");
                    }
                } else {
                    ToolDialog.dialig(activity, "系统账户不能编辑");
                }

                break;
            case R.id.tv_flow:
                if (accountInfo == null) break;
                if (finance_accountview) {
                    // The flow screen title joins the shop name and the account name with "/", for
                    // example "Main/Cash".
                    FinancesAccountFlowActivity.start(FinancesAccountShowActivity.this, accountInfo.getSname() + "/" + accountInfo.getName(), accountInfo.getGuid());
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
                break;
            case R.id.tv_chenge:
                if (accountInfo == null) break;
                if (finance_accountedit) {
                    // 修改
                    FinancesAccountChangeActivity.start(FinancesAccountShowActivity.this, accountInfo.getId());
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
                break;
            // Unlike the other actions, this one uses only getId and so works before the account
            // has loaded.
            case R.id.tv_acccountinit:
                if (finance_accountedit) {
                    FinancesAccountInitActivity.start(FinancesAccountShowActivity.this, getId);
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 1 and RESULT_OK reloads the account; other results are
        // ignored here.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                doBusiness();
            }
        }
    }

    @Override
    public int setMenuResId() {
        return 0;
    }
}
