/*
 * Supplies SearchRemoteDataSource instances to Dagger from one provider of the search API service.
 * Each get() call fetches a service from the provider and builds a new data source through
 * newInstance.
 */
package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.apis.SearchApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchRemoteDataSource_Factory implements Factory<SearchRemoteDataSource> {
  private final Provider<SearchApiService> searchApiServiceProvider;

  private SearchRemoteDataSource_Factory(Provider<SearchApiService> searchApiServiceProvider) {
    this.searchApiServiceProvider = searchApiServiceProvider;
  }

  @Override
  public SearchRemoteDataSource get() {
    return newInstance(searchApiServiceProvider.get());
  }

  public static SearchRemoteDataSource_Factory create(
      Provider<SearchApiService> searchApiServiceProvider) {
    return new SearchRemoteDataSource_Factory(searchApiServiceProvider);
  }

  /**
   * Static and provider-free, so code that already holds a SearchApiService can build the data
   * source directly.
   */
  public static SearchRemoteDataSource newInstance(SearchApiService searchApiService) {
    return new SearchRemoteDataSource(searchApiService);
  }
}
