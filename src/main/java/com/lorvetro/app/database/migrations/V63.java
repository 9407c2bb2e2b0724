/*
 * Extends NOTIFICATION_RECEIVED with four TEXT columns, TITLE, GROUP_ID, HASH_ID and TYPE, each
 * added by its own helper call in that order. The calls run in sequence, so if one throws, the
 * columns after it are not added in this pass.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V63 extends Migration {

    @Override
    public void upgrade(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NOTIFICATION_RECEIVED",
                "TITLE",
                "TEXT"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NOTIFICATION_RECEIVED",
                "GROUP_ID",
                "TEXT"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NOTIFICATION_RECEIVED",
                "HASH_ID",
                "TEXT"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NOTIFICATION_RECEIVED",
                "TYPE",
                "TEXT"));
    }

}
