/*
 * Sets up the greenDAO local database for nine entity tables at schema version 1. The static
 * create and drop helpers call each DAO's table method in the same order, the constructor
 * registers the same nine DAO classes into daoConfigMap, and newSession hands that map to a
 * DaoSession, so a new entity has to be added in all three places. OpenHelper creates the tables
 * on a fresh database, and DevOpenHelper also rebuilds them on upgrade. newDevSession chains
 * helper, master and session in one call.
 */
package cn.dradafen.base.modle;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers and the superclass; raising it makes the platform call onUpgrade
     * for an existing database whose stored version is lower.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CompanyConfigsDao.createTable(db, ifNotExists);
        GoodsinfoDao.createTable(db, ifNotExists);
        ShopDao.createTable(db, ifNotExists);
        CustomerDao.createTable(db, ifNotExists);             // 客户
        PayDao.createTable(db, ifNotExists);                  // 控制器支付方式
        PicDictSaveDao.createTable(db, ifNotExists);
        ProColorsDao.createTable(db, ifNotExists);
        ProSizesDao.createTable(db, ifNotExists);
        ProPropertiesDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CompanyConfigsDao.dropTable(db, ifExists);
        GoodsinfoDao.dropTable(db, ifExists);
        ShopDao.dropTable(db, ifExists);
        CustomerDao.dropTable(db, ifExists);
        PayDao.dropTable(db, ifExists);
        PicDictSaveDao.dropTable(db, ifExists);
        ProColorsDao.dropTable(db, ifExists);
        ProSizesDao.dropTable(db, ifExists);
        ProPropertiesDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only when the database has no schema yet,
            // so the tables cannot already exist.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every row in all nine tables is lost here; ifExists true tolerates a table that was
            // never created, and onCreate then rebuilds the current schema.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface so both constructors share
        // the registration below.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CompanyConfigsDao.class);
        registerDaoClass(GoodsinfoDao.class);
        registerDaoClass(ShopDao.class);
        registerDaoClass(CustomerDao.class);
        registerDaoClass(PayDao.class);
        registerDaoClass(PicDictSaveDao.class);
        registerDaoClass(ProColorsDao.class);
        registerDaoClass(ProSizesDao.class);
        registerDaoClass(ProPropertiesDao.class);
    }

    public DaoSession newSession() {
        // Session identity scope caches loaded entities per session, so the same key returns the
        // same object within that session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens the database and runs onCreate or onUpgrade as needed before the
        // session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
}
