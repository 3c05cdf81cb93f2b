/*
 * Wraps the application's private "config" SharedPreferences for typed settings, and keeps whole
 * text values as UTF-8 files in the app's files directory, one file per name. Every accessor looks
 * up the preferences or directory afresh through the application instance, so nothing is cached
 * here. It also clears files: one named file, a whole directory tree, or the top-level files of
 * the external cache directory.
 */
package cn.dradafen.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.dradafen.base.app.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's settings (SharedPreferences of the application) and its text files (one file a key in
 * the files dir, for drafts and hand-offs too large for a setting).
 */
public class ToolFile {
    /**
     * Every getter and setter shares this one preference file, so keys from different features
     * must differ.
     */
    private static final String SP_NAME = "config";

    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key gives "".
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        // A value of another type stored under key makes SharedPreferences throw
        // ClassCastException.
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // commit() writes to disk synchronously and blocks the caller until done; each put method
        // here does the same.
        sp().edit().putString(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).commit();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).commit();
    }

    private static File file(String name) {
        return new File(MyApplication.getInstance().getFilesDir(), name);
    }

    /**
     * Writes content as the whole file name, replacing what was there.
     */
    public static void writeFile(String name, String content) {
        FileOutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so old content is replaced, not
            // appended; a null content leaves an empty file.
            out = new FileOutputStream(file(name));
            out.write((content == null ? "" : content).getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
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

    /**
     * The text of file name, or "" when it is missing.
     */
    public static String getRead(String name) {
        return getRead(name, "");
    }

    public static String getRead(String name, String defValue) {
        File f = file(name);
        if (!f.exists()) {
            return defValue;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(f);
            // The buffer is sized from the file length; read may return fewer bytes, so the loop
            // keeps reading until full or end of stream.
            byte[] bytes = new byte[(int) f.length()];
            int off = 0;
            while (off < bytes.length) {
                int n = in.read(bytes, off, bytes.length - off);
                if (n == -1) {
                    break;
                }
                off += n;
            }
            // Only the bytes actually read are decoded, so a file that shrank while being read
            // gives its shorter text.
            return new String(bytes, 0, off, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return defValue;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void delfile(String name) {
        File f = file(name);
        if (f.exists()) {
            f.delete();
        }
    }

    /**
     * Deletes a file, or a directory with all it holds.
     */
    public static void deleteFileOrDir(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles() is null for a plain file, which goes straight to delete(); a directory is
        // emptied first because delete() fails on a non-empty one.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFileOrDir(f);
            }
        }
        file.delete();
    }

    /**
     * Deletes the pictures the image loader saved (its files in the external cache dir).
     */
    public static void deleteallPic() {
        File dir = MyApplication.getInstance().getExternalCacheDir();
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Only files directly in the cache dir go; subdirectories and what they hold stay.
                if (f.isFile()) {
                    f.delete();
                }
            }
        }
    }

    public static float bytes2kb(long bytes) {
        // Float division, so 1536 bytes gives 1.5.
        return bytes / 1024f;
    }
}
