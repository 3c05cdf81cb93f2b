/*
 * Shows the colour and size rows of one check report and lets the user open a detail screen for
 * any row. initView reads the rows as JSON from the "colorsize" value in ToolFile, so that value
 * must be saved before start is called. It then fills MainAdapter with the parsed rows. A row tap
 * passes that row to CheckDetailActivity.start. The back key and the back view both finish the
 * activity.
 */
package cn.dradafen.base.hd.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.CheckReport;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CheckColorActivity extends BaseActivity {
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.rl_view)
    RecyclerView rl_list;
    /**
     * This adapter is created in initView and is read later by the item click listener.
     */
    MainAdapter adapter;
    /**
     * Set from the "pguid" extra that start puts on the intent.
     */
    private String pguid;
    /**
     * Puts the product name and guid on the intent as extras. If a CheckColorActivity is already
     * the top activity, nothing is launched, so a quick second call does not stack a second copy.
     */
    public static void start(Activity activity, String productName, String guid) {
        Intent intent = new Intent(activity, CheckColorActivity.class);
        intent.putExtra("name", productName);
        intent.putExtra("pguid", guid);
        if (MyApplication.getInstance().activityTop()== null||!(MyApplication.getInstance().activityTop() instanceof CheckColorActivity)) {
            activity.startActivity(intent);
            // The forward animation only runs when an activity was actually started.
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        // Only the ACTION_DOWN of BACK is handled. It finishes with the reverse animation and
        // returns true, so the default back handling does not run as well. Other keys fall through
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && e.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return super.onKeyDown(keyCode, e);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText(getIntent().getStringExtra("name"));
        pguid = getIntent().getStringExtra("pguid");
        WindowUtils.showRight(CheckColorActivity.this);
        List<CheckReport.DetailsBean.ColorsizesBean> colorsizesBeanList = new ArrayList<>();
        // The adapter starts with an empty list and is given the cost-price permission flag, which
        // controls how amounts are formatted.
        adapter = new MainAdapter(R.layout.item_checkreport_itemhd, colorsizesBeanList, permisstionsUtils.getPermissions("product_costprice"));
        MyLinearLayoutManager manager = new MyLinearLayoutManager(CheckColorActivity.this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(manager);
        // The fixed-size hint tells RecyclerView that changes to its items do not change its own
        // bounds.
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
        String json = ToolFile.getString("colorsize");
        // The stored JSON is parsed into a list, and setNewData replaces the empty starting list
        // with it.
        List<CheckReport.DetailsBean.ColorsizesBean> details = ToolGson.getInstance().jsonToList(json, CheckReport.DetailsBean.ColorsizesBean.class);
        adapter.setNewData(details);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check keeps a click on a stale position from indexing past the
                // current data.
                if (position< adapter.getData().size()){
                    // CheckColorActivity.this.adapter is the same MainAdapter instance as the
                    // listener's adapter parameter, reached through the outer field.
                    CheckReport.DetailsBean.ColorsizesBean colorsizesBean = CheckColorActivity.this.adapter.getData().get(position);
                    CheckDetailActivity.start(CheckColorActivity.this,colorsizesBean);
                }
            }
        });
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
        return R.layout.activity_check_colorhd;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }


    /**
     * Binds one colour and size record to the row views: colour, size, original stock, quantity,
     * difference quantity and amount.
     */
    private class MainAdapter extends BaseQuickAdapter<CheckReport.DetailsBean.ColorsizesBean, BaseViewHolder> {
        private boolean product_costprice;

        public MainAdapter(int layoutResId, List<CheckReport.DetailsBean.ColorsizesBean> colorsizesBeanList, boolean product_costprice) {
            super(layoutResId, colorsizesBeanList);
            this.product_costprice = product_costprice;
        }

        @Override
        protected void convert(BaseViewHolder helper, final CheckReport.DetailsBean.ColorsizesBean item) {
            // A null item or holder leaves the row unbound.
            if (item == null || helper == null) {
                return;
            }
            View itemView = helper.itemView;
            TextView orderNo = (TextView) itemView.findViewById(R.id.tv_orderno);
            TextView skuMore = (TextView) itemView.findViewById(R.id.tv_colorsize);
            TextView original = (TextView) itemView.findViewById(R.id.tv_originstore);
            TextView quantity = (TextView) itemView.findViewById(R.id.tv_quantity);
            TextView check = (TextView) itemView.findViewById(R.id.tv_breakqty);
            TextView breakAmount = (TextView) itemView.findViewById(R.id.tv_checkamount);
            int layoutPosition = helper.getLayoutPosition();

            // Adding the value to a string turns any value into text, including null.
            orderNo.setText("" + item.getColorname());
            skuMore.setText("" + item.getSizename());
            original.setText(" " + item.getOriginstore());
            quantity.setText(" " + item.getQuantity());
            check.setText(" " + item.getBreakqty());
            // breakamount is divided by 1000 as a double before formatting. For example, 12345
            // becomes 12.345. That number goes through the permission-dependent price conversion,
            // is turned into a string, and is passed to insertComma with a group size of 3.
            breakAmount.setText(" " + ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstionStock(product_costprice, item.getBreakamount() / 1000d).toString(), 3));
        }

        /**
         * The item id is the row's position, so the id of a record changes when rows shift.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

    }
}
