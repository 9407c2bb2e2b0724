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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for SearchResultActivityViewModel. Each static method writes one field
 * straight into the instance, so those fields must stay non-private and in this package. Renaming
 * or moving a field breaks these assignments.
 */
@QualifierMetadata
@DaggerGenerated
public final class SearchResultActivityViewModel_MembersInjector implements MembersInjector<SearchResultActivityViewModel> {
  /**
   * Each method stores the value exactly as given, with no null check. The methods are independent
   * of one another, so their call order does not matter, and a second call overwrites the earlier
   * value.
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

  public static void injectAuthLoginResultCallbackFactory(SearchResultActivityViewModel instance,
      AuthLoginResultCallbackFactory authLoginResultCallbackFactory) {
    instance.authLoginResultCallbackFactory = authLoginResultCallbackFactory;
  }

  public static void injectNewsCardDataRepository(SearchResultActivityViewModel instance,
      NewsCardDataRepository newsCardDataRepository) {
    instance.newsCardDataRepository = newsCardDataRepository;
  }

  public static void injectFeedDataRepository(SearchResultActivityViewModel instance,
      FeedDataRepository feedDataRepository) {
    instance.feedDataRepository = feedDataRepository;
  }
}
