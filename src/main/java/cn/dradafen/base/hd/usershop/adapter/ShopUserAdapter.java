/*
 * Binds users to rows that show name plus mobile, a check icon and an optional payment icon, and
 * passes row taps to onItemClick. Two settings shape each row: getId, fixed at construction,
 * decides whether unchecked rows show an empty icon, and flag, changeable through setFlag,
 * switches on the payment icon or hides the divider. A setFlag call only affects rows bound
 * afterwards, so the list needs rebinding for it to show.
 */
package cn.dradafen.base.hd.usershop.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShopUserAdapter extends BaseQuickAdapter<UsersBean, BaseViewHolder> {


    private int flag = 0;
    private IOnItemClickListener listener;
    /**
     * The three-argument constructor leaves this at 0, which falls to the default case and hides
     * the icon on unchecked rows.
     */
    private int getId = 0;


    public ShopUserAdapter(int layoutResId, List<UsersBean> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    public ShopUserAdapter(int layoutResId, List<UsersBean> data, IOnItemClickListener listener,int getId) {
        super(layoutResId, data);
        this.listener = listener;

        this.getId = getId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder holder,UsersBean mShop){

        if(mShop == null || holder == null){
            return;
        }
        mShop.setPos(holder.getLayoutPosition());

        // The slash and mobile are appended only when getMobile is non-null, giving name/mobile or
        // just the name.
        holder.setText(R.id.tv_show, "" + mShop.getName() + (mShop.getMobile()!=null?"/"+mShop.getMobile():""));

        holder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,mShop);
            }
        });

        holder.setBackgroundColor(R.id.rl_item, Color.WHITE);

        ImageView icon = (ImageView) holder.itemView.findViewById(R.id.iv_check);
        if (mShop.isFlag() != null) {
            //已选中，显示对号
            icon.setImageResource(R.drawable.icon_checked);
            icon.setVisibility(View.VISIBLE);

        } else {
            //未选中：仅这些页面显示未选中图标，其余隐藏
            switch (getId) {
                case -1:
                case 5:
                case 20:
                case 40:
                case 41:
                    icon.setImageResource(R.drawable.iconyuanweixuanzhong);
                    icon.setVisibility(View.VISIBLE);
                    break;
                default:
                    icon.setVisibility(View.GONE);
                    break;
            }

        }

        // Hidden first so that a recycled row does not keep the payment icon from an earlier bind.
        holder.setGone(R.id.iv_icon, false);

        //flag 为 1 时按收款方式显示图标
        if (flag == 1) {
            holder.setGone(R.id.iv_icon, true);
            // getSguid must hold a decimal integer, or parseInt throws NumberFormatException.
            // Values 1 to 4 pick iconxj, iconyhk, iconzfb and iconwx, and any other number picks
            // iconqita.
            int x = Integer.parseInt(mShop.getSguid());
            holder.setBackgroundRes(R.id.iv_icon, x == 1 ? R.drawable.iconxj : x == 2 ? R.drawable.iconyhk : x == 3 ? R.drawable.iconzfb : x == 4 ? R.drawable.iconwx : R.drawable.iconqita);
        } else if (flag == 2) {
            //flag 为 2 时隐藏分隔线
            holder.setGone(R.id.v_line, false);
        }

    }

    public interface IOnItemClickListener{
        void onItemClick(View v,UsersBean item);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
