/*
 * Dagger factory for DeckProgressLocalDataSource, built from an injected DBManager provider.
 * create wraps the provider, get resolves a DBManager at call time and passes it to newInstance,
 * and newInstance invokes the constructor that takes that DBManager.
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
public final class DeckProgressLocalDataSource_Factory implements Factory<DeckProgressLocalDataSource> {
  private final Provider<DBManager> dbManagerProvider;

  private DeckProgressLocalDataSource_Factory(Provider<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public DeckProgressLocalDataSource get() {
    // The provider is queried and a new DeckProgressLocalDataSource is built on every call; this
    // factory caches nothing.
    return newInstance(dbManagerProvider.get());
  }

  public static DeckProgressLocalDataSource_Factory create(Provider<DBManager> dbManagerProvider) {
    return new DeckProgressLocalDataSource_Factory(dbManagerProvider);
  }

  public static DeckProgressLocalDataSource newInstance(DBManager dbManager) {
    return new DeckProgressLocalDataSource(dbManager);
  }
}
