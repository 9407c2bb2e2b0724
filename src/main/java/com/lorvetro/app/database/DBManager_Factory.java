/*
 * Dagger factory for DBManager. Each get() call takes a DaoSession from the provider and builds a
 * new DBManager through newInstance, and create() only wraps the provider.
 */
package com.lorvetro.app.database;

import com.lorvetro.app.database.dao.DaoSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DBManager_Factory implements Factory<DBManager> {
  private final Provider<DaoSession> daoSessionProvider;

  private DBManager_Factory(Provider<DaoSession> daoSessionProvider) {
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public DBManager get() {
    return newInstance(daoSessionProvider.get());
  }

  public static DBManager_Factory create(Provider<DaoSession> daoSessionProvider) {
    return new DBManager_Factory(daoSessionProvider);
  }

  public static DBManager newInstance(DaoSession daoSession) {
    return new DBManager(daoSession);
  }
}
