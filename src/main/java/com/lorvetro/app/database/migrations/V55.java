/*
 * Upgrades the schema by adding a TEXT column named SOURCE to the TRENDING_TOPIC table through the
 * helper.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V55 extends Migration {

    @Override
    public void upgrade(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("TRENDING_TOPIC",
                "SOURCE", "TEXT"));
    }

}
