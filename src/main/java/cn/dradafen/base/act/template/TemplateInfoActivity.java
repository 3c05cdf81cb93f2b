/*
 * Edits one label template on a drawing canvas. On start it loads a template from the server,
 * either by numeric id or by another template's guid, or it builds a blank one. Each element of
 * the template becomes a drawable on a CanvasView. The user can insert text, barcodes, QR codes,
 * shapes, icons and pictures, then move, align, space, resize, rotate or delete them, and the
 * result is saved back through the server API. Two lists hold the same content: printModelModels
 * holds the element models and mCanvasView.mDrawableList holds their drawables, and entries in the
 * two are matched by integer tag. indexpostion tracks the single selection and indexArray tracks
 * the multi-selection (llshow 9). Most edits end in drawCancle2, which rebuilds every drawable,
 * and results from dialogs and child screens come back through onActivityResult request codes and
 * permissiontype.
 */
package cn.dradafen.base.act.template;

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
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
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
import cn.dradafen.base.act.good.GoodTempActivity;
import cn.dradafen.base.act.good.GoodsAddSufaceViewActivity;
import cn.dradafen.base.act.good.UserShopActivity;
import cn.dradafen.base.act.search.SelectCSPActivity;
import cn.dradafen.base.act.template.fragment.CaozuoFragment;
import cn.dradafen.base.act.template.fragment.IClickListener;
import cn.dradafen.base.act.template.fragment.InsertFragment;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.imgloader.LruImageLoader;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.PrintModelModel;
import cn.dradafen.base.modle.Template;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CanvasBitmap;
import cn.dradafen.base.utils.DisplayUtil;
import cn.dradafen.base.utils.ImgUtil;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.PictureAddNetwork;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolPicture;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.ToolUpPic;
import cn.dradafen.base.widget.canvas.CanvasView;
import cn.dradafen.base.widget.canvas.view.CDrawable;
import cn.dradafen.base.widget.canvas.view.ScaleView;
import cn.dradafen.base.widget.canvas.view.ScaleViewVertical;
import cn.dradafen.base.hd.widget.dialog.DialogAddPic;
import cn.dradafen.base.hd.widget.dialog.DialogList;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.hd.widget.dialog.InputDialogQrcode;
import cn.dradafen.base.hd.widget.dialog.InputDialogShape;
import cn.dradafen.base.widget.dialog.InputTempTextDialog;
import cn.dradafen.base.widget.dialog.SettingDialog;
import cn.dradafen.label.R;

import com.isseiaoki.simplecropview.simple.RxActivity;

import java.io.File;
import java.util.ArrayList;

///////////////////////////////////////////////////////////////////////////
//---------------------------模版的编辑   ----------------------------//
//////////////////////////////////////////////////////////////////////////


public class TemplateInfoActivity extends BaseActivity
{

    @Override
    public int bindLayout()
    {
        return R.layout.activity_templateinfonew;
    }

    /**
     * Self reference that the anonymous listeners and dialogs use as their Context. It is set at
     * the top of initView, before any callback can run, and destroy() sets it to null, so a
     * network callback that arrives after destroy sees null here.
     */
    private TemplateInfoActivity activity;
    ///////////////////////////////////////////////////////////////////////////
    //   活动跳转方法（两个跳转方法分别为新增或编辑模版\新增同类模版）
    ///////////////////////////////////////////////////////////////////////////
    public static void start(Activity activity, String cateid, int id) {   //新增或编辑模版
        // Opens the editor for a new label (id 0) or an existing one (any other id except -1,
        // which the second start method uses). Request code 1 lets the caller receive a result,
        // and every exit path in this class sets RESULT_OK before finishing.
        Intent intent = new Intent(activity, TemplateInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("cateid", cateid);
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Opens the editor pre-filled with a copy of the template identified by toguid. The id of -1
     * sends doBusiness to the guid lookup, and the cateid given here replaces the loaded
     * template's category so the copy is filed under the caller's category.
     */
    public static void start(Activity activity, String toguid, String cateid) {   //新增同类模版
        Intent intent = new Intent(activity, TemplateInfoActivity.class);
        intent.putExtra("toguid", toguid);
        intent.putExtra("id", -1);  //和编辑模版共用同一接口 -1 为同类模版标志
        intent.putExtra("cateid", cateid);
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }
    ///////////////////////////////////////////////////////////////////////////
    //   编辑模版
    ///////////////////////////////////////////////////////////////////////////
    private int getId = 0;//新增是为0  编辑为自己的id
    /**
     * Category of the template being edited; initView replaces an empty value with a fixed default
     * identifier before anything else uses it.
     */
    private String cateid = "";//新增模版类型
    /**
     * Holds the source guid only when the second start method was used; otherwise getStringExtra
     * leaves it null, which is harmless because only the id == -1 branch reads it.
     */
    private String toguid = "";//同类模版ID
    Toolbar toolbar;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.scaleView)
    ScaleView scaleView;
    @BindView(R.id.scaleViewV)
    ScaleViewVertical scaleViewVertical;

    /**
     * Next tag to hand out in init(), which returns the current value and then increments it.
     * drawCancle2 resets it to the element count after every rebuild, so tags for new elements
     * continue from the list size.
     */
    private int tag = 1000;//控件标记
    /**
     * The element list that gets saved. Drawables on the canvas reference PrintModelModel objects
     * too, so most handlers update the drawable's model and then write the same values into the
     * entry here that has the same tag.
     */
    private ArrayList<PrintModelModel> printModelModels = null;//模版内的控件
    /**
     * Screen size in pixels, read once in initView. allwidth minus 60 is the horizontal space
     * given to the label in drawall, drawCancle2 and show, and allHeight minus 60 minus the bottom
     * panel height is the canvas's scroll height.
     */
    private int allwidth;//屏幕宽度
    private int allHeight;//屏幕高度
    private Template template;//模版的属性
    private ArrayList<String> templateFontList; //模版支持字体列表
    private EditText et_dialog_content;
    //------控件
    @BindView(R.id.ll_canvas)
    LinearLayout ll_canvas;//画图板的layout
    @BindView(R.id.view_pager)
    ViewPager view_pager;//插入与操作的选择
    @BindView(R.id.tv_insert)
    TextView tvInsert;//插入
    @BindView(R.id.tv_caozuo)
    TextView tvCaozuo;//操作
    @BindView(R.id.tv_setting)
    TextView tvSetting;//设置
    private ArrayList<Fragment> fragments;//插入与操作页面
    @BindView(R.id.tv_savetemp)
    TextView tv_savetemp;//保存模版 用于编辑了原有模版
    private SettingDialog settingDialog;//设置页面
    @BindView(R.id.mCanvasView)
    CanvasView mCanvasView; //画布
    /**
     * Index of the selected tab (0 insert, 1 operate, 2 settings), compared in onViewClicked so
     * that tapping the current tab does nothing.
     */
    int oldpos = 0;//标记当前的选择
    @BindView(R.id.ll_bottom)
    LinearLayout ll_show;//底部编辑区域
    @BindView(R.id.ll_topalp)
    LinearLayout ll_topalp;//上面的背景 用于阴影选择
    @BindView(R.id.iv_downup)
    ImageView iv_downup;//上下选择
    @BindView(R.id.tv_print)
    TextView tv_print;//打印
    @BindView(R.id.tv_selectprint)
    TextView tv_selectprint;//打印并插入此模版
    private ArrayList<String> mlist;//条码类型选择
    /**
     * Scale applied to the canvas view in drawCancle2; it is recomputed on every rebuild from the
     * screen width and the template width.
     */
    private float scalex;//缩放比率
    /**
     * Selection mode: -1 means single selection through indexpostion and 9 means multi-selection
     * through indexArray. Handlers for selection, insertion and deletion branch on this value.
     */
    public int llshow = -1;//-1是单选 9是多选
    /**
     * Position reported by CanvasView for the selected drawable, or -1 when nothing is selected.
     * Every use of it as an index is preceded by a check that it lies within mDrawableList.
     */
    private int indexpostion = -1;//当前选中控件的位置 -1为未选中
    /**
     * Elements picked in multi-selection mode. It is created empty when that mode is entered and
     * holds the same model objects that the click listener takes from the drawables. The sort
     * helpers reorder it in place, and the alignment and spacing code relies on that order.
     */
    private ArrayList<PrintModelModel> indexArray = null;//多选时 记录数组
    //二维码属性
    private int codetype = 0;// 区分编码的种类  1是条码 2是二维码
    /**
     * Kept as a field so that onActivityResult (request code 5) can write a database field name
     * back into the open text dialog.
     */
    private InputTempTextDialog mInputTempTextDialog = null;//文字选择
    /**
     * Kept as a field so that showOrder and onActivityResult (request codes 2 and 3) can fill the
     * open barcode/QR dialog.
     */
    private InputDialogQrcode inputDialogQrcode = null;//二维码选择
    /**
     * Size and symbology last used for a barcode/QR element. picdialog stores them when its fields
     * are read, and the scan-to-insert action resets them to 100, 100 and CODE128 (0) before it
     * starts.
     */
    private int qrwidth = 100;//宽
    private int qrheight = 100;//高
    private int barcodetype = 0;//编码的种类 0为 code128 1为EN13
    /**
     * Read by the settings dialog's confirm listener: 1 turns the confirm into a save-as-new (id
     * cleared, save(4)), and 0 just applies the settings. A successful non-zero save sets it back
     * to 0.
     */
    private int copy = 0;//0 为正常保存  1为点击复制时的保存
    /***动态的pojo对象，用于绘制修改过程*/
    private PrintModelModel printModelModel;
    /***0为新增 1为修改*/
    private int draw;
    //------------------------------回调--------------------------------执行插入与操作
    private IClickListener iClickListener = new IClickListener()
    {
        @Override
        public void onClick(int type, String name)
        {
            // Type 0 names are insertion actions and type 1 names are edit operations. Both
            // fragments receive this same listener in setViewPager, and any name not listed falls
            // through without effect.
            if (type == 0)
            {
                switch (name)
                {
                    // A new text model gets the next tag and the template's font type, then opens
                    // the text dialog in add mode (draw 0). The model joins printModelModels only
                    // if the dialog is confirmed with non-empty text.
                    case "iv_text":
                        //具体对文字属性的设定
                        PrintModelModel init = init(1, 0, "");
                        init.setFonttype(template.fonttype);
                        textDialog(init,0);
                        break;
                    // codetype must be set before picdialog because the dialog receives it and the
                    // confirm listener passes it to image() as the element's code type: 1 for a
                    // barcode, 2 for a QR code.
                    case "iv_barcode":
                        codetype = 1;
                        picdialog(null);
                        break;
                    case "iv_qrcode":
                        codetype = 2;
                        picdialog(null);
                        break;
                    // The argument picks the shape: 0 line, 1 rectangle, 2 circle/ellipse.
                    // sharedialog asks for the sizes and pic() renders the shape into a bitmap
                    // element.
                    case "iv_line":
                        sharedialog(0);
                        break;
                    case "iv_rectangular":
                        sharedialog(1);
                        break;
                    case "iv_round":
                        sharedialog(2);
                        break;
                    // The picked icon comes back to onActivityResult with request code 8, which
                    // inserts it as a fixed 64×64 image element.
                    case "iv_flag":
                        TempPicActivity.start(activity, 8);
                        break;
                    // permissiontype 2 tells onActivityResult (request code 2) to insert the
                    // scanned text as a new element rather than fill an open dialog. If the camera
                    // permission is missing, camera() requests it and onRequestPermissionsResult
                    // calls camera() again after the grant.
                    case "iv_scan":
                        qrwidth = 100;
                        qrheight = 100;
                        barcodetype = 0;
                        permissiontype = 2;
                        camera();
                        break;
                    // permissiontype 1 makes onRequestPermissionsResult re-run pic() after storage
                    // permission is granted. The chosen picture returns under request code 144.
                    case "iv_img":
                        permissiontype = 1;
                        pic();
                        break;
                    default:
                        break;
                }
            } else if (type == 1)
            {
                switch (name)
                {
                    // Entering multi-selection starts with an empty indexArray and removes the
                    // highlight (isline) from every model in both lists, because elements are
                    // highlighted only when they are added to the selection. The single selection
                    // is dropped so the two modes never act at once.
                    case "tv_selecttrue":    //多选
                    {
                        llshow = 9;
                        indexArray = new ArrayList<>();
                        alpha(0.5f);
                        int size = printModelModels.size();
                        if (size != 0)
                        {
                            for (int i1 = 0; i1 < size; i1++)
                            {
                                printModelModels.get(i1).isline = false;
                            }
                        }
                        ArrayList<CDrawable> mDrawableList = mCanvasView.mDrawableList;
                        int size1 = mDrawableList.size();
                        if (size1 != 0)
                        {
                            for (int i1 = 0; i1 < size1; i1++)
                            {
                                mDrawableList.get(i1).getPrintModelModel().isline = false;
                            }
                        }
                        mCanvasView.invalidate();
                        indexpostion = -1;
                    }
                        break;
                    // initSource clears highlights only when something was multi-selected, and it
                    // replaces indexArray with an empty list. After that the mode returns to
                    // single selection, and indexpostion is left as it was.
                    case "tv_selectfalse":
                        alpha(0.5f);
                        initSource();
                        llshow = -1;
                        break;
                    // Moves the selection up by one template unit. In multi mode, each selected
                    // element is found among the drawables by tag and its top is decremented, then
                    // the matching printModelModels entry gets the same top; for example, a top of
                    // 20 becomes 19. In single mode, the drawable whose tag matches
                    // printModelModels at indexpostion is moved instead.
                    case "iv_label_top":
                        if (indexArray != null && indexArray.size() != 0)
                        {
                            indexpostion = -1;
                            int size = indexArray.size();
                            ArrayList<CDrawable> mDrawableList = mCanvasView.mDrawableList;

                            for (int i1 = 0; i1 < size; i1++)
                            {
                                PrintModelModel printModelModel = indexArray.get(i1);
                                for (int i2 = 0, size2 = mDrawableList.size(); i2 < size2; i2++)
                                {
                                    CDrawable cDrawable = mDrawableList.get(i2);
                                    PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                                    if (printModelModel.getTag() == printModelModel1.getTag())
                                    {
                                        int top = printModelModel1.getTop() - 1;
                                        cDrawable.getPrintModelModel().setTop(top);
                                        cDrawable.setYcoords(top);
                                        printModelModel.setTop(top);
                                        break;
                                    }
                                }

                                int size1 = printModelModels.size();
                                for (int i2 = 0; i2 < size1; i2++)
                                {
                                    PrintModelModel printModelModel1 = printModelModels.get(i2);
                                    if (printModelModel.getTag() == printModelModel1.getTag())
                                    {
                                        printModelModel1.setTop(printModelModel.getTop());
                                        break;
                                    }
                                }
                            }
                            mCanvasView.invalidate();

                        } else
                        {
                            // The single-selection branch runs only when indexpostion is a valid
                            // drawable index. It then looks up the drawable by the tag of
                            // printModelModels[indexpostion] instead of taking the drawable at
                            // that index directly.
                            if (indexpostion != -1 && mCanvasView != null && mCanvasView.mDrawableList != null && indexpostion < mCanvasView.mDrawableList.size())
                            {
                                ArrayList<CDrawable> mDrawableList = mCanvasView.mDrawableList;
                                for (int i1 = 0, size = mDrawableList.size(); i1 < size; i1++)
                                {
                                    CDrawable cDrawable = mDrawableList.get(i1);
                                    PrintModelModel printModelModel = cDrawable.getPrintModelModel();
                                    if (printModelModels.get(indexpostion).getTag() != printModelModel.getTag())
                                    {
                                        continue;
                                    }
                                    int top = printModelModel.getTop() - 1;
                                    cDrawable.getPrintModelModel().setTop(top);
                                    cDrawable.setYcoords(top);
                                    printModelModels.get(indexpostion).setTop(top);
                                    break;
                                }
                                mCanvasView.invalidate();

                            }
                        }
                        break;
                    // Same pattern as moving up, but the top increases by one; in multi mode every
                    // selected element moves together and the multi-selection takes priority over
                    // any single selection.
                    case "iv_label_down":
                        if (indexArray != null && indexArray.size() != 0)
                        {
                            indexpostion = -1;
                            int size = indexArray.size();
                            ArrayList<CDrawable> mDrawableList = mCanvasView.mDrawableList;
                            for (int i1 = 0; i1 < size; i1++)
                            {
                                PrintModelModel printModelModel = indexArray.get(i1);
                                for (int i2 = 0, size2 = mDrawableList.size(); i2 < size2; i2++)
                                {
                                    CDrawable cDrawable = mDrawableList.get(i2);
                                    PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                                    if (printModelModel.getTag() == printModelModel1.getTag())
                                    {
                                        int top = printModelModel1.getTop() + 1;
                                        cDrawable.getPrintModelModel().setTop(top);
                                        cDrawable.setYcoords(top);
                                        printModelModel.setTop(top);
                                        break;
                                    }
                                }
                                int size1 = printModelModels.size();
                                for (int i2 = 0; i2 < size1; i2++)
                                {
                                    PrintModelModel printModelModel1 = printModelModels.get(i2);
                                    if (printModelModel.getTag() == printModelModel1.getTag())
                                    {
                                        printModelModel1.setTop(printModelModel.getTop());
                                        break;
                                    }
                                }
                            }
                            mCanvasView.invalidate();
                        } else
                        {
                            if (indexpostion != -1 && mCanvasView != null && mCanvasView.mDrawableList != null && indexpostion < mCanvasView.mDrawableList.size())
                            {
                                ArrayList<CDrawable> mDrawableList = mCanvasView.mDrawableList;
                                for (int i1 = 0, size = mDrawableList.size(); i1 < size; i1++)
                                {
                                    CDrawable cDrawable = mDrawableList.get(i1);
                                    PrintModelModel printModelModel = cDrawable.getPrintModelModel();
                                    if (printModelModels.get(indexpostion).getTag() != printModelModel.getTag())
                                    {
                                        continue;
                                    }
                                    int top = printModelModel.getTop() + 1;
                                    cDrawable.getPrintModelModel().setTop(top);
                                    cDrawable.setYcoords(top);
                                    printModelModels.get(indexpostion).setTop(top);
                                    break;
                                }
                                mCanvasView.invalidate();
                            }
                        }

                        break;
                    // Moves left by one unit. The drawable's x coordinate and both model copies
                    // receive the decremented left, so redrawing and saving see the same position.
                    case "iv_label_left":
                        if (indexArray != null && indexArray.size() != 0)
                        {
                            indexpostion = -1;
                            int size = indexArray.size();
                            ArrayList<CDrawable> mDrawableList = mCanvasView.mDrawableList;
                            for (int i1 = 0; i1 < size; i1++)
                            {
                                PrintModelModel printModelModel = indexArray.get(i1);
                                for (int i2 = 0, size2 = mDrawableList.size(); i2 < size2; i2++)
                                {
                                    CDrawable cDrawable = mDrawableList.get(i2);
                                    PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                                    if (printModelModel.getTag() == printModelModel1.getTag())
                                    {
                                        int left = printModelModel1.getLeft() - 1;
                                        cDrawable.getPrintModelModel().setLeft(left);
                                        cDrawable.setXcoords(left);
                                        printModelModel.setLeft(left);
                                        break;
                                    }
                                }
                                int size1 = printModelModels.size();
                                for (int i2 = 0; i2 < size1; i2++)
                                {
                                    PrintModelModel printModelModel1 = printModelModels.get(i2);
                                    if (printModelModel.getTag() == printModelModel1.getTag())
                                    {
                                        printModelModel1.setLeft(printModelModel.getLeft());
                                        break;
                                    }
                                }
                            }
                            mCanvasView.invalidate();
                        } else
                        {
                            if (indexpostion != -1 && mCanvasView != null && mCanvasView.mDrawableList != null && indexpostion < mCanvasView.mDrawableList.size())
                            {
                                ArrayList<CDrawable> mDrawableList = mCanvasView.mDrawableList;
                                for (int i1 = 0, size = mDrawableList.size(); i1 < size; i1++)
                                {
                                    CDrawable cDrawable = mDrawableList.get(i1);
                                    PrintModelModel printModelModel = cDrawable.getPrintModelModel();
                                    if (printModelModels.get(indexpostion).getTag() != printModelModel.getTag())
                                    {
                                        continue;
                                    }
                                    int left = printModelModel.getLeft() - 1;
                                    cDrawable.getPrintModelModel().setLeft(left);
                                    cDrawable.setXcoords(left);
                                    printModelModels.get(indexpostion).setLeft(left);
                                    break;
                                }
                                mCanvasView.invalidate();
                            }
                        }
                        break;
                    // Moves right by one unit, with the same matching by tag and the same two
                    // branches as the other arrow handlers.
                    case "iv_label_right":
                        if (indexArray != null && indexArray.size() != 0)
                        {
                            indexpostion = -1;
                            int size = indexArray.size();
                            ArrayList<CDrawable> mDrawableList = mCanvasView.mDrawableList;
                            for (int i1 = 0; i1 < size; i1++)
                            {
                                PrintModelModel printModelModel = indexArray.get(i1);
                                for (int i2 = 0, size2 = mDrawableList.size(); i2 < size2; i2++)
                                {
                                    CDrawable cDrawable = mDrawableList.get(i2);
                                    PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                                    if (printModelModel.getTag() == printModelModel1.getTag())
                                    {
                                        int left = printModelModel1.getLeft() + 1;
                                        cDrawable.getPrintModelModel().setLeft(left);
                                        cDrawable.setXcoords(left);
                                        printModelModel.setLeft(left);
                                        break;
                                    }
                                }
                                int size1 = printModelModels.size();
                                for (int i2 = 0; i2 < size1; i2++)
                                {
                                    PrintModelModel printModelModel1 = printModelModels.get(i2);
                                    if (printModelModel.getTag() == printModelModel1.getTag())
                                    {
                                        printModelModel1.setLeft(printModelModel.getLeft());
                                        break;
                                    }
                                }
                            }
                            mCanvasView.invalidate();
                        } else
                        {
                            if (indexpostion != -1 && mCanvasView != null && mCanvasView.mDrawableList != null && indexpostion < mCanvasView.mDrawableList.size())
                            {
                                ArrayList<CDrawable> mDrawableList = mCanvasView.mDrawableList;
                                for (int i1 = 0, size = mDrawableList.size(); i1 < size; i1++)
                                {
                                    CDrawable cDrawable = mDrawableList.get(i1);
                                    PrintModelModel printModelModel = cDrawable.getPrintModelModel();
                                    if (printModelModels.get(indexpostion).getTag() != printModelModel.getTag())
                                    {

                                        continue;
                                    }
                                    int left = printModelModel.getLeft() + 1;
                                    cDrawable.getPrintModelModel().setLeft(left);
                                    cDrawable.setXcoords(left);
                                    printModelModels.get(indexpostion).setLeft(left);
                                    break;
                                }
                                mCanvasView.invalidate();
                            }
                        }
                        break;
                    // Aligns bottom edges. maxTop() is the largest top + height among the
                    // selection, and each element gets top = maxTop − height. Example: A with top
                    // 10 and height 20 (bottom 30), B with top 5 and height 40 (bottom 45): maxTop
                    // is 45, so A moves to top 25 and B stays at 5. This has an effect only in
                    // multi mode.
                    case "iv_bottom_aligent":
                        if (indexArray != null && indexArray.size() != 0)
                        {
                            indexpostion = -1;

                            int size = indexArray.size();
                            ArrayList<CDrawable> mDrawableList = mCanvasView.mDrawableList;
                            int maxtop = maxTop();
                            for (int i1 = 0; i1 < size; i1++)
                            {
                                PrintModelModel printModelModel = indexArray.get(i1);
                                for (int i2 = 0, size2 = mDrawableList.size(); i2 < size2; i2++)
                                {
                                    CDrawable cDrawable = mDrawableList.get(i2);
                                    PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                                    if (printModelModel.getTag() == printModelModel1.getTag())
                                    {
                                        printModelModel1 = cDrawable.getPrintModelModel();
                                        int top = maxtop - printModelModel1.getHeight();
                                        cDrawable.getPrintModelModel().setTop(top);
                                        cDrawable.setYcoords(top);
                                        printModelModel.setTop(top);
                                        break;
                                    }
                                }
                                int size1 = printModelModels.size();
                                for (int i2 = 0; i2 < size1; i2++)
                                {
                                    PrintModelModel printModelModel1 = printModelModels.get(i2);
                                    if (printModelModel.getTag() == printModelModel1.getTag())
                                    {
                                        printModelModel1.setTop(maxtop - printModelModel1.getHeight());
                                        break;
                                    }
                                }
                            }
                            mCanvasView.invalidate();
                        }
                        break;
                    // Aligns right edges. maxleft() returns the largest left + width, and each
                    // element gets left = that value − its own width. Example: A (left 0, width
                    // 30) and B (left 20, width 50) give 70, so A moves to 40 and B stays at 20.
                    case "iv_right_aligent":
                        if (indexArray != null && indexArray.size() != 0)
                        {
                            indexpostion = -1;
                            int size = indexArray.size();
                            ArrayList<CDrawable> mDrawableList = mCanvasView.mDrawableList;

                            int maxleft = maxleft();
                            for (int i1 = 0; i1 < size; i1++)
                            {
                                PrintModelModel printModelModel = indexArray.get(i1);
                                for (int i2 = 0, size2 = mDrawableList.size(); i2 < size2; i2++)
                                {
                                    CDrawable cDrawable = mDrawableList.get(i2);
                                    PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                                    if (printModelModel.getTag() == printModelModel1.getTag())
                                    {
                                        printModelModel1 = cDrawable.getPrintModelModel();
                                        int left = maxleft - printModelModel1.getWidth();
                                        cDrawable.getPrintModelModel().setLeft(left);
                                        cDrawable.setXcoords(left);
                                        break;
                                    }
                                }
                                int size1 = printModelModels.size();
                                for (int i2 = 0; i2 < size1; i2++)
                                {
                                    PrintModelModel printModelModel1 = printModelModels.get(i2);
                                    if (printModelModel.getTag() == printModelModel1.getTag())
                                    {
                                        printModelModel1.setLeft(maxleft - printModelModel1.getWidth());
                                        break;
                                    }
                                }
                            }
                            mCanvasView.invalidate();
                        }
                        break;
                    // Aligns left edges. sortleft orders the selection by left, so minleft(),
                    // which reads the first element, returns the smallest left. Example: lefts 30,
                    // 12 and 50 become 12, 12 and 12.
                    case "iv_left_aligent":
                        if (indexArray != null && indexArray.size() != 0)
                        {
                            indexpostion = -1;
                            sortleft();
                            int minleft = minleft();
                            int size = indexArray.size();
                            ArrayList<CDrawable> mDrawableList = mCanvasView.mDrawableList;
                            for (int i1 = 0; i1 < size; i1++)
                            {
                                PrintModelModel printModelModel = indexArray.get(i1);
                                for (int i2 = 0, size2 = mDrawableList.size(); i2 < size2; i2++)
                                {
                                    CDrawable cDrawable = mDrawableList.get(i2);
                                    PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                                    if (printModelModel.getTag() == printModelModel1.getTag())
                                    {
                                        cDrawable.getPrintModelModel().setLeft(minleft);
                                        cDrawable.setXcoords(minleft);
                                        printModelModel.setLeft(minleft);
                                        break;
                                    }
                                }
                                int size1 = printModelModels.size();
                                for (int i2 = 0; i2 < size1; i2++)
                                {
                                    PrintModelModel printModelModel1 = printModelModels.get(i2);
                                    if (printModelModel.getTag() == printModelModel1.getTag())
                                    {
                                        printModelModel1.setLeft(printModelModel.getLeft());
                                        break;
                                    }
                                }
                            }
                            mCanvasView.invalidate();
                        }

                        break;
                    // Aligns top edges. sorttop sorts first so that minTop() at index 0 is the
                    // smallest top; every selected element then takes that top in both lists.
                    case "iv_top_aligent":
                        if (indexArray != null && indexArray.size() != 0)
                        {
                            indexpostion = -1;
                            sorttop();
                            int minTop = minTop();
                            int size = indexArray.size();
                            ArrayList<CDrawable> mDrawableList = mCanvasView.mDrawableList;
                            for (int i1 = 0; i1 < size; i1++)
                            {
                                PrintModelModel printModelModel = indexArray.get(i1);
                                for (int i2 = 0, size2 = mDrawableList.size(); i2 < size2; i2++)
                                {
                                    CDrawable cDrawable = mDrawableList.get(i2);
                                    PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                                    if (printModelModel.getTag() == printModelModel1.getTag())
                                    {
                                        cDrawable.getPrintModelModel().setTop(minTop);
                                        cDrawable.setYcoords(minTop);
                                        printModelModel.setTop(minTop);
                                        break;
                                    }
                                }
                                int size1 = printModelModels.size();
                                for (int i2 = 0; i2 < size1; i2++)
                                {
                                    PrintModelModel printModelModel1 = printModelModels.get(i2);
                                    if (printModelModel.getTag() == printModelModel1.getTag())
                                    {
                                        printModelModel1.setTop(printModelModel.getTop());
                                        break;
                                    }
                                }
                            }
                            mCanvasView.invalidate();
                        }
                        break;
                    // Spaces the selection evenly in the vertical direction, and only when more
                    // than two elements are selected. exci() sorts by top and returns the gap. The
                    // first element keeps the smallest top, and each next element starts at the
                    // previous element's top + height + gap. Example: tops 0, 10 and 60 with
                    // heights of 10 give a span of 70, heights summing to 30 and a gap of 20, so
                    // the new tops are 0, 30 and 60.
                    case "iv_label_h":
                        if (indexArray != null && indexArray.size() != 0)
                        {
                            indexpostion = -1;
                            ArrayList<CDrawable> mDrawableList = mCanvasView.mDrawableList;
                            int size = indexArray.size();
                            if (size > 2)
                            {

                                int extop = exci();
                                for (int i1 = 0; i1 < size; i1++)
                                {
                                    PrintModelModel printModelModel1 = indexArray.get(i1);
                                    if (i1 == 0)
                                    {
                                        int minTop = minTop();
                                        printModelModel1.setTop(minTop);
                                    } else
                                    {
                                        PrintModelModel printModelModel2 = indexArray.get(i1 - 1);
                                        int top = printModelModel2.getTop();
                                        top = top + printModelModel2.getHeight();
                                        printModelModel1.setTop(top + extop);
                                    }
                                    for (int i2 = 0, size2 = mDrawableList.size(); i2 < size2; i2++)
                                    {
                                        CDrawable cDrawable = mDrawableList.get(i2);
                                        PrintModelModel printModelModel = cDrawable.getPrintModelModel();
                                        if (printModelModel1.getTag() == printModelModel.getTag())
                                        {
                                            printModelModel.setTop(printModelModel1.getTop());
                                            cDrawable.setYcoords(printModelModel1.getTop());
                                            break;
                                        }
                                    }
                                    int size1 = printModelModels.size();
                                    for (int i2 = 0; i2 < size1; i2++)
                                    {
                                        PrintModelModel printModelModel = printModelModels.get(i2);
                                        if (printModelModel1.getTag() == printModelModel.getTag())
                                        {
                                            printModelModel.setTop(printModelModel1.getTop());
                                            break;
                                        }
                                    }
                                }
                                mCanvasView.invalidate();

                            }

                        }
                        break;
                    // The horizontal version of the vertical spacing: excileft() sorts by left and
                    // returns the gap, the first element keeps the smallest left, and each next
                    // element's left is the previous left + width + gap. Example: lefts 0, 15 and
                    // 80 with widths of 20 give a span of 100 and widths summing to 60, so the gap
                    // is 20 and the lefts become 0, 40 and 80.
                    case "iv_label_v":
                        if (indexArray != null && indexArray.size() != 0)
                        {
                            indexpostion = -1;
                            ArrayList<CDrawable> mDrawableList = mCanvasView.mDrawableList;
                            int size = indexArray.size();
                            if (size > 2)
                            {
                                int excileft = excileft();
                                for (int i1 = 0; i1 < size; i1++)
                                {
                                    PrintModelModel printModelModel1 = indexArray.get(i1);
                                    if (i1 == 0)
                                    {
                                        int minleft = minleft();
                                        printModelModel1.setLeft(minleft);
                                    } else
                                    {
                                        PrintModelModel printModelModel2 = indexArray.get(i1 - 1);
                                        int top = printModelModel2.getLeft();
                                        top = top + printModelModel2.getWidth();
                                        printModelModel1.setLeft(top + excileft);
                                    }
                                    for (int i2 = 0, size2 = mDrawableList.size(); i2 < size2; i2++)
                                    {
                                        CDrawable cDrawable = mDrawableList.get(i2);
                                        PrintModelModel printModelModel = cDrawable.getPrintModelModel();
                                        if (printModelModel1.getTag() == printModelModel.getTag())
                                        {
                                            printModelModel.setLeft(printModelModel1.getLeft());
                                            cDrawable.setXcoords(printModelModel1.getLeft());
                                            break;
                                        }
                                    }
                                    int size1 = printModelModels.size();
                                    for (int i2 = 0; i2 < size1; i2++)
                                    {
                                        PrintModelModel printModelModel = printModelModels.get(i2);
                                        if (printModelModel1.getTag() == printModelModel.getTag())
                                        {
                                            printModelModel.setLeft(printModelModel1.getLeft());
                                            break;
                                        }
                                    }
                                }
                                mCanvasView.invalidate();

                            }


                        }


                        break;
                }
            }

        }
    };

    //操作
    private int back = 0;//判断是否需要保存
    /**
     * Path of the file the camera writes to, set each time the take-picture option is chosen in
     * uppic.
     */
    private String imageFilePath = null;
    private String image = null;

    /**
     * 参数接收  模版的详细信息  模版的类型
     */
    @Override
    public void initView(View rootView, Bundle savedInstanceStat)
    {
        // activity must be assigned before anything below registers callbacks that use it as their
        // Context.
        activity = this;
        //--------------------整体的子view和layout的初始模版----------------
        tvCenter.setText("标签编辑");
        tv_save.setText("复制");
        // Display size comes from the WindowManager's default display in pixels; later layout code
        // subtracts a 60-pixel margin from these values.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        allwidth = wm.getDefaultDisplay().getWidth();
        allHeight = wm.getDefaultDisplay().getHeight();
        //1.接收模版详细信息
        getId = getIntent().getIntExtra("id", -1);
        //2.模版的类型
        cateid = getIntent().getStringExtra("cateid");
        //3.同类模板
        toguid = getIntent().getStringExtra("toguid");
        // An empty category is replaced by a fixed default identifier, so later saves and copies
        // always send a non-empty category.
        if (cateid.equals(""))
        {
            cateid = "00000000-0000-0000-0000-000000000000";

        }
        // Id 0 means a new label, so only the title changes here; the blank template itself is
        // built in doBusiness.
        if (getId == 0)
        {
            tvCenter.setText("新增标签");
        }
        //5.画布背景
        mCanvasView.setBackgroundMode(0);
        mCanvasView.setBackgroundColor(Color.WHITE);
        //6.模版支持字体列表
        TemplateFontList();
        //7.插入与编辑
        setViewPager();
        //8.操作监听
        initEvent();

        // Gives the canvas the vertical ruler view, so the two are linked before any template is
        // drawn.
        mCanvasView.setScrollView(scaleViewVertical);
    }

    //模版支持字体列表
    private void TemplateFontList()
    {
        // Fetches the font names the server supports. On success, the list is stored for the text
        // and settings dialogs and also pushed into settingDialog when that dialog already exists,
        // which happens for a new template because doBusiness opens the settings right away. A
        // non-zero code shows the server message together with the endpoint.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).TemplateFontList().map(new HttpResultFuncAll<GlobalResponse<ArrayList<String>>>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<String>>>()
                {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<String>> a)
                    {
                        if (a.code == 0)
                        {
                            templateFontList = a.data;
                            if (null != settingDialog)
                              //更新一下字体列表
                              settingDialog.setTemplateFontList(templateFontList);

                        } else
                        {
                            String sr = api2+"LBLabel/TemplateFontList 返回错误：" + a.message + "(" + a.code + ")";
                            ToolDialog.dialogShow(activity, a.code, a.message, sr, 79831);
                        }
                    }
                }, activity, true, api2+"LBLabel/TemplateFontList"));
    }


    // 插入与编辑
    private void setViewPager()
    {
        // Builds the two pages of the bottom panel. Both fragments report through the same
        // iClickListener and are told apart by the type argument.
        fragments = new ArrayList<>();
        //---------------------------插入------------------------------------//
        InsertFragment insertFragment = InsertFragment.newInstance();
        insertFragment.setiClickListener(this.iClickListener);
        fragments.add(insertFragment);
        //--------------------------------编辑-------------------------------//
        CaozuoFragment caozuoFragment = CaozuoFragment.newInstance();
        caozuoFragment.setiClickListener(this.iClickListener);
        fragments.add(caozuoFragment);

        view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager())
        {
            @Override
            public Fragment getItem(int i)
            {
                return fragments.get(i);
            }

            @Override
            public int getCount()
            {
                return fragments.size();
            }
        });

        // Raises the off-screen page limit above the default of one page.
        view_pager.setOffscreenPageLimit(3);
    }

    /**
     * 取得数据源 根据 模版id 取值
     */
    @Override
    public void doBusiness()
    {
        // Dims the top bar because nothing is selected yet, then obtains the template in one of
        // three ways, chosen by getId.
        alpha(0.5f);
        if (getId != 0 /*非新增 通过id获取模版*/)
        {
            // Copy flow: the template is fetched by guid and re-categorized with cateid. A null
            // element list becomes an empty list so the size() calls later on do not fail.
            if (getId == -1)    // 同类模版
            {
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).TemplateInfo_tguid(toguid).map(new HttpResultFuncAll<GlobalResponse<Template>>())
                        , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Template>>()
                        {
                            @Override
                            public void onNext(GlobalResponse<Template> a)
                            {
                                if (a.code == 0)
                                {
                                    template = a.data;
                                    template.setCateid(cateid);
                                    printModelModels = template.getContentjsonModel();
                                    if (printModelModels == null) printModelModels = new ArrayList<>();
                                    drawall();
                                } else
                                {
                                    String sr = api2+"LBLabel/TemplateInfo_tguid 返回错误：" + a.message + "(" + a.code + ")";
                                    ToolDialog.dialogShow(activity, a.code, a.message, sr, 79831);
                                }
                            }
                        }, activity, true, api2+"LBLabel/TemplateInfo_tguid"));
            } else
            {
                // Edit flow: the template is fetched by its numeric id, and its own category is
                // kept.
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).TemplateInfo_V1(getId).map(new HttpResultFuncAll<GlobalResponse<Template>>())
                        , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Template>>()
                        {
                            @Override
                            public void onNext(GlobalResponse<Template> a)
                            {
                                if (a.code == 0)
                                {
                                    template = a.data;
                                    printModelModels = template.getContentjsonModel();
                                    if (printModelModels == null) printModelModels = new ArrayList<>();
                                    drawall();
                                } else
                                {
                                    String sr = api2+"LBLabel/TemplateInfo_V1 返回错误：" + a.message + "(" + a.code + ")";
                                    ToolDialog.dialogShow(activity, a.code, a.message, sr, 79831);
                                }
                            }
                        }, activity, true, api2+"LBLabel/TemplateInfo_V1"));
            }

        } else
        {
            // A new template starts with these defaults and no elements. setting() then opens the
            // settings dialog straight away so its properties can be entered; confirming there
            // runs show(), which rebuilds the canvas from the edited template.
            template = new Template();
            template.setDirection(true);
            template.setName("标签");
            template.setCateid(cateid);
            template.setSpace(2);//默认间距为2
            printModelModels = new ArrayList<>();
            drawall();
            setting();
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    //------------------------------初始化画布大小和缩放比例---------------------//
    ///////////////////////////////////////////////////////////////////////////
    private void drawall()
    {
        //1.设置画布以及刻度尺属性
        float dy = (allwidth - 60) * 1.0f / template.getWidth();
        // dy, computed just above, is pixels per template unit; both rulers and the canvas use it.
        // Example: a 1080-pixel screen and a template 40 units wide give (1080 − 60) / 40 = 25.5.
        scaleView.setDy(dy, template.getWidth());
        scaleViewVertical.setDy(dy, template.getHeight());

        int visibility = ll_show.getVisibility();
        // The scroll height leaves room for the bottom panel: 288 dp when it is visible and 138 dp
        // otherwise.
        mCanvasView.setDy(dy, allHeight - 60 - DisplayUtil.dip2px(activity, visibility == View.VISIBLE ? 288 : 138));//设置scroll 高度
        // The canvas is built 100 ms later, posted through tvCenter's handler, rather than inside
        // this call.
        tvCenter.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                drawCancle2(template.getWidth(), template.getHeight());
            }
        }, 100);//初始宽高

    }


    /***
     动态绘制
     */
    private void drawCancle2(int wid, int head)
    {
        // Rebuilds the whole canvas from printModelModels: old views are removed, the drawable
        // list is replaced, and CanvasBitmap creates one drawable per model. Every add, edit,
        // resize, rotate and delete that calls this method pays for a full rebuild, and template
        // must not be null.
        ll_canvas.removeAllViews();
        //从pojo初始化Drawable列表
        int size = printModelModels == null ? 0 : printModelModels.size();
        if (printModelModels == null)
        {
            printModelModels = new ArrayList<>();
        }
        mCanvasView.mDrawableList = new ArrayList<>();
        // The next tag handed out by init() restarts at the element count, so tags for new
        // elements continue from the list size after each rebuild.
        tag = size;
        instance = CanvasBitmap.getInstance();
        // The canvas view that CanvasBitmap returns replaces the field, so any later access goes
        // through the returned view.
        mCanvasView = instance.drawCancle(mCanvasView, printModelModels, wid, head);
        // The scale reserves the screen width minus 60 pixels for the label and divides it by 8
        // times the template width. Example: a 1080-pixel screen and a template 40 units wide give
        // 1020 / 8 / 40 = 3.1875.
        scalex = (float) ((allwidth - 60) / 8.0 / wid);
        mCanvasView.setScaleX(scalex);//设置同一宽度
        mCanvasView.setScaleY(scalex);// 设置同一宽度
        mCanvasView.resetView();   //重置缩放
        ll_canvas.addView(mCanvasView);

    }

    /**
     * Kept so that destroy() can release CanvasBitmap's resources.
     */
    private CanvasBitmap instance;

    // 拦截点击返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only back is consumed; other keys go to the default handling. A back press goes through
        // clear(), which asks about unsaved changes before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            clear();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 操作
     */
    private void initEvent()
    {

        // Moving onto a different element moves the highlight from the previous drawable to the
        // new one and marks the template as changed (back = 1). The new position is adopted as the
        // selection only in single mode.
        mCanvasView.setOnWidgetMoveListener(new CanvasView.onWidgetMoveListener()
        {
            @Override
            public void onWidgetMove(int which, int x, int y)
            {
                Log.e("--------onWidgetMove", indexpostion + "=====控件为：" + which + "拖动的X坐标为：" + x + "拖动的X坐标为：" + y);

                Log.e("--------onWidgetMove", "控件为：" + which + "拖动的X坐标为：" + x + "拖动的X坐标为：" + y);

                if (which != -1)    //在内
                {
                    if (which != indexpostion)   //取消上次选中
                    {
                        if (indexpostion != -1 && mCanvasView != null && mCanvasView.mDrawableList != null && indexpostion < mCanvasView.mDrawableList.size())
                        {

                            mCanvasView.mDrawableList.get(indexpostion).getPrintModelModel().isline = false;
                        }
                        back = 1;
                        mCanvasView.mDrawableList.get(which).getPrintModelModel().isline = true;
                        alpha(1.0f);
                    }
                    if (llshow == -1) indexpostion = which;
                }
            }
        });  /******************************点击监听 （选中监听）*****************************************/
        // In single mode a tap on another element swaps the highlight. In multi mode a tap toggles
        // the element's membership in indexArray by tag. A tap on empty space clears the single
        // selection and dims the top bar.
        mCanvasView.setOnWidgetClickListener(new CanvasView.onWidgetClickListener()
        {
            @Override
            public void onWidgetClick(int which, int x, int y)
            {
                Log.e("--------onWidgetClick", indexpostion + "=====控件为：" + which + "拖动的X坐标为：" + x + "拖动的X坐标为：" + y);
                Log.e("--------onWidgetClick", "控件为：" + which + "拖动的X坐标为：" + x + "拖动的X坐标为：" + y);
                if (which != -1)//在内
                {
                    if (llshow != 9)
                    {
                        if (which != indexpostion)  //此次选择与上次选择不一样
                        {
                            if (indexpostion != -1 && mCanvasView != null && mCanvasView.mDrawableList != null && indexpostion < mCanvasView.mDrawableList.size())
                            {

                                PrintModelModel printModelModel1 = mCanvasView.mDrawableList.get(indexpostion).getPrintModelModel();
                                printModelModel1.isline = false;
                                // The drawable's model is written back into printModelModels at
                                // the position found by tag, so the saved list carries the same
                                // object as the canvas.
                                printModelModels.set(getPos(printModelModel1.getTag()), printModelModel1);
                            }
                            PrintModelModel printModelModel2 = mCanvasView.mDrawableList.get(which).getPrintModelModel();
                            printModelModel2.isline = true;
                            printModelModels.set(getPos(printModelModel2.getTag()), printModelModel2);
                            mCanvasView.invalidate();
                            alpha(1.0f);
                            if (llshow == -1) indexpostion = which;
                        }
                    } else
                    {
                        // pos() searches indexArray by tag: a hit removes the element from the
                        // selection and clears its highlight, and a miss adds it and highlights
                        // it. In this mode indexpostion is not changed.
                        PrintModelModel printModelModel2 = mCanvasView.mDrawableList.get(which).getPrintModelModel();
                        int tag = printModelModel2.getTag();
                        int pos = pos(tag);
                        if (pos != -1)  //取消
                        {
                            indexArray.remove(pos);
                            mCanvasView.mDrawableList.get(which).getPrintModelModel().isline = false;
                            printModelModels.set(getPos(printModelModel2.getTag()), printModelModel2);
                        } else   //选中
                        {
                            indexArray.add(printModelModel2);
                            mCanvasView.mDrawableList.get(which).getPrintModelModel().isline = true;
                            alpha(1.0f);
                            printModelModels.set(getPos(printModelModel2.getTag()), printModelModel2);
                        }
                        mCanvasView.invalidate();
                    }
                } else      //不在内
                {
                    // Taps on empty space are ignored in multi mode, so a multi-selection can be
                    // cleared only through the "tv_selectfalse" action.
                    if (llshow != 9)    //单选状态时在空白处发生的点击
                    {
                        if (indexpostion != -1 && mCanvasView != null && mCanvasView.mDrawableList != null && indexpostion < mCanvasView.mDrawableList.size())
                        {

                            PrintModelModel printModelModel = mCanvasView.mDrawableList.get(indexpostion).getPrintModelModel();
                            printModelModel.isline = false;
                            printModelModels.set(getPos(printModelModel.getTag()), printModelModel);
                            mCanvasView.invalidate();
                            indexpostion = -1;
                            alpha(0.5f);


                        }
                    }
                }
            }
        }); /******************************抬起监听*****************************************/
        // When the finger lifts, the x and y the canvas reports become the element's final left
        // and top. They are written to both the list entry and the drawable's model with the same
        // tag, and both lists then share one object for that slot.
        mCanvasView.setOnWidgetUpListener(new CanvasView.onWidgetUpListener()
        {
            @Override
            public void onWidgetUp(int which, int x, int y)
            {
                if (which != -1)
                {
                    CDrawable cDrawable = mCanvasView.mDrawableList.get(which);
                    PrintModelModel printModelModel1 = cDrawable.getPrintModelModel();
                    int tag = printModelModel1.getTag();
                    int size = printModelModels.size();
                    if (size != 0)
                    {

                        for (int i = 0; i < size; i++)
                        {
                            PrintModelModel printModelModel = printModelModels.get(i);

                            if (printModelModel.getTag() == tag)
                            {
                                printModelModels.get(i).setLeft(x);
                                printModelModels.get(i).setTop(y);
                                printModelModel1.setLeft(x);
                                printModelModel1.setTop(y);
                                cDrawable.setPrintModelModel(printModelModels.get(i));
                                mCanvasView.mDrawableList.set(which, cDrawable);
                                printModelModels.set(i, printModelModel1);
                                break;
                            }
                        }

                    }
                }

            }
        });/******************************双击监听*****************************************/
        // A double tap in single mode selects the element and opens its editor: type 2
        // (barcode/QR) opens the code dialog with codetype −1 so the element keeps its code type,
        // type 1 opens the text dialog in edit mode, and other types open nothing. Double taps are
        // ignored in multi mode.
        mCanvasView.setOnTwoClickListener(new CanvasView.onTwoClickListener()
        {
            @Override
            public void onTwoClick(int which, int x, int y)
            {
                if (llshow != 9)
                {
                    if (which != -1)
                    {
                        if (which != indexpostion)
                        {
                            if (indexpostion != -1 && mCanvasView != null && mCanvasView.mDrawableList != null && indexpostion < mCanvasView.mDrawableList.size())
                            {
                                PrintModelModel printModelModel4 = mCanvasView.mDrawableList.get(indexpostion).getPrintModelModel();
                                printModelModel4.isline = false;
                                printModelModels.set(getPos(printModelModel4.getTag()), printModelModel4);
                            }
                            mCanvasView.mDrawableList.get(which).getPrintModelModel().isline = true;
                        }
                        indexpostion = which;
                        PrintModelModel printModelModel1 = mCanvasView.mDrawableList.get(which).getPrintModelModel();
                        int type = printModelModel1.getType();
                        if (type == 2)   /////条码 二维码
                        {
                            codetype = -1;
                            picdialog(printModelModel1);
                        } else if (type == 1)    /////文字
                        {
                            textDialog(printModelModel1,1);
                        }
                    }
                }


            }
        });

    }

    /**
     * Linear search of printModelModels for a tag; returns its index, or −1 when the tag is absent
     * or the list is empty.
     */
    private int getPos(int tag)
    {
        int size = printModelModels.size();
        if (size != 0)
            for (int i = 0; i < size; i++)
            {
                if (printModelModels.get(i).getTag() == tag)
                {
                    return i;
                }
            }

        return -1;
    }

    /**
     * Switches the top bar's opacity only between exactly 1.0 and 0.5. A request that matches the
     * current value, or any other combination, leaves it unchanged; for example, asking for 0.5
     * while it is at 0.5 does nothing.
     */
    private void alpha(float f)
    {

        if (ll_topalp.getAlpha() == 1.0f && f == 0.5f)
        {
            ll_topalp.setAlpha(f);
        } else if (ll_topalp.getAlpha() == 0.5f && f == 1.0f)
        {
            ll_topalp.setAlpha(f);
        }


    }

    /**
     * Leaves multi-selection: the canvas is told to stop selecting. Only when elements were
     * selected is indexArray replaced and every highlight cleared in both lists before the redraw.
     */
    private void initSource()
    {
        mCanvasView.setIsselect(false);
        int size2 = indexArray == null ? 0 : indexArray.size();
        if (size2 != 0)
        {

            this.indexArray = new ArrayList<>();
            Log.e("------", "initSource");
            int size = printModelModels.size();
            if (size != 0)
            {

                for (int i = 0; i < size; i++)
                {
                    PrintModelModel printModelModel1 = printModelModels.get(i);
                    printModelModel1.isline = false;

                }
            }
            ArrayList<CDrawable> mDrawableList = mCanvasView.mDrawableList;
            int size1 = mDrawableList.size();
            if (size1 != 0)
            {

                for (int i = 0; i < size1; i++)
                {
                    CDrawable cDrawable = mDrawableList.get(i);
                    PrintModelModel printModelModel = cDrawable.getPrintModelModel();
                    printModelModel.isline = false;
                }
            }
            mCanvasView.invalidate();
        }

    }

    /**
     * Returns the first selected element's left. It equals the smallest left only after
     * sortleft(), and callers reach it only with a non-empty indexArray.
     */
    private int minleft()
    {
        return indexArray.get(0).getLeft();
    }

    private int minright()
    {
        int mr = 0;
        int size2 = indexArray == null ? 0 : indexArray.size();
        if (size2 > 0)
        {
            mr = indexArray.get(0).getLeft() + indexArray.get(0).getWidth();
            for (int i = 1; i < size2; i++)
            {
                PrintModelModel printModelModel = indexArray.get(i);
                int a = printModelModel.getLeft() + printModelModel.getWidth();
                if (a < mr)
                {
                    mr = a;
                }
            }
        }

        return mr;
    }

    /**
     * Vertical gap for even spacing: (the span from the smallest top to the largest bottom, minus
     * the summed heights) divided by the number of gaps, which is n − 1. Integer division drops
     * any remainder. It sorts indexArray by top as a side effect and returns 0 for two or fewer
     * elements.
     */
    private int exci()
    {
        int size2 = indexArray == null ? 0 : indexArray.size();
        if (size2 > 2)
        {
            sorttop();
            int minTop = minTop();
            int sub = maxTop() - minTop;
            int subheight = allheight();
            return (sub - subheight) / (size2 - 1);
        }
        return 0;
    }

    /**
     * Returns the largest right edge (left + width) among the selection, or 0 when nothing is
     * selected.
     */
    private int maxleft()
    {
        int mr = 0;
        int size2 = indexArray == null ? 0 : indexArray.size();
        if (size2 > 0)
        {
            mr = indexArray.get(0).getLeft() + indexArray.get(0).getWidth();
            for (int i = 1; i < size2; i++)
            {
                PrintModelModel printModelModel = indexArray.get(i);
                int a = printModelModel.getLeft() + printModelModel.getWidth();
                if (a > mr)
                {
                    mr = a;
                }
            }
        }

        return mr;
    }

    /**
     * Horizontal counterpart of exci(): (the largest right edge minus the smallest left, minus the
     * summed widths) divided by n − 1, after sorting indexArray by left; 0 for two or fewer
     * elements.
     */
    private int excileft()
    {
        int size2 = indexArray == null ? 0 : indexArray.size();
        if (size2 > 2)
        {
            sortleft();
            int minLeft = minleft();
            int sub = maxleft() - minLeft;
            int subleft = allwidth();
            return (sub - subleft) / (size2 - 1);
        }
        return 0;
    }

    /**
     * In-place bubble sort of indexArray by ascending top. Elements are swapped only when strictly
     * greater, so equal tops keep their relative order.
     */
    private void sorttop()
    {
        if (indexArray != null && indexArray.size() > 1)
        {
            for (int j = 0, length = indexArray.size(); j < length - 1; j++)
            {//控制趟数
                for (int i = 0; i < length - 1 - j; i++)
                {//控制次数
                    if (indexArray.get(i).getTop() > indexArray.get(i + 1).getTop())
                    {
                        PrintModelModel k = indexArray.get(i);
                        indexArray.set(i, indexArray.get(i + 1));
                        indexArray.set(i + 1, k);
                    }
                }
            }
        }
    }

    /**
     * In-place bubble sort of indexArray by ascending left, with the same swap rule as sorttop.
     */
    private void sortleft()
    {
        if (indexArray != null && indexArray.size() > 1)
        {
            for (int j = 0, length = indexArray.size(); j < length - 1; j++)
            {//控制趟数
                for (int i = 0; i < length - 1 - j; i++)
                {//控制次数
                    if (indexArray.get(i).getLeft() > indexArray.get(i + 1).getLeft())
                    {
                        PrintModelModel k = indexArray.get(i);
                        indexArray.set(i, indexArray.get(i + 1));
                        indexArray.set(i + 1, k);
                    }
                }
            }
        }
    }


    /**
     * Sum of the selected widths. This method is separate from the allwidth field, which holds the
     * screen width.
     */
    private int allwidth()
    {
        int size = indexArray == null ? 0 : indexArray.size();
        double a = 0;
        for (int i = 0; i < size; i++)
        {
            PrintModelModel printModelModel = indexArray.get(i);
            a = a + printModelModel.getWidth();
        }

        return (int) a;
    }

    /**
     * Sum of the selected heights, used as the space taken up when computing the vertical gap.
     */
    private int allheight()
    {
        int size = indexArray == null ? 0 : indexArray.size();
        double a = 0;
        for (int i = 0; i < size; i++)
        {
            PrintModelModel printModelModel = indexArray.get(i);
            a = a + printModelModel.getHeight();
        }
        return (int) a;
    }

    /**
     * Returns the first selected element's top, which is the smallest only after sorttop().
     */
    private int minTop()
    {
        return indexArray.get(0).getTop();
    }

    /**
     * Largest bottom edge (top + height) among the selection, or 0 when nothing is selected.
     */
    private int maxTop()
    {
        int mr = 0;
        int size2 = indexArray == null ? 0 : indexArray.size();
        if (size2 > 0)
        {
            mr = indexArray.get(0).getTop() + indexArray.get(0).getHeight();
            for (int i = 1; i < size2; i++)
            {
                PrintModelModel printModelModel = indexArray.get(i);
                int a = printModelModel.getTop() + printModelModel.getHeight();
                if (a > mr)
                {
                    mr = a;
                }
            }
        }

        return mr;
    }

//=======================方法======================================


    /***
     *  文字编辑
     * @param printModelModel 文字自身属性
     *@param draw 判断新增还是编辑
     *           0 新增
     *           1 文字编辑
     */
    private void textDialog( PrintModelModel printModelModel,int draw)
    {
        // The model and the mode are kept in fields because the confirm listener reads them after
        // the dialog closes. Opening a second text dialog replaces both values.
        this.printModelModel = printModelModel;
        this.draw = draw;
        mInputTempTextDialog = new InputTempTextDialog(activity,this.printModelModel,templateFontList);
        mInputTempTextDialog.setCanceledOnTouchOutside(true);
        //确认监听
        mInputTempTextDialog.setOkClickListener(new InputTempTextDialog.OnCustomDialogClickListener()
        {
            @Override
            public void onClick(InputTempTextDialog dialog)
            {
                dialog.dismiss();
                // 获取dialog设置的内容
                PrintModelModel mo = dialog.getMo();
                // Text that is empty after trimming is rejected with a message, and the element
                // list stays unchanged.
                String value = mo.getContentvalue().trim();
                if (value.equals(""))
                {
                    ToolDialog.dialogShow(activity, "内容不能为空");
                } else
                {
                    if (TemplateInfoActivity.this.draw == 0)
                    {
                        mo.isline = true;
                        // In add mode, the new element takes the tag that init() reserved on the
                        // placeholder model, because the element added is the dialog's returned
                        // model.
                        mo.setTag(TemplateInfoActivity.this.printModelModel.getTag());
                        printModelModels.add(mo);
                        ////多选状态会记录数据
                        if (llshow == -1)    ////单选
                        {
                            // In single mode the new element, which is last in the list, becomes
                            // the selection and every earlier element loses its highlight. In
                            // multi mode it is appended to indexArray instead.
                            indexpostion = printModelModels.size() - 1;
                            if (indexpostion != 0)
                            {
                                for (int i = 0; i < indexpostion; i++)
                                {
                                    printModelModels.get(i).isline = false;
                                }
                            }
                            alpha(1.0f);
                        } else
                        {
                            if (indexArray == null) indexArray = new ArrayList<>();
                            indexArray.add(mo);
                        }
                        back = 1;
                        drawCancle2(template.getWidth(), template.getHeight());
                    } else
                    {
                        // In edit mode every element loses its highlight and the entry with the
                        // matching tag is replaced by the dialog's model, which then carries the
                        // highlight.
                        int tag = mo.getTag();
                        int size = printModelModels.size();
                        if (size != 0)
                        {
                            for (int i = 0; i < size; i++)
                            {
                                PrintModelModel printModelModel = printModelModels.get(i);
                                printModelModels.get(i).isline = false;
                                if (printModelModel.getTag() == tag)
                                {
                                    mo.isline = true;
                                    printModelModels.set(i, mo);
                                }
                            }
                        }
                        drawCancle2(template.getWidth(), template.getHeight());
                        back = 1;
                    }

                }
            }
        }).setDBClickListener(new InputTempTextDialog.OnCustomDialogClickListener()
        {
            @Override
            public void onClick(InputTempTextDialog dialog)
            {
                // The database-field picker returns under request code 5, and onActivityResult
                // writes the field name into this dialog.
                TempDbActivity.start(activity, template.getTypeid(), 5);
            }
        }).show();
    }


    /***
     *  画二维条形码
     * @param type     1是条码 2是二维码
     * @param content  原值
     * @param height 高
     * @param width  宽
     * @param barcodeType 编码类型
     * @param printModelModel 二维条形码类
     */
    private void image(final int type, String content, int height, int width, int barcodeType, PrintModelModel printModelModel)
    {
        // A null model means a new element whose code type comes from type. An existing model
        // keeps its code type and tag, gets the new content, and has its stored image data
        // cleared. In both cases the size and symbology are set before the canvas is rebuilt.
        PrintModelModel printModelModel2;
        if (printModelModel == null)
        {
            printModelModel2 = init(2, type, content);
        } else
        {
            printModelModel2 = printModelModel;
            printModelModel2.setContentvalue(content);
            printModelModel2.setImgDataBase(null);
        }
        back = 1;
        printModelModel2.setBarcodetype(barcodeType);
        printModelModel2.setWidth(width);
        printModelModel2.setHeight(height);
        // Existing element: it is found by tag, replaced, highlighted and made the single
        // selection at its list index.
        if (printModelModel != null)
        {
            int tag = printModelModel2.getTag();
            int size = printModelModels.size();
            if (size != 0)
            {
                for (int i = 0; i < size; i++)
                {
                    PrintModelModel printModelModel1 = printModelModels.get(i);
                    if (printModelModel1.getTag() == tag)
                    {
                        printModelModel2.isline = true;
                        printModelModels.set(i, printModelModel2);
                        indexpostion = i;
                        break;
                    }
                }
            }
            drawCancle2(template.getWidth(), template.getHeight());
        } else
        {
            // New element: it is appended and highlighted; single mode selects it and removes the
            // other highlights, while multi mode adds it to indexArray.
            printModelModel2.isline = true;
            printModelModels.add(printModelModel2);
            ////多选状态会记录数据
            if (llshow == -1)
            {
                alpha(1.0f);
                indexpostion = printModelModels.size() - 1;
                if (indexpostion != 0)
                {
                    for (int i = 0; i < indexpostion; i++)
                    {
                        printModelModels.get(i).isline = false;
                    }
                }
            } else
            {
                if (indexArray == null) indexArray = new ArrayList<>();
                indexArray.add(printModelModel2);
            }
            drawCancle2(template.getWidth(), template.getHeight());

        }
    }

    /***
     * @param type 类型 1为文本  2为 条码/二维码  3为 图形/图片
     * @param codetype 编码类型
     * @param content 具体内容
     */
    private PrintModelModel init(int type, int codetype, String content)
    {
        // Creates an element model with the next tag and defaults: font size 17, not inverted,
        // scale 1, angle 0, left 10, and no image data.
        PrintModelModel printModelModel2 = new PrintModelModel();
        printModelModel2.setTag(tag);
        tag++;
        printModelModel2.setType(type);
        printModelModel2.setCodetype(codetype);
        printModelModel2.setFontsize(17);
        printModelModel2.setInverse(false);
        printModelModel2.setLeft(10);
        printModelModel2.setTop(10);
        if (mCanvasView != null)
        {
            // When the canvas exists, the top becomes 10 units below the canvas's getTopy() value
            // instead of a fixed 10.
            printModelModel2.setTop(mCanvasView.getTopy() + 10);
        }
        printModelModel2.setLeft(10);
        printModelModel2.setScale(1);
        printModelModel2.setAngle(0);
        printModelModel2.setContentvalue(content);
        printModelModel2.setImgDataBase(null);
        return printModelModel2;
    }

    /***
     * 条码 二维码
     */
    public void picdialog(PrintModelModel printModelModel)
    {
        // One dialog serves both adding (null model) and editing a barcode or QR code; codetype is
        // passed so the dialog knows which kind is being added.
        inputDialogQrcode = new InputDialogQrcode(activity, printModelModel, codetype);
        inputDialogQrcode.setCanceledOnTouchOutside(true);
        //确认监听
        inputDialogQrcode.setOkClickListener(new InputDialogQrcode.OnCustomDialogClickListener()
        {
            @Override
            public void onClick(InputDialogQrcode dialog)
            {

                dialog.dismiss();
                // 获取dialog设置的内容
                String content = dialog.getEt_dialog_content().getText().toString().trim();
                String width_ = dialog.getEt_dialog_width().getText().toString().trim();
                String height_ = dialog.getEt_dialog_height().getText().toString().trim();
                String tvqrcodetype = dialog.getTv_qrcodetype().getText().toString().trim();
                // Content, width and height are all required. Width and height go through
                // Integer.parseInt, so those fields are expected to hold plain integers.
                if (content.equals("") || width_.equals("") || height_.equals(""))
                {
                    ToolDialog.dialogShow(activity, "代码不能为空");
                } else
                {
                    PrintModelModel printModelModel = dialog.getPrintModelModel();
                    qrheight = Integer.parseInt(height_);
                    qrwidth = Integer.parseInt(width_);
                    // Any symbology text other than "CODE128" is stored as 1.
                    barcodetype = tvqrcodetype.equals("CODE128") ? 0 : 1;
                    image(codetype, content, qrheight, qrwidth, barcodetype, printModelModel);
                    // codetype is reset after use, so the next insert must set it again, as the
                    // iv_barcode and iv_qrcode actions do.
                    codetype = -1;
                }
            }
        }).setDBClickListener(new InputDialogQrcode.OnCustomDialogClickListener()
        {
            @Override
            public void onClick(InputDialogQrcode dialog)
            {
                // The current size and symbology are stored before the database picker opens
                // (result request code 3) so they are still known when the user returns; empty
                // fields keep the previous values.
                String width_ = dialog.getEt_dialog_width().getText().toString().trim();
                String height_ = dialog.getEt_dialog_height().getText().toString().trim();
                String tvqrcodetype = dialog.getTv_qrcodetype().getText().toString().trim();
                if (!height_.equals("")) qrheight = Integer.parseInt(height_);
                if (!width_.equals("")) qrwidth = Integer.parseInt(width_);
                barcodetype = tvqrcodetype.equals("CODE128") ? 0 : 1;
                TempDbActivity.start(activity, template.getTypeid(), 3);
            }
        }).setQRCodeClickListener(new InputDialogQrcode.OnCustomDialogClickListener()
        {
            @Override
            public void onClick(InputDialogQrcode dialog)
            {
                showOrder(dialog.getTv_qrcodetype());//显示条码类型
            }
        }).setScanClickListener(new InputDialogQrcode.OnCustomDialogClickListener()
        {
            @Override
            public void onClick(InputDialogQrcode dialog)
            {
                // permissiontype 3 makes a scan result under request code 2 fill this dialog's
                // content instead of inserting a new element.
                permissiontype = 3;
                camera();
            }
        });
        inputDialogQrcode.show();
    }

    /***
     *  画图形
     * @param is
     *  是 0 线   1 矩形    2 圆/椭圆
     */
    public void sharedialog(int is)
    {

        // The last argument is true only for a line. For a line, the confirm listener requires the
        // length and the line width; for a rectangle or ellipse it also requires the height.
        InputDialogShape inputDialogShape = new InputDialogShape(activity);
        inputDialogShape.setCanceledOnTouchOutside(true);
        inputDialogShape.setTitleText(is == 0 ? "线" : is == 1 ? "矩形" : "圆/椭圆", is == 0 ? "请依次输入线的长度和宽度,单位为像素" : is == 1 ? "请依次输入矩形的长、宽、线宽，单位为像素" : "请依次输入圆/椭圆的长、宽、线宽，单位为像素", is == 0);
        //确认监听
        inputDialogShape.setOkClickListener(new InputDialogShape.OnCustomDialogClickListener()
        {
            @Override
            public void onClick(InputDialogShape dialog)
            {

                dialog.dismiss();
                // 获取dialog设置的内容
                String width_ = dialog.getEt_dialog_width().getText().toString().trim();
                String height_ = dialog.getEt_dialog_height().getText().toString().trim();
                String line = dialog.getEt_dialog_line().getText().toString().trim();
                // A line is passed to pic with a height of 0, so its bitmap is only as tall as the
                // margins allow.
                if (is == 0)
                {
                    if (width_.equals("") || line.equals(""))
                    {
                        ToolDialog.dialogShow(activity, "线的长度和宽度不能为空");
                    } else
                    {
                        pic(Integer.parseInt(width_), 0, Integer.parseInt(line), is);
                    }

                } else
                {
                    if (width_.equals("") || line.equals("") || height_.equals(""))
                    {
                        ToolDialog.dialogShow(activity, is == 1 ? "矩形的" : "圆/椭圆长、宽、线宽不能为空");
                    } else
                    {
                        pic(Integer.parseInt(width_), Integer.parseInt(height_), Integer.parseInt(line), is);
                    }
                }
            }
        }).setCancerClickListener(new InputDialogShape.OnCustomDialogClickListener()
        {
            @Override
            public void onClick(InputDialogShape dialog)
            {
                dialog.dismiss();
            }
        });
        inputDialogShape.show();
    }


    /***
     *  画形状
     * @param height
     * @param width
     * @param scale 线宽
     * @param type 0 线   1 矩形    2 圆/椭圆
     */
    private void pic(int height, int width, int scale, int type)
    {
        // Renders a shape into a white RGB_565 bitmap and adds it as a type 3 image element whose
        // size equals the bitmap. The first argument is the horizontal extent and the second the
        // vertical one, and the stroke width is the line width.
        PrintModelModel printModelModel = init(3, 0, "");
        Bitmap bmp = null;
        Paint mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(scale);
        switch (type)
        {
            // Line: the bitmap is (length + 10) × (second value + 20), and a horizontal line runs
            // from x 5 to 5 + length at y = 10 + second value. Example: length 100, height 0 and
            // stroke 3 give a 110 × 20 bitmap with a line from (5,10) to (105,10).
            case 0:
                bmp = Bitmap.createBitmap(height + 10, width + 20, Bitmap.Config.RGB_565);
                printModelModel.setWidth(height + 10);
                printModelModel.setHeight(width + 20);
                Canvas canvas_line = new Canvas(bmp);
                canvas_line.drawColor(Color.WHITE);
                canvas_line.drawLine(5, 10 + width, 5 + height, 10 + width, mPaint);
                break;
            // Rectangle: a 10-pixel margin on every side. Example: 80 × 40 gives a 100 × 60 bitmap
            // with the rectangle from (10,10) to (90,50).
            case 1:
                bmp = Bitmap.createBitmap(height + 20, width + 20, Bitmap.Config.RGB_565);
                printModelModel.setWidth(height + 20);
                printModelModel.setHeight(width + 20);
                Canvas canvas_rectangle = new Canvas(bmp);
                canvas_rectangle.drawColor(Color.WHITE);
                canvas_rectangle.drawRect(10, 10, 10 + height, 10 + width, mPaint);
                break;
            // Ellipse inside the same bounds that a rectangle would use.
            case 2:
                bmp = Bitmap.createBitmap(height + 20, width + 20, Bitmap.Config.RGB_565);
                printModelModel.setWidth(height + 20);
                printModelModel.setHeight(width + 20);
                Canvas canvas_oral = new Canvas(bmp);
                canvas_oral.drawColor(Color.WHITE);
                canvas_oral.drawOval(10, 10, 10 + height, 10 + width, mPaint);
                break;
        }
        // The bitmap is stored as Base64 without line breaks (NO_WRAP), so the image data is one
        // continuous string.
        byte[] bytes = ToolPicture.getInstance().toBtyeArray(bmp);
        printModelModel.setImgDataBase(Base64.encodeToString(bytes, Base64.NO_WRAP));
        if (printModelModels == null) printModelModels = new ArrayList<>();
        printModelModel.isline = true;
        printModelModels.add(printModelModel);
        ////多选状态会记录数据
        if (llshow == -1)
        {
            indexpostion = printModelModels.size() - 1;
            if (indexpostion != 0)
            {
                for (int i = 0; i < indexpostion; i++)
                {
                    printModelModels.get(i).isline = false;
                }
            }
        } else
        {
            if (indexArray == null) indexArray = new ArrayList<>();
            indexArray.add(printModelModel);
        }
        drawCancle2(template.getWidth(), template.getHeight());

    }


    /***
     * 选择条形码类型
     */
    private void showOrder(View v)
    {
        // The two-item symbology list is created on first use. The chosen name is written into the
        // open code dialog, and its confirm listener later reads it back from that dialog's type
        // field.
        if (mlist == null)
        {
            mlist = new ArrayList<>();
            mlist.add("CODE128");
            mlist.add("EN13");
        }

        DialogList dialogList = new DialogList(activity);
        dialogList.setCanceledOnTouchOutside(true);
        dialogList.setShow(new DialogList.OnDialogListClickListener()
        {
            @Override
            public void onItemClick(String name)
            {
                inputDialogQrcode.setContentQrcodeValue(name);
            }
        }, activity, mlist);
        dialogList.show();
    }

    /**
     * Searches indexArray from the end for a tag; returns its index or −1.
     */
    private int pos(int tag)
    {
        int size2 = indexArray == null ? 0 : indexArray.size();
        for (int i = size2 - 1; i >= 0; i--)
        {
            PrintModelModel printModelModel = indexArray.get(i);
            if (printModelModel.getTag() == tag)
            {
                return i;
            }
        }

        return -1;
    }

    /******************************返回（公共按钮）*****************************************/
    //退出 模版已修改时提示是否保存
    private void clear()
    {

        // The element list is copied into the template first, so a save from the prompt sends the
        // current state.
        if (template != null)
        {
            template.setContentjsonModel(printModelModels);
        }
        // With unsaved changes the user chooses: cancel discards them by releasing the drawables
        // and finishing with RESULT_OK, and confirm runs save(0), which finishes only when the
        // save succeeds.
        if (back == 1)
        {
            DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
            dialogShowCancle.setCanceledOnTouchOutside(true);
            dialogShowCancle.setTitleText("数据发生变化是否重新保存?").setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener()
            {
                @Override
                public void onClick(DialogShowCancle dialog)
                {
                    dialog.dismiss();
                    template = null;
                    ArrayList<CDrawable> mDrawableList = mCanvasView.mDrawableList;
                    for (CDrawable cDrawable : mDrawableList)
                    {
                        cDrawable.destory();

                    }
                    mCanvasView.mDrawableList = null;

                    Intent intent = new Intent();
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish(); // 结束活动
                }
            }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener()
            {
                @Override
                public void onClick(DialogShowCancle dialog)
                {
                    dialog.dismiss();
                    save(0);

                }
            });
            dialogShowCancle.show();
        } else
        {
            // Without changes the drawables are released and the list is set to null before
            // finishing.
            ArrayList<CDrawable> mDrawableList = mCanvasView.mDrawableList;
            for (CDrawable cDrawable : mDrawableList)
            {
                cDrawable.destory();

            }
            mCanvasView.mDrawableList = null;
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish(); // 结束活动
        }

    }

    /******************************刪除（公共按钮）*****************************************/
    //删除当前模版
    private void dels()
    {
        DialogShowCancle dialogShowCancle = new DialogShowCancle(activity);
        dialogShowCancle.setCanceledOnTouchOutside(true);
        dialogShowCancle.setTitleText("确定删除 ?").setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener()
        {
            @Override
            public void onClick(DialogShowCancle dialog)
            {
                dialog.dismiss();
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).TemplateDelete(getId).map(new HttpResultFuncAll())
                        , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>()
                        {
                            @Override
                            public void onNext(GlobalResponse e)
                            {

                                if (e.code == 0)
                                {
                                    LruImageLoader.getInstance().removeImage(template.imgurl);
                                    ArrayList<CDrawable> mDrawableList = mCanvasView.mDrawableList;
                                    for (CDrawable cDrawable : mDrawableList)
                                    {
                                        cDrawable.destory();

                                    }
                                    mCanvasView.mDrawableList = null;
                                    template.setContentjsonModel(printModelModels);
                                    Intent intent = new Intent();
                                    activity.setResult(Activity.RESULT_OK, intent);
                                    activity.finish(); // 结束活动
                                } else
                                {
                                    String sr = api2+"LBLabel/TemplateDelete 返回错误：" + e.message + "(" + e.code + ")";
                                    ToolDialog.dialogShow(activity, e.code, e.message, sr, 79831);
                                }
                            }
                        }

                                , activity, false, api2+"LBLabel/TemplateDelete"));
            }

        }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener()
        {
            @Override
            public void onClick(DialogShowCancle dialog)
            {
                dialog.dismiss();


            }
        });

        dialogShowCancle.show();
    }

    /******************************复制（公共按钮）*****************************************/
    private void copy()
    {
        // Copy only sets the flag and opens the settings dialog. Confirming there clears the id
        // and saves the template as a new record through save(4).
        copy = 1;
        setting();
    }

    //==================================基础的点击与方法==================

    /***
     *  点击方法
     * @param view
     */
    @OnClick({R.id.ll_back, R.id.tv_print, R.id.tv_selectprint, R.id.tv_savetemp, R.id.tv_save, R.id.iv_rote, R.id.iv_big, R.id.iv_small, R.id.iv_edit, R.id.iv_del, R.id.tv_insert, R.id.tv_caozuo, R.id.tv_setting, R.id.tv_setting2, R.id.iv_downup})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {

            // Showing or hiding the bottom panel recomputes the canvas height: 100 dp is reserved
            // when the panel is hidden and 288 dp when it is shown.
            case R.id.iv_downup:
                if (ll_show.getVisibility() == View.VISIBLE)
                {
                    ll_show.setVisibility(View.GONE);
                    iv_downup.setImageResource(R.drawable.iconxll2);
                    mCanvasView.setmHeight(allHeight - 60 - DisplayUtil.dip2px(activity, 100));
                } else
                {
                    ll_show.setVisibility(View.VISIBLE);
                    mCanvasView.setmHeight(allHeight - 60 - DisplayUtil.dip2px(activity, 288));
                    iv_downup.setImageResource(R.drawable.iconxll);
                }
                break;
            case R.id.ll_back:// 返回
                clear();
                break;
            case R.id.iv_del: // 删除
                // Multi-mode deletion acts only when more than one element is selected. If the
                // selection holds as many elements as the list, the list is simply cleared;
                // otherwise each selected element is removed by tag. The canvas is rebuilt either
                // way.
                if (llshow == 9)    //多选
                {
                    if (indexArray == null) indexArray = new ArrayList<>();
                    int size2 = indexArray == null ? 0 : indexArray.size();
                    if (size2 > 1)
                    {
                        if (printModelModels == null) printModelModels = new ArrayList<>();
                        if (indexArray.size() == printModelModels.size())
                        {
                            printModelModels.clear();
                        } else
                        {
                            for (PrintModelModel printModelModel : indexArray)
                            {
                                int size = printModelModels.size();
                                for (int i = 0; i < size; i++)
                                {
                                    PrintModelModel item = printModelModels.get(i);
                                    if (printModelModel.getTag() == item.getTag())
                                    {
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
                } else if (indexpostion != -1 && mCanvasView != null && mCanvasView.mDrawableList != null && indexpostion < mCanvasView.mDrawableList.size())
                {
                    // Single-mode deletion removes the model with the selected drawable's tag and
                    // the drawable at indexpostion, then clears the selection without a full
                    // rebuild.
                    back = 1;
                    int tag = mCanvasView.mDrawableList.get(indexpostion).getPrintModelModel().getTag();
                    int size = printModelModels.size();
                    if (size != 0)
                    {
                        for (int i = 0; i < size; i++)
                        {
                            PrintModelModel printModelModel2 = printModelModels.get(i);
                            if (printModelModel2.getTag() == tag)
                            {
                                if (indexpostion != -1 && mCanvasView != null && mCanvasView.mDrawableList != null && indexpostion < mCanvasView.mDrawableList.size())
                                {
                                    printModelModels.remove(printModelModel2);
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
                break;
            // Shrinking lowers the font size by one for text. Other types scale width and height
            // by 10/11 with integer division: 110 becomes 100 and 1 becomes 0. In multi mode this
            // applies only when more than one element is selected.
            case R.id.iv_small:  //缩小
                if (llshow == 9)    //多选
                {
                    int size2 = indexArray == null ? 0 : indexArray.size();
                    if (size2 > 1)
                    {
                        for (int i = 0; i < size2; i++)
                        {
                            PrintModelModel printModelModel2 = indexArray.get(i);
                            for (PrintModelModel item : printModelModels)
                            {
                                if (item.getTag() == printModelModel2.getTag())
                                {
                                    if (item.getType() == 1)
                                    {
                                        item.setFontsize(item.getFontsize() - 1);
                                    } else
                                    {
                                        item.setWidth(item.getWidth() * 10 / 11);
                                        item.setHeight(item.getHeight() * 10 / 11);

                                    }
                                }
                            }
                        }

                    }
                    drawCancle2(template.getWidth(), template.getHeight());
                } else if (indexpostion != -1 && mCanvasView != null && mCanvasView.mDrawableList != null && indexpostion < mCanvasView.mDrawableList.size())
                {
                    // In single mode, text is written back by tag, while barcode/QR (type 2) and
                    // image (type 3) elements are written back at indexpostion; other types change
                    // nothing.
                    back = 1;
                    PrintModelModel printModelModel = mCanvasView.mDrawableList.get(indexpostion).getPrintModelModel();
                    int type = printModelModel.getType();
                    if (type == 1)
                    {
                        printModelModel.setFontsize(printModelModel.getFontsize() - 1);
                        int tag = printModelModel.getTag();
                        int size = printModelModels.size();
                        if (size != 0)
                        {
                            for (int i = 0; i < size; i++)
                            {
                                PrintModelModel printModelModel2 = printModelModels.get(i);
                                if (printModelModel2.getTag() == tag)
                                {
                                    printModelModels.set(i, printModelModel);
                                    printModelModels.get(i).isline = true;
                                    break;
                                }
                            }

                        }

                        drawCancle2(template.getWidth(), template.getHeight());
                    } else
                    {
                        printModelModel.getScale();
                        printModelModel.getLeft();
                        printModelModel.getTop();
                        if (type == 2)
                        {
                            Paint mPaint = new Paint();
                            mPaint.setColor(Color.BLACK);
                            printModelModel.setWidth(printModelModel.getWidth() * 10 / 11);
                            printModelModel.setHeight(printModelModel.getHeight() * 10 / 11);
                            printModelModel.isline = true;
                            printModelModels.set(indexpostion, printModelModel);
                            drawCancle2(template.getWidth(), template.getHeight());
                        } else if (type == 3)
                        {
                            printModelModel.setWidth(printModelModel.getWidth() * 10 / 11);
                            printModelModel.setHeight(printModelModel.getHeight() * 10 / 11);
                            printModelModel.isline = true;
                            printModelModels.set(indexpostion, printModelModel);
                            drawCancle2(template.getWidth(), template.getHeight());
                        }
                    }
                }
                break;
            // Enlarging raises the font size by one for text. Other types multiply by 1.1 and
            // truncate, so 100 becomes 110, while 9 stays 9 because 9.9 truncates to 9.
            case R.id.iv_big:// 放大
                if (llshow == 9)    //多选
                {
                    int size2 = indexArray == null ? 0 : indexArray.size();
                    if (size2 > 1)
                    {
                        for (int i = 0; i < size2; i++)
                        {
                            PrintModelModel printModelModel2 = indexArray.get(i);
                            for (PrintModelModel item : printModelModels)
                            {
                                if (item.getTag() == printModelModel2.getTag())
                                {
                                    if (item.getType() == 1)
                                    {
                                        item.setFontsize(item.getFontsize() + 1);
                                    } else
                                    {
                                        item.setWidth((int) (item.getWidth() * 1.1));
                                        item.setHeight((int) (item.getHeight() * 1.1));
                                    }
                                }
                            }
                        }

                    }
                    drawCancle2(template.getWidth(), template.getHeight());
                } else if (indexpostion != -1 && mCanvasView != null && mCanvasView.mDrawableList != null && indexpostion < mCanvasView.mDrawableList.size())
                {
                    back = 1;
                    PrintModelModel printModelModel = mCanvasView.mDrawableList.get(indexpostion).getPrintModelModel();
                    int type = printModelModel.getType();
                    if (type == 1)
                    {
                        printModelModel.setFontsize(printModelModel.getFontsize() + 1);
                        int tag = printModelModel.getTag();
                        int size = printModelModels.size();
                        if (size != 0)
                        {
                            for (int i = 0; i < size; i++)
                            {
                                PrintModelModel printModelModel2 = printModelModels.get(i);
                                if (printModelModel2.getTag() == tag)
                                {
                                    printModelModels.set(i, printModelModel);
                                    printModelModels.get(i).isline = true;
                                    break;
                                }
                            }

                        }

                        drawCancle2(template.getWidth(), template.getHeight());
                    } else
                    {
                        printModelModel.getScale();
                        printModelModel.getAngle();
                        printModelModel.getLeft();
                        printModelModel.getTop();
                        if (type == 2)
                        {
                            printModelModel.setWidth((int) (printModelModel.getWidth() * 1.1));
                            printModelModel.setHeight((int) (printModelModel.getHeight() * 1.1));
                            printModelModel.isline = true;
                            printModelModels.set(indexpostion, printModelModel);
                            drawCancle2(template.getWidth(), template.getHeight());
                        } else if (type == 3)
                        {
                            Paint mPaint = new Paint();
                            mPaint.setColor(Color.BLACK);
                            // Type 3 elements grow by integer 11/10 instead, with the same
                            // truncation; for example, 25 becomes 27.
                            printModelModel.setWidth(printModelModel.getWidth() * 11 / 10);
                            printModelModel.setHeight(printModelModel.getHeight() * 11 / 10);
                            printModelModel.isline = true;
                            printModelModels.set(indexpostion, printModelModel);
                            drawCancle2(template.getWidth(), template.getHeight());
                        }
                    }
                }
                break;
            // Opens the same editors as a double tap, but only in single mode with a valid
            // selection.
            case R.id.iv_edit:// 编辑
                if (llshow != 9 && indexpostion != -1 && mCanvasView != null && mCanvasView.mDrawableList != null && indexpostion < mCanvasView.mDrawableList.size())
                {
                    PrintModelModel printModelModel = mCanvasView.mDrawableList.get(indexpostion).getPrintModelModel();
                    int type = printModelModel.getType();
                    if (type == 2)
                    {
                        codetype = -1;
                        picdialog(printModelModel);
                    } else if (type == 1)
                    {
                        textDialog(printModelModel, 1);
                    }
                }
                break;
            // Each press advances the angle 0 → 0.5 → 1 → 1.5 → 2, and 2 is treated like 0, so it
            // advances to 0.5. The left/top shift flips sign on alternate steps. Example for text
            // 100 wide and 20 high at (10,50): the step to 0.5 moves it to (50,10), and the step
            // to 1 moves it back to (10,50). Width and height themselves are not changed here.
            case R.id.iv_rote://旋转
                if (llshow != 9 && indexpostion != -1 && mCanvasView != null && mCanvasView.mDrawableList != null && indexpostion < mCanvasView.mDrawableList.size())
                {
                    back = 1;
                    PrintModelModel printModelModel = mCanvasView.mDrawableList.get(indexpostion).getPrintModelModel();
                    double angle = printModelModel.getAngle();
                    if (printModelModel.getType() == 1)
                    {
                        printModelModel.isline = true;
                        if (angle == 0 || angle == 2)
                        {
                            printModelModel.setAngle(0.5);
                            printModelModel.setLeft(printModelModel.getLeft() + printModelModel.getWidth() / 2 - printModelModel.getHeight() / 2);
                            printModelModel.setTop(printModelModel.getTop() - printModelModel.getWidth() / 2 + printModelModel.getHeight() / 2);
                        } else
                        {
                            if (angle == 0.5)
                            {
                                printModelModel.setAngle(1);
                                printModelModel.setLeft(printModelModel.getLeft() - printModelModel.getWidth() / 2 + printModelModel.getHeight() / 2);
                                printModelModel.setTop(printModelModel.getTop() + printModelModel.getWidth() / 2 - printModelModel.getHeight() / 2);
                            } else if (angle == 1)
                            {
                                printModelModel.setAngle(1.5);
                                printModelModel.setLeft(printModelModel.getLeft() + printModelModel.getWidth() / 2 - printModelModel.getHeight() / 2);
                                printModelModel.setTop(printModelModel.getTop() - printModelModel.getWidth() / 2 + printModelModel.getHeight() / 2);
                            } else if (angle == 1.5)
                            {
                                printModelModel.setAngle(2);
                                printModelModel.setLeft(printModelModel.getLeft() - printModelModel.getWidth() / 2 + printModelModel.getHeight() / 2);
                                printModelModel.setTop(printModelModel.getTop() + printModelModel.getWidth() / 2 - printModelModel.getHeight() / 2);
                            }
                        }
                        printModelModels.set(indexpostion, printModelModel);
                        drawCancle2(template.getWidth(), template.getHeight());
                    } else
                    {
                        // Non-text elements use the same shifts, but they are computed in double
                        // and then truncated to int, whereas the text branch halves with integer
                        // division.
                        if (angle == 0 || angle == 2)
                        {
                            printModelModel.setAngle(0.5);
                            printModelModel.setLeft((int) ((double) printModelModel.getLeft() + (double) printModelModel.getWidth() *1.0 / 2 - (double) printModelModel.getHeight() * 1.0 / 2));
                            printModelModel.setTop((int) ((double) printModelModel.getTop() + (double) printModelModel.getHeight() *1.0 / 2 - (double) printModelModel.getWidth() * 1.0/ 2));

                        } else
                        {
                            if (angle == 0.5)
                            {
                                printModelModel.setAngle(1);
                                printModelModel.setLeft((int) ((double) printModelModel.getLeft() - (double) printModelModel.getWidth() * 1.0 / 2.0+ (double) printModelModel.getHeight() * 1.0 / 2.0));
                                printModelModel.setTop((int) ((double) printModelModel.getTop() - (double) printModelModel.getHeight() * 1.0 / 2.0 + (double) printModelModel.getWidth()* 1.0 / 2.0));

                            } else if (angle == 1)
                            {
                                printModelModel.setAngle(1.5);
                                printModelModel.setLeft((int) ((double) printModelModel.getLeft() + (double) printModelModel.getWidth() *1.0 / 2.0 - (double) printModelModel.getHeight()* 1.0 / 2.0));
                                printModelModel.setTop((int) ((double) printModelModel.getTop() + (double) printModelModel.getHeight() * 1.0/ 2.0 - (double) printModelModel.getWidth() * 1.0 / 2.0));

                            } else if (angle == 1.5)
                            {
                                printModelModel.setAngle(2);
                                printModelModel.setLeft((int) ((double) printModelModel.getLeft() - (double) printModelModel.getWidth()*1.0 / 2.0 + (double) printModelModel.getHeight() * 1.0 / 2.0));
                                printModelModel.setTop((int) ((double) printModelModel.getTop() - (double) printModelModel.getHeight() *1.0/ 2.0 + (double) printModelModel.getWidth() * 1.0/ 2.0));

                            }
                        }
                        printModelModel.isline = true;
                        printModelModels.set(indexpostion, printModelModel);
                        drawCancle2(template.getWidth(), template.getHeight());

                    }

                }
                break;
            // The "复制" button does not save in place; it starts the copy flow through the settings
            // dialog.
            case R.id.tv_save:// 复制
                copy();
                break;
            case R.id.tv_savetemp:// 正常保存
                // A save is refused while the template has no non-blank name.
                if (template.getName() == null || template.getName().trim().equals(""))
                {
                    ToolDialog.dialig(activity, "名称不能为空");
                } else
                {
                    save(0);
                }
                break;
            // Each tab is styled as selected and the previous tab reset, based on oldpos, before
            // the pager page changes.
            case R.id.tv_insert:// 插入
                if (oldpos != 0)
                {
                    select(tvInsert, true);
                    select(oldpos == 1 ? tvCaozuo : tvSetting, false);
                    view_pager.setCurrentItem(0, false);
                    oldpos = 0;
                }
                break;
            case R.id.tv_caozuo:// 操作
                if (oldpos != 1)
                {
                    select(tvCaozuo, true);
                    select(oldpos == 0 ? tvInsert : tvSetting, false);
                    view_pager.setCurrentItem(1, false);
                    oldpos = 1;
                }
                break;

            case R.id.tv_setting:// 点击 设置 不刷新
                if (oldpos != 2)
                {
                    select(tvSetting, true);
                    select(oldpos == 0 ? tvInsert : tvCaozuo, false);
                    view_pager.setCurrentItem(2, false);
                    oldpos = 2;
                }

                break;
            // copy is cleared here so that confirming the settings only applies them instead of
            // saving a copy.
            case R.id.tv_setting2:// 点击模版 设置
                copy = 0;
                setting();
                break;
            // save(2) stores the template, then info(2) opens a product picker whose result
            // (request code 18) links the template.
            case R.id.tv_selectprint:   //打印并插入此模版

                save(2);

                break;
            case R.id.tv_print:
                // 保存并打印
                save(1);
                break;
        }
    }

    /**
     * The settings dialog edits the whole template, so the current elements are copied into it
     * first. A font read from stored settings under phone + "fonttype", with a built-in fallback,
     * is applied only when the template has none.
     */
    private void setting()
    {
        template.setContentjsonModel(printModelModels);
        String fontType =  ToolFile.getString(phone +"fonttype","黑体");
        if(TextUtils.isEmpty(template.fonttype)){
            template.fonttype = fontType;
        }
        settingDialog = new SettingDialog(activity, template,templateFontList);
        settingDialog.setCanceledOnTouchOutside(true);
        // Cancelling clears the field so that the font-list callback no longer updates a closed
        // dialog.
        settingDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                settingDialog = null;
            }
        });
        settingDialog.setmConfirmClickListener(new SettingDialog.OnCustomDialogClickListener()
        {
            @Override
            public void onClick(SettingDialog dialog)
            {
                template = dialog.getTemplate();

                dialog.dismiss();

                settingDialog = null;
                // In the copy flow the server id is cleared and the category reset, so save(4)
                // creates a new record instead of updating the original.
                if (copy == 1)   //复制流程
                {
                    template.setId(0);
                    template.setCateid(cateid);
                    save(4);

                } else
                {
                    // Otherwise show() rescales every element to the possibly new template width
                    // and rebuilds the canvas.
                    show(template);
                }

            }
        }).setmPicClickListener(new SettingDialog.OnCustomDialogClickListener()
        {
            @Override
            public void onClick(SettingDialog dialog)
            {
                Template template = dialog.getTemplate();
                // The chosen template type returns under request code 10, and onActivityResult
                // passes the id into this dialog.
                UserShopActivity.start(TemplateInfoActivity.this, 46, "选择模版类型", null, template.getId(), null, -1, 10);
            }
        }).setmCarmerClickListerner(new SettingDialog.OnCustomDialogClickListener()
        {
            @Override
            public void onClick(SettingDialog dialog)
            {
                template = dialog.getTemplate();
                // permissiontype 4 makes onRequestPermissionsResult re-run picinfo after a grant.
                // The photo is then cropped, uploaded and sent to the server, which returns
                // elements.
                permissiontype = 4;
                picinfo();
            }
        });
        if (!settingDialog.isShowing())
        {
            if(null != templateFontList) settingDialog.setTemplateFontList(templateFontList);
            settingDialog.show();
        }
    }

    /**
     * Sends an uploaded picture's URL and the picture's width and height (received as type and
     * size, in that order) with the template size to the TemplateOCR endpoint. On success the
     * returned elements are appended to the template's element list and the canvas is rebuilt
     * through show().
     */
    private void upback(String s, final int type, final int size)
    {
        String txtvalue = ToolString.getInstance().getUTF8XMLString(s);
        // When no template exists yet, a 40 × 40 one is created so the request still carries a
        // size.
        if(null == template){
            template = new Template();
            template.setWidth(40);
            template.setHeight(40);
        }
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).TemplateOCR(txtvalue, type, size,
                template.getWidth(), template.getHeight()).map(new HttpResultFuncAll<GlobalResponse<ArrayList<PrintModelModel>>>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintModelModel>>>()
                {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<PrintModelModel>> a)
                    {
                        settingDialog.dismiss();
                        dismissProgressDialog();
                        if (a.code == 0)
                        {

                            ArrayList<PrintModelModel> aa = a.data;
                            ArrayList<PrintModelModel> temp = template.getContentjsonModel();
                            if (temp == null)
                            {
                                temp = new ArrayList<>();
                            }
                            temp.addAll(aa);
                            show(template);

                        } else
                        {
                            String sr = api2 +"LBLabel/TemplateOCR 返回错误：" + a.message + "(" + a.code + ")";
                            ToolDialog.dialogShow(activity, a.code, a.message, sr, 79831);
                        }
                    }
                }, null, false, api2 + "LBLabel/TemplateOCR"));
    }

    //模版保存
    private void save(final int type)  //0 常规保存 1打印保存  2打印并插入  4复制
    {

        // Save codes: 0 saves and closes, 1 saves and opens the product-template screen, 2 saves
        // and opens the product picker, and 4 saves a copy. The element list is copied into the
        // template first, and the cached image for the template's imgurl is dropped.
        template.setContentjsonModel(printModelModels);
        LruImageLoader.getInstance().removeImage(template.imgurl);
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).TemplateSave_V1(template).map(new HttpResultFuncAll<GlobalResponse<Integer>>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Integer>>()
                {
                    @Override
                    public void onNext(GlobalResponse<Integer> a)
                    {
                        if (a.code == 0)
                        {
                            // A plain save releases the drawables and finishes with RESULT_OK
                            // after the toast.
                            if (type == 0)
                            {
                                Toast toast = Toast.makeText(TemplateInfoActivity.this, "保存成功", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();

                                //移除缓存
                                ArrayList<CDrawable> mDrawableList = mCanvasView.mDrawableList;
                                for (CDrawable cDrawable : mDrawableList)
                                {
                                    cDrawable.destory();

                                }
                                mCanvasView.mDrawableList = null;

                                Intent intent = new Intent();

                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish(); // 结束活动
                            } else
                            {
                                // Other save types keep the editor open: the id the server returns
                                // becomes the template's id and getId, so later saves go to that
                                // record, and info() fetches the stored template.
                                template.setId(a.data);
                                getId = a.data;

                                tv_savetemp.setVisibility(View.VISIBLE);
                                info(type);
                                copy = 0;
                            }

                        } else
                        {
                            String sr = api2+"LBLabel/TemplateSave_V1 ：" + a.message + "(" + a.code + ")";
                            ToolDialog.dialogShow(activity, a.code, a.message, sr, 79831);
                        }
                    }
                }, activity, true, api2+"LBLabel/TemplateSave_V1"));

    }

    private void info(final int typel)
    {

        // Fetches the saved template by getId, then continues according to the save type.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).TemplateInfo_V1(getId).map(new HttpResultFuncAll<GlobalResponse<Template>>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Template>>()
                {
                    @Override
                    public void onNext(GlobalResponse<Template> a)
                    {
                        if (a.code == 0)
                        {

                            switch (typel)
                            {
                                case 0:
                                    //移除缓存
                                    ArrayList<CDrawable> mDrawableList = mCanvasView.mDrawableList;
                                    for (CDrawable cDrawable : mDrawableList)
                                    {
                                        cDrawable.destory();

                                    }
                                    mCanvasView.mDrawableList = null;

                                    Intent intent = new Intent();

                                    activity.setResult(Activity.RESULT_OK, intent);
                                    activity.finish(); // 结束活动
                                    break;
                                // The fetched template replaces the local one. When stored default
                                // product settings exist, the product-template screen opens with
                                // this template's guid and image URL; otherwise nothing more
                                // happens.
                                case 1:
                                    template = a.data;
                                    GoodDefaultSave goodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
                                    if (goodDefaultSave != null)
                                    {
                                        GoodTempActivity.start(TemplateInfoActivity.this, goodDefaultSave.getPguid(), template.tguid, template.imgurl, 1);
                                    }
                                    break;
                                // The product picker's choice returns under request code 18, and
                                // onActivityResult then links the template to that product.
                                case 2:
                                    template = a.data;
                                    SelectCSPActivity.start(TemplateInfoActivity.this,null,3,1,18);
                                    break;
                                // After a copy only a toast is shown; the local template already
                                // carries the new id from save().
                                case 4:
                                    Toast toast = Toast.makeText(TemplateInfoActivity.this, "复制成功,生产相同模版", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    break;
                                default:
                                    template=a.data;
                                    break;
                            }

                        } else
                        {
                            String sr = api2+"LBLabel/TemplateInfo_V1 返回错误：" + a.message + "(" + a.code + ")";
                            ToolDialog.dialogShow(activity, a.code, a.message, sr, 79831);
                        }
                    }
                }, null, true, api2+"LBLabel/TemplateInfo_V1"));
    }

    /**
     * Marks a tab as selected (blue text on grey) or not selected (dark text on white).
     */
    private void select(TextView v, boolean f)
    {
        if (f)
        {
            v.setTextColor(Color.parseColor("#377DEE"));
            v.setBackgroundColor(Color.parseColor("#E5E5E5"));
        } else
        {
            v.setTextColor(Color.parseColor("#0d0d0d"));
            v.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Loads a template whose elements may have been laid out for a different width: every position
     * and size is multiplied by bi and truncated, then the rulers, the canvas height and the
     * drawables are rebuilt at once. The template is marked as changed.
     */
    private void show(Template template)
    {
        cateid = template.getCateid();
        printModelModels = template.getContentjsonModel();
        int size = printModelModels.size();
        // Example: a template 60 units wide on a canvas whose width / 8 is 40 gives bi = 1.5, so
        // an element at left 10 with width 20 moves to left 15 with width 30.
        float bi = template.getWidth() * 1.0f / (mCanvasView.width / 8);
        back = 1;
        for (int i = 0; i < size; i++)
        {
            PrintModelModel p = printModelModels.get(i);
            p.setLeft((int) (p.getLeft() * bi));
            p.setTop((int) (p.getTop() * bi));
            p.setWidth((int) (p.getWidth() * bi));
            p.setHeight((int) (p.getHeight() * bi));
            printModelModels.set(i, p);
        }
        mCanvasView.mDrawableList = new ArrayList<>();
        float dy = (allwidth - 60) * 1.0f / template.getWidth();
        scaleView.setDy(dy, template.getWidth());
        scaleViewVertical.setDy(dy, template.getHeight());
        int visibility = ll_show.getVisibility();
        mCanvasView.setDy(dy, allHeight - 60 - DisplayUtil.dip2px(activity, visibility == View.VISIBLE ? 288 : 138));//设置scroll 高度
        drawCancle2(template.getWidth(), template.getHeight());
    }

    /***
     *  携带图片
     */
    private void picinfo()
    {
        // Both storage and camera permission are required. If either is missing, both are
        // requested, and the grant handler calls this method again because permissiontype is 4.
        permissiontype = 4;
        boolean b = PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean c = PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA);//相机权限
        if (b && c)
        {
            uppic();
        } else
        {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        }
    }

    //调用相机照相所需
    private Uri imageFileUri;

    private void uppic()
    {
        // The album choice returns under request code 244 and the camera choice under 44; both
        // then go to the crop screen.
        DialogAddPic dialogAddPic = new DialogAddPic(activity);
        dialogAddPic.setCanceledOnTouchOutside(true);
        dialogAddPic.setTitleText("选择要上传的照片")
                .setChooseAlbumClickListener(new DialogAddPic.OnCustomDialogClickListener()
                {
                    @Override
                    public void onClick(DialogAddPic dialog)
                    {
                        //选择相册
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 244);
                        dialog.dismissWithAnimation();
                    }
                })
                .setTakePicClickListener(new DialogAddPic.OnCustomDialogClickListener()
                {
                    @Override
                    public void onClick(DialogAddPic dialog)
                    {
                        dialog.dismissWithAnimation();
                        // Every photo is written to the same file on external storage, replacing
                        // the previous one.
                        imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/aa.jpg";
                        File outputfile = new File(imageFilePath);//创建拍照相片名
                        Intent intenttocamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//获取拍照的意图
                        // From Android 6.0 the file is shared through the app's FileProvider
                        // authority (package name + ".fileprovider") with read permission granted;
                        // older versions pass a plain file URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            imageFileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", outputfile);//使用内容提供者将路径转为URI
                            //授予目录临时共享权限
                            intenttocamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else
                        {
                            imageFileUri = Uri.fromFile(outputfile);//android 6.0 以下版本把路径转为URI
                        }
                        intenttocamera.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);//把此图片URI指定给相机应用
                        startActivityForResult(intenttocamera, 44);
                    }
                })
                .show();

    }
    //================回调

    private void savePic(Uri uri)
    {
        // Uploads the cropped picture. A null URL means the upload failed: a toast is shown and
        // the progress dialog is closed 300 ms later. Otherwise the URL and the picture size go to
        // upback.
        ToolUpPic.getInstance().savePic(uri, activity, new ToolUpPic.PicUpBack2() {
            @Override
            public void picBack(String url, int with, int height) {
                if (url == null) {
                    Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
                    if (null != tvCenter) {
                        tvCenter.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                            }
                        }, 300);
                    }

                } else {
                    Log.e("--------", url);
                    upback(url, with, height);
                }
            }
        });
    }

    private void savePicUri(Uri sourceUri)
    {
        // Opens the crop screen for the picture; the cropped result returns under request code 60.
        startActivityForResult(RxActivity.createIntent(this, sourceUri), 60);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only RESULT_OK results are handled, and each code that reads data returns early when the
        // Intent is null.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                // The returned Intent carries a serialized Template, which replaces the current
                // one and is shown with rescaling.
                case 1:
                    if (data == null) return;

                    show(template = (Template) data.getSerializableExtra("template"));
                    break;
                case 2:    //扫码
                    if (data == null) return;
                    String str = data.getStringExtra("no");
                    // With permissiontype 2 (scan to insert), the scanned text becomes a new type
                    // 2 element using the stored size and symbology. Otherwise it fills the open
                    // code dialog.
                    if (permissiontype == 2)  //扫码插入
                    {
                        image(2, str, qrwidth, qrheight, barcodetype, null);
                    } else
                    {

                        inputDialogQrcode.setContentValue(str);
                    }

                    break;
                // Only the returned id is used; it updates the open settings dialog, if any.
                case 10:   //模版类型
                    if (data == null) return;
                    String name = data.getStringExtra("name");
                    int id = data.getIntExtra("id", 1);

                    if (null != settingDialog)
                    {
                        settingDialog.setId(id);
                    }
                    break;
                // The icon URL becomes the element's content. savePic with type 1 gives it a fixed
                // 64 × 64 size and stores no image data.
                case 8:   //插入图标
                    if (data == null) return;
                    String imageUrl = data.getStringExtra("url");
                    Bitmap yuan = LruImageLoader.getInstance().getimagesourceBitmap(imageUrl);
                    PrintModelModel imageModel = init(3, 0, "");
                    imageModel.setContentvalue(imageUrl);
                    savePic(yuan, 1, imageModel);
                    break;
                case 5:   //文字数据库字段
                    if (data == null) return;
                    String no = data.getStringExtra("no");
                    mInputTempTextDialog.setText(no);
                    break;

                case 18:   //模版与商品关联
                    if (data == null) return;
                    String guid = data.getStringExtra("guid");
                    if (template != null)
                    {
                        GoodTempActivity.start(this, guid, template.tguid, template.imgurl, template.getTypeid());
                    }
                    break;
                case 3:   //条码数据库字段
                    if (data == null) return;
                    String no2 = data.getStringExtra("no");
                    inputDialogQrcode.setContentValue(no2);
                    break;
                // A document URI from the downloads provider with a numeric id is turned into a
                // content URI under the public downloads path by appending that id. Other URIs are
                // passed to the crop screen unchanged.
                case 244://  相册
                    if (data == null)
                    {
                        return;
                    }
                    Uri sourceUri = data.getData();
                    if (DocumentsContract.isDocumentUri(this, sourceUri))
                    {
                        //如果是document类型的Uri，则通过document id处理
                        String docId = DocumentsContract.getDocumentId(sourceUri);
                        if (!"com.android.providers.media.documents".equals(sourceUri.getAuthority())
                                && "com.android.providers.downloads.documents".equals(sourceUri.getAuthority()) && docId.matches("\\d+"))
                        {
                            sourceUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                        }
                    }
                    savePicUri(sourceUri);

                    break;

                // The camera wrote to imageFileUri, so that URI goes to the crop screen; the
                // returned Intent is not read.
                case 44:    //拍照
                    //保存图片
                    if (imageFileUri != null) savePicUri(imageFileUri);
                    break;
                // The cropped picture's URI is read from the "uri" extra and uploaded.
                case 60://  裁剪返回
                    if (data == null)
                    {
                        return;
                    }
                    Uri uri = data.getParcelableExtra("uri");//获取缩放的图片
                    savePic(uri);

                    break;
                // The picked image's path is resolved differently before and after Android 4.4,
                // then compressed to a bitmap and inserted with its own pixel size.
                case 144:    //相册
                    if (data == null)
                    {
                        return;
                    }
                    String imagePath = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    {
                        imagePath = ImgUtil.getInstance().handleImageOnKitKat(activity, data);
                    } else
                    {
                        imagePath = ImgUtil.getInstance().handleImageBeforeKitKat(activity, data);
                    }
                    Bitmap bitmap = PictureAddNetwork.compressImageBitmap(imagePath, imagePath, 50, 150);
                    PrintModelModel printModelModel = init(3, 0, "");
                    printModelModel.isline = false;
                    savePic(bitmap, 0, printModelModel);

                    break;
            }
        }
    }


    /**
     * Adds a picture element. Type 1 gets a fixed 64 × 64 size and no image data. Any other type
     * takes the bitmap's pixel size and stores the bitmap as Base64 with DEFAULT flags, which
     * inserts line breaks.
     */
    private void savePic(Bitmap a, int type, PrintModelModel printModelModel)
    {
        if (type == 1)
        {
            printModelModel.setWidth(64);
            printModelModel.setHeight(64);
        } else
        {

            printModelModel.setWidth(100);
            printModelModel.setHeight(100);
            byte[] byteArray = ToolPicture.getInstance().toBtyeArray(a);
            printModelModel.setWidth(a.getWidth());
            printModelModel.setHeight(a.getHeight());

            printModelModel.setImgDataBase(Base64.encodeToString(byteArray, Base64.DEFAULT));
        }
        back = 1;
        printModelModel.isline = true;
        printModelModels.add(printModelModel);
        // As with other insertions, single mode makes the new last element the selection and
        // removes the other highlights, while multi mode appends it to indexArray.
        if (llshow == -1)
        {
            alpha(1.0f);
            indexpostion = printModelModels.size() - 1;
            if (indexpostion != 0)
            {
                for (int i = 0; i < indexpostion; i++)
                {
                    printModelModels.get(i).isline = false;
                }
            }
        } else
        {
            if (indexArray == null)
            {
                indexArray = new ArrayList<>();
            }
            indexArray.add(printModelModel);
        }
        drawCancle2(template.getWidth(), template.getHeight());
    }


    //=============扫描


    /**
     * 6.0版本以上调取权限 返回结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Only results with request code 123 are handled. If any permission is denied, nothing
        // more happens. When all are granted, the action that asked for them is run again, chosen
        // by permissiontype.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123)
        {
            int position = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0)
            {
                return;
            }
            for (int i = 0; i < grantResults.length; i++)
            {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                {//有权限被拒绝
                    position = i;
                    break;
                }
            }

            // The first denied permission ends the flow without retrying; the user must start the
            // action again.
            if (position != -1)
            {
                String permission = permissions[position];
                return;
            }

            switch (permissiontype)
            {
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
                    picinfo();
                    break;
            }
        }
    }

    /**
     * Set before calling pic(), camera() or picinfo(), so that the right step resumes after a
     * permission grant. It also decides whether a scan result under request code 2 inserts an
     * element or fills the dialog.
     */
    private int permissiontype = 0;//权限请求类型  1 图片 2扫码插入 3对话框扫码  4拍照生成模版

    private void camera()
    {

        // With camera permission the scanning screen opens and its result arrives under request
        // code 2. Without it the permission is requested, and the retry happens in
        // onRequestPermissionsResult.
        boolean c = PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA);
        if (c)
        {
            GoodsAddSufaceViewActivity.start(activity, 2);
        } else
        {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.CAMERA});
        }
    }

    /**
     * 调用系统方法取值
     **/
    private void pic()
    {
        // The gallery picker opens only when both storage permissions are held, and its result
        // arrives under request code 144.
        boolean b = PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean c = PermissionMUtil.checkMPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (b && c)
        {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 144);
        } else
        {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    @Override
    public void destroy()
    {
        // Releases the canvas helper's resources, then resets the editor's fields to zero or null;
        // llshow and indexpostion are set to 0 here.
        super.destroy();
        tag = 0;
        CanvasBitmap instance = this.instance;
        if (instance != null)
        {
            instance.destory();
        }
        activity = null;
        printModelModels = null;
        allwidth = 0;
        allHeight = 0;
        templateFontList = null;
        fragments = null;
        settingDialog = null;
        oldpos = 0;
        mlist = null;
        scalex = 0.0f;
        llshow = 0;
        indexpostion = 0;
        indexArray = null;
        codetype = 0;
        mInputTempTextDialog = null;
        printModelModel = null;
        draw = 0;
        inputDialogQrcode = null;
        qrwidth = 0;
        qrheight = 0;
        barcodetype = 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast()
    {
        return false;
    }


    @Override
    public void resume()
    {

    }

    @Override
    public int setMenuResId()
    {
        return 0;
    }


}
