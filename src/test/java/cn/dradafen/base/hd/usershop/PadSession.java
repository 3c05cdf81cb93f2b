package cn.dradafen.base.hd.usershop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.dradafen.base.StandIn;
import cn.dradafen.base.act.login.LoginActivity;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.retrofit.ApiService;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.label.R;
import server.AppServer;

import static cn.dradafen.base.StandIn.idle;
import static org.robolectric.Shadows.shadowOf;

/** A company registered on the stand-in server, its owner signed in on the pad, and the steps a user takes on its screens. */
abstract class PadSession {
    static final String OWNER = "13900000051";
    MainActivity main;
    ApiService api;
    ActivityController<? extends Activity> last;

    @Before
    public void signInAsOwner() throws Exception {
        api = StandIn.start();
        StandIn.register(api, OWNER, "secret1", "Pad Shop");
        signIn(OWNER, "secret1");
    }

    @After
    public void stop() { AppServer.stop(); }

    /** Signs in on the pad's side of the login screen; main is then the pad's main screen. */
    void signIn(String mobile, String pwd) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        view(login, R.id.et_phone).setText(mobile);
        view(login, R.id.et_pwd).setText(pwd);
        ((CheckBox) login.findViewById(R.id.cb_hd)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        StandIn.waitFor(() -> MainActivity.class.getName().equals(started(login)));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(40);
        while (started(main) != null) shadowOf(main).getNextStartedActivityForResult(); // what the sign-in started
        api = RetrofitManager.getInstance().getApiService();
    }

    static String started(Activity a) {
        Intent in = shadowOf(a).getNextStartedActivity();
        return in == null ? null : in.getComponent() == null ? "" : in.getComponent().getClassName();
    }

    /** Builds the screen that was asked for next and lets the server's replies arrive. */
    Activity open() throws Exception {
        Intent in = shadowOf(main).getNextStartedActivity();
        last = Robolectric.buildActivity(Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class), in).setup();
        idle(30);
        return last.get();
    }

    /** Hands what the finished screen answered back to the screen that started it. */
    static void answer(Activity from, Activity done) throws Exception {
        ShadowActivity.IntentForResult sent = shadowOf(from).getNextStartedActivityForResult();
        while (!sent.intent.getComponent().getClassName().equals(done.getClass().getName())) {
            sent = shadowOf(from).getNextStartedActivityForResult();
        }
        shadowOf(from).receiveResult(sent.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle(30);
    }

    static void click(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        idle(3); // lets the click guard open again
    }

    static TextView view(Activity a, int id) { return a.findViewById(id); }
    static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? text(d.getWindow().getDecorView(), R.id.tv_dialog_title) : "";
    }

    static View row(Activity a, int list, int at) {
        RecyclerView rows = a.findViewById(list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1200, 4000);
        return rows.getChildAt(at);
    }
}
