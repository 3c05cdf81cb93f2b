/*
 * Drives a home screen with five business-figure tiles, a grid of shortcut tiles and
 * swipe-to-refresh. Figures load in a chain: ConfigGet fetches the tile configuration into
 * configs, then BusinessInfo fetches the figures as JSON into bussinessInfo, then show fills the
 * five label/value pairs, masking values while isciphertext is set or an entry fails the ToolBus
 * check. ConfigGet2 fills the shortcut grid from a fixed local list, and taps reach
 * onViewTypeClicked or the adapter listener, which open activities after permission checks. When a
 * request answers code 1011, netType records which call to repeat and callBack reissues it.
 */
package cn.dradafen.base.hd.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.base.BaseFragmentV4;
import cn.dradafen.base.hd.customer.CustomerSupplierActivity;
import cn.dradafen.base.hd.finance.BalanceActivity;
import cn.dradafen.base.hd.good.GoodsAddSufaceViewActivity;
import cn.dradafen.base.hd.importorder.InputOrderActivity;
import cn.dradafen.base.hd.main.CustomerFinanceInfoListActivity;
import cn.dradafen.base.hd.main.adapter.HomeTypeAdapter;
import cn.dradafen.base.hd.photo.WeixinQrcodeActivity;
import cn.dradafen.base.hd.report.BuyReportActivity;
import cn.dradafen.base.hd.report.InvoicingReportActivity;
import cn.dradafen.base.hd.report.bussiness.BusinessInfoActivity;
import cn.dradafen.base.hd.report.bussiness.BusinessOtherActivity;
import cn.dradafen.base.hd.setting.PushListActivity;
import cn.dradafen.base.hd.setting.SettingActivity;
import cn.dradafen.base.hd.usershop.UserActivity;
import cn.dradafen.base.modle.ConfigsBean;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.WorkBench;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.SystemManager;
import cn.dradafen.base.utils.ToolBus;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class HomeFragment extends BaseFragmentV4 {

    /**
     * Assigned by HomeFragment$$ViewBinder and nulled again on unbind, so code that runs late
     * (posted runnables, network callbacks) can see them as null.
     */
    RecyclerView rl_list;

    ImageView ivIcon;
    TextView tv_text1;
    TextView tv_amount;
    TextView tv_text2;
    TextView tv_customer;
    LinearLayout ll_type2;
    TextView tv_text4;
    TextView tv_customerowing;
    LinearLayout ll_type4;
    TextView tv_text3;
    TextView tv_goods;
    LinearLayout ll_type3;
    TextView tv_text5;
    TextView tv_supplierowing;
    LinearLayout ll_type5;

    RelativeLayout rl_show;
    SwipeRefreshLayout sw_layout;
    TextView tv_push;


    /**
     * When true every figure shows as "***"; initView sets it so figures start hidden, the iv_icon
     * tap toggles it and destroy resets it.
     */
    private boolean isciphertext = false;

    /**
     * Set to 1 by camera() so that a granted permission result reopens the camera screen.
     */
    private int cam = 0;
    /**
     * Which request to repeat after re-login: 0 BusinessInfo, 1 ConfigGet2, 2 ConfigGet; each
     * request sets it just before calling ToolLogin.
     */
    private int netType = 0;
    /**
     * Passed to ToolLogin after a 1011 answer; when back() runs it reissues the request that
     * netType names, and any other value does nothing.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    BusinessInfo();
                    break;
                case 1:
                    ConfigGet2();
                    break;
                case 2:
                    ConfigGet();
                    break;
                default:
                    break;

            }
        }
    };
    /**
     * Position in this list decides the tile: index 0 fills tv_amount and index 4 fills
     * tv_supplierowing, both in show and in onViewTypeClicked.
     */
    private ArrayList<ConfigsBean> configs;// 首页经营数据
    /**
     * The figures response re-serialized to a JSON string; show passes it with each config entry
     * to ToolString.read to get that tile's value.
     */
    private String bussinessInfo;

    private HomeTypeAdapter gvAdapter;

    @Override
    public boolean isActionBusiness() {
        return true;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_homehd;
    }


    /**
     * Drops loaded data and the adapter; a later show returns early until both requests complete
     * again.
     */
    @Override
    public void destroy() {
        configs = null;
        bussinessInfo = null;
        if (gvAdapter != null)
            gvAdapter.setTypeList(null);
        gvAdapter = null;
        isciphertext = false;
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    /**
     * Starts the ConfigGet → BusinessInfo → show chain.
     */
    @Override
    public void doBusiness() {
        ConfigGet();
    }

    /**
     * Order matters: initdate creates gvAdapter, which ConfigGet2 fills, and setListener needs
     * sw_layout already bound.
     */
    @Override
    public void initView(View v) {
        super.initView(v);
        initdate();
        isciphertext = true;
        setListener();
        ConfigGet2();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setListener() {
        sw_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is turned off again 30 ms later, before the requests finish, rather
                // than on their completion.
                sw_layout.setRefreshing(true);
                sw_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The runnable may run after the views were unbound, when sw_layout is
                        // already null.
                        if (sw_layout != null)
                            sw_layout.setRefreshing(false);
                        // Rebuilds the shortcut grid and restarts the figures chain.
                        ConfigGet2();
                        ConfigGet();
                    }
                }, 30);

            }
        });
    }

    private void show() {
        // Runs only once both responses are in and the views are bound; whichever request finishes
        // last triggers the display.
        if (configs == null || bussinessInfo == null || tv_text1 == null) return;
        int size = configs.size();
        for (int i = 0; i < size; i++) {
            ConfigsBean configsBean = configs.get(i);
            //是否显示
            boolean f = !isciphertext && ToolBus.getInstance().isPer(configsBean);

            String s = configsBean.getFieldname();
            Log.e("------", s);
            // Labels come from the server's field name with every "客户" replaced by "会员" before
            // display.
            s = s.replace("客户", "会员");
            Log.e("------", s);
            // Only indexes 0 to 4 have a slot. With seven entries, entries 5 and 6 are ignored;
            // with three, slots 4 and 5 keep their earlier text.
            switch (i) {
                case 0:
                    tv_text1.setText(s);
                    if (!f)
                        tv_amount.setText("***");
                    else
                        tv_amount.setText(ToolString.getInstance().read(configsBean, bussinessInfo));
                    break;
                case 1:
                    tv_text2.setText(s);
                    if (!f)
                        tv_customer.setText("***");
                    else
                        tv_customer.setText(ToolString.getInstance().read(configsBean, bussinessInfo));
                    break;
                case 2:
                    tv_text3.setText(s);
                    if (!f)
                        tv_goods.setText("***");
                    else
                        tv_goods.setText(ToolString.getInstance().read(configsBean, bussinessInfo));
                    break;
                case 3:
                    tv_text4.setText(s);
                    if (!f)
                        tv_customerowing.setText("***");
                    else
                        tv_customerowing.setText(ToolString.getInstance().read(configsBean, bussinessInfo));
                    break;
                case 4:
                    tv_text5.setText(s);
                    if (!f)
                        tv_supplierowing.setText("***");
                    else
                        tv_supplierowing.setText(ToolString.getInstance().read(configsBean, bussinessInfo));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 初始化 适配器
     */
    private void initdate() {
        // Starts empty; ConfigGet2 supplies the real tile list.
        ArrayList<WorkBench> scanModles = new ArrayList<WorkBench>();
        gvAdapter = new HomeTypeAdapter(activity, scanModles, new HomeTypeAdapter.IOnItemClickListener() {
            @Override
            public void onViewClick(View view, final int position) {
                // The bound check skips taps on positions outside the current list. The last
                // position, the "退出" tile appended by ConfigGet2, opens BalanceActivity with
                // request code 1; every other tile is dispatched by its name.
                if (position < gvAdapter.getTypeList().size()) {
                    if (position == (gvAdapter.getTypeList().size() - 1)) {
                        BalanceActivity.start(HomeFragment.this, 1);
                    } else {
                        turn(gvAdapter.getTypeList().get(position).getName());
                    }
                }
            }
        });
        // Three columns, so the eight tiles from ConfigGet2 take three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        rl_list.setLayoutManager(gridLayoutManager);
        rl_list.setAdapter(gvAdapter);
    }

    private void turn(String s) {
        // The fragment may be detached when a tap is delivered.
        if (activity == null) return;
        // Cases must match the names built in ConfigGet2 exactly; each report or list screen needs
        // its own permission key.
        switch (s) {
            case "员工":
                if (permisstionsUtils.getPermissions("user_view"))
                    UserActivity.start(activity);
                else
                    ToolDialog.dialogShow(activity, "没有权限");
                break;
            case "供应商":
                if (permisstionsUtils.getPermissions("supply_view"))
                    CustomerSupplierActivity.start(activity, 2, 2);
                else
                    ToolDialog.dialogShow(activity, "没有权限");
                break;
            case "销售报表":
                if (permisstionsUtils.getPermissions("report_sell"))
                    BuyReportActivity.start(activity, null, null, 1);
                else
                    ToolDialog.dialogShow(activity, "没有权限");
                break;
            case "采购报表":
                if (permisstionsUtils.getPermissions("report_buy"))
                    BuyReportActivity.start(activity, null, null, 2);
                else
                    ToolDialog.dialogShow(activity, "没有权限");
                break;
            case "进销存报表":
                if (permisstionsUtils.getPermissions("report_bussiness"))
                    InvoicingReportActivity.start(activity);
                else
                    ToolDialog.dialogShowPer(activity, "没有权限");
                break;
            // The member code and scan-import tiles open without a permission check.
            case "会员码":
                WeixinQrcodeActivity.start(activity, 0, null);
                break;
            case "扫码入库":
                InputOrderActivity.start(activity);
                break;
            default:
                // Any name not listed, such as a renamed tile, shows the no-permission dialog.
                ToolDialog.dialogShow(activity, "没有权限");
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled; other codes are left to the base class.
        switch (requestCode) {
            case 123:
                boolean b = true;
                int i = 0;
                // An interrupted request answers with empty arrays: nothing was granted.
                if (grantResults.length == 0) {
                    break;
                }
                // Stops at the first denied permission, leaving i on it and b false.
                for (i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        b = false;
                        break;
                    }
                }
                if (!b) {
                    String s = permissions[i];
                } else {
                    // The camera screen is reopened only when camera() started the request.
                    if (cam == 1) {
                        camera();
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * 首页经营数据配置
     */
    public void ConfigGet() {
        // The configuration set requested is fixed at 1.
        int pid = 1;
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ConfigGet(pid).map(new HttpResultFuncAll<ArrayList<ConfigsBean>>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<ConfigsBean>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<ConfigsBean>> globalResponse) {
                // Login state error: remember to retry ConfigGet, then log in again with the saved
                // login post read from ToolFile.
                if (globalResponse.code == 1011) {//登录状态异常
                    netType = 2;
                    LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(post, 0);
                    return;
                }
                if (globalResponse.code == 0) {
                    // The figures are fetched only after configs is replaced, so show always pairs
                    // new configs with fresh figures.
                    configs = globalResponse.data;
                    BusinessInfo();
                } else {
                    // The error text names the endpoint so the dialog shows which call failed.
                    String e = api2 + "User/ConfigGet 返回错误信息 ：" + globalResponse.message + "(" + globalResponse.code + ")";
                    ToolDialog.dialogShow((BaseActivity) getActivity(), globalResponse.code, globalResponse.message, e, 79831);
                }
            }
        }, null, true, api2 + "User/ConfigGet"));
    }

    /**
     * 经营数据
     */
    private void BusinessInfo() {
        // Asks for the figures of the current date from ToolDateTime, trimmed, together with a
        // fixed GUID string.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).BusinessInfoDate(ToolDateTime.getInstance().getdate().trim(), "00000000-0000-0000-0000-000000000000").map(new HttpResultFuncAll<Object>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Object>>() {
            @Override
            public void onNext(GlobalResponse<Object> globalResponse) {
                if (globalResponse.code == 1011) {//登录状态异常
                    netType = 0;
                    LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(post, 0);
                    return;
                }
                if (globalResponse.code == 0) {
                    // Any data shape is accepted and turned back into JSON so ToolString.read can
                    // look fields up by config entry.
                    bussinessInfo = ToolGson.getInstance().toJson(globalResponse.data);
                    show();
                } else {
                    String e = api2 + "DateSettle/BusinessInfo 返回错误信息 \n" + globalResponse.message + "(" + globalResponse.code + ")";
                    ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, e, 79831);
                }
            }
        }, null, false, ""));
    }

    private void ConfigGet2() {
        // Six fixed tiles as JSON; each has a display name, two icon names and a description.
        String list = "[{\"name\":\"员工\",\"img\":\"iconyg\",\"imgh\":\"iconhyg\",\"msg\":\"新增、查询、操作员工数据\"},{\"name\":\"供应商\",\"img\":\"icongysl\",\"imgh\":\"iconhgys\",\"msg\":\"查询、操作供应商数据\"},{\"name\":\"会员码\",\"img\":\"iconyxc\",\"imgh\":\"iconhyxc\",\"msg\":\"会员数据录入\"},{\"name\":\"采购报表\",\"img\":\"iconcgbbl\",\"imgh\":\"iconhcgbb\",\"msg\":\"商品，供应商等维度分析进货情况\"},{\"name\":\"销售报表\",\"img\":\"iconxsbbl\",\"imgh\":\"iconhxsbb\",\"msg\":\"商品，客户等维度分析销售情况\"},{\"name\":\"进销存报表\",\"img\":\"iconjxcl\",\"imgh\":\"iconhjxcbb\",\"msg\":\"商品的出入库全流程分析\"}]";
        ArrayList<WorkBench> scanModles = ToolGson.getInstance().jsonToList(list, WorkBench.class);
        // The two appended tiles set only imgh, not img.
        WorkBench scan = new WorkBench();
        scan.setName("扫码入库");
        scan.setMsg("扫码导入采购单，自动添加产品、图片、价格");
        scan.setImgh("iconimport2");
        scanModles.add(scan);
        // The exit tile must stay last: initdate's listener treats the last position as this tile,
        // not by name.
        WorkBench log = new WorkBench();
        log.setName("退出");
        log.setMsg("交接班 退出系统");
        log.setImgh("icontcred");
        scanModles.add(log);
        // Replaces the whole list, so repeated calls (refresh, result code 5, re-login) do not
        // duplicate tiles.
        gvAdapter.setTypeList(scanModles);
    }

    private void camera() {
        // Set before the check so a request answered later still leads back to the camera screen.
        cam = 1;
        if (PermissionMUtil.checkMPermission(getActivity(), Manifest.permission.CAMERA)) {
            GoodsAddSufaceViewActivity.start(HomeFragment.this, 1, 1);
        } else {
            PermissionMUtil.requestMPermission(getActivity(), new String[]{Manifest.permission.CAMERA});
        }
    }


    /**
     * Target of every click listener set by the binder; it switches on the id of the tapped view.
     */
    public void onViewTypeClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
                if (permisstionsUtils.getPermissions("report_bussiness")) {
                    // Without report_bussiness the tap does nothing, with no dialog.
                    isciphertext = !isciphertext;
                    // The icon shows the new state, then show redraws all five values at once.
                    ivIcon.setImageResource(isciphertext ? R.drawable.iconbiyan : R.drawable.iconyjzk);
                    show();//数据展示
                }
                break;
            case R.id.tv_setting:
                SettingActivity.start(this);
                break;
            case R.id.ll_push:
                PushListActivity.start(getActivity());
                break;
            // Each tile reads a fixed configs index, 0 for tv_amount through 4 for ll_type5,
            // matching the slot order in show(). A tap is ignored while its entry is not loaded.
            case R.id.tv_amount:
                if (configs != null && configs.size() > 0)
                    down(configs.get(0));
                break;
            case R.id.ll_type2:
                if (configs != null && configs.size() > 1) {
                    configs.get(1).getFieldname();
                    down(configs.get(1));
                }
                break;
            case R.id.ll_type3:
                if (configs != null && configs.size() > 2)
                    down(configs.get(2));
                break;
            case R.id.ll_type4:
                if (configs != null && configs.size() > 3)
                    down(configs.get(3));
                break;
            case R.id.ll_type5:
                if (configs != null && configs.size() > 4)
                    down(configs.get(4));
                break;
            case R.id.tv_zdy:
                if (permisstionsUtils.getPermissions("report_bussiness"))
                    BusinessInfoActivity.start(HomeFragment.this, configs);
                else
                    ToolDialog.dialogShow(activity, "没有权限");
                break;

            default:
                break;
        }
    }

    /**
     * Opens the detail screen for one figure tile after the report_bussiness check.
     */
    private void down(ConfigsBean c) {
        if (!permisstionsUtils.getPermissions("report_bussiness")) {
            ToolDialog.dialogShow(activity, "没有权限");
            return;
        }
        // Changes the entry inside configs itself, so the same object later passed to
        // BusinessInfoActivity carries this GUID and date.
        c.setSguid("00000000-0000-0000-0000-000000000000");
        c.setBdate(ToolDateTime.getInstance().getdate());
        String fieldname = c.getFieldname().trim();
        //管理权限
        if (ToolBus.getInstance().isPer(c)) {
            // A field name containing "客户欠款" opens the debt list with type 1, one containing
            // "供应商欠款" with type 3; for example "供应商欠款" gives 3, and any other name opens
            // BusinessOtherActivity.
            if (fieldname.indexOf("客户欠款") != -1 || fieldname.indexOf("供应商欠款") != -1) {
                CustomerFinanceInfoListActivity.start(getActivity(), fieldname.indexOf("客户欠款") != -1 ? 1 : 3);
            } else {
                BusinessOtherActivity.start(getActivity(), c);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; only OK results refresh or exit.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 5:
                    // Code 5 rebuilds the shortcut grid, code 18 exits through SystemManager, and
                    // code 10 reloads the figures chain.
                    ConfigGet2();
                    break;
                case 18:
                    SystemManager.getInstance().exit(getActivity(), 1);
                    break;
                case 10:
                    ConfigGet();
                    break;
                default:
                    break;
            }
        }
    }

}
