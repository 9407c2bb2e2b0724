package com.lorvetro.app.database.migrations;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.database.dao.DaoMaster;
import com.lorvetro.app.database.dao.HeaderTopicDao;
import com.lorvetro.app.database.dao.ReadNewsDao;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

/**
 * greenDAO open helper of the app database. A fresh database gets the current schema from
 * DaoMaster; an older one is brought up step by step through the numbered migrations, each run
 * once for every version above the stored one. The table helpers below are what the migrations
 * call.
 */
public class DBOpenHelper extends DaoMaster.OpenHelper {

    private final PreferenceManager preferenceManager;

    public DBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                        PreferenceManager preferenceManager) {
        super(context, name, factory);
        this.preferenceManager = preferenceManager;
    }

    /**
     * Below version 6 nothing is kept: every table is dropped and the current schema created.
     * Otherwise the three tables that were never migrated go first (below 17), then each numbered
     * step above oldVersion runs in ascending order.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
        if (oldVersion < 6) {
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
            return;
        }
        if (oldVersion < 17) {
            dropTable(db, "CONTACT_HASH");
            dropTable(db, "TOSS_RECEIVE");
            dropTable(db, "TOSS_SEEN");
        }
        for (int version = Math.max(oldVersion + 1, 26); version <= newVersion; version++) {
            migrateTo(version, db);
        }
        // No numbered step creates READ_NEWS, so it is added here when missing.
        ReadNewsDao.createTable(db, true);
    }

    /**
     * A downgrade never migrates. Every table is dropped and recreated, so all stored data is lost.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Database database = wrap(db);
        DaoMaster.dropAllTables(database, true);
        onCreate(database);
    }

    /**
     * Runs the step that brings the schema to the given version.
     */
    private void migrateTo(int version, Database db) {
        switch (version) {
            case 26: new V26().migrate(db, this); break;
            case 27: new V27().addTrendingAndBylineColumns(db, this); break;
            case 28: new V28().addEmbeddedVideoUrlColumn(db, this); break;
            case 29: new V29().addCacheColumns(db, this); break;
            case 30: new V30().addFollowTimeColumn(db, this); break;
            case 31: new V31().addCustomCardTrackersColumn(db, this); break;
            case 32: new V32().addTrackersAndShareColumns(db, this); break;
            case 33: new V33(includesMyFeed()).migrate(db, this); break;
            case 34: new V34().addMetadataColumns(db, this); break;
            case 35: new V35().addCampaignColumn(db, this); break;
            case 36: new V36().addMetadataDfpTagsColumn(db, this); break;
            case 37: new V37().addWebviewLinkHandlerColumns(db, this); break;
            case 38: new V38().addWebviewConsumeTouchesColumn(db, this); break;
            case 39: new V39().addNewsDfpTagsColumn(db, this); break;
            case 40: new V40().addTrendingTopicImageUrlColumn(db, this); break;
            case 41: new V41().addTrendingTopicNightImageUrlColumn(db, this); break;
            case 42: new V42().migrate(db, this); break;
            case 43: new V43().dropObsoleteTablesAndAddSyncColumns(db, this); break;
            case 44: new V44().addGifImageUrlColumns(db, this); break;
            case 45: new V45().migrate(db, this); break;
            case 46: new V46().migrate(db, this); break;
            case 47: new V47().addImageForRepresentationColumn(db, this); break;
            case 48: new V48().migrate(db, this); break;
            case 49: new V49().migrate(db, this); break;
            case 50: new V50().migrate(db, this); break;
            case 51: new V51().migrate(db, this); break;
            case 52: new V52().upgrade(db, this); break;
            case 53: new V53().upgrade(db, this); break;
            case 54: new V54().upgrade(db, this); break;
            case 55: new V55().upgrade(db, this); break;
            case 56: new V56().upgrade(db, this); break;
            case 57: new V57().upgrade(db, this); break;
            case 58: new V58().upgrade(db, this); break;
            case 59: new V59().upgrade(db, this); break;
            case 60: new V60().upgrade(db, this); break;
            case 61: new V61().upgrade(db, this); break;
            case 62: new V62().upgrade(db, this); break;
            case 63: new V63().upgrade(db, this); break;
            case 64: new V64().upgrade(db, this); break;
            case 65: new V65().upgrade(db, this); break;
            case 66: new V66().upgrade(db, this); break;
            case 67: new V67().upgrade(db, this); break;
            case 68: new V68().upgrade(db, this); break;
            case 69: new V69().migrate(db, this); break;
            case 70: new V70().migrate(db, this); break;
            case 71: new V71().migrate(db, this); break;
            case 72: new V72().migrate(db, this); break;
            case 73: new V73().migrate(db, this); break;
            case 74: new V74().migrate(db, this); break;
            case 75: new V75().migrate(db, this); break;
            case 76: new V76().migrate(db, this); break;
            case 77: new V77().migrate(db, this); break;
            case 78: new V78().migrate(db, this); break;
            case 79: new V79().migrate(db, this); break;
            case 80: new V80().migrate(db, this); break;
            case 81: new V81().migrate(db, this); break;
            case 82: new V82().migrate(db, this); break;
            case 83: new V83().migrate(db, this); break;
            case 84: new V84().migrate(db, this); break;
            case 85: new V85().migrate(db, this); break;
            case 86: new V86().migrate(db, this); break;
            case 87: new V87().migrate(db, this); break;
            case 88: new V88().migrate(db, this); break;
            case 89: new V89().migrate(db, this); break;
            case 90: new V90().migrate(db, this); break;
            case 91: new V91().migrate(db, this); break;
            case 92: new V92().migrate(db, this); break;
            case 93: new V93().migrate(db, this); break;
            case 94: new V94().migrate(db, this); break;
            case 95: new V95().migrate(db, this); break;
            case 96: new V96().migrate(db, this); break;
            case 97: new V97().migrate(db, this); break;
            case 98: new V98().migrate(db, this); break;
            case 99: new V99().migrate(db, this); break;
            case 100: new V100().migrate(db, this); break;
            case 101: new V101().migrate(db, this); break;
            case 102: new V102().migrate(db, this); break;
            case 103: new V103().migrate(db, this); break;
            case 104: new V104().migrate(db, this); break;
            case 105: new V105().migrate(db, this); break;
            case 106: new V106().migrate(db, this); break;
            case 107: new V107().migrate(db, this); break;
            case 108: new V108().migrate(db, this); break;
            case 109: new V109().migrate(db, this); break;
            case 110: new V110().migrate(db, this); break;
            case 111: new V111().migrate(db, this); break;
            case 112: new V112().migrate(db, this); break;
            case 113: new V113().migrate(db, this); break;
            case 114: new V114().migrate(db, this); break;
            case 115: new V115().migrate(db, this); break;
            case 116: new V116().migrate(db, this); break;
            default: break;
        }
    }

    /**
     * V33 seeds MY_FEED listings from the old NEWS flags only for a user whose last English feed in
     * India was My Feed.
     */
    private boolean includesMyFeed() {
        return preferenceManager != null
                && preferenceManager.getLastActiveTag(Tenant.ENGLISH, Region.INDIA) == NewsTag.MY_FEED;
    }

    /**
     * Adds one column. SQLite refuses UNIQUE, and NOT NULL without a default, on an added column;
     * the column is then added with its bare type so that later steps can index it. Any other
     * failure, such as a column that already exists, is swallowed so the upgrade carries on.
     */
    public void addColumn(Database db, Column column) {
        try {
            db.execSQL(column.alterStatement(column.type));
        } catch (SQLException e) {
            String bareType = column.type.trim().split("\\s+")[0];
            if (!bareType.equals(column.type.trim())) {
                try {
                    db.execSQL(column.alterStatement(bareType));
                } catch (SQLException ignored) {
                }
            }
        }
    }

    /**
     * Adds the columns in list order. A failure on one column does not stop the ones after it.
     */
    public void addColumns(Database db, List<Column> columns) {
        if (columns != null) {
            for (Column column : columns) {
                addColumn(db, column);
            }
        }
    }

    /**
     * Drops each listed column. A column that the table's DAO still maps is kept, since every query
     * of that DAO names it; a column that is already gone is skipped.
     */
    public void dropColumns(Database db, List<Column> columns) {
        if (columns == null) {
            return;
        }
        Collection<AbstractDao<?, ?>> daos = new DaoMaster(db).newSession().getAllDaos();
        for (Column column : columns) {
            boolean mapped = false;
            for (AbstractDao<?, ?> dao : daos) {
                mapped |= dao.getTablename().equals(column.table)
                        && Arrays.asList(dao.getAllColumns()).contains(column.column);
            }
            if (!mapped) {
                try {
                    db.execSQL("ALTER TABLE '" + column.table + "' DROP COLUMN '" + column.column + "'");
                } catch (SQLException ignored) {
                }
            }
        }
    }

    /**
     * Drops one table if it exists. The name is placed between single quotes exactly as given.
     */
    public void dropTable(Database db, String tableName) {
        db.execSQL("DROP TABLE IF EXISTS '" + tableName + "'");
    }

    public void dropIndex(Database db, String indexName) {
        db.execSQL("DROP INDEX IF EXISTS " + indexName);
    }

    public void renameTable(Database db, String fromName, String toName) {
        db.execSQL("ALTER TABLE '" + fromName + "' RENAME TO '" + toName + "'");
    }

    /**
     * Drops the table and creates it again, empty, with the schema of its DAO.
     */
    public void resetTable(Database db, String tableName) {
        dropTable(db, tableName);
        if (HeaderTopicDao.TABLENAME.equals(tableName)) {
            HeaderTopicDao.createTable(db, true);
        }
    }

    /**
     * One column to add to an existing table during a migration.
     */
    public static class Column {
        private final String table;
        private final String column;
        private final String type;

        public Column(String table, String column, String type) {
            this.table = table;
            this.column = column;
            this.type = type;
        }

        /**
         * Example: table NEWS, column SEEN and type INTEGER give ALTER TABLE 'NEWS' ADD COLUMN
         * 'SEEN' INTEGER. The type is appended unquoted, so it may carry extra clauses.
         */
        String alterStatement(String columnType) {
            return "ALTER TABLE '" + table + "' ADD COLUMN '" + column + "' " + columnType;
        }

        @Override
        public String toString() {
            return "Column{table='" + table + "', column='" + column + "', type='" + type + "'}";
        }
    }
}
