/*
 * Dagger Factory for BookmarkRemoteDataSource. create wraps a provider of UserApiService, and each
 * get call asks that provider for a service and passes it to newInstance, which calls the public
 * constructor.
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
public final class BookmarkRemoteDataSource_Factory implements Factory<BookmarkRemoteDataSource> {
  /**
   * Supplies the UserApiService that every get call passes to the constructor.
   */
  private final Provider<UserApiService> postApiProvider;

  private BookmarkRemoteDataSource_Factory(Provider<UserApiService> postApiProvider) {
    this.postApiProvider = postApiProvider;
  }

  /**
   * Builds a new BookmarkRemoteDataSource on every call, and nothing in this factory caches it.
   */
  @Override
  public BookmarkRemoteDataSource get() {
    return newInstance(postApiProvider.get());
  }

  public static BookmarkRemoteDataSource_Factory create(Provider<UserApiService> postApiProvider) {
    return new BookmarkRemoteDataSource_Factory(postApiProvider);
  }

  public static BookmarkRemoteDataSource newInstance(UserApiService postApi) {
    return new BookmarkRemoteDataSource(postApi);
  }
}
