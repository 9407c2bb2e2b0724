/*
 * Adds capsule image and custom-card columns to NEWS, with SHOW_CAPSULE_IMAGE as INTEGER, and
 * gives METADATA the same SHOW_CAPSULE_IMAGE column, all in one addColumns call.
 */
package com.lorvetro.app.database.migrations

import androidx.compose.runtime.internal.StabilityInferred
import org.greenrobot.greendao.database.Database

@StabilityInferred(parameters = 0)
class V81 : Migration() {
    override fun migrate(database: Database?, helper: DBOpenHelper) {
        // The list spans two tables, and each Column carries its own table name.
        helper.addColumns(
            database,
            listOf(
                DBOpenHelper.Column("NEWS", "CAPSULE_IMAGE_URL", "TEXT"),
                DBOpenHelper.Column("NEWS", "CAPSULE_CUSTOM_CARD_ID", "TEXT"),
                DBOpenHelper.Column("NEWS", "CAPSULE_CUSTOM_CARD_URL", "TEXT"),
                DBOpenHelper.Column("NEWS", "CAPSULE_CAMPAIGN", "TEXT"),
                DBOpenHelper.Column("NEWS", "SHOW_CAPSULE_IMAGE", "INTEGER"),

                DBOpenHelper.Column("METADATA", "SHOW_CAPSULE_IMAGE", "INTEGER")
            )
        )
    }
}
