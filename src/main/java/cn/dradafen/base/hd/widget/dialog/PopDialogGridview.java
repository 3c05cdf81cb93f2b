package cn.dradafen.base.hd.widget.dialog;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import cn.dradafen.base.hd.widget.popmenu.PopMenuViewGridview;
import cn.dradafen.base.modle.GvDate;

import java.util.ArrayList;

/**
 * The icon grid menu of PopMenuViewGridview, opened from a toolbar button; the picked entry's num
 * goes to the handler with what.
 */
public class PopDialogGridview extends PopMenuViewGridview {

    public PopDialogGridview(Activity activity, ArrayList<GvDate> list, Handler handler, int what) {
        super(activity, list, handler, what);
    }

    public void showUp(View view) {
        showAtLocation(view, Gravity.TOP, 0, 0);
    }
}
