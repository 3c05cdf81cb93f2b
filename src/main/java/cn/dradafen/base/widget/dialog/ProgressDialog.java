/*
 * Modal progress dialog that shows a single message centred on screen. Its style, layout and text
 * view are all looked up by name through ToolResource. setMessage can change the text later, and
 * it does nothing when the layout has no such text view.
 */
package cn.dradafen.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import cn.dradafen.base.utils.ToolResource;

public class ProgressDialog extends Dialog {

    private TextView tvMsg;

    public ProgressDialog(Context context, String msg) {
        this(context, ToolResource.getStyleId("CustomProgressDialog"), msg);
    }

    public ProgressDialog(Context context, int themeResId, String msg) {
        super(context, themeResId);
        setContentView(ToolResource.getLayoutId("view_progress_dialog"));
        getWindow().getAttributes().gravity = Gravity.CENTER;
        tvMsg = (TextView) findViewById(ToolResource.getIdId("tv_msg"));
        setMessage(msg);
    }

    public void setMessage(String msg) {
        if (tvMsg != null) tvMsg.setText(msg);
    }
}
