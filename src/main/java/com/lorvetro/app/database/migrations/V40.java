/*
 * Adds the TEXT column IMAGE_URL to TRENDING_TOPIC, a column V42 carries over when it rebuilds
 * that table.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V40 extends Migration {
    public V40() {}

    public void addTrendingTopicImageUrlColumn(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("TRENDING_TOPIC", "IMAGE_URL", "TEXT"));
    }
}
