/*
 * Builds a confirm/cancel dialog from the dialog_showlist layout, whose body ll_list gets one
 * TextView per line from setArrayList. The two buttons and the close icon all report to onClick
 * here. Confirm and cancel go to their listeners when set. The close icon has no listener of its
 * own, so it closes the dialog. Setters return the dialog for chaining before show().
 */
package cn.dradafen.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * Warning dialog listing lines of text under its title, with a confirm and a cancel button and a
 * close icon that setshow(true) shows. Each goes to its listener, or just closes the dialog.
 */
public class DialogShowList extends Dialog implements View.OnClickListener {

    public interface OnCustomDialogClickListener {
        void onClick(DialogShowList dialog);
    }

    private final TextView tv_dialog_title;
    private final Button btn_dialog_confirm;
    private final Button btn_dialog_cancle;
    private final ImageView iv_remark_dialog_cancer;
    private final LinearLayout ll_list;
    private OnCustomDialogClickListener mConfirmClickListener;
    private OnCustomDialogClickListener mCancerClickListener;

    public DialogShowList(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_showlist);
        tv_dialog_title = findViewById(R.id.tv_dialog_title);
        btn_dialog_confirm = findViewById(R.id.btn_dialog_confirm);
        btn_dialog_cancle = findViewById(R.id.btn_dialog_cancle);
        iv_remark_dialog_cancer = findViewById(R.id.iv_remark_dialog_cancer);
        ll_list = findViewById(R.id.ll_list);
        btn_dialog_confirm.setOnClickListener(this);
        btn_dialog_cancle.setOnClickListener(this);
        iv_remark_dialog_cancer.setOnClickListener(this);
    }

    /**
     * The title, and the texts of the confirm and the cancel button.
     */
    public DialogShowList setTitleText(String title, String confirmText, String cancelText) {
        tv_dialog_title.setText(title);
        btn_dialog_confirm.setText(confirmText);
        btn_dialog_cancle.setText(cancelText);
        return this;
    }

    public DialogShowList setArrayList(ArrayList<String> lines) {
        // Clearing first means a second call replaces the lines instead of adding to them, and an
        // empty list leaves the body empty.
        ll_list.removeAllViews();
        for (String line : lines) {
            TextView tv = new TextView(getContext());
            tv.setText(line);
            // Padding is in raw pixels, 6 above and 6 below, so two lines sit 12 px apart whatever
            // the screen density.
            tv.setPadding(0, 6, 0, 6);
            ll_list.addView(tv);
        }
        return this;
    }

    public DialogShowList setConfirmClickListener(OnCustomDialogClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public DialogShowList setCancerClickListener(OnCustomDialogClickListener listener) {
        mCancerClickListener = listener;
        return this;
    }

    /**
     * Shows or hides the close icon.
     */
    public DialogShowList setshow(boolean show) {
        iv_remark_dialog_cancer.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public void onClick(View v) {
        // The close icon falls through to null here, so it closes the dialog even when both
        // buttons have listeners.
        OnCustomDialogClickListener listener = v == btn_dialog_confirm ? mConfirmClickListener
                : v == btn_dialog_cancle ? mCancerClickListener : null;
        // A listener keeps the dialog open; it gets the dialog and decides when to dismiss it.
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }
}
