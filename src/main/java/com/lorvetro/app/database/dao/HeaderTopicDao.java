/*
 * Maps HeaderTopic objects to and from rows of the HEADER_TOPIC SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema and its five indexes. The bindValues
 * overloads copy an entity's thirty fields into a statement's parameters, and the two readEntity
 * methods copy a cursor row back out. All three follow the column order of Properties, where bind
 * position is ordinal plus one. Nullable fields are bound only when non-null and read back as null
 * when the column is NULL, while Boolean fields travel as INTEGER 1 or 0. The DaoSession given to
 * the constructor is kept and handed to every entity that attachEntity receives.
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
 * DAO for table "HEADER_TOPIC".
 */
public class HeaderTopicDao extends AbstractDao<HeaderTopic, Long> {

    /**
     * Table name used in the schema SQL below; greenDAO also reads it as this DAO's table name.
     */
    public static final String TABLENAME = "HEADER_TOPIC";

    /**
     * Properties of entity HeaderTopic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name, and Id is the one key, backed by "_id". The ordinal matches the column's position
         * in createTable and in readEntity's cursor offsets, and the bind position is ordinal + 1.
         * Changing one of these means changing all of them together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tag = new Property(1, String.class, "tag", false, "TAG");
        public final static Property Label = new Property(2, String.class, "label", false, "LABEL");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property SubType = new Property(4, String.class, "subType", false, "SUB_TYPE");
        /**
         * Example of the ordinal rule: Priority has ordinal 5, is created sixth as PRIORITY
         * INTEGER, is read at offset + 5 and is bound at parameter 6.
         */
        public final static Property Priority = new Property(5, Integer.class, "priority", false, "PRIORITY");
        public final static Property Tenant = new Property(6, String.class, "tenant", false, "TENANT");
        public final static Property Region = new Property(7, String.class, "region", false, "REGION");
        public final static Property ImageUrl = new Property(8, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property NightImageUrl = new Property(9, String.class, "nightImageUrl", false, "NIGHT_IMAGE_URL");
        public final static Property BackgroundColor = new Property(10, String.class, "backgroundColor", false, "BACKGROUND_COLOR");
        public final static Property NightBackgroundColor = new Property(11, String.class, "nightBackgroundColor", false, "NIGHT_BACKGROUND_COLOR");
        public final static Property ScreenType = new Property(12, String.class, "screenType", false, "SCREEN_TYPE");
        /**
         * The Boolean properties (ordinals 13, 14, 16, 20 and 24 to 28) are stored in INTEGER
         * columns holding 1 or 0.
         */
        public final static Property IsLive = new Property(13, Boolean.class, "isLive", false, "IS_LIVE");
        public final static Property RefreshFeed = new Property(14, Boolean.class, "refreshFeed", false, "REFRESH_FEED");
        public final static Property TopicId = new Property(15, String.class, "topicId", false, "TOPIC_ID");
        public final static Property IsSubTopic = new Property(16, Boolean.class, "isSubTopic", false, "IS_SUB_TOPIC");
        public final static Property CardStyle = new Property(17, String.class, "cardStyle", false, "CARD_STYLE");
        public final static Property StyleDistribution = new Property(18, String.class, "styleDistribution", false, "STYLE_DISTRIBUTION");
        public final static Property LiveIndicatorColor = new Property(19, String.class, "liveIndicatorColor", false, "LIVE_INDICATOR_COLOR");
        public final static Property ShowRefreshPrompt = new Property(20, Boolean.class, "showRefreshPrompt", false, "SHOW_REFRESH_PROMPT");
        public final static Property Feature = new Property(21, String.class, "feature", false, "FEATURE");
        public final static Property Category = new Property(22, String.class, "category", false, "CATEGORY");
        public final static Property AnalyticsName = new Property(23, String.class, "analyticsName", false, "ANALYTICS_NAME");
        public final static Property ManualRefresh = new Property(24, Boolean.class, "manualRefresh", false, "MANUAL_REFRESH");
        public final static Property AdsEnabled = new Property(25, Boolean.class, "adsEnabled", false, "ADS_ENABLED");
        public final static Property Hidden = new Property(26, Boolean.class, "hidden", false, "HIDDEN");
        public final static Property Hidden_topics_selectable = new Property(27, Boolean.class, "hidden_topics_selectable", false, "HIDDEN_TOPICS_SELECTABLE");
        public final static Property Editable = new Property(28, Boolean.class, "editable", false, "EDITABLE");
        public final static Property Metadata = new Property(29, String.class, "metadata", false, "METADATA");
    };

    /**
     * Kept so attachEntity can hand the same session to each entity this DAO attaches.
     */
    private DaoSession daoSession;

    /**
     * The DaoConfig carries the table metadata for AbstractDao; the session goes to super and is
     * also stored locally for attachEntity.
     */
    public HeaderTopicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and on every index, so a call with ifNotExists true
        // can be repeated on an existing database without failing, while false makes it fail if
        // the table or an index already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" as INTEGER PRIMARY KEY is SQLite's rowid alias, so inserting a row with a NULL id
        // lets SQLite choose the value; TAG and TOPIC_ID are the only columns declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HEADER_TOPIC\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TAG\" TEXT NOT NULL ," + // 1: tag
                "\"LABEL\" TEXT," + // 2: label
                "\"TYPE\" TEXT," + // 3: type
                "\"SUB_TYPE\" TEXT," + // 4: subType
                "\"PRIORITY\" INTEGER," + // 5: priority
                "\"TENANT\" TEXT," + // 6: tenant
                "\"REGION\" TEXT," + // 7: region
                "\"IMAGE_URL\" TEXT," + // 8: imageUrl
                "\"NIGHT_IMAGE_URL\" TEXT," + // 9: nightImageUrl
                "\"BACKGROUND_COLOR\" TEXT," + // 10: backgroundColor
                "\"NIGHT_BACKGROUND_COLOR\" TEXT," + // 11: nightBackgroundColor
                "\"SCREEN_TYPE\" TEXT," + // 12: screenType
                "\"IS_LIVE\" INTEGER," + // 13: isLive
                "\"REFRESH_FEED\" INTEGER," + // 14: refreshFeed
                "\"TOPIC_ID\" TEXT NOT NULL ," + // 15: topicId
                "\"IS_SUB_TOPIC\" INTEGER," + // 16: isSubTopic
                "\"CARD_STYLE\" TEXT," + // 17: cardStyle
                "\"STYLE_DISTRIBUTION\" TEXT," + // 18: styleDistribution
                "\"LIVE_INDICATOR_COLOR\" TEXT," + // 19: liveIndicatorColor
                "\"SHOW_REFRESH_PROMPT\" INTEGER," + // 20: showRefreshPrompt
                "\"FEATURE\" TEXT," + // 21: feature
                "\"CATEGORY\" TEXT," + // 22: category
                "\"ANALYTICS_NAME\" TEXT," + // 23: analyticsName
                "\"MANUAL_REFRESH\" INTEGER," + // 24: manualRefresh
                "\"ADS_ENABLED\" INTEGER," + // 25: adsEnabled
                "\"HIDDEN\" INTEGER," + // 26: hidden
                "\"HIDDEN_TOPICS_SELECTABLE\" INTEGER," + // 27: hidden_topics_selectable
                "\"EDITABLE\" INTEGER," + // 28: editable
                "\"METADATA\" TEXT);"); // 29: metadata
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_HEADER_TOPIC_PRIORITY ON \"HEADER_TOPIC\"" +
                " (\"PRIORITY\");");
        // The plain indexes on PRIORITY, TENANT and REGION speed lookups and ordering on those
        // columns and place no limit on their values.
        db.execSQL("CREATE INDEX " + constraint + "IDX_HEADER_TOPIC_TENANT ON \"HEADER_TOPIC\"" +
                " (\"TENANT\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_HEADER_TOPIC_REGION ON \"HEADER_TOPIC\"" +
                " (\"REGION\");");
        // Composite unique index: an insert whose TAG, TENANT, REGION, TOPIC_ID and IS_SUB_TOPIC
        // all equal an existing row's values fails with a constraint error. SQLite treats NULLs as
        // distinct in unique indexes, so rows with a NULL TENANT never collide on this index.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_HEADER_TOPIC_TAG_TENANT_REGION_TOPIC_ID_IS_SUB_TOPIC " +
                "ON \"HEADER_TOPIC\"" +
                " (\"TAG\",\"TENANT\",\"REGION\",\"TOPIC_ID\",\"IS_SUB_TOPIC\");");
        // TOPIC_ID is unique on its own, so two rows with the same topic id cannot coexist
        // whatever their other columns hold; a duplicate insert raises a constraint error.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_HEADER_TOPIC_TOPIC_ID ON " +
                "\"HEADER_TOPIC\"" +
                " (\"TOPIC_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw; SQLite
        // drops the table's indexes with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEADER_TOPIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update calls for this entity type.
        return true;
    }
    
    @Override
    protected final void attachEntity(HeaderTopic entity) {
        // super runs first so greenDAO's own attach handling is done before the entity receives
        // the session.
        super.attachEntity(entity);
        entity.attachSession(daoSession);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HeaderTopic entity) {
        // greenDAO reuses compiled statements across inserts, so bindings are cleared first;
        // without this, a field that is null on this entity, and so skipped below, would keep the
        // previous entity's value. Example: inserting one entity with label "a" and then another
        // with a null label would store "a" twice.
        stmt.clearBindings();
 
        // A null key leaves parameter 1 unbound, so it is NULL and SQLite assigns a new rowid; a
        // key that is set is written as the row id.
        Long id = entity.getKey();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter 2 is the NOT NULL TAG column, filled from getTitle without a null check;
        // Android's SQLiteStatement.bindString throws IllegalArgumentException on null, so
        // getTitle must return a value before any insert.
        stmt.bindString(2, entity.getTitle());
 
        // Each remaining nullable field follows one pattern: read from the getter shown, bind at
        // ordinal + 1 only when non-null, and otherwise leave the cleared parameter NULL. The
        // getter on each line, not the local variable's name, decides what lands in the column.
        String label = entity.getCode();
        if (label != null) {
            stmt.bindString(3, label);
        }
 
        String type = entity.getCategory();
        if (type != null) {
            stmt.bindString(4, type);
        }
        
        String subType = entity.getAuthor();
        if (subType != null) {            stmt.bindString(5, subType);
         }
        
        // The Integer is widened to long for bindLong; readEntity reads it back with getInt.
        Integer priority = entity.getSortOrder();
        if (priority != null) {
            stmt.bindLong(6, priority);
        }
 
        String tenant = entity.getImageUrl();
        if (tenant != null) {
            stmt.bindString(7, tenant);
        }
 
        String region = entity.getSummary();
        if (region != null) {
            stmt.bindString(8, region);
        }
 
        String imageUrl = entity.getIconUrl();
        if (imageUrl != null) {
            stmt.bindString(9, imageUrl);
        }
 
        String nightImageUrl = entity.getSubtitle();
        if (nightImageUrl != null) {
            stmt.bindString(10, nightImageUrl);
        }
 
        String backgroundColor = entity.getExtra();
        if (backgroundColor != null) {
            stmt.bindString(11, backgroundColor);
        }
 
        String nightBackgroundColor = entity.getLinkUrl();
        if (nightBackgroundColor != null) {
            stmt.bindString(12, nightBackgroundColor);
        }
 
        String screenType = entity.getTypeName();
        if (screenType != null) {
            stmt.bindString(13, screenType);
        }
 
        // Booleans become 1L for true and 0L for false, while null stays unbound and is stored as
        // NULL, which reads back as null rather than false.
        Boolean isLive = entity.getEnabled();
        if (isLive != null) {
            stmt.bindLong(14, isLive ? 1L: 0L);
        }
 
        Boolean refreshFeed = entity.getVisible();
        if (refreshFeed != null) {
            stmt.bindLong(15, refreshFeed ? 1L: 0L);
        }
        // Parameter 16 is the NOT NULL TOPIC_ID column, filled from getRelationKey with no null
        // check, so that value must be set. It is also the value the unique TOPIC_ID index checks.
        stmt.bindString(16, entity.getRelationKey());
 
        Boolean isSubTopic = entity.getFlagged();
        if (isSubTopic != null) {
            stmt.bindLong(17, isSubTopic ? 1L: 0L);
        }
 
        String cardStyle = entity.getBannerUrl();
        if (cardStyle != null) {
            stmt.bindString(18, cardStyle);
        }
 
        String styleDistribution = entity.getTag();
        if (styleDistribution != null) {
            stmt.bindString(19, styleDistribution);
        }
 
        String liveIndicatorColor = entity.getNote();
        if (liveIndicatorColor != null) {
            stmt.bindString(20, liveIndicatorColor);
        }
 
        Boolean showRefreshPrompt = entity.getHidden();
        if (showRefreshPrompt != null) {
            stmt.bindLong(21, showRefreshPrompt ? 1L: 0L);
        }
 
        String feature = entity.getShareUrl();
        if (feature != null) {
            stmt.bindString(22, feature);
        }
 
        String category = entity.getContent();
        if (category != null) {
            stmt.bindString(23, category);
        }
 
        String analyticsName = entity.getPageUrl();
        if (analyticsName != null) {
            stmt.bindString(24, analyticsName);
        }
 
        Boolean manualRefresh = entity.getPinned();
        if (manualRefresh != null) {
            stmt.bindLong(25, manualRefresh ? 1L: 0L);
        }
 
        Boolean adsEnabled = entity.getLocked();
        if (adsEnabled != null) {
            stmt.bindLong(26, adsEnabled ? 1L: 0L);
        }
 
        Boolean hidden = entity.getFavorite();
        if (hidden != null) {
            stmt.bindLong(27, hidden ? 1L: 0L);
        }
 
        Boolean hidden_topics_selectable = entity.getRecommended();
        if (hidden_topics_selectable != null) {
            stmt.bindLong(28, hidden_topics_selectable ? 1L: 0L);
        }
 
        Boolean editable = entity.getSelected();
        if (editable != null) {
            stmt.bindLong(29, editable ? 1L: 0L);
        }
 
        String metadata = entity.getRemark();
        if (metadata != null) {
            // Parameter 30 is the last of the thirty columns. Adding a column means adding a bind
            // here, in the other overload, in both readEntity methods and in createTable.
            stmt.bindString(30, metadata);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HeaderTopic entity) {
        // Makes the same bindings as the SQLiteStatement overload, through greenDAO's
        // DatabaseStatement. The two must keep identical positions and getters, or rows written
        // through the two paths would differ.
        stmt.clearBindings();
 
        Long id = entity.getKey();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // TAG is bound from getTitle with no null check, as in the other overload.
        stmt.bindString(2, entity.getTitle());
 
        String label = entity.getCode();
        if (label != null) {
            stmt.bindString(3, label);
        }
 
        String type = entity.getCategory();
        if (type != null) {
            stmt.bindString(4, type);
        }
        
        String subType = entity.getAuthor();
        if (subType != null) {
            stmt.bindString(5, subType);
        }
        
        Integer priority = entity.getSortOrder();
        if (priority != null) {
            stmt.bindLong(6, priority);
        }
 
        String tenant = entity.getImageUrl();
        if (tenant != null) {
            stmt.bindString(7, tenant);
        }
 
        String region = entity.getSummary();
        if (region != null) {
            stmt.bindString(8, region);
        }
 
        String imageUrl = entity.getIconUrl();
        if (imageUrl != null) {
            stmt.bindString(9, imageUrl);
        }
 
        String nightImageUrl = entity.getSubtitle();
        if (nightImageUrl != null) {
            stmt.bindString(10, nightImageUrl);
        }
 
        String backgroundColor = entity.getExtra();
        if (backgroundColor != null) {
            stmt.bindString(11, backgroundColor);
        }
 
        String nightBackgroundColor = entity.getLinkUrl();
        if (nightBackgroundColor != null) {
            stmt.bindString(12, nightBackgroundColor);
        }
 
        String screenType = entity.getTypeName();
        if (screenType != null) {
            stmt.bindString(13, screenType);
        }
 
        Boolean isLive = entity.getEnabled();
        if (isLive != null) {
            stmt.bindLong(14, isLive ? 1L: 0L);
        }
 
        Boolean refreshFeed = entity.getVisible();
        if (refreshFeed != null) {
            stmt.bindLong(15, refreshFeed ? 1L: 0L);
        }
        // TOPIC_ID is bound from getRelationKey with no null check, as in the other overload.
        stmt.bindString(16, entity.getRelationKey());
 
        Boolean isSubTopic = entity.getFlagged();
        if (isSubTopic != null) {
            stmt.bindLong(17, isSubTopic ? 1L: 0L);
        }
 
        String cardStyle = entity.getBannerUrl();
        if (cardStyle != null) {
            stmt.bindString(18, cardStyle);
        }
 
        String styleDistribution = entity.getTag();
        if (styleDistribution != null) {
            stmt.bindString(19, styleDistribution);
        }
 
        String liveIndicatorColor = entity.getNote();
        if (liveIndicatorColor != null) {
            stmt.bindString(20, liveIndicatorColor);
        }
 
        Boolean showRefreshPrompt = entity.getHidden();
        if (showRefreshPrompt != null) {
            stmt.bindLong(21, showRefreshPrompt ? 1L: 0L);
        }
 
        String feature = entity.getShareUrl();
        if (feature != null) {
            stmt.bindString(22, feature);
        }
 
        String category = entity.getContent();
        if (category != null) {
            stmt.bindString(23, category);
        }
 
        String analyticsName = entity.getPageUrl();
        if (analyticsName != null) {
            stmt.bindString(24, analyticsName);
        }
 
        Boolean manualRefresh = entity.getPinned();
        if (manualRefresh != null) {
            stmt.bindLong(25, manualRefresh ? 1L: 0L);
        }
 
        Boolean adsEnabled = entity.getLocked();
        if (adsEnabled != null) {
            stmt.bindLong(26, adsEnabled ? 1L: 0L);
        }
 
        Boolean hidden = entity.getFavorite();
        if (hidden != null) {
            stmt.bindLong(27, hidden ? 1L: 0L);
        }
 
        Boolean hidden_topics_selectable = entity.getRecommended();
        if (hidden_topics_selectable != null) {
            stmt.bindLong(28, hidden_topics_selectable ? 1L: 0L);
        }
 
        Boolean editable = entity.getSelected();
        if (editable != null) {
            stmt.bindLong(29, editable ? 1L: 0L);
        }
 
        String metadata = entity.getRemark();
        if (metadata != null) {
            stmt.bindString(30, metadata);
        }
    }

    @Override
    public Long getKey(HeaderTopic entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HeaderTopic entity) {
        // True once the entity has an id, either set by the caller or written back by
        // updateKeyAfterInsert; the entity itself must be non-null.
        return entity.getKey() != null;
    }

    @Override
    public HeaderTopic readEntity(Cursor cursor, int offset) {
        // offset is the cursor column holding _id, so with offset 3 the tag is read from column 4
        // and metadata from column 32, which lets the entity's columns follow other columns in a
        // row. Nullable columns are checked with isNull so that NULL becomes null rather than 0 or
        // false.
        HeaderTopic entity = new HeaderTopic( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // tag
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // label
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // subType
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // priority
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tenant
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // region
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // imageUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // nightImageUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // backgroundColor
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // nightBackgroundColor
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // screenType
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // isLive
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // refreshFeed
            cursor.getString(offset + 15), // topicId
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // isSubTopic
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // cardStyle
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // styleDistribution
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // liveIndicatorColor
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // showRefreshPrompt
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // feature
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // category
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // analyticsName
            cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0, // manualRefresh
            cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0, // adsEnabled
            cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0, // hidden
            cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0, // hidden_topics_selectable
            cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0, // editable
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // metadata
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HeaderTopic entity, int offset) {
        // Overwrites every field of an existing instance from the row, in the same order as the
        // constructor call above, so no stale value survives a reload of an entity already in
        // memory.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // TAG here and TOPIC_ID below are read without isNull because the schema declares both NOT
        // NULL.
        entity.setTitle(cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCategory(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuthor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSortOrder(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setImageUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSummary(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIconUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSubtitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setExtra(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLinkUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTypeName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Any nonzero stored value reads as true, so 1 gives true, 0 gives false and NULL gives
        // null.
        entity.setEnabled(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setVisible(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setRelationKey(cursor.getString(offset + 15));
        entity.setFlagged(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setBannerUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTag(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setNote(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setHidden(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setShareUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setContent(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPageUrl(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPinned(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
        entity.setLocked(cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0);
        entity.setFavorite(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
        entity.setRecommended(cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0);
        entity.setSelected(cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0);
        entity.setRemark(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HeaderTopic entity, long rowId) {
        // greenDAO calls this after an insert with the row id SQLite returned. For a null-key
        // entity inserted as rowid 42, it sets the key to 42 and returns 42, so later updates and
        // deletes target that row.
        entity.setKey(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset and returns null when that column is NULL, matching
        // how readEntity reads the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
