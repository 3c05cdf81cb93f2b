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

import cn.dradafen.base.StandIn;
import cn.dradafen.base.act.login.LoginActivity;
import cn.dradafen.base.act.setting.AboutActivity;
import cn.dradafen.base.act.setting.SettingActivity;
import cn.dradafen.base.act.setting.WebViewActivity;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.label.R;
import server.AppServer;

import static cn.dradafen.base.StandIn.idle;
import static cn.dradafen.base.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The phone's main screen after signing in: its tiles open their screens, and 退出 signs out to the login. */
@RunWith(RobolectricTestRunner.class)
public class PhoneMainJobsTest {
    private static final String MOBILE = "13900000082";
    private MainActivity main;
    private RecyclerView tiles;

    @Before
    public void signIn() throws Exception {
        StandIn.register(StandIn.start(), MOBILE, "secret1", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(MOBILE);
        ((TextView) login.findViewById(R.id.et_pwd)).setText("secret1");
        login.findViewById(R.id.tv_login).performClick();
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(20);
        tiles = main.findViewById(R.id.rl_show);
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1000, 3000);
    }

    @After
    public void stop() {
        AppServer.stop();
    }

    /** The screen that tapping the tile at pos started. */
    private String tap(int pos) throws InterruptedException {
        tiles.getChildAt(pos).performClick();
        idle(3);
        Intent in = shadowOf(main).getNextStartedActivity();
        return in == null ? null : in.getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        String[] screens = {"main.GoodsActivity", "main.CustomerActivity", "main.CustomerActivity", "finances.FinancesAccountListActivity",
                "template.TemplateListActivity", "importorder.InputOrderActivity", "setting.SettingActivity"};
        for (int i = 0; i < screens.length; i++) {
            assertEquals("cn.dradafen.base.act." + screens[i], tap(i));
        }
    }

    @Test
    public void aboutsVideoRowOpensTheVideoPage() throws Exception {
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
        assertTrue(video.getStringExtra("url").endsWith("/Movie/movie.html"));
    }

    @Test
    public void exitSignsOutToTheLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), tap(tiles.getChildCount() - 1));
        assertTrue(main.isFinishing());
        assertEquals("", ToolFile.getString(MOBILE + "authorization"));
    }
}
