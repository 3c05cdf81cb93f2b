/*
 * Needs to be inflated with the RecyclerView as its first child; onFinishInflate then adds a
 * FrameLayout layer above it and hooks scrolling. updateStickyView runs on every scroll, every
 * layout and every setSticky. It finds the header row of the group that the top visible row
 * belongs to, and binds that row into a holder kept per view type only when the row differs from
 * boundHeader. It then shifts the layer up by how far the next header has come. A data observer,
 * registered on an adapter the first time it is seen and unregistered on detach, resets
 * boundHeader so that changed data is bound again.
 */
package cn.dradafen.base.widget.recycler.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.act.adapter.BaseViewHolder;
import cn.dradafen.base.widget.recycler.groupedadapter.adapter.GroupedRecyclerViewAdapter;

/**
 * Holds a RecyclerView of a GroupedRecyclerViewAdapter and, while sticky, shows a copy of the
 * header of the group at the top pinned over the list; the next group's header pushes it up. The
 * copy is bound by the adapter, so a tap on it goes to the adapter's header listener.
 */
public class StickyHeaderLayout extends FrameLayout {
    private RecyclerView mRecyclerView;
    private FrameLayout mStickyLayout;
    /**
     * One holder per view type, reused for every group's header; dropped when the adapter changes.
     */
    private final SparseArray<BaseViewHolder> holders = new SparseArray<>();
    private boolean isSticky = true;
    // The header row the pinned copy shows; -1 after a data change, so it is bound again.
    private int boundHeader = -1;
    private RecyclerView.Adapter observed;
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            boundHeader = -1;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            boundHeader = -1;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            boundHeader = -1;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            boundHeader = -1;
        }
    };

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Without a RecyclerView as the first child, mStickyLayout stays null and updateStickyView
        // returns at once.
        if (getChildCount() > 0 && getChildAt(0) instanceof RecyclerView) {
            mRecyclerView = (RecyclerView) getChildAt(0);
            mStickyLayout = new FrameLayout(getContext());
            // Added last, so the FrameLayout draws it over the list.
            addView(mStickyLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    updateStickyView();
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateStickyView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (observed != null) {
            observed.unregisterAdapterDataObserver(dataObserver);
            // Cleared so that a later update registers again and rebinds.
            observed = null;
        }
    }

    public void setSticky(boolean sticky) {
        isSticky = sticky;
        updateStickyView();
    }

    private void updateStickyView() {
        if (mStickyLayout == null) {
            return;
        }
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        View first = mRecyclerView.getChildAt(0);
        if (!isSticky || !(adapter instanceof GroupedRecyclerViewAdapter) || first == null) {
            clearSticky();
            return;
        }
        GroupedRecyclerViewAdapter grouped = (GroupedRecyclerViewAdapter) adapter;
        int position = mRecyclerView.getChildAdapterPosition(first);
        // A row with no adapter position, or a group without a header (or no group, -1), gives -1
        // and clears the copy.
        int header = position == RecyclerView.NO_POSITION ? -1
                : grouped.getPositionForGroupHeader(grouped.getGroupPositionForPosition(position));
        if (header < 0) {
            clearSticky();
            return;
        }
        // An adapter not seen before is observed from now on, and nothing bound for the old one is
        // kept.
        if (adapter != observed) {
            if (observed != null) {
                observed.unregisterAdapterDataObserver(dataObserver);
            }
            adapter.registerAdapterDataObserver(dataObserver);
            observed = adapter;
            boundHeader = -1;
            holders.clear();
        }
        // Bound only when it changed: binding asks for a layout, and this runs in onLayout.
        if (header != boundHeader) {
            int type = grouped.getItemViewType(header);
            BaseViewHolder holder = holders.get(type);
            if (holder == null) {
                holder = grouped.onCreateViewHolder(mStickyLayout, type);
                holders.put(type, holder);
            }
            grouped.onBindViewHolder(holder, header);
            // Added only when not already there, so rebinding the same holder leaves the layer
            // alone.
            if (holder.itemView.getParent() != mStickyLayout) {
                mStickyLayout.removeAllViews();
                mStickyLayout.addView(holder.itemView);
            }
            boundHeader = header;
        }
        // The next group's header, once it reaches the pinned one, pushes it up.
        float offset = 0;
        int height = mStickyLayout.getHeight();
        // Starts at index 1, below the top row; while the layer has not been measured its height
        // is 0 and the loop is skipped.
        for (int i = 1; i < mRecyclerView.getChildCount() && height > 0; i++) {
            View child = mRecyclerView.getChildAt(i);
            int p = mRecyclerView.getChildAdapterPosition(child);
            if (p != RecyclerView.NO_POSITION && grouped.getItemViewType(p) == GroupedRecyclerViewAdapter.TYPE_HEADER) {
                // Example: layer 48 high, next header's top at 30: the offset of -18 moves the
                // copy up 18 pixels; a top of 48 or more gives 0.
                offset = Math.min(0, child.getTop() - height);
                break;
            }
        }
        // Translation moves only the drawing, not the layout.
        mStickyLayout.setTranslationY(offset);
    }

    private void clearSticky() {
        boundHeader = -1;
        // Holders stay cached for the next time a header is pinned.
        if (mStickyLayout.getChildCount() > 0) {
            mStickyLayout.removeAllViews();
        }
    }
}
