/*
 * Adds the TEXT columns ENTITY_ID and TOPIC_ID to OTHER_CARD with a single addColumns call, and
 * skips all work when db is null.
 */
package com.lorvetro.app.database.migrations

import org.greenrobot.greendao.database.Database

// other card entity_id topic_id
class V103 : Migration() {
    override fun migrate(db: Database?, helper: DBOpenHelper) {
        if (db == null) return

        val columnList = listOf(
            DBOpenHelper.Column("OTHER_CARD", "ENTITY_ID",
                "TEXT"),
            DBOpenHelper.Column("OTHER_CARD", "TOPIC_ID",
                "TEXT"),
        )
        helper.addColumns(db, columnList)
    }
}
