/*
 * Dagger members injector for NativeImageSliderActivityViewModel. Its constructor stores four
 * providers. Each injectMembers call takes one value from each provider, in field order, and
 * writes it into the view model's rxBus, preferenceManager, analyticsManager and imageUtils
 * fields. analyticsManager must be filled before the view model's trackViewSession runs, because
 * that method sends the gallery close event through it.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.utils.ImageUtils;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NativeImageSliderActivityViewModel_MembersInjector implements MembersInjector<NativeImageSliderActivityViewModel> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injection.
   */
  public NativeImageSliderActivityViewModel_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ImageUtils> imageUtilsProvider) {
    this.rxBusProvider = rxBusProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  /**
   * If a provider throws, the fields assigned before it remain set and the ones after it stay
   * unset.
   */
  @Override
  public void injectMembers(NativeImageSliderActivityViewModel instance) {
    injectRxBus(instance, rxBusProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
  }

  public static void injectRxBus(NativeImageSliderActivityViewModel instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectPreferenceManager(NativeImageSliderActivityViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  /**
   * Public and static, so a caller can give the view model a chosen AnalyticsManager without this
   * injector. A null argument is stored unchecked.
   */
  public static void injectAnalyticsManager(NativeImageSliderActivityViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectImageUtils(NativeImageSliderActivityViewModel instance,
      ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }
}
