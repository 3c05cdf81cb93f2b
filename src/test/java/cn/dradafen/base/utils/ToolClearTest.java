/*
 * Checks that ToolClear.clearsource returns a copy of an inventory order that drops rows with zero
 * quantity and drops lines left with no rows. The source order must keep all of its lines and
 * rows. The line helper builds one detail line with one row for each quantity given.
 */
package cn.dradafen.base.utils;

import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

public class ToolClearTest {

    private static InventoryDateDetail line(long... quantities) {
        ArrayList<InventoryItemData> rows = new ArrayList<>();
        for (long q : quantities) {
            InventoryItemData row = new InventoryItemData();
            row.setQuantity(q);
            rows.add(row);
        }
        InventoryDateDetail detail = new InventoryDateDetail();
        detail.setColorsizes(rows);
        return detail;
    }

    @Test
    public void thePrintedCopyKeepsOnlyRowsWithAQuantity() {
        InventoryDate order = new InventoryDate();
        ArrayList<InventoryDateDetail> details = new ArrayList<>();
        // The first line keeps its rows 2 and -1, so a negative quantity still counts as a
        // quantity. The second line has only zeros and is expected to vanish from the copy.
        details.add(line(0, 2, -1));
        details.add(line(0, 0));
        order.setDetails(details);

        InventoryDate copy = ToolClear.clearsource(order);

        assertEquals(1, copy.getDetails().size());
        assertEquals(2, copy.getDetails().get(0).getColorsizes().size());
        // Rows keep their order in the copy, so index 1 is the -1 row.
        assertEquals(-1, copy.getDetails().get(0).getColorsizes().get(1).getQuantity());
        // the order on screen keeps its lines and rows
        assertEquals(2, order.getDetails().size());
        assertEquals(3, order.getDetails().get(0).getColorsizes().size());
    }
}
