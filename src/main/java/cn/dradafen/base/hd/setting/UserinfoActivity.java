/*
 * Personal-settings screen: it shows the stored phone and an editable name, toggles per-user
 * options kept in ToolFile under keys prefixed by the inherited phone value, edits two intervals
 * shown in seconds but stored in milliseconds, and syncs the keyboard type with the server. It
 * also saves the name and cancels the account after an SMS code. Every server call goes through
 * RetrofitManager with a ProgressSubscriber. A response code of 1011 sets netType and starts a
 * re-login through ToolLogin; its callBack then reruns the request that netType selects. Each
 * request therefore sets netType before calling ToolLogin.jump.
 */
package cn.dradafen.base.hd.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import cn.dradafen.base.act.login.LoginActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.hd.widget.dialog.InputiCodeDialog;
import cn.dradafen.base.imgloader.LruImageLoader;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.UpDateUserWXInfo;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.SystemManager;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.label.R;
import cn.dradafen.label.wxapi.Constants;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class UserinfoActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    ImageView llBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_font)
    ImageView ivFont;
    @BindView(R.id.iv_qhhb)
    ImageView ivQhhb;
    @BindView(R.id.iv_pname)
    ImageView ivPname;
    @BindView(R.id.iv_jp)
    ImageView ivJp;
    @BindView(R.id.iv_smq)
    ImageView ivSmq;
    @BindView(R.id.tv_memory)
    TextView tv_memory;

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_net)
    TextView tv_net;

    /**
     * Read from the "sp_user_name" preference; it is the value sent when updating the keyboard
     * type, while every preference key uses the inherited phone prefix instead.
     */
    private String mobile;
    /**
     * Keyboard type, 0 or 1; the server is its source of truth and the local "keyboardtype"
     * preference only mirrors it.
     */
    private int keyboardtype = 0;
    private int scan = 0;
    /**
     * The initial 1 is replaced in initView by the stored value, which defaults to 0.
     */
    private int productname = 1;
    private int font, hbMode;
    /**
     * Print interval in milliseconds; the UI shows and edits whole seconds.
     */
    long time;
    /**
     * Network interval in milliseconds, defaulting to 2000 when nothing is stored.
     */
    long timenet;
    /**
     * Holds the last submitted cancellation code so the re-login callback can resubmit it.
     */
    private String etRemark;

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Launches for a result with request code 2; the caller reads the "name" extra that
     * UserChangeName returns.
     */
    public static void start(Activity activity, String name) {
        Intent intent = new Intent(activity, UserinfoActivity.class);
        intent.putExtra("name", name);

        // The activity is started only when the application's top activity is not already this
        // screen, so repeated taps do not stack copies; the transition animation is applied either
        // way.
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof UserinfoActivity))
            activity.startActivityForResult(intent, 2);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_userinfosethd;
    }

    /**
     * Restores every setting from ToolFile, each key being phone + suffix; the defaults are scan
     * 0, productname 0, font 1 and hb 0.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The window change comes first, before any text or image is set.
        WindowUtils.showRight300(this);
        tvCenter.setText("个人信息");
        mobile = ToolFile.getString("sp_user_name");
        tvPhone.setText(mobile);
        tvName.setText(getIntent().getStringExtra("name"));
        // Each toggle's icon is set from the stored value through showPic, so the icons match the
        // preferences as the screen opens.
        scan = ToolFile.getInt(phone + "scan", 0);
        showPic(ivSmq, scan);
        productname = ToolFile.getInt(phone + "productname", 0);
        showPic(ivPname, productname);
        font = ToolFile.getInt(phone + "font", 1);
        showPic(ivFont, font);
        hbMode = ToolFile.getInt(phone + "hb", 0);
        showPic(ivQhhb, hbMode);
        // The fallback is the field's current value, which is 0 on a new instance, so the label
        // then shows "0秒".
        time = ToolFile.getLong(phone + "printtime", time);
        // Integer division truncates: a stored 2500 ms shows as "2秒".
        tv_time.setText(time / 1000 + "秒");
        timenet = ToolFile.getLong(phone + "timenet", 2000L);
        // With no stored value, 2000 ms shows as "2秒".
        tv_net.setText(timenet / 1000 + "秒");
    }

    /**
     * Only the value 1 shows the on image; 0 or any other number shows off.
     */
    private void showPic(ImageView iv, int scan) {
        if (1 == scan)
            iv.setImageResource(R.drawable.btn_onls);
        else
            iv.setImageResource(R.drawable.btn_offls);
    }

    @Override
    public void destroy() {
        //入参数据及返回参数以清空
        super.destroy();
        // Resets the in-memory settings; the values already written to ToolFile are kept.
        keyboardtype = 0;
        scan = 0;
        productname = 0;
        font = 0;
        hbMode = 0;
        mobile = null;
    }

    @Override
    public void resume() {

    }


    /**
     * Only the keyboard type comes from the server; the other toggles and intervals are local
     * preferences loaded in initView.
     */
    @Override
    public void doBusiness() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2)
                        .GetUserWXInfo(phone)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<UpDateUserWXInfo>>() {
                    @Override
                    public void onNext(GlobalResponse<UpDateUserWXInfo> response) {
                        // netType 0 makes callBack rerun doBusiness once the re-login that uses
                        // the stored "loginPost" JSON completes.
                        if (response.code == 1011) {
                            netType = 0;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(loginPost, 0);
                        } else if (response.code == 0) {
                            UpDateUserWXInfo userWXInfo = response.data;
                            // The server value replaces the local one and is mirrored to the
                            // preference, so a stale local setting is overwritten on each visit.
                            keyboardtype = userWXInfo.getKeyboardtype();
                            showPic(ivJp, keyboardtype);
                            ToolFile.putInt(phone + "keyboardtype", keyboardtype);
                        } else {
                            // Any other code shows the server message, with a tip that names the
                            // endpoint and the code.
                            String tip = api2 + "LoginService/GetUserWXInfo 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(UserinfoActivity.this, response.code, response.message, tip, 79831);
                        }

                    }
                }, this, true, api2 + "LoginService/GetUserWXInfo"
                ));
    }

    /**
     * Sends an authorization request through Constants.wx_api with scope snsapi_userinfo; nothing
     * in this class handles a reply.
     */
    private void wx() {

        // If the app is not installed, only a toast is shown and no request is sent.
        if (!Constants.wx_api.isWXAppInstalled()) {
            ToolAlert.showShortToast("您还未安装微信会员端。");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        Constants.wx_api.sendReq(req);
    }


    /**
     * Shared retry selector: 0 doBusiness, 1 UserChangeName, 2 UpDateUserKeyBoard, 3 exitphone
     * with etRemark, 4 GetCompanySmsCode. The request whose response last returned 1011 wins.
     */
    private int netType = 0;
    /*重新登录后按 netType 重试之前的请求*/
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    doBusiness();
                    break;
                case 1:
                    UserChangeName();
                    break;
                case 2:
                    UpDateUserKeyBoard();
                    break;
                case 3:
                    exitphone(etRemark);
                    break;
                case 4:
                    GetCompanySmsCode();
                    break;
            }
        }
    };

    /**
     * The single target of all click bindings; each case is chosen by the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.save:
                // isEmpty checks only length, so a name made of spaces passes and is sent.
                if (TextUtils.isEmpty(tvName.getText().toString())) {
                    ToolDialog.dialogShow(this, "请输入名称不能为空");
                    return;
                }
                UserChangeName();
                break;
            case R.id.ll_time:
                // The dialog opens with the current interval in whole seconds.
                KeyboardViewDialog dialog = new KeyboardViewDialog(this, "" + time / 1000, "");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setTitleText("" + time / 1000);
                dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        String c = dialog.getText();
                        // An empty entry falls back to 2 seconds; for example "5" gives time =
                        // 5000, stored under phone+"printtime" and shown as "5秒".
                        long v = 2;
                        if (c != null && !c.equals(""))
                            v = Long.parseLong(c);
                        time = 1000 * v;
                        ToolFile.putLong(phone + "printtime", time);
                        tv_time.setText(v + "秒");
                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                    }
                }).setTop(false, false, 2, false);
                dialog.show();
                break;
            case R.id.ll_net:
                KeyboardViewDialog dialog1 = new KeyboardViewDialog(this, "" + timenet / 1000, "");
                dialog1.setCanceledOnTouchOutside(true);
                dialog1.setTitleText("" + timenet / 1000);
                dialog1.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        String c = dialog.getText();
                        // Unlike the print interval, an empty entry here stores 0 ms and shows
                        // "0秒".
                        long v = 0;
                        if (c != null && !c.equals(""))
                            v = Long.parseLong(c);
                        timenet = 1000 * v;
                        ToolFile.putLong(phone + "timenet", timenet);
                        tv_net.setText(v + "秒");
                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                    }
                }).setTop(false, false, 2, false);
                dialog1.show();
                break;
            case R.id.ll_wx:
                wx();
                break;
            case R.id.lliv_jp:
                // The value is flipped before the request; the icon and preference change only on
                // success, and UpDateUserKeyBoard flips it back on an error code.
                if (keyboardtype == 0) {
                    keyboardtype = 1;
                } else {
                    keyboardtype = 0;
                }
                UpDateUserKeyBoard();
                break;
            case R.id.lliv_pname:
                // productname, scan and font are local-only toggles: flip 0/1, persist under phone
                // + key, refresh the icon.
                if (productname == 0) {
                    productname = 1;
                } else {
                    productname = 0;
                }
                ToolFile.putInt(phone + "productname", productname);
                showPic(ivPname, productname);
                break;
            case R.id.lliv_smq:
                if (scan == 0) {
                    scan = 1;
                } else {
                    scan = 0;
                }
                ToolFile.putInt(phone + "scan", scan);
                showPic(ivSmq, scan);
                break;
            case R.id.lliv_qhhb:
                // The hb toggle needs the stored apptype to be 1; otherwise a dialog is shown and
                // nothing changes.
                int isPhone = ToolFile.getInt(phone + "apptype", 0);
                if (isPhone != 1) {
                    ToolDialog.dialig(this, "未开通手机版本");
                    return;
                }
                if (hbMode == 0) {
                    hbMode = 1;
                } else {
                    hbMode = 0;
                }
                ToolFile.putInt(phone + "hb", hbMode);
                showPic(ivQhhb, hbMode);
                // After the change the flag is reset to "0", the activity stack is cleared and
                // LoginActivity opens, so the new mode takes effect only after logging in again.
                ToolFile.putString(phone + "flag", "0");
                MyApplication.getInstance().removeToTop();
                LoginActivity.start(this);
                finish();
                break;
            case R.id.lliv_font:
                if (font == 0) {
                    font = 1;
                } else {
                    font = 0;
                }
                ToolFile.putInt(phone + "font", font);
                showPic(ivFont, font);
                break;
            // Clearing the cache runs only after confirmation; cancelling just closes the dialog.
            case R.id.tv_memory:
                DialogShowCancle confirmCancelView = new DialogShowCancle(this);
                confirmCancelView.setCanceledOnTouchOutside(true);
                confirmCancelView.setTitleText("是否清除缓存?").setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle baseDialogSave) {
                        baseDialogSave.dismiss();
                    }
                }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle baseDialogSave) {
                        baseDialogSave.dismiss();
                        // The in-memory image cache is released first, then the picture files are
                        // deleted.
                        LruImageLoader.getInstance().onLowMemory();
                        ToolFile.deleteallPic();
                    }
                });
                confirmCancelView.show();
                break;
            case R.id.exit:
                exitClicked();
                break;
            case R.id.ll_pwd:
                ChangePwdActivity.start(this);
                break;
        }

    }

    /**
     * The name is read when the request is built, so a retry after re-login sends whatever the
     * field holds at that moment.
     */
    private void UserChangeName() {
        String name = tvName.getText().toString();
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2)
                        .UserChangeName(name)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse response) {
                        if (response.code == 1011) {
                            netType = 1;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(loginPost, 0);
                        } else if (response.code == 0) {
                            ToolAlert.showShortToast("个人信息名称修改成功。");
                            // On success the name is saved locally and returned to the caller
                            // through the "name" result extra before this screen closes.
                            ToolFile.putString(phone + "uname", tvName.getText().toString());
                            Intent intent = new Intent();
                            intent.putExtra("name", tvName.getText().toString());
                            setResult(RESULT_OK, intent);
                            finish();
                            overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                        } else {
                            String tip = api2 + "shop/UserChangeName 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(UserinfoActivity.this, response.code, response.message, tip, 79831);
                        }

                    }
                }, this, true, api2 + "shop/UserChangeName"
                ));
    }

    /**
     * Sends the already-flipped keyboardtype along with the mobile value; the screen reflects it
     * only when the server accepts it.
     */
    private void UpDateUserKeyBoard() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2)
                        .UpDateUserKeyBoard(mobile, keyboardtype + "")
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse response) {
                        if (response.code == 1011) {
                            netType = 2;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(loginPost, 0);
                        } else if (response.code == 0) {
                            showPic(ivJp, keyboardtype);
                            ToolFile.putInt(phone + "keyboardtype", keyboardtype);
                        } else {
                            // An error restores the previous value, so the field matches the icon,
                            // which was never changed; for example 1 flips back to 0.
                            keyboardtype = keyboardtype == 0 ? 1 : 0;
                            String tip = api2 + "LoginService/UpDateUserKeyBoard 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(UserinfoActivity.this, response.code, response.message, tip, 79831);
                        }
                    }
                }, this, true, api2 + "LoginService/UpDateUserKeyBoard"));
    }

    /**
     * Only asks for confirmation; the cancellation itself begins with requesting a code in
     * GetCompanySmsCode.
     */
    public void exitClicked() {
        DialogShowCancle confirmCancelView = new DialogShowCancle(this);
        confirmCancelView.setCanceledOnTouchOutside(true);
        confirmCancelView.setTitleText("确定注销账号?").
                setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle baseDialogSave) {
                        baseDialogSave.dismiss();
                        GetCompanySmsCode();

                    }
                })
                .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle baseDialogSave) {
                baseDialogSave.dismiss();
            }
        });
        confirmCancelView.show();
    }

    /**
     * Requests a cancellation code; both code 0 and code 15 open the code-entry dialog.
     */
    void GetCompanySmsCode() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2)
                        .CanceliCode()
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse response) {
                        if (response.code == 1011) {
                            netType = 4;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(loginPost, 0);
                        } else if (response.code == 0) {
                            show();
                        } else if (response.code == 15) {
                            show();
                        } else {
                            String tip = api2 + "company/CanceliCode 返回错误信息 ：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(UserinfoActivity.this, response.code, response.message, tip, 79831);
                        }
                    }
                }, this, true, api2 + "company/CanceliCode"));
    }

    /**
     * 弹框输入验证码
     */
    void show() {
        // The prompt shows the inherited phone value as the number the code was sent to.
        String message = "提醒：您的信息将在注销15天内彻底删除。验证码已发送到手机号:\n" + phone + ",请注意查收";
        InputiCodeDialog inputiCodeDialog = new InputiCodeDialog(this);
        inputiCodeDialog.setTitleText(message);
        // Touching outside does not close the dialog, so it ends only through its OK or cancel
        // button.
        inputiCodeDialog.setCanceledOnTouchOutside(false);
        inputiCodeDialog.setOkClickListener(new InputiCodeDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputiCodeDialog Dialog) {
                String code = Dialog.getText();
                // A blank or whitespace-only entry keeps the dialog open and shows a prompt.
                if (code == null || code.trim().equals("")) {
                    ToolDialog.dialig(UserinfoActivity.this, "请输入验证码");
                    return;
                }
                Dialog.dismiss();
                exitphone(code);
            }
        }).setCancleClickListener(new InputiCodeDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputiCodeDialog Dialog) {
                Dialog.dismiss();
            }
        }).show();
    }

    /**
     * 注销账号--提交验证码注销
     *
     * @param code 验证码
     */
    private void exitphone(String code) {
        // Saved before the request so that, after a 1011 re-login, callBack can resubmit the same
        // code.
        etRemark = code;
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2)
                        .UserCancel(code)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse response) {
                        if (response.code == 1011) {
                            netType = 3;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(loginPost, 0);
                        } else if (response.code == 0) {
                            // On success the saved password is cleared before SystemManager exits
                            // the app.
                            ToolFile.putString("sp_user_psw", "");//清空保存的密码
                            SystemManager.getInstance().exit(UserinfoActivity.this, 1);
                        } else {
                            String tip = api2 + "LoginService/UserCancel 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(UserinfoActivity.this, response.code, response.message, tip, 79831);
                        }
                    }
                }, this, true, api2 + "LoginService/UserCancel"
                ));

    }
}
