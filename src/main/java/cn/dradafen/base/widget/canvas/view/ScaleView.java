package cn.dradafen.base.widget.canvas.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal ruler above the label: a tick per template unit (mm) every dy pixels, longer ticks
 * every 5 and 10 units, the 10s numbered.
 */
public class ScaleView extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float dy = 1f;
    protected int length;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * dy: screen pixels per unit; length: the label's size in units.
     */
    public void setDy(float dy, int length) {
        this.dy = dy;
        this.length = length;
        invalidate();
    }

    /**
     * Length of the tick of unit i, for a ruler size across.
     */
    protected float tick(int i, int size) {
        return i % 10 == 0 ? size * 0.6f : i % 5 == 0 ? size * 0.4f : size * 0.2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = getHeight();
        for (int i = 0; i <= length; i++) {
            float x = i * dy;
            canvas.drawLine(x, h, x, h - tick(i, h), paint);
            if (i % 10 == 0) {
                canvas.drawText(String.valueOf(i), x + 2, paint.getTextSize(), paint);
            }
        }
    }
}
