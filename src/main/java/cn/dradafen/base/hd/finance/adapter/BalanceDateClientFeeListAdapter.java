/*
 * BaseQuickAdapter calls convert once per DateClientFeeList row to fill time, member, account and
 * amount. The amount is stored in thousandths and shown as units.
 */
package cn.dradafen.base.hd.finance.adapter;

import cn.dradafen.base.modle.DateClientFeeList;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Fee records of one store day settlement: time, member, account and amount.
 */
public class BalanceDateClientFeeListAdapter extends BaseQuickAdapter<DateClientFeeList, BaseViewHolder> {

    public BalanceDateClientFeeListAdapter(int layoutResId, List<DateClientFeeList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DateClientFeeList item) {
        // A null item or holder leaves the row as it is.
        if (item == null || helper == null) return;
        helper.setText(R.id.tv_time, ToolString.getInstance().geTime2(item.getOpttime()));
        // A null name shows as empty text instead of the word "null".
        helper.setText(R.id.tv_clientname, item.getClientname() == null ? "" : item.getClientname());
        helper.setText(R.id.tv_name, item.getFname() == null ? "" : item.getFname());
        // Dividing by 1000.0 turns 1234500 into 1234.5 before ToolString formats it and
        // insertComma(…, 3) groups the digits.
        helper.setText(R.id.tv_amountowing, ToolString.getInstance().insertComma(ToolString.getInstance().format(item.getAmount() / 1000.0).toString(), 3));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
