/*
 * Dagger factory for ReadLocalDataSource: create() stores the DBManager provider, and each get()
 * asks it for a DBManager and builds a new data source through newInstance.
 */
package com.lorvetro.app.data.source.local;

import com.lorvetro.app.database.DBManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReadLocalDataSource_Factory implements Factory<ReadLocalDataSource> {
  private final Provider<DBManager> dbManagerProvider;

  private ReadLocalDataSource_Factory(Provider<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public ReadLocalDataSource get() {
    // A new instance per call, so repeated calls do not share one data source.
    return newInstance(dbManagerProvider.get());
  }

  public static ReadLocalDataSource_Factory create(Provider<DBManager> dbManagerProvider) {
    return new ReadLocalDataSource_Factory(dbManagerProvider);
  }

  public static ReadLocalDataSource newInstance(DBManager dbManager) {
    // Direct construction for code that already holds a DBManager.
    return new ReadLocalDataSource(dbManager);
  }
}
