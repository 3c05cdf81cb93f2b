/*
 * Shows SkuEntity entries as cells in a ListView-style adapter that reuses row views through a
 * ViewHolder kept in the view's tag. Each cell shows the entry's name and a quantity badge that is
 * hidden when the quantity is 0. A cell is styled as selected when isFlag is true. Tapping a cell
 * passes its position to the OnClickListener given to the constructor.
 */
package cn.dradafen.base.act.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dradafen.base.modle.SkuEntity;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class HorizontalListViewAdapter extends BaseAdapter<SkuEntity> {

    private OnClickListener onClickListener;
    private Context context;

    public interface OnClickListener {
        void onClickHorizontalListView(int position);
    }

    public HorizontalListViewAdapter(ArrayList<SkuEntity> arrayList, Context context, OnClickListener onClickListener) {
        super(arrayList);
        this.onClickListener = onClickListener;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated only when no recycled one is supplied, and its holder is stored
        // in the tag so reuse skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_header, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SkuEntity skuEntity = T.get(position);
        // A fresh listener is attached on every bind, so a recycled view always reports the
        // position it currently shows.
        holder.view.setOnClickListener(new ItemOnClickListener(position)); //注册监听事件
        // A null entry leaves the reused view's old text and style in place.
        if (skuEntity != null) {
            holder.text_view.setText(skuEntity.getName());
            holder.tv_num.setText(skuEntity.getQuantity() + "");
            if (skuEntity.getQuantity() == 0) {
                holder.tv_num.setVisibility(View.GONE);
            } else {
                holder.tv_num.setVisibility(View.VISIBLE);
            }
            // Selected cells get white text on bg_5fa1b0_7. Unselected cells get black0d text on
            // bg_f5.
            if (skuEntity.isFlag() == true) {
                holder.text_view.setTextColor(Color.WHITE);
                holder.view.setBackgroundResource(R.drawable.bg_5fa1b0_7);
            } else {
                holder.text_view.setTextColor(context.getResources().getColor(R.color.black0d));
                holder.view.setBackgroundResource(R.drawable.bg_f5);
            }
        }

        return convertView;
    }

    /**
     * Holds the position fixed when the listener was created. The outer onClickListener must not
     * be null when the tap arrives.
     */
    private class ItemOnClickListener implements View.OnClickListener {
        int mGroupPosition;

        public ItemOnClickListener(int groupPosition) {
            mGroupPosition = groupPosition;
        }

        @Override
        public void onClick(View v) {
            onClickListener.onClickHorizontalListView(mGroupPosition);
        }
    }


    /**
     * Caches the cell's text views and root view so each bind avoids repeated lookups.
     */
    private class ViewHolder {
        TextView text_view;
        TextView tv_num;
        View view;

        public ViewHolder(View convertView) {
            view = convertView;
            text_view = (TextView) convertView.findViewById(R.id.tv_action);
            tv_num = convertView.findViewById(R.id.tv_num);
        }
    }

}
