/*
 * Lists customer price levels, showing each level's name, the price after its rate is applied, and
 * a checked icon on the level whose guid equals lguid.
 */
package cn.dradafen.base.hd.order.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dradafen.base.modle.CustomerPrice;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LevelPriceAdapter extends BaseQuickAdapter<CustomerPrice, BaseViewHolder> {
    /**
     * Guid of the selected level. setLguid changes it and rebinds, so only the matching row shows
     * the checked icon.
     */
    private String lguid;
    /**
     * Added to each level's own tprice before scaling, in the same ×1000 units.
     */
    private double tprice;

    /**
     * 初始化设置数据源
     */
    public LevelPriceAdapter(int layoutResId, List<CustomerPrice> data,String lguid,double tprice) {
        super(layoutResId, data);
        this.lguid=lguid;
        this.tprice=tprice;
    }


    public void setLguid(String lguid) {
        this.lguid = lguid;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder holder, CustomerPrice price) {
        if (price != null && holder != null) {
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_rabete_price = holder.getView(R.id.tv_rabete_price);
            RelativeLayout rl_check = (RelativeLayout) holder.itemView.findViewById(R.id.rl_check);
            ImageView iv_check =(ImageView) holder.itemView.findViewById(R.id.iv_check);
            tv_name.setText(price.getName());
            // The sum is divided by 1000 and then scaled by the percentage rate. For example 40000
            // plus 10000 gives 50.0, and a rate of 80 gives 40.0.
            double money = (price.getTprice()+tprice)/1000;
            double actprice = ((money * price.getRate()) / 100.00);
            String priceStr = ToolString.getInstance().formatString(actprice);
            tv_rabete_price.setText(priceStr);
            if (price.getGuid().equals(lguid)) {
                iv_check.setImageResource(R.drawable.icon_checked);
            } else {
                iv_check.setImageResource(R.drawable.iconyuanweixuanzhong);
            }
        }
    }


    @Override
    public long getItemId(int position) {
        // The row position serves as the item id.
        return position;
    }
}
