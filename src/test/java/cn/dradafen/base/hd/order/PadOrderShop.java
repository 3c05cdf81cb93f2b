/*
 * Shared base for the pad's order tests. Before each test it registers a company, signs in through
 * the login screen with the pad box ticked, saves two goods and three clients through the API, and
 * only then builds the main screen. JUnit runs this class's @Before before a subclass's, so
 * subclasses can rely on main, ann and bea being set. open() builds whichever screen a host
 * started and records its controller in last. laidOut() forces a layout so that list rows exist
 * before they are read. AppServer is stopped after every test.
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
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import cn.dradafen.base.StandIn;
import cn.dradafen.base.act.login.LoginActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.retrofit.ApiService;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.label.R;
import server.AppServer;

import static cn.dradafen.base.StandIn.idle;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new company signed in on the pad against AppServer, with goods A001 (one variant, 20.00, cost 12.00) and B002
 * (two colours, two sizes, 50.00), members Ann and Bea and supplier Mill; and the steps its order tests take on screens.
 */
abstract class PadOrderShop {
    private static final String MOBILE = "13900000071";
    MainActivity main;
    /** Members Ann's and Bea's guids. */
    String ann, bea;
    /**
     * Controller of the screen open() built most recently. Tests use it to open what that screen
     * starts next, or to run it through pause, stop and destroy.
     */
    ActivityController<? extends Activity> last;

    @Before
    public void signIn() throws Exception {
        StandIn.register(StandIn.start(), MOBILE, "secret1", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(MOBILE);
        ((TextView) login.findViewById(R.id.et_pwd)).setText("secret1");
        ((CheckBox) login.findViewById(R.id.cb_hd)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        Intent next = StandIn.waitFor(() -> shadowOf(login).getNextStartedActivity());
        ApiService api = RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2());
        // Empty colour and size arrays give A001 a single variant. B002 gets 2 colours × 2 sizes.
        api.ProductSave(goods("A001", 20000, 12000, new String[0], new String[0])).toBlocking().first();
        api.ProductSave(goods("B002", 50000, 30000, new String[]{"Red", "Blue"}, new String[]{"S", "M"})).toBlocking().first();
        for (String name : new String[]{"Ann", "Bea", "Mill"}) {
            Customer client = new Customer();
            client.setName(name);
            // Mill is saved with client type 2, as the supplier. Ann and Bea are saved with type
            // 1.
            client.setClienttype(name.equals("Mill") ? 2 : 1);
            client.setLguid("00000000-0000-0000-0000-000000000000"); // no level, as the app's own add screen sends it
            String guid = api.ClientSave(client).toBlocking().first().data.getGuid();
            // Each pass sets only the field matching its own name and keeps the other. After the
            // loop, ann and bea hold their guids, and Mill's guid is not kept.
            ann = name.equals("Ann") ? guid : ann;
            bea = name.equals("Bea") ? guid : bea;
        }
        // Built only after the goods and clients exist, so its first load finds them.
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(30);
    }

    @After
    public void stop() {
        AppServer.stop();
    }

    /** A goods of that item number and prices, in the colours and sizes named (none: a single variant). */
    private static Goodsinfo goods(String itemno, int tprice, int cprice, String[] colors, String[] sizes) {
        Goodsinfo g = new Goodsinfo();
        g.setItemno(itemno);
        g.setName(itemno);
        g.setTprice(tprice);
        g.setCprice(cprice);
        // Every goods is saved with a package count of 1.
        g.setPackagecount(1);
        List<List<PicDictSave>> dicts = new ArrayList<>();
        // The outer loop runs twice, colours first and sizes second, so dicts.get(0) and
        // dicts.get(1) below are those lists.
        for (String[] names : new String[][]{colors, sizes}) {
            List<PicDictSave> list = new ArrayList<>();
            for (String n : names) {
                PicDictSave d = new PicDictSave();
                d.setName(n);
                // Each dictionary entry gets a new random guid on every call, so the two goods
                // never share entry guids.
                d.setGuid(UUID.randomUUID().toString());
                list.add(d);
            }
            dicts.add(list);
        }
        g.setColors(dicts.get(0));
        g.setSizes(dicts.get(1));
        return g;
    }

    /** Builds the screen that the host last started and lets the server's replies arrive. */
    Activity open(Activity host) throws Exception {
        // The loop that follows skips started intents that carry no component, so the first one
        // naming an activity class is built.
        Intent in = shadowOf(host).getNextStartedActivity();
        while (in.getComponent() == null) in = shadowOf(host).getNextStartedActivity();
        last = Robolectric.buildActivity(Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class), in).setup();
        idle(30);
        // The activity is returned, while last keeps its controller for later lifecycle steps.
        return last.get();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static View laidOut(View root, int id, int row) {
        ViewGroup rows = root.findViewById(id);
        // Measuring with unspecified specs and laying out at the pad's 1280×800 makes a list that
        // adds its rows during layout create them. Without this, getChildAt could return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1280, 800);
        return rows.getChildAt(row);
    }
}
