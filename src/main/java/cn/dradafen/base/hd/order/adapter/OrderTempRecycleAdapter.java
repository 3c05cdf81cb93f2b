/*
 * Shows a checkable list of InventoryDateDetail items, each with a thumbnail, an "itemno/name"
 * label and its quantity. The adapter only draws the checked state from isIscheck and never
 * changes it itself. Taps on the row body or the check icon go to the listener's onNewsItemClick
 * with the tapped view. Taps on the thumbnail go to onViewPicClick.
 */
package cn.dradafen.base.hd.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderTempRecycleAdapter extends BaseQuickAdapter<InventoryDateDetail, BaseViewHolder> {
    /**
     * Receives every row tap. It may be null, and then taps are ignored.
     */
    private IOnItemClickListener listener;

    public OrderTempRecycleAdapter(int layoutResId, List<InventoryDateDetail> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }


    @Override
    protected void convert(BaseViewHolder holder, InventoryDateDetail item) {
        if (item != null && holder != null) {
            // Records the row's layout position on the item at bind time, so a listener that is
            // handed the item can find its row.
            item.setPosition(holder.getLayoutPosition());
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            TextView tv_num = (TextView) holder.getView(R.id.tv_num);
            View ll_return = holder.getView(R.id.ll_return);
            ImageView iv_check = (ImageView) holder.getView(R.id.iv_check);
            ImageView iv_oval = (ImageView) holder.getView(R.id.iv_oval);

            if (item.isIscheck()) {
                iv_check.setImageResource(R.drawable.icon_checked);
            } else {
                iv_check.setImageResource(R.drawable.iconyuanweixuanzhong);
            }

            // 加载图片
            String picUrl = item.getPicurl();
            String oldpic = (String) iv_oval.getTag();
            // A null or empty URL shows the default image. Otherwise a variant 200 wide is loaded,
            // with defalt called first when the view's tag differs from the new URL, or when there
            // is no tag but a background is set.
            if (picUrl == null || picUrl.equals("")) {
                ImageShowManager.getInstance().defalt(iv_oval);
            } else {
                picUrl = picUrl + "?width=200";
                if (oldpic == null) {
                    if (iv_oval.getBackground() != null) {
                        ImageShowManager.getInstance().defalt(iv_oval);
                        ImageShowManager.getInstance().setNormalImage(picUrl, iv_oval);
                    } else {
                        ImageShowManager.getInstance().setNormalImage(picUrl, iv_oval);
                    }
                } else {
                    if (oldpic.equals(picUrl)) {
                        ImageShowManager.getInstance().setNormalImage(picUrl, iv_oval);
                    } else {
                        ImageShowManager.getInstance().defalt(iv_oval);
                        ImageShowManager.getInstance().setNormalImage(picUrl, iv_oval);
                    }
                }
            }
            // Listeners are recreated on each bind, so they capture the item this holder shows now
            // and not one from an earlier bind.
            iv_oval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onViewPicClick(v, item);
                    }
                }
            });

            tv_name.setText(item.getItemno() + "/" + item.getName());
            tv_num.setText("数量: " + item.getQuantity());

            // The row body and the check icon share onNewsItemClick; the listener tells them apart
            // by the view passed in.
            ll_return.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNewsItemClick(v, item);
                    }
                }
            });

            iv_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNewsItemClick(v, item);
                    }
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Implemented by the host. Both methods receive the tapped view and the bound item.
     */
    public interface IOnItemClickListener {
        public void onNewsItemClick(View v, InventoryDateDetail item);

        /**
         * 查看大图
         */
        public void onViewPicClick(View view, InventoryDateDetail item);
    }


}
