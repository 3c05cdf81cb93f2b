/*
 * Asks for one line of text under a title, with sure and cancel text views; getText returns the
 * entry trimmed. A title set before onCreate is kept in text and applied there, and each onStart
 * makes the content view visible and toggles the keyboard. Both buttons go to optional listeners
 * and fade the dialog out when none is set. Closing plays the fade-out, then posts the base cancel
 * or dismiss chosen by mCloseFromCancel.
 */
package cn.dradafen.base.hd.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.dradafen.base.utils.OptAnimationLoader;
import cn.dradafen.label.R;

public class InputiCodeDialog extends Dialog implements View.OnClickListener {

    public static final int NORMAL_TYPE = 0;
    private OnCustomDialogClickListener mOkClickListener;
    private OnCustomDialogClickListener mDBClickListener;
    private EditText et_dialog;
    private TextView tv_title;
    private String text;
    private TextView tv_sure;
    private TextView tv_cancle;


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            if (mOkClickListener != null) {
                mOkClickListener.onClick(this);
            } else {
                dismissWithAnimation();
            }
        } else if (v.getId() == R.id.tv_cancle) {
            // The cancel listener is stored in mDBClickListener through setCancleClickListener.
            if (mDBClickListener != null) {
                mDBClickListener.onClick(this);
            } else {
                dismissWithAnimation();
            }
        }
    }

    public interface OnCustomDialogClickListener {
        void onClick(InputiCodeDialog dialog);
    }

    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    private View mDialogView;
    private boolean mCloseFromCancel;
    private Context context;

    public InputiCodeDialog(Context context) {
        this(context, NORMAL_TYPE);
        this.context = context;
    }


    /**
     * Callable before onCreate, since the title is kept in text and shown there; a null title is
     * passed to the view as it is.
     */
    public InputiCodeDialog setTitleText(String titleText) {
        this.text = titleText;
        if (tv_title != null) {
            tv_title.setText(titleText);
        }
        return this;
    }

    /**
     * Tapping outside does not close this dialog, while the back key still cancels it through the
     * fade-out. The int argument is ignored.
     */
    public InputiCodeDialog(Context context, int i) {
        super(context, R.style.custom_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);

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
                // Content view left GONE after the fade; onStart makes it visible on the next
                // show.
                mDialogView.setVisibility(View.GONE);
                // Posted so the base close runs after this callback; the overridden cancel is
                // bypassed since it would only restart the fade.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCloseFromCancel) {
                            InputiCodeDialog.super.cancel();
                        } else {
                            InputiCodeDialog.super.dismiss();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_icodehd);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        et_dialog = findViewById(R.id.et_dialog);
        tv_title = findViewById(R.id.tv_title);
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_sure = findViewById(R.id.tv_sure);
        tv_cancle.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        // Applies a title stored before the views existed.
        setTitleText(text);

    }

    public String getText() {
        // Trims surrounding spaces, so "  ab " returns "ab"; et_dialog exists only after onCreate.
        return et_dialog.getText().toString().trim();
    }

    /**
     * 隐藏软键盘
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Handles touches that no view in the dialog consumes and hides the focused view's
        // keyboard.
        if (getCurrentFocus() != null) {
            ((InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);}
        return super.onTouchEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();

        mDialogView.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the keyboard on every show, not just the first, and STATE_VISIBLE asks for it
        // when the window gains focus; ADJUST_PAN keeps the focused field in view.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * 确认按钮的监听
     *
     * @param okListener 监听类
     * @return
     */
    public InputiCodeDialog setOkClickListener(OnCustomDialogClickListener okListener) {
        this.mOkClickListener = okListener;
        return this;
    }

    public InputiCodeDialog setCancleClickListener(OnCustomDialogClickListener mDBClickListener) {
        this.mDBClickListener = mDBClickListener;
        return this;
    }


    @Override
    public void cancel() {
        // The back key ends here and fades out before the base cancel.
        dismissWithAnimation(true);
    }


    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }

    private void dismissWithAnimation(boolean fromCancel) {
        mCloseFromCancel = fromCancel;
        // Needs mDialogView from onCreate; the flag decides which base close runs when the fade
        // ends.
        mDialogView.startAnimation(mModalOutAnim);
    }

    @Override
    public void dismiss() {
        // Closes immediately with no fade, and is also reached from Dialog.cancel at the end of
        // the fade-out; the keyboard is hidden only if a TextView holds focus.
        View v = getCurrentFocus();
        if (v instanceof TextView) {
            InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        super.dismiss();
    }

}
