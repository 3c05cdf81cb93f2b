/*
 * Screen for importing an order from a receipt code: the code is typed or scanned into the input
 * field, combined with the import settings and sent to the server. On start it loads the last used
 * import settings and the WeChat notification status. The settings fill the mode and
 * price-mantissa labels, and the status decides what the WeChat row shows and does. Every click
 * goes to onViewClicked, which edits importOrderSet, opens a helper screen whose result comes back
 * through onActivityResult, or submits the import. Any request that returns code 1011 logs in
 * again from the stored login data and then reruns the request selected by netType.
 */
package cn.dradafen.base.act.importorder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradafen.base.act.good.GoodsAddSufaceViewActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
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
import cn.dradafen.base.hd.widget.dialog.DialogList;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.widget.edittext.ClearEditText;
import cn.dradafen.label.R;
import cn.dradafen.label.wxapi.Constants;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;

/**
 * 导入单据
 */
public class InputOrderActivity extends BaseActivity {

    TextView         tvCenter;
    LinearLayout     tvSaveIvientoty;
    LinearLayout     ll_pricemantissa;
    TextView         tvModle;
    ClearEditText    metinputcode;
    TextView         tvNoEr;
    /**
     * Holds the last trimmed input, which is copied into importOrderSet before submitting. It is
     * emptied after any reply other than 1011.
     */
    private String                url             = "";
    /**
     * When this is 1, onResume refreshes the WeChat status once and resets it to 0. It starts at
     * 1, and it is set to 1 again just before WeChat authorization is requested, so the status
     * reloads when the user comes back.
     */
    private int                   shoquan         = 1;
    /**
     * Holds the settings sent with ImportCreate_V4. It stays null until the settings request
     * succeeds or a click creates the default: image import on, product mode 3.
     */
    private ImportOrderSet        importOrderSet  = null;
    private ArrayList<String>     mlistmodel;
    /**
     * Holds the last WeChat status and stays null until WXNotifyStatus succeeds.
     */
    private WXNotifyStatus        data;
    /**
     * Selects the request that callBack reruns: 0 for status, 1 for settings, 2 for create. Any
     * other value reruns nothing.
     */
    private int                   netType         = 0;
    // 重新登录后按 netType 重试对应的请求
    private CallBack              callBack        = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    WXNotifyStatus();
                    break;
                case 1:
                    ImportOrderSet();
                    break;
                case 2:
                    ImportCreate_V4();
                    break;
            }
        }
    };
    private                boolean                isinput = false;
    /**
     * Set to 2 when a scanned code comes back, and reset to 1 after every create reply other than
     * 1011.
     */
    private                int                    importtype      = 1;
    TextView tv_pricemantissa;
    TextView tv_wx;
    LinearLayout ll_wx;

    /**
     * Opens the screen unless an InputOrderActivity is already the top activity, so repeated calls
     * do not stack copies.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, InputOrderActivity.class);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof InputOrderActivity)) {
            activity.startActivity(intent);
        }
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
        isinput = false;
        mlistmodel = null;
        data = null;
        shoquan = 0;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("单据导入");
    }

    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {
        // Both requests run in parallel. Each handles its own 1011 re-login and retries itself.
        ImportOrderSet();
        WXNotifyStatus();
    }

    @Override
    public int bindLayout() {
        return R.layout.act_inputorder;
    }

    /**
     * Wraps callBack so that the netType for this request is written at the moment re-login
     * finishes, not when it began. The settings and status requests run at the same time, so one
     * could otherwise overwrite netType before the other's retry fires, and the wrong request
     * would rerun.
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
    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume shoquan is still 1, so the status is requested here as well as from
        // doBusiness. After wx() sets it back to 1, returning from WeChat reloads the status.
        if (shoquan == 1) {
            WXNotifyStatus();
            shoquan = 0;
        }
    }
    /**
     * Loads the WeChat status. Status 0 means authorized and followed, and the row is hidden.
     * Status 1 means not authorized and status 2 means not followed; in both cases the row is
     * shown. Any other value leaves the row as it was.
     */
    private void WXNotifyStatus() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).WXNotifyStatus()
                .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<WXNotifyStatus>>() {
                    @Override
                    public void onNext(GlobalResponse<WXNotifyStatus> o) {
                        if (o.code == 1011) {
                            netType = 0;
                            // The stored "loginPost" JSON is parsed back into the login request
                            // and replayed. retryCallBack(0) reruns this status request once the
                            // login completes.
                            LoginPost loginPostbean = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin loogin = new ToolLogin(null, 2, retryCallBack(0));
                            loogin.jump(loginPostbean, 0);
                        } else if (o.code == 0) {
                            data = o.data;
                            switch (data.getStatus()) {
                                case 0:
                                    tv_wx.setText("已授权 已关注 ");
                                    ll_wx.setVisibility(View.GONE);
                                    break;
                                case 1:
                                    ll_wx.setVisibility(View.VISIBLE);
                                    tv_wx.setText("未授权");
                                    break;
                                case 2:
                                    ll_wx.setVisibility(View.VISIBLE);
                                    tv_wx.setText("未关注");
                                    break;
                            }
                        } else {
                            String title = api2 + "Order/WXNotifyStatus" + " 返回错误信息 ：" + o.message + "(" + o.code + ")";
                            // Any other code shows an error dialog whose title combines the
                            // endpoint, the server message and the code.
                            ToolDialog.dialogShow(null, o.code, o.message, title, 79831);
                        }
                    }
                }, null, true, api2 + "Order/WXNotifyStatus"));
    }
    /**
     * Loads the last used import settings from LastImportSet_V2 and displays them through
     * showorderset.
     */
    private void ImportOrderSet() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).LastImportSet_V2()
                .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ImportOrderSet>>() {
                    @Override
                    public void onNext(GlobalResponse<ImportOrderSet> o) {
                        if (o.code == 1011) {
                            netType = 1;
                            LoginPost loginPostbean = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin loogin = new ToolLogin(null, 2, retryCallBack(1));
                            loogin.jump(loginPostbean, 0);
                        } else if (o.code == 0) {
                            importOrderSet = o.data;
                            // A success with no data still produces the default settings, so
                            // showorderset and later clicks can rely on importOrderSet not being
                            // null.
                            if (importOrderSet == null) {
                                importOrderSet = new ImportOrderSet();
                                importOrderSet.setImportimg(true);
                                importOrderSet.setProductmode(3);
                            }
                            showorderset();

                        } else {
                            String title = api2 + "order/importOrderSet" + " 返回错误信息 ：" + o.message + "(" + o.code + ")";
                            ToolDialog.dialogShow(InputOrderActivity.this, o.code, o.message, title, 79831);
                        }
                    }
                }, null, true, api2 + "order/importOrderSet"));
    }

    /**
     * Maps product mode to its label. Mode 1 means no colour or size split, mode 2 means colour
     * only, and any other value, including 3, means colour and size.
     */
    private void modleshow() {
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

    /**
     * Shows the mode, then ensures a PriceSet exists and forces its pricetype to 1 whether or not
     * the server sent one. After this, getPriceset() is never null. A null or empty mantissa shows
     * an empty label.
     */
    private void showorderset() {
        modleshow();
        if (importOrderSet.getPriceset() == null) {
            ImportOrderSet.PriceSet priceSet = new ImportOrderSet.PriceSet();
            priceSet.setPricetype(1);
            importOrderSet.setPriceset(priceSet);
        } else {
            importOrderSet.getPriceset().setPricetype(1);
        }
        if (importOrderSet.getPriceset().pricemantissa == null || importOrderSet.getPriceset().pricemantissa.equals("")) {
            tv_pricemantissa.setText("");
        } else {
            tv_pricemantissa.setText(importOrderSet.getPriceset().pricemantissa);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled. camera() is retried only when every permission in the
        // reply was granted.
        if (requestCode == 123) {
            int i = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            // Finds the first denied permission. For example, with a single CAMERA entry that was
            // denied, i becomes 0 and nothing further happens; if all are granted, i stays -1.
            for (int j = 0; j < permissions.length; j++) {
                if (grantResults[j] != PackageManager.PERMISSION_GRANTED) {
                    i = j;
                    break;
                }
            }
            if (i != -1) {
                String per = permissions[i];
            } else {
                camera();
            }
        }
    }

    /**
     * With camera permission, opens the scanner with 2, and case 2 of onActivityResult reads its
     * result. Without permission it requests it, and onRequestPermissionsResult calls camera()
     * again after a grant, which then passes this check.
     */
    private void camera() {
        boolean isgranted = PermissionMUtil.checkMPermission(this, Manifest.permission.CAMERA);
        if (isgranted) {
            GoodsAddSufaceViewActivity.start(this, 2);
        } else {
            //没有该权限。
            PermissionMUtil.requestMPermission(this, new String[]{Manifest.permission.CAMERA});
        }
    }

    /**
     * Sends a WeChat SendAuth request with the userinfo scope. The reply is not read here; the new
     * status shows through the onResume refresh triggered by shoquan.
     */
    private void wx() {
        if (!Constants.wx_api.isWXAppInstalled()) {
            ToolAlert.showShortToast("您还未安装微信客户端。");
            return;
        }

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        Constants.wx_api.sendReq(req);
    }

    /**
     * Single handler for every bound click, chosen by the view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_er://扫码功能
                camera();
                break;
            case R.id.tv_save://导入列表
                InputListActivity.start(this);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_pricemantissa:
                // Uses the same default as a settings response with no data, so the mantissa
                // screen can open before the settings have arrived.
                if (importOrderSet == null) {
                    importOrderSet = new ImportOrderSet();
                    importOrderSet.setImportimg(true);
                    importOrderSet.setProductmode(3);
                }
                if (importOrderSet.getPriceset() == null) {
                    ImportOrderSet.PriceSet priceSet = new ImportOrderSet.PriceSet();
                    priceSet.setPricetype(1);
                    importOrderSet.setPriceset(priceSet);
                }
                // Passes the current mantissa, which can be null when the PriceSet was just
                // created here.
                ImportNumberActivity.start(this, importOrderSet.getPriceset().pricemantissa);
                break;
            case R.id.tv_wx://是否微信导入，是否授权，是否关注
                int i1 = data.getStatus();
                // Status 1 (not authorized) starts authorization and marks the status for reload
                // on resume. Status 2 (not followed) opens ImportPicActivity. Status 0 or any
                // other value does nothing.
                switch (i1) {
                    case 1:
                        shoquan = 1;
                        wx();
                        break;
                    case 2:
                        ImportPicActivity.start(this);
                        break;
                }
                break;
            case R.id.rl_show://通知提示
                ToolDialog.dialig(this, "授权微信，并关注 \"示例公司\"公众号，以便及时获悉导入结果。");
                break;
            case R.id.tv_modle:
                //模式选择
                if (mlistmodel == null) {
                    mlistmodel = new ArrayList<>();
                    mlistmodel.add("不分色不分码");
                    mlistmodel.add("分色不分码");
                    mlistmodel.add("分色、分码");
                }
                if (importOrderSet == null) {
                    importOrderSet = new ImportOrderSet();
                    importOrderSet.setImportimg(true);
                    importOrderSet.setProductmode(3);
                }
                DialogList dialogList = new DialogList(this);
                dialogList.setCanceledOnTouchOutside(true);
                dialogList.setShow(new DialogList.OnDialogListClickListener() {
                    @Override
                    public void onItemClick(String s) {
                        // The tapped text is matched against the three list entries to set mode 1,
                        // 2 or 3. These literals must stay identical to the strings in mlistmodel,
                        // or a tap changes the label without changing the mode.
                        tvModle.setText(s.trim());
                        if (s.trim().equals("不分色不分码")) {
                            importOrderSet.setProductmode(1);
                        } else if (s.trim().equals("分色不分码")) {
                            importOrderSet.setProductmode(2);
                        } else if (s.trim().equals("分色、分码")) {
                            importOrderSet.setProductmode(3);
                        }
                    }
                }, this, mlistmodel);
                dialogList.show();
                break;
            case R.id.tv_save_ivientoty:
                // The trimmed input is stored in url and in importOrderSet even when it is empty.
                // Empty input only shows a prompt and sends nothing.
                url = metinputcode.getText().toString().trim();
                if (importOrderSet == null) {
                    importOrderSet = new ImportOrderSet();
                    importOrderSet.setImportimg(true);
                    importOrderSet.setProductmode(3);
                }
                importOrderSet.setUrl(url);
                if (url.equals("")) {
                    ToolDialog.dialig(this, "请输入或扫码小票二维码");
                } else {
                    // When the status is known and is not 0 (not authorized or not followed), the
                    // user confirms before submitting. An unknown status (data is null) or status
                    // 0 submits directly.
                    if (data != null && data.getStatus() != 0) {
                        DialogShowCancle cancel = new DialogShowCancle(this);
                        cancel.setCanceledOnTouchOutside(true);
                        cancel.setTitleText("授权微信，并关注 \"示例公司\"公众号，以便及时获悉导入结果。", "继续导入", "取消")
                                .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                    @Override
                                    public void onClick(DialogShowCancle dialog) {
                                        dialog.dismiss();

                                    }
                                })
                                .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                    @Override
                                    public void onClick(DialogShowCancle dialog) {
                                        dialog.dismiss();
                                        ImportCreate_V4();
                                    }
                                }).show();
                    } else {
                        ImportCreate_V4();
                    }

                }
                break;

        }
    }

    /**
     * Confirmation dialog that submits the import again when confirmed and only closes when
     * cancelled.
     */
    private void show(String title) {
        DialogShowCancle dialogShow = new DialogShowCancle(this);
        dialogShow.setCanceledOnTouchOutside(true);
        dialogShow.setTitleText(title)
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
        dialogShow.show();
    }

    private void ImportCreate_V4() {
        // Returns early when the activity is already destroyed. This call can arrive through the
        // re-login callback after the screen has gone, and it must not open a progress dialog
        // then.
        if (this.isDestroyed()) {
            return;
        }
        initProgressDialog("数据加载中");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ImportCreate_V4(importOrderSet)
                .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse o) {
                        // The input is cleared on every reply, including 1011. importOrderSet
                        // still holds the code, so the retry sends the same receipt.
                        metinputcode.setText("");
                        if (o.code == 1011) {
                            netType = 2;
                            LoginPost loginPostbean = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            // Retries through callBack, relying on netType having just been set to
                            // 2.
                            ToolLogin loogin = new ToolLogin(null, 2, callBack);
                            loogin.jump(loginPostbean, 0);
                        } else if (o.code == 0) {
                            // On success, resets the input state, opens the import list and closes
                            // this screen.
                            importtype = 1;
                            url = "";
                            InputListActivity.start(InputOrderActivity.this);
                            finish();
                        } else {
                            importtype = 1;
                            url = "";
                            DialogShow dialogShow = new DialogShow(InputOrderActivity.this);
                            dialogShow.setCanceledOnTouchOutside(true);
                            // Any other code shows the server message and code. Closing the dialog
                            // through its cancel button also goes to the import list and finishes
                            // this screen.
                            dialogShow.setTitleText(o.message + "(" + o.code + ")")
                                    .setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                                        @Override
                                        public void onClick(DialogShow dialog) {
                                            dialog.dismiss();
                                            InputListActivity.start(InputOrderActivity.this);
                                            finish();
                                        }
                                    });
                            dialogShow.show();
                        }
                    }
                }, null, true, api2 + "order/ImportCreate_V4"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when no Intent comes back, so a screen that closes without setting a
        // result is ignored. Only RESULT_OK replies are handled.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // The scanned code is placed in the input field and is not submitted until the
                    // save view is tapped.
                    String no = data.getStringExtra("no");
                    metinputcode.setText(no);
                    importtype = 2;
                    break;
                // The trimmed mantissa is written to both the label and the PriceSet. This relies
                // on the PriceSet having been created before ImportNumberActivity was opened.
                case 5:
                    String str = data.getStringExtra("str");
                    tv_pricemantissa.setText(str.trim());
                    importOrderSet.getPriceset().pricemantissa = str.trim();
                    break;
            }
        }
    }
}
