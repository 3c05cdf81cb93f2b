/*
 * Shows the current and latest app version and links to a video page and two protocol pages.
 * initView fills the title and both version labels, with the latest version read from the ToolFile
 * cache and the current one from ToolSysEnv. appurl then asks the server for version data. On code
 * 0 it caches the download url and the latest version and refreshes the label. onViewClicked
 * compares the two version strings to either report that the app is current or call Down. destroy
 * clears the fields that hold version data.
 */
package cn.dradafen.base.act.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.dradafen.base.act.regist.ProtocolActivity;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.AppURL;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolSysEnv;
import cn.dradafen.label.R;

public class AboutActivity extends BaseActivity {

    ImageView llBack;
    TextView tvCenter;
    Toolbar toolbar;
    ImageView ivPic;
    TextView tvName;
    TextView tvCurrenver;
    TextView tvVer;
    LinearLayout llVideo;
    TextView tvCall;

    private String newversion;
    private String version;
    private AppURL appURL;

    @Override
    public int bindLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        super.destroy();
        appURL=null;
        newversion=null;
        version=null;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }


    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * overridePendingTransition is called right after startActivity so that the slide animation
     * applies to this transition.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void initView(View savedInstanceState, Bundle bundle) {
        tvCenter.setText(" 关于里白");

        // The cached value is shown first so the label has content while the server request is
        // still pending.
        newversion = ToolFile.getString("newversion");
        tvVer.setText("最新版本: v" + newversion);
        // version stays fixed for the activity's life, while newversion may be replaced by the
        // server reply.
        version = ToolSysEnv.getInstance().getVersion();
        tvCurrenver.setText("当前版本: v" + ToolSysEnv.getInstance().getVersion());
        appurl();
    }

    /**
     * 获取网址
     */
    private void appurl() {
        // The request sends 5 and the current version. The reply is mapped through
        // HttpResultFuncAll and delivered to a ProgressSubscriber, which also receives this
        // activity, a flag and the endpoint path.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService()
                        .AppURL(5,ToolSysEnv.getInstance().getVersion())
                        .map(new HttpResultFuncAll<AppURL>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<AppURL>>() {
                    @Override
                    public void onNext(GlobalResponse<AppURL> response) {
                        // A code of 0 means success. Any other code shows an error dialog and
                        // leaves the cached values unchanged.
                        if (response.code == 0) {
                            appURL = response.data;
                            // Writing the url and the version to ToolFile lets the next opening of
                            // this screen show the latest version before the network answers.
                            ToolFile.putString("newversionurl", appURL.getUrl());
                            ToolFile.putString("newversion", appURL.getLastver());
                            // Updating the field as well as the label makes the version check in
                            // onViewClicked use the fresh server value.
                            newversion = appURL.getLastver();
                            tvVer.setText("最新版本: v" + appURL.getLastver());
                        } else {
                            // The message joins the endpoint path, the server's message and the
                            // code. For example, message "x" with code 3 ends in "x(3)".
                            String s1 = api2 + "LoginService/AppURL 返回错误信息 ："
                                    + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(AboutActivity.this, response.code, response.message, s1, 79831);
                        }
                    }
                }, AboutActivity.this, true,
                        api2 + "LoginService/AppURL"));
    }




    @Override
    public void doBusiness() {


    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.tv_ver:
                // Both strings are trimmed before comparing, so "1.2.0 " and "1.2.0" count as the
                // same version and show the dialog. Any difference leads to Down.
                if(version.trim().equals(newversion.trim())){
                    ToolDialog.dialogShow(this,"已是最新版本");
                }else{
                    Down(this,"",0);
                }
                break;
            case R.id.ll_video:
                //视频列表
                WebViewActivity.start(this, "http://www.vendor.example/Movie/movie.html","恋商教学视频");
                break;
            case R.id.tv_xieyi:
                // tv_xieyi and tv_ys open the same ProtocolActivity and differ only in the int
                // they pass, 2 or 1.
                ProtocolActivity.start(this,2);
                break;
            case R.id.tv_ys:
                ProtocolActivity.start(this,1);
                break;

        }
    }
}
