/*
 * Shows a full-screen popup with a dimmed backdrop around a GridView of strings, highlighting the
 * one that equals the selection passed in. The selection is normalized first, and the inner
 * GvAdapter reads it from the outer instance every time it binds a cell. Tapping a cell posts the
 * string at that position to the Handler under handlerKey and dismisses; tapping the backdrop just
 * dismisses.
 */
package cn.dradafen.base.hd.widget.popmenu;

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
    private GvAdapter mAdapter;
    private Handler mHandler;
    private ArrayList<String> mlist;
    private GridView flowlayout;
    private String select;
    private int handlerKey;

    public PopMenuGridViewString(Activity context, ArrayList<String> listDatas, Handler mHandler, String select, int handlerKey) {
        super(context);

        this.mHandler = mHandler;
        this.handlerKey = handlerKey;
        this.mlist = listDatas;
        // Both null and the literal "空" are turned into "", so the adapter's special branch can
        // highlight a "空" cell when nothing specific was chosen.
        if (select!=null&&select.equals("空")) {
            select = "";
        }
        if (select==null) {
            select = "";
        }
        this.select = select;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popmenugridviewstringhd, null);
        flowlayout = mMenuView.findViewById(R.id.gv_show);
        flowlayout.setOnItemClickListener(this);
        mAdapter = new GvAdapter(context, this.mlist);
        // Columns are one more than the item count, so every string fits in a single row with one
        // spare slot at the end; for example, 3 strings give 4 columns. This also means mlist must
        // not be null here.
        flowlayout.setNumColumns(mlist.size()+1);
        mMenuView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        flowlayout.setAdapter(mAdapter);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // 0x55000000 is black with an alpha of 0x55 (about a third opaque), which dims whatever
        // lies behind this full-screen popup.
        this.setBackgroundDrawable(new ColorDrawable(0x55000000));
        this.setOutsideTouchable(true);
        this.update();

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * The position indexes mlist directly, which matches what is shown only while mlist and the
     * adapter's list are the same object.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Message message = new Message();
        message.what = handlerKey;
        message.obj = mlist.get(position);
        mHandler.sendMessage(message);
        dismiss();
    }

    /**
     * BaseAdapter over a list of strings, drawing each one as a circle-styled cell whose colors
     * depend on the outer select field.
     */
    public class GvAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<String> StringArrayList;

        public GvAdapter(Context context, ArrayList<String> StringArrayList) {
            this.context = context;
            this.StringArrayList = StringArrayList;
        }

        /**
         * A null list becomes an empty one, so getCount never has to deal with null; the grid is
         * then redrawn.
         */
        public void updateListView(ArrayList<String> list) {
            if (list == null) {
                StringArrayList = new ArrayList<>();
            } else {
                StringArrayList = list;

            }

            notifyDataSetChanged();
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
            return position;
        }

        /**
         * Reuses convertView and keeps a ViewHolder in its tag, so findViewById only runs when a
         * cell is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.gv_fragment_item_pophd, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String mgvdate = this.StringArrayList.get(position);
            // Two cases are drawn blue. The first is a "空" cell when select is "", meaning the
            // caller passed null or "空". The second is an exact match. For example, select "A"
            // highlights only "A", while select null highlights only "空". Since select is never
            // "空" after normalization, the second branch cannot match that cell. Every branch sets
            // both the text color and the background, so a recycled cell never keeps its old look.
            if (mgvdate.equals("空")&&select.equals("")) {
                // 选中项显示为蓝色
                holder.base_tx.setTextColor(Color.parseColor("#1e82d2"));
                holder.base_tx.setBackgroundResource(R.drawable.bg_shape_blue_circle);
            } else  if (mgvdate.equals(select)) {
                holder.base_tx.setTextColor(Color.parseColor("#1e82d2"));
                holder.base_tx.setBackgroundResource(R.drawable.bg_shape_blue_circle);
            } else {
                holder.base_tx.setTextColor(Color.parseColor("#0d0d0d"));
                holder.base_tx.setBackgroundResource(R.drawable.bg_shape_black_circle);
            }
            holder.base_tx.setText(mgvdate);
            return convertView;
        }

        private class ViewHolder {
            private TextView base_tx;
            View view;

            ViewHolder(View view) {
                this.view = view;
                base_tx = view.findViewById(R.id.tv_show);
            }
        }
    }

}
