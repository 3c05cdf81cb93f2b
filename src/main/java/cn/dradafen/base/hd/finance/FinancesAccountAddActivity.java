/*
 * Shows a form to create or edit one finance account and sends it to the server through Retrofit.
 * initView reads the "id" extra: -1 builds a new AccountInfo from stored login values, any other
 * id makes doBusiness fetch the record and dosource fill the form. onViewClicked hides the
 * keyboard, cancels the fetch's progress, then goes back, saves, deletes, or opens the shop or
 * type pickers, whose results onActivityResult writes into accountInfo. On code 1011, each request
 * handler sets netType, and ToolLogin gets callBack, which repeats that request.
 */
package cn.dradafen.base.hd.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.usershop.ShopActivity;
import cn.dradafen.base.hd.usershop.UserShopActivity;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.modle.AccountInfo;
import cn.dradafen.base.modle.LoginPost;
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
import cn.dradafen.base.utils.ToolSoft;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

public class FinancesAccountAddActivity extends BaseActivity {

    /**
     * Assigned by FinancesAccountAddActivity$$ViewBinder and nulled by its unbinder;
     * package-private so that binder, in the same package, can write them.
     */
    TextView tvCenter;
    EditText metName;
    EditText met_no;
    ToggleButton tgbtnGoodsUpdateStopuse;
    ToggleButton tgbtn_goods_update_print;
    EditText metremark;
    ScrollView scrollView;
    TextView llSave;
    TextView ll_del;
    EditText metAccount;
    EditText metPerson;
    TextView tvShop;
    TextView tvAccountType;

    /**
     * Id from the "id" extra; -1 marks a new account, and AccountInfo, del and initView all branch
     * on that value.
     */
    private int getId;

    /**
     * The record on screen; toggles, pickers and save write into it, and AccountSave sends it
     * whole.
     */
    private AccountInfo accountInfo;
    /**
     * Overwritten by the loaded record's type in dosource; on the new-account path the type is set
     * on accountInfo instead.
     */
    private int accountType = 1;
    private FinancesAccountAddActivity activity;
    /**
     * Shop guid taken from stored login values or the loaded record, and replaced when a shop is
     * picked.
     */
    private String sguid;

    /**
     * Only the AccountInfo fetch is stored here, so back and onViewClicked can cancel its
     * progress; save and delete subscribers are not kept.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<AccountInfo>>> subscriber = null;
    /**
     * Which request to repeat after re-login: 0 fetch, 1 save, 2 delete. Each handler sets it just
     * before starting ToolLogin.
     */
    private int netType = 0;
    /**
     * Passed to ToolLogin on code 1011; when back() runs, it repeats the request named by netType,
     * and any value outside 0 to 2 does nothing.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    AccountInfo();
                    break;
                case 1:
                    AccountSave();
                    break;
                case 2:
                    AccountDelete();
                    break;
            }
        }
    };

    /**
     * The accountType argument is used as the request code and is never put in the intent. The
     * method returns early when this activity is already on top, so repeated taps open one screen.
     */
    public static void start(Fragment mFragment, int getId, int accountType) {
        Intent intent = new Intent(mFragment.getActivity(), FinancesAccountAddActivity.class);
        intent.putExtra("id", getId);
        //多次点击 只启动一次
        if (MyApplication.getInstance().activityTop() != null
                && (MyApplication.getInstance().activityTop() instanceof FinancesAccountAddActivity)) {
            return;
        }
        mFragment.startActivityForResult(intent, accountType);
        mFragment.getActivity().overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Same as the Fragment overload, but the result is delivered to the given activity.
     */
    public static void start(Activity activity, int getId, int accountType) {
        Intent intent = new Intent(activity, FinancesAccountAddActivity.class);
        intent.putExtra("id", getId);
        //多次点击 只启动一次
        if (MyApplication.getInstance().activityTop() != null
                && (MyApplication.getInstance().activityTop() instanceof FinancesAccountAddActivity)) {
            return;
        }
        activity.startActivityForResult(intent, accountType);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }


    @Override
    public int bindLayout() {
        return R.layout.act_financesaccount_addhd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Drops the screen's references after the base teardown, leaving getId at 0.
     */
    @Override
    public void destroy() {
        super.destroy();
        subscriber = null;
        accountInfo = null;
        getId = 0;
        accountInfo = null;
        accountType = 0;
        activity = null;
        sguid = null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        WindowUtils.showRight300(this);
        //header
        tvCenter.setText("新增账户");
        activity = this;

        // -1 is the default when no "id" extra is present, and it selects the new-account branch
        // below.
        getId = getIntent().getIntExtra("id", -1);

        if (getId == -1) {
            tvCenter.setText("新增账户");
            // A fresh record gets type 1, matching the label set on tvAccountType, and order
            // number 0.
            accountInfo = new AccountInfo();
            accountInfo.setGuid("00000000-0000-0000-0000-000000000000");
            ll_del.setVisibility(View.GONE);

            tvAccountType.setText("现金");
            accountInfo.setAccounttype(1);
            //当前门店 帐号
            String sname = ToolFile.getString(phone + "sname");
            sguid = ToolFile.getString(phone + "sguid");
            // The shop is copied into the record and shown only when the stored guid differs from
            // the fixed guid set above.
            if (!sguid.equals("00000000-0000-0000-0000-000000000000")){
                accountInfo.setSname(sname);
                accountInfo.setSguid(sguid);
                tvShop.setText(sname);
            }
            String userguid = ToolFile.getString(phone + "cguid");
            accountInfo.setCguid(userguid);
            accountInfo.setOrderno(0);
        } else {
            tvCenter.setText("编辑账户");
            ll_del.setVisibility(View.VISIBLE);
        }

        // Returning false hides the keyboard on touch-down and drag while still letting the
        // ScrollView scroll.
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


    /**
     * Also reached when ll_stop or dosource calls setChecked, so the record follows the toggle
     * whether it is tapped or set in code.
     */
    void tgbtn_goods_update_stopOnCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            accountInfo.setIsstop(true);
        } else {
            accountInfo.setIsstop(false);
        }
    }

    //打印
    void tgbtn_goods_update_print(CompoundButton button, boolean checked) {
        // Same pattern as the stop toggle, for the print flag.
        if (checked) {
            accountInfo.setIsprint(true);
        } else {
            accountInfo.setIsprint(false);
        }

    }

    /**
     * For a new account AccountInfo does nothing, so only edit mode loads from the server.
     */
    @Override
    public void doBusiness() {
        AccountInfo();
    }

    /**
     * Code 0 replaces accountInfo with the server copy and fills the form, code 1011 re-logs in
     * with netType 0, and any other code shows an error dialog naming the endpoint, message and
     * code.
     */
    private void AccountInfo() {
        if (getId != -1) {

            subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<AccountInfo>>() {
                @Override
                public void onNext(GlobalResponse<cn.dradafen.base.modle.AccountInfo> response) {
                    if (response.code == 1011) {
                        netType = 0;
                        LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        new ToolLogin(null, 2, callBack).jump(post, 0);
                    } else if (response.code == 0) {
                        accountInfo = response.data;
                        dosource();
                    } else {
                        String errorText = api2 + "Finance/AccountInfo" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(activity, response.code, response.message, errorText, 79831);
                    }
                }
            }, activity, true, api2 + "Finance/AccountInfo");
            // The subscriber is stored before subscribing, so the cancel paths can reach it while
            // the request runs.
            RetrofitManager.getInstance().toSubscribe(
                    RetrofitManager.getInstance().getApiService(api2).AccountInfo(getId + "")
                            .map(new HttpResultFuncAll<GlobalResponse<cn.dradafen.base.modle.AccountInfo>>()), subscriber);

        }
    }

    /**
     * Account number, bank name and remark are set only when non-empty, so an empty value leaves
     * the field's current text in place.
     */
    private void dosource() {
        metName.setText(accountInfo.getName());
        if (!TextUtils.isEmpty(accountInfo.getBankaccount())) {
            metAccount.setText(accountInfo.getBankaccount());
        }
        if (!TextUtils.isEmpty(accountInfo.getBankname())) {
            metPerson.setText(accountInfo.getBankname());
        }
        tvShop.setText(accountInfo.getSname());
        sguid = accountInfo.getSguid();
        accountType = accountInfo.getAccounttype();
        // Type codes 1 to 5 map to their labels; an unknown code keeps the default label of type
        // 1.
        String text = "现金";
        switch (accountType) {
            case 1://现金
                text = "现金";
                break;
            case 2://银行卡
                text = "银行卡";
                break;
            case 3://支付宝
                text = "支付宝";
                break;
            case 4://微信
                text = "微信";
                break;
            case 5://其他
                text = "其他";
                break;
        }
        tvAccountType.setText(text);

        if (!TextUtils.isEmpty(accountInfo.getOrderno() + "")) {
            met_no.setText(accountInfo.getOrderno() + "");
        }

        // setChecked fires the toggle listeners, which write the same flags back into accountInfo.
        tgbtnGoodsUpdateStopuse.setChecked(accountInfo.isIsstop());
        tgbtn_goods_update_print.setChecked(accountInfo.isprint());
        if (!TextUtils.isEmpty(accountInfo.getRemark())) {
            metremark.setText(accountInfo.getRemark());
        }
    }


    /**
     * 重写按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //当返回键按下时,进入if
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Cancels the fetch's progress before closing, as onViewClicked does.
            if (subscriber != null) {
                subscriber.onCancelProgress();
            }
            Intent intent = new Intent();
            // RESULT_OK is returned on back as well, so the caller gets OK whether or not anything
            // was saved.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        // Only back is consumed here; every other key-down goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every click first drops focus from all five inputs and hides the keyboard, so none of them
     * keeps focus when a dialog, picker or finish follows.
     */
    public void onViewClicked(View view) {
        metName.clearFocus();
        met_no.clearFocus();
        metPerson.clearFocus();
        metAccount.clearFocus();
        metremark.clearFocus();
        ToolSoft.getInstance().hideKeyboard(activity);
        // The fetch's progress is cancelled on every click, not only on back.
        if (subscriber != null) {
            subscriber.onCancelProgress();
        }
        switch (view.getId()) {
            case R.id.ll_back:
                Intent intent = new Intent();
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.ll_save://保存
                save();
                break;
            case R.id.ll_del:
                del();
                break;
            // The last argument, 2, matches case 2 in onActivityResult, where the picked shop is
            // applied.
            case R.id.tv_shop://门店
                //门店修改
                ShopActivity.start(this, true, 1, "选择门店", "1", 2);
                break;
            case R.id.tv_account_type:
                // The last argument, 3, matches case 3 in onActivityResult, where the picked
                // account type is applied.
                UserShopActivity.start(this, 3, "选择账户类型", null, -1, null, -1, 3);
                break;
            case R.id.ll_stop:
                // Flips the stored flag through the toggle; its listener then writes the new value
                // into accountInfo.
                boolean stopCheck = !accountInfo.isIsstop();
                tgbtnGoodsUpdateStopuse.setChecked(stopCheck);
                break;
            case R.id.ll_print:
                boolean printCheck = !accountInfo.isprint();
                tgbtn_goods_update_print.setChecked(printCheck);
                break;
        }
    }

    /**
     * The form is copied into accountInfo before the name check, so the record holds the edits
     * even when the empty-name dialog stops the save.
     */
    private void save() {
        //Name
        accountInfo.setName(metName.getText().toString());
        //备注
        accountInfo.setRemark(metremark.getText().toString());
        accountInfo.setBankaccount(metAccount.getText().toString());//账号
        accountInfo.setBankname(metPerson.getText().toString());//负责人
        // The trimmed text is parsed as an int, so " 12 " becomes 12, and blank text becomes 0.
        if (!TextUtils.isEmpty(met_no.getText().toString().trim())) {
            accountInfo.setOrderno(Integer.parseInt(met_no.getText().toString().trim()));
        } else {
            accountInfo.setOrderno(0);
        }

        // Only a non-blank name reaches the confirm dialog; confirm calls AccountSave, while
        // cancel or a tap outside just closes it.
        if (!TextUtils.isEmpty(metName.getText().toString().trim())) {
            final DialogShowCancle dialog_login_center = new DialogShowCancle(activity);
            dialog_login_center.setCanceledOnTouchOutside(true);
            dialog_login_center.setTitleText("确定保存?")
                    .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialog) {
                            dialog.dismiss();
                            AccountSave();
                        }
                    }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowCancle dialog) {
                    dialog.dismiss();
                }
            });
            dialog_login_center.show();
        } else {

            ToolDialog.dialogShow(activity, "你输入名称不能为空");
        }
    }

    /**
     * Posts the whole accountInfo: code 0 closes with RESULT_OK, 1011 re-logs in with netType 1,
     * and any other code shows an error dialog. Its subscriber is not stored, so onViewClicked
     * cannot cancel it.
     */
    private void AccountSave() {

        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).AccountSave(accountInfo)
                        .map(new HttpResultFuncAll<GlobalResponse>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse response) {
                        if (response.code == 1011) {
                            netType = 1;
                            LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(post, 0);
                        } else if (response.code == 0) {
                            Intent intent = new Intent();
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                        } else {
                            String errorText = api2 + "Finance/AccountSave_v1"
                                    + "返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, errorText, 79831);
                        }
                    }
                }, activity, false, api2 + "Finance/AccountSave_v1"));
    }

    /**
     * Asks for confirmation, and sends the delete only when getId is not -1, that is, for an
     * existing record.
     */
    private void del() {
        final DialogShowCancle dialog_login_center = new DialogShowCancle(activity);
        dialog_login_center.setCanceledOnTouchOutside(true);
        dialog_login_center.setTitleText("确定删除?")
                .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();
                        if (getId != -1) {
                            AccountDelete();
                        }

                    }
                }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();

            }
        });
        dialog_login_center.show();

    }

    /**
     * Deletes by getId. On code 0 the screen closes with RESULT_OK only when
     * MyApplication.getActivityTop2() returns a FinancesAccountShowActivity; otherwise it stays
     * open.
     */
    private void AccountDelete() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).AccountDelete(getId + "")
                        .map(new HttpResultFuncAll<GlobalResponse>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse response) {
                        if (response.code == 1011) {
                            netType = 2;
                            LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(post, 0);
                        } else if (response.code == 0) {
                            Activity activityTop2 = MyApplication.getInstance().getActivityTop2();
                            if (activityTop2 != null && activityTop2 instanceof FinancesAccountShowActivity) {
                                Intent intent = new Intent();
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                            }

                        } else {
                            String errorText = api2 + "Finance/AccountDelete" + " 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, errorText, 79831);
                        }
                    }
                }, activity, true, api2 + "Finance/AccountDelete"));
    }

    /**
     * Picker results are applied only on RESULT_OK: request 2 sets the shop guid and name, and
     * request 3 sets the type id and its label.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);//此处的 RESULT_OK 是系统自定义得一个常量
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    sguid = data.getStringExtra("guid");
                    String sname = data.getStringExtra("name");
                    accountInfo.setSguid(sguid);
                    accountInfo.setSname(sname);
                    tvShop.setText(sname);

                    break;
                case 3:
                    String accountValue = data.getStringExtra("name");
                    // The type id defaults to 1 when the result has no "id" extra.
                    int accountKey = data.getIntExtra("id", 1);
                    accountInfo.setAccounttype(accountKey);
                    tvAccountType.setText(accountValue);
                    break;
            }

        }
    }
}
