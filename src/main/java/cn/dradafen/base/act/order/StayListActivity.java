/*
 * Shows a pull-to-refresh list of OrderUpList records from the OrderUp/List endpoint, filtered by
 * the order type in the launching intent. The list is reloaded on every onResume, after a swipe
 * refresh and after a successful delete, and each response replaces the adapter's rows through
 * source. Tapping an item fetches its detail and saves it as JSON in ToolFile under phone-prefixed
 * keys. Depending on the "id" extra, it then either returns the id to the caller or opens
 * SaleOrderActivity. An item whose id equals upid can be neither opened nor deleted; a notice is
 * shown instead. tvCenter, rl_list and sw_layout are assigned by StayListActivity$$ViewBinder.
 */
package cn.dradafen.base.act.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.act.adapter.StayRecyclerAdapter;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.OrderUpList;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * 挂单列表
 */
public class StayListActivity extends BaseActivity implements StayRecyclerAdapter.IOnItemClickListener {

    /**
     * Package-private so the generated view binder can assign it directly.
     */
    RecyclerView rl_list;
    SwipeRefreshLayout sw_layout;

    private StayListActivity activity;
    private StayRecyclerAdapter stayListAdapter;
    /**
     * Read from the "id" extra. A value of 1 makes an item tap return the chosen order id as the
     * activity result; any other value opens SaleOrderActivity instead.
     */
    private int getId = 0;
    /**
     * Sent as a string to the List request, so it decides which records appear.
     */
    private int ordertype = 0;//单据类型
    /**
     * Id of the order that is already being edited; a tapped or deleted item with this id only
     * triggers showDialog.
     */
    private int upid = 0;

    TextView tvCenter;

    /**
     * Launch that expects a result. For example, start(a, 1, 42, 1, code): tapping item 42 shows
     * the notice, while tapping item 7 loads its detail and finishes with "orderid" 7.
     */
    public static void start(Activity activity, int getId, int upid, int type, int requestCode) {
        Intent intent = new Intent(activity, StayListActivity.class);
        intent.putExtra("id", getId);
        intent.putExtra("upid", upid);
        intent.putExtra("ordertype", type);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Launch with no result expected: id 0 routes item taps to SaleOrderActivity, upid 0 blocks
     * only an item with id 0, and the order type is 1.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, StayListActivity.class);
        intent.putExtra("id", 0);
        intent.putExtra("upid", 0);
        intent.putExtra("ordertype", 1);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_stay_recycler;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("挂单列表");
        Intent intent = getIntent();
        this.getId = intent.getIntExtra("id", 0);
        // The default of 1 matches the order type the no-argument start passes.
        this.ordertype = intent.getIntExtra("ordertype", 1);
        this.upid = intent.getIntExtra("upid", 0);
        this.activity = this;
        setListener();
        // The adapter starts empty; rows arrive when onResume calls initData.
        ArrayList<OrderUpList> data = new ArrayList<>();
        stayListAdapter = new StayRecyclerAdapter(R.layout.item_stay, data, this);
        stayListAdapter.setGetId(this.ordertype);
        stayListAdapter.setProduct_costprice(true);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(activity);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(manager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(stayListAdapter);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clears the adapter's rows before the reference is dropped.
        if (stayListAdapter != null) stayListAdapter.setNewData(null);
        stayListAdapter = null;
        getId = 0;
        ordertype = 0;
        upid = 0;
        activity = null;
    }

    @Override
    public void resume() {
    }

    @Override
    public void doBusiness() {
    }

    /**
     * Shared handler for the two views bound in the binder; the right button opens
     * SaleOrderActivity with a null argument and mode 2.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.tv_right_btn:
                SaleOrderActivity.start(this, null, 2);
                break;
        }
    }

    /**
     * 设置数据刷新
     */
    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the spinner, then hides it after 30 ms and sends the request. The null
                // checks cover sw_layout having been cleared by the binder's unbind before the
                // delayed task runs.
                sw_layout.setRefreshing(true);
                if (sw_layout != null)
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
        });
    }

    /**
     * 读取网络列表数据
     */
    private void initData(boolean onRefresh) {
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<OrderUpList>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<OrderUpList>> response) {
                // Code 0 means success; any other code shows a dialog naming the endpoint, message
                // and code.
                if (response.code == 0) {
                    ArrayList<OrderUpList> Alldata = response.data;
                    source(Alldata);
                } else {
                    String info = api2 + "OrderUp/List " + "返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, info, 79831);
                }
            }
        }, activity, true, sw_layout, api2 + "OrderUp/List");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).List("" + ordertype, true).map(new HttpResultFuncAll<ArrayList<OrderUpList>>()), subscriber);
    }

    private void source(ArrayList<OrderUpList> listStaff) {
        // A null payload becomes an empty list, so the adapter is cleared rather than left showing
        // stale rows.
        if (listStaff == null) listStaff = new ArrayList<>();
        stayListAdapter.setNewData(listStaff);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one, so changes made in screens opened from
        // here show on return.
        initData(true);
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * 显示Dialog
     */
    private void showDialog() {
        // Used when the tapped item is the order given by upid.
        ToolDialog.dialogShow(activity, "您正在编辑本单据");
    }

    /**
     * Hands the chosen id back through the "orderid" extra with RESULT_OK, then closes with the
     * backward transition animation.
     */
    private void upsource(int idint) {
        Intent intent = new Intent();
        intent.putExtra("orderid", idint);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    @Override
    public void onItemClick(View v, final OrderUpList orderUpList) {
        final int idint = orderUpList.getId();
        if (upid == idint) showDialog();
        else {
            // For a result-mode launch the detail is stored under the "order" and "order2" keys
            // before the id is returned.
            if (this.getId == 1) {
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Info(idint + "", true).map(new HttpResultFuncAll<InventoryDate>()),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {
                            @Override
                            public void onNext(GlobalResponse<InventoryDate> response) {
                                if (response.code == 0) {
                                    InventoryDate xs = response.data;
                                    String dates2 = ToolGson.getInstance().toJson(xs);
                                    ToolFile.putString(phone + "order", dates2);
                                    ToolFile.putString(phone + "order2", dates2);
                                    upsource(idint);
                                } else {
                                    String info = api2 + "OrderUp/Info " + "返回错误：" + response.message + "(" + response.code + ")";
                                    ToolDialog.dialogShow(activity, response.code, response.message, info, 79831);
                                }
                            }
                        }, activity, true,api2 + "OrderUp/Info"));
            } else {
                // Otherwise the same detail is stored, the "XS" key is blanked, and
                // SaleOrderActivity opens in mode 3 with this id while this list stays open.
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Info(idint + "", true).map(new HttpResultFuncAll<InventoryDate>()),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {
                            @Override
                            public void onNext(GlobalResponse<InventoryDate> response) {
                                if (response.code == 0) {
                                    InventoryDate xs = response.data;
                                    String dates2 = ToolGson.getInstance().toJson(xs);
                                    ToolFile.putString(phone + "order", dates2);
                                    ToolFile.putString(phone + "XS", "");
                                    ToolFile.putString(phone + "order2", dates2);
                                    SaleOrderActivity.start(activity, 3, idint);
                                } else {
                                    String info = api2 + "OrderUp/Info " + "返回错误：" + response.message + "(" + response.code + ")";
                                    ToolDialog.dialogShow(activity, response.code, response.message, info, 79831);
                                }
                            }
                        }, activity, true, api2 + "OrderUp/Info"));
            }
        }
    }

    @Override
    public void onDelClick(View v, final OrderUpList orderUpList) {
        final int idint = orderUpList.getId();
        if (upid == idint) showDialog();
        else {
            // Asks for confirmation first; tapping cancel or outside the dialog only dismisses it.
            final DialogShowCancle dialogShow = new DialogShowCancle(activity);
            dialogShow.setCanceledOnTouchOutside(true);
            dialogShow.setTitleText("是否删除?").setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowCancle dialogShowCancle) {
                    dialogShowCancle.dismiss();
                }
            }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowCancle dialogShowCancle) {
                    dialogShowCancle.dismiss();
                    // On code 0 the whole list is fetched again rather than the row being removed
                    // locally.
                    RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Delete(idint + "").map(new HttpResultFuncAll<GlobalResponse>()),
                            new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                                @Override
                                public void onNext(GlobalResponse response) {
                                    if (response.code == 0) {
                                        initData(true);
                                    } else {
                                        String info = api2 + "orderup/delete " + "返回错误：" + response.message + "(" + response.code + ")";
                                        ToolDialog.dialogShow(activity, response.code, response.message, info, 79831);
                                    }
                                }
                            }, activity, true, api2 + "orderup/delete"));
                }
            });
            dialogShow.show();
        }
    }
}
