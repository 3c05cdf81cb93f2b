/*
 * Binds GvDate items to rows with an optional icon and a text label, forwarding the tapped item to
 * an IOnItemClickListener; unlike PopGvdateAdapter, it does no tv_textmore handling.
 */
package cn.dradafen.base.hd.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.utils.ReflectionGetImageId;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopGvdateStringAdapter extends BaseQuickAdapter<GvDate, BaseViewHolder> {

    private IOnItemClickListener listener;


    public PopGvdateStringAdapter(int layoutResId, List<GvDate> data, IOnItemClickListener l) {
        super(layoutResId, data);
        listener = l;
    }


    @Override
    protected void convert(BaseViewHolder helper, GvDate item) {
        if (item == null || helper == null)
            return;
        helper.itemView.findViewById(R.id.rl_item).setOnClickListener(new ItemOnClickListener(item));
        // findViewById returns null when the row layout has no iv_icon, so each icon step checks
        // imagestate, and layouts without an icon still bind.
        ImageView imagestate = helper.itemView.findViewById(R.id.iv_icon);
        if (item.getImg() != null) {
            // An id of 0 leaves the current image untouched; a null image name clears it.
            int id = ReflectionGetImageId.getInstance().getImage(item.getImg());
            if (id != 0 && imagestate != null)
                imagestate.setImageResource(id);
        } else if (imagestate != null) {
            imagestate.setImageDrawable(null);
        }
        TextView textView = helper.itemView.findViewById(R.id.tv_text);
        textView.setText(item.getName());
    }


    private class ItemOnClickListener implements View.OnClickListener {
        GvDate item;

        public ItemOnClickListener(GvDate item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // The listener is called without a null check, so the constructor must be given one.
            listener.onViewClick(item);
        }
    }

    public interface IOnItemClickListener {
        void onViewClick(GvDate item);
    }
}
