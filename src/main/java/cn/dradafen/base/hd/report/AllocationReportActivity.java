/*
 * Hosts the allocation report screen. start opens this activity with a forward slide, unless this
 * screen is already the application's top activity. initView places a new AllocationReportFragment
 * in the fl_layout_invent container through the inherited fm. Key presses are handed to that
 * fragment, and the fragment's return value becomes the activity's answer. The other BaseActivity
 * hooks either return defaults or do nothing.
 */
package cn.dradafen.base.hd.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.main.fragment.AllocationReportFragment;
import cn.dradafen.label.R;

public class AllocationReportActivity extends BaseActivity {

    AllocationReportFragment fragment1;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AllocationReportActivity.class);
        // A second call while this screen is already on top does nothing, so the same report is
        // not stacked twice.
        if (MyApplication.getInstance().activityTop() == null ||
                !(MyApplication.getInstance().activityTop() instanceof AllocationReportActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_fragmenthd;
    }

    @Override
    public void initView(View mRootView, Bundle savedInstanceState) {

        fragment1 = AllocationReportFragment.newInstance();

        fm.beginTransaction()
                .add(R.id.fl_layout_invent, fragment1)
                .commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // fragment1 is only assigned in initView, so a key event before that finds it null, and
        // the instanceof test sends the event to the base class.
        if (fragment1 instanceof AllocationReportFragment)
            return fragment1.onKeyDown(keyCode, event);
        else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void resume() {
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }
}
