/*
 * Maps DeckProgress objects to rows of the DECK_PROGRESS table through greenDAO's AbstractDao.
 * Static createTable and dropTable build and remove the table with its unique deckId column and
 * its indexes. bindValues copies an entity's four fields into numbered statement parameters, and
 * readEntity rebuilds an entity from cursor columns in the same positions. The Properties
 * ordinals, the parameter numbers and the cursor offsets all follow one column order: _id,
 * DECK_ID, PROGRESS, UPDATED_AT.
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
 * DAO for table "DECK_PROGRESS".
*/
public class DeckProgressDao extends AbstractDao<DeckProgress, Long> {

    public static final String TABLENAME = "DECK_PROGRESS";

    /**
     * Properties of entity DeckProgress.
     */
    public static class Properties {
        /**
         * Ordinals must match the column order used in bindValues and readEntity; queries use
         * these constants, for example Properties.DeckId.eq(someId) in a QueryBuilder.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeckId = new Property(1, String.class, "deckId", false, "DECK_ID");
        public final static Property Progress = new Property(2, Integer.class, "progress", false, "PROGRESS");
        public final static Property UpdatedAt = new Property(3, Long.class, "updatedAt", false, "UPDATED_AT");
    }


    public DeckProgressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix is reused for both CREATE INDEX statements, so calling
        // createTable with true on an existing schema does not fail on the table or the indexes.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DECK_ID is UNIQUE, so inserting a second row with an existing deckId fails with a
        // constraint error. _id as INTEGER PRIMARY KEY is SQLite's rowid and is assigned
        // automatically when left NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DECK_PROGRESS\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DECK_ID\" TEXT UNIQUE ," + // 1: deckId
                "\"PROGRESS\" INTEGER," + // 2: progress
                "\"UPDATED_AT\" INTEGER);"); // 3: updatedAt
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_DECK_PROGRESS_DECK_ID ON \"DECK_PROGRESS\"" +
                " (\"DECK_ID\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_DECK_PROGRESS_UPDATED_AT ON \"DECK_PROGRESS\"" +
                " (\"UPDATED_AT\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DECK_PROGRESS\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeckProgress entity) {
        // Statements are reused across entities, so old bindings are cleared first; any parameter
        // skipped below because its field is null then binds as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite picks the next rowid, which
            // updateKeyAfterInsert then stores in the entity.
            stmt.bindLong(1, id);
        }
 
        String deckId = entity.getDeckId();
        if (deckId != null) {
            stmt.bindString(2, deckId);
        }
 
        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(3, progress);
        }
 
        Long updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(4, updatedAt);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeckProgress entity) {
        // Same binding as the SQLiteStatement overload, for greenDAO's database abstraction; both
        // must change together if a column is added.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deckId = entity.getDeckId();
        if (deckId != null) {
            stmt.bindString(2, deckId);
        }
 
        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(3, progress);
        }
 
        Long updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(4, updatedAt);
        }
    }

    @Override
    public Long getKey(DeckProgress entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeckProgress entity) {
        // Unlike getKey, a null entity causes a NullPointerException here.
        return entity.getId() != null;
    }

    @Override
    protected final Long updateKeyAfterInsert(DeckProgress entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    @Override
    public DeckProgress readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; it is 0 for a plain query
        // and 4 if four other columns come first. Each column is checked with isNull so that a
        // stored NULL stays null instead of becoming a primitive value.
        DeckProgress entity = new DeckProgress(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deckId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // progress
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // updatedAt
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeckProgress entity, int offset) {
        // Refreshes an existing object in place rather than creating one, so references already
        // held through the identity scope see the new values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeckId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProgress(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUpdatedAt(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
}
