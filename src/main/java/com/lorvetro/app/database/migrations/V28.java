/*
 * Adds the TEXT column EMBEDDED_VIDEO_URL to NEWS through DBOpenHelper.addColumn, from the step's
 * own named method.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V28 extends Migration {
    public V28() {}

    public void addEmbeddedVideoUrlColumn(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS", "EMBEDDED_VIDEO_URL", "TEXT"));
    }
}
