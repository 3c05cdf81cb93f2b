/*
 * Shows one account's name, balance and opening amount, lets the user edit the opening amount and
 * a memo, and sends the new opening amount to the server. The id extra set by start drives
 * doBusiness, which loads the account and fills the views through dosource. onViewClicked opens a
 * keypad dialog for the amount; on save, save builds an AccountInit and asks for confirmation
 * before AccountInit posts it. Both requests handle code 1011 by passing the stored LoginPost to
 * ToolLogin with callBack, and netType records which request callBack runs again afterwards.
 * Amounts travel in thousandths and are shown in whole units.
 */
package cn.dradafen.base.hd.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.math.BigDecimal;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.modle.AccountInfo;
import cn.dradafen.base.modle.AccountInit;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.KeyboardUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolSoft;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

/**
 * 账户期初调整
 */
public class FinancesAccountInitActivity extends BaseActivity {
    /**
     * Assigned by FinancesAccountInitActivity$$ViewBinder, which also nulls them on unbind.
     * metInitamount is a TextView because the amount is entered through a dialog, not typed into
     * it.
     */
    ImageView llBack;
    TextView tvCenter;
    TextView tvName;
    TextView metInitamount;
    TextView tvAmount;
    EditText etMemo;
    LinearLayout llContent;
    ScrollView scrollView;
    LinearLayout llSave;
    LinearLayout llRoot;

    private FinancesAccountInitActivity activity;
    /**
     * Account id from the launch intent. It is -1 when the extra is absent, and then doBusiness
     * sends no request.
     */
    private int getId;
    /**
     * Only the account load's subscriber is kept here, so that is the request back and view clicks
     * can cancel.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<AccountInfo>>> progressSubscriber = null;
    private AccountInit accountInit;
    /**
     * 0 means run the account load again and 1 means run the save again. Each request sets it just
     * before starting ToolLogin, so callBack reruns the request that got 1011. Any other value
     * makes callBack do nothing.
     */
    private int netType = 0;
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    doBusiness();
                    break;
                case 1:
                    AccountInit();
                    break;
            }
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.act_financesaccount_inithd;
    }

    @Override
    public void initView(View view, Bundle mSavedInstanceState) {
        tvCenter.setText("账户期初调整");
        activity = this;
        WindowUtils.showRight300(this);
        getId = getIntent().getIntExtra("id", -1);
        // A touch down or drag on the scroll area hides the soft keyboard. Returning false lets
        // the ScrollView still scroll.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        ToolSoft.getInstance().hideKeyboard(activity);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void keyboard() {
        super.keyboard();
    }

    //修改期初账户
    private void AccountInit() {
        // Relies on accountInit having been built by save. It is reached from the save
        // confirmation, or from callBack when netType is 1. Code 0 closes the screen with
        // RESULT_OK, 1011 goes through ToolLogin, and any other code shows the server message
        // together with the request path.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).AccountInit(accountInit)
                        .map(new HttpResultFuncAll<GlobalResponse>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse data) {
                        if (data.code == 1011) {
                            netType = 1;
                            // The login data saved under loginPost is parsed back into a LoginPost
                            // for ToolLogin.
                            LoginPost l = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(l, 0);
                        } else if (data.code == 0) {
                            Intent intent = new Intent();
                            activity.setResult(RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                        } else {
                            String errText = api2 + "Finance/AccountInit 返回错误信息 ：" + data.message + "(" + data.code + ")";
                            ToolDialog.dialogShow(activity, data.code, data.message, errText, 79831);
                        }
                    }
                }, activity, true, api2 + "Finance/AccountInit"));
    }

    //账户信息
    @Override
    public void doBusiness() {
        // No request is sent unless an id was passed in.
        if (getId != -1) {
            // Stored in the field before subscribing, so onViewClicked and onKeyDown can cancel
            // the load while it runs.
            progressSubscriber = new ProgressSubscriber<>(
                    new SubscriberOnNextListener<GlobalResponse<AccountInfo>>() {
                        @Override
                        public void onNext(GlobalResponse<AccountInfo> data) {
                            if (data.code == 1011) {
                                netType = 0;
                                LoginPost l = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                                new ToolLogin(null, 2, callBack).jump(l, 0);
                            } else if (data.code == 0) {
                                AccountInfo accountInfo = data.data;
                                dosource(accountInfo);
                            } else {
                                String errText = api2 + "Finance/AccountInfo 返回错误信息 ：" + data.message + "(" + data.code + ")";
                                ToolDialog.dialogShow(activity, data.code, data.message, errText, 79831);
                            }
                        }
                    }, activity, true, api2 + "Finance/AccountInfo");
            // The id is sent as a string: 42 becomes "42".
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).AccountInfo("" + getId)
                    .map(new HttpResultFuncAll<GlobalResponse<AccountInfo>>()), progressSubscriber);
        }
    }

    private void dosource(AccountInfo dataBean) {
        tvName.setText(dataBean.getName());
        // Server amounts are in thousandths: a balance of 12500 becomes 12.5 before formatting and
        // comma insertion. The opening amount on the next line is converted the same way.
        tvAmount.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format(dataBean.getBalanceamount() / 1000.00), 3));
        metInitamount.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format(dataBean.getInitamount() / 1000.00), 3));
    }

    /**
     * Starts the screen for a result with request code 1. Nothing happens if an instance of this
     * screen is already on top, so repeated taps do not stack copies.
     */
    public static void start(Activity activity, int id) {
        Intent starter = new Intent();
        starter.setClass(activity, FinancesAccountInitActivity.class);
        starter.putExtra("id", id);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof FinancesAccountInitActivity)) {
            activity.startActivityForResult(starter, 1);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        super.destroy();
        accountInit = null;
        progressSubscriber = null;
        getId = 0;
        accountInit = null;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    //返回键停止网络加载
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back cancels the pending load and closes with RESULT_OK. Other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {//按下的如果是BACK
            if (progressSubscriber != null) {
                progressSubscriber.onCancelProgress();
            }
            Intent intent = new Intent();
            activity.setResult(RESULT_OK, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClicked(View view) {
        //处理软键盘
        metInitamount.clearFocus();
        etMemo.clearFocus();
        KeyboardUtil.hideKeyboard(this);
        // Every tap, including save and the amount field, cancels a running account load before
        // acting.
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }

        switch (view.getId()) {
            case R.id.ll_back:
                Intent intent = new Intent();
                activity.setResult(RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.met_initamount://金额
                // The dialog starts from the current amount text and writes its result back
                // unchanged. The value is only checked when saving.
                KeyboardViewDialog dialog = new KeyboardViewDialog(activity, metInitamount.getText().toString(), "请输入金额");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        String result = dialog.getText();
                        metInitamount.setText(result);
                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog cancledialog) {
                        cancledialog.dismiss();
                    }
                }).setTop(false, false, 1, false);
                dialog.show();
                break;
            case R.id.ll_save:
                // Only emptiness is checked here. A non-numeric value passes, and save turns it
                // into 0.
                if (!TextUtils.isEmpty(metInitamount.getText().toString())) {
                    save();
                } else {
                    ToolDialog.dialogShow(activity, "期初金额不能为空");
                }
                break;
        }
    }

    //保存
    private void save() {
        double initamount = 0.00;
        String remark = "";
        // Text that is blank or rejected by isrealNumber leaves initamount at 0.
        if (!TextUtils.isEmpty(metInitamount.getText().toString().trim()) && ToolString.getInstance().isrealNumber(metInitamount.getText().toString())) {
            initamount = ToolString.getInstance().number(metInitamount.getText().toString());
        }
        // The remark is set only when the memo has non-space text, but it is sent untrimmed.
        if (!TextUtils.isEmpty(etMemo.getText().toString().trim())) {
            remark = etMemo.getText().toString();
        }

        accountInit = new AccountInit();
        accountInit.setId("" + getId);
        accountInit.setRemark(remark);
        // Shifts the decimal point on the double's string form instead of multiplying, then
        // truncates. For example, 12.5 gives 12500 and 1.2345 gives 1234.5, which becomes 1234.
        accountInit.setInitamount((int) new BigDecimal(String.valueOf(initamount)).movePointRight(3).doubleValue());

        // Nothing is sent until the user confirms. Cancelling only dismisses the dialog.
        DialogShowCancle dialogShowCustom = new DialogShowCancle(activity);
        dialogShowCustom.setCanceledOnTouchOutside(true);
        dialogShowCustom.setTitleText("确定设置期初账户?");
        dialogShowCustom.setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle Customdialog) {
                Customdialog.dismiss();
            }
        }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle Customdialog) {
                Customdialog.dismiss();
                AccountInit();
            }
        });
        dialogShowCustom.show();
    }
}
