/*
 * Dagger Factory for VendorLocalDataSource. A factory is made only through create(), which holds a
 * Provider of DBManager; get() pulls a DBManager from it each time and hands it to newInstance,
 * which calls the constructor, so every get() returns a newly built object.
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
public final class VendorLocalDataSource_Factory implements Factory<VendorLocalDataSource> {
  private final Provider<DBManager> provider;

  private VendorLocalDataSource_Factory(Provider<DBManager> provider) {
    this.provider = provider;
  }

  @Override
  public VendorLocalDataSource get() {
    return newInstance(provider.get());
  }

  public static VendorLocalDataSource_Factory create(Provider<DBManager> provider) {
    return new VendorLocalDataSource_Factory(provider);
  }

  public static VendorLocalDataSource newInstance(DBManager dbManager) {
    return new VendorLocalDataSource(dbManager);
  }
}
