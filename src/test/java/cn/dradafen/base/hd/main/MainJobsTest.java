/*
 * Drives the pad's main screen after a real sign-in and checks the home figures, the workbench
 * tiles, the searches of each tab, permission prompts, paging and signing out. Setup registers a
 * user, signs in on LoginActivity, saves a shirt and a paid sale of 3 at 20.00 in the user's shop,
 * then builds MainActivity from the intent that login started. The helpers work in pairs: tab
 * opens a page and returns its view, and rows lays a list out and flattens its texts for regex
 * checks. opened builds the screen a tap started for a result, and answer later hands that
 * screen's result back to main. answer consumes the request that opened only peeked at, so the two
 * must run in that order. AppServer.stop runs after every test.
 */
package cn.dradafen.base.hd.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowSystemProperties;
import cn.dradafen.base.StandIn;
import cn.dradafen.base.act.login.LoginActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.hd.good.GoodsAddSufaceViewActivity;
import cn.dradafen.base.hd.order.SaleOrderPicActivity;
import cn.dradafen.base.hd.main.fragment.CheckFragment;
import cn.dradafen.base.hd.photo.WeixinQrcodeActivity;
import cn.dradafen.base.imgloader.LruImageLoader;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.present.MyPrePicQrcode;
import cn.dradafen.base.retrofit.ApiService;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.service.DownloadService;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.label.R;
import server.AppServer;
import static cn.dradafen.base.StandIn.idle;
import static cn.dradafen.base.StandIn.waitFor;
import static cn.dradafen.base.act.good.GoodsScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pad's main screen after signing in: the day's figures, the workbench, the searches and signing out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class MainJobsTest {
    /**
     * The phone number registered and signed in with. It also forms the key under which the
     * member-code test reads the company id from ToolFile.
     */
    private static final String MOBILE = "13900000081";
    /**
     * A fixed guid for the shirt, so that sale() can name the shirt in its order details.
     */
    private static final String PGUID = "6b0e2c1a-0000-4000-8000-000000000081";
    private MainActivity main;
    private ApiService api;

    @Before
    public void signInAndSell() throws Exception {
        // Registers MOBILE with password secret1 and shop Main Shop, then signs in on
        // LoginActivity with the same number and password.
        StandIn.register(StandIn.start(), MOBILE, "secret1", "Main Shop");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(MOBILE);
        ((TextView) login.findViewById(R.id.et_pwd)).setText("secret1");
        login.findViewById(R.id.cb_hd).performClick();
        login.findViewById(R.id.tv_login).performClick();
        // Returns the intent of the screen that login starts next, once there is one.
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        api = RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2());
        // The shirt, with cost 8000 and price 20000, saved under PGUID.
        api.ProductSave(new Gson().fromJson("{guid:'" + PGUID + "',itemno:'A001',name:'Shirt',cprice:8000,tprice:20000}", Goodsinfo.class)).toBlocking().first();
        // 3 at 20000 makes every total 60000, which home shows as 60.00.
        InventoryDate sold = sale(3, 20000);
        sold.setSguid(api.ShopListAll().toBlocking().first().data.get(0).getGuid()); // made in the user's shop, as the order screens make it
        sold.setSname(api.ShopListAll().toBlocking().first().data.get(0).getName());
        api.OrderSave(sold).toBlocking().first();
        // Built only after the sale exists, so home's figures for the day include it.
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(30);
    }

    /** A sale of n of the goods at price, paid in full. */
    private static InventoryDate sale(long n, long price) {
        String none = "'00000000-0000-0000-0000-000000000000'";
        return new Gson().fromJson("{ordertype:1,totalquantity:" + n + ",totalamount:" + n * price + ",actamount:" + n * price
                + ",payamount:" + n * price + ",details:[{pguid:'" + PGUID + "',itemno:'A001',name:'Shirt',quantity:" + n + ",price:" + price
                + ",amount:" + n * price + ",colorsizes:[{colorguid:" + none + ",sizeguid:" + none + ",colorname:'均色',sizename:'均码',quantity:"
                + n + ",price:" + price + ",amount:" + n * price + "}]}]}", InventoryDate.class);
    }

    @After
    public void stop() { AppServer.stop(); }

    /**
     * Reads the text of the TextView with this id inside v.
     */
    private static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    /** The main screen's page at pos, after its tab was tapped. */
    private View tab(int tab, int pos) throws InterruptedException {
        click(main, tab);
        idle(20);
        return main.getSupportFragmentManager().getFragments().get(pos).getView();
    }

    /** The texts of each row of a list, laid out, rows in brackets. */
    private static String rows(View list) {
        // A spec of 0 is unspecified in both directions. The fixed 1280 by 4000 layout then lets a
        // RecyclerView create its rows, which is why some tests call rows only to lay a list out.
        list.measure(0, 0);
        list.layout(0, 0, 1280, 4000);
        StringBuilder b = new StringBuilder();
        // Each child becomes one bracketed group, for example [B002|Coat|30.00|50.00|...].
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) b.append("[").append(texts(((ViewGroup) list).getChildAt(i))).append("]");
        return b.toString();
    }

    private static String texts(View v) {
        // Works depth first: a TextView adds its text followed by |, then the texts of each of its
        // children are added; a ViewGroup that is not a TextView adds only its children's texts.
        String s = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
        return s;
    }

    /** Taps the view and builds the screen that its page started for a result. */
    private Activity opened(View tap) throws Exception {
        tap.performClick();
        idle(3);
        // peek leaves the request queued, so that answer can later take the same intent.
        Intent in = shadowOf(main).peekNextStartedActivityForResult().intent;
        // The screen class is loaded by name from the intent's component and built with that
        // intent.
        Activity a = Robolectric.buildActivity(Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class), in).setup().get();
        idle(20);
        return a;
    }

    /** Hands what the finished screen answered back to the page that started it. */
    private void answer(Activity done) throws Exception {
        // Takes the queued request, so it pairs with the last call to opened. The result code and
        // intent are whatever the finished screen set.
        Intent sent = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(sent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle(30);
    }

    private static void click(Activity a, int id) throws InterruptedException { a.findViewById(id).performClick(); idle(3); }

    @Test
    public void homeShowsTheDaysSalesOnceUnmasked() throws Exception {
        View home = tab(R.id.rb_home, 0);
        // The amount stays masked until iv_icon is tapped.
        assertEquals("***", text(home, R.id.tv_amount));
        home.findViewById(R.id.iv_icon).performClick();
        idle(3);
        // 60.00 is the setup sale, 3 times 20.00. Receipts show the same figure because the sale
        // was paid in full.
        assertEquals("销售金额 60.00", text(home, R.id.tv_text1) + " " + text(home, R.id.tv_amount));
        assertEquals("销售收款 60.00", text(home, R.id.tv_text2) + " " + text(home, R.id.tv_customer));
    }

    @Test
    public void workbenchTilesOpenTheirScreens() throws Exception {
        RecyclerView tiles = tab(R.id.rb_home, 0).findViewById(R.id.rl_list);
        // Lays the tiles out so that getChildAt can find them.
        rows(tiles);
        // The expected screen for tiles 0 to 6, in order; tiles 3 and 4 both open
        // BuyReportActivity.
        String[] screens = {"usershop.UserActivity", "customer.CustomerSupplierActivity", "photo.WeixinQrcodeActivity",
                "report.BuyReportActivity", "report.BuyReportActivity", "report.InvoicingReportActivity", "importorder.InputOrderActivity"};
        for (int i = 0; i < screens.length; i++, idle(3)) {
            tiles.getChildAt(i).performClick();
            // getNextStartedActivity consumes each start, so each check sees only the tile that
            // was just tapped.
            assertEquals("cn.dradafen.base.hd." + screens[i], shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void memberCodeTileShowsTheCompanysQrCode() throws Exception {
        RecyclerView tiles = tab(R.id.rb_home, 0).findViewById(R.id.rl_list);
        rows(tiles);
        tiles.getChildAt(2).performClick(); // 会员码
        idle(3);
        Activity code = Robolectric.buildActivity(WeixinQrcodeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ImageView shown = code.findViewById(R.id.iv_share);
        // The image's tag is the code's address, and it must end with content= followed by the
        // company id saved under MOBILE plus cguid.
        assertTrue(waitFor(() -> shown.getTag()).toString().endsWith("content=" + ToolFile.getString(MOBILE + "cguid")));
        // Waits until the image loader holds a bitmap for that address before the shown image is
        // checked.
        waitFor(() -> LruImageLoader.getInstance().getimagesourceBitmap(shown.getTag().toString()));
        idle(5);
        // The code is drawn 300 pixels wide.
        assertEquals(300, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void memberCodeClosedJustAfterItsCodeCameOnATwoDisplayDevice() throws Exception {
        // A SUNMI brand and an added second display set up the two-display device named in the
        // test.
        ShadowSystemProperties.override("ro.product.brand", "SUNMI");
        ShadowDisplayManager.addDisplay("w800dp-h480dp");
        RecyclerView tiles = tab(R.id.rb_home, 0).findViewById(R.id.rl_list);
        rows(tiles);
        tiles.getChildAt(2).performClick(); // 会员码
        idle(3);
        ActivityController<WeixinQrcodeActivity> code = Robolectric.buildActivity(WeixinQrcodeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ImageView shown = code.get().findViewById(R.id.iv_share);
        waitFor(() -> shown.getTag());
        // Closed as soon as the code's address is set, before its image has had time to come.
        code.pause().stop().destroy();
        idle(40);
        // After the screen is closed, no MyPrePicQrcode dialog may still be showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof MyPrePicQrcode && d.isShowing());
    }

    @Test
    public void goodsSearchByPriceKeepsTheDearerGoods() throws Exception {
        // The coat has cost 30000 and price 50000; the shirt has cost 8000 and price 20000.
        api.ProductSave(new Gson().fromJson("{itemno:'B002',name:'Coat',cprice:30000,tprice:50000}", Goodsinfo.class)).toBlocking().first();
        View goods = tab(R.id.rb_good, 1);
        Activity search = opened(goods.findViewById(R.id.ll_search));
        ((TextView) search.findViewById(R.id.cet_minprice)).setText("30");
        click(search, R.id.tv_search);
        answer(search);
        // There must be exactly one row, the coat's, showing both 30.00 and 50.00; on failure the
        // message prints the rows.
        assertTrue(rows(goods.findViewById(R.id.rl_view)), rows(goods.findViewById(R.id.rl_view)).matches("\\[B002\\|Coat\\|30.00\\|50.00\\|.*\\]"));
    }

    @Test
    public void customerSearchShowsTheStoppedMembers() throws Exception {
        for (String name : new String[]{"Ann", "Bob"}) {
            // isstop is true only for Bob.
            api.ClientSave(new Gson().fromJson("{name:'" + name + "',clienttype:1,isstop:" + name.equals("Bob") + "}", Customer.class)).toBlocking().first();
        }
        View members = tab(R.id.rb_cus, 2);
        // Before the search, only Ann, the member who is in use, is listed.
        assertTrue(rows(members.findViewById(R.id.rl_view)).matches("\\[Ann\\|[^\\]]*\\]"));
        Activity search = opened(members.findViewById(R.id.iv_search));
        // tv_state_stop selects stopped members, and ll_save then runs the search.
        click(search, R.id.tv_state_stop);
        click(search, R.id.ll_save);
        answer(search);
        // After the search, only Bob is listed.
        assertTrue(rows(members.findViewById(R.id.rl_view)).matches("\\[Bob\\|[^\\]]*\\]"));
    }

    @Test
    public void orderSearchFindsTheOrderByItsNumber() throws Exception {
        // A second sale of 1 at 20000, made with no shop set.
        api.OrderSave(sale(1, 20000)).toBlocking().first();
        tab(R.id.rb_sale, 4);
        Fragment orders = main.getSupportFragmentManager().getFragments().get(4).getChildFragmentManager().getFragments().get(0);
        rows(orders.getView().findViewById(R.id.rl_view));
        // Reads the order number shown in the second row, which is then searched for.
        String second = text(((ViewGroup) orders.getView().findViewById(R.id.rl_view)).getChildAt(1), R.id.tv_orderno_buy);
        Activity search = opened(orders.getView().findViewById(R.id.ll_search));
        ((TextView) search.findViewById(R.id.met_orderno)).setText(second);
        click(search, R.id.ll_save);
        answer(search);
        // The found order is the only row, and it shows an amount of 20.00.
        assertTrue(rows(orders.getView().findViewById(R.id.rl_view)).matches("\\[" + second + "\\|[^\\]]*\\| 20.00\\|[^\\]]*\\]"));
        assertFalse(rows(orders.getView().findViewById(R.id.rl_view)).contains("Main Shop")); // made without a shop, in the row that showed the first sale
    }

    @Test
    public void signingOutSettlesTheDayAndReturnsToTheLogin() throws Exception {
        RecyclerView tiles = tab(R.id.rb_home, 0).findViewById(R.id.rl_list);
        rows(tiles);
        Activity settle = opened(tiles.getChildAt(7)); // 退出
        // ll_save asks for confirmation; after confirming, the settle screen is expected to be
        // finishing.
        click(settle, R.id.ll_save);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        idle(30);
        assertTrue(settle.isFinishing());
        // Handing the result back makes main start the pad's login screen and finish itself.
        answer(settle);
        assertEquals(cn.dradafen.base.hd.regist.LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** Answers the permission that the screen asked for last as the system's dialog does: granted or not. */
    private void answerAsked(String permission, boolean granted) throws InterruptedException {
        // The permission request arrives as an activity started for a result, and this extra lists
        // the permissions that were asked for.
        String names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(permission, asked.getStringArrayExtra(names)[0]);
        // A granted permission is set on the app before the result is delivered, as the system
        // would do.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra(names, new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
        idle(3);
    }

    @Test
    public void aPermissionAskedAfterTheAddButtonReachesTheGoodsScanner() throws Exception {
        // Reports a camera on the device, so the scan button asks for the camera permission.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        answerAsked(Manifest.permission.WRITE_EXTERNAL_STORAGE, false); // asked at the start
        View goods = tab(R.id.rb_good, 1);
        main.iv_add.performClick(); // asks for storage first
        idle(3);
        // Granted this time, so the pending add opens SaleOrderPicActivity.
        answerAsked(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        assertEquals(SaleOrderPicActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.iv_add.performClick(); // storage granted: opens at once
        idle(3);
        assertEquals(SaleOrderPicActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        goods.findViewById(R.id.iv_saomiao).performClick();
        idle(3);
        // The camera permission is asked for and granted, and only then does the scanner screen
        // open.
        answerAsked(Manifest.permission.CAMERA, true);
        assertEquals(GoodsAddSufaceViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCheckReportLoadsPageAfterPage() throws Exception {
        String none = "'00000000-0000-0000-0000-000000000000'";
        StringBuilder lines = new StringBuilder();
        for (int i = 10; i < 51; i++) { // 41 goods, three pages of 20
            lines.append(i == 10 ? "" : ",").append("{pguid:'6b0e2c1a-0000-4000-8000-0000000001" + i + "',itemno:'C" + i + "',name:'Sock',quantity:1,"
                    + "colorsizes:[{colorguid:" + none + ",sizeguid:" + none + ",colorname:'均色',sizename:'均码',quantity:1,breakqty:1}]}");
        }
        // ordertype 3 with 41 detail lines of one unit each, with pguid suffixes 10 to 50 so that
        // no two lines share a pguid.
        InventoryDate check = new Gson().fromJson("{ordertype:3,totalquantity:41,details:[" + lines + "]}", InventoryDate.class);
        check.setSguid(api.ShopListAll().toBlocking().first().data.get(0).getGuid());
        api.OrderSave(check).toBlocking().first();
        click(main, R.id.rb_report);
        idle(20);
        ((ViewGroup) main.getSupportFragmentManager().getFragments().get(6).getView().findViewById(R.id.rl_title)).getChildAt(3).performClick();
        idle(20);
        Fragment report = main.getSupportFragmentManager().getFragments().get(6).getChildFragmentManager().getFragments().get(3);
        RecyclerView list = report.getView().findViewById(R.id.rl_view);
        // Each layout followed by its idle lets the list ask for its next page; three rounds cover
        // 20 plus 20 plus 1 rows.
        for (int i = 0; i < 3; i++, idle(20)) {
            rows(list);
        }
        // All 41 lines are loaded after the third page.
        assertEquals(41, ((CheckFragment) report).adapter.getData().size());
    }

    @Test
    public void afterAGoodsMenuPickTheListStillTurnsToAGrid() throws Exception {
        View goods = tab(R.id.rb_good, 1);
        View list = goods.findViewById(R.id.rl_view);
        rows(list);
        ((ViewGroup) list).getChildAt(0).findViewById(R.id.ll_item).performClick();
        idle(3);
        // The row's menu is the latest popup window; it is laid out so that its edit entry can be
        // found.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        rows(menu);
        ((View) withText(menu, "编辑商品").getParent()).performClick();
        idle(3);
        // tv_lbms switches the list's display mode, and its label must turn to 图文模式 even after a
        // menu pick.
        click(main, R.id.tv_lbms);
        assertEquals("图文模式", text(goods, R.id.tv_lbms));
    }

    /** An update asked for again after the screen of an earlier one closed shows its progress until the download is done. */
    @Test
    public void anUpdateAfterAnEarlierScreensUpdateClosedHidesItsProgressWhenDone() throws Exception {
        // Binding DownloadService hands out the binder of a service built here, so the Down calls
        // of both screens can bind to it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(main, DownloadService.class),
                Robolectric.buildService(DownloadService.class).create().get().onBind(null));
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // The address the update is downloaded from.
        ToolFile.putString("newversionurl", "http://127.0.0.1/lsxb.apk");
        // The login screen starts an update and is destroyed before that update is done.
        login.get().Down(null, "", 3);
        idle(3);
        login.pause().stop().destroy();
        // Main then asks for an update again.
        main.Down(null, "", 3);
        idle(3);
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // Marks the last queued download as successful.
        shadowOf(shadowOf(downloads).getRequest(shadowOf(downloads).getRequestCount() - 1)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        idle(5);
        // The progress dialog must be hidden once that download is done.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
