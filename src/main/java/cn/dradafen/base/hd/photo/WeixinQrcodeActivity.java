/*
 * Shows a QR code image for a member code (type 0) or a bind code (type 1), fetched from the
 * server. start launches the screen unless it is already on top. initView reads type and guid, and
 * doBusiness then picks the request. A successful reply builds imageurl and calls show, which
 * loads the image and, a second later, may mirror it on a second display. A 1011 reply records the
 * request in netType and logs in again, and callBack replays that request afterwards. Save shares
 * the cached image; back and the back key drop the cache entry and finish.
 */
package cn.dradafen.base.hd.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.SystemProperties;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.imgloader.LruImageLoader;
import cn.dradafen.base.modle.BindQrCode;
import cn.dradafen.base.modle.GetWeiQRCode;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.present.MyPrePicQrcode;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.NetCacheUtils;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolShare;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;
import cn.dradafen.label.wxapi.Constants;

import java.io.File;

public class WeixinQrcodeActivity extends BaseActivity {

    TextView tvCenter;
    ImageView iv_share;

    private String imageurl;
    MyPrePicQrcode mPresentation;
    /**
     * Read from the intent in initView, defaulting to 0 when the extra is missing; doBusiness
     * sends 0 to MiniQRCode and anything else to BindQrCode.
     */
    private int type = 0;          //0会员码    1微信扫吗
    private String guid="";
    boolean check = false;
    public static void start(Activity activity, int type,String guid) {
        Intent intent = new Intent(activity, WeixinQrcodeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("guid", guid);
        // If the top activity is already this screen, the intent is dropped, so the type and guid
        // of that call are lost.
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof WeixinQrcodeActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Resets the per-launch fields to their defaults.
        check = false;
        type = 0;
        guid=null;
    }

    @Override
    public void initView(View view, Bundle saveInstanceState) {
        WindowUtils.showRight300(this);
        // May be null if the caller sent no guid; BindQrCode passes it on unchanged.
        guid = getIntent().getStringExtra("guid");
        type = getIntent().getIntExtra("type", 0);
        // The same title text is later reused as the second-display caption in showPresentatio.
        tvCenter.setText(type==1? "微信扫码绑定":"会员码");
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                // imageurl is still null here if no request has succeeded yet.
                LruImageLoader.getInstance().removeImage(imageurl);
                finish();
                break;
            case R.id.ll_save:
                if (Constants.wx_api.isWXAppInstalled()) {
                    // Takes the file that the image loader holds for imageurl and hands it to
                    // ToolShare.
                    File bitmapbyte = LruImageLoader.getInstance().getimagesource(imageurl);
                    ToolShare.getInstance().sharePic(this, bitmapbyte);
                } else
                    Toast.makeText(this, "您需要安装微信会员端", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Reached only after every permission of request 123 is granted. It writes the cached bitmap
     * for imageurl to a local file on the app's thread pool and shares that file. Nothing happens
     * if the pool is null.
     */
    private void shareFir() {
        if (MyApplication.getInstance().cachedThreadPool != null)
            MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    File f = new NetCacheUtils().setBitmap2Local(null, imageurl, LruImageLoader.getInstance().getimagesourceBitmap(imageurl));
                    ToolShare.getInstance().sharePicFird(WeixinQrcodeActivity.this, f);
                }
            });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 123:
                // Finds the first denied permission. An empty answer, from an interrupted request,
                // shares nothing.
                int index = -1;
                if (grantResults.length == 0) {
                    break;
                }
                // Indexes grantResults by the permissions length, so the loop relies on both
                // arrays having equal length.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        index = i;
                        break;
                    }
                }
                if (index != -1)
                    ToolDialog.dialogShow(this, "' " + PermissionMUtil.permisstionName(permissions[index]) + " ' 权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用");
                else
                    shareFir();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key-down is consumed: it clears the cached image and closes. Other keys
        // reach the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            LruImageLoader.getInstance().removeImage(imageurl);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    // Retries the request that failed with an expired login once the re-login completes
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            // netType was set by whichever request last received 1011 before starting the login.
            switch (netType) {
                case 0:
                    BindQrCode();
                    break;
                case 1:
                    MiniQRCode();
                    break;
            }
        }
    };
    /**
     * 0 replays BindQrCode and 1 replays MiniQRCode, the reverse of how type maps to the two
     * requests.
     */
    private int netType = 0;

    @Override
    public int bindLayout() {
        return R.layout.act_photohd2;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }
    @Override
    public void doBusiness() {
        // Type 0 (member code) uses MiniQRCode; every other value uses BindQrCode.
        if (type == 0) {
            MiniQRCode();
        } else {
            BindQrCode();
        }
    }
    @Override
    public void resume() {
    }

    private void BindQrCode() {
        // The last argument labels the call with its endpoint path.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).BindQrCode(guid).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<GlobalResponse<BindQrCode>>(new SubscriberOnNextListener<GlobalResponse<BindQrCode>>() {
                    @Override
                    public void onNext(GlobalResponse<BindQrCode> resultTGlobal) {
                        if (resultTGlobal.code == 1011) {
                            netType = 0;
                            // Rebuilds the stored login data from its JSON under "loginPost";
                            // ToolLogin calls callBack when it finishes, which reruns this
                            // request.
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2,callBack).jump(loginPost, 0);
                        } else if (resultTGlobal.code == 0) {
                            BindQrCode result = resultTGlobal.data;
                            // The returned url is encoded by getUTF8XMLString and passed as the
                            // content parameter of a 300x300 stream QR endpoint on api2; that URL
                            // is what the image view loads.
                            imageurl = api2 + "Print_v5/GetQrCode?width=300&height=300&format=stream&content=" + ToolString.getInstance().getUTF8XMLString(result.url);
                            show();
                        } else {
                            String info = api2 + "Client/BindQrCode 返回错误信息 ：" + resultTGlobal.message + "(" + resultTGlobal.code + ")";
                            // This error dialog gets the activity, while MiniQRCode passes null
                            // for the same dialog.
                            ToolDialog.dialogShow(WeixinQrcodeActivity.this, resultTGlobal.code, resultTGlobal.message, info, 79831);
                        }
                    }
                }, null, true,  api2 + "Client/BindQrCode "));
    }

    private void MiniQRCode() {
        // The company guid is read from storage under the key phone + "cguid".
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).GetWeiQRCode(ToolFile.getString(phone + "cguid"), 3).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<GlobalResponse<GetWeiQRCode>>(new SubscriberOnNextListener<GlobalResponse<GetWeiQRCode>>() {
                    @Override
                    public void onNext(GlobalResponse<GetWeiQRCode> resultTGlobal) {
                        if (resultTGlobal.code == 1011) {
                            netType = 1;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2,callBack).jump(loginPost, 0);
                        } else if (resultTGlobal.code == 0) {
                            GetWeiQRCode result = resultTGlobal.data;
                            String qrUrl = result.url;
                            // Same image URL scheme as BindQrCode, built from this reply's url.
                            imageurl = api2 + "Print_v5/GetQrCode?width=300&height=300&format=stream&content=" + ToolString.getInstance().getUTF8XMLString(qrUrl);
                            show();
                        } else {
                            String info = api2 + "company/GetWeiQRCode 返回错误信息 ：" + resultTGlobal.message + "(" + resultTGlobal.code + ")";
                            ToolDialog.dialogShow(null, resultTGlobal.code, resultTGlobal.message, info, 79831);
                        }
                    }
                }, null, true,  api2 + "company/GetWeiQRCode"));

    }

    private void show() {
        // iv_share is null once the views are unbound, so a reply arriving after teardown shows
        // nothing.
        if (iv_share != null) {
            // Posting defers the load to the view's message queue.
            iv_share.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because unbinding can happen between posting and running.
                    if (iv_share == null)
                        return;
                    Log.e("----------", imageurl);
                    ImageShowManager.getInstance().setNormalImage(imageurl, iv_share);
                    // Shows the second-screen copy one second after the image load starts,
                    // unless the screen has been torn down (views unbound) by then.
                    iv_share.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (iv_share == null)
                                return;
                            showPresentatio(WeixinQrcodeActivity.this);
                        }
                    }, 1000);
                }
            });
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the second-display window does not outlive the activity.
        if (mPresentation!=null)
            mPresentation.dismiss();
    }
    // Shows the QR code on the secondary display of SUNMI dual-screen devices
    public void showPresentatio(Context context) {
        DisplayManager mDisplayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        // getDisplays lists every display, including the built-in one.
        Display[] presentationDisplays = mDisplayManager.getDisplays();
        Log.e("--------DISPLAY_SERVICE", presentationDisplays.length + "=====");
        String buildStr = SystemProperties.get("ro.product.brand");
        // Shows only when the brand property equals a fixed value and exactly two displays exist;
        // index 1 is taken as the second screen. Each call creates a new presentation and replaces
        // the stored reference.
        if (buildStr != null && buildStr.equals("SUNMI") && presentationDisplays.length == 2) {
            mPresentation = new MyPrePicQrcode(context, presentationDisplays[1]);
            // The caption comes from tvCenter, so both screens show the same title for the current
            // type.
            mPresentation.setPic(imageurl,tvCenter.getText().toString());
            mPresentation.show();
        }
    }


}
