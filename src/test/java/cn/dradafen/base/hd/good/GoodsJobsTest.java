/*
 * Drives the pad's goods screens under Robolectric at a 1280 by 800 landscape size, checking both
 * what each screen shows and what the api returns afterwards for the goods it saved. Before each
 * test, setup signs in, defines a colour group holding two colours and a size group, and saves one
 * goods (item A001, price 20000) whose guid the tests later read back; it then builds MainActivity
 * from the sign-in intent and calls sync. Most steps follow one pattern: tap a view, let the app
 * settle with idle or waitFor, then find the screen or dialog that the tap opened. The price and
 * save helpers act on the dialog shown last, so each must run right after the tap that shows its
 * dialog. Prices are kept in thousandths, so a stored 20000 is listed as 20.00.
 */
package cn.dradafen.base.hd.good;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import cn.dradafen.base.hd.good.adapter.GoodsColorshowAdapter;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.modle.ColorSave;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.Level;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.retrofit.ApiService;
import cn.dradafen.label.R;
import server.AppServer;

import static cn.dradafen.base.StandIn.idle;
import static cn.dradafen.base.StandIn.waitFor;
import static cn.dradafen.base.act.good.GoodsScreens.DICTS;
import static cn.dradafen.base.act.good.GoodsScreens.api;
import static cn.dradafen.base.act.good.GoodsScreens.back;
import static cn.dradafen.base.act.good.GoodsScreens.dict;
import static cn.dradafen.base.act.good.GoodsScreens.open;
import static cn.dradafen.base.act.good.GoodsScreens.pick;
import static cn.dradafen.base.act.good.GoodsScreens.signIn;
import static cn.dradafen.base.act.good.GoodsScreens.sync;
import static cn.dradafen.base.act.good.GoodsScreens.tap;
import static cn.dradafen.base.act.good.GoodsScreens.text;
import static cn.dradafen.base.act.good.GoodsScreens.withText;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pad's goods jobs from its goods tab: add a goods with price, colour and size, edit it, search the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class GoodsJobsTest {
    /**
     * Built from the intent that signIn returned; goodsTab, editFirst and most tests open their
     * screens from this activity.
     */
    private MainActivity main;
    private ApiService api;
    /**
     * The goods saved in setup. Its guid is filled in from the Save_V2 reply, and the tests use
     * that guid to read the goods back through Info_V2 or to attach colours and properties to it.
     */
    private final Goodsinfo shirt = new Goodsinfo();

    @Before
    public void signInWithOneGoods() throws Exception {
        // signIn returns the intent for the screen that sign-in starts next, and MainActivity is
        // built from that intent below.
        Intent next = signIn("13900000041", true);
        api = api();
        // Colour group 1 holds 红色 and 蓝色 and size group 2 holds XL. Later tests pick these values
        // by name and read their ids from DICTS, so the groups must exist before any screen opens.
        dict(1, "基本色", "红色", "蓝色");
        dict(2, "尺码组", "XL");
        shirt.setItemno("A001");
        shirt.setName("Shirt");
        shirt.setTprice(20000);
        // Save_V2 answers with the new guid, which is stored back on shirt so that later reads and
        // saves all point at this same goods.
        shirt.setGuid(api.Save_V2(shirt).toBlocking().first().data);
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The goods list opened later expects the shirt as its row 0, so the shirt is saved before
        // this sync runs.
        sync();
    }

    @After
    public void stop() {
        // Runs after every test, whether the test passed or failed.
        AppServer.stop();
    }

    /** Taps the price field, keys a number on its keypad and confirms it. */
    private static void price(Activity goods, int... keys) throws Exception {
        goods.findViewById(R.id.met_product_retailprice).performClick();
        // The keypad is the dialog shown last, so this lookup must follow the tap on the price
        // field, with no other dialog opened in between.
        Dialog d = ShadowDialog.getLatestDialog();
        // Each id is one key, pressed in order. For example, tv_num3 then tv_num5 enters 35, which
        // is listed as 35.00 and saved as 35000.
        for (int k : keys) d.findViewById(k).performClick();
        // btn_require confirms the keyed number into the price field.
        d.findViewById(R.id.btn_require).performClick();
        idle(2);
    }

    private static void save(Activity goods) throws Exception {
        goods.findViewById(R.id.ll_save).performClick();
        // Saving asks for confirmation in a dialog, and the goods is only sent once its confirm
        // button is tapped; the long idle that follows gives the save time to finish.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        idle(30);
    }

    /**
     * Opens the goods tab and returns its fragment once the list has at least one row. Index 1 in
     * the fragment manager is taken to be the goods page, so changing the order of the tab
     * fragments breaks every test here.
     */
    private Fragment goodsTab() throws Exception {
        main.findViewById(R.id.rb_good).performClick();
        idle(5);
        Fragment list = main.getSupportFragmentManager().getFragments().get(1);
        // Waiting for rows means row(list, 0) is the shirt from setup and never a lookup into an
        // empty list.
        waitFor(() -> ((ViewGroup) list.getView().findViewById(R.id.rl_view)).getChildCount() > 0);
        return list;
    }

    /**
     * Rows are read as the list view's children, so index i is the i-th row that is laid out.
     */
    private static View row(Fragment list, int i) {
        return ((ViewGroup) list.getView().findViewById(R.id.rl_view)).getChildAt(i);
    }

    /** Opens the goods of the list's first row for editing, through the row's menu. */
    private ActivityController<? extends Activity> editFirst(Fragment list) throws Exception {
        // Tapping the row's item area brings up the row's menu as a PopupWindow.
        row(list, 0).findViewById(R.id.ll_item).performClick();
        idle(5);
        // The popup can only be reached through the fragment's private field ppMenuView, read here
        // by reflection; renaming that field breaks this helper and every test that uses it.
        Field menu = list.getClass().getDeclaredField("ppMenuView");
        menu.setAccessible(true);
        ((View) withText(((PopupWindow) menu.get(list)).getContentView(), "编辑商品").getParent()).performClick();
        // The menu entry 编辑商品 is a text inside a clickable parent, so the parent receives the
        // click; open then builds the screen that main was asked to start.
        return open(main);
    }

    @Test
    public void aGoodsAddedWithPriceColourAndSizeIsSavedAndListed() throws Exception {
        Fragment list = goodsTab();
        // ll_add starts the add screen from main, and open(main) builds that screen.
        list.getView().findViewById(R.id.ll_add).performClick();
        ActivityController<? extends Activity> screen = open(main);
        Activity add = screen.get();
        ((TextView) add.findViewById(R.id.met_product_no)).setText("b200");
        ((TextView) add.findViewById(R.id.met_product_name)).setText("Coat");
        // Keys 3 and 5 give 35.00 on the list and 35000 in the saved goods.
        price(add, R.id.tv_num3, R.id.tv_num5);
        // Picks 红色 on the colour screen opened from fl_color, and on the next line XL on the size
        // screen opened from fl_size.
        pick(add, R.id.fl_color, "红色", 1280);
        pick(add, R.id.fl_size, "XL", 1280);
        save(add);
        back(screen, main);
        // The item number was typed as b200 but is listed as B200, so it is expected in upper
        // case. It sits in row 1 because the shirt from setup stays in row 0.
        assertEquals("B200", text(row(list, 1), R.id.tv_good_no));
        assertEquals("35.00", text(row(list, 1), R.id.tv_tprice));
        // The add screen hands its goods back as the goodsinfo extra. Only the guid from that
        // extra is used; the goods is reloaded from the api to check what was actually stored.
        Goodsinfo saved = (Goodsinfo) shadowOf(add).getResultIntent().getSerializableExtra("goodsinfo");
        saved = api.Info_V2(saved.getGuid(), "2").toBlocking().first().data;
        assertEquals("Coat", saved.getName());
        // 35000 is 35 in thousandths, matching the 35.00 shown on the list.
        assertEquals(35000, saved.getTprice());
        assertEquals("红色", saved.getColors().get(0).getName());
        assertEquals("XL", saved.getSizes().get(0).getName());
    }

    @Test
    public void anEditedGoodsShowsItsNewNameAndPrice() throws Exception {
        Fragment list = goodsTab();
        ActivityController<? extends Activity> screen = editFirst(list);
        Activity edit = screen.get();
        // The edit screen opens with the stored 20000 shown as 20.00, before anything is changed.
        assertEquals("20.00", text(edit.getWindow().getDecorView(), R.id.met_product_retailprice));
        ((TextView) edit.findViewById(R.id.met_product_name)).setText("Long shirt");
        // Keys 2 and 5 replace the price with 25.00, which is saved as 25000.
        price(edit, R.id.tv_num2, R.id.tv_num5);
        save(edit);
        back(screen, main);
        // Row 0 is still the shirt, now showing its new name.
        assertEquals("Long shirt", text(row(list, 0), R.id.tv_goodname));
        assertEquals("25.00", text(row(list, 0), R.id.tv_tprice));
        Goodsinfo saved = api.Info_V2(shirt.getGuid(), "2").toBlocking().first().data;
        assertEquals("Long shirt", saved.getName());
        assertEquals(25000, saved.getTprice());
    }

    @Test
    public void anEditedPriceIsSavedToTheThousandth() throws Exception {
        ActivityController<? extends Activity> screen = editFirst(goodsTab());
        // The expected save is 8120, which is 8.12 in thousandths. For that to hold, the key
        // between 8 and 1, 2 (tv_num12) must enter the decimal point, and both decimals must be
        // kept.
        price(screen.get(), R.id.tv_num8, R.id.tv_num12, R.id.tv_num1, R.id.tv_num2);
        save(screen.get());
        back(screen, main);
        assertEquals(8120, api.Info_V2(shirt.getGuid(), "2").toBlocking().first().data.getTprice());
    }

    @Test
    public void aColourAddedOnEditKeepsTheColoursTheGoodsHad() throws Exception {
        // Gives the shirt 红色 through the api before the edit screen opens, so the screen starts
        // with one colour already set.
        ColorSave red = new ColorSave();
        red.setGuid(shirt.getGuid());
        red.setDictvalues(new ArrayList<>(Collections.singletonList(new ColorSave.Bean(DICTS.get("红色"), "红色"))));
        api.ColorSave_V2(red).toBlocking().first();
        // Adds 蓝色 on the edit screen. Two colours afterwards shows that 红色 was kept rather than
        // replaced.
        pick(editFirst(goodsTab()).get(), R.id.fl_color, "蓝色", 1280);
        assertEquals(2, api.Info_V2(shirt.getGuid(), "2").toBlocking().first().data.getColors().size());
    }

    /** The goods' colour and size screen lists the colours and sizes the goods has, each before its add entry, which opens adding and is not handed back. */
    @Test
    public void theColourAndSizeScreenListsWhatTheGoodsHas() throws Exception {
        ColorSave red = new ColorSave();
        red.setGuid(shirt.getGuid());
        red.setDictvalues(new ArrayList<>(Collections.singletonList(new ColorSave.Bean(DICTS.get("红色"), "红色"))));
        api.ColorSave_V2(red).toBlocking().first();
        // Opens the colour and size screen directly for the shirt; the numbers 1 and 7 are passed
        // as they stand.
        GoodsTypeSelectActivity.start(main, shirt.getGuid(), 1, 7);
        ActivityController<? extends Activity> select = open(main);
        Activity screen = select.get();
        List<String> names = new ArrayList<>();
        // Collects the names from the colour grid first and then from the size grid, in that
        // order.
        for (int grid : new int[]{R.id.gv_colors, R.id.gv_sizes}) {
            for (PicDictSave c : ((GoodsColorshowAdapter) ((RecyclerView) screen.findViewById(grid)).getAdapter()).getData()) names.add(c.getName());
        }
        // The colour grid holds 红色 followed by its + entry. The size grid holds 均码 followed by +,
        // even though no size was saved for the shirt.
        assertEquals("[红色, +, 均码, +]", names.toString());
        View root = screen.getWindow().getDecorView();
        // Measured 1280 wide and at most 4000 tall, then laid out, so that the grids create their
        // item views and the + entry can be found and tapped.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1280, root.getMeasuredHeight());
        tap(withText(root.findViewById(R.id.gv_colors), "+"));
        // The + entry starts GoodsTypeActivity for a result.
        assertEquals(GoodsTypeActivity.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
        screen.findViewById(R.id.ll_back).performClick();
        back(select, main);
        // Only the one real colour comes back in the color extra; the + entry is not part of the
        // result.
        assertEquals(1, ((List<?>) shadowOf(screen).getResultIntent().getSerializableExtra("color")).size());
    }

    @Test
    public void searchingTheListKeepsTheGoodsThatMatch() throws Exception {
        Goodsinfo coat = new Goodsinfo();
        coat.setItemno("B200");
        coat.setName("Coat");
        // The coat has no price, so it can only match the search by its name.
        api.Save_V2(coat).toBlocking().first();
        Fragment list = goodsTab();
        ViewGroup rows = list.getView().findViewById(R.id.rl_view);
        // Both the shirt and the coat are listed before the search runs.
        assertEquals(2, rows.getChildCount());
        EditText search = list.getView().findViewById(R.id.et_goods);
        // The query is lowercase coat while the name is Coat, so the search is expected to ignore
        // case.
        search.setText("coat");
        // Fires the keyboard's search action, as pressing search on the keyboard would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(30);
        // Only B200 is left; A001 Shirt has been dropped.
        assertEquals(1, rows.getChildCount());
        assertEquals("B200", text(rows.getChildAt(0), R.id.tv_good_no));
    }

    @Test
    public void aPriceRangeFromAndToTheGoodsPriceListsIt() throws Exception {
        Goodsinfo coat = new Goodsinfo();
        coat.setItemno("B200");
        // 64600 is 64.60, so a range from 64.6 to 64.6 lists this goods only if both ends of the
        // range are included.
        coat.setTprice(64600);
        api.Save_V2(coat).toBlocking().first();
        Fragment list = goodsTab();
        ViewGroup rows = list.getView().findViewById(R.id.rl_view);
        list.getView().findViewById(R.id.ll_search).performClick();
        ActivityController<? extends Activity> search = open(main);
        ((TextView) search.get().findViewById(R.id.cet_minprice)).setText("64.6");
        ((TextView) search.get().findViewById(R.id.cet_maxprice)).setText("64.6");
        search.get().findViewById(R.id.tv_search).performClick();
        back(search, main);
        // Only the coat lies in the range; the shirt at 20.00 is left out.
        assertEquals(1, rows.getChildCount());
        assertEquals("B200", text(rows.getChildAt(0), R.id.tv_good_no));
    }

    @Test
    public void filteringByAPropertyListsOnlyTheGoodsThatHaveIt() throws Exception {
        // Season group 3 holds one value, 冬季, and below only the shirt is given it as a property.
        dict(3, "季节", "冬季");
        ColorSave winter = new ColorSave();
        winter.setGuid(shirt.getGuid());
        winter.setDictvalues(new ArrayList<>(Collections.singletonList(new ColorSave.Bean(DICTS.get("冬季"), "冬季"))));
        api.PropertySave_V2(winter).toBlocking().first();
        Goodsinfo coat = new Goodsinfo();
        coat.setItemno("B200");
        api.Save_V2(coat).toBlocking().first();
        // Called again because the property and the coat were saved after setup's sync.
        sync();
        Fragment list = goodsTab();
        ViewGroup rows = list.getView().findViewById(R.id.rl_view);
        assertEquals(2, rows.getChildCount());
        list.getView().findViewById(R.id.ll_search).performClick();
        ActivityController<? extends Activity> search = open(main);
        search.get().findViewById(R.id.tv_propertys).performClick();
        ActivityController<? extends Activity> types = open(search.get());
        View root = types.get().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1280, root.getMeasuredHeight());
        // Picks 冬季 on the property screen, and ll_saveadd then confirms the pick.
        tap(withText(root, "冬季"));
        root.findViewById(R.id.ll_saveadd).performClick();
        // The pick is handed back while its screen stands, as a device's copy of it would be: closing the screen empties the list.
        shadowOf(search.get()).receiveResult(shadowOf(search.get()).getNextStartedActivityForResult().intent, shadowOf(types.get()).getResultCode(), shadowOf(types.get()).getResultIntent());
        idle(2);
        search.get().findViewById(R.id.tv_search).performClick();
        back(search, main);
        assertEquals(1, rows.getChildCount());
        // Only A001, the shirt that carries 冬季, remains in the list.
        assertEquals("A001", text(rows.getChildAt(0), R.id.tv_good_no));
    }

    /** A member level's price typed on the level screen is kept as typed: 20.29 on a base of 20.00 is 0.29 more. */
    @Test
    public void aLevelPriceTypedOnTheLevelScreenIsSavedAsTyped() throws Exception {
        Level vip = new Level();
        vip.setGuid(UUID.randomUUID().toString());
        vip.setName("VIP");
        vip.setClienttype(1);
        api.LevelSave_V1(vip).toBlocking().first();
        // The level screen and the level-price read take the goods' numeric id rather than its
        // guid.
        int id = api.Info_V2(shirt.getGuid(), "2").toBlocking().first().data.getId();
        // Starts the level screen for the shirt with its base price of 20.00; the other numbers
        // are passed as they stand.
        GoodsLeverActivity.start(main, 1, "20.00", shirt.getGuid(), id, 6);
        ActivityController<? extends Activity> screen = open(main);
        View root = screen.get().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1280, root.getMeasuredHeight());
        ((RecyclerView) root.findViewById(R.id.lv_color)).getChildAt(0).findViewById(R.id.tv_price).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Keys 2, tv_num10, tv_num12, 2, 9 enter 20.29. This means tv_num10 is the 0 key and
        // tv_num12 is the decimal point.
        for (int k : new int[]{R.id.tv_num2, R.id.tv_num10, R.id.tv_num12, R.id.tv_num2, R.id.tv_num9}) d.findViewById(k).performClick();
        d.findViewById(R.id.btn_require).performClick();
        root.findViewById(R.id.ll_save).performClick();
        idle(30);
        back(screen, main);
        // 290 is 0.29 in thousandths: the typed 20.29 minus the 20.00 base, stored as the
        // difference.
        assertEquals(290, api.CustomerPriceGet_V2(shirt.getGuid(), id).toBlocking().first().data.get(0).getTprice());
    }

    /** The unit screen opened for a goods' unit shows that unit as the chosen one. */
    @Test
    public void theUnitScreenShowsTheGoodsUnitAsChosen() throws Exception {
        // Two units exist, so the unit shown as chosen can be told apart from one that is not.
        api.dictunitadd("件").toBlocking().first();
        api.dictunitadd("双").toBlocking().first();
        sync();
        GoodUnitActivity.start(main, "双", 10);
        View root = open(main).get().getWindow().getDecorView();
        // The chosen unit is drawn in white; any other text colour marks a unit as not chosen.
        assertEquals(Color.WHITE, ((TextView) withText(root, "双")).getCurrentTextColor());
        assertNotEquals(Color.WHITE, ((TextView) withText(root, "件")).getCurrentTextColor());
    }

    /** Select-all on a colour group gives the goods the group's colours in use and leaves its stopped colour out. */
    @Test
    public void selectAllOnAColourGroupLeavesItsStoppedColourOut() throws Exception {
        // Stops 蓝色 before the edit screen opens.
        api.ProdictStop(DICTS.get("蓝色")).toBlocking().first();
        sync();
        Activity edit = editFirst(goodsTab()).get();
        idle(2);
        edit.findViewById(R.id.fl_color).performClick();
        ActivityController<? extends Activity> screen = open(edit);
        View root = screen.get().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1280, root.getMeasuredHeight());
        // gv_start lists the groups, and only the select-all of the 基本色 group is tapped.
        ViewGroup groups = root.findViewById(R.id.gv_start);
        for (int i = 0; i < groups.getChildCount(); i++) {
            if ("基本色".equals(text(groups.getChildAt(i), R.id.tv_name))) groups.getChildAt(i).findViewById(R.id.ll_all).performClick();
        }
        root.findViewById(R.id.ll_saveadd).performClick();
        idle(30);
        back(screen, edit);
        List<String> colors = new ArrayList<>();
        for (PicDictSave c : api.Info_V2(shirt.getGuid(), "2").toBlocking().first().data.getColors()) colors.add(c.getName());
        // If the check fails, the message shows the colours that were found.
        assertTrue(colors.toString(), colors.contains("红色") && !colors.contains("蓝色"));
    }

    /** The standards list closed just after a search was typed in it runs no search and reports no failure. */
    @Test
    public void theStandardsListClosedJustAfterTypingReportsNoFailure() throws Exception {
        ActivityController<? extends Activity> edit = editFirst(goodsTab());
        // tv_temaplate opens a screen from the edit screen, and that screen's ll_zxbz opens the
        // standards list.
        edit.get().findViewById(R.id.tv_temaplate).performClick();
        Activity label = open(edit.get()).get();
        label.findViewById(R.id.ll_zxbz).performClick();
        ActivityController<? extends Activity> list = open(label);
        ((TextView) list.get().findViewById(R.id.cet_search)).setText("GB");
        list.get().findViewById(R.id.ll_back).performClick();
        // Destroyed right after the text went in, so anything the typing set off finishes only
        // after the screen is gone.
        list.pause().stop().destroy();
        idle(30);
        // No toast at all means no failure was reported.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
