/*
 * Shows order line items in a grouped RecyclerView. Each InventoryDateDetail becomes a header row
 * with picture, name and a quantity-times-price summary, and its color/size entries appear as
 * child rows while that entity's expand flag is set. Expansion state lives in the entities:
 * getChildrenCount reads the flag, so the expand and collapse methods only flip it and then notify
 * the base adapter. orderType chooses the texts: type 3 shows counted, original and gain/loss
 * quantities, child rows of types 2 and 7 hide prices unless product_costprice is set, and other
 * types show price and amount. Taps on the header's return area, the header delete icon and the
 * child delete icon reach IOnItemClickListener with group and child positions.
 */
package cn.dradafen.base.hd.order.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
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
import cn.dradafen.base.act.adapter.BaseViewHolder;
import cn.dradafen.label.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class DetailOrderPicAdapter extends GroupedRecyclerViewAdapter {
    /**
     * The groups, stored by reference rather than copied, so clear() also empties the list the
     * caller passed in; never null after the constructor or updateListView.
     */
    private ArrayList<InventoryDateDetail> sources;
    private Activity mContext;
    private LayoutInflater inflater;
    /**
     * Selects the texts shown: 3 and 4 never show the return marker, 3 shows stock-count fields,
     * and 2 and 7 gate child prices on product_costprice.
     */
    private int orderType;
    /**
     * When false, child rows of order types 2 and 7 show "***" in place of price and amount.
     */
    private boolean  product_costprice=false;
    private IOnItemClickListener onViewClick;
    /**
     * Created lazily in source(); each header bind puts the group position with its holder, and
     * entries are only overwritten or cleared in destroy(), so a key can point to a holder since
     * rebound for another group.
     */
    public HashMap<Integer, BaseViewHolder> viewHolderMap;
    private int  currentposition=-1;

    public int getCurrentposition() {
        return currentposition;
    }

    /**
     * Only stored here; the full refresh redraws every row after the change.
     */
    public void setCurrentposition(int currentposition) {
        this.currentposition = currentposition;
        notifyDataSetChanged();;

    }

    /**
     * A null list becomes an empty one so the count and bind methods can index sources without
     * null checks.
     */
    public DetailOrderPicAdapter(Activity context, ArrayList<InventoryDateDetail> sources, IOnItemClickListener onViewClick, int ordertype, boolean product_costprice) {
        super(context);
        this.orderType = ordertype;
        this.product_costprice=product_costprice;
        if (sources == null) {
            this.sources = new ArrayList<>();
        } else {
            this.sources = sources;
        }
        this.mContext = context;
        this.onViewClick = onViewClick;
        inflater = LayoutInflater.from(context);
    }

    public void clear() {
        sources.clear();
    }

    /**
     * Replaces the list (null becomes empty) and rebinds everything through notifyDataChanged.
     */
    public void updateListView(ArrayList<InventoryDateDetail> sources) {
        if (sources == null) {
            this.sources = new ArrayList<>();
        } else {
            this.sources = sources;
        }
        notifyDataChanged();
    }

    /**
     * Appends in place, so the argument must not be null. Group indices are not adapter positions,
     * so the whole list is refreshed.
     */
    public void addData(ArrayList<InventoryDateDetail> sources) {
        this.sources.addAll(sources);
        notifyDataChanged();
    }

    /**
     * Returns the live list, so edits made through it change what the adapter shows after the next
     * refresh.
     */
    public ArrayList<InventoryDateDetail> getT() {
        return sources;
    }


    @Override
    public int getGroupCount() {
        return sources == null ? 0 : sources.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports no children, which is why collapsing only needs the flag and a
        // notify; isExpand indexes sources before the checks below run.
        if (!isExpand(groupPosition)) return 0;
        if (sources.size() == 0) {
            return -1;
        }
        if (groupPosition == -1) return -1;
        // A group without colorsizes has no child rows even when expanded.
        if (sources.get(groupPosition).getColorsizes() == null) return 0;
        return sources.get(groupPosition).getColorsizes().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }
    /**
     * Set by expandGroup, colseexpandGroup and setPoscurrent and reset to -1 by collapseGroup;
     * this class never reads it.
     */
    int  poscurrent=-1;
    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_activty_in_vent2_pichd;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_activty_in_vent_itemhd;
    }

    @Override
    public void onBindHeaderViewHolder(final BaseViewHolder holder, int groupPosition) {
        if (sources == null) return;
        // Positions past the end of the list bind nothing, leaving the header with its previous
        // content.
        if (groupPosition < sources.size()) {
            InventoryDateDetail entity = sources.get(groupPosition);
            View header = holder.itemView;
            if (entity == null || header == null) return;
            source(holder, groupPosition, entity);
        }
    }
    public void setPoscurrent(int poscurrent) {
        this.poscurrent = poscurrent;
    }

    /**
     * Binds one header and also writes back to the entity: a null picurl becomes "" and price is
     * recomputed from amount and quantity on every bind.
     */
    private void source(final BaseViewHolder holder, final int groupPosition, InventoryDateDetail entity) {
        if (viewHolderMap == null) {
            viewHolderMap = new HashMap<>();
        }
        viewHolderMap.put(groupPosition, holder);
        View  header=holder.itemView;
        ArrayList<InventoryItemData> data=entity.getColorsizes();
        TextView  tv_recedetext= (TextView) header.findViewById(R.id.tv_recedetext) ;
        // number of sizes with a negative quantity (returns)
        int v = 0;
        // Order types 3 and 4 never show the return marker. Other types show it only when at least
        // one size has a negative quantity. With null or empty data the marker is hidden.
        if (orderType == 3||orderType==4) {
            tv_recedetext.setVisibility(View.GONE);
        } else {
            if (data != null && data.size() != 0) {
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    InventoryItemData datas = data.get(i);
                    if (datas.getQuantity() < 0) {
                        v++;
                    }
                }
            }
            tv_recedetext.setVisibility(v == 0 ? View.GONE : View.VISIBLE);
        }
        Log.e("--------", orderType + "=====" + v);
        final View iv_del = header.findViewById(R.id.iv_del);
        View ll_return=header.findViewById(R.id.ll_return);
        // Listeners are set again on every bind, so a recycled header reports the group it
        // currently shows, not the one it showed first.
        ll_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClick != null) {
                    onViewClick.onViewClick(groupPosition);
                }
            }
        });
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onViewClick!=null){
                    onViewClick.onDelClick(groupPosition);
                }
            }
        });
        final TextView tv_no = (TextView) header.findViewById(R.id.tv_no);
        final TextView tv_name = (TextView) header.findViewById(R.id.tv_name);
        TextView tv_num = (TextView) header.findViewById(R.id.tv_num);
        final ImageView iv_oval = (ImageView) header.findViewById(R.id.iv_oval);
        final ImageView iv_down = (ImageView) header.findViewById(R.id.iv_down);
        View view_clille = header.findViewById(R.id.rl_item);
        // The group position is kept as a tag so code holding only the row view can find its
        // group.
        view_clille.setTag(groupPosition);
        // Numbers count down: with 5 groups, group 0 shows "5" and group 4 shows "1".
        tv_no.setText("" + (sources.size() - groupPosition));
        // Child rows use the same aliceblue/white choice from the group's flag, so an expanded
        // group appears as one tinted block.
        if (entity.isExpand()) {
            iv_down.setImageResource(R.drawable.iconxll2lsorder);
            header.setBackgroundResource(R.color.aliceblue);

        } else {
            iv_down.setImageResource(R.drawable.iconxlllsoder);
            header.setBackgroundResource(R.color.white);
        }
        // Clears any bitmap left from the group this recycled view showed before.
        iv_oval.setImageBitmap(null);
        if (entity != null) {
            if (entity.getPicurl() == null) {
                entity.setPicurl("");
            }
            if (entity.getPicurl().length() == 0) {
                iv_oval.setImageResource(R.drawable.wutupian);
            } else {
                // The url gets a width=200 query appended before loading.
                ImageShowManager.getInstance().setNormalImage(entity.getPicurl() + "?width=200", iv_oval);
            }
            // If name equals the item number it is shown once; a non-empty item number gives
            // "itemno  name"; otherwise the name alone is shown.
            String itemname = "";
            if (entity.getItemno() != null && entity.getName() != null && entity.getName().equals(entity.getItemno())) {
                itemname = entity.getItemno();
            } else if (entity.getItemno() != null && !entity.getItemno().equals("")) {
                itemname = entity.getItemno() + "  " + entity.getName();
            } else {
                itemname = entity.getName();
            }
            // Price is amount divided by quantity, with zero in either giving 0 and avoiding
            // division by zero: amount 25000 and quantity 2 store 12500, shown as 12.5 before
            // formatting.
            if (entity.getAmount() == 0 || entity.getQuantity() == 0) {
                entity.setPrice(0L);
            } else {
                entity.setPrice(entity.getAmount() / entity.getQuantity());
            }
            // A blank special info, or the literal "空", counts as none; otherwise it is prefixed
            // in parentheses.
            if (entity.getSpecialinfo() == null || entity.getSpecialinfo().trim().equals("") || entity.getSpecialinfo().trim().equals("空")) {
                tv_name.setText(itemname);
            } else {
                tv_name.setText("(" + entity.getSpecialinfo() + ")" + itemname);
            }
            if (orderType == 3) {
                tv_num.setText("实盘数：" + entity.getQuantity());
            } else {
                // Price and amount are kept in thousandths, so both are divided by 1000, formatted
                // according to orderType and product_costprice, and given commas every 3 digits.
                String pricestr = ToolString.getInstance().getCPriceFromPermosstion2Show(orderType,product_costprice, entity.getPrice() / 1000D);
                String pricestrs = ToolString.getInstance().insertComma(pricestr.toString(), 3);
                pricestr = ToolString.getInstance().getCPriceFromPermosstion2Show(orderType,product_costprice, entity.getAmount() / 1000D);
                String amountstr = ToolString.getInstance().insertComma(pricestr.toString(), 3);
                String countstr = entity.getQuantity() + " x " + pricestrs + " = " + amountstr;
                // A zero or negative quantity puts quantity and amount in red font tags, which
                // Html.fromHtml turns into colored spans.
                if (entity.getQuantity() <= 0) {
                    countstr = " <font color=#ff0000>" + entity.getQuantity() + "</font>   x " + pricestrs + " = <font color=#ff0000>" + amountstr + "</font> ";
                }
                tv_num.setText(Html.fromHtml(countstr));
            }
        }
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        if (sources == null) return;
        if (groupPosition < getGroupCount()) {
            if (sources.get(groupPosition).getColorsizes() != null) {
                if (childPosition < sources.get(groupPosition).getColorsizes().size()) {
                    InventoryDateDetail groupEntity = sources.get(groupPosition);
                    InventoryItemData entity = sources.get(groupPosition).getColorsizes().get(childPosition);
                    View child = holder.itemView;
                    if (entity == null || child == null) return;
                    ImageView iv_del = (ImageView) child.findViewById(R.id.iv_del);
                    iv_del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onViewClick!=null){
                                onViewClick.onViewChidenClick(groupPosition, childPosition);
                            }
                        }
                    });
                    TextView tv_num = (TextView) child.findViewById(R.id.tv_num);
                    TextView tv_color = (TextView) child.findViewById(R.id.tv_color);
                    TextView tv_amount = (TextView) child.findViewById(R.id.tv_amount);
                    TextView tv_panshu = (TextView) child.findViewById(R.id.tv_panshu);
                    LinearLayout ll_item = (LinearLayout) child.findViewById(R.id.ll_item);
                    TextView tv_nofish = (TextView) child.findViewById(R.id.tv_nofish);
                    if (groupEntity.isExpand()) {
                        child.setBackgroundResource(R.color.aliceblue);
                    } else {
                        child.setBackgroundResource(R.color.white);
                    }
                    // tv_nofish is hidden on every bind, whatever a recycled view showed before.
                    tv_color.setText(entity.getColorname() + "/" + entity.getSizename());
                    tv_nofish.setVisibility(View.GONE);
                    // Stock-count rows: breakqty 3 shows "盈：3" in black, while -4 shows "亏：4" in
                    // red with the sign removed.
                    if (orderType == 3) {
                        tv_panshu.setText("实：" + entity.getQuantity());
                        tv_num.setText("原：" + entity.getOriginstore());
                        if (entity.getBreakqty() >= 0) {
                            tv_amount.setText("盈：" + entity.getBreakqty());
                            tv_amount.setTextColor(Color.BLACK);
                        } else {
                            tv_amount.setTextColor(Color.RED);
                            tv_amount.setText("亏：" + (entity.getBreakqty() * -1));
                        }
                        tv_panshu.setVisibility(View.VISIBLE);
                    } else {
                        tv_panshu.setVisibility(View.GONE);
                        // Without product_costprice, types 2 and 7 show only the quantity followed
                        // by "x ***" and mask the amount.
                        if (orderType == 2 || orderType==7) {
                            if(product_costprice){
                                BigDecimal pricestr = ToolString.getInstance().format(entity.getPrice() / 1000D);
                                String piececount=""+entity.getPiececount();
                                // The red color depends on quantity while the text shows
                                // piececount; both colors are set explicitly because rows are
                                // recycled.
                                if (entity.getQuantity() < 0) {
                                    piececount = "<font color=#ff0000>" + piececount + "</font>";
                                    tv_num.setText(Html.fromHtml(piececount + "x " + pricestr));
                                }else {
                                    tv_num.setText(Html.fromHtml("<font color=#000000>"+piececount+"</font>"+"x "+pricestr));
                                }
                                pricestr = ToolString.getInstance().format(entity.getAmount() / 1000D);
                                tv_amount.setText(ToolString.getInstance().insertComma("" + pricestr, 3));
                                // Negative amounts are red, others near-black, set each time for
                                // the same recycling reason.
                                if (entity.getAmount() < 0) {
                                    tv_amount.setTextColor(Color.parseColor("#FF0000"));
                                } else {
                                    tv_amount.setTextColor(Color.parseColor("#0d0d0d"));
                                }
                            }else {
                                tv_num.setText(entity.getQuantity() + "x ***");
                                tv_amount.setText("***" );
                            }
                        } else {
                            BigDecimal pricestr = ToolString.getInstance().format(entity.getPrice() / 1000D);
                            String piececount=""+entity.getPiececount();
                            if (entity.getQuantity() < 0) {
                                piececount = "<font color=#ff0000>" + piececount + "</font>";
                                tv_num.setText(Html.fromHtml(piececount + "x " + pricestr));
                            }else {
                                tv_num.setText(Html.fromHtml("<font color=#000000>"+piececount+"</font>"+"x "+pricestr));
                            }
                            pricestr = ToolString.getInstance().format(entity.getAmount() / 1000D);
                            tv_amount.setText(ToolString.getInstance().insertComma("" + pricestr, 3));
                            if (entity.getAmount() < 0) {
                                tv_amount.setTextColor(Color.parseColor("#FF0000"));
                            } else {
                                tv_amount.setTextColor(Color.parseColor("#0d0d0d"));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }


    /**
     * Reads the entity's flag; an index outside sources throws IndexOutOfBoundsException from
     * ArrayList.get.
     */
    public boolean isExpand( int position) {
        return sources.get(position).isExpand();
    }

    public void expandGroup(int position) {
        poscurrent = position;
        expandGroup(position, true);
    }

    /**
     * Expands position and clears the flag of currentposition unless it is -1; if both are equal
     * the group stays expanded because true is set last. Two groups can change, so the whole list
     * is refreshed.
     */
    public void colseexpandGroup(int  currentposition,int position) {
        if(currentposition!=-1){
            sources.get( currentposition).setExpand(false);

        }
        poscurrent = position;
        sources.get(position).setExpand(true);
        notifyDataChanged();

    }

    /**
     * The flag is set before notifying so getChildrenCount already reports the new children when
     * the base adapter asks.
     */
    public void expandGroup( int groupPosition, boolean animate) {
        sources.get(groupPosition).setExpand(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }


    public void collapseGroup(int groupPosition) {
        poscurrent = -1;
        collapseGroup(groupPosition, true);
    }

    /**
     * Clears the flag first so getChildrenCount reports zero when the removal is announced.
     */
    public void collapseGroup( int groupPosition, boolean animate) {
        sources.get(groupPosition).setExpand(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public interface IOnItemClickListener {
        void onViewClick(int groupPosition);
        void onDelClick(int groupPosition);
        void onViewChidenClick(int groupPosition,int childPosition);
    }

    /**
     * After this, taps reach no listener because every click handler checks onViewClick for null;
     * sources is left as it is.
     */
    public void destroy() {
        if(viewHolderMap!=null){
            viewHolderMap.clear();
        }
        viewHolderMap=null;
        orderType=0;
        product_costprice=false;
        onViewClick=null;
        orderType=0;
        inflater=null;
        product_costprice=false;
    }
}
