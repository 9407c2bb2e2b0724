/*
 * Adds the INTEGER column SHOW_REFRESH_PROMPT to HEADER_TOPIC through the helper; a null db skips
 * the migration entirely.
 */
package com.lorvetro.app.database.migrations

import org.greenrobot.greendao.database.Database

// header topic show refresh prompt
class V101 : Migration() {
    override fun migrate(db: Database?, helper: DBOpenHelper) {
        if (db == null) return

        val columnName = "SHOW_REFRESH_PROMPT"
        val tempCol = DBOpenHelper.Column(
            "HEADER_TOPIC",
            columnName,
            "INTEGER"
        )

        helper.addColumns(db, listOf(tempCol))
    }
}
