/*
 * Adds the TEXT columns FEATURE and CATEGORY to HEADER_TOPIC, the same names V102 gave OTHER_CARD;
 * nothing runs when db is null.
 */
package com.lorvetro.app.database.migrations

import org.greenrobot.greendao.database.Database

// header topic feature category
class V104 : Migration() {
    override fun migrate(db: Database?, helper: DBOpenHelper) {
        if (db == null) return

        val columnList = listOf(
            DBOpenHelper.Column("HEADER_TOPIC", "FEATURE",
                "TEXT"),
            DBOpenHelper.Column("HEADER_TOPIC", "CATEGORY",
                "TEXT"),
        )
        helper.addColumns(db, columnList)
    }
}
