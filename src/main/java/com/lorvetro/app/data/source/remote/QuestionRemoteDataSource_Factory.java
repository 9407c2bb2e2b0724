/*
 * Dagger Factory for QuestionRemoteDataSource. create stores a NewsApiService provider, and each
 * get call fetches a service from it and passes it through newInstance to the constructor.
 */
package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.apis.NewsApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class QuestionRemoteDataSource_Factory implements Factory<QuestionRemoteDataSource> {
  private final Provider<NewsApiService> postApiProvider;

  private QuestionRemoteDataSource_Factory(Provider<NewsApiService> postApiProvider) {
    this.postApiProvider = postApiProvider;
  }

  /**
   * Builds a new QuestionRemoteDataSource on every call, and nothing in this factory caches it.
   */
  @Override
  public QuestionRemoteDataSource get() {
    return newInstance(postApiProvider.get());
  }

  public static QuestionRemoteDataSource_Factory create(Provider<NewsApiService> postApiProvider) {
    return new QuestionRemoteDataSource_Factory(postApiProvider);
  }

  public static QuestionRemoteDataSource newInstance(NewsApiService postApi) {
    return new QuestionRemoteDataSource(postApi);
  }
}
