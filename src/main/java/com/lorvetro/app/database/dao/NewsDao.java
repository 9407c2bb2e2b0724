/*
 * Maps News objects to rows of the SQLite table NEWS through greenDAO's AbstractDao, which calls
 * the overridden methods here. createTable and dropTable manage the schema. On insert or update,
 * greenDAO fills a prepared statement through one of the two bindValues overloads; on query, it
 * turns each cursor row back into an object with readEntity, and readKey serves when only the key
 * is needed. Both directions rely on one positional contract: statement index k, cursor column
 * offset+k-1 and Properties ordinal k-1 all name the same column, 110 in all. After an insert, the
 * SQLite row id is copied back into the object, and attachEntity gives each handled object the
 * shared session.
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
 * DAO for table "NEWS".
 */
public class NewsDao extends AbstractDao<News, Long> {

    /**
     * Table name as a constant for callers and query code. No statement in this class reads it:
     * createTable, dropTable and the index statements hard-code the quoted NEWS literal, so
     * renaming the table means changing this value and every one of those literals together.
     */
    public static final String TABLENAME = "NEWS";
    /**
     * Session passed to attachSession on every entity that goes through attachEntity. It is kept
     * as a DaoSession-typed field because the superclass stores the session only under its more
     * general type.
     */
    private DaoSession daoSession;

    /**
     * Both arguments go to AbstractDao, which takes the table name, column list and statement
     * cache from config. The session is also kept locally, solely so attachEntity can hand it on.
     */
    public NewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, so a plain CREATE fails if the table or an index
        // already exists. With true, each of the six statements below skips any object already
        // present, so the call can be repeated on an existing database without an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declares 110 columns in a fixed order, numbered 0 to 109 in the trailing comments. That
        // order is the contract shared with Properties, both bindValues overloads and both
        // readEntity methods, so a new column must be appended at the end and added at the same
        // position in all of them. _id is INTEGER PRIMARY KEY, which in SQLite makes it the row
        // id, so a row inserted with _id left NULL gets a fresh id. HASH_ID is the only NOT NULL
        // column and is UNIQUE, so a second row with the same value fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HASH_ID\" TEXT NOT NULL UNIQUE ," + // 1: hashId
                "\"OLD_HASH_ID\" TEXT," + // 2: oldHashId
                "\"TENANT\" TEXT," + // 3: tenant
                "\"REGION\" TEXT," + // 4: region
                "\"VERSION\" INTEGER," + // 5: version
                "\"CREATED_AT\" INTEGER," + // 6: createdAt
                "\"TITLE\" TEXT," + // 7: title
                "\"CONTENT\" TEXT," + // 8: content
                "\"AUTHOR_NAME\" TEXT," + // 9: authorName
                "\"IMAGE_URL\" TEXT," + // 10: imageUrl
                "\"SHORTENED_URL\" TEXT," + // 11: shortenedUrl
                "\"SOURCE_NAME\" TEXT," + // 12: sourceName
                "\"SOURCE_URL\" TEXT," + // 13: sourceUrl
                "\"VIDEO_URL\" TEXT," + // 14: videoUrl
                "\"SCORE\" INTEGER," + // 15: score
                "\"SHOW_EXACT_IMAGE\" INTEGER," + // 16: showExactImage
                "\"BACKGROUND_COLOR\" TEXT," + // 17: backgroundColor
                "\"LIKE_COUNT\" INTEGER," + // 18: likeCount
                "\"NATIVE_SOURCE_URL\" TEXT," + // 19: nativeSourceUrl
                "\"SHOW_VIDEO_AS_IMAGE\" INTEGER," + // 20: showVideoAsImage
                "\"VIDEO_LENGTH\" TEXT," + // 21: videoLength
                "\"THUMBNAIL_IMAGE\" TEXT," + // 22: thumbnailImage
                "\"THUMBNAIL_LINK\" TEXT," + // 23: thumbnailLink
                "\"RAW_URL\" TEXT," + // 24: rawUrl
                "\"GALLERY_IMAGE_URLS\" TEXT," + // 25: galleryImageUrls
                "\"FULL_GALLERY_URLS\" TEXT," + // 26: fullGalleryUrls
                "\"TRENDING_LABEL\" TEXT," + // 27: trendingLabel
                "\"TRENDING_LABEL_LINK\" TEXT," + // 28: trendingLabelLink
                "\"BOTTOM_HEADLINE\" TEXT," + // 29: bottomHeadline
                "\"BOTTOM_TEXT\" TEXT," + // 30: bottomText
                "\"BOTTOM_PANEL_LINK\" TEXT," + // 31: bottomPanelLink
                "\"FOOTER_IMAGE_BACKGROUND\" TEXT," + // 32: footerImageBackground
                "\"FOOTER_IMAGE_LARGE_BACKGROUND\" TEXT," + // 33: footerImageLargeBackground
                "\"FOOTER_DECK_ID\" TEXT," + // 34: footerDeckId
                "\"FOOTER_DECK_TAG_LABEL\" TEXT," + // 35: footerDeckTagLabel
                "\"IMAGE_HW_RATIO\" REAL," + // 36: imageHwRatio
                "\"CTA_BUTTON_TEXT\" TEXT," + // 37: ctaButtonText
                "\"CTA_BUTTON_LINK\" TEXT," + // 38: ctaButtonLink
                "\"BOTTOM_FONT_COLOR\" TEXT," + // 39: bottomFontColor
                "\"ADS_VENDOR_TAG\" TEXT," + // 40: adsVendorTag
                "\"DARKER_FONTS\" INTEGER," + // 41: darkerFonts
                "\"BOTTOM_TEXT_COLOR\" TEXT," + // 42: bottomTextColor
                "\"BOTTOM_TYPE\" TEXT," + // 43: bottomType
                "\"FOOTER_HEADLINE\" TEXT," + // 44: footerHeadline
                "\"FOOTER_BODY\" TEXT," + // 45: footerBody
                "\"FOOTER_FOLLOW_ID\" TEXT," + // 46: footerFollowId
                "\"FOOTER_BTN_TEXT\" TEXT," + // 47: footerBtnText
                "\"FOOTER_BTN_POST_TEXT\" TEXT," + // 48: footerBtnPostText
                "\"FOOTER_TAG_LABEL\" TEXT," + // 49: footerTagLabel
                "\"FOOTER_TAG_ID\" TEXT," + // 50: footerTagId
                "\"FOOTER_TAG_TYPE\" TEXT," + // 51: footerTagType
                "\"BYLINE1\" TEXT," + // 52: byline1
                "\"BYLINE2\" TEXT," + // 53: byline2
                "\"CTA_SHOW_SPONSORED\" INTEGER," + // 54: ctaShowSponsored
                "\"EMBEDDED_VIDEO_URL\" TEXT," + // 55: embeddedVideoUrl
                "\"TRACKERS\" TEXT," + // 56: trackers
                "\"SHOW_EXACT_TEXT\" INTEGER," + // 57: showExactText
                "\"WEBVIEW_LINK_HANDLER\" TEXT," + // 58: webviewLinkHandler
                "\"DFP_TAGS\" TEXT," + // 59: dfpTags
                "\"GIF_IMAGE_URL\" TEXT," + // 60: gifImageUrl
                "\"QUESTION_ID\" TEXT," + // 61: questionId
                "\"IMAGE_FOR_REPRESENTATION\" INTEGER," + // 62: imageForRepresentation
                "\"RELEVANCY_TAGS\" TEXT," + // 63: relevancyTags
                "\"VIDEO_OPINION_ENABLED\" INTEGER," + // 64: videoOpinionEnabled
                "\"SHOW_INSHORTS_BRAND_NAME\" INTEGER," + // 65: showInshortsBrandName
                "\"IS_SENSITIVE_IMAGE\" INTEGER," + // 66: is_sensitive_image
                "\"IS_OVERLAY_SUPPORTED\" INTEGER," + // 67: isOverlaySupported
                "\"IS_MUTED\" INTEGER," + // 68: isMuted
                "\"VIDEO_SHOW_PROGRESS_BAR\" INTEGER," + // 69: videoShowProgressBar
                "\"NEWS_TYPE\" TEXT," + // 70: newsType
                "\"IS_MUTED_VIDEO\" TEXT," + // 71: isMutedVideo
                "\"VIDEO_NEWS_AUTHOR_NAME\" TEXT," + // 72: videoNewsAuthorName
                "\"VIDEO_NEWS_AUTHOR_IMAGE_URL\" TEXT," + // 73: videoNewsAuthorImageUrl
                "\"VIDEO_AUTOPLAY_TYPE\" TEXT," + // 74: videoAutoplayType
                "\"SIMILAR_THRESHOLD_TIME\" INTEGER," + // 75: similarThresholdTime
                "\"SHOW_DID_YOU_KNOW_STICKER\" INTEGER," + // 76: showDidYouKnowSticker
                "\"PUBLISHER_NAME\" TEXT," + // 77: publisherName
                "\"PUBLISHER_IMAGE_URL\" TEXT," + // 78: publisherImageUrl
                "\"PUBLISHER_USER_TYPE\" TEXT," + // 79: publisherUserType
                "\"PUBLISHER_USER_ID\" TEXT," + // 80: publisherUserId
                "\"SHOW_PUBLISHER_INFO\" INTEGER," + // 81: showPublisherInfo
                "\"IS_PROFILE_CLICKABLE\" INTEGER," + // 82: isProfileClickable
                "\"IS_FULL_STORY_ENABLED\" INTEGER," + // 83: isFullStoryEnabled
                "\"SHOW_FOLLOW_BUTTON\" INTEGER," + // 84: showFollowButton
                "\"VIEWS_COUNT\" INTEGER," + // 85: viewsCount
                "\"CAPSULE_IMAGE_URL\" TEXT," + // 86: capsuleImageUrl
                "\"CAPSULE_CUSTOM_CARD_ID\" TEXT," + // 87: capsuleCustomCardId
                "\"CAPSULE_CUSTOM_CARD_URL\" TEXT," + // 88: capsuleCustomCardUrl
                "\"CAPSULE_CAMPAIGN\" TEXT," + // 89: capsuleCampaign
                "\"SHOW_CAPSULE_IMAGE\" INTEGER," + // 90: showCapsuleImage
                "\"FOOTER_LOGO\" TEXT," + // 91: footerLogo
                "\"FOOTER_BTN_COLOR\" TEXT," + // 92: footerBtnColor
                "\"FOOTER_BTN_BG_COLOR\" TEXT," + // 93: footerBtnBgColor
                "\"FOOTER_VIDEO_BANNER_CTA_BG_COLOR\" TEXT," + // 94: footerVideoBannerCtaBgColor
                "\"FOOTER_VIDEO_BANNER_CTA_TEXT_COLOR\" TEXT," + // 95: footerVideoBannerCtaTextColor
                "\"FOOTER_CAMPAIGN\" TEXT," + // 96: footerCampaign
                "\"CUBE_AD_IMAGE_URLS\" TEXT," + // 97: cubeAdImageUrls
                "\"CUBE_AD_CLICK_URLS\" TEXT," + // 98: cubeAdClickUrls
                "\"CUBE_AD_ENABLE_USER_SWIPE\" INTEGER," + // 99: cubeAdEnableUserSwipe
                "\"SHARE_IMAGES\" TEXT," + // 100: shareImages
                "\"YOUTUBE_VIDEO_ID\" TEXT," + // 101: youtubeVideoId
                "\"BYLINE\" TEXT," + // 102: byline
                "\"CONTENT_V2\" TEXT," + // 103: contentV2
                "\"IS_MARKET_WATCH_SHORT\" INTEGER," + // 104: isMarketWatchShort
                "\"FOOTER_CLICK_ACTION_ID\" TEXT," + // 105: footerClickActionId
                "\"FOOTER_CLICK_ACTION_TYPE\" TEXT," + // 106: footerClickActionType
                "\"REDIRECT_BUTTON_TEXT\" TEXT," + // 107: redirectButtonText
                "\"REDIRECT_BUTTON_SUB_TEXT\" TEXT," + // 108: redirectButtonSubText
                "\"FOOTER_ENTITY_URL\" TEXT);"); // 109: footerEntityUrl
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_OLD_HASH_ID ON \"NEWS\"" +
                " (\"OLD_HASH_ID\");");
        // Like the OLD_HASH_ID index just above, this index reuses the table's constraint prefix.
        // With ifNotExists true, an existing index is left alone instead of raising an error. Each
        // index makes lookups on its column faster but adds work to every insert, and to every
        // update that touches that column.
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_TENANT ON \"NEWS\"" +
                " (\"TENANT\");");
        // REGION gets its own single-column index, separate from TENANT; no composite index over
        // both is declared. Removing or renaming either column would also require dropping its
        // index, because SQLite refuses to drop a column that an index still refers to.
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_REGION ON \"NEWS\"" +
                " (\"REGION\");");
        // CREATED_AT is an INTEGER column, so this index keeps rows in numeric order. Queries that
        // sort or range-filter on it, such as newest first, can walk the index instead of sorting
        // the whole table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_CREATED_AT ON \"NEWS\"" +
                " (\"CREATED_AT\");");
        // QUESTION_ID is a nullable TEXT column. Rows where it is NULL are still entered in this
        // index, because SQLite indexes NULL values like any other.
        db.execSQL("CREATE INDEX " + constraint + "IDX_NEWS_QUESTION_ID ON \"NEWS\"" +
                " (\"QUESTION_ID\");");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Builds the drop statement with an optional IF EXISTS guard; without it, dropping an
        // absent table raises an error. The five indexes from createTable go with the table,
        // because SQLite removes a table's indexes when the table is dropped, so no DROP INDEX
        // statements are needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS\"";
        db.execSQL(sql);
    }

    /**
     * Fixed answer of true, so greenDAO treats every News instance as updateable. Being final, no
     * subclass can change this per entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Runs the base attach step first, then calls attachSession with the session the constructor
     * stored. greenDAO invokes this on entities it loads or inserts, which is how those objects
     * get their session reference.
     */
    @Override
    protected final void attachEntity(News entity) {
        super.attachEntity(entity);
        entity.attachSession(daoSession);
    }

    /**
     * Fills an insert or update statement of the plain Android SQLiteStatement type. The
     * DatabaseStatement overload below binds the same getters at the same indexes, so the two must
     * be edited together. Bind indexes are 1-based: index k fills the column at Properties ordinal
     * k-1, which readEntity reads at offset+k-1, and indexes 1 to 110 cover ordinals 0 to 109. A
     * null getter result leaves its index unbound, and an unbound parameter reaches SQLite as
     * NULL.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, News entity) {
        // Clears bindings left by the previous entity. greenDAO caches prepared statements and
        // reuses them across calls, and null fields are skipped rather than bound. Without this
        // reset, a field that is null now would silently carry over the value bound for the entity
        // before it.
        stmt.clearBindings();

        // A null id leaves index 1 unbound, so on insert SQLite assigns the next row id to the
        // INTEGER PRIMARY KEY column. A non-null id is written as given, so a plain insert whose
        // id already exists fails on the primary key.
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Index 2 is the only one bound without a null check, and it matches the NOT NULL UNIQUE
        // column at ordinal 1. Android's SQLiteStatement.bindString throws
        // IllegalArgumentException for a null value, so an entity whose getNewsId returns null
        // fails here before the statement runs.
        stmt.bindString(2, entity.getNewsId());

        // From index 3 on, every value is optional: each getter result is tested and bound only
        // when present. An empty string is therefore stored as an empty string, while null becomes
        // NULL, and the two read back differently.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }

        // Integer values go through bindLong, which widens them without loss. For example, a value
        // of 42 is stored as the 64-bit integer 42 and comes back through getInt at offset+5.
        Integer commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindLong(6, commentCount);
        }

        // Long values are bound directly at index 7, which fills ordinal 6, the column covered by
        // IDX_NEWS_CREATED_AT. The number bound here therefore decides where the row sits in that
        // index.
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(8, imageUrl);
        }

        String thumbnailUrl = entity.getThumbnailUrl();
        if (thumbnailUrl != null) {
            stmt.bindString(9, thumbnailUrl);
        }

        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(10, summary);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(11, author);
        }

        // Index 12 fills ordinal 11. readEntity reads that same position with setCategory at
        // offset+11, so the write and read paths agree on this field whatever the column is named.
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(12, category);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(13, tag);
        }

        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(14, region);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(15, cover);
        }

        Integer viewCount = entity.getViewCount();
        if (viewCount != null) {
            stmt.bindLong(16, viewCount);
        }

        // Booleans become 1 or 0 because SQLite has no boolean type. readEntity rebuilds them with
        // getShort != 0, so true round-trips as 1 and false as 0. A null Boolean stays NULL
        // instead of collapsing to false.
        Boolean liked = entity.getLiked();
        if (liked != null) {
            stmt.bindLong(17, liked ? 1L: 0L);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(18, content);
        }

        // Same Integer path as index 6. bindLong is signed, so a negative value such as -3 is
        // stored and read back as -3.
        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            stmt.bindLong(19, sortOrder);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(20, extra);
        }

        Boolean top = entity.getTop();
        if (top != null) {
            stmt.bindLong(21, top ? 1L: 0L);
        }

        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(22, shareUrl);
        }

        String sourceIcon = entity.getSourceIcon();
        if (sourceIcon != null) {
            stmt.bindString(23, sourceIcon);
        }

        String sourceName = entity.getSourceName();
        if (sourceName != null) {
            stmt.bindString(24, sourceName);
        }

        String tagLabel = entity.getTagLabel();
        if (tagLabel != null) {
            stmt.bindString(25, tagLabel);
        }

        String tagColor = entity.getTagColor();
        if (tagColor != null) {
            stmt.bindString(26, tagColor);
        }

        String titleShort = entity.getTitleShort();
        if (titleShort != null) {
            stmt.bindString(27, titleShort);
        }

        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(28, subtitle);
        }

        String subContent = entity.getSubContent();
        if (subContent != null) {
            stmt.bindString(29, subContent);
        }

        // The numbered ext getters start at index 30, which is ordinal 29. The pairing runs in
        // step with readEntity: getExt1 bound at 30 is read back by setExt1 at offset+29, and
        // getExt2 at 31 by setExt2 at offset+30.
        String ext1 = entity.getExt1();
        if (ext1 != null) {
            stmt.bindString(30, ext1);
        }

        String ext2 = entity.getExt2();
        if (ext2 != null) {
            stmt.bindString(31, ext2);
        }

        String ext3 = entity.getExt3();
        if (ext3 != null) {
            stmt.bindString(32, ext3);
        }

        String ext4 = entity.getExt4();
        if (ext4 != null) {
            stmt.bindString(33, ext4);
        }

        String ext5 = entity.getExt5();
        if (ext5 != null) {
            stmt.bindString(34, ext5);
        }

        String ext6 = entity.getExt6();
        if (ext6 != null) {
            stmt.bindString(35, ext6);
        }

        String ext7 = entity.getExt7();
        if (ext7 != null) {
            stmt.bindString(36, ext7);
        }

        // The only Double is bound with bindDouble at index 37, matching the REAL column at
        // ordinal 36. readEntity reads it with getDouble, so a value such as 0.5625 returns
        // unchanged, within the limits of 64-bit floating point.
        Double rating = entity.getRating();
        if (rating != null) {
            stmt.bindDouble(37, rating);
        }

        String ext8 = entity.getExt8();
        if (ext8 != null) {
            stmt.bindString(38, ext8);
        }

        String ext9 = entity.getExt9();
        if (ext9 != null) {
            stmt.bindString(39, ext9);
        }

        String ext10 = entity.getExt10();
        if (ext10 != null) {
            stmt.bindString(40, ext10);
        }

        String ext11 = entity.getExt11();
        if (ext11 != null) {
            stmt.bindString(41, ext11);
        }

        // Another Boolean stored as 1 or 0, at index 42. It fills ordinal 41, an INTEGER column,
        // which readEntity reads back with getShort.
        Boolean pinned = entity.getPinned();
        if (pinned != null) {
            stmt.bindLong(42, pinned ? 1L: 0L);
        }

        String ext12 = entity.getExt12();
        if (ext12 != null) {
            stmt.bindString(43, ext12);
        }

        String layoutStyle = entity.getLayoutStyle();
        if (layoutStyle != null) {
            stmt.bindString(44, layoutStyle);
        }

        // footerHeadline is only a local name for the value of getExt13; index 45 alone decides
        // the column it fills, ordinal 44. readEntity restores it with setExt13 at offset+44.
        String footerHeadline = entity.getExt13();
        if (footerHeadline != null) {
            stmt.bindString(45, footerHeadline);
        }

        String ext14 = entity.getExt14();
        if (ext14 != null) {
            stmt.bindString(46, ext14);
        }

        String ext15 = entity.getExt15();
        if (ext15 != null) {
            stmt.bindString(47, ext15);
        }

        String ext16 = entity.getExt16();
        if (ext16 != null) {
            stmt.bindString(48, ext16);
        }

        String ext17 = entity.getExt17();
        if (ext17 != null) {
            stmt.bindString(49, ext17);
        }

        String ext18 = entity.getExt18();
        if (ext18 != null) {
            stmt.bindString(50, ext18);
        }

        String ext19 = entity.getExt19();
        if (ext19 != null) {
            stmt.bindString(51, ext19);
        }

        String ext20 = entity.getExt20();
        if (ext20 != null) {
            stmt.bindString(52, ext20);
        }

        String ext21 = entity.getExt21();
        if (ext21 != null) {
            stmt.bindString(53, ext21);
        }

        String ext22 = entity.getExt22();
        if (ext22 != null) {
            stmt.bindString(54, ext22);
        }

        // Boolean getters now appear among the string ones. Each must use bindLong with 1 or 0,
        // because readEntity reads ordinal 54 and the others like it with getShort and compares
        // the result to zero.
        Boolean ext23 = entity.getExt23();
        if (ext23 != null) {
            stmt.bindLong(55, ext23 ? 1L: 0L);
        }

        String ext24 = entity.getExt24();
        if (ext24 != null) {
            stmt.bindString(56, ext24);
        }

        String ext25 = entity.getExt25();
        if (ext25 != null) {
            stmt.bindString(57, ext25);
        }

        // Index 58, read back at offset+57 with getShort. A Boolean wrongly bound as text here
        // would not match that numeric read.
        Boolean ext26 = entity.getExt26();
        if (ext26 != null) {
            stmt.bindLong(58, ext26 ? 1L: 0L);
        }

        String ext27 = entity.getExt27();
        if (ext27 != null) {
            stmt.bindString(59, ext27);
        }

        String ext28 = entity.getExt28();
        if (ext28 != null) {
            stmt.bindString(60, ext28);
        }

        String ext29 = entity.getExt29();
        if (ext29 != null) {
            stmt.bindString(61, ext29);
        }

        String ext30 = entity.getExt30();
        if (ext30 != null) {
            stmt.bindString(62, ext30);
        }

        // Indexes 63 and 65 to 70 are all Booleans, matching ordinals 62 and 64 to 69, which
        // readEntity reads with getShort. Changing the type of any getter in this run must be
        // mirrored in both readEntity methods and in the other overload.
        Boolean ext31 = entity.getExt31();
        if (ext31 != null) {
            stmt.bindLong(63, ext31 ? 1L : 0L);
        }

        String ext32 = entity.getExt32();
        if (ext32 != null) {
            stmt.bindString(64, ext32);
        }

        Boolean ext33 = entity.getExt33();
        if (ext33 != null) {
            stmt.bindLong(65, ext33 ? 1L : 0L);
        }

        Boolean ext34 = entity.getExt34();
        if (ext34 != null) {
            stmt.bindLong(66, ext34 ? 1L : 0L);
        }

        Boolean ext35 = entity.getExt35();
        if (ext35 != null) {
            stmt.bindLong(67, ext35 ? 1L : 0L);
        }

        Boolean ext36 = entity.getExt36();
        if (ext36 != null) {
            stmt.bindLong(68, ext36 ? 1L : 0L);
        }

        Boolean ext37 = entity.getExt37();
        if (ext37 != null) {
            stmt.bindLong(69, ext37 ? 1L : 0L);
        }

        Boolean ext38 = entity.getExt38();
        if (ext38 != null) {
            stmt.bindLong(70, ext38 ? 1L : 0L);
        }

        // Index 71 fills ordinal 70, a TEXT column, and is followed by the strings at 72 to 75.
        // getExt39 at 72 pairs with setExt39 at offset+71.
        String newsType = entity.getNewsType();
        if (newsType != null){
            stmt.bindString(71, newsType);
        }

        String ext39 = entity.getExt39();
        if (ext39 != null){
            stmt.bindString(72, ext39);
        }

        String ext40 = entity.getExt40();
        if (ext40 != null) {
            stmt.bindString(73, ext40);
        }

        String ext41 = entity.getExt41();
        if (ext41 != null) {
            stmt.bindString(74, ext41);
        }

        String ext42 = entity.getExt42();
        if (ext42 != null) {
            stmt.bindString(75, ext42);
        }

        // An Integer bound at index 76 lands at ordinal 75, an INTEGER column read back with
        // getInt. Because the getter returns an Integer, the value always fits that read.
        Integer ext43 = entity.getExt43();
        if (ext43 != null) {
            stmt.bindLong(76, ext43);
        }

        Boolean ext44 = entity.getExt44();
        if (ext44 != null) {
            stmt.bindLong(77, ext44 ? 1L : 0L);
        }

        String ext45 = entity.getExt45();
        if (ext45 != null) {
            stmt.bindString(78, ext45);
        }
        String ext46 = entity.getExt46();
        if (ext46 != null) {
            stmt.bindString(79, ext46);
        }
        String ext47 = entity.getExt47();
        if (ext47 != null) {
            stmt.bindString(80, ext47);
        }
        String ext48 = entity.getExt48();
        if (ext48 != null) {
            stmt.bindString(81, ext48);
        }
        // Indexes 82 to 85 form a run of four Booleans, matching ordinals 81 to 84, which
        // readEntity reads with getShort.
        Boolean ext49 = entity.getExt49();
        if (ext49 != null) {
            stmt.bindLong(82, ext49 ? 1L : 0L);
        }

        Boolean ext50 = entity.getExt50();
        if (ext50 != null) {
            stmt.bindLong(83, ext50 ? 1L : 0L);
        }

        Boolean ext51 = entity.getExt51();
        if (ext51 != null) {
            stmt.bindLong(84, ext51 ? 1L : 0L);
        }

        // The local name here comes from the column it fills rather than from its getter,
        // getExt52. Only the getter and index 85 decide what is stored, at ordinal 84.
        Boolean showFollowButton = entity.getExt52();
        if (showFollowButton != null) {
            stmt.bindLong(85, showFollowButton ? 1L : 0L);
        }

        // The only Long among the ext getters. It is bound with bindLong and read back with
        // getLong at ordinal 85, so a count beyond the int range, such as 3,000,000,000, survives
        // intact. The Integer fields could not carry that value.
        Long viewsCount = entity.getExt53();
        if (viewsCount != null) {
            stmt.bindLong(86, viewsCount);
        }

        String capsuleImageUrl = entity.getExt54();
        if (capsuleImageUrl != null) {
            stmt.bindString(87, capsuleImageUrl);
        }

        String capsuleCustomCardId = entity.getExt55();
        if (capsuleCustomCardId != null) {
            stmt.bindString(88, capsuleCustomCardId);
        }

        String capsuleCustomCardUrl = entity.getExt56();
        if (capsuleCustomCardUrl != null) {
            stmt.bindString(89, capsuleCustomCardUrl);
        }

        String capsuleCampaign = entity.getExt57();
        if (capsuleCampaign != null) {
            stmt.bindString(90, capsuleCampaign);
        }

        // A Boolean at index 91, ordinal 90. readEntity turns it back with getShort at offset+90.
        Boolean showCapsuleImage = entity.getExt58();
        if (showCapsuleImage != null) {
            stmt.bindLong(91, showCapsuleImage ? 1L : 0L);
        }

        String footerLogo = entity.getExt59();
        if (footerLogo != null) {
            stmt.bindString(92, footerLogo);
        }

        String footerBtnColor = entity.getExt60();
        if (footerBtnColor != null) {
            stmt.bindString(93, footerBtnColor);
        }

        String footerBtnBgColor = entity.getExt61();
        if (footerBtnBgColor != null) {
            stmt.bindString(94, footerBtnBgColor);
        }

        // Indexes 95 and 96 carry getExt62 and getExt63 into ordinals 94 and 95, restored by
        // setExt62 at offset+94 and setExt63 at offset+95.
        String ext62 = entity.getExt62();
        if (ext62 != null) {
            stmt.bindString(95, ext62);
        }

        String ext63 = entity.getExt63();
        if (ext63 != null) {
            stmt.bindString(96, ext63);
        }

        String footerCampaign = entity.getExt64();
        if (footerCampaign != null) {
            stmt.bindString(97, footerCampaign);
        }

        String cubeAdImageUrls = entity.getExt65();
        if (cubeAdImageUrls != null) {
            stmt.bindString(98, cubeAdImageUrls);
        }

        String cubeAdClickUrls = entity.getExt66();
        if (cubeAdClickUrls != null) {
            stmt.bindString(99, cubeAdClickUrls);
        }

        // Index 100 is a Boolean among strings. Its partner in readEntity is offset+99, read with
        // getShort and compared to zero.
        Boolean cubeAdEnableUserSwipe = entity.getExt67();
        if (cubeAdEnableUserSwipe != null) {
            stmt.bindLong(100, cubeAdEnableUserSwipe ? 1L : 0L);
        }

        String shareImages = entity.getExt68();
        if (shareImages != null) {
            stmt.bindString(101, shareImages);
        }

        String youtubeVideoId = entity.getExt69();
        if (youtubeVideoId != null) {
            stmt.bindString(102, youtubeVideoId);
        }

        // getExt70 at index 103 fills ordinal 102, and setExt70 reads it at offset+102. The same
        // offset-by-one pairing holds through the end of the method.
        String byline = entity.getExt70();
        if (byline != null) {
            stmt.bindString(103, byline);
        }

        String contentV2 = entity.getExt71();
        if (contentV2 != null) {
            stmt.bindString(104, contentV2);
        }

        // A Boolean at index 105, read back from ordinal 104 with getShort. It is the last Boolean
        // in the row.
        Boolean isMarketWatchShort = entity.getExt72();
        if (isMarketWatchShort != null) {
            stmt.bindLong(105, isMarketWatchShort ? 1L : 0L);
        }

        String clickActionId = entity.getExt73();
        if (clickActionId != null) {
            stmt.bindString(106, clickActionId);
        }

        String clickActionType = entity.getExt74();
        if (clickActionType != null) {
            stmt.bindString(107, clickActionType);
        }

        String redirectButtonText = entity.getExt75();
        if (redirectButtonText != null) {
            stmt.bindString(108, redirectButtonText);
        }

        String redirectButtonSubText = entity.getExt76();
        if (redirectButtonSubText != null) {
            stmt.bindString(109, redirectButtonSubText);
        }

        // Index 110 is the last one, and it must equal the number of columns declared in
        // createTable. Appending a column means binding index 111 here and in the other overload,
        // and reading offset+110 in both readEntity methods.
        String footerEntityUrl = entity.getExt77();
        if (footerEntityUrl != null) {
            stmt.bindString(110, footerEntityUrl);
        }
    }

    /**
     * Same binding as the overload above, but through greenDAO's DatabaseStatement wrapper, which
     * greenDAO hands in when it works through its Database abstraction. Every index and null rule
     * matches the SQLiteStatement version line for line. If the two diverged, the row written
     * would depend on which statement type greenDAO passed in.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, News entity) {
        // Without this reset, an update that sets a field to null would keep the value bound for
        // the previous entity at that index, because null fields are skipped rather than bound.
        stmt.clearBindings();

        // A null id leaves index 1 unbound, so an insert lets SQLite choose the key, which
        // updateKeyAfterInsert then copies into the entity.
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // No null check here either: a null value goes straight to the wrapper's bindString. The
        // column at ordinal 1 is NOT NULL UNIQUE, so such a row could not be stored in any case.
        stmt.bindString(2, entity.getNewsId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }

        // Integer widened through bindLong, as in the other overload. For example, 7 becomes the
        // 64-bit value 7 at ordinal 5.
        Integer commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindLong(6, commentCount);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(8, imageUrl);
        }

        String thumbnailUrl = entity.getThumbnailUrl();
        if (thumbnailUrl != null) {
            stmt.bindString(9, thumbnailUrl);
        }

        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(10, summary);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(11, author);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(12, category);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(13, tag);
        }

        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(14, region);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(15, cover);
        }

        Integer viewCount = entity.getViewCount();
        if (viewCount != null) {
            stmt.bindLong(16, viewCount);
        }

        // A Boolean at index 17 is written as 1 or 0 and read back from ordinal 16 with getShort
        // != 0.
        Boolean liked = entity.getLiked();
        if (liked != null) {
            stmt.bindLong(17, liked ? 1L: 0L);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(18, content);
        }

        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            stmt.bindLong(19, sortOrder);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(20, extra);
        }

        Boolean top = entity.getTop();
        if (top != null) {
            stmt.bindLong(21, top ? 1L: 0L);
        }

        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(22, shareUrl);
        }

        String sourceIcon = entity.getSourceIcon();
        if (sourceIcon != null) {
            stmt.bindString(23, sourceIcon);
        }

        String sourceName = entity.getSourceName();
        if (sourceName != null) {
            stmt.bindString(24, sourceName);
        }

        String tagLabel = entity.getTagLabel();
        if (tagLabel != null) {
            stmt.bindString(25, tagLabel);
        }

        String tagColor = entity.getTagColor();
        if (tagColor != null) {
            stmt.bindString(26, tagColor);
        }

        String titleShort = entity.getTitleShort();
        if (titleShort != null) {
            stmt.bindString(27, titleShort);
        }

        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(28, subtitle);
        }

        String subContent = entity.getSubContent();
        if (subContent != null) {
            stmt.bindString(29, subContent);
        }

        String ext1 = entity.getExt1();
        if (ext1 != null) {
            stmt.bindString(30, ext1);
        }

        String ext2 = entity.getExt2();
        if (ext2 != null) {
            stmt.bindString(31, ext2);
        }

        String ext3 = entity.getExt3();
        if (ext3 != null) {
            stmt.bindString(32, ext3);
        }

        String ext4 = entity.getExt4();
        if (ext4 != null) {
            stmt.bindString(33, ext4);
        }

        String ext5 = entity.getExt5();
        if (ext5 != null) {
            stmt.bindString(34, ext5);
        }

        String ext6 = entity.getExt6();
        if (ext6 != null) {
            stmt.bindString(35, ext6);
        }

        String ext7 = entity.getExt7();
        if (ext7 != null) {
            stmt.bindString(36, ext7);
        }

        // Double at index 37, the REAL column. Binding it as a long here would drop any fractional
        // part and break the round trip through getDouble.
        Double rating = entity.getRating();
        if (rating != null) {
            stmt.bindDouble(37, rating);
        }

        String ext8 = entity.getExt8();
        if (ext8 != null) {
            stmt.bindString(38, ext8);
        }

        String ext9 = entity.getExt9();
        if (ext9 != null) {
            stmt.bindString(39, ext9);
        }

        String ext10 = entity.getExt10();
        if (ext10 != null) {
            stmt.bindString(40, ext10);
        }

        String ext11 = entity.getExt11();
        if (ext11 != null) {
            stmt.bindString(41, ext11);
        }

        Boolean pinned = entity.getPinned();
        if (pinned != null) {
            stmt.bindLong(42, pinned ? 1L: 0L);
        }

        String ext12 = entity.getExt12();
        if (ext12 != null) {
            stmt.bindString(43, ext12);
        }

        String layoutStyle = entity.getLayoutStyle();
        if (layoutStyle != null) {
            stmt.bindString(44, layoutStyle);
        }

        // As in the first overload, this local holds the value of getExt13, and index 45 places it
        // at ordinal 44.
        String footerHeadline = entity.getExt13();
        if (footerHeadline != null) {
            stmt.bindString(45, footerHeadline);
        }

        String ext14 = entity.getExt14();
        if (ext14 != null) {
            stmt.bindString(46, ext14);
        }

        String ext15 = entity.getExt15();
        if (ext15 != null) {
            stmt.bindString(47, ext15);
        }

        String ext16 = entity.getExt16();
        if (ext16 != null) {
            stmt.bindString(48, ext16);
        }

        String ext17 = entity.getExt17();
        if (ext17 != null) {
            stmt.bindString(49, ext17);
        }

        String ext18 = entity.getExt18();
        if (ext18 != null) {
            stmt.bindString(50, ext18);
        }

        String ext19 = entity.getExt19();
        if (ext19 != null) {
            stmt.bindString(51, ext19);
        }

        String ext20 = entity.getExt20();
        if (ext20 != null) {
            stmt.bindString(52, ext20);
        }

        String ext21 = entity.getExt21();
        if (ext21 != null) {
            stmt.bindString(53, ext21);
        }

        String ext22 = entity.getExt22();
        if (ext22 != null) {
            stmt.bindString(54, ext22);
        }

        // The first Boolean in the ext run, at index 55, ordinal 54. It must stay numeric for the
        // getShort read in readEntity.
        Boolean ext23 = entity.getExt23();
        if (ext23 != null) {
            stmt.bindLong(55, ext23 ? 1L: 0L);
        }

        String ext24 = entity.getExt24();
        if (ext24 != null) {
            stmt.bindString(56, ext24);
        }

        String ext25 = entity.getExt25();
        if (ext25 != null) {
            stmt.bindString(57, ext25);
        }

        Boolean ext26 = entity.getExt26();
        if (ext26 != null) {
            stmt.bindLong(58, ext26 ? 1L: 0L);
        }

        String ext27 = entity.getExt27();
        if (ext27 != null) {
            stmt.bindString(59, ext27);
        }

        String ext28 = entity.getExt28();
        if (ext28 != null) {
            stmt.bindString(60, ext28);
        }

        String ext29 = entity.getExt29();
        if (ext29 != null) {
            stmt.bindString(61, ext29);
        }

        String ext30 = entity.getExt30();
        if (ext30 != null) {
            stmt.bindString(62, ext30);
        }

        // Start of the Boolean run at 63 and 65 to 70. It mirrors the first overload exactly,
        // including the string at 64 between them.
        Boolean ext31 = entity.getExt31();
        if (ext31 != null) {
            stmt.bindLong(63, ext31 ? 1L: 0L);
        }

        String ext32 = entity.getExt32();
        if (ext32 != null) {
            stmt.bindString(64, ext32);
        }

        Boolean ext33 = entity.getExt33();
        if (ext33 != null) {
            stmt.bindLong(65, ext33 ? 1L: 0L);
        }

        Boolean ext34 = entity.getExt34();
        if (ext34 != null) {
            stmt.bindLong(66, ext34 ? 1L: 0L);
        }

        Boolean ext35 = entity.getExt35();
        if (ext35 != null) {
            stmt.bindLong(67, ext35 ? 1L: 0L);
        }

        Boolean ext36 = entity.getExt36();
        if (ext36 != null) {
            stmt.bindLong(68, ext36 ? 1L: 0L);
        }

        Boolean ext37 = entity.getExt37();
        if (ext37 != null) {
            stmt.bindLong(69, ext37 ? 1L: 0L);
        }

        Boolean ext38 = entity.getExt38();
        if (ext38 != null) {
            stmt.bindLong(70, ext38 ? 1L: 0L);
        }

        String newsType = entity.getNewsType();
        if (newsType != null) {
            stmt.bindString(71, newsType);
        }

        String ext39 = entity.getExt39();
        if (ext39 != null) {
            stmt.bindString(72, ext39);
        }

        String ext40 = entity.getExt40();
        if (ext40 != null) {
            stmt.bindString(73, ext40);
        }

        String ext41 = entity.getExt41();
        if (ext41 != null) {
            stmt.bindString(74, ext41);
        }

        String ext42 = entity.getExt42();
        if (ext42 != null) {
            stmt.bindString(75, ext42);
        }

        // Integer at index 76, paired with getInt at ordinal 75.
        Integer ext43 = entity.getExt43();
        if (ext43 != null) {
            stmt.bindLong(76, ext43);
        }

        Boolean ext44 = entity.getExt44();
        if (ext44 != null) {
            stmt.bindLong(77, ext44 ? 1L: 0L);
        }

        String ext45 = entity.getExt45();
        if (ext45 != null) {
            stmt.bindString(78, ext45);
        }

        String ext46 = entity.getExt46();
        if (ext46 != null) {
            stmt.bindString(79, ext46);
        }

        String ext47 = entity.getExt47();
        if (ext47 != null) {
            stmt.bindString(80, ext47);
        }

        String ext48 = entity.getExt48();
        if (ext48 != null) {
            stmt.bindString(81, ext48);
        }

        Boolean ext49 = entity.getExt49();
        if (ext49 != null) {
            stmt.bindLong(82, ext49 ? 1L: 0L);
        }

        Boolean ext50 = entity.getExt50();
        if (ext50 != null) {
            stmt.bindLong(83, ext50 ? 1L: 0L);
        }

        Boolean ext51 = entity.getExt51();
        if (ext51 != null) {
            stmt.bindLong(84, ext51 ? 1L: 0L);
        }

        // The getter, getExt52, and index 85 decide the stored column, ordinal 84, whatever the
        // local variable is called.
        Boolean showFollowButton = entity.getExt52();
        if (showFollowButton != null) {
            stmt.bindLong(85, showFollowButton ? 1L: 0L);
        }

        // Long at index 86, paired with getLong at ordinal 85. This keeps values beyond the int
        // range, such as 5,000,000,000, intact.
        Long viewsCount = entity.getExt53();
        if (viewsCount != null) {
            stmt.bindLong(86, viewsCount);
        }

        String capsuleImageUrl = entity.getExt54();
        if (capsuleImageUrl != null) {
            stmt.bindString(87, capsuleImageUrl);
        }

        String capsuleCustomCardId = entity.getExt55();
        if (capsuleCustomCardId != null) {
            stmt.bindString(88, capsuleCustomCardId);
        }

        String capsuleCustomCardUrl = entity.getExt56();
        if (capsuleCustomCardUrl != null) {
            stmt.bindString(89, capsuleCustomCardUrl);
        }

        String capsuleCampaign = entity.getExt57();
        if (capsuleCampaign != null) {
            stmt.bindString(90, capsuleCampaign);
        }

        Boolean showCapsuleImage = entity.getExt58();
        if (showCapsuleImage != null) {
            stmt.bindLong(91, showCapsuleImage ? 1L : 0L);
        }

        String footerLogo = entity.getExt59();
        if (footerLogo != null) {
            stmt.bindString(92, footerLogo);
        }

        String footerBtnColor = entity.getExt60();
        if (footerBtnColor != null) {
            stmt.bindString(93, footerBtnColor);
        }

        String footerBtnBgColor = entity.getExt61();
        if (footerBtnBgColor != null) {
            stmt.bindString(94, footerBtnBgColor);
        }

        String ext62 = entity.getExt62();
        if (ext62 != null) {
            stmt.bindString(95, ext62);
        }

        String ext63 = entity.getExt63();
        if (ext63 != null) {
            stmt.bindString(96, ext63);
        }

        String footerCampaign = entity.getExt64();
        if (footerCampaign != null) {
            stmt.bindString(97, footerCampaign);
        }

        String cubeAdImageUrls = entity.getExt65();
        if (cubeAdImageUrls != null) {
            stmt.bindString(98, cubeAdImageUrls);
        }

        String cubeAdClickUrls = entity.getExt66();
        if (cubeAdClickUrls != null) {
            stmt.bindString(99, cubeAdClickUrls);
        }

        // Boolean at index 100 in this overload as well, matching the getShort read at offset+99.
        Boolean cubeAdEnableUserSwipe = entity.getExt67();
        if (cubeAdEnableUserSwipe != null) {
            stmt.bindLong(100, cubeAdEnableUserSwipe ? 1L : 0L);
        }

        String shareImages = entity.getExt68();
        if (shareImages != null) {
            stmt.bindString(101, shareImages);
        }

        String youtubeVideoId = entity.getExt69();
        if (youtubeVideoId != null) {
            stmt.bindString(102, youtubeVideoId);
        }

        String byline = entity.getExt70();
        if (byline != null) {
            stmt.bindString(103, byline);
        }

        String contentV2 = entity.getExt71();
        if (contentV2 != null) {
            stmt.bindString(104, contentV2);
        }

        // Boolean at index 105, the same position as in the SQLiteStatement overload.
        Boolean isMarketWatchShort = entity.getExt72();
        if (isMarketWatchShort != null) {
            stmt.bindLong(105, isMarketWatchShort ? 1L: 0L);
        }

        String clickActionId = entity.getExt73();
        if (clickActionId != null) {
            stmt.bindString(106, clickActionId);
        }

        String clickActionType = entity.getExt74();
        if (clickActionType != null) {
            stmt.bindString(107, clickActionType);
        }

        String redirectButtonText = entity.getExt75();
        if (redirectButtonText != null) {
            stmt.bindString(108, redirectButtonText);
        }

        String redirectButtonSubText = entity.getExt76();
        if (redirectButtonSubText != null) {
            stmt.bindString(109, redirectButtonSubText);
        }

        // The final index, 110, closes the 110-column row. Both overloads must end at the same
        // index, or one statement type would leave the last column NULL.
        String footerEntityUrl = entity.getExt77();
        if (footerEntityUrl != null) {
            stmt.bindString(110, footerEntityUrl);
        }
    }

    /**
     * Returns the row id that greenDAO uses as the key, or null for a null entity. A non-null
     * entity also yields null until an insert or a read assigns it an id.
     */
    @Override
    public Long getKey(News entity) {
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity carries a row id, for example after updateKeyAfterInsert has set it
     * following an insert. Unlike getKey there is no null guard, so a null entity throws
     * NullPointerException.
     */
    @Override
    public boolean hasKey(News entity) {
        return entity.getRowId() != null;
    }

    /**
     * Builds a new News from the current cursor row, reading 110 columns starting at offset. The
     * offset is nonzero when the News columns follow other columns in the same row, as in a joined
     * query.
     */
    @Override
    public News readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position in ordinal order 0 to 109, so they must match the order
        // of the News constructor's parameters exactly. A shift by one would put values in the
        // wrong fields, with no compile error wherever neighboring parameters share a type. Each
        // nullable column is tested with isNull first, because getInt, getLong, getShort and
        // getDouble return primitives that cannot express NULL. Ordinal 1 skips that test because
        // its column is declared NOT NULL.
        News entity = new News( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // hashId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // oldHashId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tenant
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // region
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // version
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // createdAt
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // content
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // authorName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // imageUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // shortenedUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sourceName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // sourceUrl
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // videoUrl
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // score
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // showExactImage
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // backgroundColor
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // likeCount
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // nativeSourceUrl
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // showVideoAsImage
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // videoLength
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // thumbnailImage
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // thumbnailLink
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // rawUrl
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // galleryImageUrls
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // fullGalleryUrls
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // trendingLabel
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // trendingLabelLink
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // bottomHeadline
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // bottomText
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // bottomPanelLink
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // footerImageBackground
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // footerImageLargeBackground
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // footerDeckId
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // footerDeckTagLabel
            cursor.isNull(offset + 36) ? null : cursor.getDouble(offset + 36), // imageHwRatio
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // ctaButtonText
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // ctaButtonLink
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // bottomFontColor
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // adsVendorTag
            cursor.isNull(offset + 41) ? null : cursor.getShort(offset + 41) != 0, // darkerFonts
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // bottomTextColor
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // bottomType
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // footerHeadline
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // footerBody
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // footerFollowId
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // footerBtnText
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // footerBtnPostText
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // footerTagLabel
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // footerTagId
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // footerTagType
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // byline1
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // byline2
            cursor.isNull(offset + 54) ? null : cursor.getShort(offset + 54) != 0, // ctaShowSponsored
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // embeddedVideoUrl
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // trackers
            cursor.isNull(offset + 57) ? null : cursor.getShort(offset + 57) != 0, // showExactText
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // webviewLinkHandler
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // dfpTags
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // gifImageUrl
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // questionId
            cursor.isNull(offset + 62) ? null : cursor.getShort(offset + 62) != 0, // imageForRepresentation
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // relevancyTags
            cursor.isNull(offset + 64) ? null : cursor.getShort(offset + 64) != 0, // videoOpinionEnabled
            cursor.isNull(offset + 65) ? null : cursor.getShort(offset + 65) != 0, // showInshortsBrandName
            cursor.isNull(offset + 66) ? null : cursor.getShort(offset + 66) != 0, // is_sensitive_image
            cursor.isNull(offset + 67) ? null : cursor.getShort(offset + 67) != 0, // isOverlaySupported
            cursor.isNull(offset + 68) ? null : cursor.getShort(offset + 68) != 0, // isMuted
            cursor.isNull(offset + 69) ? null : cursor.getShort(offset + 69) != 0, // videoShowProgressBar
            cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // newsType
            cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71),// isMutedVideo
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72),
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73),
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74),
            cursor.isNull(offset + 75) ? null : cursor.getInt(offset + 75),
            cursor.isNull(offset + 76) ? null : cursor.getShort(offset + 76) != 0,
            cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77),
            cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78),
            cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79),
            cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80),
            cursor.isNull(offset + 81) ? null : cursor.getShort(offset + 81) != 0,
            cursor.isNull(offset + 82) ? null : cursor.getShort(offset + 82) != 0,
            cursor.isNull(offset + 83) ? null : cursor.getShort(offset + 83) != 0,
            cursor.isNull(offset + 84) ? null : cursor.getShort(offset + 84) != 0,
            cursor.isNull(offset + 85) ? null : cursor.getLong(offset + 85),
            cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86),
            cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87),
            cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88),
            cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89),
            cursor.isNull(offset + 90) ? null : cursor.getShort(offset + 90) != 0,
            cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91),
            cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92),
            cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93),
            cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94),
            cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95),
            cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96),
            cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97),
            cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98),
            cursor.isNull(offset + 99) ? null : cursor.getShort(offset + 99) != 0,
            cursor.isNull(offset + 100) ? null : cursor.getString(offset + 100),
            cursor.isNull(offset + 101) ? null : cursor.getString(offset + 101),
            cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102),
            cursor.isNull(offset + 103) ? null : cursor.getString(offset + 103),
            cursor.isNull(offset + 104) ? null : cursor.getShort(offset + 104) != 0,
            cursor.isNull(offset + 105) ? null : cursor.getString(offset + 105),
            cursor.isNull(offset + 106) ? null : cursor.getString(offset + 106),
            cursor.isNull(offset + 107) ? null : cursor.getString(offset + 107),
            cursor.isNull(offset + 108) ? null : cursor.getString(offset + 108),
            cursor.isNull(offset + 109) ? null : cursor.getString(offset + 109)
        );
        // Returned without a session. greenDAO attaches loaded entities afterwards, which runs
        // attachEntity above and supplies the session.
        return entity;
    }

    /**
     * Overwrites every field of an existing News from the current row instead of creating a new
     * object. greenDAO uses this to refresh an instance in place, so references to that object
     * elsewhere see the new values. Each setter reads the same ordinal that the constructor path
     * reads for that position.
     */
    @Override
    public void readEntity(Cursor cursor, News entity, int offset) {
        // A NULL id in the row becomes a null rowId, replacing whatever id the object held before.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Ordinal 1 is read without isNull, relying on its NOT NULL column. It is the only setter
        // here with no null branch.
        entity.setNewsId(cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCommentCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setImageUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setThumbnailUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSummary(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAuthor(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCategory(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTag(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRegion(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCover(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setViewCount(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        // Booleans are rebuilt with getShort != 0, so any nonzero stored integer reads as true,
        // not only 1. The value 1 and 0 are what bindValues writes.
        entity.setLiked(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setContent(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSortOrder(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setExtra(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTop(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setShareUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSourceIcon(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSourceName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTagLabel(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTagColor(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTitleShort(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSubtitle(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSubContent(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setExt1(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setExt2(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setExt3(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setExt4(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setExt5(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setExt6(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setExt7(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        // Ordinal 36 is the REAL column, read with getDouble to match bindDouble at index 37.
        entity.setRating(cursor.isNull(offset + 36) ? null : cursor.getDouble(offset + 36));
        entity.setExt8(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setExt9(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setExt10(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setExt11(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setPinned(cursor.isNull(offset + 41) ? null : cursor.getShort(offset + 41) != 0);
        entity.setExt12(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setLayoutStyle(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        // setExt13 takes ordinal 44, the position that getExt13 was bound to at index 45.
        entity.setExt13(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setExt14(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setExt15(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setExt16(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setExt17(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setExt18(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setExt19(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setExt20(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setExt21(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setExt22(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        // The first Boolean of the ext setters, at ordinal 54, paired with bindLong at index 55.
        entity.setExt23(cursor.isNull(offset + 54) ? null : cursor.getShort(offset + 54) != 0);
        entity.setExt24(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setExt25(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setExt26(cursor.isNull(offset + 57) ? null : cursor.getShort(offset + 57) != 0);
        entity.setExt27(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setExt28(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setExt29(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setExt30(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setExt31(cursor.isNull(offset + 62) ? null : cursor.getShort(offset + 62) != 0);
        entity.setExt32(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setExt33(cursor.isNull(offset + 64) ? null : cursor.getShort(offset + 64) != 0);
        entity.setExt34(cursor.isNull(offset + 65) ? null : cursor.getShort(offset + 65) != 0);
        entity.setExt35(cursor.isNull(offset + 66) ? null : cursor.getShort(offset + 66) != 0);
        entity.setExt36(cursor.isNull(offset + 67) ? null : cursor.getShort(offset + 67) != 0);
        entity.setExt37(cursor.isNull(offset + 68) ? null : cursor.getShort(offset + 68) != 0);
        entity.setExt38(cursor.isNull(offset + 69) ? null : cursor.getShort(offset + 69) != 0);
        entity.setNewsType(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        entity.setExt39(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
        entity.setExt40(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        entity.setExt41(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setExt42(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
        // getInt at ordinal 75 pairs with the Integer bound at index 76.
        entity.setExt43(cursor.isNull(offset + 75) ? null : cursor.getInt(offset + 75));
        entity.setExt44(cursor.isNull(offset + 76) ? null : cursor.getShort(offset + 76) != 0);
        entity.setExt45(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
        entity.setExt46(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
        entity.setExt47(cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79));
        entity.setExt48(cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80));
        entity.setExt49(cursor.isNull(offset + 81) ? null : cursor.getShort(offset + 81) != 0);
        entity.setExt50(cursor.isNull(offset + 82) ? null : cursor.getShort(offset + 82) != 0);
        entity.setExt51(cursor.isNull(offset + 83) ? null : cursor.getShort(offset + 83) != 0);
        entity.setExt52(cursor.isNull(offset + 84) ? null : cursor.getShort(offset + 84) != 0);
        // getLong here, not getInt, so a value stored above the int range is not cut short. It
        // pairs with the Long bound at index 86.
        entity.setExt53(cursor.isNull(offset + 85) ? null : cursor.getLong(offset + 85));
        entity.setExt54(cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86));
        entity.setExt55(cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87));
        entity.setExt56(cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88));
        entity.setExt57(cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89));
        entity.setExt58(cursor.isNull(offset + 90) ? null : cursor.getShort(offset + 90) != 0);
        entity.setExt59(cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91));
        entity.setExt60(cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92));
        entity.setExt61(cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93));
        entity.setExt62(cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94));
        entity.setExt63(cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95));
        entity.setExt64(cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96));
        entity.setExt65(cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97));
        entity.setExt66(cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98));
        // A Boolean at ordinal 99, written at index 100 in both bindValues overloads.
        entity.setExt67(cursor.isNull(offset + 99) ? null : cursor.getShort(offset + 99) != 0);
        entity.setExt68(cursor.isNull(offset + 100) ? null : cursor.getString(offset + 100));
        entity.setExt69(cursor.isNull(offset + 101) ? null : cursor.getString(offset + 101));
        entity.setExt70(cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102));
        entity.setExt71(cursor.isNull(offset + 103) ? null : cursor.getString(offset + 103));
        entity.setExt72(cursor.isNull(offset + 104) ? null : cursor.getShort(offset + 104) != 0);
        entity.setExt73(cursor.isNull(offset + 105) ? null : cursor.getString(offset + 105));
        entity.setExt74(cursor.isNull(offset + 106) ? null : cursor.getString(offset + 106));
        entity.setExt75(cursor.isNull(offset + 107) ? null : cursor.getString(offset + 107));
        entity.setExt76(cursor.isNull(offset + 108) ? null : cursor.getString(offset + 108));
        // Ordinal 109 is the last column. This method reads the same 110 ordinals as the
        // constructor path, so both must grow together.
        entity.setExt77(cursor.isNull(offset + 109) ? null : cursor.getString(offset + 109));
    }

    /**
     * Reads only the id column at offset, so greenDAO can get the key, for example for its
     * identity cache, without decoding the other 109 columns. A NULL id gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * After an insert, greenDAO passes in the row id that SQLite returned. Because _id is INTEGER
     * PRIMARY KEY, that row id is the _id value, so copying it in makes the object match its row.
     * For example, inserting with no id set into a table whose largest id is 41 normally yields
     * 42, which becomes both the entity's rowId and the returned key.
     */
    @Override
    protected final Long updateKeyAfterInsert(News entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }

    /** Properties of entity News.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are the ordinal, Java type, property name, primary-key flag and
         * column name. Id is the only property flagged as primary key, and its column _id is the
         * row id. greenDAO's DaoConfig reads these static fields by reflection and places each one
         * at its ordinal. The ordinals must therefore equal the column positions in createTable
         * and the binding offsets.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * HashId maps to the NOT NULL UNIQUE column, so a QueryBuilder condition such as
         * HashId.eq(value) matches at most one row.
         */
        public final static Property HashId = new Property(1, String.class, "hashId", false, "HASH_ID");
        public final static Property OldHashId = new Property(2, String.class, "oldHashId", false, "OLD_HASH_ID");
        public final static Property Tenant = new Property(3, String.class, "tenant", false, "TENANT");
        public final static Property Region = new Property(4, String.class, "region", false, "REGION");
        /**
         * Integer matches the INTEGER column at ordinal 5 and the getInt read used for it.
         */
        public final static Property Version = new Property(5, Integer.class, "version", false, "VERSION");
        /**
         * CreatedAt is covered by IDX_NEWS_CREATED_AT, so ordering or range conditions on it in a
         * QueryBuilder can use that index.
         */
        public final static Property CreatedAt = new Property(6, Long.class, "createdAt", false, "CREATED_AT");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(8, String.class, "content", false, "CONTENT");
        public final static Property AuthorName = new Property(9, String.class, "authorName", false, "AUTHOR_NAME");
        public final static Property ImageUrl = new Property(10, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property ShortenedUrl = new Property(11, String.class, "shortenedUrl", false, "SHORTENED_URL");
        public final static Property SourceName = new Property(12, String.class, "sourceName", false, "SOURCE_NAME");
        public final static Property SourceUrl = new Property(13, String.class, "sourceUrl", false, "SOURCE_URL");
        public final static Property VideoUrl = new Property(14, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property Score = new Property(15, Integer.class, "score", false, "SCORE");
        /**
         * Boolean properties map to INTEGER columns holding 1 or 0. In query conditions, greenDAO
         * compares a Boolean value against those stored numbers.
         */
        public final static Property ShowExactImage = new Property(16, Boolean.class, "showExactImage", false, "SHOW_EXACT_IMAGE");
        public final static Property BackgroundColor = new Property(17, String.class, "backgroundColor", false, "BACKGROUND_COLOR");
        public final static Property LikeCount = new Property(18, Integer.class, "likeCount", false, "LIKE_COUNT");
        public final static Property NativeSourceUrl = new Property(19, String.class, "nativeSourceUrl", false, "NATIVE_SOURCE_URL");
        public final static Property ShowVideoAsImage = new Property(20, Boolean.class, "showVideoAsImage", false, "SHOW_VIDEO_AS_IMAGE");
        public final static Property VideoLength = new Property(21, String.class, "videoLength", false, "VIDEO_LENGTH");
        public final static Property ThumbnailImage = new Property(22, String.class, "thumbnailImage", false, "THUMBNAIL_IMAGE");
        public final static Property ThumbnailLink = new Property(23, String.class, "thumbnailLink", false, "THUMBNAIL_LINK");
        public final static Property RawUrl = new Property(24, String.class, "rawUrl", false, "RAW_URL");
        public final static Property GalleryImageUrls = new Property(25, String.class, "galleryImageUrls", false, "GALLERY_IMAGE_URLS");
        public final static Property FullGalleryUrls = new Property(26, String.class, "fullGalleryUrls", false, "FULL_GALLERY_URLS");
        public final static Property TrendingLabel = new Property(27, String.class, "trendingLabel", false, "TRENDING_LABEL");
        public final static Property TrendingLabelLink = new Property(28, String.class, "trendingLabelLink", false, "TRENDING_LABEL_LINK");
        public final static Property BottomHeadline = new Property(29, String.class, "bottomHeadline", false, "BOTTOM_HEADLINE");
        public final static Property BottomText = new Property(30, String.class, "bottomText", false, "BOTTOM_TEXT");
        public final static Property BottomPanelLink = new Property(31, String.class, "bottomPanelLink", false, "BOTTOM_PANEL_LINK");
        public final static Property FooterImageBackground = new Property(32, String.class, "footerImageBackground", false, "FOOTER_IMAGE_BACKGROUND");
        public final static Property FooterImageLargeBackground = new Property(33, String.class, "footerImageLargeBackground", false, "FOOTER_IMAGE_LARGE_BACKGROUND");
        public final static Property FooterDeckId = new Property(34, String.class, "footerDeckId", false, "FOOTER_DECK_ID");
        public final static Property FooterDeckTagLabel = new Property(35, String.class, "footerDeckTagLabel", false, "FOOTER_DECK_TAG_LABEL");
        /**
         * The only Double property, backed by the REAL column at ordinal 36.
         */
        public final static Property ImageHwRatio = new Property(36, Double.class, "imageHwRatio", false, "IMAGE_HW_RATIO");
        public final static Property CtaButtonText = new Property(37, String.class, "ctaButtonText", false, "CTA_BUTTON_TEXT");
        public final static Property CtaButtonLink = new Property(38, String.class, "ctaButtonLink", false, "CTA_BUTTON_LINK");
        public final static Property BottomFontColor = new Property(39, String.class, "bottomFontColor", false, "BOTTOM_FONT_COLOR");
        public final static Property AdsVendorTag = new Property(40, String.class, "adsVendorTag", false, "ADS_VENDOR_TAG");
        public final static Property DarkerFonts = new Property(41, Boolean.class, "darkerFonts", false, "DARKER_FONTS");
        public final static Property BottomTextColor = new Property(42, String.class, "bottomTextColor", false, "BOTTOM_TEXT_COLOR");
        public final static Property BottomType = new Property(43, String.class, "bottomType", false, "BOTTOM_TYPE");
        public final static Property FooterHeadline = new Property(44, String.class, "footerHeadline", false, "FOOTER_HEADLINE");
        public final static Property FooterBody = new Property(45, String.class, "footerBody", false, "FOOTER_BODY");
        public final static Property FooterFollowId = new Property(46, String.class, "footerFollowId", false, "FOOTER_FOLLOW_ID");
        public final static Property FooterBtnText = new Property(47, String.class, "footerBtnText", false, "FOOTER_BTN_TEXT");
        public final static Property FooterBtnPostText = new Property(48, String.class, "footerBtnPostText", false, "FOOTER_BTN_POST_TEXT");
        public final static Property FooterTagLabel = new Property(49, String.class, "footerTagLabel", false, "FOOTER_TAG_LABEL");
        public final static Property FooterTagId = new Property(50, String.class, "footerTagId", false, "FOOTER_TAG_ID");
        public final static Property FooterTagType = new Property(51, String.class, "footerTagType", false, "FOOTER_TAG_TYPE");
        public final static Property Byline1 = new Property(52, String.class, "byline1", false, "BYLINE1");
        public final static Property Byline2 = new Property(53, String.class, "byline2", false, "BYLINE2");
        public final static Property CtaShowSponsored = new Property(54, Boolean.class, "ctaShowSponsored", false, "CTA_SHOW_SPONSORED");
        public final static Property EmbeddedVideoUrl = new Property(55, String.class, "embeddedVideoUrl", false, "EMBEDDED_VIDEO_URL");
        public final static Property Trackers = new Property(56, String.class, "trackers", false, "TRACKERS");
        public final static Property ShowExactText = new Property(57, Boolean.class, "showExactText", false, "SHOW_EXACT_TEXT");
        public final static Property WebviewLinkHandler = new Property(58, String.class, "webviewLinkHandler", false, "WEBVIEW_LINK_HANDLER");
        public final static Property DfpTags = new Property(59, String.class, "dfpTags", false, "DFP_TAGS");
        public final static Property GifImageUrl = new Property(60, String.class, "gifImageUrl", false, "GIF_IMAGE_URL");
        /**
         * QuestionId is one of the five indexed columns, along with OldHashId, Tenant, Region and
         * CreatedAt. Equality conditions on it can use IDX_NEWS_QUESTION_ID.
         */
        public final static Property QuestionId = new Property(61, String.class, "questionId", false, "QUESTION_ID");
        public final static Property ImageForRepresentation = new Property(62, Boolean.class, "imageForRepresentation", false, "IMAGE_FOR_REPRESENTATION");
        public final static Property RelevancyTags = new Property(63, String.class, "relevancyTags", false, "RELEVANCY_TAGS");
        public final static Property VideoOpinionEnabled = new Property(64, Boolean.class, "videoOpinionEnabled", false, "VIDEO_OPINION_ENABLED");
        public final static Property ShowInshortsBrandName = new Property(65, Boolean.class, "showInshortsBrandName", false, "SHOW_INSHORTS_BRAND_NAME");
        public final static Property Is_sensitive_image = new Property(66, Boolean.class, "is_sensitive_image", false, "IS_SENSITIVE_IMAGE");
        public final static Property IsOverlaySupported = new Property(67, Boolean.class, "isOverlaySupported", false, "IS_OVERLAY_SUPPORTED");
        public final static Property IsMuted = new Property(68, Boolean.class, "isMuted", false, "IS_MUTED");
        public final static Property VideoShowProgressBar = new Property(69, Boolean.class, "videoShowProgressBar", false, "VIDEO_SHOW_PROGRESS_BAR");
        public final static Property NewsType = new Property(70, String.class, "newsType", false, "NEWS_TYPE");
        /**
         * IsMutedVideo is a String property over a TEXT column, unlike the Boolean IsMuted before
         * it. Conditions on it compare text, not 1 or 0.
         */
        public final static Property IsMutedVideo = new Property(71, String.class, "isMutedVideo", false, "IS_MUTED_VIDEO");
        public final static Property VideoNewsAuthorName = new Property(72, String.class, "videoNewsAuthorName", false, "VIDEO_NEWS_AUTHOR_NAME");
        public final static Property VideoNewsAuthorImageUrl = new Property(73, String.class, "videoNewsAuthorImageUrl", false, "VIDEO_NEWS_AUTHOR_IMAGE_URL");
        public final static Property VideoAutoplayType = new Property(74, String.class, "videoAutoplayType", false, "VIDEO_AUTOPLAY_TYPE");
        public final static Property SimilarThresholdTime = new Property(75, Integer.class, "similarThresholdTime", false, "SIMILAR_THRESHOLD_TIME");
        public final static Property ShowDidYouKnowSticker = new Property(76, Boolean.class, "showDidYouKnowSticker", false, "SHOW_DID_YOU_KNOW_STICKER");
        public final static Property PublisherName = new Property(77, String.class, "publisherName", false, "PUBLISHER_NAME");
        public final static Property PublisherImageUrl = new Property(78, String.class, "publisherImageUrl", false, "PUBLISHER_IMAGE_URL");
        public final static Property PublisherUserType = new Property(79, String.class, "publisherUserType", false, "PUBLISHER_USER_TYPE");
        public final static Property PublisherUserId = new Property(80, String.class, "publisherUserId", false, "PUBLISHER_USER_ID");
        public final static Property ShowPublisherInfo = new Property(81, Boolean.class, "showPublisherInfo", false, "SHOW_PUBLISHER_INFO");
        public final static Property IsProfileClickable = new Property(82, Boolean.class, "isProfileClickable", false, "IS_PROFILE_CLICKABLE");
        public final static Property IsFullStoryEnabled = new Property(83, Boolean.class, "isFullStoryEnabled", false, "IS_FULL_STORY_ENABLED");
        public final static Property ShowFollowButton = new Property(84, Boolean.class, "showFollowButton", false, "SHOW_FOLLOW_BUTTON");
        /**
         * A Long property, matching the getLong read and bindLong write at ordinal 85.
         */
        public final static Property ViewsCount = new Property(85, Long.class, "viewsCount", false, "VIEWS_COUNT");
        public final static Property CapsuleImageUrl = new Property(86, String.class, "capsuleImageUrl", false, "CAPSULE_IMAGE_URL");
        public final static Property CapsuleCustomCardId = new Property(87, String.class, "capsuleCustomCardId", false, "CAPSULE_CUSTOM_CARD_ID");
        public final static Property CapsuleCustomCardUrl = new Property(88, String.class, "capsuleCustomCardUrl", false, "CAPSULE_CUSTOM_CARD_URL");
        public final static Property CapsuleCampaign = new Property(89, String.class, "capsuleCampaign", false, "CAPSULE_CAMPAIGN");
        public final static Property ShowCapsuleImage = new Property(90, Boolean.class, "showCapsuleImage", false, "SHOW_CAPSULE_IMAGE");
        public final static Property FooterLogo = new Property(91, String.class, "footerLogo", false, "FOOTER_LOGO");
        public final static Property FooterBtnColor = new Property(92, String.class, "footerBtnColor", false, "FOOTER_BTN_COLOR");
        public final static Property FooterBtnBgColor = new Property(93, String.class, "footerBtnBgColor", false, "FOOTER_BTN_BG_COLOR");
        public final static Property FooterVideoBannerCtaBgColor = new Property(94, String.class, "footerVideoBannerCtaBgColor", false, "FOOTER_VIDEO_BANNER_CTA_BG_COLOR");
        public final static Property FooterVideoBannerCtaTextColor = new Property(95, String.class, "footerVideoBannerCtaTextColor", false, "FOOTER_VIDEO_BANNER_CTA_TEXT_COLOR");
        public final static Property FooterCampaign = new Property(96, String.class, "footerCampaign", false, "FOOTER_CAMPAIGN");
        public final static Property CubeAdImageUrls = new Property(97, String.class, "cubeAdImageUrls", false, "CUBE_AD_IMAGE_URLS");
        public final static Property CubeAdClickUrls = new Property(98, String.class, "cubeAdClickUrls", false, "CUBE_AD_CLICK_URLS");
        public final static Property CubeAdEnableUserSwipe = new Property(99, Boolean.class, "cubeAdEnableUserSwipe", false, "CUBE_AD_ENABLE_USER_SWIPE");
        public final static Property ShareImages = new Property(100, String.class, "shareImages", false, "SHARE_IMAGES");
        public final static Property YoutubeVideoId = new Property(101, String.class, "youtubeVideoId", false, "YOUTUBE_VIDEO_ID");
        public final static Property Byline = new Property(102, String.class, "byline", false, "BYLINE");
        public final static Property ContentV2 = new Property(103, String.class, "contentV2", false, "CONTENT_V2");
        public final static Property IsMarketWatchShort = new Property(104, Boolean.class, "isMarketWatchShort", false, "IS_MARKET_WATCH_SHORT");
        public final static Property FooterClickActionId = new Property(105, String.class, "footerClickActionId", false, "FOOTER_CLICK_ACTION_ID");
        public final static Property FooterClickActionType = new Property(106, String.class, "footerClickActionType", false, "FOOTER_CLICK_ACTION_TYPE");
        public final static Property RedirectButtonText = new Property(107, String.class, "redirectButtonText", false, "REDIRECT_BUTTON_TEXT");
        public final static Property RedirectButtonSubText = new Property(108, String.class, "redirectButtonSubText", false, "REDIRECT_BUTTON_SUB_TEXT");
        /**
         * Ordinal 109 is the last. Adding a property means ordinal 110, a matching column appended
         * in createTable, and matching code in both bindValues overloads and both readEntity
         * methods.
         */
        public final static Property FooterEntityUrl = new Property(109, String.class, "footerEntityUrl", false, "FOOTER_ENTITY_URL");
    }

}
