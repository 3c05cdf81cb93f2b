/*
 * Lists saved orders fetched from the server for one order type, lets the user pick one to load or
 * delete one, and returns the picked order's id to the caller. start puts id, upid and ordertype
 * in the intent; initView reads them, sets up labels and the adapter, and onResume,
 * pull-to-refresh and the auto toggle all reload through initData, which feeds source. Picking a
 * row runs info, which saves the order JSON to a file and closes with RESULT_OK and the id.
 * orderUpListId and netType are shared between the click handlers, the network callbacks and
 * callBack, which replays the interrupted request after a re-login.
 */
package cn.dradafen.base.hd.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.main.adapter.StayRecyclerAdapter;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.modle.AllocationList;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.OrderUpList;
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
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * Receives row clicks and delete clicks from StayRecyclerAdapter through onItemClick and
 * onDelClick.
 */
public class StayListActivity extends BaseActivity implements StayRecyclerAdapter.IOnItemClickListener{
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.rl_list)
    RecyclerView rl_list;
    @BindView(R.id.sw_layout)
    SwipeRefreshLayout sw_layout;
    @BindView(R.id.ll_auto)
    LinearLayout ll_auto;
    @BindView(R.id.tgbtn_auto)
    ToggleButton tgbtn_auto;
    @BindView(R.id.tv_custmer1)
    TextView tv_custmer1;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    /**
     * Points to this instance from initView until destroy clears it; dialogs, results and finish
     * all go through it.
     */
    private StayListActivity activity;
    private StayRecyclerAdapter stayListAdapter;
    private int getId = 0;//Id
    /**
     * Chooses the request and labels: 4 loads allocation data, 6 and 7 load details from
     * ReserveUpInfo, every other value uses the OrderUp list and Info calls.
     */
    private int ordertype = 0;//1为会员 2为供应商 3为盘点 4为移库
    /**
     * Id passed in by the caller; selecting or deleting the row with this id shows a notice
     * instead of acting.
     */
    private int upid = 0;
    /**
     * Permission flag read in initView; deleting requires it.
     */
    private boolean sellorder_save;
    private boolean product_costprice;
    /**
     * Mirrors the auto toggle and is sent with the list request for every ordertype except 4.
     */
    private boolean isauto = false;
    /**
     * Records which request hit code 1011 so callBack can repeat it after re-login: 0 reloads the
     * list, 1 reruns info, 2 reruns Delete.
     */
    private int netType = 0;
    /**
     * Passed to ToolLogin in each 1011 branch; because info and Delete read orderUpListId when
     * they run, a replay acts on the id last set by a click.
     */
    private CallBack callBack =  new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    initData(true);
                    break;
                case 1:
                    info();
                    break;
                case 2:
                    Delete();
                    break;
            }
        }
    };

    /**
     * Opens the list for a result so the caller can read the chosen order id from the returned
     * intent.
     */
    public static void start(Activity activity, int id, int upid, int ordertype, int requestCode) {
        Intent intent = new Intent(activity, StayListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("upid", upid);
        intent.putExtra("ordertype", ordertype);
        // Skips starting a new instance when the app's top activity is already this screen, which
        // keeps repeated taps from stacking copies.
        if(MyApplication.getInstance().activityTop() == null ||
                !(MyApplication.getInstance().activityTop() instanceof StayListActivity))
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Opens the list with no current order and ordertype 1, without expecting a result.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, StayListActivity.class);
        intent.putExtra("id", 0);
        intent.putExtra("upid", 0);
        intent.putExtra("ordertype", 1);
        if(MyApplication.getInstance().activityTop() == null ||
               !(MyApplication.getInstance().activityTop() instanceof StayListActivity))
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    /**
     * Empties the adapter and resets all state fields so nothing from this screen survives in the
     * instance after teardown.
     */
    @Override
    public void destroy() {
        super.destroy();
        if(stayListAdapter != null) stayListAdapter.setNewData(null);
        stayListAdapter = null;
        getId = 0;
        ordertype = 0;
        upid = 0;
        sellorder_save = false;
        product_costprice = false;
        activity = null;
    }

    /**
     * Runs before the first onResume, so the adapter exists by the time onResume calls initData.
     */
    @Override
    public void initView(View view, Bundle bundle) {
        tvCenter.setText("挂单列表");
        WindowUtils.showRight(this);
        Intent intent = getIntent();
        getId = intent.getIntExtra("id", 0);
        // Falls back to 1 when the extra is absent.
        ordertype = intent.getIntExtra("ordertype", 1);
        upid = intent.getIntExtra("upid", 0);
        // Picks the customer column label from ordertype; for example 2 gives the second label and
        // any value other than 1, 2 or 3 (such as 4 or 6) gets the fourth.
        tv_custmer1.setText(ordertype == 1?"会员":(ordertype == 2?"供应商":(ordertype == 3?"盘点类型":"调入门店")));
        activity = this;
        // Transfer lists (ordertype 4) have no amount column and no auto toggle; the request for
        // them ignores isauto.
        tv_amount.setVisibility(ordertype == 4?View.GONE:View.VISIBLE);
        ll_auto.setVisibility(ordertype == 4?View.GONE:View.VISIBLE);
        setListener();
        // permisstionsUtils is inherited from BaseActivity; both flags are read once here and not
        // refreshed while the screen is open.
        sellorder_save=permisstionsUtils.getPermissions("sellorder_save");
        product_costprice=permisstionsUtils.getPermissions("product_costprice");
        ArrayList<OrderUpList> list=new ArrayList<>();
        // Starts with an empty list; rows arrive later through source.
        stayListAdapter = new StayRecyclerAdapter(R.layout.item_stayhd, list, this);
        // The adapter's setGetId receives the order type, not an order id, and uses it to choose
        // its row layout logic.
        stayListAdapter.setGetId(ordertype);//1为会员 2为供应商 3为盘点 4为移库
        stayListAdapter.setProduct_costprice(product_costprice);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(activity);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(linearLayoutManager);
        // Fixed size plus disabled nested scrolling lets the list sit inside the refresh layout
        // without its own nested scroll handling.
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(stayListAdapter);
        // Every toggle change reloads at once so the list matches the new isauto value.
        tgbtn_auto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isauto = b;
                initData(true);
            }
        });
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_stayhd;
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Back from the title bar returns RESULT_CANCELED, the same as the hardware back key in
     * onKeyDown.
     */
    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                Intent intent = new Intent();
                activity.setResult(RESULT_CANCELED, intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's ACTION_DOWN closes the screen and is marked as handled here; other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            activity.setResult(RESULT_CANCELED, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Pull-to-refresh hides the spinner after a 30 ms delay and then reloads; ProgressSubscriber
     * also receives sw_layout in initData.
     */
    private void setListener() {
        //下拉刷新
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sw_layout.setRefreshing(true);
                if (sw_layout != null) {
                    // The null checks guard against the layout being released before the delayed
                    // runnable fires.
                    sw_layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sw_layout != null) {
                                sw_layout.setRefreshing(false);
                            }
                            initData(true);
                        }
                    }, 30);
                }
            }
        });
    }
    /**
     * The boolean argument is not read; every call reloads the whole list and replaces the
     * adapter's rows through source.
     */
    private void initData(boolean tea) {
        // Transfers use a separate endpoint whose items are converted into OrderUpList rows so the
        // same adapter can show them.
        if (ordertype == 4) {
            stayListAdapter.setGetId(4);
            RetrofitManager
                    .getInstance()
                    .toSubscribe(RetrofitManager.getInstance()
                                    .getApiService(api2)
                                    .AllocationList_Up()
                                    .map(new HttpResultFuncAll<GlobalResponse<AllocationList>>()),
                            new ProgressSubscriber<GlobalResponse<AllocationList>>(new SubscriberOnNextListener<GlobalResponse<AllocationList>>() {
                                @Override
                                public void onNext(GlobalResponse<AllocationList> globalResponse) {
                                    // 1011 starts a re-login through ToolLogin with the saved
                                    // login data; callBack then reloads the list because netType
                                    // is 0.
                                    if (globalResponse.code == 1011) {
                                        netType = 0;
                                        LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                                        new ToolLogin(null, 2,  callBack).jump(loginPost, 0);
                                    } else if (globalResponse.code == 0) {
                                        // Each allocation becomes one row: amount 0, quantity and
                                        // date copied, the destination name as customer and the
                                        // source name in sname. A null or empty result yields an
                                        // empty list, which clears the adapter.
                                        ArrayList<AllocationList.AllocationinfosBean> allocationinfos = globalResponse.data.getAllocationinfos();
                                        ArrayList<OrderUpList> lists = new ArrayList<>();
                                        if (allocationinfos != null && allocationinfos.size() > 0) {
                                            for (AllocationList.AllocationinfosBean bean : allocationinfos) {
                                                OrderUpList list = new OrderUpList();
                                                list.setActamount(0L);
                                                list.setTotalquantity(bean.getTotalquantity());
                                                list.setUptime(bean.getOrderdate());
                                                // Concatenating with an empty string turns a null
                                                // name into the text null rather than passing null
                                                // on.
                                                list.setCustomername(bean.getToname() + "");
                                                list.sname = bean.getFromname();
                                                list.setId(bean.getId());
                                                lists.add(list);
                                            }
                                        }
                                        source(lists);
                                    } else {
                                        // The error text carries the endpoint, server message and
                                        // code for ToolDialog; the literal 79831 is passed as
                                        // given.
                                        String err = api2 + "Order/AllocationList_Up" + " 返回错误：" + globalResponse.message + "(" + globalResponse.code + ")";
                                        ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, err, 79831);
                                    }
                                }
                            }, activity, true, sw_layout, api2 + "Order/AllocationList_Up"));
        } else {
            // The subscriber is built first and subscribed below; it shares the 1011, success and
            // error handling of the transfer branch.
            ProgressSubscriber<GlobalResponse<ArrayList<OrderUpList>>> progressSubscriber = new ProgressSubscriber<GlobalResponse<ArrayList<OrderUpList>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<OrderUpList>>>() {
                @Override
                public void onNext(GlobalResponse<ArrayList<OrderUpList>> globalResponse) {
                    if (globalResponse.code == 1011) {
                        netType = 0;
                        LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        new ToolLogin(null, 2,  callBack).jump(loginPost, 0);
                    } else
                        if (globalResponse.code == 0) {
                            ArrayList<OrderUpList> data = globalResponse.data;
                            source(data);
                        } else {
                            String err = api2+"OrderUp/List" + " 返回错误：" + globalResponse.message + "(" + globalResponse.code + ")";
                            ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, err, 79831);
                        }
                }
            }, activity, true, sw_layout, api2+"OrderUp/List");
            RetrofitManager
                    .getInstance()
                    .toSubscribe(RetrofitManager.getInstance()
                                    .getApiService(api2)
                                    .List(ordertype + "", isauto)
                                    .map(new HttpResultFuncAll<GlobalResponse<ArrayList<OrderUpList>>>()),
                            progressSubscriber);
        }
    }
    /**
     * Replaces the adapter's data in one call; a null list becomes an empty one so the adapter
     * always gets a list.
     */
    private void source(ArrayList<OrderUpList> list) {
        if(list == null) list = new ArrayList<>();
        stayListAdapter.setNewData(list);
    }

    /**
     * Reloads every time the screen returns to the foreground, including the first show after
     * initView.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData(true);
    }

    private void showDialog() {
        ToolDialog.dialogShow(activity, "您正在编辑本单据");
    }

    /**
     * Ends the screen with RESULT_OK and the chosen id under orderid; the order details have
     * already been written to file by info.
     */
    private void upsource(int id) {
                Intent intent = new Intent();
                intent.putExtra("orderid", id);
                activity.setResult(RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    /**
     * Stores the clicked id in orderUpListId before branching, because info reads it from that
     * field and a re-login replay needs it too.
     */
    @Override
    public void onItemClick(View view, OrderUpList item) {
        orderUpListId = item.getId();
        // The row matching upid is the one the caller passed in, so it is not loaded again.
        if (upid == orderUpListId) {
            showDialog();
        } else {
            info();
        }
    }

    /**
     * Shared selection: written by onItemClick and onDelClick, read by info, Delete and their
     * replays through callBack.
     */
    int orderUpListId;

    /**
     * Loads the selected order, stores it as JSON under a file name prefixed with phone, then
     * returns its id through upsource. With ordertype 6 or 7 the details come from ReserveUpInfo
     * and only the order file is written; any other type calls Info and writes the same JSON to
     * both order and order2.
     */
    private void info() {
        if (ordertype == 6 || ordertype == 7) {
            RetrofitManager
                    .getInstance()
                    .toSubscribe(RetrofitManager.getInstance()
                                    .getApiService(api2)
                                    .ReserveUpInfo(orderUpListId + "")
                                    .map(new HttpResultFuncAll<GlobalResponse<InventoryDate>>()),
                            new ProgressSubscriber<GlobalResponse<InventoryDate>>(new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {
                                @Override
                                public void onNext(GlobalResponse<InventoryDate> p) {
                                    // Sets netType to 1 so that after re-login callBack calls info
                                    // again for the same orderUpListId.
                                    if (p.code == 1011) {
                                        netType = 1;
                                        LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                                        new ToolLogin(null, 2,  callBack).jump(loginPost, 0);
                                    } else
                                        if (p.code == 0) {
                                            ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(p.data));
                                            upsource(orderUpListId);
                                        } else {
                                            String s = api2 + "order/ReserveUpInfo 返回错误：" + p.message + "(" + p.code + ")";
                                            ToolDialog.dialogShow(activity, p.code, p.message, s, 79831);
                                        }
                                }
                            }, activity, true, api2 + "order/ReserveUpInfo"));
        } else {
            RetrofitManager
                    .getInstance()
                    .toSubscribe(RetrofitManager.getInstance()
                                    .getApiService(api2)
                                    .Info(orderUpListId + "", true)
                                    .map(new HttpResultFuncAll<GlobalResponse<InventoryDate>>()),
                            new ProgressSubscriber<GlobalResponse<InventoryDate>>(new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {
                                @Override
                                public void onNext(GlobalResponse<InventoryDate> p) {
                                    if (p.code == 1011) {
                                        netType = 1;
                                        LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                                        new ToolLogin(null, 2,  callBack).jump(loginPost, 0);
                                    } else
                                        if (p.code == 0) {
                                            // The JSON is serialized once and the same string is
                                            // written to both files.
                                            String res = ToolGson.getInstance().toJson(p.data);
                                            ToolFile.writeFile(phone + "order", res);
                                            ToolFile.writeFile(phone + "order2", res);
                                            upsource(orderUpListId);
                                        } else {
                                            String s = api2 + "OrderUp/Info 返回错误：" + p.message + "(" + p.code + ")";
                                            ToolDialog.dialogShow(activity, p.code, p.message, s, 79831);
                                        }
                                }
                            }, activity, true, api2 + "OrderUp/Info"));
        }
    }

    /**
     * Deleting needs the sellorder_save permission and a confirmation; the row matching upid is
     * refused with the same notice as a click.
     */
    @Override
    public void onDelClick(View view, OrderUpList item) {
        orderUpListId = item.getId();
        if (upid == orderUpListId) {
            showDialog();
        } else {
            // Without the permission a notice is shown and no request is sent.
            if (sellorder_save) {
                DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
                dialogShowCancle.setCanceledOnTouchOutside(true);
                dialogShowCancle.setTitleText("是否删除?")
                        .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogShowCancle sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        Delete();
                    }
                });
                dialogShowCancle.show();
            } else {
                ToolDialog.dialogShow(activity, "没有权限");
            }
        }
    }

    /**
     * Deletes the order held in orderUpListId; on success the list is fetched again instead of
     * removing the row locally, and on code 1011 netType 2 makes callBack retry the delete after
     * re-login.
     */
    private void Delete() {
        RetrofitManager
                .getInstance()
                .toSubscribe(RetrofitManager.getInstance()
                                .getApiService(api2)
                                .Delete(orderUpListId + "")
                                .map(new HttpResultFuncAll<GlobalResponse>()),
                        new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                            @Override
                            public void onNext(GlobalResponse p) {
                                if (p.code == 1011) {
                                    netType = 2;
                                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                                    new ToolLogin(null, 2,  callBack).jump(loginPost, 0);
                                } else
                                    if (p.code == 0) {
                                        // Reloading after a delete keeps the list in line with the
                                        // server, which also picks up changes made elsewhere.
                                        initData(true);
                                    } else {
                                        String s = api2 + "orderup/delete 返回错误：" + p.message + "(" + p.code + ")";
                                        ToolDialog.dialogShow(activity, p.code, p.message, s, 79831);
                                    }
                            }
                        }, activity, true, api2 + "orderup/delete"));
    }
}
