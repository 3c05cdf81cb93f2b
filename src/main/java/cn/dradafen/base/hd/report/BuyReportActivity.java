/*
 * Opens the purchase report screen and passes it a SearchBean of filters in the Intent. The
 * String-based start overloads build that bean from an optional client guid and name plus an
 * optional product item, and fill in the sort, date range and state fields. They then hand the
 * bean to the bean-taking start. That overload also stores the bean's ordertype as its own extra,
 * and it skips the launch when this activity is already on top. initView reads the bean back into
 * a new ReportFragment, and key presses go to that fragment.
 */
package cn.dradafen.base.hd.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.main.fragment.ReportFragment;
import cn.dradafen.base.modle.SearchBean;
import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class BuyReportActivity extends BaseActivity {

    private ReportFragment fragment;

    public static void start(Activity activity, SearchBean bean) {
        Intent intent = new Intent(activity, BuyReportActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("ordertype", bean.getOrdertype());
        if (MyApplication.getInstance().activityTop() == null ||
                !(MyApplication.getInstance().activityTop() instanceof BuyReportActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Passes no product, so the resulting search has grouptype 1 when a client is given and also 1
     * when none is.
     */
    public static void start(Activity activity, String clientname, String client, int intent) {
        start(activity, clientname, client, null, intent);
    }

    public static void start(Activity activity, String clientname, String client, SearchItemBean productb, int intent) {

        // A client item is built only when a client guid is supplied; a null guid leaves the
        // client filter empty.
        SearchItemBean clientb = null;
        if (client != null) {
            clientb = new SearchItemBean();
            clientb.setGuid(client);
            clientb.setName(clientname);
        }
        SearchBean bean = new SearchBean();
        bean.type = 2;
        ToolFile.getString("sp_user_name");
        // The final grouptype is decided by the branches further down. Client only: 3 here, then
        // 1. Any product: 3, with or without a client. Neither: 1.
        bean.setGrouptype(clientb != null ? 3 : 1);
        bean.setOrdertype(intent);
        bean.setOrderkind(2);
        bean.setOrderfield("name");
        // The start date comes from getdateOlderMonth(-6) and the end date from getdate, and both
        // are stored as strings on the bean.
        String bdate = ToolDateTime.getInstance().getdateOlderMonth(-6);
        bean.setBdate(bdate);
        String edate = ToolDateTime.getInstance().getdate();
        bean.setEdate(edate);
        // BuyReportDetailActivity's sourceChange maps reportover 0 to overstate 2, which is the
        // same overstate this bean is given on the next line.
        bean.setReportover(0);
        bean.setOverstate(2);
        bean.setClientguids(null);
        if (clientb != null) {
            ArrayList<SearchItemBean> clientes = new ArrayList<>();
            clientes.add(clientb);
            bean.setClientguids(clientes);
            bean.setGrouptype(1);
        }
        bean.setPguids(null);
        if (productb != null) {
            ArrayList<SearchItemBean> productsL = new ArrayList<>();
            productsL.add(productb);
            bean.setPguids(productsL);
            bean.setGrouptype(3);
        }
        // The remaining filter lists are set to null, so only the client and product lists can
        // carry values into the request.
        bean.setSupplierguids(null);
        bean.setShops(null);
        bean.setColors(null);
        bean.setPropertys(null);
        bean.setSizes(null);
        bean.setMobiles(null);
        bean.setSalemobiles(null);

        start(activity, bean);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_fragmenthd;
    }

    @Override
    public void initView(View mRootView, Bundle savedInstanceState) {

        // Reads back the bean stored by start. The fragment is built from it, and its ordertype
        // extra is not read here.
        SearchBean bean = (SearchBean) getIntent().getSerializableExtra("bean");
        fragment = ReportFragment.newInstance(bean);

        fm.beginTransaction()
                .add(R.id.fl_layout_invent, fragment)
                .commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (fragment instanceof ReportFragment)
            return fragment.onKeyDown(keyCode, event);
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
