/*
 * Maps FeedId objects to the FEED_ID table through greenDAO's AbstractDao. createTable and
 * dropTable manage the table and its indexes, bindValues writes an entity's fields into statement
 * parameters 1 to 4, and readEntity reads them back from cursor columns in the same order. Of the
 * four columns, feedId is the one declared NOT NULL, and the code binds and reads it without a
 * null check.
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
 * DAO for table "FEED_ID".
*/
public class FeedIdDao extends AbstractDao<FeedId, Long> {

    public static final String TABLENAME = "FEED_ID";

    /**
     * Properties of entity FeedId.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FeedId = new Property(1, String.class, "feedId", false, "FEED_ID");
        public final static Property Tenant = new Property(2, String.class, "tenant", false, "TENANT");
        public final static Property Region = new Property(3, String.class, "region", false, "REGION");
    }


    public FeedIdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FEED_ID is NOT NULL while TENANT and REGION may be NULL; _id is the rowid alias, filled
        // automatically when left NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FEED_ID\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FEED_ID\" TEXT NOT NULL ," + // 1: feedId
                "\"TENANT\" TEXT," + // 2: tenant
                "\"REGION\" TEXT);"); // 3: region
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_FEED_ID_FEED_ID ON \"FEED_ID\"" +
                " (\"FEED_ID\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_FEED_ID_TENANT ON \"FEED_ID\"" +
                " (\"TENANT\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_FEED_ID_REGION ON \"FEED_ID\"" +
                " (\"REGION\");");
        // Allows one row per combination of feedId, tenant and region. SQLite treats NULLs as
        // distinct in a unique index, so two rows ("a", null, null) are both accepted, while a
        // second ("a", "t1", "r1") row makes its insert fail.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FEED_ID_FEED_ID_TENANT_REGION ON \"FEED_ID\"" +
                " (\"FEED_ID\",\"TENANT\",\"REGION\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEED_ID\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FeedId entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check to match the NOT NULL column. feedId must be set before an
        // insert or update, because Android's SQLiteStatement.bindString rejects null with an
        // IllegalArgumentException.
        stmt.bindString(2, entity.getFeedId());
 
        String tenant = entity.getTenant();
        if (tenant != null) {
            stmt.bindString(3, tenant);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(4, region);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FeedId entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Mirrors the other overload, including the unconditional feedId binding; keep both in
        // step when columns change.
        stmt.bindString(2, entity.getFeedId());
 
        String tenant = entity.getTenant();
        if (tenant != null) {
            stmt.bindString(3, tenant);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(4, region);
        }
    }

    @Override
    public Long getKey(FeedId entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FeedId entity) {
        // Throws on a null entity, unlike getKey; a FeedId counts as keyed only once id is set,
        // normally by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final Long updateKeyAfterInsert(FeedId entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row; storing it lets a later update or
        // delete address the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    @Override
    public FeedId readEntity(Cursor cursor, int offset) {
        // feedId is read with getString directly because its column is NOT NULL; tenant and region
        // go through isNull so that a stored NULL stays null.
        FeedId entity = new FeedId(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // feedId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tenant
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // region
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FeedId entity, int offset) {
        // Uses the same column order as the constructor-based readEntity, but writes into an
        // existing object so that references held elsewhere see the refreshed values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedId(cursor.getString(offset + 1));
        entity.setTenant(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRegion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
}
