/*
 * Runs a scan-to-pay step for one payment. It takes an auth code either from the launching intent
 * or from a keypad dialog, submits it with the payment id, then polls the server until the payment
 * settles. A successful barcode reply shows the member and the amount, starts a dotted progress
 * animation and schedules checkOrder. checkOrder finishes the screen on state "7" or "6" and
 * otherwise schedules paystate, and a successful paystate schedules checkOrder again. Both steps
 * are posted on tvCenter so they can be cancelled there. A 1011 reply to any of the three requests
 * records in netType which request to repeat and hands callBack to ToolLogin. The result leaves
 * through an RxPay event on EventBus just before finish.
 */
package cn.dradafen.base.hd.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.bus.RxPay;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PayOrder;
import cn.dradafen.base.modle.PayOrderBack;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import org.greenrobot.eventbus.EventBus;

public class PayLine2Activity extends BaseActivity {

    TextView tvCenter;
    TextView tv_amount;
    TextView tv_amount2;
    TextView tv_show;
    TextView textview;
    ImageView iv_icon;
    /**
     * Payment id sent with every request. destroy sets it to null, which turns any checkOrder or
     * paystate still queued into a no-op, since both test it first.
     */
    private String payguid;
    /**
     * Last auth code passed to barcode, kept so callBack can resend it.
     */
    String result;
    /**
     * Main-looper handler used only for the dot animation.
     */
    private Handler mHandler;

    /**
     * Launches for a result only when the top activity tracked by MyApplication is not already a
     * PayLine2Activity, or when none is tracked. This stops a second scan from stacking a
     * duplicate screen.
     */
    public static void start(Activity thisTaskActivity, String payguid, String result, int type, int requestcode) {
        Intent intent = new Intent();
        intent.setClass(thisTaskActivity, PayLine2Activity.class);
        intent.putExtra("payguid", payguid);
        intent.putExtra("type", type);
        intent.putExtra("result", result);
        if (MyApplication.getInstance().activityTop() != null) {
            if (!(MyApplication.getInstance().activityTop() instanceof PayLine2Activity)) {
                thisTaskActivity.startActivityForResult(intent, requestcode);
                thisTaskActivity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
            }
        } else {
            thisTaskActivity.startActivityForResult(intent, requestcode);
            thisTaskActivity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Reschedules itself every 500 ms while mHandler and textview are set. The text is set before
     * dotStr advances, so successive runs show 0, 1, 2 and 3 dots, and the cycle repeats every 2
     * s.
     */
    private Runnable mDotAnimRunable = new Runnable() {
        private String dotStr = "";
        @Override
        public void run() {
            if (mHandler != null && textview!=null) {
                textview.setText("正在支付中" + dotStr);
                mHandler.postDelayed(this, 500);

                if (dotStr.length() == 0) {
                    dotStr = ".";
                } else if (dotStr.length() == 1) {
                    dotStr = "..";
                } else if (dotStr.length() == 2) {
                    dotStr = "...";
                } else {
                    dotStr = "";
                }
            }

        }
    };

    @Override
    public int bindLayout() {
        return R.layout.act_payline2hd;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Cancels a queued checkOrder and the animation.
     */
    @Override
    public void destroy() {
        if (tvCenter != null) {
            tvCenter.removeCallbacks(action);
        }
        // A paystate still queued through action2 then sends nothing, because payguid is null.
        payguid=null;
        phone=null;
        api2=null;
        if (mHandler != null) {
            mHandler.removeCallbacks(mDotAnimRunable);
        }
    }

    /**
     * 0 sends payOrder and 1 sends DespositPayOnLine; with any other value barcode builds the
     * request but never subscribes.
     */
    private int type = 0;

    @Override
    public void initView(View view, Bundle state) {
        WindowUtils.showRight300(PayLine2Activity.this);
        payguid = getIntent().getStringExtra("payguid");
        type = getIntent().getIntExtra("type", 0);
        tvCenter.setText("扫码支付（我扫客户）");
        phone = ToolFile.getString("sp_user_name");

        // Bound to the main looper so the animation can update the view directly.
        mHandler = new Handler(PayLine2Activity.this.getMainLooper());

        result = getIntent().getStringExtra("result");
        // An empty result opens the manual entry dialog after 1 s, unless the screen has been
        // destroyed by then; any other value is submitted straight away as the auth code.
        if (result.equals("")){
            if(tvCenter!=null) {
                tvCenter.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) return;
                        dialog();
                    }
                },1000);
            }
        }else{
            barcode(result);
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key press and routes it through backCancel, so the caller receives a
        // cancel event rather than a plain finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            backCancel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Reports success as RxPay with 1 and the amount text. paysource 12 picks amountwx and any
     * other value picks amountzfb, so if barcode never succeeded, the default 9 selects the still
     * unset amountzfb.
     */
    private void back(){
        EventBus.getDefault().post(new RxPay(1,paysource==12? amountwx:amountzfb));
        finish();
    }
    /**
     * Reports cancellation with an argument-less RxPay.
     */
    private void backCancel(){
        EventBus.getDefault().post(new RxPay());
        finish();
    }

    /**
     * Null or empty input is ignored, so confirming a blank keypad sends no request and leaves the
     * screen open.
     */
    private void dialog(){
        KeyboardViewDialog dialog = new KeyboardViewDialog(PayLine2Activity.this, "", "请输入条码数据");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                String barcode = dialog.getText();
                if(barcode!=null && !barcode.equals("")){
                    barcode(barcode);
                }
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
            }
        }).setTop(false,false,3,false);
        dialog.show();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                backCancel();
                break;
            case R.id.tv_cancle:
                backCancel();
                break;
            case R.id.tv_ercodepay:
                // Hands this payment over to PayErcodeActivity with request code 1000 and closes
                // this screen.
                PayErcodeActivity.start(PayLine2Activity.this,payguid,type,1000);
                finish();
                break;
            case R.id.tv_paystate:
                // Removes a pending checkOrder or paystate so the manual status check doesn't run
                // alongside an already scheduled poll.
                if (tvCenter != null) {
                    tvCenter.removeCallbacks(action);
                    tvCenter.removeCallbacks(action2);
                }
                // Called even when nothing was queued, so the button always triggers one status
                // update.
                paystate();
                break;
            case R.id.tv_qsm:
                dialog();
                break;
        }
    }

    /**
     * Only a 0 reply keeps polling, by queuing checkOrder after 300 ms. Any other code besides
     * 1011 shows an error dialog and queues nothing, which ends the chain.
     */
    private void paystate(){
        if(payguid!=null) {
            ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
                @Override
                public void onNext(GlobalResponse info) {
                    if (info.code == 1011) {
                        // netType 2 makes callBack rerun paystate after the login step.
                        netType = 2;
                        LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                        toolLogin.jump(loginPost, 0);
                    } else {
                        if (info.code == 0) {
                            // A poll that was on its way when the button was tapped reposts a step
                            // too; each repost drops the pending ones first, so one chain runs.
                            if (tvCenter != null) {
                                tvCenter.removeCallbacks(action);
                                tvCenter.removeCallbacks(action2);
                                tvCenter.postDelayed(action, 300);
                            }
                        } else {
                            String method = api2 + "Order/PayStateUpDate  ";
                            String msg = "返回错误信息 ：" + info.message + "(" + info.code + ")";
                            ToolDialog.dialogShow(PayLine2Activity.this, info.code, info.message, method + msg, 71206);
                        }
                    }
                }
            }, null, true, api2 + "Order/PayStateUpDate");
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).PayStateUpDate(payguid).map(new HttpResultFuncAll<GlobalResponse>()), subscriber);
        }
    }

    private void barcode(String authcode) {
        // Stored before the request, so a 1011 reply can resend the same code through callBack.
        result = authcode;
        PayOrder info = new PayOrder();
        info.payguid=payguid;
        info.authcode=authcode;
        // Sent as 1 on every submission from this screen, both intent and keypad.
        info.scantype=1;
        ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<PayOrderBack>>() {
            @Override
            public void onNext(GlobalResponse<PayOrderBack> info2) {
                if (info2.code == 1011) {
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                } else {
                    if(info2.code == 0) {
                        PayOrderBack back = info2.data;
                        tv_amount.setText("会员："+back.clientname);
                        tv_amount2.setText(back.amount+"");
                        amountzfb = "支付宝支付"+back.amount+"元";
                        amountwx = "微信支付"+back.amount+"元";
                        // The same paysource test selects the icon here and the amount text in
                        // back(). 12 gives iconwx and amountwx; anything else gives iconzfb and
                        // amountzfb.
                        paysource=back.paysource;
                        if (tvCenter != null) {
                            tv_show.setVisibility(View.VISIBLE);
                            // The first status check runs 500 ms after the order is accepted.
                            tvCenter.postDelayed(action, 500);
                            iv_icon.setVisibility(View.VISIBLE);
                            iv_icon.setImageResource(back.paysource==12? R.drawable.iconwx:R.drawable.iconzfb);
                        }
                        if (mHandler != null) {
                            // The animation keeps running until destroy removes it.
                            mHandler.post(mDotAnimRunable);
                        }
                    }else{
                        String method = api2 + "Order/PayOrder  ";
                        String msg = "返回错误信息 ：" + info2.message + "(" + info2.code + ")";
                        ToolDialog.dialogShow(PayLine2Activity.this, info2.code, info2.message, method + msg, 71206);
                    }
                }
            }
        }, null, true, api2 + "Order/PayOrder");
        if (type == 0) {
            //订单收银
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).payOrder(info).map(new HttpResultFuncAll<GlobalResponse<PayOrderBack>>()), subscriber);
        } else if (type == 1) {
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).DespositPayOnLine(info).map(new HttpResultFuncAll<GlobalResponse<PayOrderBack>>()), subscriber);
        }
    }

    private String amountzfb = "";
    private String amountwx = "";
    /**
     * Reads the payment state string: "7" calls back, "6" calls backCancel, and null or any other
     * value queues paystate after 300 ms. A pending payment therefore alternates checkOrder and
     * paystate, with 300 ms gaps plus each request's time.
     */
    private void checkOrder() {
        if(payguid!=null) {
            ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<String>>() {
                @Override
                public void onNext(GlobalResponse<String> info) {
                    if (info.code == 1011) {
                        // netType 1 makes callBack rerun checkOrder.
                        netType = 1;
                        LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                        toolLogin.jump(loginPost, 0);
                    } else {
                        if (info.code == 0) {
                            String state = info.data;
                            if (state != null) {
                                if (state.equals("7")) {
                                    back();
                                } else if (state.equals("6")) {
                                    backCancel();
                                } else {
                                    if (tvCenter != null) {
                                        // Dropping both runnables before reposting keeps only one
                                        // poll queued, even if the manual status button also
                                        // started one.
                                        tvCenter.removeCallbacks(action);
                                        tvCenter.removeCallbacks(action2);
                                        tvCenter.postDelayed(action2, 300);
                                    }
                                }
                            } else {
                                if (tvCenter != null) {
                                    tvCenter.removeCallbacks(action);
                                    tvCenter.removeCallbacks(action2);
                                    tvCenter.postDelayed(action2, 300);
                                }
                            }
                        } else {
                            String method = api2 + "Order/PayState  ";
                            String msg = "返回错误信息 ：" + info.message + "(" + info.code + ")";
                            ToolDialog.dialogShow(PayLine2Activity.this, info.code, info.message, method + msg, 71206);
                        }
                    }
                }
            }, null, true, api2 + "Order/PayState");
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).PayState(payguid).map(new HttpResultFuncAll<GlobalResponse<String>>()), subscriber);

        }
    }
    /**
     * Kept as fields so that View.removeCallbacks can cancel exactly these posts.
     */
    private Runnable action = new Runnable() {
        @Override
        public void run() {
            checkOrder();
        }
    };
    /**
     * Taken from the PayOrder reply. Until then it stays 9, which selects the amountzfb branch.
     */
    int paysource =9;
    private Runnable action2 = new Runnable() {
        @Override
        public void run() {
            paystate();
        }
    };
    /**
     * Selects the request callBack repeats: 0 barcode, 1 checkOrder, 2 paystate. Any other value
     * does nothing.
     */
    private int netType = 0;
    /**
     * Case 0 resubmits the last auth code passed to barcode().
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    barcode(result);
                    break;
                case 1:
                    checkOrder();
                    break;
                case 2:
                    paystate();
                    break;
            }
        }

    };

    /**
     * Request 1000 comes from PayErcodeActivity. Either a cancel or an OK result finishes this
     * screen, and other requests or result codes leave it as is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_CANCELED) {
            if (requestCode == 1000) {
                finish();
            }
        }else if(resultCode==Activity.RESULT_OK) {
            if (requestCode == 1000) {
                finish();
            }
        }
    }
}
