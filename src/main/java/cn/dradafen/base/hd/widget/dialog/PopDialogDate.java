package cn.dradafen.base.hd.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.label.R;

/**
 * Date range popup: each date opens a picker where it was touched, and the confirm gives both
 * dates as they show to the DateBack and closes.
 */
public class PopDialogDate extends PopupWindow {

    public interface DateBack {
        void date(String bdate, String edate);
    }

    private int x;
    private int y;

    public PopDialogDate(final Activity activity, String bdate, String edate, final DateBack back) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.popdatehd, null);
        final TextView tv_bdate = view.findViewById(R.id.tv_bdate);
        final TextView tv_edate = view.findViewById(R.id.tv_edate);
        tv_bdate.setText(bdate);
        tv_edate.setText(edate);
        View.OnTouchListener touch = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                x = (int) event.getRawX();
                y = (int) event.getRawY();
                return false;
            }
        };
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerHelp.showDatePicker(activity, (TextView) v, x, y);
            }
        };
        tv_bdate.setOnTouchListener(touch);
        tv_edate.setOnTouchListener(touch);
        tv_bdate.setOnClickListener(pick);
        tv_edate.setOnClickListener(pick);
        view.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back.date(tv_bdate.getText().toString(), tv_edate.getText().toString());
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Drops the popup down under the view.
     */
    public void showUp(View view) {
        showAsDropDown(view);
    }

    /**
     * Shows the popup at the screen point (x, y) where the view was touched; 0, 0 (no touch
     * known) drops it under the view.
     */
    public void showUp(View view, int x, int y) {
        if (x == 0 && y == 0) {
            showAsDropDown(view);
        } else {
            showAtLocation(view, Gravity.TOP | Gravity.START, x, y);
        }
    }
}
