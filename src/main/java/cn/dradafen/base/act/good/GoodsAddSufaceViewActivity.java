/*
 * Runs a camera QR code scan screen that returns the first decoded text to its caller and then
 * closes. The text is returned in the "no" extra with RESULT_OK. Callers open the screen for a
 * result through a start method. initView sets the title texts and installs a delegate on the
 * scanner view, while onStart and onStop start and stop the camera as the screen is shown and
 * hidden. The 相册 button picks a picture from the gallery under request 144 and passes its path to
 * the same scanner view for decoding. A volatile isHandling flag is set on the first success and
 * cleared a second later, so one scan is not handled twice.
 */
package cn.dradafen.base.act.good;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ImgUtil;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.label.R;

public class GoodsAddSufaceViewActivity extends BaseActivity {

    TextView tvCenter;
    TextView tvMore;
    ImageView tvRightBtn;
    Toolbar toolbar;
    ZXingView mQrcodeReaderView;
    RelativeLayout llSaomiao;
    RelativeLayout llSaomiaoqiang;
    ImageView iv_light;
    TextView tv_inputtext;
    TextView tv_inputtext2;

    /**
     * Read from the "id" extra in initView and reset in destroy. No other use appears in this
     * class.
     */
    private int id = 0;
    /**
     * Press counter for the flashlight button: an odd count means on and an even count means off.
     */
    private int ifOpenLight;
    /**
     * Written by the scan callback and by the Runnable that result posts; it gates whether a
     * decoded text is passed on.
     */
    private volatile boolean isHandling;

    /**
     * Always sends id 0. The caller gets its requestCode back in onActivityResult, together with
     * the "no" extra built in barcode.
     */
    public static void start(Activity myActivity, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("id", 0);
        intent.setClass(myActivity, GoodsAddSufaceViewActivity.class);
        myActivity.startActivityForResult(intent, requestCode);
        myActivity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    public static void start(Fragment fragment, int requestCode) {
        start(fragment, 0, requestCode);
    }

    /**
     * startActivityForResult is called on the fragment, so the result is delivered to the
     * fragment. The transition is applied on the host activity, which getActivity must return
     * here.
     */
    public static void start(Fragment fragment, int id, int requestCode) {
        Activity myActivity = fragment.getActivity();
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClass(myActivity, GoodsAddSufaceViewActivity.class);
        fragment.startActivityForResult(intent, requestCode);
        myActivity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    public static void start(Activity myActivity, int id, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClass(myActivity, GoodsAddSufaceViewActivity.class);
        myActivity.startActivityForResult(intent, requestCode);
        myActivity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view's resources before the base class runs its own teardown.
        mQrcodeReaderView.onDestroy();//停止识别
        super.onDestroy();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_goods_sufaceview;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        id = getIntent().getIntExtra("id", 0);
        tvCenter.setText("扫描");
        tvMore.setText("相册");
        tvMore.setVisibility(View.VISIBLE);

        // phone is not declared in this class, so it is inherited. destroy clears it again.
        phone = ToolFile.getString("sp_user_name");

        ImageShowManager.getInstance().setNormalImage(R.drawable.iconshoudiantong, iv_light);

        if (mQrcodeReaderView != null) {
            mQrcodeReaderView.setDelegate(new QRCodeView.Delegate() {
                @Override
                public void onScanQRCodeSuccess(String result) {
                    // Only a success that arrives while isHandling is false reaches result. Later
                    // callbacks are ignored until the flag is cleared about one second after
                    // result runs.
                    if (!isHandling) {
                        isHandling = true;
                        result(result);
                    }
                    // Spotting restarts after every callback, whether or not the text was used.
                    // This keeps scanning going when result returns early on an empty string.
                    if (mQrcodeReaderView != null) {
                        mQrcodeReaderView.startSpotAndShowRect();
                    }
                }

                @Override
                public void onCameraAmbientBrightnessChanged(boolean isDark) {
                }

                @Override
                public void onScanQRCodeOpenCameraError() {

                }

            });
            // Starts spotting at once. onStart restarts both the camera and spotting whenever the
            // screen becomes visible again.
            mQrcodeReaderView.startSpotAndShowRect();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The camera is released whenever the screen is hidden, including while the gallery picker
        // is in front.
        if (mQrcodeReaderView != null) {
            mQrcodeReaderView.stopCamera();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mQrcodeReaderView != null) {
            mQrcodeReaderView.startCamera();
            mQrcodeReaderView.startSpotAndShowRect();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed on key down, so back() applies its reverse transition in place of the
        // default finish animation.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        finish();
        overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 144 is the request code that selectpic uses. A cancelled pick, where resultCode is not
        // RESULT_OK, leaves the camera scan running as before.
        if (resultCode == RESULT_OK && requestCode == 144) {
            if (mQrcodeReaderView != null) {
                mQrcodeReaderView.startSpotAndShowRect();
            }
            String imagePath;

            //判断手机版本号
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //4.4及以上系统使用这个方法处理照片

                imagePath = ImgUtil.getInstance().handleImageOnKitKat(GoodsAddSufaceViewActivity.this, data);

            } else {
                //4.4以下系统使用这个方法处理照片

                imagePath = ImgUtil.getInstance().handleImageBeforeKitKat(GoodsAddSufaceViewActivity.this, data);

            }
            // decodeQRCode hands the chosen picture's path to the scanner view, the same view
            // whose delegate is set in initView.
            if (mQrcodeReaderView != null) {
                mQrcodeReaderView.decodeQRCode(imagePath);
            }

        }
    }

    /**
     * A null result shows a failure toast and leaves the screen open. Any other value, even an
     * empty string, is returned through barcode.
     */
    public void handleQrCode(String result_qrcode) {
        if (result_qrcode == null) {
            Toast.makeText(this, "识别失败", Toast.LENGTH_SHORT).show();
        } else {
            barcode(result_qrcode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Any denied permission ends here without opening the gallery. If every entry is
            // granted, selectpic runs and checks storage again.
            case 123:

                //遍历判断权限
                int position = -1;
                // An interrupted request answers with empty arrays: nothing was granted.
                if (grantResults.length == 0) {
                    break;
                }
                // Finds the first denied entry; position stays -1 only when every entry was
                // granted.
                for (int j = 0; j < permissions.length; j++) {
                    if (grantResults[j] != PackageManager.PERMISSION_GRANTED) {
                        position = j;
                        break;
                    }
                }
                if (position != -1) {
                    String permission = permissions[position];
                    return;
                }

                selectpic();

                break;
        }
    }

    /**
     * 打开相册
     */
    private void selectpic() {
        // The gallery picker opens only when storage access is already held. Otherwise a
        // permission request is made, and no picker opens on this call.
        boolean flag = PermissionMUtil.checkMPermission(GoodsAddSufaceViewActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE");

        if (flag) {
            startActivityForResult(new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    144);
        } else {
            PermissionMUtil.requestMPermission(GoodsAddSufaceViewActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        }
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Shared click target for tv_more, iv_light and ll_back as the binder wires them. An id with
     * no matching case does nothing.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                back();
                break;
            case R.id.iv_light:
                IfOpenLight();
                break;

            case R.id.tv_more:
                //从相册选择图片
                selectpic();
                break;
        }

    }


    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

        // Resets this screen's state; phone and api2 are inherited fields.
        id = 0;
        phone = null;
        ifOpenLight = 0;
        api2 = null;
    }

    /**
     * 扫码结果返回
     *
     * @param result
     */
    private void result(String result) {

        // The reset is posted on tvCenter's message queue, so isHandling stays true for about 1000
        // ms. The reset runs only when tvCenter is bound.
        if (tvCenter != null) {
            tvCenter.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isHandling = false;
                }
            }, 1000);
        }

        // A null or empty text ends here without closing the screen. The scanner keeps spotting
        // and takes a new result once the reset above has run.
        if (result == null || result.equals("")) {
            return;
        }

        barcode(result);
    }


    /**
     * 返回扫码结果
     *
     * @param content
     */
    private void barcode(String content) {
        Intent intent = new Intent();

        // A null content leaves the extra out, so the caller receives RESULT_OK with no "no"
        // value.
        if (content != null) {
            intent.putExtra("no", content);
        }

        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    public void IfOpenLight() {
        // The count is incremented before the switch, so the first press turns the light on. From
        // 0 the count becomes 1, and 1 % 2 is 1, so openFlashlight runs. The second press gives 2,
        // remainder 0, so closeFlashlight runs. The default case is reached only by a negative
        // count.
        ifOpenLight++;
        switch (ifOpenLight % 2) {
            case 0:
                if (mQrcodeReaderView != null) {
                    mQrcodeReaderView.closeFlashlight();
                }
                break;
            case 1:
                if (mQrcodeReaderView != null) {
                    mQrcodeReaderView.openFlashlight();
                }
                break;
            default:
                break;
        }
    }

}
