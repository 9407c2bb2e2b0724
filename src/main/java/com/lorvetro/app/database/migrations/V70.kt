/*
 * Rebuilds NEWS_RELATION from scratch with a CREATED_AT column, indexes it on CREATED_AT and
 * NEWS_ID, and then asks the helper to add CREATED_AT to it. The private Table base runs
 * createTable, preCreate, postCreate and createIndexes in that order, and NewsRelationTable leaves
 * the two middle hooks empty. Because createTable drops the table first, any rows that
 * NEWS_RELATION held are lost.
 */
package com.lorvetro.app.database.migrations

import androidx.compose.runtime.internal.StabilityInferred
import org.greenrobot.greendao.database.Database

@StabilityInferred(parameters = 0)
class V70: Migration() {
    override fun migrate(database: Database?, helper: DBOpenHelper) {
        NewsRelationTable().run(database, helper)
        helper.addColumn(database, DBOpenHelper.Column("NEWS_RELATION", "CREATED_AT", "INTEGER"))
    }

    private class NewsRelationTable : Table() {
        override fun createTable(database: Database?, helper: DBOpenHelper?) {
            // Dropping first means the IF NOT EXISTS below cannot keep an older layout without
            // CREATED_AT, as long as a helper is given.
            helper?.dropTable(database, "NEWS_RELATION")

            val alterQuery = StringBuilder("CREATE TABLE ")
            alterQuery.append("IF NOT EXISTS ")

            alterQuery.append("\"NEWS_RELATION\" (")
            alterQuery.append("\"UID\" TEXT PRIMARY KEY NOT NULL ,")
            alterQuery.append("\"RANK\" INTEGER,")
            alterQuery.append("\"RELATED_HASH_ID\" TEXT,")
                .append("\"CREATED_AT\" INTEGER,")
                .append("\"NEWS_ID\" INTEGER NOT NULL )")
            alterQuery.append(";")

            database?.execSQL(alterQuery.toString())
        }

        override fun preCreate(database: Database?, helper: DBOpenHelper?) {
        }

        override fun postCreate(database: Database?, helper: DBOpenHelper?) {
        }

        override fun createIndexes(database: Database?, helper: DBOpenHelper?) {
            // Gives CREATE INDEX IF NOT EXISTS IDX_NEWS_RELATION_CREATED_AT ON "NEWS_RELATION"
            // ("CREATED_AT"); and the builder is then replaced for the NEWS_ID index.
            var alterQuery = StringBuilder("CREATE INDEX ")
            alterQuery.append("IF NOT EXISTS ")

            alterQuery.append("IDX_NEWS_RELATION_CREATED_AT ON \"NEWS_RELATION\" (")
            alterQuery.append("\"CREATED_AT\");")
            database?.execSQL(alterQuery.toString())

            alterQuery = StringBuilder("CREATE INDEX ")
            alterQuery.append("IF NOT EXISTS ")

            alterQuery.append("IDX_NEWS_RELATION_NEWS_ID ON \"NEWS_RELATION\" (")
            alterQuery.append("\"NEWS_ID\");")
            database?.execSQL(alterQuery.toString())
        }
    }

    private abstract class Table() {
        companion object {

        }

        abstract fun createTable(database: Database?, helper: DBOpenHelper?)

        abstract fun preCreate(database: Database?, helper: DBOpenHelper?)

        abstract fun postCreate(database: Database?, helper: DBOpenHelper?)

        abstract fun createIndexes(database: Database?, helper: DBOpenHelper?)

        /**
         * createIndexes comes last because both indexes name columns that only exist once
         * createTable has run.
         */
        fun run(database: Database?, helper: DBOpenHelper?) {
            createTable(database, helper)
            preCreate(database, helper)
            postCreate(database, helper)
            createIndexes(database, helper)
        }
    }
}
