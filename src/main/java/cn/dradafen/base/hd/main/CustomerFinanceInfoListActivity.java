/*
 * Shows a paged list of members or suppliers chosen by the id extra passed to start, with a search
 * box, a minimum-amount filter and swipe-to-refresh. Every reload goes through initData, which
 * asks the duelist endpoint for 20 rows using pageNumber, typeId, balance and key; source then
 * replaces the rows on page 1 or appends them on later pages. Tapping a row stores it in customer
 * and pos and opens a grid menu; MyHandler acts on the chosen flag after checking the permission
 * flags cached in initView. A response code of 1011 sets netType so callBack can rerun that call.
 */
package cn.dradafen.base.hd.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.customer.ClientFeeInfoListActivity;
import cn.dradafen.base.hd.customer.DepositActivity;
import cn.dradafen.base.hd.main.adapter.CustomerRecyclerAdapter;
import cn.dradafen.base.hd.order.BuyActivity;
import cn.dradafen.base.hd.order.BuyListActivity;
import cn.dradafen.base.hd.order.InventOrderPicActivity;
import cn.dradafen.base.hd.order.SaleOrderPicActivity;
import cn.dradafen.base.hd.report.BuyReportActivity;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.hd.widget.popmenu.PopMenuViewGridview;
import cn.dradafen.base.modle.BatchDelete;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.Duelist;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.SystemManager;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.edittext.ClearEditText;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 财务管理/    欠款会员列表
 * 等级管理/    30天未回购会员列表
 * <p>
 * 客户列表/   欠款供应商列表
 */
public class CustomerFinanceInfoListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, CustomerRecyclerAdapter.IOnItemClickListener {

    /**
     * The view fields are assigned by the generated view binder and set back to null when it
     * unbinds.
     */
    TextView tvCenter;
    View tv_right_search;
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;
    TextView tvTotalquantity;
    TextView tvTotalamount;
    LinearLayout llNumAmount;
    ClearEditText cet_search;
    LinearLayout ll_root;
    private CustomerFinanceInfoListActivity activity;
    private boolean isRefresh = true;
    private CustomerRecyclerAdapter adapter;
    /**
     * The search text, sent as the last duelist argument; it is empty until the user types.
     */
    private String key = "";
    /**
     * The page index starts at 1. Page 1 replaces the adapter rows and refreshes the totals, while
     * higher pages append rows.
     */
    private int pageNumber = 1;
    /**
     * Read from the "id" extra with a default of 1. Any other value leaves the title unset and
     * typeId at 1.
     */
    private int getId = 1;//1  欠款会员列表  2  30天未回购会员列表  3欠款供应商列表
    private int typeId = 1;//1  会员  2  供应商

    /**
     * The minimum-amount filter, held in thousandths of a unit and sent to duelist as a string; 0
     * means no filter.
     */
    private long balance = 0;

    /**
     * The filter dialog is kept so the back area can dismiss it if it is still open.
     */
    private KeyboardViewDialog customDialogShowDouble = null;

    @Override
    public int bindLayout() {
        return R.layout.activity_customerfinanceinfohd;
    }

    // 页面跳转
    public static void start(Activity context, int id) {
        Intent intent = new Intent(context, CustomerFinanceInfoListActivity.class);
        // This id becomes getId in initView and selects the list type and title.
        intent.putExtra("id", id);
        // Starts the screen only when it is not already on top, so repeated taps do not stack
        // copies.
        if (null == MyApplication.getInstance().activityTop() || !(MyApplication.getInstance().activityTop() instanceof CustomerFinanceInfoListActivity)) {
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void destroy() {
        // Releases references and resets state when the screen is torn down. The handler's pending
        // callbacks, including a queued search, are removed before the handler is dropped.
        if (null != adapter)
            adapter.setNewData(null);
        customer = null;
        adapter = null;
        progressSubscriber = null;
        subscriber = null;
        if (null != mMyHandler) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
            delayRun = null;
        }
        pageNumber = 0;
        key = null;
        isRefresh = false;
        sellorder_save = false;
        buyorder_save = false;
        supply_stop = false;
        report_buy = false;
        report_sell = false;
        customer_account = false;
        supply_account = false;
        customer_stop = false;
        customer_fee = false;
        supply_fee = false;
        buyorder_view = false;
        sellorder_view = false;
        getId = 0;
        typeId = 0;
        balance = 0;
        activity = null;
        customDialogShowDouble = null;
        progressSubscriber = null;
        subscriber = null;
        customer = null;
        size = 0;
        types = null;
        pos = 0;
        ppMenuView2 = null;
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
        // Permission flags are read once here. The menu actions check these cached values, so a
        // permission change during the screen's life is not seen.
        activity = this;
        WindowUtils.showRight(this);
        /******************service权限******************/
        buyorder_view = permisstionsUtils.getPermissions("buyorder_view");//采购单
        sellorder_view = permisstionsUtils.getPermissions("sellorder_view");//销售单
        report_buy = permisstionsUtils.getPermissions("report_buy");//采购报表
        report_sell = permisstionsUtils.getPermissions("report_sell");//销售报表
        sellorder_save = permisstionsUtils.getPermissions("sellorder_save");//开销售单
        buyorder_save = permisstionsUtils.getPermissions("buyorder_save");//开采购单
        supply_stop = permisstionsUtils.getPermissions("supply_stop");
        customer_stop = permisstionsUtils.getPermissions("customer_stop");
        customer_fee = permisstionsUtils.getPermissions("customer_fee");//会员充值
        supply_fee = permisstionsUtils.getPermissions("supply_fee");
        supply_account = permisstionsUtils.getPermissions("supply_account");
        customer_account = permisstionsUtils.getPermissions("customer_account");
        /**************************************************************/
        mMyHandler = new MyHandler();
        // A missing extra falls back to 1, the members-with-debt list.
        getId = getIntent().getIntExtra("id", 1);
        // Id 3 lists suppliers with the totals row visible, id 1 lists members with totals, and id
        // 2 lists members with the totals row hidden.
        if (getId == 3) {
            typeId = 2;
            tvCenter.setText("欠款供应商列表");
            llNumAmount.setVisibility(View.VISIBLE);
        } else if (getId == 1) {
            typeId = 1;
            tvCenter.setText("欠款会员列表");
            llNumAmount.setVisibility(View.VISIBLE);
        } else if (getId == 2) {
            typeId = 1;
            tvCenter.setText("30天未回购会员");
            llNumAmount.setVisibility(View.GONE);
        }

        // The text input type is set first. The raw type is then switched to numeric, opening a
        // number keyboard, unless the default input method's package name contains the given
        // substring.
        cet_search.setInputType(InputType.TYPE_CLASS_TEXT);
        if (SystemManager.getInstance().getDefaultInputMethodPkgName(CustomerFinanceInfoListActivity.this).indexOf(".sogou.xiaomi") == -1) {
            cet_search.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        }

        setListener();
        ArrayList<Customer> list1 = new ArrayList<>();
        // The adapter starts empty; doBusiness triggers the first load after the views are set up.
        adapter = new CustomerRecyclerAdapter(R.layout.item_customerhd, list1, this);
        // Registers this activity as the load-more listener on rl_list, so scrolling to the end
        // calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rl_list);
        final MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(activity);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setFocusable(false);
        rl_list.setLayoutManager(linearLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
    }

    @Override
    public void doBusiness() {
        // The first load always starts at page 1.
        pageNumber = 1;
        initData(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back cancels the list request and any pending debounced search before closing with the
        // reverse transition. Returning true stops the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (null != progressSubscriber)
                progressSubscriber.onCancelProgress();
            if (null != subscriber)
                subscriber.onCancelProgress();
            if (null != delayRun)
                mMyHandler.removeCallbacks(delayRun);

            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }


    /**
     * Debounces search. Each keystroke removes the pending delayRun, cancels the running list
     * request, and reposts delayRun 500 ms later. Typing "abc" quickly therefore sends a single
     * request with key "abc".
     */
    void et_search_goods_infoonTextChanged(CharSequence s) {

        key = s.toString();
        if (null != delayRun) {
            mMyHandler.removeCallbacks(delayRun);
            if (null != progressSubscriber)
                progressSubscriber.onCancelProgress();
        }
        mMyHandler.postDelayed(delayRun, 500);

    }

    /**
     * A search always restarts from page 1 so results replace the old rows instead of being
     * appended.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            pageNumber = 1;
            initData(true);
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right_search:
                // Shows the current filter converted back from thousandths, e.g. balance 12500
                // appears as "12.5". An unset filter shows "0".
                customDialogShowDouble = new KeyboardViewDialog(activity, balance == 0 ? "0" : (balance / 1000.0 + ""), "请输入显示最低金额");
                customDialogShowDouble.setCanceledOnTouchOutside(true);
                customDialogShowDouble.setTitleText("请输入显示最低金额");
                customDialogShowDouble.setShow("取消");
                // Only the OK button applies the entered text through showBalance. The other two
                // buttons just dismiss and drop the dialog reference.
                customDialogShowDouble.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        String phone = dialog.getText();
                        showBalance(phone);
                        customDialogShowDouble = null;
                    }
                }).setOkClickListener2(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        customDialogShowDouble = null;
                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {

                        dialog.dismiss();
                        customDialogShowDouble = null;
                    }
                }).setTop(true, true, 4, false);


                customDialogShowDouble.show();
                break;
            case R.id.ll_back:

                // Does the same cleanup as the back key, and also dismisses the filter dialog if
                // it is open.
                if (null != progressSubscriber)
                    progressSubscriber.onCancelProgress();
                if (null != subscriber)
                    subscriber.onCancelProgress();
                if (null != delayRun)
                    mMyHandler.removeCallbacks(delayRun);
                if (null != customDialogShowDouble)
                    customDialogShowDouble.dismiss();
                customDialogShowDouble = null;

                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            default:
                break;
        }
    }


    private void showBalance(String balance) {

        double dbalance = 0;
        // Empty or non-numeric text leaves dbalance at 0, which clears the filter.
        if (null != balance && !balance.equals("") && ToolString.getInstance().isrealNumber(balance)) {
            dbalance = ToolString.getInstance().number(balance);
        }
        // Stored in thousandths and rounded, so "12.3456" becomes 12346.
        this.balance = Math.round(dbalance * 1000);

        // A new filter restarts from page 1 so the list is rebuilt under the new threshold.
        pageNumber = 1;
        initData(true);
    }


    /**
     * 加载数据
     */
    private void loadData() {
        // The page is advanced before the request. If the request fails, initData's error branch
        // steps it back so the next attempt asks for the same page.
        pageNumber++;
        initData(true);
    }

    private void setListener() {
        //刷新监听
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                if (null != sw_layout) {
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != sw_layout)
                                sw_layout.setRefreshing(false);
                            pageNumber = 1;
                            isRefresh = true;
                            initData(true);
                        }
                    }, 30);
                }
            }
        });

    }


    /**
     * 停用客户/供应商
     */
    private void clientStop() {
        // Stops the selected party by its guid, with typeId telling the server whether it is a
        // member (1) or a supplier (2). On success that row is redrawn with isstop true. On code
        // 1011, netType 3 makes callBack rerun this stop.
        RetrofitManager.getInstance()
                .toSubscribe(
                        RetrofitManager.getInstance().getApiService(api2)
                                .clientStop(customer.getGuid(), typeId + "")
                                .map(new HttpResultFuncAll<GlobalResponse>()),
                        new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                            @Override
                            public void onNext(GlobalResponse res) {
                                if (res.code == 1011) {
                                    netType = 3;
                                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                                } else if (res.code == 0) {
                                    customer.setIsstop(true);
                                    adapter.setData(customer.getPosition(), customer);
                                } else {
                                    String errstr = api2 + "client/Stop_V1 返回错误信息 ：" + res.message + "(" + res.code + ")";
                                    ToolDialog.dialogShow(activity, res.code, res.message, errstr, 79831);
                                }
                            }
                        }, activity, true, api2 + "client/Stop_V1"));
    }


    /**
     * 启用客户/供应商
     */
    private void clientStart() {
        // Mirrors clientStop: on success the row is redrawn with isstop false, and on code 1011
        // netType 2 makes callBack rerun the start.
        RetrofitManager.getInstance()
                .toSubscribe(
                        RetrofitManager.getInstance().getApiService(api2)
                                .clientStart(customer.getGuid(), typeId + "")
                                .map(new HttpResultFuncAll<GlobalResponse>()),
                        new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                            @Override
                            public void onNext(GlobalResponse res) {
                                if (res.code == 1011) {
                                    netType = 2;
                                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                                } else if (res.code == 0) {
                                    customer.setIsstop(false);
                                    adapter.setData(customer.getPosition(), customer);
                                } else {
                                    String errstr = api2 + "client/Start_V1 返回错误信息 ：" + res.message + "(" + res.code + ")";
                                    ToolDialog.dialogShow(activity, res.code, res.message, errstr, 79831);
                                }
                            }
                        }, activity, true, api2 + "client/Start_V1 "));
    }


    /**
     * 删除供应商 客户
     */
    private void BatchDelete_V1() {
        // Sends a batch of one guid. On success the row at pos is removed and totalcount is
        // decremented, so onLoadMoreRequested compares against the reduced total. On code 1011,
        // netType 1 makes callBack retry the delete.
        BatchDelete batchDelete = new BatchDelete();
        List<String> panic = new ArrayList<>();
        panic.add(customer.getGuid());
        batchDelete.setClienttype(typeId);
        batchDelete.setClients(panic);
        RetrofitManager.getInstance()
                .toSubscribe(
                        RetrofitManager.getInstance().getApiService(api2)
                                .BatchDelete_V1(batchDelete)

                                .map(new HttpResultFuncAll<GlobalResponse>()),
                        new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                            @Override
                            public void onNext(GlobalResponse res) {
                                if (res.code == 1011) {
                                    netType = 1;
                                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                                } else if (res.code == 0) {
                                    List<Customer> list = adapter.getData();
                                    list.remove(pos);
                                    adapter.setNewData(list);
                                    totalcount--;
                                } else {
                                    String errstr = api2 + "Client/BatchDelete_V1 返回错误信息 ：" + res.message + "(" + res.code + ")";
                                    ToolDialog.dialogShow(activity, res.code, res.message, errstr, 79831);
                                }
                            }
                        }, activity, true, api2 + "Client/BatchDelete_V1 "));
    }


    /**
     * Requests page pageNumber of 20 rows. For getId 2 no request is made, so that list keeps the
     * empty adapter it was created with.
     */
    private void initData(boolean showDialog) {

        if (getId != 2) {
            progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Duelist>>() {
                @Override
                public void onNext(GlobalResponse<Duelist> response) {
                    if (response.code == 1011) {
                        netType = 0;
                        LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                    } else if (response.code == 0) {
                        Duelist duelist = response.data;
                        // Totals come with every page but are shown only from page 1.
                        if (pageNumber == 1) {

                            if (duelist.getSummary() != null) {
                                // The summary amount is negated and divided by 1000 before
                                // formatting, e.g. an amount of -1234500 becomes 1234.5.
                                tvTotalamount.setText("欠款总金额：" + ToolString.getInstance().insertComma(ToolString.getInstance().formatString((0L - duelist.getSummary().getAmount()) / 1000.00), 3));
                            } else {
                                tvTotalamount.setText("欠款总金额：" + ToolString.getInstance().insertComma(ToolString.getInstance().formatString(0.00).toString(), 3));
                            }
                            if (duelist.getSummary() == null) {
                                totalcount = 0;
                            } else {
                                // totalcount drives onLoadMoreRequested; a missing summary sets it
                                // to 0.
                                totalcount = duelist.getSummary().getTotalcount();
                            }
                            tvTotalquantity.setText("数量：" + totalcount);
                        }

                        source(duelist.getDetails());

                    } else {
                        String errstr = api2 + "client/duelist 返回错误信息 ：" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(activity, response.code, response.message, errstr, 79831);
                        // When a later page fails, the page number is rolled back and the adapter
                        // is told the load failed, so a retry asks for the same page.
                        if (pageNumber > 1) {
                            pageNumber--;
                            adapter.loadMoreFail();
                        }
                    }
                }


            }, activity, false, api2 + "client/duelist");
            RetrofitManager.getInstance()
                    .toSubscribe
                            (
                                    RetrofitManager.getInstance().getApiService(api2)
                                            .duelist(pageNumber + "", "20", typeId + "", balance + "", key)

                                            .map(new HttpResultFuncAll<>())
                                    , progressSubscriber);
        }

    }

    /**
     * An empty page 1 clears the rows and the spinner. Any empty page ends load-more. A non-empty
     * page 1 replaces the rows; later pages are appended and load-more is marked complete.
     */
    private void source(ArrayList<Customer> list) {

        if (list == null || list.size() == 0) {
            if (pageNumber == 1) {
                ArrayList<Customer> list1 = new ArrayList<>();
                adapter.setNewData(list1);
                sw_layout.setRefreshing(false);
            }
            adapter.loadMoreEnd();
        } else {
            if (pageNumber == 1) {
                sw_layout.setRefreshing(false);
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }
    }


    @Override
    public void onNewsItemClick(Customer customer, View view) {
        // The tapped row is remembered for the menu actions, and pos is what the delete uses. The
        // running list request is cancelled.
        this.customer = customer;

        pos = customer.getPosition();
        if (null != progressSubscriber)
            progressSubscriber.onCancelProgress();

        types = new ArrayList<>();
        // A stopped row offers only enable (1) and delete (8). An active row offers recharge (4,
        // members only), new order (3), document list (12), statement (5), report (6) and stop
        // (2). These numbers match the flag cases in MyHandler.
        if (this.customer.isstop()) {
            GvDate gvDate = new GvDate(1, "启用", "iconqiyong", 2);
            types.add(gvDate);
            gvDate = new GvDate(8, "删除", "iconsc", 1);
            types.add(gvDate);

        } else {
            if (typeId == 1) {
                GvDate gvDate1 = new GvDate(4, "充值", "iconcz");
                types.add(gvDate1);
            }


            // The order label and icon follow typeId: a sale order for members, a purchase order
            // for suppliers.
            GvDate gvDate1 = new GvDate(3, typeId == 1 ? "开销售单" : "开采购单", typeId == 1 ? "iconkxs" : "iconkcg");
            types.add(gvDate1);

            gvDate1 = new GvDate(12, "单据列表", "icondjlb");
            types.add(gvDate1);


            gvDate1 = new GvDate(5, "流水单", "icondz");
            types.add(gvDate1);
            gvDate1 = new GvDate(6, "报表", "icon_bb");
            types.add(gvDate1);
            gvDate1 = new GvDate(2, "停用", "iconty", 1);
            types.add(gvDate1);


        }

        ppMenuView2 = new PopMenuViewGridview(activity, types, mMyHandler, 2);
        ppMenuView2.showAtLocation(view, Gravity.BOTTOM, 0, 0);


    }


    private int size = -1;
    private ArrayList<GvDate> types = null;
    /**
     * -1 until a row is tapped.
     */
    private int pos = -1;
    private PopMenuViewGridview ppMenuView2 = null;


    private MyHandler mMyHandler = null;

    /**
     * Runnables posted to this handler, such as delayRun, also pass through dispatchMessage with
     * what 0 after super runs them, so they match no case.
     */
    private class MyHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 2://菜单
                    // For what 2, msg.obj must hold an Integer; the cast unboxes it.
                    int flag = (int) msg.obj;
                    switch (flag) {
                        case 1://启用
                        case 2://停用

                            // Flags 1 and 2 share one branch. Whether to start or stop is decided
                            // by the row's current isstop, not by which flag arrived.
                            if (typeId == 1) {//客户
                                if (customer_stop) {
                                    if (customer.isstop()) {
                                        clientStart();
                                    } else {
                                        clientStop();
                                    }
                                } else {
                                    ToolDialog.dialogShow(activity, "没有权限");
                                }
                            } else if (typeId == 2) {//供应商
                                if (supply_stop) {
                                    if (customer.isstop()) {
                                        clientStart();
                                    } else {
                                        clientStop();
                                    }
                                } else {
                                    ToolDialog.dialogShow(activity, "没有权限");
                                }
                            }
                            break;
                        case 3://销售单/开采购单
                            if (typeId == 1) {//客户
                                if (sellorder_save) {
                                    // Writes an empty string to the file named by phone plus "XS"
                                    // before opening the sale order screen; the purchase branch
                                    // does the same with "RK".
                                    ToolFile.writeFile(phone + "XS", "");
                                    SaleOrderPicActivity.start(activity, 2, customer);
                                } else {
                                    ToolDialog.dialogShow(activity, "没有权限");
                                }
                            } else if (typeId == 2) {//供应商
                                if (buyorder_save) {
                                    ToolFile.writeFile(phone + "RK", "");
                                    InventOrderPicActivity.start(activity, 1, customer);
                                } else {
                                    ToolDialog.dialogShow(activity, "没有权限");
                                }
                            }

                            break;
                        case 4://充值
                            // Only members get a recharge entry, so this checks customer_fee
                            // alone.
                            if (customer_fee) {
                                DepositActivity.start(activity, 1, customer.getGuid(), customer.getName(), customer.getBalance());
                            } else {
                                ToolDialog.dialogShow(activity, "没有权限");
                            }
                            break;
                        case 5://流水单
                            if (typeId == 1) {
                                if (customer_account) {
                                    ClientFeeInfoListActivity.start(activity, customer.getName(), customer.getGuid(), 1);
                                } else {
                                    ToolDialog.dialogShow(activity, "没有权限");
                                }
                            } else if (typeId == 2) {
                                if (supply_account) {
                                    ClientFeeInfoListActivity.start(activity, customer.getName(), customer.getGuid(), 2);
                                } else {
                                    ToolDialog.dialogShow(activity, "没有权限");
                                }
                            }
                            break;
                        case 6://报表
                            if (typeId == 1) {
                                if (report_sell) {
                                    BuyReportActivity.start(activity, customer.getName(), customer.getGuid(), 1);
                                } else {
                                    ToolDialog.dialogShow(activity, "没有权限");
                                }
                            } else if (typeId == 2) {
                                if (report_buy) {
                                    BuyReportActivity.start(activity, customer.getName(), customer.getGuid(), 2);
                                } else {
                                    ToolDialog.dialogShow(activity, "没有权限");
                                }
                            }
                            break;
                        // Deletes the row remembered in customer and pos.
                        case 8:
                            BatchDelete_V1();
                            break;
                        // Flags 10 and 11 record in permissiontype which number to dial, so
                        // onRequestPermissionsResult can dial again after a grant.
                        case 10://电话
                            if (!TextUtils.isEmpty(customer.getContractmobile())) {
                                permissiontype = 2;
                                call();
                            }
                            break;
                        case 11://电话
                            if (!TextUtils.isEmpty(customer.getMobile())) {
                                permissiontype = 3;
                                call2();
                            }
                            break;
                        case 12://单据列表
                            if (typeId == 1) {
                                if (sellorder_view) {
                                    BuyActivity.start(activity, customer.getName(), customer.getGuid(), 1);
                                } else {
                                    ToolDialog.dialogShow(activity, "没有权限");
                                }
                            } else if (typeId == 2) {
                                if (buyorder_view) {
                                    BuyListActivity.start(activity, customer.getName(), customer.getGuid(), 2);
                                } else {
                                    ToolDialog.dialogShow(activity, "没有权限");
                                }
                            }
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * The row chosen in onNewsItemClick, which every menu action and server call works on.
     */
    private Customer customer = null;
    /**
     * The current list request, which search typing, back and a row tap can cancel.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<Duelist>>> progressSubscriber = null;
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<Customer>>>> subscriber = null;

    /**********************************自动调接口****************************************/
    private int netType = 0;
    /**
     * Passed to ToolLogin after a code 1011 response. When invoked, it reruns the call named by
     * netType: 0 list, 1 delete, 2 start, 3 stop.
     */
    private CallBack callBack = new CallBack() {

        @Override
        public void back() {
            switch (netType) {
                case 0:
                    initData(true);
                    break;
                case 1:
                    BatchDelete_V1();
                    break;
                case 2:
                    clientStart();
                    break;
                case 3:
                    clientStop();
                    break;
                default:
                    break;
            }
        }
    };

    /**************************************service权限*********************************/
    private boolean buyorder_view, sellorder_view, report_buy, report_sell, sellorder_save, buyorder_save, supply_stop, customer_stop, customer_fee, supply_fee, supply_account, customer_account;
    /**
     * Which number to dial after a grant: 2 is the contract mobile, 3 is the mobile.
     */
    private int permissiontype = 0;

    @Override
    public void onLoadMoreRequested() {

        if (adapter != null && adapter.getData() != null) {
            isRefresh = false;
            if (totalcount > adapter.getData().size()) {
                loadData();
            } else {
                adapter.setEnableLoadMore(false);
            }
        }
    }


    /**
     * 权限申请结果，全部授予后继续拨打电话
     */
    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] result) {
        super.onRequestPermissionsResult(code, permissions, result);

        // Only request code 123 is handled here.
        if (code == 123) {
            int ret = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (result.length == 0) {
                return;
            }
            // Finds the first permission not granted. Any denial returns without dialing.
            for (int i = 0; i < permissions.length; i++) {
                if (result[i] != PackageManager.PERMISSION_GRANTED) {
                    ret = i;
                    break;
                }
            }
            if (ret != -1) {
                String permission = permissions[ret];
                return;
            }
            // Once every permission is granted, dials the number chosen by permissiontype.
            if (permissiontype == 2) {
                call();
            } else if (permissiontype == 3) {
                call2();
            }
        }
    }


    /**
     * 拨打电话
     */
    private void call2() {
        // Dials the mobile if CALL_PHONE is already granted. Otherwise it requests the permission,
        // and the result callback can dial using permissiontype.
        if (PermissionMUtil.checkMPermission(activity, Manifest.permission.CALL_PHONE)) {
            ToolString.getInstance().call2(activity, customer.getMobile());
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.CALL_PHONE});
        }
    }

    /**
     * 拨打电话
     */
    private void call() {
        // Same as call2, but dials the contract mobile.
        if (PermissionMUtil.checkMPermission(activity, Manifest.permission.CALL_PHONE)) {
            ToolString.getInstance().call2(activity, customer.getContractmobile());
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.CALL_PHONE});
        }
    }
}
