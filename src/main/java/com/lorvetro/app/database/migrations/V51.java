/*
 * Sets RELEVANCY to UNKNOWN on each RELEVANCY_TAG row whose RELEVANCY is YELLOW and whose
 * SYNC_TIME is NULL or 0; all other rows stay as they are.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V51 extends Migration {

	private void markYellowAsUnknown(Database db) {
		String query = "UPDATE RELEVANCY_TAG SET RELEVANCY = \"UNKNOWN\" WHERE RELEVANCY = \"YELLOW\" AND " +
				"(SYNC_TIME IS NULL OR SYNC_TIME = 0)";
		db.execSQL(query);
	}

	@Override
	public void migrate(Database db, DBOpenHelper helper) {
		markYellowAsUnknown(db);
	}
}
