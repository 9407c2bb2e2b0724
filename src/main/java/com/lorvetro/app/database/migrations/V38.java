/*
 * Adds the INTEGER column WEBVIEW_CONSUME_TOUCHES to CUSTOM_CARD through DBOpenHelper.addColumn,
 * from the step's own named method.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V38 extends Migration {
    public V38() {}

    public void addWebviewConsumeTouchesColumn(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("CUSTOM_CARD","WEBVIEW_CONSUME_TOUCHES","INTEGER"));
    }

}
