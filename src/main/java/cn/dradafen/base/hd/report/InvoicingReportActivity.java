/*
 * Hosts InvoReportFragment, the stock in and out report, in this activity's fragment container. It
 * can open with or without a goods filter. The one-argument start sends no extras. The
 * two-argument start adds an "id" of 1 and the SearchItemBean under "goods". initView passes that
 * bean, or null if it is absent, to InvoReportFragment.newInstance. Key events are then forwarded
 * to the fragment.
 */
package cn.dradafen.base.hd.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.main.fragment.InvoReportFragment;
import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.label.R;

/**
 *出入库报表model页面
 *
 */
public class InvoicingReportActivity extends BaseActivity {
    InvoReportFragment fragment;
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, InvoicingReportActivity.class);
        // Launching is skipped if an InvoicingReportActivity is already on top, and the animation
        // only runs when a launch happens.
        if (MyApplication.getInstance().activityTop()== null||!(MyApplication.getInstance().activityTop() instanceof InvoicingReportActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }
    /**
     * The SearchItemBean is stored as a Serializable extra under "goods", which initView reads
     * back.
     */
    public static void start(Activity activity, SearchItemBean pid) {
        Intent intent = new Intent(activity, InvoicingReportActivity.class);
        intent.putExtra("id",1);
        intent.putExtra("goods",pid);
        if (MyApplication.getInstance().activityTop()== null||!(MyApplication.getInstance().activityTop() instanceof InvoicingReportActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // This is null when the activity was opened through the overload without a SearchItemBean.
        SearchItemBean productIDArray = (SearchItemBean) getIntent().getSerializableExtra("goods");
        fragment = InvoReportFragment.newInstance(productIDArray);
        fm.beginTransaction().add(R.id.fl_layout_invent, fragment).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        // This delegates only after initView has set the fragment. The fragment's result decides
        // whether the key is consumed.
        if (fragment instanceof InvoReportFragment) {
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
