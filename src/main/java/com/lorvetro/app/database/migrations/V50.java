/*
 * Adds the INTEGER columns WEBVIEW_CONSUME_VERTICAL_TOUCHES and WEBVIEW_CONSUME_HORIZONTAL_TOUCHES
 * to CUSTOM_CARD, one addColumn call each.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V50 extends Migration {

	@Override
	public void migrate(Database db, DBOpenHelper helper) {
		helper.addColumn(db, new DBOpenHelper.Column("CUSTOM_CARD", "WEBVIEW_CONSUME_VERTICAL_TOUCHES", "INTEGER"));
		helper.addColumn(db, new DBOpenHelper.Column("CUSTOM_CARD", "WEBVIEW_CONSUME_HORIZONTAL_TOUCHES", "INTEGER"));
	}
}
