/*
 * Maps Metadata entities to and from the METADATA SQLite table for greenDAO. createTable and
 * dropTable manage the schema and its four indexes, and the Properties constants describe each
 * column for query building. On writes, bindValues puts an entity's field values into a prepared
 * statement at 1-based positions. After an insert, updateKeyAfterInsert copies the generated row
 * id back into the entity. On reads, readEntity builds a new entity, or refreshes an existing one,
 * from a cursor row starting at a given column offset. One column order is shared by the CREATE
 * TABLE text, the Property ordinals, the bind positions, the cursor offsets and the constructor
 * arguments, and all of them must stay in step.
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
 * DAO for table "METADATA".
*/
public class MetadataDao extends AbstractDao<Metadata, Long> {

    /**
     * Same name as the quoted table in createTable, dropTable and every index statement. Those
     * strings spell the name out instead of reading this constant, so a rename has to change all
     * of them together.
     */
    public static final String TABLENAME = "METADATA";

    /**
     * Properties of entity Metadata.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the column's position in createTable and its offset in
         * readEntity, and it is one less than its bind index in bindValues. Id is the only
         * Property with the primary-key flag set, and its column is _id rather than an upper-case
         * name. For example, Id has ordinal 0, so it is read at offset + 0 and bound at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * HashId has an index of its own and is also the first of the five columns in the unique
         * composite index. bindValues fills it from getTitle, and readEntity writes it back
         * through setTitle.
         */
        public final static Property HashId = new Property(1, String.class, "hashId", false, "HASH_ID");
        /**
         * Category is an Integer stored as INTEGER, written with bindLong and read with getInt,
         * and it is the second column of the unique index. The entity's String accessor pair
         * getCategory/setCategory feeds FOOTER_FOLLOW_ID at ordinal 35, not this column, which is
         * filled from getPriority.
         */
        public final static Property Category = new Property(2, Integer.class, "category", false, "CATEGORY");
        /**
         * Topic and Type (ordinals 3 and 4) are the third and fourth columns of the unique index.
         * Their values come from getAuthor and getCoverUrl.
         */
        public final static Property Topic = new Property(3, String.class, "topic", false, "TOPIC");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        /**
         * Rank and Version are Integer columns filled from getScore and getLevel. A NULL in either
         * one reads back as a null Integer, not 0.
         */
        public final static Property Rank = new Property(5, Integer.class, "rank", false, "RANK");
        public final static Property Version = new Property(6, Integer.class, "version", false, "VERSION");
        /**
         * First of the Boolean properties. Like the others, it lives in an INTEGER column as 1 or
         * 0, and a NULL column reads back as a null Boolean rather than false.
         */
        public final static Property ReadOverride = new Property(7, Boolean.class, "readOverride", false, "READ_OVERRIDE");
        /**
         * Tenant has a plain, non-unique index, so many rows may share one value. It is filled
         * from getLanguage.
         */
        public final static Property Tenant = new Property(8, String.class, "tenant", false, "TENANT");
        /**
         * The indexed REGION column is filled from getFilePath. The entity's own getRegion value
         * goes to FOOTER_BODY at ordinal 34 instead.
         */
        public final static Property Region = new Property(9, String.class, "region", false, "REGION");
        /**
         * FixedRank is a Boolean read from getHidden and written back through setHidden.
         */
        public final static Property FixedRank = new Property(10, Boolean.class, "fixedRank", false, "FIXED_RANK");
        public final static Property ImageUrl = new Property(11, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property ShortenedUrl = new Property(12, String.class, "shortenedUrl", false, "SHORTENED_URL");
        /**
         * CreatedAt is one of the Long properties, filled from getSizeBytes. It is written with
         * bindLong and read with getLong, so the whole 64-bit range round-trips without
         * truncation.
         */
        public final static Property CreatedAt = new Property(13, Long.class, "createdAt", false, "CREATED_AT");
        public final static Property ThumbnailImage = new Property(14, String.class, "thumbnailImage", false, "THUMBNAIL_IMAGE");
        public final static Property ThumbnailLink = new Property(15, String.class, "thumbnailLink", false, "THUMBNAIL_LINK");
        public final static Property RawUrl = new Property(16, String.class, "rawUrl", false, "RAW_URL");
        public final static Property TrendingLabel = new Property(17, String.class, "trendingLabel", false, "TRENDING_LABEL");
        public final static Property TrendingLabelLink = new Property(18, String.class, "trendingLabelLink", false, "TRENDING_LABEL_LINK");
        public final static Property BottomHeadline = new Property(19, String.class, "bottomHeadline", false, "BOTTOM_HEADLINE");
        public final static Property BottomText = new Property(20, String.class, "bottomText", false, "BOTTOM_TEXT");
        public final static Property BottomPanelLink = new Property(21, String.class, "bottomPanelLink", false, "BOTTOM_PANEL_LINK");
        public final static Property FooterImageBackground = new Property(22, String.class, "footerImageBackground", false, "FOOTER_IMAGE_BACKGROUND");
        public final static Property FooterImageLargeBackground = new Property(23, String.class, "footerImageLargeBackground", false, "FOOTER_IMAGE_LARGE_BACKGROUND");
        public final static Property FooterDeckId = new Property(24, String.class, "footerDeckId", false, "FOOTER_DECK_ID");
        public final static Property FooterDeckTagLabel = new Property(25, String.class, "footerDeckTagLabel", false, "FOOTER_DECK_TAG_LABEL");
        public final static Property CtaButtonText = new Property(26, String.class, "ctaButtonText", false, "CTA_BUTTON_TEXT");
        public final static Property CtaButtonLink = new Property(27, String.class, "ctaButtonLink", false, "CTA_BUTTON_LINK");
        public final static Property BottomFontColor = new Property(28, String.class, "bottomFontColor", false, "BOTTOM_FONT_COLOR");
        public final static Property AdsVendorTag = new Property(29, String.class, "adsVendorTag", false, "ADS_VENDOR_TAG");
        /**
         * DarkerFonts is the Boolean at ordinal 30, taken from getDownloaded.
         */
        public final static Property DarkerFonts = new Property(30, Boolean.class, "darkerFonts", false, "DARKER_FONTS");
        public final static Property BottomTextColor = new Property(31, String.class, "bottomTextColor", false, "BOTTOM_TEXT_COLOR");
        public final static Property BottomType = new Property(32, String.class, "bottomType", false, "BOTTOM_TYPE");
        public final static Property FooterHeadline = new Property(33, String.class, "footerHeadline", false, "FOOTER_HEADLINE");
        public final static Property FooterBody = new Property(34, String.class, "footerBody", false, "FOOTER_BODY");
        public final static Property FooterFollowId = new Property(35, String.class, "footerFollowId", false, "FOOTER_FOLLOW_ID");
        public final static Property FooterBtnText = new Property(36, String.class, "footerBtnText", false, "FOOTER_BTN_TEXT");
        public final static Property FooterBtnPostText = new Property(37, String.class, "footerBtnPostText", false, "FOOTER_BTN_POST_TEXT");
        public final static Property FooterTagLabel = new Property(38, String.class, "footerTagLabel", false, "FOOTER_TAG_LABEL");
        public final static Property FooterTagId = new Property(39, String.class, "footerTagId", false, "FOOTER_TAG_ID");
        public final static Property FooterTagType = new Property(40, String.class, "footerTagType", false, "FOOTER_TAG_TYPE");
        public final static Property Byline1 = new Property(41, String.class, "byline1", false, "BYLINE1");
        public final static Property Byline2 = new Property(42, String.class, "byline2", false, "BYLINE2");
        /**
         * CtaShowSponsored (ordinal 43, from getLocked) and ShowExactText (ordinal 45, from
         * getArchived) are Booleans separated by the String Trackers column.
         */
        public final static Property CtaShowSponsored = new Property(43, Boolean.class, "ctaShowSponsored", false, "CTA_SHOW_SPONSORED");
        public final static Property Trackers = new Property(44, String.class, "trackers", false, "TRACKERS");
        public final static Property ShowExactText = new Property(45, Boolean.class, "showExactText", false, "SHOW_EXACT_TEXT");
        public final static Property DfpTags = new Property(46, String.class, "dfpTags", false, "DFP_TAGS");
        public final static Property WebviewLinkHandler = new Property(47, String.class, "webviewLinkHandler", false, "WEBVIEW_LINK_HANDLER");
        public final static Property FooterClickActionId = new Property(48, String.class, "footerClickActionId", false, "FOOTER_CLICK_ACTION_ID");
        public final static Property FooterClickActionType = new Property(49, String.class, "footerClickActionType", false, "FOOTER_CLICK_ACTION_TYPE");
        public final static Property RedirectButtonText = new Property(50, String.class, "redirectButtonText", false, "REDIRECT_BUTTON_TEXT");
        public final static Property RedirectButtonSubText = new Property(51, String.class, "redirectButtonSubText", false, "REDIRECT_BUTTON_SUB_TEXT");
        /**
         * FeedId is the last column of the unique index and is filled from getCachedName. When it
         * is null, the index does not stop rows that repeat the other four key columns.
         */
        public final static Property FeedId = new Property(52, String.class, "feedId", false, "FEED_ID");
        /**
         * BucketId is an Integer read from getOpenCount. LikeCount at ordinal 56, from
         * getViewCount, is the only Integer column after it.
         */
        public final static Property BucketId = new Property(53, Integer.class, "bucketId", false, "BUCKET_ID");
        /**
         * LikeDetails and BookmarkDetails are Long columns filled from getModifiedTime and
         * getAccessTime.
         */
        public final static Property LikeDetails = new Property(54, Long.class, "likeDetails", false, "LIKE_DETAILS");
        public final static Property BookmarkDetails = new Property(55, Long.class, "bookmarkDetails", false, "BOOKMARK_DETAILS");
        public final static Property LikeCount = new Property(56, Integer.class, "likeCount", false, "LIKE_COUNT");
        public final static Property GifImageUrl = new Property(57, String.class, "gifImageUrl", false, "GIF_IMAGE_URL");
        /**
         * Ordinals 58 to 61 are four Boolean columns in a row, taken from getSyncPending,
         * getDeleted, getExpired and getVisible.
         */
        public final static Property ShowInshortsBrandName = new Property(58, Boolean.class, "showInshortsBrandName", false, "SHOW_INSHORTS_BRAND_NAME");
        public final static Property IsFullStoryEnabled = new Property(59, Boolean.class, "isFullStoryEnabled", false, "IS_FULL_STORY_ENABLED");
        public final static Property ShowFollowButton = new Property(60, Boolean.class, "showFollowButton", false, "SHOW_FOLLOW_BUTTON");
        public final static Property ShowCapsuleImage = new Property(61, Boolean.class, "showCapsuleImage", false, "SHOW_CAPSULE_IMAGE");
        public final static Property FooterLogo = new Property(62, String.class, "footerLogo", false, "FOOTER_LOGO");
        public final static Property FooterBtnColor = new Property(63, String.class, "footerBtnColor", false, "FOOTER_BTN_COLOR");
        public final static Property FooterBtnBgColor = new Property(64, String.class, "footerBtnBgColor", false, "FOOTER_BTN_BG_COLOR");
        public final static Property FooterVideoBannerCtaBgColor = new Property(65, String.class, "footerVideoBannerCtaBgColor", false, "FOOTER_VIDEO_BANNER_CTA_BG_COLOR");
        public final static Property FooterVideoBannerCtaTextColor = new Property(66, String.class, "footerVideoBannerCtaTextColor", false, "FOOTER_VIDEO_BANNER_CTA_TEXT_COLOR");
        public final static Property FooterCampaign = new Property(67, String.class, "footerCampaign", false, "FOOTER_CAMPAIGN");
        public final static Property CubeAdImageUrls = new Property(68, String.class, "cubeAdImageUrls", false, "CUBE_AD_IMAGE_URLS");
        public final static Property CubeAdClickUrls = new Property(69, String.class, "cubeAdClickUrls", false, "CUBE_AD_CLICK_URLS");
        /**
         * The last Boolean property, filled from getPrintable. The columns after it are all
         * Strings.
         */
        public final static Property CubeAdEnableUserSwipe = new Property(70, Boolean.class, "cubeAdEnableUserSwipe", false, "CUBE_AD_ENABLE_USER_SWIPE");
        public final static Property Actions = new Property(71, String.class, "actions", false, "ACTIONS");
        public final static Property BottomBarProgress = new Property(72, String.class, "bottomBarProgress", false, "BOTTOM_BAR_PROGRESS");
        public final static Property Byline = new Property(73, String.class, "byline", false, "BYLINE");
        /**
         * Last Property. Its ordinal is 74, so the table has 75 columns and bindValues uses
         * indexes 1 to 75. A new column would take ordinal 75 and must be added at the same
         * position in createTable, in both bindValues overloads, in both readEntity methods and in
         * the constructor call.
         */
        public final static Property FooterEntityUrl = new Property(74, String.class, "footerEntityUrl", false, "FOOTER_ENTITY_URL");
    }


    /**
     * All per-DAO state lives in AbstractDao. This class declares no instance fields, so its
     * overrides work only on their arguments.
     */
    public MetadataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the same "IF NOT EXISTS " prefix goes before the table name and
        // before each of the four index names, so running createTable on a database that already
        // has the schema does nothing. With false, a second call fails at the CREATE TABLE
        // statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column has NOT NULL or a default, so any parameter left unbound is stored as NULL.
        // _id is INTEGER PRIMARY KEY, which in SQLite makes it the rowid. Inserting without an id
        // lets SQLite pick one, and that value comes back as the rowId given to
        // updateKeyAfterInsert. Boolean fields get INTEGER columns because SQLite has no boolean
        // type.
        db.execSQL("CREATE TABLE " + constraint + "\"METADATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HASH_ID\" TEXT," + // 1: hashId
                "\"CATEGORY\" INTEGER," + // 2: category
                "\"TOPIC\" TEXT," + // 3: topic
                "\"TYPE\" TEXT," + // 4: type
                "\"RANK\" INTEGER," + // 5: rank
                "\"VERSION\" INTEGER," + // 6: version
                "\"READ_OVERRIDE\" INTEGER," + // 7: readOverride
                "\"TENANT\" TEXT," + // 8: tenant
                "\"REGION\" TEXT," + // 9: region
                "\"FIXED_RANK\" INTEGER," + // 10: fixedRank
                "\"IMAGE_URL\" TEXT," + // 11: imageUrl
                "\"SHORTENED_URL\" TEXT," + // 12: shortenedUrl
                "\"CREATED_AT\" INTEGER," + // 13: createdAt
                "\"THUMBNAIL_IMAGE\" TEXT," + // 14: thumbnailImage
                "\"THUMBNAIL_LINK\" TEXT," + // 15: thumbnailLink
                "\"RAW_URL\" TEXT," + // 16: rawUrl
                "\"TRENDING_LABEL\" TEXT," + // 17: trendingLabel
                "\"TRENDING_LABEL_LINK\" TEXT," + // 18: trendingLabelLink
                "\"BOTTOM_HEADLINE\" TEXT," + // 19: bottomHeadline
                "\"BOTTOM_TEXT\" TEXT," + // 20: bottomText
                "\"BOTTOM_PANEL_LINK\" TEXT," + // 21: bottomPanelLink
                "\"FOOTER_IMAGE_BACKGROUND\" TEXT," + // 22: footerImageBackground
                "\"FOOTER_IMAGE_LARGE_BACKGROUND\" TEXT," + // 23: footerImageLargeBackground
                "\"FOOTER_DECK_ID\" TEXT," + // 24: footerDeckId
                "\"FOOTER_DECK_TAG_LABEL\" TEXT," + // 25: footerDeckTagLabel
                "\"CTA_BUTTON_TEXT\" TEXT," + // 26: ctaButtonText
                "\"CTA_BUTTON_LINK\" TEXT," + // 27: ctaButtonLink
                "\"BOTTOM_FONT_COLOR\" TEXT," + // 28: bottomFontColor
                "\"ADS_VENDOR_TAG\" TEXT," + // 29: adsVendorTag
                "\"DARKER_FONTS\" INTEGER," + // 30: darkerFonts
                "\"BOTTOM_TEXT_COLOR\" TEXT," + // 31: bottomTextColor
                "\"BOTTOM_TYPE\" TEXT," + // 32: bottomType
                "\"FOOTER_HEADLINE\" TEXT," + // 33: footerHeadline
                "\"FOOTER_BODY\" TEXT," + // 34: footerBody
                "\"FOOTER_FOLLOW_ID\" TEXT," + // 35: footerFollowId
                "\"FOOTER_BTN_TEXT\" TEXT," + // 36: footerBtnText
                "\"FOOTER_BTN_POST_TEXT\" TEXT," + // 37: footerBtnPostText
                "\"FOOTER_TAG_LABEL\" TEXT," + // 38: footerTagLabel
                "\"FOOTER_TAG_ID\" TEXT," + // 39: footerTagId
                "\"FOOTER_TAG_TYPE\" TEXT," + // 40: footerTagType
                "\"BYLINE1\" TEXT," + // 41: byline1
                "\"BYLINE2\" TEXT," + // 42: byline2
                "\"CTA_SHOW_SPONSORED\" INTEGER," + // 43: ctaShowSponsored
                "\"TRACKERS\" TEXT," + // 44: trackers
                "\"SHOW_EXACT_TEXT\" INTEGER," + // 45: showExactText
                "\"DFP_TAGS\" TEXT," + // 46: dfpTags
                "\"WEBVIEW_LINK_HANDLER\" TEXT," + // 47: webviewLinkHandler
                "\"FOOTER_CLICK_ACTION_ID\" TEXT," + // 48: footerClickActionId
                "\"FOOTER_CLICK_ACTION_TYPE\" TEXT," + // 49: footerClickActionType
                "\"REDIRECT_BUTTON_TEXT\" TEXT," + // 50: redirectButtonText
                "\"REDIRECT_BUTTON_SUB_TEXT\" TEXT," + // 51: redirectButtonSubText
                "\"FEED_ID\" TEXT," + // 52: feedId
                "\"BUCKET_ID\" INTEGER," + // 53: bucketId
                "\"LIKE_DETAILS\" INTEGER," + // 54: likeDetails
                "\"BOOKMARK_DETAILS\" INTEGER," + // 55: bookmarkDetails
                "\"LIKE_COUNT\" INTEGER," + // 56: likeCount
                "\"GIF_IMAGE_URL\" TEXT," + // 57: gifImageUrl
                "\"SHOW_INSHORTS_BRAND_NAME\" INTEGER," + // 58: show brand name
                "\"IS_FULL_STORY_ENABLED\" INTEGER," + // 59: isFullStoryEnabled
                "\"SHOW_FOLLOW_BUTTON\" INTEGER," + // 60: showFollowButton
                "\"SHOW_CAPSULE_IMAGE\" INTEGER," + // 61: showCapsuleImage
                "\"FOOTER_LOGO\" TEXT," + // 62: footerLogo
                "\"FOOTER_BTN_COLOR\" TEXT," + // 63: footerBtnColor
                "\"FOOTER_BTN_BG_COLOR\" TEXT," + // 64: footerBtnBgColor
                "\"FOOTER_VIDEO_BANNER_CTA_BG_COLOR\" TEXT," + // 65: footerVideoBannerCtaBgColor
                "\"FOOTER_VIDEO_BANNER_CTA_TEXT_COLOR\" TEXT," + // 66: footerVideoBannerCtaTextColor
                "\"FOOTER_CAMPAIGN\" TEXT," + // 67: footerCampaign
                "\"CUBE_AD_IMAGE_URLS\" TEXT," + // 68: cubeAdImageUrls
                "\"CUBE_AD_CLICK_URLS\" TEXT," + // 69: cubeAdClickUrls
                "\"CUBE_AD_ENABLE_USER_SWIPE\" INTEGER," + // 70: cubeAdEnableUserSwipe
                "\"ACTIONS\" TEXT," + // 71: actions
                "\"BOTTOM_BAR_PROGRESS\" TEXT," + // 72: bottomBarProgress
                "\"BYLINE\" TEXT," + // 73: byline
                "\"FOOTER_ENTITY_URL\" TEXT);"); // 74: footerEntityUrl
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_METADATA_HASH_ID ON \"METADATA\"" +
                " (\"HASH_ID\");");
        // Like the HASH_ID index before it, the TENANT index is not unique and only speeds up
        // lookups and filters on that column.
        db.execSQL("CREATE INDEX " + constraint + "IDX_METADATA_TENANT ON \"METADATA\"" +
                " (\"TENANT\");");
        // These index statements must come after CREATE TABLE, because each one names METADATA and
        // would fail if the table did not exist yet.
        db.execSQL("CREATE INDEX " + constraint + "IDX_METADATA_REGION ON \"METADATA\"" +
                " (\"REGION\");");
        // The unique index rejects a row whose HASH_ID, CATEGORY, TOPIC, TYPE and FEED_ID all
        // equal those of an existing row, so a plain insert of such a row fails with a constraint
        // error. SQLite treats NULLs as distinct here. For example, two rows with hashId "a",
        // category 1, topic "t", type "x" and a null feedId can both be stored.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_METADATA_HASH_ID_CATEGORY_TOPIC_TYPE_FEED_ID " +
                "ON \"METADATA\"" +
                " (\"HASH_ID\",\"CATEGORY\",\"TOPIC\",\"TYPE\",\"FEED_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes its four indexes. With ifExists false,
        // dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"METADATA\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement from an entity. Positions are 1-based: the field for Property
     * ordinal n goes to index n + 1, so HASH_ID (ordinal 1) is index 2 and FOOTER_ENTITY_URL
     * (ordinal 74) is index 75. A null field is skipped rather than bound, and clearBindings
     * leaves that parameter NULL. The local names follow the columns, while the getters are the
     * entity's accessors; this pairing decides which field lands in which column.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Metadata entity) {
        // A prepared statement keeps its bindings between executions. Without this call, a
        // parameter bound for an earlier entity would still hold its old value whenever this
        // entity's field is null, and the row would get that stale value instead of NULL.
        stmt.clearBindings();
 
        // A null record id leaves index 1 NULL, so SQLite assigns a fresh rowid on insert. A
        // non-null id is written as given, so an id already in use clashes with the primary key.
        Long id = entity.getRecordId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // HASH_ID at index 2 is the first part of the unique key, and its value comes from
        // getTitle.
        String hashId = entity.getTitle();
        if (hashId != null) {
            stmt.bindString(2, hashId);
        }
 
        // bindLong widens the Integer from getPriority to long. readEntity reads it back with
        // getInt, which returns the same value for anything that fitted in an Integer.
        Integer category = entity.getPriority();
        if (category != null) {
            stmt.bindLong(3, category);
        }
 
        // TOPIC (index 4) and TYPE (index 5), filled from getAuthor and getCoverUrl, complete the
        // middle of the unique key.
        String topic = entity.getAuthor();
        if (topic != null) {
            stmt.bindString(4, topic);
        }
 
        String type = entity.getCoverUrl();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        Integer rank = entity.getScore();
        if (rank != null) {
            stmt.bindLong(6, rank);
        }
 
        Integer version = entity.getLevel();
        if (version != null) {
            stmt.bindLong(7, version);
        }
 
        // A Boolean is stored as 1L or 0L. readEntity turns any non-zero stored value back into
        // true, so the values round-trip.
        Boolean readOverride = entity.getFavorite();
        if (readOverride != null) {
            stmt.bindLong(8, readOverride ? 1L: 0L);
        }
 
        // The indexed TENANT column at index 9 takes getLanguage.
        String tenant = entity.getLanguage();
        if (tenant != null) {
            stmt.bindString(9, tenant);
        }
 
        // The indexed REGION column at index 10 takes getFilePath, not getRegion.
        String region = entity.getFilePath();
        if (region != null) {
            stmt.bindString(10, region);
        }
 
        Boolean fixedRank = entity.getHidden();
        if (fixedRank != null) {
            stmt.bindLong(11, fixedRank ? 1L: 0L);
        }
 
        String imageUrl = entity.getGenre();
        if (imageUrl != null) {
            stmt.bindString(12, imageUrl);
        }
 
        String shortenedUrl = entity.getSeries();
        if (shortenedUrl != null) {
            stmt.bindString(13, shortenedUrl);
        }
 
        // getSizeBytes is a Long, bound as is at index 14 with no narrowing.
        Long createdAt = entity.getSizeBytes();
        if (createdAt != null) {
            stmt.bindLong(14, createdAt);
        }
 
        String thumbnailImage = entity.getPublisher();
        if (thumbnailImage != null) {
            stmt.bindString(15, thumbnailImage);
        }
 
        String thumbnailLink = entity.getIsbn();
        if (thumbnailLink != null) {
            stmt.bindString(16, thumbnailLink);
        }
 
        String rawUrl = entity.getFormat();
        if (rawUrl != null) {
            stmt.bindString(17, rawUrl);
        }
 
        String trendingLabel = entity.getSubtitle();
        if (trendingLabel != null) {
            stmt.bindString(18, trendingLabel);
        }
 
        String trendingLabelLink = entity.getSummary();
        if (trendingLabelLink != null) {
            stmt.bindString(19, trendingLabelLink);
        }
 
        // Indexes 20 to 30 are String columns filled from getThumbnailUrl through
        // getCoverImagePath, each skipped when null.
        String bottomHeadline = entity.getThumbnailUrl();
        if (bottomHeadline != null) {
            stmt.bindString(20, bottomHeadline);
        }
 
        String bottomText = entity.getSourceUrl();
        if (bottomText != null) {
            stmt.bindString(21, bottomText);
        }
 
        String bottomPanelLink = entity.getMimeType();
        if (bottomPanelLink != null) {
            stmt.bindString(22, bottomPanelLink);
        }
 
        String footerImageBackground = entity.getChecksum();
        if (footerImageBackground != null) {
            stmt.bindString(23, footerImageBackground);
        }
 
        String footerImageLargeBackground = entity.getCopyright();
        if (footerImageLargeBackground != null) {
            stmt.bindString(24, footerImageLargeBackground);
        }
 
        String footerDeckId = entity.getDescription();
        if (footerDeckId != null) {
            stmt.bindString(25, footerDeckId);
        }
 
        String footerDeckTagLabel = entity.getKeywords();
        if (footerDeckTagLabel != null) {
            stmt.bindString(26, footerDeckTagLabel);
        }
 
        String ctaButtonText = entity.getEditor();
        if (ctaButtonText != null) {
            stmt.bindString(27, ctaButtonText);
        }
 
        String ctaButtonLink = entity.getTranslator();
        if (ctaButtonLink != null) {
            stmt.bindString(28, ctaButtonLink);
        }
 
        String bottomFontColor = entity.getIllustrator();
        if (bottomFontColor != null) {
            stmt.bindString(29, bottomFontColor);
        }
 
        String adsVendorTag = entity.getCoverImagePath();
        if (adsVendorTag != null) {
            stmt.bindString(30, adsVendorTag);
        }
 
        // DARKER_FONTS at index 31 is the third Boolean column, taken from getDownloaded.
        Boolean darkerFonts = entity.getDownloaded();
        if (darkerFonts != null) {
            stmt.bindLong(31, darkerFonts ? 1L: 0L);
        }
 
        String bottomTextColor = entity.getChapter();
        if (bottomTextColor != null) {
            stmt.bindString(32, bottomTextColor);
        }
 
        String bottomType = entity.getVolume();
        if (bottomType != null) {
            stmt.bindString(33, bottomType);
        }
 
        String footerHeadline = entity.getEdition();
        if (footerHeadline != null) {
            stmt.bindString(34, footerHeadline);
        }
 
        // The entity's getRegion value goes to FOOTER_BODY at index 35. The REGION column takes
        // getFilePath at index 10.
        String footerBody = entity.getRegion();
        if (footerBody != null) {
            stmt.bindString(35, footerBody);
        }
 
        // getCategory returns a String and fills FOOTER_FOLLOW_ID at index 36. The INTEGER
        // CATEGORY column at index 3 comes from getPriority.
        String footerFollowId = entity.getCategory();
        if (footerFollowId != null) {
            stmt.bindString(36, footerFollowId);
        }
 
        String footerBtnText = entity.getTags();
        if (footerBtnText != null) {
            stmt.bindString(37, footerBtnText);
        }
 
        String footerBtnPostText = entity.getLocation();
        if (footerBtnPostText != null) {
            stmt.bindString(38, footerBtnPostText);
        }
 
        String footerTagLabel = entity.getNotes();
        if (footerTagLabel != null) {
            stmt.bindString(39, footerTagLabel);
        }
 
        String footerTagId = entity.getRemarks();
        if (footerTagId != null) {
            stmt.bindString(40, footerTagId);
        }
 
        String footerTagType = entity.getOrigin();
        if (footerTagType != null) {
            stmt.bindString(41, footerTagType);
        }
 
        String byline1 = entity.getReviewer();
        if (byline1 != null) {
            stmt.bindString(42, byline1);
        }
 
        String byline2 = entity.getReference();
        if (byline2 != null) {
            stmt.bindString(43, byline2);
        }
 
        // CTA_SHOW_SPONSORED at index 44 takes getLocked and is written as 1 or 0.
        Boolean ctaShowSponsored = entity.getLocked();
        if (ctaShowSponsored != null) {
            stmt.bindLong(44, ctaShowSponsored ? 1L: 0L);
        }
 
        String trackers = entity.getSeriesIndex();
        if (trackers != null) {
            stmt.bindString(45, trackers);
        }
 
        Boolean showExactText = entity.getArchived();
        if (showExactText != null) {
            stmt.bindLong(46, showExactText ? 1L: 0L);
        }
 
        String dfpTags = entity.getOwnerName();
        if (dfpTags != null) {
            stmt.bindString(47, dfpTags);
        }
 
        String webviewLinkHandler = entity.getShelf();
        if (webviewLinkHandler != null) {
            stmt.bindString(48, webviewLinkHandler);
        }
 
        String footerClickActionId = entity.getFolder();
        if (footerClickActionId != null) {
            stmt.bindString(49, footerClickActionId);
        }
 
        String footerClickActionType = entity.getDueDate();
        if (footerClickActionType != null) {
            stmt.bindString(50, footerClickActionType);
        }
 
        String redirectButtonText = entity.getBookmark();
        if (redirectButtonText != null) {
            stmt.bindString(51, redirectButtonText);
        }
 
        String redirectButtonSubText = entity.getProgress();
        if (redirectButtonSubText != null) {
            stmt.bindString(52, redirectButtonSubText);
        }
 
        // FEED_ID at index 53 is the last part of the unique key and takes getCachedName. Leaving
        // it null means the unique index does not reject rows that repeat the other four key
        // columns.
        String feedId = entity.getCachedName();
        if (feedId != null) {
            stmt.bindString(53, feedId);
        }
 
        // BUCKET_ID (index 54) comes from getOpenCount. The two Long columns after it take
        // getModifiedTime and getAccessTime.
        Integer bucketId = entity.getOpenCount();
        if (bucketId != null) {
            stmt.bindLong(54, bucketId);
        }
 
        Long likeDetails = entity.getModifiedTime();
        if (likeDetails != null) {
            stmt.bindLong(55, likeDetails);
        }
 
        Long bookmarkDetails = entity.getAccessTime();
        if (bookmarkDetails != null) {
            stmt.bindLong(56, bookmarkDetails);
        }
 
        Integer likeCount = entity.getViewCount();
        if (likeCount != null) {
            stmt.bindLong(57, likeCount);
        }
 
        String gifImageUrl = entity.getDisplayName();
        if (gifImageUrl != null) {
            stmt.bindString(58, gifImageUrl);
        }
 
        // Indexes 59 to 62 are the four Boolean columns taken from getSyncPending, getDeleted,
        // getExpired and getVisible.
        Boolean showInshortsBrandName = entity.getSyncPending();
        if (showInshortsBrandName != null) {
            stmt.bindLong(59, showInshortsBrandName ? 1L: 0L);
        }
 
        Boolean isFullStoryEnabled = entity.getDeleted();
        if (isFullStoryEnabled != null) {
            stmt.bindLong(60, isFullStoryEnabled ? 1L: 0L);
        }
 
        Boolean showFollowButton = entity.getExpired();
        if (showFollowButton != null) {
            stmt.bindLong(61, showFollowButton ? 1L: 0L);
        }
 
        Boolean showCapsuleImage = entity.getVisible();
        if (showCapsuleImage != null) {
            stmt.bindLong(62, showCapsuleImage ? 1L: 0L);
        }
 
        String footerLogo = entity.getSortKey();
        if (footerLogo != null) {
            stmt.bindString(63, footerLogo);
        }
 
        String footerBtnColor = entity.getCacheKey();
        if (footerBtnColor != null) {
            stmt.bindString(64, footerBtnColor);
        }
 
        String footerBtnBgColor = entity.getHashKey();
        if (footerBtnBgColor != null) {
            stmt.bindString(65, footerBtnBgColor);
        }
 
        String footerVideoBannerCtaBgColor = entity.getGroupKey();
        if (footerVideoBannerCtaBgColor != null) {
            stmt.bindString(66, footerVideoBannerCtaBgColor);
        }
 
        String footerVideoBannerCtaTextColor = entity.getParentKey();
        if (footerVideoBannerCtaTextColor != null) {
            stmt.bindString(67, footerVideoBannerCtaTextColor);
        }
 
        String footerCampaign = entity.getSiblingKey();
        if (footerCampaign != null) {
            stmt.bindString(68, footerCampaign);
        }
 
        String cubeAdImageUrls = entity.getThumbPath();
        if (cubeAdImageUrls != null) {
            stmt.bindString(69, cubeAdImageUrls);
        }
 
        String cubeAdClickUrls = entity.getCoverPath();
        if (cubeAdClickUrls != null) {
            stmt.bindString(70, cubeAdClickUrls);
        }
 
        // CUBE_AD_ENABLE_USER_SWIPE at index 71 is the last Boolean bound and takes getPrintable.
        Boolean cubeAdEnableUserSwipe = entity.getPrintable();
        if (cubeAdEnableUserSwipe != null) {
            stmt.bindLong(71, cubeAdEnableUserSwipe ? 1L: 0L);
        }
 
        String actions = entity.getUserNote();
        if (actions != null) {
            stmt.bindString(72, actions);
        }
 
        String bottomBarProgress = entity.getBarcode();
        if (bottomBarProgress != null) {
            stmt.bindString(73, bottomBarProgress);
        }
 
        String byline = entity.getExtraInfo();
        if (byline != null) {
            stmt.bindString(74, byline);
        }
 
        // Last binding. Index 75 equals the column count, so every placeholder in the statement
        // has a matching bind call here.
        String footerEntityUrl = entity.getLastError();
        if (footerEntityUrl != null) {
            stmt.bindString(75, footerEntityUrl);
        }
    }

    /**
     * Same binding sequence, but for Android's own SQLiteStatement type. Both overloads must bind
     * the same getters at the same indexes, or rows written through one statement type would
     * differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Metadata entity) {
        // Same reason as in the other overload: leftover bindings from an earlier entity would
        // otherwise fill this entity's null fields.
        stmt.clearBindings();
 
        // A null id is left unbound so SQLite can assign the rowid, just as in the
        // DatabaseStatement overload.
        Long id = entity.getRecordId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hashId = entity.getTitle();
        if (hashId != null) {
            stmt.bindString(2, hashId);
        }
 
        Integer category = entity.getPriority();
        if (category != null) {
            stmt.bindLong(3, category);
        }
 
        String topic = entity.getAuthor();
        if (topic != null) {
            stmt.bindString(4, topic);
        }
 
        String type = entity.getCoverUrl();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        Integer rank = entity.getScore();
        if (rank != null) {
            stmt.bindLong(6, rank);
        }
 
        Integer version = entity.getLevel();
        if (version != null) {
            stmt.bindLong(7, version);
        }
 
        // Booleans are written as 1L or 0L, matching the getShort(...) != 0 decoding in
        // readEntity.
        Boolean readOverride = entity.getFavorite();
        if (readOverride != null) {
            stmt.bindLong(8, readOverride ? 1L: 0L);
        }
 
        String tenant = entity.getLanguage();
        if (tenant != null) {
            stmt.bindString(9, tenant);
        }
 
        String region = entity.getFilePath();
        if (region != null) {
            stmt.bindString(10, region);
        }
 
        Boolean fixedRank = entity.getHidden();
        if (fixedRank != null) {
            stmt.bindLong(11, fixedRank ? 1L: 0L);
        }
 
        String imageUrl = entity.getGenre();
        if (imageUrl != null) {
            stmt.bindString(12, imageUrl);
        }
 
        String shortenedUrl = entity.getSeries();
        if (shortenedUrl != null) {
            stmt.bindString(13, shortenedUrl);
        }
 
        Long createdAt = entity.getSizeBytes();
        if (createdAt != null) {
            stmt.bindLong(14, createdAt);
        }
 
        String thumbnailImage = entity.getPublisher();
        if (thumbnailImage != null) {
            stmt.bindString(15, thumbnailImage);
        }
 
        String thumbnailLink = entity.getIsbn();
        if (thumbnailLink != null) {
            stmt.bindString(16, thumbnailLink);
        }
 
        String rawUrl = entity.getFormat();
        if (rawUrl != null) {
            stmt.bindString(17, rawUrl);
        }
 
        String trendingLabel = entity.getSubtitle();
        if (trendingLabel != null) {
            stmt.bindString(18, trendingLabel);
        }
 
        String trendingLabelLink = entity.getSummary();
        if (trendingLabelLink != null) {
            stmt.bindString(19, trendingLabelLink);
        }
 
        String bottomHeadline = entity.getThumbnailUrl();
        if (bottomHeadline != null) {
            stmt.bindString(20, bottomHeadline);
        }
 
        String bottomText = entity.getSourceUrl();
        if (bottomText != null) {
            stmt.bindString(21, bottomText);
        }
 
        String bottomPanelLink = entity.getMimeType();
        if (bottomPanelLink != null) {
            stmt.bindString(22, bottomPanelLink);
        }
 
        String footerImageBackground = entity.getChecksum();
        if (footerImageBackground != null) {
            stmt.bindString(23, footerImageBackground);
        }
 
        String footerImageLargeBackground = entity.getCopyright();
        if (footerImageLargeBackground != null) {
            stmt.bindString(24, footerImageLargeBackground);
        }
 
        String footerDeckId = entity.getDescription();
        if (footerDeckId != null) {
            stmt.bindString(25, footerDeckId);
        }
 
        String footerDeckTagLabel = entity.getKeywords();
        if (footerDeckTagLabel != null) {
            stmt.bindString(26, footerDeckTagLabel);
        }
 
        String ctaButtonText = entity.getEditor();
        if (ctaButtonText != null) {
            stmt.bindString(27, ctaButtonText);
        }
 
        String ctaButtonLink = entity.getTranslator();
        if (ctaButtonLink != null) {
            stmt.bindString(28, ctaButtonLink);
        }
 
        String bottomFontColor = entity.getIllustrator();
        if (bottomFontColor != null) {
            stmt.bindString(29, bottomFontColor);
        }
 
        String adsVendorTag = entity.getCoverImagePath();
        if (adsVendorTag != null) {
            stmt.bindString(30, adsVendorTag);
        }
 
        Boolean darkerFonts = entity.getDownloaded();
        if (darkerFonts != null) {
            stmt.bindLong(31, darkerFonts ? 1L: 0L);
        }
 
        String bottomTextColor = entity.getChapter();
        if (bottomTextColor != null) {
            stmt.bindString(32, bottomTextColor);
        }
 
        String bottomType = entity.getVolume();
        if (bottomType != null) {
            stmt.bindString(33, bottomType);
        }
 
        String footerHeadline = entity.getEdition();
        if (footerHeadline != null) {
            stmt.bindString(34, footerHeadline);
        }
 
        // Here too, getRegion feeds FOOTER_BODY at index 35 and getCategory feeds FOOTER_FOLLOW_ID
        // at index 36, keeping both overloads identical.
        String footerBody = entity.getRegion();
        if (footerBody != null) {
            stmt.bindString(35, footerBody);
        }
 
        String footerFollowId = entity.getCategory();
        if (footerFollowId != null) {
            stmt.bindString(36, footerFollowId);
        }
 
        String footerBtnText = entity.getTags();
        if (footerBtnText != null) {
            stmt.bindString(37, footerBtnText);
        }
 
        String footerBtnPostText = entity.getLocation();
        if (footerBtnPostText != null) {
            stmt.bindString(38, footerBtnPostText);
        }
 
        String footerTagLabel = entity.getNotes();
        if (footerTagLabel != null) {
            stmt.bindString(39, footerTagLabel);
        }
 
        String footerTagId = entity.getRemarks();
        if (footerTagId != null) {
            stmt.bindString(40, footerTagId);
        }
 
        String footerTagType = entity.getOrigin();
        if (footerTagType != null) {
            stmt.bindString(41, footerTagType);
        }
 
        String byline1 = entity.getReviewer();
        if (byline1 != null) {
            stmt.bindString(42, byline1);
        }
 
        String byline2 = entity.getReference();
        if (byline2 != null) {
            stmt.bindString(43, byline2);
        }
 
        Boolean ctaShowSponsored = entity.getLocked();
        if (ctaShowSponsored != null) {
            stmt.bindLong(44, ctaShowSponsored ? 1L: 0L);
        }
 
        String trackers = entity.getSeriesIndex();
        if (trackers != null) {
            stmt.bindString(45, trackers);
        }
 
        Boolean showExactText = entity.getArchived();
        if (showExactText != null) {
            stmt.bindLong(46, showExactText ? 1L: 0L);
        }
 
        String dfpTags = entity.getOwnerName();
        if (dfpTags != null) {
            stmt.bindString(47, dfpTags);
        }
 
        String webviewLinkHandler = entity.getShelf();
        if (webviewLinkHandler != null) {
            stmt.bindString(48, webviewLinkHandler);
        }
 
        String footerClickActionId = entity.getFolder();
        if (footerClickActionId != null) {
            stmt.bindString(49, footerClickActionId);
        }
 
        String footerClickActionType = entity.getDueDate();
        if (footerClickActionType != null) {
            stmt.bindString(50, footerClickActionType);
        }
 
        String redirectButtonText = entity.getBookmark();
        if (redirectButtonText != null) {
            stmt.bindString(51, redirectButtonText);
        }
 
        String redirectButtonSubText = entity.getProgress();
        if (redirectButtonSubText != null) {
            stmt.bindString(52, redirectButtonSubText);
        }
 
        // FEED_ID from getCachedName at index 53 completes the unique key in this overload as
        // well.
        String feedId = entity.getCachedName();
        if (feedId != null) {
            stmt.bindString(53, feedId);
        }
 
        Integer bucketId = entity.getOpenCount();
        if (bucketId != null) {
            stmt.bindLong(54, bucketId);
        }
 
        Long likeDetails = entity.getModifiedTime();
        if (likeDetails != null) {
            stmt.bindLong(55, likeDetails);
        }
 
        Long bookmarkDetails = entity.getAccessTime();
        if (bookmarkDetails != null) {
            stmt.bindLong(56, bookmarkDetails);
        }
 
        Integer likeCount = entity.getViewCount();
        if (likeCount != null) {
            stmt.bindLong(57, likeCount);
        }
 
        String gifImageUrl = entity.getDisplayName();
        if (gifImageUrl != null) {
            stmt.bindString(58, gifImageUrl);
        }
 
        Boolean showInshortsBrandName = entity.getSyncPending();
        if (showInshortsBrandName != null) {
            stmt.bindLong(59, showInshortsBrandName ? 1L: 0L);
        }
 
        Boolean isFullStoryEnabled = entity.getDeleted();
        if (isFullStoryEnabled != null) {
            stmt.bindLong(60, isFullStoryEnabled ? 1L: 0L);
        }
 
        Boolean showFollowButton = entity.getExpired();
        if (showFollowButton != null) {
            stmt.bindLong(61, showFollowButton ? 1L: 0L);
        }
 
        Boolean showCapsuleImage = entity.getVisible();
        if (showCapsuleImage != null) {
            stmt.bindLong(62, showCapsuleImage ? 1L: 0L);
        }
 
        String footerLogo = entity.getSortKey();
        if (footerLogo != null) {
            stmt.bindString(63, footerLogo);
        }
 
        String footerBtnColor = entity.getCacheKey();
        if (footerBtnColor != null) {
            stmt.bindString(64, footerBtnColor);
        }
 
        String footerBtnBgColor = entity.getHashKey();
        if (footerBtnBgColor != null) {
            stmt.bindString(65, footerBtnBgColor);
        }
 
        String footerVideoBannerCtaBgColor = entity.getGroupKey();
        if (footerVideoBannerCtaBgColor != null) {
            stmt.bindString(66, footerVideoBannerCtaBgColor);
        }
 
        String footerVideoBannerCtaTextColor = entity.getParentKey();
        if (footerVideoBannerCtaTextColor != null) {
            stmt.bindString(67, footerVideoBannerCtaTextColor);
        }
 
        String footerCampaign = entity.getSiblingKey();
        if (footerCampaign != null) {
            stmt.bindString(68, footerCampaign);
        }
 
        String cubeAdImageUrls = entity.getThumbPath();
        if (cubeAdImageUrls != null) {
            stmt.bindString(69, cubeAdImageUrls);
        }
 
        String cubeAdClickUrls = entity.getCoverPath();
        if (cubeAdClickUrls != null) {
            stmt.bindString(70, cubeAdClickUrls);
        }
 
        Boolean cubeAdEnableUserSwipe = entity.getPrintable();
        if (cubeAdEnableUserSwipe != null) {
            stmt.bindLong(71, cubeAdEnableUserSwipe ? 1L: 0L);
        }
 
        String actions = entity.getUserNote();
        if (actions != null) {
            stmt.bindString(72, actions);
        }
 
        String bottomBarProgress = entity.getBarcode();
        if (bottomBarProgress != null) {
            stmt.bindString(73, bottomBarProgress);
        }
 
        String byline = entity.getExtraInfo();
        if (byline != null) {
            stmt.bindString(74, byline);
        }
 
        // Index 75 again closes the sequence. Both overloads end at the same index as the column
        // count.
        String footerEntityUrl = entity.getLastError();
        if (footerEntityUrl != null) {
            stmt.bindString(75, footerEntityUrl);
        }
    }

    /**
     * Reads only the primary key, which sits at offset + 0. The isNull check lets a NULL key come
     * back as null rather than whatever getLong yields for a NULL column.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the cursor's current row, passing all 75 columns to the Metadata
     * constructor in column order. offset is where this entity's columns begin in the row. With
     * offset 0, _id is column 0; with offset 10, _id is column 10 and FOOTER_ENTITY_URL is column
     * 84. The cursor must already be on a row.
     */
    @Override
    public Metadata readEntity(Cursor cursor, int offset) {
        // Each argument checks isNull first, so a NULL column becomes a null wrapper; getInt,
        // getLong and getShort alone cannot express a missing value. Boolean columns use
        // getShort(...) != 0, so 0 reads as false and any other number as true. The arguments are
        // positional, so their order must match the constructor's parameter order exactly.
        Metadata entity = new Metadata( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hashId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // category
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // topic
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // rank
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // version
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // readOverride
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tenant
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // region
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // fixedRank
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // imageUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // shortenedUrl
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // createdAt
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // thumbnailImage
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // thumbnailLink
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // rawUrl
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // trendingLabel
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // trendingLabelLink
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // bottomHeadline
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // bottomText
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // bottomPanelLink
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // footerImageBackground
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // footerImageLargeBackground
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // footerDeckId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // footerDeckTagLabel
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // ctaButtonText
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // ctaButtonLink
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // bottomFontColor
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // adsVendorTag
            cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0, // darkerFonts
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // bottomTextColor
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // bottomType
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // footerHeadline
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // footerBody
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // footerFollowId
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // footerBtnText
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // footerBtnPostText
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // footerTagLabel
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // footerTagId
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // footerTagType
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // byline1
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // byline2
            cursor.isNull(offset + 43) ? null : cursor.getShort(offset + 43) != 0, // ctaShowSponsored
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // trackers
            cursor.isNull(offset + 45) ? null : cursor.getShort(offset + 45) != 0, // showExactText
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // dfpTags
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // webviewLinkHandler
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // footerClickActionId
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // footerClickActionType
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // redirectButtonText
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // redirectButtonSubText
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // feedId
            cursor.isNull(offset + 53) ? null : cursor.getInt(offset + 53), // bucketId
            cursor.isNull(offset + 54) ? null : cursor.getLong(offset + 54), // likeDetails
            cursor.isNull(offset + 55) ? null : cursor.getLong(offset + 55), // bookmarkDetails
            cursor.isNull(offset + 56) ? null : cursor.getInt(offset + 56), // likeCount
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // gifImageUrl
            cursor.isNull(offset + 58) ? null : cursor.getShort(offset + 58) != 0, // show brand name
            cursor.isNull(offset + 59) ? null : cursor.getShort(offset + 59) != 0, // isFullStoryEnabled
            cursor.isNull(offset + 60) ? null : cursor.getShort(offset + 60) != 0, // showFollowButton
            cursor.isNull(offset + 61) ? null : cursor.getShort(offset + 61) != 0, // showCapsuleImage
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // footerLogo
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // footerBtnColor
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // footerBtnBgColor
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // footerVideoBannerCtaBgColor
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // footerVideoBannerCtaTextColor
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // footerCampaign
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // cubeAdImageUrls
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // cubeAdClickUrls
            cursor.isNull(offset + 70) ? null : cursor.getShort(offset + 70) != 0, // cubeAdEnableUserSwipe
            cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71), // actions
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // bottomBarProgress
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // byline
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74) // footerEntityUrl
        );
        // The entity is returned unattached. Any caching or session handling is left to the caller
        // in the base class.
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place through its setters, reading the same columns at the
     * same offsets as the constructor-based overload. Every field is overwritten, with null where
     * the column is NULL, so changes made to the instance but not yet saved are lost.
     */
    @Override
    public void readEntity(Cursor cursor, Metadata entity, int offset) {
        // The record id is reset as well, so the instance ends up with whatever key the row holds.
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Each setter here pairs with the getter bound in bindValues: the setter reading column
        // offset + k matches the getter bound at index k + 1. setTitle at offset + 1 pairs with
        // getTitle at index 2.
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // CATEGORY is read with getInt into setPriority. The String setCategory is filled later,
        // from column 35.
        entity.setPriority(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setAuthor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCoverUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setScore(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setLevel(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        // Booleans are decoded with getShort(...) != 0. A stored 1 and a stored 2 both give true.
        entity.setFavorite(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setLanguage(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFilePath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHidden(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setGenre(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSeries(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // getLong keeps the full 64-bit value for the Long written by bindLong from getSizeBytes.
        entity.setSizeBytes(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setPublisher(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsbn(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFormat(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSubtitle(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSummary(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setThumbnailUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSourceUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setMimeType(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setChecksum(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCopyright(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDescription(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setKeywords(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setEditor(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTranslator(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setIllustrator(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCoverImagePath(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setDownloaded(cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0);
        entity.setChapter(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setVolume(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setEdition(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // Column 34 is FOOTER_BODY, so setRegion receives that value. The REGION column at 9 went
        // to setFilePath.
        entity.setRegion(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // Column 35 is FOOTER_FOLLOW_ID, read as a String into setCategory.
        entity.setCategory(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setTags(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setLocation(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setNotes(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setRemarks(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setOrigin(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setReviewer(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setReference(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setLocked(cursor.isNull(offset + 43) ? null : cursor.getShort(offset + 43) != 0);
        entity.setSeriesIndex(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setArchived(cursor.isNull(offset + 45) ? null : cursor.getShort(offset + 45) != 0);
        entity.setOwnerName(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setShelf(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setFolder(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setDueDate(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setBookmark(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setProgress(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        // FEED_ID, the last part of the unique key, is read back into setCachedName.
        entity.setCachedName(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setOpenCount(cursor.isNull(offset + 53) ? null : cursor.getInt(offset + 53));
        entity.setModifiedTime(cursor.isNull(offset + 54) ? null : cursor.getLong(offset + 54));
        entity.setAccessTime(cursor.isNull(offset + 55) ? null : cursor.getLong(offset + 55));
        entity.setViewCount(cursor.isNull(offset + 56) ? null : cursor.getInt(offset + 56));
        entity.setDisplayName(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        // Columns 58 to 61 are the four consecutive Booleans, restored through setSyncPending,
        // setDeleted, setExpired and setVisible.
        entity.setSyncPending(cursor.isNull(offset + 58) ? null : cursor.getShort(offset + 58) != 0);
        entity.setDeleted(cursor.isNull(offset + 59) ? null : cursor.getShort(offset + 59) != 0);
        entity.setExpired(cursor.isNull(offset + 60) ? null : cursor.getShort(offset + 60) != 0);
        entity.setVisible(cursor.isNull(offset + 61) ? null : cursor.getShort(offset + 61) != 0);
        entity.setSortKey(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setCacheKey(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setHashKey(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setGroupKey(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setParentKey(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setSiblingKey(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setThumbPath(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setCoverPath(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        entity.setPrintable(cursor.isNull(offset + 70) ? null : cursor.getShort(offset + 70) != 0);
        entity.setUserNote(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
        entity.setBarcode(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        entity.setExtraInfo(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        // Last column, offset + 74. A column added to the table needs a matching line here, or
        // refreshed instances would keep a stale value for it.
        entity.setLastError(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
     }
    
    /**
     * Called after an insert with the rowid SQLite returned. Because _id is the INTEGER PRIMARY
     * KEY, that rowid is the row's _id. For example, inserting an entity with a null id into a
     * table whose largest id is 41 normally yields 42, which is stored here so later updates and
     * deletes can find the row by key.
     */
    @Override
    protected final Long updateKeyAfterInsert(Metadata entity, long rowId) {
        entity.setRecordId(rowId);
        // The long is boxed to Long, the key type declared for this DAO.
        return rowId;
    }
    
    /**
     * Uses the record id as the key. A null entity gives null instead of throwing, and so does an
     * entity that has not been inserted yet and has no id.
     */
    @Override
    public Long getKey(Metadata entity) {
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Metadata entity) {
        // True once a record id is set, either by the caller or by updateKeyAfterInsert after an
        // insert. The entity must be non-null, because getRecordId is called on it without a
        // check.
        return entity.getRecordId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true matches how this class uses setters: updateKeyAfterInsert and the second
        // readEntity overload both write into an existing instance.
        return true;
    }
    
}
