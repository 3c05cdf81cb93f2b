/*
 * Maps CompanyConfigs to a five-column table. bindValues fills statement slots 1 to 5 from the
 * entity. readEntity fills an entity from cursor columns offset+0 to offset+4. The Properties
 * ordinals, the createTable column order, the bind indexes and the cursor offsets must all stay in
 * the same order. If one of them changes alone, values land in the wrong field. Each key hook
 * answers null or false.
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
 * DAO for the company's settings (CompanyConfigs rows). The rows have no key, so each read gives a new entity.
 */
@SuppressWarnings("all")
public class CompanyConfigsDao extends AbstractDao<CompanyConfigs, Void> {

    public static final String TABLENAME = "CompanyConfigs";

    public static class Properties {
        /**
         * The ordinals 0 to 4 follow the column order in createTable. The fourth argument, false,
         * marks no column as the primary key.
         */
        public final static Property configid = new Property(0, int.class, "configid", false, "configid");
        public final static Property name = new Property(1, String.class, "name", false, "name");
        public final static Property type = new Property(2, int.class, "type", false, "type");
        public final static Property value = new Property(3, String.class, "value", false, "value");
        public final static Property configvalue = new Property(4, String.class, "configvalue", false, "configvalue");
    }

    public CompanyConfigsDao(DaoConfig config) {
        super(config);
    }

    public CompanyConfigsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "CompanyConfigs" (...),
        // so a repeat call on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // There is no PRIMARY KEY, UNIQUE or NOT NULL constraint, so duplicate configid rows and
        // null text columns are both accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"CompanyConfigs\" (" +
                "\"configid\" INTEGER," +
                "\"name\" TEXT," +
                "\"type\" INTEGER," +
                "\"value\" TEXT," +
                "\"configvalue\" TEXT );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CompanyConfigs\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyConfigs entity) {
        // Clearing first means a null name, value or configvalue leaves its slot unbound, which
        // stores SQL NULL. Otherwise a reused statement would keep the previous entity's string.
        stmt.clearBindings();
        // configid and type are ints and can't be null, so they are always bound; an unset field
        // goes in as 0.
        stmt.bindLong(1, entity.getConfigid());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getType());
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
        String configvalue = entity.getConfigvalue();
        if (configvalue != null) {
            stmt.bindString(5, configvalue);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyConfigs entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type; keep
        // the two in step when columns change.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getConfigid());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getType());
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
        String configvalue = entity.getConfigvalue();
        if (configvalue != null) {
            stmt.bindString(5, configvalue);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null because the table has no key column to read.
        return null;
    }

    @Override
    public CompanyConfigs readEntity(Cursor cursor, int offset) {
        CompanyConfigs entity = new CompanyConfigs();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CompanyConfigs entity, int offset) {
        // The int columns are read without the isNull check that the text columns get.
        entity.setConfigid(cursor.getInt(offset + 0));
        // isNull is tested first so that a SQL NULL becomes a Java null.
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setConfigvalue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Void updateKeyAfterInsert(CompanyConfigs entity, long rowId) {
        // Nothing is copied back after an insert, so the row id SQLite assigns is dropped.
        return null;
    }

    @Override
    public Void getKey(CompanyConfigs entity) {
        return null;
    }

    @Override
    public boolean hasKey(CompanyConfigs entity) {
        // Always false, matching getKey's null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // The entity is filled through setters, so the three-argument readEntity can refill an
        // existing instance in place.
        return true;
    }
}
