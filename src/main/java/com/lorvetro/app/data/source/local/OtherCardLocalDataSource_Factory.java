/*
 * Dagger factory for OtherCardLocalDataSource: create() stores the DBManager provider, and each
 * get() requests a DBManager from it and builds a new instance through newInstance.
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
public final class OtherCardLocalDataSource_Factory implements Factory<OtherCardLocalDataSource> {
  private final Provider<DBManager> dbManagerProvider;

  private OtherCardLocalDataSource_Factory(Provider<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public OtherCardLocalDataSource get() {
    // Every call yields a new instance; the provider is asked again each time.
    return newInstance(dbManagerProvider.get());
  }

  public static OtherCardLocalDataSource_Factory create(Provider<DBManager> dbManagerProvider) {
    return new OtherCardLocalDataSource_Factory(dbManagerProvider);
  }

  public static OtherCardLocalDataSource newInstance(DBManager dbManager) {
    // Usable directly when a DBManager is already at hand, bypassing the provider.
    return new OtherCardLocalDataSource(dbManager);
  }
}
