/*
 * Adds four columns to NEWS (three TEXT, one INTEGER) and an INTEGER READ_OVERRIDE column to
 * CUSTOM_CARD. Each is one DBOpenHelper.addColumn call given a table, a column name and an SQL
 * type.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V27 extends Migration {
    public V27() {}

    public void addTrendingAndBylineColumns(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS", "TRENDING_LABEL_LINK", "TEXT"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS", "BYLINE1", "TEXT"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS", "BYLINE2", "TEXT"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS", "CTA_SHOW_SPONSORED", "INTEGER"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("CUSTOM_CARD", "READ_OVERRIDE", "INTEGER"));
    }
}
