/*
 * Binds each FeeDictList row into a BaseQuickAdapter item. The remark is shown after a fixed label
 * prefix and the name is shown as text. The name is coloured red when isIsstop() is true and
 * near-black otherwise.
 */
package cn.dradafen.base.hd.finance.adapter;

import android.graphics.Color;

import cn.dradafen.base.modle.FeeDictList;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FinancesListAdapter extends BaseQuickAdapter<FeeDictList,BaseViewHolder> {

    public FinancesListAdapter(int layoutResId, List<FeeDictList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeeDictList model) {


        // A null model or holder returns early, leaving the row's views as they were.
        if (model == null)
            return;

        if(helper==null){
            return;
        }

        helper.setText(R.id.tv_remark,"备注 :"+model.getRemark());
        helper.setText(R.id.tv_name,""+model.getName());
        helper.setTextColor(R.id.tv_name,model.isIsstop()?Color.parseColor("#FF0000"):Color.parseColor("#0d0d0d"));


    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids move when rows are inserted or removed above
        // a row.
        return position;
    }

}
