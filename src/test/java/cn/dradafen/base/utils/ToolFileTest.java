/*
 * Runs ToolFile's key-value settings and draft files inside MyApplication under Robolectric. In
 * the first test, the API addresses that MyApplication hands out follow stored keys: one global
 * key, and one prefixed by the stored user name. Writing sp_user_name therefore changes which
 * per-user keys are read. In the second test, text written with writeFile lives apart from the
 * settings store and can be deleted. It also shows that deleteFileOrDir removes a whole folder
 * tree.
 */
package cn.dradafen.base.utils;

import cn.dradafen.base.app.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ToolFileTest {

    @Test
    public void settingsKeepWhatWasPutAndGiveTheDefaultOtherwise() {
        MyApplication app = MyApplication.getInstance();
        // With nothing stored yet, getString gives an empty string rather than null.
        assertEquals("", ToolFile.getString("sp_user_name"));
        assertEquals("https://api.example/", app.getApi());
        ToolFile.putString("API3", "https://h.example/");
        ToolFile.putString("sp_user_name", "u1");
        // Per-user keys are the user name followed by a suffix, so u1 plus api becomes u1api.
        ToolFile.putString("u1api", "https://u1.example/");
        assertEquals("https://h.example/", app.getApi());
        assertEquals("https://u1.example/", app.getAPI2());
        ToolFile.putInt("u1hb", 1);
        ToolFile.putLong("u1timenet", 3000L);
        ToolFile.putBoolean("u1ispay", true);
        assertEquals(1, ToolFile.getInt("u1hb", 0));
        assertEquals(3000L, ToolFile.getLong("u1timenet", 2000L));
        assertTrue(ToolFile.getBoolean("u1ispay", false));
        // Nothing is stored under the u2 prefix, so the supplied default comes back.
        assertEquals(2000L, ToolFile.getLong("u2timenet", 2000L));
    }

    @Test
    public void draftFilesAreKeptApartFromSettings() throws Exception {
        ToolFile.writeFile("u1XS", "{\"orderno\":\"销售1\"}");
        assertEquals("{\"orderno\":\"销售1\"}", ToolFile.getRead("u1XS"));
        // The same name in the settings store stays empty, which shows that drafts and settings
        // are kept in separate places.
        assertEquals("", ToolFile.getString("u1XS"));
        ToolFile.delfile("u1XS");
        assertEquals("", ToolFile.getRead("u1XS"));
        // After deletion the one-argument getRead gives an empty string, and the two-argument form
        // gives the supplied default.
        assertEquals("none", ToolFile.getRead("u1XS", "none"));

        File dir = new File(MyApplication.getInstance().getCacheDir(), "a/b");
        assertTrue(dir.mkdirs());
        assertTrue(new File(dir, "c.txt").createNewFile());
        // Directory a still holds b/c.txt, so the removal has to be recursive for a to disappear.
        ToolFile.deleteFileOrDir(new File(MyApplication.getInstance().getCacheDir(), "a"));
        assertFalse(dir.getParentFile().exists());
    }
}
