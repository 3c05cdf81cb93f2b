/*
 * Loads ImagePic pictures into rows. When max is 1, each row gets the full URL through
 * setNormalImageMAX; otherwise it gets a circular thumbnail with "?width=200" appended. The row's
 * root view is tagged with the URL, so a rebind for the same URL skips the reload.
 */
package cn.dradafen.base.act.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.dradafen.base.modle.ImagePic;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PicShowAdapter extends BaseQuickAdapter<ImagePic, BaseViewHolder> {
    public PicShowAdapter(int layoutResId, List<ImagePic> data) {
        super(layoutResId, data);
    }

    /**
     * Defaults to 0, which selects the thumbnail mode. The setter does not refresh, so only rows
     * bound afterwards use the new value.
     */
    private int max = 0;

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }


    @Override
    protected void convert(BaseViewHolder helper, final ImagePic item) {

        if (item == null || helper == null) {
            return;
        }

        View rl_item = helper.itemView;


        ImageView iv_show = helper.itemView.findViewById(R.id.iv_show);


        // A null URL is written back as "", so the tag comparison and string concatenation work on
        // a non-null value.
        if (item.getPicurl() == null) {
            item.setPicurl("");
        }

        String tag = (String) rl_item.getTag();
        // The tag is set before the load starts. Changing max alone does not reload a row whose
        // URL is unchanged.
        if (tag == null || !tag.equals(item.getPicurl())) {
            rl_item.setTag(item.getPicurl());
            if (max == 1) {
                ImageShowManager.getInstance().setNormalImageMAX(item.getPicurl(), iv_show);
            } else {
                ImageShowManager.getInstance().setNormalImageCircle(item.getPicurl() + "?width=200", iv_show);
            }
        }
    }

}
