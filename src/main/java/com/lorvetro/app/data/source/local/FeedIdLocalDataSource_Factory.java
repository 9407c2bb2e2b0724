/*
 * Dagger factory that builds FeedIdLocalDataSource from an injected DBManager provider. create
 * wraps the provider, get resolves a DBManager and passes it to newInstance, and newInstance calls
 * the constructor directly.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedIdLocalDataSource_Factory implements Factory<FeedIdLocalDataSource> {
  private final Provider<DBManager> dbManagerProvider;

  private FeedIdLocalDataSource_Factory(Provider<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public FeedIdLocalDataSource get() {
    // A new FeedIdLocalDataSource is created on every call, so single-instance reuse depends on
    // the owning component.
    return newInstance(dbManagerProvider.get());
  }

  public static FeedIdLocalDataSource_Factory create(Provider<DBManager> dbManagerProvider) {
    return new FeedIdLocalDataSource_Factory(dbManagerProvider);
  }

  public static FeedIdLocalDataSource newInstance(DBManager dbManager) {
    return new FeedIdLocalDataSource(dbManager);
  }
}
