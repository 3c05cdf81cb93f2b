/*
 * BaseQuickAdapter calls convert once per OrderList row to fill order number, member, time and
 * paid amount. The amount is stored in thousandths and shown as units.
 */
package cn.dradafen.base.hd.finance.adapter;

import cn.dradafen.base.modle.OrderList;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Integral orders of one store day settlement: order number, member, time and amount.
 */
public class BalanceIntegralAdapter extends BaseQuickAdapter<OrderList, BaseViewHolder> {

    public BalanceIntegralAdapter(int layoutResId, List<OrderList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderList item) {
        // A null item or holder leaves the row unchanged.
        if (item == null || helper == null) return;
        helper.setText(R.id.tv_orderno, "" + item.getOrderno());
        // A null member name shows as empty text.
        helper.setText(R.id.tv_clientname, item.getClientname() == null ? "" : item.getClientname());
        helper.setText(R.id.tv_time, ToolString.getInstance().geTime2(item.getOrdertime()));
        // actamount 80000 becomes 80.0 before ToolString formats it and insertComma(…, 3) groups
        // it.
        helper.setText(R.id.tv_actamount, ToolString.getInstance().insertComma(ToolString.getInstance().format(item.getActamount() / 1000.0).toString(), 3));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
