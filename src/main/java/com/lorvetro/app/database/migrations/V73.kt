/*
 * Adds three TEXT columns to QUESTION (CUSTOM_CARD_ID, CUSTOM_CARD_URL and CAMPAIGN) in one
 * addColumns call on the database it is handed.
 */
package com.lorvetro.app.database.migrations

import androidx.compose.runtime.internal.StabilityInferred
import org.greenrobot.greendao.database.Database

@StabilityInferred(parameters = 0)
class V73 : Migration() {
    override fun migrate(database: Database?, helper: DBOpenHelper) {
        helper.addColumns(
            database,
            listOf(
                DBOpenHelper.Column("QUESTION", "CUSTOM_CARD_ID", "TEXT"),
                DBOpenHelper.Column("QUESTION", "CUSTOM_CARD_URL", "TEXT"),
                DBOpenHelper.Column("QUESTION", "CAMPAIGN", "TEXT")
            )
        )
    }
}
