/*
 * Runs a camera screen that reads a code from the live camera, from an image picked in the
 * gallery, or from text typed into a keypad dialog. It returns the code to the caller as the "no"
 * extra of an OK result and then finishes. The start methods launch it for a result unless an
 * instance is already on top, passing an "id" flag that decides whether manual entry opens
 * InputOrderActivity instead. The camera opens in onStart and stops in onStop. The isHandling
 * flag, set by the scan callback and cleared a second later by result, keeps back-to-back scan
 * hits from each being handled.
 */
package cn.dradafen.base.hd.good;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.importorder.InputOrderActivity;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ImgUtil;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

public class GoodsAddSufaceViewActivity extends BaseActivity {

    /**
     * Launch flag taken from the "id" extra. A value of 1 makes the manual entry buttons open
     * InputOrderActivity instead of the keypad dialog.
     */
    private int id = 0;
    /**
     * Set when a scan hit is accepted and cleared one second later by result. While it is true,
     * further hits are dropped.
     */
    private volatile boolean isHandling;
    private KeyboardViewDialog customDialogShowNumber;
    /**
     * Tap count for the flashlight toggle. Its parity decides whether the light goes on or off.
     */
    private int ifOpenLight;
    /* 输入编号 手动输入 */
    private String etcodesao = null;

    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.qrcodeView)
    ZXingView mQrcodeReaderView;
    @BindView(R.id.tv_saomiao)
    TextView tv_saomiao;
    @BindView(R.id.ll_saomiao)
    RelativeLayout llSaomiao;
    @BindView(R.id.ll_saomiaoqiang)
    RelativeLayout llSaomiaoqiang;
    @BindView(R.id.iv_light)
    ImageView iv_light;
    @BindView(R.id.tv_inputtext)
    TextView tv_inputtext;
    @BindView(R.id.tv_inputtext2)
    TextView tv_inputtext2;

    /**
     * Always sends id 0, so manual entry from this launch uses the keypad dialog.
     */
    public static void start(Activity atv, int code) {
        Intent intent = new Intent();
        intent.putExtra("id", 0);

        intent.setClass(atv, GoodsAddSufaceViewActivity.class);
        // The transition is set after the activity is started, so it does not run when the
        // method returns early.
        if (MyApplication.getInstance().activityTop() != null) {
            Activity a = MyApplication.getInstance().activityTop();
            if (a instanceof GoodsAddSufaceViewActivity) {
                return;
            }
        }

        atv.startActivityForResult(intent, code);
        atv.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    public static void start(Fragment fragment, int code) {
        start(fragment, 0, code);
    }

    /**
     * The result goes to the fragment's onActivityResult, while the transition runs on the host
     * activity. The fragment must be attached, because its activity supplies the intent's
     * component.
     */
    public static void start(Fragment fragment, int flags, int code) {
        Activity atv = fragment.getActivity();
        Intent intent = new Intent();
        intent.putExtra("id", flags);

        intent.setClass(atv, GoodsAddSufaceViewActivity.class);
        if (MyApplication.getInstance().activityTop() != null) {
            Activity a = MyApplication.getInstance().activityTop();
            if (a instanceof GoodsAddSufaceViewActivity) {
                return;
            }
        }

        fragment.startActivityForResult(intent, code);
        atv.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    public static void start(Activity atv, int flags, int code) {
        Intent intent = new Intent();
        intent.putExtra("id", flags);

        intent.setClass(atv, GoodsAddSufaceViewActivity.class);
        if (MyApplication.getInstance().activityTop() != null) {
            Activity a = MyApplication.getInstance().activityTop();
            if (a instanceof GoodsAddSufaceViewActivity) {
                return;
            }
        }

        atv.startActivityForResult(intent, code);
        atv.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * The scanner is released before super.onDestroy. An open keypad dialog is dismissed so that
     * its window does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        mQrcodeReaderView.onDestroy();
        if (customDialogShowNumber != null)
            customDialogShowNumber.dismiss();
        super.onDestroy();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_goods_sufaceviewhd;
    }

    @Override
    public void initView(View v, Bundle s) {
        WindowUtils.showRight(this);
        // A missing extra gives 0, the same as the plain start methods send.
        id = getIntent().getIntExtra("id", 0);
        tvCenter.setText("扫描");
        tvMore.setText("相册");
        tvMore.setVisibility(View.VISIBLE);

        phone = ToolFile.getString("sp_user_name");
        ImageShowManager.getInstance().setNormalImage(R.drawable.iconshoudiantong, iv_light);
        tv_saomiao.setVisibility(View.GONE);

        if (mQrcodeReaderView != null) {
            mQrcodeReaderView.setDelegate(new QRCodeView.Delegate() {
                @Override
                public void onScanQRCodeSuccess(String result) {
                    // Only a hit arriving while isHandling is false is passed on. Spotting is
                    // restarted after every hit either way, so the camera keeps scanning while a
                    // result is pending.
                    if (!isHandling) {
                        isHandling = true;
                        result(result);
                    }
                    if (mQrcodeReaderView != null)
                        mQrcodeReaderView.startSpotAndShowRect();
                }

                @Override
                public void onCameraAmbientBrightnessChanged(boolean isDark) {
                }

                @Override
                public void onScanQRCodeOpenCameraError() {
                }
            });
            mQrcodeReaderView.startSpotAndShowRect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // With onStart reopening the camera, the camera is held only while the screen is visible,
        // and is freed while the gallery picker covers it.
        if (mQrcodeReaderView != null)
            mQrcodeReaderView.stopCamera();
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
    public void resume() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /*监听回退键*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the reverse transition plays with finish().
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaves no result set, so unless one was set earlier the caller receives the default
     * cancelled result.
     */
    private void back() {
        finish();
        overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick under request code 144, the code selectpic uses, is handled. A
        // cancelled pick leaves the scanner as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 144:
                    if (mQrcodeReaderView != null)
                        mQrcodeReaderView.startSpotAndShowRect();
                    String imagePath = null;
                    // ImgUtil turns the picker's returned data into a file path, with a separate
                    // routine for releases before KitKat.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        imagePath = ImgUtil.getInstance().handleImageOnKitKat(this, data);
                    } else {
                        // 4.4以下
                        imagePath = ImgUtil.getInstance().handleImageBeforeKitKat(this, data);
                    }

                    if (mQrcodeReaderView != null)
                        mQrcodeReaderView.decodeQRCode(imagePath);
                    break;
            }
        }

    }

    /**
     * Unlike the scan path, this bypasses isHandling and result. A null content shows a failure
     * toast, and anything else, even an empty string, is returned at once.
     */
    public void handleQrCode(String content) {
        if (content == null) {
            Toast.makeText(this, "识别失败", Toast.LENGTH_SHORT).show();
        } else {
            barcode(content);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // All permissions count as granted when none has a denied result. An empty result array,
        // from an interrupted request, grants nothing.
        if (requestCode == 123) {
            // index ends at the first denied position, or stays -1 when every result is granted.
            // Only in the all-granted case is selectpic called again, which then opens the picker.
            // A denial does nothing further.
            int index = -1;
            if (grantResults.length == 0) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                selectpic();
            } else {
                String per = permissions[index];
            }
        }
    }

    private void selectpic() {
        // Without storage permission a request is made instead, and the picker opens only on a
        // later call, such as the one from onRequestPermissionsResult.
        if (PermissionMUtil.checkMPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Intent intent = new Intent("android.intent.action.PICK",
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 144);
        } else {
            PermissionMUtil.requestMPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    @OnClick({R.id.iv_light, R.id.ll_back, R.id.tv_inputtext, R.id.tv_inputtext2, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_light://闪光灯
                IfOpenLight();
                break;
            case R.id.ll_back://finish
                back();
                break;
            case R.id.tv_inputtext:// 手动输入
            case R.id.tv_inputtext2:// 手动输入
                // With launch flag 1, typed entry moves to InputOrderActivity, opened with an
                // empty string, and this screen closes without setting a result.
                if (id == 1) {
                    InputOrderActivity.start(this, "");
                    finish();
                } else {
                    dialog();
                }
                break;

            case R.id.tv_more:
                selectpic();
                break;
        }
    }

    /* 编号dialog */
    private void dialog() {
        // A new dialog is built on each click, replacing the stored reference.
        customDialogShowNumber = new KeyboardViewDialog(this, KeyboardViewDialog.NORMAL_TYPE);
        customDialogShowNumber.setCanceledOnTouchOutside(true);

        customDialogShowNumber.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                // An empty entry is ignored by result, so the dialog stays open. Any other text
                // finishes the activity, and onDestroy then dismisses the dialog.
                String code = dialog.getText();// 编号
                result(code);
            }

        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                // Clearing the reference stops onDestroy from dismissing a dialog that is already
                // closed.
                dialog.dismiss();
                customDialogShowNumber = null;
            }

        }).setTop(false, false, 3, false);

        customDialogShowNumber.show();
    }

    @Override
    public void destroy() {
        id = 0;
        phone = null;
        customDialogShowNumber = null;
        ifOpenLight =0;
        etcodesao = null;
        api2=null;
    }

    private void result(String code) {
        // Scans arriving within one second of a result are still dropped. This reset is posted for
        // keypad input too, where the flag was never set.
        if (tvCenter != null)
            tvCenter.postDelayed(() -> isHandling = false, 1000);

        // Null and empty codes stop here. For example, an empty keypad entry only schedules the
        // flag reset.
        if (code != null && !code.equals("")) {
            barcode(code);
        }
    }


    /* 条形码 */
    private void barcode(String code) {
        Intent intent = new Intent();
        if (code != null)
            intent.putExtra("no", code);
        // setResult runs before finish so that the caller receives the code.
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    /* 闪光灯 */
    public void IfOpenLight() {
        // Each tap adds one and the remainder picks the action. The first tap gives 1 % 2 = 1 and
        // opens the light, the second gives 2 % 2 = 0 and closes it, and so on.
        ifOpenLight++;
        switch (ifOpenLight % 2) {
            case 0: //关闭闪光灯
                if (mQrcodeReaderView != null)
                    mQrcodeReaderView.closeFlashlight();
                break;
            case 1://打开闪光灯
                if (mQrcodeReaderView != null)
                    mQrcodeReaderView.openFlashlight();
                break;
        }
    }

}
