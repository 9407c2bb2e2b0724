/*
 * Adds one INTEGER column of the same name to both METADATA and NEWS, in that order, with one
 * helper call per table; if the first call throws, NEWS is not changed.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V59 extends Migration {

    @Override
    public void upgrade(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("METADATA",
                "SHOW_INSHORTS_BRAND_NAME",
                "INTEGER"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS",
                "SHOW_INSHORTS_BRAND_NAME",
                "INTEGER"));
    }

}
