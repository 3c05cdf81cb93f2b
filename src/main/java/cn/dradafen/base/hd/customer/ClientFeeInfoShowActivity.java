/*
 * Shows one client fee record, for a member or a supplier depending on clienttype, and lets the
 * user print or cancel it from a drop-down menu. start packs the record id, type, query date and
 * menu flag into the intent. initView reads them back and prepares the row list, and doBusiness
 * fetches the record. dosource fills the screen and turns a JSON remark into list rows. Menu picks
 * pass through the popup, MyHandler and then the cancel or print request. Each of the three
 * requests answers code 1011 by recording netType and logging in again through ToolLogin, whose
 * callBack reissues the recorded request.
 */
package cn.dradafen.base.hd.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.hd.widget.dialog.PopGvDateListDialog;
import cn.dradafen.base.inteface.PrintInteface;
import cn.dradafen.base.modle.ClientFeeCancel;
import cn.dradafen.base.modle.ClientFeeInfo;
import cn.dradafen.base.modle.ClientFeePrint;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PrintBack;
import cn.dradafen.base.modle.RemarkMemo;
import cn.dradafen.base.modle.RemarkMemoNo;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolPrint;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ClientFeeInfoShowActivity extends BaseActivity {
    public static String EXTRA_CLIENTTYPE = "clienttype";             //会员1还是供应商2
    public static String EXTRA_GUID = "guid";
    public static String EXTRA_ID = "id";
    public static String EXTRA_FEEDATE = "feedate";//查询条件
    public static String EXTRA_SHOW = "isshow";             // 0显示更多按钮 其他 隐藏更多按钮

    private ClientFeeInfoShowActivity activity;
    private Adapter adapter;
    private ClientFeeInfo clientFeeInfo;
    TextView tvCenter;
    View tv_right_more;
    TextView tv_fname;
    TextView tv_uname;
    TextView tv_phone;
    TextView tvAmount;
    TextView tv_aname;
    TextView tv_balanceamount;
    TextView tv_curramount;
    TextView tv_balanceamount2;
    TextView tv_curramount2;
    TextView tvTime;
    TextView tv_opttime;
    LinearLayout ll_opttime;
    TextView tvRemark;
    LinearLayout ll_aguid;
    RecycleInScrollView rl_show;
    TextView tv_shop;
    TextView tvClientname;
    TextView tvClientname1;
    LinearLayout ll_root;
    LinearLayout ll_up;
    LinearLayout ll_amount;
    /**
     * Defaults to 1 until initView reads the extra; it is sent with every request and picks the
     * client label in dosource.
     */
    private int clienttype = 1;
    private int show = 0;

    private boolean open = false;
    /**
     * Menu entries are built on the first tap of the more button and then reused for every later
     * popup.
     */
    private ArrayList<GvDate> mlist = null;
    private MyHandler mMyHandler;
    private String guid;//有guid 时显示门店余额
    private String getId;
    private String feedate;           //查询条件
    /**
     * Set when a cancel response reports linked records; back() then still returns RESULT_OK so
     * the caller learns the record changed.
     */
    private boolean iscancle = false;
    boolean isprint = false;

    /**
     * Passes show 0, so the more button starts out visible.
     */
    public static void start(Activity activity, int clienttype, String guid, String id, String serviceday) {
        start(activity, clienttype, guid, id, serviceday, 0);

    }

    public static void start(Activity activity, int clienttype, String guid, String id, String serviceday, int show) {
        Intent intent = new Intent(activity, ClientFeeInfoShowActivity.class);
        intent.putExtra(EXTRA_CLIENTTYPE, clienttype);
        intent.putExtra(EXTRA_GUID, guid);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_FEEDATE, serviceday);
        intent.putExtra(EXTRA_SHOW, show);

        // 已在最上层时不再重复打开
        if (null != MyApplication.getInstance().activityTop()) {
            if (!(MyApplication.getInstance().activityTop() instanceof ClientFeeInfoShowActivity)) {
                // Request code 7 lets the caller tell this screen's result apart; a completed
                // cancel comes back as RESULT_OK.
                activity.startActivityForResult(intent, 7);
                activity.overridePendingTransition(R.anim.layout_next_in,
                        R.anim.layout_next_out);
            }
        } else {
            // With no top activity recorded there is nothing to compare against, so the screen is
            // always opened.
            activity.startActivityForResult(intent, 7);
            activity.overridePendingTransition(R.anim.layout_next_in,
                    R.anim.layout_next_out);
        }

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Kept only for the detail fetch, so that onViewClicked and back() can cancel its progress
     * display.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ClientFeeInfo>>> progressSubscriber = null;

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        super.destroy();

        if (null != mMyHandler) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }

        clientFeeInfo = null;
        progressSubscriber = null;
        isprint = false;
        clienttype = 0;

        show = 0;
        getId = null;
        open = false;
        guid = null;
        feedate = null;
        activity = null;
        //清除控件
        if (null != adapter) {
            // Giving the adapter null empties its rows before the adapter reference itself is
            // dropped.
            adapter.setNewData(null);
        }
        adapter = null;
        mlist = null;
        iscancle = false;

        isprint = false;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // A placeholder title; dosource replaces it once the record arrives.
        tvCenter.setText("对账详情");
        // The handler must exist before the more button can open the popup, which posts its choice
        // to this handler.
        mMyHandler = new MyHandler();
        WindowUtils.showRight500(this);
        activity = this;
        Intent intent = getIntent();

        getId = intent.getStringExtra(EXTRA_ID);
        clienttype = intent.getIntExtra(EXTRA_CLIENTTYPE, 1);
        guid = intent.getStringExtra(EXTRA_GUID);
        feedate = intent.getStringExtra(EXTRA_FEEDATE);
        show = intent.getIntExtra(EXTRA_SHOW, 0);
        // Any show value other than 0 hides the menu. With 0 it is shown, though dosource may hide
        // it again for some record kinds.
        if (show == 0) {
            tv_right_more.setVisibility(View.VISIBLE);
        } else {
            tv_right_more.setVisibility(View.GONE);
        }
        adapter();


    }

    private void adapter() {
        ArrayList<RemarkMemo.Cainfo> datas = new ArrayList<>();
        adapter = new Adapter(R.layout.item_fianacesaccount_item_payhd, datas);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);//设置平滑滚动
        linearLayoutManager.setAutoMeasureEnabled(true);
        rl_show.setLayoutManager(linearLayoutManager);
        rl_show.setHasFixedSize(true);
        // With nested scrolling off, the list scrolls along with the view that contains it instead
        // of on its own.
        rl_show.setNestedScrollingEnabled(false);
        rl_show.setAdapter(adapter);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_clientfeeinfo_showhd;
    }

    // 重新登录后重试之前的请求
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            // netType names the request that last got code 1011. Any value other than 0, 1 or 2
            // retries nothing.
            switch (netType) {
                case 0:
                    ClientFeeInfo();
                    break;
                case 1:
                    ClientFeeCancel();
                    break;
                case 2:
                    ClientFeePrint();
                    break;
            }
        }
    };

    @Override
    public void doBusiness() {

        ClientFeeInfo();
    }

    /**
     * 0 = detail fetch, 1 = cancel, 2 = print; each request sets it just before starting a
     * re-login.
     */
    private int netType = 0;

    /**
     * Fetches the record for getId, clienttype and feedate. On code 0 it stores the record and
     * renders it; on any other code besides 1011 it shows a dialog carrying the endpoint, message
     * and code.
     */
    private void ClientFeeInfo() {


        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ClientFeeInfo>>() {
            @Override
            public void onNext(GlobalResponse<ClientFeeInfo> result) {
                // The saved login JSON under "loginPost" is replayed through ToolLogin. callBack
                // then calls this method again because netType is 0.
                if (1011 == result.code) {
                    netType = 0;
                    String userString = ToolFile.getString("loginPost");
                    LoginPost postbean = ToolGson.getInstance().jsonToBean(
                            userString, LoginPost.class);
                    new ToolLogin(null, 2, callBack)
                            .jump(postbean, 0);
                    return;
                } else if (0 == result.code) {
                    clientFeeInfo = result.data;
                    dosource(clientFeeInfo);
                } else {
                    String error = "" + api2 +
                            "client/ClientFeeInfo_V1  返回错误信息 ：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, error, 79831);
                }

            }
        }, activity, true, api2 + "client/ClientFeeInfo_V1 ");


        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .ClientFeeInfo(getId + "", clienttype + "", feedate)
                .map(new HttpResultFuncAll<>()), progressSubscriber);
    }

    private void ClientFeeCancel() {
        // Needs the fetched record for its id, so a menu pick made before the fetch succeeds does
        // nothing.
        if (null == clientFeeInfo) {
            return;
        }
        ProgressSubscriber<GlobalResponse<GlobalResponse<ClientFeeCancel>>> Subscriber =
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ClientFeeCancel>>() {
                    @Override
                    public void onNext(GlobalResponse<ClientFeeCancel> result) {
                        if (1011 == result.code) {
                            netType = 1;
                            String userString = ToolFile.getString("loginPost");
                            LoginPost postbean = ToolGson.getInstance().jsonToBean(
                                    userString, LoginPost.class);
                            new ToolLogin(null, 2, callBack)
                                    .jump(postbean, 0);
                            return;
                        } else if (0 == result.code) {
                            ClientFeeCancel clientFeeCancel = result.data;
                            // When the response flags linked records, the screen stays open with a
                            // warning and iscancle set. Otherwise it closes at once with
                            // RESULT_OK.
                            if (null != clientFeeCancel && clientFeeCancel.isExistssmall()) {
                                //表示有关联 抹零 赠送的需要撤销
                                iscancle = true;
                                ToolDialog.dialogShow(activity, "该单据有关联抹零/赠送，请务必撤销相关单据");
                            } else {
                                Intent intent = new Intent();
                                ToolAlert.showShortToast("撤销成功。");
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                                activity.overridePendingTransition(
                                        R.anim.layout_pre_in, R.anim.layout_pre_out);
                            }

                        } else {
                            String error = "" + api2 +
                                    "Finance/ClientFeeCancel 返回错误：" + result.message
                                    + "(" + result.code + ")";
                            ToolDialog.dialogShow(activity, result.code, result.message, error, 79831);
                        }
                    }
                }, activity, true, api2 + "Finance/ClientFeeCancel");

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance()
                .getApiService(api2)
                .ClientFeeCancel(clientFeeInfo.getId() + "", clienttype + "")
                .map(new HttpResultFuncAll<>()), Subscriber);

    }

    private void dosource(ClientFeeInfo data) {
        tvCenter.setText(data.isIscancelorder() ? "流水详情(撤销)" : "流水详情");
        tv_uname.setText(data.getUname());
        tv_phone.setText(data.getMobile());

        tv_fname.setText(data.getFname());
        tv_shop.setText(data.getSname());
        String fname = data.getFname();

        // For the first listed fname the menu is hidden. For the three others, the amount and
        // upper rows are hidden instead.
        if (fname.equals("期初设置")) {
            tv_right_more.setVisibility(View.GONE);
        } else if (fname.equals("会员回款") || fname.equals("供应商打款") || fname.equals("抹零")) {
            ll_amount.setVisibility(View.GONE);
            ll_up.setVisibility(View.GONE);
        }

        boolean isprint = data.getFname().equals("供应商打款");

        // Amounts are held scaled by 1000: a stored 12345 is divided to 12.345 before format and
        // insertComma render it.
        tvAmount.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format(data.getAmount() / 1000D), 3));
        tvTime.setText(ToolString.getInstance().geTime3(data.getFeedate()));
        // A null operation time hides its whole row rather than showing an empty value.
        if (data.getOpttime() == null) {
            ll_opttime.setVisibility(View.GONE);
        } else {
            ll_opttime.setVisibility(View.VISIBLE);
            tv_opttime.setText(ToolString.getInstance().geTime(data.getOpttime()));
        }
        // Without a guid the client's own previous and current balances are shown. With one, the
        // two captions are relabelled and the shop balances fill the same fields.
        if (guid == null) {
            tv_curramount.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format(data.getCurramount() / 1000D), 3));
            tv_balanceamount.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format(data.getBalanceamount() / 1000D), 3));
        } else {
            tv_curramount2.setText("门店上期余额");
            tv_balanceamount2.setText("门店账户余额");
            tv_curramount.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format(data.getCurrshopamount() / 1000D), 3));
            tv_balanceamount.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format(data.getBalanceshopamount() / 1000D), 3));

        }
        tvClientname.setText(data.getClientname());
        // Only clienttype 1 gets the member label; 2 and any other value get the supplier label.
        tvClientname1.setText(clienttype == 1 ? "会员" : "供应商");
        // A null remark leaves the remark text, the ll_aguid row and the list exactly as the
        // layout defines them.
        if (null != data.getRemark()) {
            String remark = data.getRemark().trim();
            tvRemark.setText(remark);

            if (remark.length() == 0) {
                ll_aguid.setVisibility(View.GONE);
            } else {

                // Only a remark containing both braces is treated as JSON; otherwise the trimmed
                // text set above stays as it is.
                if (remark.indexOf("{") == -1 || remark.indexOf("}") == -1) {


                } else {

                    ll_aguid.setVisibility(View.VISIBLE);
                    try {
                        // First tries the form with a row list. A missing or empty list becomes
                        // one synthesized row holding the top-level aname and the whole record
                        // amount.
                        RemarkMemo remarkMemo = ToolGson.getInstance().jsonToBean(remark, RemarkMemo.class);
                        tvRemark.setText(remarkMemo.getRemark());

                        String aguid = remarkMemo.getAguid();
                        ArrayList<RemarkMemo.Cainfo> aname = remarkMemo.getCainfoes();
                        if (aname == null) {
                            aname = new ArrayList<>();
                        }
                        int size = aname.size();

                        if (size == 0) {
                            RemarkMemo.Cainfo cainfo = new RemarkMemo.Cainfo();
                            cainfo.setAname(remarkMemo.getAname());
                            cainfo.setAmount(data.getAmount());
                            aname.add(cainfo);
                        }
                        adapter.setNewData(aname);
                        // Returning here skips the fallback parse below; only an exception from
                        // this block reaches it.
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 解析失败时按不带明细的格式读取
                    ArrayList aname = new ArrayList();
                    // When the text fits neither shape, the remark stays shown as it stands.
                    try {
                        RemarkMemoNo remarkMemoNo = ToolGson.getInstance().jsonToBean(remark, RemarkMemoNo.class);
                        tvRemark.setText(remarkMemoNo.getRemark());

                        RemarkMemo.Cainfo item = new RemarkMemo.Cainfo();
                        item.setAname(remarkMemoNo.getAname());
                        item.setAmount(data.getAmount());
                        aname.add(item);

                        adapter.setNewData(aname);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

    }

    private ToolPrint toolPrint = null;

    public void onViewClicked(View view) {
        // Any click first cancels the detail fetch's progress display, whichever view was tapped.
        if (null != progressSubscriber) {
            progressSubscriber.onCancelProgress();
        }
        switch (view.getId()) {
            case R.id.ll_back:
                back();
                break;

            case R.id.tv_right_more:

                // Entry nums 70 (print) and 7 (cancel) are what MyHandler branches on. The 70
                // passed to the popup matches the msg.what value the handler accepts.
                if (mlist == null) {
                    mlist = new ArrayList<>();

                    GvDate gvDate = new GvDate(70, "打印", "icondy");
                    mlist.add(gvDate);
                    gvDate = new GvDate(7, "撤销", "iconcx");
                    mlist.add(gvDate);
                }


                new PopGvDateListDialog(activity, mlist, mMyHandler, 70).showAsDropDown(tv_right_more);


                break;
        }
    }

    /**
     * Built by print2 and kept, so a print retried after re-login sends the same request body.
     */
    ClientFeePrint orderPrint = null;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and only back() closes the screen; other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }


        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        // Cancels any running detail fetch before closing, whichever path is taken below.
        if (null != progressSubscriber) {
            progressSubscriber.onCancelProgress();
        }
        // Both branches close with the same animation; only this one reports RESULT_OK, for a
        // cancel that left linked records behind.
        if (iscancle) {
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            activity.overridePendingTransition(
                    R.anim.layout_pre_in, R.anim.layout_pre_out);
        } else {
            activity.finish();
            activity.overridePendingTransition(
                    R.anim.layout_pre_in, R.anim.layout_pre_out);
        }
    }

    /**
     * Hands way and content to ToolPrint.start. Of the callbacks, only back and printprinters do
     * anything here: back dismisses progress unless destroy has already cleared activity, and
     * printprinters starts print2 with the chosen printers.
     */
    private void show(int way, String content) {
        toolPrint = ToolPrint.getInstance();

        toolPrint.setActivity(this);
        toolPrint.start(new PrintInteface() {
            @Override
            public void back() {
                if (activity == null) return;

                dismissProgressDialog();
            }

            @Override
            public void faile() {

            }

            @Override
            public void share(String content) {

            }

            @Override
            public void sucess() {

            }

            @Override
            public void prinyType(boolean isbq) {

            }

            @Override
            public void printprinters(List<String> printer) {
                print2(printer);
            }
        }, way, content);
    }

    /**
     * Reads clientFeeInfo without a null check; the confirm dialog only reaches show() after
     * checking that the record is loaded.
     */
    private void print2(List<String> printer) {
        orderPrint = new ClientFeePrint();
        orderPrint.setId(clientFeeInfo.getId());

        orderPrint.setPrintsource("1");
        orderPrint.setPrinters(printer);
        orderPrint.setClienttype(clienttype);
        ClientFeePrint();
    }




    /**
     * Sends orderPrint. On code 0 the returned PrintBack list goes to toolPrint for output. On
     * other codes besides 1011 the progress dialog is dismissed before the error dialog opens,
     * since the print flow has no other place that closes it on failure.
     */
    private void ClientFeePrint() {
        RetrofitManager
                .getInstance()
                .toSubscribe(
                        RetrofitManager
                                .getInstance().getApiService(api2).ClientFeePrint(orderPrint)
                                .map(new HttpResultFuncAll<>()),
                        new ProgressSubscriber<>(
                                new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
                                    @Override
                                    public void onNext(
                                            GlobalResponse<ArrayList<PrintBack>> result

                                    ) {
                                        if (1011 == result.code) {
                                            // Marks print for retry; callBack resends the already
                                            // built orderPrint.
                                            netType = 2;
                                            String userString = ToolFile
                                                    .getString("loginPost");
                                            LoginPost postbean = ToolGson
                                                    .getInstance().jsonToBean(
                                                            userString,
                                                            LoginPost.class);
                                            new ToolLogin(null, 2, callBack).jump(postbean, 0);
                                            return;
                                        } else if (0 == result.code) {
                                            ArrayList<PrintBack> printBacks = result.data;
                                            if (null != toolPrint) {
                                                toolPrint.Print(printBacks);
                                            }
                                        } else {
                                            dismissProgressDialog();
                                            String error = "" + api2 +
                                                    "Print_V5/ClientFee  返回错误：" + result.message + "(" + result.code + ")";
                                            ToolDialog.dialogShow(activity, result.code, result.message, error, 79831);
                                        }
                                    }
                                }, null, true, api2 + "Print_V5/ClientFee ")

                );
    }

    /**
     * Overrides dispatchMessage and calls super first, so normal delivery still runs before the
     * menu choice is handled here.
     */
    private class MyHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            if (msg == null) {
                return;
            }
            super.dispatchMessage(msg);
            int what = msg.what;

            // Only messages with what 70 are handled, and their obj must be a GvDate; anything
            // else is ignored.
            if (what == 70) {
                GvDate gvDate = (GvDate) msg.obj;
                int name = gvDate.getNum();

                // Cancel runs straight away with no confirmation, while print asks first.
                if (name == 7) {
                    ClientFeeCancel();

                } else if (name == 70) {
                    DialogShowCancle dialog = new DialogShowCancle(activity);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setTitleText("确定打印?").setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialog) {
                            dialog.dismiss();
                            // The record check runs after the user confirms, so a fetch that never
                            // succeeded makes the confirm do nothing.
                            if (null == clientFeeInfo) {
                                return;
                            }
                            show(1, null);
                        }
                    }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialog) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }
            }
        }

    }


    /**
     * Rows come from the parsed remark, one per Cainfo entry.
     */
    public class Adapter extends BaseQuickAdapter<RemarkMemo.Cainfo, BaseViewHolder> {

        public Adapter(int layoutResId, List<RemarkMemo.Cainfo> data) {
            super(layoutResId, data);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, so a row's id changes whenever the list is replaced.
            return position;
        }

        @Override
        protected void convert(BaseViewHolder helper, RemarkMemo.Cainfo item) {
            if (item == null || helper == null) return;
            helper.setText(R.id.tv_name, item.getAname());
            TextView tv_amount = helper.itemView.findViewById(R.id.tv_amount);
            // A zero amount shows blank. Any other amount is divided by 1000, so 2500 is passed as
            // 2.5 to format, with no comma insertion unlike the amounts in the header.
            tv_amount.setText(item.getAmount() == 0 ? "" : ToolString.getInstance().format(item.getAmount() / 1000D)
                    .toString());

        }
    }


}
