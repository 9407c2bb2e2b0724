/*
 * Maps NewsLiked objects to and from the NEWS_LIKED table for greenDAO. createTable builds the
 * table with one row per news id and four single-column indexes, and dropTable removes it. The
 * bindValues overloads write an entity into statement parameters, turning Booleans into 1 or 0 and
 * leaving nulls unbound, while readKey and the readEntity pair turn a cursor row back into an id
 * or entity. Both directions use the fixed order _id, HASH_ID, LIKED, LIKE_ID, TIME, SYNCED,
 * CARD_TYPE, and updateKeyAfterInsert writes the new row id into rowId.
 */
package com.lorvetro.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEWS_LIKED". The entity names its columns differently: rowId is _id, newsId
 * is HASH_ID, userId is LIKE_ID, likeTime is TIME and extra is CARD_TYPE.
 */
public class NewsLikedDao extends AbstractDao<NewsLiked, Long> {

    public static final String TABLENAME = "NEWS_LIKED";

    /**
     * Properties of entity NewsLiked. Each ordinal is the column position in createTable, the bind
     * index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HashId = new Property(1, String.class, "hashId", false, "HASH_ID");
        public final static Property Liked = new Property(2, Boolean.class, "liked", false, "LIKED");
        public final static Property LikeId = new Property(3, String.class, "likeId", false, "LIKE_ID");
        public final static Property Time = new Property(4, Long.class, "time", false, "TIME");
        public final static Property Synced = new Property(5, Boolean.class, "synced", false, "SYNCED");
        public final static Property CardType = new Property(6, String.class, "cardType", false, "CARD_TYPE");
    }

    public NewsLikedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix is also applied to the four indexes below, so a repeated
        // call with true changes nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // HASH_ID is NOT NULL UNIQUE, so each newsId has at most one row; a plain insert of a
        // second row with the same newsId fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_LIKED\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: rowId
                "\"HASH_ID\" TEXT NOT NULL UNIQUE ," + // 1: newsId
                "\"LIKED\" INTEGER," + // 2: liked
                "\"LIKE_ID\" TEXT," + // 3: userId
                "\"TIME\" INTEGER," + // 4: likeTime
                "\"SYNCED\" INTEGER," + // 5: synced
                "\"CARD_TYPE\" TEXT);"); // 6: extra
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_LIKED_LIKED ON \"NEWS_LIKED\"" +
                " (\"LIKED\");");
        // LIKED, TIME, SYNCED and CARD_TYPE each get their own index, so lookups by any one of
        // them can use it.
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_LIKED_TIME ON \"NEWS_LIKED\"" +
                " (\"TIME\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_LIKED_SYNCED ON \"NEWS_LIKED\"" +
                " (\"SYNCED\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_LIKED_CARD_TYPE ON \"NEWS_LIKED\"" +
                " (\"CARD_TYPE\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_LIKED\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsLiked entity) {
        stmt.clearBindings();

        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        // newsId is bound with no null check because HASH_ID is NOT NULL, so it must be set before
        // saving.
        stmt.bindString(2, entity.getNewsId());

        Boolean liked = entity.getLiked();
        if (liked != null) {
            // Booleans are stored as INTEGER 1 for true and 0 for false; a null Boolean leaves the
            // column NULL, so the column has three states.
            stmt.bindLong(3, liked ? 1L: 0L);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }

        Long likeTime = entity.getLikeTime();
        if (likeTime != null) {
            stmt.bindLong(5, likeTime);
        }

        Boolean synced = entity.getSynced();
        if (synced != null) {
            stmt.bindLong(6, synced ? 1L: 0L);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(7, extra);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsLiked entity) {
        stmt.clearBindings();

        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        stmt.bindString(2, entity.getNewsId());

        Boolean liked = entity.getLiked();
        if (liked != null) {
            // Same mapping as the SQLiteStatement overload above; both must keep the same indexes
            // and conversions.
            stmt.bindLong(3, liked ? 1L: 0L);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }

        Long likeTime = entity.getLikeTime();
        if (likeTime != null) {
            stmt.bindLong(5, likeTime);
        }

        Boolean synced = entity.getSynced();
        if (synced != null) {
            stmt.bindLong(6, synced ? 1L: 0L);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(7, extra);
        }
    }

    @Override
    public Long getKey(NewsLiked entity) {
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsLiked entity) {
        // Checks rowId, the field that maps to _id; the entity must not be null here.
        return entity.getRowId() != null;
    }

    @Override
    protected final Long updateKeyAfterInsert(NewsLiked entity, long rowId) {
        // Stores the SQLite row id, which is the _id value, in rowId so the entity can later be
        // updated or deleted by key.
        entity.setRowId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewsLiked readEntity(Cursor cursor, int offset) {
        // Booleans read back as getShort != 0, so 1 gives true, 0 gives false and any other
        // non-zero number also gives true, while NULL stays null because of the isNull test.
        // Values go to the NewsLiked constructor by position in column order.
        NewsLiked entity = new NewsLiked(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.getString(offset + 1), // newsId
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // liked
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // likeTime
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // synced
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // extra
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewsLiked entity, int offset) {
        // Refills an existing entity in place, overwriting every field with the same mapping as
        // the constructor form above.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNewsId(cursor.getString(offset + 1));
        entity.setLiked(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLikeTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setSynced(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setExtra(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

}
