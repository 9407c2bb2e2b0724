/*
 * Dagger Factory for WatchlistLocalDataSource. create() wraps a Provider of DBManager, the private
 * constructor leaving no other path. get() asks the provider for a DBManager each time and hands
 * it to newInstance, which calls the constructor, so this factory itself holds no built instance
 * between calls.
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
public final class WatchlistLocalDataSource_Factory implements Factory<WatchlistLocalDataSource> {
  private final Provider<DBManager> provider;

  private WatchlistLocalDataSource_Factory(Provider<DBManager> provider) {
    this.provider = provider;
  }

  @Override
  public WatchlistLocalDataSource get() {
    return newInstance(provider.get());
  }

  public static WatchlistLocalDataSource_Factory create(Provider<DBManager> provider) {
    return new WatchlistLocalDataSource_Factory(provider);
  }

  public static WatchlistLocalDataSource newInstance(DBManager dbManager) {
    return new WatchlistLocalDataSource(dbManager);
  }
}
