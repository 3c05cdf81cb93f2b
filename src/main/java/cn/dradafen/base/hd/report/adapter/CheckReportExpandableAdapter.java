/*
 * Shows stock-check results as collapsible groups. Each DetailsBean is a header with product name
 * and number, a profit-or-loss label, and the difference count and amount. Its colour/size entries
 * appear as child rows only while the group is expanded. Expansion state lives in each
 * DetailsBean's flag, which getChildrenCount reads, so expanding or collapsing means setting the
 * flag and then notifying the GroupedRecyclerViewAdapter base. Child taps are forwarded with group
 * and child positions to the OnViewClickListener given at construction.
 */
package cn.dradafen.base.hd.report.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.modle.CheckReport;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.recycler.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import cn.dradafen.base.act.adapter.BaseViewHolder;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * 盈亏单 分组 列表
 */
public class CheckReportExpandableAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Passed to the stock-price helper when formatting header and child amounts.
     */
    private boolean product_costprice;
    private OnViewClickListener onViewClick;
    /**
     * The Activity from the constructor, kept for looking up colour resources.
     */
    private Context mContext;
    /**
     * The caller's list, used as is. clear, addData and the expand/collapse flags change it in
     * place, and getT hands out the same reference.
     */
    private ArrayList<CheckReport.DetailsBean> sources;

    public CheckReportExpandableAdapter(Activity mContext, ArrayList<CheckReport.DetailsBean> createDatas, boolean product_costprice, OnViewClickListener onViewClick) {
        super(mContext);
        this.product_costprice = product_costprice;
        this.mContext = mContext;
        this.sources = createDatas;
        this.onViewClick = onViewClick;
    }

    /**
     * Empties the list without notifying, so the view must be refreshed afterwards, for example
     * through updateListView or addData.
     */
    public void clear() {
        this.sources.clear();
    }

    /**
     * A null argument becomes a new empty list; otherwise the given list is used directly, not
     * copied.
     */
    public void updateListView(ArrayList<CheckReport.DetailsBean> createDatas) {
        if (createDatas == null) {
            sources = new ArrayList<>();
        } else {
            sources = createDatas;
        }
        notifyDataChanged();
    }

    /**
     * createDatas must be non-null. Group indices are not adapter positions, so the whole list is
     * refreshed.
     */
    public void addData(ArrayList<CheckReport.DetailsBean> createDatas) {
        // Appends into the current list in place, which also grows the list the caller originally
        // handed over.
        this.sources.addAll(createDatas);
        notifyDataChanged();
    }

    public ArrayList<CheckReport.DetailsBean> getT() {
        return sources;
    }

    @Override
    public int getGroupCount() {
        return sources == null ? 0 : sources.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports zero children, which is how collapsing hides rows: a group
        // with 3 colorsizes and flag false yields 0.
        if (!isExpand(groupPosition)) {
            return 0;
        }
        return sources.get(groupPosition).getColorsizes() == null ? 0 : sources.get(groupPosition).getColorsizes().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group has a header and no group has a footer.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_checkreport_headerhd;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_checkreport_itemhd;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // Skips positions beyond the current list, such as a bind that arrives after the list
        // shrank.
        if (sources == null || groupPosition >= sources.size()) {
            return;
        }

        View view = holder.itemView;
        source(view, groupPosition);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    /**
     * Fills one header view and is called only from onBindHeaderViewHolder after its bounds check.
     * The arrow image follows the group's flag.
     */
    private void source(View view, int groupPosition) {
        TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
        TextView tv_checkname = (TextView) view.findViewById(R.id.tv_checkname);
        TextView tv_checkamount = (TextView) view.findViewById(R.id.tv_checkamount);
        TextView tv_checknum = (TextView) view.findViewById(R.id.tv_checknum);
        ImageView iv_down = (ImageView) view.findViewById(R.id.iv_down);


        // Even groups are shaded bgf3 and odd groups white. Child rows use the same rule, so they
        // match their header.
        if (groupPosition % 2 == 0) {
            view.setBackgroundColor(mContext.getResources().getColor(R.color.bgf3));
        } else {
            view.setBackgroundColor(Color.WHITE);
        }
        //判断是否展开
        CheckReport.DetailsBean item = sources.get(groupPosition);
        if (item != null) {
            if (item.flag) {
                iv_down.setImageResource(R.drawable.iconxll2lsorder);
            } else {
                iv_down.setImageResource(R.drawable.iconxlllsoder);
            }

            // When product name equals item number only one is shown, for example "A1"; otherwise
            // both are joined, for example "Shirt/A1".
            if (item.getItemno() != null && item.getPname() != null && item.getPname().equals(item.getItemno())) {
                tv_no.setText(item.getPname());

            } else {
                tv_no.setText(item.getPname() + "/" + item.getItemno());
            }
            // A positive breakqty counts as gain ("盘盈", blue); zero and negative both show loss
            // ("盘亏", red).
            boolean add = false;
            if (item != null && item.getBreakqty() > 0) {
                add = true;
            }
            tv_checkname.setText(add ? "盘盈" : "盘亏");
            tv_checkname.setTextColor(Color.parseColor(add ? "#1e82d2" : "#FF0000"));
            tv_checknum.setText("盈亏数：" + item.getBreakqty());
            // The header amount skips insertComma, unlike child rows. For example, a breakamount
            // of 5000 is passed to the helper as 5.0.
            tv_checkamount.setText("盈亏金额：" + ToolString.getInstance().getCPriceFromPermosstionStock(product_costprice, item.getBreakamount() / 1000.0));
        }
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Returns silently for positions that no longer exist, for example after the list was
        // replaced with a shorter one.
        if (sources == null || groupPosition >= getGroupCount() || sources.get(groupPosition).getColorsizes() == null || childPosition >= sources.get(groupPosition).getColorsizes().size()) {
            return;
        }

        final CheckReport.DetailsBean.ColorsizesBean item = sources.get(groupPosition).getColorsizes().get(childPosition);
        View itemView = holder.itemView;
        if (item == null || itemView == null) {
            return;
        }

        TextView tv_orderno = (TextView) itemView.findViewById(R.id.tv_orderno);
        TextView tv_colorsize = (TextView) itemView.findViewById(R.id.tv_colorsize);
        TextView tv_originstore = (TextView) itemView.findViewById(R.id.tv_originstore);
        TextView tv_quantity = (TextView) itemView.findViewById(R.id.tv_quantity);
        TextView tv_breakqty = (TextView) itemView.findViewById(R.id.tv_breakqty);
        TextView tv_checkamount = (TextView) itemView.findViewById(R.id.tv_checkamount);

        if (groupPosition % 2 == 0) {
            itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bgf3));
        } else {
            itemView.setBackgroundColor(Color.WHITE);
        }

        // A new listener per bind captures this bind's positions, so a recycled view reports its
        // latest group and child.
        itemView.setOnClickListener(new ViewChidenOnClickListener(groupPosition, childPosition));
        // Colour name goes into tv_orderno and size into tv_colorsize; appending "" prints "null"
        // for missing names.
        tv_orderno.setText(item.getColorname() + "");
        tv_colorsize.setText(item.getSizename() + "");
        tv_originstore.setText("原库存：" + item.getOriginstore());
        tv_quantity.setText("实盘数：" + item.getQuantity());
        tv_breakqty.setText("盈亏数：" + item.getBreakqty());
        tv_checkamount.setText("盈亏金额：" + ToolString.getInstance().insertComma(ToolString.getInstance().
                getCPriceFromPermosstionStock(product_costprice, item.getBreakamount() / 1000.0).toString(), 3));
    }

    /**
     * groupPosition must be a valid index into sources; getChildrenCount calls this before reading
     * the group's colorsizes.
     */
    public boolean isExpand(int groupPosition) {
        return sources.get(groupPosition).flag;
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, true);
    }

    /**
     * The flag is set before notifying so getChildrenCount already returns the new count. With
     * animate, only this group's children are reported as inserted; without it, everything is
     * redrawn.
     */
    public void expandGroup(int groupPosition, boolean animate) {
        sources.get(groupPosition).flag = true;
        if (animate)
            notifyChildrenInserted(groupPosition);
        else {
            notifyDataChanged();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, true);
    }

    /**
     * Mirror of expandGroup: the flag is cleared first, then this group's children are reported as
     * removed, or the whole list is redrawn.
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        sources.get(groupPosition).flag = false;
        if (animate)
            notifyChildrenRemoved(groupPosition);
        else {
            notifyDataChanged();
        }
    }

    /**
     * Receives the group and child indices of a tapped child row.
     */
    public interface OnViewClickListener {
        public void onViewChidenClick(int groupPostion, int childPostion);
    }

    /**
     * Holds the positions captured at bind time; a click is dropped when no listener was supplied.
     */
    public class ViewChidenOnClickListener implements View.OnClickListener {
        int mGroupPosition;
        int chidenPostion;

        public ViewChidenOnClickListener(int groupPosition, int chidenPostion) {
            this.mGroupPosition = groupPosition;
            this.chidenPostion = chidenPostion;
        }

        @Override
        public void onClick(View v) {
            if (onViewClick != null) {
                onViewClick.onViewChidenClick(mGroupPosition, chidenPostion);
            }
        }
    }
}
