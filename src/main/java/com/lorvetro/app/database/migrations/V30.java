/*
 * Adds the INTEGER column TIME to FOLLOW_DATA_FOR_SYNC through DBOpenHelper.addColumn, from the
 * step's own named method.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V30 extends Migration {
    public V30() {}

    public void addFollowTimeColumn(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("FOLLOW_DATA_FOR_SYNC", "TIME", "INTEGER"));
    }
}
