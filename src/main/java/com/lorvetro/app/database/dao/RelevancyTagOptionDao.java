/*
 * Maps RelevancyTagOption objects to and from RELEVANCY_TAG_OPTION for greenDAO's AbstractDao.
 * Bind parameters 1 to 6 and cursor offsets 0 to 5 follow createTable's column order and the
 * Properties ordinals. TAG_ID holds the _id of a RELEVANCY_TAG row. The table declares no foreign
 * key or index for that column, so only the code that sets tagId keeps the link between an option
 * and its tag.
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
 * DAO for table "RELEVANCY_TAG_OPTION".
 */
public class RelevancyTagOptionDao extends AbstractDao<RelevancyTagOption, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "RELEVANCY_TAG_OPTION";

    /**
     * Properties of entity RelevancyTagOption. Each ordinal is the column position in createTable, the bind
     * index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        /**
         * _id is the INTEGER PRIMARY KEY, so SQLite assigns it when id is null on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
        public final static Property Label = new Property(3, String.class, "label", false, "LABEL");
        public final static Property Disabled = new Property(4, Boolean.class, "disabled", false, "DISABLED");
        /**
         * TagId is a primitive long, matching the NOT NULL column; a new option's tagId is 0
         * unless it is set.
         */
        public final static Property TagId = new Property(5, long.class, "tagId", false, "TAG_ID");
    }

    public RelevancyTagOptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the table is created only when missing, so repeating the call on
        // an existing database does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RELEVANCY_TAG_OPTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"MESSAGE\" TEXT," + // 2: message
                "\"LABEL\" TEXT," + // 3: label
                "\"DISABLED\" INTEGER," + // 4: disabled
                "\"TAG_ID\" INTEGER NOT NULL );"); // 5: tagId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL throws when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RELEVANCY_TAG_OPTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements for option rows.
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RelevancyTagOption entity) {
        // The statement is reused, so old bindings are cleared first; any nullable field skipped
        // below then binds as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(4, label);
        }

        Boolean disabled = entity.getDisabled();
        if (disabled != null) {
            // disabled is stored as 1 or 0, e.g. true binds 1L; a null flag stays NULL.
            stmt.bindLong(5, disabled ? 1L: 0L);
        }
        // Always bound, with no null branch, because getTagId returns a primitive; an option whose
        // tagId was never set stores 0.
        stmt.bindLong(6, entity.getTagId());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RelevancyTagOption entity) {
        // Mirrors the SQLiteStatement overload through greenDAO's DatabaseStatement wrapper; keep
        // both overloads in step when columns change.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(4, label);
        }

        Boolean disabled = entity.getDisabled();
        if (disabled != null) {
            stmt.bindLong(5, disabled ? 1L: 0L);
        }
        stmt.bindLong(6, entity.getTagId());
    }

    @Override
    public Long getKey(RelevancyTagOption entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RelevancyTagOption entity) {
        // This dereferences the entity, so it expects a non-null one; an entity is keyed once id
        // has been set.
        return entity.getId() != null;
    }

    @Override
    protected final Long updateKeyAfterInsert(RelevancyTagOption entity, long rowId) {
        // Writes the new SQLite row id back into the entity so later update and delete calls
        // address its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so offset + 0 is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RelevancyTagOption readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first so a stored NULL stays null; TAG_ID is
        // read with a plain getLong since the column is NOT NULL, and any non-zero DISABLED reads
        // true.
        RelevancyTagOption entity = new RelevancyTagOption(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // message
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // label
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // disabled
            cursor.getLong(offset + 5) // tagId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RelevancyTagOption entity, int offset) {
        // Overwrites every field of an existing option in place, using the same offsets and null
        // handling as the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLabel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // A non-zero DISABLED value becomes true, 0 becomes false, and NULL stays null.
        entity.setDisabled(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setTagId(cursor.getLong(offset + 5));
    }

}
