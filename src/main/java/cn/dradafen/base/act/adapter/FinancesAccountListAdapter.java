/*
 * Binds each account group to a row that shows the group's name and a nested vertical list of its
 * accounts. On every bind, convert builds a new FinancesAccountListItemAdapter, attaches it to the
 * row's RecycleInScrollView and then loads the group's accounts into it. Taps on a child account
 * are passed to this adapter's listener together with the owning group, so the caller receives
 * both.
 */
package cn.dradafen.base.act.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dradafen.base.modle.AccountList;
import cn.dradafen.base.widget.recycler.RecycleInScrollView;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FinancesAccountListAdapter extends BaseQuickAdapter<AccountList, BaseViewHolder> {
    private Context context;
    private IOnItemClickListener listener;

    public FinancesAccountListAdapter(Context context, int layoutResId, List<AccountList> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountList accountList) {
        if (accountList == null || helper == null) {
            return;
        }
        helper.setText(R.id.tv_name, accountList.getName());

        RecycleInScrollView rl_list = helper.getView(R.id.rl_list);

        // The child adapter starts with an empty list and gets the group's accounts through
        // setNewData at the end, after it has been attached.
        List<AccountList.AccountsBean> accounts = new ArrayList<>();
        FinancesAccountListItemAdapter financesAccountListItemAdapter = new FinancesAccountListItemAdapter(R.layout.item_fianacesaccount_item, accounts, new FinancesAccountListItemAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(View v, AccountList.AccountsBean accountsBean) {
                // The bound group is captured here, so the callback reports the group of the row
                // that was tapped. listener must be non-null when a tap happens.
                listener.onItemClick(v, accountList, accountsBean);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(linearLayoutManager);
        rl_list.setHasFixedSize(true);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer scrolling container.
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(financesAccountListItemAdapter);

        financesAccountListItemAdapter.setNewData(accountList.getAccounts());

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Receives the group and the tapped account together.
     */
    public static interface IOnItemClickListener {
        public void onItemClick(View v, AccountList accountList, AccountList.AccountsBean accountsBean);
    }
}
