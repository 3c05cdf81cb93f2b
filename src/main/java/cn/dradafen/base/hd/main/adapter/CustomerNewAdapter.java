/*
 * Binds customer rows showing balance, level, rebate, last trade time, and yearly and overall
 * counts and amounts. Each field is hidden or shown according to the zdyDates configuration list.
 * Taps on the whole row and on the bind area go to the IOnItemClickListener given at construction,
 * and typeId decides whether the bind area appears at all. setZdyDates and setTypeId take effect
 * only when rows are next bound.
 */
package cn.dradafen.base.hd.main.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradafen.base.modle.ConfigsBean;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CustomerNewAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {

    private IOnItemClickListener listener;
    /**
     * 1 shows the bind area; any other value hides it.
     */
    private int typeId = 1;
    /**
     * Field configuration looked up by key through ToolString.index; a key that yields -1 hides
     * the matching view.
     */
    private ArrayList<ConfigsBean> zdyDates;

    public CustomerNewAdapter(int layoutResId, List<Customer> data, IOnItemClickListener itemClickListener) {
        super(layoutResId, data);
        listener = itemClickListener;
    }

    public ArrayList<ConfigsBean> getZdyDates() {
        return zdyDates;
    }

    public void setZdyDates(ArrayList<ConfigsBean> zdyDates) {
        this.zdyDates = zdyDates;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    protected void convert(BaseViewHolder holder, Customer itemViewModel) {
        if (itemViewModel == null || holder == null) {
            return;
        }
        // Stores the current layout position on the customer object, so it reflects the most
        // recent bind.
        itemViewModel.setPosition(holder.getLayoutPosition());
        itemViewModel.getPosition();

        TextView tv_amount = holder.itemView.findViewById(R.id.tv_amount);

        // Money fields are held in thousandths. The balance is divided by 1000, formatted and
        // comma-grouped every 3 digits, e.g. 1234500 becomes 1234.5 before formatting.
        String insertComma = ToolString.getInstance().insertComma(ToolString.getInstance().format((double) itemViewModel.getBalance() / 1000).toString(), 3);
        //加逗号
        tv_amount.setText(insertComma);
        // A negative balance is shown in red. The colour is set explicitly in both cases because a
        // recycled view keeps its previous colour.
        if (itemViewModel.getBalance() < 0) {
            tv_amount.setTextColor(Color.parseColor("#FF0000"));
        } else {
            tv_amount.setTextColor(Color.parseColor("#0d0d0d"));
        }

        TextView tv_levelname = holder.itemView.findViewById(R.id.tv_levelname);
        tv_levelname.setText(itemViewModel.getLname());
        TextView tv_rebate = holder.itemView.findViewById(R.id.tv_rebate);
        tv_rebate.setText(itemViewModel.getRebate() + "%");
        TextView tv_lasttime = holder.itemView.findViewById(R.id.tv_lasttime);

        // A missing or empty last-trade time shows blank spaces instead of being passed to
        // geTime3.
        if (itemViewModel.getLasttime() == null || itemViewModel.getLasttime().equals("") || itemViewModel.getLasttime().length() == 0) {
            tv_lasttime.setText("  ");
        } else {
            tv_lasttime.setText(ToolString.getInstance().geTime3(itemViewModel.getLasttime()));
        }

        TextView tv_currcount = holder.itemView.findViewById(R.id.tv_currcount);
        tv_currcount.setText(" " + itemViewModel.getCurrcount());

        TextView tv_curramount = holder.itemView.findViewById(R.id.tv_curramount);
        String curramount = ToolString.getInstance().insertComma(ToolString.getInstance().format((double) itemViewModel.getCurramount() / 1000).toString(), 3);
        tv_curramount.setText(curramount);

        TextView tv_totalcount = holder.itemView.findViewById(R.id.tv_totalcount);
        tv_totalcount.setText(" " + itemViewModel.getTotalcount());

        TextView tv_totalamount = holder.itemView.findViewById(R.id.tv_totalamount);
        String totalamount = ToolString.getInstance().insertComma(ToolString.getInstance().format((double) itemViewModel.getTotalamount() / 1000).toString(), 3);
        tv_totalamount.setText(totalamount);

        boolean isstop = itemViewModel.isstop();
        // A stopped customer's name is shown in red; otherwise the colour is reset to the normal
        // dark tone.
        if (isstop) {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#FF0000"));
        } else {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#0d0d0d"));
        }
        TextView tv_phone = holder.itemView.findViewById(R.id.tv_phone);
        holder.setText(R.id.tv_name, itemViewModel.getName());
        tv_phone.setText(itemViewModel.getMobile() != null ? itemViewModel.getMobile() : "");
        // The listener is null-checked on each tap, so the adapter works when constructed without
        // one.
        holder.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onNewsItemClick(v, itemViewModel);
            }
        });
        LinearLayout ll_bing = holder.itemView.findViewById(R.id.ll_bing);
        // The bind area is set up only for typeId 1. iv_bind shows when the customer is bound and
        // tv_bind when not, and the whole area stays hidden if zdyDates has no isbind entry.
        if (typeId == 1) {
            TextView tv_bind = holder.itemView.findViewById(R.id.tv_bind);
            ImageView iv_bind = holder.itemView.findViewById(R.id.iv_bind);

            iv_bind.setVisibility(itemViewModel.isbind ? View.VISIBLE : View.GONE);
            tv_bind.setVisibility(itemViewModel.isbind ? View.GONE : View.VISIBLE);

            ll_bing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onNewsPushItemClick(v, itemViewModel);
                }
            });
            ll_bing.setVisibility(ToolString.getInstance().index(zdyDates, "isbind") == -1 ? View.GONE : View.VISIBLE);
        } else {
            ll_bing.setVisibility(View.GONE);
        }

        // The visibility of every configurable field is applied again on each bind, so changes to
        // zdyDates show on the next bind.
        tv_phone.setVisibility(ToolString.getInstance().index(zdyDates, "mobile") == -1 ? View.GONE : View.VISIBLE);
        tv_levelname.setVisibility(ToolString.getInstance().index(zdyDates, "lname") == -1 ? View.GONE : View.VISIBLE);
        tv_rebate.setVisibility(ToolString.getInstance().index(zdyDates, "rebate") == -1 ? View.GONE : View.VISIBLE);
        tv_amount.setVisibility(ToolString.getInstance().index(zdyDates, "balance") == -1 ? View.GONE : View.VISIBLE);
        tv_lasttime.setVisibility(ToolString.getInstance().index(zdyDates, "lasttime") == -1 ? View.GONE : View.VISIBLE);
        tv_currcount.setVisibility(ToolString.getInstance().index(zdyDates, "currcount") == -1 ? View.GONE : View.VISIBLE);
        tv_curramount.setVisibility(ToolString.getInstance().index(zdyDates, "curramount") == -1 ? View.GONE : View.VISIBLE);
        tv_totalcount.setVisibility(ToolString.getInstance().index(zdyDates, "totalcount") == -1 ? View.GONE : View.VISIBLE);
        tv_totalamount.setVisibility(ToolString.getInstance().index(zdyDates, "totalamount") == -1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface IOnItemClickListener {
        void onNewsItemClick(View v, Customer selectData); //整条数据点击回调

        void onNewsPushItemClick(View v, Customer selectData);//绑定模块点击回调
    }
}
