/*
 * Maps NewsRecentSearch objects to the NEWS_RECENT_SEARCH table for greenDAO's AbstractDao, which
 * calls createTable and dropTable for the schema, bindValues to write a row, and readKey and
 * readEntity to rebuild one from a cursor. The column order fixed in createTable is shared by the
 * 1-based bind indexes and the 0-based cursor offsets, so all three must change together. Rows are
 * keyed by the SQLite row id, which an entity without an id receives through updateKeyAfterInsert
 * after its insert.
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
 * DAO for table "NEWS_RECENT_SEARCH".
 */
public class NewsRecentSearchDao extends AbstractDao<NewsRecentSearch, Long> {

    public static final String TABLENAME = "NEWS_RECENT_SEARCH";

    /**
     * Properties of entity NewsRecentSearch. Each ordinal is the column position in createTable, the bind
     * index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        public final static Property Time = new Property(2, Long.class, "time", false, "TIME");
    }

    public NewsRecentSearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statements get IF NOT EXISTS, so
        // running this on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE on TEXT makes a plain insert of a search text already stored fail with a
        // constraint error, while an INSERT OR REPLACE deletes the old row and writes the new one.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_RECENT_SEARCH\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEXT\" TEXT NOT NULL UNIQUE ," + // 1: text
                "\"TIME\" INTEGER);"); // 2: time
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_RECENT_SEARCH_TIME ON \"NEWS_RECENT_SEARCH\"" +
                " (\"TIME\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_RECENT_SEARCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsRecentSearch entity) {
        // The statement is reused, so clearing first makes a skipped column (null id or time) go
        // in as NULL rather than the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite picks the next row id for the INTEGER PRIMARY
        // KEY and updateKeyAfterInsert copies it into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // No null check here because the column is NOT NULL; Android's bindString rejects a null
        // text instead of storing NULL.
        stmt.bindString(2, entity.getText());

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(3, time);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsRecentSearch entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getText());

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(3, time);
        }
    }

    @Override
    public Long getKey(NewsRecentSearch entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsRecentSearch entity) {
        // Unlike getKey, this reads the entity directly and so needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final Long updateKeyAfterInsert(NewsRecentSearch entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so a later update or delete of
        // the same object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the position of this entity's first column in the cursor row; it is non-zero
        // when these columns follow others in the same row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewsRecentSearch readEntity(Cursor cursor, int offset) {
        // TEXT is read without an isNull check since the schema forbids NULL there, while id and
        // time may be NULL and come back as null.
        NewsRecentSearch entity = new NewsRecentSearch(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // text
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewsRecentSearch entity, int offset) {
        // Fills an existing object in place rather than creating one; all three fields are
        // overwritten, so a NULL time clears the field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText(cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

}
