/*
 * Downloads one image over HTTP on a worker thread, saves it under the external cache directory as
 * imageID, decodes it and puts a weak reference to the result into the LruCache the caller shares
 * with other tasks. Every view update is posted to mHandler: on success the posted code sets the
 * bitmap on the ImageViews waiting in imageViewMap; on a non-200 status or an exception it shows
 * the error image when errorImgId is positive, or drops the waiting entry otherwise. When a save
 * listener is given, a last posted callback reports the saved file path or a failure, judged by
 * whether the id's file is cached.
 */
package cn.dradafen.base.imgloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.LruCache;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.imgloader.bean.ImgCachedInfo;
import cn.dradafen.base.imgloader.bean.ImgRequestInfo;
import cn.dradafen.base.utils.ToolFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * 请求http接口，加载图片任务
 */
class LruImageRequestTask implements Runnable
{

    /** 应用context */
    private Context applicationContext;

    /** 图片请求链接url */
    private String url;

    /**  下载的图片存储到本地的名字 */
    private String  imageID;
    /**  页面标签 */
    private String  pageName;

    /** 错误图片资源id */
    private int errorImgId;

    /** 主线程绑定Handler */
    private Handler mHandler;

    /** 缓存图片容器 */
    private volatile LruCache<String, WeakReference<ImgCachedInfo>> mImageCache;

    /** ImageView容器 key=图片的key，value=ImageView列表 */
    private volatile HashMap<String, ImgRequestInfo> imageViewMap;

    /** 图片保存回调 */
    private LruImageLoader.IImageSavedListener   imageSavedListener;

    /** 是否跳过缓存 */
    private boolean skipMemoryCache;

    /**
     * Unlike the other two constructors, this one leaves imageSavedListener null and
     * skipMemoryCache false, so no save callback is posted and the decoded bitmap stays in the
     * cache.
     */
    public LruImageRequestTask(Context applicationContext, String url, String imageID, String pageName,
                               int errorImgId, Handler mHandler, LruCache<String, WeakReference<ImgCachedInfo>> mImageCache,
                               HashMap<String, ImgRequestInfo> imageViewMap) {
        this.applicationContext = applicationContext;
        this.url = url;
        this.imageID = imageID;
        this.pageName = pageName;
        this.errorImgId = errorImgId;
        this.mHandler = mHandler;
        this.mImageCache = mImageCache;
        this.imageViewMap = imageViewMap;
    }


    /**
     * Delegates with skipMemoryCache false, so the bitmap stays in memory after it is shown.
     */
    public LruImageRequestTask(Context applicationContext, String url, String imageID, String pageName, int errorImgId, Handler mHandler, LruCache<String, WeakReference<ImgCachedInfo>> mImageCache, HashMap<String, ImgRequestInfo> imageViewMap, LruImageLoader.IImageSavedListener imageSavedListener) {
        this(applicationContext, url, imageID, pageName, errorImgId, mHandler, mImageCache, imageViewMap, imageSavedListener,false);
    }

    public LruImageRequestTask(Context applicationContext, String url, String imageID, String pageName,
                               int errorImgId, Handler mHandler, LruCache<String, WeakReference<ImgCachedInfo>> mImageCache,
                               HashMap<String, ImgRequestInfo> imageViewMap,
                               LruImageLoader.IImageSavedListener imageSavedListener, boolean skipMemoryCache) {
        this.applicationContext = applicationContext;
        this.url = url;
        this.imageID = imageID;
        this.pageName = pageName;
        this.errorImgId = errorImgId;
        this.mHandler = mHandler;
        this.mImageCache = mImageCache;
        this.imageViewMap = imageViewMap;
        this.imageSavedListener = imageSavedListener;
        this.skipMemoryCache = skipMemoryCache;
    }

    @Override
    public void run() {

        InputStream inputStream = null;  //创建以流
        HttpURLConnection connection = null;
        try {
            // A malformed url throws here and ends in the catch block, handled like any failed
            // download.
            connection = (HttpURLConnection) new URL(this.url).openConnection();
            // The header value is read from stored settings under the current user name plus
            // "authorization". It goes only to the app's server, the user's api host (its QR
            // codes) and the user's picture host, not to another address.
            String user = ToolFile.getString("sp_user_name");
            String host = connection.getURL().getHost();
            if (host.equalsIgnoreCase(Uri.parse(MyApplication.getInstance().getApi()).getHost())
                    || host.equalsIgnoreCase(Uri.parse(MyApplication.getInstance().getAPI2()).getHost())
                    || host.equalsIgnoreCase(Uri.parse(ToolFile.getString(user + "snaphost")).getHost())) {
                connection.setRequestProperty("authorization", ToolFile.getString(user + "authorization"));
            }
            // Both limits are 5000 ms; a slow connect or a stalled read throws and takes the catch
            // path.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.connect();
            // Any other status, for example 404, skips the download and falls through to the error
            // posts below.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
                // The file is named by imageID alone, so two tasks with the same id write the same
                // file.
                String path = this.applicationContext.getExternalCacheDir() + File.separator+this.imageID;
                String imageFile = applicationContext.getExternalCacheDir() + File.separator+this.imageID;

                // 写文件保存本地图
                Bitmap download = null;

                // Bodies over 300000 bytes are streamed to disk and decoded back from the file by
                // id, so the whole body is never held in memory; smaller ones are read into a byte
                // array that is both written and decoded. An unknown length is reported as -1 and
                // takes the in-memory branch.
                if (connection.getContentLength() > 300000) {
                    LruImageLoaderUtils.writeToFile(inputStream, path);
                    download = LruImageLoaderUtils.loadImage(this.imageID, 0);
                }else{
                    byte[] cache = LruImageLoaderUtils.getBytesInputStream(inputStream);
                    LruImageLoaderUtils.writeToFile(cache, path);
                    download = LruImageLoaderUtils.loadImage(cache, 0);
                }
                inputStream.close();

                ImgCachedInfo cachedInfo = new ImgCachedInfo();
                cachedInfo.setTag(this.pageName);
                cachedInfo.setBitmap(download);
                // 创建弱引用
                WeakReference<ImgCachedInfo> weakRef = new WeakReference<ImgCachedInfo>(cachedInfo);
                // Only a weak reference is cached, so the ImgCachedInfo can be collected before
                // the posted code reads it; that case is handled there as a failed download.
                mImageCache.put(imageID, weakRef);

                // Runs on the thread bound to mHandler, the main thread per its field, since
                // Android views may only be changed there.
                mHandler.post(() -> {
                    // 图片更新成功，更新到ImagView中
                    if(mImageCache.get(imageID) == null || mImageCache.get(imageID).get() == null){
                        if(errorImgId > 0)
                            LruImageLoaderUtils.setImage(imageViewMap, imageID, true, errorImgId, null);
                        else
                        {
                            removeRequest(imageID);
                        }

                    }else {
                        LruImageLoaderUtils.setImage(imageViewMap, imageID,false,errorImgId,mImageCache.get(imageID)==null||mImageCache.get(imageID).get()==null?null:mImageCache.get(imageID).get().getBitmap());
                    }
                    // The entry is removed only after the views are set, so the bitmap is shown
                    // once but not reused from memory; the saved file stays.
                    if(this.skipMemoryCache){
                        mImageCache.remove(imageID);
                    }

                });

                // Skips the error posts below; the finally block still runs and may post the save
                // callback.
                return;
            }

            if(errorImgId > 0){
                mHandler.post(() -> LruImageLoaderUtils.setImage(imageViewMap, imageID, true, errorImgId, null));

            }else {
                // Without an error image the waiting views are simply forgotten, so nothing later
                // updates them for this id.
                mHandler.post(() -> imageViewMap.remove(imageID));
            }

        } catch (Exception e) {

            e.printStackTrace();
            if (errorImgId > 0) {
                mHandler.post(() -> LruImageLoaderUtils.setImage(imageViewMap, imageID, true, errorImgId, null));
            } else {
                mHandler.post(() -> removeRequest(imageID));
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }

            // Posted after cleanup on success, failure or exception alike; the result is decided
            // by whether the id's file is cached, not by what this task did.
            if (imageSavedListener != null) {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (imageSavedListener != null) {
                            if (LruImageLoaderUtils.isImgIdCached(imageID)) {
                                imageSavedListener.onImageSaved(LruImageLoader.getApplicationContext()
                                        .getExternalCacheDir() + File.separator + imageID);

                            } else {
                                imageSavedListener.onImageSaveFail("image download fail,please check log for reason!");
                            }

                        }

                    }
                });
            }
        }
    }

    /**
     * Drops the waiting views for imageID and empties the removed ImgRequestInfo so it no longer
     * holds ImageViews; a missing key is ignored. Each call in this class runs on the handler
     * thread.
     */
    private void removeRequest(String imageID)
    {
        ImgRequestInfo imgRequestInfo =  this.imageViewMap.remove(imageID);
        if(imgRequestInfo != null)
        {
            // Requires getImageViews() to be non-null; clearing the list first also empties it for
            // any other holder of the same list.
            imgRequestInfo.getImageViews().clear();
            imgRequestInfo.setImageViews(null);
            imgRequestInfo.setTag(null);
            imgRequestInfo.setUrl(null);
        }
    }
}
