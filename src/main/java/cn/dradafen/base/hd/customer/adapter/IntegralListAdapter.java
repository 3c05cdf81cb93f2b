/*
 * Binds point-record rows, showing the creation time formatted by ToolString.geTime2, the remark,
 * and the increased points after the "积分：" label, with light blue stripes on even layout
 * positions.
 */
package cn.dradafen.base.hd.customer.adapter;

import android.graphics.Color;

import cn.dradafen.base.modle.IntegralList;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IntegralListAdapter extends BaseQuickAdapter<IntegralList.LongegralsBean, BaseViewHolder> {
    public IntegralListAdapter(int layoutResId, List<IntegralList.LongegralsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralList.LongegralsBean item) {

        if (item == null || helper == null) {
            return;
        }
        // Prefixing "" turns whatever geTime2 returns into the text set on the view.
        helper.setText(R.id.tv_time, "" + ToolString.getInstance().geTime2(item.getCreatetime()));
        // A null remark shows as empty text.
        helper.setText(R.id.tv_orderno, item.getRemark()!=null?item.getRemark():"");

        helper.setText(R.id.tv_add, "积分："+ item.getIncreasingintegral());
        // Even positions get #E7F1F5. Odd positions are reset to 0, a transparent color, so a
        // recycled view does not keep a stripe from its earlier row.
        if (helper.getLayoutPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.rl_item, Color.parseColor("#E7F1F5"));
        } else {
            helper.setBackgroundColor(R.id.rl_item, 0);
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
