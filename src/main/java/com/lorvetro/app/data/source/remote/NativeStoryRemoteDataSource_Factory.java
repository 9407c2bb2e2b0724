/*
 * Dagger Factory for NativeStoryRemoteDataSource. create stores a NativeStoryApiService provider,
 * and each get call fetches a service from it and passes it to newInstance, which calls the
 * constructor.
 */
package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.apis.NativeStoryApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NativeStoryRemoteDataSource_Factory implements Factory<NativeStoryRemoteDataSource> {
  private final Provider<NativeStoryApiService> postApiProvider;

  private NativeStoryRemoteDataSource_Factory(Provider<NativeStoryApiService> postApiProvider) {
    this.postApiProvider = postApiProvider;
  }

  /**
   * Builds a new NativeStoryRemoteDataSource from a fresh provider lookup every time. Nothing in
   * the factory caches the result.
   */
  @Override
  public NativeStoryRemoteDataSource get() {
    return newInstance(postApiProvider.get());
  }

  public static NativeStoryRemoteDataSource_Factory create(
      Provider<NativeStoryApiService> postApiProvider) {
    return new NativeStoryRemoteDataSource_Factory(postApiProvider);
  }

  public static NativeStoryRemoteDataSource newInstance(NativeStoryApiService postApi) {
    return new NativeStoryRemoteDataSource(postApi);
  }
}
