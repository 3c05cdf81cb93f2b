/*
 * Screen for entering a new product or editing an existing one; all changes are held in one shared
 * Goodsinfo model. initView reads the start extras, builds the color, size and property grids and
 * a horizontal picture strip, then picks a mode from guid; doBusiness then fetches the product,
 * but only when editing. date copies the model into the widgets, save copies the widgets back
 * before Save_V2, and onActivityResult merges replies from the type picker, scanner, gallery and
 * camera into the model. Every click comes through onViewClicked. Permission prompts store their
 * purpose in perimissiontype so onRequestPermissionsResult can resume that action after a grant.
 */
package cn.dradafen.base.act.good;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.act.adapter.GoodsTypeShowAdapter;
import cn.dradafen.base.act.adapter.PicShowAdapter;
import cn.dradafen.base.act.template.TemplateProAttrInfoActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.AddInit;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.ImageListSave;
import cn.dradafen.base.modle.ImagePic;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.modle.PicturePostBack;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ImgUtil;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolSoft;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.ToolSysEnv;
import cn.dradafen.base.utils.ToolUpPic;
import cn.dradafen.base.hd.widget.dialog.DialogAddPic;
import cn.dradafen.base.widget.dialog.DialogQx;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcw.library.imagepicker.utils.MediaFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GoodsAddActivity extends BaseActivity {
    /**
     * Widget fields are assigned by GoodsAddActivity$$ViewBinder and nulled again on unbind; they
     * are package-private so the binder can write them.
     */
    Toolbar toolbar;
    TextView tvCenter;
    ImageView tv_right_btn;
    EditText metProductNo;
    EditText metProductName;
    EditText metProductCostprice;
    EditText metProductRetailprice;
    EditText metProductTagprice;
    LinearLayout llProductAddMore;
    LinearLayout llProductMore;
    ScrollView scrollView;
    TextView llSave;
    TextView llSaveadd;
    RecycleInScrollView gv_colors;
    RecycleInScrollView gv_sizes;
    RecycleInScrollView gv_pro;
    EditText etProductMemo;
    ToggleButton tgbtnGoodsUpdateStopuse;
    LinearLayout ll_root;
    LinearLayout ll_bottom;
    FrameLayout fl_pro;
    LinearLayout ll_time;
    TextView tvCreatetime;
    TextView tvUptime;
    TextView tv_addpic;
    RelativeLayout rl_pic2;
    LinearLayout ll_temaplate;
    TextView tv_temaplate;
    TextView tv_CodeInfoList;

    EditText met_gbcod;
    RecyclerView rl_pic;
    /**
     * Mode switch read from the start extra: null builds a blank product, the all-zero guid string
     * fills the form from the goods extra, and any other value loads that product for editing.
     */
    private String guid;
    /**
     * Read in initView from ToolFile under a key built from phone, and copied into each fresh
     * Goodsinfo.
     */
    private String cguid;
    /**
     * Full property list of the product, including stopped entries; the property grid shows only
     * the entries getNoStop keeps.
     */
    private List<PicDictSave> type2;
    private ArrayList<PicDictSave> typePro;//商品类型


    private GoodsTypeShowAdapter sizeAdapter;
    /**
     * typeSizes, typeColors and typePro are the empty starting lists handed to the adapters; the
     * suffix-2 fields hold the full lists, including stopped entries, taken from the model or from
     * picker replies.
     */
    private ArrayList<PicDictSave> typeSizes;//规格
    private List<PicDictSave> typeSizes2;//规格
    private GoodsTypeShowAdapter colorsAdapter;//颜色
    private ArrayList<PicDictSave> typeColors;
    private List<PicDictSave> typeColors2;
    private GoodsTypeShowAdapter typeAdapter;//属性
    private GoodsAddActivity activity;
    private Goodsinfo goodsinfo;
    /**
     * -1 matches the default initView uses when the id extra is missing.
     */
    private int getId = -1;
    /**
     * Start extra; after a plain save only the value 0 triggers the ToolSql refresh.
     */
    private int sql = 0;
    private PicShowAdapter picShowAdapter;
    /**
     * Kept so the back key and any click can cancel a product load that is still running.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<Goodsinfo>>> progressSubscriber = null;

    /**
     * Every start variant puts its values under the extras "id", "goods", "guid" and "sql".
     * initView reads them back by these names, so the keys must stay in step. The transition is
     * set after the launch.
     */
    public static void start(Activity activity, String guid, Goodsinfo goodsinfo, int id, int requestCode, int sql) {
        Intent a = new Intent();
        a.setClass(activity, GoodsAddActivity.class);
        a.putExtra("id", id);
        a.putExtra("goods", goodsinfo);
        a.putExtra("guid", guid);
        a.putExtra("sql", sql);
        activity.startActivityForResult(a, requestCode);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Fragment variant: the reply goes to the fragment's onActivityResult, while the transition is
     * applied on the host activity.
     */
    public static void start(Fragment fragment, String guid, Goodsinfo goodsinfo, int id, int requestCode, int sql) {
        Activity activity = fragment.getActivity();
        Intent a = new Intent();
        a.setClass(activity, GoodsAddActivity.class);
        a.putExtra("id", id);
        a.putExtra("goods", goodsinfo);
        a.putExtra("guid", guid);
        a.putExtra("sql", sql);
        fragment.startActivityForResult(a, requestCode);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Passes no goods object and sql 0, so the new screen reads the goods extra as null.
     */
    public static void start(Fragment fragment, String guid, int id, int requestCode) {
        start(fragment, guid, null, id, requestCode, 0);
    }

    public static void start(Activity activity, String guid, int id, int requestCode, int sql) {
        start(activity, guid, null, id, requestCode, sql);
    }

    /**
     * Started without a request code, so the caller gets no result; only guid is set, so initView
     * reads id as -1 and sql as 0.
     */
    public static void start(Activity activity, String guid) {
        Intent a = new Intent(activity, GoodsAddActivity.class);
        a.putExtra("guid", guid);
        activity.startActivity(a);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    public static void start(Fragment fragment, String guid) {
        Activity activity = fragment.getActivity();
        Intent a = new Intent(activity, GoodsAddActivity.class);
        a.putExtra("guid", guid);
        fragment.startActivity(a);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void keyboard() {
        super.keyboard();

    }


    /**
     * Empties each adapter before dropping it and resets every model reference and flag to its
     * default, so nothing from this screen stays reachable through these fields.
     */
    @Override
    public void destroy() {
        super.destroy();
        goodsinfo = null;
        type2 = null;
        if (colorsAdapter != null) {
            colorsAdapter.setNewData(null);
        }
        colorsAdapter = null;
        if (sizeAdapter != null) {
            sizeAdapter.setNewData(null);

        }
        sizeAdapter = null;
        if (typeAdapter != null) {
            typeAdapter.setNewData(null);
        }
        typeAdapter = null;
        if (picShowAdapter != null) {
            picShowAdapter.setNewData(null);
        }
        picShowAdapter = null;

        progressSubscriber = null;
        typeSizes = null;
        typeColors = null;
        typePro = null;
        typeColors2 = null;
        typeSizes2 = null;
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
        fistCheck = false;
        imageFilePath = null;
        perimissiontype = 0;
        ispic = 0;
        imageFilePath1 = null;
        isvideo = false;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        activity = this;
        tvCenter.setText("商品信息");
        tv_right_btn.setVisibility(View.GONE);
        // Setting a text type and then only the raw type to number gives a numeric keyboard while
        // the field keeps its text handling, so letters typed or scanned into the item number are
        // still accepted.
        metProductNo.setInputType(InputType.TYPE_CLASS_TEXT);
        metProductNo.setRawInputType(InputType.TYPE_CLASS_NUMBER);

        /**上个界面传值**/
        Intent intent = getIntent();
        // Missing extras fall back to sql 0, guid null and id -1; the two-argument start overloads
        // set only guid.
        sql = intent.getIntExtra("sql", 0);
        guid = intent.getStringExtra("guid");
        getId = intent.getIntExtra("id", -1);

        cguid = ToolFile.getString(phone + "cguid");

        // These empty lists seed the adapters; later data replaces them through setNewData instead
        // of being added to them.
        typeColors = new ArrayList<>();
        typeSizes = new ArrayList<>();
        typePro = new ArrayList<>();


        sizeAdapter = new GoodsTypeShowAdapter(R.layout.item_goods_typeshow, typeSizes, null);
        // Three columns per grid; auto-measure, fixed size and disabled nested scrolling let each
        // grid grow to fit all its rows inside the outer ScrollView instead of scrolling by
        // itself.
        GridLayoutManager linearLayoutSize = new GridLayoutManager(activity, 3);
        linearLayoutSize.setAutoMeasureEnabled(true);
        gv_sizes.setLayoutManager(linearLayoutSize);
        gv_sizes.setHasFixedSize(true);
        gv_sizes.setNestedScrollingEnabled(false);

        gv_sizes.setAdapter(sizeAdapter);

        colorsAdapter = new GoodsTypeShowAdapter(R.layout.item_goods_typeshow, typeColors, null);
        GridLayoutManager linearLayoutColor = new GridLayoutManager(activity, 3);
        linearLayoutColor.setAutoMeasureEnabled(true);
        gv_colors.setLayoutManager(linearLayoutColor);
        gv_colors.setHasFixedSize(true);
        gv_colors.setNestedScrollingEnabled(false);
        gv_colors.setAdapter(colorsAdapter);


        typeAdapter = new GoodsTypeShowAdapter(R.layout.item_goods_typeshow, typePro, null);
        GridLayoutManager linearLayoutPro = new GridLayoutManager(activity, 3);
        linearLayoutPro.setAutoMeasureEnabled(true);
        gv_pro.setLayoutManager(linearLayoutPro);
        gv_pro.setHasFixedSize(true);
        gv_pro.setNestedScrollingEnabled(false);
        gv_pro.setAdapter(typeAdapter);

        ArrayList<ImagePic> imagePics = new ArrayList<>();
        // Product pictures are shown in one horizontal row beneath the form fields.
        picShowAdapter = new PicShowAdapter(R.layout.item_pic, imagePics);
        rl_pic.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rl_pic.setHasFixedSize(true);
        rl_pic.setNestedScrollingEnabled(false);
        rl_pic.setAdapter(picShowAdapter);
        picShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on real items open the picture screen; it gets the product guid, id,
                // group infos and tapped position, and its reply is handled as request code 1000
                // in onActivityResult.
                if (position < adapter.getData().size()) {
                    List<String> images = goodsinfo.getGroupinfos();
                    GoodsMorePicActivity.start(activity, goodsinfo.getGuid(), goodsinfo.getId(), (ArrayList<String>) images, position, 1000);
                }
            }
        });
        // A null guid gives a blank model and shows the extra-fields button instead of the extra
        // fields.
        if (guid == null) {
            tvCenter.setText("新款建档");
            llProductMore.setVisibility(View.VISIBLE);
            llProductAddMore.setVisibility(View.GONE);
            // Only a local blank model is built; doBusiness returns early for this mode, so
            // nothing is loaded from the server.
            setemptydata();
        } else if (guid.equals("00000000-0000-0000-0000-000000000000")) {
            tvCenter.setText("新款建档");
            llProductMore.setVisibility(View.VISIBLE);
            llProductAddMore.setVisibility(View.GONE);
            llSaveadd.setVisibility(View.GONE);
            // The goods object from the start overload fills the form through date; save-and-add
            // is hidden so saving returns to the caller.
            goodsinfo = (Goodsinfo) intent.getSerializableExtra("goods");
            date(goodsinfo);

        } else {
            // Edit mode shows timestamps and all extra fields at once; the values themselves
            // arrive later from the Info_V2 call in doBusiness.
            ll_time.setVisibility(View.VISIBLE);
            llSaveadd.setVisibility(View.GONE);
            tvCenter.setText("编辑商品");
            tv_right_btn.setVisibility(View.GONE);
            llProductMore.setVisibility(View.GONE);
            llProductAddMore.setVisibility(View.VISIBLE);
        }
        // When the item number loses focus its text is upper-cased; clearforce triggers this
        // before any click is handled.
        metProductNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (metProductNo != null) {
                        if (metProductNo != null) {
                            if (!TextUtils.isEmpty(metProductNo.getText().toString())) {
                                metProductNo.setText(metProductNo.getText().toString().toUpperCase());
                            }
                        }
                    }

                }
            }
        });
        //这里软键盘隐藏
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A touch that starts or drags on the scroll view hides the keyboard; returning
                // false lets the ScrollView still handle the gesture.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        ToolSoft.getInstance().hideKeyboard(activity);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

    }

    @Override
    public int setMenuResId() {
        return 0;
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_goods_info;
    }


    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Default model for a new product: zero prices, empty item number, refcount -1, not stopped,
     * and "[]" for clevel and slevel so they are never null or empty. guid stays null until
     * onViewClicked or save assigns a uuid.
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
        goodsinfo.setClevel("[]");
        goodsinfo.setProimages(null);
        goodsinfo.setProimages(null);
        goodsinfo.setSlevel("[]");
        goodsinfo.setGroupinfos(null);
    }

    /**
     * Like initobject, but also starts an empty property list so later code can read type2 without
     * a null check.
     */
    private void setemptydata() {
        initobject();
        type2 = new ArrayList<>();
    }

    @Override
    public void resume() {

    }


    @Override
    public void doBusiness() {
        // Both new-product modes skip the load; there is nothing on the server to fetch yet.
        if (guid == null || guid.equals("00000000-0000-0000-0000-000000000000")) {//新款建档！
            type2 = new ArrayList<>();
            return;
        } else {

            // With code 0 the returned product becomes the shared model and fills the form; any
            // other code shows the server message in an error dialog, with the endpoint and code
            // in the detail text.
            progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Goodsinfo>>() {
                @Override
                public void onNext(GlobalResponse<Goodsinfo> response) {
                    if (response.code == 0) {
                        goodsinfo = response.data;
                        date(goodsinfo);
                    } else {
                        String err = api2 + "Product/Info_V2" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                        ToolDialog.dialogShow(activity, response.code, response.message, err, 79831);
                    }
                }
            }, activity, true, api2 + "Product/Info_V2");
            RetrofitManager.getInstance().toSubscribe(
                    RetrofitManager.getInstance()
                            .getApiService(api2)

                            .Info_V2(guid, "2")
                            .map(new HttpResultFuncAll<GlobalResponse<Goodsinfo>>()), progressSubscriber);
        }
    }

    /**
     * Mirrors the stop toggle: date sets it from the model, the ll_stop click flips it, and save
     * writes it to isstop, so the toggle widget itself is never read.
     */
    private boolean fistCheck = false;

    /**
     * Copies the model into the form. Prices are stored as integers in thousandths: a cprice of
     * 12500 is divided to 12.5 before ToolString formats it. The retail field shows tprice and the
     * tag field shows rprice, the same pairing save uses, so a load and a save round-trip each
     * price to its own field.
     */
    private void date(Goodsinfo goodsinfo) {
        // A null item number leaves the field as it was; a non-null one is shown upper-cased.
        if (goodsinfo.getItemno() != null) {
            metProductNo.setText(goodsinfo.getItemno().toUpperCase());
        }
        metProductName.setText(goodsinfo.getName());
        met_gbcod.setText(goodsinfo.getGbcode());
        metProductCostprice.setText("" + ToolString.getInstance().format(goodsinfo.getCprice() / 1000d));
        metProductTagprice.setText("" + ToolString.getInstance().format(goodsinfo.getRprice() / 1000d));
        metProductRetailprice.setText("" + ToolString.getInstance().format(goodsinfo.getTprice() / 1000d));
        if (!TextUtils.isEmpty(goodsinfo.getRemark())) {
            etProductMemo.setText(goodsinfo.getRemark());
        }
        fistCheck = goodsinfo.isIsstop();
        tgbtnGoodsUpdateStopuse.setChecked(fistCheck);


        // A null or empty color or size list leaves that grid and its backing list unchanged; only
        // the property list falls back to a new empty list.
        if (goodsinfo.getColors() != null && goodsinfo.getColors().size() != 0) {
            typeColors2 = goodsinfo.getColors();
            colorsAdapter.setNewData(getNoStop(goodsinfo.getColors()));

        }
        if (goodsinfo.getSizes() != null && goodsinfo.getSizes().size() != 0) {
            typeSizes2 = goodsinfo.getSizes();
            sizeAdapter.setNewData(getNoStop(goodsinfo.getSizes()));
        }
        if (goodsinfo.getPropertys() != null && goodsinfo.getPropertys().size() != 0) {
            type2 = goodsinfo.getPropertys();
            typeAdapter.setNewData(getNoStop(goodsinfo.getPropertys()));
        } else {
            type2 = new ArrayList<>();
        }
        // Empty level strings are normalised to "[]" on the model, the same value initobject uses.
        if (goodsinfo.getClevel() == null || goodsinfo.getClevel().equals("")) {
            goodsinfo.setClevel("[]");
        }
        if (goodsinfo.getSlevel() == null || goodsinfo.getSlevel().equals("")) {
            goodsinfo.setSlevel("[]");
        }

        goodsinfo.getPicurl();
        // Creation and update times are formatted by ToolString.geTime for display only.
        tvCreatetime.setText(ToolString.getInstance().geTime(goodsinfo.getCreatetime()));
        tvUptime.setText(ToolString.getInstance().geTime(goodsinfo.getUpdatetime()));
        showPic();
    }

    /**
     * A null image list counts as empty. The add-picture panel rl_pic2 shows only when the list is
     * empty: 0 images makes it visible, 1 or more hides it.
     */
    private void showPic() {
        List<ImagePic> imagePics = goodsinfo.getProimages();
        if (imagePics == null) {
            imagePics = new ArrayList<>();
        }
        if (imagePics.size() >= 1) {
            rl_pic2.setVisibility(View.GONE);
        } else {
            rl_pic2.setVisibility(View.VISIBLE);
        }
        picShowAdapter.setNewData(imagePics);
    }

    /**
     * Returns a new list holding the entries whose isstop string is neither "true" nor "True"; any
     * other value, such as "false" or "TRUE", counts as active. getIsstop must not return null,
     * because equals is called on it. The input list is not changed.
     */
    private ArrayList<PicDictSave> getNoStop(List<PicDictSave> data) {
        ArrayList<PicDictSave> picDictSaves = new ArrayList<>();
        int size = data.size();
        for (int a = 0; a < size; a++) {
            PicDictSave picDictSave1 = data.get(a);
            if (!picDictSave1.getIsstop().equals("true") && !picDictSave1.getIsstop().equals("True")) {
                picDictSaves.add(picDictSave1);
            }
        }
        return picDictSaves;
    }

    /**
     * A back key-down cancels any running load and closes the screen; returning true for every
     * back event, down or up, keeps the default back handling from also running.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
                if (progressSubscriber != null) {
                    progressSubscriber.onCancelProgress();
                }
                activity.finish();
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

    }

    /**
     * Clearing focus fires the item number's focus listener, so its text is upper-cased before a
     * click reads the form.
     */
    private void clearforce() {
        metProductCostprice.clearFocus();
        metProductName.clearFocus();
        metProductNo.clearFocus();
        etProductMemo.clearFocus();
        metProductRetailprice.clearFocus();
        metProductTagprice.clearFocus();

    }


    /**
     * Single handler for every bound click. Before choosing a branch it clears focus, cancels any
     * running load and makes sure a model with a guid exists. That way each branch can pass
     * goodsinfo.getGuid() to the next screen, even for a product that has never been saved.
     */
    public void onViewClicked(View view) {
        clearforce();
        if (progressSubscriber != null) {
            progressSubscriber.onCancelProgress();
        }
        int id = view.getId();
        if (goodsinfo == null) {
            initobject();
        }
        // A new uuid is made only when the guid is empty, so an edited product keeps its server
        // guid.
        if (ToolString.getInstance().isEmpty(goodsinfo.getGuid())) {
            goodsinfo.setGuid(ToolString.getInstance().uuid());
        }
        switch (id) {

            case R.id.tv_temaplate:
                //模板
                if (goodsinfo != null) {
                    // Opens the template screen for this product's guid and id.
                    TemplateProAttrInfoActivity.start(activity, goodsinfo.getGuid(), goodsinfo.getId());
                }

                break;

            case R.id.ll_saveadd:
                // save copies the form into the model before the name check, so the model is
                // updated even when validation stops the save.
                save();

                String name2 = metProductName.getText().toString().trim();
                if (!TextUtils.isEmpty(name2)) {
                    // The trimmed name must be non-empty and at most 100 characters; a
                    // 101-character name shows the length message and nothing is sent.
                    if (name2.length() > 100) {
                        ToolDialog.dialogShow(activity, "商品名称最大长度100");
                        break;
                    }
                } else {

                    ToolDialog.dialogShow(activity, "请输入商品名称");
                    break;
                }

                // The upload only starts after the user confirms; cancelling or tapping outside
                // just closes the dialog.
                final DialogShowCancle showCancleAdd = new DialogShowCancle(activity);
                showCancleAdd.setCanceledOnTouchOutside(true);
                showCancleAdd.setTitleText("确定保存?")
                        .setConfirmClickListener((new DialogShowCancle.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogShowCancle dialog) {
                                dialog.dismiss();
                                RetrofitManager.getInstance().toSubscribe(
                                        RetrofitManager.getInstance()
                                                .getApiService(api2)

                                                .Save_V2(goodsinfo)
                                                .map(new HttpResultFuncAll<GlobalResponse>()), new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                                            @Override
                                            public void onNext(GlobalResponse response) {
                                                // On success the local ToolSql refresh runs if
                                                // ToolSql reports complete. Then AddInit_V2 is sent
                                                // with a fresh guid and the saved guid, the form is
                                                // reset, and the fresh guid goes onto the new model.
                                                // AddInit_V2 must read goodsinfo.getGuid() before
                                                // setempty replaces goodsinfo, or it would get the
                                                // new model's null guid.
                                                if (response.code == 0) {
                                                    if (toolSql == null) {
                                                        toolSql = ToolSql.getInstance();
                                                    }
                                                    if (toolSql.isComplete()) {
                                                        toolSql.sql(1, null);
                                                    }
                                                    String guidnew = ToolString.getInstance().uuid();
                                                    AddInit_V2(guidnew, goodsinfo.getGuid());
                                                    setempty();
                                                    // setempty left guid null; this sets the same fresh
                                                    // guid that was just sent to AddInit_V2, so the next
                                                    // product continues from it.
                                                    goodsinfo.setGuid(guidnew);
                                                } else {
                                                    String err = api2 + "Product/productsave_v2" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                                                    ToolDialog.dialogShow(activity, response.code, response.message, err, 79831);
                                                }
                                            }
                                        }, activity, true, api2 + "Product/productsave_v2"));


                            }
                        }))
                        .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogShowCancle dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();


                break;
            // Same validation and confirmation as save-and-add, but on success the screen closes
            // and returns the result to the caller.
            case R.id.ll_save:
                save();

                String name = metProductName.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    if (name.length() > 100) {
                        ToolDialog.dialogShow(activity, "商品名称最大长度100");
                        break;
                    }
                } else {

                    ToolDialog.dialogShow(activity, "请输入商品名称");
                    break;
                }

                final DialogShowCancle showCancle = new DialogShowCancle(activity);
                showCancle.setCanceledOnTouchOutside(true);
                showCancle.setTitleText("确定保存?")
                        .setConfirmClickListener((new DialogShowCancle.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogShowCancle dialog) {
                                dialog.dismiss();
                                RetrofitManager.getInstance().toSubscribe(
                                        RetrofitManager.getInstance()
                                                .getApiService(api2)
                                                .Save_V2(goodsinfo)
                                                .map(new HttpResultFuncAll<GlobalResponse<String>>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<String>>() {
                                            @Override
                                            public void onNext(GlobalResponse<String> response) {
                                                if (response.code == 0) {
                                                    // Only sql 0 runs the ToolSql refresh; callers that
                                                    // start the screen with another sql value skip it.
                                                    if (sql == 0) {
                                                        if (toolSql == null) {
                                                            toolSql = ToolSql.getInstance();
                                                        }
                                                        if (toolSql.isComplete()) {
                                                            toolSql.sql(1, null);
                                                        }

                                                    }
                                                    // The result carries the guid under "goods" and the
                                                    // whole model under "goodsinfo"; that model has null
                                                    // colors, sizes, properties and groupinfos because
                                                    // save cleared them.
                                                    Intent intent = new Intent();
                                                    intent.putExtra("goods", goodsinfo.getGuid());
                                                    intent.putExtra("goodsinfo", goodsinfo);
                                                    activity.setResult(Activity.RESULT_OK, intent);
                                                    activity.finish();
                                                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                                                } else {
                                                    String err = api2 + "Product/productsave_v2" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                                                    ToolDialog.dialogShow(activity, response.code, response.message, err, 79831);
                                                }
                                            }
                                        }, activity, true, api2 + "Product/productsave_v2"));


                            }
                        }))
                        .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogShowCancle dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.ll_stop:
                // Flips the stop flag and shows it on the toggle; save reads fistCheck, not the
                // toggle's state.
                fistCheck = !fistCheck;
                tgbtnGoodsUpdateStopuse.setChecked(fistCheck);
                break;
            case R.id.ll_back:
                activity.finish();
                break;
            case R.id.ll_product_more:
                llProductAddMore.setVisibility(View.VISIBLE);
                llProductMore.setVisibility(View.GONE);
                break;
            case R.id.tv_no_er2:

                // perimissiontype records which scan was asked for. Both 2 and 3 call ercode2
                // here, but after a camera grant 2 resumes ercode2 and 3 resumes ercode3. In
                // onActivityResult case 3, the value 3 sends the scan to the item number and any
                // other value sends it to the gbcode field.
                perimissiontype = 2;
                ercode2();
                break;
            case R.id.tv_no_er:
                perimissiontype = 3;
                ercode2();
                //二维码
                break;
            case R.id.fl_color://颜色
                // The fifth argument (2 for colors, 22 for sizes, 8 for properties) matches the
                // onActivityResult case that merges the returned list into the model.
                GoodsTypeActivity.start(this, 1, goodsinfo.getGuid(), goodsinfo.getId(), 2, 0);


                break;
            case R.id.fl_size://规格
                GoodsTypeActivity.start(this, 2, goodsinfo.getGuid(), goodsinfo.getId(), 22, 0);

                break;
            case R.id.fl_pro://商品类型
                GoodsTypeActivity.start(this, 3, goodsinfo.getGuid(), goodsinfo.getId(), 8, 0);

                break;

            case R.id.tv_addpic:
                // add opens the picture flow only while the product has no images.
                add();
                break;
            case R.id.tv_CodeInfoList:
                if (goodsinfo != null) {
                    // The caption passed on is the name and the item number joined by " / ", e.g.
                    // name "Shirt" and number "A100" give "Shirt / A100".
                    String name1 = metProductName.getText().toString().trim();
                    String productno = metProductNo.getText().toString().trim();
                    name1 = name1 + " / " + productno;
                    CodeInfoListActivty.start(activity, goodsinfo.getGuid(), goodsinfo.getId(), name1, goodsinfo.getPicurl());
                }

                break;
            default:
                break;
        }


    }

    /**
     * Sends the fresh guid together with the guid just saved. The subscriber is built without an
     * activity and with false, and only failures are shown. Those error details use
     * MyApplication's API root and a PropertySave_V2 label, not api2.
     */
    private void AddInit_V2(String guidnew, String guid) {
        AddInit addInit = new AddInit(guidnew, guid);
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance()
                        .getApiService(api2)

                        .AddInit_V2(addInit)
                        .map(new HttpResultFuncAll<GlobalResponse>()), new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse response) {
                        if (response.code != 0) {
                            String err = MyApplication.getInstance().getApi() + "Product/PropertySave_V2" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, err, 79831);
                        }
                    }
                }, null, false, "Product/AddInit_V2"));
    }

    /**
     * 1 means pictures, 2 and 3 the two scan flows; onRequestPermissionsResult reads it to resume
     * the right action after a grant.
     */
    private int perimissiontype = 0;

    /**
     * Makes sure the model exists and holds a non-null image list, stored back on the model, so
     * savePic can append to it. The picture flow starts only while that list is empty.
     */
    private void add() {

        if (goodsinfo == null) {
            setemptydata();
        }
        List<ImagePic> imagePics = goodsinfo.getProimages();
        if (imagePics == null) {
            imagePics = new ArrayList<>();
            goodsinfo.setProimages(imagePics);
        }
        if (imagePics.size() < 1) {
            pic();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        cguid = null;
    }

    /**
     * Works in place on the given list and returns that same list. Each entry gets the product
     * guid as pguid, and its guid and dguid are made equal: dguid wins when present, otherwise
     * guid is copied into dguid. For example, an entry with guid "g1" and a null dguid ends up
     * with dguid "g1". When the product guid is null no entry is touched. The list itself must not
     * be null.
     */
    private ArrayList<PicDictSave> getTypeSource2(ArrayList<PicDictSave> models1) {
        ArrayList<PicDictSave> models = models1;
        int size = models.size();
        if (goodsinfo == null) {
            setemptydata();

        }
        for (int a = 0; a < size; a++) {
            String productId = goodsinfo.getGuid();
            if (productId != null) {
                models.get(a).setPguid(productId);
                if (models.get(a).getDguid() != null) {
                    models.get(a).setGuid(models.get(a).getDguid());
                } else if (models.get(a).getGuid() != null) {
                    models.get(a).setDguid(models.get(a).getGuid());
                }
            }
        }

        return models;
    }

    /**
     * Resets the model and the form for the next product after save-and-add. The fresh model has
     * null colors, sizes and properties, so the grid blocks below leave the color, size and
     * property grids as they were and only set type2 to a new empty list. The prices, item number
     * and memo fields are cleared, and focus moves to the name field.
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
        goodsinfo.setProimages(null);
        goodsinfo.setGroupinfos(null);
        goodsinfo.setProimages(null);
        // Runs with null images, so the picture strip empties and the add-picture panel shows
        // again.
        showPic();

        goodsinfo.setSizes(null);
        if (goodsinfo.getColors() != null && goodsinfo.getColors().size() != 0) {
            typeColors2 = goodsinfo.getColors();
            colorsAdapter.setNewData(getNoStop(goodsinfo.getColors()));

        }
        if (goodsinfo.getSizes() != null && goodsinfo.getSizes().size() != 0) {
            typeSizes2 = goodsinfo.getSizes();
            sizeAdapter.setNewData(getNoStop(goodsinfo.getSizes()));
        }
        if (goodsinfo.getPropertys() != null && goodsinfo.getPropertys().size() != 0) {
            type2 = goodsinfo.getPropertys();
            typeAdapter.setNewData(goodsinfo.getPropertys());
        } else {
            type2 = new ArrayList<>();
        }
        metProductTagprice.setText("0");
        metProductTagprice.clearFocus();
        metProductRetailprice.setText("0");
        metProductRetailprice.clearFocus();
        metProductCostprice.setText("0");
        metProductCostprice.clearFocus();
        metProductNo.setText("");
        metProductNo.clearFocus();
        etProductMemo.setText("");
        etProductMemo.clearFocus();
        // Focus goes to the name field so the next product can be typed right away.
        metProductName.requestFocus();
        metProductName.setFocusable(true);
        if (goodsinfo != null) {
            goodsinfo.setPicurl(null);
        }


    }

    /**
     * Copies the form into the model, creating the model and a uuid guid if needed. Each price
     * field that is blank or fails isrealNumber stores 0; otherwise the number is converted to
     * thousandths. The item number is trimmed and upper-cased, while the name and gbcode are
     * stored as typed. picurl, colors, sizes, properties and groupinfos are set to null, so
     * Save_V2 sends none of them.
     */
    private void save() {

        if (goodsinfo == null) {
            goodsinfo = new Goodsinfo();
        }

        if (ToolString.getInstance().isEmpty(goodsinfo.getGuid())) {
            goodsinfo.setGuid(ToolString.getInstance().uuid());

        }
        goodsinfo.setPicurl(null);
        goodsinfo.setItemno(metProductNo.getText().toString().trim().toUpperCase());
        goodsinfo.setName(metProductName.getText().toString());
        goodsinfo.setGbcode(met_gbcod.getText().toString());
        goodsinfo.setIsstop(fistCheck);
        if (!TextUtils.isEmpty(metProductCostprice.getText().toString().trim())) {


            if (ToolString.getInstance().isrealNumber(metProductCostprice.getText().toString())) {
                double costprice = ToolString.getInstance().number(metProductCostprice.getText().toString());
                // Multiplied by 1000 and rounded to the nearest whole number, so 12.5 becomes 12500
                // and 0.0019 becomes 2. Amounts above int range become Integer.MAX_VALUE.
                goodsinfo.setCprice((int) Math.rint(costprice * 1000));

            } else {
                goodsinfo.setCprice(0);
            }
        } else {
            goodsinfo.setCprice(0);
        }

        if (!TextUtils.isEmpty(metProductRetailprice.getText().toString().trim())) {

            if (ToolString.getInstance().isrealNumber(metProductRetailprice.getText().toString())) {
                double retailprice = ToolString.getInstance().number(metProductRetailprice.getText().toString());
                // The retail field is stored as tprice with the same thousandths rounding: 9.99
                // becomes 9990.
                goodsinfo.setTprice((int) Math.rint(retailprice * 1000));
            } else {
                goodsinfo.setTprice(0);
            }
        } else {
            goodsinfo.setTprice(0);
        }
        if (!TextUtils.isEmpty(metProductTagprice.getText().toString().trim())) {

            if (ToolString.getInstance().isrealNumber(metProductTagprice.getText().toString())) {
                double tagprice = ToolString.getInstance().number(metProductTagprice.getText().toString());
                // The tag field is stored as rprice, rounded the same way.
                goodsinfo.setRprice((int) Math.rint(tagprice * 1000));
            } else {
                goodsinfo.setRprice(0);
            }
        } else {
            goodsinfo.setRprice(0);
        }

        // An empty memo is stored as "" rather than left as it was on the model.
        if (!TextUtils.isEmpty(etProductMemo.getText().toString())) {
            goodsinfo.setRemark(etProductMemo.getText().toString());
        } else {
            goodsinfo.setRemark("");
        }

        // The lists are cleared only on the model; typeColors2, typeSizes2, type2 and the grids
        // keep their copies.
        goodsinfo.setColors(null);
        goodsinfo.setSizes(null);

        goodsinfo.setPropertys(null);
        goodsinfo.setGroupinfos(null);

    }

    /**
     * Uploads the chosen files through ToolUpPic. Only the first path decides whether the whole
     * batch counts as video. When the upload returns a null list, a toast shows and nothing
     * changes. Otherwise each uploaded file becomes an ImagePic and is added to the product's
     * images. The full list is sent with ImageListSave_V2, stored on the model and shown.
     */
    private void savePic(List<String> list) {
        isvideo = MediaFileUtil.isVideoFileType(list.get(0));
        ToolUpPic.getInstance().savePic(list, activity, new ToolUpPic.PicUpBack() {
            @Override
            public void picBack(ArrayList<PicturePostBack> pathList) {

                if (tvCenter != null) {
                    // The progress dialog is closed 300 ms later on the title view's queue; this
                    // is skipped once the view field has been unbound.
                    tvCenter.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.dismissProgressDialog();
                        }
                    }, 300);
                }
                if (pathList == null) {
                    Toast.makeText(activity, isvideo ? "视频过大，请压缩处理" : "图片上传失败", Toast.LENGTH_SHORT).show();

                    return;
                }
                List<ImagePic> imagePics = new ArrayList<>();
                for (PicturePostBack picturePostBack : pathList
                ) {
                    // imgurl stays "", so an image entry carries its URL in the first argument,
                    // and a video entry carries it in the last one with type video/mp4.
                    String imgurl = "";
                    if (!isvideo) {
                        imagePics.add(new ImagePic(isvideo ? "" : picturePostBack.getFileurl(), isvideo ? "视频" : "图片", isvideo ? "video/mp4" : "image/jpg", isvideo ? picturePostBack.getFileurl() : imgurl));
                    } else {
                        imagePics.add(new ImagePic(isvideo ? "" : picturePostBack.getFileurl(), isvideo ? "视频" : "图片", isvideo ? "video/mp4" : "image/jpg", isvideo ? picturePostBack.getFileurl() : imgurl));
                    }
                }
                // New entries go after any existing ones; a null list on the model starts empty.
                List<ImagePic> imagePics1 = goodsinfo.getProimages();
                if (imagePics1 == null) {
                    imagePics1 = new ArrayList<>();
                }
                imagePics1.addAll(imagePics);

                ImageListSave imageListSave = new ImageListSave();
                imageListSave.setGuid(goodsinfo.getGuid());
                imageListSave.setId(goodsinfo.getId());
                imageListSave.setImages(imagePics1);
                ImageListSave_V2(imageListSave);
                goodsinfo.setProimages(imagePics1);
                showPic();
            }
        });

    }

    /**
     * Saves the product's whole image list, not only the new entries; only failures are shown to
     * the user.
     */
    private void ImageListSave_V2(ImageListSave imageListSave) {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance()
                        .getApiService(api2)

                        .ImageListSave_V2(imageListSave)
                        .map(new HttpResultFuncAll<GlobalResponse>()), new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse response) {
                        if (response.code != 0) {
                            String err = MyApplication.getInstance().getApi() + "Product/ImageListSave" + " 返回错误信息 ：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(activity, response.code, response.message, err, 79831);
                        }
                    }
                }, activity, true, "Product/ImageListSave"));
    }

    /**
     * Obtained lazily from ToolSql.getInstance the first time a save succeeds.
     */
    private ToolSql toolSql = null;

    /**
     * Makes sure a model exists, then handles only RESULT_OK replies, chosen by request code; a
     * cancelled reply changes nothing. Each list reply is passed through getTypeSource2, stored in
     * full on the model and its suffix-2 field, and shown without stopped entries.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (goodsinfo == null) {
            initobject();
        }
        if (resultCode == RESULT_OK) {
            String result2;
            switch (requestCode) {
                // The scanned value goes straight into the item number; ercode3 opens the scanner
                // with the argument 1 that matches this case.
                case 1://扫描条码
                    result2 = data.getStringExtra("no");
                    metProductNo.setText(result2);
                    break;
                case 2://颜色
                    ArrayList<PicDictSave> template2 = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                    template2 = getTypeSource2(template2);
                    if (template2 == null) {
                        template2 = new ArrayList<PicDictSave>();
                    }
                    typeColors2 = template2;
                    goodsinfo.setColors(typeColors2);
                    colorsAdapter.setNewData(getNoStop(typeColors2));
                    break;

                // The scanned value goes to the item number when perimissiontype is 3, otherwise
                // to the gbcode field.
                case 3://扫描结果
                    result2 = data.getStringExtra("no");

                    if (perimissiontype == 3) {
                        metProductNo.setText(result2);
                    } else {
                        met_gbcod.setText(result2);
                    }

                    break;
                // Handled the same way as case 2: the list replaces the product's colors.
                case 9://颜色
                    ArrayList<PicDictSave> template5 = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                    template5 = getTypeSource2(template5);
                    if (template5 == null) {
                        template5 = new ArrayList<PicDictSave>();
                    }
                    typeColors2 = template5;
                    goodsinfo.setColors(typeColors2);
                    colorsAdapter.setNewData(getNoStop(typeColors2));
                    break;
                // When the name field is empty, a name is built from entries whose getIssysParent
                // is exactly "True": the name of the entry under parent "品牌" followed by the one
                // under "类别". For example "X" and "Y" give "XY". A missing entry adds "", and a
                // later match overwrites an earlier one.
                case 8://属性
                    ArrayList<PicDictSave> template8 = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                    if (template8 == null) {
                        template8 = new ArrayList<PicDictSave>();
                    }
                    EditText et_al = metProductName;
                    if (et_al != null) {
                        if (TextUtils.isEmpty(et_al.getText().toString().trim())) {
                            String name = "";//1
                            String sex = "";//2
                            int a = 0;
                            int s = template8.size();
                            for (; a < s; ) {
                                PicDictSave goods = template8.get(a);
                                String itemname = goods.getNameParent();
                                if (goods.getIssysParent().equals("True")) {
                                    if (itemname != null) {
                                        if (itemname.trim().equals("品牌")) {
                                            name = goods.getName();
                                        } else if (itemname.trim().equals("类别")) {
                                            sex = goods.getName();
                                        }

                                    }
                                }
                                a++;
                            }
                            metProductName.setText(name + sex);
                        }
                    }

                    // The property list is normalised only after the name suggestion above has
                    // read it.
                    type2 = getTypeSource2(template8);
                    if (type2 == null) {
                        type2 = new ArrayList<PicDictSave>();
                    }
                    goodsinfo.setPropertys(type2);
                    typeAdapter.setNewData(getNoStop(type2));
                    break;
                case 22://规格
                    ArrayList<PicDictSave> template22 = (ArrayList<PicDictSave>) data.getSerializableExtra("type");
                    typeSizes2 = getTypeSource2(template22);
                    if (typeSizes2 == null) {
                        typeSizes2 = new ArrayList<PicDictSave>();
                    }
                    goodsinfo.setSizes(typeSizes2);
                    sizeAdapter.setNewData(getNoStop(typeSizes2));

                    break;
                // Like case 22, but the list is read from the "size" extra instead of "type".
                case 12://规格
                    ArrayList<PicDictSave> template12 = (ArrayList<PicDictSave>) data.getSerializableExtra("size");
                    template12 = getTypeSource2(template12);
                    typeSizes2 = template12;
                    if (typeSizes2 == null) {
                        typeSizes2 = new ArrayList<PicDictSave>();
                    }
                    goodsinfo.setSizes(typeSizes2);
                    sizeAdapter.setNewData(getNoStop(typeSizes2));
                    break;

                // The picture screen returns the image list as JSON plus the group infos, and both
                // replace the model's values; the JSON must parse to an ImagePic list.
                case 1000://商品图片
                    String json = data.getStringExtra("imagestring");
                    ArrayList<String> groupinfos = data.getStringArrayListExtra("groupinfos");
                    if (goodsinfo != null) {
                        goodsinfo.setGroupinfos(groupinfos);
                    }
                    List<ImagePic> imagePics = ToolGson.getInstance().jsonToList(json, ImagePic.class);
                    goodsinfo.setProimages(imagePics);
                    showPic();
                    break;
                // Picker results arrive as paths under selectItems; a missing or empty list
                // uploads nothing.
                case 244:
                    List<String> list = data.getStringArrayListExtra("selectItems");
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    if (list.size() != 0) {
                        savePic(list);
                    }

                    break;
                // Gallery pick from uppic: ImgUtil turns the returned Uri into a file path, using
                // a separate method from KitKat on, and the path is uploaded as a one-item list.
                case 144:


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        imageFilePath = ImgUtil.getInstance().handleImageOnKitKat(activity, data);
                    } else {
                        imageFilePath = ImgUtil.getInstance().handleImageBeforeKitKat(activity, data);
                    }
                    List<String> list145 = new ArrayList<>();
                    list145.add(imageFilePath);
                    savePic(list145);
                    break;
                // The camera wrote its photo to the imageFilePath that uppic set before launching
                // it, so that field must keep its value until this reply arrives.
                case 44://调用照相机
                    List<String> list44 = new ArrayList<>();
                    list44.add(imageFilePath);
                    savePic(list44);
                    break;
            }
        }

    }

    /**
     * Shared between uppic, which sets the camera target or is left for the gallery case, and
     * onActivityResult, which uploads it.
     */
    private String imageFilePath;

    private String imageFilePath1 = "";
    private long ispic = -1;
    /**
     * Set from the first path in savePic and read inside its upload callback to pick the toast
     * text and the ImagePic fields.
     */
    private boolean isvideo;

    /**
     * Needs storage and camera permission before showing the picture dialog. Without both, it
     * requests them, after an explanation dialog when the ToolSysEnv device check returns true.
     * perimissiontype 1 makes onRequestPermissionsResult call pic again after a full grant, and
     * that call then finds both permissions granted.
     */
    private void pic() {
        perimissiontype = 1;
        boolean ispermission1 = PermissionMUtil.checkMPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean ispermission3 = PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA);
        if (ispermission1 && ispermission3) {
            uppic();
        } else if (ToolSysEnv.getInstance().isHuaWei()) {
            final DialogQx dialogQx = new DialogQx(activity);
            dialogQx.setCanceledOnTouchOutside(false);
            dialogQx.setTitleText("申请存储权限\n  商品上传图片时需要读取相册图片\n\n申请相机权限\n  商品上传图片时需要拍照上传")
                    .setCancerClickListener((new DialogQx.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogQx dialog) {
                            dialog.dismiss();

                        }
                    }))
                    .setConfirmClickListener(new DialogQx.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogQx dialog) {
                            dialog.dismiss();
                            PermissionMUtil.requestMPermission(activity, new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA});
                        }
                    });
            dialogQx.show();
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA});

        }
    }

    /**
     * Offers two sources: the album, whose reply is handled as 144, or the camera, whose reply is
     * handled as 44.
     */
    private void uppic() {
        final DialogAddPic dialogAddPic = new DialogAddPic(activity, true);
        dialogAddPic.setCanceledOnTouchOutside(true);
        dialogAddPic.setTitleText("选择要上传的照片")
                .setChooseAlbumClickListener(new DialogAddPic.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogAddPic dialog) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 144);


                        dialog.dismissWithAnimation();
                    }
                })
                .setTakePicClickListener(new DialogAddPic.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogAddPic dialog) {
                        dialog.dismissWithAnimation();
                        // The photo goes to a fixed file in the external storage root, so each
                        // capture overwrites the previous one.
                        imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/filename.jpg";
                        File file = new File(imageFilePath);
                        Intent takepic = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri imageUri;
                        // From Android M a FileProvider content Uri is passed with read
                        // permission, and its authority (package name + ".fileprovider") must
                        // match the provider declared for the app; older versions pass a plain
                        // file Uri.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String authority = activity.getPackageName() + ".fileprovider";
                            imageUri = FileProvider.getUriForFile(activity, authority, file);
                            takepic.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            imageUri = Uri.fromFile(file);
                        }
                        takepic.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(takepic, 44);
                    }
                }).show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only replies to request code 123 are acted on, and only a full grant resumes the action
        // stored in perimissiontype.
        if (requestCode == 123) {
            int length = permissions.length;
            int i = 0;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            // index of the first denied permission, -1 if all were granted
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                }
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
                i++;
            }
            // Example: permissions {storage, camera} with results {granted, denied} stop the loop
            // at 1, so permission is the camera entry and nothing resumes.
            String permission = (i != -1) ? permissions[i] : null;
            if (permission == null) {
                switch (perimissiontype) {

                    case 1:
                        pic();
                        break;

                    // Type 2 reruns ercode2 and type 3 runs ercode3; each now finds the camera
                    // granted and opens the scanner.
                    case 2://条码
                        ercode2();
                        break;
                    case 3://二维码
                        ercode3();
                        break;

                    default:
                        break;
                }

            }
        }
    }

    //二维码2
    private void ercode2() {
        // With camera permission the scanner opens with argument 3. Its reply is handled in
        // onActivityResult case 3 and goes to the item number or the gbcode field, depending on
        // perimissiontype. Without permission the camera is requested, after an explanation dialog
        // when the ToolSysEnv device check returns true.
        if (PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA)) {
            GoodsAddSufaceViewActivity.start(activity, 3);
        } else if (ToolSysEnv.getInstance().isHuaWei()) {
            final DialogQx dialogQx = new DialogQx(activity);
            dialogQx.setCanceledOnTouchOutside(false);
            dialogQx.setTitleText("申请相机权限\n  扫描吊牌上的条码，设置商品货号数据")
                    .setCancerClickListener((new DialogQx.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogQx dialog) {
                            dialog.dismiss();

                        }
                    }))
                    .setConfirmClickListener(new DialogQx.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogQx dialog) {
                            dialog.dismiss();
                            PermissionMUtil.requestMPermission(activity, new String[]{

                                    Manifest.permission.CAMERA});
                        }
                    });
            dialogQx.show();
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{

                    Manifest.permission.CAMERA});

        }
    }

    //二维码3
    private void ercode3() {
        // Same flow as ercode2, but the scanner opens with argument 1, so onActivityResult case 1
        // always writes the value into the item number. It is reached only after a camera grant
        // while perimissiontype is 3.
        if (PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA)) {
            GoodsAddSufaceViewActivity.start(activity, 1);
        } else if (ToolSysEnv.getInstance().isHuaWei()) {
            final DialogQx dialogQx = new DialogQx(activity);
            dialogQx.setCanceledOnTouchOutside(false);
            dialogQx.setTitleText("申请相机权限\n  扫描吊牌上的条码，设置商品国标码")
                    .setCancerClickListener((new DialogQx.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogQx dialog) {
                            dialog.dismiss();

                        }
                    }))
                    .setConfirmClickListener(new DialogQx.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogQx dialog) {
                            dialog.dismiss();
                            PermissionMUtil.requestMPermission(activity, new String[]{

                                    Manifest.permission.CAMERA});
                        }
                    });
            dialogQx.show();
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{

                    Manifest.permission.CAMERA});

        }
    }


}
