/*
 * Extends the question tables. migrate adds EXPIRY_TIME and SHARE_SHOW_TITLE to QUESTION, with an
 * index on EXPIRY_TIME. It then adds COUNT_YES and COUNT_NO to QUESTION_RESULT and sets both to 0
 * on every existing row.
 */
package com.lorvetro.app.database.migrations;

import android.text.format.DateUtils;

import org.greenrobot.greendao.database.Database;

public class V46 extends Migration {

    private void addQuestionResultCountColumns(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("QUESTION_RESULT", "COUNT_YES", "INTEGER"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("QUESTION_RESULT", "COUNT_NO", "INTEGER"));

        db.execSQL("UPDATE \"QUESTION_RESULT\" SET \"COUNT_YES\" = 0");

        db.execSQL("UPDATE \"QUESTION_RESULT\" SET \"COUNT_NO\" = 0");
    }

    private void addQuestionExpiryColumns(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("QUESTION", "EXPIRY_TIME", "INTEGER"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("QUESTION", "SHARE_SHOW_TITLE", "INTEGER"));

        // After this index, every existing QUESTION row gets the same EXPIRY_TIME, computed once
        // in long arithmetic. With DAY_IN_MILLIS at 86,400,000, the offset is 1,728,000,000 ms
        // added to the current time.
        db.execSQL("CREATE INDEX IDX_QUESTION_EXPIRY_TIME ON \"QUESTION\" (\"EXPIRY_TIME\");");

        // for old data expiry time will be 20 days from now
        db.execSQL("UPDATE \"QUESTION\" SET \"EXPIRY_TIME\" = " + (System.currentTimeMillis() + 20* DateUtils.DAY_IN_MILLIS));
    }

    public void migrate(Database db, DBOpenHelper dbOpenHelper) {
        addQuestionExpiryColumns(db, dbOpenHelper);
        addQuestionResultCountColumns(db, dbOpenHelper);
    }
}
