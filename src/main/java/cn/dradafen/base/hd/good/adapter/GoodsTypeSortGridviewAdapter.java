/*
 * Plain list-view adapter for a grid of PicDictSave names. The entry whose guid equals guid is
 * drawn filled with white text. Other entries are outlined, in red when isstop reads "true" in any
 * letter case. updateListView swaps the list and redraws, setmList swaps it without redrawing, and
 * setGuid moves the highlight and redraws.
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

public class GoodsTypeSortGridviewAdapter extends android.widget.BaseAdapter {

    private ArrayList<PicDictSave> mList;
    /**
     * Guid of the highlighted entry; when null, no entry matches.
     */
    private String guid="";

    private Context mContext;

    public GoodsTypeSortGridviewAdapter(Context mContext, ArrayList<PicDictSave> list) {

        // A null list is replaced by an empty one so getCount and getItem can run.
        if (list == null)
            mList = new ArrayList<>();
        else
            mList = list;

        this.mContext = mContext;
    }

    public void updateListView(ArrayList<PicDictSave> mList) {

        if (mList == null)
            this.mList = new ArrayList<>();
        else
            this.mList = mList;

        notifyDataSetChanged();
    }

    public ArrayList<PicDictSave> getmList() {
        return mList;
    }

    public String getGuid() {
        return guid;
    }



    public void setGuid(String guid) {
        this.guid = guid;
        notifyDataSetChanged();
    }

    /**
     * Unlike updateListView, this neither replaces null nor redraws; the grid shows the new list
     * on its next refresh.
     */
    public void setmList(ArrayList<PicDictSave> mList) {
        this.mList = mList;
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

    public View getView(final int pos, View convertView, ViewGroup parent) {

        // A new row is inflated for every position and convertView is not reused, so the holder
        // tag is never read back.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_gridhd, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);


        PicDictSave entity = mList.get(pos);
        if (entity != null) {

            // getName must be non-null because of the trim.
            holder.tv_name.setText(entity.getName().trim());

            if (entity.getGuid() != null && guid != null && entity.getGuid().equals(guid)) {

                holder.tv_name.setBackgroundResource(R.drawable.bg_1577ff_line_9e);
                holder.tv_name.setTextColor(Color.WHITE);
                holder.tv_name.setVisibility(View.VISIBLE);

            } else {

                holder.tv_name.setBackgroundResource(R.drawable.shape_53_line_3);
                holder.tv_name.setVisibility(View.VISIBLE);
                // Lower-casing makes "True" and "TRUE" match as well; getIsstop must be non-null.
                if (entity.getIsstop().toLowerCase().equals("true"))
                    holder.tv_name.setTextColor(Color.parseColor("#FF0000"));
                else
                    holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.text53));
            }


        }
        return view;
    }

    private class ViewHolder {
        View view;
        TextView tv_name;

        public ViewHolder(View view) {
            this.view = view;
            tv_name = view.findViewById(R.id.tv_name);
        }
    }

}
