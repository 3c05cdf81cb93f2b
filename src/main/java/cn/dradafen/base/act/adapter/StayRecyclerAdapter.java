/*
 * Lists OrderUpList entries as rows showing customer name, total quantity, a formatted amount and
 * the upload time, with separate callbacks for delete and open. Each bind stores the layout
 * position in the item. getId decides whether the amount is shown, and product_costprice is held
 * through its accessors.
 */
package cn.dradafen.base.act.adapter;

import android.view.View;
import android.widget.TextView;

import cn.dradafen.base.modle.OrderUpList;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StayRecyclerAdapter extends BaseQuickAdapter<OrderUpList, BaseViewHolder> {
    private IOnItemClickListener listener;
    private boolean product_costprice;


    public boolean isProduct_costprice() {
        return product_costprice;
    }

    public void setProduct_costprice(boolean product_costprice) {
        this.product_costprice = product_costprice;
    }

    private int getId = 0;

    public int getGetId() {
        return getId;
    }

    public void setGetId(int getId) {
        this.getId = getId;
    }

    public StayRecyclerAdapter(int layoutResId, List<OrderUpList> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    /**
     * item里面嵌套的监听事件
     */
    public interface IOnItemClickListener {
        void onItemClick(View view, OrderUpList item);

        void onDelClick(View view, OrderUpList item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderUpList item) {
        if (item == null || helper == null)
            return;
        item.setPosition(helper.getLayoutPosition());
        TextView tv_clientname = (TextView) helper.getView(R.id.tv_clientname);
        tv_clientname.setText(item.getCustomername());
        // The quantity is shown after the label "合计: " (total).
        helper.setText(R.id.tv_qan, "合计: " + item.getTotalquantity());

        tv_clientname.setTextSize(15);
         // getId 4 leaves the amount blank; any other value shows it.
         if (getId == 4) {
            helper.setText(R.id.tv_amount, ("") );
        } else {
            // actamount is divided by 1000.0 before formatting, so 1234500 becomes 1234.5. That
            // value goes through owing, then through insertComma with 3, and the result is shown
            // after the "¥" sign.
            helper.setText(R.id.tv_amount, ("¥") + ToolString.getInstance().insertComma("" + ToolString.getInstance().owing(item.getActamount() / 1000.0), 3));

        }
        item.isIsauto();
        helper.setText(R.id.tv_time, ("") + ToolString.getInstance().geTime2(item.getUptime()));
        // Taps on iv_del and taps on the ll_view area go to different callbacks, and both pass the
        // bound item.
        helper.setOnClickListener(R.id.iv_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelClick(v, item);
            }
        });
        helper.setOnClickListener(R.id.ll_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, item);
            }
        });

    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
