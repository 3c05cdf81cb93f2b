/*
 * Signs a user in on the landscape pad layout against a freshly started AppServer, stocks in and
 * sells one goods through the API, then drives the stock, stock-check and report screens and
 * compares what they show with the server's figures. The @Before step leaves main as the started
 * MainActivity with ten pieces in and three sold. Helpers add a second shop with a transfer
 * (east), build the last started screen (open, kept in last), switch tabs and pages (page) and
 * read texts (text, cells). Tests reach screens by clicks and call idle between steps so the
 * server's replies are applied; @After stops the server.
 */
package cn.dradafen.base.hd.report;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import cn.dradafen.base.StandIn;
import cn.dradafen.base.act.login.LoginActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.hd.order.StockDetailActivity;
import cn.dradafen.base.hd.report.bussiness.BusinessDyActivity;
import cn.dradafen.base.hd.report.bussiness.BusinessInfoActivity;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.Shop;
import cn.dradafen.base.modle.ShopInfo;
import cn.dradafen.base.retrofit.ApiService;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.label.R;
import server.AppServer;

import static cn.dradafen.base.StandIn.idle;
import static cn.dradafen.base.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pad's stock and report screens after goods were stocked in and sold on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class StockReportJobsTest {
    /**
     * Fixed phone and goods guid, so every order and query in a test refers to the same account
     * and goods.
     */
    private static final String MOBILE = "13900000041";
    private static final String PGUID = "6b0e2c1a-0000-4000-8000-000000000041";
    private MainActivity main;
    private ApiService api;
    /** The screen that open built last. */
    private ActivityController<? extends Activity> last;
    /** The user's shop, Main Shop, where the goods were stocked in and sold. */
    private String shop;

    @Before
    public void signInStockInAndSell() throws Exception {
        // Registers the account on a freshly started server, with its shop named Main Shop.
        StandIn.register(StandIn.start(), MOBILE, "secret1", "Main Shop");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(MOBILE);
        ((TextView) login.findViewById(R.id.et_pwd)).setText("secret1");
        login.findViewById(R.id.cb_hd).performClick();
        login.findViewById(R.id.tv_login).performClick();
        // Waits until the login has started its next screen; that intent later builds
        // MainActivity.
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        api = RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2());
        // The first shop of the list is the user's own; east relies on a newly saved shop coming
        // second.
        shop = api.ShopListAll().toBlocking().first().data.get(0).getGuid();
        // The goods costs 8000 and sells for 20000 in the server's units; the screens below show
        // 8000 as 8.00.
        api.ProductSave(new Gson().fromJson("{guid:'" + PGUID + "',itemno:'A001',name:'Shirt',cprice:8000,tprice:20000}", Goodsinfo.class))
                .toBlocking().first();
        // Order type 2 brings ten pieces in at cost and type 1 sells three at price, so 10 − 3 = 7
        // remain.
        api.OrderSave(order(2, 10, 8000)).toBlocking().first();
        api.OrderSave(order(1, 3, 20000)).toBlocking().first();
        // The user's rights come with the sync, as on a device signed in before: the report pages read them as they open.
        ToolSql.getInstance().sql(0, login);
        // The report pages read rights from the synced data, so MainActivity is built only after
        // the sync completes.
        waitFor(() -> ToolSql.getInstance().isComplete());
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(30);
    }

    /** An order of one goods in its default colour and size, in the user's shop, as the order screens send it. */
    private InventoryDate order(int type, long n, long price) {
        // The detail line is left unclosed so the return below can append its colorsizes array and
        // then close it; each amount is n × price, e.g. 10 × 8000 = 80000.
        String line = "{pguid:'" + PGUID + "',itemno:'A001',name:'Shirt',quantity:" + n + ",price:" + price + ",amount:" + n * price;
        String none = "'00000000-0000-0000-0000-000000000000'";
        String size = "{colorguid:" + none + ",sizeguid:" + none + ",colorname:'均色',sizename:'均码',quantity:" + n
                + ",price:" + price + ",amount:" + n * price + "}";
        // Gson reads this single-quoted text with unquoted keys leniently; total, total amount and
        // paid amount all equal the one line's figures, as the order has one line.
        return new Gson().fromJson("{sguid:'" + shop + "',ordertype:" + type + ",totalquantity:" + n + ",totalamount:" + n * price + ",actamount:"
                + n * price + ",details:[" + line + ",colorsizes:[" + size + "]}]}", InventoryDate.class);
    }

    /** Adds the shop East (through the server, as the unpaid account can't add it on screen) and moves n pieces there; answers its guid. */
    private String east(long n) {
        Shop east = new Shop();
        east.setName("East");
        ShopInfo info = new ShopInfo();
        info.setShop(east);
        api.ShopSave(info).toBlocking().first();
        // The new shop is taken as the second of the list, after the user's own.
        String guid = api.ShopListAll().toBlocking().first().data.get(1).getGuid();
        // A type 4 order leaves the user's shop for East and a type 5 order takes the same pieces
        // in at East from the user's shop, both at cost 8000; east(2) turns 7 and 0 into 5 and 2.
        InventoryDate out = order(4, n, 8000);
        out.setClientguid(guid);
        InventoryDate in = order(5, n, 8000);
        in.setSguid(guid);
        in.setClientguid(shop);
        api.OrderSave(out).toBlocking().first();
        api.OrderSave(in).toBlocking().first();
        return guid;
    }

    @After
    public void stop() {
        // Stops the server the @Before step started, so each test begins with its own.
        AppServer.stop();
    }

    /** Builds the screen that was started last and lets the server's replies arrive; answers its window. */
    private View open() throws Exception {
        Intent in;
        // getNextStartedActivity consumes intents in the order they were started; those without a
        // component are skipped, and the first explicit one names the screen to build.
        while ((in = shadowOf(main).getNextStartedActivity()).getComponent() == null) {
        }
        // The class comes from the intent's component by reflection; setup takes it through
        // create, start and resume, and last keeps the controller so a test can later finish it.
        last = Robolectric.buildActivity(Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class), in).setup();
        idle(30);
        return last.get().getWindow().getDecorView();
    }

    /** The texts of the views of these ids in v, by a space. */
    private static String text(View v, int... ids) {
        // Needs at least one id: substring(1) drops the space the loop puts before the first text.
        String s = "";
        for (int id : ids) {
            s += " " + ((TextView) v.findViewById(id)).getText();
        }
        return s.substring(1);
    }

    private static View first(View v, int list) {
        return ((ViewGroup) v.findViewById(list)).getChildAt(0);
    }

    /** Opens a main tab, then the page of its title row at pos; answers that page. */
    private View page(int tab, int pos) throws Exception {
        main.findViewById(tab).performClick();
        idle(20);
        // The ware tab's page sits at fragment index 5 and the report tab's at 6, in the fragment
        // manager's order.
        View top = main.getSupportFragmentManager().getFragments().get(tab == R.id.rb_ware ? 5 : 6).getView();
        ((ViewGroup) top.findViewById(R.id.rl_title)).getChildAt(pos).performClick();
        idle(20);
        return ((FragmentPagerAdapter) ((ViewPager) top.findViewById(R.id.view_pager)).getAdapter()).getItem(pos).getView();
    }

    /** The texts of a report row's (or its totals') cells that are not blank. */
    private static String cells(View v) {
        // Only TextViews with the id tv_table_title_0 give text, and ViewGroups are walked child
        // by child; blank cells add only spaces, which trim and the collapse to single spaces
        // remove, so a row reads e.g. A001 Shirt 3 60.00 24.00 36.00.
        StringBuilder b = new StringBuilder(v instanceof TextView && v.getId() == R.id.tv_table_title_0 ? ((TextView) v).getText() : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(' ').append(cells(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString().trim().replaceAll(" +", " ");
    }

    @Test
    public void stockListDetailAndInvoicingShowWhatIsLeft() throws Exception {
        // The goods tab's list is fragment index 1; its first row and its total both show the
        // Shirt's 10 − 3 = 7.
        main.findViewById(R.id.rb_good).performClick();
        idle(10);
        View goods = main.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("7", text(first(goods, R.id.rl_view), R.id.tv_storenum));
        assertEquals("库存数 7", text(goods, R.id.tv_num));
        // start only starts the screen; open builds it and lets its list load.
        StockDetailActivity.start(main, PGUID, "Shirt/A001");
        assertEquals("Main Shop 7", text(first(open(), R.id.rl_list), R.id.tv_sname, R.id.tv_quantity));
        // The invoicing row shows 10 in, 3 sold and 7 left.
        assertTrue(cells(first(page(R.id.rb_report, 2), R.id.rl_view)).startsWith("A001 Shirt 10 3 7"));
        // Two pieces moved to a second shop: the detail has a row for each shop.
        last.pause().stop().destroy();
        // The first detail screen is finished before the second opens; after moving 2, Main Shop
        // keeps 7 − 2 = 5 and East has 2.
        east(2);
        StockDetailActivity.start(main, PGUID, "Shirt/A001");
        ViewGroup rows = open().findViewById(R.id.rl_list);
        assertEquals(2, rows.getChildCount());
        assertEquals("Main Shop 5|East 2", text(rows.getChildAt(0), R.id.tv_sname, R.id.tv_quantity) + "|"
                + text(rows.getChildAt(1), R.id.tv_sname, R.id.tv_quantity));
    }

    @Test
    public void stockCheckSavesItsCountAsItsShopsStock() throws Exception {
        // East takes 2 first, so Main Shop holds 5 when the check starts.
        String east = east(2);
        page(R.id.rb_ware, 1);
        main.getSupportFragmentManager().getFragments().get(5).getView().findViewById(R.id.iv_add).performClick();
        View check = open();
        // One tap on the first goods counts one piece.
        first(check, R.id.rl_goods).findViewById(R.id.tv_add).performClick();
        idle(30);
        // Saving turns the count into Main Shop's stock, 1, while East keeps its 2, so a check
        // only sets its own shop.
        check.findViewById(R.id.tv_pay).performClick();
        idle(30);
        assertEquals(1, api.ProStoreInfo_v2(PGUID, shop, null, 3).toBlocking().first().data.getStores().get(0).getQuantity());
        assertEquals(2, api.ProStoreInfo_v2(PGUID, east, null, 3).toBlocking().first().data.getStores().get(0).getQuantity());
        // The check report gives the difference as count minus stock before: 1 − 5 = −4, and its
        // total repeats it.
        View report = page(R.id.rb_report, 3);
        View row = first(report, R.id.rl_view);
        assertEquals("Shirt/A001 盘亏  -4", text(row, R.id.tv_no, R.id.tv_checkname, R.id.tv_checknum));
        assertTrue(text(report, R.id.tv_totalquantity).endsWith("\n-4"));
        row.performClick();
        // The detail reads the default colour and size, stock before 5, counted 1 and difference
        // −4.
        assertEquals("均色 均码  5  1  -4", text(first(open(), R.id.rl_view),
                R.id.tv_orderno, R.id.tv_colorsize, R.id.tv_originstore, R.id.tv_quantity, R.id.tv_breakqty));
    }

    /** Holds two checks of a piece of the goods each; answers the check list on its held tab. */
    private View holdTwoChecks() throws Exception {
        // Each round adds a check of one piece on the ware tab's check page and holds it with
        // tv_stay instead of saving it.
        View checks = page(R.id.rb_ware, 1);
        for (int i = 0; i < 2; i++) {
            checks.findViewById(R.id.iv_add).performClick();
            View check = open();
            first(check, R.id.rl_goods).findViewById(R.id.tv_add).performClick();
            idle(30);
            check.findViewById(R.id.tv_stay).performClick();
            idle(30);
            last.pause().stop().destroy();
        }
        // tv_right shows the held checks, which must number two.
        checks.findViewById(R.id.tv_right).performClick();
        idle(30);
        assertEquals(2, ((ViewGroup) checks.findViewById(R.id.rl_view)).getChildCount());
        return checks;
    }

    @Test
    public void heldChecksMergedAreKeptAsOne() throws Exception {
        View checks = holdTwoChecks();
        // tv_all_check opens the merge screen, whose rows name the shop with the user's phone in
        // brackets.
        checks.findViewById(R.id.tv_all_check).performClick();
        View merge = open();
        ViewGroup rows = merge.findViewById(R.id.rl_list);
        assertEquals("Main Shop(" + MOBILE + ")", text(rows.getChildAt(0), R.id.tv_clientname));
        // Taps both held checks to select them, with idle after each tap.
        for (int i = 0; i < 2; i++, idle(5)) rows.getChildAt(i).performClick();
        // Saving the merge leaves a single held check of 1 + 1 = 2 pieces.
        merge.findViewById(R.id.ll_save).performClick();
        idle(30);
        checks.findViewById(R.id.tv_right).performClick();
        idle(30);
        assertEquals(1, ((ViewGroup) checks.findViewById(R.id.rl_view)).getChildCount());
        assertEquals("2", text(first(checks, R.id.rl_view), R.id.tv_qan).trim());
    }

    @Test
    public void aHeldCheckReopensWithItsLineAndSavedClosesAndLeavesTheHeldListForItsCount() throws Exception {
        View checks = holdTwoChecks();
        // Opens the first held check again for editing.
        first(checks, R.id.rl_view).findViewById(R.id.ll_view).performClick();
        idle(30);
        View check = open();
        assertEquals(1, ((ViewGroup) check.findViewById(R.id.rlv_goodsdetail)).getChildCount());
        // One style, one piece, and its cost 8000 shown as 8.00.
        assertEquals("1款  1件 金额：8.00", text(check, R.id.tv_all));
        // Saving closes the screen, takes the check off the held list (2 becomes 1) and sets Main
        // Shop's stock to its count, 1.
        check.findViewById(R.id.tv_pay).performClick();
        idle(30);
        assertTrue(last.get().isFinishing());
        checks.findViewById(R.id.tv_right).performClick();
        idle(30);
        assertEquals(1, ((ViewGroup) checks.findViewById(R.id.rl_view)).getChildCount());
        assertEquals(1, api.ProStoreInfo_v2(PGUID, shop, null, 3).toBlocking().first().data.getStores().get(0).getQuantity());
    }

    @Test
    public void salesAndTransferReportsShowTheServersQuantityAmountCostAndGain() throws Exception {
        // The sales report: 3 sold at 20000 show 60.00, their cost 3 × 8000 shows 24.00 and the
        // gain 60.00 − 24.00 = 36.00; the totals row repeats them, as there is one row.
        View report = page(R.id.rb_report, 1);
        assertEquals("A001 Shirt 3 60.00 24.00 36.00", cells(first(report, R.id.rl_view)));
        assertEquals("汇总 3 60.00 24.00 36.00", cells(report.findViewById(R.id.right_title_bottom)));
        // A row leads on to its orders, each with its own gain.
        first(report, R.id.rl_view).performClick();
        idle(5);
        // The row's orders appear in a popup window; its first item opens that order, whose
        // quantity, amount and gain match the report.
        View orders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        first(orders, R.id.rl_show).findViewById(R.id.rl_item).performClick();
        idle(5);
        assertEquals("数量 3 金额 60.00 毛利 36.00", text(first(open(), R.id.rl_list), R.id.tv_num, R.id.tv_amount, R.id.tv_gain));
        // The transfers between shops, by the same rule.
        api.OrderSave(order(4, 2, 8000)).toBlocking().first();
        report = page(R.id.rb_report, 4);
        assertEquals("A001 Shirt 2 16.00 16.00", cells(first(report, R.id.rl_view)));
        assertEquals("汇总 2 16.00 16.00", cells(report.findViewById(R.id.right_title_bottom)));
    }

    /** The business overview and its field picker with the server out of reach: their tabs and save take taps all the same. */
    @Test
    public void businessOverviewAndItsFieldPickerTakeTapsWithoutTheirLists() throws Exception {
        main.findViewById(R.id.rb_home).performClick();
        idle(20);
        // The server stops after the home tab has loaded, so the screens opened next get no lists.
        AppServer.stop();
        main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_zdy).performClick();
        // The overview is built from the intent the home page started.
        Activity info = Robolectric.buildActivity(BusinessInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle(30);
        // Both tabs are tapped with no data behind them.
        info.findViewById(R.id.tv_out).performClick();
        idle(3);
        info.findViewById(R.id.tv_in).performClick();
        idle(3);
        info.findViewById(R.id.tv_xsname).performClick();
        Activity fields = Robolectric.buildActivity(BusinessDyActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        idle(30);
        // ll_request is the picker's save tap; the picker must still be open afterwards.
        fields.findViewById(R.id.ll_request).performClick();
        idle(3);
        assertFalse(fields.isFinishing());
    }
}
