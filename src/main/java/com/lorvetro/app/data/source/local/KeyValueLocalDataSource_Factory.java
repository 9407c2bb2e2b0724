/*
 * Dagger factory that builds KeyValueLocalDataSource from an injected DBManager provider. create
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
public final class KeyValueLocalDataSource_Factory implements Factory<KeyValueLocalDataSource> {
  private final Provider<DBManager> dbManagerProvider;

  private KeyValueLocalDataSource_Factory(Provider<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public KeyValueLocalDataSource get() {
    // Each call resolves the provider and builds a new KeyValueLocalDataSource; the factory does
    // no caching of its own.
    return newInstance(dbManagerProvider.get());
  }

  public static KeyValueLocalDataSource_Factory create(Provider<DBManager> dbManagerProvider) {
    return new KeyValueLocalDataSource_Factory(dbManagerProvider);
  }

  public static KeyValueLocalDataSource newInstance(DBManager dbManager) {
    return new KeyValueLocalDataSource(dbManager);
  }
}
