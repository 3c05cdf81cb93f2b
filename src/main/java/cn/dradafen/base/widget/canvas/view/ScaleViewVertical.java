package cn.dradafen.base.widget.canvas.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Vertical ruler beside the label, drawn like ScaleView down the side. The canvas scrolls it along
 * with the label.
 */
public class ScaleViewVertical extends ScaleView {

    public ScaleViewVertical(Context context) {
        super(context);
    }

    public ScaleViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        for (int i = 0; i <= length; i++) {
            float y = i * dy;
            canvas.drawLine(w, y, w - tick(i, w), y, paint);
            if (i % 10 == 0) {
                canvas.drawText(String.valueOf(i), 2, y + paint.getTextSize(), paint);
            }
        }
    }
}
