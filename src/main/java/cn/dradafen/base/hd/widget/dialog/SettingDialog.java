/*
 * A modal Android dialog for editing a Template's name, size, column count, spacing, thickness,
 * direction, category and command flag, writing changes straight into the Template object passed
 * to the constructor. onCreate, which runs during the first show(), binds the layout views, fills
 * them from the template and loads the user's category list from ToolFile. The +/- buttons and
 * direction tabs change the template at once, while typed values reach it only when the confirm or
 * cancel button is pressed with a registered listener. Callers react through the
 * OnCustomDialogClickListener setters, and cancel or dismissWithAnimation closes the dialog after
 * a slide-out animation.
 */
package cn.dradafen.base.hd.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.LBCateList;
import cn.dradafen.base.modle.Template;
import cn.dradafen.base.utils.OptAnimationLoader;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.widget.edittext.ClearEditText;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class SettingDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View mDialogView;
    /**
     * Slide-in animation loaded in the constructor; it is not started anywhere in this class.
     */
    private AnimationSet mModalInAnim;//模态对话框显示动画
    /**
     * Slide-out animation; its end listener hides the content view and then closes the dialog, so
     * every animated close goes through it.
     */
    private AnimationSet mModalOutAnim;//模态对话框消失动画

    /**
     * Set by dismissWithAnimation and read when the out animation ends, to choose Dialog.cancel
     * (true) or Dialog.dismiss (false).
     */
    private boolean mCloseFromCancel;
    private OnCustomDialogClickListener onFontClick;
    /**
     * Called by the btn_dialog_cancle button, not by a camera view.
     */
    private OnCustomDialogClickListener mCarmerClickListerner;
    private OnCustomDialogClickListener mPicClickListener;
    private OnCustomDialogClickListener mConfirmClickListener;
    private TextView btn_dialog_cancle, btn_dialog_confirm;
    private Template template;
    private LinearLayout ll_recede_num, ll_add_num, ll_recede_space, ll_add_space, ll_recede_th, ll_add_th;
    private ImageView iv_close;
    private TextView spinner_type, tv_or1, tv_or2, tv_type;
    private View iv_select;
    public static final int NORMAL_TYPE = 0;
    private ToggleButton tg_iscmd;
    private ClearEditText cet_name, cet_width, cet_height, cet_linum, cet_space, cet_th;
    private ArrayList<String> templateFontList;
    /**
     * User name read in showtext; it prefixes the ToolFile key for the category list, and setId
     * reuses it, so setId works only after onCreate has run.
     */
    private String phone;

    /**
     * Each setter returns this, so listeners can be chained after the constructor.
     */
    public SettingDialog setOnFontClick(OnCustomDialogClickListener onFontClick) {
        this.onFontClick = onFontClick;
        return this;
    }

    public SettingDialog setmCarmerClickListerner(OnCustomDialogClickListener mCarmerClickListerner) {
        this.mCarmerClickListerner = mCarmerClickListerner;
        return this;
    }

    public SettingDialog setmPicClickListener(OnCustomDialogClickListener mPicClickListener) {
        this.mPicClickListener = mPicClickListener;
        return this;
    }

    public SettingDialog setmConfirmClickListener(OnCustomDialogClickListener mConfirmClickListener) {
        this.mConfirmClickListener = mConfirmClickListener;
        return this;
    }

    /**
     * Stores the template reference itself, so the dialog's edits are visible to the caller
     * through that same object and through getTemplate.
     */
    public SettingDialog(Context context, Template template, ArrayList<String> templateFontList) {
        this(context, NORMAL_TYPE);
        this.templateFontList = templateFontList;
        this.template = template;
    }

    /**
     * 初始化一个空白的Dialog
     */
    public SettingDialog(Context context, int type) {
        // Outside touches do not close the dialog, but the back key does, and through the cancel
        // override it plays the out animation first.
        super(context, R.style.custom_dialog);
        this.context = context;

        setCancelable(true);
        setCanceledOnTouchOutside(false);

        mModalInAnim = (AnimationSet) OptAnimationLoader.getInstance().loadAnimation(context, R.anim.dialogslide_in_bottom);
        mModalOutAnim = (AnimationSet) OptAnimationLoader.getInstance().loadAnimation(context, R.anim.dialogslide_out_bottom);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            // Hides the content first so it does not flash back for a frame between the animation
            // ending and the window closing.
            @Override
            public void onAnimationEnd(Animation animation) {
                mDialogView.setVisibility(View.GONE);
                // Closing is posted to the view's message queue instead of being done inside the
                // animation callback. It calls the Dialog superclass methods directly, so the
                // keyboard hiding in this class's dismiss override does not run on this path.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCloseFromCancel) {
                            SettingDialog.super.cancel();
                        } else {
                            SettingDialog.super.dismiss();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void show() {
        // super.show() triggers onCreate on the first call, which assigns mDialogView, so that
        // field must not be touched before this line.
        super.show();
        // Restores visibility, because the out animation leaves the content GONE, so a reused
        // dialog would otherwise show an empty window.
        mDialogView.setVisibility(View.VISIBLE);
        Window dialogwindow = getWindow();
        dialogwindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogwindow.getAttributes();
        // Stretches the window to full screen width; the height stays as the style defines it.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        //将属性设置给窗体
        dialogwindow.setAttributes(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dialog.onTouchEvent gets only touches no child view consumed, so tapping empty dialog
        // space closes the keyboard of whichever field has focus.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_setting);
        // The content frame of the decor view is the view the slide animations run on.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        iv_select = findViewById(R.id.iv_select);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        cet_name = findViewById(R.id.cet_name);
        cet_width = findViewById(R.id.cet_width);
        cet_height = findViewById(R.id.cet_height);
        cet_linum = findViewById(R.id.cet_linum);
        cet_space = findViewById(R.id.cet_space);
        cet_th = findViewById(R.id.cet_th);
        ll_recede_num = findViewById(R.id.ll_recede_num);
        ll_add_num = findViewById(R.id.ll_add_num);
        ll_recede_space = findViewById(R.id.ll_recede_space);
        ll_add_space = findViewById(R.id.ll_add_space);
        ll_recede_th = findViewById(R.id.ll_recede_th);
        ll_add_th = findViewById(R.id.ll_add_th);
        tv_or1 = findViewById(R.id.tv_or1);
        tv_or2 = findViewById(R.id.tv_or2);
        tv_type = findViewById(R.id.tv_type);
        btn_dialog_cancle = (TextView) findViewById(R.id.btn_dialog_cancle);
        btn_dialog_confirm = (TextView) findViewById(R.id.btn_dialog_confirm);
        iv_select.setOnClickListener(this);
        ll_recede_num.setOnClickListener(this);
        ll_add_num.setOnClickListener(this);
        ll_recede_space.setOnClickListener(this);
        ll_add_space.setOnClickListener(this);
        ll_recede_th.setOnClickListener(this);
        ll_add_th.setOnClickListener(this);
        tv_or1.setOnClickListener(this);
        tv_or2.setOnClickListener(this);
        btn_dialog_cancle.setOnClickListener(this);
        btn_dialog_confirm.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        spinner_type = findViewById(R.id.spinner_type);
        tg_iscmd = findViewById(R.id.tg_iscmd);
        // Runs before the toggle's listener is attached, so the initial setChecked does not go
        // through that listener.
        showtext();
        tg_iscmd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (template != null) {
                    // Only the toggle writes iscmd back to the template; the confirm path does not
                    // read the toggle.
                    template.iscmd = isChecked;
                }
            }
        });
        // A list passed to the constructor is applied here, because spinner_type did not exist
        // when the constructor ran.
        if (templateFontList != null) {
            setTemplateFontList(templateFontList);
        }
        spinner_type.setOnClickListener(this);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles keyboard visibility and then asks for a visible keyboard with pan mode, so the
        // window shifts up instead of resizing when a field gets focus.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);//切换输入法显示状态
        //显示软键盘，窗口平移而不改变布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Stores the list and shows the template's fonttype in spinner_type. Before onCreate that view
     * is null, so the call only stores the list. The list itself is not read anywhere in this
     * class.
     */
    public void setTemplateFontList(ArrayList<String> templateFontList) {
        this.templateFontList = templateFontList;
        if (spinner_type != null) {
            spinner_type.setText(template.fonttype);
        }
    }

    /**
     * Copies the template into the fields, with numbers turned into text by string concatenation,
     * then resolves the category label.
     */
    private void showtext() {
        cet_name.setText(template.getName());
        cet_linum.setText("" + template.getColcount());
        cet_width.setText("" + template.getWidth());
        cet_height.setText("" + template.getHeight());
        cet_th.setText("" + template.getThickness());
        cet_space.setText("" + template.getSpace());
        tg_iscmd.setChecked(template.iscmd);
        showDir();
        phone = ToolFile.getString("sp_user_name");
        // The category list is a JSON array in ToolFile stored under the user name followed by
        // "lbCateListArrayList", and ToolGson turns it into LBCateList objects.
        String listjson = ToolFile.getString(phone + "lbCateListArrayList");
        ArrayList<LBCateList> lbCateLists = ToolGson.getInstance().jsonToList(listjson, LBCateList.class);
        for (int i = 0, len = lbCateLists.size(); i < len; i++) {
            LBCateList lbCateList = lbCateLists.get(i);
            // Matches on the string cateid and stops at the first hit; with no match, tv_type
            // keeps its layout text.
            if (lbCateList.getCateid().equals(template.getCateid())) {
                tv_type.setText(lbCateList.getName());
                break;
            }
        }
        spinner_type.setText("" + template.fonttype);
    }

    @Override
    public void cancel() {
        dismissWithAnimation(true);
    }

    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }

    /**
     * fromCallback only decides which superclass close runs once the animation ends; the animation
     * is identical both ways.
     */
    private void dismissWithAnimation(boolean fromCallback) {
        mCloseFromCancel = fromCallback;
        mDialogView.startAnimation(mModalOutAnim);
    }

    /**
     * Direction true highlights tv_or1 with white text on the bg_1577ff_line_9e background and
     * gives tv_or2 the plain shap_eee_1_white style; false swaps the two.
     */
    private void showDir() {
        boolean direction = template.isDirection();
        tv_or1.setTextColor(context.getResources().getColor(direction ? R.color.white : R.color.textc6));
        tv_or2.setTextColor(context.getResources().getColor(direction ? R.color.textc6 : R.color.white));
        tv_or1.setBackgroundResource(direction ? R.drawable.bg_1577ff_line_9e : R.drawable.shap_eee_1_white);
        tv_or2.setBackgroundResource(direction ? R.drawable.shap_eee_1_white : R.drawable.bg_1577ff_line_9e);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Goes through the dismiss override, so the keyboard is hidden, but with no out
                // animation.
                dismiss();
                break;
            case R.id.iv_select:
                // Each listener-backed button falls back to an animated dismiss when its listener
                // is not set.
                if (mPicClickListener != null) {
                    mPicClickListener.onClick(v, this);
                } else {
                    dismissWithAnimation();
                }
                break;
            case R.id.btn_dialog_cancle:
                // With a listener set, this path copies the form into the template the same way
                // the confirm branch does, then calls the listener.
                if (mCarmerClickListerner != null) {
                    String name = cet_name.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        // An empty name only shows a message: nothing is copied into the template,
                        // but the listener below is still called.
                        ToolDialog.dialogShow((BaseActivity) context, "请填写名称");
                    }
                    if (!TextUtils.isEmpty(name)) {
                        template.setName(name);
                        String width = cet_width.getText().toString().trim();
                        // Empty numeric fields become 0, except the column count, which becomes 1.
                        // Any other text must parse as an int.
                        if (width.equals("")) {
                            template.setWidth(0);
                        } else {
                            template.setWidth(Integer.parseInt(width));
                        }
                        String height = cet_height.getText().toString().trim();
                        if (height.equals("")) {
                            template.setHeight(0);
                        } else {
                            template.setHeight(Integer.parseInt(height));
                        }
                        String th = cet_th.getText().toString().trim();
                        if (th.equals("")) {
                            template.setThickness(0);
                        } else {
                            template.setThickness(Integer.parseInt(th));
                        }
                        String linum = cet_linum.getText().toString().trim();
                        if (linum.equals("")) {
                            template.setColcount(1);
                        } else {
                            template.setColcount(Integer.parseInt(linum));
                        }
                        String space = cet_space.getText().toString().trim();
                        if (space.equals("")) {
                            template.setSpace(0);
                        } else {
                            template.setSpace(Integer.parseInt(space));
                        }
                    }
                    mCarmerClickListerner.onClick(v, this);
                } else {
                    dismissWithAnimation();
                }
                break;
            case R.id.btn_dialog_confirm:
                // Same copy-back as the cancel button: name, width, height, thickness, column
                // count and spacing, in that order.
                if (mConfirmClickListener != null) {
                    String name = cet_name.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToolDialog.dialogShow((BaseActivity) context, "请填写名称");
                    }
                    if (!TextUtils.isEmpty(name)) {
                        template.setName(name);
                        String width = cet_width.getText().toString().trim();
                        if (width.equals("")) {
                            template.setWidth(0);
                        } else {
                            template.setWidth(Integer.parseInt(width));
                        }
                        String height = cet_height.getText().toString().trim();
                        if (height.equals("")) {
                            template.setHeight(0);
                        } else {
                            template.setHeight(Integer.parseInt(height));
                        }
                        String th = cet_th.getText().toString().trim();
                        if (th.equals("")) {
                            template.setThickness(0);
                        } else {
                            template.setThickness(Integer.parseInt(th));
                        }
                        String linum = cet_linum.getText().toString().trim();
                        if (linum.equals("")) {
                            template.setColcount(1);
                        } else {
                            template.setColcount(Integer.parseInt(linum));
                        }
                        String space = cet_space.getText().toString().trim();
                        if (space.equals("")) {
                            template.setSpace(0);
                        } else {
                            template.setSpace(Integer.parseInt(space));
                        }
                    }
                    // Runs whether or not the name was empty, so the listener has to decide
                    // whether to close the dialog.
                    mConfirmClickListener.onClick(v, this);
                } else {
                    dismissWithAnimation();
                }
                break;
            case R.id.ll_recede_num:
                // The +/- buttons start from the value in the template, not from the text field.
                // For example, if the template holds 2 and the user typed 5, pressing + gives 3
                // and overwrites the 5.
                int colcount = template.getColcount();
                // Column count never steps below 1 here, and the add buttons have no upper limit.
                if (colcount == 1) {
                    break;
                }
                colcount--;
                template.setColcount(colcount);
                cet_linum.setText("" + colcount);
                break;
            case R.id.ll_add_num:
                colcount = template.getColcount();
                colcount++;
                template.setColcount(colcount);
                cet_linum.setText("" + colcount);
                break;
            case R.id.ll_recede_space:
                int space = template.getSpace();
                // Spacing and thickness also stop at 1. For example, spacing 3 goes to 2, then 1,
                // and then no further, yet an empty field on confirm still stores 0.
                if (space <= 1) {
                    break;
                }
                space--;
                template.setSpace(space);
                cet_space.setText("" + space);
                break;
            case R.id.ll_add_space:
                space = template.getSpace();
                space++;
                template.setSpace(space);
                cet_space.setText("" + space);
                break;
            case R.id.ll_recede_th:
                int th = template.getThickness();
                if (th <= 1) {
                    break;
                }
                th--;
                template.setThickness(th);
                cet_th.setText("" + th);
                break;
            case R.id.ll_add_th:
                th = template.getThickness();
                th++;
                template.setThickness(th);
                cet_th.setText("" + th);
                break;
            case R.id.tv_or1:
                // The direction tabs write to the template at once and then refresh both tab
                // styles.
                template.setDirection(true);
                showDir();
                break;
            case R.id.tv_or2:
                template.setDirection(false);
                showDir();
                break;
            case R.id.spinner_type:
                if (onFontClick != null) {
                    onFontClick.onClick(v, this);
                } else {
                    dismissWithAnimation();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callback for the dialog's buttons; it receives the clicked view and this dialog, so the
     * handler can read getTemplate or close the dialog itself.
     */
    public interface OnCustomDialogClickListener {
        void onClick(View view, SettingDialog dialog);
    }

    public Template getTemplate() {
        return template;
    }

    /**
     * Picks a category by the numeric id of an LBCateList, shows its name in tv_type and copies
     * its cateid into the template. An id with no match changes nothing.
     */
    public void setId(int spFont) {
        // Reads the list from ToolFile again instead of caching it, using the phone prefix stored
        // by showtext.
        String listjson = ToolFile.getString(phone + "lbCateListArrayList");
        ArrayList<LBCateList> lbCateLists = ToolGson.getInstance().jsonToList(listjson, LBCateList.class);
        for (int i = 0, len = lbCateLists.size(); i < len; i++) {
            LBCateList lbCateList = lbCateLists.get(i);
            if (lbCateList.getId() == spFont) {
                tv_type.setText(lbCateList.getName());
                template.setCateid(lbCateList.getCateid());
                break;
            }
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden only when the focused view is a TextView, which includes the
        // ClearEditText fields. After that the normal dismiss runs with no animation.
        View focus = getCurrentFocus();
        if (focus instanceof TextView) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        super.dismiss();
    }
}
