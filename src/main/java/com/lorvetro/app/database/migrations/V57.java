/*
 * Upgrades the schema by adding an INTEGER column, PRIORITY, to the RELEVANCY_TAG table, handing
 * the DDL to the helper.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V57 extends Migration {

    @Override
    public void upgrade(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("RELEVANCY_TAG",
                "PRIORITY",
                "INTEGER"));
    }

}
