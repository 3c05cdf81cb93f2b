/*
 * BaseQuickAdapter calls convert once per OrderList row. Amounts are stored in thousandths, and
 * amount() turns each into grouped text. setShow switches the last column for every row and
 * redraws.
 */
package cn.dradafen.base.hd.finance.adapter;

import cn.dradafen.base.modle.OrderList;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Orders of one store day settlement. With show (the member balance list) the last column holds
 * the owing instead of the quantity.
 */
public class BalanceDateOrderAdapter extends BaseQuickAdapter<OrderList, BaseViewHolder> {

    /**
     * This is false until setShow is called, so the last column starts with the quantity.
     */
    private boolean show;

    public BalanceDateOrderAdapter(int layoutResId, List<OrderList> data) {
        super(layoutResId, data);
    }

    /**
     * Redraws all rows because every row's last column depends on this flag.
     */
    public void setShow(boolean show) {
        this.show = show;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderList item) {
        if (item == null || helper == null) return;
        // Concatenation with an empty string turns the order number into text.
        helper.setText(R.id.tv_orderno, "" + item.getOrderno());
        helper.setText(R.id.tv_clientname, item.getClientname() == null ? "" : item.getClientname());
        helper.setText(R.id.tv_time, ToolString.getInstance().geTime2(item.getOrdertime()));
        helper.setText(R.id.tv_totalamount, amount(item.getTotalamount()));
        helper.setText(R.id.tv_actamount, amount(item.getActamount()));
        helper.setText(R.id.tv_owing, amount(item.getOwing()));
        // With show on, tv_quantity repeats the owing: owing 25000 shows the formatted 25.0 in
        // both tv_owing and here. Otherwise it shows totalquantity as a whole number.
        helper.setText(R.id.tv_quantity, show ? amount(item.getOwing()) : "" + item.getTotalquantity());
    }

    /**
     * Divides thousandths by 1000.0, so 25000 becomes 25.0 before formatting and grouping by
     * three.
     */
    private String amount(long value) {
        return ToolString.getInstance().insertComma(ToolString.getInstance().format(value / 1000.0).toString(), 3);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
