/*
 * Dagger Factory for NotificationRemoteDataSource, which needs a ParseApiService and a
 * ProfileApiService. create stores a provider for each, and get asks both for a service and passes
 * them to newInstance, which calls the constructor.
 */
package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.apis.ParseApiService;
import com.lorvetro.app.network.apis.ProfileApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NotificationRemoteDataSource_Factory implements Factory<NotificationRemoteDataSource> {
  private final Provider<ParseApiService> postApiProvider;

  private final Provider<ProfileApiService> profileApiServiceProvider;

  /**
   * The ParseApiService provider comes first and the ProfileApiService provider second, matching
   * the constructor's parameter order.
   */
  private NotificationRemoteDataSource_Factory(Provider<ParseApiService> postApiProvider, Provider<ProfileApiService> profileApiServiceProvider) {
    this.postApiProvider = postApiProvider;
    this.profileApiServiceProvider = profileApiServiceProvider;
  }

  /**
   * Queries both providers afresh on every call, Parse first, and returns a new
   * NotificationRemoteDataSource. Nothing is cached here.
   */
  @Override
  public NotificationRemoteDataSource get() {
    return newInstance(postApiProvider.get(), profileApiServiceProvider.get());
  }

  public static NotificationRemoteDataSource_Factory create(
      Provider<ParseApiService> postApiProvider,
      Provider<ProfileApiService> profileApiServiceProvider) {
    return new NotificationRemoteDataSource_Factory(postApiProvider, profileApiServiceProvider);
  }

  /**
   * Lets callers that already hold both services build the object without going through providers.
   */
  public static NotificationRemoteDataSource newInstance(ParseApiService postApi,
      ProfileApiService profileApiService) {
    return new NotificationRemoteDataSource(postApi, profileApiService);
  }
}
