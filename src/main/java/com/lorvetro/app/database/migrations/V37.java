/*
 * Adds one TEXT column, WEBVIEW_LINK_HANDLER, to each of NEWS, METADATA and CUSTOM_CARD in three
 * addColumn calls, so all three tables share that field.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V37 extends Migration {
    public V37(){}

    public void addWebviewLinkHandlerColumns(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS", "WEBVIEW_LINK_HANDLER", "TEXT"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("METADATA","WEBVIEW_LINK_HANDLER","TEXT"));
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("CUSTOM_CARD","WEBVIEW_LINK_HANDLER","TEXT"));
    }
}
