package com.lorvetro.app.ui.activities;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.utils.ImageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NativeImageSliderActivityViewModel_MembersInjector implements MembersInjector<NativeImageSliderActivityViewModel> {
  public static void injectRxBus(NativeImageSliderActivityViewModel instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectPreferenceManager(NativeImageSliderActivityViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectAnalyticsManager(NativeImageSliderActivityViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectImageUtils(NativeImageSliderActivityViewModel instance,
      ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
