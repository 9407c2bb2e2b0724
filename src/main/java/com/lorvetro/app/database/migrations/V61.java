/*
 * Adds a TEXT column named CUSTOM_CARD to the LIVE_CARD table; it shares its name with the
 * CUSTOM_CARD table but holds plain text.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V61 extends Migration {

    @Override
    public void upgrade(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("LIVE_CARD",
                "CUSTOM_CARD",
                "TEXT"));
    }

}
