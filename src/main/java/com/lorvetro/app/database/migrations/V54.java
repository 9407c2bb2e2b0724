/*
 * Creates the HEADER_TOPIC table with nine columns and four indexes. The abstract Table fixes the
 * order in create: the table first, then the column list passed to DBOpenHelper.addColumns, then
 * the indexes. Both the table and the index statements use IF NOT EXISTS, so rerunning against an
 * existing table or index does not throw.
 */
package com.lorvetro.app.database.migrations;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class V54 extends Migration {

    @Override
    public void upgrade(Database db, DBOpenHelper dbOpenHelper) {
        new HeaderTopicTable().create(db, dbOpenHelper);
    }

    private static abstract class Table {

        public void create(Database db, DBOpenHelper dbOpenHelper) {
            // Passing true to both DDL steps makes them no-ops for objects that already exist; the
            // table must exist before its indexes are built.
            createTable(db, true);
            addColumns(db, dbOpenHelper);
            createIndexes(db, true);
        }

        protected abstract void createIndexes(Database db, boolean ifNotExists);
        protected abstract void createTable(Database db, boolean ifNotExists);
        protected abstract void addColumns(Database db, DBOpenHelper dbOpenHelper);

    }

    static class HeaderTopicTable extends Table {

        @Override
        protected void createIndexes(Database db, boolean ifNotExists) {
            String constraint = ifNotExists? "IF NOT EXISTS ": "";
            // Creates three single-column indexes, on PRIORITY, TENANT and REGION.
            db.execSQL("CREATE INDEX " + constraint + "IDX_HEADER_TOPIC_PRIORITY ON \"HEADER_TOPIC\" (\"PRIORITY\");");
            db.execSQL("CREATE INDEX " + constraint + "IDX_HEADER_TOPIC_TENANT ON \"HEADER_TOPIC\" (\"TENANT\");");
            db.execSQL("CREATE INDEX " + constraint + "IDX_HEADER_TOPIC_REGION ON \"HEADER_TOPIC\" (\"REGION\");");
            // Unique across the triple, so two rows may share a TAG only if TENANT or REGION
            // differs; SQLite treats NULLs as distinct here, so rows with a NULL TENANT or REGION
            // never collide.
            db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_HEADER_TOPIC_TAG_TENANT_REGION ON \"HEADER_TOPIC\" (\"TAG\",\"TENANT\",\"REGION\");");
        }

        @Override
        protected void createTable(Database db, boolean ifNotExists) {
            String constraint = ifNotExists? "IF NOT EXISTS ": "";
            // _id is the rowid alias, and TAG is the only column declared NOT NULL.
            db.execSQL("CREATE TABLE " + constraint + "\"HEADER_TOPIC\" (" +
                    "\"_id\" INTEGER PRIMARY KEY ," +
                    "\"TAG\" TEXT NOT NULL ," +
                    "\"LABEL\" TEXT," +
                    "\"TYPE\" TEXT," +
                    "\"PRIORITY\" INTEGER," +
                    "\"TENANT\" TEXT," +
                    "\"REGION\" TEXT," +
                    "\"IMAGE_URL\" TEXT," +
                    "\"NIGHT_IMAGE_URL\" TEXT);");
        }

        @Override
        protected void addColumns(Database db, DBOpenHelper dbOpenHelper) {
            // _id is left out; the eight data columns go to the helper in declaration order.
            List<Pair<String, String>> columns = Arrays
                    .asList(Pair.create("TAG", "TEXT"),
                            Pair.create("LABEL", "TEXT"),
                            Pair.create("TYPE", "TEXT"),
                            Pair.create("PRIORITY", "INTEGER"),
                            Pair.create("TENANT", "TEXT"),
                            Pair.create("REGION", "TEXT"),
                            Pair.create("IMAGE_URL", "TEXT"),
                            Pair.create("NIGHT_IMAGE_URL", "TEXT"));
            List<DBOpenHelper.Column> tableColumns = new ArrayList<>();
            for (Pair<String, String> item : columns) {
                tableColumns.add(new DBOpenHelper.Column("HEADER_TOPIC", item.first, item.second));
            }
            dbOpenHelper.addColumns(db, tableColumns);
        }
    }

}
