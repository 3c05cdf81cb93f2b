/*
 * Feeds a PinnedHeaderExpandableListView with one group row per InventoryDateDetail and one child
 * row per entry of its colorsizes list. The integer getId picks which pair of layouts is inflated
 * and which binder fills them: sourcetype for 3, source for any other value, with extra quantity
 * rules for 16, 17 and for anything from 16 up. The list view calls getHeaderState and
 * configureHeader to draw the pinned header, and configureHeader reuses the same binders on the
 * header view. Each group's header click state is kept on the model's flag. Amounts and prices
 * arrive as whole numbers and are divided by 1000 before ToolString formats them.
 */
package cn.dradafen.base.hd.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.listview.PinnedHeaderExpandableListView;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class InExpandableAdapter extends BaseExpandableListAdapter
        implements PinnedHeaderExpandableListView.HeaderAdapter {
    /**
     * Live list behind every group. clear and updateListView replace it and getT hands it out,
     * none of them copying it.
     */
    private ArrayList<InventoryDateDetail> sources;
    private Context mContext;
    private PinnedHeaderExpandableListView listView;
    /**
     * Set only in the constructor here. The same value chooses the layouts in createGroupView and
     * createChildrenView and the binders in getGroupView, getChildView and configureHeader, so an
     * inflated view and the code filling it agree.
     */
    private int getId;
    /**
     * When true, unfinished quantities appear on child rows for modes other than 16 and 17, and on
     * group rows for modes below 16. It is changed through setShowUnfinsh.
     */
    private boolean showUnfinsh = false;
    /**
     * Passed unchanged, together with getId, to ToolString.getCPriceFromPermosstion2Show for every
     * price and amount shown.
     */
    private boolean product_costprice;
    private LayoutInflater inflater;

    private OnViewClickListener onViewClick;

    /**
     * Swaps in a new empty list and leaves the old list object untouched for anyone still holding
     * it from getT.
     */
    public void clear() {
        sources = new ArrayList<>();
    }

    /**
     * A null argument becomes an empty list, so getGroupCount returns 0 instead of failing. The
     * list view is then told to rebind.
     */
    public void updateListView(ArrayList<InventoryDateDetail> sources) {
        if (sources == null) {
            this.sources = new ArrayList<>();
        } else {
            this.sources = sources;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so edits made through it appear after the next
     * notifyDataSetChanged.
     */
    public ArrayList<InventoryDateDetail> getT() {
        return sources;
    }

    /**
     * Keeps listView for the expanded check in getHeaderState, and builds the inflater once from
     * the activity for all row inflation.
     */
    public InExpandableAdapter(ArrayList<InventoryDateDetail> sources, Activity mContext, PinnedHeaderExpandableListView listView,
                               int getId, boolean product_costprice, OnViewClickListener onViewClick) {
        this.sources = sources;
        this.mContext = mContext;
        this.listView = listView;
        this.getId = getId;
        this.product_costprice = product_costprice;
        this.onViewClick = onViewClick;
        inflater = LayoutInflater.from(mContext);
    }


    /**
     * Rebinds every visible row, because both the group binder and the child binder read this
     * flag.
     */
    public void setShowUnfinsh(boolean showUnfinsh) {
        this.showUnfinsh = showUnfinsh;
        notifyDataSetChanged();
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // These guards return null for an empty list, a -1 position or a group with no colour/size
        // entries. Any other out-of-range index still throws from ArrayList.get.
        if (sources.size() == 0) {
            return null;
        }
        if (groupPosition == -1 || childPosition == -1) {
            return null;
        }
        if (sources.get(groupPosition).getColorsizes() == null || sources.get(groupPosition).getColorsizes().size() == 0) {
            return null;
        }

        return sources.get(groupPosition).getColorsizes().get(childPosition);
    }

    /**
     * Ids are a constant 0; hasStableIds returns false, so the list view does not rely on them.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * Returns -1 when there are no groups or the position is -1, and 0 when colorsizes is null.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (sources.size() == 0) {
            return -1;
        }
        if (groupPosition == -1) {
            return -1;
        }
        if (sources.get(groupPosition).getColorsizes() == null) {
            return 0;
        }
        return sources.get(groupPosition).getColorsizes().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (sources.size() == 0) {
            return null;
        }
        return sources.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return sources.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; it was inflated for the same getId, so the binder
        // finds the views it expects.
        if (null == convertView) {
            convertView = createGroupView();
        }
        InventoryDateDetail group = sources.get(groupPosition);
        if (getId == 3) {
            if (group != null) {
                sourcetype(convertView, group, groupPosition, isExpanded);
            }
        } else {

            if (group != null) {
                source(convertView, group, groupPosition, isExpanded);
            }
        }
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        View view;
        if (convertView != null) {
            view = convertView;
        } else {
            view = createChildrenView();
        }

        // Requires a non-null colorsizes list for the group; childPosition stays below
        // getChildrenCount.
        ArrayList<InventoryItemData> colorlist = sources.get(groupPosition).getColorsizes();
        int size = colorlist.size();
        InventoryItemData data = colorlist.get(childPosition);
        LinearLayout rlItem = view.findViewById(R.id.rl_item);// 条目
        // Mode 3 shows the counted quantity, the original stock and the difference as labelled
        // plain text.
        if (getId == 3) {
            TextView color = view.findViewById(R.id.tv_color);
            TextView tv_num = view.findViewById(R.id.tv_num);
            TextView tv_breakty = view.findViewById(R.id.tv_breakty);
            TextView tv_sockt = view.findViewById(R.id.tv_sockt);
            color.setText(data.getColorname() + "/" + data.getSizename());
            tv_num.setText("实盘数：" + data.getQuantity());
            tv_sockt.setText("原库存：" + data.getOriginstore());
            tv_breakty.setText("盈亏数：" + data.getBreakqty());
        } else {
            TextView ordernum = view.findViewById(R.id.tv_num);
            TextView color = view.findViewById(R.id.tv_color);
            TextView money = view.findViewById(R.id.tv_amount);
            TextView no_fish2 = view.findViewById(R.id.tv_nofish);
            color.setText(data.getColorname() + "/" + data.getSizename());
            long breakty = 0;
            // Modes 16 and 17 always show quantity minus finishquantity. For example 10 - 7 = 3 is
            // shown in red, and 0 uses the text4 colour.
            if (getId == 16 || getId == 17) {
                breakty = data.getQuantity() - data.getFinishquantity();
                no_fish2.setText(breakty + "");
                no_fish2.setVisibility(View.VISIBLE);
                no_fish2.setTextColor(mContext.getResources().getColor(breakty == 0 ? R.color.text4 : R.color.red));
            } else {
                // Other modes show the stored unfinishquantity only while showUnfinsh is on;
                // otherwise the field is hidden.
                if (showUnfinsh) {
                    breakty = data.getUnfinishquantity();

                    no_fish2.setText(breakty + "");
                    no_fish2.setTextColor(mContext.getResources().getColor(breakty == 0 ? R.color.text4 : R.color.red));
                    no_fish2.setVisibility(View.VISIBLE);
                } else {
                    no_fish2.setVisibility(View.GONE);
                }
            }

            // A packaged line reads as groups x per-package plus any loose pieces. With groupcount
            // 2 and packagecount 6, piececount -1 gives "2 x 6-1", 3 gives "2 x 6+3" and 0 gives
            // "2 x 6".
            if (data.getPackagecount() != 1 && data.getGroupcount() != 0) {
                String piece = data.getGroupcount() + " x " + data.getPackagecount();
                if (data.getPiececount() < 0 && data.getPackagecount() != 1) {
                    piece = piece + "-" + (0 - data.getPiececount());
                } else if (data.getPiececount() > 0) {
                    piece = piece + "+" + data.getPiececount();
                }
                // The price is stored ×1000, so 12500 becomes 12.5 before the permission-aware
                // formatter turns it into display text.
                double prices = data.getPrice() / 1000.0;
                String price = ToolString.getInstance().getCPriceFromPermosstion2Show(getId, product_costprice, prices);

                // A negative quantity colours the price red and any other quantity colours it
                // orange, both through inline HTML font tags.
                if (data.getQuantity() < 0) {
                    ordernum.setText(Html.fromHtml("(" + piece + ")x <font color=#ff0000>" + price + "</font>"));
                } else {
                    ordernum.setText(Html.fromHtml("(" + piece + ")x <font color=#FA952E>" + price + "</font>"));
                }
            } else {
                // Without packaging (packagecount 1 or groupcount 0) the line is just "piececount
                // x price".
                double prices = data.getPrice() / 1000.0;
                String price = ToolString.getInstance().getCPriceFromPermosstion2Show(getId, product_costprice, prices);
                String piece = data.getPiececount() + " x ";
                if (data.getQuantity() < 0) {
                    ordernum.setText(Html.fromHtml(piece + "<font color=#ff0000>" + price + "</font>"));
                } else {
                    ordernum.setText(Html.fromHtml(piece + "<font color=#FA952E>" + price + "</font>"));
                }
            }
            // The colour follows the sign of the stored amount. Both branches set it, so a
            // recycled view never keeps its earlier colour.
            if (data.getAmount() < 0) {
                money.setTextColor(Color.parseColor("#FF0000"));
            } else {
                money.setTextColor(Color.parseColor("#FA952E"));
            }

            // Uses the same ×1000 scaling as the price, so -2500 becomes -2.5, which then passes
            // through ToolString.insertComma with 3.
            double amount = data.getAmount() / 1000.0;
            String sumprice2 = ToolString.getInstance().getCPriceFromPermosstion2Show(getId, product_costprice, amount);
            money.setText(ToolString.getInstance().insertComma(sumprice2 + "", 3));
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {

        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;
    }

    /**
     * 加载组的视图
     */
    private View createGroupView() {
        View groupView;
        if (getId == 3) {
            groupView = inflater.inflate(R.layout.item_activty_in_vent_pay2hd, null);
        } else {
            groupView = inflater.inflate(R.layout.item_activty_in_vent_payhd, null);
        }
        return groupView;
    }


    /**
     * 加载子项的视图
     */
    private View createChildrenView() {
        View childrenView;
        if (getId == 3) {
            childrenView = inflater.inflate(R.layout.item_activty_in_vent_item_pay2hd, null);
        } else {
            childrenView = inflater.inflate(R.layout.item_activty_in_vent_item_payhd, null);
        }
        return childrenView;
    }

    /**
     * Returns 0 when there is no group or on a collapsed group's row, 2 on a group's last child,
     * and 1 otherwise.
     */
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        if (groupPosition == -1) {
            return 0;
        }
        // With 3 children, child 2 returns 2 and children 0 and 1 return 1. The group row (-1)
        // returns 1 when expanded and 0 when collapsed. For an empty list getChildrenCount is -1,
        // so childPosition is compared with -2.
        int childCount = getChildrenCount(groupPosition);
        if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1 && !listView.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void configureHeader(View header, int groupPosition,
                                int childPosition, int alpha) {
        // The header is always bound with isExpanded set to true, so for a non-null group the
        // binder overwrites the icon set just below with the expanded-order arrow.
        InventoryDateDetail group = sources.get(groupPosition);
        if (getId == 3) {
            ImageView image = header.findViewById(R.id.iv_down);
            image.setImageResource(R.drawable.iconxll2ls);
            if (group != null) {
                sourcetype(header, group, groupPosition, true);
            }
        } else {
            ImageView image = header.findViewById(R.id.iv_down);
            image.setImageResource(R.drawable.iconxll2ls);
            if (group != null) {
                source(header, group, groupPosition, true);
            }
        }
    }

    /**
     * Fills a mode-3 group row with its 1-based number, the expand arrow, the item label, the
     * counted quantity and the thumbnail.
     */
    private void sourcetype(View view, InventoryDateDetail group, final int position, boolean isExpanded) {
        TextView name = view.findViewById(R.id.tv_name);
        TextView time = view.findViewById(R.id.tv_name2);
        TextView tv_numorder = view.findViewById(R.id.tv_numorder);
        ImageView iv_oval = view.findViewById(R.id.iv_oval);
        // The sum is worked out before the string is joined, because + evaluates left to right, so
        // position 0 shows "1".
        tv_numorder.setText(position + 1 + "");

        ImageView image = view.findViewById(R.id.iv_down);
        RelativeLayout rl_item = view.findViewById(R.id.rl_item);
        if (!isExpanded) {
            image.setImageResource(R.drawable.iconxlllsoder);
        } else {
            image.setImageResource(R.drawable.iconxll2lsorder);
        }
        String shuff = "";
        // Shows itemno alone when it equals name, otherwise "itemno/name". A null part is joined
        // in as the text "null".
        if (group.getItemno() != null && group.getName() != null && group.getName().equals(group.getItemno())) {
            shuff = group.getItemno();
        } else {
            shuff = group.getItemno() + "/" + group.getName();
        }
        name.setText(shuff);
        time.setText("实盘数：" + group.getQuantity());

        // Writes an empty URL back into the model, so later binds of this group see "" instead of
        // null.
        if (group.getPicurl() == null) {
            group.setPicurl("");
        }
        String oldpic = (String) iv_oval.getTag();
        String picuel = group.getPicurl();
        if (picuel == null) {
            picuel = "";
        }
        // An empty URL shows the default image; any other URL requests a variant 200 wide.
        if (picuel.equals("")) {
            ImageShowManager.getInstance().defalt(iv_oval);
        } else {
            picuel = picuel + "?width=200";
            Log.e("---------" + position, picuel + "======" + oldpic + "+======" + iv_oval.getDrawable());
            // The view's tag is compared with the new URL. If they differ, or there is no tag but
            // a background is set, defalt runs before setNormalImage; a matching tag loads
            // directly.
            if (oldpic == null) {
                if (iv_oval.getBackground() != null) {
                    ImageShowManager.getInstance().defalt(iv_oval);
                    ImageShowManager.getInstance().setNormalImage(picuel, iv_oval);
                } else {
                    ImageShowManager.getInstance().setNormalImage(picuel, iv_oval);
                }
            } else {
                if (oldpic.equals(picuel)) {
                    ImageShowManager.getInstance().setNormalImage(picuel, iv_oval);
                } else {
                    ImageShowManager.getInstance().defalt(iv_oval);
                    ImageShowManager.getInstance().setNormalImage(picuel, iv_oval);
                }
            }
        }
    }


    /**
     * Fills a group row for every mode other than 3. The row gets its number, the arrow, a label
     * with optional special info, a quantity line, a subtotal line and a clickable thumbnail.
     */
    private void source(View view, InventoryDateDetail group, final int position, boolean isExpanded) {
        LinearLayout llReturn = view.findViewById(R.id.ll_return);
        TextView tv_numorder = view.findViewById(R.id.tv_numorder);
        tv_numorder.setText(position + 1 + "");

        TextView name = view.findViewById(R.id.tv_name);
        TextView money = view.findViewById(R.id.tv_num);
        TextView money2 = view.findViewById(R.id.tv_num2);
        ImageView ivOval = view.findViewById(R.id.iv_oval);
        ImageView image = view.findViewById(R.id.iv_down);

        RelativeLayout rlItem = view.findViewById(R.id.rl_item);
        if (!isExpanded) {
            image.setImageResource(R.drawable.iconxlllsoder);
        } else {
            image.setImageResource(R.drawable.iconxll2lsorder);
        }
        // The listener is replaced on every bind, so a recycled row reports the group position it
        // shows now.
        ivOval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClick != null) {
                    onViewClick.onViewPicClick((ImageView) view, position);
                }
            }
        });

        String shuff = "";
        if (group.getItemno() != null && group.getName() != null && group.getName().equals(group.getItemno())) {
            shuff = group.getItemno();
        } else {
            shuff = group.getItemno() + "/" + group.getName();
        }

        // Special info is put in front in parentheses unless it is null, blank after trimming, or
        // equal to the placeholder text compared here.
        if (group.getSpecialinfo() != null && !"".equals(group.getSpecialinfo().trim()) && !"空".equals(group.getSpecialinfo().trim())) {
            name.setText("(" + group.getSpecialinfo() + ")" + shuff);
        } else {
            name.setText(shuff);
        }

        long anmount = group.getQuantity();
        // Modes 16 and up show unfinished against ordered. With 4 unfinished of 10, the 4 is red
        // through HTML; 0 unfinished is shown as plain text.
        if (getId >= 16) {
            String un = "未/订 <font color=#ff0000 >  " + group.getUnfinishquantity() + "</font>" + "/" + anmount + "<br/> ";
            money.setText(group.getUnfinishquantity() == 0 ? "未/订" + group.getUnfinishquantity() + "/" + anmount : Html.fromHtml(un));
        } else {
            // With showUnfinsh on, a negative quantity turns the whole unfinished/total pair red;
            // otherwise the pair is plain text.
            if (showUnfinsh) {
                if (anmount < 0) {
                    String un = "未/数 <font color=#ff0000 >  " + group.getUnfinishquantity() + "/" + anmount + "</font><br/> ";
                    money.setText(Html.fromHtml(un));
                } else {
                    String un = "未/数  " + group.getUnfinishquantity() + " /" + anmount;
                    money.setText(un);
                }
            } else {
                // Only a positive quantity gets plain text in the text4 colour, so zero and
                // negative quantities both take the red HTML branch.
                if (anmount > 0) {
                    String un = "数量 " + anmount;
                    money.setText(un);
                    money.setTextColor(mContext.getResources().getColor(R.color.text4));
                } else {
                    String un = "数量 <font color=#ff0000 > " + anmount + "</font><br/> ";
                    money.setText(Html.fromHtml(un));
                }
            }
        }

        // The subtotal divides the amount by 1000, as the child rows do. A negative value is red
        // through HTML; any other is plain text in the orange colour resource.
        if (group.getAmount() < 0) {
            String un = "小计 <font color=#ff0000 >" + ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstion2Show(getId, product_costprice, group.getAmount() / 1000.0).toString(), 3) + "</font><br/> ";
            money2.setText(Html.fromHtml(un));
        } else {
            String un = "小计 " + ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstion2Show(getId, product_costprice, group.getAmount() / 1000.0).toString(), 3);
            money2.setText(un);
            money2.setTextColor(mContext.getResources().getColor(R.color.textFA952E));
        }

        if (group.getPicurl() == null) {
            group.setPicurl("");
        }
        String oldpic = (String) ivOval.getTag();
        String picuel = group.getPicurl();
        if (picuel == null) {
            picuel = "";
        }
        if (picuel.equals("")) {
            ImageShowManager.getInstance().defalt(ivOval);
        } else {
            picuel = picuel + "?width=200";
            Log.e("---------" + position, picuel + "======" + oldpic + "+======" + ivOval.getDrawable());

            if (oldpic == null) {
                if (ivOval.getBackground() != null) {
                    ImageShowManager.getInstance().defalt(ivOval);
                    ImageShowManager.getInstance().setNormalImage(picuel, ivOval);
                } else {
                    ImageShowManager.getInstance().setNormalImage(picuel, ivOval);
                }
            } else {
                if (oldpic.equals(picuel)) {
                    ImageShowManager.getInstance().setNormalImage(picuel, ivOval);
                } else {
                    ImageShowManager.getInstance().defalt(ivOval);
                    ImageShowManager.getInstance().setNormalImage(picuel, ivOval);
                }
            }
        }
    }

    @Override
    public void setGroupClickStatus(int groupPosition, int status) {
        // Stored as a boolean on the model, so any status other than 1 reads back as 0 from
        // getGroupClickStatus.
        sources.get(groupPosition).flag = (status == 1);
    }

    @Override
    public int getGroupClickStatus(int groupPosition) {
        if (sources.get(groupPosition).flag) {
            return 1;
        } else {
            return 0;
        }
    }


    /**
     * Callbacks the host supplies. source calls onViewPicClick with the tapped thumbnail and its
     * group position.
     */
    public interface OnViewClickListener {
        public void onViewClick(int groupPosition);

        public void onViewPicClick(ImageView view, int groupPosition);
    }

}
