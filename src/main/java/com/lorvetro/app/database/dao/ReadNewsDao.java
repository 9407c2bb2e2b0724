/*
 * Maps ReadNews objects to and from the READ_NEWS SQLite table for greenDAO's AbstractDao, which
 * calls these hooks to build statements and entities. The static createTable and dropTable run
 * against a Database before any DAO instance exists. The bind methods write fields into parameters
 * 1 to 7, and readEntity reads them back at cursor offsets 0 to 6. The CREATE column order, the
 * Properties ordinals and both directions must therefore stay aligned. Every column is nullable,
 * and a null field is left unbound so it stores SQL NULL.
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
 * DAO for table "READ_NEWS". No numbered migration creates this table; DBOpenHelper creates
 * it after the upgrade steps.
 */
public class ReadNewsDao extends AbstractDao<ReadNews, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "READ_NEWS";

    /**
     * Properties of entity ReadNews. Each ordinal is the column position in createTable, the bind
     * index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        /**
         * _id is the INTEGER PRIMARY KEY, so SQLite assigns the row id when id is left null on
         * insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CardId = new Property(1, String.class, "cardId", false, "CARD_ID");
        public final static Property Src = new Property(2, String.class, "src", false, "SRC");
        public final static Property SrcId = new Property(3, String.class, "srcId", false, "SRC_ID");
        public final static Property Ts = new Property(4, Long.class, "ts", false, "TS");
        public final static Property Time = new Property(5, Long.class, "time", false, "TIME");
        /**
         * A Boolean kept in an INTEGER column as 1 or 0, or NULL when unset.
         */
        public final static Property IsSynced = new Property(6, Boolean.class, "isSynced", false, "IS_SYNCED");
    }

    public ReadNewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the table and both indexes are created only if missing, so the
        // call can repeat on an existing database; with false, a second call fails in execSQL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"READ_NEWS\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CARD_ID\" TEXT," + // 1: cardId
                "\"SRC\" TEXT," + // 2: src
                "\"SRC_ID\" TEXT," + // 3: srcId
                "\"TS\" INTEGER," + // 4: ts
                "\"TIME\" INTEGER," + // 5: time
                "\"IS_SYNCED\" INTEGER);"); // 6: isSynced
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_READ_NEWS_TIME ON \"READ_NEWS\"" +
                " (\"TIME\");");
        // The indexes on TIME and IS_SYNCED speed queries that filter or order by those columns,
        // and they use the same IF NOT EXISTS choice as the table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_READ_NEWS_IS_SYNCED ON \"READ_NEWS\"" +
                " (\"IS_SYNCED\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the table's indexes with it; with ifExists false, execSQL throws when the
        // table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READ_NEWS\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements for ReadNews rows.
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadNews entity) {
        // The compiled statement is reused across entities, so old bindings are cleared first; any
        // field skipped below then binds as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Leaving _id unbound on insert gives NULL, and SQLite then picks the next row id.
            stmt.bindLong(1, id);
        }

        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(2, cardId);
        }

        String src = entity.getSrc();
        if (src != null) {
            stmt.bindString(3, src);
        }

        String srcId = entity.getSrcId();
        if (srcId != null) {
            stmt.bindString(4, srcId);
        }

        Long ts = entity.getTs();
        if (ts != null) {
            stmt.bindLong(5, ts);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(6, time);
        }

        Boolean isSynced = entity.getIsSynced();
        if (isSynced != null) {
            // Booleans are stored as integers, e.g. true binds 1L and false binds 0L.
            stmt.bindLong(7, isSynced ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadNews entity) {
        // Same bindings as the SQLiteStatement overload, through greenDAO's DatabaseStatement
        // wrapper; both overloads must change together when a column is added.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(2, cardId);
        }

        String src = entity.getSrc();
        if (src != null) {
            stmt.bindString(3, src);
        }

        String srcId = entity.getSrcId();
        if (srcId != null) {
            stmt.bindString(4, srcId);
        }

        Long ts = entity.getTs();
        if (ts != null) {
            stmt.bindLong(5, ts);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(6, time);
        }

        Boolean isSynced = entity.getIsSynced();
        if (isSynced != null) {
            stmt.bindLong(7, isSynced ? 1L: 0L);
        }
    }

    @Override
    public Long getKey(ReadNews entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReadNews entity) {
        // Unlike getKey, this dereferences the entity, so it expects a non-null one; an entity
        // counts as keyed once id is set, e.g. after insert.
        return entity.getId() != null;
    }

    @Override
    protected final Long updateKeyAfterInsert(ReadNews entity, long rowId) {
        // Copies the SQLite row id into the entity so later update or delete calls find its row,
        // e.g. the first insert into an empty table gives rowId 1, which becomes id 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so offset + 0 is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReadNews readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because getLong and getString would not return
        // null for a stored NULL; arguments follow the constructor's parameter order.
        ReadNews entity = new ReadNews(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cardId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // src
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // srcId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // ts
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // time
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0 // isSynced
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReadNews entity, int offset) {
        // Overwrites every field of an existing object in place, with the same column order and
        // null handling as the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCardId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSrc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSrcId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTs(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        // Any non-zero IS_SYNCED value reads as true, e.g. 1 becomes true and 0 becomes false.
        entity.setIsSynced(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
    }

}
