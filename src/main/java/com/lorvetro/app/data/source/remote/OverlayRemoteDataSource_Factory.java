/*
 * Dagger Factory for OverlayRemoteDataSource. create wraps a UserApiService provider, and each get
 * call takes a service from it and passes it to newInstance, which calls the constructor.
 */
package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.apis.UserApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class OverlayRemoteDataSource_Factory implements Factory<OverlayRemoteDataSource> {
  private final Provider<UserApiService> postApiProvider;

  private OverlayRemoteDataSource_Factory(Provider<UserApiService> postApiProvider) {
    this.postApiProvider = postApiProvider;
  }

  /**
   * Builds a new OverlayRemoteDataSource on every call, and nothing in this factory caches it.
   */
  @Override
  public OverlayRemoteDataSource get() {
    return newInstance(postApiProvider.get());
  }

  public static OverlayRemoteDataSource_Factory create(Provider<UserApiService> postApiProvider) {
    return new OverlayRemoteDataSource_Factory(postApiProvider);
  }

  public static OverlayRemoteDataSource newInstance(UserApiService postApi) {
    return new OverlayRemoteDataSource(postApi);
  }
}
