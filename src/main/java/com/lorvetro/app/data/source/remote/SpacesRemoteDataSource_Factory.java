/*
 * Supplies SpacesRemoteDataSource instances to Dagger from a news API provider and a profile API
 * provider. create stores both providers. Every get() call asks each provider for a service and
 * passes them to newInstance, which calls the two-argument constructor.
 */
package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.apis.NewsApiService;
import com.lorvetro.app.network.apis.ProfileApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpacesRemoteDataSource_Factory implements Factory<SpacesRemoteDataSource> {
  private final Provider<NewsApiService> newsApiServiceProvider;

  private final Provider<ProfileApiService> profileApiServiceProvider;

  /**
   * Private, so factories are obtained only through create.
   */
  private SpacesRemoteDataSource_Factory(Provider<NewsApiService> newsApiServiceProvider,
      Provider<ProfileApiService> profileApiServiceProvider) {
    this.newsApiServiceProvider = newsApiServiceProvider;
    this.profileApiServiceProvider = profileApiServiceProvider;
  }

  @Override
  public SpacesRemoteDataSource get() {
    // The news service is fetched and passed first and the profile service second, matching the
    // constructor's parameter order.
    return newInstance(newsApiServiceProvider.get(), profileApiServiceProvider.get());
  }

  public static SpacesRemoteDataSource_Factory create(
      Provider<NewsApiService> newsApiServiceProvider,
      Provider<ProfileApiService> profileApiServiceProvider) {
    return new SpacesRemoteDataSource_Factory(newsApiServiceProvider, profileApiServiceProvider);
  }

  public static SpacesRemoteDataSource newInstance(NewsApiService newsApiService,
      ProfileApiService profileApiService) {
    return new SpacesRemoteDataSource(newsApiService, profileApiService);
  }
}
