/*
 * Binds each GvDate into a row of icon, name and an optional extra text view, and sends taps to
 * the IOnItemClickListener given at construction. ReflectionGetImageId turns the item's image
 * string into the icon resource. The extra view appears only for items whose num is -1. The row
 * and the extra view both report the same item through onViewClick, so the callback cannot tell
 * which of the two was tapped.
 */
package cn.dradafen.base.act.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.utils.ReflectionGetImageId;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopGvdateAdapter extends BaseQuickAdapter<GvDate, BaseViewHolder> {
    public PopGvdateAdapter( int layoutResId, List<GvDate> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }
    private IOnItemClickListener listener;
    @Override
    protected void convert(BaseViewHolder helper, GvDate item) {
        if (item == null || helper == null) return;
       View mView = helper.itemView;
       mView.findViewById(R.id.rl_item).setOnClickListener(new ItemOnClickListener(item));
        ImageView iv_icon = (ImageView) mView.findViewById(R.id.iv_icon);
        iv_icon.setImageResource(ReflectionGetImageId.getInstance().getImage(item.getImg()));
       TextView tv_abc = (TextView) mView.findViewById(R.id.tv_text);
       tv_abc.setText(item.getName());
       item.getColor();
       TextView tv_num = (TextView) mView.findViewById(R.id.tv_textmore);
        // A num of -1 shows the extra view and makes it clickable; any other value hides it, which
        // also clears what a recycled row showed for an earlier item.
        if (item.getNum() == -1) {
            tv_num.setVisibility(View.VISIBLE);
            tv_num.setOnClickListener(new ItemOnClickListener(item));
        } else {
            tv_num.setVisibility(View.GONE);
        }
    }
    private class ItemOnClickListener implements View.OnClickListener {
        GvDate item;
        public ItemOnClickListener(GvDate item) {
            this.item = item;
        }
        @Override
        public void onClick(View v) {
            // The listener passed to the constructor must be non-null, because taps call it
            // directly.
            listener.onViewClick(item);
        }
    }
    public interface IOnItemClickListener {
     void onViewClick(GvDate item);
    }
}
