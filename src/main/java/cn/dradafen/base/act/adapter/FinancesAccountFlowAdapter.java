/*
 * Binds FeesBean records into account-flow rows that show a time, a fee-type name with the fee
 * name, and an amount scaled down by 1000. The cancel flag from iscancelorder picks the styling. A
 * cancelled entry turns all three texts red, while any other entry uses dark text and marks only a
 * negative amount in red. Each row stores its layout position in its record while being bound.
 */
package cn.dradafen.base.act.adapter;

import android.graphics.Color;
import android.text.Html;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import cn.dradafen.base.modle.FeesBean;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FinancesAccountFlowAdapter extends BaseQuickAdapter<FeesBean, com.chad.library.adapter.base.BaseViewHolder> {

    public FinancesAccountFlowAdapter(@LayoutRes int layoutResId, @Nullable List<FeesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, FeesBean orderList) {
        if (null == orderList || helper == null) return;
        orderList.setPosition(helper.getLayoutPosition());
        helper.setText(R.id.tv_time, "" + ToolString.getInstance().geTime3(orderList.getFeedate()));
        // Read once here and reused to choose the branch below.
        boolean cancel = orderList.iscancelorder();
        helper.setText(R.id.tv_time, "" + ToolString.getInstance().geTime2(orderList.getOpttime()));
        // The fee type goes through ToolString.getTypeName2 before the fee name is appended after
        // a colon.
        helper.setText(R.id.tv_clientname, ToolString.getInstance().getTypeName2(orderList.getFeetype()) + ": " + orderList.getFname());
        if (cancel) {
            // A cancelled entry shows its amount as plain text whatever its sign, and the red
            // comes from the whole-row colour.
            helper.setText(R.id.tv_amountowing, "金额: " + ToolString.getInstance().insertComma(ToolString.getInstance().format(orderList.getAmount() / 1000.0).toString(), 3));
            helper.setTextColor(R.id.tv_amountowing, Color.parseColor("#FF0000"));
            helper.setTextColor(R.id.tv_clientname, Color.parseColor("#FF0000"));
            helper.setTextColor(R.id.tv_time, Color.parseColor("#FF0000"));
        } else {
            // Colours are reset on every bind because rows are recycled and may have been drawn as
            // cancelled before.
            helper.setTextColor(R.id.tv_amountowing, Color.parseColor("#0d0d0d"));
            helper.setTextColor(R.id.tv_clientname, Color.parseColor("#0d0d0d"));
            helper.setTextColor(R.id.tv_time, Color.parseColor("#0d0d0d"));
            // A negative amount such as -5000 becomes -5.0 and is wrapped in a font tag.
            // Html.fromHtml then turns only the number red while the label stays dark.
            if (orderList.getAmount() < 0) {
                String amount = ToolString.getInstance().insertComma(ToolString.getInstance().format(orderList.getAmount() / 1000.0).toString(), 3);
                helper.setText(R.id.tv_amountowing, Html.fromHtml("金额: <font color=#FA392E>" + amount + "</font>"));
            } else {
                helper.setText(R.id.tv_amountowing, "金额: " + ToolString.getInstance().insertComma(ToolString.getInstance().format(orderList.getAmount() / 1000.0).toString(), 3));

            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
