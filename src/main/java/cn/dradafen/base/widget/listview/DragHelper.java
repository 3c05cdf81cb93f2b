/*
 * Does the long-press drag for an AbsListView that forwards onInterceptTouchEvent and onTouchEvent
 * to onTouch and calls draw after its children. A down on an item posts startDrag for the
 * long-press timeout. Moving past the touch slop, lifting or cancelling removes it. Once it runs,
 * the item is hidden and a bitmap of it follows the finger until an up or cancel ends the drag.
 */
package cn.dradafen.base.widget.listview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.AdapterView;

/**
 * The drag of DragListView and DragGridView: a long press lifts the item, a copy of it follows the
 * finger, and the drop reports (from, to) when it lands on another item.
 */
final class DragHelper {

    interface OnDropListener {
        void onDrop(int from, int to);
    }

    private final AbsListView view;
    private final Paint paint = new Paint();
    private final int touchSlop;
    private OnDropListener listener;
    private int from = AdapterView.INVALID_POSITION;
    private View dragged;
    private Bitmap bitmap;
    private float downX, downY, x, y, offX, offY;
    private boolean dragging;

    private final Runnable startDrag = new Runnable() {
        @Override
        public void run() {
            int position = from;
            // Child indexes count from the first visible item, so an item scrolled off or not yet
            // laid out gives no drag.
            View child = view.getChildAt(position - view.getFirstVisiblePosition());
            if (child == null || child.getWidth() == 0 || child.getHeight() == 0) {
                return;
            }
            // The list drops the press it was tracking; from here on the drag owns the gesture.
            long now = SystemClock.uptimeMillis();
            MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, downX, downY, 0);
            // The cancel comes back through the owner's onTouchEvent into onTouch. dragging is
            // still false then, so onTouch returns false and the list's own handler drops its
            // press.
            view.onTouchEvent(cancel);
            cancel.recycle();
            from = position;
            bitmap = Bitmap.createBitmap(child.getWidth(), child.getHeight(), Bitmap.Config.ARGB_8888);
            child.draw(new Canvas(bitmap));
            // Keeps the grab point under the finger: an item at left 100 pressed at 130 gives offX
            // 30, so a finger at 250 draws the copy at 220.
            offX = downX - child.getLeft();
            offY = downY - child.getTop();
            dragged = child;
            dragged.setVisibility(View.INVISIBLE);
            dragging = true;
            if (view.getParent() != null) {
                // Stops a scrolling parent from taking the gesture for the rest of the drag.
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            view.invalidate();
        }
    };

    DragHelper(AbsListView view) {
        this.view = view;
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        // The copy is drawn at 180 of 255 alpha so the items under it show through.
        paint.setAlpha(180);
    }

    void setListener(OnDropListener listener) {
        this.listener = listener;
    }

    /**
     * Follows the gesture; true while a drag holds it, the list then skips its own handling.
     */
    boolean onTouch(MotionEvent ev) {
        x = ev.getX();
        y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.removeCallbacks(startDrag);
                downX = x;
                downY = y;
                from = view.pointToPosition((int) x, (int) y);
                if (from != AdapterView.INVALID_POSITION) {
                    view.postDelayed(startDrag, ViewConfiguration.getLongPressTimeout());
                }
                // The down is never consumed, so the list still sees it and a short tap still
                // reaches it as a click.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)) {
                    view.removeCallbacks(startDrag);
                }
                if (dragging) {
                    view.invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.removeCallbacks(startDrag);
                if (!dragging) {
                    return false;
                }
                dragging = false;
                dragged.setVisibility(View.VISIBLE);
                dragged = null;
                bitmap = null;
                view.invalidate();
                int to = view.pointToPosition((int) x, (int) y);
                // A cancel, a drop outside any item or a drop on the starting item only restores
                // the view and reports nothing.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && to != AdapterView.INVALID_POSITION
                        && to != from && listener != null) {
                    listener.onDrop(from, to);
                }
                return true;
            default:
                return dragging;
        }
    }

    void draw(Canvas canvas) {
        if (dragging) {
            canvas.drawBitmap(bitmap, x - offX, y - offY, paint);
        }
    }
}
