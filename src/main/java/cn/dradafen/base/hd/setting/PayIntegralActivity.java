/*
 * Screen for buying integral packages: it is launched with a ProServiceList extra, loads that
 * package's price and the company's current integral, and lets the user choose a count. The count
 * can be set with the plus and minus buttons or typed in, and the total is shown as price times
 * count divided by 100. The count lives in quantity, which a TextWatcher keeps in step with the
 * EditText, and the loaded package lives in proServiceList, which every handler checks for null
 * before acting. Saving hands the pstype and count to PayUtils, and payment results arrive as
 * EventBus RxList events that lead to isok, which confirms success and reloads both queries. A
 * price of 1 locks the count at 1.
 */
package cn.dradafen.base.hd.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.bus.RxList;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.base.modle.CompanySave;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.ProServiceList;
import cn.dradafen.base.modle.PstypeInfo;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.modle.AiPayUtils;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.PayUtils;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.WXpayUtils;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayIntegralActivity extends BaseActivity {

    TextView tvCenter;

    /**
     * The package returned by pstypeinfo. It is null until the first successful response and is
     * set back to null in onDestroy.
     */
    private PstypeInfo proServiceList;

    TextView tv_integral;
    EditText tv_integralnumber;
    TextView tv_currentinte;
    TextView tv_amount;
    TextView tv_recede;
    TextView tv_add;
    TextView tv_show;

    /**
     * The selected count. The plus and minus buttons and the text watcher all write it, and it can
     * be 0 when the field has been emptied.
     */
    private int quantity = 1;

    private ProServiceList proService;

    /**
     * Posted with a delay after a payment event and removed in onDestroy, so that isok never runs
     * on a destroyed screen.
     */
    private final Runnable payResultRunnable = new Runnable() {
        @Override
        public void run() {
            isok();
        }
    };

    /**
     * Does nothing if the top activity is already this screen, so rapid repeated taps cannot stack
     * two copies.
     */
    public static void start(Activity activity, ProServiceList cloudService) {
        Intent i = new Intent(activity, PayIntegralActivity.class);
        i.putExtra("proServiceList", cloudService);
        //判断当前
        boolean is = true;
        if (MyApplication.getInstance().activityTop()!=null) {
            if (MyApplication.getInstance().activityTop() instanceof PayIntegralActivity) {
                is = false;
            }
        }
        if (is) {
            activity.startActivity(i);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        WindowUtils.showRight300(this);

        proService = (ProServiceList) getIntent().getSerializableExtra("proServiceList");
        tvCenter.setText("积分充值");

        // Guarded so that a repeated initView does not register this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initdate();

        // Puts the cursor at the end of any preset text.
        tv_integralnumber.setSelection(tv_integralnumber.getText().toString().length());
        tv_integralnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes quantity from the field on every edit. An empty field gives 0 and a
                // negative value gives 1. For example, typing 3 at a price of 2500 sets quantity
                // to 3 and shows 75.0元. A price of 0 leaves the total text unchanged.
                String number = s.toString();
                quantity = 0;
                if (number != null && !number.equals("")) {
                    quantity = Integer.parseInt(number);
                }else{
                    quantity = 0;
                }
                if (quantity<0) {
                    quantity = 1;
                }
                // The minus button is shown in bgeb at a count of 1 and in text4 otherwise. The
                // button handlers use the same colour rule.
                if (quantity == 1) {
                    tv_recede.setTextColor(getResources().getColor(R.color.bgeb));
                } else {
                    tv_recede.setTextColor(getResources().getColor(R.color.text4));
                }

                if (proServiceList != null && proServiceList.getPrice() != 0)
                    tv_amount.setText(proServiceList.getPrice() * quantity / 100.0 + "元");
            }
        });

        tv_integralnumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // When the field loses focus, it is rewritten from quantity. For example, an
                // emptied field turns into "0". When the price is 1, the field is left as it is.
                if (proServiceList == null || proServiceList.getPrice() == 1) {
                    return;
                }
                if (!hasFocus) {
                    if(tv_integralnumber != null)
                     tv_integralnumber.setText(quantity + "");
                }
            }
        });
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_payintegralhd;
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

    /**
     * 查询套餐信息
     */
    public void pstypeinfo(String mmid) {
        // The cguid is read from a stored value whose key is the saved user name followed by
        // "cguid".
        String cguid = ToolFile.getString(ToolFile.getString("sp_user_name")+"cguid");
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2)
                        .pstypeinfo(cguid, mmid).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<PstypeInfo>>() {
                    @Override
                    public void onNext(GlobalResponse<PstypeInfo> o) {

                        // Code 1011 starts a re-login, and this query runs again once login
                        // completes.
                        if (o.code == 1011) {
                            LoginPost login = ToolGson.getInstance()
                                    .jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, new CallBack() {
                                @Override
                                public void back() {
                                    // The retry uses the pstype from the launching intent rather
                                    // than the mmid argument.
                                    pstypeinfo(""+proService.getPstype());
                                }
                            }).jump(login,0);
                            return;
                        }

                        if (o.code == 0) {
                            proServiceList = o.data;

                            // A price of 1 greys out both count buttons, shows tv_show and removes
                            // focus from the field. Any other price makes the field editable and
                            // focused.
                            if (proServiceList.getPrice() == 1) {
                                tv_recede.setTextColor(getResources().getColor(R.color.bgeb));
                                tv_add.setTextColor(getResources().getColor(R.color.bgeb));
                                tv_show.setVisibility(View.VISIBLE);
                                tv_integralnumber.clearFocus();
                            } else {
                                tv_integralnumber.requestFocus();
                                tv_integralnumber.setFocusableInTouchMode(true);
                                tv_show.setVisibility(View.GONE);
                                tv_add.setTextColor(getResources().getColor(R.color.text4));
                            }
                            // Both labels show one unit's price, with the price divided by 100.
                            // For example, 2500 is shown as 25.0元.
                            tv_integral.setText((double) proServiceList.getPrice() / 100 + "元");
                            tv_amount.setText((double) proServiceList.getPrice() / 100 + "元");
                        } else {
                            String error = api2 + "pay/pstypeinfo 返回错误信息 ：" +
                                    o.message + "(" + o.code + ")";
                            ToolDialog.dialogShow(PayIntegralActivity.this,
                                    o.code, o.message, error,79831);
                        }
                    }
                }, null, true, api2 + "pay/pstypeinfo"));
    }

    public void tv_recedeClicked() {

        // The count cannot be lowered before the package has loaded, or when the price is 1.
        if (proServiceList == null || proServiceList.getPrice() == 1)
            return;
        // The count never goes below 1. Lowering from 2 reaches 1, and the button then turns to
        // the bgeb colour.
        if (quantity <= 1) {
            quantity = 1;
        } else {
            quantity -= 1;
            if (quantity == 1) {
                tv_recede.setTextColor(getResources().getColor(R.color.bgeb));
            } else {
                tv_recede.setTextColor(getResources().getColor(R.color.text4));
            }
        }
        if (proServiceList != null && proServiceList.getPrice() != 0)
            tv_amount.setText(proServiceList.getPrice() * quantity / 100.0 + "元");
        // Writing the field also fires the text watcher, which parses the same number back and
        // sets the same total.
        tv_integralnumber.setText(quantity + "");
    }

    public void tv_addClicked() {

        if (proServiceList == null)
            return;
        if (proServiceList.getPrice() == 1)
            return;
        // A count of 0, left by an emptied field, jumps straight to 1 instead of 2.
        if (quantity < 1) {
            quantity = 1;
            tv_recede.setTextColor(getResources().getColor(R.color.bgeb));
        } else {
            quantity += 1;
            tv_recede.setTextColor(getResources().getColor(R.color.text4));
        }
        if (proServiceList != null && proServiceList.getPrice() != 0)
            tv_amount.setText(proServiceList.getPrice() * quantity / 100.0 + "元");

        tv_integralnumber.setText(quantity + "");
    }


    public void onViewLlBackClicked() {
        finish();
    }

    public void onViewTvSettingClicked() {
        if (proServiceList == null)
            return;
        // The count is read from the field rather than from quantity. A count below 1 is sent as
        // 1, and a fixed package always sends 1.
        String numberText = tv_integralnumber.getText().toString();
        // An empty field counts as 0, which the next check raises to 1.
        int number = numberText.isEmpty() ? 0 : Integer.parseInt(numberText);

        if(number < 1){
            number = 1;
        }

        if (proServiceList.getPrice() == 1) {
            number = 1;
        }

        // The total is refreshed with the count actually sent, so a field showing 0 still ends up
        // charged and shown for 1.
        tv_amount.setText(proServiceList.getPrice()*number / 100.0 + "元");

        // The activity is registered with PayUtils before the request is started.
        PayUtils.getInstance().setActivty(this);
        PayUtils.getInstance().pstypeinfo(proServiceList.getPstype()+"",number);
    }

    private void initdate() {
        // The two requests are independent, and both also run again after a successful payment
        // through isok.
        pstypeinfo(""+proService.getPstype());

        CompanySimpleInfo();
    }

    /**
     * 获取企业信息
     */
    private void CompanySimpleInfo() {

        // On success, only currintegral is shown. Null data leaves the label as it was.
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2)
                        .CompanySimpleInfo().map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(
                        new SubscriberOnNextListener<GlobalResponse<CompanySave>>() {
                            @Override
                            public void onNext(GlobalResponse<CompanySave> o) {
                                if (o.code == 1011) {
                                    LoginPost login = ToolGson.getInstance()
                                            .jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                                    new ToolLogin(null, 2, new CallBack() {
                                        @Override
                                        public void back() {
                                            CompanySimpleInfo();
                                        }
                                    }).jump(login,0);
                                    return;
                                }
                                if (o.code == 0) {
                                    CompanySave companySimpleInfo = o.data;
                                    if (companySimpleInfo != null) {
                                        tv_currentinte.setText(""+companySimpleInfo.currintegral);
                                    }
                                } else {
                                    String error = api2 + " company/CompanySimpleInfo 返回错误信息 ：" +
                                            o.message + "(" + o.code + ")";
                                    ToolDialog.dialogShow(PayIntegralActivity.this,
                                            o.code, o.message, error,79831);
                                }
                            }
                        }, this, true, api2 + " company/CompanySimpleInfo"));
    }


    /**
     * Runs on the main thread with priority 100. Events whose isRefresh is false are ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RxList event) {
        if (event.isRefresh()) {
            int value = event.getValue();
            //微信支付结果
            if (value == 4 && WXpayUtils.getActivty() != null && WXpayUtils.getActivty() instanceof
                    PayIntegralActivity) {
                // An errCode of 2 clears the activity registrations and ends without showing
                // success.
                if (event.errCode == 2) {
                    WXpayUtils.setActivty(null);
                    PayUtils.getInstance().setActivty(null);
                    return;
                }

                //延时处理
                initProgressDialog("微信支付中...");
                if (tvCenter != null) {
                    // The success dialog appears 5000 ms later. It is only scheduled while
                    // tvCenter is bound, and onDestroy cancels it.
                    tvCenter.postDelayed(payResultRunnable, 5000);
                }
            } else if (value == 5 && AiPayUtils.getInstance().getActivty() !=
                    null && AiPayUtils.getInstance().getActivty() instanceof
                    PayIntegralActivity) {
                //支付宝支付结果
                if (event.errCode == 2) {
                    AiPayUtils.getInstance().setActivty(null);
                    PayUtils.getInstance().setActivty(null);
                    return;
                }
                // The value-5 branch goes straight to isok, with no progress dialog and no delay.
                isok();
            }
        }
    }

    /**
     * 支付成功后操作
     */
    private void isok() {

        // Dismisses the progress dialog that the value-4 branch opened before the delay.
        dismissProgressDialog();
        DialogShow dialog = new DialogShow(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText("支付成功");
        dialog.setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShow dialog) {
                // Closing the dialog clears the activity registrations, resets the count to 1, and
                // stores 1 under the phone plus "inte" key. It then reloads the price and the
                // integral balance.
                dialog.dismiss();
                AiPayUtils.getInstance().setActivty(null);
                PayUtils.getInstance().setActivty(null);
                quantity = 1;
                tv_integralnumber.setText(""+quantity);
                ToolFile.putInt(phone+"inte",1);

                initdate();
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        // Removes any pending runnable before teardown, so isok cannot fire after the activity is
        // gone.
        if (tvCenter != null) {
            tvCenter.removeCallbacks(payResultRunnable);
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Nulling proServiceList makes any click handler or focus callback that runs later return
        // early.
        proServiceList = null;
        proService =null;
        quantity = 0;
    }
}
