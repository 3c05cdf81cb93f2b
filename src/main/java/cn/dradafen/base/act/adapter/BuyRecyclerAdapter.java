/*
 * Binds OrderList records into order rows through BaseQuickAdapter's convert callback. Each bound
 * row stores its layout position in the record and forwards clicks on rl_item, with the record, to
 * the listener given at construction. The row shows the client name, total quantity, the actual
 * amount divided by 1000, and a time string chosen from the order date and time. setOrdertype only
 * changes what rows bound afterwards show.
 */
package cn.dradafen.base.act.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import cn.dradafen.base.modle.OrderList;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class BuyRecyclerAdapter extends BaseQuickAdapter<OrderList, com.chad.library.adapter.base.BaseViewHolder> {
    private IOnItemClickListener listener;
    /**
     * Only the value 11 shows the tv_over image; any other value hides it.
     */
    private int ordertype = 1;

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public BuyRecyclerAdapter(@LayoutRes int layoutResId, @Nullable List<OrderList> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, OrderList sz) {
        if (null == sz || helper == null) return;
        final OrderList order = sz;
        // The position is written into the record so the click handler can tell which row was
        // tapped.
        order.setPosition(helper.getLayoutPosition());
        // The record is captured as final so the anonymous listener can hand it back on click.
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewBuyClick(v, order);
            }
        });
        TextView tv_clientname = (TextView) helper.getView(R.id.tv_clientname);
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        TextView tv_quantity = (TextView) helper.getView(R.id.tv_quantity);
        TextView tv_actamount = (TextView) helper.getView(R.id.tv_actamount);
        TextView tv_sname = (TextView) helper.getView(R.id.tv_sname);
        TextView tv_type = (TextView) helper.getView(R.id.tv_type);
        tv_clientname.setText(sz.getClientname());
        tv_quantity.setText("合计: " + sz.getTotalquantity());
        // The stored amount is scaled down by 1000 before formatting, so 1234500 becomes 1234.5
        // and is then passed to formatString and insertComma with 3.
        tv_actamount.setText("¥" + ToolString.getInstance().insertComma("" + ToolString.getInstance().formatString(sz.getActamount() / 1000d), 3));
        ImageView iv_over = helper.itemView.findViewById(R.id.tv_over);
        // Both branches set visibility because rows are recycled and could otherwise keep an
        // earlier row's state.
        if (ordertype == 11) {
            iv_over.setVisibility(View.VISIBLE);
        } else {
            iv_over.setVisibility(View.GONE);
        }
        // When both orderdate and ordertime are present and give the same geTime3 text, the row
        // shows geTime2 of ordertime. When the geTime3 texts differ, or ordertime is empty, it
        // shows orderdate's geTime3 text. With no orderdate, it falls back to geTime2 of
        // ordertime.
        if (sz.getOrderdate() != null && !sz.getOrderdate().equals("")) {
            String date_before = ToolString.getInstance().geTime3(sz.getOrderdate());
            if (sz.getOrdertime() != null && !sz.getOrdertime().equals("")) {
                String date_after = ToolString.getInstance().geTime3(sz.getOrdertime());
                if (sz.getOrderdate() == null || date_before.equals(date_after)) {
                    tv_time.setText(ToolString.getInstance().geTime2(sz.getOrdertime()));
                } else {
                    tv_time.setText(date_before);
                }
            } else {
                tv_time.setText(date_before);
            }
        } else {
            tv_time.setText(ToolString.getInstance().geTime2(sz.getOrdertime()));
        }
    }

    public interface IOnItemClickListener {
        void onViewBuyClick(View v, OrderList shangpin);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
