/*
 * Lists users by name only, with no click handling, and writes each row's layout position back
 * into its bean on every bind.
 */
package cn.dradafen.base.hd.usershop.adapter;

import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectAdapter extends BaseQuickAdapter<UsersBean, BaseViewHolder> {




    public SelectAdapter(int layoutResId, List<UsersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UsersBean item) {

        if(item == null || helper == null){
            return;
        }
        item.setPos(helper.getLayoutPosition());

        // Prefixing "" makes a null name show as the text null.
        helper.setText(R.id.tv_show, "" + item.getName());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
