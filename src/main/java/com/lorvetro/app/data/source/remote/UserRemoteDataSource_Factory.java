/*
 * Supplies UserRemoteDataSource instances to Dagger from one provider of the user API service.
 * Each get() fetches a service and builds a new data source through newInstance.
 */
package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.apis.UserApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserRemoteDataSource_Factory implements Factory<UserRemoteDataSource> {
  private final Provider<UserApiService> userApiServiceProvider;

  private UserRemoteDataSource_Factory(Provider<UserApiService> userApiServiceProvider) {
    this.userApiServiceProvider = userApiServiceProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    return newInstance(userApiServiceProvider.get());
  }

  public static UserRemoteDataSource_Factory create(
      Provider<UserApiService> userApiServiceProvider) {
    return new UserRemoteDataSource_Factory(userApiServiceProvider);
  }

  /**
   * Static and independent of any provider, so a data source can be built directly from a
   * UserApiService.
   */
  public static UserRemoteDataSource newInstance(UserApiService userApiService) {
    return new UserRemoteDataSource(userApiService);
  }
}
