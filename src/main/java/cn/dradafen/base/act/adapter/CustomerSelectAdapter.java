/*
 * Binds Customer search results into rows and can highlight a search string in the name and mobile
 * through ToolString.StringInterceptionChangeRed. redText is held next to the data and read on
 * every bind, so it is always replaced together with the data. A record marked as no-source is
 * drawn as a single not-found line instead of a customer row. That message depends on the type
 * chosen at construction.
 */
package cn.dradafen.base.act.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomerSelectAdapter extends BaseQuickAdapter<Customer, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * Also drops the highlight text, so results loaded later are not highlighted with a stale
     * search.
     */
    public void clear() {
        setNewData(null);
        redText = null;
    }

    public int getCount() {
        if (getData() == null) return 0;
        return getData().size();
    }

    public List<Customer> getT() {
        if (getData() == null) return new ArrayList<>();
        return getData();
    }

    private String redText;

    /**
     * redText is set before the data is swapped, so rows bound for the new data already see it.
     * updateListView does the same.
     */
    public void setNewData(@Nullable List<Customer> data, String redText) {
        this.redText = redText;
        super.setNewData(data);
    }

    public void updateListView(@Nullable List<Customer> data, String redText) {
        this.redText = redText;
        super.setNewData(data);
    }

    public CustomerSelectAdapter(@LayoutRes int layoutResId, @Nullable List<Customer> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    /**
     * This initializer runs before the constructor body, so the value passed to the constructor
     * always wins over 1.
     */
    private int type = 1;

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Customer customer) {
        if (helper == null || customer == null) return;
        TextView tv_name = (TextView) helper.itemView.findViewById(R.id.tv_name);
        TextView tv_phone = (TextView) helper.itemView.findViewById(R.id.tv_mobile);
        TextView tv_name2 = (TextView) helper.itemView.findViewById(R.id.tv_name2);
        View ll_show = helper.itemView.findViewById(R.id.ll_show);
        View ll_show2 = helper.itemView.findViewById(R.id.ll_show2);
        View ll_item = helper.itemView.findViewById(R.id.ll_item);
        // Even layout positions get bgf3 and odd ones white. ll_item is also hidden for not-found
        // rows, so that colour only matters for normal rows.
        if(helper.getLayoutPosition()%2==0){
            ll_item.setBackgroundColor(mContext.getResources().getColor(R.color.bgf3));
        }else{
            ll_item.setBackgroundColor(Color.WHITE);
        }
        if(customer.isIsnosource()){
            // type 1 gives the member not-found text, and any other value gives the supplier text.
            if(type==1){
                tv_name2.setText("会员没有找到");
            }else {
                tv_name2.setText("供应商没有找到");
            }
            // Both visibilities are set in each branch because recycled rows may have shown the
            // other layout before.
            ll_item.setVisibility(View.GONE);
            ll_show2.setVisibility(View.VISIBLE);
        }else{
            ll_show2.setVisibility(View.GONE);
            ll_item.setVisibility(View.VISIBLE);
            // A null or blank search string shows the raw values, and anything else goes through
            // the highlight helper.
            if (redText == null || redText.trim().equals("")) {
                tv_phone.setText(customer.getMobile());
            } else {
                tv_phone.setText(ToolString.getInstance().StringInterceptionChangeRed(customer.getMobile(), redText));
            }
            if (redText == null || redText.trim().equals("")) {
                tv_name.setText(customer.getName());
            } else {
                tv_name.setText(ToolString.getInstance().StringInterceptionChangeRed(customer.getName(), redText));
            }
        }
    }
}
