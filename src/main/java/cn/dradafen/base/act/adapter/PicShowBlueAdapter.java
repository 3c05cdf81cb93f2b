/*
 * Shows ImagePic thumbnails and highlights the row whose layout position equals pos. setPos stores
 * a new index and redraws every row. convert clamps pos to the last item and loads a circular
 * 200-pixel-wide thumbnail only when the row's tag differs from the item's URL.
 */
package cn.dradafen.base.act.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dradafen.base.modle.ImagePic;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PicShowBlueAdapter extends BaseQuickAdapter<ImagePic, BaseViewHolder> {

    public PicShowBlueAdapter(int layoutResId, List<ImagePic> data, int pos) {
        super(layoutResId, data);
        this.pos = pos;
    }

    /**
     * The constructor's value wins because field initializers run before the constructor body.
     */
    private int pos = 0;

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    public interface IOnItemClickListener {
        void onPicClick(View v, ImagePic data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImagePic item) {

        if (item == null || helper == null) {
            return;
        }


        ImageView iv_show = helper.itemView.findViewById(R.id.iv_show);

        LinearLayout ll_root = helper.itemView.findViewById(R.id.ll_root);
        int posi = helper.getLayoutPosition();
        // Clamps and writes back to the field. For example, pos 5 with 3 items becomes 2, so the
        // last row is highlighted.
        if (pos >= getItemCount()) {
            pos = getItemCount() - 1;
        }
        if (posi == pos) {
            ll_root.setBackgroundResource(R.drawable.bg_rl_item);
        } else {
            // Non-selected rows are reset to white because a recycled row may still carry the
            // highlight.
            ll_root.setBackgroundResource(R.color.white);
        }
        String tag = (String) ll_root.getTag();


        if (item.getPicurl() == null) {
            item.setPicurl("");
        }

        // The tag holds the bare URL without the width suffix. Rebinding the same picture skips
        // the load, while the highlight above is still refreshed.
        if (tag == null || !tag.equals(item.getPicurl())) {
            ImageShowManager.getInstance().setNormalImageCircle(item.getPicurl() + "?width=200", iv_show);
            ll_root.setTag(item.getPicurl());
        }
    }

}
