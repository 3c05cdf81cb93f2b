/*
 * Shows UsersBean entries as selectable rows with a label and a check mark, and sends row taps to
 * the IOnItemClickListener. Binding writes each item's layout position back into it, so the item
 * carries where it was last shown. flag is exposed through its getter and setter, and the
 * four-argument constructor also stores an id.
 */
package cn.dradafen.base.act.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShopUserAdapter extends BaseQuickAdapter<UsersBean, BaseViewHolder> {
    private IOnItemClickListener listener;
    private int flag = 0;
    private int getId = 0;
    public int getFlag() {
        return flag;
    }
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public ShopUserAdapter(int layoutResId, List<UsersBean> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }
    public ShopUserAdapter(int layoutResId, List<UsersBean> data, IOnItemClickListener listener,int id) {
        super(layoutResId, data);
        this.listener = listener;
        this.getId = id;
    }

    /**
     * item里面嵌套的监听事件
     */
    public interface IOnItemClickListener {
        void onItemClick(View view, UsersBean mShop);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UsersBean item) {
        if (item == null || helper == null)
            return;
        item.setPos(helper.getLayoutPosition());
        // The label is the name followed by "/" and the mobile when the mobile is non-null, giving
        // "name/mobile"; without a mobile it is just the name.
        helper.setText(R.id.tv_show, "" + item.getName() + (item.getMobile() != null ?
                "/" + item.getMobile() : ""));
        helper.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, item);
            }
        });
        ImageView iv_icon = (ImageView) helper.itemView.findViewById(R.id.iv_check);
        // The check mark shows whenever isFlag() returns any non-null value, whatever that value
        // is; null hides it.
        if (item.isFlag() != null  ) {
            iv_icon.setImageResource(R.drawable.iconxuanzhongdagou1);
            iv_icon.setVisibility(View.VISIBLE);
        } else {
            iv_icon.setVisibility(View.GONE);
        }
        // setGone with false hides the icon and the divider line on every row.
        helper.setGone(R.id.iv_icon,false);
        helper.setGone(R.id.v_line,false);
     }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
