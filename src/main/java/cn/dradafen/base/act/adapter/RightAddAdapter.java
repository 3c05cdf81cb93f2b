/*
 * Builds a ListView grid in which each ProColors entry becomes one row, and each row holds a
 * horizontal RecyclerView whose cells come from the shared ProSizes list. Cell text comes from the
 * hosting AddGoodsActivity's getquantity, keyed by the row's pos and the cell's layout position,
 * and editable cells pass their clicks to its onClickView. The cells cast the context to that
 * activity, so the adapter must be built with an AddGoodsActivity. setData swaps the size list
 * only for rows bound afterwards; rows already on screen keep their old inner adapter until they
 * are rebound.
 */
package cn.dradafen.base.act.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dradafen.base.act.order.AddGoodsActivity;
import cn.dradafen.base.modle.ProColors;
import cn.dradafen.base.modle.ProSizes;
import cn.dradafen.base.widget.recycler.MyLinearLayoutManager;
import cn.dradafen.base.widget.recycler.RecycleInScrollViewh;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RightAddAdapter extends BaseAdapter<ProColors> {

    private Context context;
private List<ProSizes> data;

    public void setData(List<ProSizes> str_data) {
        this.data = str_data;
    }

    public RightAddAdapter(ArrayList<ProColors> list,  Context context,List<ProSizes> str_data) {
        super(list);
        this.data=str_data;
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This is the usual convertView reuse: a new view stores its ViewHolder as its tag and a
        // recycled view returns it, so findViewById runs once per inflated row.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_include_right, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProColors item = T.get(position);
        if (item != null) {
            List<String> text = new ArrayList<>();
            // A new inner adapter is created on every bind, pairing the current size list with
            // this row's color so each cell knows which row it belongs to.
            Adapter adapterMY = new Adapter(R.layout.item_include_buyorder, data,item);
            RecycleInScrollViewh rl_item = holder.rl_item;
            // 0 = horizontal orientation
            MyLinearLayoutManager mLayoutManager = new MyLinearLayoutManager(context,0,true);
            mLayoutManager.setSmoothScrollbarEnabled(true);
            mLayoutManager.setAutoMeasureEnabled(true);
            rl_item.setLayoutManager(mLayoutManager);
            rl_item.setHasFixedSize(true);
            // Auto-measure with nested scrolling off lets the inner list size itself to its
            // content instead of taking scroll events from its parent.
            rl_item.setNestedScrollingEnabled(false);
            rl_item.setAdapter(adapterMY);
        }


   return convertView;
    }

    private class ViewHolder {
        View view;
        RecycleInScrollViewh rl_item;


       public ViewHolder(View view) {
            this.view = view;
           rl_item = (RecycleInScrollViewh)  view.findViewById(R.id.rl_item);

        }
    }

    public class Adapter extends BaseQuickAdapter<ProSizes, BaseViewHolder> {
ProColors proColors;
        public Adapter( int layoutResId, List<ProSizes> data,ProColors proColors) {
            super(layoutResId, data);
            this.proColors=proColors;
        }

        @Override
        protected void convert(BaseViewHolder helper, ProSizes item) {
            if (item == null || helper == null)
                return;
            int pos = helper.getLayoutPosition();
            TextView  tv_table_title = (TextView) helper.getView(R.id.tv_table_title_0);
            // The tag joins row and column with "%". For example, color pos 2 and cell position 3
            // give "2%3", so anything holding the view can recover its cell.
            tv_table_title.setTag(proColors.pos+"%"+pos);
            // The adapter's context must be an AddGoodsActivity; any other Context throws
            // ClassCastException here.
            final AddGoodsActivity addGoodsActivity = (AddGoodsActivity) context;
           // There are three cases. A row whose dguid is "-1" shows each size's name, except in
           // the "-2" column. Cells in a "-2" row or a "-2" column are read-only. Every other cell
           // shows an editable quantity.
           if (proColors.getDguid().equals("-1")&&!item.getDguid().equals("-2")){
               tv_table_title.setText(item.getName());
               tv_table_title.setBackgroundColor(Color.parseColor("#F0F8F8"));
           }else if (proColors.getDguid().equals("-2")||item.getDguid().equals("-2")){
                   // The cell where the "-1" row meets the "-2" column shows the fixed label "合计"
                   // (total); the other read-only cells show the quantity from getquantity.
                   if (item.getDguid().equals("-2")&&proColors.getDguid().equals("-1")) {
                     // 只显示合计的总计
                       tv_table_title.setText("合计");
                       tv_table_title.setBackgroundColor(Color.parseColor("#F0F8F8"));
                   }else {
                       String num= addGoodsActivity.getquantity(proColors.pos,pos);
                       tv_table_title.setText(num);
                       tv_table_title.setBackgroundColor(Color.parseColor("#f5f5f5"));
                   }
                    // Clearing the listener stops a recycled cell that was editable from staying
                    // clickable.
                    tv_table_title.setOnClickListener(null);
              }else {
                 String num= addGoodsActivity.getquantity(proColors.pos,pos);
               tv_table_title.setText(num);
                // With shownum on, any quantity whose text contains "-", such as "-3", is shown in
                // red. In every other case the dark default color is set again, which recycled
                // cells need.
                if (addGoodsActivity.shownum) {
                    if (num.indexOf("-") != -1) {
                        tv_table_title.setTextColor(Color.parseColor("#ff0000"));
                    } else {
                        tv_table_title.setTextColor(Color.parseColor("#0D0D0D"));
                    }
                }else {
                    tv_table_title.setTextColor(Color.parseColor("#0D0D0D"));
                }
                   tv_table_title.setBackgroundColor(Color.parseColor("#f5f5f5"));
                    tv_table_title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addGoodsActivity.onClickView(v,1);
                        }
                    });
            }
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
    }


}
