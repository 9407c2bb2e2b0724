/*
 * Dagger Factory for ParseRemoteDataSource. create stores a ParseApiService provider, and each get
 * call asks it for a service and hands the service through newInstance to the constructor.
 */
package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.apis.ParseApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ParseRemoteDataSource_Factory implements Factory<ParseRemoteDataSource> {
  private final Provider<ParseApiService> postApiProvider;

  private ParseRemoteDataSource_Factory(Provider<ParseApiService> postApiProvider) {
    this.postApiProvider = postApiProvider;
  }

  /**
   * Each call builds a new ParseRemoteDataSource from a fresh provider lookup, and no instance is
   * kept.
   */
  @Override
  public ParseRemoteDataSource get() {
    return newInstance(postApiProvider.get());
  }

  public static ParseRemoteDataSource_Factory create(Provider<ParseApiService> postApiProvider) {
    return new ParseRemoteDataSource_Factory(postApiProvider);
  }

  public static ParseRemoteDataSource newInstance(ParseApiService postApi) {
    return new ParseRemoteDataSource(postApi);
  }
}
