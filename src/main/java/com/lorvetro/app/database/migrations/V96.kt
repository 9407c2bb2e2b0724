/*
 * Rebuilds DECK_PROGRESS so that DECK_ID becomes unique. A TableMigrationWithData subclass creates
 * TEMP_MIGRATE with a UNIQUE DECK_ID, copies the rows into it, replaces the old table and adds a
 * unique index, all driven by runMigrationSteps. Here createIndexes does the drop and rename, and
 * migrateData builds the index, so migrateData must run after createIndexes.
 */
package com.lorvetro.app.database.migrations

import android.util.Pair
import org.greenrobot.greendao.database.Database

class V96 : Migration() {

    override fun migrate(database: Database?, dbOpenHelper: DBOpenHelper) {
        DeckProgress(database, dbOpenHelper).runMigrationSteps()
    }

    companion object

    private class DeckProgress(database: Database?, dbOpenHelper: DBOpenHelper?) :
        TableMigrationWithData(database, dbOpenHelper) {

        /**
         * There is no IF NOT EXISTS here, so if a TEMP_MIGRATE table is left over from an earlier
         * run, this statement throws.
         */
        override fun createTables(database: Database?, dbOpenHelper: DBOpenHelper?) {
            database?.execSQL(
                "CREATE TABLE " + "" + "\"TEMP_MIGRATE\" (" +
                        "\"_id\" INTEGER PRIMARY KEY ," +
                        "\"DECK_ID\" TEXT UNIQUE ," +
                        "\"PROGRESS\" INTEGER);"
            )
        }

        override fun addColumns(database: Database?, dbOpenHelper: DBOpenHelper?) {
            // Each pair maps a destination column to a source column; both sides use the same
            // three quoted names.
            val fields: List<Pair<String, String>> = listOf(
                Pair("\"_id\"", "\"_id\""),
                Pair("\"DECK_ID\"", "\"DECK_ID\""),
                Pair("\"PROGRESS\"", "\"PROGRESS\"")
            )

            val dest = StringBuilder(" (")
            val source = StringBuilder(" ")
            // For the three pairs, dest becomes ` ("_id", "DECK_ID", "PROGRESS") ` and source
            // becomes ` "_id", "DECK_ID", "PROGRESS" `, with commas only between entries.
            for (i in 0 until fields.size) {
                if (i > 0) {
                    dest.append(", ")
                    source.append(", ")
                }

                val pair = fields[i]
                dest.append(pair.first)
                source.append(pair.second)
            }
            dest.append(") ")
            source.append(" ")

            // Copies distinct rows into the temporary table; failures are ignored
            try {
                // DISTINCT drops only rows identical in all three columns; for rows sharing a DECK_ID
                // with other values, OR IGNORE keeps the first one copied and skips the rest.
                database?.execSQL("INSERT OR IGNORE INTO \"TEMP_MIGRATE\" " + dest + " SELECT DISTINCT " + source + " FROM \"DECK_PROGRESS\"")
            } catch (e: Exception) {
            }
        }

        override fun createIndexes(database: Database?, dbOpenHelper: DBOpenHelper?) {
            // Replaces the old table with the temporary one
            dbOpenHelper?.dropTable(database, "DECK_PROGRESS")
            dbOpenHelper?.renameTable(database, "TEMP_MIGRATE", "DECK_PROGRESS")
        }

        override fun migrateData(database: Database?, dbOpenHelper: DBOpenHelper?) {
            // IF NOT EXISTS keeps this step from failing when an index of that name is already on
            // the renamed table.
            database?.execSQL(
                "CREATE UNIQUE INDEX " + "IF NOT EXISTS " +
                        "IDX_DECK_PROGRESS_DECK_ID ON \"DECK_PROGRESS\" (\"DECK_ID\");"
            )
        }
    }
}
