/*
 * Zooms a picture by switching the view to the MATRIX scale type on the first pinch, starting from
 * the image matrix the fitted type produced. The scale field tracks zoom relative to that fitted
 * size, and the one matrix takes both pinch scaling and one-finger drags. When the zoom falls back
 * to 1x the saved scale type is restored, which drops any drag offset.
 */
package cn.dradafen.base.widget.img;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView for a full-screen picture: two fingers zoom it (1x to 4x of its fitted size), one
 * finger drags the zoomed picture. Back at 1x it returns to its own scale type.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix matrix = new Matrix();
    private ScaleType fitType;
    private float scale = 1f;
    private float lastX, lastY;
    private final ScaleGestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Clamps the step so scale stays within 1 to 4: at scale 3 a pinch factor of 1.5
                // is cut to 4/3, ending exactly at 4x, and at scale 2 a factor of 0.4 is raised to
                // 0.5, ending at 1x.
                float factor = Math.max(1f / scale, Math.min(d.getScaleFactor(), MAX_SCALE / scale));
                if (scale == 1f && factor != 1f) {
                    fitType = getScaleType();
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                scale *= factor;
                matrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                setImageMatrix(matrix);
                // The small margin absorbs float error from repeated multiplication so a full
                // pinch-in still snaps back.
                if (scale <= 1.001f) {
                    scale = 1f;
                    setScaleType(fitType);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // When a finger lifts, the drag base switches to the finger that stays, so the next
            // move step doesn't jump.
            int keep = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(keep);
            lastY = event.getY(keep);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (scale > 1f && !detector.isInProgress()) {
                matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                setImageMatrix(matrix);
            }
            lastX = event.getX();
            lastY = event.getY();
        }
        // While zoomed the view keeps the gesture, so a pager around it doesn't turn the page.
        getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        return true;
    }
}
