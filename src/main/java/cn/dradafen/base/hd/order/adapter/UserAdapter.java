/*
 * Shows each user's name and highlights the one whose mobile equals the stored guid with white
 * text on the highlight background; every other user gets black text on the plain background.
 * setGuid changes the selection and rebinds all rows.
 */
package cn.dradafen.base.hd.order.adapter;

import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserAdapter extends BaseQuickAdapter<UsersBean, BaseViewHolder>{

    /**
     * The constructor and setter map null to an empty string, so equals below is never called on
     * null.
     */
    private String guid="";

    public UserAdapter(int layoutResId, List<UsersBean> data, String s) {
        super(layoutResId, data);
        guid=s==null?"":s;
    }

    public void setGuid(String guid) {
        this.guid = guid==null?"":guid;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UsersBean item) {
        if (item == null || baseViewHolder == null) {
            return;
        }
        // Writes the current layout position back into the bean on every bind.
        item.setPos(baseViewHolder.getLayoutPosition());
        baseViewHolder.setText(R.id.tv_show, item.getName() + "");
        // Users without a mobile can never match and are always drawn unselected.
        if (item.getMobile() == null) {
            baseViewHolder.setTextColor(R.id.tv_show, 0xff000000);
            baseViewHolder.setBackgroundRes(R.id.tv_show, R.drawable.bg_e8f0f0_3);
            return;
        }
        baseViewHolder.setTextColor(R.id.tv_show, guid.equals(item.getMobile())?0xffffffff:0xff000000);
        baseViewHolder.setBackgroundRes(R.id.tv_show, guid.equals(item.getMobile())?R.drawable.bg_1577ff_line_9e:R.drawable.bg_e8f0f0_3);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
