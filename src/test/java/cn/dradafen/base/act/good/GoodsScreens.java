package cn.dradafen.base.act.good;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import cn.dradafen.base.StandIn;
import cn.dradafen.base.act.login.LoginActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.retrofit.ApiService;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.label.R;

import static cn.dradafen.base.StandIn.idle;
import static cn.dradafen.base.StandIn.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the goods jobs' tests share: a new company signed in on the phone or the pad, and moving between its screens. */
public final class GoodsScreens {
    /** The company's colour and size entries by name. */
    public static final Map<String, String> DICTS = new HashMap<>();

    private GoodsScreens() {
    }

    /** Starts the server, registers a company, signs in through the login screen; the screen it goes on to. */
    public static Intent signIn(String mobile, boolean pad) throws Exception {
        StandIn.register(StandIn.start(), mobile, "secret1", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(mobile);
        ((TextView) login.findViewById(R.id.et_pwd)).setText("secret1");
        ((CheckBox) login.findViewById(R.id.cb_hd)).setChecked(pad);
        login.findViewById(R.id.tv_login).performClick();
        return next(login);
    }

    public static ApiService api() {
        return RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2());
    }

    /** Keeps dictionary entries under a new group of the type (1 colours, 2 sizes). */
    public static void dict(int dtype, String group, String... names) {
        PicDictSave parent = api().ProDictSave(new PicDictSave(dtype, group, "00000000-0000-0000-0000-000000000000")).toBlocking().first().data;
        for (String name : names) {
            DICTS.put(name, api().ProDictSave(new PicDictSave(dtype, name, parent.getGuid())).toBlocking().first().data.getGuid());
        }
    }

    /** Brings the local database up to date, as the app does after a change. */
    public static void sync() throws Exception {
        waitFor(() -> ToolSql.getInstance().isComplete());
        ToolSql.getInstance().sql(1, null);
        waitFor(() -> ToolSql.getInstance().isComplete());
    }

    /** The screen that host started, not the system's permission prompt. */
    private static Intent next(Activity host) throws Exception {
        return waitFor(() -> {
            Intent in = shadowOf(host).getNextStartedActivity();
            return in != null && in.getComponent() == null ? null : in;
        });
    }

    /** Builds the screen that host started and lets the server's replies arrive. */
    public static ActivityController<? extends Activity> open(Activity host) throws Exception {
        Intent in = next(host);
        ActivityController<? extends Activity> a = Robolectric.buildActivity(Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class), in).setup();
        idle(30);
        return a;
    }

    /** Closes a screen that finished and hands its result back to the screen that started it. */
    public static void back(ActivityController<? extends Activity> screen, Activity to) throws Exception {
        Activity from = screen.get();
        assertTrue(from.isFinishing());
        screen.pause().stop().destroy();
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle(30);
    }

    public static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps a view as a finger would: the nearest of it and its parents that takes clicks. */
    public static void tap(View v) throws Exception {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle(5);
    }

    /** Picks one entry on the colour or size screen that the goods screen opens, and saves it. */
    public static void pick(Activity goods, int button, String name, int width) throws Exception {
        idle(2);
        goods.findViewById(button).performClick();
        ActivityController<? extends Activity> screen = open(goods);
        View root = screen.get().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, width, root.getMeasuredHeight());
        tap(withText(root, name));
        root.findViewById(R.id.ll_saveadd).performClick();
        idle(30);
        back(screen, goods);
    }
}
