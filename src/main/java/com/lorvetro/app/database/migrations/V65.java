/*
 * Adds two TEXT columns, FOOTER_DECK_ID and FOOTER_DECK_TAG_LABEL, first to NEWS and then to
 * METADATA, so both tables end up with the same pair. The four helper calls run in order, and an
 * exception in one skips the rest.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V65 extends Migration {

    @Override
    public void upgrade(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS",
                "FOOTER_DECK_ID",
                "TEXT"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS",
                "FOOTER_DECK_TAG_LABEL",
                "TEXT"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("METADATA",
                "FOOTER_DECK_ID",
                "TEXT"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("METADATA",
                "FOOTER_DECK_TAG_LABEL",
                "TEXT"));
    }

}
