/*
 * Shows the about screen: the current and latest version, plus entries for update, tutorial video,
 * phone call and two protocol pages. initView fills the version labels from the cached latest
 * version and the device version, then appurl asks the server for the newest version and URL. The
 * reply saves both to ToolFile and refreshes the label. onViewClicked dispatches every bound click
 * by view id. The call entry needs CALL_PHONE: it requests the permission when missing, and
 * onRequestPermissionsResult retries the call once every result is granted.
 */
package cn.dradafen.base.hd.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.regist.ProtocolActivity;
import cn.dradafen.base.modle.AppURL;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.DelUtils;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.ToolSysEnv;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

public class AboutActivity extends BaseActivity {

    /**
     * Package-private because AboutActivity$$ViewBinder assigns these fields directly.
     */
    ImageView llBack;
    TextView tvCenter;
    Toolbar toolbar;
    ImageView ivPic;
    TextView tvName;
    TextView tvCurrenver;
    TextView tvVer;
    LinearLayout llVideo;
    TextView tvCall;

    private AppURL appURL;
    /**
     * Latest version, first read from ToolFile and then replaced by the server reply. It is
     * compared with version when tv_ver is clicked.
     */
    private String newversion;
    private String version;

    @Override
    public void destroy() {
        super.destroy();
        appURL = null;
        newversion = null;
        version = null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_abouthd;
    }

    /**
     * Does nothing when the top activity is already an AboutActivity, so repeated taps do not
     * stack copies.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof AboutActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void initView(View view, Bundle bundle) {
        WindowUtils.showRight300(this);
        // Asks DelUtils to clear a downloaded apk of this name each time the screen opens.
        DelUtils.getInstance().clearApk(AboutActivity.this, "lsxb.apk");
        tvCenter.setText("关于里白");
        // Shows the cached value at once; appurl overwrites it when the server answers.
        newversion = ToolFile.getString("newversion");
        tvVer.setText("最新版本: v" + newversion);
        version = ToolSysEnv.getInstance().getVersion();
        tvCurrenver.setText("当前版本: v" + ToolSysEnv.getInstance().getVersion());

        appurl();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void resume() {

    }

    private void appurl() {
        // Sends 5 and the current version. Code 0 takes the success branch, and any other code
        // opens an error dialog naming the endpoint, message and code.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService().AppURL(5, ToolSysEnv.getInstance().getVersion()).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<AppURL>>() {
            @Override
            public void onNext(GlobalResponse<AppURL> globalResponse) {
                if (globalResponse.code == 0) {
                    appURL = globalResponse.data;
                    // newversion is the same key initView reads, so the next opening starts from
                    // this reply's value.
                    ToolFile.putString("newversionurl", appURL.getUrl());
                    ToolFile.putString("newversion", appURL.getLastver());
                    newversion = appURL.getLastver();
                    tvVer.setText("最新版本: v" + appURL.getLastver());
                } else {
                    String msg = api2 + "LoginService/AppURL" +" 返回错误信息 ："+ globalResponse.message + "(" + globalResponse.code + ")";
                    ToolDialog.dialogShow(AboutActivity.this, globalResponse.code, globalResponse.message, msg, 79831);
                }
            }
        }, this, true, api2 + "LoginService/AppURL"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_ver:
                // Exact match after trimming. Any difference, older or newer, starts Down; for
                // example "1.2.0" against "1.2.1" downloads.
                if (version.trim().equals(newversion.trim())) {
                    ToolDialog.dialogShow(this, "已是最新版本");
                } else {
                    Down(this, "", 0);
                }

                break;
            case R.id.ll_video:
                //视频列表
                WebViewActivity.start(this, "http://www.vendor.example/Movie/movie.html","恋商教学视频");
                break;
            case R.id.tv_call:
                call();

                break;
            case R.id.tv_xieyi:
                ProtocolActivity.start(this, 2);
                break;
            case R.id.tv_ys:
                ProtocolActivity.start(this, 1);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Stays -1 only if no result differs from PERMISSION_GRANTED.
        int index = -1;
        // Only request code 123 is handled here; other codes just reach the superclass.
        if (requestCode == 123) {
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            // Stops at the first permission that was not granted; when there is none, the call is
            // retried.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                String permission = permissions[index];
            } else {
                call();
            }
        }

    }

    /**
     * Dials only when CALL_PHONE is already held. Otherwise it requests the permission, and the
     * answer returns through onRequestPermissionsResult.
     */
    private void call() {
        if (PermissionMUtil.checkMPermission(this, Manifest.permission.CALL_PHONE)) {
            ToolString.getInstance().call2(this, "4001234567");
        } else {
            PermissionMUtil.requestMPermission(this, new String[]{Manifest.permission.CALL_PHONE});
        }

    }
}
