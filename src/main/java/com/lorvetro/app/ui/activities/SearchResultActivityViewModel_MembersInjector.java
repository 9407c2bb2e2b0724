/*
 * Fills twelve dependency fields of a SearchResultActivityViewModel from Dagger providers. The
 * constructor only stores one provider per dependency, and no provider is asked for a value until
 * injectMembers runs on a given instance. injectMembers then pulls one value from each provider
 * and hands it to the matching static inject method, which writes it straight into the view
 * model's field. The static methods can also be called one at a time to set a single dependency,
 * for example from a test or another injector.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.ads.FullPageAdsManager;
import com.lorvetro.app.ads.StackAdsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.data.source.GlobalDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.data.source.ParseDataRepository;
import com.lorvetro.app.data.source.ProfileDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.di.AuthLoginResultCallbackFactory;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SearchResultActivityViewModel_MembersInjector implements MembersInjector<SearchResultActivityViewModel> {
  /**
   * Each Provider field pairs with one static inject method below and one line in injectMembers.
   * When a dependency is added or removed, all three must change together, or a field is left
   * unset.
   */
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<ProfileDataRepository> profileDataRepositoryProvider;

  private final Provider<GlobalDataRepository> globalDataRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  private final Provider<StackAdsManager> stackAdsManagerProvider;

  private final Provider<FullPageAdsManager> fullPageAdsManagerProvider;

  private final Provider<ParseDataRepository> parseDataRepositoryProvider;

  private final Provider<AuthLoginResultCallbackFactory> authLoginResultCallbackFactoryProvider;

  private final Provider<NewsCardDataRepository> newsCardDataRepositoryProvider;

  private final Provider<FeedDataRepository> feedDataRepositoryProvider;

  /**
   * Takes the providers in the same order as the fields and keeps them without calling get(), so
   * building the injector resolves nothing yet.
   */
  public SearchResultActivityViewModel_MembersInjector(Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ProfileDataRepository> profileDataRepositoryProvider,
      Provider<GlobalDataRepository> globalDataRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SearchDataRepository> searchDataRepositoryProvider,
      Provider<StackAdsManager> stackAdsManagerProvider,
      Provider<FullPageAdsManager> fullPageAdsManagerProvider,
      Provider<ParseDataRepository> parseDataRepositoryProvider,
      Provider<AuthLoginResultCallbackFactory> authLoginResultCallbackFactoryProvider,
      Provider<NewsCardDataRepository> newsCardDataRepositoryProvider,
      Provider<FeedDataRepository> feedDataRepositoryProvider) {
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.profileDataRepositoryProvider = profileDataRepositoryProvider;
    this.globalDataRepositoryProvider = globalDataRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
    this.stackAdsManagerProvider = stackAdsManagerProvider;
    this.fullPageAdsManagerProvider = fullPageAdsManagerProvider;
    this.parseDataRepositoryProvider = parseDataRepositoryProvider;
    this.authLoginResultCallbackFactoryProvider = authLoginResultCallbackFactoryProvider;
    this.newsCardDataRepositoryProvider = newsCardDataRepositoryProvider;
    this.feedDataRepositoryProvider = feedDataRepositoryProvider;
  }

  /**
   * Calls get() on every provider each time an instance is injected, so whether two view models
   * share a repository or manager depends on how each provider is bound, not on this class. The
   * twelve assignments do not depend on each other, so their order carries no meaning. Injecting
   * the same instance twice overwrites every field.
   */
  @Override
  public void injectMembers(SearchResultActivityViewModel instance) {
    injectUserDataRepository(instance, userDataRepositoryProvider.get());
    injectProfileDataRepository(instance, profileDataRepositoryProvider.get());
    injectGlobalDataRepository(instance, globalDataRepositoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectSearchDataRepository(instance, searchDataRepositoryProvider.get());
    // Ad managers are injected like any other dependency; nothing here loads or shows an ad.
    injectStackAdsManager(instance, stackAdsManagerProvider.get());
    injectFullPageAdsManager(instance, fullPageAdsManagerProvider.get());
    injectParseDataRepository(instance, parseDataRepositoryProvider.get());
    injectAuthLoginResultCallbackFactory(instance, authLoginResultCallbackFactoryProvider.get());
    injectNewsCardDataRepository(instance, newsCardDataRepositoryProvider.get());
    injectFeedDataRepository(instance, feedDataRepositoryProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so the field must be visible from this
   * package. The other static inject methods below follow the same pattern with their own field.
   */
  public static void injectUserDataRepository(SearchResultActivityViewModel instance,
      UserDataRepository userDataRepository) {
    instance.userDataRepository = userDataRepository;
  }

  public static void injectProfileDataRepository(SearchResultActivityViewModel instance,
      ProfileDataRepository profileDataRepository) {
    instance.profileDataRepository = profileDataRepository;
  }

  public static void injectGlobalDataRepository(SearchResultActivityViewModel instance,
      GlobalDataRepository globalDataRepository) {
    instance.globalDataRepository = globalDataRepository;
  }

  public static void injectPreferenceManager(SearchResultActivityViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  /**
   * Only the bus reference is stored; nothing is subscribed or registered on it here.
   */
  public static void injectRxBus(SearchResultActivityViewModel instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectSearchDataRepository(SearchResultActivityViewModel instance,
      SearchDataRepository searchDataRepository) {
    instance.searchDataRepository = searchDataRepository;
  }

  public static void injectStackAdsManager(SearchResultActivityViewModel instance,
      StackAdsManager stackAdsManager) {
    instance.stackAdsManager = stackAdsManager;
  }

  public static void injectFullPageAdsManager(SearchResultActivityViewModel instance,
      FullPageAdsManager fullPageAdsManager) {
    instance.fullPageAdsManager = fullPageAdsManager;
  }

  public static void injectParseDataRepository(SearchResultActivityViewModel instance,
      ParseDataRepository parseDataRepository) {
    instance.parseDataRepository = parseDataRepository;
  }

  /**
   * Stores the factory itself; no callback is created at injection time.
   */
  public static void injectAuthLoginResultCallbackFactory(SearchResultActivityViewModel instance,
      AuthLoginResultCallbackFactory authLoginResultCallbackFactory) {
    instance.authLoginResultCallbackFactory = authLoginResultCallbackFactory;
  }

  public static void injectNewsCardDataRepository(SearchResultActivityViewModel instance,
      NewsCardDataRepository newsCardDataRepository) {
    instance.newsCardDataRepository = newsCardDataRepository;
  }

  /**
   * Last of the twelve setters, and also the last one injectMembers calls.
   */
  public static void injectFeedDataRepository(SearchResultActivityViewModel instance,
      FeedDataRepository feedDataRepository) {
    instance.feedDataRepository = feedDataRepository;
  }
}
