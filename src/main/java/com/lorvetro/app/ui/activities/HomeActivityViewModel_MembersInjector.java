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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Each method assigns one dependency directly to a field of the view model, so those fields must
 * stay non-private in this package.
 */
@QualifierMetadata
@DaggerGenerated
public final class HomeActivityViewModel_MembersInjector implements MembersInjector<HomeActivityViewModel> {
  public static void injectRxBus(HomeActivityViewModel instance, RxBus rxBus) {
    // The field is rxBus3, not rxBus. LoadMyFeedObserver posts its analytics event through this
    // field.
    instance.rxBus3 = rxBus;
  }

  public static void injectPreferenceManager(HomeActivityViewModel instance,
      PreferenceManager preferenceManager) {
    // The field is preferenceManager3, and InstallReferrerListener reads and writes campaign
    // values through it. Renaming the field requires the matching change here.
    instance.preferenceManager3 = preferenceManager;
  }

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

  public static void injectUserDataRepository(HomeActivityViewModel instance,
      UserDataRepository userDataRepository2) {
    // Method and field names differ here: userDataRepository2 is the field.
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

  public static void injectHomeFeedListenManager(HomeActivityViewModel instance,
      HomeFeedListenManager homeFeedListenManager) {
    // HomeFeedListenManager lands in the field feedListenManager.
    instance.feedListenManager = homeFeedListenManager;
  }

  public static void injectStocksManager(HomeActivityViewModel instance,
      StocksManager stocksManager) {
    instance.stocksManager = stocksManager;
  }

  public static void injectHomeActivityCardDataManager(HomeActivityViewModel instance,
      HomeActivityCardDataManager cardDataManager) {
    // HomeActivityCardDataManager lands in the field cardDataManager.
    instance.cardDataManager = cardDataManager;
  }

  public static void injectOverlayDataRepository(HomeActivityViewModel instance,
      OverlayDataRepository overlayDataRepository) {
    instance.overlayDataRepository = overlayDataRepository;
  }

  public static void injectMqttNotificationConnectionManager(HomeActivityViewModel instance,
      MqttNotificationConnectionManager mqttConnectionManager) {
    // MqttNotificationConnectionManager lands in the field mqttConnectionManager.
    instance.mqttConnectionManager = mqttConnectionManager;
  }

  public static void injectManualSyncJob(HomeActivityViewModel instance, ManualSyncJob manualSyncJob) {
    instance.manualSyncJob = manualSyncJob;
  }

  public static void injectManualPollJob(HomeActivityViewModel instance, ManualPollJob manualPollJob) {
    instance.manualPollJob = manualPollJob;
  }
}
