/*
 * Binds Customer records into rows that show name, mobile and balance, and sends a click on
 * rl_item, with the customer, to the listener given at construction. The balance is scaled down by
 * 1000 and always shown without a sign. A red amount with the label 欠款 stands for a negative
 * balance, and a black amount with 余额 for any other. typeId is only stored and returned here.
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

import java.util.List;

public class CustomerRecyclerAdapter extends BaseQuickAdapter<Customer, com.chad.library.adapter.base.BaseViewHolder> {
    private IOnItemClickListener listener;

    /**
     * Unlike getCount, this returns 0 when the adapter holds no data list.
     */
    public int size() {
        List<Customer> datas = getData();
        if (datas == null) return 0;
        return datas.size();
    }

    public int getTypeId() {
        return typeId;
    }

    private int typeId;

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public CustomerRecyclerAdapter(@LayoutRes int layoutResId, @Nullable List<Customer> data, IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Customer customer) {
        if (null == customer || helper == null) return;
        customer.setPosition(helper.getLayoutPosition());
        int posit = customer.getPosition();
        TextView tv_amount = (TextView) helper.itemView.findViewById(R.id.tv_amount);
        TextView tv_text = (TextView) helper.itemView.findViewById(R.id.tv_text);
        // For a balance of -2500 the shown value is (0 - -2500) / 1000 = 2.5, in red. A balance of
        // 0 falls into the black branch.
        if (customer.getBalance() < 0) {
            tv_amount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().formatString((0 - customer.getBalance()) / 1000d), 3));
            tv_amount.setTextColor(Color.RED);
            tv_text.setText("欠款");
        } else {
            tv_amount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().formatString(customer.getBalance() / 1000d), 3));
            tv_amount.setTextColor(Color.BLACK);
            tv_text.setText("余额");
        }
        helper.setText(R.id.tv_name, customer.getName());
        // A missing mobile shows as empty text rather than being passed on as null.
        helper.setText(R.id.tv_phone, customer.getMobile() == null ? "" : customer.getMobile());
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewsItemClick(customer);
            }
        });

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getCount() {
        return getData().size();
    }

    public interface IOnItemClickListener {
        void onNewsItemClick(Customer newsBean);
    }
}
