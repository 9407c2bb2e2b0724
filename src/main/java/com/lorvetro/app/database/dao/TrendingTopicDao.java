/*
 * Maps TrendingTopic entities to the TRENDING_TOPIC table for greenDAO. createTable builds ten
 * columns with a NOT NULL TAG plus three single-column indexes and one three-column unique index,
 * bindValues writes an entity's fields into a prepared statement by position, and the two
 * readEntity methods turn cursor rows back into entities. The Properties ordinals, the SQL column
 * order, the bind indexes (ordinal plus one) and the cursor offsets must stay in step. A null id
 * is left for SQLite to assign and then copied back by updateKeyAfterInsert.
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
 * DAO for table "TRENDING_TOPIC". TAG, TENANT and REGION together are unique, as in V42.
 */
public class TrendingTopicDao extends AbstractDao<TrendingTopic, Long> {

    public static final String TABLENAME = "TRENDING_TOPIC";

    /**
     * Properties of entity TrendingTopic. Each ordinal is the column position in createTable, the bind
     * index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        /**
         * The true flag marks _id as the primary key, of the Long type that
         * AbstractDao<TrendingTopic, Long> uses as its key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tag = new Property(1, String.class, "tag", false, "TAG");
        public final static Property Label = new Property(2, String.class, "label", false, "LABEL");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Source = new Property(4, String.class, "source", false, "SOURCE");
        public final static Property Priority = new Property(5, Integer.class, "priority", false, "PRIORITY");
        public final static Property Tenant = new Property(6, String.class, "tenant", false, "TENANT");
        public final static Property Region = new Property(7, String.class, "region", false, "REGION");
        public final static Property ImageUrl = new Property(8, String.class, "imageUrl", false, "IMAGE_URL");
        /**
         * nightImageUrl is the last ordinal, 9, so it binds at index 10 and is read at offset plus
         * 9.
         */
        public final static Property NightImageUrl = new Property(9, String.class, "nightImageUrl", false, "NIGHT_IMAGE_URL");
    }

    public TrendingTopicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix goes on the table and on all four indexes, so with ifNotExists true,
        // rerunning this against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only TAG is declared NOT NULL; every other column, tenant and region included, may hold
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TRENDING_TOPIC\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TAG\" TEXT NOT NULL ," + // 1: tag
                "\"LABEL\" TEXT," + // 2: label
                "\"TYPE\" TEXT," + // 3: type
                "\"SOURCE\" TEXT," + // 4: source
                "\"PRIORITY\" INTEGER," + // 5: priority
                "\"TENANT\" TEXT," + // 6: tenant
                "\"REGION\" TEXT," + // 7: region
                "\"IMAGE_URL\" TEXT," + // 8: imageUrl
                "\"NIGHT_IMAGE_URL\" TEXT);"); // 9: nightImageUrl
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_TRENDING_TOPIC_PRIORITY ON \"TRENDING_TOPIC\"" +
                " (\"PRIORITY\");");
        // These single-column indexes stand apart from the unique index below, which lists TAG
        // first.
        db.execSQL("CREATE INDEX " + constraint + "IDX_TRENDING_TOPIC_TENANT ON \"TRENDING_TOPIC\"" +
                " (\"TENANT\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_TRENDING_TOPIC_REGION ON \"TRENDING_TOPIC\"" +
                " (\"REGION\");");
        // Uniqueness covers the three columns together, so one tag may appear once per tenant and
        // region pair: tag x with tenant a and region b, and tag x with tenant a and region c,
        // both insert. SQLite treats NULLs in a unique index as distinct, so rows whose tenant or
        // region is null never collide here, even with equal tags.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TRENDING_TOPIC_TAG_TENANT_REGION ON \"TRENDING_TOPIC\"" +
                " (\"TAG\",\"TENANT\",\"REGION\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops all four indexes with the table; with ifExists false, dropping a missing
        // table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRENDING_TOPIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class copy the generated row id into the entity through
        // updateKeyAfterInsert.
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrendingTopic entity) {
        // The statement is reused, so clearing first makes any parameter skipped below NULL rather
        // than the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, and SQLite then assigns the next row id to the
            // INTEGER PRIMARY KEY.
            stmt.bindLong(1, id);
        }
        // No null check, because TAG is NOT NULL: tag must be set before saving, and Android's
        // SQLiteStatement.bindString throws IllegalArgumentException on null.
        stmt.bindString(2, entity.getTag());

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(3, label);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(5, source);
        }

        Integer priority = entity.getPriority();
        if (priority != null) {
            // priority is an Integer bound with bindLong; it widens without loss, and readEntity's
            // getInt gives back the same value.
            stmt.bindLong(6, priority);
        }

        String tenant = entity.getTenant();
        if (tenant != null) {
            // A null tenant or region is stored as NULL, which places the row outside the unique
            // check on tag, tenant and region.
            stmt.bindString(7, tenant);
        }

        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(8, region);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(9, imageUrl);
        }

        String nightImageUrl = entity.getNightImageUrl();
        if (nightImageUrl != null) {
            stmt.bindString(10, nightImageUrl);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrendingTopic entity) {
        // Must keep the same indexes and null handling as the SQLiteStatement overload above, here
        // through greenDAO's statement wrapper.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // tag is again bound without a null check, matching the NOT NULL column.
        stmt.bindString(2, entity.getTag());

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(3, label);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(5, source);
        }

        Integer priority = entity.getPriority();
        if (priority != null) {
            stmt.bindLong(6, priority);
        }

        String tenant = entity.getTenant();
        if (tenant != null) {
            stmt.bindString(7, tenant);
        }

        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(8, region);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(9, imageUrl);
        }

        String nightImageUrl = entity.getNightImageUrl();
        if (nightImageUrl != null) {
            stmt.bindString(10, nightImageUrl);
        }
    }

    @Override
    public Long getKey(TrendingTopic entity) {
        // Accepts null and returns null, whereas hasKey below dereferences its argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TrendingTopic entity) {
        // Rows read from the table always have an id, since the INTEGER PRIMARY KEY is the row id
        // and cannot be NULL.
        return entity.getId() != null;
    }

    @Override
    protected final Long updateKeyAfterInsert(TrendingTopic entity, long rowId) {
        // Storing SQLite's row id on the entity makes later updates and deletes of this object
        // target the inserted row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's _id column, and each other column sits at
        // offset plus its ordinal.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TrendingTopic readEntity(Cursor cursor, int offset) {
        // tag skips isNull because its column is NOT NULL; the other columns map NULL to null, so
        // a missing priority stays null instead of becoming 0 from getInt.
        TrendingTopic entity = new TrendingTopic(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // tag
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // label
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // source
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // priority
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tenant
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // region
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // imageUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // nightImageUrl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TrendingTopic entity, int offset) {
        // Refills an existing instance in place in constructor order, leaving position unchanged.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTag(cursor.getString(offset + 1));
        entity.setLabel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSource(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPriority(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTenant(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRegion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImageUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNightImageUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

}
