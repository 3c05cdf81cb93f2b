// Stands in for AndroidAutoSize's LogUtils.
package me.jessyan.autosize.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "AndroidAutoSize";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
