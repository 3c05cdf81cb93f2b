/*
 * Binds customer rows in a list that can be sorted by different fields. The field named by
 * orderfiled decides which single figure appears in tv_amount and what label tv_text gets, falling
 * back to balance. The class also maps between list positions and each customer's firstletter, so
 * an alphabetical index can jump to the first customer of a letter and get the letter of a given
 * row. Row taps go to the IOnItemClickListener passed to the constructor.
 */
package cn.dradafen.base.hd.main.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CustomerRecyclerAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {

    /**
     * Called without a null check on tap, so the constructor must receive a non-null listener.
     */
    private  IOnItemClickListener listener;
    public CustomerRecyclerAdapter(int layoutResId, List<Customer> data ,IOnItemClickListener itemClickListener) {
        super(layoutResId, data);
        listener = itemClickListener;
    }

    private int typeId;
    /**
     * Kept non-null: the initial value and the setter both fall back to "name". This matters
     * because convert switches on it, and a switch on a null String throws.
     */
    private String orderfiled = "name";

    public String getOrderfiled() {
        if(orderfiled == null){
            orderfiled ="name";
        }
        return orderfiled;
    }

    public void setOrderfiled(String orderfiled) {
        if(orderfiled == null){
            orderfiled ="name";
        }
        this.orderfiled = orderfiled;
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
        itemViewModel.setPosition(holder.getLayoutPosition());
        itemViewModel.getPosition();

        TextView tv_amount = holder.itemView.findViewById(R.id.tv_amount);
        TextView tv_text = holder.itemView.findViewById(R.id.tv_text);

        // Every case sets both the figure and its label, because recycled rows would otherwise
        // keep old text.
        switch (orderfiled) {
            case "lasttime" ://最后交易时间
                // With no last-trade time the label is cleared as well, so the row shows no
                // figure.
                if (itemViewModel.getLasttime() == null || itemViewModel.getLasttime().equals("") || itemViewModel.getLasttime().length() == 0) {
                    tv_text.setText("");
                    tv_amount.setText("  ");
                    tv_amount.setTextColor(Color.parseColor("#0d0d0d"));
                } else {
                    tv_amount.setText(ToolString.getInstance().geTime3(itemViewModel.getLasttime()));
                    tv_amount.setTextColor(Color.parseColor("#0d0d0d"));
                    tv_text.setText("最后交易时间");
                }
                break;
            case "totalamount" ://总交易额
                // Amounts are stored in thousandths and divided by 1000 before formatting and
                // comma grouping every 3 digits.
                tv_amount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().format((double) itemViewModel.getTotalamount() / 1000).toString(), 3));
                tv_amount.setTextColor(Color.parseColor("#0d0d0d"));
                tv_text.setText("总交易额");
                break;

            case "totalcount"://总交易量
                tv_amount.setText(" " + itemViewModel.getTotalcount());
                tv_amount.setTextColor(Color.parseColor("#0d0d0d"));
                tv_text.setText("总交易量");
                break;

            case "curramount"://本年度交易额
                tv_amount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().format((double) itemViewModel.getCurramount() / 1000).toString(), 3));
                tv_amount.setTextColor(Color.parseColor("#0d0d0d"));
                tv_text.setText("本年交易额");
                break;

            case "currcount":// 本年度交易量
                tv_amount.setText(" " + itemViewModel.getCurrcount());
                tv_amount.setTextColor(Color.parseColor("#0d0d0d"));
                tv_text.setText("本年交易量");
                break;

            // "name" and any unknown field show the balance.
            case "name" :
            default:
                // A negative balance is shown as a positive debt (欠款) in red: -2500 becomes 2500,
                // then 2.5 before formatting. Any other balance is labelled 余额 (balance).
                if (itemViewModel.getBalance() < 0) {
                    tv_amount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().formatString((double) (0-itemViewModel.getBalance()) / 1000), 3));
                    tv_amount.setTextColor(Color.parseColor("#FF0000"));
                    tv_text.setText("欠款");
                } else {
                    tv_amount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().formatString((double) itemViewModel.getBalance() / 1000), 3));
                    tv_amount.setTextColor(Color.parseColor("#0d0d0d"));
                    tv_text.setText("余额");
                }
                break;
        }

        boolean isstop = itemViewModel.isstop();
        if (isstop) {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#FF0000"));
        } else {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#0d0d0d"));
        }
        holder.setText(R.id.tv_name, itemViewModel.getName());
        holder.setText(R.id.tv_phone,itemViewModel.getMobile()!=null?itemViewModel.getMobile():"");

        holder.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewsItemClick(itemViewModel,v);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface IOnItemClickListener{
        void onNewsItemClick(Customer itemViewModel,View v);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int sectionIndex) {
        // Scans linearly from the top and returns the first customer whose firstletter starts with
        // the char whose code equals sectionIndex, e.g. 66 matches 'B'. Null items and empty
        // letters are skipped, and -1 means no match.
        for (int i = 0; i < getCount(); i++) {
            List<Customer> data = getData();
            if (data == null) {
                continue;
            }
            if (data.get(i) == null) {
                continue;
            }
            if (data.get(i).getFirstletter() == null) {
                continue;
            }
            if (data.get(i).getFirstletter().length() == 0) {
                continue;
            }
            char firstChar = data.get(i).getFirstletter().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取getCount
     */
    public int getCount() {
        // Size of the adapter's current data list, used as the bound for both section lookups.
        return getData().size();
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the char code of the row's first letter, e.g. 'B' gives 66, or -1 past the end
        // or when the item or its letter is missing. Only the upper bound is checked, so position
        // must be non-negative.
        if (position < getCount()) {
            List<Customer> data = getData();
            if (data == null) {
                return -1;
            }
            if (data.get(position) == null) {
                return -1;
            }
            if (data.get(position).getFirstletter() == null) {
                return -1;
            }
            if (data.get(position).getFirstletter().length() == 0) {
                return -1;
            }
            return data.get(position).getFirstletter().charAt(0);
        }
        return -1;
    }
}
