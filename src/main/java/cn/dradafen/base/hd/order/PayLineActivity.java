/*
 * Runs a camera barcode scanner for taking a payment from a customer, and passes the decoded text
 * to PayLine2Activity along with the payguid and type read from the intent, then closes. The
 * customer's code can also be typed into a keyboard dialog, opened from tv_qsm or automatically
 * after two seconds when the user's saved "scan" setting is 1, and tv_ercodepay switches to
 * PayErcodeActivity instead. The camera is started in onStart and stopped in onStop. An isHandling
 * flag lets only one decode through per second. A result for request 1000 is passed back to the
 * caller as OK or cancelled.
 */
package cn.dradafen.base.hd.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

/**
 * 扫描二维码Activity
 */

public class PayLineActivity extends BaseActivity {
    TextView tvCenter;
    ZXingView mQrcodeReaderView;
    private String payguid;
    private int type;
    RelativeLayout llSaomiao;
    ImageView iv_light;
    //是否开启闪光灯
    private int ifOpenLight;
    /**
     * True from the first decode that is handled until isHandlingAction clears it one second
     * later, so repeated decodes of the same code are dropped.
     */
    private volatile boolean isHandling = false;


    /**
     * Opens the scanner with id as the request code, setting the transition on the caller after it.
     * It does nothing while a PayLineActivity is already on top, so repeated taps never stack two
     * scanners.
     */
    public static void start(Activity activity, String guid, int type, int id) {
        Intent intent = new Intent();
        intent.setClass(activity, PayLineActivity.class);
        intent.putExtra("payguid", guid);
        intent.putExtra("type", type);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof PayLineActivity))
            activity.startActivityForResult(intent, id);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }



    @Override
    protected void onDestroy() {
        // Releases the scanner view's resources before the base activity tears down.
        mQrcodeReaderView.onDestroy();
        super.onDestroy();
    }

    @Override
    public int bindLayout() {
        return R.layout.act_paylinehd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void destroy() {
        payguid = null;
        phone = null;
        // Resetting the counter means the next tap on the light opens it again.
        ifOpenLight = 0;
        if (api2 != null) api2 = null;
    }


    @Override
    public void resume() {

    }


    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        WindowUtils.showRight300(this);
        payguid = getIntent().getStringExtra("payguid");
        // A missing extra gives type 0.
        type = getIntent().getIntExtra("type", 0);
        tvCenter.setText("扫码支付（我扫客户）");
        // The saved user name serves as the prefix of the per-user "scan" setting key.
        phone = ToolFile.getString("sp_user_name");
        ImageShowManager.getInstance().setNormalImage(R.drawable.iconshoudiantong, iv_light);
        if (mQrcodeReaderView != null) {
            mQrcodeReaderView.setDelegate(new QRCodeView.Delegate() {
                @Override
                public void onScanQRCodeSuccess(String pResult) {
                    // Only the first decode goes to result. Later ones are ignored while the flag
                    // is set, but spotting restarts either way so the camera keeps reading.
                    if (!isHandling) {
                        isHandling = true;
                        result(pResult);
                    }
                    if (mQrcodeReaderView != null) {
                        mQrcodeReaderView.startSpotAndShowRect(); // 显示扫描框，并开始识别
                    }

                }

                @Override
                public void onScanQRCodeOpenCameraError() {

                }

                @Override
                public void onCameraAmbientBrightnessChanged(boolean isDark) {

                }
            });
            mQrcodeReaderView.startSpotAndShowRect(); // 显示扫描框，并开始识别
        }

        // When the setting phone+"scan" is 1, the manual-entry dialog opens 2000 ms after setup,
        // unless a handled decode removes the action first.
        if (ToolFile.getInt(phone + "scan", 0) == 1)
            if (tvCenter != null)
                tvCenter.postDelayed(action, 2 * 1000);


    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The camera is released whenever the screen stops and reopened in onStart, so it does not
        // run in the background.
        if (mQrcodeReaderView != null) mQrcodeReaderView.stopCamera();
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
        // The back key finishes with RESULT_CANCELED instead of the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            backCancel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        setResult(RESULT_OK, null);
        finish();

    }

    private void backCancel() {
        setResult(RESULT_CANCELED, null);
        finish();

    }

    private void dialog() {
        final KeyboardViewDialog dialog = new KeyboardViewDialog(this, "", "请输入条码数据");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                String pass = dialog.getText();
                // Null or empty input only closes the dialog, and scanning goes on.
                if (pass != null && !pass.equals("")) {
                    PayLine2Activity.start(PayLineActivity.this, payguid, pass, type, 1000);
                    finish();
                }
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
            }
        }).setTop(false, false, 3, false);
        // The dialog can be opened by the delayed action after the activity is gone, and a dialog
        // must not be shown on a destroyed activity.
        if (isDestroyed())
            return;
        dialog.show();

    }

    /**
     * Single click handler for all bound views, dispatched by id; tv_paystate does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                backCancel();
                break;
            case R.id.tv_cancle:
                backCancel();
                break;
            case R.id.tv_ercodepay:
                // Hands the same payguid and type to the QR-display screen and closes the scanner
                // so it is not left on the stack.
                PayErcodeActivity.start(PayLineActivity.this, payguid, type, 1000);
                finish();
                break;
            case R.id.tv_paystate:
                break;
            case R.id.iv_light:
                IfOpenLight();
                break;
            case R.id.tv_qsm:
                dialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 is handled: a cancelled result cancels this screen as well, and an OK
        // result finishes it with OK.
        if (resultCode == RESULT_CANCELED) {
            //不同的返回值做不同的处理
            if (requestCode == 1000)
                backCancel();
        } else if (resultCode == RESULT_OK) {
            if (requestCode == 1000)
                back();
        }
    }

    /**
     * Clears the decode gate; result posts it one second after a decode.
     */
    private Runnable isHandlingAction = () -> isHandling = false;

    private void result(String pResult) {
        // The reset is posted before the empty check, so an empty decode also frees the gate: for
        // "", result returns here and the next decode is accepted 1000 ms later.
        if (tvCenter != null)
            tvCenter.postDelayed(isHandlingAction, 1000);
        if (pResult == null || pResult.equals(""))
            return;
        if (tvCenter != null)
            tvCenter.removeCallbacks(action);
        PayLine2Activity.start(this, payguid, pResult, type, 1000);
        finish();
    }

    /**
     * Posted from initView to open the manual-entry dialog after a delay.
     */
    Runnable action = new Runnable() {
        @Override
        public void run() {
            dialog();
        }
    };

    /**
     * 判断是否开启闪光灯
     */
    public void IfOpenLight() {
        // The counter goes up before the switch: the first tap gives 1 (open), the second 2
        // (close), the third 3 (open). If the counter ever turns negative, % 2 yields -1 and the
        // default branch does nothing.
        ifOpenLight++;
        switch (ifOpenLight % 2) {
            case 0:
                //关闭闪光灯
                if (mQrcodeReaderView != null) {
                    mQrcodeReaderView.closeFlashlight();
                }
                break;
            case 1:
                //开启闪光灯
                if (mQrcodeReaderView != null) {
                    mQrcodeReaderView.openFlashlight();
                }
                break;
            default:
                break;
        }
    }
}
