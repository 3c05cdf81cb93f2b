/*
 * Shows CustomerPrice levels against a base price fixed at construction. convert fills name,
 * offset, final price and rate, and records the row's layout position on the item. Taps on plus,
 * minus, offset, price and rate go to IOnItemClickListener. The adapter computes nothing from
 * them; the listener changes the item and redraws.
 */
package cn.dradafen.base.hd.good.adapter;

import android.view.View;

import cn.dradafen.base.modle.CustomerPrice;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Price levels of one goods. Each row keeps its price as an offset (tprice, in thousandths) from the
 * base price, and shows the offset, the final price and the rate.
 */
public class GoodsLevelAdapter extends BaseQuickAdapter<CustomerPrice, BaseViewHolder> {
    /**
     * The base price in units, while each row's tprice is in thousandths. The class has no setter,
     * so a new base price needs a new adapter.
     */
    private double price;
    /**
     * May be null; taps then do nothing.
     */
    private IOnItemClickListener listener;

    public GoodsLevelAdapter(double price, int layoutResId, List<CustomerPrice> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.price = price;
        this.listener = listener;
    }

    /**
     * The base price, in units.
     */
    public double getPrice() {
        return price;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CustomerPrice item) {
        if (item == null || helper == null) return;
        // The callbacks find the row again by this position.
        item.setPosition(helper.getLayoutPosition());
        helper.setText(R.id.tv_name, item.getName());
        // The offset is shown in units: tprice 2500 shows "2.5".
        helper.setText(R.id.tv_levle, ToolString.getInstance().format(item.getTprice() / 1000.0) + "");
        // The final price is base plus offset: base 100.0 with tprice 2500 gives 102.5, and tprice
        // -5000 gives 95.0.
        helper.setText(R.id.tv_price, ToolString.getInstance().format(price + item.getTprice() / 1000.0) + "");
        // The rate is shown unformatted, as the item holds it.
        helper.setText(R.id.tv_rate, item.getRate() + "");
        // Every listener captures the item, so the callbacks get the bean itself and its recorded
        // position.
        helper.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAddClick(v, item);
            }
        });
        helper.getView(R.id.tv_recede).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onRecedeClick(v, item);
            }
        });
        helper.getView(R.id.tv_levle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onlevleClick(v, item);
            }
        });
        helper.getView(R.id.tv_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onPriceClick(v, item);
            }
        });
        helper.getView(R.id.tv_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onlevleRateClick(v, item);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * All callbacks receive the tapped view and the row's CustomerPrice.
     */
    public interface IOnItemClickListener {
        void onAddClick(View view, CustomerPrice customerPrice);

        void onRecedeClick(View view, CustomerPrice customerPrice);

        void onlevleClick(View view, CustomerPrice customerPrice);

        void onPriceClick(View view, CustomerPrice customerPrice);

        void onlevleRateClick(View view, CustomerPrice customerPrice);
    }
}
