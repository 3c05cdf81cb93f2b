/*
 * Hosts a BalanceFragment in fl_layout_invent and passes it the guid, name and back values taken
 * from the launching intent. It can be started from an activity with a guid and name, or from a
 * fragment for a result with request code 18 and a back type. Key presses are handed to the
 * fragment.
 */
package cn.dradafen.base.hd.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.finance.fragment.BalanceFragment;
import cn.dradafen.label.R;

public class BalanceActivity extends BaseActivity {

    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_fragmenthd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    FrameLayout fl_layout;
    private BalanceFragment fragment;

    public static void start(Activity context, String dguid, String dname) {
        final Intent intent = new Intent(context, BalanceActivity.class);
        intent.putExtra("name", dname);
        intent.putExtra("guid", dguid);
        // Launches only when the top activity is not already a BalanceActivity.
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof BalanceActivity)) {
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    public static void start(Fragment fragment, int type) {
        Activity context = fragment.getActivity();
        final Intent intent = new Intent(context, BalanceActivity.class);
        // This form sends only back, so guid and name reach the fragment's bundle as null.
        intent.putExtra("back", type);

        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof BalanceActivity)) {
            fragment.startActivityForResult(intent, 18);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        String name = getIntent().getStringExtra("name");
        String guid = getIntent().getStringExtra("guid");
        // back is 0 when started through the activity form.
        int back = getIntent().getIntExtra("back", 0);
        Bundle bundle = new Bundle();
        bundle.putString("guid", guid);
        bundle.putString("name", name);
        bundle.putInt("back", back);
        // After recreation the fragment manager has already restored the fragment, so it is reused
        // instead of adding a second copy over it.
        if (savedInstanceState != null && fm.findFragmentById(R.id.fl_layout_invent) instanceof BalanceFragment) {
            fragment = (BalanceFragment) fm.findFragmentById(R.id.fl_layout_invent);
            return;
        }
        fragment = BalanceFragment.newInstance();
        fragment.setArguments(bundle);
        fm.beginTransaction().add(R.id.fl_layout_invent, fragment).commit();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // instanceof is false while fragment is null, so keys pressed before initView get the
        // default handling; otherwise the fragment's answer is returned unchanged.
        if (fragment instanceof BalanceFragment) {
            return fragment.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
