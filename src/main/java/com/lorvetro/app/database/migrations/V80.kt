/*
 * Creates the TOPIC_METADATA table with the same layout as before, without touching METADATA. With
 * the flag true the statement is CREATE TABLE IF NOT EXISTS, so a table that an earlier migration
 * already made stays as it is and the statement succeeds.
 */
package com.lorvetro.app.database.migrations

import androidx.compose.runtime.internal.StabilityInferred
import org.greenrobot.greendao.database.Database

@StabilityInferred(parameters = 0)
class V80 : Migration() {
    override fun migrate(database: Database?, helper: DBOpenHelper) {

        TopicMetadataTable(database, helper).runMigration(true)
    }

    @StabilityInferred(parameters = 0)
    class TopicMetadataTable(database: Database?, helper: DBOpenHelper) : TableMigration("TOPIC_METADATA", database, helper) {
        override fun onBeforeMigrate(ifNotExists: Boolean) {
            val query = StringBuilder("CREATE TABLE ")
            if (ifNotExists) {
                query.append("IF NOT EXISTS ")
            }

            query.append("\"TOPIC_METADATA\" (")
            query.append("\"_id\" INTEGER PRIMARY KEY ,")
            query.append("\"TOPIC_ID\" TEXT NOT NULL UNIQUE ,")
            query.append("\"TOTAL_PAGES\" INTEGER,")
            query.append("\"LAST_FETCH_TIME\" INTEGER,")
            // The chained append closes the column list with NEWS_RESPONSE_SIZE on the same
            // builder.
            query.append("\"LAST_POSITION_READ\" INTEGER,")
                .append("\"NEWS_RESPONSE_SIZE\" INTEGER)")
            query.append(";")

            getDatabase()?.execSQL(query.toString())
        }
    }

    companion object {
        const val VERSION = 8
    }
}
