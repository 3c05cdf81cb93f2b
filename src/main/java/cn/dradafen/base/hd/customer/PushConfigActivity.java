/*
 * Shows and edits one member's WeChat push settings. start opens the screen with the member's guid
 * and name. initView reads them and calls PushConfigGet, which stores the server's config in
 * pushConfig, or a new one tied to guid when none is returned, and then show paints the binding
 * state and six toggle icons. A toggle click flips only the local flag and repaints its icon;
 * nothing reaches the server until tv_save_pay runs PushConfigSave, which closes the screen on
 * success. On code 1011 each request logs in again and records in netType which request callBack
 * should repeat.
 */
package cn.dradafen.base.hd.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.photo.WeixinQrcodeActivity;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PushConfig;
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

//微信推送配置
public class PushConfigActivity extends BaseActivity {


    /**
     * Filled by PushConfigActivity$$ViewBinder and set back to null when its unbinder runs.
     */
    TextView tvCenter;
    TextView tv_show;
    LinearLayout ll_customer;
    ImageView iv_syncbalance;
    ImageView iv_pushorder;
    ImageView iv_pushshipper;
    ImageView iv_pushfee;
    ImageView iv_pushdeposit;
    ImageView iv_pushbirth;
    TextView tv_ubing;

    /**
     * Same object as this; used as the dialog context inside the anonymous request callbacks.
     */
    private PushConfigActivity activity;
    private String guid;
    private String name;

    /**
     * Null until PushConfigGet succeeds; the toggle handlers and resume check for null before
     * touching it.
     */
    private PushConfig pushConfig;
    /**
     * Chooses the request that callBack.back repeats: 0 save, 1 PushConfigGet, 2 refresh, 3
     * UnBind. Each 1011 branch sets it just before the login call.
     */
    private int netType = 0;


    /**
     * Does nothing when the top activity is already a PushConfigActivity, so repeated taps cannot
     * stack copies; the guid and name extras are read back in initView.
     */
    public static void start(Fragment fragment, String guid, String name) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, PushConfigActivity.class);
        intent.putExtra("guid", guid);
        intent.putExtra("name", name);
        if (MyApplication.getInstance().activityTop() != null &&
                MyApplication.getInstance().activityTop() instanceof PushConfigActivity) {
        } else {
            fragment.startActivity(intent);
            //动画对象
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_pushconfighd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight300(this);
        tvCenter.setText("推送设置");
        guid = getIntent().getStringExtra("guid");
        name = getIntent().getStringExtra("name");

        activity = this;
        // Replaces the plain title set just above with one prefixed by the member's name.
        tvCenter.setText(name + " 推送设置");
        ll_customer.setVisibility(View.VISIBLE);
        // The initial load; on success pushConfig becomes non-null and the UI is filled.
        PushConfigGet();
    }

    /**
     * Asks the server to drop the member's binding. On success the screen is not changed locally
     * but re-read through refresh after 500 ms.
     */
    private void UnBind() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .PushConfigUnBind(guid)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse res) {
                if (res.code == 1011) {
                    netType = 3;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (res.code == 0) {
                    // tvCenter is null once the views are unbound, so the delayed refresh is not
                    // scheduled for a torn-down screen.
                    if (tvCenter != null) {
                        tvCenter.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refresh();
                            }
                        }, 500);
                    }
                } else {
                    // Dialog detail text is the endpoint followed by the server message and code,
                    // for example "...Client/PushConfigUnBind 返回错误信息 ：msg(5)".
                    String string = api2 + "Client/PushConfigUnBind " + "返回错误信息 ：" + res.message + "(" + res.code + ")";
                    ToolDialog.dialogShow(activity, res.code, res.message, string, 79831);
                }
            }
        }, PushConfigActivity.this, true, api2 + "Client/PushConfigUnBind "));
    }

    /**
     * Re-reads the config but copies only openid into the existing pushConfig, so toggles changed
     * and not yet saved are kept. pushConfig must already be set: resume checks it, and UnBind is
     * reached only after show has run.
     */
    private void refresh() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .PushConfigGet(guid)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<PushConfig>>() {
            @Override
            public void onNext(GlobalResponse<PushConfig> res) {
                if (res.code == 1011) {
                    netType = 2;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (res.code == 0) {
                    PushConfig data = res.data;
                    // A missing body is replaced by a fresh PushConfig, so openid is read from
                    // that instead of from null.
                    if (data == null) {
                        data = new PushConfig();
                    }
                    pushConfig.openid = data.openid;
                    openid();
                } else {
                    String string = api2 + "Client/PushConfigGet " + "返回错误信息 ：" + res.message + "(" + res.code + ")";
                    ToolDialog.dialogShow(activity, res.code, res.message, string, 79831);
                }
            }
        }, PushConfigActivity.this, true, api2 + "Client/PushConfigGet "));
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Single click entry for every bound view, dispatched on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back: {
                finish();
                break;
            }
            case R.id.tv_ubing: {
                if (guid == null) {
                    ToolDialog.dialogShow(this, "请选择会员");
                    break;
                }
                // The label written by openid() picks the action: the bind label opens
                // WeixinQrcodeActivity for this guid, and any other text unbinds.
                if (tv_ubing.getText().toString().equals("绑定")){
                    WeixinQrcodeActivity.start(this,1,guid);
                }else {
                    UnBind();
                }

                break;
            }
            case R.id.ll_syncbalance: {
                if (pushConfig == null) break;
                // Only the local flag flips here; the server sees the change when tv_save_pay
                // sends the whole config.
                pushConfig.syncbalance = !pushConfig.syncbalance;
                syncbalance();
                break;
            }
            case R.id.ll_pushorder: {
                if (pushConfig == null) break;
                pushConfig.pushorder = !pushConfig.pushorder;
                pushorder();
                break;
            }
            case R.id.ll_pushshipper: {
                if (pushConfig == null) break;
                pushConfig.pushshipper = !pushConfig.pushshipper;
                pushshipper();
                break;
            }
            case R.id.ll_pushfee: {
                if (pushConfig == null) break;
                pushConfig.pushfee = !pushConfig.pushfee;
                pushfee();
                break;
            }
            case R.id.ll_pushdeposit: {
                if (pushConfig == null) break;
                pushConfig.pushdeposit = !pushConfig.pushdeposit;
                pushdeposit();
                break;
            }
            case R.id.ll_pushbirth: {
                if (pushConfig == null) break;
                pushConfig.pushbirth = !pushConfig.pushbirth;
                pushbirth();
                break;
            }
            case R.id.tv_save_pay: {
                if (guid == null) {
                    ToolDialog.dialogShow(this, "请选择会员");
                    break;
                }
                PushConfigSave();
                break;
            }
        }
    }

    /**
     * Passed to ToolLogin in every 1011 branch; back replays the request that netType names.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0: {
                    PushConfigSave();
                    break;
                }
                case 1: {
                    PushConfigGet();
                    break;
                }
                case 2: {
                    refresh();
                    break;
                }
                case 3: {
                    UnBind();
                    break;
                }

            }
        }
    };

    /**
     * Sends the whole pushConfig object, including clientguid and all six flags.
     */
    private void PushConfigSave() {

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .PushConfigSave(pushConfig)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse res) {
                if (res.code == 1011) {
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (res.code == 0) {
                    Toast.makeText(PushConfigActivity.this, name + "推送设置成功", Toast.LENGTH_SHORT).show();
                    // Closing on success means a save cannot be followed by further edits in this
                    // instance.
                    PushConfigActivity.this.finish();
                } else {
                    String string = api2 + "Client/PushConfigSave " + "返回错误信息 ：" + res.message + "(" + res.code + ")";
                    ToolDialog.dialogShow(activity, res.code, res.message, string, 79831);
                }
            }
        }, PushConfigActivity.this, true, api2 + "Client/PushConfigSave "));
    }

    private void PushConfigGet() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .PushConfigGet(guid)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<PushConfig>>() {
            @Override
            public void onNext(GlobalResponse<PushConfig> res) {
                if (res.code == 1011) {
                    netType = 1;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (res.code == 0) {
                    // When data is null there is no saved config, so a new one is tied to guid so
                    // that a later save targets this member.
                    pushConfig = res.data;
                    if (pushConfig == null) {
                        pushConfig = new PushConfig();
                        pushConfig.clientguid = guid;
                    }
                    show();
                } else {
                    String string = api2 + "Client/PushConfigGet " + "返回错误信息 ：" + res.message + "(" + res.code + ")";
                    ToolDialog.dialogShow(activity, res.code, res.message, string, 79831);
                }
            }
        }, PushConfigActivity.this, true, api2 + "Client/PushConfigGet "));
    }

    /**
     * Each of the six icon helpers shows the checked drawable when its flag is true and the other
     * drawable when it is false; they only read pushConfig.
     */
    private void syncbalance() {
        if (pushConfig.syncbalance) {
            iv_syncbalance.setImageResource(R.drawable.icon_checked);
        } else {
            iv_syncbalance.setImageResource(R.drawable.iconyuanweixuanzhong);
        }
    }

    private void pushorder() {
        if (pushConfig.pushorder) {
            iv_pushorder.setImageResource(R.drawable.icon_checked);
        } else {
            iv_pushorder.setImageResource(R.drawable.iconyuanweixuanzhong);
        }
    }

    private void pushshipper() {
        if (pushConfig.pushshipper) {
            iv_pushshipper.setImageResource(R.drawable.icon_checked);
        } else {
            iv_pushshipper.setImageResource(R.drawable.iconyuanweixuanzhong);
        }
    }

    private void pushfee() {
        if (pushConfig.pushfee) {
            iv_pushfee.setImageResource(R.drawable.icon_checked);
        } else {
            iv_pushfee.setImageResource(R.drawable.iconyuanweixuanzhong);
        }
    }

    private void pushbirth() {
        if (pushConfig.pushbirth) {
            iv_pushbirth.setImageResource(R.drawable.icon_checked);
        } else {
            iv_pushbirth.setImageResource(R.drawable.iconyuanweixuanzhong);
        }
    }

    private void pushdeposit() {
        if (pushConfig.pushdeposit) {
            iv_pushdeposit.setImageResource(R.drawable.icon_checked);
        } else {
            iv_pushdeposit.setImageResource(R.drawable.iconyuanweixuanzhong);
        }
    }

    /**
     * A null or empty openid counts as unbound; the button label set here is what onViewClicked
     * compares against.
     */
    private void openid() {
        if (pushConfig.openid == null || pushConfig.openid.length() == 0) {
            tv_show.setText("未绑定");
            tv_ubing.setText("绑定");
        } else {
            tv_show.setText("已绑定");
            tv_ubing.setText("解绑");
        }
    }

    /**
     * Repaints the binding row and all six toggles from pushConfig.
     */
    private void show() {
        openid();
        syncbalance();
        pushorder();
        pushshipper();
        pushfee();
        pushdeposit();
        pushbirth();
    }

    @Override
    public void resume() {
        // Refresh runs only after the first load has filled pushConfig, so it never writes openid
        // into a null config.
        if (pushConfig != null) {
            refresh();
        }
    }



}
