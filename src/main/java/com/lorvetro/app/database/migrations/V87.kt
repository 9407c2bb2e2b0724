/*
 * Adds one TEXT column, BOTTOM_BAR_PROGRESS, to METADATA with the single-column addColumn; a null
 * dbOpenHelper makes the call a no-op.
 */
package com.lorvetro.app.database.migrations

import com.lorvetro.app.database.migrations.DBOpenHelper.Column
import org.greenrobot.greendao.database.Database

class V87 : Migration() {

    override fun migrate(database: Database?, dbOpenHelper: DBOpenHelper?) {
        dbOpenHelper?.addColumn(
            database,
            Column("METADATA", "BOTTOM_BAR_PROGRESS", "TEXT")
        )
    }

    companion object
}
