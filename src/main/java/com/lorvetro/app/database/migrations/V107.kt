/*
 * Adds FOOTER_CLICK_ACTION_ID and FOOTER_CLICK_ACTION_TYPE as TEXT to both METADATA and NEWS, plus
 * the INTEGER MANUAL_REFRESH to HEADER_TOPIC. All five columns across three tables go in a single
 * addColumns call, and a null db skips it.
 */
package com.lorvetro.app.database.migrations

import org.greenrobot.greendao.database.Database

// metadata and news footer click action and header topic manual refresh
class V107 : Migration() {
    override fun migrate(db: Database?, helper: DBOpenHelper) {
        if (db == null) return

        val columnList = listOf(
            DBOpenHelper.Column("METADATA", "FOOTER_CLICK_ACTION_ID",
                "TEXT"),
            DBOpenHelper.Column("METADATA", "FOOTER_CLICK_ACTION_TYPE",
                "TEXT"),
            DBOpenHelper.Column("NEWS", "FOOTER_CLICK_ACTION_ID",
                "TEXT"),
            DBOpenHelper.Column("NEWS", "FOOTER_CLICK_ACTION_TYPE",
                "TEXT"),
            DBOpenHelper.Column("HEADER_TOPIC", "MANUAL_REFRESH",
                "INTEGER"),
        )
        helper.addColumns(db, columnList)
    }
}
