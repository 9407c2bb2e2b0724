/*
 * Maps Bookmark objects to the BOOKMARK table for greenDAO. createTable and dropTable manage the
 * schema, bindValues writes an entity's fields into a prepared statement, and readEntity rebuilds
 * an entity from a cursor row. Column positions are fixed by the Properties ordinals 0 to 5.
 * Binding, reading and the CREATE TABLE statement must all keep that same order. The key is the
 * SQLite row id in "_id", which is copied back into the entity after an insert.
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
 * DAO for table "BOOKMARK".
 */
public class BookmarkDao extends AbstractDao<Bookmark, Long> {

    public static final String TABLENAME = "BOOKMARK";

    /**
     * Properties of entity Bookmark.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's offset in the cursor and one less than its bind index; true
         * marks the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HashId = new Property(1, String.class, "hashId", false, "HASH_ID");
        public final static Property Bookmarked = new Property(2, Boolean.class, "bookmarked", false, "BOOKMARKED");
        public final static Property Time = new Property(3, Long.class, "time", false, "TIME");
        public final static Property Synced = new Property(4, Boolean.class, "synced", false, "SYNCED");
        public final static Property CardType = new Property(5, String.class, "cardType", false, "CARD_TYPE");
    }

    public BookmarkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix applies to the table and to all four indexes, so calling
        // with ifNotExists true on an existing schema changes nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // HASH_ID is NOT NULL UNIQUE, so two rows can never share a hashId. An insertOrReplace
        // with an existing hashId replaces the older row.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOKMARK\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HASH_ID\" TEXT NOT NULL UNIQUE ," + // 1: hashId
                "\"BOOKMARKED\" INTEGER," + // 2: bookmarked
                "\"TIME\" INTEGER," + // 3: time
                "\"SYNCED\" INTEGER," + // 4: synced
                "\"CARD_TYPE\" TEXT);"); // 5: cardType
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_BOOKMARK_BOOKMARKED ON \"BOOKMARK\"" +
                " (\"BOOKMARKED\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_BOOKMARK_TIME ON \"BOOKMARK\"" +
                " (\"TIME\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_BOOKMARK_SYNCED ON \"BOOKMARK\"" +
                " (\"SYNCED\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_BOOKMARK_CARD_TYPE ON \"BOOKMARK\"" +
                " (\"CARD_TYPE\");");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes its four indexes.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOKMARK\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write the generated key back into the entity after an
        // insert.
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Bookmark entity) {
        // Bindings are cleared first because null fields are skipped below. Without this, a value
        // left from the previously bound entity would be written in their place; a cleared slot is
        // stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // hashId is bound without a null check, matching the NOT NULL column. Android's bindString
        // throws IllegalArgumentException for a null value.
        stmt.bindString(2, entity.getHashId());

        Boolean bookmarked = entity.getBookmarked();
        if (bookmarked != null) {
            // Booleans are stored as 1 or 0, and readEntity turns any non-zero value back into
            // true.
            stmt.bindLong(3, bookmarked ? 1L: 0L);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(4, time);
        }
 
        Boolean synced = entity.getSynced();
        if (synced != null) {
            stmt.bindLong(5, synced ? 1L: 0L);
        }
 
        String cardType = entity.getCardType();
        if (cardType != null) {
            stmt.bindString(6, cardType);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Bookmark entity) {
        // Same binding as the SQLiteStatement version, but for greenDAO's Database wrapper. Both
        // must change together when a column is added.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getHashId());
 
        Boolean bookmarked = entity.getBookmarked();
        if (bookmarked != null) {
            stmt.bindLong(3, bookmarked ? 1L: 0L);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(4, time);
        }
 
        Boolean synced = entity.getSynced();
        if (synced != null) {
            stmt.bindLong(5, synced ? 1L: 0L);
        }
 
        String cardType = entity.getCardType();
        if (cardType != null) {
            stmt.bindString(6, cardType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the same reader also works
        // on rows with other columns in front.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Bookmark readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull so that SQL NULL becomes a Java null rather
        // than 0 or false. hashId is read directly because the column is never NULL.
        Bookmark entity = new Bookmark(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // hashId
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // bookmarked
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // synced
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // cardType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Bookmark entity, int offset) {
        // Refills an existing instance in place, using the same column order as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHashId(cursor.getString(offset + 1));
        entity.setBookmarked(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setSynced(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setCardType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Bookmark entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Bookmark entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(Bookmark entity) {
        // A null id means the bookmark has no row id yet. Unlike getKey, a null entity here throws
        // a NullPointerException.
        return entity.getId() != null;
    }

}
