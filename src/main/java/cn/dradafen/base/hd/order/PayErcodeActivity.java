/*
 * Shows a payment QR code for the order named by payguid and lets the user switch between WeChat
 * (paysource 9) and Alipay (paysource 8). It then polls the server until the order reads paid or
 * cancelled. payOrder2 places the order through the endpoint chosen by type. On success it caches
 * a QR image URL per source, starts the dot animation, schedules checkOrder through the action
 * Runnable, and drives a second-display presentation. The order, status-check and status-update
 * requests share a re-login path, with netType recording which one callBack repeats. Leaving posts
 * an RxPay event on EventBus.
 */
package cn.dradafen.base.hd.order;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemProperties;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.bus.RxPay;
import cn.dradafen.base.imgloader.LruImageLoader;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PayOrder;
import cn.dradafen.base.modle.PayOrderBack;
import cn.dradafen.base.present.MyPrePays;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.ToolSysEnv;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import org.greenrobot.eventbus.EventBus;

public class PayErcodeActivity extends BaseActivity {
    /**
     * Package-private because the generated ViewBinder assigns these fields directly. They are
     * null before binding and after unbind.
     */
    TextView tvCenter;
    ImageView iv_icon;
    ImageView iv_ercode;
    TextView tv_amount;
    TextView tv_amount2;

    TextView tv_text;
    TextView tv_wx;
    TextView tv_zfb;
    TextView textview;
    TextView tv_show;


    /**
     * Request body reused for every order call. initView fixes payguid and scantype, payOrder()
     * overwrites paysource before each use, and destroy nulls it.
     */
    private PayOrder payOrder;
    private String payguid;
    private Handler mHandler;
    /**
     * Set only by showPresentatio when a second display is found. Otherwise it stays null, which
     * is why every use checks it.
     */
    MyPrePays mPresentation;
    /**
     * Message from the last call(), kept so that the permission callback can repeat the call with
     * it.
     */
    private String title;

    /**
     * 正在支付中动画
     */
    private Runnable mDotAnimRunable = new Runnable() {
        // Cycles through "", ".", "..", "..." and back to "", so the label gains one dot every 500
        // ms and then resets. The text is set before dotStr advances, so the first frame shows no
        // dots.
        private String dotStr = "";

        @Override
        public void run() {
            // Reposts itself every 500 ms. Because mHandler is never nulled, only removeCallbacks
            // on mHandler stops the loop: payOrder2 does this before reposting and destroy does it
            // at teardown.
            if (mHandler != null) {
                textview.setText("正在支付中"
                        + dotStr);
                mHandler.postDelayed(this, 500);
                dotStr = dotStr.length() == 0 ? "."
                        : (dotStr.length() == 1 ? ".."
                        : (dotStr.length() == 2 ? "..." : ""));
            }
        }

    };

    @Override
    public int bindLayout() {
        return R.layout.act_ercodehd;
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
    public void resume() {

    }

    /**
     * Starts the screen for a result unless MyApplication reports a PayErcodeActivity already on
     * top, so a second launch while the QR screen is showing does nothing. type later selects the
     * order endpoint in payOrder2.
     */
    public static void start(Activity contex, String payguid, final int type, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(contex, PayErcodeActivity.class);
        intent.putExtra("payguid", payguid);
        intent.putExtra("type", type);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance()
                .activityTop() instanceof PayErcodeActivity)) {
            contex.startActivityForResult(intent, requestCode);
            contex.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("二维码支付");
        WindowUtils.showRight300(this);
        payguid = getIntent().getStringExtra("payguid");
        // Keeps the default of 0 when the intent has no type extra.
        type = getIntent().getIntExtra("type", type);
        payOrder = new PayOrder();
        payOrder.payguid = payguid;
        payOrder.scantype = 2;
        // A main-looper Handler that runs only the dot animation; polling is posted on tvCenter
        // instead.
        mHandler = new Handler(getMainLooper());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void doBusiness() {
        // The first payOrder() call always reaches payOrder2, because urlwx and urlzfb both start
        // empty.
        payOrder();
    }


    @Override
    public void destroy() {
        super.destroy();
        tvCenter.removeCallbacks(action);
        if (urlwx != null && !urlwx.equals("")) {
            LruImageLoader.getInstance().removeImage(urlwx);
        }
        payOrder = null;
        urlwx = null;
        if (urlzfb != null && !urlzfb.equals("")) {
            LruImageLoader.getInstance().removeImage(urlzfb);
        }
        urlzfb = null;
        paysource = 0;
        payguid = null;
        if (mHandler != null) {
            mHandler.removeCallbacks(mDotAnimRunable);

        }

    }


    private int type = 0;//0快消 1 押金
    private int paysource = 9;//9微信  8 支付宝
    /**
     * Cached QR image URLs, one per source, filled by payOrder2 on success. While a URL is
     * non-empty, switching back to its source reuses it instead of placing a new order.
     */
    private String urlwx = "";
    private String urlzfb = "";
    /**
     * Result texts for back(), rebuilt from the amount of each successful order. back() picks one
     * of them by paysource.
     */
    private String amountzfb = "";
    private String amountwx = "";

    /*************************************************
     * 避免多次调用
     *******************************************/
    private Runnable action = new Runnable() {
        @Override
        public void run() {
            // Posted on tvCenter rather than mHandler. Every post of action is preceded by
            // removeCallbacks(action), so only one check is queued at a time.
            checkOrder();
        }
    };

    /**
     * Reuses a cached QR or places a new order. For example, after a WeChat order fills urlwx,
     * tapping Alipay sets paysource to 8 with urlzfb still empty, so payOrder2 runs. Tapping
     * WeChat afterwards finds urlwx and only reloads the image and the presentation.
     */
    private void payOrder() {
        payOrder.paysource = paysource;
        if (paysource == 9 && (urlwx != null && !urlwx.equals(""))) {

            ImageShowManager.getInstance().setNormalImage(urlwx, iv_ercode);
            if (tvCenter != null) {
                // Updates the second display after 100 ms. If no presentation was ever created,
                // this does nothing.
                tvCenter.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresentation != null)
                            mPresentation.setUrl(urlwx, 9);
                    }
                }, 100);
            }

        } else if (paysource == 8 && (urlzfb != null && !urlzfb.equals(""))) {

            ImageShowManager.getInstance().setNormalImage(urlzfb, iv_ercode);
            if (tvCenter != null) {
                tvCenter.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresentation != null)
                            mPresentation.setUrl(urlzfb, 8);
                    }
                }, 100);
            }

        } else {
            payOrder2();
        }


    }

    private void payOrder2() {
        ProgressSubscriber<GlobalResponse<PayOrderBack>> subscriber = new ProgressSubscriber<>
                (new SubscriberOnNextListener<GlobalResponse<PayOrderBack>>() {
                    @Override
                    public void onNext(final GlobalResponse<PayOrderBack> t) {
                        // Replays the stored login through ToolLogin. netType 0 makes callBack
                        // repeat this order request afterwards.
                        if (t.code == 1011) {
                            netType = 0;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile
                                    .getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (t.code == 0) {
                            final PayOrderBack back = t.data;
                            String qrcodeEPluss = back.qrurl;
                            // The server's qrurl is encoded with getUTF8XMLString and passed as
                            // the content of a 300 by 300 image from the GetQrCode endpoint.
                            // iv_ercode therefore loads a rendered QR image by URL.
                            final String url = api2 + "Print_v5/GetQrCode?width=300&height=300&format=stream&content=" + ToolString.getInstance().getUTF8XMLString(qrcodeEPluss);
                            // The source is read from payOrder, the value sent with this request,
                            // rather than from the paysource field, which a tap may have changed
                            // since the request was sent.
                            if (payOrder.paysource == 9) {
                                urlwx = url;
                            } else {
                                urlzfb = url;
                            }
                            tv_amount.setText("会员：" + back.clientname);
                            tv_amount2.setText(back.amount + "");
                            ImageShowManager.getInstance().setNormalImage(url, iv_ercode);

                            amountzfb = "支付宝支付" + back.amount + "元";
                            amountwx = "微信支付" + back.amount + "元";
                            if (tvCenter != null) {
                                tv_show.setVisibility(View.VISIBLE);
                                // Polling starts 500 ms after each successful order. Removing the
                                // pending check first stops a second order, placed after a source
                                // switch, from starting a parallel polling chain.
                                tvCenter.removeCallbacks(action);
                                tvCenter.postDelayed(action, 500);
                                // After 1 s this either updates the existing secondary-display
                                // presentation or tries to create one. When none could be created,
                                // every later success tries again. destroy() nulls payOrder, so a
                                // run after teardown stops here.
                                tvCenter.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (payOrder == null) return;
                                        if (mPresentation != null) {
                                            mPresentation.setUrl(url, payOrder.paysource);
                                        } else {
                                            showPresentatio(PayErcodeActivity.this, back);
                                        }
                                    }
                                }, 1000);
                            }
                            if (mHandler != null) {
                                // Removed before it is posted, so a second successful order
                                // restarts the single animation loop instead of adding another.
                                mHandler.removeCallbacks(mDotAnimRunable);
                                mHandler.post(mDotAnimRunable);
                            }

                        } else if (t.code == 17) {
                            // For code 17, the server message is passed to call(), which places a
                            // phone call once the CALL_PHONE permission is held.
                            call(t.message);
                        } else {
                            // Any other code opens a dialog built from the endpoint path, the
                            // server message and the code.
                            String address = api2 + "Order/PayOrder" + "  返回错误信息 ：" + t.message + "(" + t.code + ")";
                            ToolDialog.dialogShow(PayErcodeActivity.this, t.code, t.message, address, 71206);
                        }
                    }
                }, null, true, api2 + "Order/PayOrder"
                );
        // type 0 uses payOrder and type 1 uses DespositPayOnLine. For any other type no request is
        // sent, and the subscriber is never used.
        if (type == 0)
            RetrofitManager.getInstance().toSubscribe(
                    RetrofitManager.getInstance().getApiService(api2).payOrder(payOrder)
                            .map(new HttpResultFuncAll<PayOrderBack>()), subscriber);
        else if (type == 1) {
            RetrofitManager.getInstance().toSubscribe(
                    RetrofitManager.getInstance().getApiService(api2).DespositPayOnLine
                            (payOrder).map(new HttpResultFuncAll<PayOrderBack>()), subscriber);
        }
    }


    private void call(String title) {
        // title is stored before the permission check, so a call that has to wait for the
        // permission can be retried with the same message.
        this.title = title;
        if (PermissionMUtil.checkMPermission(this, Manifest.permission.CALL_PHONE)) {
            ToolString.getInstance().call2(this, title, "4001234567");
        } else {
            PermissionMUtil.requestMPermission(this, new String[]{Manifest.permission.CALL_PHONE});
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // index stays -1 only when no grant result is non-zero, that is, when every listed
        // permission was granted (PERMISSION_GRANTED is 0). Only then is call() repeated with the
        // saved title.
        if (requestCode == 123) {
            // 查找第一个被拒绝的权限
            int index = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != 0) {
                    index = i;
                    break;
                }
            }

            if (index == -1) {
                call(title);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the presentation so that it does not stay on the second display after the
        // activity is gone.
        if (mPresentation != null) {
            mPresentation.dismiss();
        }

    }

    /**
     * Creates the presentation only when the ro.product.brand system property equals the brand
     * string checked below and exactly two displays are reported. Index 1 is then used as the
     * second display. In every other case mPresentation stays null.
     */
    public void showPresentatio(Context mContext, PayOrderBack back) {
        DisplayManager mDisplayManager = (DisplayManager) mContext.getSystemService(Context
                .DISPLAY_SERVICE);
        Display[] presentationDisplays = mDisplayManager.getDisplays();
        Log.e("--------DISPLAY_SERVICE", presentationDisplays.length + "=====");
        String systemFactory = SystemProperties.get("ro.product.brand");
        if (systemFactory != null) {
            if (systemFactory.equals("SUNMI") && presentationDisplays.length == 2) {
                mPresentation = new MyPrePays(mContext, presentationDisplays[1]);//拿到副显
                mPresentation.setPic(api2, back);
                mPresentation.show();
            }
        }
    }

    private void backCancel() {
        // Posts an RxPay built with no arguments, unlike back(), which sends a status and an
        // amount text. The back key, the back and cancel buttons and a cancelled status all end
        // here.
        EventBus.getDefault().post(new RxPay());
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.tv_cancle:
                backCancel();
                break;
            // Opens the other payment screen with the same payguid and type: PayLineActivity when
            // ToolSysEnv.isCarmer is true, PayLine2Activity otherwise. This screen then finishes
            // without posting RxPay.
            case R.id.tv_ercodepay: {
                if (ToolSysEnv.isCarmer(this)) {
                    PayLineActivity.start(this, payguid, type, 1000);
                } else {
                    PayLine2Activity.start(this, payguid, "", type, 1000);
                }
                finish();
            }
            break;
            case R.id.tv_paystate:
                // Cancels the queued check before asking the server to update the state. paystate
                // queues the next check 1 s after a successful update.
                if (tvCenter != null) {
                    tvCenter.removeCallbacks(action);
                }
                paystate();
                break;
            case R.id.tv_wx:
                // Acts only when the other source is selected, so tapping the active tab places no
                // new order. Clearing iv_ercode leaves it blank until payOrder shows the image for
                // the new source.
                if (paysource == 8) {
                    paysource = 9;
                    tv_text.setText("请用微信扫码");
                    iv_icon.setImageResource(R.drawable.iconwx);
                    tv_wx.setBackgroundResource(R.drawable.shape_select_1577ffleft);
                    tv_wx.setTextColor(Color.WHITE);
                    tv_zfb.setBackgroundResource(0);
                    tv_zfb.setTextColor(Color.BLACK);
                    iv_ercode.setImageResource(0);
                    payOrder();
                }
                break;
            case R.id.tv_zfb:
                if (paysource == 9) {
                    paysource = 8;
                    tv_zfb.setBackgroundResource(R.drawable.shape_select_1577ffright);
                    tv_wx.setBackgroundResource(0);
                    tv_zfb.setTextColor(Color.WHITE);
                    tv_wx.setTextColor(Color.BLACK);
                    iv_icon.setImageResource(R.drawable.iconzfb);
                    tv_text.setText("请用支付宝扫码");
                    iv_ercode.setImageResource(0);
                    payOrder();
                }
                break;
        }
    }


    /**
     * 检测订单状态
     */
    private void checkOrder() {
        // A null payguid, as destroy leaves it, ends polling without sending a request.
        if (payguid == null) {
            tvCenter.removeCallbacks(action);
            return;
        }
        ProgressSubscriber<GlobalResponse<String>> subscriberPaystate = new
                ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<String>>() {
                    @Override
                    public void onNext(final GlobalResponse<String> t) {
                        if (t.code == 1011) {
                            // netType 1 makes callBack repeat this status check after the
                            // re-login.
                            netType = 1;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile
                                    .getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (t.code == 0) {
                            // The state arrives as a string. "7" finishes through back() and "6"
                            // through backCancel(). Any other value, or null, queues the next
                            // check in 300 ms, so polling continues until one of the two states
                            // arrives or an error dialog ends the chain.
                            String url = t.data;
                            if (url != null) {
                                if (url.equals("7")) {//已支付
                                    back();
                                } else if (url.equals("6")) {//已取消
                                    backCancel();
                                } else {
                                    if (tvCenter != null) {
                                        tvCenter.removeCallbacks(action);
                                        tvCenter.postDelayed(action, 300);
                                    }
                                }
                            } else {
                                if (tvCenter != null) {
                                    tvCenter.removeCallbacks(action);
                                    tvCenter.postDelayed(action, 300);
                                }
                            }
                        } else {
                            String address = api2 + "Order/PayState" + "  返回错误信息 ：" + t.message + "(" + t.code + ")";
                            ToolDialog.dialogShow(PayErcodeActivity.this, t.code, t.message, address, 71206);
                        }
                    }
                }, null, true, api2 + "Order/PayState");

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService
                (api2).PayState(payguid).map(new HttpResultFuncAll<String>()), subscriberPaystate);

    }

    private void paystate() {
        if (payguid == null) {
            return;
        }
        ProgressSubscriber<GlobalResponse> subscriberPaystate = new ProgressSubscriber<>(new
                SubscriberOnNextListener<GlobalResponse>() {

            @Override
            public void onNext(final GlobalResponse t) {
                if (t.code == 1011) {
                    // netType 2 makes callBack repeat this status update after the re-login.
                    netType = 2;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile
                            .getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (t.code == 0) {
                    // A poll that was on its way when the button was tapped reposts the check
                    // too; each repost drops the pending one first, so one checkOrder chain runs.
                    if (tvCenter != null) {
                        tvCenter.removeCallbacks(action);
                        tvCenter.postDelayed(action, 1000);
                    }
                } else {
                    String address = api2 + "Order/PayStateUpDate" + "  返回错误信息 ：" + t.message + "(" + t.code + ")";
                    ToolDialog.dialogShow(PayErcodeActivity.this, t.code, t.message, address, 71206);
                }
            }
        }, PayErcodeActivity.this, true, api2 + "Order/PayStateUpDate");
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).PayStateUpDate(payguid).map(new
                        HttpResultFuncAll<>()), subscriberPaystate);

    }

    private void back() {

        // The text is chosen by the source selected now. For example, paysource 9 with an order
        // amount of 12.5 posts RxPay(1, "微信支付12.5元").
        EventBus.getDefault().post(new RxPay(1, paysource == 9 ? amountwx : amountzfb));
        finish();

    }

    private int netType = 0;//重新登录后重试的请求：0 下单 1 查询状态 2 更新状态
    /**
     * Passed to ToolLogin in each re-login branch. back() repeats the request that netType last
     * recorded.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0: {
                    payOrder2();
                }
                break;
                case 1: {
                    checkOrder();
                }
                break;
                case 2: {
                    paystate();
                }
                break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key press and handles it like the cancel button, so the activity never
        // finishes without posting an RxPay event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            backCancel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
