/*
 * Maps NewsRelevancy objects to NEWS_RELEVANCY, each row linking a news HASH_ID to one tag id at a
 * rank. Besides the usual bind and read methods keyed by the row id, the DAO keeps its DaoSession
 * and passes it to each entity it attaches, which is what lets NewsRelevancy.getTag load the tag
 * lazily through the session's tag DAO. The unique index on HASH_ID and TAG_ID makes a second row
 * for the same pair fail on plain insert.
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
 * DAO for table "NEWS_RELEVANCY". HASH_ID and TAG_ID together are unique, as in V53.
 */
public class NewsRelevancyDao extends AbstractDao<NewsRelevancy, Long> {

    public static final String TABLENAME = "NEWS_RELEVANCY";

    /**
     * Properties of entity NewsRelevancy. Each ordinal is the column position in createTable, the bind
     * index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HashId = new Property(1, String.class, "hashId", false, "HASH_ID");
        public final static Property Rank = new Property(2, int.class, "rank", false, "RANK");
        public final static Property TagId = new Property(3, long.class, "tagId", false, "TAG_ID");
    }

    /**
     * Kept in its own field so attachEntity can hand it to entities; getTag throws on an entity
     * that never received it.
     */
    private DaoSession daoSession;

    public NewsRelevancyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is NOT NULL; rank and tagId are primitives in the entity, so
        // they always have a value, 0 on a new object until set.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_RELEVANCY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HASH_ID\" TEXT NOT NULL ," + // 1: hashId
                "\"RANK\" INTEGER NOT NULL ," + // 2: rank
                "\"TAG_ID\" INTEGER NOT NULL );"); // 3: tagId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_NEWS_RELEVANCY_HASH_ID_TAG_ID ON \"NEWS_RELEVANCY\"" +
                " (\"HASH_ID\",\"TAG_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_RELEVANCY\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void attachEntity(NewsRelevancy entity) {
        // Runs the base attach handling first, then gives the entity the session it needs to
        // resolve its tag; objects created with new and never inserted or loaded through this DAO
        // stay detached.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsRelevancy entity) {
        // Only _id can be left unbound, and clearing makes it NULL when the entity has no id, so
        // SQLite assigns a fresh row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // hashId is bound without a check because the column is NOT NULL; bindString rejects a
        // null value.
        stmt.bindString(2, entity.getHashId());
        stmt.bindLong(3, entity.getRank());
        stmt.bindLong(4, entity.getTagId());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsRelevancy entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getHashId());
        stmt.bindLong(3, entity.getRank());
        stmt.bindLong(4, entity.getTagId());
    }

    @Override
    public Long getKey(NewsRelevancy entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsRelevancy entity) {
        return entity.getId() != null;
    }

    @Override
    protected final Long updateKeyAfterInsert(NewsRelevancy entity, long rowId) {
        // Stores the new row id in the entity, so later updates, deletes and getKey use it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewsRelevancy readEntity(Cursor cursor, int offset) {
        // Only id is checked for NULL; the other three columns are NOT NULL, so getString, getInt
        // and getLong read them directly.
        NewsRelevancy entity = new NewsRelevancy(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // hashId
            cursor.getInt(offset + 2), // rank
            cursor.getLong(offset + 3) // tagId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewsRelevancy entity, int offset) {
        // Overwrites the fields in place but leaves the cached tag alone; getTag reloads it once
        // tagId no longer equals the key it last resolved.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHashId(cursor.getString(offset + 1));
        entity.setRank(cursor.getInt(offset + 2));
        entity.setTagId(cursor.getLong(offset + 3));
    }

}
