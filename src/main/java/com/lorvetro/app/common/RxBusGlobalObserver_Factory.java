/*
 * Builds RxBusGlobalObserver instances for Dagger from eight providers: the RxBus and seven data
 * repositories (feed, read, global, config, custom card, user and overlay). The static create
 * method stores the providers, and each get() call pulls one value from every provider and passes
 * them to newInstance, which calls the RxBusGlobalObserver constructor. Nothing is cached here.
 * Whether get() returns a shared or a fresh observer depends on how the injector wraps this
 * factory, not on this class.
 */
package com.lorvetro.app.common;

import com.lorvetro.app.data.source.ConfigDataRepository;
import com.lorvetro.app.data.source.CustomCardDataRepository;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.data.source.GlobalDataRepository;
import com.lorvetro.app.data.source.OverlayDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Implements Factory so the Dagger component can ask for an RxBusGlobalObserver by calling get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RxBusGlobalObserver_Factory implements Factory<RxBusGlobalObserver> {
  // The providers are stored once and never replaced, so every get() reads from the same eight
  // sources that were handed to create.
  private final Provider<RxBus> busProvider;

  private final Provider<FeedDataRepository> feedDataRepositoryProvider;

  private final Provider<ReadDataRepository> readDataRepositoryProvider;

  private final Provider<GlobalDataRepository> globalDataRepositoryProvider;

  private final Provider<ConfigDataRepository> configDataRepositoryProvider;

  private final Provider<CustomCardDataRepository> customCardDataRepositoryProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<OverlayDataRepository> overlayDataRepositoryProvider;

  // Private, so instances come only from create.
  private RxBusGlobalObserver_Factory(Provider<RxBus> busProvider,
      Provider<FeedDataRepository> feedDataRepositoryProvider,
      Provider<ReadDataRepository> readDataRepositoryProvider,
      Provider<GlobalDataRepository> globalDataRepositoryProvider,
      Provider<ConfigDataRepository> configDataRepositoryProvider,
      Provider<CustomCardDataRepository> customCardDataRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<OverlayDataRepository> overlayDataRepositoryProvider) {
    this.busProvider = busProvider;
    this.feedDataRepositoryProvider = feedDataRepositoryProvider;
    this.readDataRepositoryProvider = readDataRepositoryProvider;
    this.globalDataRepositoryProvider = globalDataRepositoryProvider;
    this.configDataRepositoryProvider = configDataRepositoryProvider;
    this.customCardDataRepositoryProvider = customCardDataRepositoryProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.overlayDataRepositoryProvider = overlayDataRepositoryProvider;
  }

  // Calls each provider in the constructor's parameter order (bus first, overlay repository last),
  // once per call, then delegates to newInstance. If any provider throws, no observer is built.
  @Override
  public RxBusGlobalObserver get() {
    return newInstance(busProvider.get(), feedDataRepositoryProvider.get(), readDataRepositoryProvider.get(), globalDataRepositoryProvider.get(), configDataRepositoryProvider.get(), customCardDataRepositoryProvider.get(), userDataRepositoryProvider.get(), overlayDataRepositoryProvider.get());
  }

  // Wraps the providers without calling them. Resolution is deferred until get(), so building the
  // factory never forces any repository to be created.
  public static RxBusGlobalObserver_Factory create(Provider<RxBus> busProvider,
      Provider<FeedDataRepository> feedDataRepositoryProvider,
      Provider<ReadDataRepository> readDataRepositoryProvider,
      Provider<GlobalDataRepository> globalDataRepositoryProvider,
      Provider<ConfigDataRepository> configDataRepositoryProvider,
      Provider<CustomCardDataRepository> customCardDataRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<OverlayDataRepository> overlayDataRepositoryProvider) {
    return new RxBusGlobalObserver_Factory(busProvider, feedDataRepositoryProvider, readDataRepositoryProvider, globalDataRepositoryProvider, configDataRepositoryProvider, customCardDataRepositoryProvider, userDataRepositoryProvider, overlayDataRepositoryProvider);
  }

  // Builds the observer directly from ready instances without going through providers. The
  // argument order must match the RxBusGlobalObserver constructor.
  public static RxBusGlobalObserver newInstance(RxBus bus,
      FeedDataRepository feedDataRepository, ReadDataRepository readDataRepository,
      GlobalDataRepository globalDataRepository, ConfigDataRepository configDataRepository,
      CustomCardDataRepository customCardDataRepository, UserDataRepository userDataRepository,
      OverlayDataRepository overlayDataRepository) {
    return new RxBusGlobalObserver(bus, feedDataRepository, readDataRepository, globalDataRepository, configDataRepository, customCardDataRepository, userDataRepository, overlayDataRepository);
  }
}
