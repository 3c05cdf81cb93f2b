/*
 * Maps Goodsinfo objects to rows of the products table through greenDAO's AbstractDao. Thirteen
 * columns are mapped, and the same order is kept in four places: the Properties ordinals 0 to 12,
 * the column list in createTable, the bind indices 1 to 13 in both bindValues overloads, and the
 * cursor offsets in readEntity. A column added or moved in one place must be matched in the
 * others, or values land in the wrong fields. Goodsinfo fields after picurl are never stored.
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
 * DAO for the goods table (products, which the callers' own SQL also reads). The key is the goods guid.
 */
@SuppressWarnings("all")
public class GoodsinfoDao extends AbstractDao<Goodsinfo, String> {

    /**
     * The table name is also spelled out literally in createTable and dropTable, so a rename has
     * to change all three.
     */
    public static final String TABLENAME = "products";

    /**
     * Each Property gives ordinal, Java type, field name, primary-key flag and column name; every
     * flag is false, so no column is declared the primary key, even though guid serves as the key
     * in getKey.
     */
    public static class Properties {
        public final static Property guid = new Property(0, String.class, "guid", false, "guid");
        public final static Property itemno = new Property(1, String.class, "itemno", false, "itemno");
        public final static Property name = new Property(2, String.class, "name", false, "name");
        public final static Property shortspell = new Property(3, String.class, "shortspell", false, "shortspell");
        public final static Property itemnum = new Property(4, String.class, "itemnum", false, "itemnum");
        public final static Property cprice = new Property(5, int.class, "cprice", false, "cprice");
        public final static Property tprice = new Property(6, int.class, "tprice", false, "tprice");
        public final static Property packagecount = new Property(7, int.class, "packagecount", false, "packagecount");
        public final static Property sunit = new Property(8, String.class, "sunit", false, "sunit");
        public final static Property bunit = new Property(9, String.class, "bunit", false, "bunit");
        public final static Property clevel = new Property(10, String.class, "clevel", false, "clevel");
        public final static Property slevel = new Property(11, String.class, "slevel", false, "slevel");
        public final static Property picurl = new Property(12, String.class, "picurl", false, "picurl");
    }

    public GoodsinfoDao(DaoConfig config) {
        super(config);
    }

    public GoodsinfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "products"
        // (...), so running it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No PRIMARY KEY or UNIQUE constraint is declared, so the table itself does not stop two
        // rows from having the same guid.
        db.execSQL("CREATE TABLE " + constraint + "\"products\" (" +
                "\"guid\" TEXT," +
                "\"itemno\" TEXT," +
                "\"name\" TEXT," +
                "\"shortspell\" TEXT," +
                "\"itemnum\" TEXT," +
                "\"cprice\" INTEGER," +
                "\"tprice\" INTEGER," +
                "\"packagecount\" INTEGER," +
                "\"sunit\" TEXT," +
                "\"bunit\" TEXT," +
                "\"clevel\" TEXT," +
                "\"slevel\" TEXT," +
                "\"picurl\" TEXT );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists avoids an error when the table is absent.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"products\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Goodsinfo entity) {
        // greenDAO reuses its cached statements, so clearing first makes every skipped null field
        // below bind as NULL instead of keeping the previous row's value.
        stmt.clearBindings();
        // Each string is bound only when non-null; a skipped index stays NULL after the clear, so
        // a null guid is stored as a NULL guid column.
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(1, guid);
        }
        String itemno = entity.getItemno();
        if (itemno != null) {
            stmt.bindString(2, itemno);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String shortspell = entity.getShortspell();
        if (shortspell != null) {
            stmt.bindString(4, shortspell);
        }
        String itemnum = entity.getItemnum();
        if (itemnum != null) {
            stmt.bindString(5, itemnum);
        }
        // int fields are always bound, widened to long; a Java int cannot be null, so these three
        // columns never get NULL from this method.
        stmt.bindLong(6, entity.getCprice());
        stmt.bindLong(7, entity.getTprice());
        stmt.bindLong(8, entity.getPackagecount());
        String sunit = entity.getSunit();
        if (sunit != null) {
            stmt.bindString(9, sunit);
        }
        String bunit = entity.getBunit();
        if (bunit != null) {
            stmt.bindString(10, bunit);
        }
        String clevel = entity.getClevel();
        if (clevel != null) {
            stmt.bindString(11, clevel);
        }
        String slevel = entity.getSlevel();
        if (slevel != null) {
            stmt.bindString(12, slevel);
        }
        String picurl = entity.getPicurl();
        if (picurl != null) {
            stmt.bindString(13, picurl);
        }
    }

    /**
     * Binds the same values to the platform SQLiteStatement; index for index it must match the
     * DatabaseStatement overload above, e.g. cprice at 6 and picurl at 13.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Goodsinfo entity) {
        stmt.clearBindings();
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(1, guid);
        }
        String itemno = entity.getItemno();
        if (itemno != null) {
            stmt.bindString(2, itemno);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String shortspell = entity.getShortspell();
        if (shortspell != null) {
            stmt.bindString(4, shortspell);
        }
        String itemnum = entity.getItemnum();
        if (itemnum != null) {
            stmt.bindString(5, itemnum);
        }
        stmt.bindLong(6, entity.getCprice());
        stmt.bindLong(7, entity.getTprice());
        stmt.bindLong(8, entity.getPackagecount());
        String sunit = entity.getSunit();
        if (sunit != null) {
            stmt.bindString(9, sunit);
        }
        String bunit = entity.getBunit();
        if (bunit != null) {
            stmt.bindString(10, bunit);
        }
        String clevel = entity.getClevel();
        if (clevel != null) {
            stmt.bindString(11, clevel);
        }
        String slevel = entity.getSlevel();
        if (slevel != null) {
            stmt.bindString(12, slevel);
        }
        String picurl = entity.getPicurl();
        if (picurl != null) {
            stmt.bindString(13, picurl);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the guid at column offset + 0; a NULL there reads as a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a fresh Goodsinfo and fills it, so fields the DAO does not map stay at their Java
     * defaults.
     */
    @Override
    public Goodsinfo readEntity(Cursor cursor, int offset) {
        Goodsinfo entity = new Goodsinfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Goodsinfo entity, int offset) {
        // offset is the cursor index of the guid column, and each field is read at offset plus its
        // Property ordinal; with offset 3, cprice (ordinal 5) comes from column 8.
        entity.setGuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setItemno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShortspell(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItemnum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The numeric columns are read with getInt and, unlike the strings, get no null check.
        entity.setCprice(cursor.getInt(offset + 5));
        entity.setTprice(cursor.getInt(offset + 6));
        entity.setPackagecount(cursor.getInt(offset + 7));
        entity.setSunit(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBunit(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setClevel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSlevel(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPicurl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    protected final String updateKeyAfterInsert(Goodsinfo entity, long rowId) {
        // SQLite's rowId is ignored because the key is the entity's own guid; after an insert the
        // key is whatever guid the entity already held, possibly null.
        return entity.getGuid();
    }

    @Override
    public String getKey(Goodsinfo entity) {
        // A null entity yields a null key.
        return entity != null ? entity.getGuid() : null;
    }

    @Override
    public boolean hasKey(Goodsinfo entity) {
        // Unlike getKey, this dereferences entity directly, so a null entity throws
        // NullPointerException; an entity with a null guid counts as keyless.
        return entity.getGuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
