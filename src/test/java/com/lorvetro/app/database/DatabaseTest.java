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
import com.lorvetro.app.database.migrations.DBOpenHelper;
import com.lorvetro.app.database.migrations.V26;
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
    return new DBOpenHelper(app, name, null, new PreferenceManager(app)).getWritableDatabase();
  }

  /** Every DAO of the current schema can query its table. */
  private DaoSession checkTables(SQLiteDatabase db) {
    assertEquals(116, db.getVersion());
    DaoSession session = new DaoMaster(db).newSession();
    for (AbstractDao<?, ?> dao : session.getAllDaos()) {
      dao.queryBuilder().limit(1).list();
    }
    return session;
  }

  @Test
  public void freshDatabaseHasCurrentSchema() {
    DaoSession session = checkTables(open("fresh.db"));
    session.getKeyValueDao().insert(new KeyValue(null, "k", "v", 1L));
    assertEquals(1, session.getKeyValueDao().count());
  }

  @Test
  public void upgradesEmptyVersion25Database() {
    oldHelper("v25.db", 25, false).getWritableDatabase().close();
    checkTables(open("v25.db"));
  }

  /** A version-26 database made by the V26 step keeps its NEWS row through every later step. */
  @Test
  public void upgradeFromVersion26KeepsRows() {
    SQLiteDatabase old = oldHelper("v26.db", 26, true).getWritableDatabase();
    old.execSQL("INSERT INTO NEWS (HASH_ID, TITLE) VALUES (?, ?)", new Object[] {"h1", "kept"});
    old.close();
    SQLiteDatabase db = open("v26.db");
    checkTables(db);
    try (Cursor c = db.rawQuery("SELECT TITLE FROM NEWS WHERE HASH_ID = ?", new String[] {"h1"})) {
      assertTrue(c.moveToFirst());
      assertEquals("kept", c.getString(0));
    }
  }

  private SQLiteOpenHelper oldHelper(String name, int version, boolean v26Schema) {
    Application app = RuntimeEnvironment.getApplication();
    return new SQLiteOpenHelper(app, name, null, version) {
      @Override public void onCreate(SQLiteDatabase db) {
        if (v26Schema) new V26().migrate(new StandardDatabase(db), new DBOpenHelper(app, name, null, null));
      }
      @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
    };
  }
}
