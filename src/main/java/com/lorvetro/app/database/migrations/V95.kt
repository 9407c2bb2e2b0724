/*
 * Creates the DeckProgressDao table through its createTable, passing true so an existing table is
 * left in place.
 */
package com.lorvetro.app.database.migrations

import com.lorvetro.app.database.dao.DeckProgressDao
import org.greenrobot.greendao.database.Database

class V95 : Migration() {

    override fun migrate(database: Database?, dbOpenHelper: DBOpenHelper) {
        DeckProgressDao.createTable(database, true)
    }
}
