/*
 * Dagger Factory for DeckRemoteDataSource, which needs UserApiService, NewsApiService and
 * StreakApiService. create stores one provider for each, and get asks all three for a service and
 * hands them to newInstance.
 */
package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.apis.NewsApiService;
import com.lorvetro.app.network.apis.StreakApiService;
import com.lorvetro.app.network.apis.UserApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class DeckRemoteDataSource_Factory implements Factory<DeckRemoteDataSource> {
  private final Provider<UserApiService> postApiProvider;

  private final Provider<NewsApiService> newsApiServiceProvider;

  private final Provider<StreakApiService> streakApiServiceProvider;

  /**
   * The providers are held in the same order as the DeckRemoteDataSource constructor parameters,
   * with the user service first and the streak service last, and the two must stay aligned.
   */
  private DeckRemoteDataSource_Factory(Provider<UserApiService> postApiProvider, Provider<NewsApiService> newsApiServiceProvider, Provider<StreakApiService> streakApiServiceProvider) {
    this.postApiProvider = postApiProvider;
    this.newsApiServiceProvider = newsApiServiceProvider;
    this.streakApiServiceProvider = streakApiServiceProvider;
  }

  /**
   * Queries the three providers afresh on every call, in field order, and builds a new
   * DeckRemoteDataSource. Nothing is cached here.
   */
  @Override
  public DeckRemoteDataSource get() {
    return newInstance(postApiProvider.get(), newsApiServiceProvider.get(), streakApiServiceProvider.get());
  }

  public static DeckRemoteDataSource_Factory create(Provider<UserApiService> postApiProvider, Provider<NewsApiService> newsApiServiceProvider, Provider<StreakApiService> streakApiServiceProvider) {
    return new DeckRemoteDataSource_Factory(postApiProvider, newsApiServiceProvider, streakApiServiceProvider);
  }

  /**
   * Passes the services in constructor order, so callers that already hold all three can build the
   * object without providers.
   */
  public static DeckRemoteDataSource newInstance(UserApiService postApi, NewsApiService newsApiService, StreakApiService streakApiService) {
    return new DeckRemoteDataSource(postApi, newsApiService, streakApiService);
  }
}
