/*
 * Both buttons share one click handler, which picks the listener by the view that was hit. A
 * listener given for a button takes over from dismissing, so it has to close the dialog itself if
 * the dialog should close. The setters return the dialog so the calls can be chained before show.
 */
package cn.dradafen.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.dradafen.label.R;

/**
 * Tells why a permission is asked before the system asks for it: agree or cancel, each going to
 * its listener, or just closing the dialog.
 */
public class DialogQx extends Dialog implements View.OnClickListener {

    public interface OnCustomDialogClickListener {
        void onClick(DialogQx dialog);
    }

    private final TextView tv_dialog_title;
    private final View tv_agree;
    private OnCustomDialogClickListener mConfirmClickListener;
    private OnCustomDialogClickListener mCancerClickListener;

    public DialogQx(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_qx);
        tv_dialog_title = findViewById(R.id.tv_dialog_title);
        tv_agree = findViewById(R.id.tv_agree);
        tv_agree.setOnClickListener(this);
        // The cancel view is not stored; it only needs to route its clicks here.
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public DialogQx setTitleText(String title) {
        tv_dialog_title.setText(title);
        return this;
    }

    public DialogQx setConfirmClickListener(OnCustomDialogClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public DialogQx setCancerClickListener(OnCustomDialogClickListener listener) {
        mCancerClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the agree view counts as cancel, since the cancel view is the only
        // other one wired to this handler.
        OnCustomDialogClickListener listener = v == tv_agree ? mConfirmClickListener : mCancerClickListener;
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }
}
