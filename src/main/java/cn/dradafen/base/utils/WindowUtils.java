/*
 * Turns an activity's window into a panel: each method reads the window's layout attributes, sets
 * width and height from dp values or MATCH_PARENT, writes them back, then sets gravity and a
 * transparent background. The methods differ only in size and gravity.
 */
package cn.dradafen.base.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class WindowUtils {


    public static void showRight500(AppCompatActivity act) {
        Window window = act.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = DisplayUtil.dip2px(act,500);
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        // RIGHT gravity pins the fixed-width, full-height window to the screen's right edge.
        window.setGravity(Gravity.RIGHT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static void showRight23(AppCompatActivity act) {
        Window window = act.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();

        // Logs the current width and 166 dp in pixels before overwriting; the logged dp value is
        // not the one applied.
        Log.e("---------",wl.width+"=======" +DisplayUtil.dip2px(act,166) );
        // 580 dp, wider than the 500 dp used by the other right-side panels.
        wl.width = DisplayUtil.dip2px(act,580);
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.RIGHT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    public static void showRight(AppCompatActivity act) {
        Window window = act.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.width = DisplayUtil.dip2px(act,500);
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.RIGHT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static void showRight300(AppCompatActivity act) {
        Window window = act.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();

        // Uses 500 dp like showRight and showRight500, so the three give the same layout.
        wl.width = DisplayUtil.dip2px(act,500);
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.RIGHT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static void showRightHeight(AppCompatActivity act) {
        Window window = act.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width  = DisplayUtil.dip2px(act,429);
        // Both sizes are fixed here, so with RIGHT|BOTTOM the window sits as a 429 by 300 dp box
        // in the bottom-right corner.
        wl.height = DisplayUtil.dip2px(act,300);
        window.setAttributes(wl);
        window.setGravity(Gravity.RIGHT|Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static void showWRAP_CONTENT(AppCompatActivity act) {
        Window window = act.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Fills the screen on both axes despite the method's name; the transparent background lets
        // what lies behind show through empty areas.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
