/*
 * Adds the TEXT column CAMPAIGN to CUSTOM_CARD through DBOpenHelper.addColumn, from a named
 * method.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V35 extends Migration {
    public V35() {}

    public void addCampaignColumn(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("CUSTOM_CARD","CAMPAIGN","TEXT"));
    }
}
