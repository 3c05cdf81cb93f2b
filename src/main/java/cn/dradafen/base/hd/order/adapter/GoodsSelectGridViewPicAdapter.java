/*
 * Binds ProInfo goods into grid cells through BaseQuickAdapter: each cell shows item number, name,
 * an optional price, a picture and a quantity, or a separate placeholder view when isIsnosource is
 * set. The quantity in num sets the cell's text color and background, and taps on the cell,
 * quantity, add button and picture go to IOnItemClickListener with the entity. updateListView
 * stores the search text that StringInterceptionChangeRed highlights in item number and name, and
 * clear() removes both data and that text.
 */
package cn.dradafen.base.hd.order.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.modle.ProInfo;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodsSelectGridViewPicAdapter extends BaseQuickAdapter<ProInfo, BaseViewHolder> {
    private IOnItemClickListener onItemClickListener;
    /**
     * Fixed at construction, so every cell takes the same price branch; only 1 shows the price
     * line.
     */
    int ordertype=1;

    public void clear() {
        setNewData(null);
        this.redText = null;
    }

    public GoodsSelectGridViewPicAdapter(int ordertype,int layout, ArrayList<ProInfo> data, IOnItemClickListener onItemClickListener) {
        super(layout, data);
        this.ordertype=ordertype;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null-safe size of the data list, 0 when there is none.
     */
    public int getCount(){
        List<ProInfo> list = getData();
        if(list == null){
            return 0;
        }else{
            return list.size();
        }
    }

    public List<ProInfo> getT(){
        if(getData() == null){
            return new ArrayList<>();
        }else{
            return getData();
        }
    }

    /**
     * Text to highlight in item number and name; null or blank shows both plainly.
     */
    private String redText;

    public void updateListView(List<ProInfo> list,String redText) {
        this.redText = redText;
        super.setNewData(list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProInfo entity) {
        TextView tv_add_money = (TextView) helper.itemView.findViewById(R.id.tv_add_money);
        TextView cet_add_money = (TextView) helper.itemView.findViewById(R.id.cet_add_money);
        View rl_show = helper.itemView.findViewById(R.id.rl_show);
        View ll_show = helper.itemView.findViewById(R.id.ll_show);
        View ll_show2 = helper.itemView.findViewById(R.id.ll_show2);
        View ll_item = helper.itemView.findViewById(R.id.ll_item);
        final ImageView iv_goods_pic = (ImageView) helper.itemView.findViewById(R.id.iv_goods_pic);
        View tv_gg = helper.itemView.findViewById(R.id.tv_gg);
        TextView tv_num = (TextView) helper.itemView.findViewById(R.id.tv_num);
        TextView tv_add = (TextView) helper.itemView.findViewById(R.id.tv_add);
        // The layout position at bind time is stored on the entity, so listener handlers can tell
        // which row was tapped.
        entity.setPosition(helper.getLayoutPosition());
        // Placeholder cells show only ll_show2, whose tap is reported as a view click.
        if (entity.isIsnosource) {
            rl_show.setVisibility(View.GONE);
            ll_show2.setVisibility(View.VISIBLE);
            ll_show2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onViewClick(ll_show2, v, entity);
                    }
                }
            });
        } else {
            int num = entity.num;
            // Cells with isonly show the count and add button and hide tv_gg; a num of 0 leaves
            // the count text empty.
            if (entity.isonly) {
                tv_add.setVisibility(View.VISIBLE);
                tv_num.setText(num == 0 ? "" : "数量：" + num);
                tv_gg.setVisibility(View.GONE);
                tv_num.setVisibility(View.VISIBLE);

            } else {
                tv_num.setVisibility(View.GONE);
                tv_add.setVisibility(View.GONE);
                tv_gg.setVisibility(View.VISIBLE);
            }
            // num picks the look: 0 is black on the white background, -2 is red on the recede
            // background, 3 is blue on the add background.
            if (num == 0) {
                tv_num.setTextColor(Color.BLACK);
                ll_item.setBackgroundResource(R.drawable.bg_white_e7_3dp);
            } else if (num < 0) {
                tv_num.setTextColor(Color.RED);
                ll_item.setBackgroundResource(R.drawable.bg_recede_e7_3dp);
            } else {
                tv_num.setTextColor(Color.parseColor("#1577FF"));
                ll_item.setBackgroundResource(R.drawable.bg_add_e7_3dp);
            }
            tv_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The last argument tells the handler the source: 0 for a tap on the
                        // quantity, 1 for the add button, which also passes the whole cell view.
                        onItemClickListener.onViewNumClick(ll_item, v, entity, 0);
                    }
                }
            });
            iv_goods_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onPicClick(v, entity);
                    }
                }
            });

            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onViewClick(ll_item, v, entity);
                    }
                }
            });
            tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onViewNumClick(ll_item, helper.itemView, entity, 1);
                    }
                }
            });
            rl_show.setVisibility(View.VISIBLE);
            ll_show2.setVisibility(View.GONE);
            // A non-blank search text highlights its matches in item number and name; otherwise
            // they are set plainly.
            if (redText != null && !redText.trim().equals("")) {
                tv_add_money.setText(ToolString.getInstance().StringInterceptionChangeRed(entity.getItemno(), redText));
                cet_add_money.setText(ToolString.getInstance().StringInterceptionChangeRed(entity.getName(), redText));
            } else {
                tv_add_money.setText(entity.getItemno());
                cet_add_money.setText(entity.getName());
            }
            TextView cet_add_money2 = (TextView) helper.itemView.findViewById(R.id.cet_add_money2);
            // tprice is in thousandths, so 12345 becomes 12.345 before the owing formatting and
            // commas, then gets the "¥ " prefix.
            String  wholesaleprice=ToolString.getInstance().insertComma(ToolString.getInstance().owing(entity.getTprice()/1000D).toString(),3);
            String  tprice2="¥ "+wholesaleprice;
            if(ordertype==1){
                cet_add_money2.setText(tprice2);
            }else {
                // Other order types hide the price line; the type 1 branch never sets it visible
                // again.
                cet_add_money2.setVisibility(View.GONE);
            }
            // The name line is hidden when it just repeats the item number.
            if (entity.getItemno() != null && entity.getName() != null && entity.getName().equals(entity.getItemno())) {
                cet_add_money.setVisibility(View.GONE);
            } else {
                cet_add_money.setVisibility(View.VISIBLE);
            }
            if (entity.getPicurl() == null) {
                entity.setPicurl("");
            }
            String url = entity.getPicurl();
            // The tag is read but not set in this class. A missing tag with a background, or a tag
            // different from the new url, first resets to the default picture so a recycled cell
            // does not keep showing the old one; every branch then loads the sized url.
            final String uiurl = (String) iv_goods_pic.getTag();
            if (entity.getPicurl().equals("")) {
                ImageShowManager.getInstance().defalt(iv_goods_pic);
            } else {
                String url2 = url + "?width=200";
                if (uiurl == null) {
                    if (iv_goods_pic.getBackground() != null) {
                        ImageShowManager.getInstance().defalt(iv_goods_pic);
                        ImageShowManager.getInstance().setNormalImage(url2, iv_goods_pic);
                    } else {
                        ImageShowManager.getInstance().setNormalImage(url2, iv_goods_pic);
                    }
                } else {
                    if (uiurl.equals(url2)) {
                        ImageShowManager.getInstance().setNormalImage(url2, iv_goods_pic);
                    } else {
                        ImageShowManager.getInstance().defalt(iv_goods_pic);
                        ImageShowManager.getInstance().setNormalImage(url2, iv_goods_pic);
                    }
                }
            }
        }
    }

    public interface IOnItemClickListener {
        void onViewClick(View view, View view2S, ProInfo entity);
        void onViewNumClick(View view, View view2S, ProInfo entity, int add);
        void onPicClick(View view, ProInfo entity);
    }
}
