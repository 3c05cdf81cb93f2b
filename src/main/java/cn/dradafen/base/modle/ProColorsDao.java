/*
 * Maps ProColors objects to the four-column ProColors SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. bindValues writes pguid, dguid, name and picurl
 * into statement slots 1 to 4, and readEntity reads them back from cursor columns offset to
 * offset+3. The column order in createTable, the Property ordinals, the bind slots and the cursor
 * offsets must all agree. Adding a column therefore means adding it in the same position in each
 * place. The key type is Void and every key method returns null or false, so AbstractDao never has
 * a key for a row.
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
 * DAO for a product's colours (ProColors rows, pguid is the product). A product has several rows, so the
 * rows have no key and each read gives a new entity.
 */
@SuppressWarnings("all")
public class ProColorsDao extends AbstractDao<ProColors, Void> {

    public static final String TABLENAME = "ProColors";

    public static class Properties {
        /**
         * Each ordinal, 0 to 3, matches the column's position in the table and its cursor offset
         * in readEntity. The false flag marks none of them as the primary key.
         */
        public final static Property pguid = new Property(0, String.class, "pguid", false, "pguid");
        public final static Property dguid = new Property(1, String.class, "dguid", false, "dguid");
        public final static Property name = new Property(2, String.class, "name", false, "name");
        public final static Property picurl = new Property(3, String.class, "picurl", false, "picurl");
    }

    public ProColorsDao(DaoConfig config) {
        super(config);
    }

    public ProColorsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the call leaves an existing table alone instead of making SQLite
        // raise an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ProColors\" (" +
                "\"pguid\" TEXT," +
                "\"dguid\" TEXT," +
                "\"name\" TEXT," +
                "\"picurl\" TEXT );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite raises an error when the table is missing.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ProColors\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProColors entity) {
        // Clearing comes first because a statement is reused across entities and a null field
        // skips its bind. Without the clear, the previous entity's value would stay in that slot.
        // After the clear, the skipped slot is written as SQL NULL.
        stmt.clearBindings();
        String pguid = entity.getPguid();
        if (pguid != null) {
            // Bind slots are 1-based, so pguid, Property ordinal 0, goes to slot 1.
            stmt.bindString(1, pguid);
        }
        String dguid = entity.getDguid();
        if (dguid != null) {
            stmt.bindString(2, dguid);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String picurl = entity.getPicurl();
        if (picurl != null) {
            stmt.bindString(4, picurl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProColors entity) {
        // This mirrors the DatabaseStatement overload for the raw SQLiteStatement path. Both must
        // change together, or the two paths will store different rows.
        stmt.clearBindings();
        String pguid = entity.getPguid();
        if (pguid != null) {
            stmt.bindString(1, pguid);
        }
        String dguid = entity.getDguid();
        if (dguid != null) {
            stmt.bindString(2, dguid);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String picurl = entity.getPicurl();
        if (picurl != null) {
            stmt.bindString(4, picurl);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With a Void key type there is never a key to read.
        return null;
    }

    @Override
    public ProColors readEntity(Cursor cursor, int offset) {
        ProColors entity = new ProColors();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProColors entity, int offset) {
        // offset is the first column of this entity in the cursor. With offset 2, pguid is read
        // from column 2 and picurl from column 5. A SQL NULL becomes a Java null.
        entity.setPguid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDguid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPicurl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Void updateKeyAfterInsert(ProColors entity, long rowId) {
        // Inserting writes no rowId back into the entity, since it has no key field to hold one.
        return null;
    }

    @Override
    public Void getKey(ProColors entity) {
        return null;
    }

    @Override
    public boolean hasKey(ProColors entity) {
        // Returning false tells AbstractDao that no ProColors instance carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
