package cn.dradafen.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller that moves its linked scrollers to its own position, so a table's header,
 * body and totals scroll sideways together.
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {
    private SyncHorizontalScrollView mView;
    private SyncHorizontalScrollView mView2;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A linked view already at l scrolls no further, so the views don't call each other back.
        if (mView != null && mView.getScrollX() != l) {
            mView.scrollTo(l, t);
        }
        if (mView2 != null && mView2.getScrollX() != l) {
            mView2.scrollTo(l, t);
        }
    }

    public void setScrollView(SyncHorizontalScrollView view) {
        mView = view;
    }

    public void setScrollView(SyncHorizontalScrollView view, SyncHorizontalScrollView view2) {
        mView = view;
        mView2 = view2;
    }
}
