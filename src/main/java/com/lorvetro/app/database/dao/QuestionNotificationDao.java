/*
 * Maps QuestionNotification objects to and from rows of the QUESTION_NOTIFICATION SQLite table
 * through greenDAO's AbstractDao. createTable and dropTable manage the schema. The base class
 * calls bindValues to write an entity's fields into a prepared statement by position, and calls
 * readKey and readEntity to build or refill an entity from a cursor starting at a column offset.
 * The Properties ordinals, the column order in createTable, the bind indexes and the cursor
 * offsets form one layout, so changing any of them means changing all of them.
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
 * DAO for table "QUESTION_NOTIFICATION". QUESTION_ID is NOT NULL UNIQUE.
 */
public class QuestionNotificationDao extends AbstractDao<QuestionNotification, Long> {

    /**
     * Must match the quoted table name in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "QUESTION_NOTIFICATION";

    /**
     * Properties of entity QuestionNotification. Each ordinal is the column position in createTable, the bind
     * index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        /**
         * The true flag marks _id as the primary key; the Long stays null on a new entity until an
         * insert assigns it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QuestionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
        public final static Property Time = new Property(2, Long.class, "time", false, "TIME");
    }

    public QuestionNotificationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index. With ifNotExists true, a repeat call leaves the
        // existing table and index in place; with false, each CREATE fails if its object already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, _id INTEGER PRIMARY KEY is the rowid alias, so inserting with no id lets
        // SQLite pick one. QUESTION_ID NOT NULL UNIQUE keeps at most one notification per
        // question, and a plain INSERT of a second row with the same QUESTION_ID fails the
        // constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_NOTIFICATION\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"QUESTION_ID\" TEXT NOT NULL UNIQUE ," + // 1: questionId
                "\"TIME\" INTEGER);"); // 2: time
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_QUESTION_NOTIFICATION_TIME ON \"QUESTION_NOTIFICATION\"" +
                " (\"TIME\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_NOTIFICATION\"";
        // SQLite removes IDX_QUESTION_NOTIFICATION_TIME together with the table.
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionNotification entity) {
        // Nullable columns are skipped when null rather than bound, so clearing first makes a
        // skipped index NULL instead of keeping a value from an earlier bind on the same
        // statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check because the column is NOT NULL, so questionId must be set
        // before insert or update.
        stmt.bindString(2, entity.getQuestionId());

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(3, time);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionNotification entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getQuestionId());

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(3, time);
        }
    }

    @Override
    public Long getKey(QuestionNotification entity) {
        // Null-tolerant, unlike hasKey below, which needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionNotification entity) {
        return entity.getId() != null;
    }

    @Override
    protected final Long updateKeyAfterInsert(QuestionNotification entity, long rowId) {
        // The row id SQLite assigned becomes the entity's id, so the same object can be updated or
        // deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QuestionNotification readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so with offset 3 id comes from column 3, questionId
        // from 4 and time from 5; only questionId skips the isNull check because its column is NOT
        // NULL.
        QuestionNotification entity = new QuestionNotification(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // questionId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QuestionNotification entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionId(cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

}
