/*
 * Screen for topping up a customer's balance. The caller passes client ids, the current balance
 * and a top-up amount, both in thousandths, and the screen lists the locally stored Pay accounts
 * whose sguid matches. Tapping an account row puts the whole top-up on that account and picks it
 * for the request. Save and pay-online both post the deposit. A plain save returns RESULT_OK at
 * once. Pay-online first opens PayLineActivity, after camera permission, and closes only when an
 * RxPay event with value 1 arrives on the EventBus. A 1011 reply logs in again and resends through
 * callBack.
 */
package cn.dradafen.base.hd.customer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.bus.RxPay;
import cn.dradafen.base.hd.order.PayLineActivity;
import cn.dradafen.base.modle.Deposit;
import cn.dradafen.base.modle.DepositBack;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.Pay;
import cn.dradafen.base.modle.PayDao;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepositNewActivity extends BaseActivity {

    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.met_amount)
    TextView metAmount;
    @BindView(R.id.rl_acount)
    RecyclerView rl_acount;
    @BindView(R.id.et_memo)
    EditText etMemo;
    private DepositNewActivity activity;
    /**
     * Request body, filled in stages: client and amount fields in initView, account guid and name
     * on a row tap, remark and paysource in save.
     */
    private Deposit feeForCustomer;
    /**
     * Server reply to the deposit. Its payguid is needed later by payline and by the permission
     * result.
     */
    private DepositBack depositBack;
    ArrayList<Pay> pays;
    ItemAdapter adapter;
    private String sguid, sname;
    /**
     * Top-up amount in thousandths, shown divided by 1000.0, so 12500 becomes 12.5 before
     * formatting.
     */
    private long czamount;
    /**
     * 0 for a plain save and 10 for online payment. It is copied into the request in save and read
     * again when the reply arrives.
     */
    int paysource = 0;

    /**
     * Amounts are in thousandths. Nothing is launched while the top activity is a DepositActivity.
     * Request code 102 lets the caller receive the RESULT_OK that saveall sets.
     */
    public static void start(Activity context, String clientguid,
                             String name, String sguid, String sname, long czamount, long amount) {
        Log.e("-------Deposit", czamount + "=====" + amount + "+====" + name);
        Intent intent = new Intent(context, DepositNewActivity.class);
        intent.putExtra("guid", clientguid);
        intent.putExtra("sguid", sguid);
        intent.putExtra("name", name);
        intent.putExtra("sname", sname);
        intent.putExtra("czamount", czamount);
        intent.putExtra("amount", amount);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof DepositActivity)) {
            context.startActivityForResult(intent, 102);
            context.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        }

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_deposit_new;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight300(this);
        activity = this;
        Intent intent = getIntent();
        String clientguid = intent.getStringExtra("guid");
        String name = intent.getStringExtra("name");
        sguid = intent.getStringExtra("sguid");
        sname = intent.getStringExtra("sname");
        long amount = intent.getLongExtra("amount", 0);
        czamount = intent.getLongExtra("czamount", 0);
        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Log.e("-------", czamount + "===" + amount);
        feeForCustomer = new Deposit();
        // Without a guid only the fee date is set on the request, and the title is left unchanged.
        if (clientguid != null) {
            feeForCustomer.setClientguid(clientguid);
            feeForCustomer.setClientname(name);
            tvCenter.setText(name + " - 余额：" +
                    ToolString.getInstance().insertComma("" +
                            ToolString.getInstance().format(amount / 1000.0), 3));
            feeForCustomer.setSguid(sguid);
            feeForCustomer.setSname(sname);
            // The request carries the top-up czamount. The balance in amount is only displayed.
            feeForCustomer.setAmount(czamount);
        }
        String feedate = ToolDateTime.getInstance().getdate();
        feeForCustomer.setFeedate(feedate);
        metAmount.setText(
                ToolString.getInstance().insertComma("" +
                        ToolString.getInstance().format(czamount / 1000.0), 3));
        // The adapter starts empty, and pay() fills it at the end of initView.
        ArrayList<Pay> s = new ArrayList<>();
        adapter = new ItemAdapter(R.layout.item_add_payhd, s);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        rl_acount.setLayoutManager(mLayoutManager);
        rl_acount.setHasFixedSize(true);
        rl_acount.setNestedScrollingEnabled(false);
        rl_acount.setAdapter(adapter);
        pay();
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Loads the distinct Pay rows for this sguid. With no DAO session it falls back to an empty
     * list, so pays is non-null for the row tap handler. Query errors go to ToolSql.down.
     */
    private void pay() {
        try {
            if (MyApplication.getInstance().getDaoSession() != null) {
                pays = (ArrayList<Pay>) (MyApplication.getInstance().getDaoSession().getPayDao().queryBuilder()
                        .where(PayDao.Properties.sguid.eq(sguid))
                        .distinct().list());
                if (pays == null) {
                    pays = new ArrayList<>();
                }
            } else {
                pays = new ArrayList<>();
            }
            // The adapter keeps this same list object, so amounts changed in pays show after
            // notifyDataSetChanged.
            adapter.setNewData(pays);
        } catch (Exception ex) {
            ToolSql.getInstance().down(0, activity, ex);
        }
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Parses typed text into thousandths. Null, blank or "-" gives 0, and text that is not a real
     * number also gives 0. A trailing dot is completed first, so "12." becomes "12.0" and returns
     * 12000. It is rounded to the nearest thousandth.
     */
    private long showNum(String showNum) {
        long txtnum = 0;
        if (showNum == null || showNum.toString().trim().length() == 0 || showNum.toString().trim().equals("-") || showNum.toString().trim().equals("")) {
            return 0;
        } else {
            if (showNum.substring(showNum.length() - 1, showNum.length()).trim().equals(".")) {
                showNum = showNum + "0";
            }
            if (!TextUtils.isEmpty(showNum)) {
                double a = ToolString.getInstance().isrealNumber(showNum.toString()) ? ToolString.getInstance().format(ToolString.getInstance().number(showNum.toString())).doubleValue() : 0.0;
                txtnum = Math.round(a * 1000.0);
            }
        }
        return txtnum;
    }

    @OnClick({R.id.ll_back, R.id.ll_save,R.id.ll_payline})
    public void onViewClicked(View view) {
        // Back closes with no result set, so the caller gets RESULT_CANCELED. Pay-online and save
        // both send the request and differ only in paysource.
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.ll_payline:
                paysource = 10;
                save();
                break;
            case R.id.ll_save:
                paysource = 0;
                save();
                break;
        }
    }

    /**
     * One row per account, with an icon chosen by accounttype 1 to 4 and a fallback icon for any
     * other value. The row shows the account's amount in thousandths, formatted as units.
     */
    public class ItemAdapter extends BaseQuickAdapter<Pay, BaseViewHolder> {
        public ItemAdapter(@LayoutRes int resId, @Nullable List<Pay> data) {
            super(resId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Pay item) {
            if (item == null || helper == null) return;
            Log.e("-------Deposit", ToolGson.getInstance().toJson(item));
            ImageView ivIcon = (ImageView) helper.itemView.findViewById(R.id.iv_icon);
            TextView tvName = (TextView) helper.itemView.findViewById(R.id.tv_add_money);
            LinearLayout llshow = (LinearLayout) helper.itemView.findViewById(R.id.ll_show);
            TextView cetAddMoney = (TextView) helper.itemView.findViewById(R.id.cet_add_money);
            tvName.setText(item.getName());
            int accounttype = item.getAccounttype();
            if (accounttype == 1) {
                ivIcon.setImageResource(R.drawable.iconxj);
            } else if (accounttype == 2) {
                ivIcon.setImageResource(R.drawable.iconyhk);
            } else if (accounttype == 3) {
                ivIcon.setImageResource(R.drawable.iconzfb);
            } else if (accounttype == 4) {
                ivIcon.setImageResource(R.drawable.iconwx);
            } else {
                ivIcon.setImageResource(R.drawable.iconqita);
            }
            // Captured when the row is bound. The list's length does not change after pay() loads
            // it.
            final int position = helper.getLayoutPosition();
            cetAddMoney.setText("" + ToolString.getInstance().format(item.getAmount() / 1000.0));
            llshow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole top-up goes to one account. With czamount 50000 and a tap on the
                    // second of three rows, the amounts become 0, 50000 and 0, and the rows show
                    // 0, 50 and 0. The tapped account becomes the paying account.
                    int size = pays.size();
                    for (int i = 0; i < size; i++) {
                        pays.get(i).setAmount(0L);
                    }
                    pays.get(position).setAmount(czamount);
                    adapter.notifyDataSetChanged();
                    feeForCustomer.setAguid(pays.get(position).getGuid());
                    feeForCustomer.setAname(pays.get(position).getName());
                }
            });

        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * The remark is copied every time. aguid stays null until a row is tapped, and until then a
     * dialog is shown instead of sending.
     */
    private void save() {
        feeForCustomer.setRemark(etMemo.getText().toString());
        if (feeForCustomer.getAguid() == null) {
            ToolDialog.dialogShow(activity, "账号不能为空");
        } else {
            feeForCustomer.paysource = paysource;
            savew();
        }
    }

    /**
     * Posts the deposit with a progress indicator. Code 1011 triggers a login and resend, code 0
     * is success, and any other code is shown in a dialog with the server's message and code.
     */
    private void savew() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).Deposit_V2(feeForCustomer).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<DepositBack>>() {
                    @Override
                    public void onNext(GlobalResponse<DepositBack> globalResponse) {
                        if (globalResponse.code == 1011) {
                            // netType 0 is the value callBack checks before calling savew again.
                            netType = 0;
                            // The login is rebuilt from the JSON stored under "loginPost".
                            LoginPost info = ToolGson.getInstance().jsonToBean(
                                    ToolFile.getString("loginPost"),
                                    LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(info, 0);
                        } else if (globalResponse.code == 0) {
                            depositBack = globalResponse.data;
                            // Online payment goes on to the payment screen. A plain save closes at
                            // once with a result.
                            if(paysource==10) {
                                payline();
                            }else {
                                saveall();
                            }

                        } else {
                            String infonet = api2 + "Finance/Deposit_V1 返回错误信息 ："
                                    + globalResponse.message + "(" + globalResponse.code + ")";
                            ToolDialog.dialogShow(activity, globalResponse.code,
                                    globalResponse.message,
                                    infonet, 79831);
                        }
                    }
                }, activity, true,
                        api2 + "Finance/Deposit_V1")
        );
    }

    /**
     * Records what the pending permission request is for. 3, meaning payline, is the only value
     * checked.
     */
    private int permissiontype = 0;
    /**
     * Needs the camera. When it is already granted the payment screen opens straight away.
     * Otherwise the answer arrives in onRequestPermissionsResult under request code 123.
     */
    private void payline(){
        permissiontype = 3;
        if (PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA)) {
            PayLineActivity.start(activity,depositBack.payguid, 1,1000);
        } else {
            PermissionMUtil.requestMPermission(activity,
                    new String[]{Manifest.permission.CAMERA});
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == 123) {
            // index of the first denied permission, -1 if all were granted
            int type = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            // Stops at the first denied permission. Any denial returns without opening the payment
            // screen, and the screen stays open.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    type = i;
                    break;
                }
            }
            if (type != -1) {
                String permission = permissions[type];
                return;
            }
            // With everything granted, the payline flow resumes using depositBack from the earlier
            // reply.
            if (permissiontype == 3) {
                PayLineActivity.start(activity,depositBack.payguid, 1,1000);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus no longer delivers events to a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it may finish the activity. Value 1 closes the screen with a
     * result, and 0 or any other value is ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RxPay rxPay) {
        if (rxPay.value != 0) {
            if (rxPay.value == 1) {
                saveall();
            }
        }
    }
    private int netType = 0;
    /**
     * Handed to ToolLogin after a 1011 reply, and resends the deposit while netType is 0.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if(netType==0) {
                savew();
            }
        }
    };

    /**
     * Sets an empty RESULT_OK intent, so the caller that used code 102 learns the deposit is done.
     * No data is carried back.
     */
    private void saveall() {
        Intent data = new Intent();
        setResult(RESULT_OK, data);
        finish();
    }
}
