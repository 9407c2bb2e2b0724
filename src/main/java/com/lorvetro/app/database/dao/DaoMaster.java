/*
 * Ties the database schema together. It creates or drops every entity table in one fixed order and
 * registers each DAO class with greenDAO's AbstractDaoMaster to build a per-table configuration.
 * It then hands those configurations to each new DaoSession. The nested OpenHelper creates all
 * tables when Android first opens the database file, and DevOpenHelper handles upgrades by wiping
 * and rebuilding the schema. Schema version 116 appears in both the master and the helper and must
 * stay the same in both places.
 */
package com.lorvetro.app.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    /**
     * The table order here matches dropAllTables and the constructor, so a new entity needs an
     * entry in all three lists. With ifNotExists false, an existing table makes its CREATE throw,
     * and the tables after it are never created.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        NewsDao.createTable(db, ifNotExists);
        NewsRelationDao.createTable(db, ifNotExists);
        KeyValueDao.createTable(db, ifNotExists);
        NotificationReceivedDao.createTable(db, ifNotExists);
        CustomCardDao.createTable(db, ifNotExists);
        CustomCardStatusDao.createTable(db, ifNotExists);
        NewsRecentSearchDao.createTable(db, ifNotExists);
        TrendingTopicDao.createTable(db, ifNotExists);
        MetadataDao.createTable(db, ifNotExists);
        ReadDao.createTable(db, ifNotExists);
        ReadNewsDao.createTable(db, ifNotExists);
        BookmarkDao.createTable(db, ifNotExists);
        NewsLikedDao.createTable(db, ifNotExists);
        NewsSyncDao.createTable(db, ifNotExists);
        FeedIdDao.createTable(db, ifNotExists);
        QuestionDao.createTable(db, ifNotExists);
        QuestionStatusDao.createTable(db, ifNotExists);
        QuestionResultDao.createTable(db, ifNotExists);
        LiveCardDao.createTable(db, ifNotExists);
        QuestionNotificationDao.createTable(db, ifNotExists);
        RelevancyTagDao.createTable(db, ifNotExists);
        RelevancyTagOptionDao.createTable(db, ifNotExists);
        NewsRelevancyDao.createTable(db, ifNotExists);
        VideoOpinionDao.createTable(db, ifNotExists);
        NewsVideoOpinionDao.createTable(db, ifNotExists);
        VideoAuthorsDao.createTable(db, ifNotExists);
        HeaderTopicDao.createTable(db, ifNotExists);
        HeaderTopicRelationDao.createTable(db, ifNotExists);
        VendorDao.createTable(db, ifNotExists);
        VendorPreferenceDao.createTable(db, ifNotExists);
        TopicMetadataDao.createTable(db, ifNotExists);
        DeckProgressDao.createTable(db, ifNotExists);
        OtherCardDao.createTable(db, ifNotExists);
        WatchlistDao.createTable(db, ifNotExists);
        SpacesDao.createTable(db, ifNotExists);
    }

    /**
     * With ifExists true, missing tables are skipped. With false, the first absent table throws
     * and the tables after it stay in place.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        NewsDao.dropTable(db, ifExists);
        NewsRelationDao.dropTable(db, ifExists);
        KeyValueDao.dropTable(db, ifExists);
        NotificationReceivedDao.dropTable(db, ifExists);
        CustomCardDao.dropTable(db, ifExists);
        CustomCardStatusDao.dropTable(db, ifExists);
        NewsRecentSearchDao.dropTable(db, ifExists);
        TrendingTopicDao.dropTable(db, ifExists);
        MetadataDao.dropTable(db, ifExists);
        ReadDao.dropTable(db, ifExists);
        ReadNewsDao.dropTable(db, ifExists);
        BookmarkDao.dropTable(db, ifExists);
        NewsLikedDao.dropTable(db, ifExists);
        NewsSyncDao.dropTable(db, ifExists);
        FeedIdDao.dropTable(db, ifExists);
        QuestionDao.dropTable(db, ifExists);
        QuestionStatusDao.dropTable(db, ifExists);
        QuestionResultDao.dropTable(db, ifExists);
        LiveCardDao.dropTable(db, ifExists);
        QuestionNotificationDao.dropTable(db, ifExists);
        RelevancyTagDao.dropTable(db, ifExists);
        RelevancyTagOptionDao.dropTable(db, ifExists);
        NewsRelevancyDao.dropTable(db, ifExists);
        VideoOpinionDao.dropTable(db, ifExists);
        NewsVideoOpinionDao.dropTable(db, ifExists);
        VideoAuthorsDao.dropTable(db, ifExists);
        HeaderTopicDao.dropTable(db, ifExists);
        HeaderTopicRelationDao.dropTable(db, ifExists);
        VendorDao.dropTable(db, ifExists);
        VendorPreferenceDao.dropTable(db, ifExists);
        TopicMetadataDao.dropTable(db, ifExists);
        DeckProgressDao.dropTable(db, ifExists);
        OtherCardDao.dropTable(db, ifExists);
        WatchlistDao.dropTable(db, ifExists);
        SpacesDao.dropTable(db, ifExists);
    }

    /**
     * Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase, so both constructors
     * share the same registration path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Passes schema version 116 to the base class. Registration must finish here, because
        // newSession reads daoConfigMap, which these registerDaoClass calls fill.
        super(db, 116);
        registerDaoClass(NewsDao.class);
        registerDaoClass(NewsRelationDao.class);
        registerDaoClass(KeyValueDao.class);
        registerDaoClass(NotificationReceivedDao.class);
        registerDaoClass(CustomCardDao.class);
        registerDaoClass(CustomCardStatusDao.class);
        registerDaoClass(NewsRecentSearchDao.class);
        registerDaoClass(TrendingTopicDao.class);
        registerDaoClass(MetadataDao.class);
        registerDaoClass(ReadDao.class);
        registerDaoClass(ReadNewsDao.class);
        registerDaoClass(BookmarkDao.class);
        registerDaoClass(NewsLikedDao.class);
        registerDaoClass(NewsSyncDao.class);
        registerDaoClass(FeedIdDao.class);
        registerDaoClass(QuestionDao.class);
        registerDaoClass(QuestionStatusDao.class);
        registerDaoClass(QuestionResultDao.class);
        registerDaoClass(LiveCardDao.class);
        registerDaoClass(QuestionNotificationDao.class);
        registerDaoClass(RelevancyTagDao.class);
        registerDaoClass(RelevancyTagOptionDao.class);
        registerDaoClass(NewsRelevancyDao.class);
        registerDaoClass(VideoOpinionDao.class);
        registerDaoClass(NewsVideoOpinionDao.class);
        registerDaoClass(VideoAuthorsDao.class);
        registerDaoClass(HeaderTopicDao.class);
        registerDaoClass(HeaderTopicRelationDao.class);
        registerDaoClass(VendorDao.class);
        registerDaoClass(VendorPreferenceDao.class);
        registerDaoClass(TopicMetadataDao.class);
        registerDaoClass(DeckProgressDao.class);
        registerDaoClass(OtherCardDao.class);
        registerDaoClass(WatchlistDao.class);
        registerDaoClass(SpacesDao.class);
    }

    @Override
    public DaoSession newSession() {
        // With Session scope, objects loaded through this session are cached by key, so loading
        // the same id twice returns the same instance within that session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets callers pick the identity scope, for example IdentityScopeType.None to skip the
        // per-session object cache.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Leaves onUpgrade to subclasses, so every concrete helper must decide how data moves between
     * schema versions.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Android compares this version with the one stored in the database file to decide
            // whether onCreate or onUpgrade runs.
            super(context, name, factory, 116);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 116");
            // Uses ifNotExists false because onCreate runs only for a database that has no schema
            // yet.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every table is dropped and recreated, so all stored rows are lost on upgrade. For
            // example, opening a version 115 file deletes its data before the version 116 tables
            // are created.
            dropAllTables(db, true);
            // onCreate must follow the drop; otherwise the file would be left at version 116 with
            // no tables.
            onCreate(db);
        }
    }

}
