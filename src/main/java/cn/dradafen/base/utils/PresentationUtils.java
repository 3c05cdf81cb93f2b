/*
 * Shows MyPresentation on the second display, but only when the ro.product.brand system property
 * equals SUNMI and exactly two displays are reported. In every other case nothing is shown. The
 * display count is logged on every call.
 */
package cn.dradafen.base.utils;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.SystemProperties;
import android.util.Log;
import android.view.Display;

import cn.dradafen.base.present.MyPresentation;

/**
 * 设置成双屏显示
 */

public class PresentationUtils {

    public static void showPresentatio(Context context) {
        DisplayManager dm = (DisplayManager)context.getSystemService(Context.DISPLAY_SERVICE);
        Display[] displays = dm.getDisplays();
        Log.e("--------DISPLAY_SERVICE", displays.length + "=====");
        String brand = SystemProperties.get("ro.product.brand");
        if (brand != null && brand.equals("SUNMI")) {
            if (displays.length == 2) {  //双屏
                MyPresentation p = new MyPresentation(context, displays[1]);
                p.show();
            }
        }
    }
}
