/*
 * Adds the TEXT column DFP_TAGS to NEWS, the same name and type V36 gave METADATA.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V39 extends Migration {
    public V39() {}

    public void addNewsDfpTagsColumn(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS", "DFP_TAGS", "TEXT"));
    }
}
