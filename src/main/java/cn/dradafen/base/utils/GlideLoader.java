/*
 * Connects the image picker library's ImageLoader interface to Glide through ImageShowManager;
 * thumbnails and previews load the same way, and clearing the memory cache does nothing.
 */
package cn.dradafen.base.utils;

import android.widget.ImageView;

import com.lcw.library.imagepicker.utils.ImageLoader;

public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String uri) {
        ImageShowManager.getInstance().setNormalImageGlide(uri, imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String uri) {
        ImageShowManager.getInstance().setNormalImageGlide(uri, imageView);
    }

    @Override
    public void clearMemoryCache() {
    }

}
