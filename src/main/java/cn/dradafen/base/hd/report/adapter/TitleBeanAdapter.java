/*
 * Shows SearchItemBean rows with a name and, when present, the guid in the phone field. Each row
 * has a right arrow except the last, matching TitleAdapter's rule.
 */
package cn.dradafen.base.hd.report.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.modle.SearchItemBean;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 标题条目 适配器
 */
public class TitleBeanAdapter extends BaseQuickAdapter<SearchItemBean, BaseViewHolder> {

    public TitleBeanAdapter(int layoutResId, List<SearchItemBean> dataList) {
        super(layoutResId, dataList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SearchItemBean item) {
        if (item == null || helper == null) {
            return;
        }
        TextView tv_name = (TextView) helper.itemView.findViewById(R.id.tv_name);
        TextView tv_phone = (TextView) helper.itemView.findViewById(R.id.tv_phone);
        // The guid is shown in tv_phone; a null or empty guid hides that view with GONE so the
        // name takes the row alone.
        String phone = item.getGuid();
        if (phone == null || phone.equals("")) {
            tv_phone.setVisibility(View.GONE);
        } else {
            tv_phone.setText(phone);
            tv_phone.setVisibility(View.VISIBLE);
        }
        tv_name.setText(item.getName() );

        ImageView iv_right = (ImageView) helper.itemView.findViewById(R.id.iv_right);
        int layoutPosition = helper.getLayoutPosition();
        // With 4 items, position 3 hides the arrow and positions 0 to 2 show it.
        iv_right.setVisibility(layoutPosition == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }


}
