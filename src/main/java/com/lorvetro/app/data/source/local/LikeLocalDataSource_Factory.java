/*
 * Dagger factory that builds LikeLocalDataSource from an injected DBManager provider. create wraps
 * the provider, get resolves a DBManager and passes it to newInstance, and newInstance calls the
 * constructor directly.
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
public final class LikeLocalDataSource_Factory implements Factory<LikeLocalDataSource> {
  private final Provider<DBManager> dbManagerProvider;

  private LikeLocalDataSource_Factory(Provider<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public LikeLocalDataSource get() {
    // A fresh LikeLocalDataSource is built on every call; reusing one instance is up to the
    // component.
    return newInstance(dbManagerProvider.get());
  }

  public static LikeLocalDataSource_Factory create(Provider<DBManager> dbManagerProvider) {
    return new LikeLocalDataSource_Factory(dbManagerProvider);
  }

  public static LikeLocalDataSource newInstance(DBManager dbManager) {
    return new LikeLocalDataSource(dbManager);
  }
}
