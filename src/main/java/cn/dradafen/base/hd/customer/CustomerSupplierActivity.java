/*
 * Hosts a CustomerFragment in a full screen. start passes issale and type through the intent, and
 * initView copies them into the fragment's arguments, defaulting to 2 and 1, before adding the
 * fragment to the layout container. Key presses are then handed to the fragment, so it decides how
 * back and other keys behave here.
 */
package cn.dradafen.base.hd.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.main.fragment.CustomerFragment;
import cn.dradafen.label.R;

public class CustomerSupplierActivity extends BaseActivity {
    private CustomerFragment fragment;

    /**
     * Launches without expecting a result; if the top activity is already a
     * CustomerSupplierActivity, the call does nothing, so no duplicate is stacked.
     */
    public static void start(Activity activity, int issale, int type) {
        Intent intent = new Intent(activity, CustomerSupplierActivity.class);
        intent.putExtra("issale", issale);
        intent.putExtra("type", type);
        if (MyApplication.getInstance().activityTop() == null) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        } else {
            if (MyApplication.getInstance().activityTop() instanceof CustomerSupplierActivity) {
            } else {
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.act_fragmenthd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void resume() {

    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        Intent intent = getIntent();
        int issale = intent.getIntExtra("issale", 2);
        int type = intent.getIntExtra("type", 1);
        fragment = CustomerFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putInt("issale", issale);
        bundle.putInt("type", type);
        // Arguments are set before the transaction commits, so the fragment can read issale and
        // type once it is created.
        fragment.setArguments(bundle);
        fm.beginTransaction().add(R.id.fl_layout_invent, fragment).commit();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key event, back included, goes to the fragment's onKeyDown, whose return value
        // decides whether it is consumed; the superclass is reached only when fragment is null,
        // since instanceof is false for null.
        if (fragment instanceof CustomerFragment) {
            if (fragment == null) {
                fragment = CustomerFragment.newInstance();
            }
            return fragment.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
