/*
 * Checks that the app's SQLite database, opened through DBOpenHelper, ends at schema version 116
 * with a queryable table for every DAO, whether the file is new or was built at an older version.
 * The helper oldHelper makes an old file stamped with a given version, and can lay out the
 * version-26 tables by running the V26 step. The helper open then reopens that same file through
 * DBOpenHelper, which brings it up to date. Each test runs checkTables on the result, and some
 * then use ReadDb, RelevancyDb or VendorDb on the returned session. Every test uses its own file
 * name, so no test sees another's rows.
 */
package com.lorvetro.app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.database.dao.DaoMaster;
import com.lorvetro.app.database.dao.DaoSession;
import com.lorvetro.app.database.dao.KeyValue;
import com.lorvetro.app.database.dao.Read;
import com.lorvetro.app.database.dao.RelevancyTag;
import com.lorvetro.app.database.migrations.DBOpenHelper;
import com.lorvetro.app.database.migrations.V26;
import com.lorvetro.core.Tenant;
import java.util.Arrays;
import java.util.Collections;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app database opens as DataBaseModule opens it, at the current schema, and old ones upgrade. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

  private SQLiteDatabase open(String name) {
    Application app = RuntimeEnvironment.getApplication();
    // Opening for write is where an older file gets upgraded, so every test that reopens an old
    // file relies on this call.
    return new DBOpenHelper(app, name, null, new PreferenceManager(app)).getWritableDatabase();
  }

  /** Every DAO of the current schema can query its table. */
  private DaoSession checkTables(SQLiteDatabase db) {
    // A fresh database and an upgraded one must both report the current version, 116.
    assertEquals(116, db.getVersion());
    DaoSession session = new DaoMaster(db).newSession();
    for (AbstractDao<?, ?> dao : session.getAllDaos()) {
      // Each DAO runs a real SELECT, so a missing table or column throws here; the rows themselves
      // are ignored.
      dao.queryBuilder().limit(1).list();
    }
    return session;
  }

  @Test
  public void freshDatabaseHasCurrentSchema() {
    DaoSession session = checkTables(open("fresh.db"));
    // A null id lets the DAO assign the key.
    session.getKeyValueDao().insert(new KeyValue(null, "k", "v", 1L));
    assertEquals(1, session.getKeyValueDao().count());
  }

  /** The development helper opens the named file, so a row stays after it closes. */
  @Test
  public void devOpenHelperKeepsRowsAfterReopen() {
    Application app = RuntimeEnvironment.getApplication();
    DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app, "dev.db", null);
    new DaoMaster(helper.getWritableDb()).newSession().getKeyValueDao().insert(new KeyValue(null, "k", "v", 1L));
    // Closing and reopening with a new helper shows the row was written to the dev.db file, not
    // only held by the open connection.
    helper.close();
    helper = new DaoMaster.DevOpenHelper(app, "dev.db", null);
    assertEquals(1, new DaoMaster(helper.getWritableDb()).newSession().getKeyValueDao().count());
  }

  @Test
  public void upgradesEmptyVersion25Database() {
    // With v26Schema false, onCreate does nothing, so this leaves an empty file stamped version
    // 25; closing it frees the file for open.
    oldHelper("v25.db", 25, false).getWritableDatabase().close();
    checkTables(open("v25.db"));
  }

  /** A version-26 database made by the V26 step keeps its NEWS row through every later step. */
  @Test
  public void upgradeFromVersion26KeepsRows() {
    SQLiteDatabase old = oldHelper("v26.db", 26, true).getWritableDatabase();
    // The row is written through the old connection before the upgrade, so its survival tests the
    // later steps.
    old.execSQL("INSERT INTO NEWS (HASH_ID, TITLE) VALUES (?, ?)", new Object[] {"h1", "kept"});
    old.close();
    SQLiteDatabase db = open("v26.db");
    checkTables(db);
    try (Cursor c = db.rawQuery("SELECT TITLE FROM NEWS WHERE HASH_ID = ?", new String[] {"h1"})) {
      assertTrue(c.moveToFirst());
      assertEquals("kept", c.getString(0));
    }
  }

  /** A NEWS row without a hash id is left behind when NEWS is rebuilt; the other rows are kept. */
  @Test
  public void upgradeKeepsNewsBesideARowWithoutHashId() {
    SQLiteDatabase old = oldHelper("v26null.db", 26, true).getWritableDatabase();
    old.execSQL("INSERT INTO NEWS (HASH_ID, TITLE) VALUES (?, ?)", new Object[] {"h1", "kept"});
    // The row with a NULL HASH_ID is expected to be dropped during the rebuild; only h1 is
    // checked.
    old.execSQL("INSERT INTO NEWS (HASH_ID, TITLE) VALUES (NULL, ?)", new Object[] {"no hash"});
    old.close();
    SQLiteDatabase db = open("v26null.db");
    checkTables(db);
    try (Cursor c = db.rawQuery("SELECT TITLE FROM NEWS WHERE HASH_ID = ?", new String[] {"h1"})) {
      assertTrue(c.moveToFirst());
      assertEquals("kept", c.getString(0));
    }
  }

  /** Two relevancy rows of one news and tag with different ranks become one row; the upgrade ends. */
  @Test
  public void upgradeMergesRelevancyRowsOfOneNewsAndTag() {
    SQLiteDatabase old = oldHelper("v26rel.db", 26, true).getWritableDatabase();
    // The table is made by hand: two rows share HASH_ID h1 and TAG_ID 5 and differ only in RANK, 1
    // and 2.
    old.execSQL("CREATE TABLE NEWS_RELEVANCY (_id INTEGER PRIMARY KEY, HASH_ID TEXT NOT NULL,"
        + " RANK INTEGER NOT NULL, TAG_ID INTEGER NOT NULL)");
    old.execSQL("INSERT INTO NEWS_RELEVANCY (HASH_ID, RANK, TAG_ID) VALUES ('h1', 1, 5), ('h1', 2, 5)");
    old.close();
    SQLiteDatabase db = open("v26rel.db");
    checkTables(db);
    try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM NEWS_RELEVANCY WHERE HASH_ID = 'h1'", null)) {
      assertTrue(c.moveToFirst());
      // A count of 1 after the upgrade means the pair was merged into one row.
      assertEquals(1, c.getInt(0));
    }
  }

  @Test
  public void latestReadIdsAreTheNewest() {
    DaoSession session = checkTables(open("reads.db"));
    session.getReadDao().insert(new Read(null, "old", "NEWS", 1L, false, 0L, 100L));
    session.getReadDao().insert(new Read(null, "new", "NEWS", 2L, false, 0L, 200L));
    // The second row is larger in both fields that differ (2 against 1, 200 against 100), so a
    // limit of 1 must return "new".
    assertEquals("new", new ReadDb(session).getLatestReadIds(1).get(0).getHashId());
  }

  @Test
  public void removingTagsSkipsAMissingName() {
    DaoSession session = checkTables(open("tags.db"));
    session.getRelevancyTagDao().insert(new RelevancyTag(null, "sports", "Sports", 1, null,
        Tenant.ENGLISH.getEnumName(), null, 1, 0L, false, false, null, null));
    RelevancyDb relevancyDb = new RelevancyDb(session);
    // "missing" has no row; it must be skipped while "sports" is still removed, leaving a count of
    // 0.
    relevancyDb.removeRelevancyTagsByName(Arrays.asList("missing", "sports"), Tenant.ENGLISH);
    assertEquals(0, session.getRelevancyTagDao().count());
  }

  @Test
  public void interestInAVendorIsSaved() {
    DaoSession session = checkTables(open("vendors.db"));
    VendorDb vendorDb = new VendorDb(session);
    vendorDb.setInterestedPreference("v1", true);
    // After v1 is marked as interested, it is the only vendor returned.
    assertEquals(Collections.singletonList("v1"), vendorDb.getInterestMarkedVendors());
  }

  private SQLiteOpenHelper oldHelper(String name, int version, boolean v26Schema) {
    Application app = RuntimeEnvironment.getApplication();
    // This helper only stamps the version on a new file; its onUpgrade is empty because it never
    // opens an existing one.
    return new SQLiteOpenHelper(app, name, null, version) {
      @Override public void onCreate(SQLiteDatabase db) {
        if (v26Schema) new V26().migrate(new StandardDatabase(db), new DBOpenHelper(app, name, null, null));
      }
      @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
    };
  }
}
