/*
 * Dagger Factory for VideoOpinionLocalDataSource. Because the constructor is private, create() is
 * how one is made from a Provider of DBManager. On each get() call it fetches a DBManager and
 * passes it to newInstance, which calls the constructor directly; nothing is cached, so every call
 * yields a new data source.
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
public final class VideoOpinionLocalDataSource_Factory implements Factory<VideoOpinionLocalDataSource> {
  private final Provider<DBManager> provider;

  private VideoOpinionLocalDataSource_Factory(Provider<DBManager> provider) {
    this.provider = provider;
  }

  @Override
  public VideoOpinionLocalDataSource get() {
    return newInstance(provider.get());
  }

  public static VideoOpinionLocalDataSource_Factory create(Provider<DBManager> provider) {
    return new VideoOpinionLocalDataSource_Factory(provider);
  }

  public static VideoOpinionLocalDataSource newInstance(DBManager dbManager) {
    return new VideoOpinionLocalDataSource(dbManager);
  }
}
