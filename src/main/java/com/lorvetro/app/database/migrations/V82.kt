/*
 * Rebuilds the VENDOR and VENDOR_PREFERENCE tables. For each table, migrate runs a private
 * TableMigration subclass, calling dropTable first and then runMigration(true). Each subclass
 * passes its table name to the TableMigration constructor and overrides hooks that run raw CREATE
 * statements through getDatabase(). VENDOR is keyed by a TEXT VENDOR_ID. VENDOR_PREFERENCE uses
 * the same key name and holds interest and follow fields, each with a synced flag and a time. When
 * getDatabase() returns null, the hooks run no SQL.
 */
package com.lorvetro.app.database.migrations

import org.greenrobot.greendao.database.Database

class V82 : Migration() {

    override fun migrate(database: Database?, dbOpenHelper: DBOpenHelper?) {
        VendorTable(database, dbOpenHelper).apply {
            dropTable()
            runMigration(true)
        }
        // VENDOR_PREFERENCE declares no REFERENCES to VENDOR, so SQLite does not depend on the
        // order of these two rebuilds.
        VendorPreferenceTable(database, dbOpenHelper).apply {
            dropTable()
            runMigration(true)
        }
    }

    private class VendorPreferenceTable(database: Database?, dbOpenHelper: DBOpenHelper?) :
        TableMigration(VENDOR_PREFERENCE, database, dbOpenHelper) {

        override fun onBeforeMigrate(ifNotExists: Boolean) {
            // With true, the statement reads CREATE TABLE IF NOT EXISTS "VENDOR_PREFERENCE", so an
            // existing table is kept rather than raising an error. With false, it is a plain
            // CREATE TABLE.
            val boolNotExists = if (ifNotExists) "IF NOT EXISTS " else ""
            getDatabase()?.execSQL("CREATE TABLE $boolNotExists\"VENDOR_PREFERENCE\" (\"VENDOR_ID\" TEXT PRIMARY KEY NOT NULL ,\"INTERESTED\" INTEGER,\"INTEREST_SYNCED\" INTEGER,\"INTEREST_TIME\" INTEGER,\"FOLLOWED\" INTEGER,\"FOLLOW_SYNCED\" INTEGER,\"FOLLOW_TIME\" INTEGER);")
        }

        override fun onAfterMigrate(ifNotExists: Boolean) {
            getDatabase()?.also {
                val boolNotExists = if (ifNotExists) "IF NOT EXISTS " else ""
                // There is one single-column index per non-key column, six in all. The flag string
                // ends in a space, so it joins the index name directly.
                it.execSQL("CREATE INDEX $boolNotExists" + "IDX_VENDOR_PREFERENCE_INTERESTED ON \"VENDOR_PREFERENCE\" (\"INTERESTED\");")
                it.execSQL("CREATE INDEX $boolNotExists" + "IDX_VENDOR_PREFERENCE_INTEREST_SYNCED ON \"VENDOR_PREFERENCE\" (\"INTEREST_SYNCED\");")
                it.execSQL("CREATE INDEX $boolNotExists" + "IDX_VENDOR_PREFERENCE_INTEREST_TIME ON \"VENDOR_PREFERENCE\" (\"INTEREST_TIME\");")
                it.execSQL("CREATE INDEX $boolNotExists" + "IDX_VENDOR_PREFERENCE_FOLLOWED ON \"VENDOR_PREFERENCE\" (\"FOLLOWED\");")
                it.execSQL("CREATE INDEX $boolNotExists" + "IDX_VENDOR_PREFERENCE_FOLLOW_SYNCED ON \"VENDOR_PREFERENCE\" (\"FOLLOW_SYNCED\");")
                it.execSQL("CREATE INDEX $boolNotExists" + "IDX_VENDOR_PREFERENCE_FOLLOW_TIME ON \"VENDOR_PREFERENCE\" (\"FOLLOW_TIME\");")
            }
        }

        companion object {
            private const val VENDOR_PREFERENCE = "VENDOR_PREFERENCE"
        }
    }

    private class VendorTable(database: Database?, dbOpenHelper: DBOpenHelper?) :
        TableMigration(VENDOR, database, dbOpenHelper) {

        /**
         * VENDOR overrides only this hook, so it gets no secondary indexes here.
         */
        override fun onBeforeMigrate(ifNotExists: Boolean) {
            val boolNotExists = if (ifNotExists) "IF NOT EXISTS " else ""
            getDatabase()?.execSQL("CREATE TABLE $boolNotExists\"VENDOR\" (\"VENDOR_ID\" TEXT PRIMARY KEY NOT NULL ,\"NAME\" TEXT,\"IMAGE_URL\" TEXT,\"TYPE\" TEXT);")
        }

        companion object {
            private const val VENDOR = "VENDOR"
        }
    }
}
