/*
 * Adapts a list of PicDictSave groups to a grouped RecyclerView. Each group gets a header row and,
 * only while it is expanded, one row per child; no group has a footer. Taps on the check icon of a
 * header or a child go to the IOnItemClickListener with their positions, and the listener decides
 * what selecting means; the adapter only draws each item's flag as a checked or unchecked icon.
 * expandGroup, collapseGroup and setPicDictSaves change the shared list and then call
 * notifyDataChanged so the base adapter recomputes its rows.
 */
package cn.dradafen.base.hd.good.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.dradafen.base.act.adapter.BaseViewHolder;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.widget.recycler.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * Attribute groups with their values for the attribute search. A group shows its values only while
 * its ispand flag is set; flag marks a selected group or value.
 */
public class ProperSearchAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Never null, because the constructor and setPicDictSaves both replace null with an empty
     * list; getGroupCount then returns 0 instead of failing. getPicDictSaves returns this same
     * list object, so edits made through it appear after the next notify.
     */
    private ArrayList<PicDictSave> picDictSaves;
    private IOnItemClickListener listener;

    public ProperSearchAdapter(Context context, ArrayList<PicDictSave> picDictSaves, IOnItemClickListener listener) {
        super(context);
        this.picDictSaves = picDictSaves == null ? new ArrayList<PicDictSave>() : picDictSaves;
        this.listener = listener;
    }

    public ArrayList<PicDictSave> getPicDictSaves() {
        return picDictSaves;
    }

    public void setPicDictSaves(ArrayList<PicDictSave> picDictSaves) {
        this.picDictSaves = picDictSaves == null ? new ArrayList<PicDictSave>() : picDictSaves;
        notifyDataChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list. Other groups keep their
     * own ispand, so several groups can be open at the same time.
     */
    public void expandGroup(int groupPosition) {
        picDictSaves.get(groupPosition).ispand = true;
        notifyDataChanged();
    }

    public void collapseGroup(int groupPosition) {
        picDictSaves.get(groupPosition).ispand = false;
        notifyDataChanged();
    }

    @Override
    public int getGroupCount() {
        return picDictSaves.size();
    }

    /**
     * An expanded group whose childs list is null counts as zero children, exactly like a
     * collapsed group, so it shows no child rows.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        PicDictSave group = picDictSaves.get(groupPosition);
        if (!group.ispand || group.getChilds() == null) {
            return 0;
        }
        return group.getChilds().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_propersearch_headerhd;
    }

    /**
     * Returns 0 because hasFooter is false for every group.
     */
    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_propersearch_childhd;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        PicDictSave group = picDictSaves.get(groupPosition);
        holder.setText(R.id.tv_name, group.getName());
        ImageView iv_check = holder.get(R.id.iv_check);
        // The icon is drawn from flag on each bind, and the click handler below never changes
        // flag. For the icon to change, the listener has to change flag and notify, or redraw the
        // icon itself.
        iv_check.setImageResource(group.flag ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);
        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // groupPosition is the value captured at bind time, so it goes stale if groups are
                // added or removed without a rebind.
                if (listener != null) listener.onParentClick(v, groupPosition);
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        // getChildrenCount reports rows only for an expanded group with a non-null childs list, so
        // this lookup stays inside that list.
        PicDictSave child = picDictSaves.get(groupPosition).getChilds().get(childPosition);
        holder.setText(R.id.tv_name, child.getName());
        ImageView iv_check = holder.get(R.id.iv_check);
        iv_check.setImageResource(child.flag ? R.drawable.icon_checked : R.drawable.iconyuanweixuanzhong);
        // The activity redraws the tapped icon itself, so the view passed on is the ImageView.
        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onChildClick(v, groupPosition, childPosition);
            }
        });
    }

    /**
     * Receives taps on the check icons. The positions are indexes into picDictSaves and its childs
     * lists, not adapter row positions.
     */
    public interface IOnItemClickListener {
        void onParentClick(View view, int groupPosition);

        void onChildClick(View view, int groupPosition, int childPosition);
    }
}
