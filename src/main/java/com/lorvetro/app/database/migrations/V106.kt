/*
 * Adds an INTEGER UPDATED_AT column to both SPACES and DECK_PROGRESS, then backfills it in both
 * tables.
 */
package com.lorvetro.app.database.migrations

import org.greenrobot.greendao.database.Database

// spaces and deckProgress updatedAt
class V106 : Migration() {
    override fun migrate(db: Database?, helper: DBOpenHelper) {
        if (db == null) return

        val columnList = listOf(
            DBOpenHelper.Column(
                "SPACES",
                "UPDATED_AT",
                "INTEGER"
            ),
            DBOpenHelper.Column(
                "DECK_PROGRESS",
                "UPDATED_AT",
                "INTEGER"
            ),
        )
        helper.addColumns(db, columnList)

        // Read once, so both tables get the same value. Rows whose UPDATED_AT is null or 0 take
        // the migration time, while a row already holding a nonzero value keeps it.
        val currentTime = System.currentTimeMillis()
        db.execSQL("UPDATE SPACES SET UPDATED_AT = $currentTime WHERE UPDATED_AT IS NULL OR UPDATED_AT = 0")
        db.execSQL("UPDATE DECK_PROGRESS SET UPDATED_AT = $currentTime WHERE UPDATED_AT IS NULL OR UPDATED_AT = 0")
    }
}
