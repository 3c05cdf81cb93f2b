/*
 * Draws one extra header view over the list's top edge without adding it as a child. onMeasure
 * sizes it with the list's own specs. onLayout places it at the top and passes the first visible
 * row to configureHeaderView, and dispatchDraw paints it after the rows while it is visible. The
 * adapter must implement HeaderAdapter and a header must be set with setHeaderView, otherwise
 * nothing is pinned. configureHeaderView writes mHeaderVisible and mHeaderGroup, and drawing and
 * the tap handling in onTouchEvent read them.
 */
package cn.dradafen.base.widget.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that keeps the header of the group at its top pinned while that group's
 * children scroll by; the next group's row pushes it up. The screen's scroll listener calls
 * configureHeaderView with the first visible row; the adapter tells the state and binds the
 * header. Tapping the pinned header collapses its group.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView {

    /**
     * getHeaderState must return one of these three values; configureHeaderView has no branch for
     * any other, so another value leaves the last visibility as it was.
     */
    public interface HeaderAdapter {
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        int getHeaderState(int groupPosition, int childPosition);

        /**
         * alpha runs from 0 to 255: it is 255 when the header is whole and lower while it is
         * pushed up.
         */
        void configureHeader(View header, int groupPosition, int childPosition, int alpha);

        /**
         * status is 1 for expanded and 0 for collapsed, as both callers in this class write it.
         */
        void setGroupClickStatus(int groupPosition, int status);

        int getGroupClickStatus(int groupPosition);
    }

    private View mHeaderView;
    private boolean mHeaderVisible;
    private int mHeaderWidth;
    private int mHeaderHeight;
    /**
     * Group whose header is shown, or -1 when it is hidden; a tap on the header collapses this
     * group.
     */
    private int mHeaderGroup = -1;
    private HeaderAdapter mAdapter;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(View view) {
        mHeaderView = view;
        if (view != null) {
            // measureChild reads the child's layout params, so the header gets them here before
            // the next measure.
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter leaves mAdapter null, and configureHeaderView then does nothing.
        mAdapter = adapter instanceof HeaderAdapter ? (HeaderAdapter) adapter : null;
    }

    /**
     * Expands (open true) or collapses the group, and records it in the adapter's click status.
     */
    public void collexpand(boolean open, int groupPosition) {
        if (open) {
            expandGroup(groupPosition);
        } else {
            collapseGroup(groupPosition);
        }
        if (mAdapter != null) {
            mAdapter.setGroupClickStatus(groupPosition, open ? 1 : 0);
        }
    }

    @Override
    public boolean performItemClick(View v, int position, long id) {
        boolean handled = super.performItemClick(v, position, id);
        // Read after super has handled the click, so the status records the group's state after
        // the toggle.
        long packed = getExpandableListPosition(position);
        if (mAdapter != null && getPackedPositionType(packed) == PACKED_POSITION_TYPE_GROUP) {
            int group = getPackedPositionGroup(packed);
            mAdapter.setGroupClickStatus(group, isGroupExpanded(group) ? 1 : 0);
        }
        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderWidth = mHeaderView.getMeasuredWidth();
            mHeaderHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
            // The flat first visible position becomes a group and a child; on a group row the
            // child is -1.
            long packed = getExpandableListPosition(getFirstVisiblePosition());
            configureHeaderView(getPackedPositionGroup(packed), getPackedPositionChild(packed));
        }
    }

    /**
     * Shows, hides or pushes up the pinned header for the first visible row (group, child; a
     * group row has child -1).
     */
    public void configureHeaderView(int groupPosition, int childPosition) {
        if (mHeaderView == null || mAdapter == null || getExpandableListAdapter() == null
                || getExpandableListAdapter().getGroupCount() == 0) {
            return;
        }
        int state = mAdapter.getHeaderState(groupPosition, childPosition);
        switch (state) {
            case HeaderAdapter.PINNED_HEADER_GONE:
                mHeaderVisible = false;
                break;
            case HeaderAdapter.PINNED_HEADER_VISIBLE:
                mAdapter.configureHeader(mHeaderView, groupPosition, childPosition, 255);
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
                }
                mHeaderVisible = true;
                break;
            case HeaderAdapter.PINNED_HEADER_PUSHED_UP:
                View first = getChildAt(0);
                if (first == null) {
                    break;
                }
                // The group's last child leaves the top: the header moves up with its bottom edge.
                int bottom = first.getBottom();
                // Example: header 60 high, first row bottom at 40: y is -20 and alpha is 255*40/60
                // = 170; a bottom of 60 or more gives y 0 and full alpha.
                int y = bottom < mHeaderHeight ? bottom - mHeaderHeight : 0;
                int alpha = bottom < mHeaderHeight ? 255 * (mHeaderHeight + y) / mHeaderHeight : 255;
                mAdapter.configureHeader(mHeaderView, groupPosition, childPosition, alpha);
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderWidth, mHeaderHeight + y);
                }
                mHeaderVisible = true;
                break;
        }
        mHeaderGroup = mHeaderVisible ? groupPosition : -1;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderVisible) {
            // Drawn after the rows, so it covers them.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event inside the header's area is consumed, so the rows under it get none; the
        // area's bottom shrinks while the header is pushed up.
        if (mHeaderVisible && ev.getY() <= mHeaderView.getBottom() && ev.getX() <= mHeaderWidth) {
            if (ev.getAction() == MotionEvent.ACTION_UP && mHeaderGroup >= 0) {
                collexpand(false, mHeaderGroup);
                // Brings the collapsed group's row to the top of the list.
                setSelectedGroup(mHeaderGroup);
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
