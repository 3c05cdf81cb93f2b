/*
 * Binds users to rows with name, mobile and shop name, colouring the names of stopped users red,
 * and hands the tapped user to onUserClick. Each bind also writes the row's layout position into
 * the bean.
 */
package cn.dradafen.base.hd.usershop.adapter;

import android.graphics.Color;
import android.view.View;

import cn.dradafen.base.modle.User;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    private IOnItemClickListener listener;

    public UserAdapter(int layoutResId, List<User> data,IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final User item) {

        if(item == null || helper == null){
            return;
        }

        item.setPos(helper.getLayoutPosition());

        helper.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so the constructor's listener must not be null.
                listener.onUserClick(v,item);
            }
        });

        // The "" prefix turns each value into a string, so a null field shows as the text null.
        helper.setText(R.id.tv_name, "" + item.getName());
        helper.setText(R.id.tv_phone, "" + item.getMobile());
        helper.setText(R.id.tv_shop, "" + item.getSname());
        helper.setTextColor(R.id.tv_name,item.isstop()?Color.RED:(Color.parseColor("#0d0d0d")));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface IOnItemClickListener {
        void onUserClick(View v, User item);
    }


}
