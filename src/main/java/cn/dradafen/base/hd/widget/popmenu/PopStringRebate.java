/*
 * Builds a popup list of rebate options as plain TextViews in a vertical LinearLayout. The
 * constructor stores the current rebate, the handler and the message code, fills the list, and
 * then configures the popup as focusable and dismissed by outside touches. Each row's click sends
 * one Message holding that row's GvDate and closes the popup. updateListView can be called again
 * later to rebuild the rows against the same stored rebate.
 */
package cn.dradafen.base.hd.widget.popmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dradafen.base.modle.GvDate;

import java.util.ArrayList;

/**
 * Drop-down list of the order rebates (num is the rebate, e.g. 95); the current rebate shows in
 * blue. The picked GvDate goes to the handler with what.
 */
public class PopStringRebate extends PopupWindow {
    /**
     * The one container the popup shows; updateListView empties and refills it instead of
     * replacing it.
     */
    private final LinearLayout list;
    /**
     * Fixed at construction; every rebuild compares each item's num against this value to choose
     * the row colour.
     */
    private final int rebate;
    private final Handler handler;
    private final int what;

    public PopStringRebate(Activity activity, ArrayList<GvDate> rebates, int rebate, Handler handler, int what) {
        super(activity);
        this.rebate = rebate;
        this.handler = handler;
        this.what = what;
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // The rows are built before setContentView, so the popup's first measure already includes
        // them.
        updateListView(rebates);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Removes the old rows first, so calling this twice never duplicates entries. An empty list
     * leaves an empty popup.
     */
    public void updateListView(ArrayList<GvDate> rebates) {
        list.removeAllViews();
        // 12 dp in pixels; rows get 24 dp of horizontal and 12 dp of vertical padding.
        int pad = (int) (12 * list.getResources().getDisplayMetrics().density);
        for (final GvDate item : rebates) {
            TextView tv = new TextView(list.getContext());
            tv.setText(item.getName());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad * 2, pad, pad * 2, pad);
            // Only an exact match is highlighted. With rebate 95, the item with num 95 turns blue
            // and 90 or 100 stay black.
            tv.setTextColor(item.getNum() == rebate ? Color.parseColor("#1577FF") : Color.BLACK);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new Message is made for each click, because a Message cannot be sent
                    // twice. The receiver gets the GvDate object itself in obj.
                    Message message = new Message();
                    message.what = what;
                    message.obj = item;
                    handler.sendMessage(message);
                    // The popup closes right after sending, so one popup yields at most one pick.
                    dismiss();
                }
            });
            list.addView(tv);
        }
    }
}
