/*
 * Shows a full-screen popup with a grid of strings and reports which one the user taps. The
 * constructor inflates the layout, attaches an adapter over the caller's list and sets the column
 * count. The adapter's getView highlights the entry that matches the normalised select value. A
 * tap on a cell posts a Message to the supplied Handler, carrying handlerKey as what and the
 * tapped string as obj, then dismisses the popup. A tap on the backdrop only dismisses it.
 * onItemClick reads from mlist, which is the same list object the adapter is built with.
 */
package cn.dradafen.base.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dradafen.label.R;

import java.util.ArrayList;

public class PopMenuGridViewString extends PopupWindow implements AdapterView.OnItemClickListener {

    private View mMenuView;
    private GridView flowlayout;
    private Handler mHandler;
    /**
     * Text of the entry to highlight, or "" when nothing is chosen.
     */
    private String select;
    /**
     * Copied into Message.what so the receiving Handler can tell this popup's reply apart from
     * other messages.
     */
    private int handlerKey;
    private ArrayList<String> mlist;
    private GvAdapter mAdapter;

    public PopMenuGridViewString(Activity context, ArrayList<String> list, Handler handler, String select, int handlerKey) {
        super(context);
        this.mHandler = handler;
        this.handlerKey = handlerKey;
        this.mlist = list;
        // A null select and the "空" entry both normalise to "", which getView treats as selecting
        // the "空" cell. Any other value, such as "A", is kept as it is.
        this.select = select == null || select.equals("空") ? "" : select;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popmenugridviewstring, null);
        flowlayout = (GridView) mMenuView.findViewById(R.id.gv_show);
        flowlayout.setOnItemClickListener(this);
        mAdapter = new GvAdapter(context, list);
        // Exactly three items get three columns so they fill one row. Any other count, including
        // zero, uses four.
        if (list.size() == 3) {
            flowlayout.setNumColumns(3);
        } else {
            flowlayout.setNumColumns(4);
        }
        // Clicks that reach the root view rather than a grid cell close the popup without sending
        // any message.
        mMenuView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PopMenuGridViewString.this.dismiss();
            }
        });
        flowlayout.setAdapter(mAdapter);
        // 设置弹出默认显示View
        this.setContentView(mMenuView);
        // 设置弹出的大小
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置焦点
        this.setFocusable(true);
        // 设置背景颜色
        this.setBackgroundDrawable(new ColorDrawable(0x55000000));
        this.setOutsideTouchable(true);
        this.update();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes mlist directly, so mlist must hold items in the same order as the list
        // the adapter draws.
        Message msg = new Message();
        msg.what = handlerKey;
        msg.obj = mlist.get(position);
        // The constructor's handler must be non-null, because it is used here without a check. The
        // message is queued before the popup closes.
        mHandler.sendMessage(msg);
        dismiss();
    }

    /**
     * Adapter that turns each string into a recycled TextView cell and styles it by comparing it
     * with the outer popup's select field.
     */
    public class GvAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<String> StringArrayList;

        public GvAdapter(Context context, ArrayList<String> StringArrayList) {
            this.context = context;
            this.StringArrayList = StringArrayList;
        }

        /**
         * Swaps in a new list and redraws the grid. A null argument becomes an empty list, so
         * getCount never dereferences null.
         */
        public void updateListView(ArrayList<String> StringArrayList) {
            if (StringArrayList == null) {
                this.StringArrayList = new ArrayList<>();
            } else {
                this.StringArrayList = StringArrayList;
            }
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return StringArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return StringArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position also serves as the item id, since plain strings carry no id of their
            // own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holdView = null;
            // Only a freshly inflated cell builds a ViewHolder. Recycled cells reuse the one
            // stored in their tag, so that tag must always be a ViewHolder.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.gv_fragment_item_pop, parent, false);
                holdView = new ViewHolder(convertView);
                convertView.setTag(holdView);
            } else {
                holdView = (ViewHolder) convertView.getTag();
            }
            String str = StringArrayList.get(position);

            // There are three styles: the "空" cell when nothing is selected, the cell equal to
            // select, and every other cell. For example, with select "B" and items "空", "B" and
            // "C", "B" takes the second branch, while "空" and "C" fall to the plain style.
            if (str.equals("空") && select.equals("")) {
                holdView.base_tx.setTextColor(Color.parseColor("#454974"));
                holdView.base_tx.setBackgroundResource(R.drawable.bg_shape_blue_circle);
            } else if (str.equals(select)) {
                holdView.base_tx.setTextColor(Color
                        .parseColor("#377DEE"));
                holdView.base_tx.setBackgroundResource(R.drawable.bg_shape_blue_circle);
            } else {
                holdView.base_tx.setTextColor(Color.parseColor("#0d0d0d"));
                holdView.base_tx
                        .setBackgroundResource(R.drawable.bg_shape_black_circle);
            }
            holdView.base_tx.setText(str);
            return convertView;
        }

        /**
         * Caches the TextView lookup so getView skips findViewById on recycled cells.
         */
        private class ViewHolder {
            View view;
            private TextView base_tx;

            ViewHolder(View v) {
                view = v;
                base_tx = (TextView) view.findViewById(R.id.tv_show);
            }
        }

    }

}
