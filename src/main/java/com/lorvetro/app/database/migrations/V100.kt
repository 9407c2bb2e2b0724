/*
 * Adds a TEXT column LIVE_INDICATOR_COLOR to HEADER_TOPIC and indexes it; does nothing when db is
 * null.
 */
package com.lorvetro.app.database.migrations

import org.greenrobot.greendao.database.Database

//header topic indicator color
class V100 : Migration() {
    override fun migrate(db: Database?, helper: DBOpenHelper) {
        if (db == null) return

        val columnName = "LIVE_INDICATOR_COLOR"
        val tempCol =
            DBOpenHelper.Column("HEADER_TOPIC", columnName, "TEXT")

        helper.addColumns(db, listOf(tempCol))
        // Runs after addColumns because the index needs the column. The built SQL is CREATE INDEX
        // IF NOT EXISTS IDX_LIVE_INDICATOR_COLOR ON "HEADER_TOPIC" ("LIVE_INDICATOR_COLOR"); and
        // IF NOT EXISTS keeps a rerun from failing on an existing index.
        db.execSQL(
            "CREATE INDEX " + "IF NOT EXISTS " + "IDX_" + columnName + " ON \"" +
                "HEADER_TOPIC" + "\" (\"" + columnName + "\");"
        )
    }
}
