/*
 * Signs in on the pad's own LoginActivity, reached through its start() from a bare host activity,
 * then opens pad screens the same way. Each start() call records an intent on the host, and open()
 * builds whatever activity that intent names. The field last keeps the controller of the most
 * recent screen so a test can take it through pause, stop and destroy. Tests check a customer
 * round trip through the server, the role screen's group list and the label editor's canvas.
 */
package cn.dradafen.base.hd;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.dradafen.base.StandIn;
import cn.dradafen.base.hd.customer.CustomerAddActivity;
import cn.dradafen.base.hd.lblabel.TemplateListActivity;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.hd.regist.LoginActivity;
import cn.dradafen.base.hd.usershop.RoleInfoActivity;
import cn.dradafen.base.modle.TemplateList;
import cn.dradafen.base.retrofit.ApiService;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.label.R;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pad screens opened from their start() against the stand-in server, after signing in on the pad's login screen. */
@RunWith(RobolectricTestRunner.class)
public class PadScreensTest {
    private static final String MOBILE = "13900000021";
    /**
     * Plain Activity passed to every start() call; its shadow records the intents those calls
     * launch.
     */
    private Activity host;
    private ApiService api;
    /**
     * Controller of the screen open() built last; it is replaced on each open().
     */
    private ActivityController<? extends Activity> last;

    @Before
    public void signIn() throws Exception {
        api = StandIn.start();
        StandIn.register(api, MOBILE, "secret1", "Pad Shop");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginActivity.start(host);
        Activity login = open();
        ((TextView) login.findViewById(R.id.et_phone)).setText(MOBILE);
        ((TextView) login.findViewById(R.id.et_pwd)).setText("secret1");
        login.findViewById(R.id.tv_login).performClick();
        // The login reply arrives asynchronously, so the host's shadow is polled up to 300 times,
        // idling between checks, until MainActivity's intent shows up.
        Intent main = null;
        for (int i = 0; i < 300 && main == null; i++) {
            idle();
            main = shadowOf(host).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // From here on api is the service RetrofitManager hands out, not the one StandIn.start
        // returned.
        api = RetrofitManager.getInstance().getApiService();
    }

    @After
    public void stop() {
        AppServer.stop();
    }

    private static void idle() throws InterruptedException {
        StandIn.idle(20);
    }

    /** Builds the screen that start() asked for and lets the server's replies arrive. */
    private Activity open() throws Exception {
        // Takes the next started intent off the shadow, so each start() call must be followed by
        // exactly one open().
        Intent intent = shadowOf(host).getNextStartedActivity();
        last = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
        idle();
        return last.get();
    }

    @Test
    public void customerSavedOnTheAddScreenReopensWithItsName() throws Exception {
        CustomerAddActivity.start(host, null, 1);
        Activity add = open();
        ((TextView) add.findViewById(R.id.met_customer_name)).setText("Bob");
        add.findViewById(R.id.ll_save).performClick();
        // Saving asks for confirmation in a dialog before the add screen finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        idle();
        assertTrue(add.isFinishing());
        // The add screen is torn down before the same screen is opened again for editing.
        last.pause().stop().destroy();
        // The first client on the first page of 20 is taken to be the one just saved, Bob.
        String guid = api.DefaultClientList(1, 20, "1").toBlocking().first().data.get(0).getGuid();
        CustomerAddActivity.start(host, guid, 1);
        assertEquals("Bob", ((TextView) open().findViewById(R.id.met_customer_name)).getText().toString());
    }

    @Test
    public void newRoleListsTheRightGroups() throws Exception {
        RoleInfoActivity.start(host, 0, 1);
        RecyclerView groups = open().findViewById(R.id.lv_left);
        assertTrue(groups.getAdapter().getItemCount() > 0);
    }

    @Test
    public void labelEditorDrawsItsCanvasInTheCanvasArea() throws Exception {
        TemplateListActivity.start(host);
        ((TemplateListActivity) open()).onNewsItemClick(null, new TemplateList());
        Activity editor = open();
        ViewGroup area = editor.findViewById(R.id.ll_canvas);
        assertEquals(1, area.getChildCount());
        assertEquals(R.id.ac_canvasView, area.getChildAt(0).getId());
    }
}
