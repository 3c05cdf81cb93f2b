/*
 * Hosts CheckFragment, the check summary report, inside this activity's fragment container. start
 * launches it with the forward animation unless it is already the top activity. initView adds the
 * fragment. Every key press is then handed to the fragment, which decides whether the key is
 * consumed.
 */
package cn.dradafen.base.hd.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.main.fragment.CheckFragment;
import cn.dradafen.label.R;

/**
 *盘点汇总报表model页面
 *
 */
public class CheckReportActivity extends BaseActivity {
    /**
     * Stays null until initView adds the fragment.
     */
    CheckFragment fragment;
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CheckReportActivity.class);
        if (MyApplication.getInstance().activityTop()== null||!(MyApplication.getInstance().activityTop() instanceof CheckReportActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        fragment = CheckFragment.newInstance();
        // The fragment goes into the fl_layout_invent container of activity_fragmenthd.
        fm.beginTransaction().add(R.id.fl_layout_invent, fragment).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        // The instanceof test is false while fragment is null, for example before initView. Keys
        // then get the default handling. Once the fragment exists, its return value is used
        // directly and super is not called.
        if (fragment instanceof CheckFragment) {
            return fragment.onKeyDown(keyCode, e);
        }
        return super.onKeyDown(keyCode, e);
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_fragmenthd;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }




}
