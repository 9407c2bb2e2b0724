/*
 * Dagger Factory for ConfigRemoteDataSource. create stores a NewsApiService provider, and get asks
 * it for a service on each call and hands the service to newInstance, which runs the constructor.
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
public final class ConfigRemoteDataSource_Factory implements Factory<ConfigRemoteDataSource> {
  private final Provider<NewsApiService> postApiProvider;

  private ConfigRemoteDataSource_Factory(Provider<NewsApiService> postApiProvider) {
    this.postApiProvider = postApiProvider;
  }

  /**
   * Each call builds a new ConfigRemoteDataSource from a fresh provider lookup, and no instance is
   * kept here.
   */
  @Override
  public ConfigRemoteDataSource get() {
    return newInstance(postApiProvider.get());
  }

  public static ConfigRemoteDataSource_Factory create(Provider<NewsApiService> postApiProvider) {
    return new ConfigRemoteDataSource_Factory(postApiProvider);
  }

  public static ConfigRemoteDataSource newInstance(NewsApiService postApi) {
    return new ConfigRemoteDataSource(postApi);
  }
}
