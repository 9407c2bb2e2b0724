/*
 * Stores CustomCard objects as rows of the CUSTOM_CARD SQLite table through greenDAO's
 * AbstractDao, keyed by a Long row id. createTable and dropTable manage the schema, and the
 * Properties ordinals fix one column order. The write path (the two bindValues methods, which fill
 * 1-based statement parameters) and the read path (the two readEntity methods and readKey, which
 * read 0-based cursor columns counted from an offset) both follow that order. On insert the base
 * class binds values, runs the statement and passes the new row id to updateKeyAfterInsert so the
 * object learns its key. Adding or moving a column means changing the schema, Properties, both
 * bindValues methods and both readEntity methods together.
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
 * DAO for table "CUSTOM_CARD".
*/
public class CustomCardDao extends AbstractDao<CustomCard, Long> {

    /**
     * createTable, dropTable and the index statements spell out the same table name as literal
     * text rather than reading this constant, so renaming the table means editing all of them.
     */
    public static final String TABLENAME = "CUSTOM_CARD";

    /**
     * Properties of entity CustomCard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n of every property is three positions at once: its column index in CREATE
         * TABLE, its cursor position offset + n, and its bind parameter n + 1. Id has ordinal 0,
         * so it is bound at parameter 1 and read at offset + 0. The true flag marks it as the
         * primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * CardId maps to the only column besides _id that has a constraint, NOT NULL UNIQUE, so
         * every stored row has a distinct, non-null card id.
         */
        public final static Property CardId = new Property(1, String.class, "cardId", false, "CARD_ID");
        public final static Property Tenant = new Property(2, String.class, "tenant", false, "TENANT");
        public final static Property Region = new Property(3, String.class, "region", false, "REGION");
        /**
         * Integer-typed, so it is bound with bindLong and read back with getInt; a stored value
         * outside the int range would not round-trip.
         */
        public final static Property Version = new Property(4, Integer.class, "version", false, "VERSION");
        public final static Property FallbackUrl = new Property(5, String.class, "fallbackUrl", false, "FALLBACK_URL");
        /**
         * Long-typed and backed by an indexed INTEGER column, so queries that filter or sort on
         * this property can use IDX_CUSTOM_CARD_EXPIRY_TIME.
         */
        public final static Property ExpiryTime = new Property(6, Long.class, "expiryTime", false, "EXPIRY_TIME");
        public final static Property CardType = new Property(7, String.class, "cardType", false, "CARD_TYPE");
        public final static Property CardTitle = new Property(8, String.class, "cardTitle", false, "CARD_TITLE");
        public final static Property CardText = new Property(9, String.class, "cardText", false, "CARD_TEXT");
        public final static Property ImageUrl = new Property(10, String.class, "imageUrl", false, "IMAGE_URL");
        /**
         * Boolean properties such as this one have no SQLite type of their own. They are stored as
         * INTEGER 1 or 0, or as NULL when the value is absent.
         */
        public final static Property Cache = new Property(11, Boolean.class, "cache", false, "CACHE");
        public final static Property Trackers = new Property(12, String.class, "trackers", false, "TRACKERS");
        public final static Property ShareEventName = new Property(13, String.class, "shareEventName", false, "SHARE_EVENT_NAME");
        public final static Property DynamicClickHeight = new Property(14, String.class, "dynamicClickHeight", false, "DYNAMIC_CLICK_HEIGHT");
        public final static Property ShareImageUrl = new Property(15, String.class, "shareImageUrl", false, "SHARE_IMAGE_URL");
        public final static Property ShareText = new Property(16, String.class, "shareText", false, "SHARE_TEXT");
        public final static Property Campaign = new Property(17, String.class, "campaign", false, "CAMPAIGN");
        public final static Property WebviewLinkHandler = new Property(18, String.class, "webviewLinkHandler", false, "WEBVIEW_LINK_HANDLER");
        public final static Property WebviewConsumeTouches = new Property(19, Boolean.class, "webviewConsumeTouches", false, "WEBVIEW_CONSUME_TOUCHES");
        public final static Property WebviewConsumeVerticalTouches = new Property(20, Boolean.class, "webviewConsumeVerticalTouches", false, "WEBVIEW_CONSUME_VERTICAL_TOUCHES");
        public final static Property WebviewConsumeHorizontalTouches = new Property(21, Boolean.class, "webviewConsumeHorizontalTouches", false, "WEBVIEW_CONSUME_HORIZONTAL_TOUCHES");
        public final static Property IsVideo = new Property(22, Boolean.class, "isVideo", false, "IS_VIDEO");
        public final static Property GifImageUrl = new Property(23, String.class, "gifImageUrl", false, "GIF_IMAGE_URL");
        public final static Property ShareImages = new Property(24, String.class, "shareImages", false, "SHARE_IMAGES");
        public final static Property IsNativeSupported = new Property(25, Boolean.class, "isNativeSupported", false, "IS_NATIVE_SUPPORTED");
        public final static Property MagazineId = new Property(26, String.class, "magazineId", false, "MAGAZINE_ID");
        public final static Property AfterBackgroundImage = new Property(27, String.class, "afterBackgroundImage", false, "AFTER_BACKGROUND_IMAGE");
        public final static Property Audio = new Property(28, String.class, "audio", false, "AUDIO");
        public final static Property BackgroundImage = new Property(29, String.class, "backgroundImage", false, "BACKGROUND_IMAGE");
        public final static Property Duration = new Property(30, String.class, "duration", false, "DURATION");
        public final static Property PlayBtn = new Property(31, String.class, "playBtn", false, "PLAY_BTN");
        public final static Property PlayingBtn = new Property(32, String.class, "playingBtn", false, "PLAYING_BTN");
        /**
         * Last ordinal, 33, so the table has 34 columns and the bind parameters run from 1 to 34.
         */
        public final static Property HeaderImage = new Property(33, String.class, "headerImage", false, "HEADER_IMAGE");
    }


    /**
     * Passes both arguments to AbstractDao unchanged; this class keeps no state of its own, so any
     * caching lives in the base class.
     */
    public CustomCardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and on all three indexes. With ifNotExists true a
        // repeated call leaves an existing schema alone, while with false a second call fails
        // because CUSTOM_CARD already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals noted in each trailing comment. _id
        // is declared INTEGER PRIMARY KEY, which makes it SQLite's rowid, so a NULL id on insert
        // gets a fresh value from the database.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_CARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CARD_ID\" TEXT NOT NULL UNIQUE ," + // 1: cardId
                "\"TENANT\" TEXT," + // 2: tenant
                "\"REGION\" TEXT," + // 3: region
                "\"VERSION\" INTEGER," + // 4: version
                "\"FALLBACK_URL\" TEXT," + // 5: fallbackUrl
                "\"EXPIRY_TIME\" INTEGER," + // 6: expiryTime
                "\"CARD_TYPE\" TEXT," + // 7: cardType
                "\"CARD_TITLE\" TEXT," + // 8: cardTitle
                "\"CARD_TEXT\" TEXT," + // 9: cardText
                "\"IMAGE_URL\" TEXT," + // 10: imageUrl
                "\"CACHE\" INTEGER," + // 11: cache
                "\"TRACKERS\" TEXT," + // 12: trackers
                "\"SHARE_EVENT_NAME\" TEXT," + // 13: shareEventName
                "\"DYNAMIC_CLICK_HEIGHT\" TEXT," + // 14: dynamicClickHeight
                "\"SHARE_IMAGE_URL\" TEXT," + // 15: shareImageUrl
                "\"SHARE_TEXT\" TEXT," + // 16: shareText
                "\"CAMPAIGN\" TEXT," + // 17: campaign
                "\"WEBVIEW_LINK_HANDLER\" TEXT," + // 18: webviewLinkHandler
                "\"WEBVIEW_CONSUME_TOUCHES\" INTEGER," + // 19: webviewConsumeTouches
                "\"WEBVIEW_CONSUME_VERTICAL_TOUCHES\" INTEGER," + // 20: webviewConsumeVerticalTouches
                "\"WEBVIEW_CONSUME_HORIZONTAL_TOUCHES\" INTEGER," + // 21: webviewConsumeHorizontalTouches
                "\"IS_VIDEO\" INTEGER," + // 22: isVideo
                "\"GIF_IMAGE_URL\" TEXT," + // 23: gifImageUrl
                "\"SHARE_IMAGES\" TEXT," + // 24: shareImages
                "\"IS_NATIVE_SUPPORTED\" INTEGER," + // 25: isNativeSupported
                "\"MAGAZINE_ID\" TEXT," + // 26: magazineId
                "\"AFTER_BACKGROUND_IMAGE\" TEXT," + // 27: afterBackgroundImage
                "\"AUDIO\" TEXT," + // 28: audio
                "\"BACKGROUND_IMAGE\" TEXT," + // 29: backgroundImage
                "\"DURATION\" TEXT," + // 30: duration
                "\"PLAY_BTN\" TEXT," + // 31: playBtn
                "\"PLAYING_BTN\" TEXT," + // 32: playingBtn
                "\"HEADER_IMAGE\" TEXT);"); // 33: headerImage
        // Secondary indexes on TENANT, REGION and EXPIRY_TIME let lookups and range filters on
        // those columns avoid a full table scan, at the cost of extra work on every write.
        db.execSQL("CREATE INDEX " + constraint + "IDX_CUSTOM_CARD_TENANT ON \"CUSTOM_CARD\"" +
                " (\"TENANT\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CUSTOM_CARD_REGION ON \"CUSTOM_CARD\"" +
                " (\"REGION\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CUSTOM_CARD_EXPIRY_TIME ON \"CUSTOM_CARD\"" +
                " (\"EXPIRY_TIME\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes a table's indexes when it drops the table, so the three indexes made in
        // createTable need no separate DROP INDEX. With ifExists false, dropping a missing table
        // raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_CARD\"";
        db.execSQL(sql);
    }

    /**
     * Returning true tells the base DAO that entities of this type may be changed and written back
     * after they are loaded.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomCard entity) {
        // Parameters left unbound are sent as NULL, so clearing first ensures that a value skipped
        // below because it is null becomes NULL rather than keeping the previous entity's value in
        // a reused statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which makes SQLite assign the next rowid on
        // insert; a non-null id writes that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check: Android's bindString rejects a null argument, and the column
        // is NOT NULL anyway, so every entity must carry a card id before it is saved.
        stmt.bindString(2, entity.getCardId());
 
        // The value returned by getTitle goes to parameter 3, the TENANT column, and readEntity
        // reads that column back through setTitle, so the two sides round-trip as a pair.
        String tenant = entity.getTitle();
        if (tenant != null) {
            stmt.bindString(3, tenant);
        }
 
        String region = entity.getSource();
        if (region != null) {
            stmt.bindString(4, region);
        }
 
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(5, version);
        }
 
        String fallbackUrl = entity.getCardSource();
        if (fallbackUrl != null) {
            stmt.bindString(6, fallbackUrl);
        }
 
        // getTimestamp feeds parameter 7, EXPIRY_TIME, the indexed column; readEntity returns it
        // through setTimestamp.
        Long expiryTime = entity.getTimestamp();
        if (expiryTime != null) {
            stmt.bindLong(7, expiryTime);
        }
 
        String cardType = entity.getCardType();
        if (cardType != null) {
            stmt.bindString(8, cardType);
        }
 
        String cardTitle = entity.getCardStyle();
        if (cardTitle != null) {
            stmt.bindString(9, cardTitle);
        }
 
        String cardText = entity.getBannerUrl();
        if (cardText != null) {
            stmt.bindString(10, cardText);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(11, imageUrl);
        }
 
        // Booleans are encoded as 1 or 0. For example, getEnabled returning false binds 0 to
        // parameter 12, and readEntity turns that back into false because 0 != 0 is false.
        Boolean cache = entity.getEnabled();
        if (cache != null) {
            stmt.bindLong(12, cache ? 1L: 0L);
        }
 
        String trackers = entity.getTrackers();
        if (trackers != null) {
            stmt.bindString(13, trackers);
        }
 
        String shareEventName = entity.getTitleText();
        if (shareEventName != null) {
            stmt.bindString(14, shareEventName);
        }
 
        String dynamicClickHeight = entity.getSubtitleText();
        if (dynamicClickHeight != null) {
            stmt.bindString(15, dynamicClickHeight);
        }
 
        String shareImageUrl = entity.getDescriptionText();
        if (shareImageUrl != null) {
            stmt.bindString(16, shareImageUrl);
        }
 
        String shareText = entity.getFooterText();
        if (shareText != null) {
            stmt.bindString(17, shareText);
        }
 
        String campaign = entity.getActionText();
        if (campaign != null) {
            stmt.bindString(18, campaign);
        }
 
        String webviewLinkHandler = entity.getLinkText();
        if (webviewLinkHandler != null) {
            stmt.bindString(19, webviewLinkHandler);
        }
 
        // Parameters 20 to 23 are four consecutive Boolean columns filled from getHasImage,
        // getHasAudio, getHasVideo and getHasLink in that order. Swapping any two would silently
        // exchange the stored flags.
        Boolean webviewConsumeTouches = entity.getHasImage();
        if (webviewConsumeTouches != null) {
            stmt.bindLong(20, webviewConsumeTouches ? 1L: 0L);
        }
 
        Boolean webviewConsumeVerticalTouches = entity.getHasAudio();
        if (webviewConsumeVerticalTouches != null) {
            stmt.bindLong(21, webviewConsumeVerticalTouches ? 1L: 0L);
        }
 
        Boolean webviewConsumeHorizontalTouches = entity.getHasVideo();
        if (webviewConsumeHorizontalTouches != null) {
            stmt.bindLong(22, webviewConsumeHorizontalTouches ? 1L: 0L);
        }
 
        Boolean isVideo = entity.getHasLink();
        if (isVideo != null) {
            stmt.bindLong(23, isVideo ? 1L: 0L);
        }
 
        String gifImageUrl = entity.getGifImageUrl();
        if (gifImageUrl != null) {
            stmt.bindString(24, gifImageUrl);
        }
 
        String shareImages = entity.getShareImages();
        if (shareImages != null) {
            stmt.bindString(25, shareImages);
        }
 
        // getSticky is the last Boolean, written to parameter 26 (IS_NATIVE_SUPPORTED, ordinal
        // 25).
        Boolean isNativeSupported = entity.getSticky();
        if (isNativeSupported != null) {
            stmt.bindLong(26, isNativeSupported ? 1L: 0L);
        }
 
        String magazineId = entity.getExtraText();
        if (magazineId != null) {
            stmt.bindString(27, magazineId);
        }
 
        String afterBackgroundImage = entity.getIconUrl();
        if (afterBackgroundImage != null) {
            stmt.bindString(28, afterBackgroundImage);
        }
 
        String audio = entity.getBackgroundUrl();
        if (audio != null) {
            stmt.bindString(29, audio);
        }
 
        String backgroundImage = entity.getColorCode();
        if (backgroundImage != null) {
            stmt.bindString(30, backgroundImage);
        }
 
        String duration = entity.getLogoUrl();
        if (duration != null) {
            stmt.bindString(31, duration);
        }
 
        String playBtn = entity.getThumbnailUrl();
        if (playBtn != null) {
            stmt.bindString(32, playBtn);
        }
 
        String playingBtn = entity.getSponsorUrl();
        if (playingBtn != null) {
            stmt.bindString(33, playingBtn);
        }
 
        // Parameter 34 is the final column, HEADER_IMAGE. A new property added after it would take
        // parameter 35 and cursor offset + 34.
        String headerImage = entity.getCategoryLabel();
        if (headerImage != null) {
            stmt.bindString(34, headerImage);
        }
    }

    /**
     * Same mapping as the SQLiteStatement overload, but for greenDAO's Database wrapper statement.
     * The two bodies must stay identical, since either may be used depending on which statement
     * type the base class holds.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomCard entity) {
        // Cleared for the same reason as in the other overload: skipped null values must end up as
        // NULL, not as leftovers from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // As in the other overload, the card id is bound without a null check, so a null card id
        // fails here instead of being stored.
        stmt.bindString(2, entity.getCardId());
 
        String tenant = entity.getTitle();
        if (tenant != null) {
            stmt.bindString(3, tenant);
        }
 
        String region = entity.getSource();
        if (region != null) {
            stmt.bindString(4, region);
        }
 
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(5, version);
        }
 
        String fallbackUrl = entity.getCardSource();
        if (fallbackUrl != null) {
            stmt.bindString(6, fallbackUrl);
        }
 
        Long expiryTime = entity.getTimestamp();
        if (expiryTime != null) {
            stmt.bindLong(7, expiryTime);
        }
 
        String cardType = entity.getCardType();
        if (cardType != null) {
            stmt.bindString(8, cardType);
        }
 
        String cardTitle = entity.getCardStyle();
        if (cardTitle != null) {
            stmt.bindString(9, cardTitle);
        }
 
        String cardText = entity.getBannerUrl();
        if (cardText != null) {
            stmt.bindString(10, cardText);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(11, imageUrl);
        }
 
        Boolean cache = entity.getEnabled();
        if (cache != null) {
            stmt.bindLong(12, cache ? 1L: 0L);
        }
 
        String trackers = entity.getTrackers();
        if (trackers != null) {
            stmt.bindString(13, trackers);
        }
 
        String shareEventName = entity.getTitleText();
        if (shareEventName != null) {
            stmt.bindString(14, shareEventName);
        }
 
        String dynamicClickHeight = entity.getSubtitleText();
        if (dynamicClickHeight != null) {
            stmt.bindString(15, dynamicClickHeight);
        }
 
        String shareImageUrl = entity.getDescriptionText();
        if (shareImageUrl != null) {
            stmt.bindString(16, shareImageUrl);
        }
 
        String shareText = entity.getFooterText();
        if (shareText != null) {
            stmt.bindString(17, shareText);
        }
 
        String campaign = entity.getActionText();
        if (campaign != null) {
            stmt.bindString(18, campaign);
        }
 
        String webviewLinkHandler = entity.getLinkText();
        if (webviewLinkHandler != null) {
            stmt.bindString(19, webviewLinkHandler);
        }
 
        Boolean webviewConsumeTouches = entity.getHasImage();
        if (webviewConsumeTouches != null) {
            stmt.bindLong(20, webviewConsumeTouches ? 1L: 0L);
        }
 
        Boolean webviewConsumeVerticalTouches = entity.getHasAudio();
        if (webviewConsumeVerticalTouches != null) {
            stmt.bindLong(21, webviewConsumeVerticalTouches ? 1L: 0L);
        }
 
        Boolean webviewConsumeHorizontalTouches = entity.getHasVideo();
        if (webviewConsumeHorizontalTouches != null) {
            stmt.bindLong(22, webviewConsumeHorizontalTouches ? 1L: 0L);
        }
 
        Boolean isVideo = entity.getHasLink();
        if (isVideo != null) {
            stmt.bindLong(23, isVideo ? 1L: 0L);
        }
 
        String gifImageUrl = entity.getGifImageUrl();
        if (gifImageUrl != null) {
            stmt.bindString(24, gifImageUrl);
        }
 
        String shareImages = entity.getShareImages();
        if (shareImages != null) {
            stmt.bindString(25, shareImages);
        }
 
        Boolean isNativeSupported = entity.getSticky();
        if (isNativeSupported != null) {
            stmt.bindLong(26, isNativeSupported ? 1L: 0L);
        }
 
        String magazineId = entity.getExtraText();
        if (magazineId != null) {
            stmt.bindString(27, magazineId);
        }
 
        String afterBackgroundImage = entity.getIconUrl();
        if (afterBackgroundImage != null) {
            stmt.bindString(28, afterBackgroundImage);
        }
 
        String audio = entity.getBackgroundUrl();
        if (audio != null) {
            stmt.bindString(29, audio);
        }
 
        String backgroundImage = entity.getColorCode();
        if (backgroundImage != null) {
            stmt.bindString(30, backgroundImage);
        }
 
        String duration = entity.getLogoUrl();
        if (duration != null) {
            stmt.bindString(31, duration);
        }
 
        String playBtn = entity.getThumbnailUrl();
        if (playBtn != null) {
            stmt.bindString(32, playBtn);
        }
 
        String playingBtn = entity.getSponsorUrl();
        if (playingBtn != null) {
            stmt.bindString(33, playingBtn);
        }
 
        String headerImage = entity.getCategoryLabel();
        if (headerImage != null) {
            stmt.bindString(34, headerImage);
        }
    }

    /**
     * Accepts a null entity and returns null for it; otherwise it returns the id, which is itself
     * null until the entity has been inserted or given an id.
     */
    @Override
    public Long getKey(CustomCard entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomCard entity) {
        // Unlike getKey, this dereferences the entity, so callers must pass a non-null object. It
        // reports false for an entity that has not yet received a row id.
        return entity.getId() != null;
    }

    @Override
    protected final Long updateKeyAfterInsert(CustomCard entity, long rowId) {
        // Called by the base class after an insert with the rowid SQLite assigned. For example,
        // inserting into an empty table with a null id gives rowid 1, which is stored on the
        // entity and returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public CustomCard readEntity(Cursor cursor, int offset) {
        Object empty = CustomCard.EMPTY;
        // Builds a new entity from one row. Column offset + n feeds constructor argument n, so
        // argument order must follow the ordinals. offset lets the row start later in a cursor,
        // for example after another table's columns in a joined query. Each nullable column is
        // checked with isNull first, because getLong, getInt or getShort would otherwise turn NULL
        // into 0.
        CustomCard entity = new CustomCard( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // cardId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tenant
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // region
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // version
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fallbackUrl
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // expiryTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cardType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cardTitle
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cardText
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // imageUrl
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // cache
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // trackers
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // shareEventName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // dynamicClickHeight
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // shareImageUrl
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // shareText
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // campaign
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // webviewLinkHandler
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // webviewConsumeTouches
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // webviewConsumeVerticalTouches
            cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0, // webviewConsumeHorizontalTouches
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // isVideo
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // gifImageUrl
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // shareImages
            cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0, // isNativeSupported
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // magazineId
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // afterBackgroundImage
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // audio
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // backgroundImage
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // duration
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // playBtn
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // playingBtn
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33) // headerImage
        );
        // Returns a new object on every call; any identity caching of loaded entities is left to
        // the base class.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CustomCard entity, int offset) {
        // Fills an existing entity in place instead of building a new one, writing every field. A
        // column that is NULL in the row sets the field to null rather than leaving the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check is needed here because the schema forbids NULL in CARD_ID.
        entity.setCardId(cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVersion(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCardSource(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTimestamp(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCardType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCardStyle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBannerUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImageUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Any nonzero stored integer reads as true, so a value such as 2 written by other code
        // still loads as true; only 0 loads as false.
        entity.setEnabled(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setTrackers(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTitleText(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSubtitleText(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDescriptionText(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFooterText(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setActionText(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLinkText(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setHasImage(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setHasAudio(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setHasVideo(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
        // Columns 19 to 22 go back through setHasImage, setHasAudio, setHasVideo and setHasLink,
        // the same order bindValues wrote them in with parameters 20 to 23.
        entity.setHasLink(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setGifImageUrl(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setShareImages(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSticky(cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0);
        entity.setExtraText(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setIconUrl(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setBackgroundUrl(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setColorCode(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setLogoUrl(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setThumbnailUrl(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setSponsorUrl(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        // Column offset + 33 is the last one read, matching bind parameter 34.
        entity.setCategoryLabel(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset, returning null when it is NULL, so the
        // key can be found without building the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
