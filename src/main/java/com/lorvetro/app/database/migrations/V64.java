/*
 * Upgrades the schema by adding an INTEGER column, IS_OVERLAY_SUPPORTED, to the NEWS table,
 * handing the DDL to the helper.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V64 extends Migration {

    @Override
    public void upgrade(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS",
                "IS_OVERLAY_SUPPORTED",
                "INTEGER"));
    }

}
