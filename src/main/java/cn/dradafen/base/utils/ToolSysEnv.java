package cn.dradafen.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.dradafen.base.app.MyApplication;

/**
 * Facts about the device and the installed app.
 */
public class ToolSysEnv {
    private static ToolSysEnv mInstance;

    private ToolSysEnv() {
    }

    public static ToolSysEnv getInstance() {
        if (mInstance == null) {
            mInstance = new ToolSysEnv();
        }
        return mInstance;
    }

    /**
     * The installed version name, or the application's own when the package gives none.
     */
    public String getVersion() {
        MyApplication app = MyApplication.getInstance();
        try {
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            if (name != null) {
                return name;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return app.getVersionName();
    }

    public String getBrand(String username) {
        return Build.BRAND;
    }

    public boolean isHuaWei() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.BRAND);
    }

    /**
     * Whether the device has a camera to scan with.
     */
    public static boolean isCarmer(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
