/*
 * Lists sort options as UsersBean rows and underlines the one whose guid, parsed as an int, equals
 * grouptype. setGrouptype changes the chosen option and redraws every row so only one stays
 * underlined.
 */
package cn.dradafen.base.hd.report.adapter;

import android.view.View;
import android.widget.TextView;

import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 单据报表 排序
 */
public class OrderTypeAdapter extends BaseQuickAdapter<UsersBean, BaseViewHolder> {
    /**
     * Chosen option value, matched against each row's guid.
     */
    private int grouptype = 0;

    public OrderTypeAdapter(int layoutResId, List<UsersBean> dataList, int type) {
        super(layoutResId, dataList);
        grouptype = type;
    }

    public void setGrouptype(int grouptype) {
        this.grouptype = grouptype;
        notifyDataSetChanged();
    }



    @Override
    protected void convert(final BaseViewHolder helper, final UsersBean item) {
        if (item == null || helper == null) {
            return;
        }
        // Records the row's layout position on the item.
        item.setPos(helper.getLayoutPosition());

        TextView tv_name = (TextView) helper.itemView.findViewById(R.id.tv_name);
        View v_bottom = helper.itemView.findViewById(R.id.v_bottom);

        tv_name.setText(item.getName() + "");
        // For example, guid "2" matches grouptype 2. The guid must parse as an int, or parseInt
        // throws NumberFormatException.
        if (Integer.parseInt(item.getGuid()) == grouptype) {
            v_bottom.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the underline's space, so row heights stay equal.
            v_bottom.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
