/*
 * Lets the user set a new password typed twice, with eye icons that switch each field between
 * hidden and visible text. pwdChange requires both entries to be non-empty and equal after
 * trimming. It then sends the phone, the stored old password and the new text to the server. On
 * success the new password is stored and the screen closes. Code 1011 runs a login with the saved
 * login data, and through callBack pwdChange runs again. Other codes show an error dialog.
 */
package cn.dradafen.base.hd.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PwdChange;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

public class ChangePwdActivity extends BaseActivity {

    ImageView llBack;
    TextView tvCenter;
    Toolbar toolbar;
    EditText etPwd;
    ImageView ivIcon1;
    EditText etPwd2;
    ImageView ivIcon2;
    TextView tvPwd;
    /**
     * Per-field visibility flag: 0 hides the text and 1 shows it. Both start hidden, and destroy
     * resets them.
     */
    int pwdVisibility1 = 0;
    int pwdVisibility2 = 0;
    /**
     * Only 0 is ever assigned. callBack retries pwdChange only while it is 0, and the 1011 branch
     * sets it to 0.
     */
    private int netType = 0;
    /**
     * Passed to ToolLogin in the 1011 branch; its back() re-runs pwdChange.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                pwdChange();
            }

        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_pwdhd;
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChangePwdActivity.class);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof ChangePwdActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void initView(View view, Bundle bundle) {
        tvCenter.setText("修改密码");
        WindowUtils.showRight300(this);
        // Only the first field is styled here; the second keeps its layout input type until its
        // icon is first tapped.
        show();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        super.destroy();
        pwdVisibility1 = 0;
        pwdVisibility2 = 0;
    }

    private void show() {
        // The icon and the input type follow the same flag, so they cannot disagree.
        ivIcon1.setImageResource(pwdVisibility1 == 0 ? R.drawable.iconbiyan : R.drawable.iconyjzk);
        if (pwdVisibility1 == 1) {
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            // After each switch the cursor is put at the end of the current text.
            etPwd.setSelection(etPwd.getText().toString().length());
        } else {
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPwd.setSelection(etPwd.getText().toString().length());
        }
    }

    private void show2() {
        ivIcon2.setImageResource(pwdVisibility2 == 0 ? R.drawable.iconbiyan : R.drawable.iconyjzk);
        if (pwdVisibility2 == 1) {
            etPwd2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            etPwd2.setSelection(etPwd2.getText().toString().length());
        } else {
            etPwd2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPwd2.setSelection(etPwd2.getText().toString().length());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_pwd:
                // Flips the flag with (x + 1) % 2: 0 becomes 1 and 1 becomes 0.
                pwdVisibility1 = (pwdVisibility1 + 1) % 2;
                show();
                break;
            case R.id.iv_pwd2:
                pwdVisibility2 = (pwdVisibility2 + 1) % 2;
                show2();
                break;
            case R.id.tv_pwd:
                pwdChange();
                break;
        }
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    private void pwdChange() {
        // Whitespace-only input counts as empty.
        if (TextUtils.isEmpty(etPwd.getText().toString().trim()) || TextUtils.isEmpty(etPwd2.getText().toString().trim())) {
            ToolDialog.dialogShow(this, "必填项不能为空！");
            return;
        }
        // Both sides are trimmed, so "abc " matches "abc".
        if (!etPwd.getText().toString().trim().equals(etPwd2.getText().toString().trim())) {
            ToolDialog.dialogShow(this, "两次输入密码不一致");
            return;
        }
        // The old password comes from ToolFile key sp_user_psw. The new one is etPwd's untrimmed
        // text, which may differ from what was checked above.
        PwdChange pwdChange = new PwdChange(phone, ToolFile.getString("sp_user_psw"), etPwd.getText().toString());
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).PwdChange(pwdChange).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse globalResponse) {
                // Handles code 1011 first, then 0 as success, then everything else as an error.
                if (globalResponse.code == 1011) {
                    netType = 0;
                    // Rebuilds the saved login request from its JSON in ToolFile and hands it to
                    // ToolLogin along with callBack.
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                } else if (globalResponse.code == 0) {
                    ToolAlert.showShortToast("密码修改成功。");
                    // Keeps sp_user_psw current, because the next change request reads the old
                    // password from it.
                    ToolFile.putString("sp_user_psw", etPwd.getText().toString());
                    finish();
                } else {
                    // The message shown combines the endpoint, the server message and the code.
                    String msg = api2 + "LoginService/PwdChange" + " 返回错误信息 ："+ globalResponse.message + "(" + globalResponse.code + ")";
                    ToolDialog.dialogShow(ChangePwdActivity.this, globalResponse.code, globalResponse.message, msg, 79831);
                }
            }
        }, this, true, api2 + "LoginService/PwdChange"));


    }
}
