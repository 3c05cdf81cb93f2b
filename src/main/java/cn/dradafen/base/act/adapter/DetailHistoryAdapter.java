/*
 * Shows a list of DetailHistory records as groups in a grouped RecyclerView adapter. Each record
 * gets one header row, and its getData entries become child rows only while its flag is true. No
 * group has a footer. The flag is the only expand state: getChildrenCount reads it, the header
 * arrow reflects it, and expandGroup and collapseGroup flip it before notifying the base adapter.
 * Everything is read straight from mGroups, so it must not be null when the adapter is asked for
 * counts.
 */
package cn.dradafen.base.act.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradafen.base.modle.DetailHistory;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.recycler.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class DetailHistoryAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Can be the caller's own list, since the constructor and updateListView store it without
     * copying.
     */
    private ArrayList<DetailHistory> mGroups;
    private Context mContext;

    public DetailHistoryAdapter(ArrayList<DetailHistory> mGroups, Context context) {
        super(context);
        this.mGroups = mGroups;
        this.mContext = context;
    }
    /**
     * Empties the list in place, which also empties a list the caller passed in. No notify is
     * sent, so the view is refreshed only by a later change call.
     */
    public void clear() {
        mGroups.clear();
    }

    /**
     * A null list becomes an empty one, and the whole view is refreshed rather than individual
     * rows.
     */
    public void updateListView(ArrayList<DetailHistory> list) {
        if (list == null) {
            mGroups = new ArrayList<DetailHistory>();
        } else {
            mGroups = list;
        }
        notifyDataChanged();
    }
    /**
     * list must not be null. The inserted range starts after the rows of the existing groups,
     * counting each header and its shown children, and covers the rows of the new groups.
     */
    public void addData(ArrayList<DetailHistory> list) {
        int oldCount = mGroups.size();
        mGroups.addAll(list);
        // Example: with existing groups A (expanded, 2 children) and B (collapsed), start = 3 + 1
        // = 4. Adding C (expanded, 3 children) gives count = 4, so rows 4 to 7 are reported as
        // inserted.
        int start = 0;
        for (int i = 0; i < oldCount; i++) {
            start += 1 + getChildrenCount(i);
        }
        int count = 0;
        for (int i = oldCount; i < mGroups.size(); i++) {
            count += 1 + getChildrenCount(i);
        }
        notifyItemRangeInserted(start, count);
    }
    public ArrayList<DetailHistory> getT() {
        return mGroups;
    }
    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    /**
     * A collapsed group has 0 children, and so does an expanded group whose data is null. The flat
     * row count therefore changes whenever a flag changes.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (isExpand(groupPosition)) {
            if (mGroups.get(groupPosition).getData() != null) {
                return mGroups.get(groupPosition).getData().size();
            }
            return 0;
        } else {
            return 0;
        }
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
        return R.layout.item_activity_detail;
    }

    /**
     * Never used for layout, because hasFooter is false for every group.
     */
    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_activity_detail_item;
    }

    /**
     * A group position past the list end is skipped silently instead of throwing.
     */
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        if (mGroups != null) {
            if (groupPosition < mGroups.size()) {
                source(holder.itemView,groupPosition);
            }
        }
    }

    private void source(View view, int i){

        DetailHistory bean=mGroups.get(i);
        ImageView iv_down= (ImageView) view.findViewById(R.id.iv_down);
        LinearLayout ll_content= (LinearLayout) view.findViewById(R.id.ll_content);
        TextView tv_no= (TextView) view.findViewById(R.id.tv_no);
        TextView tv_num= (TextView) view.findViewById(R.id.tv_num);
        TextView tv_amount= (TextView) view.findViewById(R.id.tv_amount);
        TextView tv_date= (TextView) view.findViewById(R.id.tv_date);
        if(null!=bean){

            // iconxll marks a collapsed group and iconxll2 an expanded one.
            if(!bean.flag){
                iv_down.setImageResource(R.drawable.iconxll);
            }else{
                iv_down.setImageResource(R.drawable.iconxll2);
            }
            tv_no.setText(bean.getOrderno());
            tv_num.setText("数量:  "+bean.getQuantity());
            // The amount is scaled down by 1000 before formatting, so 25000 becomes 25.0.
            tv_amount.setText("金额:"+ToolString.getInstance().formatString(bean.getAmount()/1000d));
            tv_date.setText(ToolString.getInstance().geTime3(bean.getOrderdate()));
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    /**
     * Each guard skips the bind when the group, its data or the child index is missing, so a stale
     * position leaves the row untouched.
     */
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        if (mGroups != null) {
            if (groupPosition < getGroupCount()) {
                if (mGroups.get(groupPosition).getData() != null) {
                    if (childPosition < mGroups.get(groupPosition).getData().size()) {
                        DetailHistory.EntityData bean = mGroups.get(groupPosition).getData().get(childPosition);
                        View view = holder.itemView;
                        if (null != bean && view != null) {
                            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                            TextView tv_quantity = (TextView) view.findViewById(R.id.tv_quantity);
                            TextView tv_amount = (TextView) view.findViewById(R.id.tv_amount);
                            tv_name.setText(bean.getColorname() + "/" + bean.getSizename());
                            // For quantity 2 and price 15000 the text is "2*" followed by
                            // formatString(15.0).
                            tv_quantity.setText(bean.getQuantity() + "*" + ToolString.getInstance().formatString(bean.getPrice() / 1000d));
                            tv_amount.setText(ToolString.getInstance().formatString(bean.getAmount() / 1000d));
                        }
                    }
                }
            }
        }
    }

    /**
     * Group的展开和隐藏
     *
     * @param groupPosition 组的位置
     * @return 是否展开
     */
    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).flag;
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, true);
    }

    public void expandGroup(int groupPosition, boolean animate) {
        // The flag is set before notifying, so getChildrenCount already reports the new number of
        // children when the base adapter counts them.
        mGroups.get(groupPosition).flag = true;
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            // Without animation, every row is redrawn instead of only this group's children.
            notifyDataChanged();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, true);
    }

    public void collapseGroup(int groupPosition, boolean animate) {
        // The same ordering as in expandGroup holds: once the flag is cleared, the group reports 0
        // children.
        mGroups.get(groupPosition).flag = false;
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

}
