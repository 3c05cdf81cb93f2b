/*
 * Checks and requests Android runtime permissions, and turns a permission string into the short
 * label shown when one is denied. Every request goes out under the fixed code 123, so a screen's
 * onRequestPermissionsResult matches on REQUEST_CODE to tell these answers from its own requests.
 */
package cn.dradafen.base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions. Requests go out under code 123, which the screens' onRequestPermissionsResult
 * look for.
 */
public class PermissionMUtil {
    public static final int REQUEST_CODE = 123;

    public static boolean checkMPermission(Context context, String permission) {
        // True only for PERMISSION_GRANTED; a denied permission gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestMPermission(Activity activity, String[] permissions) {
        // Returns at once; the answer arrives later in the activity's onRequestPermissionsResult
        // with REQUEST_CODE.
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    /**
     * The name a user knows a permission by, for the "denied" message.
     */
    public static String permisstionName(String permission) {
        if (permission == null) {
            return "";
        }
        // Related permissions share a label, so read and write storage both show the same word; a
        // permission not listed comes back unchanged, e.g. android.permission.RECORD_AUDIO is
        // returned as that string.
        switch (permission) {
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                return "存储";
            case Manifest.permission.CALL_PHONE:
                return "拨打电话";
            case Manifest.permission.READ_PHONE_STATE:
                return "读取手机状态";
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return "定位";
            case Manifest.permission.BLUETOOTH_SCAN:
            case Manifest.permission.BLUETOOTH_CONNECT:
            case Manifest.permission.BLUETOOTH_ADVERTISE:
                return "蓝牙";
            default:
                return permission;
        }
    }
}
