package cn.dradafen.base.utils;

import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;

import java.util.ArrayList;

/**
 * The copy of an order that is printed or shared: only the colour/size rows with a quantity,
 * and only the lines that keep one. The order itself is left as it was.
 */
public class ToolClear {

    public static InventoryDate clearsource(InventoryDate order) {
        InventoryDate copy = BeanCloneUtil.getInstance().cloneTo(order);
        if (copy == null) {
            return null;
        }
        ArrayList<InventoryDateDetail> details = new ArrayList<>();
        if (copy.getDetails() != null) {
            for (InventoryDateDetail detail : copy.getDetails()) {
                ArrayList<InventoryItemData> rows = new ArrayList<>();
                if (detail.getColorsizes() != null) {
                    for (InventoryItemData row : detail.getColorsizes()) {
                        if (row.getQuantity() != 0) {
                            rows.add(row);
                        }
                    }
                }
                if (rows.size() > 0) {
                    detail.setColorsizes(rows);
                    details.add(detail);
                }
            }
        }
        copy.setDetails(details);
        return copy;
    }
}
