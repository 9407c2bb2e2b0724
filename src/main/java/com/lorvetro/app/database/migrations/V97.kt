/*
 * Adds a TEXT BYLINE column to both the NEWS and METADATA tables through the helper's addColumns.
 */
package com.lorvetro.app.database.migrations

import org.greenrobot.greendao.database.Database

class V97 : Migration() {
    override fun migrate(database: Database?, helper: DBOpenHelper) {
        helper.apply {
            val columns = listOf(
                DBOpenHelper.Column("NEWS", "BYLINE", "TEXT"),
                DBOpenHelper.Column("METADATA", "BYLINE", "TEXT")
            )
            addColumns(database, columns)
        }
    }
}
