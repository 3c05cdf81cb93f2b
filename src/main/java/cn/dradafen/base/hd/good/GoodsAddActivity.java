/*
 * Runs the screen that creates, edits or shows one product. The intent's guid chooses the mode.
 * The form is filled from a Goodsinfo that Info_V2 loads or that the caller passes in, and save()
 * writes the form back into that same object before Save_V2 or save_v2 sends it. Child screens for
 * colors, sizes, properties, units, price levels, scanning and stock answer through
 * onActivityResult, which copies their results into goodsinfo and the three grids. Pictures are
 * uploaded through ToolUpPic, and the whole picture list is sent with ImageListSave_V2 after each
 * add or delete. Each of the eight requests answers code 1011 by logging in again and replaying
 * itself through callBack, chosen by netType.
 */
package cn.dradafen.base.hd.good;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.bus.RxList;
import cn.dradafen.base.hd.good.adapter.GoodsTypeShowAdapter;
import cn.dradafen.base.hd.good.adapter.PicShowAdapter;
import cn.dradafen.base.hd.order.BuyOrderActivity;
import cn.dradafen.base.hd.order.InventOrderPicActivity;
import cn.dradafen.base.hd.order.SaleOrderPicActivity;
import cn.dradafen.base.hd.setting.ProServiceListActivity;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.hd.widget.popmenu.PopAddPic;
import cn.dradafen.base.hd.widget.popmenu.PopMenuViewGridview;
import cn.dradafen.base.imgloader.LruImageLoader;
import cn.dradafen.base.modle.AddInit;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.ImageListSave;
import cn.dradafen.base.modle.ImagePic;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.LoginResponse;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.modle.PicturePostBack;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.modle.AiPayUtils;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.GlideLoader;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ImgUtil;
import cn.dradafen.base.utils.PayUtils;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.SystemManager;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolSoft;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.ToolSysEnv;
import cn.dradafen.base.utils.ToolUpPic;
import cn.dradafen.base.utils.WXpayUtils;
import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.utils.MediaFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance edits one product, and goodsinfo is the object every part of the screen reads and
 * writes. Network answers, child-screen results and menu messages all arrive on the main thread
 * and change that object.
 */
public class GoodsAddActivity extends BaseActivity {
    /**
     * Set to this in initView. The listeners, callbacks and handler use it to show dialogs and
     * start or finish screens.
     */
    private GoodsAddActivity activity;
    /**
     * Request body for AddInit_V2. It is stored in a field so that the re-login retry (netType 4)
     * can send the same body a second time.
     */
    private AddInit addInit;
    /**
     * Read from the "id" extra with -1 as the default. destroy() resets it to 0.
     */
    private int getId = -1;
    /**
     * Read from the "sql" extra. When it is 0, a successful Save_V2 also calls toolSql.sql(1,
     * null), provided toolSql reports isComplete.
     */
    private int sql = 0;
    /**
     * guid is the product id from the intent, and it chooses the screen mode. cguid is read from
     * the file phone + "cguid" and copied into every fresh Goodsinfo.
     */
    private String guid, cguid;
    /**
     * Full property list, including entries that getNoStop leaves out of the grid. It is replaced
     * by date, setempty and result code 8.
     */
    private List<PicDictSave> type2;
    private List<PicDictSave> typeColors2;
    private List<PicDictSave> typeSizes2;
    /**
     * The product being edited. It can be null until initView, a click or a result creates it,
     * which is why many entry points call initobject or setemptydata first.
     */
    private Goodsinfo goodsinfo;
    private GoodsTypeShowAdapter colorsAdapter, sizeAdapter, typeAdapter;
    private PicShowAdapter picShowAdapter;
    /**
     * Backing lists given to the three adapters in initView. Later updates go through setNewData,
     * so these first lists are only starting values.
     */
    private ArrayList<PicDictSave> typeColors, typeSizes, typePro;
    /**
     * Kept only for the Info_V2 request, so that the back key and any click can cancel its
     * progress dialog through onCancelProgress.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<Goodsinfo>>> progressSubscriber = null;
    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0;//软件盘高度
    private int width;
    private int height;
    private boolean product_edit;
    private boolean checkorder_save;
    private boolean sellorder_save;
    private boolean buyorder_save;
    private boolean product_customerpriceset;
    private boolean product_supplierpriceset;
    private boolean product_sku;
    private boolean product_stop;
    private boolean product_costprice;
    private boolean product_labelprint;
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Stop state last asked for. ProductStart and ProductStop copy it into goodsinfo only after
     * the server answers code 0.
     */
    private boolean Checked;
    /**
     * When true, the next checked change of the stop toggle is ignored once. date() sets it to the
     * loaded stop state just before setChecked.
     */
    private boolean fistCheck = false;
    /**
     * Records which action asked for a permission. onRequestPermissionsResult resumes that action:
     * 1 goes to pic, 2 to ercode2, 3 to ercode3. Result code 3 also uses it to pick the target
     * field of a scan.
     */
    private int perimissiontype = 0;
    /**
     * Expiry time of the service with pstype 103, or 0 when there is none. Only zero versus
     * non-zero is used, and it chooses picnum.
     */
    private long ispic = 0;
    /**
     * Last picture list sent, kept so the netType 6 retry after re-login can send it again.
     */
    private ImageListSave imageListSave2;
    /**
     * Fetched lazily from ToolSql.getInstance() the first time a save succeeds.
     */
    private ToolSql toolSql = null;

    /**
     * Output path of the camera shot, or the path resolved from the album result. Result codes 44
     * and 144 read it back.
     */
    private String imageFilePath;
    /**
     * Index of the picture shown large in left_pic, or -1 when there is no picture. showPic, the
     * item click and delete keep it in range.
     */
    private int pos=-1;
    /**
     * Set from the first selected path in savePic. It decides whether the uploaded files are
     * stored as videos or as images.
     */
    private boolean isvideo;
    /**
     * Which request to replay after re-login: 0 Info_V2, 1 ProductStart, 2 ProductStop, 3 Save_V2,
     * 4 AddInit_V2, 5 ProductDelete, 6 ImageListSave_V2, 7 save_v2. Each request sets it just
     * before calling ToolLogin.
     */
    private int netType = 0;
    //重新登录后按 netType 重试对应的请求
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            // Replays only the most recent request that hit 1011. If two requests fail that way at
            // once, the later netType wins.
            switch (netType) {
                case 0:
                    Info_V2();
                    break;
                case 1:
                    ProductStart();
                    break;
                case 2:
                    ProductStop();
                    break;
                case 3:
                    Save_V2();
                    break;
                case 4:
                    AddInit_V2();
                    break;
                case 5:
                    ProductDelete();
                    break;
                case 6:
                    ImageListSave_V2(imageListSave2);
                    break;
                case 7:
                    save_v2();
                    break;
            }
        }
    };
    @BindView(R.id.tv_no_er2)
    TextView tv_no_er2;
    @BindView(R.id.tv_sunit)
    TextView tv_sunit;
    @BindView(R.id.ll_add_stock)
    TextView ll_add_stock;
    @BindView(R.id.ll_saveadd)
    TextView llSaveadd;
    @BindView(R.id.tv_bunit)
    TextView tv_bunit;
    @BindView(R.id.gv_colors)
    RecycleInScrollView gv_colors;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.gv_sizes)
    RecycleInScrollView gv_sizes;
    @BindView(R.id.tv_color)
    TextView tv_color;
    @BindView(R.id.fl_pro)
    FrameLayout fl_pro;
    @BindView(R.id.tv_proper)
    TextView tv_proper;
    @BindView(R.id.gv_pro)
    RecycleInScrollView gv_pro;
    @BindView(R.id.tv_no_er)
    TextView tv_no_er;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tvCenter)
    TextView tvCenter;
    /**
     * Hidden when an existing product is opened. It is not used anywhere else in this class.
     */
    @BindView(R.id.tv_right_btn)
    View tv_right_btn;
    @BindView(R.id.tgbtn_goods_update_stopuse)
    ToggleButton tgbtnGoodsUpdateStopuse;
    @BindView(R.id.rl_pic)
    RecyclerView rl_pic;
    @BindView(R.id.rl_adddpic)
    RelativeLayout rl_adddpic;
    @BindView(R.id.met_product_no)
    EditText metProductNo;
    @BindView(R.id.met_gbcod)
    EditText met_gbcod;
    @BindView(R.id.met_product_name)
    EditText metProductName;
    @BindView(R.id.met_product_costprice)
    TextView metProductCostprice;
    @BindView(R.id.met_packagecount)
    TextView met_packagecount;
    @BindView(R.id.met_product_tagprice)
    TextView metProductTagprice;
    @BindView(R.id.et_product_memo)
    EditText etProductMemo;
    @BindView(R.id.tv_temaplate)
    TextView tv_temaplate;
    @BindView(R.id.met_product_retailprice)
    TextView metProductRetailprice;
    @BindView(R.id.ll_save)
    TextView llSave;

    @BindView(R.id.tv_CodeInfoList)
    TextView tv_CodeInfoList;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tvCreatetime)
    TextView tvCreatetime;
    @BindView(R.id.tvUptime)
    TextView tvUptime;

    @BindView(R.id.ll_produce_price)
    TextView tv_produce_price;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.ll_savepic)
    TextView ll_savepic;

    @BindView(R.id.ll_sku)
    RelativeLayout ll_sku;

    @BindView(R.id.left_pic)
    ImageView left_pic;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * @param fragment 从fragment里启动Activity
     * @param data     传入参数
     * @param code     返回值code
     */
    public static void start(Fragment fragment, String data, Goodsinfo data2, int getId, int code, int sql) {
        // Fragment variant. It reads the host activity first, because the intent and the
        // transition both need a Context.
        Activity activity = fragment.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, GoodsAddActivity.class);
        intent.putExtra("id", getId);
        intent.putExtra("goods", data2);
        intent.putExtra("guid", data);
        intent.putExtra("sql", sql);
        // The transition is set after the start call, on the calling activity.
        // A second editor is not opened while a GoodsAddActivity is already on top, so repeated
        // taps do not stack copies.
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof GoodsAddActivity))
            fragment.startActivityForResult(intent, code);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * @param activity 从activity里启动Activity
     * @param data     传入参数
     * @param code     返回值code
     */
    public static void start(Activity activity, String data, Goodsinfo data2, int getId, int code, int sql) {
        // Same guard as the fragment variant: the editor is started only when the top activity is
        // not already a GoodsAddActivity. The transition is still applied on the caller either
        // way.
        Intent intent = new Intent();
        intent.setClass(activity, GoodsAddActivity.class);
        intent.putExtra("id", getId);
        intent.putExtra("goods", data2);
        intent.putExtra("guid", data);
        intent.putExtra("sql", sql);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof GoodsAddActivity))
            activity.startActivityForResult(intent, code);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * @param fragment 从fragment里启动Activity
     * @param data     传入参数
     * @param code     返回值code
     */
    public static void start(Fragment fragment, String data, int id, int code) {
        // Passes a null Goodsinfo and sql 0. A caller that wants the all-zero-guid mode must use
        // the six-argument form to supply the product.
        start(fragment, data, null, id, code, 0);

    }

    /**
     * @param activity 从activity里启动Activity
     * @param data     传入参数
     * @param code     返回值code
     */
    public static void start(Activity activity, String data, int id, int code, int sql) {
        // Passes a null Goodsinfo. The sql flag is kept so the caller can choose whether a
        // successful Save_V2 triggers toolSql.sql.
        start(activity, data, null, id, code, sql);

    }


    /**
     * @param activity 从activity里启动Activity
     * @param data     传入参数
     */
    public static void start(Activity activity, String data) {
        // Starts without a result. Since no "id" or "sql" extra is added, initView falls back to
        // -1 and 0.
        Intent intent = new Intent(activity, GoodsAddActivity.class);
        intent.putExtra("guid", data);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof GoodsAddActivity))
            activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * @param fragment 从fragment里启动Activity
     * @param data     传入参数
     */
    public static void start(Fragment fragment, String data) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, GoodsAddActivity.class);
        intent.putExtra("guid", data);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof GoodsAddActivity))
            fragment.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);

    }

    /**
     * Adds nothing to BaseActivity's behavior.
     */
    @Override
    public void keyboard() {
        super.keyboard();
    }

    /**
     * Clears adapter data and drops references so that the views and lists are not held after
     * teardown.
     */
    @Override
    public void destroy() {
        super.destroy();
        layoutParams = null;
        goodsinfo = null;
        type2 = null;
        // Each adapter is emptied before its field is nulled, so a RecyclerView that is still
        // attached stops pointing at the old items.
        if (colorsAdapter != null)
            colorsAdapter.setNewData(null);
        colorsAdapter = null;
        if (sizeAdapter != null)
            sizeAdapter.setNewData(null);
        sizeAdapter = null;
        if (typeAdapter != null)
            typeAdapter.setNewData(null);
        typeAdapter = null;
        if (picShowAdapter != null)
            picShowAdapter.setNewData(null);
        picShowAdapter = null;
        progressSubscriber = null;
        typeSizes = null;
        typeColors = null;
        typePro = null;
        typeColors2 = null;
        typeSizes2 = null;
        // Removing every queued message and callback first means a menu choice still in the queue
        // cannot start an order screen or a delete after teardown.
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }
        type2 = null;

        goodsinfo = null;
        guid = null;
        cguid = null;
        getId = 0;
        sql = 0;
        typeColors = null;
        typeSizes = null;
        typePro = null;
        activity = null;
        progressSubscriber = null;
        screenHeight = 0;
        keyHeight = 0;

        width = 0;
        height = 0;

        product_edit = false;
        checkorder_save = false;
        sellorder_save = false;
        buyorder_save = false;
        product_customerpriceset = false;
        product_supplierpriceset = false;
        product_sku = false;
        product_stop = false;
        product_costprice = false;
        product_labelprint = false;
        fistCheck = false;

        imageFilePath = null;

        perimissiontype = 0;
        ispic = 0;
        imageFilePath1 = null;
        isvideo = false;
    }

    /**
     * Receives the menu choice from the PopMenuViewGridview built in show(). A message with what
     * == 1 carries the GvDate id as an Integer in obj.
     */
    private class MyHandler extends Handler {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            // Ids 3, 4 and 5 each check their own permission, write an empty file named after the
            // phone plus a suffix, open the order screen for this product's guid and close this
            // editor. Id 8 deletes the product.
            if (msg.what == 1) {
                Integer getInt = (Integer) msg.obj;
                switch (getInt) {
                    case 3:
                        if (sellorder_save) {
                            // The file is written before the next screen starts. A missing
                            // permission only shows a dialog and keeps the editor open.
                            ToolFile.writeFile(phone + "XS", "");
                            SaleOrderPicActivity.start(activity, goodsinfo.getGuid(), 2);
                            activity.finish();

                        } else {
                            ToolDialog.dialogShow(activity, "没有权限");
                        }
                        break;
                    case 4://采购开单
                        if (buyorder_save) {
                            ToolFile.writeFile(phone + "RK", "");
                            InventOrderPicActivity.start(activity, goodsinfo.getGuid(), 1);
                            activity.finish();

                        } else
                            ToolDialog.dialogShow(activity, "没有权限");
                        break;
                    case 5:
                        if (checkorder_save) {
                            ToolFile.writeFile(phone + "PD", "");
                            InventOrderPicActivity.start(activity, goodsinfo.getGuid(), 5);
                            activity.finish();

                        } else
                            ToolDialog.dialogShow(activity, "没有权限");
                        break;
                    case 8://删除
                        ProductDelete();
                        break;
                }
            }
        }
    }

    /**
     * Created in initView and passed to the popup menu. destroy() clears and nulls it.
     */
    private MyHandler mMyHandler;
    /**
     * Picture limit. initView sets it to 3 when ispic is 0 and to 99 otherwise. The add tile is
     * shown only while the list is shorter than this limit.
     */
    private int picnum = 3;//图片的张数

    @Override
    public int setMenuResId() {
        return 0;
    }


    /**
     * Nothing is reloaded on resume. Data is loaded once, from doBusiness.
     */
    @Override
    public void resume() {

    }

    /**
     * Reads the intent, permissions and service list, builds the three grids and the picture
     * strip, and picks the mode before doBusiness runs.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        activity = this;
        tvCenter.setText("商品信息");
        // setInputType installs a text field. setRawInputType then changes only the keyboard the
        // field asks for, to numeric, unless the default input method's package contains
        // ".sogou.xiaomi".
        metProductNo.setInputType(InputType.TYPE_CLASS_TEXT);
        String defaultInputMethodPkgName = SystemManager.getInstance().getDefaultInputMethodPkgName(this);
        if(defaultInputMethodPkgName.indexOf(".sogou.xiaomi")==-1)
            metProductNo.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        mMyHandler = new MyHandler();
        Intent intent = getIntent();
        // Every extra is read here, before the guid branch below relies on them.
        sql = intent.getIntExtra("sql", 0);
        guid = intent.getStringExtra("guid");
        getId = intent.getIntExtra("id", -1);
        // The services list is JSON stored under phone + "services". The loop stops at the first
        // entry with pstype 103 and turns its expire date into a long.
        String shopServicess = ToolFile.getString(phone + "services");
        List<LoginResponse.ServiceBean> serviceBeans = ToolGson.getInstance().jsonToList(shopServicess, LoginResponse.ServiceBean.class);
        int size2 = serviceBeans.size();
        for (int j = 0; j < size2; j++) {
            LoginResponse.ServiceBean serviceBean = serviceBeans.get(j);
            if (serviceBean.getPstype() == 103) {
                ispic = ToolDateTime.getInstance().stringTime2Long(serviceBean.getExpiredate());
                break;
            }
        }
        // Example: no matching service leaves ispic at 0, so picnum is 3. A found service gives a
        // non-zero time, so picnum is 99, whatever that time is.
        if (ispic == 0) {
            picnum = 3;
        } else
            picnum = 99;

        // Each permission is read once here. The delete, picture-add and stock clicks ask
        // permisstionsUtils again at click time.
        product_labelprint = permisstionsUtils.getPermissions("product_labelprint");
        product_costprice = permisstionsUtils.getPermissions("product_costprice");
        product_edit = permisstionsUtils.getPermissions("product_edit");
        product_sku = permisstionsUtils.getPermissions("product_sku");
        sellorder_save = permisstionsUtils.getPermissions("sellorder_save");
        product_stop = permisstionsUtils.getPermissions("product_stop");
        buyorder_save = permisstionsUtils.getPermissions("buyorder_save");
        checkorder_save = permisstionsUtils.getPermissions("checkorder_save");
        product_customerpriceset = permisstionsUtils.getPermissions("product_customerpriceset");
        product_supplierpriceset = permisstionsUtils.getPermissions("product_supplierpriceset");
        // cguid must be read before any initobject or setemptydata call, because those copy it
        // into the new Goodsinfo.
        cguid = ToolFile.getString(phone + "cguid");
        typeColors = new ArrayList<>();
        typeSizes = new ArrayList<>();
        typePro = new ArrayList<>();
        // Sizes and colors use 6 columns and properties use 3. Auto-measure with nested scrolling
        // off lets each grid grow to its full height inside the outer ScrollView.
        sizeAdapter = new GoodsTypeShowAdapter(R.layout.item_goods_typeshowhd, typeSizes, null);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(activity, 6);
        gridLayoutManager1.setAutoMeasureEnabled(true);
        gv_sizes.setLayoutManager(gridLayoutManager1);
        gv_sizes.setHasFixedSize(true);
        gv_sizes.setNestedScrollingEnabled(false);
        gv_sizes.setAdapter(sizeAdapter);

        colorsAdapter = new GoodsTypeShowAdapter(R.layout.item_goods_typeshowhd, typeColors, null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 6);
        gridLayoutManager.setAutoMeasureEnabled(true);
        gv_colors.setLayoutManager(gridLayoutManager);
        gv_colors.setHasFixedSize(true);
        gv_colors.setNestedScrollingEnabled(false);
        gv_colors.setAdapter(colorsAdapter);

        typeAdapter = new GoodsTypeShowAdapter(R.layout.item_goods_typeshowhd, typePro, null);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(activity, 3);

        gridLayoutManager2.setAutoMeasureEnabled(true);
        gv_pro.setLayoutManager(gridLayoutManager2);
        gv_pro.setHasFixedSize(true);
        gv_pro.setNestedScrollingEnabled(false);
        gv_pro.setAdapter(typeAdapter);

        List<ImagePic> imagePics = new ArrayList<>();
        // Delete handler for one picture. It removes the item, updates the large preview and sends
        // the shortened list to the server through savePicdel.
        picShowAdapter = new PicShowAdapter(R.layout.item_pichd, imagePics, new PicShowAdapter.OnDelInteface() {
            @Override
            public void delClick(int pos, ImagePic item) {
                // The permission is checked on each delete, so a change in permission takes effect
                // without reopening the screen.
                if (permisstionsUtils.getPermissions("product_image")) {
                    List<ImagePic> data = picShowAdapter.getData();
                    if (pos == -1)
                        return;
                    // Ignores a stale position past the end, which can happen when the adapter was
                    // refreshed after the tap.
                    if (data.size() > 0 && pos < data.size()) {

                        String picurl = data.get(pos).getPicurl();
                        data.remove(pos);
                        LruImageLoader.getInstance().removeImage(picurl);
                        // Example: 3 pictures, delete index 2, 2 remain, so pos becomes 1. Delete
                        // index 1 of 3, and pos becomes 0. Delete index 0 of 3, and pos stays 0.
                        // Delete the only one, and pos becomes -1.
                        if(pos>=data.size()){
                            GoodsAddActivity.this.pos=data.size()-1;
                        }else{
                            if(data.size()==0){
                                GoodsAddActivity.this.pos=-1;
                            }
                            if(pos==0){
                                GoodsAddActivity.this.pos=0;
                            }else{
                                GoodsAddActivity.this.pos=pos-1;
                            }
                        }
                        // With picnum 3, deleting from 3 pictures down to 2 shows the add tile
                        // again.
                        if (data.size() < picnum) {
                            rl_adddpic.setVisibility(View.VISIBLE);
                        } else
                            rl_adddpic.setVisibility(View.GONE);
                        // setNewData refreshes the strip after the in-place removal.
                        picShowAdapter.setNewData(data);

                        //删除最后一张图片后没有可显示的图片
                        if(GoodsAddActivity.this.pos>=0&&imagePicsold.get(GoodsAddActivity.this.pos).getPicurl()!=null)
                            ImageShowManager.getInstance().setNormalImageMAX(imagePicsold.get(GoodsAddActivity.this.pos).getPicurl(), left_pic);
                        else left_pic.setImageResource(R.drawable.wutupian);
                        // Sends the shortened list right away. No separate save is needed for a
                        // delete to persist.
                        savePicdel();
                    }
                } else
                    ToolDialog.dialogShow(activity, "没有权限");
            }
        });
        rl_pic.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rl_pic.setHasFixedSize(true);
        rl_pic.setNestedScrollingEnabled(false);
        rl_pic.setAdapter(picShowAdapter);
        // Tapping a thumbnail makes it the large preview. An item without a picurl shows the
        // placeholder drawable instead.
        picShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position beyond the current data after a refresh.
                if(position<picShowAdapter.getData().size()){
                    pos=position;
                    if(imagePicsold.get(pos).getPicurl()!=null)
                        ImageShowManager.getInstance().setNormalImageMAX(imagePicsold.get(pos).getPicurl(), left_pic);
                    else
                        left_pic.setImageResource(R.drawable.wutupian);
                }
            }
        });

        // Both scan buttons are hidden, but keep their space, when ToolSysEnv.isCarmer returns
        // false.
        if (!ToolSysEnv.isCarmer(this)) {
            tv_no_er.setVisibility(View.INVISIBLE);
            tv_no_er2.setVisibility(View.INVISIBLE);
        }
        // No guid means a brand new product. An empty Goodsinfo and an empty property list are
        // created, and the default package count is shown.
        if (guid == null) {
            tvCenter.setText("新款建档");
            setemptydata();
            met_packagecount.setText(ToolString.getInstance().getPackcount() + "");
        } else if (guid.equals("00000000-0000-0000-0000-000000000000")) {
            tvCenter.setText("新款建档");
            llSaveadd.setVisibility(View.GONE);
            goodsinfo = (Goodsinfo) intent.getSerializableExtra("goods");
            date(goodsinfo);
        } else {
            ll_savepic.setVisibility(View.GONE);
            ll_time.setVisibility(View.VISIBLE);
            ll_add_stock.setVisibility(View.GONE);
            llSaveadd.setVisibility(View.GONE);
            tvCenter.setText("编辑商品");
            tv_right_btn.setVisibility(View.GONE);

            if (!product_edit) {
                tvCenter.setText("查看商品");
                ll_bottom.setVisibility(View.GONE);
            }
        }

        // When the item number loses focus, it is changed to upper case. Example: "ab12" becomes
        // "AB12". save() upper-cases it again in any case.
        metProductNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (metProductNo == null || metProductNo == null)
                        return;
                    if (!TextUtils.isEmpty(metProductNo.getText().toString())) {
                        metProductNo.setText(metProductNo.getText().toString().toUpperCase());
                    }
                }
            }
        });

        // The registration check avoids a second register call. onDestroy undoes this
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Returning false leaves the touch to the ScrollView, so scrolling still works while the
        // keyboard is hidden.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                    //手指按下或移动时隐藏软键盘
                    ToolSoft.getInstance().hideKeyboard(activity);
                }

                return false;
            }
        });

    }

    /**
     * Default product for a new entry: package count from ToolString.getPackcount, zero prices,
     * empty item number, refcount -1, not stopped, empty level arrays "[]" and an empty SKU list.
     * It changes no views.
     */
    private void initobject() {
        goodsinfo = new Goodsinfo();
        goodsinfo.setPackagecount(ToolString.getInstance().getPackcount());
        goodsinfo.setCprice(0);
        goodsinfo.setTprice(0);
        goodsinfo.setRprice(0);
        goodsinfo.setGuid(null);
        goodsinfo.setItemno("");
        goodsinfo.setRefcount(-1);
        goodsinfo.setCguid(cguid);
        goodsinfo.setIsstop(false);
        // Price levels are JSON array strings, so "[]" stands for no levels. date() applies the
        // same default to loaded products.
        goodsinfo.setClevel("[]");
        goodsinfo.setProimages(null);
        goodsinfo.setProimages(null);
        goodsinfo.setSlevel("[]");
        goodsinfo.setSkus(new ArrayList<>());
        goodsinfo.setGroupinfos(null);
    }

    /**
     * Creates a new product and resets the property list, which add and getTypeSource2 need before
     * they touch goodsinfo.
     */
    private void setemptydata() {
        initobject();
        type2 = new ArrayList<>();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_goods_infohd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Runs after initView. Only the edit mode has something to fetch. Both new-product modes just
     * make sure type2 is not null.
     */
    @Override
    public void doBusiness() {
        if (guid == null || guid.equals("00000000-0000-0000-0000-000000000000")) {
            type2 = new ArrayList<>();
            return;
        }
        Info_V2();

    }

    /**
     * 商品新增保存
     */
    private void Save_V2() {
        // Saves the product and closes the editor on success. The saved guid and the whole
        // Goodsinfo are returned to the caller as the result.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Save_V2(goodsinfo)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<String>>() {
                    @Override
                    public void onNext(GlobalResponse<String> responseBaseBean) {
                        // Code 1011 sends the user to ToolLogin with the saved loginPost, and
                        // callBack then sends this save again with the same goodsinfo.
                        if (responseBaseBean.code == 1011) {
                            netType = 3;
                            LoginPost lastLogin = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(lastLogin, 0);//完成登陆之后callBack回调
                        } else if (responseBaseBean.code == 0) {
                            // The toolSql step runs only when the caller's sql extra was 0.
                            if(sql==0) {
                                if (toolSql == null) {
                                    toolSql = ToolSql.getInstance();
                                }
                                if (toolSql.isComplete())
                                    toolSql.sql(1, null);
                            }

                            // The caller receives the guid under "goods" and the product under
                            // "goodsinfo".
                            Intent intent = new Intent();
                            intent.putExtra("goods", goodsinfo.getGuid());
                            intent.putExtra("goodsinfo", goodsinfo);
                            activity.setResult(RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                        } else {
                            // Any other code shows the server message together with the endpoint
                            // path and the code.
                            String api = api2 + "Product/productsave_v2";
                            String message = api + " 返回错误信息 ：" + responseBaseBean.message + "(" + responseBaseBean.code + ")";
                            ToolDialog.dialogShow(activity, responseBaseBean.code, responseBaseBean.message, message, 79831);

                        }
                    }


                }, activity, true, api2 + "Product/productsave_v2"));
    }
    /**
     * Save-and-add. The same save request is sent, but the editor stays open and is cleared for
     * the next product.
     */
    private void save_v2() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Save_V2(goodsinfo)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse responseBaseBean) {
                        if (responseBaseBean.code == 1011) {
                            netType = 7;
                            LoginPost lastLogin = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(lastLogin, 0);//完成登陆之后callBack回调
                        } else if (responseBaseBean.code == 0) {
                            // Unlike Save_V2, this step does not depend on the sql flag.
                            if (toolSql == null) {
                                toolSql = ToolSql.getInstance();
                            }
                            if (toolSql.isComplete())
                                toolSql.sql(1, null);
                            // A new guid is made for the next product. AddInit_V2 receives it
                            // together with the guid just saved, and both arguments are read
                            // before setempty replaces goodsinfo.
                            String uuid = ToolString.getInstance().uuid();
                            AddInit_V2(uuid, goodsinfo.getGuid());
                            // setempty leaves the new object with a null guid, so the new one is
                            // set afterwards. Swapping these two lines would lose it.
                            setempty();
                            goodsinfo.setGuid(uuid);
                        } else {
                            String api = api2 + "Product/productsave_v2";
                            String message = api + " 返回错误信息 ：" + responseBaseBean.message + "(" + responseBaseBean.code + ")";
                            ToolDialog.dialogShow(activity, responseBaseBean.code, responseBaseBean.message, message, 79831);

                        }
                    }


                }, activity, true, api2 + "Product/productsave_v2"));
    }

    /**
     * 商品删除
     */
    private void ProductDelete() {
        // Deletes by guid and closes the editor with RESULT_OK and an empty intent. Reached from
        // the delete entry of the menu.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProductDelete(goodsinfo.getGuid())
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse responseBaseBean) {
                        if (responseBaseBean.code == 1011) {
                            netType = 5;
                            LoginPost lastLogin = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(lastLogin, 0);//完成登陆之后callBack回调
                        } else if (responseBaseBean.code == 0) {
                            // No data is attached, so the caller only learns that something
                            // changed.
                            Intent intent = new Intent();
                            activity.setResult(RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                        } else {
                            String api = api2 + "Product/ProductDelete";
                            String message = api + " 返回错误信息 ："+ responseBaseBean.message + "(" + responseBaseBean.code + ")";
                            ToolDialog.dialogShow(activity, responseBaseBean.code, responseBaseBean.message, message, 79831);

                        }
                    }


                }, activity, true, api2 + "Product/ProductDelete"));
    }

    /**
     * 获取商品详情
     */
    private void Info_V2() {
        // Loads the product for guid. On code 0 the answer replaces goodsinfo and fills the form
        // through date().
        progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Goodsinfo>>() {
            @Override
            public void onNext(GlobalResponse<Goodsinfo> responseBaseBean) {
                if (responseBaseBean.code == 1011) {
                    netType = 0;
                    LoginPost lastLogin = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(lastLogin, 0);//完成登陆之后callBack回调
                } else if (responseBaseBean.code == 0) {
                    goodsinfo = responseBaseBean.data;
                    date(goodsinfo);
                } else {
                    String api = api2 + "Product/Info_V2";
                    String message = api + " 返回错误信息 ：" + responseBaseBean.message + "(" + responseBaseBean.code + ")";
                    ToolDialog.dialogShow(activity, responseBaseBean.code, responseBaseBean.message, message, 79831);

                }
            }

        }, activity, true, api2 + "Product/Info_V2");
        // The request is sent only after the subscriber is stored, so onCancelProgress always
        // reaches this request.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).Info_V2(guid, "2")
                        .map(new HttpResultFuncAll<>()),
                progressSubscriber);
    }

    /**
     * 数据加载
     *
     * @param goodsinfo
     */
    private void date(Goodsinfo goodsinfo) {
        // Fills every view from the given product, including the grids and pictures. It is used
        // for loaded products and for ones passed in.
        if (goodsinfo.getItemno() != null)
            metProductNo.setText(goodsinfo.getItemno().toUpperCase());
        metProductName.setText(goodsinfo.getName());
        met_gbcod.setText(goodsinfo.getGbcode());
        // Prices are stored in thousandths. Example: a cprice of 12500 is shown as format(12.5).
        // Without product_costprice the field shows "***" and cannot take focus.
        if (product_costprice)
            metProductCostprice.setText("" + ToolString.getInstance().format(goodsinfo.getCprice() / 1000d));
        else {
            metProductCostprice.setText("***");
            metProductCostprice.setFocusable(false);
        }
        // The tag field shows rprice and the retail field shows tprice. save() writes them back in
        // the same pairing.
        met_packagecount.setText(goodsinfo.getPackagecount() + "");
        metProductTagprice.setText("" + ToolString.getInstance().format(goodsinfo.getRprice() / 1000d));
        metProductRetailprice.setText("" + ToolString.getInstance().format(goodsinfo.getTprice() / 1000d));
        if (!TextUtils.isEmpty(goodsinfo.getRemark()))
            etProductMemo.setText(goodsinfo.getRemark());
        // fistCheck is set before setChecked. When the toggle actually changes state, the first
        // checked change comes from loading and not from the user.
        fistCheck = goodsinfo.isIsstop();
        tgbtnGoodsUpdateStopuse.setChecked(goodsinfo.isIsstop());

        tv_sunit.setText(goodsinfo.getSunit());
        tv_bunit.setText(goodsinfo.getBunit());
        // Each list either shows its "empty" hint or fills its grid with only the entries that are
        // not stopped. The full color and size lists are kept in typeColors2 and typeSizes2.
        if (goodsinfo.getColors() == null || goodsinfo.getColors().size() == 0) {
            tv_color.setVisibility(View.VISIBLE);
        } else {
            tv_color.setVisibility(View.GONE);
            typeColors2 = goodsinfo.getColors();
            colorsAdapter.setNewData(getNoStop(goodsinfo.getColors()));
        }
        if (goodsinfo.getSizes() == null || goodsinfo.getSizes().size() == 0) {
            tv_size.setVisibility(View.VISIBLE);
        } else {
            tv_size.setVisibility(View.GONE);
            typeSizes2 = goodsinfo.getSizes();
            sizeAdapter.setNewData(getNoStop(goodsinfo.getSizes()));
        }
        if (goodsinfo.getPropertys() == null || goodsinfo.getPropertys().size() == 0) {
            type2 = new ArrayList<>();
            tv_proper.setVisibility(View.VISIBLE);
        } else {
            tv_proper.setVisibility(View.GONE);
            this.type2 = goodsinfo.getPropertys();
            typeAdapter.setNewData(getNoStop(goodsinfo.getPropertys()));
        }
        // Missing or empty level strings become "[]", so later JSON parsing of clevel and slevel
        // gets an empty array.
        if (goodsinfo.getClevel() == null || goodsinfo.getClevel().equals(""))
            goodsinfo.setClevel("[]");
        if (goodsinfo.getSlevel() == null || goodsinfo.getSlevel().equals(""))
            goodsinfo.setSlevel("[]");
        String url = goodsinfo.getPicurl();

        // geTime2 formats the create and update times for the two labels shown in edit mode.
        String time2 = ToolString.getInstance().geTime2(goodsinfo.getCreatetime());
        tvCreatetime.setText(time2);
        String time3 = ToolString.getInstance().geTime2(goodsinfo.getUpdatetime());
        tvUptime.setText(time3);

        // Pictures come last, after goodsinfo is fully applied, because showPic reads
        // goodsinfo.getProimages.
        showPic();

    }

    /**
     * Shows the picture list and keeps pos in range. The list becomes the adapter's data and is
     * also kept in imagePicsold.
     */
    private void showPic() {
        imagePicsold = goodsinfo.getProimages();
        if (imagePicsold == null)
            imagePicsold = new ArrayList<>();
        picShowAdapter.setNewData(imagePicsold);

        // Example: pos is 4 but only 2 pictures remain, so pos goes back to 0. pos -1 with
        // pictures present also becomes 0.
        if(imagePicsold.size()!=0){
            if(pos==-1)
                pos=0;
            // An empty list resets pos to -1 and shows the placeholder drawable.
            if(pos>=imagePicsold.size())
                pos=0;
            if(imagePicsold.get(pos).getPicurl()!=null)
            ImageShowManager.getInstance().setNormalImageMAX(imagePicsold.get(pos).getPicurl(), left_pic);
            else left_pic.setImageResource(R.drawable.wutupian);
        }else {
            pos=-1;
            left_pic.setImageResource(R.drawable.wutupian);
        }

        // The add tile is hidden once the list reaches picnum.
        if (imagePicsold.size() < picnum) {
            rl_adddpic.setVisibility(View.VISIBLE);
        } else
            rl_adddpic.setVisibility(View.GONE);
    }

    /**
     * Returns a new list without the entries whose isstop string is exactly "true" or "True". The
     * argument is left unchanged, and an empty list gives an empty result.
     */
    private ArrayList<PicDictSave> getNoStop(List<PicDictSave> picDictSaves) {
        ArrayList<PicDictSave> picDictSaves1 = new ArrayList<>();
        int size = picDictSaves.size();
        for (int j = 0; j < size; j++) {
            PicDictSave nopicDictSave = picDictSaves.get(j);
            if (!nopicDictSave.getIsstop().equals("true") && !nopicDictSave.getIsstop().equals("True")) {
                picDictSaves1.add(nopicDictSave);
            }
        }
        return picDictSaves1;
    }

    /**
     * 商品设置启用
     */
    private void ProductStart() {
        // Marks the product as active on the server. goodsinfo follows only on code 0, with the
        // value saved in Checked.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProductStart(goodsinfo.getGuid())
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse responseBaseBean) {
                        if (responseBaseBean.code == 1011) {
                            netType = 1;
                            LoginPost lastLogin = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(lastLogin, 0);//完成登陆之后callBack回调
                        } else if (responseBaseBean.code == 0) {
                            // Checked is false at this point, because the toggle handler calls
                            // ProductStart only for an unchecked state.
                            goodsinfo.setIsstop(Checked);
                        } else {
                            String api = api2 + "Product/ProductStart";
                            String message = api + " 返回错误信息 ：" + responseBaseBean.message + "(" + responseBaseBean.code + ")";
                            ToolDialog.dialogShow(activity, responseBaseBean.code, responseBaseBean.message, message, 79831);

                        }
                    }


                }, activity, true, api2 + "Product/ProductStart"));
    }

    /**
     * 商品设置停用
     */
    private void ProductStop() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProductStop(goodsinfo.getGuid())
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse responseBaseBean) {
                        if (responseBaseBean.code == 1011) {
                            netType = 2;
                            LoginPost lastLogin = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(lastLogin, 0);//完成登陆之后callBack回调
                        } else if (responseBaseBean.code == 0) {
                            goodsinfo.setIsstop(Checked);
                        } else {
                            String api = api2 + "Product/ProductStop";
                            String message = api + " 返回错误信息 ：" + responseBaseBean.message + "(" + responseBaseBean.code + ")";
                            ToolDialog.dialogShow(activity, responseBaseBean.code, responseBaseBean.message, message, 79831);

                        }
                    }


                }, activity, true, api2 + "Product/ProductStop"));
    }

    /**
     * Stop-toggle handler. Checked means stop and unchecked means start. Without product_stop it
     * only shows a dialog.
     */
    void tgbtn_goods_update_stopOnCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (!product_stop) {
            ToolDialog.dialogShow(activity, "没有权限");
            return;
        }
        // Nothing is sent until a product object exists.
        if (goodsinfo != null) {
            //去除第一次进入的监听
            if (fistCheck) {
                fistCheck = false;
            } else {
                // The requested state is kept in Checked so the success handler, and a retry after
                // re-login, can apply it.
                Checked = isChecked;
                if (!isChecked) {
                    ProductStart();
                } else {
                    ProductStop();
                }
            }
        }
    }

    /**
     * Back key: cancels a running Info_V2 progress and closes the editor without any result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // progressSubscriber is set only by Info_V2, so other running requests are not
            // cancelled here.
            if (progressSubscriber != null)
                progressSubscriber.onCancelProgress();
            activity.finish();
        }
        // Every back key event is consumed, down or up. Other keys go to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Drops focus from every input before a click is handled.
     */
    private void clearforce() {
        metProductCostprice.clearFocus();
        met_packagecount.clearFocus();
        metProductName.clearFocus();
        metProductNo.clearFocus();
        etProductMemo.clearFocus();
        metProductRetailprice.clearFocus();
        metProductTagprice.clearFocus();
    }

    /**
     * 提供相册、拍照与多选的图片选择器
     */
    private void uppic() {
        // Popup with three choices under the add tile: album (request 144), camera (request 44)
        // and multi-select (request 244). All three end in savePic.
        PopAddPic dialog = new PopAddPic(activity, true);
        dialog.setChooseAlbumClickListener(new PopAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(PopAddPic dialog) {

                // The system picker returns a content Uri. Result code 144 resolves it to a file
                // path through ImgUtil.
                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(galleryIntent, 144);
                dialog.dismissWithAnimation();
            }
        }).setTakePicClickListener(new PopAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(PopAddPic dialog) {

                dialog.dismissWithAnimation();
                // The camera writes to one fixed file under external storage, so each shot
                // replaces the previous one. Result code 44 reads imageFilePath back.
                imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                        "/filename.jpg";
                File outputImage = new File(imageFilePath);
                Uri imageUri;
                Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // From M on, the file is shared through the FileProvider authority packageName +
                // ".fileprovider" with read permission granted. Older versions pass a file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String authority = activity.getPackageName() + ".fileprovider";
                    imageUri = FileProvider.getUriForFile(activity, authority, outputImage);
                    takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    imageUri = Uri.fromFile(outputImage);
                }
                // With EXTRA_OUTPUT set, the image goes to the file and not into the result
                // intent, which is why case 44 ignores data.
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(takePhotoIntent, 44);
            }
        }).setChooseMoreClickListener(new PopAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(PopAddPic dialog) {
                dialog.dismissWithAnimation();


                // The picker may add only as many items as remain under the limit. Example: picnum
                // 3 and 1 picture already gives a maximum of 2.
                int data = picShowAdapter.getData().size();

                int type = picnum - data;
                ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setTitle("选择图片")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setMaxCount(type)
                        .setSingleType(true)
                        .setImageLoader(new GlideLoader());
                // Request 244 returns the chosen paths under "selectItems".
                imagePicker.start(activity, 244);
            }
        });
        // Anchored to the add tile with no offset.
        dialog.showAsDropDown(rl_adddpic,0,0);
    }



    /**
     * Handles only request 123. When every permission is granted, the action recorded in
     * perimissiontype runs again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions,  int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            // i stops at the first denied permission. If none is denied, it ends at
            // permissions.length and becomes -1. Example: camera granted and storage denied stops
            // at that index, and nothing runs.
            int i = 0;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            for (i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    //用户拒绝了权限申请
                    break;
                }
            }
            //全部已授权
            if (i == permissions.length)
                i = -1;
            // A denial does nothing beyond reading the permission name. The user has to tap again.
            if (i != -1) {
                //权限申请失败
                String permission = permissions[i];
            } else {
                //权限申请成功
                switch (perimissiontype) {
                    case 1:
                        pic();
                        break;
                    case 2:
                        ercode2();
                        break;
                    case 3:
                        ercode3();
                        break;
                }
            }
        }
    }

    /**
     * The picture popup needs both storage and camera permission. Otherwise both are requested,
     * and onRequestPermissionsResult calls pic again with type 1.
     */
    private void pic() {
        boolean b = PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean b1 = PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA);
        if (b && b1) {
            uppic();
        } else {
            //请求权限，此方法为自己封装
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA});

        }
    }

    /**
     * 二维码扫描
     */
    private void ercode3() {
        // Scanner with request 1. Its result always goes into the item number field.
        if (PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA)) {
            GoodsAddSufaceViewActivity.start(activity, 1);
        } else {
            //请求权限，此方法为自己封装
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.CAMERA});
        }
    }

    /**
     * Scanner with request 3. Its result goes to the item number field when perimissiontype is 3
     * and to the barcode field otherwise, so both scan buttons can share this method.
     */
    private void ercode2() {
        if (PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA)) {
            GoodsAddSufaceViewActivity.start(activity, 3);
        } else {
            //请求权限，此方法为自己封装
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.CAMERA});
        }
    }

    /**
     * Package count dialog. Its value is clamped to the range 1 to 100 and written to both the
     * field and goodsinfo.
     */
    private void pack() {
        // The "100" string is handed to KeyboardViewDialog together with the title.
        KeyboardViewDialog dialog = new KeyboardViewDialog(activity, "100", "请输入包装数");
        dialog.setCanceledOnTouchOutside(true);
        dialog.showint(met_packagecount);
        dialog.setTitleText("请输入包装数");
        dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                String text = dialog.getText();
                // Empty text counts as 0 and then becomes 1. Example: "250" becomes 100, and "0"
                // becomes 1.
                int number = 0;
                if (text != null && !text.equals("")) {
                    number = Integer.parseInt(text);
                }
                if (number >= 100)
                    number = 100;
                else if (number < 1)
                    number = 1;
                met_packagecount.setText(number + "");
                // goodsinfo may still be null here. save() reads the field later in any case.
                if (goodsinfo != null)
                    goodsinfo.setPackagecount(number);
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
            }
        }).setTop(false, false, 3, false);
        dialog.show();

    }

    /**
     * Shared price dialog: type 1 is cost, 2 is retail and 3 is tag. The typed value goes only
     * into the field. save() converts it to thousandths.
     */
    private void tagprice(final int type, String text) {
        KeyboardViewDialog dialog = new KeyboardViewDialog(activity, text, "请输价格");
        dialog.setCanceledOnTouchOutside(true);
        TextView textView;
        // Any type other than 1 or 2 binds the dialog to the tag field, the same one case 3 below
        // writes to.
        if (type == 1)
            textView = metProductCostprice;
        else if (type == 2)
            textView = metProductRetailprice;
        else textView = metProductTagprice;
        dialog.showint(textView);
        dialog.setTitleText("请输价格");
        dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                String text = dialog.getText();
                // Text that isn't a real number becomes 0. The double is shown with string
                // concatenation, so "12" is shown as "12.0" and "12.5" stays "12.5".
                double number = 0;
                if (text != null && !text.equals("") && ToolString.getInstance().isrealNumber(text)) {

                    number = ToolString.getInstance().number(text);
                }

                switch (type) {
                    case 1:
                        metProductCostprice.setText(number + "");
                        break;
                    case 2:
                        metProductRetailprice.setText(number + "");
                        break;
                    case 3:
                        metProductTagprice.setText(number + "");
                        break;
                }
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
            }
        }).setTop(false, false, 4, false);
        dialog.show();

    }

    /**
     * Sends the adapter's current list as the product's pictures and stores the same list in
     * goodsinfo. The delete handler and ll_savepic use it.
     */
    private void savePicdel() {
        ImageListSave imageListSave = new ImageListSave();
        imageListSave.setGuid(goodsinfo.getGuid());
        imageListSave.setId(goodsinfo.getId());
        imageListSave.setImages(picShowAdapter.getData());
        goodsinfo.setProimages(picShowAdapter.getData());
        ImageListSave_V2(imageListSave);
    }

    /**
     * Click handler for every form button. Before dispatching, each click drops focus, cancels a
     * running Info_V2 progress and makes sure goodsinfo exists with a guid.
     */
    @OnClick({R.id.fl_color, R.id.tv_no_er2, R.id.ll_saveadd, R.id.fl_pro, R.id.ll_stop, R.id.tv_temaplate, R.id.fl_size, R.id.tv_right_more, R.id.ll_produce_price_supplier, R.id.ll_produce_price_set, R.id.tv_bunit, R.id.tv_sunit, R.id.rl_adddpic, R.id.met_packagecount, R.id.ll_back, R.id.ll_save, R.id.tv_no_er, R.id.ll_add_stock, R.id.met_product_retailprice, R.id.met_product_tagprice, R.id.met_product_costprice, R.id.tv_CodeInfoList, R.id.ll_savepic})
    public void onViewClicked(View view) {
        clearforce();
        if (progressSubscriber != null)
            progressSubscriber.onCancelProgress();
        // A guid is made here on the first click of a new product, so child screens and picture
        // uploads all use the same product guid.
        if (goodsinfo == null)
            initobject();
        if (ToolString.getInstance().isEmpty(goodsinfo.getGuid()))
            goodsinfo.setGuid(ToolString.getInstance().uuid());
        switch (view.getId()) {
            // Item number scan. Type 3 sends the result into the item number field (see case 3 of
            // onActivityResult).
            case R.id.tv_no_er:
                perimissiontype = 3;
                ercode2();
                break;
            // This row flips fistCheck and sets the toggle to that value. It reaches the server
            // only through the toggle's change handler.
            case R.id.ll_stop:
                fistCheck = !fistCheck;
                tgbtnGoodsUpdateStopuse.setChecked(fistCheck);
                break;
            // Barcode scan. Type 2 sends the result into met_gbcod.
            case R.id.tv_no_er2:
                perimissiontype = 2;
                ercode2();
                break;
            // Label is "name / item number". The flag passed is 1 when goodsinfo.getId() is not 0.
            case R.id.tv_CodeInfoList:

                if (goodsinfo != null) {
                    String s = metProductName.getText().toString().trim() + " / " + metProductNo.getText().toString().trim();

                    CodeInfoListActivtiy.start(activity, goodsinfo.getSupplierguid(), goodsinfo.getGuid(), goodsinfo.getId() != 0 ? 1 : 0, s, goodsinfo.getPicurl());
                }
                break;
            case R.id.ll_back:
                activity.finish();
                break;
            case R.id.ll_savepic:
                savePicdel();
                break;
            // Save-and-add. save() runs first so that goodsinfo holds the form. The name must not
            // be empty and may have at most 100 characters, and a confirm dialog comes before
            // save_v2.
            case R.id.ll_saveadd:
                save();
                String string = metProductName.getText().toString().trim();
                if (!TextUtils.isEmpty(string)) {
                    // Example: a 101-character name stops here with a message, and nothing is
                    // sent.
                    if (string.length() > 100) {
                        ToolDialog.dialogShow(activity, "商品名称最大长度100");
                        return;
                    }
                    DialogShowCancle dialog = new DialogShowCancle(activity);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setTitleText("确定保存?")
                            .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                @Override
                                public void onClick(DialogShowCancle noticeDialog) {
                                    noticeDialog.dismiss();
                                    // version is raised only after confirming, so a cancelled
                                    // dialog leaves it unchanged.
                                    goodsinfo.version++;
                                    save_v2();
                                }
                            }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialog) {
                            dialog.dismiss();
                        }
                    }).show();

                } else {
                    ToolDialog.dialogShow(activity, "请输入商品名称");
                }

                break;
            // Plain save with the same checks and confirmation. Save_V2 then closes the editor on
            // success.
            case R.id.ll_save: {

                save();
                string = metProductName.getText().toString().trim();
                if (!TextUtils.isEmpty(string)) {
                    if (string.length() > 100) {
                        ToolDialog.dialogShow(activity, "商品名称最大长度100");
                        return;
                    }
                    DialogShowCancle dialog = new DialogShowCancle(activity);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setTitleText("确定保存?")
                            .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                @Override
                                public void onClick(DialogShowCancle noticeDialog) {
                                    noticeDialog.dismiss();
                                    goodsinfo.version++;
                                    Save_V2();
                                }
                            }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialog) {
                            dialog.dismiss();
                        }
                    }).show();

                } else {
                    ToolDialog.dialogShow(activity, "请输入商品名称");
                }

                break;
            }
            // Copies the form into goodsinfo and opens a purchase order for it. Its result comes
            // back under request 20 as the store list.
            case R.id.ll_add_stock:
                if (permisstionsUtils.getPermissions("buyorder_save")) {
                    save();
                    BuyOrderActivity.start(activity, goodsinfo.getGuid(), 2, goodsinfo, 20);
                } else
                    ToolDialog.dialogShow(activity, "没有权限");
                break;
            // Colors, sizes and properties open GoodsTypeActivity with kinds 1, 2 and 3. The
            // values 2, 22 and 8 line up with the result cases that store each list.
            case R.id.fl_color:
                GoodsTypeActivity.start(this, 1, goodsinfo.getGuid(), goodsinfo.getId(), 2, 0);
                break;
            case R.id.fl_size:
                GoodsTypeActivity.start(this, 2, goodsinfo.getGuid(), goodsinfo.getId(), 22, 0);
                break;
            // Properties additionally need ispay. Without it, only a contact dialog is shown.
            case R.id.fl_pro:
                if(ispay){
                    GoodsTypeActivity.start(this, 3, goodsinfo.getGuid(), goodsinfo.getId(), 8, 0);
                }else {
                    ToolDialog.dialogShowPer(activity, "请联系400-555-0-100，开通相关的功能");
                }
                break;
            // Each price field opens the shared dialog, seeded with the field's current text.
            case R.id.met_product_costprice:
                tagprice(1, metProductCostprice.getText().toString());
                break;
            case R.id.met_product_retailprice:
                tagprice(2, metProductRetailprice.getText().toString());
                break;
            case R.id.met_packagecount:
                pack();
                break;
            case R.id.met_product_tagprice:
                tagprice(3, metProductTagprice.getText().toString());
                break;
            // Picture add. perimissiontype is set first so that a later permission grant resumes
            // pic().
            case R.id.rl_adddpic:
                if (permisstionsUtils.getPermissions("product_image")) {
                    perimissiontype = 1;
                    add();
                } else
                    ToolDialog.dialogShow(activity, "没有权限");
                break;
            // Unit pickers. Requests 10 and 11 store the chosen name as bunit and sunit.
            case R.id.tv_bunit:
                GoodUnitActivity.start(activity, goodsinfo.getBunit(), 10);
                break;
            case R.id.tv_sunit:
                GoodUnitActivity.start(activity, goodsinfo.getSunit(), 11);
                break;
            case R.id.tv_temaplate:
                if (product_labelprint && goodsinfo != null)
                    TemplateProAttrInfoActivity.start(activity, goodsinfo.getGuid(), goodsinfo.getId());
                else
                    ToolDialog.dialig(activity, "没有权限");
                break;
            // Opens the action menu built in show(). Its choices come back through mMyHandler.
            case R.id.tv_right_more:
                show();
                break;
            // Customer price levels need ispay and product_customerpriceset, plus a non-empty
            // retail price, which is passed on. The result under request 6 becomes clevel.
            case R.id.ll_produce_price_set:
                if(ispay){
                    if (product_customerpriceset) {
                        String s = metProductRetailprice.getText().toString().trim();
                        if (s.equals("")) {
                            ToolDialog.dialogShow(activity, "请先输入销售价格");
                            return;
                        }
                        if (goodsinfo != null)
                            GoodsLeverActivity.start(this, 1, metProductRetailprice.getText().toString(), goodsinfo.getGuid(), goodsinfo.getId(), 6);
                    } else {
                        ToolDialog.dialogShow(activity, "没有权限");
                    }
                }else {
                    ToolDialog.dialogShowPer(activity, "请联系400-555-0-100，开通相关的功能");
                }

                break;
            // Supplier price levels need ispay, product_supplierpriceset, a non-empty cost field
            // and product_costprice. The result under request 7 becomes slevel.
            case R.id.ll_produce_price_supplier:
                if(ispay){
                    if (product_supplierpriceset) {
                        String s = metProductCostprice.getText().toString().trim();
                        if (s.equals("")) {
                            ToolDialog.dialogShow(activity, "请先输入成本价格");
                            return;
                        }
                        if (goodsinfo != null) {
                            String slevel = goodsinfo.getSlevel();
                            if (product_costprice) {
                                GoodsLeverActivity.start(this, 2, metProductCostprice.getText().toString(), goodsinfo.getGuid(), goodsinfo.getId(), 7);
                            } else {
                                ToolDialog.dialogShow(activity, "没有权限");
                            }
                        }
                    } else {
                        ToolDialog.dialogShow(activity, "没有权限");
                    }
                }else {
                    ToolDialog.dialogShowPer(activity, "请联系400-555-0-100，开通相关的功能");
                }
                break;
        }
    }

    /**
     * 新增商品初始化
     */
    private void AddInit_V2(String newguid, String oldguid) {
        // Stores the body so the parameterless overload, which is also the re-login retry, can
        // send it.
        addInit = new AddInit(newguid, oldguid);
        AddInit_V2();
    }

    /**
     * 新增商品初始化
     */
    private void AddInit_V2() {
        // Sent without a progress dialog. Success needs no handling. Errors still show a dialog.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).AddInit_V2(addInit)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse responseBaseBean) {
                        if (responseBaseBean.code == 1011) {
                            netType = 4;
                            LoginPost lastLogin = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(lastLogin, 0);//完成登陆之后callBack回调
                        } else if (responseBaseBean.code == 0) {
                        } else {
                            String api = MyApplication.getInstance().getApi() + "Product/PropertySave_V2";
                            String message = api + " 返回错误信息 ："+ responseBaseBean.message + "(" + responseBaseBean.code + ")";
                            ToolDialog.dialogShow(activity, responseBaseBean.code, responseBaseBean.message, message, 79831);

                        }
                    }


                }, null, false, "Product/AddInit_V2"));
    }

    /**
     * Makes sure a product exists, then checks picture permissions.
     */
    private void add() {
        if (goodsinfo == null)
            setemptydata();
        pic();
    }

    /**
     * Payment result events. Type 4 is for WXpayUtils and type 5 for AiPayUtils, and each is
     * handled only while its stored activity is a ProServiceListActivity.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RxList rxBusBaseMessage) {
        if (rxBusBaseMessage.isRefresh()) {
            int type = rxBusBaseMessage.getValue();
            // errCode 2 only clears the stored activity. Any other code shows a progress dialog
            // and calls paySuccess 5000 ms later.
            if (type == 4 && WXpayUtils.getActivty() != null && WXpayUtils.getActivty() instanceof ProServiceListActivity) {
                if (rxBusBaseMessage.errCode == 2) {
                    WXpayUtils.setActivty(null);
                } else {
                    activity.initProgressDialog("微信支付中...");
                    if (tvCenter != null)
                        tvCenter.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PayUtils.getInstance().paySuccess();
                            }
                        }, 5000);
                }
            } else if (type == 5 && AiPayUtils.getInstance().getActivty() != null && AiPayUtils.getInstance().getActivty() instanceof ProServiceListActivity) {
                if (rxBusBaseMessage.errCode == 2) {
                    AiPayUtils.getInstance().setActivty(null);
                } else {
                    PayUtils.getInstance().payAliSuccess();
                }
            }
        }
    }

    /**
     * Unregisters from EventBus so that no more events reach this finished activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 不在需要接收事件，则解注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        cguid = null;

    }

    /**
     * Links each chosen entry to this product: pguid becomes the product guid, and guid and dguid
     * are made equal, with dguid taking priority when both are set. The same list is changed and
     * returned.
     */
    private ArrayList<PicDictSave> getTypeSource2(ArrayList<PicDictSave> picDictSaves) {
        int size = picDictSaves.size();
        if (goodsinfo == null)
            setemptydata();
        for (int i = 0; i < size; i++) {

            // With a null product guid, every entry is left as it is.
            String guid2 = goodsinfo.getGuid();
            if (guid2 != null) {
                picDictSaves.get(i).setPguid(guid2);
                // Example: dguid "d" and guid "g" give guid "d". A null dguid with guid "g" gives
                // dguid "g".
                if (picDictSaves.get(i).getDguid() != null) {
                    picDictSaves.get(i).setGuid(picDictSaves.get(i).getDguid());
                } else if (picDictSaves.get(i).getGuid() != null) {
                    picDictSaves.get(i).setDguid(picDictSaves.get(i).getGuid());
                }

            }
        }

        return picDictSaves;
    }

    /**
     * Recreated each time show() runs.
     */
    private PopMenuViewGridview ppMenuView = null;

    /**
     * A stopped product offers only delete (id 8). An active one offers sale, purchase and
     * inventory orders (ids 3, 4 and 5), which MyHandler handles.
     */
    private void show() {
        ArrayList<GvDate> date = new ArrayList<>();
        if (goodsinfo.isIsstop()) {
            date.add(new GvDate(8, "删除", "iconsc", 1));
        } else {
            date.add(new GvDate(3, "开销售单", "iconkxs"));
            date.add(new GvDate(4, "开采购单", "iconkcg"));
            date.add(new GvDate(5, "开盘点单", "iconkpdty"));
        }
        ppMenuView = new PopMenuViewGridview(activity, date, mMyHandler, 1);
        ppMenuView.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Clears the form after save-and-add. It sets up a fresh product with the defaults from
     * initobject, also clearing the id, remark and stores, and resets every input and the
     * pictures.
     */
    private void setempty() {
        goodsinfo = new Goodsinfo();
        goodsinfo.setGuid(null);
        goodsinfo.setId(0);
        goodsinfo.setPackagecount(ToolString.getInstance().getPackcount());
        goodsinfo.setCprice(0);
        goodsinfo.setTprice(0);

        goodsinfo.setRprice(0);
        goodsinfo.setRefcount(-1);
        goodsinfo.setCguid(cguid);
        goodsinfo.setIsstop(false);
        goodsinfo.setItemno("");
        goodsinfo.setClevel("[]");
        goodsinfo.setSlevel("[]");
        met_gbcod.setText("");

        goodsinfo.setRemark("");
        goodsinfo.setStores(null);
        goodsinfo.setProimages(null);
        goodsinfo.setGroupinfos(null);
        goodsinfo.setProimages(null);
        // showPic runs while proimages is null, so the strip empties, pos becomes -1 and the
        // placeholder is shown.
        showPic();
        goodsinfo.setSizes(null);
        if (goodsinfo.getColors() == null || goodsinfo.getColors().size() == 0) {
        } else {
            typeColors2 = goodsinfo.getColors();
            colorsAdapter.setNewData(getNoStop(goodsinfo.getColors()));
        }
        if (goodsinfo.getColors() == null || goodsinfo.getColors().size() == 0) {
            tv_color.setVisibility(View.VISIBLE);
        } else {
            tv_color.setVisibility(View.GONE);
        }
        if (goodsinfo.getSizes() == null || goodsinfo.getSizes().size() == 0) {
            tv_size.setVisibility(View.VISIBLE);
        } else {
            tv_size.setVisibility(View.GONE);
            typeSizes2 = goodsinfo.getSizes();
            sizeAdapter.setNewData(getNoStop(goodsinfo.getSizes()));
        }
        if (goodsinfo.getPropertys() == null || goodsinfo.getPropertys().size() == 0) {
            type2 = new ArrayList<>();
            tv_proper.setVisibility(View.VISIBLE);
        } else {
            tv_proper.setVisibility(View.GONE);
            this.type2 = goodsinfo.getPropertys();
            typeAdapter.setNewData(goodsinfo.getPropertys());
        }
        // The package count goes back to ToolString's default and not to 1.
        met_packagecount.setText(ToolString.getInstance().getPackcount() + "");
        met_packagecount.clearFocus();
        metProductTagprice.setText("0");
        metProductTagprice.clearFocus();
        metProductRetailprice.setText("0");
        metProductRetailprice.clearFocus();
        // Without cost permission the field shows "***" again and stays unfocusable.
        if (product_costprice)
            metProductCostprice.setText("0");
        else {
            metProductCostprice.setText("***");
            metProductCostprice.setFocusable(false);
        }
        metProductCostprice.clearFocus();
        metProductNo.setText("");
        metProductNo.clearFocus();
        etProductMemo.setText("");
        etProductMemo.clearFocus();
        // Focus goes to the name, ready for the next product.
        metProductName.requestFocus();
        metProductName.setFocusable(true);
        if (goodsinfo != null)
            goodsinfo.setPicurl(null);
    }

    /**
     * Copies the form into goodsinfo just before a save request. It creates the product and its
     * guid if they are missing.
     */
    private void save() {
        if (goodsinfo == null) {
            goodsinfo = new Goodsinfo();
        }
        if (ToolString.getInstance().isEmpty(goodsinfo.getGuid()))
            goodsinfo.setGuid(ToolString.getInstance().uuid());
        // picurl is cleared before every save. The picture list is sent on its own through
        // ImageListSave_V2.
        goodsinfo.setPicurl(null);
        goodsinfo.setItemno(metProductNo.getText().toString().trim().toUpperCase());
        goodsinfo.setName(metProductName.getText().toString());
        goodsinfo.setGbcode(met_gbcod.getText().toString());
        // An empty package count saves as 1. Otherwise the field text is parsed as an integer.
        if (!TextUtils.isEmpty(met_packagecount.getText().toString().trim())) {

            goodsinfo.setPackagecount(Integer.parseInt(met_packagecount.getText().toString()));
        } else {
            goodsinfo.setPackagecount(1);
        }
        // Without cost permission the field shows "***", so cprice keeps the loaded or default
        // value.
        if (product_costprice) {
            if (!TextUtils.isEmpty(metProductCostprice.getText().toString().trim())) {
                if (ToolString.getInstance().isrealNumber(metProductCostprice.getText().toString())) {
                    double number = ToolString.getInstance().number(metProductCostprice.getText().toString());
                    // Prices are kept as integers in thousandths of the displayed unit, so "12.5"
                    // is stored as 12500. The product is rounded to the nearest thousandth.
                    goodsinfo.setCprice((int) Math.rint(number * 1000));
                } else
                    goodsinfo.setCprice(0);
            } else {
                goodsinfo.setCprice(0);
            }
        }

        // The retail field feeds tprice and the tag field feeds rprice, in the same way as cost.
        // Example: "8" gives 8000, and text that isn't a real number gives 0.
        if (!TextUtils.isEmpty(metProductRetailprice.getText().toString().trim())) {
            if (ToolString.getInstance().isrealNumber(metProductRetailprice.getText().toString())) {
                double number = ToolString.getInstance().number(metProductRetailprice.getText().toString());
                goodsinfo.setTprice((int) Math.rint(number * 1000));
            } else {
                goodsinfo.setTprice(0);
            }
        } else
            goodsinfo.setTprice(0);
        if (!TextUtils.isEmpty(metProductTagprice.getText().toString().trim())) {
            if (ToolString.getInstance().isrealNumber(metProductTagprice.getText().toString())) {
                double number = ToolString.getInstance().number(metProductTagprice.getText().toString());
                goodsinfo.setRprice((int) Math.rint(number * 1000));
            } else {
                goodsinfo.setRprice(0);
            }
        } else
            goodsinfo.setRprice(0);
        if (!TextUtils.isEmpty(etProductMemo.getText().toString())) {
            goodsinfo.setRemark(etProductMemo.getText().toString());
        } else {
            goodsinfo.setRemark("");
        }
        // The related lists are set to null on the object sent by the save request. Results from
        // child screens that filled them earlier are dropped here.
        goodsinfo.setColors(null);
        goodsinfo.setSizes(null);
        goodsinfo.setStores(null);
        goodsinfo.setPropertys(null);
        goodsinfo.setGroupinfos(null);
        goodsinfo.setSkus(null);
    }

    /**
     * Uploads the chosen files, adds the returned URLs to the product's pictures and sends the new
     * list. The first path decides whether the whole batch counts as video.
     */
    private void savePic(List<String> selection) {
        // Only the first entry is checked, so a mixed selection is treated as all one kind.
        isvideo = MediaFileUtil.isVideoFileType(selection.get(0));
        ToolUpPic.getInstance().savePic(selection, activity, new ToolUpPic.PicUpBack() {
            @Override
            public void picBack(ArrayList<PicturePostBack> array) {
                // The progress dialog is closed 300 ms later on both success and failure.
                if (tvCenter != null)
                    tvCenter.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.dismissProgressDialog();
                        }
                    }, 300);
                // A null array means the upload failed. The message depends on isvideo.
                if (array == null) {
                    Toast.makeText(activity, isvideo ? "视频过大，请压缩处理" : "图片上传失败", Toast.LENGTH_SHORT).show();
                } else
                    {
                        // A video keeps its URL in the fourth field with an empty picurl. An image
                        // uses the URL as picurl with an empty fourth field.
                        List<ImagePic> imagePics = new ArrayList<>();
                        for (PicturePostBack pbk : array) {
                            String videofileurl = "";
                            imagePics.add(new ImagePic(isvideo ? "" : pbk.getFileurl(), isvideo ? "视频" : "图片", isvideo ? "video/mp4" : "image/jpg", isvideo ? pbk.getFileurl() : videofileurl));
                        }
                        // New items go after the existing ones. Example: 2 stored and 1 uploaded
                        // gives 3, in that order.
                        imagePicsold = goodsinfo.getProimages();
                        if (imagePicsold == null)
                            imagePicsold = new ArrayList<>();
                        imagePicsold.addAll(imagePics);
                        ImageListSave imageListSave = new ImageListSave();
                        imageListSave.setGuid(goodsinfo.getGuid());
                        imageListSave.setId(goodsinfo.getId());
                        imageListSave.setImages(imagePicsold);
                        // Sending, storing and showing run together in one Runnable posted to the
                        // main thread after 10 ms.
                        if (tvCenter != null)
                            tvCenter.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    ImageListSave_V2(imageListSave);
                                    goodsinfo.setProimages(imagePicsold);
                                    showPic();
                                }
                            }, 10);

                    }

            }
        });

    }


    /**
     * 商品保存图片
     */
    private void ImageListSave_V2(final ImageListSave imageListSave) {
        // Kept before sending so that the netType 6 retry sends the same list again.
        this.imageListSave2 = imageListSave;
        // Sent without a bound progress dialog. Success needs no handling.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ImageListSave_V2(imageListSave)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse responseBaseBean) {
                        if (responseBaseBean.code == 1011) {
                            netType = 6;
                            LoginPost lastLogin = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(lastLogin, 0);//完成登陆之后callBack回调
                        } else if (responseBaseBean.code == 0) {
                        } else {
                            String api = MyApplication.getInstance().getApi() + "Product/ImageListSave";
                            String message = api + " 返回错误信息 ："+ responseBaseBean.message + "(" + responseBaseBean.code + ")";
                            ToolDialog.dialogShow(activity, responseBaseBean.code, responseBaseBean.message, message, 79831);

                        }
                    }


                }, null, true, "Product/ImageListSave"));
    }

    /**
     * destroy() resets it. It is not read anywhere else in this class.
     */
    private String imageFilePath1 = "";
    /**
     * Picture list currently shown. showPic and savePic point it at goodsinfo's proimages, and the
     * click and delete handlers index it with pos.
     */
    private List<ImagePic> imagePicsold;

    /**
     * Every child screen of this editor answers here, sorted by request code. Any case that
     * follows the guard below can rely on goodsinfo not being null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result can arrive before any product object exists, for example on a new product.
        if (goodsinfo == null) {
            initobject();
        }
        switch (requestCode) {
            // Request 1 comes from ercode3. The scanned text always replaces the item number.
            case 1:
                if (resultCode == RESULT_OK) {

                    String no = data.getStringExtra("no");
                    metProductNo.setText(no);

                }
                break;
            // Request 3 comes from ercode2. perimissiontype 3 (item number button) writes to the
            // item number, and any other value writes to the barcode field.
            case 3:
                if (resultCode == RESULT_OK) {

                    String k = data.getStringExtra("no");
                    if (perimissiontype == 3) {
                        metProductNo.setText(k);
                    } else {
                        met_gbcod.setText(k);
                    }

                }
                break;
            // Colors: the list is linked to this product, saved on goodsinfo, and only the entries
            // that are not stopped are shown. An empty list shows the hint again.
            case 2:
                if (resultCode == RESULT_OK) {
                    if ((typeColors2 = getTypeSource2((ArrayList<PicDictSave>) data.getSerializableExtra("type"))) == null)
                        typeColors2 = new ArrayList<>();
                    if (typeColors2.size() == 0) {
                        tv_color.setVisibility(View.VISIBLE);
                    } else
                        tv_color.setVisibility(View.GONE);
                    goodsinfo.setColors(typeColors2);
                    colorsAdapter.setNewData(getNoStop(typeColors2));
                }
                break;
            // Sizes: handled the same way as colors, with their own hint and adapter.
            case 22:
                if (resultCode == RESULT_OK) {
                    if ((typeSizes2 = getTypeSource2((ArrayList<PicDictSave>) data.getSerializableExtra("type"))) == null)
                        typeSizes2 = new ArrayList<>();
                    if (typeSizes2.size() == 0) {
                        tv_size.setVisibility(View.VISIBLE);
                    } else
                        tv_size.setVisibility(View.GONE);
                    goodsinfo.setSizes(typeSizes2);
                    sizeAdapter.setNewData(getNoStop(typeSizes2));
                }
                break;
            // Properties. An empty product name is filled from the entries under the system
            // parents named 品牌 and 类别, brand first. Example: brand "A" and category "B" give the
            // name "AB".
            case 8:
                if (resultCode == RESULT_OK) {
                    ArrayList<PicDictSave> list = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                    if (list == null)
                        list = new ArrayList<>();
                    // A name the user already typed is never overwritten.
                    if (metProductName != null && TextUtils.isEmpty(metProductName.getText().toString().trim())) {
                        int size = list.size();
                        String pinpai = "";//品牌
                        String leibie = "";//类别
                        for (int i = 0; i < size; i++) {
                            PicDictSave picDictSave = list.get(i);
                            String nameparent = picDictSave.getNameParent();
                            // When several entries share a parent name, the last one wins.
                            if (picDictSave.getIssysParent().equals("True") && nameparent != null) {

                                if (nameparent.trim().equals("品牌"))
                                    pinpai = picDictSave.getName();
                                else if (nameparent.trim().equals("类别"))
                                    leibie = picDictSave.getName();
                            }
                        }
                        metProductName.setText(pinpai + leibie);
                    }
                    // type2 keeps the full list, stopped entries included, while the grid shows
                    // only the entries that are not stopped.
                    if ((type2 = getTypeSource2(list)) == null)
                        type2 = new ArrayList<>();
                    if (type2.size() == 0) {
                        tv_proper.setVisibility(View.VISIBLE);
                    } else
                        tv_proper.setVisibility(View.GONE);

                    goodsinfo.setPropertys(type2);
                    typeAdapter.setNewData(getNoStop(type2));
                }
                break;

            // Requests 6 and 7 return level lists that are stored as JSON strings in clevel and
            // slevel.
            case 6:
                if (resultCode == RESULT_OK) {
                    ArrayList clevel = (ArrayList) data.getSerializableExtra("level");
                    goodsinfo.setClevel(ToolGson.getInstance().toJson(clevel));
                }
                break;
            case 7:
                if (resultCode == RESULT_OK) {
                    ArrayList clevel = (ArrayList) data.getSerializableExtra("level");
                    goodsinfo.setSlevel(ToolGson.getInstance().toJson(clevel));

                }
                break;
            // Requests 10 and 11 set bunit and sunit on both the product and the label.
            case 10:
                if (resultCode == RESULT_OK) {
                    String k = data.getStringExtra("name");
                    goodsinfo.setBunit(k);
                    tv_bunit.setText(k);
                }
                break;
            case 11:
                if (resultCode == RESULT_OK) {
                    String k = data.getStringExtra("name");
                    goodsinfo.setSunit(k);
                    tv_sunit.setText(k);
                }
                break;
            // Request 5 stores the SKU list as returned, and request 20 stores the store list from
            // the purchase order screen.
            case 5:
                if (resultCode == RESULT_OK) {
                    ArrayList clevel = (ArrayList) data.getSerializableExtra("skus");
                    goodsinfo.setSkus(clevel);
                }
                break;
            case 20:
                if (resultCode == RESULT_OK) {
                    ArrayList store = (ArrayList) data.getSerializableExtra("store");
                    goodsinfo.setStores(store);
                }
                break;
            // Camera result. The photo is in the file named before the camera started, so data is
            // not read.
            case 44:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> selection = new ArrayList<>();
                    selection.add(imageFilePath);
                    savePic(selection);
                }
                break;
            // Album result. The content Uri is turned into a file path in the way that matches the
            // Android version, then sent as a one-item selection.
            case 144:
                if (resultCode == Activity.RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        imageFilePath = ImgUtil.getInstance().handleImageOnKitKat(activity, data);
                    } else {
                        imageFilePath = ImgUtil.getInstance().handleImageBeforeKitKat(activity, data);
                    }
                    ArrayList<String> selection = new ArrayList<>();
                    selection.add(imageFilePath);
                    savePic(selection);

                }
                break;
            // Multi-select result. An empty or missing list uploads nothing.
            case 244:
                if (resultCode == Activity.RESULT_OK) {
                    List<String> selection = data.getStringArrayListExtra("selectItems");
                    if (selection == null)
                        selection = new ArrayList<>();
                    if (selection.size() == 0)
                        return;
                    if(resultCode==Activity.RESULT_OK)
                        savePic(selection);

                }
                break;
            // Product group result: stores the group infos and replaces the pictures with the list
            // decoded from "imagestring", then refreshes the strip.
            case 1000://组合商品
                if (resultCode == Activity.RESULT_OK) {

                    String imagestring = data.getStringExtra("imagestring");
                    ArrayList<String> groupinfos = data.getStringArrayListExtra("groupinfos");
                    if (goodsinfo != null)
                        goodsinfo.setGroupinfos(groupinfos);
                    List<ImagePic> images = ToolGson.getInstance().jsonToList(imagestring, ImagePic.class);

                    goodsinfo.setProimages(images);
                    showPic();
                }
                break;
        }
    }
}
