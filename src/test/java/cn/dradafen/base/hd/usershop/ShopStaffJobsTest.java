/*
 * Drives the pad's settings, shop, staff, role and goods-sync screens through their views as the
 * owner signed in by PadSession, then checks what the server and the pad's local tools hold
 * afterwards. A test starts a screen from main, builds it with open(), taps through click(), and
 * passes a finished screen's result back with answer(), while api calls blocked to completion read
 * the server's state directly. Some tests stop AppServer before opening a screen, so its load
 * calls get no reply and the test checks only that taps neither throw nor start another screen.
 * All tests run in a landscape 1280 by 800 configuration.
 */
package cn.dradafen.base.hd.usershop;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.dradafen.base.hd.setting.SettingActivity;
import cn.dradafen.base.hd.setting.SystemActivity;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolPermisstionsUtils;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;
import server.AppServer;

import static cn.dradafen.base.StandIn.idle;
import static cn.dradafen.base.StandIn.issued;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The pad's company, shop, staff and settings jobs against the stand-in server, signed in as the company's owner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class ShopStaffJobsTest extends PadSession {
    /**
     * The clerk's mobile; its last four digits become the first password the clerk signs in with.
     */
    private static final String CLERK = "13900000052";

    /** The row of the settings screen named name. */
    private static View setting(Activity sys, String name) {
        // Walks the children of ll_add and returns the first whose tv_name text equals name
        // exactly; throwing when nothing matches makes a renamed label fail the test instead of
        // returning null.
        ViewGroup rows = sys.findViewById(R.id.ll_add);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView n = rows.getChildAt(i).findViewById(R.id.tv_name); // separators have none
            if (n != null && name.contentEquals(n.getText())) return rows.getChildAt(i);
        }
        throw new AssertionError("no setting " + name);
    }

    @Test
    public void companyInfoEditedIsSavedAndShownOnTheSettingsScreen() throws Exception {
        SettingActivity.start(main);
        Activity set = open();
        // Compared as exact text, so the assertion depends on the version number the app shows.
        assertEquals("版本号 1.0.26", view(set, R.id.tv_version).getText().toString());
        click(set, R.id.ll_info);
        Activity edit = open();
        assertEquals("Pad Shop", view(edit, R.id.tv_name).getText().toString());
        view(edit, R.id.tv_name).setText("North Trading");
        view(edit, R.id.tv_address2).setText("8 Mill Road");
        // The address is expected on the server after this tap; idle(20) gives the save reply time
        // to arrive before the server is queried.
        click(edit, R.id.tv_addpic);
        idle(20);
        assertEquals("8 Mill Road", api.CompanyInfo().toBlocking().first().data.getAddress());
        // Without handing edit's result back, set keeps showing the old company name in tv_cname.
        answer(set, edit);
        assertEquals("North Trading", view(set, R.id.tv_cname).getText().toString());
    }

    @Test
    public void addingAShopOnAnUnpaidAccountAsksToOpenTheService() throws Exception {
        ShopActivity.start(main);
        Activity shops = open();
        // Registration gives the company one shop, shown as row 0 under the company's name.
        assertEquals("Pad Shop", text(row(shops, R.id.rl_list, 0), R.id.tv_name));
        click(shops, R.id.tv_right_btn);
        assertTrue(dialogText().contains("开通相关的功能"));
        // No screen was started, so the add is stopped at the dialog before any activity is
        // launched.
        assertNull(started(shops));
    }

    /** The shop editor tapped while its shop can't come (the server gone): no tap fails. */
    @Test
    public void aShopEditorTappedBeforeItsShopComesDoesNotFail() throws Exception {
        AppServer.stop();
        // The shop guid is read from ToolFile under the owner's mobile followed by "sguid", a
        // value the sign-in in the setup is expected to have stored.
        ShopAddActivity.start(main, ToolFile.getString(OWNER + "sguid"));
        Activity edit = open();
        click(edit, R.id.tv_shop_managename);
        click(edit, R.id.tv_print);
        click(edit, R.id.ll_save);
        assertNull(started(edit));
        assertFalse(edit.isFinishing());
    }

    /** The staff editor tapped while its employee can't come (the server gone): no tap fails. */
    @Test
    public void aStaffEditorTappedBeforeItsEmployeeComesDoesNotFail() throws Exception {
        AppServer.stop();
        EmployeeAddActivity.start(main, CLERK);
        Activity edit = open();
        click(edit, R.id.tv_user_shop);
        click(edit, R.id.ll_del);
        assertNull(started(edit));
    }

    @Test
    public void staffAddedWithRightsAndTheCodeSentSignsInAndIsHeldToThem() throws Exception {
        UserActivity.start(main);
        Activity users = open();
        click(users, R.id.tv_right_btn);
        Activity add = open();
        view(add, R.id.met_user_name).setText("Clerk");
        view(add, R.id.met_user_mobile).setText(CLERK);
        // issued() returns the code the server sends to CLERK while the lambda taps bt_get.
        String code = issued(CLERK, () -> {
            click(add, R.id.bt_get);
            idle(20);
            return null;
        });
        view(add, R.id.met_user_icode).setText(code.equals("000000") ? "111111" : "000000"); // not the code sent
        click(add, R.id.tv_role_group);
        Activity rights = open();
        row(rights, R.id.lv_left, 0).findViewById(R.id.iv_check).performClick(); // the 会员 group
        click(rights, R.id.ll_bottom);
        answer(add, rights);
        // This save carries a wrong code, so the server refuses it and the add screen stays open;
        // the second save uses the real code and succeeds.
        click(add, R.id.ll_save);
        idle(20);
        assertTrue(dialogText().contains("验证码不正确"));
        assertFalse(add.isFinishing());
        view(add, R.id.met_user_icode).setText(code);
        click(add, R.id.ll_save);
        idle(20);
        answer(users, add);
        // The owner stays as row 0, so the new clerk appears as row 1.
        assertEquals("Clerk", text(row(users, R.id.rl_list, 1), R.id.tv_name));

        SettingActivity.start(main);
        // Exiting from settings ends the owner's session so signIn can log the clerk in on the
        // same pad.
        click(open(), R.id.ll_exit);
        signIn(CLERK, CLERK.substring(7)); // the add screen's first password: the mobile's last four
        // The clerk holds only the rights of the one group ticked, so customer viewing and editing
        // pass, user_view fails, and the company info tap is refused with a 没有权限 dialog.
        assertTrue(ToolString.getInstance().rolestring().contains("customer_view"));
        assertTrue(ToolPermisstionsUtils.getInstance().getPermissions("customer_edit"));
        assertFalse(ToolPermisstionsUtils.getInstance().getPermissions("user_view"));
        SettingActivity.start(main);
        Activity set = open();
        click(set, R.id.ll_info);
        assertTrue(dialogText().contains("没有权限"));
        assertNull(started(set));
    }

    @Test
    public void roleEditedIsKeptAsTheSameRole() throws Exception {
        // Started with id 0 the editor creates a role; the second start passes the id read back
        // from the server so the same role is edited.
        RoleInfoActivity.start(main, 0, 1);
        Activity role = open();
        view(role, R.id.met_role_name).setText("Cashier");
        row(role, R.id.lv_left, 3).findViewById(R.id.iv_check).performClick(); // the 销售单 group
        click(role, R.id.ll_bottom);
        idle(20);
        last.pause().stop().destroy();
        int id = api.RoleGroupList().toBlocking().first().data.get(0).getId();
        RoleInfoActivity.start(main, id, 1);
        Activity edit = open();
        view(edit, R.id.met_role_name).setText("Head Cashier");
        click(edit, R.id.ll_bottom);
        idle(20);
        // One role after both saves shows the edit replaced the name instead of adding a second
        // role, and the 销售单 group at index 3 still has its second right set.
        assertEquals(1, api.RoleGroupList().toBlocking().first().data.size());
        assertEquals("Head Cashier", api.RoleGroupList().toBlocking().first().data.get(0).getName());
        assertTrue(api.RoleGroupInfo(id + "").toBlocking().first().data.getGroups().get(3).getRights().get(1).isRight());
    }

    @Test
    public void settingsChangedAreKeptOnTheServerAndOnThePad() throws Exception {
        SettingActivity.start(main);
        Activity set = open();
        click(set, R.id.ll_sys);
        Activity sys = open();
        setting(sys, "显示历史价格").performClick();
        idle(20);
        assertTrue(dialogText().contains("设置成功"));
        setting(sys, "金额小数位").findViewById(R.id.tv_select).performClick();
        Activity pick = open();
        row(pick, R.id.rl_list, 0).findViewById(R.id.rl_item).performClick(); // "0" places
        click(pick, R.id.tv_save_end);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        answer(sys, pick);
        click(sys, R.id.ll_back);
        idle(30);
        // ToolString is initialised again before reading, and a fresh SystemActivity is built
        // below, so both checks see what the save left rather than what the open screens held.
        ToolString.getInstance().init();
        assertEquals(1, ToolString.getInstance().printPrice());
        assertEquals(0, ToolString.getInstance().newScale());
        View history = setting(Robolectric.buildActivity(SystemActivity.class).setup().get(), "显示历史价格");
        assertTrue(((CompoundButton) history.findViewById(R.id.toggle_select)).isChecked());

        click(set, R.id.ll_printset);
        click(open(), R.id.ll_type);
        Activity mine = open();
        click(mine, R.id.tv_sale1); // 销售单: 立即打印
        click(mine, R.id.tv_saveend);
        idle(20);
        // Tapping tv_sale1 then saving is expected to set the sale order's immediate print to 1 on
        // the server and in ToolString.printorder.
        assertEquals(1, api.PrintConfigList().toBlocking().first().data.getImmeconfig().getSaleorder());
        ToolString.getInstance().init();
        assertEquals(1, ToolString.getInstance().printorder());
    }

    @Test
    public void aWholeNumberSettingConfirmedEmptyKeepsItsValue() throws Exception {
        SettingActivity.start(main);
        click(open(), R.id.ll_sys);
        Activity sys = open();
        setting(sys, "包装数").findViewById(R.id.tv_select).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_dialog_remark)).setText("");
        input.findViewById(R.id.btn_remark_dialog_sure).performClick();
        idle(20);
        // The expected "1" is the value the row held before the empty input was confirmed.
        assertEquals("1", ((TextView) setting(sys, "包装数").findViewById(R.id.tv_select)).getText().toString());
    }

    /** The goods-sync list searched and left before its search runs: nothing is asked of the closed screen, nothing fails. */
    @Test
    public void theGoodsSyncListLeftWhileASearchWaitsShowsNoFailure() throws Exception {
        SettingActivity.start(main);
        click(open(), R.id.ll_sxy);
        Activity links = open();
        // Counting toasts before the search means only toasts raised after the screen closes
        // change the total.
        int toasts = ShadowToast.shownToastCount();
        view(links, R.id.cet_search).setText("Upstream");
        click(links, R.id.ll_back);
        // Destroying the screen before idling lets any waiting search reply run against a
        // destroyed activity; an unchanged toast count means it showed nothing.
        last.pause().stop().destroy();
        idle(30);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
