/*
 * Lists GvDate options and marks the one whose number equals grouptype by showing a bar under it.
 * The selection can be changed alone through setGrouptype, or together with new data through
 * setNewData; both redraw the list.
 */
package cn.dradafen.base.hd.report.adapter;

import android.view.View;
import android.widget.TextView;

import cn.dradafen.base.modle.GvDate;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 商品分类
 */
public class GvdateAdapter extends BaseQuickAdapter<GvDate, BaseViewHolder> {
    /**
     * Selected option number, compared with each item's getNum.
     */
    private int grouptype = 0;

    public GvdateAdapter(int layoutResId, List<GvDate> dataList, int type) {
        super(layoutResId, dataList);
        grouptype = type;
    }

    public int getGrouptype() {
        return grouptype;
    }

    public void setGrouptype(int grouptype) {
        this.grouptype = grouptype;
        notifyDataSetChanged();
    }

    /**
     * Sets the selection before swapping data, so rows drawn from the new list already use the new
     * value.
     */
    public void setNewData(List<GvDate> data, int group) {
        grouptype = group;
        setNewData(data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GvDate item) {
        if (item == null || helper == null) {
            return;
        }

        TextView tv_name = (TextView) helper.itemView.findViewById(R.id.tv_name);
        View v_bottom = helper.itemView.findViewById(R.id.v_bottom);
        // Appending "" turns a null name into the text "null".
        tv_name.setText(item.getName() + "");
        boolean find = item.getNum() == grouptype;
        // INVISIBLE keeps the bar's space, so rows have the same height whether selected or not.
        v_bottom.setVisibility(find ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
