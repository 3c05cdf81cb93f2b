/*
 * Shows goods as selectable cells with an item number, a name and a thumbnail, optionally
 * highlighting a search text. updateListView stores the highlight text and then replaces the data,
 * so the rebind already sees the new text; clear removes both. getCount and getT still return
 * usable values when the data is null. Cells marked as having no source hide the normal content
 * and show an alternate panel instead.
 */
package cn.dradafen.base.act.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品选择
 */

public class GoodsSelectGridViewAdapter extends BaseQuickAdapter<Goodsinfo, BaseViewHolder> {


    public GoodsSelectGridViewAdapter(int layoutResId, ArrayList<Goodsinfo> data) {
        super(layoutResId, data);
    }



    /**
     * Returns 0 instead of failing when the data list is null.
     */
    public int getCount() {
        List<Goodsinfo> goodsinfos = getData();
        if (goodsinfos == null) {
            return 0;
        }
        return goodsinfos.size();
    }


    /**
     * When the data is null this returns a new empty list, so adding to it does not change the
     * adapter.
     */
    public List<Goodsinfo> getT() {
        if (getData() == null) {
            return new ArrayList<>();
        }
        return getData();
    }

    private String redText;

    /**
     * Passing null data empties the list, and redText is reset so a later setNewData shows no
     * highlight.
     */
    public void clear() {
        setNewData(null);
        redText = null;
    }

    public void updateListView(List<Goodsinfo> data, String redText) {
        // Set before setNewData so the rows bound by that call use this text.
        this.redText = redText;
        super.setNewData(data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final Goodsinfo goodsinfo) {//每个Item的view
        TextView pick_item_name = (TextView) helper.itemView.findViewById(R.id.tv_add_money);
        TextView cet_add_money = (TextView) helper.itemView.findViewById(R.id.cet_add_money);
        View rl_show = helper.itemView.findViewById(R.id.rl_show);
        LinearLayout ll_show = (LinearLayout) helper.itemView.findViewById(R.id.ll_show);
        View ll_show2 = helper.itemView.findViewById(R.id.ll_show2);

        View ll_item = helper.itemView.findViewById(R.id.ll_item);
        ImageView iv_goods_pic = helper.itemView.findViewById(R.id.iv_goods_pic);
        int layoutPosition = helper.getLayoutPosition();
        // No-source cells swap panels and skip text and image binding, so those views keep
        // whatever they last showed.
        if(goodsinfo.isIsnosource()){
            rl_show.setVisibility(View.GONE);
            ll_show2.setVisibility(View.VISIBLE);
        }else{
            rl_show.setVisibility(View.VISIBLE);
            ll_show2.setVisibility(View.GONE);
            // Blank or whitespace-only text counts as no highlight. Otherwise both the item number
            // and the name go through StringInterceptionChangeRed with it.
            if(redText!=null&&!redText.trim().equals("")){
                pick_item_name.setText(ToolString.getInstance().StringInterceptionChangeRed(goodsinfo.getItemno(),redText));
                cet_add_money.setText(ToolString.getInstance().StringInterceptionChangeRed(goodsinfo.getName(),redText));
            }else{
                pick_item_name.setText(goodsinfo.getItemno());
                cet_add_money.setText(goodsinfo.getName());
            }
            // A null URL is replaced by "" on the model itself.
            if (goodsinfo.getPicurl() == null) {
                goodsinfo.setPicurl("");
            }
            String url = goodsinfo.getPicurl();
            String surl = (String) iv_goods_pic.getTag();

            // This code never sets the tag, so surl is null unless something else sets it. In that
            // case the background check decides whether the default picture is shown before
            // loading.
            if (url.equals("")) {
                ImageShowManager.getInstance().defalt(iv_goods_pic);
            } else {
                url += "?width=200";
                if (surl == null) {
                    if (iv_goods_pic.getBackground() != null) {
                        ImageShowManager.getInstance().defalt(iv_goods_pic);
                        ImageShowManager.getInstance().setNormalImage(url, iv_goods_pic);
                    } else {
                        ImageShowManager.getInstance().setNormalImage(url, iv_goods_pic);
                    }
                } else {
                    if (surl.equals(url)) {
                        ImageShowManager.getInstance().setNormalImage(url, iv_goods_pic);
                    } else {
                        ImageShowManager.getInstance().defalt(iv_goods_pic);
                        ImageShowManager.getInstance().setNormalImage(url, iv_goods_pic);
                    }
                }
            }
        }

    }
}
