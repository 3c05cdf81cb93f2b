package cn.dradafen.base.utils;

import android.graphics.Bitmap;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradafen.base.imgloader.LruImageLoaderUtils;
import cn.dradafen.base.manager.ConstantManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes pictures to files: pictures the user saves go to the camera folder under their own
 * name, pictures made for a share go to the cache folder.
 */
public class NetCacheUtils {

    /**
     * Saves the picture of url; with a view, says so on screen. Null when there is no bitmap or
     * the write fails.
     */
    public File setBitmap2Local(final TextView tv, String url, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        final File file = write(ConstantManager.cameraPath, LruImageLoaderUtils.getImageName(url), bitmap);
        if (tv != null) {
            tv.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(tv.getContext(), file == null ? "保存失败" : "图片已保存至" + file.getAbsolutePath(),
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
        return file;
    }

    /**
     * Writes a picture for a share; its path, or null when the write fails.
     */
    public String setBitmap2Local(Bitmap bitmap) {
        File file = write(ConstantManager.cachePath, System.currentTimeMillis() + ".jpg", bitmap);
        return file == null ? null : file.getAbsolutePath();
    }

    private File write(String dir, String name, Bitmap bitmap) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
