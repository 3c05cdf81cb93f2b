/*
 * Measuring fixes the content child at the row width and lets the menu children take their own
 * width; layout then sets them side by side, so the menu starts past the right edge. Sliding is
 * the view's own scrollX, kept between 0 and the menu width. During a drag it is set directly; on
 * release the OverScroller animates it frame by frame through computeScroll. The listener
 * remembers the row under the finger and the last row it opened, and closes that row when the next
 * touch lands elsewhere.
 */
package cn.dradafen.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List row that slides left to show its menu (a delete button). The first child is the row's
 * content at full width; the other children are the menu, laid out to the right of it. The list
 * drives the slide through OnSwipeItemTouchListener.
 */
public class SwipeItemLayout extends ViewGroup {
    private final OverScroller scroller;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // Menu children are measured at their layout width, capped at the row width.
            int w = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, lp.width);
            child.measure(w, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            // The row is as tall as its tallest child: a 56 px content and a 48 px button give 56.
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child is given the full row height, even one measured shorter, so a menu
            // button fills the row beside the content.
            child.layout(left, 0, left + child.getMeasuredWidth(), getHeight());
            left += child.getMeasuredWidth();
        }
    }

    /**
     * Width of the menu: how far the row slides.
     */
    private int getMenuWidth() {
        int w = 0;
        // Starts at 1 to skip the content child; with no menu children the width is 0 and the row
        // cannot slide.
        for (int i = 1; i < getChildCount(); i++) {
            w += getChildAt(i).getMeasuredWidth();
        }
        return w;
    }

    private boolean isOpen() {
        return getScrollX() > 0;
    }

    private void slideBy(int dx) {
        // With a 200 px menu at scrollX 150, dx 80 gives 200, not 230.
        scrollTo(Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx)), 0);
    }

    private void open() {
        smoothTo(getMenuWidth());
    }

    private void close() {
        smoothTo(0);
    }

    private void smoothTo(int x) {
        // Cancels any slide still running; the new one starts from where the row is now and lasts
        // 250 ms.
        scroller.abortAnimation();
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Moves the row one step per frame and asks for the next frame; once the animation ends,
        // nothing more is posted.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    /**
     * Put on the RecyclerView of SwipeItemLayout rows: a sideways drag slides the row under the
     * finger, the release opens it past half its menu and closes it otherwise. A touch while
     * another row is open closes that row and is not passed on.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        private SwipeItemLayout touched;
        private SwipeItemLayout opened;
        private float downX, downY, lastX;
        private boolean dragging;
        private boolean swallow;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    touched = find(rv.findChildViewUnder(e.getX(), e.getY()));
                    // Only a touch outside the open row is swallowed; a touch on the open row
                    // itself can drag it or reach its menu.
                    swallow = opened != null && opened != touched && opened.isOpen();
                    if (swallow) {
                        // Forgotten at once, so the next touch is passed on as usual.
                        opened.close();
                        opened = null;
                    }
                    return swallow;
                case MotionEvent.ACTION_MOVE:
                    if (touched != null && !dragging) {
                        float dx = Math.abs(e.getX() - downX);
                        // A drag starts only past the touch slop and when the move is more
                        // sideways than vertical; a vertical move is left to the list.
                        if (dx > touchSlop && dx > Math.abs(e.getY() - downY)) {
                            dragging = true;
                            lastX = e.getX();
                            // Stops the list's parent from taking the gesture while the row is
                            // dragged.
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    // True hands the rest of the gesture to onTouchEvent.
                    return dragging || swallow;
                default:
                    return swallow;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!dragging || touched == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving left makes lastX - x positive, which opens the row: a finger going
                    // from 300 to 280 slides the row 20 px.
                    touched.slideBy((int) (lastX - e.getX()));
                    lastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // With a 200 px menu, scrollX 101 opens the row and 100 closes it.
                    if (touched.getScrollX() > touched.getMenuWidth() / 2) {
                        touched.open();
                        opened = touched;
                    } else {
                        touched.close();
                    }
                    dragging = false;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        /**
         * Depth-first search from the list child under the touch; it returns null when no item is
         * under the touch or the item holds no SwipeItemLayout.
         */
        private static SwipeItemLayout find(View view) {
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout found = find(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
