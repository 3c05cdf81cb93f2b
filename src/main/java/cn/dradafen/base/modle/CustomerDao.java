/*
 * Maps the first eight Customer fields to the Customer table, using guid as the entity key.
 * bindValues fills statement slots 1 to 8 in the same order as the CREATE TABLE columns.
 * readEntity reads cursor columns offset+0 to offset+7 in that same order. Other Customer fields
 * are never written, so they don't survive a reload. Key handling comes from getKey, hasKey and
 * readKey rather than from a schema constraint.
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
 * DAO for Customer rows (members, clienttype 1, and suppliers, clienttype 2), keyed by guid.
 */
@SuppressWarnings("all")
public class CustomerDao extends AbstractDao<Customer, String> {

    public static final String TABLENAME = "Customer";

    public static class Properties {
        /**
         * The ordinals 0 to 7 match the createTable column order and the readEntity offsets.
         * guid's primaryKey flag is false, so key behavior rests on the overrides below.
         */
        public final static Property guid = new Property(0, String.class, "guid", false, "guid");
        public final static Property name = new Property(1, String.class, "name", false, "name");
        public final static Property mobile = new Property(2, String.class, "mobile", false, "mobile");
        public final static Property shortspell = new Property(3, String.class, "shortspell", false, "shortspell");
        public final static Property clienttype = new Property(4, int.class, "clienttype", false, "clienttype");
        public final static Property lguid = new Property(5, String.class, "lguid", false, "lguid");
        public final static Property balance = new Property(6, long.class, "balance", false, "balance");
        public final static Property rebate = new Property(7, int.class, "rebate", false, "rebate");
    }

    public CustomerDao(DaoConfig config) {
        super(config);
    }

    public CustomerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "Customer"
        // (...), which is harmless on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The guid column has no PRIMARY KEY or UNIQUE constraint, so the database itself accepts
        // duplicate or null guids.
        db.execSQL("CREATE TABLE " + constraint + "\"Customer\" (" +
                "\"guid\" TEXT," +
                "\"name\" TEXT," +
                "\"mobile\" TEXT," +
                "\"shortspell\" TEXT," +
                "\"clienttype\" INTEGER," +
                "\"lguid\" TEXT," +
                "\"balance\" INTEGER," +
                "\"rebate\" INTEGER );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Customer\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Customer entity) {
        // Clearing first makes a null string leave its slot unbound, which stores SQL NULL.
        // Otherwise a reused statement would keep the previous customer's value.
        stmt.clearBindings();
        // A null guid is not rejected here; the row is bound with NULL in slot 1.
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(1, guid);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(3, mobile);
        }
        String shortspell = entity.getShortspell();
        if (shortspell != null) {
            stmt.bindString(4, shortspell);
        }
        // clienttype, balance and rebate are primitives and are always bound; unset values go in
        // as 0.
        stmt.bindLong(5, entity.getClienttype());
        String lguid = entity.getLguid();
        if (lguid != null) {
            stmt.bindString(6, lguid);
        }
        stmt.bindLong(7, entity.getBalance());
        stmt.bindLong(8, entity.getRebate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Customer entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type; both
        // must change together.
        stmt.clearBindings();
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(1, guid);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(3, mobile);
        }
        String shortspell = entity.getShortspell();
        if (shortspell != null) {
            stmt.bindString(4, shortspell);
        }
        stmt.bindLong(5, entity.getClienttype());
        String lguid = entity.getLguid();
        if (lguid != null) {
            stmt.bindString(6, lguid);
        }
        stmt.bindLong(7, entity.getBalance());
        stmt.bindLong(8, entity.getRebate());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the guid column at offset+0 and returns null for a SQL NULL. This string is the
        // key the identity scope uses.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Customer readEntity(Cursor cursor, int offset) {
        Customer entity = new Customer();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Customer entity, int offset) {
        // Only these eight fields are set. A fresh entity keeps defaults in the rest. When
        // refilling an existing instance in place, its other fields keep their earlier values.
        entity.setGuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMobile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShortspell(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClienttype(cursor.getInt(offset + 4));
        entity.setLguid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // getLong keeps the full 64-bit balance. rebate and clienttype are narrowed to int through
        // getInt.
        entity.setBalance(cursor.getLong(offset + 6));
        entity.setRebate(cursor.getInt(offset + 7));
    }

    @Override
    protected final String updateKeyAfterInsert(Customer entity, long rowId) {
        // Returns the guid the entity already has. The SQLite rowId is ignored because the key is
        // the string guid, not the row number.
        return entity.getGuid();
    }

    @Override
    public String getKey(Customer entity) {
        // A null entity yields a null key instead of an exception.
        return entity != null ? entity.getGuid() : null;
    }

    @Override
    public boolean hasKey(Customer entity) {
        // Unlike getKey, there is no null check on the entity itself, so passing null throws
        // NullPointerException.
        return entity.getGuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Customer fields are set through setters, so the three-argument readEntity can refill an
        // instance in place.
        return true;
    }
}
