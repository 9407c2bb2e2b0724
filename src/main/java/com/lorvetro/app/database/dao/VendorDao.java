/*
 * Maps Vendor entities to rows of the VENDOR table for greenDAO. createTable and dropTable manage
 * the schema. The two bindValues overloads write an entity's four fields into an insert or update
 * statement by position, and readKey and the two readEntity methods read them back from a cursor
 * at the same positions. The primary key is the text vendorId supplied by the caller, not a row id
 * from SQLite, so it has to be set before insert.
 */
package com.lorvetro.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VENDOR", keyed by the text VENDOR_ID.
 */
public class VendorDao extends AbstractDao<Vendor, String> {

    public static final String TABLENAME = "VENDOR";

    /**
     * Properties of entity Vendor. Each ordinal is the column position in createTable, the bind
     * index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        public final static Property VendorId = new Property(0, String.class, "vendorId", true, "VENDOR_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ImageUrl = new Property(2, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
    }

    public VendorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "VENDOR" (...),
        // so calling it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VENDOR\" (" +
                "\"VENDOR_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: vendorId
                "\"NAME\" TEXT," + // 1: name
                "\"IMAGE_URL\" TEXT," + // 2: imageUrl
                "\"TYPE\" TEXT);"); // 3: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VENDOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Vendor entity) {
        // The same statement can be bound for many entities. Clearing first makes every index
        // skipped below for a null field bind SQL NULL, not a value left from an earlier entity.
        stmt.clearBindings();
        // vendorId is bound without a null check, so the entity must carry a key before insert or
        // update; the column is also NOT NULL.
        stmt.bindString(1, entity.getVendorId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(3, imageUrl);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
    }

    /**
     * Same bindings as the SQLiteStatement overload, for greenDAO's Database wrapper; the two must
     * stay identical, index for index.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Vendor entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getVendorId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(3, imageUrl);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
    }

    @Override
    public String getKey(Vendor entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getVendorId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Vendor entity) {
        // Unlike getKey, this reads the entity without a null check, so it expects a non-null
        // entity.
        return entity.getVendorId() != null;
    }

    /**
     * The key is the text vendorId, so the row id SQLite returns is not used as the key.
     */
    @Override
    protected final String updateKeyAfterInsert(Vendor entity, long rowId) {
        return entity.getVendorId();
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column: with offset 0 the key is
        // column 0, and with offset 4 it is column 4.
        return cursor.getString(offset + 0);
    }

    @Override
    public Vendor readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull before getString, so an SQL NULL becomes a
        // Java null. For offset 2, name is read from cursor column 3.
        Vendor entity = new Vendor(
            cursor.getString(offset + 0), // vendorId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imageUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Vendor entity, int offset) {
        // Refills an existing instance from the same positions as the constructor path. Every
        // field is overwritten, with null where the column is NULL.
        entity.setVendorId(cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImageUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

}
