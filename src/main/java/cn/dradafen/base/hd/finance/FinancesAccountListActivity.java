/*
 * Hosts FinancesAccountListFragment in a single container and passes it the launch options. The
 * three start overloads put the options into the intent and skip launching when this screen is
 * already on top. initView copies the options into the fragment's arguments, reusing a fragment
 * that survived a recreation instead of adding a second one. onKeyDown hands key events to that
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
import cn.dradafen.base.hd.finance.fragment.FinancesAccountListFragment;
import cn.dradafen.label.R;

/**
 * 类功能描述 账户列表
 */

public class FinancesAccountListActivity extends BaseActivity {
    FrameLayout fl_layout;

    private FinancesAccountListFragment fragment;

    /**
     * Starts without a result. Only title and showzero=true are set, so initView falls back to
     * isall=true and id=-1.
     */
    public static void start(Activity activity, String title) {
        Intent starter = new Intent();
        starter.setClass(activity, FinancesAccountListActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("showzero", true);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof FinancesAccountListActivity)) {
            activity.startActivity(starter);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Started from the fragment, so the result comes back to that fragment, with resultcode used
     * as the request code.
     */
    public static void start(Fragment fragment, String title, boolean isall, boolean showzero, int id, int resultcode) {
        Intent starter = new Intent();
        starter.setClass(fragment.getActivity(), FinancesAccountListActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("isall", isall);
        starter.putExtra("showzero", showzero);
        starter.putExtra("id", id);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof FinancesAccountListActivity)) {
            fragment.startActivityForResult(starter, resultcode);
            fragment.getActivity().overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Same extras as the fragment overload, but the result goes to the activity.
     */
    public static void start(Activity activity, String title, boolean isall, boolean showzero, int id, int resultcode) {
        Intent starter = new Intent();
        starter.setClass(activity, FinancesAccountListActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("isall", isall);
        starter.putExtra("showzero", showzero);
        starter.putExtra("id", id);

        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof FinancesAccountListActivity)) {
            activity.startActivityForResult(starter, resultcode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_fragmenthd;
    }

    @Override
    public void initView(View view, Bundle mSavedInstanceState) {
        // Defaults apply when an extra is missing: id -1, isall true, showzero false, title null.
        int id = getIntent().getIntExtra("id", -1);
        boolean isall = getIntent().getBooleanExtra("isall", true);
        boolean showzero = getIntent().getBooleanExtra("showzero", false);
        String title = getIntent().getStringExtra("title");
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putBoolean("isall", isall);
        bundle.putString("title", title);
        bundle.putBoolean("showzero", showzero);
        // On recreation the restored fragment is reused, and it keeps its own arguments rather
        // than this new bundle.
        if (mSavedInstanceState != null && fm.findFragmentById(R.id.fl_layout_invent) instanceof FinancesAccountListFragment) {
            fragment = (FinancesAccountListFragment) fm.findFragmentById(R.id.fl_layout_invent);
            return;
        }
        fragment = FinancesAccountListFragment.newInstance();
        fragment.setArguments(bundle);
        // The fragment is added unless a restored one already exists; fl_layout_invent is also the
        // view bound to fl_layout.
        fm.beginTransaction().add(R.id.fl_layout_invent, fragment).commit();
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        // The fragment reference is dropped before super.destroy.
        fragment = null;
        super.destroy();
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // instanceof is false for null, so before the fragment is set or after destroy, keys get
        // the default handling. Otherwise the fragment's return value decides whether the key is
        // consumed.
        if (fragment instanceof FinancesAccountListFragment) {
            return fragment.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
