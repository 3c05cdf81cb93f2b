/*
 * Binds order rows in a list, showing client name, quantity, amount, time and store, plus either a
 * state text or a payment status. The layout chosen depends on getId, set through setGetId: 6 and
 * 7 show the quantity still open and a state text. Every other value shows the finished-order
 * badge and a payment status; 1 and 2 also split out returns, and 3 hides the status and the
 * badge. Amounts are divided by 1000.0 and passed through the price-permission helper before
 * formatting. A tap on rl_item is passed to the listener together with the bound OrderList.
 */
package cn.dradafen.base.hd.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.modle.OrderList;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BuyRecyclerAdapter extends BaseQuickAdapter<OrderList, BaseViewHolder> {
    /**
     * Receives the tapped row view and its order.
     */
    public interface IOnItemClickListener {
        void onViewBuyClick(View item, OrderList mString);
    }

    private IOnItemClickListener listener;
    private String oguid = null;
    private boolean showShop = false;

    public String getOguid() {
        return oguid;
    }

    /**
     * Rebinds every visible row.
     */
    public void setOguid(String oguid) {
        this.oguid = oguid;
        notifyDataSetChanged();
    }

    private boolean product_costprice;//是否查看成本价权限 true:有查看成本价权限
    public boolean isProduct_costprice() {
        return product_costprice;
    }
    /**
     * Does not refresh the list, so the new permission shows only on rows bound afterwards.
     */
    public void setProduct_costprice(boolean product_costprice) {
        this.product_costprice = product_costprice;
    }

    public BuyRecyclerAdapter(int layoutResId, List<OrderList> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    private int getId;

    public int getGetId() {
        return getId;
    }

    /**
     * Also sets ordertype, so calling setOrdertype afterwards changes only the badge icon while
     * getId keeps choosing the layout.
     */
    public void setGetId(int getId, boolean showShop) {
        this.ordertype = getId;
        this.getId = getId;
        this.showShop = showShop;
    }

    private int ordertype = 0;

    public void setShowShop(boolean showShop) {
        this.showShop = showShop;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderList mString) {
        // 注意：数据有更新后，警惕错位！！！
        if (mString == null || helper == null) {
            return;
        }

        // Stores the row's current layout position on the order, so the click listener's receiver
        // can find the row.
        mString.setPosition(helper.getLayoutPosition());
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onViewBuyClick(v, mString);
            }
        });

        TextView tv_clientname = helper.getView(R.id.tv_clientname);
        TextView tv_time = helper.getView(R.id.tv_time);//时间
        TextView tv_quantity = helper.getView(R.id.tv_quantity);//数量
        TextView tv_actamount = helper.getView(R.id.tv_actamount);//价格
        TextView tv_sname = helper.getView(R.id.tv_sname);//门店
        TextView tv_type = helper.getView(R.id.tv_type);//支付类型
        ImageView iv_icon = helper.getView(R.id.iv_icon);//图标
        TextView tv_amounttype = helper.getView(R.id.tv_amounttype);//支付状态

        if (getId == 6 || getId == 7) {
            tv_type.setText("");
            tv_amounttype.setVisibility(View.GONE);
            // With a total of 10 and 4 finished, this shows "合计: 6 / 10".
            long quantity = mString.getTotalquantity() - mString.getFinishquantity();
            tv_quantity.setText("合计: " + quantity + " / " + mString.getTotalquantity());
            // An amount of 12345 becomes 12.345 before the permission helper and the comma
            // insertion.
            double totalamount = mString.getTotalamount() / 1000.0;
            tv_actamount.setText(ToolString.getInstance().insertComma((ToolString.getInstance().getCPriceFromPermosstion2Show(getId, product_costprice, totalamount)) + "", 3));
            int state = mString.getState();
            tv_type.setText(ToolString.getInstance().getState(state));
            tv_clientname.setText(mString.getClientname());
        } else {
            ImageView tv_over = helper.itemView.findViewById(R.id.tv_over);
            boolean isover = mString.isIsover();
            tv_over.setVisibility(isover ? View.VISIBLE : View.GONE);
            // Values above 10 switch the finished badge to its alternate icon.
            if (ordertype > 10) {
                tv_over.setImageResource(R.drawable.icon_overstater4);
            } else {
                tv_over.setImageResource(R.drawable.icon_overstater);
            }
            tv_amounttype.setVisibility(isover ? View.GONE : View.VISIBLE);

            tv_clientname.setText(mString.getClientname());
            tv_quantity.setText("合计: " + mString.getTotalquantity());
            long actamount = mString.getActamount();
            tv_actamount.setText("¥" + ToolString.getInstance().insertComma((ToolString.getInstance().getCPriceFromPermosstion2Show(getId, product_costprice, actamount / 1000.0)) + "", 3));

            boolean existsreturn = mString.isExistsreturn();//是否存在有效退货单
            long returnquantity = mString.getReturnquantity();//总退货数量
            // With a total of 10 and 3 returned, getId 1 shows "销: 7 退：-3" and getId 2 shows "采: 7
            // 退：-3".
            long quantity = mString.getTotalquantity() - returnquantity;
            if (existsreturn && (getId == 1 || getId == 2)) {
                tv_quantity.setText((getId == 2 ? "采: " : "销: ") + quantity + " 退：" + (0 - returnquantity));//采购的话是采，销售的话是销
            }
            // The default colour is reset on every bind because a recycled view may still be red
            // from the previous row.
            tv_actamount.setTextColor(mContext.getResources().getColor(R.color.text2a));
            if (getId == 3) {
                tv_amounttype.setVisibility(View.GONE);
                tv_over.setVisibility(View.GONE);
            } else {
                long payamount = mString.getPayamount();
                // Equal amounts mean settled, and nothing paid means unpaid. Otherwise paying past
                // the amount in the same sign is shown as overpaid (amount 100 with 150 paid, or
                // -100 with -150 paid), and anything else as partly paid. Unfinished orders that
                // are not settled show their amount in red.
                if (actamount == payamount) {
                    tv_amounttype.setText("已结清");
                } else if (payamount == 0) {
                    tv_amounttype.setText("未付款");
                    if (!isover)
                        tv_actamount.setTextColor(mContext.getResources().getColor(R.color.txtF13030));
                } else {
                    if (!isover)
                        tv_actamount.setTextColor(mContext.getResources().getColor(R.color.txtF13030));
                    if (actamount > 0 && actamount < payamount) {
                        tv_amounttype.setText("超出付款");
                    } else if (actamount < 0 && actamount > payamount) {
                        tv_amounttype.setText("超出付款");
                    } else {
                        tv_amounttype.setText("部分付款");
                    }
                }
            }
        }

        // Resource 0 clears any icon left from a recycled row.
        iv_icon.setImageResource(0);
        tv_time.setText(ToolString.getInstance().geTime2(mString.getOrdertime()));
        // The store name is left blank when showShop is true or the order has no sname.
        tv_sname.setText(showShop || mString.getSname() == null ? "" : ("" + mString.getSname()));
    }

}
