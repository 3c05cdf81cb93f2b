/*
 * Shows one finance account's details. initView reads the account id from the launching intent,
 * and doBusiness requests that account from the Finance/AccountInfo endpoint. A code-0 reply is
 * stored in accountInfo and written into the text views by dosource. A 1011 reply starts a
 * re-login whose callback repeats the request, and any other code shows an error dialog. The back
 * key and ll_back cancel the pending request's progress, return RESULT_OK and finish, while
 * tv_flow opens the flow screen for the loaded account.
 */
package cn.dradafen.base.act.finances;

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
import cn.dradafen.label.R;

/**
 * 账户详情
 */
public class FinancesAccountShowActivity extends BaseActivity {

    /**
     * Set in initView and cleared in destroy; the request listener and the back handling use it as
     * the context.
     */
    private FinancesAccountShowActivity activity;
    TextView tvCenter;
    Toolbar toolbar;
    TextView tvName;
    View line;
    TextView tvAmount;
    TextView tvStartAmount;
    TextView tvShop;
    TextView tvAccountType;
    RelativeLayout llContent;
    TextView tvFlow;

    /**
     * Account id from the intent extra "id"; -1 means none was passed, and doBusiness then sends
     * no request.
     */
    private int getId;
    private AccountInfo accountInfo;
    /**
     * Kept so back and click handling can cancel its progress; it is null until doBusiness runs
     * and again after destroy.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<AccountInfo>>> progressSubscriber = null;

    @Override
    public void destroy() {
        super.destroy();
        progressSubscriber = null;
        activity = null;
        accountInfo = null;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_financesaccount_show;
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        tvCenter.setText("账户详情");
        activity = this;
        getId = getIntent().getIntExtra("id", -1);
    }

    /**
     * The re-login callback repeats the request only while this is 0.
     */
    private int netType = 0;

    @Override
    public void doBusiness() {
        if (getId != -1) {
            // The subscriber is typed on the outer wrapper, but onNext gets
            // GlobalResponse<AccountInfo>, the value produced by the HttpResultFuncAll map below.
            progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<AccountInfo>>() {
                @Override
                public void onNext(GlobalResponse<AccountInfo> resultInfo) {
                    if (resultInfo.code == 1011) { //重新登录
                        netType = 0;
                        // The saved login payload is read back from local storage as JSON and
                        // replayed; callBack then re-runs doBusiness once login reports back.
                        LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                    } else if (resultInfo.code == 0) {
                        accountInfo = resultInfo.data;
                        dosource();
                    } else {
                        // The dialog detail joins the full endpoint URL with the server message
                        // and code, e.g. message m and code 5 end in "m(5)".
                        String url2 = api2 + "Finance/AccountInfo";
                        String message2 = url2 + " 返回错误信息 ：" + resultInfo.message + "(" + resultInfo.code + ")";
                        ToolDialog.dialogShow(activity, resultInfo.code, resultInfo.message, message2, 79831);
                    }
                }
            }, activity, true, api2 + "Finance/AccountInfo");
            // The id is sent as a string, and the mapped stream is handed to the shared
            // RetrofitManager with the subscriber built above.
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                    .getApiService(api2).AccountInfo(getId+"").map(new HttpResultFuncAll<GlobalResponse<AccountInfo>>()), progressSubscriber);
        }
    }

    /**
     * Runs only after a code-0 reply has set accountInfo, so it does no null check.
     */
    private void dosource() {
        tvName.setText(accountInfo.getName());
        tvShop.setText("所属门店：" + accountInfo.getSname());
        tvAccountType.setText("账户类型：" + ToolString.getInstance().getTypeName(accountInfo.getAccounttype()));
        // Amounts arrive scaled by 1000: a balance of 1234500 becomes 1234.5 before format. Only
        // the balance then goes through insertComma with 3; the initial amount does not.
        tvAmount.setText("账户余额：" + ToolString.getInstance().insertComma("" + ToolString.getInstance()
                .format(accountInfo.getBalanceamount() / 1000.0), 3));
        tvStartAmount.setText("初期金额：" + ToolString.getInstance().format(accountInfo.getInitamount() / 1000.0));
    }

    public static void start(Activity activity, int id){
        Intent intent = new Intent();
        intent.setClass(activity, FinancesAccountShowActivity.class);
        intent.putExtra("id", id);
        // Starts only when no activity is on top or the top one is not already this screen, so
        // repeated taps do not stack copies.
        if (MyApplication.getInstance().activityTop() == null) {
            // Request code 1 sends the result back to the caller's onActivityResult.
            activity.startActivityForResult(intent, 1);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        } else if (!(MyApplication.getInstance().activityTop() instanceof FinancesAccountShowActivity)) {
            activity.startActivityForResult(intent, 1);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void resume() {
    }

    /**
     * Back is reported as handled; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//监听键盘是返回键是否按下
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {//如果返回键按下
            // This is null when no id was passed, because doBusiness then builds no subscriber.
            if (progressSubscriber != null) {
                progressSubscriber.onCancelProgress();
            }
            Intent intent = new Intent();
            activity.setResult(RESULT_OK, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;//返回true,否则按返回键无效
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Every click first cancels the pending request's progress, including ll_content, which has no
     * case below and so does nothing more.
     */
    public void onViewClicked(View clickView) {
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        switch (clickView.getId()) {
            case R.id.ll_back:
                Intent intent = new Intent();
                activity.setResult(RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_flow:
                // This is null until the account loads; the flow screen gets a "shop/name" title
                // and the account's guid.
                if (accountInfo != null) {
                    FinancesAccountFlowActivity.start(this, accountInfo.getSname()+"/"+accountInfo.getName(), accountInfo.getGuid());
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen started from here with request code 1 that returns RESULT_OK makes the account
        // reload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    doBusiness();
                    break;
            }
        }
    }

    /**
     * Passed to ToolLogin in the 1011 branch so that a finished re-login repeats the account
     * request.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                doBusiness();
            }
        }
    };
}
