/*
 * Opens the main database through DBOpenHelper and wraps the writable handle in a DaoMaster that
 * hands out a DaoSession.
 */
package com.lorvetro.app.di.modules;

import android.database.sqlite.SQLiteDatabase;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.database.dao.DaoMaster;
import com.lorvetro.app.database.dao.DaoSession;
import com.lorvetro.app.database.migrations.DBOpenHelper;

@dagger.Module
public abstract class DataBaseModule {

    static DaoSession provideDaoSession(InShortsApp app, PreferenceManager prefManager) {
        DBOpenHelper helper = new DBOpenHelper(app, "nis_main_db", null, prefManager);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster master = new DaoMaster(db);
        // Each call builds a new helper, database handle, master and session; nothing is kept
        // between calls.
        return master.newSession();
    }
}
