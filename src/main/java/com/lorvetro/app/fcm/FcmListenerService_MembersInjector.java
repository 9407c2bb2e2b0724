/*
 * Fills the eight @Inject fields of FcmListenerService from providers handed to the constructor.
 * injectMembers asks each provider for one value per call, in a fixed order, and writes it through
 * a static setter. Each static setter can also be called alone to set one field. The setters
 * assign package-private fields directly, which only works because this class sits in the same
 * package as the service.
 */
package com.lorvetro.app.fcm;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.NotificationHelper;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.NotificationDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.jobs.manual.ManualPollJob;
import com.lorvetro.app.utils.ImageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FcmListenerService_MembersInjector implements MembersInjector<FcmListenerService> {
  /**
   * The service reaches this from onCreate through the app component's inject(this). Each call
   * takes fresh values from every provider, so whether instances are shared is decided by the
   * providers, not here.
   */
  @Override
  public void injectMembers(FcmListenerService instance) {
    // Fields are filled in this order, so a provider that throws stops injection and leaves every
    // later field null.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectManualPollJob(instance, manualPollJobProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectFcmRegistration(instance, fcmRegistrationProvider.get());
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectRelevancyRepository(instance, relevancyRepositoryProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
  }

  /**
   * Provider fields are set only in the constructor, and none is read until injectMembers runs.
   */
  private Provider<PreferenceManager> preferenceManagerProvider;

  private Provider<ManualPollJob> manualPollJobProvider;

  private Provider<ImageUtils> imageUtilsProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<FcmRegistration> fcmRegistrationProvider;

  private Provider<NotificationDataRepository> notificationRepositoryProvider;

  private Provider<RelevancyDataRepository> relevancyRepositoryProvider;

  private Provider<NotificationHelper> notificationHelperProvider;

  /**
   * No argument is checked for null; a null provider fails only when injectMembers calls it.
   */
  public FcmListenerService_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ManualPollJob> manualPollJobProvider, Provider<ImageUtils> imageUtilsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FcmRegistration> fcmRegistrationProvider,
      Provider<NotificationDataRepository> notificationRepositoryProvider,
      Provider<RelevancyDataRepository> relevancyRepositoryProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.manualPollJobProvider = manualPollJobProvider;
    this.imageUtilsProvider = imageUtilsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.fcmRegistrationProvider = fcmRegistrationProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.relevancyRepositoryProvider = relevancyRepositoryProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  /**
   * Each static setter overwrites one field without a null check, so a null argument leaves that
   * collaborator unset.
   */
  public static void injectPreferenceManager(FcmListenerService instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectManualPollJob(FcmListenerService instance,
      ManualPollJob manualPollJob) {
    // The poll job set here is the one onDeletedMessages starts after messages are dropped.
    instance.manualPollJob = manualPollJob;
  }

  public static void injectImageUtils(FcmListenerService instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  public static void injectAnalyticsManager(FcmListenerService instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * The service uses this collaborator only from onNewToken, to register a refreshed token.
   */
  public static void injectFcmRegistration(FcmListenerService instance,
      FcmRegistration fcmRegistration) {
    instance.fcmRegistration = fcmRegistration;
  }

  public static void injectNotificationRepository(FcmListenerService instance,
      NotificationDataRepository notificationRepository) {
    // Used only on the notification path in onMessageReceived, together with the relevancy
    // repository set below.
    instance.notificationRepository = notificationRepository;
  }

  public static void injectRelevancyRepository(FcmListenerService instance,
      RelevancyDataRepository relevancyRepository) {
    instance.relevancyRepository = relevancyRepository;
  }

  public static void injectNotificationHelper(FcmListenerService instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }
}
