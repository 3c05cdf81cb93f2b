/*
 * Binds customer or supplier search results and highlights the current search text in each name
 * and mobile number. Items flagged as having no source are shown as a placeholder row instead.
 */
package cn.dradafen.base.hd.order.adapter;

import android.view.View;
import android.widget.TextView;

import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 供货用户列表适配器
 */
public class CustomerSelectAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {
    /**
     * Search text to highlight. Null or blank turns highlighting off.
     */
    private String redText;
    private int type = 1;//客户供应商标识v 1是用户 2是商家


    public CustomerSelectAdapter(int layoutResId, List<Customer> data, int type) {
        super(layoutResId, data);
        this.type = type;

    }

    /**
     * Clears both the rows and the highlight text.
     */
    public void clear() {
        super.setNewData(null);
        redText = null;
    }


    /**
     * Returns 0 instead of failing when the data list is null.
     */
    public int getCount() {
        if (getData() == null) {
            return 0;
        } else {
            return getData().size();
        }
    }

    /**
     * Never returns null. A null data list yields a new empty list that is not attached to the
     * adapter.
     */
    public List<Customer> getT() {
        if (getData() == null) {
            return new ArrayList<>();
        } else {
            return getData();
        }
    }

    //更新列表
    public void setNewData(List<Customer> orders, String redText) {
        this.redText = redText;
        super.setNewData(orders);
    }

    //更新列表
    public void updateListView(List<Customer> orders, String redText) {
        // Same as setNewData(List, String). The highlight text is stored before the rows are
        // replaced so that the rebind uses it.
        this.redText = redText;
        super.setNewData(orders);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Customer item) {
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
        TextView tv_mobile = helper.itemView.findViewById(R.id.tv_mobile);
        TextView tv_name2 = helper.itemView.findViewById(R.id.tv_name2);
        View ll_show = helper.itemView.findViewById(R.id.ll_show);
        View ll_show2 = helper.itemView.findViewById(R.id.ll_show2);
        View ll_item = helper.itemView.findViewById(R.id.ll_item);
        int adapterPosition = helper.getLayoutPosition();
        // A placeholder item hides the normal row and shows a not-found message chosen by type: 1
        // gives the customer wording, any other value the supplier wording.
        if (item.isIsnosource()) {
            tv_name2.setText(type==1?"客户没有找到":"供应商没有找到");
            ll_item.setVisibility(View.GONE);
            ll_show2.setVisibility(View.VISIBLE);
            ll_show2.setBackgroundResource(adapterPosition % 2 == 1 ? R.drawable.bg_f4f8f8_4 : R.drawable.bg_e7eff0_4);
        } else {
            // Backgrounds alternate by position parity, matching the placeholder branch; for
            // example, position 3 gets bg_f4f8f8_4 and position 4 gets bg_e7eff0_4.
            if (adapterPosition % 2 == 1) {
                ll_item.setBackgroundResource(R.drawable.bg_f4f8f8_4);
            } else {
                ll_item.setBackgroundResource(R.drawable.bg_e7eff0_4);
            }
            ll_show2.setVisibility(View.GONE);
            ll_item.setVisibility(View.VISIBLE);
            // Non-blank search text sends the mobile number and name through
            // ToolString.StringInterceptionChangeRed together with it. Otherwise both are shown as
            // plain text.
            if (redText != null && !redText.trim().equals("")) {
                tv_mobile.setText(ToolString.getInstance().StringInterceptionChangeRed(item.getMobile(), redText));
            } else {
                tv_mobile.setText(item.getMobile());
            }
            if (redText != null && !redText.trim().equals("")) {
                tv_name.setText(ToolString.getInstance().StringInterceptionChangeRed(item.getName(), redText));
            } else {
                tv_name.setText(item.getName());
            }
        }
    }

}
