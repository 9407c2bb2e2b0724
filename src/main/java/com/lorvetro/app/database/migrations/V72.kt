/*
 * Adds a SUB_TYPE column to HEADER_TOPIC, declared with the type name STRING, through a single
 * addColumn call.
 */
package com.lorvetro.app.database.migrations

import androidx.compose.runtime.internal.StabilityInferred
import org.greenrobot.greendao.database.Database

@StabilityInferred(parameters = 0)
class V72: Migration() {
    override fun migrate(database: Database?, helper: DBOpenHelper) {
        helper.addColumn(database, DBOpenHelper.Column("HEADER_TOPIC", "SUB_TYPE", "STRING"))
    }
}
