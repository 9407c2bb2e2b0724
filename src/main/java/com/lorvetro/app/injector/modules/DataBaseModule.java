/*
 * Builds the database stack in two steps. The first a() opens a writable SQLite database named
 * nis_main_db through DBOpenHelper and returns a new DaoSession from a DaoMaster over it. The
 * second a() wraps a DaoSession in a DBManager. The two overloads share a name and differ by
 * parameter types, which is also how each one's HanselCrashReporter patch lookup is keyed.
 */
package com.lorvetro.app.injector.modules;

import android.database.sqlite.SQLiteDatabase;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.database.DBManager;
import com.lorvetro.app.database.migrations.DBOpenHelper;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import nis_main_db.DaoMaster;
import nis_main_db.DaoSession;

@HanselInclude
public class DataBaseModule {

    DaoSession a(InShortsApp inShortsApp, PreferenceManager preferenceManager) {

        Patch patch = HanselCrashReporter.getPatch(DataBaseModule.class, "a", InShortsApp.class, PreferenceManager.class);
        if (patch != null) {
            return (DaoSession) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inShortsApp, preferenceManager}).toPatchJoinPoint());
        } else {
            // Nothing is cached here: each call builds a new helper, opens the database again and
            // returns a separate session.
            DBOpenHelper dbOpenHelper = new DBOpenHelper(inShortsApp, "nis_main_db", null, preferenceManager);
            SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            return daoMaster.newSession();
        }

    }

    DBManager a( DaoSession daoSession ) {

        Patch patch = HanselCrashReporter.getPatch(DataBaseModule.class, "a", DaoSession.class);
        if (patch != null) {
            return (DBManager) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{daoSession}).toPatchJoinPoint());
        } else
            return new DBManager(daoSession);

    }
}
