/*
 * Dagger Factory for NewsRemoteDataSource. create stores a NewsApiService provider, and each get
 * call asks it for a service and passes the service through newInstance to the constructor.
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
public final class NewsRemoteDataSource_Factory implements Factory<NewsRemoteDataSource> {
  private final Provider<NewsApiService> postApiProvider;

  private NewsRemoteDataSource_Factory(Provider<NewsApiService> postApiProvider) {
    this.postApiProvider = postApiProvider;
  }

  /**
   * Builds a new NewsRemoteDataSource on each call, and the factory itself keeps no instance.
   */
  @Override
  public NewsRemoteDataSource get() {
    return newInstance(postApiProvider.get());
  }

  public static NewsRemoteDataSource_Factory create(Provider<NewsApiService> postApiProvider) {
    return new NewsRemoteDataSource_Factory(postApiProvider);
  }

  public static NewsRemoteDataSource newInstance(NewsApiService postApi) {
    return new NewsRemoteDataSource(postApi);
  }
}
