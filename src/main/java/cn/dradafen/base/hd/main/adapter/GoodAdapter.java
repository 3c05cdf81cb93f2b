/*
 * Binds one goods record per row of a quick-adapter list: name, item number, prices, stock, times,
 * supplier and a thumbnail. Prices and amounts are divided by 1000 and formatted through
 * ToolString, and the cost figures are also passed the product_costprice flag. The layout chosen
 * in the constructor decides whether values are shown bare or with a label in front. On every
 * bind, each text field is shown or hidden by looking up its field key in zdyDates. Taps on the
 * row, stock count, supplier and picture go to the IOnItemClickListener.
 */
package cn.dradafen.base.hd.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.modle.ConfigsBean;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品
 */
public class GoodAdapter extends BaseQuickAdapter<Goodsinfo, BaseViewHolder> {

    /**
     * May be null; every click handler checks it before calling, so with a null listener taps do
     * nothing.
     */
    private IOnItemClickListener listener;
    /**
     * 0 for the item_goodshd layout and 1 for any other layout; set once in the constructor.
     */
    private int type = 0;
    /**
     * Configured field list; a field's TextView is visible only when index finds that field's key
     * in this list, otherwise it is GONE.
     */
    private ArrayList<ConfigsBean> zdyDates;
    private boolean report_store;
    /**
     * Passed along with the cost price on each bind; convert reads it at bind time, so a change
     * shows only after rows are bound again.
     */
    private boolean product_costprice;

    public ArrayList<ConfigsBean> getZdyDates() {
        return zdyDates;
    }

    public void setZdyDates(ArrayList<ConfigsBean> zdyDates) {
        this.zdyDates = zdyDates;
    }

    public boolean isReport_store() {
        return report_store;
    }

    public void setReport_store(boolean report_store) {
        this.report_store = report_store;
    }

    public boolean isProduct_costprice() {
        return product_costprice;
    }

    public void setProduct_costprice(boolean product_costprice) {
        this.product_costprice = product_costprice;
    }

    public GoodAdapter(int layoutResId, List<Goodsinfo> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        // Example: R.layout.item_goodshd gives type 0 (plain values); any other layout gives type
        // 1 (labelled values).
        type = (layoutResId != R.layout.item_goodshd ? 1 : 0);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final Goodsinfo goodsinfo) {
        if (goodsinfo == null) {
            return;
        }
        if (holder == null) {
            return;
        }
        // Writes the current layout position onto the model on every bind, so the value follows
        // the latest row this object was drawn at.
        goodsinfo.setPosition(holder.getLayoutPosition());
        ImageView iv_show = holder.itemView.findViewById(R.id.iv_show);
        TextView tv_goodname = holder.itemView.findViewById(R.id.tv_goodname);
        TextView tv_good_no = holder.itemView.findViewById(R.id.tv_good_no);
        TextView tv_cprice = holder.itemView.findViewById(R.id.tv_cprice);
        TextView tv_tprice = holder.itemView.findViewById(R.id.tv_tprice);
        TextView tv_storenum = holder.itemView.findViewById(R.id.tv_storenum);
        TextView tv_storeamount = holder.itemView.findViewById(R.id.tv_storeamount);
        TextView tv_good_uptime = holder.itemView.findViewById(R.id.tv_good_uptime);
        TextView tv_good_createtime = holder.itemView.findViewById(R.id.tv_good_createtime);
        TextView tv_good_lastselltime = holder.itemView.findViewById(R.id.tv_good_lastselltime);
        TextView tv_good_modityname = holder.itemView.findViewById(R.id.tv_good_modityname);
        TextView tv_good_suppliername = holder.itemView.findViewById(R.id.tv_good_suppliername);


        // Stored prices are scaled by 1000: a cprice of 12500 becomes 12.5 before formatting, and
        // the cost flag goes along with it.
        String cprice = ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstionStock(product_costprice, goodsinfo.getCprice() / 1000D).toString(), 3);
        String tprice = ToolString.getInstance().insertComma(ToolString.getInstance().owing(goodsinfo.getTprice() / 1000D).toString(), 3);
        //总成本
        String camount = ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstionStock(product_costprice, goodsinfo.getCamount() / 1000D).toString(), 3);
        String tamount = ToolString.getInstance().insertComma(ToolString.getInstance().owing(goodsinfo.getTamount() / 1000D).toString(), 3);
        // A missing supplier name shows a fixed placeholder text (no supplier) instead of a blank.
        tv_good_suppliername.setText((goodsinfo.getSuppliername() != null ? goodsinfo.getSuppliername() : "暂无供应商"));

        tv_good_uptime.setText(ToolString.getInstance().geTime2(goodsinfo.getUpdatetime()));
        tv_good_createtime.setText(ToolString.getInstance().geTime2(goodsinfo.getCreatetime()));
        tv_good_lastselltime.setText(ToolString.getInstance().geTime2(goodsinfo.getLastselltime()));

        // Type 0 sets bare values; type 1 puts a label in front of each (cost price, sale price,
        // stock count, stock amount). The stock amount cell shows tamount in both cases.
        if (type == 0) {
            tv_cprice.setText(cprice);
            tv_tprice.setText(tprice);
            tv_storenum.setText("" + goodsinfo.getQuantity());
            tv_storeamount.setText(tamount);
        } else {
            tv_cprice.setText("成本价：" + cprice);
            tv_tprice.setText("销售价：" + tprice);
            tv_storenum.setText("库存数：" + goodsinfo.getQuantity());
            tv_storeamount.setText("库存额：" + tamount);
        }
        // Handlers are attached again on each bind, so each closure captures the goodsinfo now
        // bound to this row rather than one from a recycled earlier binding.
        tv_storenum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStoreClick(goodsinfo);
                }
            }
        });
        holder.itemView.findViewById(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewClick(v, goodsinfo);
                }
            }
        });
        tv_good_suppliername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSupplierClick(v, goodsinfo);
                }
            }
        });

        iv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPicClick(v, goodsinfo);
                }
            }
        });

        tv_goodname.setText(goodsinfo.getName());
        tv_good_no.setText("" + goodsinfo.getItemno());

        String t = (String) iv_show.getTag();

        // A null picture URL is replaced with an empty string on the model itself, so later reads
        // of getPicurl return "" instead of null.
        if (goodsinfo.getPicurl()==null){
           goodsinfo.setPicurl("");
        }
        String picurl=goodsinfo.getPicurl();
        if (picurl.equals("")) {
            ImageShowManager.getInstance().defalt(iv_show);
        } else {
            // Non-empty URLs are loaded with a width query added, e.g. "a.jpg" becomes
            // "a.jpg?width=200".
            String picurl1 = picurl + "?width=200";
            // If the view's tag is null and the view already has a background, or if the tag
            // differs from the URL, the default image is set before loading. Otherwise the URL is
            // loaded directly.
            if (t == null) {
                if (iv_show.getBackground() != null) {
                    ImageShowManager.getInstance().defalt(iv_show);
                    ImageShowManager.getInstance().setNormalImage(picurl1, iv_show);
                } else {
                    ImageShowManager.getInstance().setNormalImage(picurl1, iv_show);
                }
            } else {
                if (t.equals(picurl1)) {
                    ImageShowManager.getInstance().setNormalImage(picurl1, iv_show);
                } else {
                    ImageShowManager.getInstance().defalt(iv_show);
                    ImageShowManager.getInstance().setNormalImage(picurl1, iv_show);
                }
            }
        }

        // Runs after all texts are set; index returning -1 (key not in zdyDates) sets GONE, so the
        // view takes no space in the row.
        tv_cprice.setVisibility(ToolString.getInstance().index(zdyDates, "cprice") == -1 ? View.GONE : View.VISIBLE);
        tv_tprice.setVisibility(ToolString.getInstance().index(zdyDates, "tprice") == -1 ? View.GONE : View.VISIBLE);
        tv_storenum.setVisibility(ToolString.getInstance().index(zdyDates, "quantity") == -1 ? View.GONE : View.VISIBLE);
        tv_storeamount.setVisibility(ToolString.getInstance().index(zdyDates, "tamount") == -1 ? View.GONE : View.VISIBLE);
        tv_good_uptime.setVisibility(ToolString.getInstance().index(zdyDates, "updatetime") == -1 ? View.GONE : View.VISIBLE);
        tv_good_suppliername.setVisibility(ToolString.getInstance().index(zdyDates, "suppliername") == -1 ? View.GONE : View.VISIBLE);
        tv_goodname.setVisibility(ToolString.getInstance().index(zdyDates, "name") == -1 ? View.GONE : View.VISIBLE);
        tv_good_no.setVisibility(ToolString.getInstance().index(zdyDates, "itemno") == -1 ? View.GONE : View.VISIBLE);
        tv_good_createtime.setVisibility(ToolString.getInstance().index(zdyDates, "createtime") == -1 ? View.GONE : View.VISIBLE);
        tv_good_lastselltime.setVisibility(ToolString.getInstance().index(zdyDates, "lastselltime") == -1 ? View.GONE : View.VISIBLE);

    }

    /**
     * Item ids are adapter positions, so an item's id changes when rows above it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Callbacks for the four tappable areas; each receives the bound goodsinfo, and all except
     * onStoreClick also get the tapped view.
     */
    public interface IOnItemClickListener {
        void onViewClick(View v, Goodsinfo goodsinfo);

        void onStoreClick(Goodsinfo goodsinfo);

        void onSupplierClick(View v, Goodsinfo goodsinfo);

        void onPicClick(View v, Goodsinfo goodsinfo);
    }

}
