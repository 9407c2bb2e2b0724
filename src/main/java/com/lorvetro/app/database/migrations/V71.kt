/*
 * Adds two columns to CUSTOM_CARD, IS_NATIVE_SUPPORTED as INTEGER and MAGAZINE_ID as TEXT, and
 * passes them to the helper together in one list.
 */
package com.lorvetro.app.database.migrations

import androidx.compose.runtime.internal.StabilityInferred
import org.greenrobot.greendao.database.Database

@StabilityInferred(parameters = 0)
class V71: Migration() {
    override fun migrate(db: Database, helper: DBOpenHelper) {
        helper.addColumns(db, listOf(
            DBOpenHelper.Column("CUSTOM_CARD", "IS_NATIVE_SUPPORTED", "INTEGER"),
            DBOpenHelper.Column("CUSTOM_CARD", "MAGAZINE_ID", "TEXT")
        ))
    }
}
