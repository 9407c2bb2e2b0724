/*
 * Adds TOPIC_ID to HEADER_TOPIC, and TENANT and REGION to TOPIC_METADATA, then creates a TOPIC_ID
 * index on each table. It returns at once, doing nothing, when database is null.
 */
package com.lorvetro.app.database.migrations

import com.lorvetro.app.database.migrations.DBOpenHelper.Column
import org.greenrobot.greendao.database.Database

class V91 : Migration() {

    override fun migrate(database: Database?, dbOpenHelper: DBOpenHelper) {
        database ?: return

        dbOpenHelper.addColumns(
            database,
            listOf(
                Column("HEADER_TOPIC", "TOPIC_ID", "TEXT NOT NULL UNIQUE"),
                Column("TOPIC_METADATA", "TENANT", "TEXT"),
                Column("TOPIC_METADATA", "REGION", "TEXT"),
            )
        )
        database.execSQL(
            "CREATE INDEX " + "IF NOT EXISTS " + "IDX_HEADER_TOPIC_TOPIC_ID ON \"HEADER_TOPIC\" (\"TOPIC_ID\");"
        )
        // This index needs TOPIC_METADATA to already have a TOPIC_ID column, since only TENANT and
        // REGION are added to it above.
        database.execSQL(
            "CREATE INDEX " + "IF NOT EXISTS " + "IDX_TOPIC_METADATA_TOPIC_ID ON \"TOPIC_METADATA\" (\"TOPIC_ID\");"
        )
    }
}
