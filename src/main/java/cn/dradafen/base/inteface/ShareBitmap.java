/*
 * Single callback that hands a Bitmap back to its caller.
 */
package cn.dradafen.base.inteface;

import android.graphics.Bitmap;

public interface ShareBitmap {
    void back(Bitmap bitmap);

}
