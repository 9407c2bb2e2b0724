/*
 * Adds a nullable TEXT column ACTIONS to METADATA; dbOpenHelper is non-null here, and database is
 * passed on as given.
 */
package com.lorvetro.app.database.migrations

import com.lorvetro.app.database.migrations.DBOpenHelper.Column
import org.greenrobot.greendao.database.Database

class V86 : Migration() {

    override fun migrate(database: Database?, dbOpenHelper: DBOpenHelper) {
        dbOpenHelper.addColumns(
            database,
            listOf(Column("METADATA", "ACTIONS", "TEXT"))
        )
    }
}
