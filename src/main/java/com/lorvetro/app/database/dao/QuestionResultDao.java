/*
 * Maps QuestionResult objects to and from rows of the QUESTION_RESULT SQLite table through
 * greenDAO's AbstractDao. createTable builds the table with one row per question, plus indexes on
 * STABLE and UPDATE_TIME. The base class calls bindValues to copy an entity into a prepared
 * statement, and readKey and readEntity to turn cursor columns back into an entity. The eight
 * Properties ordinals, the createTable column order, the bind indexes (ordinal plus one) and the
 * cursor offsets must stay aligned. Booleans are stored as INTEGER 1 or 0, and every column except
 * QUESTION_ID may be NULL.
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
 * DAO for table "QUESTION_RESULT". QUESTION_ID is NOT NULL UNIQUE.
 */
public class QuestionResultDao extends AbstractDao<QuestionResult, Long> {

    /**
     * Must match the quoted table name in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "QUESTION_RESULT";

    /**
     * Properties of entity QuestionResult. Each ordinal is the column position in createTable, the bind
     * index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        /**
         * The true flag makes _id the primary key; a null value on insert lets SQLite assign the
         * row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QuestionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
        /**
         * Declared Boolean but stored in an INTEGER column, converted to 1 or 0 in bindValues and
         * back with != 0 in readEntity.
         */
        public final static Property Stable = new Property(2, Boolean.class, "stable", false, "STABLE");
        public final static Property PercentYes = new Property(3, Integer.class, "percentYes", false, "PERCENT_YES");
        public final static Property PercentNo = new Property(4, Integer.class, "percentNo", false, "PERCENT_NO");
        public final static Property UpdateTime = new Property(5, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property CountYes = new Property(6, Integer.class, "countYes", false, "COUNT_YES");
        public final static Property CountNo = new Property(7, Integer.class, "countNo", false, "COUNT_NO");
    }

    public QuestionResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Shared by the table and both indexes, so a repeat call with true leaves all three in
        // place, while with false each CREATE fails if its object already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY is SQLite's rowid alias. QUESTION_ID NOT NULL UNIQUE keeps one
        // result per question, so a plain INSERT of a second row with the same QUESTION_ID fails
        // the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_RESULT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"QUESTION_ID\" TEXT NOT NULL UNIQUE ," + // 1: questionId
                "\"STABLE\" INTEGER," + // 2: stable
                "\"PERCENT_YES\" INTEGER," + // 3: percentYes
                "\"PERCENT_NO\" INTEGER," + // 4: percentNo
                "\"UPDATE_TIME\" INTEGER," + // 5: updateTime
                "\"COUNT_YES\" INTEGER," + // 6: countYes
                "\"COUNT_NO\" INTEGER);"); // 7: countNo
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_QUESTION_RESULT_STABLE ON \"QUESTION_RESULT\"" +
                " (\"STABLE\");");
        // Indexing UPDATE_TIME lets queries that filter or sort on it avoid scanning the whole
        // table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_QUESTION_RESULT_UPDATE_TIME ON \"QUESTION_RESULT\"" +
                " (\"UPDATE_TIME\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops both indexes together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionResult entity) {
        // Each null field is skipped rather than bound, so clearing first turns its index into
        // NULL instead of leaving a value from an earlier row bound on this statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check because QUESTION_ID is NOT NULL, so questionId must be set
        // before insert or update.
        stmt.bindString(2, entity.getQuestionId());

        Boolean stable = entity.getStable();
        if (stable != null) {
            // Example: stable true, percentYes 60, percentNo 40 and countYes null bind index 3 to
            // 1, 4 to 60 and 5 to 40, and leave 7 NULL.
            stmt.bindLong(3, stable ? 1L: 0L);
        }

        Integer percentYes = entity.getPercentYes();
        if (percentYes != null) {
            stmt.bindLong(4, percentYes);
        }

        Integer percentNo = entity.getPercentNo();
        if (percentNo != null) {
            stmt.bindLong(5, percentNo);
        }

        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(6, updateTime);
        }

        Integer countYes = entity.getCountYes();
        if (countYes != null) {
            stmt.bindLong(7, countYes);
        }

        Integer countNo = entity.getCountNo();
        if (countNo != null) {
            stmt.bindLong(8, countNo);
        }
    }

    /**
     * Same bindings as the SQLiteStatement overload above, for greenDAO's statement wrapper; the
     * two must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionResult entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getQuestionId());

        Boolean stable = entity.getStable();
        if (stable != null) {
            stmt.bindLong(3, stable ? 1L: 0L);
        }

        Integer percentYes = entity.getPercentYes();
        if (percentYes != null) {
            stmt.bindLong(4, percentYes);
        }

        Integer percentNo = entity.getPercentNo();
        if (percentNo != null) {
            stmt.bindLong(5, percentNo);
        }

        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(6, updateTime);
        }

        Integer countYes = entity.getCountYes();
        if (countYes != null) {
            stmt.bindLong(7, countYes);
        }

        Integer countNo = entity.getCountNo();
        if (countNo != null) {
            stmt.bindLong(8, countNo);
        }
    }

    @Override
    public Long getKey(QuestionResult entity) {
        // Null-tolerant, unlike hasKey below.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionResult entity) {
        // A non-null entity is required; a non-null id marks the entity as already stored.
        return entity.getId() != null;
    }

    @Override
    protected final Long updateKeyAfterInsert(QuestionResult entity, long rowId) {
        // Copies the new row id into the entity so later updates and deletes by key reach this
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QuestionResult readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 through offset+7 in Properties order. Each nullable column is
        // tested with isNull first, because the primitive getters would otherwise give 0 for NULL.
        QuestionResult entity = new QuestionResult(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // questionId
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // stable
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // percentYes
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // percentNo
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // updateTime
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // countYes
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // countNo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QuestionResult entity, int offset) {
        // Refills an existing object in place from the same column layout as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionId(cursor.getString(offset + 1));
        entity.setStable(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setPercentYes(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPercentNo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setUpdateTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCountYes(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCountNo(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
    }

}
