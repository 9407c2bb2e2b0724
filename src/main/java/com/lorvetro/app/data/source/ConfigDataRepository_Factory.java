/*
 * Builds ConfigDataRepository objects for dependency injection. create stores ten providers. Each
 * get call asks every provider for a value and passes the ten results to newInstance, which calls
 * the repository constructor. The factory keeps no repository, so every get call constructs a new
 * ConfigDataRepository. Whether the collaborators are shared depends on the providers passed in.
 * newInstance can also be called directly with objects that are already built.
 */
package com.lorvetro.app.data.source;

import android.content.Context;

import com.lorvetro.app.ads.FullPageAdsManager;
import com.lorvetro.app.ads.StackAdsManager;
import com.lorvetro.app.ads.TopAdsManager;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.remote.ConfigRemoteDataSource;
import com.lorvetro.app.utils.ImageUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ConfigDataRepository. The providers follow the constructor's parameter order.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigDataRepository_Factory implements Factory<ConfigDataRepository> {
  /**
   * This and every other provider field is final, assigned once by the constructor and read only
   * in get.
   */
  private final Provider<ConfigRemoteDataSource> remoteDataSourceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FullPageAdsManager> fullPageAdsManagerProvider;

  private final Provider<StackAdsManager> stackAdsManagerProvider;

  private final Provider<TopAdsManager> topAdsManagerProvider;

  /**
   * Supplies the Android Context given to the repository. Which Context it returns is decided by
   * whoever builds the provider, not by this factory.
   */
  private final Provider<Context> contextProvider;

  /**
   * Each get call asks this provider for a UserDataRepository, so building a config repository
   * also resolves whatever stands behind this binding.
   */
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Private, so code outside the class goes through create. No argument is checked for null, and a
   * null provider shows up only as a NullPointerException inside get.
   */
  private ConfigDataRepository_Factory(
      Provider<ConfigRemoteDataSource> remoteDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FullPageAdsManager> fullPageAdsManagerProvider,
      Provider<StackAdsManager> stackAdsManagerProvider,
      Provider<TopAdsManager> topAdsManagerProvider,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ImageUtils> imageUtilsProvider,
      Provider<RxBus> rxBusProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.fullPageAdsManagerProvider = fullPageAdsManagerProvider;
    this.stackAdsManagerProvider = stackAdsManagerProvider;
    this.topAdsManagerProvider = topAdsManagerProvider;
    this.contextProvider = contextProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.imageUtilsProvider = imageUtilsProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public ConfigDataRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. If one
    // throws, the later ones are never called and no repository is built.
    return newInstance(remoteDataSourceProvider.get(), preferenceManagerProvider.get(), analyticsManagerProvider.get(), fullPageAdsManagerProvider.get(), stackAdsManagerProvider.get(), topAdsManagerProvider.get(), contextProvider.get(), userDataRepositoryProvider.get(), imageUtilsProvider.get(), rxBusProvider.get());
  }

  /**
   * This is the only way to get a factory from outside the class. It forwards the ten providers
   * unchanged, in the same order, to the private constructor.
   */
  public static ConfigDataRepository_Factory create(
      Provider<ConfigRemoteDataSource> remoteDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FullPageAdsManager> fullPageAdsManagerProvider,
      Provider<StackAdsManager> stackAdsManagerProvider,
      Provider<TopAdsManager> topAdsManagerProvider,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ImageUtils> imageUtilsProvider,
      Provider<RxBus> rxBusProvider) {
    return new ConfigDataRepository_Factory(remoteDataSourceProvider, preferenceManagerProvider, analyticsManagerProvider, fullPageAdsManagerProvider, stackAdsManagerProvider, topAdsManagerProvider, contextProvider, userDataRepositoryProvider, imageUtilsProvider, rxBusProvider);
  }

  public static ConfigDataRepository newInstance(
      ConfigRemoteDataSource remoteDataSource,
      PreferenceManager preferenceManager,
      AnalyticsManager analyticsManager,
      FullPageAdsManager fullPageAdsManager,
      StackAdsManager stackAdsManager,
      TopAdsManager topAdsManager,
      Context context,
      UserDataRepository userDataRepository,
      ImageUtils imageUtils,
      RxBus rxBus) {
    // Every get call ends with a fresh constructor call here. A change to the repository
    // constructor's parameters must be mirrored in this list, in get, in create and in the fields.
    return new ConfigDataRepository(remoteDataSource, preferenceManager, analyticsManager, fullPageAdsManager, stackAdsManager, topAdsManager, context, userDataRepository, imageUtils, rxBus);
  }
}
