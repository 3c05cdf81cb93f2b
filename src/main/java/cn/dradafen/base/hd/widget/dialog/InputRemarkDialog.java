/*
 * Shows a text field prefilled from the constructor's string, a title, a confirm button, a close
 * icon and a second button that is relabelled "删除" when del is 1. Every constructor other than
 * (Context, int) first runs that one, which loads the fade animations, and then stores the values
 * that onCreate applies later. Those values therefore take effect only if they are set before the
 * dialog is first shown. Closing through cancel or dismissWithAnimation plays the fade-out on the
 * content view. When it ends, the keyboard is hidden, the view is set GONE and the base Dialog
 * cancel or dismiss is posted, chosen by mCloseFromCancel.
 */
package cn.dradafen.base.hd.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.utils.OptAnimationLoader;
import cn.dradafen.label.R;

/**
 * 带确定、取消按钮的备注输入对话框。
 */
public class InputRemarkDialog extends Dialog implements View.OnClickListener {
    private Button btn_remark_dialog_sure;
    private ImageView iv_remark_dialog_cancer;
    /**
     * 确定按钮点击事件
     */
    private OnCustomDialogClickListener mOkClickListener;
    /**
     * 取消按钮点击事件
     */
    private OnCustomDialogClickListener mCancerClickListener;

    private EditText et_dialog_remark;
    private TextView tv_remark_dialog_title;
    private Button btn_remark_dialog_cancle;

    /**
     * Window content view, assigned in onCreate; the fade-out and the visibility reset act on it,
     * so cancel and dismissWithAnimation need onCreate to have run.
     */
    private View mDialogView;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    /**
     * Written by dismissWithAnimation(boolean) and read when the fade-out ends, to pick the base
     * Dialog cancel (true) or dismiss (false).
     */
    private boolean mCloseFromCancel;

    public static final int NORMAL_TYPE = 0;
    private String mTitleText;
    private boolean isselectall = true;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_remark_dialog_sure) {
            if (mOkClickListener != null) {
                mOkClickListener.onClick(this);
            } else {
                dismissWithAnimation();
            }
        } else if (v.getId() == R.id.iv_remark_dialog_cancer) {
            // Closes at once, with no fade, through the overridden dismiss, which hides the
            // keyboard.
            dismiss();
        } else if (v.getId() == R.id.btn_remark_dialog_cancle) {
            // The second button reaches its listener only in delete mode; with del 0, even a set
            // listener is skipped and the dialog just fades out.
            if (mCancerClickListener != null&& del==1) {
                mCancerClickListener.onClick(this);
            } else {
                dismissWithAnimation();
            }
        }
    }


    public interface OnCustomDialogClickListener {
        void onClick(InputRemarkDialog dialog);
    }
    private String hint="";
    String str = "";
    /**
     * Set only by the constructors that take a string; while it is null, closeinput does nothing.
     */
    Context context;
    /**
     * NORMAL_TYPE (0) gives a text keyboard and any other value a numeric one; see setEdit.
     */
    int type=0;
    /**
     * 1 puts the second button in delete mode: it is relabelled in onCreate and routed to
     * mCancerClickListener in onClick.
     */
    int del=0;

    /**
     * The int argument is ignored.
     */
    public InputRemarkDialog(Context context, int i) {
        super(context, R.style.custom_dialog);
        setCancelable(true);
        // The back key and outside taps go through Dialog.cancel, which is overridden below to
        // fade out first.
        setCanceledOnTouchOutside(true);

        mModalInAnim = (AnimationSet) OptAnimationLoader.getInstance()
                .loadAnimation(getContext(), R.anim.dialogfade_in_center);
        mModalOutAnim = (AnimationSet) OptAnimationLoader.getInstance()
                .loadAnimation(getContext(), R.anim.dialogfade_out_center);

        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }


            @Override
            public void onAnimationEnd(Animation animation) {
                closeinput();
                mDialogView.setVisibility(View.GONE);
                // Posting runs the base close after the animation callback has returned, rather
                // than inside it.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCloseFromCancel) {
                            // Calls Dialog.cancel directly, because this.cancel would only start
                            // the fade-out again.
                            InputRemarkDialog.super.cancel();
                        } else {
                            InputRemarkDialog.super.dismiss();
                        }
                    }
                });
            }
        });
    }

    public InputRemarkDialog(Context context, String str,String hint) {
        this(context, NORMAL_TYPE);
        this.hint = hint;
        this.context = context;
        this.str = str;
    }

    public InputRemarkDialog(Context context, String s) {
        this(context, NORMAL_TYPE);
        this.context = context;
        this.str = s;
    }

    public InputRemarkDialog(Context context, String s, boolean isselectall) {
        this(context, NORMAL_TYPE);
        this.isselectall = isselectall;
        this.context = context;
        this.str = s;
    }
    public InputRemarkDialog(Context context, String s,int type) {
        this(context, NORMAL_TYPE);
        this.context = context;
        this.str = s;
        this.type = type;
    }
    public InputRemarkDialog(Context context, String s,int type,int del) {
        this(context, NORMAL_TYPE);
        this.context = context;
        this.str = s;
        this.type = type;
        this.del=del;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_remarkhd);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        btn_remark_dialog_sure = (Button) findViewById(R.id.btn_remark_dialog_sure);
        iv_remark_dialog_cancer = (ImageView) findViewById(R.id.iv_remark_dialog_cancer);
        btn_remark_dialog_cancle = (Button) findViewById(R.id.btn_remark_dialog_cancle);
        et_dialog_remark = (EditText) findViewById(R.id.et_dialog_remark);
        tv_remark_dialog_title = (TextView) findViewById(R.id.tv_remark_dialog_title);
        btn_remark_dialog_sure.setOnClickListener(this);
        iv_remark_dialog_cancer.setOnClickListener(this);
        btn_remark_dialog_cancle.setOnClickListener(this);

        if (del==1) {
            btn_remark_dialog_cancle.setText("删除");
        }

        // Reapplies a title set before the views existed, when setTitleText could only store it.
        setTitleText(mTitleText);
        // An empty hint leaves the layout's own hint in place.
        if(!hint.equals("")){
            et_dialog_remark.setHint(hint);
        }
        // Runs after the field lookup so that setEdit's null check passes; a null str leaves the
        // field and its input type as the layout defines them.
        setEdit(str);

        if (isselectall) {
            et_dialog_remark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap rewrites the field with its current text and selects all of it, so
                    // typing replaces the whole value.
                    et_dialog_remark.setText(et_dialog_remark.getText().toString());
                    et_dialog_remark.selectAll();
                }
            });
        }
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the keyboard, and STATE_VISIBLE asks for it when the window gains focus;
        // ADJUST_PAN pans the window so the focused field stays in view.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fade-out leaves this view GONE, so without this reset a dialog shown again after
        // closing would stay blank.
        mDialogView.setVisibility(View.VISIBLE);
    }
    private void setEdit(String s) {
        // Example: type 1 and s "12" give a numeric keyboard, the text "12" and the cursor at
        // index 2, after the last character.
        if(s!=null&&et_dialog_remark!=null){
            if(type!=NORMAL_TYPE){
                et_dialog_remark.setInputType(InputType.TYPE_CLASS_NUMBER);//设置以数字键盘显示
            }else {
                et_dialog_remark.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            et_dialog_remark.setText(s);
            et_dialog_remark.setSelection(et_dialog_remark.getText().toString().length());
        }
    }
    /**
     * 获取当前弹出窗口中EditText
     *
     * @return
     */
    public EditText getEt_dialog_remark() {
        return et_dialog_remark;
    }

    public TextView getTv_remark_dialog_title() {
        return tv_remark_dialog_title;
    }

    /**
     * 设置标题文字
     *
     * @return
     */
    public InputRemarkDialog setTitleText(String titleText) {
        // The title is stored even when the view is missing or titleText is null; a null title
        // leaves the shown text unchanged.
        this.mTitleText = titleText;
        if (tv_remark_dialog_title != null && titleText != null) {
            tv_remark_dialog_title.setText(titleText);
        }
        return this;
    }


    /**
     * 确认按钮的监听
     *
     * @param okListener 监听类
     * @return
     */
    public InputRemarkDialog setOkClickListener(OnCustomDialogClickListener okListener) {
        this.mOkClickListener = okListener;
        return this;
    }

    public InputRemarkDialog setCancerClickListener(OnCustomDialogClickListener cancerListener) {
        this.mCancerClickListener = cancerListener;
        return this;
    }

    @Override
    public void cancel() {
        // Replaces the instant cancel with the fade-out; passing true makes the end of the
        // animation call Dialog.cancel.
        dismissWithAnimation(true);
    }


    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }

    private void dismissWithAnimation(boolean fromCancel) {
        mCloseFromCancel = fromCancel;
        mDialogView.startAnimation(mModalOutAnim);
    }

    @Override
    public void dismiss() {
        // Closes immediately with no fade; Dialog.cancel also ends here after the fade-out.
        closeinput();
        super.dismiss();
    }

    private void closeinput() {
        // Needs context and an attached window token; on the fade-out path it runs before the
        // window is removed, while the token still exists.
        if (et_dialog_remark != null && context != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (et_dialog_remark.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(et_dialog_remark
                        .getWindowToken(), 0);
            }
        }
    }
}
