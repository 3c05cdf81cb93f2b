/*
 * Clips what the image view draws in onDraw to a rounded rectangle covering the whole view. The
 * path is rebuilt on every draw from the current width and height, so the corners follow any
 * resize without a size-change hook.
 */
package cn.dradafen.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn with rounded corners (8 dp).
 */
public class RadiuImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RadiuImageView(Context context) {
        super(context);
    }

    public RadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At density 3.0 the radius is 24 px.
        float radius = 8 * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Saved so the clip ends at restore and does not cut whatever is drawn after this view.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
