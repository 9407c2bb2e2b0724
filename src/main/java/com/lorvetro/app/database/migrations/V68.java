/*
 * Upgrades the schema by adding one column, VIDEO_AUTOPLAY_TYPE, declared as STRING, to the NEWS
 * table through the helper.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V68 extends Migration {
    @Override
    public void upgrade(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS",
                "VIDEO_AUTOPLAY_TYPE",
                "STRING"));
    }
}
