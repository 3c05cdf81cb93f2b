/*
 * Shows inventory records as an expandable grouped list. Each InventoryDateDetail is a group with
 * a header row, and its colorsizes entries become child rows only while the group's own expand
 * flag is set. Because expand state lives on the model objects, it travels with the list passed to
 * the constructor or to updateListView. The header shows the picture, the name, the quantity and a
 * subtotal. Each child shows colour/size, a quantity breakdown, the price and the amount, with
 * money values divided by 1000 for display. Taps are reported to IOnItemClickListener as group and
 * child indices.
 */
package cn.dradafen.base.act.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.recycler.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * 盘点
 */
public class HomeAdapter extends GroupedRecyclerViewAdapter {
    private Activity mContext;
    private ArrayList<InventoryDateDetail> sources;
    private LayoutInflater inflater;
    private IOnItemClickListener onViewClick;

    public int getCurrentposition() {
        return currentposition;
    }

    /**
     * Only stores the value and rebinds everything. The binding code in this adapter does not read
     * it.
     */
    public void setCurrentposition(int currentposition) {
        this.currentposition = currentposition;
        notifyDataSetChanged();
    }

    private int currentposition = -1;

    public HomeAdapter(Activity context, ArrayList<InventoryDateDetail> sources, IOnItemClickListener onViewClick) {
        super(context);
        // A null list is replaced with an empty one, so the count and bind methods can use sources
        // without null checks.
        if (sources == null) {
            sources = new ArrayList<>();
        }
        this.sources = sources;
        mContext = context;
        this.onViewClick = onViewClick;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Empties the list without notifying, so the caller must refresh the view afterwards.
     */
    public void clear() {
        sources.clear();
    }


    public void updateListView(ArrayList<InventoryDateDetail> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Keeps the caller's list itself, so later clear or addData calls change that same list.
        this.sources = list;
        notifyDataChanged();
    }

    public void addData(ArrayList<InventoryDateDetail> list) {
        // ArrayList.addAll throws on a null argument, so callers must pass a list.
        sources.addAll(list);

        // Group indices are not adapter positions, so the whole list is refreshed.
        notifyDataChanged();
    }

    public ArrayList<InventoryDateDetail> getT() {
        return sources;
    }

    @Override
    public int getGroupCount() {
        return sources == null ? 0 : sources.size();
    }

    /**
     * A collapsed group reports 0 children, so only its header is laid out. An expanded group
     * reports the size of its colorsizes list, or 0 when that list is null.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (!isExpand(groupPosition))
            return 0;

        if (sources.size() == 0)
            return -1;

        if (groupPosition == -1)
            return -1;


        if (sources.get(groupPosition).getColorsizes() == null)
            return 0;

        return sources.get(groupPosition).getColorsizes().size();
    }


    /**
     * Every group gets a header and none gets a footer.
     */
    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_activty_in_vent2;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_activty_in_vent_item;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        // Bounds checks skip binding when the position no longer fits the current list, for
        // example after the list was replaced.
        if (sources == null) return;

        if (groupPosition >= sources.size()) return;

        InventoryDateDetail t = sources.get(groupPosition);
        View view = holder.itemView;
        if (t == null) {
            return;
        }
        if (view == null) {
            return;
        }

        View iv_del = view.findViewById(R.id.iv_del);


        // The group position is captured at bind time. A tap reports the index this header had
        // when it was last bound.
        view.findViewById(R.id.ll_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClick != null)
                    onViewClick.onViewClick(groupPosition);
            }
        });


        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClick != null)
                    onViewClick.onDelClick(groupPosition);
            }
        });


        ImageView iv_down = view.findViewById(R.id.iv_down);

        // The arrow icon follows isFlag: iconxll when it is false and iconxll2 when it is true.
        if (!t.isFlag()) {
            iv_down.setImageResource(R.drawable.iconxll);
        } else {
            iv_down.setImageResource(R.drawable.iconxll2);
        }


        source(view, groupPosition, t);
    }

    /**
     * Fills a header view with the record's picture, title, quantity and subtotal.
     */
    private void source(final View view, int groupPosition, InventoryDateDetail t) {

        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_num = view.findViewById(R.id.tv_num);
        TextView tv_num2 = view.findViewById(R.id.tv_num2);
        ImageView iv_oval = view.findViewById(R.id.iv_oval);
        if (t != null) {
            // A null picture URL is written back into the model as "", so later reads of getPicurl
            // are never null.
            if (t.getPicurl() == null) {
                t.setPicurl("");
            }
            String url = t.getPicurl();
            String icon1 = (String) iv_oval.getTag();

            // An empty URL shows the default image and nothing is loaded.
            if (url.equals("")) {


                ImageShowManager.getInstance().defalt(iv_oval);
            } else {

                // A size hint is appended, so "a.jpg" is requested as "a.jpg?width=200".
                url = url + "?width=200";

                // The view's tag is read as a String and compared with the sized URL. If they
                // differ, or the tag is null and a background is present, the default image is
                // applied before the new load starts.
                if (icon1 == null) {
                    if (iv_oval.getBackground() != null) {
                        ImageShowManager.getInstance().defalt(iv_oval);
                        ImageShowManager.getInstance().setNormalImage(url, iv_oval);
                    } else {

                        ImageShowManager.getInstance().setNormalImage(url, iv_oval);
                    }

                } else {
                    if (icon1.equals(url)) {
                        ImageShowManager.getInstance().setNormalImage(url, iv_oval);
                    } else {
                        ImageShowManager.getInstance().defalt(iv_oval);
                        ImageShowManager.getInstance().setNormalImage(url, iv_oval);
                    }


                }
            }


            Log.e("--------" + groupPosition, t.getPicurl() + "=====" + view.toString());


            String name = "";
            // A special-info value that is not blank and not "空" goes in front in parentheses. For
            // example, "X", item number "A1" and name "Shirt" become "(X)A1/Shirt". Otherwise the
            // title is "A1/Shirt".
            if (t.getSpecialinfo() != null && !t.getSpecialinfo().trim().equals("") && !t.getSpecialinfo().trim().equals("空")) {
                name = "(" + t.getSpecialinfo() + ")" + t.getItemno() + "/" + t.getName();
            } else {
                name = t.getItemno() + "/" + t.getName();
            }
            tv_name.setText(name);
            tv_num.setText("数量：" + t.getQuantity());
            tv_num.setTextColor(Color.parseColor("#0d0d0d"));
            // Amounts are held in thousandths, so -12500 displays as format(-12.5). Both branches
            // build the same text and differ only in colour: red for negative, orange otherwise.
            if (t.getAmount() < 0) {
                tv_num2.setTextColor(mContext.getResources().getColor(R.color.red));
                tv_num2.setText("小计：" + ToolString.getInstance().insertComma(ToolString.getInstance().format(t.getAmount() / 1000.) + "", 3));
            } else {
                tv_num2.setTextColor(mContext.getResources().getColor(R.color.textFA952E));
                tv_num2.setText("小计：" + ToolString.getInstance().insertComma(ToolString.getInstance().format(t.getAmount() / 1000.) + "", 3));
            }


        }
    }


    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {


    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        // Each of these checks stops binding when the group, its colorsizes list, or the child
        // index no longer fits the data.
        if (sources == null) return;
        if (groupPosition >= getGroupCount()) return;


        if (sources.get(groupPosition).getColorsizes() == null)
            return;
        if (childPosition >= sources.get(groupPosition).getColorsizes().size())
            return;

        InventoryItemData t = sources.get(groupPosition).getColorsizes().get(childPosition);
        View view = holder.itemView;
        if (t == null) {
            return;
        }
        if (view == null) {
            return;
        }

        ImageView iv_del = view.findViewById(R.id.iv_del);
        // A tap on the child's delete icon reports both the group and the child index captured at
        // bind time.
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClick != null)
                    onViewClick.onViewChidenClick(groupPosition, childPosition);
            }
        });

        TextView tv_num = view.findViewById(R.id.tv_num);
        TextView tv_color = view.findViewById(R.id.tv_color);
        TextView tv_amount = view.findViewById(R.id.tv_amount);
        LinearLayout ll_item = view.findViewById(R.id.ll_item);
        tv_color.setText(t.getColorname() + "/" + t.getSizename());
        TextView tv_nofish = view.findViewById(R.id.tv_nofish);

        tv_nofish.setVisibility(View.GONE);


        // Units-only display applies when packagecount is 1 or groupcount is 0. For example,
        // quantity 5 at price 12000 shows "5 x " plus format(12.0).
        if (t.getPackagecount() == 1 || t.getGroupcount() == 0) {
            tv_num.setText(t.getQuantity() + " x " + ToolString.getInstance().format(t.getPrice() / 1000.));
            if (t.getQuantity() < 0) {
                tv_num.setTextColor(Color.RED);
            } else {
                tv_num.setTextColor(Color.parseColor("#0d0d0d"));
            }

        } else {
            String numText = "";
            // In this branch packagecount is never 1. With groupcount 3 and packagecount 10,
            // piececount -2 gives "3x10-2", 2 gives "3x10+2", and 0 gives "3x10". The result is
            // then wrapped as "(...)x " plus the price.
            if (t.getPiececount() < 0 && t.getPackagecount() != 1) {
                numText = t.getGroupcount() + "x" + t.getPackagecount() + "-" + (0 - t.getPiececount());
            } else if (t.getPiececount() > 0) {
                numText = t.getGroupcount() + "x" + t.getPackagecount() + "+" + t.getPiececount();
            } else {
                numText = t.getGroupcount() + "x" + t.getPackagecount();
            }
            tv_num.setText("(" + numText + ")" + "x " + ToolString.getInstance().format(t.getPrice() / 1000.));

            if (t.getQuantity() < 0) {
                tv_num.setTextColor(Color.RED);
            } else {
                tv_num.setTextColor(Color.parseColor("#0d0d0d"));
            }
        }
        // The child amount is also in thousandths and turns red when negative.
        tv_amount.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format(t.getAmount() / 1000.), 3));
        if (t.getAmount() < 0) {
            tv_amount.setTextColor(Color.RED);
        } else {
            tv_amount.setTextColor(Color.parseColor("#0d0d0d"));
        }


    }

    /**
     * Reads the flag stored on the record itself, which getChildrenCount depends on.
     */
    public boolean isExpand(int groupPosition) {
        return sources.get(groupPosition).isExpand();
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, true);
    }

    public void expandGroup(int groupPosition, boolean animate) {
        // The flag is set before notifying, so the child count the notification reads already
        // reflects the change. Animated changes notify only this group's children, while
        // non-animated ones refresh the whole list.
        sources.get(groupPosition).setExpand(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, true);
    }

    public void collapseGroup(int groupPosition, boolean animate) {
        // This mirrors expandGroup: clearing the flag first makes getChildrenCount return 0 before
        // the children are removed.
        sources.get(groupPosition).setExpand(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }


    /**
     * Receives header taps (onViewClick), header delete taps (onDelClick) and child delete taps
     * (onViewChidenClick), all as indices.
     */
    public interface IOnItemClickListener {

        void onDelClick(int groupPosition);

        void onViewClick(int groupPosition);

        void onViewChidenClick(int groupPosition, int childPosition);

    }


}
