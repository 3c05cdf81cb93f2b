/*
 * Lists CategoryList items as tappable text rows, colours the row whose category id equals pos
 * differently from the rest, and reports taps to an IOnItemClickListener.
 */
package cn.dradafen.base.hd.main.adapter;

import android.view.View;
import android.widget.TextView;

import cn.dradafen.base.modle.CategoryList;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopListAdapter extends BaseQuickAdapter<CategoryList, BaseViewHolder> {

    private IOnItemClickListener listener;
    /**
     * Holds a category id, not a row index; convert compares it with each item's getId.
     */
    private int pos;

    public PopListAdapter(int layoutResId, List<CategoryList> data, IOnItemClickListener l,int pos) {
        super(layoutResId, data);
        this.pos = pos;
        listener = l;
    }

    /**
     * Only stores the new id, so rows recolour when they are next bound; the caller must refresh
     * the adapter to see the change.
     */
    public void setPos(int id){
        this.pos = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryList item) {
        if (item == null || helper == null)
            return;
        helper.itemView.findViewById(R.id.rl_item).setOnClickListener(new ItemOnClickListener(item));
        TextView tv_text = helper.itemView.findViewById(R.id.tv_text);
        tv_text.setText(item.getName());
        // Both branches set a colour, so a recycled view does not keep an earlier highlight; with
        // pos 3, only the item with id 3 gets bg63a2b4.
        if (item.getId()==pos)
            tv_text.setTextColor(mContext.getResources().getColor(R.color.bg63a2b4));
        else
            tv_text.setTextColor(mContext.getResources().getColor(R.color.bg_black));
    }

    private class ItemOnClickListener implements View.OnClickListener {
        CategoryList item;

        public ItemOnClickListener(CategoryList item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            listener.onViewClick(item);
        }
    }

    public interface IOnItemClickListener {
        void onViewClick(CategoryList item);
    }
}
