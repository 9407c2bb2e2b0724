/*
 * Maps LiveCard objects to and from the LIVE_CARD table for greenDAO. createTable builds the table
 * and then four indexes, one of them unique over CARD_ID and TENANT, and dropTable removes it
 * again. The two bindValues overloads turn an entity into statement parameters, skipping nulls,
 * and readKey and the readEntity pair turn a cursor row back into an id or an entity,
 * null-checking each nullable column. All of them share one fixed column order from _id to
 * TOPIC_ID, and the row id that SQLite assigns on insert is written back into the entity by
 * updateKeyAfterInsert.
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
 * DAO for table "LIVE_CARD". CARD_ID and TENANT together are unique.
 */
public class LiveCardDao extends AbstractDao<LiveCard, Long> {

    public static final String TABLENAME = "LIVE_CARD";

    /**
     * Properties of entity LiveCard. Each ordinal is the column position in createTable, the bind
     * index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CardId = new Property(1, String.class, "cardId", false, "CARD_ID");
        public final static Property Tenant = new Property(2, String.class, "tenant", false, "TENANT");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property DayImageUrl = new Property(5, String.class, "dayImageUrl", false, "DAY_IMAGE_URL");
        public final static Property NightImageUrl = new Property(6, String.class, "nightImageUrl", false, "NIGHT_IMAGE_URL");
        public final static Property DayImageHeight = new Property(7, Integer.class, "dayImageHeight", false, "DAY_IMAGE_HEIGHT");
        public final static Property DayImageWidth = new Property(8, Integer.class, "dayImageWidth", false, "DAY_IMAGE_WIDTH");
        public final static Property NightImageHeight = new Property(9, Integer.class, "nightImageHeight", false, "NIGHT_IMAGE_HEIGHT");
        public final static Property NightImageWidth = new Property(10, Integer.class, "nightImageWidth", false, "NIGHT_IMAGE_WIDTH");
        public final static Property Rank = new Property(11, Integer.class, "rank", false, "RANK");
        public final static Property CustomCard = new Property(12, String.class, "customCard", false, "CUSTOM_CARD");
        public final static Property TopicId = new Property(13, String.class, "topicId", false, "TOPIC_ID");
    }

    public LiveCardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused by the four CREATE INDEX statements below, so with ifNotExists
        // true a repeated call skips the existing table and indexes; with false the table
        // statement fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CARD_ID is NOT NULL but not unique on its own; uniqueness holds only for the pair,
        // through the last index.
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_CARD\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CARD_ID\" TEXT NOT NULL ," + // 1: cardId
                "\"TENANT\" TEXT," + // 2: tenant
                "\"TYPE\" TEXT," + // 3: type
                "\"NAME\" TEXT," + // 4: name
                "\"DAY_IMAGE_URL\" TEXT," + // 5: dayImageUrl
                "\"NIGHT_IMAGE_URL\" TEXT," + // 6: nightImageUrl
                "\"DAY_IMAGE_HEIGHT\" INTEGER," + // 7: dayImageHeight
                "\"DAY_IMAGE_WIDTH\" INTEGER," + // 8: dayImageWidth
                "\"NIGHT_IMAGE_HEIGHT\" INTEGER," + // 9: nightImageHeight
                "\"NIGHT_IMAGE_WIDTH\" INTEGER," + // 10: nightImageWidth
                "\"RANK\" INTEGER," + // 11: rank
                "\"CUSTOM_CARD\" TEXT," + // 12: customCard
                "\"TOPIC_ID\" TEXT);"); // 13: topicId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_LIVE_CARD_TENANT ON \"LIVE_CARD\"" +
                " (\"TENANT\");");
        // TENANT, TYPE and RANK each get a plain index for lookups by that column; the indexes can
        // only be created after the table they refer to.
        db.execSQL("CREATE INDEX " + constraint + "IDX_LIVE_CARD_TYPE ON \"LIVE_CARD\"" +
                " (\"TYPE\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_LIVE_CARD_RANK ON \"LIVE_CARD\"" +
                " (\"RANK\");");
        // Unique over the pair: inserting ("c1", "t1") twice makes the second insert fail with a
        // constraint error, while ("c1", "t1") and ("c1", "t2") can coexist, and since SQLite
        // treats NULLs as distinct ("c1", null) can appear more than once.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LIVE_CARD_CARD_ID_TENANT ON \"LIVE_CARD\"" +
                " (\"CARD_ID\",\"TENANT\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping a table in SQLite also drops the indexes created on it, so no separate DROP
        // INDEX is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVE_CARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LiveCard entity) {
        // Clearing first matters because each null field below is simply left unbound, which
        // SQLite reads as NULL; without it a value bound for an earlier entity would stay in
        // place.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Leaving _id unbound on insert lets SQLite choose a new row id, which
            // updateKeyAfterInsert then stores in the entity.
            stmt.bindLong(1, id);
        }
        // cardId is bound with no null check, matching the NOT NULL column, so it must be set
        // before the entity is saved.
        stmt.bindString(2, entity.getCardId());

        String tenant = entity.getTenant();
        if (tenant != null) {
            stmt.bindString(3, tenant);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String dayImageUrl = entity.getDayImageUrl();
        if (dayImageUrl != null) {
            stmt.bindString(6, dayImageUrl);
        }

        String nightImageUrl = entity.getNightImageUrl();
        if (nightImageUrl != null) {
            stmt.bindString(7, nightImageUrl);
        }

        Integer dayImageHeight = entity.getDayImageHeight();
        if (dayImageHeight != null) {
            // Integer fields are widened to long for bindLong; readEntity reads them back with
            // getInt, which fits because they were Integer values when written.
            stmt.bindLong(8, dayImageHeight);
        }

        Integer dayImageWidth = entity.getDayImageWidth();
        if (dayImageWidth != null) {
            stmt.bindLong(9, dayImageWidth);
        }

        Integer nightImageHeight = entity.getNightImageHeight();
        if (nightImageHeight != null) {
            stmt.bindLong(10, nightImageHeight);
        }

        Integer nightImageWidth = entity.getNightImageWidth();
        if (nightImageWidth != null) {
            stmt.bindLong(11, nightImageWidth);
        }

        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(12, rank);
        }

        String customCard = entity.getCustomCard();
        if (customCard != null) {
            stmt.bindString(13, customCard);
        }

        String topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindString(14, topicId);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LiveCard entity) {
        // Same bindings as the SQLiteStatement overload above, for greenDAO's DatabaseStatement
        // type; both must keep the same indexes and order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getCardId());

        String tenant = entity.getTenant();
        if (tenant != null) {
            stmt.bindString(3, tenant);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String dayImageUrl = entity.getDayImageUrl();
        if (dayImageUrl != null) {
            stmt.bindString(6, dayImageUrl);
        }

        String nightImageUrl = entity.getNightImageUrl();
        if (nightImageUrl != null) {
            stmt.bindString(7, nightImageUrl);
        }

        Integer dayImageHeight = entity.getDayImageHeight();
        if (dayImageHeight != null) {
            stmt.bindLong(8, dayImageHeight);
        }

        Integer dayImageWidth = entity.getDayImageWidth();
        if (dayImageWidth != null) {
            stmt.bindLong(9, dayImageWidth);
        }

        Integer nightImageHeight = entity.getNightImageHeight();
        if (nightImageHeight != null) {
            stmt.bindLong(10, nightImageHeight);
        }

        Integer nightImageWidth = entity.getNightImageWidth();
        if (nightImageWidth != null) {
            stmt.bindLong(11, nightImageWidth);
        }

        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(12, rank);
        }

        String customCard = entity.getCustomCard();
        if (customCard != null) {
            stmt.bindString(13, customCard);
        }

        String topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindString(14, topicId);
        }
    }

    @Override
    public Long getKey(LiveCard entity) {
        // A null entity gives a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LiveCard entity) {
        // Unlike getKey this dereferences the entity, so it must not be null; true just means an
        // id is set.
        return entity.getId() != null;
    }

    @Override
    protected final Long updateKeyAfterInsert(LiveCard entity, long rowId) {
        // The row id SQLite assigns is the _id value, since _id is an INTEGER PRIMARY KEY; writing
        // it back lets later updates and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so offset + 0 is
        // _id; a caller passes a nonzero offset when these columns do not start the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LiveCard readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first so a NULL comes back as null; cardId
        // skips the test because CARD_ID is NOT NULL. Example: a row whose RANK is NULL gives
        // getRank() == null, while RANK 3 gives 3.
        LiveCard entity = new LiveCard(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // cardId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tenant
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dayImageUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nightImageUrl
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // dayImageHeight
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // dayImageWidth
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // nightImageHeight
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // nightImageWidth
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // rank
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // customCard
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // topicId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LiveCard entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructor form
        // above, overwriting every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCardId(cursor.getString(offset + 1));
        entity.setTenant(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDayImageUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNightImageUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDayImageHeight(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDayImageWidth(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setNightImageHeight(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setNightImageWidth(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setRank(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCustomCard(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTopicId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

}
