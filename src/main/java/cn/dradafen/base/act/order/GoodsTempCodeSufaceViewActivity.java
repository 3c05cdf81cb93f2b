/*
 * Runs a scan screen that takes label codes from the camera decoder, a SUNMI hardware scanner
 * broadcast, a manual keypad or a picked image. It looks each code up through a server call and
 * merges the returned item into a draft order, which is kept as JSON in local storage. Every scan
 * path reaches barcodeAll, whose successful response flows through source, initDate and
 * soucreChange into showsource. showsource adjusts the matching colour and size line in
 * addItmenumPie, totals it in allNum, moves the product detail to the head of the order and writes
 * the order back. The fields position, type, scanCodeOrder, inventoryDateDetail and
 * inventoryItemDatas2all carry state between these steps, so the steps must run in that order.
 */
package cn.dradafen.base.act.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.dradafen.base.act.adapter.TempCodeSufaceAdapter;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.widget.popmenu.MyToast;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.ScanCodeOrder;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ImgUtil;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.label.R;

import com.project.ls.IScanInterface;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 标签扫码界面
 */
public class GoodsTempCodeSufaceViewActivity extends BaseActivity {
    @Override
    public int setMenuResId() {
        return 0;
    }

    ZXingView mQrcodeReaderView;
    TextView tv_center;
    ImageView iv_light;
    TextView tv_inputtext;
    TextView tv_recede;
    TextView tv_num;
    TextView tv_add;
    ImageView tv_lock;
    RecyclerView rl_show;
    private int id = 0;
    /**
     * Saved user name; it prefixes every local storage key this screen uses (order, time and
     * lock).
     */
    private String phone = "";
    /**
     * Storage key taken from the launch intent; showsource writes a second copy of the order JSON
     * under it.
     */
    private String key = "";
    private InventoryDate inventoryDate;
    private InventoryDateDetail inventoryDateDetail;
    private MyApplication instance = null;
    private ArrayList<InventoryItemData> inventoryItemDatas2all;
    private TempCodeSufaceAdapter adapter;
    private boolean isQiang = false;
    /**
     * Whether the failure sound plays when the server returns an error code; set from
     * printAddRecede() == 1.
     */
    private boolean isplay;
    /**
     * Last code that got a server response; together with the stored time it suppresses a repeat
     * of the same code within 1000 ms.
     */
    private String olders = null;
    private DialogShow dialogShow;
    private MediaPlayer mediaPlayerFaile;
    private boolean issao = false;
    /**
     * Quantity applied to each scan while lock is on; the add and recede buttons skip zero, and
     * the keypad clamps values to at least 1.
     */
    private int num = 1;
    private boolean isConn = false;

    public static void start(Activity activity, int requestCode) {
        start(activity, 0, "", requestCode);
    }

    /**
     * The caller receives the outcome in onActivityResult under requestCode; back() always returns
     * RESULT_OK with extra saomiao set to 1.
     */
    public static void start(Activity activity, int id, String key, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("key", key);
        intent.setClass(activity, GoodsTempCodeSufaceViewActivity.class);
        // The transition is set after startActivityForResult so that it applies to this launch.
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    private GoodsTempCodeSufaceViewActivity mContext;

    @Override
    public int bindLayout() {
        return R.layout.activity_goods_sufaceview_code;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mQrcodeReaderView != null) {
            mQrcodeReaderView.onDestroy();
        }
        // The receiver and service binding exist only on SUNMI devices, so these null checks keep
        // unregister and unbind from running on other devices.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (conn != null) {
            unbindService(conn);
        }
        mContext = null;
        id = 0;
        phone = null;
        key = null;
        inventoryDate = null;
        instance = null;
        isQiang = false;
        isplay = false;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        olders = null;
        customDialogShowNumber = null;
        issao = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        vibrate = false;
        isOpenCamera = false;
        ifOpenLight = 0;
        height = 0;
        width = 0;
        api2 = null;
        type = null;
        ordertype = 1;
        rebate = 0;
        ishistoryprice = false;
        isOffline = false;
        scanCodeOrder = null;
        dialogShow = null;
        if (mediaPlayerFaile != null) {
            mediaPlayerFaile.release();
        }
        mediaPlayerFaile = null;
        price = 0;
        specialinfo = null;
        position = 0;
        packagecount = 0;
        toast = null;
        num = 0;
        lock = false;
    }

    @Override
    public void resume() {
    }

    private int height;
    private int width;

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        id = getIntent().getIntExtra("id", 0);
        key = getIntent().getStringExtra("key");
        height = wm.getDefaultDisplay().getHeight();
        width = wm.getDefaultDisplay().getWidth();
        this.mContext = this;
        phone = ToolFile.getString("sp_user_name");
        ImageShowManager.getInstance().setNormalImage(R.drawable.iconshoudiantong, iv_light);
        issao = true;
        // Restores the per-user lock setting, where a stored 1 means locked; the default passed in
        // is the current field value (false), so a first run starts unlocked.
        lock = ToolFile.getInt(phone + "lock", lock == true ? 1 : 0) == 1 ? true : false;
        tv_lock.setImageResource(lock ? R.drawable.iconsuoguanshang : R.drawable.iconkaisuo);
        num = 1;
        initBeepSound();
        // 初始化RecyclerView
        ArrayList<ScanCodeOrder> scanCodeOrders = new ArrayList<>();
        adapter = new TempCodeSufaceAdapter(R.layout.item_temcodesuface, scanCodeOrders, new TempCodeSufaceAdapter.IOnItemClickListener() {
            @Override
            public void onViewItemClick(View view, int index) {
                // Saves the current order under phone + "order" before opening the product screen,
                // so the order is on disk while that screen is open.
                scanCodeOrder = adapter.getData().get(index);
                type = scanCodeOrder.getPguid();
                ToolFile.putString(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
                inventoryDate.getOrdertype();
                AddGoodsActivity.start(GoodsTempCodeSufaceViewActivity.this, type);
            }

            @Override
            public void onDelItemClick(View view, int index) {
                // Deleting a row undoes that scan. If the product has no detail in the order, the
                // row is simply dropped. Otherwise showsource runs with the negated scan count and
                // mode 0. Example: a row with scannum 3 calls showsource(-3, 0), which takes 3 off
                // the line's piece count and removes the row. Negative counts never take the
                // pack-size branch in addItmenumPie.
                scanCodeOrder = adapter.getData().get(index);
                type = scanCodeOrder.getPguid();
                position = getPosition();
                if (position == -1) {
                    adapter.getData().remove(scanCodeOrder);
                    adapter.notifyDataSetChanged();
                    return;
                }
                inventoryDateDetail = inventoryDate.getDetails().get(position);
                inventoryItemDatas2all = inventoryDate.getDetails().get(position).getColorsizes();
                // Uses the row's pack size so the quantity recomputed in addItmenumPie uses this
                // product's packagecount.
                packagecount = scanCodeOrder.getPackagecount();
                showsource(0 - scanCodeOrder.getScannum(), 0);
            }
        });
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(this);
        myLinearLayoutManager.setSmoothScrollbarEnabled(true);
        myLinearLayoutManager.setAutoMeasureEnabled(true);
        rl_show.setLayoutManager(myLinearLayoutManager);
        rl_show.setHasFixedSize(true);
        rl_show.setNestedScrollingEnabled(false);
        rl_show.setAdapter(adapter);
        isplay = ToolString.getInstance().printAddRecede() == 1 ? true : false;
        mediaPlayerFaile = MediaPlayer.create(this, R.raw.fail);
        instance = MyApplication.getInstance();
        // The draft order must already be stored under this key, because the following lines read
        // from it directly.
        inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getString(phone + "order"),
                InventoryDate.class);
        ordertype = inventoryDate.getOrdertype();
        rebate = inventoryDate.getClientrebate();
        // A client rebate of 0 is stored as 100 percent, so the rebate scaling in soucreChange
        // leaves prices unchanged.
        if (rebate == 0) {
            rebate = 100;
            inventoryDate.setClientrebate(100);
        }
        api2 = instance.getAPI2();
        // The hardware scanner is set up only when Build.BRAND is exactly "SUNMI".
        if (Build.BRAND.equals("SUNMI")) {
            bindScannerService();
            registerReceiver();
        }
        if (mQrcodeReaderView != null) {
            mQrcodeReaderView.setType(BarcodeType.CUSTOM);
            mQrcodeReaderView.setDelegate(new QRCodeView.Delegate() {

                @Override
                public void onScanQRCodeSuccess(String result) {
                    // The first decoded result passes and sets isHandling; result() clears the
                    // flag 1000 ms later, so results within that window are ignored. Decoding is
                    // restarted in both cases so the camera keeps scanning.
                    if (!isHandling) {
                        isHandling = true;
                        result(result);
                    }
                    if (mQrcodeReaderView != null) {
                        mQrcodeReaderView.startSpotAndShowRect();
                    }
                }

                @Override
                public void onCameraAmbientBrightnessChanged(boolean isDark) {

                }

                @Override
                public void onScanQRCodeOpenCameraError() {

                }
            });
            mQrcodeReaderView.startSpotAndShowRect();
        }
    }

    private IScanInterface scanInterface;

    /**
     * Binds to the scanner service by package and action; scanInterface is set asynchronously in
     * onServiceConnected and cleared on disconnect, so it is null until the connection arrives.
     */
    public void bindScannerService() {
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                scanInterface = IScanInterface.Stub.asInterface(service);
                isConn = true;
                Log.i("setting", "Scanner Service Connected!");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.e("setting", "Scanner Service Disconnected!");
                isConn = false;
                scanInterface = null;
            }
        };
        // Stored so onDestroy can unbind it.
        this.conn = conn;
        Intent intent = new Intent();
        intent.setPackage("com.sunmi.scanner");
        intent.setAction("com.sunmi.scanner.IScanInterface");
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    private BroadcastReceiver receiver;
    private ServiceConnection conn;
    private static final String SOURCE = "source_byte";
    private static final String DATA = "data";
    private static final String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";

    private void registerReceiver() {
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String code = intent.getStringExtra(DATA);
                intent.getStringExtra(SOURCE);
                // onReceive gets the context the receiver was registered with, which is this
                // activity; missing or empty codes are ignored.
                if (context instanceof GoodsTempCodeSufaceViewActivity) {
                    if (code != null && !code.isEmpty()) {
                        Log.e("-------", intent.toString());
                        Log.e("-------code", code);
                        saomiaocode(code);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_DATA_CODE_RECEIVED);
        registerReceiver(receiver, filter);
    }

    private void saomiaocode(String code) {
        // Hardware scans are processed only when the configured scan mode equals this label value.
        // They skip result() and isHandling, so the only repeat guard they get is the one in
        // barcodeAll.
        if (ToolString.getInstance().valueSaomiao().trim().equals("标签码")) {
            barcodeAll(code);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mQrcodeReaderView != null) {
            // The camera is released while the screen is not visible, and onStart reopens it and
            // restarts decoding.
            mQrcodeReaderView.stopCamera();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mQrcodeReaderView != null) {
            mQrcodeReaderView.startCamera();
            mQrcodeReaderView.startSpotAndShowRect();
        }
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so back() can set the result before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        if (toast != null) {
            toast.cancel();
        }
        Intent intent = new Intent();
        intent.putExtra("saomiao", 1);
        setResult(RESULT_OK, intent);
        finish();
        // Plays the reverse of the transition used when the screen was launched.
        overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A picked image is resolved to a file path by the ImgUtil helper chosen by SDK
                // level, then decoded; a successful decode reaches the delegate like a camera
                // scan.
                case 144://选择扫码图片
                    isOpenCamera = true;
                    String imagePath = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        imagePath = ImgUtil.getInstance().handleImageOnKitKat(this, data);
                    } else {
                        imagePath = ImgUtil.getInstance().handleImageBeforeKitKat(this, data);
                    }
                    if (mQrcodeReaderView != null) {
                        mQrcodeReaderView.decodeQRCode(imagePath);
                    }
                    break;
                case 70:
                    // Reloads the order that another screen wrote under phone + "order", then
                    // empties that entry.
                    inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getString(phone + "order"),
                            InventoryDate.class);
                    ToolFile.putString(phone + "order", "");
                    break;
            }
        }
    }

    /**
     * A null result reports failure; otherwise the code goes through result() without the
     * isHandling gate.
     */
    public void handleQrCode(String result) {
        if (result == null) {
            if (toast != null) {
                toast.cancel();
            }
            toast = ToolAlert.showShortToast("扫描失败!");
        } else {
            result(result);
        }
    }

    private volatile boolean isHandling;

    private KeyboardViewDialog customDialogShowNumber;

    /**
     * Manual entry: OK sends the typed text through result() and leaves the dialog open, so each
     * server response calls setSource on it. Cancel nulls the field, so later responses skip
     * setSource.
     */
    private void dialog() {
        customDialogShowNumber = new KeyboardViewDialog(this, KeyboardViewDialog.NORMAL_TYPE);
        customDialogShowNumber.setCanceledOnTouchOutside(true);
        customDialogShowNumber.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                String content = dialog.getText();
                result(content);
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                customDialogShowNumber = null;
            }
        }).setTop(false, false, 3, false);
        customDialogShowNumber.show();
    }

    private void result(String result) {
        if (tv_add != null) {
            // Posting on a view runs the reset on the main thread after 1000 ms, which reopens the
            // camera gate in onScanQRCodeSuccess.
            tv_add.postDelayed(() -> {
                isHandling = false;
            }, 1000);
        }
        // A null or empty code only shows the failure toast and makes no request.
        if (result != null && !result.equals("")) {
            issao = false;
            barcodeAll(result);
        } else {
            if (toast != null) {
                toast.cancel();
            }
            toast = ToolAlert.showShortToast("扫描失败!");
        }
    }

    private ScanCodeOrder scanCodeOrder;

    private void barcodeAll(String etcode) {
        long time = System.currentTimeMillis();
        // When no time is stored, ts defaults to now and the difference is 0. Example: a response
        // was stamped at t = 0 and the same code arrives at t = 500, so 500 <= 1000 and the scan
        // is ignored. The stamp is written only when a response arrives, so the window is measured
        // from the last response.
        long ts = ToolFile.getLong(phone + "time", time);
        Log.e("----------barcodeAll-", time + "=====" + ts);
        // 同一标签码一秒内重复扫描时忽略
        if (olders != null && etcode.equals(olders) && (time - ts) <= 1000) {
            return;
        }
        // The beep plays before the request, so unknown codes also beep. The request's last
        // argument is false for order types 3 and 4 and true for all others.
        playBeepSoundAndVibrate();
        // 通过RetrofitManager调用接口
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).ScanCodeOrder(
                        etcode, inventoryDate.getClientguid() == null ?
                                "00000000-0000-0000-0000-000000000000" :
                                inventoryDate.getClientguid()
                        , inventoryDate.getLguid() == null ?
                                "00000000-0000-0000-0000-000000000000" :
                                inventoryDate.getLguid()
                        , "" + ordertype, inventoryDate.getSguid(), (ordertype == 3 || ordertype == 4 ? false : true))
                        .map(new HttpResultFuncAll<GlobalResponse<ScanCodeOrder>>()),
                new ProgressSubscriber<GlobalResponse<ScanCodeOrder>>(new SubscriberOnNextListener<GlobalResponse<ScanCodeOrder>>() {
                    @Override
                    public void onNext(GlobalResponse<ScanCodeOrder> result) {
                        // Time and code are recorded for every response, including error codes, so
                        // repeat suppression also applies to codes the server rejected.
                        ToolFile.putLong(phone + "time", System.currentTimeMillis());
                        olders = etcode;
                        if (customDialogShowNumber != null) {
                            customDialogShowNumber.setSource();
                        }
                        // Code 0 means success; a null data payload means the label code is not
                        // known to the server.
                        if (result.code == 0) {
                            scanCodeOrder = result.data;
                            if (scanCodeOrder == null) {
                                ToolDialog.dialogShow(GoodsTempCodeSufaceViewActivity.this, "系统中没有该标签码");
                            } else {
                                scanCodeOrder.setCode(etcode);
                                // With lock on, the quantity comes from tv_num; blank or 0 becomes
                                // 1, and negative values are kept, so a locked scan after recede
                                // subtracts. With lock off, each scan counts 1, and addItmenumPie
                                // may replace that with the pack size.
                                if (lock) {
                                    String strNum = tv_num.getText().toString().trim();
                                    if (strNum != null && !strNum.equals("")) {
                                        num = Integer.parseInt(strNum);
                                    } else
                                        num = 0;
                                    if (num == 0) {
                                        num = 1;
                                    }
                                    tv_num.setText("" + num);
                                } else {
                                    num = 1;
                                }
                                scanCodeOrder.setScannum(num);
                                source();
                            }
                        } else {
                            if (isplay) {
                                // The failure player is recreated if it is missing, so the sound
                                // still plays.
                                if (mediaPlayerFaile == null) {
                                    mediaPlayerFaile = MediaPlayer.create(GoodsTempCodeSufaceViewActivity.this, R.raw.fail);
                                }
                                mediaPlayerFaile.start();
                            }
                            String apiKey = api2;
                            String result1 = result.message;
                            int position = result.code;
                            if (toast != null) {
                                toast.cancel();
                            }
                            toast = ToolAlert.showShortToast(result.message);
                        }
                    }
                }, GoodsTempCodeSufaceViewActivity.this, false, api2 + "LBLabel/ScanCodeOrder "));
    }

    /**
     * Whether a non-zero history price overrides the computed price; source takes it from the
     * existing detail when the product is already in the order and uses true otherwise.
     */
    private boolean ishistoryprice = true;
    private boolean isOffline = true;

    private void source() {
        type = scanCodeOrder.getPguid();
        // Only responses with a product pguid continue; type holds that pguid and is what
        // getPosition matches against.
        if (type != null) {
            position = getPosition();
            ishistoryprice = true;
            if (position != -1) {
                ishistoryprice = inventoryDate.getDetails().get(position).ishistoryprice();
            }
            initDate();
        }
    }

    private void initDate() {
        position = getPosition();
        // A product not yet in the order gets a fresh detail and an empty line list; otherwise the
        // existing detail and its lines are edited in place.
        if (position == -1) {
            inventoryDateDetail = new InventoryDateDetail();
            inventoryItemDatas2all = new ArrayList<>();
        } else {//录入过
            inventoryDateDetail = inventoryDate.getDetails().get(position);
            inventoryItemDatas2all = inventoryDate.getDetails().get(position).getColorsizes();
        }
        soucreChange();
    }

    private long price;
    private String specialinfo = "";
    private int position = -1;
    private int packagecount = 1;

    private void soucreChange() {
        if (scanCodeOrder != null) {
            InventoryItemData inventoryItemData = new InventoryItemData();
            inventoryItemData.setCguid(inventoryDate.getCguid());
            inventoryItemData.setSguid(inventoryDate.getSguid());
            inventoryItemData.setOguid(inventoryDate.getOrderid());
            inventoryItemData.setPicurl(scanCodeOrder.getPicurl());
            inventoryItemData.setPguid(scanCodeOrder.getPguid());
            inventoryItemData.setPackagecount(scanCodeOrder.getPackagecount());
            inventoryItemData.setSizename(scanCodeOrder.getSizename());
            inventoryItemData.setSizeguid(scanCodeOrder.getSizeguid());
            inventoryItemData.setColorguid(scanCodeOrder.getColorguid());
            inventoryItemData.setColorname(scanCodeOrder.getColorname());
            inventoryItemData.setOriginstore(scanCodeOrder.getQuantity());
            inventoryItemData.setClientprice(scanCodeOrder.getClientprice());
            // Order types 1, 6 and 4 price from tprice and skutprice; all other types use cprice
            // and skucprice.
            inventoryItemData.setBaseprice(ordertype == 1 || ordertype == 6 || ordertype == 4 ? scanCodeOrder.getTprice() : scanCodeOrder.getCprice());
            inventoryItemData.setSkuprice(ordertype == 1 || ordertype == 6 || ordertype == 4 ? scanCodeOrder.getSkutprice() : scanCodeOrder.getSkucprice());
            inventoryItemData.setCprice(scanCodeOrder.getCprice() + scanCodeOrder.getSkucprice());
            // Worked example: base 1000, client 0 and sku 200 give price 1200. A productrate of 90
            // gives 1080. A rebate of 80 then gives 1080 * 80 / 100 = 864. Each step passes
            // through formatYuan and is truncated to long. A productrate of 0 is stored as 100
            // first.
            price = inventoryItemData.getBaseprice() + inventoryItemData.getClientprice() + inventoryItemData.getSkuprice();
            if (scanCodeOrder.getProductrate() == 0) {
                scanCodeOrder.setProductrate(100);
            }
            double prices = (price * scanCodeOrder.getProductrate()) / 100.0;
            inventoryItemData.setPrice((long) ToolString.getInstance().formatYuan(prices).doubleValue());
            if (rebate != 100) {
                inventoryItemData.setPrice((long) ToolString.getInstance().formatYuan(prices * rebate / 100).doubleValue());
            }
            // For order types 6 and 1, a non-zero history price replaces the computed price when
            // ishistoryprice is set.
            if ((ordertype == 6 || ordertype == 1) && scanCodeOrder.getHistoryprice() != 0 && ishistoryprice) {
                inventoryItemData.setPrice(scanCodeOrder.getHistoryprice());
            }
            if (inventoryItemData.getColorguid().equals(scanCodeOrder.getColorguid())
                    && inventoryItemData.getSizeguid().equals(scanCodeOrder.getSizeguid())) {
                inventoryItemData.setCode(scanCodeOrder.getCode());
            }
            // Counts start at zero; addItmenumPie adds the scanned quantity afterwards.
            inventoryItemData.setAmount(0);
            inventoryItemData.setQuantity(0);
            inventoryItemData.setGroupcount(0);
            inventoryItemData.setPiececount(0);
            inventoryItemData.setId(0);
            // Type 3 tracks the difference between counted quantity and original stock;
            // addItmenumPie recomputes it after counting.
            if (ordertype == 3) {
                inventoryItemData.setBreakqty(inventoryItemData.getQuantity()
                        - inventoryItemData.getOriginstore());
                inventoryItemData.setIszero(false);
            }
            packagecount = scanCodeOrder.getPackagecount();
            // For a product already in the order, the new line is added only if no line has the
            // same colour and size, so repeat scans of one variant add to the existing line.
            if (position != -1) {
                inventoryDateDetail = inventoryDate.getDetails().get(position);
                inventoryItemDatas2all = inventoryDate.getDetails().get(position).getColorsizes();
                int size = inventoryItemDatas2all.size();
                int pieces = -1;
                for (int i = 0; i < size; i++) {
                    InventoryItemData itemData2 = inventoryItemDatas2all.get(i);
                    if (itemData2.getColorguid().equals(scanCodeOrder.getColorguid())
                            && itemData2.getSizeguid().equals(scanCodeOrder.getSizeguid())) {
                        pieces = i;
                    }
                    if (pieces != -1) break;
                }
                if (pieces == -1) {
                    inventoryItemDatas2all.add(inventoryItemData);
                }
                inventoryDateDetail.setColorsizes(inventoryItemDatas2all);
            } else {
                // A new product's detail takes its header from the order and the response, with a
                // one-line list holding the new line.
                inventoryDateDetail.setPackagecount(packagecount);
                inventoryDateDetail.setCguid(inventoryDate.getCguid());
                inventoryDateDetail.setSguid(inventoryDate.getSguid());
                inventoryDateDetail.setOguid(inventoryDate.getOrderid());
                inventoryDateDetail.setLguid(inventoryDate.getLguid());
                inventoryDateDetail.setPguid(scanCodeOrder.getPguid());
                inventoryDateDetail.setClientguid(inventoryDate.getClientguid());
                inventoryDateDetail.setItemno(scanCodeOrder.getItemno());
                inventoryDateDetail.setName(scanCodeOrder.getName());
                inventoryDateDetail.setPackagecount(scanCodeOrder.getPackagecount());
                inventoryDateDetail.setSunit(scanCodeOrder.getSunit());
                inventoryDateDetail.setBunit(scanCodeOrder.getBunit());
                inventoryDateDetail.setQuantity(0);
                inventoryDateDetail.setAmount(0);
                inventoryDateDetail.setGroupcount(0);
                inventoryDateDetail.setPiececount(0);
                inventoryDateDetail.setId(0);
                inventoryDateDetail.setPicurl(scanCodeOrder.getPicurl());
                inventoryDateDetail.setRebate(rebate);
                inventoryDateDetail.setPrice(ordertype == 1 || ordertype == 6 || ordertype == 4 ? scanCodeOrder.getTprice() : scanCodeOrder.getCprice());
                ArrayList<InventoryItemData> listCsz = new ArrayList<>();
                listCsz.add(inventoryItemData);
                inventoryDateDetail.setColorsizes(listCsz);
            }
            // The price is set after both branches so existing details also get the current base
            // price.
            inventoryDateDetail.setPrice(ordertype == 1 || ordertype == 6 || ordertype == 4 ? scanCodeOrder.getTprice() : scanCodeOrder.getCprice());
            // A placeholder value is normalised to an empty string before it is stored.
            if (specialinfo.equals("空")) {
                specialinfo = "";
            }
            inventoryDateDetail.setSpecialinfo(specialinfo);
            // The list reference is refreshed because the new-product branch replaced the detail's
            // list.
            inventoryItemDatas2all = inventoryDateDetail.getColorsizes();
            //计算并显示,录入数量
            showsource(scanCodeOrder.getScannum(), 1);
        }
    }

    //查找集合中是否包含重复的数据
    private int getPosition() {
        // Returns the index of the first detail whose pguid equals type, or -1 when the order has
        // no details or type is null.
        if (inventoryDate.getDetails() == null || inventoryDate.getDetails().size() == 0) {
            return -1;
        }
        for (int i = 0; i < inventoryDate.getDetails().size(); i++) {
            if (inventoryDate.getDetails().get(i).getPguid() != null
                    && type != null
                    && inventoryDate.getDetails().get(i).getPguid().equals(type)) {
                return i;
            }
        }
        return -1;
    }

    private int ordertype = 1;

    private int rebate = 100;

    //查询总数量
    private void showsource(int source, int isplay) {
        // The isplay parameter shadows the field: 1 adds the scanned row to the top of the list,
        // any other value removes it. An empty string from addItmenumPie means no matching line,
        // so no toast is shown.
        if (toast != null) {
            toast.cancel();
        }
        String ff = addItmenumPie(source);
        if (!ff.equals("")) {
            toast = MyToast.makeTextAnim(this, ff, 300, R.style.anim_view);
            toast.show();
        }
        if (scanCodeOrder != null) {
            //添加扫码成功的条目，动态填充
            if (isplay == 1) {
                adapter.getData().add(0, scanCodeOrder);
                adapter.notifyDataSetChanged();
            } else {//移除已有的条目
                adapter.getData().remove(scanCodeOrder);
                adapter.notifyDataSetChanged();
            }
        }
        inventoryDateDetail.setColorsizes(inventoryItemDatas2all);
        inventoryDateDetail.setIshistoryprice(ishistoryprice);
        position = getPosition();
        allNum();
        // The detail is always removed from its old index and, when its quantity is non-zero,
        // reinserted at index 0. This keeps one entry per product, most recent first, and drops
        // products whose quantity falls to 0.
        if (inventoryDateDetail.getQuantity() == 0) {
            if (position != -1) {
                inventoryDate.getDetails().remove(position);
            }
        } else {
            if (position != -1) {
                inventoryDate.getDetails().remove(position);
            }
            if (inventoryDate.getDetails() == null) {
                ArrayList<InventoryDateDetail> inventoryDateDetails = new ArrayList<>();
                inventoryDateDetails.add(inventoryDateDetail);
                inventoryDate.setDetails(inventoryDateDetails);
            } else {
                inventoryDate.getDetails().add(0, inventoryDateDetail);
            }
        }
        // The order is written under both the per-user key and the launch key.
        ToolFile.putString(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
        ToolFile.putString(key, ToolGson.getInstance().toJson(inventoryDate));
    }

    private Toast toast = null;

    //增加数量-扫码-更新
    private String addItmenumPie(int source) {
        // Finds the line matching the scan's colour and size, or returns "" when there is none.
        int size = inventoryItemDatas2all.size();
        Log.e("-----", ToolGson.getInstance().toJson(scanCodeOrder));
        int position2 = -1;
        for (int i = 0; i < size; i++) {//规格匹配
            InventoryItemData itemData2 = inventoryItemDatas2all.get(i);
            if (itemData2.getColorguid().equals(scanCodeOrder.getColorguid())
                    && itemData2.getSizeguid().equals(scanCodeOrder.getSizeguid())) {
                position2 = i;
            }
            if (position2 != -1) break;
        }
        if (position2 == -1) {
            return "";
        }
        if (inventoryItemDatas2all != null) {
            long piece = 0;
            if (lock) {
                piece = inventoryItemDatas2all.get(position2).getPiececount() + source;
                inventoryItemDatas2all.get(position2).setPiececount(piece);
                scanCodeOrder.setScannum(source);
            } else {
                // Example: packagecount 6, empty line, unlocked scan of 1 gives piece 6 and
                // quantity 0 * 6 + 6 = 6. scannum is set to 6, so deleting the row later subtracts
                // 6. With lock on, the pack size is ignored and source is added as is.
                if (packagecount != 1 && source > 0) {
                    piece = inventoryItemDatas2all.get(position2).getPiececount() + packagecount;
                    inventoryItemDatas2all.get(position2).setPiececount(piece);
                    scanCodeOrder.setScannum(packagecount);
                } else {
                    piece = inventoryItemDatas2all.get(position2).getPiececount() + source;
                    inventoryItemDatas2all.get(position2).setPiececount(piece);
                    scanCodeOrder.setScannum(source);
                }
            }
            // Quantity is recomputed as groupcount times packagecount plus piececount, using the
            // pack size of the last scanned or deleted row.
            inventoryItemDatas2all.get(position2).setQuantity(
                    inventoryItemDatas2all.get(position2).getGroupcount() * packagecount
                            + inventoryItemDatas2all.get(position2).getPiececount());
            if (ordertype == 3) {
                inventoryItemDatas2all.get(position2).setBreakqty(inventoryItemDatas2all.get(position2).getQuantity()
                        - inventoryItemDatas2all.get(position2).getOriginstore());
            }
            // Toast text in the form name/itemno/colour/size/quantity.
            return inventoryDateDetail.getName() + "/"
                    + inventoryDateDetail.getItemno() + "/"
                    + inventoryItemDatas2all.get(position2).getColorname() + "/"
                    + inventoryItemDatas2all.get(position2).getSizename() + "/"
                    + inventoryItemDatas2all.get(position2).getQuantity();
        }
        return "";
    }

    //计算数量
    private void allNum() {
        ToolString.getInstance().getGoodDefaultSave();
        // Sums each line's quantity and sets its amount to quantity times price. Example: lines
        // with 6 at 864 and 2 at 500 give amounts 5184 and 1000, so the detail gets quantity 8 and
        // amount 6184. The total quantity is narrowed to int.
        long totalnum = 0;
        long totalprice = 0;
        if (inventoryItemDatas2all != null) {
            for (int i = 0; i < inventoryItemDatas2all.size(); i++) {
                totalnum += inventoryItemDatas2all.get(i).getQuantity();
                inventoryItemDatas2all.get(i).setAmount(inventoryItemDatas2all.get(i).getQuantity()
                        * inventoryItemDatas2all.get(i).getPrice());
                totalprice += inventoryItemDatas2all.get(i).getAmount();
            }
        }
        inventoryDateDetail.setAmount(totalprice);
        inventoryDateDetail.setQuantity((int) totalnum);
    }

    private String api2 = null;
    private String type = null;

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_light://闪光灯
                IfOpenLight();
                break;
            case R.id.tv_inputtext://输入
                dialog();
                break;
            // Toggles lock and saves it per user, so the next launch restores it.
            case R.id.tv_lock:
                lock = !lock;
                tv_lock.setImageResource(lock ? R.drawable.iconsuoguanshang : R.drawable.iconkaisuo);
                ToolFile.putInt(phone + "lock", lock == true ? 1 : 0);
                break;
            case R.id.tv_recede:
                // Recede and add skip zero: 1 steps to -1 and -1 steps to 1, so the buttons never
                // set num to 0.
                num--;
                if (num == 0) {
                    num = -1;
                }
                tv_num.setText("" + num);
                break;
            case R.id.tv_num:
                KeyboardViewDialog customDialogShowNumber = new KeyboardViewDialog(this, tv_num.getText().toString(), "请输入数量");
                customDialogShowNumber.setCanceledOnTouchOutside(true);
                customDialogShowNumber.setTitleText("请输入数量");
                customDialogShowNumber.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        String content = dialog.getText();
                        // Blank input or any value below 1 becomes 1, so the keypad cannot set a
                        // negative quantity.
                        if (content == null || content.equals("")) {
                            content = "1";
                        } else if (Integer.parseInt(content) < 1) {
                            content = "1";
                        }
                        tv_num.setText(content);
                        num = Integer.parseInt(content);
                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                    }
                }).setTop(false, false, 3, false);
                customDialogShowNumber.show();
                break;
            case R.id.tv_add:
                num++;
                if (num == 0) {
                    num = 1;
                }
                tv_num.setText("" + num);
                break;
            case R.id.tv_sure:
            // Both the confirm button and the back row finish through back(), which sets the
            // result.
            case R.id.ll_back:
                back();
                break;
        }
    }

    private boolean lock = false;

    //打开关闭闪光灯
    public void IfOpenLight() {
        // Odd counts open the flashlight and even counts close it, so the first tap turns it on.
        ifOpenLight++;
        int i = ifOpenLight % 2;
        switch (i) {
            case 0:
                if (mQrcodeReaderView != null) {
                    mQrcodeReaderView.closeFlashlight();
                }
                break;
            case 1:
                if (mQrcodeReaderView != null) {
                    mQrcodeReaderView.openFlashlight();
                }
                break;
        }
    }

    private boolean vibrate;

    private static final long VIBRATE_DURATION = 200L;
    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };
    private MediaPlayer mediaPlayer;
    private static final float BEEP_VOLUME = 0.10f;

    /**
     * Prepares the beep once at 10 percent volume on the music stream; if loading fails,
     * mediaPlayer stays null and scans play no beep.
     */
    private void initBeepSound() {
        if (mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    private void playBeepSoundAndVibrate() {

        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        // Vibrates for 200 ms only when vibrate is true.
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    private boolean isOpenCamera = false;
    private int ifOpenLight = 0;
}
