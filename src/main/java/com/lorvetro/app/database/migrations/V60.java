/*
 * Upgrades the schema by adding an INTEGER column, IS_SENSITIVE_IMAGE, to the NEWS table, handing
 * the DDL to the helper.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V60 extends Migration {

    @Override
    public void upgrade(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS",
                "IS_SENSITIVE_IMAGE",
                "INTEGER"));
    }

}
