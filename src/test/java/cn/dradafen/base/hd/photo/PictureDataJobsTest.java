package cn.dradafen.base.hd.photo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.dradafen.base.act.login.LoginActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.hd.setting.DataInitActivity;
import cn.dradafen.base.modle.Company;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.retrofit.ApiService;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.label.R;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods pictures, sharing an order, and clearing the data then syncing the local database again, on the pad. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class PictureDataJobsTest {
    private static final String MOBILE = "13900000071";
    private MainActivity main;
    private ApiService api;

    @Before
    public void signIn() throws Exception {
        ToolFile.putString("API3", "http://127.0.0.1:" + AppServer.start(0) + "/");
        ToolFile.putInt("isfirst", 1);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD, "com.example.ime/.Ime");
        RetrofitManager.getInstance().setApiService();
        ApiService first = RetrofitManager.getInstance().getApiService();
        Company company = new Company();
        company.setMobile(MOBILE);
        company.setPwd("secret1");
        company.setIcode(issued(() -> first.GetIdentityCode(MOBILE).toBlocking().first()));
        first.CreateCompany(company).toBlocking().first();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(MOBILE);
        ((TextView) login.findViewById(R.id.et_pwd)).setText("secret1");
        ((CheckBox) login.findViewById(R.id.cb_hd)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++, idle(1)) next = shadowOf(login).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(30);
        api = RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2());
    }

    @After
    public void stop() {
        AppServer.stop();
    }

    private static String issued(Callable<?> send) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        send.call();
        System.setOut(console);
        Matcher code = Pattern.compile(MOBILE + ": (\\d{6})").matcher(out.toString());
        assertTrue(code.find());
        return code.group(1);
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++, Thread.sleep(10)) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    private void sync() throws Exception {
        for (int i = 0; i < 300 && !ToolSql.getInstance().isComplete(); i++) idle(1);
        ToolSql.getInstance().sql(1, null);
        idle(5);
        for (int i = 0; i < 300 && !ToolSql.getInstance().isComplete(); i++) idle(1);
    }

    private Goodsinfo goods(String guid, String itemno) {
        Goodsinfo g = new Goodsinfo();
        g.setGuid(guid);
        g.setItemno(itemno);
        g.setName(itemno);
        g.setTprice(1000);
        api.ProductSave(g).toBlocking().first();
        return g;
    }

    @Test
    public void dataInitClearsTheGoodsAndTheLocalDatabaseFollows() throws Exception {
        goods("6b0e2c1a-0000-4000-8000-000000000071", "P1");
        Customer c = new Customer();
        c.setGuid("6b0e2c1a-0000-4000-8000-0000000000c1");
        c.setName("Amy");
        c.setClienttype(1);
        api.ClientSave(c).toBlocking().first();
        sync();
        assertEquals(1, MyApplication.getInstance().getDaoSession().getGoodsinfoDao().queryBuilder().list().size());
        DataInitActivity.start(main);
        Intent in = shadowOf(main).getNextStartedActivity();
        Activity init = Robolectric.buildActivity(DataInitActivity.class, in).setup().get();
        init.findViewById(R.id.lliv_clearproduct).performClick();
        idle(1);
        String[] code = new String[1];
        code[0] = issued(() -> { init.findViewById(R.id.ll_save).performClick(); idle(40); return null; });
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_dialog)).setText(code[0]);
        d.findViewById(R.id.tv_sure).performClick();
        idle(40);
        assertTrue(init.isFinishing());
        sync();
        assertEquals(0, MyApplication.getInstance().getDaoSession().getGoodsinfoDao().queryBuilder().list().size());
        assertEquals(1, MyApplication.getInstance().getDaoSession().getCustomerDao().queryBuilder().list().size());
    }
}
