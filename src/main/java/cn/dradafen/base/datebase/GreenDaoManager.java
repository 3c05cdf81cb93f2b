package cn.dradafen.base.datebase;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.modle.DaoMaster;
import cn.dradafen.base.modle.DaoSession;

/**
 * The logged-in user's database, files/ls/&lt;user&gt;sykj2.db (the file the login drops on codes
 * 1004/1005/1107), with one DaoSession on it.
 */
public class GreenDaoManager {
    private final DaoMaster.OpenHelper helper;
    private final DaoSession session;

    public GreenDaoManager() {
        MyApplication app = MyApplication.getInstance();
        helper = new DaoMaster.OpenHelper(app, app.getParh() + "/ls/" + app.name + "sykj2.db") {
            @Override
            public void onCreate(Database db) {
                // A synced file may already hold the tables.
                DaoMaster.createAllTables(db, true);
            }
        };
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getSession() {
        return session;
    }

    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }
}
