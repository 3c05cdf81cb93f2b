/*
 * Lets the user split the due amount carried in a FeeForCustomerPost across the accounts of one
 * account group, then hands the edited post back to the caller. start launches the screen for
 * result with the post as an extra. initView shows the due amount and sets up an outer adapter of
 * groups, and each group row builds an inner adapter of accounts. doBusiness loads the groups from
 * the server and restores amounts already in the post. Tapping an account goes through itemclick,
 * which keeps entries inside the group recorded in the post's sguid, and the save handler totals
 * the entries, compares them with actamount, and may ask about overpayment or a small write-off
 * before back returns the post with RESULT_OK; all amounts are longs in thousandths of the display
 * unit.
 */
package cn.dradafen.base.hd.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.modle.AccountList;
import cn.dradafen.base.modle.FeeForCustomerPost;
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
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FeeforPayActivity extends BaseActivity {


    /**
     * These four views are filled in by FeeforPayActivity$$ViewBinder and set back to null by its
     * unbinder.
     */
    TextView tvCenter;
    RecyclerView rl_list;
    LinearLayout ll_save;
    TextView tv_payamount;
    /**
     * Its getData() list is where every entered amount lives; all handlers read and change those
     * beans in place and then refresh the adapter.
     */
    private FinancesFeeforPayAdapter financesListAdapter;
    private int netType = 0;
    /**
     * Passed to ToolLogin when a re-login starts; once it calls back, the account list is
     * requested again while netType is 0.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                initData(false);
            }
        }
    };
    /**
     * Comes from the caller: actamount is the due amount, sguid and sname record the group that
     * holds entries, and the whole object is returned by back().
     */
    private FeeForCustomerPost feeForCustomerPost;
    private FeeforPayActivity activity;

    /**
     * Total of the entered amounts in thousandths, computed by the save handler and read again by
     * the dialog listeners it creates.
     */
    long amount = 0;

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        super.destroy();

        if (financesListAdapter != null) {
            financesListAdapter.setNewData(null);
        }
        financesListAdapter = null;
        activity = null;
        feeForCustomerPost = null;
        amount = 0;

    }


    @Override
    public int bindLayout() {
        return R.layout.activity_feeforpayhd;
    }


    @Override
    public int setMenuResId() {
        return 0;
    }
    /**
     * Binds one AccountList group per row: it sets the group name and builds a fresh inner adapter
     * for that group's accounts on every bind.
     */
    private class FinancesFeeforPayAdapter extends BaseQuickAdapter<AccountList, BaseViewHolder> {

        private Context context;
        public FinancesFeeforPayAdapter(Context context, int layoutResId, List<AccountList> data) {
            super(layoutResId, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, final AccountList item) {
            if (item == null || helper == null) {
                return;
            }
            TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
            tv_name.setText(item.getName());
            RecycleInScrollView rl_list = helper.getView(R.id.rl_list);
            List<AccountList.AccountsBean> arrayListAddBao = new ArrayList<>();
            // The group row's layout position becomes the inner adapter's parentpos, which
            // itemclick and the ll_show handler use as an index into financesListAdapter's data.
            int isfianal = helper.getLayoutPosition();
            FinancesFeeforPayItemAdapter personnelAddBaoAdapter = new FinancesFeeforPayItemAdapter(R.layout.item_add_payhd, arrayListAddBao, isfianal);
            MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(context);
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            rl_list.setLayoutManager(layoutManager);
            rl_list.setHasFixedSize(true);
            rl_list.setNestedScrollingEnabled(false);
            rl_list.setAdapter(personnelAddBaoAdapter);

            // Hands over the group's own AccountsBean list, so amounts set on those beans
            // elsewhere show up the next time this row is bound.
            personnelAddBaoAdapter.setNewData(item.getAccounts());


        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Binds one account row inside a group; parentpos is the owning group's index in the outer
     * adapter.
     */
    public class FinancesFeeforPayItemAdapter extends BaseQuickAdapter<AccountList.AccountsBean, BaseViewHolder> {
        int parentpos = 0;

        public FinancesFeeforPayItemAdapter(int layoutResId, List<AccountList.AccountsBean> data, int parentpos) {
            super(layoutResId, data);
            this.parentpos = parentpos;
        }

        @Override
        protected void convert(BaseViewHolder helper, final AccountList.AccountsBean item) {
            if (item == null || helper == null) {
                return;
            }

            ImageView iv_add_icon = helper.itemView.findViewById(R.id.iv_icon);
            TextView tv_cate_name = helper.itemView.findViewById(R.id.tv_add_money);
            LinearLayout ll_show = helper.itemView.findViewById(R.id.ll_show);
            final TextView cet_add_money = helper.itemView.findViewById(R.id.cet_add_money);
            tv_cate_name.setText(item.getName());
            // Account types 1 to 4 each get their own icon; any other value falls back to the
            // generic one.
            int accounttype = item.getAccounttype();
            if (accounttype == 1) {
                iv_add_icon.setImageResource(R.drawable.iconxj);
            } else if (accounttype == 2) {
                iv_add_icon.setImageResource(R.drawable.iconyhk);
            } else if (accounttype == 3) {
                iv_add_icon.setImageResource(R.drawable.iconzfb);
            } else if (accounttype == 4) {
                iv_add_icon.setImageResource(R.drawable.iconwx);
            } else {
                iv_add_icon.setImageResource(R.drawable.iconqita);
            }

            // Index of this account within its group, captured for the click handlers below.
            final int isfianal = helper.getLayoutPosition();

            // Stored amounts are thousandths, so 12500 reaches the formatter as 12.5.
            cet_add_money.setText("" + ToolString.getInstance().format(item.getAmount() / 1000.0));
            // Tapping the amount opens the keyboard dialog for this account through itemclick.
            cet_add_money.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemclick(isfianal, parentpos);

                }
            });

            // Clears all entered amounts and books the full amount on this account
            ll_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<AccountList> data2 = financesListAdapter.getData();
                    // The loop variable shadows the feeForCustomerPost field only inside this
                    // loop; from the next statement on the name refers to the field again.
                    for (AccountList feeForCustomerPost : data2) {
                        ArrayList<AccountList.AccountsBean> accountsBeans = feeForCustomerPost.getAccounts();
                        for (AccountList.AccountsBean accountsBean : accountsBeans) {
                            accountsBean.setAmount(0);
                        }
                    }

                    final AccountList item1 = data2.get(parentpos);
                    // With a due amount of zero no group is recorded, so sguid stays null and
                    // itemclick applies no group restriction.
                    if (feeForCustomerPost.getActamount() != 0) {
                        feeForCustomerPost.setSguid(item1.getGuid());
                        feeForCustomerPost.setSname(item1.getName());
                    } else {
                        feeForCustomerPost.setSguid(null);
                        feeForCustomerPost.setSname("");
                    }
                    long actamount = feeForCustomerPost.getActamount();

                    AccountList accountList = data2.get(parentpos);
                    // Example: with actamount 250000, this account gets 250000, which is 250 on
                    // screen; the total then equals the due amount and saving returns without a
                    // dialog.
                    accountList.getAccounts().get(isfianal).setAmount(actamount);
                    // Setting the same list again re-binds every group row, which rebuilds each
                    // inner adapter from the updated beans.
                    financesListAdapter.setNewData(data2);

                }
            });

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }


    /**
     * Click target for ll_back and ll_save, wired by the view binder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_save:
                List<AccountList> data = financesListAdapter.getData();
                List<FeeForCustomerPost.Feeinfo> feeinfoes = new ArrayList<>();
                // Walks the groups in order and stops at the first one that has a nonzero account.
                // Because entries are kept to one group, that group's entries become feeinfoes and
                // amount becomes its total.
                for (AccountList accountList : data) {
                    ArrayList<AccountList.AccountsBean> accountsBeans = accountList.getAccounts();

                    // Reset for each group, so after the loop amount holds only the total of the
                    // group that produced entries, or 0 if none did.
                    amount = 0;
                    for (AccountList.AccountsBean accountsBean : accountsBeans) {
                        long amount1 = accountsBean.getAmount();
                        if (amount1 != 0) {
                            amount += amount1;
                            // Each Feeinfo carries both the account (aguid, aname) and its group
                            // (sguid, sname).
                            FeeForCustomerPost.Feeinfo feeinfo = new FeeForCustomerPost.Feeinfo();
                            feeinfo.setAguid(accountsBean.getGuid());
                            feeinfo.setAname(accountsBean.getName());
                            feeinfo.setAmount(accountsBean.getAmount());
                            feeinfo.setSguid(accountList.getGuid());
                            feeinfo.setSname(accountList.getName());
                            feeinfoes.add(feeinfo);
                        }
                    }
                    feeForCustomerPost.setAmount(amount);
                    feeForCustomerPost.setFeeinfoes(feeinfoes);
                    if (feeinfoes.size() != 0) {
                        break;
                    }
                }

                // An empty list means nothing was entered, so the user is asked for an amount and
                // stays on this screen.
                if (feeForCustomerPost.getFeeinfoes() == null || feeForCustomerPost.getFeeinfoes().size() == 0) {
                    ToolDialog.dialogShow(activity, "请输入金额");
                    return;
                }

                long actamount = feeForCustomerPost.getActamount();

                // Three outcomes: an exact match returns at once, an overpayment asks for
                // confirmation, and a shortfall may offer a write-off.
                if (amount == actamount) {
                    back();
                } else if (amount > actamount) {
                    // Excess in display units: amount 105000 against actamount 100000 gives 5.
                    String s = ToolString.getInstance().format((amount - actamount) / 1000.0).toString();
                    DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
                    dialogShowCancle.setCanceledOnTouchOutside(true);
                    // The confirm listener returns with smallamount 0; the cancel listener only
                    // dismisses, so the user can go back and adjust the entries.
                    dialogShowCancle.setTitleText("多收" + s + "元，是否确定", "确定", "核对").setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialog) {
                            dialog.dismiss();
                            feeForCustomerPost.setSmallamount(0);
                        }
                    }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialog) {
                            dialog.dismiss();
                            feeForCustomerPost.setSmallamount(0);
                            back();
                        }
                    });
                    dialogShowCancle.show();
                } else {
                    // Offer to write off the shortfall when it is below 5% of the due amount
                    double small = ((double) actamount / 1000) * 0.05;
                    double x = (double) (actamount - amount) / 1000;
                    // Example: actamount 100000 with amount 96000 gives small 5.0 and x 4.0, so
                    // the write-off dialog appears; with amount 94000, x is 6.0, which is not
                    // below 5.0, and the post goes back without a prompt.
                    if (small > x) {
                        String s = ToolString.getInstance().format((actamount - amount) / 1000.0).toString();
                        DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
                        dialogShowCancle.setCanceledOnTouchOutside(true);
                        dialogShowCancle.setTitleText("少收" + s + "元，是否抹零", "是", "否").setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogShowCancle dialog) {
                                dialog.dismiss();
                                feeForCustomerPost.setSmallamount(0);
                                back();
                            }
                        }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogShowCancle dialog) {
                                dialog.dismiss();
                                feeForCustomerPost.setSmallamount(actamount - amount);
                                back();

                            }
                        });
                        dialogShowCancle.show();
                    } else {
                        // A shortfall of 5% or more returns the post straight away, and
                        // smallamount keeps whatever value it already had.
                        back();
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Returns the edited post under the key feeForCustomer to the activity that called start.
     */
    private void back() {
        Intent in = new Intent();
        in.putExtra("feeForCustomer", feeForCustomerPost);
        setResult(RESULT_OK, in);
        finish();
    }


    /**
     * Launches the screen for result with request code 5, but skips the launch when
     * FeeforPayActivity is already the top activity, so a second call does not stack another copy.
     */
    public static void start(Activity activity, FeeForCustomerPost feeForCustomerPost) {
        Intent intent = new Intent(activity, FeeforPayActivity.class);
        intent.putExtra("feeForCustomerPost", feeForCustomerPost);
        if (MyApplication.getInstance().activityTop() == null) {
            activity.startActivityForResult(intent, 5);
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
        } else {
            if (!(MyApplication.getInstance().activityTop() instanceof FeeforPayActivity)) {
                activity.startActivityForResult(intent, 5);
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            }
        }

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight300(this);
        // The caller must supply the post under this key; a missing feeinfoes list is replaced
        // with an empty one so that initData can loop over it.
        feeForCustomerPost = (FeeForCustomerPost) getIntent().getSerializableExtra("feeForCustomerPost");
        List<FeeForCustomerPost.Feeinfo> feeinfoes = feeForCustomerPost.getFeeinfoes();
        if (feeinfoes == null) {
            feeForCustomerPost.setFeeinfoes(new ArrayList<FeeForCustomerPost.Feeinfo>());
        }
        tvCenter.setText("收款列表");
        // The due amount is converted from thousandths to display units, then passed through
        // insertComma.
        String s = ToolString.getInstance().format(feeForCustomerPost.getActamount() / 1000.0).toString();
        String s1 = ToolString.getInstance().insertComma("" + s, 3);


        // Clienttype 1 selects the receivable label; any other value selects the payable one.
        tv_payamount.setText((feeForCustomerPost.getClienttype() == 1? "所选单据应收金额: ": "所选单据应付金额: ") + s1);
        activity = this;
        List<AccountList> arrayListAccountSlist = new ArrayList<>();

        // Starts with an empty list; initData fills it once the account groups arrive.
        financesListAdapter = new FinancesFeeforPayAdapter(activity, R.layout.item_fianacesaccounthd, arrayListAccountSlist);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(activity);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(layoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(financesListAdapter);

    }


    @Override
    public void doBusiness() {
        initData(true);

    }


    /**
     * Requests all account groups. Amounts from the post's feeinfoes are copied onto the group
     * matching sguid, matched to accounts by guid, and the result replaces the adapter data.
     */
    private void initData(boolean isShow) {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).AccountListAll(false, false).map(new HttpResultFuncAll<ArrayList<AccountList>>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<AccountList>>>() {

            @Override
            public void onNext(GlobalResponse<ArrayList<AccountList>> response) {
                // Code 1011 starts a login from the loginPost JSON kept by ToolFile; callBack then
                // calls initData again.
                if (response.code == 1011) {
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (response.code == 0) {
                    ArrayList<AccountList> data = response.data;
                    List<FeeForCustomerPost.Feeinfo> feeinfoes = feeForCustomerPost.getFeeinfoes();
                    for (AccountList accountList : data) {
                        ArrayList<AccountList.AccountsBean> accounts = accountList.getAccounts();
                        // Only the group recorded in sguid gets restored amounts; a feeinfo whose
                        // aguid matches no account there is ignored.
                        if (accountList.getGuid().equals(feeForCustomerPost.getSguid())) {
                            for (FeeForCustomerPost.Feeinfo feeinfo : feeinfoes) {
                                for (AccountList.AccountsBean accountsBean : accounts) {
                                    if (feeinfo.getAguid().equals(accountsBean.getGuid())) {
                                        accountsBean.setAmount(feeinfo.getAmount());
                                        // Stops at the first account with that guid, so a later
                                        // account sharing the guid keeps its own amount.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    financesListAdapter.setNewData(data);
                } else {

                    // Any other code shows the server message, together with the request path, in
                    // an error dialog.
                    String s = api2 + "Finance/FeeforPay 返回错误信息 ：" +
                            response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(FeeforPayActivity.this, response.code, response.message, s, 79831);

                }

            }
        }, FeeforPayActivity.this, true, api2 + "Finance/FeeforPay"));

    }


    /**
     * Opens the amount keyboard for account itemposition in group parentpos. If another group
     * already holds entries, it first asks whether to clear them all.
     */
    private void itemclick(final int itemposition, final int parentpos) {
        final List<AccountList> data = financesListAdapter.getData();
        final AccountList item1 = data.get(parentpos);
        // A null sguid means no group holds entries yet, so any group may be edited directly.
        if (feeForCustomerPost.getSguid() != null) {
            if (!item1.getGuid().equals(feeForCustomerPost.getSguid())) {
                DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
                dialogShowCancle.setCanceledOnTouchOutside(true);
                dialogShowCancle.setTitleText("只能在同一门店下进行数据输入，是否清空已输入的金额?").setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();
                    }
                }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();
                        // Clearing every group before the edit means the clicked group is the only
                        // one that can hold amounts afterwards.
                        for (AccountList accountList : data) {
                            ArrayList<AccountList.AccountsBean> accountsBeans = accountList.getAccounts();
                            for (AccountList.AccountsBean accountsBean : accountsBeans) {
                                accountsBean.setAmount(0);
                            }
                        }
                        financesListAdapter.setNewData(data);

                        //获取点击的真正position
                        AccountList accountList = data.get(parentpos);
                        AccountList.AccountsBean accountsBean = accountList.getAccounts().get(itemposition);
                        // The keyboard opens on the account's current amount, which is 0 after the
                        // clearing above.
                        KeyboardViewDialog dialog2 = new KeyboardViewDialog(activity, ToolString.getInstance().format(accountsBean.getAmount() / 1000.0).toString().toString(), "请输入金额");
                        dialog2.setCanceledOnTouchOutside(true);
                        dialog2.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(KeyboardViewDialog dialog) {
                                dialog.dismiss();
                                String money1 = dialog.getText().trim();
                                double numberTwo = 0;
                                if (!TextUtils.isEmpty(money1) && ToolString.getInstance().isrealNumber(money1)) {
                                    numberTwo = ToolString.getInstance().number(money1);
                                }
                                // A zero entry clears sguid here without checking the group, which
                                // is consistent because every other amount was just set to 0.
                                if (numberTwo != 0) {
                                    feeForCustomerPost.setSguid(item1.getGuid());
                                    feeForCustomerPost.setSname(item1.getName());
                                } else {
                                    feeForCustomerPost.setSguid(null);
                                    feeForCustomerPost.setSname("");
                                }


                                AccountList accountList = data.get(parentpos);
                                // Rounds to thousandths: 12.3456 is stored as 12346.
                                accountList.getAccounts().get(itemposition).setAmount(Math.round(numberTwo * 1000));
                                // A full refresh is used because the clearing changed every group,
                                // not just this one.
                                financesListAdapter.setNewData(data);
                            }
                        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(KeyboardViewDialog dialog) {
                                dialog.dismiss();
                            }
                        }).setTop(false, false, 1, false);
                        dialog2.show();
                    }
                });
                dialogShowCancle.show();
                return;
            }
        }

        // Direct path: the clicked group is the recorded one, or no group is recorded.
        AccountList accountList1 = financesListAdapter.getData().get(parentpos);
        AccountList.AccountsBean accountsBean = accountList1.getAccounts().get(itemposition);
        final KeyboardViewDialog dialog2 = new KeyboardViewDialog(activity, ToolString.getInstance().format(accountsBean.getAmount() / 1000.0).toString().toString(), "请输入金额");
        dialog2.setCanceledOnTouchOutside(true);
        dialog2.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                String money1 = dialog.getText().trim();
                double numberTwo = 0;
                if (!TextUtils.isEmpty(money1) && ToolString.getInstance().isrealNumber(money1)) {
                    numberTwo = ToolString.getInstance().number(money1);
                }
                if (numberTwo != 0) {
                    feeForCustomerPost.setSguid(item1.getGuid());
                    feeForCustomerPost.setSname(item1.getName());
                } else if (!groupHasOtherAmount(item1, itemposition)) {
                    feeForCustomerPost.setSguid(null);
                    feeForCustomerPost.setSname("");
                }


                AccountList accountList = financesListAdapter.getData().get(parentpos);
                // Rounding absorbs floating-point error, so typing 7.2 stores 7200 even if the
                // product is slightly off.
                accountList.getAccounts().get(itemposition).setAmount(Math.round(numberTwo * 1000));
                // Only this group's row re-binds, which rebuilds its inner adapter from the
                // updated bean.
                financesListAdapter.notifyItemChanged(parentpos);
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
            }
        }).setTop(false, false, 1, false);
        dialog2.show();
    }

    /**
     * True when any account in group other than index skip holds a nonzero amount; itemclick uses
     * it to keep sguid set while entries remain.
     */
    private boolean groupHasOtherAmount(AccountList group, int skip) {
        ArrayList<AccountList.AccountsBean> accounts = group.getAccounts();
        for (int i = 0; i < accounts.size(); i++) {
            if (i != skip && accounts.get(i).getAmount() != 0) {
                return true;
            }
        }
        return false;
    }
}
