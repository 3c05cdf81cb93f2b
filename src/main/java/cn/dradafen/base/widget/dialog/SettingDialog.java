/*
 * Adapts the pad's settings dialog to the phone. The constructor registers a font handler on the
 * base that opens the shared choose list and writes the pick into the tapped view. The font list
 * is kept here as well as in the base, and setTemplateFontList updates both, so the picker follows
 * fonts that arrive after construction. The three listener setters wrap a one-argument listener
 * into the base's two-argument form.
 */
package cn.dradafen.base.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.dradafen.base.modle.Template;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The label settings dialog of the pad (hd SettingDialog) for the phone: it picks the font itself
 * (from the template's fonts, or 黑体, 宋体, 楷体 before they arrive), and its listeners get just the
 * dialog.
 */
public class SettingDialog extends cn.dradafen.base.hd.widget.dialog.SettingDialog {

    public interface OnCustomDialogClickListener {
        void onClick(SettingDialog dialog);
    }

    private ArrayList<String> fonts;

    public SettingDialog(Context context, Template template, ArrayList<String> templateFontList) {
        super(context, template, templateFontList);
        fonts = templateFontList;
        setOnFontClick(new cn.dradafen.base.hd.widget.dialog.SettingDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(View view, cn.dradafen.base.hd.widget.dialog.SettingDialog dialog) {
                // The field is read on each tap, so a setTemplateFontList call before the tap
                // changes what is offered, and null falls back to three fixed names.
                InputTempTextDialog.choose((TextView) view, fonts != null ? fonts : Arrays.asList("黑体", "宋体", "楷体"));
            }
        });
    }

    @Override
    public void setTemplateFontList(ArrayList<String> templateFontList) {
        super.setTemplateFontList(templateFontList);
        fonts = templateFontList;
    }

    public SettingDialog setmConfirmClickListener(OnCustomDialogClickListener listener) {
        setmConfirmClickListener(wrap(listener));
        return this;
    }

    public SettingDialog setmPicClickListener(OnCustomDialogClickListener listener) {
        setmPicClickListener(wrap(listener));
        return this;
    }

    public SettingDialog setmCarmerClickListerner(OnCustomDialogClickListener listener) {
        setmCarmerClickListerner(wrap(listener));
        return this;
    }

    private cn.dradafen.base.hd.widget.dialog.SettingDialog.OnCustomDialogClickListener wrap(final OnCustomDialogClickListener listener) {
        return new cn.dradafen.base.hd.widget.dialog.SettingDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(View view, cn.dradafen.base.hd.widget.dialog.SettingDialog dialog) {
                // The caller's listener gets this phone dialog, and the tapped view is dropped.
                listener.onClick(SettingDialog.this);
            }
        };
    }
}
