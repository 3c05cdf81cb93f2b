/*
 * Binds shops to rows that show a name, a striped background and a click callback that hands the
 * tapped shop to onShopClick. Stopped shops, as reported by isstop, get a red name. Passing any
 * non-null select string removes the compound drawables from the name text. The three-argument
 * constructor passes null and keeps them.
 */
package cn.dradafen.base.hd.usershop.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.dradafen.base.modle.Shop;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<Shop, BaseViewHolder> {


    private IOnItemClickListener listener;
    private String select = null;

    public ShopAdapter(int layoutResId, List<Shop> data, IOnItemClickListener listener, String select) {
        super(layoutResId, data);
        this.select = select;
        this.listener = listener;
    }
    public ShopAdapter(int layoutResId, List<Shop> data, IOnItemClickListener listener) {
        this(layoutResId,data,listener,null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Shop item) {

        if(item == null || helper == null){
            return;
        }
        // The stored position drives the striping below and counts any header rows of the list.
        item.setPos(helper.getLayoutPosition());

        helper.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShopClick(v,item);
            }
        });

        // The stripe colour below replaces the white.
        helper.setBackgroundColor(R.id.rl_item,Color.WHITE);
        helper.setText(R.id.tv_name, "" + item.getName());
        helper.setTextColor(R.id.tv_name,item.isstop()?Color.RED:(Color.parseColor("#0d0d0d")));
        View v_line = helper.getView(R.id.rl_item);
        // Even positions get bgf3 and odd ones white; for example, rows 0 and 2 get bgf3 and row 1
        // gets white.
        if (item.getPos() % 2 == 0) {
            v_line.setBackgroundColor(mContext.getResources().getColor(R.color.bgf3));
        } else {
            v_line.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        TextView tv_name = (TextView) helper.itemView.findViewById(R.id.tv_name);

        if (select != null) {
            tv_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        }
    }

    /**
     * Ids are the row positions, so they change when rows are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface IOnItemClickListener{
        void onShopClick(View v, Shop item);
    }
}
