/*
 * Runs the account and settings screen. It fills the user's name, stored day count, version and
 * push indicator from local storage, then fetches a company summary over the network and shows its
 * name, points and logo. Each row tap goes to another screen, a no-permission dialog, a payment
 * flow or a system intent. Data moves from initdate's request into companySave, and show() writes
 * it to the views and caches the name and logo URL with ToolFile. initView reads permissions and
 * registers with EventBus, doBusiness starts the first fetch, resume refetches when a stored flag
 * asks for it, and onDestroy unregisters; payment events and activity results feed back into a
 * refetch or a view update.
 */
package cn.dradafen.base.hd.setting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.bus.RxList;
import cn.dradafen.base.hd.company.CompanyUpdateActivity;
import cn.dradafen.base.hd.company.IntegralActivity;
import cn.dradafen.base.hd.print.PrintSettingActivity;
import cn.dradafen.base.modle.CompanySave;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.modle.AiPayUtils;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.InstallUtil;
import cn.dradafen.base.utils.PayUtils;
import cn.dradafen.base.utils.SystemManager;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolSysEnv;
import cn.dradafen.base.utils.WXpayUtils;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.RadiuImageView;
import cn.dradafen.label.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields marked BindView are assigned by SettingActivity$$ViewBinder, so they stay package-private
 * and non-final.
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_cname)
    TextView tvCname;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_show)
    RadiuImageView ivShow;
    @BindView(R.id.ll_userinfo)
    LinearLayout llUserinfo;

    @BindView(R.id.ll_sys)
    LinearLayout llSys;
    @BindView(R.id.ll_printset)
    LinearLayout llPrintset;
    @BindView(R.id.ll_init)
    LinearLayout llInit;
    @BindView(R.id.ll_sql)
    LinearLayout llSql;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.ll_ser)
    LinearLayout llSer;
    @BindView(R.id.tv_day)
    TextView tvDay;

    @BindView(R.id.ll_day)
    LinearLayout llDay;
    @BindView(R.id.ll_exit)
    LinearLayout llExit;
    @BindView(R.id.tv_integer)
    TextView tv_integer;
    @BindView(R.id.tv_push)
    TextView tv_push;
    @BindView(R.id.ll_sysphone)
    LinearLayout ll_sysphone;

    @BindView(R.id.ll_unload)
    LinearLayout ll_unload;

    /**
     * Set to this in initView and cleared in destroy; onDataSynEvent treats null as "screen gone"
     * and ignores the event.
     */
    private BaseActivity activity;
    /**
     * Read once in initView; sys_company gates the ll_info row and sys_config gates ll_sys.
     */
    private boolean sys_company;
    private boolean sys_config;
    /**
     * Null until the first successful fetch; show() does nothing while it is null.
     */
    private CompanySave companySave;

    /**
     * Replaced on each initdate call, so only the newest subscriber is referenced.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<CompanySave>>> progress = null;

    /**
     * callBack only acts when this is 0, and the relogin branch in initdate sets it to 0 before
     * starting ToolLogin.
     */
    private int netType = 0;//0获取本地店铺信息

    /**
     * Handed to ToolLogin when the server answers code 1011; when ToolLogin calls back(), the
     * company request is repeated.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {//获取本地店铺信息
                initdate(0);
            }
        }
    };

    /**
     * Returns without starting anything when the top activity is already a SettingActivity, so
     * repeated taps never stack two copies.
     */
    public static void start(Activity fragment) {
        Intent intent = new Intent(fragment, SettingActivity.class);
        if (MyApplication.getInstance().activityTop() != null) {
            if (MyApplication.getInstance().activityTop() instanceof SettingActivity) {
                return;
            }
        }
        fragment.startActivity(intent);
        fragment.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Applies the same top-activity guard as the Activity overload; the fragment must be attached
     * so getActivity() returns its host.
     */
    public static void start(Fragment fragment) {
        Activity f = fragment.getActivity();
        Intent intent = new Intent(f, SettingActivity.class);
        if (MyApplication.getInstance().activityTop() != null) {
            if (MyApplication.getInstance().activityTop() instanceof SettingActivity) {
                return;
            }
        }
        f.startActivity(intent);
        f.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }


    @Override
    public void destroy() {
        super.destroy();
        progress = null;
        companySave = null;
        sys_company = false;
        sys_config = false;
        activity = null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("我的");
        // The system-settings row appears only on tablets.
        if (InstallUtil.getInstance().isPad(SettingActivity.this)) {
            ll_sysphone.setVisibility(View.VISIBLE);
        } else {
            ll_sysphone.setVisibility(View.GONE);
        }

        // The uninstall row needs both a tablet and that exact stored phone value; any other
        // account hides it.
        if (InstallUtil.getInstance().isPad(SettingActivity.this) && phone.equals("13000000000")) {
            ll_unload.setVisibility(View.VISIBLE);
        } else {
            ll_unload.setVisibility(View.GONE);
        }


        WindowUtils.showRight300(this);
        activity = this;
        // The check avoids EventBus's error on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        sys_company = (permisstionsUtils.getPermissions("sys_company"));//是否有店铺设置
        sys_config = (permisstionsUtils.getPermissions("sys_config"));//是否有系统设置
        // Stored values are keyed with the phone prefix, so each account reads its own name and
        // day count.
        tvName.setText(ToolFile.getString(phone + "uname"));
        tvDay.setText(ToolFile.getString(phone + "date") + "（天）");

        tvVersion.setText("版本号 " + ToolSysEnv.getInstance().getVersion());
    }

    @Override
    public void doBusiness() {
        // First company fetch once the views exist; later fetches come from resume,
        // onActivityResult and the relogin callback.
        initdate(1);
    }

    private void initdate(final int type) {
        // A new subscriber per request; its listener branches on the response code.
        progress = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<CompanySave>>() {
            @Override
            public void onNext(GlobalResponse<CompanySave> companySaveGlobalResponse) {
                // Code 1011 rebuilds the saved LoginPost from its stored JSON and logs in again
                // through ToolLogin, whose callBack then repeats this request.
                if (companySaveGlobalResponse.code == 1011) {
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (companySaveGlobalResponse.code == 0) {
                    companySave = companySaveGlobalResponse.data;
                    show();
                } else {
                    // Any other code opens a dialog whose detail names the endpoint, server
                    // message and code, e.g. a code of 500 ends the text with "(500)".
                    String msg = api2 + " company/CompanySimpleInfo 返回错误信息 ：" + companySaveGlobalResponse.message + "(" + companySaveGlobalResponse.code + ")";
                    ToolDialog.dialogShow(activity, companySaveGlobalResponse.code, companySaveGlobalResponse.message, msg, 79831);
                }
            }
        }, null, false, api2 + " company/CompanySimpleInfo");
        // HttpResultFuncAll maps the raw reply into GlobalResponse<CompanySave> before it reaches
        // progress; the base address comes from api2.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).CompanySimpleInfo().map(new HttpResultFuncAll<CompanySave>()), progress);
    }

    private void show() {
        // Guards against a missing reply and against a view field that is already null.
        if (companySave == null || tvCname == null) {//显示数据
            return;
        }
        // Appending "" turns the number into text; the ll_integral row later passes this text to
        // IntegralActivity.
        tv_integer.setText(companySave.currintegral + "");
        tvCname.setText(companySave.getName());
        // Caches the company name per account under phone + "cname".
        ToolFile.putString(phone + "cname", companySave.getName());
        // A non-empty logo is requested at width 200 and that URL is cached, e.g. logo "a.png" is
        // stored and loaded as "a.png?width=200".
        if (companySave.getLogo() != null && !companySave.getLogo().equals("")) {
            ToolFile.putString("sp_user_url", (companySave.getLogo() + "?width=200"));
            ImageShowManager.getInstance().loadRoundImage(this, companySave.getLogo() + "?width=200", ivShow);
        } else {
            // With no logo, the bundled drawable is shown and sp_user_url holds "1" instead of a
            // URL.
            ivShow.setImageResource(R.drawable.logo);
            ToolFile.putString("sp_user_url", "1");
        }
        Log.e("------logo2", ToolFile.getString("sp_user_url"));

    }

    @Override
    public void resume() {
        // INVISIBLE keeps the push indicator's space in the layout while hiding it when no push
        // value is stored for this account.
        if (ToolFile.getString(phone + "push", null) == null) {
            tv_push.setVisibility(View.INVISIBLE);
        } else {
            tv_push.setVisibility(View.VISIBLE);
        }
        // A stored flag of 1 under phone + "inte" triggers one refetch; resetting it to 0 right
        // away stops it repeating on the next resume.
        if (ToolFile.getInt(phone + "inte", 0) == 1) {
            initdate(0);
            ToolFile.putInt(phone + "inte", 0);
        }
    }

    /**
     * Each id here is also wired in the binder; an id that no switch case matches is ignored.
     */
    @OnClick({R.id.ll_back, R.id.ll_info, R.id.ll_userinfo, R.id.ll_sys, R.id.ll_printset, R.id.ll_init, R.id.ll_sql, R.id.ll_about, R.id.ll_ser, R.id.ll_day, R.id.ll_exit, R.id.ll_sxy, R.id.ll_integral, R.id.ll_push, R.id.ll_sysphone, R.id.ll_unload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sys:
                // The permission flags were read once in initView, so a change in permissions is
                // seen only by a new instance.
                if (sys_config) {
                    SystemActivity.start(this);
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
                break;
            case R.id.ll_init:
                DataInitActivity.start(this);
                break;
            case R.id.ll_sql:
                writeDb();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_about:
                AboutActivity.start(this);
                break;

            case R.id.ll_info:
                if (sys_company) {
                    CompanyUpdateActivity.start(this);
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
                break;
            case R.id.ll_sxy:
                SyncProListActivity.start(this);
                break;
            case R.id.ll_userinfo:
                // Passes the name currently shown on screen, not the stored value.
                UserinfoActivity.start(this, tvName.getText().toString());

                break;
            case R.id.ll_ser:
                ProServiceListActivity.start(activity);
                break;
            case R.id.ll_exit:
                SystemManager.getInstance().exit(SettingActivity.this, 1);
                break;
            case R.id.ll_day:
                // PayUtils is a shared instance, so this activity is set on it before pstypeinfo
                // runs.
                PayUtils.getInstance().setActivty(SettingActivity.this);
                PayUtils.getInstance().pstypeinfo("102", 1);
                break;
            case R.id.ll_integral:
                IntegralActivity.start(this, tv_integer.getText().toString());
                break;
            case R.id.ll_printset:
                PrintSettingActivity.start(this);
                break;
            case R.id.ll_push:
                PushListActivity.start(this);
                break;
            case R.id.ll_sysphone:
                // Opens the device's system settings screen.
                startActivity(new Intent(Settings.ACTION_SETTINGS));
                break;
            case R.id.ll_unload:
                Log.e("--------", "cn.dradafen.label" + "=======");
                // ACTION_DELETE with a package: URI asks the system to uninstall this app package;
                // the system shows its own confirmation.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DELETE);
                intent.setData(Uri.parse("package:" + "cn.dradafen.label"));
                startActivity(intent);

                break;

        }
    }

    private void writeDb() {
        // Hands the work to ToolSql with this activity as context.
        ToolSql.getInstance().down(0, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent is ignored even when resultCode is RESULT_OK.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 refetches the company summary, 2 shows the returned name, 5 shows a
            // success dialog; other codes do nothing.
            switch (requestCode) {
                case 1:
                    initdate(0);
                    break;
                case 2:
                    String name = data.getStringExtra("name");
                    // Both checks keep the name from being written to a cleared view or a
                    // destroyed screen.
                    if (tvName != null && !activity.isDestroyed()) {
                        tvName.setText(name);
                    }
                    break;
                case 5:
                    ToolDialog.dialogShow(activity, "初始化成功");
                    break;
            }
        }
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_settinghd;
    }


    /**
     * Priority 100 delivers RxList here before lower-priority subscribers, and MAIN runs it on the
     * UI thread so views can be touched.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RxList rxList) {
        // Events without the refresh flag, or arriving after destroy cleared activity, are
        // dropped.
        if (!rxList.isRefresh()) {
            return;
        }
        if (activity == null) {
            return;
        }
        int type = rxList.getValue();
        if (type == 4) {//微信支付
            // Only acts when WXpayUtils holds this screen as its activity, so a payment started
            // elsewhere is not finished here; errCode 2 drops that link.
            if (WXpayUtils.getActivty() != null && WXpayUtils.getActivty() instanceof SettingActivity) {
                if (rxList.errCode == 2) {
                    WXpayUtils.setActivty(null);
                } else {
                    // Any other errCode shows a progress dialog, and paySuccess runs 5000 ms
                    // later.
                    activity.initProgressDialog("微信支付中...");
                    if (tvCenter != null) {
                        // The delay is posted on tvCenter, so it is skipped when that view is
                        // already null.
                        tvCenter.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PayUtils.getInstance().paySuccess();
                            }
                        }, 5000);
                    }

                }
            }

        } else if (type == 5) {//支付宝支付
            // Same ownership check for AliPay via AiPayUtils; errCode 2 clears the link, and any
            // other code runs payAliSuccess at once.
            if (AiPayUtils.getInstance().getActivty() != null && AiPayUtils.getInstance().getActivty() instanceof SettingActivity) {
                if (rxList.errCode == 2) {
                    AiPayUtils.getInstance().setActivty(null);
                } else {
                    PayUtils.getInstance().payAliSuccess();
                }
            }
        }
    }

    @Override
    public int setMenuResId() {
        return 0;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so EventBus no longer holds or notifies this
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }
}
