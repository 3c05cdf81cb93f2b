/*
 * Binds SearchItemBean rows to a name and a phone cell, striping the backgrounds by the layout
 * position that convert writes onto each item.
 */
package cn.dradafen.base.hd.customer.adapter;

import android.graphics.Color;

import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HorAdapter extends BaseQuickAdapter<SearchItemBean, BaseViewHolder> {
    public HorAdapter(int layoutResId, List<SearchItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchItemBean item) {

        if (item == null || helper == null) {
            return;
        } else {
            // The position must be stored first, because the background choice below reads it back
            // from the item: even rows get bgf3 and odd rows white.
            item.setPosition(helper.getLayoutPosition());
        }

        helper.setText(R.id.tv_name, item.getName());
        // A null phone shows as an empty cell, not the text "null".
        helper.setText(R.id.tv_phone, item.getPhone() == null ? "" : item.getPhone());
        if (item.getPosition() % 2 == 0) {//奇偶行不同背景
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bgf3));
        } else {
            helper.itemView.setBackgroundColor(Color.WHITE);
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
