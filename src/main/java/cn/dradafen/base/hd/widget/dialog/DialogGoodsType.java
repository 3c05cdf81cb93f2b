/*
 * Turns DialogList's name-based click callback into a position-based one. setShow wraps the
 * caller's listener, and when a name is picked it looks that string up in the same names list and
 * passes its index on.
 */
package cn.dradafen.base.hd.widget.dialog;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

/**
 * DialogList of type names that tells the listener the position of the picked name.
 */
public class DialogGoodsType extends DialogList {

    public interface OnCustomDialogClickListener {
        void onItemClick(int position);
    }

    public DialogGoodsType(Context context) {
        super(context);
    }

    public void setShow(final OnCustomDialogClickListener listener, Activity activity, final ArrayList<String> names) {
        setShow(new OnDialogListClickListener() {
            @Override
            public void onItemClick(String type) {
                // indexOf gives the first matching index, so two equal names always report the
                // earlier position. A name not in the list gives -1.
                listener.onItemClick(names.indexOf(type));
            }
        }, activity, names);
    }
}
