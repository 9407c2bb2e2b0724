/*
 * Adds six publisher columns to NEWS, four as TEXT and two as INTEGER, and then drops the two
 * VIDEO_NEWS_AUTHOR columns from the same table.
 */
package com.lorvetro.app.database.migrations

import androidx.compose.runtime.internal.StabilityInferred
import org.greenrobot.greendao.database.Database

@StabilityInferred(parameters = 0)
class V76 : Migration() {
    override fun migrate(database: Database?, helper: DBOpenHelper) {
        helper.addColumns(database, listOf(
            DBOpenHelper.Column("NEWS", "PUBLISHER_NAME", "TEXT"),
            DBOpenHelper.Column("NEWS", "PUBLISHER_IMAGE_URL", "TEXT"),
            DBOpenHelper.Column("NEWS", "PUBLISHER_USER_TYPE", "TEXT"),
            DBOpenHelper.Column("NEWS", "PUBLISHER_USER_ID", "TEXT"),
            DBOpenHelper.Column("NEWS", "SHOW_PUBLISHER_INFO", "INTEGER"),
            DBOpenHelper.Column("NEWS", "IS_PROFILE_CLICKABLE", "INTEGER")
        ))

        // Runs after the additions, so the publisher columns are already in place before the old
        // author columns go.
        helper.dropColumns(database, listOf(
            DBOpenHelper.Column("NEWS", "VIDEO_NEWS_AUTHOR_NAME", "STRING"),
            DBOpenHelper.Column("NEWS", "VIDEO_NEWS_AUTHOR_IMAGE_URL", "STRING")
        ))
    }
}
