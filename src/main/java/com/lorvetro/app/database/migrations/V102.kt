/*
 * Adds three columns to OTHER_CARD in one addColumns call: FEATURE and CATEGORY as TEXT, and
 * IS_NATIVE as INTEGER. It returns early, changing nothing, when db is null.
 */
package com.lorvetro.app.database.migrations

import org.greenrobot.greendao.database.Database

// other card feature category is_native
class V102 : Migration() {
    override fun migrate(db: Database?, helper: DBOpenHelper) {
        if (db == null) return

        val columnList = listOf(
            DBOpenHelper.Column("OTHER_CARD", "FEATURE",
                "TEXT"),
            DBOpenHelper.Column("OTHER_CARD", "CATEGORY",
                "TEXT"),
            DBOpenHelper.Column("OTHER_CARD", "IS_NATIVE",
                "INTEGER"),
        )
        helper.addColumns(db, columnList)
    }
}
