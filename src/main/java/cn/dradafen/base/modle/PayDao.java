/*
 * Maps Pay objects to the Pay table through greenDAO's AbstractDao hooks. createTable and
 * dropTable manage the table, bindValues copies an entity's fields into a statement, and
 * readEntity copies a cursor row back. Properties, the CREATE TABLE column order, the 1-based bind
 * indexes and the cursor offsets must all agree, so a column added in one place must be added in
 * all four.
 */
package cn.dradafen.base.modle;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the shops' payment accounts (Pay rows, sguid is the shop), keyed by the account guid.
 */
@SuppressWarnings("all")
public class PayDao extends AbstractDao<Pay, String> {

    public static final String TABLENAME = "Pay";

    public static class Properties {
        /**
         * The fourth argument marks a primary key; it is false for every property, matching a
         * table with no PRIMARY KEY column.
         */
        public final static Property guid = new Property(0, String.class, "guid", false, "guid");
        public final static Property sguid = new Property(1, String.class, "sguid", false, "sguid");
        public final static Property name = new Property(2, String.class, "name", false, "name");
        public final static Property accountname = new Property(3, String.class, "accountname", false, "accountname");
        public final static Property accounttype = new Property(4, int.class, "accounttype", false, "accounttype");
    }

    public PayDao(DaoConfig config) {
        super(config);
    }

    public PayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"Pay\" (" +
                "\"guid\" TEXT," +
                "\"sguid\" TEXT," +
                "\"name\" TEXT," +
                "\"accountname\" TEXT," +
                "\"accounttype\" INTEGER );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Pay\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Pay entity) {
        // Clearing first matters because a prepared statement can be reused: a null field skips
        // its bind, and without this it would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(1, guid);
        }
        String sguid = entity.getSguid();
        if (sguid != null) {
            stmt.bindString(2, sguid);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String accountname = entity.getAccountname();
        if (accountname != null) {
            stmt.bindString(4, accountname);
        }
        // accounttype is always bound, at index 5 for Property ordinal 4; each bind index is one
        // more than its ordinal.
        stmt.bindLong(5, entity.getAccounttype());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Pay entity) {
        stmt.clearBindings();
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(1, guid);
        }
        String sguid = entity.getSguid();
        if (sguid != null) {
            stmt.bindString(2, sguid);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String accountname = entity.getAccountname();
        if (accountname != null) {
            stmt.bindString(4, accountname);
        }
        stmt.bindLong(5, entity.getAccounttype());
    }

    /** The table has no key column: each query reads new rows, so the amounts that a pay screen puts on them go no further. */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public Pay readEntity(Cursor cursor, int offset) {
        Pay entity = new Pay();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Pay entity, int offset) {
        // Each column is read at offset plus its ordinal, so with offset 0 guid is column 0 and
        // accounttype column 4; text columns map NULL to null.
        entity.setGuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSguid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAccountname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAccounttype(cursor.getInt(offset + 4));
    }

    @Override
    protected final String updateKeyAfterInsert(Pay entity, long rowId) {
        return entity.getGuid();
    }

    @Override
    public String getKey(Pay entity) {
        return entity != null ? entity.getGuid() : null;
    }

    @Override
    public boolean hasKey(Pay entity) {
        // Needs a non-null entity, unlike getKey, which returns null for a null entity.
        return entity.getGuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
