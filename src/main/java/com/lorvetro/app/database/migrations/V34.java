/*
 * Extends three tables in one step: NEWS gets SHOW_EXACT_TEXT, CUSTOM_CARD_STATUS gets
 * CACHED_VERSION, and METADATA gets 33 columns. The METADATA columns are listed as name and SQL
 * type pairs and added in a loop. Several METADATA names repeat columns NEWS already has, such as
 * BYLINE1, BYLINE2, CTA_SHOW_SPONSORED, TRACKERS and SHOW_EXACT_TEXT.
 */
package com.lorvetro.app.database.migrations;

import android.util.Pair;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class V34 extends Migration {
    // add new columns to news and custom card status, and to the metadata table
    public void addMetadataColumns(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db,
          new DBOpenHelper.Column("NEWS", "SHOW_EXACT_TEXT", "INTEGER"));
        dbOpenHelper.addColumn(db,
          new DBOpenHelper.Column("CUSTOM_CARD_STATUS", "CACHED_VERSION", "INTEGER"));

        // Each Pair holds a column name in first and its SQL type in second. The list order is the
        // order the columns are added, so a new METADATA column needs only a new entry here.
        List<Pair<String, String>> metadataColumns = Arrays.asList(
          Pair.create("FIXED_RANK", "INTEGER"),
          Pair.create("IMAGE_URL", "TEXT"),
          Pair.create("SHORTENED_URL", "TEXT"),
          Pair.create("CREATED_AT", "INTEGER"),
          Pair.create("THUMBNAIL_IMAGE", "TEXT"),
          Pair.create("THUMBNAIL_LINK", "TEXT"),
          Pair.create("RAW_URL", "TEXT"),
          Pair.create("TRENDING_LABEL", "TEXT"),
          Pair.create("TRENDING_LABEL_LINK", "TEXT"),
          Pair.create("BOTTOM_HEADLINE", "TEXT"),
          Pair.create("BOTTOM_TEXT", "TEXT"),
          Pair.create("BOTTOM_PANEL_LINK", "TEXT"),
          Pair.create("FOOTER_IMAGE_BACKGROUND", "TEXT"),
          Pair.create("CTA_BUTTON_TEXT", "TEXT"),
          Pair.create("CTA_BUTTON_LINK", "TEXT"),
          Pair.create("BOTTOM_FONT_COLOR", "TEXT"),
          Pair.create("ADS_VENDOR_TAG", "TEXT"),
          Pair.create("DARKER_FONTS", "INTEGER"),
          Pair.create("BOTTOM_TEXT_COLOR", "TEXT"),
          Pair.create("BOTTOM_TYPE", "TEXT"),
          Pair.create("FOOTER_HEADLINE", "TEXT"),
          Pair.create("FOOTER_BODY", "TEXT"),
          Pair.create("FOOTER_FOLLOW_ID", "TEXT"),
          Pair.create("FOOTER_BTN_TEXT", "TEXT"),
          Pair.create("FOOTER_BTN_POST_TEXT", "TEXT"),
          Pair.create("FOOTER_TAG_LABEL", "TEXT"),
          Pair.create("FOOTER_TAG_ID", "TEXT"),
          Pair.create("FOOTER_TAG_TYPE", "TEXT"),
          Pair.create("BYLINE1", "TEXT"),
          Pair.create("BYLINE2", "TEXT"),
          Pair.create("CTA_SHOW_SPONSORED", "INTEGER"),
          Pair.create("TRACKERS", "TEXT"),
          Pair.create("SHOW_EXACT_TEXT", "INTEGER")
        );

        // One addColumn call per pair, so METADATA gains 33 columns; a name listed twice would
        // reach addColumn twice.
        for (Pair<String, String> columnType : metadataColumns) {
            dbOpenHelper.addColumn(db,
              new DBOpenHelper.Column("METADATA", columnType.first, columnType.second));
        }
    }

}
