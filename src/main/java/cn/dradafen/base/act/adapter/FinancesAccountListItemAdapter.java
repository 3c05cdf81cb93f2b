/*
 * Renders one account row inside a group: the name, coloured by its stopped state, and the balance
 * divided by 1000 and formatted through ToolString. A tap on the row's rl_show area is passed to
 * the listener with the account bound to that row.
 */
package cn.dradafen.base.act.adapter;

import android.graphics.Color;
import android.view.View;

import cn.dradafen.base.modle.AccountList;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FinancesAccountListItemAdapter extends BaseQuickAdapter<AccountList.AccountsBean, BaseViewHolder> {
    private IOnItemClickListener listener;

    public FinancesAccountListItemAdapter(int layoutResId, List<AccountList.AccountsBean> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountList.AccountsBean accountsBean) {
        helper.setOnClickListener(R.id.rl_show, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, accountsBean);
            }
        });
        if (accountsBean == null || helper == null) {
            return;
        }
        // Stopped accounts show their name in red and others in a near-black colour. Both branches
        // set a colour because views are recycled.
        if (accountsBean.isIsstop()) {
            helper.setTextColor(R.id.tv_name, Color.RED);
        } else {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#0d0d0d"));
        }

        // The balance is divided by 1000 before formatting, so 1234500 becomes 1234.5. insertComma
        // then receives the formatted text with 3.
        helper.setText(R.id.tv_amount, ToolString.getInstance().insertComma("" + ToolString.getInstance().format(accountsBean.getBalanceamount() / 1000d), 3));
        helper.setText(R.id.tv_name, accountsBean.getName());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public static interface IOnItemClickListener {
        public void onItemClick(View v, AccountList.AccountsBean accountsBean);
    }

}
