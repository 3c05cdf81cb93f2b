/*
 * Runs the screen where a deposit for a customer is entered, sent and printed. initView fills one
 * Deposit request object from the launching intent and defaults, load fetches the account list and
 * preselects an account, and clicks, picker results and handler messages keep updating that same
 * object. Both save and online pay go through save, which validates before savew posts the
 * request. A plain save then continues straight to saveall, while online pay opens a payment
 * screen and waits for an RxPay event before saveall. saveall broadcasts an RxList, resets the
 * form and starts printing through ToolPrint; any request answered with code 1011 re-logs in and
 * is retried through callBack, with netType choosing which one.
 */
package cn.dradafen.base.hd.customer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.bus.RxList;
import cn.dradafen.base.bus.RxPay;
import cn.dradafen.base.hd.finance.FinancesAccountListActivity;
import cn.dradafen.base.hd.order.PayLineActivity;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.inteface.PrintInteface;
import cn.dradafen.base.modle.AccountList;
import cn.dradafen.base.modle.ClientFeePrint;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.Deposit;
import cn.dradafen.base.modle.DepositBack;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PrintBack;
import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolPrint;
import cn.dradafen.base.utils.ToolSoft;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

public class DepositActivity extends BaseActivity {

    /**
     * 0 for a plain save and 10 for online pay. It is set by the click just before save() and read
     * again after the server replies, in savew's reply handler and in print2.
     */
    int paysource = 0;

    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_custmer_name)
    TextView tvCustmerName;
    @BindView(R.id.tv_custmer)
    TextView tvCustmer;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.met_amount)
    TextView metAmount;
    @BindView(R.id.met_smallamount)
    TextView met_smallamount;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.ll_save)
    TextView llSave;
    @BindView(R.id.ll_payline)
    TextView llPayline;
    @BindView(R.id.tv_bdate)
    TextView tv_bdate;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.ll_deposit)
    LinearLayout ll_deposit;
    @BindView(R.id.met_deposit)
    TextView met_deposit;
    @BindView(R.id.ll_depositintegral)
    RelativeLayout ll_depositintegral;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_account)
    RecyclerView rl_account;
    /**
     * Equals this; the anonymous listeners and callbacks use it as their Activity.
     */
    private DepositActivity activity;
    private String time;//打印回传时间
    private boolean isprint;//判断打印机类型
    /**
     * The single request object that the customer choice, account choice, date, remark and amounts
     * are written into. clear() replaces it with a fresh Deposit after a save, so anything
     * printing needs from it must be read before clear() runs.
     */
    private Deposit feeForCustomer;
    private String feedate;
    private MyHandler mMyHandler;
    /**
     * The server reply of the last save. payline reads payguid from it, saveall takes the print id
     * from it, and print2 reads bguid from it for online pay.
     */
    private DepositBack depositBack;
    private ToolPrint toolPrint;//打印

    /**
     * Starts this screen from a fragment: the intent is started through the fragment and the
     * transition is applied to the fragment's host activity. Like the other starters, it does
     * nothing when MyApplication reports a DepositActivity already on top, so repeated taps do not
     * stack copies.
     */
    public static void start(Fragment activity, int hdid, String guid, String name, long amount) {
        Activity hostActivity = activity.getActivity();
        Intent intent = new Intent(hostActivity, DepositActivity.class);
        intent.putExtra("guid", guid);
        intent.putExtra("id", hdid);
        intent.putExtra("name", name);
        intent.putExtra("amount", amount);
        if (MyApplication.getInstance().activityTop() == null ||
                !(MyApplication.getInstance().activityTop() instanceof DepositActivity)) {
            activity.startActivity(intent);
            hostActivity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        }
    }

    /**
     * The only starter that uses startActivityForResult. It uses request code 101, so the calling
     * activity gets an onActivityResult call with that code when this screen finishes; it also
     * sends no id extra.
     */
    public static void start(Activity activity, String guid, String name, long amount) {
        Intent intent = new Intent(activity, DepositActivity.class);
        intent.putExtra("guid", guid);
        intent.putExtra("name", name);
        intent.putExtra("amount", amount);
        if (MyApplication.getInstance().activityTop() == null ||
                !(MyApplication.getInstance().activityTop() instanceof DepositActivity)) {
            activity.startActivityForResult(intent, 101);
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        }
    }

    public static void start(Activity activity, int hdid, String guid, String name, long amount) {
        Intent intent = new Intent(activity, DepositActivity.class);
        intent.putExtra("guid", guid);
        intent.putExtra("id", hdid);
        intent.putExtra("name", name);
        intent.putExtra("amount", amount);
        if (MyApplication.getInstance().activityTop() == null ||
                !(MyApplication.getInstance().activityTop() instanceof DepositActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        }
    }

    /**
     * value is the print setting from printcustomer(), which is passed on to ToolPrint.start.
     * integral is the parsed integral setting: 0 hides the integral row and also changes the
     * default that clear() puts in the gift field.
     */
    private int value = 0;
    private int integral = 0;//赠送积分

    @Override
    public void keyboard() {
        super.keyboard();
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
    public int bindLayout() {
        return R.layout.activity_deposithd;
    }

    @Override
    public void doBusiness() {
        load();
    }

    @Override
    public void resume() {

    }

    /**
     * Pending date-picker messages are removed before the handler reference is dropped, so none
     * are dispatched after this per-screen state has been reset.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }
        amountBack = 0;
        feeForCustomer = null;
        feedate = null;
        value = 0;
        amountBack = 0;
        feeForCustomer = null;
        feedate = null;
        id = 0;
    }

    /**
     * Amount plus gift, in thousandths. save computes it and saveall sends it in the RxList;
     * clear() leaves it unchanged.
     */
    private long amountBack = 0;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        activity = this;
        tvCenter.setText("充值");
        WindowUtils.showRight300(this);
        String text = ToolString.getInstance().getIntegralget();
        // Registered here and unregistered in onDestroy. The check stops a repeated initView from
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The integral setting text must parse as an int; otherwise parseInt throws and the screen
        // fails to open.
        integral = Integer.parseInt(text);
        Intent intent = getIntent();
        String guid = intent.getStringExtra("guid");
        String name = intent.getStringExtra("name");
        long amount = intent.getLongExtra("amount", 0);
        feeForCustomer = new Deposit();
        // Without a guid extra the Deposit keeps a null clientguid, so save() refuses until a
        // customer is picked.
        if (guid != null) {
            feeForCustomer.setClientguid(guid);
            feeForCustomer.setClientname(name);
            // The balance arrives in thousandths: 12500 / 1000.0 gives 12.5, which format and
            // insertComma then turn into display text.
            tv_balance.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format(amount / 1000.0), 3));
            tvCustmer.setText(name);
        }
        tv_bdate.setOnTouchListener(l);
        mMyHandler = new MyHandler();
        if (integral == 0) {
            ll_depositintegral.setVisibility(View.GONE);
        } else {
            ll_depositintegral.setVisibility(View.VISIBLE);
            Customer customerdefault = ToolString.getInstance().getDefaultCustomer();
            // The deposit row is hidden only when the passed guid equals the stored default
            // customer's guid. A null or empty guid on either side keeps the row visible.
            if (customerdefault != null && !ToolString.getInstance().isEmpty(customerdefault.getGuid()) &&
                    guid != null && !ToolString.getInstance().isEmpty(guid) &&
                    customerdefault.getGuid().equals(guid)) {
                ll_deposit.setVisibility(View.GONE);
            } else {
                ll_deposit.setVisibility(View.VISIBLE);
            }
        }

        // The visible date and the request's feedate both start as the same getdate() value.
        feedate = ToolDateTime.getInstance().getdate();
        tv_bdate.setText(feedate);
        feeForCustomer.setFeedate(feedate);
        value = ToolString.getInstance().printcustomer();
        tvCustmerName.setText("会员");
        tvCustmer.setHint("选择会员");
        metAmount.setText(ToolString.getInstance().doudefalt());
        // Hides the keyboard on any press or drag inside the scroll area. Returning false lets the
        // ScrollView still receive the event and scroll.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        ToolSoft.getInstance().hideKeyboard(activity);
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Back closes the screen with the same transition as the close button. Other keys go to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ToolSoft.getInstance().hideKeyboard(activity);
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ll_back, R.id.tv_bdate, R.id.tv_custmer, R.id.tv_account,
            R.id.met_amount, R.id.met_smallamount, R.id.ll_save,
            R.id.ll_payline, R.id.met_deposit})
    public void onViewClicked(View view) {
        // Every click first hides the keyboard and drops focus from the amount and memo fields, so
        // no input keeps focus while a dialog or another screen opens.
        ToolSoft.getInstance().hideKeyboard(activity);
        metAmount.clearFocus();
        etMemo.clearFocus();
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_custmer:
                // The current customer, when set to a guid that is neither empty nor the all-zero
                // constant, is passed to SelectCSPActivity as a one-item list. Otherwise an empty
                // list is passed.
                ArrayList<SearchItemBean> guids = new ArrayList<>();
                if (feeForCustomer != null && feeForCustomer.getClientguid() != null && !feeForCustomer.getClientguid().equals("00000000-0000-0000-0000-000000000000") && !feeForCustomer.getClientguid().equals("")) {
                    SearchItemBean searchItemBean = new SearchItemBean();
                    searchItemBean.setName(feeForCustomer.getClientname());
                    searchItemBean.setGuid(feeForCustomer.getClientguid());
                    guids.add(searchItemBean);
                }
                SelectCSPActivity.start(activity, guids, 1, 1, 1);
                break;
            case R.id.met_amount:
                // Amounts are edited in a KeyboardViewDialog seeded with the field's current text.
                // OK copies the dialog text back unchanged; the text is only parsed later, in
                // save().
                final KeyboardViewDialog dialog = new KeyboardViewDialog(activity, metAmount.getText().toString(), "请输入金额");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(KeyboardViewDialog dialog) {
                                dialog.dismiss();
                                String text = dialog.getText();
                                metAmount.setText(text);
                            }
                        }
                ).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(KeyboardViewDialog dialog) {
                                dialog.dismiss();
                            }
                        }
                ).setTop(false, false, 1, false);
                dialog.show();
                break;
            case R.id.met_smallamount:
                final KeyboardViewDialog dialog2 = new KeyboardViewDialog(activity, met_smallamount.getText().toString(), "请输入金额");
                dialog2.setCanceledOnTouchOutside(true);
                dialog2.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(KeyboardViewDialog dialog) {
                                dialog.dismiss();
                                String text = dialog.getText();
                                met_smallamount.setText(text);
                            }
                        }
                ).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(KeyboardViewDialog dialog) {
                                dialog.dismiss();
                            }
                        }
                ).setTop(false, false, 1, false);
                dialog2.show();
                break;
            case R.id.met_deposit:
                final KeyboardViewDialog dialog_deposit = new KeyboardViewDialog(activity, met_deposit.getText().toString(), "请输入金额");
                dialog_deposit.setCanceledOnTouchOutside(true);
                dialog_deposit.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(KeyboardViewDialog dialog) {
                                dialog.dismiss();
                                String text = dialog.getText();
                                met_deposit.setText(text);
                            }
                        }
                ).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(KeyboardViewDialog dialog) {
                                dialog.dismiss();
                            }
                        }
                ).setTop(false, false, 3, false);
                dialog_deposit.show();
                break;
            case R.id.tv_account:
                int source = 1;
                FinancesAccountListActivity.start(activity, "账户选择", true, false, source, 2);
                break;
            case R.id.tv_bdate:
                // MyHandler treats a message with what 99 as the picked date and writes it into
                // tv_bdate and the request.
                TimePickerHelp.showDatePicker(activity, tv_bdate, mMyHandler, 99, x, y);
                break;
            case R.id.ll_save:
                // paysource must be set before save(), because savew copies it into the request
                // and its reply handler reads it again to choose between saveall and payline.
                paysource = 0;
                save();
                break;
            case R.id.ll_payline:
                paysource = 10;
                save();
                break;
        }
    }

    /**
     * Fetches all account groups and keeps only the group whose guid matches the value stored
     * under phone + "sguid". Each account in that group is stamped with the group's guid and name,
     * so a later choice can fill sguid and sname on the request, and the first account is marked
     * checked. When no group matches, an empty list is passed on, and accountsadapter then leaves
     * the request without an account.
     */
    private void load() {
        String guid = ToolFile.getString(phone + "sguid");
        ProgressSubscriber<GlobalResponse<ArrayList<AccountList>>> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<AccountList>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<AccountList>> response) {
                // netType 10 tells callBack to rerun load once the re-login finishes.
                if (response.code == 1011) {//Authorization已过期
                    netType = 10;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else {
                    if (response.code == 0) {
                        List<AccountList.AccountsBean> tempList = null;
                        List<AccountList> list = new ArrayList<>();
                        for (AccountList resultsBean : response.data) {
                            if (resultsBean.getGuid().equals(guid)) {
                                tempList = resultsBean.getAccounts();
                                for (AccountList.AccountsBean accountsBean : tempList) {
                                    accountsBean.setSguid(guid);
                                    accountsBean.sname = resultsBean.getName();
                                }
                                if (!tempList.isEmpty()) {
                                    resultsBean.getAccounts().get(0).check = true;
                                }
                                break;
                            }
                        }
                        if (tempList == null) {
                            tempList = new ArrayList<>();
                        }
                        accountsadapter((ArrayList<AccountList.AccountsBean>) tempList);
                    } else {
                        // Any other code shows an error dialog naming the endpoint, and no account
                        // list is set.
                        String text = api2 + "Finance/AccountList 返回错误信息 ：" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(activity, response.code, response.message, text, 79831);
                    }
                }
            }
        }, null, true, api2 + "Finance/AccountList");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).AccountList(false)
                .map(new HttpResultFuncAll<>()), subscriber);
    }


    /**
     * Shows account names as chips. guid holds the selected account: its chip gets white text on
     * the highlighted background, all others black text on the plain background. setGuid changes
     * the selection and redraws every row.
     */
    public class FinancesAccountListItemAdapter extends BaseQuickAdapter<AccountList.AccountsBean, BaseViewHolder> {
        private String guid = "";

        public FinancesAccountListItemAdapter(String guid, int resId, List<AccountList.AccountsBean> data) {
            super(resId, data);
            this.guid = guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, AccountList.AccountsBean item) {
            helper.setText(R.id.tv_show, "" + item.getName());
            if (item != null) {
                helper.setTextColor(R.id.tv_show, guid.equals(item.getGuid()) ? Color.WHITE : Color.BLACK);
                helper.setBackgroundRes(R.id.tv_show, guid.equals(item.getGuid()) ? R.drawable.bg_1577ff_line_9e : R.drawable.bg_e8f0f0_3);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }


    //账户列表适配器
    private void accountsadapter(ArrayList<AccountList.AccountsBean> accounts) {
        // An empty list leaves the RecyclerView without an adapter and the request's account
        // fields unset, so save() refuses until an account is chosen through tv_account.
        if (accounts.size() != 0) {
            // The first account is the default. It is written into the request and passed as the
            // adapter's selected guid, matching the check flag load set on it.
            AccountList.AccountsBean accountsBean = accounts.get(0);
            feeForCustomer.setSguid(accountsBean.getSguid());
            feeForCustomer.setSname(accountsBean.sname);
            feeForCustomer.setAname(accountsBean.getName());
            feeForCustomer.setAguid(accountsBean.getGuid());
            final FinancesAccountListItemAdapter adapter = new FinancesAccountListItemAdapter(accountsBean.getGuid(), R.layout.item_userhd, accounts);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // The bounds check ignores a click reported for a position past the end of the
                    // current data.
                    if (adapter.getData() != null && position < adapter.getData().size()) {
                        AccountList.AccountsBean bean = adapter.getData().get(position);
                        if (feeForCustomer != null) {
                            feeForCustomer.setSguid(bean.getSguid());
                            feeForCustomer.setSname(bean.sname);
                            feeForCustomer.setAname(bean.getName());
                            feeForCustomer.setAguid(bean.getGuid());
                            adapter.setGuid(bean.getGuid());
                        }
                    }
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            rl_account.setLayoutManager(layoutManager);
            // Turning off nested scrolling keeps the horizontal list from taking part in the outer
            // ScrollView's nested scroll handling.
            rl_account.setHasFixedSize(true);
            rl_account.setNestedScrollingEnabled(false);
            rl_account.setAdapter(adapter);
        }
    }

    /**
     * Receives date-picker results. The normal Handler dispatch runs first; then a what 99 message
     * whose bundle holds popvalue is applied. A date for which getTimeDay returns more than 0 is
     * replaced on screen and in the request by today's getdate(); any other date is shown and
     * stored as picked.
     */
    private class MyHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg == null) {
                return;
            }
            super.dispatchMessage(msg);
            int what = msg.what;
            Bundle bundle = msg.getData();
            if (what == 99) {
                if (bundle.getString("popvalue") != null) {
                    feedate = bundle.getString("popvalue");
                    if (ToolDateTime.getInstance().getTimeDay(feedate) > 0) {
                        tv_bdate.setText(ToolDateTime.getInstance().getdate());
                        if (feeForCustomer != null) {
                            feeForCustomer.setFeedate(ToolDateTime.getInstance().getdate());
                        }
                    } else {
                        tv_bdate.setText(feedate);
                        feeForCustomer.setFeedate(feedate);
                    }
                }
            }
        }
    }


    private LocalDate getLocalDate(TextView mTvBeginDate) {
        if (!mTvBeginDate.getText().toString().equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = sdf.parse(mTvBeginDate.getText().toString());
                return new LocalDate(date.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return LocalDate.now();
    }

    /**
     * Reads the three number fields into the request; empty or non-numeric text counts as 0.
     * Amount and gift are scaled to thousandths through BigDecimal.valueOf: "12.5" gives 12500 and
     * "0.1" gives exactly 100, and longValue drops any digits beyond that, so "1.2345" gives 1234.
     * amountBack is the sum, e.g. 12500 + 2000 = 14500. The integral field is truncated to int, so
     * "3.9" gives 3.
     */
    private void save() {
        feeForCustomer.setRemark(etMemo.getText().toString());
        double number = 0;
        if (!TextUtils.isEmpty(metAmount.getText().toString().trim()) && ToolString.getInstance().isrealNumber(metAmount.getText().toString())) {
            number = ToolString.getInstance().number(metAmount.getText().toString());
        }
        feeForCustomer.setAmount(BigDecimal.valueOf(number).movePointRight(3).longValue());
        amountBack = feeForCustomer.getAmount();
        number = 0;
        if (!TextUtils.isEmpty(met_smallamount.getText().toString().trim()) && ToolString.getInstance().isrealNumber(met_smallamount.getText().toString())) {
            number = ToolString.getInstance().number(met_smallamount.getText().toString());
        }
        feeForCustomer.setGift(BigDecimal.valueOf(number).movePointRight(3).longValue());
        amountBack += feeForCustomer.getGift();

        number = 0;
        if (!TextUtils.isEmpty(met_deposit.getText().toString().trim()) && ToolString.getInstance().isrealNumber(met_deposit.getText().toString())) {
            number = ToolString.getInstance().number(met_deposit.getText().toString());
        }
        feeForCustomer.integral = (int) number;

        // Checks run in order (customer, then empty amount text, then account), and only the first
        // failure is shown. The remark, amounts and integral are already written into the request
        // even when a check fails.
        if (feeForCustomer.getClientguid() == null) {
            ToolDialog.dialogShow(activity, "会员不能为空");
        } else if (TextUtils.isEmpty(metAmount.getText().toString().trim())) {
            ToolDialog.dialogShow(activity, "金额不能为空");
        } else if (feeForCustomer.getAguid() == null) {
            ToolDialog.dialogShow(activity, "账号不能为空");
        } else {
            savew();
        }
    }


    /**
     * Starts a fresh Deposit and resets the visible fields. The gift field becomes "0" when
     * integral is nonzero and doudefalt() otherwise.
     */
    private void clear() {
        feeForCustomer = new Deposit();
        tv_balance.setText("");
        metAmount.setText(ToolString.getInstance().doudefalt());
        met_smallamount.setText(integral == 0 ? ToolString.getInstance().doudefalt() : "0");
        tvCustmer.setText("");
        feedate = ToolDateTime.getInstance().getdate();
        tv_bdate.setText(feedate);
        tvAccount.setText("");
    }

    /**
     * Sends the request. On code 0 the reply is kept in depositBack, then paysource picks the next
     * step: 10 goes to payline for online payment, anything else goes straight to saveall. netType
     * 0 marks this request for callBack, whose default branch reruns savew.
     */
    private void savew() {
        feeForCustomer.paysource = paysource;
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Deposit_V2(feeForCustomer)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<DepositBack>>() {
            @Override
            public void onNext(GlobalResponse<DepositBack> response) {
                if (response.code == 1011) {//Authorization已过期
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (response.code == 0) {
                    depositBack = response.data;
                    if (paysource == 10) {
                        payline();
                    } else {
                        saveall();
                    }
                } else {
                    String text = api2 + "Finance/Deposit_V1 返回错误信息 ：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, text, 79831);
                }
            }
        }, activity, true, api2 + "Finance/Deposit_V1"));
    }

    /**
     * permissiontype 3 tells onRequestPermissionsResult to open PayLineActivity once camera access
     * is granted. If access is already held, the payment screen opens at once with the reply's
     * payguid.
     */
    private void payline() {
        permissiontype = 3;
        if (PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA)) {
            PayLineActivity.start(this, depositBack.payguid, 1, 1000);
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.CAMERA});
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this); //解除订阅
        }
    }

    /**
     * After online payment, an RxPay with value 1 completes the save the same way a plain save
     * does. priority 100 makes this subscriber receive the event ahead of lower-priority
     * main-thread subscribers.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RxPay rxDeposit) {
        if (rxDeposit.value == 1) {
            saveall();
        }
    }

    /**
     * Posts an RxList carrying amountBack and the customer guid, then clears the form. time must
     * be copied from the request before clear() replaces it, because print2 later derives the year
     * from it. With no server reply the screen simply closes; otherwise the reply's id is kept for
     * print2 and printing starts with value.
     */
    private void saveall() {
        RxList rxList = new RxList(true, 3, amountBack, feeForCustomer.getClientguid());
        rxList.setClienttype(1);
        time = feeForCustomer.getFeedate();
        EventBus.getDefault().post(rxList);
        clear();
        ToolAlert.showShortToast("操作成功。");
        if (depositBack == null) {
            finish();
        } else {
            id = depositBack.id;
            printnet(value);
        }
    }

    /**
     * Hands control to ToolPrint through callbacks. prinyType stores the printer type,
     * printprinters delivers the printer list and runs the permission check before print2, and
     * back closes the screen one second later; faile, sucess and share do nothing here.
     */
    private void printnet(int value) {
        toolPrint = ToolPrint.getInstance();
        toolPrint.setActivity(this);
        if (toolPrint != null) {
            toolPrint.start(new PrintInteface() {
                @Override
                public void faile() {

                }

                @Override
                public void sucess() {

                }

                @Override
                public void share(String path) {

                }

                @Override
                public void back() {
                    if (activity == null) {
                        return;
                    }
                    dismissProgressDialog();
                    if (llSave != null) {
                        // The close is posted on llSave with a one-second delay. If llSave is
                        // already null, nothing is posted and the screen stays open.
                        llSave.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                }

                @Override
                public void printprinters(List<String> printers) {
                    permissiontype = 0;
                    // The list is stored so onRequestPermissionsResult can print with it once the
                    // permissions are granted; permissiontype 0 selects that path.
                    printersprintnet = printers;
                    boolean hasPermissionCOARSE = PermissionMUtil.checkMPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
                    boolean hasPermissionFINE = PermissionMUtil.checkMPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
                    Log.e("----------SDK_INT-", Build.VERSION.SDK_INT + "");
                    // On Android 12 (API 31) and later, BLUETOOTH_CONNECT is required in addition
                    // to both location permissions. Scan and advertise are checked only for the
                    // log, but all five are requested when a required one is missing. On earlier
                    // versions only the two location permissions matter.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        boolean p31C = PermissionMUtil.checkMPermission(activity, Manifest.permission.BLUETOOTH_CONNECT);
                        boolean p31S = PermissionMUtil.checkMPermission(activity, Manifest.permission.BLUETOOTH_SCAN);
                        boolean p31A = PermissionMUtil.checkMPermission(activity, Manifest.permission.BLUETOOTH_ADVERTISE);
                        Log.e("-----------", p31C + "=====" + p31S + "====" + p31A);
                        if (hasPermissionFINE && hasPermissionCOARSE && p31C) {
                            print2(printers);
                        } else {
                            PermissionMUtil.requestMPermission(activity, new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.BLUETOOTH_CONNECT,
                                    Manifest.permission.BLUETOOTH_SCAN,
                                    Manifest.permission.BLUETOOTH_ADVERTISE
                            });
                        }
                    } else {
                        if (hasPermissionFINE && hasPermissionCOARSE) {
                            print2(printers);
                        } else {
                            PermissionMUtil.requestMPermission(activity, new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION}
                            );
                        }
                    }


                }

                @Override
                public void prinyType(boolean isprint) {
                    DepositActivity.this.isprint = isprint;
                }

            }, value, "确定打印？", "确定", "取消");
        }
    }

    private List<String> printersprintnet;

    /**
     * Only request code 123 is handled. If any permission was refused, mPER is set and nothing
     * follows. When all are granted, permissiontype picks the waiting action: 0 prints with the
     * stored printer list, 3 opens online payment.
     */
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        switch (permsRequestCode) {
            case 123:
                boolean mPER = false;
                String PER = "";
                // An interrupted request answers with empty arrays: nothing was granted.
                if (grantResults.length == 0) {
                    break;
                }
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        PER = permissions[i];
                        mPER = true;
                        break;
                    }
                }
                if (mPER) {//拒绝

                } else {
                    if (permissiontype == 0) {
                        print2(printersprintnet);
                    } else if (permissiontype == 3) {
                        PayLineActivity.start(activity, depositBack.payguid, 1, 1000);
                    }
                }
                break;
        }
    }

    private int id = 0;

    /**
     * Builds the print request from state left by saveall: id comes from the server reply, and
     * time is the date copied before clear(). bguid is sent only for online pay (paysource 10),
     * and the year is taken from time by geTimeYear.
     */
    private void print2(List<String> printers) {
        orderPrint = new ClientFeePrint();
        orderPrint.setId(id);
        orderPrint.setPrintsource("1");
        orderPrint.setPrinters(printers);
        orderPrint.setClienttype(1);
        if (paysource == 10) {
            orderPrint.bguid = depositBack.bguid;
        } else {
            orderPrint.bguid = null;
        }
        orderPrint.year = ToolString.getInstance().geTimeYear(time);
        ClientFeePrint();
    }

    private ClientFeePrint orderPrint;

    /**
     * Asks the server for print data and, on success, passes the list to ToolPrint.Print. Any
     * other code dismisses the progress dialog, reports the error through ToolDialog.crash and
     * shows a dialog with message and code; its cancel button closes the screen. netType 1 lets
     * callBack rerun this call after re-login.
     */
    private void ClientFeePrint() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).ClientFeePrint(orderPrint)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<PrintBack>> response) {
                if (response.code == 1011) {//Authorization已过期
                    netType = 1;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else {
                    if (response.code == 0) {
                        ArrayList<PrintBack> list = response.data;
                        if (toolPrint != null) {
                            toolPrint.Print(list);
                        }
                    } else {
                        dismissProgressDialog();
                        String text = api2 + "Print_V5/ClientFee  返回错误：" + response.message + "(" + response.code + ")";
                        ToolDialog.crash(activity, response.code, text, 79831);
                        DialogShow dialogShow = new DialogShow(activity);
                        dialogShow.setCanceledOnTouchOutside(true);
                        dialogShow.setTitleText(response.message + "(" + response.code + ")")
                                .setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                                    @Override
                                    public void onClick(DialogShow dialog) {
                                        dialog.dismiss();
                                        activity.finish();
                                    }
                                });
                        dialogShow.show();
                    }
                }
            }
        }, null, true, api2 + "Print_V5/ClientFee "));
    }


    String clentinfo;

    /**
     * Only RESULT_OK results are used. Request code 1 carries the chosen customer. Request code 2
     * carries the account, and its four extras overwrite the request's account fields, replacing
     * the default set by accountsadapter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                String guid = data.getStringExtra("guid");
                String name = data.getStringExtra("name");
                // The all-zero guid is stored as a null clientguid, so save() then refuses. Only
                // any other guid fetches the balance through info.
                if (guid.equals("00000000-0000-0000-0000-000000000000")) {
                    feeForCustomer.setClientguid(null);
                    feeForCustomer.setClientname(name);
                    tvCustmer.setText(name);
                } else {
                    feeForCustomer.setClientguid(guid);
                    feeForCustomer.setClientname(name);
                    tvCustmer.setText(name);
                    info(guid);
                }
                // Same rule as initView: the deposit row is hidden only for the default customer.
                Customer customerdefault = ToolString.getInstance().getDefaultCustomer();
                if (customerdefault != null && !ToolString.getInstance().isEmpty(customerdefault.getGuid()) &&
                        guid != null && !ToolString.getInstance().isEmpty(guid) &&
                        customerdefault.getGuid().equals(guid)) {
                    ll_deposit.setVisibility(View.GONE);
                } else {
                    ll_deposit.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == 2) {
                String aguid = data.getStringExtra("guid");
                String aname = data.getStringExtra("name");
                String sname = data.getStringExtra("sname");
                String sguid = data.getStringExtra("sguid");

                feeForCustomer.setSguid(sguid);
                feeForCustomer.setSname(sname);
                feeForCustomer.setAname(aname);
                feeForCustomer.setAguid(aguid);
                tvAccount.setText(aname);
            }
        }
    }

    /**
     * Fetches the customer's balance and shows it divided by 1000.0, e.g. 5000 becomes 5.0 before
     * formatting. clentinfo keeps the guid so callBack can repeat the call after re-login (netType
     * 2).
     */
    private void info(String guid) {
        clentinfo = guid;
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ClientInfo(guid, "1")
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Customer>>() {
            @Override
            public void onNext(GlobalResponse<Customer> response) {
                if (response.code == 1011) {//Authorization已过期
                    netType = 2;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else {
                    if (response.code == 0) {
                        Customer customer = response.data;
                        long balance = customer.getBalance();
                        tv_balance.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format(balance / 1000.0), 3));
                    } else {
                        String text = api2 + "Client/ClientInfo 返回错误信息 ：" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(activity, response.code, response.message, text, 79831);
                    }
                }
            }
        }, activity, false, api2 + "Client/ClientInfo"));
    }


    /**
     * netType records which request last got code 1011: 0 savew, 1 ClientFeePrint, 2 info, 10
     * load. permissiontype records what waits on a permission request: 0 printing, 3 online
     * payment.
     */
    private int netType = 0;
    private int permissiontype = 0;
    /**
     * When back() runs, it repeats the request named by netType. netType 0 takes the else branch
     * and reruns savew; any other value outside the listed cases does nothing.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType != 0) {
                switch (netType) {
                    case 1:
                        ClientFeePrint();
                        break;
                    case 10:
                        load();
                        break;
                    case 2:
                        info(clentinfo);
                        break;
                }
            } else {
                savew();
            }

        }
    };

}
