/*
 * Adds two CUSTOM_CARD columns, the INTEGER IS_TO_BE_CACHED and then the TEXT CACHED_FILE_NAME,
 * with one addColumn call each.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V29 extends Migration {

    public V29() {
    }

    public void addCacheColumns(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("CUSTOM_CARD","IS_TO_BE_CACHED","INTEGER"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("CUSTOM_CARD","CACHED_FILE_NAME","TEXT"));
    }
}
