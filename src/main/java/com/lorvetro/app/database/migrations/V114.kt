/*
 * Adds a TEXT HEADER_IMAGE column to both CUSTOM_CARD and OTHER_CARD in one addColumns call;
 * returns early without changes when db is null.
 */
package com.lorvetro.app.database.migrations

import org.greenrobot.greendao.database.Database

// custom and other card header image
class V114 : Migration() {
    override fun migrate(db: Database?, helper: DBOpenHelper) {
        if (db == null) return

        val columnList = listOf(
            DBOpenHelper.Column("CUSTOM_CARD", "HEADER_IMAGE",
                "TEXT"),
            DBOpenHelper.Column("OTHER_CARD", "HEADER_IMAGE",
                "TEXT"),
        )
        helper.addColumns(db, columnList)
    }
}
