/*
 * Maps CustomCardStatus objects to and from the CUSTOM_CARD_STATUS table through greenDAO's
 * AbstractDao, which calls these hooks during inserts, updates, loads and key lookups. Four things
 * share one column order (id, cardId, cachedFileName, deleted, cachedVersion): the table
 * definition, the 1-based bind indexes, the 0-based cursor offsets and the Properties ordinals.
 * Changing any one of them means changing the rest. The id column is the long key used by getKey,
 * readKey and updateKeyAfterInsert.
 */
package com.lorvetro.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CustomCardStatusDao extends AbstractDao<CustomCardStatus, Long> {

    public static final String TABLENAME = "CUSTOM_CARD_STATUS";

    public CustomCardStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CARD_ID is NOT NULL UNIQUE, so inserting a second row with an existing cardId fails with
        // a constraint error. _id as INTEGER PRIMARY KEY aliases SQLite's rowid, so a NULL id gets
        // a fresh value. With ifNotExists false, running this on an existing table throws.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_CARD_STATUS\" (\"_id\" INTEGER PRIMARY KEY ,\"CARD_ID\" TEXT NOT NULL UNIQUE ,\"CACHED_FILE_NAME\" TEXT,\"DELETED\" INTEGER,\"CACHED_VERSION\" INTEGER);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CUSTOM_CARD_STATUS_CACHED_FILE_NAME ON \"CUSTOM_CARD_STATUS\" (\"CACHED_FILE_NAME\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_CARD_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomCardStatus entity) {
        // A reused statement keeps its earlier bindings, and null fields below are skipped rather
        // than bound. Without this clear, a null field would inherit the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // cardId is bound without a null check, so callers must set it before an insert or update,
        // as the NOT NULL column also requires.
        stmt.bindString(2, entity.getCardId());

        String cachedFileName = entity.getCachedFileName();
        if (cachedFileName != null) {
            stmt.bindString(3, cachedFileName);
        }

        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            // Booleans are stored as 1 or 0; for example, true binds 1L. readEntity turns any
            // nonzero value back into true.
            stmt.bindLong(4, deleted ? 1L : 0L);
        }

        Integer cachedVersion = entity.getCachedVersion();
        if (cachedVersion != null) {
            stmt.bindLong(5, cachedVersion );
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomCardStatus entity) {
        // Binds the same values as the SQLiteStatement overload, through greenDAO's Database
        // abstraction; keep the two overloads in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getCardId());

        String cachedFileName = entity.getCachedFileName();
        if (cachedFileName != null) {
            stmt.bindString(3, cachedFileName);
        }

        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(4, deleted ? 1L : 0L);
        }

        Integer cachedVersion = entity.getCachedVersion();
        if (cachedVersion != null) {
            stmt.bindLong(5, cachedVersion);
        }
    }

    @Override
    public Long getKey(CustomCardStatus entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomCardStatus entity) {
        // Unlike getKey, this dereferences entity directly, so the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    public CustomCardStatus readEntity(Cursor cursor, int offset) {
        // The offset lets a row start partway into a cursor; with offset 3, id comes from column 3
        // and cachedVersion from column 7. Nullable columns map SQL NULL to Java null, while
        // cardId is read without a null check.
        CustomCardStatus entity = new CustomCardStatus( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // cardId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cachedFileName
                cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // deleted
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // cachedVersion
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CustomCardStatus entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCardId(cursor.getString(offset + 1));
        entity.setCachedFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeleted(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setCachedVersion(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(CustomCardStatus entity, long rowId) {
        // Stores the rowid SQLite assigned, so a later update or delete of the same object targets
        // the inserted row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CardId = new Property(1, String.class, "cardId", false, "CARD_ID");
        public final static Property CachedFileName = new Property(2, String.class, "cachedFileName", false, "CACHED_FILE_NAME");
        public final static Property Deleted = new Property(3, Boolean.class, "deleted", false, "DELETED");
        public final static Property CachedVersion = new Property(4, Integer.class, "cachedVersion", false, "CACHED_VERSION");
    }

}
