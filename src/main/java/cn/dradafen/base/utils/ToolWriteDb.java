/*
 * Clears a cached package file and makes sure two configured folders exist, through one lazily
 * created shared instance.
 */
package cn.dradafen.base.utils;

import android.app.Activity;

import cn.dradafen.base.manager.ConstantManager;

import java.io.File;

public class ToolWriteDb {
    private static ToolWriteDb mInstance;

    private ToolWriteDb() {}

    public static ToolWriteDb getInstance() {
        if (mInstance == null) {
            mInstance = new ToolWriteDb();

        }
        return mInstance;
    }

    /**
     * 清除缓存的安装包，并初始化所需文件夹
     */
    public void initCacheDirectory(Activity activity) {
        DelUtils.getInstance().clearApk(activity,"lb.apk");
        File file = new File(ConstantManager.path);
        // mkdir makes only the last path level, so the parent folder must already exist.
        if (!file.isDirectory() || !file.exists()) {
            file.mkdir();
        }
        File file_ = new File(ConstantManager.cachePath);
        if (!file_.isDirectory() || !file_.exists()) {
            file_.mkdir();
        }
    }
}
