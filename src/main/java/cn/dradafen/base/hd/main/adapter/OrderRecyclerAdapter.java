/*
 * Binds OrderList records to order rows through BaseQuickAdapter, filling client, order number,
 * quantity, amount, return state and time. Taps on the row and on the more button go to an
 * IOnItemClickListener. Display depends on state set before binding: getId picks the quantity
 * prefix and is passed with product_costprice to the price formatter, while zdyDates decides which
 * fields are shown. The setters do not refresh the list, so a change shows only when rows are next
 * bound.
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

public class OrderRecyclerAdapter extends BaseQuickAdapter<OrderList, BaseViewHolder> {
    private IOnItemClickListener listener;
    private boolean showShop = false;
    private int ordertype = 0;

    public ArrayList<ConfigsBean> getZdyDates() {
        return zdyDates;
    }

    public void setZdyDates(ArrayList<ConfigsBean> zdyDates) {
        this.zdyDates = zdyDates;
    }

    /**
     * List consulted by ToolString.index in convert; a field key that is not found there (index
     * -1) hides its view.
     */
    private ArrayList<ConfigsBean> zdyDates;

    public boolean isProduct_costprice() {
        return product_costprice;
    }

    public void setProduct_costprice(boolean product_costprice) {
        this.product_costprice = product_costprice;
    }

    /**
     * Passed with getId to ToolString when the order amount is formatted.
     */
    private boolean product_costprice;

    public int getGetId() {
        return getId;
    }

    /**
     * One call sets getId and ordertype to the same value and also sets showShop.
     */
    public void setGetId(int getId, boolean showShop) {
        this.ordertype = getId;
        this.getId = getId;
        this.showShop = showShop;
    }
    private int getId;
    public void setShowShop( boolean showShop) {
        this.showShop = showShop;
    }
    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public OrderRecyclerAdapter(int layoutResId, List<OrderList> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderList orderList) {
        if (orderList == null || helper == null) return;
        // Stores the row's layout position on the record, so the record carries its current row
        // position into the click callbacks.
        orderList.setPosition(helper.getLayoutPosition());
        // Listeners are reset on every bind because holders are recycled; each new listener
        // captures the record now shown, and with a null listener the tap does nothing.
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener)
                    listener.onViewBuyClick(view, orderList);
            }
        });
        final TextView tv_clientname = (TextView) helper.getView(R.id.tv_clientname);
        final TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        final TextView tv_sname = (TextView) helper.getView(R.id.tv_sname);
        final TextView tv_quantity = (TextView) helper.getView(R.id.tv_quantity);
        final TextView tv_actamount = (TextView) helper.getView(R.id.tv_actamount);
        final TextView tv_recedetype = (TextView) helper.getView(R.id.tv_recedetype);
        final TextView tv_order = (TextView) helper.getView(R.id.tv_orderno_buy);
        tv_order.setText(orderList.getOrderno());
        helper.getView(R.id.tv_more_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener)
                    listener.onViewMoreClick(view, orderList);
            }
        });
        tv_clientname.setText(orderList.getClientname());
        tv_quantity.setText(" "+orderList.getTotalquantity());
        // The stored amount is divided by 1000.0 before formatting, so 12500 becomes 12.5. It is
        // then passed with getId and product_costprice to ToolString, and that result goes through
        // insertComma with 3.
        tv_actamount.setText(" " + ToolString.getInstance().insertComma("" + ToolString.getInstance().getCPriceFromPermosstionOwingShow(getId, product_costprice,
                orderList.getActamount()/1000.0),3));
        // When returns exist, the quantity text is replaced by two lines holding the net and
        // returned quantities. A total of 10 with returnquantity 3 gives r = 7 and a second line
        // ending in -3; getId == 2 chooses the first line's prefix.
        boolean b = orderList.isExistsreturn();
        long l = orderList.getReturnquantity();
        long r =  orderList.getTotalquantity()-l;
        if(b) {
            tv_quantity.setText((getId==2?" 采:":" 销:")+r+"\n退:" + (-l));
        }
        // There are three cases: no returns, a full return when net r is 0 (total 5, returned 5),
        // or a partial return otherwise.
        tv_recedetype.setText(b ? ( r==0?"全部退货":"存在退货"): "不含退货");
        tv_time.setText(ToolString.getInstance().geTime2(orderList.getOrdertime()));
        // A null sname is shown as empty text, so a recycled row does not keep the previous
        // record's value.
        if(orderList.getSname()!=null)
            tv_sname.setText("" + orderList.getSname());
        else
            tv_sname.setText("");
        // Each of the five fields below is shown only when its key is found in zdyDates; client
        // name and time are not checked.
        tv_sname.setVisibility(ToolString.getInstance().index(zdyDates,"sname")==-1?View.GONE:View.VISIBLE);
        tv_quantity.setVisibility(ToolString.getInstance().index(zdyDates,"totalquantity")==-1?View.GONE:View.VISIBLE);
        tv_recedetype.setVisibility(ToolString.getInstance().index(zdyDates,"recedetype")==-1?View.GONE:View.VISIBLE);
        tv_order.setVisibility(ToolString.getInstance().index(zdyDates,"orderno")==-1?View.GONE:View.VISIBLE);
        tv_actamount.setVisibility(ToolString.getInstance().index(zdyDates,"actamount")==-1?View.GONE:View.VISIBLE);
    }

    public interface IOnItemClickListener {
        void onViewBuyClick(View v, OrderList data);
        void onViewMoreClick(View v, OrderList data);
    }

    /**
     * Ids equal the adapter position, so an item's id changes when rows are inserted or removed
     * above it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
