/*
 * Adapts the pad's text dialog to the phone by supplying its font and style pickers and by
 * narrowing its listeners. The constructor registers two handlers on the base dialog. Each one
 * opens a plain AlertDialog list through choose and writes the picked name into the TextView the
 * base passes. setOkClickListener and setDBClickListener wrap a one-argument listener into the
 * base's three-argument form.
 */
package cn.dradafen.base.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import cn.dradafen.base.modle.PrintModelModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The label text dialog of the pad (hd InputTempTextDialog) for the phone: it picks the font
 * (from the template's fonts, or 黑体, 宋体, 楷体 before they arrive) and the style itself, and its
 * listeners get just the dialog.
 */
public class InputTempTextDialog extends cn.dradafen.base.hd.widget.dialog.InputTempTextDialog {

    public interface OnCustomDialogClickListener {
        void onClick(InputTempTextDialog dialog);
    }

    public InputTempTextDialog(Context context, PrintModelModel model, final ArrayList<String> fonts) {
        super(context, model);
        setOnFontClick(new cn.dradafen.base.hd.widget.dialog.InputTempTextDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(cn.dradafen.base.hd.widget.dialog.InputTempTextDialog dialog, TextView view, int type) {
                // A null list falls back to three fixed names, and since only this constructor
                // argument is captured, a dialog built with null stays on the fallback for its
                // whole life.
                choose(view, fonts != null ? fonts : Arrays.asList("黑体", "宋体", "楷体"));
            }
        });
        setOnStyleClick(new cn.dradafen.base.hd.widget.dialog.InputTempTextDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(cn.dradafen.base.hd.widget.dialog.InputTempTextDialog dialog, TextView view, int type) {
                choose(view, Arrays.asList("正常", "加粗"));
            }
        });
    }

    /**
     * Lists the names; the one picked goes into the view.
     */
    static void choose(final TextView view, List<String> names) {
        // Copied to an array so the tapped index which maps straight to the text written into the
        // view.
        final String[] items = names.toArray(new String[0]);
        new AlertDialog.Builder(view.getContext()).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                view.setText(items[which]);
            }
        }).show();
    }

    public InputTempTextDialog setOkClickListener(OnCustomDialogClickListener listener) {
        setOkClickListener(wrap(listener));
        return this;
    }

    public InputTempTextDialog setDBClickListener(OnCustomDialogClickListener listener) {
        setDBClickListener(wrap(listener));
        return this;
    }

    private cn.dradafen.base.hd.widget.dialog.InputTempTextDialog.OnCustomDialogClickListener wrap(final OnCustomDialogClickListener listener) {
        return new cn.dradafen.base.hd.widget.dialog.InputTempTextDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(cn.dradafen.base.hd.widget.dialog.InputTempTextDialog dialog, TextView view, int type) {
                // Passes this phone dialog, so the caller's listener sees the subclass; the view
                // and type from the base are dropped.
                listener.onClick(InputTempTextDialog.this);
            }
        };
    }
}
