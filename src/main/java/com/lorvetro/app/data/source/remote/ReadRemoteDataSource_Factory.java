/*
 * Dagger Factory for ReadRemoteDataSource. create wraps a NewsApiService provider, and each get
 * call asks it for a service and hands the service through newInstance to the constructor.
 */
package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.apis.NewsApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ReadRemoteDataSource_Factory implements Factory<ReadRemoteDataSource> {
  private final Provider<NewsApiService> postApiProvider;

  private ReadRemoteDataSource_Factory(Provider<NewsApiService> postApiProvider) {
    this.postApiProvider = postApiProvider;
  }

  /**
   * Each call returns a new ReadRemoteDataSource from a fresh provider lookup, and no instance is
   * kept.
   */
  @Override
  public ReadRemoteDataSource get() {
    return newInstance(postApiProvider.get());
  }

  public static ReadRemoteDataSource_Factory create(Provider<NewsApiService> postApiProvider) {
    return new ReadRemoteDataSource_Factory(postApiProvider);
  }

  public static ReadRemoteDataSource newInstance(NewsApiService postApi) {
    return new ReadRemoteDataSource(postApi);
  }
}
