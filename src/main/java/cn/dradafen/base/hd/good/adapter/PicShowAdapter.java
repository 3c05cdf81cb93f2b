/*
 * Shows ImagePic thumbnails, each with a delete button that reports the row's current position and
 * item to OnDelInteface. Loading an image is skipped when the row's view tag already holds that
 * item's url.
 */
package cn.dradafen.base.hd.good.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.dradafen.base.modle.ImagePic;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PicShowAdapter extends BaseQuickAdapter<ImagePic, BaseViewHolder> {

    private OnDelInteface onDelInteface;
    private int max = 0;

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public PicShowAdapter(int layoutResId, @Nullable List<ImagePic> data, OnDelInteface onDelInteface) {
        super(layoutResId, data);
        this.onDelInteface = onDelInteface;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImagePic item) {

        if (item == null || helper == null) return;

        View view = helper.itemView;
        ImageView imageView = helper.itemView.findViewById(R.id.iv_show);
        // The position is read when the click happens, not when the row is bound, so it follows
        // later moves.
        helper.setOnClickListener(R.id.iv_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDelInteface != null) onDelInteface.delClick(helper.getLayoutPosition(), item);
            }
        });

        // A null url is replaced in the model itself, so the tag compare and the string join below
        // never see null.
        if(item.getPicurl()==null){
            item.setPicurl("");
        }

        String tag = (String) view.getTag();
        // Example: a row last bound with url A and bound again with A loads nothing; bound with B,
        // it loads B with the width parameter and stores B as the tag.
        if(tag== null||!tag.equals(item.getPicurl())) {

            view.setTag(item.getPicurl());
            ImageShowManager.getInstance().setNormalImageCircle(item.getPicurl() + "?width=200", imageView);
        }

    }

    public interface OnDelInteface {

        void delClick(int pos, ImagePic pic);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
