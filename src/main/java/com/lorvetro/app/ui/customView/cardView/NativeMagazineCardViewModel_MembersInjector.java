package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.NativeMagazineDataRepository;
import com.lorvetro.app.data.source.NewsDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
public final class NativeMagazineCardViewModel_MembersInjector implements MembersInjector<NativeMagazineCardViewModel> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(NativeMagazineCardViewModel instance) {
  }

  public static void injectNativeMagazineDataRepository(NativeMagazineCardViewModel instance,
      NativeMagazineDataRepository nativeMagazineDataRepository) {
    instance.nativeMagazineDataRepository = nativeMagazineDataRepository;
  }

  public static void injectAnalyticsManager(NativeMagazineCardViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectNewsDataRepository(NativeMagazineCardViewModel instance,
      NewsDataRepository newsDataRepository) {
    instance.newsDataRepository = newsDataRepository;
  }

  /**
   * The view model receives this client as given. Nothing here builds or configures it.
   */
  public static void injectOkHttpClient(NativeMagazineCardViewModel instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectRxBus(NativeMagazineCardViewModel instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
