/*
 * Dagger factory that builds CustomCardLocalDataSource from an injected DBManager provider. create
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
public final class CustomCardLocalDataSource_Factory implements Factory<CustomCardLocalDataSource> {
  private final Provider<DBManager> dbManagerProvider;

  private CustomCardLocalDataSource_Factory(Provider<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public CustomCardLocalDataSource get() {
    // Each call constructs a new CustomCardLocalDataSource, so reusing one instance is up to the
    // component that owns this factory.
    return newInstance(dbManagerProvider.get());
  }

  public static CustomCardLocalDataSource_Factory create(Provider<DBManager> dbManagerProvider) {
    return new CustomCardLocalDataSource_Factory(dbManagerProvider);
  }

  public static CustomCardLocalDataSource newInstance(DBManager dbManager) {
    return new CustomCardLocalDataSource(dbManager);
  }
}
