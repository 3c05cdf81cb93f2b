/*
 * Drives the app's start with the application class from the manifest, since the class sets no
 * @Config application. On a first start a consent dialog appears. Agreeing stores isfirst as 1 and
 * opens the phone LoginActivity, whose two links open ProtocolActivity pages read from assets. A
 * boot broadcast on a large landscape screen is expected to start LauncherActivity in a new task.
 * A stored user with its hb flag set goes to the pad login.
 */
package cn.dradafen.label;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import cn.dradafen.base.act.regist.ProtocolActivity;
import cn.dradafen.base.utils.ToolFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start as its host runs it: LauncherActivity under MyApplication, on to a login
 * screen. Run alone with: mvn -B test -Dtest=LauncherActivityTest
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * The launcher is set up, and then one second of main-looper time runs so delayed navigation
     * can fire. The Intent it started is returned, or null if it started none.
     */
    private Intent launch() {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    /** The page that the link on the login screen opens, as the app reads it from its assets. */
    private static String page(Activity login, int link) throws Exception {
        login.findViewById(link).performClick();
        // ProtocolActivity is built from the started Intent, and the WebView shadow reports the
        // URL it last loaded.
        Activity page = Robolectric.buildActivity(ProtocolActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // Removing the asset URL prefix leaves a path for AssetManager. Scanner with the \A
        // delimiter reads the whole stream as one token.
        try (InputStream in = page.getAssets().open(url.replace("file:///android_asset/", ""))) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void firstStartAsksConsentThenOpensPhoneLogin() throws Exception {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity activity = controller.get();
        // With nothing stored, the consent dialog is expected to be showing right after setup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getWindow().findViewById(R.id.tv_agree).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(cn.dradafen.base.act.login.LoginActivity.class.getName(), next.getComponent().getClassName());
        // Agreeing stores isfirst as 1, the same value the last test presets.
        assertEquals(1, ToolFile.getInt("isfirst", 0));
        Activity login = Robolectric.buildActivity(cn.dradafen.base.act.login.LoginActivity.class, next).setup().get();
        assertTrue(page(login, R.id.tv_xieyi).contains("<title>用户协议</title>"));
        assertTrue(page(login, R.id.tv_ys).contains("<title>隐私政策</title>"));
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void padBootStartsTheLauncherInANewTask() {
        // The qualifiers give a 1280dp-wide landscape screen. The boot broadcast reaches the
        // receivers the app declares, and the shadow application records the activity they start.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        // The start comes from outside an activity, so FLAG_ACTIVITY_NEW_TASK must be set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void padUserGoesToPadLogin() {
        // Presets consent given, a stored user name, and that user's prefixed hb flag set to 1.
        ToolFile.putInt("isfirst", 1);
        ToolFile.putString("sp_user_name", "13800000000");
        ToolFile.putInt("13800000000hb", 1);
        Intent next = launch();
        assertEquals(cn.dradafen.base.hd.regist.LoginActivity.class.getName(), next.getComponent().getClassName());
        // The pad login is set up as well, so its creation must succeed with these settings.
        Robolectric.buildActivity(cn.dradafen.base.hd.regist.LoginActivity.class, next).setup();
    }
}
