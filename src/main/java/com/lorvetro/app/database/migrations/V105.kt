/*
 * Adds one TEXT column, ANALYTICS_NAME, to HEADER_TOPIC by passing a one-item list to addColumns;
 * a null db means no change.
 */
package com.lorvetro.app.database.migrations

import org.greenrobot.greendao.database.Database

// header topic analytics name
class V105 : Migration()  {
    override fun migrate(db: Database?, helper: DBOpenHelper) {
        if (db == null) return

        val columnList = listOf(
            DBOpenHelper.Column("HEADER_TOPIC", "ANALYTICS_NAME",
                "TEXT"),
        )
        helper.addColumns(db, columnList)
    }
}
