/*
 * Edits one printer configuration, a DefaultprinterBean that is fetched from the server when the
 * screen gets an id and built locally with defaults when it does not. Row clicks open dialogs or
 * other screens for the name, print mode, paper and command, and connection type; their results
 * come back through onActivityResult and are written into that bean and the labels. Saving posts
 * the bean to Printconfigsave, then either closes with RESULT_OK or runs a test print through
 * ToolPrint. For a network printer with paper 2 and command 5, a UDP exchange runs first on a
 * background thread: a broadcast XP0001FIND probe, a 34-byte reply parsed into PrinterInf, an
 * XP0001SAVE frame built from the saved address, and a 33-byte reply that leads to the save.
 * client, receivePacket, net and isfirst are shared between that thread and the UI, and
 * permissionrtpe remembers which action to resume once a permission is granted.
 */
package cn.dradafen.base.act.print;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.dradafen.base.act.good.GoodsAddSufaceViewActivity;
import cn.dradafen.base.act.good.UserShopActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.inteface.PrintInteface;
import cn.dradafen.base.manager.ConstantManager;
import cn.dradafen.base.manager.Conts;
import cn.dradafen.base.modle.DefaultprinterBean;
import cn.dradafen.base.modle.OrderPrint;
import cn.dradafen.base.modle.PrintBack;
import cn.dradafen.base.modle.PrintConfigList;
import cn.dradafen.base.modle.Printconfigstring;
import cn.dradafen.base.modle.PrintconnectBean;
import cn.dradafen.base.modle.PrinterInf;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ByteUtil;
import cn.dradafen.base.utils.IpUtils;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolPrint;
import cn.dradafen.base.hd.widget.dialog.InputRemarkDialog;
import cn.dradafen.base.widget.dialog.PrintListDialog;
import cn.dradafen.label.R;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

public class PrintSetActivity extends BaseActivity {

    /**
     * The configuration being edited; almost every handler reads through it, so handlers call
     * initdata first when it is still null, as it is before the PrintConfigInfo response arrives.
     */
    private DefaultprinterBean defaultprinterBean;
    ImageView llBack;
    LinearLayout llConnettype;
    LinearLayout llName;
    LinearLayout llPage;
    LinearLayout llPrinttype;
    LinearLayout llType;
    /**
     * Index into ConstantManager.CMDS, kept in step with printerset so the labels and the
     * tvSetting check agree.
     */
    private int printercmd;
    /**
     * Index into ConstantManager.PAPERS; both indexes are used directly as array subscripts, so
     * they must stay within those arrays.
     */
    private int printpaper;
    private ToolPrint toolPrint;
    Toolbar toolbar;
    TextView tvAdd;
    TextView tvCenter;
    TextView tvPrintpaper;
    TextView tvPrinttpe;
    TextView tvSetting;
    TextView tv_del;
    TextView tv_ip;
    TextView tv_name;
    TextView tv_printercmd;
    TextView tv_printmode;
    private PrintConfigList printConfigList = null;
    /**
     * Config id from the intent, -1 for a new one; PrintConfigInfo and del send it to the server.
     */
    private int id = 0;

    /**
     * Opens the screen for result with request code 1 so the caller learns of a save or delete
     * through RESULT_OK; pass -1 as id to build a new configuration.
     */
    public static void start(Activity act, int id) {
        Intent it = new Intent(act, PrintSetActivity.class);
        it.putExtra("id", id);
        act.startActivityForResult(it, 1);
        act.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }
    @Override
    public void resume() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets each field to its initial value; the UDP socket itself is closed by destroy()
        // through stopUDPSocket, not here.
        printConfigList = null;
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
        isfirst = false;
        ip = null;
        net = 0;
        printerInf = null;
        permissionrtpe = 0;
    }
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("打印机选择");
        tvSetting.setText("设置");

        // The stored list is keyed by phone plus a fixed suffix, and the empty default stands for
        // nothing stored.
        String list = ToolFile.getString(phone + "PrintConfigList", "");
        if (list.equals("")) {
            printConfigList = null;
        } else {
            printConfigList = ToolGson.getInstance().jsonToBean(list, PrintConfigList.class);
        }
        // Covers both the no-stored-JSON case and JSON that did not parse to a bean, so
        // printConfigList is never null after this.
        if (printConfigList == null) {
            printConfigList = new PrintConfigList();
        }
        // A default of -1 makes a missing extra take the new-printer branch.
        id = getIntent().getIntExtra("id", -1);
        if (id != -1) {
            PrintConfigInfo();
        } else {
           initdata();
        }

        String address = IpUtils.getInstance().getIPAddress(MyApplication.getInstance());
        tv_ip.setText("本机IP:"+address);
    }

    /**
     * Builds an empty configuration of printconfigtype 3 named "other printer", with fresh
     * printset and connection beans, so paper and command take whatever defaults Printconfigstring
     * carries; tvSetting starts hidden.
     */
    private void initdata() {
        defaultprinterBean = new DefaultprinterBean();
        defaultprinterBean.setPrintconfigtype(3);
        DefaultprinterBean.PrinterinfoBean printerinfoBean = new DefaultprinterBean.PrinterinfoBean();
        printerinfoBean.setPrintername("其他打印机");
        defaultprinterBean.setPrinterinfo(printerinfoBean);
        defaultprinterBean.setPrinterset(new Printconfigstring());
        defaultprinterBean.setPrintconnect(new PrintconnectBean());
        printpaper=defaultprinterBean.getPrinterset().getPrintpaper();
        printercmd=defaultprinterBean.getPrinterset().getPrintercmd();
        tvSetting.setVisibility(View.GONE);
    }

    /**
     * Loads the configuration for id and fills every label from it; a non-zero code shows the
     * server message instead and leaves defaultprinterBean as it was.
     */
    private void PrintConfigInfo() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                        .PrintConfigInfo(id)
                        .map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<DefaultprinterBean>>() {

            @Override
            public void onNext(GlobalResponse<DefaultprinterBean> response) {
                if (response.code == 0) {
                    defaultprinterBean = response.data;
                    // A success with no data falls back to the local default, so the lines below
                    // always have a bean to read.
                    if (defaultprinterBean == null) {
                        initdata();
                    }
                    printpaper=defaultprinterBean.getPrinterset().getPrintpaper();
                    printercmd=defaultprinterBean.getPrinterset().getPrintercmd();
                    PrintconnectBean printconnect = defaultprinterBean.getPrintconnect();
                    show(printconnect);
                    tv_name.setText(defaultprinterBean.getPrinterinfo().getPrintername());
                    int printmode = defaultprinterBean.getPrinterinfo().getPrintmode();

                    // Mode 1 shows item number, 2 shows colour, and every other value shows size.
                    tv_printmode.setText(printmode == 1 ? "货号" : printmode == 2 ? "颜色" : "尺码");

                    tvPrintpaper.setText(ConstantManager.PAPERS[printpaper]);
                    tv_printercmd.setText(ConstantManager.CMDS[printercmd]);

                    // Only printconfigtype 3 offers delete; INVISIBLE rather than GONE keeps the
                    // space the button takes.
                    if (defaultprinterBean.getPrintconfigtype() == 3) {
                        tv_del.setVisibility(View.VISIBLE);
                    } else {
                        tv_del.setVisibility(View.INVISIBLE);
                    }
                    // The settings button shows only where tv_save does work: a network printer
                    // (type 1) with paper 2 and command 5, which runs the UDP search, or connect
                    // type 5, which opens the box setup. Example: type 1 with paper 2 and command
                    // 4 hides it.
                    if(printconnect.getConnecttype() == 1 && printpaper == 2 && printercmd ==5){
                        tvSetting.setVisibility(View.VISIBLE);
                    }else if(printconnect.getConnecttype() == 5){
                        tvSetting.setVisibility(View.VISIBLE);
                    }else {
                        tvSetting.setVisibility(View.GONE);
                    }
                } else {
                    String errorMag = api2 + "company/PrintConfigInfo 返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(PrintSetActivity.this, response.code, response.message, errorMag, 79831);
                }

            }
        }, this, false, api2 + "company/PrintConfigInfo"));
    }

    /**
     * Writes the connection label as a prefix plus detail: type 2 is Bluetooth with the Android
     * printer name, 1 is network with the IP address, 3 is cloud with the device address, 4 is
     * remote printing with no detail, and 5 is cloud box with the device address. A null bean or
     * any other type leaves the label as it was, and a null detail becomes an empty string.
     */
    private void show(PrintconnectBean printconnect) {
        if(printconnect!=null){
            int connecttype = printconnect.getConnecttype();
            if (connecttype == 2) {
                tvPrinttpe.setText("蓝牙-"+ (printconnect.getAndroidprintername() != null ? printconnect.getAndroidprintername() : ""));
            } else if (connecttype == 1) {
                tvPrinttpe.setText("网络-"+(printconnect.getIpaddress() != null ? printconnect.getIpaddress() : ""));
            } else if (connecttype == 3) {
                tvPrinttpe.setText("云-"+(printconnect.getDeviceaddress() != null ? printconnect.getDeviceaddress() : ""));
            } else if (connecttype == 4) {
                tvPrinttpe.setText("远程打印");
            }else if (connecttype == 5) {
                tvPrinttpe.setText("云盒子-"+(printconnect.getDeviceaddress() != null ? printconnect.getDeviceaddress() : ""));
            }
        }

    }

    /**
     * All view clicks arrive here; the bean is made first so no branch meets a null configuration.
     */
    public void onViewClicked(View view) {
        if (defaultprinterBean == null) {
            initdata();
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_del:
                del();
                break;
            case R.id.ll_name:
                // The dialog starts with the current name; input is trimmed, and only a non-empty
                // value is written to the bean and the label.
                InputRemarkDialog redialog = new InputRemarkDialog(this, tv_name.getText().toString());
                redialog.setCanceledOnTouchOutside(true);
                redialog.setTitleText("请输入名称 ");
                redialog.setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(InputRemarkDialog dialog) {
                        dialog.dismiss();
                        String rname = dialog.getEt_dialog_remark().getText().toString().trim();

                        if (!TextUtils.isEmpty(rname)) {
                            DefaultprinterBean.PrinterinfoBean printerinfoBean = defaultprinterBean.getPrinterinfo();
                            printerinfoBean.setPrintername(rname);
                            defaultprinterBean.setPrinterinfo(printerinfoBean);
                            tv_name.setText(rname);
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
                        }).show();
                break;

            case R.id.ll_page:
                // The paper and command rows open the same selector with request code 20 and id
                // -1; type records which row it was, 0 for paper and 1 for command.
                type=0;
                PrintSelectActivity.start(this, -1, defaultprinterBean.getPrintconfigtype(), defaultprinterBean.getPrinterset(),20);
                break;
            case R.id.ll_printtype:
                if (defaultprinterBean == null) {
                    initdata();
                }
                // Request code 25 brings the chosen mode back as name and id to onActivityResult.
                UserShopActivity.start(PrintSetActivity.this, 11, "选择打印模式", null,
                        defaultprinterBean.getPrinterinfo().getPrintmode(), null, -1,25);
                break;
            case R.id.ll_type:
                type = 1;
                PrintSelectActivity.start(this, -1, defaultprinterBean.getPrintconfigtype(),defaultprinterBean.getPrinterset(),20);
                break;
            case R.id.tv_save2:
                // Message 2 stops any UDP search and saves without a test print; the handler then
                // finishes with RESULT_OK.
                if (mMyHandler != null) {
                    mMyHandler.sendEmptyMessage(2);
                }
                break;
            // A network printer with paper 2 and command 5 is looked for over UDP, then saved and
            // test-printed. For connect type 5, permissionrtpe is set first so that a
            // location-permission grant resumes box().
            case R.id.tv_save:
                if (defaultprinterBean == null) {
                    initdata();
                }
                // Only connect types 1 and 5 do anything here, and type 1 only with command 5 and
                // paper 2; every other combination leaves the click without effect.
                int connecttype = defaultprinterBean.getPrintconnect().getConnecttype();
                Log.e("--------1-net",connecttype+"");
                if (connecttype == 1) {
                    Printconfigstring set = defaultprinterBean.getPrinterset();
                    if (set.getPrintercmd() == 5 && set.getPrintpaper() == 2) {
                        // The progress dialog opened here is dismissed by searchNetTest on a
                        // failed save, or by ToolPrint's back callback after the test.
                        initProgressDialog("连接打印机");
                        searchNet();
                    }
                } else if(connecttype==5){
                    permissionrtpe=3;
                    box();
                }
                break;
            case R.id.tv_add:
                // Saves and test-prints straight away with no UDP search, whatever the connection
                // type.
                initProgressDialog("连接打印机");
                defaultprinterBean.getPrintconnect().getConnecttype();
                searchNetTest();
                break;
            case R.id.ll_connettype:
                onNewsItemClick();
                break;
        }
    }


    /**
     * Deletes config id on the server; on success RESULT_OK is set and the screen closes, and on
     * failure the server message is shown and the screen stays.
     */
    private void del() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                        .PrintConfigDelete(id)
                        .map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {

            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 0) {
                    setResult(RESULT_OK);
                    PrintSetActivity.this.finish();
                } else {
                    String errorMag = api2 + "company/PrintConfigDelete 返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(PrintSetActivity.this, response.code, response.message, errorMag, 79831);
                }
            }
        }, this, true, api2 + "company/PrintConfigDelete"));
    }

    /**
     * Only results that carry data and RESULT_OK are read. Codes 1 and 2 write into the connection
     * dialog's own bean, which becomes defaultprinterBean only when that dialog's save button is
     * pressed; codes 25 and 20 change defaultprinterBean directly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (printListDialog != null) {
                        // A chosen Bluetooth device sets the name, device id and connect type 2
                        // together.
                        String name = data.getStringExtra("name");
                        String deviceid = data.getStringExtra("deviceid");
                        DefaultprinterBean defaultprinterBean = printListDialog.getDefaultprinterBean();
                        defaultprinterBean.getPrintconnect().setAndroidprintername(name);
                        defaultprinterBean.getPrintconnect().setDeviceid(deviceid);
                        defaultprinterBean.getPrintconnect().setConnecttype(2);
                        printListDialog.setDefaultprinterBean(defaultprinterBean);
                    }
                    break;
                case 2:
                    // The scanned code, like the Bluetooth result, goes onto the dialog's bean, and
                    // is dropped when the screen was made anew without the dialog.
                    if (printListDialog != null) {
                        String r_str = data.getStringExtra("no");
                        DefaultprinterBean defaultprinterBean = printListDialog.getDefaultprinterBean();
                        defaultprinterBean.getPrintconnect().setDeviceaddress(r_str);
                        printListDialog.setDefaultprinterBean(defaultprinterBean);
                    }
                    break;
            }
            // Checked after the switch, so codes 1 and 2 reach this test too but match neither
            // branch.
            if(requestCode==25){
                String name = data.getStringExtra("name");
                // With no id extra, the mode falls back to 1.
                int id = data.getIntExtra("id", 1);
                defaultprinterBean.getPrinterinfo().setPrintmode(id);
                tv_printmode.setText(name);

            }else if (requestCode == 20) {

                // Missing extras select index 0 in PAPERS and CMDS.
                printpaper = data.getIntExtra("printpaper",0);
                printercmd = data.getIntExtra("printercmd",0);

                // The -1 and 0 defaults both count as off, since only 1 turns a flag on.
                int bigfonts = data.getIntExtra("bigfonts", -1);
                int clouds = data.getIntExtra("clouds", -1);
                int isdszcloud = data.getIntExtra("isdszcloud", 0);
                tvPrintpaper.setText(ConstantManager.PAPERS[printpaper]);
                tv_printercmd.setText(ConstantManager.CMDS[printercmd]);
                Printconfigstring printerset = defaultprinterBean.getPrinterset();

                printerset.setPrintercmd(printercmd);
                printerset.setPrintpaper(printpaper);
                printerset.setIscloud(clouds==1);
                printerset.setIsbigfont(bigfonts==1);

                // The type before this change is kept to decide below whether the connection label
                // must be redrawn.
                int connecttype = defaultprinterBean.getPrintconnect().getConnecttype();
                // The connect type follows from the selection, and the first match wins:
                // isdszcloud gives 5, clouds gives 3, command 1 gives 4, no Bluetooth name gives
                // network 1, and otherwise Bluetooth 2. Example: clouds 1 with command 1 yields 3,
                // since clouds is tested before the command.
                if (isdszcloud == 1) {
                    defaultprinterBean.getPrintconnect().setConnecttype(5);
                } else if (clouds == 1) {
                    defaultprinterBean.getPrintconnect().setConnecttype(3);
                } else if (printercmd == 1) {
                    defaultprinterBean.getPrintconnect().setConnecttype(4);
                } else if ((defaultprinterBean.getPrintconnect().getAndroidprintername() == null)) {
                    defaultprinterBean.getPrintconnect().setConnecttype(1);
                } else {
                    defaultprinterBean.getPrintconnect().setConnecttype(2);
                }

                int type = defaultprinterBean.getPrintconnect().getConnecttype();

                // Same visibility rule as after loading: network with paper 2 and command 5, or
                // cloud box, shows settings.
                if(type == 1 && printpaper == 2 && printercmd ==5){
                    tvSetting.setVisibility(View.VISIBLE);
                }else if(type==5){
                    tvSetting.setVisibility(View.VISIBLE);
                }else {
                    tvSetting.setVisibility(View.GONE);
                }
                // The label is rewritten only when the connect type changed, so an unchanged type
                // keeps its shown detail.
                if(connecttype!=type){
                    show(defaultprinterBean.getPrintconnect());
                }
                defaultprinterBean.setPrinterset(printerset);
            }
        }
    }

    /**
     * Stores the saved id, hands this activity to the ToolPrint singleton and starts its test
     * flow. When ToolPrint asks for printers, the request names only this saved id with print
     * source "1", and the list it passes in is not used. back() closes the progress dialog and
     * finishes with RESULT_OK; the other callbacks do nothing.
     */
    private void test(int printerid) {
        defaultprinterBean.setId(printerid);
        toolPrint = ToolPrint.getInstance();
        toolPrint.setActivity(this);
        if (toolPrint != null) {
            toolPrint.startTestphone(new PrintInteface() {
                @Override
                public void printprinters(List<String> printerids) {
                    List<String> printerss = new ArrayList<>();
                    printerss.add(printerid + "");
                    OrderPrint orderPrint = new OrderPrint();
                    orderPrint.setPrintsource("1");
                    orderPrint.setPrinters(printerss);
                    test(orderPrint);
                }

                @Override
                public void sucess() {

                }

                @Override
                public void back() {
                    dismissProgressDialog();
                    setResult(RESULT_OK);
                    PrintSetActivity.this.finish();

                }

                @Override
                public void prinyType(boolean isblu) {

                }

                @Override
                public void faile() {

                }

                @Override
                public void share(String result) {

                }

            });
        }
    }

    /**
     * Asks the server for test-print data; on success the PrintBack list goes to ToolPrint, whose
     * back() callback then ends the screen. On failure the progress dialog is closed and the
     * message shown.
     */
    private void test(OrderPrint orderPrint) {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                        .Test(orderPrint)
                        .map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<PrintBack>> response) {
                if (response.code == 0) {
                    ArrayList<PrintBack> printBacks = response.data;
                    if (toolPrint != null) {
                        toolPrint.Print(printBacks);
                    }
                } else {
                    dismissProgressDialog();
                    String errorMag = api2 + "Print_V5/Test 返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(PrintSetActivity.this, response.code, response.message, errorMag, 79831);
                }
            }
        }, this, true, api2 + "Print_V5/Test"));
    }


    @Override
    public int setMenuResId() {
        return 0;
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
        return R.layout.activity_printselect;
    }

    @Override
    public void destroy() {
        super.destroy();
        stopUDPSocket();
    }

    /**
     * Kept as a field so results for request codes 1 and 2 can be written into the open dialog's
     * bean.
     */
    private PrintListDialog printListDialog = null;

    /**
     * Opens the connection dialog on the current bean. Its save button takes the dialog's bean as
     * the new configuration and redraws the connection label. The IP button takes the bean and
     * opens the camera with permissionrtpe 1, and the search button opens the Bluetooth list with
     * permissionrtpe 2, so a permission grant resumes the right action.
     */
    public void onNewsItemClick() {
        printListDialog = new PrintListDialog(this, defaultprinterBean);

        printListDialog.setCanceledOnTouchOutside(true);
        printListDialog.setSaveClickRemarkListener(new PrintListDialog.OnPrintListDialogClickListener() {
            @Override
            public void onClick(PrintListDialog dialog) {
                defaultprinterBean = dialog.getDefaultprinterBean();
                dialog.dismiss();
                PrintconnectBean printconnect = defaultprinterBean.getPrintconnect();
                show(printconnect);
            }
        }).setmIPListener(new PrintListDialog.OnPrintListDialogClickListener() {
            @Override
            public void onClick(PrintListDialog dialog) {
                defaultprinterBean = dialog.getDefaultprinterBean();
                permissionrtpe=1;
                camera();
            }
        }).setSearchClickRemarkListener(new PrintListDialog.OnPrintListDialogClickListener() {
            @Override
            public void onClick(PrintListDialog dialog) {
                permissionrtpe=2;
                bluetoothsearch();
            }
        }).show();

    }

    /**
     * Saves the whole configuration; the id the server returns is stored on the bean and used for
     * the test print. A failure ends the progress dialog and shows the message.
     */
    private void searchNetTest() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                        .Printconfigsave(defaultprinterBean)
                        .map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Integer>>() {
            @Override
            public void onNext(GlobalResponse<Integer> response) {
                if (response.code == 0) {
                    defaultprinterBean.setId(response.data);
                    test(response.data);
                } else {
                    dismissProgressDialog();
                    String errorMag = api2 + "company/Printconfigsave 返回错误信息 ：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(PrintSetActivity.this, response.code, response.message, errorMag, 79831);

                }
            }
        }, this, true, api2 + "company/Printconfigsave"));
    }

    /**
     * Listens on LISENT_PORT and sends the probe when the saved address has four parts, the
     * address that the SAVE frame gives the printer. With no reply within 4 seconds (net still 0)
     * it saves and tests anyway.
     */
    private void searchNet() {
        // Reset so the 4-second check below sees only replies to this search.
        net = 0;
        String ipaddress = defaultprinterBean.getPrintconnect().getIpaddress();
        IpData = (ipaddress == null ? "" : ipaddress).split("[^\\d]+");
        if (IpData.length == 4) {
            try {
                // An open socket from an earlier search is reused, since binding a second socket
                // to the same port would throw SocketException.
                if (client == null) {
                    client = new DatagramSocket(Conts.LISENT_PORT);
                }
                if (receivePacket == null) {
                    // The 35-byte buffer fits both reply lengths the loop checks, 34 and 33.
                    receivePacket = new DatagramPacket(receiveByte, receiveByte.length);
                }
                startSocketThread();
            } catch (SocketException e) {
                // A failed socket setup is torn down, but the delayed fallback below still saves
                // and tests.
                e.printStackTrace();
                stopUDPSocket();
            }
        }
        // Runs whether or not the probe was sent: net 0 saves and tests, net 1 (a 34-byte reply
        // but no 33-byte one) does nothing here, and net 2 is handled by testprint.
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
     * Called from the socket thread after the 33-byte reply; it waits 4 seconds, then saves and
     * test-prints on the UI thread.
     */
    private void testprint() {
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
     * Receive buffer, one byte longer than the 34-byte reply.
     */
    private byte[] receiveByte = new byte[35];
    /**
     * Parts of the saved printer address from searchNet; the frame builders read indexes 0 to 3,
     * so they need the four-part case.
     */
    private String[] IpData = new String[4];//IP
    private String ipAddress;
    /**
     * Set by the first 34-byte reply so that later replies in the same search are ignored;
     * stopUDPSocket clears it.
     */
    private boolean isfirst = false;
    private InetAddress ip;
    /**
     * Message 2 closes the UDP search and saves the bean, then on success posts message 20 after
     * 200 ms, which sets RESULT_OK and finishes. A failed save shows the error and the screen
     * stays.
     */
    private Handler mMyHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    stopUDPSocket();
                    RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                                    .Printconfigsave(defaultprinterBean)
                                    .map(new HttpResultFuncAll<>())
                            , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Integer>>() {
                        @Override
                        public void onNext(GlobalResponse<Integer> response) {
                            if (response.code == 0) {
                                defaultprinterBean.setId(response.data);
                                mMyHandler.sendEmptyMessageDelayed(20, 200);
                            } else {
                                String errorMag = api2 + "company/Printconfigsave 返回错误信息 ：" + response.message + "(" + response.code + ")";
                                ToolDialog.dialogShow(PrintSetActivity.this, response.code, response.message, errorMag, 79831);

                            }
                        }
                    }, PrintSetActivity.this, true, api2 + "company/Printconfigsave"));
                    break;
                case 20:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }

            return true;
        }
    });

    private PrinterInf printerInf = null;
    /**
     * Search progress read by the 4-second fallback: 0 means no reply, 1 a 34-byte reply answered
     * with SAVE, and 2 a 33-byte reply.
     */
    private int net = 0;
    /**
     * Loop flag of the receive thread, cleared by stopUDPSocket from any thread.
     */
    private boolean isThreadRunning = false;

    private Thread clientThread;

    /**
     * Clears the loop flag and interrupts the thread, then closes the socket, which makes a
     * blocked receive throw so the loop ends. Nulling receivePacket and resetting isfirst means
     * the next searchNet builds a new packet and answers a fresh first reply.
     */
    public void stopUDPSocket() {
        isThreadRunning = false;
        /* 停止接收线程 */
        if (clientThread != null) {
            clientThread.interrupt();
        }
        /* 关闭Socket */
        if (client != null) {
            client.close();
            client = null;
        }
        isfirst = false;
        receivePacket = null;

    }

    /**
     * Starts the receive loop, then the FIND probe; the loop runs until isThreadRunning is false
     * or receive fails.
     */
    private void startSocketThread() {
        isThreadRunning = true;
        clientThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isThreadRunning) {
                    if (client != null) {
                        try {
                            // Blocks until a datagram arrives; an IOException, including the one
                            // caused by close in stopUDPSocket, stops the search and ends the
                            // thread.
                            client.receive(receivePacket);
                        } catch (IOException e) {
                            stopUDPSocket();
                            e.printStackTrace();
                            break;
                        }
                    }
                    // receivePacket can be nulled by stopUDPSocket on another thread; the loop
                    // then goes back to check its flag.
                    if (receivePacket == null) {
                        continue;
                    }
                    String strReceive = new String(receivePacket.getData(), receivePacket.getOffset(), receivePacket.getLength());
                    // The socket listens on the same port it broadcasts to, so its own FIND probe
                    // comes back and is skipped.
                    if (!strReceive.equals("XP0001FIND")) {
                        // Only the first 34-byte reply is parsed and answered with the SAVE frame;
                        // printerInf must be set before sendData because the frame takes its MAC.
                        if (receivePacket.getLength() == 34) {
                            if (!isfirst) {
                                isfirst = true;
                                net = 1;
                                printerInf = convetData(receivePacket.getData());
                                sendData();
                            }

                        } else if (receivePacket.getLength() == 33) {
                            // A 33-byte reply ends the search and leads to the delayed save and
                            // test.
                            net = 2;
                            stopUDPSocket();
                            testprint();
                        }

                    }
                    if (receivePacket != null) {
                        // receive shrinks the packet length to the last datagram's size, so it is
                        // reset to the full 35 bytes; otherwise a later, longer reply would be cut
                        // short.
                        receivePacket.setLength(35);
                    }

                }

            }
        });
        clientThread.start();
        // The probe goes out only after the thread has been started.
        send();
    }

    private byte[] getConfigData() {
        byte[] one = "XP0001SAVE".getBytes();
        byte[] two = printerInf.getMacByte();
        byte[] three = getIpByte();
        byte[] four = getYmByte();
        byte[] five = getMaskByte();
        byte[] other = new byte[]{0x22, 0x00};

        byte[] onetwo = ByteUtil.byteMerger(one, two);
        byte[] onetwothree = ByteUtil.byteMerger(onetwo, other);
        byte[] onetwothreefour = ByteUtil.byteMerger(onetwothree, three);
        byte[] onetwothreefourfive = ByteUtil.byteMerger(onetwothreefour, four);
        byte[] onetwothreefourfiveix = ByteUtil.byteMerger(onetwothreefourfive, five);
        // The port comes from storage under phone plus "netport", defaulting to 9100 when missing
        // or empty, and is packed into one byte by ByteUtil.intToByte; a non-numeric stored value
        // makes parseInt throw.
        String port_str = ToolFile.getString(phone + "netport", "9100");
        if (port_str.equals("")) {
            port_str = "9100";
        }
        byte[] port = new byte[]{(ByteUtil.intToByte(Integer.parseInt(port_str)))};
        byte[] six = ByteUtil.byteMerger(onetwothreefourfiveix, port);
        byte[] last = getDhcpByte(false);
        return ByteUtil.byteMerger(six, last);
    }

    /**
     * The flag picks the second byte, 1 or 0; the frame builder always passes false.
     */
    private byte[] getDhcpByte(boolean b) {
        byte[] by = new byte[2];
        if (b) {
            by[0] = ByteUtil.intToByte(23);
            by[1] = ByteUtil.intToByte(1);
        } else {
            by[0] = ByteUtil.intToByte(23);
            by[1] = ByteUtil.intToByte(0);
        }

        return by;
    }

    /**
     * The first three address parts followed by "1".
     */
    private byte[] getMaskByte() {

        byte[] by = new byte[4];
        by[0] = ByteUtil.getbyte("" + IpData[0]);
        by[1] = ByteUtil.getbyte("" + IpData[1]);
        by[2] = ByteUtil.getbyte("" + IpData[2]);
        by[3] = ByteUtil.getbyte("1");
        return by;
    }

    /**
     * Reads IpData[0..3], so it needs the four-part address that searchNet checks for.
     */
    private byte[] getIpByte() {
        byte[] by = new byte[4];
        by[0] = ByteUtil.getbyte("" + IpData[0]);
        by[1] = ByteUtil.getbyte("" + IpData[1]);
        by[2] = ByteUtil.getbyte("" + IpData[2]);
        by[3] = ByteUtil.getbyte("" + IpData[3]);
        return by;
    }

    /**
     * Constant parts 255, 255, 255, 0.
     */
    private byte[] getYmByte() {
        byte[] by = new byte[4];
        by[0] = ByteUtil.getbyte("255");
        by[1] = ByteUtil.getbyte("255");
        by[2] = ByteUtil.getbyte("255");
        by[3] = ByteUtil.getbyte("0");
        return by;
    }

    private void sendData() {

        try {
            ip = InetAddress.getByName("255.255.255.255");
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("sendData", "ip error");
        }

        if (MyApplication.getInstance().cachedThreadPool != null) {
            MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    byte[] bt = getConfigData();
                    DatagramPacket pack = new DatagramPacket(bt, bt.length, ip,
                            Conts.LISENT_PORT.intValue());
                    try {
                        client.send(pack);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Posts the FIND probe 100 ms later through llBack, so it is skipped once the views are
     * unbound and llBack is null.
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

    /**
     * Broadcasts msg on LISENT_PORT from the pool. A closed socket (client null) makes it a no-op,
     * and client is checked again on the worker since stopUDPSocket may run in between.
     * msg.length() is used as the byte count, which matches for ASCII text such as XP0001FIND.
     */
    public void sendMessage(final String msg) {
        if (client == null) {
            return;
        }
        if (MyApplication.getInstance().cachedThreadPool != null) {
            MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {

                    try {
                        InetAddress server_addr = InetAddress.getByName("255.255.255.255");
                        /* 将信息存入DatagramPacket存入它的缓冲区 */
                        DatagramPacket sendPacket = new DatagramPacket(msg.getBytes(), msg.length(),
                                server_addr, Conts.LISENT_PORT.intValue());
                        /* 使用Socket发送数据 */
                        if (client != null) {
                            client.send(sendPacket);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * Reads fixed offsets of the 34-byte reply: MAC at 11 to 16, IP at 19 to 22, Ym at 23 to 26,
     * mask at 27 to 30 and one DHCP byte at 33; bytes 17, 18, 31 and 32 are skipped.
     */
    private PrinterInf convetData(byte[] receivePacket) {
        PrinterInf printerInf = new PrinterInf();
        printerInf.setMacStr(ByteUtil.toHexString(ByteUtil.subBytes(receivePacket, 11, 6)));
        printerInf.setMacByte(ByteUtil.subBytes(receivePacket, 11, 6));
        printerInf.setIpByte(ByteUtil.subBytes(receivePacket, 19, 4));
        printerInf.setYmByte(ByteUtil.subBytes(receivePacket, 23, 4));
        printerInf.setMaskByte(ByteUtil.subBytes(receivePacket, 27, 4));
        printerInf.setDHCPByet(ByteUtil.subBytes(receivePacket, 33, 1));

        return printerInf;
    }

    /**
     * Which action to resume after a grant: 1 is camera, 2 is Bluetooth search, 3 is box setup.
     */
    private int permissionrtpe = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled.
        if (requestCode == 123) {
            int check = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            // The first denied permission is named in a dialog and nothing is resumed, so the user
            // must grant it in settings and tap again.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    check = i;
                    break;
                }
            }
            if (check != -1) {
                ToolDialog.dialogShow(this, "\' " + PermissionMUtil.permisstionName(permissions[check]) + " \'  "
                        + "权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用");
                return;
            }
            // With every permission granted, the action that asked is run again and now passes its
            // check.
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
        }
    }

    /**
     * Set to 0 or 1 by the paper and command rows.
     */
    private int type = 0;

    /**
     * Needs fine location; with it, opens the box setup screen with the saved device address, or
     * "" when null. Otherwise it asks for the permission, and onRequestPermissionsResult calls box
     * again through permissionrtpe 3.
     */
    private void box() {
        if (PermissionMUtil.checkMPermission(this, "android.permission.ACCESS_FINE_LOCATION")) {
            PrintconnectBean printconnect = defaultprinterBean.getPrintconnect();
            BoxWifiActivity.start(this,printconnect.getDeviceaddress()==null?"":printconnect.getDeviceaddress());

        } else {
            PermissionMUtil.requestMPermission(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"});
        }
    }

    /**
     * Needs storage, phone state, and fine and coarse location; on SDK level S and later it also
     * needs Bluetooth connect. Scan and advertise are logged but not required to open the list,
     * though all three are requested.
     */
    private void bluetoothsearch() {
        boolean ex = PermissionMUtil.checkMPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        boolean phone = PermissionMUtil.checkMPermission(this, "android.permission.READ_PHONE_STATE");
        boolean lo = PermissionMUtil.checkMPermission(this, "android.permission.ACCESS_FINE_LOCATION");
        boolean coarse_lo = PermissionMUtil.checkMPermission(this, "android.permission.ACCESS_COARSE_LOCATION");
        Log.e("----------SDK_INT-",Build.VERSION.SDK_INT+"");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            boolean connect = PermissionMUtil.checkMPermission(this, "android.permission.BLUETOOTH_CONNECT");
            boolean scan = PermissionMUtil.checkMPermission(this, "android.permission.BLUETOOTH_SCAN");
            boolean advertise = PermissionMUtil.checkMPermission(this, "android.permission.BLUETOOTH_ADVERTISE");
            Log.e("-----------",connect+"====="+scan+"===="+advertise);
            if (ex && phone && lo && coarse_lo && connect) {
                BlueListActivity.start(this);
            } else {
                PermissionMUtil.requestMPermission(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                        "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.BLUETOOTH_CONNECT","android.permission.BLUETOOTH_SCAN","android.permission.BLUETOOTH_ADVERTISE"});
            }
        } else {
            if (ex && phone && lo && coarse_lo) {
                BlueListActivity.start(this);
            } else {
                PermissionMUtil.requestMPermission(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                        "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
            }
        }
    }

    /**
     * Needs the camera permission; without it the request is made, and a grant runs camera again
     * through permissionrtpe 1.
     */
    private void camera() {
        if (PermissionMUtil.checkMPermission(this, "android.permission.CAMERA")) {
            GoodsAddSufaceViewActivity.start(this, 0, 2);
        } else {
            PermissionMUtil.requestMPermission(this, new String[]{"android.permission.CAMERA"});
        }
    }
}
