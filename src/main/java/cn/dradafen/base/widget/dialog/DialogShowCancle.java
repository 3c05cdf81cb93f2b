/*
 * Builds a yes/no dialog from the dialog_showcancle layout, whose three clickable views all report
 * to the one onClick here. The setters return the dialog so a caller can chain them before show().
 * onClick picks the listener stored for the tapped view. A listener gets the dialog and must
 * dismiss it itself, while a view with no listener just closes the dialog.
 */
package cn.dradafen.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.label.R;

/**
 * Question dialog with a confirm and a cancel button, and a close icon that setshow(true) shows.
 * Each goes to its listener when one is set, and otherwise just closes the dialog.
 */
public class DialogShowCancle extends Dialog implements View.OnClickListener {

    public interface OnCustomDialogClickListener {
        void onClick(DialogShowCancle dialog);
    }

    private final TextView tv_dialog_title;
    private final Button btn_dialog_confirm;
    private final Button btn_dialog_cancle;
    private final ImageView iv_remark_dialog_cancer;
    /**
     * Each of these may be null, and the matching view then simply closes the dialog, so setting a
     * listener back to null returns to that behaviour.
     */
    private OnCustomDialogClickListener mConfirmClickListener;
    private OnCustomDialogClickListener mCancerClickListener;
    private OnCustomDialogClickListener mCancerImageClickListener;

    public DialogShowCancle(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_showcancle);
        tv_dialog_title = findViewById(R.id.tv_dialog_title);
        btn_dialog_confirm = findViewById(R.id.btn_dialog_confirm);
        btn_dialog_cancle = findViewById(R.id.btn_dialog_cancle);
        iv_remark_dialog_cancer = findViewById(R.id.iv_remark_dialog_cancer);
        btn_dialog_confirm.setOnClickListener(this);
        btn_dialog_cancle.setOnClickListener(this);
        iv_remark_dialog_cancer.setOnClickListener(this);
    }

    public DialogShowCancle setTitleText(CharSequence title) {
        tv_dialog_title.setText(title);
        return this;
    }

    /**
     * The title, and the texts of the confirm and the cancel button.
     */
    public DialogShowCancle setTitleText(CharSequence title, String confirmText, String cancelText) {
        btn_dialog_confirm.setText(confirmText);
        btn_dialog_cancle.setText(cancelText);
        // Delegates to the one-argument form so the title is set in one place and the same chained
        // dialog comes back.
        return setTitleText(title);
    }

    public DialogShowCancle setConfirmClickListener(OnCustomDialogClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public DialogShowCancle setCancerClickListener(OnCustomDialogClickListener listener) {
        mCancerClickListener = listener;
        return this;
    }

    public DialogShowCancle setmCancerImageClickListener(OnCustomDialogClickListener listener) {
        mCancerImageClickListener = listener;
        return this;
    }

    /**
     * Shows or hides the close icon.
     */
    public DialogShowCancle setshow(boolean show) {
        iv_remark_dialog_cancer.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, and anything that is neither button is taken as the close
        // icon, the only other view given this listener in the constructor.
        OnCustomDialogClickListener listener = v == btn_dialog_confirm ? mConfirmClickListener
                : v == btn_dialog_cancle ? mCancerClickListener : mCancerImageClickListener;
        // A listener keeps the dialog open until it calls dismiss itself, while a tapped view with
        // no listener closes it here.
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }
}
