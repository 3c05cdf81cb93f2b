/*
 * Binds InventoryItemDataTemp entries to ListView rows, each showing a label and a quantity. Taps
 * on the quantity, plus and minus go to OnClickRecedeListener with the row position. The adapter
 * never changes a quantity itself: the listener edits the bean in getT() and then calls
 * updateListView or redraws.
 */
package cn.dradafen.base.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dradafen.base.modle.InventoryItemDataTemp;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * Rows of a label template's print quantities: the size (or colour, by level) and its quantity
 * with minus and plus.
 */
public class AddGoodsTempItemAdapter extends android.widget.BaseAdapter {
    private ArrayList<InventoryItemDataTemp> list;
    private Context mContext;
    private OnClickRecedeListener listener;
    /**
     * The default "尺码级" shows the size only until setConfigValue changes it;
     * AddGoodsItemAllAdapter starts at "货号级" instead.
     */
    private String configValue = "尺码级";

    public AddGoodsTempItemAdapter(Context mContext, ArrayList<InventoryItemDataTemp> list, OnClickRecedeListener listener) {
        this.mContext = mContext;
        // A null list becomes an empty one here and in updateListView, so getCount and getView can
        // use list directly.
        this.list = list == null ? new ArrayList<InventoryItemDataTemp>() : list;
        this.listener = listener;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
        notifyDataSetChanged();
    }

    public ArrayList<InventoryItemDataTemp> getT() {
        // This is the live list, so an edit to it shows at the next redraw.
        return list;
    }

    public void updateListView(ArrayList<InventoryItemDataTemp> list) {
        this.list = list == null ? new ArrayList<InventoryItemDataTemp>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A reused view is refilled fully: the label, the quantity and all three listeners are set
        // again on every call.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_addgoodstemp, parent, false);
        InventoryItemDataTemp bean = list.get(position);
        TextView tv_size = view.findViewById(R.id.tv_size);
        TextView tv_quantity = view.findViewById(R.id.tv_quantity);
        // For colour "Red" and size "M": "尺码级" shows "M", "货号级" shows "Red/M", and any other level
        // shows "Red".
        if (configValue.trim().equals("尺码级")) {
            tv_size.setText(bean.getSizename());
        } else if (configValue.trim().equals("货号级")) {
            tv_size.setText(bean.getColorname() + "/" + bean.getSizename());
        } else {
            tv_size.setText(bean.getColorname());
        }
        // The empty string in front turns the number into text, so setText gets a string.
        tv_quantity.setText("" + bean.getQuantity());
        // Each listener captures this call's position, so a recycled row reports the row it now
        // shows.
        tv_quantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick3(position);
            }
        });
        view.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickAdd(position);
            }
        });
        view.findViewById(R.id.tv_recede).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickRecede(position);
            }
        });
        return view;
    }

    /**
     * Each callback gets the row position; the listener finds the bean through getT().
     */
    public interface OnClickRecedeListener {
        void onClickRecede(int position);

        void onClickAdd(int position);

        void onClick3(int position);
    }
}
