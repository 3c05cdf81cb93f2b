/*
 * Fills a horizontal strip of SkuEntity tabs from the base adapter's list T, reusing rows through
 * a ViewHolder stored in the view tag. Each tab shows its name and a quantity badge that is hidden
 * at zero. The background is filled or outlined depending on isFlag.
 */
package cn.dradafen.base.hd.good.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dradafen.base.act.adapter.BaseAdapter;
import cn.dradafen.base.modle.SkuEntity;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class HorizontalListViewAdapter extends BaseAdapter<SkuEntity> {

    private Context context;

    public HorizontalListViewAdapter(ArrayList<SkuEntity> items, Context context) {
        super(items);
        this.context = context;
    }

    private class ViewHolder {
        View view;
        /**
         * view is the child with id view, not the row root; it receives the background drawable.
         */
        TextView text_view, tv_num;


        public ViewHolder(View view) {
            this.view =view.findViewById(R.id.view);
            text_view = (TextView) view.findViewById(R.id.tv_action);

            tv_num=(TextView) view.findViewById(R.id.tv_num);

        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate only when there is no recycled row; otherwise reuse the holder saved in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_headerhd, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        SkuEntity entity = T.get(position);
        if (entity != null) {
            holder.text_view.setText(entity.getName());
            // Example: quantity 3 shows "3"; quantity 0 sets the same text but hides the badge.
            holder.tv_num.setText(entity.getQuantity() + "");

            if (entity.getQuantity() == 0) {
                holder.tv_num.setVisibility(View.GONE);
            } else {
                holder.tv_num.setVisibility(View.VISIBLE);
            }

            // Both branches set colour and background, so a recycled row never keeps the previous
            // tab's look.
            if (entity.isFlag()) {

                holder.text_view.setTextColor(Color.WHITE);

                holder.view.setBackgroundResource(R.drawable.bg_1577ff_line_9e);
            } else {
                holder.text_view.setTextColor(context.getResources().getColor(R.color.black));

                holder.view.setBackgroundResource(R.drawable.bg_white_e7_3dp);
            }
        }

        return convertView;
    }
}
