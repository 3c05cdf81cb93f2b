/*
 * BaseQuickAdapter calls convert once per DateSettleListBack row to fill time, operator, income
 * and expense. Both amounts are stored in thousandths and go through amount().
 */
package cn.dradafen.base.hd.finance.adapter;

import cn.dradafen.base.modle.DateSettleListBack;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Day settlement records: time, operator, income and expense.
 */
public class BalanceListRecycleAdapter extends BaseQuickAdapter<DateSettleListBack, BaseViewHolder> {

    public BalanceListRecycleAdapter(int layoutResId, List<DateSettleListBack> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DateSettleListBack item) {
        // A null item or holder leaves the row unchanged.
        if (item == null || helper == null) return;
        helper.setText(R.id.tv_time, ToolString.getInstance().geTime2(item.getOpttime()));
        // A null operator name shows as empty text.
        helper.setText(R.id.tv_name, item.getUsername() == null ? "" : item.getUsername());
        helper.setText(R.id.tv_inamount, amount(item.getInamount()));
        helper.setText(R.id.tv_outamount, amount(item.getOutamount()));
    }

    /**
     * Divides thousandths by 1000.0, so 150000 becomes 150.0 before formatting and grouping by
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
