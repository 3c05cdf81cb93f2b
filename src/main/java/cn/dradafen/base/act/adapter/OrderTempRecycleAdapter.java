/*
 * Draws InventoryDateDetail records as selectable rows showing a check icon from ischeck, a
 * thumbnail, the name and the quantity. Taps on the row container and on the check icon both go to
 * onNewsItemClick, and picture taps go to onViewPicClick. The adapter only draws the check state,
 * so the listener must change ischeck and refresh the row for a tap to show. Each bind writes the
 * row's layout position into its record.
 */
package cn.dradafen.base.act.adapter;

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
     * May be null; every click handler checks it before calling.
     */
    private IOnItemClickListener listener;

    public OrderTempRecycleAdapter(int layoutResId, List<InventoryDateDetail> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final InventoryDateDetail item) {
        if (item == null || helper == null) {
            return;
        }

        // The stored position is only as current as the item's last bind; moves without a rebind
        // leave it stale.
        item.setPosition(helper.getLayoutPosition());

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_num = helper.getView(R.id.tv_num);
        View ll_return = helper.getView(R.id.ll_return);
        ImageView iv_check = helper.getView(R.id.iv_check);
        ImageView iv_oval = helper.getView(R.id.iv_oval);

        // Both icons are set explicitly so that a recycled row never keeps the previous item's
        // check state.
        if (item.isIscheck()) {
            iv_check.setImageResource(R.drawable.iconxuanzhongdagou1);
        } else {
            iv_check.setImageResource(R.drawable.iconyuanweixuanzhong);
        }
        // A null or empty URL shows the wutupian placeholder; otherwise a 200-pixel-wide variant
        // is requested.
        if (item.getPicurl() == null || item.getPicurl().equals("") || item.getPicurl().length() == 0) {
            iv_oval.setImageResource(R.drawable.wutupian);
        } else {
            ImageShowManager.getInstance().setNormalImage(item.getPicurl() + "?width=200", iv_oval);
        }


        iv_oval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewPicClick(v, item);
                }
            }
        });
        tv_name.setText(item.getName());
        tv_num.setText("数量: " + item.getQuantity());

        // The whole row and the check icon (below) report through the same callback, so the
        // listener cannot tell them apart except by the passed view.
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

    /**
     * Ids equal positions, so they change whenever items move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface IOnItemClickListener {
        void onNewsItemClick(View v, InventoryDateDetail manager);

        void onViewPicClick(View v, InventoryDateDetail manager);
    }

}
