/*
 * Adds card type columns to BOOKMARK and NEWS_LIKED and three sub-topic columns to HEADER_TOPIC,
 * then indexes the new CARD_TYPE columns. It also replaces a HEADER_TOPIC index with a unique one
 * over five columns and rebuilds HEADER_TOPIC_RELATION. The steps run in order and stop at the
 * start when database is null. When dbOpenHelper is null, its ?. calls are skipped, but the raw
 * CREATE INDEX statements still run.
 */
package com.lorvetro.app.database.migrations

import com.lorvetro.app.database.migrations.DBOpenHelper.Column
import org.greenrobot.greendao.database.Database

class V92 : Migration() {

    override fun migrate(database: Database?, dbOpenHelper: DBOpenHelper?) {
        database ?: return

        val migrateData = listOf(
            Column("BOOKMARK", "CARD_TYPE", "TEXT"),
            Column("NEWS_LIKED", "CARD_TYPE", "TEXT"),
            Column("HEADER_TOPIC", "IS_SUB_TOPIC", "INTEGER"),
            Column("HEADER_TOPIC", "CARD_STYLE", "TEXT"),
            Column("HEADER_TOPIC", "STYLE_DISTRIBUTION", "TEXT"),
        )

        // The columns must exist before the CARD_TYPE indexes and the five-column unique index
        // below refer to them.
        dbOpenHelper?.addColumns(database, migrateData)

        database.execSQL(
            "CREATE INDEX " + "IF NOT EXISTS " + "IDX_BOOKMARK_CARD_TYPE ON \"BOOKMARK\" (\"CARD_TYPE\");"
        )
        database.execSQL(
            "CREATE INDEX " + "IF NOT EXISTS " + "IDX_NEWS_LIKED_CARD_TYPE ON \"NEWS_LIKED\" (\"CARD_TYPE\");"
        )

        // The old index is dropped before the wider one is built. Under the new key, two rows may
        // share TAG, TENANT and REGION if TOPIC_ID or IS_SUB_TOPIC differs. Because SQLite treats
        // NULLs in a unique index as distinct, rows whose IS_SUB_TOPIC is null never collide.
        dbOpenHelper?.dropIndex(database, "IDX_HEADER_TOPIC_TAG_TENANT_REGION")
        database.execSQL(
            "CREATE UNIQUE INDEX " + "IF NOT EXISTS " +
                    "IDX_HEADER_TOPIC_TAG_TENANT_REGION_TOPIC_ID_IS_SUB_TOPIC ON \"HEADER_TOPIC\" (\"TAG\",\"TENANT\",\"REGION\",\"TOPIC_ID\",\"IS_SUB_TOPIC\");"
        )

        HeaderTopicRelationTableMigration(database, dbOpenHelper).apply {
            dropTable()
            runMigration(true)
        }
    }

    private class HeaderTopicRelationTableMigration(database: Database?, dbOpenHelper: DBOpenHelper?) :
        TableMigration(HEADER_TOPIC_RELATION, database, dbOpenHelper) {

        /**
         * HEADER_TOPIC_RELATION declares no primary key. Its two NOT NULL id columns are held
         * together only by the unique index built in onAfterMigrate.
         */
        override fun onBeforeMigrate(ifNotExists: Boolean) {
            val database = getDatabase() ?: return
            val boolNotExists = if (ifNotExists) "IF NOT EXISTS " else ""
            database.execSQL("CREATE TABLE $boolNotExists\"HEADER_TOPIC_RELATION\" (\"TOPIC_ID\" TEXT NOT NULL ,\"SUB_TOPIC_ID\" TEXT NOT NULL ,\"PRIORITY\" INTEGER);")
        }

        override fun onAfterMigrate(ifNotExists: Boolean) {
            val database = getDatabase() ?: return
            val boolNotExists = if (ifNotExists) "IF NOT EXISTS " else ""
            database.execSQL("CREATE INDEX " + boolNotExists + "IDX_HEADER_TOPIC_RELATION_TOPIC_ID ON \"HEADER_TOPIC_RELATION\" (\"TOPIC_ID\");")
            // One TOPIC_ID may have many SUB_TOPIC_IDs, but each pair may appear only once. The
            // single-column index above serves lookups by TOPIC_ID alone.
            database.execSQL("CREATE UNIQUE INDEX " + boolNotExists + "IDX_HEADER_TOPIC_RELATION_TOPIC_ID_SUB_TOPIC_ID ON \"HEADER_TOPIC_RELATION\" (\"TOPIC_ID\",\"SUB_TOPIC_ID\");")
        }

        companion object {
            private const val HEADER_TOPIC_RELATION = "HEADER_TOPIC_RELATION"
        }
    }
}
