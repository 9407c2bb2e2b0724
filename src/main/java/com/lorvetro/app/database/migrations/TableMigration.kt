/*
 * Base for per-table migrations. runMigration calls three hooks in a fixed order (before, migrate,
 * after), and each hook does nothing unless overridden. dropTable hands the stored table name to
 * the helper.
 */
package com.lorvetro.app.database.migrations

import org.greenrobot.greendao.database.Database

abstract class TableMigration(
    private val tableName: String,
    private val db: Database?,
    private val _dbOpenHelper: DBOpenHelper?,
) {

    protected fun getDatabase(): Database? {
        return db
    }

    fun runMigration(isQuiet: Boolean) {
        onBeforeMigrate(isQuiet)
        onMigrate()
        onAfterMigrate(isQuiet)
    }

    open fun onBeforeMigrate(isQuiet: Boolean) {}

    open fun onMigrate() {}

    open fun onAfterMigrate(isQuiet: Boolean) {}

    /**
     * Does nothing when the helper is null.
     */
    open fun dropTable() {
        _dbOpenHelper?.dropTable(db, tableName)
    }
}
