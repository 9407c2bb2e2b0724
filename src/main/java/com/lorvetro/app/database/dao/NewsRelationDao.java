/*
 * Maps NewsRelation objects to NEWS_RELATION, keyed by the text UID rather than a row id, and
 * answers the per-news lookup queryForNews. Writing goes through bindValues and reading through
 * readKey and readEntity, both following the column order of createTable. queryForNews builds one
 * shared query lazily under the DAO's lock, then gives each thread its own copy with the news id
 * set and returns the rows ordered by RANK. NEWS_ID is NOT NULL and indexed, and it is the column
 * that lookup filters on.
 */
package com.lorvetro.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "NEWS_RELATION", keyed by the text UID. queryForNews resolves the to-many
 * list that News.loadComments reads.
 */
public class NewsRelationDao extends AbstractDao<NewsRelation, String> {

    public static final String TABLENAME = "NEWS_RELATION";

    /**
     * Properties of entity NewsRelation. Each ordinal is the column position in createTable, the bind
     * index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        public final static Property Uid = new Property(0, String.class, "uid", true, "UID");
        public final static Property Rank = new Property(1, Integer.class, "rank", false, "RANK");
        public final static Property RelatedHashId = new Property(2, String.class, "relatedHashId", false, "RELATED_HASH_ID");
        public final static Property CreatedAt = new Property(3, Long.class, "createdAt", false, "CREATED_AT");
        public final static Property NewsId = new Property(4, long.class, "newsId", false, "NEWS_ID");
    }

    /**
     * Built on the first queryForNews call and kept for the DAO's lifetime; it is created only
     * inside synchronized(this).
     */
    private Query<NewsRelation> news_CommentsQuery;

    public NewsRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UID gets no automatic value, so each entity must carry its uid before insert; a plain
        // insert of a uid already present fails on the primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_RELATION\" (" +
                "\"UID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uid
                "\"RANK\" INTEGER," + // 1: rank
                "\"RELATED_HASH_ID\" TEXT," + // 2: relatedHashId
                "\"CREATED_AT\" INTEGER," + // 3: createdAt
                "\"NEWS_ID\" INTEGER NOT NULL );"); // 4: newsId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_RELATION_CREATED_AT ON \"NEWS_RELATION\"" +
                " (\"CREATED_AT\");");
        // This index backs the NEWS_ID condition in queryForNews, which selects all relations of
        // one news row.
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_RELATION_NEWS_ID ON \"NEWS_RELATION\"" +
                " (\"NEWS_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_RELATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsRelation entity) {
        // rank, relatedHashId and createdAt are bound only when non-null, so clearing first leaves
        // those parameters NULL instead of holding the previous entity's values.
        stmt.clearBindings();
        // The uid is bound unchecked because it is the NOT NULL primary key; bindString rejects a
        // null uid.
        stmt.bindString(1, entity.getUid());

        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(2, rank);
        }

        String relatedHashId = entity.getRelatedHashId();
        if (relatedHashId != null) {
            stmt.bindString(3, relatedHashId);
        }

        Long createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(4, createdAt);
        }
        // newsId is a primitive long and is always bound; an entity made with the no-argument
        // constructor and never given a news id is stored with NEWS_ID 0.
        stmt.bindLong(5, entity.getNewsId());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsRelation entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getUid());

        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(2, rank);
        }

        String relatedHashId = entity.getRelatedHashId();
        if (relatedHashId != null) {
            stmt.bindString(3, relatedHashId);
        }

        Long createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(4, createdAt);
        }
        stmt.bindLong(5, entity.getNewsId());
    }

    @Override
    public String getKey(NewsRelation entity) {
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsRelation entity) {
        // Needs a non-null entity; an entity whose uid is null counts as having no key.
        return entity.getUid() != null;
    }

    /**
     * The key is the text uid, so the row id SQLite returns is not used as the key.
     */
    @Override
    protected final String updateKeyAfterInsert(NewsRelation entity, long rowId) {
        // Nothing is written back into the entity; the uid the caller set stays its key.
        return entity.getUid();
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // No isNull check: UID is the NOT NULL primary key, so every stored row has one.
        return cursor.getString(offset + 0);
    }

    @Override
    public NewsRelation readEntity(Cursor cursor, int offset) {
        // rank is read with getInt to fill the Integer field; nullable columns map NULL to null,
        // while NEWS_ID, being NOT NULL, goes straight into the primitive long.
        NewsRelation entity = new NewsRelation(
            cursor.getString(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // rank
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // relatedHashId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // createdAt
            cursor.getLong(offset + 4) // newsId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewsRelation entity, int offset) {
        entity.setUid(cursor.getString(offset + 0));
        entity.setRank(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setRelatedHashId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreatedAt(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setNewsId(cursor.getLong(offset + 4));
    }

    /**
     * Relations of one news row, lowest rank first. The query is built once and
     * reused per thread with the new parameter.
     */
    public List<NewsRelation> queryForNews(Long newsId) {
        // The lock covers only lazy creation, so two threads arriving first cannot both build and
        // overwrite the shared query.
        synchronized (this) {
            if (news_CommentsQuery == null) {
                QueryBuilder<NewsRelation> queryBuilder = queryBuilder();
                // eq(null) only creates placeholder parameter 0; the real news id is set on each
                // call below, so the built query text never changes.
                queryBuilder.where(Properties.NewsId.eq(null));
                // T is greenDAO's alias for this table; RANK ASC puts rank 1 before rank 2, and
                // SQLite sorts NULL ranks ahead of all numbers in ascending order.
                queryBuilder.orderRaw("T.'RANK' ASC");
                news_CommentsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy for the calling thread, so setting the parameter here
        // cannot alter a query another thread is running.
        Query<NewsRelation> query = news_CommentsQuery.forCurrentThread();
        // Parameter 0 is the placeholder made by eq(null) above; it takes the NEWS_ID value to
        // match.
        query.setParameter(0, newsId);
        // list() runs the query and loads every matching row at once; with no match it returns an
        // empty list.
        return query.list();
    }

}
