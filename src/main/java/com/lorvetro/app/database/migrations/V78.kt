/*
 * Adds an IS_LIVE INTEGER column to HEADER_TOPIC through a single addColumn call.
 */
package com.lorvetro.app.database.migrations

import androidx.compose.runtime.internal.StabilityInferred
import org.greenrobot.greendao.database.Database

@StabilityInferred(parameters = 0)
class V78 : Migration(){
    override fun migrate(database: Database?, helper: DBOpenHelper) {
        helper.addColumn(database, DBOpenHelper.Column("HEADER_TOPIC", "IS_LIVE", "INTEGER"))
    }
}
