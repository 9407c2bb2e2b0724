/*
 * Maps VideoAuthors entities to the VIDEO_AUTHORS table through greenDAO, using the text author id
 * as primary key. bindValues turns an entity into statement slots 1 to 7 in column order, while
 * readEntity and readKey read the same seven columns back from a cursor position, and Properties
 * names those columns for queries. The layout is repeated in the CREATE statement, both bindValues
 * overloads, both readEntity overloads and Properties, so any column change must touch all of
 * them. Unlike VendorPreferenceDao, it creates no indexes and keeps no session reference.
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
 * DAO for table "VIDEO_AUTHORS".
 */
public class VideoAuthorsDao extends AbstractDao<VideoAuthors, String> {

    /**
     * The same name that createTable and dropTable quote in their SQL.
     */
    public static final String TABLENAME = "VIDEO_AUTHORS";

    /**
     * Properties of entity VideoAuthors.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only primary-key property, and each ordinal equals the cursor offset
         * readEntity uses for that column.
         */
        public final static Property AuthorId = new Property(0, String.class, "authorId", true, "AUTHOR_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property Image = new Property(3, String.class, "image", false, "IMAGE");
        public final static Property Following = new Property(4, Boolean.class, "following", false, "FOLLOWING");
        public final static Property SyncTime = new Property(5, Long.class, "syncTime", false, "SYNC_TIME");
        public final static Property SyncRequired = new Property(6, Boolean.class, "syncRequired", false, "SYNC_REQUIRED");
    }


    /**
     * The session goes only to the base class; nothing here hands it to the entities.
     */
    public VideoAuthorsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes repeated calls harmless; without it, a second call fails on the
        // existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTHOR_ID is NOT NULL, so saving an entity with a null author id fails at insert because
        // slot 1 stays NULL. FOLLOWING and SYNC_REQUIRED hold booleans as INTEGER 0 or 1, and
        // SYNC_TIME holds a long.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_AUTHORS\" (" + //
                "\"AUTHOR_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: authorId
                "\"NAME\" TEXT," + // 1: name
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"IMAGE\" TEXT," + // 3: image
                "\"FOLLOWING\" INTEGER," + // 4: following
                "\"SYNC_TIME\" INTEGER," + // 5: syncTime
                "\"SYNC_REQUIRED\" INTEGER);"); // 6: syncRequired
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table discards every stored author. With ifExists false, a missing table
        // makes this fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_AUTHORS\"";
        db.execSQL(sql);
    }

    /**
     * Lets the base class treat these entities as modifiable and write their changes back.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Slot n holds the value of Properties ordinal n minus 1, so slot 1 is authorId and slot 7 is
     * syncRequired.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoAuthors entity) {
        // A reused statement keeps its old bindings, so clearing makes a null field go in as NULL
        // rather than the previous entity's value.
        stmt.clearBindings();

        String authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindString(1, authorId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }

        Boolean following = entity.getFollowing();
        if (following != null) {
            // true becomes 1 and false 0; null is left unbound and so is stored as NULL.
            stmt.bindLong(5, following ? 1L : 0L);
        }

        Long syncTime = entity.getSyncTime();
        if (syncTime != null) {
            stmt.bindLong(6, syncTime);
        }

        Boolean syncRequired = entity.getSyncRequired();
        if (syncRequired != null) {
            stmt.bindLong(7, syncRequired ? 1L : 0L);
        }
    }

    /**
     * Mirrors the SQLiteStatement overload for greenDAO's Database wrapper, so keep the two
     * identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoAuthors entity) {
        stmt.clearBindings();

        String authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindString(1, authorId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }

        Boolean following = entity.getFollowing();
        if (following != null) {
            stmt.bindLong(5, following ? 1L : 0L);
        }

        Long syncTime = entity.getSyncTime();
        if (syncTime != null) {
            stmt.bindLong(6, syncTime);
        }

        Boolean syncRequired = entity.getSyncRequired();
        if (syncRequired != null) {
            stmt.bindLong(7, syncRequired ? 1L : 0L);
        }
    }

    /**
     * The author id is the key, so the row id SQLite returns is not used.
     */
    @Override
    protected final String updateKeyAfterInsert(VideoAuthors entity, long rowId) {
        return entity.getAuthorId();
    }

    @Override
    public String getKey(VideoAuthors entity) {
        if (entity != null) {
            return entity.getAuthorId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity. Any non-null author id counts, even an empty one.
     */
    @Override
    public boolean hasKey(VideoAuthors entity) {
        return entity.getAuthorId() != null;
    }

    /**
     * For example, the row ('a1', 'Name', NULL, NULL, 1, 1700, 0) read at offset 0 gives following
     * true, syncTime 1700, syncRequired false, and a null description and image.
     */
    @Override
    public VideoAuthors readEntity(Cursor cursor, int offset) {
        VideoAuthors entity = new VideoAuthors( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // authorId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // image
                cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // following
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // syncTime
                cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0 // syncRequired
        );
        return entity;
    }

    /**
     * Overwrites every field of the given instance, the id included, so any field whose column is
     * NULL becomes null.
     */
    @Override
    public void readEntity(Cursor cursor, VideoAuthors entity, int offset) {
        entity.setAuthorId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFollowing(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setSyncTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setSyncRequired(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
    }

    /**
     * Returns the author id at column offset, or null when that column is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

}
