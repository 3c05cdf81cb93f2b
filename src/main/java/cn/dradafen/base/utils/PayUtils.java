/*
 * A lazily created singleton runs an in-app purchase through a chain of asynchronous calls.
 * pstypeinfo loads the item info for a pstype from the user's own API host, and UnifiedOrder then
 * shows a payment-selection dialog. The chosen paysource either redeems a zero-price item through
 * YearFree, or places an order whose returned data goes to AiPayUtils when paysource is 6 and to
 * WXpayUtils otherwise. setActivty must be called before pstypeinfo, because every dialog and
 * progress subscriber uses the held activity. quantity, paysource and pstypeInfo are instance
 * state carried from one step to the next.
 */
package cn.dradafen.base.utils;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.PstypeInfo;
import cn.dradafen.base.modle.UnifiedOrder;
import cn.dradafen.base.modle.UnifiedOrderBack;
import cn.dradafen.base.modle.AiPayUtils;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.hd.widget.dialog.DialogSelectPay;
import cn.dradafen.base.widget.dialog.DialogShow;

/**
 *
 * @Desc app支付
 */

public class PayUtils {

    /**
     * Created on the first getInstance call and then reused, so the fields below keep their values
     * across purchases.
     */
    private static PayUtils mInstance;
    private PayUtils (){

    }
    public static PayUtils getInstance() {
        if (mInstance == null) {
            mInstance = new PayUtils();
        }
        return mInstance;
    }
    /**
     * Hosts every dialog and progress subscriber here. It stays referenced until the success
     * dialog's cancel listener sets it to null, so it must be set again before the next purchase.
     */
    private BaseActivity activity;

    public BaseActivity getActivty() {
        return activity;
    }

    public void setActivty(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Stored by the two-argument pstypeinfo and copied into both pstypeInfo and the order. The
     * one-argument overload keeps whatever value was stored last (0 before any set).
     */
    private int quantity;
    public void pstypeinfo(String pstype, int quantity) {
        this.quantity = quantity;
        pstypeinfo(pstype);
    }

    /**
     * The value chosen in the selection dialog replaces this before every order. 6 routes the
     * order result to AiPayUtils and any other value routes it to WXpayUtils.
     */
    private int paysource=10;

    /**
     * Reads the stored user name, then the cguid and API host stored under keys built from that
     * name, and asks that host for the pstype's info. Code 0 keeps the data and opens the
     * selection dialog; any other code shows an error dialog with the request path, message and
     * code.
     */
    public void pstypeinfo (String pstype) {
        String sp_user_name = ToolFile.getString("sp_user_name");
        String cguid = ToolFile.getString(sp_user_name + "cguid");
        String api = ToolFile.getString(sp_user_name + "api");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                .getApiService(api)
                .pstypeinfo(cguid, pstype)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<PstypeInfo>>() {
            @Override
            public void onNext(GlobalResponse<PstypeInfo> T) {
                if (T.code == 0) {
                    pstypeInfo = T.data;
                    UnifiedOrder();
                } else {
                    String info = api + "pay/pstypeinfo 返回错误信息 ：" + T.message + "(" + T.code + ")";
                    ToolDialog.dialogShow(activity, T.code, T.message, info, 79831);
                }
            }
        }, activity, true, api + "pay/pstypeinfo"));
    }
    /**
     * Set only by a successful pstypeinfo reply. UnifiedOrder and the order step dereference it,
     * so they can run only after that reply.
     */
    private PstypeInfo pstypeInfo = null;
    /**
     * Reached when YearFree succeeds. It dismisses the progress dialog, then shows the success
     * dialog only while the activity is still alive.
     */
    public void paySuccess () {
        activity.dismissProgressDialog();
        DialogShow dialog = new DialogShow(activity);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText("支付成功");
        dialog.setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShow dialog) {
                dialog.dismiss();
                //三处持有的activity都置空
                WXpayUtils.setActivty(null);
                AiPayUtils.getInstance().setActivty(null);
                PayUtils.this.setActivty(null);
            }
        });
        if (activity != null && !activity.isDestroyed()) {
            dialog.show();
        }
    }
    /**
     * Same steps and cleanup as paySuccess.
     */
    public void payAliSuccess() {
        activity.dismissProgressDialog();
        DialogShow dialog = new DialogShow(activity);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText("支付成功");
        dialog.setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShow dialog) {
                dialog.dismiss();
                //三处持有的activity都置空
                WXpayUtils.setActivty(null);
                AiPayUtils.getInstance().setActivty(null);
                PayUtils.this.setActivty(null);
            }
        });
        if (activity != null && !activity.isDestroyed()) {
            dialog.show();
        }
    }

    private void UnifiedOrder () {
        // Copied here so the selection dialog, which is given the whole PstypeInfo, shows the
        // requested count.
        pstypeInfo.quantity = quantity;
        DialogSelectPay dialog = new DialogSelectPay(activity);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText(pstypeInfo);
        dialog.setConfirmClickListener(new DialogSelectPay.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogSelectPay dialog, int paysource) {
                dialog.dismiss();
                PayUtils.this.paysource = paysource;
                String sp_user_name = ToolFile.getString("sp_user_name");
                String cguid = ToolFile.getString(sp_user_name + "cguid");
                // An exact price of 0 skips order creation and redeems the item directly. For
                // example, price 0 calls YearFree, while price 0.01 calls UnifiedOrdercguid.
                if (pstypeInfo.getPrice() == 0) {
                    String api = ToolFile.getString(sp_user_name + "api");
                    YearFree(api, cguid);
                } else {
                    UnifiedOrdercguid(cguid);
                }
            }
        });
        // Showing a dialog on a destroyed activity would fail, so the dialog is skipped in that
        // case.
        if (activity != null && !activity.isDestroyed()) {

            dialog.show();
        }
    }

    /**
     * Builds the order from quantity, the application's API as login host, cguid, pstype,
     * paysource and the app id, then sends it through the separate payment service. On code 0 with
     * paysource 6, T.data is passed through unchanged. On code 0 with any other paysource, T.data
     * is parsed from JSON into UnifiedOrderBack.
     */
    private void UnifiedOrdercguid (String cguid) {
        //下单
        UnifiedOrder unifiedOrder = new UnifiedOrder();
        unifiedOrder.quantity = quantity;
        unifiedOrder.setLoginhost(MyApplication.getInstance().getApi());
        unifiedOrder.setCguid(cguid);
        unifiedOrder.setPstype(""+pstypeInfo.getPstype());
        unifiedOrder.setPaysource(paysource);
        unifiedOrder.setAppid("YOUR_WECHAT_APP_ID");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                .getApiServiceWxpay()
                .UnifiedOrder(unifiedOrder)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<String>>() {
            @Override
            public void onNext(GlobalResponse<String> T) {
                if (T.code == 0) {  //6为支付宝，其余走微信支付
                    if (paysource == 6) {
                        // The activity is handed to the payment helper before paying, so that
                        // helper has an activity to show its result on.
                        AiPayUtils.getInstance().setActivty(activity);
                        AiPayUtils.getInstance().payV2(T.data);
                    } else {
                        UnifiedOrderBack unifiedOrderBack = ToolGson.getInstance().jsonToBean(T.data, UnifiedOrderBack.class);
                        WXpayUtils.setActivty(activity);
                        WXpayUtils.Pay(unifiedOrderBack);
                    }
                } else {
                    String info = "https://api.weixin.qq.com/sns/WXPay/UnifiedOrder 返回错误信息 ：" + T.message + "(" + T.code + ")";
                    ToolDialog.dialogShow(activity, T.code, T.message, info, 79831);
                }
            }
        }, activity, true, "https://api.weixin.qq.com/sns/WXPay/UnifiedOrder"));
    }

    /**
     * Redeems a free item for cguid on the user's API host. Code 0 leads to paySuccess; any other
     * code shows an error dialog naming the request path.
     */
    private void YearFree (String api, String cguid) {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                .getApiService(api)
                .YearFree(cguid)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse T) {
                if (T.code == 0) {
                    paySuccess();
                } else {
                    String info = api + "LoginService/YearFree 返回错误信息 ：" + T.message + "(" + T.code + ")";
                    ToolDialog.dialogShow(activity, T.code, T.message, info, 79831);
                }
            }
        }, activity, true, api + "LoginService/YearFree"));
    }

}
