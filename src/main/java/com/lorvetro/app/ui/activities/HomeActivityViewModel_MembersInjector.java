/*
 * Dagger members injector for HomeActivityViewModel. The constructor stores twenty-four providers,
 * and injectMembers pulls one value from each in a fixed order and passes it to a matching static
 * method that assigns one field on the view model. Several target fields are named differently
 * from their provider: rxBus3, preferenceManager3, userDataRepository2, feedListenManager,
 * cardDataManager and mqttConnectionManager. Other classes in this package read rxBus3 and
 * preferenceManager3 directly off the view model, so they depend on these fields having been
 * filled.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.ads.FullPageAdsManager;
import com.lorvetro.app.ads.StackAdsManager;
import com.lorvetro.app.common.NotificationHelper;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.CustomCardDataRepository;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.data.source.GlobalDataRepository;
import com.lorvetro.app.data.source.NativeStoryDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.data.source.NotificationDataRepository;
import com.lorvetro.app.data.source.OverlayDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.data.source.VendorDataRepository;
import com.lorvetro.app.fcm.FcmRegistration;
import com.lorvetro.app.jobs.manual.ManualPollJob;
import com.lorvetro.app.jobs.manual.ManualSyncJob;
import com.lorvetro.app.liveScore.LiveScoreManager;
import com.lorvetro.app.paho.MqttNotificationConnectionManager;
import com.lorvetro.app.stocks.StocksManager;
import com.lorvetro.app.utils.LocationHelper;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeActivityViewModel_MembersInjector implements MembersInjector<HomeActivityViewModel> {
  /**
   * Each provider is only stored here. get is called on it once per injectMembers call and never
   * at construction.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<GlobalDataRepository> globalDataRepositoryProvider;

  private final Provider<NewsCardDataRepository> newsCardDataRepositoryProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<VendorDataRepository> vendorDataRepositoryProvider;

  private final Provider<NotificationDataRepository> notificationDataRepositoryProvider;

  private final Provider<FullPageAdsManager> fullPageAdsManagerProvider;

  private final Provider<StackAdsManager> stackAdsManagerProvider;

  /**
   * This provider carries the same 2 as the field it fills, userDataRepository2, while the inject
   * method that writes that field is called injectUserDataRepository.
   */
  private final Provider<UserDataRepository> userDataRepository2Provider;

  private final Provider<FeedDataRepository> feedDataRepositoryProvider;

  private final Provider<CustomCardDataRepository> customCardDataRepositoryProvider;

  private final Provider<LiveScoreManager> liveScoreManagerProvider;

  private final Provider<FcmRegistration> fcmRegistrationProvider;

  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  private final Provider<NativeStoryDataRepository> nativeStoryDataRepositoryProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  /**
   * Supplies the field feedListenManager, whose name does not follow the type name
   * HomeFeedListenManager.
   */
  private final Provider<HomeFeedListenManager> homeFeedListenManagerProvider;

  private final Provider<StocksManager> stocksManagerProvider;

  /**
   * Supplies HomeActivityCardDataManager for the view model field cardDataManager.
   */
  private final Provider<HomeActivityCardDataManager> cardDataManagerProvider;

  private final Provider<OverlayDataRepository> overlayDataRepositoryProvider;

  /**
   * Supplies the field mqttConnectionManager, from the paho package's connection manager.
   */
  private final Provider<MqttNotificationConnectionManager> mqttConnectionManagerProvider;

  /**
   * The two manual job providers come last in the field list, the constructor and injectMembers
   * alike.
   */
  private final Provider<ManualSyncJob> manualSyncJobProvider;

  private final Provider<ManualPollJob> manualPollJobProvider;

  /**
   * Stores the providers without resolving any of them. All twenty-four provider types differ, so
   * passing two arguments in the wrong order fails to compile instead of wiring the wrong
   * dependency.
   */
  public HomeActivityViewModel_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<GlobalDataRepository> globalDataRepositoryProvider,
      Provider<NewsCardDataRepository> newsCardDataRepositoryProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<VendorDataRepository> vendorDataRepositoryProvider,
      Provider<NotificationDataRepository> notificationDataRepositoryProvider,
      Provider<FullPageAdsManager> fullPageAdsManagerProvider,
      Provider<StackAdsManager> stackAdsManagerProvider,
      Provider<UserDataRepository> userDataRepository2Provider,
      Provider<FeedDataRepository> feedDataRepositoryProvider,
      Provider<CustomCardDataRepository> customCardDataRepositoryProvider,
      Provider<LiveScoreManager> liveScoreManagerProvider,
      Provider<FcmRegistration> fcmRegistrationProvider,
      Provider<SearchDataRepository> searchDataRepositoryProvider,
      Provider<NativeStoryDataRepository> nativeStoryDataRepositoryProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<HomeFeedListenManager> homeFeedListenManagerProvider,
      Provider<StocksManager> stocksManagerProvider,
      Provider<HomeActivityCardDataManager> cardDataManagerProvider,
      Provider<OverlayDataRepository> overlayDataRepositoryProvider,
      Provider<MqttNotificationConnectionManager> mqttConnectionManagerProvider,
      Provider<ManualSyncJob> manualSyncJobProvider,
      Provider<ManualPollJob> manualPollJobProvider) {
    // These are plain assignments. A null provider is accepted here and only fails later, with a
    // NullPointerException, when injectMembers calls get on it.
    this.rxBusProvider = rxBusProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.globalDataRepositoryProvider = globalDataRepositoryProvider;
    this.newsCardDataRepositoryProvider = newsCardDataRepositoryProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.vendorDataRepositoryProvider = vendorDataRepositoryProvider;
    this.notificationDataRepositoryProvider = notificationDataRepositoryProvider;
    this.fullPageAdsManagerProvider = fullPageAdsManagerProvider;
    this.stackAdsManagerProvider = stackAdsManagerProvider;
    this.userDataRepository2Provider = userDataRepository2Provider;
    this.feedDataRepositoryProvider = feedDataRepositoryProvider;
    this.customCardDataRepositoryProvider = customCardDataRepositoryProvider;
    this.liveScoreManagerProvider = liveScoreManagerProvider;
    this.fcmRegistrationProvider = fcmRegistrationProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
    this.nativeStoryDataRepositoryProvider = nativeStoryDataRepositoryProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.homeFeedListenManagerProvider = homeFeedListenManagerProvider;
    this.stocksManagerProvider = stocksManagerProvider;
    this.cardDataManagerProvider = cardDataManagerProvider;
    this.overlayDataRepositoryProvider = overlayDataRepositoryProvider;
    this.mqttConnectionManagerProvider = mqttConnectionManagerProvider;
    this.manualSyncJobProvider = manualSyncJobProvider;
    this.manualPollJobProvider = manualPollJobProvider;
  }

  /**
   * Each provider is resolved and its value assigned at once, one after another. If one get
   * throws, the fields before it are already set and the fields after it stay untouched. Calling
   * this again re-reads every provider and overwrites all twenty-four fields.
   */
  @Override
  public void injectMembers(HomeActivityViewModel instance) {
    // Runs first, so rxBus3 is set even if a later provider throws.
    injectRxBus(instance, rxBusProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectGlobalDataRepository(instance, globalDataRepositoryProvider.get());
    injectNewsCardDataRepository(instance, newsCardDataRepositoryProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectVendorDataRepository(instance, vendorDataRepositoryProvider.get());
    injectNotificationDataRepository(instance, notificationDataRepositoryProvider.get());
    injectFullPageAdsManager(instance, fullPageAdsManagerProvider.get());
    injectStackAdsManager(instance, stackAdsManagerProvider.get());
    // The provider named userDataRepository2Provider feeds the inject method named without the 2,
    // and that method writes userDataRepository2.
    injectUserDataRepository(instance, userDataRepository2Provider.get());
    injectFeedDataRepository(instance, feedDataRepositoryProvider.get());
    injectCustomCardDataRepository(instance, customCardDataRepositoryProvider.get());
    injectLiveScoreManager(instance, liveScoreManagerProvider.get());
    injectFcmRegistration(instance, fcmRegistrationProvider.get());
    injectSearchDataRepository(instance, searchDataRepositoryProvider.get());
    injectNativeStoryDataRepository(instance, nativeStoryDataRepositoryProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
    injectHomeFeedListenManager(instance, homeFeedListenManagerProvider.get());
    injectStocksManager(instance, stocksManagerProvider.get());
    injectHomeActivityCardDataManager(instance, cardDataManagerProvider.get());
    injectOverlayDataRepository(instance, overlayDataRepositoryProvider.get());
    injectMqttNotificationConnectionManager(instance, mqttConnectionManagerProvider.get());
    injectManualSyncJob(instance, manualSyncJobProvider.get());
    // This is the last assignment, so once it returns every field this injector handles has been
    // written.
    injectManualPollJob(instance, manualPollJobProvider.get());
  }

  /**
   * Writes rxBus3, which LoadMyFeedObserver uses to post NewsLoadedAnalytics after it starts the
   * My Feed fetch. Because the method is public and static, a caller can set the field without
   * building the injector.
   */
  public static void injectRxBus(HomeActivityViewModel instance, RxBus rxBus) {
    instance.rxBus3 = rxBus;
  }

  /**
   * Writes preferenceManager3. InstallReferrerListener uses this field to store campaign values
   * and to check for referrer params that are already saved.
   */
  public static void injectPreferenceManager(HomeActivityViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager3 = preferenceManager;
  }

  /**
   * Like every inject method here, this overwrites its field with no check, so calling it after
   * injectMembers replaces the provided value. A null argument is stored as given.
   */
  public static void injectGlobalDataRepository(HomeActivityViewModel instance,
      GlobalDataRepository globalDataRepository) {
    instance.globalDataRepository = globalDataRepository;
  }

  public static void injectNewsCardDataRepository(HomeActivityViewModel instance,
      NewsCardDataRepository newsCardDataRepository) {
    instance.newsCardDataRepository = newsCardDataRepository;
  }

  public static void injectNotificationHelper(HomeActivityViewModel instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectVendorDataRepository(HomeActivityViewModel instance,
      VendorDataRepository vendorDataRepository) {
    instance.vendorDataRepository = vendorDataRepository;
  }

  public static void injectNotificationDataRepository(HomeActivityViewModel instance,
      NotificationDataRepository notificationDataRepository) {
    instance.notificationDataRepository = notificationDataRepository;
  }

  public static void injectFullPageAdsManager(HomeActivityViewModel instance,
      FullPageAdsManager fullPageAdsManager) {
    instance.fullPageAdsManager = fullPageAdsManager;
  }

  public static void injectStackAdsManager(HomeActivityViewModel instance,
      StackAdsManager stackAdsManager) {
    instance.stackAdsManager = stackAdsManager;
  }

  /**
   * The parameter and the target field are both userDataRepository2, but the method name drops the
   * 2. Search by the field name when tracing where it is set.
   */
  public static void injectUserDataRepository(HomeActivityViewModel instance,
      UserDataRepository userDataRepository2) {
    instance.userDataRepository2 = userDataRepository2;
  }

  public static void injectFeedDataRepository(HomeActivityViewModel instance,
      FeedDataRepository feedDataRepository) {
    instance.feedDataRepository = feedDataRepository;
  }

  public static void injectCustomCardDataRepository(HomeActivityViewModel instance,
      CustomCardDataRepository customCardDataRepository) {
    instance.customCardDataRepository = customCardDataRepository;
  }

  public static void injectLiveScoreManager(HomeActivityViewModel instance,
      LiveScoreManager liveScoreManager) {
    instance.liveScoreManager = liveScoreManager;
  }

  public static void injectFcmRegistration(HomeActivityViewModel instance,
      FcmRegistration fcmRegistration) {
    instance.fcmRegistration = fcmRegistration;
  }

  public static void injectSearchDataRepository(HomeActivityViewModel instance,
      SearchDataRepository searchDataRepository) {
    instance.searchDataRepository = searchDataRepository;
  }

  public static void injectNativeStoryDataRepository(HomeActivityViewModel instance,
      NativeStoryDataRepository nativeStoryDataRepository) {
    instance.nativeStoryDataRepository = nativeStoryDataRepository;
  }

  public static void injectLocationHelper(HomeActivityViewModel instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  /**
   * Writes feedListenManager, so code on the view model refers to the HomeFeedListenManager by
   * that shorter name.
   */
  public static void injectHomeFeedListenManager(HomeActivityViewModel instance,
      HomeFeedListenManager homeFeedListenManager) {
    instance.feedListenManager = homeFeedListenManager;
  }

  public static void injectStocksManager(HomeActivityViewModel instance,
      StocksManager stocksManager) {
    instance.stocksManager = stocksManager;
  }

  /**
   * Writes cardDataManager. The provider field that feeds this method is cardDataManagerProvider,
   * not a name built from the full type.
   */
  public static void injectHomeActivityCardDataManager(HomeActivityViewModel instance,
      HomeActivityCardDataManager cardDataManager) {
    instance.cardDataManager = cardDataManager;
  }

  public static void injectOverlayDataRepository(HomeActivityViewModel instance,
      OverlayDataRepository overlayDataRepository) {
    instance.overlayDataRepository = overlayDataRepository;
  }

  /**
   * The parameter and the field are both mqttConnectionManager, while the method name spells out
   * the full type.
   */
  public static void injectMqttNotificationConnectionManager(HomeActivityViewModel instance,
      MqttNotificationConnectionManager mqttConnectionManager) {
    instance.mqttConnectionManager = mqttConnectionManager;
  }

  /**
   * injectManualSyncJob and injectManualPollJob run as the last two steps of injectMembers.
   */
  public static void injectManualSyncJob(HomeActivityViewModel instance, ManualSyncJob manualSyncJob) {
    instance.manualSyncJob = manualSyncJob;
  }

  public static void injectManualPollJob(HomeActivityViewModel instance, ManualPollJob manualPollJob) {
    instance.manualPollJob = manualPollJob;
  }
}
