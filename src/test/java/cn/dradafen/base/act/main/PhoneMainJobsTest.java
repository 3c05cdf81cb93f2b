/*
 * Robolectric tests of the phone's main screen reached through a real login. Setup starts the
 * server, registers a user through the API, logs in on the login screen, builds the main screen
 * from the intent that login started and lays out the tile grid by hand. Tests click tiles by
 * position, so they depend on the tile order checked in `tilesOpenTheirScreens`. Teardown stops
 * the server.
 */
package cn.dradafen.base.act.main;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.dradafen.base.StandIn;
import cn.dradafen.base.act.login.LoginActivity;
import cn.dradafen.base.act.setting.AboutActivity;
import cn.dradafen.base.act.setting.SettingActivity;
import cn.dradafen.base.act.setting.WebViewActivity;
import cn.dradafen.base.act.template.TempPicActivity;
import cn.dradafen.base.act.template.TemplateListActivity;
import cn.dradafen.base.modle.LBCateList;
import cn.dradafen.base.modle.Template;
import cn.dradafen.base.retrofit.ApiService;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.label.R;
import server.AppServer;

import static cn.dradafen.base.StandIn.idle;
import static cn.dradafen.base.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The phone's main screen after signing in: its tiles open their screens, and 退出 signs out to the login. */
@RunWith(RobolectricTestRunner.class)
public class PhoneMainJobsTest {
    private static final String MOBILE = "13900000082";
    private MainActivity main;
    private RecyclerView tiles;
    /**
     * Client from server start-up, used to register and to seed and read back data.
     */
    private ApiService api;

    @Before
    public void signIn() throws Exception {
        api = StandIn.start();
        // No company name is given.
        StandIn.register(api, MOBILE, "secret1", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(MOBILE);
        ((TextView) login.findViewById(R.id.et_pwd)).setText("secret1");
        login.findViewById(R.id.tv_login).performClick();
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Lets the main screen's loading finish before its tiles are read.
        idle(20);
        tiles = main.findViewById(R.id.rl_show);
        // Without an explicit layout the RecyclerView creates no child views and getChildAt
        // returns null; 3000 tall leaves room for every tile.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1000, 3000);
    }

    @After
    public void stop() {
        AppServer.stop();
    }

    /** The screen that tapping the tile at pos started. */
    private String tap(int pos) throws InterruptedException {
        // Returns null rather than failing when the tile started nothing, so callers can assert on
        // that too.
        tiles.getChildAt(pos).performClick();
        idle(3);
        Intent in = shadowOf(main).getNextStartedActivity();
        return in == null ? null : in.getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        // Expected screens in tile order, relative to the act package; positions 1 and 2 both open
        // the customer screen.
        String[] screens = {"main.GoodsActivity", "main.CustomerActivity", "main.CustomerActivity", "finances.FinancesAccountListActivity",
                "template.TemplateListActivity", "importorder.InputOrderActivity", "setting.SettingActivity"};
        for (int i = 0; i < screens.length; i++) {
            assertEquals("cn.dradafen.base.act." + screens[i], tap(i));
        }
    }

    @Test
    public void aboutsVideoRowOpensTheVideoPage() throws Exception {
        // Tile 6 is the settings tile, as the list in `tilesOpenTheirScreens` shows.
        tiles.getChildAt(6).performClick();
        idle(3);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.ll_about).performClick();
        idle(3);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        idle(10);
        about.findViewById(R.id.ll_video).performClick();
        idle(3);
        Intent video = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), video.getComponent().getClassName());
        // Only the page's ending is checked, so the host can differ.
        assertTrue(video.getStringExtra("url").endsWith("/Movie/movie.html"));
    }

    @Test
    public void exitSignsOutToTheLogin() throws Exception {
        // The exit tile is the last one, found by child count rather than a fixed position.
        assertEquals(LoginActivity.class.getName(), tap(tiles.getChildCount() - 1));
        assertTrue(main.isFinishing());
        // Signing out leaves an empty string under the user's authorization key.
        assertEquals("", ToolFile.getString(MOBILE + "authorization"));
    }

    /** A company with no icons yet opens the icon picker to empty lists, with no failure shown. */
    @Test
    public void theIconPickerOpensWithNoIcons() throws Exception {
        // Tile 4 is the template list.
        tiles.getChildAt(4).performClick();
        TemplateListActivity templates = Robolectric.buildActivity(TemplateListActivity.class, waitFor(() -> shadowOf(main).getNextStartedActivity())).setup().get();
        // Counted before the picker opens so only toasts it raises change the count.
        int toasts = ShadowToast.shownToastCount();
        TempPicActivity.start(templates, 8);
        TempPicActivity icons = Robolectric.buildActivity(TempPicActivity.class, shadowOf(templates).getNextStartedActivity()).setup().get();
        // Waits until the loading dialog has closed, so the lists are final when read.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) icons.findViewById(R.id.gl_main)).getAdapter().getItemCount());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /** A list opened to pick a template offers its first template for deletion too, and deletes it. */
    @Test
    public void thePickingListDeletesItsFirstTemplate() throws Exception {
        LBCateList cate = new LBCateList();
        cate.setCateid("00000000-0000-0000-0000-000000000000");
        cate.setName("衣服");
        api.LBCateSave(cate).toBlocking().first();
        // Reads back the id the server stored rather than reusing the one sent.
        String cateid = api.LBCateList().toBlocking().first().data.get(0).getCateid();
        Template tag = new Template();
        tag.setName("吊牌");
        tag.setCateid(cateid);
        tag.setWidth(40);
        tag.setHeight(30);
        api.TemplateSave_V1(tag).toBlocking().first();
        // Opens the template list in its picking mode.
        TemplateListActivity.start(main, 0, 5);
        TemplateListActivity picking = Robolectric.buildActivity(TemplateListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView grid = picking.findViewById(R.id.rl_list);
        // Waits for the single saved template, then lays out the grid so its first child exists.
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // A long press offers deletion; the confirm dialog carries it out.
        grid.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        // Polls the server until that category's first page of up to 20 templates is empty.
        waitFor(() -> api.TemplateListType(1, 20, cateid, 0).toBlocking().first().data.isEmpty());
        // Deleting keeps the picking list open.
        assertFalse(picking.isFinishing());
    }
}
