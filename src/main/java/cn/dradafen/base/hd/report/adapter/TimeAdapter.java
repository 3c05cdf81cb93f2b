/*
 * Lists date options and highlights the row whose layout position equals the stored position: the
 * line under it is shown and its text turns bg84cecc. Other rows hide the line and use text9f.
 * Selection is by index, not by item, so it stays on the same slot if the list contents change.
 */
package cn.dradafen.base.hd.report.adapter;

import android.view.View;
import android.widget.TextView;

import cn.dradafen.base.modle.GvDate;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 日期 选项
 */
public class TimeAdapter extends BaseQuickAdapter<GvDate, BaseViewHolder> {
    /**
     * Starts at 1, so the second row is highlighted until setPosition is called.
     */
    private int position = 1;

    public TimeAdapter(int layoutResId, List<GvDate> dataList) {
        super(layoutResId, dataList);
    }

    public int getPosition() {
        return position;
    }

    /**
     * Redraws every row so the old highlight is cleared as the new one appears.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GvDate item) {
        if (item == null || helper == null) {
            return;
        }

        TextView tv_name = (TextView) helper.itemView.findViewById(R.id.tv_name);
        View ll_item = helper.itemView.findViewById(R.id.v_line);
        tv_name.setText(item.getName());

        if (this.position == helper.getLayoutPosition()) {
            ll_item.setVisibility(View.VISIBLE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.bg84cecc));
            // Both branches set size 16, so only colour and line mark the selection.
            tv_name.setTextSize(16.0f);
        } else {
            ll_item.setVisibility(View.GONE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.text9f));
            tv_name.setTextSize(16.0f);

        }
    }
}
