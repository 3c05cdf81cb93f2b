/*
 * Resets a forgotten password by phone verification code. initView prefills the phone from the
 * stored "sp_user_name" value and creates a 60-second TimeCount. Tapping tv_text validates the
 * number and requests a code; a successful reply starts the countdown, which blocks further
 * requests. Tapping tv_forget checks the three fields and posts a ForgetChange; on success the new
 * credentials are stored and ToolLogin signs in with them. destroy cancels the timer and releases
 * the login helper.
 */
package cn.dradafen.base.hd.regist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.ForgetChange;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    ImageView llBack;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_pwd)
    EditText etPwd;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_code)
    EditText tvCode;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_forget)
    TextView tvForget;

    /**
     * Password visibility state: 1 means plain text, 0 means masked. Each iv_icon tap flips it.
     */
    private int pwdVisible = 1;
    private TimeCount timeCount;
    /**
     * Launches only when the top activity is not already this screen, so repeated taps do not
     * stack copies. It uses request code 1 and a slide transition.
     */
    public static void start(Activity mContext) {
        Intent mIntent = new Intent(mContext, ForgetPwdActivity.class);
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof ForgetPwdActivity)) {
            mContext.startActivityForResult(mIntent, 1);
            mContext.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cancelling stops pending ticks from touching views after the screen is gone. timeCount
        // is created in initView, so this relies on initView having run.
        timeCount.cancel();
        timeCount = null;
        if (toolLogin != null) {
            toolLogin.destroy();
            toolLogin = null;
        }
        pwdVisible = 0;

    }
    @Override
    public int bindLayout() {
        return R.layout.activity_forgethd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight(this);

        /**
         倒计时60秒，一次1秒
         */
        timeCount = new TimeCount(60000, 1000);

        // Prefills the value that ForgetPwd saves on success, so a later visit shows the last
        // number used.
        String mobile = ToolFile.getString("sp_user_name");
        tvPhone.setText(mobile);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @OnClick(R.id.ll_back)
    public void onViewBackClicked() {
        finish();
    }

    @OnClick({R.id.tv_text, R.id.tv_forget, R.id.ll_back, R.id.iv_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_text:
                // Only a number accepted by isMobileNO sends a request. Otherwise a format-error
                // dialog is shown and nothing is sent.
                if (ToolString.getInstance().isMobileNO(tvPhone.getText().toString().trim())) {
                    GetDynamicCode();
                } else {
                    ToolDialog.dialogShow(this, "你输入的电话号码格式不正确");
                }
                break;
            case R.id.iv_icon://是否显示密码
                // From 1, (1+1)%2 = 0 selects iconbiyan and masked input. From 0, (0+1)%2 = 1
                // selects iconyjzk and visible text.
                pwdVisible = (pwdVisible + 1) % 2;
                ivIcon.setImageResource(pwdVisible == 0 ? R.drawable.iconbiyan : R.drawable.iconyjzk);
                if (pwdVisible == 1) {
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    // Moves the cursor back to the end of the existing text after the input type
                    // changes.
                    etPwd.setSelection(etPwd.getText().toString().length());
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPwd.setSelection(etPwd.getText().toString().length());
                }
                break;
            case R.id.tv_forget:
                // Checked in order: phone, then password, then code. Only the first empty one is
                // reported, and the request goes out only when all three are non-blank.
                if (TextUtils.isEmpty(tvPhone.getText().toString().trim())) {
                    ToolDialog.dialogShow(ForgetPwdActivity.this, "手机号不能为空");
                } else if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    ToolDialog.dialogShow(ForgetPwdActivity.this, "密码不能为空");
                } else if (TextUtils.isEmpty(tvCode.getText().toString().trim())) {
                    ToolDialog.dialogShow(ForgetPwdActivity.this, "验证码不能为空");
                } else {
                    String mobile = tvPhone.getText().toString().trim();
                    String password = etPwd.getText().toString().trim();
                    String code = tvCode.getText().toString();
                    ForgetPwd(new ForgetChange(mobile, password, code));
                }
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    //获取验证码
    private void GetDynamicCode() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService().GetIdentityCode(tvPhone.getText().toString().trim())
                        .map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse response) {
                        // Code 0 means success and starts the countdown. Any other code shows a
                        // dialog with the server message, the code and the endpoint name.
                        if (response.code == 0) {
                            timeCount.start();
                        } else {
                            String codeStr = "app/GetIdentityCode 返回错误："
                                    + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(ForgetPwdActivity.this, response.code, response.message, codeStr, 79831);
                        }
                    }
                }, this, true, "app/GetIdentityCode")
        );
    }

    //忘记密码
    private void ForgetPwd(ForgetChange code) {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService().ForgetPwd(code)
                        .map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse response) {
                        // On success, the phone and password are saved for later prefill, the key
                        // "<phone>flag" is set to "1", and ToolLogin signs in with the same
                        // credentials.
                        if (response.code == 0) {
                            ToolFile.putString("sp_user_name", tvPhone.getText().toString().trim());
                            ToolFile.putString("sp_user_psw", etPwd.getText().toString().trim());

                            ToolFile.putString(tvPhone.getText().toString().trim() + "flag", "1");

                            LoginPost loginPost = new LoginPost(tvPhone.getText().toString().trim(), etPwd.getText().toString().trim());
                            // Kept in a field so that destroy can release it.
                            toolLogin = new ToolLogin(ForgetPwdActivity.this, 0);
                            toolLogin.jump(loginPost, 0);
                        } else {
                            String codeStr = "app/ForgetPwd 返回错误："
                                    + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(ForgetPwdActivity.this, response.code, response.message, codeStr, 79831);
                        }
                    }
                }, this, true, "app/ForgetPwd")
        );
    }
    /**
     * Null until a reset succeeds, which is why destroy checks it before use.
     */
    private ToolLogin toolLogin;

    /**
     * 定义一个倒计时类
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks are ignored once the activity is destroyed. Integer division gives whole
            // seconds: 59500 ms remaining displays "(59)". The button stays unclickable for the
            // whole countdown.
            if (!isDestroyed()) {
                tvText.setClickable(false);//这时是不能点击的
                tvText.setText("(" + millisUntilFinished / 1000 + ") 秒后重发");
            }
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // When the 60 seconds run out, the button text is restored and it accepts taps again.
            if (!isDestroyed()) {
                tvText.setText("获取验证码");
                tvText.setClickable(true);//重新获得点击
            }
        }
    }
}
