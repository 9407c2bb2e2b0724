/*
 * Dagger factory that builds MetadataLocalDataSource from an injected DBManager provider. create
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
public final class MetadataLocalDataSource_Factory implements Factory<MetadataLocalDataSource> {
  private final Provider<DBManager> dbManagerProvider;

  private MetadataLocalDataSource_Factory(Provider<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public MetadataLocalDataSource get() {
    // Every call builds a new MetadataLocalDataSource from the current provider value, so any
    // single-instance reuse must come from elsewhere.
    return newInstance(dbManagerProvider.get());
  }

  public static MetadataLocalDataSource_Factory create(Provider<DBManager> dbManagerProvider) {
    return new MetadataLocalDataSource_Factory(dbManagerProvider);
  }

  public static MetadataLocalDataSource newInstance(DBManager dbManager) {
    return new MetadataLocalDataSource(dbManager);
  }
}
