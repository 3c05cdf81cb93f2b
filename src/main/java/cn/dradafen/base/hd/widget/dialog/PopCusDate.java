package cn.dradafen.base.hd.widget.dialog;

import android.app.Activity;
import android.view.View;

/**
 * The report screens' date range popup, a PopDialogDate shown at the touched point.
 */
public class PopCusDate extends PopDialogDate {

    public PopCusDate(Activity activity, String bdate, String edate, DateBack back) {
        super(activity, bdate, edate, back);
    }

    public void showAtLocation(View view, int x, int y) {
        showUp(view, x, y);
    }
}
