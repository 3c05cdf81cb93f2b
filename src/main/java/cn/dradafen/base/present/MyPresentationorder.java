/*
 * Inflates layout_presentation_orderinfo on the given display and fills each TextView from the
 * held InventoryDate. Amounts are stored in thousandths, and amount() turns them into grouped
 * text, while counts, rebate and integral are shown as raw numbers. text() maps null to an empty
 * string, and dismiss drops the held order.
 */
package cn.dradafen.base.present;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.widget.TextView;

import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

/**
 * Shows an order's heading and totals on a secondary display. The order is drawn in onCreate, so
 * setInventoryDate must be called before show().
 */
public class MyPresentationorder extends Presentation {
    private InventoryDate inventoryDate;

    public MyPresentationorder(Context context, Display display) {
        super(context, display);
    }

    public void setInventoryDate(InventoryDate inventoryDate) {
        this.inventoryDate = inventoryDate;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The order is cleared after super.dismiss(), so the presentation lets go of it once it
        // closes.
        inventoryDate = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_presentation_orderinfo);
        InventoryDate order = inventoryDate;
        // With no order, the layout shows exactly as inflated, with its default texts.
        if (order == null) {
            return;
        }
        ToolString ts = ToolString.getInstance();
        // An ordertype of 2 shows the purchase heading; any other value, 0 included, shows the
        // sales heading.
        text(R.id.tv_center, order.getOrdertype() == 2 ? "采购单" : "销售单");
        text(R.id.tv_name, order.getClientname());
        text(R.id.tv_id, order.getOrderno());
        text(R.id.tv_date, ts.geTime3(order.getOrderdate()));
        text(R.id.tv_shop, order.getSname());
        text(R.id.tv_creator, order.getName());
        // Counts are concatenated as plain numbers, without the thousandths scaling that amounts
        // get.
        text(R.id.tv_pack, order.getTotalquantity() + "");
        text(R.id.tv_rabate, order.getRebate() + "");
        text(R.id.tv_actamount, amount(order.getActamount()));
        text(R.id.tv_payamount, amount(order.getPayamount()));
        text(R.id.tv_owing, amount(order.getOwing()));
        text(R.id.tv_smallamount, amount(order.getSmallamount()));
        text(R.id.tv_integral, order.getConsumptionintegral() + "");
        text(R.id.tv_integralamount, amount(order.getConsumptionamount()));
    }

    /**
     * An amount in thousandths, formatted and grouped: 1234500 gives "1,234.50".
     */
    private static String amount(long thousandths) {
        ToolString ts = ToolString.getInstance();
        // The 1000d forces floating division; with an integer 1000, 1500 would give 1 instead of
        // 1.5.
        return ts.insertComma(ts.formatString(thousandths / 1000d), 3);
    }

    /**
     * The id must name a TextView in the inflated layout, otherwise the cast or the null result
     * throws.
     */
    private void text(int id, String text) {
        ((TextView) findViewById(id)).setText(text == null ? "" : text);
    }
}
