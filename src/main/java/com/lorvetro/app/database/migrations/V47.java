/*
 * Adds the INTEGER column IMAGE_FOR_REPRESENTATION to NEWS through DBOpenHelper.addColumn, from
 * the step's own named method.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V47 extends Migration {
    public V47() {}

    public void addImageForRepresentationColumn(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS", "IMAGE_FOR_REPRESENTATION", "INTEGER"));
    }
}
