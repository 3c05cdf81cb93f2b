/*
 * Builds each row of a color-by-size order grid in code, with one ProColors item per row, a
 * leading name cell, one cell per ProSizes entry and a trailing cell. Cell values come from
 * ToolindexSource, which reads the shared colorSizes list along with the ispackage, isstore and
 * isreserver flags. Each name and size cell carries a tag of the form
 * "row&&sizeIndex&&colorGuid&&sizeGuid" so click callbacks can tell which cell was pressed. The
 * last data row is drawn differently from the others. The setters for flags and width trigger a
 * full rebind.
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

public class BuyOrderAdapter extends BaseQuickAdapter<ProColors, BaseViewHolder> {
    private Context activity;
    private ArrayList<ProSizes> proSizes;
    /**
     * Quantity data read by every cell. Both setColorSizes methods refill this one list in place
     * rather than replacing it.
     */
    private ArrayList<InventoryItemData> colorSizes;
    private OnClickListener onClickListener;
    private boolean ispackage = false;
    private boolean isstore = false;
    private int titlewidth = 0;
    /**
     * Read only when binding the secondary text of non-last rows. Setting it does not rebind, so
     * notifyDataSetChanged must follow.
     */
    public boolean isreserver = false;
    /**
     * Holder last bound at each layout position. A rebind at the same position overwrites the
     * entry.
     */
    public HashMap<Integer, BaseViewHolder> viewHolderMap;

    public interface OnClickListener {
        void onViewTextClick(int pos, int size, View view);

        void OnEdittextClick(int pos, int size, View view);
    }

    /**
     * Empties and drops the lists, listener, holder map and context, and resets most flags;
     * isstore keeps its value. Nothing in this class sets the lists again afterwards.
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
        isreserver = false;
        titlewidth = 0;
    }

    public void setIsstore(boolean isstore) {
        this.isstore = isstore;
        notifyDataSetChanged();
    }

    public ArrayList<InventoryItemData> getColorSizes() {
        return colorSizes;
    }

    public void setTitlewidth(int titlewidth) {
        this.titlewidth = titlewidth;
        notifyDataSetChanged();
    }

    public boolean getPackage() {
        return ispackage;
    }

    public void setIspackage(boolean ispackage) {
        this.ispackage = ispackage;
        notifyDataSetChanged();
    }

    /**
     * Copies into the existing list without notifying, so the caller must refresh the view to show
     * the new values.
     */
    public void setColorSizes(ArrayList<InventoryItemData> colorSizes) {
        this.colorSizes.clear();
        this.colorSizes.addAll(colorSizes);
    }

    /**
     * this.proSizes is the list given to the constructor, so clearing and refilling it here also
     * changes the caller's list.
     */
    public void setColorSizes(ArrayList<ProSizes> proSizes1, ArrayList<InventoryItemData> colorSizes1) {
        this.colorSizes.clear();
        this.proSizes.clear();
        this.proSizes.addAll(proSizes1);
        this.colorSizes.addAll(colorSizes1);
    }

    public BuyOrderAdapter(int layoutResId, ArrayList<ProColors> data, ArrayList<ProSizes> proSizes, Context activity, OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
        this.proSizes = proSizes;
        this.activity = activity;
        this.colorSizes = new ArrayList<>();
        viewHolderMap = new HashMap<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProColors item) {
        if (item == null) {
            return;
        }
        if (helper == null) {
            return;
        }
        viewHolderMap.put(helper.getLayoutPosition(), helper);
        final LinearLayout ll_item = helper.itemView.findViewById(R.id.ll_item);
        // Recycled holders still hold cells from an earlier bind. Clearing first stops cells from
        // piling up in the row.
        if (ll_item.getChildCount() != 0) {
            ll_item.removeAllViews();
        }
        int layoutPosition = helper.getLayoutPosition();
        View view = LayoutInflater.from(activity).inflate(R.layout.item_include_report_addgoodshd2, null);
        final TextView tv_table_title_0 = view.findViewById(R.id.tv_table_title_0);
        TextView tv_push = view.findViewById(R.id.tv_table_title_2);
        tv_push.setText(isstore ? "库存" : "");
        RelativeLayout rl_item = view.findViewById(R.id.rl_item);
        ViewGroup.LayoutParams layoutParams = rl_item.getLayoutParams();
        // Width stays 0 until setTitlewidth runs. Every cell in the row gets this same width.
        layoutParams.width = titlewidth;
        rl_item.setLayoutParams(layoutParams);
        tv_table_title_0.setId(layoutPosition + 100);
        // Size index and size guid are -1 to mark the name cell; for example, row 2 gives
        // "2&&-1&&colorGuid&&-1".
        tv_table_title_0.setTag(layoutPosition + "&&-1&&" + item.getDguid() + "&&-1");
        Log.e("--------", item.getName() + "======" + tv_table_title_0.getTag());
        tv_table_title_0.setText(item.getName());
        tv_table_title_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onViewTextClick(layoutPosition, -1, v);
                }
            }
        });
        ll_item.addView(view);
        int size = proSizes.size();
        int size1 = getData().size();
        // Only the last data position takes this branch, for example position 4 of 5 items. Its
        // size cells come from getquantity1 by size index instead of by color and size guid, with
        // no secondary text and an empty click handler.
        if (layoutPosition == size1 - 1) {
            for (int i = 0; i < size; i++) {
                ProSizes proSizes = this.proSizes.get(i);
                View viewhead = LayoutInflater.from(activity).inflate(R.layout.item_include_report_addgoodshd, null);
                TextView tv_table_title_01 = viewhead.findViewById(R.id.tv_table_title_0);
                RelativeLayout rl_item2 = viewhead.findViewById(R.id.rl_item);
                ViewGroup.LayoutParams layoutParams2 = rl_item2.getLayoutParams();
                layoutParams2.width = titlewidth;
                rl_item2.setLayoutParams(layoutParams2);
                // Example: with 4 sizes and 5 rows the ids are (4-1)*5+i+200, so 215 to 218.
                tv_table_title_01.setId((size - 1) * getData().size() + i + 200);
                tv_table_title_01.setTag(layoutPosition + "&&" + i + "&&" + item.getDguid() + "&&" + proSizes.getDguid());
                tv_table_title_01.setText(ToolindexSource.getInstance()
                        .getquantity1(colorSizes, true, false, ispackage, this.proSizes, i));
                tv_table_title_01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                ll_item.addView(viewhead);
            }
        } else {
            for (int i = 0; i < size; i++) {
                ProSizes proSizes = this.proSizes.get(i);
                View viewhead = LayoutInflater.from(activity).inflate(R.layout.item_include_report_addgoodshd2, null);
                final TextView tv_table_title_01 = viewhead.findViewById(R.id.tv_table_title_0);
                TextView tv_push1 = viewhead.findViewById(R.id.tv_table_title_2);
                // Secondary text for each size cell. Note that the isstore flag is passed here
                // negated.
                tv_push1.setText(ToolindexSource.getInstance()
                        .getStorestr(isreserver, colorSizes, !isstore, false, ispackage, item.getDguid(), proSizes.getDguid()));
                RelativeLayout rl_item2 = viewhead.findViewById(R.id.rl_item);
                ViewGroup.LayoutParams layoutParams2 = rl_item2.getLayoutParams();
                layoutParams2.width = titlewidth;
                rl_item2.setLayoutParams(layoutParams2);
                // Id is row times row count plus size index; for example, row 1 of 3 rows at size
                // 2 gives 5.
                tv_table_title_01.setId(getData().size() * layoutPosition + i);
                tv_table_title_01.setTag(layoutPosition + "&&" + i + "&&" + item.getDguid() + "&&" + proSizes.getDguid());
                String quantity = ToolindexSource.getInstance()
                        .getquantity0(colorSizes, true, false, ispackage, item.getDguid(), proSizes.getDguid());
                tv_table_title_01.setText(quantity);
                // Text whose trimmed form starts with a minus, such as " -3", is drawn red. Any
                // other text is drawn black.
                if (quantity.trim().indexOf("-") == 0) {
                    tv_table_title_01.setTextColor(activity.getResources().getColor(R.color.red));
                } else {
                    tv_table_title_01.setTextColor(activity.getResources().getColor(R.color.bg_black));
                }
                tv_table_title_01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() == null) {
                            return;
                        }
                        if (onClickListener != null) {
                            // Passes -1 as the size argument, so the callback must read the size
                            // from the view's tag.
                            onClickListener.OnEdittextClick(layoutPosition, -1, v);
                        }
                    }
                });
                ll_item.addView(viewhead);
            }
        }
        view = LayoutInflater.from(activity).inflate(R.layout.item_include_report_addgoodshd, null);
        TextView tv_title = view.findViewById(R.id.tv_table_title_0);
        RelativeLayout rl_item_we = view.findViewById(R.id.rl_item);
        ViewGroup.LayoutParams layoutParams_we = rl_item_we.getLayoutParams();
        layoutParams_we.width = titlewidth;
        rl_item_we.setLayoutParams(layoutParams_we);
        // The trailing cell shows getquantity2 for this row, computed from the whole data list and
        // the row position.
        String quantity = ToolindexSource.getInstance()
                .getquantity2(colorSizes, true, false, ispackage, (ArrayList<ProColors>) getData(), layoutPosition);
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Example: row 1 with 4 sizes gives 1+4*2+100 = 109.
        tv_title.setId(layoutPosition + size * (layoutPosition + 1) + 100);
        tv_title.setText(quantity);
        ll_item.addView(view);
    }

}
