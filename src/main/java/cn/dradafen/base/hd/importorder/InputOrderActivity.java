/*
 * This screen imports an order from a code that the user types or scans, and lets the user choose
 * a product mode and a pricemantissa value first. On start, doBusiness loads the last import
 * settings and the WeChat notify status; onResume fetches the status again while shoquan is 1. A
 * server code of 1011 starts a re-login using the login JSON stored in ToolFile, and the retry
 * reruns the request that failed, chosen through netType. Results from the scanner and from the
 * pricemantissa screen come back through onActivityResult and fill the input box and
 * importOrderSet. Pressing save sends importOrderSet to ImportCreate_V4; the response then opens
 * ImportActivity and closes this screen.
 */
package cn.dradafen.base.hd.importorder;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.GoodsAddSufaceViewActivity;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.hd.widget.dialog.PopGvDateListDialog;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.ImportOrderSet;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.WXNotifyStatus;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolSysEnv;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.base.widget.edittext.ClearEditText;
import cn.dradafen.label.R;
import cn.dradafen.label.wxapi.Constants;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;

/**
 * 导入单据
 */

public class InputOrderActivity extends BaseActivity {

    /**
     * The generated ViewBinder fills these fields after the layout is inflated and sets them back
     * to null when it unbinds.
     */
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.tv_modle)
    TextView tvModle;
    @BindView(R.id.met_input_order)
    ClearEditText metinputcode;
    @BindView(R.id.tv_no_er)
    TextView tvNoEr;
    @BindView(R.id.tv_save_ivientoty)
    LinearLayout tvSaveIvientoty;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.tv_show2)
    TextView tv_show2;
    @BindView(R.id.ll_pricemantissa)
    LinearLayout ll_pricemantissa;
    @BindView(R.id.tv_wx)
    TextView tv_wx;
    @BindView(R.id.ll_wx)
    LinearLayout ll_wx;
    @BindView(R.id.tv_pricemantissa)
    TextView tv_pricemantissa;


    /**
     * Holds the entered code. It starts from the "url" intent extra, is replaced by the trimmed
     * input when the user saves, and is reset to "" after a create response.
     */
    private String url = "";
    //shoquan 授权。为1时在页面恢复时重新获取微信授权/关注状态，获取后置为0。
    private int shoquan = 1;
    private ArrayList<GvDate> mlistmodel;
    /**
     * Stays null until the server settings arrive or the user acts first. Several paths create a
     * default here with importimg true and productmode 3, so any branch that reads it builds one
     * first if it is missing.
     */
    private ImportOrderSet importOrderSet = null;

    /**
     * Chooses which request callBack reruns after a re-login: 0 for the WeChat status, 1 for the
     * settings, 2 for the create. Any other value makes callBack do nothing.
     */
    private int netType = 0;
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 1:
                    ImportOrderSet();
                    break;
                case 2:
                    ImportCreate_V4();
                    break;
                case 0:
                    WXNotifyStatus();
                    break;
            }
        }
    };

    /**
     * netType is set when the retry runs, not when the request fails, so the right request is
     * repeated even if another failure changed netType in between. For example, the settings
     * request fails with 1011 (netType 1), then the status request fails (netType 0);
     * retryCallBack(1) still sets netType back to 1 before it calls back.
     */
    private CallBack retryCallBack(final int type) {
        return new CallBack() {
            @Override
            public void back() {
                netType = type;
                callBack.back();
            }
        };
    }


    /**
     * The screen is only started when the top activity is not already an InputOrderActivity, so a
     * repeated tap does not stack a second copy.
     */
    public static void start(Activity mContext) {
        Intent intent = new Intent(mContext, InputOrderActivity.class);
        if (null == MyApplication.getInstance().activityTop() || !(MyApplication.getInstance().activityTop() instanceof InputOrderActivity)) {
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * initView reads this extra to pre-fill the input box.
     */
    public static void start(Activity mContext, String url) {
        Intent intent = new Intent(mContext, InputOrderActivity.class);
        intent.putExtra("url", url);
        if (null == MyApplication.getInstance().activityTop() || !(MyApplication.getInstance().activityTop() instanceof InputOrderActivity)) {
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * The caller gets its result in onActivityResult under the code it passes in.
     */
    public static void start(Activity mContext, int code) {
        Intent intent = new Intent(mContext, InputOrderActivity.class);
        if (null == MyApplication.getInstance().activityTop() || !(MyApplication.getInstance().activityTop() instanceof InputOrderActivity)) {
            mContext.startActivityForResult(intent, code);
            mContext.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void doBusiness() {

        // The two requests run independently of each other, so their responses can arrive in
        // either order.
        ImportOrderSet();
        WXNotifyStatus();
    }


    private WXNotifyStatus data;

    @Override
    protected void onResume() {
        super.onResume();
        // shoquan starts at 1, so the first resume also fetches the status, in addition to the
        // fetch in doBusiness. The tv_wx authorize branch sets it back to 1, so returning from
        // WeChat refreshes the status once.
        if (shoquan == 1) { //微信权限
            WXNotifyStatus();//微信关注
            shoquan = 0;
        }
    }

    @Override
    public void resume() {
    }

    //微信关注
    private void WXNotifyStatus() {

        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2)
                        .WXNotifyStatus()
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<WXNotifyStatus>>() {
                    @Override
                    public void onNext(GlobalResponse<WXNotifyStatus> response) {
                        // Code 1011 makes this screen log in again with the stored credentials and
                        // then repeat this request through retryCallBack(0).
                        if (response.code == 1011) {
                            netType = 0;
                            String logionstr = ToolFile.getString("loginPost");
                            LoginPost login = ToolGson.getInstance().jsonToBean(logionstr, LoginPost.class);
                            new ToolLogin(null, 2, retryCallBack(0)).jump(login, 0);
                        } else if (response.code == 0) {
                            data = response.data;
                            // data is kept for the tv_wx click handler. Status 0 hides the WeChat
                            // row. Statuses 1 and 2 show the row with the matching label. Any
                            // other status leaves the row as it was.
                            switch (data.getStatus()) {
                                case 0:
                                    tv_wx.setText("已授权 已关注 ");
                                    ll_wx.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    ll_wx.setVisibility(View.VISIBLE);
                                    tv_wx.setText("未关注");
                                    break;
                                case 1:
                                    ll_wx.setVisibility(View.VISIBLE);
                                    tv_wx.setText("未授权");
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // The error text shown in the dialog includes the endpoint path, the
                            // server message and the code.
                            String message = api2 + "Order/WXNotifyStatus 返回错误信息 ：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(null, response.code, response.message, message, 79831);

                        }
                    }
                }, null, true, api2 + "Order/WXNotifyStatus"));
    }

    //获取上次导入图片或单据设置
    private void ImportOrderSet() {

        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2)
                        .LastImportSet_V2()
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ImportOrderSet>>() {
                    @Override
                    public void onNext(GlobalResponse<ImportOrderSet> response) {
                        if (response.code == 1011) {
                            netType = 1;
                            String logionstr = ToolFile.getString("loginPost");
                            LoginPost login = ToolGson.getInstance().jsonToBean(logionstr, LoginPost.class);
                            new ToolLogin(null, 2, retryCallBack(1)).jump(login, 0);
                        } else if (response.code == 0) {
                            importOrderSet = response.data;
                            // A success with no data means there are no earlier settings, so the
                            // default is used: importimg true and productmode 3.
                            if (importOrderSet == null) {
                                importOrderSet = new ImportOrderSet();
                                importOrderSet.setImportimg(true);
                                importOrderSet.setProductmode(3);
                            }
                            showorderset();
                        } else {
                            String message = api2 + "order/importOrderSet 返回错误信息 ：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(InputOrderActivity.this, response.code, response.message, message, 79831);

                        }
                    }
                }, null, true, api2 + "order/importOrderSet"));
    }

    private void modleshow() {  //商品模式
        // Modes 1 and 2 have their own labels. Every other value, including the default 3, shows
        // the third label.
        switch (importOrderSet.getProductmode()) {
            case 1:
                tvModle.setText("不分色、不分码");
                break;
            case 2:
                tvModle.setText("分色、不分码");
                break;
            default:
                tvModle.setText("分色、分码");
                break;
        }

    }

    private void showorderset() {   //显示order的设置
        modleshow();

        // pricetype is always forced to 1, whether the priceset is created here or came from the
        // server with some other value.
        if (importOrderSet.getPriceset() == null) {
            ImportOrderSet.PriceSet set = new ImportOrderSet.PriceSet();
            set.setPricetype(1);
            importOrderSet.setPriceset(set);
        } else {
            importOrderSet.getPriceset().setPricetype(1);
        }

        // A null or empty pricemantissa shows blank text.
        if (importOrderSet.getPriceset().pricemantissa != null && !importOrderSet.getPriceset().pricemantissa.equals("")) {
            tv_pricemantissa.setText(importOrderSet.getPriceset().pricemantissa);
        } else {
            tv_pricemantissa.setText("");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled. The camera opens only if every entry was granted, and
        // the loop stops at the first denial with nothing further done. An empty result, from an
        // interrupted request, does nothing.
        if (requestCode == 123) {
            int errNo = -1;
            if (grantResults.length == 0) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    errNo = i;
                    break;
                }
            }
            if (errNo != -1) {
                String permission = permissions[errNo];
            } else {
                camera();
            }
        }
    }

    /**
     * With camera permission, this opens the scanner and passes 2, the request code that
     * onActivityResult treats as a scanned code. Without it, it asks for the permission, and the
     * answer arrives in onRequestPermissionsResult.
     */
    private void camera() {
        if (PermissionMUtil.checkMPermission(this, "android.permission.CAMERA")) {
            GoodsAddSufaceViewActivity.start(this, 2);
        } else {
            PermissionMUtil.requestMPermission(this, new String[]{"android.permission.CAMERA"});
        }
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    private void wx() { //微信
        // If WeChat is not installed, a toast is shown and no request is sent.
        if (!Constants.wx_api.isWXAppInstalled()) {
            ToolAlert.showShortToast("您还未安装微信客户端。");
            return;
        }
        // The authorization request asks for the snsapi_userinfo scope and is sent through the
        // shared API object in Constants.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        Constants.wx_api.sendReq(req);
    }

    /**
     * Gets the user's choice from the mode dialog. what values 1 to 3 are handled the same way:
     * obj is a GvDate, its name becomes the label and its num becomes productmode. Returning false
     * lets the message pass on to other handling.
     */
    private Handler mMyHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                case 2:
                case 3:
                    GvDate   date = (GvDate) msg.obj;
                    // The view may already be unbound when the message is handled, so it is
                    // checked for null.
                    if (tvModle != null) {
                        tvModle.setText(date.getName());
                    }
                    // Default settings are created if the server settings have not loaded yet, so
                    // the choice can be stored. A settings response that arrives later replaces
                    // this object.
                    if (importOrderSet == null) {
                        importOrderSet = new ImportOrderSet();
                        importOrderSet.setImportimg(true);
                        importOrderSet.setProductmode(3);
                    }
                    importOrderSet.setProductmode(date.getNum());
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    private void onViewtype() {  //商品模式
        // The three mode entries are built on first use and reused; each num is the productmode
        // value that modleshow maps to a label.
        if (mlistmodel == null) {
            mlistmodel = new ArrayList<>();
            mlistmodel.add(new GvDate(1, "不分色不分码"));
            mlistmodel.add(new GvDate(2, "分色不分码"));
            mlistmodel.add(new GvDate(3, "分色、分码"));
        }
        // The dialog opens below the mode label and reports the pick through mMyHandler.
        new PopGvDateListDialog(this, mlistmodel, mMyHandler, 3).showAsDropDown(tvModle);
    }

    @OnClick({R.id.ll_back, R.id.rl_show, R.id.tv_modle, R.id.tv_no_er, R.id.tv_pricemantissa, R.id.tv_save, R.id.tv_save_ivientoty, R.id.tv_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_show:
                ToolDialog.dialig(this, "授权微信，并关注 \"示例商家\"公众号，以便及时获悉导入结果。");
                break;
            case R.id.tv_modle:   //商品模式
                onViewtype();
                break;
            case R.id.tv_no_er:
                camera();
                break;
            case R.id.tv_pricemantissa:
                // The settings and priceset are made to exist so the current pricemantissa can be
                // passed on. Case 5 in onActivityResult writes the returned value back into this
                // priceset.
                if (importOrderSet == null) {
                    importOrderSet = new ImportOrderSet();
                    importOrderSet.setImportimg(true);
                    importOrderSet.setProductmode(3);
                }
                if (importOrderSet.getPriceset() == null) {
                    ImportOrderSet.PriceSet set = new ImportOrderSet.PriceSet();
                    set.setPricetype(1);
                    importOrderSet.setPriceset(set);
                }
                ImportNumberActivity.start(this, importOrderSet.getPriceset().pricemantissa);
                break;
            case R.id.tv_save:
                ImportActivity.start(this);
                break;
            case R.id.tv_save_ivientoty:
                // The trimmed text is stored in the settings before the empty check, so an empty
                // entry also clears the stored url.
                url = metinputcode.getText().toString().trim();
                if (importOrderSet == null) {
                    importOrderSet = new ImportOrderSet();
                    importOrderSet.setImportimg(true);
                    importOrderSet.setProductmode(3);
                }
                importOrderSet.setUrl(url);
                // Nothing is sent without a code; the user is asked to type or scan one.
                if (url.equals("")) {
                    ToolDialog.dialig(this, "请输入或扫码小票二维码");
                    return;
                }
                ImportCreate_V4();
                break;
            case R.id.tv_wx:

                // Uses the status from the last WeChat status response. Status 1 sets shoquan so
                // that the next resume refreshes the status after the authorization round trip.
                // Status 2 opens ImportPicActivity. Any other status does nothing.
                int status = data.getStatus();
                switch (status) {
                    case 1: //微信是未被授权的，点击去授权
                        shoquan = 1;
                        wx();
                        break;
                    case 2: // 未关注
                        ImportPicActivity.start(this);
                        break;
                }
                break;
        }
    }

    /**
     * Set to 2 after a scan, back to 1 after any create response except 1011, and to 0 on destroy.
     */
    private int importtype = 1;

    /**
     * Shows a confirm dialog: confirming runs the create request again, and cancelling only closes
     * the dialog.
     */
    private void show(String message) {

        DialogShowCancle show = new DialogShowCancle(this);
        show.setCanceledOnTouchOutside(true);
        show.setTitleText(message)
                .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle dialog) {
                        dialog.dismiss();

                        ImportCreate_V4();

                    }

                }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();
            }
        });
        show.show();
    }


    //扫小票创建单据
    private void ImportCreate_V4() {
        // The progress dialog is opened before the request is sent.
        initProgressDialog("数据加载中");
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2)
                        .ImportCreate_V4(importOrderSet)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse response) {
                        // The input is cleared on every response, including 1011. A re-login retry
                        // still sends the url because it is already stored in importOrderSet.
                        metinputcode.setText("");
                        if (response.code == 1011) {
                            netType = 2;
                            String logionstr = ToolFile.getString("loginPost");
                            LoginPost login = ToolGson.getInstance().jsonToBean(logionstr, LoginPost.class);
                            // netType was just set to 2, so the shared callBack repeats the create
                            // request directly once the re-login finishes.
                            new ToolLogin(null, 2, callBack).jump(login, 0);
                        } else if (response.code == 0) {
                            importtype = 1;
                            url = "";
                            // If the activity returned by getActivityTop2 is an ImportActivity, it
                            // is removed first, so starting a new one does not leave two in the
                            // stack.
                            Activity t = MyApplication.getInstance().getActivityTop2();
                            if (t != null && t instanceof ImportActivity) {
                                MyApplication.getInstance().removeTop2();
                            }
                            ImportActivity.start(InputOrderActivity.this, 2);
                            finish();
                        } else {
                            importtype = 1;
                            url = "";
                            DialogShow show = new DialogShow(InputOrderActivity.this);
                            show.setCanceledOnTouchOutside(true);
                            // The failure dialog shows the message and code. Closing it still
                            // opens ImportActivity and finishes this screen, the same as a
                            // success.
                            show.setTitleText(response.message + "(" + response.code + ")")
                                    .setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {

                                        @Override
                                        public void onClick(DialogShow dialog) {
                                            dialog.dismiss();
                                            Activity t = MyApplication.getInstance().getActivityTop2();
                                            if (t != null && t instanceof ImportActivity) {
                                                MyApplication.getInstance().removeTop2();
                                            }
                                            ImportActivity.start(InputOrderActivity.this, 2);
                                            finish();
                                        }
                                    });
                            show.show();
                        }
                    }
                }, null, true, api2 + "order/ImportCreate_V4"));
    }

    // 5 金额尾数设置返回的内容

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent is ignored, whatever its codes are.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:     //   扫一扫的条码
                    // The scanner returns its code in the "no" extra. That code fills the input
                    // box and marks importtype as 2.
                    String str = data.getStringExtra("no");
                    metinputcode.setText(str);
                    importtype = 2;
                    break;
                case 5:
                    // The returned "str" extra is trimmed and then shown on the label and stored
                    // as the priceset's pricemantissa.
                    String futing = data.getStringExtra("str");
                    tv_pricemantissa.setText(futing.trim());

                    importOrderSet.getPriceset().pricemantissa = futing.trim();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight(this);
        tvCenter.setText("单据导入");
        tv_save.setText("扫码入库列表");
        // A missing "url" extra becomes "", so the input box never gets null text.
        url = getIntent().getStringExtra("url");
        if (url == null) {
            url = "";
        }
        metinputcode.setText(url);
        // INVISIBLE hides the scan button but keeps its space in the layout, when
        // ToolSysEnv.isCarmer reports no camera.
        if (!ToolSysEnv.isCarmer(this)) {
            tvNoEr.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int bindLayout() {
        return R.layout.act_inputorderhd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
        importOrderSet = null;
        url = null;
        importtype = 0;
        mlistmodel = null;
        // Removing the queued messages stops a pending mode choice from reaching this screen after
        // it is destroyed. shoquan is set to 0 so no further status fetch is started.
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }
        data = null;
        shoquan = 0;
    }
}
