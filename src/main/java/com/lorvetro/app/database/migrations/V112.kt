/*
 * Adds FOOTER_ENTITY_URL as TEXT to both METADATA and NEWS, so the two tables keep matching footer
 * columns as in V107; skipped when db is null.
 */
package com.lorvetro.app.database.migrations

import org.greenrobot.greendao.database.Database

// metadata, news footer entity url
class V112 : Migration() {
    override fun migrate(db: Database?, helper: DBOpenHelper) {
        if (db == null) return

        val columnList = listOf(
            DBOpenHelper.Column("METADATA", "FOOTER_ENTITY_URL",
                "TEXT"),
            DBOpenHelper.Column("NEWS", "FOOTER_ENTITY_URL",
                "TEXT"),
        )
        helper.addColumns(db, columnList)
    }
}
