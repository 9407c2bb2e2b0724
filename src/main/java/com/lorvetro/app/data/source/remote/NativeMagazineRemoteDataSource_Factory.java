/*
 * Dagger Factory for NativeMagazineRemoteDataSource. create stores a NewsApiService provider, and
 * each get call pulls a service from it and passes it through newInstance to the constructor.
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
public final class NativeMagazineRemoteDataSource_Factory implements Factory<NativeMagazineRemoteDataSource> {
  private final Provider<NewsApiService> postApiProvider;

  private NativeMagazineRemoteDataSource_Factory(Provider<NewsApiService> postApiProvider) {
    this.postApiProvider = postApiProvider;
  }

  /**
   * Every call asks the provider again and returns a new NativeMagazineRemoteDataSource, and this
   * factory holds no instance of its own.
   */
  @Override
  public NativeMagazineRemoteDataSource get() {
    return newInstance(postApiProvider.get());
  }

  public static NativeMagazineRemoteDataSource_Factory create(
      Provider<NewsApiService> postApiProvider) {
    return new NativeMagazineRemoteDataSource_Factory(postApiProvider);
  }

  public static NativeMagazineRemoteDataSource newInstance(NewsApiService postApi) {
    return new NativeMagazineRemoteDataSource(postApi);
  }
}
