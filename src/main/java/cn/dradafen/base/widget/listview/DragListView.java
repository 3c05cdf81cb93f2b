package cn.dradafen.base.widget.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView whose rows are reordered by a long press and a drag; the drop goes to the listener as
 * (from, to) and the screen moves its data.
 */
public class DragListView extends ListView {

    public interface OnChanageListener {
        void onChange(int from, int to);
    }

    private final DragHelper drag = new DragHelper(this);

    public DragListView(Context context) {
        super(context);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChangeListener(final OnChanageListener listener) {
        drag.setListener(new DragHelper.OnDropListener() {
            @Override
            public void onDrop(int from, int to) {
                listener.onChange(from, to);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drag.onTouch(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return drag.onTouch(ev) || super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drag.draw(canvas);
    }
}
