/*
 * Gives NEWS a TEXT TRACKERS column, matching the one V31 gave CUSTOM_CARD. It then adds four TEXT
 * columns to CUSTOM_CARD, three of them named for sharing, with one addColumn call each.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V32 extends Migration {
    public V32() {
    }

    public void addTrackersAndShareColumns(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS", "TRACKERS", "TEXT"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("CUSTOM_CARD", "SHARE_EVENT_NAME", "TEXT"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("CUSTOM_CARD", "DYNAMIC_CLICK_HEIGHT", "TEXT"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("CUSTOM_CARD", "SHARE_IMAGE_URL", "TEXT"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("CUSTOM_CARD", "SHARE_TEXT", "TEXT"));
    }
}
