/*
 * Maps ProProperties entities to the three-column SQLite table ProProperties through greenDAO's
 * AbstractDao, and uses the pguid string as the entity key. Writes go through bindValues, which
 * fills statement parameters 1 to 3 from the entity's getters. Reads go through readEntity and
 * readKey, which pull columns offset+0 to offset+2 from a cursor. The column order in Properties,
 * createTable, bindValues and readEntity must stay aligned, because each of them works by position
 * rather than by name.
 */
package cn.dradafen.base.modle;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

@SuppressWarnings("all")
public class ProPropertiesDao extends AbstractDao<ProProperties, String> {

    /**
     * createTable and dropTable repeat this name as a quoted literal, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "ProProperties";

    /**
     * Properties of entity ProProperties.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset+0 and bind index 1. The fourth argument, false, tells
         * greenDAO this is not a primary-key property; the key handling in getKey and readKey
         * still uses pguid.
         */
        public final static Property pguid = new Property(0, String.class, "pguid", false, "pguid");
        public final static Property dguid = new Property(1, String.class, "dguid", false, "dguid");
        public final static Property name = new Property(2, String.class, "name", false, "name");
    }


    /**
     * Creates the DAO without a DaoSession; the overload below also attaches it to a session.
     */
    public ProPropertiesDao(DaoConfig config) {
        super(config);
    }
    
    public ProPropertiesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is plain TEXT with no NOT NULL or UNIQUE constraint, so the table itself
        // accepts null and duplicate pguid values.
        db.execSQL("CREATE TABLE " + constraint + "\"ProProperties\" (" + //
                "\"pguid\" TEXT  ," + // 0: pguid
                "\"dguid\" TEXT," + // 1: dguid
                "\"name\" TEXT );"); // 2: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ProProperties\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProProperties entity) {
        // Clearing first matters because a reused statement would otherwise keep the previous
        // entity's value in any slot skipped below; a null field is left unbound and so is stored
        // as NULL.
        stmt.clearBindings();
 
        String pguid = entity.getPguid();
        if (pguid != null) {
            // Statement parameters are 1-based, so pguid binds at 1 while its cursor column is
            // offset+0.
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
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProProperties entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; both
        // must change together to keep the column order.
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
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the row's first column, counted from offset; for example, offset 3 in a
        // joined row reads column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProProperties readEntity(Cursor cursor, int offset) {
        ProProperties entity = new ProProperties();
        // The isNull checks keep SQL NULL as Java null instead of depending on what getString
        // returns for a null column.
        entity.setPguid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0)); // pguid
        entity.setDguid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)); // dguid
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)); // name
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProProperties entity, int offset) {
        // Refills an existing entity in place, using the same column positions as the factory
        // overload above.
        entity.setPguid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDguid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ProProperties entity, long rowId) {
        // rowId is ignored because the key is the pguid string, not the SQLite rowid; an insert
        // never assigns a key, so pguid must already be set.
        return entity.getPguid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ProProperties entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getPguid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ProProperties entity) {
        // Only a null check, so an empty pguid still counts as having a key.
        return entity.getPguid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO's update calls run for this entity type.
        return true;
    }
    
}
