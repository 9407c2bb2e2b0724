package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V41 extends Migration {
    public V41() {}

    /**
     * Adds NIGHT_IMAGE_URL to TRENDING_TOPIC. V42 recreates this column and copies its values.
     */
    public void addTrendingTopicNightImageUrlColumn(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("TRENDING_TOPIC", "NIGHT_IMAGE_URL", "TEXT"));
    }
}
