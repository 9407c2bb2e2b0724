/*
 * Rebuilds NEWS_RELEVANCY so that each HASH_ID and TAG_ID pair appears once and all data columns
 * are NOT NULL. The work goes through a temporary table: create TEMP_MIGRATE, copy deduplicated
 * rows into it, drop the old table, rename the new one, then add a unique index on the pair. The
 * abstract Table fixes that order in migrate, and each step is a separate hook.
 */
package com.lorvetro.app.database.migrations;

import android.util.Pair;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class V53 extends Migration {

    @Override
    public void upgrade(Database db, DBOpenHelper dbOpenHelper) {
        new NewsRelevancyTable().migrate(db, dbOpenHelper);
    }

    static abstract class Table {

        /**
         * Order matters: copyData reads NEWS_RELEVANCY before replaceTable drops it, and the
         * unique index is built only on the renamed, already deduplicated table. Because copyData
         * catches its own exceptions, migrate moves on to replaceTable whatever the outcome of the
         * copy.
         */
        public void migrate(Database db, DBOpenHelper dbOpenHelper) {
            createTable(db, dbOpenHelper);
            copyData(db, dbOpenHelper);
            replaceTable(db, dbOpenHelper);
            createIndexes(db, dbOpenHelper);
        }

        public abstract void createIndexes(Database db, DBOpenHelper dbOpenHelper);
        public abstract void createTable(Database db, DBOpenHelper dbOpenHelper);
        public abstract void replaceTable(Database db, DBOpenHelper dbOpenHelper);
        public abstract void copyData(Database db, DBOpenHelper dbOpenHelper);
    }

    static class NewsRelevancyTable extends Table {

        @Override
        public void createIndexes(Database db, DBOpenHelper dbOpenHelper) {
            db.execSQL(new StringBuilder().append("CREATE UNIQUE INDEX ")
                    .append("IF NOT EXISTS ").append("IDX_NEWS_RELEVANCY_HASH_ID_TAG_ID")
                    .append(" ON \"NEWS_RELEVANCY\" (\"HASH_ID\",\"TAG_ID\");").toString());
        }

        @Override
        public void createTable(Database db, DBOpenHelper dbOpenHelper) {
            // Plain CREATE TABLE without IF NOT EXISTS, so TEMP_MIGRATE must not already exist
            // when migrate starts.
            db.execSQL(new StringBuilder().append("CREATE TABLE ").append("").append("\"").append("TEMP_MIGRATE").append("\" (")
                    .append("\"_id\" INTEGER PRIMARY KEY ,")
                    .append("\"HASH_ID\" TEXT NOT NULL ,")
                    .append("\"RANK\" INTEGER NOT NULL ,")
                    .append("\"TAG_ID\" INTEGER NOT NULL );")
                    .toString());
        }

        @Override
        public void replaceTable(Database db, DBOpenHelper dbOpenHelper) {
            // The drop must come first, because SQLite refuses to rename a table to NEWS_RELEVANCY
            // while a table of that name still exists.
            dbOpenHelper.dropTable(db, "NEWS_RELEVANCY");
            dbOpenHelper.renameTable(db, "TEMP_MIGRATE", "NEWS_RELEVANCY");
        }

        /**
         * Builds INSERT OR IGNORE INTO "TEMP_MIGRATE" ("_id", "HASH_ID", "RANK", "TAG_ID") SELECT
         * DISTINCT NULL, "HASH_ID", "RANK", "TAG_ID" FROM "NEWS_RELEVANCY" GROUP BY "HASH_ID",
         * "TAG_ID". A NULL _id makes SQLite assign fresh rowids; a row with a NULL column is skipped.
         */
        @Override
        public void copyData(Database db, DBOpenHelper dbOpenHelper) {
            List<Pair<String, String>> columns = Arrays.asList(Pair.create("\"_id\"", "NULL"),
                    Pair.create("\"HASH_ID\"", "\"HASH_ID\""),
                    Pair.create("\"RANK\"", "\"RANK\""),
                    Pair.create("\"TAG_ID\"", "\"TAG_ID\""));

            StringBuilder targetColumns = new StringBuilder().append(" (");
            StringBuilder sourceColumns = new StringBuilder().append(" ");

            // A separator goes before every item except the first, so the loop yields
            // targetColumns " ("_id", "HASH_ID", "RANK", "TAG_ID") " and sourceColumns " NULL,
            // "HASH_ID", "RANK", "TAG_ID" ".
            for(int i=0; i < columns.size(); i++) {
                if(i > 0) {
                    targetColumns.append(", ");
                    sourceColumns.append(", ");
                }
                targetColumns.append(columns.get(i).first);
                sourceColumns.append(columns.get(i).second);
            }
            targetColumns.append(") ");
            sourceColumns.append(" ");

            try {
                // GROUP BY collapses rows that share HASH_ID and TAG_ID. For example, rows (h, 7,
                // rank 2) and (h, 7, rank 5) become one row, whose RANK SQLite takes from one row
                // of the group.
                db.execSQL(new StringBuilder().append("INSERT OR IGNORE INTO ")
                        .append("\"TEMP_MIGRATE\" ").append(targetColumns).append(" SELECT DISTINCT ")
                        .append(sourceColumns).append(" FROM \"NEWS_RELEVANCY\"")
                        .append(" GROUP BY \"HASH_ID\", \"TAG_ID\"").toString());
            } catch (Exception e) {
                // Swallow
            }
        }
    }
}
