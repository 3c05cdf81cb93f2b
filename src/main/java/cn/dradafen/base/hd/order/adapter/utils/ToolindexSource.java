/*
 * Turns a list of scanned inventory lines into display text for an order grid: one cell per color
 * and size, a column per color, a row per size, and totals. Each method walks the list in order
 * and treats a null list as empty. Lines are matched by color guid, size guid and/or return flag.
 * Counts come from either the group count or the piece count, chosen by a group flag. The class
 * keeps no state besides a shared instance, so the methods can be called in any order.
 */
package cn.dradafen.base.hd.order.adapter.utils;

import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.ProColors;
import cn.dradafen.base.modle.ProSizes;
import cn.dradafen.base.utils.ToolString;

import java.util.ArrayList;

public class ToolindexSource {

    /**
     * Created on the first getInstance call. The public constructor can still make more instances,
     * and they behave the same because the class has no other fields.
     */
    public static ToolindexSource mInstance;

    public static ToolindexSource getInstance() {
        if (mInstance == null) {
            mInstance = new ToolindexSource();
        }
        return mInstance;
    }

    public ToolindexSource() {
        super();
    }

    /**
     * 入库订单
     *
     * @param newinventory     是否新开单
     * @param getInventoryItem 扫描出来的数据
     * @param isReturngoods    是否退货
     * @param quantityisGroup  是否组（未使用）
     * @param unusedFlag       未使用
     * @param colorguid        颜色guid
     * @param sizeguid         尺码guid
     * @return 库存显示文本
     */
    public String getStorestr(boolean newinventory, ArrayList<InventoryItemData> getInventoryItem, boolean isReturngoods, boolean quantityisGroup, boolean unusedFlag, String colorguid, String sizeguid) {
        if (getInventoryItem == null) getInventoryItem = new ArrayList<>();
        int source_size = getInventoryItem.size();
        for (int i = 0; i < source_size; i++) {
            InventoryItemData mInventoryItem = getInventoryItem.get(i);
            // Return lines never match here, so a return order always gets empty text. The first
            // line whose color and size guids both match decides the result, and later duplicates
            // are ignored.
            if (!isReturngoods && mInventoryItem.getColorguid().equals(colorguid) && mInventoryItem.getSizeguid().equals(sizeguid)) {
                if (newinventory) {
                    long original_store = mInventoryItem.getOriginstore();//源库存
                    // Example: unfinished 5, quantitycash 3 and quantity 2 give 5 + 3 - 2 = 6, so
                    // an origin store of 40 shows as "40 / 6".
                    long quantity_store = mInventoryItem.getUnfinishquantity() + mInventoryItem.getQuantitycash() - mInventoryItem.getQuantity();//未完成数量+本次入库数量 - 入库

                    return original_store + " / " + quantity_store;
                } else {
                    long original_store = mInventoryItem.getOriginstore();//源库存

                    return original_store + "";
                }
            }
        }
        // Reached when nothing matches, which includes a null or empty list.
        return "";
    }

    /**
     * 入库订单
     *
     * @param InventoryItemData 扫描出来的数据
     * @param newinventory      是否新开单
     * @param isReturngoods     是否退货
     * @param quantityisGroup   是否按组计数
     * @param colorguid         颜色guid
     * @param sizeguid          尺码guid
     * @return 数量或价格显示文本
     */
    public String getquantity0(ArrayList<InventoryItemData> InventoryItemData, boolean newinventory, boolean isReturngoods, boolean quantityisGroup, String colorguid, String sizeguid) {
        if (InventoryItemData == null) InventoryItemData = new ArrayList<>();
        int source_size = InventoryItemData.size();
        for (int i = 0; i < source_size; i++) {
            InventoryItemData mInventoryItem = InventoryItemData.get(i);
            // For a new order, a match also needs the line's return flag to equal isReturngoods,
            // and the cell shows a count. Otherwise the first color and size match shows its
            // price, whatever its return flag.
            if (newinventory) {
                if (mInventoryItem.getColorguid().equals(colorguid) && mInventoryItem.getSizeguid().equals(sizeguid) && mInventoryItem.isReturngoods() == isReturngoods) {
                    mInventoryItem.getQuantity();
                    long item_qty;
                    if (quantityisGroup) item_qty = mInventoryItem.getGroupcount();
                    else item_qty = mInventoryItem.getPiececount();
                    // A zero count shows "0" only when the line's iszero flag is set. Without the
                    // flag the cell stays empty.
                    if (item_qty == 0) {
                        if (mInventoryItem.iszero()) return "0";
                        else return "";                    //新开单，没有数量这显示空
                    } else
                        return item_qty + "";

                }
            } else {
                if (mInventoryItem.getColorguid().equals(colorguid) && mInventoryItem.getSizeguid().equals(sizeguid)) {
                    // The price is divided by 1000 as a double before formatting, so 12500 is
                    // passed as 12.5. The arguments 1 and true go to the ToolString formatter as
                    // they stand.
                    return "¥" + ToolString.getInstance().getCPriceFromPermosstion2Show(1, true, mInventoryItem.getPrice() / 1000d);
                }
            }
        }
        return "";
    }


    /**
     * Sums the group or piece counts of every line whose return flag equals isReturngoods, across
     * all colors and sizes. Unlike the per-column methods it shows "0" for a zero sum. It returns
     * empty text only when the order is not new.
     */
    public String getquantityall(ArrayList<InventoryItemData> mInventoryItemData, boolean newinventory, boolean isReturngoods, boolean isGroup) {
        if (mInventoryItemData == null) mInventoryItemData = new ArrayList<>();
        int sOrderGoodsSize = mInventoryItemData.size();
        int quantity = 0;
        for (int k = 0; k < sOrderGoodsSize; k++) {
            InventoryItemData sheetSkuInfo = mInventoryItemData.get(k);
            if (sheetSkuInfo.isReturngoods() != isReturngoods) continue;
            if (isGroup)
                quantity += sheetSkuInfo.getGroupcount();
            else
                quantity += sheetSkuInfo.getPiececount();
        }
        if (newinventory) return quantity + "";
        return "";
    }

    /**
     * 入库订单
     *
     * @param InventoryItemData 扫描出来的数据
     * @param newinventory      是否新开单
     * @param isReturngoods     是否退货
     * @param quantityisGroup   是否按组计数
     * @param tv_size           颜色列表
     * @param size              位置，最后一项为总量
     * @return 数量显示文本
     */
    public String getquantity2(ArrayList<InventoryItemData> InventoryItemData, boolean newinventory, boolean isReturngoods, boolean quantityisGroup, ArrayList<ProColors> tv_size, int size) {
        if (InventoryItemData == null) InventoryItemData = new ArrayList<>();
        int source_size = InventoryItemData.size();

        // The last position in tv_size is the total column. With 4 entries, position 3 sums every
        // line with the matching return flag, the same result as getquantityall.
        if (size == tv_size.size() - 1) { //总量
            int quantity = 0;
            for (int i = 0; i < source_size; i++) {
                InventoryItemData mInventoryItem = InventoryItemData.get(i);
                if (mInventoryItem.isReturngoods() != isReturngoods) continue;
                if (quantityisGroup)
                    quantity += mInventoryItem.getGroupcount();
                else
                    quantity += mInventoryItem.getPiececount();
            }
            if (newinventory) return "" + quantity;
            else return "";
        }
        // Any other position takes a color guid from tv_size and sums only the lines of that
        // color.
        String addpos = tv_size.get(size).getDguid();
        int quantity = 0;
        for (int i = 0; i < source_size; i++) {

            InventoryItemData mInventoryItem = InventoryItemData.get(i);

            if (mInventoryItem.getColorguid().equals(addpos) && mInventoryItem.isReturngoods() == isReturngoods) {
                if (quantityisGroup)
                    quantity += mInventoryItem.getGroupcount();
                else
                    quantity += mInventoryItem.getPiececount();
            }
        }

        if (newinventory) {
            // A zero sum shows as empty text, not "0".
            if (quantity != 0)
                return "" + quantity;
            else return "";
        } else return "";
    }

    /**
     * 入库订单库存
     *
     * @param InventoryItemData 扫描出来的数据
     * @param newinventory      是否新开单
     * @param isReturngoods     是否退货
     * @param quantityisGroup   是否按组计数
     * @param tv_color          尺码列表
     * @param pos               位置
     * @return 数量显示文本
     */
    public String getquantity1(ArrayList<InventoryItemData> InventoryItemData, boolean newinventory, boolean isReturngoods, boolean quantityisGroup, ArrayList<ProSizes> tv_color, int pos) {
        // The size guid is read before the null check on the list, so pos must be a valid index
        // into tv_color even when there are no lines. No total position is handled here.
        String sizeguid = tv_color.get(pos).getDguid();
        if (InventoryItemData == null) InventoryItemData = new ArrayList<>();
        int source_size = InventoryItemData.size();
        int quantity = 0;
        for (int i = 0; i < source_size; i++) {

            InventoryItemData mInventoryItem = InventoryItemData.get(i);

            if (mInventoryItem.getSizeguid().equals(sizeguid) && mInventoryItem.isReturngoods() == isReturngoods) {
                if (quantityisGroup)
                    quantity += mInventoryItem.getGroupcount();
                else
                    quantity += mInventoryItem.getPiececount();
            }
        }
        // As in the per-color column, zero shows as empty text and an order that is not new always
        // gets empty text.
        if (newinventory) {
            if (quantity != 0) return "" + quantity;
            else return "";
        } else
            return "";

    }

}
