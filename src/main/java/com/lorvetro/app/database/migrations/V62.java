/*
 * Adds the TEXT column FOOTER_IMAGE_LARGE_BACKGROUND to NEWS and then to METADATA, one helper call
 * per table, so that both tables carry the same field.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V62 extends Migration {

    @Override
    public void upgrade(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS",
                "FOOTER_IMAGE_LARGE_BACKGROUND",
                "TEXT"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("METADATA",
                "FOOTER_IMAGE_LARGE_BACKGROUND",
                "TEXT"));
    }

}
