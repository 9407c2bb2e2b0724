/*
 * Maps QuestionStatus objects to and from rows of the QUESTION_STATUS SQLite table through
 * greenDAO's AbstractDao. createTable builds the table with one row per question and an index on
 * SESSION, and dropTable removes it. The base class calls bindValues to copy an entity's four
 * fields into a prepared statement, and readKey and readEntity to rebuild or refill an entity from
 * cursor columns starting at an offset. The Properties ordinals, the createTable column order, the
 * bind indexes and the cursor offsets must stay aligned.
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
 * DAO for table "QUESTION_STATUS". QUESTION_ID is NOT NULL UNIQUE.
 */
public class QuestionStatusDao extends AbstractDao<QuestionStatus, Long> {

    /**
     * Must match the quoted table name in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "QUESTION_STATUS";

    /**
     * Properties of entity QuestionStatus. Each ordinal is the column position in createTable, the bind
     * index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        /**
         * The true flag marks _id as the primary key; it is null on an entity that has not been
         * inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QuestionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
        public final static Property Choice = new Property(2, String.class, "choice", false, "CHOICE");
        public final static Property Session = new Property(3, Integer.class, "session", false, "SESSION");
    }

    public QuestionStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a repeat call leaves the existing table and SESSION index in
        // place; with false, each CREATE fails if its object exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY aliases SQLite's rowid. QUESTION_ID NOT NULL UNIQUE means a
        // question has at most one status row, so recording a second choice for a question with a
        // plain INSERT fails the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_STATUS\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"QUESTION_ID\" TEXT NOT NULL UNIQUE ," + // 1: questionId
                "\"CHOICE\" TEXT," + // 2: choice
                "\"SESSION\" INTEGER);"); // 3: session
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_QUESTION_STATUS_SESSION ON \"QUESTION_STATUS\"" +
                " (\"SESSION\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_STATUS\"";
        // The SESSION index goes with the table.
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionStatus entity) {
        // choice and session are skipped when null, so clearing first makes those indexes NULL
        // rather than keeping values from an earlier row bound on this statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound unconditionally because QUESTION_ID is NOT NULL; questionId must be set before
        // insert or update.
        stmt.bindString(2, entity.getQuestionId());

        String choice = entity.getChoice();
        if (choice != null) {
            stmt.bindString(3, choice);
        }

        Integer session = entity.getSession();
        if (session != null) {
            stmt.bindLong(4, session);
        }
    }

    /**
     * Mirrors the SQLiteStatement overload above for greenDAO's statement wrapper; the two must be
     * kept identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionStatus entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getQuestionId());

        String choice = entity.getChoice();
        if (choice != null) {
            stmt.bindString(3, choice);
        }

        Integer session = entity.getSession();
        if (session != null) {
            stmt.bindLong(4, session);
        }
    }

    @Override
    public Long getKey(QuestionStatus entity) {
        // Null-tolerant, unlike hasKey below, which needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionStatus entity) {
        return entity.getId() != null;
    }

    @Override
    protected final Long updateKeyAfterInsert(QuestionStatus entity, long rowId) {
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
    public QuestionStatus readEntity(Cursor cursor, int offset) {
        // With offset 2, id is read from column 2, questionId from 3, choice from 4 and session
        // from 5; only questionId skips the isNull check because its column is NOT NULL.
        QuestionStatus entity = new QuestionStatus(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // questionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // choice
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // session
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QuestionStatus entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionId(cursor.getString(offset + 1));
        entity.setChoice(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // getInt is guarded by isNull because it would give 0 for NULL, which would look like a
        // real session value.
        entity.setSession(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
    }

}
