/*
 * Adds a TEXT column YOUTUBE_VIDEO_ID to NEWS through addColumn, with dbOpenHelper required to be
 * non-null.
 */
package com.lorvetro.app.database.migrations

import com.lorvetro.app.database.migrations.DBOpenHelper.Column
import org.greenrobot.greendao.database.Database

class V90 : Migration() {

    override fun migrate(database: Database?, dbOpenHelper: DBOpenHelper) {
        dbOpenHelper.addColumn(database, Column("NEWS", "YOUTUBE_VIDEO_ID", "TEXT"))
    }
}
