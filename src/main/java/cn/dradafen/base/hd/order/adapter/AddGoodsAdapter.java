/*
 * Builds one row of an editable color-by-size quantity grid for each ProColors item. Each row
 * holds a name cell, one cell per entry in the shared size list, and a trailing cell, all set to
 * titlewidth wide. Cell text comes from ToolindexSource, which is given the adapter's own copy of
 * inventory lines (colorSizes), the size list and the display flags, so setColorSizes must run
 * before rows bind if the numbers are to match current data. The last data row is drawn as a
 * summary line whose cells do nothing when tapped. Taps on other cells go to OnClickListener with
 * the row position, while each cell's tag carries its column and GUIDs.
 */
package cn.dradafen.base.hd.order.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dradafen.base.hd.order.adapter.utils.ToolindexSource;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.ProColors;
import cn.dradafen.base.modle.ProSizes;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class AddGoodsAdapter extends BaseQuickAdapter<ProColors, BaseViewHolder> {
    /**
     * Pixel width given to every cell; it stays 0 until setTitlewidth is called.
     */
    private int titlewidth = 0;
    public boolean isreserver = false;
    private boolean product_costprice;
    private OnClickListener onClickListener;
    private ArrayList<ProSizes> proSizes;
    private Context activity;
    private int ordertype;
    private ArrayList<InventoryItemData> colorSizes;
    /**
     * Holds the last holder bound at each layout position, overwritten on rebind; clearall empties
     * it and sets it to null.
     */
    public HashMap<Integer, BaseViewHolder> viewHolderMap;

    /**
     * proSizes is stored by reference, so the two-argument setColorSizes clears and refills the
     * caller's list as well.
     */
    public AddGoodsAdapter(int layoutResId, ArrayList<ProColors> data, ArrayList<ProSizes> proSizes, int type, Context activity, boolean product_costprice, OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
        this.proSizes = proSizes;
        this.activity = activity;
        this.ordertype = type;
        colorSizes = new ArrayList<>();
        this.product_costprice = product_costprice;
        viewHolderMap = new HashMap<>();

    }

    /**
     * Drops every list, the listener and the base class context, and resets all flags. Because
     * convert and both setColorSizes overloads dereference the lists this sets to null, call it
     * only once the adapter will no longer be bound or fed data.
     */
    public void clearall() {
        if (proSizes != null) {
            proSizes.clear();
        }
        proSizes = null;

        if (colorSizes != null) {
            colorSizes.clear();
        }
        colorSizes = null;
        mContext = null;

        if (viewHolderMap != null) {
            viewHolderMap.clear();
        }
        viewHolderMap = null;

        onClickListener = null;
        ispackage = false;
        shownum = false;
        istui = false;
        isreserver = false;
        ordertype = 0;
        titlewidth = 0;
        product_costprice = false;
    }


    public ArrayList<InventoryItemData> getColorSizes() {
        return colorSizes;
    }

    /**
     * This setter and the flag setters below redraw every row, so a new width or flag reaches
     * every cell.
     */
    public void setTitlewidth(int titlewidth) {
        this.titlewidth = titlewidth;
        notifyDataSetChanged();
    }

    /**
     * Defaults to true, unlike the other flags.
     */
    private boolean shownum = true;//显示库存

    private boolean istui = false;// 是否是退货
    private boolean ispackage = false;

    public boolean getPackage() {
        return ispackage;
    }

    public void setIspackage(boolean ispackage) {
        this.ispackage = ispackage;
        notifyDataSetChanged();
    }

    public boolean getTui() {
        return istui;
    }

    public void setIstui(boolean istui) {
        this.istui = istui;
        notifyDataSetChanged();
    }

    /**
     * @see true 显示库存在
     */
    public void setShownum(boolean isnum) {
        shownum = isnum;
        notifyDataSetChanged();
    }


    /**
     * 设置列表
     */
    public void setColorSizes(ArrayList<InventoryItemData> colorSizes) {
        // Copies the entries into the adapter's own list instead of keeping the argument. It does
        // not refresh, so callers must call notifyDataSetChanged afterwards.
        this.colorSizes.clear();
        this.colorSizes.addAll(colorSizes);
    }

    /**
     * 设置列表
     */
    public void setColorSizes(ArrayList<ProSizes> proSizes, ArrayList<InventoryItemData> colorSizes) {
        // Replaces both the inventory lines and the size list in one step; it also does not
        // refresh.
        this.colorSizes.clear();
        this.proSizes.clear();
        this.proSizes.addAll(proSizes);
        this.colorSizes.addAll(colorSizes);
    }

    @Override
    protected void convert(BaseViewHolder holders, ProColors t) {
        if (t == null || holders == null) {
            return;
        }
        // Recorded on each bind so outside code can reach the holder currently showing this
        // position.
        viewHolderMap.put(holders.getLayoutPosition(), holders);
        final LinearLayout addLayout = holders.itemView.findViewById(R.id.ll_item);
        // A recycled holder still holds the cells from its previous bind; without clearing them,
        // each rebind would append another full set.
        if (addLayout.getChildCount() != 0) {
            addLayout.removeAllViews();
        }
        final int layoutPosition = holders.getLayoutPosition();
        View views = LayoutInflater.from(this.activity).inflate(R.layout.item_include_report_addgoodshd, null);
        TextView titles = views.findViewById(R.id.tv_table_title_0);
        RelativeLayout title_layouts = views.findViewById(R.id.rl_item);
        ViewGroup.LayoutParams layoutParams0 = title_layouts.getLayoutParams();
        layoutParams0.width = titlewidth;
        title_layouts.setLayoutParams(layoutParams0);
        // The name cell's ID is 100 plus the row position, so row 3 gets 103.
        titles.setId(100 + layoutPosition);
        // Tags follow "row&&column&&colorGuid&&sizeGuid"; the name cell sets column and size to
        // -1.
        titles.setTag(layoutPosition + "&&-1&&" + t.getDguid() + "&&" + "-1");
        Log.e("--------", t.getName() + "======" + titles.getTag());
        titles.setText(t.getName());
        titles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Column -1 tells the listener the name cell was tapped.
                    onClickListener.onViewTextClick(layoutPosition, -1, v);
                }
            }
        });
        addLayout.addView(views);
        int sizelength = proSizes.size();
        // The final position is the summary row. Its size cells read getquantity1 by column index
        // instead of looking up this color, and their click handlers are empty.
        if (layoutPosition == getData().size() - 1) {// 最后一个
            for (int i = 0; i < sizelength; i++) {
                ProSizes tx = proSizes.get(i);
                View view = LayoutInflater.from(this.activity).inflate(R.layout.item_include_report_addgoodshd, null);
                TextView title = view.findViewById(R.id.tv_table_title_0);
                RelativeLayout title_layout = view.findViewById(R.id.rl_item);
                ViewGroup.LayoutParams layoutParams = title_layout.getLayoutParams();
                layoutParams.width = titlewidth;
                title_layout.setLayoutParams(layoutParams);
                // Example: with 4 sizes and 5 rows this gives i + 200 + 15, so the IDs run from
                // 215 to 218.
                title.setId(i + 200 + ((sizelength - 1) * getData().size()));
                title.setTag(layoutPosition + "&&" + i + "&&" + t.getDguid() + "&&" + tx.getDguid());
                title.setText(ToolindexSource.getInstance().getquantity1(colorSizes, shownum, istui, ispackage, proSizes, i));
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                addLayout.addView(view);
            }
        } else {
            // Other rows use the second layout. Its extra text view shows the store figure from
            // getStorestr for this color and size, which also takes isreserver into account.
            for (int i = 0; i < sizelength; i++) {
                ProSizes tx = proSizes.get(i);
                View view = LayoutInflater.from(this.activity).inflate(R.layout.item_include_report_addgoodshd2, null);
                TextView title = view.findViewById(R.id.tv_table_title_0);
                TextView tv_table_title_2 = view.findViewById(R.id.tv_table_title_2);
                tv_table_title_2.setText(ToolindexSource.getInstance().getStorestr(isreserver, colorSizes, shownum, istui, ispackage, t.getDguid(), tx.getDguid()));
                RelativeLayout title_layout = view.findViewById(R.id.rl_item);
                ViewGroup.LayoutParams layoutParams = title_layout.getLayoutParams();
                layoutParams.width = titlewidth;
                title_layout.setLayoutParams(layoutParams);
                // Example: for row 2 of 5 rows, size index 1 gets ID 1 + 2*5 = 11.
                title.setId(i + (layoutPosition * getData().size()));
                title.setTag(layoutPosition + "&&" + i + "&&" + t.getDguid() + "&&" + tx.getDguid());
                // Looks up the quantity for this exact color GUID and size GUID pair.
                String color = ToolindexSource.getInstance().getquantity0(colorSizes, shownum, istui, ispackage, t.getDguid(), tx.getDguid());
                title.setText(color);
                // Text that starts with a minus sign after trimming is drawn red; anything else is
                // drawn black.
                if (color.trim().indexOf("-") == 0) {
                    title.setTextColor(this.activity.getResources().getColor(R.color.red));
                } else {
                    title.setTextColor(this.activity.getResources().getColor(R.color.bg_black));
                }
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Column is passed as -1 here as well, so the listener must read the real
                        // column and GUIDs from the tag set above.
                        if (v.getTag() != null) {
                            if (onClickListener != null) {
                                onClickListener.OnEdittextClick(layoutPosition, -1, v);
                            }
                        }
                    }
                });
                addLayout.addView(view);
            }
        }
        View views2 = LayoutInflater.from(this.activity).inflate(R.layout.item_include_report_addgoodshd, null);
        TextView titles2 = views2.findViewById(R.id.tv_table_title_0);
        RelativeLayout title_layouts2 = views2.findViewById(R.id.rl_item);
        ViewGroup.LayoutParams layoutParams2 = title_layouts2.getLayoutParams();
        layoutParams2.width = titlewidth;
        title_layouts2.setLayoutParams(layoutParams2);
        // The trailing cell's value is computed from the whole data list for this row position.
        // The cast requires the data list to be an ArrayList.
        String data_ = ToolindexSource.getInstance().getquantity2(colorSizes, shownum, istui, ispackage, (ArrayList<ProColors>) getData(), layoutPosition);
        titles2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Example: row 1 with 4 sizes gets ID 100 + 2*4 + 1 = 109.
        titles2.setId(100 + ((layoutPosition + 1) * sizelength) + layoutPosition);
        titles2.setText(data_);
        addLayout.addView(views2);
    }

    /**
     * Every call made in this adapter passes the row position and a column of -1.
     */
    public interface OnClickListener {
        void onViewTextClick(int row, int column, View v);

        void OnEdittextClick(int row, int column, View v);
    }

}
