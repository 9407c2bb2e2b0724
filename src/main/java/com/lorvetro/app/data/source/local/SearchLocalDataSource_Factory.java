/*
 * Dagger Factory for SearchLocalDataSource. Since the constructor is private, instances come from
 * create(), which stores a Provider of DBManager. Each get() call fetches a DBManager from that
 * provider and builds a fresh data source through newInstance, with no caching inside this class.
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
public final class SearchLocalDataSource_Factory implements Factory<SearchLocalDataSource> {
  private final Provider<DBManager> provider;

  private SearchLocalDataSource_Factory(Provider<DBManager> provider) {
    this.provider = provider;
  }

  @Override
  public SearchLocalDataSource get() {
    return newInstance(provider.get());
  }

  public static SearchLocalDataSource_Factory create(Provider<DBManager> provider) {
    return new SearchLocalDataSource_Factory(provider);
  }

  public static SearchLocalDataSource newInstance(DBManager dbManager) {
    return new SearchLocalDataSource(dbManager);
  }
}
