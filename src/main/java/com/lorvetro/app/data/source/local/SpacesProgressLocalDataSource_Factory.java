/*
 * Dagger Factory for SpacesProgressLocalDataSource. create() is the only way to obtain a factory
 * and it keeps the given Provider of DBManager. get() reads a DBManager from it on every call and
 * passes it to newInstance, which calls the constructor, so this class never reuses a built
 * instance.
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
public final class SpacesProgressLocalDataSource_Factory implements Factory<SpacesProgressLocalDataSource> {
  private final Provider<DBManager> provider;

  private SpacesProgressLocalDataSource_Factory(Provider<DBManager> provider) {
    this.provider = provider;
  }

  @Override
  public SpacesProgressLocalDataSource get() {
    return newInstance(provider.get());
  }

  public static SpacesProgressLocalDataSource_Factory create(Provider<DBManager> provider) {
    return new SpacesProgressLocalDataSource_Factory(provider);
  }

  public static SpacesProgressLocalDataSource newInstance(DBManager dbManager) {
    return new SpacesProgressLocalDataSource(dbManager);
  }
}
