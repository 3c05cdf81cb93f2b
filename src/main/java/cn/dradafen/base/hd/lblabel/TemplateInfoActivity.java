/*
 * Edits one label template on screen. It loads the template by guid or by numeric id, or builds a
 * blank one, and draws its PrintModelModel elements onto a CanvasView. The user can then add text,
 * barcodes, QR codes, shapes and pictures, and move, align, resize, rotate, edit or delete them.
 * Two lists hold the state and are kept in step by each element's tag, not by position:
 * printModelModels, which is what gets saved, and mCanvasView.mDrawableList, whose CDrawables wrap
 * the elements being drawn. The selection is either one drawable index in indexpostion or, when
 * llshow is 9, a list of models in indexArray, and most edits end by calling drawCancle2 to
 * rebuild the whole canvas from printModelModels. Server calls go through RetrofitManager: a
 * response code of 1011 starts a re-login through ToolLogin, after which callBack repeats the
 * request recorded in netType.
 */
package cn.dradafen.base.hd.lblabel;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.customer.SelectCSPActivity;
import cn.dradafen.base.hd.good.GoodsAddSufaceViewActivity;
import cn.dradafen.base.hd.lblabel.fragment.CaozuoFragment;
import cn.dradafen.base.hd.lblabel.fragment.InsertFragment;
import cn.dradafen.base.hd.usershop.UserShopActivity;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.hd.widget.dialog.InputDialogQrcode;
import cn.dradafen.base.hd.widget.dialog.InputDialogShape;
import cn.dradafen.base.hd.widget.dialog.InputTempTextDialog;
import cn.dradafen.base.hd.widget.dialog.PopGvDateListDialog;
import cn.dradafen.base.hd.widget.dialog.SettingDialog;
import cn.dradafen.base.hd.widget.popmenu.PopAddPic;
import cn.dradafen.base.imgloader.LruImageLoader;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PrintModelModel;
import cn.dradafen.base.modle.Template;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.utils.PictureAddNetwork;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.CanvasBitmap;
import cn.dradafen.base.utils.DisplayUtil;
import cn.dradafen.base.utils.ImgUtil;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolPicture;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.ToolSysEnv;
import cn.dradafen.base.utils.ToolUpPic;
import cn.dradafen.base.widget.canvas.CanvasView;
import cn.dradafen.base.widget.canvas.view.CDrawable;
import cn.dradafen.base.widget.canvas.view.ScaleView;
import cn.dradafen.base.widget.canvas.view.ScaleViewVertical;
import cn.dradafen.label.R;

import com.isseiaoki.simplecropview.simple.RxActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Besides editing the canvas, the screen exchanges results with other screens by request code: 2
 * for the scan screen, 3 and 5 for TempDbActivity, 8 for TempPicActivity, 10 for UserShopActivity,
 * 18 for SelectCSPActivity, 44 for the camera, 60 for the crop screen, and 144 and 244 for the
 * photo picker. onActivityResult routes each of them back to the dialog or element it belongs to.
 */
public class TemplateInfoActivity extends BaseActivity {


    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.sc)
    ScaleView sc;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scv)
    ScaleViewVertical scv;
    @BindView(R.id.canvasView)
    CanvasView mCanvasView;
    @BindView(R.id.ll_canvas)
    LinearLayout ll_canvas;
    @BindView(R.id.tv_insert)
    TextView tvInsert;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_caozuo)
    TextView tvCaozuo;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.iv_downup)
    ImageView iv_downup;
    @BindView(R.id.tv_print)
    TextView tv_print;
    @BindView(R.id.tv_selectprint)
    TextView tv_selectprint;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_savetemp)
    TextView tv_savetemp;
    @BindView(R.id.ll_topalp)
    LinearLayout ll_topalp;

    private EditText et_dialog_content;
    /**
     * Shared drawing helper from CanvasBitmap.getInstance(). drawCancle2 fetches it again on every
     * redraw, and destroy() calls its destory() when the screen goes away.
     */
    private CanvasBitmap instance;//画图工具
    private TemplateInfoActivity activity;
    /**
     * Display size in pixels, read once in initView. The canvas height in drawall(), the panel
     * toggle and show() subtract fixed margins from these, and show() also derives the ruler scale
     * from the width.
     */
    private int allwidth;
    private int allHeight;
    /**
     * Decides how the template is obtained: 0 builds a new blank template, -1 loads by toguid, and
     * any other value loads by id. After a save of any type other than 0 it holds the id the
     * server returned, and info() reloads that id.
     */
    private int getId = 0;
    private Template template;
    private String cateid = "";//分类id
    private String toguid = "";//模版guid
    /**
     * The element list that is saved and redrawn. Entries are matched to drawables and to
     * indexArray by getTag(), and each lookup stops at the first entry with a matching tag.
     */
    private ArrayList<PrintModelModel> printModelModels = null;
    /********** viewpager*************/
    private ArrayList<String> templateFontList;
    private ArrayList<Fragment> fragments;
    private SettingDialog settingDialog;
    /**
     * Tab currently shown: 0 insert, 1 operations, 2 settings. The tab handlers compare against it
     * to decide which old tab to recolour.
     */
    int oldpos = 0;
    /********************/
    private ArrayList<GvDate> mlist2;
    /**
     * Target of the pop-up list pickers. Whichever view opened the last PopGvDateListDialog is
     * stored here, and mMyHandler writes the chosen name into it.
     */
    TextView textView;
    /**
     * Canvas zoom factor, set to 2 on every redraw and applied to both axes.
     */
    private float scalex;
    /**
     * Selection mode: -1 means single selection through indexpostion, and 9 means multi-select
     * through indexArray. destroy() sets it to 0, which matches neither mode.
     */
    public int llshow = -1;
    //-1代表单个 不等于-1选中的个对象集合
    private int indexpostion = -1;//选择对象下标
    /**
     * Holds the selected PrintModelModel objects themselves, not indices. The alignment and
     * spacing helpers sort it in place, so its order changes after one of those actions.
     */
    private ArrayList<PrintModelModel> indexArray = null;//选择对象下标集合
    private InputTempTextDialog mInputRemarkDialog = null;
    private InputDialogQrcode inputDialogQrcode = null;
    /**
     * Kind of code element for the next code dialog: 1 for barcode and 2 for QR code, set by the
     * insert buttons. Editing an existing element sets -1, and a confirmed dialog resets it to -1
     * afterwards.
     */
    private int codetype = 0;//控件类型
    private PrintModelModel printModelModel;//当前对象
    /**
     * 0 when the open text dialog inserts a new element and 1 when it edits an existing one. The
     * dialog's OK handler branches on this field, not on the method argument.
     */
    private int draw;//绘制类型
    /**
     * Last code size entered in the code dialog, reused for the next code. iv_scan resets both
     * values to 100 before a scan, so a scanned QR code gets that default size.
     */
    private int qrwidth = 100;//统一
    private int qrheight = 100;//统一
    private int barcodetype = 0;//0code128 1或者其他ean13
    /**
     * Which request callBack repeats after a re-login: 0 load by guid, 1 load by id, 2 OCR, 3
     * save, 4 info, 5 font list. Each request sets it just before it starts ToolLogin.
     */
    private int netType = 0;
    /**
     * Save type used by a retried save() or info(): 0 closes after saving, 1 comes from tv_print,
     * 2 from tv_selectprint, and 4 from a copy.
     */
    private int type;//保存类型

    /**
     * Passed to ToolLogin. When ToolLogin calls back, the request named by netType runs again with
     * the stored inputs, except that an OCR retry uses 40 by 40 as the image size.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    TemplateInfo_tguid();
                    break;
                case 1:
                    TemplateInfo_V1();
                    break;
                case 2:
                    upback(url, 40, 40);
                    break;
                case 3:
                    save(type);
                    break;
                case 4:
                    info(type);
                    break;
                case 5:
                    TemplateFontList();
                    break;
            }
        }
    };

    /**
     * Receives the choice made in a PopGvDateListDialog: msg.obj is a GvDate, and its name goes
     * into textView. what 1, 2 and 3 come from the style, font and barcode-type pickers. Returning
     * false lets the Handler's own handleMessage run as well; it is not overridden here, so it
     * does nothing.
     */
    private Handler mMyHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1://样式
                case 2://字体
                case 3://条码类型
                    GvDate gvDate = (GvDate) msg.obj;
                    if (textView != null) textView.setText(gvDate.getName());
                    break;
            }
            return false;
        }
    });


    /**
     * Opens the editor for a template id with request code 1. It does nothing when MyApplication
     * reports a TemplateInfoActivity already on top, so two editors are never stacked on each
     * other.
     */
    public static void start(Activity activity, String cateid, int tid) {
        Intent intent = new Intent(activity, TemplateInfoActivity.class);
        intent.putExtra("id", tid);
        intent.putExtra("cateid", cateid);
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof TemplateInfoActivity)) {
            activity.startActivityForResult(intent, 1);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }

    }

    /**
     * Opens the editor for a template guid. The id extra is sent as -1, which makes doBusiness
     * load by guid instead of by id.
     */
    public static void start(Activity activity, String toguid, String cateid) {
        Intent intent = new Intent(activity, TemplateInfoActivity.class);
        intent.putExtra("toguid", toguid);
        intent.putExtra("id", -1);
        intent.putExtra("cateid", cateid);
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof TemplateInfoActivity)) {
            activity.startActivityForResult(intent, 1);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void resume() {

    }

    /**
     * Resets the editing state and drops any pending picker messages, so a late
     * PopGvDateListDialog result cannot reach the handler after the screen has gone. The handler
     * reference is then cleared.
     */
    @Override
    public void destroy() {
        super.destroy();
        tag = 0;
        if (instance != null) instance.destory();
        activity = null;
        printModelModels = null;
        allwidth = 0;
        allHeight = 0;
        templateFontList = null;
        fragments = null;
        settingDialog = null;
        oldpos = 0;
        mlist2 = null;
        scalex = 0;
        llshow = 0;
        indexpostion = 0;
        indexArray = null;
        codetype = 0;
        mInputRemarkDialog = null;
        printModelModel = null;
        draw = 0;
        inputDialogQrcode = null;
        qrwidth = 0;
        qrheight = 0;
        barcodetype = 0;

        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_templateinfonewhd;
    }

    /**
     * Reads the launch extras and the display size, prepares a white canvas, starts the font list
     * request, and wires up the tab pager and the canvas listeners. doBusiness later uses the
     * getId value read here to decide what to load.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        activity = this;
        tvCenter.setText("标签编辑");
        tv_save.setText("复制");
        // getWidth and getHeight on the default display give its size in pixels. They are read
        // once, so later layout sums use these values even if the window size changes.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        allwidth = wm.getDefaultDisplay().getWidth();
        allHeight = wm.getDefaultDisplay().getHeight();
        getId = getIntent().getIntExtra("id", -1);
        cateid = getIntent().getStringExtra("cateid");
        toguid = getIntent().getStringExtra("toguid");
        // An empty category id is replaced by a fixed GUID string, so the requests and the new
        // template get that string instead of an empty cateid.
        if (cateid.equals("")) {
            cateid = "00000000-0000-0000-0000-000000000000";
        }
        // A zero id means a new template, so the title changes to the new-label text.
        if (getId == 0) tvCenter.setText("新增标签");
        mCanvasView.setBackgroundMode(0);
        mCanvasView.setBackgroundColor(Color.WHITE);
        TemplateFontList();
        setViewPager();
        initEvent();
        mCanvasView.setScrollView(scv);
    }

    /**
     * 获取字体列表
     */
    private void TemplateFontList() {
        // A reply with code 0 stores the font list and, if the settings dialog is already open,
        // hands the list to it. Code 1011 re-logs in with netType 5, so callBack requests the list
        // again. Any other code shows an error dialog whose tip names the endpoint.
        SubscriberOnNextListener<GlobalResponse<ArrayList<String>>> onNext
                = new SubscriberOnNextListener<GlobalResponse<ArrayList<String>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<String>> data) {
                if (data.code == 1011) {
                    netType = 5;
                    LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(post, 0);
                } else if (data.code == 0) {
                    templateFontList = data.data;
                    if (settingDialog != null)
                        settingDialog.setTemplateFontList(templateFontList);
                } else {
                    String tip = api2 + "LBLabel/TemplateFontList 返回错误：" + data.message + "(" + data.code + ")";
                    ToolDialog.dialogShow(activity, data.code, data.message, tip, 79831);
                }
            }
        };
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).TemplateFontList().map(new HttpResultFuncAll<ArrayList<String>>())
                , new ProgressSubscriber<>(onNext, activity, true, api2 + "LBLabel/TemplateFontList"));
    }

    /**
     * 创建fragment容器
     */
    private void setViewPager() {
        // Both fragments report their buttons to the same iClickListener. That listener separates
        // the insert actions (flag 0) from the move, selection and align actions (flag 1).
        fragments = new ArrayList<>();
        InsertFragment insertFragment = InsertFragment.newInstance();
        insertFragment.setiClickListener(iClickListener);
        fragments.add(insertFragment);
        CaozuoFragment caozuoFragment = CaozuoFragment.newInstance();
        caozuoFragment.setiClickListener(iClickListener);
        fragments.add(caozuoFragment);

        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        view_pager.setAdapter(fragmentPagerAdapter);
        // An offscreen limit of 3 exceeds the two pages, so neither fragment is torn down while
        // the other page is shown.
        view_pager.setOffscreenPageLimit(3);

    }

    /**
     * 根据guid获取模板
     */
    private void TemplateInfo_tguid() {

        // Loads a template by toguid. On success, the category id from the launch extras overrides
        // the server's, a missing element list becomes an empty one, and drawall() paints the
        // result. Code 1011 re-logs in and retries through netType 0.
        SubscriberOnNextListener<GlobalResponse<Template>> onNext
                = new SubscriberOnNextListener<GlobalResponse<Template>>() {
            @Override
            public void onNext(GlobalResponse<Template> globalResponse) {
                if (globalResponse.code == 1011) {
                    netType = 0;
                    LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(post, 0);
                } else if (globalResponse.code == 0) {
                    template = globalResponse.data;
                    template.setCateid(cateid);
                    printModelModels = template.getContentjsonModel();
                    if (printModelModels == null) printModelModels = new ArrayList<>();
                    drawall();
                } else {
                    String tip = api2 + "LBLabel/TemplateInfo_tguid 返回错误：" + globalResponse.message + "(" + globalResponse.code + ")";
                    ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, tip, 79831);
                }
            }
        };
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).TemplateInfo_tguid(toguid).map(new HttpResultFuncAll<Template>())
                , new ProgressSubscriber<>(onNext, activity, true, api2 + "LBLabel/TemplateInfo_tguid"));
    }

    /**
     * 根据id获取模板
     */
    private void TemplateInfo_V1() {

        // Same as the guid load but by getId, and the server's category id is kept. Code 1011
        // retries through netType 1.
        SubscriberOnNextListener<GlobalResponse<Template>> onNext
                = new SubscriberOnNextListener<GlobalResponse<Template>>() {
            @Override
            public void onNext(GlobalResponse<Template> globalResponse) {
                if (globalResponse.code == 1011) {
                    netType = 1;
                    LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(post, 0);
                } else if (globalResponse.code == 0) {
                    template = globalResponse.data;
                    printModelModels = template.getContentjsonModel();
                    if (printModelModels == null) printModelModels = new ArrayList<>();
                    drawall();
                } else {
                    String tip = api2 + "LBLabel/TemplateInfo_V1 返回错误：" + globalResponse.message + "(" + globalResponse.code + ")";
                    ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, tip, 79831);
                }
            }
        };
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).TemplateInfo_V1(getId).map(new HttpResultFuncAll<Template>())
                , new ProgressSubscriber<>(onNext, activity, true, api2 + "LBLabel/TemplateInfo_V1"));
    }

    @Override
    public void doBusiness() {
        // The top toolbar starts dimmed because nothing is selected yet. A new template gets
        // default settings and an empty element list, is drawn blank, and the settings dialog
        // opens at once so its size and name can be set.
        alpha(0.5f);
        if (getId != 0) {
            if (getId == -1) TemplateInfo_tguid();
            else TemplateInfo_V1();
        } else {
            template = new Template();
            template.setDirection(true);
            template.setName("标签");
            template.setCateid(cateid);
            template.setSpace(2);
            printModelModels = new ArrayList<>();
            drawall();
            setting();
        }
    }

    /**
     * 绘制所有控件
     */
    private void drawall() {
        // Sets both rulers and the canvas to a scale of 16. The canvas height is the screen height
        // minus 60 pixels, minus 288 dp when the ll_show panel is visible or 138 dp when it is
        // not. For example, on a 1920-pixel screen where DisplayUtil turns 288 dp into 576 pixels,
        // the panel shown gives 1920 - 60 - 576 = 1284.
        sc.setDy(16.0f, template.getWidth());
        scv.setDy(16.0f, template.getHeight());
        int gone = ll_show.getVisibility();
        mCanvasView.setDy(16.0f, allHeight - 60 - DisplayUtil.dip2px(activity, gone == View.VISIBLE ? 288 : 138));
        // The redraw is posted through tvCenter with a 100 ms delay, so it runs on the main thread
        // after this call returns rather than inside it.
        tvCenter.postDelayed(new Runnable() {
            @Override
            public void run() {
                drawCancle2(template.getWidth(), template.getHeight());
            }
        }, 100);
    }

    /**
     * 绘制所有控件
     */
    private void drawCancle2(int mWidth, int mHeight) {
        // Rebuilds the canvas from scratch: the old view is detached, the drawable list emptied,
        // and CanvasBitmap recreates a drawable for every entry in printModelModels. Nothing is
        // kept between calls, so an edit path only has to update printModelModels, including the
        // isline highlight flags, and then call this method.
        ll_canvas.removeAllViews();
        int size = printModelModels == null ? 0 : printModelModels.size();
        if (printModelModels == null) printModelModels = new ArrayList<>();
        mCanvasView.mDrawableList = new ArrayList<>();
        // The next tag handed out by init() restarts at the element count. With three elements on
        // the canvas, the next new element gets tag 3.
        tag = size;
        instance = CanvasBitmap.getInstance();
        // drawCancle returns the canvas view to use from now on, so mCanvasView is reassigned
        // before it is scaled, reset and added back to ll_canvas.
        mCanvasView = instance.drawCancle(mCanvasView, printModelModels, mWidth, mHeight);
        scalex = 2.0f;
        mCanvasView.setScaleX(scalex);//放大两倍
        mCanvasView.setScaleY(scalex);//放大两倍
        mCanvasView.resetView();//重置界面
        ll_canvas.addView(mCanvasView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is reported as handled, so the default back handling never runs; other keys reach
        // it. Leaving always goes through clear(), which may ask to save first.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            clear();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Next tag for init(). It starts at 1000 on a new screen, each redraw resets it to the element
     * count, and destroy() sets it to 0.
     */
    private int tag = 1000;

    private void initEvent() {
        // A drag that starts on an element other than the current one moves the highlight to that
        // element, marks the template as changed and brightens the toolbar. The highlight change
        // only flips isline; no invalidate() is issued here.
        mCanvasView.setOnWidgetMoveListener(new CanvasView.onWidgetMoveListener() {
            @Override
            public void onWidgetMove(int pos, int x, int y) {
                if (pos != -1) {
                    if (pos != indexpostion) {
                        if (indexpostion != -1 && mCanvasView != null
                                && mCanvasView.mDrawableList != null
                                && indexpostion < mCanvasView.mDrawableList.size()) {
                            PrintModelModel printModelModel = mCanvasView.mDrawableList.get(indexpostion).getPrintModelModel();
                            printModelModel.isline = false;
                        }

                        back = 1;
                        CDrawable cDrawable = mCanvasView.mDrawableList.get(pos);
                        PrintModelModel printModelModel = cDrawable.getPrintModelModel();
                        printModelModel.isline = true;
                        alpha(1f);
                    }
                    // The index is recorded only in single-selection mode. In multi-select mode a
                    // move leaves indexpostion as it was.
                    if (llshow == -1) indexpostion = pos;
                }
            }
        });
        // Taps select elements. In multi-select mode (llshow 9), a tap toggles the tapped element
        // in indexArray, found by tag through pos(); otherwise it moves the single highlight. A
        // tap on empty canvas outside multi-select mode clears the single selection and dims the
        // toolbar.
        mCanvasView.setOnWidgetClickListener(new CanvasView.onWidgetClickListener() {
            @Override
            public void onWidgetClick(int pos, int x, int y) {
                if (pos != -1) {
                    //获取点对应的位置对象
                    if (llshow == 9) {//多对象操作模式
                        CDrawable cDrawable = mCanvasView.mDrawableList.get(pos);
                        PrintModelModel printModelModel = cDrawable.getPrintModelModel();
                        // Membership is tested by tag because indexArray holds models, not
                        // drawable positions.
                        int tagposition = printModelModel.getTag();
                        //返回下标
                        int index = pos(tagposition);//列表中下标
                        if (index != -1) {//移除
                            indexArray.remove(index);
                            cDrawable = mCanvasView.mDrawableList.get(pos);
                            printModelModel = cDrawable.getPrintModelModel();
                            printModelModel.isline = false;
                            // The drawable's model, now without its highlight, is written back
                            // over the entry with the same tag in printModelModels.
                            printModelModels.set(getPos(printModelModel.getTag()), printModelModel);
                        } else {//添加
                            indexArray.add(printModelModel);
                            cDrawable = mCanvasView.mDrawableList.get(pos);
                            printModelModel = cDrawable.getPrintModelModel();
                            printModelModel.isline = true;
                            alpha(1f);
                            printModelModels.set(getPos(printModelModel.getTag()), printModelModel);
                        }
                        mCanvasView.invalidate();
                    } else {
                        // Tapping the element that is already selected does nothing. A different
                        // element takes the highlight over from the old one, which is written back
                        // unhighlighted first.
                        if (pos != indexpostion) {//判断是不是下标
                            if (indexpostion != -1 && mCanvasView != null
                                    && mCanvasView.mDrawableList != null
                                    && indexpostion < mCanvasView.mDrawableList.size()) {
                                CDrawable cDrawable = mCanvasView.mDrawableList.get(indexpostion);
                                PrintModelModel printModelModel = cDrawable.getPrintModelModel();
                                printModelModel.isline = false;
                                printModelModels.set(getPos(printModelModel.getTag()), printModelModel);
                            }
                            CDrawable cDrawable = mCanvasView.mDrawableList.get(pos);
                            PrintModelModel printModelModel = cDrawable.getPrintModelModel();
                            printModelModel.isline = true;
                            printModelModels.set(getPos(printModelModel.getTag()), printModelModel);
                            mCanvasView.invalidate();
                            alpha(1f);
                            if (llshow == -1) indexpostion = pos;
                        }
                    }
                } else {//未点中控件，清除以前选择
                    if (llshow != 9) {//多选时不跳转
                        if (indexpostion != -1 && mCanvasView != null
                                && mCanvasView.mDrawableList != null
                                && indexpostion < mCanvasView.mDrawableList.size()) {
                            CDrawable cDrawable = mCanvasView.mDrawableList.get(indexpostion);
                            PrintModelModel printModelModel = cDrawable.getPrintModelModel();
                            printModelModel.isline = false;
                            printModelModels.set(getPos(printModelModel.getTag()), printModelModel);
                            mCanvasView.invalidate();
                            indexpostion = -1;
                            alpha(0.5f);
                        }
                    }
                }
            }
        });

        mCanvasView.setOnWidgetUpListener(new CanvasView.onWidgetUpListener() {
            @Override
            public void onWidgetUp(int pos, int x, int y) {
                // When a drag ends, the drop position x, y becomes the element's left and top,
                // both in the printModelModels entry with the same tag and in the drawable's own
                // model. The drawable is then bound to the list entry and the list slot to the
                // drawable's model, and the loop stops at the first tag match. If no tag matches,
                // nothing is written.
                if (pos != -1) {
                    //获取点对应的位置对象
                    CDrawable cDrawable = mCanvasView.mDrawableList.get(pos);
                    PrintModelModel printModelModel = cDrawable.getPrintModelModel();
                    int tagposition = printModelModel.getTag();
                    int size = printModelModels.size();
                    if (size != 0) {
                        for (int i = 0; i < size; i++) {
                            if (printModelModels.get(i).getTag() == tagposition) {
                                printModelModels.get(i).setLeft(x);
                                printModelModels.get(i).setTop(y);

                                //从新绑定起始点
                                printModelModel.setLeft(x);
                                printModelModel.setTop(y);
                                cDrawable.setPrintModelModel(printModelModels.get(i));
                                mCanvasView.mDrawableList.set(pos, cDrawable);
                                printModelModels.set(i, printModelModel);
                                return;
                            }
                        }
                    }
                }
            }
        });

        // Outside multi-select mode, a double tap selects the element as a tap does and then opens
        // its editor: text elements (type 1) get the text dialog in edit mode, and code elements
        // (type 2) get the code dialog with codetype -1. Elements of other types are selected
        // without opening anything.
        mCanvasView.setOnTwoClickListener(new CanvasView.onTwoClickListener() {
            @Override
            public void onTwoClick(int pos, int x, int y) {
                if (llshow != 9) {
                    if (pos != -1) {
                        if (pos != indexpostion) {//判断是不是下标
                            if (indexpostion != -1 && mCanvasView != null
                                    && mCanvasView.mDrawableList != null
                                    && indexpostion < mCanvasView.mDrawableList.size()) {
                                CDrawable cDrawable = mCanvasView.mDrawableList.get(indexpostion);
                                PrintModelModel printModelModel = cDrawable.getPrintModelModel();
                                printModelModel.isline = false;
                                printModelModels.set(getPos(printModelModel.getTag()), printModelModel);
                            }
                            CDrawable cDrawable = mCanvasView.mDrawableList.get(pos);
                            PrintModelModel printModelModel = cDrawable.getPrintModelModel();
                            printModelModel.isline = true;
                        }
                        // Unlike the single tap, this sets indexpostion even when the element was
                        // already selected, and it leaves the toolbar alpha as it is.
                        indexpostion = pos;
                        //获取点对应的位置对象
                        CDrawable cDrawable = mCanvasView.mDrawableList.get(pos);
                        PrintModelModel printModelModel = cDrawable.getPrintModelModel();
                        int type = printModelModel.getType();
                        switch (type) {
                            case 1://文字
                                textDialog(printModelModel, 1);
                                break;
                            case 2://二维码
                                codetype = -1;
                                picdialog(printModelModel);
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Index in printModelModels of the first entry with this tag, or -1 if there is none. The scan
     * is linear, so a tag shared by two entries always resolves to the earlier one.
     */
    private int getPos(int tag) {
        int size = printModelModels.size();
        if (size != 0) {
            for (int i = 0; i < size; i++) {
                if (printModelModels.get(i).getTag() == tag) return i;
            }
        }
        return -1;
    }

    /**
     * Index within indexArray of the element with this tag, searched from the end; -1 when absent.
     */
    private int pos(int tag) {
        int size2 = indexArray == null ? 0 : indexArray.size();
        for (int i = size2 - 1; i >= 0; i--) {
            if (indexArray.get(i).getTag() == tag) return i;
        }
        return -1;
    }

    private void alpha(float alpha) {
        // Only switches between fully opaque and half transparent. At alpha 1, a request for 0.5
        // dims the toolbar; at 0.5, a request for 1 restores it; any other combination, including
        // a repeated request, leaves it unchanged. The exact float comparisons hold because this
        // method sets only the literals 1 and 0.5.
        if (ll_topalp.getAlpha() == 1 && alpha == 0.5) ll_topalp.setAlpha(alpha);
        else if (ll_topalp.getAlpha() == 0.5 && alpha == 1) ll_topalp.setAlpha(alpha);
    }

    /**
     * 清除多选
     */
    private void initSource() {
        // Leaves multi-select. The canvas is told selection is off, and if anything was selected,
        // the list is replaced by an empty one and every highlight is cleared on both the models
        // and the drawables before a single repaint. With an empty selection, only
        // setIsselect(false) runs.
        mCanvasView.setIsselect(false);
        int sizes = indexArray == null ? 0 : indexArray.size();
        if (sizes != 0) {
            indexArray = new ArrayList<>();
            int size = printModelModels.size();
            if (size != 0) {
                for (int i = 0; i < size; i++) {
                    PrintModelModel printModelModel = printModelModels.get(i);
                    printModelModel.isline = false;
                }
            }

            ArrayList<CDrawable> mmmDrawableList = mCanvasView.mDrawableList;
            int sizef = mmmDrawableList.size();
            if (sizef != 0) {
                for (int i = 0; i < sizef; i++) {
                    CDrawable cDrawable1 = mmmDrawableList.get(i);
                    cDrawable1.getPrintModelModel().isline = false;
                }
            }
            mCanvasView.invalidate();
        }
    }

    /**
     * 最小左
     *
     * @return
     */
    private int minleft() {
        // Returns the first selected element's left, which is the smallest only after sortleft()
        // has ordered indexArray, so callers sort first. The selection must not be empty here.
        return indexArray.get(0).getLeft();
    }

    /**
     * 最小右
     *
     * @return
     */
    private int minright() {
        // Smallest right edge (left + width) among the selected elements, or 0 for an empty
        // selection. For lefts 10 and 40 with widths 30 and 5, the right edges are 40 and 45, so
        // it returns 40.
        int min = Integer.MAX_VALUE;
        int sizes = indexArray == null ? 0 : indexArray.size();
        if (sizes > 0) {
            min = indexArray.get(0).getLeft() + indexArray.get(0).getWidth();
            for (int i = 1; i < sizes; i++) {
                PrintModelModel printModelModel = indexArray.get(i);
                int tmp = printModelModel.getLeft() + printModelModel.getWidth();
                if (tmp < min) {
                    min = tmp;
                }
            }
            return min;
        }
        return 0;
    }

    /**
     * 等距离
     */
    private int exci() {
        // Vertical gap for equal spacing: the span from the highest top to the lowest bottom,
        // minus the sum of heights, shared among sizes - 1 gaps. Three elements with tops 0, 30
        // and 100 and height 20 each span 0 to 120, so (120 - 60) / 2 = 30. The caller relies on
        // the side effect of sorting by top; fewer than three elements give 0.
        int move = 0;
        int sizes = indexArray == null ? 0 : indexArray.size();
        if (sizes > 2) {
            sorttop();
            int firsttop = minTop();
            int last = maxTop();
            // Integer division drops the remainder: 61 spare pixels over 2 gaps gives 30 per gap,
            // so the last element ends one pixel above where it did. If the heights add up to more
            // than the span, the gap is negative and the elements overlap.
            move = last - firsttop - allheight();
            move = move / (sizes - 1);
        }
        return move;
    }

    /**
     * 最大右
     *
     * @return
     */
    private int maxleft() {
        // Largest right edge (left + width) of the selection, or 0 when it is empty. Right
        // alignment lines every element's right edge up to this value; lefts 10 and 40 with widths
        // 30 and 5 give 45.
        int max = 0;
        int sizes = indexArray == null ? 0 : indexArray.size();
        if (sizes > 0) {
            max = indexArray.get(0).getLeft() + indexArray.get(0).getWidth();
            for (int i = 1; i < sizes; i++) {
                PrintModelModel printModelModel = indexArray.get(i);
                int tmp = printModelModel.getLeft() + printModelModel.getWidth();
                if (tmp > max) {
                    max = tmp;
                }
            }
            return max;
        }
        return 0;
    }

    /**
     * 等距离
     */
    private int excileft() {
        // Horizontal counterpart of exci(): (largest right edge - smallest left - sum of widths) /
        // (sizes - 1), after sorting by left. Lefts 0, 50 and 90 with widths 20, 20 and 30 span 0
        // to 120, so (120 - 70) / 2 = 25.
        int move = 0;
        int sizes = indexArray == null ? 0 : indexArray.size();
        if (sizes > 2) {
            sortleft();
            int firsttop = minleft();
            int last = maxleft();
            move = last - firsttop - allwidth();
            move = move / (sizes - 1);
        }
        return move;
    }

    /**
     * 最上面 泡泡排序
     */
    private void sorttop() {
        // Bubble sort of indexArray by top, done in place. Elements swap only when strictly out of
        // order, so equal tops keep their selection order. minTop() and the spacing loop depend on
        // this ordering.
        if (indexArray != null && indexArray.size() > 1) {
            int length = indexArray.size();
            PrintModelModel printModelModel;
            for (int i = 0; i < length - 1; i++) {
                for (int j = 0; j < length - 1 - i; j++) {
                    if (indexArray.get(j).getTop() > indexArray.get(j + 1).getTop()) {  //交换两数位置
                        printModelModel = indexArray.get(j);
                        indexArray.set(j, indexArray.get(j + 1));
                        indexArray.set(j + 1, printModelModel);
                    }
                }
            }
        }
    }

    /**
     * 最左面
     */
    private void sortleft() {
        // The same bubble sort keyed on left, run before left alignment and horizontal spacing.
        if (indexArray != null && indexArray.size() > 1) {
            int length = indexArray.size();
            PrintModelModel printModelModel;
            for (int i = 0; i < length - 1; i++) {
                for (int j = 0; j < length - 1 - i; j++) {
                    if (indexArray.get(j).getLeft() > indexArray.get(j + 1).getLeft()) {  //交换两数位置
                        printModelModel = indexArray.get(j);
                        indexArray.set(j, indexArray.get(j + 1));
                        indexArray.set(j + 1, printModelModel);
                    }
                }
            }
        }
    }

    /**
     * 宽度总和
     */
    private int allwidth() {
        // Sum of the selected widths. It is accumulated in a double and cast back to int at the
        // end.
        int size = indexArray == null ? 0 : indexArray.size();
        double hh = 0;
        for (int i = 0; i < size; i++) {
            PrintModelModel printModelModel = indexArray.get(i);
            hh = hh + printModelModel.getWidth();
        }
        return (int) (hh);
    }

    /**
     * 高度总和
     */
    private int allheight() {
        // Sum of the selected heights. exci() subtracts it as the space the elements themselves
        // take up.
        int size = indexArray == null ? 0 : indexArray.size();
        double hh = 0;
        for (int i = 0; i < size; i++) {
            PrintModelModel printModelModel = indexArray.get(i);
            hh = hh + printModelModel.getHeight();
        }
        return (int) (hh);
    }

    /**
     * 最小top
     *
     * @return
     */
    private int minTop() {
        // Top of the first selected element, which is the smallest top once sorttop() has run.
        return indexArray.get(0).getTop();
    }

    /**
     * 最大下
     *
     * @return
     */
    private int maxTop() {
        // Lowest bottom edge (top + height) of the selection, despite the method's name, or 0 when
        // the selection is empty. Tops 0 and 20 with heights 30 and 15 give 35.
        int max = 0;
        int sizes = indexArray == null ? 0 : indexArray.size();
        if (sizes > 0) {
            max = indexArray.get(0).getTop() + indexArray.get(0).getHeight();
            for (int i = 1; i < sizes; i++) {
                PrintModelModel printModelModel = indexArray.get(i);
                int tmp = printModelModel.getTop() + printModelModel.getHeight();
                if (tmp > max) {
                    max = tmp;
                }
            }
            return max;
        }
        return 0;
    }


    /**
     * 文本框
     */
    private void textDialog(PrintModelModel model, int draw) {
        // Opens the text editor for model. With draw 0, the confirmed text becomes a new element
        // carrying model's tag; with draw 1, it replaces the existing entry with that tag. The
        // dialog is kept in mInputRemarkDialog so that a value picked in TempDbActivity (request
        // 5) can be put into it.
        printModelModel = model;
        this.draw = draw;
        mInputRemarkDialog = new InputTempTextDialog(activity, printModelModel);
        mInputRemarkDialog.setCanceledOnTouchOutside(true);
        mInputRemarkDialog.setOnFontClick(new InputTempTextDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputTempTextDialog dialog, TextView tv, int position) {
                textView = tv;
                ArrayList<GvDate> mlist1 = new ArrayList<>();
                // Without a server font list, the picker falls back to three built-in names and
                // stores them in templateFontList, so later pickers reuse them until the server
                // list arrives.
                if (templateFontList == null) {
                    templateFontList = new ArrayList<>();
                    templateFontList.add("黑体");
                    templateFontList.add("宋体");
                    templateFontList.add("楷体");

                }
                for (String name : templateFontList) {
                    mlist1.add(new GvDate(name, "0"));
                }
                // The picker reports through mMyHandler with what 2, and the handler writes the
                // chosen font name into tv.
                new PopGvDateListDialog(activity, mlist1, mMyHandler, 2).showAsDropDown(tv);
            }
        }).setOnStyleClick(new InputTempTextDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputTempTextDialog dialog, TextView tv, int position) {
                textView = tv;
                ArrayList<GvDate> mlist1 = new ArrayList<>();
                mlist1.add(new GvDate("正常", "0"));
                mlist1.add(new GvDate("加粗", "0"));
                // Style choices use what 1; the handler treats them like the font choice and sets
                // the chosen name on tv.
                new PopGvDateListDialog(activity, mlist1, mMyHandler, 1).showAsDropDown(tv);

            }
        });
        mInputRemarkDialog.setOkClickListener(new InputTempTextDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputTempTextDialog dialog, TextView tv, int position) {
                dialog.dismiss();
                String content = dialog.getMo().getContentvalue();
                PrintModelModel pmm = dialog.getMo();
                // Text that is blank after trimming is refused with a message, and nothing
                // changes.
                if (!content.trim().equals("")) {//判断是否为空
                    if (TemplateInfoActivity.this.draw == 0) {//直接插入绘制
                        // A new element is highlighted and appended. In single-selection mode it
                        // becomes indexpostion, the last index, and every earlier entry loses its
                        // highlight; in multi-select mode it is added to indexArray instead.
                        pmm.isline = true;
                        pmm.setTag(TemplateInfoActivity.this.printModelModel.getTag());
                        printModelModels.add(pmm);
                        if (llshow == -1) {//单个选择
                            indexpostion = printModelModels.size() - 1;
                            if (indexpostion != 0) {
                                for (int i = 0; i < indexpostion; i++) {
                                    printModelModels.get(i).isline = false;
                                }
                            }
                            alpha(1f);
                        } else {
                            if (indexArray == null) indexArray = new ArrayList<>();
                            indexArray.add(pmm);
                        }
                        drawCancle2(template.getWidth(), template.getHeight());
                    } else {
                        // Editing walks the whole list, clearing every highlight, and puts the
                        // edited copy, highlighted, in place of the entry with the same tag.
                        int m_index = pmm.getTag();
                        int size = printModelModels.size();
                        if (size != 0) {
                            for (int i = 0; i < size; i++) {
                                PrintModelModel printModelModel = printModelModels.get(i);
                                printModelModels.get(i).isline = false;
                                if (printModelModel.getTag() == m_index) {
                                    pmm.isline = true;
                                    printModelModels.set(i, pmm);
                                }
                            }
                        }
                        drawCancle2(template.getWidth(), template.getHeight());
                    }
                    // Only a confirmed, non-blank text marks the template as changed.
                    back = 1;
                } else ToolDialog.dialogShow(activity, "内容不能为空");
            }
        }).setDBClickListener(new InputTempTextDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputTempTextDialog dialog, TextView tv, int position) {
                // Opens TempDbActivity with request code 5; onActivityResult puts its "no" extra
                // into this dialog's text.
                TempDbActivity.start(activity, template.getTypeid(), 5);
            }
        }).show();

    }

    /**
     * 图片
     */
    private void image(int codetype, String content, int height, int width, int barcodetype, PrintModelModel printModelModel) {
        // Adds or updates a barcode or QR code element; the height argument comes before the
        // width. When printModelModel is given, its content is replaced and the element takes the
        // place of the list entry with the same tag, with indexpostion set to that list index.
        // Otherwise init() creates a type 2 element, which is appended and selected the same way
        // as a new text element.
        PrintModelModel model = null;
        if (printModelModel == null) {//直接添加
            model = init(2, codetype, content);
        } else {
            model = printModelModel;
            model.setContentvalue(content);
            model.setImgDataBase(null);//强制清除背景图片
        }
        back = 1;
        // Code type, width and height are applied to both new and existing elements before either
        // branch runs.
        model.setBarcodetype(barcodetype);
        model.setWidth(width);
        model.setHeight(height);
        if (printModelModel != null) {//绘制二维码
            int index = model.getTag();
            int size = printModelModels.size();
            if (size != 0) {
                for (int i = 0; i < size; i++) {
                    if (printModelModels.get(i).getTag() == index) {
                        model.isline = true;
                        printModelModels.set(i, model);
                        indexpostion = i;
                        break;
                    }
                }
            }
            drawCancle2(template.getWidth(), template.getHeight());
        } else {
            model.isline = true;//添加
            printModelModels.add(model);//添加至数组
            if (llshow == -1) {//单个选择
                alpha(1f);
                indexpostion = printModelModels.size() - 1;
                if (indexpostion != 0) {
                    for (int i = 0; i < indexpostion; i++) {
                        printModelModels.get(i).isline = false;
                    }
                }
            } else {
                if (indexArray == null) indexArray = new ArrayList<>();
                indexArray.add(model);
            }
            drawCancle2(template.getWidth(), template.getHeight());
        }
    }

    /**
     * 上下左右对齐
     */
    private IClickListener iClickListener = new IClickListener() {
        // Receives the fragment buttons, where content is the button's name. Flag 1 covers
        // nudging, selection mode, alignment and equal spacing; flag 0 covers inserting new
        // elements.
        @Override
        public void onClick(int flag, String content) {
            if (flag == 1) {
                switch (content) {
                    case "iv_label_top"://上移
                        // Nudges up by one unit. With a multi-selection, each selected element is
                        // found by tag among the drawables, and its drawable model, drawable y
                        // coordinate, indexArray entry and printModelModels entry all get the new
                        // top; the single selection is dropped. Without one, the element whose tag
                        // matches printModelModels at indexpostion moves instead. Only
                        // invalidate() runs, not a full redraw.
                        if (indexArray != null && indexArray.size() != 0) {
                            indexpostion = -1;
                            int size = indexArray.size();
                            ArrayList<CDrawable> mCDrawables = mCanvasView.mDrawableList;
                            for (int i = 0; i < size; i++) {
                                PrintModelModel printModelModel = indexArray.get(i);
                                int sizef = mCDrawables.size();
                                for (int j = 0; j < sizef; j++) {
                                    CDrawable cDrawable = mCDrawables.get(j);
                                    PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                                    if (printModelModel.getTag() == printModelModel1.getTag()) {
                                        int ycoords = printModelModel1.getTop();
                                        ycoords = ycoords - 1;
                                        cDrawable.getPrintModelModel().setTop(ycoords);
                                        cDrawable.setYcoords(ycoords);
                                        printModelModel.setTop(ycoords);
                                        break;
                                    }
                                }
                                int sizes = printModelModels.size();
                                for (int k = 0; k < sizes; k++) {
                                    PrintModelModel printModelfinal = printModelModels.get(k);
                                    if (printModelModel.getTag() == printModelfinal.getTag()) {
                                        printModelfinal.setTop(printModelModel.getTop());
                                        break;
                                    }
                                }
                            }
                            mCanvasView.invalidate();
                        } else {
                            if (indexpostion != -1 && mCanvasView != null
                                    && mCanvasView.mDrawableList != null
                                    && indexpostion < mCanvasView.mDrawableList.size()) {
                                ArrayList<CDrawable> mCDrawables = mCanvasView.mDrawableList;
                                int size = mCDrawables.size();
                                for (int j = 0; j < size; j++) {
                                    CDrawable cDrawable = mCDrawables.get(j);
                                    PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                                    if (printModelModels.get(indexpostion).getTag() == printModelModel1.getTag()) {
                                        int ycoords = printModelModel1.getTop();
                                        ycoords = ycoords - 1;
                                        cDrawable.getPrintModelModel().setTop(ycoords);
                                        cDrawable.setYcoords(ycoords);
                                        printModelModels.get(indexpostion).setTop(ycoords);
                                        break;
                                    }
                                }
                                mCanvasView.invalidate();
                            }
                        }
                        break;
                    case "iv_label_down"://下移
                        // Nudges down with the same steps as nudging up, adding 1 to top.
                        if (indexArray != null && indexArray.size() != 0) {
                            indexpostion = -1;
                            int size = indexArray.size();
                            ArrayList<CDrawable> mCDrawables = mCanvasView.mDrawableList;
                            for (int i = 0; i < size; i++) {
                                PrintModelModel printModelModel = indexArray.get(i);
                                int sizef = mCDrawables.size();
                                for (int j = 0; j < sizef; j++) {
                                    CDrawable cDrawable = mCDrawables.get(j);
                                    PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                                    if (printModelModel.getTag() == printModelModel1.getTag()) {
                                        int ycoords = printModelModel1.getTop();
                                        ycoords = ycoords + 1;
                                        cDrawable.getPrintModelModel().setTop(ycoords);
                                        cDrawable.setYcoords(ycoords);
                                        printModelModel.setTop(ycoords);
                                        break;
                                    }
                                }
                                int sizes = printModelModels.size();
                                for (int k = 0; k < sizes; k++) {
                                    PrintModelModel printModelfinal = printModelModels.get(k);
                                    if (printModelModel.getTag() == printModelfinal.getTag()) {
                                        printModelfinal.setTop(printModelModel.getTop());
                                        break;
                                    }
                                }
                            }
                            mCanvasView.invalidate();
                        } else {
                            if (indexpostion != -1 && mCanvasView != null
                                    && mCanvasView.mDrawableList != null
                                    && indexpostion < mCanvasView.mDrawableList.size()) {
                                ArrayList<CDrawable> mCDrawables = mCanvasView.mDrawableList;
                                int size = mCDrawables.size();
                                for (int j = 0; j < size; j++) {
                                    CDrawable cDrawable = mCDrawables.get(j);
                                    PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                                    if (printModelModels.get(indexpostion).getTag() == printModelModel1.getTag()) {
                                        int ycoords = printModelModel1.getTop();
                                        ycoords = ycoords + 1;
                                        cDrawable.getPrintModelModel().setTop(ycoords);
                                        cDrawable.setYcoords(ycoords);
                                        printModelModels.get(indexpostion).setTop(ycoords);
                                        break;
                                    }
                                }
                                mCanvasView.invalidate();
                            }
                        }
                        break;
                    case "iv_label_left"://左移
                        // Nudges left with the same steps applied to left, subtracting 1; the
                        // drawable receives the value through setXcoords.
                        if (indexArray != null && indexArray.size() != 0) {
                            indexpostion = -1;
                            int size = indexArray.size();
                            ArrayList<CDrawable> mCDrawables = mCanvasView.mDrawableList;
                            for (int i = 0; i < size; i++) {
                                PrintModelModel printModelModel = indexArray.get(i);
                                int sizef = mCDrawables.size();
                                for (int j = 0; j < sizef; j++) {
                                    CDrawable cDrawable = mCDrawables.get(j);
                                    PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                                    if (printModelModel.getTag() == printModelModel1.getTag()) {
                                        // In the horizontal cases, the variable named ycoords
                                        // holds the new left.
                                        int ycoords = printModelModel1.getLeft();
                                        ycoords = ycoords - 1;
                                        cDrawable.getPrintModelModel().setLeft(ycoords);
                                        cDrawable.setXcoords(ycoords);
                                        printModelModel.setLeft(ycoords);
                                        break;
                                    }
                                }
                                int sizes = printModelModels.size();
                                for (int k = 0; k < sizes; k++) {
                                    PrintModelModel printModelfinal = printModelModels.get(k);
                                    if (printModelModel.getTag() == printModelfinal.getTag()) {
                                        printModelfinal.setLeft(printModelModel.getLeft());
                                        break;
                                    }
                                }
                            }
                            mCanvasView.invalidate();
                        } else {
                            if (indexpostion != -1 && mCanvasView != null
                                    && mCanvasView.mDrawableList != null
                                    && indexpostion < mCanvasView.mDrawableList.size()) {
                                ArrayList<CDrawable> mCDrawables = mCanvasView.mDrawableList;
                                int size = mCDrawables.size();
                                for (int j = 0; j < size; j++) {
                                    CDrawable cDrawable = mCDrawables.get(j);
                                    PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                                    if (printModelModels.get(indexpostion).getTag() == printModelModel1.getTag()) {
                                        int ycoords = printModelModel1.getLeft();
                                        ycoords = ycoords - 1;
                                        cDrawable.getPrintModelModel().setLeft(ycoords);
                                        cDrawable.setXcoords(ycoords);
                                        printModelModels.get(indexpostion).setLeft(ycoords);
                                        break;
                                    }
                                }
                                mCanvasView.invalidate();
                            }
                        }
                        break;
                    case "iv_label_right"://右移
                        // Nudges right as nudging left does, adding 1.
                        if (indexArray != null && indexArray.size() != 0) {
                            indexpostion = -1;
                            int size = indexArray.size();
                            ArrayList<CDrawable> mCDrawables = mCanvasView.mDrawableList;
                            for (int i = 0; i < size; i++) {
                                PrintModelModel printModelModel = indexArray.get(i);
                                int sizef = mCDrawables.size();
                                for (int j = 0; j < sizef; j++) {
                                    CDrawable cDrawable = mCDrawables.get(j);
                                    PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                                    if (printModelModel.getTag() == printModelModel1.getTag()) {
                                        int ycoords = printModelModel1.getLeft();
                                        ycoords = ycoords + 1;
                                        cDrawable.getPrintModelModel().setLeft(ycoords);
                                        cDrawable.setXcoords(ycoords);
                                        printModelModel.setLeft(ycoords);
                                        break;
                                    }
                                }
                                int sizes = printModelModels.size();
                                for (int k = 0; k < sizes; k++) {
                                    PrintModelModel printModelfinal = printModelModels.get(k);
                                    if (printModelModel.getTag() == printModelfinal.getTag()) {
                                        printModelfinal.setLeft(printModelModel.getLeft());
                                        break;
                                    }
                                }
                            }
                            mCanvasView.invalidate();
                        } else {
                            if (indexpostion != -1 && mCanvasView != null
                                    && mCanvasView.mDrawableList != null
                                    && indexpostion < mCanvasView.mDrawableList.size()) {
                                ArrayList<CDrawable> mCDrawables = mCanvasView.mDrawableList;
                                int size = mCDrawables.size();
                                for (int j = 0; j < size; j++) {
                                    CDrawable cDrawable = mCDrawables.get(j);
                                    PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                                    if (printModelModels.get(indexpostion).getTag() == printModelModel1.getTag()) {
                                        int ycoords = printModelModel1.getLeft();
                                        ycoords = ycoords + 1;
                                        cDrawable.getPrintModelModel().setLeft(ycoords);
                                        cDrawable.setXcoords(ycoords);
                                        printModelModels.get(indexpostion).setLeft(ycoords);
                                        break;
                                    }
                                }
                                mCanvasView.invalidate();
                            }
                        }
                        break;
                    // Leaves multi-select: the toolbar is dimmed, initSource() clears the
                    // highlights, and single-selection mode is restored.
                    case "tv_selectfalse":
                        alpha(0.5f);
                        initSource();
                        llshow = -1;
                        break;
                    // Enters multi-select with an empty indexArray. Every highlight on models and
                    // drawables is cleared and the single selection dropped, so the first tap
                    // afterwards starts a new group.
                    case "tv_selecttrue": {
                        llshow = 9;
                        indexArray = new ArrayList<>();
                        alpha(0.5f);
                        //先将所有框框暂时去掉
                        int size = printModelModels.size();
                        if (size != 0) {
                            for (int i = 0; i < size; i++) {
                                PrintModelModel printModelModel = printModelModels.get(i);
                                printModelModel.isline = false;
                            }
                        }
                        ArrayList<CDrawable> mmmDrawableList = mCanvasView.mDrawableList;
                        int sizef = mmmDrawableList.size();
                        if (sizef != 0) {
                            for (int i = 0; i < sizef; i++) {
                                CDrawable cDrawable1 = mmmDrawableList.get(i);
                                cDrawable1.getPrintModelModel().isline = false;
                            }
                        }
                        mCanvasView.invalidate();
                        indexpostion = -1;
                        break;
                    }
                    case "iv_top_aligent":
                        // Top alignment: after sorttop(), minTop() is the smallest top, and every
                        // selected element moves to it. Tops 30, 10 and 20 all become 10.
                        if (indexArray != null && indexArray.size() != 0) {
                            indexpostion = -1;
                            sorttop();
                            int min = minTop();
                            int size1 = indexArray.size();
                            ArrayList<CDrawable> mCDrawables = mCanvasView.mDrawableList;
                            for (int i = 0; i < size1; i++) {
                                PrintModelModel printModelModel = indexArray.get(i);
                                int sizef = mCDrawables.size();
                                for (int j = 0; j < sizef; j++) {
                                    CDrawable cDrawable = mCDrawables.get(j);
                                    PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                                    if (printModelModel.getTag() == printModelModel1.getTag()) {
                                        cDrawable.getPrintModelModel().setTop(min);
                                        cDrawable.setYcoords(min);
                                        printModelModel.setTop(min);
                                        break;
                                    }
                                }

                                int sizes = printModelModels.size();
                                for (int k = 0; k < sizes; k++) {
                                    PrintModelModel printmodelfinal = printModelModels.get(k);
                                    if (printModelModel.getTag() == printmodelfinal.getTag()) {
                                        printmodelfinal.setTop(printModelModel.getTop());
                                        break;
                                    }
                                }
                            }
                            mCanvasView.invalidate();
                        }
                        break;
                    case "iv_bottom_aligent":
                        // Bottom alignment: each element's top becomes maxTop() minus its own
                        // height, so the bottoms meet at the lowest bottom. Tops 0 and 20 with
                        // heights 30 and 15 have bottoms 30 and 35, so the tops become 5 and 20.
                        if (indexArray != null && indexArray.size() != 0) {
                            indexpostion = -1;
                            int max = maxTop();
                            int size1 = indexArray.size();
                            ArrayList<CDrawable> mCDrawables = mCanvasView.mDrawableList;
                            for (int i = 0; i < size1; i++) {
                                PrintModelModel printModelModel = indexArray.get(i);
                                int sizef = mCDrawables.size();
                                for (int j = 0; j < sizef; j++) {
                                    CDrawable cDrawable = mCDrawables.get(j);
                                    PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                                    if (printModelModel.getTag() == printModelModel1.getTag()) {
                                        int ycoords = max - printModelModel1.getHeight();
                                        cDrawable.getPrintModelModel().setTop(ycoords);
                                        cDrawable.setYcoords(ycoords);
                                        printModelModel.setTop(ycoords);
                                        break;
                                    }
                                }

                                int sizes = printModelModels.size();
                                for (int k = 0; k < sizes; k++) {
                                    PrintModelModel printmodelfinal = printModelModels.get(k);
                                    if (printModelModel.getTag() == printmodelfinal.getTag()) {
                                        printmodelfinal.setTop(max - printmodelfinal.getHeight());
                                        break;
                                    }
                                }
                            }
                            mCanvasView.invalidate();
                        }
                        break;
                    case "iv_left_aligent":
                        // Left alignment to the smallest left, found by sortleft() followed by
                        // minleft(). Lefts 40, 10 and 25 all become 10.
                        if (indexArray != null && indexArray.size() != 0) {
                            indexpostion = -1;
                            sortleft();
                            int min = minleft();
                            int size1 = indexArray.size();
                            ArrayList<CDrawable> mCDrawables = mCanvasView.mDrawableList;
                            for (int i = 0; i < size1; i++) {
                                PrintModelModel printModelModel = indexArray.get(i);
                                int sizef = mCDrawables.size();
                                for (int j = 0; j < sizef; j++) {
                                    CDrawable cDrawable = mCDrawables.get(j);
                                    PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                                    if (printModelModel.getTag() == printModelModel1.getTag()) {
                                        cDrawable.getPrintModelModel().setLeft(min);
                                        cDrawable.setXcoords(min);
                                        printModelModel.setLeft(min);
                                        break;
                                    }
                                }

                                int sizes = printModelModels.size();
                                for (int k = 0; k < sizes; k++) {
                                    PrintModelModel printmodelfinal = printModelModels.get(k);
                                    if (printModelModel.getTag() == printmodelfinal.getTag()) {
                                        printmodelfinal.setLeft(printModelModel.getLeft());
                                        break;
                                    }
                                }
                            }
                            mCanvasView.invalidate();
                        }
                        break;
                    case "iv_right_aligent":
                        // Right alignment: each element's left becomes maxleft() minus its width,
                        // so the right edges meet at the largest one. Lefts 10 and 40 with widths
                        // 30 and 5 have right edges 40 and 45, so the lefts become 15 and 40.
                        if (indexArray != null && indexArray.size() != 0) {
                            indexpostion = -1;
                            int max = maxleft();
                            int size1 = indexArray.size();
                            ArrayList<CDrawable> mCDrawables = mCanvasView.mDrawableList;
                            for (int i = 0; i < size1; i++) {
                                PrintModelModel printModelModel = indexArray.get(i);
                                int sizef = mCDrawables.size();
                                for (int j = 0; j < sizef; j++) {
                                    CDrawable cDrawable = mCDrawables.get(j);
                                    PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                                    if (printModelModel.getTag() == printModelModel1.getTag()) {
                                        int ycoords = max - printModelModel1.getWidth();
                                        cDrawable.getPrintModelModel().setLeft(ycoords);
                                        cDrawable.setXcoords(ycoords);
                                        break;
                                    }
                                }

                                int sizes = printModelModels.size();
                                for (int k = 0; k < sizes; k++) {
                                    PrintModelModel printmodelfinal = printModelModels.get(k);
                                    if (printModelModel.getTag() == printmodelfinal.getTag()) {
                                        printmodelfinal.setLeft(max - printmodelfinal.getWidth());
                                        break;
                                    }
                                }
                            }
                            mCanvasView.invalidate();
                        }
                        break;
                    case "iv_label_h"://等距离
                        // Equal vertical spacing for three or more selected elements; fewer does
                        // nothing. exci() sorts the selection by top and returns the gap. The
                        // first element keeps its top, and each following one starts at the
                        // previous element's new bottom plus the gap, so tops 0, 30 and 100 with
                        // height 20 and a gap of 30 become 0, 50 and 100.
                        if (indexArray != null && indexArray.size() != 0) {
                            indexpostion = -1;
                            ArrayList<CDrawable> mCDrawables = mCanvasView.mDrawableList;
                            int sizeall = indexArray.size();
                            if (sizeall > 2) {
                                int exci = exci();
                                for (int i = 0; i < sizeall; i++) {
                                    PrintModelModel printModelModel = indexArray.get(i);
                                    int top = 0;
                                    if (i == 0) {
                                        top = minTop();
                                    } else {
                                        PrintModelModel printModelModelTmp = indexArray.get(i - 1);
                                        top = printModelModelTmp.getTop();
                                        top += printModelModelTmp.getHeight();
                                    }
                                    // Adding the gap and then removing it again for i == 0 leaves
                                    // the first element at minTop().
                                    top += exci;
                                    if (i == 0) top = top - exci;
                                    // The new top is written into the indexArray model first, so
                                    // the next iteration reads the previous element's updated
                                    // position.
                                    printModelModel.setTop(top);
                                    int sizef = mCDrawables.size();
                                    for (int j = 0; j < sizef; j++) {
                                        CDrawable cDrawable = mCDrawables.get(j);
                                        PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                                        if (printModelModel.getTag() == printModelModel1.getTag()) {
                                            printModelModel1.setTop(printModelModel.getTop());
                                            cDrawable.setYcoords(printModelModel.getTop());
                                            break;
                                        }
                                    }

                                    int sizes = printModelModels.size();
                                    for (int k = 0; k < sizes; k++) {
                                        PrintModelModel printmodelfinal = printModelModels.get(k);
                                        if (printModelModel.getTag() == printmodelfinal.getTag()) {
                                            printmodelfinal.setTop(printModelModel.getTop());
                                            break;
                                        }
                                    }
                                }
                                mCanvasView.invalidate();
                            }
                        }
                        break;
                    case "iv_label_v"://等距离左右
                        // Equal horizontal spacing, mirroring the vertical case with excileft(),
                        // lefts and widths. Lefts 0, 50 and 90 with widths 20, 20 and 30 and a gap
                        // of 25 become 0, 45 and 90.
                        if (indexArray != null && indexArray.size() != 0) {
                            indexpostion = -1;
                            ArrayList<CDrawable> mCDrawables = mCanvasView.mDrawableList;
                            int sizeall = indexArray.size();
                            if (sizeall > 2) {
                                int exci = excileft();
                                for (int i = 0; i < sizeall; i++) {
                                    PrintModelModel printModelModel = indexArray.get(i);
                                    int left = 0;
                                    if (i == 0) {
                                        left = minleft();
                                    } else {
                                        PrintModelModel printModelModelTmp = indexArray.get(i - 1);
                                        left = printModelModelTmp.getLeft();
                                        left += printModelModelTmp.getWidth();
                                    }
                                    left += exci;
                                    if (i == 0) left = left - exci;
                                    printModelModel.setLeft(left);
                                    int sizef = mCDrawables.size();
                                    for (int j = 0; j < sizef; j++) {
                                        CDrawable cDrawable = mCDrawables.get(j);
                                        PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                                        if (printModelModel.getTag() == printModelModel1.getTag()) {
                                            printModelModel1.setLeft(printModelModel.getLeft());
                                            cDrawable.setXcoords(printModelModel.getLeft());
                                            break;
                                        }
                                    }

                                    int sizes = printModelModels.size();
                                    for (int k = 0; k < sizes; k++) {
                                        PrintModelModel printmodelfinal = printModelModels.get(k);
                                        if (printModelModel.getTag() == printmodelfinal.getTag()) {
                                            printmodelfinal.setLeft(printModelModel.getLeft());
                                            break;
                                        }
                                    }
                                }
                                mCanvasView.invalidate();
                            }
                        }
                        break;
                }
            } else if (flag == 0) {
                switch (content) {
                    case "iv_text":
                        // A new text element starts with the template's font type and opens the
                        // text dialog in insert mode (draw 0).
                        PrintModelModel mm = init(1, 0, "");
                        mm.setFonttype(template.fonttype);
                        textDialog(mm, 0);
                        break;
                    case "iv_flag":
                        // Icon picker; its result comes back as request 8 with a "url" extra.
                        TempPicActivity.start(activity, 8);
                        break;
                    case "iv_rectangular":
                        sharedialog(1);
                        break;
                    case "iv_round":
                        sharedialog(2);
                        break;
                    case "iv_line":
                        sharedialog(0);
                        break;
                    case "iv_img":
                        // permissiontype 1 lets a later storage permission grant reopen the album
                        // through pic().
                        permissiontype = 1;
                        pic();
                        break;
                    case "iv_barcode":
                        // codetype 1 makes the dialog a barcode dialog and 2 a QR code dialog;
                        // picdialog(null) means a new element.
                        codetype = 1;
                        picdialog(null);
                        break;
                    case "iv_qrcode":
                        codetype = 2;
                        picdialog(null);
                        break;
                    case "iv_scan":
                        // When ToolSysEnv.isCarmer reports false, nothing happens. Otherwise a
                        // default size of 100 by 100 and barcode type 0 are set, and
                        // permissiontype 2 makes the scan result (request 2) add a new QR code
                        // element directly.
                        if (!ToolSysEnv.isCarmer(TemplateInfoActivity.this)) return;
                        qrwidth = 100;//统一
                        qrheight = 100;//统一
                        barcodetype = 0;//0code128 1或者其他ean13
                        permissiontype = 2;
                        camera();
                        break;
                }
            }
        }
    };


    /**
     * 二维码 或者 条码
     */
    public void picdialog(PrintModelModel model) {
        // Dialog for a barcode or QR code element: model is null for a new element and the
        // existing element when editing. The current codetype is read when the dialog is built, so
        // callers set it before calling.
        inputDialogQrcode = new InputDialogQrcode(activity, model, codetype);
        inputDialogQrcode.setCanceledOnTouchOutside(true);
        inputDialogQrcode.setOkClickListener(new InputDialogQrcode.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputDialogQrcode dialog) {
                dialog.dismiss();
                String content = dialog.getEt_dialog_content().getText().toString().trim();

                String width = dialog.getEt_dialog_width().getText().toString().trim();
                String height = dialog.getEt_dialog_height().getText().toString().trim();
                String codetypeBarcode = dialog.getTv_qrcodetype().getText().toString().trim();
                // Content, width and height must all be non-blank. The type text CODE128 gives
                // barcodetype 0 and any other text gives 1, and the entered size is kept in
                // qrwidth and qrheight for the next code.
                if (!content.equals("") && !width.equals("") && !height.equals("")) {
                    PrintModelModel abc = dialog.getPrintModelModel();
                    qrheight = Integer.parseInt(height);//统一
                    qrwidth = Integer.parseInt(width);//统一
                    barcodetype = codetypeBarcode.equals("CODE128") ? 0 : 1;
                    image(codetype, content, qrheight, qrwidth, barcodetype, abc);
                    codetype = -1;//统一
                } else {
                    ToolDialog.dialogShow(activity, "代码不能为空");
                }
            }
        }).setDBClickListener(new InputDialogQrcode.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputDialogQrcode dialog) {
                // Before TempDbActivity opens (request 3), the entered size and type are stored;
                // the value it returns later becomes this dialog's content.
                String width = dialog.getEt_dialog_width().getText().toString().trim();
                String height = dialog.getEt_dialog_height().getText().toString().trim();
                String codetypeBarcode = dialog.getTv_qrcodetype().getText().toString().trim();
                if (!height.equals("")) qrheight = Integer.parseInt(height);//统一
                if (!width.equals("")) qrwidth = Integer.parseInt(width);//统一
                barcodetype = codetypeBarcode.equals("CODE128") ? 0 : 1;
                TempDbActivity.start(activity, template.getTypeid(), 3);
            }
        }).setQRCodeClickListener(new InputDialogQrcode.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputDialogQrcode dialog) {
                // The type picker writes its choice into the dialog's type text view, which the OK
                // handler then reads.
                showOrder(dialog.getTv_qrcodetype());
            }
        }).setScanClickListener(new InputDialogQrcode.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputDialogQrcode dialog) {
                // permissiontype 3 sends the scan result into this dialog's content instead of
                // creating an element.
                if (!ToolSysEnv.isCarmer(TemplateInfoActivity.this)) return;
                permissiontype = 3;
                camera();
            }
        });
        inputDialogQrcode.show();
    }

    /**
     * 形状对话框
     *
     * @param shape 类型 0线 1矩形 2圆/椭圆
     */
    public void sharedialog(int shape) {
        // Asks for a shape's size in pixels and passes it to pic(width, height, line, shape). A
        // line needs only a length and a line width, and gets a height of 0; rectangles and
        // ellipses also need a height.
        InputDialogShape inputDialogShape = new InputDialogShape(activity);
        inputDialogShape.setCanceledOnTouchOutside(true);
        String content = null;
        String tip = null;
        if (shape == 0) {
            content = "线";
            tip = "请依次输入线的长度和宽度,单位为像素";
        } else if (shape == 1) {
            content = "矩形";
            tip = "请依次输入矩形的长、宽、线宽，单位为像素";
        } else {
            content = "圆/椭圆";
            tip = "请依次输入圆/椭圆的长、宽、线宽，单位为像素";
        }
        inputDialogShape.setTitleText(content, tip, shape == 0);
        inputDialogShape.setOkClickListener(new InputDialogShape.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputDialogShape dialog) {
                dialog.dismiss();
                String width = dialog.getEt_dialog_width().getText().toString().trim();
                String height = dialog.getEt_dialog_height().getText().toString().trim();
                String line = dialog.getEt_dialog_line().getText().toString().trim();
                if (shape == 0) {
                    if (!width.equals("") && !line.equals("")) {//有单独参数
                        pic(Integer.parseInt(width), 0, Integer.parseInt(line), shape);
                    } else ToolDialog.dialogShow(activity, "线的长度和宽度不能为空");
                } else {
                    if (!width.equals("") && !line.equals("") && !height.equals("")) {//有单独参数
                        pic(Integer.parseInt(width), Integer.parseInt(height), Integer.parseInt(line), shape);
                    } else {
                        ToolDialog.dialogShow(activity, shape == 1 ? "矩形的长、宽、线宽不能为空" : "圆/椭圆长、宽、线宽不能为空");
                    }
                }
            }
        }).setCancerClickListener(new InputDialogShape.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputDialogShape dialog) {
                dialog.dismiss();
            }
        });
        inputDialogShape.show();

    }

    /**
     * 图片
     *
     * @param width  宽
     * @param height 高
     * @param line   线
     * @param shape  0线 1矩形 2圆
     */
    private void pic(int width, int height, int line, int shape) {
        // Renders a shape into an RGB_565 bitmap with a white background and a black stroke of
        // width line, then stores it Base64-encoded as a new picture element (type 3) whose size
        // is the bitmap's, margins included. The new element is selected as with other inserts,
        // and the canvas is redrawn.
        PrintModelModel printModelModel = init(3, 0, "");
        Bitmap bitmap = null;
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(line);
        switch (shape) {
            case 0: {
                // A line gets a bitmap 10 wider and 20 taller than its size and is drawn at y = 10
                // + height from x = 5. With length 100 and height 0, that is a 110 by 20 bitmap
                // with the line from (5, 10) to (105, 10).
                int bitmapWidth = width + 10;
                int bitmapHeight = height + 20;
                bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
                printModelModel.setWidth(bitmapWidth);
                printModelModel.setHeight(bitmapHeight);
                Canvas canvas2 = new Canvas(bitmap);//在 bitmap上 画图
                canvas2.drawColor(Color.WHITE);
                canvas2.drawLine(5, 10 + height, 5 + width, 10 + height, paint);
                break;
            }
            case 1: {
                // Rectangles keep a 10-pixel margin on every side: 100 by 50 gives a 120 by 70
                // bitmap with the rectangle from (10, 10) to (110, 60). Since Android centres a
                // stroke on the outline, strokes up to 20 pixels wide stay inside the bitmap.
                int bitmapWidth = width + 20;
                int bitmapHeight = height + 20;
                bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
                printModelModel.setWidth(bitmapWidth);
                printModelModel.setHeight(bitmapHeight);
                Canvas canvas = new Canvas(bitmap);//在 bitmap上 画图
                canvas.drawColor(Color.WHITE);//背景
                canvas.drawRect(10, 10, 10 + width, 10 + height, paint);
                break;
            }
            case 2: {
                int bitmapWidth = width + 20;
                int bitmapHeight = height + 20;
                bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
                printModelModel.setWidth(bitmapWidth);
                printModelModel.setHeight(bitmapHeight);
                Canvas canvas1 = new Canvas(bitmap);//在 bitmap上 画图
                canvas1.drawColor(Color.WHITE);//背景
                // The four-float drawOval overload exists from Android API 21 on; the oval gets
                // the same 10-pixel margin as the rectangle.
                canvas1.drawOval(10, 10, width + 10, height + 10, paint);
                break;
            }
        }
        // NO_WRAP keeps the Base64 text on a single line; the bitmap bytes come from ToolPicture.
        String imgUrl = Base64.encodeToString(ToolPicture.getInstance().toBtyeArray(bitmap), Base64.NO_WRAP);
        printModelModel.setImgDataBase(imgUrl);//直接存储Base64图片数据
        if (printModelModels == null) printModelModels = new ArrayList<>();
        printModelModel.isline = true;
        printModelModels.add(printModelModel);
        if (llshow == -1) {//单个选择
            indexpostion = printModelModels.size() - 1;
            if (indexpostion != 0) {
                for (int i = 0; i < indexpostion; i++) {
                    printModelModels.get(i).isline = false;
                }
            }
        } else {
            if (indexArray == null) indexArray = new ArrayList<>();
            indexArray.add(printModelModel);
        }
        drawCancle2(template.getWidth(), template.getHeight());
    }


    /**
     * 条码类型选择
     */
    private void showOrder(View view) {
        // Barcode type picker. The two-entry list is built once and then reused, and the choice
        // reaches the dialog through mMyHandler with what 3, written into the view passed in.
        textView = (TextView) view;
        if (mlist2 == null) {
            mlist2 = new ArrayList<>();
            GvDate pm = new GvDate("CODE128", "0");
            mlist2.add(pm);
            GvDate pm1 = new GvDate("EN13", "0");
            mlist2.add(pm1);
        }
        new PopGvDateListDialog(activity, mlist2, mMyHandler, 3).showAsDropDown(view);
    }

    private int back = 0;//标记 0未修改 1有修改

    /**
     * 初始化
     *
     * @param type 1文字 2二维码 3图片
     */
    private PrintModelModel init(int type, int codetype, String name) {
        // Creates a new element with the next tag and default values: font size 17, not inverted,
        // scale 1, angle 0, no image data, 10 from the left and 10 below mCanvasView.getTopy(), or
        // 10 from the top without a canvas. Each call increments tag, so elements created between
        // redraws get distinct tags.
        PrintModelModel printModelModel = new PrintModelModel();
        printModelModel.setTag(tag);
        tag++;
        printModelModel.setType(type);
        printModelModel.setCodetype(codetype);
        printModelModel.setFontsize(17);//默认大小
        printModelModel.setInverse(false);
        printModelModel.setLeft(10);
        int t = 10;
        if (mCanvasView != null) t = mCanvasView.getTopy() + 10;
        printModelModel.setTop(t);
        printModelModel.setLeft(10);
        printModelModel.setScale(1);
        printModelModel.setAngle(0);
        printModelModel.setContentvalue(name);
        printModelModel.setImgDataBase(null);
        return printModelModel;
    }

    /**
     * File the camera writes the OCR photo into; imageFileUri is the Uri handed to the camera for
     * it and is read back when request 44 returns.
     */
    private String imageFilePath = null;//照片路径
    private Uri imageFileUri;//图片的地址
    private String image = null;
    /**
     * Which action to repeat once permissions are granted: 1 opens the album for an image element,
     * 2 scans to add a QR code, 3 scans into the code dialog, and 4 opens the settings photo menu.
     * Case 2 of onActivityResult also reads it.
     */
    private int permissiontype = 0;

    /**
     * 打开相册
     */
    private void pic() {
        // Opens the album (request 144) when both storage permissions are held. Otherwise it
        // requests them, and onRequestPermissionsResult calls this again for permissiontype 1.
        boolean phoneStatePermission = PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean UserLocationPermission = PermissionMUtil.checkMPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (phoneStatePermission && UserLocationPermission) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 144);
        } else
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    /**
     * Leaves the editor, copying the element list into template first. With unsaved changes (back
     * 1), a dialog asks: cancel discards them, frees the drawables and finishes with RESULT_OK,
     * while confirm runs save(0), which finishes on success. Without changes it finishes straight
     * away, also with RESULT_OK.
     */
    private void clear() {
        if (template != null) template.setContentjsonModel(printModelModels);
        if (back == 1) {//有数据修改
            DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
            dialogShowCancle.setCanceledOnTouchOutside(true);
            dialogShowCancle.setTitleText("数据发生变化是否重新保存?").setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowCancle dialog) {
                    dialog.dismiss();
                    template = null;
                    for (CDrawable tmp : mCanvasView.mDrawableList) {
                        tmp.destory();
                    }
                    mCanvasView.mDrawableList = null;
                    Intent intent = new Intent();
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowCancle dialog) {
                    dialog.dismiss();
                    save(0);
                }
            });
            dialogShowCancle.show();
        } else {
            for (CDrawable tmp : mCanvasView.mDrawableList) {
                tmp.destory();
            }
            mCanvasView.mDrawableList = null;
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * Asks for confirmation and then deletes the template by getId. On success the cached image
     * for template.imgurl is dropped from LruImageLoader, the drawables are freed and the screen
     * finishes with RESULT_OK. A failure code shows an error dialog, and the editor stays open.
     */
    private void dels() {
        DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
        dialogShowCancle.setCanceledOnTouchOutside(true);
        dialogShowCancle.setTitleText("确定删除 ?").setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();
                SubscriberOnNextListener<GlobalResponse> onNext
                        = new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse data) {
                        if (data.code == 0) {
                            //先删除所有图片 索引
                            LruImageLoader.getInstance().removeImage(template.imgurl);
                            //消除缓存内存
                            for (CDrawable tmp : mCanvasView.mDrawableList) {
                                tmp.destory();
                            }
                            mCanvasView.mDrawableList = null;
                            template.setContentjsonModel(printModelModels);

                            Intent intent = new Intent();
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        } else {
                            String tip = api2 + "LBLabel/TemplateDelete 返回错误：" + data.message + "(" + data.code + ")";
                            ToolDialog.dialogShow(activity, data.code, data.message, tip, 79831);
                        }
                    }
                };
                RetrofitManager.getInstance().toSubscribe(
                        RetrofitManager.getInstance().getApiService(api2).TemplateDelete(getId).map(new HttpResultFuncAll<>())
                        , new ProgressSubscriber<>(onNext, activity, false, api2 + "LBLabel/TemplateDelete"));
            }
        }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle dialog) {
                dialog.dismiss();
            }
        });
        dialogShowCancle.show();
    }


    /**
     * Copying goes through the settings dialog: copy 1 makes its confirm clear the id to 0 and
     * save with type 4, so the server stores the template as a new one.
     */
    private void copy() {
        copy = 1;
        setting();
    }

    /**
     * Tool and toolbar buttons. Resize and delete act on the multi-selection when llshow is 9 and
     * on the single selection otherwise; rotate and edit act on the single selection only.
     */
    @OnClick({R.id.iv_small, R.id.iv_del, R.id.iv_big, R.id.iv_rote, R.id.iv_edit, R.id.ll_back, R.id.tv_setting2, R.id.tv_setting,
            R.id.tv_caozuo, R.id.tv_insert, R.id.iv_downup, R.id.tv_print, R.id.tv_selectprint, R.id.tv_save, R.id.tv_savetemp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_small:
                // Shrinks a multi-selection of two or more elements: text loses one font-size
                // point, and other elements scale width and height by 10/11 with integer division,
                // so 110 becomes 100 and 55 becomes 50. The canvas is redrawn even when fewer than
                // two are selected.
                if (llshow == 9) {//多选
                    int size = indexArray == null ? 0 : indexArray.size();
                    if (size > 1) {
                        for (int i = 0; i < size; i++) {
                            for (PrintModelModel printModelModel : printModelModels) {
                                if (printModelModel.getTag() == indexArray.get(i).getTag()) {
                                    if (printModelModel.getType() == 1)
                                        printModelModel.setFontsize(printModelModel.getFontsize() - 1);
                                    else {
                                        printModelModel.setWidth(printModelModel.getWidth() * 10 / 11);
                                        printModelModel.setHeight(printModelModel.getHeight() * 10 / 11);
                                    }
                                }
                            }
                        }
                    }
                    drawCancle2(template.getWidth(), template.getHeight());
                } else {
                    if (indexpostion != -1 && mCanvasView != null
                            && mCanvasView.mDrawableList != null
                            && indexpostion < mCanvasView.mDrawableList.size()) {
                        back = 1;
                        CDrawable cDrawable = mCanvasView.mDrawableList.get(indexpostion);
                        PrintModelModel printModelModel = cDrawable.getPrintModelModel();
                        // Single-element shrink by type: text loses one font point and replaces
                        // its entry by tag, while code and picture elements scale by 10/11 and are
                        // written back at indexpostion. Each case redraws the canvas.
                        int type = printModelModel.getType();
                        switch (type) {
                            case 1://文字
                                printModelModel.setFontsize(printModelModel.getFontsize() - 1);
                                int tagposition = printModelModel.getTag();
                                int size = printModelModels.size();
                                if (size != 0) {
                                    for (int i = 0; i < size; i++) {
                                        if (printModelModels.get(i).getTag() == tagposition) {
                                            printModelModels.set(i, printModelModel);
                                            printModelModels.get(i).isline = true;
                                            break;
                                        }
                                    }
                                }
                                drawCancle2(template.getWidth(), template.getHeight());
                                break;
                            case 2://二维码
                                double scale = printModelModel.getScale();
                                double xcoords = printModelModel.getLeft();
                                double ycoords = printModelModel.getTop();
                                Paint paint = new Paint();
                                paint.setColor(Color.BLACK);
                                printModelModel.setWidth(printModelModel.getWidth() * 10 / 11);
                                printModelModel.setHeight(printModelModel.getHeight() * 10 / 11);
                                printModelModel.isline = true;
                                printModelModels.set(indexpostion, printModelModel);
                                drawCancle2(template.getWidth(), template.getHeight());
                                break;
                            case 3://图片
                                printModelModel.setWidth(printModelModel.getWidth() * 10 / 11);
                                printModelModel.setHeight(printModelModel.getHeight() * 10 / 11);
                                printModelModel.isline = true;
                                printModelModels.set(indexpostion, printModelModel);
                                drawCancle2(template.getWidth(), template.getHeight());
                                break;
                        }
                    }
                }
                break;
            case R.id.iv_del:
                // Deletes a multi-selection of two or more elements. When the selection size
                // equals the element count, the list is simply cleared; otherwise each selected
                // element's first tag match is removed. The selection is then emptied and the
                // canvas rebuilt.
                if (llshow == 9) {//多选
                    if (indexArray == null) {
                        indexArray = new ArrayList<>();
                    }
                    int size = indexArray.size();
                    if (size > 1) {
                        if (printModelModels == null) printModelModels = new ArrayList<>();
                        int listindexsize = indexArray.size();
                        if (listindexsize == printModelModels.size()) {
                            printModelModels.clear();
                        } else {
                            for (PrintModelModel printModelModel1 : indexArray) {
                                int sss = printModelModels.size();
                                for (int i = 0; i < sss; i++) {
                                    if (printModelModel1.getTag() == printModelModels.get(i).getTag()) {
                                        printModelModels.remove(i);
                                        break;
                                    }
                                }
                            }
                        }
                        back = 1;
                        indexArray.clear();
                    }
                    drawCancle2(template.getWidth(), template.getHeight());
                } else {
                    if (indexpostion != -1 && mCanvasView != null
                            && mCanvasView.mDrawableList != null
                            && indexpostion < mCanvasView.mDrawableList.size()) {
                        // Deleting the single selection removes the list entry with its tag and
                        // the drawable at indexpostion, repaints without a full rebuild, and
                        // clears both the selection and the toolbar.
                        back = 1;
                        CDrawable cDrawable = mCanvasView.mDrawableList.get(indexpostion);
                        PrintModelModel printModelModel = cDrawable.getPrintModelModel();
                        int tagposition = printModelModel.getTag();
                        int size = printModelModels.size();
                        if (size != 0) {
                            for (int i = 0; i < size; i++) {
                                PrintModelModel printModelModel1 = printModelModels.get(i);
                                if (printModelModel1.getTag() == tagposition) {
                                    if (indexpostion != -1 && mCanvasView != null
                                            && mCanvasView.mDrawableList != null
                                            && indexpostion < mCanvasView.mDrawableList.size()) {
                                        printModelModels.remove(printModelModel1);
                                        mCanvasView.mDrawableList.remove(indexpostion);
                                        mCanvasView.invalidate();
                                        indexpostion = -1;
                                        alpha(0.5f);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.iv_big:
                // Enlarges elements: text gains one font point, and other elements scale by 1.1
                // with truncation, so 100 becomes 110 and 15 becomes 16.
                if (llshow == 9) {//多选
                    int size = indexArray == null ? 0 : indexArray.size();
                    if (size > 1) {
                        for (int i = 0; i < size; i++) {
                            for (PrintModelModel printModelModel : printModelModels) {
                                if (printModelModel.getTag() == indexArray.get(i).getTag()) {
                                    if (printModelModel.getType() == 1)
                                        printModelModel.setFontsize(printModelModel.getFontsize() + 1);
                                    else {
                                        printModelModel.setWidth((int) (printModelModel.getWidth() * 1.1));
                                        printModelModel.setHeight((int) (printModelModel.getHeight() * 1.1));
                                    }
                                }
                            }
                        }
                    }
                    drawCancle2(template.getWidth(), template.getHeight());
                } else {
                    if (indexpostion != -1 && mCanvasView != null
                            && mCanvasView.mDrawableList != null
                            && indexpostion < mCanvasView.mDrawableList.size()) {
                        back = 1;
                        CDrawable cDrawable = mCanvasView.mDrawableList.get(indexpostion);
                        PrintModelModel printModelModel = cDrawable.getPrintModelModel();
                        int type = printModelModel.getType();
                        switch (type) {
                            case 1://文字
                                printModelModel.setFontsize(printModelModel.getFontsize() + 1);
                                int tagposition = printModelModel.getTag();
                                int size = printModelModels.size();
                                if (size != 0) {
                                    for (int i = 0; i < size; i++) {
                                        if (printModelModels.get(i).getTag() == tagposition) {
                                            printModelModels.set(i, printModelModel);
                                            printModelModels.get(i).isline = true;
                                            break;
                                        }
                                    }
                                }
                                drawCancle2(template.getWidth(), template.getHeight());
                                break;
                            case 2://二维码
                                double scale = printModelModel.getScale();
                                double angle = printModelModel.getAngle();
                                double xcoords = printModelModel.getLeft();
                                double ycoords = printModelModel.getTop();
                                printModelModel.setWidth((int) (printModelModel.getWidth() * 1.1));
                                printModelModel.setHeight((int) (printModelModel.getHeight() * 1.1));
                                printModelModel.isline = true;
                                printModelModels.set(indexpostion, printModelModel);
                                drawCancle2(template.getWidth(), template.getHeight());
                                break;
                            case 3://图片
                                Paint paint = new Paint();
                                paint.setColor(Color.BLACK);
                                // Pictures grow by integer 11/10, which also truncates: 15 gives
                                // 165 / 10 = 16.
                                printModelModel.setWidth(printModelModel.getWidth() * 11 / 10);
                                printModelModel.setHeight(printModelModel.getHeight() * 11 / 10);
                                printModelModel.isline = true;
                                printModelModels.set(indexpostion, printModelModel);
                                drawCancle2(template.getWidth(), template.getHeight());
                                break;
                        }
                    }
                }
                break;
            case R.id.iv_rote:
                // Rotation works on a single selection only. The angle steps through 0, 0.5, 1,
                // 1.5 and 2, and 2 is treated like 0, so the cycle starts over at 0.5.
                if (llshow == 9) return;
                if (indexpostion != -1 && mCanvasView != null
                        && mCanvasView.mDrawableList != null
                        && indexpostion < mCanvasView.mDrawableList.size()) {
                    back = 1;
                    CDrawable cDrawable = mCanvasView.mDrawableList.get(indexpostion);
                    PrintModelModel printModelModel = cDrawable.getPrintModelModel();
                    double angle = printModelModel.getAngle();
                    int type = printModelModel.getType();
                    switch (type) {
                        case 1://文字
                            printModelModel.isline = true;
                            // Each step shifts left by width/2 - height/2 one way and top the
                            // other way, with the sign alternating between steps; this keeps the
                            // centre fixed when width and height trade places. For width 80 and
                            // height 20, the first step moves left by +30 and top by -30, and the
                            // next step moves them back.
                            if (angle == 0 || angle == 2) {
                                printModelModel.setAngle(0.5);
                                printModelModel.setLeft(printModelModel.getLeft() + printModelModel.getWidth() / 2 - printModelModel.getHeight() / 2);
                                printModelModel.setTop(printModelModel.getTop() - printModelModel.getWidth() / 2 + printModelModel.getHeight() / 2);
                            } else if (angle == 0.5) {
                                printModelModel.setAngle(1);
                                printModelModel.setLeft(printModelModel.getLeft() - printModelModel.getWidth() / 2 + printModelModel.getHeight() / 2);
                                printModelModel.setTop(printModelModel.getTop() + printModelModel.getWidth() / 2 - printModelModel.getHeight() / 2);
                            } else if (angle == 1) {
                                printModelModel.setAngle(1.5);
                                printModelModel.setLeft(printModelModel.getLeft() + printModelModel.getWidth() / 2 - printModelModel.getHeight() / 2);
                                printModelModel.setTop(printModelModel.getTop() - printModelModel.getWidth() / 2 + printModelModel.getHeight() / 2);
                            } else if (angle == 1.5) {
                                printModelModel.setAngle(2);
                                printModelModel.setLeft(printModelModel.getLeft() - printModelModel.getWidth() / 2 + printModelModel.getHeight() / 2);
                                printModelModel.setTop(printModelModel.getTop() + printModelModel.getWidth() / 2 - printModelModel.getHeight() / 2);
                            }
                            printModelModels.set(indexpostion, printModelModel);
                            drawCancle2(template.getWidth(), template.getHeight());
                            break;
                        case 2://二维码
                        default://图片
                            // Code and picture elements use the same shifts computed in double
                            // arithmetic and truncated once. For width 81 and height 20, left
                            // moves by 40.5 - 10 = 30.5, and the truncated sum is stored.
                            if (angle == 0 || angle == 2) {
                                printModelModel.setAngle(0.5);
                                printModelModel.setLeft((int) (printModelModel.getLeft() + printModelModel.getWidth() * 1.0 / 2 - printModelModel.getHeight() * 1.0 / 2));
                                printModelModel.setTop((int) (printModelModel.getTop() + printModelModel.getHeight() * 1.0 / 2 - printModelModel.getWidth() * 1.0 / 2));
                            } else if (angle == 0.5) {
                                printModelModel.setAngle(1);
                                printModelModel.setLeft((int) (printModelModel.getLeft() - printModelModel.getWidth() * 1.0 / 2 + printModelModel.getHeight() * 1.0 / 2));
                                printModelModel.setTop((int) (printModelModel.getTop() - printModelModel.getHeight() * 1.0 / 2 + printModelModel.getWidth() * 1.0 / 2));
                            } else if (angle == 1) {
                                printModelModel.setAngle(1.5);
                                printModelModel.setLeft((int) (printModelModel.getLeft() + printModelModel.getWidth() * 1.0 / 2 - printModelModel.getHeight() * 1.0 / 2));
                                printModelModel.setTop((int) (printModelModel.getTop() + printModelModel.getHeight() * 1.0 / 2 - printModelModel.getWidth() * 1.0 / 2));
                            } else if (angle == 1.5) {
                                printModelModel.setAngle(2);
                                printModelModel.setLeft((int) (printModelModel.getLeft() - printModelModel.getWidth() * 1.0 / 2 + printModelModel.getHeight() * 1.0 / 2));
                                printModelModel.setTop((int) (printModelModel.getTop() - printModelModel.getHeight() * 1.0 / 2 + printModelModel.getWidth() * 1.0 / 2));
                            }
                            printModelModel.isline = true;
                            printModelModels.set(indexpostion, printModelModel);
                            drawCancle2(template.getWidth(), template.getHeight());
                            break;
                    }
                }
                break;
            case R.id.iv_edit:
                // Reopens the dialog for the selected text or code element, as a double tap does,
                // without changing the selection.
                if (llshow == 9) return;
                if (indexpostion == -1) return;
                if (indexpostion != -1 && mCanvasView != null
                        && mCanvasView.mDrawableList != null
                        && indexpostion < mCanvasView.mDrawableList.size()) {
                    //获取点对应的位置对象
                    CDrawable cDrawable = mCanvasView.mDrawableList.get(indexpostion);
                    PrintModelModel printModelModel = cDrawable.getPrintModelModel();
                    int type = printModelModel.getType();
                    switch (type) {
                        case 1://文字
                            textDialog(printModelModel, 1);
                            break;
                        case 2://二维码
                            codetype = -1;
                            picdialog(printModelModel);
                            break;
                    }
                }
                break;
            case R.id.ll_back:
                clear();
                break;
            case R.id.tv_setting2:
                // Opening the settings on their own clears copy, so the confirm only shows the
                // edited template.
                copy = 0;
                setting();
                break;
            case R.id.tv_caozuo:
                // Tab switching colours the chosen tab as selected and the previous one as
                // unselected, then moves the pager without animation.
                if (oldpos != 1) {
                    select(tvCaozuo, true);
                    select(oldpos == 0 ? tvInsert : tvSetting, false);
                    view_pager.setCurrentItem(1, false);
                    oldpos = 1;

                }
                break;
            case R.id.tv_setting:
                if (oldpos != 2) {
                    select(tvSetting, true);
                    select(oldpos == 0 ? tvInsert : tvCaozuo, false);
                    view_pager.setCurrentItem(2, false);
                    oldpos = 2;
                }
                break;
            case R.id.tv_insert:
                if (oldpos != 0) {
                    select(tvInsert, true);
                    select(oldpos == 1 ? tvCaozuo : tvSetting, false);
                    view_pager.setCurrentItem(0, false);
                    oldpos = 0;
                }
                break;
            case R.id.iv_downup:
                // Toggles the bottom panel and resizes the canvas to the screen height minus 60
                // pixels, minus 100 dp when the panel is hidden or 288 dp when it is shown.
                int gone = ll_show.getVisibility();
                if (gone == View.VISIBLE) {
                    ll_show.setVisibility(View.GONE);
                    iv_downup.setImageResource(R.drawable.iconxll2ls);
                    mCanvasView.setmHeight(allHeight - 60 - DisplayUtil.dip2px(activity, 100));
                } else {
                    ll_show.setVisibility(View.VISIBLE);
                    mCanvasView.setmHeight(allHeight - 60 - DisplayUtil.dip2px(activity, 288));
                    iv_downup.setImageResource(R.drawable.iconxlllsoder);
                }
                break;
            case R.id.tv_print:
                // save(1) and save(2) both save first; info() then opens the follow-up screen for
                // type 1 or type 2.
                save(1);
                break;
            case R.id.tv_selectprint:
                save(2);
                break;
            case R.id.tv_save:
                copy();
                break;
            case R.id.tv_savetemp:
                // Saving and closing needs a non-blank template name; save(0) finishes the screen
                // on success.
                if (template.getName() == null || template.getName().trim().equals("")) {
                    ToolDialog.dialig(activity, "名称不能为空");
                    break;
                }
                save(0);
                break;

        }
    }

    /**
     * 设置
     */
    private void setting() {
        // Builds and shows the settings dialog for template, putting the current element list into
        // the template first. A template without a font type takes the one stored under phone +
        // "fonttype", or 黑体 when nothing is stored.
        template.setContentjsonModel(printModelModels);
        String fontType = ToolFile.getString(phone + "fonttype", "黑体");
        if (TextUtils.isEmpty(template.fonttype)) template.fonttype = fontType;
        settingDialog = new SettingDialog(activity, template, templateFontList);
        settingDialog.setCanceledOnTouchOutside(true);
        settingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                settingDialog = null;
            }
        });
        settingDialog.setmConfirmClickListener(new SettingDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(View v, SettingDialog dialog) {
                // The dialog's template replaces the local one. During a copy it is saved as a new
                // template (id 0, current cateid, type 4); otherwise show() rescales and redraws
                // it without saving.
                template = dialog.getTemplate();
                dialog.dismiss();
                settingDialog = null;
                if (copy == 1) {
                    template.setId(0);
                    template.setCateid(cateid);
                    save(4);
                } else show(template);//不进行保存直接显示
            }
        }).setmPicClickListener(new SettingDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(View v, SettingDialog dialog) {
                Template template = dialog.getTemplate();
                // UserShopActivity returns on request 10, and its id is passed back into this
                // dialog through setId().
                UserShopActivity.start(TemplateInfoActivity.this, 46, "选择模版类型", null, template.getId(), null, -1, 10);
            }
        }).setmCarmerClickListerner(new SettingDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(View v, SettingDialog dialog) {
                // The photo button returns early when ToolSysEnv.isCarmer reports false.
                // permissiontype 4 and the stored view let a later permission grant reopen the
                // photo menu.
                if (!ToolSysEnv.isCarmer(TemplateInfoActivity.this)) return;
                template = dialog.getTemplate();
                permissiontype = 4;
                picinfo(v);
            }
        }).setOnFontClick(new SettingDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(View v, SettingDialog dialog) {
                textView = (TextView) v;
                ArrayList<GvDate> mlist1 = new ArrayList<>();
                if (templateFontList == null) {
                    templateFontList = new ArrayList<>();
                    templateFontList.add("黑体");
                    templateFontList.add("宋体");
                    templateFontList.add("楷体");

                }
                for (String name : templateFontList) {
                    mlist1.add(new GvDate(name, "0"));
                }
                new PopGvDateListDialog(activity, mlist1, mMyHandler, 2).showAsDropDown(v);
            }
        });
        // The dialog is shown only when it is not already showing, and it is given the current
        // font list if one exists.
        if (!settingDialog.isShowing()) {
            if (templateFontList != null) settingDialog.setTemplateFontList(templateFontList);
            settingDialog.show();
        }

    }

    /**
     * 1 while a copy is in progress. It is reset after the copy is saved, and when the settings
     * are opened for themselves, so a copy whose dialog was closed unsaved ends there.
     */
    private int copy = 0;
    /**
     * Address of the last uploaded image, kept so a re-login can repeat the OCR request.
     */
    String url;

    /**
     * 图片转文字
     *
     * @param url 图片地址
     */
    private void upback(String url, int OCRWidth, int OCRHeight) {
        // Sends an uploaded image for text recognition. ToolString converts the url into the guid
        // parameter, and a 40 by 40 template is made if none exists. The request carries the OCR
        // image size and the template size. Any reply other than 1011 closes the settings dialog
        // and the progress, and code 0 appends the returned elements to the template's list and
        // shows it through show().
        String guid = ToolString.getInstance().getUTF8XMLString(url);
        if (template == null) {
            template = new Template();
            template.setWidth(40);
            template.setHeight(40);
        }
        this.url = url;
        SubscriberOnNextListener<GlobalResponse<ArrayList<PrintModelModel>>> onNext
                = new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintModelModel>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<PrintModelModel>> globalResponse) {
                if (globalResponse.code == 1011) {
                    netType = 2;
                    LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(post, 0);
                } else {
                    settingDialog.dismiss();
                    dismissProgressDialog();
                    if (globalResponse.code == 0) {
                        ArrayList<PrintModelModel> contentjsonModel = globalResponse.data;
                        ArrayList<PrintModelModel> tmp = template.getContentjsonModel();
                        if (tmp == null) tmp = new ArrayList<>();
                        tmp.addAll(contentjsonModel);
                        show(template);
                    } else {
                        String tip = api2 + "LBLabel/TemplateOCR 返回错误：" + globalResponse.message + "(" + globalResponse.code + ")";
                        ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, tip, 79831);
                    }
                }
            }
        };
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).TemplateOCR(guid, OCRWidth, OCRHeight, template.getWidth(), template.getHeight()).map(new HttpResultFuncAll<ArrayList<PrintModelModel>>())
                , new ProgressSubscriber<>(onNext, null, false, api2 + "LBLabel/TemplateOCR"));
    }

    /**
     * 保存模版
     */
    private void save(int type) {
        // Saves the template with the current elements, evicting the cached image for
        // template.imgurl first. Type 0 shows a toast and finishes with RESULT_OK. Any other type
        // stores the returned id, shows the save button, clears copy and continues with
        // info(type). Code 1011 re-logs in and retries through netType 3.
        template.setContentjsonModel(printModelModels);
        this.type = type;
        LruImageLoader.getInstance().removeImage(template.imgurl);
        SubscriberOnNextListener<GlobalResponse<Integer>> onNext
                = new SubscriberOnNextListener<GlobalResponse<Integer>>() {
            @Override
            public void onNext(GlobalResponse<Integer> globalResponse) {

                if (globalResponse.code == 1011) {
                    netType = 3;
                    LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(post, 0);
                } else if (globalResponse.code == 0) {
                    if (type == 0) {//直接关闭
                        Toast toast = Toast.makeText(TemplateInfoActivity.this, "保存成功", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        //消除缓存内存
                        for (CDrawable tmp : mCanvasView.mDrawableList) {
                            tmp.destory();
                        }
                        mCanvasView.mDrawableList = null;
                        Intent intent = new Intent();
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } else {
                        // getId takes the new id, so info() and any later save refer to it; after
                        // a copy, that is the copy's id.
                        template.setId(globalResponse.data);
                        getId = globalResponse.data;
                        tv_savetemp.setVisibility(View.VISIBLE);
                        info(type);
                        copy = 0;
                    }
                } else {
                    String tip = api2 + "LBLabel/TemplateSave_V1 ：" + globalResponse.message + "(" + globalResponse.code + ")";
                    ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, tip, 79831);
                }
            }
        };
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).TemplateSave_V1(template).map(new HttpResultFuncAll<Integer>())
                , new ProgressSubscriber<>(onNext, activity, true, api2 + "LBLabel/TemplateSave_V1"));
    }

    /**
     * 获取模版详情并按保存类型处理
     */
    private void info(int type) {
        // Reloads the template by getId after a save and acts on type: 0 frees the drawables and
        // finishes, and 1 replaces the template and, if a default goods record is stored, opens
        // GoodTempActivity with its pguid and the template's tguid and image. 2 replaces the
        // template and opens SelectCSPActivity for request 18, 4 only shows a toast and keeps the
        // local template, and other types replace it.
        this.type = type;
        SubscriberOnNextListener<GlobalResponse<Template>> onNext
                = new SubscriberOnNextListener<GlobalResponse<Template>>() {
            @Override
            public void onNext(GlobalResponse<Template> globalResponse) {
                if (globalResponse.code == 1011) {
                    netType = 4;
                    LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(post, 0);
                } else if (globalResponse.code == 0) {
                    switch (type) {
                        case 0:
                            //消除缓存内存
                            for (CDrawable tmp : mCanvasView.mDrawableList) {
                                tmp.destory();
                            }
                            mCanvasView.mDrawableList = null;
                            Intent intent = new Intent();
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                            break;
                        case 1:
                            template = globalResponse.data;
                            GoodDefaultSave goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
                            if (goodDefaultSave != null) {
                                GoodTempActivity.start(TemplateInfoActivity.this, goodDefaultSave.getPguid(), template.tguid, template.imgurl, 1);
                            }
                            break;
                        case 2:
                            template = globalResponse.data;
                            SelectCSPActivity.start(TemplateInfoActivity.this, null, 3, 1, 18);
                            break;
                        case 4://复制
                            Toast toast = Toast.makeText(TemplateInfoActivity.this, "复制成功,生产相同模版", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            break;
                        default:
                            template = globalResponse.data;
                            break;
                    }
                } else {
                    String tip = api2 + "LBLabel/TemplateInfo_V1 返回错误：" + globalResponse.message + "(" + globalResponse.code + ")";
                    ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, tip, 79831);
                }
            }
        };
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).TemplateInfo_V1(getId).map(new HttpResultFuncAll<Template>())
                , new ProgressSubscriber<>(onNext, null, true, api2 + "LBLabel/TemplateInfo_V1"));
    }

    /**
     * Tab colouring: blue text on light grey for the selected tab, near-black text on white
     * otherwise.
     */
    private void select(TextView tv, boolean select) {
        if (select) {
            tv.setTextColor(Color.parseColor("#1e82d2"));
            tv.setBackgroundColor(Color.parseColor("#E5E5E5"));
        } else {
            tv.setTextColor(Color.parseColor("#0d0d0d"));
            tv.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * 显示页面，并且计算控件比例，重新设置宽高
     *
     * @param template
     */
    private void show(Template template) {
        // Scales every element's position and size by readRate and redraws. The rate is the
        // template width divided by an eighth of the canvas width: a canvas 800 wide gives 100,
        // and a template width of 50 then gives 0.5, so a left of 40 becomes 20. Left, top, width
        // and height are all scaled and truncated.
        cateid = template.getCateid();
        printModelModels = template.getContentjsonModel();
        int size = printModelModels.size();
        float padding = mCanvasView.width / 8;
        float readRate = template.getWidth() * 1.0f / padding;//实际模版与画布间得比例关系

        // Every call marks the template as changed, even when the rate is 1.
        back = 1;
        for (int i = 0; i < size; i++) {
            PrintModelModel printModelModel = printModelModels.get(i);
            printModelModel.setLeft((int) (printModelModel.getLeft() * readRate));
            printModelModel.setTop((int) (printModelModel.getTop() * readRate));
            printModelModel.setWidth((int) (printModelModel.getWidth() * readRate));
            printModelModel.setHeight((int) (printModelModel.getHeight() * readRate));
            printModelModels.set(i, printModelModel);
        }
        mCanvasView.mDrawableList = new ArrayList<>();//清除控件
        // This local back shadows the changed flag and holds the ruler scale, the screen width
        // minus 60 pixels divided by the template width; for example, (1080 - 60) / 60 = 17.
        float back = (allwidth - 60) * 1.0f / template.getWidth();
        sc.setDy(back, template.getWidth());
        scv.setDy(back, template.getHeight());
        int gone = ll_show.getVisibility();
        mCanvasView.setDy(back, allHeight - 60 - DisplayUtil.dip2px(activity, gone == View.VISIBLE ? 288 : 138));
        drawCancle2(template.getWidth(), template.getHeight());

    }

    /**
     * View the photo menu drops down from, kept so picinfo() can run again after a permission
     * grant.
     */
    View currentV;

    /**
     * Needs storage-write and camera permission. With both, it shows the photo menu; otherwise it
     * requests them, and a grant for permissiontype 4 calls this again.
     */
    private void picinfo(View v) {
        currentV = v;
        permissiontype = 4;
        boolean phoneStatePermission = PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean CarmerPermission = PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA);
        if (phoneStatePermission && CarmerPermission) uppic(v);
        else
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
    }

    private void uppic(View v) {
        // Photo source for OCR: the album returns on request 244 and the camera on request 44. The
        // camera writes to aa.jpg at the external storage root. From Android M on, the Uri comes
        // from the app's FileProvider (authority: package name + ".fileprovider") with read
        // permission granted; earlier versions use a plain file Uri.
        PopAddPic menuWindow = new PopAddPic(activity);
        menuWindow.setChooseAlbumClickListener(new PopAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(PopAddPic dialog) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 244);
                dialog.dismissWithAnimation();
            }
        }).setTakePicClickListener(new PopAddPic.OnCustomDialogClickListener() {
            @Override
            public void onClick(PopAddPic dialog) {
                dialog.dismissWithAnimation();
                imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/aa.jpg";//照片地址
                File out = new File(imageFilePath);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String mPermission = activity.getPackageName() + ".fileprovider";
                    imageFileUri = FileProvider.getUriForFile(activity, mPermission, out);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    imageFileUri = Uri.fromFile(out);//获取文件的Uri
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
                startActivityForResult(intent, 44);
            }
        });
        menuWindow.showAsDropDown(v, 0, 0);

    }

    private void savePic(final Uri uri) {
        // Uploads the image through ToolUpPic. A null url means the upload failed: a toast is
        // shown, and the progress dialog is closed 300 ms later. Otherwise the OCR request runs
        // with the size ToolUpPic reports.
        ToolUpPic.getInstance().savePic(uri, activity, new ToolUpPic.PicUpBack2() {
            @Override
            public void picBack(String url, int ocrWidth, int ocrHeight) {
                if (url == null) {
                    Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
                    if (tvCenter != null) {
                        tvCenter.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                            }
                        }, 300);
                    }
                } else {
                    upback(url, ocrWidth, ocrHeight);
                }
            }
        });
    }

    private void savePicUri(final Uri data) {
        // Starts the crop screen (request 60) on the image; its result carries the cropped Uri in
        // the "uri" extra.
        Intent intent = RxActivity.createIntent(TemplateInfoActivity.this, data);
        startActivityForResult(intent, 60);
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled screen changes nothing. Most cases need
     * data and return without acting when it is missing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://模版详情返回标签
                    if (data == null) return;
                    // Request 1 returns a whole Template, which replaces the current one and is
                    // rescaled and drawn by show().
                    Template template = (Template) data.getSerializableExtra("template");
                    this.template = template;
                    show(template);
                    break;
                case 2://扫描二维码
                    if (data == null) return;
                    String carmkeResult = data.getStringExtra("no");
                    // A scan started from iv_scan (permissiontype 2) adds a QR code element sized
                    // by qrwidth and qrheight; a scan started from the code dialog fills that
                    // dialog instead.
                    if (permissiontype == 2)
                        image(2, carmkeResult, qrwidth, qrheight, barcodetype, null);
                    else inputDialogQrcode.setContentValue(carmkeResult);
                    break;
                case 3:
                    if (data == null) return;
                    String result = data.getStringExtra("no");
                    inputDialogQrcode.setContentValue(result);
                    break;
                case 5:
                    if (data == null) return;
                    String no = data.getStringExtra("no");
                    mInputRemarkDialog.setText(no);
                    break;
                case 8://选择图标
                    if (data == null) return;
                    // An icon is kept by address: savePic with position 1 gives it a 64 by 64 size
                    // and keeps the url as its content, so the loaded bitmap is not encoded.
                    String url = data.getStringExtra("url");
                    final Bitmap bitmap1 = LruImageLoader.getInstance().getimagesourceBitmap(url);
                    PrintModelModel printModelModel = init(3, 0, "");
                    printModelModel.setContentvalue(url);
                    savePic(bitmap1, 1, printModelModel);
                    break;
                case 10://选择模版类型
                    if (data == null) return;
                    String picurl = data.getStringExtra("name");
                    // Only the id goes back into the settings dialog, and only if it is still
                    // open.
                    int idtemple = data.getIntExtra("id", 1);
                    if (settingDialog != null)
                        settingDialog.setId(idtemple);
                    break;
                case 18:
                    if (data == null) return;
                    //选择完成需要返回 guid
                    String guid = data.getStringExtra("guid");
                    if (this.template != null)
                        GoodTempActivity.start(TemplateInfoActivity.this, guid, this.template.tguid, this.template.imgurl, this.template.getTypeid());
                    break;
                // The camera result carries no data; the photo is at imageFileUri and goes on to
                // the crop screen.
                case 44:
                    if (imageFileUri != null) savePicUri(imageFileUri);
                    break;
                case 60:
                    if (data != null) savePic((Uri) data.getParcelableExtra("uri"));
                    break;
                // An album picture for an image element: ImgUtil resolves the file path (with a
                // separate path from Android KitKat on), PictureAddNetwork compresses the image,
                // and it is added as a local picture.
                case 144:
                    if (data == null) return;
                    String mPicPath = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        mPicPath = ImgUtil.getInstance().handleImageOnKitKat(activity, data);
                    } else {
                        mPicPath = ImgUtil.getInstance().handleImageBeforeKitKat(activity, data);
                    }
                    Bitmap bitmap = PictureAddNetwork.compressImageBitmap(mPicPath, mPicPath, 50, 150);
                    PrintModelModel printModelModel1 = init(3, 0, "");
                    printModelModel1.isline = false;
                    savePic(bitmap, 0, printModelModel1);
                    break;
                case 244:
                    // Album pick for OCR, which leads on to cropping (request 60), upload and
                    // recognition.
                    if (data == null) return;
                    Uri uri = data.getData();
                    // Document Uris from the downloads provider with a numeric id are rewritten to
                    // the public downloads content Uri; any other id ("raw:", "msf:") is read as it
                    // is.
                    if (DocumentsContract.isDocumentUri(this, uri)) {
                        String docId = DocumentsContract.getDocumentId(uri);
                        if ("com.android.providers.downloads.documents".equals(uri.getAuthority()) && docId.matches("\\d+")) {
                            Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                            uri = contentUri;
                        }
                    }
                    savePicUri(uri);
                    break;
            }
        }
    }

    /**
     * Adds a picture element and selects it. Position 1 is an icon kept by url at 64 by 64. Any
     * other position encodes bt as Base64 with default flags, which insert line breaks, and takes
     * bt's size, overwriting the 100 by 100 set first.
     */
    private void savePic(Bitmap bt, int position, PrintModelModel printModelModel) {
        if (position == 1) {//网络图片
            printModelModel.setWidth(64);
            printModelModel.setHeight(64);//直接 使用 url 地址作为内容
        } else {//本地图片 直接添加
            printModelModel.setWidth(100);
            printModelModel.setHeight(100);
            byte[] bittoByte = ToolPicture.getInstance().toBtyeArray(bt);
            printModelModel.setWidth(bt.getWidth());//设定宽
            printModelModel.setHeight(bt.getHeight());//设定高
            String imgUrl = Base64.encodeToString(bittoByte, Base64.DEFAULT);
            printModelModel.setImgDataBase(imgUrl);
        }
        back = 1;
        printModelModel.isline = true;
        printModelModels.add(printModelModel);//添加至数组
        if (llshow == -1) {//单个选择
            alpha(1f);
            indexpostion = printModelModels.size() - 1;
            if (indexpostion != 0) {
                for (int i = 0; i < indexpostion; i++) {
                    printModelModels.get(i).isline = false;
                }
            }
        } else {
            if (indexArray == null) indexArray = new ArrayList<>();
            indexArray.add(printModelModel);
        }

        drawCancle2(template.getWidth(), template.getHeight());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled, and any denied permission stops here without a
        // message. With everything granted, the action stored in permissiontype runs again. Cases
        // 2 and 3 both reopen the camera, and the scan result later tells them apart by
        // permissiontype.
        if (requestCode == 123) {
            int i = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            for (int y = 0; y < permissions.length; y++) {
                if (grantResults[y] != PackageManager.PERMISSION_GRANTED) {
                    i = y;
                    break;
                }
            }
            if (i != -1) {
                String batteryPermission = permissions[i];
                return;
            }
            switch (permissiontype) {
                case 1:
                    pic();
                    break;
                case 2:
                    camera();
                    break;
                case 3:
                    camera();
                    break;
                case 4:
                    picinfo(currentV);
                    break;
            }
        }
    }

    private void camera() {
        // With camera permission, the scan screen opens for request 2. Otherwise the permission is
        // requested, and a grant runs this again through permissiontype.
        boolean phoneStatePermission = PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA);
        if (phoneStatePermission) GoodsAddSufaceViewActivity.start(activity, 2);
        else
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.CAMERA});
    }


}
