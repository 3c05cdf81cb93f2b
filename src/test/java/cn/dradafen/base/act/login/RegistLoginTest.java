/*
 * Robolectric tests of registration and login against a local server started in setup and stopped
 * in teardown. The first test walks the full sign-up, reading the verification code from standard
 * output, then logs in again from a fresh login screen; the second seeds saved credentials and
 * flags and checks the automatic login on a tablet-sized configuration; the third checks a refused
 * login. Started activities are awaited with `waitFor` rather than fixed idles.
 */
package cn.dradafen.base.act.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.dradafen.base.StandIn;
import cn.dradafen.base.act.main.MainActivity;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.label.R;
import server.AppServer;

import static cn.dradafen.base.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's registration and login screens against the stand-in server: register a company
 * with the code the server prints, sign in, and reach the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistLoginTest {
    /**
     * Shared by the first two tests, each of which registers it against a fresh server.
     */
    private static final String MOBILE = "13900000002";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /**
     * Returns the intent the activity started, once `waitFor` gets a non-null one.
     */
    private static Intent waitStarted(Activity activity) throws Exception {
        return waitFor(() -> shadowOf(activity).getNextStartedActivity());
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void registerThenSignInReachesMainScreen() throws Exception {
        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        start.findViewById(R.id.tv_regist).performClick();
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class, waitStarted(start)).setup().get();
        type(regist, R.id.tv_phone, MOBILE);
        // Standard output is swapped so the code the server prints can be read; autoflush makes
        // each print visible to toString at once.
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            regist.findViewById(R.id.tv_text).performClick();
            // The code line contains the phone number, so its appearance means the code has been
            // printed.
            waitFor(() -> out.toString().contains(MOBILE));
        } finally {
            // Restored in finally so a timeout does not leave standard output captured for later
            // tests.
            System.setOut(console);
        }
        // Captures the six digits after "<phone>: "; group 1 is the code typed below.
        Matcher code = Pattern.compile(MOBILE + ": (\\d{6})").matcher(out.toString());
        assertTrue(code.find());
        regist.findViewById(R.id.tv_hy).performClick();
        // Waits for the popup the tv_hy button shows before filling the form.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        type(regist, R.id.tv_code, code.group(1));
        type(regist, R.id.tv_cname, "Shop One");
        type(regist, R.id.tv_pwd, "secret1");
        // Ticks the check box; the looper is idled so the tick settles before registering.
        regist.findViewById(R.id.ll_check).performClick();
        ShadowLooper.idleMainLooper();
        regist.findViewById(R.id.tv_regist).performClick();
        // The login after registering goes on as the phone's login does: the phone's main screen.
        assertEquals(MainActivity.class.getName(), waitStarted(regist).getComponent().getClassName());
        // Registering stores 0 under the phone number plus "hb"; the default of 1 makes a missing
        // key fail this check.
        assertEquals(0, ToolFile.getInt(MOBILE + "hb", 1));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, MOBILE);
        type(login, R.id.et_pwd, "secret1");
        login.findViewById(R.id.tv_login).performClick();
        Intent main = waitStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Built only to show the main screen starts from the login's intent without throwing.
        Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    /** On a pad, the auto-login of a user whose pad box was left checked goes on to the pad's main screen. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void aPadsAutoLoginWithThePadBoxCheckedOpensThePadsMainScreen() throws Exception {
        // Registers through the API directly, skipping the sign-up screens.
        StandIn.register(RetrofitManager.getInstance().getApiService(), MOBILE, "secret1", "Shop One");
        ToolFile.putString("sp_user_name", MOBILE);
        ToolFile.putString("sp_user_psw", "secret1");
        // Credentials and flags under the keys the login screen reads at start; "hb" set to 1 is
        // the checked pad box.
        ToolFile.putString(MOBILE + "flag", "1");
        ToolFile.putInt(MOBILE + "hb", 1);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No click is made: the login screen starts the pad's main screen on its own.
        assertEquals(cn.dradafen.base.hd.main.MainActivity.class.getName(), waitStarted(login).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A number never registered against this server.
        type(login, R.id.et_phone, "13900000003");
        type(login, R.id.et_pwd, "nope");
        login.findViewById(R.id.tv_login).performClick();
        android.app.Dialog dialog = waitFor(org.robolectric.shadows.ShadowDialog::getLatestDialog);
        assertTrue(dialog.isShowing());
        // The refusal shows a dialog and starts no screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
