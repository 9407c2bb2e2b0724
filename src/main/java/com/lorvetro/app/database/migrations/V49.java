/*
 * Rebuilds the NEWS table by copy and swap. A TEMP_MIGRATE table is made with the new column set
 * and HASH_ID NOT NULL UNIQUE. One INSERT ... SELECT copies the rows across, then NEWS is dropped
 * and TEMP_MIGRATE takes its name. Five plain indexes are made on the result. NewsTable supplies
 * these steps as four overrides and hands control to the migrate method it inherits from
 * V33.Table.
 */
package com.lorvetro.app.database.migrations;

import android.util.Pair;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class V49 extends Migration {

	@Override
	public void migrate(Database db, DBOpenHelper helper) {
		NewsTable table = new NewsTable();
		table.migrate(db,helper);
	}

	/**
	 * Each override below is one step of the rebuild; migrate itself is inherited unchanged from
	 * V33.Table.
	 */
	static class NewsTable extends V33.Table{

		@Override
		public void createIndexes(Database db, DBOpenHelper helper) {
			// IF NOT EXISTS on each statement lets this step run again without failing on an index
			// of the same name. None of these indexes is unique; uniqueness of HASH_ID comes from
			// the column rule in createTable.
			db.execSQL("CREATE INDEX " + "IF NOT EXISTS " + "IDX_NEWS_OLD_HASH_ID" +
					" ON \"NEWS\" (\"OLD_HASH_ID\");");
			db.execSQL("CREATE INDEX " + "IF NOT EXISTS " + "IDX_NEWS_TENANT" +
					" ON \"NEWS\" (\"TENANT\");");
			db.execSQL("CREATE INDEX " + "IF NOT EXISTS " + "IDX_NEWS_REGION" +
					" ON \"NEWS\" (\"REGION\");");
			db.execSQL("CREATE INDEX " + "IF NOT EXISTS " + "IDX_NEWS_CREATED_AT" +
					" ON \"NEWS\" (\"CREATED_AT\");");
			db.execSQL("CREATE INDEX " + "IF NOT EXISTS " + "IDX_NEWS_QUESTION_ID" +
					" ON \"NEWS\" (\"QUESTION_ID\");");
		}

		@Override
		public void createTable(Database db, DBOpenHelper helper) {
			// There is no IF NOT EXISTS here, so TEMP_MIGRATE must not exist when this runs. The
			// column list must stay in step with the pairs in copyData: a column here with no pair
			// there ends up NULL in every copied row.
			db.execSQL("CREATE TABLE " + ""+ "\"" + "TEMP_MIGRATE"+ "\" (" +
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
					"\"NATIVE_SOURCE_URL\" TEXT," + // 19: nativeSourceURL
					"\"SHOW_VIDEO_AS_IMAGE\" INTEGER," + // 20: showVideoAsImage
					"\"VIDEO_LENGTH\" TEXT," + // 21: videoLength
					"\"THUMBNAIL_IMAGE\" TEXT," + // 22: thumbnailImage
					"\"THUMBNAIL_LINK\" TEXT," + // 23: thumbnailLink
					"\"RAW_URL\" TEXT," + // 24: rawUrl
					"\"GALLERY_IMAGE_URLS\" TEXT," + // 25: galleryImageURLs
					"\"FULL_GALLERY_URLS\" TEXT," + // 26: fullGalleryURLs
					"\"TRENDING_LABEL\" TEXT," + // 27: trendingLabel
					"\"TRENDING_LABEL_LINK\" TEXT," + // 28: trendingLabelLink
					"\"BOTTOM_HEADLINE\" TEXT," + // 29: bottomHeadline
					"\"BOTTOM_TEXT\" TEXT," + // 30: bottomText
					"\"BOTTOM_PANEL_LINK\" TEXT," + // 31: bottomPanelLink
					"\"FOOTER_IMAGE_BACKGROUND\" TEXT," + // 32: footerImageBackground
					"\"IMAGE_HW_RATIO\" REAL," + // 33: imageHWRatio
					"\"CTA_BUTTON_TEXT\" TEXT," + // 34: ctaButtonText
					"\"CTA_BUTTON_LINK\" TEXT," + // 35: ctaButtonLink
					"\"BOTTOM_FONT_COLOR\" TEXT," + // 36: bottomFontColor
					"\"ADS_VENDOR_TAG\" TEXT," + // 37: adsVendorTag
					"\"DARKER_FONTS\" INTEGER," + // 38: darkerFonts
					"\"BOTTOM_TEXT_COLOR\" TEXT," + // 39: bottomTextColor
					"\"BOTTOM_TYPE\" TEXT," + // 40: bottomType
					"\"FOOTER_HEADLINE\" TEXT," + // 41: footerHeadline
					"\"FOOTER_BODY\" TEXT," + // 42: footerBody
					"\"FOOTER_FOLLOW_ID\" TEXT," + // 43: footerFollowId
					"\"FOOTER_BTN_TEXT\" TEXT," + // 44: footerBtnText
					"\"FOOTER_BTN_POST_TEXT\" TEXT," + // 45: footerBtnPostText
					"\"FOOTER_TAG_LABEL\" TEXT," + // 46: footerTagLabel
					"\"FOOTER_TAG_ID\" TEXT," + // 47: footerTagId
					"\"FOOTER_TAG_TYPE\" TEXT," + // 48: footerTagType
					"\"BYLINE1\" TEXT," +
					"\"BYLINE2\" TEXT," +
					"\"CTA_SHOW_SPONSORED\" INTEGER," +
					"\"EMBEDDED_VIDEO_URL\" TEXT," +
					"\"TRACKERS\" TEXT," +
					"\"SHOW_EXACT_TEXT\" INTEGER," +
					"\"WEBVIEW_LINK_HANDLER\" TEXT," +
					"\"DFP_TAGS\" TEXT," + // 56: dfpTags
					"\"GIF_IMAGE_URL\" TEXT," + // 57: gifImageUrl
					"\"QUESTION_ID\" TEXT," + // 58: questionId
					"\"IMAGE_FOR_REPRESENTATION\" INTEGER," +
					"\"RELEVANCY_TAGS\" TEXT);");
		}

		@Override
		public void replaceTable(Database db, DBOpenHelper helper) {
			// NEWS is dropped first so that its name is free when TEMP_MIGRATE takes it.
			// Afterwards NEWS holds only the columns defined in createTable, so
			// RELEVANCY_DISABLED, added to NEWS in V48, is not carried over.
			helper.dropTable(db,"NEWS");
			helper.renameTable(db,"TEMP_MIGRATE","NEWS");
		}

		@Override
		public void copyData(Database db, DBOpenHelper helper) {

			// Each pair maps a TEMP_MIGRATE column (first) to the expression selected from NEWS
			// for it (second). Every name on the right must exist on the current NEWS, or the
			// whole INSERT fails and no row is copied.
			List<Pair<String, String>> params = Arrays.asList(
					Pair.create("\"_id\"", "NULL"),
					Pair.create("\"HASH_ID\"", "\"HASH_ID\""),
					Pair.create("\"OLD_HASH_ID\"", "\"OLD_HASH_ID\""),
					Pair.create("\"TENANT\"", "\"TENANT\""),
					Pair.create("\"REGION\"", "\"REGION\""),
					Pair.create("\"VERSION\"", "\"VERSION\""),
					Pair.create("\"CREATED_AT\"", "\"CREATED_AT\""),
					Pair.create("\"TITLE\"", "\"TITLE\""),
					Pair.create("\"CONTENT\"", "\"CONTENT\""),
					Pair.create("\"AUTHOR_NAME\"", "\"AUTHOR_NAME\""),
					Pair.create("\"IMAGE_URL\"", "\"IMAGE_URL\""),
					Pair.create("\"SHORTENED_URL\"", "\"SHORTENED_URL\""),
					Pair.create("\"SOURCE_NAME\"", "\"SOURCE_NAME\""),
					Pair.create("\"SOURCE_URL\"", "\"SOURCE_URL\""),
					Pair.create("\"VIDEO_URL\"", "\"VIDEO_URL\""),
					Pair.create("\"SCORE\"", "\"SCORE\""),
					Pair.create("\"SHOW_EXACT_IMAGE\"", "\"SHOW_EXACT_IMAGE\""),
					Pair.create("\"BACKGROUND_COLOR\"", "\"BACKGROUND_COLOR\""),
					Pair.create("\"LIKE_COUNT\"", "\"LIKE_COUNT\""),
					Pair.create("\"NATIVE_SOURCE_URL\"", "\"NATIVE_SOURCE_URL\""),
					Pair.create("\"SHOW_VIDEO_AS_IMAGE\"", "\"SHOW_VIDEO_AS_IMAGE\""),
					Pair.create("\"VIDEO_LENGTH\"", "\"VIDEO_LENGTH\""),
					Pair.create("\"THUMBNAIL_IMAGE\"", "\"THUMBNAIL_IMAGE\""),
					Pair.create("\"THUMBNAIL_LINK\"", "\"THUMBNAIL_LINK\""),
					Pair.create("\"RAW_URL\"", "\"RAW_URL\""),
					Pair.create("\"GALLERY_IMAGE_URLS\"", "\"GALLERY_IMAGE_URLS\""),
					Pair.create("\"FULL_GALLERY_URLS\"", "\"FULL_GALLERY_URLS\""),
					Pair.create("\"TRENDING_LABEL\"", "\"TRENDING_LABEL\""),
					Pair.create("\"TRENDING_LABEL_LINK\"", "\"TRENDING_LABEL_LINK\""),
					Pair.create("\"BOTTOM_HEADLINE\"", "\"BOTTOM_HEADLINE\""),
					Pair.create("\"BOTTOM_TEXT\"", "\"BOTTOM_TEXT\""),
					Pair.create("\"BOTTOM_PANEL_LINK\"", "\"BOTTOM_PANEL_LINK\""),
					Pair.create("\"FOOTER_IMAGE_BACKGROUND\"", "\"FOOTER_IMAGE_BACKGROUND\""),
					Pair.create("\"IMAGE_HW_RATIO\"", "\"IMAGE_HW_RATIO\""),
					Pair.create("\"CTA_BUTTON_TEXT\"", "\"CTA_BUTTON_TEXT\""),
					Pair.create("\"CTA_BUTTON_LINK\"", "\"CTA_BUTTON_LINK\""),
					Pair.create("\"BOTTOM_FONT_COLOR\"", "\"BOTTOM_FONT_COLOR\""),
					Pair.create("\"ADS_VENDOR_TAG\"", "\"ADS_VENDOR_TAG\""),
					Pair.create("\"DARKER_FONTS\"", "\"DARKER_FONTS\""),
					Pair.create("\"BOTTOM_TEXT_COLOR\"", "\"BOTTOM_TEXT_COLOR\""),
					Pair.create("\"BOTTOM_TYPE\"", "\"BOTTOM_TYPE\""),
					Pair.create("\"FOOTER_HEADLINE\"", "\"FOOTER_HEADLINE\""),
					Pair.create("\"FOOTER_BODY\"", "\"FOOTER_BODY\""),
					Pair.create("\"FOOTER_FOLLOW_ID\"", "\"FOOTER_FOLLOW_ID\""),
					Pair.create("\"FOOTER_BTN_TEXT\"", "\"FOOTER_BTN_TEXT\""),
					Pair.create("\"FOOTER_BTN_POST_TEXT\"", "\"FOOTER_BTN_POST_TEXT\""),
					Pair.create("\"FOOTER_TAG_LABEL\"", "\"FOOTER_TAG_LABEL\""),
					Pair.create("\"FOOTER_TAG_ID\"", "\"FOOTER_TAG_ID\""),
					Pair.create("\"FOOTER_TAG_TYPE\"", "\"FOOTER_TAG_TYPE\""),
					Pair.create("\"BYLINE1\"", "\"BYLINE1\""),
					Pair.create("\"BYLINE2\"", "\"BYLINE2\""),
					Pair.create("\"CTA_SHOW_SPONSORED\"", "\"CTA_SHOW_SPONSORED\""),
					Pair.create("\"EMBEDDED_VIDEO_URL\"", "\"EMBEDDED_VIDEO_URL\""),
					Pair.create("\"TRACKERS\"", "\"TRACKERS\""),
					Pair.create("\"SHOW_EXACT_TEXT\"", "\"SHOW_EXACT_TEXT\""),
					Pair.create("\"WEBVIEW_LINK_HANDLER\"", "\"WEBVIEW_LINK_HANDLER\""),
					Pair.create("\"DFP_TAGS\"", "\"DFP_TAGS\""),
					Pair.create("\"GIF_IMAGE_URL\"", "\"GIF_IMAGE_URL\""),
					Pair.create("\"QUESTION_ID\"", "\"QUESTION_ID\""),
					Pair.create("\"IMAGE_FOR_REPRESENTATION\"", "\"IMAGE_FOR_REPRESENTATION\""),
					Pair.create("\"RELEVANCY_TAGS\"", "\"RELEVANCY_TAGS\"")
			);
			// Builds the two lists side by side so entry i of one matches entry i of the other;
			// with only the first two pairs, columns would become ("_id", "HASH_ID") and values
			// NULL, "HASH_ID".
			StringBuilder columns = new StringBuilder(" (");
			StringBuilder values = new StringBuilder(" ");
			for (int i = 0; i < params.size(); i++) {
				// The separator goes before every entry but the first, so no trailing comma
				// reaches the SQL.
				if(i > 0) {
					columns.append(", ");
					values.append(", ");
				}
				Pair<String, String> param = params.get(i);
				columns.append(param.first);
				values.append(param.second);
			}
			columns.append(") ");
			// The padding spaces keep the pieces apart once they are joined into INSERT ... SELECT
			// ... FROM.
			values.append(" ");
			// A failed copy is ignored
			try {
				// One statement copies every row. A row with a NULL or repeated HASH_ID breaks the
				// NOT NULL UNIQUE rule on TEMP_MIGRATE; OR IGNORE skips that row alone and copies
				// the rest.
				db.execSQL("INSERT OR IGNORE INTO \"TEMP_MIGRATE\" " + columns.toString() + " SELECT " + values.toString() +
						" FROM \"NEWS\"");
			} catch (Exception e) {

			}

		}
	}

	abstract static class Table{

	}
}
