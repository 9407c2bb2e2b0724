/*
 * Upgrades the schema by adding SIMILAR_THRESHOLD_TIME to NEWS and then creating the NEWS_RELATION
 * table. The private Table base fixes the order for each table it drives: createTable, then
 * addColumns, then createIndexes, all with the same database and helper. NewsRelationTable fills
 * in these steps. A null database turns its SQL into a no-op, and a null helper skips the column
 * additions.
 */
package com.lorvetro.app.database.migrations

import android.util.Pair
import androidx.compose.runtime.internal.StabilityInferred
import org.greenrobot.greendao.database.Database

@StabilityInferred(parameters = 0)
class V69: Migration() {
    override fun migrate(database: Database?, helper: DBOpenHelper?) {
        helper?.addColumn(database, DBOpenHelper.Column("NEWS", "SIMILAR_THRESHOLD_TIME", "INTEGER"))
        NewsRelationTable().run(database, helper)
    }

    private class NewsRelationTable: Table() {
        private val tableName = "NEWS_RELATION"

        override fun createTable(database: Database?, ifNotExists: Boolean) {
            // With ifNotExists true this builds CREATE TABLE IF NOT EXISTS "NEWS_RELATION" ("UID"
            // TEXT PRIMARY KEY NOT NULL ,"RANK" INTEGER,"RELATED_HASH_ID" TEXT,"NEWS_ID" INTEGER
            // NOT NULL ); so an existing table is left as it is.
            val alterQuery = StringBuilder("CREATE TABLE ")
            if (ifNotExists) {
                alterQuery.append("IF NOT EXISTS ")
            }

            alterQuery.append("\"NEWS_RELATION\" (")
            alterQuery.append("\"UID\" TEXT PRIMARY KEY NOT NULL ,")
            alterQuery.append("\"RANK\" INTEGER,")
            // The chained append adds NEWS_ID to the same builder, because append returns that
            // builder.
            alterQuery.append("\"RELATED_HASH_ID\" TEXT,")
                .append("\"NEWS_ID\" INTEGER NOT NULL )")
            alterQuery.append(";")

            database?.execSQL(alterQuery.toString())
        }

        override fun addColumns(database: Database?, helper: DBOpenHelper?) {
            // Lists each column of the CREATE statement except the UID key, paired with its SQL
            // type, and turns each pair into a Column for NEWS_RELATION.
            val columnPairList = listOf(
                Pair.create("RANK", "INTEGER"),
                Pair.create("RELATED_HASH_ID", "TEXT"),
                Pair.create("NEWS_ID", "INTEGER")
            )

            val columns = ArrayList<DBOpenHelper.Column>()
            columnPairList.forEach {
                columns.add(DBOpenHelper.Column(tableName, it.first, it.second))
            }

            helper?.addColumns(database, columns)
        }

        override fun createIndexes(database: Database?, ifNotExist: Boolean) {
        }
    }

    private abstract class Table() {
        protected abstract fun createTable(database: Database?, ifNotExists: Boolean)

        protected abstract fun addColumns(database: Database?, helper: DBOpenHelper?)

        protected abstract fun createIndexes(database: Database?, ifNotExist: Boolean)

        fun run(database: Database?, helper: DBOpenHelper?) {
            createTable(database, true)
            addColumns(database, helper)
            createIndexes(database, true)
        }
    }
}
