/*
 * Opens the app's SQLite database through DaoMaster.OpenHelper and moves old schemas forward.
 * Upgrades from below version 6, and every downgrade, wipe all tables and recreate the schema;
 * later upgrades drop three tables for pre-17 databases and apply each versioned migration
 * numbered above the old version. Helpers drop a table by name or add columns described by Column,
 * ignoring SQL errors from the additions. Each method first checks HanselCrashReporter for a
 * runtime patch and, if one exists, runs only that.
 */
package com.lorvetro.app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.lorvetro.app.database.migrations.V26;
import com.lorvetro.app.database.migrations.V27;
import com.lorvetro.app.database.migrations.V28;
import com.lorvetro.app.database.migrations.V29;
import com.lorvetro.app.database.migrations.V30;
import com.lorvetro.app.database.migrations.V31;
import com.lorvetro.app.syncing.FacebookDataUpdateService;
import com.lorvetro.app.syncing.TossSeenDataSyncService;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import nis_main_db.DaoMaster;

@HanselInclude
public class DBOpenHelper extends DaoMaster.OpenHelper {

    /**
     * Kept only to start the two sync services when upgrading from below version 17.
     */
    private Context context;

    public DBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        this.context = context;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Patch patch = HanselCrashReporter.getPatch(DBOpenHelper.class, "onUpgrade", SQLiteDatabase.class, int.class, int.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}).toPatchJoinPoint());
        } else {
            LogUtils.log("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
            // Only oldVersion picks the path; newVersion is just logged, so migrations through V31
            // run whatever target is requested. Example: oldVersion 5 lands here and loses all
            // rows.
            if (oldVersion < 6) {
                DaoMaster.dropAllTables(db, true); // Drop all tables and recreate
                onCreate(db);
            } else {
                // Set only when the three tables are dropped, so the resync below is limited to
                // databases from before version 17.
                boolean comesFromOldDB = false;
                // The checks are separate ifs, so a database several versions behind runs every
                // later step in ascending order. Example: oldVersion 16 drops three tables, runs
                // V26, starts both sync services, then V27 through V31; oldVersion 20 runs V26
                // through V31 with no drops or resync.
                if (oldVersion < 17) {
                    a(db, "CONTACT_HASH");
                    a(db, "TOSS_RECEIVE");
                    a(db, "TOSS_SEEN");
                    comesFromOldDB = true;
                }
                if (oldVersion < 26) {
                    new V26().migrate(db, this);
                    if (comesFromOldDB) {
                        // Resync data whose tables were dropped above
                        FacebookDataUpdateService.start(context);
                        TossSeenDataSyncService.start(context);
                    }
                }
                if (oldVersion < 27) {
                    new V27().migrate(db, this);
                }
                if (oldVersion < 28) {
                    new V28().migrate(db, this);
                }
                if (oldVersion < 29) {
                    new V29().migrate(db, this);
                }
                if (oldVersion < 30) {
                    new V30().migrate(db, this);
                }
                // A database at version 31 or above matches none of these checks and is left
                // unchanged.
                if (oldVersion < 31) {
                    new V31().migrate(db, this);
                }
            }
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Patch patch = HanselCrashReporter.getPatch(DBOpenHelper.class, "onDowngrade", SQLiteDatabase.class, int.class, int.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}).toPatchJoinPoint());
        } else {
            DaoMaster.dropAllTables(db, true); // Drop all tables and recreate
            onCreate(db);
        }
    }

    /**
     * IF EXISTS makes a missing table a no-op; the name is placed as is between single quotes, and
     * onUpgrade passes only fixed names.
     */
    public void a(SQLiteDatabase db, String tableName) {
        Patch patch = HanselCrashReporter.getPatch(DBOpenHelper.class, "a", SQLiteDatabase.class, String.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{db, tableName}).toPatchJoinPoint());
        } else {
            db.execSQL("DROP TABLE IF EXISTS '" + tableName + "'");
        }
    }

    public void a(SQLiteDatabase db, Column column) {
        Patch patch = HanselCrashReporter.getPatch(DBOpenHelper.class, "a", SQLiteDatabase.class, Column.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{db, column}).toPatchJoinPoint());
        } else {
            // Any SQLiteException, such as the duplicate column error from re-adding an existing
            // column, is swallowed, so the call never reports failure; a null column still throws
            // NullPointerException.
            try {
                db.execSQL(column.a());
            } catch (SQLiteException e) {
            }
        }
    }

    public void a(SQLiteDatabase db, List<Column> columns) {
        Patch patch = HanselCrashReporter.getPatch(DBOpenHelper.class, "a", SQLiteDatabase.class, List.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{db, columns}).toPatchJoinPoint());
        } else {
            // When Utilities.isEmpty reports the list empty nothing runs; otherwise columns are
            // added in list order, and since each failure is ignored separately, later columns are
            // still tried.
            if (!Utilities.isEmpty(columns)) {
                for (Column column : columns) {
                    a(db, column);
                }
            }
        }
    }

    @HanselInclude
    public static class Column {
        private String table;
        private String column;
        private String type;

        public Column(String table, String column, String type) {
            this.table = table;
            this.column = column;
            this.type = type;
        }

        /**
         * Example: new Column("NEWS", "READ", "INTEGER") yields ALTER TABLE 'NEWS' ADD COLUMN
         * 'READ' INTEGER; the type goes in unquoted, so it may carry extra clauses such as a
         * default value.
         */
        public String a() {
            Patch patch = HanselCrashReporter.getPatch(Column.class, "a", null);
            if (patch != null) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            } else {
                return "ALTER TABLE '" + table + "' ADD COLUMN '" + column + "' " + type;
            }
        }

        @Override
        public String toString() {
            Patch patch = HanselCrashReporter.getPatch(Column.class, "toString", null);
            if (patch != null) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            } else {
                return "Column{" +
                        "table='" + table + '\'' +
                        ", column='" + column + '\'' +
                        ", type='" + type + '\'' +
                        '}';
            }
        }
    }
}
