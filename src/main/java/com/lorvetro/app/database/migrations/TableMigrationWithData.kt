/*
 * Base for migrations that change the schema and then the data; runMigrationSteps calls four
 * abstract steps in a fixed order.
 */
package com.lorvetro.app.database.migrations

import org.greenrobot.greendao.database.Database

abstract class TableMigrationWithData(
    private val db: Database?,
    private val _dbOpenHelper: DBOpenHelper?,
) {

    /**
     * Order matters: columns need their table, indexes need their columns, and moving data needs
     * the finished schema. Each step gets the same db and helper held by the instance, and either
     * may be null.
     */
    fun runMigrationSteps() {
        createTables(db, _dbOpenHelper)
        addColumns(db, _dbOpenHelper)
        createIndexes(db, _dbOpenHelper)
        migrateData(db, _dbOpenHelper)
    }

    abstract fun createTables(db: Database?, _dbOpenHelper: DBOpenHelper?)

    abstract fun addColumns(db: Database?, _dbOpenHelper: DBOpenHelper?)

    abstract fun createIndexes(db: Database?, _dbOpenHelper: DBOpenHelper?)

    abstract fun migrateData(db: Database?, _dbOpenHelper: DBOpenHelper?)

    companion object
}
