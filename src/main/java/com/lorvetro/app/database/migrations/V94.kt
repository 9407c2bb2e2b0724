/*
 * Adds six TEXT columns to CUSTOM_CARD in one addColumns call: before and after background images,
 * audio, duration, and play and playing button fields. DURATION is stored as TEXT, so numeric use
 * must parse it.
 */
package com.lorvetro.app.database.migrations

import com.lorvetro.app.database.migrations.DBOpenHelper.Column
import org.greenrobot.greendao.database.Database

class V94 : Migration() {

    override fun migrate(database: Database?, dbOpenHelper: DBOpenHelper) {
        dbOpenHelper.addColumns(
            database,
            listOf(
                Column("CUSTOM_CARD", "AFTER_BACKGROUND_IMAGE", "TEXT"),
                Column("CUSTOM_CARD", "AUDIO", "TEXT"),
                Column("CUSTOM_CARD", "BACKGROUND_IMAGE", "TEXT"),
                Column("CUSTOM_CARD", "DURATION", "TEXT"),
                Column("CUSTOM_CARD", "PLAY_BTN", "TEXT"),
                Column("CUSTOM_CARD", "PLAYING_BTN", "TEXT")
            )
        )
    }

    companion object
}
