/*
 * Shows a list of InventoryDateDetail groups in a grouped recycler view: each group has a header
 * row and, while its expand flag is set, one child row per entry in its colorsizes list, with no
 * footers. orderType picks the layouts and the figures shown: type 3 shows counted quantity,
 * original stock and difference, while other types show quantities, prices and subtotals, masked
 * as *** for types 2 and 7 unless product_costprice is true. getId == 1 (outside types 6 and 7)
 * switches quantity text to unfinished-minus-quantity. Header and delete clicks go back through
 * IOnItemClickListener by group and child position, and expansion state lives on each data item,
 * so expand and collapse change the item and then notify.
 */
package cn.dradafen.base.hd.order.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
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
import cn.dradafen.base.act.adapter.BaseViewHolder;
import cn.dradafen.label.R;

import java.math.BigDecimal;
import java.util.ArrayList;

public class HomeAdapter extends GroupedRecyclerViewAdapter {
    private Activity mContext;
    private LayoutInflater inflater;
    private ArrayList<InventoryDateDetail> sources;
    /**
     * Type 3 selects the stock-count layouts and fields, types 6 and 7 show
     * outstanding-versus-ordered figures, and types 2 and 7 mask money values unless
     * product_costprice is true.
     */
    private int orderType;
    private boolean product_costprice = false;
    private IOnItemClickListener onViewClick;
    /**
     * When 1, and orderType is neither 6 nor 7, header and child rows show unfinishquantity minus
     * quantity.
     */
    private int getId = 0;

    private int currentposition = -1;

    public int getCurrentposition() {
        return currentposition;
    }

    /**
     * Any change triggers a full rebind through notifyDataSetChanged.
     */
    public void setCurrentposition(int selectposition) {
        this.currentposition = selectposition;
        notifyDataSetChanged();
    }

    public interface IOnItemClickListener {
        void onViewClick(int groupPosition);

        void onViewChidenClick(int groupPosition, int itemPosition);

        void onDelClick(int groupPosition);
    }

    /**
     * Empties the current list in place without notifying, so the caller must refresh the view
     * afterwards; a list handed in by the caller is emptied too, because it is held directly.
     */
    public void clear() {
        sources.clear();
    }

    public void updateListView(ArrayList<InventoryDateDetail> sources) {
        // A null argument becomes an empty list so that getGroupCount and the bind methods never
        // see null.
        if (sources == null) {
            sources = new ArrayList<>();
        }
        this.sources = sources;
        notifyDataChanged();
    }

    /**
     * 追加数据
     */
    public void addData(ArrayList<InventoryDateDetail> sources) {
        // Appends to the list currently held, which may be the caller's own list from the
        // constructor or updateListView.
        this.sources.addAll(sources);
        // Group indices are not adapter positions, so the whole list is refreshed.
        notifyDataChanged();
    }

    /**
     * Returns the live list; changes made through it show only after a notify call.
     */
    public ArrayList<InventoryDateDetail> getT() {
        return sources;
    }

    public void setGetId(int getId) {
        this.getId = getId;
    }

    public HomeAdapter(Activity context, ArrayList<InventoryDateDetail> list, IOnItemClickListener onViewClick, int orderType, int getId, boolean product_costprice) {
        super(context);
        this.orderType = orderType;
        this.product_costprice = product_costprice;
        this.getId = getId;
        // Null becomes an empty list, for the same reason as in updateListView.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.sources = list;
        this.mContext = context;
        this.onViewClick = onViewClick;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getGroupCount() {
        return sources == null ? 0 : sources.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A collapsed group reports 0 children. Otherwise -1 is returned for an empty list or
        // position -1, 0 for null colorsizes, and the real row count when colorsizes exists.
        if (!isExpand(groupPosition)) {
            return 0;
        }

        if (sources.size() == 0) {
            return -1;
        }

        if (groupPosition == -1) {
            return -1;
        }
        if (sources.get(groupPosition).getColorsizes() == null) {
            return 0;
        }

        // The child count follows the colorsizes list, so each entry becomes exactly one child row
        // bound by onBindChildViewHolder.
        return sources.get(groupPosition).getColorsizes().size();

    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 0;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        // Type 3 uses the stock-count header, filled by sourceType; every other type uses the
        // header filled by source.
        if (orderType == 3) {
            return R.layout.item_activty_in_inventsockthd;
        } else {
            return R.layout.item_activty_in_vent2hd;
        }

    }

    @Override
    public int getChildLayout(int groupPosition) {
        if (orderType == 3) {
            return R.layout.item_activty_in_vent_item2hd;
        } else {
            return R.layout.item_activty_in_vent_itemhd2;
        }
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

        // Skips positions past the end of the list, which can arrive while the list is being
        // replaced.
        if (null == sources || groupPosition >= sources.size()) {
            return;
        }

        InventoryDateDetail data = sources.get(groupPosition);

        View view = holder.itemView;
        if (data == null || view == null) {
            return;
        }
        View del = view.findViewById(R.id.iv_del);
        View ll_return = view.findViewById(R.id.ll_return);

        // Each listener reports the group index captured at this bind, so the view must be rebound
        // after the list changes for the index to stay correct.
        ll_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClick != null) {
                    onViewClick.onViewClick(groupPosition);
                }
            }
        });
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClick != null) {
                    onViewClick.onDelClick(groupPosition);
                }
            }
        });

        // Both branches set the same arrow icon from isFlag; they differ only in which method
        // fills the rest of the header.
        if (orderType == 3) {
            ImageView iv_down = (ImageView) view.findViewById(R.id.iv_down);
            if (data.isFlag()) {
                iv_down.setImageResource(R.drawable.iconxll2lsorder);
            } else {
                iv_down.setImageResource(R.drawable.iconxlllsoder);
            }

            sourceType(view, groupPosition, data);
        } else {
            ImageView iv_down = (ImageView) view.findViewById(R.id.iv_down);
            if (data.isFlag()) {
                iv_down.setImageResource(R.drawable.iconxll2lsorder);
            } else {
                iv_down.setImageResource(R.drawable.iconxlllsoder);
            }
            source(view, groupPosition, data);
        }
    }

    private void sourceType(View view, int groupPosition, InventoryDateDetail data) {
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_name2 = (TextView) view.findViewById(R.id.tv_name2);
        ImageView iv_oval = (ImageView) view.findViewById(R.id.iv_oval);
        // Clears the old bitmap first, because recycled header views would otherwise show the
        // previous group's picture while the new one loads.
        iv_oval.setImageBitmap(null);

        if (data != null) {

            // Writes "" back into the data item itself, so later binds of the same item take the
            // no-picture path directly.
            if (data.getPicurl() == null) {
                data.setPicurl("");
            }
            if (data.getPicurl().length() == 0) {
                iv_oval.setImageResource(R.drawable.wutupian);
            } else {
                // Requests the image with a width=200 query appended to the stored URL.
                ImageShowManager.getInstance().setNormalImage(data.getPicurl() + "?width=200",
                        iv_oval);
            }

            //款号名称
            if (data.getItemno() == null || data.getName() == null || !data.getName().equals(data.getItemno())) {
                tv_name.setText(data.getItemno() + "/" + data.getName());
            } else {
                tv_name.setText(data.getItemno());
            }

            //实盘数
            tv_name2.setText("实盘数：" + data.getQuantity());
        }
    }


    private void source(View view, int groupPosition, InventoryDateDetail data) {
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        TextView tv_num2 = (TextView) view.findViewById(R.id.tv_num2);
        ImageView iv_oval = (ImageView) view.findViewById(R.id.iv_oval);

        iv_oval.setImageBitmap(null);
        if (data != null) {

            if (data.getPicurl() == null) {
                data.setPicurl("");
            }
            if (data.getPicurl().length() == 0) {
                iv_oval.setImageResource(R.drawable.wutupian);
            } else {
                ImageShowManager.getInstance().setNormalImage(data.getPicurl() + "?width=200",
                        iv_oval);
            }
            //款号名称
            String name = "";
            // Gives "itemno/name", e.g. "A01/Shirt", but only "A01" when both are "A01"; a null
            // part is concatenated as the text null.
            if (data.getItemno() == null || data.getName() == null || !data.getName().equals(data.getItemno())) {
                name = data.getItemno() + "/" + data.getName();
            } else {
                name = data.getItemno();
            }

            // A special-info tag is put in front in brackets, e.g. "(Promo)A01/Shirt", unless it
            // is null, blank or the literal 空.
            if (data.getSpecialinfo() == null || data.getSpecialinfo().trim().equals("") || data.getSpecialinfo().trim().equals("空")) {
                tv_name.setText(name);
            } else {
                tv_name.setText("(" + data.getSpecialinfo() + ")" + name);
            }

            // Example: unfinishquantity 10, quantity 4 and finishquantity 1 give wi = 6 and dqif =
            // 3, so types 6 and 7 show 3/4, and getId 1 shows 6/4.
            long wi = data.getUnfinishquantity() - data.getQuantity();// 未完成
            long dqif = data.getQuantity() - data.getFinishquantity();// 未交数
            // A negative quantity is coloured red through an HTML font tag, while the positive
            // branch sets plain text and resets the colour, which a recycled view may still carry
            // from a negative row.
            if (data.getQuantity() < 0) { // 为负数

                String html = "数量：<font color=#ff0000>" + data.getQuantity() + "</font>";
                if (orderType == 6 || orderType == 7) {
                    html = "未/订：<font color=#ff0000>" + dqif + "/" + data.getQuantity() + "</font>";
                } else {
                    if (getId == 1) {
                        html = "未/数：<font color=#ff0000>" + wi + "/" + data.getQuantity() + "</font>";
                    }
                }
                tv_num.setText(Html.fromHtml(html));
            } else {
                tv_num.setText("数量：" + data.getQuantity());
                if (orderType == 6 || orderType == 7) {
                    tv_num.setText("数量：" + dqif + "/" + data.getQuantity());
                } else {
                    if (getId == 1) {
                        tv_num.setText("数量：" + wi + "/" + data.getQuantity());
                    }
                }
                tv_num.setTextColor(Color.parseColor("#0d0d0d"));
            }

            // 订单类型 2、7 且无成本价权限时隐藏金额
            if ((orderType != 2 && orderType != 7) || product_costprice) {
                // Amounts are divided by 1000 before formatting, e.g. -12500 becomes -12.5 and is
                // shown in red, then passed to insertComma with 3.
                if (data.getAmount() < 0) {
                    tv_num2.setTextColor(mContext.getResources().getColor(R.color.red));
                    tv_num2.setText("小计：" + ToolString.getInstance().insertComma(ToolString.getInstance().format(
                            data.getAmount() / 1000d).toString(), 3));
                } else {
                    tv_num2.setTextColor(mContext.getResources().getColor(R.color.textFA952E));
                    tv_num2.setText("小计：" + ToolString.getInstance().insertComma(ToolString.getInstance().format(
                            data.getAmount() / 1000d).toString(), 3));
                }
            } else {
                // The masked subtotal still sets the normal colour, so a recycled view does not
                // keep a red colour from an earlier negative row.
                tv_num2.setText("小计：" + "***");
                tv_num2.setTextColor(mContext.getResources().getColor(R.color.textFA952E));
            }

        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {

        // Returns without binding when the group or child index no longer matches the list or its
        // colorsizes.
        if (sources == null || groupPosition >= getGroupCount() || sources.get(groupPosition).getColorsizes() == null ||
                childPosition >= sources.get(groupPosition).getColorsizes().size()) {
            return;
        }

        InventoryItemData data = sources.get(groupPosition).getColorsizes().get(childPosition);
        View view = holder.itemView;
        if (data == null) {
            return;
        }
        if (view == null) {
            return;
        }

        ImageView del = (ImageView) view.findViewById(R.id.iv_del);
        // The delete icon reports both group and child index, captured at this bind.
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClick != null) {
                    onViewClick.onViewChidenClick(groupPosition, childPosition);
                }
            }
        });

        // 盘点
        if (orderType == 3) {
            TextView tv_color = (TextView) view.findViewById(R.id.tv_color);
            TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
            TextView tv_sockt = (TextView) view.findViewById(R.id.tv_sockt);
            TextView tv_breakty = (TextView) view.findViewById(R.id.tv_breakty);
            LinearLayout ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            // Colour and size are joined with a slash, e.g. "Red/XL".
            tv_color.setText(data.getColorname() + "/" + data.getSizename());
            tv_num.setText("实盘数：" + data.getQuantity());
            tv_sockt.setText("原库存：" + data.getOriginstore());
            tv_breakty.setText("盈亏数：" + data.getBreakqty());

        } else {
            TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
            TextView tv_color = (TextView) view.findViewById(R.id.tv_color);
            TextView tv_amount = (TextView) view.findViewById(R.id.tv_amount);
            LinearLayout ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            TextView tv_nofish = (TextView) view.findViewById(R.id.tv_nofish);
            tv_color.setText(data.getColorname() + "/" + data.getSizename());
            // 单据类型
            if (orderType == 6 || orderType == 7 || getId == 1) {
                tv_nofish.setVisibility(View.VISIBLE);
                if (orderType == 6 || orderType == 7) {
                    tv_nofish.setText(""+(data.getQuantity()-data.getFinishquantity()));
                } else {
                    if (getId == 1) {
                        tv_nofish.setText("" + (data.getUnfinishquantity() - data.getQuantity()));
                    }
                }
            } else {
                tv_nofish.setVisibility(View.GONE);
            }


            // Uses group-times-package notation when packagecount is not 1 and groupcount is
            // nonzero: groupcount 2, packagecount 6 and piececount -3 give "2x6-3", piececount 4
            // gives "2x6+4", and piececount 0 adds nothing.
            if (data.getPackagecount() != 1 && data.getGroupcount() != 0) {
                // 组*包
                String rat = data.getGroupcount() + "x" + data.getPackagecount();
                if (data.getPiececount() < 0 && data.getPackagecount() != 1) { // 为负数
                    rat += "-" + (0 - data.getPiececount());
                } else if (data.getPiececount() > 0) {
                    rat += "+" + data.getPiececount();
                }

                // 订单类型 2、7 且无成本价权限时隐藏金额
                if ((orderType != 2 && orderType != 7) || product_costprice) {
                    // The price is scaled by 1000 like the amounts, e.g. price 12500 and rat
                    // "2x6+4" end as "(2x6+4)x 12.5", with the price part red for a negative
                    // quantity and orange otherwise.
                    BigDecimal amount = ToolString.getInstance().format(
                            data.getPrice() / 1000d);
                    tv_num.setText("(" + rat + ")" + "x " + amount);
                    if (data.getQuantity() < 0) { // 为负数
                        tv_num.setText(Html.fromHtml("(" + rat + ")x" + " <font color=#ff0000>" + amount + "</font>"));
                    } else {
                        tv_num.setText(Html.fromHtml("(" + rat + ")x" + " <font color=#FA952E>" + amount + "</font>"));
                    }
                } else {
                    tv_num.setText("(" + rat + ")" + " x ***");
                }

            } else {
                // 订单类型 2、7 且无成本价权限时隐藏金额
                if ((orderType != 2 && orderType != 7) || product_costprice) {
                    // In the single-unit form, piececount 5 and price 3000 give 5 x followed by
                    // 3.0 as formatted by ToolString.
                    BigDecimal amount = ToolString.getInstance().format(
                            data.getPrice() / 1000d);
                    String piecePrefix = data.getPiececount() + " x ";
                    if (data.getQuantity() < 0) { // 为负数
                        tv_num.setText(Html.fromHtml(piecePrefix + "<font color=#ff0000>" + amount + "</font>"));
                    } else {
                        tv_num.setText(Html.fromHtml(piecePrefix + "<font color=#FA952E>" + amount + "</font>"));
                    }
                } else {
                    tv_num.setText(data.getQuantity() + " x ***");
                }
            }


            // 订单类型 2、7 且无成本价权限时隐藏金额
            if ((orderType != 2 && orderType != 7) || product_costprice) {
                // The line amount is scaled by 1000 and passed through format and insertComma, the
                // same way as the header subtotal.
                tv_amount.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format(data.getAmount() / 1000d), 3));
            } else {
                tv_amount.setText("***");
            }

            // 负数红色
            if (data.getAmount() < 0) {
                tv_amount.setTextColor(Color.parseColor("#FF0000"));
            } else {
                tv_amount.setTextColor(Color.parseColor("#0d0d0d"));
            }

        }
    }

    /**
     * 判断组是开展还是闭合
     */
    public boolean isExpand(int groupPosition) {
        // The expand flag is stored on the data item, so it survives rebinds and is what
        // getChildrenCount checks.
        return sources.get(groupPosition).isExpand();
    }

    /**
     * 展开组
     */
    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, true);
    }

    /**
     * 展开组
     *
     * @param animate 是否需要加载动画
     */
    public void expandGroup(int groupPosition, boolean animate) {
        // The flag is set before notifying, because the grouped adapter reads the new child count
        // through getChildrenCount; without animation the whole list is refreshed instead.
        sources.get(groupPosition).setExpand(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    /**
     * 闭合组
     */
    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, true);
    }

    /**
     * 闭合组
     *
     * @param animate 是否需要加载动画
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        // The flag is cleared first so that getChildrenCount reports 0 when the removal notice is
        // processed.
        sources.get(groupPosition).setExpand(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

}
