/*
 * Renders order rows for a report list. Every row shows date, quantity and order number. Ordertype
 * 6 or 7 then adds a completed quantity and state; other types add an amount, a finished marker
 * and, for ordertype 1, a gross profit. Amounts are divided by 1000 and passed through
 * ToolString's price helpers together with the product_costprice flag. setOrderno marks one order
 * as highlighted and redraws every row so the highlight moves.
 */
package cn.dradafen.base.hd.report.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import cn.dradafen.base.modle.OrderList;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 商品单据明细适配器
 */
public class BuyReportDetailRecyclerAdapter extends BaseQuickAdapter<OrderList, BaseViewHolder> {
    /**
     * Handed to the ToolString price helpers together with each amount.
     */
    private boolean product_costprice;
    /**
     * Compared with each item's order id in convert to choose the highlighted background; null
     * matches no row.
     */
    private String orderno = "";
    /**
     * Selects which columns convert fills: 6 and 7 take one branch, while 1 and 2 set the gain
     * text differently.
     */
    private int ordertype;

    public BuyReportDetailRecyclerAdapter(int layoutResId,  List<OrderList> dataList, boolean product_costprice, int ordertype) {
        super(layoutResId, dataList);
        this.product_costprice = product_costprice;
        this.ordertype = ordertype;
    }

    public String getOrderno() {
        return orderno;
    }

    /**
     * Redraws all rows because the previously highlighted row must also lose its background.
     */
    public void setOrderno(String orderno) {
        this.orderno = orderno;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderList item) {
        if (item == null || helper == null) {
            return;
        }
        // Stores the layout position on the item itself; the row parity below is read back from
        // it.
        item.setPosition(helper.getLayoutPosition());

        View rl_item = helper.getView(R.id.rl_item);
        // Even positions get the bgf3 colour and odd ones white, so positions 0, 2 and 4 are
        // shaded.
        if (item.getPosition() % 2 == 0) {
            rl_item.setBackgroundColor(mContext.getResources().getColor(R.color.bgf3));
        } else {
            rl_item.setBackgroundColor(Color.WHITE);
        }

        if (item == null) {
            return;
        }


        // The highlight compares getOrderid with orderno, while the label below shows getOrderno.
        if (item.getOrderid() != null && orderno != null && item.getOrderid().equals(orderno)) {
            rl_item.setBackgroundResource(R.drawable.bg_search_e9_4);
        } else {
            rl_item.setBackgroundResource(R.drawable.bg_search_whilte4);
        }

        helper.setText(R.id.tv_time, "日期：" + ToolString.getInstance().geTime3(item.getOrderdate()));
        helper.setText(R.id.tv_num, "数量 " + item.getTotalquantity());
        helper.setText(R.id.tv_orderid, "单号：" + item.getOrderno());

        // Types 6 and 7 show completed quantity instead of an amount, clear the gain text, and
        // rewrite tv_orderno with the state name appended.
        if (ordertype == 6 | ordertype == 7) {
            //加工
            helper.setText(R.id.tv_amount, "完工数量: " + item.getFinishquantity());
            helper.setText(R.id.tv_gain, "");
            helper.setText(R.id.tv_orderid, "单号：" + item.getOrderno() + "(" + ToolString.getInstance().getState(item.getState()) + ")");
        } else {
            // The finished marker is toggled only in this branch, so rows of type 6 or 7 keep the
            // visibility the view had before.
            ImageView tv_over = (ImageView) helper.itemView.findViewById(R.id.tv_over);
            if (item.isIsover()) {
                tv_over.setVisibility(View.VISIBLE);
            } else {
                tv_over.setVisibility(View.GONE);
            }

            // For example, an actamount of 2500000 is passed as 2500.0; the displayed text depends
            // on getCPriceFromPermosstionOwingShow for this ordertype and flag.
            helper.setText(R.id.tv_amount, "金额 " + ToolString.getInstance().
                    insertComma(ToolString.getInstance().
                            getCPriceFromPermosstionOwingShow(ordertype, product_costprice, item.getActamount() / 1000.0).toString(), 3));
            // For ordertypes other than 1 and 2, tv_gain keeps whatever text the recycled view
            // already had.
            if (ordertype == 1) {
                String gainamount = ToolString.getInstance().insertComma(ToolString.getInstance().
                        getCPriceFromPermosstionStock(product_costprice, item.getGainamount() / 1000.0).toString(), 3);
                helper.setText(R.id.tv_gain, "毛利 " + gainamount);
            } else if (ordertype == 2) {
                helper.setText(R.id.tv_gain, "");
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so an id changes when rows are inserted or removed before it.
        return position;
    }

    /**
     * 条目点击监听
     */
    public interface IOnItemClickListener {
        /**
         * Callback receiving the clicked view and its OrderList.
         */
        void onNewsItemClick(View v, OrderList item);
    }
}
