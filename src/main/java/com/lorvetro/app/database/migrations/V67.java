/*
 * Adds three columns to NEWS, IS_MUTED_VIDEO, VIDEO_NEWS_AUTHOR_NAME and
 * VIDEO_NEWS_AUTHOR_IMAGE_URL, each declared with the type name STRING and each added by a
 * separate helper call in that order.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V67 extends Migration {

    @Override
    public void upgrade(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS",
                "IS_MUTED_VIDEO",
                "STRING"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS",
                "VIDEO_NEWS_AUTHOR_NAME",
                "STRING"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS",
                "VIDEO_NEWS_AUTHOR_IMAGE_URL",
                "STRING"));
    }
}
