/*
 * Maps RelevancyTag objects to and from the RELEVANCY_TAG table for greenDAO's AbstractDao. The
 * bind methods and readEntity use the same thirteen positions: parameters 1 to 13 and cursor
 * offsets 0 to 12, in createTable's column order. TAG and TENANT are NOT NULL and are bound and
 * read without null checks, so any entity reaching insert or update needs both set. This DAO keeps
 * its DaoSession and passes it to each entity it attaches. That attachment is what lets a
 * RelevancyTag call delete, update and refresh on itself instead of throwing DaoException.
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
 * DAO for table "RELEVANCY_TAG". TAG and TENANT together are unique.
 */
public class RelevancyTagDao extends AbstractDao<RelevancyTag, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "RELEVANCY_TAG";

    /**
     * Properties of entity RelevancyTag. Each ordinal is the column position in createTable, the bind
     * index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        /**
         * _id is the INTEGER PRIMARY KEY, so SQLite assigns it when id is null on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Tag and Tenant are the two NOT NULL text columns, and together they form the unique
         * index, so inserting a second row with the same pair fails with a constraint error.
         */
        public final static Property Tag = new Property(1, String.class, "tag", false, "TAG");
        public final static Property Label = new Property(2, String.class, "label", false, "LABEL");
        public final static Property Priority = new Property(3, Integer.class, "priority", false, "PRIORITY");
        public final static Property Question = new Property(4, String.class, "question", false, "QUESTION");
        public final static Property Tenant = new Property(5, String.class, "tenant", false, "TENANT");
        public final static Property Relevancy = new Property(6, String.class, "relevancy", false, "RELEVANCY");
        public final static Property Version = new Property(7, Integer.class, "version", false, "VERSION");
        /**
         * SyncTime, UpdateRequired and SyncRequired also back the entity's alias accessors:
         * getUpdatedTime, isEnabled and isSelected respectively.
         */
        public final static Property SyncTime = new Property(8, Long.class, "syncTime", false, "SYNC_TIME");
        public final static Property UpdateRequired = new Property(9, Boolean.class, "updateRequired", false, "UPDATE_REQUIRED");
        public final static Property SyncRequired = new Property(10, Boolean.class, "syncRequired", false, "SYNC_REQUIRED");
        public final static Property IconUrl = new Property(11, String.class, "iconUrl", false, "ICON_URL");
        public final static Property IconUrlDm = new Property(12, String.class, "iconUrlDm", false, "ICON_URL_DM");
    }

    /**
     * Set only in the constructor and handed to every entity this DAO attaches.
     */
    private DaoSession daoSession;

    public RelevancyTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept in a field because attachEntity needs the session to pass on.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the unique index are created only when
        // missing, so the call can repeat safely on an existing database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on the TAG and TENANT pair means one tag name may appear once per
        // tenant, e.g. the same tag under two tenants is two allowed rows, but the same tag twice
        // under one tenant is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"RELEVANCY_TAG\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TAG\" TEXT NOT NULL ," + // 1: tag
                "\"LABEL\" TEXT," + // 2: label
                "\"PRIORITY\" INTEGER," + // 3: priority
                "\"QUESTION\" TEXT," + // 4: question
                "\"TENANT\" TEXT NOT NULL ," + // 5: tenant
                "\"RELEVANCY\" TEXT," + // 6: relevancy
                "\"VERSION\" INTEGER," + // 7: version
                "\"SYNC_TIME\" INTEGER," + // 8: syncTime
                "\"UPDATE_REQUIRED\" INTEGER," + // 9: updateRequired
                "\"SYNC_REQUIRED\" INTEGER," + // 10: syncRequired
                "\"ICON_URL\" TEXT," + // 11: iconUrl
                "\"ICON_URL_DM\" TEXT);"); // 12: iconUrlDm
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_RELEVANCY_TAG_TAG_TENANT ON \"RELEVANCY_TAG\"" +
                " (\"TAG\",\"TENANT\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the unique index together with the table; with ifExists false, execSQL
        // throws when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RELEVANCY_TAG\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements for these rows.
        return true;
    }

    @Override
    protected final void attachEntity(RelevancyTag entity) {
        // The base hook runs first; then the entity receives the session, so its own update,
        // delete and refresh methods find a DAO instead of throwing.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RelevancyTag entity) {
        // The statement is reused, so clearing stops values from a previous entity leaking into
        // fields skipped below, which then bind as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // TAG is bound with no null check; on Android, bindString rejects null with
        // IllegalArgumentException, so a tag must be set before insert or update.
        stmt.bindString(2, entity.getTag());

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(3, label);
        }

        Integer priority = entity.getPriority();
        if (priority != null) {
            stmt.bindLong(4, priority);
        }

        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(5, question);
        }
        // TENANT follows the same rule as TAG: it is always bound, so it must be non-null.
        stmt.bindString(6, entity.getTenant());

        String relevancy = entity.getRelevancy();
        if (relevancy != null) {
            stmt.bindString(7, relevancy);
        }

        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(8, version);
        }

        Long syncTime = entity.getSyncTime();
        if (syncTime != null) {
            stmt.bindLong(9, syncTime);
        }

        Boolean updateRequired = entity.getUpdateRequired();
        if (updateRequired != null) {
            // Booleans are stored as 1 or 0, e.g. updateRequired true binds 1L; a null flag stays
            // NULL.
            stmt.bindLong(10, updateRequired ? 1L: 0L);
        }

        Boolean syncRequired = entity.getSyncRequired();
        if (syncRequired != null) {
            stmt.bindLong(11, syncRequired ? 1L: 0L);
        }

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(12, iconUrl);
        }

        String iconUrlDm = entity.getIconUrlDm();
        if (iconUrlDm != null) {
            stmt.bindString(13, iconUrlDm);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RelevancyTag entity) {
        // Mirrors the SQLiteStatement overload through greenDAO's DatabaseStatement wrapper; keep
        // both overloads in step when columns change.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getTag());

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(3, label);
        }

        Integer priority = entity.getPriority();
        if (priority != null) {
            stmt.bindLong(4, priority);
        }

        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(5, question);
        }
        stmt.bindString(6, entity.getTenant());

        String relevancy = entity.getRelevancy();
        if (relevancy != null) {
            stmt.bindString(7, relevancy);
        }

        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(8, version);
        }

        Long syncTime = entity.getSyncTime();
        if (syncTime != null) {
            stmt.bindLong(9, syncTime);
        }

        Boolean updateRequired = entity.getUpdateRequired();
        if (updateRequired != null) {
            stmt.bindLong(10, updateRequired ? 1L: 0L);
        }

        Boolean syncRequired = entity.getSyncRequired();
        if (syncRequired != null) {
            stmt.bindLong(11, syncRequired ? 1L: 0L);
        }

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(12, iconUrl);
        }

        String iconUrlDm = entity.getIconUrlDm();
        if (iconUrlDm != null) {
            stmt.bindString(13, iconUrlDm);
        }
    }

    @Override
    public Long getKey(RelevancyTag entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RelevancyTag entity) {
        // This dereferences the entity, so it expects a non-null one; an entity is keyed once id
        // has been set.
        return entity.getId() != null;
    }

    @Override
    protected final Long updateKeyAfterInsert(RelevancyTag entity, long rowId) {
        // Writes the new SQLite row id back into the entity, which later update, delete and
        // refresh calls rely on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so offset + 0 is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RelevancyTag readEntity(Cursor cursor, int offset) {
        // TAG and TENANT are read without isNull because the schema forbids NULL there; other
        // columns map NULL to null, and any non-zero flag reads true. position is not a column, so
        // it stays 0 on a freshly read entity.
        RelevancyTag entity = new RelevancyTag(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // tag
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // label
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // priority
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // question
            cursor.getString(offset + 5), // tenant
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // relevancy
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // version
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // syncTime
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // updateRequired
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // syncRequired
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // iconUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // iconUrlDm
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RelevancyTag entity, int offset) {
        // Refreshes an existing object in place, in the same column order; position is untouched
        // and keeps whatever value the object already had.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTag(cursor.getString(offset + 1));
        entity.setLabel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPriority(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setQuestion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTenant(cursor.getString(offset + 5));
        entity.setRelevancy(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVersion(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSyncTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        // Any non-zero stored flag becomes true; a NULL column becomes null rather than false.
        entity.setUpdateRequired(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setSyncRequired(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setIconUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIconUrlDm(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

}
