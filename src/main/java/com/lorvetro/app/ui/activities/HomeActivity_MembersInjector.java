/*
 * Dagger members injector for HomeActivity. It stores six providers and, on each injectMembers
 * call, takes one value from each and writes it into the activity field of the same name.
 * PreferenceManager, NotificationHelper and FcmRegistration are also injected into
 * HomeActivityViewModel, through its own providers. Whether the activity and its view model share
 * those instances depends on how the providers are bound.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.common.AdManager;
import com.lorvetro.app.common.NotificationHelper;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.fcm.FcmRegistration;
import com.lorvetro.app.models.TopStore;
import com.lorvetro.app.utils.ImageUtils;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Fills the activity field preferenceManager. The view model receives its PreferenceManager in a
   * separate field, preferenceManager3.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<AdManager> adManagerProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  private final Provider<TopStore> topStoreProvider;

  private final Provider<FcmRegistration> fcmRegistrationProvider;

  /**
   * Only stores the providers. No dependency is created until injectMembers runs.
   */
  public HomeActivity_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<AdManager> adManagerProvider,
      Provider<ImageUtils> imageUtilsProvider,
      Provider<TopStore> topStoreProvider,
      Provider<FcmRegistration> fcmRegistrationProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.adManagerProvider = adManagerProvider;
    this.imageUtilsProvider = imageUtilsProvider;
    this.topStoreProvider = topStoreProvider;
    this.fcmRegistrationProvider = fcmRegistrationProvider;
  }

  /**
   * Assigns in declaration order. If one provider's get throws, the fields listed after it are
   * left unset.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectAdManager(instance, adManagerProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
    injectTopStore(instance, topStoreProvider.get());
    injectFcmRegistration(instance, fcmRegistrationProvider.get());
  }

  public static void injectPreferenceManager(HomeActivity instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectNotificationHelper(HomeActivity instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  /**
   * Public and static, so AdManager can be set on an activity directly with any instance. The
   * argument is stored without a null check.
   */
  public static void injectAdManager(HomeActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectImageUtils(HomeActivity instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  /**
   * Writes topStore. This TopStore comes from the models package and is obtained per injection
   * like the other dependencies.
   */
  public static void injectTopStore(HomeActivity instance, TopStore topStore) {
    instance.topStore = topStore;
  }

  public static void injectFcmRegistration(HomeActivity instance,
      FcmRegistration fcmRegistration) {
    instance.fcmRegistration = fcmRegistration;
  }
}
