/*
 * Binds purchase-order summaries into a quick-adapter list: order number, state, client, total and
 * unfinished quantity, amount, order time and sname. Which amount is shown depends on ordertype,
 * and it is formatted through ToolString together with getId and the product_costprice flag. Six
 * of the fields are shown or hidden by looking up their keys in zdyDates. Taps on the row and on
 * the more button go to the IOnItemClickListener.
 */
package cn.dradafen.base.hd.main.adapter;

import android.view.View;
import android.widget.TextView;

import cn.dradafen.base.modle.ConfigsBean;
import cn.dradafen.base.modle.OrderList;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderBuyRecyclerAdapter extends BaseQuickAdapter<OrderList, BaseViewHolder> {

    private IOnItemClickListener listener;
    private boolean showShop = false;
    /**
     * Chooses which amount field is shown; setGetId sets it, and setOrdertype can also set it
     * alone.
     */
    private int ordertype = 0;
    /**
     * Passed to the amount formatter on every bind; only setGetId changes it, so setOrdertype
     * alone leaves getId at its earlier value.
     */
    private int getId;

    private ArrayList<ConfigsBean> zdyDates;
    private boolean product_costprice;

    public ArrayList<ConfigsBean> getZdyDates() {
        return zdyDates;
    }

    public void setZdyDates(ArrayList<ConfigsBean> zdyDates) {
        this.zdyDates = zdyDates;
    }

    public boolean isProduct_costprice() {
        return product_costprice;
    }

    public void setProduct_costprice(boolean product_costprice) {
        this.product_costprice = product_costprice;
    }

    public int getGetId() {
        return getId;
    }

    public OrderBuyRecyclerAdapter(int layoutResId, List<OrderList> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    /**
     * Sets ordertype and getId to the same value and replaces showShop, e.g. setGetId(6, false)
     * makes rows show the total amount.
     */
    public void setGetId(int getId, boolean showShop) {
        this.ordertype = getId;
        this.getId = getId;
        this.showShop = showShop;
    }

    public void setShowShop(boolean showShop) {
        this.showShop = showShop;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    @Override
    protected void convert(BaseViewHolder holder, final OrderList orderList) {
        if (orderList == null) {
            return;
        }
        if (holder == null) {
            return;
        }
        // Records the latest layout position on the model on each bind.
        orderList.setPosition(holder.getLayoutPosition());

        // Handlers are attached again on every bind so they capture this row's current orderList;
        // with a null listener taps do nothing.
        holder.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewBuyClick(v, orderList);
                }
            }
        });
        holder.getView(R.id.tv_more_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewMoreClick(v, orderList);
                }
            }
        });
        TextView tv_clientname = holder.getView(R.id.tv_clientname);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_quantity = holder.getView(R.id.tv_quantity);
        TextView tv_actamount = holder.getView(R.id.tv_actamount);
        TextView tv_sname = holder.getView(R.id.tv_sname);
        TextView tv_unfinish = holder.getView(R.id.tv_unfinishquantity);
        TextView tv_state = holder.getView(R.id.tv_state);
        TextView tv_orderno = holder.getView(R.id.tv_orderno_buy);

        tv_orderno.setText(orderList.getOrderno());
        tv_state.setText(ToolString.getInstance().getState(orderList.getState()));
        tv_clientname.setText(orderList.getClientname());
        tv_quantity.setText(" " + orderList.getTotalquantity());
        // Unfinished is total minus finished: 10 ordered with 4 finished shows " 6".
        tv_unfinish.setText(" " + (orderList.getTotalquantity() - orderList.getFinishquantity()));

        // Order types 6 and 7 show the total amount, all others the actual amount. Both are
        // divided by 1000 first, so 25000 becomes 25.0 before formatting.
        if (ordertype == 6 || ordertype == 7) {
            tv_actamount.setText(" " + ToolString.getInstance().insertComma("" + ToolString.getInstance().getCPriceFromPermosstionOwingShow(getId, product_costprice, orderList.getTotalamount() / 1000D), 3));
        } else {
            tv_actamount.setText(" " + ToolString.getInstance().insertComma("" + ToolString.getInstance().getCPriceFromPermosstionOwingShow(getId, product_costprice, orderList.getActamount() / 1000D), 3));
        }

        tv_time.setText(ToolString.getInstance().geTime2(orderList.getOrdertime()));
        // A null sname shows as an empty string instead of the text "null".
        tv_sname.setText(orderList.getSname() == null ? "" : "" + orderList.getSname());

        // Client name and order time are never toggled here; the other six fields are GONE unless
        // their key is found in zdyDates.
        tv_sname.setVisibility(ToolString.getInstance().index(zdyDates, "sname") == -1 ? View.GONE : View.VISIBLE);
        tv_quantity.setVisibility(ToolString.getInstance().index(zdyDates, "totalquantity") == -1 ? View.GONE : View.VISIBLE);
        tv_unfinish.setVisibility(ToolString.getInstance().index(zdyDates, "unfinishquantity") == -1 ? View.GONE : View.VISIBLE);
        tv_state.setVisibility(ToolString.getInstance().index(zdyDates, "state") == -1 ? View.GONE : View.VISIBLE);
        tv_orderno.setVisibility(ToolString.getInstance().index(zdyDates, "orderno") == -1 ? View.GONE : View.VISIBLE);
        tv_actamount.setVisibility(ToolString.getInstance().index(zdyDates, "actamount") == -1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Ids are positions, so an item's id changes when rows above it are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    public interface IOnItemClickListener {
        void onViewBuyClick(View v, OrderList orderList);

        void onViewMoreClick(View v, OrderList orderList);
    }
}
