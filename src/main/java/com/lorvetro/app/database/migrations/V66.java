/*
 * Adds IS_MUTED as INTEGER, then NEWS_TYPE with the declared type STRING, to the NEWS table
 * through two separate helper calls.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V66 extends Migration {

    @Override
    public void upgrade(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS",
                "IS_MUTED",
                "INTEGER"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS",
                "NEWS_TYPE",
                "STRING"));
    }
}
