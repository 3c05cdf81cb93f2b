/*
 * Hosts a FinancesListFragment in the fl_layout_invent container. The start overloads pass a title
 * and, optionally, an id, a query type, an isall flag and a request code. initView copies these
 * extras into the fragment's arguments, using defaults when they are absent. On recreation it
 * keeps the fragment already in the container instead of adding another, and key presses are
 * handed to that fragment first.
 */
package cn.dradafen.base.hd.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.finance.fragment.FinancesListFragment;
import cn.dradafen.label.R;

public class FinancesListActivity extends BaseActivity {

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * The hosted fragment, used by onKeyDown and cleared in destroy.
     */
    private FinancesListFragment fragment;

    @BindView(R.id.fl_layout_invent)
    FrameLayout fl_layout;

    @Override
    public void destroy() {
        // The reference is released before the base class runs its own teardown.
        fragment = null;
        super.destroy();
    }

    /**
     * Plain launch with no result. Nothing happens when the top activity is already a
     * FinancesListActivity.
     */
    public static void start(Fragment fragment, String title) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, FinancesListActivity.class);
        intent.putExtra("title", title);
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof FinancesListActivity)) {
            fragment.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    public static void start(Activity activity, String title) {
        Intent intent = new Intent();
        intent.setClass(activity, FinancesListActivity.class);
        intent.putExtra("title", title);
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof FinancesListActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Launched for a result with the caller's requestCode, so the result reaches the fragment's
     * onActivityResult.
     */
    public static void start(Fragment fragment, String title, int id, int queryType, boolean isAll, int requestCode) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, FinancesListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("querytype", queryType);
        intent.putExtra("isall", isAll);
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof FinancesListActivity)) {
            fragment.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    public static void start(Activity activity, String title, int id, int queryType, boolean isAll, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, FinancesListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("querytype", queryType);
        intent.putExtra("isall", isAll);
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof FinancesListActivity)) {
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Defaults apply when the title-only start was used: id -1, querytype 2, isall true.
        int id = intent.getIntExtra("id", -1);
        int querytype = intent.getIntExtra("querytype", 2);
        boolean isAll = intent.getBooleanExtra("isall", true);
        // When state is being restored and the container already holds a FinancesListFragment,
        // that instance is reused and initView returns, so no second fragment is added on top.
        if (savedInstanceState != null && fm.findFragmentById(R.id.fl_layout_invent) instanceof FinancesListFragment) {
            fragment = (FinancesListFragment) fm.findFragmentById(R.id.fl_layout_invent);
            return;
        }
        fragment = FinancesListFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("querytype", querytype);
        bundle.putBoolean("isall", isAll);
        // The title goes into the arguments with the other extras; a missing title is passed as
        // null.
        bundle.putString("title", intent.getStringExtra("title"));
        fragment.setArguments(bundle);
        fm.beginTransaction().add(R.id.fl_layout_invent, fragment).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When fragment is null, instanceof is false and the base handling applies; otherwise the
        // fragment's answer is returned and super is never called.
        if (fragment instanceof FinancesListFragment)
            return fragment.onKeyDown(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int bindLayout() {
        // This layout must contain fl_layout_invent, which the binding and the fragment
        // transaction both rely on.
        return R.layout.activity_fragmenthd;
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
}
