/*
 * Shows one shop's daily settlement summary and either settles today's figures or displays and
 * prints an already-settled day. The mode comes from the arguments: a "guid" argument makes the
 * screen read-only and loads that day through DateSummaryInfo, while no guid loads the current
 * shop through DateSettleInfo and keeps the returned guid in guid2 for settling. Both responses
 * pass through dosource, which fills the totals, the account list adapter and the inflated
 * small-amount rows. Settling runs in this order: onViewClicked, save, a confirm dialog, DoSettle,
 * printnet, print2, DateSummaryInfoPrint, and finally a reload. Any response with code 1011
 * records which call failed in netType and logs in again, and callBack replays that call.
 */
package cn.dradafen.base.hd.finance.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.hd.finance.AccountFeeListActivity;
import cn.dradafen.base.hd.finance.BalanceActivity;
import cn.dradafen.base.hd.finance.BalanceDateClientFeeListActivity;
import cn.dradafen.base.hd.finance.BalanceDateOrderListActivity;
import cn.dradafen.base.hd.finance.InIntegralOrderListActivity;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.hd.main.fragment.FinancesFragment;
import cn.dradafen.base.hd.usershop.ShopActivity;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.inteface.PrintInteface;
import cn.dradafen.base.modle.DateSummaryInfo;
import cn.dradafen.base.modle.DoSettle;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.OrderPrint;
import cn.dradafen.base.modle.PrintBack;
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
import cn.dradafen.base.utils.ToolPrint;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Amounts from the server are integers in thousandths and are divided by 1000 before display; save
 * multiplies them back before sending.
 */
public class BalanceFragment extends BaseFragmentV4 {
    private BaseActivity activity;
    TextView tvCenter;
    Toolbar toolbar;
    TextView tvShop;
    TextView tvInamount;
    TextView tvCustomerowing;
    TextView tvIn;
    TextView tv_inother;
    TextView tv_inall;
    TextView tvOutamount;
    TextView tvSupplierowing;
    TextView tvOut;
    RecycleInScrollView lvShow;
    TextView metPettyamount;
    TextView metDiffamount;
    /**
     * Built by save and sent by DoSettle; null until the save row is pressed in settle mode.
     */
    private DoSettle doSettle;//结算实体

    EditText et_memo;
    TextView tv_save2;
    LinearLayout ll_save;
    LinearLayout ll_root;
    LinearLayout ll_shop;
    LinearLayout ll_integral;
    TextView tv_increasingintegral;//新增积分
    TextView tv_consumptionintegral;//消费积分
    TextView tv_consumptionamount;
    SwipeRefreshLayout sw_layout;
    LinearLayout ll_smallmoney;

    /**
     * Non-null only in detail mode, and it decides the mode in load, onViewClicked and print2.
     */
    private String guid = null;
    /**
     * Guid of today's settlement as returned by DateSettleInfo; until that response arrives,
     * settling is refused.
     */
    private String guid2 = null;
    /**
     * Print option read from ToolString.printBalance after a successful settle, then handed to
     * printnet.
     */
    private int value = 0;
    /**
     * Shop guid used by DateSettleInfo; it comes from stored preferences keyed by phone and
     * changes when another shop is picked.
     */
    private String sguid;
    /**
     * Selects which request callBack replays after re-login: 0 init, 1 initdate, 2 DoSettle, 3
     * DateSummaryInfoPrint. Each call sets it just before logging in again.
     */
    private int netType = 0;
    private OrderPrint orderPrint;//打印的实体
    ToolPrint toolPrint;// 打印工具
    /**
     * Handed to ToolLogin in each 1011 branch; back() reads netType and re-runs the request that
     * got the 1011 reply, using the current field values.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    init(guid);
                    break;
                case 1:
                    initdate(sguid);
                    break;
                case 2:
                    DoSettle();
                    break;
                case 3:
                    DateSummaryInfoPrint();
                    break;
            }
        }
    };
    /**
     * Kept only so that back presses and clicks can cancel a pending summary load; destroy drops
     * the reference.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<DateSummaryInfo>>> progressSubscriber = null;
    private ProgressSubscriber<GlobalResponse<GlobalResponse<DateSummaryInfo>>> progressSubscriberInfo = null;
    private DateSummaryInfo dateSummaryInfo;
    /**
     * Read from the "back" argument in settle mode. When it is 1, finishing the print flow returns
     * RESULT_OK and closes the host; any other value reloads instead.
     */
    private int back;

    /**
     * Sets no arguments, so the fragment starts in settle mode with back left at 0.
     */
    public static BalanceFragment newInstance() {
        return new BalanceFragment();
    }


    @Override
    public int bindLayout() {
        return R.layout.act_balancehd;
    }

    /**
     * Releases the subscriber references so later clicks do not cancel stale requests, and resets
     * the print flag.
     */
    @Override
    public void destroy() {
        progressSubscriber = null;
        progressSubscriberInfo = null;
        if (isprint) {
            isprint = false;
        }
    }

    /**
     * Views are already bound by the time this runs, which is why the fields can be used directly
     * after super.initView.
     */
    @Override
    public void initView(View view) {
        super.initView(view);

        tvCenter.setText("门店结算");
        activity = (BaseActivity) getActivity();
        Bundle bundle = getArguments();
        // Inside MainActivity the host supplies its own header, so the fragment's toolbar is
        // hidden.
        if (activity instanceof MainActivity) {
            toolbar.setVisibility(View.GONE);
        } else if (activity instanceof BalanceActivity) {
            WindowUtils.showRight23(activity);
        }
        // The adapter starts empty and is filled by dosource through setNewData.
        adapter = new Adapter(R.layout.item_balancehd, new ArrayList<>());
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(activity);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        lvShow.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the list scrolls with its enclosing scroll view
        // instead of scrolling by itself.
        lvShow.setHasFixedSize(true);
        lvShow.setNestedScrollingEnabled(false);
        lvShow.setAdapter(adapter);
        // Detail mode makes the amount and memo fields non-focusable and removes the shop click
        // listener, so only the print button stays active.
        if (bundle != null && bundle.getString("guid") != null) {
            metDiffamount.setFocusable(false);
            metPettyamount.setFocusable(false);
            et_memo.setFocusable(false);
            tvShop.setOnClickListener(null);
            guid = bundle.getString("guid");
            tvShop.setText(bundle.getString("name"));
            tv_save2.setText("打印");
            tvCenter.setText("日结详情");
        } else {
            // The argument bundle may be absent, for example with newInstance, in which case back
            // stays 0.
            if (bundle != null)
                back = bundle.getInt("back", 0);
            // phone is prefixed to the keys, so each logged-in user keeps a separate default shop.
            String shopname = ToolFile.getString(phone + "sname");
            this.sguid = ToolFile.getString(phone + "sguid");
            tvShop.setText(shopname);
            tv_save2.setText("结算");

        }
        setListener();
    }


    private void setListener() {
        // A pull turns the spinner on, stops it after 30 ms, and then reloads through doBusiness.
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                if (sw_layout != null) {
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sw_layout != null)
                                sw_layout.setRefreshing(false);
                            doBusiness();
                        }
                    }, 30);
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        initData(true);
    }

    /**
     * Inside FinancesFragment the load runs only when that parent reports position 2, so hidden
     * tabs do not fetch data; outside it, the fragment always loads. isRefresh is not read.
     */
    private void initData(boolean isRefresh) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof FinancesFragment) {
            if (((FinancesFragment) parentFragment).getPos() != 2) {
                return;
            } else {
                load();
            }
        } else {
            load();
        }
    }

    /**
     * The same mode switch as initView: a detail guid loads the saved summary, otherwise today's
     * settlement for sguid is loaded.
     */
    private void load() {
        if (guid != null) {
            init(guid);
        } else {
            initdate(sguid);
        }
    }

    /**
     * Receives the detail-mode guid, despite the parameter name. Unlike initdate, it does not
     * touch guid2, because the guid field already identifies the day.
     */
    private void init(String sguid) {
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<DateSummaryInfo>>() {
            @Override
            public void onNext(GlobalResponse<DateSummaryInfo> dateSummaryInfo) {
                if (dateSummaryInfo.code == 1011) {
                    netType = 0;
                    LoginPost loginBean = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    // The stored loginPost JSON is re-parsed for each retry, and callBack runs
                    // init(guid) again afterwards.
                    toolLogin.jump(loginBean, 0);
                } else if (dateSummaryInfo.code == 0) {// 获取成功
                    // A successful reply with no data leaves the previous figures on screen.
                    if (dateSummaryInfo.data != null) {
                        BalanceFragment.this.dateSummaryInfo = dateSummaryInfo.data;
                        dosource(dateSummaryInfo.data);
                    }
                } else {// 获取失败
                    String result = api2 + "DateSettle/DateSummaryInfo" + "返回错误信息 ：" + dateSummaryInfo.message + "(" + dateSummaryInfo.code + ")";
                    ToolDialog.dialogShow(activity, dateSummaryInfo.code, dateSummaryInfo.message, result, 79831);
                }
            }
        }, activity, true, api2 + "DateSettle/DateSummaryInfo");
        // HttpResultFuncAll maps the raw response before the subscriber receives it; the
        // subscriber's URL argument is used in its own reporting.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).DateSummaryInfo(sguid).map(new HttpResultFuncAll<>()), progressSubscriber);
    }
    //初始化日结
    private void initdate(String sguid) {
        // Same shape as init, but the progress subscriber gets no activity, and a successful reply
        // also sets guid2, which enables the settle button.
        progressSubscriberInfo = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<DateSummaryInfo>>() {
            @Override
            public void onNext(GlobalResponse<DateSummaryInfo> dateSummaryInfo) {
                if (dateSummaryInfo.code == 1011) {
                    netType = 1;
                    LoginPost loginBean = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginBean, 0);
                } else if (dateSummaryInfo.code == 0) {// 获取成功
                    if (dateSummaryInfo.data != null) {
                        BalanceFragment.this.dateSummaryInfo = dateSummaryInfo.data;
                        // guid2 is set before dosource, so the account links built there already
                        // point at this settlement.
                        guid2 = BalanceFragment.this.dateSummaryInfo.getGuid();
                        dosource(dateSummaryInfo.data);
                    }
                } else {// 获取失败
                    String result = api2 + "DateSettle/DateSettleInfo" + " 返回错误信息 ：" + dateSummaryInfo.message + "(" + dateSummaryInfo.code + ")";
                    ToolDialog.dialogShow(activity, dateSummaryInfo.code, dateSummaryInfo.message, result, 79831);
                }
            }
        }, null, true, api2 + "DateSettle/DateSettleInfo");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).DateSettleInfo(sguid).map(new HttpResultFuncAll<>()), progressSubscriberInfo);
    }

    private Adapter adapter;

    /**
     * Rows for the main account list; each row's three texts open the account's fee list, with
     * types 0, 2 and 1 for the name, income and expense columns.
     */
    public class Adapter extends BaseQuickAdapter<DateSummaryInfo.DetailsBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<DateSummaryInfo.DetailsBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, final DateSummaryInfo.DetailsBean item) {
            if (item == null || helper == null) return;
            // Records the bound position on the item, so the item knows where it sits in the list.
            item.setPosition(helper.getLayoutPosition());
            TextView tv_acount = helper.getView(R.id.tv_acount);
            TextView tv_inamount = helper.getView(R.id.tv_inamount);
            TextView tv_outamount = helper.getView(R.id.tv_outamount);
            tv_acount.setText(item.getAname());
            // For example, an inamount of 12345 becomes 12.345 before format and insertComma,
            // which groups digits by 3.
            tv_inamount.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format(item.getInamount() / 1000D), 3));
            tv_outamount.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format(item.getOutamount() / 1000D), 3));
            tv_acount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the detail guid when there is one, otherwise today's guid2. The lambda
                    // reads the fields at click time, so a later reload changes the target.
                    AccountFeeListActivity.start(activity, item.getAname(), item.getAguid(), guid == null ? guid2 : guid, 0);
                }
            });
            tv_inamount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccountFeeListActivity.start(activity, item.getAname(), item.getAguid(), guid == null ? guid2 : guid, 2);
                }
            });
            tv_outamount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccountFeeListActivity.start(activity, item.getAname(), item.getAguid(), guid == null ? guid2 : guid, 1);
                }
            });
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Rebuilds ll_smallmoney with one inflated row per entry, with the same three click targets as
     * the adapter rows. For three entries, positions 0 and 2 get the bgf3 background and position
     * 1 gets white; a single entry gets a white background and keeps the red account text.
     */
    private void creatview(ArrayList<DateSummaryInfo.DetailsBean> detailsyss, LinearLayout ll_smallmoney) {
        int length = detailsyss.size();
        View view;
        // Cleared first so that repeated loads replace the rows rather than appending to them.
        ll_smallmoney.removeAllViews();
        for (int position = 0; position < length; position++) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_balancehd, null);
            TextView tv_acount = view.findViewById(R.id.tv_acount);
            TextView tv_inamount = view.findViewById(R.id.tv_inamount);
            TextView tv_outamount = view.findViewById(R.id.tv_outamount);

            tv_acount.setText(detailsyss.get(position).getAname());
            tv_inamount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().formatString(detailsyss.get(position).getInamount() / 1000D), 3));
            tv_outamount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().formatString(detailsyss.get(position).getOutamount() / 1000D), 3));
            tv_acount.setTextColor(Color.parseColor("#FF0000"));
            if (length == 1) {
                view.setBackgroundColor(0xffffffff);
            } else {
                if (position % 2 == 0) {
                    view.setBackgroundColor(this.getResources().getColor(R.color.bgf3));
                } else {
                    view.setBackgroundColor(0xffffffff);
                }
                tv_acount.setTextColor(Color.parseColor("#0d0d0d"));
            }

            // Captured in a local so that each row's listeners refer to their own entry rather
            // than to the loop index.
            DateSummaryInfo.DetailsBean detailsBean = detailsyss.get(position);
            tv_acount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccountFeeListActivity.start(activity, detailsBean.getAname(), detailsBean.getAguid(), guid == null ? guid2 : guid, 0);
                }
            });
            tv_inamount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccountFeeListActivity.start(activity, detailsBean.getAname(), detailsBean.getAguid(), guid == null ? guid2 : guid, 2);
                }
            });
            tv_outamount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccountFeeListActivity.start(activity, detailsBean.getAname(), detailsBean.getAguid(), guid == null ? guid2 : guid, 1);
                }
            });
            ll_smallmoney.addView(view);
        }
    }

    /**
     * Fills every summary widget from one response. Callers store the response in the
     * dateSummaryInfo field beforehand, because the click handlers and save read it from there.
     */
    private void dosource(DateSummaryInfo dateSummaryInfo) {
        String integralget = ToolString.getInstance().getIntegralget();
        // integralget must be a numeric string, or parseInt throws; a value of 0 hides the whole
        // points section.
        int integralgets = Integer.parseInt(integralget);
        ll_integral.setVisibility(integralgets == 0 ? View.GONE : View.VISIBLE);
        tv_consumptionamount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().format(dateSummaryInfo.getConsumptionamount() / 1000D).toString(), 3));
        tv_increasingintegral.setText(dateSummaryInfo.getIncreasingintegral() + "");//新增积分
        tv_consumptionintegral.setText(dateSummaryInfo.getConsumptionintegral() + "");//消费积分
        tvInamount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().format(dateSummaryInfo.getSellamount() / 1000D).toString(), 3));//销售
        tvCustomerowing.setText(ToolString.getInstance().insertComma(ToolString.getInstance().format(dateSummaryInfo.getCustomerowing() / 1000D).toString(), 3));
        tvIn.setText(ToolString.getInstance().insertComma(ToolString.getInstance().format(dateSummaryInfo.getCustomerrepay() / 1000D).toString(), 3));
        tv_inother.setText(ToolString.getInstance().insertComma(ToolString.getInstance().formatString(dateSummaryInfo.getOtherincome() / 1000D), 3));//其它收入
        tv_inall.setText(ToolString.getInstance().insertComma(ToolString.getInstance().formatString(dateSummaryInfo.getInamount() / 1000D), 3));
        // Despite the field names, tvOutamount shows the supplier payment and tvSupplierowing
        // shows other payments.
        tvOutamount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().formatString(dateSummaryInfo.getSupplierpay() / 1000D), 3));
        tvSupplierowing.setText(ToolString.getInstance().insertComma(ToolString.getInstance().formatString(dateSummaryInfo.getOtherpay() / 1000D), 3));
        tvOut.setText(ToolString.getInstance().insertComma(ToolString.getInstance().formatString(dateSummaryInfo.getOutamount() / 1000D), 3));
        ArrayList<DateSummaryInfo.DetailsBean> detailsbeles = dateSummaryInfo.getDetailsyss();
        if (detailsbeles == null || detailsbeles.size() == 0) {
            ll_smallmoney.removeAllViews();
        } else {
            ll_smallmoney.removeAllViews();
            creatview(detailsbeles, ll_smallmoney);
        }
        ArrayList<DateSummaryInfo.DetailsBean> detailsBeans = dateSummaryInfo.getDetails();
        if (detailsBeans == null) {
            detailsBeans = new ArrayList<>();
        }
        // A null detail list is replaced by an empty one, so the adapter always clears rows from
        // the previous load.
        adapter.setNewData(detailsBeans);
        // A zero difference or petty amount shows ToolString's default text instead of a formatted
        // 0.
        if (dateSummaryInfo.getDiffamount() == 0) {
            metDiffamount.setText(ToolString.getInstance().doudefalt());
        } else {
            metDiffamount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().formatString(dateSummaryInfo.getDiffamount() / 1000D), 3));
        }
        if (dateSummaryInfo.getPettyamount() == 0) {
            metPettyamount.setText(ToolString.getInstance().doudefalt());
        } else {
            metPettyamount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().formatString(dateSummaryInfo.getPettyamount() / 1000D), 3));
        }

    }


    // 设置返回键、监听销毁
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Cancels both pending loads before closing the host. Only back is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (progressSubscriber != null)
                progressSubscriber.onCancelProgress();
            if (progressSubscriberInfo != null)
                progressSubscriberInfo.onCancelProgress();
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return false;
    }

    boolean isprint = false;

    /**
     * value is passed straight to ToolPrint.start together with the prompt and button labels. The
     * callbacks carry the flow onward: printprinters hands the chosen printers to print2, and back
     * ends the flow.
     */
    private void printnet(final int value) {
        toolPrint = ToolPrint.getInstance();//获取打印机实例
        toolPrint.setActivity(activity);//设置当前界面
        // toolPrint was already dereferenced by setActivity one line above, so this check does not
        // guard that call.
        if (toolPrint != null) {
            toolPrint.start(new PrintInteface() {
                @Override
                public void sucess() {
                }

                @Override
                public void printprinters(List<String> printers) {
                    print2(printers);
                }

                @Override
                public void prinyType(boolean type) {
                    isprint = type;
                }

                @Override
                public void faile() {
                }

                @Override
                public void share(String where) {
                }

                @Override
                public void back() {
                    // The host may already be gone once printing finishes, in which case nothing
                    // is done.
                    if (activity == null) return;
                    activity.dismissProgressDialog();
                    if (back == 1) {
                        Intent data = new Intent();//请求成功
                        activity.setResult(BaseActivity.RESULT_OK, data);
                        activity.finish();
                    } else {
                        doBusiness();
                    }
                }
            }, value, "是否打印日结单据信息？", "打印", "退出");
        }
    }//打印

    /**
     * Target of every bound click. Any summary load still pending is cancelled first, so a click
     * never races an older response.
     */
    public void onViewClicked(View view) {
        if (progressSubscriber != null)
            progressSubscriber.onCancelProgress();
        if (progressSubscriberInfo != null)
            progressSubscriberInfo.onCancelProgress();
        switch (view.getId()) {
            case R.id.ll_save:
                // Detail mode only prints, with value 1. Settle mode needs guid2, or it shows a
                // notice and returns.
                if (guid != null) {
                    printnet(1);
                } else {
                    if (guid2 == null) {
                        ToolDialog.dialogShow(activity,"暂无今日结算的信息");
                        return;
                    }
                    // save runs before the confirm dialog, so the typed amounts are already parsed
                    // and copied into dateSummaryInfo even if the user then cancels.
                    save();
                    DialogShowCancle customDialog = new DialogShowCancle(activity);
                    customDialog.setCanceledOnTouchOutside(true);
                    customDialog.setTitleText("确定结算?").setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialog) {
                            dialog.dismiss();
                        }
                    }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialog) {
                            dialog.dismiss();
                            DoSettle();

                        }
                    });
                    customDialog.show();
                }
                break;
            case R.id.ll_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_shop:
                // Shop selection is possible only in settle mode. The chosen shop comes back
                // through onActivityResult with request code 1.
                if (guid == null) {
                    ShopActivity.start(this, true, 1, "选择门店", "1", 1);
                }

                break;
            case R.id.lltv_inother:
                // Each drill-down needs a loaded summary with a guid; the integers pick the list
                // type in the target activity.
                if (dateSummaryInfo == null || dateSummaryInfo.getGuid() == null) return;
                BalanceDateClientFeeListActivity.start(activity, dateSummaryInfo.getGuid(), 4);
                break;
            case R.id.lltv_in:
                if (dateSummaryInfo == null || dateSummaryInfo.getGuid() == null) return;
                BalanceDateClientFeeListActivity.start(activity, dateSummaryInfo.getGuid(), 2);
                break;
            case R.id.lltv_supplierowing:
                if (dateSummaryInfo == null || dateSummaryInfo.getGuid() == null) return;
                BalanceDateClientFeeListActivity.start(activity, dateSummaryInfo.getGuid(), 3);
                break;
            case R.id.lltv_outamount:
                if (dateSummaryInfo == null || dateSummaryInfo.getGuid() == null) return;
                BalanceDateClientFeeListActivity.start(activity, dateSummaryInfo.getGuid(), 1);
                break;
            case R.id.lltv_customerowing:
                if (dateSummaryInfo == null || dateSummaryInfo.getGuid() == null) return;
                BalanceDateOrderListActivity.start(activity, dateSummaryInfo.getGuid(), 3);
                break;
            case R.id.lltv_inamount:
                if (dateSummaryInfo == null || dateSummaryInfo.getGuid() == null) return;
                BalanceDateOrderListActivity.start(activity, dateSummaryInfo.getGuid(), 1);
                break;
            case R.id.ll_increasingintegral:
                if (dateSummaryInfo == null || dateSummaryInfo.getGuid() == null) return;
                InIntegralOrderListActivity.start(activity, dateSummaryInfo.getGuid(), 1);
                break;
            case R.id.ll_consumptionintegral:
                if (dateSummaryInfo == null || dateSummaryInfo.getGuid() == null) return;
                InIntegralOrderListActivity.start(activity, dateSummaryInfo.getGuid(), 2);
                break;
            case R.id.ll_consumptionamount:
                if (dateSummaryInfo == null || dateSummaryInfo.getGuid() == null) return;
                InIntegralOrderListActivity.start(activity, dateSummaryInfo.getGuid(), 3);
                break;
            case R.id.met_diffamount:
                // The keypad is offered only in settle mode; its text is written back as typed and
                // is parsed later by save.
                if (guid == null) {
                    KeyboardViewDialog customDialog = new KeyboardViewDialog(activity, metDiffamount.getText().toString(), "请输入金额");
                    customDialog.setCanceledOnTouchOutside(true);
                    customDialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(KeyboardViewDialog dialog) {
                            dialog.dismiss();
                            String text = dialog.getText();
                            metDiffamount.setText(text);
                        }
                    }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(KeyboardViewDialog dialog) {
                            dialog.dismiss();
                        }
                    }).setTop(false,false,1,false);
                    customDialog.show();
                }
                break;
            case R.id.met_pettyamount:
                if (guid == null) {
                    KeyboardViewDialog customDialog = new KeyboardViewDialog(activity, metPettyamount.getText().toString(), "请输入金额");
                    customDialog.setCanceledOnTouchOutside(true);
                    customDialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(KeyboardViewDialog dialog) {
                            dialog.dismiss();
                            String text = dialog.getText();
                            metPettyamount.setText(text);
                        }
                    }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(KeyboardViewDialog dialog) {
                            dialog.dismiss();
                        }
                    }).setTop(false,false,1,false);
                    customDialog.show();
                }
                break;
        }
    }

    /**
     * Prints by the detail guid in detail mode, otherwise by the loaded summary's guid, so in
     * settle mode a summary must already be loaded here.
     */
    private void print2(List<String> printers) {
        orderPrint = new OrderPrint();
        orderPrint.setDguid(guid != null ? guid : dateSummaryInfo.getGuid());
        orderPrint.setPrintsource("1");
        orderPrint.setPrinters(printers);//打印机名称
        DateSummaryInfoPrint();
    }


    //保存日结
    private void DoSettle() {
        // Sends the doSettle built by save. A 1011 reply replays this same object after login, and
        // success continues straight into the print flow.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).DoSettle(doSettle).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse o) {
                if (o.code == 1011) {
                    netType = 2;
                    LoginPost loginBean = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginBean, 0);
                } else if (o.code == 0) {
                    value = ToolString.getInstance().printBalance();
                    printnet(value);
                } else {
                    String result = api2 + "DateSettle/DoSettle" + " 返回错误信息 ：" + o.message + "(" + o.code + ")";
                    ToolDialog.dialogShow(activity, o.code, o.message, result, 79831);

                }
            }
        }, activity, true, api2 + "DateSettle/DoSettle"));
    }

    //日结打印
    private void DateSummaryInfoPrint() {
        // The API service is built from MyApplication's API2 base, while the error text uses the
        // api2 field.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).DateSummaryInfoPrint(orderPrint).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<PrintBack>> o) {
                if (o.code == 1011) {
                    netType = 3;
                    LoginPost loginBean = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginBean, 0);
                } else if (o.code == 0) {
                    // Reloads first so the screen shows the settled state, then hands the returned
                    // print jobs to toolPrint. Without jobs or a printer tool, it closes the
                    // progress dialog and the host, unless the host is MainActivity.
                    load();
                    if (o.data != null) {
                        ArrayList<PrintBack> printBacks = o.data;
                        if (toolPrint != null) {
                            toolPrint.Print(printBacks);
                        } else {
                            activity.dismissProgressDialog();
                            if (!(getActivity() instanceof MainActivity))
                                activity.finish();
                        }
                    } else {
                        activity.dismissProgressDialog();
                        if (!(getActivity() instanceof MainActivity))
                            activity.finish();
                    }
                } else {
                    activity.dismissProgressDialog();
                    String result = api2 + "Print_V5/DateSummaryInfo" + " 返回错误信息 ：" + o.message + "(" + o.code + ")";
                    // Reports the error through ToolDialog.crash and also shows it to the user;
                    // dismissing that dialog closes the host unless it is MainActivity.
                    ToolDialog.crash(activity, o.code, result, 79831);

                    DialogShow customDialog = new DialogShow(activity);
                    customDialog.setCanceledOnTouchOutside(true);
                    customDialog.setTitleText(o.message + "(" + o.code + ")").
                            setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                                @Override
                                public void onClick(DialogShow dialog) {
                                    dialog.dismiss();
                                    if (!(getActivity() instanceof MainActivity))
                                        activity.finish();
                                }
                            });
                    customDialog.show();

                }
            }
        }, null, true, api2 + "Print_V5/DateSummaryInfo"));
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        最后的数据结构
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case BaseActivity.RESULT_OK:
                // Request code 1 is the shop picker. It swaps sguid and the shown name and reloads
                // today's settlement; it does not update the stored default shop.
                if (requestCode == 1) {
                    this.sguid = data.getStringExtra("guid");
                    String name = data.getStringExtra("name");
                    tvShop.setText(name);
                    initdate(sguid);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Builds the settle request from the screen. Blank or non-numeric amounts become 0. Numbers
     * are scaled to thousandths and rounded to the nearest unit: "12.5" becomes 12500. The same
     * values are written back into dateSummaryInfo, so it must be loaded.
     */
    private void save() {
        doSettle = new DoSettle();
        doSettle.setGuid(guid2);
        doSettle.setMobile(phone);
        if (!TextUtils.isEmpty(metDiffamount.getText().toString().trim())) {
            if (ToolString.getInstance().isrealNumber(metDiffamount.getText().toString())) {
                double v = ToolString.getInstance().number(metDiffamount.getText().toString());
                doSettle.setDiffamount(Math.round(v * 1000D));
                dateSummaryInfo.setDiffamount(Math.round(v * 1000D));
            } else {
                doSettle.setDiffamount(0D);
                dateSummaryInfo.setDiffamount(0L);
            }
        } else {
            doSettle.setDiffamount(0D);
            dateSummaryInfo.setDiffamount(0L);
        }
        if (!TextUtils.isEmpty(metPettyamount.getText().toString().trim())) {
            if (ToolString.getInstance().isrealNumber(metPettyamount.getText().toString())) {
                double v = ToolString.getInstance().number(metPettyamount.getText().toString());
                doSettle.setPettyamount(Math.round(v * 1000D));
                dateSummaryInfo.setPettyamount(Math.round(v * 1000D));
            } else {
                doSettle.setPettyamount(0D);
                dateSummaryInfo.setPettyamount(0L);
            }
        } else {
            doSettle.setPettyamount(0D);
            dateSummaryInfo.setPettyamount(0L);
        }
        if (!TextUtils.isEmpty(et_memo.getText().toString().trim())) {
            doSettle.setRemark(et_memo.getText().toString().trim());
        } else {
            doSettle.setRemark("");
        }
        dateSummaryInfo.setRemark(doSettle.getRemark());
    }

    @Override
    public boolean isActionBusiness() {
        return true;
    }
}
