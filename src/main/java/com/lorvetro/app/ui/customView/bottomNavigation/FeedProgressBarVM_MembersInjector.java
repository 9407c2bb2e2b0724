package com.lorvetro.app.ui.customView.bottomNavigation;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.ReadDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FeedProgressBarVM_MembersInjector implements MembersInjector<FeedProgressBarVM> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(FeedProgressBarVM instance) {
  }

  public static void injectRxBus(FeedProgressBarVM instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectPreferenceManager(FeedProgressBarVM instance,
      PreferenceManager preferenceManager) {
    instance.preferences = preferenceManager;
  }

  public static void injectReadDataRepository(FeedProgressBarVM instance,
      ReadDataRepository readDataRepository) {
    instance.readDataRepository = readDataRepository;
  }

  public static void injectAnalyticsManager(FeedProgressBarVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
