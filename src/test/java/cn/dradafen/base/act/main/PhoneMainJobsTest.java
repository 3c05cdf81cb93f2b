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
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.dradafen.base.act.login.LoginActivity;
import cn.dradafen.base.modle.Company;
import cn.dradafen.base.retrofit.ApiService;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.label.R;
import server.AppServer;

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
        ToolFile.putString("API3", "http://127.0.0.1:" + AppServer.start(0) + "/");
        ToolFile.putInt("isfirst", 1);
        RetrofitManager.getInstance().setApiService();
        ApiService api = RetrofitManager.getInstance().getApiService();
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        api.GetIdentityCode(MOBILE).toBlocking().first();
        System.setOut(console);
        Matcher code = Pattern.compile(MOBILE + ": (\\d{6})").matcher(out.toString());
        assertTrue(code.find());
        Company company = new Company();
        company.setMobile(MOBILE);
        company.setPwd("secret1");
        company.setIcode(code.group(1));
        api.CreateCompany(company).toBlocking().first();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(MOBILE);
        ((TextView) login.findViewById(R.id.et_pwd)).setText("secret1");
        login.findViewById(R.id.tv_login).performClick();
        Intent next = null;
        for (int i = 0; i < 300 && (next = shadowOf(login).getNextStartedActivity()) == null; i++, idle(1)) {
        }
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

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++, Thread.sleep(10)) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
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
    public void exitSignsOutToTheLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), tap(tiles.getChildCount() - 1));
        assertTrue(main.isFinishing());
        assertEquals("", ToolFile.getString(MOBILE + "authorization"));
    }
}
