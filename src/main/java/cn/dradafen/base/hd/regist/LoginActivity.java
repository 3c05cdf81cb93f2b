/*
 * Runs the login screen: it fills the phone and password boxes from stored preferences, toggles
 * password visibility, opens the forgot-password, register and protocol pages, and submits
 * credentials through ToolLogin. initView prepares the API service and starts cache-directory
 * setup on the application's thread pool. It then builds the ToolLogin and logs in at once when
 * the stored per-phone flag is "1". Clicks arrive through onViewClicked, wired by the binder, and
 * payment results arrive as RxList events over EventBus while the activity is registered.
 * onDestroy unregisters, destroys the ToolLogin and resets the counters.
 */
package cn.dradafen.base.hd.regist;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.bus.RxList;
import cn.dradafen.base.hd.widget.dialog.InputRemarkDialog;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.modle.AiPayUtils;
import cn.dradafen.base.utils.PayUtils;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.ToolWriteDb;
import cn.dradafen.base.utils.WXpayUtils;
import cn.dradafen.label.R;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity{
    /**
     * Time of the last submitted login in milliseconds; 0 means none, so the first press always
     * passes the 1000 ms check in login.
     */
    private long time = 0;

    @Override
    public int bindLayout() {
        return R.layout.activity_loginhd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    EditText etPhone;
    EditText etPwd;
    ImageView ivIcon;
    TextView tvForgetpwd;
    TextView tvLogin;
    TextView tvRegist;
    TextView tvXieyi;
    TextView tvYs;
    ImageView iv_show;

    @Override
    public Resources getResources() {
        // Density is re-adapted against a 375-unit design width on every resource lookup, before
        // the resources are returned.
        AutoSizeCompat.autoConvertDensity(super.getResources(), 375f, false);
        return super.getResources();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down finishes this screen directly and consumes the event, so the base class
        // never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
           finish();
           return  true;

        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets the stored user name's "hb" key to 1 before opening this screen; the write happens even
     * when context is null, and only the launch and transition are skipped.
     */
    public static void startContxt(Activity context) {
        ToolFile.putInt(ToolFile.getString("sp_user_name") + "hb", 1);
        if (context == null) return;

        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("id", 1);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Same preference write as startContxt, but with no null check, no "id" extra and no
     * transition animation.
     */
    public static void start(Activity context) {
        ToolFile.putInt(ToolFile.getString("sp_user_name") + "hb", 1);
        context.startActivity(new Intent(context, LoginActivity.class));

    }
    @Override
    public int setMenuResId() {
        return 0;
    }
    TextView tv_ver;

    @Override
    public void initView(View itemView, Bundle savedInstanceState) {
        // Guarded so a repeated initView does not register twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
       tv_ver.setText("当前版本："+"v"+MyApplication.getInstance().getVersionName());

        // The API service is built before any login below can be triggered.
        RetrofitManager.getInstance().setApiService();
        // Cache directory setup runs off the main thread and is skipped entirely when the
        // application has no thread pool.
        if (MyApplication.getInstance().cachedThreadPool != null) {
            MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {

                    ToolWriteDb.getInstance().initCacheDirectory(LoginActivity.this);
                }
            });
        }
        String phone = ToolFile.getString("sp_user_name");
        etPhone.setText(phone);
        etPwd.setText(ToolFile.getString("sp_user_psw"));
        setFocusListen();
        // Long-pressing iv_show opens the address dialog; returning false leaves the long press
        // unconsumed.
        iv_show.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showIP();
                return false;
            }
        });
        phone = ToolFile.getString("sp_user_name");
        // The password always starts masked; show() applies that state to both the icon and the
        // input type.
        pwdShown = 0;
        show();
        toolLogin = new ToolLogin(this,0);
        // cb_hd starts checked every time, so login sends version type 7 unless the user unticks
        // it.
        cb_hd.setChecked(true);
        String flag =  ToolFile.getString(phone + "flag");//0是关闭  //1是开启
        // With no stored phone the flag is saved and used as "0", so auto login never fires for an
        // empty account.
        if (phone.equals("")||phone.trim().length()==0){
            ToolFile.putString(phone+"flag","0");
            flag ="0";
        }
        if (flag.equals("1")) {//开启 自动登陆
            login();
        }
    }

    /**
     * Shows an input dialog seeded with the application's current API value. OK stores the trimmed
     * text under key "API3" and rebuilds the API service so later requests use it; cancel only
     * dismisses.
     */
    private void showIP() {
        final InputRemarkDialog dialog = new InputRemarkDialog(this, MyApplication.getInstance().getApi(), false);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setTitleText("请输入地址");
        dialog.setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputRemarkDialog dialog) {
                dialog.dismiss();
                String titleName = dialog.getEt_dialog_remark().getText().toString().trim();
                String temType = "API" + "3";
                if (temType != null && !temType.equals("https://api.example/")) {
                    ToolFile.putString(phone + "goodseach", null);
                }
                ToolFile.putString(temType, titleName);
                RetrofitManager.getInstance().setApiService();
            }
        }).setCancerClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputRemarkDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private ToolLogin toolLogin;
    /**
     * 文字和眼睛变化    明文密文   默认密文
     */
    private int pwdShown = 0;
    /**
     * Saved per phone under the "ischeck" key on each submitted login and reset to 0 in onDestroy.
     */
    private int check =0;
    /**
     * A pwdShown of 1 shows plain text with the open-eye icon and 0 masks it; the cursor is moved
     * back to the end of the text after the input type changes.
     */
    private void show() {
        ivIcon.setImageResource(pwdShown == 0 ? R.drawable.iconbiyan : R.drawable.iconyjzk);
        if (pwdShown == 1) {
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            etPwd.setSelection(etPwd.getText().toString().length());
        } else {
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPwd.setSelection(etPwd.getText().toString().length());
        }
    }

    /**
     * Checks run in order: empty phone, empty password, then phone format, and each failure shows
     * a dialog and stops. Only the phone is trimmed; the password is checked and sent as typed.
     */
    private void login() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToolDialog.dialogShow(this, "你输入手机号不能为空");
        } else if (TextUtils.isEmpty(etPwd.getText().toString())) {
            ToolDialog.dialogShow(this, "你输入密码不能为空");
        } else if (ToolString.getInstance().isMobileNO(phone)) {
            LoginPost loginpost = new LoginPost(etPhone.getText().toString(),etPwd.getText().toString());
            if (toolLogin==null) {
                toolLogin = new ToolLogin(this,0);
            }
            // Presses within 1000 ms of the last sent login are ignored silently: with time at
            // 10000 and a press at 10800 the difference is 800, not over 1000, so nothing is sent.
            // time changes only when a request goes out.
            if (System.currentTimeMillis() - time >1000) {
                ToolFile.putInt(phone+"ischeck", check);
                loginpost.setVersiontype(cb_hd.isChecked()?7:5);//5是普通用户 7活动版本
                time = System.currentTimeMillis();
                toolLogin.jump(loginpost,0);

            }
        } else {
            ToolDialog.dialogShow(this, "你输入的电话号码格式不正确");
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
                // Alternates 0 and 1: from 0, ++ gives 1 and 1 % 2 = 1; from 1, ++ gives 2 and 2 %
                // 2 = 0.
                pwdShown = ++pwdShown % 2;
                show();
                break;
            case R.id.tv_forgetpwd:
                ForgetPwdActivity.start(this);

                break;
            case R.id.tv_regist:
                RegistActivity.start(this);
                break;
            case R.id.tv_xieyi:
                // ProtocolActivity loads the agreement page for type 2 and the other page for type
                // 1.
                ProtocolActivity.start(this, 2);
                break;
            case R.id.tv_ys:
                ProtocolActivity.start(this, 1);//隐私政策
                break;
            case R.id.tv_login:
                login();
                break;
        }

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void keyboard() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1 with RESULT_OK, both boxes are refilled from the stored name and
        // password and the cursors are moved to the end.
        if (resultCode ==RESULT_OK){
            switch (requestCode){
                case 1:
                    etPhone.setText(ToolFile.getString("sp_user_name"));
                    etPwd.setText(ToolFile.getString("sp_user_psw"));
                    setFocusListen();
                    break;
            }
        }
    }

    /**
     * Moves each box's cursor to the end of its current text; no listener is set here.
     */
    private void setFocusListen() {
        etPhone.setSelection(etPhone.getText().toString().length());
        etPwd.setSelection(etPwd.getText().toString().length());
    }

    /**
     * 接收刷新事件
     *
     * @param rxlist
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onDataSynEvent(RxList rxlist) {
        // Only refresh events are handled: value 4 takes the WXpayUtils path and value 5 the
        // AiPayUtils path, each acted on only while that helper's activity is a LoginActivity.
        if (rxlist.isRefresh()) {
            final int value = rxlist.getValue();
            if (value == 4) {
                if (WXpayUtils.getActivty() != null && WXpayUtils.getActivty() instanceof LoginActivity) {
                    //微信支付
                    if (rxlist.errCode == 2) {
                        WXpayUtils.setActivty(null);
                    } else {
                        initProgressDialog("微信支付中...");
                        // tvForgetpwd only serves to post the delayed call; when it is null,
                        // paySuccess is never called.
                        if (tvForgetpwd != null) {
                            tvForgetpwd.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    PayUtils.getInstance().paySuccess();
                                }
                            }, 5000);
                        }
                    }
                }
            } else if (value == 5) {
                if (AiPayUtils.getInstance().getActivty() != null && AiPayUtils.getInstance().getActivty() instanceof LoginActivity) {
                    if (rxlist.errCode == 2) {
                        AiPayUtils.getInstance().setActivty(null);
                    } else {
                        PayUtils.getInstance().payAliSuccess();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering here stops RxList events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (toolLogin!=null) {
            toolLogin.destroy();
            toolLogin = null;
        }
        time = 0;
        pwdShown = 0;
        check = 0;
    }
    ImageView imageView;
    CheckBox cb_hd;
}
