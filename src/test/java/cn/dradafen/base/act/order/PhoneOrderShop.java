/*
 * Shared set-up for phone order tests. Each test registers MOBILE through StandIn, signs in by
 * typing into the login screen and clicking, builds the MainActivity that login started, then
 * saves one goods item through api. Subclasses work on main and api with the helpers open, text
 * and client, and AppServer is stopped after every test.
 */
package cn.dradafen.base.act.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import cn.dradafen.base.StandIn;
import cn.dradafen.base.act.login.LoginActivity;
import cn.dradafen.base.act.main.MainActivity;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.retrofit.ApiService;
import cn.dradafen.label.R;
import server.AppServer;

import static cn.dradafen.base.StandIn.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** A new company signed in on the phone against AppServer, with goods A100 (20.00, cost 12.00); the waits its order tests use. */
abstract class PhoneOrderShop {
    private static final String MOBILE = "13900000072";
    MainActivity main;
    ApiService api;

    @Before
    public void signIn() throws Exception {
        api = StandIn.start();
        StandIn.register(api, MOBILE, "secret1", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(MOBILE);
        ((TextView) login.findViewById(R.id.et_pwd)).setText("secret1");
        login.findViewById(R.id.tv_login).performClick();
        // The login click has already started MainActivity, so the start step is a no-op and open
        // just waits for that intent and builds the screen.
        main = open(login, MainActivity.class, () -> { });
        Goodsinfo goods = new Goodsinfo();
        goods.setItemno("A100");
        goods.setName("Shirt");
        // Prices go to the server in thousandths: 20000 is 20.00, and the 12000 below is 12.00.
        goods.setTprice(20000);
        goods.setCprice(12000);
        goods.setPackagecount(1);
        api.Save_V2(goods).toBlocking().first();
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /**
     * Runs start, waits until host has recorded a started activity, then builds screen from that
     * intent; the intent's target is not checked against screen.
     */
    static <A extends Activity> A open(Activity host, Class<A> screen, Runnable start) throws Exception {
        start.run();
        Intent in = waitFor(() -> shadowOf(host).getNextStartedActivity());
        return Robolectric.buildActivity(screen, in).setup().get();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    Customer client(String name, int type) {
        Customer c = new Customer();
        c.setName(name);
        c.setClienttype(type);
        // Returns the customer the server sends back after saving, not c itself.
        return api.ClientSave(c).toBlocking().first().data;
    }
}
