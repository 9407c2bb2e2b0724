/*
 * Adds the SHOW_DID_YOU_KNOW_STICKER INTEGER column to NEWS by passing it as a one-element list to
 * addColumns.
 */
package com.lorvetro.app.database.migrations

import androidx.compose.runtime.internal.StabilityInferred
import org.greenrobot.greendao.database.Database

@StabilityInferred(parameters = 0)
class V75 : Migration() {
    override fun migrate(database: Database?, helper: DBOpenHelper) {
        helper.addColumns(database, listOf(
            DBOpenHelper.Column("NEWS", "SHOW_DID_YOU_KNOW_STICKER", "INTEGER")
        ))
    }
}
