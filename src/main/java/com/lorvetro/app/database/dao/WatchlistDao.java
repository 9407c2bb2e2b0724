/*
 * Maps Watchlist entities to the WATCHLIST table for greenDAO, keyed by the SQLite integer row id
 * in _id rather than by the item. createTable builds the table with a unique ITEM_ID and an index
 * on each of the other five data columns. bindValues writes the fields to statement indexes 1 to
 * 7, readEntity reads cursor offsets 0 to 6 back, and the Boolean fields travel as 0 or 1
 * integers. After an insert, updateKeyAfterInsert writes the new row id into the entity.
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
 * DAO for table "WATCHLIST". ITEM_ID is NOT NULL UNIQUE.
 */
public class WatchlistDao extends AbstractDao<Watchlist, Long> {

    public static final String TABLENAME = "WATCHLIST";

    /**
     * Properties of entity Watchlist. Each ordinal is the column position in createTable, the bind
     * index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ItemId = new Property(1, String.class, "itemId", false, "ITEM_ID");
        public final static Property ItemName = new Property(2, String.class, "itemName", false, "ITEM_NAME");
        public final static Property ItemType = new Property(3, String.class, "itemType", false, "ITEM_TYPE");
        public final static Property IsAdded = new Property(4, Boolean.class, "isAdded", false, "IS_ADDED");
        public final static Property Time = new Property(5, Long.class, "time", false, "TIME");
        public final static Property Synced = new Property(6, Boolean.class, "synced", false, "SYNCED");
    }

    public WatchlistDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which in SQLite is an alias for the rowid. An insert with no
        // _id bound therefore lets SQLite assign the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"WATCHLIST\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: rowId
                "\"ITEM_ID\" TEXT NOT NULL UNIQUE ," + // 1: itemId
                "\"ITEM_NAME\" TEXT," + // 2: itemName
                "\"ITEM_TYPE\" TEXT," + // 3: itemType
                "\"IS_ADDED\" INTEGER," + // 4: isAdded
                "\"TIME\" INTEGER," + // 5: time
                "\"SYNCED\" INTEGER);"); // 6: synced
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_WATCHLIST_ITEM_NAME ON \"WATCHLIST\"" +
                " (\"ITEM_NAME\");");
        // Each index takes the same IF NOT EXISTS prefix as the table, so a repeat call with
        // ifNotExists true skips existing indexes instead of failing.
        db.execSQL("CREATE INDEX " + constraint + "IDX_WATCHLIST_ITEM_TYPE ON \"WATCHLIST\"" +
                " (\"ITEM_TYPE\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_WATCHLIST_IS_ADDED ON \"WATCHLIST\"" +
                " (\"IS_ADDED\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_WATCHLIST_TIME ON \"WATCHLIST\"" +
                " (\"TIME\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_WATCHLIST_SYNCED ON \"WATCHLIST\"" +
                " (\"SYNCED\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping a table also removes its indexes, so no separate DROP INDEX is
        // issued.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WATCHLIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Watchlist entity) {
        // Clearing first makes every index skipped below for a null field bind SQL NULL, not a
        // value left from an earlier entity on the same statement.
        stmt.clearBindings();

        Long rowId = entity.getRowId();
        // A null rowId leaves index 1 as NULL, which SQLite treats on insert as a request for a
        // new row id.
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        // itemId is bound without a null check. A second row with an itemId already present
        // violates the UNIQUE constraint, and that insert fails.
        stmt.bindString(2, entity.getItemId());

        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(3, itemName);
        }

        String itemType = entity.getItemType();
        if (itemType != null) {
            stmt.bindString(4, itemType);
        }

        Boolean isAdded = entity.getIsAdded();
        if (isAdded != null) {
            // true is stored as 1 and false as 0. A null leaves the column NULL, a third state
            // distinct from false.
            stmt.bindLong(5, isAdded ? 1L: 0L);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(6, time);
        }

        Boolean synced = entity.getSynced();
        if (synced != null) {
            stmt.bindLong(7, synced ? 1L: 0L);
        }
    }

    /**
     * Same bindings as the SQLiteStatement overload, for greenDAO's Database wrapper; the two must
     * stay identical, index for index.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Watchlist entity) {
        stmt.clearBindings();

        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        stmt.bindString(2, entity.getItemId());

        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(3, itemName);
        }

        String itemType = entity.getItemType();
        if (itemType != null) {
            stmt.bindString(4, itemType);
        }

        Boolean isAdded = entity.getIsAdded();
        if (isAdded != null) {
            stmt.bindLong(5, isAdded ? 1L: 0L);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(6, time);
        }

        Boolean synced = entity.getSynced();
        if (synced != null) {
            stmt.bindLong(7, synced ? 1L: 0L);
        }
    }

    @Override
    public Long getKey(Watchlist entity) {
        if(entity != null) {
            // The key is the row id, not itemId, which getId returns on the entity.
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Watchlist entity) {
        return entity.getRowId() != null;
    }

    @Override
    protected final Long updateKeyAfterInsert(Watchlist entity, long rowId) {
        // For example, an insert to which SQLite gives row id 12 sets rowId to 12, so later
        // updates and deletes by key reach that row.
        entity.setRowId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Watchlist readEntity(Cursor cursor, int offset) {
        // The Boolean columns are read with getShort != 0, so 0 gives false and any other stored
        // value, such as 1 or 2, gives true; NULL stays null.
        Watchlist entity = new Watchlist(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.getString(offset + 1), // itemId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // itemName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // itemType
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isAdded
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // time
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0 // synced
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Watchlist entity, int offset) {
        // Refills an existing instance from the same offsets as the constructor path, overwriting
        // every field, including rowId.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.getString(offset + 1));
        entity.setItemName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsAdded(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setSynced(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
    }

}
