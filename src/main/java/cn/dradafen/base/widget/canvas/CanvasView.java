package cn.dradafen.base.widget.canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import cn.dradafen.base.modle.PrintModelModel;
import cn.dradafen.base.widget.canvas.view.CDrawable;
import cn.dradafen.base.widget.canvas.view.ScaleViewVertical;

import java.util.ArrayList;

/**
 * The label being edited, in label pixels (8 per mm of the template), shown enlarged through the
 * view's scale. It keeps the elements in mDrawableList and draws them in that order. A touch on an
 * element selects it and a drag moves it; the listeners get the element's index in the list (or
 * -1 for blank label) and its new left and top. A drag on blank label scrolls a label taller than
 * the visible height, and the vertical ruler with it.
 */
public class CanvasView extends View {

    public interface onWidgetClickListener {
        void onWidgetClick(int pos, int x, int y);
    }

    public interface onWidgetMoveListener {
        void onWidgetMove(int pos, int x, int y);
    }

    public interface onWidgetUpListener {
        void onWidgetUp(int pos, int x, int y);
    }

    public interface onTwoClickListener {
        void onTwoClick(int pos, int x, int y);
    }

    public ArrayList<CDrawable> mDrawableList = new ArrayList<>();
    /**
     * Size of the label in label pixels.
     */
    public int width;
    public int height;

    private onWidgetClickListener widgetClickListener;
    private onWidgetMoveListener widgetMoveListener;
    private onWidgetUpListener widgetUpListener;
    private onTwoClickListener twoClickListener;
    private ScaleViewVertical scrollView;

    private final Paint framePaint = new Paint();
    private final int touchSlop;
    /**
     * Screen pixels per template unit, and the screen height the label is shown in.
     */
    private float dy = 1f;
    private int mHeight;
    /**
     * How far the label is scrolled up, in screen pixels.
     */
    private float offset;

    private int pos = -1;
    private boolean isselect;
    private boolean moved;
    private float downX, downY, lastRawY;
    private int startLeft, startTop;
    private long lastTapTime;
    private int lastTapPos = -2;

    public CanvasView(Context context) {
        this(context, null);
    }

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.parseColor("#1577FF"));
        framePaint.setStrokeWidth(1);
    }

    /**
     * The label's background is the view's colour; that is mode 0, the only one there is.
     */
    public void setBackgroundMode(int mode) {
    }

    public void setSource(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setDy(float dy, int mHeight) {
        this.dy = dy;
        this.mHeight = mHeight;
        scrollTo(offset);
    }

    public void setmHeight(int mHeight) {
        this.mHeight = mHeight;
        scrollTo(offset);
    }

    public void setScrollView(ScaleViewVertical scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * Grows the enlarged label from its top left corner and scrolls it back to the top.
     */
    public void resetView() {
        setPivotX(0);
        setPivotY(0);
        scrollTo(0);
    }

    /**
     * Top of the visible part of the label, in label pixels.
     */
    public int getTopy() {
        return (int) (offset * 8 / dy);
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
        if (!isselect) {
            pos = -1;
        }
    }

    /**
     * Adds a text element drawn at (left, top).
     */
    public void drawBitmap(Bitmap bitmap, int left, int top, Paint paint, PrintModelModel model) {
        add(new CDrawable(bitmap, left, top, model, paint));
    }

    /**
     * Adds a code or picture element drawn at (left, top). Pictures loaded from the network
     * arrive on another thread and are added on the main thread.
     */
    public void drawImage(int left, int top, Bitmap bitmap, PrintModelModel model, Paint paint) {
        add(new CDrawable(bitmap, left, top, model, paint));
    }

    private void add(final CDrawable drawable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mDrawableList != null) {
                mDrawableList.add(drawable);
            }
            invalidate();
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    add(drawable);
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawableList == null) {
            return;
        }
        for (CDrawable drawable : mDrawableList) {
            drawable.draw(canvas, framePaint);
        }
    }

    /**
     * The topmost element under the label point, or -1.
     */
    private int find(float x, float y) {
        if (mDrawableList != null) {
            for (int i = mDrawableList.size() - 1; i >= 0; i--) {
                if (mDrawableList.get(i).contains(x, y)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = x;
                downY = y;
                lastRawY = event.getRawY();
                moved = false;
                pos = find(x, y);
                isselect = pos != -1;
                if (isselect) {
                    startLeft = mDrawableList.get(pos).getXcoords();
                    startTop = mDrawableList.get(pos).getYcoords();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.hypot(x - downX, y - downY) * getScaleX() < touchSlop) {
                    return true;
                }
                moved = true;
                if (isselect && pos != -1 && mDrawableList != null && pos < mDrawableList.size()) {
                    CDrawable drawable = mDrawableList.get(pos);
                    drawable.setXcoords(startLeft + (int) (x - downX));
                    drawable.setYcoords(startTop + (int) (y - downY));
                    invalidate();
                    if (widgetMoveListener != null) {
                        widgetMoveListener.onWidgetMove(pos, drawable.getXcoords(), drawable.getYcoords());
                    }
                } else if (!isselect) {
                    scrollTo(offset + lastRawY - event.getRawY());
                }
                lastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    if (isselect && pos != -1 && mDrawableList != null && pos < mDrawableList.size()
                            && widgetUpListener != null) {
                        CDrawable drawable = mDrawableList.get(pos);
                        widgetUpListener.onWidgetUp(pos, drawable.getXcoords(), drawable.getYcoords());
                    }
                } else {
                    tap(pos, (int) x, (int) y);
                }
                isselect = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                isselect = false;
                return true;
        }
        return true;
    }

    /**
     * A second tap on the same spot within the double-tap time is a double click.
     */
    private void tap(int pos, int x, int y) {
        long now = SystemClock.uptimeMillis();
        if (pos == lastTapPos && now - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
            lastTapPos = -2;
            if (twoClickListener != null) {
                twoClickListener.onTwoClick(pos, x, y);
            }
            return;
        }
        lastTapPos = pos;
        lastTapTime = now;
        if (widgetClickListener != null) {
            widgetClickListener.onWidgetClick(pos, x, y);
        }
    }

    private void scrollTo(float to) {
        // The label is height / 8 template units tall, dy screen pixels each.
        float max = Math.max(0, height / 8f * dy - mHeight);
        offset = Math.max(0, Math.min(to, max));
        setTranslationY(-offset);
        if (scrollView != null) {
            scrollView.scrollTo(0, (int) offset);
        }
    }

    public void setOnWidgetClickListener(onWidgetClickListener listener) {
        widgetClickListener = listener;
    }

    public void setOnWidgetMoveListener(onWidgetMoveListener listener) {
        widgetMoveListener = listener;
    }

    public void setOnWidgetUpListener(onWidgetUpListener listener) {
        widgetUpListener = listener;
    }

    public void setOnTwoClickListener(onTwoClickListener listener) {
        twoClickListener = listener;
    }
}
