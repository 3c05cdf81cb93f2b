package cn.dradafen.base.widget.recycler.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.act.adapter.BaseViewHolder;

/**
 * RecyclerView adapter of groups: each group is an optional header, its children and an optional
 * footer, laid out one after the other. Subclasses give the counts, layouts and bindings.
 * childCounts holds the children counts last told to the RecyclerView, so a group can be expanded
 * or collapsed with an insert or remove of just its children. They are counted again at the first
 * getItemCount after the data was told changed in any other way.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;
    private OnHeaderClickListener mOnHeaderClickListener;
    private int[] childCounts = new int[0];
    private boolean counted;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                counted = false;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                counted = false;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                counted = false;
            }
        });
    }

    @Override
    public int getItemCount() {
        if (!counted) {
            childCounts = new int[getGroupCount()];
            for (int i = 0; i < childCounts.length; i++) {
                childCounts[i] = getChildrenCount(i);
            }
            counted = true;
        }
        int count = 0;
        for (int i = 0; i < childCounts.length; i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    /**
     * Rows of a group: header, children, footer.
     */
    private int countGroupItem(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + childCounts[groupPosition] + (hasFooter(groupPosition) ? 1 : 0);
    }

    /**
     * The group the row at position belongs to, or -1 past the end.
     */
    public int getGroupPositionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < childCounts.length; i++) {
            start += countGroupItem(i);
            if (position < start) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The row of the group's header, or -1 when the group has none.
     */
    public int getPositionForGroupHeader(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= childCounts.length || !hasHeader(groupPosition)) {
            return -1;
        }
        return firstRowOf(groupPosition);
    }

    private int firstRowOf(int groupPosition) {
        int start = 0;
        for (int i = 0; i < groupPosition; i++) {
            start += countGroupItem(i);
        }
        return start;
    }

    @Override
    public int getItemViewType(int position) {
        int group = getGroupPositionForPosition(position);
        int offset = position - firstRowOf(group);
        if (offset == 0 && hasHeader(group)) {
            return TYPE_HEADER;
        }
        if (offset == countGroupItem(group) - 1 && hasFooter(group)) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final int group = getGroupPositionForPosition(position);
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            if (mOnHeaderClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, holder, group);
                    }
                });
            }
            onBindHeaderViewHolder(holder, group);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, group);
        } else {
            int child = position - firstRowOf(group) - (hasHeader(group) ? 1 : 0);
            onBindChildViewHolder(holder, group, child);
        }
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * After a group's children count grew (the group was expanded): inserts the new rows.
     */
    public void notifyChildrenInserted(int groupPosition) {
        int was = childCounts[groupPosition];
        int now = getChildrenCount(groupPosition);
        int start = firstRowOf(groupPosition) + (hasHeader(groupPosition) ? 1 : 0) + was;
        childCounts[groupPosition] = now;
        if (now > was) {
            boolean told = counted;
            notifyItemRangeInserted(start, now - was);
            counted = told;
        }
    }

    /**
     * After a group's children count shrank (the group was collapsed): removes the rows it lost.
     */
    public void notifyChildrenRemoved(int groupPosition) {
        int was = childCounts[groupPosition];
        int now = getChildrenCount(groupPosition);
        int start = firstRowOf(groupPosition) + (hasHeader(groupPosition) ? 1 : 0) + now;
        childCounts[groupPosition] = now;
        if (was > now) {
            boolean told = counted;
            notifyItemRangeRemoved(start, was - now);
            counted = told;
        }
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }
}
