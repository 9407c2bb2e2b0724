/*
 * Adds two footer video banner CTA colour columns as TEXT to both NEWS and METADATA, all through
 * one addColumns call.
 */
package com.lorvetro.app.database.migrations

import com.lorvetro.app.database.migrations.DBOpenHelper.Column
import org.greenrobot.greendao.database.Database

class V89 : Migration() {

    /**
     * VIDEO_SHOW_PROGRESS_BAR is added to NEWS only, so after this step the two tables differ by
     * that one field.
     */
    override fun migrate(database: Database?, dbOpenHelper: DBOpenHelper) {
        dbOpenHelper.addColumns(
            database,
            listOf(
                Column("NEWS", "FOOTER_VIDEO_BANNER_CTA_BG_COLOR", "TEXT"),
                Column("NEWS", "FOOTER_VIDEO_BANNER_CTA_TEXT_COLOR", "TEXT"),
                Column("NEWS", "VIDEO_SHOW_PROGRESS_BAR", "INTEGER"),
                Column("METADATA", "FOOTER_VIDEO_BANNER_CTA_BG_COLOR", "TEXT"),
                Column("METADATA", "FOOTER_VIDEO_BANNER_CTA_TEXT_COLOR", "TEXT")
            )
        )
    }
}
