/*
 * Hosts the balance list as one fragment inside the activity's frame container and passes key
 * presses on to it. start opens the screen with a slide transition unless this screen is already
 * the top activity. On creation initView reuses the fragment the fragment manager restored from
 * saved state, or adds a new one with an empty argument bundle, so recreation doesn't add a second
 * copy.
 */
package cn.dradafen.base.hd.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.finance.fragment.BalanceListFragment;
import cn.dradafen.label.R;

public class BalanceListActivity extends BaseActivity {

    /**
     * Filled by the generated view binder from fl_layout_invent, the same container id the
     * fragment is added to and looked up by.
     */
    FrameLayout fl_layout;

    private BalanceListFragment fragment;

    public BalanceListActivity() {
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BalanceListActivity.class);
        // Starts only when no BalanceListActivity is already on top, so repeated calls don't stack
        // copies.
        if (MyApplication.getInstance().activityTop() == null || (MyApplication.getInstance().activityTop() != null && !(MyApplication.getInstance().activityTop() instanceof BalanceListActivity))) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }


    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // After recreation the fragment manager has already re-added the fragment, so it is
            // found by container id instead of being created again.
            fragment = (BalanceListFragment) fm.findFragmentById(R.id.fl_layout_invent);
        }
        if (fragment == null) {
            Bundle bundle = new Bundle();
            fragment = BalanceListFragment.newInstance();
            fragment.setArguments(bundle);
            fm.beginTransaction().add(R.id.fl_layout_invent, fragment).commit();
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The check is false only while fragment is null, that is before initView has run; then
        // the base class handles the key.
        if (fragment instanceof BalanceListFragment) {
            return fragment.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_fragmenthd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }
}
