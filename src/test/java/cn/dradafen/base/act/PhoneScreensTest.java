package cn.dradafen.base.act;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.dradafen.base.act.login.LoginActivity;
import cn.dradafen.base.act.main.CustomerActivity;
import cn.dradafen.base.act.main.MainActivity;
import cn.dradafen.base.act.order.AddGoodsActivity;
import cn.dradafen.base.act.order.SaleOrderActivity;
import cn.dradafen.base.act.template.TemplateInfoActivity;
import cn.dradafen.base.act.template.TemplateListActivity;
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
import static org.robolectric.Shadows.shadowOf;

/** Phone screens opened from their start, signed in through the login screen of a new company. */
@RunWith(RobolectricTestRunner.class)
public class PhoneScreensTest {
    private static final String MOBILE = "13900000005";
    private MainActivity main;
    private ApiService api;

    @Before
    public void signIn() throws Exception {
        ToolFile.putString("API3", "http://127.0.0.1:" + AppServer.start(0) + "/");
        ToolFile.putInt("isfirst", 1);
        RetrofitManager.getInstance().setApiService();
        api = RetrofitManager.getInstance().getApiService();
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        api.GetIdentityCode(MOBILE).toBlocking().first();
        System.setOut(console);
        Matcher code = Pattern.compile(MOBILE + ": (\\d{6})").matcher(out.toString());
        code.find();
        Company company = new Company();
        company.setMobile(MOBILE);
        company.setPwd("secret1");
        company.setIcode(code.group(1));
        api.CreateCompany(company).toBlocking().first();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(MOBILE);
        ((TextView) login.findViewById(R.id.et_pwd)).setText("secret1");
        login.findViewById(R.id.tv_login).performClick();
        main = open(login, MainActivity.class, () -> { });
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    private static <T> T waitFor(Callable<T> what) throws Exception {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            T t = what.call();
            if (t != null && !Boolean.FALSE.equals(t)) return t;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private static <A extends Activity> A open(Activity host, Class<A> screen, Runnable start) throws Exception {
        start.run();
        return Robolectric.buildActivity(screen, waitFor(() -> shadowOf(host).getNextStartedActivity())).setup().get();
    }

    @Test
    public void theMainScreenOffersItsEightFeatures() {
        assertEquals(8, ((RecyclerView) main.findViewById(R.id.rl_show)).getAdapter().getItemCount());
    }

    @Test
    public void aGoodsPickedForASaleIsPricedAtItsSalePrice() throws Exception {
        Goodsinfo goods = new Goodsinfo();
        goods.setItemno("A100");
        goods.setTprice(20000);
        api.Save_V2(goods).toBlocking().first();
        Customer ann = new Customer();
        ann.setName("Ann");
        ann.setClienttype(1);
        Customer saved = api.ClientSave(ann).toBlocking().first().data;
        CustomerActivity customers = open(main, CustomerActivity.class, () -> CustomerActivity.start(main, 1));
        SaleOrderActivity sale = open(customers, SaleOrderActivity.class, () -> SaleOrderActivity.start(customers, 1, saved));
        EditText search = sale.findViewById(R.id.cet_add_goods);
        search.setText("A100");
        RecyclerView found = sale.findViewById(R.id.lvis_goods);
        waitFor(() -> ToolSql.getInstance().isComplete());
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> found.getAdapter().getItemCount() > 1);
        found.measure(0, 0);
        found.layout(0, 0, 1000, 1000);
        found.getChildAt(0).performClick();
        AddGoodsActivity add = open(sale, AddGoodsActivity.class, () -> { });
        ShadowLooper.idleMainLooper();
        View row = ((ViewGroup) add.findViewById(R.id.explv_in)).getChildAt(0);
        assertEquals("20.00", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void aNewLabelTemplateDrawsItsCanvasAndAsksForItsSize() throws Exception {
        TemplateListActivity templates = open(main, TemplateListActivity.class, () -> TemplateListActivity.start(main));
        waitFor(() -> ((RecyclerView) templates.findViewById(R.id.lv_main)).getAdapter().getItemCount() > 0);
        TemplateInfoActivity editor = open(templates, TemplateInfoActivity.class, () -> TemplateInfoActivity.start(templates, "", 0));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("40", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cet_width)).getText().toString());
        assertEquals(1, ((ViewGroup) editor.findViewById(R.id.ll_canvas)).getChildCount());
    }
}
