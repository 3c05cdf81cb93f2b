package cn.dradafen.base.widget.canvas.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cn.dradafen.base.modle.PrintModelModel;

/**
 * One element of the label on the canvas: its rendered picture (text, code or image) at
 * (xcoords, ycoords) in label pixels, and the model it was drawn from. A model marked isline is
 * the selection and gets a frame.
 */
public class CDrawable {
    private Bitmap bitmap;
    private PrintModelModel printModelModel;
    private int xcoords;
    private int ycoords;
    private final Paint paint;

    public CDrawable(Bitmap bitmap, int xcoords, int ycoords, PrintModelModel printModelModel, Paint paint) {
        this.bitmap = bitmap;
        this.xcoords = xcoords;
        this.ycoords = ycoords;
        this.printModelModel = printModelModel;
        this.paint = paint;
    }

    public PrintModelModel getPrintModelModel() {
        return printModelModel;
    }

    public void setPrintModelModel(PrintModelModel printModelModel) {
        this.printModelModel = printModelModel;
    }

    public int getXcoords() {
        return xcoords;
    }

    public void setXcoords(int xcoords) {
        this.xcoords = xcoords;
    }

    public int getYcoords() {
        return ycoords;
    }

    public void setYcoords(int ycoords) {
        this.ycoords = ycoords;
    }

    public int getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    /**
     * Whether the label point (x, y) falls on this element.
     */
    public boolean contains(float x, float y) {
        return x >= xcoords && x < xcoords + getWidth() && y >= ycoords && y < ycoords + getHeight();
    }

    public void draw(Canvas canvas, Paint framePaint) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        canvas.drawBitmap(bitmap, xcoords, ycoords, paint);
        if (printModelModel != null && printModelModel.isline) {
            canvas.drawRect(xcoords, ycoords, xcoords + getWidth(), ycoords + getHeight(), framePaint);
        }
    }

    /**
     * Frees the picture; the element is not drawn any more.
     */
    public void destory() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
