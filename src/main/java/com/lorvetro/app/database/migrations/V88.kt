/*
 * Adds a TEXT column SHARE_IMAGES to NEWS with addColumn; nothing runs when dbOpenHelper is null.
 */
package com.lorvetro.app.database.migrations

import com.lorvetro.app.database.migrations.DBOpenHelper.Column
import org.greenrobot.greendao.database.Database

class V88 : Migration() {

    override fun migrate(database: Database?, dbOpenHelper: DBOpenHelper?) {
        dbOpenHelper?.addColumn(database, Column("NEWS", "SHARE_IMAGES", "TEXT"))
    }

    companion object
}
