/*
 * Static helpers for the loader: they map a URL to its cache file name, test and open files under
 * the external cache directory, copy streams or bytes into files, decode bitmaps, and hand a
 * finished result to the views registered for an image ID. File paths come from
 * LruImageLoader.getApplicationContext(), so the loader's init must have run first.
 */
package cn.dradafen.base.imgloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import cn.dradafen.base.imgloader.bean.ImgRequestInfo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class LruImageLoaderUtils {
    public static String getImageName(String url) {
        String imgName = url.substring(url.lastIndexOf("/", url.contains("?") ? url.indexOf("?") : url.length()) + 1);
        if (url.contains("?")) {//新的地址，
            imgName = imgName.substring(0, imgName.indexOf("?")) + ".png";
        } else {//旧的地址
            if (imgName.indexOf(".png") != -1) {
                return imgName;
            } else {
                return imgName + "max.png";
            }

        }
        return imgName;
    }

    public static String getImageName2(String url) {
        String imgName = "";
        if (url.contains("?")) {//新的地址，
            imgName = url.substring(0, url.indexOf("?"));
            imgName = imgName.substring(imgName.lastIndexOf("/") + 1);
        } else {
            imgName = url.substring(url.lastIndexOf("/") + 1);
        }
        return imgName;
    }

    /**
     * 判断图片是否已经缓存
     */
    public static boolean isImgCached(String imgUrl) {
        String imageName = LruImageLoaderUtils.getImageName(imgUrl);
        File file = new File(LruImageLoader.getApplicationContext().getExternalCacheDir() + File.separator + imageName);
        return file.exists();
    }

    /**
     * Takes an already-derived image name, not a URL, so no renaming is applied.
     */
    public static boolean isImgIdCached(String imgUrl) {
        File file = new File(LruImageLoader.getApplicationContext().getExternalCacheDir() + File.separator + imgUrl);
        return file.exists();
    }

    /**
     * 根据URL获得改图片的数据流
     */
    public static InputStream getImgCacheStream(String imgUrl) {
        // Returns null when the cache file is missing; the caller owns and must close the returned
        // stream.
        String imgName = LruImageLoaderUtils.getImageName(imgUrl);
        try {
            return new FileInputStream(LruImageLoader.getApplicationContext().getExternalCacheDir() + File.separator + imgName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads in 512-byte chunks until end of stream and closes the stream on success. Returns null
     * on IOException.
     */
    public static byte[] getBytesInputStream(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            inputStream.close();
            byteArrayOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将图片写入文件
     *
     * @param bitmapByte 图片字节数组
     * @param path       图片文件输出路径
     */
    public static void writeToFile(byte[] bitmapByte, String path) {
        // A null array writes nothing and creates no file.
        if (bitmapByte == null) {
            return;
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(path);
            outputStream.write(bitmapByte, 0, bitmapByte.length);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // The partial file is deleted so a failed write isn't later taken for a cache hit.
            new File(path).delete();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 显示图片
     *
     * @param bitmapByte 图片字节数组
     * @param width      图片要显示的宽度（当前未参与计算）
     */
    public static Bitmap loadImage(byte[] bitmapByte, int width) {

        // bitmapByte must be non-null, since its length is read before any decoding.
        Bitmap bitmap = null;
        //构造读取图片的option对象
        BitmapFactory.Options options = new BitmapFactory.Options();
        //只解析出图片边界长宽等信息，并不把图片数据解析到内存中
        options.inJustDecodeBounds = true;
        //解析字节数组中所描述的图片，检测，获得其宽高，并不会把其加载到内存中
        BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length, options);

        /**
         * 缩放系数固定为1，不缩放
         */
        int inSampleSize = 1;
        // A sample size of 1 decodes at full resolution, so a 4000x3000 image still needs its full
        // pixel count in memory.
        options.inSampleSize = inSampleSize;

        /**
         * 不再只做图片描述，把图片数据读入到内存中
         */
        options.inJustDecodeBounds = false;

        /**
         * 图片颜色通道选择参数，表示一个像素要用多少个字节描述
         * Bitmap.Config.ALPHA_8 8    位存储一个像素,只有 alpha 值,即图片只有透明层的值,这个颜色不能用来显示
         * Bitmap.Config.ARGB_4444    16 位存储一个像素,4 个通道各 4 位,颜色很渣,这个颜色不建议再使用,官方已经不维护了
         * Bitmap.Config.RGB_565      16 位存储一个像素,3 个通道按 5-6-5 的比例分配,这个颜色会使图片有非常明显的色带
         * Bitmap.Config.ARGB_8888    32 位存储一个像素 4 个通道各 8 位,最常用的颜色通道模式
         */
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        /**
         * 解析图片字节数组，获得图片
         */
        bitmap = BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length, options);
        return bitmap;
    }

    /**
     * Copies in 512-byte chunks and closes the given stream in every case. Closing the buffered
     * stream before the file stream flushes its last chunk. On error the partial file is deleted.
     */
    public static void writeToFile(InputStream inputStream, String imgPath) {
        BufferedInputStream inputStreamTemp = null;
        BufferedOutputStream outputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStreamTemp = new BufferedInputStream(inputStream);
            fileOutputStream = new FileOutputStream(imgPath);
            outputStream = new BufferedOutputStream(fileOutputStream);
            byte[] bytes = new byte[512];
            int b;
            while ((b = inputStreamTemp.read(bytes)) != -1) {
                outputStream.write(bytes, 0, b);
            }
        } catch (IOException e) {
            e.printStackTrace();
            new File(imgPath).delete();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (inputStreamTemp != null) {
                try {
                    inputStreamTemp.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed close can lose the buffered last chunk, so the file is deleted as
                    // incomplete.
                    new File(imgPath).delete();
                }
            }

            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * The path is relative to the external cache directory; decodeFile returns null for a missing
     * or undecodable file.
     */
    public static Bitmap loadImage(String path, int width) {
        Bitmap bitmap = null;
        bitmap = BitmapFactory.decodeFile(LruImageLoader.getApplicationContext().getExternalCacheDir() + File.separator + path, null);
        return bitmap;
    }

    public static void setImage(Map<String, ImgRequestInfo> imageViewMap, String path, boolean isLoad, int loadId, Bitmap bitmap) {
        // Removing the entry first means a later request for the same ID starts a new download
        // instead of joining a finished one.
        ImgRequestInfo imgRequestInfo = imageViewMap.remove(path);
        if (imgRequestInfo != null) {
            List<ImageView> imageViews = imgRequestInfo.getImageViews();
            for (ImageView iv : imageViews) {
                if (iv != null) {
                    // isLoad shows the loading placeholder only if its id is positive; otherwise
                    // each view gets the bitmap, which may be null.
                    if (isLoad) {
                        if (loadId > 0) {
                            iv.setImageResource(loadId);
                        }
                    } else {
                        iv.setImageBitmap(bitmap);
                    }
                }
            }
            // The shared info object is emptied and its fields nulled, so any other holder sees no
            // views; callers such as onPageDestroy check getImageViews() for null.
            imgRequestInfo.getImageViews().clear();
            imgRequestInfo.setImageViews(null);
            imgRequestInfo.setTag(null);
            imgRequestInfo.setUrl(null);
        }
    }
}
