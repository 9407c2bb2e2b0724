/*
 * Adds the TEXT column GIF_IMAGE_URL to METADATA, NEWS and CUSTOM_CARD, one addColumn call per
 * table, giving all three the same name and type.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V44 extends Migration {
    public V44() {}

    public void addGifImageUrlColumns(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("METADATA", "GIF_IMAGE_URL", "TEXT"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS", "GIF_IMAGE_URL", "TEXT"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("CUSTOM_CARD", "GIF_IMAGE_URL", "TEXT"));
    }
}
