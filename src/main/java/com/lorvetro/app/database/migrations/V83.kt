/*
 * Adds a nullable INTEGER column REFRESH_FEED to HEADER_TOPIC through addColumns; when
 * dbOpenHelper is null, nothing runs.
 */
package com.lorvetro.app.database.migrations

import com.lorvetro.app.database.migrations.DBOpenHelper.Column
import org.greenrobot.greendao.database.Database

class V83 : Migration() {

    override fun migrate(database: Database?, dbOpenHelper: DBOpenHelper?) {
        dbOpenHelper?.addColumns(database, listOf(Column("HEADER_TOPIC", "REFRESH_FEED", "INTEGER")))
    }

    companion object
}
