/*
 * Maps NewsSync entities to rows of the NEWS_SYNC table for greenDAO's AbstractDao, which calls
 * these hooks from its insert, update, load and query methods. createTable and dropTable manage
 * the schema, bindValues writes an entity into a prepared statement, readKey and readEntity read
 * one back from a cursor, and updateKeyAfterInsert stores the row id SQLite assigned. Statement
 * parameter n and cursor column offset+n-1 both follow the ordinals in Properties, so all of them
 * must change together.
 */
package com.lorvetro.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class NewsSyncDao extends AbstractDao<NewsSync, Long> {

    public static final String TABLENAME = "NEWS_SYNC";

    /**
     * Each Property's first argument is its ordinal, which gives the cursor column at
     * offset+ordinal and the statement parameter ordinal+1; the last argument is the SQL column
     * name.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HashId = new Property(1, String.class, "hashId", false, "HASH_ID");
        public final static Property Time = new Property(2, Long.class, "time", false, "TIME");
    }


    public NewsSyncDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both the table and the TIME index, so with ifNotExists true
        // neither statement fails when the schema already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_SYNC\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HASH_ID\" TEXT NOT NULL UNIQUE ," + // 1: hashId
                "\"TIME\" INTEGER);"); // 2: time
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_SYNC_TIME" +
                " ON \"NEWS_SYNC\"" +
                " (\"TIME\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_SYNC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsSync entity) {
        // Clearing first matters because statements are reused: a null id or time is then left
        // unbound and written as NULL instead of the previous entity's value, and with id null
        // SQLite picks the rowid on insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // HASH_ID is NOT NULL UNIQUE and the text is bound without a null check, so every saved
        // entity needs non-null text that no other row already holds.
        stmt.bindString(2, entity.getText());
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(3, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsSync entity) {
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
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NewsSync readEntity(Cursor cursor, int offset) {
        // Only the hashId column is read without an isNull check, matching its NOT NULL
        // constraint.
        NewsSync entity = new NewsSync(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // hashId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewsSync entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText(cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NewsSync entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so it is the SQLite rowid; an entity inserted with a null
        // id gets, for example, rowId 7 written back as its id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NewsSync entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(NewsSync entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
