/*
 * Shows a list of PicDictSave groups as rows and highlights the row whose position equals
 * currentposition. An item whose guid is "-1" acts as an "add group" row, and getid chooses its
 * label. convert stores each item's layout position on the item, and the highlight test reads it
 * back. setCurrentposition then rebinds every row so the highlight moves. Taps always go to the
 * listener, but long presses go only for real items, never for the "-1" row.
 */
package cn.dradafen.base.act.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 类别右边
 */

public class GoodsTypeRyAdapter extends BaseQuickAdapter<PicDictSave, com.chad.library.adapter.base.BaseViewHolder> {

    private IOnItemClickListener listener;

    /**
     * Starts at 0, so the first row is highlighted until a caller picks another one.
     */
    private int currentposition = 0;

    public interface IOnItemClickListener {
        void onLongTypeClick(View view, PicDictSave item);

        void onTypeClick(View view, PicDictSave item);
    }

    /**
     * Chooses the add-row label: 1 gives the colour-group text, 2 the size-group text, and any
     * other value the attribute-group text.
     */
    private int getid;


    public int getCurrentposition() {
        return currentposition;
    }

    public void setCurrentposition(int currentposition) {
        this.currentposition = currentposition;
        // A full rebind is needed because both the old and the new highlighted rows must redraw.
        notifyDataSetChanged();
    }

    public GoodsTypeRyAdapter(int layoutResId, List<PicDictSave> data, IOnItemClickListener listener, int getid) {
        super(layoutResId, data);
        this.listener = listener;
        this.getid = getid;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, PicDictSave item) {
        if (item == null || helper == null) return;
        // The stored position is what the currentposition check below compares against, so it must
        // be set before that check.
        item.setPos(helper.getLayoutPosition());
        RelativeLayout ll_root = helper.itemView.findViewById(R.id.ll_root);
        TextView tv_islike = helper.itemView.findViewById(R.id.tv_islike);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
        View v_select = helper.itemView.findViewById(R.id.v_select);


        ll_root.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                listener.onTypeClick(v, item);
            }
        });
        tv_name.setText(item.getName());
        // getGuid() must not be null here, because equals is called on it directly.
        if (!item.getGuid().equals("-1")) {
            ll_root.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    listener.onLongTypeClick(v, item);
                    // Returning false leaves the long press unconsumed, so the view may still
                    // deliver the ordinary tap when the finger lifts.
                    return false;
                }
            });

        } else {
            // Clears any long-press handler left on a recycled row by an earlier real item.
            ll_root.setOnLongClickListener(null);
        }


        if (currentposition == item.getPos()) {
            v_select.setVisibility(View.VISIBLE);
            ll_root.setBackgroundColor(Color.parseColor("#e9e9e9"));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.textf88c5a));
            tv_name.setBackgroundResource(0);
        } else {
            v_select.setVisibility(View.GONE);
            ll_root.setBackgroundColor(Color.WHITE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.black67));
            tv_name.setBackgroundResource(0);
            // The add-row label replaces the name only when that row is not selected. When
            // selected, it keeps item.getName().
            if (item.getGuid().equals("-1")) {
                switch (getid) {
                    case 1:
                        tv_name.setText("+\n" + "添加颜色组");
                        break;
                    case 2:
                        tv_name.setText("+\n" + "添加尺码组");
                        break;
                    default:
                        tv_name.setText("+\n" + "添加属性组");
                }
            }
        }


        // A like value of exactly 1 shows the marker. Any other value hides it.
        tv_islike.setVisibility(item.like == 1 ? android.view.View.VISIBLE : android.view.View.GONE);


    }

    @Override
    public long getItemId(int position) {
        // Uses the row position as the id, so ids follow rows rather than items.
        return position;
    }
}
