/*
 * Adds the TEXT column DFP_TAGS to METADATA; V39 later gives NEWS the same column.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V36 extends Migration {
    public V36() {}

    public void addMetadataDfpTagsColumn(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("METADATA", "DFP_TAGS", "TEXT"));
    }
}
