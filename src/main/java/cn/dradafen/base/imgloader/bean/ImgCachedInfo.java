package cn.dradafen.base.imgloader.bean;

import android.graphics.Bitmap;

/**
 * A decoded image in the memory cache, with the tag of the page that loaded it.
 */
public class ImgCachedInfo {
    private String tag;
    private Bitmap bitmap;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
