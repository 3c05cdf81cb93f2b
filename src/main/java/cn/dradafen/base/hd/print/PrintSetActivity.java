/*
 * Shows and edits one printer configuration held in defaultprinterBean. With a real id from the
 * intent it loads the stored config from the server; with -1 it builds a local default. The user
 * then changes paper, command, connection, name, print mode and content types through child
 * screens and dialogs whose results come back in onActivityResult. Saving posts the whole bean;
 * the add path saves and then runs a test print through ToolPrint. For connect type 1 with paper 2
 * and command 5, the settings button first runs UDP discovery and broadcasts a config packet built
 * from a device reply. Any request answered with code 1011 records itself in netType, reruns
 * login, and callBack repeats that request.
 */
package cn.dradafen.base.hd.print;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.GoodsAddSufaceViewActivity;
import cn.dradafen.base.hd.usershop.UserShopActivity;
import cn.dradafen.base.hd.widget.dialog.InputRemarkDialog;
import cn.dradafen.base.widget.dialog.PrintListDialog;
import cn.dradafen.base.inteface.PrintInteface;
import cn.dradafen.base.manager.ConstantManager;
import cn.dradafen.base.manager.Conts;
import cn.dradafen.base.modle.DefaultprinterBean;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.OrderPrint;
import cn.dradafen.base.modle.PrintBack;
import cn.dradafen.base.modle.Printconfigstring;
import cn.dradafen.base.modle.PrintconnectBean;
import cn.dradafen.base.modle.PrinterInf;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ByteUtil;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.IpUtils;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolPrint;
import cn.dradafen.base.utils.ToolSysEnv;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * api2, phone, initProgressDialog and dismissProgressDialog are inherited. The view fields below
 * are assigned by PrintSetActivity$$ViewBinder, not by this class.
 */
public class PrintSetActivity extends BaseActivity {


    ImageView llBack;

    TextView tvCenter;

    Toolbar toolbar;

    TextView tv_ip;

    TextView tvPrintpaper;

    TextView tv_printercmd;

    TextView tvPrinttpe;

    TextView tv_name;

    TextView tv_printmode;

    TextView tv_del;

    TextView tvAdd;

    TextView tvSave;

    TextView tvSetting;

    /**
     * Config id from the intent; -1 means a new, unsaved config. It is also the id passed to
     * PrintConfigInfo and PrintConfigDelete.
     */
    private int id = 0;
    /**
     * Built in the test flow once ToolPrint reports printers, then posted by test().
     */
    private OrderPrint orderPrint;
    private ToolPrint toolPrint;


    /**
     * The intent is built first, but the launch is skipped when the top activity is already a
     * PrintSetActivity, so repeated taps cannot stack a second copy. Request code 1 is what the
     * calling activity receives in its own onActivityResult.
     */
    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, PrintSetActivity.class);
        intent.putExtra("id", id);
        if (MyApplication.getInstance().activityTop() != null && MyApplication.getInstance().activityTop() instanceof PrintSetActivity)
            return;
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_printselecthd;
    }


    @Override
    public void resume() {

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Resets the per-screen state so nothing from this instance carries over.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        id = 0;
        printercmd = 0;
        printpaper = 0;
        defaultprinterBean = null;
        type = 0;
        printListDialog = null;
        client = null;
        receivePacket = null;
        receiveByte = null;
        IpData = null;
        ipAddress = null;
        // removeCallbacksAndMessages(null) drops the queued 20 and 2 messages and the four-second
        // Runnables posted by searchNet and testprint, so none of them runs after destruction.
        mMyHandler.removeCallbacksAndMessages(null);
        isfirst = false;
        ip = null;
        net = 0;
        printerInf = null;
        permissionrtpe = 0;
    }

    /**
     * With id -1, also the value when the extra is missing, the screen starts from the local
     * default and hides the settings button. Any other id fetches the stored config, and the views
     * are filled only when that response arrives.
     */
    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        tvCenter.setText("打印机选择");
        tvSetting.setText("设置");
        tvSetting.setVisibility(View.VISIBLE);
        WindowUtils.showRight300(PrintSetActivity.this);
        id = this.getIntent().getIntExtra("id", -1);
        if (id == -1) {
            initdata();
        } else {
            PrintConfigInfo();
        }
        // This local shadows the ipAddress field; the field is set only inside searchNet.
        String ipAddress = IpUtils.getInstance().getIPAddress(this);
        tv_ip.setText("本机IP:" + ipAddress);
    }

    @Override
    public void doBusiness() {

    }

    private DefaultprinterBean defaultprinterBean;

    /**
     * Builds a minimal local config with config type 3, a printer name, and empty setting and
     * connect objects, so later code can call getPrinterset() and getPrintconnect() without null
     * checks. printpaper and printercmd take whatever defaults Printconfigstring starts with.
     */
    private void initdata() {
        defaultprinterBean = new DefaultprinterBean();
        defaultprinterBean.setPrintconfigtype(3);
        DefaultprinterBean.PrinterinfoBean printerinfoBean = new DefaultprinterBean.PrinterinfoBean();
        printerinfoBean.setPrintername("其他打印机");
        defaultprinterBean.setPrinterinfo(printerinfoBean);
        Printconfigstring printconfigstring = new Printconfigstring();
        defaultprinterBean.setPrinterset(printconfigstring);
        defaultprinterBean.setPrintconnect(new PrintconnectBean());
        printpaper = defaultprinterBean.getPrinterset().getPrintpaper();
        printercmd = defaultprinterBean.getPrinterset().getPrintercmd();
        tvSetting.setVisibility(View.GONE);
    }

    /**
     * 获取打印配置
     */
    private void PrintConfigInfo() {
        // Code 1011 sets netType 4 so callBack re-fetches after login. Code 0 copies the config
        // into the fields and views. Any other code opens an error dialog that includes the
        // endpoint.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).PrintConfigInfo(id)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<DefaultprinterBean>>() {
            @Override
            public void onNext(GlobalResponse<DefaultprinterBean> t) {
                if (t.code == 1011) {
                    netType = 4;
                    String data = ToolFile.getString("loginPost");
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(data, LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);

                } else if (t.code == 0) {
                    defaultprinterBean = t.data;
                    // A null payload falls back to initdata, so the reads below have a bean with
                    // setting and connect objects even when the server sends none.
                    if (defaultprinterBean == null) {
                        initdata();
                    }
                    printpaper = defaultprinterBean.getPrinterset().getPrintpaper();
                    printercmd = defaultprinterBean.getPrinterset().getPrintercmd();

                    PrintconnectBean printconnectBean = defaultprinterBean.getPrintconnect();

                    show(printconnectBean);

                    tv_name.setText(defaultprinterBean.getPrinterinfo().getPrintername());
                    int printmode = defaultprinterBean.getPrinterinfo().getPrintmode();
                    // Print mode 1 and mode 2 each have their own label; every other value, 0
                    // included, shows the third label.
                    tv_printmode.setText(printmode == 1 ? "货号" : printmode == 2 ? "货号+颜色" : "货号+颜色+尺码");

                    // printpaper and printercmd are used directly as indexes, so the server values
                    // must lie within the bounds of ConstantManager.PAPERS and CMDS.
                    tvPrintpaper.setText(ConstantManager.PAPERS[printpaper]);
                    tv_printercmd.setText(ConstantManager.CMDS[printercmd]);
                    if (defaultprinterBean.getPrintconfigtype() == 3)
                        tv_del.setVisibility(View.VISIBLE);
                    else
                        tv_del.setVisibility(View.GONE);

                    // The settings button shows for connect type 1 with paper 2 and command 5, or
                    // for connect type 5. The paper and command result in onActivityResult applies
                    // the same rule after a change.
                    if (printconnectBean.getConnecttype() == 1 && printpaper == 2 && printercmd == 5) {
                        tvSetting.setVisibility(View.VISIBLE);
                    } else if (printconnectBean.getConnecttype()==5) {
                        tvSetting.setVisibility(View.VISIBLE);
                    } else {
                        tvSetting.setVisibility(View.GONE);
                    }


                } else {
                    String msg = api2 + "company/PrintConfigInfo" + " 返回错误：" + t.message + "(" + t.code + ")";
                    ToolDialog.dialogShow(PrintSetActivity.this, t.code, t.message, msg, 79831);
                }
            }
        }, this, false, api2 + "company/PrintConfigInfo"));
    }


    /**
     * Sets the connection label from the connect type. Types 1, 2, 3 and 5 append the stored IP
     * address, Bluetooth name or device address, using an empty string when that value is null.
     * Type 4 gets a fixed label. Any other type, or a null argument, leaves the previous text.
     */
    private void show(PrintconnectBean printconnectBean) {
        if (printconnectBean != null) {
            int connettype = printconnectBean.getConnecttype();
            if (connettype == 2) {
                tvPrinttpe.setText("蓝牙-" + (printconnectBean.getAndroidprintername() != null ? printconnectBean.getAndroidprintername() : ""));
            } else if (connettype == 1) {
                tvPrinttpe.setText("网络-" + (printconnectBean.getIpaddress() != null ? printconnectBean.getIpaddress() : ""));
            } else if (connettype == 3) {
                tvPrinttpe.setText("云-" + (printconnectBean.getDeviceaddress() != null ? printconnectBean.getDeviceaddress() : ""));
            } else if (connettype == 4) {
                tvPrinttpe.setText("远程打印");
            } else if (connettype == 5) {
                tvPrinttpe.setText("云盒子-"+(printconnectBean.getDeviceaddress() != null ? printconnectBean.getDeviceaddress() : ""));
            }
        }
    }


    /**
     * Every bound click is routed here by view id. A missing config is rebuilt first, so each
     * branch can dereference defaultprinterBean.
     */
    public void onViewClicked(View view) {
        if (defaultprinterBean == null) {
            initdata();
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_page:
                // Both the paper row and the type row open the same selector with request code 20,
                // and both results are handled in the same way.
                type = 0;
                PrintSelectActivity.start(this, -1, defaultprinterBean.getPrintconfigtype(), 20);
                break;
            case R.id.ll_type:
                type = 1;
                PrintSelectActivity.start(this, -1, defaultprinterBean.getPrintconfigtype(), 20);
                break;
            case R.id.ll_connettype:
                onNewsItemClick();
                break;
            case R.id.ll_name:
                // The dialog starts with the current name. An empty or whitespace-only entry is
                // refused with a message. Otherwise the name goes into the bean and the label, and
                // reaches the server with the next save.
                InputRemarkDialog dialog = new InputRemarkDialog(this, tv_name.getText().toString());
                dialog.setCanceledOnTouchOutside(true);
                dialog.setTitleText("请输入名称 ");
                dialog.setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(InputRemarkDialog dialog) {
                                dialog.dismiss();
                                String content = dialog.getEt_dialog_remark().getText().toString().trim();
                                if (!TextUtils.isEmpty(content)) {
                                    DefaultprinterBean.PrinterinfoBean printinfo = defaultprinterBean.getPrinterinfo();
                                    printinfo.setPrintername(content);
                                    defaultprinterBean.setPrinterinfo(printinfo);
                                    tv_name.setText(content);
                                } else {
                                    ToolDialog.dialogShow(PrintSetActivity.this, "输入打印机名称不能为空");
                                }
                            }
                        })
                        .setCancerClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(InputRemarkDialog dialog) {
                                dialog.dismiss();

                            }
                        });
                dialog.show();
                break;
            case R.id.ll_contenttypes:
                // Request code 10; the selected list replaces contenttypes in onActivityResult.
                ContentTypeActivity.start(PrintSetActivity.this, defaultprinterBean.contenttypes, 10);
                break;
            case R.id.ll_printtype:
                if (defaultprinterBean == null) {
                    initdata();
                }
                // Opens the print-mode picker preset to the current mode; the choice comes back
                // under RESUST_PRINT_TAG_GRID.
                UserShopActivity.start(this, 11, "选择打印模式", null, defaultprinterBean.getPrinterinfo().getPrintmode(), null, -1, RESUST_PRINT_TAG_GRID);
                break;
            case R.id.tv_del:
                del();
                break;
            case R.id.tv_add:
                // Saves the current config and, on success, runs a test print with the returned
                // id. The progress dialog stays up until that flow or an error response dismisses
                // it.
                initProgressDialog("连接打印机");
                searchNetTest();
                break;
            case R.id.tv_saveprint:
                // Goes through handler message 2, which stops the UDP listener before the save
                // request is sent.
                if (mMyHandler != null) {
                    mMyHandler.sendEmptyMessage(2);
                }
                break;
            case R.id.tv_save:
                if (defaultprinterBean == null) {
                    initdata();
                }
                int connect = defaultprinterBean.getPrintconnect().getConnecttype();
                if (connect == 1) {
                    Printconfigstring printconfigstring = defaultprinterBean.getPrinterset();
                    int cmd = printconfigstring.getPrintercmd();
                    // Only network printers with paper 2 and command 5 start UDP discovery, and
                    // only then does the connecting dialog open.
                    if (printconfigstring.getPrintpaper() == 2 && cmd == 5) {
                        initProgressDialog("连接打印机");
                        searchNet();
                    }
                }else if(connect == 5){
                    // Records which action to resume after a permission prompt, then opens the box
                    // screen if location permission is already held.
                    permissionrtpe = 3;
                    box();
                }
                break;
        }
    }


    /**
     * Deletes the config by id. On success it returns RESULT_OK to the caller and closes; code
     * 1011 sets netType 3 so the delete is retried after login.
     */
    private void del() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).PrintConfigDelete(id)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse t) {
                if (t.code == 1011) {
                    netType = 3;
                    String data = ToolFile.getString("loginPost");
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(data, LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);

                } else if (t.code == 0) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    String msg = api2 + "company/PrintConfigDelete" + " 返回错误：" + t.message + "(" + t.code + ")";
                    ToolDialog.dialogShow(PrintSetActivity.this, t.code, t.message, msg, 79831);
                }
            }
        }, this, true, api2 + "company/PrintConfigDelete"));
    }


    /**
     * Request code for the print-mode picker. It must differ from the other codes handled in
     * onActivityResult: 1, 2, 10 and 20.
     */
    private static final int RESUST_PRINT_TAG_GRID = 25;
    private int type = 0;

    private int printpaper;
    private int printercmd;

    /**
     * Results without data or without RESULT_OK are ignored. Each request code updates either
     * defaultprinterBean or the bean held by the open connection dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // For a Bluetooth pick, the name and device id go into the dialog's bean and the
                // connect type becomes 2. The screen's own bean changes only when the dialog's
                // save listener copies it back. Without an open dialog the result is dropped.
                if (printListDialog != null) {
                    String name = data.getStringExtra("name");
                    String id = data.getStringExtra("deviceid");
                    DefaultprinterBean defaultprinterbean = printListDialog.getDefaultprinterBean();
                    defaultprinterbean.getPrintconnect().setAndroidprintername(name);
                    defaultprinterbean.getPrintconnect().setDeviceid(id);
                    defaultprinterbean.getPrintconnect().setConnecttype(2);
                    printListDialog.setDefaultprinterBean(defaultprinterbean);
                }

                break;
            case 20:
                //打印机选择页面回来
                printpaper = data.getIntExtra("printpaper", 0);
                printercmd = data.getIntExtra("printercmd", 0);
                // Only an explicit 1 enables big fonts; a missing extra defaults to -1 and so to
                // false.
                int isbigfonts = data.getIntExtra("bigfonts", -1) == 1 ? 1 : 0;
                int clouds = data.getIntExtra("clouds", -1);
                int isdszcloud = data.getIntExtra("isdszcloud", 0);

                tvPrintpaper.setText(ConstantManager.PAPERS[printpaper]);
                tv_printercmd.setText(ConstantManager.CMDS[printercmd]);

                Printconfigstring printconfigstring = defaultprinterBean.getPrinterset();
                printconfigstring.setPrintercmd(printercmd);
                printconfigstring.setPrintpaper(printpaper);
                printconfigstring.setIscloud(clouds == 1 ? true : false);
                printconfigstring.setIsbigfont(isbigfonts == 1 ? true : false);
                // The old connect type is read before it is recomputed, so the label is redrawn
                // only when the type actually changes.
                int currectype = defaultprinterBean.getPrintconnect().getConnecttype();

                // The connect type is chosen by priority. isdszcloud 1 gives 5; otherwise clouds 1
                // gives 3; otherwise command 1 gives 4. Failing all of those, a stored Bluetooth
                // name gives 2 and no name gives 1. Example: isdszcloud 0, clouds 0, command 3 and
                // a null name give type 1.
                if (isdszcloud == 1) {
                    defaultprinterBean.getPrintconnect().setConnecttype(5);
                } else {
                    if (clouds == 1) {
                        defaultprinterBean.getPrintconnect().setConnecttype(3);
                    } else {
                        if (printercmd == 1) {
                            defaultprinterBean.getPrintconnect().setConnecttype(4);
                        } else {
                            if (defaultprinterBean.getPrintconnect().getAndroidprintername() == null) {
                                defaultprinterBean.getPrintconnect().setConnecttype(1);
                            } else {
                                defaultprinterBean.getPrintconnect().setConnecttype(2);
                            }
                        }
                    }
                }
                int connecttype = defaultprinterBean.getPrintconnect().getConnecttype();
                if (connecttype == 1 && printpaper == 2 && printercmd == 5) {
                    tvSetting.setVisibility(View.VISIBLE);
                } else if (connecttype == 5){
                    tvSetting.setVisibility(View.VISIBLE);
                } else {
                    tvSetting.setVisibility(View.GONE);
                }
                if (currectype != connecttype) {
                    show(defaultprinterBean.getPrintconnect());
                }

                defaultprinterBean.setPrinterset(printconfigstring);
                break;

            case RESUST_PRINT_TAG_GRID:
                String typename = data.getStringExtra("name");
                // A missing id extra falls back to print mode 1.
                int printmode = data.getIntExtra("id", 1);
                defaultprinterBean.getPrinterinfo().setPrintmode(printmode);
                tv_printmode.setText(typename);
                break;
            case 10:
                //选择打印内容
                ArrayList<Integer> contentright = data.getIntegerArrayListExtra("content");
                // The list is stored as received, which is null when the extra is absent.
                if (defaultprinterBean != null) {
                    defaultprinterBean.contenttypes = contentright;
                }
                break;
            // Stores the returned "no" as the device address on the dialog's config. Like the
            // Bluetooth result, it is dropped when the screen was made anew without the dialog.
            case 2:
                if (printListDialog != null) {
                    String no = data.getStringExtra("no");
                    DefaultprinterBean defaultprinterbean = printListDialog.getDefaultprinterBean();
                    defaultprinterbean.getPrintconnect().setDeviceaddress(no);
                    printListDialog.setDefaultprinterBean(defaultprinterbean);
                }
                break;

        }
    }

    /**
     * Stores the saved id on the bean and starts ToolPrint's test flow with this activity. When
     * printers are reported, it builds an OrderPrint whose only printer is this config id, with
     * print source "1", and posts it via test(). back() ends the flow by closing the progress
     * dialog and the screen with RESULT_OK.
     */
    private void test(int id) {
        defaultprinterBean.setId(id);
        toolPrint = ToolPrint.getInstance();
        toolPrint.setActivity(this);
        if (toolPrint != null) {
            toolPrint.startTest(new PrintInteface() {
                @Override
                public void printprinters(List<String> printInfos) {
                    List<String> printers = new ArrayList<>();
                    printers.add(id + "");
                    orderPrint = new OrderPrint();
                    orderPrint.setPrintsource("1");

                    orderPrint.setPrinters(printers);
                    test();
                }

                @Override
                public void sucess() {

                }

                @Override
                public void faile() {

                }

                @Override
                public void prinyType(boolean isprint) {

                }

                @Override
                public void share(String shareurl) {

                }

                @Override
                public void back() {
                    dismissProgressDialog();
                    setResult(RESULT_OK);
                    finish();
                }
            });

        }

    }


    /**
     * Posts orderPrint to the Test endpoint and hands the returned print jobs to ToolPrint.Print.
     * The progress dialog is dismissed here only for an error code; on success it stays up until
     * the back callback in test(int). Code 1011 sets netType 2 for a retry.
     */
    private void test() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Test(orderPrint)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<PrintBack>> t) {
                if (t.code == 1011) {
                    netType = 2;
                    String data = ToolFile.getString("loginPost");
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(data, LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);

                } else if (t.code == 0) {
                    ArrayList<PrintBack> body = t.data;
                    if (toolPrint != null) {
                        toolPrint.Print(body);
                    }
                } else {
                    dismissProgressDialog();
                    String msg = api2 + "Print_V5/Test" + " 返回错误：" + t.message + "(" + t.code + ")";
                    ToolDialog.dialogShow(PrintSetActivity.this, t.code, t.message, msg, 79831);
                }
            }
        }, null, true, api2 + "Print_V5/Test"));
    }


    /**
     * Held so that the results for request codes 1 and 2 can be written into the dialog's bean
     * while it is open.
     */
    private PrintListDialog printListDialog = null;


    /**
     * Closes the UDP socket and ends the listener loop as part of teardown.
     */
    @Override
    public void destroy() {
        super.destroy();
        stopUDPSocket();
    }

    /**
     * Saves the whole bean. On code 0 it stores the returned id, then finishes via handler message
     * 20 after 200 ms. Code 1011 sets netType 1 for a retry.
     */
    private void Printconfigsave() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Printconfigsave(defaultprinterBean)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Integer>>() {
            @Override
            public void onNext(GlobalResponse<Integer> t) {
                if (t.code == 1011) {
                    netType = 1;
                    String data = ToolFile.getString("loginPost");
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(data, LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (t.code == 0) {
                    defaultprinterBean.setId(t.data);
                    mMyHandler.sendEmptyMessageDelayed(20, 200);

                } else {
                    String msg = api2 + "company/Printconfigsave" + " 返回错误信息 ：" + t.message + "(" + t.code + ")";
                    ToolDialog.dialogShow(PrintSetActivity.this, t.code, t.message, msg, 79831);
                }
            }
        }, this, true, api2 + "company/Printconfigsave"));
    }


    /**
     * Opens the connection dialog on the current bean and keeps it in printListDialog. Save copies
     * the dialog's bean back and redraws the label. The IP listener adopts the dialog's bean and
     * goes to the camera with permission type 1. Search goes to the Bluetooth list with permission
     * type 2.
     */
    public void onNewsItemClick() {
        printListDialog = new PrintListDialog(this, defaultprinterBean);
        printListDialog.setCanceledOnTouchOutside(true);
        printListDialog.setSaveClickRemarkListener(new PrintListDialog.OnPrintListDialogClickListener() {
                    @Override
                    public void onClick(PrintListDialog dialog) {
                        defaultprinterBean = dialog.getDefaultprinterBean();
                        dialog.dismiss();
                        PrintconnectBean printconnectBean = defaultprinterBean.getPrintconnect();

                        show(printconnectBean);
                    }
                }).setmIPListener(new PrintListDialog.OnPrintListDialogClickListener() {
                    @Override
                    public void onClick(PrintListDialog dialog) {
                        if (!ToolSysEnv.isCarmer(PrintSetActivity.this))
                            return;
                        defaultprinterBean = dialog.getDefaultprinterBean();
                        permissionrtpe = 1;
                        camera();
                    }
                }).setSearchClickRemarkListener(new PrintListDialog.OnPrintListDialogClickListener() {
                    @Override
                    public void onClick(PrintListDialog dialog) {
                        permissionrtpe = 2;
                        bluetoothsearch();

                    }

                }
        ).show();
    }


    /**
     * Saves the config and, on code 0, starts the test print with the new id. It is reached from
     * the add button, the discovery timeout, the 33-byte reply path, and login retry with netType
     * 0.
     */
    private void searchNetTest() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Printconfigsave(defaultprinterBean)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Integer>>() {
            @Override
            public void onNext(GlobalResponse<Integer> t) {
                if (t.code == 1011) {
                    netType = 0;
                    String data = ToolFile.getString("loginPost");
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(data, LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (t.code == 0) {
                    defaultprinterBean.setId(t.data);
                    test(t.data);
                } else {
                    dismissProgressDialog();
                    String msg = api2 + "company/Printconfigsave" + " 返回错误信息 ：" + t.message + "(" + t.code + ")";
                    ToolDialog.dialogShow(PrintSetActivity.this, t.code, t.message, msg, 79831);
                }
            }
        }, this, true, api2 + "company/Printconfigsave"));
    }


    /**
     * Discovery progress: 0 means no counted reply, 1 a 34-byte reply was handled, 2 a 33-byte
     * reply arrived. The four-second check in searchNet acts only on 0.
     */
    private int net = 0;
    /**
     * Created with the activity, so it uses the looper of the thread that constructs it. Message
     * 20 closes with RESULT_OK after a save; message 2 stops UDP and then saves.
     */
    private Handler mMyHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 20:
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 2:
                    stopUDPSocket();
                    Printconfigsave();
                    break;
            }
            return true;
        }
    });


    /**
     * Four decimal octets as strings. It starts empty so that, without a stored IP, the length
     * check in searchNet falls through to the phone's own address.
     */
    private String[] IpData = new String[0];

    private String ipAddress;
    /**
     * Set by the listener thread on the first 34-byte reply of a search and reset by
     * stopUDPSocket.
     */
    private boolean isfirst = false;
    private InetAddress ip;
    /**
     * Picks the target octets, opens the socket on Conts.LISENT_PORT if none is open, starts the
     * listener, and schedules a four-second check. If no reply was counted by then, it falls back
     * to searchNetTest.
     */
    private void searchNet() {
        net = 0;
        String  ipaddress = defaultprinterBean.getPrintconnect().getIpaddress();
        if (ipaddress != null && !ipaddress.equals("")){
            IpData = ipaddress.replace(".", "\\").split("[^\\d]+");
        }
        if (IpData.length != 4) {
            ipAddress = IpUtils.getInstance().getIPAddress(this);
            ipAddress = ipAddress.replace(".", "\\");
            IpData = ipAddress.split("[^\\d]+");
            // When the phone address splits into three parts, "200" is appended as the fourth
            // octet. Any other count leaves IpData short, the socket is not opened, and only the
            // timeout check runs.
            if (IpData.length == 3) {
                IpData = Arrays.copyOf(IpData, 4);
                IpData[3] = "200";
            }
        }
        if (IpData != null && IpData.length == 4) {
            try {
                if (client == null)
                    client = new DatagramSocket(Conts.LISENT_PORT);
                // The packet uses receiveByte as its buffer. stopUDPSocket nulls the packet, so
                // the next search builds a fresh one.
                if (receivePacket == null) {
                    receivePacket = new DatagramPacket(receiveByte, receiveByte.length);
                }
                startSocketThread();
            } catch (SocketException e) {
                e.printStackTrace();
                stopUDPSocket();
            }
        }
        // Scheduled even when opening the socket failed, so a failed discovery still ends in
        // searchNetTest.
        mMyHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (net == 0) {
                    searchNetTest();
                }
            }
        }, 4000);

    }

    /**
     * Waits four seconds after a 33-byte reply, then runs searchNetTest. The handler already posts
     * to the main thread, so runOnUiThread runs the call immediately.
     */
    private void testprint(){
        mMyHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        searchNetTest();
                    }
                });
            }
        }, 4000);
    }

    private DatagramSocket client;
    private DatagramPacket receivePacket;
    /**
     * 35 bytes, one more than the longest reply handled (34); the packet length is reset to 35
     * after each receive.
     */
    private byte[] receiveByte = new byte[35];
    private boolean isThreadRunning = false;

    /**
     * 创建一个线程来监听Socket
     */
    private Thread clientThread;

    /**
     * 停止UDPSocket的监听
     */
    public void stopUDPSocket() {
        // The flag is cleared first so the listener loop exits. Closing the socket makes a blocked
        // receive throw, which breaks the loop as well.
        isThreadRunning = false;
        if (clientThread != null) {
            clientThread.interrupt();
        }
        if (client != null) {
            client.close();
            client = null;
        }
        // Reset so the next search again reacts to its first 34-byte reply.
        isfirst = false;
        receivePacket = null;
    }

    /**
     * Which request callBack repeats after a 1011 re-login: 0 searchNetTest, 1 Printconfigsave, 2
     * test(), 3 del, 4 PrintConfigInfo.
     */
    private int netType = 0;

    /**
     * The listener thread reads into the shared packet until isThreadRunning is false or receive
     * throws. Payloads equal to "XP0001FIND", the text that send() broadcasts, are skipped. The
     * first 34-byte reply of a search is parsed and answered with sendData. A 33-byte reply stops
     * discovery and schedules testprint. Other lengths are ignored.
     */
    private void startSocketThread() {
        isThreadRunning = true;
        clientThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isThreadRunning) {
                    // The shared fields are copied into locals each pass because stopUDPSocket,
                    // called from other threads, can null them mid-loop.
                    DatagramSocket socket = client;
                    DatagramPacket packet = receivePacket;
                    if (packet == null) continue;
                    if (socket != null) {
                        try {
                            socket.receive(packet);  //此方法在接到数据报之前会一直阻塞
                        } catch (IOException e) {
                            stopUDPSocket();
                            e.printStackTrace();
                            break;       //如果接收数据时阻塞中断,则跳出while
                        }
                    }
                    // The string covers only the received bytes, using the packet's offset and
                    // length, not the whole 35-byte buffer.
                    String getData = new String(packet.getData(), packet.getOffset(), packet.getLength());//把数据自定义转换成String类型
                    if (!getData.equals("XP0001FIND")) {
                        // isfirst stops repeated 34-byte replies from triggering further config
                        // broadcasts within one search.
                        if (packet.getLength() == 34) {
                            if (!isfirst) {
                                isfirst = true;
                                net = 1;
                                printerInf = convetData(packet.getData());
                                sendData();
                            }
                        } else if (packet.getLength() == 33) {
                            net = 2;
                            stopUDPSocket();
                            testprint();
                        }
                    }
                    if (packet != null) {
                        // receive shrinks the packet length to the size of the datagram, so it is
                        // set back to the full 35 bytes; without this a later, longer reply would
                        // be cut short.
                        packet.setLength(35);

                    }
                }

            }
        });
        clientThread.start();
        // The find broadcast is queued only after the listener has started, so no reply arrives
        // before the thread is reading.
        send();
    }

    /**
     * Parsed from the first 34-byte reply; getConfigData reads its MAC bytes, so it must be set
     * before sendData runs.
     */
    private PrinterInf printerInf = null;

    /**
     * Builds the broadcast payload by appending, in order: "XP0001SAVE", the 6-byte MAC from the
     * reply, the bytes 34 and 0, the four IpData octets, the fixed getYmByte bytes, the
     * getMaskByte bytes, one port byte, and two DHCP bytes with the flag off. The lengths
     * 10+6+2+4+4+4+1+2 give 33 bytes.
     */
    private byte[] getConfigData() {
        byte[] s = "XP0001SAVE".getBytes();
        byte[] m = printerInf.getMacByte();
        byte[] b = {34, 0};
        s = ByteUtil.byteMerger(s, m);
        s = ByteUtil.byteMerger(s, b);
        s = ByteUtil.byteMerger(s, getIpByte());
        s = ByteUtil.byteMerger(s, getYmByte());
        s = ByteUtil.byteMerger(s, getMaskByte());

        // The port comes from the per-phone "netport" setting and defaults to 9100 when unset or
        // empty. ByteUtil.intToByte packs it into a single byte.
        String netPort = ToolFile.getString(phone + "netport", "9100");
        byte[] port = {ByteUtil.intToByte(Integer.parseInt(netPort.equals("") ? "9100" : netPort))};
        s = ByteUtil.byteMerger(s, port);
        s = ByteUtil.byteMerger(s, getDhcpByte(false));
        return s;
    }

    /**
     * Returns 23 followed by 1 when the flag is set, and 23 followed by 0 otherwise; the only
     * caller passes false.
     */
    private byte[] getDhcpByte(boolean isdhcp) {
        byte[] data = new byte[2];
        if (isdhcp) {
            data[0] = ByteUtil.intToByte(23);
            data[1] = ByteUtil.intToByte(1);
        } else {
            data[0] = ByteUtil.intToByte(23);
            data[1] = ByteUtil.intToByte(0);
        }
        return data;
    }

    /**
     * Takes the first three octets of IpData with 1 as the last; for example, 192, 168, 1, 50
     * becomes 192.168.1.1.
     */
    private byte[] getMaskByte() {
        byte ip1 = ByteUtil.getbyte("" + IpData[0]);
        byte ip2 = ByteUtil.getbyte("" + IpData[1]);
        byte ip3 = ByteUtil.getbyte("" + IpData[2]);
        byte ip4 = ByteUtil.getbyte("1");
        byte[] i = new byte[4];
        i[0] = ip1;
        i[1] = ip2;
        i[2] = ip3;
        i[3] = ip4;
        return i;
    }

    /**
     * Returns the four IpData octets in order; this needs four entries, which searchNet checks
     * before discovery starts.
     */
    private byte[] getIpByte() {
        byte ip1 = ByteUtil.getbyte("" + IpData[0]);
        byte ip2 = ByteUtil.getbyte("" + IpData[1]);
        byte ip3 = ByteUtil.getbyte("" + IpData[2]);
        byte ip4 = ByteUtil.getbyte("" + IpData[3]);
        byte[] i = new byte[4];
        i[0] = ip1;
        i[1] = ip2;
        i[2] = ip3;
        i[3] = ip4;
        return i;
    }

    private byte[] getYmByte() {
        byte ip1 = ByteUtil.getbyte("255");
        byte ip2 = ByteUtil.getbyte("255");
        byte ip3 = ByteUtil.getbyte("255");
        byte ip4 = ByteUtil.getbyte("0");
        byte[] i = new byte[4];
        i[0] = ip1;
        i[1] = ip2;
        i[2] = ip3;
        i[3] = ip4;
        return i;
    }

    /**
     * ip is resolved on the listener thread, and the packet is then built and broadcast on the
     * shared thread pool. If the pool is null, nothing is sent.
     */
    private void sendData() {
        try {
            ip = InetAddress.getByName("255.255.255.255");
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("sendData", "ip error");
        }
        if (MyApplication.getInstance().cachedThreadPool != null)
            MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    byte[] bytes = getConfigData();
                    final DatagramPacket datagramPacket = new DatagramPacket(bytes, bytes.length, ip, Conts.LISENT_PORT);
                    try {
                        client.send(datagramPacket);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

    }

    /**
     * Delays the find broadcast by 100 ms through llBack's message queue. Without a bound back
     * view nothing is sent, and discovery ends at the four-second timeout.
     */
    private void send() {
        if (llBack != null) {
            llBack.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendMessage("XP0001FIND");
                }
            }, 100);
        }
    }

    public void sendMessage(final String message) {
        if (client == null) return;
        if (MyApplication.getInstance().cachedThreadPool != null)
            MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        InetAddress ip = InetAddress.getByName("255.255.255.255");
                        DatagramPacket datagramPacket = new DatagramPacket(message.getBytes(), message.length(), ip, Conts.LISENT_PORT);
                        if (client != null)
                            client.send(datagramPacket);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
    }


    /**
     * Cuts fixed slices from the reply: the MAC at offset 11 (6 bytes, also kept as hex text),
     * 4-byte fields at offsets 19, 23 and 27, and one byte at offset 33. A 34-byte reply is just
     * long enough to reach offset 33.
     */
    private PrinterInf convetData(byte[] data) {
        PrinterInf printerInf = new PrinterInf();
        printerInf.setMacStr(ByteUtil.toHexString(ByteUtil.subBytes(data, 11, 6)));
        printerInf.setMacByte(ByteUtil.subBytes(data, 11, 6));
        printerInf.setIpByte(ByteUtil.subBytes(data, 19, 4));
        printerInf.setYmByte(ByteUtil.subBytes(data, 23, 4));
        printerInf.setMaskByte(ByteUtil.subBytes(data, 27, 4));
        printerInf.setDHCPByet(ByteUtil.subBytes(data, 33, 1));

        return printerInf;
    }


    /**
     * The action to resume once request 123 is fully granted: 1 camera, 2 Bluetooth search, 3 box
     * screen.
     */
    private int permissionrtpe = 0;

    /**
     * Only request 123 is handled. Empty result arrays end the method. If every permission was
     * granted, the pending action runs again; otherwise the first denied permission is named in a
     * dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            int n = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            // Scans in request order and stops at the first denial, so only that permission is
            // reported.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {//找到第一个未被允许的权限
                    n = i;
                    break;
                }
            }
            if (n == -1) {
                switch (permissionrtpe) {
                    case 1:
                        camera();
                        break;
                    case 2:
                        bluetoothsearch();
                        break;
                    case 3:
                        box();
                        break;
                }

            } else {
                String msg = "' " + (PermissionMUtil.permisstionName(permissions[n])) + " '  权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用";
                ToolDialog.dialogShow(PrintSetActivity.this, msg);
            }
        }
    }

    /**
     * Opens the box screen with the stored device address, or an empty string when there is none;
     * without fine location permission it requests that instead.
     */
    private void box(){
        boolean jurisdiction0 = PermissionMUtil.checkMPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (jurisdiction0) {
            PrintconnectBean printconnectBean = defaultprinterBean.getPrintconnect();
            BoxWifiActivity.start(PrintSetActivity.this, printconnectBean.getDeviceaddress() == null ? "" : printconnectBean.getDeviceaddress());

        } else {
            PermissionMUtil.requestMPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        }
    }


    /**
     * Checks storage, phone state and both location permissions before opening the Bluetooth list.
     * On Android 12 and later the Bluetooth connect permission is checked too, and the request
     * also asks for the Bluetooth scan and advertise permissions.
     */
    private void bluetoothsearch() {
        boolean jurisdiction = PermissionMUtil.checkMPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean jurisdiction0 = PermissionMUtil.checkMPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean jurisdiction1 = PermissionMUtil.checkMPermission(this, Manifest.permission.READ_PHONE_STATE);
        boolean jurisdiction2 = PermissionMUtil.checkMPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        Log.e("----------SDK_INT-", Build.VERSION.SDK_INT + "");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//Android12 才开启
            boolean jurisdiction3 = PermissionMUtil.checkMPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
            boolean jurisdiction4 = PermissionMUtil.checkMPermission(this, Manifest.permission.BLUETOOTH_SCAN);
            boolean jurisdiction5 = PermissionMUtil.checkMPermission(this, Manifest.permission.BLUETOOTH_ADVERTISE);
            Log.e("-----------", jurisdiction3 + "=====" + jurisdiction4 + "====" + jurisdiction5);
            if (jurisdiction && jurisdiction1 && jurisdiction0 && jurisdiction2 && jurisdiction3 ) {
                BlueListActivity.start(PrintSetActivity.this);
            } else {
                //权限未获取
                PermissionMUtil.requestMPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_ADVERTISE});
            }
        } else {
            if (jurisdiction && jurisdiction1 && jurisdiction0 && jurisdiction2) {
                BlueListActivity.start(PrintSetActivity.this);
            } else {
                //权限未获取
                PermissionMUtil.requestMPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
            }
        }
    }

    /**
     * Starts GoodsAddSufaceViewActivity when camera permission is held; otherwise it requests the
     * permission, and a grant returns here through permissionrtpe 1.
     */
    private void camera() {
        boolean jurisdiction0 = PermissionMUtil.checkMPermission(this, Manifest.permission.CAMERA);
        if (jurisdiction0) {
            GoodsAddSufaceViewActivity.start(PrintSetActivity.this, 0, 2);
        } else {
            PermissionMUtil.requestMPermission(this, new String[]{Manifest.permission.CAMERA});
        }
    }


    /**
     * Given to ToolLogin; after re-login it repeats the request that netType recorded.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    searchNetTest();
                    break;
                case 1:
                    Printconfigsave();
                    break;
                case 2:
                    test();
                    break;
                case 3:
                    del();
                    break;
                case 4:
                    PrintConfigInfo();
                    break;
            }
        }
    };


}
