/*
 * Binds role groups for the left list of a role screen: each row shows the group name, a highlight
 * when the group is selected and a separate check icon. Tapping the row and tapping the icon go to
 * two different callbacks of IOnItemClickListener, each with the tapped bean. The adapter only
 * reads isSelect and getCheck; changing them and rebinding the list is left to whoever holds the
 * listener.
 */
package cn.dradafen.base.hd.usershop.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.modle.RoleGroupInfoSave;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

// 角色管理左列表适配器
public class RoleInfoLeftAdapter extends BaseQuickAdapter<RoleGroupInfoSave.GroupsBean, BaseViewHolder> {

    /**
     * Both click handlers call this without a null check, so the constructor must receive a
     * non-null listener.
     */
    private IOnItemClickListener listener;

    public RoleInfoLeftAdapter(int layoutResId, List<RoleGroupInfoSave.GroupsBean> data,IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RoleGroupInfoSave.GroupsBean item) {

        if(item == null || helper == null){
            return;
        }


        ImageView iv_check = helper.getView(R.id.iv_check);
        TextView tv_name = helper.getView(R.id.tv_name);

        final View rl_view = helper.getView(R.id.rl_view);

        rl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewSelctClick(v,item);
            }
        });

        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewCheckClick(v,item);
            }
        });

        // Both branches set the background and the text colour, so a recycled row never keeps the
        // highlight of the group it showed before; 0 gives a fully transparent background.
        if(item.isSelect()){
            rl_view.setBackgroundColor(mContext.getResources().getColor(R.color.color1577FF));
            tv_name.setTextColor(Color.WHITE);
        }else{
            rl_view.setBackgroundColor(0);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.text4d));
        }

        // Only a check value of exactly 2 shows iconxuanzhongdagou; any other value shows
        // iconyuanweixuanzhong.
        if(item.getCheck() == 2){
            iv_check.setImageResource(R.drawable.iconxuanzhongdagou);
        }else{
            iv_check.setImageResource(R.drawable.iconyuanweixuanzhong);
        }

        tv_name.setText(item.getName());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface IOnItemClickListener {
        void onViewCheckClick(View v,RoleGroupInfoSave.GroupsBean item);
        void onViewSelctClick(View v,RoleGroupInfoSave.GroupsBean item);
    }
}
