/*
 * Decides whether a device counts as a tablet, either by the configuration's screen-size bucket or
 * by the physical diagonal computed from pixels and dpi.
 */
package cn.dradafen.base.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Tells tablets from phones.
 */
public class InstallUtil {
    private static InstallUtil mInstance;

    private InstallUtil() {
    }

    public static InstallUtil getInstance() {
        if (mInstance == null) {
            mInstance = new InstallUtil();
        }
        return mInstance;
    }

    /**
     * A large or extra-large screen.
     */
    public boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * A screen of 7 inches or more across.
     */
    public boolean isPad2(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width and height are in inches. For example, 1200×1920 px at 213 dpi gives 5.63 and
        // 9.01, a diagonal of about 10.6.
        double x = dm.widthPixels / (double) dm.xdpi;
        double y = dm.heightPixels / (double) dm.ydpi;
        return Math.sqrt(x * x + y * y) >= 7.0;
    }
}
