/*
 * Binds a list of InventoryItemData to ListView rows. getView reads the bean at the row's position
 * and fills the label, price, stock and quantity cells. It hands every tap to the OnClickListener
 * given at construction, with the row position. The adapter never edits a bean itself: the owner
 * changes the list from getT() and redraws. setIspackagecount and setConfigValue redraw at once,
 * but set and setSource only change fields, so their effect shows at the next redraw.
 */
package cn.dradafen.base.act.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * One row per InventoryItemData of the phone's add-goods screen: size (or colour), price, stock and
 * quantity with minus and plus. In package mode (ispackagecount not 0) a goods sold in packages
 * shows packages in the first quantity cell and loose pieces in the second.
 */
public class AddGoodsItemAllAdapter extends BaseAdapter {

    /**
     * Zero turns package mode off and any other value turns it on.
     */
    private int ispackagecount = 0;
    private ArrayList<InventoryItemData> list;
    private OnClickListener mOnClickListener;
    private Activity mContext;
    /**
     * productUnit is appended to piece counts and packageUnit to group counts; set replaces them.
     */
    private String productUnit = "件";
    private String packageUnit = "手";
    /**
     * Null means no source order, and the stock cell then shows only the stock number.
     */
    private String guid = null;
    /**
     * Picks the label of tv_size. It is compared after trim with "尺码级" and "货号级", and any other
     * value shows the colour name only.
     */
    private String configValue = "货号级";

    public AddGoodsItemAllAdapter(Activity mContext, ArrayList<InventoryItemData> list, OnClickListener mOnClickListener) {
        this.list = list;
        this.mContext = mContext;
        this.mOnClickListener = mOnClickListener;
    }

    public int ispackagecount() {
        return ispackagecount;
    }

    public void setIspackagecount(int ispackagecount) {
        this.ispackagecount = ispackagecount;
        notifyDataSetChanged();
    }

    /**
     * A null argument keeps the current unit, so a caller can change just one of them. This does
     * not redraw.
     */
    public void set(String productUnit, String packageUnit) {
        if (productUnit != null) this.productUnit = productUnit;
        if (packageUnit != null) this.packageUnit = packageUnit;
    }

    /**
     * The reserve order guid; while set, the stock cell also shows what is still to deliver.
     */
    public void setSource(String dstguid) {
        guid = dstguid;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so the caller's edits change the rows. When the list is null, it
     * returns a fresh empty list that is not stored, so adding to it never reaches the adapter.
     */
    public ArrayList<InventoryItemData> getT() {
        if (list == null) {
            return new ArrayList<InventoryItemData>();
        }
        return list;
    }

    public void updateListView(ArrayList<InventoryItemData> list) {
        // A null argument becomes an empty list, so later getCount and getView calls see a list.
        this.list = list == null ? new ArrayList<InventoryItemData>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final InventoryItemData bean = list.get(position);
        // A recycled view may still hold another row's text, visibility and listeners, so every
        // cell and listener below is set again on each call.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_addgoods, parent, false);
        TextView tv_size = view.findViewById(R.id.tv_size);
        TextView tv_price = view.findViewById(R.id.tv_price);
        final TextView tv_invent = view.findViewById(R.id.tv_invent);
        TextView tv_quantity = view.findViewById(R.id.tv_quantity);
        TextView tv_quantity2 = view.findViewById(R.id.tv_quantity2);
        // Even positions get the bgf3 colour and odd positions get white, which gives stripes.
        view.setBackgroundColor(position % 2 == 0 ? mContext.getResources().getColor(R.color.bgf3) : Color.WHITE);

        // For colour "Red" and size "M": "尺码级" shows "M", "货号级" shows "Red/M", and any other value
        // shows "Red".
        if (configValue.trim().equals("尺码级")) {
            tv_size.setText(bean.getSizename());
        } else if (configValue.trim().equals("货号级")) {
            tv_size.setText(bean.getColorname() + "/" + bean.getSizename());
        } else {
            tv_size.setText(bean.getColorname());
        }
        // Prices are kept in thousandths: 12500 shows as 12.5.
        tv_price.setText(ToolString.getInstance().format(bean.getPrice() / 1000.0) + "");
        // Without a source guid the cell shows originstore. With one it shows "stock/rest", where
        // rest is unfinishquantity + quantitycash - quantity: stock 50, unfinished 10, cash 2 and
        // quantity 4 show "50/8".
        long num = bean.getOriginstore();
        tv_invent.setText(guid == null ? "" + num
                : num + "/" + ((bean.getUnfinishquantity() + bean.getQuantitycash()) - bean.getQuantity()));

        // A goods counts in packages only when package mode is on and packagecount is above 1, so
        // a packagecount of 1 or 0 stays in pieces. With packages, the first cell shows groupcount
        // and the ll_piece row shows piececount; otherwise the first cell shows piececount and
        // ll_piece is hidden.
        boolean packages = ispackagecount != 0 && bean.getPackagecount() > 1;
        tv_quantity.setText(packages ? bean.getGroupcount() + packageUnit : bean.getPiececount() + productUnit);
        // A negative quantity shows red; zero or more shows blue.
        tv_quantity.setTextColor(bean.getQuantity() < 0 ? Color.parseColor("#FF0000") : Color.parseColor("#1e82d2"));
        view.findViewById(R.id.ll_piece).setVisibility(packages ? View.VISIBLE : View.GONE);
        tv_quantity2.setText(bean.getPiececount() + productUnit);

        // Each listener captures the final position of this call. Because the listeners are
        // rebuilt on every getView, a recycled view reports the row it now shows.
        tv_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onClickPicChange(position);
            }
        });
        tv_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onClickChange(position);
            }
        });
        tv_invent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stock TextView is passed along so the owner can write straight into this
                // cell.
                mOnClickListener.onClickStockChange(position, tv_invent);
            }
        });
        tv_quantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onClick3(position);
            }
        });
        view.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onClickAdd(position);
            }
        });
        view.findViewById(R.id.tv_recede).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onClickRecede(position);
            }
        });
        tv_quantity2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onClickNum2(position);
            }
        });
        view.findViewById(R.id.tv_add2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onClickAdd2(position);
            }
        });
        view.findViewById(R.id.tv_recede2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.OnRecedeOnClickListener2(position);
            }
        });
        return view;
    }

    /**
     * Each callback receives the row position in the list. The callbacks ending in 2 belong to the
     * loose-piece row, which is visible only in package mode.
     */
    public interface OnClickListener {
        void onClickAdd(int position);

        void onClickRecede(int position);

        void onClick3(int position);

        void onClickAdd2(int position);

        void OnRecedeOnClickListener2(int position);

        void onClickNum2(int position);

        void onClickChange(int position);

        void onClickPicChange(int position);

        void onClickStockChange(int position, TextView textView);
    }
}
