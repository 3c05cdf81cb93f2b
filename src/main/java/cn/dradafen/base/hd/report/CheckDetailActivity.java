/*
 * Lists the orders inside one colour and size record, which comes in as a Serializable intent
 * extra under "colorsize". initView reads the cost-price permission, builds a
 * CheckDetailRecyclerAdapter with an empty list, attaches it to the RecyclerView, then swaps in
 * the record's orders. destroy empties the adapter and drops the reference to it. The back key and
 * the back view both close the screen.
 */
package cn.dradafen.base.hd.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.report.adapter.CheckDetailRecyclerAdapter;
import cn.dradafen.base.modle.CheckReport;
import cn.dradafen.base.utils.ToolPermisstionsUtils;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.util.ArrayList;
import java.util.List;

public class CheckDetailActivity extends BaseActivity {
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    private CheckDetailRecyclerAdapter checkReportExpandableAdapter;

    /**
     * After the base teardown, the adapter's data is set to null and the field is released.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (checkReportExpandableAdapter != null) {
            checkReportExpandableAdapter.setNewData(null);
        }
        checkReportExpandableAdapter = null;
    }

    /**
     * The record travels as a Serializable extra. Launching is skipped if a CheckDetailActivity is
     * already on top. Unlike the other report screens, no forward animation is applied here.
     */
    public static void start(Activity activity, CheckReport.DetailsBean.ColorsizesBean colorsizesBean) {
        Intent intent = new Intent(activity, CheckDetailActivity.class);
        intent.putExtra("colorsize", colorsizesBean);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof CheckDetailActivity)) {
            activity.startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of BACK is consumed: it finishes with the reverse animation and
        // returns true. The up event and all other keys go to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //按下的如果是BACK
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    finish();
                    overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("盘点详情");
        WindowUtils.showRight(CheckDetailActivity.this);
        // This is null if the screen was opened without the "colorsize" extra.
        CheckReport.DetailsBean.ColorsizesBean colorsizesBean = (CheckReport.DetailsBean.ColorsizesBean) getIntent().getSerializableExtra("colorsize");
        boolean product_costprice = false;
        // If the permissions singleton does not exist yet, cost prices are treated as not
        // permitted.
        if (ToolPermisstionsUtils.getInstance() == null) {
            product_costprice = false;
        } else {
            product_costprice = ToolPermisstionsUtils.getInstance().getPermissions("product_costprice");
        }
        List<CheckReport.DetailsBean.ColorsizesBean.OrderBean> orders = new ArrayList<>();
        checkReportExpandableAdapter = new CheckDetailRecyclerAdapter(R.layout.item_checkreport_itemhd, product_costprice, orders);
        LinearLayoutManager manager = new LinearLayoutManager(CheckDetailActivity.this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rlList.setLayoutManager(manager);
        rlList.setAdapter(checkReportExpandableAdapter);
        // A missing record becomes an empty list, so the adapter is never given data from a null
        // bean.
        List<CheckReport.DetailsBean.ColorsizesBean.OrderBean> detailsNew = colorsizesBean == null ? new ArrayList<>() : colorsizesBean.getOrders();
        checkReportExpandableAdapter.setNewData(detailsNew);
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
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
        return R.layout.activity_checkdetailhd;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }
}
