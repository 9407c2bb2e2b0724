/*
 * Dagger Factory for ProfileRemoteDataSource, which needs a ProfileApiService and a
 * NewsApiService. create stores a provider for each, and get asks both for a service and passes
 * them to newInstance, which calls the constructor.
 */
package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.apis.NewsApiService;
import com.lorvetro.app.network.apis.ProfileApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ProfileRemoteDataSource_Factory implements Factory<ProfileRemoteDataSource> {
  private final Provider<ProfileApiService> postApiProvider;

  private final Provider<NewsApiService> newsProvider;

  /**
   * The ProfileApiService provider comes first and the NewsApiService provider second, the same
   * order as the ProfileRemoteDataSource constructor.
   */
  private ProfileRemoteDataSource_Factory(Provider<ProfileApiService> postApiProvider, Provider<NewsApiService> newsProvider) {
    this.postApiProvider = postApiProvider;
    this.newsProvider = newsProvider;
  }

  /**
   * Queries both providers on every call, profile first, and returns a new
   * ProfileRemoteDataSource. The factory caches nothing.
   */
  @Override
  public ProfileRemoteDataSource get() {
    return newInstance(postApiProvider.get(), newsProvider.get());
  }

  public static ProfileRemoteDataSource_Factory create(Provider<ProfileApiService> postApiProvider,
      Provider<NewsApiService> newsProvider) {
    return new ProfileRemoteDataSource_Factory(postApiProvider, newsProvider);
  }

  /**
   * Takes the services in constructor order, for callers that already hold both.
   */
  public static ProfileRemoteDataSource newInstance(ProfileApiService postApi,
      NewsApiService newsApi) {
    return new ProfileRemoteDataSource(postApi, newsApi);
  }
}
