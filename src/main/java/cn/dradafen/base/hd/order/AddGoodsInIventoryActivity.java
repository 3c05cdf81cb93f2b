/*
 * Edits one product's line inside an order draft that is kept as JSON in a local file under the
 * key phone + "order". On open it reads that draft and loads the product's colors, sizes and SKU
 * price additions from the local database. It builds one InventoryItemData row per color × size
 * and merges in the quantities and prices already saved for this product, plus stock figures from
 * the server or from a cached ProStoreInfoV. Quantity and price edits arrive from +/- buttons,
 * keypad dialogs, the color grid, the two-dimensional color-by-size table and scanned label codes,
 * and each edit ends in adapternotify, which recomputes totals and redraws the active view. Saving
 * puts the edited detail back into the draft file and returns RESULT_OK; back writes the untouched
 * snapshot taken at open and returns 1. The shared state is inventoryItemDatas2all (all rows),
 * inventoryItemDatas2 (rows of colorSelector) and arrayListSelect (selected color indices kept as
 * strings).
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
import android.content.pm.PackageManager;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.GoodsAddActivity;
import cn.dradafen.base.hd.good.adapter.HorizontalListViewAdapter;
import cn.dradafen.base.hd.main.GoodsPicMaxActivity;
import cn.dradafen.base.hd.main.adapter.AbsCommonAdapter;
import cn.dradafen.base.hd.main.adapter.AbsViewHolder;
import cn.dradafen.base.hd.order.adapter.AddGoodsItemAllAdapter;
import cn.dradafen.base.widget.dialog.KeyViewDialog;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.hd.widget.dialog.PopDialogGridview;
import cn.dradafen.base.hd.widget.popmenu.PopAddPic;
import cn.dradafen.base.hd.widget.popmenu.PopMenuView;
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
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolPermisstionsUtils;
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
import java.util.List;

//商品详情
public class AddGoodsInIventoryActivity extends BaseActivity implements AddGoodsItemAllAdapter.OnClickListener {

    /**
     * Broadcast action that registerReceiver filters on; a scanned code arrives as an intent of
     * this action.
     */
    private static final String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    /**
     * Extra key under which the scanned code string is read in the receiver.
     */
    private static final String DATA = "data";
    private static final String SOURCE = "source_byte";

    /**
     * Tapping this view saves the edited detail into the draft and closes with RESULT_OK (the
     * ll_requst_blue case in onViewClicked).
     */
    @BindView(R.id.ll_requst_blue)
    TextView llRequstBlue;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right_btn)
    ImageView tvRightBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Color grid fed by horizontalAdapter; initView sets 4 columns in portrait and 8 in landscape,
     * and it is hidden when the product has a single size.
     */
    @BindView(R.id.mlistView)
    GridViewInListView listView;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Opens the keypad that sets the count for every row of the selected colors at once, through
     * addnumAll(1) and changeItmenum(int).
     */
    @BindView(R.id.tv_add_num)
    TextView tvAddNum;
    /**
     * Opens the unit menu; show(int) rewrites its text to the current entry unit (product unit,
     * package unit, or both joined).
     */
    @BindView(R.id.tv_jian)
    TextView tv_jian;
    /**
     * Shows the rebate as "N%"; tapping opens the rebate dialog. initView hides it when the
     * product_costprice permission is missing.
     */
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    /**
     * Shows the color picture, the product picture or a placeholder (see showPic); tapping opens
     * the picture viewer or starts an upload when no picture exists.
     */
    @BindView(R.id.iv_oval)
    ImageView ivOval;
    /**
     * Toggles multi-select of colors; its image switches between btn_onls and btn_offls with
     * isAddNum.
     */
    @BindView(R.id.iv_add_num)
    ImageView iv_add_num;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_show_tgb)
    LinearLayout ll_show_tgb;
    @BindView(R.id.ll_show_price)
    LinearLayout ll_show_price;
    @BindView(R.id.ll_package)
    LinearLayout ll_package;
    /**
     * Toggles between the per-color list and the color-by-size table; the choice is stored per
     * phone under phone + "erwei".
     */
    @BindView(R.id.iv_er)
    ImageView iv_er;
    /**
     * Its background is reset to btn_offls after a rebate change reprices the rows.
     */
    @BindView(R.id.iv_price)
    ImageView iv_price;

    @BindView(R.id.tv_all)
    TextView tvAll;
    /**
     * Container of the one-dimensional row list; showerwei and adapter() swap it with
     * include_sizemore.
     */
    @BindView(R.id.include_size_lever)
    View include_size_lever;

    @BindView(R.id.ll_tgb)
    LinearLayout ll_tgb;
    @BindView(R.id.ll_amount)
    LinearLayout ll_amount;

    @BindView(R.id.ll_size)
    LinearLayout ll_size;
    @BindView(R.id.ll_size2)
    LinearLayout ll_size2;

    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_recede)
    TextView tvRecede;
    @BindView(R.id.tv_add2)
    TextView tvAdd2;
    @BindView(R.id.tv_recede2)
    TextView tvRecede2;

    @BindView(R.id.tv_er)
    TextView tv_er;

    /**
     * Shows "已选" plus the total quantity and product unit, written by allNum and allNumItem.
     */
    @BindView(R.id.tv_num_all)
    TextView tv_num_all;
    @BindView(R.id.ll_show_tgb2)
    LinearLayout ll_show_tgb2;
    /**
     * Total amount, computed in thousandths and divided by 1000 before ToolString formats it
     * according to order type and cost-price permission.
     */
    @BindView(R.id.tv_amout_all)
    TextView tv_amout_all;
    @BindView(R.id.tv_add_num2)
    TextView tvAddNum2;
    @BindView(R.id.tv_page)
    TextView tv_page;
    @BindView(R.id.tv_page2)
    TextView tv_page2;
    @BindView(R.id.tv_sizecolorname)
    TextView tv_sizecolorname;

    /**
     * Its label reads "价格" for ordertype 4 and "进价" otherwise; a tap opens the bulk price dialog
     * only for ordertype 2 with cost-price permission.
     */
    @BindView(R.id.tv_editor)
    TextView tv_editor;
    @BindView(R.id.include_sizemore)
    View include_sizemore;
    /**
     * Right side of the table: one row per entry of proColorses and one cell per entry of
     * proSizes, drawn by mRightAdapter.
     */
    @BindView(R.id.rightlistView)
    ListViewInScrollView rightListView;
    /**
     * Left side of the table: one color name per row, drawn by mLeftAdapter, with row indexes
     * matching rightListView.
     */
    @BindView(R.id.leftlistView)
    ListViewInScrollView leftListView;
    @BindView(R.id.bottom)
    View bottom;
    /**
     * Last scanned code; kept so the re-login callback can repeat barcodeAll with the same code
     * when netType is 0.
     */
    String etcode;

    @BindView(R.id.tv_pricename)
    TextView tv_pricename;
    /**
     * Toggles shownum, switching the table between quantity entry and price entry.
     */
    @BindView(R.id.iv_pricechange)
    ImageView iv_pricechange;
    /**
     * Shows "包装:" with the package count; set invisible when the count is 1.
     */
    @BindView(R.id.tv_packagecount)
    TextView tv_packagecount;
    @BindView(R.id.contentHorsv)
    SyncHorizontalScrollView contentHorsv;
    /**
     * Set to "库/未" in initView when the draft carries a usable reservation guid, matching the
     * "stock/remainder" text from getstorequantity.
     */
    @BindView(R.id.tv_show_stock)
    TextView tv_show_stock;
    /**
     * List of rows for the selected color (or all rows at the single-size levels), bound to
     * addGoodsItemAdapter, whose callbacks come back through the OnClickListener methods.
     */
    @BindView(R.id.explv_in)
    ListViewInScrollView explvIn;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Number of product details already in the draft, set once in initView.
     */
    @BindView(R.id.tv_pro_num)
    TextView tv_pro_num;

    /**
     * True means the table shows and edits quantities; false means it shows "¥" prices and the
     * keypad edits prices (see getquantity and source).
     */
    private boolean shownum = true;
    /**
     * Replaced in initView by a fresh GoodDefaultSave with a fixed pguid when none is stored.
     * Whenever its pguid equals type, price and rebate edits return early and the rebate is forced
     * to 100.
     */
    private GoodDefaultSave goodDefaultSave = null;
    /**
     * True selects the color-by-size table. initDate forces it false for the "颜色级" and "货号级"
     * levels and for a single color.
     */
    private boolean erwei = false;
    /**
     * Receives menu picks (what 1, 10, 3) and the reload request (what 2); destroy nulls it, which
     * also stops delayRun from rescheduling.
     */
    private MyHandler mMyHandler;
    /**
     * Created lazily on the first failed scan and started only while isplay is set; released in
     * destroy.
     */
    private MediaPlayer mediaPlayerFaile;
    private MediaPlayer mediaPlayerRecede = null;
    private MediaPlayer mediaPlayerplus = null;

    private PopDialogGridview ppMenuView = null;
    private boolean isclevel = false;
    /**
     * Text prefilled into the keypad opened by addnumAll(int); for "货号级" inventtotal sets it to
     * the first row's piece or group count.
     */
    private String num = "0";
    /**
     * Path of the photo to upload; set for the camera to a fixed file on external storage, or from
     * the gallery result in onActivityResult.
     */
    private String imageFilePath;// 需要上传的文件路径
    /**
     * Reservation guid, kept only for ordertype 2 when it is non-blank and differs from the fixed
     * default guid; when non-null, store cells show "stock/remainder".
     */
    private String reserveguid = null;
    /**
     * Units in one package from the product record; 1 means no package unit. A row's quantity is
     * groupcount × packagecount + piececount.
     */
    private int packagecount = 1;
    /**
     * Package count in force before the product was edited; soucreChange uses it to turn saved
     * package counts into pieces when the product now has packagecount 1.
     */
    private int packagecountUp = 1;
    private String clevel = "[]";
    /**
     * Sizes in dictionary order; right() may append a "合计" column with dguid "-2", and table tags
     * index into the list after that extension.
     */
    private ArrayList<ProSizes> proSizes;
    /**
     * Colors in dictionary order; right() inserts a header row with dguid "-1" at index 0 and may
     * append a "合计" row with dguid "-2", so table row 0 is never a real color.
     */
    private ArrayList<ProColors> proColorses;

    /**
     * Left and right table adapters, created once by initTableView and refilled with proColorses
     * on each redraw.
     */
    private AbsCommonAdapter<ProColors> mLeftAdapter;
    private AbsCommonAdapter<ProColors> mRightAdapter;

    private AddGoodsInIventoryActivity activity;

    /**
     * Multi-select mode for the color grid; when false, arrayListSelect holds exactly the one
     * entry colorSelector.
     */
    boolean isAddNum = false;
    /**
     * Selected color positions in horizontalAdapter's list, stored as strings; ArrayList.remove
     * with a String removes by value, not by index.
     */
    private ArrayList<String> arrayListSelect = new ArrayList<>();
    /**
     * Items of the top-right popup menu, rebuilt on each tap; ids 1 and 26 come back as handler
     * message 1 and are handled in showtype.
     */
    private ArrayList<GvDate> mlist;
    private ArrayList<String> mlist2;


    /**
     * Makes soucreChange choose the unit mode through show(getType(...)) only once per load;
     * onActivityResult resets it before reloading.
     */
    private boolean isPackege = false;

    /**
     * Product guid passed as the "goods" extra; it is the key for the database queries, the draft
     * detail lookups and the default-product checks.
     */
    private String type;

    private ArrayList<InventoryDateDetail> details;

    /**
     * Layout level chosen in initDate from the color and size counts: "尺码级" for several sizes,
     * "颜色级" for one size and several colors, "货号级" for one size and one color.
     */
    private String configValue = "尺码级";


    /**
     * True at the two single-size levels, where edits apply directly to the adapter's rows instead
     * of going through the selected colors.
     */
    private boolean selectNoColor = false;

    private AddGoodsItemAllAdapter addGoodsItemAdapter;
    private HorizontalListViewAdapter horizontalAdapter;

    /**
     * inventoryItemDatas2 holds only the rows of the color at colorSelector (getdata2);
     * inventoryItemDatas2all holds every color × size row and is the list that gets saved.
     */
    private ArrayList<InventoryItemData> inventoryItemDatas2;
    private ArrayList<InventoryItemData> inventoryItemDatas2all;

    /**
     * Working reference to the color entities, reassigned from horizontalAdapter.getT() before
     * edits and from goodsinfo.getColors() before redraws.
     */
    private ArrayList<SkuEntity> colors;

    /**
     * Permission flags read in initView: product_edit gates the product editor, product_costprice
     * gates price display and rebate changes.
     */
    private boolean product_edit;
    PicUpLoad picUpLoad;
    private boolean product_costprice;

    /**
     * Units shown for single items and packages, taken from the product or from the settings, with
     * "件" and "手" as last fallbacks.
     */
    private String productUnit;
    private String packageUnit;

    /**
     * When true, viewing the picture and editing the product are refused with a message.
     */
    private boolean isOffline = false;

    /**
     * Unit menu entries, built once: product unit, package unit, and both joined.
     */
    private ArrayList<String> mlist3;


    /**
     * Set to 1 when returning from the product editor so that inventtotal resets the selection to
     * the first color.
     */
    private int onac = 0;
    /**
     * URL of the last uploaded picture, shown in ivOval after PicUpLoadsave succeeds.
     */
    private String url = "";
    private boolean ishistory = false;

    private ToolSql toolSql = null;

    /**
     * Polls every 500 ms until toolSql reports completion, then removes itself and sends what 2,
     * which resets colorSelector and reruns initDate. onActivityResult starts it after the product
     * editor returns.
     */
    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            if (toolSql.isComplete()) {
                if (delayRun != null && mMyHandler != null) {
                    mMyHandler.removeCallbacks(delayRun);
                }

                if (mMyHandler != null) {
                    mMyHandler.sendEmptyMessage(2);
                }

            } else {
                if (mMyHandler != null)
                    mMyHandler.postDelayed(delayRun, 500);
            }
        }
    };
    /**
     * 1 makes bulk entry set package counts and 2 makes it set piece counts; addnumAll(int) forces
     * 2 when the adapter's package mode is 0.
     */
    private int allpie = 1;

    /**
     * Whether store numbers are shown; read from phone + "showstorenumber" and passed to the row
     * adapter.
     */
    private boolean showstorenumber;

    /**
     * 0 when a header cell of the table was tapped and 1 for a data cell; it picks the background
     * restored after the dialog closes and whether the keypad is prefilled.
     */
    private int typeItem;
    /**
     * Table cell last tapped; highlighted in onClickView and restored when its dialog closes.
     */
    private TextView textView;

    private ArrayList<InventoryItemData> detailsInventoryItemDataback = null;

    /**
     * Order type from the draft. In the shown code, 3 hides the amount and keeps breakqty and
     * iszero up to date, 4 prices from tprice, and 2 and 3 are checked against the buy-order price
     * permission.
     */
    private int ordertype = 1;

    /**
     * Uses request code 70 and starts only when the top activity is not already this class, so a
     * repeated tap does not stack a second copy.
     */
    public static void start(Activity context, String guid) {
        Intent intent = new Intent(context, AddGoodsInIventoryActivity.class);
        intent.putExtra("goods", guid);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof AddGoodsInIventoryActivity)) {
            context.startActivityForResult(intent, 70);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        // Runs once when the view is created; when the draft file cannot be parsed, most setup is
        // skipped and doBusiness later does nothing.
        shownum = true;
        activity = this;
        mMyHandler = new MyHandler();
        goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
        // A fresh default record is given a fixed pguid so that the later equals(type) checks have
        // something to compare.
        if (goodDefaultSave == null) {
            goodDefaultSave = new GoodDefaultSave();
            goodDefaultSave.setPguid("00000000-0000-0000-0000-000000000000");
        }

        product_edit = permisstionsUtils.getPermissions("product_edit");
        Intent intent = getIntent();
        type = intent.getStringExtra("goods");
        // The draft is the same JSON file that the save and back paths write.
        String read = ToolFile.getRead(phone + "order");
        inventoryDate = ToolGson.getInstance().jsonToBean(read, InventoryDate.class);
        showstorenumber = ToolFile.getBoolean(phone + "showstorenumber", false);

        if (inventoryDate != null) {
            erwei = ToolFile.getBoolean(phone + "erwei", true);
            ordertype = inventoryDate.getOrdertype();
            tv_editor.setText(ordertype == 4 ? "价格" : "进价");
            // Deep copy taken before any edit; back() writes this copy so leaving without saving
            // discards the changes.
            inventoryDateSource = BeanCloneUtil.getInstance().cloneTo(inventoryDate);
            // reserveguid is taken from the draft and then dropped unless the order type is 2.
            reserveguid = inventoryDate == null ? null : inventoryDate.getReserveguid();
            if (ordertype != 2) {
                reserveguid = null;
            }
            // A usable reservation loads the reservation draft from phone + "reserinfo";
            // soucreChange and getPositionres use it for finished and unfinished quantities.
            if (reserveguid != null && !reserveguid.trim().equals("00000000-0000-0000-0000-000000000000") && !reserveguid.trim().equals("")) {
                //有订货
                tv_show_stock.setText("库/未");

                String readinfo = ToolFile.getRead(phone + "reserinfo");
                inventoryDateReserveInfo = ToolGson.getInstance().jsonToBean(readinfo, InventoryDate.class);

            } else {
                inventoryDateReserveInfo = null;
                reserveguid = null;
            }
            // A stored rebate of 0 is read as 100 % and written back into the draft. When this
            // product matches the default record, the working rebate is forced to 100.
            rebate = inventoryDate.getClientrebate();
            if (rebate == 0) {
                rebate = 100;
                inventoryDate.setClientrebate(rebate);
            } else {
                if (goodDefaultSave != null && goodDefaultSave.getPguid() != null && type != null) {
                    if (goodDefaultSave.getPguid().equals(type)) {
                        rebate = 100;
                    }
                }
            }

            // This local lookup shadows the inherited permission helper and falls back to the
            // singleton when the application has none.
            ToolPermisstionsUtils permisstionsUtils = MyApplication.getInstance().getPermisstionsUtils();
            if (permisstionsUtils == null)
                permisstionsUtils = ToolPermisstionsUtils.getInstance();
            product_costprice = permisstionsUtils.getPermissions("product_costprice");

            int w = 4;
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                w = 8;
            }
            listView.setNumColumns(w);
            ArrayList<SkuEntity> skuEntities = new ArrayList<>();
            // Starts empty; update() fills it with the product's colors once soucreChange has
            // built the rows.
            horizontalAdapter = new HorizontalListViewAdapter(skuEntities, activity);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onClickHorizontalListView(position);
                }
            });
            listView.setAdapter(horizontalAdapter);

            // Rows are supplied later by updateListView; the adapter calls back into this activity
            // for +, -, keypad and price taps.
            ArrayList<InventoryItemData> inventoryItemDatas22 = new ArrayList<>();
            addGoodsItemAdapter = new AddGoodsItemAllAdapter(activity, inventoryItemDatas22, this, showstorenumber);
            addGoodsItemAdapter.setSource(ordertype, reserveguid);
            addGoodsItemAdapter.setProduct_costprice(product_costprice);
            explvIn.setAdapter(addGoodsItemAdapter);
            if (ordertype == 3) {
                ll_amount.setVisibility(View.GONE);
            }
            if (!product_costprice) {
                // 没价格权限就隐藏按钮进价
                tvAmount.setVisibility(View.GONE);
            }


            // The draft's product count is shown before this product is added, so a new product is
            // not counted yet.
            details = inventoryDate.getDetails();
            if (details == null) {
                tv_pro_num.setText("0");
            } else {
                tv_pro_num.setText("" + details.size());
            }

        }

        // Sounds for add and subtract play only when this setting equals 1.
        isplay = ToolString.getInstance().printAddRecede() == 1;
        mediaPlayerRecede = MediaPlayer.create(activity, R.raw.recede);
        mediaPlayerplus = MediaPlayer.create(activity, R.raw.plus);
        String BRAND = SystemProperties.get("ro.product.brand");
        SystemProperties.get("ro.product.model");
        // Scanner binding and the scan broadcast receiver are set up only when the device brand
        // property equals the checked value; other devices get no scan input here.
        if (BRAND != null && BRAND.equals("SUNMI")) {
            bindScannerService();
            registerReceiver();
        }
    }

    @OnClick({R.id.iv_add_num, R.id.tv_add_num, R.id.tv_add_num2, R.id.ll_back, R.id.tv_er, R.id.tv_jian, R.id.iv_er, R.id.tv_add, R.id.tv_recede, R.id.tv_add2, R.id.tv_recede2, R.id.ll_requst_blue, R.id.iv_oval, R.id.tv_amount, R.id.tv_all, R.id.tv_editor, R.id.tv_right_btn, R.id.iv_pricechange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_num:
                // Turning multi-select off collapses the selection to colorSelector alone, clears
                // the other flags and redraws; nothing changes when exactly one color was
                // selected.
                isAddNum = !isAddNum;
                if (isAddNum) {
                    iv_add_num.setImageResource(R.drawable.btn_onls);
                } else {
                    iv_add_num.setImageResource(R.drawable.btn_offls);
                    if (arrayListSelect.size() != 1) {
                        arrayListSelect = new ArrayList<>();
                        arrayListSelect.add("" + colorSelector);
                        // Guards against a colorSelector past the end of the grid list, for
                        // example before initDate has filled it.
                        if (colorSelector < horizontalAdapter.getCount()) {
                            ArrayList<SkuEntity> s = horizontalAdapter.getT();
                            int size = s.size();
                            for (int i = 0; i < size; i++) {
                                s.get(i).setFlag(false);
                            }
                            s.get(colorSelector).setFlag(true);
                            show(s);
                        }
                    }
                }
                break;
            case R.id.tv_add_num://单位数量
                addnumAll(1);
                break;
            case R.id.tv_add_num2://件数
                addnumAll(2);
                break;
            case R.id.ll_back:
                back();
                break;
            case R.id.tv_jian:
                // The menu reports the pick to the handler as message 10, which switches the unit
                // mode through show(int).
                if (mlist3 == null) {
                    mlist3 = new ArrayList<>();
                    mlist3.add(productUnit);
                    mlist3.add(packageUnit);
                    mlist3.add(packageUnit + productUnit);
                }
                PopMenuView popMenuView = new PopMenuView(activity, mlist3, mMyHandler, 10);
                popMenuView.showAsDropDown(tv_jian);
                break;
            case R.id.iv_er:
                // The choice is saved per phone before redrawing, so the next open starts in the
                // same mode.
                erwei = !erwei;
                ToolFile.putBoolean(phone + "erwei", erwei);
                showerwei();
                break;
            case R.id.tv_add://单位加
                // The second argument of addnum picks the row: 1 adds to package counts when
                // package mode applies, 2 always adds single pieces.
                plus();
                addnum(1, 1);
                break;
            case R.id.tv_recede:
                recede();
                addnum(-1, 1);
                break;
            case R.id.tv_add2://件加
                plus();
                addnum(1, 2);
                break;
            case R.id.tv_recede2:
                recede();
                addnum(-1, 2);
                break;
            case R.id.ll_requst_blue://返回并保存
                // Nothing is saved until initDate has built a detail for a known product.
                if (inventoryDateDetail == null || ToolString.getInstance().isEmpty(inventoryDateDetail.getPguid())) {
                    return;
                }
                // Rows with no pieces and no packages are left out; when every row is empty, the
                // user is asked for a quantity and the activity stays open.
                ArrayList<InventoryItemData> list = nozero(inventoryItemDatas2all);
                if (list == null || list.size() == 0) {
                    ToolDialog.dialogShow(activity, "请输入数量");
                    return;
                }
                inventoryDateDetail.setColorsizes(list);
                // Finds this product's existing detail so that it is replaced rather than
                // duplicated.
                position = getPosition(type);//根据商品guid取出此商品单据
                // Cached price levels and stock info are dropped before serializing; with
                // proStoreInfoV cleared, socktInfo falls back to a fresh stock request next time.
                inventoryDateDetail.isAndroid = true;
                inventoryDateDetail.customerPriceArrayList = null;
                inventoryDateDetail.proStoreInfoV = null;
                // A new detail is inserted at the front of the list, except the default product,
                // which goes to the end. An existing detail is removed first and reinserted the
                // same way.
                if (position == -1) {
                    if (inventoryDate.getDetails() == null) {
                        ArrayList<InventoryDateDetail> InventoryDateDetails = new ArrayList<>();
                        InventoryDateDetails.add(inventoryDateDetail);
                        inventoryDate.setDetails(InventoryDateDetails);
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
                // The whole draft, including this detail, is written back to the file before
                // closing with RESULT_OK.
                String write = ToolGson.getInstance().toJson(inventoryDate);
                ToolFile.writeFile(phone + "order", write);
                Intent intent = new Intent();
                activity.setResult(RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.iv_oval: {
                // Without a built detail, the offline message is shown as well.
                if (isOffline || inventoryDateDetail == null)
                    ToolDialog.dialogShow(activity, "离线登录不能查看图片");
                else {
                    GoodDefaultSave goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
                    // This re-reads the default record into a local variable; for the default
                    // product, the tap does nothing.
                    if (goodDefaultSave == null || !goodDefaultSave.getPguid().equals(inventoryDateDetail.getPguid())) {
                        String picurl = inventoryDateDetail.getPicurl();
                        // With no stored picture the user may upload one (product_image
                        // permission), otherwise the picture opens full size.
                        if (picurl == null || picurl.length() == 0) {
                            if (permisstionsUtils.getPermissions("product_image")) {
                                pic();
                            } else
                                ToolDialog.dialogShow(activity, "没有权限");
                        } else {
                            GoodsPicMaxActivity.start(activity, picurl, inventoryDateDetail.getPguid(), inventoryDateDetail.getName() + "/" + inventoryDateDetail.getItemno());
                        }
                    }
                }
                break;
            }
            case R.id.tv_amount:
                // The rebate cannot be changed for the default product, without cost-price
                // permission, or when the permission flags for the order type forbid price edits.
                if (goodDefaultSave != null && goodDefaultSave.getPguid() != null && type != null) {
                    if (goodDefaultSave.getPguid().equals(type)) {
                        return;
                    }
                }

                if (!product_costprice) {
                    return;
                }
                if (permisstionsUtils.getPermissions("buyorder_cannoteditprice") && (ordertype == 2 || ordertype == 3)) {
                    ToolDialog.dialogShow(activity, "没有权限");
                    return;
                }
                if (permisstionsUtils.getPermissions("sellorder_cannoteditprice") && ordertype == 4) {
                    ToolDialog.dialogShow(activity, "没有权限");
                    return;
                }
                // The dialog is prefilled with the current rebate percent.
                KeyboardViewDialog dialog2 = new KeyboardViewDialog(activity, rebate + "", "请输入商品折扣(1-100)");
                dialog2.setCanceledOnTouchOutside(true);
                dialog2.setTitleText("请输入商品折扣(1-100)");
                dialog2.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog customDialog) {
                        customDialog.dismiss();
                        String text = customDialog.getText();
                        int parseInt = 0;
                        if (text != null && !text.equals("")) {
                            parseInt = Integer.parseInt(text);
                        }
                        // Clamps the input to 1..100: "150" becomes 100, while "0" and an empty
                        // entry (parsed as 0) become 1.
                        parseInt = parseInt >= 100 ? 100 : parseInt < 1 ? 1 : parseInt;
                        tvAmount.setText(parseInt + "%");
                        rebate = parseInt;
                        inventoryDateDetail.setRebate(rebate);

                        int sizess = inventoryItemDatas2all.size();
                        for (int j = 0; j < sizess; j++) {
                            // Each row is repriced from its own base, client and SKU prices,
                            // scaled by the level rate and then by the new rebate, as soucreChange
                            // prices it.
                            InventoryItemData row = inventoryItemDatas2all.get(j);
                            double v = (row.getBaseprice() + row.getClientprice() + row.getSkuprice()) * goodsinfo.getRate() / 100D;
                            row.setPrice((int) (ToolString.getInstance().formatYuan(v * rebate / 100D)).doubleValue());
                        }
                        // After repricing, adapternotify recomputes amounts as quantity × new
                        // price and redraws.
                        adapternotify();
                        iv_price.setBackgroundResource(R.drawable.btn_offls);

                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog customDialog) {
                        customDialog.dismiss();
                    }
                }).setTop(false, false, 3, false);
                dialog2.show();

                break;
            case R.id.tv_editor:
                if (goodDefaultSave != null && goodDefaultSave.getPguid() != null && type != null) {
                    if (goodDefaultSave.getPguid().equals(type)) {
                        return;
                    }
                }

                if (permisstionsUtils.getPermissions("buyorder_cannoteditprice") && (ordertype == 2 || ordertype == 3)) {
                    ToolDialog.dialogShow(activity, "没有权限");
                    return;
                }
                if (permisstionsUtils.getPermissions("sellorder_cannoteditprice") && ordertype == 4) {
                    ToolDialog.dialogShow(activity, "没有权限");
                    return;
                }
                // The dialog opens only for ordertype 2 with cost-price permission. OK applies the
                // price to the selected colors (type 1); the second button, labelled "修改所有价格",
                // applies it to every row (type 0).
                if (product_costprice && ordertype == 2) {
                    KeyboardViewDialog dialog = new KeyboardViewDialog(activity, "", "请输入单价");
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setTitleText("请输入单价");
                    dialog.setShow("修改所有价格");
                    dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {

                        @Override
                        public void onClick(KeyboardViewDialog dialog) {
                            dialog.dismiss();
                            String price = dialog.getText();
                            sourceChangeColorPrice(price, 1);

                        }
                    }).setOkClickListener2(new KeyboardViewDialog.OnCustomDialogClickListener() {

                        @Override
                        public void onClick(KeyboardViewDialog dialog) {
                            dialog.dismiss();
                            String price = dialog.getText();
                            sourceChangeColorPrice(price, 0);
                        }
                    }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {

                        @Override
                        public void onClick(KeyboardViewDialog dialog) {
                            dialog.dismiss();
                        }
                    }).setTop(true, true, 4, false);
                    dialog.show();


                }
                break;
            case R.id.tv_right_btn:
                // The stock-detail entry (id 26) is offered only online; the pick returns through
                // handler message 1 to showtype.
                mlist = new ArrayList<>();

                GvDate gvDate1 = new GvDate(1, "编辑商品", "iconbj");
                mlist.add(gvDate1);
                if (!isOffline) {
                    GvDate gvDate2 = new GvDate(26, "库存详情", "iconkc");
                    mlist.add(gvDate2);
                }

                ppMenuView = new PopDialogGridview(activity, mlist, mMyHandler,
                        1);
                ppMenuView.showUp(tvRightBtn);

                break;
            case R.id.iv_pricechange:
                // The table adapters are refilled with the same colors so that getquantity redraws
                // every cell as either quantity or price.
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
        }
    }

    public void onClickHorizontalListView(int position) {
        // In single mode the tapped color replaces the selection. In multi mode the tap toggles
        // its flag, and the first color picked becomes colorSelector.
        if (position < horizontalAdapter.getCount()) {
            ArrayList<SkuEntity> colorList = horizontalAdapter.getT();

            SkuEntity skuEntity = colorList.get(position);
            if (!isAddNum) {
                if (!skuEntity.isFlag()) {
                    // The previously selected color loses its flag before the tapped one gets it,
                    // so exactly one stays flagged.
                    colorList.get(colorSelector).setFlag(false);
                    colorList.get(position).setFlag(true);
                }
                colorSelector = position;
                arrayListSelect = new ArrayList<>();
                arrayListSelect.add("" + colorSelector);
                show(colorList);
            } else {
                // Multi mode: turning a color on adds it to the selection; when the selection was
                // empty it also becomes colorSelector and the list is redrawn for it.
                boolean flag = skuEntity.isFlag();
                skuEntity.setFlag(!flag);
                if (skuEntity.isFlag()) {
                    if (arrayListSelect.size() == 0) {
                        colorSelector = position;
                        arrayListSelect = new ArrayList<>();
                        arrayListSelect.add("" + colorSelector);
                        show(colorList);
                    } else {
                        arrayListSelect.add("" + position);
                    }
                } else {
                    // The last selected color cannot be turned off: its flag is restored. Removal
                    // is by string value, so with ["2","5"] a tap on 5 leaves ["2"], and
                    // colorSelector becomes 2.
                    if (arrayListSelect.size() == 1) {
                        skuEntity.setFlag(flag);
                    } else {
                        arrayListSelect.remove("" + position);
                    }
                    if (arrayListSelect.size() == 1) {
                        this.colorSelector = Integer.parseInt(arrayListSelect.get(0));
                        show(colorList);
                    }
                }
                horizontalAdapter.updateListView(colorList);
            }
        }

    }

    /**
     * Recomputes the rows of colorSelector, then refreshes the row list, the color grid and the
     * picture, in that order.
     */
    private void show(ArrayList<SkuEntity> colorList) {
        inventoryItemDatas2 = getdata2();
        addGoodsItemAdapter.updateListView(inventoryItemDatas2);
        horizontalAdapter.updateListView(colorList);
        showPic(colorList, colorSelector);
    }

    public ArrayList<InventoryItemData> getdata2() {
        // Filters all rows by the colorguid of the color at colorSelector in the grid list; the
        // rows are shared objects, so edits through either list reach the same data.
        ArrayList<InventoryItemData> inventoryItemDatas2 = new ArrayList<>();
        ArrayList<SkuEntity> t = horizontalAdapter.getT();
        int length = inventoryItemDatas2all.size();
        for (int i = 0; i < length; i++) {
            if (inventoryItemDatas2all.get(i).getColorguid().equals(t.get(colorSelector).getColorguid())) {
                inventoryItemDatas2.add(inventoryItemDatas2all.get(i));
            }
        }
        return inventoryItemDatas2;

    }

    private ServiceConnection conn;
    private IScanInterface scanInterface;
    private boolean isConn = false;
    private ScanCodeOrder scanCodeOrder = null;

    /**
     * The connection callbacks keep scanInterface and isConn current; onDestroy unbinds through
     * the same conn object.
     */
    public void bindScannerService() {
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

    private BroadcastReceiver receiver;
    private int netType = 0;
    /**
     * After a 1011 response each request sets netType and logs in again; this callback then
     * repeats the matching request: 0 scan, 1 stock, 2 picture upload, 3 store-number flag.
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
                    UpDateUserShowStoreNumber(shownum2, groupPosition, tv_invent);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Arguments of the last store-number request, kept so that the re-login callback can repeat it
     * unchanged.
     */
    private int shownum2;
    private int groupPosition;
    private TextView tv_invent;

    private void registerReceiver() {
        // Non-empty codes go to saomiaocode only when the receiving context is this activity.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String data = intent.getStringExtra(DATA);
                if (context instanceof AddGoodsInIventoryActivity) {
                    if (data != null && !data.isEmpty()) {
                        saomiaocode(data);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_DATA_CODE_RECEIVED);
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Receiver and service exist only on the branded-device path, hence the null checks before
        // releasing them.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (conn != null) {
            unbindService(conn);
        }
    }

    private void saomiaocode(String etcode) {
        // Scans are handled only when the scan-mode setting equals "标签码"; other modes ignore them
        // here.
        if (ToolString.getInstance().valueSaomiao().trim().equals("标签码")) {
            barcodeAll(etcode);
        }
    }

    private void PicUpLoadsave() {
        // Sends the PicUpLoad built in savePic. 1011 triggers re-login and a retry, other non-zero
        // codes show the error, and success shows the uploaded picture at width 200.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).PicUpLoad(picUpLoad).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse o) {
                if (o.code == 1011) {
                    netType = 2;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                } else if (o.code != 0) {
                    String message = api2 + "product/picUpLoad 返回错误信息 ：" + o.message + "(" + o.code + ")";
                    ToolDialog.dialogShow(activity, o.code, o.message, message, 79831);
                } else {
                    ImageShowManager.getInstance().setNormalImageCircle(url + "?width=" + 200, ivOval);
                }
            }
        }, activity, true, api2 + "product/picUpLoad"));
    }

    /**
     * The arguments are stored first so that a re-login retry can repeat the call. The request
     * sends true unless shownum2 is 2.
     */
    private void UpDateUserShowStoreNumber(int shownum2, int groupPosition, TextView tv_invent) {
        this.shownum2 = shownum2;
        this.groupPosition = groupPosition;
        this.tv_invent = tv_invent;
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).UpDateUserShowStoreNumber(phone, shownum2 != 2).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse o) {
                if (o.code == 1011) {
                    netType = 3;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                } else if (o.code != 0) {
                    String message = api2 + "LoginService/UpDateUserShowStoreNumber 返回错误：" + o.message + "(" + o.code + ")";
                    ToolDialog.dialogShow(activity, o.code, o.message, message, 79831);
                } else {
                    // On success the row's shownum flips between 1 and 2, with 0 first resolved
                    // from showstorenumber. Example: 0 with showstorenumber true becomes 2, then
                    // flips to 1, so the text reads "有货" when quantity + originstore > 0 and "没货"
                    // otherwise.
                    InventoryItemData inventoryItemData = addGoodsItemAdapter.getT().get(groupPosition);
                    int anInt = inventoryItemData.getShownum();
                    if (anInt == 0) {
                        anInt = showstorenumber ? 2 : 1;
                    }
                    addGoodsItemAdapter.getT().get(groupPosition).setShownum(anInt == 2 ? 1 : 2);
                    int newShownum = addGoodsItemAdapter.getT().get(groupPosition).getShownum();
                    long originstore = inventoryItemData.getOriginstore();
                    if (inventoryItemData.getQuantity() + originstore > 0)
                        if (newShownum == 2) {
                            tv_invent.setText(originstore + "");
                        } else {
                            tv_invent.setText("有货");
                        }
                    else {
                        if (newShownum == 2) {
                            tv_invent.setText(originstore + "");
                        } else {
                            tv_invent.setText("没货");
                        }
                    }
                    // 缓存
                    ToolFile.putBoolean(phone + "showstorenumber", anInt != 2);
                }
            }
        }, null, true, api2 + "LoginService/UpDateUserShowStoreNumber "));
    }

    private void barcodeAll(String etcode) {
        // One fixed code string is skipped without a request. Missing client or level guids are
        // replaced by the fixed default guid.
        this.etcode = etcode;
        if (!etcode.equals("http://weixin.qq.com/r/oUQRCT7EXGMjrXpq9xGz")) {
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ScanCodeOrder(etcode, inventoryDate.getClientguid() == null ? "00000000-0000-0000-0000-000000000000" : inventoryDate.getClientguid(), inventoryDate.getLguid() == null ? "00000000-0000-0000-0000-000000000000" : inventoryDate.getLguid(), "1", inventoryDate.getSguid(), true).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ScanCodeOrder>>() {
                @Override
                public void onNext(GlobalResponse<ScanCodeOrder> o) {
                    if (o.code == 1011) {
                        netType = 0;
                        LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                        toolLogin.jump(loginPost, 0);
                    } else if (o.code == 0) {
                        scanCodeOrder = o.data;
                        if (scanCodeOrder == null) {
                            ToolDialog.dialogShow(activity, "系统中没有该标签码");
                        } else {
                            scanCodeOrder.setCode(etcode);
                            sourceScan();
                        }
                    } else {
                        // Failures play the fail sound when sounds are on; code 358 uses the red
                        // dialog, which also shows the scanned code.
                        if (isplay) {
                            if (mediaPlayerFaile == null) {
                                mediaPlayerFaile = MediaPlayer.create(activity, R.raw.fail);
                            }
                            mediaPlayerFaile.start();
                        }
                        String message2 = o.message;
                        String message = api2 + "LBLabel/ScanCodeOrder 返回错误信息 ：" + message2 + "(" + o.code + ")";
                        if (o.code == 358) {
                            ToolDialog.dialogShowRed(activity, o.code, message2, etcode, message, 79831);
                        } else
                            ToolDialog.dialogShow(activity, o.code, message2, message, 79831);
                    }
                }
            }, activity, false, api2 + "LBLabel/ScanCodeOrder "));
        }

    }

    private void sourceScan() {
        // Counts a scan only when the label belongs to this product and rows for the current color
        // are showing. Each row in all rows is checked in turn.
        if (type != null && scanCodeOrder.getPguid().equals(type)) {
            if (inventoryItemDatas2 != null && inventoryItemDatas2.size() != 0) {
                if (inventoryItemDatas2all != null) {
                    int sizess = inventoryItemDatas2all.size();
                    for (int i = 0; i < sizess; i++) {
                        // A row that already carries this code gets one more piece (packagecount
                        // 1) or one more package. Example: packagecount 6, groupcount 1 and
                        // piececount 2 become groupcount 2, so quantity 2 × 6 + 2 = 14.
                        if (inventoryItemDatas2all.get(i).getCode() != null && inventoryItemDatas2all.get(i).getCode().equals(scanCodeOrder.getCode())) {
                            inventoryItemDatas2all.get(i).setCode(scanCodeOrder.getCode());
                            if (packagecount == 1) {
                                long piececount = inventoryItemDatas2all.get(i).getPiececount() + 1;
                                inventoryItemDatas2all.get(i).setPiececount(piececount);
                            } else {
                                int groupcount = inventoryItemDatas2all.get(i).getGroupcount() + 1;
                                inventoryItemDatas2all.get(i).setGroupcount(groupcount);
                            }
                            long quantity = inventoryItemDatas2all.get(i).getGroupcount() * packagecount + inventoryItemDatas2all.get(i).getPiececount();
                            inventoryItemDatas2all.get(i).setQuantity(quantity);
                        } else if (inventoryItemDatas2all.get(i).getColorguid().equals(scanCodeOrder.getColorguid())
                                && inventoryItemDatas2all.get(i).getSizeguid().equals(scanCodeOrder.getSizeguid())
                                && !inventoryItemDatas2all.get(i).isReturngoods()) {
                            inventoryItemDatas2all.get(i).setCode(scanCodeOrder.getCode());
                            if (packagecount == 1) {
                                long piececount = inventoryItemDatas2all.get(i).getPiececount() + 1;
                                inventoryItemDatas2all.get(i).setPiececount(piececount);
                            } else {
                                int groupcount = inventoryItemDatas2all.get(i).getGroupcount() + 1;
                                inventoryItemDatas2all.get(i).setGroupcount(groupcount);
                            }
                            long quantity = inventoryItemDatas2all.get(i).getGroupcount() * packagecount + inventoryItemDatas2all.get(i).getPiececount();
                            inventoryItemDatas2all.get(i).setQuantity(quantity);
                            if (ordertype == 3) {
                                inventoryItemDatas2all.get(i).setBreakqty(inventoryItemDatas2all.get(i).getQuantity() - inventoryItemDatas2all.get(i).getOriginstore());
                                if (inventoryItemDatas2all.get(i).getQuantity() == 0) {
                                    inventoryItemDatas2all.get(i).setIszero(true);
                                }
                            }
                        }
                    }
                }
            }
            adapternotify();
        } else {
            ToolDialog.dialogShow(activity, "商品中没有该标签码");
        }
    }

    @Override
    public void doBusiness() {
        // initDate needs the draft read in initView; without it the screen stays empty.
        if (inventoryDate != null) {
            initDate();
        }
    }

    private void initDate() {
        // Starts a fresh detail for this product; soucreChange later fills it and merges in any
        // saved values.
        inventoryDateDetail = new InventoryDateDetail();
        inventoryDateDetail.setPguid(type);
        // currentlguid survives reloads and can be changed by a price-level pick (request 10); it
        // falls back to the draft's level and then to the fixed default guid.
        if (currentlguid == null)
            currentlguid = inventoryDate.getLguid();
        if (currentlguid == null) {
            currentlguid = "00000000-0000-0000-0000-000000000000";
        }
        inventoryDateDetail.setLguid(currentlguid);
        try {
            DaoSession daoSession = MyApplication.getInstance().getDaoSession();
            if (type != null) {
                GoodsinfoDao goodsinfoDao = daoSession.getGoodsinfoDao();
                // Looks up the product by guid. When it is missing, the activity closes with
                // result code 2.
                List<Goodsinfo> list = goodsinfoDao.queryBuilder().where(GoodsinfoDao.Properties.guid.eq(type)).distinct().list();
                if (list.size() != 0) {
                    Goodsinfo goodsinfo = list.get(0);
                    this.goodsinfo = new ProInfo();
                    // The package count chosen here drives every quantity formula and the unit
                    // mode selected below.
                    packagecount = goodsinfo.getPackagecount();
                    this.goodsinfo.setPicurl(goodsinfo.getPicurl());
                    this.goodsinfo.setName(goodsinfo.getName());
                    this.goodsinfo.setGuid(type);
                    this.goodsinfo.setItemnum(goodsinfo.getItemnum());
                    this.goodsinfo.setItemno(goodsinfo.getItemno());
                    this.goodsinfo.setCprice(goodsinfo.getCprice());
                    this.goodsinfo.setTprice(goodsinfo.getTprice());
                    this.goodsinfo.setClientprice(0);
                    this.goodsinfo.setPackagecount(goodsinfo.getPackagecount());

                    this.goodsinfo.setSunit(goodsinfo.getSunit());
                    this.goodsinfo.setBunit(goodsinfo.getBunit());
                    packageUnit = this.goodsinfo.getBunit();
                    productUnit = this.goodsinfo.getSunit();
                    // Missing units fall back to the settings and then to "件" and "手".
                    if (productUnit == null) {
                        productUnit = ToolString.getInstance().getProductUnit() == null ? "件" : ToolString.getInstance().getProductUnit();
                    }
                    if (packageUnit == null) {
                        packageUnit = ToolString.getInstance().getPackageUnit() == null ? "手" : ToolString.getInstance().getPackageUnit();
                    }
                    addGoodsItemAdapter.set(productUnit, packageUnit);
                    tv_page.setText(packageUnit);
                    tv_page2.setText(productUnit);

                    // Packaged products start in package mode 1 with the package row shown; others
                    // use mode -1 with single units only.
                    if (packagecount != 1) {
                        ll_package.setVisibility(View.VISIBLE);
                        tv_packagecount.setVisibility(View.VISIBLE);
                        show(1);
                    } else if (addGoodsItemAdapter != null) {
                        show(-1);
                        tv_packagecount.setVisibility(View.INVISIBLE);
                        ll_package.setVisibility(View.GONE);
                    }


                    int priceju = 0;
                    int raio = 100;
                    // slevel is a JSON list of level prices. The first entry whose guid equals the
                    // draft's level guid sets the client price addition and the rate on goodsinfo;
                    // with no match, the rate on goodsinfo is left unset here.
                    String slevel = goodsinfo.getSlevel();
                    if (slevel != null && !slevel.equals("[]") && !slevel.equals("")) {
                        List<CustomerPrice> list1 = ToolGson.getInstance().jsonToList(slevel, CustomerPrice.class);
                        for (CustomerPrice customerPrice : list1) {
                            if (customerPrice.getGuid().equals(inventoryDate.getLguid())) {
                                priceju = customerPrice.getTprice();
                                this.goodsinfo.setClientprice(priceju);
                                raio = customerPrice.getRate();
                                this.goodsinfo.setRate(raio);
                                break;
                            }
                        }
                    }//客户返点

                    // Per-SKU price additions (cprice, tprice) for every color × size of the
                    // product; combinations without a record get 0 below.
                    Cursor allcolor = MyApplication.getInstance().getDb().rawQuery("select ProSKUs.colorguid,ProSKUs.sizeguid,ProSKUs.cprice,ProSKUs.tprice from ProSKUs where ProSKUs.pguid = ?", new String[]{type});

                    ArrayList<Sku> skus = new ArrayList<>();
                    if (allcolor != null) {
                        // On an empty result moveToFirst leaves the cursor after the last row, so
                        // the loop is skipped.
                        allcolor.moveToFirst();
                        while (!allcolor.isAfterLast()) {
                            Sku sku = new Sku();
                            String colorguidDB = allcolor.getString(allcolor.getColumnIndex("colorguid"));
                            String sizeguidDB = allcolor.getString(allcolor.getColumnIndex("sizeguid"));
                            int cprice = allcolor.getInt(allcolor.getColumnIndex("cprice"));
                            int tprice = allcolor.getInt(allcolor.getColumnIndex("tprice"));
                            sku.setColorguid(colorguidDB);
                            sku.setSizeguid(sizeguidDB);
                            sku.setCprice(cprice);
                            sku.setTprice(tprice);

                            skus.add(sku);
                            allcolor.moveToNext();
                        }
                        allcolor.close();
                    }
                    // The left outer join keeps colors that have no ProDicts entry; ordering by
                    // ProDicts.orderno gives the display order of colors.
                    Cursor colors2 = MyApplication.getInstance().getDb().rawQuery("select ProColors.dguid,ProColors.name,ProColors.picurl from ProColors left outer join ProDicts  on ProColors.dguid = ProDicts.guid where ProColors.pguid = ? order by ProDicts.orderno", new String[]{type});
                    this.proColorses = new ArrayList<>();

                    if (colors2 != null) {
                        colors2.moveToFirst();
                        while (!colors2.isAfterLast()) {
                            ProColors proColors = new ProColors();
                            String dguid = colors2.getString(colors2.getColumnIndex("dguid"));
                            String name = colors2.getString(colors2.getColumnIndex("name"));
                            String picurl = colors2.getString(colors2.getColumnIndex("picurl"));
                            proColors.setPicurl(picurl);
                            proColors.setDguid(dguid);
                            proColors.setName(name);

                            proColorses.add(proColors);
                            colors2.moveToNext();
                        }
                        colors2.close();
                    }
                    // Sizes are loaded and ordered the same way as colors.
                    Cursor sizes2 = MyApplication.getInstance().getDb().rawQuery("select ProSizes.dguid,ProSizes.name from ProSizes left outer join ProDicts  on ProSizes.dguid = ProDicts.guid where ProSizes.pguid = ? order by ProDicts.orderno", new String[]{type});
                    this.proSizes = new ArrayList<>();
                    if (sizes2 != null) {
                        sizes2.moveToFirst();
                        while (!sizes2.isAfterLast()) {
                            ProSizes proSizes = new ProSizes();
                            String dguid = sizes2.getString(sizes2.getColumnIndex("dguid"));
                            String name = sizes2.getString(sizes2.getColumnIndex("name"));
                            proSizes.setDguid(dguid);
                            proSizes.setName(name);
                            this.proSizes.add(proSizes);
                            sizes2.moveToNext();
                        }
                        sizes2.close();
                    }

                    ArrayList<SkuEntity> colorList = new ArrayList<>();

                    int colorlist = proColorses.size();
                    int sizeslist = proSizes.size();

                    // A single size hides the color grid and picks "货号级" (one color) or "颜色级"
                    // (several colors); several sizes pick "尺码级" with the grid shown.
                    if (sizeslist == 1) {
                        if (colorlist == 1) {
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


                    if (addGoodsItemAdapter != null)
                        addGoodsItemAdapter.setConfigValue(configValue);

                    // Single-size levels switch to direct row editing and the one-dimensional
                    // view; "尺码级" with one color also hides the grid and its header.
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
                        if (colorlist == 1) {
                            erwei = false;
                            ll_tgb.setVisibility(View.GONE);
                            ll_show_tgb.setVisibility(View.GONE);
                        } else {
                            ll_tgb.setVisibility(View.VISIBLE);
                            ll_show_tgb.setVisibility(View.VISIBLE);
                        }
                    }

                    // Builds one SkuEntity per color with one Sku per size, in the same order as
                    // the two queries; each Sku copies the SKU price additions when a matching
                    // record exists.
                    for (int color = 0; color < colorlist; color++) {
                        ProColors proColors = proColorses.get(color);
                        SkuEntity skuEntity = new SkuEntity();
                        String colorguid = proColors.getDguid();
                        skuEntity.setColorguid(colorguid);
                        skuEntity.setPicurl(proColors.getPicurl());
                        skuEntity.setName(proColors.getName());
                        ArrayList<Sku> sizes1 = new ArrayList<>();
                        for (int size = 0; size < sizeslist; size++) {
                            ProSizes proSizes = this.proSizes.get(size);
                            String sizeguid = proSizes.getDguid();
                            Sku sku = new Sku(type, colorguid, sizeguid, 0, 0);
                            sku.setName(proSizes.getName());
                            if (skus.size() != 0) {
                                for (Sku ss : skus) {
                                    if (ss.getColorguid().equals(colorguid) && ss.getSizeguid().equals(sizeguid)) {
                                        sku.setTprice(ss.getTprice());
                                        sku.setCprice(ss.getCprice());
                                        break;
                                    }
                                }
                            }
                            sizes1.add(sku);
                        }

                        skuEntity.setSizes(sizes1);

                        colorList.add(skuEntity);

                    }


                    if (this.goodsinfo != null) {
                        this.goodsinfo.setColors(colorList);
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
                        this.goodsinfo.setPackagecount(packagecount);
                        this.goodsinfo.setColors(colorList);
                        this.goodsinfo.setClientprice(priceju);
                        this.goodsinfo.setRate(raio);
                    }
                    // Next step: stock quantities (cached or fetched), then soucreChange builds
                    // the rows.
                    socktInfo();
                } else {
                    Intent intent = new Intent();
                    activity.setResult(2, intent);
                    activity.finish();
                }
            }
        } catch (Exception e) {
            ToolSql toolSql = ToolSql.getInstance();
            toolSql.down(0, activity, e);
        }
    }

    private void adapter() {
        // Shows the table instead of the list. right() adds the header and total entries before
        // the adapters are filled, and the adapters are created on first use.
        include_sizemore.setVisibility(View.VISIBLE);
        include_size_lever.setVisibility(View.GONE);
        ll_show_price.setVisibility(View.VISIBLE);
        ll_package.setVisibility(View.GONE);
        tv_packagecount.setVisibility(View.INVISIBLE);
        right();
        if (mLeftAdapter == null) {
            initTableView();
        }

        mLeftAdapter.addData(proColorses, false);
        mRightAdapter.addData(proColorses, false);


    }

    public void initTableView() {
        // Left column: one cell per entry of proColorses, tagged "row%-1" so a tap edits the whole
        // color row. The "合计" row is not clickable and the header row hides its number and price
        // cells.
        mLeftAdapter = new AbsCommonAdapter<ProColors>(activity, R.layout.item_include_buyorderhd) {

            @Override
            public void convert(AbsViewHolder holder, ProColors bean, final int position) {
                final TextView textView = holder.getView(R.id.tv_table_title_0);
                textView.setText(bean.getName());
                textView.setTag(position + "%-1");


                TextView tv_price = holder.getView(R.id.tv_price);
                TextView tv_num = holder.getView(R.id.tv_num);

                if (bean.getName().equals("合计")) {
                    tv_num.setVisibility(View.GONE);
                    tv_price.setVisibility(View.GONE);
                    textView.setOnClickListener(null);
                } else {
                    if (position == 0) {
                        tv_num.setVisibility(View.GONE);
                        tv_price.setVisibility(View.GONE);
                    } else {
                        // The small number and price cells are shown only in price mode; in
                        // quantity mode the cell shows only the color name.
                        if (!shownum) {
                            tv_num.setVisibility(View.VISIBLE);
                            tv_price.setVisibility(View.VISIBLE);
                        } else {
                            tv_num.setVisibility(View.GONE);
                            tv_price.setVisibility(View.GONE);

                        }
                    }
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onClickView(view, 0);
                        }
                    });
                }


            }
        };

        mRightAdapter = new AbsCommonAdapter<ProColors>(activity, R.layout.table_buyorder_itemhd) {
            // Right part: each color row inflates one cell per size, tagged "row%column", and each
            // rebind removes the old cells first.
            @Override
            public void convert(AbsViewHolder holder, ProColors bean, final int position) {
                LinearLayout ll_item = holder.getView(R.id.ll_item);
                ll_item.removeAllViews();
                int size = proSizes.size();
                for (int i = 0; i < size; i++) {
                    View view = LayoutInflater.from(activity).inflate(R.layout.item_include_report2hd, null);

                    TextView textView2 = view.findViewById(R.id.tv_table_title_0);
                    TextView tv_price = view.findViewById(R.id.tv_table_title_1);
                    if (!shownum) {
                        tv_price.setVisibility(View.VISIBLE);
                    } else {
                        tv_price.setVisibility(View.GONE);
                    }


                    textView2.setTag(position + "%" + i);
                    // Header row (-1): size names, with taps treated as header taps (type 0) that
                    // edit a whole size column.
                    if (bean.getDguid().equals("-1") && !proSizes.get(i).getDguid().equals("-2")) {
                        textView2.setText(proSizes.get(i).getName());
                        tv_price.setVisibility(View.GONE);
                        textView2.setBackgroundColor(Color.parseColor("#F0F8F8"));
                        textView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onClickView(view, 0);
                            }
                        });
                    } else if (!bean.getDguid().equals("-2") && !proSizes.get(i).getDguid().equals("-2")) {
                        String text1 = getquantity(position, i);
                        textView2.setText(text1);
                        String text = getstorequantity(position, i);
                        if (shownum) {
                            if (text1.indexOf("-") != -1) {
                                textView2.setTextColor(Color.parseColor("#ff0000"));
                            } else {
                                textView2.setTextColor(Color.parseColor("#0D0D0D"));
                            }
                        } else {
                            textView2.setTextColor(Color.parseColor("#0D0D0D"));
                        }
                        tv_price.setText(text);
                        textView2.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        textView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onClickView(view, 1);
                            }
                        });
                    } else {
                        // Total row and column: the corner shows "合计" and the other cells show
                        // sums. None of them is clickable and none shows a price.
                        if (proSizes.get(i).getDguid().equals("-2") && bean.getDguid().equals("-1")) {
                            textView2.setText("合计");
                            textView2.setBackgroundColor(Color.parseColor("#F0F8F8"));
                        } else {
                            textView2.setText(getquantity(position, i));
                            textView2.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        }
                        textView2.setOnClickListener(null);
                        tv_price.setVisibility(View.GONE);
                    }
                    ll_item.addView(view);
                }


            }
        };
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    private void onClickView(View v, int type) {
        // Highlights the tapped cell and parses its tag. Example: "3%-1" calls addnumAll(3, -1),
        // which edits every size of color row 3.
        textView = (TextView) v;
        typeItem = type;
        textView.setBackgroundColor(Color.parseColor("#1e82d2"));
        String tag = (String) v.getTag();
        String[] strings = tag.split("%");
        int s1 = Integer.parseInt(strings[0]);
        int s2 = Integer.parseInt(strings[1]);
        addnumAll(s1, s2);
    }


    private String getstorequantity(int error1, int error2) {
        // Returns "" for total cells and unknown combinations. Without a reservation it returns
        // the stock, or "" when the stock is 0; with one it returns "stock/(unfinishquantity +
        // quantitycash − stock)", for example 5, 8 and 0 give "5/3".
        String colorguid = proColorses.get(error1).getDguid();
        String sizegud = proSizes.get(error2).getDguid();
        int leng = colorSizes.size();
        int i1 = -1;
        if (colorguid.equals("-2") || sizegud.equals("-2")) {
            return "";
        }
        for (int i = 0; i < leng; i++) {
            InventoryItemData inventoryItemData1 = colorSizes.get(i);
            if (inventoryItemData1.getColorguid().equals(colorguid) && inventoryItemData1.getSizeguid().equals(sizegud)) {
                i1 = i;
                break;
            }
        }
        if (i1 == -1) {
            return "";
        }
        long originstore = colorSizes.get(i1).getOriginstore();
        if (reserveguid == null) {
            return originstore != 0 ? originstore + "" : "";
        } else {
            return originstore + "/" + (colorSizes.get(i1).getUnfinishquantity() + colorSizes.get(i1).getQuantitycash() - originstore);
        }
    }

    private String getquantity(int error1, int error2) {
        // Both ids "-2" give the grand total; color "-2" sums a size column and size "-2" sums a
        // color row. Totals show only in quantity mode and only when non-zero.
        String colorguid = proColorses.get(error1).getDguid();
        String sizegud = proSizes.get(error2).getDguid();
        if (colorSizes == null) {
            colorSizes = new ArrayList<>();
        }

        int leng = colorSizes.size();
        if (colorguid.equals("-2") && sizegud.equals("-2")) {
            int ii = 0;
            for (int i = 0; i < leng; i++) {
                InventoryItemData inventoryItemData1 = colorSizes.get(i);
                ii += inventoryItemData1.getQuantity();
            }
            if (shownum && ii != 0) {
                return ii + "";
            }
            return "";
        } else if (colorguid.equals("-2")) {
            int ii = 0;
            for (int i = 0; i < leng; i++) {
                InventoryItemData inventoryItemData1 = colorSizes.get(i);
                if (inventoryItemData1.getSizeguid().equals(sizegud)) {
                    ii += inventoryItemData1.getQuantity();
                }
            }
            if (shownum && ii != 0)
                return ii + "";
            else
                return "";
        } else if (sizegud.equals("-2")) {
            int ii = 0;
            for (int i = 0; i < leng; i++) {
                InventoryItemData inventoryItemData1 = colorSizes.get(i);
                if (inventoryItemData1.getColorguid().equals(colorguid)) {
                    ii += inventoryItemData1.getQuantity();
                }
            }
            if (shownum && ii != 0) return ii + "";
            else {
                return "";
            }
        } else {
            // Single cell: a quantity of 0 shows "0" only when the row is marked iszero, otherwise
            // blank. Price mode shows "¥" and the price in thousandths divided by 1000.
            for (int i = 0; i < leng; i++) {
                InventoryItemData inventoryItemData1 = colorSizes.get(i);
                if (inventoryItemData1.getColorguid().equals(colorguid) && inventoryItemData1.getSizeguid().equals(sizegud)) {
                    long quantity1 = inventoryItemData1.getQuantity();
                    if (shownum) {
                        return quantity1 == 0 ? (inventoryItemData1.iszero() ? "0" : "") : quantity1 + "";
                    } else {
                        return "¥" + ToolString.getInstance().getCPriceFromPermosstion2Show(inventoryDate.getOrdertype(), product_costprice, (inventoryItemData1.getPrice() / 1000.00));
                    }
                } else if (i == leng - 1) {
                    return "";
                }

            }
        }
        return "";
    }

    private void right() {
        // Adds the "合计" column and row only when there are more than one size and more than one
        // color, and the last-element checks keep a repeated call from adding the same total
        // twice. The header row is always put at index 0.
        int sizes1 = proColorses.size();
        int colors2 = proSizes.size();
        if (colors2 > 1 && sizes1 > 1 && !proSizes.get(colors2 - 1).getDguid().equals("-2")) {
            ProSizes sizes2 = new ProSizes();
            sizes2.setDguid("-2");
            sizes2.setName("合计");
            proSizes.add(sizes2);
        }
        if (sizes1 > 1 && colors2 > 1 && !proColorses.get(sizes1 - 1).getDguid().equals("-2")) {
            ProColors colors3 = new ProColors();
            colors3.setDguid("-2");
            colors3.setName("合计");
            proColorses.add(colors3);
        }
        if (!proColorses.get(0).getDguid().equals("-1")) {
            ProColors colors3 = new ProColors();
            colors3.setDguid("-1");
            colors3.setName("颜色/尺码");
            proColorses.add(0, colors3);
        }
    }

    private void socktInfo() {
        // Uses stock info cached on the saved detail when present; the save path clears that
        // cache, so most opens fetch from the server.
        int position = getPosition(type);
        if (position != -1) {
            InventoryDateDetail inventoryDateDetail = inventoryDate.getDetails().get(position);
            ProStoreInfoV proStoreInfoV = inventoryDateDetail.getProStoreInfoV();
            if (proStoreInfoV != null) {
                price(proStoreInfoV);
                return;
            }
        }
        network();

    }

    private void network() {
        // The default product skips the stock request and builds its rows with no stock figures.
        if (goodDefaultSave.getPguid().equals(type)) {
            price(null);
        } else
            ProStoreInfo_v2();
    }

    private ProStoreInfoV proStoreInfoV = null;

    private void ProStoreInfo_v2() {
        // Fetches stock for this product, store, client and order type. 1011 triggers re-login and
        // a retry, and success caches the result and continues into price().
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProStoreInfo_v2(type, inventoryDate.getSguid(), inventoryDate.getClientguid(), inventoryDate.getOrdertype()).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ProStoreInfoV>>() {
            @Override
            public void onNext(GlobalResponse<ProStoreInfoV> o) {
                if (o.code == 1011) {
                    netType = 1;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                } else if (o.code != 0) {
                    String message = api2 + "Product/ProStoreInfo_v2 返回错误信息 ：" + o.message + "(" + o.code + ")";
                    ToolDialog.dialogShow(activity, o.code, o.message, message, 79831);
                } else {
                    proStoreInfoV = o.data;
                    price(proStoreInfoV);
                }
            }
        }, activity, true, api2 + "Product/ProStoreInfo_v2"));

    }

    private void price(ProStoreInfoV proStoreInfoV) {
        // Copies each store quantity onto the Sku with the same color and size; soucreChange later
        // reads it as originstore. soucreChange runs even without stock info.
        if (proStoreInfoV != null) {
            ArrayList<ProStoreInfo> proStoreInfos = proStoreInfoV.getStores();
            if (proStoreInfos != null && proStoreInfos.size() != 0) {
                ArrayList<SkuEntity> colors = goodsinfo.getColors();
                for (ProStoreInfo proStoreInfo : proStoreInfos) {
                    for (SkuEntity skuEntity : colors) {
                        ArrayList<Sku> skues = skuEntity.getSizes();
                        for (Sku sku : skues) {
                            if (sku.getColorguid().equals(proStoreInfo.getColorguid()) && sku.getSizeguid().equals(proStoreInfo.getSizeguid())) {
                                sku.setQuantity(proStoreInfo.getQuantity());
                            }
                        }
                    }
                }
            }
        }
        soucreChange();
    }


    private void upsource() {
        // Puts the current rows into the in-memory draft with this detail at the front, without
        // writing the file, then clones the draft into inventoryDateEditor, which the return from
        // the product editor adopts.
        ArrayList<InventoryItemData> data = nozero(inventoryItemDatas2all);
        if (inventoryDateDetail != null) {
            inventoryDateDetail.setColorsizes(data);
            position = getPosition(type);//根据商品guid取出此商品单据
            if (position == -1) {
                if (inventoryDate.getDetails() == null) {
                    ArrayList<InventoryDateDetail> InventoryDateDetails = new ArrayList<>();
                    InventoryDateDetails.add(inventoryDateDetail);
                    inventoryDate.setDetails(InventoryDateDetails);
                } else {
                    inventoryDate.getDetails().add(0, inventoryDateDetail);
                }
            } else {
                inventoryDate.getDetails().remove(position);
                inventoryDate.getDetails().add(0, inventoryDateDetail);
            }

        }
        inventoryDateEditor = BeanCloneUtil.getInstance().cloneTo(inventoryDate);
    }

    private void upToGoods() {
        upsource();
        GoodsAddActivity.start(activity, type, -1, 1, 1);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled: 10 price level, 244 multi picker, 44 camera, 144 gallery, 1
        // product editor.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10:
                    CustomerPrice customerPrice = (CustomerPrice) data.getSerializableExtra("customerPrice");
                    currentlguid = customerPrice.getGuid();
                    inventoryDateDetail.setLguid(currentlguid);
                    // Computed before the default-product check, which returns without repricing.
                    // Example: tprice 5000 + level 500 at rate 90 gives 5500 × 90 / 100 = 4950 on
                    // every row, with integer division dropping fractions.
                    long tprice1 = (long) (goodsinfo.getTprice() + customerPrice.getTprice()) * customerPrice.getRate() / 100L;
                    if (goodDefaultSave != null && goodDefaultSave.getPguid() != null && type != null) {
                        if (goodDefaultSave.getPguid().equals(type)) {
                            return;
                        }
                    }
                    int size = inventoryItemDatas2all.size();
                    for (int i = 0; i < size; i++) {
                        inventoryItemDatas2all.get(i).setPrice(tprice1);
                    }
                    adapternotify();
                    break;
                case 244:
                    // An empty pick is ignored; otherwise the chosen paths are uploaded.
                    List<String> arrList = data.getStringArrayListExtra("selectItems");
                    if (arrList == null) {
                        arrList = new ArrayList<>();
                    }
                    if (arrList.size() == 0) break;
                    savePic(arrList);
                    break;
                case 44:
                    List<String> arrList2 = new ArrayList<String>();
                    arrList2.add(imageFilePath);
                    savePic(arrList2);
                    break;
                case 144:
                    // 从相册里面取照片
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // 4.4以上系统使用这个方法处理照片
                        imageFilePath = ImgUtil.getInstance().handleImageOnKitKat(activity, data);
                    } else {
                        // 4.4以下系统使用这个方法处理照片
                        imageFilePath = ImgUtil.getInstance().handleImageBeforeKitKat(activity, data);
                    }
                    // The gallery branch resolves the content result to a file path first, then
                    // uploads it the same way as a camera photo.
                    arrList2 = new ArrayList<String>();
                    arrList2.add(imageFilePath);
                    savePic(arrList2);
                    break;
                case 1:
                    // Returning from the product editor: the selection resets, the old package
                    // count is remembered for conversion, and the pre-edit copy becomes the draft.
                    // A sync starts when none is running, and delayRun reruns initDate when it
                    // finishes.
                    onac = 1;
                    isPackege = false;
                    packagecountUp = packagecount;
                    inventoryDate = inventoryDateEditor;
                    if (toolSql == null)
                        toolSql = ToolSql.getInstance();
                    if (toolSql.isComplete())
                        toolSql.sql(1, activity);
                    if (mMyHandler != null)
                        mMyHandler.postDelayed(delayRun, 500);
                    break;
            }
        }
    }

    private void savePic(List<String> arrList) {
        if (arrList != null) {
            // The progress dialog is dismissed 300 ms after the upload callback. A null result
            // shows a toast; otherwise the first file URL becomes the product picture.
            ToolUpPic.getInstance().savePic(arrList, activity, new ToolUpPic.PicUpBack() {
                @Override
                public void picBack(ArrayList<PicturePostBack> picPostBacks) {
                    if (tvCenter != null) {
                        tvCenter.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.dismissProgressDialog();
                            }
                        }, 300);
                    }
                    if (picPostBacks == null) {
                        Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
                    } else {
                        url = picPostBacks.get(0).getFileurl();
                        goodsinfo.setPicurl(url);
                        if (inventoryDateDetail != null) {
                            inventoryDateDetail.setPicurl(url);
                        }


                        picUpLoad = new PicUpLoad();
                        List<ImagePic> listImagePic = new ArrayList<>();
                        // JPEG files are stored as pictures; other types keep the file as mediaurl
                        // and the returned preview as picurl. The server call runs 10 ms later
                        // through PicUpLoadsave.
                        for (PicturePostBack picturePostBack : picPostBacks) {
                            ImagePic imagePic = new ImagePic();
                            if (picturePostBack.getMinetype().equals("image/jpg")) {
                                imagePic.setPicurl(picturePostBack.getFileurl());
                            } else {
                                imagePic.setMediaurl(picturePostBack.getFileurl());
                                imagePic.setPicurl(picturePostBack.getPicurl());
                            }
                            imagePic.setPictype(picturePostBack.getMinetype());
                            listImagePic.add(imagePic);
                        }
                        picUpLoad.setProimages(listImagePic);
                        picUpLoad.setGuid(goodsinfo.getGuid());
                        if (tvCenter != null) {
                            tvCenter.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    PicUpLoadsave();
                                }
                            }, 10);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        // The handler is cleared first so that a pending delayRun or reload message cannot run
        // initDate on torn-down state; the rest resets the fields and releases the media players.
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
            delayRun = null;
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
        if (addGoodsItemAdapter != null) {
            addGoodsItemAdapter.clearall();
            addGoodsItemAdapter = null;
        }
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


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is consumed. Back goes through back(), which restores the untouched
        // snapshot.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        //返回到上个界面
        String write = ToolGson.getInstance().toJson(inventoryDateSource);
        ToolFile.writeFile(phone + "order", write);
        Intent intent = new Intent();
        activity.setResult(1, intent);
        activity.finish();
    }


    private ArrayList<InventoryDateDetail> clear(ArrayList<InventoryDateDetail> InventoryDateDetails) {
        ArrayList<InventoryDateDetail> inventoryDateDetails2 = new ArrayList<>();
        for (InventoryDateDetail inventoryDateDetail : InventoryDateDetails) {
            ArrayList<InventoryItemData> inventoryItemDatas = inventoryDateDetail.getColorsizes();
            boolean is = false;
            for (InventoryItemData inventoryItemData : inventoryItemDatas) {
                if (inventoryItemData.getQuantity() != 0) {
                    is = true;
                    break;
                }
            }
            if (inventoryDateDetail.getQuantity() != 0 || is) {
                inventoryDateDetails2.add(inventoryDateDetail);
            }
        }
        return inventoryDateDetails2;
    }

    //    商品详情单价修改
    //更改单价
    private void sourceChangeColorPrice(String priceStr, int type) {
        // Input that is empty or not a real number counts as 0; a negative value shows a message
        // and changes nothing.
        double pirce = 0.0f;
        if (priceStr != null && !priceStr.equals("") && ToolString.getInstance().isrealNumber(priceStr)) {
            pirce = ToolString.getInstance().number(priceStr);
        }
        if (pirce < 0) {
            ToolDialog.dialig(activity, "输入价格不能是负数");
            return;
        }
        if (inventoryItemDatas2all != null) {
            int length = inventoryItemDatas2all.size();
            // Single-size levels take the adapter's list and reprice every row. For sizes, type 0
            // reprices all rows and type 1 reprices only rows whose color is flagged and selected.
            if (selectNoColor) {
                //颜色/货号
                inventoryItemDatas2all = addGoodsItemAdapter.getT();
                for (int i = 0; i < length; i++) {
                    // Prices are stored as whole thousandths of the shown unit. An input of
                    // 12.3456 becomes 12346, rounded to the nearest thousandth.
                    inventoryItemDatas2all.get(i).setPrice(((int) Math.round(pirce * 1000)));
                    inventoryItemDatas2all.get(i).setPricechange(true);
                }
            } else {
                // 尺码
                ArrayList<SkuEntity> s = horizontalAdapter.getT();
                int size2 = arrayListSelect.size();
                if (type == 0) {
                    for (int i = 0; i < length; i++) {
                        inventoryItemDatas2all.get(i).setPrice(((int) Math.round(pirce * 1000)));
                        inventoryItemDatas2all.get(i).setPricechange(true);
                    }
                } else {
                    for (int i = 0; i < length; i++) {
                        for (int p = 0; p < size2; p++) {
                            SkuEntity skuEntity = s.get(Integer.parseInt(arrayListSelect.get(p)));
                            if (skuEntity.isFlag() && (inventoryItemDatas2all.get(i).getColorguid())
                                    .equals(skuEntity.getColorguid())) {
                                inventoryItemDatas2all.get(i)
                                        .setPrice(((int) Math.round(pirce * 1000)));
                                inventoryItemDatas2all.get(i).setPricechange(true);
                                // 修改价格
                            }
                        }
                    }
                }
            }
            adapternotify();
        }
    }

    private void addnumAll(int allpie) {
        // The title names the package unit only when the product is packaged and package entry
        // applies; otherwise it names the product unit. The keypad starts with num.
        this.allpie = allpie;
        int ispackagecount = 0;
        if (addGoodsItemAdapter != null) {
            ispackagecount = addGoodsItemAdapter.ispackagecount();
        }
        if (ispackagecount == 0) {
            this.allpie = 2;
        }

        String title = "请输入" + (packagecount != 1 && this.allpie == 1 ? packageUnit : productUnit) + "数";
        KeyboardViewDialog dialog = new KeyboardViewDialog(activity, num, title);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText("请输入" + (packagecount != 1 && this.allpie == 1 ? packageUnit : productUnit) + "数");
        dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog customDialog) {
                customDialog.dismiss();
                String text = customDialog.getText();
                // An empty entry counts as 0, and the value replaces the counts rather than adding
                // to them (changeItmenum uses type2 1).
                int i = 0;
                if (text != null && !text.equals("")) {
                    i = Integer.parseInt(text);
                }

                changeItmenum(i);
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog customDialog) {
                customDialog.dismiss();
            }
        }).setTop(false, false, 2, false);
        dialog.show();
    }

    private void addnumAll(final int colorid, final int sizeid) {
        // The keypad opens for quantity entry, with cost-price permission, or for order types
        // other than 2 and 3; otherwise only the cell highlight is removed.
        if (shownum || product_costprice || ordertype != 2 && ordertype != 3) {
            String title = shownum ? "请输入数量" : "请输入金额";
            // Only data cells outside the total row and column are prefilled, with the "¥" sign
            // stripped in price mode.
            String pnum = (typeItem == 1 && !(proColorses.get(colorid).getDguid().equals("-2") || proSizes.get(sizeid).getDguid().equals("-2")) ? getquantity(colorid, sizeid).replace("¥", "") : "");
            KeyboardViewDialog dialog = new KeyboardViewDialog(activity, pnum, title);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                @Override
                public void onClick(KeyboardViewDialog customDialog) {
                    customDialog.dismiss();
                    String text = customDialog.getText();
                    source(text, colorid, sizeid);
                }
            }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                @Override
                public void onClick(KeyboardViewDialog customDialog) {
                    customDialog.dismiss();
                    if (textView != null)
                        if (typeItem == 0) {
                            textView.setBackgroundColor(Color.parseColor("#F0F8F8"));
                        } else {
                            textView.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        }
                }
            }).setTop(false, false, shownum ? 2 : 4, false);
            dialog.show();
        } else {
            if (textView != null)
                if (typeItem == 0) {
                    textView.setBackgroundColor(Color.parseColor("#F0F8F8"));
                } else {
                    textView.setBackgroundColor(Color.parseColor("#f5f5f5"));
                }
        }
    }

    private void source(String text, int error1, int error2) {
        // Quantity mode parses a whole number of pieces; price mode rounds to thousandths, so
        // "12.5" becomes 12500. A negative price is refused.
        int practicalStock = 0;
        long price = 0;
        if (shownum) {
            if (text != null && !text.trim().equals("") && text.trim().length() != 0) {
                practicalStock = Integer.parseInt(text);
            }
        } else {
            if (ToolString.getInstance().isrealNumber(text)) {
                price = Math.round(ToolString.getInstance().number(text) * 1000);
            }
            if (price < 0) {
                ToolDialog.dialig(activity, "输入价格不能是负数");
                return;
            }
        }
        // The tapped cell decides the scope: (0,-1) the header corner edits every row, row 0 a
        // whole size column, column -1 a whole color row, and any other cell one color × size row.
        if (error1 == 0 && error2 == -1) {
            int leng = colorSizes.size();

            for (int i = 0; i < leng; i++) {
                InventoryItemData inventoryItemData1 = colorSizes.get(i);
                if (shownum) {
                    // The entry replaces the piece count and keeps package counts. Example:
                    // packagecount 6, groupcount 1 and entry 4 give quantity 10.
                    inventoryItemData1.setPiececount(practicalStock);
                    long stock = inventoryItemData1.getPackagecount() * inventoryItemData1.getGroupcount()
                            + inventoryItemData1.getPiececount();
                    inventoryItemData1.setQuantity(stock);
                    if (ordertype == 3) {
                        inventoryItemData1.setBreakqty(inventoryItemData1.getQuantity() - inventoryItemData1.getOriginstore());
                        if (inventoryItemData1.getQuantity() == 0) {
                            inventoryItemData1.setIszero(true);
                        }
                    }
                } else {
                    inventoryItemData1.setPrice(price);
                }
            }
        } else if (error1 == 0) {
            int leng = colorSizes.size();

            String sizesguid = proSizes.get(error2).getDguid();
            for (int i = 0; i < leng; i++) {
                InventoryItemData inventoryItemData1 = colorSizes.get(i);
                if (inventoryItemData1.getSizeguid().equals(sizesguid)) {
                    if (shownum) {
                        inventoryItemData1.setPiececount(practicalStock);
                        long stock = inventoryItemData1.getPackagecount() * inventoryItemData1.getGroupcount()
                                + inventoryItemData1.getPiececount();
                        inventoryItemData1.setQuantity(stock);
                        if (ordertype == 3) {
                            inventoryItemData1.setBreakqty(inventoryItemData1.getQuantity() - inventoryItemData1.getOriginstore());
                            if (inventoryItemData1.getQuantity() == 0) {
                                inventoryItemData1.setIszero(true);
                            }
                        }
                    } else {
                        inventoryItemData1.setPrice(price);
                    }
                }
            }
        } else if (error2 == -1) {
            int leng = colorSizes.size();
            String colorguid = proColorses.get(error1).getDguid();
            for (int i = 0; i < leng; i++) {
                InventoryItemData inventoryItemData1 = colorSizes.get(i);
                if (inventoryItemData1.getColorguid().equals(colorguid)) {
                    if (shownum) {
                        inventoryItemData1.setPiececount(practicalStock);
                        long stock = inventoryItemData1.getPackagecount() * inventoryItemData1.getGroupcount()
                                + inventoryItemData1.getPiececount();
                        inventoryItemData1.setQuantity(stock);
                        if (ordertype == 3) {
                            inventoryItemData1.setBreakqty(inventoryItemData1.getQuantity() - inventoryItemData1.getOriginstore());
                            if (inventoryItemData1.getQuantity() == 0) {
                                inventoryItemData1.setIszero(true);
                            }
                        }
                    } else {
                        inventoryItemData1.setPrice(price);
                    }
                }
            }
        } else {
            int leng = colorSizes.size();
            String colorguid = proColorses.get(error1).getDguid();
            String sizesguid = proSizes.get(error2).getDguid();
            for (int i = 0; i < leng; i++) {
                InventoryItemData inventoryItemData1 = colorSizes.get(i);
                if (inventoryItemData1.getColorguid().equals(colorguid) && inventoryItemData1.getSizeguid().equals(sizesguid)) {
                    if (shownum) {
                        inventoryItemData1.setPiececount(practicalStock);
                        long stock = inventoryItemData1.getPackagecount() * inventoryItemData1.getGroupcount()
                                + inventoryItemData1.getPiececount();
                        inventoryItemData1.setQuantity(stock);
                        if (ordertype == 3) {
                            inventoryItemData1.setBreakqty(inventoryItemData1.getQuantity() - inventoryItemData1.getOriginstore());
                            if (inventoryItemData1.getQuantity() == 0) {
                                inventoryItemData1.setIszero(true);
                            }
                        }
                    } else {
                        inventoryItemData1.setPrice(price);
                    }
                }

            }
        }

        // Totals are recomputed, the header highlight is cleared, the edited list becomes the
        // working list and the table is redrawn.
        allNumItem();
        if (typeItem == 0 && textView != null) {
            textView.setBackgroundColor(Color.parseColor("#F0F8F8"));
        }
        inventoryItemDatas2all = colorSizes;
        mRightAdapter.clearData(true);
        mRightAdapter.addData(proColorses, true);


    }

    private void allNumItem() {
        // Recomputes each row's quantity from its counts and its amount as quantity × price.
        // Example: 3 × 12500 = 37500, shown as 37.5.
        int leng = colorSizes.size();
        long stock;
        long price2;
        int ii = 0;
        long amount = 0;
        for (int i = 0; i < leng; i++) {
            InventoryItemData inventoryItemData = colorSizes.get(i);
            stock = inventoryItemData.getPackagecount() * inventoryItemData.getGroupcount()
                    + inventoryItemData.getPiececount();
            inventoryItemData.setQuantity(stock);
            ii = (int) (ii + inventoryItemData.getQuantity());
            price2 = inventoryItemData.getQuantity() * inventoryItemData.getPrice();
            inventoryItemData.setAmount(price2);
            amount = amount + inventoryItemData.getAmount();
        }
        inventoryDateDetail.setAmount(amount);
        inventoryDateDetail.setQuantity(ii);
        tv_num_all.setText("已选" + ii + productUnit);
        tv_amout_all.setText("" + ToolString.getInstance().getCPriceFromPermosstion2Show(ordertype, product_costprice, (amount / 1000.00)));
    }

    /**
     * The same player is replayed for each press while isplay is set.
     */
    private void plus() {
        // The player is recreated only when it was released or never made.
        if (isplay) {
            if (mediaPlayerplus == null) {
                mediaPlayerplus = MediaPlayer.create(activity, R.raw.plus);
            }
            mediaPlayerplus.start();
        }
    }


    private void recede() {
        if (isplay) {   //减
            if (mediaPlayerRecede == null) {
                mediaPlayerRecede = MediaPlayer.create(activity, R.raw.recede);
            }
            mediaPlayerRecede.start();
        }
    }

    private void uppic() {
        // Offers three sources: the gallery (request 144), the camera writing to a fixed file
        // (request 44) and the image picker limited to one picture (request 244).
        PopAddPic popAddPic = new PopAddPic(activity, true);
        popAddPic
                .setChooseAlbumClickListener(new PopAddPic.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(PopAddPic customDialog) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 144);
                        customDialog.dismissWithAnimation();

                    }
                })
                .setTakePicClickListener(new PopAddPic.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(PopAddPic customDialog) {
                        customDialog.dismissWithAnimation();
                        Uri imageUri;
                        imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/filename.jpg";
                        File file = new File(imageFilePath);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // From Android M the photo location goes through the app's FileProvider
                        // with read permission granted; older versions pass a file URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String packageName = activity.getPackageName() + ".fileprovider";
                            imageUri = FileProvider.getUriForFile(activity, packageName, file);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else{
                            imageUri = Uri.fromFile(file);
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(intent, 44);
                    }
                })
                .setChooseMoreClickListener(new PopAddPic.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(PopAddPic customDialog) {
                        customDialog.dismissWithAnimation();

                        ImagePicker.getInstance()
                                .setTitle("选择图片") //设置标题
                                .showCamera(true) //设置是否显示拍照按钮
                                .showImage(true) //设置是否展示图片
                                .showVideo(false) //设置是否展示视频
                                .setMaxCount(1) //设置最大选择图片数目
                                .setSingleType(true)   //设置图片视频不能同时选择
                                .setImageLoader(new GlideLoader()) //设置自定义图片加载器
                                .start(activity, 244);
                    }
                });
        popAddPic.showAsDropDown(ivOval, 0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request 123 is handled; when every permission is granted, pic() is called again and
        // now goes on to uppic.
        if (requestCode == 123) {
            int result = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    result = i;
                    break;
                }
            }
            if (result != -1) {
                String toast = permissions[result];
            } else {
                pic();
            }
        }
    }

    private void pic() {
        // 判断是否有开启使用相机和存储卡读写的权限
        boolean As = PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean camera = PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA);
        if (!As || !camera)
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        else {
            uppic();
        }
    }

    private int getPosition(String type) {//得到当前商品的单据的位置
        // Creates an empty detail list when the draft has none. Returns the index of the detail
        // for this product, or -1, which is also returned while no detail with a guid exists yet.
        if (inventoryDate != null && inventoryDate.getDetails() == null) {
            inventoryDate.setDetails(new ArrayList<InventoryDateDetail>());
        }
        for (int i = 0; i < inventoryDate.getDetails().size(); i++) {
            if (inventoryDate.getDetails().get(i).getPguid() != null && inventoryDateDetail != null && inventoryDateDetail.getPguid() != null && inventoryDate.getDetails().get(i).getPguid().equals(type)) {
                return i;
            }
        }
        return -1;
    }


    private void addnum(int num, int num2) {
        // num is +1 or −1. num2 1 changes package counts when the adapter is in package mode and
        // the product is packaged; otherwise pieces change.
        if (inventoryItemDatas2all == null) {
            inventoryItemDatas2all = new ArrayList<>();
        }
        int length = 0;
        int ispackagecount = 0;
        if (addGoodsItemAdapter != null) {
            ispackagecount = addGoodsItemAdapter.ispackagecount();
        }
        colors = horizontalAdapter.getT();
        // Single-size levels change every row of the adapter's list; otherwise only rows of colors
        // that are both selected and flagged change.
        if (selectNoColor) {
            if (addGoodsItemAdapter == null) return;
            inventoryItemDatas2all = addGoodsItemAdapter.getT();
            length = inventoryItemDatas2all.size();
            for (int i = 0; i < length; i++) {
                if (num2 == 1 && ispackagecount != 0 && packagecount != 1) {
                    changgegrop(i, num, 0);
                } else {
                    changgeqan(i, num, 0);
                }
            }
        } else {
            length = inventoryItemDatas2all.size();

            if (horizontalAdapter == null) return;
            if (arrayListSelect == null) {
                arrayListSelect = new ArrayList<>();
            }
            int size2 = arrayListSelect.size();
            for (int i = 0; i < length; i++) {
                for (int p = 0; p < size2; p++) {
                    int position = Integer.parseInt(arrayListSelect.get(p));
                    SkuEntity skuEntity = colors.get(position);
                    if (skuEntity.isFlag() && (inventoryItemDatas2all.get(i).getColorguid()).equals(skuEntity.getColorguid())) {
                        if (num2 == 1 && ispackagecount != 0 && packagecount != 1) {
                            changgegrop(i, num, 0);
                        } else {
                            changgeqan(i, num, 0);
                        }
                    }
                }
            }
        }
        // colors is pointed back at the product's colors before the redraw.
        colors = goodsinfo.getColors();
        adapternotify();
    }

    public ArrayList<InventoryItemData> nozero(ArrayList<InventoryItemData> inventoryItemDatas2all2) {
        // Keeps rows with any pieces or packages. For ordertype 3 it also keeps rows explicitly
        // counted as zero (quantity 0 and iszero), so a counted zero is saved while untouched rows
        // are dropped.
        ArrayList<InventoryItemData> inventoryItemDatas2all22 = new ArrayList<>();
        if (inventoryItemDatas2all2 != null) {
            for (InventoryItemData inventoryItemData1 : inventoryItemDatas2all2) {
                if (inventoryItemData1.getPiececount() == 0 && inventoryItemData1.getGroupcount() == 0) {
                    if (ordertype == 3) {
                        if (inventoryItemData1.getQuantity() == 0 && inventoryItemData1.iszero()) {
                            inventoryItemDatas2all22.add(inventoryItemData1);
                        }
                    }
                } else {
                    inventoryItemDatas2all22.add(inventoryItemData1);
                }
            }
        }
        return inventoryItemDatas2all22;
    }

    private void showPic(ArrayList<SkuEntity> skuEntities, int type) {
        // Uses the color's picture, then the product picture, then a placeholder; pictures are
        // requested at width 200.
        String picurl = skuEntities.get(type).getPicurl();
        if (picurl == null || picurl.trim().equals("")) {
            if (inventoryDateDetail.getPicurl() == null || inventoryDateDetail.getPicurl().trim().equals("")) {
                ivOval.setImageResource(R.drawable.wutupian);
            } else {
                ImageShowManager.getInstance().setNormalImageCircle(inventoryDateDetail.getPicurl() + "?width=" + 200, ivOval);
            }
        } else {
            ImageShowManager.getInstance().setNormalImageCircle(picurl + "?width=" + 200, ivOval);
        }
    }

    public ArrayList<InventoryItemData> getdata() {
        return inventoryItemDatas2all;
    }

    private void show(int i) {

        // Package modes: -1 and 0 use the product unit only, 1 enters packages with the piece
        // label beside them, and 2 shows both rows. The adapter mode is set only when it differs.
        switch (i) {
            case -1:
                tv_page.setText(productUnit);
                if (addGoodsItemAdapter != null) {
                    if (addGoodsItemAdapter.ispackagecount() != -1)
                        addGoodsItemAdapter.setIspackagecount(-1);
                }
                ll_size2.setVisibility(View.GONE);
                tv_jian.setText(productUnit);
                break;
            case 0:
                tv_page.setText(productUnit);
                if (addGoodsItemAdapter != null) {
                    if (addGoodsItemAdapter.ispackagecount() != 0)
                        addGoodsItemAdapter.setIspackagecount(0);
                }
                ll_size2.setVisibility(View.GONE);
                tv_jian.setText(productUnit);
                break;
            case 1:
                if (addGoodsItemAdapter != null) {
                    if (addGoodsItemAdapter.ispackagecount() != 1)
                        addGoodsItemAdapter.setIspackagecount(1);
                }
                tv_page.setText(packageUnit);
                tv_page2.setText(productUnit);
                ll_size2.setVisibility(View.GONE);
                tv_jian.setText(packageUnit);
                break;
            case 2://双单位
                if (addGoodsItemAdapter != null) {
                    if (addGoodsItemAdapter.ispackagecount() != 2)
                        addGoodsItemAdapter.setIspackagecount(2);
                }
                ll_size2.setVisibility(View.VISIBLE);
                tv_page.setText(packageUnit);
                tv_page2.setText(productUnit);
                tv_jian.setText(packageUnit + productUnit);
                break;

        }
    }

    private void soucreChange() {
        // Builds the full row list from scratch. It takes the saved rebate for this product from
        // the draft, then makes one row per color × size with stock from price().
        colorSizes = new ArrayList<>();
        InventoryDate inventoryDate2 = inventoryDate;
        if (inventoryDate2 != null) {
            ArrayList<InventoryDateDetail> inventoryDateDetails = inventoryDate2.getDetails();
            if (inventoryDateDetails != null && inventoryDateDetails.size() != 0) {
                for (int i = 0, lengt = inventoryDateDetails.size(); i < lengt; i++) {
                    InventoryDateDetail inventoryDateDetail1 = inventoryDateDetails.get(i);
                    if (inventoryDateDetail1.getPguid().equals(type)) {
                        rebate = inventoryDateDetail1.getRebate();
                        break;
                    }
                }
            }
        }
        ProInfo goodsinfo = this.goodsinfo;
        ArrayList<SkuEntity> colors2 = goodsinfo.getColors();
        if (colors2 != null) {
            int colorlength = colors2.size();
            for (int i = 0; i < colorlength; i++) {
                ArrayList<Sku> sizes = colors2.get(i).getSizes();
                if (sizes != null) {
                    int sizelength = sizes.size();
                    for (int j = 0; j < sizelength; j++) {    //尺码
                        InventoryItemData inventoryItemData = new InventoryItemData();
                        inventoryItemData.setCguid(inventoryDate.getCguid());
                        inventoryItemData.setSguid(inventoryDate.getSguid());
                        inventoryItemData.setOguid(inventoryDate.getOrderid());
                        inventoryItemData.setPicurl(goodsinfo.getPicurl());
                        inventoryItemData.setPguid(goodsinfo.getGuid());
                        inventoryItemData.setPackagecount(packagecount);
                        inventoryItemData.setSizename(sizes.get(j).getName());
                        inventoryItemData.setSizeguid(sizes.get(j).getSizeguid());
                        inventoryItemData.setOriginstore(sizes.get(j).getQuantity());
                        // ordertype 4 prices from tprice and also stores cprice; other types price
                        // from cprice. The row price is (base + client + SKU addition) × rate /
                        // 100.
                        if (ordertype == 4) {
                            inventoryItemData.setCprice(goodsinfo.getCprice() + sizes.get(j).getCprice());
                            inventoryItemData.setClientprice(goodsinfo.getClientprice());
                            inventoryItemData.setBaseprice(goodsinfo.getTprice());
                            inventoryItemData.setSkuprice(sizes.get(j).getTprice());
                        } else {
                            inventoryItemData.setClientprice(goodsinfo.getClientprice());
                            inventoryItemData.setBaseprice(goodsinfo.getCprice());
                            inventoryItemData.setSkuprice(sizes.get(j).getCprice());
                        }
                        price = inventoryItemData.getBaseprice() + inventoryItemData.getClientprice() + inventoryItemData.getSkuprice();
                        double v = price * goodsinfo.getRate() / 100D;

                        inventoryItemData.setPrice((int) (ToolString.getInstance().formatYuan(v)).doubleValue());
                        // The rebate applies on top: base 5000 + client 0 + SKU 500 at rate 100
                        // gives 5500, and rebate 90 gives 4950 after formatYuan.
                        if (rebate != 100) {
                            inventoryItemData.setPrice((int) (ToolString.getInstance().formatYuan(v * rebate / 100D)).doubleValue());
                        }
                        inventoryItemData.setColorguid(colors2.get(i).getColorguid());
                        inventoryItemData.setColorname(colors2.get(i).getName());
                        inventoryItemData.setAmount(0);
                        inventoryItemData.setQuantity(0);
                        inventoryItemData.setGroupcount(0);
                        inventoryItemData.setPiececount(0);
                        inventoryItemData.setId(0);
                        // A new row starts with breakqty equal to minus its stock, because its
                        // quantity is 0.
                        if (ordertype == 3) {
                            inventoryItemData.setBreakqty(inventoryItemData.getQuantity() - inventoryItemData.getOriginstore());
                            inventoryItemData.setIszero(false);
                        }

                        colorSizes.add(inventoryItemData);
                    }
                }
            }

        }
        // The detail header is refilled from the draft and the product on every load, with its
        // totals reset to zero.
        inventoryDateDetail.setPackagecount(packagecount);
        inventoryDateDetail.setCguid(inventoryDate.getCguid());
        inventoryDateDetail.setSguid(inventoryDate.getSguid());
        inventoryDateDetail.setOguid(inventoryDate.getOrderid());
        inventoryDateDetail.setLguid(inventoryDate.getLguid());
        inventoryDateDetail.setPguid(goodsinfo.getGuid());
        inventoryDateDetail.setClientguid(inventoryDate.getClientguid());
        inventoryDateDetail.setItemno(goodsinfo.getItemno());
        inventoryDateDetail.setItemnum(goodsinfo.getItemnum());
        inventoryDateDetail.setName(goodsinfo.getName());
        inventoryDateDetail.setQuantity(0);
        inventoryDateDetail.setSunit(goodsinfo.getSunit());
        inventoryDateDetail.setBunit(goodsinfo.getBunit());
        inventoryDateDetail.setGroupcount(0);
        inventoryDateDetail.setPiececount(0);
        inventoryDateDetail.setAmount(0);
        inventoryDateDetail.setId(0);
        inventoryDateDetail.setColorsizes(colorSizes);
        inventoryDateDetail.setPicurl(goodsinfo.getPicurl());
        inventoryDateDetail.setRebate(rebate);
        tvAmount.setText(inventoryDateDetail.getRebate() + "%");

        boolean is = false;
        ArrayList<InventoryDateDetail> inventoryDateDetails = inventoryDate.getDetails();
        if (inventoryDateDetails != null && inventoryDateDetails.size() != 0) {
            for (int i = 0, lengt = inventoryDateDetails.size(); i < lengt; i++) {
                InventoryDateDetail detail = inventoryDateDetails.get(i);
                // When the product is already in the draft, its names in the snapshot at the same
                // index are refreshed when they differ. Finished and unfinished quantities, rebate
                // and special info are copied.
                if (detail.getPguid().equals(inventoryDateDetail.getPguid())) {
                    is = true;
                    if (inventoryDateSource.getDetails() != null && inventoryDateSource.getDetails().size() != 0) {
                        InventoryDateDetail inventoryDateDetail1 = inventoryDateSource.getDetails().get(i);
                        if (inventoryDateDetail1.getPguid().equals(detail.getPguid())) {
                            if (!inventoryDateDetail1.getName().equals(detail.getName())) {
                                inventoryDateSource.getDetails().get(i).setItemno(goodsinfo.getItemno());
                                inventoryDateSource.getDetails().get(i).setItemnum(goodsinfo.getItemnum());
                                inventoryDateSource.getDetails().get(i).setPicurl(goodsinfo.getPicurl());
                                inventoryDateSource.getDetails().get(i).setName(goodsinfo.getName());
                            }
                        }


                    }
                    inventoryDateDetail.setFinishquantity(detail.getFinishquantity());
                    inventoryDateDetail.setUnfinishquantity(detail.getUnfinishquantity());
                    this.rebate = detail.getRebate();
                    inventoryDateDetail.setRebate(this.rebate);
                    tvAmount.setText(this.rebate + "%");

                    specialinfo = detail.getSpecialinfo();
                    if (specialinfo == null || specialinfo.equals("空")) {
                        specialinfo = "";
                        detail.setSpecialinfo("");
                    }

                    position = i;

                    ArrayList<InventoryItemData> inventoryItemDatas = detail.getColorsizes();
                    int lengths = inventoryItemDatas.size();
                    int colorSize2 = colorSizes.size();
                    // Saved rows are matched to new rows by color and size; combinations that no
                    // longer exist are dropped.
                    for (int i2 = 0; i2 < lengths; i2++) {
                        for (int j = 0; j < colorSize2; j++) {
                            if (inventoryItemDatas.get(i2).getColorguid().equals(colorSizes.get(j).getColorguid())
                                    && inventoryItemDatas.get(i2).getSizeguid().equals(colorSizes.get(j).getSizeguid())) {
                                // The first match picks the unit mode from the saved rows, once
                                // per load.
                                if (packagecount != 1) {
                                    if (!isPackege) {
                                        isPackege = true;
                                        show(getType(inventoryItemDatas));

                                    }
                                }
                                colorSizes.get(j).setAmount(inventoryItemDatas.get(i2).getAmount());
                                colorSizes.get(j).setPrice(inventoryItemDatas.get(i2).getPrice());

                                colorSizes.get(j).setPackagecount(packagecount);
                                // When the product lost its package unit, saved packages turn into
                                // pieces with the old count: groupcount 2 and piececount 1 at 6
                                // per package give 13 pieces.
                                if (packagecountUp != 1 && packagecount == 1) {
                                    long quantity = inventoryItemDatas.get(i2).getGroupcount() * (packagecountUp) + inventoryItemDatas.get(i2).getPiececount();
                                    colorSizes.get(j).setPiececount(quantity);
                                    colorSizes.get(j).setQuantity(quantity);
                                    colorSizes.get(j).setGroupcount(0);
                                } else {
                                    colorSizes.get(j).setGroupcount(inventoryItemDatas.get(i2).getGroupcount());
                                    colorSizes.get(j).setPiececount(inventoryItemDatas.get(i2).getPiececount());
                                    colorSizes.get(j).setQuantity(inventoryItemDatas.get(i2).getGroupcount() * packagecount + inventoryItemDatas.get(i2).getPiececount());

                                }
                                if (ordertype == 3) {
                                    colorSizes.get(j).setBreakqty(inventoryItemDatas.get(i2).getBreakqty());
                                    if (inventoryItemDatas.get(i2).getQuantity() == 0) {
                                        colorSizes.get(j).setIszero(true);
                                    }
                                }
                                colorSizes.get(j).setFinishquantity(inventoryItemDatas.get(i2).getFinishquantity());
                                colorSizes.get(j).setUnfinishquantity(inventoryItemDatas.get(i2).getUnfinishquantity());
                                colorSizes.get(j).setId(inventoryItemDatas.get(i2).getId());
                                break;
                            }
                        }
                    }
                    inventoryDateDetail.setColorsizes(colorSizes);
                    break;
                }

            }
        }

        if (!is) {
            position = -1;
        }

        // With a reservation, finished and unfinished quantities come from the reservation draft
        // instead.
        int positionres = getPositionres(type);//这里有订货id
        if (positionres != -1 && inventoryDateReserveInfo != null) {
            InventoryDateDetail detail = inventoryDateReserveInfo.getDetails().get(positionres);
            inventoryDateDetail.setFinishquantity(detail.getFinishquantity());
            inventoryDateDetail.setUnfinishquantity(detail.getUnfinishquantity());
            ArrayList<InventoryItemData> inventoryItemDatas = detail.getColorsizes();
            int lengths = inventoryItemDatas.size();
            int colorSize2 = colorSizes.size();
            for (int i2 = 0; i2 < lengths; i2++) {
                for (int j = 0; j < colorSize2; j++) {
                    if (inventoryItemDatas.get(i2).getColorguid().equals(colorSizes.get(j).getColorguid())
                            && inventoryItemDatas.get(i2).getSizeguid().equals(colorSizes.get(j).getSizeguid())) {
                        colorSizes.get(j).setFinishquantity(inventoryItemDatas.get(i2).getFinishquantity());
                        colorSizes.get(j).setUnfinishquantity(inventoryItemDatas.get(i2).getUnfinishquantity());
                        break;
                    }
                }
            }
            inventoryDateDetail.setColorsizes(colorSizes);
        }
        inventoryDateDetail.setPrice(goodsinfo.getCprice());
        if (inventoryDateDetail.getPackagecount() == 1) {
            tv_packagecount.setVisibility(View.INVISIBLE);
        }
        tv_packagecount.setText("包装:" + inventoryDateDetail.getPackagecount());


        // The name reads "itemno" alone when it equals the name, otherwise "itemno/name", prefixed
        // with "(specialinfo)" when one is set.
        if (specialinfo.equals("空")) {
            specialinfo = "";
        }
        inventoryDateDetail.setSpecialinfo(specialinfo);
        String strings = (inventoryDateDetail.getItemno() != null && inventoryDateDetail.getName() != null && inventoryDateDetail.getName().equals(inventoryDateDetail.getItemno()) ? inventoryDateDetail.getItemno() : inventoryDateDetail.getItemno() + "/" + inventoryDateDetail.getName());
        tvName.setText((specialinfo.equals("") ? (specialinfo) : ("(" + specialinfo + ")")) + strings);

        inventtotal(0, colors2);
    }

    private void inventtotal(int type, ArrayList<SkuEntity> skuEntities) {
        // All rows become the working list and the color grid gets per-color totals; after a
        // return from the product editor the selection restarts at the first color.
        inventoryItemDatas2all = inventoryDateDetail.getColorsizes();
        ArrayList<SkuEntity> s1 = getColorNum(skuEntities, inventoryItemDatas2all);

        if (onac == 1) {
            arrayListSelect = new ArrayList<>();
            arrayListSelect.add("0");
            colorSelector = 0;
            onac = 0;
        }
        showPic(s1, colorSelector);
        // "货号级" has one row, whose current count prefills the keypad; when that row is still 0 and
        // the detail is not contanstwo, the keypad opens at once.
        if (configValue.equals("货号级")) {
            if (inventoryDateDetail != null && inventoryDateDetail.getColorsizes() != null && inventoryDateDetail.getColorsizes().size() != 0) {
                if (packagecount == 1) {
                    num = inventoryDateDetail.getColorsizes().get(0).getPiececount() + "";
                } else {
                    num = inventoryDateDetail.getColorsizes().get(0).getGroupcount() + "";
                }
            }
            if (type == 0 && !inventoryDateDetail.isContanstwo() && inventoryDateDetail.getColorsizes().get(0).getQuantity() == 0) {
                addnumAll(packagecount == 1 ? 2 : 1);
            }
        }
        adapternotify();
        if (erwei) {
            showerwei();
        }

    }


    private void showerwei() {
        // The list view restores the color header and package rows that match packagecount. The
        // table view hides them and draws through adapter().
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
            update(getColorNum(colors, inventoryItemDatas2all));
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

    private int getPositionres(String type) {
        // Same lookup as getPosition, but in the reservation draft; -1 when there is none.
        if (inventoryDateReserveInfo != null && inventoryDateReserveInfo.getDetails() != null) {
            int size = inventoryDateReserveInfo.getDetails().size();
            for (int i = 0; i < size; i++) {
                if (inventoryDateReserveInfo.getDetails().get(i).getPguid() != null && inventoryDateReserveInfo.getDetails().get(i).getPguid().equals(type)) {
                    return i;
                }
            }
        }
        return -1;
    }


    private int getType(ArrayList<InventoryItemData> inventoryItemDatas) {
        // Returns 2 as soon as a row has both pieces and packages. Otherwise each row overwrites
        // the answer, 1 when it has no pieces and 0 when it has some; an empty list gives -1.
        int leng = inventoryItemDatas.size();
        int types = -1;
        for (int i = 0; i < leng; i++) {
            InventoryItemData inventoryItemData = inventoryItemDatas.get(i);
            if (inventoryItemData.getPiececount() != 0 && inventoryItemData.getGroupcount() != 0) {
                return 2;
            }
            if (inventoryItemData.getPiececount() == 0) {
                if (types <= 1)
                    types = 1;
            } else
                types = 0;
        }
        return types;
    }


    /**
     * Pre-rate price of the last row built in soucreChange, in thousandths.
     */
    private long price = 0;
    /**
     * Rebate percent in 1..100 applied on top of the level rate.
     */
    private int rebate = 100;
    private int colorSelector = 0;
    /**
     * Draft versions: the untouched snapshot used by back(), the working draft, the reservation
     * draft, and the copy adopted after the product editor.
     */
    private InventoryDate inventoryDateSource;
    private InventoryDate inventoryDate;//订货单
    private InventoryDate inventoryDateReserveInfo;//订货单
    private InventoryDate inventoryDateEditor;
    private ProInfo goodsinfo;
    /**
     * Index of this product's detail in the draft, or -1 when it is new.
     */
    private int position = -1;
    private InventoryDateDetail inventoryDateDetail;
    private ArrayList<InventoryItemData> colorSizes;
    /**
     * Tag shown before the product name; "空" clears it and "赠" sets every price to 0 (handler
     * message 3).
     */
    private String specialinfo = "";

    private ArrayList<SkuEntity> getColorNum(ArrayList<SkuEntity> skuEntities, ArrayList<InventoryItemData> inventoryItemDatas2all) {
        // Writes each color's summed quantity into its SkuEntity for the grid and returns the same
        // list.
        int leng = skuEntities.size();
        int leng2 = inventoryItemDatas2all.size();
        for (int g = 0; g < leng; g++) {
            int quantity = 0;
            SkuEntity skuEntity = skuEntities.get(g);
            for (int i = 0; i < leng2; i++) {
                if (skuEntity.getColorguid().equals(inventoryItemDatas2all.get(i).getColorguid())) {
                    long packagecount = inventoryItemDatas2all.get(i).getQuantity();
                    quantity = (int) (quantity + packagecount);
                }

            }
            skuEntities.get(g).setQuantity(quantity);
        }
        return skuEntities;
    }

    @Override
    public void onClickRecede(int groupPosition) {
        // Sounds play before the count changes; both buttons go through addItmenum with ±1.
        recede();
        addItmenum(-1, groupPosition);
    }

    @Override
    public void onClickAdd(int groupPosition) {

        plus();
        addItmenum(1, groupPosition);

    }

    /**
     * changeItmenum(int, int) edits package counts only while this is not 2; onClick3 resets it to
     * 1.
     */
    int pack = 1;

    @Override
    public void onClick3(TextView green_tv_re_num, final int groupPosition) {
        pack = 1;
        // The keypad starts with the row's piece count for unpackaged products and its package
        // count otherwise; the entered value replaces it.
        if (inventoryItemDatas2 == null || groupPosition >= inventoryItemDatas2.size()) return;
        if (addGoodsItemAdapter != null) {
            addGoodsItemAdapter.ispackagecount();
        }
        String pnum;
        if (packagecount == 1) {
            pnum = inventoryItemDatas2.get(groupPosition).getPiececount() + "";
        } else {
            pnum = inventoryItemDatas2.get(groupPosition).getGroupcount() + "";
        }
        KeyViewDialog dialog = new KeyViewDialog(activity, pnum);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setmOkClickListener(new KeyViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyViewDialog customDialog, String text) {
                customDialog.dismiss();
                int i = 0;
                if (text != null && !text.equals("")) {
                    i = Integer.parseInt(text);
                }
                changeItmenum(i, groupPosition);
            }
        }).setCancerClickListener(new KeyViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyViewDialog customDialog, String text) {
                customDialog.dismiss();
            }
        }).setIsdecimal(2);
        dialog.show();


    }

    private void allNum() {
        // Totals from the quantities already stored; unlike allNumItem it does not recompute
        // quantity from the counts.
        int leng;
        long price2;
        int ii = 0;
        long amount = 0;

        if (inventoryItemDatas2all != null) {


            leng = inventoryItemDatas2all.size();
            for (int i = 0; i < leng; i++) {
                InventoryItemData inventoryItemData = inventoryItemDatas2all.get(i);
                ii = (int) (ii + inventoryItemData.getQuantity());
                price2 = inventoryItemData.getQuantity() * inventoryItemData.getPrice();
                inventoryItemData.setAmount(price2);
                amount = amount + inventoryItemData.getAmount();
            }
        }

        inventoryDateDetail.setAmount(amount);
        inventoryDateDetail.setQuantity(ii);
        // 更新订单视图
        tv_num_all.setText("已选" + ii + (goodsinfo == null ? "件" : productUnit));
        tv_amout_all.setText("" + ToolString.getInstance().getCPriceFromPermosstion2Show(ordertype, product_costprice, (amount / 1000.00)));

    }

    private void addItmenumPie(int pry, int groupPosition, int proPosiiton) {
        if (groupPosition == -1) {
            return;
        }
        if (!selectNoColor) {//不是颜色级
            if (inventoryItemDatas2 != null && groupPosition < inventoryItemDatas2.size()) {
                if (inventoryItemDatas2all != null) {
                    int length = inventoryItemDatas2all.size();
                    int size2 = arrayListSelect.size();
                    for (int i = 0; i < length; i++) {
                        for (int p = 0; p < size2; p++) {
                            int position = Integer.parseInt(arrayListSelect.get(p));
                            SkuEntity skuEntity = colors.get(position);
                            if (skuEntity.isFlag() && (inventoryItemDatas2all.get(i).getColorguid()).equals(skuEntity.getColorguid())) {
                                if ((inventoryItemDatas2all.get(i).getSizeguid()).equals(inventoryItemDatas2.get(groupPosition).getSizeguid()) && (inventoryItemDatas2all.get(i).isReturngoods() == inventoryItemDatas2.get(groupPosition).isReturngoods())) {
                                    changgeqan(i, pry, 0);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (inventoryItemDatas2all != null && groupPosition < inventoryItemDatas2all.size()) {
                inventoryItemDatas2all = addGoodsItemAdapter.getT();
                changgeqan(groupPosition, pry, 0);
            }
        }
        adapternotify();
    }

    private void adapternotify() {
        // Recomputes totals, then redraws the active view: the whole list at single-size levels,
        // the table when erwei is set, otherwise the grid totals and the rows of the current
        // color.
        allNum();
        if (selectNoColor) {
            inventoryItemDatas2 = getdata();
            addGoodsItemAdapter.updateListView(inventoryItemDatas2);
        } else if (erwei) {
            inventoryItemDatas2 = getdata();
            adapter();
        } else {
            colors = goodsinfo.getColors();
            update(getColorNum(colors, inventoryItemDatas2all));
            inventoryItemDatas2 = getdata2();
            addGoodsItemAdapter.updateListView(inventoryItemDatas2);
        }
    }


    private void update(ArrayList<SkuEntity> color) {
        if (color == null) {
            color = new ArrayList<>();
        }
        // With zero or one selection colorSelector is flagged and becomes the selection. With
        // several, the first becomes colorSelector and every selected index is flagged.
        if (arrayListSelect.size() == 0 || arrayListSelect.size() == 1) {
            color.get(colorSelector).setFlag(true);

            if (arrayListSelect.size() == 0)
                arrayListSelect.add("" + colorSelector);
        } else {//多选
            int lengthi = color.size();
            colorSelector = Integer.parseInt(arrayListSelect.get(0));
            for (int i = 0; i < lengthi; i++) {
                for (String string : arrayListSelect) {
                    if (string.equals(i + "")) {
                        color.get(i).setFlag(true);
                    }
                }
            }
        }
        horizontalAdapter.updateListView(color);
    }

    private void changgeqan(int i, int pry, int type2) {
        // type2 0 adds pry to the pieces and 1 replaces them. Example: packagecount 6, groupcount
        // 2 and piececount 1 plus 1 give piececount 2, quantity 14; ordertype 3 also updates
        // breakqty and iszero.
        long piececount = inventoryItemDatas2all.get(i).getPiececount() + pry;
        if (type2 == 1) piececount = pry;
        long quantity = inventoryItemDatas2all.get(i).getGroupcount() * packagecount + piececount;

        inventoryItemDatas2all.get(i).setPiececount(piececount);
        inventoryItemDatas2all.get(i).setQuantity(quantity);
        if (ordertype == 3) {
            inventoryItemDatas2all.get(i).setBreakqty(inventoryItemDatas2all.get(i).getQuantity() - inventoryItemDatas2all.get(i).getOriginstore());
            if (inventoryItemDatas2all.get(i).getQuantity() == 0) {
                inventoryItemDatas2all.get(i).setIszero(true);
            }
        }
    }

    private void changgegrop(int i, int pry, int type2) {
        // Same as changgeqan but on the package count: groupcount 1 + 1 at 6 per package with 2
        // pieces gives quantity 14.
        int groupcount = inventoryItemDatas2all.get(i).getGroupcount() + pry;
        if (type2 == 1) groupcount = pry;
        long quantity = packagecount * groupcount + inventoryItemDatas2all.get(i).getPiececount();

        inventoryItemDatas2all.get(i).setGroupcount(groupcount);
        inventoryItemDatas2all.get(i).setQuantity(quantity);
        if (ordertype == 3) {
            inventoryItemDatas2all.get(i).setBreakqty(inventoryItemDatas2all.get(i).getQuantity() - inventoryItemDatas2all.get(i).getOriginstore());
            if (inventoryItemDatas2all.get(i).getQuantity() == 0) {
                inventoryItemDatas2all.get(i).setIszero(true);
            }
        }
    }

    private void addItmenum(int pry, int groupPosition) {
        if (groupPosition == -1) {
            return;
        }
        // Only rows of the tapped size change, across every selected and flagged color, and only
        // those with the same return flag as the tapped row.
        colors = horizontalAdapter.getT();
        int ispackagecount = 0;
        if (addGoodsItemAdapter != null) {
            ispackagecount = addGoodsItemAdapter.ispackagecount();
        }
        if (!selectNoColor) {//不是颜色级
            if (inventoryItemDatas2 != null && groupPosition < inventoryItemDatas2.size()) {
                if (inventoryItemDatas2all != null) {
                    int length = inventoryItemDatas2all.size();
                    int size2 = arrayListSelect.size();
                    for (int i = 0; i < length; i++) {
                        for (int p = 0; p < size2; p++) {
                            int position = Integer.parseInt(arrayListSelect.get(p));
                            SkuEntity skuEntity = colors.get(position);
                            if (skuEntity.isFlag() && (inventoryItemDatas2all.get(i).getColorguid()).equals(skuEntity.getColorguid())) {
                                if ((inventoryItemDatas2all.get(i).getSizeguid()).equals(inventoryItemDatas2.get(groupPosition).getSizeguid()) && (inventoryItemDatas2all.get(i).isReturngoods() == inventoryItemDatas2.get(groupPosition).isReturngoods())) {
                                    if (packagecount != 1 && ispackagecount != 0) {
                                        changgegrop(i, pry, 0);
                                    } else {
                                        changgeqan(i, pry, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (inventoryItemDatas2all != null && groupPosition < inventoryItemDatas2all.size()) {
                inventoryItemDatas2all = addGoodsItemAdapter.getT();
                if (packagecount != 1 && ispackagecount != 0) {
                    changgegrop(groupPosition, pry, 0);
                } else {
                    changgeqan(groupPosition, pry, 0);
                }
            }
        }
        adapternotify();
    }

    private void changeItmenum(int pry) { //全部
        // Sets the value on every row of the selected colors (or all rows at single-size levels);
        // allpie 1 on a packaged product sets packages, otherwise pieces.
        if (inventoryItemDatas2all != null) {
            colors = horizontalAdapter.getT();
            int length = inventoryItemDatas2all.size();
            if (addGoodsItemAdapter != null) {
                addGoodsItemAdapter.ispackagecount();
            }

            if (!selectNoColor) {//不是颜色级

                int size2 = arrayListSelect.size();
                for (int i = 0; i < length; i++) {
                    for (int p = 0; p < size2; p++) {
                        int position = Integer.parseInt(arrayListSelect.get(p));
                        SkuEntity skuEntity = colors.get(position);
                        if (skuEntity.isFlag() && (inventoryItemDatas2all.get(i).getColorguid()).equals(skuEntity.getColorguid())) {
                            if (allpie == 1 && packagecount != 1) {
                                changgegrop(i, pry, 1);
                            } else {
                                changgeqan(i, pry, 1);
                            }
                        }
                    }
                }
            } else {
                inventoryItemDatas2all = addGoodsItemAdapter.getT();
                for (int i = 0; i < length; i++) {
                    if (allpie == 1 && packagecount != 1) {
                        changgegrop(i, pry, 1);
                    } else {
                        changgeqan(i, pry, 1);
                    }
                }
            }
        }
        adapternotify();
    }


    private void changeItmenum(int pry, int groupPosition) {
        if (groupPosition == -1) {
            return;
        }
        // Same scope as addItmenum, but the value replaces the count instead of adding to it.
        colors = horizontalAdapter.getT();
        int ispackagecount = 0;
        if (addGoodsItemAdapter != null) {
            ispackagecount = addGoodsItemAdapter.ispackagecount();
        }
        if (!selectNoColor) {//不是颜色级
            if (inventoryItemDatas2 != null && groupPosition < inventoryItemDatas2.size()) {
                if (inventoryItemDatas2all != null) {
                    int length = inventoryItemDatas2all.size();
                    int size2 = arrayListSelect.size();
                    for (int i = 0; i < length; i++) {
                        for (int p = 0; p < size2; p++) {
                            int position = Integer.parseInt(arrayListSelect.get(p));
                            SkuEntity skuEntity = colors.get(position);
                            if (skuEntity.isFlag() && (inventoryItemDatas2all.get(i).getColorguid()).equals(skuEntity.getColorguid())) {
                                if ((inventoryItemDatas2all.get(i).getSizeguid()).equals(inventoryItemDatas2.get(groupPosition).getSizeguid()) && (inventoryItemDatas2all.get(i).isReturngoods() == inventoryItemDatas2.get(groupPosition).isReturngoods())) {
                                    if ((packagecount != 1 && ispackagecount != 0) && pack != 2) {
                                        changgegrop(i, pry, 1);
                                    } else {
                                        changgeqan(i, pry, 1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (inventoryItemDatas2all != null && groupPosition < inventoryItemDatas2all.size()) {
                inventoryItemDatas2all = addGoodsItemAdapter.getT();
                if ((packagecount != 1 && ispackagecount != 0) && pack != 2) {
                    changgegrop(groupPosition, pry, 1);
                } else {
                    changgeqan(groupPosition, pry, 1);
                }
            }
        }
        adapternotify();
    }

    @Override
    public void onClickChange(final int groupPosition) {
        // Per-row price edit: refused for the default product and when the permission flags for
        // the order type forbid it. The title shows the original price, (base + client + SKU) /
        // 1000.
        if (goodDefaultSave != null && goodDefaultSave.getPguid() != null && type != null) {
            if (goodDefaultSave.getPguid().equals(type)) {
                return;
            }
        }

        if (permisstionsUtils.getPermissions("buyorder_cannoteditprice") && (ordertype == 2 || ordertype == 3)) {
            ToolDialog.dialogShow(activity, "没有权限");
            return;
        }
        if (permisstionsUtils.getPermissions("sellorder_cannoteditprice") && ordertype == 4) {
            ToolDialog.dialogShow(activity, "没有权限");
            return;
        }
        if (addGoodsItemAdapter == null || groupPosition >= addGoodsItemAdapter.getCount()) {
            return;
        }
        ArrayList<InventoryItemData> adapterItems = addGoodsItemAdapter.getT();
        KeyboardViewDialog dialog = new KeyboardViewDialog(activity, ToolString.getInstance().format(adapterItems.get(groupPosition).getPrice() / 1000.0) + "", "原价: " + ToolString.getInstance().format((adapterItems.get(groupPosition).getBaseprice() + adapterItems.get(groupPosition).getClientprice() + adapterItems.get(groupPosition).getSkuprice()) / 1000.0));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText("原价: " + ToolString.getInstance().format((adapterItems.get(groupPosition).getBaseprice() + adapterItems.get(groupPosition).getClientprice() + adapterItems.get(groupPosition).getSkuprice()) / 1000.0));
        dialog.setShow("恢复原价");
        dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {

            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                String price = dialog.getText();
                sourceClickChange(price, groupPosition);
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
                // "恢复原价" resets the row (or the tapped size in every selected color) to base + SKU
                // + client price, without rate or rebate.
                if (inventoryItemDatas2all != null) {
                    if (selectNoColor) {
                        //颜色/货号
                        inventoryItemDatas2all.get(groupPosition).setPrice((inventoryItemDatas2all.get(groupPosition).getBaseprice() + inventoryItemDatas2all.get(groupPosition).getSkuprice() + inventoryItemDatas2all.get(groupPosition).getClientprice()));
                    } else {
                        // 尺码
                        ArrayList<SkuEntity> s = horizontalAdapter.getT();
                        int length = inventoryItemDatas2all.size();
                        int size2 = arrayListSelect.size();
                        for (int i = 0; i < length; i++) {
                            for (int p = 0; p < size2; p++) {
                                SkuEntity skuEntity = s.get(Integer.parseInt(arrayListSelect.get(p)));
                                if (skuEntity.isFlag() && (inventoryItemDatas2all.get(i).getColorguid()).equals(skuEntity.getColorguid())) {
                                    if (inventoryItemDatas2all.get(i).getSizeguid().equals(inventoryItemDatas2.get(groupPosition).getSizeguid()) && inventoryItemDatas2all.get(i).isReturngoods() == inventoryItemDatas2.get(groupPosition).isReturngoods()) {
                                        // 恢复原价
                                        inventoryItemDatas2all.get(i).setPrice(((inventoryItemDatas2all.get(i).getBaseprice() + inventoryItemDatas2all.get(i).getSkuprice() + inventoryItemDatas2all.get(i).getClientprice())));
                                    }
                                }
                            }
                        }
                    }
                    adapternotify();
                }
            }
        }).setTop(true, true, 4, false);
        dialog.show();
    }

    private void sourceClickChange(String price, int groupPosition) {
        // Empty or invalid input counts as 0 and negatives are refused. Single-size levels edit
        // the row directly; otherwise the tapped size in each selected color gets the price.
        double pirce = 0.0f;

        if (groupPosition == -1) {
            return;
        }
        if (inventoryItemDatas2 == null || groupPosition >= inventoryItemDatas2.size()) return;

        if (price != null && !price.equals("") && ToolString.getInstance().isrealNumber(price)) {
            pirce = ToolString.getInstance().number(price);
        }
        if (pirce < 0) {
            ToolDialog.dialig(activity, "输入价格不能是负数");
            return;
        }
        // 更改单个价格
        colors = horizontalAdapter.getT();
        if (inventoryItemDatas2all != null) {
            if (selectNoColor) {
                //颜色/货号
                inventoryItemDatas2all.get(groupPosition).setPrice(((int) Math.round(pirce * 1000)));
            } else {
                // 尺码
                int length = inventoryItemDatas2all.size();
                int size2 = arrayListSelect.size();
                for (int i = 0; i < length; i++) {
                    for (int p = 0; p < size2; p++) {
                        int porsition = Integer.parseInt(arrayListSelect.get(p));
                        SkuEntity skuEntity = colors.get(porsition);
                        if (skuEntity.isFlag() && (inventoryItemDatas2all.get(i).getColorguid()).equals(skuEntity.getColorguid())) {
                            if (inventoryItemDatas2all.get(i).getSizeguid().equals(inventoryItemDatas2.get(groupPosition).getSizeguid()) && (inventoryItemDatas2all.get(i).isReturngoods() == inventoryItemDatas2.get(groupPosition).isReturngoods())) {
                                inventoryItemDatas2all.get(i).setPrice(((int) Math.round(pirce * 1000)));
                            }
                        }
                    }
                }
            }
            adapternotify();
        }
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        // Layout inflated by the base activity before initView binds the views.
        return R.layout.activity_editor_addgoodshd;
    }

    @Override
    public void resume() {
    }

    /**
     * Read from the printAddRecede setting in initView; destroy clears it.
     */
    private boolean isplay = false;


    /**
     * Level guid used for this product's detail, kept across reloads.
     */
    private String currentlguid = null;


    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after destroy are ignored.
            if (activity == null)
                return;
            switch (msg.what) {
                case 2:
                    colorSelector = 0;
                    initDate();
                    break;
                default:
                    break;
            }

        }

        @Override
        public void dispatchMessage(Message msg) {
            // super delivers the message to handleMessage first (only what 2 acts there); the
            // switch below then handles menu picks 1, 10 and 3.
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    int todo = (int) msg.obj;
                    showtype(todo);
                    break;
                case 10:
                    int pricetype = msg.arg1;
                    String priceguid = (String) msg.obj;
                    if (pricetype == 1) {
                        show(1);
                    } else if (pricetype == 0) {
                        show(0);
                    } else {
                        show(2);
                    }
                    break;
                case 3:
                    String guid = (String) msg.obj;
                    // "空" clears the special info and marks the detail as empty. "赠" then zeroes
                    // every price, except for the default product, which returns first.
                    boolean is = guid.trim().equals("空");
                    String specialinfo2;
                    if (is) {
                        specialinfo = "";
                        inventoryDateDetail.setSpecialinfo("");
                        inventoryDateDetail.setIskong(true);
                    } else {
                        specialinfo = guid.trim();
                        inventoryDateDetail.setIskong(false);
                        inventoryDateDetail.setSpecialinfo(guid);
                    }
                    specialinfo2 = (inventoryDateDetail.getItemno() != null && inventoryDateDetail.getName() != null && inventoryDateDetail.getName().equals(inventoryDateDetail.getItemno()) ? inventoryDateDetail.getItemno() : inventoryDateDetail.getItemno() + "/" + inventoryDateDetail.getName());


                    tvName.setText((specialinfo.equals("") ? (specialinfo) : ("(" + specialinfo + ")")) + specialinfo2);
                    if (goodDefaultSave != null && goodDefaultSave.getPguid() != null && type != null) {
                        if (goodDefaultSave.getPguid().equals(type)) {
                            return;
                        }
                    }
                    if (specialinfo.equals("赠")) {
                        int length = inventoryItemDatas2all.size();
                        for (int i = 0; i < length; i++) {
                            inventoryItemDatas2all.get(i).setPrice(0);
                        }
                        adapternotify();
                    }
                    break;
            }

        }
    }

    private void showtype(int todo) {
        // Menu actions: 1 opens the product editor after saving rows into inventoryDateEditor
        // (permission and online required); 26 opens stock detail when report_store is granted.
        switch (todo) {
            case 1:
                if (product_edit) {
                    if (!isOffline)
                        upToGoods();
                    else
                        ToolDialog.dialogShow(activity, "离线登录不能编辑商品");

                } else
                    ToolDialog.dialogShow(activity, "没有权限");
                break;
            case 26:
                if (permisstionsUtils.getPermissions("report_store")) {
                    StockDetailActivity.start(activity, goodsinfo.getGuid(), goodsinfo.getName() + "/" + goodsinfo.getItemno());
                } else {
                    ToolDialog.dialogShow(activity, "没有权限");
                }
                break;
        }
    }

}
