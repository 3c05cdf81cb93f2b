/*
 * Shows and edits the WiFi settings of a box identified by the mac address passed in the launching
 * intent. doBusiness requests getinfo for that mac and fills the form from the returned BoxWifi.
 * When the stored name is empty or no record comes back, it puts the phone's current SSID into the
 * name field. Code 1011 starts a login, whose callBack runs doBusiness again. Saving sends the
 * shared data object, with the typed name and password, to setwifi.
 */
package cn.dradafen.base.hd.print;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.setting.WebViewActivity;
import cn.dradafen.base.modle.BoxWifi;
import cn.dradafen.base.modle.LoginPost;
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
import cn.dradafen.label.R;

/**
 * <p>
 * 描述：设置云盒子,wifi
 */
public class BoxWifiActivity extends BaseActivity {
    /**
     * These views are assigned by the generated ViewBinder in this package, so they are
     * package-private, and they become null after unbind.
     */
    TextView tvCenter;

    Toolbar toolbar;
    EditText metWifiName;
    EditText metWifiPwd;
    TextView tvIp;
    TextView tvMac;

    TextView llSetting;
    LinearLayout ll_bottom;
    LinearLayout ll_root;
    TextView tv_printname;
    TextView tv_time;
    /**
     * The record loaded by getinfo, or one built locally with only the mac; the save click sends
     * this object.
     */
    private BoxWifi data;

    /**
     * The screen is only launched when the top activity is not already a BoxWifiActivity, so
     * repeated calls do not stack copies; a null top activity still launches.
     */
    public static void start(Activity context, String mac) {
        Intent intent = new Intent(context, BoxWifiActivity.class);
        intent.putExtra("mac", mac);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof BoxWifiActivity)) {
            context.startActivity(intent);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Both mac and data are dropped here, so a later request in this instance would send a
        // null mac.
        mac = null;
        data = null;
    }

    private String mac;//mac地址

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {

        tvCenter.setText("云盒子设置");

        WindowUtils.showRight(this);
        // getStringExtra gives null when the intent has no "mac" extra; doBusiness uses this value
        // for getinfo.
        mac = getIntent().getStringExtra("mac");
        tvMac.setText(mac);

    }

    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {
        RetrofitManager.getInstance()
                .toSubscribe(RetrofitManager.getInstance().getApiServiceWxpay()
                                .getinfo(mac)
                                .map(new HttpResultFuncAll<GlobalResponse<BoxWifi>>()),
                        new ProgressSubscriber<GlobalResponse<BoxWifi>>(new SubscriberOnNextListener<GlobalResponse<BoxWifi>>() {
                            @Override
                            public void onNext(GlobalResponse<BoxWifi> response) {

                                // 1011 leads to a login with the stored LoginPost; netType is
                                // reset to 0 so that callBack retries doBusiness when the login
                                // finishes.
                                if (response.code == 1011) {
                                    netType = 0;
                                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                                } else if (response.code == 0) {
                                    data = response.data;
                                    // The response's values overwrite the form fields, and the
                                    // focus is cleared after each edit field is filled.
                                    if (data != null) {
                                        tvIp.setText(data.getIpaddress());
                                        metWifiName.setText(data.getWifiname());
                                        metWifiName.clearFocus();
                                        metWifiPwd.setText(data.getWifipwd());
                                        metWifiPwd.clearFocus();
                                        tvMac.setText(data.getMac());
                                        tv_time.setText(ToolString.getInstance().geTime(data.getUpdatetime()));
                                        tv_printname.setText(data.getPrintname());

                                        // An empty stored name is replaced only in the name field
                                        // by the current SSID; data keeps the empty name until a
                                        // save copies the field into it.
                                        if (data.getWifiname().equals("")) {
                                            wifiname();
                                        }


                                    } else {
                                        // With no record for this mac, a new BoxWifi carrying only
                                        // the mac is made, so a later save targets this box.
                                        data = new BoxWifi();
                                        data.setMac(mac);
                                        wifiname();
                                    }

                                } else {
                                    // The dialog id joins the endpoint, the server message and the
                                    // code, for example message "x" and code 5 give text ending in
                                    // "x(5)".
                                    String dialogId = "https://pay.boxvendor.example" + "box/getinfo " + "返回错误信息 ：" + response.message + "(" + response.code + ")";

                                    ToolDialog.dialogShow(BoxWifiActivity.this, response.code, response.message, dialogId, 79831);

                                }
                            }
                        }, this, true, "https://pay.boxvendor.example" + "box/getinfo")
        );
    }


    /**
     * 描述：获取当前网络wifi
     */
    private void wifiname() {
        // Any exception while reading the connection info is printed and the name field is left as
        // it was.
        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            Log.d("wifiInfo", wifiInfo.toString());
            Log.d("SSID", wifiInfo.getSSID());
            // Android reports a named SSID wrapped in double quotes, so removing them turns
            // "\"Office\"" into Office.
            metWifiName.setText(wifiInfo.getSSID().replace("\"", ""));
            metWifiName.clearFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_boxwifihd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Only ever set to 0, so callBack always reruns doBusiness.
     */
    private int netType = 0;

    /**
     * Passed to ToolLogin in the 1011 case; its back() starts the getinfo request again.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                doBusiness();
            }

        }
    };

    /**
     * Called by the bound listeners for ll_back, ll_setting and tv_yunsetting; any other id does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_setting:
                // data is set by a finished getinfo call that returned code 0; before that a new
                // BoxWifi carrying only the mac is sent. The fields typed by the user overwrite
                // its name and password.
                if (data == null) {
                    data = new BoxWifi();
                    data.setMac(mac);
                }
                data.setWifiname(metWifiName.getText().toString());
                data.setWifipwd(metWifiPwd.getText().toString());
                RetrofitManager.getInstance()
                        .toSubscribe(RetrofitManager.getInstance().getApiServiceWxpay()
                                        .setwifi(data)
                                        .map(new HttpResultFuncAll<GlobalResponse>()),
                                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                                    @Override
                                    public void onNext(GlobalResponse response) {

                                        // Code 0 means the box accepted the settings; any other
                                        // code shows the server's message with a dialog id built
                                        // like the getinfo one.
                                        if (response.code == 0) {
                                            ToolDialog.dialogShow(BoxWifiActivity.this, "设置成功");
                                        } else {
                                            String dialogId = "https://pay.boxvendor.example" + "WXPay/setwifi " + "返回错误信息 ：" + response.message + "(" + response.code + ")";

                                            ToolDialog.dialogShow(BoxWifiActivity.this, response.code, response.message, dialogId, 79831);

                                        }

                                    }
                                }, this, true, "https://pay.boxvendor.example" + "WXPay/setwifi")

                        );
                break;
            case R.id.tv_yunsetting:
                // mac is joined into the query string as it stands, so a null mac appears as the
                // text "null".
                WebViewActivity.start(this, "http://www.boxvendor.example/cloudbox/BoxWIFI.html?mac=" + mac, "检测云盒子状态");
                break;

        }
    }

}
