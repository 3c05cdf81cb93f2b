package cn.dradafen.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.dradafen.label.R;

/**
 * Loading dialog: a spinning circle above a line of text.
 */
public class CircleDialog extends Dialog {
    private final TextView tv_loadmore_data;

    public CircleDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_progress_circle);
        tv_loadmore_data = findViewById(R.id.tv_loadmore_data);
    }

    /**
     * The text the dialog opens with.
     */
    public void setconnt(String content) {
        tv_loadmore_data.setText(content);
    }

    /**
     * Changes the text of the dialog, also while it shows.
     */
    public void setText(String content) {
        tv_loadmore_data.setText(content);
    }
}
