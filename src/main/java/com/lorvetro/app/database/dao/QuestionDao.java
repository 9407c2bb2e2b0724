/*
 * Maps Question objects to the 16-column QUESTION table, keyed by the SQLite row id held in the
 * entity's questionId. bindValues writes each accessor to a fixed parameter position, and both
 * readEntity methods read the same positions back, so createTable, both bindValues copies and both
 * readers must stay in step when a column is added or moved. The Properties constants are named
 * after the columns, not the entity's accessors, so query conditions built from them follow the
 * column names. Only QUESTION_ID is NOT NULL and UNIQUE; every other column is optional and left
 * unbound when its value is null.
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
 * DAO for table "QUESTION". The entity names its columns differently, in column order:
 * questionId is _id, prompt is QUESTION_ID, detail is QUESTION, key is IMAGE, hint and label are
 * TAG_YES and LABEL_YES, note and help are TAG_NO and LABEL_NO, placeholder is TENANT, category is
 * HEADER, order is TIME, updatedAt is EXPIRY_TIME, required is SHARE_SHOW_TITLE, and options,
 * validation and footer are CUSTOM_CARD_ID, CUSTOM_CARD_URL and CAMPAIGN.
 */
public class QuestionDao extends AbstractDao<Question, Long> {

    public static final String TABLENAME = "QUESTION";

    /**
     * Properties of entity Question. Each ordinal is the column position in createTable, the bind
     * index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        /**
         * Id is ordinal 0, the _id column; its value comes from the entity's getQuestionId, which
         * getKey also returns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * This constant addresses the QUESTION_ID column, which bindValues fills from getPrompt,
         * so a condition on it matches the prompt value, not getQuestionId.
         */
        public final static Property QuestionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
        public final static Property Question = new Property(2, String.class, "question", false, "QUESTION");
        public final static Property Image = new Property(3, String.class, "image", false, "IMAGE");
        public final static Property TagYes = new Property(4, String.class, "tagYes", false, "TAG_YES");
        public final static Property LabelYes = new Property(5, String.class, "labelYes", false, "LABEL_YES");
        public final static Property TagNo = new Property(6, String.class, "tagNo", false, "TAG_NO");
        public final static Property LabelNo = new Property(7, String.class, "labelNo", false, "LABEL_NO");
        public final static Property Tenant = new Property(8, String.class, "tenant", false, "TENANT");
        public final static Property Header = new Property(9, String.class, "header", false, "HEADER");
        public final static Property Time = new Property(10, Long.class, "time", false, "TIME");
        public final static Property ExpiryTime = new Property(11, Long.class, "expiryTime", false, "EXPIRY_TIME");
        /**
         * Declared Boolean but stored as INTEGER; bindValues writes 1 or 0 and readEntity turns it
         * back into a Boolean.
         */
        public final static Property ShareShowTitle = new Property(12, Boolean.class, "shareShowTitle", false, "SHARE_SHOW_TITLE");
        public final static Property CustomCardId = new Property(13, String.class, "customCardId", false, "CUSTOM_CARD_ID");
        public final static Property CustomCardUrl = new Property(14, String.class, "customCardUrl", false, "CUSTOM_CARD_URL");
        /**
         * Ordinal 15 is the last column; a new column would take ordinal 16, bind index 17 and
         * cursor offset offset + 16.
         */
        public final static Property Campaign = new Property(15, String.class, "campaign", false, "CAMPAIGN");
    }

    public QuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // QUESTION_ID is NOT NULL UNIQUE, so a second question carrying the same prompt value
        // fails on plain insert, and a null prompt cannot be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: questionId
                "\"QUESTION_ID\" TEXT NOT NULL UNIQUE ," + // 1: prompt
                "\"QUESTION\" TEXT," + // 2: detail
                "\"IMAGE\" TEXT," + // 3: key
                "\"TAG_YES\" TEXT," + // 4: hint
                "\"LABEL_YES\" TEXT," + // 5: label
                "\"TAG_NO\" TEXT," + // 6: note
                "\"LABEL_NO\" TEXT," + // 7: help
                "\"TENANT\" TEXT," + // 8: placeholder
                "\"HEADER\" TEXT," + // 9: category
                "\"TIME\" INTEGER," + // 10: order
                "\"EXPIRY_TIME\" INTEGER," + // 11: updatedAt
                "\"SHARE_SHOW_TITLE\" INTEGER," + // 12: required
                "\"CUSTOM_CARD_ID\" TEXT," + // 13: options
                "\"CUSTOM_CARD_URL\" TEXT," + // 14: validation
                "\"CAMPAIGN\" TEXT);"); // 15: footer
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_QUESTION_TIME ON \"QUESTION\"" +
                " (\"TIME\");");
        // Along with the TIME index above, this lets conditions or ordering on EXPIRY_TIME use an
        // index instead of scanning the table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_QUESTION_EXPIRY_TIME ON \"QUESTION\"" +
                " (\"EXPIRY_TIME\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Question entity) {
        // Fifteen of the sixteen parameters are bound only when non-null, so without clearing, a
        // null field would silently reuse the previous question's value.
        stmt.clearBindings();

        Long questionId = entity.getQuestionId();
        // A null questionId leaves _id unbound, so SQLite assigns the row id, which
        // updateKeyAfterInsert then copies back.
        if (questionId != null) {
            stmt.bindLong(1, questionId);
        }
        // prompt is the one value bound without a null check, matching the NOT NULL QUESTION_ID
        // column; bindString rejects a null prompt.
        stmt.bindString(2, entity.getPrompt());

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(3, detail);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }

        String hint = entity.getHint();
        if (hint != null) {
            stmt.bindString(5, hint);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
        }

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(7, note);
        }

        String help = entity.getHelp();
        if (help != null) {
            stmt.bindString(8, help);
        }

        String placeholder = entity.getPlaceholder();
        if (placeholder != null) {
            stmt.bindString(9, placeholder);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(10, category);
        }

        // order goes to TIME (parameter 11) and updatedAt below to EXPIRY_TIME (parameter 12), the
        // two indexed columns.
        Long order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(11, order);
        }

        Long updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(12, updatedAt);
        }

        Boolean required = entity.getRequired();
        if (required != null) {
            // true is stored as 1 and false as 0, while null leaves the column NULL, giving three
            // states that readEntity tells apart.
            stmt.bindLong(13, required ? 1L: 0L);
        }

        String options = entity.getOptions();
        if (options != null) {
            stmt.bindString(14, options);
        }

        String validation = entity.getValidation();
        if (validation != null) {
            stmt.bindString(15, validation);
        }

        String footer = entity.getFooter();
        if (footer != null) {
            stmt.bindString(16, footer);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Question entity) {
        // Same binding as the SQLiteStatement version above, through greenDAO's statement wrapper;
        // any change to one must be repeated in the other.
        stmt.clearBindings();

        Long questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindLong(1, questionId);
        }
        stmt.bindString(2, entity.getPrompt());

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(3, detail);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }

        String hint = entity.getHint();
        if (hint != null) {
            stmt.bindString(5, hint);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
        }

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(7, note);
        }

        String help = entity.getHelp();
        if (help != null) {
            stmt.bindString(8, help);
        }

        String placeholder = entity.getPlaceholder();
        if (placeholder != null) {
            stmt.bindString(9, placeholder);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(10, category);
        }

        Long order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(11, order);
        }

        Long updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(12, updatedAt);
        }

        Boolean required = entity.getRequired();
        if (required != null) {
            stmt.bindLong(13, required ? 1L: 0L);
        }

        String options = entity.getOptions();
        if (options != null) {
            stmt.bindString(14, options);
        }

        String validation = entity.getValidation();
        if (validation != null) {
            stmt.bindString(15, validation);
        }

        String footer = entity.getFooter();
        if (footer != null) {
            stmt.bindString(16, footer);
        }
    }

    @Override
    public Long getKey(Question entity) {
        if(entity != null) {
            // The key is the numeric questionId stored in _id, not the prompt, so load and delete
            // by key take the row id.
            return entity.getQuestionId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Question entity) {
        // Needs a non-null entity, unlike getKey; a question with a null questionId counts as
        // having no key.
        return entity.getQuestionId() != null;
    }

    @Override
    protected final Long updateKeyAfterInsert(Question entity, long rowId) {
        // Writes the SQLite row id into questionId, so a question inserted without one can
        // afterwards be updated or deleted by key.
        entity.setQuestionId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from the entity's first column; offset is non-zero when these columns follow
        // others in the same cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Question readEntity(Cursor cursor, int offset) {
        // Column 1 is read without a NULL check because QUESTION_ID is NOT NULL; column 12 becomes
        // true for any non-zero value, false for 0 and null for NULL, reversing the 1/0 encoding
        // in bindValues.
        Question entity = new Question(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // questionId
            cursor.getString(offset + 1), // prompt
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // detail
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // key
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hint
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // label
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // note
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // help
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // placeholder
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // category
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // order
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // updatedAt
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // required
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // options
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // validation
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // footer
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Question entity, int offset) {
        // Refills an existing Question with all sixteen fields; a NULL column sets its field to
        // null, so values missing from the row are cleared rather than kept.
        entity.setQuestionId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPrompt(cursor.getString(offset + 1));
        entity.setDetail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHint(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLabel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNote(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHelp(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPlaceholder(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCategory(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOrder(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setUpdatedAt(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        // Same decoding as in the constructor call above: a stored 1 reads as true, 0 as false and
        // NULL as null.
        entity.setRequired(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setOptions(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setValidation(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFooter(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

}
