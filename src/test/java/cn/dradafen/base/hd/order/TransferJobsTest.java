/*
 * Tests stock transfers between two shops of the company that PadOrderShop signs in, checking both
 * the screens and the server's stock figures. twoShops() runs after the base sign-in: it renames
 * the owner's shop, saves a second one, and keeps both guids and A001's guid for stock().
 * transferOut() opens a new transfer from main, picks East on the shop picker by handing the
 * picker's result back to the order screen, and taps A001's tile the requested number of times.
 * Tests then send or hold the transfer and check the transfer list, the receiving screen and the
 * transfer report.
 */
package cn.dradafen.base.hd.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.hd.report.AllocationReportActivity;
import cn.dradafen.base.modle.ProStoreInfo;
import cn.dradafen.base.modle.Shop;
import cn.dradafen.base.modle.ShopInfo;
import cn.dradafen.base.retrofit.ApiService;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.label.R;

import static cn.dradafen.base.StandIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stock transfers on the pad between the company's two shops, West (the owner's) and East. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class TransferJobsTest extends PadOrderShop {
    /**
     * Obtained the same way the app obtains it, so its calls go to the same server as the screens.
     */
    private ApiService api;
    private String west;
    private String east;
    private String a001;

    /** The owner's shop is named West; East is added through the server, as the unpaid account can't add it on screen. */
    @Before
    public void twoShops() throws Exception {
        api = RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2());
        ArrayList<Shop> shops = api.ShopListAll().toBlocking().first().data;
        // Index 0 is the owner's existing shop. Saving it again with its own guid renames it West,
        // while the null guid below saves East as a new shop.
        west = shops.get(0).getGuid();
        for (String[] s : new String[][]{{west, "West"}, {null, "East"}}) {
            Shop shop = new Shop();
            shop.setGuid(s[0]);
            shop.setName(s[1]);
            ShopInfo info = new ShopInfo();
            info.setShop(shop);
            api.ShopSave(info).toBlocking().first();
        }
        // East is taken as index 1 of the reloaded list, which relies on the owner's shop still
        // coming first.
        east = api.ShopListAll().toBlocking().first().data.get(1).getGuid();
        // A001's guid comes from the first entry of the first page, with 20 per page, of the store
        // search for "A001".
        a001 = api.ProductStoreList("A001", 1, 20).toBlocking().first().data.get(0).getGuid();
    }

    private int stock(String sguid) {
        int n = 0;
        // Sums the quantity of every store entry the server returns for A001 in that shop. Two
        // pieces sent from a shop that held none yield -2.
        for (ProStoreInfo s : api.ProStoreInfo_v2(a001, sguid, null, 4).toBlocking().first().data.getStores()) n += s.getQuantity();
        return n;
    }

    /** The goods grid's tile of that item number. */
    private static View tile(Activity order, String itemno) {
        ViewGroup grid = order.findViewById(R.id.rl_goods);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // The item number is compared because in this grid tv_add_money holds it.
            TextView no = grid.getChildAt(i).findViewById(R.id.tv_add_money);
            if (no != null && no.getText().toString().equals(itemno)) return grid.getChildAt(i);
        }
        // Failing with the item number shows which tile was missing.
        throw new AssertionError(itemno + " not in the grid");
    }

    /** Opens a new stock out of West, sends it to East and adds that many A001. */
    private Activity transferOut(int pieces) throws Exception {
        // With 10 as the last argument, the screen opens with the shop-picker prompt in its
        // customer field, which the assertion after open() checks.
        InventOrderPicActivity.start(main, null, 10);
        Activity out = open(main);
        assertEquals("「选择调入门店」", text(out.getWindow().getDecorView(), R.id.tv_customer_show));
        out.findViewById(R.id.tv_customer_show).performClick();
        idle(5);
        Activity pick = open(out);
        assertEquals("选择调入门店", text(pick.getWindow().getDecorView(), R.id.tv_center));
        // Row 1 of the picker list is East, as the assertion on the customer field confirms.
        laidOut(pick.getWindow().getDecorView(), R.id.rl_list, 1).findViewById(R.id.rl_item).performClick();
        // Screens are built one by one here, so the picker's result is not delivered on its own.
        // It is handed to out by hand, together with the intent out started it with.
        shadowOf(out).receiveResult(shadowOf(out).getNextStartedActivityForResult().intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        idle(10);
        assertEquals("「East」", text(out.getWindow().getDecorView(), R.id.tv_customer_show));
        // Each tap is followed by idle(20), and the tile is looked up again every pass, so each
        // add is processed before the next tap.
        for (int i = 0; i < pieces; i++, idle(20)) tile(out, "A001").findViewById(R.id.tv_add).performClick();
        return out;
    }

    /** The transfer list screen on the tab of that direction (tv_purchase_out, tv_purchase_in) and state. */
    private View listed(int direction, int state) throws Exception {
        // Taps the direction tab and then the state tab, idling after each so the list reloads. It
        // returns the decor view so callers can read both tab counts and rows.
        AllocationListActivity.start(main);
        Activity list = open(main);
        list.findViewById(direction).performClick();
        idle(20);
        list.findViewById(state).performClick();
        idle(30);
        return list.getWindow().getDecorView();
    }

    private static String row(View row) {
        // Joins the from shop, to shop and quantity with "|". The list shows the to name with a
        // leading space, as in "West| East|2".
        return text(row, R.id.tv_fromname) + "|" + text(row, R.id.tv_toname) + "|" + text(row, R.id.tv_quantity);
    }

    @Test
    public void twoPiecesSentFromWestAreOnTheWayToEastAndReceivedThere() throws Exception {
        Activity out = transferOut(2);
        assertTrue(text(out.getWindow().getDecorView(), R.id.tv_all).contains("2件"));
        out.findViewById(R.id.tv_pay).performClick();
        idle(30);
        // The server lowers West's stock as soon as the transfer is sent: 0 − 2 = -2.
        assertEquals(-2, stock(west));

        View list = listed(R.id.tv_purchase_in, R.id.tv_purchase_distribution);
        // On the incoming tab's in-transit state, the tab label counts the one transfer.
        assertEquals("在途(1)", text(list, R.id.tv_purchase_distribution));
        View row = laidOut(list, R.id.rl_list, 0);
        assertEquals("West| East|2", row(row));
        row.findViewById(R.id.rl_item).performClick();
        idle(10);
        // The row tap starts the receive screen from the list screen, which open() recorded in
        // last, so it is opened from last.get().
        Activity in = open(last.get());
        assertEquals("「 East 」在途", text(in.getWindow().getDecorView(), R.id.tv_center));
        in.findViewById(R.id.tv_save_ivientoty).performClick();
        idle(5);
        // Receiving asks for confirmation in a dialog first.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        idle(30);
        assertTrue(in.isFinishing());
        // After receiving, West stays at -2 and East rises to 2, so the two pieces now sit in
        // East.
        assertEquals(-2, stock(west));
        assertEquals(2, stock(east));
        // Tapping the tab again reloads it, and the in-transit count drops to 0.
        list.findViewById(R.id.tv_purchase_distribution).performClick();
        idle(30);
        assertEquals("在途(0)", text(list, R.id.tv_purchase_distribution));
        list.findViewById(R.id.tv_purchase_order).performClick(); // 调入已完成
        idle(30);
        assertEquals("West| East|2", row(laidOut(list, R.id.rl_list, 0)));
    }

    @Test
    public void aHeldTransferIsListedWithItsShopsAndReopensToItsDestination() throws Exception {
        // The transfer is held with tv_stay instead of being sent.
        transferOut(1).findViewById(R.id.tv_stay).performClick();
        idle(30);
        // The held screen is taken through pause, stop and destroy, as leaving it would do, before
        // the list is opened from main.
        last.pause().stop().destroy();
        View list = listed(R.id.tv_purchase_out, R.id.tv_purchase_distribution);
        View row = laidOut(list, R.id.rl_list, 0);
        assertEquals("West| East|1", row(row));
        row.findViewById(R.id.rl_item).performClick();
        idle(20);
        View again = open(last.get()).getWindow().getDecorView();
        // Reopened, the held transfer shows its single piece and an amount of 1 × 20.00 = 20.00,
        // with East still as the destination.
        assertEquals("1款  1件 金额：20.00|「East」", text(again, R.id.tv_all) + "|" + text(again, R.id.tv_customer_show));
    }

    @Test
    public void aTransferOutIsCountedByGoodsInTheTransferReport() throws Exception {
        transferOut(2).findViewById(R.id.tv_pay).performClick();
        idle(30);
        last.pause().stop().destroy();
        AllocationReportActivity.start(main);
        View report = open(main).getWindow().getDecorView();
        assertEquals("调拨单调出", text(report, R.id.tv_state));
        // A001 sent twice gives 2 × 20.00 = 40.00 at selling price and 2 × 12.00 = 24.00 at cost,
        // using the prices PadOrderShop saved.
        assertEquals("A001|A001|2|40.00|24.00|", cells(laidOut(report, R.id.rl_view, 0)));
    }

    /** The texts of a report row's cells. */
    private static String cells(View v) {
        // A TextView adds its text plus "|" only when its id is tv_table_title_0, which is why the
        // expected row ends in "|". Other TextViews add nothing.
        if (v instanceof TextView) return v.getId() == R.id.tv_table_title_0 ? ((TextView) v).getText() + "|" : "";
        StringBuilder s = new StringBuilder();
        // Walks every child of a group in order, so the cells come out left to right as laid out.
        // A view that is neither kind adds nothing.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(cells(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}
