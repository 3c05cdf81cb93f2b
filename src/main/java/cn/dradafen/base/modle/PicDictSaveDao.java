/*
 * Maps PicDictSave entries to the ProDicts table through greenDAO's AbstractDao. createTable and
 * dropTable manage the table, bindValues writes nine fields into a statement, and readEntity fills
 * an entity from a cursor row. Unlike PayDao, readKey reads the guid column, so rows read back
 * carry their key. The column order in createTable, the Property ordinals, the 1-based bind
 * indexes and the cursor offsets must stay aligned.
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
 * DAO for the goods dictionary (ProDicts, which the callers' own SQL joins). isstop and issys hold "True"/"False".
 */
@SuppressWarnings("all")
public class PicDictSaveDao extends AbstractDao<PicDictSave, String> {

    public static final String TABLENAME = "ProDicts";

    public static class Properties {
        /**
         * Ordinals 0 to 8 give each column's position in a row; none is a primary key, as the
         * false fourth argument shows.
         */
        public final static Property guid = new Property(0, String.class, "guid", false, "guid");
        public final static Property pguid = new Property(1, String.class, "pguid", false, "pguid");
        public final static Property dtype = new Property(2, int.class, "dtype", false, "dtype");
        public final static Property name = new Property(3, String.class, "name", false, "name");
        public final static Property shortspell = new Property(4, String.class, "shortspell", false, "shortspell");
        public final static Property isstop = new Property(5, String.class, "isstop", false, "isstop");
        public final static Property issys = new Property(6, String.class, "issys", false, "issys");
        public final static Property orderno = new Property(7, int.class, "orderno", false, "orderno");
        public final static Property picurl = new Property(8, String.class, "picurl", false, "picurl");
    }

    public PicDictSaveDao(DaoConfig config) {
        super(config);
    }

    public PicDictSaveDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The table has no PRIMARY KEY or UNIQUE constraint, so inserting two entries with the
        // same guid stores two rows.
        db.execSQL("CREATE TABLE " + constraint + "\"ProDicts\" (" +
                "\"guid\" TEXT," +
                "\"pguid\" TEXT," +
                "\"dtype\" INTEGER," +
                "\"name\" TEXT," +
                "\"shortspell\" TEXT," +
                "\"isstop\" TEXT," +
                "\"issys\" TEXT," +
                "\"orderno\" INTEGER," +
                "\"picurl\" TEXT );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ProDicts\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PicDictSave entity) {
        // Clears old bindings so that a null string field is stored as NULL instead of a value
        // left from an earlier entity.
        stmt.clearBindings();
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(1, guid);
        }
        String pguid = entity.getPguid();
        if (pguid != null) {
            stmt.bindString(2, pguid);
        }
        // dtype and orderno are ints and are always bound, at indexes 3 and 8 for ordinals 2 and
        // 7.
        stmt.bindLong(3, entity.getDtype());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        String shortspell = entity.getShortspell();
        if (shortspell != null) {
            stmt.bindString(5, shortspell);
        }
        // An entity built by any constructor binds "False" here unless setIsstop changed it; a
        // null value is left unbound and stored as NULL.
        String isstop = entity.getIsstop();
        if (isstop != null) {
            stmt.bindString(6, isstop);
        }
        String issys = entity.getIssys();
        if (issys != null) {
            stmt.bindString(7, issys);
        }
        stmt.bindLong(8, entity.getOrderno());
        String picurl = entity.getPicurl();
        if (picurl != null) {
            stmt.bindString(9, picurl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PicDictSave entity) {
        stmt.clearBindings();
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(1, guid);
        }
        String pguid = entity.getPguid();
        if (pguid != null) {
            stmt.bindString(2, pguid);
        }
        stmt.bindLong(3, entity.getDtype());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        String shortspell = entity.getShortspell();
        if (shortspell != null) {
            stmt.bindString(5, shortspell);
        }
        String isstop = entity.getIsstop();
        if (isstop != null) {
            stmt.bindString(6, isstop);
        }
        String issys = entity.getIssys();
        if (issys != null) {
            stmt.bindString(7, issys);
        }
        stmt.bindLong(8, entity.getOrderno());
        String picurl = entity.getPicurl();
        if (picurl != null) {
            stmt.bindString(9, picurl);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the guid column at offset plus 0; a NULL guid gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public PicDictSave readEntity(Cursor cursor, int offset) {
        PicDictSave entity = new PicDictSave();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PicDictSave entity, int offset) {
        // With offset 0, guid is column 0 and picurl column 8; a caller whose SELECT puts these
        // columns after others passes their start position as offset.
        entity.setGuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPguid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDtype(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShortspell(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // A NULL isstop or issys column overwrites the "False" default with null, so a row stored
        // with isstop NULL reads back with getIsstop() returning null, not "False".
        entity.setIsstop(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIssys(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // dtype and orderno are read with getInt and no null check.
        entity.setOrderno(cursor.getInt(offset + 7));
        entity.setPicurl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final String updateKeyAfterInsert(PicDictSave entity, long rowId) {
        // The key is the entity's guid, so rowId is not used for it.
        return entity.getGuid();
    }

    @Override
    public String getKey(PicDictSave entity) {
        return entity != null ? entity.getGuid() : null;
    }

    @Override
    public boolean hasKey(PicDictSave entity) {
        // Requires a non-null entity; getKey instead returns null for a null entity.
        return entity.getGuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
