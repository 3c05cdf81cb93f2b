/*
 * Shows allocation records in a RecyclerView, one row each with source, destination, order number,
 * total quantity and formatted date. The pair ordertype and typeId picks the row mode. With 1 and
 * 2, a delete control replaces the order number; with any other pair, the more button is wired
 * instead. With 2 and 3, the order number also gets a suffix that depends on the record's own
 * order type. Taps go to IOnItemClickListener along with the bound record.
 */
package cn.dradafen.base.hd.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradafen.base.modle.AllocationList;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AllocationRecyclerAdapter extends BaseQuickAdapter<AllocationList.AllocationinfosBean, BaseViewHolder> {

    /**
     * Both ordertype and typeId start at 1. Their setters do not refresh, so new values only apply
     * as rows rebind.
     */
    private int ordertype = 1;
    private int typeId = 1;
    private IOnItemClickListener listener;

    public AllocationRecyclerAdapter(int layoutResId, List<AllocationList.AllocationinfosBean> data,IOnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    public int getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    protected void convert(BaseViewHolder holder, final AllocationList.AllocationinfosBean item) {
        if (item == null || holder == null) {
            return;
        }
        // Stores the current row position on the record, so listeners that receive only the item
        // can still find its row.
        item.setPosition(holder.getLayoutPosition());
        View buy_imgview = holder.getView(R.id.rl_item);
        LinearLayout del_imgview = holder.getView(R.id.ll_del);
        TextView jianchuan_ed = holder.getView(R.id.tv_fromname);
        TextView cangku_ed = holder.getView(R.id.tv_toname);
        TextView yuandanhao_ed = holder.getView(R.id.tv_orderno);
        TextView li_total = holder.getView(R.id.tv_quantity);
        TextView time_ed = holder.getView(R.id.tv_time);
        // Row and delete taps call the listener without a null check, so a listener must be
        // passed; only the more button checks for null.
        buy_imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewBuyClick(v, item);
            }
        });
        if (ordertype == 1 && typeId == 2) {
            yuandanhao_ed.setVisibility(View.GONE);
            del_imgview.setVisibility(View.VISIBLE);
            del_imgview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewDelClick(v, item);
                }
            });
        } else {
            yuandanhao_ed.setVisibility(View.VISIBLE);
            del_imgview.setVisibility(View.GONE);
            holder.getView(R.id.tv_more_buy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onViewMoreClick(v, item);
                    }
                }
            });
        }
        // Concatenating with "" turns any returned value into text, and a null value into "null".
        yuandanhao_ed.setText(item.getOrderno() + "");
        cangku_ed.setText(" " + item.getToname());
        jianchuan_ed.setText(item.getFromname() + "");
        li_total.setText(item.getTotalquantity() + "");
        time_ed.setText(ToolString.getInstance().geTime(item.getOrderdate()));

        // Overrides the order number text set above: record order type 151 gets one suffix and any
        // other order type gets the other.
        if (ordertype==2&&typeId==3) {
            if (item.getOrdertype()==151) {
                yuandanhao_ed.setText(item.getOrderno()+"直接撤销");
            }else {
                yuandanhao_ed.setText(item.getOrderno()+"确定撤销");
            }
        }
    }

    /**
     * Item IDs equal positions, so an item's ID changes when rows are inserted or removed before
     * it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface IOnItemClickListener{
        void onViewBuyClick(View v, AllocationList.AllocationinfosBean item);
        void onViewMoreClick(View v, AllocationList.AllocationinfosBean item);
        void onViewDelClick(View v, AllocationList.AllocationinfosBean item);
    }
}
