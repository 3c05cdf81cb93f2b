/*
 * Runs a PayTask payment on a background thread and turns its result into an EventBus RxList post.
 * payV2 starts a new thread that calls PayTask.payV2 with the order string. That thread hands the
 * result map to mHandler as a SDK_PAY_FLAG message, and handleMessage reads the status and posts
 * one of two RxList events. A single shared instance holds the activity that PayTask is built
 * from.
 */
package cn.dradafen.base.modle;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.bus.RxList;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AiPayUtils {

    private static final int SDK_PAY_FLAG = 1;

    /**
     * new Handler() binds to the Looper of the thread that builds the instance, so the first
     * getInstance call must run on a thread that has a Looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The third RxList argument is 3 for status 9000 and 2 for every other
                        // status, including an empty or missing one.
                        EventBus.getDefault().post(new RxList(true,5,3));
                    } else {
                        EventBus.getDefault().post(new RxList(true,5,2));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public static AiPayUtils getInstance(){
        if(mInstance==null) {
            mInstance = new AiPayUtils();
        }
        return mInstance;
    }

    private AiPayUtils(){}

    private static AiPayUtils mInstance;

    public BaseActivity getActivty() {
        return activty;
    }

    public void setActivty(BaseActivity activty) {
        this.activty = activty;
    }

    /**
     * Read when the pay thread runs, not when payV2 is called, so setActivty must be called before
     * payV2.
     */
    private BaseActivity activty;

    public void payV2(String param){
        final String orderInfo = param;   // 订单信息

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activty);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
