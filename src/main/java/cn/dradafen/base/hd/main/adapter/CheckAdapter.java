/*
 * Binds one stock-check detail per row: the product label, whether the count found a surplus or a
 * loss, the quantity difference, and its value passed through a stock price formatter that depends
 * on product_costprice.
 */
package cn.dradafen.base.hd.main.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.modle.CheckReport;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CheckAdapter extends BaseQuickAdapter<CheckReport.DetailsBean, BaseViewHolder> {
    private boolean product_costprice;

    public CheckAdapter(int layoutResId, List<CheckReport.DetailsBean> data,boolean product_costprice) {
        super(layoutResId, data);
        this.product_costprice = product_costprice;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder holder, CheckReport.DetailsBean itemViewModel) {
        if (itemViewModel == null || holder == null) {
            return;
        }
        View view = holder.itemView;
        TextView tv_no = view.findViewById(R.id.tv_no);
        TextView tv_checkname = view.findViewById(R.id.tv_checkname);
        TextView tv_checkamount = view.findViewById(R.id.tv_checkamount);
        TextView tv_checknum = view.findViewById(R.id.tv_checknum);
        ImageView iv_down = view.findViewById(R.id.iv_down);

        // The name is shown alone only when both fields are present and equal; otherwise they are
        // joined as "pname/itemno".
        if (itemViewModel.getItemno() != null && itemViewModel.getPname() != null && itemViewModel.getPname().equals(itemViewModel.getItemno())) {
            tv_no.setText(itemViewModel.getPname());
        } else {
            tv_no.setText(itemViewModel.getPname() + "/" + itemViewModel.getItemno());
        }

        int breakqty = itemViewModel.getBreakqty();
        // Only a positive breakqty counts as a surplus (盘盈, blue). Zero and negative values are
        // labelled a loss (盘亏, red).
        boolean isUP = (breakqty > 0);

        tv_checkname.setText(isUP ? "盘盈" : "盘亏");
        tv_checkname.setTextColor(Color.parseColor(isUP ? "#377DEE" : "#FF0000"));
        tv_checknum.setText(" " + breakqty);

        // breakamount is held in thousandths, e.g. 1500 becomes 1.5, before the formatter applies
        // product_costprice.
        tv_checkamount.setText(" " + ToolString.getInstance().getCPriceFromPermosstionStock(product_costprice,itemViewModel.getBreakamount() / 1000.0));

    }
}
