/*
 * Supplies RelevancyRemoteDataSource instances to Dagger. create stores one provider per API
 * service. Each get() then asks both providers for a service and passes them to newInstance, which
 * calls the constructor. A new data source is therefore built on every get(), and whether the
 * services are shared depends on the providers.
 */
package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.apis.NewsApiService;
import com.lorvetro.app.network.apis.UserApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RelevancyRemoteDataSource_Factory implements Factory<RelevancyRemoteDataSource> {
  private final Provider<UserApiService> userApiServiceProvider;

  private final Provider<NewsApiService> newsApiServiceProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private RelevancyRemoteDataSource_Factory(Provider<UserApiService> userApiServiceProvider,
      Provider<NewsApiService> newsApiServiceProvider) {
    this.userApiServiceProvider = userApiServiceProvider;
    this.newsApiServiceProvider = newsApiServiceProvider;
  }

  @Override
  public RelevancyRemoteDataSource get() {
    // Provider order must match the constructor: user service first, then news service.
    return newInstance(userApiServiceProvider.get(), newsApiServiceProvider.get());
  }

  public static RelevancyRemoteDataSource_Factory create(
      Provider<UserApiService> userApiServiceProvider,
      Provider<NewsApiService> newsApiServiceProvider) {
    return new RelevancyRemoteDataSource_Factory(userApiServiceProvider, newsApiServiceProvider);
  }

  public static RelevancyRemoteDataSource newInstance(UserApiService userApiService,
      NewsApiService newsApiService) {
    return new RelevancyRemoteDataSource(userApiService, newsApiService);
  }
}
