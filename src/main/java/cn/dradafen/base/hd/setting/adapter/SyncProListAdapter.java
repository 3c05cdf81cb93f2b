/*
 * Fills list rows from SyncProList records: name, "手机号:"-prefixed phone, ToolString-formatted sync
 * time and a state label, with the label's background left as the layout defines it.
 */
package cn.dradafen.base.hd.setting.adapter;

import android.widget.RelativeLayout;

import cn.dradafen.base.modle.SyncProList;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SyncProListAdapter extends BaseQuickAdapter<SyncProList, BaseViewHolder> {

    public SyncProListAdapter(int layoutResId, List<SyncProList> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SyncProList item) {
        if (item == null || helper == null) return;
        // Writes the row's layout position back onto the item each time the row is bound.
        item.setPosition(helper.getLayoutPosition());
        // 同步状态 1.申请中 2.已拒绝 其他.已通过
        int applyState = item.getApplystate();
        helper.setText(R.id.tv_name, item.getOthername());
        helper.setText(R.id.tv_phone, "手机号:" + item.getOthermobile());
        helper.setText(R.id.tv_time, "" + ToolString.getInstance().geTime(item.getSynctime()));
        // For example, state 1 shows "(申请中)" and 2 shows "(已拒绝)"; every other value shows "(已通过)".
        helper.setText(R.id.tv_state, applyState == 1 ? "(申请中)" : applyState == 2 ? "(已拒绝)" : "(已通过)");
        RelativeLayout rlItem = helper.getView(R.id.rl_item);
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so they change when rows are inserted or removed.
        return position;
    }

}
