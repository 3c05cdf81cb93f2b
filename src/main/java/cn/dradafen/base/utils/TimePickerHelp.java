/*
 * Opens a date picker seeded from the text of a view or a given string, and delivers the picked
 * date either by writing it into the view or by sending a handler message. Every public entry
 * point funnels into show(), choosing the target, a touch position and whether only month and day
 * are kept. When a handler is given, the view only supplies the starting date and is never
 * written.
 */
package cn.dradafen.base.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date pickers. The picked date ("yyyy-MM-dd", "MM-dd" for showDatePickerMY) goes into the text
 * view, or to the handler as message what with the date under "popvalue". x and y place the
 * picker where the user touched.
 */
public class TimePickerHelp {

    public static void showDatePicker(Activity activity, TextView tv) {
        show(activity, tv.getText().toString(), tv, null, 0, -1, -1, false);
    }

    public static void showDatePicker(Activity activity, TextView tv, int type) {
        show(activity, tv.getText().toString(), tv, null, 0, -1, -1, false);
    }

    public static void showDatePicker(Activity activity, TextView tv, int x, int y) {
        show(activity, tv.getText().toString(), tv, null, 0, x, y, false);
    }

    public static void showDatePicker(Activity activity, TextView tv, Handler handler, int what) {
        show(activity, tv.getText().toString(), null, handler, what, -1, -1, false);
    }

    public static void showDatePicker(Activity activity, TextView tv, Handler handler, int what, int x, int y) {
        show(activity, tv.getText().toString(), null, handler, what, x, y, false);
    }

    public static void showDatePickerBus(Activity activity, String date, Handler handler, int what, int x, int y) {
        show(activity, date, null, handler, what, x, y, false);
    }

    public static void showDatePickerMY(Activity activity, TextView tv, Handler handler, int what, int x, int y) {
        show(activity, tv.getText().toString(), null, handler, what, x, y, true);
    }

    private static void show(Activity activity, String date, final TextView tv, final Handler handler,
                             final int what, int x, int y, final boolean monthDay) {
        Calendar c = Calendar.getInstance();
        // Month-day text has no year, so the current year is put in front before parsing: "03-05"
        // is parsed as this year followed by "-03-05".
        long time = ToolDateTime.getInstance().stringTime2Long(monthDay ? c.get(Calendar.YEAR) + "-" + date : date);
        // Text that does not parse gives 0, leaving the picker on today.
        if (time != 0) {
            c.setTimeInMillis(time);
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are zero-based, hence month + 1: month index 2, day 5 gives
                // "03-05", or the year followed by "-03-05".
                String value = monthDay ? String.format(Locale.getDefault(), "%02d-%02d", month + 1, day)
                        : String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, day);
                // The view-only overloads always pass a null handler, so this branch writes their
                // view.
                if (handler == null) {
                    tv.setText(value);
                    return;
                }
                // The receiver reads the date from the message's bundle under "popvalue".
                Message msg = handler.obtainMessage(what);
                Bundle bundle = new Bundle();
                bundle.putString("popvalue", value);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Only when both x and y are non-negative; the -1 from the plain overloads keeps the
        // default position. TOP|START makes x and y offsets from the top-left corner.
        if (x >= 0 && y >= 0 && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.TOP | Gravity.START);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.x = x;
            lp.y = y;
            dialog.getWindow().setAttributes(lp);
        }
        dialog.show();
    }
}
