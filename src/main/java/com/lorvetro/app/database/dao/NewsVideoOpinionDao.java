/*
 * Maps NewsVideoOpinion entities to the NEWS_VIDEO_OPINION table for greenDAO's AbstractDao, which
 * drives these hooks when it saves, loads or queries rows. createTable and dropTable manage the
 * schema, bindValues copies entity fields into a prepared statement, readKey and readEntity copy
 * cursor columns back, and updateKeyAfterInsert writes the new row id into the entity. Unlike
 * NewsSyncDao it keeps the DaoSession and hands it to each entity it attaches, so entities carry a
 * link back to their session. Every column except _id is nullable, so every field is null-checked
 * on write and read.
 */
package com.lorvetro.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class NewsVideoOpinionDao extends AbstractDao<NewsVideoOpinion, Long> {

    public static final String TABLENAME = "NEWS_VIDEO_OPINION";

    /**
     * Ordinals give the cursor column (offset+ordinal) and the statement parameter (ordinal+1)
     * used throughout this class.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HashId = new Property(1, String.class, "hashId", false, "HASH_ID");
        public final static Property VideoId = new Property(2, String.class, "videoId", false, "VIDEO_ID");
        public final static Property Rank = new Property(3, Integer.class, "rank", false, "RANK");
    }

    /**
     * Kept to pass on in attachEntity; the superclass is given the same session in the
     * constructor.
     */
    private DaoSession daoSession;

    public NewsVideoOpinionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }
    
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column but _id has a NOT NULL or UNIQUE rule, so duplicate or missing hashId, videoId
        // or rank values are accepted; RANK is indexed under the same IF NOT EXISTS choice as the
        // table.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_VIDEO_OPINION\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HASH_ID\" TEXT," + // 1: hashId
                "\"VIDEO_ID\" TEXT," + // 2: videoId
                "\"RANK\" INTEGER);"); // 3: rank
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_VIDEO_OPINION_RANK" +
                " ON \"NEWS_VIDEO_OPINION\"" +
                " (\"RANK\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_VIDEO_OPINION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsVideoOpinion entity) {
        // Clearing old bindings lets each null field below fall through as SQL NULL rather than a
        // value left from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hashId = entity.getHashId();
        if (hashId != null) {
            stmt.bindString(2, hashId);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(3, videoId);
        }
 
        Integer rank = entity.getRank();
        if (rank != null) {
            // The Integer rank widens to long for bindLong and is read back with getInt, so a rank
            // of 5 round-trips as 5.
            stmt.bindLong(4, rank);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsVideoOpinion entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hashId = entity.getHashId();
        if (hashId != null) {
            stmt.bindString(2, hashId);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(3, videoId);
        }
 
        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(4, rank);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NewsVideoOpinion readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first so a stored NULL comes back as a null field
        // rather than whatever getInt, getLong or getString would return for it.
        NewsVideoOpinion entity = new NewsVideoOpinion(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hashId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // videoId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // rank
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewsVideoOpinion entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHashId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideoId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRank(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NewsVideoOpinion entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NewsVideoOpinion entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(NewsVideoOpinion entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    protected final void attachEntity(NewsVideoOpinion entity) {
        // The superclass step runs before the session is set, and each entity the DAO attaches
        // gets this session through setDaoSession.
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

}
