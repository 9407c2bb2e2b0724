/*
 * Calls resetTable on HEADER_TOPIC, then adds a NOT NULL TEXT TOPIC_ID column and a unique index
 * on it, so each topic id fits one row; nothing runs without a database.
 */
package com.lorvetro.app.database.migrations

import com.lorvetro.app.database.migrations.DBOpenHelper.Column
import org.greenrobot.greendao.database.Database

class V93 : Migration() {

    override fun migrate(database: Database?, dbOpenHelper: DBOpenHelper) {
        database ?: return

        dbOpenHelper.resetTable(database, "HEADER_TOPIC")
        dbOpenHelper.addColumn(
            database,
            Column("HEADER_TOPIC", "TOPIC_ID", "TEXT NOT NULL")
        )
        database.execSQL(
            "CREATE UNIQUE INDEX " + "IF NOT EXISTS " + "IDX_HEADER_TOPIC_TOPIC_ID ON \"HEADER_TOPIC\" (\"TOPIC_ID\");"
        )
    }
}
