/*
 * Adds REDIRECT_BUTTON_SUB_TEXT as TEXT to METADATA and NEWS, alongside the REDIRECT_BUTTON_TEXT
 * column from V108, through one addColumns call; nothing happens for a null db.
 */
package com.lorvetro.app.database.migrations

import org.greenrobot.greendao.database.Database

// metadata, news redirect button sub text(label)
class V110 : Migration()  {
    override fun migrate(db: Database?, helper: DBOpenHelper) {
        if (db == null) return

        val columnList = listOf(
            DBOpenHelper.Column("METADATA", "REDIRECT_BUTTON_SUB_TEXT",
                "TEXT"),
            DBOpenHelper.Column("NEWS", "REDIRECT_BUTTON_SUB_TEXT",
                "TEXT"),
        )
        helper.addColumns(db, columnList)
    }
}
