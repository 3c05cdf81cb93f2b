/*
 * Encodes a bitmap to PNG bytes in memory through one shared instance, created on the first
 * getInstance() call.
 */
package cn.dradafen.base.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Picture data for the label templates.
 */
public class ToolPicture {
    private static ToolPicture mInstance;

    private ToolPicture() {
    }

    public static ToolPicture getInstance() {
        if (mInstance == null) {
            mInstance = new ToolPicture();
        }
        return mInstance;
    }

    /**
     * The bitmap as PNG bytes.
     */
    public byte[] toBtyeArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so compress ignores the quality 100; the whole encoded image is held in
        // memory before it is returned.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
