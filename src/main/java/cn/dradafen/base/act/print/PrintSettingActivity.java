/*
 * Shows a print settings screen with the selected shop's name and a list of printer configurations
 * fetched from the server. initView builds the empty list adapter and picks a shop from the local
 * database, and doBusiness starts the first fetch. Pull-to-refresh repeats the fetch, and so does
 * an OK result for request code 1. Each successful fetch caches the response as JSON under a
 * per-phone key, then replaces the adapter's data. Tapping a printer row opens that
 * configuration's setup screen, tapping the shop name opens the shop remark screen, and the back
 * row finishes the activity.
 */
package cn.dradafen.base.act.print;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.DefaultprinterBean;
import cn.dradafen.base.modle.PrintConfigList;
import cn.dradafen.base.modle.Shop;
import cn.dradafen.base.modle.ShopDao;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolString;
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
    RecycleInScrollView ry_print;
    TextView tv_name, tv_center,tvIp;
    SwipeRefreshLayout sw_layout;
    private PrintersAdapter printersAdapter;
    private ShopDao shopDao;
    private Shop shop;
    private int defaultid = 0;

    public static void start(Activity c) {
        Intent starter = new Intent(c, PrintSettingActivity.class);
        // The transition is requested right after startActivity so that it applies to this launch.
        c.startActivity(starter);
        c.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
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
    public void destroy() {
        super.destroy();
        // The adapter is emptied and then dropped, so a refresh Runnable still queued on sw_layout
        // sees printersAdapter as null and skips the fetch.
        if (printersAdapter != null) {
            printersAdapter.setNewData(null);
        }
        printersAdapter = null;

        defaultid = 0;

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_printset;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tv_center.setText("打印设置");
        List<DefaultprinterBean> list = new ArrayList<>();
        // The list starts empty; rows appear only after initPrint delivers data.
        printersAdapter = new PrintersAdapter(R.layout.item_printselectset, list);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        ry_print.setLayoutManager(linearLayoutManager);
        // 设置固定大小
        ry_print.setHasFixedSize(true);
        // 禁止嵌套滚动
        ry_print.setNestedScrollingEnabled(false);
        ry_print.setAdapter(printersAdapter);
        // initData returns null when no shop is stored, and the name label then keeps its layout
        // text.
        shop = initData();
        if (shop != null) {
            tv_name.setText(shop.getName());//店铺名称
        }
    }

    @Override
    public void onRefresh() {
        if (null != sw_layout) {
            // After a 30 ms delay, one Runnable stops the spinner and starts the fetch; its null
            // checks cover fields cleared by unbinding or destroy in the meantime.
            sw_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != sw_layout) {
                        sw_layout.setRefreshing(false);
                    }
                    if (printersAdapter != null) {
                        initPrint();
                    }
                }
            }, 30);
        }
    }


    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {
        initPrint();
    }

    private void initPrint() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).PrintConfigList().map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<PrintConfigList>>() {
                    @Override
                    public void onNext(GlobalResponse<PrintConfigList> result) {
                        // Only code 0 counts as success. Any other code shows a dialog with the
                        // server message, the code and the endpoint, and the list is left
                        // unchanged.
                        if (result.code == 0) {
                            //返回码正常
                            PrintConfigList data = result.data;
                            // The cache key is prefixed with phone, so each account keeps its own
                            // stored copy of the configuration list.
                            ToolFile.putString(phone + "PrintConfigList", ToolGson.getInstance().toJson(result.data));
                            List<DefaultprinterBean> printers = data.getPrinters();
                            ToolString.getInstance().print();

                            // setNewData replaces the whole list, so a refresh never appends
                            // duplicate rows.
                            printersAdapter.setNewData(printers);
                        } else {
                            String error = api2 + "company/PrintConfigList_V1 返回错误：" + result.message + "(" + result.code + ")";
                            ToolDialog.dialogShow(PrintSettingActivity.this, result.code, result.message, error, 79831);
                        }
                    }
                }, this, false, api2 + "company/PrintConfigList_V1"));
    }

    /**
     * Returns the shop whose guid equals the one saved under phone + "sguid". If none matches, it
     * returns the first stored shop, and it returns null only when nothing is stored. Example:
     * with stored shops A and B and B's guid saved, the result is B; with no saved guid, the
     * result is A.
     */
    private Shop initData() {
        if (shopDao == null) {
            shopDao = MyApplication.getInstance().getDaoSession().getShopDao();
        }
        ArrayList<Shop> shops = (ArrayList<Shop>) shopDao.queryBuilder()
                .list();
        // Substitutes an empty list for a null query result, so the loop and the size check below
        // still run.
        if (shops == null) {
            shops = new ArrayList<>();
        }
        int count = shops.size();
        String sguid = ToolFile.getString(phone + "sguid");
        for (Shop s : shops) {
            if (s.getGuid().equals(sguid)) {
                return s;
            }
        }
        if (count != 0) {
            return shops.get(0);
        }
        return null;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.tv_name:
                // The shop is looked up again here, so a shop stored after initView can still be
                // opened.
                if (shop == null) {
                    shop = initData();
                }
                if (shop != null) {
                    ShopRemarkActivity.start(this, shop.getGuid(), shop.getName());
                }
                break;
        }
    }

    void itemNext(int id) {
        PrintSetActivity.start(this, id);

    }

    /**
     * 打印机列表
     */
    private class PrintersAdapter extends BaseQuickAdapter<DefaultprinterBean, BaseViewHolder> {
        public PrintersAdapter(int layoutResId, List<DefaultprinterBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DefaultprinterBean item) {
            // Rows without an item keep whatever the layout shows.
            if (item == null || helper == null) {
                return;
            }
            helper.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is captured on each bind, so a recycled row opens the configuration
                    // it currently displays.
                    itemNext(item.getId());
                }
            });
            // Every row gets a white background and has its selection marker hidden, so no row
            // ever appears selected on this screen.
            helper.setBackgroundColor(R.id.rl_item, 0xffffffff);
            // Concatenating "" turns a null printer name into the text "null" instead of passing
            // null to setText.
            helper.setText(R.id.tv_name, item.getPrinterinfo().getPrintername() + "");
            helper.setVisible(R.id.tv_printselect, false);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are simply the row positions.
            return position;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK combined with request code 1 reloads the list; every other result and
        // request code is ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        initPrint();
                        break;
                }
                break;
        }
    }
}
