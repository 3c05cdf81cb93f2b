/*
 * Screen for recording a payment against a customer (getId 1) or a supplier (getId 2), building
 * one FeeForCustomerPost that is posted to the Finance/ClientFee_V2 endpoint. On start it loads
 * the chosen client's balance through info, shows it negated, and stores amounts as longs in
 * thousandths. Account lines and amounts come back from a pay screen through onActivityResult
 * request 5, the client from request 1 and the shipper contact from request 99. A date picked on
 * the date picker returns through MyHandler. Saving validates the client and account lines first,
 * then submits. A 1011 reply triggers a re-login whose callback replays whichever request netType
 * names.
 */
package cn.dradafen.base.hd.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.bus.RxList;
import cn.dradafen.base.hd.usershop.ShopUserActivity;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.FeeForCustomerPost;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;

/**
 * 客户收付款
 */
public class FeeForCustomerActivity extends BaseActivity {
    TextView tvCenter;//标题
    Toolbar toolbar;
    TextView tvCustmer;//客户
    TextView tvBalance;//余额
    TextView tvSelectorder;//单号
    LinearLayout llSelectorder;//选择单号
    LinearLayout ll_actamount;//应收金额
    TextView metSmallamount;//优惠金额
    TextView tvActamount;//应收金额
    TextView tvPayamount;//实收金额
    TextView tvActamount1;//应收金额
    TextView tvPayamount1;//实收金额
    TextView tvOwing;//欠款
    TextView tvBdate;//日期
    TextView tvCustmerName;//客户名称
    EditText etMemo;//备注

    TextView tv_shippermobile;//发货人
    TextView tv_shippername;//收货人
    RelativeLayout ll_shipper;//收货人

    LinearLayout ll_root;
    ScrollView scrollView;

    private MyHandler mMyHandler;
    private FeeForCustomerActivity activity;
    /**
     * Client type: 1 shows customer wording, 2 shows supplier wording; read from the "id" extra,
     * defaulting to 1, and sent as clienttype.
     */
    private int getId = 1;
    /**
     * Client balance in thousandths from the last successful info call; the discount dialog uses
     * it to compute the owing figure.
     */
    private long amount;
    private String guid;
    private String feedate;
    /**
     * Same balance as amount, kept separately and used by the request-5 result to recompute the
     * owing figure.
     */
    private long balanceorder;
    private long amountall;
    private int value = 0;
    private boolean order = false;
    /**
     * Sum of paid amount and discount computed in save, then carried in the RxList event posted
     * after a successful submit.
     */
    private long amountBack = 0;
    private int id = 0;

    /**
     * The single request object for this screen. It is replaced wholesale when the pay screen
     * returns (request 5), so state set on the old instance is lost unless that screen copied it.
     */
    private FeeForCustomerPost feeForCustomer;
    /**
     * The transition is applied after the start call, and no second copy is started while this
     * activity is already on top of the stack.
     */
    public static void start(Fragment fragment, int id, String guid, String name, long amount) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, FeeForCustomerActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("guid", guid);
        intent.putExtra("name", name);
        intent.putExtra("amount", amount);
        if (MyApplication.getInstance().activityTop() != null && MyApplication.getInstance().activityTop() instanceof FeeForCustomerActivity) {
            return;
        }
        fragment.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }
    /**
     * Activity-based twin of the Fragment overload, with the same four extras and the same
     * top-of-stack guard; when the guard returns, the built Intent is simply discarded.
     */
    public static void start(Activity activity1, int id, String guid, String name, long amount) {
        Intent intent = new Intent(activity1, FeeForCustomerActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("guid", guid);
        intent.putExtra("name", name);
        intent.putExtra("amount", amount);
        if (MyApplication.getInstance().activityTop() != null && MyApplication.getInstance().activityTop() instanceof FeeForCustomerActivity) {
            return;
        }
        activity1.startActivity(intent);
        activity1.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_feeforcustomerhd;
    }

    @Override
    public void destroy() {
        // Queued date-picker messages are removed before fields are cleared, so a late message
        // cannot touch views after destruction.
        super.destroy();
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }
        amountBack = 0;
        feeForCustomer = null;
        feedate = null;
        balanceorder = 0;
        amountall = 0;
        getId = 0;
        feedate = null;
        value = 0;
        guid = null;
        activity = null;
        order = false;
        feeinfoes = null;
        amountBack = 0;
        id = 0;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void resume() {
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight300(this);
        mMyHandler = new MyHandler();
        activity = this;
        Intent intent = getIntent();
        // Anything other than 1 or 2 leaves the layout's default texts, because only those two
        // values are branched on below.
        getId = intent.getIntExtra("id", 1);
        guid = intent.getStringExtra("guid");
        intent.getStringExtra("name");
        intent.getLongExtra("amount", 0);
        feeForCustomer = new FeeForCustomerPost();
        // A fresh uuid per screen instance gives each submission its own bguid.
        feeForCustomer.setBguid(ToolString.getInstance().uuid());
        feeForCustomer.setClienttype(getId);
        // Today's date from getdate() is both displayed and sent as feedate until the user picks
        // another.
        feedate = ToolDateTime.getInstance().getdate();
        tvBdate.setText(feedate);
        feeForCustomer.setFeedate(feedate);
        tvSelectorder.setText("");
        tvBalance.setText("0.00");
        tvActamount.setText(ToolString.getInstance().doudefalt());
        tvPayamount.setText(ToolString.getInstance().doudefalt());
        metSmallamount.setText(ToolString.getInstance().doudefalt());
        tvBdate.setOnTouchListener(l);
        if (getId == 1) {
            tv_shippername.setText("通知发货人");
            tvCenter.setText("客户回款");
            tvCustmerName.setText("客户名称");
            tvCustmer.setHint("选择客户");
            tvPayamount1.setText("本次收款");
        } else if (getId == 2) {
            tv_shippername.setText("通知到货人");
            tvCenter.setText("供应商打款");
            tvCustmerName.setText("供应商名称");
            tvCustmer.setHint("关联供应商");
            tvPayamount1.setText("本次付款");
        }
        // The shipper contact last chosen for this user is restored from ToolFile under the same
        // keys that request 99 writes.
        String shippername = ToolFile.getString(phone + "shippername", "");
        String shippermobile = ToolFile.getString(phone + "shippermobile", "");
        feeForCustomer.shippermobile = shippermobile;
        tv_shippermobile.setText(shippername);
        tvActamount1.setText(getId == 2 ? "应付金额" : "应收金额");
    }

    @Override
    public void keyboard() {
        super.keyboard();
    }

    @Override
    public void doBusiness() {
        // The balance is fetched only when a guid extra was passed; otherwise the client is picked
        // later through request 1.
        initcustomer();
    }

    /**
     * 是否需要广播刷新
     *
     * @return
     */
    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    private void initcustomer() {

        if (guid != null) {
            info(guid);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bdate:
                // The picker replies through mMyHandler with what 99, handled in
                // MyHandler.dispatchMessage.
                TimePickerHelp.showDatePicker(activity, tvBdate, mMyHandler, 99, x, y);
                break;
            case R.id.tv_payamount:
                payamount();
                break;
            case R.id.ll_save:
                save();
                break;
            case R.id.met_smallamount:
                // The dialog opens pre-filled with the current discount text.
                KeyboardViewDialog dialog = new KeyboardViewDialog(activity, metSmallamount.getText().toString(), "请输入金额");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();

                        String text = dialog.getText().trim();
                        metSmallamount.setText(text);
                        // Non-numeric or empty input counts as zero discount instead of failing.
                        double customernum = (TextUtils.isEmpty(text) || !ToolString.getInstance().isrealNumber(text)) ? 0 : ToolString.getInstance().number(text);
                        // Rounds to thousandths, e.g. 2.3456 becomes 2346.
                        long smallamount = Math.round(customernum * 1000);
                        feeForCustomer.setSmallamount(smallamount);
                        // Owing = -(balance + discount) - paid, in thousandths, then divided by
                        // 1000. Example: balance -5000, discount 1000, paid 2000 gives 4000 - 2000
                        // = 2000, shown as 2.00 before comma insertion.
                        tvOwing.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format((0 - (amount + feeForCustomer.getSmallamount()) - feeForCustomer.getAmount()) / 1000.0), 3));
                    }
                });
                dialog.setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                    }
                });
                dialog.setTop(false, false, 1, false);
                dialog.show();
                break;
            case R.id.tv_shippermobile:
                // Passes the current shipper mobile so the picker can mark it; the choice comes
                // back under request code 99 with a UsersBean in "user".
                ShopUserActivity.start(activity, 1, "选择" + tv_shippername.getText().toString(), (feeForCustomer != null)?feeForCustomer.shippermobile:null, null, 99);
                break;
            case R.id.ll_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            default:
                break;
        }
    }

    private LocalDate getLocalDate(TextView tv) {
        String rq = tv.getText().toString();
        if (!rq.equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date birthdayDateTemp;
            try {
                birthdayDateTemp = sdf.parse(tv.getText().toString());
                return new LocalDate(birthdayDateTemp.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return LocalDate.now();
    }

    private void save() {
        feeForCustomer.setClienttype(getId);
        List<FeeForCustomerPost.Feeinfo> feeinfos = feeForCustomer.getFeeinfoes();
        String content = etMemo.getText().toString();
        feeForCustomer.setRemark(content);
        // amountBack is computed before validation, so it reflects the latest totals even when the
        // checks below stop the save.
        amountBack = feeForCustomer.getAmount() + feeForCustomer.getSmallamount();
        // clientguid is the only client check; a name without a guid, as request 1 can leave,
        // still fails here.
        if (feeForCustomer.getClientguid() == null) {
            if (getId == 1) {
                ToolDialog.dialogShow(activity, "客户不能为空");
            } else if (getId == 2) {
                ToolDialog.dialogShow(activity, "供应商不能为空");
            }
        } else if (feeinfos == null || feeinfos.size() == 0) {
            ToolDialog.dialogShow(activity, "账户不能为空");
        } else {
            savew();
        }
    }

    private void clear() {
        feeForCustomer = new FeeForCustomerPost();
        feeForCustomer.setBguid(ToolString.getInstance().uuid());
        tvSelectorder.setText("");
        tvBalance.setText("0.00");
        tvOwing.setText("0.00");
        tvActamount.setText(ToolString.getInstance().doudefalt());
        tvPayamount.setText(ToolString.getInstance().doudefalt());
        metSmallamount.setText(ToolString.getInstance().doudefalt());
        tvCustmer.setText("");
        feedate = ToolDateTime.getInstance().getdate();
        tvBdate.setText(feedate);
    }

    private void savew() {
        ClientFee_V2();
    }

    private void addsmall(long amount, int position) {
        if (position < feeinfoes.size()) {
            long feeamount = feeinfoes.get(position).getAmount();//原始值
            if (feeamount >= amount) {
                feeForCustomer.getFeeinfoes().get(position).setAmount(feeamount - amount);
            } else {
                feeForCustomer.getFeeinfoes().get(position).setAmount(0);
                addsmall(amount - feeamount, position + 1);
            }
        }
    }

    private void showDialog(String content) {
        DialogShowCancle d = new DialogShowCancle(activity);
        d.setCanceledOnTouchOutside(true);
        d.setTitleText(content).setConfirmClickListener(
                new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }).setCancerClickListener(
                new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle sweetAlertDialog) {
                        sweetAlertDialog.dismiss();

                    }
                });
        d.show();
    }

    /**
     * Tells callBack which request to replay after re-login: 0 resubmits the fee, 2 reloads client
     * info.
     */
    private int netType = 0;

    /**
     * 新增客户收款单
     */
    private void ClientFee_V2() {
        // Posts the whole feeForCustomer; the reply's code drives three paths: 1011 re-login, 0
        // success, anything else an error dialog.
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).ClientFee_V2(
                        feeForCustomer
                )
                        .map(new HttpResultFuncAll<GlobalResponse<Integer>>()),
                new ProgressSubscriber<GlobalResponse<Integer>>(
                        new SubscriberOnNextListener<GlobalResponse<Integer>>() {
                            @Override
                            public void onNext(GlobalResponse<Integer> response) {

                                if (response.code == 1011) {
                                    // netType is set before the login starts so callBack resubmits
                                    // this request once login completes.
                                    netType = 0;
                                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(
                                            ToolFile.getString("loginPost"),
                                            LoginPost.class);
                                    new ToolLogin(null, 2, callBack)
                                            .jump(loginPost, 0);
                                } else if (response.code == 0) {
                                    // On success listeners receive an RxList with true, 3, the
                                    // amount just recorded and the client guid, and the client
                                    // type is set on it before posting.
                                    RxList rxList1 = new RxList(true, 3, amountBack, feeForCustomer.getClientguid());
                                    rxList1.setClienttype(feeForCustomer.getClienttype());
                                    EventBus.getDefault().post(rxList1);
                                    ToolAlert.showShortToast("操作成功。");
                                    finish();
                                } else {
                                    String ex = api2 + "Finance/ClientFee_V2 返回错误信息 ："
                                            + response.message + "(" + response.code + ")";
                                    ToolDialog.dialogShow(activity, response.code, response.message, ex, 79831);

                                }
                            }
                        },
                        activity, true, api2 + "Finance/ClientFee_V2"));
    }

    /**
     * Account lines from the last pay-screen result; null until request 5 returns.
     */
    private List<FeeForCustomerPost.Feeinfo> feeinfoes;

    private void payamount() {
        // Commas inserted for display are stripped before parsing. Example: "1,234.56" becomes
        // 1234.56 and rounds to 1234560.
        String accountamount = tvActamount.getText().toString().trim().replace(",", "");
        double customernum = (TextUtils.isEmpty(accountamount) || !ToolString.getInstance().isrealNumber(accountamount)) ? 0 : ToolString.getInstance().number(accountamount);
        long actamount = Math.round(customernum * 1000);
        feeForCustomer.setActamount(actamount);
        // The current post object is handed to FeeforPayActivity; the edited version is read back
        // in onActivityResult.
        FeeforPayActivity.start(this, feeForCustomer);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the current state unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 5://账户
                    feeForCustomer = (FeeForCustomerPost) data.getSerializableExtra("feeForCustomer");
                    // Sguid and sname are copied from the first account line only, so the post
                    // header reflects that line when several exist.
                    feeinfoes = feeForCustomer.getFeeinfoes();
                    amountall = feeForCustomer.getAmount();
                    tvPayamount.setText(ToolString.getInstance().format(feeForCustomer.getAmount() / 1000.0).toString());
                    if( feeinfoes != null && feeinfoes.size() != 0){
                        feeForCustomer.setSguid(feeinfoes.get(0).getSguid());
                        feeForCustomer.setSname(feeinfoes.get(0).getSname());
                    }
                    metSmallamount.setText("" + ToolString.getInstance().format(feeForCustomer.getSmallamount() / 1000.0));
                    tvOwing.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format((0 - (balanceorder + feeForCustomer.getSmallamount()) - feeForCustomer.getAmount()) / 1000.0), 3));
                    break;
                case 1://客户
                    String guid1 = data.getStringExtra("guid");
                    String name1 = data.getStringExtra("name");
                    // When the returned guid matches this fixed constant, only the name is kept
                    // and clientguid is cleared, so no balance is fetched and save() will refuse
                    // until a client with a guid is chosen.
                    if (guid1.equals("00000000-0000-0000-0000-000000000000")) {
                        feeForCustomer.setClientguid(null);
                        feeForCustomer.setClientname(name1);
                        tvCustmer.setText(name1);
                    } else {
                        //获取客户信息
                        feeForCustomer.setClientguid(guid1);
                        feeForCustomer.setClientname(name1);
                        tvCustmer.setText(name1);
                        // Fetches the balance for the new client, which also refreshes the
                        // balance, receivable and owing fields.
                        info(guid1);
                    }
                    break;
                case 99://发货人
                    UsersBean userbean = (UsersBean) data.getSerializableExtra("user");
                    // The choice is saved per user under the phone-prefixed keys so initView
                    // restores it next time.
                    feeForCustomer.shippermobile = userbean.getMobile();
                    tv_shippermobile.setText(userbean.getName());
                    ToolFile.putString(phone + "shippername", userbean.getName());
                    ToolFile.putString(phone + "shippermobile", userbean.getMobile());
                    break;

            }
        }
    }


    /**
     * 查看客户信息
     */
    private void info(String guid) {
        // clientguid is set before the request, so save() treats the client as chosen even if this
        // call fails.
        feeForCustomer.setClientguid(guid);
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).ClientInfo(
                        guid, getId + ""
                )
                        .map(new HttpResultFuncAll<GlobalResponse<Customer>>()),
                new ProgressSubscriber<GlobalResponse<Customer>>(
                        new SubscriberOnNextListener<GlobalResponse<Customer>>() {
                            @Override
                            public void onNext(GlobalResponse<Customer> response) {

                                if (response.code == 1011) {
                                    netType = 2;
                                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(
                                            ToolFile.getString("loginPost"),
                                            LoginPost.class);
                                    new ToolLogin(null, 2, callBack)
                                            .jump(loginPost, 0);
                                } else if (response.code == 0) {
                                    Customer customer = response.data;
                                    if (customer != null) {
                                        // Balance arrives in thousandths; all three fields show
                                        // its negation, e.g. -12000 displays as 12.00 before comma
                                        // insertion.
                                        amount = customer.getBalance();
                                        tvBalance.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format((0 - amount) / 1000.0), 3));
                                        balanceorder = amount;
                                        tvActamount.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format((0 - amount) / 1000.0), 3));
                                        feeForCustomer.setClientname(customer.getName());
                                        tvCustmer.setText(customer.getName());
                                        tvOwing.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format((0 - amount) / 1000.0), 3));
                                    }
                                } else {
                                    String ex = api2 + "Client/ClientInfo 返回错误信息 ："
                                            + response.message + "(" + response.code + ")";
                                    ToolDialog.dialogShow(activity, response.code, response.message, ex, 79831);

                                }
                            }
                        },
                        activity, false, api2 + "Client/ClientInfo"));
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            // Only the values 0 and 2 replay a request; any other netType does nothing after
            // login.
            switch (netType) {
                case 0:
                    ClientFee_V2();
                    break;
                case 2:
                    if (feeForCustomer != null)
                        info(feeForCustomer.getClientguid());
                    break;
            }
        }
    };

    private class MyHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            // Null messages are dropped before the base dispatch runs.
            if (msg == null)
                return;
            super.dispatchMessage(msg);
            int what = msg.what;
            Bundle b = msg.getData();
            // Only picker results (what 99) carrying a "popvalue" string change the date.
            if (what == 99 && b.getString("popvalue") != null) {
                feedate = b.getString("popvalue");
                // When getTimeDay reports a positive value for the chosen date, the display and
                // the post both fall back to today's date from getdate().
                if (ToolDateTime.getInstance().getTimeDay(feedate) > 0) {
                    tvBdate.setText(ToolDateTime.getInstance().getdate());
                    if (feeForCustomer != null)
                        feeForCustomer.setFeedate(ToolDateTime.getInstance().getdate());
                } else {
                    tvBdate.setText(feedate);
                    if (feeForCustomer != null)
                        feeForCustomer.setFeedate(feedate);
                }
            }
        }
    }

}
