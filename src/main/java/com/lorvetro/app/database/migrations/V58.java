/*
 * Upgrades the schema by adding a TEXT column, SHARE_IMAGES, to the CUSTOM_CARD table, handing the
 * DDL to the helper.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V58 extends Migration {

    @Override
    public void upgrade(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("CUSTOM_CARD",
                "SHARE_IMAGES",
                "TEXT"));
    }

}
