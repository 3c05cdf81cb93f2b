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

import java.util.concurrent.TimeUnit;

import cn.dradafen.base.StandIn;
import cn.dradafen.base.act.login.LoginActivity;
import cn.dradafen.base.act.main.CustomerActivity;
import cn.dradafen.base.act.main.MainActivity;
import cn.dradafen.base.act.order.AddGoodsActivity;
import cn.dradafen.base.act.order.SaleOrderActivity;
import cn.dradafen.base.act.template.TemplateInfoActivity;
import cn.dradafen.base.act.template.TemplateListActivity;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.retrofit.ApiService;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.label.R;
import server.AppServer;

import static cn.dradafen.base.StandIn.waitFor;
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
        api = StandIn.start();
        StandIn.register(api, MOBILE, "secret1", null);
        // setup() runs create, start and resume, so the login views exist before the test fills
        // them.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(MOBILE);
        ((TextView) login.findViewById(R.id.et_pwd)).setText("secret1");
        login.findViewById(R.id.tv_login).performClick();
        // The login click has already launched the main screen, so nothing more needs to run
        // before open waits for it.
        main = open(login, MainActivity.class, () -> { });
    }

    @After
    public void tearDown() {
        // Stops the server that StandIn.start launched in signIn.
        AppServer.stop();
    }

    /**
     * start must make host launch screen. waitFor polls getNextStartedActivity, which stays null
     * until then, and fails with a timeout after 300 rounds. The intent it returns is passed on,
     * so the new activity sees its extras.
     */
    private static <A extends Activity> A open(Activity host, Class<A> screen, Runnable start) throws Exception {
        start.run();
        return Robolectric.buildActivity(screen, waitFor(() -> shadowOf(host).getNextStartedActivity())).setup().get();
    }

    @Test
    public void theMainScreenOffersItsEightFeatures() {
        // The main screen's feature list is expected to have exactly eight entries.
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
        // The search is fired only after the local database has finished syncing.
        waitFor(() -> ToolSql.getInstance().isComplete());
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> found.getAdapter().getItemCount() > 1);
        // A RecyclerView makes its row views only during layout, which nothing runs here by
        // itself. Without measure and layout, getChildAt(0) would return null.
        found.measure(0, 0);
        found.layout(0, 0, 1000, 1000);
        found.getChildAt(0).performClick();
        // The row click has already launched the add screen, so the start step is empty.
        AddGoodsActivity add = open(sale, AddGoodsActivity.class, () -> { });
        ShadowLooper.idleMainLooper();
        View row = ((ViewGroup) add.findViewById(R.id.explv_in)).getChildAt(0);
        // The goods was saved with tprice 20000 and is expected to show as 20.00, that is the
        // stored value divided by 1000 with two decimals.
        assertEquals("20.00", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void aNewLabelTemplateDrawsItsCanvasAndAsksForItsSize() throws Exception {
        TemplateListActivity templates = open(main, TemplateListActivity.class, () -> TemplateListActivity.start(main));
        waitFor(() -> ((RecyclerView) templates.findViewById(R.id.lv_main)).getAdapter().getItemCount() > 0);
        TemplateInfoActivity editor = open(templates, TemplateInfoActivity.class, () -> TemplateInfoActivity.start(templates, "", 0));
        // Runs 200 ms of the main looper's clock so the size dialog is showing before it is read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("40", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cet_width)).getText().toString());
        // The canvas container is expected to hold exactly one child.
        assertEquals(1, ((ViewGroup) editor.findViewById(R.id.ll_canvas)).getChildCount());
    }
}
