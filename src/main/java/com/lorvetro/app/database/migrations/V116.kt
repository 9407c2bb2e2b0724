/*
 * Adds four columns to HEADER_TOPIC in one addColumns call: HIDDEN, HIDDEN_TOPICS_SELECTABLE and
 * EDITABLE as INTEGER, and METADATA as TEXT.
 */
package com.lorvetro.app.database.migrations

import androidx.compose.runtime.internal.StabilityInferred
import org.greenrobot.greendao.database.Database

@StabilityInferred(parameters = 0)
class V116 : Migration(){
    override fun migrate(database: Database?, helper: DBOpenHelper) {
        // With no database nothing is done, so the helper is never called with a null database.
        if (database == null) return

        helper.addColumns(database, listOf(
            DBOpenHelper.Column("HEADER_TOPIC", "HIDDEN", "INTEGER"),
            DBOpenHelper.Column("HEADER_TOPIC", "HIDDEN_TOPICS_SELECTABLE", "INTEGER"),
            DBOpenHelper.Column("HEADER_TOPIC", "EDITABLE", "INTEGER"),
            DBOpenHelper.Column("HEADER_TOPIC", "METADATA", "TEXT")
        ))
    }
}
