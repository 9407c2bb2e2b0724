/*
 * Adds two TEXT columns, ICON_URL and ICON_URL_DM, to RELEVANCY_TAG in a single addColumns call;
 * when dbOpenHelper is null, the ?. call skips the whole migration.
 */
package com.lorvetro.app.database.migrations

import com.lorvetro.app.database.migrations.DBOpenHelper.Column
import org.greenrobot.greendao.database.Database

class V84 : Migration() {

    override fun migrate(database: Database?, dbOpenHelper: DBOpenHelper?) {
        dbOpenHelper?.addColumns(
            database,
            listOf(
                Column("RELEVANCY_TAG", "ICON_URL", "TEXT"),
                Column("RELEVANCY_TAG", "ICON_URL_DM", "TEXT")
            )
        )
    }

    companion object
}
