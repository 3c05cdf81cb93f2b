/*
 * Uploads images and videos to a remote media service and reports the resulting URLs through
 * callback interfaces. Most paths use two steps: send a GetOssPath request listing local files,
 * then push each file to the returned target with UploadManager, building each URL as the stored
 * base URL plus "mediainfo3/get/" plus the returned key. One shared instance keeps all upload
 * state in fields: the activity, the callback, the temp-file lists, the upload index and the
 * collected results. Each finishing callback clears that state, so a call is expected to finish
 * before the next one starts. Static helpers save bitmaps to files, make video thumbnails and
 * download bitmaps.
 */
package cn.dradafen.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.manager.ConstantManager;
import cn.dradafen.base.modle.GetOssPath;
import cn.dradafen.base.modle.GetOssPathBack;
import cn.dradafen.base.modle.PicturePostBack;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.uploadpic.CallBackPic;
import cn.dradafen.base.uploadpic.UploadManager;

import com.isseiaoki.simplecropview.util.Utils;
import com.lcw.library.imagepicker.utils.MediaFileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 上传图片  视频
 */
public class ToolUpPic {

    /**
     * Created on the first getInstance call; every caller then shares this object and all of its
     * upload state.
     */
    private static ToolUpPic mInstance;

    private ToolUpPic() {
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static ToolUpPic getInstance() {
        if (mInstance == null) {
            mInstance = new ToolUpPic();
        }
        return mInstance;
    }

    /**
     * Local path under ConstantManager.path + "show/" named after the last segment of the source
     * path; savePicFile deletes the file at this path once a response arrives, and finishing
     * callbacks reset the field to null.
     */
    private String imageFilePath1 = "";
    /**
     * Activity whose progress dialog is dismissed when an upload finishes; set to null afterwards
     * so it is not held between uploads.
     */
    private BaseActivity activity;
    /**
     * Callback for multi-file and video uploads; uppic reads it only after the last file has been
     * processed.
     */
    private PicUpBack picUpBack;
    /**
     * Path of the file being prepared for upload; the multi-image loop overwrites it for each
     * file, so only the last value remains.
     */
    String compressImage;
    /**
     * strcompress lists compressed temp copies to delete after uploading; strcompress2 holds the
     * path actually uploaded for each input, in input order, and uppic reads it by the same index
     * as the upload targets.
     */
    private List<String> strcompress = null, strcompress2 = null;
    /**
     * URL of the uploaded video, kept in a field so the later thumbnail callback can pair it with
     * the thumbnail URL.
     */
    String picVideo = "";
    /**
     * Position of the next file in the sequential upload; the upload callbacks advance it, not a
     * loop.
     */
    private int index = 0;
    /**
     * Results gathered by uppic, one entry per successful upload, delivered together at the end.
     */
    private ArrayList<PicturePostBack> picturePostBack;
    /**
     * Read once, when the instance is created, from the stored "sp_user_name" value; it prefixes
     * the "snaphost" key that looks up the service base URL, so a later change to that stored
     * value is not seen here.
     */
    private String phone = ToolFile.getString("sp_user_name");

    /**
     * Receives the records for uploaded files; savePicFile passes null when it rejects an
     * oversized video.
     */
    public interface PicUpBack {
        void picBack(ArrayList<PicturePostBack> picurls);
    }

    public interface PicUpLogo {
        void picBack(String picurls);
    }

    /**
     * Receives one URL with a width and height; savePic(Uri, ...) always passes 600 by 600 rather
     * than a measured size.
     */
    public interface PicUpBack2 {
        void picBack(String picurls, int width, int height);
    }

    /**
     * Wraps one path in a one-element list and sends it down the list path, which goes to
     * savePicOSS; a null path does nothing, and the callback is not called.
     */
    public void savePic(final String file, final BaseActivity activity, final PicUpBack pu) {
        if (file != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(file);
            savePic(list, activity, pu);
        }
    }

    /**
     * Opens a channel and divides its byte size by 1048576 (bytes per megabyte), rounding half-up
     * to two places. For example, 15,728,640 bytes gives 15.00. If the file can't be opened or
     * read, it returns 0, so such a file passes the 10 MB check in savePicFile.
     */
    private static double ReadVideoSize(File file) {
        FileChannel fc = null;
        try {
            fc = new FileInputStream(file).getChannel();
            BigDecimal fileSize = new BigDecimal(fc.size());
            return fileSize.divide(new BigDecimal(1048576), 2, RoundingMode.HALF_UP).doubleValue();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != fc) {
                try {
                    fc.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }


    /**
     * Takes the size from available() on a freshly opened stream. A missing file is created empty
     * and the size stays 0. Exceptions are swallowed, leaving the size at its last assigned value.
     */
    private long getFileSize(File f) {
        long size = 0;
        try {
            if (f.exists()) {
                FileInputStream fis = null;
                fis = new FileInputStream(f);
                size = fis.available();
                fis.close();
            } else {
                f.createNewFile();
            }
        } catch (Exception e) {
        }
        return size;
    }

    /**
     * 上传图片 单独个人信息用
     */
    public void savePicLogo(Uri file, BaseActivity activity, PicUpLogo picUpBack) {
        // The dialog is shown before the Uri is checked for null.
        if (activity != null)
            activity.initProgressDialog("图片数据上传中");
        if (null != file) {
            // Resolves the Uri to a File with the simplecropview helper; that file is sent as it
            // is, without compression.
            File fromUri = Utils.getFileFromUri(activity, file);
            this.activity = activity;
            // Replaces the shared temp list with an empty one; this method adds nothing to it.
            strcompress = new ArrayList<>();
            List<MultipartBody.Part> partList = new ArrayList<>();
            // Builds a multipart part named "file" with the file's own name and an empty
            // description body; the request goes to the API from getAPI2, not to the per-user
            // picture service base.
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/jpg"), fromUri);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", fromUri.getName(), reqFile);
            partList.add(body);
            RequestBody desc = RequestBody.create(MediaType.parse("image/jpg"), "");
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2())
                    .TitleLogoSave(desc, 0, 10, partList)
                    .map(new HttpResultFuncAll<String>()), new ProgressSubscriber<GlobalResponse<String>>(new SubscriberOnNextListener<GlobalResponse<String>>() {
                @Override
                public void onNext(GlobalResponse<String> response) {
                    // The file is deleted as soon as any response arrives, before the code is
                    // checked, so a rejected upload can't be retried from it.
                    if (null != fromUri) {
                        if (fromUri.exists()) {
                            fromUri.delete();
                        }
                    }
                    // Code 0 hands the returned string to the callback. Any other code passes null
                    // and shows a dialog whose help text joins endpoint, message and code; message
                    // "busy" with code 5 gives "shop/TitleLogoSavebusy(5)".
                    if (response.code == 0) {
                        picUpBack.picBack(response.data);
                    } else {
                        picUpBack.picBack(null);
                        String helpUrl = "shop/TitleLogoSave" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(ToolUpPic.this.activity, response.code, response.message, helpUrl, 79831);
                        if (ToolUpPic.this.activity != null)
                            ToolUpPic.this.activity.dismissProgressDialog();
                    }
                }
            }, this.activity, true, "shop/TitleLogoSave"));
        }
    }

    /**
     * 上传图片
     */
    public void savePic(Uri file, BaseActivity activity, PicUpBack2 pu) {
        if (activity != null)
            activity.initProgressDialog("图片数据上传中");
        if (null != file) {
            // Unlike savePicLogo, this path asks for an upload target first and then sends the
            // file through UploadManager.
            String path = Utils.getFileFromUri(activity, file).getAbsolutePath();
            this.activity = activity;
            // Base URL stored under the phone-prefixed "snaphost" key; it selects the API service
            // and also prefixes the final file URL.
            String str = ToolFile.getString(phone + "snaphost");
            GetOssPath getOssPath = new GetOssPath();
            // A single request entry, JPEG type, with the local path as filename; the response
            // must hold at least one target, because index 0 is read without a size check.
            getOssPath.filename = path;
            getOssPath.contenttype = "image/jpg";
            List<GetOssPath> list = new ArrayList<>();
            list.add(getOssPath);
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiServicePic(str)
                    .GetOssPath(list)
                    .map(new HttpResultFuncAll<ArrayList<GetOssPathBack>>()), new ProgressSubscriber<GlobalResponse<ArrayList<GetOssPathBack>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<GetOssPathBack>>>() {
                @Override
                public void onNext(GlobalResponse<ArrayList<GetOssPathBack>> response) {
                    if (response.code == 0) {
                        ArrayList<GetOssPathBack> data = response.data;
                        UploadManager.getInstance().uppic(path, data.get(0), new CallBackPic() {
                            @Override
                            public void isoK(String nameKey) {
                                // For a base "B/" and key "k1", the caller receives
                                // "B/mediainfo3/get/k1".
                                String ser = str + "mediainfo3/get/" + nameKey;
                                pu.picBack(ser, 600, 600);
                                // The file resolved from the Uri is deleted here, on upload error
                                // and on server rejection alike, so every finished attempt removes
                                // it.
                                if (null != path) {
                                    File file = new File(path);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                                if (ToolUpPic.this.activity != null)
                                    ToolUpPic.this.activity.dismissProgressDialog();
                                imageFilePath1 = null;
                                ToolUpPic.this.activity = null;
                            }

                            @Override
                            public void error(String okhttp) {
                                if (null != path) {
                                    File file = new File(path);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                                if (ToolUpPic.this.activity != null)
                                    ToolUpPic.this.activity.dismissProgressDialog();
                                imageFilePath1 = null;
                                ToolUpPic.this.activity = null;
                            }
                        });
                    } else {

                        // Server rejection: the same cleanup as an upload error, with no callback.
                        if (null != path) {
                            File file = new File(path);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                        if (ToolUpPic.this.activity != null)
                            ToolUpPic.this.activity.dismissProgressDialog();
                        imageFilePath1 = null;
                        ToolUpPic.this.activity = null;
                    }
                }
            }, null, true, str + "mediainfo3/GetOssPath"));
        }
    }

    /**
     * 上传视频
     */
    public void savePicFileoSS(final boolean isVideo, final String file, final BaseActivity activity, final PicUpBack pu) {
        // A null path does nothing and calls no callback.
        if (file != null) {
            this.activity = activity;
            this.picUpBack = pu;
            imageFilePath1 = "";
            String[] fileName1 = file.split("/");
            imageFilePath1 = ConstantManager.path + "show/" + fileName1[fileName1.length - 1];
            long fileSize = getFileSize(new File(file));
            compressImage = file;
            // Writes the first frame to a JPEG to use as a thumbnail. It returns null if the file
            // is missing, no frame is read, storage isn't mounted or the write fails; the request
            // then has one entry.
            String videoThumbnail = getPath(file);
            compressImage = file;
            final String phone = this.phone;
            final String str = ToolFile.getString(phone + "snaphost");
            GetOssPath getOssPath = new GetOssPath();
            getOssPath.filename = compressImage;
            // The media file is always entry 0 and is sent uncompressed; the thumbnail, when
            // present, is entry 1. The response is read in the same order: data.get(0) for the
            // media and data.get(1) for the thumbnail.
            getOssPath.contenttype = isVideo ? "video/mp4" : "image/jpg";
            List<GetOssPath> list = new ArrayList<>();
            list.add(getOssPath);
            // Created only if absent; this method reads it only in the empty-response branch, to
            // delete listed files.
            if (strcompress == null)
                strcompress = new ArrayList<>();
            if (videoThumbnail != null) {
                GetOssPath getOssPath1 = new GetOssPath();
                getOssPath1.filename = videoThumbnail;
                getOssPath1.contenttype = "image/jpg";
                list.add(getOssPath1);
            }
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiServicePic(str)
                    .GetOssPath(list)
                    .map(new HttpResultFuncAll<ArrayList<GetOssPathBack>>()), new ProgressSubscriber<GlobalResponse<ArrayList<GetOssPathBack>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<GetOssPathBack>>>() {
                @Override
                public void onNext(GlobalResponse<ArrayList<GetOssPathBack>> response) {
                    if (response.code == 0) {
                        ArrayList<GetOssPathBack> data = response.data;
                        if (data.size() != 0) {
                            // Reads the shared compressImage field when the response arrives, so
                            // no other upload on this instance should start in between.
                            UploadManager.getInstance().uppic(ToolUpPic.this.compressImage, data.get(0), new CallBackPic() {
                                @Override
                                public void isoK(String nameKey) {
                                    picVideo = str + "mediainfo3/get/" + nameKey;
                                    // A single target means no thumbnail was requested, so the
                                    // result holds only the media URL, tagged video/mp4.
                                    if (data.size() == 1) {
                                        PicturePostBack picturePostBack = new PicturePostBack();
                                        picturePostBack.setFileurl(picVideo);
                                        picturePostBack.setMinetype("video/mp4");
                                        ArrayList<PicturePostBack> listd = new ArrayList<PicturePostBack>();
                                        listd.add(picturePostBack);
                                        picUpBack.picBack(listd);
                                        if (ToolUpPic.this.activity != null)
                                            ToolUpPic.this.activity.dismissProgressDialog();
                                        imageFilePath1 = null;
                                        ToolUpPic.this.activity = null;
                                    } else {
                                        // The thumbnail is sent only after the media upload
                                        // succeeds; the single result then carries both URLs.
                                        UploadManager.getInstance().uppic(videoThumbnail, data.get(1), new CallBackPic() {
                                            @Override
                                            public void isoK(String nameKey1) {
                                                String ser = str + "mediainfo3/get/" + nameKey1;
                                                PicturePostBack picturePostBack = new PicturePostBack();
                                                picturePostBack.setFileurl(picVideo);
                                                picturePostBack.setPicurl(ser);
                                                picturePostBack.setMinetype("video/mp4");
                                                ArrayList<PicturePostBack> data = new ArrayList<PicturePostBack>();
                                                data.add(picturePostBack);
                                                picUpBack.picBack(data);
                                                // Only the temporary thumbnail is deleted; the
                                                // original media file is left in place.
                                                if (null != videoThumbnail) {
                                                    File file = new File(videoThumbnail);
                                                    if (file.exists()) {
                                                        file.delete();
                                                    }
                                                }
                                                if (ToolUpPic.this.activity != null)
                                                    ToolUpPic.this.activity.dismissProgressDialog();
                                                imageFilePath1 = null;
                                                ToolUpPic.this.activity = null;
                                            }

                                            @Override
                                            public void error(String okhttp) {
                                                if (null != videoThumbnail) {
                                                    File file = new File(videoThumbnail);
                                                    if (file.exists()) {
                                                        file.delete();
                                                    }
                                                }
                                                if (ToolUpPic.this.activity != null)
                                                    ToolUpPic.this.activity.dismissProgressDialog();
                                                imageFilePath1 = null;
                                                ToolUpPic.this.activity = null;
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void error(String okhttp) {
                                    // The media upload failed: the thumbnail is removed and the
                                    // caller's callback is not called.
                                    if (null != videoThumbnail) {
                                        File file = new File(videoThumbnail);
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    }
                                    if (ToolUpPic.this.activity != null)
                                        ToolUpPic.this.activity.dismissProgressDialog();
                                    imageFilePath1 = null;
                                    ToolUpPic.this.activity = null;
                                }
                            });
                        } else {
                            // An empty target list deletes every path in strcompress and ends
                            // without a callback.
                            for (int i = 0, size = strcompress.size(); i < size; i++) {
                                File file = new File(strcompress.get(i));
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                            if (ToolUpPic.this.activity != null)
                                ToolUpPic.this.activity.dismissProgressDialog();
                            imageFilePath1 = null;
                            ToolUpPic.this.activity = null;
                        }
                    } else {
                        // A non-zero code clears state and ends without calling the callback.
                        if (ToolUpPic.this.activity != null)
                            ToolUpPic.this.activity.dismissProgressDialog();
                        imageFilePath1 = null;
                        ToolUpPic.this.activity = null;
                    }
                }
            }, null, true, str + "mediainfo3/GetOssPath"));
        }
    }

    /**
     * 获取视频缩略图
     *
     * @param filePath 视频文件路径
     */
    private String getPath(String filePath) {
        MediaMetadataRetriever media;
        media = new MediaMetadataRetriever();
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        } else {
            Bitmap bitmap = null;
            try {
                // Requests the frame at time 0 microseconds; runtime exceptions, such as an
                // unreadable source, leave bitmap null.
                media.setDataSource(filePath);
                bitmap = media.getFrameAtTime(0);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // Released before the bitmap is checked, so the retriever is freed on every path.
            try { media.release(); } catch (IOException e) { e.printStackTrace(); }//最后需要释放了；
            // Without a frame, null is returned, and savePicFileoSS then requests no thumbnail
            // target.
            if (bitmap != null) {
                if (!Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {// 判断SD卡是否挂载
                    // When storage is not mounted, the frame is recycled and no file is written.
                    bitmap.recycle();
                    bitmap = null;
                    return null;
                }
                String storage = ConstantManager.path + "show/";
                File dirFile = new File(storage);  //目录转化成文件夹
                if (!dirFile.exists()) {              //如果不存在，那就建立这个文件夹
                    dirFile.mkdirs();
                }                            //文件夹有啦，就可以保存图片啦
                // Named to the second by getTimeName, so two thumbnails made within the same
                // second share a name and the later one overwrites the earlier.
                File file0 = new File(storage, getTimeName() + ".jpg");// 在SDcard的目录下创建图片,以当前时间为其命名
                File file1 = null;

                try {
                    file1 = file0;
                    FileOutputStream out = new FileOutputStream(file1);
                    // Written as JPEG at quality 100; a write failure returns null instead of a
                    // path.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    Log.e("-------", "takeRec: " + file0.getPath());
                    file0 = null;
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                    return null;
                }
                return file1.getPath();
            } else {
                return null;
            }
        }
    }

    /**
     * Formats the current local time as 14 digits: year, month, day, hour, minute and second,
     * using the default locale.
     */
    private String getTimeName() {
        GregorianCalendar calendar = new GregorianCalendar();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return format.format(calendar.getTime());
    }

    /**
     * 上传多个图片
     * 先压缩  然后获取oss地址并逐个上传
     */
    public void savePicOSS(final List<String> pathList, final BaseActivity activity, final PicUpBack pu) {
        // The dialog opens even when the list is null or empty, in which case nothing else
        // happens.
        if (activity != null) {
            activity.initProgressDialog("图片数据上传中");
        }
        if (pathList != null && pathList.size() != 0) {
            // Only the first path decides the type: if it is a video, that single video goes
            // through savePicFileoSS and the other paths are ignored.
            final String path = pathList.get(0);
            boolean videoFileType = MediaFileUtil.isVideoFileType(path);
            final String phone = this.phone;
            final String str = ToolFile.getString(phone + "snaphost");
            if (videoFileType) {
                savePicFileoSS(true, path, activity, pu);
            } else {
                this.activity = activity;
                this.picUpBack = pu;
                // Compression runs on the computation scheduler and the result is handled on the
                // main thread. Files are processed in list order, and both compress helpers write
                // into "show/" under the file's own name.
                Observable.<List<GetOssPath>>create(e -> {
                    int size = pathList.size();
                    // Both lists are rebuilt inside the background task and read later on the main
                    // thread by uppic.
                    strcompress = new ArrayList<>();
                    List<GetOssPath> data = new ArrayList<GetOssPath>();
                    strcompress2 = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        String file = pathList.get(i);
                        String[] fileName1 = file.split("/");
                        // Inputs with the same file name in different folders map to the same
                        // imagePath, so a later one overwrites the earlier copy.
                        String imagePath = ConstantManager.path + "show/" + fileName1[fileName1.length - 1];
                        long fileSize = getFileSize(new File(file));
                        // Files whose ToolFile.bytes2kb size is below 1 go through
                        // compressImagenoCompress and are not added to strcompress; larger files
                        // are compressed and listed for deletion.
                        if (ToolFile.bytes2kb(fileSize) < 1f) {
                            compressImage = PictureAddNetwork.compressImagenoCompress(file, imagePath, 100);
                        } else {
                            compressImage = PictureAddNetwork.compressImage(file, imagePath, 100);
                            strcompress.add(imagePath);
                        }
                        // One entry per input, in request order; uppic pairs entry i with response
                        // target i, so the response must not hold more targets than there were
                        // inputs.
                        strcompress2.add(compressImage);
                        GetOssPath getOssPath = new GetOssPath();
                        getOssPath.filename = compressImage;
                        getOssPath.contenttype = "image/jpg";
                        data.add(getOssPath);
                    }
                    // The list is emitted once and the stream never completes; onError is empty,
                    // so an exception while compressing ends the flow without a callback.
                    e.onNext(data);
                }).subscribeOn(Schedulers.computation())//设置被订阅的线程
                        .observeOn(AndroidSchedulers.mainThread())//设置订阅者的线程
                        .subscribe(new Subscriber<List<GetOssPath>>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(List<GetOssPath> data) {

                                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiServicePic(str)
                                        .GetOssPath(data)
                                        .map(new HttpResultFuncAll<ArrayList<GetOssPathBack>>()), new ProgressSubscriber<GlobalResponse<ArrayList<GetOssPathBack>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<GetOssPathBack>>>() {
                                    @Override
                                    public void onNext(GlobalResponse<ArrayList<GetOssPathBack>> response) {
                                        if (response.code == 0) {
                                            // Results and index are reset before the chain starts,
                                            // so entries from an earlier run are not carried over.
                                            picturePostBack = new ArrayList<PicturePostBack>();
                                            ArrayList<GetOssPathBack> data = response.data;
                                            index = 0;
                                            uppic(index, data, str);
                                        } else {
                                            if (ToolUpPic.this.activity != null)
                                                ToolUpPic.this.activity.dismissProgressDialog();
                                            imageFilePath1 = null;
                                            ToolUpPic.this.activity = null;
                                        }
                                    }
                                }, null, true, str + "mediainfo3/GetOssPath"));
                            }
                        });


            }
        }
    }

    //循环遍历上传
    private void uppic(int index, ArrayList<GetOssPathBack> data, String str) {
        // Runs as callback-driven recursion: each upload result, success or error, advances the
        // shared index and calls back in. With three targets where the second fails, the caller
        // receives two entries, for the first and third files, in order and with no marker for the
        // failure.
        if (index >= data.size()) {
            //删除本地文件
            for (int i = 0, size = strcompress.size(); i < size; i++) {
                File file = new File(strcompress.get(i));
                if (file.exists()) {
                    file.delete();
                }
            }
            Log.e("------picUpBack-", String.valueOf(Thread.currentThread().getName()));
            if (picUpBack != null) picUpBack.picBack(picturePostBack);
            if (activity != null)
                activity.dismissProgressDialog();
            imageFilePath1 = null;
            activity = null;
            return;
        }
        // The parameter and the field hold the same value on each call; the callbacks below
        // advance the field and pass it back in.
        UploadManager.getInstance().uppic(strcompress2.get(index), data.get(index), new CallBackPic() {
            @Override
            public void isoK(String nameKey) {
                String ser = str + "mediainfo3/get/" + nameKey;
                Log.e("-------", "上传成功 " + ser);
                PicturePostBack picturePostBack1 = new PicturePostBack();
                picturePostBack1.setFileurl(ser);
                picturePostBack1.setMinetype("image/jpg");
                picturePostBack.add(picturePostBack1);
                // The field is advanced before recursing so the next call reads the following
                // target and path.
                ToolUpPic.this.index++;
                uppic(ToolUpPic.this.index, data, str);
            }

            @Override
            public void error(String okhttp) {
                // A failed upload adds no result but still moves on, so one failure doesn't stop
                // the batch.
                ToolUpPic.this.index++;
                uppic(ToolUpPic.this.index, data, str);
            }
        });
    }

    /**
     * Passes the list straight to savePicOSS; the single-path savePic also ends up here.
     */
    public void savePic(final List<String> pathList, final BaseActivity activity, final PicUpBack pu) {

        savePicOSS(pathList, activity, pu);

    }

    /**
     * 转化本地图片
     *
     * @param url 图片地址
     * @return 保存后的本地文件地址
     */
    public static String setBitmap2Local(String url, Bitmap bitmap) {
        try {
            String fileDir = ConstantManager.cachePath;
            String[] split = url.split("/");
            // Named after the last segment of the URL inside ConstantManager.cachePath; for
            // example, "a/b/photo.jpg" becomes cachePath/photo.jpg, replacing any earlier file of
            // that name.
            File file = new File(ConstantManager.cachePath, split[split.length - 1]);
            File parent = file.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file);
            // Always written as JPEG at quality 100, whatever extension the URL has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                    out);
            out.flush();
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any failure, including a null bitmap, ends in a null return instead of a path.
            e.printStackTrace();
        }
        return null;
    }

    public void savePicFile(final boolean isVideo, final String file, final BaseActivity activity, final PicUpBack pu) {
        // Sends the file in one multipart request instead of the two-step target flow.
        if (file != null) {
            String compressImage = file;
            this.activity = activity;
            this.picUpBack = pu;
            imageFilePath1 = "";
            String[] fileName1 = file.split("/");
            imageFilePath1 = ConstantManager.path + "show/" + fileName1[fileName1.length - 1];
            // Images are compressed into imageFilePath1 using the same bytes2kb-below-1 rule as
            // savePicOSS; videos are sent as they are.
            if (!isVideo) {
                long fileSize = getFileSize(new File(file));
                if (ToolFile.bytes2kb(fileSize) < 1f) {
                    compressImage = PictureAddNetwork.compressImagenoCompress(file, imageFilePath1, 100);
                } else {
                    compressImage = PictureAddNetwork.compressImage(file, imageFilePath1, 100);
                }
            }
            File fromUri = new File(compressImage);
            if (!(fromUri.isDirectory() && fromUri.exists())) {
                fromUri.mkdir();
            }
            // Videos above 10 MB by ReadVideoSize get a null callback and no request; 12.50 is
            // rejected, while exactly 10.00 passes because the test is strict.
            if (isVideo && ReadVideoSize(fromUri) > 10) {
                pu.picBack(null);
                imageFilePath1 = null;
                this.activity = null;
                picUpBack = null;
                return;
            }
            Log.e("-------压缩后-", isVideo + "=========" + (ToolFile.bytes2kb(getFileSize(fromUri))) + "========video/mp4= ");
            RequestBody reqFile = RequestBody.create(MediaType.parse(isVideo ? "video/mp4" : "image/jpg"), fromUri);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", fromUri.getName(), reqFile);
            RequestBody desc = RequestBody.create(MediaType.parse(isVideo ? "video/mp4" : "image/jpg"), "");
            // Uses the per-user picture service base and the upload call with 0 and 10, like the
            // logo call.
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiServicePic(ToolFile.getString(phone + "snaphost"))
                    .upload(desc, 0, 10, body)
                    .map(new HttpResultFuncAll<ArrayList<PicturePostBack>>()), new ProgressSubscriber<GlobalResponse<ArrayList<PicturePostBack>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PicturePostBack>>>() {
                @Override
                public void onNext(GlobalResponse<ArrayList<PicturePostBack>> response) {
                    // The temp copy is deleted before the code is checked, on success and failure
                    // alike.
                    File file = new File(imageFilePath1);
                    if (file.exists()) {
                        file.delete();
                    }
                    if (response.code == 0) {
                        // On success the server's record list is handed straight to the callback.
                        picUpBack.picBack(response.data);
                        imageFilePath1 = null;
                        ToolUpPic.this.activity = null;
                        picUpBack = null;
                    } else {
                        String helpUrl = ToolFile.getString(phone + "snaphost") + "mediainfo3/GetOssPath" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(ToolUpPic.this.activity, response.code, response.message, helpUrl, 79831);
                        // On failure the fields are cleared only inside this activity check.
                        if (ToolUpPic.this.activity != null) {
                            ToolUpPic.this.activity.dismissProgressDialog();
                            imageFilePath1 = null;
                            ToolUpPic.this.activity = null;
                            picUpBack = null;
                        }
                    }
                }
            }, ToolUpPic.this.activity, true, ToolFile.getString(phone + "snaphost") + "mediainfo3/GetOssPath"));
        }
    }


    public static String getVideoThumbnail(String filePath) {
        Bitmap bitmap = null;
        // Asks the platform for a MINI_KIND thumbnail of the video.
        bitmap = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MINI_KIND);
        // Saves the thumbnail at the root of external storage, named by the current time in
        // milliseconds.
        return bitmap2File(bitmap, "" + System.currentTimeMillis());
    }

    /**
     * 把一个BITMAP转化成文件,并写到指定的路径
     */
    public static String bitmap2File(Bitmap bm, String outPath) {
        // Any existing file at that path is deleted first; an IOException while writing returns
        // null.
        File file = new File(Environment.getExternalStorageDirectory(), outPath + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * 根据URL下载bitmap
     */
    public static Bitmap downloadBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            URL requestUrl = new URL(url);
            connection = (HttpURLConnection) requestUrl.openConnection();
            // Connect and read each time out after 5000 ms.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("GET");
            connection.connect();
            // Only HTTP 200 is decoded; any other status falls through to the final null.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = connection.getInputStream();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                // Decoded at full size with 4 bytes per pixel, so a 1000 by 1000 image takes about
                // 4 MB of memory.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // The decoder returns null if the stream isn't a readable image; the finally block
                // disconnects after decoding.
                return BitmapFactory.decodeStream(is, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }

        }

        return null;
    }

}
