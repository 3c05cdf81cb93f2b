/*
 * Binds the rights of one role group for the right list, showing each right's name with an icon
 * that reflects isRight. A tap anywhere on the row goes to OnViewCheckRightClick with the tapped
 * right, and the adapter itself never changes isRight. One right, whose value is cannoteditprice,
 * is shown under a fixed label with its flag read in reverse.
 */
package cn.dradafen.base.hd.usershop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.modle.RoleGroupInfoSave;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

// 角色管理右列表适配器
public class RoleInfoRightAdapter extends BaseQuickAdapter<RoleGroupInfoSave.GroupsBean.RightsBean, BaseViewHolder> {

    private IOnItemClickListener listener;

    public RoleInfoRightAdapter(int layoutResId, List<RoleGroupInfoSave.GroupsBean.RightsBean> data,IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RoleGroupInfoSave.GroupsBean.RightsBean item) {

        if(item == null || helper == null){
            return;
        }


        ImageView iv_check = helper.getView(R.id.iv_check);
        ImageView iv_selelct = helper.getView(R.id.iv_selelct);
        TextView tv_name = helper.getView(R.id.tv_name);


        View rl_view = helper.getView(R.id.rl_view);
        //item点击
        rl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnViewCheckRightClick(v,item);
            }
        });

        // That right is labelled as allowing price edits, so its icon is inverted: isRight false
        // shows iconxuanzhongdagou. The value is null-checked first, so a right with no value
        // falls to the normal branch.
        if (item.getValue() != null && item.getValue().equals("cannoteditprice")) {
            if (!item.isRight()) {
                iv_check.setImageResource(R.drawable.iconxuanzhongdagou);
            } else {
                iv_check.setImageResource(R.drawable.iconyuanweixuanzhong);
            }
            tv_name.setText("允许修改价格");
        }else{

            if (item.isRight()) {
                iv_check.setImageResource(R.drawable.iconxuanzhongdagou);
            } else {
                iv_check.setImageResource(R.drawable.iconyuanweixuanzhong);
            }
            tv_name.setText(item.getName());
        }

        // The second icon is hidden for every row.
        iv_selelct.setVisibility(View.GONE);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface IOnItemClickListener {
        void OnViewCheckRightClick(View v,RoleGroupInfoSave.GroupsBean.RightsBean item);
    }
}
