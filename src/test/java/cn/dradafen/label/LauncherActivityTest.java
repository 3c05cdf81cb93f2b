package cn.dradafen.label;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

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

    private Intent launch() {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksConsentThenOpensPhoneLogin() {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity activity = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getWindow().findViewById(R.id.tv_agree).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(cn.dradafen.base.act.login.LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ToolFile.getInt("isfirst", 0));
        Robolectric.buildActivity(cn.dradafen.base.act.login.LoginActivity.class, next).setup();
    }

    @Test
    public void padUserGoesToPadLogin() {
        ToolFile.putInt("isfirst", 1);
        ToolFile.putString("sp_user_name", "13800000000");
        ToolFile.putInt("13800000000hb", 1);
        Intent next = launch();
        assertEquals(cn.dradafen.base.hd.regist.LoginActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(cn.dradafen.base.hd.regist.LoginActivity.class, next).setup();
    }
}
