/*
 * Adds the same seven columns to both NEWS and METADATA in one addColumns call: four footer TEXT
 * fields, two cube ad TEXT fields and the INTEGER CUBE_AD_ENABLE_USER_SWIPE. Here dbOpenHelper is
 * non-null, so the call is always made, while database may be passed on as null.
 */
package com.lorvetro.app.database.migrations

import com.lorvetro.app.database.migrations.DBOpenHelper.Column
import org.greenrobot.greendao.database.Database

class V85 : Migration() {

    /**
     * The NEWS and METADATA entries mirror each other by name and type. A column added to one half
     * of the list has a matching entry in the other half.
     */
    override fun migrate(database: Database?, dbOpenHelper: DBOpenHelper) {
        dbOpenHelper.addColumns(
            database,
            listOf(
                Column("NEWS", "FOOTER_LOGO", "TEXT"),
                Column("NEWS", "FOOTER_BTN_COLOR", "TEXT"),
                Column("NEWS", "FOOTER_BTN_BG_COLOR", "TEXT"),
                Column("NEWS", "FOOTER_CAMPAIGN", "TEXT"),
                Column("NEWS", "CUBE_AD_IMAGE_URLS", "TEXT"),
                Column("NEWS", "CUBE_AD_CLICK_URLS", "TEXT"),
                Column("NEWS", "CUBE_AD_ENABLE_USER_SWIPE", "INTEGER"),
                Column("METADATA", "FOOTER_LOGO", "TEXT"),
                Column("METADATA", "FOOTER_BTN_COLOR", "TEXT"),
                Column("METADATA", "FOOTER_BTN_BG_COLOR", "TEXT"),
                Column("METADATA", "FOOTER_CAMPAIGN", "TEXT"),
                Column("METADATA", "CUBE_AD_IMAGE_URLS", "TEXT"),
                Column("METADATA", "CUBE_AD_CLICK_URLS", "TEXT"),
                Column("METADATA", "CUBE_AD_ENABLE_USER_SWIPE", "INTEGER")
            )
        )
    }
}
