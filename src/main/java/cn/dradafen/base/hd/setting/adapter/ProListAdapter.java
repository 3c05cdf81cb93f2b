/*
 * Fills each list row from one SyncProList record: the other party's name, the phone number with a
 * "手机号:" prefix, the sync time formatted by ToolString, and a state label whose text and
 * background both come from applystate.
 */
package cn.dradafen.base.hd.setting.adapter;

import android.widget.RelativeLayout;

import cn.dradafen.base.modle.SyncProList;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProListAdapter extends BaseQuickAdapter<SyncProList, BaseViewHolder> {

    public ProListAdapter(int layoutResId, List<SyncProList> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SyncProList item) {
        if (item == null || helper == null) return;
        // Stores the row's current layout position on the item, so each item carries the index it
        // was last bound at.
        item.setPosition(helper.getLayoutPosition());
        // 同步状态 1.申请中 2.已拒绝 其他.已通过
        int applyState = item.getApplystate();
        helper.setText(R.id.tv_name, item.getOthername());
        helper.setText(R.id.tv_phone, "手机号:" + item.getOthermobile());
        helper.setText(R.id.tv_time, "" + ToolString.getInstance().geTime(item.getSynctime()));
        // For example, applystate 1 gives "(申请中)" and 2 gives "(已拒绝)"; any other value, including
        // 0, gives "(已通过)".
        helper.setText(R.id.tv_state, applyState == 1 ? "(申请中)" : applyState == 2 ? "(已拒绝)" : "(已通过)");
        // The background uses the same three-way test as the label, so state 2 always pairs the
        // red drawable with "(已拒绝)".
        helper.setBackgroundRes(R.id.tv_state, applyState == 1 ? R.drawable.bg_74b4bc_4 : applyState == 2 ? R.drawable.bg_red_4 : R.drawable.bg_4c5962_4);
        RelativeLayout rlItem = helper.getView(R.id.rl_item);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the adapter position, so a row's id changes whenever rows shift.
        return position;
    }

}
