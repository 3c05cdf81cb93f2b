/*
 * Maps Shop objects to a three-column SQLite table through greenDAO's AbstractDao, ignoring every
 * other Shop field. Writes go through bindValues, reads through readKey and readEntity. The column
 * order guid, name, isstop is shared by the Properties ordinals, the CREATE TABLE text, the bind
 * indexes 1 to 3 and the cursor offsets 0 to 2, so all four must change together.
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
 * DAO for Shop rows, keyed by the shop guid. isstop is kept as "True"/"False" text, as in the dictionary table.
 */
@SuppressWarnings("all")
public class ShopDao extends AbstractDao<Shop, String> {

    public static final String TABLENAME = "Shop";

    public static class Properties {
        public final static Property guid = new Property(0, String.class, "guid", false, "guid");
        public final static Property name = new Property(1, String.class, "name", false, "name");
        public final static Property isstop = new Property(2, boolean.class, "isstop", false, "isstop");
    }

    public ShopDao(DaoConfig config) {
        super(config);
    }

    public ShopDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone; with false SQLite raises an error
        // if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"Shop\" (" +
                "\"guid\" TEXT," +
                "\"name\" TEXT," +
                "\"isstop\" TEXT );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Shop\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Shop entity) {
        // Clearing first matters for reused statements: a null guid or name then binds NULL
        // instead of the previous entity's value.
        stmt.clearBindings();
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(1, guid);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // isstop is bound on every call, as text to match its TEXT column.
        stmt.bindString(3, entity.isstop() ? "True" : "False");
    }

    /**
     * Same mapping as the DatabaseStatement overload; the two must be kept in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Shop entity) {
        stmt.clearBindings();
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(1, guid);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindString(3, entity.isstop() ? "True" : "False");
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Shop readEntity(Cursor cursor, int offset) {
        Shop entity = new Shop();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Shop entity, int offset) {
        entity.setGuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Case-insensitive, so "true" also reads as true; a NULL column or any other text gives
        // false.
        entity.setIsstop("True".equalsIgnoreCase(cursor.getString(offset + 2)));
    }

    /**
     * The key is the guid text, so the SQLite rowId is ignored.
     */
    @Override
    protected final String updateKeyAfterInsert(Shop entity, long rowId) {
        return entity.getGuid();
    }

    @Override
    public String getKey(Shop entity) {
        return entity != null ? entity.getGuid() : null;
    }

    /**
     * Unlike getKey, this dereferences entity, so a null entity throws NullPointerException.
     */
    @Override
    public boolean hasKey(Shop entity) {
        return entity.getGuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
