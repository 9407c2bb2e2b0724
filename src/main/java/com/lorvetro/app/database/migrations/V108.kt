/*
 * Adds the TEXT column REDIRECT_BUTTON_TEXT to both METADATA and NEWS, one Column entry per table,
 * in one addColumns call; returns early on a null db.
 */
package com.lorvetro.app.database.migrations

import org.greenrobot.greendao.database.Database

// metadata, news redirect button text
class V108 : Migration() {
    override fun migrate(db: Database?, helper: DBOpenHelper) {
        if (db == null) return

        val columnList = listOf(
            DBOpenHelper.Column("METADATA", "REDIRECT_BUTTON_TEXT",
                "TEXT"),
            DBOpenHelper.Column("NEWS", "REDIRECT_BUTTON_TEXT",
                "TEXT"),
        )
        helper.addColumns(db, columnList)
    }
}
