/*
 * Upgrades the schema by adding an INTEGER column, IS_VIDEO, to the CUSTOM_CARD table, handing the
 * DDL to the helper.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V56 extends Migration {

    @Override
    public void upgrade(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("CUSTOM_CARD",
                "IS_VIDEO",
                "INTEGER"));
    }

}
