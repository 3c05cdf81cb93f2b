/*
 * Loads images into ImageViews through a lazily created shared manager. It offers Glide bound to
 * the application context and the project's LruImageLoader with a shared placeholder and error
 * drawable. Most overloads funnel into setNormalImageCircle, which tags the view with its URL
 * before loading.
 */
package cn.dradafen.base.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.imgloader.LruImageLoader;
import cn.dradafen.label.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * @Description 图片资源管理类
 */
public class ImageShowManager {


    private static ImageShowManager mInstance = null;
    /**
     * Placeholder drawable loaded once from the application context when the instance is built;
     * defalt applies it only if loading succeeded.
     */
    private Drawable drawable;
    private final int duration = 100;
    private final int placeholder = R.drawable.wutupian;
    private final int header_placeholder = R.drawable.wutupian;
    private final int error = R.drawable.wutupian;

    private ImageShowManager() {
        drawable = ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.wutupian);
    }

    public void defalt(ImageView img){
        if (drawable!=null) {
            img.setImageDrawable(drawable);
        }
    }

    public static ImageShowManager getInstance() {
        if (mInstance == null) {
            mInstance = new ImageShowManager();
        }
        return mInstance;
    }

    /**
     * Glide is bound to the application context, so the request follows the application lifecycle
     * rather than any activity's.
     */
    public void setNormalImageGlide(String url, ImageView iv) {
        Glide.with( MyApplication.getInstance().getMyApplication()).load(url)
            .into(iv);
    }

    /**
     * The activity argument is ignored; this delegates to the URL-only overload and so to
     * setNormalImageCircle.
     */
    public void setNormalImage(Activity parent, String imgeUrl, ImageView iv) {

        setNormalImage(imgeUrl, iv);
    }

    public void setNormalImageHome(String imgeUrl, ImageView iv) {
        LruImageLoader.getInstance().loadCacheImage(imgeUrl, iv, placeholder, error, null, 0);
    }

    public void setNormalImage(String imgeUrl, ImageView iv) {
        setNormalImageCircle(imgeUrl, iv);
    }

    public void setNormalImage(int resId, ImageView iv) {
        iv.setImageResource(resId);
    }

    /**
     * Loads the same way as setNormalImageCircle.
     */
    public void setNormalImageHeaders(String imgeUrl, ImageView iv) {
        String mobile = ToolFile.getString("sp_user_name");
        setNormalImageCircle(imgeUrl, iv);
    }

    public void setNormalImageCircle(String imgeUrl, ImageView iv) {
        if (iv!=null) {
            // The view is tagged with the URL before the asynchronous load, and a null view skips
            // the tag but still passes the load request on.
            iv.setTag(imgeUrl);
        }
        LruImageLoader.getInstance().loadCacheImage(imgeUrl, iv, header_placeholder, error, imgeUrl, 0);
    }

    public void setNormalImageMAX(String imgeUrl, ImageView iv) {
        if (iv!=null) {
            iv.setTag(imgeUrl);
        }
        // Passes -1 where other loads pass placeholder and error resources.
        LruImageLoader.getInstance().loadCacheImageMax(imgeUrl, iv, -1, -1, imgeUrl, 0);
    }

    public void setNormalImageCircle(int resId, ImageView iv) {
        MyApplication.getInstance().getMyApplication();
        iv.setImageResource(resId);
    }

    public void loadRoundImage(Activity aty, String imgeUrl, ImageView iv) {
        LruImageLoader.getInstance().loadCacheImage(imgeUrl, iv, placeholder, error, null, 0);
        // FIT_XY is set after the load starts, so the image fills the view and ignores its aspect
        // ratio.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * centerInside shrinks the image to fit inside the view without enlarging it.
     */
    public void loadRoundImageGlide(String imgeUrl, ImageView iv) {
        Glide.with(MyApplication.getInstance().getMyApplication()).load(imgeUrl)
            .apply(
                new RequestOptions()
                    .centerInside()
            )
            .into(iv);
    }

    public void loadRoundImage2(Activity aty, String imgeUrl, ImageView iv) {
        LruImageLoader.getInstance().loadCacheImage(imgeUrl, iv, placeholder, error, null, 0);
    }


    public void clearMemory(MyApplication myApplication) {
    }

}
