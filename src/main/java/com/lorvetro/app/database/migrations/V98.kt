/*
 * Extends the NEWS table with two new columns and rebuilds the OTHER_CARD and WATCHLIST tables
 * with their indexes. migrate first adds the columns through the helper. Then, for each table, it
 * builds a private TableMigration subclass and calls dropTable followed by runMigration(true).
 * Each subclass supplies its schema in onBeforeMigrate: one CREATE TABLE statement followed by
 * CREATE INDEX statements, all sent through getDatabase() and sharing an optional IF NOT EXISTS
 * prefix.
 */
package com.lorvetro.app.database.migrations

import org.greenrobot.greendao.database.Database

class V98 : Migration() {

    companion object {
        const val VERSION = 8
    }

    /**
     * Runs inside helper.apply so addColumns is called on the helper. The NEWS columns are added
     * before either table is touched, and OTHER_CARD is rebuilt before WATCHLIST.
     */
    override fun migrate(database: Database?, helper: DBOpenHelper) {
        helper.apply {
            //Add Columns to News table
            val newsColumns = listOf(
                DBOpenHelper.Column("NEWS", "CONTENT_V2", "TEXT"),
                DBOpenHelper.Column("NEWS", "IS_MARKET_WATCH_SHORT", "INTEGER")
            )
            addColumns(database, newsColumns)

            //Add Other Card Table and Index
            OtherCardTable(database, helper).run {
                dropTable()
                runMigration(true)
            }

            //Add Watchlist Table and Index
            WatchlistTable(database, helper).run {
                dropTable()
                runMigration(true)
            }
        }
    }

    /**
     * Bound to the OTHER_CARD table name. Only the schema step is overridden here; the rest of the
     * migration comes from TableMigration.
     */
    private class OtherCardTable(database: Database?, helper: DBOpenHelper?) :
        TableMigration("OTHER_CARD", database, helper) {
        override fun onBeforeMigrate(ifNotExists: Boolean) {
            // Shared prefix for the table and every index. With ifNotExists true, the first
            // statement reads CREATE TABLE IF NOT EXISTS "OTHER_CARD" (...). With false it is
            // plain CREATE TABLE, which SQLite rejects if the table already exists.
            val any = if (ifNotExists) "IF NOT EXISTS " else ""
            // Each execSQL uses a safe call, so a null getDatabase() skips the statement silently.
            // _id is INTEGER PRIMARY KEY and so aliases SQLite's rowid, getting a value when none
            // is inserted. HASH_ID rejects NULL and rejects a second row with the same hash.
            getDatabase()?.execSQL(
                "CREATE TABLE " + any + "\"OTHER_CARD\" (" +
                        "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                        "\"HASH_ID\" TEXT NOT NULL UNIQUE ," + // 1: hashId
                        "\"TYPE\" TEXT," + // 2: type
                        "\"CARD_ID\" TEXT," + // 3: cardId
                        "\"TENANT\" TEXT," + // 4: tenant
                        "\"REGION\" TEXT," + // 5: region
                        "\"VERSION\" INTEGER," + // 6: version
                        "\"FALLBACK_URL\" TEXT," + // 7: fallbackUrl
                        "\"EXPIRY_TIME\" INTEGER," + // 8: expiryTime
                        "\"CARD_TYPE\" TEXT," + // 9: cardType
                        "\"CARD_TITLE\" TEXT," + // 10: cardTitle
                        "\"CARD_TEXT\" TEXT," + // 11: cardText
                        "\"IMAGE_URL\" TEXT," + // 12: imageUrl
                        "\"CACHE\" INTEGER," + // 13: cache
                        "\"TRACKERS\" TEXT," + // 14: trackers
                        "\"SHARE_EVENT_NAME\" TEXT," + // 15: shareEventName
                        "\"DYNAMIC_CLICK_HEIGHT\" TEXT," + // 16: dynamicClickHeight
                        "\"SHARE_IMAGE_URL\" TEXT," + // 17: shareImageUrl
                        "\"SHARE_TEXT\" TEXT," + // 18: shareText
                        "\"CAMPAIGN\" TEXT," + // 19: campaign
                        "\"WEBVIEW_LINK_HANDLER\" TEXT," + // 20: webviewLinkHandler
                        "\"WEBVIEW_CONSUME_TOUCHES\" INTEGER," + // 21: webviewConsumeTouches
                        "\"WEBVIEW_CONSUME_VERTICAL_TOUCHES\" INTEGER," + // 22: webviewConsumeVerticalTouches
                        "\"WEBVIEW_CONSUME_HORIZONTAL_TOUCHES\" INTEGER," + // 23: webviewConsumeHorizontalTouches
                        "\"IS_VIDEO\" INTEGER," + // 24: isVideo
                        "\"GIF_IMAGE_URL\" TEXT," + // 25: gifImageUrl
                        "\"SHARE_IMAGES\" TEXT," + // 26: shareImages
                        "\"IS_NATIVE_SUPPORTED\" INTEGER," + // 27: isNativeSupported
                        "\"MAGAZINE_ID\" TEXT," + // 28: magazineId
                        "\"AFTER_BACKGROUND_IMAGE\" TEXT," + // 29: afterBackgroundImage
                        "\"AUDIO\" TEXT," + // 30: audio
                        "\"BACKGROUND_IMAGE\" TEXT," + // 31: backgroundImage
                        "\"DURATION\" TEXT," + // 32: duration
                        "\"PLAY_BTN\" TEXT," + // 33: playBtn
                        "\"PLAYING_BTN\" TEXT);"
            ); // 34: playingBtn
            // Indexes must come after CREATE TABLE because SQLite cannot index a missing table.
            // For example, with ifNotExists true this becomes CREATE INDEX IF NOT EXISTS
            // IDX_OTHER_CARD_HASH_ID ON "OTHER_CARD" ("HASH_ID").
            getDatabase()?.execSQL("CREATE INDEX " + any + "IDX_OTHER_CARD_HASH_ID ON \"OTHER_CARD\" (\"HASH_ID\");")
            getDatabase()?.execSQL("CREATE INDEX " + any + "IDX_OTHER_CARD_TYPE ON \"OTHER_CARD\" (\"TYPE\");")
            getDatabase()?.execSQL("CREATE INDEX " + any + "IDX_OTHER_CARD_CARD_ID ON \"OTHER_CARD\" (\"CARD_ID\");")
            getDatabase()?.execSQL("CREATE INDEX " + any + "IDX_OTHER_CARD_TENANT ON \"OTHER_CARD\" (\"TENANT\");")
            getDatabase()?.execSQL("CREATE INDEX " + any + "IDX_OTHER_CARD_REGION ON \"OTHER_CARD\" (\"REGION\");")
            getDatabase()?.execSQL("CREATE INDEX " + any + "IDX_OTHER_CARD_EXPIRY_TIME ON \"OTHER_CARD\" (\"EXPIRY_TIME\");")
        }
    }


    private class WatchlistTable(database: Database?, helper: DBOpenHelper?) :
        TableMigration("WATCHLIST", database, helper) {
        /**
         * Same pattern as OTHER_CARD: the prefix applies to the table and all five indexes, and
         * each statement is skipped when getDatabase() returns null. ITEM_ID is NOT NULL UNIQUE,
         * so each item id can appear in only one row.
         */
        override fun onBeforeMigrate(ifNotExists: Boolean) {
            val any = if (ifNotExists) "IF NOT EXISTS " else ""
            getDatabase()?.execSQL(
                "CREATE TABLE " + any + "\"WATCHLIST\" (" +
                        "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                        "\"ITEM_ID\" TEXT NOT NULL UNIQUE ," + // 1: itemId
                        "\"ITEM_NAME\" TEXT," + // 2: itemName
                        "\"ITEM_TYPE\" TEXT," + // 3: itemType
                        "\"IS_ADDED\" INTEGER," + // 4: isAdded
                        "\"TIME\" INTEGER," + // 5: time
                        "\"SYNCED\" INTEGER);"
            ) // 6: synced
            // ITEM_ID gets no index here; SQLite builds an automatic index for its UNIQUE
            // constraint.
            getDatabase()?.execSQL("CREATE INDEX " + any + "IDX_WATCHLIST_ITEM_NAME ON \"WATCHLIST\" (\"ITEM_NAME\");")
            getDatabase()?.execSQL("CREATE INDEX " + any + "IDX_WATCHLIST_ITEM_TYPE ON \"WATCHLIST\" (\"ITEM_TYPE\");")
            getDatabase()?.execSQL("CREATE INDEX " + any + "IDX_WATCHLIST_IS_ADDED ON \"WATCHLIST\" (\"IS_ADDED\");")
            getDatabase()?.execSQL("CREATE INDEX " + any + "IDX_WATCHLIST_TIME ON \"WATCHLIST\" (\"TIME\");")
            getDatabase()?.execSQL("CREATE INDEX " + any + "IDX_WATCHLIST_SYNCED ON \"WATCHLIST\" (\"SYNCED\");")
        }
    }
}
