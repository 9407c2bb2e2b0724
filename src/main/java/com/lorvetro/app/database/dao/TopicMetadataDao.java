/*
 * Maps TopicMetadata entities to the TOPIC_METADATA table for greenDAO. createTable builds eight
 * columns around a unique, non-null TOPIC_ID, bindValues writes an entity's fields into a prepared
 * statement by position, and the two readEntity methods rebuild entities from cursor rows. The
 * columns keep the names of the Properties constants while the entity stores them in fields with
 * other names, so the trailing comments in createTable give the field each column lands in.
 * Ordinals, SQL column order, bind indexes and cursor offsets must all match, and a null id is
 * filled from SQLite's row id after insert.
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
 * DAO for table "TOPIC_METADATA". TOPIC_ID is NOT NULL UNIQUE.
 */
public class TopicMetadataDao extends AbstractDao<TopicMetadata, Long> {

    public static final String TABLENAME = "TOPIC_METADATA";

    /**
     * Properties of entity TopicMetadata. Each ordinal is the column position in createTable, the bind
     * index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The property name topicId differs from the entity's field topic; the column name
         * TOPIC_ID is the one the table actually uses.
         */
        public final static Property TopicId = new Property(1, String.class, "topicId", false, "TOPIC_ID");
        /**
         * TOTAL_PAGES lands in the entity field category, which getTotalPages also returns.
         */
        public final static Property TotalPages = new Property(2, Integer.class, "totalPages", false, "TOTAL_PAGES");
        public final static Property LastFetchTime = new Property(3, Long.class, "lastFetchTime", false, "LAST_FETCH_TIME");
        public final static Property LastPositionRead = new Property(4, Integer.class, "lastPositionRead", false, "LAST_POSITION_READ");
        public final static Property NewsResponseSize = new Property(5, Integer.class, "newsResponseSize", false, "NEWS_RESPONSE_SIZE");
        public final static Property Tenant = new Property(6, String.class, "tenant", false, "TENANT");
        public final static Property Region = new Property(7, String.class, "region", false, "REGION");
    }

    public TopicMetadataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the prefix goes on both the table and its index, so calling this
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A NOT NULL UNIQUE TOPIC_ID allows one row per topic: a plain insert of a second row for
        // the same topic fails with a constraint error, and a row with no topic is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"TOPIC_METADATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TOPIC_ID\" TEXT NOT NULL UNIQUE ," + // 1: topic
                "\"TOTAL_PAGES\" INTEGER," + // 2: category
                "\"LAST_FETCH_TIME\" INTEGER," + // 3: timestamp
                "\"LAST_POSITION_READ\" INTEGER," + // 4: offset
                "\"NEWS_RESPONSE_SIZE\" INTEGER," + // 5: version
                "\"TENANT\" TEXT," + // 6: tenant
                "\"REGION\" TEXT);"); // 7: region
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_TOPIC_METADATA_TOPIC_ID ON \"TOPIC_METADATA\"" +
                " (\"TOPIC_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the TOPIC_ID index together with the table; with ifExists false, dropping a
        // missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOPIC_METADATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the generated row id back into the entity
        // through updateKeyAfterInsert.
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TopicMetadata entity) {
        // Clearing first makes each parameter left unbound below NULL instead of a value left over
        // from the previous entity bound to this reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // With a null id, parameter 1 stays NULL, so SQLite assigns the next row id and
            // updateKeyAfterInsert stores it on the entity.
            stmt.bindLong(1, id);
        }
        // Bound without a null check because the column is NOT NULL, so topic must be set before
        // any insert or update; Android's SQLiteStatement.bindString throws
        // IllegalArgumentException on null.
        stmt.bindString(2, entity.getTopic());

        Integer category = entity.getCategory();
        if (category != null) {
            // Integer fields are bound with bindLong; an int widens to long without loss, and
            // readEntity's getInt gives back the same value.
            stmt.bindLong(3, category);
        }

        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(4, timestamp);
        }

        Integer offset = entity.getOffset();
        if (offset != null) {
            stmt.bindLong(5, offset);
        }

        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(6, version);
        }

        String tenant = entity.getTenant();
        if (tenant != null) {
            stmt.bindString(7, tenant);
        }

        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(8, region);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TopicMetadata entity) {
        // Must bind the same indexes as the SQLiteStatement overload above, here through
        // greenDAO's statement wrapper.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // topic again has no null check, matching the NOT NULL column and the overload above.
        stmt.bindString(2, entity.getTopic());

        Integer category = entity.getCategory();
        if (category != null) {
            stmt.bindLong(3, category);
        }

        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(4, timestamp);
        }

        Integer offset = entity.getOffset();
        if (offset != null) {
            stmt.bindLong(5, offset);
        }

        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(6, version);
        }

        String tenant = entity.getTenant();
        if (tenant != null) {
            stmt.bindString(7, tenant);
        }

        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(8, region);
        }
    }

    @Override
    public Long getKey(TopicMetadata entity) {
        // Accepts null and returns null, while hasKey below dereferences its argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TopicMetadata entity) {
        // False only for an entity never inserted or loaded; the INTEGER PRIMARY KEY is the row
        // id, so rows read back always carry one.
        return entity.getId() != null;
    }

    @Override
    protected final Long updateKeyAfterInsert(TopicMetadata entity, long rowId) {
        // Storing SQLite's row id makes later updates and deletes of this object target the row
        // just inserted.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of the _id column; the other columns follow at offset plus
        // their ordinal.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TopicMetadata readEntity(Cursor cursor, int offset) {
        // topic is read with no isNull check, since the NOT NULL column never yields NULL; the
        // other columns map NULL to null, so an unset TOTAL_PAGES stays null rather than becoming
        // 0 from getInt.
        TopicMetadata entity = new TopicMetadata(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // topic
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // category
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // timestamp
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // offset
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // version
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tenant
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // region
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TopicMetadata entity, int offset) {
        // Refills an existing instance in place, column by column, in the same order as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTopic(cursor.getString(offset + 1));
        entity.setCategory(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTimestamp(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setOffset(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setVersion(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTenant(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRegion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

}
