/*
 * Lets a user set a new password for a phone number, using a verification code. initView fills the
 * phone box from a stored value and creates a 60-second countdown. Tapping tv_text checks the
 * number format and calls app/GetIdentityCode; on code 0 it starts the countdown, which locks
 * tv_text and shows the seconds left. Tapping tv_forget checks that phone, password and code are
 * non-empty, then posts them to app/ForgetPwd; on code 0 it stores the credentials and hands a
 * LoginPost to ToolLogin. The eye icon toggles whether the password is shown, and destroy cancels
 * the timer and releases the ToolLogin.
 */
package cn.dradafen.base.act.login;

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
import cn.dradafen.label.R;

public class ForgetPwdActivity extends BaseActivity {

    /**
     * Filled in and cleared by ForgetPwdActivity$$ViewBinder; each field matches one view id in
     * activity_forget.
     */
    ImageView llBack;
    EditText tvPhone;
    EditText etPwd;
    ImageView ivIcon;
    EditText tvCode;
    TextView tvText;
    TextView tvForget;

    /**
     * Starts at 1, so the first tap on the eye icon gives (1 + 1) % 2 = 0 and hides the password.
     */
    private int passwordVisibleMode = 1; //0:密码隐藏 1：密码可见

    //计时工具类
    private TimeCount timeCount;
    /**
     * Created only after a successful reset, so it stays null until then; destroy checks for null
     * before releasing it.
     */
    private ToolLogin toolLogin;


    /**
     * Starts this screen with request code 1, which lets the caller's onActivityResult tell its
     * results apart, and plays the slide-in animations.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ForgetPwdActivity.class);
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        super.destroy();
        // Cancelling here stops further onTick and onFinish calls after the screen is torn down.
        timeCount.cancel();
        timeCount = null;
        if (toolLogin != null) {
            toolLogin.destroy();
            toolLogin = null;
        }
        passwordVisibleMode =0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_forget;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // 60000 ms in total with a tick every 1000 ms gives about one label update per second for
        // a minute, then the code button unlocks again.
        timeCount = new TimeCount(60000, 1000);
        // Prefills the phone box with the number saved under sp_user_name, which the success path
        // of tv_forget writes.
        String userNo = ToolFile.getString("sp_user_name");
        tvPhone.setText(userNo);
    }

    public void onViewBackClicked() {
        finish();
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void doBusiness() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
                // Alternates between the two modes: from 1, (1 + 1) % 2 = 0; from 0, (0 + 1) % 2 =
                // 1.
                passwordVisibleMode = (passwordVisibleMode + 1) % 2;
                ivIcon.setImageResource(passwordVisibleMode == 0 ? R.drawable.iconbiyan : R.drawable.iconyjzk);
                if (passwordVisibleMode == 1) {
                    //显示密码
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    // Puts the cursor back at the end of the current text after the input type
                    // changes.
                    etPwd.setSelection(etPwd.getText().toString().length());
                } else {
                    //隐藏密码
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPwd.setSelection(etPwd.getText().toString().length());
                }
                break;
            // Does the same as onViewBackClicked; the binder calls both for one back-view click.
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_text:
                // A code request is sent only for a number that passes isMobileNO; otherwise a
                // dialog reports the bad format and nothing is sent.
                if (ToolString.getInstance().isMobileNO(tvPhone.getText().toString().trim())) {
                    RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService().GetIdentityCode(tvPhone.getText().toString().trim())
                            .map(new HttpResultFuncAll<GlobalResponse>()), new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                        @Override
                        public void onNext(GlobalResponse response) {
                            // Only code 0 starts the countdown, so after a failed request tv_text
                            // stays clickable for another try.
                            if (response.code == 0) {
                                timeCount.start();
                            } else {
                                String sb = "app/GetIdentityCode 返回错误：" + response.message + "(" + response.code + ")";
                                ToolDialog.dialogShow(ForgetPwdActivity.this, response.code, response.message, sb, 79831);
                            }
                        }
                    }, this, true, "app/GetIdentityCode"));
                } else {
                    ToolDialog.dialogShow(this, "你输入的电话号码格式不正确");
                }
                break;
            case R.id.tv_forget:
                // The checks run in the order phone, password, code and stop at the first empty
                // one, so each tap shows at most one dialog.
                if (TextUtils.isEmpty(tvPhone.getText().toString().trim())) {
                    //提示手机号不能为空
                    ToolDialog.dialogShow(this, "手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    //提示密码不能为空
                    ToolDialog.dialogShow(this, "密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvCode.getText().toString().trim())) {
                    //提示验证码不能为空
                    ToolDialog.dialogShow(this, "验证码不能为空");
                    return;
                }
                //设置post对象
                String userNo = tvPhone.getText().toString().trim();
                String userPwd = etPwd.getText().toString().trim();
                // The phone and password are trimmed here, while the code text is passed as typed.
                ForgetChange forget = new ForgetChange(userNo, userPwd, tvCode.getText().toString());
                //app/ForgetPwd 接口调用
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService().ForgetPwd(forget).map(new HttpResultFuncAll<GlobalResponse>()),
                        new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                            @Override
                            public void onNext(GlobalResponse response) {
                                //code 0 成功
                                if (response.code == 0) {
                                    //修改成功，保存账号密码并登录
                                    ToolFile.putString("sp_user_name", tvPhone.getText().toString().trim());
                                    // The phone goes under sp_user_name and the password under
                                    // sp_user_psw; the next line writes "1" under the phone number
                                    // followed by "flag".
                                    ToolFile.putString("sp_user_psw", etPwd.getText().toString().trim());
                                    ToolFile.putString(tvPhone.getText().toString().trim() + "flag", "1");
                                    LoginPost loginPost = new LoginPost(tvPhone.getText().toString().trim(), etPwd.getText().toString().trim());
                                    loginPost.setVersiontype(5);
                                    // Stored in the field so that destroy can release it later.
                                    toolLogin = new ToolLogin(ForgetPwdActivity.this, 0);
                                    toolLogin.jump(loginPost, 0);
                                } else {
                                    String sb = "app/ForgetPwd 返回错误：" + response.message + "(" + response.code + ")";
                                    ToolDialog.dialogShow(ForgetPwdActivity.this, response.code, response.message, sb, 79831);
                                }
                            }
                        }, this, true, "app/ForgetPwd"));

                break;

        }
    }

    /***
     * 验证码倒计时
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture总计时长;countDownInterval时间间隔(一般为1000ms)
        }

        @Override
        public void onTick(long l) {//计时过程显示
            // Skips the view updates once the activity is destroyed.
            if (!isDestroyed()) {
                tvText.setClickable(false);
                // Integer division drops the fraction: l = 59987 shows "(59) 秒后重发".
                tvText.setText("(" + l / 1000 + ") 秒后重发");//l/1000为剩余时长
            }
        }

        @Override
        public void onFinish() {
            //计时完毕时触发
            if (!isDestroyed()) {
                // Restores the label and makes tv_text tappable again for a new code request.
                tvText.setText("获取验证码");
                tvText.setClickable(true);
            }
        }
    }
}
