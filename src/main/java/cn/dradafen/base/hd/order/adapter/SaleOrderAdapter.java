/*
 * Binds each product of a sales order to a list row showing its name (with an optional
 * special-info prefix), its item number, a reverse running number, and a return label when any
 * colour/size entry has a negative quantity. On every bind, convert rebuilds the ll_allitem
 * container from item_pichditem views. A product with one entry gets one line; otherwise a summary
 * line is followed by one deletable line per colour/size entry. Prices and amounts are divided by
 * 1000 before formatting. Clicks on the delete icon, the row and each entry's delete icon go to
 * the IOnItemClickListener, with positions read at click time.
 */
package cn.dradafen.base.hd.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 功能描述：销售单商品适配器
 */
public class SaleOrderAdapter extends BaseQuickAdapter<InventoryDateDetail, BaseViewHolder> {
    /**
     * Receives every row click; destroy sets it to null, after which the click handlers do
     * nothing.
     */
    private IOnItemClickListener onViewClick;
    /**
     * Forwarded to the summary price formatting; values 3 and 4 also hide the return label before
     * it is recomputed.
     */
    private int orderType;
    private LayoutInflater inflater;
    /**
     * Forwarded to getCPriceFromPermosstion2Show for the summary line only; entry lines format
     * their prices without it.
     */
    private boolean product_costprice = false;

    public SaleOrderAdapter(int layoutResId, ArrayList<InventoryDateDetail> datas, IOnItemClickListener onViewClick, int orderType, boolean product_costprice, Context context) {
        super(layoutResId, datas);
        this.orderType = orderType;
        this.product_costprice = product_costprice;
        this.onViewClick = onViewClick;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Each product counts as one group, so this equals the adapter's item count.
     */
    public int getGroupCount() {
        return getItemCount();
    }

    /**
     * Drops the listener and inflater; later clicks are ignored through the null checks in the
     * handlers.
     */
    public void destroy() {
        onViewClick = null;
        orderType = 0;
        inflater = null;
        product_costprice = false;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InventoryDateDetail manageData) {
        if (manageData != null && helper != null) {
            ArrayList<InventoryItemData> manageInsideDatas = manageData.getColorsizes(); //获得商品内部数据集合
            // Special info is prefixed in parentheses only when it is non-blank and not the
            // literal 空, e.g. "A" and "Shirt" give "(A)Shirt".
            if (manageData.getSpecialinfo() != null && !manageData.getSpecialinfo().trim().equals("") && !manageData.getSpecialinfo().trim().equals("空")) {
                helper.setText(R.id.tv_name, "(" + manageData.getSpecialinfo() + ")" + manageData.getName());
            } else {
                helper.setText(R.id.tv_name, manageData.getName());
            }
            helper.setText(R.id.tv_itemno, manageData.getItemno());
            final int insideSize = manageInsideDatas.size();
            // Rows are numbered in reverse: with 5 items, position 0 shows 5 and position 4 shows
            // 1.
            helper.setText(R.id.tv_no, (getItemCount() - helper.getLayoutPosition()) + "");
            //===================删除商品===========================
            helper.setOnClickListener(R.id.iv_del, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onViewClick != null) {
                        // The position is read when the click happens rather than at bind time, so
                        // it still matches after rows above are removed.
                        onViewClick.onDelClick(helper.getLayoutPosition());
                    }
                }
            }).setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) { //查看修改商品
                    if (onViewClick != null) {
                        onViewClick.onViewClick(helper.getLayoutPosition());
                    }
                }
            });
            TextView tv_recedetext = helper.itemView.findViewById(R.id.tv_recedetext); //是否退货标签
            // The check below resets this visibility whenever there are colour/size entries, so
            // this hide holds only for products without them, which show no label in any case.
            if (orderType == 3 || orderType == 4) {
                tv_recedetext.setVisibility(View.GONE);
            } //订单类型为3或4时，隐藏退货标签
            // Any entry with a negative quantity marks the product as a return and shows the
            // label.
            boolean isReceType = false;
            if (manageInsideDatas != null && manageInsideDatas.size() != 0) {
                int size = manageInsideDatas.size();
                for (int i = 0; i < size; i++) {
                    InventoryItemData data = manageInsideDatas.get(i);
                    if (data.getQuantity() < 0) {
                        isReceType = true;
                    } //当商品中，有数量小于0的，则显示退货标签
                }
            }
            tv_recedetext.setVisibility(isReceType ? View.VISIBLE : View.GONE);
            LinearLayout ll_attr = helper.itemView.findViewById(R.id.ll_allitem); //商品内部，以及颜色尺码的可改变的数据集合
            // Row views are recycled, so entry lines from an earlier bind must be cleared before
            // new ones are added.
            ll_attr.removeAllViews();
            // Exactly one entry gets a single line; zero or several entries take the else branch,
            // where zero entries leave only the summary line.
            if (insideSize == 1) {
                View view = inflater.inflate(R.layout.item_pichditem, null);
                TextView tv_color = view.findViewById(R.id.tv_color);
                TextView tv_price = view.findViewById(R.id.tv_price);
                TextView tv_num = view.findViewById(R.id.tv_num);
                TextView tv_amount = view.findViewById(R.id.tv_amount);
                ImageView iv_del = view.findViewById(R.id.iv_del);
                InventoryItemData data = manageInsideDatas.get(0);
                // The colour cell stays blank only when both ids equal this constant; otherwise it
                // shows the colour name above the size name.
                if (data.getColorguid().equals("00000000-0000-0000-0000-000000000000") && data.getSizeguid().equals("00000000-0000-0000-0000-000000000000")) {
                    tv_color.setText("");
                } else {
                    String s = data.getColorname() + "\n" + data.getSizename();
                    tv_color.setText(s);
                }
                // Quantity comes from the product, while price and amount come from its only
                // entry.
                tv_num.setText(manageData.getQuantity() + "");
                iv_del.setVisibility(View.INVISIBLE);
                // Stored values are divided by 1000.0, e.g. a price of 12500 is formatted as 12.5
                // before commas are inserted.
                tv_price.setText(ToolString.getInstance().insertComma(ToolString.getInstance().format(data.getPrice() / 1000.0).toString(), 3));
                tv_amount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().format(data.getAmount() / 1000.0).toString(), 3));
                ll_attr.addView(view);
            } else {
                View view = inflater.inflate(R.layout.item_pichditem, null);
                TextView tv_color = view.findViewById(R.id.tv_color);
                TextView tv_price = view.findViewById(R.id.tv_price);
                TextView tv_num = view.findViewById(R.id.tv_num);
                TextView tv_amount = view.findViewById(R.id.tv_amount);
                ImageView iv_del = view.findViewById(R.id.iv_del);
                // The unit price is the product total divided by quantity in integer arithmetic,
                // with zero quantity giving 0; amount 10000 over quantity 3 gives 3333, shown from
                // 3.333.
                long price = manageData.getQuantity() != 0 ? manageData.getAmount() / manageData.getQuantity() : 0;
                String p = ToolString.getInstance().insertComma(ToolString.getInstance().
                        getCPriceFromPermosstion2Show(orderType, product_costprice, price / 1000.0).toString(), 3);
                String mny = ToolString.getInstance().insertComma(ToolString.getInstance().
                        getCPriceFromPermosstion2Show(orderType, product_costprice, manageData.getAmount() / 1000.0).toString(), 3);
                tv_color.setText("");
                tv_num.setText(manageData.getQuantity() + "");
                iv_del.setVisibility(View.INVISIBLE);
                tv_price.setText(p);
                tv_amount.setText(mny);
                ll_attr.addView(view);
                for (int i = 0; i < insideSize; i++) { //商品内部颜色尺码集合
                    final InventoryItemData data = manageInsideDatas.get(i);
                    View viewInside = inflater.inflate(R.layout.item_pichditem, null);
                    TextView tv_colorInside = viewInside.findViewById(R.id.tv_color);
                    TextView tv_priceInside = viewInside.findViewById(R.id.tv_price);
                    TextView tv_numInside = viewInside.findViewById(R.id.tv_num);
                    TextView tv_amountInside = viewInside.findViewById(R.id.tv_amount);
                    ImageView iv_delInside = viewInside.findViewById(R.id.iv_del);
                    iv_delInside.setVisibility(View.VISIBLE);
                    // The tag carries the entry index into the click handler, which reads it back
                    // as the child position.
                    iv_delInside.setTag(i);
                    iv_delInside.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onViewClick != null) {
                                onViewClick.onViewChidenClick(helper.getLayoutPosition(), (int) v.getTag());
                            }
                        }
                    });
                    String s = data.getColorname() + "\n" + data.getSizename();
                    tv_colorInside.setText(s);
                    tv_numInside.setText(data.getQuantity() + "");
                    iv_delInside.setVisibility(View.VISIBLE);
                    tv_priceInside.setText(ToolString.getInstance().insertComma(ToolString.getInstance().format(data.getPrice() / 1000.0).toString(), 3));
                    tv_amountInside.setText(ToolString.getInstance().insertComma(ToolString.getInstance().format(data.getAmount() / 1000.0).toString(), 3));
                    ll_attr.addView(viewInside);
                }
            }
        }
    }

    /**
     * Ids are positions, so an item's id shifts when items are inserted or removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * onDelClick serves the row's delete icon, onViewClick a tap on the row, and onViewChidenClick
     * an entry's delete icon, receiving the product position and the entry index.
     */
    public interface IOnItemClickListener {
        void onDelClick(int position);

        void onViewChidenClick(int position, int chidenPostion);

        void onViewClick(int position);
    }
}
