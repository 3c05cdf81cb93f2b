/*
 * Binds one BusNextDetail per row: the field name goes to tv_name and the value to tv_count.
 * Values whose field type is "金额" are first divided by 1000 and reformatted through ToolString. A
 * remark area is shown only when the item has a non-empty remark, and tapping it opens a
 * ToolDialog with that remark text.
 */
package cn.dradafen.base.hd.report.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.dradafen.base.modle.BusNextDetail;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 经营报表
 */
public class BussinessOtherAdapter extends BaseQuickAdapter<BusNextDetail, BaseViewHolder> {
    public BussinessOtherAdapter(int layoutResId, ArrayList<BusNextDetail> dataList, Context mContext) {
        super(layoutResId, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BusNextDetail item) {
        final View rl_remark = helper.itemView.findViewById(R.id.rl_remark);
        TextView tv_name = (TextView) helper.itemView.findViewById(R.id.tv_name);
        TextView tv_count = (TextView) helper.itemView.findViewById(R.id.tv_count);
        if (item != null) {
            final String remark = item.getRemark();
            // Null and empty remarks both hide the area, and GONE also removes its space from the
            // row.
            if (remark == null || remark.equals("")) {
                rl_remark.setVisibility(View.GONE);
            } else {
                rl_remark.setVisibility(View.VISIBLE);
                // The listener reads the remark back from the tag at click time, so a recycled
                // view always shows the text from its latest bind.
                rl_remark.setTag(item.getRemark());
                rl_remark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String remark = (String) v.getTag();
                        if (remark != null && !remark.equals("")) {
                            ToolDialog.dialig(mContext, remark);
                        }
                    }
                });
            }

            tv_name.setText(item.getFieldname() );
            String count = item.getValue();
            // Only the exact type string "金额" is converted; other types show the raw value string.
            // getFieldtype must be non-null here, because equals is called on it.
            if(item.getFieldtype().equals("金额")){
                // The value must be an integer string. For example, "1234500" gives 1234.5 before
                // formatting, while non-integer text makes parseLong throw NumberFormatException.
                double d = Long.parseLong(count) / 1000.0;
                count = ToolString.getInstance().insertComma(ToolString.getInstance().formatString(d).toString(), 3);

            }
            tv_count.setText(count);

        }
    }


}
