/*
 * Adds the single TEXT column TOPIC_ID to LIVE_CARD using addColumn rather than addColumns; a null
 * db skips it.
 */
package com.lorvetro.app.database.migrations

import org.greenrobot.greendao.database.Database

// livecard topic_id
class V109 : Migration() {
    override fun migrate(db: Database?, helper: DBOpenHelper) {
        if (db == null) return

        helper.addColumn(db, DBOpenHelper.Column("LIVE_CARD", "TOPIC_ID",
            "TEXT"))
    }
}
