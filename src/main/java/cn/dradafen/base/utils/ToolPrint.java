/*
 * Runs every print job in the app through one shared instance. The start and startorder entry
 * points check a per-account paid flag in ToolFile and may ask for confirmation first. They then
 * read the printer list from a cached configuration, fetching it from the server when none is
 * cached, and pass that list to PrintInteface.printprinters. Print and showprint walk a queue of
 * PrintBack entries one at a time. Each entry's Base64 payloads go to BluePrint, UsbPrinter or
 * Pos, and mMyHandler receives their results and calls printall for the next copy or printersnext
 * for the next entry. Most state lives in fields of this one instance, so each entry point
 * replaces what the last one set, and dialogs are built on whichever activity was stored last.
 */
package cn.dradafen.base.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import cn.dradafen.base.act.login.LoginActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.inteface.PrintInteface;
import cn.dradafen.base.modle.ColorSize;
import cn.dradafen.base.modle.DefaultprinterBean;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryDateDetailTemp;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.InventoryItemDataTemp;
import cn.dradafen.base.modle.LBPrintBack;
import cn.dradafen.base.modle.LBPrintPost;
import cn.dradafen.base.modle.PrintBack;
import cn.dradafen.base.modle.PrintConfigList;
import cn.dradafen.base.modle.PrintconnectBean;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.socketprint.Pos;
import cn.dradafen.base.socketprint.bluetoothUtils.BluePrint;
import cn.dradafen.base.socketprint.usb.UsbPrinter;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.hd.widget.dialog.DialogShowOrder;
import cn.dradafen.label.LauncherActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印机类，封装了打印机操作
 *
 */
public class ToolPrint {

    /**
     * Account name read from the "sp_user_name" setting. It is the prefix of every per-account key
     * this class reads or writes (ispay, PrintConfigList, id, typeid, tguid), so it has to be
     * reloaded before those lookups, which is why most entry points read it again.
     */
    private String phone;
    /**
     * Hosts the progress and message dialogs. setActivity replaces it, and so does every entry
     * point that takes an activity, and the handler checks it for null or destroyed before most
     * dialogs.
     */
    private BaseActivity activity;

    private ToolPrint() {
    }

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ToolPrint mInstance;

    /**
     * The constructor is private and only this method creates an instance, so every getInstance()
     * call inside this class returns this same object.
     */
    public static ToolPrint getInstance() {
        if (mInstance == null) {
            mInstance = new ToolPrint();
        }
        return mInstance;
    }

    /**
     * The cast means any Activity that is not a BaseActivity throws ClassCastException here
     * instead of being stored.
     */
    public void setActivity(Activity activity) {
        this.activity = (BaseActivity) activity;
    }

    /**
     * 数据处理接口
     */
    private PrintInteface printInteface;//数据显示接口

    /**
     * 当前打印的数据
     */
    private PrintBack printBack;

    /**
     * 当前打印的内容
     */
    private String printSurce;

    //初始化一个逻辑处理
    public void start(PrintInteface printInteface, int value) {
        // Uses a fixed prompt and button texts, so a value of 2 shows "确定打印该单据?" before printing,
        // 0 only calls back, and other values print at once.
        start(printInteface, value, "确定打印该单据?", "确定", "取消");
    }

    /**
     * Skips both the paid-flag check and the cached printer configuration. It resets page and
     * passes null to printprinters, which leaves the choice of printer to the callback.
     */
    public void startTestphone(PrintInteface printInteface) {
        page = 0;
        this.printInteface = printInteface;
        if (printInteface != null) {
            printInteface.printprinters(null);
        }
    }

    /**
     * Does the same as startTestphone, but only after the per-account ispay flag passes. A missing
     * flag counts as false, shows the expiry dialog, and calls back when that dialog's cancel
     * button dismisses it.
     */
    public void startTest(PrintInteface printInteface) {
        page = 0;
        this.printInteface = printInteface;
        phone = ToolFile.getString("sp_user_name");
        boolean isproll = ToolFile.getBoolean(phone + "ispay", false);
        if (!isproll) {
            DialogShow mDialogShow = new DialogShow(activity);
            mDialogShow.setCanceledOnTouchOutside(true);
            mDialogShow.setTitleText("您的年费已到期，为了不影响您的使用，请尽快联系客服:4000000000").setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShow sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            if (printInteface != null) {
                                printInteface.back();
                            }
                        }
                    });
            mDialogShow.show();
        } else {
            if (printInteface != null) {
                printInteface.printprinters(null);
            }
        }
    }

    /**
     * Applies the same paid-flag gate, then calls printnet, so on success the callback receives
     * the first configured printer id instead of null.
     */
    public void start(PrintInteface printInteface) {
        page = 0;
        this.printInteface = printInteface;
        phone = ToolFile.getString("sp_user_name");
        boolean isproll = ToolFile.getBoolean(phone + "ispay", false);
        if (!isproll) {
            DialogShow mDialogShow = new DialogShow(activity);
            mDialogShow.setCanceledOnTouchOutside(true);
            mDialogShow.setTitleText("您的年费已到期，为了不影响您的使用，请尽快联系客服:4000000000").setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShow sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            if (printInteface != null) {
                                printInteface.back();
                            }
                        }
                    });
            mDialogShow.show();
        } else {
            printnet();
        }
    }

    /**
     * value 为0不打印,为2先弹窗确认
     *
     */
    public void start(PrintInteface printInteface, int value, String title, String confirm, String cancel) {
        this.printInteface = printInteface;
        page = 0;
        this.value = value;
        phone = ToolFile.getString("sp_user_name");
        // The paid flag is read before value is tested but is used only when value is non-zero. A
        // value of 0 skips both dialogs and goes straight to back.
        boolean isproll = ToolFile.getBoolean(phone + "ispay", false);
        if (value != 0) {
            if (!isproll) {
                DialogShow mDialogShow = new DialogShow(activity);
                mDialogShow.setCanceledOnTouchOutside(true);
                mDialogShow.setTitleText("您的年费已到期，为了不影响您的使用，请尽快联系客服:4000000000").setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogShow sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                if (printInteface != null) {
                                    printInteface.back();
                                }
                            }
                        });
                mDialogShow.show();
            } else {
                // With value 2, confirming runs printnet and cancelling calls back. Any other
                // non-zero value, including the default 1, prints without asking.
                if (value == 2) {
                    DialogShowCancle mDialogShow = new DialogShowCancle(activity);
                    mDialogShow.setCanceledOnTouchOutside(true);
                    mDialogShow.setTitleText(title, confirm, cancel)
                            .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                @Override
                                public void onClick(DialogShowCancle dialog) {
                                    dialog.dismiss();
                                    printnet();
                                }
                            }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                @Override
                                public void onClick(DialogShowCancle dialog) {
                                    dialog.dismiss();
                                    if (printInteface != null) {
                                        printInteface.back();
                                    }
                                }
                            });
                    mDialogShow.show();
                } else {
                    printnet();
                }
            }
        } else {
            if (printInteface != null) {
                printInteface.back();
            }
        }
    }

    /**
     * Unlike the other start overloads, this one neither checks the paid flag nor reloads phone,
     * so printnet on the non-2 path reads the cache under whatever account name an earlier call
     * stored.
     */
    public void startorder(PrintInteface printInteface, int value, String urlweixin) {
        this.printInteface = printInteface;
        page = 0;
        this.value = value;
        if (value == 2) {
            DialogShowOrder orderDialog = new DialogShowOrder(activity);
            orderDialog.setCanceledOnTouchOutside(true);
            // The second button has two roles. With a URL it is labelled 分享 and calls share(url).
            // With null it is labelled 取消 and calls faile. The close image always calls faile.
            orderDialog.setTitleText1(urlweixin, "打印", urlweixin == null ? "取消" : "分享")
                    .setConfirmClickListener(new DialogShowOrder.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowOrder dialog) {
                            dialog.dismiss();
                            // Printers picked in the order dialog go straight to printprinters, so
                            // this path never reads the cached configuration.
                            List<String> printerList = dialog.getPrinterString();
                            if (printInteface != null) {
                                printInteface.printprinters(printerList);
                            }
                        }
                    }).setCancerClickListener(new DialogShowOrder.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowOrder dialog) {
                            dialog.dismiss();
                            if (urlweixin != null) {
                                if (printInteface != null) {
                                    printInteface.share(urlweixin);
                                }
                            } else {
                                if (printInteface != null) {
                                    printInteface.faile();
                                }
                            }
                        }
                    }).setmCancerImageClickListener(new DialogShowOrder.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowOrder dialog) {
                            dialog.dismiss();
                            if (printInteface != null) {
                                printInteface.faile();
                            }
                        }

                    });
            // The dialog is shown only while the activity is alive. If it is not, nothing is shown
            // and none of the three listeners can run.
            if (activity != null && !activity.isDestroyed()) {
                orderDialog.show();
            }

        } else {
            printnet();
        }
    }

    /**
     * 单据请求打印
     */
    public void start(final PrintInteface printInteface, int value, String urlweixin) {
        // Same flow as startorder, except the paid flag is checked first and phone is reloaded, so
        // an unpaid account sees the expiry dialog and receives back instead of the order dialog.
        this.printInteface = printInteface;
        page = 0;
        this.value = value;
        phone = ToolFile.getString("sp_user_name");
        boolean isproll = ToolFile.getBoolean(phone + "ispay", false);
        if (!isproll) {
            DialogShow mDialogShow = new DialogShow(activity);
            mDialogShow.setCanceledOnTouchOutside(true);
            mDialogShow.setTitleText("您的年费已到期，为了不影响您的使用，请尽快联系客服:4000000000").setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShow sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            if (printInteface != null) {
                                printInteface.back();
                            }
                        }
                    });
            mDialogShow.show();
        } else {
            // value 2 opens the order dialog, and every other value, including 0, goes straight to
            // printnet. This differs from the five-argument start, where 0 means no printing.
            if (value == 2) {
                DialogShowOrder orderDialog = new DialogShowOrder(activity);
                orderDialog.setCanceledOnTouchOutside(true);
                orderDialog.setTitleText1(urlweixin, "打印", urlweixin == null ? "取消" : "分享")
                        .setConfirmClickListener(new DialogShowOrder.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogShowOrder dialog) {
                                dialog.dismiss();
                                List<String> printerList = dialog.getPrinterString();
                                if (printInteface != null) {
                                    printInteface.printprinters(printerList);
                                }
                            }
                        }).setCancerClickListener(new DialogShowOrder.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogShowOrder dialog) {
                                dialog.dismiss();
                                if (urlweixin != null) {
                                    if (printInteface != null) {
                                        printInteface.share(urlweixin);
                                    }
                                } else {
                                    if (printInteface != null) {
                                        printInteface.faile();
                                    }
                                }
                            }
                        }).setmCancerImageClickListener(new DialogShowOrder.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogShowOrder dialog) {
                                dialog.dismiss();
                                if (printInteface != null) {
                                    printInteface.faile();
                                }
                            }

                        });
                if (activity != null && !activity.isDestroyed()) {
                    orderDialog.show();
                }

            } else {
                printnet();
            }
        }
    }

    /**
     * An empty cached PrintConfigList string for the account triggers a server fetch, after which
     * print2 reads the newly stored JSON. Any non-empty cache is used as it is, with no refresh.
     */
    private void printnet() {
        String str = ToolFile.getString(phone + "PrintConfigList", "");
        if (str.equals("")) {
            printIp();
        } else {
            print2(printInteface);
        }
    }

    /**
     * 打印机绑定操作
     */
    private void printIp() {
        // The request goes to the API2 base URL, and the same URL plus
        // "company/PrintConfigList_V1" is handed to ProgressSubscriber and reused in the error
        // text below.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).PrintConfigList()
                .map(new HttpResultFuncAll<PrintConfigList>()), new ProgressSubscriber<GlobalResponse<PrintConfigList>>(new SubscriberOnNextListener<GlobalResponse<PrintConfigList>>() {
            @Override
            public void onNext(GlobalResponse<PrintConfigList> form) {
                // On code 0 the data is cached as JSON before print2 reads it back, so the
                // putString has to come first. On any other code the account's id is reset to "0"
                // and the cache is cleared. print2 still runs, so the caller still gets its
                // printprinters callback, and then an error dialog shows the URL, message and
                // code.
                if (form.code == 0) {
                    ToolFile.putString(phone + "PrintConfigList", ToolGson.getInstance().toJson(form.data));
                    print2(printInteface);
                } else {
                    ToolFile.putString(phone + "id", "0");
                    ToolFile.putString(phone + "PrintConfigList", "");
                    print2(printInteface);
                    String url = MyApplication.getInstance().getAPI2() + "company/PrintConfigList_V1";
                    String showurl = url + " 返回错误：" + (form.message + "(" + form.code + ")");
                    ToolDialog.dialogShow(activity, form.code, form.message, showurl, 79831);
                }
            }
        }, null, false, MyApplication.getInstance().getAPI2() + "company/PrintConfigList_V1"));
    }

    /**
     * Parses the cached configuration and returns at most one printer id, the first one, as a
     * string. For printers with ids 7 and 9 it returns ["7"]. The callback receives the same list
     * object that is returned.
     */
    public List<String> print2Lable(PrintInteface printInteface) {
        this.printInteface = printInteface;
        phone = ToolFile.getString("sp_user_name");
        String PrintConfigListstr = ToolFile.getString(phone + "PrintConfigList", "");
        PrintConfigList printConfigList = ToolGson.getInstance().jsonToBean(PrintConfigListstr, PrintConfigList.class);
        List<String> printerList = new ArrayList<>();
        // When the cache does not parse into an object, the callback still receives an empty list,
        // so a non-null interface always gets exactly one printprinters call from this method.
        if (printConfigList == null) {
            printConfigList = new PrintConfigList();
            if (printInteface != null) {
                printInteface.printprinters(printerList);
            }
            return printerList;

        }
        List<DefaultprinterBean> defaultprinter = printConfigList.getPrinters();
        if (defaultprinter == null) {
            defaultprinter = new ArrayList<>();
        }
        // Only the first printer is taken. If no printers are configured, the list stays empty,
        // and the label entry points treat that as having no label printer.
        if (defaultprinter.size() != 0) {
            printerList.add(defaultprinter.get(0).getId() + "");
        }
        if (printInteface != null) {
            printInteface.printprinters(printerList);
        }
        return printerList;
    }

    /**
     * Same lookup with no callback, for callers that only need the id list. It still reloads phone
     * from settings.
     */
    public List<String> print2() {
        printInteface = printInteface;
        phone = ToolFile.getString("sp_user_name");
        String PrintConfigListstr = ToolFile.getString(phone + "PrintConfigList", "");
        PrintConfigList printConfigList = ToolGson.getInstance().jsonToBean(PrintConfigListstr, PrintConfigList.class);
        List<String> printerList = new ArrayList<>();
        if (printConfigList == null) {
            printConfigList = new PrintConfigList();
            return printerList;
        }
        List<DefaultprinterBean> defaultprinter = printConfigList.getPrinters();
        if (defaultprinter == null) {
            defaultprinter = new ArrayList<>();
        }
        if (defaultprinter.size() != 0) {
            printerList.add(defaultprinter.get(0).getId() + "");
        }
        return printerList;
    }

    /**
     * Also stores the interface in the field, so later handler steps and the end of the queue
     * report to it. The handler's case 13 calls this again with the stored interface.
     */
    public List<String> print2(PrintInteface printInteface) {
        this.printInteface = printInteface;
        phone = ToolFile.getString("sp_user_name");
        String PrintConfigListstr = ToolFile.getString(phone + "PrintConfigList", "");
        PrintConfigList printConfigList = ToolGson.getInstance().jsonToBean(PrintConfigListstr, PrintConfigList.class);
        List<String> printerList = new ArrayList<>();
        if (printConfigList == null) {
            printConfigList = new PrintConfigList();
            if (printInteface != null) {
                printInteface.printprinters(printerList);
            }
            return printerList;

        }
        List<DefaultprinterBean> defaultprinter = printConfigList.getPrinters();
        if (defaultprinter == null) {
            defaultprinter = new ArrayList<>();
        }
        if (defaultprinter.size() != 0) {
            printerList.add(defaultprinter.get(0).getId() + "");
        }
        if (printInteface != null) {
            printInteface.printprinters(printerList);
        }
        return printerList;
    }

    /**
     * 打印的原数据，需要封装，连接
     */
    private ArrayList<PrintBack> printBackArrayList;

    /**
     * Starts a print queue. isall is false here, so every extra copy of a multi-copy entry needs
     * the user to confirm it. The printInteface argument is used only to report back on a null or
     * empty list; the queue itself reports to the field set earlier.
     */
    public void Print(BaseActivity activity, ArrayList<PrintBack> printBackArrayList, PrintInteface printInteface) {
        isall = false;
        this.printBackArrayList = printBackArrayList;
        this.activity = activity;
        if (printBackArrayList == null) {
            if (printInteface != null) {
                printInteface.back();
            }
        } else if (printBackArrayList.size() == 0) {
            if (printInteface != null) {
                printInteface.back();
            }
        } else {
            // Resets the queue position, so each call starts again from the first entry and
            // ignores any earlier progress.
            index = 0;
            printers();
        }
    }

    /**
     * When true, the progress dialog stays open at the end of the queue. Only Print(list, isclose)
     * sets it, and other calls do not reset it, so the last value is kept.
     */
    boolean isclose = false;
    /**
     * 标签预览的商品明细
     */
    private ArrayList<InventoryDateDetail> inventoryDateDetailsPrint;

    /**
     * Takes the activity and interface from earlier calls, so setActivity and a start or print2
     * call must already have stored them.
     */
    public void Print(ArrayList<PrintBack> printBackArrayList, boolean isclose) {
        this.isclose = isclose;
        Print(activity, printBackArrayList, printInteface);
    }

    public void Print(ArrayList<PrintBack> printBackArrayList) {
        Print(activity, printBackArrayList, printInteface);
    }

    /**
     * 打印连接
     */
    private PrintconnectBean printconnect;

    /**
     * 1-based position in printBack.printdataList of the copy now printing. printers sets it to 1
     * and printall raises it by one per finished copy.
     */
    private int ordernum = 0;

    /**
     * 需要打印的份数
     */
    private int sizePrint = 1;

    /**
     * 打印模式
     */
    private int value = 1;
    /**
     * Position in printBackArrayList of the entry now printing. Only printersnext advances it, and
     * Print and showprint reset it to 0.
     */
    private int index = 0;

    /**
     * Walks the queue by index. At the end it reports back, and otherwise it prepares one entry
     * and hands its first payload to printDefault. For example, printdata holding two strings
     * gives sizePrint 2: the first string prints now and printall offers the second.
     */
    public void printers() {
        int size = printBackArrayList.size();
        if (index < size) {
            if (activity != null && !activity.isDestroyed()) {
                activity.initProgressDialog("数据加载中");
            }
            this.printBack = printBackArrayList.get(index);
            // An entry is skipped through printersnext when it is null, has printercmd 1, has
            // null, empty or "[]" data, has no connection, or parses to an empty list. Each skip
            // waits 500 ms.
            if (printBack == null) {
                printersnext();
                return;
            }
            final int printercmd = printBack.printercmd;
            if (printercmd == 1) {
                printersnext();
            } else {
                printconnect = printBack.printconnect;
                String printdata = printBack.printdata;
                if (printdata == null || printdata.equals("") || printdata.equals("[]")) {
                    printersnext();
                } else {
                    if (printconnect != null) {
                        if (printconnect != null) {
                            // printdataList is parsed again from the printdata JSON each time an
                            // entry starts, and every later send for this entry reads it.
                            printBack.printdataList = ToolGson.getInstance().jsonToList(printdata, String.class);
                            int size1 = printBack.printdataList.size();
                            if (size1 == 0) {//解析出数据，为空跳过
                                printersnext();
                                return;
                            }
                            ordernum = 1;
                            sizePrint = size1;
                            int Printlock = printBack.printpaper;
                            //标签需要单联打印
                            if ((printercmd == 5 && Printlock == 2 && value == 1) ||
                                    (printBack.islable)) {//标签打印
                                // A label entry's whole list goes out in a single send, so
                                // sizePrint 1 keeps printall from offering further copies. The
                                // same three-part label test appears in printall, printDefault and
                                // print, and the copies have to match.
                                sizePrint = 1;
                            }
                            printSurce = printBack.printdataList.get(ordernum - 1);
                            printDefault(printSurce);
                        }
                    } else {
                        printersnext();
                    }
                }
            }
        } else {
            // Once every entry has been handled, the progress dialog is closed unless isclose is
            // set, and back is called once.
            if (!isclose) {
                if (activity != null && !activity.isDestroyed()) {
                    activity.dismissProgressDialog();
                }
            }
            if (printInteface != null) {
                printInteface.back();
            }
        }
    }

    /**
     * mMyHandler is assigned when the instance is built and is never cleared in this class, so the
     * delayed path runs. After 500 ms, index is raised and printers runs again on the handler's
     * looper thread.
     */
    private void printersnext() {
        if (mMyHandler != null) {
            mMyHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    index++;
                    printers();
                }
            }, 500);
        } else {
            index++;
            printers();
        }
    }

    /**
     * True for label jobs started by showprint, where further copies print without asking. False
     * for Print, where each extra copy shows a "是否打印第N份？" prompt.
     */
    private boolean isall = false;

    /**
     * 打印下一份，标签直接跳到下一条
     */
    private void printall() {
        // Runs after a copy finishes, fails or cannot connect. Label entries were sent in full, so
        // they go straight to the next entry. Other entries first close the last message dialog
        // the handler showed.
        if (printBack != null && printconnect != null) {
            final int printercmd = printBack.printercmd;
            int printpaper = printBack.printpaper;
            if ((printercmd == 5 && printpaper == 2 && value == 1) ||
                    (printBack.islable)) {//标签打印
                printersnext();
                return;
            } else {
                if (mDialogShow != null) {
                    mDialogShow.dismiss();
                }
            }
            if (printBack != null) {
                // This only raises ordernum by one. With sizePrint 3, finishing copy 1 gives 2 and
                // prints printdataList.get(1). Finishing copy 3 gives 4, which is more than 3, so
                // the queue moves to the next entry.
                ordernum = ++ordernum;
                if (sizePrint > 1 && ordernum <= sizePrint) {
                    if (activity != null && !activity.isDestroyed()) {
                        // isall prints the next copy directly. Otherwise the user confirms it, and
                        // cancelling moves to the next entry, which also drops every remaining
                        // copy of this one.
                        if (isall) {
                            printSurce = printBack.printdataList.get(ordernum - 1);
                            printDefault(printSurce);
                        } else {
                            DialogShowCancle mDialogShow = new DialogShowCancle(activity);
                            mDialogShow.setCanceledOnTouchOutside(true);
                            mDialogShow.setTitleText("是否打印第" + ordernum + "份？", "确定", "取消")
                                    .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                        @Override
                                        public void onClick(DialogShowCancle dialog) {
                                            dialog.dismiss();
                                            printSurce = printBack.printdataList.get(ordernum - 1);
                                            printDefault(printSurce);
                                        }
                                    }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                        @Override
                                        public void onClick(DialogShowCancle dialog) {
                                            dialog.dismiss();
                                            printersnext();
                                        }
                                    });
                            mDialogShow.show();
                        }
                    } else {
                        // With the activity gone no prompt can be shown, so the remaining copies
                        // are dropped and the queue moves on.
                        printersnext();
                    }
                } else {
                    printersnext();
                }
            }
        } else {
            printersnext();
        }
    }

    /**
     * Chooses the transport from printconnect. connecttype 2 with a non-blank deviceid uses
     * Bluetooth. connecttype 1 with a non-blank ipaddress goes to open(). Anything else is only
     * logged. PrintSurce is the single Base64 copy that printers or printall chose.
     */
    public void printDefault(String PrintSurce) {
        if (activity != null && !activity.isDestroyed()) {
            activity.initProgressDialog("连接打印机");
        }
        final int printercmd = printBack.printercmd;
        printconnect = printBack.printconnect;
        try {
            // The decode to GB2312 text is only for the log. Any exception, including one from a
            // null PrintSurce, is caught and ignored, so logging never stops the print.
            byte[] typedValue1 = Base64.decode(PrintSurce.getBytes(), Base64.DEFAULT);
            if (PrintSurce != null) {
                String s2 = new String(typedValue1, "GB2312");
                Log.e("----------printDefault--", s2);
            }
        } catch (Exception e) {
        }
        if (printconnect != null && printconnect.getConnecttype() == 2 && printconnect.getDeviceid() != null && !printconnect.getDeviceid().trim().equals("")) {
            if (printInteface != null) {
                // prinyType(true) is called only on this Bluetooth path; the socket and USB paths
                // never call it.
                printInteface.prinyType(true);
            }
            instanceBluePrint = BluePrint.getInstance();
            instanceBluePrint.page = 0;
            // The Bluetooth work runs on the application's cached thread pool, off the main
            // thread. If that pool is null, nothing is sent for this copy.
            if (MyApplication.getInstance().cachedThreadPool != null)
                MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        // regist and the print calls run in the same task, so registration always
                        // comes before sending. mMyHandler is passed along so BluePrint can report
                        // back through its messages.
                        instanceBluePrint.regist(activity, printconnect.getDeviceid(), printercmd);
                        List<String> printdataList = printBack.printdataList;
                        int Printlock = printBack.printpaper;
                        int size = printdataList.size();
                        Log.e("----------- islable-", printBack.islable + "=====" + size + "===" + value);
                        // Label entries decode every item into bytes and send them together. For
                        // example, three strings become three byte arrays in one print call.
                        if (printBack.islable) {//标签打印
                            ArrayList<byte[]> hexStringList = new ArrayList<>();
                            for (int i = 0; i < size; i++) {
                                String s = printdataList.get(i);
                                byte[] typedValue = Base64.decode(s.getBytes(), Base64.DEFAULT);
                                hexStringList.add(typedValue);
                            }
                            instanceBluePrint.print(hexStringList, mMyHandler);
                        } else {
                            // A non-label entry sends its whole list only when printercmd is 5,
                            // printpaper is 2, value is 1 and there are several items. Otherwise
                            // only PrintSurce is sent, and later copies go one per printall round.
                            if ((printercmd == 5) && (Printlock == 2) && (value == 1)) {//标签打印
                                if (size > 1) {//大于 一个数据
                                    ArrayList<byte[]> hexStringList = new ArrayList<>();
                                    for (int i = 0; i < size; i++) {
                                        String s = printdataList.get(i);
                                        byte[] typedValue = Base64.decode(s.getBytes(), Base64.DEFAULT);
                                        hexStringList.add(typedValue);
                                    }
                                    instanceBluePrint.print(hexStringList, mMyHandler);
                                } else {
                                    instanceBluePrint.print(PrintSurce, mMyHandler);
                                }
                            } else {
                                instanceBluePrint.print(PrintSurce, mMyHandler);
                            }
                        }
                    }
                });

        } else if (printconnect != null && printconnect.getConnecttype() == 1 && printconnect.getIpaddress() != null && printconnect.getIpaddress().trim().length() != 0) {
            // page restarts at 0 for each network or USB connection, and print later passes it to
            // pos.setPage.
            page = 0;
            open();
        } else {
            // This copy matches neither transport, so it is only logged and no send starts.
            Log.e("-------", "又开始打印");
        }
    }


    public void destory() {
    }


    /**
     * ip,连接
     */
    private void open() {
        Log.e("-----------", "open 链接打印机");
        // The address "usb" sends the job to UsbPrinter instead of a socket. UsbPrinter is given
        // mMyHandler, so its progress comes back as messages to that handler.
        if (printconnect.getIpaddress().equals("usb")) {
            UsbPrinter.getInstance().initPrinter(activity, mMyHandler);
        } else {
            // One Pos object is created lazily and reused for every later socket job.
            if (pos == null) {
                pos = Pos.newInstance();
            }
            if (printconnect != null) {
                if (MyApplication.getInstance().cachedThreadPool != null)
                    MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Open runs on a pool thread using fixed port 9100. A what-0 message
                            // with true is then posted after 200 ms, and the handler checks
                            // pos.IFOpen rather than that true to decide whether the connection
                            // worked.
                            pos.Open(printconnect.getIpaddress(), 9100);
                            Message msg = new Message();
                            msg.obj = true;
                            msg.what = 0;
                            if (mMyHandler != null) {
                                mMyHandler.sendMessageDelayed(msg, 200);
                            }
                        }
                    });
            }
        }
    }

    /**
     * Holds the last message dialog the handler created, so printall can dismiss it before the
     * next copy starts.
     */
    private DialogShow mDialogShow;

    /**
     * Builds a dismiss-only dialog whose title gets "。" added at the end. It shows the dialog only
     * when it is not already showing and the context is not null, and returns it either way.
     */
    private DialogShow dialogShow(Context context, String title) {
        DialogShow mDialogShow = new DialogShow(context);
        mDialogShow.setCanceledOnTouchOutside(true);
        mDialogShow.setTitleText(title + "。").setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShow sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        if (!mDialogShow.isShowing() && context != null) {
            mDialogShow.show();
        }
        return mDialogShow;
    }

    private BluePrint instanceBluePrint;

    private Pos pos;

    /**
     * Page counter shared with Pos. It is reset to 0 before every connection and passed to setPage
     * for label sends. It is public, so other classes can read or change it.
     */
    public int page = 0;

    /**
     * Size of the label list sent in the current socket job, or 0 for a single-copy send. It is
     * set in print.
     */
    public int alllength;

    /**
     * usb打印
     */
    private void printusb() {
        // Does nothing unless UsbPrinter reports a connection. Label entries send all decoded
        // items as byte arrays. Everything else sends the current printSurce string. Unlike
        // Bluetooth and socket, the printercmd 5 / printpaper 2 / value 1 case is not sent as a
        // list here.
        if (UsbPrinter.getInstance().isConn()) {
            List<String> printdataList = printBack.printdataList;
            int Printlock = printBack.printpaper;
            int size = printdataList.size();
            Log.e("----------- islable-", printBack.islable + "=====" + size + "===" + value);
            if (printBack.islable) {//标签打印
                ArrayList<byte[]> hexStringList = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    String s = printdataList.get(i);
                    byte[] typedValue = Base64.decode(s.getBytes(), Base64.DEFAULT);
                    hexStringList.add(typedValue);
                }
                UsbPrinter.getInstance().printTextsourceArrary(hexStringList);
            } else {
                UsbPrinter.getInstance().printTextsource(printSurce);
            }
        }
    }

    /**
     * 网口打印
     */
    private void print() {
        // Sends over the open socket. Label entries send the whole list with setPage(page, size,
        // size, islable). Other entries call setPage(0, 0, 0, false) and then send the single
        // current copy.
        Log.e("-------printlable", page + "=======打印");
        if (pos != null && printBack != null) {
            int printercmd = printBack.printercmd;
            int printpaper = printBack.printpaper;
            if ((printercmd == 5 && printpaper == 2 && value == 1) ||
                    (printBack.islable)) {//标签打印
                ArrayList<String> printdataList = printBack.printdataList;
                int size = printdataList.size();
                alllength = size;
                count = size;
                pos.setPage(page, size, size, printBack.islable);
                pos.showPrintArray(printercmd, printdataList, activity, mMyHandler);
            } else {
                alllength = 0;
                pos.setPage(0, 0, 0, false);
                pos.showPrint2(printercmd, printSurce, activity, mMyHandler);
            }
        } else {
            // Without a Pos object or a current entry, this copy is skipped and the queue moves
            // on.
            printersnext();
        }
    }

    /**
     * Set to the label list size in print; it starts at 3 until the first socket label job. It is
     * public for use by other classes.
     */
    public int count = 3;

    /**
     * The no-argument Handler is bound to the looper of the thread that created the instance, and
     * every step after a transport call runs here. A null activity with a callback set triggers
     * back before the switch, and the case below still runs.
     */
    private Handler mMyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activity == null && printInteface != null) {
                printInteface.back();
            }
            if (msg == null) {
                return;
            }
            int cmd = msg.what;
            switch (cmd) {
                // Closes the socket, ignoring close errors, then posts message 1, so the queue
                // continues through printall just as after a normal finish.
                case 100:
                    if (pos != null) {
                        try {
                            pos.closeIOAndSocket();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (mMyHandler != null) {
                        mMyHandler.sendEmptyMessage(1);
                    }
                    break;
                // The cast requires msg.obj to be a Boolean; null or any other type throws. open()
                // creates pos before posting, so pos.IFOpen normally decides, and the carried
                // value is used only when pos is null.
                case 0:
                    Object value = msg.obj;
                    boolean b = (boolean) value;
                    boolean isopen = false;
                    if (pos != null) {
                        isopen = pos.IFOpen;
                    } else {
                        isopen = b;
                    }
                    // On success, page is reset and print sends the data. On failure the socket is
                    // closed and a "打印机连接失败。" dialog is shown. Dismissing it calls printall, so
                    // the failed copy is counted and the next copy or entry follows.
                    if (isopen) {
                        page = 0;
                        print();
                    } else {
                        try {
                            if (pos != null) {
                                pos.closeIOAndSocket();
                            }
                        } catch (Exception e) {
                        }
                        if (activity != null && !activity.isDestroyed()) {
                            mDialogShow = new DialogShow(activity);
                            mDialogShow.setCanceledOnTouchOutside(true);
                            mDialogShow.setTitleText("打印机连接失败。").setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                                        @Override
                                        public void onClick(DialogShow sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                            printall();
                                        }
                                    });
                            mDialogShow.show();
                        } else {
                            printall();
                        }
                    }
                    break;
                // Plain completion signal: printall moves on to the next copy or entry.
                case 1:
                    printall();
                    break;
                // Runs the printer lookup again and sends the result to the stored callback.
                case 13:
                    print2(printInteface);
                    break;
                // Carries a String message in obj and closes the progress dialog first. For the
                // text "打印错误", or when the activity is destroyed, no dialog is shown and printall
                // is not called from this case.
                case 60:
                    if (activity != null && !activity.isDestroyed()) {
                        activity.dismissProgressDialog();
                    }
                    String text = (String) msg.obj;
                    if (activity == null) {
                        printall();
                    } else {
                        if (!activity.isDestroyed() && !text.equals("打印错误")) {
                            mDialogShow = new DialogShow(activity);
                            mDialogShow.setCanceledOnTouchOutside(true);
                            mDialogShow.setTitleText(text).setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                                        @Override
                                        public void onClick(DialogShow sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                            printall();
                                        }
                                    });
                            mDialogShow.show();
                        }
                    }
                    break;
                // Calls printusb to send the current entry's data over USB, after resetting page.
                case 1000:
                    page = 0;
                    printusb();
                    break;
                // The dialog is built before the activity check. It is shown only when the
                // activity is alive, and otherwise printall runs at once. Case 1002 works the same
                // way with a different message.
                case 1001:
                    mDialogShow = new DialogShow(activity);
                    mDialogShow.setCanceledOnTouchOutside(true);
                    mDialogShow.setTitleText("请检查usb设备")
                            .setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                                @Override
                                public void onClick(DialogShow sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    printall();
                                }
                            });
                    if (activity != null && !activity.isDestroyed()) {
                        mDialogShow.show();
                    } else {
                        printall();
                    }
                    break;
                case 1002:
                    mDialogShow = new DialogShow(activity);
                    mDialogShow.setCanceledOnTouchOutside(true);
                    mDialogShow.setTitleText("USB设备请求被拒绝").setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                                @Override
                                public void onClick(DialogShow sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    printall();
                                }
                            });
                    if (activity != null && !activity.isDestroyed()) {
                        mDialogShow.show();
                    } else {
                        printall();
                    }
                    break;
                // The more-copies test runs before printall increments ordernum. With sizePrint 3
                // and ordernum 1, printall is called and offers copy 2; otherwise the USB printer
                // is closed and the queue moves to the next entry.
                case 1003:
                    if (activity != null && !activity.isDestroyed()) {
                        activity.dismissProgressDialog();
                    }
                    if (sizePrint > 1 && ordernum <= sizePrint) {
                        if (activity != null && !activity.isDestroyed()) {
                            printall();
                        } else {
                            UsbPrinter.getInstance().close();
                            printersnext();
                        }
                    } else {
                        UsbPrinter.getInstance().close();
                        printersnext();
                    }
                    break;
            }
        }
    };
    /**
     * Position in inventoryDateDetailsPrint of the item requested by lbPrint3. startPicYl sets it
     * to 0 and nothing in this class changes it.
     */
    private int positon = 0;

    /**
     * Base64 bitmaps collected for the label preview and written to the "pics" file. It must be
     * non-null before onext appends to it: startPicYl creates it and nextyl replaces it.
     */
    private ArrayList<String> pics = null;

    /**
     * Shows the progress dialog without a null check, so context must not be null. Every returned
     * entry is marked islable, so the queue sends each one's full list in a single send.
     */
    public void LBPrint1(LBPrintPost lbPrintPost, PrintInteface printInteface, BaseActivity context) {
        this.activity = context;
        activity.initProgressDialog("数据加载中");
        this.printInteface = printInteface;
        phone = ToolFile.getString("sp_user_name");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).LBPrint1(lbPrintPost)
                .map(new HttpResultFuncAll<ArrayList<PrintBack>>()), new ProgressSubscriber<GlobalResponse<ArrayList<PrintBack>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<PrintBack>> form) {
                // The islable marks are set before showprint, because printers and printall read
                // them as soon as the queue starts.
                if (form.code == 0) {
                    ArrayList<PrintBack> data = form.data;
                    if ((data != null) && (data.size() != 0)) {
                        for (PrintBack back : data) {
                            back.islable = true;
                        }
                    }
                    showprint(data);
                } else {
                    // On failure the progress dialog is closed and the error dialog shows the
                    // request URL, message and code. The queue is not started.
                    if (context != null && !context.isDestroyed()) {
                        context.dismissProgressDialog();
                    }
                    String url = MyApplication.getInstance().getAPI2() + "Print_V5/LBPrint_V2";
                    String showurl = url + " 返回错误：" + (form.message + "(" + form.code + ")");
                    ToolDialog.dialogShow(context, form.code, form.message, showurl, 79831);
                }
            }
        }, null, true, MyApplication.getInstance().getAPI2() + "Print_V5/LBPrint_V2"));
    }

    /**
     * Sets isall to true, so extra copies print without a prompt. A null or empty list only calls
     * back, and otherwise the queue is saved to the "print" file as JSON before printing starts
     * from entry 0.
     */
    public void showprint(ArrayList<PrintBack> data) {
        isall = true;
        if (data == null) {
            if (printInteface != null) {
                printInteface.back();
            }
        } else if (data.size() == 0) {
            if (printInteface != null) {
                printInteface.back();
            }
        } else {
            printBackArrayList = data;
            ToolFile.writeFile("print", ToolGson.getInstance().toJson(printBackArrayList));
            index = 0;
            printers();
        }
    }

    /**
     * Only stores the activity, callback and account name. It must be called before
     * startPrint(detail, typeid), which reads them from the fields.
     */
    public void startPrint(BaseActivity activity, PrintInteface printInteface) {
        this.printInteface = printInteface;
        this.activity = activity;
        phone = ToolFile.getString("sp_user_name");
    }

    /**
     * Builds a label request with printsource 1 from every colour and size of the detail, so
     * getColorsizes() must not be null, and then sends it through LBPrint1.
     */
    public void startPrint(InventoryDateDetail detail, int typeid) {
        String pguid = detail.getPguid();
        LBPrintPost lbPrintPost = new LBPrintPost();
        lbPrintPost.setPguid(pguid);
        lbPrintPost.setPrintsource(1);
        lbPrintPost.setTypeid(typeid);
        ArrayList<ColorSize> colorSizes = new ArrayList<ColorSize>();
        for (int m = 0, sizem = detail.getColorsizes().size(); m < sizem; m++) {
            InventoryItemData inventoryItemData = detail.getColorsizes().get(m);
            long quantity = inventoryItemData.getQuantity();
            // Negative quantities are sent as positive ones: -3 becomes 3 and 0 stays 0.
            // Long.MIN_VALUE overflows and stays negative.
            quantity = (quantity >= 0) ? quantity : (0 - quantity);
            colorSizes.add(new ColorSize(inventoryItemData.getSizename(), inventoryItemData.getColorname(), quantity));
        }
        lbPrintPost.setColorsizes(colorSizes);

        // print2 also calls printprinters on the stored callback before the request is sent.
        List<String> printerList = print2(printInteface);
        lbPrintPost.setPrinters(printerList);

        LBPrint1(lbPrintPost, printInteface, activity);
    }

    /**
     * Builds a label print request with printsource 1 and the real quantities, with no sign
     * change. It stops early with a toast when no label printer is configured.
     */
    public void startPrintPicYlGoods(final BaseActivity context, PrintInteface printInteface, InventoryDateDetailTemp inventoryDateDetail, int typeid, String tguid) {
        this.printInteface = printInteface;
        this.activity = context;
        if (activity != null && !activity.isDestroyed()) {
            activity.initProgressDialog("数据加载中");
        }
        phone = ToolFile.getString("sp_user_name");
        LBPrintPost lbPrintPost = new LBPrintPost();
        lbPrintPost.setPguid(inventoryDateDetail.getPguid());
        lbPrintPost.setTypeid(typeid);
        lbPrintPost.setTguid(tguid);
        lbPrintPost.setItemno(inventoryDateDetail.getItemno());
        lbPrintPost.setName(inventoryDateDetail.getName());
        lbPrintPost.setPrintsource(1);
        // getInstance() is this object, so this stores the callback again and calls printprinters,
        // even when the list is empty.
        List<String> printerList = getInstance().print2Lable(printInteface);
        lbPrintPost.setPrinters(printerList);
        // In the no-printer case the progress dialog is closed only when context is not null, and
        // no request is sent.
        if ((printerList.size() == 0)) {
            if (context != null) {
                Toast.makeText(context, "暂无打印标签的打印机", Toast.LENGTH_LONG).show();
                activity.dismissProgressDialog();
            }
            return;
        }
        ArrayList<ColorSize> colorSizes = new ArrayList<ColorSize>();
        ArrayList<InventoryItemDataTemp> colorsizes = inventoryDateDetail.getColorsizes();
        for (int m = 0, sizem = colorsizes.size(); m < sizem; m++) {
            InventoryItemDataTemp inventoryItemData = colorsizes.get(m);
            long quantity = inventoryItemData.getQuantity();
            colorSizes.add(new ColorSize(inventoryItemData.getSizename(), inventoryItemData.getColorname(), quantity));
        }
        lbPrintPost.setColorsizes(colorSizes);
        LBPrint1(lbPrintPost, printInteface, activity);

    }

    /**
     * Zero-quantity rows are dropped, and the caller's inventoryDateDetail object gets the filtered list
     * before the empty check, so it is changed even on the early return. The preview request asks
     * for one label per colour and size. The print request keeps the real quantities: rows 0, 2
     * and 5 give two preview labels and a print request for 2 and 5.
     */
    public void startPicYlGoods(final BaseActivity context, PrintInteface printInteface, ArrayList<InventoryItemDataTemp> items, InventoryDateDetailTemp inventoryDateDetail, int typeid, String tguid) {
        phone = ToolFile.getString("sp_user_name");
        this.activity = context;
        this.printInteface = printInteface;
        // nozero never returns null, so only the empty check can stop the preview.
        ArrayList<InventoryItemDataTemp> inventoryItems = nozero(items);
        inventoryDateDetail.setColorsizes(inventoryItems);
        if ((inventoryItems == null) || (inventoryItems.size() == 0)) {
            ToolAlert.showShortToast("暂无数量,无法预览标签");
            return;
        }
        if (activity != null && !activity.isDestroyed()) {
            activity.initProgressDialog("数据加载中");
        }
        // 预览用的请求，每个颜色尺码一张
        LBPrintPost lbPrintPost = new LBPrintPost();
        lbPrintPost.setPguid(inventoryDateDetail.getPguid());
        lbPrintPost.setPrintsource(3);
        lbPrintPost.setTypeid(typeid);
        lbPrintPost.setTguid(tguid);
        lbPrintPost.setItemno(inventoryDateDetail.getItemno());
        lbPrintPost.setName(inventoryDateDetail.getName());

        // print2Lable also calls printprinters on the callback stored just above.
        List<String> printerList = getInstance().print2Lable(this.printInteface);
        lbPrintPost.setPrinters(printerList);
        ArrayList<ColorSize> colorSizes = new ArrayList<ColorSize>();
        for (int index = 0, size = inventoryItems.size(); index < size; index++) {
            InventoryItemDataTemp inventoryItemData = inventoryItems.get(index);
            colorSizes.add(new ColorSize(inventoryItemData.getSizename(), inventoryItemData.getColorname(), 1));
        }
        lbPrintPost.setColorsizes(colorSizes);

        // 打印用的请求，按实际数量
        LBPrintPost lbPrintPost2 = new LBPrintPost();
        lbPrintPost2.setPguid(inventoryDateDetail.getPguid());
        lbPrintPost2.setPrintsource(3);
        lbPrintPost2.setTypeid(typeid);
        lbPrintPost2.setTguid(tguid);
        lbPrintPost2.setItemno(inventoryDateDetail.getItemno());
        lbPrintPost2.setName(inventoryDateDetail.getName());
        ArrayList<ColorSize> colorSizes2 = new ArrayList<ColorSize>();
        for (int i = 0, size = inventoryItems.size(); i < size; i++) {
            InventoryItemDataTemp inventoryItemData = inventoryItems.get(i);
            colorSizes2.add(new ColorSize(inventoryItemData.getSizename(), inventoryItemData.getColorname(), inventoryItemData.getQuantity()));
        }
        lbPrintPost2.setColorsizes(colorSizes2);

        // Only the preview request is sent here. lbPrintPost2 is passed on to nextyl, which saves
        // it and does not send it.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).LBPrint3(lbPrintPost)
                .map(new HttpResultFuncAll<ArrayList<PrintBack>>()), new ProgressSubscriber<GlobalResponse<ArrayList<PrintBack>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<PrintBack>> form) {
                if (form.code == 0) {
                    ArrayList<PrintBack> data = form.data;
                    // The preview request is saved to the "lbPrintPostyl" file before the returned
                    // bitmaps are processed.
                    ToolFile.writeFile("lbPrintPostyl", ToolGson.getInstance().toJson(lbPrintPost));
                    if ((data != null) && (data.size() != 0)) {
                        // Only the first returned entry is read, and any others are ignored.
                        nextyl(data.get(0), lbPrintPost2, ToolPrint.this.printInteface);
                    }
                } else {
                    if (context != null && !context.isDestroyed()) {
                        context.dismissProgressDialog();
                    }
                    String url = MyApplication.getInstance().getAPI2() + "Print_V5/LBPrint";
                    String showurl = url + " 返回错误：" + (form.message + "(" + form.code + ")");
                    ToolDialog.dialogShow(context, form.code, form.message, showurl, 79831);
                }
            }
        }, null, true, MyApplication.getInstance().getAPI2() + "Print_V5/LBPrint"));

    }

    /**
     * Parses the entry's printdata as an LBPrintBack, stores one bitmap per printinfo in a new
     * pics list, saves both the print request and pics to files, closes the progress dialog and
     * calls sucess.
     */
    private void nextyl(PrintBack printBack, LBPrintPost lbPrintPost2, PrintInteface printInteface) {
        String printdata = printBack.printdata;
        LBPrintBack printInfo = ToolGson.getInstance().jsonToBean(printdata, LBPrintBack.class);
        // printsource changes from 3 to 1, and the first configured printer is added, so the saved
        // request is a print request rather than a preview.
        lbPrintPost2.setPrintsource(1);
        List<String> printerList = getInstance().print2(printInteface);
        lbPrintPost2.setPrinters(printerList);
        // Saved to the "lbPrintPost" file as JSON; this method does not send it.
        ToolFile.writeFile("lbPrintPost", ToolGson.getInstance().toJson(lbPrintPost2));
        pics = new ArrayList<>();
        ArrayList<LBPrintBack.Printinfo> printinfos = printInfo.getPrintinfos();
        if (printinfos == null) {
            printinfos = new ArrayList<>();
        }
        for (int i = 0, size = printinfos.size(); i < size; i++) {
            LBPrintBack.Printinfo printinfo = printinfos.get(i);
            int count = printinfo.getCount();
            // This loop runs once per printinfo whatever its count, so counts of 3 and 1 give two
            // bitmaps. onext repeats each bitmap count times instead.
            for (int m = 0; m < 1; m++) {
                pics.add(printinfo.getBmpbase64());
            }
        }
        ToolFile.writeFile("pics", ToolGson.getInstance().toJson(pics));
        if (activity != null && !activity.isDestroyed()) {
            activity.dismissProgressDialog();
        }
        if (printInteface != null) {
            printInteface.sucess();
        }
    }

    /**
     * Asks the server to render one label for the item at positon. startPicYl passes its int
     * argument as status and its String as customername, and the customer name is sent only when
     * status is 1.
     */
    private void lbPrint3(final BaseActivity context, final int status, final String customername) {
        this.activity = context;
        if (activity != null && !activity.isDestroyed()) {
            activity.initProgressDialog("数据加载中");
        }
        // Requires inventoryDateDetailsPrint to be non-null with an item at positon; otherwise get
        // throws.
        final InventoryDateDetail inventoryDateDetail = inventoryDateDetailsPrint.get(positon);
        String pguid = inventoryDateDetail.getPguid();
        // typeid and tguid come from the per-account settings, and typeid defaults to 1.
        int typeid = ToolFile.getInt(phone + "typeid", 1);
        String tguid = ToolFile.getString(phone + "tguid");
        LBPrintPost lbPrintPost = new LBPrintPost();
        lbPrintPost.setPguid(pguid);
        lbPrintPost.setPrintsource(3);
        lbPrintPost.setTguid(tguid);
        lbPrintPost.setTypeid(typeid);
        List<String> printerList = getInstance().print2Lable(printInteface);
        lbPrintPost.setPrinters(printerList);
        if (status == 1) {
            lbPrintPost.customername = customername;
        }
        ArrayList<ColorSize> colorSizes = new ArrayList<ColorSize>();
        ArrayList<InventoryItemData> colorsizes = inventoryDateDetail.getColorsizes();
        // The loop runs once and always reads item 0, so only the first colour and size is sent,
        // with quantity 1. An empty colorsizes list throws here.
        for (int m = 0, sizem = colorsizes.size(); m < 1; m++) {
            InventoryItemData inventoryItemData = colorsizes.get(0);
            colorSizes.add(new ColorSize(inventoryItemData.getSizename(), inventoryItemData.getColorname(), 1));
        }
        lbPrintPost.setColorsizes(colorSizes);

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).LBPrint3(lbPrintPost)
                .map(new HttpResultFuncAll<ArrayList<PrintBack>>()), new ProgressSubscriber<GlobalResponse<ArrayList<PrintBack>>>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<PrintBack>> form) {
                onext(form);
            }
        }, null, false, MyApplication.getInstance().getAPI2() + "Print_V5/LBPrint"));
    }

    /**
     * Handles the LBPrint3 reply. On success it adds the bitmaps to pics, saves them and calls
     * sucess. On failure it shows the message and either continues or sends the user back to the
     * launcher.
     */
    private void onext(GlobalResponse<ArrayList<PrintBack>> form) {
        if (activity != null && !activity.isDestroyed()) {
            activity.dismissProgressDialog();
        }
        if (form.code == 0) {
            ArrayList<PrintBack> data = form.data;
            if ((data != null) && (data.size() != 0)) {
                PrintBack printBack = data.get(0);
                String printdata = printBack.printdata;
                LBPrintBack printInfo = ToolGson.getInstance().jsonToBean(printdata, LBPrintBack.class);
                ArrayList<LBPrintBack.Printinfo> printinfos = printInfo.getPrintinfos();
                if (printinfos == null) {
                    printinfos = new ArrayList<>();
                }
                for (int i = 0, size = printinfos.size(); i < size; i++) {
                    LBPrintBack.Printinfo printinfo = printinfos.get(i);
                    int count = printinfo.getCount();
                    // Each bitmap is added count times to the existing pics, so counts of 2 and 3
                    // add five entries.
                    for (int m = 0; m < count; m++) {
                        pics.add(printinfo.getBmpbase64());
                    }
                }
                ToolFile.writeFile("pics", ToolGson.getInstance().toJson(pics));
                if (printInteface != null) {
                    printInteface.sucess();
                }
            }
        } else {
            // The code is copied into a final local so the dismiss listener can test it after this
            // method has returned.
            final int code = form.code;
            DialogShow mDialogShow = new DialogShow(activity);
            mDialogShow.setCanceledOnTouchOutside(true);
            mDialogShow.setTitleText(form.message + "(" + form.code + ")").setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShow sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            // For any other error code, dismissing saves the pics collected so far
                            // and still calls sucess. For codes 1000, 130 and 1107 it clears the
                            // flag, pops activities when more than one is open, and starts
                            // LauncherActivity, cancels requests and finishes, unless the current
                            // activity is LoginActivity.
                            if (code != 1000 && code != 130 && code != 1107) {
                                ToolFile.writeFile("pics", ToolGson.getInstance().toJson(pics));
                                if (printInteface != null) {
                                    printInteface.sucess();
                                }
                            } else {
                                // 这些错误码需要重新进入启动页
                                ToolString.getInstance().init();
                                ToolFile.putString(ToolFile.getString("sp_user_name") + "flag", "0");
                                if (MyApplication.getInstance().size() != 1) {
                                    MyApplication.getInstance().removeToTop();
                                }
                                if (activity != null && !(activity instanceof LoginActivity)) {
                                    LauncherActivity.start(activity);
                                    RetrofitManager.getInstance().cancel();
                                    activity.finish();
                                }
                            }
                        }
                    });
            mDialogShow.show();
        }
    }

    /**
     * Returns a new list with the same objects, in the same order, dropping those whose quantity
     * is 0. Negative quantities are kept, so quantities 2, 0, -1 give 2 and -1. A null input gives
     * an empty list.
     */
    public ArrayList<InventoryItemDataTemp> nozero(ArrayList<InventoryItemDataTemp> temps) {
        ArrayList<InventoryItemDataTemp> inventoryItems = new ArrayList<>();
        if (temps != null) {
            for (int i = 0, size = temps.size(); i < size; i++) {
                InventoryItemDataTemp inventoryItemDataTemp = temps.get(i);
                long quantity = inventoryItemDataTemp.getQuantity();
                if (quantity != 0) {
                    inventoryItems.add(inventoryItemDataTemp);
                }
            }
        }
        return inventoryItems;
    }

    /**
     * Starts a preview for the first item only, since positon is reset to 0. pics is emptied
     * first, so onext adds to a new list.
     */
    public void startPicYl(BaseActivity context, PrintInteface printInteface, ArrayList<InventoryDateDetail> inventoryDateDetailPrints,
                           int customername, String print) {
        this.printInteface = printInteface;
        this.activity = context;
        phone = ToolFile.getString("sp_user_name");

        this.inventoryDateDetailsPrint = inventoryDateDetailPrints;
        positon = 0;
        pics = new ArrayList<>();
        if (activity != null && !activity.isDestroyed()) {
            activity.initProgressDialog("数据加载中");
        }
        // The int customername is passed as lbPrint3's status and the String print as its customer
        // name.
        lbPrint3(context, customername, print);
    }
}
