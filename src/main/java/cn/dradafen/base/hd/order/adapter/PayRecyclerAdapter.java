/*
 * Lists payments by account name with an amount, formatted either plainly when type is 10 or
 * through the getId/product_costprice permission formatter.
 */
package cn.dradafen.base.hd.order.adapter;

import android.widget.TextView;

import cn.dradafen.base.modle.Pay;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayRecyclerAdapter extends BaseQuickAdapter<Pay, BaseViewHolder> {
    /**
     * A value of 10 selects formatString; any other value uses getCPriceFromPermosstion2Show.
     */
    private int type;
    private int getId;
    private boolean product_costprice;

    /**
     * 初始化设置数据源
     */
    public PayRecyclerAdapter(int layoutResId, List<Pay> data, int type, int getId, boolean prodct) {
        super(layoutResId, data);
        this.getId = getId;
        this.type = type;
        this.product_costprice = prodct;
    }

    @Override
    protected void convert(BaseViewHolder holder, Pay pay) {
        if (pay != null && holder != null) {
            TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
            TextView tv_select = holder.itemView.findViewById(R.id.tv_select);
            tv_name.setText(pay.getAccountname());

            if (type == 10) {
                // The amount is stored ×1000, so 123450 becomes 123.45 before formatting and
                // insertComma with 3.
                tv_select.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().formatString(pay.getAmount() / 1000.00), 3));
            } else {
                tv_select.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().getCPriceFromPermosstion2Show(getId, product_costprice, pay.getAmount() / 1000.00), 3));
            }

        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
