package server;

import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolPermisstionsUtils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static server.AppServerTest.call;

/** A user's rights come with the local database's sync and decide what the screens allow. */
@RunWith(RobolectricTestRunner.class)
public class RightsSyncTest {
    private final AppServerTest server = new AppServerTest();

    @After
    public void tearDown() {
        server.tearDown();
    }

    @Test
    public void theOwnerHoldsEveryRightButTheRestrictingOnesOnceSynced() throws Exception {
        server.setUp();
        server.signIn();
        ToolFile.putString("sp_user_name", AppServerTest.MOBILE);
        ToolPermisstionsUtils rights = ToolPermisstionsUtils.getInstance();
        assertFalse(rights.getPermissions("sellorder_save"));
        SQLiteDatabase db = MyApplication.getInstance().getDb();
        for (String statement : call(server.api.SyncDataSQL(null, null, null)).data) {
            db.execSQL(statement);
        }
        assertTrue(rights.getPermissions("sellorder_save"));
        assertTrue(rights.getPermissions("Report_Store"));
        assertFalse(rights.getPermissions("sellorder_cannoteditprice"));
    }
}
