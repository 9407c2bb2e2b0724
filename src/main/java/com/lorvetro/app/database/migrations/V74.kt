/*
 * Adds the BACKGROUND_COLOR, NIGHT_BACKGROUND_COLOR and SCREEN_TYPE columns to HEADER_TOPIC, each
 * declared as STRING, through one addColumns call on the helper.
 */
package com.lorvetro.app.database.migrations

import androidx.compose.runtime.internal.StabilityInferred
import org.greenrobot.greendao.database.Database

@StabilityInferred(parameters = 0)
class V74: Migration() {
    override fun migrate(database: Database?, helper: DBOpenHelper) {
        helper.addColumns(database, listOf(
            DBOpenHelper.Column("HEADER_TOPIC", "BACKGROUND_COLOR", "STRING"),
            DBOpenHelper.Column("HEADER_TOPIC", "NIGHT_BACKGROUND_COLOR", "STRING"),
            DBOpenHelper.Column("HEADER_TOPIC", "SCREEN_TYPE", "STRING")
        ))
    }
}
