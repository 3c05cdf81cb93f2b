/*
 * The login screen: it restores the saved phone and password, toggles password visibility,
 * validates input and hands a LoginPost to ToolLogin, and opens the register, forgot-password and
 * protocol screens from link taps. initView runs the setup in order: EventBus registration, API
 * service setup, cache-directory initialisation on the shared pool, field restore, then an
 * optional auto-login. On tablets a checkbox, restored from per-user storage, picks the version
 * type that login sends. An EventBus subscriber completes WeChat or Alipay payment flows that were
 * started from this activity. onDestroy unregisters from EventBus and releases toolLogin.
 */
package cn.dradafen.base.act.login;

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

import cn.dradafen.base.act.regist.ProtocolActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.bus.RxList;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.AiPayUtils;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.utils.InstallUtil;
import cn.dradafen.base.utils.PayUtils;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolWriteDb;
import cn.dradafen.base.utils.WXpayUtils;
import cn.dradafen.base.hd.widget.dialog.InputRemarkDialog;
import cn.dradafen.label.R;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    /**
     * These view fields are assigned by LoginActivity$$ViewBinder.bind and set back to null by its
     * unbinder.
     */
    EditText etPhone;
    EditText etPwd;
    ImageView ivIcon;
    TextView tvForgetpwd;
    TextView tvLogin;
    TextView tvRegist;
    TextView tvXieyi;
    TextView tvYs;
    ImageView iv_show;
    TextView tv_ver;
    CheckBox cb_hd;
    /**
     * Time in milliseconds of the last login attempt that got through; 0 lets the first attempt
     * through.
     */
    private long time = 0;
    /**
     * 0 means the password is masked and 1 means it is shown; onViewClicked flips it and show
     * applies it.
     */
    private int passwordVisibleMode = 0;
    private ToolLogin toolLogin;
    private int check=0;
    @Override
    public Resources getResources() {
        // Rescales the density against a 375-unit design width on every call, so layouts measured
        // through these resources use that scale.
        AutoSizeCompat.autoConvertDensity(super.getResources(), 375f, true);
        return super.getResources();
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Both starters reset the stored "hb" value of the saved user to 0, which leaves the tablet
     * checkbox unchecked on the next initView. This one also adds extra id=1, and it returns
     * without launching when ctx is null, after the reset.
     */
    public static void startContxt(Activity ctx) {
        ToolFile.putInt(ToolFile.getString("sp_user_name") + "hb", 0 );
        if (ctx == null) {
            return;
        }
        Intent skipIntent = new Intent(ctx, LoginActivity.class);
        skipIntent.putExtra("id", 1);
        ctx.startActivity(skipIntent);
        ctx.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }
    public static void start(Activity ctx) {
        ToolFile.putInt(ToolFile.getString("sp_user_name") + "hb", 0 );
        Intent skipIntent = new Intent(ctx, LoginActivity.class);
        ctx.startActivity(skipIntent);
        ctx.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_login;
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

    /*************************************************************
     * 返回键：非平板时关闭页面
     *************************************************************/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed in both cases, so on a pad the key does nothing and the screen stays
        // open.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            boolean isPad2 = InstallUtil.getInstance().isPad2(this);
            if (!isPad2) {
                LoginActivity.this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The guard is needed because EventBus throws when the same subscriber is registered
        // twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        tv_ver.setText("当前版本：v"+ MyApplication.getInstance().getVersionName());
        RetrofitManager.getInstance().setApiService();
        // Cache-directory setup runs off the main thread and is skipped entirely when the
        // application has no thread pool.
        if(MyApplication.getInstance().cachedThreadPool!=null){
            MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    ToolWriteDb.getInstance().initCacheDirectory(LoginActivity.this);
                }
            });
        }
        String user=ToolFile.getString("sp_user_name");
        etPhone.setText(user);
        etPwd.setText(ToolFile.getString("sp_user_psw"));
        setFocusListen();
        passwordVisibleMode=0;
        show();
        toolLogin=new ToolLogin(this,0);
        // The auto-login flag is stored per user, under the user name followed by "flag".
        String isAutoLogin=ToolFile.getString(user+"flag");
        //自动登录状态为1，为自动登录
        if(user.equals("")||user.trim().length()==0){
            // An empty or blank saved user has its flag forced to "0", so auto-login never runs
            // with empty fields.
            ToolFile.putString(user+"flag","0");
            isAutoLogin="0";
        }
        boolean isPad = InstallUtil.getInstance().isPad(this);
        cb_hd.setVisibility(isPad?View.VISIBLE:View.GONE);
        if(isPad){
            // Without a saved user the stored value is not read, so the box stays unchecked; only
            // a stored 1 checks it.
            int hb=0;
            if(!user.equals("")){
                hb=ToolFile.getInt(user+"hb",0);
            }
            boolean ischecked=hb==1;
            cb_hd.setChecked(ischecked);
        }
        // Only the exact value "1" triggers auto-login, and it sends the restored phone and
        // password. It runs after the box is restored, because the box picks the version type.
        if(isAutoLogin.equals("1")){
            login();
        }
    }


    /*************************************************************
     * 输入接口地址
     *************************************************************/



    private void showIP() {
        InputRemarkDialog dialog = new InputRemarkDialog(this, MyApplication.getInstance().getApi(), false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText("请输入地址");
        dialog.setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputRemarkDialog dialog) {
                dialog.dismiss();
                String content=dialog.getEt_dialog_remark().getText().toString().trim();
                ToolFile.putString("API"+"3",content);
            }
        }).setCancerClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputRemarkDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
                // Alternates the mode: (0+1)%2 = 1 shows the password, and (1+1)%2 = 0 masks it
                // again.
                passwordVisibleMode = (passwordVisibleMode + 1) % 2;
                show();
                break;
            case R.id.tv_forgetpwd:
                ForgetPwdActivity.start(this);
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_regist:
                RegistActivity.start(this);
                break;
            case R.id.tv_xieyi:
                ProtocolActivity.start(this,2);
                break;
            case R.id.tv_ys:
                ProtocolActivity.start(this,1);
                break;
        }
    }

    private void show() {
        // Changing the input type resets the cursor, so each branch moves the selection back to
        // the end of the text.
        ivIcon.setImageResource(passwordVisibleMode == 0 ? R.drawable.iconbiyan : R.drawable.iconyjzk);
        if (passwordVisibleMode == 1) {
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            etPwd.setSelection(etPwd.getText().toString().length());//将光标一直置于最后
        } else {
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            etPwd.setSelection(etPwd.getText().toString().length());//将光标一直置于最后
        }
    }

    private void login() {
        String phone = etPhone.getText().toString().trim();
        // The phone number is trimmed only for this check, so a value made only of spaces is
        // rejected; the password is not trimmed, so spaces count as input.
        if (TextUtils.isEmpty(phone)) {
            ToolDialog.dialogShow(this, "你输入手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(etPwd.getText().toString())) {
            ToolDialog.dialogShow(this, "你输入密码不能为空");
            return;
        }
        LoginPost loginPost = new LoginPost(etPhone.getText().toString(), etPwd.getText().toString());
        // toolLogin is nulled in onDestroy, so it is rebuilt here if needed.
        if (toolLogin == null) {
            toolLogin = new ToolLogin(this,0);
        }
        // Attempts less than one second apart are ignored: after an accepted attempt at t=5000, a
        // tap at 5800 gives 800 and is dropped, and a tap at 6100 gives 1100 and goes through.
        if (System.currentTimeMillis() - time > 1000) {
            // check is stored under the trimmed phone followed by "ischeck", before the request is
            // sent.
            ToolFile.putInt(phone+"ischeck",check);
            time = System.currentTimeMillis();
            // A checked tablet box sends version type 7 and an unchecked one sends 5; on phones
            // the box is hidden and unchecked, so 5 is sent.
            loginPost.setVersiontype(cb_hd.isChecked()?7:5);
            toolLogin.jump(loginPost,0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 1 reloads the saved credentials and moves both
        // cursors to the end.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            etPhone.setText(ToolFile.getString("sp_user_name"));
            etPwd.setText(ToolFile.getString("sp_user_psw"));
            setFocusListen();
        }
    }
    /*************************************************************
     * 光标置于末尾
     **************************************************************/

    private void setFocusListen() {
        etPhone.setSelection(etPhone.getText().toString().length());//将光标一直置于最后
        etPwd.setSelection(etPwd.getText().toString().length());//将光标一直置于最后
    }
    /**
     * With priority 100 this runs on the main thread ahead of lower-priority subscribers to the
     * same event, and only events marked refresh are handled.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RxList event) {
        if (event.isRefresh()) {
            int serCode = event.getValue();
            // Code 4 is acted on only when WXpayUtils holds this activity. errCode 2 clears that
            // reference; any other code shows a progress dialog and calls paySuccess 5000 ms
            // later, posted through tvForgetpwd, and is skipped when that view is already unbound.
            if (serCode == 4 && WXpayUtils.getActivty() != null&&WXpayUtils.getActivty() instanceof LoginActivity) {
                if (event.errCode == 2) {
                    WXpayUtils.setActivty(null);
                } else {
                    initProgressDialog("微信支付中...");
                    if (tvForgetpwd!=null) {
                        tvForgetpwd.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PayUtils.getInstance().paySuccess();
                            }
                        }, 5000);
                    }
                }
            }
            // Code 5 follows the same rule for AiPayUtils, but a non-2 errCode calls payAliSuccess
            // straight away.
            if (serCode == 5&&AiPayUtils.getInstance().getActivty()!=null&&AiPayUtils.getInstance().getActivty() instanceof LoginActivity) {
                if (event.errCode == 2) {
                    AiPayUtils.getInstance().setActivty(null);
                } else {
                    PayUtils.getInstance().payAliSuccess();
                }
            }
        }
    }
    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from delivering payment events to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if(toolLogin!=null){
            toolLogin.destroy();
            toolLogin=null;
        }
        time=0;
        passwordVisibleMode=0;
        check=0;
    }

}
