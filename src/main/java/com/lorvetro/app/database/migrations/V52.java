/*
 * Upgrades the schema by adding an INTEGER column to NEWS and then creating three tables:
 * VIDEO_OPINION, NEWS_VIDEO_OPINION and VIDEO_AUTHORS. Each table class fills in three hooks, and
 * the shared create method runs them in a fixed order: create the table, pass its column list to
 * DBOpenHelper.addColumns, then build indexes. Every table and index statement is built with IF
 * NOT EXISTS, so the creation steps do not throw when those objects are already present. Each
 * column list repeats its CREATE statement as name and type pairs, wrapped in DBOpenHelper.Column
 * objects tagged with the table name.
 */
package com.lorvetro.app.database.migrations;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class V52 extends Migration {

    @Override
    public void upgrade(Database db, DBOpenHelper dbOpenHelper) {
        // Touches only the existing NEWS table, so it does not depend on the three tables created
        // after it.
        dbOpenHelper.addColumn(db, new DBOpenHelper.Column("NEWS", "VIDEO_OPINION_ENABLED", "INTEGER"));

        new VideoOpinionTable().create(db, dbOpenHelper);
        new NewsVideoOpinionTable().create(db, dbOpenHelper);
        new VideoAuthorsTable().create(db, dbOpenHelper);
    }

    /**
     * Template for creating one table: subclasses supply the SQL for each step, and create fixes
     * the order of the steps.
     */
    private static abstract class Table {

        public void create(Database db, DBOpenHelper dbOpenHelper) {
            // The table must exist before columns are added or indexes are built on it; passing
            // true makes a rerun against an existing table a no-op instead of an error.
            createTable(db, true);
            // Runs even when the table was just created with all of these columns, so the helper
            // also receives columns that already exist.
            addColumns(db, dbOpenHelper);
            // Indexes come last because CREATE INDEX needs the table and the indexed column to be
            // present.
            createIndexes(db, true);
        }
        protected abstract void createIndexes(Database db, boolean ifNotExists);
        protected abstract void createTable(Database db, boolean ifNotExists);
        protected abstract void addColumns(Database db, DBOpenHelper dbOpenHelper);
    }

    static class VideoOpinionTable extends Table {

        @Override
        protected void createIndexes(Database db, boolean ifNotExists) {
            // empty
        }

        @Override
        protected void createTable(Database db, boolean ifNotExists) {
            // With ifNotExists true this yields CREATE TABLE IF NOT EXISTS "VIDEO_OPINION" (...);
            // with false it yields plain CREATE TABLE, which throws if the table exists.
            String constraint = ifNotExists? "IF NOT EXISTS ": "";
            db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_OPINION\" (" +
                    "\"VIDEO_ID\" TEXT PRIMARY KEY NOT NULL ," +
                    "\"URL\" TEXT," +
                    "\"THUMBNAIL_IMAGE\" TEXT," +
                    "\"OPINION_ID\" TEXT," +
                    "\"TITLE\" TEXT," +
                    "\"UPLOADED_TIME\" INTEGER," +
                    "\"SHARE_URL\" TEXT," +
                    "\"TOTAL_VIEWS\" INTEGER," +
                    "\"AUTHOR_ID\" TEXT);");
        }

        @Override
        protected void addColumns(Database db, DBOpenHelper dbOpenHelper) {
            // Name and type pairs that mirror the CREATE statement, including the primary key
            // column.
            List<Pair<String, String>> columns = Arrays
                    .asList(Pair.create("VIDEO_ID", "TEXT PRIMARY KEY NOT NULL"),
                            Pair.create("URL", "TEXT"),
                            Pair.create("THUMBNAIL_IMAGE", "TEXT"),
                            Pair.create("OPINION_ID", "TEXT NOT NULL"),
                            Pair.create("TITLE", "TEXT"),
                            Pair.create("UPLOADED_TIME", "INTEGER"),
                            Pair.create("SHARE_URL", "TEXT"),
                            Pair.create("TOTAL_VIEWS", "INTEGER"),
                            Pair.create("AUTHOR_ID", "TEXT"));
            List<DBOpenHelper.Column> tableColumns = new ArrayList<>();
            for (Pair<String, String> item : columns) {
                // Each pair becomes a Column bound to VIDEO_OPINION, so the helper receives nine
                // columns in declaration order.
                tableColumns.add(new DBOpenHelper.Column("VIDEO_OPINION", item.first, item.second));
            }
            dbOpenHelper.addColumns(db, tableColumns);
        }
    }

    static class NewsVideoOpinionTable extends Table {

        @Override
        protected void createIndexes(Database db, boolean ifNotExists) {
            String constraint = ifNotExists? "IF NOT EXISTS ": "";
            // Builds the single index on RANK; with ifNotExists true the text reads CREATE INDEX
            // IF NOT EXISTS IDX_NEWS_VIDEO_OPINION_RANK ON "NEWS_VIDEO_OPINION" ("RANK").
            db.execSQL(new StringBuilder().append("CREATE INDEX ").append(constraint)
                    .append("IDX_NEWS_VIDEO_OPINION_RANK ON \"NEWS_VIDEO_OPINION\" (\"RANK\");").toString());
        }

        @Override
        protected void createTable(Database db, boolean ifNotExists) {
            String constraint = ifNotExists? "IF NOT EXISTS ": "";
            // _id is declared INTEGER PRIMARY KEY, so SQLite treats it as the rowid and assigns a
            // value when a row is inserted without one.
            db.execSQL("CREATE TABLE " + constraint + "\"NEWS_VIDEO_OPINION\" (" +
                    "\"_id\" INTEGER PRIMARY KEY ," +
                    "\"HASH_ID\" TEXT," +
                    "\"VIDEO_ID\" TEXT," +
                    "\"RANK\" INTEGER);");
        }

        @Override
        protected void addColumns(Database db, DBOpenHelper dbOpenHelper) {
            // _id is left out here; only the three data columns are handed to the helper.
            List<Pair<String, String>> columns = Arrays
                    .asList(Pair.create("HASH_ID", "TEXT"),
                            Pair.create("VIDEO_ID", "TEXT"),
                            Pair.create("RANK", "INTEGER"));
            List<DBOpenHelper.Column> tableColumns = new ArrayList<>();
            for (Pair<String, String> item : columns) {
                tableColumns.add(new DBOpenHelper.Column("NEWS_VIDEO_OPINION", item.first, item.second));
            }
            dbOpenHelper.addColumns(db, tableColumns);
        }
    }

    /**
     * Creates VIDEO_AUTHORS without indexes, so its createIndexes hook stays empty.
     */
    static class VideoAuthorsTable extends Table {

        @Override
        protected void createIndexes(Database db, boolean ifNotExists) {
            // empty
        }

        @Override
        protected void createTable(Database db, boolean ifNotExists) {
            String constraint = ifNotExists? "IF NOT EXISTS ": "";
            // AUTHOR_ID is the text primary key; the other six columns carry no NOT NULL
            // constraint.
            db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_AUTHORS\" (" +
                    "\"AUTHOR_ID\" TEXT PRIMARY KEY NOT NULL ," +
                    "\"NAME\" TEXT," +
                    "\"DESCRIPTION\" TEXT," +
                    "\"IMAGE\" TEXT," +
                    "\"FOLLOWING\" INTEGER," +
                    "\"SYNC_TIME\" INTEGER," +
                    "\"SYNC_REQUIRED\" INTEGER);");
        }

        @Override
        protected void addColumns(Database db, DBOpenHelper dbOpenHelper) {
            List<Pair<String, String>> columns = Arrays
                    .asList(Pair.create("AUTHOR_ID", "TEXT PRIMARY KEY NOT NULL"),
                            Pair.create("NAME", "TEXT"),
                            Pair.create("DESCRIPTION", "TEXT"),
                            Pair.create("IMAGE", "TEXT"),
                            Pair.create("FOLLOWING", "INTEGER"),
                            Pair.create("SYNC_TIME", "INTEGER"),
                            Pair.create("SYNC_REQUIRED", "INTEGER"));
            List<DBOpenHelper.Column> tableColumns = new ArrayList<>();
            for (Pair<String, String> item : columns) {
                tableColumns.add(new DBOpenHelper.Column("VIDEO_AUTHORS", item.first, item.second));
            }
            dbOpenHelper.addColumns(db, tableColumns);
        }
    }
}
