/*
 * Maps Read objects to and from rows of the READ SQLite table through greenDAO's AbstractDao.
 * Unlike the question tables, a hash id may appear in several rows, and uniqueness falls on the
 * pair HASH_ID and TYPE through a unique index. SESSION_ID and SYNCED get their own indexes. The
 * base class calls bindValues to copy the seven fields into a prepared statement, and readKey and
 * readEntity to rebuild an entity from cursor columns at an offset. The Properties ordinals, the
 * createTable column order, the bind indexes and the cursor offsets must stay aligned.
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
 * DAO for table "READ". HASH_ID and TYPE together are unique.
 */
public class ReadDao extends AbstractDao<Read, Long> {

    /**
     * Must match the quoted table name in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "READ";

    /**
     * Properties of entity Read. Each ordinal is the column position in createTable, the bind
     * index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        /**
         * The true flag marks _id as the primary key; a null value on insert lets SQLite assign
         * the row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HashId = new Property(1, String.class, "hashId", false, "HASH_ID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property SessionId = new Property(3, Long.class, "sessionId", false, "SESSION_ID");
        /**
         * Declared Boolean but stored in an INTEGER column: bindValues writes 1 or 0, and
         * readEntity reads any nonzero value as true.
         */
        public final static Property Synced = new Property(4, Boolean.class, "synced", false, "SYNCED");
        public final static Property SyncTime = new Property(5, Long.class, "syncTime", false, "SYNC_TIME");
        public final static Property FeedTime = new Property(6, Long.class, "feedTime", false, "FEED_TIME");
    }

    public ReadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Shared by the table and all three indexes. With true, a repeat call leaves them all in
        // place; with false, each CREATE fails if its object already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // HASH_ID is NOT NULL but not unique by itself, so the same hashId can appear once per
        // TYPE; TYPE itself may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"READ\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HASH_ID\" TEXT NOT NULL ," + // 1: hashId
                "\"TYPE\" TEXT," + // 2: type
                "\"SESSION_ID\" INTEGER," + // 3: sessionId
                "\"SYNCED\" INTEGER," + // 4: synced
                "\"SYNC_TIME\" INTEGER," + // 5: syncTime
                "\"FEED_TIME\" INTEGER);"); // 6: feedTime
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_READ_SESSION_ID ON \"READ\"" +
                " (\"SESSION_ID\");");
        // Indexing SYNCED lets queries that look for rows with a given sync flag avoid a full
        // table scan.
        db.execSQL("CREATE INDEX " + constraint + "IDX_READ_SYNCED ON \"READ\"" +
                " (\"SYNCED\");");
        // A plain INSERT that repeats an existing (HASH_ID, TYPE) pair fails the constraint. In
        // SQLite, NULLs are distinct in a unique index, so two rows with the same HASH_ID and a
        // NULL TYPE are both accepted.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_READ_HASH_ID_TYPE ON \"READ\"" +
                " (\"HASH_ID\",\"TYPE\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READ\"";
        // SQLite drops the table's three indexes with it.
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Read entity) {
        // Six columns are skipped when null, so clearing first makes those indexes NULL instead of
        // keeping values from an earlier row bound on this statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check because HASH_ID is NOT NULL; hashId must be set before insert
        // or update.
        stmt.bindString(2, entity.getHashId());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        Long sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindLong(4, sessionId);
        }

        Boolean synced = entity.getSynced();
        if (synced != null) {
            // Example: synced false, syncTime null and feedTime 5 bind index 5 to 0, leave 6 NULL
            // and bind 7 to 5.
            stmt.bindLong(5, synced ? 1L: 0L);
        }

        Long syncTime = entity.getSyncTime();
        if (syncTime != null) {
            stmt.bindLong(6, syncTime);
        }

        Long feedTime = entity.getFeedTime();
        if (feedTime != null) {
            stmt.bindLong(7, feedTime);
        }
    }

    /**
     * Same bindings as the SQLiteStatement overload above, for greenDAO's statement wrapper; the
     * two must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Read entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getHashId());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        Long sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindLong(4, sessionId);
        }

        Boolean synced = entity.getSynced();
        if (synced != null) {
            stmt.bindLong(5, synced ? 1L: 0L);
        }

        Long syncTime = entity.getSyncTime();
        if (syncTime != null) {
            stmt.bindLong(6, syncTime);
        }

        Long feedTime = entity.getFeedTime();
        if (feedTime != null) {
            stmt.bindLong(7, feedTime);
        }
    }

    @Override
    public Long getKey(Read entity) {
        // Null-tolerant, unlike hasKey below.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Read entity) {
        // A non-null entity is required; a non-null id marks the entity as already stored.
        return entity.getId() != null;
    }

    @Override
    protected final Long updateKeyAfterInsert(Read entity, long rowId) {
        // Copies the assigned row id into the entity so later updates and deletes by key reach
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Read readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 through offset+6 in Properties order. Each nullable column is
        // tested with isNull first, since getLong and getShort would give 0 for NULL; only hashId
        // skips the test because its column is NOT NULL.
        Read entity = new Read(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // hashId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // sessionId
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // synced
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // syncTime
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // feedTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Read entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHashId(cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSessionId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        // Stored 1 reads as true, 0 as false and NULL as null, matching the encoding bindValues
        // writes.
        entity.setSynced(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setSyncTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setFeedTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

}
