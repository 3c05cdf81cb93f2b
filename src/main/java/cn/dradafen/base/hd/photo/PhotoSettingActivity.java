/*
 * Runs the cloud photo album settings screen: a toggle that controls price display, a toggle that
 * closes the album, and a QR-code picture that can be shared. doBusiness loads the settings
 * through ConfigInfo and fetches the QR image address through MiniQRCode and getUrl. Toggle
 * changes update the shared configInfo and send it back through ConfigSave. The address is kept in
 * imageurl, drawn into iv_share and, on matching devices, shown on a second display by MyPrePic. A
 * 1011 response starts a re-login, and callBack then repeats the request that netType records.
 */
package cn.dradafen.base.hd.photo;

import android.Manifest;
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.imgloader.LruImageLoader;
import cn.dradafen.base.modle.ConfigInfo;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.present.MyPrePic;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.MyHttpLoggingInterceptor;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.NetCacheUtils;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolShare;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;
import cn.dradafen.label.wxapi.Constants;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PhotoSettingActivity extends BaseActivity {

    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tgbtn_notshowprice)
    ToggleButton tgbtn_notshowprice;
    @BindView(R.id.tgbtn_closephoto)
    ToggleButton tgbtn_closephoto;
    @BindView(R.id.ll_save)
    TextView llSave;
    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.iv_share)
    ImageView iv_share;

    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    ConfigInfo configInfo;

    /**
     * Starts the screen only when the top activity is not already one of these, so repeated taps
     * do not stack copies. The slide animation is applied only when a start actually happens.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, PhotoSettingActivity.class);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof PhotoSettingActivity)) {
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        configInfo = null;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_photohd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight300(PhotoSettingActivity.this);
        tvCenter.setText("云相册");
        tv_save.setText("会员码");
        // Calling setChecked from ConfigInfo also fires this listener. The equality check stops
        // that echo from saving again. If the user toggles before the load finishes, a fresh
        // ConfigInfo with only this field set is saved.
        tgbtn_notshowprice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (configInfo != null && b == configInfo.showprice) {
                    return;
                }
                if (configInfo == null) {
                    configInfo = new ConfigInfo();
                }
                configInfo.showprice = b;
                ConfigSave();
            }
        });
        tgbtn_closephoto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same echo guard as the price toggle. Opening the album shows ll_all and fetches
                // the QR address if none is known yet; otherwise it redraws the known image.
                // Closing the album only hides ll_all before saving.
                if (configInfo == null || b != configInfo.closephoto) {
                    if (configInfo == null) {
                        configInfo = new ConfigInfo();
                    }
                    configInfo.closephoto = b;
                    if (configInfo.closephoto) {
                        ll_all.setVisibility(View.GONE);
                    } else {
                        ll_all.setVisibility(View.VISIBLE);
                        if (imageurl == null) {
                            MiniQRCode();
                        } else {
                            show();
                        }
                    }
                    ConfigSave();
                }
            }
        });
    }

    /**
     * Sends the whole configInfo object, not just the changed flag. Code 0 confirms with a toast,
     * 1011 triggers a re-login, and any other code shows an error dialog with the endpoint,
     * message and code.
     */
    private void ConfigSave() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .ConfigSave(configInfo)
                .map(new HttpResultFuncAll<GlobalResponse>()), new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse o) {
                if (o.code == 1011) {
                    // Records the save as the request to repeat, so callBack calls ConfigSave
                    // again once login completes.
                    netType = 1;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (o.code == 0) {
                    ToolAlert.showShortToast("设置成功。");
                } else {
                    String error = api2 + "Photo/ConfigSave_V1 返回错误信息 ：" + o.message + "(" + o.code + ")";
                    ToolDialog.dialogShow(null, o.code, o.message, error, 79831);
                }
            }
        }, null, true, api2 + "Photo/ConfigSave_V1"));
    }


    /**
     * Loads the saved settings and applies them to both toggles and to the visibility of ll_all.
     * On 1011 it sets netType to 0, so the load is retried after login.
     */
    private void ConfigInfo() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .ConfigInfo()
                .map(new HttpResultFuncAll<GlobalResponse<ConfigInfo>>()), new ProgressSubscriber<GlobalResponse<ConfigInfo>>(new SubscriberOnNextListener<GlobalResponse<ConfigInfo>>() {
            @Override
            public void onNext(GlobalResponse<ConfigInfo> o) {
                if (o.code == 1011) {
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (o.code == 0) {
                    configInfo = o.data;
                    if (configInfo == null) {
                        // Null data is treated as all defaults, so later toggle handlers never see
                        // a null configInfo after a successful load.
                        configInfo = new ConfigInfo();
                    }
                    // configInfo is assigned before these calls, so the listeners see equal values
                    // and return. For example, closephoto=true calls setChecked(true); the
                    // listener gets b=true, which equals configInfo.closephoto, so nothing is
                    // saved.
                    tgbtn_closephoto.setChecked(configInfo.closephoto);
                    tgbtn_notshowprice.setChecked(configInfo.showprice);
                    if (configInfo.closephoto) {
                        ll_all.setVisibility(View.GONE);
                    } else {
                        ll_all.setVisibility(View.VISIBLE);
                        // doBusiness also calls MiniQRCode, so when the album is open the QR
                        // address is requested a second time after this load.
                        MiniQRCode();
                    }
                } else {
                    String error = api2 + "Photo/ConfigInfo_V1 返回错误信息 ：" + o.message + "(" + o.code + ")";
                    ToolDialog.dialogShow(null, o.code, o.message, error, 79831);
                }
            }
        }, null, true, api2 + "Photo/ConfigInfo_V1"));
    }

    /**
     * ll_save shares the current imageurl through WeChat, tv_save opens WeixinQrcodeActivity, and
     * tv_share needs the storage permission before it shares a saved file. ll_save and tv_share
     * both require the WeChat app to be installed, and show a toast if it is not.
     */
    @OnClick({R.id.ll_back, R.id.ll_save, R.id.tv_save, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_save:
                if (Constants.wx_api.isWXAppInstalled()) {
                    ToolShare.getInstance().sharePic(PhotoSettingActivity.this, imageurl);
                } else {
                    Toast.makeText(this, "您需要安装微信会员端", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.tv_save:
                WeixinQrcodeActivity.start(this, 0, null);
                break;
            case R.id.tv_share:

                if (Constants.wx_api.isWXAppInstalled()) {
                    writepic();
                } else {
                    Toast.makeText(this, "您需要安装微信会员端", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Runs on the application's shared thread pool because it writes the cached bitmap of imageurl
     * to a local file before sharing it. If the pool is null, the tap does nothing.
     */
    private void shareFir() {
        if (MyApplication.getInstance().cachedThreadPool != null)
            MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    File share = new NetCacheUtils().setBitmap2Local(null, imageurl, LruImageLoader.getInstance().getimagesourceBitmap(imageurl));
                    ToolShare.getInstance().sharePicFird(PhotoSettingActivity.this, share);
                }
            });
    }

    /**
     * With the permission already granted, sharing starts at once. Otherwise only a request is
     * made, and the share resumes from onRequestPermissionsResult once every permission is
     * granted.
     */
    private void writepic() {
        final String one = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (PermissionMUtil.checkMPermission(this, one)) {
            shareFir();
        } else {
            PermissionMUtil.requestMPermission(this, new String[]{one});
        }
    }


    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only request code 123 is handled. The first denied permission is named in a dialog
            // and the share stops. An empty result, from an interrupted request, shares nothing.
            case 123: {
                int position = -1;
                if (grantResults.length == 0) {
                    break;
                }
                for (int a = 0; a < permissions.length; a = a + 1) {
                    if (grantResults[a] != PackageManager.PERMISSION_GRANTED) {
                        position = a;
                        break;
                    }
                }
                if (position == -1) {
                    shareFir();
                } else {
                    ToolDialog.dialogShow(PhotoSettingActivity.this, "' " + PermissionMUtil.permisstionName(permissions[position]) + " ' 权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用");
                }
            }
            break;
        }
    }

    /**
     * Back finishes the screen and is consumed. Other keys go to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {
        // The two requests run independently, so either may finish first. The QR fetch does not
        // wait for the settings.
        ConfigInfo();
        MiniQRCode();
    }

    private void MiniQRCode() {
        String cguid = ToolFile.getString(phone + "cguid").replace("-", "");
        getUrl(api2 + "Photo/MiniQRCode");
    }

    private String imageurl;

    /**
     * Builds a new OkHttp client for each call, with the signing interceptor, body logging,
     * 60-second connect and read timeouts, and retry on connection failure. The progress dialog
     * opened here is closed on both success and failure. The callbacks run on OkHttp's thread,
     * which is why the failure toast is posted to the UI thread.
     */
    private void getUrl(String requrl) {
        initProgressDialog("数据加载中");
        OkHttpClient.Builder mbuider = new OkHttpClient.Builder();
        Request request = new Request.Builder().get().url(requrl).build();
        OkHttpClient read = mbuider.retryOnConnectionFailure(true).
                connectTimeout(60, TimeUnit.SECONDS).
                readTimeout(60, TimeUnit.SECONDS).
                addInterceptor(RetrofitManager.getInstance().getSignInterceptor()).
                addInterceptor(new MyHttpLoggingInterceptor().setLevel(MyHttpLoggingInterceptor.Level.BODY)).build();
        read.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PhotoSettingActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
                dismissProgressDialog();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // the final (possibly redirected) request URL is used as the QR code image address
                HttpUrl httpUrl = response.request().url();
                // The response body is never read; only the request address is kept. That address
                // is what the image loader, the share actions and the second display use.
                imageurl = httpUrl.toString();
                show();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Posting to iv_share keeps image loading on the UI thread. The second null check covers the
     * view being unbound before the post runs. The second-display presentation follows one second
     * after the load starts, unless the screen has been torn down (views unbound) by then.
     */
    private void show() {
        if (iv_share != null) {
            iv_share.post(new Runnable() {
                @Override
                public void run() {
                    if (iv_share != null) {
                        ImageShowManager.getInstance().setNormalImage(imageurl, iv_share);
                        iv_share.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (iv_share == null) return;
                                showPresentatio(PhotoSettingActivity.this);
                            }
                        }, 1000);
                    }
                }
            });
        }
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
    protected void onDestroy() {
        // Dismisses any picture still shown on the second display, so it does not outlive this
        // screen.
        super.onDestroy();
        if (mPresentation != null) {
            mPresentation.dismiss();
        }
    }

    /**
     * Holds at most one presentation. showPresentatio dismisses the previous one before replacing
     * it.
     */
    MyPrePic mPresentation;

    /**
     * The picture goes to the display at index 1, but only when ro.product.brand is exactly
     * "SUNMI" and exactly two displays are reported. Each call dismisses the MyPrePic shown before
     * and shows a new one in its place.
     */
    public void showPresentatio(Context context) {
        DisplayManager mDisplayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE); //得到系统的显示管理器
        Display[] presentationDisplays = mDisplayManager.getDisplays(); //得到当前的所有屏幕
        Log.e("--------DISPLAY_SERVICE", presentationDisplays.length + "=====");
        String model = SystemProperties.get("ro.product.brand");
        if (model != null && model.equals("SUNMI")) {
            if (presentationDisplays.length == 2) {
                if (mPresentation != null) {
                    mPresentation.dismiss();
                }
                // Index 1 is the second entry returned by getDisplays. The check above guarantees
                // that the entry exists.
                mPresentation = new MyPrePic(context, presentationDisplays[1]);
                mPresentation.setPic(imageurl, "云相册");
                mPresentation.show();
            }
        }
    }

    /**
     * Runs after a successful re-login. netType 0 repeats ConfigInfo, netType 1 repeats
     * ConfigSave, and any other value does nothing.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    ConfigInfo();
                    break;
                case 1:
                    ConfigSave();
                    break;
            }
        }
    };
    /**
     * Starts at 0, so a callback before any 1011 response would repeat the settings load.
     */
    private int netType = 0;
}
