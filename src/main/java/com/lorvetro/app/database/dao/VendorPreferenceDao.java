/*
 * Persists VendorPreference entities in the VENDOR_PREFERENCE table through greenDAO, keyed by a
 * text vendor id with six nullable columns. createTable builds the table plus one index per
 * non-key column. bindValues copies entity getters into statement slots 1 to 7, and readEntity and
 * readKey read the same columns back from a cursor starting at a given offset. The column order in
 * the CREATE statement, the bind indexes, the cursor offsets and the Properties ordinals form one
 * shared layout, so adding or moving a column means changing all four together. The session given
 * to the constructor is handed to each entity as the base class attaches it.
 */
package com.lorvetro.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VendorPreferenceDao extends AbstractDao<VendorPreference, String> {

    /**
     * Held only so attachEntity can pass it on to each entity the base class attaches.
     */
    private DaoSession daoSession;

    public static final String TABLENAME = "VENDOR_PREFERENCE";

    public VendorPreferenceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * With ifNotExists true, every statement gets IF NOT EXISTS, the six CREATE INDEX ones
     * included, so running this on an existing schema changes nothing. With false, a second call
     * fails because the table already exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // VENDOR_ID is TEXT PRIMARY KEY NOT NULL, so an entity with a null vendor id leaves slot 1
        // unbound and SQLite rejects the insert. The boolean fields are INTEGER columns holding 0
        // or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"VENDOR_PREFERENCE\" (" + //
                "\"VENDOR_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: vendorId
                "\"INTERESTED\" INTEGER," + // 1: interested
                "\"INTEREST_SYNCED\" INTEGER," + // 2: interestSynced
                "\"INTEREST_TIME\" INTEGER," + // 3: interestTime
                "\"FOLLOWED\" INTEGER," + // 4: followed
                "\"FOLLOW_SYNCED\" INTEGER," + // 5: followSynced
                "\"FOLLOW_TIME\" INTEGER);"); // 6: followTime
        // Each of the six non-key columns gets its own single-column index, named
        // IDX_VENDOR_PREFERENCE_ followed by the column name.
        db.execSQL("CREATE INDEX " + constraint + "IDX_VENDOR_PREFERENCE_INTERESTED ON \"VENDOR_PREFERENCE\" (\"INTERESTED\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_VENDOR_PREFERENCE_INTEREST_SYNCED ON \"VENDOR_PREFERENCE\" (\"INTEREST_SYNCED\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_VENDOR_PREFERENCE_INTEREST_TIME ON \"VENDOR_PREFERENCE\" (\"INTEREST_TIME\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_VENDOR_PREFERENCE_FOLLOWED ON \"VENDOR_PREFERENCE\" (\"FOLLOWED\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_VENDOR_PREFERENCE_FOLLOW_SYNCED ON \"VENDOR_PREFERENCE\" (\"FOLLOW_SYNCED\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_VENDOR_PREFERENCE_FOLLOW_TIME ON \"VENDOR_PREFERENCE\" (\"FOLLOW_TIME\");");
    }

    /**
     * SQLite removes the table's indexes along with it. With ifExists false, dropping a table that
     * does not exist fails.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VENDOR_PREFERENCE\"";
        db.execSQL(sql);
    }

    /**
     * Tells the greenDAO base class that instances of this entity can be modified and written
     * back.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Fills an insert or update statement in CREATE TABLE column order. Slot 2 takes getEnabled, 3
     * getPinned, 4 getTimestamp, 5 getHidden, 6 getFavorite and 7 getSortKey, and readEntity
     * writes those columns back through the matching setters.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VendorPreference entity) {
        // A null field skips its bind, so without clearing, a reused statement would keep the
        // previous entity's value in that slot instead of NULL.
        stmt.clearBindings();

        String vendorId = entity.getVendorId();
        if (vendorId != null) {
            stmt.bindString(1, vendorId);
        }

        Boolean interested = entity.getEnabled();
        if (interested != null) {
            // true binds 1 into INTERESTED and false binds 0. A null value leaves the slot NULL,
            // which readEntity turns back into null rather than false.
            stmt.bindLong(2, interested ? 1L : 0L);
        }

        Boolean interestSynced = entity.getPinned();
        if (interestSynced != null) {
            stmt.bindLong(3, interestSynced ? 1L : 0L);
        }

        Long interestTime = entity.getTimestamp();
        if (interestTime != null) {
            stmt.bindLong(4, interestTime);
        }

        Boolean followed = entity.getHidden();
        if (followed != null) {
            stmt.bindLong(5, followed ? 1L : 0L);
        }

        Boolean followSynced = entity.getFavorite();
        if (followSynced != null) {
            stmt.bindLong(6, followSynced ? 1L : 0L);
        }

        Long followTime = entity.getSortKey();
        if (followTime != null) {
            stmt.bindLong(7, followTime);
        }
    }

    /**
     * Same bindings as the SQLiteStatement overload, made through greenDAO's Database wrapper, so
     * the two overloads must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VendorPreference entity) {
        stmt.clearBindings();

        String vendorId = entity.getVendorId();
        if (vendorId != null) {
            stmt.bindString(1, vendorId);
        }

        Boolean interested = entity.getEnabled();
        if (interested != null) {
            stmt.bindLong(2, interested ? 1L : 0L);
        }

        Boolean interestSynced = entity.getPinned();
        if (interestSynced != null) {
            stmt.bindLong(3, interestSynced ? 1L : 0L);
        }

        Long interestTime = entity.getTimestamp();
        if (interestTime != null) {
            stmt.bindLong(4, interestTime);
        }

        Boolean followed = entity.getHidden();
        if (followed != null) {
            stmt.bindLong(5, followed ? 1L : 0L);
        }

        Boolean followSynced = entity.getFavorite();
        if (followSynced != null) {
            stmt.bindLong(6, followSynced ? 1L : 0L);
        }

        Long followTime = entity.getSortKey();
        if (followTime != null) {
            stmt.bindLong(7, followTime);
        }
    }

    /**
     * The key is the vendor id itself, so the SQLite row id from the insert is ignored and the
     * entity's own id is returned.
     */
    @Override
    protected final String updateKeyAfterInsert(VendorPreference entity, long rowId) {
        return entity.getVendorId();
    }

    /**
     * Once the base class has attached the entity, the stored DAO session is given to it through
     * attach.
     */
    @Override
    protected final void attachEntity(VendorPreference entity) {
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    @Override
    public String getKey(VendorPreference entity) {
        if (entity != null) {
            return entity.getVendorId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads the id directly and so expects a non-null entity. Any non-null id
     * counts as a key, even an empty one.
     */
    @Override
    public boolean hasKey(VendorPreference entity) {
        return entity.getVendorId() != null;
    }

    /**
     * Builds a new entity from seven columns starting at offset: at offset 0, VENDOR_ID comes from
     * column 0 and FOLLOW_TIME from column 6. Each boolean column is read as a short and compared
     * with zero, so 0 gives false, 1 gives true and NULL gives null.
     */
    @Override
    public VendorPreference readEntity(Cursor cursor, int offset) {
        VendorPreference entity = new VendorPreference( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // vendorId
                cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // interested
                cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // interestSynced
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // interestTime
                cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // followed
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // followSynced
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // followTime
        );
        return entity;
    }

    /**
     * Refreshes an existing instance in place, including its id, using setEnabled, setPinned,
     * setTimestamp, setHidden, setFavorite and setSortKey for columns 1 to 6.
     */
    @Override
    public void readEntity(Cursor cursor, VendorPreference entity, int offset) {
        entity.setVendorId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEnabled(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setPinned(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setTimestamp(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setHidden(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setFavorite(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setSortKey(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    /**
     * Reads only the key column, so the id can be had without building an entity.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Ordinals 0 to 6 match the createTable column order and the readEntity offsets. VendorId is
     * the only property flagged as primary key, and the last argument of each is the column name
     * used in queries.
     */
    public static class Properties {
        public final static Property VendorId = new Property(0, String.class, "vendorId", true, "VENDOR_ID");
        public final static Property Interested = new Property(1, Boolean.class, "interested", false, "INTERESTED");
        public final static Property InterestSynced = new Property(2, Boolean.class, "interestSynced", false, "INTEREST_SYNCED");
        public final static Property InterestTime = new Property(3, Long.class, "interestTime", false, "INTEREST_TIME");
        public final static Property Followed = new Property(4, Boolean.class, "followed", false, "FOLLOWED");
        public final static Property FollowSynced = new Property(5, Boolean.class, "followSynced", false, "FOLLOW_SYNCED");
        public final static Property FollowTime = new Property(6, Long.class, "followTime", false, "FOLLOW_TIME");
    }
}
