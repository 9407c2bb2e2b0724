/*
 * Adds six TEXT columns to OTHER_CARD in one addColumns call: ENTITY_TEXT, ENTITY_SUB_TEXT,
 * ENTITY_COLOR, ENTITY_SUB_COLOR, ENTITY_TEXT_COLOR and ENTITY_SUB_TEXT_COLOR, each main field
 * paired with a SUB variant. A null db returns before any column is added.
 */
package com.lorvetro.app.database.migrations

import org.greenrobot.greendao.database.Database

 //other card entity text, color, text color
class V111 : Migration() {
    override fun migrate(db: Database?, helper: DBOpenHelper) {
        if (db == null) return

        val columnList = listOf(
            DBOpenHelper.Column("OTHER_CARD", "ENTITY_TEXT",
                "TEXT"),
            DBOpenHelper.Column("OTHER_CARD", "ENTITY_SUB_TEXT",
                "TEXT"),
            DBOpenHelper.Column("OTHER_CARD", "ENTITY_COLOR",
                "TEXT"),
            DBOpenHelper.Column("OTHER_CARD", "ENTITY_SUB_COLOR",
                "TEXT"),
            DBOpenHelper.Column("OTHER_CARD", "ENTITY_TEXT_COLOR",
                "TEXT"),
            DBOpenHelper.Column("OTHER_CARD", "ENTITY_SUB_TEXT_COLOR",
                "TEXT"),
        )
        helper.addColumns(db, columnList)
    }
}
