package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.ads.FullPageAdsManager;
import com.lorvetro.app.ads.StackAdsManager;
import com.lorvetro.app.ads.TopAdsManager;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.GlobalDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.liveScore.LiveScoreManager;
import com.lorvetro.app.utils.ImageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CategoriesWithSearchFragmentVM_MembersInjector
        implements MembersInjector<CategoriesWithSearchFragmentVM> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(CategoriesWithSearchFragmentVM instance) {
  }


  /**
   * Injection runs from the view model's constructor through the app component, so every field
   * here is filled before that constructor returns.
   */
  public static void injectSearchDataRepository(CategoriesWithSearchFragmentVM instance,
      SearchDataRepository searchDataRepository) {
    instance.searchDataRepository = searchDataRepository;
  }

  public static void injectPreferenceManager(CategoriesWithSearchFragmentVM instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectRxBus(CategoriesWithSearchFragmentVM instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectLiveScoreManager(CategoriesWithSearchFragmentVM instance,
      LiveScoreManager liveScoreManager) {
    instance.liveScoreManager = liveScoreManager;
  }

  public static void injectImageUtils(CategoriesWithSearchFragmentVM instance,
      ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  public static void injectAnalyticsManager(CategoriesWithSearchFragmentVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectFullPageAdsManager(CategoriesWithSearchFragmentVM instance,
      FullPageAdsManager fullPageAdsManager) {
    instance.fullPageAdsManager = fullPageAdsManager;
  }

  public static void injectStackAdsManager(CategoriesWithSearchFragmentVM instance,
      StackAdsManager stackAdsManager) {
    instance.stackAdsManager = stackAdsManager;
  }

  public static void injectTopAdsManager(CategoriesWithSearchFragmentVM instance,
      TopAdsManager topAdsManager) {
    instance.topAdsManager = topAdsManager;
  }

  public static void injectUserDataRepository(CategoriesWithSearchFragmentVM instance,
      UserDataRepository userDataRepository) {
    instance.userDataRepository = userDataRepository;
  }

  public static void injectGlobalDataRepository(CategoriesWithSearchFragmentVM instance,
      GlobalDataRepository globalDataRepository) {
    instance.globalDataRepository = globalDataRepository;
  }

  public static void injectNewsCardDataRepository(CategoriesWithSearchFragmentVM instance,
      NewsCardDataRepository newsCardDataRepository) {
    instance.newsCardDataRepository = newsCardDataRepository;
  }

  public static void injectReadDataRepository(CategoriesWithSearchFragmentVM instance,
      ReadDataRepository readDataRepository) {
    instance.readDataRepository = readDataRepository;
  }
}
