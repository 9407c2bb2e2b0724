/*
 * Maps OtherCard objects to rows of the OTHER_CARD SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, the two bindValues methods copy an entity's fields
 * into statement parameters 1 to 47, and the two readEntity methods copy cursor columns offset to
 * offset+46 back into a new or existing entity. Column position is the contract they share: the
 * Properties ordinal, the column order in createTable, the bind index minus one and the cursor
 * offset must all agree, so adding or moving a field means changing each of them together. Null
 * fields are skipped when binding and read back as null, and booleans are stored as 1 or 0. The
 * Long localId is the key: it is left unbound on insert when null and set from the returned row id
 * afterwards.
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
 * The Long key type is the entity's localId, stored in the _id column; getKey, hasKey, readKey and
 * updateKeyAfterInsert all read or write that one value.
 */
public class OtherCardDao extends AbstractDao<OtherCard, Long> {
    /**
     * The SQL in createTable and dropTable spells the table name out instead of using this
     * constant, so renaming the table means changing those strings as well.
     */
    public static final String TABLENAME = "OTHER_CARD";

    /**
     * Each Property's first argument is its ordinal, which equals the cursor offset used in
     * readEntity and is one less than the bind index used in bindValues; the last argument is the
     * SQL column name, which queries built from these objects rely on matching createTable.
     */
    public static class Properties {
        /**
         * Only Id passes true as the primary-key flag, and its column is _id rather than an
         * upper-case name, matching the INTEGER PRIMARY KEY column in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * HashId is the one column declared NOT NULL UNIQUE, so a plain insert of a second row
         * with the same hash id fails the unique constraint instead of adding a duplicate row.
         */
        public final static Property HashId = new Property(1, String.class, "hashId", false, "HASH_ID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property CardId = new Property(3, String.class, "cardId", false, "CARD_ID");
        public final static Property Tenant = new Property(4, String.class, "tenant", false, "TENANT");
        public final static Property Region = new Property(5, String.class, "region", false, "REGION");
        /**
         * Version is the only Integer property: bindValues widens it with bindLong and readEntity
         * narrows it back with getInt.
         */
        public final static Property Version = new Property(6, Integer.class, "version", false, "VERSION");
        public final static Property FallbackUrl = new Property(7, String.class, "fallbackUrl", false, "FALLBACK_URL");
        /**
         * ExpiryTime is a Long in an INTEGER column that createTable also indexes, so comparisons
         * on it can use the index.
         */
        public final static Property ExpiryTime = new Property(8, Long.class, "expiryTime", false, "EXPIRY_TIME");
        public final static Property CardType = new Property(9, String.class, "cardType", false, "CARD_TYPE");
        public final static Property CardTitle = new Property(10, String.class, "cardTitle", false, "CARD_TITLE");
        public final static Property CardText = new Property(11, String.class, "cardText", false, "CARD_TEXT");
        public final static Property ImageUrl = new Property(12, String.class, "imageUrl", false, "IMAGE_URL");
        /**
         * Boolean properties such as Cache live in INTEGER columns; bindValues writes 1 for true
         * and 0 for false, and readEntity treats any non-zero value as true, so a stored 2 would
         * also read back as true.
         */
        public final static Property Cache = new Property(13, Boolean.class, "cache", false, "CACHE");
        public final static Property Trackers = new Property(14, String.class, "trackers", false, "TRACKERS");
        public final static Property ShareEventName = new Property(15, String.class, "shareEventName", false, "SHARE_EVENT_NAME");
        public final static Property DynamicClickHeight = new Property(16, String.class, "dynamicClickHeight", false, "DYNAMIC_CLICK_HEIGHT");
        public final static Property ShareImageUrl = new Property(17, String.class, "shareImageUrl", false, "SHARE_IMAGE_URL");
        public final static Property ShareText = new Property(18, String.class, "shareText", false, "SHARE_TEXT");
        public final static Property Campaign = new Property(19, String.class, "campaign", false, "CAMPAIGN");
        public final static Property WebviewLinkHandler = new Property(20, String.class, "webviewLinkHandler", false, "WEBVIEW_LINK_HANDLER");
        public final static Property WebviewConsumeTouches = new Property(21, Boolean.class, "webviewConsumeTouches", false, "WEBVIEW_CONSUME_TOUCHES");
        public final static Property WebviewConsumeVerticalTouches = new Property(22, Boolean.class, "webviewConsumeVerticalTouches", false, "WEBVIEW_CONSUME_VERTICAL_TOUCHES");
        public final static Property WebviewConsumeHorizontalTouches = new Property(23, Boolean.class, "webviewConsumeHorizontalTouches", false, "WEBVIEW_CONSUME_HORIZONTAL_TOUCHES");
        public final static Property IsVideo = new Property(24, Boolean.class, "isVideo", false, "IS_VIDEO");
        public final static Property GifImageUrl = new Property(25, String.class, "gifImageUrl", false, "GIF_IMAGE_URL");
        public final static Property ShareImages = new Property(26, String.class, "shareImages", false, "SHARE_IMAGES");
        public final static Property IsNativeSupported = new Property(27, Boolean.class, "isNativeSupported", false, "IS_NATIVE_SUPPORTED");
        public final static Property MagazineId = new Property(28, String.class, "magazineId", false, "MAGAZINE_ID");
        public final static Property AfterBackgroundImage = new Property(29, String.class, "afterBackgroundImage", false, "AFTER_BACKGROUND_IMAGE");
        public final static Property Audio = new Property(30, String.class, "audio", false, "AUDIO");
        public final static Property BackgroundImage = new Property(31, String.class, "backgroundImage", false, "BACKGROUND_IMAGE");
        public final static Property Duration = new Property(32, String.class, "duration", false, "DURATION");
        public final static Property PlayBtn = new Property(33, String.class, "playBtn", false, "PLAY_BTN");
        public final static Property PlayingBtn = new Property(34, String.class, "playingBtn", false, "PLAYING_BTN");
        public final static Property Feature = new Property(35, String.class, "feature", false, "FEATURE");
        public final static Property Category = new Property(36, String.class, "category", false, "CATEGORY");
        public final static Property IsNative = new Property(37, Boolean.class, "isNative", false, "IS_NATIVE");
        public final static Property EntityId = new Property(38, String.class, "entityId", false, "ENTITY_ID");
        public final static Property TopicId = new Property(39, String.class, "topicId", false, "TOPIC_ID");
        public final static Property EntityText = new Property(40, String.class, "entityText", false, "ENTITY_TEXT");
        public final static Property EntitySubText = new Property(41, String.class, "entitySubText", false, "ENTITY_SUB_TEXT");
        public final static Property EntityColor = new Property(42, String.class, "entityColor", false, "ENTITY_COLOR");
        public final static Property EntitySubColor = new Property(43, String.class, "entitySubColor", false, "ENTITY_SUB_COLOR");
        public final static Property EntityTextColor = new Property(44, String.class, "entityTextColor", false, "ENTITY_TEXT_COLOR");
        public final static Property EntitySubTextColor = new Property(45, String.class, "entitySubTextColor", false, "ENTITY_SUB_TEXT_COLOR");
        public final static Property HeaderImage = new Property(46, String.class, "headerImage", false, "HEADER_IMAGE");
    }


    /**
     * The config and session are handed to the base class; this DAO declares no fields of its own,
     * so all its state is what AbstractDao holds.
     */
    public OtherCardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the same prefix goes into the CREATE TABLE and each of the six
        // CREATE INDEX statements, so calling this on a database that already has the table and
        // indexes leaves them alone instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals: the column at position n is bound
        // at index n+1 and read at offset+n. Declaring _id as INTEGER PRIMARY KEY makes it
        // SQLite's row id, so a NULL _id on insert gets a fresh row id assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"OTHER_CARD\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HASH_ID\" TEXT NOT NULL UNIQUE ," + // 1: hashId
                "\"TYPE\" TEXT," + // 2: type
                "\"CARD_ID\" TEXT," + // 3: cardId
                "\"TENANT\" TEXT," + // 4: tenant
                "\"REGION\" TEXT," + // 5: region
                "\"VERSION\" INTEGER," + // 6: version
                "\"FALLBACK_URL\" TEXT," + // 7: fallbackUrl
                "\"EXPIRY_TIME\" INTEGER," + // 8: expiryTime
                "\"CARD_TYPE\" TEXT," + // 9: cardType
                "\"CARD_TITLE\" TEXT," + // 10: cardTitle
                "\"CARD_TEXT\" TEXT," + // 11: cardText
                "\"IMAGE_URL\" TEXT," + // 12: imageUrl
                "\"CACHE\" INTEGER," + // 13: cache
                "\"TRACKERS\" TEXT," + // 14: trackers
                "\"SHARE_EVENT_NAME\" TEXT," + // 15: shareEventName
                "\"DYNAMIC_CLICK_HEIGHT\" TEXT," + // 16: dynamicClickHeight
                "\"SHARE_IMAGE_URL\" TEXT," + // 17: shareImageUrl
                "\"SHARE_TEXT\" TEXT," + // 18: shareText
                "\"CAMPAIGN\" TEXT," + // 19: campaign
                "\"WEBVIEW_LINK_HANDLER\" TEXT," + // 20: webviewLinkHandler
                "\"WEBVIEW_CONSUME_TOUCHES\" INTEGER," + // 21: webviewConsumeTouches
                "\"WEBVIEW_CONSUME_VERTICAL_TOUCHES\" INTEGER," + // 22: webviewConsumeVerticalTouches
                "\"WEBVIEW_CONSUME_HORIZONTAL_TOUCHES\" INTEGER," + // 23: webviewConsumeHorizontalTouches
                "\"IS_VIDEO\" INTEGER," + // 24: isVideo
                "\"GIF_IMAGE_URL\" TEXT," + // 25: gifImageUrl
                "\"SHARE_IMAGES\" TEXT," + // 26: shareImages
                "\"IS_NATIVE_SUPPORTED\" INTEGER," + // 27: isNativeSupported
                "\"MAGAZINE_ID\" TEXT," + // 28: magazineId
                "\"AFTER_BACKGROUND_IMAGE\" TEXT," + // 29: afterBackgroundImage
                "\"AUDIO\" TEXT," + // 30: audio
                "\"BACKGROUND_IMAGE\" TEXT," + // 31: backgroundImage
                "\"DURATION\" TEXT," + // 32: duration
                "\"PLAY_BTN\" TEXT," + // 33: playBtn
                "\"PLAYING_BTN\" TEXT," + // 34: playingBtn
                "\"FEATURE\" TEXT," + // 35: feature
                "\"CATEGORY\" TEXT," + // 36: category
                "\"IS_NATIVE\" INTEGER," + // 37: isNative
                "\"ENTITY_ID\" TEXT," + // 38: entityId
                "\"TOPIC_ID\" TEXT," + // 39: topicId
                "\"ENTITY_TEXT\" TEXT," + // 40: entityText
                "\"ENTITY_SUB_TEXT\" TEXT," + // 41: entitySubText
                "\"ENTITY_COLOR\" TEXT," + // 42: entityColor
                "\"ENTITY_SUB_COLOR\" TEXT," + // 43: entitySubColor
                "\"ENTITY_TEXT_COLOR\" TEXT," + // 44: entityTextColor
                "\"ENTITY_SUB_TEXT_COLOR\" TEXT," + // 45: entitySubTextColor
                "\"HEADER_IMAGE\" TEXT);"); // 46: headerImage
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_OTHER_CARD_HASH_ID ON \"OTHER_CARD\"" +
                " (\"HASH_ID\");");
        // Like the HASH_ID index before it, this and the following statements each index a single
        // column, so equality lookups on TYPE, CARD_ID, TENANT and REGION and range comparisons on
        // EXPIRY_TIME can use an index.
        db.execSQL("CREATE INDEX " + constraint + "IDX_OTHER_CARD_TYPE ON \"OTHER_CARD\"" +
                " (\"TYPE\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_OTHER_CARD_CARD_ID ON \"OTHER_CARD\"" +
                " (\"CARD_ID\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_OTHER_CARD_TENANT ON \"OTHER_CARD\"" +
                " (\"TENANT\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_OTHER_CARD_REGION ON \"OTHER_CARD\"" +
                " (\"REGION\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_OTHER_CARD_EXPIRY_TIME ON \"OTHER_CARD\"" +
                " (\"EXPIRY_TIME\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not present raises an error; true turns
        // that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OTHER_CARD\"";
        // SQLite removes a table's indexes together with the table, so no separate DROP INDEX
        // statements are needed to undo createTable.
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement's parameters from the entity: index k carries the value
     * for the column at position k-1 in createTable. The parameter index, not the getter or local
     * variable name, decides which column a value lands in.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OtherCard entity) {
        // Unbound parameters read as NULL, and null fields below are skipped rather than bound, so
        // clearing first is what keeps a value bound for an earlier entity from being written into
        // this row when the statement is used again.
        stmt.clearBindings();
 
        // A null localId leaves parameter 1 unbound, so _id receives NULL and SQLite assigns a new
        // row id, which updateKeyAfterInsert then stores back on the entity.
        Long id = entity.getLocalId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check because HASH_ID is NOT NULL; the entity must carry a hash id
        // before it is saved.
        stmt.bindString(2, entity.getHashId());
 
        // TYPE, like CARD_ID below, is an indexed text column; a null value leaves it NULL.
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(4, cardId);
        }
 
        // The value from getTitle is bound at index 5, which is the TENANT column; the local
        // variable names in this method follow the column names, not the getters, and
        // getDescription likewise fills index 6, REGION.
        String tenant = entity.getTitle();
        if (tenant != null) {
            stmt.bindString(5, tenant);
        }
 
        String region = entity.getDescription();
        if (region != null) {
            stmt.bindString(6, region);
        }
 
        // The Integer is widened to long for binding; a null version leaves VERSION as NULL.
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(7, version);
        }
 
        // getTag supplies index 8, the FALLBACK_URL column.
        String fallbackUrl = entity.getTag();
        if (fallbackUrl != null) {
            stmt.bindString(8, fallbackUrl);
        }
 
        // getTime supplies index 9, the indexed EXPIRY_TIME column.
        Long expiryTime = entity.getTime();
        if (expiryTime != null) {
            stmt.bindLong(9, expiryTime);
        }
 
        String cardType = entity.getCardType();
        if (cardType != null) {
            stmt.bindString(10, cardType);
        }
 
        // getLayout and getHeader fill indices 11 and 12, the CARD_TITLE and CARD_TEXT columns.
        String cardTitle = entity.getLayout();
        if (cardTitle != null) {
            stmt.bindString(11, cardTitle);
        }
 
        String cardText = entity.getHeader();
        if (cardText != null) {
            stmt.bindString(12, cardText);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(13, imageUrl);
        }
 
        // Booleans become 1L or 0L: getDismissible returning false stores 0 in CACHE, while null
        // leaves the column NULL so readEntity can tell an unset value from false.
        Boolean cache = entity.getDismissible();
        if (cache != null) {
            stmt.bindLong(14, cache ? 1L: 0L);
        }
 
        String trackers = entity.getTrackers();
        if (trackers != null) {
            stmt.bindString(15, trackers);
        }
 
        // getCtaLabel, getCtaUrl, getCtaText and getCtaAction fill indices 16 to 19, which are the
        // SHARE_EVENT_NAME, DYNAMIC_CLICK_HEIGHT, SHARE_IMAGE_URL and SHARE_TEXT columns.
        String shareEventName = entity.getCtaLabel();
        if (shareEventName != null) {
            stmt.bindString(16, shareEventName);
        }
 
        String dynamicClickHeight = entity.getCtaUrl();
        if (dynamicClickHeight != null) {
            stmt.bindString(17, dynamicClickHeight);
        }
 
        String shareImageUrl = entity.getCtaText();
        if (shareImageUrl != null) {
            stmt.bindString(18, shareImageUrl);
        }
 
        String shareText = entity.getCtaAction();
        if (shareText != null) {
            stmt.bindString(19, shareText);
        }
 
        // getFooterLabel and getLink fill indices 20 and 21, the CAMPAIGN and WEBVIEW_LINK_HANDLER
        // columns.
        String campaign = entity.getFooterLabel();
        if (campaign != null) {
            stmt.bindString(20, campaign);
        }
 
        String webviewLinkHandler = entity.getLink();
        if (webviewLinkHandler != null) {
            stmt.bindString(21, webviewLinkHandler);
        }
 
        // getPinned, getHidden, getEnabled and getSeen fill indices 22 to 25 in that order, the
        // three WEBVIEW_CONSUME columns and IS_VIDEO, each as 1 or 0.
        Boolean webviewConsumeTouches = entity.getPinned();
        if (webviewConsumeTouches != null) {
            stmt.bindLong(22, webviewConsumeTouches ? 1L: 0L);
        }
 
        Boolean webviewConsumeVerticalTouches = entity.getHidden();
        if (webviewConsumeVerticalTouches != null) {
            stmt.bindLong(23, webviewConsumeVerticalTouches ? 1L: 0L);
        }
 
        Boolean webviewConsumeHorizontalTouches = entity.getEnabled();
        if (webviewConsumeHorizontalTouches != null) {
            stmt.bindLong(24, webviewConsumeHorizontalTouches ? 1L: 0L);
        }
 
        Boolean isVideo = entity.getSeen();
        if (isVideo != null) {
            stmt.bindLong(25, isVideo ? 1L: 0L);
        }
 
        String gifImageUrl = entity.getGifImageUrl();
        if (gifImageUrl != null) {
            stmt.bindString(26, gifImageUrl);
        }
 
        String shareImages = entity.getShareImages();
        if (shareImages != null) {
            stmt.bindString(27, shareImages);
        }
 
        // getExpanded supplies index 28, the IS_NATIVE_SUPPORTED column.
        Boolean isNativeSupported = entity.getExpanded();
        if (isNativeSupported != null) {
            stmt.bindLong(28, isNativeSupported ? 1L: 0L);
        }
 
        // getExtra supplies index 29, the MAGAZINE_ID column.
        String magazineId = entity.getExtra();
        if (magazineId != null) {
            stmt.bindString(29, magazineId);
        }
 
        // getBodyText, getFooterText, getFooterUrl, getDetailText, getDetailUrl and
        // getDetailAction fill indices 30 to 35, which are AFTER_BACKGROUND_IMAGE, AUDIO,
        // BACKGROUND_IMAGE, DURATION, PLAY_BTN and PLAYING_BTN.
        String afterBackgroundImage = entity.getBodyText();
        if (afterBackgroundImage != null) {
            stmt.bindString(30, afterBackgroundImage);
        }
 
        String audio = entity.getFooterText();
        if (audio != null) {
            stmt.bindString(31, audio);
        }
 
        String backgroundImage = entity.getFooterUrl();
        if (backgroundImage != null) {
            stmt.bindString(32, backgroundImage);
        }
 
        String duration = entity.getDetailText();
        if (duration != null) {
            stmt.bindString(33, duration);
        }
 
        String playBtn = entity.getDetailUrl();
        if (playBtn != null) {
            stmt.bindString(34, playBtn);
        }
 
        String playingBtn = entity.getDetailAction();
        if (playingBtn != null) {
            stmt.bindString(35, playingBtn);
        }
 
        String feature = entity.getFeature();
        if (feature != null) {
            stmt.bindString(36, feature);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(37, category);
        }
 
        // getSponsored supplies index 38, the IS_NATIVE column, and getBannerText below supplies
        // index 39, ENTITY_ID.
        Boolean isNative = entity.getSponsored();
        if (isNative != null) {
            stmt.bindLong(38, isNative ? 1L: 0L);
        }
 
        String entityId = entity.getBannerText();
        if (entityId != null) {
            stmt.bindString(39, entityId);
        }
 
        String topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindString(40, topicId);
        }
 
        // getBadge, getBadgeColor, getActionLabel, getActionPayload, getActionExtra, getActionMeta
        // and getActionFooter fill indices 41 to 47, the columns ENTITY_TEXT through HEADER_IMAGE
        // in createTable order.
        String entityText = entity.getBadge();
        if (entityText != null) {
            stmt.bindString(41, entityText);
        }
 
        String entitySubText = entity.getBadgeColor();
        if (entitySubText != null) {
            stmt.bindString(42, entitySubText);
        }
 
        String entityColor = entity.getActionLabel();
        if (entityColor != null) {
            stmt.bindString(43, entityColor);
        }
 
        String entitySubColor = entity.getActionPayload();
        if (entitySubColor != null) {
            stmt.bindString(44, entitySubColor);
        }
 
        String entityTextColor = entity.getActionExtra();
        if (entityTextColor != null) {
            stmt.bindString(45, entityTextColor);
        }
 
        String entitySubTextColor = entity.getActionMeta();
        if (entitySubTextColor != null) {
            stmt.bindString(46, entitySubTextColor);
        }
 
        // Index 47 is the last parameter and matches HEADER_IMAGE, the 47th column; a new column
        // would need index 48 here and in the other bindValues, plus offset+47 in both readEntity
        // methods.
        String headerImage = entity.getActionFooter();
        if (headerImage != null) {
            stmt.bindString(47, headerImage);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but on Android's SQLiteStatement directly;
     * the two bodies must stay identical, index for index, so an entity is stored the same way
     * whichever overload binds it.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OtherCard entity) {
        // Cleared for the same reason as in the other overload: fields skipped as null must end up
        // NULL, not keep an earlier binding.
        stmt.clearBindings();
 
        Long id = entity.getLocalId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's SQLiteStatement.bindString rejects a null value with IllegalArgumentException,
        // so an entity without a hash id fails here before reaching the NOT NULL constraint.
        stmt.bindString(2, entity.getHashId());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(4, cardId);
        }
 
        String tenant = entity.getTitle();
        if (tenant != null) {
            stmt.bindString(5, tenant);
        }
 
        String region = entity.getDescription();
        if (region != null) {
            stmt.bindString(6, region);
        }
 
        // Version is widened to long exactly as in the other overload; a mismatch in either index
        // or type between the two would store different data depending on the path taken.
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(7, version);
        }
 
        String fallbackUrl = entity.getTag();
        if (fallbackUrl != null) {
            stmt.bindString(8, fallbackUrl);
        }
 
        Long expiryTime = entity.getTime();
        if (expiryTime != null) {
            stmt.bindLong(9, expiryTime);
        }
 
        String cardType = entity.getCardType();
        if (cardType != null) {
            stmt.bindString(10, cardType);
        }
 
        String cardTitle = entity.getLayout();
        if (cardTitle != null) {
            stmt.bindString(11, cardTitle);
        }
 
        String cardText = entity.getHeader();
        if (cardText != null) {
            stmt.bindString(12, cardText);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(13, imageUrl);
        }
 
        // As above, true binds 1L and false 0L into CACHE; null leaves parameter 14 unbound and
        // the column NULL.
        Boolean cache = entity.getDismissible();
        if (cache != null) {
            stmt.bindLong(14, cache ? 1L: 0L);
        }
 
        String trackers = entity.getTrackers();
        if (trackers != null) {
            stmt.bindString(15, trackers);
        }
 
        String shareEventName = entity.getCtaLabel();
        if (shareEventName != null) {
            stmt.bindString(16, shareEventName);
        }
 
        String dynamicClickHeight = entity.getCtaUrl();
        if (dynamicClickHeight != null) {
            stmt.bindString(17, dynamicClickHeight);
        }
 
        String shareImageUrl = entity.getCtaText();
        if (shareImageUrl != null) {
            stmt.bindString(18, shareImageUrl);
        }
 
        String shareText = entity.getCtaAction();
        if (shareText != null) {
            stmt.bindString(19, shareText);
        }
 
        String campaign = entity.getFooterLabel();
        if (campaign != null) {
            stmt.bindString(20, campaign);
        }
 
        String webviewLinkHandler = entity.getLink();
        if (webviewLinkHandler != null) {
            stmt.bindString(21, webviewLinkHandler);
        }
 
        // getPinned through getSeen again fill indices 22 to 25, keeping the same order as the
        // DatabaseStatement overload.
        Boolean webviewConsumeTouches = entity.getPinned();
        if (webviewConsumeTouches != null) {
            stmt.bindLong(22, webviewConsumeTouches ? 1L: 0L);
        }
 
        Boolean webviewConsumeVerticalTouches = entity.getHidden();
        if (webviewConsumeVerticalTouches != null) {
            stmt.bindLong(23, webviewConsumeVerticalTouches ? 1L: 0L);
        }
 
        Boolean webviewConsumeHorizontalTouches = entity.getEnabled();
        if (webviewConsumeHorizontalTouches != null) {
            stmt.bindLong(24, webviewConsumeHorizontalTouches ? 1L: 0L);
        }
 
        Boolean isVideo = entity.getSeen();
        if (isVideo != null) {
            stmt.bindLong(25, isVideo ? 1L: 0L);
        }
 
        String gifImageUrl = entity.getGifImageUrl();
        if (gifImageUrl != null) {
            stmt.bindString(26, gifImageUrl);
        }
 
        String shareImages = entity.getShareImages();
        if (shareImages != null) {
            stmt.bindString(27, shareImages);
        }
 
        Boolean isNativeSupported = entity.getExpanded();
        if (isNativeSupported != null) {
            stmt.bindLong(28, isNativeSupported ? 1L: 0L);
        }
 
        String magazineId = entity.getExtra();
        if (magazineId != null) {
            stmt.bindString(29, magazineId);
        }
 
        String afterBackgroundImage = entity.getBodyText();
        if (afterBackgroundImage != null) {
            stmt.bindString(30, afterBackgroundImage);
        }
 
        String audio = entity.getFooterText();
        if (audio != null) {
            stmt.bindString(31, audio);
        }
 
        String backgroundImage = entity.getFooterUrl();
        if (backgroundImage != null) {
            stmt.bindString(32, backgroundImage);
        }
 
        String duration = entity.getDetailText();
        if (duration != null) {
            stmt.bindString(33, duration);
        }
 
        String playBtn = entity.getDetailUrl();
        if (playBtn != null) {
            stmt.bindString(34, playBtn);
        }
 
        String playingBtn = entity.getDetailAction();
        if (playingBtn != null) {
            stmt.bindString(35, playingBtn);
        }
 
        String feature = entity.getFeature();
        if (feature != null) {
            stmt.bindString(36, feature);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(37, category);
        }
 
        Boolean isNative = entity.getSponsored();
        if (isNative != null) {
            stmt.bindLong(38, isNative ? 1L: 0L);
        }
 
        String entityId = entity.getBannerText();
        if (entityId != null) {
            stmt.bindString(39, entityId);
        }
 
        String topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindString(40, topicId);
        }
 
        String entityText = entity.getBadge();
        if (entityText != null) {
            stmt.bindString(41, entityText);
        }
 
        String entitySubText = entity.getBadgeColor();
        if (entitySubText != null) {
            stmt.bindString(42, entitySubText);
        }
 
        String entityColor = entity.getActionLabel();
        if (entityColor != null) {
            stmt.bindString(43, entityColor);
        }
 
        String entitySubColor = entity.getActionPayload();
        if (entitySubColor != null) {
            stmt.bindString(44, entitySubColor);
        }
 
        String entityTextColor = entity.getActionExtra();
        if (entityTextColor != null) {
            stmt.bindString(45, entityTextColor);
        }
 
        String entitySubTextColor = entity.getActionMeta();
        if (entitySubTextColor != null) {
            stmt.bindString(46, entitySubTextColor);
        }
 
        // Index 47 again closes the list, pairing with offset+46 in both readEntity methods.
        String headerImage = entity.getActionFooter();
        if (headerImage != null) {
            stmt.bindString(47, headerImage);
        }
    }

    /**
     * Returns the key stored in the column at the given offset; isNull is checked first so a NULL
     * _id gives a null key instead of depending on what getLong returns for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the row whose first entity column is at offset; offset is non-zero
     * when this table's columns follow other columns in the cursor, so with offset 10, _id is read
     * from column 10 and HEADER_IMAGE from column 56.
     */
    @Override
    public OtherCard readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order 0 through 46; each nullable column is checked with
        // isNull first so NULL becomes null rather than a default, and booleans are rebuilt as
        // getShort != 0. hashId at offset+1 is read without a check because its column is NOT
        // NULL.
        OtherCard entity = new OtherCard(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // hashId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cardId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tenant
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // region
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // version
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fallbackUrl
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // expiryTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cardType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cardTitle
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cardText
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // imageUrl
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // cache
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // trackers
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // shareEventName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // dynamicClickHeight
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // shareImageUrl
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // shareText
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // campaign
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // webviewLinkHandler
            cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0, // webviewConsumeTouches
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // webviewConsumeVerticalTouches
            cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0, // webviewConsumeHorizontalTouches
            cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0, // isVideo
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // gifImageUrl
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // shareImages
            cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0, // isNativeSupported
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // magazineId
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // afterBackgroundImage
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // audio
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // backgroundImage
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // duration
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // playBtn
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // playingBtn
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // feature
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // category
            cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0, // isNative
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // entityId
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // topicId
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // entityText
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // entitySubText
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // entityColor
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // entitySubColor
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // entityTextColor
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // entitySubTextColor
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46) // headerImage
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at offset, so an instance already
     * held elsewhere can be refreshed in place; the offsets mirror the constructor call above.
     */
    @Override
    public void readEntity(Cursor cursor, OtherCard entity, int offset) {
        // Setting localId from the row keeps the entity's key in step with the row it was loaded
        // from; a NULL _id clears it to null.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // HASH_ID is read without an isNull check because the column is declared NOT NULL.
        entity.setHashId(cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCardId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Column offset+4 (TENANT) is written through setTitle, the counterpart of getTitle used
        // for the same column in bindValues, so a save followed by this refresh returns each value
        // to the field it came from.
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVersion(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setTag(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // setTime receives EXPIRY_TIME as a Long, or null when the column is NULL.
        entity.setTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setCardType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLayout(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHeader(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setImageUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Any non-zero stored value reads as true: 1 gives true, 0 gives false and NULL gives
        // null, the reverse of the 1L and 0L written by bindValues.
        entity.setDismissible(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setTrackers(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCtaLabel(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCtaUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCtaText(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCtaAction(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFooterLabel(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLink(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPinned(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
        entity.setHidden(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setEnabled(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0);
        entity.setSeen(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
        entity.setGifImageUrl(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setShareImages(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setExpanded(cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0);
        entity.setExtra(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setBodyText(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setFooterText(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setFooterUrl(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setDetailText(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setDetailUrl(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setDetailAction(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setFeature(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setCategory(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setSponsored(cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0);
        entity.setBannerText(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setTopicId(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setBadge(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setBadgeColor(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setActionLabel(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setActionPayload(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setActionExtra(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setActionMeta(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        // offset+46 is the last column read, pairing with bind index 47 for HEADER_IMAGE.
        entity.setActionFooter(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
     }
    
    /**
     * Called after an insert with the row id the database returned; because _id is INTEGER PRIMARY
     * KEY that row id is the _id value, so it is stored as localId and also returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(OtherCard entity, long rowId) {
        entity.setLocalId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OtherCard entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OtherCard entity) {
        // Unlike getKey this dereferences the entity directly, so it must not be passed null; it
        // reports true once localId is set, whether by the caller, by readEntity or by
        // updateKeyAfterInsert.
        return entity.getLocalId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
