/*
 * Binds OrderUpList records to rows showing customer, quantity, sname, amount and upload time. The
 * delete icon and the row body each report to their own IOnItemClickListener method. getId and
 * product_costprice are set before binding and control whether the amount is shown and how
 * ToolString formats it.
 */
package cn.dradafen.base.hd.main.adapter;

import android.view.View;
import android.widget.TextView;

import cn.dradafen.base.modle.OrderUpList;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StayRecyclerAdapter extends BaseQuickAdapter<OrderUpList, BaseViewHolder> {

    private boolean product_costprice;

    public boolean isProduct_costprice() {
        return product_costprice;
    }

    public void setProduct_costprice(boolean product_costprice) {
        this.product_costprice = product_costprice;
    }

    public int getGetId() {
        return getId;
    }

    public void setGetId(int getId) {
        this.getId = getId;
    }

    private int getId;

    private IOnItemClickListener listener;

    public StayRecyclerAdapter(int layoutResId, List<OrderUpList> data, IOnItemClickListener list) {
        super(layoutResId, data);
        listener = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderUpList orderUpList) {
        if (orderUpList == null || helper == null) return;
        // Writes the current layout position into the record, so the callbacks receive it along
        // with the data.
        orderUpList.setPosition(helper.getLayoutPosition());
        final TextView tv_custmer = (TextView) helper.getView(R.id.tv_custmer);
        tv_custmer.setText(orderUpList.getCustomername());
        helper.setText(R.id.tv_qan, " " + orderUpList.getTotalquantity());
        helper.setText(R.id.tv_sname, " " + orderUpList.sname);
        // setGone shows the amount for every getId except 4; the text is still computed and set
        // when it is hidden.
        helper.setGone(R.id.tv_amount,getId !=4);
        // The amount is divided by 1000.0 first, so 2500 becomes 2.5, and is then formatted
        // through ToolString with getId and product_costprice.
        helper.setText(R.id.tv_amount, "" + ToolString.getInstance().insertComma("" + ToolString.getInstance().getCPriceFromPermosstion2Show(getId, product_costprice,orderUpList.getActamount()/1000.0),3));
        // Auto records append a bracketed number equal to 7 minus what ToolDateTime.day returns
        // for the upload time: a result of 2 shows [5], and a result above 7 shows a negative
        // number.
        if (orderUpList.isIsauto()){
            int dif = ToolDateTime.getInstance().day(ToolString.getInstance().geTime3(orderUpList.getUptime()));
            helper.setText(R.id.tv_time, ToolString.getInstance().geTime2(orderUpList.getUptime())+ " ["+(7 - dif )+"]");
        }else
            helper.setText(R.id.tv_time, "" + ToolString.getInstance().geTime2(orderUpList.getUptime()));
        // Both callbacks are called without a null check, so a listener must be passed to the
        // constructor.
        helper.setOnClickListener(R.id.iv_del, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDelClick(view, orderUpList);
            }
        });
        helper.setOnClickListener(R.id.ll_view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, orderUpList);
            }
        });
    }

    public interface IOnItemClickListener {
        void onDelClick(View v, OrderUpList data);
        void onItemClick(View v, OrderUpList data);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
