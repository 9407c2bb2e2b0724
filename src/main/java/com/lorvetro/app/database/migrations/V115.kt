/*
 * Creates the table behind ReadNewsDao. greenDAO's createTable with true uses IF NOT EXISTS, so an
 * existing table is kept.
 */
package com.lorvetro.app.database.migrations

import com.lorvetro.app.database.dao.ReadNewsDao
import org.greenrobot.greendao.database.Database

// read news
class V115 : Migration() {

    override fun migrate(db: Database?, helper: DBOpenHelper) {
        if (db == null) return
        ReadNewsDao.createTable(db, true)
    }
}
