/*
 * Shows and edits the Wi-Fi name and password of a box identified by the mac passed to start.
 * initView reads the mac; doBusiness uses it to fetch the box's current settings through
 * RetrofitManager and fills the fields, falling back to the phone's current SSID when no name is
 * stored. The setting button sends the edited values back, and tv_yunsetting opens a status web
 * page for the same mac. The data field is shared between the load and the save.
 */
package cn.dradafen.base.act.print;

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

import cn.dradafen.base.act.setting.WebViewActivity;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.BoxWifi;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.label.R;

public class BoxWifiActivity extends BaseActivity {
    TextView tvCenter;
    Toolbar toolbar;
    EditText metWifiName;
    EditText metWifiPwd;
    TextView tvIp;
    TextView tvMac;
    TextView llSetting;
    LinearLayout ll_bottom;
    LinearLayout ll_root;

    private String mac;

    /**
     * initView reads the mac back under the same "mac" key, and both the load and the save are
     * keyed by it.
     */
    public static void start(Activity activity, String string) {
        Intent intent = new Intent(activity, BoxWifiActivity.class);
        intent.putExtra("mac", string);
        activity.startActivity(intent);
    }

    @Override
    public void destroy() {
        super.destroy();
        mac = null;
        data = null;
    }

    @Override
    public void initView(View mRoot, Bundle savedInstanceState) {
        tvCenter.setText("云盒子设置");
        mac = getIntent().getStringExtra("mac");
        tvMac.setText(mac);
    }

    private BoxWifi data;

    @Override
    public void doBusiness() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiServiceWxpay().getinfo(mac).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse<BoxWifi>>() {
                    @Override
                    public void onNext(GlobalResponse<BoxWifi> boxWifi) {
                        // Code 0 means success; any other code goes to the error dialog. When
                        // stored settings arrive they fill the fields; if the stored name is "",
                        // the phone's current SSID is put in the name field instead.
                        if (boxWifi.code == 0) {
                            data = boxWifi.data;
                            if (data != null) {
                                tvIp.setText(data.getIpaddress());
                                metWifiName.setText(data.getWifiname());
                                metWifiName.clearFocus();
                                metWifiPwd.setText(data.getWifipwd());
                                metWifiPwd.clearFocus();
                                tvMac.setText(data.getMac());
                                if (data.getWifiname().equals(""))
                                    wifiname();
                            } else {
                                // No stored settings: a new object holding only the mac becomes
                                // data, so a later save sends that mac with whatever the user
                                // typed.
                                data = new BoxWifi();
                                data.setMac(mac);
                                wifiname();
                            }
                        } else {
                            // The dialog text joins the endpoint path, the server message and the
                            // code.
                            String error = "https://pay.vendor.example" + "WXPay/getinfo" +
                                    " 返回错误信息 ：" + boxWifi.message + "(" + boxWifi.code + ")";
                            ToolDialog.dialogShow(BoxWifiActivity.this, boxWifi.code, boxWifi.message, error, 79831);
                        }
                    }
                }, this, true, "https://pay.vendor.example" + "WXPay/getinfo"));
    }


    /**
     * getConnectionInfo reports the SSID in double quotes, e.g. "Office" with its quotes, so
     * stripping them fills the field with Office. Exceptions are printed and not rethrown.
     */
    private void wifiname() {
        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            Log.d("wifiInfo", wifiInfo.toString());
            Log.d("SSID", wifiInfo.getSSID());
            metWifiName.setText(wifiInfo.getSSID().replace("\"", ""));
            metWifiName.clearFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_boxwifi;
    }


    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Handles back, save and the cloud-status page. Save sends the data object from doBusiness,
     * or, before that has loaded, a new BoxWifi carrying only the mac.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_setting:
                if (data == null) {
                    data = new BoxWifi();
                    data.setMac(mac);
                }
                // Values are read from the inputs at click time; other fields of data, such as
                // those from the load, are sent as they were.
                data.setWifiname(metWifiName.getText().toString());
                data.setWifipwd(metWifiPwd.getText().toString());
                RetrofitManager.getInstance().toSubscribe(
                        RetrofitManager.getInstance().getApiServiceWxpay().setwifi(data).map(new HttpResultFuncAll<>()),
                        new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
                            @Override
                            public void onNext(GlobalResponse boxWifi) {
                                if (boxWifi.code == 0) {
                                    ToolDialog.dialogShow(BoxWifiActivity.this, "设置成功");
                                } else {
                                    String error = "https://pay.vendor.example" + "WXPay/setwifi" +
                                            " 返回错误信息 ：" + boxWifi.message + "(" + boxWifi.code + ")";
                                    ToolDialog.dialogShow(BoxWifiActivity.this, boxWifi.code, boxWifi.message, error, 79831);
                                }
                            }
                        }, this, true, "https://pay.vendor.example" + "WXPay/setwifi"));
                break;
            case R.id.tv_yunsetting:
                // The page gets the box mac as its query parameter and a title meaning "check
                // cloud box status".
                String url = "http://base.vendor.example/cloudbox/BoxWIFI.html?mac=" + mac;
                WebViewActivity.start(BoxWifiActivity.this, url, "检测云盒子状态");
                break;
        }
    }
}
