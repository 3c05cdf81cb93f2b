/*
 * Drives CanvasView the way label editors do. CanvasBitmap.drawCancle loads a list of
 * PrintModelModel elements into the view's mDrawableList. Synthetic touch events then go through
 * onTouchEvent, and a StringBuilder records which listener fires and with which element index.
 * Indexes in mDrawableList match the order of the model list. The last test renders a barcode with
 * drawImage and reads the bitmap back with ZXing, so the bars must actually encode the content.
 */
package cn.dradafen.base.widget.canvas;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import cn.dradafen.base.modle.PrintModelModel;
import cn.dradafen.base.utils.CanvasBitmap;
import cn.dradafen.base.widget.canvas.view.CDrawable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CanvasViewTest {

    /**
     * Builds a type 1 element with fixed font size and content "ABC", placed at (left, top).
     */
    private static PrintModelModel text(int left, int top) {
        PrintModelModel m = new PrintModelModel();
        m.setType(1);
        m.setFontsize(17);
        m.setContentvalue("ABC");
        m.setLeft(left);
        m.setTop(top);
        return m;
    }

    private static void touch(CanvasView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal; each event is recycled after dispatch because obtain
        // takes it from a shared pool.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(e);
        e.recycle();
    }

    /** A canvas in its container, as the editor screens hold it. */
    private static CanvasView canvas() {
        CanvasView canvas = new CanvasView(RuntimeEnvironment.getApplication());
        // Attaching the canvas to a parent matches how editor screens hold it.
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(canvas);
        return canvas;
    }

    @Test
    public void labelKeepsItsElementsAndADragMovesTheTouchedOne() {
        CanvasView canvas = canvas();
        ArrayList<PrintModelModel> models = new ArrayList<>();
        models.add(text(10, 10));
        models.add(text(100, 150));
        // A first size argument of 40 is expected to give a width of 320, which is eight pixels
        // per unit.
        CanvasBitmap.getInstance().drawCancle(canvas, models, 40, 30);
        assertEquals(2, canvas.mDrawableList.size());
        assertEquals(320, canvas.width);
        CDrawable second = canvas.mDrawableList.get(1);
        assertEquals(100, second.getXcoords());
        assertEquals(150, second.getYcoords());

        final StringBuilder got = new StringBuilder();
        canvas.setOnWidgetMoveListener(new CanvasView.onWidgetMoveListener() {
            public void onWidgetMove(int pos, int x, int y) { got.append("move").append(pos).append(','); }
        });
        canvas.setOnWidgetUpListener(new CanvasView.onWidgetUpListener() {
            public void onWidgetUp(int pos, int x, int y) { got.append("up").append(pos).append(' ').append(x).append(' ').append(y); }
        });
        // The down at (101,151) lies just inside the second element at (100,150), so that element
        // is picked. The move of (+30,+20) shifts it to (130,170), which the up reports with index
        // 1. The move listener fires once.
        touch(canvas, MotionEvent.ACTION_DOWN, 101, 151);
        touch(canvas, MotionEvent.ACTION_MOVE, 131, 171);
        touch(canvas, MotionEvent.ACTION_UP, 131, 171);
        assertEquals("move1,up1 130 170", got.toString());
        assertEquals(130, second.getXcoords());
        // The untouched first element keeps its x of 10.
        assertEquals(10, canvas.mDrawableList.get(0).getXcoords());
    }

    @Test
    public void tapsReportTheElementOrBlankAndASecondTapIsADoubleClick() {
        CanvasView canvas = canvas();
        ArrayList<PrintModelModel> models = new ArrayList<>();
        models.add(text(10, 10));
        CanvasBitmap.getInstance().drawCancle(canvas, models, 40, 30);
        final StringBuilder got = new StringBuilder();
        canvas.setOnWidgetClickListener(new CanvasView.onWidgetClickListener() {
            public void onWidgetClick(int pos, int x, int y) { got.append("click").append(pos).append(','); }
        });
        canvas.setOnTwoClickListener(new CanvasView.onTwoClickListener() {
            public void onTwoClick(int pos, int x, int y) { got.append("double").append(pos); }
        });
        // The tap at (300,200) hits no element and is reported as click -1. Of the two taps at
        // (11,11) inside element 0, the first is a click 0. The second comes soon enough to be
        // reported only as double 0.
        touch(canvas, MotionEvent.ACTION_DOWN, 300, 200);
        touch(canvas, MotionEvent.ACTION_UP, 300, 200);
        for (int i = 0; i < 2; i++) {
            touch(canvas, MotionEvent.ACTION_DOWN, 11, 11);
            touch(canvas, MotionEvent.ACTION_UP, 11, 11);
        }
        assertEquals("click-1,click0,double0", got.toString());
    }

    /** An EN13 barcode of a full thirteen-digit code shows that code. */
    @Test
    public void anEn13BarcodeOfThirteenDigitsShowsThem() throws Exception {
        PrintModelModel m = new PrintModelModel();
        m.setBarcodetype(1);
        m.setContentvalue("6901234567892");
        m.setWidth(300);
        m.setHeight(60);
        m.setScale(1);
        // decode throws if the bars cannot be read, which fails the test.
        Bitmap b = CanvasBitmap.getInstance().drawImage(m, 0);
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // The pixels are copied into an ARGB array. RGBLuminanceSource turns them into brightness
        // values, HybridBinarizer thresholds them to black and white, and MultiFormatReader tries
        // its known formats.
        BinaryBitmap read = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)));
        assertEquals("6901234567892", new MultiFormatReader().decode(read).getText());
    }
}
