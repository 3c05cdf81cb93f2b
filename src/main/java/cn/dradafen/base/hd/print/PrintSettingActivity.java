/*
 * Shows the current shop and the printers set up for the account, and leads on to editing or
 * adding a printer. initView sets up both lists empty and reads the shop_print and
 * product_labelprint permission flags. doBusiness then fills the printer list from the
 * PrintConfigList request and the shop list from the local database. A reply with code 1011
 * triggers a re-login whose callback reloads the printers, and a successful reply is also cached
 * to file. Clicks open PrintUserActivity, PrintSetActivity or ShopRemarkActivity, and destroy
 * empties the adapters and resets the flags.
 */
package cn.dradafen.base.hd.print;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.DefaultprinterBean;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PrintConfigList;
import cn.dradafen.base.modle.Shop;
import cn.dradafen.base.modle.ShopDao;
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

/**
 * 打印设置
 */
public class PrintSettingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * These view fields are set by the view binder and are null again after unbinding.
     */
    TextView tv_center;

    TextView tvIp;
    RecycleInScrollView ry_print;
    RelativeLayout llType;
    RecycleInScrollView rl_list;
    SwipeRefreshLayout sw_layout;

    private ShopDao shopDao;
    private ShopAdapter adapter;
    private int defaultid = 0;
    /**
     * Decides in onShopClick whether tapping the shop opens its remark screen or shows a
     * no-permission dialog.
     */
    private boolean shop_print = false;
    private boolean product_labelprint = false;
    /**
     * initPrint sets this to 0 before re-login, and the callback below reloads printers only while
     * it is still 0.
     */
    private int netType = 0;
    /**
     * Runs after the re-login started by initPrint so the printer request is sent again.
     */
    private CallBack callBack = new CallBack() {

        @Override
        public void back() {
            if (netType == 0) {
                initPrint();
            }
        }

    };


    /**
     * Opens this screen unless it is already the top activity, so repeated taps never stack a
     * second copy.
     */
    public static void start(Activity mContext) {
        Intent intent = new Intent(mContext, PrintSettingActivity.class);
        if (MyApplication.getInstance().activityTop() != null
                && MyApplication.getInstance().activityTop() instanceof PrintSettingActivity) {
            return;
        }
        mContext.startActivity(intent);
        mContext.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_printsethd;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Data is cleared before the reference is dropped so neither list keeps holding items.
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        if (printersAdapter != null) {
            printersAdapter.setNewData(null);
        }
        printersAdapter = null;

        shopDao = null;

        product_labelprint = false;
        shop_print = false;
        defaultid = 0;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }


    @Override
    public void resume() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight300(this);
        //顶部titlebar样式
        tv_center.setText("打印设置");

        // Permissions are read once here, so a change made while the screen is open is not picked
        // up.
        shop_print = permisstionsUtils.getPermissions("shop_print");
        product_labelprint = permisstionsUtils.getPermissions("product_labelprint");

        sw_layout.setOnRefreshListener(this);

        // Both lists start empty and are filled by doBusiness.
        List<Shop> data = new ArrayList<>();
        adapter = new ShopAdapter(R.layout.item_sysselecthd, data);

        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(layoutManager);
        rl_list.setHasFixedSize(true);
        // Nested scrolling is turned off so the list scrolls with its surrounding container
        // instead of on its own.
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);


        List<DefaultprinterBean> dataprints = new ArrayList<>();
        printersAdapter = new PrintersAdapter(R.layout.item_printselectsethd, dataprints);

        MyLinearLayoutManager layoutManagerprint = new MyLinearLayoutManager(this);
        layoutManagerprint.setSmoothScrollbarEnabled(true);
        layoutManagerprint.setAutoMeasureEnabled(true);

        ry_print.setLayoutManager(layoutManagerprint);
        ry_print.setHasFixedSize(true);
        ry_print.setNestedScrollingEnabled(false);
        ry_print.setAdapter(printersAdapter);

    }


    @Override
    public void onRefresh() {
        if (sw_layout != null) {
            // After 30 ms the spinner stops and only the shop list reloads; pulling to refresh
            // does not fetch printers again.
            sw_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The view is checked again because it may have been unbound during the delay.
                    if (sw_layout != null) {
                        sw_layout.setRefreshing(false);
                    }
                    // adapter is null after destroy, so a refresh that runs late does nothing.
                    if (adapter != null) {
                        initData(true);
                    }
                }
            }, 30);
        }
    }


    @Override
    public void doBusiness() {
        initPrint();
        initData(true);
    }

    private void initPrint() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).PrintConfigList()
                .map(new HttpResultFuncAll<PrintConfigList>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<PrintConfigList>>() {
            @Override
            public void onNext(GlobalResponse<PrintConfigList> t) {
                // A 1011 code starts a re-login with the saved login data, and callBack then runs
                // initPrint again.
                if (t.code == 1011) {
                    netType = 0;
                    LoginPost postdata = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(postdata, 0);
                } else if (t.code == 0) {
                    PrintConfigList list = t.data;
                    // The raw config is cached as JSON under a key built from phone plus
                    // "PrintConfigList".
                    ToolFile.putString(phone + "PrintConfigList", ToolGson.getInstance().toJson(t.data));
                    List<DefaultprinterBean> printers = list.getPrinters();
                    ToolString.getInstance().print();
                    // Replaces the whole printer list with the server's list.
                    printersAdapter.setNewData(printers);

                } else {
                    // Any other code shows a dialog with the server message and the request URL.
                    String message = api2 + "company/PrintConfigList_V1" + " 返回错误：" + t.message + "(" + t.code + ")";
                    ToolDialog.dialogShow(PrintSettingActivity.this, t.code, t.message, message, 79831);
                }
            }
        }, this, false, api2 + "company/PrintConfigList_V1"));
    }

    /**
     * The chosen shop is wrapped in a single-item list. If the database has no shop, that item is
     * null, convert returns early and the row shows its layout unfilled.
     */
    private void initData(boolean isFrist) {
        Shop item = initData();


        List<Shop> dataList = new ArrayList<>();
        dataList.add(item);
        adapter.setNewData(dataList);
    }

    /**
     * Returns the shop whose guid matches the saved phone+"sguid" value, else the first stored
     * shop, else null. For example, with shops A and B and B's guid saved, it returns B; with an
     * unknown saved guid it returns A.
     */
    private Shop initData() {
        if (shopDao == null) {
            shopDao = MyApplication.getInstance().getDaoSession().getShopDao();
        }
        ArrayList<Shop> list_goods = (ArrayList<Shop>) shopDao.queryBuilder().list();
        if (list_goods == null) {
            list_goods = new ArrayList<>();
        }
        int size = list_goods.size();

        String num = ToolFile.getString(phone + "sguid");
        for (Shop item : list_goods) {
            if (item.getGuid().equals(num)) {

                return item;
            }

        }

        if (size != 0) {
            return list_goods.get(0);
        }
        return null;
    }


    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // Shared by the three views wired in the view binder, told apart by id.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_type:
                PrintUserActivity.start(this);
                break;
            case R.id.tv_add_print:
                // Passing -1 instead of a printer id opens the printer screen to add a new
                // printer.
                itemNext(-1);
                break;
            default:
                break;
        }
    }

    public void onShopClick(View v, Shop item) {
        if (adapter != null) {
            // Opening shop remarks requires the shop_print permission read in initView.
            if (shop_print) {
                ShopRemarkActivity.start(this, item.getGuid(), item.getName());
            } else {
                ToolDialog.dialogShow(this, "没有权限");
            }

        }
    }

    //复写onActivityResult方法，处理相应请求码和相应结果码返回的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 reloads the printer list; other results
        // leave it unchanged.
        if (resultCode == RESULT_OK && requestCode == 1) {
            initPrint();
        }
    }
    //门店Adapter

    private class ShopAdapter extends BaseQuickAdapter<Shop, BaseViewHolder> {

        public ShopAdapter(int layoutResId, List<Shop> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Shop item) {
            if (helper == null || item == null) {
                return;
            }
            // The row position is stored on the shop and then decides the background: even rows
            // such as 0 and 2 get bgf3, odd rows get white.
            int pos = helper.getLayoutPosition();
            item.setPos(pos);
            helper.setOnClickListener(R.id.ll_select, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShopClick(v, item);
                }
            });
            //添加数据
            helper.setText(R.id.tv_name, "门店名称");
            helper.setText(R.id.tv_select, item.getName() + "");
            // Stopped shops are shown in red and the rest in grey.
            helper.setTextColor(R.id.tv_select, item.isstop() ? Color.RED : Color.parseColor("#909090"));

            View holderView = helper.getView(R.id.ll_select);
            if (item.getPos() % 2 == 0) {
                holderView.setBackgroundColor(mContext.getResources().getColor(R.color.bgf3));
            } else {
                holderView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        }

        @Override
        public long getItemId(int position) {
            // Item ids follow the row position rather than the shop, so an id changes when rows
            // move.
            return position;
        }
    }

    void itemNext(int printid) {
        PrintSetActivity.start(this, printid);
    }

    //打印机Adapter
    private PrintersAdapter printersAdapter;

    private class PrintersAdapter extends BaseQuickAdapter<DefaultprinterBean, BaseViewHolder> {

        public PrintersAdapter(int layoutResId, List<DefaultprinterBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DefaultprinterBean item) {
            if (helper == null || item == null) {
                return;
            }
            helper.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking a printer opens the printer screen with that printer's id so it can
                    // be edited.
                    itemNext(item.getId());
                }
            });
            helper.setBackgroundColor(R.id.rl_item, Color.WHITE);
            helper.setText(R.id.tv_name, "" + item.getPrinterinfo().getPrintername());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}
