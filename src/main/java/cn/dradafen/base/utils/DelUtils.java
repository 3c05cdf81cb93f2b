/*
 * Deletes a named file from the app's external Downloads directory through a lazily created shared
 * instance.
 */
package cn.dradafen.base.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * @Description 删除下载目录中的文件
 */
public class DelUtils {


    private static DelUtils mInstance = null;

    private DelUtils() {

    }

    public static DelUtils getInstance() {
        if (mInstance == null) {
            mInstance = new DelUtils();
        }
        return mInstance;
    }

    /**
     * Returns the File handle whether or not the file existed or was removed, so callers can still
     * use the path.
     */
    public File clearApk(Context context, String path) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), path);
        if (file.exists()) {
            file.delete();
        }
        return file;
    }
}
