/*
 * Binds category rows: each row shows its name, styles the selected row (flag true) with an
 * indicator, a white background and accent text, and passes taps and long presses to the
 * IOnItemClickListener given at construction. The row whose cateid is the all-zero id string gets
 * no long-press handler and, when unselected, shows "+\n添加类别" in place of its name.
 */
package cn.dradafen.base.hd.lblabel.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dradafen.base.modle.LBCateList;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LBCateListAdapter extends BaseQuickAdapter<LBCateList, com.chad.library.adapter.base.BaseViewHolder> {
    private IOnItemClickListener listener;

    public LBCateListAdapter(int layoutResId, List<LBCateList> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final LBCateList picDictSave) {
        if (picDictSave == null || viewHolder == null) {
            return;
        }
        RelativeLayout llroot = viewHolder.itemView.findViewById(R.id.ll_root);
        TextView islike = viewHolder.itemView.findViewById(R.id.tv_islike);
        TextView tv_name = viewHolder.itemView.findViewById(R.id.tv_name);
        View v_select = viewHolder.itemView.findViewById(R.id.v_select);
        // Clicks call the listener without a null check, so the constructor's listener must be
        // non-null.
        llroot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTypeClick(v, picDictSave);
            }
        });
        tv_name.setText(picDictSave.getName());
        // Rows are recycled, so both branches set the long-click listener; without the null below,
        // a reused view would keep another row's handler.
        if (!picDictSave.getCateid().equals("00000000-0000-0000-0000-000000000000")) {
            llroot.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onLongTypeClick(v, picDictSave);
                    // Returning false leaves the long press unconsumed, so Android can also
                    // deliver onTypeClick when the finger lifts.
                    return false;
                }
            });
        } else {
            llroot.setOnLongClickListener(null);
        }

        // Both branches set visibility, background and text color, so a recycled view never keeps
        // another row's selection styling.
        if (picDictSave.flag) {
            v_select.setVisibility(View.VISIBLE);
            llroot.setBackgroundColor(Color.WHITE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.textf88c5a));
        } else {
            v_select.setVisibility(View.GONE);
            llroot.setBackgroundColor(0);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.black67));
            // Only unselected rows with this id get the label; a selected one keeps the name set
            // above.
            if (picDictSave.getCateid().equals("00000000-0000-0000-0000-000000000000")) {
                tv_name.setText("+\n" + "添加类别");
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows are inserted or removed before
        // it.
        return position;
    }

    public interface IOnItemClickListener {
        void onTypeClick(View view, LBCateList caseList);

        void onLongTypeClick(View view, LBCateList caseList);
    }
}
