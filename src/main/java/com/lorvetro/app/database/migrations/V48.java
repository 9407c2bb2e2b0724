/*
 * Extends the schema for relevancy tagging: NEWS gains two columns, then three tables are built:
 * RELEVANCY_TAG, RELEVANCY_TAG_OPTION and NEWS_RELEVANCY. Each table class supplies its CREATE
 * TABLE statement, its column list and its indexes. The shared create method runs those three
 * steps in a fixed order, so the migration also gets through when a table is already there. Only
 * RELEVANCY_TAG gets an index, a unique one over TAG and TENANT.
 */
package com.lorvetro.app.database.migrations;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class V48 extends Migration {

	@Override
	public void migrate(Database db,DBOpenHelper helper) {
		helper.addColumn(db, new DBOpenHelper.Column("NEWS", "RELEVANCY_TAGS", "TEXT"));
		helper.addColumn(db, new DBOpenHelper.Column("NEWS", "RELEVANCY_DISABLED", "INTEGER"));
		new RelevancyTagTable().create(db,helper);
		new RelevancyTagOptionTable().create(db,helper);
		new NewsRelevancyTable().create(db,helper);
	}

	static class RelevancyTagTable extends Table {
		@Override
		protected void createIndexes(Database db, boolean ifNotExists) {
			// With ifNotExists true the statement reads CREATE UNIQUE INDEX IF NOT EXISTS, so a
			// rerun leaves an existing index alone; with false it fails once the index exists.
			String constraint = ifNotExists ? "IF NOT EXISTS " : "";
			// Rejects a second row with the same TAG and TENANT pair, and building the index fails
			// if rows already in the table repeat a pair.
			db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_RELEVANCY_TAG_TAG_TENANT"
					+ " ON \"RELEVANCY_TAG\""
					+ " (\"TAG\",\"TENANT\");");
		}

		@Override
		protected void createTable(Database db, boolean ifNotExists) {
			String constraint = ifNotExists ? "IF NOT EXISTS " : "";
			// _id is INTEGER PRIMARY KEY, so SQLite fills it with a new rowid when a row is
			// inserted without one.
			db.execSQL("CREATE TABLE " + constraint + "\"RELEVANCY_TAG\" (" +
					"\"_id\" INTEGER PRIMARY KEY ," + // 0: id
					"\"TAG\" TEXT NOT NULL ," + // 1: tag
					"\"LABEL\" TEXT," + // 2: label
					"\"QUESTION\" TEXT," + // 3: question
					"\"TENANT\" TEXT NOT NULL ," + // 4: tenant
					"\"RELEVANCY\" TEXT," + // 5: relevancy
					"\"VERSION\" INTEGER," + // 6: version
					"\"SYNC_TIME\" INTEGER," + // 7: syncTime
					"\"UPDATE_REQUIRED\" INTEGER," + // 8: updateRequired
					"\"SYNC_REQUIRED\" INTEGER);"); // 9: syncRequired
		}

		@Override
		protected void addColumns(Database db, DBOpenHelper helper) {
			// Repeats every column of createTable except _id, with the same types, so a
			// RELEVANCY_TAG that existed before can be brought to the same shape; keep both lists
			// in step when adding a column.
			List<Pair<String, String>> params = Arrays.asList(
					Pair.create("TAG", "TEXT NOT NULL"),
					Pair.create("LABEL", "TEXT"),
					Pair.create("QUESTION", "TEXT"),
					Pair.create("TENANT", "TEXT NOT NULL"),
					Pair.create("RELEVANCY", "TEXT"),
					Pair.create("VERSION", "INTEGER"),
					Pair.create("SYNC_TIME", "INTEGER"),
					Pair.create("UPDATE_REQUIRED", "INTEGER"),
					Pair.create("SYNC_REQUIRED", "INTEGER")
			);
			List<DBOpenHelper.Column> values = new ArrayList<>();
			for (Pair<String, String> param : params) {
				// pair.first is the column name and pair.second its SQL type and constraint, all
				// bound to RELEVANCY_TAG.
				values.add(new DBOpenHelper.Column("RELEVANCY_TAG", param.first, param.second));
			}
			helper.addColumns(db, values);
		}
	}

	static class RelevancyTagOptionTable extends Table {
		/**
		 * No indexes for this table, so the last step of create does nothing here.
		 */
		@Override
		protected void createIndexes(Database db, boolean ifNotExists) {

		}

		@Override
		protected void createTable(Database db, boolean ifNotExists) {
			String constraint = ifNotExists ? "IF NOT EXISTS " : "";
			// TAG_ID is NOT NULL, so every option row must carry a tag id.
			db.execSQL("CREATE TABLE " + constraint + "\"RELEVANCY_TAG_OPTION\" (" +
					"\"_id\" INTEGER PRIMARY KEY ," + // 0: id
					"\"TYPE\" TEXT," + // 1: type
					"\"MESSAGE\" TEXT,"	+ // 2: message
					"\"LABEL\" TEXT,"	+ // 3: label
					"\"DISABLED\" INTEGER,"	+ // 4: disabled
					"\"TAG_ID\" INTEGER NOT NULL );"); // 5: tagId
		}

		@Override
		protected void addColumns(Database db, DBOpenHelper helper) {
			// Mirrors the columns of createTable except _id; a column added to one list must be
			// added to the other.
			List<Pair<String, String>> params = Arrays.asList(
					Pair.create("TYPE", "TEXT"),
					Pair.create("MESSAGE", "TEXT"),
					Pair.create("LABEL", "TEXT"),
					Pair.create("DISABLED", "INTEGER"),
					Pair.create("TAG_ID", "INTEGER NOT NULL")
			);
			List<DBOpenHelper.Column> values = new ArrayList<>();
			for (Pair<String, String> param : params) {
				values.add(new DBOpenHelper.Column("RELEVANCY_TAG_OPTION", param.first, param.second));
			}
			helper.addColumns(db, values);
		}
	}

	static class NewsRelevancyTable extends Table {
		@Override
		protected void createIndexes(Database db, boolean ifNotExists) {

		}

		@Override
		protected void createTable(Database db, boolean ifNotExists) {
			String constraint = ifNotExists ? "IF NOT EXISTS " : "";
			// Each row joins a HASH_ID to a TAG_ID with a RANK, all three NOT NULL; unlike
			// RELEVANCY_TAG, no index or uniqueness rule covers these columns.
			db.execSQL("CREATE TABLE " + constraint + "\"NEWS_RELEVANCY\" (" +
					"\"_id\" INTEGER PRIMARY KEY ," +
					"\"HASH_ID\" TEXT NOT NULL ," +
					"\"RANK\" INTEGER NOT NULL ," +
					"\"TAG_ID\" INTEGER NOT NULL );");
		}

		@Override
		protected void addColumns(Database db, DBOpenHelper helper) {
			List<Pair<String, String>> params = Arrays.asList(
					Pair.create("HASH_ID", "TEXT NOT NULL"),
					Pair.create("RANK", "INTEGER NOT NULL"),
					Pair.create("TAG_ID", "INTEGER NOT NULL")
			);
			List<DBOpenHelper.Column> values = new ArrayList<>();
			for (Pair<String, String> param : params) {
				values.add(new DBOpenHelper.Column("NEWS_RELEVANCY", param.first, param.second));
			}
			helper.addColumns(db, values);
		}
	}

	/**
	 * Template for the three tables above: subclasses give the SQL and the column lists, and
	 * create fixes the order they run in.
	 */
	private static abstract class Table {
		protected abstract void createIndexes(Database db, boolean ifNotExists);
		protected abstract void createTable(Database db, boolean ifNotExists);
		protected abstract void addColumns(Database db, DBOpenHelper helper);

		/**
		 * createTable comes first so addColumns has a table to alter, and createIndexes comes last
		 * because an index needs its columns in place. Both SQL steps get ifNotExists true, so an
		 * existing table or index does not make them fail.
		 */
		public void create(Database db,DBOpenHelper helper){
			createTable(db,true);
			addColumns(db,helper);
			createIndexes(db,true);
		}
	}
}
