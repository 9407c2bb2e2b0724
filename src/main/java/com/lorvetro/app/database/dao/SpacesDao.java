/*
 * Maps Spaces entities to the SPACES table for greenDAO's AbstractDao. createTable and dropTable
 * manage the schema, bindValues writes an entity's five fields into a prepared statement by
 * position, and readEntity and readKey turn cursor columns back into a Spaces. The Properties
 * ordinals, the column order in createTable, the bind indexes and the cursor offsets must stay in
 * step; changing one without the others shifts every later column. The _id column is the key: an
 * entity with a null id gets a row id from SQLite on insert, and updateKeyAfterInsert copies it
 * back.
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
 * DAO for table "SPACES". ITEM_ID is UNIQUE.
 */
public class SpacesDao extends AbstractDao<Spaces, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable spell out in their SQL,
     * since they do not use this constant.
     */
    public static final String TABLENAME = "SPACES";

    /**
     * Properties of entity Spaces. Each ordinal is the column position in createTable, the bind
     * index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key, whose Java type matches the Long key type of
         * AbstractDao<Spaces, Long>.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ItemType = new Property(1, String.class, "itemType", false, "ITEM_TYPE");
        public final static Property ItemId = new Property(2, String.class, "itemId", false, "ITEM_ID");
        public final static Property ItemState = new Property(3, String.class, "itemState", false, "ITEM_STATE");
        public final static Property UpdatedAt = new Property(4, Long.class, "updatedAt", false, "UPDATED_AT");
    }

    public SpacesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the same prefix goes on the table and on each index, so running
        // this against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ITEM_ID is unique but nullable: a plain insert of a second row with the same non-null
        // itemId fails with a constraint error, while any number of rows may have a null itemId,
        // because SQLite treats NULLs as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"SPACES\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ITEM_TYPE\" TEXT," + // 1: itemType
                "\"ITEM_ID\" TEXT UNIQUE ," + // 2: itemId
                "\"ITEM_STATE\" TEXT," + // 3: itemState
                "\"UPDATED_AT\" INTEGER);"); // 4: updatedAt
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_SPACES_ITEM_TYPE ON \"SPACES\"" +
                " (\"ITEM_TYPE\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_SPACES_ITEM_ID ON \"SPACES\"" +
                " (\"ITEM_ID\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_SPACES_ITEM_STATE ON \"SPACES\"" +
                " (\"ITEM_STATE\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the table's indexes along with it, so no DROP INDEX is needed; with
        // ifExists false, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPACES\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the generated row id back into the entity after
        // an insert, through updateKeyAfterInsert.
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Spaces entity) {
        // Statements are reused across entities; clearing first means any parameter left unbound
        // below is NULL rather than the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so it is NULL and SQLite picks a new row id for
        // the INTEGER PRIMARY KEY; inserting into an empty table this way gives id 1.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String itemType = entity.getItemType();
        if (itemType != null) {
            // Each bind index is the property ordinal plus one: itemType has ordinal 1, so it
            // binds at index 2.
            stmt.bindString(2, itemType);
        }

        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(3, itemId);
        }

        String itemState = entity.getItemState();
        if (itemState != null) {
            stmt.bindString(4, itemState);
        }

        Long updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(5, updatedAt);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Spaces entity) {
        // Same bindings as the SQLiteStatement overload above, made through greenDAO's statement
        // wrapper; the two overloads must be changed together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String itemType = entity.getItemType();
        if (itemType != null) {
            stmt.bindString(2, itemType);
        }

        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(3, itemId);
        }

        String itemState = entity.getItemState();
        if (itemState != null) {
            stmt.bindString(4, itemState);
        }

        Long updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(5, updatedAt);
        }
    }

    @Override
    public Long getKey(Spaces entity) {
        // Accepts null and returns null, unlike hasKey, which dereferences its argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Spaces entity) {
        // A row read from the table always has an id, because an INTEGER PRIMARY KEY column is the
        // row id and cannot hold NULL.
        return entity.getId() != null;
    }

    @Override
    protected final Long updateKeyAfterInsert(Spaces entity, long rowId) {
        // rowId is the id SQLite reported for the insert; storing it makes later updates and
        // deletes of this same object target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's _id column, and each other column sits at
        // offset plus its ordinal, so an entity can be read from a cursor that begins with other
        // columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Spaces readEntity(Cursor cursor, int offset) {
        // Every column goes through isNull first, so a NULL stays null instead of becoming 0 from
        // getLong or being passed on by getString.
        Spaces entity = new Spaces(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // itemType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // itemId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // itemState
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // updatedAt
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Spaces entity, int offset) {
        // Overwrites each field of an existing instance in place, reading the columns in the same
        // order as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItemId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemState(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdatedAt(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

}
