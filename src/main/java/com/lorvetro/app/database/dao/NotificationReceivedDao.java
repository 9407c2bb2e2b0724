/*
 * Maps NotificationReceived objects to rows of the NOTIFICATION_RECEIVED SQLite table through the
 * greenDAO AbstractDao base class. createTable builds the table and its two indexes. The two
 * bindValues overloads write an entity's twelve values into statement parameters 1 to 12, and the
 * readEntity overloads read them back from cursor columns offset to offset+11. Both directions
 * rely on one fixed column order, the one given by the ordinals in Properties, so adding or moving
 * a column means changing every method together. After an insert, updateKeyAfterInsert copies the
 * SQLite row id into the entity.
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
 * DAO for table "NOTIFICATION_RECEIVED".
*/
public class NotificationReceivedDao extends AbstractDao<NotificationReceived, Long> {

    /**
     * The base class uses this name, but createTable and dropTable spell the same quoted name out
     * themselves, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "NOTIFICATION_RECEIVED";

    /**
     * Properties of entity NotificationReceived.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. The ordinal is the column's zero-based position: it equals the cursor
         * offset used in readEntity and is one less than the parameter index used in bindValues.
         * Id is the only key, and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PushId = new Property(1, String.class, "pushId", false, "PUSH_ID");
        public final static Property Time = new Property(2, Long.class, "time", false, "TIME");
        public final static Property Acknowledged = new Property(3, Boolean.class, "acknowledged", false, "ACKNOWLEDGED");
        public final static Property NotificationTag = new Property(4, String.class, "notificationTag", false, "NOTIFICATION_TAG");
        public final static Property NotificationId = new Property(5, String.class, "notificationId", false, "NOTIFICATION_ID");
        public final static Property Visible = new Property(6, Boolean.class, "visible", false, "VISIBLE");
        public final static Property ShownCount = new Property(7, Integer.class, "shownCount", false, "SHOWN_COUNT");
        public final static Property Title = new Property(8, String.class, "title", false, "TITLE");
        public final static Property GroupId = new Property(9, String.class, "groupId", false, "GROUP_ID");
        public final static Property HashId = new Property(10, String.class, "hashId", false, "HASH_ID");
        public final static Property Type = new Property(11, String.class, "type", false, "TYPE");
    }


    public NotificationReceivedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the same "IF NOT EXISTS " prefix goes into the table statement
        // and both index statements, so running createTable again on a database that already has
        // them changes nothing. With false, an existing table or index makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it an alias of the SQLite row id, so an
        // insert with no id bound gets a new id from SQLite. PUSH_ID is the only NOT NULL UNIQUE
        // column, and a second row with the same value is rejected by that constraint. Boolean
        // values are kept in INTEGER columns as 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFICATION_RECEIVED\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PUSH_ID\" TEXT NOT NULL UNIQUE ," + // 1: pushId
                "\"TIME\" INTEGER," + // 2: time
                "\"ACKNOWLEDGED\" INTEGER," + // 3: acknowledged
                "\"NOTIFICATION_TAG\" TEXT," + // 4: notificationTag
                "\"NOTIFICATION_ID\" TEXT," + // 5: notificationId
                "\"VISIBLE\" INTEGER," + // 6: visible
                "\"SHOWN_COUNT\" INTEGER," + // 7: shownCount
                "\"TITLE\" TEXT," + // 8: title
                "\"GROUP_ID\" TEXT," + // 9: groupId
                "\"HASH_ID\" TEXT," + // 10: hashId
                "\"TYPE\" TEXT);"); // 11: type
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_NOTIFICATION_RECEIVED_TIME" +
                " ON \"NOTIFICATION_RECEIVED\"" +
                " (\"TIME\");");
        // This second index covers ACKNOWLEDGED. SQLite removes both indexes along with the table
        // when dropTable drops it.
        db.execSQL("CREATE INDEX " + constraint + "IDX_NOTIFICATION_RECEIVED_ACKNOWLEDGED" +
                " ON \"NOTIFICATION_RECEIVED\"" +
                " (\"ACKNOWLEDGED\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFICATION_RECEIVED\"";
        db.execSQL(sql);
    }

    /**
     * Returning true marks the entity as mutable, so the base class may write data such as the
     * generated key back into it.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * This overload takes the platform SQLiteStatement. The DatabaseStatement overload below has
     * the same body, so any change to the mapping must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NotificationReceived entity) {
        // Statements are reused, and the null fields below are skipped rather than bound. Clearing
        // first makes every skipped parameter NULL instead of the value left over from the
        // previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null, parameter 1 stays unbound (NULL). The INTEGER PRIMARY KEY column then
        // gets a new row id from SQLite, which updateKeyAfterInsert stores in the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // No null check here, because the PUSH_ID column is NOT NULL. getContent must return a
        // non-null value, since the platform's bindString throws IllegalArgumentException on null.
        stmt.bindString(2, entity.getContent());
 
        // Values are placed by position, not by name: getReceivedTime fills TIME, getClicked fills
        // ACKNOWLEDGED, getTitle fills NOTIFICATION_TAG, and so on. Each pairs with the setter
        // that readEntity calls for the same column.
        Long time = entity.getReceivedTime();
        if (time != null) {
            stmt.bindLong(3, time);
        }
 
        Boolean acknowledged = entity.getClicked();
        if (acknowledged != null) {
            // Booleans are written as 1 or 0. For example, getClicked() true binds 1L, and
            // readEntity turns it back into true because 1 != 0.
            stmt.bindLong(4, acknowledged ? 1L: 0L);
        }
 
        String notificationTag = entity.getTitle();
        if (notificationTag != null) {
            stmt.bindString(5, notificationTag);
        }
 
        String notificationId = entity.getBody();
        if (notificationId != null) {
            stmt.bindString(6, notificationId);
        }
 
        Boolean visible = entity.getVisible();
        if (visible != null) {
            stmt.bindLong(7, visible ? 1L: 0L);
        }
 
        // The Integer widens to long for bindLong, and readEntity reads it back with getInt.
        Integer shownCount = entity.getType();
        if (shownCount != null) {
            stmt.bindLong(8, shownCount);
        }
 
        String title = entity.getImageUrl();
        if (title != null) {
            stmt.bindString(9, title);
        }
 
        String groupId = entity.getLinkUrl();
        if (groupId != null) {
            stmt.bindString(10, groupId);
        }
 
        String hashId = entity.getPackageName();
        if (hashId != null) {
            stmt.bindString(11, hashId);
        }
 
        String type = entity.getChannel();
        if (type != null) {
            stmt.bindString(12, type);
        }
    }

    /**
     * Same mapping as the SQLiteStatement overload, but for greenDAO's DatabaseStatement. The two
     * must stay in step, parameter for parameter.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NotificationReceived entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // As in the other overload, this value must be non-null because PUSH_ID rejects NULL.
        stmt.bindString(2, entity.getContent());
 
        Long time = entity.getReceivedTime();
        if (time != null) {
            stmt.bindLong(3, time);
        }
 
        Boolean acknowledged = entity.getClicked();
        if (acknowledged != null) {
            stmt.bindLong(4, acknowledged ? 1L: 0L);
        }
 
        String notificationTag = entity.getTitle();
        if (notificationTag != null) {
            stmt.bindString(5, notificationTag);
        }
 
        String notificationId = entity.getBody();
        if (notificationId != null) {
            stmt.bindString(6, notificationId);
        }
 
        Boolean visible = entity.getVisible();
        if (visible != null) {
            stmt.bindLong(7, visible ? 1L: 0L);
        }
 
        Integer shownCount = entity.getType();
        if (shownCount != null) {
            stmt.bindLong(8, shownCount);
        }
 
        String title = entity.getImageUrl();
        if (title != null) {
            stmt.bindString(9, title);
        }
 
        String groupId = entity.getLinkUrl();
        if (groupId != null) {
            stmt.bindString(10, groupId);
        }
 
        String hashId = entity.getPackageName();
        if (hashId != null) {
            stmt.bindString(11, hashId);
        }
 
        String type = entity.getChannel();
        if (type != null) {
            stmt.bindString(12, type);
        }
    }

    /**
     * Returns null both for a null entity and for one that has not been inserted yet, so a null
     * result does not tell the two cases apart.
     */
    @Override
    public Long getKey(NotificationReceived entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NotificationReceived entity) {
        // Unlike getKey, this needs a non-null entity. It returns true once an id is present, for
        // example after updateKeyAfterInsert has set one.
        return entity.getId() != null;
    }

    /**
     * Builds a new entity from the row starting at cursor column offset. The offset is non-zero
     * when this entity's columns come after other columns in the same row.
     */
    @Override
    public NotificationReceived readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order, which must match the constructor's parameter
        // order. Each nullable column is checked with isNull first, because the primitive getters
        // cannot return null. Column offset+1 is read without the check, since PUSH_ID is NOT
        // NULL.
        NotificationReceived entity = new NotificationReceived(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // pushId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // acknowledged
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // notificationTag
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // notificationId
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // visible
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // shownCount
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // title
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // groupId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // hashId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // type
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the row, in the same column order as the
     * other readEntity. The object keeps its identity while its values are refreshed.
     */
    @Override
    public void readEntity(Cursor cursor, NotificationReceived entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.getString(offset + 1));
        entity.setReceivedTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        // A stored 0 reads back as false and any other number as true. NULL stays null, so false
        // and unset remain distinct.
        entity.setClicked(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBody(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVisible(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setImageUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLinkUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPackageName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setChannel(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /**
     * Reads only the _id column at offset, and gives null when it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    /**
     * Called after an insert with the row id SQLite assigned. For example, if _id was unbound and
     * SQLite chose 42, the entity's id becomes 42 and 42 is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(NotificationReceived entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
}
