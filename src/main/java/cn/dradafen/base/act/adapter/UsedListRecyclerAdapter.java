/*
 * Shows TemplateList entries as cards with a name and a picture loaded from imgurl with
 * "?width=200" appended, and attaches no click callbacks. Each bind stores the layout position in
 * the item.
 */
package cn.dradafen.base.act.adapter;

import android.widget.ImageView;

import cn.dradafen.base.modle.TemplateList;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UsedListRecyclerAdapter extends BaseQuickAdapter<TemplateList, BaseViewHolder> {


    public UsedListRecyclerAdapter(int layoutResId, List<TemplateList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TemplateList item) {
        if (item == null || helper == null)
            return;
        item.setPosition(helper.getLayoutPosition());
        helper.setText(R.id.tv_name, item.getName());
        ImageView iv_pic = (ImageView) helper.itemView.findViewById(R.id.iv_pic);
        // Clearing the old image first keeps a recycled card from showing the previous picture
        // while the new one loads.
        iv_pic.setImageResource(0);
        ImageShowManager.getInstance().setNormalImage(item.getImgurl()+"?width=200", iv_pic);

    }


    @Override
    public long getItemId(int position) {
        return position;
    }

}
