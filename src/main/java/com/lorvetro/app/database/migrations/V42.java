/*
 * Runs four schema changes in a fixed order from migrate. READ gains SYNC_TIME and FEED_TIME with
 * starting values, and METADATA drops its category 6 rows and gains FEED_ID and BUCKET_ID under a
 * widened unique index. A FEED_ID table is then created, and TRENDING_TOPIC is rebuilt last. The
 * nested class does that rebuild by overriding V33.Table's create, copy, replace and index methods
 * around a TEMP_MIGRATE table.
 */
package com.lorvetro.app.database.migrations;

import org.greenrobot.greendao.database.Database;

public class V42 extends Migration {
    public V42() {}

    private void deleteCategorySixMetadata(Database db, DBOpenHelper dbOpenHelper) {
        db.execSQL("DELETE FROM \"METADATA\" WHERE \"CATEGORY\" = 6");
    }

    private void createFeedIdTable(Database db, DBOpenHelper dbOpenHelper) {
        // There is no IF NOT EXISTS here, so the step expects FEED_ID to be absent; the unique
        // index allows each FEED_ID, TENANT and REGION triple only once.
        db.execSQL("CREATE TABLE \"FEED_ID\" (\"_id\" INTEGER PRIMARY KEY ,\"FEED_ID\" TEXT NOT NULL ,\"TENANT\" TEXT,\"REGION\" TEXT);");
        db.execSQL("CREATE INDEX IDX_FEED_ID_FEED_ID ON \"FEED_ID\" (\"FEED_ID\");");
        db.execSQL("CREATE INDEX IDX_FEED_ID_TENANT ON \"FEED_ID\" (\"TENANT\");");
        db.execSQL("CREATE INDEX IDX_FEED_ID_REGION ON \"FEED_ID\" (\"REGION\");");
        db.execSQL("CREATE UNIQUE INDEX IDX_FEED_ID_FEED_ID_TENANT_REGION ON \"FEED_ID\" (\"FEED_ID\",\"TENANT\",\"REGION\");");
    }

    private void addFeedIdToMetadata(Database db, DBOpenHelper dbOpenHelper) {

        // The category 6 rows are removed before the columns and the new unique index are added.
        deleteCategorySixMetadata(db, dbOpenHelper);

        dbOpenHelper.addColumn(db,
          new DBOpenHelper.Column("METADATA", "FEED_ID", "TEXT"));
        dbOpenHelper.addColumn(db,
          new DBOpenHelper.Column("METADATA", "BUCKET_ID", "INTEGER"));

        // replace the old unique index with one that also covers the feed id
        dbOpenHelper.dropIndex(db, "IDX_METADATA_HASH_ID_CATEGORY_TYPE");
        // SQLite treats NULLs as distinct in a unique index, so rows whose FEED_ID is NULL never
        // clash on this key.
        db.execSQL("CREATE UNIQUE INDEX IDX_METADATA_HASH_ID_CATEGORY_TYPE_FEED_ID ON \"METADATA\" (\"HASH_ID\",\"CATEGORY\",\"TYPE\",\"FEED_ID\");");
    }

    private void addReadSyncColumns(Database db, DBOpenHelper dbOpenHelper) {
        dbOpenHelper.addColumn(db,
          new DBOpenHelper.Column("READ", "SYNC_TIME", "INTEGER"));
        dbOpenHelper.addColumn(db,
          new DBOpenHelper.Column("READ", "FEED_TIME", "INTEGER"));

        // Only rows with SYNCED = 1 get SYNC_TIME 0, and other rows keep whatever the new column
        // was given; FEED_TIME below is reset on every row.
        db.execSQL("UPDATE READ SET \"SYNC_TIME\" = 0 WHERE \"SYNCED\" = 1");
        db.execSQL("UPDATE READ SET \"FEED_TIME\" = 0");
    }

    public void migrate(Database db, DBOpenHelper dbOpenHelper) {
        addReadSyncColumns(db, dbOpenHelper);
        addFeedIdToMetadata(db, dbOpenHelper);
        createFeedIdTable(db, dbOpenHelper);

        // Redo trending topic table
        new TrendingTopicTable().migrate(db, dbOpenHelper);
    }

    // Recreates the trending topic table through a temporary table
    static class TrendingTopicTable extends V33.Table {

        @Override
        public void createIndexes(Database db, DBOpenHelper dbOpenHelper) {
            db.execSQL(new StringBuilder()
              .append("CREATE INDEX ")
              .append("IF NOT EXISTS ")
              .append("IDX_TRENDING_TOPIC_PRIORITY ON \"TRENDING_TOPIC\" (\"PRIORITY\");")
              .toString());
            db.execSQL(new StringBuilder()
              .append("CREATE INDEX ")
              .append("IF NOT EXISTS ")
              .append("IDX_TRENDING_TOPIC_TENANT ON \"TRENDING_TOPIC\" (\"TENANT\");")
              .toString());
            db.execSQL(new StringBuilder()
              .append("CREATE INDEX ")
              .append("IF NOT EXISTS ")
              .append("IDX_TRENDING_TOPIC_REGION ON \"TRENDING_TOPIC\" (\"REGION\");")
              .toString());
            db.execSQL(new StringBuilder()
              .append("CREATE UNIQUE INDEX ")
              .append("IF NOT EXISTS ")
              .append("IDX_TRENDING_TOPIC_TAG_TENANT_REGION ON \"TRENDING_TOPIC\" (\"TAG\",\"TENANT\",\"REGION\");")
              .toString());
        }

        @Override
        public void createTable(Database db, DBOpenHelper dbOpenHelper) {
            // TAG is NOT NULL, so a source row with a NULL TAG would make the insert in copyData
            // fail.
            db.execSQL(new StringBuilder()
              .append("CREATE TABLE ")
              .append("\"TEMP_MIGRATE\" (\"_id\" INTEGER PRIMARY KEY ,\"TAG\" TEXT NOT NULL ,\"LABEL\" TEXT,\"TYPE\" TEXT,\"PRIORITY\" INTEGER,\"TENANT\" TEXT,\"REGION\" TEXT,\"IMAGE_URL\" TEXT,\"NIGHT_IMAGE_URL\" TEXT);")
              .toString());
        }

        @Override
        public void replaceTable(Database db, DBOpenHelper dbOpenHelper) {
            // Dropping a table in SQLite also drops its indexes, so they must be built again on
            // the renamed table, as createIndexes does.
            dbOpenHelper.dropTable(db, "TRENDING_TOPIC");
            dbOpenHelper.renameTable(db, "TEMP_MIGRATE", "TRENDING_TOPIC");
        }

        @Override
        public void copyData(Database db, DBOpenHelper dbOpenHelper) {
            // _id is selected as NULL so SQLite gives each copied row a new rowid. If the insert
            // throws, nothing from it is kept.
            try {
                // ignore if old doesn't exists and new table is created
                db.execSQL("INSERT INTO \"TEMP_MIGRATE\"  (\"_id\", \"TAG\", \"LABEL\", \"TYPE\", \"PRIORITY\", \"TENANT\", \"REGION\", \"IMAGE_URL\", \"NIGHT_IMAGE_URL\")  SELECT NULL, \"TAG\", \"LABEL\", \"TYPE\", \"PRIORITY\", \"TENANT\", \"REGION\", \"IMAGE_URL\", \"NIGHT_IMAGE_URL\"  FROM \"TRENDING_TOPIC\"");
            } catch (Exception e) {

            }
        }
    }
}
