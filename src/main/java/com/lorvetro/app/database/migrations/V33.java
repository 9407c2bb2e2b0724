/*
 * Upgrades the app's SQLite schema in one pass. Each nested Table subclass goes through the fixed
 * createTable, copyData, replaceTable, createIndexes sequence in Table.migrate, and V33.migrate
 * runs them one after another before dropping three retired tables. Tables whose shape changes are
 * rebuilt the same way: a TEMP_MIGRATE table is created, rows are copied with column renames
 * through INSERT ... SELECT, then the old table is dropped and TEMP_MIGRATE is renamed into place,
 * so only one TEMP_MIGRATE can exist at a time. The new tossed, liked, bookmark, read and metadata
 * tables are filled from per-story flag columns of the old NEWS table, which is why NEWS itself is
 * rebuilt last. Copy failures are caught inside copyData, so a missing or unexpected source table
 * leaves the new table empty and the upgrade goes on.
 */
package com.lorvetro.app.database.migrations;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import com.lorvetro.app.models.NewsTag;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Carries one flag that decides whether MY_FEED stories get metadata rows. Every other part of the
 * upgrade is fixed in the nested Table classes.
 */
public class V33 extends Migration {

    /**
     * Passed unchanged to MetadataTable. When true, stories flagged MY_FEED for English and India
     * also get METADATA rows under the MY_FEED category.
     */
    private final boolean includeMyFeed;

    public V33(boolean includeMyFeed) {
        this.includeMyFeed = includeMyFeed;
    }

    /**
     * Order matters in two ways. First, each rebuild through TEMP_MIGRATE renames it away in
     * replaceTable before the next Table issues a plain CREATE TABLE TEMP_MIGRATE, which would
     * fail while the name is still taken. Second, NewsTossed, NewsLiked, Bookmark, Read and
     * Metadata read old NEWS columns such as IS_TOSSED, BOOKMARK, READ and MY_FEED that the
     * rebuilt NEWS no longer has, so NewsTableMigration must stay after all of them.
     */
    @Override
    public void migrate(Database db, DBOpenHelper helper) {
        new CustomCardStatusTable().migrate(db, helper);
        new CustomCardTable().migrate(db, helper);
        new TossSeenTable().migrate(db, helper);
        new TossReceivedTable().migrate(db, helper);
        new FollowSyncTable().migrate(db, helper);
        new TrendingTopicTable().migrate(db, helper);
        new NewsRecentSearchTable().migrate(db, helper);
        new NotificationReceivedTable().migrate(db, helper);
        new DeviceContactTable().migrate(db, helper);
        new FacebookUserTable().migrate(db, helper);
        new KeyValueTable().migrate(db, helper);
        new NewsSyncTable().migrate(db, helper);
        new NewsTossedTable().migrate(db, helper);
        new NewsLikedTable().migrate(db, helper);
        new BookmarkTable().migrate(db, helper);
        new ReadTable().migrate(db, helper);
        new MetadataTable(includeMyFeed).migrate(db, helper);
        // Last table step. After it, the old NEWS flag columns read by the five steps above are
        // gone.
        new NewsTable().migrate(db, helper);
        // These three tables get no replacement here, and none of the copies above reads them, so
        // dropping them last loses nothing the migration needs.
        helper.dropTable(db, "NEWS_CATEGORY");
        helper.dropTable(db, "PENDING_CUSTOM_CARD_FETCH");
        helper.dropTable(db, "QUESTION");
    }

    /**
     * Builds CUSTOM_CARD_STATUS and its index entirely in createTable with IF NOT EXISTS, so an
     * existing table keeps its rows untouched. The other three steps are empty.
     */
    static class CustomCardStatusTable extends Table {
        @Override
        public void createIndexes(Database db, DBOpenHelper helper) {}

        @Override
        public void createTable(Database db, DBOpenHelper helper) {

            // CARD_ID is NOT NULL UNIQUE, so each card has at most one status row, and SQLite
            // keeps an automatic index for lookups by CARD_ID.
            String sql = "CREATE TABLE " + "IF NOT EXISTS " + "\"CUSTOM_CARD_STATUS\" (\"_id\" INTEGER PRIMARY KEY ,\"CARD_ID\" TEXT NOT NULL UNIQUE ,\"CACHED_FILE_NAME\" TEXT,\"DELETED\" INTEGER);";
            db.execSQL(sql);

            String sql2 = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_CUSTOM_CARD_STATUS_CACHED_FILE_NAME ON CUSTOM_CARD_STATUS (\"CACHED_FILE_NAME\");";
            db.execSQL(sql2);

        }

        @Override
        public void replaceTable(Database db, DBOpenHelper helper) {}

        @Override
        public void copyData(Database db, DBOpenHelper helper) {}
    }

    /**
     * Unlike the status table, CUSTOM_CARD gets no data copied: copyData is empty and createTable
     * drops the old table first, so stored cards are not carried into the new layout.
     */
    static class CustomCardTable extends Table {
        @Override
        public void createIndexes(Database db, DBOpenHelper helper) {}

        @Override
        public void createTable(Database db, DBOpenHelper helper) {
            // Drop the older table in case it is present.
            helper.dropTable(db, "CUSTOM_CARD");

            String sql = "CREATE TABLE " + "IF NOT EXISTS " + "\"CUSTOM_CARD\" " +
                    "(\"_id\" INTEGER PRIMARY KEY ,\"CARD_ID\" TEXT NOT NULL UNIQUE ,\"TENANT\" TEXT," +
                    "\"REGION\" TEXT," +
                    "\"VERSION\" INTEGER," +
                    "\"FALLBACK_URL\" TEXT," +
                    "\"EXPIRY_TIME\" INTEGER," +
                    "\"CARD_TYPE\" TEXT," +
                    "\"CARD_TITLE\" TEXT," +
                    "\"CARD_TEXT\" TEXT," +
                    "\"IMAGE_URL\" TEXT," +
                    "\"CACHE\" INTEGER," +
                    "\"TRACKERS\" TEXT," +
                    "\"SHARE_EVENT_NAME\" TEXT," +
                    "\"DYNAMIC_CLICK_HEIGHT\" TEXT," +
                    "\"SHARE_IMAGE_URL\" TEXT," +
                    "\"SHARE_TEXT\" TEXT);";
            db.execSQL(sql);

            // The TENANT, REGION and EXPIRY_TIME indexes are created right after the table inside
            // createTable, which is why createIndexes is empty here.
            String sql2 = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_CUSTOM_CARD_TENANT ON CUSTOM_CARD (\"TENANT\");";
            db.execSQL(sql2);

            String sql3 = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_CUSTOM_CARD_REGION ON CUSTOM_CARD (\"REGION\");";
            db.execSQL(sql3);

            String sql4 = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_CUSTOM_CARD_EXPIRY_TIME ON CUSTOM_CARD (\"EXPIRY_TIME\");";
            db.execSQL(sql4);
        }

        @Override
        public void replaceTable(Database db, DBOpenHelper helper) {}

        @Override
        public void copyData(Database db, DBOpenHelper helper) {
        }
    }

    /**
     * Rebuilds TOSS_SEEN through TEMP_MIGRATE, renaming READER_CONTACT to CONTACT and giving every
     * row a fresh _id. The table keeps its own name.
     */
    static class TossSeenTable extends Table {
        @Override
        public void createTable(Database db, DBOpenHelper helper) {
            // Plain CREATE TABLE without IF NOT EXISTS. It depends on the previous Table having
            // renamed its TEMP_MIGRATE away; otherwise this throws, and createTable has no catch.
            String sql = "CREATE TABLE " + "" + "\"" + "TEMP_MIGRATE" + "\" (\"_id\" INTEGER PRIMARY KEY ,\"HASH_ID\" TEXT,\"CONTACT\" TEXT,\"CONTACT_TYPE\" INTEGER,\"TIMESTAMP\" INTEGER);";
            db.execSQL(sql);
        }

        @Override
        public void copyData(Database db, DBOpenHelper helper) {
            try {
                // NULL for the INTEGER PRIMARY KEY makes SQLite assign new row ids instead of
                // keeping the old ones. If TOSS_SEEN is missing or lacks READER_CONTACT, the
                // statement throws, the empty catch swallows it, and the new table starts empty.
                String sql = "INSERT INTO \"TEMP_MIGRATE\" " + " (\"_id\", \"HASH_ID\", \"CONTACT\", \"CONTACT_TYPE\", \"TIMESTAMP\") " + " SELECT NULL, \"HASH_ID\", \"READER_CONTACT\", \"CONTACT_TYPE\", \"TIMESTAMP\" " + " FROM \"TOSS_SEEN\"";
                db.execSQL(sql);
            } catch (Exception e) { }
        }

        @Override
        public void replaceTable(Database db, DBOpenHelper helper) {
            // The old table is dropped first so its name is free for the rename.
            helper.dropTable(db, "TOSS_SEEN");
            helper.renameTable(db, "TEMP_MIGRATE", "TOSS_SEEN");
        }

        @Override
        public void createIndexes(Database db, DBOpenHelper helper) {
            // Runs after the rename, so the ON clause names the final table and the index is built
            // over rows already copied.
            String sql = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_TOSS_SEEN_HASH_ID ON TOSS_SEEN (\"HASH_ID\");";
            db.execSQL(sql);

            String sql2 = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_TOSS_SEEN_TIMESTAMP ON TOSS_SEEN (\"TIMESTAMP\");";
            db.execSQL(sql2);

            // The unique index on (HASH_ID, CONTACT, CONTACT_TYPE) is built after the copy. If two
            // copied rows share the same triple, CREATE UNIQUE INDEX throws, and createIndexes has
            // no catch around it.
            String sql3 = "CREATE UNIQUE INDEX " + "IF NOT EXISTS " + "IDX_TOSS_SEEN_HASH_ID_CONTACT_CONTACT_TYPE ON TOSS_SEEN (\"HASH_ID\",\"CONTACT\",\"CONTACT_TYPE\");";
            db.execSQL(sql3);
        }
    }

    /**
     * Same rebuild as TossSeenTable, but the source is TOSS_RECEIVE with SENDER_CONTACT mapped to
     * CONTACT, and the result ends up under the different name TOSS_RECEIVED.
     */
    static class TossReceivedTable extends Table {
        @Override
        public void createTable(Database db, DBOpenHelper helper) {
            String sql = "CREATE TABLE " + "" + "\"" + "TEMP_MIGRATE" + "\" (\"_id\" INTEGER PRIMARY KEY ,\"HASH_ID\" TEXT,\"CONTACT\" TEXT,\"CONTACT_TYPE\" INTEGER,\"TIMESTAMP\" INTEGER);";
            db.execSQL(sql);
        }

        @Override
        public void copyData(Database db, DBOpenHelper helper) {
            try {
                String sql = "INSERT INTO \"TEMP_MIGRATE\" " + " (\"_id\", \"HASH_ID\", \"CONTACT\", \"CONTACT_TYPE\", \"TIMESTAMP\") " + " SELECT NULL, \"HASH_ID\", \"SENDER_CONTACT\", \"CONTACT_TYPE\", \"TIMESTAMP\" " + " FROM \"TOSS_RECEIVE\"";
                db.execSQL(sql);
            } catch (Exception e) { }
        }

        @Override
        public void replaceTable(Database db, DBOpenHelper helper) {
            // Drops the old TOSS_RECEIVE and renames into TOSS_RECEIVED, so after this step only
            // the new name exists.
            helper.dropTable(db, "TOSS_RECEIVE");
            helper.renameTable(db, "TEMP_MIGRATE", "TOSS_RECEIVED");
        }

        @Override
        public void createIndexes(Database db, DBOpenHelper helper) {
            String sql = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_TOSS_RECEIVED_HASH_ID ON TOSS_RECEIVED (\"HASH_ID\");";
            db.execSQL(sql);

            String sql2 = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_TOSS_RECEIVED_TIMESTAMP ON TOSS_RECEIVED (\"TIMESTAMP\");";
            db.execSQL(sql2);

            // Same rule as the TOSS_SEEN unique index: a repeated (HASH_ID, CONTACT, CONTACT_TYPE)
            // among copied rows makes this statement throw.
            String sql3 = "CREATE UNIQUE INDEX " + "IF NOT EXISTS " + "IDX_TOSS_RECEIVED_HASH_ID_CONTACT_CONTACT_TYPE ON TOSS_RECEIVED (\"HASH_ID\",\"CONTACT\",\"CONTACT_TYPE\");";
            db.execSQL(sql3);
        }
    }

    /**
     * Moves FOLLOW_DATA_FOR_SYNC into a new table named FOLLOW_SYNC, renaming IS_FOLLOW to
     * FOLLOWED and IS_SYNCED to SYNCED. TIME keeps its name.
     */
    static class FollowSyncTable extends Table {
        @Override
        public void createTable(Database db, DBOpenHelper helper) {
            String sql = "CREATE TABLE " + "" + "\"" + "TEMP_MIGRATE" + "\" (\"_id\" INTEGER PRIMARY KEY ,\"FOLLOW_ID\" TEXT NOT NULL UNIQUE ,\"FOLLOWED\" INTEGER,\"SYNCED\" INTEGER,\"TIME\" INTEGER);";
            db.execSQL(sql);
        }

        @Override
        public void copyData(Database db, DBOpenHelper helper) {
            try {
                // FOLLOW_ID is NOT NULL UNIQUE in the new table and this is a plain INSERT. Under
                // SQLite's default ABORT rule, a single NULL or repeated FOLLOW_ID backs out the
                // whole statement, the exception is swallowed, and FOLLOW_SYNC starts empty.
                String sql = "INSERT INTO \"TEMP_MIGRATE\" " + " (\"_id\", \"FOLLOW_ID\", \"FOLLOWED\", \"SYNCED\", \"TIME\") " + " SELECT NULL, \"FOLLOW_ID\", \"IS_FOLLOW\", \"IS_SYNCED\", \"TIME\" " + " FROM \"FOLLOW_DATA_FOR_SYNC\"";
                db.execSQL(sql);
            } catch (Exception e) { }
        }

        @Override
        public void replaceTable(Database db, DBOpenHelper helper) {
            helper.dropTable(db, "FOLLOW_DATA_FOR_SYNC");
            helper.renameTable(db, "TEMP_MIGRATE", "FOLLOW_SYNC");
        }

        @Override
        public void createIndexes(Database db, DBOpenHelper helper) {
            // FOLLOWED and SYNCED get their own indexes. FOLLOW_ID needs none because its UNIQUE
            // constraint already gives SQLite one.
            String sql = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_FOLLOW_SYNC_FOLLOWED ON FOLLOW_SYNC (\"FOLLOWED\");";
            db.execSQL(sql);

            String sql2 = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_FOLLOW_SYNC_SYNCED ON FOLLOW_SYNC (\"SYNCED\");";
            db.execSQL(sql2);
        }
    }

    /**
     * Rebuilds TRENDING_TOPIC in place with identical column names. The copy only renumbers _id
     * and applies the new NOT NULL UNIQUE rule on TAG, which aborts the whole copy on a NULL or
     * repeated tag, as in FollowSyncTable.
     */
    static class TrendingTopicTable extends Table {
        @Override
        public void createTable(Database db, DBOpenHelper helper) {
            String sql = "CREATE TABLE " + "" + "\"" + "TEMP_MIGRATE" + "\" (\"_id\" INTEGER PRIMARY KEY ,\"TAG\" TEXT NOT NULL UNIQUE ,\"LABEL\" TEXT,\"TYPE\" TEXT,\"PRIORITY\" INTEGER,\"TENANT\" TEXT,\"REGION\" TEXT);";
            db.execSQL(sql);
        }

        @Override
        public void copyData(Database db, DBOpenHelper helper) {
            try {
                String sql = "INSERT INTO \"TEMP_MIGRATE\" " + " (\"_id\", \"TAG\", \"LABEL\", \"TYPE\", \"PRIORITY\", \"TENANT\", \"REGION\") " + " SELECT NULL, \"TAG\", \"LABEL\", \"TYPE\", \"PRIORITY\", \"TENANT\", \"REGION\" " + " FROM \"TRENDING_TOPIC\"";
                db.execSQL(sql);
            } catch (Exception e) { }
        }

        @Override
        public void replaceTable(Database db, DBOpenHelper helper) {
            helper.dropTable(db, "TRENDING_TOPIC");
            helper.renameTable(db, "TEMP_MIGRATE", "TRENDING_TOPIC");
        }

        @Override
        public void createIndexes(Database db, DBOpenHelper helper) {
            String sql = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_TRENDING_TOPIC_PRIORITY ON TRENDING_TOPIC (\"PRIORITY\");";
            db.execSQL(sql);

            String sql2 = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_TRENDING_TOPIC_TENANT ON TRENDING_TOPIC (\"TENANT\");";
            db.execSQL(sql2);

            String sql3 = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_TRENDING_TOPIC_REGION ON TRENDING_TOPIC (\"REGION\");";
            db.execSQL(sql3);
        }
    }

    /**
     * Rebuilds NEWS_RECENT_SEARCH with RECENT_SEARCH renamed to TEXT and CREATED_AT renamed to
     * TIME.
     */
    static class NewsRecentSearchTable extends Table {
        @Override
        public void createTable(Database db, DBOpenHelper helper) {
            String sql = "CREATE TABLE " + "" + "\"" + "TEMP_MIGRATE" + "\" (\"_id\" INTEGER PRIMARY KEY ,\"TEXT\" TEXT NOT NULL UNIQUE ,\"TIME\" INTEGER);";
            db.execSQL(sql);
        }

        @Override
        public void copyData(Database db, DBOpenHelper helper) {
            try {
                // TEXT is unique, so two saved searches with the same text abort the whole copy
                // and leave the table empty, as described for FollowSyncTable.
                String sql = "INSERT INTO \"TEMP_MIGRATE\" " + " (\"_id\", \"TEXT\", \"TIME\") " + " SELECT NULL, \"RECENT_SEARCH\", \"CREATED_AT\" " + " FROM \"NEWS_RECENT_SEARCH\"";
                db.execSQL(sql);
            } catch (Exception e) { }
        }

        @Override
        public void replaceTable(Database db, DBOpenHelper helper) {
            helper.dropTable(db, "NEWS_RECENT_SEARCH");
            helper.renameTable(db, "TEMP_MIGRATE", "NEWS_RECENT_SEARCH");
        }

        @Override
        public void createIndexes(Database db, DBOpenHelper helper) {
            String sql = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_NEWS_RECENT_SEARCH_TIME ON NEWS_RECENT_SEARCH (\"TIME\");";
            db.execSQL(sql);
        }
    }

    /**
     * Rebuilds NOTIFICATION_RECEIVED under the same name. Most columns are renamed, and one
     * column's meaning shifts.
     */
    static class NotificationReceivedTable extends Table {
        @Override
        public void createTable(Database db, DBOpenHelper helper) {
            // PUSH_ID is NOT NULL UNIQUE and is filled from the old NOTIFICATION_ID, so a NULL or
            // repeated old id aborts the entire copy.
            String sql = "CREATE TABLE " + "" + "\"" + "TEMP_MIGRATE" + "\" " +
                    "(\"_id\" INTEGER PRIMARY KEY ," +
                    "\"PUSH_ID\" TEXT NOT NULL UNIQUE ," +
                    "\"TIME\" INTEGER," +
                    "\"ACKNOWLEDGED\" INTEGER," +
                    "\"NOTIFICATION_TAG\" TEXT," +
                    "\"NOTIFICATION_ID\" TEXT," +
                    "\"VISIBLE\" INTEGER," +
                    "\"SHOWN_COUNT\" INTEGER);";
            db.execSQL(sql);
        }

        @Override
        public void copyData(Database db, DBOpenHelper helper) {
            try {
                // The old NOTIFICATION_ID becomes PUSH_ID and the old UI_NOTIFICATION_ID becomes
                // the new NOTIFICATION_ID. NOTIFICATION_TAG has no source and is set to NULL. The
                // SELECT list is matched by position, so it must stay in the same order as the
                // column list above it.
                String sql = "INSERT INTO \"TEMP_MIGRATE\" " +
                        " (\"_id\", \"PUSH_ID\", \"TIME\", \"ACKNOWLEDGED\", \"NOTIFICATION_TAG\"," +
                        " \"NOTIFICATION_ID\", \"VISIBLE\", \"SHOWN_COUNT\") " +
                        " SELECT " +
                        " NULL, " +
                        " \"NOTIFICATION_ID\", " +
                        " \"NOTIFICATION_TIME\", " +
                        " \"IS_ACKNOWLEDGED\", " +
                        " NULL, " +
                        " \"UI_NOTIFICATION_ID\", " +
                        " \"IS_NOTIFICATION_VISIBLE\", " +
                        " \"NUM_OF_NOTIFICATION_SHOWN\" " +
                        " FROM \"NOTIFICATION_RECEIVED\"";
                db.execSQL(sql);
            } catch (Exception e) { }
        }

        @Override
        public void replaceTable(Database db, DBOpenHelper helper) {
            helper.dropTable(db, "NOTIFICATION_RECEIVED");
            helper.renameTable(db, "TEMP_MIGRATE", "NOTIFICATION_RECEIVED");
        }

        @Override
        public void createIndexes(Database db, DBOpenHelper helper) {
            // TIME and ACKNOWLEDGED are indexed. PUSH_ID is covered by its UNIQUE constraint.
            String sql = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_NOTIFICATION_RECEIVED_TIME ON NOTIFICATION_RECEIVED (\"TIME\");";
            db.execSQL(sql);

            String sql2 = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_NOTIFICATION_RECEIVED_ACKNOWLEDGED ON NOTIFICATION_RECEIVED (\"ACKNOWLEDGED\");";
            db.execSQL(sql2);
        }
    }

    /**
     * Rebuilds DEVICE_CONTACT with unchanged column names. The copy renumbers _id and makes NUMBER
     * NOT NULL UNIQUE.
     */
    static class DeviceContactTable extends Table {
        @Override
        public void createTable(Database db, DBOpenHelper helper) {
            String sql = "CREATE TABLE " + "" + "\"" + "TEMP_MIGRATE" + "\" (\"_id\" INTEGER PRIMARY KEY ,\"NUMBER\" TEXT NOT NULL UNIQUE ,\"NAME\" TEXT,\"MODIFIED\" INTEGER,\"DELETED\" INTEGER);";
            db.execSQL(sql);
        }

        @Override
        public void copyData(Database db, DBOpenHelper helper) {
            try {
                // A NULL or repeated NUMBER aborts this statement under the default conflict rule,
                // and the swallowed exception leaves the table empty.
                String sql = "INSERT INTO \"TEMP_MIGRATE\" " + " (\"_id\", \"NUMBER\", \"NAME\", \"MODIFIED\", \"DELETED\") " + " SELECT NULL, \"NUMBER\", \"NAME\", \"MODIFIED\", \"DELETED\" " + " FROM \"DEVICE_CONTACT\"";
                db.execSQL(sql);
            } catch (Exception e) { }
        }

        @Override
        public void replaceTable(Database db, DBOpenHelper helper) {
            helper.dropTable(db, "DEVICE_CONTACT");
            helper.renameTable(db, "TEMP_MIGRATE", "DEVICE_CONTACT");
        }

        @Override
        public void createIndexes(Database db, DBOpenHelper helper) {
            String sql = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_DEVICE_CONTACT_MODIFIED ON DEVICE_CONTACT (\"MODIFIED\");";
            db.execSQL(sql);

            String sql2 = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_DEVICE_CONTACT_DELETED ON DEVICE_CONTACT (\"DELETED\");";
            db.execSQL(sql2);
        }
    }

    /**
     * Rebuilds FACEBOOK_USER with unchanged column names, adding NOT NULL UNIQUE on USER_ID.
     */
    static class FacebookUserTable extends Table {
        @Override
        public void createTable(Database db, DBOpenHelper helper) {
            String sql = "CREATE TABLE " + "" + "\"" + "TEMP_MIGRATE" + "\" (\"_id\" INTEGER PRIMARY KEY ,\"USER_ID\" TEXT NOT NULL UNIQUE ,\"USER_NAME\" TEXT,\"PIC_URL\" TEXT,\"PHONE_NUMBER\" TEXT,\"MODIFIED\" INTEGER,\"DELETED\" INTEGER);";
            db.execSQL(sql);
        }

        @Override
        public void copyData(Database db, DBOpenHelper helper) {
            try {
                // Same all-or-nothing copy as the other plain INSERT ... SELECT statements: one
                // NULL or repeated USER_ID leaves the new table empty.
                String sql = "INSERT INTO \"TEMP_MIGRATE\" " + " (\"_id\", \"USER_ID\", \"USER_NAME\", \"PIC_URL\", \"PHONE_NUMBER\", \"MODIFIED\", \"DELETED\") " + " SELECT NULL, \"USER_ID\", \"USER_NAME\", \"PIC_URL\", \"PHONE_NUMBER\", \"MODIFIED\", \"DELETED\" " + " FROM \"FACEBOOK_USER\"";
                db.execSQL(sql);
            } catch (Exception e) { }
        }

        @Override
        public void replaceTable(Database db, DBOpenHelper helper) {
            helper.dropTable(db, "FACEBOOK_USER");
            helper.renameTable(db, "TEMP_MIGRATE", "FACEBOOK_USER");
        }

        @Override
        public void createIndexes(Database db, DBOpenHelper helper) {
            String sql = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_FACEBOOK_USER_MODIFIED ON FACEBOOK_USER (\"MODIFIED\");";
            db.execSQL(sql);

            String sql2 = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_FACEBOOK_USER_DELETED ON FACEBOOK_USER (\"DELETED\");";
            db.execSQL(sql2);
        }
    }

    /**
     * Moves CONFIGURATION into a table named KEY_VALUE, keeping KEY and VALUE and renaming
     * UPDATED_AT to TIME.
     */
    static class KeyValueTable extends Table {
        @Override
        public void createTable(Database db, DBOpenHelper helper) {
            String sql = "CREATE TABLE " + "" + "\"" + "TEMP_MIGRATE" + "\" (\"_id\" INTEGER PRIMARY KEY ,\"KEY\" TEXT NOT NULL UNIQUE ,\"VALUE\" TEXT,\"TIME\" INTEGER);";
            db.execSQL(sql);
        }

        @Override
        public void copyData(Database db, DBOpenHelper helper) {
            try {
                // KEY is NOT NULL UNIQUE, so one NULL or repeated key in CONFIGURATION aborts the
                // copy.
                String sql = "INSERT INTO \"TEMP_MIGRATE\" " + " (\"_id\", \"KEY\", \"VALUE\", \"TIME\") " + " SELECT NULL, \"KEY\", \"VALUE\", \"UPDATED_AT\" " + " FROM \"CONFIGURATION\"";
                db.execSQL(sql);
            } catch (Exception e) { }
        }

        @Override
        public void replaceTable(Database db, DBOpenHelper helper) {
            helper.dropTable(db, "CONFIGURATION");
            helper.renameTable(db, "TEMP_MIGRATE", "KEY_VALUE");
        }

        /**
         * No extra index is needed: the UNIQUE constraint on KEY already gives SQLite an index for
         * lookups by key.
         */
        @Override
        public void createIndexes(Database db, DBOpenHelper helper) {}
    }

    /**
     * Creates an empty NEWS_SYNC. Nothing is copied into it, and HASH_ID is UNIQUE, so it needs no
     * further index.
     */
    static class NewsSyncTable extends Table {
        @Override
        public void createTable(Database db, DBOpenHelper helper) {
            // No IF NOT EXISTS here, so this step assumes NEWS_SYNC does not exist yet. If it
            // does, the statement throws and createTable has no catch.
            String sql = "CREATE TABLE " + "" + "\"NEWS_SYNC\" (\"_id\" INTEGER PRIMARY KEY ,\"HASH_ID\" TEXT NOT NULL UNIQUE ,\"TIME\" INTEGER);";
            db.execSQL(sql);
        }

        @Override
        public void copyData(Database db, DBOpenHelper helper) {
        }

        @Override
        public void replaceTable(Database db, DBOpenHelper helper) {
        }

        @Override
        public void createIndexes(Database db, DBOpenHelper helper) {
        }
    }

    /**
     * Derives NEWS_TOSSED from the old NEWS table's per-story toss flag. Nothing is dropped here
     * because NewsTable rebuilds NEWS later.
     */
    static class NewsTossedTable extends Table {
        @Override
        public void createTable(Database db, DBOpenHelper helper) {
            String sql = "CREATE TABLE " + "" + "\"NEWS_TOSSED\" (\"_id\" INTEGER PRIMARY KEY ,\"HASH_ID\" TEXT NOT NULL UNIQUE ,\"SEEN_COUNT\" INTEGER,\"TIME\" INTEGER);";
            db.execSQL(sql);
            // The TIME index is created in createTable, so createIndexes stays empty.
            String sql2 = "CREATE INDEX " + "" + "IDX_NEWS_TOSSED_TIME ON NEWS_TOSSED (\"TIME\");";
            db.execSQL(sql2);
        }

        @Override
        public void copyData(Database db, DBOpenHelper helper) {
            try {
                // The cast reaches the Android SQLiteDatabase for rawQuery and insert. If db is
                // another Database implementation, the ClassCastException lands in the outer catch
                // and nothing is copied.
                SQLiteDatabase sqLiteDatabase = ((StandardDatabase) db).getSQLiteDatabase();
                // Taken once before the loop, so every migrated row gets the same TIME value.
                long currentTime = System.currentTimeMillis();
                // IS_TOSSED >= 1 treats any positive flag value as tossed, and TOSS_READ_COUNT
                // becomes SEEN_COUNT.
                Cursor cursor = sqLiteDatabase.rawQuery("SELECT " + "\"HASH_ID\", \"TOSS_READ_COUNT\" FROM \"NEWS\" WHERE \"IS_TOSSED\" >= 1", null);
                if (null != cursor) {
                    try {
                        while (cursor.moveToNext()) {
                            // getColumnIndex returns -1 for a missing column, and getString(-1)
                            // then throws. That ends the copy in the outer catch, and rows
                            // inserted so far stay in place.
                            String hashId = cursor.getString(cursor.getColumnIndex("HASH_ID"));
                            int tossCount = cursor.getInt(cursor.getColumnIndex("TOSS_READ_COUNT"));
                            // Rows with a null or empty HASH_ID are skipped, since the new column
                            // is NOT NULL.
                            if (!TextUtils.isEmpty(hashId)) {
                                ContentValues cv = new ContentValues();
                                cv.put("HASH_ID", hashId);
                                cv.put("SEEN_COUNT", tossCount);
                                cv.put("TIME", currentTime);
                                // SQLiteDatabase.insert returns -1 on a constraint conflict
                                // instead of throwing. A repeated HASH_ID therefore keeps only the
                                // first row, and the loop carries on.
                                sqLiteDatabase.insert("NEWS_TOSSED", null, cv);
                            }
                        }
                    } finally {
                        // Closed in finally so the cursor is released even when an insert or
                        // column read throws.
                        cursor.close();
                    }
                }
            } catch (Exception e) { }
        }

        @Override
        public void replaceTable(Database db, DBOpenHelper helper) {
        }

        @Override
        public void createIndexes(Database db, DBOpenHelper helper) {
        }
    }

    /**
     * Merges like state from NEWS and from FACEBOOK_LIKE_DATA_FOR_SYNC into NEWS_LIKED, then drops
     * the sync table in replaceTable.
     */
    static class NewsLikedTable extends Table {
        @Override
        public void createTable(Database db, DBOpenHelper helper) {
            // All three indexes are created here with the table, so createIndexes is empty.
            String sql = "CREATE TABLE " + "" + "\"NEWS_LIKED\" (\"_id\" INTEGER PRIMARY KEY ,\"HASH_ID\" TEXT NOT NULL UNIQUE ,\"LIKED\" INTEGER,\"LIKE_ID\" TEXT,\"TIME\" INTEGER,\"SYNCED\" INTEGER);";
            db.execSQL(sql);
            String sql2 = "CREATE INDEX " + "" + "IDX_NEWS_LIKED_LIKED ON NEWS_LIKED (\"LIKED\");";
            db.execSQL(sql2);
            String sql3 = "CREATE INDEX " + "" + "IDX_NEWS_LIKED_TIME ON NEWS_LIKED (\"TIME\");";
            db.execSQL(sql3);
            String sql4 = "CREATE INDEX " + "" + "IDX_NEWS_LIKED_SYNCED ON NEWS_LIKED (\"SYNCED\");";
            db.execSQL(sql4);
        }

        @Override
        public void copyData(Database db, DBOpenHelper helper) {
            try {
                SQLiteDatabase sqLiteDatabase = ((StandardDatabase) db).getSQLiteDatabase();
                long currentTime = System.currentTimeMillis();
                Cursor cursor;
                // Keyed by HASH_ID, so a later entry for the same story replaces an earlier one,
                // and each story yields at most one row.
                Map<String, LikeData> likeDataMap = new HashMap<>();
                // Liked stories are taken only when they carry a FACEBOOK_LIKE_INSTANCE_ID. A
                // liked story without one is skipped. Those taken are recorded as (liked, likeId,
                // synced).
                cursor = sqLiteDatabase.rawQuery("SELECT " + "\"HASH_ID\", \"FACEBOOK_LIKE_INSTANCE_ID\" FROM \"NEWS\" WHERE \"IS_LIKED_BY_USER\" >= 1", null);
                if (null != cursor) {
                    try {
                        while (cursor.moveToNext()) {
                            String hashId = cursor.getString(cursor.getColumnIndex("HASH_ID"));
                            String likeId = cursor.getString(cursor.getColumnIndex("FACEBOOK_LIKE_INSTANCE_ID"));
                            if (!TextUtils.isEmpty(hashId) && !TextUtils.isEmpty(likeId)) {
                                likeDataMap.put(hashId, new LikeData(true, likeId, true));
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
                // Entries from the sync table win over NEWS: they replace any earlier entry and
                // are stored unsynced. For example, story a liked in NEWS with id L1 first maps to
                // (liked, L1, synced). A sync row for a with IS_ACTION_TO_LIKE 0 replaces it with
                // (not liked, L1, not synced), so NEWS_LIKED gets LIKED 0 and SYNCED 0.
                cursor = sqLiteDatabase.rawQuery("SELECT " + "\"NEWS_HASH_ID\", \"FACEBOOK_LIKE_OBJECT_ID\", \"IS_ACTION_TO_LIKE\" FROM \"FACEBOOK_LIKE_DATA_FOR_SYNC\"", null);
                if (null != cursor) {
                    try {
                        while (cursor.moveToNext()) {
                            String hashId = cursor.getString(cursor.getColumnIndex("NEWS_HASH_ID"));
                            // Any positive IS_ACTION_TO_LIKE counts as a like. Unlike the first
                            // pass, likeId may be null or empty here and is stored as is.
                            boolean liked = cursor.getInt(cursor.getColumnIndex("IS_ACTION_TO_LIKE")) > 0;
                            String likeId = cursor.getString(cursor.getColumnIndex("FACEBOOK_LIKE_OBJECT_ID"));
                            if (!TextUtils.isEmpty(hashId)) {
                                likeDataMap.put(hashId, new LikeData(liked, likeId, false));
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
                // Rows are written only after both queries have succeeded. If either throws,
                // nothing is inserted and the error is logged below. HashMap iteration order is
                // unspecified, which does not matter here because SQLite assigns _id and no rank
                // is stored.
                for (Map.Entry<String, LikeData> entry : likeDataMap.entrySet()) {
                    String hashId = entry.getKey();
                    LikeData likeData = entry.getValue();
                    boolean liked = likeData.liked;
                    String likeId = likeData.likeId;
                    boolean synced = likeData.synced;
                    if (!TextUtils.isEmpty(hashId)) {
                        ContentValues cv = new ContentValues();
                        cv.put("HASH_ID", hashId);
                        // Booleans are stored as 1 or 0 in the INTEGER columns LIKED and SYNCED.
                        cv.put("LIKED", liked ? 1L : 0L);
                        cv.put("LIKE_ID", likeId);
                        cv.put("TIME", currentTime);
                        cv.put("SYNCED", synced ? 1L : 0L);
                        sqLiteDatabase.insert("NEWS_LIKED", null, cv);
                    }
                }
            } catch (Exception e) {
                // This copy and BookmarkTable's log their failure. The other copies in this class
                // swallow it silently.
                LogUtils.logErrorWithThrowable("V33", "exception in migration", e);
            }
        }

        @Override
        public void replaceTable(Database db, DBOpenHelper helper) {
            // Table.migrate calls replaceTable whether or not copyData succeeded, so the sync
            // table is dropped even when the merge above was cut short.
            helper.dropTable(db, "FACEBOOK_LIKE_DATA_FOR_SYNC");
        }

        @Override
        public void createIndexes(Database db, DBOpenHelper helper) {
        }

        /**
         * Holder for one story's merged like state between the two queries and the final insert.
         */
        static class LikeData {
            boolean liked;
            String likeId;
            boolean synced;

            public LikeData(boolean liked, String likeId, boolean synced) {
                this.liked = liked;
                this.likeId = likeId;
                this.synced = synced;
            }
        }
    }

    /**
     * Turns positive NEWS.BOOKMARK flags into BOOKMARK rows marked bookmarked and unsynced, all
     * stamped with the same time.
     */
    static class BookmarkTable extends Table {
        @Override
        public void createTable(Database db, DBOpenHelper helper) {
            String sql = "CREATE TABLE " + "" + "\"BOOKMARK\" (\"_id\" INTEGER PRIMARY KEY ,\"HASH_ID\" TEXT NOT NULL UNIQUE ,\"BOOKMARKED\" INTEGER,\"TIME\" INTEGER,\"SYNCED\" INTEGER);";
            db.execSQL(sql);
            String sql2 = "CREATE INDEX " + "" + "IDX_BOOKMARK_BOOKMARKED ON BOOKMARK (\"BOOKMARKED\");";
            db.execSQL(sql2);
            String sql3 = "CREATE INDEX " + "" + "IDX_BOOKMARK_TIME ON BOOKMARK (\"TIME\");";
            db.execSQL(sql3);
            String sql4 = "CREATE INDEX " + "" + "IDX_BOOKMARK_SYNCED ON BOOKMARK (\"SYNCED\");";
            db.execSQL(sql4);
        }

        @Override
        public void copyData(Database db, DBOpenHelper helper) {
            try {
                SQLiteDatabase sqLiteDatabase = ((StandardDatabase) db).getSQLiteDatabase();
                long currentTime = System.currentTimeMillis();
                // Any BOOKMARK value of 1 or more counts as bookmarked. A repeated HASH_ID is
                // refused by the UNIQUE constraint, and insert returns -1.
                Cursor cursor = sqLiteDatabase.rawQuery("SELECT " + "\"HASH_ID\" FROM \"NEWS\" WHERE \"BOOKMARK\" >= 1", null);
                if (null != cursor) {
                    try {
                        while (cursor.moveToNext()) {
                            String hashId = cursor.getString(cursor.getColumnIndex("HASH_ID"));
                            if (!TextUtils.isEmpty(hashId)) {
                                ContentValues cv = new ContentValues();
                                cv.put("HASH_ID", hashId);
                                cv.put("BOOKMARKED", 1L);
                                cv.put("TIME", currentTime);
                                // SYNCED starts at 0 for every migrated bookmark.
                                cv.put("SYNCED", 0L);
                                sqLiteDatabase.insert("BOOKMARK", null, cv);
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                LogUtils.logErrorWithThrowable("V33", "exception in migration", e);
            }
        }

        @Override
        public void replaceTable(Database db, DBOpenHelper helper) {
        }

        @Override
        public void createIndexes(Database db, DBOpenHelper helper) {
        }
    }

    /**
     * Records each story flagged READ in the old NEWS as one row of TYPE NEWS in the new READ
     * table.
     */
    static class ReadTable extends Table {
        @Override
        public void createTable(Database db, DBOpenHelper helper) {
            // HASH_ID alone is not unique here. Uniqueness is on the (HASH_ID, TYPE) pair, so the
            // same id may appear once per type.
            String sql = "CREATE TABLE " + "" + "\"READ\" (\"_id\" INTEGER PRIMARY KEY ,\"HASH_ID\" TEXT NOT NULL ,\"TYPE\" TEXT,\"SESSION_ID\" INTEGER,\"SYNCED\" INTEGER);";
            db.execSQL(sql);
            String sql2 = "CREATE INDEX " + "" + "IDX_READ_SESSION_ID ON READ (\"SESSION_ID\");";
            db.execSQL(sql2);
            String sql3 = "CREATE INDEX " + "" + "IDX_READ_SYNCED ON READ (\"SYNCED\");";
            db.execSQL(sql3);
            String sql4 = "CREATE UNIQUE INDEX " + "" + "IDX_READ_HASH_ID_TYPE ON READ (\"HASH_ID\",\"TYPE\");";
            db.execSQL(sql4);
        }

        @Override
        public void copyData(Database db, DBOpenHelper helper) {
            try {
                SQLiteDatabase sqLiteDatabase = ((StandardDatabase) db).getSQLiteDatabase();
                // Stories with READ of 1 or more are copied. Unlike the other derived tables, this
                // one has no TIME column to stamp.
                Cursor cursor = sqLiteDatabase.rawQuery("SELECT " + "\"HASH_ID\" FROM \"NEWS\" WHERE \"READ\" >= 1", null);
                if (null != cursor) {
                    try {
                        while (cursor.moveToNext()) {
                            String hashId = cursor.getString(cursor.getColumnIndex("HASH_ID"));
                            if (!TextUtils.isEmpty(hashId)) {
                                ContentValues cv = new ContentValues();
                                cv.put("HASH_ID", hashId);
                                cv.put("TYPE", "NEWS");
                                // SESSION_ID and SYNCED both start at 0 for migrated reads.
                                cv.put("SESSION_ID", 0L);
                                cv.put("SYNCED", 0L);
                                sqLiteDatabase.insert("READ", null, cv);
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
            } catch (Exception e) { }
        }

        @Override
        public void replaceTable(Database db, DBOpenHelper helper) {
        }

        @Override
        public void createIndexes(Database db, DBOpenHelper helper) {
        }
    }

    /**
     * Seeds METADATA with ranked story lists read from the old NEWS, one list per category, tenant
     * and region.
     */
    static class MetadataTable extends Table {
        private final boolean includeMyFeed;

        MetadataTable(boolean includeMyFeed) {
            this.includeMyFeed = includeMyFeed;
        }

        /**
         * Picks the 100 newest NEWS rows with SCORE >= 800 that match the tenant and region
         * filter. Each one is written twice to METADATA, once under ALL_NEWS and once under
         * TOP_STORIES, with the same rank.
         */
        private void insertTopStories(SQLiteDatabase sqLiteDatabase, Tenant tenant, Region region) {
            String query = "SELECT " + "\"HASH_ID\" FROM \"NEWS\" WHERE \"SCORE\" >= 800 AND ";
            query += regionTenantClause(tenant, region);
            Cursor cursor = sqLiteDatabase.rawQuery(query + " ORDER BY \"CREATED_AT\" DESC LIMIT 100 ", null);
            if (null != cursor) {
                try {
                    int rank = 0;
                    while (cursor.moveToNext()) {
                        String hashId = cursor.getString(cursor.getColumnIndex("HASH_ID"));
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("HASH_ID", hashId);
                        contentValues.put("CATEGORY", NewsTag.ALL_NEWS.getId());
                        contentValues.put("TYPE", "NEWS");
                        // ++rank numbers rows from 1 in cursor order, newest first. Three matches
                        // get RANK 1, 2 and 3.
                        contentValues.put("RANK", ++rank);
                        contentValues.put("VERSION", 0);
                        contentValues.put("READ_OVERRIDE", 0L);
                        // TENANT and REGION come from the arguments, not from NEWS. Stories stored
                        // with NULL tenant or region that matched the filter are written with the
                        // explicit codes.
                        contentValues.put("TENANT", tenant.getLanguageCode());
                        contentValues.put("REGION", region.getCode());
                        sqLiteDatabase.insert("METADATA", null, contentValues);
                        // The same ContentValues is reused with only CATEGORY changed, so the
                        // second row copies every other value of the first.
                        contentValues.put("CATEGORY", NewsTag.TOP_STORIES.getId());
                        sqLiteDatabase.insert("METADATA", null, contentValues);
                    }
                } finally {
                    cursor.close();
                }
            }
        }

        /**
         * Same selection and ranking as insertTopStories, but the filter is MY_FEED >= 1 instead
         * of the score, and each story gets one row under the MY_FEED category.
         */
        private void insertMyFeed(SQLiteDatabase sqLiteDatabase, Tenant tenant, Region region) {
            String query = "SELECT " + "\"HASH_ID\" FROM \"NEWS\" WHERE \"MY_FEED\" >= 1 AND ";
            query += regionTenantClause(tenant, region);
            Cursor cursor = sqLiteDatabase.rawQuery(query + " ORDER BY \"CREATED_AT\" DESC LIMIT 100 ", null);
            if (null != cursor) {
                try {
                    int rank = 0;
                    while (cursor.moveToNext()) {
                        String hashId = cursor.getString(cursor.getColumnIndex("HASH_ID"));
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("HASH_ID", hashId);
                        contentValues.put("CATEGORY", NewsTag.MY_FEED.getId());
                        contentValues.put("TYPE", "NEWS");
                        contentValues.put("RANK", ++rank);
                        contentValues.put("VERSION", 0);
                        contentValues.put("READ_OVERRIDE", 0L);
                        contentValues.put("TENANT", tenant.getLanguageCode());
                        contentValues.put("REGION", region.getCode());
                        sqLiteDatabase.insert("METADATA", null, contentValues);
                    }
                } finally {
                    cursor.close();
                }
            }
        }

        /**
         * Builds the bracketed filter appended after AND in both queries. For Region.INDIA and
         * Tenant.ENGLISH it yields ( "REGION" IS NULL OR "REGION" = '<region code>' ) AND (
         * "TENANT" IS NULL OR "TENANT" = '<language code>' ). Rows with no region count as India
         * and rows with no tenant count as English; other values need an exact match. The brackets
         * keep the OR from binding looser than the preceding AND.
         */
        private static String regionTenantClause(Tenant tenant, Region region) {
            StringBuilder param = new StringBuilder(" ( ");
            if (Region.INDIA == region) {
                // The code is pasted into the SQL between single quotes rather than bound as an
                // argument, so it must not itself contain a quote.
                param.append("\"REGION\" IS NULL OR \"REGION\" = ")
                        .append("'").append(region.getCode()).append("'");
            } else {
                param.append("\"REGION\" = ")
                        .append("'").append(region.getCode()).append("'");
            }
            param.append(" ) AND ( ");
            if (Tenant.ENGLISH == tenant) {
                param.append("\"TENANT\" IS NULL OR \"TENANT\" = ")
                        .append("'").append(tenant.getLanguageCode()).append("'");
            } else {
                param.append("\"TENANT\" = ")
                        .append("'").append(tenant.getLanguageCode()).append("'");
            }
            param.append(" ) ");
            return param.toString();
        }

        @Override
        public void createTable(Database db, DBOpenHelper helper) {
            // HASH_ID is not unique on its own. The unique index below allows each story once per
            // (CATEGORY, TYPE), and a repeated insert is refused with insert returning -1.
            String sql = "CREATE TABLE " + "" + "\"METADATA\" (\"_id\" INTEGER PRIMARY KEY ,\"HASH_ID\" TEXT,\"CATEGORY\" INTEGER,\"TYPE\" TEXT,\"RANK\" INTEGER,\"VERSION\" INTEGER,\"READ_OVERRIDE\" INTEGER,\"TENANT\" TEXT,\"REGION\" TEXT);";
            db.execSQL(sql);
            String sql2 = "CREATE INDEX " + "" + "IDX_METADATA_HASH_ID ON METADATA (\"HASH_ID\");";
            db.execSQL(sql2);
            String sql3 = "CREATE INDEX " + "" + "IDX_METADATA_TENANT ON METADATA (\"TENANT\");";
            db.execSQL(sql3);
            String sql4 = "CREATE INDEX " + "" + "IDX_METADATA_REGION ON METADATA (\"REGION\");";
            db.execSQL(sql4);
            String sql5 = "CREATE UNIQUE INDEX " + "" + "IDX_METADATA_HASH_ID_CATEGORY_TYPE ON METADATA (\"HASH_ID\",\"CATEGORY\",\"TYPE\");";
            db.execSQL(sql5);
        }

        /**
         * English and Hindi top stories both use Region.INDIA, and only English gets MY_FEED rows,
         * only when the flag is set. One catch covers all three calls, so a failure in a later
         * call skips the rest and leaves rows already inserted in place.
         */
        @Override
        public void copyData(Database db, DBOpenHelper helper) {
            try {
                SQLiteDatabase sqLiteDatabase = ((StandardDatabase) db).getSQLiteDatabase();
                insertTopStories(sqLiteDatabase, Tenant.ENGLISH, Region.INDIA);
                insertTopStories(sqLiteDatabase, Tenant.HINDI, Region.INDIA);
                if (includeMyFeed) {
                    insertMyFeed(sqLiteDatabase, Tenant.ENGLISH, Region.INDIA);
                }
            } catch (Exception e) { }
        }

        @Override
        public void replaceTable(Database db, DBOpenHelper helper) {
        }

        @Override
        public void createIndexes(Database db, DBOpenHelper helper) {
        }
    }

    /**
     * Rebuilds NEWS with the new column set. The per-story flags other tables were derived from
     * are dropped, and two columns are renamed.
     */
    static class NewsTable extends Table {

        /**
         * Plain CREATE TABLE TEMP_MIGRATE, so every earlier rebuild must already have renamed its
         * own TEMP_MIGRATE away.
         */
        @Override
        public void createTable(Database db, DBOpenHelper helper) {
            // Creates temporary table which will replace old table after data has been copied.
            String sql = "CREATE TABLE " + "" + "\"" + "TEMP_MIGRATE" + "\" " +
                    "(\"_id\" INTEGER PRIMARY KEY ," +
                    "\"HASH_ID\" TEXT NOT NULL UNIQUE ," +
                    "\"OLD_HASH_ID\" TEXT," +
                    "\"TENANT\" TEXT," +
                    "\"REGION\" TEXT," +
                    "\"VERSION\" INTEGER," +
                    "\"CREATED_AT\" INTEGER," +
                    "\"TITLE\" TEXT," +
                    "\"CONTENT\" TEXT," +
                    "\"AUTHOR_NAME\" TEXT," +
                    "\"IMAGE_URL\" TEXT," +
                    "\"SHORTENED_URL\" TEXT," +
                    "\"SOURCE_NAME\" TEXT," +
                    "\"SOURCE_URL\" TEXT," +
                    "\"VIDEO_URL\" TEXT," +
                    "\"SCORE\" INTEGER," +
                    "\"SHOW_EXACT_IMAGE\" INTEGER," +
                    "\"BACKGROUND_COLOR\" TEXT," +
                    "\"LIKE_COUNT\" INTEGER," +
                    "\"NATIVE_SOURCE_URL\" TEXT," +
                    "\"SHOW_VIDEO_AS_IMAGE\" INTEGER," +
                    "\"VIDEO_LENGTH\" TEXT," +
                    "\"THUMBNAIL_IMAGE\" TEXT," +
                    "\"THUMBNAIL_LINK\" TEXT," +
                    "\"RAW_URL\" TEXT," +
                    "\"GALLERY_IMAGE_URLS\" TEXT," +
                    "\"FULL_GALLERY_URLS\" TEXT," +
                    "\"TRENDING_LABEL\" TEXT," +
                    "\"TRENDING_LABEL_LINK\" TEXT," +
                    "\"BOTTOM_HEADLINE\" TEXT," +
                    "\"BOTTOM_TEXT\" TEXT," +
                    "\"BOTTOM_PANEL_LINK\" TEXT," +
                    "\"FOOTER_IMAGE_BACKGROUND\" TEXT," +
                    "\"IMAGE_HW_RATIO\" REAL," +
                    "\"CTA_BUTTON_TEXT\" TEXT," +
                    "\"CTA_BUTTON_LINK\" TEXT," +
                    "\"BOTTOM_FONT_COLOR\" TEXT," +
                    "\"ADS_VENDOR_TAG\" TEXT," +
                    "\"DARKER_FONTS\" INTEGER," +
                    "\"BOTTOM_TEXT_COLOR\" TEXT," +
                    "\"BOTTOM_TYPE\" TEXT," +
                    "\"FOOTER_HEADLINE\" TEXT," +
                    "\"FOOTER_BODY\" TEXT," +
                    "\"FOOTER_FOLLOW_ID\" TEXT," +
                    "\"FOOTER_BTN_TEXT\" TEXT," +
                    "\"FOOTER_BTN_POST_TEXT\" TEXT," +
                    "\"FOOTER_TAG_LABEL\" TEXT," +
                    "\"FOOTER_TAG_ID\" TEXT," +
                    "\"FOOTER_TAG_TYPE\" TEXT," +
                    "\"BYLINE1\" TEXT," +
                    "\"BYLINE2\" TEXT," +
                    "\"CTA_SHOW_SPONSORED\" INTEGER," +
                    "\"EMBEDDED_VIDEO_URL\" TEXT," +
                    "\"TRACKERS\" TEXT);";
            db.execSQL(sql);
        }

        @Override
        public void copyData(Database db, DBOpenHelper helper) {

            // Pairs of (new column, source expression from the old table).
            List<Pair<String, String>> pairList = new ArrayList<>();
            // _id maps to NULL so SQLite assigns new ids. VERSION exists in the new table but has
            // no pair, so it is NULL in every copied row.
            pairList.add(Pair.create("\"_id\"", "NULL"));
            pairList.add(Pair.create("\"HASH_ID\"", "\"HASH_ID\""));
            pairList.add(Pair.create("\"OLD_HASH_ID\"", "\"OLD_HASH_ID\""));
            pairList.add(Pair.create("\"TENANT\"", "\"TENANT\""));
            pairList.add(Pair.create("\"REGION\"", "\"REGION\""));
            pairList.add(Pair.create("\"CREATED_AT\"", "\"CREATED_AT\""));
            pairList.add(Pair.create("\"TITLE\"", "\"TITLE\""));
            pairList.add(Pair.create("\"CONTENT\"", "\"CONTENT\""));
            pairList.add(Pair.create("\"AUTHOR_NAME\"", "\"AUTHOR_NAME\""));
            pairList.add(Pair.create("\"IMAGE_URL\"", "\"IMAGE_URL\""));
            pairList.add(Pair.create("\"SHORTENED_URL\"", "\"SHORTENED_URL\""));
            pairList.add(Pair.create("\"SOURCE_NAME\"", "\"SOURCE_NAME\""));
            pairList.add(Pair.create("\"SOURCE_URL\"", "\"SOURCE_URL\""));
            pairList.add(Pair.create("\"VIDEO_URL\"", "\"VIDEO_URL\""));
            pairList.add(Pair.create("\"SCORE\"", "\"SCORE\""));
            pairList.add(Pair.create("\"SHOW_EXACT_IMAGE\"", "\"SHOW_EXACT_IMAGE\""));
            pairList.add(Pair.create("\"BACKGROUND_COLOR\"", "\"BACKGROUND_COLOR\""));
            // NUMBER_OF_LIKES and NATIVE_LINK are the two renamed sources; every other pair keeps
            // its column name.
            pairList.add(Pair.create("\"LIKE_COUNT\"", "\"NUMBER_OF_LIKES\""));
            pairList.add(Pair.create("\"NATIVE_SOURCE_URL\"", "\"NATIVE_LINK\""));
            pairList.add(Pair.create("\"SHOW_VIDEO_AS_IMAGE\"", "\"SHOW_VIDEO_AS_IMAGE\""));
            pairList.add(Pair.create("\"VIDEO_LENGTH\"", "\"VIDEO_LENGTH\""));
            pairList.add(Pair.create("\"THUMBNAIL_IMAGE\"", "\"THUMBNAIL_IMAGE\""));
            pairList.add(Pair.create("\"THUMBNAIL_LINK\"", "\"THUMBNAIL_LINK\""));
            pairList.add(Pair.create("\"RAW_URL\"", "\"RAW_URL\""));
            pairList.add(Pair.create("\"GALLERY_IMAGE_URLS\"", "\"GALLERY_IMAGE_URLS\""));
            pairList.add(Pair.create("\"FULL_GALLERY_URLS\"", "\"FULL_GALLERY_URLS\""));
            pairList.add(Pair.create("\"TRENDING_LABEL\"", "\"TRENDING_LABEL\""));
            pairList.add(Pair.create("\"TRENDING_LABEL_LINK\"", "\"TRENDING_LABEL_LINK\""));
            pairList.add(Pair.create("\"BOTTOM_HEADLINE\"", "\"BOTTOM_HEADLINE\""));
            pairList.add(Pair.create("\"BOTTOM_TEXT\"", "\"BOTTOM_TEXT\""));
            pairList.add(Pair.create("\"BOTTOM_PANEL_LINK\"", "\"BOTTOM_PANEL_LINK\""));
            pairList.add(Pair.create("\"FOOTER_IMAGE_BACKGROUND\"", "\"FOOTER_IMAGE_BACKGROUND\""));
            pairList.add(Pair.create("\"IMAGE_HW_RATIO\"", "\"IMAGE_HW_RATIO\""));
            pairList.add(Pair.create("\"CTA_BUTTON_TEXT\"", "\"CTA_BUTTON_TEXT\""));
            pairList.add(Pair.create("\"CTA_BUTTON_LINK\"", "\"CTA_BUTTON_LINK\""));
            pairList.add(Pair.create("\"BOTTOM_FONT_COLOR\"", "\"BOTTOM_FONT_COLOR\""));
            pairList.add(Pair.create("\"ADS_VENDOR_TAG\"", "\"ADS_VENDOR_TAG\""));
            pairList.add(Pair.create("\"DARKER_FONTS\"", "\"DARKER_FONTS\""));
            pairList.add(Pair.create("\"BOTTOM_TEXT_COLOR\"", "\"BOTTOM_TEXT_COLOR\""));
            pairList.add(Pair.create("\"BOTTOM_TYPE\"", "\"BOTTOM_TYPE\""));
            pairList.add(Pair.create("\"FOOTER_HEADLINE\"", "\"FOOTER_HEADLINE\""));
            pairList.add(Pair.create("\"FOOTER_BODY\"", "\"FOOTER_BODY\""));
            pairList.add(Pair.create("\"FOOTER_FOLLOW_ID\"", "\"FOOTER_FOLLOW_ID\""));
            pairList.add(Pair.create("\"FOOTER_BTN_TEXT\"", "\"FOOTER_BTN_TEXT\""));
            pairList.add(Pair.create("\"FOOTER_BTN_POST_TEXT\"", "\"FOOTER_BTN_POST_TEXT\""));
            pairList.add(Pair.create("\"FOOTER_TAG_LABEL\"", "\"FOOTER_TAG_LABEL\""));
            pairList.add(Pair.create("\"FOOTER_TAG_ID\"", "\"FOOTER_TAG_ID\""));
            pairList.add(Pair.create("\"FOOTER_TAG_TYPE\"", "\"FOOTER_TAG_TYPE\""));
            pairList.add(Pair.create("\"BYLINE1\"", "\"BYLINE1\""));
            pairList.add(Pair.create("\"BYLINE2\"", "\"BYLINE2\""));
            pairList.add(Pair.create("\"CTA_SHOW_SPONSORED\"", "\"CTA_SHOW_SPONSORED\""));
            pairList.add(Pair.create("\"EMBEDDED_VIDEO_URL\"", "\"EMBEDDED_VIDEO_URL\""));
            pairList.add(Pair.create("\"TRACKERS\"", "\"TRACKERS\""));

            // Builds the column list and the SELECT list in one pass over the same pairs, so
            // position i of one always matches position i of the other. The leading and trailing
            // spaces are needed because the pieces are joined to SELECT and FROM without
            // separators. The result reads INSERT OR IGNORE INTO "TEMP_MIGRATE" ("_id", "HASH_ID",
            // ...) SELECT NULL, "HASH_ID", ... FROM "NEWS".
            StringBuilder columns = new StringBuilder(" (");
            StringBuilder values = new StringBuilder(" ");
            for(int i = 0; i < pairList.size(); i++) {
                // A comma goes before every pair except the first, keeping both lists the same
                // length.
                if(i > 0) {
                    columns.append(", ");
                    values.append(", ");
                }
                Pair<String,String> pair = pairList.get(i);
                columns.append(pair.first);
                values.append(pair.second);
            }
            columns.append(") ");
            values.append(" ");

            // A row with a NULL or repeated HASH_ID breaks the NOT NULL UNIQUE rule; OR IGNORE
            // skips that row alone and copies the rest.
            try {
                String sql = "INSERT OR IGNORE INTO \"TEMP_MIGRATE\""
                        + columns.toString()
                        + "SELECT"
                        + values.toString()
                        + "FROM \"NEWS\"";
                // Errors other than constraint conflicts, such as a source column missing from the
                // old NEWS, throw and are swallowed. TEMP_MIGRATE then stays empty when
                // replaceTable drops NEWS.
                db.execSQL(sql);
            } catch (Exception e) {
            }
        }

        @Override
        public void replaceTable(Database db, DBOpenHelper helper) {
            // Runs only after every other table has read the old NEWS flags. From here on those
            // columns no longer exist.
            helper.dropTable(db, "NEWS");
            helper.renameTable(db, "TEMP_MIGRATE", "NEWS");
        }

        @Override
        public void createIndexes(Database db, DBOpenHelper helper) {
            // HASH_ID needs no index of its own because its UNIQUE constraint already provides
            // one.
            String indexSql = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_NEWS_OLD_HASH_ID ON NEWS (\"OLD_HASH_ID\");";
            db.execSQL(indexSql);

            indexSql = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_NEWS_TENANT ON NEWS (\"TENANT\");";
            db.execSQL(indexSql);

            indexSql = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_NEWS_REGION ON NEWS (\"REGION\");";
            db.execSQL(indexSql);

            indexSql = "CREATE INDEX " + "IF NOT EXISTS " + "IDX_NEWS_CREATED_AT ON NEWS (\"CREATED_AT\");";
            db.execSQL(indexSql);
        }
    }

    /**
     * Template for one table's upgrade. Subclasses fill in the four steps, and migrate fixes their
     * order.
     */
    static abstract class Table {
        public abstract void createIndexes(Database db, DBOpenHelper helper);
        public abstract void createTable(Database db, DBOpenHelper helper);
        public abstract void replaceTable(Database db, DBOpenHelper helper);
        public abstract void copyData(Database db, DBOpenHelper helper);

        /**
         * The new table must exist before copyData fills it, and the copy must finish before
         * replaceTable drops the source. Indexes come last so they name the final table and are
         * built over rows already present. Subclasses that create a finished table directly do
         * their work in createTable and copyData and leave the other steps empty.
         */
        public void migrate(Database db, DBOpenHelper helper) {
            createTable(db, helper);
            copyData(db, helper);
            replaceTable(db, helper);
            createIndexes(db, helper);
        }
    }
}
