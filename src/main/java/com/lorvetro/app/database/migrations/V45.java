/*
 * Adds question and live card storage. migrate first gives NEWS an indexed QUESTION_ID column and
 * indexes NEWS_SYNC by TIME. It then creates the QUESTION, QUESTION_STATUS, QUESTION_RESULT,
 * LIVE_CARD and QUESTION_NOTIFICATION tables, each with its indexes. No CREATE here uses IF NOT
 * EXISTS, so the step expects none of these tables or indexes to exist yet.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V45 extends Migration {
    public V45() {}

    private void createLiveCardTable(Database db, DBOpenHelper dbOpenHelper) {
        // CARD_ID is NOT NULL, and the unique index below allows one row per CARD_ID and TENANT
        // pair, so a card id may repeat only under different tenants.
        db.execSQL("CREATE TABLE \"LIVE_CARD\" (\"_id\" INTEGER PRIMARY KEY ,\"CARD_ID\" TEXT NOT NULL ,\"TENANT\" TEXT,\"TYPE\" TEXT,\"NAME\" TEXT,\"DAY_IMAGE_URL\" TEXT,\"NIGHT_IMAGE_URL\" TEXT,\"DAY_IMAGE_HEIGHT\" INTEGER,\"DAY_IMAGE_WIDTH\" INTEGER,\"NIGHT_IMAGE_HEIGHT\" INTEGER,\"NIGHT_IMAGE_WIDTH\" INTEGER,\"RANK\" INTEGER);");
        db.execSQL("CREATE INDEX IDX_LIVE_CARD_TENANT ON \"LIVE_CARD\" (\"TENANT\");");
        db.execSQL("CREATE INDEX IDX_LIVE_CARD_TYPE ON \"LIVE_CARD\" (\"TYPE\");");
        db.execSQL("CREATE INDEX IDX_LIVE_CARD_RANK ON \"LIVE_CARD\" (\"RANK\");");
        db.execSQL("CREATE UNIQUE INDEX IDX_LIVE_CARD_CARD_ID_TENANT ON \"LIVE_CARD\" (\"CARD_ID\",\"TENANT\");");
    }

    private void createQuestionNotificationTable(Database db, DBOpenHelper dbOpenHelper) {
        // QUESTION_ID is NOT NULL UNIQUE here and in the other three question tables, so each
        // holds at most one row per question id and rejects an insert that repeats one.
        db.execSQL("CREATE TABLE \"QUESTION_NOTIFICATION\" (\"_id\" INTEGER PRIMARY KEY ,\"QUESTION_ID\" TEXT NOT NULL UNIQUE ,\"TIME\" INTEGER);");
        db.execSQL("CREATE INDEX IDX_QUESTION_NOTIFICATION_TIME ON \"QUESTION_NOTIFICATION\" (\"TIME\");");
    }

    private void createQuestionResultTable(Database db, DBOpenHelper dbOpenHelper) {
        db.execSQL("CREATE TABLE \"QUESTION_RESULT\" (\"_id\" INTEGER PRIMARY KEY ,\"QUESTION_ID\" TEXT NOT NULL UNIQUE ,\"STABLE\" INTEGER,\"PERCENT_YES\" INTEGER,\"PERCENT_NO\" INTEGER,\"UPDATE_TIME\" INTEGER);");
        db.execSQL("CREATE INDEX IDX_QUESTION_RESULT_STABLE ON \"QUESTION_RESULT\" (\"STABLE\");");
        db.execSQL("CREATE INDEX IDX_QUESTION_RESULT_UPDATE_TIME ON \"QUESTION_RESULT\" (\"UPDATE_TIME\");");
    }

    private void createQuestionStatusTable(Database db, DBOpenHelper dbOpenHelper) {
        db.execSQL("CREATE TABLE \"QUESTION_STATUS\" (\"_id\" INTEGER PRIMARY KEY ,\"QUESTION_ID\" TEXT NOT NULL UNIQUE ,\"CHOICE\" TEXT,\"SESSION\" INTEGER);");
        db.execSQL("CREATE INDEX IDX_QUESTION_STATUS_SESSION ON \"QUESTION_STATUS\" (\"SESSION\");");
    }

    private void createQuestionTable(Database db, DBOpenHelper dbOpenHelper) {
        db.execSQL("CREATE TABLE \"QUESTION\" (\"_id\" INTEGER PRIMARY KEY ,\"QUESTION_ID\" TEXT NOT NULL UNIQUE ,\"QUESTION\" TEXT,\"IMAGE\" TEXT,\"TAG_YES\" TEXT,\"LABEL_YES\" TEXT,\"TAG_NO\" TEXT,\"LABEL_NO\" TEXT,\"TENANT\" TEXT,\"HEADER\" TEXT,\"TIME\" INTEGER);");
        db.execSQL("CREATE INDEX IDX_QUESTION_TIME ON \"QUESTION\" (\"TIME\");");
    }

    private void createNewsSyncIndex(Database db, DBOpenHelper dbOpenHelper) {
        // NEWS_SYNC is not created in this step, so this index relies on that table already
        // existing.
        db.execSQL("CREATE INDEX IDX_NEWS_SYNC_TIME ON \"NEWS_SYNC\" (\"TIME\");");
    }

    private void addNewsQuestionIdColumn(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS", "QUESTION_ID", "TEXT"));
        // The index comes after addColumn so that QUESTION_ID already exists on NEWS when it is
        // indexed; swapping these two lines would make the CREATE INDEX fail.
        db.execSQL("CREATE INDEX IDX_NEWS_QUESTION_ID ON \"NEWS\" (\"QUESTION_ID\");");
    }

    public void migrate(Database db, DBOpenHelper dbOpenHelper) {
        addNewsQuestionIdColumn(db, dbOpenHelper);
        createNewsSyncIndex(db, dbOpenHelper);
        createQuestionTable(db, dbOpenHelper);
        createQuestionStatusTable(db, dbOpenHelper);
        createQuestionResultTable(db, dbOpenHelper);
        createLiveCardTable(db, dbOpenHelper);
        createQuestionNotificationTable(db, dbOpenHelper);
    }

}
