/*
 * Singleton image loader that turns a URL into a cache file name, then serves the image from an
 * in-memory LRU of weak references, from that file in the external cache directory, or from a
 * download task run on a thread pool. Callers configure a TaskBuilder and call startLoad, which
 * tries getimagesource (memory, then disk) and otherwise calls downloadImg. downloadImg groups
 * views that wait on the same image ID in imageViewMap, so only the first request for an ID
 * submits a task. init must run before any load, because it stores the context whose cache
 * directory every path is built from and creates the executor. Tag-based methods and removeImage
 * prune the memory cache and the pending-request map.
 */
package cn.dradafen.base.imgloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import cn.dradafen.base.imgloader.bean.ImgCachedInfo;
import cn.dradafen.base.imgloader.bean.ImgRequestInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LruImageLoader {
    /**
     * 缓存Image的类，当存储Image的大小大于LruCache设定的值，系统自动释放内存
     */
    private volatile LruCache<String, WeakReference<ImgCachedInfo>> mImageCache;

    /**
     * Pending downloads keyed by image ID: the views waiting for that image plus its tag and
     * placeholder ids. The map is handed to LruImageRequestTask, and LruImageLoaderUtils.setImage
     * removes an entry when it delivers a result.
     */
    private volatile HashMap<String, ImgRequestInfo> imageViewMap;
    /**
     * Builders keyed by image ID; resumeLoad starts and removes those matching a tag, and
     * onPageDestroy drops keys it purges from the memory cache.
     */
    private volatile LinkedHashMap<String, TaskBuilder> waitingMap;
    private volatile ArrayList<String> pausedTags;
    private volatile boolean isPaused;
    /**
     * Set only by the first init call; static so TaskBuilder and LruImageLoaderUtils can build
     * cache paths without an instance.
     */
    private static Context applicationContext;
    /**
     * Created in init, so downloadImg before init has no executor to submit to.
     */
    private ExecutorService executorService;

    private static LruImageLoader instance = null;

    private LruImageLoader() {
        super();
        isPaused = false;
        mImageCache = new LruCache<>(30);
        imageViewMap = new HashMap<>(100);
        waitingMap = new LinkedHashMap<>(100);
        pausedTags = new ArrayList<>();
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static LruImageLoader getInstance() {
        if (instance == null) {
            synchronized (LruImageLoader.class) {
                if (instance == null) {
                    instance = new LruImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the cached file's size in whole kilobytes by integer division, e.g. 2047 bytes gives
     * 1. A missing file gives 0, and so does a file under 1024 bytes.
     */
    public long getUrlBitmap(String url) {
        String imageName = LruImageLoaderUtils.getImageName(url);
        File file = new File(applicationContext.getExternalCacheDir() + File.separator + imageName);
        if (file.exists()) {
            return file.length()/1024;
        }
        return 0;
    }

    /**
     * Returns null when no cache file exists for the URL; otherwise decodes the file by its
     * derived name.
     */
    public Bitmap getimagesourceBitmap(String url) {
        String imageName = LruImageLoaderUtils.getImageName(url);
        File file = new File(applicationContext.getExternalCacheDir() + File.separator + imageName);
        if (file.exists()) {
            Log.e("------file",file.length()+"==");
            return LruImageLoaderUtils.loadImage(imageName, 2);
        } else {
            return null;
        }
    }

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Only the first call has effect; later calls keep the stored context and the existing
     * 10-thread pool.
     */
    public void init(Context application) {
        if (applicationContext == null) {
            applicationContext = application;
            executorService = Executors.newFixedThreadPool(10);
        }
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    @Deprecated
    public void loadCacheImage(String imgUrl, ImageView imageView) {
        // Passes a null tag, so the load is matched by no tag-based pause, resume or destroy call.
        loadCacheImage(imgUrl, imageView, null);
    }

    @Deprecated
    public void loadCacheImage(String imgUrl, ImageView imageView, String tag) {
        // -1 ids fail every "> 0" check, so neither a loading placeholder nor an error image is
        // shown.
        loadCacheImage(imgUrl, imageView, -1, -1, tag, 0);
    }

    /**
     * 显示图片
     *
     * @param imgUrl     图片路径
     * @param imageView  显示图片的控件ImageView
     * @param errorImgId 是否需要错误显示图片,需要的话提供Res.id
     * @param loadImgId  是否需要预加载图片,需要的话提供Res.id
     * @param tag        requestTag
     */
    @Deprecated
    public void loadCacheImage(String imgUrl, ImageView imageView, int errorImgId, int loadImgId, String tag, int small) {
        // skipMemoryCache is left at its default false, so a disk hit is also stored in the memory
        // cache.
        TaskBuilder builder = new TaskBuilder().setUrl(imgUrl).setImageView(imageView)
                .setErrorImgId(errorImgId).setLoadImgId(loadImgId)
                .setSmall(small).setTag(tag);
        builder.startLoad();
    }

    @Deprecated
    public void loadCacheImageMax(String imgUrl, ImageView imageView, int errorImgId, int loadImgId, String tag, int small) {
        // setSkipMemoryCache(false) equals the field's default, so this takes the same path as
        // loadCacheImage.
        TaskBuilder builder = new TaskBuilder().setUrl(imgUrl).setImageView(imageView)
                .setErrorImgId(errorImgId).setLoadImgId(loadImgId)
                .setSmall(small).setSkipMemoryCache(false).setTag(tag);
        builder.startLoad();
    }

    /**
     * 去除旧的item任务的view引用
     */
    private void removeOldTaskView(ImageView imageView) {
        // Removes the view from the first pending entry that holds it and drops the entry once no
        // views remain. The break right after the removal stops the keySet iteration, which must
        // not continue after imageViewMap was changed.
        for (String key : imageViewMap.keySet()) {
            if (imageViewMap.get(key) == null || Objects.requireNonNull(imageViewMap.get(key)).getImageViews() == null) {
                continue;
            }
            if (Objects.requireNonNull(imageViewMap.get(key)).getImageViews().contains(imageView)) {
                Objects.requireNonNull(imageViewMap.get(key)).getImageViews().remove(imageView);
                if (Objects.requireNonNull(imageViewMap.get(key)).getImageViews().size() == 0) {
                    imageViewMap.remove(key);
                }
                break;
            }
        }
    }

    /**
     * 暂停加载specific
     */
    public void pauseLoad(String tag) {
        // Duplicates are kept, and resumeLoad removes one occurrence, so a tag paused twice needs
        // two resumes to leave the list.
        pausedTags.add(tag);
    }

    /**
     * 恢复加载specific
     */
    public void resumeLoad(String tag) {
        //先去除暂停状态
        pausedTags.remove(tag);
        //然后执行没有开始的加载任务
        for (TaskBuilder builder : waitingMap.values()) {
            // tag must be non-null here, since equals is called on it.
            if (tag.equals(builder.tag)) {
                builder.startLoad();
                waitingMap.remove(builder.imageID);
            }
        }
    }

    /**
     * 页面销毁同时自动移除所有缓存图片
     */
    public void onPageDestroy(String tag) {
        // A null or empty tag purges nothing, so untagged loads can't be bulk-removed this way.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        //先从内存缓存移除
        Map<String, WeakReference<ImgCachedInfo>> snapshot = mImageCache.snapshot();
        Set<String> keys = snapshot.keySet();
        ArrayList<String> willDeleteKeys = new ArrayList<>();
        for (String key : keys) {
            if (snapshot.get(key) == null || snapshot.get(key).get() == null) {
                willDeleteKeys.add(key);
                continue;
            }
            if (tag.equals(snapshot.get(key).get().getTag())) {
                willDeleteKeys.add(key);
            }
        }
        for (String key : willDeleteKeys) {
            mImageCache.remove(key);
            waitingMap.remove(key);
        }
        //再从任务列表移除
        Set<String> viewMaps = imageViewMap.keySet();
        willDeleteKeys.clear();
        for (String key : viewMaps) {
            if (imageViewMap.get(key) == null) {
                continue;
            }
            if (tag.equals(imageViewMap.get(key).getTag())) {
                willDeleteKeys.add(key);
            }
        }
        for (String key : willDeleteKeys) {
            ImgRequestInfo info = imageViewMap.remove(key);
            if (info != null && info.getImageViews() != null) {
                info.getImageViews().clear();
            }
        }
    }

    /**
     * 移除图片缓存
     */
    public void removeImage(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        String imageID = LruImageLoaderUtils.getImageName(imageUrl + "?");
        String imgpath = getApplicationContext().getExternalCacheDir() + File.separator + imageID;
        File file = new File(imgpath);
        if (file.exists()) {
            file.delete();
        }

        String imageID2 = LruImageLoaderUtils.getImageName(imageUrl);
        String imgpath2 = getApplicationContext().getExternalCacheDir() + File.separator + imageID2;
        File file2 = new File(imgpath2);
        if (file2.exists()) {
            file2.delete();
        }

        //同步移除缓存
        mImageCache.remove(imageID);
        // Drops the "max" key variant of the query-form name, e.g. "b.jpg.pngmax".
        mImageCache.remove(imageID + "max");
        mImageCache.remove(imageID2);
    }

    /**
     * 清理图片缓存
     */
    public void onLowMemory() {
        // Clears only memory; files in the cache directory stay and are reloaded from disk on the
        // next request.
        mImageCache.evictAll();
    }

    /**
     * 清理图片缓存
     */
    public void onAppExit() {
        // Also drops pending requests, so views registered for in-flight downloads are no longer
        // tracked here.
        mImageCache.evictAll();
        imageViewMap.clear();
    }

    /**
     * Image加载成功后的处理接口，可以自己处理
     */
    public interface IImageSavedListener {
        void onImageSaved(String absPath);

        void onImageSaveFail(String errorMsg);
    }


    /**
     * Each builder is bound to the singleton at construction. imageID is derived when the URL is
     * set, so setUrl must come before startLoad.
     */
    public static class TaskBuilder {
        private String url;
        private int errorImgId;
        private int small;
        private int loadImgId;
        private ImageView imageView;
        private String tag;
        private boolean skipMemoryCache;
        private IImageSavedListener imageSavedListener;
        private LruImageLoader lruImageLoader;
        private String imageID;

        public TaskBuilder() {
            this.lruImageLoader = LruImageLoader.getInstance();
        }

        public String getUrl() {
            return url;
        }

        /**
         * getImageName dereferences url, so setUrl(null) throws. An empty string maps to
         * "max.png".
         */
        public TaskBuilder setUrl(String url) {
            this.url = url;
            imageID = LruImageLoaderUtils.getImageName(url);
            return this;
        }

        public int getErrorImgId() {
            return errorImgId;
        }

        public TaskBuilder setErrorImgId(int errorImgId) {
            this.errorImgId = errorImgId;
            return this;
        }

        public int getSmall() {
            return small;
        }

        public TaskBuilder setSmall(int small) {
            this.small = small;
            return this;
        }

        public int getLoadImgId() {
            return loadImgId;
        }

        public TaskBuilder setLoadImgId(int loadImgId) {
            this.loadImgId = loadImgId;
            return this;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TaskBuilder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public String getTag() {
            return tag;
        }

        public TaskBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public boolean isSkipMemoryCache() {
            return skipMemoryCache;
        }

        public TaskBuilder setSkipMemoryCache(boolean skipMemoryCache) {
            this.skipMemoryCache = skipMemoryCache;
            return this;
        }

        public IImageSavedListener getImageSavedListener() {
            return imageSavedListener;
        }

        public TaskBuilder setImageSavedListener(IImageSavedListener imageSavedListener) {
            this.imageSavedListener = imageSavedListener;
            return this;
        }

        /**
         * An unset or empty URL reports failure to the listener and shows the error image if its
         * id is positive. Otherwise a cache hit ends the call, and only a miss downloads.
         */
        public void startLoad() {
            if (TextUtils.isEmpty(url)) {
                if (imageSavedListener != null) {
                    imageSavedListener.onImageSaveFail("image url is empty!");
                }
                if (imageView != null && errorImgId > 0) {
                    imageView.setImageResource(errorImgId);
                }
                return;
            }
            if (getimagesource(imageID)) return;
            //启动走下载
            downloadImg();
        }

        /**
         * 从内存或本地文件缓存设置资源，命中时返回true
         */
        private boolean getimagesource(String imgUrl) {
            // On a memory hit the view gets the bitmap with no tag check. With a listener, the
            // bitmap is written as JPEG at quality 100 under the image ID when no file exists yet,
            // so the listener always gets a path that exists on disk.
            WeakReference<ImgCachedInfo> reference = lruImageLoader.mImageCache.get(imgUrl);
            if (reference != null && reference.get() != null) {
                if (imageView != null) {
                    imageView.setImageBitmap(reference.get().getBitmap());
                }
                if (imageSavedListener != null) {
                    //如果存储路径不存在，那么存储在路径
                    if (!LruImageLoaderUtils.isImgIdCached(imgUrl)) {
                        Bitmap bitmap = reference.get().getBitmap();
                        FileOutputStream out = null;
                        try {
                            out = new FileOutputStream(LruImageLoader.getApplicationContext().getExternalCacheDir() + File.separator + imgUrl);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            imageSavedListener.onImageSaveFail(e.getMessage());
                            // Returns true even on write failure, so a memory hit never falls
                            // through to a download.
                            return true;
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
                    imageSavedListener.onImageSaved(LruImageLoader.getApplicationContext().getExternalCacheDir() + File.separator + imgUrl);
                }
                return true;
            } else if (new File(applicationContext.getExternalCacheDir() + File.separator + imgUrl).exists()) {
                Bitmap bitmap = LruImageLoaderUtils.loadImage(imgUrl, imageView == null ? 2 : imageView.getMeasuredWidth());
                ImgCachedInfo imgCachedInfo = new ImgCachedInfo();
                imgCachedInfo.setTag(tag);
                imgCachedInfo.setBitmap(bitmap);
                if (!skipMemoryCache) {
                    lruImageLoader.mImageCache.put(imgUrl, new WeakReference<>(imgCachedInfo));
                }
                // A view whose tag holds a different URL is left unchanged.
                if (imageView != null && url.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
                if (imageSavedListener != null) {
                    imageSavedListener.onImageSaved(LruImageLoader.getApplicationContext().getExternalCacheDir() + File.separator + imgUrl);
                }
                return true;
            }
            return false;
        }

        /**
         * 启动下载
         */
        private void downloadImg() {
            if (imageView != null) {
                if (loadImgId > 0) {
                    imageView.setImageResource(loadImgId);
                }
                // A download for this image is already pending. No second task starts; this view
                // is detached from older requests, joins the pending waiters and shows the load
                // placeholder.
                if (lruImageLoader.imageViewMap.containsKey(imageID)) {
                    //这里防止新任务启动，旧的没有销毁
                    ImgRequestInfo pending = lruImageLoader.imageViewMap.get(imageID);
                    lruImageLoader.removeOldTaskView(imageView);
                    pending.getImageViews().add(imageView);
                    lruImageLoader.imageViewMap.put(imageID, pending);
                    imageView.setImageResource(loadImgId);
                    return;
                } else {
                    lruImageLoader.removeOldTaskView(imageView);
                }
                // Registered before the task is submitted, so builders that arrive later for the
                // same ID join this entry instead of starting a second download.
                ImgRequestInfo imgRequestInfo = new ImgRequestInfo();
                imgRequestInfo.setImageViews(new LinkedList<>());
                imgRequestInfo.getImageViews().add(imageView);
                imgRequestInfo.setTag(tag);
                imgRequestInfo.setErrorImgId(errorImgId);
                imgRequestInfo.setLoadImgId(loadImgId);
                lruImageLoader.imageViewMap.put(imageID, imgRequestInfo);
                if (loadImgId > 0) {
                    imageView.setImageResource(loadImgId);
                } else {
                    // With no placeholder, an old-style ID (no "?" in the URL, suffix "max.png")
                    // previews the query-form file of the same path if it is cached, e.g.
                    // "b.jpgmax.png" looks for "b.jpg.png". The preview is shown only if the
                    // view's tag still equals url and decoding succeeded.
                    int ma = imageID.indexOf("max");
                    if (ma != -1) {
                        String s1 = imageID.substring(0, ma) + ".png";
                        Log.e("--------"+imageID,s1+"======");
                        Bitmap bitmap = LruImageLoaderUtils.loadImage(s1, 0);
                        String imgpath = (String) imageView.getTag();
                        if (imgpath != null && imgpath.equals(url) && bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                }
            }
            // Submitted even when no view is set, so listener-only loads still download. The task
            // receives the shared cache and pending map.
            lruImageLoader.executorService.execute(new LruImageRequestTask(applicationContext, url, imageID, tag,
                    errorImgId, lruImageLoader.mHandler, lruImageLoader.mImageCache, lruImageLoader.imageViewMap,
                    imageSavedListener, skipMemoryCache));
        }
    }

    public TaskBuilder createBuilder() {
        return new TaskBuilder();
    }

    /**
     * 获取图片对应的缓存文件
     */
    public File getimagesource(String imgUrl) {
        // Returns the File for the URL's cache name whether or not it exists.
        String imageName = LruImageLoaderUtils.getImageName(imgUrl);
        return new File(applicationContext.getExternalCacheDir() + File.separator + imageName);
    }

    public boolean getimagesourceBoolean(String imgUrl) {
        String imageName = LruImageLoaderUtils.getImageName(imgUrl);
        File file = new File(applicationContext.getExternalCacheDir() + File.separator + imageName);
        return file.exists();
    }


}
