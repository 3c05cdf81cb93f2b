/*
 * Builds and submits a transfer between two finance accounts: the user picks a source account, a
 * destination account, an amount, a memo and a date, and then confirms. On start the source
 * account is preloaded from the server by the id passed in the intent. Account picks come back
 * through onActivityResult. Every value goes into one shared AccountMutu object, which save
 * completes before a confirm dialog sends it. Both server calls answer code 1011 by logging in
 * again and then, through callBack and netType, repeating the call that failed; code 0 succeeds
 * and any other code shows an error dialog.
 */
package cn.dradafen.base.hd.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import java.math.BigDecimal;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.modle.AccountInfo;
import cn.dradafen.base.modle.AccountMutu;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.KeyboardUtil;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolSoft;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

public class FinancesAccountChangeActivity extends BaseActivity {

    /**
     * Starts empty and is overwritten only by a non-blank memo, so a blank memo sends the last
     * non-blank remark or an empty string.
     */
    String remark;
    TextView tvCenter;

    TextView tvOut;

    TextView tvIn;

    TextView tvAmount;

    /**
     * Holds the keypad dialog's text unparsed; save converts it to a number.
     */
    TextView metAmount;

    EditText etMemo;

    TextView tv_bdate;

    ScrollView scrollView;

    /**
     * Receives the date picker's result as message 99; destroy removes pending messages and drops
     * the handler.
     */
    private MyHandler mMyHandler;

    /**
     * The transfer request, filled step by step from the lookup, the picks, the date handler and
     * save.
     */
    private AccountMutu accountMutu;
    private String feedate;
    private FinancesAccountChangeActivity activity;
    /**
     * Account id from the intent extra "id"; -1 when absent, which skips the initial lookup.
     */
    private int getId;
    /**
     * Only the initial lookup's subscriber is stored, so Back and every click can cancel its
     * progress; the transfer call's subscriber is not kept.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<AccountInfo>>> subscriber = null;

    public FinancesAccountChangeActivity() {
        remark = "";
    }

    /**
     * Started for result with request code 1, so the caller gets RESULT_OK after a successful
     * transfer; nothing happens if this screen is already on top.
     */
    public static void start(Activity activity, int id) {
        Intent intent = new Intent();
        intent.setClass(activity, FinancesAccountChangeActivity.class);
        intent.putExtra("id", id);
        if (MyApplication.getInstance().activityTop() == null || (MyApplication.getInstance().activityTop() != null && !(MyApplication.getInstance().activityTop() instanceof FinancesAccountChangeActivity))) {
            activity.startActivityForResult(intent, 1);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();

        this.accountMutu = null;
        this.subscriber = null;
        if (this.mMyHandler != null) {
            // A null token removes every pending message and runnable, so a late date message
            // never reaches a destroyed screen.
            this.mMyHandler.removeCallbacksAndMessages((Object) null);
            this.mMyHandler = null;
        }

        this.feedate = null;
        this.activity = null;
        this.getId = 0;
    }

    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight300(this);
        this.tvCenter.setText("账户互转");
        this.getId = this.getIntent().getIntExtra("id", -1);
        this.accountMutu = new AccountMutu();
        this.tv_bdate.setOnTouchListener(this.l);
        this.activity = this;
        this.mMyHandler = new MyHandler();
        // The fee date defaults to today on screen and in the request, so a transfer submitted
        // without opening the picker still carries a date.
        this.feedate = ToolDateTime.getInstance().getdate();
        this.tv_bdate.setText(this.feedate);
        this.accountMutu.setFeedate(this.feedate);

        // Returning false leaves scrolling to the ScrollView; the listener only hides the soft
        // keyboard while a touch starts or moves.
        this.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        ToolSoft.getInstance().hideKeyboard(activity);
                        break;
                    default:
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

    @Override
    public void doBusiness() {
        AccountInfo();

    }

    /**
     * Fetches the preset source account and fills the source name and the balance. The balance is
     * divided by 1000, so 1234500 becomes 1234.5 before it is formatted and given commas in groups
     * of 3.
     */
    private void AccountInfo() {
        if (this.getId != -1) {
            this.subscriber = new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<AccountInfo>>() {
                @Override
                public void onNext(GlobalResponse<AccountInfo> response) {
                    // 1011 triggers a login with the saved "loginPost"; netType 0 makes callBack
                    // repeat this lookup afterwards.
                    if (response.code == 1011) {
                        netType = 0;
                        LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        new ToolLogin(null, 2, callBack).jump(post, 0);
                    } else if (response.code == 0) {
                        AccountInfo accountInfo = response.data;
                        accountMutu.setFromguid(accountInfo.getGuid());
                        accountMutu.setFromname(accountInfo.getName());
                        tvOut.setText(accountInfo.getName());
                        double amount = accountInfo.getBalanceamount() / 1000.0;
                        String s = amount + "";
                        tvAmount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().format(s).toString(), 3));
                    } else {
                        String mess = api2 + "Finance/AccountInfo 返回错误信息 ：" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(activity, response.code, response.message, mess, 79831);
                    }
                }
            }, this.activity, true, this.api2 + "Finance/AccountInfo");
            // The id is sent as a string, and the response passes through HttpResultFuncAll before
            // reaching the subscriber.
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(this.api2).AccountInfo(this.getId + "").map(new HttpResultFuncAll<AccountInfo>()), this.subscriber);
        }
    }

    /**
     * Selects the request to repeat after a new login: 0 for the account lookup, 1 for the
     * transfer. It is set just before ToolLogin starts.
     */
    private int netType = 0;
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    AccountInfo();
                    break;
                case 1:
                    AccountMutu();
                    break;
            }
        }
    };

    /**
     * Sends the completed AccountMutu; on code 0 it returns RESULT_OK with an empty intent and
     * closes with the backward transition.
     */
    private void AccountMutu() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(this.api2).AccountMutu(this.accountMutu).map(new HttpResultFuncAll()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) {
                    // netType 1 makes callBack resend the transfer once the new login finishes.
                    netType = 1;
                    LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(post, 0);
                } else if (response.code == 0) {
                    Intent intent = new Intent();
                    activity.setResult(RESULT_OK, intent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    String mess = api2 + "Finance/AccountMutu 返回错误信息 ：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, mess, 79831);
                }
            }
        }, this.activity, true, this.api2 + "Finance/AccountMutu "));
    }

    /**
     * Back is consumed: it cancels the lookup's progress and closes without a result. Other keys
     * get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (this.subscriber != null) {
                        this.subscriber.onCancelProgress();
                    }
                    this.activity.finish();
                }
                // true is returned for both key down and key up, so the base class never handles
                // Back.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_financesaccount_changehd;
    }

    public void onViewClicked(View view) {
        // Every click first hides the keyboard and calls onCancelProgress on the lookup subscriber
        // whenever one was created.
        KeyboardUtil.hideKeyboard(this);
        if (this.subscriber != null) {
            this.subscriber.onCancelProgress();
        }

        switch (view.getId()) {
            case R.id.tv_in:
                FinancesAccountListActivity.start(this, "转入账户选择", true, false, 1, 2);
                break;
            case R.id.tv_out:
                FinancesAccountListActivity.start(this, "转出账户选择", true, false, 1, 1);
                break;
            case R.id.met_amount:
                // The keypad opens with the current amount text; OK copies its text back
                // unchanged, and checking waits until save.
                final KeyboardViewDialog dialog = new KeyboardViewDialog(this.activity, this.metAmount.getText().toString(), "请输入金额");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog buttonView) {
                        buttonView.dismiss();
                        String s = buttonView.getText();
                        metAmount.setText(s);
                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog buttonView) {
                        buttonView.dismiss();
                    }
                }).setTop(false, false, 1, false);
                dialog.show();
                break;
            case R.id.ll_back:
                this.activity.finish();
                break;
            case R.id.tv_bdate:
                // 99 is the message code MyHandler checks for the chosen date.
                TimePickerHelp.showDatePicker(this.activity, this.tv_bdate, this.mMyHandler, 99, this.x, this.y);
                break;
            case R.id.ll_save:
                // A transfer needs amount text and both account guids; the date already has a
                // default from initView.
                if (!TextUtils.isEmpty(this.metAmount.getText().toString()) && this.accountMutu.getFromguid() != null && this.accountMutu.getToguid() != null) {
                    this.save();
                } else {
                    ToolDialog.dialogShow(this.activity, "转出金额, 转出账户, 转入账户不能为空");
                }
                break;
        }
    }

    private void save() {

        // Guards against accountMutu having been cleared by destroy.
        if (this.accountMutu == null) {
            this.accountMutu = new AccountMutu();
        }

        // Text that isn't a real number leaves the amount at 0 instead of failing.
        double amount = 0.0D;
        if (!TextUtils.isEmpty(this.metAmount.getText().toString().trim()) && ToolString.getInstance().isrealNumber(this.metAmount.getText().toString())) {
            amount = ToolString.getInstance().number(this.metAmount.getText().toString());
        }

        // The amount is sent as an int in thousandths, so 12.345 becomes 12345. Going through
        // Double.toString and BigDecimal avoids binary rounding: 1.005 * 1000 as a double is
        // 1004.9999999999999 and would truncate to 1004, while BigDecimal gives 1005.
        this.accountMutu.setAmount((int) new BigDecimal(Double.toString(amount)).movePointRight(3).doubleValue());
        if (!TextUtils.isEmpty(this.etMemo.getText().toString().trim())) {
            this.remark = this.etMemo.getText().toString();
        }

        this.accountMutu.setRemark(this.remark);
        // Nothing is sent until the user confirms; cancel only closes the dialog and keeps the
        // form as it is.
        DialogShowCancle cancle = new DialogShowCancle(this.activity);
        cancle.setCanceledOnTouchOutside(true);
        cancle.setTitleText("确定转账?");
        cancle.setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle buttonView) {
                buttonView.dismiss();
            }
        }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle buttonView) {
                buttonView.dismiss();
                AccountMutu();
            }
        });
        cancle.show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave the form unchanged.
        if (resultCode == RESULT_OK) {
            String name;
            String guid;
            switch (requestCode) {
                // Request code 1 is the source-account pick and 2 is the destination-account pick.
                case 1:
                    name = data.getStringExtra("name");
                    guid = data.getStringExtra("guid");
                    // A source that matches the chosen destination is refused and the previous
                    // source stays.
                    if (guid.equals(this.accountMutu.getToguid())) {
                        ToolDialog.dialogShow(this.activity, "转入转出不能为同一账户");
                    } else {
                        // The pick's "amount" extra, default 0, is shown raw, without the comma
                        // formatting AccountInfo applies.
                        double amount = data.getDoubleExtra("amount", 0.0D);
                        this.tvAmount.setText(amount + "");
                        this.accountMutu.setFromguid(guid);
                        this.accountMutu.setFromname(name);
                        this.tvOut.setText(name);
                    }
                    break;
                case 2:
                    name = data.getStringExtra("name");
                    guid = data.getStringExtra("guid");
                    // A destination that matches the current source is refused and the previous
                    // destination stays.
                    if (guid.equals(this.accountMutu.getFromguid())) {
                        ToolDialog.dialogShow(this.activity, "转入转出不能为同一账户");
                    } else {
                        this.accountMutu.setToguid(guid);
                        this.accountMutu.setToname(name);
                        this.tvIn.setText(name);
                    }
            }
        }

    }


    /**
     * Applies the date picker's result to the form; it handles only message 99.
     */
    private class MyHandler extends Handler {
        private MyHandler() {
        }

        public void dispatchMessage(Message msg) {
            if (msg != null) {
                // The base dispatch runs first, so any callback or handleMessage runs before the
                // date is applied.
                super.dispatchMessage(msg);
                int what = msg.what;
                Bundle bundle = msg.getData();
                String retstr;
                switch (what) {
                    case 99:
                        if (bundle.getString("popvalue") != null) {
                            retstr = bundle.getString("popvalue");
                            // A positive getTimeDay for the picked string resets both the label
                            // and the request to today's date; otherwise the picked string is used
                            // as it is.
                            if (ToolDateTime.getInstance().getTimeDay(retstr) > 0) {
                                tv_bdate.setText(ToolDateTime.getInstance().getdate());
                                if (accountMutu != null) {
                                    accountMutu.setFeedate(ToolDateTime.getInstance().getdate());
                                }
                            } else {
                                tv_bdate.setText(retstr);
                                if (accountMutu != null) {
                                    accountMutu.setFeedate(retstr);
                                }
                            }
                        }
                        break;
                }

            }
        }
    }
}
