/*
 * Shows named options as rows and draws the one whose guid equals grouptype as selected, with a
 * different background and text colour. setGrouptype changes the selection and redraws all rows so
 * the previous choice is cleared.
 */
package cn.dradafen.base.hd.report.adapter;

import android.widget.TextView;

import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 商品总览 商品分类
 */
public class GrouptypeAdapter extends BaseQuickAdapter<UsersBean, BaseViewHolder> {
    /**
     * Current selection, compared with each item's guid parsed as int.
     */
    private int grouptype = 0;

    public GrouptypeAdapter(int layoutResId, List<UsersBean> dataList, int type) {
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
        String guid = item.getGuid();
        tv_name.setText(item.getName());
        // The guid must be an integer string. For example, guid "3" with grouptype 3 selects the
        // row, while a null or non-numeric guid makes parseInt throw NumberFormatException.
        boolean noselect = (Integer.parseInt(guid) == grouptype);
        tv_name.setBackgroundResource(noselect ? R.drawable.bg_line_2hd : R.drawable.bg_line_2hdun);
        tv_name.setTextColor(noselect ? mContext.getResources().getColor(R.color.color1577FF) : mContext.getResources().getColor(R.color.black));
    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions, so they change when rows move.
        return position;
    }
}
