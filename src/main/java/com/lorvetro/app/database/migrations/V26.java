/*
 * Brings the app's SQLite schema to version 26 by making sure fifteen tables, their columns and
 * their indexes exist. Each table is described by a nested Table subclass. migrate builds one
 * instance per table and calls its create method, which runs three steps in a fixed order: a
 * CREATE TABLE IF NOT EXISTS script, a list of column name and type pairs handed to
 * DBOpenHelper.addColumns, and CREATE INDEX IF NOT EXISTS statements. Because every table and
 * index statement carries IF NOT EXISTS, a database that already holds some of these objects keeps
 * them instead of failing. The only state passed between steps is the Database handle and the
 * DBOpenHelper that migrate receives; the nested classes hold no fields.
 */
package com.lorvetro.app.database.migrations;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.Database;

/**
 * DATABASE_VERSION - 26
 * Init to V26
 */
public class V26 extends Migration {

    /**
     * Builds the schema one table at a time, and each create call finishes its own table's columns
     * and indexes before the next table starts. None of the scripts below declare REFERENCES
     * clauses, so foreign keys do not force the order of these calls. If any statement throws, the
     * exception leaves migrate and the tables later in this list are not touched.
     */
    @Override
    public void migrate(Database db, DBOpenHelper dbOpenHelper) {
        // NEWS is the widest table, with 80 columns and six indexes, so it is the largest single
        // step of the migration.
        new NewsTable().create(db, dbOpenHelper);
        new ConfigurationTable().create(db, dbOpenHelper);
        new NewsCategoryTable().create(db, dbOpenHelper);
        new QuestionTable().create(db, dbOpenHelper);
        new TossReceiveTable().create(db, dbOpenHelper);
        new TossSeenTable().create(db, dbOpenHelper);
        new FacebookLikeDataForSyncTable().create(db, dbOpenHelper);
        new FacebookUserTable().create(db, dbOpenHelper);
        new DeviceContactTable().create(db, dbOpenHelper);
        new NotificationReceivedTable().create(db, dbOpenHelper);
        new CustomCardTable().create(db, dbOpenHelper);
        new NewsRecentSearchTable().create(db, dbOpenHelper);
        new TrendingTopicTable().create(db, dbOpenHelper);
        new FollowDataForSyncTable().create(db, dbOpenHelper);
        // Last step: after it returns, all fifteen tables have had their create sequence run with
        // IF NOT EXISTS.
        new PendingCustomCardFetchTable().create(db, dbOpenHelper);
    }

    /**
     * Schema for NEWS, one row per news item. The table has no declared primary key, so rows are
     * told apart by SQLite's implicit rowid and by the UNIQUE HASH_ID column. The trailing "// n:
     * name" notes in the script give each column's ordinal, 0 to 79, and its property name. The
     * pair list in addColumns repeats the same 80 columns in the same order.
     */
    static class NewsTable extends Table {

        /**
         * create always passes true, so the script starts "CREATE TABLE IF NOT EXISTS 'NEWS' (".
         * An existing NEWS table is left exactly as it is, with whatever columns it already has.
         */
        @Override
        protected void createTable(Database db, boolean ifNotExists) {
            String script;
            // HASH_ID and OLD_HASH_ID both carry UNIQUE. SQLite treats NULLs as distinct under
            // UNIQUE, so many rows may leave OLD_HASH_ID null, but a second row with the same
            // non-null value fails with a constraint error. IMPRESSIVE_SCORE, MY_FEED_SCORE and
            // IMAGE_HW_RATIO are the only REAL columns in this whole schema. No column has a
            // default, so a column left out of an insert is stored as NULL.
            script = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'NEWS' (" +
                    "'AUTHOR_NAME' TEXT," + // 0: authorName
                    "'BOOKMARK' INTEGER," + // 1: bookmark
                    "'CATEGORY_NAMES' TEXT," + // 2: categoryNames
                    "'CONTENT' TEXT," + // 3: content
                    "'CREATED_AT' INTEGER," + // 4: createdAt
                    "'DELETED' INTEGER," + // 5: deleted
                    "'HASH_ID' TEXT UNIQUE ," + // 6: hashID
                    "'IMAGE_URL' TEXT," + // 7: imageURL
                    "'IMPORTANT' INTEGER," + // 8: important
                    "'READ' INTEGER," + // 9: read
                    "'SCORE' INTEGER," + // 10: score
                    "'SEEN' INTEGER," + // 11: seen
                    "'SHORTENED_URL' TEXT," + // 12: shortenedURL
                    "'SOURCE_NAME' TEXT," + // 13: sourceName
                    "'SOURCE_URL' TEXT," + // 14: sourceURL
                    "'TITLE' TEXT," + // 15: title
                    "'VIDEO_URL' TEXT," + // 16: videoURL
                    "'OLD_HASH_ID' TEXT UNIQUE ," + // 17: oldHashId
                    "'MY_FEED' INTEGER," + // 18: myFeed
                    "'TENANT' TEXT," + // 19: tenant
                    "'NOTIFICATION_SHOWN' INTEGER," + // 20: notificationShown
                    "'IS_TOSS_RECEIVED' INTEGER," + // 21: isTossReceived
                    "'IS_TOSSED' INTEGER," + // 22: isTossed
                    "'TOSS_RECEIVED_COUNT' INTEGER," + // 23: tossReceivedCount
                    "'TOSS_READ_COUNT' INTEGER," + // 24: tossReadCount
                    "'SHOW_EXACT_IMAGE' INTEGER," + // 25: showExactImage
                    "'BACKGROUND_COLOR' TEXT," + // 26: backgroundColor
                    "'CUSTOM_TEXT' TEXT," + // 27: customText
                    "'IMPRESSIVE_SCORE' REAL," + // 28: impressiveScore
                    "'ORDER_BUCKET' INTEGER," + // 29: orderBucket
                    "'SPONSORED_BY' TEXT," + // 30: sponsoredBy
                    "'MY_FEED_SCORE' REAL," + // 31: myFeedScore
                    "'MY_FEED_BUCKET' INTEGER," + // 32: myFeedBucket
                    "'IS_LIKED_BY_USER' INTEGER," + // 33: isLikedByUser
                    "'NUMBER_OF_LIKES' INTEGER," + // 34: numberOfLikes
                    "'RECENT_LIKES_BY_USER_NAME_A' TEXT," + // 35: recentLikesByUserNameA
                    "'RECENT_LIKES_BY_USER_NAME_B' TEXT," + // 36: recentLikesByUserNameB
                    "'RECENT_LIKES_BY_USER_URL_A' TEXT," + // 37: recentLikesByUserUrlA
                    "'RECENT_LIKES_BY_USER_URL_B' TEXT," + // 38: recentLikesByUserUrlB
                    "'FACEBOOK_LIKE_INSTANCE_ID' TEXT," + // 39: facebookLikeInstanceId
                    "'LAST_SYNCED_FACEBOOK_AT' INTEGER," + // 40: lastSyncedFacebookAt
                    "'LAST_SYNCED_TOSS_AT' INTEGER," + // 41: lastSyncedTossAt
                    "'NATIVE_LINK' TEXT," + // 42: nativeLink
                    "'REGION' TEXT," + // 43: region
                    "'SHOW_VIDEO_AS_IMAGE' INTEGER," + // 44: showVideoAsImage
                    "'VIDEO_LENGTH' TEXT," + // 45: videoLength
                    "'DONT_SHOW_TIME' INTEGER," + // 46: dontShowTime
                    "'THUMBNAIL_IMAGE' TEXT," + // 47: thumbnailImage
                    "'THUMBNAIL_LINK' TEXT," + // 48: thumbnailLink
                    "'RAW_URL' TEXT," + // 49: rawUrl
                    "'GALLERY_IMAGE_URLS' TEXT," + // 50: galleryImageUrls
                    "'BOTTOM_HEADLINE' TEXT," + // 51: bottomHeadline
                    "'BOTTOM_TEXT' TEXT," + // 52: bottomText
                    "'BOTTOM_PANEL_LINK' TEXT," + // 53: bottomPanelLink
                    "'FOOTER_IMAGE_BACKGROUND' TEXT," + // 54: footerImageBackground
                    "'IMAGE_HW_RATIO' REAL," + // 55: imageHwRatio
                    "'CTA_BUTTON_TEXT' TEXT," + // 56: ctaButtonText
                    "'CTA_BUTTON_LINK' TEXT," + // 57: ctaButtonLink
                    "'BOTTOM_FONT_COLOR' TEXT," + // 58: bottomFontColor
                    "'ADS_VENDOR_TAG' TEXT," + // 59: adsVendorTag
                    "'DARKER_FONTS' INTEGER," + // 60: darkerFonts
                    "'BOTTOM_TEXT_COLOR' TEXT," + // 61: bottomTextColor
                    "'TRENDING_LABEL' TEXT," + // 62: trendingLabel
                    "'BOTTOM_TYPE' TEXT," + // 63: bottomType
                    "'FOOTER_HEADLINE' TEXT," + // 64: footerHeadline
                    "'FOOTER_BODY' TEXT," + // 65: footerBody
                    "'FOOTER_FOLLOW_ID' TEXT," + // 66: footerFollowId
                    "'FOOTER_BTN_TEXT' TEXT," + // 67: footerBtnText
                    "'FOOTER_BTN_POST_TEXT' TEXT," + // 68: footerBtnPostText
                    "'FOOTER_TAG_LABEL' TEXT," + // 69: footerTagLabel
                    "'FOOTER_TAG_ID' TEXT," + // 70: footerTagId
                    "'IS_FOLLOWED' INTEGER," + // 71: isFollowed
                    "'NEXT_CUSTOM_CARD_ID' TEXT," + // 72: nextCustomCardId
                    "'FULL_GALLERY_URLS' TEXT," + // 73: fullGalleryUrls
                    "'FOOTER_TAG_TYPE' TEXT," + // 74: footerTagType
                    "'TEXT_TRENDING_LABEL' TEXT," + // 75: textTrendingLabel
                    "'IS_TRENDING_FOR_OLD' INTEGER," + // 76: isTrendingForOld
                    "'FIXED_POSITION' INTEGER," + // 77: fixedPosition
                    "'POSITION_EXPIRE_TIME' INTEGER," + // 78: positionExpireTime
                    "'POSITION_EXPIRE_ON_READ' INTEGER);"; // 79: positionExpireOnRead
            // To add a column, append a fragment before the closing ");" with a comma after the
            // previous one, and add the same name to the pair list in addColumns so the two stay
            // in step. A missing comma between fragments merges two column definitions into one.
            db.execSQL(script);
        }

        /**
         * The annotation silences the unchecked generic-array warning that Arrays.asList raises
         * when it is given varargs of the generic type Pair<String, String>.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected void addColumns(Database db, DBOpenHelper dbOpenHelper) {
            // The strings here are bare storage types, except for HASH_ID and OLD_HASH_ID, which
            // keep the "TEXT UNIQUE " text from the CREATE script, including its trailing space.
            // Arrays.asList returns a fixed-size list, which is only read by the loop below.
            List<Pair<String, String>> pairList = Arrays.asList(
                    Pair.create("AUTHOR_NAME", "TEXT"),
                    Pair.create("BOOKMARK", "INTEGER"),
                    Pair.create("CATEGORY_NAMES", "TEXT"),
                    Pair.create("CONTENT", "TEXT"),
                    Pair.create("CREATED_AT", "INTEGER"),
                    Pair.create("DELETED", "INTEGER"),
                    Pair.create("HASH_ID", "TEXT UNIQUE "),
                    Pair.create("IMAGE_URL", "TEXT"),
                    Pair.create("IMPORTANT", "INTEGER"),
                    Pair.create("READ", "INTEGER"),
                    Pair.create("SCORE", "INTEGER"),
                    Pair.create("SEEN", "INTEGER"),
                    Pair.create("SHORTENED_URL", "TEXT"),
                    Pair.create("SOURCE_NAME", "TEXT"),
                    Pair.create("SOURCE_URL", "TEXT"),
                    Pair.create("TITLE", "TEXT"),
                    Pair.create("VIDEO_URL", "TEXT"),
                    Pair.create("OLD_HASH_ID", "TEXT UNIQUE "),
                    Pair.create("MY_FEED", "INTEGER"),
                    Pair.create("TENANT", "TEXT"),
                    Pair.create("NOTIFICATION_SHOWN", "INTEGER"),
                    Pair.create("IS_TOSS_RECEIVED", "INTEGER"),
                    Pair.create("IS_TOSSED", "INTEGER"),
                    Pair.create("TOSS_RECEIVED_COUNT", "INTEGER"),
                    Pair.create("TOSS_READ_COUNT", "INTEGER"),
                    Pair.create("SHOW_EXACT_IMAGE", "INTEGER"),
                    Pair.create("BACKGROUND_COLOR", "TEXT"),
                    Pair.create("CUSTOM_TEXT", "TEXT"),
                    Pair.create("IMPRESSIVE_SCORE", "REAL"),
                    Pair.create("ORDER_BUCKET", "INTEGER"),
                    Pair.create("SPONSORED_BY", "TEXT"),
                    Pair.create("MY_FEED_SCORE", "REAL"),
                    Pair.create("MY_FEED_BUCKET", "INTEGER"),
                    Pair.create("IS_LIKED_BY_USER", "INTEGER"),
                    Pair.create("NUMBER_OF_LIKES", "INTEGER"),
                    Pair.create("RECENT_LIKES_BY_USER_NAME_A", "TEXT"),
                    Pair.create("RECENT_LIKES_BY_USER_NAME_B", "TEXT"),
                    Pair.create("RECENT_LIKES_BY_USER_URL_A", "TEXT"),
                    Pair.create("RECENT_LIKES_BY_USER_URL_B", "TEXT"),
                    Pair.create("FACEBOOK_LIKE_INSTANCE_ID", "TEXT"),
                    Pair.create("LAST_SYNCED_FACEBOOK_AT", "INTEGER"),
                    Pair.create("LAST_SYNCED_TOSS_AT", "INTEGER"),
                    Pair.create("NATIVE_LINK", "TEXT"),
                    Pair.create("REGION", "TEXT"),
                    Pair.create("SHOW_VIDEO_AS_IMAGE", "INTEGER"),
                    Pair.create("VIDEO_LENGTH", "TEXT"),
                    Pair.create("DONT_SHOW_TIME", "INTEGER"),
                    Pair.create("THUMBNAIL_IMAGE", "TEXT"),
                    Pair.create("THUMBNAIL_LINK", "TEXT"),
                    Pair.create("RAW_URL", "TEXT"),
                    Pair.create("GALLERY_IMAGE_URLS", "TEXT"),
                    Pair.create("BOTTOM_HEADLINE", "TEXT"),
                    Pair.create("BOTTOM_TEXT", "TEXT"),
                    Pair.create("BOTTOM_PANEL_LINK", "TEXT"),
                    Pair.create("FOOTER_IMAGE_BACKGROUND", "TEXT"),
                    Pair.create("IMAGE_HW_RATIO", "REAL"),
                    Pair.create("CTA_BUTTON_TEXT", "TEXT"),
                    Pair.create("CTA_BUTTON_LINK", "TEXT"),
                    Pair.create("BOTTOM_FONT_COLOR", "TEXT"),
                    Pair.create("ADS_VENDOR_TAG", "TEXT"),
                    Pair.create("DARKER_FONTS", "INTEGER"),
                    Pair.create("BOTTOM_TEXT_COLOR", "TEXT"),
                    Pair.create("TRENDING_LABEL", "TEXT"),
                    Pair.create("BOTTOM_TYPE", "TEXT"),
                    Pair.create("FOOTER_HEADLINE", "TEXT"),
                    Pair.create("FOOTER_BODY", "TEXT"),
                    Pair.create("FOOTER_FOLLOW_ID", "TEXT"),
                    Pair.create("FOOTER_BTN_TEXT", "TEXT"),
                    Pair.create("FOOTER_BTN_POST_TEXT", "TEXT"),
                    Pair.create("FOOTER_TAG_LABEL", "TEXT"),
                    Pair.create("FOOTER_TAG_ID", "TEXT"),
                    Pair.create("IS_FOLLOWED", "INTEGER"),
                    Pair.create("NEXT_CUSTOM_CARD_ID", "TEXT"),
                    Pair.create("FULL_GALLERY_URLS", "TEXT"),
                    Pair.create("FOOTER_TAG_TYPE", "TEXT"),
                    Pair.create("TEXT_TRENDING_LABEL", "TEXT"),
                    Pair.create("IS_TRENDING_FOR_OLD", "INTEGER"),
                    Pair.create("FIXED_POSITION", "INTEGER"),
                    Pair.create("POSITION_EXPIRE_TIME", "INTEGER"),
                    Pair.create("POSITION_EXPIRE_ON_READ", "INTEGER")
            );

            // Each pair becomes a Column bound to the table name "NEWS", so the helper receives
            // table, column name and type together. For the 80 pairs above, the list holds 80
            // Column objects in pair order.
            List<DBOpenHelper.Column> columnList = new ArrayList<>();
            for (Pair<String, String> pair : pairList) {
                columnList.add(new DBOpenHelper.Column("NEWS", pair.first, pair.second));
            }

            // Handed over in one call, and only after createTable. By the time the helper sees
            // these columns, a NEWS table exists, either newly created or already present.
            dbOpenHelper.addColumns(db, columnList);
        }

        /**
         * Indexes come last so that every indexed column, such as REGION, is already in place. In
         * SQLite, a CREATE INDEX that names a column the table lacks fails.
         */
        @Override
        protected void createIndexes(Database db, boolean ifNotExists) {
            String sql;
            // With ifNotExists true, this reads "CREATE INDEX IF NOT EXISTS
            // IDX_NEWS_CATEGORY_NAMES ON NEWS (CATEGORY_NAMES);". If an index with that name
            // already exists, the statement does nothing.
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_NEWS_CATEGORY_NAMES ON NEWS (CATEGORY_NAMES);";
            db.execSQL(sql);
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_NEWS_CREATED_AT ON NEWS (CREATED_AT);";
            db.execSQL(sql);
            // SQLite already builds an automatic index for HASH_ID's UNIQUE constraint; this named
            // index is created as well.
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_NEWS_HASH_ID ON NEWS (HASH_ID);";
            db.execSQL(sql);
            // OLD_HASH_ID also has its UNIQUE automatic index, alongside this named one.
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_NEWS_OLD_HASH_ID ON NEWS (OLD_HASH_ID);";
            db.execSQL(sql);
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_NEWS_TENANT ON NEWS (TENANT);";
            db.execSQL(sql);
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_NEWS_REGION ON NEWS (REGION);";
            db.execSQL(sql);
        }
    }

    /**
     * Key/value rows: one row per non-null KEY, enforced by UNIQUE, with creation and update times
     * held as INTEGER columns.
     */
    static class ConfigurationTable extends Table {

        @Override
        protected void createTable(Database db, boolean ifNotExists) {
            String script;
            // KEY is UNIQUE but nullable, so SQLite allows several rows whose KEY is null, while
            // each non-null key can appear only once.
            script = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'CONFIGURATION' (" +
                    "'KEY' TEXT UNIQUE ," + // 0: key
                    "'VALUE' TEXT," + // 1: value
                    "'CREATED_AT' INTEGER," + // 2: createdAt
                    "'UPDATED_AT' INTEGER);"; // 3: updatedAt
            db.execSQL(script);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void addColumns(Database db, DBOpenHelper dbOpenHelper) {
            // KEY is listed here as plain TEXT without UNIQUE; for this table the pair list
            // carries only the storage type, and the constraint lives in the CREATE script.
            List<Pair<String, String>> pairList = Arrays.asList(
                    Pair.create("KEY", "TEXT"),
                    Pair.create("VALUE", "TEXT"),
                    Pair.create("CREATED_AT", "INTEGER"),
                    Pair.create("UPDATED_AT", "INTEGER")
            );

            List<DBOpenHelper.Column> columnList = new ArrayList<>();
            for (Pair<String, String> pair : pairList) {
                // Same conversion as the other tables, bound to "CONFIGURATION"; four pairs give
                // four Column entries.
                columnList.add(new DBOpenHelper.Column("CONFIGURATION", pair.first, pair.second));
            }

            dbOpenHelper.addColumns(db, columnList);
        }

        @Override
        protected void createIndexes(Database db, boolean ifNotExists) {
            String sql;
            // This named index on KEY is built in addition to the automatic one SQLite creates for
            // KEY's UNIQUE constraint.
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_CONFIGURATION_KEY ON CONFIGURATION (KEY);";
            db.execSQL(sql);
        }
    }

    /**
     * Rows pairing a news HASH_ID with a CATEGORY, plus read, time, tenant and region columns.
     * Because of the unique (HASH_ID, CATEGORY) index, an item filed under three categories takes
     * three rows here.
     */
    static class NewsCategoryTable extends Table {

        @Override
        protected void createTable(Database db, boolean ifNotExists) {
            String script;
            // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so it aliases the rowid, and SQLite never
            // reuses an id, even after the row with the highest id is deleted.
            script = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'NEWS_CATEGORY' (" +
                    "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                    "'HASH_ID' TEXT," + // 1: hashId
                    "'CATEGORY' TEXT," + // 2: category
                    "'READ' INTEGER," + // 3: read
                    "'UPDATED_AT' INTEGER," + // 4: updatedAt
                    "'TIMESTAMP' INTEGER," + // 5: timestamp
                    "'TEMP_READ' INTEGER," + // 6: tempRead
                    "'TENANT' TEXT," + // 7: tenant
                    "'REGION' TEXT);"; // 8: region
            db.execSQL(script);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void addColumns(Database db, DBOpenHelper dbOpenHelper) {
            // _id appears here as plain INTEGER; its PRIMARY KEY AUTOINCREMENT clause exists only
            // in the CREATE script.
            List<Pair<String, String>> pairList = Arrays.asList(
                    Pair.create("_id", "INTEGER"),
                    Pair.create("HASH_ID", "TEXT"),
                    Pair.create("CATEGORY", "TEXT"),
                    Pair.create("READ", "INTEGER"),
                    Pair.create("UPDATED_AT", "INTEGER"),
                    Pair.create("TIMESTAMP", "INTEGER"),
                    Pair.create("TEMP_READ", "INTEGER"),
                    Pair.create("TENANT", "TEXT"),
                    Pair.create("REGION", "TEXT")
            );

            List<DBOpenHelper.Column> columnList = new ArrayList<>();
            for (Pair<String, String> pair : pairList) {
                columnList.add(new DBOpenHelper.Column("NEWS_CATEGORY", pair.first, pair.second));
            }

            dbOpenHelper.addColumns(db, columnList);
        }

        @Override
        protected void createIndexes(Database db, boolean ifNotExists) {
            String sql;
            // HASH_ID also leads the composite unique index below, so lookups by HASH_ID alone
            // could use either index; this one is created regardless.
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_NEWS_CATEGORY_HASH_ID ON NEWS_CATEGORY (HASH_ID);";
            db.execSQL(sql);
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_NEWS_CATEGORY_TIMESTAMP ON NEWS_CATEGORY (TIMESTAMP);";
            db.execSQL(sql);
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_NEWS_CATEGORY_TENANT ON NEWS_CATEGORY (TENANT);";
            db.execSQL(sql);
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_NEWS_CATEGORY_REGION ON NEWS_CATEGORY (REGION);";
            db.execSQL(sql);
            // Allows at most one row per (HASH_ID, CATEGORY) pair. Inserting ('h1', 'sports')
            // twice fails with a constraint error, while ('h1', 'tech') is accepted. If existing
            // rows already hold a duplicate pair, SQLite refuses to build the index and execSQL
            // throws. NULLs count as distinct, so pairs with a null member never clash.
            sql = "CREATE UNIQUE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_NEWS_CATEGORY_HASH_ID_CATEGORY ON NEWS_CATEGORY (HASH_ID,CATEGORY);";
            db.execSQL(sql);
        }
    }

    /**
     * Question rows identified by the UNIQUE QUESTION_ID, with text columns for content and
     * INTEGER columns ANSWER, ANSWER_TIME and ANSWER_SENT alongside.
     */
    static class QuestionTable extends Table {

        @Override
        protected void createTable(Database db, boolean ifNotExists) {
            String script;
            // QUESTION has no declared primary key. Rows are told apart by the rowid and the
            // UNIQUE QUESTION_ID, which, being nullable, allows several rows with no id.
            script = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'QUESTION' (" +
                    "'QUESTION_ID' TEXT UNIQUE ," + // 0: questionId
                    "'TENANT' TEXT," + // 1: tenant
                    "'DATES' TEXT," + // 2: dates
                    "'TEXT' TEXT," + // 3: text
                    "'TITLE' TEXT," + // 4: title
                    "'OPTIONS' TEXT," + // 5: options
                    "'IMAGE' TEXT," + // 6: image
                    "'CREATED_AT' INTEGER," + // 7: createdAt
                    "'SEEN' INTEGER," + // 8: seen
                    "'ANSWER' INTEGER," + // 9: answer
                    "'ANSWER_TIME' INTEGER," + // 10: answerTime
                    "'ANSWER_SENT' INTEGER," + // 11: answerSent
                    "'REGION' TEXT);"; // 12: region
            db.execSQL(script);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void addColumns(Database db, DBOpenHelper dbOpenHelper) {
            // QUESTION_ID is listed as plain TEXT; its UNIQUE constraint is only in the CREATE
            // script.
            List<Pair<String, String>> pairList = Arrays.asList(
                    Pair.create("QUESTION_ID", "TEXT"),
                    Pair.create("TENANT", "TEXT"),
                    Pair.create("DATES", "TEXT"),
                    Pair.create("TEXT", "TEXT"),
                    Pair.create("TITLE", "TEXT"),
                    Pair.create("OPTIONS", "TEXT"),
                    Pair.create("IMAGE", "TEXT"),
                    Pair.create("CREATED_AT", "INTEGER"),
                    Pair.create("SEEN", "INTEGER"),
                    Pair.create("ANSWER", "INTEGER"),
                    Pair.create("ANSWER_TIME", "INTEGER"),
                    Pair.create("ANSWER_SENT", "INTEGER"),
                    Pair.create("REGION", "TEXT")
            );

            List<DBOpenHelper.Column> columnList = new ArrayList<>();
            for (Pair<String, String> pair : pairList) {
                columnList.add(new DBOpenHelper.Column("QUESTION", pair.first, pair.second));
            }

            dbOpenHelper.addColumns(db, columnList);
        }

        @Override
        protected void createIndexes(Database db, boolean ifNotExists) {
            String sql;
            // QUESTION_ID gets this named index in addition to the automatic one SQLite builds for
            // its UNIQUE constraint.
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_QUESTION_QUESTION_ID ON QUESTION (QUESTION_ID);";
            db.execSQL(sql);
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_QUESTION_TENANT ON QUESTION (TENANT);";
            db.execSQL(sql);
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_QUESTION_DATES ON QUESTION (DATES);";
            db.execSQL(sql);
            // SEEN is an INTEGER column, and this index lets queries that filter on it avoid a
            // full scan.
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_QUESTION_SEEN ON QUESTION (SEEN);";
            db.execSQL(sql);
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_QUESTION_REGION ON QUESTION (REGION);";
            db.execSQL(sql);
        }
    }

    /**
     * One row per (HASH_ID, SENDER_CONTACT, CONTACT_TYPE) combination, with an AUTOINCREMENT _id
     * as the key and an INTEGER TIMESTAMP.
     */
    static class TossReceiveTable extends Table {

        @Override
        protected void createTable(Database db, boolean ifNotExists) {
            String script;
            // TIMESTAMP is stored as INTEGER; the table itself does not fix its unit.
            script = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'TOSS_RECEIVE' (" +
                    "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                    "'HASH_ID' TEXT," + // 1: hashId
                    "'SENDER_CONTACT' TEXT," + // 2: senderContact
                    "'CONTACT_TYPE' INTEGER," + // 3: contactType
                    "'TIMESTAMP' INTEGER);"; // 4: timestamp
            db.execSQL(script);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void addColumns(Database db, DBOpenHelper dbOpenHelper) {
            List<Pair<String, String>> pairList = Arrays.asList(
                    Pair.create("_id", "INTEGER"),
                    Pair.create("HASH_ID", "TEXT"),
                    Pair.create("SENDER_CONTACT", "TEXT"),
                    Pair.create("CONTACT_TYPE", "INTEGER"),
                    Pair.create("TIMESTAMP", "INTEGER")
            );

            List<DBOpenHelper.Column> columnList = new ArrayList<>();
            for (Pair<String, String> pair : pairList) {
                columnList.add(new DBOpenHelper.Column("TOSS_RECEIVE", pair.first, pair.second));
            }

            dbOpenHelper.addColumns(db, columnList);
        }

        @Override
        protected void createIndexes(Database db, boolean ifNotExists) {
            String sql;
            // A single-column TIMESTAMP index lets queries that filter or sort by time use it.
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_TOSS_RECEIVE_TIMESTAMP ON TOSS_RECEIVE (TIMESTAMP);";
            db.execSQL(sql);
            // Only one row per (HASH_ID, SENDER_CONTACT, CONTACT_TYPE). The same contact value
            // under a different CONTACT_TYPE, for example 1 versus 2, counts as a separate row.
            // HASH_ID leads the index, so lookups by HASH_ID alone can use it; this table has no
            // separate HASH_ID index. Existing duplicates make this statement throw.
            sql = "CREATE UNIQUE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_TOSS_RECEIVE_HASH_ID_SENDER_CONTACT_CONTACT_TYPE ON TOSS_RECEIVE (HASH_ID,SENDER_CONTACT,CONTACT_TYPE);";
            db.execSQL(sql);
        }
    }

    /**
     * Same shape as TOSS_RECEIVE, with READER_CONTACT in place of SENDER_CONTACT; unlike that
     * table, it also gets a single-column HASH_ID index.
     */
    static class TossSeenTable extends Table {

        @Override
        protected void createTable(Database db, boolean ifNotExists) {
            String script;
            // _id again uses AUTOINCREMENT, so ids are never reused within this table.
            script = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'TOSS_SEEN' (" +
                    "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                    "'HASH_ID' TEXT," + // 1: hashId
                    "'READER_CONTACT' TEXT," + // 2: readerContact
                    "'CONTACT_TYPE' INTEGER," + // 3: contactType
                    "'TIMESTAMP' INTEGER);"; // 4: timestamp
            db.execSQL(script);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void addColumns(Database db, DBOpenHelper dbOpenHelper) {
            List<Pair<String, String>> pairList = Arrays.asList(
                    Pair.create("_id", "INTEGER"),
                    Pair.create("HASH_ID", "TEXT"),
                    Pair.create("READER_CONTACT", "TEXT"),
                    Pair.create("CONTACT_TYPE", "INTEGER"),
                    Pair.create("TIMESTAMP", "INTEGER")
            );

            List<DBOpenHelper.Column> columnList = new ArrayList<>();
            for (Pair<String, String> pair : pairList) {
                columnList.add(new DBOpenHelper.Column("TOSS_SEEN", pair.first, pair.second));
            }

            dbOpenHelper.addColumns(db, columnList);
        }

        @Override
        protected void createIndexes(Database db, boolean ifNotExists) {
            String sql;
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_TOSS_SEEN_HASH_ID ON TOSS_SEEN (HASH_ID);";
            db.execSQL(sql);
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_TOSS_SEEN_TIMESTAMP ON TOSS_SEEN (TIMESTAMP);";
            db.execSQL(sql);
            // One row per (HASH_ID, READER_CONTACT, CONTACT_TYPE). A second insert of the same
            // triple fails with a constraint error, and existing duplicates stop the index from
            // being built.
            sql = "CREATE UNIQUE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_TOSS_SEEN_HASH_ID_READER_CONTACT_CONTACT_TYPE ON TOSS_SEEN (HASH_ID,READER_CONTACT,CONTACT_TYPE);";
            db.execSQL(sql);
        }
    }

    /**
     * Keyed by NEWS_HASH_ID, so at most one row exists per news item. Storing a second row for the
     * same item needs a replace or an update rather than a plain insert.
     */
    static class FacebookLikeDataForSyncTable extends Table {

        @Override
        protected void createTable(Database db, boolean ifNotExists) {
            String script;
            // Without NOT NULL, SQLite would accept NULL in a non-INTEGER PRIMARY KEY column. With
            // it, an insert with a null NEWS_HASH_ID fails.
            script = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'FACEBOOK_LIKE_DATA_FOR_SYNC' (" +
                    "'NEWS_HASH_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: newsHashId
                    "'FACEBOOK_LIKE_OBJECT_ID' TEXT," + // 1: facebookLikeObjectId
                    "'PROFILE_ID' TEXT," + // 2: profileId
                    "'URL_FOR_ACTION' TEXT," + // 3: urlForAction
                    "'IS_ACTION_TO_LIKE' INTEGER);"; // 4: isActionToLike
            db.execSQL(script);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void addColumns(Database db, DBOpenHelper dbOpenHelper) {
            // NEWS_HASH_ID is listed as plain TEXT; the PRIMARY KEY NOT NULL clause is only in the
            // CREATE script.
            List<Pair<String, String>> pairList = Arrays.asList(
                    Pair.create("NEWS_HASH_ID", "TEXT"),
                    Pair.create("FACEBOOK_LIKE_OBJECT_ID", "TEXT"),
                    Pair.create("PROFILE_ID", "TEXT"),
                    Pair.create("URL_FOR_ACTION", "TEXT"),
                    Pair.create("IS_ACTION_TO_LIKE", "INTEGER")
            );

            List<DBOpenHelper.Column> columnList = new ArrayList<>();
            for (Pair<String, String> pair : pairList) {
                columnList.add(new DBOpenHelper.Column("FACEBOOK_LIKE_DATA_FOR_SYNC", pair.first, pair.second));
            }

            dbOpenHelper.addColumns(db, columnList);
        }

        @Override
        protected void createIndexes(Database db, boolean ifNotExists) {
            String sql;
            // Two separate single-column indexes, one on URL_FOR_ACTION and one on
            // IS_ACTION_TO_LIKE, rather than one composite index.
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_FACEBOOK_LIKE_DATA_FOR_SYNC_URL_FOR_ACTION ON FACEBOOK_LIKE_DATA_FOR_SYNC (URL_FOR_ACTION);";
            db.execSQL(sql);
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_FACEBOOK_LIKE_DATA_FOR_SYNC_IS_ACTION_TO_LIKE ON FACEBOOK_LIKE_DATA_FOR_SYNC (IS_ACTION_TO_LIKE);";
            db.execSQL(sql);
        }
    }

    /**
     * Keyed by the text USER_ID, with name, picture URL, phone number and the INTEGER columns
     * MODIFIED and DELETED.
     */
    static class FacebookUserTable extends Table {

        @Override
        protected void createTable(Database db, boolean ifNotExists) {
            String script;
            // USER_ID is PRIMARY KEY NOT NULL, so a null or repeated id is rejected on insert.
            script = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'FACEBOOK_USER' (" +
                    "'USER_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: userId
                    "'USER_NAME' TEXT," + // 1: userName
                    "'PIC_URL' TEXT," + // 2: picUrl
                    "'PHONE_NUMBER' TEXT," + // 3: phoneNumber
                    "'MODIFIED' INTEGER," + // 4: modified
                    "'DELETED' INTEGER);"; // 5: deleted
            db.execSQL(script);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void addColumns(Database db, DBOpenHelper dbOpenHelper) {
            List<Pair<String, String>> pairList = Arrays.asList(
                    Pair.create("USER_ID", "TEXT"),
                    Pair.create("USER_NAME", "TEXT"),
                    Pair.create("PIC_URL", "TEXT"),
                    Pair.create("PHONE_NUMBER", "TEXT"),
                    Pair.create("MODIFIED", "INTEGER"),
                    Pair.create("DELETED", "INTEGER")
            );

            List<DBOpenHelper.Column> columnList = new ArrayList<>();
            for (Pair<String, String> pair : pairList) {
                columnList.add(new DBOpenHelper.Column("FACEBOOK_USER", pair.first, pair.second));
            }

            dbOpenHelper.addColumns(db, columnList);
        }

        @Override
        protected void createIndexes(Database db, boolean ifNotExists) {
            String sql;
            // USER_ID already has the automatic index of its PRIMARY KEY; this named index is
            // built in addition.
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_FACEBOOK_USER_USER_ID ON FACEBOOK_USER (USER_ID);";
            db.execSQL(sql);
        }
    }

    /**
     * Keyed by NUMBER stored as text, so the same number written with different formatting, such
     * as with and without spaces, counts as two distinct rows.
     */
    static class DeviceContactTable extends Table {

        @Override
        protected void createTable(Database db, boolean ifNotExists) {
            String script;
            // NUMBER is NOT NULL as well as PRIMARY KEY; NAME, MODIFIED and DELETED may be null.
            script = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'DEVICE_CONTACT' (" +
                    "'NUMBER' TEXT PRIMARY KEY NOT NULL ," + // 0: number
                    "'NAME' TEXT," + // 1: name
                    "'MODIFIED' INTEGER," + // 2: modified
                    "'DELETED' INTEGER);"; // 3: deleted
            db.execSQL(script);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void addColumns(Database db, DBOpenHelper dbOpenHelper) {
            List<Pair<String, String>> pairList = Arrays.asList(
                    Pair.create("NUMBER", "TEXT"),
                    Pair.create("NAME", "TEXT"),
                    Pair.create("MODIFIED", "INTEGER"),
                    Pair.create("DELETED", "INTEGER")
            );

            List<DBOpenHelper.Column> columnList = new ArrayList<>();
            for (Pair<String, String> pair : pairList) {
                columnList.add(new DBOpenHelper.Column("DEVICE_CONTACT", pair.first, pair.second));
            }

            dbOpenHelper.addColumns(db, columnList);
        }

        @Override
        protected void createIndexes(Database db, boolean ifNotExists) {
            String sql;
            // NUMBER already has its primary-key automatic index; this named one is added
            // alongside it.
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_DEVICE_CONTACT_NUMBER ON DEVICE_CONTACT (NUMBER);";
            db.execSQL(sql);
        }
    }

    /**
     * Keyed by NOTIFICATION_ID. createIndexes adds nothing, so lookups on any column other than
     * the key scan the table.
     */
    static class NotificationReceivedTable extends Table {

        @Override
        protected void createTable(Database db, boolean ifNotExists) {
            String script;
            // UI_NOTIFICATION_ID is a separate TEXT column from the NOTIFICATION_ID key and is not
            // constrained to be unique.
            script = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'NOTIFICATION_RECEIVED' (" +
                    "'NOTIFICATION_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: notificationId
                    "'NOTIFICATION_TIME' INTEGER," + // 1: notificationTime
                    "'IS_ACKNOWLEDGED' INTEGER," + // 2: isAcknowledged
                    "'UI_NOTIFICATION_ID' TEXT," + // 3: uiNotificationId
                    "'IS_NOTIFICATION_VISIBLE' INTEGER," + // 4: isNotificationVisible
                    "'NUM_OF_NOTIFICATION_SHOWN' INTEGER);"; // 5: numOfNotificationShown
            db.execSQL(script);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void addColumns(Database db, DBOpenHelper dbOpenHelper) {
            List<Pair<String, String>> pairList = Arrays.asList(
                    Pair.create("NOTIFICATION_ID", "TEXT"),
                    Pair.create("NOTIFICATION_TIME", "INTEGER"),
                    Pair.create("IS_ACKNOWLEDGED", "INTEGER"),
                    Pair.create("UI_NOTIFICATION_ID", "TEXT"),
                    Pair.create("IS_NOTIFICATION_VISIBLE", "INTEGER"),
                    Pair.create("NUM_OF_NOTIFICATION_SHOWN", "INTEGER")
            );

            List<DBOpenHelper.Column> columnList = new ArrayList<>();
            for (Pair<String, String> pair : pairList) {
                columnList.add(new DBOpenHelper.Column("NOTIFICATION_RECEIVED", pair.first, pair.second));
            }

            dbOpenHelper.addColumns(db, columnList);
        }

        /**
         * No secondary indexes for this table. create still calls this step, so the override must
         * exist even though it runs no SQL.
         */
        @Override
        protected void createIndexes(Database db, boolean ifNotExists) {

        }
    }

    /**
     * Keyed by CARD_ID, with TENANT, REGION and NEWS_HASH_ID indexed for filtering.
     */
    static class CustomCardTable extends Table {

        @Override
        protected void createTable(Database db, boolean ifNotExists) {
            String script;
            // POSITION, PRIORITY, EXPIRY_TIME, IS_SEEN_BY_USER and IS_ACK_SENT are INTEGER
            // columns. None has a default, so each is NULL when left out of an insert.
            script = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'CUSTOM_CARD' (" +
                    "'CARD_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: cardId
                    "'CARD_TYPE' TEXT," + // 1: cardType
                    "'CARD_TITLE' TEXT," + // 2: cardTitle
                    "'CARD_TEXT' TEXT," + // 3: cardText
                    "'POSITION' INTEGER," + // 4: position
                    "'PRIORITY' INTEGER," + // 5: priority
                    "'IMAGE_URL' TEXT," + // 6: imageUrl
                    "'FALLBACK_URL' TEXT," + // 7: fallbackUrl
                    "'EXPIRY_TIME' INTEGER," + // 8: expiryTime
                    "'IS_SEEN_BY_USER' INTEGER," + // 9: isSeenByUser
                    "'IS_ACK_SENT' INTEGER," + // 10: isAckSent
                    "'APP_SESSION_ID' TEXT," + // 11: appSessionId
                    "'TENANT' TEXT," + // 12: tenant
                    "'REGION' TEXT," + // 13: region
                    "'NEWS_HASH_ID' TEXT);"; // 14: newsHashId
            db.execSQL(script);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void addColumns(Database db, DBOpenHelper dbOpenHelper) {
            // Fifteen pairs, matching the fifteen columns of the script in the same order.
            List<Pair<String, String>> pairList = Arrays.asList(
                    Pair.create("CARD_ID", "TEXT"),
                    Pair.create("CARD_TYPE", "TEXT"),
                    Pair.create("CARD_TITLE", "TEXT"),
                    Pair.create("CARD_TEXT", "TEXT"),
                    Pair.create("POSITION", "INTEGER"),
                    Pair.create("PRIORITY", "INTEGER"),
                    Pair.create("IMAGE_URL", "TEXT"),
                    Pair.create("FALLBACK_URL", "TEXT"),
                    Pair.create("EXPIRY_TIME", "INTEGER"),
                    Pair.create("IS_SEEN_BY_USER", "INTEGER"),
                    Pair.create("IS_ACK_SENT", "INTEGER"),
                    Pair.create("APP_SESSION_ID", "TEXT"),
                    Pair.create("TENANT", "TEXT"),
                    Pair.create("REGION", "TEXT"),
                    Pair.create("NEWS_HASH_ID", "TEXT")
            );

            List<DBOpenHelper.Column> columnList = new ArrayList<>();
            for (Pair<String, String> pair : pairList) {
                columnList.add(new DBOpenHelper.Column("CUSTOM_CARD", pair.first, pair.second));
            }

            dbOpenHelper.addColumns(db, columnList);
        }

        @Override
        protected void createIndexes(Database db, boolean ifNotExists) {
            String sql;
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_CUSTOM_CARD_TENANT ON CUSTOM_CARD (TENANT);";
            db.execSQL(sql);
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_CUSTOM_CARD_REGION ON CUSTOM_CARD (REGION);";
            db.execSQL(sql);
            // NEWS_HASH_ID is indexed but not declared as a foreign key, so SQLite does not check
            // that a matching NEWS row exists.
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_CUSTOM_CARD_NEWS_HASH_ID ON CUSTOM_CARD (NEWS_HASH_ID);";
            db.execSQL(sql);
        }
    }

    /**
     * The search text itself is the primary key, so saving the same text twice with a plain insert
     * fails. Each row holds only that text and its CREATED_AT.
     */
    static class NewsRecentSearchTable extends Table {

        @Override
        protected void createTable(Database db, boolean ifNotExists) {
            String script;
            // Two columns only; RECENT_SEARCH must be non-null and distinct across rows.
            script = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'NEWS_RECENT_SEARCH' (" +
                    "'RECENT_SEARCH' TEXT PRIMARY KEY NOT NULL ," + // 0: recentSearch
                    "'CREATED_AT' INTEGER);"; // 1: createdAt
            db.execSQL(script);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void addColumns(Database db, DBOpenHelper dbOpenHelper) {
            List<Pair<String, String>> pairList = Arrays.asList(
                    Pair.create("RECENT_SEARCH", "TEXT"),
                    Pair.create("CREATED_AT", "INTEGER")
            );

            List<DBOpenHelper.Column> columnList = new ArrayList<>();
            for (Pair<String, String> pair : pairList) {
                columnList.add(new DBOpenHelper.Column("NEWS_RECENT_SEARCH", pair.first, pair.second));
            }

            dbOpenHelper.addColumns(db, columnList);
        }

        @Override
        protected void createIndexes(Database db, boolean ifNotExists) {
            String sql;
            // RECENT_SEARCH already has its primary-key automatic index; this named one is built
            // as well.
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_NEWS_RECENT_SEARCH_RECENT_SEARCH ON NEWS_RECENT_SEARCH (RECENT_SEARCH);";
            db.execSQL(sql);
        }
    }

    /**
     * Keyed by the text TAG. TENANT and REGION are stored but, unlike in CUSTOM_CARD, are not
     * indexed.
     */
    static class TrendingTopicTable extends Table {

        @Override
        protected void createTable(Database db, boolean ifNotExists) {
            String script;
            // PRIORITY is the only INTEGER column; the others are TEXT.
            script = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'TRENDING_TOPIC' (" +
                    "'TAG' TEXT PRIMARY KEY NOT NULL ," + // 0: tag
                    "'LABEL' TEXT," + // 1: label
                    "'TYPE' TEXT," + // 2: type
                    "'PRIORITY' INTEGER," + // 3: priority
                    "'TENANT' TEXT," + // 4: tenant
                    "'REGION' TEXT);"; // 5: region
            db.execSQL(script);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void addColumns(Database db, DBOpenHelper dbOpenHelper) {
            List<Pair<String, String>> pairList = Arrays.asList(
                    Pair.create("TAG", "TEXT"),
                    Pair.create("LABEL", "TEXT"),
                    Pair.create("TYPE", "TEXT"),
                    Pair.create("PRIORITY", "INTEGER"),
                    Pair.create("TENANT", "TEXT"),
                    Pair.create("REGION", "TEXT")
            );

            List<DBOpenHelper.Column> columnList = new ArrayList<>();
            for (Pair<String, String> pair : pairList) {
                columnList.add(new DBOpenHelper.Column("TRENDING_TOPIC", pair.first, pair.second));
            }

            dbOpenHelper.addColumns(db, columnList);
        }

        @Override
        protected void createIndexes(Database db, boolean ifNotExists) {
            String sql;
            // TAG gets this named index on top of the automatic primary-key index.
            sql = "CREATE INDEX " +(ifNotExists ? "IF NOT EXISTS " : "")+ "IDX_TRENDING_TOPIC_TAG ON TRENDING_TOPIC (TAG);";
            db.execSQL(sql);
        }
    }

    /**
     * Keyed by FOLLOW_ID, with the two INTEGER columns IS_FOLLOW and IS_SYNCED; there are no
     * secondary indexes.
     */
    static class FollowDataForSyncTable extends Table {

        @Override
        protected void createTable(Database db, boolean ifNotExists) {
            String script;
            script = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'FOLLOW_DATA_FOR_SYNC' (" +
                    "'FOLLOW_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: followId
                    "'IS_FOLLOW' INTEGER," + // 1: isFollow
                    "'IS_SYNCED' INTEGER);"; // 2: isSynced
            db.execSQL(script);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void addColumns(Database db, DBOpenHelper dbOpenHelper) {
            List<Pair<String, String>> pairList = Arrays.asList(
                    Pair.create("FOLLOW_ID", "TEXT"),
                    Pair.create("IS_FOLLOW", "INTEGER"),
                    Pair.create("IS_SYNCED", "INTEGER")
            );

            List<DBOpenHelper.Column> columnList = new ArrayList<>();
            for (Pair<String, String> pair : pairList) {
                columnList.add(new DBOpenHelper.Column("FOLLOW_DATA_FOR_SYNC", pair.first, pair.second));
            }

            dbOpenHelper.addColumns(db, columnList);
        }

        /**
         * Nothing is created here; lookups by FOLLOW_ID use the automatic primary-key index SQLite
         * builds itself.
         */
        @Override
        protected void createIndexes(Database db, boolean ifNotExists) {

        }
    }

    /**
     * Uses the same key and scope columns as CUSTOM_CARD (CARD_ID, TENANT, REGION, NEWS_HASH_ID)
     * but none of the card content columns.
     */
    static class PendingCustomCardFetchTable extends Table {

        @Override
        protected void createTable(Database db, boolean ifNotExists) {
            String script;
            // CARD_ID is PRIMARY KEY NOT NULL, so each card id can have at most one row here.
            script = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'PENDING_CUSTOM_CARD_FETCH' (" +
                    "'CARD_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: cardId
                    "'TENANT' TEXT," + // 1: tenant
                    "'REGION' TEXT," + // 2: region
                    "'NEWS_HASH_ID' TEXT);"; // 3: newsHashId
            db.execSQL(script);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void addColumns(Database db, DBOpenHelper dbOpenHelper) {
            List<Pair<String, String>> pairList = Arrays.asList(
                    Pair.create("CARD_ID", "TEXT"),
                    Pair.create("TENANT", "TEXT"),
                    Pair.create("REGION", "TEXT"),
                    Pair.create("NEWS_HASH_ID", "TEXT")
            );

            List<DBOpenHelper.Column> columnList = new ArrayList<>();
            for (Pair<String, String> pair : pairList) {
                columnList.add(new DBOpenHelper.Column("PENDING_CUSTOM_CARD_FETCH", pair.first, pair.second));
            }

            dbOpenHelper.addColumns(db, columnList);
        }

        /**
         * No secondary indexes, so queries by TENANT, REGION or NEWS_HASH_ID scan the table.
         */
        @Override
        protected void createIndexes(Database db, boolean ifNotExists) {

        }
    }

    /**
     * Template shared by every table definition: subclasses supply the three steps, and create
     * runs them in a fixed order. It holds no state, and migrate builds a fresh instance for each
     * create call.
     */
    private static abstract class Table {
        /**
         * create always passes true for ifNotExists, so subclasses emit CREATE TABLE IF NOT
         * EXISTS.
         */
        protected abstract void createTable(Database db, boolean ifNotExists);

        /**
         * Subclasses build Column entries bound to their own table name and hand the whole list to
         * the helper in one call.
         */
        protected abstract void addColumns(Database db, DBOpenHelper dbOpenHelper);

        /**
         * Also receives ifNotExists as true from create. An implementation may run no statements,
         * as three of the tables do.
         */
        protected abstract void createIndexes(Database db, boolean ifNotExists);

        /**
         * Order matters: columns are handed over only after the table is sure to exist, and
         * indexes come last because CREATE INDEX on a column the table lacks fails. Passing true
         * to both SQL steps keeps the sequence from failing where some objects already exist. For
         * an existing CONFIGURATION table with its index, step one does nothing, step two passes
         * four columns, and step three keeps IDX_CONFIGURATION_KEY.
         */
        public void create(Database db, DBOpenHelper dbOpenHelper) {
            createTable(db, true);
            addColumns(db, dbOpenHelper);
            createIndexes(db, true);
        }
    }
}
