/*
 * Drives the pad's main, goods and order screens under Robolectric at a 1280×800 landscape size,
 * after signing in through the real login screen against AppServer. Setup registers an account,
 * signs in with the pad box ticked, saves one goods through the API and only then builds
 * MainActivity from the intent the login started. Each test taps a tab or calls a screen's start()
 * and uses open() to build the activity that main asked for. AppServer is stopped after every
 * test, and each test's setup registers again.
 */
package cn.dradafen.base.hd.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.dradafen.base.StandIn;
import cn.dradafen.base.act.login.LoginActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.label.R;
import server.AppServer;

import static cn.dradafen.base.StandIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pad's main, goods and order screens, opened from their start() after signing in on the pad. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class PadOrderScreensTest {
    private static final String MOBILE = "13900000031";
    /**
     * Built in setup from the login's next intent. Every test starts screens from it.
     */
    private MainActivity main;

    @Before
    public void signInWithOneGoods() throws Exception {
        // The mobile and password registered here are typed on the login screen below, so the two
        // must stay equal.
        StandIn.register(StandIn.start(), MOBILE, "secret1", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(MOBILE);
        ((TextView) login.findViewById(R.id.et_pwd)).setText("secret1");
        ((CheckBox) login.findViewById(R.id.cb_hd)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        // Login finishes asynchronously, so waitFor polls until the login screen has started its
        // next activity. That intent is handed to MainActivity's builder, so the main screen
        // starts as the login started it.
        Intent next = StandIn.waitFor(() -> shadowOf(login).getNextStartedActivity());
        Goodsinfo goods = new Goodsinfo();
        goods.setGuid("6b0e2c1a-0000-4000-8000-000000000001");
        goods.setItemno("A001");
        goods.setName("Shirt");
        // Prices are kept in thousandths: 20000 appears on the goods tab as "20.00", as the first
        // test asserts.
        goods.setTprice(20000);
        // Saved with a blocking call before the main screen is built, so the screen's first load
        // already finds this goods.
        RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).ProductSave(goods).toBlocking().first();
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Lets the main screen's first server replies arrive before any test taps it.
        idle(30);
    }

    @After
    public void stop() {
        AppServer.stop();
    }

    /** Builds the screen that start() asked for and lets the server's replies arrive. */
    private Activity open() throws Exception {
        // getNextStartedActivity consumes the intent, so open() serves one start() call at a time.
        Intent in = shadowOf(main).getNextStartedActivity();
        // The activity class is read back from the intent's component, so this one helper builds
        // whichever screen start() chose.
        Activity a = Robolectric.buildActivity(Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class), in).setup().get();
        idle(30);
        return a;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void goodsTabListsTheGoodsWithItsPrice() throws Exception {
        main.findViewById(R.id.rb_good).performClick();
        idle(5);
        // The goods tab's fragment is taken as the second fragment. Row 0 is the only goods saved
        // in setup.
        View row = ((ViewGroup) main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rl_view)).getChildAt(0);
        assertEquals("A001", text(row, R.id.tv_good_no));
        assertEquals("20.00", text(row, R.id.tv_tprice));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_tprice).getVisibility());
    }

    @Test
    public void saleOrderTakesATappedGoodsAsALine() throws Exception {
        SaleOrderPicActivity.start(main, null, 1);
        // The sale screen's goods grid must already be filled here, since the next line taps its
        // first tile.
        Activity sale = open();
        ((ViewGroup) sale.findViewById(R.id.rl_goods)).getChildAt(0).findViewById(R.id.tv_add).performClick();
        // Adding a line goes through the server, so the totals are read only after idling.
        idle(30);
        // Only the start of the totals text is compared, so whatever follows the counts is not
        // checked.
        assertTrue(text(sale.getWindow().getDecorView(), R.id.tv_all).startsWith("1款 1件"));
    }

    @Test
    public void stockInScreenFillsItsGoodsGrid() throws Exception {
        InventOrderPicActivity.start(main, null, 1);
        Activity in = open();
        assertEquals("采购单", text(in.getWindow().getDecorView(), R.id.tv_center));
        // In this grid the tile's tv_add_money view holds the item number, which is why it is
        // compared with "A001".
        assertEquals("A001", text(((ViewGroup) in.findViewById(R.id.rl_goods)).getChildAt(0), R.id.tv_add_money));
    }
}
