/*
 * Robolectric tests that drive the goods list screen against a local server: setup signs in, seeds
 * a colour entry, a size entry and one goods, then opens the goods list from the main screen. Each
 * test works through screens opened from that list and checks both the rows on screen and the
 * record read back through the API. The helpers `listed`, `save` and `edit` use the fields that
 * setup fills, so they only work after it has run. Teardown stops the server after each test.
 */
package cn.dradafen.base.act.good;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.PipedInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.dradafen.base.PairedPrinter;
import cn.dradafen.base.act.main.GoodsActivity;
import cn.dradafen.base.act.main.MainActivity;
import cn.dradafen.base.act.print.PrintSettingActivity;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.PrintModelModel;
import cn.dradafen.base.modle.Template;
import cn.dradafen.base.retrofit.ApiService;
import cn.dradafen.label.R;
import cn.dradafen.label.wxapi.Constants;
import server.AppServer;

import static cn.dradafen.base.StandIn.idle;
import static cn.dradafen.base.StandIn.waitFor;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The phone's goods jobs from its goods list: add a goods with price, colour and size, edit it, search the list. */
@RunWith(RobolectricTestRunner.class)
public class PhoneGoodsJobsTest {
    /**
     * API client from the shared helper after sign-in; tests use it to seed data and to read back
     * what the screens saved.
     */
    private ApiService api;
    private GoodsActivity goods;
    /**
     * The goods list found once in setup; its laid-out children are what the text assertions read.
     */
    private RecyclerView rows;

    @Before
    public void signInAndOpenTheGoods() throws Exception {
        // The intent the sign-in led to, used below to build the main screen as a real login
        // would.
        Intent next = signIn("13900000042", false);
        api = api();
        // The add screen's colour and size pickers choose these entries by their text, so they
        // must exist before a goods is added.
        dict(1, "基本色", "红色");
        dict(2, "尺码组", "XL");
        Goodsinfo shirt = new Goodsinfo();
        shirt.setItemno("A001");
        shirt.setName("Shirt");
        // Prices are kept in thousandths: 20000 shows as "20.00" on the edit screen.
        shirt.setTprice(20000);
        api.Save_V2(shirt).toBlocking().first();
        // Called after saving so the seeded goods is in place before the list screen loads.
        sync();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        GoodsActivity.start(main, "商品目录");
        // `open` builds the screen from the intent that `GoodsActivity.start` fired from the main
        // screen.
        goods = (GoodsActivity) open(main).get();
        rows = goods.findViewById(R.id.rl_view);
    }

    @After
    public void stop() {
        AppServer.stop();
    }

    /**
     * Reads the adapter's data rather than the child views, so it sees every goods the list holds,
     * laid out or not; the cast assumes a BaseQuickAdapter.
     */
    private List<Goodsinfo> listed() {
        return ((BaseQuickAdapter<Goodsinfo, ?>) rows.getAdapter()).getData();
    }

    /**
     * Save must be clicked before the confirm dialog exists; the final idle gives the save round
     * trip time to finish before callers go back.
     */
    private static void save(Activity screen) throws Exception {
        idle(2);
        screen.findViewById(R.id.ll_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        idle(30);
    }

    @Test
    public void aGoodsAddedWithPriceColourAndSizeIsSavedAndListed() throws Exception {
        goods.findViewById(R.id.iv_add).performClick();
        // Builds the add screen from the intent the add button started.
        ActivityController<? extends Activity> screen = open(goods);
        Activity add = screen.get();
        ((TextView) add.findViewById(R.id.met_product_no)).setText("b200");
        ((TextView) add.findViewById(R.id.met_product_name)).setText("Coat");
        ((TextView) add.findViewById(R.id.met_product_retailprice)).setText("35");
        pick(add, R.id.fl_color, "红色", 720);
        pick(add, R.id.fl_size, "XL", 720);
        save(add);
        back(screen, goods);
        // The new goods is expected as the second row, after the seeded shirt, with its item
        // number upper-cased: typed b200, listed B200.
        assertEquals("B200", listed().get(1).getItemno());
        // Typed "35" is stored as 35 × 1000 = 35000 thousandths.
        assertEquals(35000, listed().get(1).getTprice());
        // The add screen's result carries the saved goods; only its guid is used, to fetch the
        // full record with its colours and sizes.
        Goodsinfo saved = (Goodsinfo) shadowOf(add).getResultIntent().getSerializableExtra("goodsinfo");
        saved = api.Info_V2(saved.getGuid(), "2").toBlocking().first().data;
        assertEquals(35000, saved.getTprice());
        assertEquals("红色", saved.getColors().get(0).getName());
        assertEquals("XL", saved.getSizes().get(0).getName());
    }

    /** Opens the edit screen of the first listed goods from its row menu. */
    private ActivityController<? extends Activity> edit() throws Exception {
        // Tapping the row's button shows a popup menu held in the list fragment's private
        // ppMenuView field, read by reflection; renaming that field breaks this helper.
        tap(rows.getChildAt(0).findViewById(R.id.ll_return));
        Fragment list = goods.getSupportFragmentManager().getFragments().get(0);
        Field menu = list.getClass().getDeclaredField("ppMenuView");
        menu.setAccessible(true);
        tap(withText(((PopupWindow) menu.get(list)).getContentView(), "编辑商品"));
        return open(goods);
    }

    @Test
    public void anEditedGoodsShowsItsNewNameAndPrice() throws Exception {
        // Rows show the name, then the item number, joined by " / ".
        assertEquals("Shirt / A001", text(rows.getChildAt(0), R.id.tv_name));
        ActivityController<? extends Activity> screen = edit();
        Activity edit = screen.get();
        // The seeded 20000 thousandths comes back as "20.00".
        assertEquals("20.00", text(edit.getWindow().getDecorView(), R.id.met_product_retailprice));
        ((TextView) edit.findViewById(R.id.met_product_name)).setText("Long shirt");
        ((TextView) edit.findViewById(R.id.met_product_retailprice)).setText("25");
        save(edit);
        back(screen, goods);
        assertEquals("Long shirt / A001", text(rows.getChildAt(0), R.id.tv_name));
        // Typed "25" comes back formatted to two decimals.
        assertEquals("25.00", text(rows.getChildAt(0), R.id.tv_price));
    }

    @Test
    public void anEditedPriceIsSavedToTheThousandth() throws Exception {
        ActivityController<? extends Activity> screen = edit();
        ((TextView) screen.get().findViewById(R.id.met_product_retailprice)).setText("8.12");
        save(screen.get());
        back(screen, goods);
        // 8.12 × 1000 = 8120, so no digit is lost to rounding.
        assertEquals(8120, api.Info_V2(listed().get(0).getGuid(), "2").toBlocking().first().data.getTprice());
    }

    @Test
    public void aGoodsSavedWithStopOnOpensStopped() throws Exception {
        ActivityController<? extends Activity> screen = edit();
        // Turns stop on before saving.
        tap(screen.get().findViewById(R.id.ll_stop));
        save(screen.get());
        back(screen, goods);
        // Opens the editor a second time through the row menu and reads the saved state off its
        // toggle.
        assertTrue(((ToggleButton) edit().get().findViewById(R.id.tgbtn_goods_update_stopuse)).isChecked());
    }

    @Test
    public void aTypedExecutionStandardIsSavedWithTheLabelContent() throws Exception {
        Activity edit = edit().get();
        // Opens the label content screen for the goods being edited.
        tap(edit.findViewById(R.id.tv_temaplate));
        Activity content = open(edit).get();
        ((TextView) content.findViewById(R.id.met_execstandard)).setText("GB/T 2660");
        // This screen saves without the confirm dialog that `save` expects, so the helper is not
        // used.
        content.findViewById(R.id.ll_save).performClick();
        idle(30);
        // The label content is looked up by both the goods' guid and its id.
        assertEquals("GB/T 2660", api.LabelGet_V2(listed().get(0).getGuid(), listed().get(0).getId()).toBlocking().first().data.getExecstandard());
    }

    /** With the printer loaded by 打印设置, the row's print button opens the label screen, and its Bluetooth print
     * (Print_V5/LBPrint) reaches the paired printer: the company's default template filled from the goods. */
    @Test
    public void aGoodsLabelReachesThePairedPrinter() throws Exception {
        // The returned stream receives whatever is sent to the paired printer.
        PipedInputStream sink = PairedPrinter.pair(api, "00:11:22:33:44:73");
        // One text item whose placeholders are filled from the goods; with the seeded shirt it
        // prints "Shirt / A001".
        PrintModelModel text = new PrintModelModel();
        text.setType(1);
        text.setContentvalue("{name} / {itemno}");
        Template tag = new Template();
        tag.setWidth(40);
        tag.setHeight(30);
        tag.setContentjsonModel(new ArrayList<>(Collections.singletonList(text)));
        // The saved template's id becomes the user's default template.
        api.UserDefaultSet(api.TemplateSave_V1(tag).toBlocking().first().data, 1).toBlocking().first();
        PrintSettingActivity.start(goods);
        // The settings screen is only built so its load happens; it is never used afterwards.
        open(goods);
        tap(rows.getChildAt(0).findViewById(R.id.iv_print));
        Activity label = open(goods).get();
        label.findViewById(R.id.tv_add).performClick();
        idle(5);
        label.findViewById(R.id.ll_requst_blue).performClick();
        // Reads the printer stream up to the first line end.
        assertEquals("Shirt / A001\r\n", PairedPrinter.received(sink, "\r\n"));
    }

    /** A previewed label shared to WeChat is handed over by a content address, which Android 7 and later require. */
    @Test
    public void aSharedLabelPreviewGoesByAContentAddress() throws Exception {
        // Every method returning boolean answers true and all others return null, so the share
        // goes ahead without a real client.
        Constants.wx_api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (p, m, a) -> m.getReturnType() == boolean.class ? Boolean.TRUE : null);
        // Granted up front so the share path is not halted by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(rows.getChildAt(0).findViewById(R.id.iv_print));
        Activity label = open(goods).get();
        tap(label.findViewById(R.id.tv_add));
        label.findViewById(R.id.ll_requst_yl).performClick();
        Activity preview = open(label).get();
        // Tapping the first page opens the dialog that holds the share option.
        tap(((RecyclerView) preview.findViewById(R.id.main_viewpager)).getChildAt(0));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享"));
        // The started activity is a chooser; the real share intent is carried inside it under
        // EXTRA_INTENT.
        Intent share = waitFor(() -> shadowOf(preview).getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    /** A scanned bar code that comes back while the barcode screen, made anew, still loads its rows is dropped. */
    @Test
    public void aScanBackWhileTheBarcodeScreenLoadsAnewIsDropped() throws Exception {
        Goodsinfo shirt = listed().get(0);
        // Starts the barcode screen with the shirt's guid, id, name and picture.
        CodeInfoListActivty.start(goods, shirt.getGuid(), shirt.getId(), shirt.getName(), shirt.getPicurl());
        ActivityController<? extends Activity> codes = open(goods);
        AppServer.stop(); // so the rows of the screen made anew are not back before the scan
        // No assertion follows: the test passes as long as delivering the result to the rebuilt
        // screen throws nothing.
        codes.recreate();
        ((CodeInfoListActivty) codes.get()).onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("no", "690"));
    }

    @Test
    public void theSearchScreenShowsTheCostPriceAsked() throws Exception {
        // The cost block starts hidden before any search asks for it.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.ll_cprice).getVisibility());
        goods.findViewById(R.id.tv_right_search).performClick();
        ActivityController<? extends Activity> screen = open(goods);
        // Selects the cost price option, then runs the search, which returns to the list.
        tap(screen.get().findViewById(R.id.tv_price1));
        tap(screen.get().findViewById(R.id.tv_search));
        back(screen, goods);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.ll_cprice).getVisibility());
        // The sort label then names both prices, one per line.
        assertEquals("销售价\n成本价", text(goods.getWindow().getDecorView(), R.id.tv_sort));
    }

    @Test
    public void theSearchScreenShowsTheQuantityBlockAsked() throws Exception {
        // The quantity block likewise starts hidden.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.ll_dprice).getVisibility());
        goods.findViewById(R.id.tv_right_search).performClick();
        ActivityController<? extends Activity> screen = open(goods);
        tap(screen.get().findViewById(R.id.tv_price2));
        tap(screen.get().findViewById(R.id.tv_search));
        back(screen, goods);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.ll_dprice).getVisibility());
    }

    @Test
    public void searchingTheListKeepsTheGoodsThatMatch() throws Exception {
        Goodsinfo coat = new Goodsinfo();
        coat.setItemno("B200");
        coat.setName("Coat");
        // Saved straight to the server after the list has loaded, so only the search reload can
        // bring it in.
        api.Save_V2(coat).toBlocking().first();
        EditText search = goods.findViewById(R.id.et_goods);
        search.setText("coat");
        // Fires the search the way the keyboard's search key does.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(30);
        // Lower-case "coat" still finds "Coat", and the shirt is filtered out, leaving one row.
        assertEquals(1, listed().size());
        assertEquals("Coat / B200", text(rows.getChildAt(0), R.id.tv_name));
    }
}
