/*
 * Maps VideoOpinion entities to the nine-column VIDEO_OPINION table for greenDAO. bindValues
 * writes the entity's getters into statement indexes 1 to 9, and readEntity reads cursor offsets 0
 * to 8 back into the setters of the same fields in the same order, so a row written and then read
 * returns each value to the field it came from. Each entity this DAO attaches is handed the
 * DaoSession kept in the constructor. The key is the text id supplied by the caller.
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
 * DAO for table "VIDEO_OPINION", keyed by the text VIDEO_ID. The entity names its columns
 * differently, in column order: id is VIDEO_ID, title is URL, videoUrl is OPINION_ID,
 * description is TITLE, publishTime is UPLOADED_TIME and syncTime is TOTAL_VIEWS.
 */
public class VideoOpinionDao extends AbstractDao<VideoOpinion, String> {

    public static final String TABLENAME = "VIDEO_OPINION";

    /**
     * Properties of entity VideoOpinion. Each ordinal is the column position in createTable, the bind
     * index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        public final static Property VideoId = new Property(0, String.class, "videoId", true, "VIDEO_ID");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property ThumbnailImage = new Property(2, String.class, "thumbnailImage", false, "THUMBNAIL_IMAGE");
        public final static Property OpinionId = new Property(3, String.class, "opinionId", false, "OPINION_ID");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        /**
         * UPLOADED_TIME and TOTAL_VIEWS are the only Long properties; they are stored as INTEGER
         * and bound with bindLong, while the other seven are text.
         */
        public final static Property UploadedTime = new Property(5, Long.class, "uploadedTime", false, "UPLOADED_TIME");
        public final static Property ShareUrl = new Property(6, String.class, "shareUrl", false, "SHARE_URL");
        public final static Property TotalViews = new Property(7, Long.class, "totalViews", false, "TOTAL_VIEWS");
        public final static Property AuthorId = new Property(8, String.class, "authorId", false, "AUTHOR_ID");
    }

    /**
     * Kept so attachEntity can pass it on to each entity; the superclass receives the same session
     * through the constructor.
     */
    private DaoSession daoSession;

    public VideoOpinionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this yields CREATE TABLE IF NOT EXISTS "VIDEO_OPINION" (...), so a
        // second call on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_OPINION\" (" +
                "\"VIDEO_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"URL\" TEXT," + // 1: title
                "\"THUMBNAIL_IMAGE\" TEXT," + // 2: thumbnailImage
                "\"OPINION_ID\" TEXT," + // 3: videoUrl
                "\"TITLE\" TEXT," + // 4: description
                "\"UPLOADED_TIME\" INTEGER," + // 5: publishTime
                "\"SHARE_URL\" TEXT," + // 6: shareUrl
                "\"TOTAL_VIEWS\" INTEGER," + // 7: syncTime
                "\"AUTHOR_ID\" TEXT);"); // 8: authorId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_OPINION\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void attachEntity(VideoOpinion entity) {
        // The base class attach runs first. The entity is then given this DAO's session through
        // attachDaoSession.
        super.attachEntity(entity);
        entity.attachDaoSession(daoSession);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoOpinion entity) {
        // The statement is bound for many entities in turn. Clearing first makes each index
        // skipped for a null field below bind SQL NULL, not a value from an earlier entity.
        stmt.clearBindings();
        // getId is bound without a null check, so the id has to be set before insert or update;
        // VIDEO_ID is a NOT NULL primary key.
        stmt.bindString(1, entity.getId());

        // Index 2 is the URL column. getTitle is written here, and readEntity reads offset 1 back
        // through setTitle, so this field round-trips through that column.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String thumbnailImage = entity.getThumbnailImage();
        if (thumbnailImage != null) {
            stmt.bindString(3, thumbnailImage);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(4, videoUrl);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }

        // The null check comes before bindLong because unboxing a null Long would throw
        // NullPointerException.
        Long publishTime = entity.getPublishTime();
        if (publishTime != null) {
            stmt.bindLong(6, publishTime);
        }

        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(7, shareUrl);
        }

        // Index 8 is TOTAL_VIEWS; syncTime is read back from offset 7 by setSyncTime.
        Long syncTime = entity.getSyncTime();
        if (syncTime != null) {
            stmt.bindLong(8, syncTime);
        }

        String authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindString(9, authorId);
        }
    }

    /**
     * Same bindings as the SQLiteStatement overload, for greenDAO's Database wrapper; both must
     * keep the same index for each getter.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoOpinion entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String thumbnailImage = entity.getThumbnailImage();
        if (thumbnailImage != null) {
            stmt.bindString(3, thumbnailImage);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(4, videoUrl);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }

        Long publishTime = entity.getPublishTime();
        if (publishTime != null) {
            stmt.bindLong(6, publishTime);
        }

        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(7, shareUrl);
        }

        Long syncTime = entity.getSyncTime();
        if (syncTime != null) {
            stmt.bindLong(8, syncTime);
        }

        String authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindString(9, authorId);
        }
    }

    @Override
    public String getKey(VideoOpinion entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoOpinion entity) {
        // Unlike getKey there is no null check on the entity itself.
        return entity.getId() != null;
    }

    /**
     * The key is the text id, so the row id SQLite returns is not used as the key.
     */
    @Override
    protected final String updateKeyAfterInsert(VideoOpinion entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key sits at offset + 0.
        return cursor.getString(offset + 0);
    }

    @Override
    public VideoOpinion readEntity(Cursor cursor, int offset) {
        // Text columns are read with getString and the INTEGER columns at offsets 5 and 7 with
        // getLong. Each nullable column is checked with isNull first, so a NULL column gives null
        // in the entity.
        VideoOpinion entity = new VideoOpinion(
            cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // thumbnailImage
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // videoUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // publishTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // shareUrl
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // syncTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // authorId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoOpinion entity, int offset) {
        // Refills an existing instance from the same offsets and field order as the constructor
        // path, overwriting every field.
        entity.setId(cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setThumbnailImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideoUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPublishTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setShareUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Offset 7 is TOTAL_VIEWS; it is read with getLong, matching bindLong at index 8.
        entity.setSyncTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setAuthorId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

}
