/*
 * ListView adapter over PicDictSave categories. getView fills each row's trimmed name and colours
 * the row from the selected guid and the stop flag. setGuid and updateListView both redraw, and
 * getmList exposes the live list.
 */
package cn.dradafen.base.hd.good.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * ListView adapter of the parent categories. The row whose guid equals the selected guid is
 * highlighted; stopped entries show red.
 */
public class GoodsTypeSortListviewAdapter extends android.widget.BaseAdapter {

    private ArrayList<PicDictSave> mList;
    /**
     * Starts empty, so no row with a null guid can match it; setGuid(null) selects nothing,
     * because equals(null) is false.
     */
    private String guid = "";
    private Context mContext;

    public GoodsTypeSortListviewAdapter(Context mContext, ArrayList<PicDictSave> list) {
        // A null list becomes an empty one, so getCount and getView can use mList directly.
        this.mList = list == null ? new ArrayList<PicDictSave>() : list;
        this.mContext = mContext;
    }

    public void updateListView(ArrayList<PicDictSave> mList) {
        this.mList = mList == null ? new ArrayList<PicDictSave>() : mList;
        notifyDataSetChanged();
    }

    public ArrayList<PicDictSave> getmList() {
        return mList;
    }

    public void setGuid(String guid) {
        this.guid = guid;
        notifyDataSetChanged();
    }

    public int getCount() {
        return mList.size();
    }

    public Object getItem(int item) {
        return mList.get(item);
    }

    public long getItemId(int id) {
        return id;
    }

    public View getView(int pos, View convertView, ViewGroup parent) {
        // A recycled row gets its text, background and text colour set again on every call.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_goods_sortlisthd, parent, false);
        TextView tv_name = view.findViewById(R.id.tv_name);
        PicDictSave entity = mList.get(pos);
        // The name is trimmed, and a null name shows as empty text.
        tv_name.setText(entity.getName() == null ? "" : entity.getName().trim());
        // Selection compares guids by value, so any entry equal to the selected guid is
        // highlighted.
        boolean selected = entity.getGuid() != null && entity.getGuid().equals(guid);
        view.setBackgroundColor(selected ? Color.parseColor("#1577FF") : Color.WHITE);
        // The selected row shows white text on blue even when it is stopped. Otherwise an isstop
        // of "true" in any letter case, such as "TRUE", shows red, and everything else shows grey.
        if (selected) {
            tv_name.setTextColor(Color.WHITE);
        } else if ("true".equalsIgnoreCase(entity.getIsstop())) {
            tv_name.setTextColor(Color.parseColor("#FF0000"));
        } else {
            tv_name.setTextColor(Color.parseColor("#535353"));
        }
        return view;
    }
}
