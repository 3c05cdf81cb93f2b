/*
 * Shows title strings and marks the one at position pos with a visible v_bottom view and larger
 * text.
 */
package cn.dradafen.base.hd.main.adapter;

import android.view.View;
import android.widget.TextView;

import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TitleReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 1, so the second title is marked until setPos is called.
     */
    int pos = 1;
    public TitleReportAdapter(int layoutResId, List<String> list) {
        super(layoutResId, list);
    }

    public void setPos(int pos) {
        this.pos = pos;
        // Rebinds every row so that the old mark is cleared and the new one drawn; for example,
        // setPos(0) moves the mark to the first title.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (item == null || helper == null)
            return;
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
        tv_name.setText(item);
        View v_bottom = helper.itemView.findViewById(R.id.v_bottom);
        int index = helper.getLayoutPosition();
        v_bottom.setVisibility(index == pos ? View.VISIBLE : View.GONE);
        tv_name.setTextSize(index == pos ? 11 : 10);
    }
}
