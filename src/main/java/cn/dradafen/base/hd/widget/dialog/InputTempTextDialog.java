/*
 * Edits a PrintModelModel's text, font size, inverse flag, font style and font type, using the
 * model passed to the constructor. The model fills the views: the style and type labels once in
 * onCreate, and the text, size and inverse toggle on every onStart. getMo copies the fields back
 * into that same object and returns it. Confirm and tv_db call their listeners with type 0 and 1
 * and a null view, while the style and type labels call theirs with 3 and 4 and the tapped label.
 * Closing fades the content view out and then calls the base cancel or dismiss chosen by
 * mCloseFromCancel.
 */
package cn.dradafen.base.hd.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.dradafen.base.modle.PrintModelModel;
import cn.dradafen.base.utils.OptAnimationLoader;
import cn.dradafen.label.R;

public class InputTempTextDialog extends Dialog implements View.OnClickListener {
    private Button btn_remark_dialog_sure;
    private OnCustomDialogClickListener mOkClickListener;
    private OnCustomDialogClickListener mDBClickListener;
    private OnCustomDialogClickListener onStyleClick;
    private OnCustomDialogClickListener onFontClick;
    private EditText et_dialog_size;
    private View mDialogView;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    private boolean mCloseFromCancel;
    private ToggleButton tg_isInverse;
    public static final int NORMAL_TYPE = 0;
    private EditText et_dialog_text;
    private Context context;
    /**
     * Must be non-null before the dialog is shown, since spinner, onStart and getMo read it; the
     * (Context, int) constructor alone leaves it null.
     */
    private PrintModelModel mo;
    private TextView tv_db,spinner_style,spinner_type;

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_remark_dialog_sure) {
            if (mOkClickListener != null) {
                mOkClickListener.onClick(this,null,0);
            } else {
                dismissWithAnimation();
            }
        } else if (i == R.id.tv_db) {
            if (mDBClickListener != null) {
                mDBClickListener.onClick(this,null,1);
            } else {
                dismissWithAnimation();
            }
        }
    }

    public interface OnCustomDialogClickListener {
        void onClick(InputTempTextDialog dialog, TextView view, int type);
    }

    public InputTempTextDialog(Context context, PrintModelModel s) {
        this(context, NORMAL_TYPE);
        mo = s;
        this.context = context;
    }
    /**
     * Writes the field values into mo and returns the same instance, so call it only after
     * onCreate. For size, a blank field gives 17, "24" gives 24, and text that parseInt cannot
     * read throws NumberFormatException.
     */
    public PrintModelModel getMo(){
        mo.setContentvalue(et_dialog_text.getText().toString().trim());
        String s = et_dialog_size.getText().toString()
                .trim();
        if(s.equals("")){
            mo.setFontsize(17);
        }else{
            mo.setFontsize(Integer.parseInt(s));
        }
        mo.setInverse(tg_isInverse.isChecked());
        // Reverses spinner's mapping: the label "正常" stores 1 and any other label stores 2. A
        // model with fontstyle 0 shows "正常" and comes back as 1.
        mo.setFontstyle(spinner_style.getText().toString().equals("正常") ? 1 : 2);
        return mo;
    }
    public void setText(String name) {
        if(et_dialog_text!=null){
            // Appends rather than replaces, keeps mo in step and puts the cursor at the end: "AB"
            // plus "C" gives "ABC" with the cursor at 3. Before onCreate nothing happens.
            String s = et_dialog_text.getText().toString()+name;
            et_dialog_text.setText(s);
            mo.setContentvalue(s);
            et_dialog_text.setSelection(s.length());
        }
    }
    public InputTempTextDialog(Context context, int i) {
        super(context, R.style.custom_dialog);
        setCancelable(true);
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
                // Leaves the content view GONE; onStart sets it visible again on the next show.
                mDialogView.setVisibility(View.GONE);
                // The base close is posted so it runs after this callback returns; the overridden
                // cancel is bypassed because it would restart the fade.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCloseFromCancel) {
                            InputTempTextDialog.super.cancel();
                        } else {
                            InputTempTextDialog.super.dismiss();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_texthd);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        btn_remark_dialog_sure = findViewById(R.id.btn_remark_dialog_sure);
        et_dialog_size = findViewById(R.id.et_dialog_size);
        et_dialog_text = findViewById(R.id.et_dialog_text);
        tv_db = findViewById(R.id.tv_db);
        tg_isInverse = findViewById(R.id.tg_isInverse);
        spinner_style = findViewById(R.id.spinner_style);
        spinner_type = findViewById(R.id.spinner_type);
        // Needs the label views and mo, so it runs after the lookups.
        spinner();
        btn_remark_dialog_sure.setOnClickListener(this);
        tv_db.setOnClickListener(this);

    }

    private void spinner() {
        spinner_style.setText(mo.getFontstyle()==2?"加粗":"正常");
        spinner_style.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStyleClick != null) {
                    onStyleClick.onClick(InputTempTextDialog.this, spinner_style, 3);
                }
            }
        });
        // A null or empty font type is shown as "黑体".
        spinner_type.setText(mo.getFonttype()==null||mo.getFonttype().equals("")?"黑体":mo.getFonttype());
        spinner_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFontClick != null) {
                    onFontClick.onClick(InputTempTextDialog.this, spinner_type, 4);
                }
            }
        });
    }

    /**
     * 隐藏软键盘
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached for touches that no view in the dialog consumes, such as taps on empty areas; it
        // hides the keyboard of whatever holds focus.
        if (getCurrentFocus() != null) {
            ((InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);}
        return super.onTouchEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mDialogView.setVisibility(View.VISIBLE);

        // Refills from mo on each show, so edits not copied back with getMo are replaced; a null
        // content leaves the field's current text.
        if(mo.getContentvalue()!=null){
            et_dialog_text.setText(mo.getContentvalue());
        }
        // The font size is shown as its decimal string; for example, 17 becomes "17".
        et_dialog_size.setText("" + mo.getFontsize());
        tg_isInverse.setChecked(mo.isInverse());
    }

    /**
     * 确认按钮的监听
     *
     * @param okListener 监听类
     * @return
     */
    public InputTempTextDialog setOkClickListener(OnCustomDialogClickListener okListener) {
        this.mOkClickListener = okListener;
        return this;
    }

    public InputTempTextDialog setDBClickListener(OnCustomDialogClickListener mDBClickListener) {
        this.mDBClickListener = mDBClickListener;
        return this;
    }

    public InputTempTextDialog setOnStyleClick(OnCustomDialogClickListener onStyleClick) {
        this.onStyleClick = onStyleClick;
        return this;
    }

    public InputTempTextDialog setOnFontClick(OnCustomDialogClickListener onFontClick) {
        this.onFontClick = onFontClick;
        return this;
    }

    @Override
    public void cancel() {
        // The back key and outside taps land here and fade out before the base cancel.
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
        // Hides the keyboard only when the focused view is a TextView, which includes EditText.
        View v = getCurrentFocus();
        if (v instanceof TextView) {
            InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        super.dismiss();
    }

}
