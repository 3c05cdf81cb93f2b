/*
 * Lets the user enter a new password twice, with separate show and hide toggles for the two
 * fields, and submit it. Each field has a 0 or 1 visibility flag that onViewClicked flips and that
 * show or show2 applies to the icon and the input type. pwdChange checks that both entries are
 * filled in and match after trimming. It then sends phone, the stored old password and the new
 * text. On success it stores the new password and closes the screen; otherwise it shows an error
 * dialog.
 */
package cn.dradafen.base.act.setting;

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

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.PwdChange;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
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
     * 0 means hidden and 1 means visible. The toggles only produce these two values, because they
     * add 1 and take the remainder modulo 2.
     */
    int pwdVisible1 = 0;
    int pwdVisible2 = 0;

    @Override
    public int bindLayout() {
        return R.layout.activity_pwd;
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        super.destroy();
        // The flags go back to 0, so both fields would start hidden again.
        pwdVisible1=0;
        pwdVisible2=0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }


    @Override
    public int setMenuResId() {
        return 0;
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChangePwdActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void initView(View savedInstanceState, Bundle bundle) {
        tvCenter.setText("修改密码");
        // Applies the hidden state to the first field at start. The second field keeps the input
        // type from the layout until its toggle is tapped.
        show();
    }


    @Override
    public void doBusiness() {


    }


    private void show() {
        // The icon follows the flag: iconbiyan when the flag is 0, and iconyjzk when it is 1.
        ivIcon1.setImageResource(pwdVisible1 == 0 ? R.drawable.iconbiyan : R.drawable.iconyjzk);
        if (pwdVisible1 == 1) {
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            // After the input type changes, the caret is moved to the end of the text. For a
            // 6-character entry it goes to index 6, so typing continues after the last character.
            etPwd.setSelection(etPwd.getText().toString().length());
        } else {
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            etPwd.setSelection(etPwd.getText().toString().length());
        }
    }

    private void show2() {
        ivIcon2.setImageResource(pwdVisible2 == 0 ? R.drawable.iconbiyan : R.drawable.iconyjzk);
        if (pwdVisible2 == 1) {
            etPwd2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            etPwd2.setSelection(etPwd2.getText().toString().length());
        } else {
            etPwd2.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            etPwd2.setSelection(etPwd2.getText().toString().length());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.iv_pwd:
                // Flips 0 to 1 and 1 to 0, then show applies the new state at once.
                pwdVisible1 = (pwdVisible1 + 1) % 2;
                show();
                break;
            case R.id.iv_pwd2:
                pwdVisible2 = (pwdVisible2 + 1) % 2;
                show2();
                break;
            case R.id.tv_pwd:
                pwdChange();
                break;


        }
    }

    private void pwdChange() {
              // Each entry is trimmed before the empty check, so a field holding only spaces
              // counts as empty.
              if (TextUtils.isEmpty(etPwd.getText().toString().trim()) || TextUtils.isEmpty(etPwd2.getText().toString().trim())) {
                  ToolDialog.dialogShow(this,"必填项不能为空！");

              } else {
                  // The match test uses trimmed text. The request and the stored password use
                  // etPwd's text as typed, so "abc " matches "abc" and the trailing space is still
                  // sent.
                  if (etPwd.getText().toString().trim().equals(etPwd2.getText().toString().trim())) {
                      // The request carries phone, the password last saved under sp_user_psw as
                      // the old value, and the new entry.
                      PwdChange pwdChange = new PwdChange(phone, ToolFile.getString("sp_user_psw"),  etPwd.getText().toString());
                      // Unlike the about screen, this call passes api2 to getApiService when
                      // building the service.
                      RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                                      .PwdChange(pwdChange)
                                      .map(new HttpResultFuncAll()),
                              new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                                  @Override
                                  public void onNext(GlobalResponse response) {
                                      if (response.code == 0) {
                                          ToolAlert.showShortToast("密码修改成功。");
                                          // Saving the new password under sp_user_psw makes the
                                          // next change send it as the old password.
                                          ToolFile.putString("sp_user_psw", etPwd.getText().toString());
                                          ChangePwdActivity.this.finish();

                                      } else {
                                          // The dialog text joins the endpoint path, the server's
                                          // message and the code, for example "…PwdChange 返回错误信息
                                          // ：x(3)".
                                          String s1 = api2 + "LoginService/PwdChange 返回错误信息 ："
                                                  + response.message + "(" + response.code + ")";
                                          ToolDialog.dialogShow(ChangePwdActivity.this, response.code, response.message, s1, 79831);
                                      }
                                  }
                              }, ChangePwdActivity.this, true,
                                      api2 + "LoginService/PwdChange"));
                  } else {
                      // This runs when both entries are filled in but differ after trimming; no
                      // request is sent.
                      ToolDialog.dialogShow(this,"两次输入密码不一致");

                  }


              }
    }


}
