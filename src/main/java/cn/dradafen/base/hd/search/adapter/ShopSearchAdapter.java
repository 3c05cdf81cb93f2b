/*
 * Binds Shop items to rows of a BaseQuickAdapter. Each row shows the shop's name, and its selected
 * flag picks the background and the text color. convert also writes the row's layout position back
 * into the Shop.
 */
package cn.dradafen.base.hd.search.adapter;

import android.widget.TextView;

import cn.dradafen.base.modle.Shop;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShopSearchAdapter extends BaseQuickAdapter<Shop, BaseViewHolder> {

    public ShopSearchAdapter(int layoutResId, List<Shop> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Shop shop) {
        viewHolder.setIsRecyclable(false);
        if (shop == null || viewHolder == null) return;
        // Records the current layout position on the Shop, refreshed every time this row is bound.
        shop.setPos(viewHolder.getLayoutPosition());
        TextView tv_name = viewHolder.itemView.findViewById(R.id.tv_name);
        tv_name.setText(shop.getName());
        boolean isSelect = shop.isSelect();
        // A selected Shop gets the first background and the color1577FF text, and an unselected
        // one gets the second background and black text.
        tv_name.setBackgroundResource(isSelect ? R.drawable.bg_line_2hd : R.drawable.bg_line_2hdun);
        tv_name.setTextColor(isSelect ? mContext.getResources().getColor(R.color.color1577FF) : mContext.getResources().getColor(R.color.black));
    }

    @Override
    public long getItemId(int position) {
        // The adapter position doubles as the item id.
        return position;
    }
}
