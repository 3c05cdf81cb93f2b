/*
 * Shows ImagePic thumbnails with the one at pos framed by a blue background and the rest on white;
 * setPos redraws every row. An image is requested only when the card's tag differs from the item's
 * url.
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

public class PicShowBlueAdapter extends BaseQuickAdapter<ImagePic, BaseViewHolder> {

    /**
     * Layout position of the framed thumbnail.
     */
    private int pos=0;
    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
        this.notifyDataSetChanged();
    }

    public PicShowBlueAdapter(int layoutResId, @Nullable List<ImagePic> data,int pos) {
        super(layoutResId, data);
        this.pos=pos;
    }


    @Override
    protected void convert(BaseViewHolder helper, ImagePic item) {

        if (item == null || helper == null) return;

        ImageView imageView = helper.itemView.findViewById(R.id.iv_show);
        View cardview=helper.itemView.findViewById(R.id.cardview);
        int item_pos = helper.getLayoutPosition();
        // The clamp changes the field itself. Example: with 3 items and pos 5, pos becomes 2, so
        // the last thumbnail is framed.
        if (pos >= getItemCount()){
            pos = getItemCount() - 1;
        }

        if (item_pos == pos){
            cardview.setBackgroundResource(R.drawable.bg_search_blue);
        }else {
            cardview.setBackgroundResource(R.color.white);
        }


        // The tag holds the url last loaded into this card and is used to skip repeat loads on
        // rebinds.
        String tag = (String) cardview.getTag();

        // A null url is stored as an empty string so the compare and the join below do not fail.
        if(item.getPicurl()==null){
            item.setPicurl("");
        }
        if (tag==null||!tag.equals(item.getPicurl())) {

            ImageShowManager.getInstance().setNormalImageCircle(item.getPicurl()+"?width=200", imageView);
            cardview.setTag(item.getPicurl());
        }

    }

    public interface IOnItemClickListener {

        void onPicClick(View view, ImagePic item);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
