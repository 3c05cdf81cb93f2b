/*
 * Screen for editing the label-printing attributes of one product, identified by the pguid and id
 * intent extras. doBusiness loads the saved attributes with LabelGet_V2; on success proAttrInfo()
 * fills the text fields and starts size(), then colorback() loads colour names and chains
 * sizeback() for size names. Each of those lists is joined into a comma-separated string for the
 * quick-fill rows. Any request answering code 1011 records itself in netType and signs in again
 * through ToolLogin, whose callBack repeats that request. Field rows open a DialogList of stored
 * values through ProAttrValue. Save copies the fields into proAttrInfo with save(), posts them
 * with LabelSave_V2, and closes with RESULT_OK on success.
 */
package cn.dradafen.base.hd.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.widget.dialog.DialogList;
import cn.dradafen.base.modle.LabelSave;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.modle.ProAttrInfo;
import cn.dradafen.base.modle.ProSizeInfo;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.KeyboardUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolSoft;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * Fields marked BindView are filled by TemplateProAttrInfoActivity$$ViewBinder and nulled again by
 * its unbinder, so they must stay package-visible.
 */
public class TemplateProAttrInfoActivity extends BaseActivity {
    @BindView(R.id.tv_center)
    TextView tvCenter;

    @BindView(R.id.tv_right_search)
    View tvRightSearch;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.met_color)
    EditText metColor;
    @BindView(R.id.met_size)
    EditText metSize;
    @BindView(R.id.met_sizecode)
    EditText metSizecode;
    @BindView(R.id.met_fabric)
    EditText metFabric;
    @BindView(R.id.met_inside)
    EditText metInside;
    @BindView(R.id.met_ingredients)
    EditText metIngredients;
    @BindView(R.id.met_filler)
    EditText metFiller;
    @BindView(R.id.tv_fillcotton)
    TextView tvFillcotton;
    @BindView(R.id.met_execstandard)
    EditText metExecstandard;
    @BindView(R.id.met_safecode)
    EditText metSafecode;
    @BindView(R.id.met_safecategory)
    EditText metSafecategory;
    @BindView(R.id.met_qualitygrade)
    EditText metQualitygrade;
    @BindView(R.id.met_reserve1)
    EditText metReserve1;
    @BindView(R.id.met_reserve2)
    EditText metReserve2;
    @BindView(R.id.met_reserve3)
    EditText metReserve3;
    @BindView(R.id.met_reserve4)
    EditText metReserve4;
    @BindView(R.id.met_reserve5)
    EditText metReserve5;
    @BindView(R.id.met_reserve6)
    EditText metReserve6;
    @BindView(R.id.met_reserve7)
    EditText metReserve7;
    @BindView(R.id.met_reserve8)
    EditText metReserve8;
    @BindView(R.id.met_reserve9)
    EditText metReserve9;
    @BindView(R.id.ll_save)
    TextView llSave;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * The same object as this. It is set in initView and cleared in destroy(); server callbacks
     * that run after destroy() see null here.
     */
    private TemplateProAttrInfoActivity activity;

    /**
     * Launches this screen only when the application's top activity is null or not already an
     * instance of it, so repeated taps cannot stack two copies. Otherwise the call does nothing,
     * and no animation runs.
     */
    public static void start(Activity activity, String pguid, int id) {
        Intent intent = new Intent(activity, TemplateProAttrInfoActivity.class);
        intent.putExtra("pguid", pguid);
        intent.putExtra("id", id);
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof TemplateProAttrInfoActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }
    /**
     * Same guard as the other start(). The caller receives the outcome in onActivityResult under
     * requestCode: RESULT_OK after a successful save or a Back key press. The ll_back row finishes
     * without setting a result.
     */
    public static void start(Activity activity, String pguid, int id, int requestCode) {
        Intent intent = new Intent(activity, TemplateProAttrInfoActivity.class);
        intent.putExtra("pguid", pguid);
        intent.putExtra("id", id);
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof TemplateProAttrInfoActivity)) {
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }



    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }
    @Override
    public void resume() {

    }

    @Override
    public int bindLayout() {
        return R.layout.act_temp_prohd;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Runs the base cleanup first, then drops the self reference and all loaded data, including
     * the state remembered for a picker retry.
     */
    @Override
    public void destroy() {
        super.destroy();
        activity=null;

        pguid=null;
        cguid=null;
        colorname=null;
        sizename=null;
        proAttrInfo=null;
        proSizeInfos=null;
        met_cet=null;
        proColorses =null;
        proSizes=null;
    }

    /**
     * id and pguid are read from the intent in initView, and pguid stays null until then. cguid
     * starts empty and initView replaces it with a value from ToolFile.
     */
    private int id=0;
    private String pguid,cguid="";
    /**
     * Names from ColorGet_V2 and SizeGet_V2 joined with commas. Each stays null until its request
     * returns a non-empty list.
     */
    private String colorname;
    private String sizename;
    /**
     * The attributes being edited. LabelGet_V2 loads them, save() fills them from the fields, and
     * LabelSave_V2 sends them.
     */
    private ProAttrInfo proAttrInfo = null;
    /**
     * Per-size entries whose JSON is stored in proAttrInfo's fillcotton. They are set by size(),
     * by the tv_fillcotton click and by the result of TempFillcottonActivity.
     */
    private ArrayList<ProSizeInfo> proSizeInfos = null;

    @Override
    public void initView(View view, Bundle saved) {
        activity = TemplateProAttrInfoActivity.this;
        WindowUtils.showRight(this);
        tvCenter.setText("标签打印设置");

        pguid = getIntent().getStringExtra("pguid");
        id = getIntent().getIntExtra("id", 0);

        // Overwrites the empty default with the value stored under phone followed by "cguid".
        // ProAttrValue and LabelSave_V2 both send this cguid.
        cguid= ToolFile.getString(phone+"cguid");

        // Hides the keyboard on each down and move. Returning false leaves the event to the
        // ScrollView, so scrolling still works.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                    ToolSoft.getInstance().hideKeyboard(activity);
                }
                return false;
            }
        });
    }
    @Override
    public void doBusiness() {
        LabelGet_V2();
    }
    /**
     * Fetches the saved attributes for pguid and id. Code 1011 means the login has expired:
     * netType 0 makes callBack rerun this method after ToolLogin signs in with the login stored
     * under loginPost. Code 0 fills the fields and starts the colour request; any other code shows
     * an error dialog with the server message and code.
     */
    private void LabelGet_V2() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).LabelGet_V2(
                pguid, id
        ).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ProAttrInfo>>() {
            public void onNext(GlobalResponse<ProAttrInfo> result) {
                if (result.code == 1011) {
                    netType=0;
                    LoginPost loginBean = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginBean, 0);
                    return;
                }
                if (result.code == 0) {
                    proAttrInfo = result.data;
                    // proAttrInfo() fills the fields and starts size(), and colorback() is then
                    // called without waiting for size() to answer.
                    proAttrInfo();
                    colorback();
                } else {
                    String falseInfo=MyApplication.getInstance().getApi() + "Product/LabelGet_V2" + "返回错误：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity,result.code, result.message,falseInfo, 79831);
                }
            }
        }, null, true,  api2 + "Product/LabelGet_V2"));
    }
    private ArrayList<PicDictSave> proColorses;
    /**
     * Loads the colour entries and joins their names. Only a code 0 answer chains sizeback(), so
     * size names are fetched only after the colour request succeeds.
     */
    private void colorback() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ColorGet_V2(
               pguid, id
        ).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PicDictSave>>>() {
            public void onNext(GlobalResponse<ArrayList<PicDictSave>> result) {
                if (result.code == 1011) {
                    netType=1;
                    LoginPost loginBean = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginBean, 0);
                    return;
                }
                if (result.code == 0) {
                    proColorses = result.data;
                    // A null list is treated as empty, which leaves colorname unchanged.
                    if (proColorses == null) proColorses = new ArrayList<>();
                    int length = proColorses.size();
                    // Example: names A, B and C make colorname "A", then "A,B", then "A,B,C". With
                    // no entries the loop does not run, and colorname keeps its earlier value.
                    if (length != 0) colorname = proColorses.get(0).getName();
                    for (int i = 1; i < length; i++) colorname += "," + proColorses.get(i).getName();
                    sizeback();
                } else {
                    String falseInfo=MyApplication.getInstance().getApi() + "Product/LabelGet_V2" + "返回错误：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity,result.code, result.message,falseInfo, 79831);
                }
            }
        }, null, true,  "Product/ColorGet_V2"));
    }
    private ArrayList<PicDictSave> proSizes;
    /**
     * Same steps as colorback() for sizes, and the end of the chain. Its result only feeds
     * sizename, which the ll_size_left row and the empty-list case of ProAttrValue use.
     */
    private void sizeback() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).SizeGet_V2(
                pguid, id
        ).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PicDictSave>>>() {
            public void onNext(GlobalResponse<ArrayList<PicDictSave>> result) {
                if (result.code == 1011) {
                    netType=2;
                    LoginPost loginBean = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginBean, 0);
                    return;
                }
                if (result.code == 0) {
                    proSizes = result.data;
                    if (proSizes == null) proSizes = new ArrayList<>();
                    int length = proSizes.size();
                    if (length != 0) sizename = proSizes.get(0).getName();
                    for (int i = 1; i < length; i++) sizename += "," + proSizes.get(i).getName();
                } else {
                    String falseInfo=MyApplication.getInstance().getApi() + "Product/LabelGet_V2" + "返回错误：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity,result.code, result.message,falseInfo, 79831);
                }
            }
        }, null, true,  "Product/SizeGet_V2"));
    }
    /**
     * Records which request last hit an expired login: 0 LabelGet_V2, 1 colorback, 2 sizeback, 3
     * size, 4 LabelSave_V2, 5 ProAttrValue. Only one value is kept, so the request that set it
     * last is the one repeated.
     */
    private int netType = 0;
    // Repeats the request that was interrupted by an expired login
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType){
                case 0:
                    LabelGet_V2();
                    break;
                case 1:
                    colorback();
                    break;
                case 2:
                    sizeback();
                    break;
                case 3:
                    size();
                    break;
                case 4:
                    LabelSave_V2();
                    break;
                case 5:
                    // Replays the picker with the field, key and title saved by the last
                    // ProAttrValue call.
                    ProAttrValue(met_cet,value,title);
                    break;
            }

        }
    };
    /**
     * Copies each loaded attribute into its EditText. fillcotton has no text field and is handled
     * by size(). When nothing was loaded, an empty ProAttrInfo is created so that size() and
     * save() can use it without a null check. size() runs in both cases.
     */
    private void proAttrInfo() {
        if (proAttrInfo != null) {
            metColor.setText(proAttrInfo.getColors());
            metSize.setText(proAttrInfo.getSizes());
            metSizecode.setText(proAttrInfo.getSizecode());
            metExecstandard.setText(proAttrInfo.getExecstandard());
            metFabric.setText(proAttrInfo.getFabric());
            metFiller.setText(proAttrInfo.getFiller());
            metIngredients.setText(proAttrInfo.getIngredients());
            metSafecode.setText(proAttrInfo.getSafecode());
            metSafecategory.setText(proAttrInfo.getSafecategory());
            metInside.setText(proAttrInfo.getInside());
            metQualitygrade.setText(proAttrInfo.getQualitygrade());
            metReserve1.setText(proAttrInfo.getReserve1());
            metReserve2.setText(proAttrInfo.getReserve2());
            metReserve3.setText(proAttrInfo.getReserve3());
            metReserve4.setText(proAttrInfo.getReserve4());
            metReserve5.setText(proAttrInfo.getReserve5());
            metReserve6.setText(proAttrInfo.getReserve6());
            metReserve7.setText(proAttrInfo.getReserve7());
            metReserve8.setText(proAttrInfo.getReserve8());
            metReserve9.setText(proAttrInfo.getReserve9());
        } else {
            proAttrInfo = new ProAttrInfo();
        }
        size();
    }
    /**
     * Loads the product's size list. If proAttrInfo already holds fillcotton JSON, that JSON is
     * used and the server list is ignored. Otherwise the server list is used, with each blank size
     * taken from the entry's name.
     */
    private void size() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProSizeInfo(pguid).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<ProSizeInfo>>>() {
            public void onNext(GlobalResponse<ArrayList<ProSizeInfo>> result) {
                if (result.code == 1011) {
                    netType=3;
                    LoginPost loginBean = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginBean, 0);
                    return;
                }
                if (result.code == 0) {
                    String fillcotton = proAttrInfo.getFillcotton();
                    if (fillcotton == null || fillcotton.trim().equals("")) {
                        ArrayList<ProSizeInfo> proSizeInfos = result.data;
                        if (proSizeInfos != null) {
                            for (ProSizeInfo proSizeInfo : proSizeInfos) {
                                // Example: an entry with name M and an empty size gets size M.
                                // Every entry then carries a size when save() later stores the
                                // list as fillcotton JSON.
                                if (proSizeInfo.getSize() == null || proSizeInfo.getSize().equals("")) {
                                    proSizeInfo.setSize(proSizeInfo.getName());
                                }
                            }
                        }
                        // A null data list leaves proSizeInfos null, and save() then stores
                        // fillcotton as an empty string.
                        TemplateProAttrInfoActivity.this.proSizeInfos = proSizeInfos;
                    } else {
                        TemplateProAttrInfoActivity.this.proSizeInfos = ToolGson.getInstance().jsonToList(fillcotton, ProSizeInfo.class);
                    }
                } else {
                    String falseInfo=MyApplication.getInstance().getApi() + "LBTemplate/ProAttrValue" + " 返回错误：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity,result.code, result.message,falseInfo, 79831);
                }
            }
        }, activity, true,  api2 + "LBTemplate/ProAttrValue"));
    }
    /**
     * Each id here has a listener set by the binder; the switch below picks the action by view id.
     */
    @OnClick({R.id.ll_back, R.id.ll_color, R.id.ll_size, R.id.ll_sizecode, R.id.ll_fabric, R.id.ll_inside,
            R.id.ll_ingredients, R.id.ll_filler, R.id.ll_execstandard, R.id.ll_safecode, R.id.ll_safecategory,
            R.id.ll_qualitygrade, R.id.ll_reserve1, R.id.ll_reserve2, R.id.ll_reserve3, R.id.ll_reserve4,
            R.id.ll_reserve5, R.id.ll_reserve6, R.id.ll_reserve7, R.id.ll_reserve8, R.id.ll_reserve9,
            R.id.ll_save, R.id.tv_fillcotton,R.id.ll_color_left,R.id.ll_size_left,R.id.ll_zxbz,R.id.ll_color_red,R.id.ll_size_red,R.id.ll_zxbz_red})
    public void onViewClicked(View view) {
        // Hides the keyboard before any action, including finishing the screen.
        KeyboardUtil.hideKeyboard(activity);
        switch (view.getId()) {
            case R.id.ll_back: {
                activity.finish();
                break;
            }
            case R.id.ll_save: {
                // save() has to run first because LabelSave_V2 sends proAttrInfo as it stands;
                // without it, the edits in the fields would not be sent.
                save();
                LabelSave_V2();
                break;
            }
            case R.id.ll_zxbz_red: {
                String s=" 左边的下拉箭头为系统预设的各行业对应执行标准参考库，可根据自身需求按需选择。" +
                        "右边的下拉箭头为最近打印记录记忆输出";
                ToolDialog.dialig(activity,s);
                break;
            }
            case R.id.ll_zxbz: {
                // The chosen standard comes back in onActivityResult under request code 2 and
                // replaces the text of metExecstandard.
                ProStandardListActivity.start(activity,"执行标准",2);
                break;
            }
            case R.id.ll_color_red: {
                String s=" 左边的下拉箭头为数据库选择输出：" +
                        "右边的下拉箭头为最近打印记录记忆输出：也可以直接输入具体颜色信息，颜色间用\",\"为分隔";
                ToolDialog.dialig(activity,s);
                break;
            }
            case R.id.ll_color: {
                ProAttrValue(metColor,"colors","颜色");
                break;
            }
            case R.id.ll_color_left: {
                // Replaces any typed text with the joined ColorGet_V2 names; a null colorname
                // leaves the field empty.
                metColor.setText(colorname);
                break;
            }
            case R.id.ll_size_red: {
                String s=" 左边的下拉箭头为数据库选择输出：" +
                        "右边的下拉箭头为最近打印记录记忆输出：也可以直接输入具体尺码信息，尺码间用\",\"为分隔";
                ToolDialog.dialig(activity,s);
                break;
            }
            case R.id.ll_size: {
                // Same picker as the colour row; the key string chooses which stored values the
                // server returns, and the title heads the dialog.
                ProAttrValue(metSize,"sizes","尺码");
                break;
            }
            case R.id.ll_size_left: {
                metSize.setText(sizename);
                break;
            }
            case R.id.ll_sizecode: {
                ProAttrValue(metSizecode,("sizecode"),("码段"));
                break;
            }
            case R.id.ll_fabric: {
                ProAttrValue(metFabric,("fabric"),("面料成份"));
                break;
            }
            case R.id.ll_inside: {
                ProAttrValue(metInside,("inside"),("里料成份"));
                break;
            }
            case R.id.ll_ingredients: {
                ProAttrValue(metIngredients,("ingredients"),("配料成份"));
                break;
            }
            case R.id.ll_filler: {
                ProAttrValue(metFiller,("filler"),("填充物成份"));
                break;
            }
            case R.id.ll_execstandard: {
                ProAttrValue(metExecstandard,("execstandard"),("执行标准"));
                break;
            }
            case R.id.ll_safecode: {
                ProAttrValue(metSafecode,("safecode"),("安全技术规范"));
                break;
            }
            case R.id.ll_safecategory: {
                ProAttrValue(metSafecategory,("safecategory"),("安全类别"));
                break;
            }
            case R.id.ll_qualitygrade: {
                ProAttrValue(metQualitygrade,("qualitygrade"),("质量等级"));
                break;
            }
            case R.id.ll_reserve1: {
                ProAttrValue(metReserve1,("reserve1"),("保留字段1"));
                break;
            }
            case R.id.ll_reserve2: {
                ProAttrValue(metReserve2,("reserve2"),("保留字段2"));
                break;
            }
            case R.id.ll_reserve3: {
                ProAttrValue(metReserve3,("reserve3"),("保留字段3"));
                break;
            }
            case R.id.ll_reserve4: {
                ProAttrValue(metReserve4,("reserve4"),("保留字段4"));
                break;
            }
            case R.id.ll_reserve5: {
                ProAttrValue(metReserve5,("reserve5"),("保留字段5"));
                break;
            }
            case R.id.ll_reserve6: {
                ProAttrValue(metReserve6,("reserve6"),("保留字段6"));
                break;
            }
            case R.id.ll_reserve7: {
                ProAttrValue(metReserve7,("reserve7"),("保留字段7"));
                break;
            }
            case R.id.ll_reserve8: {
                ProAttrValue(metReserve8,("reserve8"),("保留字段8"));
                break;
            }
            case R.id.ll_reserve9: {
                ProAttrValue(metReserve9,("reserve9"),("保留字段9"));
                break;
            }
            // Builds the per-size list passed to TempFillcottonActivity. When the size field has
            // text, that text decides the entries, and stored fillcotton JSON supplies values for
            // sizes it already knows. When the size field is empty, the current list or the stored
            // JSON is used as it is.
            case R.id.tv_fillcotton: {
                if (proAttrInfo == null) proAttrInfo = new ProAttrInfo();
                String fillcotton = proAttrInfo.getFillcotton();
                String size = metSize.getText().toString().trim();
                if (fillcotton == null || fillcotton.trim().equals("")) {
                    if (size != null && !size.equals("")) {
                        // Only the ASCII comma splits sizes here. Example: "S, M" gives "S" and "
                        // M", and after trimming two entries are built from S and M. The list is
                        // rebuilt, so values from an earlier proSizeInfos are not carried over in
                        // this branch.
                        String[] sizes = size.split(",");
                        int length = sizes.length;
                        proSizeInfos = new ArrayList<>();
                        for (int i = 0; i < length; i++) {
                            ProSizeInfo proSizeInfo = new ProSizeInfo(sizes[i].trim(), "");
                            proSizeInfos.add(proSizeInfo);
                        }
                    } else {
                        if (proSizeInfos == null) proSizeInfos = new ArrayList<>();
                        // Copies name into size for every entry, as size() does for blank sizes.
                        for (ProSizeInfo proSizeInfo : proSizeInfos) {
                            proSizeInfo.setSize(proSizeInfo.getName());
                        }
                    }
                } else {
                    if (size != null && !size.equals("")) {
                        // This local list shadows the field; the field is assigned only at the
                        // end, through this.proSizeInfos.
                        ArrayList<ProSizeInfo> proSizeInfos = ToolGson.getInstance().jsonToList(fillcotton, ProSizeInfo.class);
                        String[] sizes = size.split(",");
                        int length = sizes.length;
                        ArrayList<ProSizeInfo> proSizeInfos1 = new ArrayList<>();
                        for (int i = 0; i < length; i++) {
                            ProSizeInfo proSizeInfo = new ProSizeInfo(sizes[i].trim(), "");
                            for (ProSizeInfo proSizeInfo1 : proSizeInfos) {
                                // Matches by size text. The first stored entry with the same size
                                // gives its fillcotton, with null becoming empty. Example: stored
                                // S with a value and the text "S,L" give S that value, while L
                                // keeps what its constructor set.
                                if (proSizeInfo.getSize().equals(proSizeInfo1.getSize())) {
                                    proSizeInfo.setFillcotton(proSizeInfo1.getFillcotton() == null ? "" : proSizeInfo1.getFillcotton());
                                    break;
                                }
                            }
                            proSizeInfos1.add(proSizeInfo);
                        }
                        this.proSizeInfos = proSizeInfos1;
                    } else {
                        proSizeInfos = ToolGson.getInstance().jsonToList(fillcotton, ProSizeInfo.class);
                    }
                }
                // Request code 1 brings the edited list back through onActivityResult.
                TempFillcottonActivity.start(activity, proSizeInfos,1);
                break;
            }
        }
    }
    /**
     * Sends proAttrInfo wrapped in a LabelSave together with the product guid, id and cguid.
     * proAttrInfo must not be null here, and the save button guarantees that by calling save()
     * first. Code 1011 sets netType 4 so that the same save is repeated after login.
     */
    private void LabelSave_V2() {
        proAttrInfo.setPguid(pguid);
        proAttrInfo.setCguid(cguid);

        LabelSave labelSave=new LabelSave();
        labelSave.guid= pguid;
        labelSave.id= id;
        labelSave.cguid= cguid;
        labelSave.lbpro= proAttrInfo;

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).LabelSave_V2(
                labelSave
        ).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            public void onNext(GlobalResponse result) {
                if (result.code == 1011) {
                    netType=4;
                    LoginPost loginBean = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginBean, 0);
                    return;
                }
                // A successful save returns RESULT_OK with an empty intent and closes the screen
                // with the backward animation.
                if (result.code == 0) {
                    Intent intent = new Intent();
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    String falseInfo=MyApplication.getInstance().getApi()+"Product/LabelSave_V2 返回错误："+result.message+"("+result.code+")";
                    ToolDialog.dialogShow(activity,  result.code, result.message, falseInfo, 79831);
                }
            }
        }, activity,  false, api2 + "Product/LabelSave_V2"));
    }
    /**
     * Results are used only with RESULT_OK, and both cases read their extras from data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case 1:
                    // Replaces the per-size list with the edited one. The new list reaches the
                    // server only when save() serialises it into fillcotton.
                    proSizeInfos = (ArrayList<ProSizeInfo>) data.getSerializableExtra("proSizeInfos");
                    break;
                case 2:
                    String name = data.getStringExtra("name");
                    metExecstandard.setText(name);
                    break;
            }
    }
    /**
     * value and title, together with met_cet, remember the last ProAttrValue call. The dialog
     * callback and the login retry both use them, so they always refer to the same field.
     */
    String value,title;
    private EditText met_cet;
    /**
     * Asks the server for the stored values of one attribute key under cguid and lets the user
     * pick one of them for met_cet.
     */
    private void ProAttrValue(EditText met_cet, String value, String title) {
        this.met_cet=met_cet;
        this.value=value;
        this.title=title;

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProAttrValue(
          cguid,this.value
        ).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<String>>>() {
            public void onNext(GlobalResponse<ArrayList<String>> result) {
                if (result.code == 1011) {
                    netType=5;
                    LoginPost loginBean = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginBean, 0);
                    return;
                }
                if (result.code == 0) {
                    final ArrayList<String> strings = result.data;
                    // With no stored values, only the colors and sizes keys fall back to the
                    // joined names, and only when the loaded attributes had none for that key. Any
                    // other key just returns.
                    if (strings == null || strings.size() == 0) {
                        if(TemplateProAttrInfoActivity.this.value.equals("colors")){
                            if(proAttrInfo==null || proAttrInfo.getColors()==null || proAttrInfo.getColors().length()==0)
                                metColor.setText(colorname);
                        }else if(TemplateProAttrInfoActivity.this.value.equals("sizes")){
                            if(proAttrInfo==null || proAttrInfo.getSizes()==null || proAttrInfo.getSizes().length()==0)
                            metSize.setText(sizename);
                        }
                        return;
                    }
                    DialogList dialogList = new DialogList(activity);
                    dialogList.setCanceledOnTouchOutside(true);
                    dialogList.setShow(new DialogList.OnDialogListClickListener() {
                        @Override
                        public void onItemClick(String s) {
                            // Reads the field when the item is clicked, so a later ProAttrValue
                            // call would send this choice to the newer field.
                            TemplateProAttrInfoActivity.this.met_cet.setText(s);
                        }
                    }, activity, strings, TemplateProAttrInfoActivity.this.title);
                    dialogList.show();
                } else {
                    String falseInfo=MyApplication.getInstance().getApi()+"LBTemplate/ProAttrValue"+" 返回错误："+result.message+"("+result.code+")";
                    ToolDialog.dialogShow(activity,result.code, result.message,falseInfo, 79831);
                }
            }
        }, activity, true,  api2 + "LBTemplate/ProAttrValue"));
    }
    /**
     * On message 1, turns fullwidth commas in the text into ASCII ones and writes the result into
     * met_cet; msg.obj must be a String.
     */
    private class MyHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                String name = (String) msg.obj;
                name = name.replace("，", ",");
                met_cet.setText(name);
            }
        }
    }
    /**
     * Copies every field's trimmed text into proAttrInfo, creating it if needed. Colours and sizes
     * also have fullwidth commas replaced, so "S，M" becomes "S,M" and the server sees a single
     * separator.
     */
    private void save() {
        if (proAttrInfo == null) proAttrInfo = new ProAttrInfo();
        String color = metColor.getText().toString().trim();
        color = color.replace("，", ",");
        proAttrInfo.setColors(color);
        String size = metSize.getText().toString().trim();
        size = size.replace("，", ",");
        proAttrInfo.setSizes(size);
        proAttrInfo.setSizecode(metSizecode.getText().toString().trim());
        proAttrInfo.setExecstandard(metExecstandard.getText().toString().trim());
        proAttrInfo.setFabric(metFabric.getText().toString().trim());
        proAttrInfo.setFiller(metFiller.getText().toString().trim());
        // The per-size list is stored as JSON. A null list saves as an empty string, which size()
        // later treats as no stored fillcotton.
        proAttrInfo.setFillcotton(proSizeInfos == null ? "" : ToolGson.getInstance().toJson(proSizeInfos));
        proAttrInfo.setIngredients(metIngredients.getText().toString().trim());
        proAttrInfo.setSafecode(metSafecode.getText().toString().trim());
        proAttrInfo.setSafecategory(metSafecategory.getText().toString().trim());
        proAttrInfo.setInside(metInside.getText().toString().trim());
        proAttrInfo.setQualitygrade(metQualitygrade.getText().toString().trim());
        proAttrInfo.setReserve1(metReserve1.getText().toString().trim());
        proAttrInfo.setReserve2(metReserve2.getText().toString().trim());
        proAttrInfo.setReserve3(metReserve3.getText().toString().trim());
        proAttrInfo.setReserve4(metReserve4.getText().toString().trim());
        proAttrInfo.setReserve5(metReserve5.getText().toString().trim());
        proAttrInfo.setReserve6(metReserve6.getText().toString().trim());
        proAttrInfo.setReserve7(metReserve7.getText().toString().trim());
        proAttrInfo.setReserve8(metReserve8.getText().toString().trim());
        proAttrInfo.setReserve9(metReserve9.getText().toString().trim());
    }

    /**
     * Back on ACTION_DOWN is consumed and closes with RESULT_OK without calling save(), so a
     * caller cannot tell it apart from a saved result. Every other key goes to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
