/*
 * Binds read-only template rows that show a name and a picture loaded from imgurl at width 200; no
 * click handlers are set. The image view's tag, which is read here but never set, decides whether
 * the default picture is applied before the load.
 */
package cn.dradafen.base.hd.lblabel.adapter;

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
    protected void convert(final BaseViewHolder viewHolder, final TemplateList template) {
        if (template == null || viewHolder == null) {
            return;
        }
        template.setPosition(viewHolder.getLayoutPosition());
        viewHolder.getView(R.id.rl_item);
        viewHolder.setText(R.id.tv_name, template.getName());


        ImageView iv_pic = viewHolder.itemView.findViewById(R.id.iv_pic);

        // The tag is cast to String, so a tag of any other type throws ClassCastException.
        String tag = (String) iv_pic.getTag();
        String img = template.getImgurl()+"?width=200";
        // The default picture goes first when the tag is null and the view has a background, or
        // when the tag differs from the new URL. For example, tag "x.png?width=200" with imgurl
        // "x.png" matches, so only the load runs.
        if (tag ==null) {
            if (iv_pic.getBackground()!=null){
                //加载默认图
                ImageShowManager.getInstance().defalt(iv_pic);
                ImageShowManager.getInstance().setNormalImage(img, iv_pic);
            }else {
                ImageShowManager.getInstance().setNormalImage(img, iv_pic);
            }
        }else {
            if (tag.equals(img)){
                ImageShowManager.getInstance().setNormalImage(img, iv_pic);

            }else {
                ImageShowManager.getInstance().defalt(iv_pic);
                ImageShowManager.getInstance().setNormalImage(img, iv_pic);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
