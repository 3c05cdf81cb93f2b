package cn.dradafen.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.dradafen.label.R;

/**
 * Message dialog with one button. The button goes to the listener set with setCancerClickListener,
 * or just closes the dialog.
 */
public class DialogShow extends Dialog implements View.OnClickListener {

    public interface OnCustomDialogClickListener {
        void onClick(DialogShow dialog);
    }

    private final View ll_back;
    private final TextView tv_dialog_title;
    private OnCustomDialogClickListener mCancerClickListener;

    public DialogShow(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_show);
        ll_back = findViewById(R.id.ll_back);
        tv_dialog_title = findViewById(R.id.tv_dialog_title);
        findViewById(R.id.btn_dialog_confirm).setOnClickListener(this);
    }

    public DialogShow setTitleText(CharSequence title) {
        tv_dialog_title.setText(title);
        return this;
    }

    public DialogShow setCancerClickListener(OnCustomDialogClickListener listener) {
        mCancerClickListener = listener;
        return this;
    }

    /**
     * Background drawable of the dialog, e.g. a colour telling the kind of message.
     */
    public void setBck(int drawableRes) {
        ll_back.setBackgroundResource(drawableRes);
    }

    @Override
    public void onClick(View v) {
        if (mCancerClickListener != null) {
            mCancerClickListener.onClick(this);
        } else {
            dismiss();
        }
    }
}
