/*
 * Lets the user enter quantities and prices for one product of a draft sales order, then writes
 * the result back into that draft. The draft is read as JSON from the file phone+"order". initDate
 * loads the product, its colors, sizes and SKU prices from the local database. Then either
 * socktInfo gets store and price data from the server, or soucreChange runs at once and builds one
 * row per color and size, merging rows already saved for this product. Taps, scans and dialogs
 * change counts or prices on inventoryItemDatas2all, and adapternotify recomputes totals and
 * redraws the list, the color strip or the two-dimensional grid. Saving runs through
 * onViewClicked, saveback2 and saveback, which put the detail into the draft, rewrite the file and
 * finish with RESULT_OK; back instead rewrites the copy taken at entry and finishes with result 1,
 * while requests answered with code 1011 log in again and replay themselves through callBack,
 * chosen by netType.
 */
package cn.dradafen.base.hd.order;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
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
import android.os.SystemProperties;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.GoodsAddActivity;
import cn.dradafen.base.hd.good.adapter.HorizontalListViewAdapter;
import cn.dradafen.base.hd.main.GoodsPicMaxActivity;
import cn.dradafen.base.hd.main.adapter.AbsCommonAdapter;
import cn.dradafen.base.hd.main.adapter.AbsViewHolder;
import cn.dradafen.base.hd.order.adapter.AddGoodsItemAllAdapter;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.widget.dialog.DialogShowList;
import cn.dradafen.base.hd.widget.dialog.InputRemarkDialog;
import cn.dradafen.base.widget.dialog.KeyViewDialog;
import cn.dradafen.base.hd.widget.dialog.KeyboardLevelDialog;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.hd.widget.dialog.PopDialogGridview;
import cn.dradafen.base.hd.widget.popmenu.PopAddPic;
import cn.dradafen.base.hd.widget.popmenu.PopMenuGridViewString;
import cn.dradafen.base.hd.widget.popmenu.PopMenuView;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.CustomerPrice;
import cn.dradafen.base.modle.DaoSession;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.GoodsinfoDao;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.ImagePic;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.Level;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PicUpLoad;
import cn.dradafen.base.modle.PicturePostBack;
import cn.dradafen.base.modle.ProColors;
import cn.dradafen.base.modle.ProInfo;
import cn.dradafen.base.modle.ProSizes;
import cn.dradafen.base.modle.ProStoreInfo;
import cn.dradafen.base.modle.ProStoreInfoV;
import cn.dradafen.base.modle.ScanCodeOrder;
import cn.dradafen.base.modle.Sku;
import cn.dradafen.base.modle.SkuEntity;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.BeanCloneUtil;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.GlideLoader;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ImgUtil;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolCprice;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.ToolUpPic;
import cn.dradafen.base.widget.SyncHorizontalScrollView;
import cn.dradafen.base.widget.listview.GridViewInListView;
import cn.dradafen.base.widget.listview.ListViewInScrollView;
import cn.dradafen.label.R;
import com.lcw.library.imagepicker.ImagePicker;
import com.project.ls.IScanInterface;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <描述功能>添加商品
 */
public class AddGoodsActivity extends BaseActivity implements AddGoodsItemAllAdapter.OnClickListener {

    /**
     * Color entries with their size SKUs. Before indexing it with positions from arrayListSelect,
     * the count-changing methods reassign it from horizontalAdapter.getT() or
     * goodsinfo.getColors().
     */
    private ArrayList<SkuEntity> colors;

    /**
     * Working draft of the order, read from the phone+"order" file in initView. saveback writes it
     * back and destroy sets it to null.
     */
    private InventoryDate inventoryDate;
    /**
     * inventoryDateSource is a clone taken at entry; back() writes it out to drop this screen's
     * edits. inventoryDateEditor is a clone made by upsource before the product editor opens, and
     * it becomes the draft again when request 1 returns RESULT_OK. inventoryDateReserveInfo is
     * read from the phone+"reserinfo" file, and only when the draft has a reserve guid.
     */
    private InventoryDate inventoryDateSource, inventoryDateEditor, inventoryDateReserveInfo;
    /**
     * Sizes of the product in dictionary order. right() may append a "-2" total entry, which
     * getquantity and the grid treat as a column sum.
     */
    private ArrayList<ProSizes> proSizes;
    /**
     * Colors of the product in dictionary order. right() may insert a "-1" header entry at index 0
     * and append a "-2" total entry, so grid indexes are one higher than indexes in the plain
     * color list.
     */
    private ArrayList<ProColors> proColorses;
    /**
     * Rows built by soucreChange: one per color and size, plus one return row for each when the
     * detail is in return mode. The grid reads and edits these.
     */
    private ArrayList<InventoryItemData> colorSizes;
    /**
     * 详情集合
     */
    private ArrayList<InventoryDateDetail> details;

    /**
     * Detail for this product, filled by the screen and placed into the draft by saveback. allNum
     * and allNumItem rewrite its amount and quantity.
     */
    private InventoryDateDetail inventoryDateDetail;

    /**
     * True while the multi-select switch is on. Taps on the color strip then toggle colors instead
     * of moving the single selection.
     */
    private boolean isAddNum = false;
    /**
     * Copied into the saved detail. It starts from the price-print setting and is replaced by the
     * flag of an existing detail for this product.
     */
    private boolean ishistoryprice;

    private HorizontalListViewAdapter horizontalAdapter;
    private AbsCommonAdapter<ProColors> mLeftAdapter;
    private AbsCommonAdapter<ProColors> mRightAdapter;

    /**
     * Positions of the selected colors as decimal strings, such as "0" and "2". The count-changing
     * methods parse them back into indexes of the color list.
     */
    private ArrayList<String> arrayListSelect = new ArrayList<>();
    /**
     * Scratch value in soucreChange that holds base plus client plus SKU price before the rate is
     * applied.
     */
    private long price = 0;
    /**
     * Index of the primary color, whose rows fill the list; getdata2, update and showPic read it.
     */
    private int colorSelector = 0;
    /**
     * Discount percent applied to row prices; 100 means no discount. The rebate dialog clamps
     * input to 1 through 100, while soucreChange reloads it from an existing detail.
     */
    private int rebate = 100;

    /**
     * currentlguid is the price-level guid: it picks the customer price from clevel and is stored
     * on the detail. specialinfo is the remark tag shown in brackets before the name.
     */
    private String reserveguid, specialinfo = "", currentlguid;
    /**
     * Index of this product's detail in the draft, or -1 when it is not there yet. saveback()
     * replaces or inserts depending on it.
     */
    private int position = -1;

    /**
     * Display mode chosen in initDate from the number of sizes and colors. soucreChange,
     * inventtotal and the row adapter read it.
     */
    private String configValue = "尺码级", productUnit, packageUnit;

    /**
     * Whether the user may open the product editor, read once from the permission set.
     */
    private boolean product_edit;

    /**
     * True when the product has a single size. The list then shows every row, and count or price
     * changes apply to all rows rather than to the selected colors.
     */
    private boolean selectNoColor = false;

    /**
     * Product guid compared with this product in many places. When they match, rebates, price
     * edits, price levels and the gift repricing are skipped, and saveback keeps the detail at the
     * end of the list. initView puts in an all-zero guid when no setting exists, so getPguid is
     * not null.
     */
    private GoodDefaultSave goodDefaultSave = null;
    /**
     * When true, initDate skips the server call and prices rows straight from local data, and the
     * menu leaves out the options that need the network.
     */
    private boolean isOffline;

    /**
     * URL of the last uploaded picture.
     */
    private String url = "";

    /**
     * Product assembled in initDate from the local goods table plus colors, sizes and SKU prices.
     * soucreChange builds every row from it.
     */
    private ProInfo goodsinfo;

    private ArrayList<GvDate> mlist;
    /**
     * Set to 1 when the product editor returns. The next inventtotal then resets the color
     * selection to the first color and sets it back to 0.
     */
    private int onac = 0;
    /**
     * Set by price() from ToolCprice. When true, the content background turns light orange and
     * saveback may tag the remark.
     */
    private boolean ishistory = false;
    /**
     * Store and price data from the server or from the detail already in the draft; price() passes
     * it to ToolCprice.
     */
    private ProStoreInfoV proStoreInfoV = null;
    /**
     * Last result of the label-code lookup. The scanned code is stored on it before sourceScan
     * runs.
     */
    private ScanCodeOrder scanCodeOrder = null;
    /**
     * Whether counts play a sound. It comes from a setting where 1 means on.
     */
    private boolean isplay = false;
    private MediaPlayer mediaPlayerRecede = null;
    private MediaPlayer mediaPlayerplus = null;
    /**
     * Created only when the first failed scan needs it, and released in destroy.
     */
    private MediaPlayer mediaPlayerFaile;
    private boolean isclevel = false;
    /**
     * Text prefilled in the bulk-count dialog. For item-level products inventtotal sets it to the
     * first row's piece or package count.
     */
    private String num = "0";
    /**
     * Upload request built by savePic and sent by PicUpLoadsave. It is kept so the login replay
     * can send it again.
     */
    private PicUpLoad picUpLoad;
    /**
     * Pieces per package for this product; 1 means packages are not used. A row's quantity is
     * package count times this, plus piece count.
     */
    private int packagecount = 1;
    /**
     * Package size before the product editor ran. If the package size has become 1, soucreChange
     * uses it to turn saved packages into pieces.
     */
    private int packagecountUp = 1;
    /**
     * JSON list of the product's customer price levels. It is normalized to "[]" when empty, null
     * or the text null, so LevelList can test one value.
     */
    private String clevel = "[]";
    /**
     * Default price text passed to ToolCprice.
     */
    private String pricedeafault = "输入值";
    /**
     * True while the scanner service is bound.
     */
    private boolean isConn = false;
    /**
     * Which request callBack replays after a forced login: 0 the scan lookup, 1 the store info, 2
     * the picture save, 3 the price levels.
     */
    private int netType = 0;

    /**
     * Run by ToolLogin after it logs in again. The request that got code 1011 sets netType first,
     * so the same request is sent once more.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    barcodeAll(etcode);
                    break;
                case 1:
                    ProStoreInfo_v2();
                    break;
                case 2:
                    PicUpLoadsave();
                    break;
                case 3:
                    LevelList();
                    break;
            }
        }
    };
    /**
     * Sync helper used after the product editor returns; destroy sets it to null.
     */
    private ToolSql toolSql = null;
    /**
     * Polls every 500 ms until the sync reports completion, then sends message 2. The handler for
     * message 2 reruns initDate with the first color selected.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if (toolSql.isComplete()) {


                // Drops any run still queued, so message 2 is sent only once. The null checks
                // cover a run that fires after destroy has cleared the handler.
                if (delayRun != null && mMyHandler != null) {
                    mMyHandler.removeCallbacks(delayRun);
                }
                if (mMyHandler != null) {
                    mMyHandler.sendEmptyMessage(2);
                }
            } else {
                if (mMyHandler != null) {
                    mMyHandler.postDelayed(delayRun, 500);

                }
            }
        }
    };

    /**
     * Unit for the bulk-count dialog: 1 sets package counts, 2 sets piece counts. addnumAll forces
     * 2 when the list is not in package mode.
     */
    private int allpie = 1;
    /**
     * Camera output path or picked image path. It is read again when the camera result arrives.
     */
    private String imageFilePath;
    /**
     * Grid cell currently highlighted for editing. Its background is reset after the dialog
     * closes.
     */
    private TextView textView;


    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_pricechange)
    ImageView iv_pricechange;
    @BindView(R.id.iv_price)
    ImageView iv_price;
    @BindView(R.id.tv_sizecolorname)
    TextView tv_sizecolorname;
    @BindView(R.id.iv_add_num)
    ImageView iv_add_num;
    @BindView(R.id.iv_er)
    ImageView iv_er;
    @BindView(R.id.tv_recede)
    TextView tvRecede;
    @BindView(R.id.tv_page)
    TextView tv_page;
    @BindView(R.id.tv_page2)
    TextView tv_page2;
    @BindView(R.id.ll_package)
    LinearLayout ll_package;
    @BindView(R.id.tv_packagecount)
    TextView tv_packagecount;
    @BindView(R.id.tv_show_stock)
    TextView tv_show_stock;
    @BindView(R.id.tv_er)
    TextView tv_er;
    @BindView(R.id.tv_jian)
    TextView tv_jian;
    @BindView(R.id.tv_jl)
    TextView tv_jl;
    @BindView(R.id.grid_view)
    GridViewInListView listView;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right_btn)
    ImageView tvRightBtn;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    TextView tvAmount;
    @BindView(R.id.rhsv_content)
    SyncHorizontalScrollView contentHorsv;
    @BindView(R.id.exp_lv_in)
    ListViewInScrollView explvIn;
    @BindView(R.id.ll_request_blue)
    TextView llRequstBlue;
    @BindView(R.id.tv_pro_num)
    TextView tv_pro_num;
    @BindView(R.id.tv_num_all)
    TextView tv_num_all;
    @BindView(R.id.tv_amout_all)
    TextView tv_amout_all;
    @BindView(R.id.ll_show_price)
    LinearLayout ll_show_price;

    @BindView(R.id.tv_pricename)
    TextView tv_pricename;
    @BindView(R.id.ll_tgb)
    LinearLayout ll_tgb;
    @BindView(R.id.ll_show_tgb)
    LinearLayout ll_show_tgb;
    @BindView(R.id.ll_show_tgb2)
    LinearLayout ll_show_tgb2;
    LinearLayout ll_size;
    LinearLayout ll_size2;
    @BindView(R.id.tv_add2)
    TextView tvAdd2;
    @BindView(R.id.tv_add_num2)
    TextView tvAddNum2;
    @BindView(R.id.include_size_lever)
    View include_size_lever;
    @BindView(R.id.include_sizemore)
    View include_sizemore;
    @BindView(R.id.tv_recede2)
    TextView tvRecede2;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_add_num)
    TextView tvAddNum;
    @BindView(R.id.tv_editor)
    TextView tv_editor;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.iv_oval)
    ImageView ivOval;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.bottom)
    View bottom;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.leftListView)
    ListViewInScrollView leftListView;
    @BindView(R.id.rightListView)
    ListViewInScrollView rightListView;
    /**
     * Last code sent to the lookup. barcodeAll sets it, and the login replay reuses it.
     */
    String etcode;
    private boolean isPackege = false;

    private MyHandler mMyHandler;
    /**
     * Number of rows with negative quantity in the last save. saveback compares it with size to
     * tag the remark.
     */
    int recedenum = 0;
    /**
     * Row count used with recedenum in saveback; the multi-select switch also reuses it as a loop
     * bound.
     */
    int size = 0;
    /**
     * Over-return warnings built on save: one line per row whose return is larger than its sold
     * quantity.
     */
    private ArrayList<String> stringlist = null;
    /**
     * Return-deadline warnings built on save. saveback2 shows these only when stringlist is empty.
     */
    private ArrayList<String> stringDatelist = null;

    /**
     * Row price for a rebate, computed the same way soucreChange prices a row.
     */
    private long rebatePrice(InventoryItemData row, int rebate) {
        // List price in thousandths, times the level rate and then the rebate, both as percents.
        // Example: base 100000, client 0, SKU 5000 and rate 90 give 94500; a rebate of 80 then
        // gives 75600 before formatYuan.
        double yuan = (row.getBaseprice() + row.getClientprice() + row.getSkuprice()) * goodsinfo.getRate() / 100.000;
        long value = (long) ToolString.getInstance().formatYuan(yuan * rebate / 100.000).doubleValue();
        // A SKU with its own price other than -1 replaces the computed value, whatever the rebate.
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
     * Labels of the special-tag menu, built on first use.
     */
    private ArrayList<String> mlist2;
    /**
     * Labels of the unit menu: the piece unit, the package unit, and both joined. They are built
     * on first use with the units known at that time.
     */
    private ArrayList<String> mlist3;
    private PopDialogGridview ppMenuView = null;
    /**
     * Rows shown in the list: those of the primary color, or all rows when selectNoColor is set.
     * The list index from the adapter callbacks points into this.
     */
    private ArrayList<InventoryItemData> inventoryItemDatas2;
    /**
     * All rows of the product, across colors, sizes and return rows. The count and price methods
     * change these, and allNum sums them.
     */
    private ArrayList<InventoryItemData> inventoryItemDatas2all;
    /**
     * Rows with a nonzero count, picked on save and handed to saveback.
     */
    private ArrayList<InventoryItemData> detailsInventoryItemDataback = null;
    /**
     * 0 when the edited grid cell is a header or a color name, 1 when it is a data cell. It
     * decides the prefill and the background restored afterwards.
     */
    private int typeItem;
    private AddGoodsItemAllAdapter addGoodsItemAdapter;
    /**
     * True when the grid and its dialogs work on quantities, false when they work on prices.
     */
    private boolean shownum = true;
    /**
     * Guid of the product being edited, from the "goods" extra.
     */
    private String type;
    /**
     * True when the two-dimensional grid is shown. It is stored per phone and forced false for
     * color-level and item-level products.
     */
    private boolean erwei = false;
    /**
     * onClick3 sets it to 1. changeItmenum sets piece counts instead of package counts only when
     * it equals 2.
     */
    int pack = 1;
    private AddGoodsActivity activity;

    /**
     * Opens the screen for a product guid with request code 70, but only when the top activity is
     * not already this screen, so a second tap or scan does not stack two copies.
     */
    public static void start(Activity activity, String pguid) {
        Intent intent = new Intent(activity, AddGoodsActivity.class);
        intent.putExtra("goods", pguid);

        if(MyApplication.getInstance().activityTop()!=null){

            if(!(MyApplication.getInstance().activityTop() instanceof AddGoodsActivity)){
                activity.startActivityForResult(intent, 70);
                activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);

            }
        }else {
            activity.startActivityForResult(intent, 70);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);

        }

    }

    /**
     * Same as the other start, and also passes the order type extra.
     */
    public static void start(Activity activity, String pguid, int ordertype) {
        Intent intent = new Intent(activity, AddGoodsActivity.class);
        intent.putExtra("goods", pguid);
        intent.putExtra("ordertype", ordertype);

        if(MyApplication.getInstance().activityTop()!=null){

            if(!(MyApplication.getInstance().activityTop() instanceof AddGoodsActivity)){
                activity.startActivityForResult(intent, 70);
                activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);

            }
        }else {
            activity.startActivityForResult(intent, 70);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);

        }

    }

    /**
     * Reads the draft and settings, prepares the color strip and the row list, and on SUNMI
     * devices connects the hardware scanner. When no draft file exists, nothing inside the draft
     * block runs, so both adapters stay null.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {

        tv_jl.setVisibility(View.VISIBLE);
        shownum = true;
        this.activity = this;
        mMyHandler = new MyHandler();
        pricedeafault = ToolString.getInstance().pricedeafault();
        // Stored default product. When there is none, a fresh object with an all-zero guid is used
        // so the later getPguid comparisons do not see null.
        goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
        if (goodDefaultSave == null) {
            goodDefaultSave = new GoodDefaultSave();
            goodDefaultSave.setPguid("00000000-0000-0000-0000-000000000000");
        }
        product_edit = permisstionsUtils.getPermissions("product_edit");

        type = getIntent().getStringExtra("goods");

        // The draft is stored as JSON under a phone-specific key. A file that is absent or cannot
        // be read gives null here.
        inventoryDate = ToolGson.getInstance().jsonToBean(ToolFile.getRead(phone +
                "order"), InventoryDate.class);
        tv_editor.setText("销售价");
        if (inventoryDate != null) {
            // Grid preference, default on. initDate clears it for products without several sizes
            // and colors.
            erwei = ToolFile.getBoolean(phone +
                    "erwei", true);
            // Snapshot of the draft as it was on entry, used by back() to undo this screen's
            // edits.
            inventoryDateSource = BeanCloneUtil.getInstance().cloneTo(inventoryDate);

            this.reserveguid = inventoryDate == null ? null : inventoryDate.getReserveguid();
            // A null, blank or all-zero reserve guid counts as no reserve. Otherwise the stock
            // header becomes store/unfinished and the reserve details are loaded.
            if (reserveguid == null || reserveguid.trim().equals("00000000-0000-0000-0000-000000000000")
                    || reserveguid.trim().equals("")) {
                reserveguid = null;
                inventoryDateReserveInfo = null;

            } else {
                tv_show_stock.setText("库/未");
                inventoryDateReserveInfo = ToolGson.getInstance().jsonToBean(ToolFile.getRead(phone+
                        "reserinfo"), InventoryDate.class);

            }


            // A client rebate of 0 is read as no discount and written back as 100. The default
            // product also gets 100, but the draft keeps its own value.
            rebate = inventoryDate.getClientrebate();
            if (rebate == 0) {
                rebate = 100;
                inventoryDate.setClientrebate(100);
            }else if(goodDefaultSave!=null&&goodDefaultSave.getPguid()!=null&&type!=null&&goodDefaultSave.getPguid().equals(type)){
                rebate = 100;
            }


            ArrayList<SkuEntity> colors = new ArrayList<>();
            // Color strip columns: 8 in landscape, 4 in portrait or any other orientation.
            int count = 4;
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                count = 8;
            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                count = 4;
            }

            listView.setNumColumns(count);
            // Both adapters start empty; initDate and soucreChange fill them later.
            horizontalAdapter = new HorizontalListViewAdapter(colors, activity);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onClickHorizontalListView(position);
                }
            });
            listView.setAdapter(horizontalAdapter);

            ArrayList<InventoryItemData> dates = new ArrayList<InventoryItemData>();
            addGoodsItemAdapter = new AddGoodsItemAllAdapter(activity, dates,
                    this);
            addGoodsItemAdapter.setSource(1, reserveguid);
            explvIn.setAdapter(addGoodsItemAdapter);

            //获取详情集合
            details = inventoryDate.getDetails();
            // Number of products already in the draft.
            if (details == null) {
                tv_pro_num.setText("0");
            } else {
                tv_pro_num.setText("" + details.size());
            }

        }
        // Sound plays only when the setting returns 1.
        isplay = ToolString.getInstance().printAddRecede() == 1 ? true : false;
        // Both players are created up front. plus() and recede() create them again if they are
        // null.
        mediaPlayerRecede = MediaPlayer.create(activity, R.raw.recede);
        mediaPlayerplus = MediaPlayer.create(activity, R.raw.plus);
        // The scanner service and its broadcast are set up only on this brand; elsewhere codes
        // reach the screen only through other paths.
        String brand = SystemProperties.get("ro.product.brand");
        SystemProperties.get("ro.product.model");
        if (brand != null && brand.equals("SUNMI")) {
            bindScannerService();
            registerReceiver();
        }
    }

    private IScanInterface scanInterface;

    // 连接Scanner服务
    private void bindScannerService() {
        // Keeps scanInterface and isConn in step with the connection; onDestroy unbinds this
        // connection.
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
        // Package plus action make the intent explicit, which bindService requires on Android 5
        // and later.
        Intent intent = new Intent();
        intent.setPackage("com.sunmi.scanner");
        intent.setAction("com.sunmi.scanner.IScanInterface");
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    private ServiceConnection conn;


    /**
     * Handles a tap on a color. With multi-select off, the tapped color becomes the only selection
     * and its rows fill the list. With it on, the tap toggles the color; the last selected color
     * cannot be cleared, and when exactly one remains it becomes the primary color. Example: with
     * [0, 2] selected, tapping 2 clears it, leaves [0], and shows color 0.
     */
    public void onClickHorizontalListView(int position) {
        // Taps past the end of the adapter are ignored.
        if (position < horizontalAdapter.getCount()) {
            ArrayList<SkuEntity> colors = horizontalAdapter.getT();
            SkuEntity sku = colors.get(position);

            if (!isAddNum) {

                // Moves the flag from the old primary color to the new one. Tapping the current
                // color leaves the flags unchanged but still resets the selection to it.
                if (!sku.isFlag()) {
                    colors.get(colorSelector).setFlag(false);
                    colors.get(position).setFlag(true);
                }
                colorSelector = position;
                arrayListSelect = new ArrayList<>();
                arrayListSelect.add("" + colorSelector);

                show(colors);


            } else {

                boolean flag = sku.isFlag();
                sku.setFlag(!flag);
                if (sku.isFlag()) {

                    // The first color picked after an empty selection also becomes the primary
                    // color.
                    if (arrayListSelect.size() == 0) {
                        colorSelector = position;
                        arrayListSelect = new ArrayList<>();
                        arrayListSelect.add("" + colorSelector);

                        show(colors);
                    } else {
                        arrayListSelect.add("" + position);
                    }

                } else {

                    // Clearing the only selected color is undone, so at least one color stays
                    // flagged.
                    if (arrayListSelect.size() == 1) {
                        sku.setFlag(flag);
                    } else {
                        // remove with a String argument removes the matching entry, not the entry
                        // at an index.
                        arrayListSelect.remove("" + position);

                    }
                    if (arrayListSelect.size() == 1) {
                        colorSelector = Integer.parseInt(arrayListSelect.get(0));

                        show(colors);

                    }

                }

                horizontalAdapter.updateListView(colors);
            }

        }

    }

    /**
     * Rebuilds the list from the primary color's rows, refreshes the strip, and shows that color's
     * picture.
     */
    private void show(ArrayList<SkuEntity> colors) {
        //更新尺码
        inventoryItemDatas2 = getdata2();
        addGoodsItemAdapter.updateListView(inventoryItemDatas2);
        horizontalAdapter.updateListView(colors);
        showPic(colors, colorSelector);

    }

    /**
     * Returns the rows of the primary color. It empties whatever list the row adapter returns and
     * refills it with row objects taken from inventoryItemDatas2all, so an edit through either
     * list reaches the same row object.
     */
    public ArrayList<InventoryItemData> getdata2() {
        ArrayList<InventoryItemData> inventoryItemData = addGoodsItemAdapter.getT();
        if (inventoryItemData != null) {
            inventoryItemData.clear();
        } else {
            inventoryItemData = new ArrayList<>();
        }
        ArrayList<SkuEntity> colors = horizontalAdapter.getT();
        // Rows are matched on color guid only, so the return rows of that color come along too.
        for (int i = 0; i < inventoryItemDatas2all.size(); i++) {
//左边的颜色

            if (inventoryItemDatas2all.get(i).getColorguid().equals(colors.get(colorSelector).getColorguid())) {
//右面的尺码

                inventoryItemData.add(inventoryItemDatas2all.get(i));
            }
        }
        return inventoryItemData;
    }

    private BroadcastReceiver receiver;
    private static final String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    private static final String DATA = "data";
    private static final String SOURCE = "source_byte";

    /**
     * Listens for codes decoded by the scanner app. Empty data is ignored, and only a context of
     * this screen passes data on.
     */
    private void registerReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String data = intent.getStringExtra(DATA);
                if (context instanceof AddGoodsActivity) {
                    if (data != null && !data.isEmpty()) {
                        saomiaocode(data);
                    }
                }

            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_DATA_CODE_RECEIVED);
        // Unregistered in onDestroy.
        registerReceiver(receiver, filter);
    }


    /**
     * Releases the receiver and the scanner binding that initView set up on SUNMI devices.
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
     * Only the label-code scan setting sends a scan to the server.
     */
    private void saomiaocode(String result) {
        if (ToolString.getInstance().valueSaomiao().trim().equals("标签码")) {
            barcodeAll(result);
        }

    }

    /**
     * Looks up a scanned code on the server for this client, price level and store; null client or
     * level guids are sent as an all-zero guid. A success with data goes to sourceScan. A success
     * without data, or any other code, shows a message; other codes also play the fail sound when
     * sounds are on.
     */
    private void barcodeAll(String result) {
        etcode = result;
        // One fixed code is skipped without a request.
        if (!result.equals("http://weixin.qq.com/r/oUQRCT7EXGMjrXpq9xGz")) {
            RetrofitManager.getInstance()
                    .toSubscribe(RetrofitManager.getInstance().getApiService(api2).ScanCodeOrder
                            (result, inventoryDate.getClientguid() == null ?
                                    "00000000-0000-0000-0000-000000000000" : inventoryDate.getClientguid(),
                                    inventoryDate.getLguid() ==
                                            null ? "00000000-0000-0000-0000-000000000000" : inventoryDate.getLguid(), "1", inventoryDate.getSguid(), true)
                            .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ScanCodeOrder>>() {
                        @Override
                        public void onNext(GlobalResponse<ScanCodeOrder> response) {
                            // Session expired: log in again and let callBack replay the lookup
                            // with etcode.
                            if (response.code == 1011) {
                                netType = 0;
                                LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                                new ToolLogin(null, 2, callBack).jump(loginPost, 0);

                            } else if (response.code == 0) {
                                scanCodeOrder = response.data;
                                if (scanCodeOrder == null) {
                                    ToolDialog.dialogShow(activity, "系统中没有该标签码");
                                    return;
                                }
                                scanCodeOrder.setCode(etcode);
                                sourceScan();
                                return;
                            } else {

                                if (isplay) {
                                    if (mediaPlayerFaile == null) {
                                        mediaPlayerFaile = MediaPlayer.create(activity, R.raw.fail);
                                    }
                                    mediaPlayerFaile.start();

                                }

                                String msg = response.message;
                                String codespoint = api2 + "LBLabel/ScanCodeOrder 返回错误信息 ：" + msg + "(" + response.code + ")";
                                // Code 358 gets the red dialog, which also shows the scanned code.
                                if (response.code == 358) {
                                    ToolDialog.dialogShowRed(activity, response.code, msg, etcode, codespoint, 79831);
                                } else {
                                    ToolDialog.dialogShow(activity, response.code, msg, codespoint, 79831);
                                }


                            }

                        }
                    }, activity, false, api2 + "LBLabel/ScanCodeOrder "));
        }
    }

    /**
     * Adds one unit for a scanned code on this product. A row matches when it already carries the
     * same code, or when its color and size match the scan and it is not a return row. With a
     * package size of 1 the piece count rises, otherwise the package count. Example: package size
     * 6, with 1 package and 2 pieces, becomes 2 packages and quantity 14.
     */
    private void sourceScan() {
        // Codes for other products only show a message.
        if (type != null && scanCodeOrder.getPguid().equals(type)) {
            // No row changes until the list has been built.
            if (inventoryItemDatas2 != null && inventoryItemDatas2.size() != 0) {
                if (inventoryItemDatas2all != null) {
                    int inventorySize = inventoryItemDatas2all.size();
                    for (int i = 0; i < inventorySize; i++) {
                        if (inventoryItemDatas2all.get(i).getCode() != null && inventoryItemDatas2all.get(i).getCode().equals(scanCodeOrder.getCode())) {//判断是否根据条码累加
                            inventoryItemDatas2all.get(i).setCode(scanCodeOrder.getCode());
                            if (packagecount == 1) {//整分系数等于1时，直接在分上加1.
                                long piececount = inventoryItemDatas2all.get(i).getPiececount();
                                piececount++;
                                inventoryItemDatas2all.get(i).setPiececount(piececount);
                            } else {//整分系数大于1时，整手加一
                                int groupcount = inventoryItemDatas2all.get(i).getGroupcount();
                                groupcount++;
                                inventoryItemDatas2all.get(i).setGroupcount(groupcount);
                            }
                            inventoryItemDatas2all.get(i).setQuantity(inventoryItemDatas2all.get(i).getGroupcount() * packagecount + inventoryItemDatas2all.get(i).getPiececount());
                        } else if (inventoryItemDatas2all.get(i).getColorguid().equals(scanCodeOrder.getColorguid()) && inventoryItemDatas2all.get(i).getSizeguid().equals(scanCodeOrder.getSizeguid()) && !inventoryItemDatas2all.get(i).isReturngoods()) {
                            inventoryItemDatas2all.get(i).setCode(scanCodeOrder.getCode());
                            if (packagecount == 1) {
                                long piececount = inventoryItemDatas2all.get(i).getPiececount();
                                piececount++;
                                inventoryItemDatas2all.get(i).setPiececount(piececount);
                            } else {
                                int groupcount = inventoryItemDatas2all.get(i).getGroupcount();
                                groupcount++;
                                inventoryItemDatas2all.get(i).setGroupcount(groupcount);
                            }
                            inventoryItemDatas2all.get(i).setQuantity(inventoryItemDatas2all.get(i).getGroupcount() * packagecount + inventoryItemDatas2all.get(i).getPiececount());
                        }
                    }
                }
            }
            adapternotify();
        } else {
            ToolDialog.dialogShow(activity, "商品中没有该标签码");
        }

    }

    /**
     * Runs after initView. When a detail for this product already exists, the history-price flag
     * and the price level come from it; then the product is loaded. With no draft, nothing
     * happens.
     */
    @Override
    public void doBusiness() {
        if (inventoryDate != null) {
            int type = ToolString.getInstance().printPrice();
            ishistoryprice = type == 1;
            if (this.type != null) {
                ArrayList<InventoryDateDetail> inventoryDateDetails = inventoryDate.getDetails();
                if (inventoryDateDetails != null && inventoryDateDetails.size() != 0) {
                    // If the product occurs more than once, the last matching detail wins.
                    for (int i = 0, size = inventoryDateDetails.size(); i < size; i++) {
                        InventoryDateDetail inventoryDateDetail = inventoryDateDetails.get(i);
                        if (inventoryDateDetail.getPguid().equals(this.type)) {
                            ishistoryprice = inventoryDateDetail.ishistoryprice();
                            currentlguid = inventoryDateDetail.getLguid();
                        }
                    }
                }
            }
            initDate();
        }

    }

    /**
     * Loads the product from the local database and builds its color and size matrix. The price
     * level falls back from the detail to the draft, then to an all-zero guid. A product not found
     * in the goods table ends the screen with result 2. Any exception goes to ToolSql.down.
     */
    private void initDate() {
        inventoryDateDetail = new InventoryDateDetail();
        inventoryDateDetail.setPguid(type);
        if (currentlguid == null) {
            currentlguid = inventoryDate.getLguid();
        }
        if (currentlguid == null) {
            currentlguid = "00000000-0000-0000-0000-000000000000";
        }
        inventoryDateDetail.setLguid(currentlguid);
        try {
            DaoSession daoSession = MyApplication.getInstance().getDaoSession();
            if (type != null) {
                // Only the first record for the guid is used.
                List<Goodsinfo> goodsinfolist = daoSession.getGoodsinfoDao().queryBuilder().where(GoodsinfoDao.Properties.guid.eq(type)).distinct().list();
                if (goodsinfolist.size() != 0) {
                    Goodsinfo goodsinfo2 = goodsinfolist.get(0);
                    goodsinfo = new ProInfo();
                    packagecount = goodsinfo2.getPackagecount();
                    goodsinfo.setPicurl(goodsinfo2.getPicurl());
                    goodsinfo.setName(goodsinfo2.getName());
                    goodsinfo.setGuid(type);
                    goodsinfo.setItemnum(goodsinfo2.getItemnum());
                    goodsinfo.setItemno(goodsinfo2.getItemno());
                    goodsinfo.setCprice(goodsinfo2.getCprice());
                    goodsinfo.setTprice(goodsinfo2.getTprice());
                    goodsinfo.setClientprice(0);
                    goodsinfo.setPackagecount(goodsinfo2.getPackagecount());
                    goodsinfo.setSunit(goodsinfo2.getSunit());
                    goodsinfo.setBunit(goodsinfo2.getBunit());
                    packageUnit = goodsinfo.getBunit();
                    productUnit = goodsinfo.getSunit();
                    if (productUnit == null) {
                        // Units fall back to the stored setting and then to fixed defaults.
                        productUnit = ToolString.getInstance().getProductUnit() == null ? "件" : ToolString.getInstance().getProductUnit();
                    }
                    if (packageUnit == null) {
                        packageUnit = ToolString.getInstance().getPackageUnit() == null ? "手" : ToolString.getInstance().getPackageUnit();
                    }
                    addGoodsItemAdapter.set(productUnit, packageUnit);
                    tv_page.setText(packageUnit);
                    tv_page2.setText(productUnit);
                    // A package size above 1 switches the list to package entry and shows the
                    // package row.
                    if (packagecount != 1) {
                        ll_package.setVisibility(View.VISIBLE);
                        tv_packagecount.setVisibility(View.VISIBLE);
                        show(1);
                    } else if (addGoodsItemAdapter != null) {
                        show(-1);
                        tv_packagecount.setVisibility(View.INVISIBLE);
                        ll_package.setVisibility(View.GONE);
                    }

                    // customer price level matching the current price level guid
                    CustomerPrice temClient = null;
                    clevel = goodsinfo2.getClevel();

                    // An empty, null or "null" level list is normalized to "[]".
                    if (clevel == null || clevel.equals("null") || clevel.equals("[]") || clevel.equals("")) {
                        clevel = "[]";
                    } else {
                        List<CustomerPrice> customerprice = ToolGson.getInstance().jsonToList(clevel, CustomerPrice.class);
                        for (CustomerPrice customerprice1 : customerprice) {
                            // Picks the level whose guid equals the current price level.
                            if (customerprice1.getGuid().equals(currentlguid)) {
                                temClient = customerprice1;
                                break;
                            }
                        }
                    }
                    int rate = 100;
                    // The level adds its own price to the product price and sets the rate in
                    // percent. The default product keeps rate 100.
                    if (temClient != null) {
                        goodsinfo.setClientprice(temClient.getTprice());
                        rate = temClient.getRate();
                        if (goodDefaultSave != null) {
                            if (goodDefaultSave.getPguid() != null && type != null) {
                                if (goodDefaultSave.getPguid().equals(type)) {
                                    rate = 100;
                                }
                            }
                        }
                        goodsinfo.setRate(rate);
                    }

                    // Per-SKU cost and sale prices. A color-size pair with no row keeps 0 for
                    // both.
                    String sql = "select ProSKUs.colorguid,ProSKUs.sizeguid,ProSKUs.cprice,ProSKUs.tprice from ProSKUs where ProSKUs.pguid = ?";
                    Cursor skucursor = MyApplication.getInstance().getDb().rawQuery(sql, new String[]{type});
                    ArrayList<Sku> skus = new ArrayList<Sku>();
                    if (skucursor != null) {
                        // On an empty cursor, moveToFirst leaves it after the last row, so the
                        // loop does not run.
                        skucursor.moveToFirst();
                        while (!skucursor.isAfterLast()) {
                            Sku sku = new Sku();
                            String colorGuid = skucursor.getString(skucursor.getColumnIndex("colorguid"));
                            String sizeGuid = skucursor.getString(skucursor.getColumnIndex("sizeguid"));
                            int cprice = skucursor.getInt(skucursor.getColumnIndex("cprice"));
                            int tprice = skucursor.getInt(skucursor.getColumnIndex("tprice"));
                            sku.setColorguid(colorGuid);
                            sku.setSizeguid(sizeGuid);
                            sku.setCprice(cprice);
                            sku.setTprice(tprice);
                            skus.add(sku);
                            skucursor.moveToNext();
                        }
                        skucursor.close();
                    }
                    //获取商品颜色尺码
                    String SqlForColor = "select ProColors.dguid,ProColors.name,ProColors.picurl from ProColors left outer join ProDicts  on ProColors.dguid = ProDicts.guid where ProColors.pguid = ? order by ProDicts.orderno";
                    Cursor colorCursor = MyApplication.getInstance().getDb().rawQuery(SqlForColor, new String[]{type});
                    proColorses = new ArrayList<>();
                    if (colorCursor != null) {
                        colorCursor.moveToFirst();
                        while (!colorCursor.isAfterLast()) {
                            ProColors proColors = new ProColors();
                            String dguid = colorCursor.getString(colorCursor.getColumnIndex("dguid"));
                            String name = colorCursor.getString(colorCursor.getColumnIndex("name"));
                            proColors.setPicurl(colorCursor.getString(colorCursor.getColumnIndex("picurl")));
                            proColors.setDguid(dguid);
                            proColors.setName(name);
                            proColorses.add(proColors);
                            colorCursor.moveToNext();
                        }
                        colorCursor.close();
                    }
                    String SqlForSize = "select ProSizes.dguid,ProSizes.name from ProSizes " +
                            "left outer join ProDicts  on ProSizes.dguid = ProDicts.guid " +
                            "where ProSizes.pguid =? order by ProDicts.orderno";
                    Cursor sizeCursor = MyApplication.getInstance().getDb().rawQuery(SqlForSize, new String[]{type});
                    proSizes = new ArrayList<>();
                    if (sizeCursor != null) {
                        sizeCursor.moveToFirst();
                        while (!sizeCursor.isAfterLast()) {
                            ProSizes proSizes = new ProSizes();
                            String dguid = sizeCursor.getString(sizeCursor.getColumnIndex("dguid"));
                            String name = sizeCursor.getString(sizeCursor.getColumnIndex("name"));
                            proSizes.setDguid(dguid);
                            proSizes.setName(name);
                            this.proSizes.add(proSizes);
                            sizeCursor.moveToNext();
                        }
                        sizeCursor.close();
                    }
                    ArrayList<SkuEntity> skuEntities = new ArrayList<>();
                    int numcolors = proColorses.size();
                    int numsizes = proSizes.size();

                    // One size and one color is item level; one size and several colors is color
                    // level; anything else is size level. The strip is hidden when there is one
                    // size.
                    if (numsizes == 1) {
                        if (numcolors == 1) {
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
                    // Color-level and item-level products show all rows at once and cannot use the
                    // grid, so erwei is cleared.
                    if (configValue.equals("颜色级")) {
                        selectNoColor = true;
                        erwei = false;
                        tv_sizecolorname.setText("颜色");
                    } else if (configValue.equals("货号级")) {
                        selectNoColor = true;
                        erwei = false;
                        tv_sizecolorname.setText("颜色/尺码");
                    } else if (configValue.equals("尺码级")) {
                        selectNoColor = false;
                        tv_sizecolorname.setText("尺码");
                        tv_sizecolorname.setVisibility(View.VISIBLE);
                        // A size-level product with one color hides the color strip and the grid
                        // switch.
                        if (numcolors == 1) {
                            erwei = false;
                            ll_tgb.setVisibility(View.GONE);
                            ll_show_tgb.setVisibility(View.GONE);
                        } else {
                            ll_tgb.setVisibility(View.VISIBLE);
                            ll_show_tgb.setVisibility(View.VISIBLE);
                        }
                    }

                    // Builds every color with every size, copying cost and sale price from the
                    // first matching SKU row.
                    for (int i = 0; i < numcolors; i++) {
                        ProColors color = proColorses.get(i);
                        SkuEntity skuEntity = new SkuEntity();
                        String colorGuid = color.getDguid();
                        skuEntity.setColorguid(colorGuid);
                        skuEntity.setPicurl(color.getPicurl());
                        skuEntity.setName(color.getName());
                        ArrayList<Sku> skusby = new ArrayList<Sku>();
                        for (int j = 0; j < numsizes; j++) {
                            ProSizes size = proSizes.get(j);
                            String sizeGuid = size.getDguid();
                            Sku sku = new Sku(type, colorGuid, sizeGuid, 0, 0);
                            sku.setName(size.getName());
                            if (skus.size() != 0) {
                                Iterator<Sku> it = skus.iterator();
                                while (it.hasNext()) {
                                    Sku sk = it.next();
                                    if (sk.getColorguid().equals(colorGuid) && sk.getSizeguid().equals(sizeGuid)) {
                                        sku.setTprice(sk.getTprice());
                                        sku.setCprice(sk.getCprice());
                                        break;
                                    }

                                }
                            }
                            skusby.add(sku);
                        }
                        skuEntity.setSizes(skusby);
                        skuEntities.add(skuEntity);
                    }
                    if (goodsinfo != null) {
                        goodsinfo.setColors(skuEntities);
                    } else {
                        goodsinfo = new ProInfo();
                        goodsinfo.setPicurl(goodsinfo2.getPicurl());
                        goodsinfo.setName(goodsinfo2.getName());
                        goodsinfo.setGuid(type);
                        goodsinfo.setItemnum(goodsinfo2.getItemnum());
                        goodsinfo.setItemno(goodsinfo2.getItemno());
                        goodsinfo.setCprice(goodsinfo2.getCprice());
                        goodsinfo.setTprice(goodsinfo2.getTprice());
                        goodsinfo.setClientprice(0);
                        goodsinfo.setPackagecount(packagecount);
                        goodsinfo.setColors(skuEntities);
                        //设置客户价格和折扣
                        goodsinfo.setClientprice(temClient != null ? temClient.getTprice() : 0);
                        goodsinfo.setRate(rate);

                    }
                    // Online, prices come from the server or the draft through socktInfo. Offline,
                    // rows are built at once.
                    if (!isOffline) {
                        socktInfo();
                    } else {
                        soucreChange(0);
                    }
                } else {
                    Intent intent = new Intent();
                    activity.setResult(2, intent);
                    activity.finish();
                }
            }
        } catch (Exception e) {
            ToolSql.getInstance().down(0, activity, e);
        }
    }

    /**
     * Prepares the grid. It adds the header and total entries, builds both table adapters on first
     * use, and loads the colors into the name column and the cell rows.
     */
    private void adapter() {
        right();
        if (mLeftAdapter == null) {
            initTableView();
        }
        mLeftAdapter.addData(proColorses, false);
        mRightAdapter.addData(proColorses, false);
    }

    /**
     * The left adapter shows one cell per color entry; the right adapter shows one row of cells
     * per color entry, with one cell per size entry. Cell tags hold "colorIndex%sizeIndex", with
     * -1 as the size for a whole color row, and onClickView parses them.
     */
    public void initTableView() {
        mLeftAdapter = new AbsCommonAdapter<ProColors>(activity, R.layout.item_include_buyorderhd) {
            @Override
            public void convert(AbsViewHolder holder, final ProColors skuEntity, int index) {
                final TextView tv_table_title_0 = (TextView) holder.getView(R.id.tv_table_title_0);
                TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                TextView tv_table_title_1 = (TextView) holder.getView(R.id.tv_num);
                tv_table_title_0.setText(skuEntity.getName());
                tv_table_title_0.setTag(index+"%"+-1);
                // The total row cannot be edited.
                if (skuEntity.getName().equals("合计")) {
                    tv_table_title_1.setVisibility(View.GONE);
                    tv_price.setVisibility(View.GONE);
                    tv_table_title_0.setOnClickListener(null);
                }else  if(index==0){
                    tv_table_title_1.setVisibility(View.GONE);
                    tv_price.setVisibility(View.GONE);
                    tv_table_title_0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickView(v,0);
                        }
                    });
                }else {
                    // The count and price lines show only in price mode.
                    if (!shownum) {
                        tv_table_title_1.setVisibility(View.VISIBLE);
                        tv_price.setVisibility(View.VISIBLE);
                    }else {
                        tv_table_title_1.setVisibility(View.GONE);
                        tv_price.setVisibility(View.GONE);
                    }
                    tv_table_title_0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickView(v,0);
                        }
                    });
                }

            }
        };

        mRightAdapter = new AbsCommonAdapter<ProColors>(activity, R.layout.table_buyorder_itemhd) {
            @Override
            public void convert(AbsViewHolder holder, final ProColors skuEntity, final int index) {
                LinearLayout ll_item = (LinearLayout)holder.getView(R.id.ll_item);
                // Cells are rebuilt on each bind, because right() can add a size entry.
                ll_item.removeAllViews();
                int size = proSizes.size();
                for (int a=0; a<size; a++){
                    View view = LayoutInflater.from(AddGoodsActivity.this.activity).inflate(R.layout.item_include_report2hd, null);
                    final TextView tv_table_title_0 = (TextView) view.findViewById(R.id.tv_table_title_0);
                    final TextView tv_table_title_1 = (TextView) view.findViewById(R.id.tv_table_title_1);
                    if (!shownum) {
                        tv_table_title_1.setVisibility(View.VISIBLE);
                    }else {
                        tv_table_title_1.setVisibility(View.GONE);
                    }
                    tv_table_title_0.setTag(index+"%"+a);
                    // Header row: shows size names. A tap edits the whole column, because source
                    // treats color index 0 as the header.
                    if (skuEntity.getDguid().equals("-1") && !proSizes.get(a).getDguid().equals("-2")){
                        tv_table_title_0.setText(proSizes.get(a).getName());
                        tv_table_title_1.setVisibility(View.GONE);
                        tv_table_title_0.setBackgroundColor(Color.parseColor("#F0F8F8"));
                        tv_table_title_0.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onClickView(v,0);
                            }
                        });
                    }else if(skuEntity.getDguid().equals("-2") || proSizes.get(a).getDguid().equals("-2")){
                        if (proSizes.get(a).getDguid().equals("-2") && skuEntity.getDguid().equals("-1")){
                            tv_table_title_0.setText("合计");
                            tv_table_title_0.setBackgroundColor(Color.parseColor("#F0F8F8"));
                        }else{
                            tv_table_title_0.setText(getquantity(index,a));
                            tv_table_title_0.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        }
                        tv_table_title_0.setOnClickListener(null);
                        tv_table_title_1.setVisibility(View.GONE);
                    } else {
                        final String s = getquantity(index, a);
                        tv_table_title_0.setText(s);
                        // In quantity mode a negative count, which is a return, is shown in red.
                        if (shownum){
                            if (s.indexOf("-")!=-1){
                                tv_table_title_0.setTextColor(Color.parseColor("#ff0000"));
                            }else {
                                tv_table_title_0.setTextColor(Color.parseColor("#0D0D0D"));
                            }
                        }else {
                            tv_table_title_0.setTextColor(Color.parseColor("#0D0D0D"));
                        }
                        // Second line of the cell: stock, or stock and unfinished when there is a
                        // reserve.
                        tv_table_title_1.setText(getstorequantity(index,a));
                        tv_table_title_0.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        tv_table_title_0.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onClickView(v,1);
                            }
                        });
                    }
                    ll_item.addView(view);
                }
            }
        };

        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);

    }

    /**
     * Remembers and highlights the tapped cell, then opens the entry dialog for the color and size
     * in its tag. Example: tag 3%-1 edits every size of color entry 3.
     */
    private void onClickView(View v, int type) {
        textView = (TextView) v;
        typeItem = type;
        textView.setBackgroundColor(Color.parseColor("#454974"));
        String[] a  =((String) v.getTag()).split("%");
        addnumAll(Integer.parseInt(a[0]), Integer.parseInt(a[1]));
    }

    /*
     * 获取库存数据
     * */
    private String getstorequantity(int colorpositon,int sizeposition){
        String colorguid = proColorses.get(colorpositon).getDguid();
        String sizeguid = proSizes.get(sizeposition).getDguid();
        int sizera = colorSizes.size();
        // Totals have no stock.
        if (colorguid.equals("-2") || sizeguid.equals("-2")){
            return "";
        }
        int a = -1;
        for (int l = 0; l < sizera; l++) {
            InventoryItemData itemData = colorSizes.get(l);
            if (itemData.getColorguid().equals(colorguid) && itemData.getSizeguid().equals(sizeguid)) {
                a = l;
                break;
            }
        }
        // No row for this color and size gives a blank cell.
        if (a==-1){
            return "";
        }
        long originstore = colorSizes.get(a).getOriginstore();
        // Without a reserve, zero stock shows blank. With one, the cell shows stock/(unfinished +
        // cash − stock); for example, stock 10, unfinished 4 and cash 8 give 10/2.
        if(reserveguid==null){
            if (originstore!=0){
                return originstore+"";
            }else{
                return "";
            }
        }else {
            return originstore +"/"+ (colorSizes.get(a).getUnfinishquantity()+colorSizes.get(a).getQuantitycash()-originstore);
        }
    }

    /**
     * Text of a grid cell. Totals sum row quantities over the whole table, over one size column or
     * over one color row, and are blank in price mode or when zero. A data cell shows its
     * quantity, which is blank for zero unless the row is flagged to show zero; in price mode it
     * shows the price divided by 1000 with a currency sign.
     */
    private String getquantity(int colorpositon,int sizeposition){
        String colorguid = proColorses.get(colorpositon).getDguid();
        String sizeguid = proSizes.get(sizeposition).getDguid();
        if(colorSizes==null){
            colorSizes = new ArrayList<>();
        }
        int sizera = colorSizes.size();

        // Both total entries: the grand total.
        if (colorguid.equals("-2") && sizeguid.equals("-2")){
            int num = 0;
            for (int l=0; l<sizera; l++){
                InventoryItemData inventoryItemData = colorSizes.get(l);
                num+= inventoryItemData.getQuantity();
            }
            if (!shownum||num==0){
                return "";
            }
            return  num+"";
        }else if (colorguid.equals("-2")){
            int num = 0;
            for (int l=0; l<sizera; l++){
                InventoryItemData inventoryItemData = colorSizes.get(l);
                if (inventoryItemData.getSizeguid().equals(sizeguid)) {
                    num += inventoryItemData.getQuantity();
                }
            }
            if (!shownum||num==0){
                return "";
            }
            return  num+"";
        }else if(sizeguid.equals("-2")){
            int num = 0;
            for (int l=0; l<sizera; l++){
                InventoryItemData inventoryItemData = colorSizes.get(l);
                if (inventoryItemData.getColorguid().equals(colorguid)) {
                    num += inventoryItemData.getQuantity();
                }
            }
            if (!shownum||num==0){
                return "";
            }
            return  num+"";
        }
        for (int l=0; l<sizera; l++){
            InventoryItemData inventoryItemData = colorSizes.get(l);
            if (inventoryItemData.getColorguid().equals(colorguid) && inventoryItemData.getSizeguid().equals(sizeguid)){
                long quantity = inventoryItemData.getQuantity();
                if (shownum){
                    if (quantity==0){
                        if (inventoryItemData.iszero()){
                            return "0";
                        }else {
                            return "";
                        }
                    }
                    return  quantity+"";
                }else {
                    // Prices are kept in thousandths, so 12500 becomes 12.5 before formatting.
                    String pricestr = "¥"+ ToolString.getInstance().getCPriceFromPermosstion2Show(1, true, inventoryItemData.getPrice()/1000.0);
                    return pricestr;
                }
            }
        }
        return "";
    }

    /**
     * Adds the grid's sentinel entries once. A "-2" total size and a "-2" total color are added
     * when there is more than one size and more than one real color, and a "-1" header color goes
     * at index 0. The checks on the last and first entries stop repeated calls from adding them
     * twice. Example: 3 colors and 4 sizes become 5 color entries and 5 size entries.
     */
    private void right() {
        int size = proColorses.size();
        int sizes = proSizes.size();
        // The header entry is not counted as a real color.
        int realsize = (size > 0 && proColorses.get(0).getDguid().equals("-1")) ? size - 1 : size;
        if (sizes > 1 && realsize>1){
            if (!proSizes.get(sizes-1).getDguid().equals("-2")){
                ProSizes proSizes = new ProSizes();
                proSizes.setDguid("-2");
                proSizes.setName("合计");
                this.proSizes.add(proSizes);
            }
        }
        if (realsize > 1 && sizes>1){
            if (!proColorses.get(size-1).getDguid().equals("-2")){
                ProColors proColors = new ProColors();
                proColors.setDguid("-2");
                proColors.setName("合计");
                proColorses.add(proColors);
            }
        }
        String guid = proColorses.get(0).getDguid();
        if (!guid.equals("-1")){
            ProColors proColors = new ProColors();
            proColors.setDguid("-1");
            proColors.setName("颜色/尺码");
            proColorses.add(0,proColors);
        }
    }

    /*
     * 获取当前商品的款号信息用于修改
     * */
    private void socktInfo() {
        // For a detail already in the draft, editing a saved order always fetches fresh data;
        // otherwise store data kept on the detail is reused when present.
        int position = getPosition(type);
        if (position != -1){
            proStoreInfoV =  inventoryDate.getDetails().get(position).getProStoreInfoV();
            String editlguid = inventoryDate.getEditlguid();
            if (!ToolString.getInstance().isEmpty(editlguid)){
                network();
                return;
            }
            if (proStoreInfoV!=null) {
                price(proStoreInfoV);
            }else {
                network();
            }
        } else {
            // A product new to the draft always fetches.
            network();
        }
    }

    /*
     * 从保存的改单数据中查找当前商品
     * */
    private InventoryDateDetail orderchange() {
        // Only when editing a saved order: returns the detail for this product from the
        // phone+"orderchange" file, or null.
        String editlguid = inventoryDate.getEditlguid();
        if (!ToolString.getInstance().isEmpty(editlguid)){
            String read = ToolFile.getRead(phone + "orderchange");
            if (!ToolString.getInstance().isEmpty(read)){
                InventoryDate date = ToolGson.getInstance().jsonToBean(read, InventoryDate.class);
                List<InventoryDateDetail> details = date.getDetails();
                for (InventoryDateDetail inventoryDateDetail : details) {
                    String pguid = inventoryDateDetail.getPguid();
                    if (pguid.equals(type)){
                        return inventoryDateDetail;
                    }
                }
            }
        }
        return null;

    }

    //销售价
    private void price(ProStoreInfoV proStoreInfoV) {
        // ToolCprice turns the store data into per-SKU stock and prices on goodsinfo, and reports
        // whether a history price applies. With null, rows are built from local prices only.
        if (proStoreInfoV!=null) {
            ArrayList<ProStoreInfo> list = ToolCprice.getInstance().pro(proStoreInfoV, inventoryDate, type);

            ArrayList<ProStoreInfoV.Price> price = ToolCprice.getInstance().qan(proStoreInfoV, inventoryDate, type);
            ishistory = ToolCprice.getInstance().setPrice(list,price,goodsinfo,ishistoryprice,pricedeafault);
            if (ishistory){
                ll_content.setBackgroundColor(Color.parseColor("#FFEFD5"));
            }else {
                ll_content.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
        // Rows are rebuilt in either case.
        soucreChange(0);
    }

    /**
     * Writes the nonzero rows into the detail and moves the detail to the front of the draft's
     * list, adding it if new. It then clones the draft into inventoryDateEditor, which request 1
     * restores after the product editor. The draft list itself is changed here too.
     */
    private void upsource() {
        ArrayList<InventoryItemData> nozero = nozero(inventoryItemDatas2all);
        if (inventoryDateDetail!=null){
            inventoryDateDetail.setColorsizes(nozero);
            position = getPosition(type);
            if(position==-1){
                List<InventoryDateDetail> goods = inventoryDate.getDetails();
                if (goods==null){
                    goods = new ArrayList<>();
                    goods.add(inventoryDateDetail);
                    inventoryDate.setDetails((ArrayList<InventoryDateDetail>) goods);
                }else {
                    goods.add(0, inventoryDateDetail);
                }
            }else {
                    List<InventoryDateDetail> goods = inventoryDate.getDetails();
                    goods.remove(position);
                    goods.add(0,inventoryDateDetail);
            }

        }
        inventoryDateEditor = BeanCloneUtil.getInstance().cloneTo(inventoryDate);
    }

    /**
     * Stores the current counts before opening the product editor, so they survive the reload that
     * follows.
     */
    private void upToGoods() {
        upsource();
        GoodsAddActivity.start(activity, type, -1,1,1);
    }

    /**
     * Saves the uploaded picture list for the product. On success the first picture is shown at
     * width 200.
     */
    private void PicUpLoadsave() {
        RetrofitManager.getInstance().toSubscribe(
                //设置观察者（订阅者）并进行发起订阅
                RetrofitManager.getInstance().getApiService(api2).PicUpLoad(picUpLoad)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse result) {
                        if (result.code==1011){
                            netType = 2;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null,2,callBack).jump(loginPost,0);
                        }else  if (result.code == 0) {
                            String url = picUpLoad.getProimages().get(0).getPicurl();
                            ImageShowManager.getInstance().setNormalImageCircle(url + "?width=200", ivOval);
                        } else {
                            String s = api2+"product/picUpLoad 返回错误信息 ："+result.message+"("+result.code+")";
                            ToolDialog.dialogShow(activity,result.code,result.message,s,79831);
                        }
                    }

                }, activity, true, api2+"product/picUpLoad"));
    }

    /**
     * The default product skips the server and builds its rows from local prices.
     */
    private void network() {
        if (goodDefaultSave.getPguid().equals(type)){
            price(null);
        }else{
            ProStoreInfo_v2();
        }
    }

    /**
     * Fetches store and price data for this product, store, client and order type, then prices the
     * rows.
     */
    private void ProStoreInfo_v2() {
        ProgressSubscriber<GlobalResponse<ProStoreInfoV>> subscribe = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ProStoreInfoV>>() {
            @Override
            public void onNext(GlobalResponse<ProStoreInfoV> result) {
                if (result.code==1011){
                    netType = 1;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2,callBack).jump(loginPost, 0);
                } else if (result.code == 0) {
                    proStoreInfoV = result.data;
                    price(proStoreInfoV);
                } else {
                    String s = api2+"Product/ProStoreInfo_v2 返回错误信息 ："+result.message+"("+result.code+")";
                    ToolDialog.dialogShow(activity,result.code,result.message,s,79831);
                }
            }
        }, activity, true,api2+"Product/ProStoreInfo_v2");

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProStoreInfo_v2(type,inventoryDate.getSguid(),inventoryDate.getClientguid(),inventoryDate.getOrdertype()).map(new HttpResultFuncAll<>()),
                subscribe);
    }

    /**
     * Handles returns from the product editor (1), the price level screen (10), the image picker
     * (244, which is 0xf4), the gallery (144, which is 0x90) and the camera (44, which is 0x2c).
     * Results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The next inventtotal resets the color selection. packagecountUp keeps the
                    // old package size so saved packages can be converted if it has become 1.
                    onac = 1;
                    isPackege = false;
                    packagecountUp = packagecount;
                    // Restores the draft with this screen's counts, as stored by upsource.
                    inventoryDate = inventoryDateEditor;
                    if (toolSql==null){
                        toolSql =  ToolSql.getInstance();
                    }
                    // Starts a sync only when none is running. delayRun then waits for it and
                    // reloads through message 2.
                    if (toolSql.isComplete()){
                        toolSql.sql(1,activity);
                    }


                    if (mMyHandler!=null){
                        mMyHandler.postDelayed(delayRun,500);
                    }
                    break;
                case 10:
                    CustomerPrice customerPrice = (CustomerPrice) data.getSerializableExtra("customerPrice");
                    String guid = customerPrice.getGuid();
                    currentlguid = guid;
                    inventoryDateDetail.setLguid(guid);
                    // New row price: (product price + level price) × rate / 100 in long
                    // arithmetic, truncated. Example: 100000 and 20000 at rate 90 give 108000. The
                    // default product keeps its prices.
                    long  price = (long) (goodsinfo.getTprice()+customerPrice.getTprice())* customerPrice.getRate()/100;
                    //客户改变
                    if (goodDefaultSave!=null&& goodDefaultSave.getPguid()!=null&&type!=null && goodDefaultSave.getPguid().equals(type)){
                    }else{
                        int colorsize = inventoryItemDatas2all.size();
                        for(int a=0; a<colorsize; a++){
                            InventoryItemData inventoryItemData = inventoryItemDatas2all.get(a);
                            inventoryItemData.setPrice(price);
                        }
                       adapternotify();
                    }
                    break;
                case 244:
                    List<String> selectedImages = data.getStringArrayListExtra("selectItems");
                    if (selectedImages==null){
                        selectedImages = new ArrayList<>();
                    }
                    // An empty pick uploads nothing.
                    if (selectedImages.size()!=0) {
                        savePic(selectedImages);
                    }
                    break;
                case 144:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        //4.4及以上系统使用这个方法处理图片
                        imageFilePath = ImgUtil.getInstance().handleImageOnKitKat(activity,data);
                    } else {
                        imageFilePath = ImgUtil.getInstance().handleImageBeforeKitKat(activity,data);
                    }
                    List<String> selectedImages1 = new ArrayList<>();
                    selectedImages1.add(imageFilePath);
                    savePic(selectedImages1);
                    break;


                case 44:
                    // The camera wrote to the path chosen in uppic.
                    List<String> selectedImages2 = new ArrayList<>();
                    selectedImages2.add(imageFilePath);
                    savePic(selectedImages2);
                    break;
            }
        }
    }

    /**
     * Tears the screen down. The handler is cleared first so delayRun cannot fire into cleared
     * state; then the players are released and every reference is dropped.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
            delayRun = null;
        }
        if (addGoodsItemAdapter != null) {
            addGoodsItemAdapter.clearall();
            addGoodsItemAdapter = null;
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
        if (horizontalAdapter != null) {
            horizontalAdapter.updateListView(null);
        }
        horizontalAdapter = null;
        isAddNum = false;
        arrayListSelect = null;
        details = null;
        type = null;
        price = 0L;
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
        product_edit = false;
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
        proStoreInfoV = null;
        typeItem = 0;
        textView = null;
        scanCodeOrder = null;
        if (mediaPlayerFaile != null) {
            mediaPlayerFaile.release();
        }
        mediaPlayerFaile = null;
        pricedeafault = null;

        isplay = false;
        if (mediaPlayerRecede != null) {
            mediaPlayerRecede.release();
        }
        mediaPlayerRecede = null;
        if (mediaPlayerplus != null) {
            mediaPlayerplus.release();
        }
        mediaPlayerplus = null;
        ishistoryprice = false;
        currentlguid = null;
        isclevel = false;
        num = null;
        packagecount = 0;
        packagecountUp = 0;
        clevel = null;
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
     * Runs a menu action by id. 1 edits the product (needs permission and an online login), 2
     * opens the special-tag chooser, 12 turns on return mode, 13 edits the remark, 25 and 26 open
     * the history and stock screens, and 30 opens level prices.
     */
    private void showtype(int type) {
        switch (type) {
            case 1://编辑商品
                if (product_edit) {
                    if (!isOffline) {
                        upToGoods();
                    } else {
                        ToolDialog.dialogShow(activity, "离线登录不能编辑商品");
                    }
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
                break;
            case 2://特殊功效
                if (mlist2 == null) {
                    mlist2 = new ArrayList<>();
                    mlist2.add("空");
                    mlist2.add("特");
                    mlist2.add("促");
                    mlist2.add("赠");
                    mlist2.add("换");
                    mlist2.add("退");
                }
                PopMenuGridViewString mPopMenuGridViewString = new PopMenuGridViewString(activity, mlist2,
                        mMyHandler, specialinfo, 3);
                mPopMenuGridViewString.showAtLocation(ll_root, Gravity.CENTER, 0, 0);

                break;
            case 12://展示尺码
                // Return mode is built once. It creates a zero sale row and a zero return row per
                // color and size, then copies the current counts in: positive counts to the sale
                // row, negative counts to the return row.
                if (!inventoryDateDetail.isContanstwo()) {
                    inventoryDateDetail.setContanstwo(true);
                    ArrayList<InventoryItemData> listInventoryItemData = inventoryDateDetail.getColorsizes();
                    ArrayList<InventoryItemData> listInventoryItemData11 = new ArrayList<>();
                    int len2 = colorSizes.size();//颜色尺码
                    for (int i = 0; i < len2; i++) {
                        InventoryItemData inventoryItemData2 = colorSizes.get(i);
                        InventoryItemData inventoryItemData1 = new InventoryItemData();
                        inventoryItemData1.setCguid(inventoryItemData2.getCguid());
                        inventoryItemData1.setSguid(inventoryItemData2.getSguid());
                        inventoryItemData1.setOguid(inventoryItemData2.getOguid());
                        inventoryItemData1.setPicurl(inventoryItemData2.getPicurl());
                        inventoryItemData1.setPguid(inventoryItemData2.getPguid());
                        inventoryItemData1.setPackagecount(inventoryItemData2.getPackagecount());
                        inventoryItemData1.setSizename(inventoryItemData2.getSizename());
                        inventoryItemData1.setSizeguid(inventoryItemData2.getSizeguid());
                        inventoryItemData1.setOriginstore(inventoryItemData2.getOriginstore());
                        inventoryItemData1.setClientprice(inventoryItemData2.getClientprice());
                        inventoryItemData1.setBaseprice(inventoryItemData2.getBaseprice());
                        inventoryItemData1.setSkuprice(inventoryItemData2.getSkuprice());
                        inventoryItemData1.setCprice(inventoryItemData2.getCprice());
                        inventoryItemData1.setPrice(inventoryItemData2.getPrice());
                        inventoryItemData1.setColorguid(inventoryItemData2.getColorguid());
                        inventoryItemData1.setColorname(inventoryItemData2.getColorname());
                        inventoryItemData1.setAmount(0L);
                        inventoryItemData1.setQuantity(0L);
                        inventoryItemData1.setGroupcount(0);
                        inventoryItemData1.setPiececount(0L);
                        inventoryItemData1.setId(0);
                        inventoryItemData1.setReturngoods(false);
                        inventoryItemData1.setSaleQuantity(inventoryItemData2.getSaleQuantity());
                        inventoryItemData1.setSysprice(inventoryItemData2.getSysprice());
                        listInventoryItemData11.add(inventoryItemData1);
                    }
                    for (int i = 0; i < len2; i++) {//退货
                        InventoryItemData inventoryItemData2 = colorSizes.get(i);
                        InventoryItemData inventoryItemData1 = new InventoryItemData();
                        inventoryItemData1.setCguid(inventoryItemData2.getCguid());
                        inventoryItemData1.setSguid(inventoryItemData2.getSguid());
                        inventoryItemData1.setOguid(inventoryItemData2.getOguid());
                        inventoryItemData1.setPicurl(inventoryItemData2.getPicurl());
                        inventoryItemData1.setPguid(inventoryItemData2.getPguid());
                        inventoryItemData1.setPackagecount(inventoryItemData2.getPackagecount());
                        inventoryItemData1.setSizename(inventoryItemData2.getSizename());
                        inventoryItemData1.setSizeguid(inventoryItemData2.getSizeguid());
                        inventoryItemData1.setOriginstore(inventoryItemData2.getOriginstore());
                        inventoryItemData1.setClientprice(inventoryItemData2.getClientprice());
                        inventoryItemData1.setBaseprice(inventoryItemData2.getBaseprice());
                        inventoryItemData1.setSkuprice(inventoryItemData2.getSkuprice());
                        inventoryItemData1.setCprice(inventoryItemData2.getCprice());
                        inventoryItemData1.setPrice(inventoryItemData2.getPrice());
                        inventoryItemData1.setColorguid(inventoryItemData2.getColorguid());
                        inventoryItemData1.setColorname(inventoryItemData2.getColorname());
                        inventoryItemData1.setAmount(0L);
                        inventoryItemData1.setQuantity(0L);
                        inventoryItemData1.setGroupcount(0);
                        inventoryItemData1.setPiececount(0L);
                        inventoryItemData1.setId(0);
                        inventoryItemData1.setReturngoods(true);
                        inventoryItemData1.setSaleQuantity(inventoryItemData2.getSaleQuantity());
                        inventoryItemData1.setSysprice(inventoryItemData2.getSysprice());
                        listInventoryItemData11.add(inventoryItemData1);
                    }
                    // Each saved row fills the first new row with its color, its size and a
                    // matching sign. Zero counts are not copied.
                    int len1 = listInventoryItemData.size();
                    int len11 = listInventoryItemData11.size();
                    for (int i = 0; i < len1; i++) {
                        for (int j = 0; j < len11; j++) {
                            InventoryItemData inventoryItemDatas = listInventoryItemData.get(i);
                            InventoryItemData inventoryItemDatas1 = listInventoryItemData11.get(j);
                            long quantity = inventoryItemDatas.getQuantity();
                            long pienum = inventoryItemDatas.getPiececount();
                            if (inventoryItemDatas.getColorguid().equals(inventoryItemDatas1.getColorguid())
                                    && inventoryItemDatas.getSizeguid().equals(inventoryItemDatas1.getSizeguid())) {
                                if (quantity < 0L && inventoryItemDatas1.isReturngoods()) {
                                    inventoryItemDatas1.setQuantity(quantity);
                                    inventoryItemDatas1.setPiececount(pienum);
                                    break;
                                } else if (quantity > 0L && !inventoryItemDatas1.isReturngoods()) {
                                    inventoryItemDatas1.setQuantity(quantity);
                                    inventoryItemDatas1.setPiececount(pienum);
                                    break;
                                }

                            }
                        }
                    }

                    inventoryDateDetail.setColorsizes(listInventoryItemData11);
                    // Type 1, so inventtotal does not open the bulk dialog.
                    inventtotal(1, goodsinfo.getColors());
                }
                break;
            case 13:
                final InputRemarkDialog inputRemarkDialog = new InputRemarkDialog(activity, "");
                inputRemarkDialog.setCanceledOnTouchOutside(true);
                inputRemarkDialog.setTitleText("请输入商品备注信息");
                inputRemarkDialog.setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(InputRemarkDialog dialog) {
                        dialog.dismiss();
                        specialinfo = dialog.getEt_dialog_remark().getText().toString().trim();
                        inventoryDateDetail.setSpecialinfo(specialinfo);
                        String al_ = "";
                        if (inventoryDateDetail.getItemno() != null && inventoryDateDetail.getName() != null
                                && inventoryDateDetail.getName().equals(inventoryDateDetail.getItemno())) {
                            al_ = inventoryDateDetail.getItemno();
                        } else {
                            al_ = inventoryDateDetail.getItemno() + "/" + inventoryDateDetail.getName();
                        }
                        // The remark is shown in brackets before the item number and name; the
                        // name is left out when it equals the item number.
                        tvName.setText((!specialinfo.equals("") ? "(" + specialinfo + ")" : "") + al_);
                    }
                });
                inputRemarkDialog.show();
                break;
            case 25://销售历史
                String clientguid = inventoryDate.getClientguid();
                if ((clientguid == null || clientguid.equals(""))) {
                    ToolDialog.dialogShow(activity, "销售记录需要选择具体会员");
                } else {
                    DetailHistoryActivity.start(activity, this.type, clientguid);
                }
                break;
            case 26://门店库存
                // Stock needs the report_store permission.
                if (permisstionsUtils.getPermissions("report_store")) {
                    StockDetailActivity.start(activity, goodsinfo.getGuid(), goodsinfo.getName() + "/" + goodsinfo.getItemno());
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }

                break;
            case 30://特价
                LevelPriceActivity.start(activity, clevel, goodsinfo.getTprice(), currentlguid);

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) back();
                return true;
        }
        // Only back is consumed; other keys reach the default handling. Back acts only on
        // ACTION_DOWN, so one press does not trigger it twice.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaves without saving: the file gets the snapshot taken at entry, and the caller gets result
     * 1.
     */
    private void back() {
        ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(inventoryDateSource));
        Intent intent = new Intent();
        activity.setResult(1, intent);
        activity.finish();
    }


    /**
     * Keeps details with a nonzero total or at least one nonzero row.
     */
    private ArrayList<InventoryDateDetail> clear(ArrayList<InventoryDateDetail> details) {
        ArrayList<InventoryDateDetail> detailsClear = new ArrayList<>();
        for (InventoryDateDetail inventoryDateDetail : details) {
            ArrayList<InventoryItemData> quatity = inventoryDateDetail.getColorsizes();
            boolean isFlag = false;
            for (InventoryItemData inventoryItemDatas : quatity) {
                if (inventoryItemDatas.getQuantity() != 0L) {
                    isFlag = true;
                    break;
                }
            }
            if (inventoryDateDetail.getQuantity() != 0L || isFlag) {
                detailsClear.add(inventoryDateDetail);
            }
        }
        return detailsClear;
    }


    /**
     * Sets one price on many rows: type 0 sets every row, type 1 sets the rows of the flagged
     * selected colors, and with one size every row of the list is set. Input is a decimal price;
     * text that is not a number counts as 0, and a negative number is refused. Example: 12.5
     * becomes 12500 and the row is marked as changed.
     */
    private void sourceChangeColorPrice(String s, int type) {
        double preprice = 0;
        if (s != null && !s.equals("") && ToolString.getInstance().isrealNumber(s)) {
            preprice = ToolString.getInstance().number(s);
        }
        if (preprice < 0.0) {
            ToolDialog.dialig(activity, "输入价格不能是负数");
            return;
        }
        if (inventoryItemDatas2all != null) {
            int table_len = inventoryItemDatas2all.size();
            if (!selectNoColor) {
                ArrayList<SkuEntity> t = horizontalAdapter.getT();
                int len = arrayListSelect.size();
                for (int i = 0; i < table_len; i++) {
                    if (type == 0) {
                        inventoryItemDatas2all.get(i).setPrice((int) Math.round(preprice * 1000.0));
                        inventoryItemDatas2all.get(i).setPricechange(true);
                    } else {
                        for (int i1 = 0; i1 < len; i1++) {
                            SkuEntity productColors = t.get(Integer.parseInt(arrayListSelect.get(i1)));
                            if (productColors.isFlag()) {
                                if(inventoryItemDatas2all.get(i).getColorguid().equals(productColors.getColorguid())){
                                    inventoryItemDatas2all.get(i).setPrice((int) Math.round(preprice * 1000.0));
                                    inventoryItemDatas2all.get(i).setPricechange(true);
                                }
                            }
                        }
                    }
                }
            } else {
                inventoryItemDatas2all = addGoodsItemAdapter.getT();
                for (int i = 0; i < table_len; i++) {
                    inventoryItemDatas2all.get(i).setPrice((int) Math.round(preprice * 1000.0));
                    inventoryItemDatas2all.get(i).setPricechange(true);
                }
            }
            adapternotify();
        }
    }

    /**
     * Opens the bulk count dialog. Type 1 asks for packages when the package size is above 1, else
     * pieces. The entered count replaces, not adds to, the count of every row of the selected
     * colors.
     */
    private void addnumAll(int type) {
        allpie = type;
        int iscount = addGoodsItemAdapter != null ? addGoodsItemAdapter.ispackagecount() : 0;
        if (iscount == 0) {
            allpie = 2;
        }
        KeyboardViewDialog dialog = new KeyboardViewDialog(activity, num, (packagecount != 1 && type == 1 ? "请输入" + packageUnit : "请输入" + productUnit) + "数");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText(packagecount != 1 && type == 1 ? "请输入" + packageUnit + "数" : "请输入" + productUnit + "数");
        dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                String num = dialog.getText();
                int count = 0;
                if (num != null && !num.equals("")) {
                    count = Integer.parseInt(num);
                }
                changeItmenum(count);
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
            }
        }).setTop(false, false, 2, false);
        dialog.show();
    }


    /**
     * Uploads picked images. When the upload returns, the progress dialog closes 300 ms later, and
     * a null result shows a failure toast. Otherwise the first file becomes the product and detail
     * picture, and each file becomes an entry of the save request: jpg files as pictures, others
     * as media with a thumbnail. The request goes out 10 ms later.
     */
    private void savePic(List<String> paths) {
        if (paths != null) {
            ToolUpPic.getInstance().savePic(paths, activity,
                    new ToolUpPic.PicUpBack() {
                        @Override
                        public void picBack(ArrayList<PicturePostBack> picturePostBacks) {
                            if (tvCenter != null) {
                                tvCenter.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.dismissProgressDialog();
                                    }
                                }, 300);
                            }
                            if (picturePostBacks == null) {
                                Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
                            } else {
                                String url = picturePostBacks.get(0).getFileurl();
                                AddGoodsActivity.this.url = url;
                                AddGoodsActivity.this.goodsinfo.setPicurl(url);
                                if (inventoryDateDetail != null) {
                                    inventoryDateDetail.setPicurl(url);
                                }
                                picUpLoad = new PicUpLoad();
                                List<ImagePic> imagePicList = new ArrayList<>();
                                for (PicturePostBack picturePostBack : picturePostBacks) {

                                    ImagePic imagePic = new ImagePic();
                                    if (picturePostBack.getMinetype().equals("image/jpg")) {
                                        imagePic.setPicurl(picturePostBack.getFileurl());
                                    } else {
                                        imagePic.setMediaurl(picturePostBack.getFileurl());
                                        imagePic.setPicurl(picturePostBack.getPicurl());
                                    }
                                    imagePic.setPictype(picturePostBack.getMinetype());
                                    imagePicList.add(imagePic);
                                }
                                picUpLoad.setProimages(imagePicList);
                                picUpLoad.setGuid(goodsinfo.getGuid());
                                if (tvCenter != null) {
                                    tvCenter.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            PicUpLoadsave();
                                        }
                                    }, 10L);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 弹框 输入数量输入单价
     */
    private void addnumAll(final int color, final int size) {

        // Prompt and keypad follow the quantity or price mode.
        String hit = shownum ? "请输入数量" : "请输入金额";
        String num = "";
        // Only a data cell is prefilled with its current value, without the currency sign.
        if (typeItem == 1 && !proColorses.get(color).getDguid().equals("-2") && !proSizes.get(size).getDguid().equals("-2")) {
            num = getquantity(color, size).replace("¥", "");
        }
        final KeyboardViewDialog dialig = new KeyboardViewDialog(activity, num, hit);
        dialig.setCanceledOnTouchOutside(true);
        dialig.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {

            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                String editString = dialog.getText();
                source(editString, color, size);
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {

            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                // Cancel restores the background: the header colour for typeItem 0, the cell
                // colour for 1.
                if (textView != null) {
                    if (typeItem == 0)
                        textView.setBackgroundColor(Color.parseColor("#F0F8F8"));
                    else
                        textView.setBackgroundColor(Color.parseColor("#f5f5f5"));
                }

            }
        }).setTop(false, false, shownum ? 2 : 4, false);

        dialig.show();

    }

    /**
     * Applies a grid entry. Color 0 is the header row and size -1 means a whole color row, so (0,
     * -1) targets every row, (0, s) one size column, (c, -1) one color and (c, s) one cell. In
     * quantity mode the number replaces the piece count; in price mode it is stored in thousandths
     * and marks the price as changed.
     */
    private void source(String editString, int color, int size) {

        int num = 0;
        long price = 0;

        if (shownum) {
            if (editString == null || editString.trim().equals("")
                    || editString.trim().length() == 0) {
                num = 0;
            } else {
                num = Integer.parseInt(editString);
            }
        } else {
            if (ToolString.getInstance().isrealNumber(editString))// 是否小数
                price = Math.round(ToolString.getInstance().number(editString) * 1000.0);
            else
                price = 0;
            // Negative prices are refused before any row changes.
            if (price < 0) {
                ToolDialog.dialig(activity, "输入价格不能是负数");
                return;
            }
        }

        if (color == 0 && size == -1) {
            int count1 = colorSizes.size();
            for (int i = 0; i < count1; i++) {
                InventoryItemData item = colorSizes.get(i);
                if (shownum)
                    item.setPiececount(num);
                else {
                    item.setPrice(price);
                    item.setPricechange(true);
                }
            }
        } else {
            if (color == 0) {
                int count1 = colorSizes.size();
                String sizguid = proSizes.get(size).getDguid();
                for (int i = 0; i < count1; i++) {
                    InventoryItemData item = colorSizes.get(i);
                    if (item.getSizeguid().equals(sizguid)) {
                        if (shownum)
                            item.setPiececount(num);
                        else {
                            item.setPrice(price);
                            item.setPricechange(true);
                        }

                    }
                }

            } else {
                if (size == -1) {
                    int count1 = colorSizes.size();
                    String colorguid = proColorses.get(color).getDguid();
                    for (int i = 0; i < count1; i++) {
                        InventoryItemData item = colorSizes.get(i);
                        if (item.getColorguid().equals(colorguid)) {
                            if (shownum)
                                item.setPiececount(num);
                            else {
                                item.setPrice(price);
                                item.setPricechange(true);
                            }

                        }
                    }
                } else {
                    int count1 = colorSizes.size();
                    String colorguid = proColorses.get(color).getDguid();
                    String sizeguid = proSizes.get(size).getDguid();
                    for (int i = 0; i < count1; i++) {
                        InventoryItemData item = colorSizes.get(i);
                        if (item.getColorguid().equals(colorguid)
                                && item.getSizeguid().equals(sizeguid)) {
                            if (shownum)
                                item.setPiececount(num);
                            else {
                                item.setPrice(price);
                                item.setPricechange(true);
                            }

                        }
                    }
                }
            }
        }
        // Totals are computed first. Then colorSizes becomes the working row list and the grid is
        // redrawn from it.
        allNumItem();
        if (textView != null) {
            if (typeItem == 0)
                textView.setBackgroundColor(Color.parseColor("#F0F8F8"));
            else
                textView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        }
        inventoryItemDatas2all = colorSizes;
        mRightAdapter.clearData(true);
        mRightAdapter.addData(proColorses, true);
    }

    /**
     * 算出总和
     */
    private void allNumItem() {
        int count1 = colorSizes.size();
        int num = 0;
        long amount = 0;
        for (int i = 0; i < count1; i++) {
            InventoryItemData item = colorSizes.get(i);
            // Quantity is pieces plus the row's own package size times packages; amount is
            // quantity times price. Example: 2 pieces and 1 package of 6 at price 12500 give
            // quantity 8 and amount 100000, shown as 100.
            item.setQuantity(item.getPiececount() + item.getPackagecount() * item.getGroupcount());
            num += item.getQuantity();
            item.setAmount(item.getQuantity() * item.getPrice());
            amount += item.getAmount();
        }
        inventoryDateDetail.setAmount(amount);
        inventoryDateDetail.setQuantity(num);
        tv_num_all.setText("已选" + num + productUnit);
        tv_amout_all.setText("" + ToolString.getInstance().format((double) amount / 1000));
    }

    /***
     * 按钮加的声音提示
     */
    private void plus() {
        if (isplay) {
            // The player is made once and replayed on every press, and only when sound is switched on.
            if (mediaPlayerplus == null) {
                mediaPlayerplus = MediaPlayer.create(activity, R.raw.plus);
            }
            mediaPlayerplus.start();
        }
    }

    /**
     * 按钮减的声音提示
     */
    private void recede() {
        // Same pattern as plus(), for the decrease sound.
        if (isplay) {
            if (mediaPlayerRecede == null) {
                mediaPlayerRecede = MediaPlayer.create(activity, R.raw.recede);
            }
            mediaPlayerRecede.start();
        }
    }

    /**
     * @param arrayList 本界面退单的详细情况
     */
    private void saveback(ArrayList<InventoryItemData> arrayList) {

        // Clears the cached levels and store data so they are not stored in the draft, then finds
        // where this product sits in the draft.
        inventoryDateDetail.setColorsizes(arrayList);
        inventoryDateDetail.setIshistoryprice(ishistoryprice);
        inventoryDateDetail.isAndroid = true;
        inventoryDateDetail.customerPriceArrayList = null;
        inventoryDateDetail.proStoreInfoV = null;
        position = getPosition(type);// 现在选中的是哪个单据
        inventoryDateDetail.setLguid(currentlguid);
        size = arrayList.size();
        boolean iskong = inventoryDateDetail.isIskong();
        String paytype = ToolString.getInstance().getPayType();
        int bool = 0;// 数量不为负的明细条数
        recedenum = 0;
        // Example: three rows that are all negative give recedenum 3, equal to size, so the detail
        // may be tagged as a return.
        for (int i = 0; i < size; i++) {
            if (arrayList.get(i).getQuantity() < 0) {
                recedenum++;
            } else {
                bool++;
            }
        }
        boolean bool2 = ToolString.getInstance().getBu() == 1;//是否可以选择会员
        if (bool2) {//可以选择
            String clientguid;
            if (inventoryDate == null)
                clientguid = "";
            else
                clientguid = inventoryDate.getClientguid();
            // Member choice counts only with a real client; a blank or all-zero guid turns it off.
            if (clientguid == null || clientguid.equals("")
                    || clientguid.equals("00000000-0000-0000-0000-000000000000"))
                bool2 = false;
        }

        // With no client, for the default customer, or when members cannot be chosen, the detail
        // is saved with its remark as it is.
        if (inventoryDate.getClientguid() != null && !"00000000-0000-0000-0000-000000000000".equals(inventoryDate.getClientguid())) {

            Customer defaultCustomer = ToolString.getInstance().getDefaultCustomer();
            if (defaultCustomer != null && inventoryDate.getClientguid().equals(defaultCustomer.getGuid())) {
                saveback();
            } else {
                if (!bool2) {//不可以选择会员
                    saveback();
                } else {//可以选择会员的情况
                    String listitem = specialinfo;
                    boolean noinput = listitem == null || listitem.trim().equals("") || listitem.trim().equals("空");
                    // Without a history price, a detail whose rows are all returns is tagged 退,
                    // and others keep their remark.
                    if (!ishistory) {
                        inventoryDateDetail.setSpecialinfo(recedenum == size ? "退" : specialinfo);
                        saveback();
                    } else {
                        // With a history price, retail saves as it is. Otherwise an empty remark
                        // (blank or 空) that was not set empty on purpose is tagged 退 when all rows
                        // are negative and 补 when none is.
                        if (paytype.equals("零售")) {
                            saveback();
                        } else {
                            String a = inventoryDate.getEditlguid();
                            if (!ToolString.getInstance().isEmpty(a)) {

                                if (iskong || !noinput)
                                    saveback();
                                else {
                                    inventoryDateDetail.setSpecialinfo(recedenum == size ? "退" : bool == size ? "补" : specialinfo);
                                    saveback();
                                }
                            } else {
                                if (iskong || !noinput)
                                    saveback();
                                else {
                                    inventoryDateDetail.setSpecialinfo(recedenum == size ? "退" : bool == size ? "补" : specialinfo);
                                    saveback();
                                }
                            }
                        }


                    }

                }
            }
        } else {
            saveback();
        }


    }


    /**
     * 保存保存小界面的按钮功能，返回
     */
    private void saveback() {
        // New details go to the front of the list, except the default product, which goes to the
        // end. An existing detail is removed first and put back in the same way.
        if (position == -1) {
            if (inventoryDate.getDetails() == null) {
                ArrayList<InventoryDateDetail> a = new ArrayList<>();
                a.add(inventoryDateDetail);
                inventoryDate.setDetails(a);
            } else {

                if (inventoryDateDetail != null && inventoryDateDetail.getPguid() != null && goodDefaultSave != null && goodDefaultSave.getPguid() != null && inventoryDateDetail.getPguid().equals(goodDefaultSave.getPguid())) {
                    inventoryDate.getDetails().add(inventoryDateDetail);
                } else {
                    inventoryDate.getDetails().add(0, inventoryDateDetail);
                }

            }
        } else {
            inventoryDate.getDetails().remove(position);
            if (inventoryDateDetail != null && inventoryDateDetail.getPguid() != null && goodDefaultSave != null && goodDefaultSave.getPguid() != null && inventoryDateDetail.getPguid().equals(goodDefaultSave.getPguid())) {
                inventoryDate.getDetails().add(inventoryDateDetail);
            } else {
                inventoryDate.getDetails().add(0, inventoryDateDetail);
            }
        }

        // The draft is written to the file before the screen closes with RESULT_OK.
        ToolFile.writeFile(phone + "order", ToolGson.getInstance().toJson(inventoryDate));

        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Offers gallery, camera and multi-picker. Their results come back in onActivityResult as 144,
     * 44 and 244.
     */
    private void uppic() {
        PopAddPic popAddPic = new PopAddPic(activity, true);
        popAddPic.setChooseAlbumClickListener(new PopAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(PopAddPic popAddPic) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 0x90);
                popAddPic.dismissWithAnimation();
            }
        })
                .setTakePicClickListener(new PopAddPic.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(PopAddPic popAddPic) {
                        popAddPic.dismissWithAnimation();
                        // Camera output goes to a fixed file on external storage, which is read
                        // back as imageFilePath.
                        imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/filename.jpg";

                        File imageFile = new File(imageFilePath);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri imageFileUri;
                        // From Android M on, the file is shared through the app's FileProvider
                        // with read permission; older versions pass a file URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String authority = activity.getPackageName() + ".fileprovider";
                            imageFileUri = FileProvider.getUriForFile(activity, authority, imageFile);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            imageFileUri = Uri.fromFile(imageFile);
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
                        startActivityForResult(intent, 0x2c);


                    }
                })
                .setChooseMoreClickListener(new PopAddPic.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(PopAddPic popAddPic) {
                        popAddPic.dismissWithAnimation();
                        ImagePicker.getInstance()
                                .setTitle("选择图片")//设置标题
                                .showCamera(true)//设置是否显示拍照按钮
                                .showImage(true)//设置是否展示图片
                                .showVideo(false)//设置是否展示视频
                                .setMaxCount(1)//设置最大选择图片数目
                                .setSingleType(true)//设置图片视频不能同时选择
                                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                                .start(activity, 0xf4);
                    }
                });
        popAddPic.showAsDropDown(ivOval, 0, 0);

    }

    /**
     * Request 0x7b: if every permission was granted, pic() runs again and now opens the picture
     * menu. A denial does nothing further.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0x7b:
                int a = -1;
                // An interrupted request answers with empty arrays: nothing was granted.
                if (grantResults.length == 0) {
                    break;
                }
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != 0) {
                        a = i;
                        break;
                    }
                }
                if (a != -1) {
                    String per = permissions[a];
                    switch (per) {
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            break;
                        case "android.permission.CAMERA":
                            break;
                    }
                } else {
                    pic();
                }
                break;
        }
    }

    /**
     * Asks for storage and camera together when either is missing; otherwise opens the picture
     * menu.
     */
    private void pic() {
        boolean b1 = PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean b2 = PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA);
        if (!b1 || !b2) {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        } else {
            uppic();
        }
    }

    //单据中点击商品保存的按钮 前的判断是否超退
    private void saveback2() {
        String clientguid = inventoryDate.getClientguid();
        String paytype = ToolString.getInstance().getPayType();
        Customer defaultCustomer = ToolString.getInstance().getDefaultCustomer();
        // With no client chosen, the default customer is filled into the draft.
        if (ToolString.getInstance().isEmpty(clientguid) && defaultCustomer != null) {
            clientguid = defaultCustomer.getGuid();
            inventoryDate.setHisbalance(defaultCustomer.getBalance());
            inventoryDate.setLguid(defaultCustomer.getLguid());
            inventoryDate.setClientrebate(defaultCustomer.getRebate());
            inventoryDate.setClientguid(clientguid);
            inventoryDate.setClientname(defaultCustomer.getName());
        }
        // The default customer and retail sales may return more than was sold. Anyone else sees
        // the warning list first: confirm saves, and the other button opens the sales history.
        boolean bool = defaultCustomer != null && defaultCustomer.getGuid() != null && clientguid != null && clientguid.equals(defaultCustomer.getGuid());
        if (!bool) {
            bool = paytype.equals("零售");//零售可以超退
        }
        if (!bool) {
            DialogShowList dialog = new DialogShowList(activity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitleText("超退货预警", "确定", "检查");
            dialog.setCancerClickListener(new DialogShowList.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowList dialog) {
                    dialog.dismiss();
                    String clientguid = inventoryDate.getClientguid();
                    if (clientguid != null && !clientguid.equals(""))
                        DetailHistoryActivity.start(activity, type, clientguid);
                    else
                        ToolDialog.dialogShow(activity, "销售记录需要选择具体会员");
                }
            }).setConfirmClickListener(new DialogShowList.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowList dialog) {
                    dialog.dismiss();
                    saveback(detailsInventoryItemDataback);
                }
            }).setArrayList(stringlist.size() == 0 ? stringDatelist : stringlist).setshow(false);
            dialog.show();
        } else {
            saveback(detailsInventoryItemDataback);
        }

    }

    /**
     * Switches between the list and the grid. With erwei off, the list, color strip and package
     * row are shown with color totals. With it on, the grid is built and the list parts are
     * hidden. The label names the mode the switch changes to.
     */
    private void showerwei() {

        if (!erwei) {
            iv_er.setImageResource(R.drawable.btn_offls);
            tv_er.setText("二维显示");

            ll_show_tgb.setVisibility(View.VISIBLE);

            ll_show_price.setVisibility(View.GONE);
            include_sizemore.setVisibility(View.GONE);
            include_size_lever.setVisibility(View.VISIBLE);
            if (packagecount != 1) {
                ll_package.setVisibility(View.VISIBLE);
            } else {
                ll_package.setVisibility(View.GONE);
            }


            if (packagecount == 1) {
                tv_packagecount.setVisibility(View.INVISIBLE);
            } else {
                tv_packagecount.setVisibility(View.VISIBLE);
            }
            colors = goodsinfo.getColors();

            update(getColorNum(colors, inventoryItemDatas2all));// 颜色
            inventoryItemDatas2 = getdata2();
            addGoodsItemAdapter.updateListView(inventoryItemDatas2);
        } else {
            adapter();
            iv_er.setImageResource(R.drawable.btn_onls);
            tv_er.setText("一维显示");
            ll_show_tgb.setVisibility(View.GONE);

            include_sizemore.setVisibility(View.VISIBLE);
            include_size_lever.setVisibility(View.GONE);
            ll_show_price.setVisibility(View.VISIBLE);
            ll_package.setVisibility(View.GONE);
            tv_packagecount.setVisibility(View.INVISIBLE);

        }
    }


    /**
     * Click handler for the buttons of the layout.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Save: collects the rows with nonzero counts and checks them. Any zero price asks for
            // confirmation first. Return lines past the deadline, or larger than the sold
            // quantity, go through saveback2.
            case R.id.ll_requst_blue:
                if (inventoryDateDetail != null && !ToolString.getInstance().isEmpty(inventoryDateDetail.getPguid())) {

                    detailsInventoryItemDataback = nozero(inventoryItemDatas2all);

                } else {
                    // Nothing is saved before the product detail has been set up.
                    return;
                }
                if (detailsInventoryItemDataback == null || detailsInventoryItemDataback.size() == 0) {
                    ToolDialog.dialogShow(activity, "请输入数量");
                    return;
                }
                stringlist = new ArrayList<>();
                stringDatelist = new ArrayList<>();
                int backnum = ToolString.getInstance().getRebackNum();
                int size = detailsInventoryItemDataback.size();
                int priceisok = 0;

                for (int i = 0; i < size; i++) {
                    InventoryItemData backing = detailsInventoryItemDataback.get(i);
                    if (backing.getPrice() == 0) {
                        if (priceisok == 0) {
                            priceisok = 1;//存在价格为0的
                        }
                    }
                    // Only when a return deadline in days is set: a negative row older than
                    // backnum × 24 by getTimeDifference is listed.
                    if (backnum != 0)
                        if (backing.getQuantity() < 0) {
                            String opttime = backing.getOpttime();
                            if (!opttime.equals("")) {
                                String endtime = ToolDateTime.getInstance().getdateTime();
                                if (ToolDateTime.getInstance().getTimeDifference(opttime.replace("T", " "), endtime) > backnum * 24) {
                                    String title = backing.getColorname() + "/" + backing.getSizename() + "超出退货日期";
                                    stringDatelist.add(title);
                                }
                            }
                        }

                    // A return larger than the sold quantity is listed with the excess. Example:
                    // quantity -5 with 3 sold lists an excess of 2.
                    if (backing.getQuantity() < 0)
                        if ((0 - backing.getQuantity()) > backing.getSaleQuantity()) {
                            String title = backing.getColorname() + "/" + backing.getSizename() + "超出退货--" + (0 - backing.getQuantity() - backing.getSaleQuantity());
                            stringlist.add(title);
                        }
                }

                if (priceisok != 0) {
                    DialogShowCancle showtip = new DialogShowCancle(activity);
                    showtip.setCanceledOnTouchOutside(true);
                    showtip.setTitleText("存在价格为0的数据，是否确定保存?", "确定", "取消");
                    showtip.setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialog) {
                            dialog.dismiss();
                        }
                    }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialog) {
                            dialog.dismiss();
                            if (stringlist.size() != 0 || stringDatelist.size() != 0) {
                                saveback2();
                            } else {
                                saveback(detailsInventoryItemDataback);
                            }

                        }
                    }).setshow(false);
                    showtip.show();
                    return;
                }
                if (stringlist.size() != 0 || stringDatelist.size() != 0) {
                    saveback2();
                } else {
                    saveback(detailsInventoryItemDataback);
                }
                break;
            case R.id.ll_back:
                back();
                break;
            case R.id.iv_oval:
                // Picture tap. It is ignored for the default product; with no picture, the upload
                // flow starts when permitted; otherwise the large view opens.
                if (!isOffline && inventoryDateDetail != null) {
                    GoodDefaultSave goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
                    //不为空
                    if (goodDefaultSave != null) {
                        if (goodDefaultSave.getPguid().equals(inventoryDateDetail.getPguid())) {
                            return;

                        }
                    }
                    String picuel = inventoryDateDetail.getPicurl();

                    if (picuel == null || picuel.length()==0) {
                        if (permisstionsUtils.getPermissions("product_image")) {
                            pic();
                        } else {
                            ToolDialog.dialogShow(activity, "没有权限");
                        }
                        return;
                    }

                    GoodsPicMaxActivity.start(activity, picuel, inventoryDateDetail.getPguid(), inventoryDateDetail.getName() + "/" + inventoryDateDetail.getItemno());

                } else {
                    ToolDialog.dialogShow(activity, "离线登录不能查看图片");
                }
                break;
            case R.id.iv_pricechange:
                // Switches the grid between quantities and prices and redraws both columns.
                shownum = !shownum;
                if (shownum) {

                    iv_pricechange.setImageResource(R.drawable.btn_offls);
                    tv_pricename.setText("价格输入界面");
                } else {
                    iv_pricechange.setImageResource(R.drawable.btn_onls);
                    tv_pricename.setText("数量输入界面");
                }

                mLeftAdapter.addData(proColorses, false);
                mRightAdapter.addData(proColorses, false);
                break;
            case R.id.tv_jl:
                String clientid = inventoryDate.getClientguid();
                if (clientid == null || clientid.equals("")) {
                    ToolDialog.dialogShow(activity, "销售记录需要选择具体会员");
                } else {
                    DetailHistoryActivity.start(activity, type, clientid);
                }
                break;
            case R.id.tv_editor:

                //不为空
                if (goodDefaultSave != null) {

                    if (goodDefaultSave.getPguid() != null && type != null &&
                            goodDefaultSave.getPguid().equals(type)) {

                        return;
                    }
                }
                if (inventoryDateDetail == null) {
                    return;
                }
                // This permission forbids price edits, so holding it stops here.
                if (permisstionsUtils.getPermissions("sellorder_cannoteditprice")) {
                    ToolDialog.dialogShow(activity, "没有权限");
                    return;
                }
                // Levels already loaded are reused; otherwise they are fetched first.
                if (inventoryDateDetail.customerPriceArrayList != null && inventoryDateDetail.customerPriceArrayList.size() != 0) {
                    showcusPrice();
                } else {
                    LevelList();
                }
                break;

            case R.id.iv_add_num:
                // Turning multi-select off while more than one color is selected keeps only the
                // primary color.
                isAddNum = !isAddNum;//取反
                if (isAddNum) {

                    iv_add_num.setImageResource(R.drawable.btn_onls);
                } else {

                    iv_add_num.setImageResource(R.drawable.btn_offls);
                    if (arrayListSelect.size() == 1) {
                        return;
                    }
                    arrayListSelect = new ArrayList<>();
                    arrayListSelect.add(colorSelector + "");
                    if (colorSelector < horizontalAdapter.getCount()) {

                        ArrayList<SkuEntity> sk = horizontalAdapter.getT();
                        size = sk.size();
                        for (int i = 0; i < size; i++) {
                            sk.get(i).setFlag(false);
                        }
                        SkuEntity sDate = sk.get(colorSelector);
                        sDate.setFlag(true);
                        show(sk);
                    }
                }

                break;
            case R.id.tv_add_num:
                addnumAll(1);
                break;
            case R.id.tv_add_num2:
                addnumAll(2);
                break;
            case R.id.tv_right_btn:
                mlist = new ArrayList<>();
                GvDate gvDate1 = new GvDate(1, "编辑商品", "iconbj");

                mlist.add(gvDate1);
                if (!isOffline) {
                    GvDate gvDate2 = new GvDate(26, "库存详情", "iconkc");
                    mlist.add(gvDate2);
                }
                GvDate gvDate3 = new GvDate(2, "特/促", "icontc");
                mlist.add(gvDate3);
                if (!isOffline) {
                    GvDate gvDate = new GvDate(30, "会员级别价", "iconkhjb");
                    mlist.add(gvDate);
                }
                // The return option is offered only when packages are not used.
                if (goodsinfo.getPackagecount() == 1) {
                    GvDate gvDate4 = new GvDate(12, "退货", "iconth");
                    mlist.add(gvDate4);
                }
                GvDate gvDate8 = new GvDate(13, "备注", "iconbz38");
                mlist.add(gvDate8);
                // The handler's message 1 runs showtype with the chosen id.
                ppMenuView = new PopDialogGridview(activity, mlist, mMyHandler, 1);
                ppMenuView.showUp(tvRightBtn);
                break;

            case R.id.tv_jian:
                if (mlist3 == null) {
                    mlist3 = new ArrayList<>();
                    mlist3.add(productUnit);
                    mlist3.add(packageUnit);
                    mlist3.add(packageUnit + productUnit);
                }

                // The handler's message 10 switches the list's unit mode.
                PopMenuView mPopMenuView1 = new PopMenuView(activity, mlist3, mMyHandler, 10);
                mPopMenuView1.showAsDropDown(tv_jian);
                break;
            case R.id.tv_amount:
                //不为空
                if (goodDefaultSave != null) {

                    if (goodDefaultSave.getPguid() != null && type != null && goodDefaultSave.getPguid().equals(type)) {

                        return;
                    }
                }
                if (permisstionsUtils.getPermissions("sellorder_cannoteditprice")) {
                    ToolDialog.dialogShow(activity, "没有权限");
                    return;
                }

                final KeyboardViewDialog dialog6 = new KeyboardViewDialog(activity, rebate + "", "请输入商品折扣(1-100)");
                dialog6.setCanceledOnTouchOutside(true);
                dialog6.setTitleText("请输入商品折扣(1-100)");
                //设置按钮监听
                dialog6.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {

                        dialog.dismiss();
                        String name = dialog.getText();
                        int price = 0;
                        if (name != null) {
                            if (!name.equals("")) {
                                price = Integer.parseInt(name);
                            }
                        }
                        // Input is clamped to 1 through 100, and empty input gives 1. Example: 150
                        // becomes 100.
                        if (price >= 100) {
                            price = 100;
                        } else {
                            if (price < 1) {
                                price = 1;
                            }
                        }


                        tvAmount.setText(price + "%");
                        rebate = price;
                        inventoryDateDetail.setRebate(rebate);
                        int size = inventoryItemDatas2all.size();
                        for (int i = 0; i < size; i++) {
                            InventoryItemData inventoryItemData = inventoryItemDatas2all.get(i);
                            // Each row is repriced from its own list price, as soucreChange
                            // prices it.
                            inventoryItemData.setPrice(rebatePrice(inventoryItemData, price));
                        }
                        adapternotify();
                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                    }
                }).setTop(false, false, 3, false);
                dialog6.show();
                break;
            case R.id.iv_er:
                // The choice is saved per phone.
                erwei = !erwei;//取反显示二维码
                ToolFile.putBoolean(phone + "erwei", erwei);
                showerwei();
                break;

            case R.id.tv_recede:
                recede();
                // Flag 1 steps the package row, flag 2 the piece row.
                addnum(-1, 1);
                break;
            case R.id.tv_add:
                plus();
                addnum(1, 1);
                break;
            case R.id.tv_recede2:
                recede();
                addnum(-1, 2);
                break;
            case R.id.tv_add2:
                plus();
                addnum(1, 2);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches all price levels and gives each the rate and price this product defines for it in
     * clevel. It then caches the list on the detail and shows the level dialog.
     */
    private void LevelList() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).
                LevelList("1").map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<Level>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<Level>> bean) {
                if (bean.code == 1011) {
                    netType = 3;
                    LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin log = new ToolLogin(null, 2, callBack);
                    log.jump(post, 0);
                } else {
                    if (bean.code == 0) {
                        ArrayList<Level> list = bean.data;

                        ArrayList<CustomerPrice> inventoryDates = new ArrayList<>();

                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            CustomerPrice cpih = new CustomerPrice();
                            cpih.setName(list.get(i).getName());
                            cpih.setGuid(list.get(i).getGuid());
                            cpih.setPosition(i);
                            inventoryDates.add(cpih);
                        }

                        // Levels the product does not define keep their defaults.
                        if (!clevel.equals("[]")) {
                            ArrayList<CustomerPrice> customerPrices = ToolGson.getInstance().jsonToList(clevel, CustomerPrice.class);
                            int size2 = customerPrices.size();
                            for (int i = 0; i < size2; i++) {
                                for (int j = 0; j < size; j++) {
                                    if (inventoryDates.get(j).getGuid().equals(customerPrices.get(i).getGuid())) {
                                        inventoryDates.get(j).setRate(customerPrices.get(i).getRate());
                                        inventoryDates.get(j).setTprice(customerPrices.get(i).getTprice());
                                        break;
                                    }
                                }
                            }
                        }


                        inventoryDateDetail.customerPriceArrayList = inventoryDates;
                        showcusPrice();
                    } else {
                        String message = api2 + "level/LevelList 返回错误信息 ：" + bean.message + "(" + bean.code + ")";
                        ToolDialog.dialogShow(AddGoodsActivity.this, bean.code, bean.message, message, 79831);
                    }
                }

            }


        }, this, true, api2 + "level/LevelList"));
    }

    /**
     * Level price dialog: the first OK prices the selected colors, the second prices every row.
     */
    private void showcusPrice() {
        final KeyboardLevelDialog dialog6 = new KeyboardLevelDialog(activity, inventoryDateDetail.customerPriceArrayList, currentlguid, goodsinfo.getTprice());
        dialog6.setCanceledOnTouchOutside(true);
        //设置按钮监听
        dialog6.setOkClickListener(new KeyboardLevelDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardLevelDialog dialog) {

                dialog.dismiss();

                String name = dialog.getText();
                sourceChangeColorPrice(name, 1);
            }
        }).setOkClickListener2(new KeyboardLevelDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardLevelDialog dialog) {

                dialog.dismiss();

                String name = dialog.getText();
                sourceChangeColorPrice(name, 0);
            }
        }).setCancerClickListener(new KeyboardLevelDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardLevelDialog dialog) {
                dialog.dismiss();
            }
        }).setTop(true, true, 4, false);
        dialog6.show();
    }

    // 在单据明细中查找该商品的位置，找不到返回 -1
    private int getPosition(String pguid) {
        // A draft without a list gets an empty one, so later inserts work.
        if (inventoryDate != null && inventoryDate.getDetails() == null) {
            inventoryDate.setDetails(new ArrayList<>());
        }
        for (int i = 0; i < inventoryDate.getDetails().size(); i++) {
            if (inventoryDate.getDetails().get(i).getPguid() != null) {
                // While the detail has no product guid, no match is reported.
                if (inventoryDateDetail != null && inventoryDateDetail.getPguid() != null
                        && inventoryDate.getDetails().get(i).getPguid().equals(pguid)) {
                    return i;
                }
            }
        }
        return -1;
    }

    //添加商品数量跟状态相关
    private void addnum(int changenum, int flag) {
        // Package steps need the list in package mode and a package size above 1; otherwise pieces
        // change.
        if (inventoryItemDatas2all == null) {
            inventoryItemDatas2all = new ArrayList<>();
        }

        int packCount = 0;
        if (addGoodsItemAdapter != null) {

            packCount = addGoodsItemAdapter.ispackagecount();
        }

        colors = horizontalAdapter.getT();
        // With one size every row changes; otherwise the rows of each flagged selected color
        // change. Example: at package size 6, a package step of +1 adds 6 to each matching
        // quantity.
        if (selectNoColor) {
            if (addGoodsItemAdapter == null) {
                return;
            }
            inventoryItemDatas2all = addGoodsItemAdapter.getT();
            int size = inventoryItemDatas2all.size();
            for (int j = 0; j < size; j++) {
                if (flag == 1) {
                    if (packCount != 0 && packagecount != 1) {
                        changgegrop(j, changenum, 0);
                    } else {
                        changgeqan(j, changenum, 0);
                    }
                } else {
                    changgeqan(j, changenum, 0);
                }
            }
        } else {
            int size1 = inventoryItemDatas2all.size();
            if (horizontalAdapter == null) {
                return;
            }
            if (arrayListSelect == null) {
                arrayListSelect = new ArrayList<>();
            }
            int size = arrayListSelect.size();
            for (int j = 0; j < size1; j++) {
                for (int k = 0; k < size; k++) {
                    int position = Integer.parseInt(arrayListSelect.get(k));
                    SkuEntity sk = colors.get(position);//点击第x个颜色获取到数据
                    if (sk.isFlag()) {
                        if (inventoryItemDatas2all.get(j).getColorguid().equals(sk.getColorguid())) {
                            if (flag == 1) {
                                if (packCount != 0 && packagecount != 1) {
                                    changgegrop(j, changenum, 0);
                                } else {
                                    changgeqan(j, changenum, 0);
                                }
                            } else {
                                changgeqan(j, changenum, 0);
                            }
                        }
                    }
                }

            }

        }
        colors = goodsinfo.getColors();
        adapternotify();
    }

    /**
     * Rows whose piece and package counts are both zero are dropped. A row with either count
     * nonzero is kept, even when the two cancel to a zero quantity.
     */
    public ArrayList<InventoryItemData> nozero(ArrayList<InventoryItemData> inventoryItemDatas2all) {
        ArrayList<InventoryItemData> finalInventoryItemDatas = new ArrayList<>();
        if (inventoryItemDatas2all != null) {
            for (InventoryItemData bean : inventoryItemDatas2all) {
                if (bean.getPiececount() != 0 || bean.getGroupcount() != 0) {
                    finalInventoryItemDatas.add(bean);
                }
            }
        }
        return finalInventoryItemDatas;
    }

    /**
     * The selected color's picture comes first, then the product picture, then the placeholder.
     * Remote pictures are requested at width 200.
     */
    private void showPic(ArrayList<SkuEntity> datas, int tabPosition) {

        String picurl = datas.get(tabPosition).getPicurl();
        if (picurl != null && !picurl.trim().equals(""))
            ImageShowManager.getInstance().setNormalImageCircle(picurl + "?width=200", ivOval);
        else if (inventoryDateDetail.getPicurl() != null && !inventoryDateDetail.getPicurl().trim().equals("")) {
            ImageShowManager.getInstance().setNormalImageCircle(inventoryDateDetail.getPicurl() + "?width=200", ivOval);
        } else {
            ivOval.setImageResource(R.drawable.wutupian);
        }
    }

    public ArrayList<InventoryItemData> getdata() {
        return inventoryItemDatas2all;
    }

    /**
     * 设置商品明细正显示
     */
    private void show(int isPackagecount) {
        // -1 means no packages, 0 pieces, 1 packages, and 2 packages and pieces with the piece row
        // visible. The adapter is told only when its mode differs.
        switch (isPackagecount) {
            case -1:
                tv_page.setText(productUnit);
                if (addGoodsItemAdapter != null && addGoodsItemAdapter.ispackagecount() != -1) {
                    addGoodsItemAdapter.setIspackagecount(-1);
                }
                ll_size2.setVisibility(View.GONE);
                tv_jian.setText(productUnit);
                break;
            case 0:
                tv_page.setText(productUnit);
                if (addGoodsItemAdapter != null && addGoodsItemAdapter.ispackagecount() != 0) {
                    addGoodsItemAdapter.setIspackagecount(0);
                }
                ll_size2.setVisibility(View.GONE);
                tv_jian.setText(productUnit);
                break;
            case 1:
                if (addGoodsItemAdapter != null && addGoodsItemAdapter.ispackagecount() != 1) {
                    addGoodsItemAdapter.setIspackagecount(1);
                }
                tv_page.setText(packageUnit);
                tv_page2.setText(productUnit);
                ll_size2.setVisibility(View.GONE);
                tv_jian.setText(packageUnit);
                break;
            case 2:

                if (addGoodsItemAdapter != null && addGoodsItemAdapter.ispackagecount() != 2) {
                    addGoodsItemAdapter.setIspackagecount(2);
                }
                ll_size2.setVisibility(View.VISIBLE);
                tv_page.setText(packageUnit);

                tv_page2.setText(productUnit);
                tv_jian.setText(packageUnit + productUnit);
                break;
        }
    }

    /**
     * 是否退货
     */
    private void isreturn() {
        // Return mode stays on once set. Otherwise it turns on only when the saved detail has a
        // positive row and a non-positive row with the same color and size. Example: red M +2 and
        // red M -1 turn it on; rows of only one sign leave it off.
        if (inventoryDateDetail.isContanstwo())
            return;
        int positin = getPosition(type);
        if (positin == -1) {
            inventoryDateDetail.setContanstwo(false);
            return;
        }
        ArrayList<InventoryItemData> colorSizes = inventoryDate.getDetails().get(positin).getColorsizes();
        if (colorSizes == null || colorSizes.size() == 0) {
            inventoryDateDetail.setContanstwo(false);
            return;
        }

        ArrayList<InventoryItemData> orderTemp = new ArrayList<>();
        ArrayList<InventoryItemData> sizeTemp = new ArrayList<>();
        int size = colorSizes.size();
        for (int i = 0; i < size; i++) {
            InventoryItemData sku = colorSizes.get(i);
            if (sku.getQuantity() > 0) {
                orderTemp.add(sku);
            } else {
                sizeTemp.add(sku);
            }
        }
        int size1 = orderTemp.size();
        int size2 = sizeTemp.size();
        if (size1 == 0) {
            inventoryDateDetail.setContanstwo(false);
            return;
        }
        if (size2 == 0) {
            inventoryDateDetail.setContanstwo(false);
            return;
        }
        inventoryDateDetail.setContanstwo(false);
        for (int i = 0; i < size1; i++) {
            for (int j = 0; j < size2; j++) {
                InventoryItemData skuData = orderTemp.get(i);
                InventoryItemData data = sizeTemp.get(j);
                if (skuData.getColorguid().equals(data.getColorguid())) {
                    if (skuData.getSizeguid().equals(data.getSizeguid())) {
                        inventoryDateDetail.setContanstwo(true);
                        return;
                    }

                }
            }
        }

    }

    /**
     * 来源更改
     * 选择颜色尺码
     */

    private void soucreChange(int packageInt) {

        // Return mode is decided before rows are built, because it adds the return rows.
        isreturn();
        specialinfo = "";


        if (goodsinfo ==
                null) {
            return;
        }
        colorSizes = new ArrayList<>();
        ArrayList<SkuEntity> colors =
                goodsinfo.getColors();
        // The rebate comes from an existing detail for this product.
        if (inventoryDate != null) {
            ArrayList<InventoryDateDetail> details1 = inventoryDate.getDetails();

            if (details1 != null && details1.size() != 0) {

                int size4 = details1.size();

                for (int k = 0; k < size4; k++) {
                    InventoryDateDetail inventoryDateDetaildata = details1.get(k);
                    if (inventoryDateDetaildata.getPguid().equals(type)) {
                        rebate = inventoryDateDetaildata.getRebate();
                        break;
                    }
                }

            }

        }
        if (colors != null) {
            int size = colors.size();
            for (int i = 0; i < size; i++) {
                ArrayList<Sku> sizes = colors.get(i).getSizes();
                if (sizes == null) {
                    continue;
                }
                int size2 = sizes.size();
                for (int j = 0; j < size2; j++) {
                    Sku sku = sizes.get(j);
                    InventoryItemData addGoods = new InventoryItemData();
                    addGoods.setCguid(inventoryDate.getCguid());
                    addGoods.setSguid(inventoryDate.getSguid());
                    addGoods.setOguid(inventoryDate.getOrderid());
                    addGoods.setPicurl(goodsinfo.getPicurl());
                    addGoods.setPguid(goodsinfo.getGuid());
                    addGoods.setPackagecount(packagecount);
                    addGoods.setSizename(sku.getName());
                    addGoods.setSizeguid(sku.getSizeguid());
                    addGoods.setOriginstore(sku.getQuantity());
                    addGoods.setClientprice(goodsinfo.getClientprice());
                    addGoods.setBaseprice(goodsinfo.getTprice());
                    addGoods.setSkuprice(sku.getTprice());
                    addGoods.setCprice(goodsinfo.getCprice() + sku.getCprice());
                    // Row price: (base + client + SKU) × rate / 100, then × rebate / 100 unless
                    // the rebate is 100. A SKU price other than -1 replaces both. Example: 100000
                    // + 0 + 5000 at rate 90 and rebate 80 give 75600.
                    price = addGoods.getBaseprice() + addGoods.getClientprice() + addGoods.getSkuprice();
                    double yuan = price * goodsinfo.getRate() / 100.000;
                    addGoods.setPrice((int) ToolString.getInstance().formatYuan(yuan).doubleValue());
                    if (rebate != 100) {
                        addGoods.setPrice((int) ToolString.getInstance().formatYuan(yuan * rebate / 100.000).doubleValue());
                    }
                    if (sku.getPrice() != -1) {
                        addGoods.setPrice(sku.getPrice());
                    }

                    addGoods.setColorguid(colors.get(i).getColorguid());
                    addGoods.setColorname(colors.get(i).getName());
                    addGoods.setAmount(0);
                    addGoods.setQuantity(0);
                    addGoods.setGroupcount(0);
                    addGoods.setPiececount(0);
                    addGoods.setId(0);
                    addGoods.setSysprice(sku.getSysprice());
                    addGoods.setSaleQuantity(sku.getSaleQuantity());
                    addGoods.setOpttime(sku.getOpttime());
                    addGoods.setReturngoods(false);
                    colorSizes.add(addGoods);
                }
            }
        }
        // Return mode appends one zero return row for each sale row.
        if (inventoryDateDetail.isContanstwo()) {
            int size = colorSizes.size();
            for (int i = 0; i < size; i++) {
                InventoryItemData addGoods = colorSizes.get(i);
                InventoryItemData sku = new InventoryItemData();
                sku.setCguid(addGoods.getCguid());
                sku.setSguid(addGoods.getSguid());
                sku.setOguid(addGoods.getOguid());
                sku.setPicurl(addGoods.getPicurl());
                sku.setPguid(addGoods.getPguid());
                sku.setPackagecount(addGoods.getPackagecount());
                sku.setSizename(addGoods.getSizename());
                sku.setSizeguid(addGoods.getSizeguid());
                sku.setOriginstore(addGoods.getOriginstore());
                sku.setClientprice(addGoods.getClientprice());
                sku.setBaseprice(addGoods.getBaseprice());
                sku.setSkuprice(addGoods.getSkuprice());
                sku.setCprice(addGoods.getCprice());
                sku.setPrice(addGoods.getPrice());
                sku.setColorguid(addGoods.getColorguid());
                sku.setColorname(addGoods.getColorname());
                sku.setAmount(0);
                sku.setQuantity(0);
                sku.setGroupcount(0);
                sku.setPiececount(0);
                sku.setId(0);
                sku.setSaleQuantity(addGoods.getSaleQuantity());
                sku.setSysprice(addGoods.getSysprice());
                sku.setReturngoods(true);
                colorSizes.add(sku);
            }
        }

        inventoryDateDetail.setPackagecount(goodsinfo.getPackagecount());
        inventoryDateDetail.setCguid(inventoryDate.getCguid());
        inventoryDateDetail.setSguid(inventoryDate.getSguid());
        inventoryDateDetail.setOguid(inventoryDate.getOrderid());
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
            int size4 = details.size();
            boolean flag = false;
            for (int k = 0; k < size4; k++) {
                InventoryDateDetail inventoryDateDetaildata4 = details.get(k);
                if (inventoryDateDetaildata4.getPguid().equals(inventoryDateDetail.getPguid())) {

                    // If the product's name changed, the entry snapshot takes the new item number,
                    // picture and name, so back() keeps them.
                    if (inventoryDateSource.getDetails() != null && inventoryDateSource.getDetails().size() != 0
                            && k < inventoryDateSource.getDetails().size()) {
                        if (inventoryDateSource.getDetails().get(k).getPguid().equals(inventoryDateDetaildata4.getPguid())) {
                            if (!inventoryDateSource.getDetails().get(k).getName().equals(inventoryDateDetaildata4.getName())) {
                                inventoryDateSource.getDetails().get(k).setItemno(goodsinfo.getItemno());
                                inventoryDateSource.getDetails().get(k).setItemnum(goodsinfo.getItemnum());
                                inventoryDateSource.getDetails().get(k).setPicurl(goodsinfo.getPicurl());
                                inventoryDateSource.getDetails().get(k).setName(goodsinfo.getName());
                            }
                        }
                    }
                    rebate = inventoryDateDetaildata4.getRebate();
                    inventoryDateDetail.setRebate(rebate);
                    tvAmount.setText(rebate + "%");
                    specialinfo = inventoryDateDetaildata4.getSpecialinfo();
                    if (specialinfo == null || specialinfo.equals("空")) {
                        specialinfo = "";
                        inventoryDateDetaildata4.setSpecialinfo("");
                    }
                    position = k;

                    ArrayList<InventoryItemData> colorsizes = inventoryDateDetaildata4.getColorsizes();
                    int size = colorsizes.size();
                    int size2 = colorSizes.size();
                    // Copies the saved counts onto the new rows with the same color and size.
                    for (int i1 = 0; i1 < size; i1++) {
                        for (int j = 0; j < size2; j++) {
                            if (colorsizes.get(i1).getColorguid().equals(colorSizes.get(j).getColorguid())) {
                                if (colorsizes.get(i1).getSizeguid().equals(colorSizes.get(j).getSizeguid())) {
                                    // On the first match, getType sets the list mode from the
                                    // saved counts.
                                    if (packagecount != 1) {
                                        if (!isPackege) {
                                            isPackege = true;
                                            show(getType(colorsizes));
                                        }
                                    }
                                    // A saved row with a nonzero quantity keeps its saved price
                                    // and amount.
                                    if (colorsizes.get(i1).getQuantity() == 0) {
                                        colorSizes.get(j).setAmount(colorSizes.get(j).getPrice() * colorsizes.get(i1).getQuantity());
                                    } else {
                                        colorSizes.get(j).setAmount(colorsizes.get(i1).getAmount());
                                        colorSizes.get(j).setPrice(colorsizes.get(i1).getPrice());
                                    }
                                    colorSizes.get(j).setPackagecount(packagecount);
                                    // The package size went from above 1 to 1, so packages become
                                    // pieces. Example: 2 packages and 1 piece at the old size 6
                                    // become 13 pieces.
                                    if (packagecountUp != 1 && packagecount == 1) {
                                        long piececount = (colorsizes.get(i1).getGroupcount() * packagecountUp + colorsizes.get(i1).getPiececount());
                                        // In return mode, positive counts go to the sale row and
                                        // negative counts to the return row.
                                        if (inventoryDateDetail.isContanstwo()) {
                                            if (piececount > 0 && !colorSizes.get(j).isReturngoods()) {
                                                colorSizes.get(j).setPiececount(piececount);
                                                colorSizes.get(j).setQuantity(piececount);
                                                colorSizes.get(j).setGroupcount(0);
                                            } else if (piececount < 0 && colorSizes.get(j).isReturngoods()) {
                                                colorSizes.get(j).setPiececount(piececount);
                                                colorSizes.get(j).setQuantity(piececount);
                                                colorSizes.get(j).setGroupcount(0);
                                            }

                                        } else {
                                            colorSizes.get(j).setPiececount(piececount);
                                            colorSizes.get(j).setQuantity(piececount);
                                            colorSizes.get(j).setGroupcount(0);
                                        }
                                    } else {
                                        long piececount = (colorsizes.get(i1).getGroupcount() * packagecount + colorsizes.get(i1).getPiececount());
                                        int groupcount = colorsizes.get(i1).getGroupcount();
                                        long piececount1 = colorsizes.get(i1).getPiececount();
                                        if (inventoryDateDetail.isContanstwo()) {
                                            if (piececount > 0 && !colorSizes.get(j).isReturngoods()) {
                                                colorSizes.get(j).setGroupcount(groupcount);
                                                colorSizes.get(j).setPiececount(piececount1);
                                                colorSizes.get(j).setQuantity(piececount);
                                            } else if (piececount < 0 && colorSizes.get(j).isReturngoods()) {
                                                colorSizes.get(j).setGroupcount(groupcount);
                                                colorSizes.get(j).setPiececount(piececount1);
                                                colorSizes.get(j).setQuantity(piececount);
                                            }
                                        } else {
                                            colorSizes.get(j).setGroupcount(groupcount);
                                            colorSizes.get(j).setPiececount(piececount1);
                                            colorSizes.get(j).setQuantity(piececount);

                                        }
                                    }
                                    colorSizes.get(j).setId(colorsizes.get(i1).getId());
                                }
                            }
                        }
                    }
                    inventoryDateDetail.setColorsizes(colorSizes);
                    flag = true;
                    break;
                }
            }
            // Not in the draft yet.
            if (!flag) {

                position = -1;
            }

        }

        //  获取已下明细（锁单转单）
        int positionres = getPositionres(type);

        // With a reserve, finished and unfinished counts are copied from the reserve detail for
        // this product.
        if (positionres != -1 && inventoryDateReserveInfo != null) {

            InventoryDateDetail reserveDetail = inventoryDateReserveInfo.getDetails().get(positionres);
            inventoryDateDetail.setFinishquantity(reserveDetail.getFinishquantity());
            inventoryDateDetail.setUnfinishquantity(reserveDetail.getUnfinishquantity());
            ArrayList<InventoryItemData> colorsizes = reserveDetail.getColorsizes();
            int size = colorsizes.size();
            int size2 = colorSizes.size();
            for (int i1 = 0; i1 < size; i1++) {
                for (int j = 0; j < size2; j++) {
                    if (colorsizes.get(i1).getColorguid().equals(colorSizes.get(j).getColorguid())) {
                        if (colorsizes.get(i1).getSizeguid().equals(colorSizes.get(j).getSizeguid())) {
                            colorSizes.get(j).setFinishquantity(colorsizes.get(i1).getFinishquantity());
                            colorSizes.get(j).setUnfinishquantity(colorsizes.get(i1).getUnfinishquantity());
                            break;
                        }

                    }
                }
            }
            inventoryDateDetail.setColorsizes(colorSizes);
        }


        inventoryDateDetail.setPrice(goodsinfo.getTprice());

        if (packagecount == 1) {
            tv_packagecount.setVisibility(View.INVISIBLE);
        }
        tv_packagecount.setText("包装:" + packagecount);
        if (specialinfo.equals("空")) {
            specialinfo = "";
        }


        inventoryDateDetail.setSpecialinfo(specialinfo);
        String temp = "";

        if (inventoryDateDetail.getItemno() != null && (inventoryDateDetail.getName() != null)) {
            if (inventoryDateDetail.getName().equals(inventoryDateDetail.getItemno())) {
                temp = inventoryDateDetail.getItemno();
            } else {
                temp = inventoryDateDetail.getItemno() + "/" + inventoryDateDetail.getName();
            }
        } else {
            temp = inventoryDateDetail.getItemno() + "/" + inventoryDateDetail.getName();
        }

        tvName.setText((!specialinfo.equals("") ? "(" + specialinfo + ")" : "") + temp);
        // Type 0 lets inventtotal open the bulk dialog for an empty item-level product.
        inventtotal(packageInt, colors);
    }


    /**
     * 获取已下明细的下标
     */
    private int getPositionres(String type) {
        if (inventoryDateReserveInfo != null) {
            if (inventoryDateReserveInfo.getDetails() != null) {
                int size = inventoryDateReserveInfo.getDetails().size();
                for (int i = 0; i < size; i++) {
                    if (inventoryDateReserveInfo.getDetails().get(i).getPguid() != null) {
                        if (inventoryDateReserveInfo.getDetails().get(i).getPguid().equals(type)) {
                            return i;
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Takes the rows from the detail as the working list, totals each color, and refreshes. For
     * item-level products it prefills the bulk dialog with the first row's piece or package count,
     * and opens it when that row is empty and not in return mode.
     */
    private void inventtotal(int type, ArrayList<SkuEntity> colors2) {

        ArrayList<SkuEntity> colorNum = getColorNum(colors2, inventoryItemDatas2all = inventoryDateDetail.getColorsizes());


        if (onac == 1) {
            arrayListSelect = new ArrayList<String>();
            arrayListSelect.add("" + 0);
            colorSelector = 0;
            onac = 0;
        }
        showPic(colorNum, colorSelector);
        if (configValue.equals("货号级")) {
            if (inventoryDateDetail != null && inventoryDateDetail.getColorsizes() != null && inventoryDateDetail.getColorsizes().size() != 0) {
                if (packagecount == 1) {
                    num = "" + inventoryDateDetail.getColorsizes().get(0).getPiececount();
                } else {
                    num = "" + inventoryDateDetail.getColorsizes().get(0).getGroupcount();
                }
            }
            // Package size 1 asks for pieces (2); otherwise it asks for packages (1).
            if (type == 0 && !inventoryDateDetail.isContanstwo() && inventoryDateDetail.getColorsizes().get(0).getQuantity() == 0) {
                int allpie2 = 1;
                if (packagecount == 1) {
                    allpie2 = 2;
                }
                addnumAll(allpie2);
            }

        }
        adapternotify();
        if (erwei) {
            showerwei();
        }
    }

    /**
     * @return 2 有件数和箱数都不为0的行；否则按最后一行：0 件数不为0，1 件数为0；空列表返回 -1
     */
    private int getType(ArrayList<InventoryItemData> inventoryItemDatas) {
        int count = inventoryItemDatas.size();
        int stype = -1;
        for (int i = 0; i < count; i++) {
            // Example: rows (0 pieces, 2 packages) then (3 pieces, 0 packages) give 0, decided by
            // the last row.
            if (inventoryItemDatas.get(i).getPiececount() != 0 && inventoryItemDatas.get(i).getGroupcount() != 0) {
                return 2;
            }

            if (inventoryItemDatas.get(i).getPiececount() == 0) {
                if (stype <= 1) stype = 1;
            } else stype = 0;
        }
        return stype;
    }

    /**
     * Writes each color's summed quantity into its entry and returns the same list. Negative
     * return rows lower the sum.
     */
    private ArrayList<SkuEntity> getColorNum(ArrayList<SkuEntity> skuEntities, ArrayList<InventoryItemData> colorsizes) {
        int count = skuEntities.size();
        int count2 = colorsizes.size();
        for (int i = 0; i < count; i++) {
            int num = 0;
            for (int j = 0; j < count2; j++) {
                if (skuEntities.get(i).getColorguid().equals(colorsizes.get(j).getColorguid())) {
                    num += colorsizes.get(j).getQuantity();
                }
            }
            skuEntities.get(i).setQuantity(num);
        }
        return skuEntities;
    }


    /**
     * The list's + and − buttons: one step on the row's size in each selected color.
     */
    @Override
    public void onClickRecede(int index) {
        recede();
        addItmenum(-1, index);
    }

    @Override
    public void onClickAdd(int index) {
        plus();
        addItmenum(1, index);
    }

    /**
     * Direct entry for a list row. It is prefilled with the piece count, or with the package count
     * when the package size is above 1, and the value replaces that count.
     */
    @Override
    public void onClick3(TextView tv_na, int gaoupId) {
        pack = 1;
        if (inventoryItemDatas2 == null || gaoupId >= inventoryItemDatas2.size()) {
            return;
        }
        if (addGoodsItemAdapter != null)
            addGoodsItemAdapter.ispackagecount();

        long pieceCount = 0;

        if (packagecount == 1) {
            pieceCount = inventoryItemDatas2.get(gaoupId).getPiececount();
        } else {
            pieceCount = inventoryItemDatas2.get(gaoupId).getGroupcount();
        }

        KeyViewDialog dialog = new KeyViewDialog(activity, "" + pieceCount);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setmOkClickListener(new KeyViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyViewDialog dialog, String value) {
                dialog.dismiss();
                int num = 0;
                if (value != null && !value.equals("")) {
                    num = Integer.parseInt(value);
                }

                changeItmenum(num, gaoupId);

            }
        }).setCancerClickListener(new KeyViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyViewDialog dialog, String value) {
                dialog.dismiss();
            }
        }).setIsdecimal(2);
        dialog.show();
    }

    //按件数增减所选颜色中对应尺码的数量
    private void addItmenumPie(int number, int index, int type) {
        if (index == -1) {
            return;
        }
        if (!selectNoColor) {
            // Each selected color's row with the same size and the same return flag as the list
            // row changes.
            if (inventoryItemDatas2 != null && index < inventoryItemDatas2.size()) {
                if (inventoryItemDatas2all != null) {
                    int count = inventoryItemDatas2all.size();

                    int selectcount = arrayListSelect.size();

                    for (int i = 0; i < count; i++) {

                        for (int j = 0; j < selectcount; j++) {
                            int t = Integer.parseInt(arrayListSelect.get(j));
                            SkuEntity mi = colors.get(t);
                            if (mi.isFlag()) {
                                if (inventoryItemDatas2all.get(i).getColorguid().equals(mi.getColorguid()) && inventoryItemDatas2all.get(i).getSizeguid().equals(inventoryItemDatas2.get(index).getSizeguid()) && inventoryItemDatas2all.get(i).isReturngoods() == inventoryItemDatas2.get(index).isReturngoods()) {
                                    changgeqan(i, number, 0);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (inventoryItemDatas2all != null && index < inventoryItemDatas2all.size()) {
                inventoryItemDatas2all = addGoodsItemAdapter.getT();
                changgeqan(index, number, 0);
            }
        }
        adapternotify();
    }


    /**
     * Steps the row at index in the list. The row is mapped to the rows of every flagged selected
     * color with the same size and return flag; with one size, the index points straight into all
     * rows. Example: with red and blue selected, + on size M adds 1 to red M and blue M.
     */
    private void addItmenum(int number, int index) {
        if (index == -1) {
            return;
        }
        colors = horizontalAdapter.getT();
        int ispackagecount = 0;
        if (addGoodsItemAdapter != null)
            ispackagecount = addGoodsItemAdapter.ispackagecount();

        if (!selectNoColor) {
            if (inventoryItemDatas2 != null && index < inventoryItemDatas2.size()) {
                if (inventoryItemDatas2all != null) {
                    int count = inventoryItemDatas2all.size();


                    int selectcount = arrayListSelect.size();

                    for (int i = 0; i < count; i++) {

                        for (int j = 0; j < selectcount; j++) {
                            int t = Integer.parseInt(arrayListSelect.get(j));
                            SkuEntity mi = colors.get(t);
                            if (mi.isFlag()) {
                                if (inventoryItemDatas2all.get(i).getColorguid().equals(mi.getColorguid()) && inventoryItemDatas2all.get(i).getSizeguid().equals(inventoryItemDatas2.get(index).getSizeguid()) && inventoryItemDatas2all.get(i).isReturngoods() == inventoryItemDatas2.get(index).isReturngoods()) {
                                    if (packagecount != 1 && ispackagecount != 0) {
                                        changgegrop(i, number, 0);
                                    } else {
                                        changgeqan(i, number, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (inventoryItemDatas2all != null && index < inventoryItemDatas2all.size()) {
                inventoryItemDatas2all = addGoodsItemAdapter.getT();
                if (packagecount != 1 && ispackagecount != 0) {
                    changgegrop(index, number, 0);
                } else {

                    changgeqan(index, number, 0);
                }
            }
        }
        adapternotify();
    }

    /**
     * Recomputes totals, then redraws whichever view is active: the full list for one size, the
     * grid, or the color strip with totals plus the primary color's rows.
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
     * Bulk count from addnumAll. It sets every size of each selected color, or every row when
     * there is one size, to number. Packages are set when allpie is 1 and the package size is
     * above 1; pieces otherwise.
     */
    private void changeItmenum(int number) {


        if (inventoryItemDatas2all != null) {
            colors = horizontalAdapter.getT();
            int count = inventoryItemDatas2all.size();
            if (addGoodsItemAdapter != null)
                addGoodsItemAdapter.ispackagecount();
            if (!selectNoColor) {

                int selectcount = arrayListSelect.size();
                for (int i = 0; i < count; i++) {

                    for (int j = 0; j < selectcount; j++) {
                        int t = Integer.parseInt(arrayListSelect.get(j));
                        SkuEntity mi = colors.get(t);
                        if (mi.isFlag()) {
                            if (inventoryItemDatas2all.get(i).getColorguid().equals(mi.getColorguid())) {
                                if (allpie == 1 && packagecount != 1) {
                                    changgegrop(i, number, 1);
                                } else {
                                    changgeqan(i, number, 1);
                                }
                            }
                        }
                    }
                }

            } else {
                inventoryItemDatas2all = addGoodsItemAdapter.getT();
                for (int i = 0; i < count; i++) {
                    if (allpie == 1 && packagecount != 1) {
                        changgegrop(i, number, 1);
                    } else {
                        changgeqan(i, number, 1);
                    }
                }
            }

            adapternotify();

        }
    }

    /**
     * Direct entry for a list row. Like addItmenum, but the number replaces the count.
     */
    private void changeItmenum(int number, int index) {
        if (index == -1) {
            return;
        }
        colors = horizontalAdapter.getT();
        int ispackagecount = 0;
        if (addGoodsItemAdapter != null)
            ispackagecount = addGoodsItemAdapter.ispackagecount();


        if (!selectNoColor) {

            if (inventoryItemDatas2 != null && index < inventoryItemDatas2.size()) {
                if (inventoryItemDatas2all != null) {
                    int count = inventoryItemDatas2all.size();

                    int selectcount = arrayListSelect.size();
                    for (int i = 0; i < count; i++) {

                        for (int j = 0; j < selectcount; j++) {
                            int t = Integer.parseInt(arrayListSelect.get(j));
                            SkuEntity mi = colors.get(t);
                            if (mi.isFlag()) {
                                if (inventoryItemDatas2all.get(i).getColorguid().equals(mi.getColorguid()) && inventoryItemDatas2all.get(i).getSizeguid().equals(inventoryItemDatas2.get(index).getSizeguid()) && inventoryItemDatas2all.get(i).isReturngoods() == inventoryItemDatas2.get(index).isReturngoods()) {
                                    if (packagecount != 1 && ispackagecount != 0 && pack != 2) {
                                        changgegrop(i, number, 1);
                                    } else {
                                        changgeqan(i, number, 1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (inventoryItemDatas2all != null && index < inventoryItemDatas2all.size()) {
                inventoryItemDatas2all = addGoodsItemAdapter.getT();
                if (packagecount != 1 && ispackagecount != 0 && pack != 2) {
                    changgegrop(index, number, 1);
                } else {

                    changgeqan(index, number, 1);
                }
            }
        }
        adapternotify();
    }


    /**
     * Type 0 adds number to the package count, type 1 replaces it. Quantity is pieces plus package
     * size times packages. Example: 2 pieces and 1 package at size 6, plus 1, give 2 packages and
     * quantity 14.
     */
    private void changgegrop(int i, int number, int type) {
        int groupcount = inventoryItemDatas2all.get(i).getGroupcount() + number;
        if (type == 1) {
            //直接赋值
            groupcount = number;
        }
        long quantity = inventoryItemDatas2all.get(i).getPiececount() + packagecount * groupcount;
        inventoryItemDatas2all.get(i).setGroupcount(groupcount);
        inventoryItemDatas2all.get(i).setQuantity(quantity);
    }

    /**
     * Type 0 adds number to the piece count, type 1 replaces it. There is no lower bound here, so
     * a count can go negative. Example: 2 pieces and 1 package at size 6, minus 1, give 1 piece
     * and quantity 7.
     */
    private void changgeqan(int i, int number, int type) {
        long piececount = inventoryItemDatas2all.get(i).getPiececount() + number;
        if (type == 1) {
            //直接赋值
            piececount = number;
        }
        long quantity = piececount + inventoryItemDatas2all.get(i).getGroupcount() * packagecount;
        inventoryItemDatas2all.get(i).setPiececount(piececount);
        inventoryItemDatas2all.get(i).setQuantity(quantity);
    }

    /**
     * Flags the selection on the colors. With one or no selection, the primary color is flagged
     * and recorded; with several, the first becomes primary and all of them are flagged. Flags are
     * only set here, never cleared.
     */
    private void update(ArrayList<SkuEntity> colors) {
        if (colors == null) colors = new ArrayList<SkuEntity>();
        if ((arrayListSelect.size() == 0 || arrayListSelect.size() == 1)) {
            colors.get(colorSelector).setFlag(true);
            if (arrayListSelect.size() == 0) {
                arrayListSelect.add("" + colorSelector);
            }
        } else {
            int count = colors.size();
            colorSelector = Integer.parseInt(arrayListSelect.get(0));
            for (int j = 0; j < count; j++) {
                for (String position : arrayListSelect) {
                    if (position.equals("" + j)) {
                        colors.get(j).setFlag(true);
                    }
                }
            }

        }

        horizontalAdapter.updateListView(colors);
    }

    /**
     * Totals over all rows, with amount = quantity × price for each row. The money total is
     * divided by 1000 for display.
     */
    private void allNum() {


        int allNum = 0;
        long allMoey = 0;
        if (inventoryItemDatas2all != null) {
            ArrayList<InventoryItemData> sizes = inventoryItemDatas2all;
            if (sizes.size() != 0) {
                int count = sizes.size();
                for (int j = 0; j < count; j++) {
                    allNum += sizes.get(j).getQuantity();
                    sizes.get(j).setAmount(sizes.get(j).getQuantity() * sizes.get(j).getPrice());
                    allMoey += sizes.get(j).getAmount();

                }
            }
        }
        inventoryDateDetail.setAmount(allMoey);
        inventoryDateDetail.setQuantity(allNum);
        tv_num_all.setText("已选" + (allNum) + (goodsinfo != null ? productUnit : "件"));
        tv_amout_all.setText("" + ToolString.getInstance().format(allMoey / 1000.0));
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_editor_addgoodshd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Nothing to refresh on resume.
     */
    @Override
    public void resume() {
    }

    /**
     * Handles messages from the menus and the sync poll. dispatchMessage first lets the base class
     * deliver the message, so what 2 reaches handleMessage and reloads; it then handles 10, 1 and
     * 3 itself. Posted Runnables such as delayRun arrive with what 0 and match no case here.
     */
    private class MyHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                // Unit menu result in arg1: 1 means packages, 0 pieces, anything else both.
                case 10:
                    int flag = msg.arg1;
                    String shispecialinfos = (String) msg.obj;
                    if (flag == 1) {
                        show(1);
                    } else if (flag == 0) {
                        show(0);
                    } else {
                        show(2);
                    }
                    break;

                case 1:
                    int position1 = (int) msg.obj;
                    showtype(position1);
                    break;
                // Special tag. 空 clears the remark and marks it as set empty on purpose, which
                // saveback respects. 赠 sets every row price to 0, except for the default product.
                case 3:
                    String special = (String) msg.obj;
                    if (special.trim().equals("空")) {
                        specialinfo = "";
                        inventoryDateDetail.setSpecialinfo("");
                        inventoryDateDetail.setIskong(true);
                    } else {
                        specialinfo = special.trim();
                        inventoryDateDetail.setIskong(false);
                        inventoryDateDetail.setSpecialinfo(special);
                    }

                    String name = null;
                    if (inventoryDateDetail.getItemno() != null && null != inventoryDateDetail.getName()
                            && inventoryDateDetail.getName().equals(inventoryDateDetail.getItemno())) {
                        name = inventoryDateDetail.getItemno();
                    } else {
                        name = inventoryDateDetail.getItemno() + "/" + inventoryDateDetail.getName();
                    }
                    tvName.setText((specialinfo.equals("") ? "" : "(" + specialinfo + ")") + name);

                    //如果是自由赠送者
                    if (goodDefaultSave != null && goodDefaultSave.getPguid() != null && type != null && goodDefaultSave.getPguid().equals(type)) {
                        return;
                    }

                    if (specialinfo.equals("赠")) {
                        int allsize = inventoryItemDatas2all.size();
                        for (int i = 0; i < allsize; i++) {
                            inventoryItemDatas2all.get(i).setPrice(0);
                        }
                        adapternotify();
                    }

                    break;
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Ignores the reload after destroy.
            if (activity == null) return;
            switch (msg.what) {
                case 2:
                    colorSelector = 0;
                    initDate();
                    break;
            }
        }
    }

    /**
     * Row price dialog. It shows the current price and the original price, (base + client + SKU) /
     * 1000. OK sets the typed price; the restore button resets the matching rows to the original
     * and clears the changed mark. It is blocked for the default product and without permission.
     */
    @Override
    public void onClickChange(final int groupPosition) {
        //如果是自由赠送者
        if (goodDefaultSave != null && goodDefaultSave.getPguid() != null && type != null && goodDefaultSave.getPguid().equals(type)) {
            return;
        }

        if (inventoryDate == null) return;
        if (permisstionsUtils.getPermissions("sellorder_cannoteditprice")) {
            ToolDialog.dialogShow(activity, "没有权限");
            return;
        }
        if (addGoodsItemAdapter == null || groupPosition >= addGoodsItemAdapter.getCount()) return;
        final ArrayList<InventoryItemData> datas = addGoodsItemAdapter.getT();
        final KeyboardViewDialog keyboardDialog = new KeyboardViewDialog(
                activity, "" + ToolString.getInstance().format(datas.get(groupPosition).getPrice() / 1000.00),
                "原价: " + ToolString.getInstance().
                        format((datas.get(groupPosition).getBaseprice() + datas.get(groupPosition).getClientprice() + datas.get(groupPosition).getSkuprice()) / 1000.00));

        keyboardDialog.setCanceledOnTouchOutside(true);

        keyboardDialog.setTitleText("原价: " + ToolString.getInstance().
                format((datas.get(groupPosition).getBaseprice() + datas.get(groupPosition).getClientprice() + datas.get(groupPosition).getSkuprice()) / 1000.00));

        keyboardDialog.setShow("恢复原价");
        keyboardDialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog keyboardViewDialog) {
                keyboardViewDialog.dismiss();
                sourceClickChange(keyboardViewDialog.getText(), groupPosition);
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog keyboardViewDialog) {
                keyboardViewDialog.dismiss();
            }
        }).setOkClickListener2(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog keyboardViewDialog) {
                keyboardViewDialog.dismiss();

                if (inventoryItemDatas2all != null) {
                    if (selectNoColor) {//如果选择的全行修改价格
                        inventoryItemDatas2all.get(groupPosition).setPrice(inventoryItemDatas2all.get(groupPosition).getBaseprice() + inventoryItemDatas2all.get(groupPosition).getSkuprice() + inventoryItemDatas2all.get(groupPosition).getClientprice());
                        inventoryItemDatas2all.get(groupPosition).setPricechange(false);
                    } else {//如果选择了 颜色 就是修改筛选的颜色
                        ArrayList<SkuEntity> colors = horizontalAdapter.getT();
                        int allsize = inventoryItemDatas2all.size();//所有的数量
                        int select = arrayListSelect.size();//选择的颜色数量
                        for (int i = 0; i < allsize; i++) {
                            for (int j = 0; j < select; j++) {
                                int colorposition = Integer.parseInt(arrayListSelect.get(j));
                                SkuEntity skuEntity = colors.get(colorposition);
                                if (skuEntity.isFlag()) {//选中
                                    if (inventoryItemDatas2all.get(i).getColorguid().equals(skuEntity.getColorguid()) && inventoryItemDatas2all.get(i).getSizeguid().equals(inventoryItemDatas2.get(groupPosition).getSizeguid())&&inventoryItemDatas2all.get(i).isReturngoods()==inventoryItemDatas2.get(groupPosition).isReturngoods()) {
                                        inventoryItemDatas2all.get(i).setPrice(inventoryItemDatas2all.get(i).getBaseprice() + inventoryItemDatas2all.get(i).getSkuprice() + inventoryItemDatas2all.get(i).getClientprice());
                                        inventoryItemDatas2all.get(i).setPricechange(false);
                                    }
                                }
                            }
                        }
                    }
                    adapternotify();
                }
            }
        }).setTop(true, true, 4, false);
        keyboardDialog.show();
    }

    /**
     * Sets the typed price from the list row. With one size it goes straight onto that row of all
     * rows; otherwise onto the rows of each flagged selected color with the same size and return
     * flag.
     */
    private void sourceClickChange(String text, int position) {
        if (position == -1) return;

        if (inventoryItemDatas2 == null || position >= inventoryItemDatas2.size()) {
            return;
        }

        double source = 0;
        if (text != null && !text.equals("") && ToolString.getInstance().isrealNumber(text)) {
            source = ToolString.getInstance().number(text);
        }

        if (source < 0) {
            ToolDialog.dialig(activity, "输入价格不能是负数");
            return;
        }

        colors = horizontalAdapter.getT();
        if (inventoryItemDatas2all != null) {
            if (selectNoColor) {//如果选择的全行修改价格
                // Rounded to thousandths, so 12.3456 is stored as 12346. Pricechange marks the price
                // as differing from the original.
                inventoryItemDatas2all.get(position).setPrice((int) Math.round(source * 1000));
                inventoryItemDatas2all.get(position).setPricechange(true);
            } else {//如果选择了 颜色 就是修改筛选的颜色
                int allsize = inventoryItemDatas2all.size();//所有的数量
                int select = arrayListSelect.size();//选择的颜色数量
                for (int i = 0; i < allsize; i++) {
                    for (int j = 0; j < select; j++) {
                        int colorposition = Integer.parseInt(arrayListSelect.get(j));
                        SkuEntity skuEntity = colors.get(colorposition);
                        if (skuEntity.isFlag()) {//选中
                            if (inventoryItemDatas2all.get(i).getColorguid().equals(skuEntity.getColorguid()) && inventoryItemDatas2all.get(i).getSizeguid().equals(inventoryItemDatas2.get(position).getSizeguid())&&inventoryItemDatas2all.get(i).isReturngoods()==inventoryItemDatas2.get(position).isReturngoods()) {
                                inventoryItemDatas2all.get(i).setPrice((int) Math.round(source * 1000));
                                inventoryItemDatas2all.get(i).setPricechange(true);
                            }
                        }
                    }
                }
            }
            adapternotify();
        }
    }

    private void savebackedit() {

    }}
