/*
 * BaseQuickAdapter calls convert for each Goodsinfo to fill name, item number and the two prices.
 * A tap anywhere on the row goes to IOnItemClickListener with the goods.
 */
package cn.dradafen.base.hd.good.adapter;

import android.view.View;

import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Imported goods whose prices are still to be set: name, item number and both prices; a tap
 * opens the goods.
 */
public class GoodsRecyclerIncludeAdapter extends BaseQuickAdapter<Goodsinfo, BaseViewHolder> {
    private IOnItemClickListener listener;

    public GoodsRecyclerIncludeAdapter(int layoutResId, List<Goodsinfo> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Goodsinfo item) {
        // A null item or holder leaves the row unchanged.
        if (item == null || helper == null) return;
        helper.setText(R.id.tv_goodname, item.getName());
        helper.setText(R.id.tv_good_no, item.getItemno());
        // Both prices are stored in thousandths: 59900 becomes 59.9 before ToolString formats it
        // and insertComma(…, 3) groups it.
        helper.setText(R.id.tv_cprice, ToolString.getInstance().insertComma(ToolString.getInstance().format(item.getCprice() / 1000.0).toString(), 3));
        helper.setText(R.id.tv_tprice, ToolString.getInstance().insertComma(ToolString.getInstance().format(item.getTprice() / 1000.0).toString(), 3));
        // The whole row is the tap target, and a null listener ignores taps.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(v, item);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface IOnItemClickListener {
        void onItemClick(View view, Goodsinfo goodsinfo);
    }
}
