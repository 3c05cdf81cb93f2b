package cn.dradafen.base.hd.widget.dialog;

import android.app.Activity;
import android.os.Handler;

import cn.dradafen.base.hd.widget.popmenu.PopGvDateListMenuView;
import cn.dradafen.base.modle.GvDate;

import java.util.ArrayList;

/**
 * The GvDate list popup of PopGvDateListMenuView, dropped down under the view it is shown at; the
 * picked GvDate goes to the handler with what.
 */
public class PopGvDateListDialog extends PopGvDateListMenuView {

    public PopGvDateListDialog(Activity activity, ArrayList<GvDate> list, Handler handler, int what) {
        super(activity, list, handler, what);
    }
}
