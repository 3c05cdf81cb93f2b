/*
 * Runs a small number entry on the dialog_keyview layout. Every tagged view under the value's
 * parent is a key whose String tag is the character it types, or "del". Untagged views with this
 * listener are the OK and cancel buttons. The replace flag makes the first accepted key start from
 * an empty string, and point decides whether "." is accepted.
 */
package cn.dradafen.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dradafen.label.R;

/**
 * Number pad for a count. It opens on the given value; the first key replaces that value, later
 * keys add to it, and the delete key takes off the last character. OK and cancel give the
 * listener the text as it stands. setIsdecimal(2) turns the point key off.
 */
public class KeyViewDialog extends Dialog implements View.OnClickListener {

    public interface OnCustomDialogClickListener {
        void onClick(KeyViewDialog dialog, String text);
    }

    private final TextView tv_keyview_value;
    private final View btn_keyview_ok;
    private final TextView tv_keyview_dot;
    /**
     * Cleared by the first accepted key, and a "." refused while the point is off leaves it set.
     */
    private boolean replace = true;
    private boolean point = true;
    private OnCustomDialogClickListener mOkClickListener;
    private OnCustomDialogClickListener mCancerClickListener;

    public KeyViewDialog(Context context, String value) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_keyview);
        tv_keyview_value = findViewById(R.id.tv_keyview_value);
        tv_keyview_value.setText(value);
        tv_keyview_dot = findViewById(R.id.tv_keyview_dot);
        btn_keyview_ok = findViewById(R.id.btn_keyview_ok);
        btn_keyview_ok.setOnClickListener(this);
        findViewById(R.id.btn_keyview_cancle).setOnClickListener(this);
        // Keys are found by walking the value view's parent, so only keys inside that group are
        // wired.
        listenKeys((ViewGroup) tv_keyview_value.getParent());
    }

    private void listenKeys(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A tagged group counts as a key itself, and its children are not searched.
            if (child.getTag() != null) {
                child.setOnClickListener(this);
            } else if (child instanceof ViewGroup) {
                listenKeys((ViewGroup) child);
            }
        }
    }

    public KeyViewDialog setmOkClickListener(OnCustomDialogClickListener listener) {
        mOkClickListener = listener;
        return this;
    }

    public KeyViewDialog setCancerClickListener(OnCustomDialogClickListener listener) {
        mCancerClickListener = listener;
        return this;
    }

    /**
     * 1 allows a decimal point, 2 allows whole numbers only.
     */
    public KeyViewDialog setIsdecimal(int isdecimal) {
        point = isdecimal != 2;
        tv_keyview_dot.setTextColor(point ? Color.BLACK : Color.parseColor("#b3b3b3"));
        return this;
    }

    private String getText() {
        return tv_keyview_value.getText().toString();
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() == null) {
            OnCustomDialogClickListener listener = v == btn_keyview_ok ? mOkClickListener : mCancerClickListener;
            if (listener != null) {
                // The listener gets the raw text, which may be empty or end in ".", and dismissing
                // is left to it.
                listener.onClick(this, getText());
            } else {
                dismiss();
            }
            return;
        }
        String key = (String) v.getTag();
        if (key.equals(".") && !point) {
            return;
        }
        // Example: opening on "12", the keys 5, ".", "." and del give "5", "5.", "5." and "5",
        // while del as the very first key gives an empty text.
        String text = replace ? "" : getText();
        replace = false;
        if (key.equals("del")) {
            // Del on an empty text leaves it empty instead of failing in substring.
            text = text.isEmpty() ? "" : text.substring(0, text.length() - 1);
        } else if (!(key.equals(".") && text.contains("."))) {
            text = text + key;
        }
        tv_keyview_value.setText(text);
    }
}
