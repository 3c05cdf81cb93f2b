/*
 * Shows the settings screen titled "我的": initView fills the title, user name, day count and
 * version label, and doBusiness fills the company name, with the stored values read from ToolFile
 * under keys prefixed with phone. Row taps reach onViewClicked, which switches on the view id to
 * open another screen, call ToolSql's down, finish, or exit through SystemManager. Child screens
 * report back through onActivityResult, which refreshes a name field or shows a confirmation
 * dialog.
 */
package cn.dradafen.base.act.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.dradafen.base.act.print.PrintSettingActivity;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.CompanySave;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.utils.SystemManager;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolSysEnv;
import cn.dradafen.label.R;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity  {

    /**
     * Assigned by the generated binder through package-private access; they are null before
     * binding and after unbinding.
     */
    LinearLayout llAbout;
    LinearLayout llDay;
    LinearLayout llExit;
    LinearLayout llInfo;
    LinearLayout llInit;
    LinearLayout llPrintset;
    LinearLayout llSer;
    LinearLayout llSql;
    LinearLayout llSys;
    LinearLayout llUserinfo;
    Toolbar toolbar;
    TextView tvCenter;
    TextView tvCname;
    TextView tvDay;
    TextView tvName;
    TextView tvVersion;

    private CompanySave companySave;
    private ProgressSubscriber<GlobalResponse<GlobalResponse<CompanySave>>> progress = null;

    /**
     * Starts this screen and applies the layout_next_in/out animation pair, which only takes
     * effect when called right after startActivity.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void destroy() {
        // Runs the base teardown first, then drops local references and releases the shared
        // ToolSql instance, but only when one exists.
        super.destroy();
        progress = null;
        companySave = null;
        activity = null;
        if (ToolSql.getInstance() != null) ToolSql.getInstance().destory();
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Same as start(Activity), using the fragment's host activity as context.
     */
    public static void start(Fragment fragment) {
        Activity mAcourceActivity = fragment.getActivity();
        Intent intent = new Intent(mAcourceActivity, SettingActivity.class);
        mAcourceActivity.startActivity(intent);
        mAcourceActivity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    private BaseActivity activity;

    @Override
    public void resume() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("我的");
        activity = this;
        // Stored values are keyed by phone plus a suffix; for example, a phone of "123" reads the
        // key "123uname".
        tvName.setText(ToolFile.getString(phone + "uname"));
        tvDay.setText(ToolFile.getString(phone + "date") + "（天）");
        tvVersion.setText("版本号 " + ToolSysEnv.getInstance().getVersion());
    }

    @Override
    public void doBusiness() {
        initdate(1);
    }

    /**
     * type is not read: the call with 1 from doBusiness and the call with 0 from result code 1
     * both just reload the company name.
     */
    private void initdate(int type) {
        String cname = ToolFile.getString(phone + "cname");
        tvCname.setText(cname);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_info:
                // Passes an empty string when companySave is null, so the next screen never
                // receives a null name.
                CompanyUpdateActivity.start(SettingActivity.this, companySave == null ? "" : companySave.getName());
                break;
            case R.id.ll_sys:
                SystemActivity.start(this);
                break;
            case R.id.ll_init:
                DataInitActivity.start(this);
                break;
            case R.id.ll_printset:
                PrintSettingActivity.start(this);
                break;
            case R.id.ll_sql:
                writeDb();
                break;
            case R.id.ll_exit:
                SystemManager.getInstance().exit(this, 0);
                break;
            case R.id.ll_about:
                AboutActivity.start(this);
                break;
            // Rows that are wired in the binder but not listed here, such as ll_userinfo, ll_ser,
            // ll_day and ll_sxy, land here and do nothing.
            default:
                break;
        }
    }

    private void writeDb() {
        ToolSql.getInstance().down(0, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored even when resultCode is RESULT_OK.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    initdate(0);
                    break;
                case 2:
                    String name = data.getStringExtra("name");
                    // Skips the update once tvName has been unbound or the activity is destroyed.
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
}
