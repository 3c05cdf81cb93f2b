/*
 * Shows a list of title strings, each followed by a right arrow except the last row.
 */
package cn.dradafen.base.hd.report.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 标题适配器
 */
public class TitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TitleAdapter(int layoutResId, List<String> dataList) {
        super(layoutResId, dataList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        if (item == null || helper == null) {
            return;
        }
        TextView tv_name = (TextView) helper.itemView.findViewById(R.id.tv_name);
        tv_name.setText(item);
        ImageView iv_right = (ImageView) helper.itemView.findViewById(R.id.iv_right);
        int layoutPosition = helper.getLayoutPosition();
        // The arrow is hidden only when the position equals getItemCount() - 1; with 3 titles, row
        // 2 hides it. Earlier rows are not rebound when items are appended, so they keep the arrow
        // state from their last bind.
        iv_right.setVisibility(layoutPosition == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }


}
