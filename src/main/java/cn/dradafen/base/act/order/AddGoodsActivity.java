package cn.dradafen.base.act.order;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import cn.dradafen.base.hd.main.adapter.AbsCommonAdapter;
import cn.dradafen.base.hd.main.adapter.AbsViewHolder;
import cn.dradafen.base.act.adapter.AddGoodsItemAllAdapter;
import cn.dradafen.base.act.adapter.HorizontalListViewAdapter;
import cn.dradafen.base.act.good.GoodsAddActivity;
import cn.dradafen.base.act.good.GoodsPicMaxActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.widget.popmenu.MyToast;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.DaoSession;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.GoodsinfoDao;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.ImagePic;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.PicUpLoad;
import cn.dradafen.base.modle.PicturePostBack;
import cn.dradafen.base.modle.ProColors;
import cn.dradafen.base.modle.ProInfo;
import cn.dradafen.base.modle.ProSizes;
import cn.dradafen.base.modle.ScanCodeOrder;
import cn.dradafen.base.modle.Sku;
import cn.dradafen.base.modle.SkuEntity;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.BeanCloneUtil;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ImgUtil;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.ToolUpPic;
import cn.dradafen.base.widget.SyncHorizontalScrollView;
import cn.dradafen.base.hd.widget.dialog.DialogAddPic;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.widget.dialog.DialogShowList;
import cn.dradafen.base.hd.widget.dialog.InputRemarkDialog;
import cn.dradafen.base.widget.dialog.KeyViewDialog;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.widget.dialog.PopMenuGridViewString;
import cn.dradafen.base.widget.listview.GridViewInListView;
import cn.dradafen.base.widget.listview.ListViewInScrollView;
import cn.dradafen.base.hd.widget.popmenu.PopMenuViewGridview;
import cn.dradafen.label.R;

import com.project.ls.IScanInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Both listener interfaces send row and color-bar taps from the two adapters back into this
 * activity, which is passed as the callback object to each adapter's constructor in initView;
 * every such callback ends by changing the shared row list and refreshing.
 */
public class AddGoodsActivity extends BaseActivity implements AddGoodsItemAllAdapter.OnClickListener, HorizontalListViewAdapter.OnClickListener {
    SyncHorizontalScrollView contentHorsv;
    LinearLayout llBottom;
    TextView llRequstBlue;
    /**
     * Color bar adapter; its getT() list of SkuEntity is read back throughout, and each entity's
     * flag marks whether that color is selected for the next edit.
     */
    private HorizontalListViewAdapter horizontalAdapter;
    /**
     * Row list adapter; it shows inventoryItemDatas2, which holds the rows of the primary color in
     * color mode or the whole working list when the product has only one size.
     */
    private AddGoodsItemAllAdapter addGoodsItemAdapter;
    /**
     * Multi-select mode for the color bar, toggled by iv_add_num; while false, tapping a color
     * replaces the selection instead of adding to it.
     */
    private boolean isAddNum = false;
    /**
     * Selected color indexes into horizontalAdapter.getT(), stored as strings, so remove(position
     * + "") removes by value and parseInt turns entries back into indexes; in single-select mode
     * it holds one entry.
     */
    private ArrayList<String> arrayListSelect = new ArrayList<>();
    /**
     * Scratch list price in thousandths, written by soucreChange for each row before rate and
     * rebate are applied.
     */
    private long price = 0L;
    /**
     * Index of the primary color: its rows fill the row list and its picture fills ivOval;
     * update() resets it to the first selected index when several colors are selected.
     */
    private int colorSelector = 0;
    /**
     * Discount percent applied to list prices, where 100 means full price; initView replaces an
     * order rebate of 0 with 100 and the rebate dialog clamps input to 1..100.
     */
    private int rebate = 100;
    /**
     * Special marker text for this product line, such as 特 or 赠; an empty string stands for no
     * marker, and 空 is turned into "" wherever a stored marker is read.
     */
    private String specialinfo = "";
    Toolbar toolbar;
    TextView tvCenter;
    ImageView tvRightBtn;
    TextView tvName;
    LinearLayout llAmount;
    TextView tvAmount;
    ImageView ivOval;
    TextView tvAddNum;
    ImageView iv_add_num;
    TextView tvAll;
    ImageView iv_pricechange;
    TextView tv_show_stock;
    TextView tv_sizecolorname;
    LinearLayout ll_tgb;
    /**
     * Handler used for the SQL poll in delayRun and as the reply target of the two pop-up menus;
     * destroy() clears its queue and sets it to null.
     */
    private MyHandler mMyHandler;
    /**
     * Details of the loaded order as read in initView, where they only give the product count
     * shown on screen.
     */
    private ArrayList<InventoryDateDetail> details;
    /**
     * GUID of the product being edited, taken from the "goods" extra set by start(); it finds the
     * product's line in the order, its records in the database and is matched against scanned
     * labels.
     */
    private String type;
    /**
     * Index of this product's line inside inventoryDate.getDetails(), or -1 when the order does
     * not contain it yet; saveback() removes the entry at this index before inserting the new one,
     * so it must be refreshed with getPosition before saving.
     */
    private int position = -1;
    private ArrayList<SkuEntity> colors;
    /**
     * Working order whose details list receives the edited line; it is replaced by
     * inventoryDateEditor when a result for request code 1 comes back.
     */
    private InventoryDate inventoryDate;
    /**
     * Deep clone of the order as loaded, written back by back() so that leaving without confirming
     * keeps the original lines.
     */
    private InventoryDate inventoryDateSource;
    /**
     * Clone taken by upsource() just before the goods editor opens, holding the current edits so
     * they survive the reload that follows.
     */
    private InventoryDate inventoryDateEditor;
    /**
     * Reservation order loaded from phone + "reserinfo" when the order carries a real reserveguid;
     * its rows supply finished and unfinished counts per color and size.
     */
    private InventoryDate inventoryDateReserveInfo;
    private ProInfo goodsinfo;
    /**
     * Grid level chosen by initDate from the color and size counts: 货号级 for a single SKU, 颜色级 for
     * one size and several colors, 尺码级 otherwise.
     */
    private String configValue = "尺码级";
    private InventoryDateDetail inventoryDateDetail;
    /**
     * Full row list built by soucreChange, one InventoryItemData per color and size plus a return
     * copy of each when the line is split; the 2-D table reads and edits it directly.
     */
    private ArrayList<InventoryItemData> colorSizes;
    /**
     * True when the product has exactly one size; then the color bar is hidden and every edit
     * works on the adapter's full list instead of on the selected colors.
     */
    private boolean selectNoColor = false;
    /**
     * Default product settings; its pguid marks the default goods, for which price and rebate
     * editing are blocked and whose line is appended at the end of the order instead of the front.
     */
    private GoodDefaultSave goodDefaultSave = null;
    /**
     * Unit names for packages and pieces, taken from the goods record, then from app settings,
     * then falling back to 手 and 件.
     */
    private String packageUnit;
    private String productUnit;
    private boolean isOffline;
    /**
     * Self reference used for dialogs and intents; destroy() clears it, and
     * MyHandler.handleMessage ignores messages once it is null.
     */
    private AddGoodsActivity activity;
    /**
     * Reservation GUID of the order, or null when absent, blank or equal to the fixed empty GUID;
     * it is passed to the row adapter and chooses the stock text format.
     */
    private String reserveguid;
    /**
     * Path of the picture chosen or captured; uppic sets it to the camera output file before
     * launching the camera, and onActivityResult reads it back.
     */
    private String imageFilePath;
    LinearLayout ll_content;
    LinearLayout ll_root;
    TextView tv_pricename;
    TextView tv_num_all;
    TextView tv_amout_all;
    GridViewInListView listView;
    LinearLayout ll_size;
    LinearLayout ll_show_tgb;
    LinearLayout ll_show_tgb2;
    LinearLayout ll_show_price;
    View include_size_lever;
    View include_sizemore;
    TextView tvAdd;
    TextView tv_pro_num;
    TextView tvRecede;
    TextView tvAddNum2;
    TextView tvAdd2;
    TextView tvRecede2;
    ListViewInScrollView explvIn;
    View bottom;
    ListViewInScrollView leftListView;
    ListViewInScrollView rightListView;
    ScrollView scrollView;
    TextView tv_page;
    TextView tv_page2;
    /**
     * URL of the last uploaded picture, kept so the picUpLoad success callback can show it.
     */
    private String url = "";
    /**
     * Set to 1 when the order is reloaded after request code 1, so the next inventtotal resets the
     * color selection to the first color.
     */
    private int onac = 0;
    private boolean ishistory = false;
    /**
     * Last label lookup result from barcodeAll, with the scanned code stored in it before
     * sourceScan applies it.
     */
    private ScanCodeOrder scanCodeOrder = null;
    /**
     * Whether the add, remove and failure sounds play, read from ToolString.printAddRecede() in
     * initView.
     */
    private boolean isplay = false;
    private MediaPlayer mediaPlayerRecede = null;
    private MediaPlayer mediaPlayerplus = null;
    /**
     * Location GUID written into this product's line: the lguid of the existing line, otherwise
     * the order's, otherwise the fixed empty GUID.
     */
    private String currentlguid;
    /**
     * Prefill for the batch quantity dialog; inventtotal sets it to the first row's piece or group
     * count for single-SKU goods.
     */
    private String num = "0";
    /**
     * Pieces per package read from the goods record; 1 means the product is counted in pieces
     * only, and quantities are derived as pieces + groups × packagecount.
     */
    private int packagecount = 1;
    /**
     * Package size in force before the reload that follows request code 1; when it was not 1 and
     * the reloaded packagecount is 1, soucreChange converts stored groups into pieces with it.
     */
    private int packagecountUp = 1;
    /**
     * Order type from the loaded order: 1 prices rows at sale price, 2 at cost price and saves
     * without the price and return checks.
     */
    private int ordertype = 1;
    TextView tv_er;
    ImageView iv_er;
    /**
     * True while the scanner service is bound.
     */
    private boolean isConn = false;
    /**
     * Receiver for scan broadcasts, registered only on devices of the matching brand and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver receiver;
    /**
     * Broadcast action and extra keys with which the scanner service delivers a decoded code.
     */
    private static final String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    private static final String DATA = "data";
    private static final String SOURCE = "source_byte";
    /**
     * Binding to the scanner service, kept so onDestroy can unbind it.
     */
    private ServiceConnection conn;
    /**
     * Entries of the top-right grid menu; their ids 1, 2, 12 and 13 come back through MyHandler
     * message 1 into showtype.
     */
    private ArrayList<GvDate> mlist;
    /**
     * Special marker choices, built once and passed to the marker grid, which answers through
     * MyHandler message 3.
     */
    private ArrayList<String> mlist2;
    private ArrayList<String> mlist3;
    TextView tv_jl;
    ImageView iv_price;
    TextView tv_editor;
    /**
     * Scanner service interface obtained on connection; null while disconnected.
     */
    private IScanInterface scanInterface;
    /**
     * SQL sync helper used after request code 1; delayRun polls isComplete on it.
     */
    private ToolSql toolSql=null;
    /**
     * Guards the once-per-load reset of the row adapter's package mode in soucreChange; cleared
     * after request code 1 so the next reload can do it again.
     */
    private boolean isPackege = false;
    /**
     * Grid menu created on the first open of the top-right menu and reused afterwards, so it keeps
     * the entries built on that first open.
     */
    private PopMenuViewGridview ppMenuView = null;

    /**
     * Opens the editor for one product with request code 70; the caller must already have stored
     * the order JSON under phone + "order", since initView reads it from there.
     */
    public static void start(Activity activity, String goodsguid) {
        Intent intent = new Intent(activity, AddGoodsActivity.class);
        intent.putExtra("goods", goodsguid);
        activity.startActivityForResult(intent, 70);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Polls every 500 ms until ToolSql reports completion, then sends message 2 so MyHandler
     * reruns initDate on the refreshed data. Once complete it stops posting itself, and destroy()
     * removes any pending run before dropping the handler.
     */
    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            if (toolSql.isComplete()) {
                if (delayRun != null) {
                    if (mMyHandler != null) {
                        mMyHandler.removeCallbacks(delayRun);
                    }
                }
                // Message 2 is handled in MyHandler.handleMessage, which resets the primary color
                // to 0 before reloading.
                if (mMyHandler != null) {
                    mMyHandler.sendEmptyMessage(2);
                }
            }else {
                if (mMyHandler != null) {
                    mMyHandler.postDelayed(delayRun, 500);
                }
            }
        }
    };

    /**
     * Kind of the last tapped table cell, 0 for a header cell and 1 for a body cell; it chooses
     * the background restored after the dialog closes and whether the dialog is prefilled.
     */
    private int typeItem;
    /**
     * Last tapped table cell, kept highlighted while its dialog is open.
     */
    private TextView textView;
    /**
     * Unit of the batch quantity dialog: 1 sets package counts when packagecount is not 1, 2 sets
     * piece counts.
     */
    private int allpie = 1;
    /**
     * Counts of return rows and of all rows in the list being saved, kept in fields so the confirm
     * dialog callback in saveback(list) can read them.
     */
    int recedenum = 0;
    int size = 0;

    @Override
    public int bindLayout() {
        return R.layout.activity_editor_addgoods;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    /**
     * Loads the order, prepares empty adapters and sound players, and binds the scanner on
     * matching devices; rows are not built here, initDate fills them.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        Log.e("-------","开始加载数据");
        // Each load starts the table in quantity mode.
        shownum = true;
        activity = this;
        mMyHandler = new MyHandler();

        // Without a stored default product, a placeholder with the fixed empty GUID is used so
        // later pguid comparisons have a non-null value.
        if ((goodDefaultSave = ToolString.getInstance().getGoodDefaultSave()) == null) {
            goodDefaultSave = new GoodDefaultSave();
            goodDefaultSave.setPguid("00000000-0000-0000-0000-000000000000");
        }
        type = getIntent().getStringExtra("goods");

        // The order arrives as JSON under phone + "order"; if none is stored, inventoryDate stays
        // null, no adapters are created and doBusiness does nothing.
        inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getString(phone + "order"), InventoryDate.class);
        tv_editor.setText("销售价");
        if (inventoryDate != null) {
            // The stored copy is cleared at once; it is written again by back() with the untouched
            // clone or by saveback() with the edited order.
            ToolFile.putString(phone + "order", "");
            erwei = false;
            // Clone taken before any edit, for back() to restore.
            inventoryDateSource = BeanCloneUtil.getInstance().cloneTo(inventoryDate);
            ordertype = inventoryDate.getOrdertype();
            Log.e("--------",ordertype+"======");
            // The price column label follows the order type: 销售价 for type 1, 成本价 otherwise.
            tv_editor.setText(ordertype==1?"销售价":"成本价");
            reserveguid = inventoryDate == null ? null : inventoryDate.getReserveguid();
            // A null or blank reserveguid and the fixed empty GUID all mean no reservation and are
            // normalized to null.
            if (reserveguid == null || reserveguid.trim().equals("00000000-0000-0000-0000-000000000000") || reserveguid.trim().equals("")) {
                inventoryDateReserveInfo = null;
                reserveguid = null;
            } else {
                tv_show_stock.setText("库/未");
                inventoryDateReserveInfo = ToolGson.getInstance().jsonToBean(ToolFile.getString(phone + "reserinfo"), InventoryDate.class);

            }
            // An order rebate of 0 becomes 100 both here and in the order; the default product
            // also starts at 100.
            rebate = inventoryDate.getClientrebate();
            if (rebate == 0) {
                rebate = 100;
                inventoryDate.setClientrebate(100);
            } else {
                if (goodDefaultSave.getPguid().equals(type)) {
                    rebate = 100;
                }
            }
            // Both adapters start empty and are filled later by initDate and adapternotify; they
            // exist only when an order was loaded.
            ArrayList<SkuEntity> colorSelectors = new ArrayList<>();
            horizontalAdapter = new HorizontalListViewAdapter(colorSelectors, activity, this);
            listView.setAdapter(horizontalAdapter);
            ArrayList<InventoryItemData> inventoryItemData = new ArrayList<>();
            addGoodsItemAdapter = new AddGoodsItemAllAdapter(activity, inventoryItemData, this);
            addGoodsItemAdapter.setSource(reserveguid);
            explvIn.setAdapter(addGoodsItemAdapter);

            // The count shown is the number of product lines already in the order.
            details = inventoryDate.getDetails();
            if (details == null) {
                tv_pro_num.setText("0");
            } else {
                tv_pro_num.setText(details.size() + "");
            }
        }

        // printAddRecede() == 1 turns on the click sounds.
        isplay = ToolString.getInstance().printAddRecede() == 1 ? true : false;

        mediaPlayerRecede = MediaPlayer.create(activity, R.raw.recede);
        mediaPlayerplus = MediaPlayer.create(activity, R.raw.plus);

        // Only devices reporting the matching brand get the scanner service binding and the scan
        // broadcast receiver.
        if (android.os.Build.BRAND.equals("SUNMI")) {
            bindScannerService();
            registerReceiver();
        }
    }

    /**
     * Tap on the color bar. In multi-select mode the tap toggles the color: the first color added
     * becomes primary, the last selected color cannot be removed, and when one remains it becomes
     * primary. Example: selection ["2"], tapping 4 gives ["2","4"] with primary 2; tapping 2 off
     * leaves ["4"] and primary 4. In single mode the tapped color replaces the selection and
     * becomes primary.
     */
    @Override
    public void onClickHorizontalListView(int position) {
        // Positions past the end of the color list are ignored.
        if (position < horizontalAdapter.getCount()) {
            ArrayList<SkuEntity> items = horizontalAdapter.getT();
            SkuEntity selector = items.get(position);
            if (isAddNum) {//批量增加
                boolean flag = selector.isFlag();
                selector.setFlag(!flag);
                if (selector.isFlag()) {//增加
                    if (arrayListSelect.size() == 0) {//初始
                        colorSelector = position;
                        arrayListSelect = new ArrayList<>();
                        arrayListSelect.add(colorSelector + "");
                        show(items);
                    } else {
                        arrayListSelect.add(position + "");
                    }
                } else {//减少
                    // Removing the only remaining color is refused by putting its flag back.
                    if (arrayListSelect.size() == 1) {//最后一个不能去掉
                        selector.setFlag(flag);
                    } else {
                        arrayListSelect.remove(position + "");
                    }
                    if (arrayListSelect.size() == 1) {//选择只剩下一个，
                        colorSelector = Integer.parseInt(arrayListSelect.get(0));
                        show(items);
                    }
                }
                horizontalAdapter.updateListView(items);
            } else {
                // The old primary's flag is cleared only when the tapped color was not already
                // flagged, so re-tapping the primary keeps its flag.
                if (!selector.isFlag()) {
                    items.get(colorSelector).setFlag(false);
                    items.get(position).setFlag(true);
                }
                colorSelector = position;
                arrayListSelect = new ArrayList<>();
                arrayListSelect.add(colorSelector + "");
                show(items);
            }
        }
    }

    /**
     * Refreshes the row list for the primary color, the color bar and the picture; callers must
     * set colorSelector first.
     */
    private void show(ArrayList<SkuEntity> items) {
        inventoryItemDatas2 = getdata2();
        addGoodsItemAdapter.updateListView(inventoryItemDatas2);
        horizontalAdapter.updateListView(items);
        showPic(items, colorSelector);
    }

    private ArrayList<InventoryItemData> inventoryItemDatas2;

    /**
     * Filters the working list to rows whose color equals the primary color, keeping sale and
     * return rows alike; the result shares the row objects, so edits through it change the working
     * list too.
     */
    public ArrayList<InventoryItemData> getdata2() {
        ArrayList<InventoryItemData> inventoryItemDatas3 = new ArrayList<>();
        ArrayList<SkuEntity> items = horizontalAdapter.getT();
        for (int i = 0; i < inventoryItemDatas2all.size(); i++) {
            if (inventoryItemDatas2all.get(i).getColorguid().equals(items.get(colorSelector).getColorguid())) {
                inventoryItemDatas3.add(inventoryItemDatas2all.get(i));
            }
        }
        return inventoryItemDatas3;
    }

    /**
     * Table cell tap. The cell tag holds row%column into proColorses and proSizes, with column -1
     * for the left color column; e.g. "3%1" is color row 3, size column 1.
     */
    public void onClickView(View view, int index) {
        textView = (TextView) view;
        typeItem = index;
        // The cell stays highlighted until the dialog is confirmed or cancelled, when the
        // background chosen by typeItem is restored.
        textView.setBackgroundColor(getResources().getColor(R.color.bg454974));
        String tag = (String) view.getTag();
        String[] split = tag.split("%");
        int ancent = Integer.parseInt(split[0]);
        int last = Integer.parseInt(split[1]);
        addnumAll(ancent, last);
    }

    /**
     * Binds the scanner service by package and action with BIND_AUTO_CREATE; the connection sets
     * scanInterface and isConn, and conn is kept so onDestroy can unbind.
     */
    private void bindScannerService() {
        conn = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                scanInterface = IScanInterface.Stub.asInterface(service);
                isConn = true;
                Log.i("setting", "Scanner Service Connected!");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                isConn = false;
                scanInterface = null;
            }

        };
        Intent intent = new Intent();
        intent.setPackage("com.sunmi.scanner");
        intent.setAction("com.sunmi.scanner.IScanInterface");
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Each scan broadcast carrying a non-empty code string is passed to saomiaocode.
     */
    private void registerReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String data = intent.getStringExtra(DATA);
                String source = intent.getStringExtra(SOURCE);
                // The context check limits handling to a receiver registered by this activity.
                if ((context instanceof AddGoodsActivity) && data != null && !data.isEmpty()) {
                    saomiaocode(data);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_DATA_CODE_RECEIVED);
        registerReceiver(receiver, filter);
    }

    /**
     * Releases the receiver and the service binding made in initView; both stay null on other
     * devices, so nothing is released there.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (conn != null) {
            unbindService(conn);
        }
    }

    /**
     * Scans are applied only while the scan mode setting is 标签码.
     */
    private void saomiaocode(String data) {
        if (ToolString.getInstance().valueSaomiao().trim().equals("标签码")) {
            barcodeAll(data);
        }
    }

    /**
     * Looks up a scanned label on the server with the order's client, location and store. A code 0
     * reply with data is applied by sourceScan, a code 0 reply without data reports an unknown
     * label, and any other code plays the failure sound and shows the server error.
     */
    private void barcodeAll(String etcode) {
        // One fixed code string is ignored without a request.
        if (etcode.equals("http://qrcode.example/r/placeholder")) {
            return;
        }
        // Missing client or location GUIDs are sent as the fixed empty GUID.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ScanCodeOrder(etcode, inventoryDate.getClientguid() == null ? "00000000-0000-0000-0000-000000000000" : inventoryDate.getClientguid(), inventoryDate.getLguid() == null ? "00000000-0000-0000-0000-000000000000" : inventoryDate.getLguid(), "1", inventoryDate.getSguid(), true).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ScanCodeOrder>>() {
            @Override
            public void onNext(GlobalResponse<ScanCodeOrder> globalResponse) {
                if (globalResponse.code == 0) {
                    scanCodeOrder = globalResponse.data;
                    if (scanCodeOrder == null) {
                        ToolDialog.dialogShow(activity, "系统中没有该标签码");
                    } else {
                        scanCodeOrder.setCode(etcode);
                        sourceScan();
                    }
                } else {
                    if (isplay) {
                        if (mediaPlayerFaile == null) {
                            // The failure player is created on first use and released in
                            // destroy().
                            mediaPlayerFaile = MediaPlayer.create(activity, R.raw.fail);
                        }
                        mediaPlayerFaile.start();
                    }
                    String str = api2 + "LBLabel/ScanCodeOrder 返回错误信息 ：" + globalResponse.message + "(" + globalResponse.code + ")";
                    ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, str, 79831);
                }
            }
        }, activity, false, api2 + "LBLabel/ScanCodeOrder "));

    }

    /**
     * Applies a scanned label as one more unit. A row whose stored code equals the label gets it;
     * otherwise rows with the label's color and size that are not return rows get it and remember
     * the code. Pieces grow by 1 when packagecount is 1, else groups grow by 1: packagecount 6, 2
     * groups and 1 piece become 3 groups and quantity 19.
     */
    private void sourceScan() {
        // Labels belonging to another product are refused.
        if (type == null || !scanCodeOrder.getPguid().equals(type)) {
            ToolDialog.dialogShow(activity, "商品中没有该标签码");
            return;
        }
        // Nothing is counted until the row list has been filled at least once; the refresh at the
        // end still runs.
        if (inventoryItemDatas2 != null && inventoryItemDatas2.size() != 0 && inventoryItemDatas2all != null) {
            int size = inventoryItemDatas2all.size();
            for (int i = 0; i < size; i++) {
                // The first branch catches rows stamped by an earlier scan, and the else-if keeps
                // one row from being counted twice in one scan.
                if (inventoryItemDatas2all.get(i).getCode() != null && inventoryItemDatas2all.get(i).getCode().equals(scanCodeOrder.getCode())) {
                    inventoryItemDatas2all.get(i).setCode(scanCodeOrder.getCode());
                    if (packagecount == 1) {
                        long pieceCount = inventoryItemDatas2all.get(i).getPiececount() + 1;
                        inventoryItemDatas2all.get(i).setPiececount(pieceCount);
                    } else {
                        int group = inventoryItemDatas2all.get(i).getGroupcount() + 1;
                        inventoryItemDatas2all.get(i).setGroupcount(group);
                    }
                    inventoryItemDatas2all.get(i).setQuantity(inventoryItemDatas2all.get(i).getGroupcount() * packagecount + inventoryItemDatas2all.get(i).getPiececount());
                } else if (inventoryItemDatas2all.get(i).getColorguid().equals(scanCodeOrder.getColorguid()) && inventoryItemDatas2all.get(i).getSizeguid().equals(scanCodeOrder.getSizeguid()) && !inventoryItemDatas2all.get(i).isReturngoods()) {
                    inventoryItemDatas2all.get(i).setCode(scanCodeOrder.getCode());
                    if (packagecount == 1) {
                        long pieceCount = inventoryItemDatas2all.get(i).getPiececount() + 1;
                        inventoryItemDatas2all.get(i).setPiececount(pieceCount);
                    } else {
                        int groupCount = inventoryItemDatas2all.get(i).getGroupcount() + 1;
                        inventoryItemDatas2all.get(i).setGroupcount(groupCount);
                    }
                    inventoryItemDatas2all.get(i).setQuantity(inventoryItemDatas2all.get(i).getGroupcount() * packagecount + inventoryItemDatas2all.get(i).getPiececount());
                }
            }

        }
        adapternotify();
    }

    /**
     * Finds the location of this product's existing line before initDate; with several matching
     * lines the last one wins, since the loop does not stop at a match.
     */
    @Override
    public void doBusiness() {
        if (inventoryDate != null) {
            if (!isOffline) {
                if (type != null) {
                    ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
                    if (details != null && details.size() != 0) {
                        int size = details.size();
                        for (int i = 0; i < size; i++) {
                            InventoryDateDetail detailsBean = details.get(i);
                            if (detailsBean.getPguid().equals(type)) {
                                currentlguid = detailsBean.getLguid();
                            }
                        }
                    }
                }
            }
            initDate();
        }
        Log.e("-------","开始加载ok");

    }


    /**
     * Builds the product model for the current order: location, goods record, units, colors and
     * sizes from SQLite, the grid level, and one zeroed Sku per color and size. It ends in
     * soucreChange, which builds the rows. Goods missing from the database finish the activity
     * with result 2, and any exception goes to ToolSql.down.
     */
    private void initDate() {
        inventoryDateDetail = new InventoryDateDetail();
        inventoryDateDetail.setPguid(type);
        // The location falls back from the existing line to the order, then to the fixed empty
        // GUID.
        if (currentlguid == null) {
            currentlguid = inventoryDate.getLguid();
        }
        if (currentlguid == null) {
            currentlguid = "00000000-0000-0000-0000-000000000000";
        }
        inventoryDateDetail.setLguid(currentlguid);

        try {
            DaoSession daoSessionGoods = MyApplication.getInstance().getDaoSession();
            if (type != null) {
                // Goods are looked up by GUID in the greenDAO store and the first match is used.
                List<Goodsinfo> goodsinfoList = daoSessionGoods.getGoodsinfoDao().queryBuilder().where(GoodsinfoDao.Properties.guid.eq(type)).distinct().list();

                if (goodsinfoList.size() == 0) {
                    Intent intent = new Intent();
                    activity.setResult(2, intent);
                    activity.finish();
                } else {
                    Goodsinfo goodsinfo = goodsinfoList.get(0);
                    this.goodsinfo = new ProInfo();

                    // The real package size is kept in packagecount while the model itself is
                    // given 1.
                    packagecount = goodsinfo.getPackagecount();
                    this.goodsinfo.setPicurl(goodsinfo.getPicurl());
                    this.goodsinfo.setName(goodsinfo.getName());
                    this.goodsinfo.setGuid(type);
                    this.goodsinfo.setItemnum(goodsinfo.getItemnum());
                    this.goodsinfo.setItemno(goodsinfo.getItemno());
                    this.goodsinfo.setCprice(goodsinfo.getCprice());
                    this.goodsinfo.setTprice(goodsinfo.getTprice());
                    this.goodsinfo.setClientprice(0);
                    this.goodsinfo.setPackagecount(1);
                    this.goodsinfo.setSunit(goodsinfo.getSunit());
                    this.goodsinfo.setBunit(goodsinfo.getBunit());

                    packageUnit = this.goodsinfo.getBunit();
                    productUnit = this.goodsinfo.getSunit();
                    // Units fall back to the app settings, then to 件 for pieces and 手 for
                    // packages.
                    if (productUnit == null) {
                        productUnit = ToolString.getInstance().getProductUnit() == null ? "件" : ToolString.getInstance().getProductUnit();
                    }
                    if (packageUnit == null) {
                        packageUnit = ToolString.getInstance().getPackageUnit() == null ? "手" : ToolString.getInstance().getPackageUnit();
                    }
                    addGoodsItemAdapter.set(productUnit, packageUnit);
                    tv_page.setText(packageUnit);
                    tv_page2.setText(productUnit);
                    if (addGoodsItemAdapter != null) {
                        // show(-1) resets the row adapter's package mode before any rows are
                        // built.
                        show(-1);
                    }

                    // Colors come in dictionary order; the left outer join keeps colors that have
                    // no dictionary entry.
                    String sqlpColors = "select ProColors.dguid,ProColors.name,ProColors.picurl from ProColors left outer join ProDicts  on ProColors.dguid = ProDicts.guid where ProColors.pguid = ? order by ProDicts.orderno";
                    Cursor cursorpColors = MyApplication.getInstance().getDb().rawQuery(sqlpColors, new String[]{type});
                    proColorses = new ArrayList<>();
                    if (cursorpColors != null) {
                        cursorpColors.moveToFirst();
                        while (!cursorpColors.isAfterLast()) {
                            ProColors proColors = new ProColors();
                            String dguid = cursorpColors.getString(cursorpColors.getColumnIndex("dguid"));
                            String namemani = cursorpColors.getString(cursorpColors.getColumnIndex("name"));
                            String picurl = cursorpColors.getString(cursorpColors.getColumnIndex("picurl"));
                            proColors.setPicurl(picurl);
                            proColors.setDguid(dguid);
                            proColors.setName(namemani);
                            proColorses.add(proColors);
                            cursorpColors.moveToNext();
                        }
                        cursorpColors.close();
                    }
                    // Sizes use the same ordering and the same outer join.
                    String sqlscurstore = "select ProSizes.dguid,ProSizes.name from ProSizes left outer join ProDicts  on ProSizes.dguid = ProDicts.guid where ProSizes.pguid = ? order by ProDicts.orderno";
                    Cursor cursorscurstore = MyApplication.getInstance().getDb().rawQuery(sqlscurstore, new String[]{type});
                    proSizes = new ArrayList<>();
                    if (cursorscurstore != null) {
                        cursorscurstore.moveToFirst();
                        while (!cursorscurstore.isAfterLast()) {
                            ProSizes proSizess = new ProSizes();
                            String dguid = cursorscurstore.getString(cursorscurstore.getColumnIndex("dguid"));
                            String namemani = cursorscurstore.getString(cursorscurstore.getColumnIndex("name"));
                            proSizess.setDguid(dguid);
                            proSizess.setName(namemani);
                            proSizes.add(proSizess);
                            cursorscurstore.moveToNext();
                        }
                        cursorscurstore.close();
                    }
                    ArrayList<SkuEntity> colorSelectors = new ArrayList<>();
                    int colorsize = proColorses.size();
                    int sizesize = proSizes.size();
                    // Example: 1 size and 1 color give 货号级, 1 size and 4 colors give 颜色级, 3 sizes
                    // give 尺码级; 0 sizes also give 尺码级 because the test is for exactly one size.
                    if (sizesize == 1) {//只有一个尺码
                        if (colorsize == 1) {
                            configValue = "货号级";
                        } else {
                            configValue = "颜色级";
                        }
                        listView.setVisibility(View.GONE);
                        ll_show_tgb.setVisibility(View.INVISIBLE);
                    } else {
                        configValue = "尺码级";
                        listView.setVisibility(View.VISIBLE);
                    }
                    if (addGoodsItemAdapter != null) {
                        addGoodsItemAdapter.setConfigValue(configValue);
                    }
                    // Single-size levels set selectNoColor so edits work on the whole list; every
                    // level starts in list view with erwei false.
                    if (configValue.equals("颜色级")) {
                        selectNoColor = true;
                        erwei = false;
                        tv_sizecolorname.setText("颜色");
                    } else if (configValue.equals("货号级")) {
                        selectNoColor = true;
                        erwei = false;
                        tv_sizecolorname.setVisibility(View.GONE);

                    } else if (configValue.equals("尺码级")) {
                        selectNoColor = false;
                        tv_sizecolorname.setText("尺码");
                        tv_sizecolorname.setVisibility(View.VISIBLE);
                        erwei = false;
                        ll_tgb.setVisibility(View.GONE);
                        ll_show_tgb.setVisibility(View.GONE);
                    }
                    // Each color gets one Sku per size with zero stock and prices; soucreChange
                    // reads these to build the rows.
                    for (int j = 0; j < colorsize; j++) {
                        ProColors proColors = proColorses.get(j);
                        SkuEntity colorSelector = new SkuEntity();
                        String gguid = proColors.getDguid();
                        colorSelector.setColorguid(gguid);
                        colorSelector.setPicurl(proColors.getPicurl());
                        colorSelector.setName(proColors.getName());
                        ArrayList<Sku> skuList = new ArrayList<>();
                        for (int k = 0; k < sizesize; k++) {
                            ProSizes proSizes1 = proSizes.get(k);
                            String guidsize = proSizes1.getDguid();
                            Sku sku = null;
                            sku = new Sku(type, gguid, guidsize, 0, 0);
                            sku.setName(proSizes1.getName());
                            skuList.add(sku);
                        }
                        colorSelector.setSizes(skuList);
                        colorSelectors.add(colorSelector);
                    }
                    if (this.goodsinfo != null) {
                        this.goodsinfo.setColors(colorSelectors);
                    } else {
                        this.goodsinfo = new ProInfo();
                        this.goodsinfo.setPicurl(goodsinfo.getPicurl());
                        this.goodsinfo.setName(goodsinfo.getName());
                        this.goodsinfo.setGuid(type);
                        this.goodsinfo.setItemnum(goodsinfo.getItemnum());
                        this.goodsinfo.setItemno(goodsinfo.getItemno());
                        this.goodsinfo.setCprice(goodsinfo.getCprice());
                        this.goodsinfo.setTprice(goodsinfo.getTprice());
                        this.goodsinfo.setClientprice(0);
                        this.goodsinfo.setPackagecount(1);
                        this.goodsinfo.setColors(colorSelectors);
                        this.goodsinfo.setClientprice(0);
                        this.goodsinfo.setRate(100);
                    }
                    // Both paths rebuild the rows with showType 0, which allows the automatic
                    // quantity dialog for single-SKU goods.
                    if (!isOffline) {
                        socktInfo();
                    } else {
                        soucreChange(0);
                    }
                }
            }
        } catch (Exception e) {
            // Database or cursor failures are handed to ToolSql.down with code 0.
            ToolSql.getInstance().down(0, activity, e);
        }
    }

    /**
     * Shows the 2-D table: right() adds the header row and the total row and column, the adapters
     * are created on first use, and both columns are reloaded from proColorses.
     */
    private void adapter() {
        right();
        if (mRightAdapter == null) {
            initTableView();
        }
        mLeftAdapter.addData(proColorses, false);
        mRightAdapter.addData(proColorses, false);
    }

    /**
     * The left adapter draws the color name column and the right adapter one row of size cells per
     * color; both read proColorses, and proSizes gives the columns.
     */
    private AbsCommonAdapter<ProColors> mLeftAdapter;//颜色
    private AbsCommonAdapter<ProColors> mRightAdapter;//颜色

    /**
     * Creates the two table adapters. Each cell tag is row%column, the format onClickView parses;
     * cells of the 合计 row or column get no click listener.
     */
    public void initTableView() {

        /******************************左边部分******************************/
        mLeftAdapter = new AbsCommonAdapter<ProColors>(activity, R.layout.item_include_buyorder) {
            @Override
            public void convert(AbsViewHolder holder, ProColors proColors, int position) {
                TextView tv_table_title_0 = (TextView) holder.getView(R.id.tv_table_title_0);
                tv_table_title_0.setText(proColors.getName());
                // Column -1 marks the left color column, so source() edits all sizes of that
                // color; row 0 is the 颜色/尺码 header, whose left cell edits every row.
                String tag = position + "" + "%" + "-1";
                tv_table_title_0.setTag(tag);
                if (proColors.getName().equals("合计")) {
                    tv_table_title_0.setOnClickListener(null);
                } else {
                    tv_table_title_0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickView(v, 0);
                        }
                    });
                }


            }
        };
        /******************************右边部分******************************/
        mRightAdapter = new AbsCommonAdapter<ProColors>(activity, R.layout.table_buyorder_item) {
            @Override
            public void convert(AbsViewHolder holder, ProColors colorsBean, int i) {

                LinearLayout ll = (LinearLayout) holder.getView(R.id.ll_item);
                ll.removeAllViews();
                int size = proSizes.size();
                for (int j = 0; j < size; j++) {
                    View v = LayoutInflater.from(activity).inflate(R.layout.item_include_report2, null);
                    TextView tv_table_title_0 = (TextView) v.findViewById(R.id.tv_table_title_0);
                    String tag = i + "" + "%" + j + "";
                    tv_table_title_0.setTag(tag);


                    // Header row cells (color -1) show size names and edit a whole size; body
                    // cells show getquantity; cells in a total row or column show sums or 合计 and
                    // are not clickable.
                    if (colorsBean.getDguid().equals("-1") && !proSizes.get(j).getDguid().equals("-2")) {
                        tv_table_title_0.setText(proSizes.get(j).getName());
                        tv_table_title_0.setBackgroundColor(Color.parseColor("#F0F8F8"));
                        tv_table_title_0.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onClickView(v, 0);
                            }
                        });
                    } else if (!colorsBean.getDguid().equals("-2") && !proSizes.get(j).getDguid().equals("-2")) {
                        String quantity = getquantity(i, j);
                        tv_table_title_0.setText(quantity);
                        if (shownum){
                            // A minus sign in the text marks a return and turns red, in quantity
                            // mode only.
                            if (quantity.indexOf("-")!=-1){
                                tv_table_title_0.setTextColor(Color.parseColor("#ff0000"));
                            }else {
                                tv_table_title_0.setTextColor(Color.parseColor("#0D0D0D"));
                            }
                        }else {
                            tv_table_title_0.setTextColor(Color.parseColor("#0D0D0D"));
                        }
                        tv_table_title_0.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        tv_table_title_0.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onClickView(v, 1);
                            }
                        });
                    } else {
                        if (proSizes.get(j).getDguid().equals("-2") && colorsBean.getDguid().equals("-1")) {
                            tv_table_title_0.setText("合计");
                            tv_table_title_0.setBackgroundColor(Color.parseColor("#F0F8F8"));
                        } else {
                            tv_table_title_0.setText(getquantity(i, j));
                            tv_table_title_0.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        }

                        tv_table_title_0.setOnClickListener(null);
                    }
                    ll.addView(v);
                }
            }
        };
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    /**
     * Table axes. right() adds sentinel entries: a -1 header row at index 0 and, when there is
     * more than one real color and more than one size, -2 合计 entries at the end.
     */
    private ArrayList<ProColors> proColorses;
    private ArrayList<ProSizes> proSizes;

    /**
     * Stock text for one cell: the original stock alone without a reservation (blank when 0), or
     * original/(unfinished + cash - original) with one. Example: stock 10, unfinished 4, cash 8
     * give "10/2".
     */
    private String getstorequantity(int i, int j) {
        String quantity = "";
        String gguid = proColorses.get(i).getDguid();
        String guidsize = proSizes.get(j).getDguid();
        int size = colorSizes.size();
        if (!gguid.equals("-2") && !guidsize.equals("-2")) {
            int position = -1;
            for (int k = 0; k < size; k++) {
                InventoryItemData inventoryItemData = colorSizes.get(k);
                if (inventoryItemData.getColorguid().equals(gguid) && inventoryItemData.getSizeguid().equals(guidsize)) {
                    position = k;
                    break;
                }
            }
            if (position == -1) {
                return "";
            }
            long originstore = colorSizes.get(position).getOriginstore();
            if (reserveguid == null) {
                if (originstore != 0) {
                    quantity = originstore + "";
                }
            } else {
                quantity = originstore + "/" + ((colorSizes.get(position).getUnfinishquantity() + colorSizes.get(position).getQuantitycash()) - originstore);
            }
        }
        return quantity;
    }

    /**
     * Cell text for row i and column j. A -2 on either axis sums quantities over that size, that
     * color or all rows, and sums of 0 show blank; rows red/S 3, red/M 2, blue/S -1 give column S
     * 2, row red 5, corner 4. Body cells show the quantity, blank for 0 unless iszero() is set, or
     * in price mode the price in yuan.
     */
    public String getquantity(int i, int j) {
        String quantity = "";
        String gguid = proColorses.get(i).getDguid();
        String guidsize = proSizes.get(j).getDguid();
        // An empty list is created so the table can draw before rows exist.
        if (colorSizes == null) {
            colorSizes = new ArrayList<>();
        }
        int size = colorSizes.size();
        if (gguid.equals("-2") && guidsize.equals("-2")) {
            int all = 0;
            for (int k = 0; k < size; k++) {
                InventoryItemData inventoryItemData = colorSizes.get(k);
                all += inventoryItemData.getQuantity();
            }
            if (shownum && all != 0) {
                quantity = all + "";
            }
        } else if (gguid.equals("-2")) {
            int all = 0;
            for (int k = 0; k < size; k++) {
                InventoryItemData inventoryItemData = colorSizes.get(k);
                if (inventoryItemData.getSizeguid().equals(guidsize)) {
                    all += inventoryItemData.getQuantity();
                }
            }
            if (shownum && all != 0) {
                quantity = all + "";
            }
        } else if (guidsize.equals("-2")) {
            int all = 0;
            for (int k = 0; k < size; k++) {
                InventoryItemData inventoryItemData = colorSizes.get(k);
                if (inventoryItemData.getColorguid().equals(gguid)) {
                    all += inventoryItemData.getQuantity();
                }
            }
            if (shownum && all != 0) {
                quantity = all + "";
            }
        } else {
            for (int k = 0; k < size; k++) {
                InventoryItemData inventoryItemData = colorSizes.get(k);
                if (inventoryItemData.getColorguid().equals(gguid) && inventoryItemData.getSizeguid().equals(guidsize)) {
                    long quantity2 = inventoryItemData.getQuantity();
                    if (shownum) {
                        if (quantity2 == 0) {
                            if (inventoryItemData.iszero()) {
                                quantity = "0";
                            }
                        } else {
                            quantity = quantity2 + "";
                        }
                    } else {
                        // Price mode shows the stored thousandths divided by 1000, e.g. 96000 as
                        // 96, through owing().
                        quantity = "¥" + ToolString.getInstance().owing(inventoryItemData.getPrice() / 1000.00);
                    }
                    break;
                }
            }
        }
        return quantity;
    }

    /**
     * Adds the table's sentinel entries once. With 3 colors and 2 sizes, sizes become S, M, 合计 and
     * colors become 颜色/尺码, the three colors, 合计. A second call changes nothing, because the last
     * and first entries are checked before adding.
     */
    private void right() {
        int colorsize = proColorses.size();
        int sizesize = proSizes.size();
        // The header row is not counted as a color once it has been added.
        int realcolorsize = (colorsize > 0 && proColorses.get(0).getDguid().equals("-1")) ? colorsize - 1 : colorsize;
        if (sizesize > 1 && realcolorsize > 1) {
            ProSizes proSizes1 = proSizes.get(sizesize - 1);
            if (!proSizes1.getDguid().equals("-2")) {
                proSizes1 = new ProSizes();
                proSizes1.setDguid("-2");
                proSizes1.setName("合计");
                proSizes.add(proSizes1);
            }
        }
        if (realcolorsize > 1 && sizesize > 1) {
            ProColors colorsBean = proColorses.get(colorsize - 1);
            if (!colorsBean.getDguid().equals("-2")) {
                colorsBean = new ProColors();
                colorsBean.setDguid("-2");
                colorsBean.setName("合计");
                proColorses.add(colorsBean);
            }
        }
        // The header row goes in only when index 0 is not already the -1 entry.
        ProColors proColors = proColorses.get(0);
        if (!proColors.getDguid().equals("-1")) {
            proColors = new ProColors();
            proColors.setDguid("-1");
            proColors.setName("颜色/尺码");
            proColorses.add(0, proColors);
        }
    }

    /**
     * Looks up this product's line in the order, then rebuilds the rows with showType 0.
     */
    private void socktInfo() {
        getPosition(type);
        soucreChange(0);
    }

    /**
     * Working row list shared by the edit methods, the adapters and the totals; inventtotal points
     * it at the line's own row list, so edits land in inventoryDateDetail directly.
     */
    private ArrayList<InventoryItemData> inventoryItemDatas2all;

    /**
     * Stores this product's non-empty rows in the order, moving its line to the front, and clones
     * the order into inventoryDateEditor for the reload after request code 1.
     */
    private void upsource() {
        ArrayList<InventoryItemData> inventoryItemDatas = nozero(inventoryItemDatas2all);
        if (inventoryDateDetail != null) {
            inventoryDateDetail.setColorsizes(inventoryItemDatas);
            position = getPosition(type);
            if (position == -1) {
                if (inventoryDate.getDetails() == null) {
                    ArrayList<InventoryDateDetail> strings = new ArrayList<>();
                    strings.add(inventoryDateDetail);
                    inventoryDate.setDetails(strings);
                } else {
                    inventoryDate.getDetails().add(0, inventoryDateDetail);
                }
            } else {
                inventoryDate.getDetails().remove(position);
                inventoryDate.getDetails().add(0, inventoryDateDetail);
            }
        }
       inventoryDateEditor= BeanCloneUtil.getInstance().cloneTo(inventoryDate);
    }

    /**
     * Saves the current edits into the snapshot, then opens the goods editor for this product.
     */
    private void upToGoods() {
        upsource();
        GoodsAddActivity.start(activity, type, -1, 1,1);
    }

    /**
     * Handles the album pick, the camera capture, the reload after request code 1 and the
     * multi-image pick (244); results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_REQUEST_ALBUM:
                    // From KitKat on, the picked content Uri is resolved to a path with the KitKat
                    // handler.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        imageFilePath = ImgUtil.getInstance().handleImageOnKitKat(activity, data);
                    } else {
                        imageFilePath = ImgUtil.getInstance().handleImageBeforeKitKat(activity, data);
                    }
                    ArrayList<String> list = new ArrayList<>();
                    list.add(imageFilePath);
                    savePic(list);
                    break;
                case PHOTO_REQUEST_CAMERA:
                    // The camera wrote to the imageFilePath set in uppic, so that path is
                    // uploaded.
                    ArrayList<String> list33 = new ArrayList<>();
                    list33.add(imageFilePath);
                    savePic(list33);
                    break;
                case 1:
                     // Request code 1 reloads the product: the selection restarts at the first
                     // color, the old package size is kept for conversion, and the order becomes
                     // the snapshot from upsource. A SQL sync starts if none is running, and
                     // delayRun reloads once it completes.
                     onac = 1;
                     isPackege=false;
                    packagecountUp=packagecount;
                    inventoryDate = inventoryDateEditor;
                    if (toolSql == null) {
                        toolSql = ToolSql.getInstance();
                    }
                    if (toolSql.isComplete()){
                        toolSql.sql(1,null);
                    }
                    if (mMyHandler != null) {
                        mMyHandler.postDelayed(delayRun, 500);
                    }
                    break;
                case 244:
                    // A missing list counts as empty, and nothing is uploaded then.
                    ArrayList<String> list3 = data.getStringArrayListExtra("selectItems");
                    if (list3 == null) {
                        list3 = new ArrayList<>();
                    }
                    if (list3.size() != 0) {
                        savePic(list3);
                    }
                    break;
            }
        }
    }

    /**
     * Uploads the images; the first returned URL becomes the product picture and all URLs are
     * posted to picUpLoad for this product. A null upload result shows 图片上传失败, and the thumbnail
     * is refreshed only when the server answers code 0.
     */
    private void savePic(List<String> images) {
        if (images != null) {
            ToolUpPic.getInstance().savePic(images, activity, new ToolUpPic.PicUpBack() {
                @Override
                public void picBack(ArrayList<PicturePostBack> picturePostBack) {
                    // The progress dialog is dismissed 300 ms later whether or not the upload
                    // worked.
                    if (tvCenter != null)
                        tvCenter.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.dismissProgressDialog();
                            }
                        }, 300);
                    if (picturePostBack == null) {
                        Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
                    } else {
                        url = picturePostBack.get(0).getFileurl();
                        goodsinfo.setPicurl(url);
                        if (inventoryDateDetail != null) {
                            inventoryDateDetail.setPicurl(url);
                        }
                        PicUpLoad picUpLoad = new PicUpLoad();
                        List<ImagePic> list2 = new ArrayList<>();

                        for (PicturePostBack picturePostBack1 : picturePostBack) {
                            ImagePic imagePic = new ImagePic();
                            imagePic.setPicurl(picturePostBack1.getFileurl());
                            list2.add(imagePic);
                        }
                        picUpLoad.setProimages(list2);
                        picUpLoad.setGuid(goodsinfo.getGuid());
                        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).PicUpLoad(picUpLoad).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                            @Override
                            public void onNext(GlobalResponse globalResponse) {
                                if (globalResponse.code == 0) {
                                    // The thumbnail URL carries the ?width=200 suffix, as in
                                    // showPic.
                                    ImageShowManager.getInstance().setNormalImageCircle(url + "?width=200", ivOval);
                                } else {
                                    String str = api2 + "product/picUpLoad 返回错误信息 ：" + globalResponse.message + "(" + globalResponse.code + ")";
                                    ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, str, 79831);
                                }
                            }
                        }, activity, true, api2 + "product/picUpLoad"));
                    }
                }
            });

        }

    }

    /**
     * Tears down state on destroy: pending delayRun polls and handler messages go first, then the
     * SQL helper, the three media players and both table adapters are released and the fields
     * reset.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mMyHandler != null) {
            // Removing callbacks before dropping the handler keeps a queued delayRun from
            // reloading a closed screen.
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
            delayRun = null;
        }
        if (toolSql != null) {
            toolSql.destory();
        }
        toolSql = null;
        inventoryDate = null;
        inventoryDateEditor = null;
        inventoryDateSource = null;
        goodsinfo = null;
        inventoryDateDetail = null;
        colorSizes = null;
        inventoryItemDatas2 = null;
        inventoryItemDatas2all = null;
        details = null;
        if (addGoodsItemAdapter != null)
            addGoodsItemAdapter.updateListView(null);
        addGoodsItemAdapter = null;
        if (horizontalAdapter != null)
            horizontalAdapter.updateListView(null);
        horizontalAdapter = null;
        isAddNum = false;
        arrayListSelect = null;
        details = null;
        type = null;
        price = 0;
        colorSelector = 0;
        rebate = 0;
        inventoryDate = null;
        inventoryDateSource = null;
        inventoryDateEditor = null;
        inventoryDateReserveInfo = null;
        specialinfo = null;
        goodsinfo = null;
        position = 0;
        inventoryDateDetail = null;
        colorSizes = null;
        mlist = null;
        mlist2 = null;
        mlist3 = null;
        configValue = null;
        selectNoColor = false;
        goodDefaultSave = null;
        packageUnit = null;
        productUnit = null;
        isOffline = false;
        activity = null;
        reserveguid = null;
        imageFilePath = null;
        url = null;
        onac = 0;
        ishistory = false;
        typeItem = 0;
        textView = null;
        scanCodeOrder = null;
        // Each MediaPlayer is released before its reference is dropped.
        if (mediaPlayerFaile != null) {
            mediaPlayerFaile.release();
        }
        mediaPlayerFaile = null;
        isplay = false;
        if (mediaPlayerRecede != null) {
            mediaPlayerRecede.release();
        }
        mediaPlayerRecede = null;
        if (mediaPlayerplus != null) {
            mediaPlayerplus.release();
        }
        mediaPlayerplus = null;
        currentlguid = null;
        num = null;
        packagecount = 0;
        packagecountUp=0;
        proSizes = null;
        proColorses = null;
        if (mLeftAdapter != null) {
            mLeftAdapter.addData(null, false);
        }
        if (mRightAdapter != null) {
            mRightAdapter.addData(null, false);
        }
    }


    /**
     * Acts on a menu id sent by the grid menu through MyHandler message 1: 1 edits the goods, 2
     * opens the special marker grid, 12 splits the line into sale and return rows, 13 asks for a
     * remark, 25 opens the client's sales history.
     */
    private void showtype(int menuType) {
        switch (menuType) {
            case 1:
                upToGoods();
                break;
            case 2:
                if (mlist2 == null) {
                    mlist2 = new ArrayList<>();
                    mlist2.add("空");
                    mlist2.add("特");
                    mlist2.add("促");
                    mlist2.add("补");
                    mlist2.add("赠");
                    mlist2.add("换");
                    mlist2.add("退");
                }
                // The marker grid gets the handler and the current marker; its choice comes back
                // as message 3.
                PopMenuGridViewString popMenuGridView2 = new PopMenuGridViewString(activity, mlist2, mMyHandler, specialinfo, 3);
                popMenuGridView2.showAtLocation(ll_root, Gravity.CENTER, 0, 0);
                break;
            case 12:
                // The split runs once per line; contanstwo then stays true and soucreChange keeps
                // building return copies on later loads.
                if (!inventoryDateDetail.isContanstwo()) {
                    inventoryDateDetail.setContanstwo(true);
                    ArrayList<InventoryItemData> colorsizes = inventoryDateDetail.getColorsizes();
                    // Every row is first copied as a zeroed sale row, then again as a zeroed
                    // return row, so the new list is twice the size of colorSizes.
                    ArrayList<InventoryItemData> inventoryItemData2s = new ArrayList<>();
                    int size = colorSizes.size();
                    for (int i = 0; i < size; i++) {
                        InventoryItemData inventoryItemData2 = colorSizes.get(i);
                        InventoryItemData inventoryItemData3 = new InventoryItemData();
                        inventoryItemData3.setCguid(inventoryItemData2.getCguid());
                        inventoryItemData3.setSguid(inventoryItemData2.getSguid());
                        inventoryItemData3.setOguid(inventoryItemData2.getOguid());  //orderid
                        inventoryItemData3.setPicurl(inventoryItemData2.getPicurl());
                        inventoryItemData3.setPguid(inventoryItemData2.getPguid());
                        inventoryItemData3.setPackagecount(1);
                        inventoryItemData3.setSizename(inventoryItemData2.getSizename());//尺码名称
                        inventoryItemData3.setSizeguid(inventoryItemData2.getSizeguid());//尺码guid
                        inventoryItemData3.setOriginstore(inventoryItemData2.getOriginstore());//原始库存
                        inventoryItemData3.setClientprice(inventoryItemData2.getClientprice());//会员价
                        inventoryItemData3.setBaseprice(inventoryItemData2.getBaseprice());
                        inventoryItemData3.setSkuprice(inventoryItemData2.getSkuprice());
                        inventoryItemData3.setCprice(inventoryItemData2.getCprice());
                        inventoryItemData3.setPrice(inventoryItemData2.getPrice());
                        inventoryItemData3.setColorguid(inventoryItemData2.getColorguid());
                        inventoryItemData3.setColorname(inventoryItemData2.getColorname());
                        inventoryItemData3.setAmount(0);
                        inventoryItemData3.setQuantity(0);
                        inventoryItemData3.setGroupcount(0);
                        inventoryItemData3.setPiececount(0);
                        inventoryItemData3.setId(0);
                        inventoryItemData3.setReturngoods(false);
                        inventoryItemData3.setSaleQuantity(inventoryItemData2.getSaleQuantity());
                        inventoryItemData3.setSysprice(inventoryItemData2.getSysprice());
                        inventoryItemData2s.add(inventoryItemData3);
                    }
                    for (int i = 0; i < size; i++) {
                        InventoryItemData inventoryItemData2 = colorSizes.get(i);
                        InventoryItemData inventoryItemData3 = new InventoryItemData();
                        inventoryItemData3.setCguid(inventoryItemData2.getCguid());
                        inventoryItemData3.setSguid(inventoryItemData2.getSguid());
                        inventoryItemData3.setOguid(inventoryItemData2.getOguid());  //orderid
                        inventoryItemData3.setPicurl(inventoryItemData2.getPicurl());
                        inventoryItemData3.setPguid(inventoryItemData2.getPguid());
                        inventoryItemData3.setPackagecount(1);
                        inventoryItemData3.setSizename(inventoryItemData2.getSizename());//尺码名称
                        inventoryItemData3.setSizeguid(inventoryItemData2.getSizeguid());//尺码guid
                        inventoryItemData3.setOriginstore(inventoryItemData2.getOriginstore());//原始库存
                        inventoryItemData3.setClientprice(inventoryItemData2.getClientprice());//会员价
                        inventoryItemData3.setBaseprice(inventoryItemData2.getBaseprice());
                        inventoryItemData3.setSkuprice(inventoryItemData2.getSkuprice());
                        inventoryItemData3.setCprice(inventoryItemData2.getCprice());
                        inventoryItemData3.setPrice(inventoryItemData2.getPrice());
                        inventoryItemData3.setColorguid(inventoryItemData2.getColorguid());
                        inventoryItemData3.setColorname(inventoryItemData2.getColorname());
                        inventoryItemData3.setAmount(0);
                        inventoryItemData3.setQuantity(0);
                        inventoryItemData3.setGroupcount(0);
                        inventoryItemData3.setPiececount(0);
                        inventoryItemData3.setId(0);
                        inventoryItemData3.setReturngoods(true);
                        inventoryItemData3.setSaleQuantity(inventoryItemData2.getSaleQuantity());
                        inventoryItemData3.setSysprice(inventoryItemData2.getSysprice());
                        inventoryItemData2s.add(inventoryItemData3);
                    }

                    int colorsizesize = colorsizes.size();
                    int inventoryItemData2ssize = inventoryItemData2s.size();
                    // Existing quantities move across by color and size: a negative row fills the
                    // matching return copy, a positive one the sale copy, and zero rows stay
                    // empty. Example: red/S -2 goes to the red/S return row, red/M 3 to the red/M
                    // sale row. Only quantity and piece count are carried over.
                    for (int i = 0; i < colorsizesize; i++) {
                        for (int j = 0; j < inventoryItemData2ssize; j++) {
                            InventoryItemData data = colorsizes.get(i);
                            InventoryItemData inventoryItemData2 = inventoryItemData2s.get(j);
                            long quantity = data.getQuantity();
                            long piececount = data.getPiececount();
                            if (data.getColorguid().equals(inventoryItemData2.getColorguid()) && data.getSizeguid().equals(inventoryItemData2.getSizeguid())) {
                                if (quantity < 0 && inventoryItemData2.isReturngoods()) {
                                    inventoryItemData2.setQuantity(quantity);
                                    inventoryItemData2.setPiececount(piececount);
                                    break;
                                } else if (quantity > 0 && !inventoryItemData2.isReturngoods()) {
                                    inventoryItemData2.setQuantity(quantity);
                                    inventoryItemData2.setPiececount(piececount);
                                    break;
                                }
                            }
                        }
                    }
                    // showType 1 refreshes without the automatic single-SKU dialog.
                    inventoryDateDetail.setColorsizes(inventoryItemData2s);
                    inventtotal(1, goodsinfo.getColors());
                }
                break;
            case 13:
                // The remark becomes the marker text and the title shows it as
                // (remark)name/itemno.
                InputRemarkDialog dialog = new InputRemarkDialog(activity, "");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setTitleText("请输入商品备注信息");
                dialog.setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(InputRemarkDialog dialog) {
                        dialog.dismiss();
                        String remark = dialog.getEt_dialog_remark().getText().toString().trim();
                        specialinfo = remark;
                        inventoryDateDetail.setSpecialinfo(specialinfo);
                        tvName.setText((specialinfo.equals("") ? "" : "(" + specialinfo + ")") + inventoryDateDetail.getName() + "/" + inventoryDateDetail.getItemno());
                    }
                });
                dialog.show();
                break;
            case 25:
                // History needs a chosen client; without one only a message is shown.
                String clientguid = inventoryDate.getClientguid();
                if (clientguid == null || clientguid.equals("")) {
                    ToolDialog.dialogShow(activity, "销售记录需要选择具体会员");
                } else {
                    DetailHistoryActivity.start(activity, type, clientguid);
                }
                break;
        }
    }

    /**
     * True for the 2-D table view, false for the color bar and list; initView and initDate set it
     * false, and each toggle is written to phone + "erwei".
     */
    private boolean erwei = false;

    /**
     * Only back is consumed and acted on, and only on key down; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaves without saving: the clone from initView goes back to the order store, so edits are
     * dropped, and the result is 1 rather than RESULT_OK. The clone may carry goods names
     * refreshed by soucreChange.
     */
    private void back() {
        ToolFile.putString(phone + "order", ToolGson.getInstance().toJson(inventoryDateSource));
        Intent intent = new Intent();
        activity.setResult(1, intent);
        activity.finish();
    }

    /**
     * Keeps only lines that have a non-zero total quantity or at least one row with a non-zero
     * quantity.
     */
    private ArrayList<InventoryDateDetail> clear(ArrayList<InventoryDateDetail> details) {
        ArrayList<InventoryDateDetail> inventoryDateDetails2 = new ArrayList<>();

        for (InventoryDateDetail detailsBean2 : details) {
            boolean isquantity = false;
            ArrayList<InventoryItemData> colorsizes = detailsBean2.getColorsizes();
            for (InventoryItemData colorSizesBean2 : colorsizes) {
                if (colorSizesBean2.getQuantity() != 0) {
                    isquantity = true;
                    break;
                }
            }
            if ((detailsBean2.getQuantity() != 0 || isquantity)) {
                inventoryDateDetails2.add(detailsBean2);
            }
        }
        return inventoryDateDetails2;
    }

    /**
     * Sets a typed price in yuan on rows: type 0 on every row, type 1 on rows of the flagged
     * selected colors. The price is stored in thousandths, e.g. "12.5" becomes 12500, and marked
     * as changed. Non-numeric text counts as 0, and negative prices are refused with a message.
     */
    private void sourceChangeColorPrice(String color, int type) {
        double price = 0;
        if (color != null && !color.equals("") && ToolString.getInstance().isrealNumber(color)) {
            price = ToolString.getInstance().number(color);
        }
        if (price < 0) {
            ToolDialog.dialig(activity, "输入价格不能是负数");
            return;
        }
        if (inventoryItemDatas2all == null) {
            return;
        }
        int size = inventoryItemDatas2all.size();
        // With one size there is no color selection, so the rows come from the adapter and all of
        // them get the price.
        if (!selectNoColor) {
            ArrayList<SkuEntity> items = horizontalAdapter.getT();
            int size2 = arrayListSelect.size();

            for (int i = 0; i < size; i++) {
                if (type == 0) {
                    inventoryItemDatas2all.get(i).setPrice((int) Math.round(price * 1000));
                    inventoryItemDatas2all.get(i).setPricechange(true);
                } else {
                    for (int j = 0; j < size2; j++) {
                        SkuEntity entity = items.get(Integer.parseInt(arrayListSelect.get(j)));
                        if (entity.isFlag() && inventoryItemDatas2all.get(i).getColorguid().equals(entity.getColorguid())) {
                            inventoryItemDatas2all.get(i).setPrice((int) Math.round(price * 1000));
                            inventoryItemDatas2all.get(i).setPricechange(true);
                        }
                    }
                }
            }
        } else {
            inventoryItemDatas2all = addGoodsItemAdapter.getT();
            for (int i = 0; i < size; i++) {
                inventoryItemDatas2all.get(i).setPrice((int) Math.round(price * 1000));
                inventoryItemDatas2all.get(i).setPricechange(true);
            }
        }
        adapternotify();
    }

    /**
     * Batch quantity dialog for the selected colors; num 1 asks for packages when packagecount is
     * not 1, num 2 asks for pieces. changeItmenum sets the typed value rather than adding it, and
     * empty input counts as 0.
     */
    private void addnumAll(int num) {
        allpie = num;
        int isper = 0;
        if (addGoodsItemAdapter != null) {
            isper =  addGoodsItemAdapter.ispackagecount();
        }
        // When the row adapter's package mode is 0, the dialog sets pieces whichever button opened
        // it.
        if (isper == 0){
            allpie = 2;
        }
        String title;
        if (packagecount != 1 && num == 1) {
            title = "请输入" + packageUnit + "数";
        } else {
            title = "请输入" + productUnit + "数";
        }
        // The dialog is prefilled with num, which inventtotal sets for single-SKU goods.
        KeyboardViewDialog dialog = new KeyboardViewDialog(activity, this.num, title);
        dialog.setCanceledOnTouchOutside(true);
        if (packagecount != 1 && num == 1) {
            title = "请输入" + packageUnit + "数";
        } else {
            title = "请输入" + productUnit + "数";
        }
        dialog.setTitleText(title);
        dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                String text = dialog.getText();
                int i = 0;
                if (text != null && !text.equals("")) {
                    i = Integer.parseInt(text);
                }
                changeItmenum(i);
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
            }

        }).setTop(false, false, 2, false);
        dialog.show();
    }

    public boolean shownum = true;

    /**
     * Dialog for the table cell at row ancent and column last; header and color-column cells apply
     * to a whole size, a whole color or every row. Quantity mode asks for a count, price mode for
     * an amount.
     */
    private void addnumAll(int ancent, int last) {
        Log.e("------addnumAll",ancent+"====="+last);
        String title;
        if (shownum) {
            title = "请输入数量";
        } else {
            title = "请输入金额";
        }
        String value = "";
        // Only body cells are prefilled, with the ¥ removed in price mode; header cells start
        // empty.
        if (typeItem == 1) {
            if (!proColorses.get(ancent).getDguid().equals("-2") && !proSizes.get(last).getDguid().equals("-2")) {
                value = getquantity(ancent, last).replace("¥", "");
            }
        }
        KeyboardViewDialog dialog = new KeyboardViewDialog(activity, value, title);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                String text = dialog.getText();
                source(text, ancent, last);
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                // Cancelling restores the cell background chosen by typeItem.
                if (textView != null) {
                    if (typeItem == 0) {
                        textView.setBackgroundColor(Color.parseColor("#F0F8F8"));
                    } else {
                        textView.setBackgroundColor(Color.parseColor("#f5f5f5"));
                    }
                }
            }

        }).setTop(false, false, shownum ? 2 : 4, false);
        dialog.show();
    }

    /**
     * Applies a table cell entry. Quantity mode sets piece counts to the integer typed (blank
     * gives 0); price mode sets prices in thousandths, e.g. 8.8 becomes 8800. Row 0 with column -1
     * is the 颜色/尺码 corner and hits every row, row 0 alone is a size header, column -1 alone is a
     * color, anything else is one cell. Entering 5 on the M header sets M to 5 pieces in every
     * color.
     */
    private void source(String color, int ancent, int last) {

        int i = 0;
        long price = 0;
        if (shownum) {
            if (color == null || color.trim().equals("") || color.trim().length() == 0) {
                i = 0;
            } else {
                i = Integer.parseInt(color);
            }

        } else {
            if (ToolString.getInstance().isrealNumber(color)) {
                price = Math.round(ToolString.getInstance().number(color) * 1000);
            }
        }
        if (ancent == 0 && last == -1) {
            int isize = colorSizes.size();
            for (int c = 0; c < isize; c++) {
                InventoryItemData data = colorSizes.get(c);
                if (shownum) {
                    data.setPiececount(i);
                } else {
                    data.setPrice(price);
                    data.setPricechange(true);
                }
            }
        } else if (ancent == 0) {
            int isize = colorSizes.size();
            String guid = proSizes.get(last).getDguid();
            for (int c = 0; c < isize; c++) {
                InventoryItemData data = colorSizes.get(c);
                if (data.getSizeguid().equals(guid)) {
                    if (shownum) {
                        data.setPiececount(i);
                    } else {
                        data.setPrice(price);
                        data.setPricechange(true);
                    }
                }
            }
        } else if (last == -1) {
            int isize = colorSizes.size();
            String guid = proColorses.get(ancent).getDguid();
            for (int c = 0; c < isize; c++) {
                InventoryItemData data = colorSizes.get(c);
                if (data.getColorguid().equals(guid)) {
                    if (shownum) {
                        data.setPiececount(i);
                    } else {
                        data.setPrice(price);
                        data.setPricechange(true);
                    }
                }
            }
        } else {
            int isize = colorSizes.size();
            String g1 = proColorses.get(ancent).getDguid();
            String g2 = proSizes.get(last).getDguid();
            for (int c = 0; c < isize; c++) {
                InventoryItemData data = colorSizes.get(c);
                if (data.getColorguid().equals(g1) && data.getSizeguid().equals(g2)) {
                    if (shownum) {
                        data.setPiececount(i);
                    } else {
                        data.setPrice(price);
                        data.setPricechange(true);
                    }
                }
            }
        }
        // Totals are recomputed over colorSizes before the table redraws, and the working list is
        // pointed at colorSizes so list view shows the same rows.
        allNumItem();
        if (textView != null) {
            if (typeItem == 0) {
                textView.setBackgroundColor(Color.parseColor("#F0F8F8"));
            } else {
                textView.setBackgroundColor(Color.parseColor("#f5f5f5"));
            }
        }
        inventoryItemDatas2all = colorSizes;
        mRightAdapter.clearData(true);
        mRightAdapter.addData(proColorses, true);
    }

    /**
     * Rebuilds quantity with the goods' package size. With package size 6, 3 pieces and 2 groups
     * this gives 15. Amounts are quantity × price in thousandths, shown divided by 1000.
     */
    private void allNumItem() {
        int isize = colorSizes.size();
        int allQuantities = 0;
        long allAmout = 0;
        for (int k = 0; k < isize; k++) {
            InventoryItemData data = colorSizes.get(k);
            // Unlike allNum, this rebuilds each quantity from its counts and works over
            // colorSizes.
            data.setQuantity(data.getPiececount() + packagecount * data.getGroupcount());
            allQuantities += data.getQuantity();
            data.setAmount(data.getQuantity() * data.getPrice());
            allAmout += data.getAmount();
        }
        inventoryDateDetail.setAmount(allAmout);
        inventoryDateDetail.setQuantity(allQuantities);
        tv_num_all.setText("已选" + allQuantities + productUnit);
        tv_amout_all.setText("" + ToolString.getInstance().format(allAmout / 1000.00));
    }

    /**
     * Plays the add sound when sounds are on, creating the player again if it is null.
     */
    private void plus() {
        if (isplay) {
            if (mediaPlayerplus == null) {
                mediaPlayerplus = MediaPlayer.create(activity, R.raw.plus);
            }
            mediaPlayerplus.start();
        }
    }

    private void recede() {
        if (isplay) {
            if (mediaPlayerRecede == null) {
                mediaPlayerRecede = MediaPlayer.create(activity, R.raw.recede);
            }
            mediaPlayerRecede.start();
        }
    }

    /**
     * Decides whether the line needs a 退 or 补 marker before saving. Lines without a client or with
     * the fixed empty GUID, lines of the default walk-in customer, and all lines when the buy-back
     * setting getBu() is not 1 are saved as they are; so is a line whose marker is explicitly
     * empty (iskong) or already set.
     */
    private void saveback(ArrayList<InventoryItemData> list) {
        inventoryDateDetail.setColorsizes(list);
        position = getPosition(type);
        inventoryDateDetail.setLguid(currentlguid);
        String specialinfo2 = inventoryDateDetail.getSpecialinfo();
        size = list.size();
        boolean iskong = inventoryDateDetail.isIskong();
        int quant = 0;
        String paytype = ToolString.getInstance().getPayType();
        // Return rows (negative quantity) are counted into recedenum and the rest into quant; rows
        // -2, -1, 3 give recedenum 2, quant 1, size 3.
        recedenum = 0;
        for (int k = 0; k < size; k++) {
            InventoryItemData data = list.get(k);
            long qu = data.getQuantity();
            if (qu < 0) {
                recedenum++;
            } else {
                quant++;
            }
        }
        int setbuyback = ToolString.getInstance().getBu();
        boolean isbuyback = setbuyback == 1 ? true : false;
        if (inventoryDate.getClientguid() == null || "00000000-0000-0000-0000-000000000000".equals(inventoryDate.getClientguid())) {
            saveback();
        } else {
            Customer defaultCustomer = ToolString.getInstance().getDefaultCustomer();
            if (defaultCustomer != null && inventoryDate.getClientguid().equals(defaultCustomer.getGuid())) {//零售的散客会员
                saveback();
            } else {
                if (!isbuyback) {
                    saveback();
                } else {
                    // A null, blank or 空 marker counts as unmarked.
                    boolean isspecial = (specialinfo2 == null || specialinfo2.trim().equals("") || specialinfo2.trim().equals("空")) ? true : false;

                    if (!ishistory) {
                        if (iskong || !isspecial) {
                            saveback();
                        } else {
                            // For an unmarked line with returns, the dialog's confirm listener
                            // sets 退 when every row is a return and clears the marker otherwise,
                            // while its cancel listener saves without touching the marker.
                            if (recedenum != 0) {
                                DialogShowCancle dialogShow = new DialogShowCancle(activity);
                                dialogShow.setCanceledOnTouchOutside(true);
                                dialogShow.setTitleText("该用户未拿过货确定退货？", "确定", "取消");
                                dialogShow.setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                    @Override
                                    public void onClick(DialogShowCancle dialog) {
                                        dialog.dismiss();
                                        saveback();
                                    }
                                }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                    @Override
                                    public void onClick(DialogShowCancle dialog) {
                                        dialog.dismiss();
                                        String suteng = null;
                                        if (recedenum == size) {
                                            suteng = "退";
                                        }
                                        inventoryDateDetail.setSpecialinfo(suteng);
                                        saveback();
                                    }
                                }).setshow(false);
                                dialogShow.show();
                            } else {
                                saveback();
                            }
                        }
                    } else {
                        // Retail pay type saves unchanged; otherwise an order without an edit
                        // location tags unmarked lines 退 when every row is a return, 补 when none
                        // is, and no marker when mixed.
                        if (paytype.equals("零售")) {
                            saveback();
                        } else {
                            String editguide = inventoryDate.getEditlguid();
                            if (ToolString.getInstance().isEmpty(editguide)) {
                                if (iskong || !isspecial) {
                                    saveback();
                                } else {
                                    String suteng = null;
                                    if (recedenum == size) {
                                        suteng = "退";
                                    } else if (quant == size) {
                                        suteng = "补";
                                    }
                                    inventoryDateDetail.setSpecialinfo(suteng);
                                    saveback();
                                }
                            } else {
                                saveback();
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Writes the line into the order and closes with RESULT_OK. Two attached lists are dropped
     * from the line before serialization. A new line (position -1) is inserted at the front, or
     * appended for the default product; an existing line is removed at position first and
     * reinserted the same way. The whole order is then stored as JSON under phone + "order".
     */
    private void saveback() {
        inventoryDateDetail.isAndroid = true;
        inventoryDateDetail.customerPriceArrayList = null;
        inventoryDateDetail.proStoreInfoV = null;
        if (position == -1) {//新增
            if (inventoryDate.getDetails() == null) {
                ArrayList<InventoryDateDetail> strings = new ArrayList<>();
                strings.add(inventoryDateDetail);
                inventoryDate.setDetails(strings);
            } else {
                if (inventoryDateDetail != null && inventoryDateDetail.getPguid() != null && goodDefaultSave != null && goodDefaultSave.getPguid() != null && inventoryDateDetail.getPguid().equals(goodDefaultSave.getPguid()))//默认商品
                {
                    inventoryDate.getDetails().add(inventoryDateDetail);
                } else {
                    inventoryDate.getDetails().add(0, inventoryDateDetail);
                }

            }
        } else {
            inventoryDate.getDetails().remove(position);
            if (inventoryDateDetail != null && inventoryDateDetail.getPguid() != null && goodDefaultSave != null && goodDefaultSave.getPguid() != null && inventoryDateDetail.getPguid().equals(goodDefaultSave.getPguid()))//默认商品
            {
                inventoryDate.getDetails().add(inventoryDateDetail);
            } else {
                inventoryDate.getDetails().add(0, inventoryDateDetail);
            }
        }
        ToolFile.putString(phone + "order", ToolGson.getInstance().toJson(inventoryDate));
        Intent intent = new Intent();
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }


    /**
     * Request codes for the album pick and the camera capture, matched in onActivityResult.
     */
    private final int PHOTO_REQUEST_ALBUM = 144;
    private final int PHOTO_REQUEST_CAMERA = 44;

    /**
     * Lets the user pick an album image or take a photo. The photo goes to a fixed filename.jpg on
     * external storage, shared from Android M on through FileProvider with authority
     * <package>.fileprovider and a read grant, and as a plain file Uri before that.
     */
    private void uppic() {
        DialogAddPic dialogAddPic = new DialogAddPic(activity, true);
        dialogAddPic.setCanceledOnTouchOutside(true);
        dialogAddPic.setTitleText("选择要上传的照片").setChooseAlbumClickListener(new DialogAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogAddPic dialog) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PHOTO_REQUEST_ALBUM);
                dialog.dismissWithAnimation();
            }
        }).setTakePicClickListener(new DialogAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogAddPic dialog) {
                dialog.dismissWithAnimation();
                // imageFilePath must be set before launching, since the camera result carries no
                // path and onActivityResult reads this field.
                imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/filename.jpg";
                File imageFile = new File(imageFilePath);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); //启动相机程序
                Uri imageFileUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String authority = activity.getPackageName() + ".fileprovider";
                    imageFileUri = FileProvider.getUriForFile(activity, authority, imageFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //表示允许读取此uri
                } else
                    imageFileUri = Uri.fromFile(imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
                startActivityForResult(intent, PHOTO_REQUEST_CAMERA);
            }
        }).show();
    }

    /**
     * For request code 123, pic() is retried only when every requested permission was granted, and
     * it then opens the chooser.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == 123) {
            int temp = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            // temp becomes the index of the first denied permission, or stays -1.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    temp = i;
                    break;
                }
            }
            if (temp != -1) {
                String key = permissions[temp];
            } else {
                pic();
            }
        }
    }

    /**
     * Opens the picture chooser when both storage write and camera permissions are held; otherwise
     * asks for both at once.
     */
    private void pic() {
        boolean bcamera = true, bread = true;
        boolean isCamera = PermissionMUtil
                .checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!isCamera) bread = false;
        isCamera = PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA);
        if (!isCamera) bcamera = false;
        if (bcamera && bread) {
            uppic();
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        }
    }

    /**
     * Switches views by erwei: false shows the color bar with recomputed color totals and the
     * primary color's rows, true builds and shows the table. The button image follows the state.
     */
    private void showerwei() {
        if (erwei == false) {
            iv_er.setImageResource(R.drawable.btn_off);
            tv_er.setText("二维显示");
            ll_show_tgb.setVisibility(View.VISIBLE);
            ll_show_price.setVisibility(View.GONE);
            include_sizemore.setVisibility(View.GONE);
            include_size_lever.setVisibility(View.VISIBLE);
            colors = goodsinfo.getColors();
            colors = getColorNum(colors, inventoryItemDatas2all);
            update(colors);
            inventoryItemDatas2 = getdata2();
            addGoodsItemAdapter.updateListView(inventoryItemDatas2);

        } else {
            adapter();
            iv_er.setImageResource(R.drawable.btn_on);
            tv_er.setText("一维显示");
            ll_show_tgb.setVisibility(View.GONE);
            include_sizemore.setVisibility(View.VISIBLE);
            include_size_lever.setVisibility(View.GONE);
            ll_show_price.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Click dispatcher for the screen's buttons, keyed by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_er:
                erwei = !erwei;
                // The chosen view is saved under phone + "erwei".
                ToolFile.putBoolean(phone + "erwei",erwei);
                showerwei();
                break;
            case R.id.iv_pricechange:
                // Toggles the table between quantity and price mode and redraws both table
                // columns, whose adapters initTableView creates on the first table display.
                shownum = !shownum;
                if (shownum) {
                    iv_pricechange.setImageResource(R.drawable.btn_off);
                    tv_pricename.setText("价格输入界面");
                } else {
                    iv_pricechange.setImageResource(R.drawable.btn_on);
                    tv_pricename.setText("数量输入界面");
                }
                mLeftAdapter.addData(proColorses, false);
                mRightAdapter.addData(proColorses, false);


                break;
            case R.id.ll_back:
                back();
                break;
            case R.id.tv_editor:
                // Price editing is blocked for the default product.
                if (goodDefaultSave.getPguid().equals(type)) {
                    return;
                }
                KeyboardViewDialog dialog1 = new KeyboardViewDialog(activity, "请输入单价", "请输入单价");
                dialog1.setCanceledOnTouchOutside(true);
                dialog1.setTitleText("请输入单价");
                // The second button applies the price to every row (type 0), the OK button only to
                // rows of the selected colors (type 1).
                dialog1.setShow("修改所有价格");
                dialog1.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        String text = dialog.getText();
                        sourceChangeColorPrice(text, 1);
                    }
                }).setOkClickListener2(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        String text = dialog.getText();
                        sourceChangeColorPrice(text, 0);
                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                    }

                }).setTop(true, true, 4, false);
                dialog1.show();
                break;
            case R.id.tv_jl:
                String clientguid = inventoryDate.getClientguid();
                if (clientguid == null || clientguid.equals("")) {
                    ToolDialog.dialogShow(activity, "销售记录需要选择具体会员");
                } else {
                    DetailHistoryActivity.start(activity, type, clientguid);
                }
                break;
            case R.id.tv_right_btn:
                // The menu list is rebuilt on each tap, but the grid menu keeps the list it was
                // first created with. 特/促 is offered only for order type 1, and 退货 only when the
                // product has no packages.
                mlist = new ArrayList<>();
                GvDate gvDate = new GvDate(1, "编辑商品", "iconbj");
                mlist.add(gvDate);
                if (ordertype == 1) {
                    gvDate = new GvDate(2, "特/促", "icontc");
                    mlist.add(gvDate);
                }
                if (packagecount == 1) {
                    gvDate = new GvDate(12, "退货", "iconth");
                    mlist.add(gvDate);
                }
                gvDate = new GvDate(13, "备注", "iconbz38");
                mlist.add(gvDate);
                if (ppMenuView == null) {
                    ppMenuView = new PopMenuViewGridview(activity, mlist, mMyHandler, 1);
                }
                ppMenuView.showAtLocation(tvRightBtn, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_oval:
                // With no picture the permission check and chooser start; otherwise the full-size
                // picture opens.
                if (isOffline || inventoryDateDetail == null) {
                    ToolDialog.dialogShow(activity, "离线登录不能查看图片");
                } else {
                    String picurl = inventoryDateDetail.getPicurl();
                    if (picurl == null || picurl.length() == 0) {
                        pic();
                    } else {
                        GoodsPicMaxActivity.start(activity, picurl, inventoryDateDetail.getPguid());
                    }
                }
                break;
            case R.id.tv_add_num2:
                addnumAll(2);
                break;
            case R.id.tv_add_num:
                addnumAll(1);
                break;
            case R.id.iv_add_num:
                // Turning multi-select off collapses a multi-color selection back to the primary
                // color and clears every other flag.
                isAddNum = !isAddNum;
                if (isAddNum) {
                    iv_add_num.setImageResource(R.drawable.btn_on);
                } else {
                    iv_add_num.setImageResource(R.drawable.btn_off);
                    if (arrayListSelect.size() != 1) {
                        arrayListSelect = new ArrayList<>();
                        arrayListSelect.add(colorSelector + "");
                        if (colorSelector < horizontalAdapter.getCount()) {
                            ArrayList<SkuEntity> items = horizontalAdapter.getT();
                            int size = items.size();
                            for (int i = 0; i < size; i++) {
                                items.get(i).setFlag(false);
                            }
                            items.get(colorSelector).setFlag(true);
                            show(items);
                        }
                    }
                }
                break;
            case R.id.tv_add:
                // The top buttons step all rows of the selected colors, the first pair by packages
                // when allowed and the second pair by pieces, each with its sound.
                plus();
                addnum(1, 1);
                break;
            case R.id.tv_recede:
                recede();
                addnum(-1, 1);
                break;
            case R.id.tv_add2:
                plus();
                addnum(1, 2);
                break;
            case R.id.tv_recede2:
                recede();
                addnum(-1, 2);
                break;
            case R.id.tv_amount:
                if (goodDefaultSave.getPguid().equals(type)) {
                    return;
                }
                // Rebate dialog, prefilled with the current percent and blocked for the default
                // product.
                KeyboardViewDialog dialog = new KeyboardViewDialog(activity, rebate + "", "请输入商品折扣(1-100)");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setTitleText("请输入商品折扣(1-100)");
                dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        String text = dialog.getText();
                        int i = 0;
                        if (text != null && !text.equals("")) {
                            i = Integer.parseInt(text);
                        }
                        // The rebate is kept between 1 and 100. Each row is then repriced from its
                        // own list price, e.g. 80 × 120000 / 100 = 96000.
                        if (i >= 100) {
                            i = 100;
                        } else if (i < 1) {
                            i = 1;
                        }
                        tvAmount.setText(i + "%");
                        rebate = i;
                        inventoryDateDetail.setRebate(rebate);
                        int size = inventoryItemDatas2all.size();
                        for (int j = 0; j < size; j++) {
                            // Prices are rebuilt from list prices, so prices typed on rows are
                            // replaced.
                            inventoryItemDatas2all.get(j).setPrice(rebatePrice(inventoryItemDatas2all.get(j), i));
                        }
                        adapternotify();
                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                    }

                }).setTop(false, false, 3, false);
                dialog.show();
                break;
            case R.id.ll_requst_blue:
                // Confirm: rows with a non-zero piece or group count are collected, checked and
                // saved.
                detailsInventoryItemDataback = nozero(inventoryItemDatas2all);
                if ((detailsInventoryItemDataback == null || detailsInventoryItemDataback.size() == 0)) {
                    ToolDialog.dialogShow(activity, "请输入数量");
                } else {
                    // Cost-price orders save straight away without the price or return checks.
                    if (ordertype == 2){
                        position = getPosition(type);
                        inventoryDateDetail.setColorsizes(detailsInventoryItemDataback);
                         saveback();
                        return ;
                    }
                    stringlist = new ArrayList<>();
                    stringDatelist = new ArrayList<>();
                    boolean issize = true;
                    // Return window in days from settings; 0 turns the date check off.
                    int rebacktime = ToolString.getInstance().getRebackNum();
                    int size = detailsInventoryItemDataback.size();
                    boolean isTrue = true;
                    for (int j = 0; j < size; j++) {

                        InventoryItemData data = detailsInventoryItemDataback.get(j);
                        // Any row priced 0 brings up the confirmation dialog below; isTrue only
                        // keeps the flag from being set again.
                        if (data.getPrice() == 0) {
                            if (isTrue) {
                                isTrue = false;
                                issize = false;
                            }
                        }

                        if (rebacktime != 0) {
                            long quantity = data.getQuantity();
                            // Return rows older than the window are listed, comparing the time
                            // difference with rebacktime × 24, so a 7-day window gives 168. The T
                            // separator in opttime is replaced by a space before the comparison.
                            if (quantity < 0) {
                                String time = data.getOpttime();
                                if (!time.equals("")) {
                                    String currenttime = ToolDateTime.getInstance().getdateTime();
                                    double timedifference = ToolDateTime.getInstance().getTimeDifference(time.replace("T", " "), currenttime);
                                    if (timedifference > rebacktime * 24) {
                                        String str = data.getColorname() + "/" + data.getSizename() + "超出退货日期";
                                        stringDatelist.add(str);
                                    }
                                }
                            }
                        }
                        // A return larger than the quantity sold is listed with the excess:
                        // quantity -5 against 3 sold gives 超出退货--2.
                        if (data.getQuantity() < 0 && (0 - data.getQuantity() > data.getSaleQuantity())) {//超出退货
                            String str = data.getColorname() + "/" + data.getSizename() + "超出退货--" + (0 - data.getQuantity() - data.getSaleQuantity());
                            stringlist.add(str);
                        }
                    }
                    // With a zero price, confirming still goes through the return warnings;
                    // without one, warnings go to saveback2 and a clean list saves directly.
                    if (!issize) {
                        DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
                        dialogShowCancle.setCanceledOnTouchOutside(true);
                        dialogShowCancle.setTitleText("存在价格为0的数据，是否确定保存?", "确定", "取消");
                        dialogShowCancle.setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogShowCancle dialog) {
                                dialog.dismiss();
                            }
                        }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogShowCancle dialog) {
                                dialog.dismiss();
                                if (stringlist.size() == 0 && stringDatelist.size() == 0) {
                                    saveback(detailsInventoryItemDataback);
                                } else {
                                    saveback2();
                                }
                            }
                        }).setshow(false);
                        dialogShowCancle.show();
                    } else if (stringlist.size() != 0 || stringDatelist.size() != 0) {
                        saveback2();
                    } else {
                        saveback(detailsInventoryItemDataback);
                    }

                }
                break;
        }
    }


    /**
     * Index of the first line for this product in the order, or -1. A null details list is
     * replaced by an empty one so callers can add to it. Lines match only while
     * inventoryDateDetail and its pguid exist, so before initDate it returns -1.
     */
    private int getPosition(String type) {
        if (inventoryDate != null && inventoryDate.getDetails() == null) {
            inventoryDate.setDetails(new ArrayList<InventoryDateDetail>());
        }
        for (int i = 0; i < inventoryDate.getDetails().size(); i++) {
            if (inventoryDate.getDetails().get(i).getPguid() != null && inventoryDateDetail != null && inventoryDateDetail.getPguid() != null) {
                if (inventoryDate.getDetails().get(i).getPguid().equals(type)) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Steps rows by i (+1 or -1). With one size every adapter row steps; otherwise every row, of
     * any size and of sale or return kind, whose color is flagged and selected. Packages step when
     * paiice2 is 1, the adapter's package mode is non-zero and packagecount is not 1; otherwise
     * pieces.
     */
    private void addnum(int i, int paiice2) {
        if (inventoryItemDatas2all == null) {
            inventoryItemDatas2all = new ArrayList<>();
        }
        int ispackageCount = 0;
        if (addGoodsItemAdapter != null) ispackageCount = addGoodsItemAdapter.ispackagecount();
        colors = horizontalAdapter.getT();
        if (selectNoColor) {
            if (addGoodsItemAdapter == null) return;
            inventoryItemDatas2all = addGoodsItemAdapter.getT();
            int size = inventoryItemDatas2all.size();
            for (int k = 0; k < size; k++) {
                if (paiice2 == 1 && ispackageCount != 0 && packagecount != 1) {
                    changgegrop(k, i, 0);
                } else {
                    changgeqan(k, i, 0);
                }
            }
        } else {
            int size = inventoryItemDatas2all.size();
            if (horizontalAdapter == null) return;
            if (arrayListSelect == null) {
                arrayListSelect = new ArrayList<>();
            }
            int size2 = arrayListSelect.size();
            for (int k = 0; k < size; k++) {
                for (int j = 0; j < size2; j++) {
                    int index = Integer.parseInt(arrayListSelect.get(j));
                    SkuEntity colorSelector = colors.get(index);
                    if (colorSelector.isFlag()) {
                        if (inventoryItemDatas2all.get(k).getColorguid().equals(colorSelector.getColorguid())) {
                            if (paiice2 == 1 && ispackageCount != 0 && packagecount != 1) {
                                changgegrop(k, i, 0);
                            } else {
                                changgeqan(k, i, 0);
                            }
                        }
                    }
                }
            }
        }
        // colors is pointed back at the product's color list before the refresh.
        colors = goodsinfo.getColors();
        adapternotify();
    }

    /**
     * Returns a new list of the rows that have a piece or group count; a null input gives an empty
     * list. Rows are kept by their counts, not by quantity, so with packagecount 6 a row of 6
     * pieces and -1 group stays although its quantity is 0.
     */
    public ArrayList<InventoryItemData> nozero(ArrayList<InventoryItemData> inventoryItemDatas) {
        ArrayList<InventoryItemData> inventoryItemDatas2 = new ArrayList<>();
        if (inventoryItemDatas != null) {
            for (InventoryItemData inventoryItemData : inventoryItemDatas) {
                if (!(inventoryItemData.getPiececount() == 0 && inventoryItemData.getGroupcount() == 0)) {
                    inventoryItemDatas2.add(inventoryItemData);
                }
            }
        }
        return inventoryItemDatas2;
    }

    /**
     * Shows the color's picture, else the product picture, else the no-picture drawable, loading
     * URLs with the ?width=200 suffix.
     */
    private void showPic(ArrayList<SkuEntity> colors, int colorSelector) {
        String url = colors.get(colorSelector).getPicurl();
        if (url == null || url.trim().equals("")) {
            if (inventoryDateDetail.getPicurl() == null || inventoryDateDetail.getPicurl().trim().equals("")) {
                ivOval.setImageResource(R.drawable.wutupian);
            } else {
                ImageShowManager.getInstance().setNormalImageCircle(inventoryDateDetail.getPicurl() + "?width=200", ivOval);
            }

        } else {
            ImageShowManager.getInstance().setNormalImageCircle(url + "?width=200", ivOval);
        }
    }

    /**
     * Returns the live working list, so changes through it reach the line.
     */
    public ArrayList<InventoryItemData> getdata() {
        return inventoryItemDatas2all;
    }

    /**
     * Sets the row adapter's package mode to -1 when it holds another value.
     */
    private void show(int com) {
        if (addGoodsItemAdapter != null && addGoodsItemAdapter.ispackagecount() != -1) {
            addGoodsItemAdapter.setIspackagecount(-1);
        }

    }

    /**
     * Sets contanstwo when the order's line for this product already holds both a sale row
     * (quantity > 0) and a return row (quantity ≤ 0) for the same color and size, e.g. red/S 3 and
     * red/S -1. Once true it is not recomputed here.
     */
    private void isreturn() {
        if (!inventoryDateDetail.isContanstwo()) {
            int position3 = getPosition(type);
            if (position3 == -1) {
                inventoryDateDetail.setContanstwo(false);
            } else {
                ArrayList<InventoryItemData> colorsizes = inventoryDate.getDetails().get(position3).getColorsizes();
                if (colorsizes == null || colorsizes.size() == 0) {
                    inventoryDateDetail.setContanstwo(false);
                } else {
                    ArrayList<InventoryItemData> saleList = new ArrayList<>();
                    ArrayList<InventoryItemData> rebackList = new ArrayList<>();
                    int size = colorsizes.size();
                    for (int i = 0; i < size; i++) {
                        InventoryItemData data = colorsizes.get(i);
                        if (data.getQuantity() > 0) {
                            saleList.add(data);
                        } else {
                            rebackList.add(data);
                        }
                    }
                    int size2 = saleList.size();
                    int size3 = rebackList.size();
                    if (size2 == 0) {
                        inventoryDateDetail.setContanstwo(false);
                    } else if (size3 == 0) {
                        inventoryDateDetail.setContanstwo(false);
                    } else {
                        inventoryDateDetail.setContanstwo(false);
                        for (int i = 0; i < size2; i++) {
                            for (int j = 0; j < size3; j++) {
                                InventoryItemData data1 = saleList.get(i);
                                InventoryItemData data2 = rebackList.get(j);
                                if (data1.getColorguid().equals(data2.getColorguid()) && data1.getSizeguid().equals(data2.getSizeguid())) {
                                    inventoryDateDetail.setContanstwo(true);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds colorSizes from the product model and merges this product's stored line. Cost
     * orders price rows at product plus SKU cost; others at (base + client + SKU price) × rate /
     * 100, then × rebate / 100 when the rebate is not 100, and an explicit SKU price (not -1)
     * wins. Example: 100000 + 0 + 20000 at rate 100 and rebate 80 gives 96000 before formatYuan.
     * Stored rows then restore counts, price, amount and id, and reservation rows add finish
     * counts.
     */
    private void soucreChange(int showType) {
        isreturn();
        // The marker is reset here and taken again from the stored line, if there is one.
        specialinfo = "";
        if (goodsinfo == null) {
            Log.e("-------","开始加载数据2");
            return;
        }
        colorSizes = new ArrayList<>();
        ArrayList<SkuEntity> colors = goodsinfo.getColors();
        if (inventoryDate != null) {
            ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
            if (details != null && details.size() != 0) {
                int size = details.size();
                for (int i = 0; i < size; i++) {
                    InventoryDateDetail detailsBean = details.get(i);
                    if (detailsBean.getPguid().equals(type)) {
                        rebate = detailsBean.getRebate();
                        break;

                    }
                }
            }
        }
        if (colors != null) {
            int i = colors.size();
            for (int j = 0; j < i; j++) {
                SkuEntity skuEntity = colors.get(j);
                ArrayList<Sku> sizes = skuEntity.getSizes();
                if (sizes != null) {
                    int size = sizes.size();
                    for (int k = 0; k < size; k++) {
                        Sku sizes2 = sizes.get(k);
                        InventoryItemData inventoryItemData = new InventoryItemData();
                        inventoryItemData.setCguid(inventoryDate.getCguid());
                        inventoryItemData.setSguid(inventoryDate.getSguid());
                        inventoryItemData.setOguid(inventoryDate.getOrderid());  //orderid
                        inventoryItemData.setPicurl(goodsinfo.getPicurl());
                        inventoryItemData.setPguid(goodsinfo.getGuid());
                        // Rows keep a package count of 1; the real size is applied through
                        // packagecount whenever quantities are derived.
                        inventoryItemData.setPackagecount(1);
                        inventoryItemData.setSizename(sizes2.getName());//尺码名称
                        inventoryItemData.setSizeguid(sizes2.getSizeguid());//尺码guid
                        inventoryItemData.setOriginstore(sizes2.getQuantity());//原始库存
                        inventoryItemData.setClientprice(goodsinfo.getClientprice());//会员价
                        inventoryItemData.setBaseprice(goodsinfo.getTprice());
                        inventoryItemData.setSkuprice(sizes2.getTprice());
                        inventoryItemData.setCprice(goodsinfo.getCprice() + sizes2.getCprice());
                        if (ordertype == 2) {
                            inventoryItemData.setPrice(inventoryItemData.getCprice());
                        }else {
                            price = inventoryItemData.getBaseprice() + inventoryItemData.getClientprice() + inventoryItemData.getSkuprice();
                            double piceall = price * goodsinfo.getRate() / 100.0;
                            inventoryItemData.setPrice((int) ToolString.getInstance().formatYuan(piceall).doubleValue());
                            if (rebate != 100) {
                                inventoryItemData.setPrice((int) ToolString.getInstance().formatYuan(piceall * rebate / 100.0).doubleValue());
                            }
                            if (sizes2.getPrice() != -1) {
                                inventoryItemData.setPrice(sizes2.getPrice());
                            }
                        }

                        inventoryItemData.setColorguid(colors.get(j).getColorguid());
                        inventoryItemData.setColorname(colors.get(j).getName());
                        inventoryItemData.setAmount(0);
                        inventoryItemData.setQuantity(0);
                        inventoryItemData.setGroupcount(0);
                        inventoryItemData.setPiececount(0);
                        inventoryItemData.setId(0);
                        inventoryItemData.setSysprice(sizes2.getSysprice());
                        inventoryItemData.setSaleQuantity(sizes2.getSaleQuantity());
                        inventoryItemData.setOpttime(sizes2.getOpttime());
                        inventoryItemData.setReturngoods(false);
                        colorSizes.add(inventoryItemData);
                    }
                }

            }
        }
        // For a split line each row gets a zeroed return copy, all placed after the sale rows.
        if (inventoryDateDetail.isContanstwo()) {
            int size = colorSizes.size();
            for (int i = 0; i < size; i++) {
                InventoryItemData inventoryItemData2 = colorSizes.get(i);
                InventoryItemData inventoryItemData3 = new InventoryItemData();
                inventoryItemData3.setCguid(inventoryItemData2.getCguid());
                inventoryItemData3.setSguid(inventoryItemData2.getSguid());
                inventoryItemData3.setOguid(inventoryItemData2.getOguid());  //orderid
                inventoryItemData3.setPicurl(inventoryItemData2.getPicurl());
                inventoryItemData3.setPguid(inventoryItemData2.getPguid());
                inventoryItemData3.setPackagecount(1);
                inventoryItemData3.setSizename(inventoryItemData2.getSizename());//尺码名称
                inventoryItemData3.setSizeguid(inventoryItemData2.getSizeguid());//尺码guid
                inventoryItemData3.setOriginstore(inventoryItemData2.getOriginstore());//原始库存
                inventoryItemData3.setClientprice(inventoryItemData2.getClientprice());//会员价
                inventoryItemData3.setBaseprice(inventoryItemData2.getBaseprice());
                inventoryItemData3.setSkuprice(inventoryItemData2.getSkuprice());
                inventoryItemData3.setCprice(inventoryItemData2.getCprice());
                inventoryItemData3.setPrice(inventoryItemData2.getPrice());
                inventoryItemData3.setColorguid(inventoryItemData2.getColorguid());
                inventoryItemData3.setColorname(inventoryItemData2.getColorname());
                inventoryItemData3.setAmount(0);
                inventoryItemData3.setQuantity(0);
                inventoryItemData3.setGroupcount(0);
                inventoryItemData3.setPiececount(0);
                inventoryItemData3.setId(0);
                inventoryItemData3.setSaleQuantity(inventoryItemData2.getSaleQuantity());
                inventoryItemData3.setSysprice(inventoryItemData2.getSysprice());
                inventoryItemData3.setReturngoods(true);
                colorSizes.add(inventoryItemData3);
            }
        }
        inventoryDateDetail.setPackagecount(1);
        inventoryDateDetail.setCguid(inventoryDate.getCguid());
        inventoryDateDetail.setSguid(inventoryDate.getSguid());
        inventoryDateDetail.setOguid(inventoryDate.getOrderid());  //orderid
        inventoryDateDetail.setPguid(goodsinfo.getGuid());
        inventoryDateDetail.setClientguid(inventoryDate.getClientguid());
        inventoryDateDetail.setItemno(goodsinfo.getItemno());
        inventoryDateDetail.setItemnum(goodsinfo.getItemnum());
        inventoryDateDetail.setName(goodsinfo.getName());
        inventoryDateDetail.setQuantity(0);
        inventoryDateDetail.setAmount(0);
        inventoryDateDetail.setSunit(goodsinfo.getSunit());
        inventoryDateDetail.setBunit(goodsinfo.getBunit());
        inventoryDateDetail.setGroupcount(0);
        inventoryDateDetail.setPiececount(0);
        inventoryDateDetail.setId(0);
        inventoryDateDetail.setColorsizes(colorSizes);
        inventoryDateDetail.setPicurl(goodsinfo.getPicurl());
        inventoryDateDetail.setRebate(rebate);
        tvAmount.setText(inventoryDateDetail.getRebate() + "%");
        inventoryDateDetail.setPrice(goodsinfo.getTprice());
        ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();
        if (details != null && details.size() != 0) {
            boolean isback = false;
            int size = details.size();
            for (int i = 0; i < size; i++) {
                InventoryDateDetail detailsBean = details.get(i);
                // When a stored line exists and the product name changed, the source clone's entry
                // at the same index gets the current goods fields, so back() writes the current
                // name.
                if (detailsBean.getPguid().equals(inventoryDateDetail.getPguid())) {
                    if (inventoryDateSource.getDetails() != null && inventoryDateSource.getDetails().size() != 0 && i < inventoryDateSource.getDetails().size()) {
                        InventoryDateDetail detailsBean2 = inventoryDateSource.getDetails().get(i);
                        if (detailsBean2.getPguid().equals(detailsBean.getPguid()) && !detailsBean2.getName().equals(detailsBean.getName())) {
                            inventoryDateSource.getDetails().get(i).setItemno(goodsinfo.getItemno());
                            inventoryDateSource.getDetails().get(i).setItemnum(goodsinfo.getItemnum());
                            inventoryDateSource.getDetails().get(i).setPicurl(goodsinfo.getPicurl());
                            inventoryDateSource.getDetails().get(i).setName(goodsinfo.getName());
                        }
                    }
                    rebate = detailsBean.getRebate();
                    inventoryDateDetail.setRebate(rebate);
                    tvAmount.setText(rebate + "%");
                    // A null or 空 marker becomes "" both in the working marker and in the stored
                    // line.
                    specialinfo = detailsBean.getSpecialinfo();
                    if (specialinfo == null || specialinfo.equals("空")) {
                        specialinfo = "";
                        detailsBean.setSpecialinfo("");
                    }
                    position = i;
                    ArrayList<InventoryItemData> colorsizes = detailsBean.getColorsizes();
                    int size2 = colorsizes.size();
                    int colorSizessize = colorSizes.size();
                    for (int p = 0; p < size2; p++) {
                        for (int j = 0; j < colorSizessize; j++) {
                            InventoryItemData colorSizesBean = colorsizes.get(p);
                            InventoryItemData colorSizesBean2 = colorSizes.get(j);
                            if (colorSizesBean.getColorguid().equals(colorSizesBean2.getColorguid()) && colorSizesBean.getSizeguid().equals(colorSizesBean2.getSizeguid())) {
                                // The first match on a packaged product resets the adapter's
                                // package mode once per load.
                                if (packagecount != 1 && !isPackege){
                                    isPackege = true;
                                    int type = getType(colorsizes);
                                    show(type);
                                }
                                // Rows stored with quantity 0 keep the freshly computed price and
                                // get amount 0; the others restore their stored price and amount.
                                if (colorSizesBean.getQuantity() == 0) {
                                    colorSizesBean2.setAmount(colorSizesBean2.getPrice() * colorSizesBean.getQuantity());
                                } else {
                                    colorSizesBean2.setAmount(colorSizesBean.getAmount());
                                    colorSizesBean2.setPrice(colorSizesBean.getPrice());
                                }
                                colorSizesBean2.setPackagecount(1);

                                // When the package size dropped to 1 after the reload, groups
                                // become pieces at the old size: 2 groups and 1 piece at old size
                                // 6 become 13 pieces and 0 groups. In a split line a positive
                                // total fills only the sale row and a negative one only the return
                                // row.
                                if (packagecountUp != 1 && packagecount == 1) {
                                    long quantity = (colorSizesBean.getGroupcount() * packagecountUp) + colorSizesBean.getPiececount();
                                    if (inventoryDateDetail.isContanstwo()) {
                                        if (quantity > 0 && !colorSizesBean2.isReturngoods()) {
                                            colorSizesBean2.setPiececount(quantity);
                                            colorSizesBean2.setQuantity(quantity);
                                            colorSizesBean2.setGroupcount(0);
                                        } else if (quantity < 0 && colorSizesBean2.isReturngoods()) {
                                            colorSizesBean2.setPiececount(quantity);
                                            colorSizesBean2.setQuantity(quantity);
                                            colorSizesBean2.setGroupcount(0);
                                        }
                                    } else {
                                        colorSizesBean2.setPiececount(quantity);
                                        colorSizesBean2.setQuantity(quantity);
                                        colorSizesBean2.setGroupcount(0);
                                    }
                                } else {
                                    // Otherwise groups and pieces are copied and quantity is
                                    // recomputed with the current packagecount.
                                    long quantity = (colorSizesBean.getGroupcount() * packagecount) + colorSizesBean.getPiececount();
                                    int quantity1 = colorSizesBean.getGroupcount();
                                    long quantity2 = colorSizesBean.getPiececount();
                                    if (inventoryDateDetail.isContanstwo()) {
                                        if (quantity > 0 && !colorSizesBean2.isReturngoods()) {
                                            colorSizesBean2.setGroupcount(quantity1);
                                            colorSizesBean2.setPiececount(quantity2);
                                            colorSizesBean2.setQuantity(quantity);
                                        } else if (quantity < 0 && colorSizesBean2.isReturngoods()) {
                                            colorSizesBean2.setGroupcount(quantity1);
                                            colorSizesBean2.setPiececount(quantity2);
                                            colorSizesBean2.setQuantity(quantity);
                                        }
                                    } else {
                                        colorSizesBean2.setGroupcount(quantity1);
                                        colorSizesBean2.setPiececount(quantity2);
                                        colorSizesBean2.setQuantity(quantity);
                                    }
                                }
                                colorSizesBean2.setId(colorsizes.get(p).getId());
                            }
                        }
                    }
                    inventoryDateDetail.setColorsizes(colorSizes);
                    isback = true;
                    break;
                }
            }
            if (!isback) {
                position = -1;
            }
        }
        // Reservation counts are copied from the reservation order's line by color and size when
        // one exists.
        int position2 = getPositionres(type);
        if (position2 != -1 && inventoryDateReserveInfo != null) {
            InventoryDateDetail detailsBean = inventoryDateReserveInfo.getDetails().get(position2);
            inventoryDateDetail.setFinishquantity(detailsBean.getFinishquantity());
            inventoryDateDetail.setUnfinishquantity(detailsBean.getUnfinishquantity());
            ArrayList<InventoryItemData> colorsizes = detailsBean.getColorsizes();
            int size2 = colorsizes.size();
            int colorSizessize = colorSizes.size();
            for (int p = 0; p < size2; p++) {
                for (int j = 0; j < colorSizessize; j++) {
                    InventoryItemData colorSizesBean = colorsizes.get(p);
                    InventoryItemData colorSizesBean2 = colorSizes.get(j);
                    if (colorSizesBean.getColorguid().equals(colorSizesBean2.getColorguid()) && colorSizesBean.getSizeguid().equals(colorSizesBean2.getSizeguid())) {
                        colorSizesBean2.setFinishquantity(colorSizesBean.getFinishquantity());
                        colorSizesBean2.setUnfinishquantity(colorSizesBean.getUnfinishquantity());
                        break;
                    }
                }
            }
            inventoryDateDetail.setColorsizes(colorSizes);
        }
        inventoryDateDetail.setPrice(goodsinfo.getTprice());
        if (specialinfo.equals("空")) {
            specialinfo = "";
        }
        inventoryDateDetail.setSpecialinfo(specialinfo);
        // The title shows the marker in brackets before name/itemno.
        tvName.setText((specialinfo.equals("") ? "" : "(" + specialinfo + ")") + inventoryDateDetail.getName() + "/" + inventoryDateDetail.getItemno());
        inventtotal(showType, colors);

        Log.e("-------","开始加载数据2");

    }

    /**
     * Index of this product's line in the reservation order, or -1 when there is none.
     */
    private int getPositionres(String type) {
        if (inventoryDateReserveInfo != null && inventoryDateReserveInfo.getDetails() != null) {
            for (int i = 0; i < inventoryDateReserveInfo.getDetails().size(); i++) {
                if (inventoryDateReserveInfo.getDetails().get(i).getPguid() != null) {
                    if (inventoryDateReserveInfo.getDetails().get(i).getPguid().equals(type)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Points the working list at the line's rows, recomputes color totals and the picture, and
     * refreshes. For single-SKU goods it prefills num with the first row's pieces (no packages) or
     * groups; on a first load (showType 0) of an unsplit line with quantity 0 it opens the batch
     * dialog at once, in pieces when packagecount is 1 and in packages otherwise.
     */
    private void inventtotal(int showType, ArrayList<SkuEntity> colors) {
        inventoryItemDatas2all = inventoryDateDetail.getColorsizes();
        colors = getColorNum(colors, inventoryItemDatas2all);
        // After the reload from request code 1 the selection restarts at the first color.
        if (onac == 1) {
            arrayListSelect = new ArrayList<>();
            arrayListSelect.add("0");
            colorSelector = 0;
            onac = 0;
        }
        showPic(colors, colorSelector);
        if (configValue.equals("货号级")) {
            if (inventoryDateDetail != null && inventoryDateDetail.getColorsizes() != null && inventoryDateDetail.getColorsizes().size() != 0) {
                if (packagecount == 1) {
                    num = inventoryDateDetail.getColorsizes().get(0).getPiececount() + "";
                } else {
                    num = inventoryDateDetail.getColorsizes().get(0).getGroupcount() + "";
                }
            }
            if (showType == 0 && !inventoryDateDetail.isContanstwo()) {
                if (inventoryDateDetail.getColorsizes().get(0).getQuantity() == 0) {
                    addnumAll(packagecount==1?2:1);
                }
            }
        }
        adapternotify();
        // In table mode the table is rebuilt after the list refresh.
        if (erwei) {
            showerwei();
        }
    }

    /**
     * Classifies how the stored rows are counted: 2 as soon as a row has both pieces and groups;
     * otherwise each row sets 1 (no pieces) or 0 (pieces only) and the last row decides. Example:
     * [pieces only, groups only] gives 1, the reverse order gives 0, and an empty list gives -1.
     */
    private int getType(ArrayList<InventoryItemData> bean) {
        int type = -1;
        int size3 = bean.size();
        for (int b = 0; b < size3; b++) {
            if (bean.get(b).getPiececount() != 0 && bean.get(b).getGroupcount() != 0) {
                type = 2;
                break;
            } else if (bean.get(b).getPiececount() == 0) {
                if (type <= 1) {
                    type = 1;
                }
            } else {
                type = 0;
            }
        }
        return type;
    }

    /**
     * Writes each color's total quantity into its SkuEntity and returns the same list; red rows 3
     * and -1 give red 2.
     */
    private ArrayList<SkuEntity> getColorNum(ArrayList<SkuEntity> bean, ArrayList<InventoryItemData> bean1) {
        int size = bean.size();
        int size1 = bean1.size();
        for (int i = 0; i < size; i++) {
            int quant = 0;
            for (int j = 0; j < size1; j++) {
                if (bean.get(i).getColorguid().equals(bean1.get(j).getColorguid())) {
                    quant += bean1.get(j).getQuantity();
                }
            }
            bean.get(i).setQuantity(quant);
        }
        return bean;
    }

    private ArrayList<InventoryItemData> detailsInventoryItemDataback = null;

    /**
     * Row minus button: one step down on the matching rows, with the remove sound.
     */
    @Override
    public void onClickRecede(int position2) {
        recede();
        addItmenum(-1, position2);
    }


    /**
     * Row plus button: one step up on the matching rows, with the add sound.
     */
    @Override
    public void onClickAdd(int position2) {
        plus();
        addItmenum(1, position2);
    }

    /**
     * Failure sound player, created on the first failed scan.
     */
    private MediaPlayer mediaPlayerFaile;

    /**
     * Steps one displayed row by i. With one size position2 indexes the adapter list directly;
     * otherwise it indexes the primary color's rows, and every selected color's row with the same
     * size and the same sale or return kind is stepped, so one tap in multi-select changes that
     * size in each selected color.
     */
    private void addItmenum(int i, int position2) {
        if (position2 == -1) return;
        colors = horizontalAdapter.getT();
        int ispackageCount = 0;
        if (addGoodsItemAdapter != null) ispackageCount = addGoodsItemAdapter.ispackagecount();
        if (selectNoColor) {
            if (inventoryItemDatas2all != null && position2 < inventoryItemDatas2all.size()) {
                inventoryItemDatas2all = addGoodsItemAdapter.getT();
                // Pieces step when there are no packages or the adapter's package mode is 0;
                // otherwise packages.
                if (packagecount == 1 || ispackageCount == 0) {
                    changgeqan(position2, i, 0);
                } else {
                    changgegrop(position2, i, 0);
                }
            }
        } else {
            if (inventoryItemDatas2 != null && position2 < inventoryItemDatas2.size() && inventoryItemDatas2all != null) {
                int size = inventoryItemDatas2all.size();
                int size2 = arrayListSelect.size();
                for (int k = 0; k < size; k++) {
                    for (int j = 0; j < size2; j++) {
                        int index = Integer.parseInt(arrayListSelect.get(j));
                        SkuEntity colorSelector = colors.get(index);
                        if (colorSelector.isFlag() && inventoryItemDatas2all.get(k).getColorguid().equals(colorSelector.getColorguid())
                                && inventoryItemDatas2all.get(k).getSizeguid().equals(inventoryItemDatas2.get(position2).getSizeguid()) && inventoryItemDatas2all.get(k).isReturngoods() == inventoryItemDatas2.get(position2).isReturngoods()) {
                            if (packagecount == 1 || ispackageCount == 0) {
                                changgeqan(k, i, 0);
                            } else {
                                changgegrop(k, i, 0);
                            }
                        }
                    }
                }
            }
        }
        adapternotify();
    }

    /**
     * Sets a count on all rows of the selected colors, or on every adapter row with one size:
     * packages when allpie is 1 and packagecount is not 1, otherwise pieces.
     */
    private void changeItmenum(int num) {
        if (inventoryItemDatas2all == null) return;
        colors = horizontalAdapter.getT();
        int size = inventoryItemDatas2all.size();
        if (addGoodsItemAdapter != null) addGoodsItemAdapter.ispackagecount();
        if (!selectNoColor) {
            int size2 = arrayListSelect.size();
            for (int k = 0; k < size; k++) {
                for (int j = 0; j < size2; j++) {
                    int index = Integer.parseInt(arrayListSelect.get(j));
                    SkuEntity colorSelector = colors.get(index);
                    if (colorSelector.isFlag() && inventoryItemDatas2all.get(k).getColorguid().equals(colorSelector.getColorguid())) {
                        if (allpie == 1 && packagecount != 1) {
                            changgegrop(k, num, 1);
                        } else {
                            changgeqan(k, num, 1);
                        }
                    }
                }
            }
        } else {
            inventoryItemDatas2all = addGoodsItemAdapter.getT();
            for (int k = 0; k < size; k++) {
                if (allpie == 1 && packagecount != 1) {
                    changgegrop(k, num, 1);
                } else {
                    changgeqan(k, num, 1);
                }
            }
        }
        adapternotify();
    }

    /**
     * Sets a count on one displayed row and on its same-size rows in the other selected colors.
     * pack 2, set by the piece dialog, forces pieces; otherwise packages are set when the product
     * has packages and the adapter's package mode is non-zero.
     */
    private void changeItmenum(int num, int position2) {
        if (position2 == -1) return;
        colors = horizontalAdapter.getT();
        int ispackageCount = 0;
        if (addGoodsItemAdapter != null) ispackageCount = addGoodsItemAdapter.ispackagecount();
        if (selectNoColor) {
            if (inventoryItemDatas2all != null && position2 < inventoryItemDatas2all.size()) {
                inventoryItemDatas2all = addGoodsItemAdapter.getT();
                if (packagecount != 1 && ispackageCount != 0 && pack != 2) {
                    changgegrop(position2, num, 1);
                } else {
                    changgeqan(position2, num, 1);
                }
            }
        } else {
            if (inventoryItemDatas2 != null && position2 < inventoryItemDatas2.size() && inventoryItemDatas2all != null) {
                int size = inventoryItemDatas2all.size();
                int size2 = arrayListSelect.size();
                for (int k = 0; k < size; k++) {
                    for (int j = 0; j < size2; j++) {
                        int index = Integer.parseInt(arrayListSelect.get(j));
                        SkuEntity colorSelector = colors.get(index);
                        if (colorSelector.isFlag() && inventoryItemDatas2all.get(k).getColorguid().equals(colorSelector.getColorguid())
                                && inventoryItemDatas2all.get(k).getSizeguid().equals(inventoryItemDatas2.get(position2).getSizeguid()) && inventoryItemDatas2all.get(k).isReturngoods() == inventoryItemDatas2.get(position2).isReturngoods()) {
                            if (packagecount != 1 && ispackageCount != 0 && pack != 2) {
                                changgegrop(k, num, 1);
                            } else {
                                changgeqan(k, num, 1);
                            }
                        }
                    }
                }
            }
        }
        adapternotify();
    }

    /**
     * Recomputes the totals, then refreshes the view in use: the full list with one size, the
     * table in 2-D mode, or the color totals, flags and primary rows in list mode.
     */
    private void adapternotify() {
        allNum();
        if (selectNoColor) {
            inventoryItemDatas2 = getdata();
            addGoodsItemAdapter.updateListView(inventoryItemDatas2);

        } else {
            if (erwei) {
                inventoryItemDatas2 = getdata();
                adapter();
            } else {
                colors = goodsinfo.getColors();
                colors = getColorNum(colors, inventoryItemDatas2all);
                update(colors);
                inventoryItemDatas2 = getdata2();
                addGoodsItemAdapter.updateListView(inventoryItemDatas2);
            }

        }
    }

    /**
     * Marks the selected colors on the bar. With at most one selection the primary color is
     * flagged, and added when the selection was empty; with more, the first selected index becomes
     * primary and each selected index is flagged. Flags are only set here; the click handlers
     * clear them.
     */
    private void update(ArrayList<SkuEntity> colors) {
        if (colors == null) {
            colors = new ArrayList<>();
        }
        if ((arrayListSelect.size() == 0 || arrayListSelect.size() == 1)) {
            colors.get(colorSelector).setFlag(true);
            if (arrayListSelect.size() == 0) {
                arrayListSelect.add(colorSelector + "");
            }
        } else {
            int d = colors.size();
            colorSelector = Integer.parseInt(arrayListSelect.get(0));
            for (int k = 0; k < d; k++) {
                for (String str : arrayListSelect) {
                    if (str.equals(k + "")) {
                        colors.get(k).setFlag(true);
                    }
                }
            }

        }
        horizontalAdapter.updateListView(colors);
    }


    // type 1 sets the piece count to i, otherwise i is added to it
    private void changgeqan(int position2, int i, int type) {

        // Example with packagecount 6, 1 group and 2 pieces: type 0 with i 1 gives 3 pieces and
        // quantity 9; type 1 with i 4 gives 4 pieces and quantity 10.
        long pie;
        if (type == 1) {
            pie = i + (inventoryItemDatas2all.get(position2).getGroupcount()) * packagecount;
            inventoryItemDatas2all.get(position2).setPiececount(i);
            inventoryItemDatas2all.get(position2).setQuantity(pie);
        } else {
            pie = (inventoryItemDatas2all.get(position2).getPiececount() + i) + (inventoryItemDatas2all.get(position2).getGroupcount()) * packagecount;
            inventoryItemDatas2all.get(position2).setPiececount(inventoryItemDatas2all.get(position2).getPiececount() + i);
            inventoryItemDatas2all.get(position2).setQuantity(pie);
        }

    }

    /**
     * Sets (type 1) or adds to (other types) the group count of one working row and recomputes its
     * quantity; packagecount 6, 2 groups, 1 piece and i -1 give 1 group and quantity 7.
     */
    private void changgegrop(int position2, int i, int type) {
        int number;
        if (type == 1) {
            number = i;
        } else
            number = inventoryItemDatas2all.get(position2).getGroupcount() + i;
        long pie = inventoryItemDatas2all.get(position2).getPiececount() + (number * packagecount);
        inventoryItemDatas2all.get(position2).setGroupcount(number);
        inventoryItemDatas2all.get(position2).setQuantity(pie);
    }

    /**
     * Which row dialog opened last: 1 for the count dialog, 2 for the piece dialog;
     * changeItmenum(int, int) reads it.
     */
    int pack = 1;

    /**
     * Piece dialog for one displayed row, prefilled with its piece count; empty input sets 0.
     */
    @Override
    public void onClickNum2(int position2) {
        pack = 2;
        if (inventoryItemDatas2 == null || position2 >= inventoryItemDatas2.size()) return;
        String value = inventoryItemDatas2.get(position2).getPiececount() + "";
        KeyViewDialog dialog = new KeyViewDialog(activity, value);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setmOkClickListener(new KeyViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyViewDialog dialog, String text) {
                dialog.dismiss();
                int num = 0;
                if (text != null && !text.equals("")) {
                    num = Integer.parseInt(text);
                }
                changeItmenum(num, position2);
            }
        }).setCancerClickListener(new KeyViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyViewDialog dialog, String text) {
                dialog.dismiss();
            }
        }).setIsdecimal(2);
        dialog.show();
    }


    /**
     * Count dialog for one displayed row, prefilled with pieces when there are no packages and
     * with groups otherwise; empty input sets 0.
     */
    @Override
    public void onClick3(int position2) {
        pack = 1;
        if (inventoryItemDatas2 == null || position2 >= inventoryItemDatas2.size()) return;
        int isper = 0;
        if (addGoodsItemAdapter != null) isper = addGoodsItemAdapter.ispackagecount();
        String value = packagecount == 1 ? inventoryItemDatas2.get(position2).getPiececount() + "" : inventoryItemDatas2.get(position2).getGroupcount() + "";
        KeyViewDialog dialog = new KeyViewDialog(activity, value);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setmOkClickListener(new KeyViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyViewDialog dialog, String text) {
                dialog.dismiss();
                int num = 0;
                if (text != null && !text.equals("")) {
                    num = Integer.parseInt(text);
                }
                changeItmenum(num, position2);
            }
        }).setCancerClickListener(new KeyViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyViewDialog dialog, String text) {
                dialog.dismiss();
            }
        }).setIsdecimal(2);
        dialog.show();
    }

    /**
     * Piece-only steps from the row's second pair of buttons.
     */
    @Override
    public void onClickAdd2(int position2) {
        plus();
        addItmenumPie(1, position2, 1);
    }

    @Override
    public void OnRecedeOnClickListener2(int position2) {
        recede();
        addItmenumPie(-1, position2, 0);
    }

    /**
     * Shows the tapped color's picture, falling back to the product picture and then to the
     * no-picture drawable.
     */
    @Override
    public void onClickPicChange(int position2) {
        if (goodsinfo != null && position2 < goodsinfo.getColors().size()) {
            colors = goodsinfo.getColors();
            String picurl = colors.get(position2).getPicurl();
            if (picurl != null && !picurl.trim().equals("")) {
                ImageShowManager.getInstance().setNormalImageCircle(picurl + "?width=200", ivOval);
            } else if (inventoryDateDetail.getPicurl() != null && !inventoryDateDetail.getPicurl().trim().equals("")) {
                ImageShowManager.getInstance().setNormalImageCircle(inventoryDateDetail.getPicurl() + "?width=200", ivOval);
            } else {
                ivOval.setImageResource(R.drawable.wutupian);
            }
        }
    }

    /**
     * Like addItmenum, but it steps pieces whatever the package settings.
     */
    private void addItmenumPie(int flag, int position2, int addnum) {
        if (position2 == -1) return;
        if (selectNoColor) {
            if (inventoryItemDatas2all != null && position2 < inventoryItemDatas2all.size()) {
                inventoryItemDatas2all = addGoodsItemAdapter.getT();
                changgeqan(position2, flag, 0);
            }
        } else {
            if (inventoryItemDatas2 != null && position2 < inventoryItemDatas2.size() && inventoryItemDatas2all != null) {
                int size = inventoryItemDatas2all.size();
                int size2 = arrayListSelect.size();
                for (int k = 0; k < size; k++) {
                    for (int j = 0; j < size2; j++) {
                        int index = Integer.parseInt(arrayListSelect.get(j));
                        SkuEntity colorSelector = colors.get(index);
                        if (colorSelector.isFlag() && inventoryItemDatas2all.get(k).getColorguid().equals(colorSelector.getColorguid()) && inventoryItemDatas2all.get(k).getSizeguid().equals(inventoryItemDatas2.get(position2).getSizeguid()) && inventoryItemDatas2all.get(k).isReturngoods() == inventoryItemDatas2.get(position2).isReturngoods()) {
                            changgeqan(k, flag, 0);
                        }
                    }
                }
            }
        }
        adapternotify();
    }

    /**
     * Totals for the working list: quantities are summed and each row's amount is set to quantity
     * × price in thousandths, so 3 pieces at 96000 give 288000, shown as 288 through format().
     * Both totals go into the line and the two labels.
     */
    private void allNum() {
        int addPieceNum = 0;
        long price = 0;
        if (inventoryItemDatas2all != null) {
            int size = inventoryItemDatas2all.size();
            for (int k = 0; k < size; k++) {
                long pie = inventoryItemDatas2all.get(k).getQuantity();
                addPieceNum += pie;
                inventoryItemDatas2all.get(k).setAmount(inventoryItemDatas2all.get(k).getQuantity() * inventoryItemDatas2all.get(k).getPrice());
                price += inventoryItemDatas2all.get(k).getAmount();
            }
        }
        inventoryDateDetail.setAmount(price);
        inventoryDateDetail.setQuantity(addPieceNum);
        // The unit falls back to 件 while the goods are not loaded.
        tv_num_all.setText("已选" + addPieceNum + (goodsinfo != null ? productUnit : "件"));
        tv_amout_all.setText("" + ToolString.getInstance().format(price / 1000.00));
    }

    /**
     * Price dialog for one displayed row, blocked for the default product. It shows the row price
     * in yuan and the list price base + client + SKU in the title; OK applies a typed price, and
     * 恢复原价 puts the list price back and clears the changed flag.
     */
    @Override
    public void onClickChange(int position2) {
        if (goodDefaultSave.getPguid().equals(type)) {
            return;
        }
        if (addGoodsItemAdapter == null || position2 >= addGoodsItemAdapter.getCount()) return;
        ArrayList<InventoryItemData> inventoryItemDatas = addGoodsItemAdapter.getT();
        KeyboardViewDialog dialog = new KeyboardViewDialog(activity, ToolString.getInstance().format(inventoryItemDatas.get(position2).getPrice() / 1000.00) + "", "原价: " + ToolString.getInstance().format((inventoryItemDatas.get(position2).getBaseprice() + inventoryItemDatas.get(position2).getClientprice() + inventoryItemDatas.get(position2).getSkuprice()) / 1000.00));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText("原价: " + ToolString.getInstance().format((inventoryItemDatas.get(position2).getBaseprice() + inventoryItemDatas.get(position2).getClientprice() + inventoryItemDatas.get(position2).getSkuprice()) / 1000.00));
        dialog.setShow("恢复原价");
        dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                String text = dialog.getText();
                sourceClickChange(text, position2);
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
            }

        }).setOkClickListener2(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                if (inventoryItemDatas2all == null) return;
                // The restored price is the plain sum, without rate, rebate or an SKU price
                // override.
                if (selectNoColor) {
                    inventoryItemDatas2all.get(position2).setPrice(inventoryItemDatas2all.get(position2).getBaseprice() + inventoryItemDatas2all.get(position2).getSkuprice() + inventoryItemDatas2all.get(position2).getClientprice());
                    inventoryItemDatas2all.get(position2).setPricechange(false);
                } else {
                    ArrayList<SkuEntity> items = horizontalAdapter.getT();
                    int size = inventoryItemDatas2all.size();
                    int size2 = arrayListSelect.size();
                    for (int k = 0; k < size; k++) {
                        for (int j = 0; j < size2; j++) {
                            int index = Integer.parseInt(arrayListSelect.get(j));
                            SkuEntity colorSelector = items.get(index);
                            if (colorSelector.isFlag() && inventoryItemDatas2all.get(k).getColorguid().equals(colorSelector.getColorguid()) && inventoryItemDatas2all.get(k).getSizeguid().equals(inventoryItemDatas2.get(position2).getSizeguid()) && inventoryItemDatas2all.get(k).isReturngoods() == inventoryItemDatas2.get(position2).isReturngoods()) {
                                inventoryItemDatas2all.get(k).setPrice(inventoryItemDatas2all.get(k).getBaseprice() + inventoryItemDatas2all.get(k).getSkuprice() + inventoryItemDatas2all.get(k).getClientprice());
                                inventoryItemDatas2all.get(k).setPricechange(false);
                            }
                        }
                    }
                }
                adapternotify();
            }
        }).setTop(true, true, 4, false);
        dialog.show();
    }

    /**
     * Applies a typed price in yuan to one displayed row and its same-size rows in the selected
     * colors, stored in thousandths and marked changed; non-numeric text gives 0 and negatives are
     * refused.
     */
    private void sourceClickChange(String option, int position2) {
        if (position2 == -1) return;
        if (inventoryItemDatas2 == null || position2 >= inventoryItemDatas2.size()) return;
        double price = 0;
        if (option != null && !option.equals("") && ToolString.getInstance().isrealNumber(option)) {
            price = ToolString.getInstance().number(option);
        }
        if (price < 0) {
            ToolDialog.dialig(activity, "输入价格不能是负数");
            return;
        }
        colors = horizontalAdapter.getT();
        if (inventoryItemDatas2all == null) return;
        if (selectNoColor) {
            inventoryItemDatas2all.get(position2).setPrice((int) Math.round(price * 1000));
            inventoryItemDatas2all.get(position2).setPricechange(true);
        } else {
            int size = inventoryItemDatas2all.size();
            int size2 = arrayListSelect.size();
            for (int k = 0; k < size; k++) {
                for (int j = 0; j < size2; j++) {
                    int index = Integer.parseInt(arrayListSelect.get(j));
                    SkuEntity colorSelector = colors.get(index);
                    if (colorSelector.isFlag() && inventoryItemDatas2all.get(k).getColorguid().equals(colorSelector.getColorguid())
                            && inventoryItemDatas2all.get(k).getSizeguid().equals(inventoryItemDatas2.get(position2).getSizeguid()) && inventoryItemDatas2all.get(k).isReturngoods() == inventoryItemDatas2.get(position2).isReturngoods()) {
                        inventoryItemDatas2all.get(k).setPrice((int) Math.round(price * 1000));
                        inventoryItemDatas2all.get(k).setPricechange(true);
                    }
                }
            }
        }
        adapternotify();
    }

    /**
     * Shows the stock of one row for 5 seconds as original/(unfinished + cash - quantity); 10, 4,
     * 8 and 3 give "10/9".
     */
    @Override
    public void onClickStockChange(int position2, TextView ll_show_stock) {
        if (addGoodsItemAdapter == null || position2 >= addGoodsItemAdapter.getCount()) return;
        ArrayList<InventoryItemData> inventoryItemDatas = addGoodsItemAdapter.getT();
        long originstore = inventoryItemDatas.get(position2).getOriginstore();
        long quantity = inventoryItemDatas.get(position2).getQuantity();
        String stock = originstore + "/" + ((inventoryItemDatas.get(position2).getUnfinishquantity() + inventoryItemDatas.get(position2).getQuantitycash()) - quantity);
        MyToast.makeTextAnim(activity, stock, 5000, R.style.anim_view).show();
    }

    private ArrayList<String> stringlist = null;
    private ArrayList<String> stringDatelist = null;

    /**
     * Row price for a rebate, computed the same way soucreChange prices a row.
     */
    private long rebatePrice(InventoryItemData row, int rebate) {
        // Cost orders keep the cost price and ignore the rebate.
        if (ordertype == 2) {
            return row.getCprice();
        }
        double piceall = (row.getBaseprice() + row.getClientprice() + row.getSkuprice()) * goodsinfo.getRate() / 100.0;
        long value = (long) ToolString.getInstance().formatYuan(piceall * rebate / 100.0).doubleValue();
        // An explicit SKU price (not -1) overrides the computed value, as in soucreChange.
        for (SkuEntity entity : goodsinfo.getColors()) {
            if (entity.getColorguid().equals(row.getColorguid()) && entity.getSizes() != null) {
                for (Sku sku : entity.getSizes()) {
                    if (sku.getSizeguid().equals(row.getSizeguid()) && sku.getPrice() != -1) {
                        value = sku.getPrice();
                    }
                }
            }
        }
        return value;
    }

    /**
     * Handles rows that failed the return checks. With no client the default customer is written
     * into the order. For the default customer or the retail pay type the rows save straight away;
     * otherwise the over-return list, or the late-return list when there are no over-returns, is
     * shown, where confirm saves and the other button opens the client's sales history.
     */
    private void saveback2() {
        String clientguid = inventoryDate.getClientguid();
        String paytype = ToolString.getInstance().getPayType();
        Customer defaultCustomer = ToolString.getInstance().getDefaultCustomer();
        if (ToolString.getInstance().isEmpty(clientguid) && defaultCustomer != null) {
            clientguid = defaultCustomer.getGuid();
            inventoryDate.setHisbalance(defaultCustomer.getBalance());
            inventoryDate.setLguid(defaultCustomer.getLguid());
            inventoryDate.setClientrebate(defaultCustomer.getRebate());
            inventoryDate.setClientguid(clientguid);
            inventoryDate.setClientname(defaultCustomer.getName());
        }
        boolean isdefult = true;
        if (defaultCustomer != null && defaultCustomer.getGuid() != null && clientguid != null && clientguid.equals(defaultCustomer.getGuid()))  {
            isdefult = true;
        } else {
            isdefult = false;
        }
        if (!isdefult && paytype.equals("零售")) {
            isdefult = true;
        }
        if (!isdefult) {
            DialogShowList dialogShowList = new DialogShowList(activity);
            dialogShowList.setCanceledOnTouchOutside(false);
            dialogShowList.setTitleText("超退货预警", "确定", "检查");
            dialogShowList.setCancerClickListener(new DialogShowList.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowList dialog) {
                    dialog.dismiss();
                    String clientguid = inventoryDate.getClientguid();
                    if (clientguid == null || clientguid.equals("")) {
                        ToolDialog.dialogShow(activity, "销售记录需要选择具体会员");
                    } else {
                        DetailHistoryActivity.start(activity, type, clientguid);
                    }
                }
            }).setConfirmClickListener(new DialogShowList.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowList dialog) {
                    dialog.dismiss();
                    saveback(detailsInventoryItemDataback);
                }
            }).setArrayList(stringlist.size() == 0 ? stringDatelist : stringlist).setshow(false);
            dialogShowList.show();
        } else {
            saveback(detailsInventoryItemDataback);
        }
    }

    /**
     * Handles three messages: 2 reloads after delayRun, 1 carries a menu id for showtype, 3
     * carries the chosen marker. dispatchMessage calls super first, so handleMessage sees each
     * message before the switch runs.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // handleMessage ignores messages after destroy() has cleared activity.
            if (activity == null) {
                return;
            }
            if (msg.what == 2) {
                colorSelector = 0;
                initDate();
            }
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    int menuType = (Integer) msg.obj;
                    showtype(menuType);
                    break;
                case 3:
                    String special = (String) msg.obj;
                    // 空 clears the marker and sets iskong, which saveback(list) treats as an
                    // explicit choice and saves untagged; any other choice clears iskong.
                    if (special.trim().equals("空")) {
                        specialinfo = "";
                        inventoryDateDetail.setSpecialinfo("");
                        inventoryDateDetail.setIskong(true);
                    } else {
                        specialinfo = special.trim();
                        inventoryDateDetail.setIskong(false);
                        inventoryDateDetail.setSpecialinfo(special);
                    }
                    tvName.setText((specialinfo.equals("") ? "" : "(" + specialinfo + ")") + inventoryDateDetail.getName() + "/" + inventoryDateDetail.getItemno());
                    // "赠" sets every row price in the working list to 0. Quantities stay as they
                    // are, so the amounts recomputed by adapternotify become 0.
                    if (specialinfo.equals("赠")) {
                        if (selectNoColor) {
                            inventoryItemDatas2all = addGoodsItemAdapter.getT();
                        }
                        int size = inventoryItemDatas2all.size();
                        for (int k = 0; k < size; k++) {
                            inventoryItemDatas2all.get(k).setPrice(0L);
                        }
                        adapternotify();
                    }
                    break;
            }
        }
    }

}
