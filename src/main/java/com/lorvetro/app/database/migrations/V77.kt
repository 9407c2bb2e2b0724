/*
 * Extends NEWS with full-story, follow-button and view-count columns and gives METADATA the first
 * two, then creates the VENDOR and VENDOR_PREFERENCE tables. Each table is a TableMigration
 * subclass built with the database and helper. Its onBeforeMigrate issues the CREATE TABLE and its
 * onAfterMigrate the indexes, and both read the database back through getDatabase(). VENDOR is
 * migrated before VENDOR_PREFERENCE, and both runs are started with true.
 */
package com.lorvetro.app.database.migrations

import androidx.compose.runtime.internal.StabilityInferred
import org.greenrobot.greendao.database.Database

@StabilityInferred(parameters = 0)
class V77: Migration() {
    override fun migrate(database: Database?, helper: DBOpenHelper?) {
        // A null helper skips these additions, yet the two table migrations below still run.
        helper?.addColumns(database, listOf(
            DBOpenHelper.Column("NEWS", "IS_FULL_STORY_ENABLED", "INTEGER"),
            DBOpenHelper.Column("NEWS", "SHOW_FOLLOW_BUTTON", "INTEGER"),
            DBOpenHelper.Column("NEWS", "VIEWS_COUNT", "INTEGER"),

            DBOpenHelper.Column("METADATA", "IS_FULL_STORY_ENABLED", "INTEGER"),
            DBOpenHelper.Column("METADATA", "SHOW_FOLLOW_BUTTON", "INTEGER")
        ))

        VendorTable(database, helper).runMigration(true)
        VendorPreferenceTable(database, helper).runMigration(true)
    }

    private class VendorPreferenceTable(database: Database?, helper: DBOpenHelper?) : TableMigration("VendorPreference", database, helper) {
        override fun onBeforeMigrate(ifNotExists: Boolean) {
            val query = StringBuilder("CREATE TABLE ")
            if (ifNotExists) {
                query.append("IF NOT EXISTS ")
            }

            query.append("\"VENDOR_PREFERENCE\" (")
            // _id INTEGER PRIMARY KEY is the SQLite rowid alias, and VENDOR_ID NOT NULL UNIQUE
            // makes an insert of a second row for the same vendor fail.
            query.append("\"_id\" INTEGER PRIMARY KEY ,")
            query.append("\"VENDOR_ID\" TEXT NOT NULL UNIQUE ,")
            query.append("\"INTERESTED\" INTEGER,")
            query.append("\"INTEREST_SYNCED\" INTEGER,")
            query.append("\"INTEREST_TIME\" INTEGER,")
            // The chained appends close the column list after FOLLOW_TIME on the same builder.
            query.append("\"FOLLOWED\" INTEGER,")
                .append("\"FOLLOW_SYNCED\" INTEGER,")
                .append("\"FOLLOW_TIME\" INTEGER)")
            query.append(";")

            getDatabase()?.execSQL(query.toString())
        }

        override fun onAfterMigrate(ifNotExists: Boolean) {
            // Without a database, no index is created.
            val database = getDatabase() ?: return

            // This is the shared prefix. With true, every statement reads CREATE INDEX IF NOT
            // EXISTS; with false, SQLite raises an error for an index that already exists.
            val query = if (ifNotExists) "IF NOT EXISTS " else ""

            database.execSQL("CREATE INDEX " + query + "IDX_VENDOR_PREFERENCE_VENDOR_ID ON \"VENDOR_PREFERENCE\" (\"VENDOR_ID\");")

            // There is one index per column other than _id, seven in all, each named
            // IDX_VENDOR_PREFERENCE_ plus the column name.
            database.execSQL("CREATE INDEX " + query + "IDX_VENDOR_PREFERENCE_INTERESTED ON \"VENDOR_PREFERENCE\" (\"INTERESTED\");")
            database.execSQL("CREATE INDEX " + query + "IDX_VENDOR_PREFERENCE_INTEREST_SYNCED ON \"VENDOR_PREFERENCE\" (\"INTEREST_SYNCED\");")
            database.execSQL("CREATE INDEX " + query + "IDX_VENDOR_PREFERENCE_INTEREST_TIME ON \"VENDOR_PREFERENCE\" (\"INTEREST_TIME\");")

            database.execSQL("CREATE INDEX " + query + "IDX_VENDOR_PREFERENCE_FOLLOWED ON \"VENDOR_PREFERENCE\" (\"FOLLOWED\");")
            database.execSQL("CREATE INDEX " + query + "IDX_VENDOR_PREFERENCE_FOLLOW_SYNCED ON \"VENDOR_PREFERENCE\" (\"FOLLOW_SYNCED\");")
            database.execSQL("CREATE INDEX " + query + "IDX_VENDOR_PREFERENCE_FOLLOW_TIME ON \"VENDOR_PREFERENCE\" (\"FOLLOW_TIME\");")
        }
    }

    private class VendorTable(database: Database?, helper: DBOpenHelper?) : TableMigration("VENDOR", database, helper) {
        override fun onBeforeMigrate(ifNotExists: Boolean) {
            val query = StringBuilder("CREATE TABLE ")
            if (ifNotExists) {
                query.append("IF NOT EXISTS ")
            }

            query.append("\"VENDOR\" (")
            query.append("\"_id\" INTEGER PRIMARY KEY ,")
            query.append("\"VENDOR_ID\" TEXT NOT NULL UNIQUE ,")
            query.append("\"NAME\" TEXT,")
            query.append("\"IMAGE_URL\" TEXT,")
            query.append("\"TYPE\" TEXT)")
            query.append(";")

            getDatabase()?.execSQL(query.toString())
        }

        override fun onAfterMigrate(ifNotExists: Boolean) {
            val database = getDatabase() ?: return

            val query = if (ifNotExists) "IF NOT EXISTS " else ""

            // For true this gives CREATE INDEX IF NOT EXISTS IDX_VENDOR_VENDOR_ID ON "VENDOR"
            // ("VENDOR_ID");
            database.execSQL("CREATE INDEX " + query + "IDX_VENDOR_VENDOR_ID ON \"VENDOR\" (\"VENDOR_ID\");")
        }
    }
}
