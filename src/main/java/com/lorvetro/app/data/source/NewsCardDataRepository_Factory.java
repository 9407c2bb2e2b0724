/*
 * A Dagger factory that assembles a NewsCardDataRepository from eight providers: three local data
 * sources, one remote data source, the preference manager, the custom card repository, the video
 * opinion local source and the event bus. The providers are captured once through create, and the
 * private constructor rules out any other way to obtain a factory. Each get() reads every provider
 * anew and hands the values to newInstance. newInstance passes them positionally into the
 * repository constructor, so the three parameter lists must keep the same order.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.local.CustomCardLocalDataSource;
import com.lorvetro.app.data.source.local.NewsLocalDataSource;
import com.lorvetro.app.data.source.local.OtherCardLocalDataSource;
import com.lorvetro.app.data.source.local.VideoOpinionLocalDataSource;
import com.lorvetro.app.data.source.remote.NewsRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsCardDataRepository_Factory implements Factory<NewsCardDataRepository> {
  private final Provider<NewsLocalDataSource> newsLocalDataSourceProvider;

  private final Provider<CustomCardLocalDataSource> customCardLocalDataSourceProvider;

  private final Provider<NewsRemoteDataSource> newsRemoteDataSourceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * One dependency is the custom card repository itself rather than a data source, so building a
   * news card repository also resolves that repository through its own provider.
   */
  private final Provider<CustomCardDataRepository> customCardRepositoryProvider;

  private final Provider<VideoOpinionLocalDataSource> videoOpinionLocalDataSourceProvider;

  private final Provider<OtherCardLocalDataSource> otherCardLocalDataSourceProvider;

  /**
   * The event bus is supplied like any other dependency; the factory does not use it directly.
   */
  private final Provider<RxBus> rxBusProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  private NewsCardDataRepository_Factory(Provider<NewsLocalDataSource> newsLocalDataSourceProvider,
      Provider<CustomCardLocalDataSource> customCardLocalDataSourceProvider,
      Provider<NewsRemoteDataSource> newsRemoteDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CustomCardDataRepository> customCardRepositoryProvider,
      Provider<VideoOpinionLocalDataSource> videoOpinionLocalDataSourceProvider,
      Provider<OtherCardLocalDataSource> otherCardLocalDataSourceProvider,
      Provider<RxBus> rxBusProvider) {
    this.newsLocalDataSourceProvider = newsLocalDataSourceProvider;
    this.customCardLocalDataSourceProvider = customCardLocalDataSourceProvider;
    this.newsRemoteDataSourceProvider = newsRemoteDataSourceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.customCardRepositoryProvider = customCardRepositoryProvider;
    this.videoOpinionLocalDataSourceProvider = videoOpinionLocalDataSourceProvider;
    this.otherCardLocalDataSourceProvider = otherCardLocalDataSourceProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public NewsCardDataRepository get() {
    // All eight providers are called on every get(), in constructor order, before the repository
    // is built. A provider that fails makes get() fail with no repository.
    return newInstance(newsLocalDataSourceProvider.get(), customCardLocalDataSourceProvider.get(), newsRemoteDataSourceProvider.get(), preferenceManagerProvider.get(), customCardRepositoryProvider.get(), videoOpinionLocalDataSourceProvider.get(), otherCardLocalDataSourceProvider.get(), rxBusProvider.get());
  }

  public static NewsCardDataRepository_Factory create(
      Provider<NewsLocalDataSource> newsLocalDataSourceProvider,
      Provider<CustomCardLocalDataSource> customCardLocalDataSourceProvider,
      Provider<NewsRemoteDataSource> newsRemoteDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CustomCardDataRepository> customCardRepositoryProvider,
      Provider<VideoOpinionLocalDataSource> videoOpinionLocalDataSourceProvider,
      Provider<OtherCardLocalDataSource> otherCardLocalDataSourceProvider,
      Provider<RxBus> rxBusProvider) {
    // The argument order here matches the private constructor's, which in turn mirrors
    // newInstance.
    return new NewsCardDataRepository_Factory(newsLocalDataSourceProvider, customCardLocalDataSourceProvider, newsRemoteDataSourceProvider, preferenceManagerProvider, customCardRepositoryProvider, videoOpinionLocalDataSourceProvider, otherCardLocalDataSourceProvider, rxBusProvider);
  }

  public static NewsCardDataRepository newInstance(NewsLocalDataSource newsLocalDataSource,
      CustomCardLocalDataSource customCardLocalDataSource,
      NewsRemoteDataSource newsRemoteDataSource, PreferenceManager preferenceManager,
      CustomCardDataRepository customCardRepository,
      VideoOpinionLocalDataSource videoOpinionLocalDataSource,
      OtherCardLocalDataSource otherCardLocalDataSource, RxBus rxBus) {
    // Arguments go positionally in the repository constructor's parameter order, so any change to
    // that constructor has to be mirrored here and in the provider lists above.
    return new NewsCardDataRepository(newsLocalDataSource, customCardLocalDataSource, newsRemoteDataSource, preferenceManager, customCardRepository, videoOpinionLocalDataSource, otherCardLocalDataSource, rxBus);
  }
}
