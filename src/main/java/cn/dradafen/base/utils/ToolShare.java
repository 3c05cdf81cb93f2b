/*
 * Opens WeChat screens for sharing and sends WeChat mini-program cards through the SDK client held
 * in Constants.wx_api. The sharePic and sharePicFird methods turn an image file into a URI and
 * start an explicit ACTION_SEND intent aimed at WeChat's chat or timeline screen. The
 * showShareDemo and showShareDemostr methods first check that WeChat is installed. They then build
 * a WXMiniProgramObject whose account and build type depend on the API base URL from
 * MyApplication, attach a thumbnail bitmap, and send the card to a chat. createbitmapthumbnail
 * supplies the 200x200 thumbnails for the image-URL variant.
 */
package cn.dradafen.base.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.imgloader.LruImageLoader;
import cn.dradafen.label.R;
import cn.dradafen.label.wxapi.Constants;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ToolShare {

    /**
     * Created on the first getInstance call and reused after that; the class holds no other state.
     */
    private static ToolShare mInstance;

    private ToolShare() {

    }

    public static ToolShare getInstance() {
        if (mInstance == null) {
            mInstance = new ToolShare();
        }
        return mInstance;
    }


    /**
     * Takes the image file from LruImageLoader's cache for this URL; if no file is returned, the
     * method does nothing and gives no feedback.
     */
    public void sharePic(Activity activity, String url) {


        File file = LruImageLoader.getInstance().getimagesource(url);
        if (file != null) {
            Intent intent = new Intent();

            //分享图片的组件
            intent.setPackage("com.tencent.mm");
            // The explicit component sends the image to WeChat's chat-sharing screen rather than
            // showing a chooser; sharePicFird uses the timeline screen instead.
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            Uri uri;

            // From API 23 up, a content URI from FileProvider is used, with the authority
            // packageName + ".fileprovider" (for example "com.example.app.fileprovider"), so the
            // manifest must declare a provider with that authority that covers the file's
            // directory; older versions pass a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }


            // setFlags replaces every flag set on the intent so far, so any other flag has to be
            // added after this line.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, uri); //存入uri
            intent.setAction(Intent.ACTION_SEND);
            activity.startActivity(intent);
        }
    }

    /**
     * Same flow as the URL overload, but the caller supplies the file directly.
     */
    public void sharePic(Activity activity, File file) {


        if (file != null) {
            Intent intent = new Intent();

            //分享图片的组件
            intent.setPackage("com.tencent.mm");
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            Uri uri;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }


            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, uri); //存入uri
            intent.setAction(Intent.ACTION_SEND);
            activity.startActivity(intent);
        }
    }
    /**
     * Identical to sharePic(Activity, File) except for the target, which is WeChat's timeline
     * screen.
     */
    public void sharePicFird(Activity activity, File file) {


        if (file != null) {
            Intent intent = new Intent();

            //分享图片的组件
            intent.setPackage("com.tencent.mm");
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            Uri uri;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }


            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, uri); //存入uri
            intent.setAction(Intent.ACTION_SEND);
            activity.startActivity(intent);
        }
    }

    public void showShareDemo(String pathstr, String title, String wenan, Bitmap bitmap) {
        Log.e("------", pathstr + "====" + title + "====" + wenan + "+======" + bitmap);
        // Without WeChat installed, the user gets a toast and nothing is sent.
        if (!Constants.wx_api.isWXAppInstalled()) {
            Toast.makeText(MyApplication.getMyApplication(), "请先安装微信应用", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only an exact match on this description adds the suffix, and the changed title also
        // flows into the page path below.
        if (wenan.equals("临时分享")) {
            title += "(临时分享)";
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        // The API base URL chooses which mini-program account receives the card; any URL other
        // than this one uses the second id.
        if(MyApplication.getInstance().getApi().equals("https://g3api.vendor.example/")){
            miniProgramObj.userName = "MINI_PROGRAM_ID_A";     // 小程序原始id
        }else{
            miniProgramObj.userName = "MINI_PROGRAM_ID_B";     // 小程序原始id
        }
        // Parameters are appended with '&', so pathstr must already contain a query string; e.g.
        // "pages/a?id=5" with title "T" gives "pages/a?id=5&scale=<newScale()>&title=T".
        miniProgramObj.path = pathstr+"&scale="+ToolString.getInstance().newScale()+"&title=" + title;            //小程序页面路径

        // Only the g1 API base URL opens the preview build; every other URL opens the release
        // build.
        if (MyApplication.getInstance().getApi().equals("https://g1api.vendor.example/")) {

            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;// 正式版:0，测试版:1，体验版:2
        } else {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        }

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;

        msg.description = wenan;

        Bitmap bmp;
        // A null bitmap falls back to the bundled logo58 drawable.
        if (bitmap == null) {
            bmp = BitmapFactory.decodeResource(MyApplication.getMyApplication().getResources(), R.drawable.logo58);
        } else {
            bmp = bitmap;
        }


        // setThumbImage turns the bitmap into the message's thumbnail data, and after that the
        // bitmap is recycled.
        msg.setThumbImage(bmp);
        bmp.recycle();
        // The caller's bitmap is recycled here, so callers must not draw or reuse it after this
        // call.
        if (bitmap != null) {
            bitmap.recycle();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Current time in milliseconds serves as the request's transaction id, which identifies
        // the matching response from WeChat.
        req.transaction = String.valueOf(System.currentTimeMillis());
        // The session scene sends the card to a chat chosen by the user in WeChat.
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        req.message = msg;
        Constants.wx_api.sendReq(req);


    }

    /**
     * Like showShareDemo, but takes the thumbnail from an image URL through LruImageLoader. An
     * empty URL keeps the unscaled logo58.
     */
    public void showShareDemostr(String pathstr, String title, String wenan, String imgurl) {
        if (!Constants.wx_api.isWXAppInstalled()) {
            Toast.makeText(MyApplication.getMyApplication(), "请先安装微信应用", Toast.LENGTH_SHORT).show();
            return;
        }
        if (wenan.equals("临时分享")) {
            title += "(临时分享)";
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        if(MyApplication.getInstance().getApi().equals("https://g3api.vendor.example/")){
            miniProgramObj.userName = "MINI_PROGRAM_ID_A";     // 小程序原始id
        }else{
            miniProgramObj.userName = "MINI_PROGRAM_ID_B";     // 小程序原始id
        }
        miniProgramObj.path = pathstr+"&scale="+ToolString.getInstance().newScale()+"&title=" + title;            //小程序页面路径

        if (MyApplication.getInstance().getApi().equals("https://g1api.vendor.example/")) {

            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;// 正式版:0，测试版:1，体验版:2
        } else {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        }

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = wenan;
        // The logo is always decoded, because it is both the default thumbnail and the fallback
        // when the cache has no bitmap.
        Bitmap logo = BitmapFactory.decodeResource(MyApplication.getMyApplication().getResources(), R.drawable.logo58);
        Bitmap bmp = logo;
        if (!imgurl.equals("")) {

            LruImageLoader.getInstance().getUrlBitmap(imgurl);
            Bitmap bitmap = LruImageLoader.getInstance().getimagesourceBitmap(imgurl);
            // If the cache has no bitmap, a 200x200 copy of the logo is sent instead.
            if (bitmap == null) {
                bmp = createbitmapthumbnail(logo);
            } else {
                bmp = createbitmapthumbnail(bitmap);
            }

        }

        msg.setThumbImage(bmp);
        bmp.recycle();
        logo.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        req.message = msg;
        Constants.wx_api.sendReq(req);


    }

    /**
     * Returns a new bitmap stretched to exactly 200x200 and does not keep the aspect ratio; e.g.
     * 400x100 gives scales 0.5 and 2.0. The source bitmap is not recycled, and filtering is on for
     * smoother scaling.
     */
    public Bitmap createbitmapthumbnail(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth = 200;
        int newHeight = 200;
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }


    /**
     * Overload without an image: it always uses the R.drawable.logo resource as the thumbnail and
     * a different fallback web page URL.
     */
    public void showShareDemostr(String pathstr, String title, String wenan) {
        if (!Constants.wx_api.isWXAppInstalled()) {
            Toast.makeText(MyApplication.getMyApplication(), "请先安装微信应用", Toast.LENGTH_SHORT).show();
            return;
        }
        if (wenan.equals("临时分享")) {
            title += "(临时分享)";
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://base.qq.com"; // 兼容低版本的网页链接
        if(MyApplication.getInstance().getApi().equals("https://g3api.vendor.example/")){
            miniProgramObj.userName = "MINI_PROGRAM_ID_A";     // 小程序原始id
        }else{
            miniProgramObj.userName = "MINI_PROGRAM_ID_B";     // 小程序原始id
        }
        miniProgramObj.path = pathstr+"&scale="+ToolString.getInstance().newScale()+"&title=" + title;            //小程序页面路径

        if (MyApplication.getInstance().getApi().equals("https://g1api.vendor.example/")) {

            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;// 正式版:0，测试版:1，体验版:2
        } else {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        }
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;

        msg.description = wenan;
        Bitmap bmp = BitmapFactory.decodeResource(MyApplication.getMyApplication().getResources(), R.drawable.logo);

        msg.setThumbImage(bmp);
        bmp.recycle();


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        req.message = msg;
        Constants.wx_api.sendReq(req);


    }

    /**
     * Copies the logowhite.png asset into the app's external files directory. Any exception is
     * only printed.
     */
    private void writeImg(Context context) {
        InputStream myInput;
        try {
            AssetManager assetManager = context.getResources().getAssets();
            myInput = assetManager.open("logowhite.png");
            File dir = new File(context.getExternalFilesDir(null).getPath() + "/logowhite.png");
            // The copy runs only when the target file is missing, so an existing file is never
            // overwritten.
            if (!dir.exists()) {
                dir.createNewFile();
                // 创建空文件后创建输出流往里面写入数据
                FileOutputStream fos = new FileOutputStream(dir);
                // Streams the asset in 1024-byte chunks until read returns -1.
                byte[] buffer = new byte[1024];
                int len = -1;
                // inputStream是上面通过AssetManager得到的输入流
                while ((len = myInput.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.close();
                myInput.close();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
