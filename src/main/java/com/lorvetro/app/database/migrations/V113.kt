/*
 * Adds the INTEGER column ADS_ENABLED to HEADER_TOPIC through addColumns; a null db leaves the
 * schema unchanged.
 */
package com.lorvetro.app.database.migrations

import org.greenrobot.greendao.database.Database

 //header topic ads enabled
class V113 : Migration() {
    override fun migrate(db: Database?, helper: DBOpenHelper) {
        if (db == null) return

        val columnList = listOf(
            DBOpenHelper.Column("HEADER_TOPIC", "ADS_ENABLED",
                "INTEGER"),
        )
        helper.addColumns(db, columnList)
    }
}
