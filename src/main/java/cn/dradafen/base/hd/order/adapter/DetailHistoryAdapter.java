/*
 * Shows order history as expandable groups. Each DetailHistory is a group whose header shows order
 * number, quantity, amount and date, and whose children are its color/size lines. A group's flag
 * field holds its expanded state, and getChildrenCount reports zero children while flag is false.
 * The expand and collapse methods work by setting flag and then notifying the grouped base
 * adapter. Money values are stored scaled by 1000 and divided before formatting.
 */
package cn.dradafen.base.hd.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradafen.base.modle.DetailHistory;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.recycler.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import cn.dradafen.base.act.adapter.BaseViewHolder;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * 订单详情历史记录
 */
public class DetailHistoryAdapter extends GroupedRecyclerViewAdapter {
    private Context mContext;
    /**
     * Holds the caller's list, not a copy, so clear and addData change that list directly.
     */
    private ArrayList<DetailHistory> mGroups;

    public DetailHistoryAdapter(ArrayList<DetailHistory> mGroups, Context mContext) {
        super(mContext);
        this.mGroups = mGroups;
        this.mContext = mContext;
    }

    /**
     * Empties the list without notifying, so the view keeps showing old rows until a refresh.
     */
    public void clear() {
        mGroups.clear();
    }

    //更新列表
    public void updateListView(ArrayList<DetailHistory> orders) {
        // A null argument becomes an empty list, so getGroupCount and later addData calls still
        // have a list to work on.
        this.mGroups = orders == null ? new ArrayList<DetailHistory>() : orders;
        notifyDataChanged();
    }

    //更新列表
    public void addData(ArrayList<DetailHistory> orders) {
        // Appends to the current list, which may be the one the caller passed in. orders must not
        // be null.
        this.mGroups.addAll(orders);
        notifyDataChanged();
    }
    public ArrayList<DetailHistory> getT(){
        return mGroups;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Collapsed groups report no children, and this is what hides their rows.
        if (!isExpand(groupPosition))
            return 0;
        return mGroups.get(groupPosition).getData() == null ? 0 : mGroups.get(groupPosition).getData().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group has a header. None has a footer.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_activity_detailhd;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_activity_detail_itemhd;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        if (mGroups == null)
            return;
        if (groupPosition >= mGroups.size())
            return;
        source(holder.itemView, groupPosition);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Each check returns early on a missing or out-of-range group or child, leaving the row as
        // it was.
        if (mGroups == null)
            return;
        if (groupPosition >= getGroupCount())
            return;
        if (mGroups.get(groupPosition).getData() == null)
            return;
        if (childPosition >= mGroups.get(groupPosition).getData().size())
            return;
        DetailHistory.EntityData entityData = mGroups.get(groupPosition).getData().get(childPosition);
        View itemView = holder.itemView;
        if (entityData == null || itemView == null)
            return;
        TextView tv_name = itemView.findViewById(R.id.tv_name);
        TextView tv_quantity = itemView.findViewById(R.id.tv_quantity);
        TextView tv_amount = itemView.findViewById(R.id.tv_amount);
        tv_name.setText(entityData.getColorname() + "/" + entityData.getSizename());
        // Shows quantity times unit price. Casting to double before dividing keeps the fraction,
        // so a price of 12500 shows as 12.5 after formatting, not 12.
        tv_quantity.setText(entityData.getQuantity() + "*" + ToolString.getInstance().formatString((double) entityData.getPrice() / 1000));
        tv_amount.setText(ToolString.getInstance().formatString((double) entityData.getAmount() / 1000));
    }

    private void source(View view, int position) {
        DetailHistory orders = mGroups.get(position);
        final ImageView iv_down = view.findViewById(R.id.iv_down);
        final LinearLayout ll_content = view.findViewById(R.id.ll_content);
        TextView tv_no = view.findViewById(R.id.tv_no);
        TextView tv_num = view.findViewById(R.id.tv_num);
        TextView tv_amount = view.findViewById(R.id.tv_amount);
        TextView tv_date = view.findViewById(R.id.tv_date);
        if (orders != null) {
            // The icon reflects the expand flag: one image when collapsed, another when expanded.
            if (!orders.flag) {
                iv_down.setImageResource(R.drawable.iconxlllsoder);
            } else {
                iv_down.setImageResource(R.drawable.iconxll2lsorder);
            }
            tv_no.setText(orders.getOrderno());
            tv_num.setText("数量:  " + orders.getQuantity());
            tv_amount.setText("金额:" + ToolString.getInstance().formatString((double) orders.getAmount() / 1000));
            tv_date.setText(ToolString.getInstance().geTime3(orders.getOrderdate()));
        }
    }

    /**
     * There is no range check here, so position must be a valid group index.
     */
    public boolean isExpand(int position) {
        return mGroups.get(position).flag;
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, true);
    }

    public void expandGroup(int groupPosition, boolean animate) {
        // The flag must be set before notifying so that getChildrenCount already reports the
        // children being inserted. With animate false the whole list is rebound instead.
        mGroups.get(groupPosition).flag = true;
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, true);
    }

    public void collapseGroup(int groupPosition, boolean animate) {
        // The flag is cleared first so the child count is already zero when the removal notice
        // goes out.
        mGroups.get(groupPosition).flag = false;
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }
}
