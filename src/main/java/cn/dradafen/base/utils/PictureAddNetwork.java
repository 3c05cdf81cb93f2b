package cn.dradafen.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures made ready for upload: decoded, scaled down and written as JPEG to the target path.
 */
public class PictureAddNetwork {
    /**
     * Longest side of an uploaded picture.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Writes the picture at filePath, its longest side at most 1280 px, to targetPath; the path
     * written, or filePath when it cannot be decoded or written.
     */
    public static String compressImage(String filePath, String targetPath, int quality) {
        Bitmap bitmap = decode(filePath, MAX_SIDE);
        int side = bitmap == null ? 0 : Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * MAX_SIDE / side,
                    bitmap.getHeight() * MAX_SIDE / side, true);
        }
        return bitmap != null && write(bitmap, targetPath, quality) ? targetPath : filePath;
    }

    /**
     * Writes the picture at its full size.
     */
    public static String compressImagenoCompress(String filePath, String targetPath, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        return bitmap != null && write(bitmap, targetPath, quality) ? targetPath : filePath;
    }

    /**
     * The picture scaled so its longest side is at most maxSide px, also written to targetPath.
     */
    public static Bitmap compressImageBitmap(String filePath, String targetPath, int quality, int maxSide) {
        Bitmap bitmap = decode(filePath, maxSide);
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > maxSide) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * maxSide / side,
                    bitmap.getHeight() * maxSide / side, true);
        }
        write(bitmap, targetPath, quality);
        return bitmap;
    }

    /**
     * Decodes with the largest power-of-two sample size that keeps the longest side at least
     * maxSide.
     */
    private static Bitmap decode(String filePath, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (side / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static boolean write(Bitmap bitmap, String targetPath, int quality) {
        File file = new File(targetPath);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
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
