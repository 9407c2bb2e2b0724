/*
 * Dagger Factory for MultiVideoRemoteDataSource. create wraps a NewsApiService provider, and each
 * get call fetches a service from it and passes it to newInstance, which calls the constructor.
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
public final class MultiVideoRemoteDataSource_Factory implements Factory<MultiVideoRemoteDataSource> {
  private final Provider<NewsApiService> postApiProvider;

  private MultiVideoRemoteDataSource_Factory(Provider<NewsApiService> postApiProvider) {
    this.postApiProvider = postApiProvider;
  }

  /**
   * Builds a new MultiVideoRemoteDataSource on every call. Any sharing of one instance has to come
   * from whoever calls get.
   */
  @Override
  public MultiVideoRemoteDataSource get() {
    return newInstance(postApiProvider.get());
  }

  public static MultiVideoRemoteDataSource_Factory create(Provider<NewsApiService> postApiProvider) {
    return new MultiVideoRemoteDataSource_Factory(postApiProvider);
  }

  public static MultiVideoRemoteDataSource newInstance(NewsApiService postApi) {
    return new MultiVideoRemoteDataSource(postApi);
  }
}
