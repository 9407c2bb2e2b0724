/*
 * Dagger Factory for RelevancyLocalDataSource. The constructor is private, so create() is how a
 * factory is made from a Provider of DBManager; get() asks that provider for a DBManager on every
 * call and passes it to newInstance, which calls the public constructor. get() keeps no instance,
 * so each call builds a new object.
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
public final class RelevancyLocalDataSource_Factory implements Factory<RelevancyLocalDataSource> {
  private final Provider<DBManager> provider;

  private RelevancyLocalDataSource_Factory(Provider<DBManager> provider) {
    this.provider = provider;
  }

  @Override
  public RelevancyLocalDataSource get() {
    return newInstance(provider.get());
  }

  public static RelevancyLocalDataSource_Factory create(Provider<DBManager> provider) {
    return new RelevancyLocalDataSource_Factory(provider);
  }

  public static RelevancyLocalDataSource newInstance(DBManager dbManager) {
    return new RelevancyLocalDataSource(dbManager);
  }
}
