/*
 * Adds the TEXT column TRACKERS to CUSTOM_CARD through DBOpenHelper.addColumn, from the step's own
 * named method.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V31 extends Migration {
    public V31() {}

    public void addCustomCardTrackersColumn(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("CUSTOM_CARD", "TRACKERS", "TEXT"));
    }
}
