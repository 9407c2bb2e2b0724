/*
 * Rebuilds the SPACES table and its three indexes. migrate builds a SpacesTable and calls
 * dropTable, then runMigration(true). SpacesTable.onBeforeMigrate issues the CREATE statements
 * with an optional IF NOT EXISTS prefix.
 */
package com.lorvetro.app.database.migrations

import org.greenrobot.greendao.database.Database

class V99 : Migration() {

    companion object {
        const val VERSION = 8
    }

    /**
     * helper is nullable here; apply still runs its block on null, and that null is passed on to
     * SpacesTable.
     */
    override fun migrate(database: Database?, helper: DBOpenHelper?) {
        helper.apply {
            //Add Spaces Table and Index
            SpacesTable(database, helper).run {
                dropTable()
                runMigration(true)
            }
        }
    }

    private class SpacesTable(database: Database?, helper: DBOpenHelper?) :
        TableMigration("SPACES", database, helper) {
        override fun onBeforeMigrate(ifNotExists: Boolean) {
            val any = if (ifNotExists) "IF NOT EXISTS " else ""
            // ITEM_ID is UNIQUE but not NOT NULL, so SQLite allows many rows with a NULL ITEM_ID
            // while non-null ids must stay distinct.
            getDatabase()?.execSQL(
                "CREATE TABLE " + any + "\"SPACES\" (" +
                        "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                        "\"ITEM_TYPE\" TEXT," + // 1: itemType
                        "\"ITEM_ID\" TEXT UNIQUE ," + // 2: itemId
                        "\"ITEM_STATE\" TEXT);"
            ); // 3: itemState
            getDatabase()?.execSQL("CREATE INDEX " + any + "IDX_SPACES_ITEM_TYPE ON \"SPACES\" (\"ITEM_TYPE\");")
            getDatabase()?.execSQL("CREATE INDEX " + any + "IDX_SPACES_ITEM_ID ON \"SPACES\" (\"ITEM_ID\");")
            getDatabase()?.execSQL("CREATE INDEX " + any + "IDX_SPACES_ITEM_STATE ON \"SPACES\" (\"ITEM_STATE\");")
        }
    }
}
