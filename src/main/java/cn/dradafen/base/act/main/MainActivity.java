/*
 * Home screen that shows a two-column grid of menu entries; the set of entries depends on
 * MyApplication's apptype flag. A tapped entry is routed by its number, not its position, to
 * another screen or to app exit. On start it also calls ToolSql and fetches the print
 * configuration, caching it as JSON in ToolFile under a key built from the stored user name. Back
 * exits only on a second press within two seconds on non-pad devices. The tv_phone click opens a
 * QR dialog that copies a support WeChat ID and launches WeChat.
 */
package cn.dradafen.base.act.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.act.finances.FinancesAccountListActivity;
import cn.dradafen.base.act.importorder.InputOrderActivity;
import cn.dradafen.base.act.setting.SettingActivity;
import cn.dradafen.base.act.template.TemplateListActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.PrintConfigList;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.InstallUtil;
import cn.dradafen.base.utils.SystemManager;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.dialog.QRcodeDialog;
import cn.dradafen.label.R;
import cn.dradafen.label.wxapi.Constants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Package-private so MainActivity$$ViewBinder can assign it; it must be bound before adapter()
     * sets it up.
     */
    RecyclerView rl_list;

    /**
     * Window in milliseconds in which a second back press exits.
     */
    private long waitTime = 2000;
    /**
     * Time of the last back press that showed the hint; starting at 0 makes the first press always
     * show it.
     */
    private long touchTime = 0;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void resume() {
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is handled, so the matching key-up does not count as a second
        // press.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            // On devices where isPad2 is true, back is consumed and does nothing.
            if (!InstallUtil.getInstance().isPad2(this)) {
                // Example: a press at 10000 ms shows the hint and stores 10000. A press at 11500
                // gives a difference of 1500, which is below 2000, so the app clears its tracked
                // activities and backs out. A press at 12500 instead would give 2500 and just show
                // the hint again.
                if ((currentTime - touchTime) >= waitTime) {
                    ToolAlert.showShortToast("再按一次, 退出程序。");
                    touchTime = currentTime;
                } else {
                    ((MyApplication) getApplicationContext()).removeAll();
                    super.onBackPressed();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The menu is built first; the local SQL call and the print-config request do not depend
        // on it.
        adapter();
        request();
        UserPrinterGet();
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    private void adapter() {
        // A true flag gives eight entries, adding account and scan-in; false gives five.
        boolean apptype = MyApplication.getInstance().apptype;
        List<GvDate> objects = new ArrayList<>();
        if (apptype) {
            // The first argument is the routing number checked in the click switch. The second and
            // third are shown in tv_name and tv_name2. List order sets grid order only.
            objects.add(new GvDate(1, "商品", "commodity"));
            objects.add(new GvDate(2, "销售", "sale"));
            objects.add(new GvDate(3, "采购", "buy"));
            objects.add(new GvDate(6, "账户", "account"));
            objects.add(new GvDate(5, "模版", "template"));
            objects.add(new GvDate(10, "扫码入库 ", "scan code"));
            objects.add(new GvDate(9, "设置 ", "setting"));
            objects.add(new GvDate(0, "退出", "exit"));
        } else {
            objects.add(new GvDate(1, "商品", "commodity"));
            objects.add(new GvDate(2, "销售", "sale"));
            objects.add(new GvDate(5, "模版", "template"));
            objects.add(new GvDate(9, "设置 ", "setting"));
            objects.add(new GvDate(0, "退出", "exit"));
        }

        RecycleAdapter adapter1 = new RecycleAdapter(R.layout.item_main, objects);
        // Two columns, so the eight-entry list fills four rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(layoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Guards against a callback arriving with no adapter data.
                if (adapter1 == null || adapter1.getData() == null) return;
                List<GvDate> data = adapter1.getData();
                // A position past the list is ignored rather than throwing.
                if (position < data.size()) {
                    // Example: in the five-entry list, position 2 holds number 5, so the template
                    // list opens. The numbers 4, 7 and 8 are never created and have no case.
                    switch (data.get(position).getNum()) {
                        case 1: {
                            GoodsActivity.start(MainActivity.this, "商品列表");
                            break;
                        }
                        case 2: {
                            CustomerActivity.start(MainActivity.this, 1);
                            break;
                        }
                        case 3: {
                            CustomerActivity.start(MainActivity.this, 2);
                            break;
                        }
                        case 9: {
                            //设置
                            SettingActivity.start(MainActivity.this);
                            break;
                        }
                        case 6: {
                            //账户
                            FinancesAccountListActivity.start(MainActivity.this, "结算账户");
                            break;
                        }
                        case 5: {
                            //模版
                            TemplateListActivity.start(MainActivity.this);
                            break;
                        }
                        case 10: {
                            //扫码入库
                            InputOrderActivity.start(MainActivity.this);
                            break;
                        }
                        case 0: {
                            // Exits through SystemManager with status 0 instead of finishing only
                            // this screen.
                            SystemManager.getInstance().exit(MainActivity.this, 0);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Results are saved only when the response code is 0; any other code leaves the previous cache
     * in place. Prefixing the key with the stored user name gives each user name its own cached
     * print configuration.
     */
    private void UserPrinterGet() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).PrintConfigList().map(new HttpResultFuncAll<PrintConfigList>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<PrintConfigList>>() {
                    @Override
                    public void onNext(GlobalResponse<PrintConfigList> globalResponse) {
                        if (globalResponse.code == 0) {
                            ToolFile.putString(ToolFile.getString("sp_user_name") + "PrintConfigList", ToolGson.getInstance().toJson(globalResponse.data));
                        }
                    }
                }, null, false, "company/PrintConfigList_V1"));
    }

    void request() {
        ToolSql.getInstance().sql(1, MainActivity.this);
    }

    /**
     * Base cleanup runs first, then the ToolSql instance is released if one exists.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (ToolSql.getInstance() != null) ToolSql.getInstance().destory();
    }

    public class RecycleAdapter extends BaseQuickAdapter<GvDate, BaseViewHolder> {

        /**
         * The position serves as the stable item id, which holds because the menu list is never
         * changed after it is built.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        public RecycleAdapter(int layoutResId, List<GvDate> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GvDate item) {
            // A null item or holder leaves the cell unbound instead of throwing.
            if (item == null || helper == null) return;
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_name2, item.getImg());
        }
    }


    /**
     * Reached through the view binder's debounced click listener on tv_phone.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone: {
                QRcodeDialog codeDialog = new QRcodeDialog(this);
                codeDialog.setCanceledOnTouchOutside(true);
                codeDialog.setOkClickListener(new QRcodeDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(QRcodeDialog phoneDialog) {
                        phoneDialog.dismiss();
                        // The ID is copied and the toast shown before the install check, so
                        // copying happens even when WeChat is missing.
                        ToolString.getInstance().CopyToClipboard(MainActivity.this, "SYKJ_007");
                        ToolAlert.showShortToast("客服微信号复制成功");
                        if (!Constants.wx_api.isWXAppInstalled()) {
                            ToolAlert.showShortToast("您还未安装微信会员端。");
                        } else {
                            // Opens WeChat by its package name through its launcher intent so the
                            // user can paste the copied ID.
                            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                            startActivity(launchIntent);
                        }
                    }
                }).setmCancleListener(new QRcodeDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(QRcodeDialog phoneDialog) {
                        phoneDialog.dismiss();
                    }
                }).show();
                break;
            }
        }
    }
}
