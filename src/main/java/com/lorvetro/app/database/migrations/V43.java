/*
 * Drops six tables and gives METADATA three INTEGER columns for like and bookmark state. It then
 * resets SYNCED to 0 on every NEWS_LIKED and BOOKMARK row, so existing likes and bookmarks count
 * as unsynced.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V43 extends Migration {
    public V43() {}

    public void dropObsoleteTablesAndAddSyncColumns(Database db, DBOpenHelper dbOpenHelper) {

        // Drop these tables
        dbOpenHelper.dropTable(db, "DEVICE_CONTACT");
        dbOpenHelper.dropTable(db, "FACEBOOK_USER");
        dbOpenHelper.dropTable(db, "NEWS_TOSSED");
        dbOpenHelper.dropTable(db, "TOSS_RECEIVED");
        dbOpenHelper.dropTable(db, "TOSS_SEEN");
        dbOpenHelper.dropTable(db, "FOLLOW_SYNC");

        // add sync columns in metadata
        dbOpenHelper.addColumn(db,
          new DBOpenHelper.Column("METADATA", "LIKE_DETAILS", "INTEGER"));
        dbOpenHelper.addColumn(db,
          new DBOpenHelper.Column("METADATA", "BOOKMARK_DETAILS", "INTEGER"));
        dbOpenHelper.addColumn(db,
          new DBOpenHelper.Column("METADATA", "LIKE_COUNT", "INTEGER"));

        // mark all old likes and bookmarks as not synced
        db.execSQL("UPDATE \"NEWS_LIKED\" SET \"SYNCED\" = 0");
        // Like the NEWS_LIKED update, this has no WHERE clause, so every bookmark row is reset
        // whatever its current SYNCED value.
        db.execSQL("UPDATE \"BOOKMARK\" SET \"SYNCED\" = 0");
    }
}
