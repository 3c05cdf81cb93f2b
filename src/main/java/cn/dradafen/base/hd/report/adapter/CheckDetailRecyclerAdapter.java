/*
 * Binds one order line per row of a stock-check detail: order number, original stock, counted
 * quantity, difference and difference amount. The colour/size column is always hidden in this
 * list. The amount is divided by 1000 and passed to ToolString's stock-price helper together with
 * the product_costprice flag given at construction.
 */
package cn.dradafen.base.hd.report.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradafen.base.modle.CheckReport;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 盈亏单 明细
 */
public class CheckDetailRecyclerAdapter extends BaseQuickAdapter<CheckReport.DetailsBean.ColorsizesBean.OrderBean, BaseViewHolder> {
    /**
     * Passed to getCPriceFromPermosstionStock for every row.
     */
    boolean product_costprice;

    public CheckDetailRecyclerAdapter(int layoutResId, boolean product_costprice, List<CheckReport.DetailsBean.ColorsizesBean.OrderBean> dataList) {
        super(layoutResId, dataList);
        this.product_costprice = product_costprice;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CheckReport.DetailsBean.ColorsizesBean.OrderBean item) {
        if (item == null || helper == null) {
            return;
        }
        helper.getLayoutPosition();
        LinearLayout ll_show = (LinearLayout) helper.itemView.findViewById(R.id.ll_show);
        TextView tv_orderno = (TextView) helper.itemView.findViewById(R.id.tv_orderno);
        TextView tv_colorsize = (TextView) helper.itemView.findViewById(R.id.tv_colorsize);
        TextView tv_originstore = (TextView) helper.itemView.findViewById(R.id.tv_originstore);
        TextView tv_quantity = (TextView) helper.itemView.findViewById(R.id.tv_quantity);
        TextView tv_breakqty = (TextView) helper.itemView.findViewById(R.id.tv_breakqty);
        TextView tv_checkamount = (TextView) helper.itemView.findViewById(R.id.tv_checkamount);

        // Appending "" turns a null order number into the text "null" instead of passing null to
        // setText.
        tv_orderno.setText(item.getOrderno() + "");
        // GONE lets the layout close the space this column would take.
        tv_colorsize.setVisibility(View.GONE);
        tv_originstore.setText(" " + item.getOriginstore());
        tv_quantity.setText(" " + item.getQuantity());
        tv_breakqty.setText(" " + item.getBreakqty());
        // For example, a breakamount of -12000 becomes -12.0 before the price helper and
        // insertComma(…, 3) format it.
        tv_checkamount.setText("  " + ToolString.getInstance().insertComma(ToolString.getInstance().
                getCPriceFromPermosstionStock(product_costprice, item.getBreakamount() / 1000.0).toString(), 3));
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the item id, so ids shift when rows are added or removed.
        return position;
    }
}
