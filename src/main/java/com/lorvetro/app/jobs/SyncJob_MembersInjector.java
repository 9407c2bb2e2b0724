/*
 * Assigns each of the ten fields SyncJob reads in doWork, one static method per dependency, by
 * storing the given reference directly. The methods have no order among themselves, but all must
 * run before doWork, whose calls would otherwise reach null fields.
 */
package com.lorvetro.app.jobs;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.ConfigDataRepository;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.data.source.GlobalDataRepository;
import com.lorvetro.app.data.source.QuestionDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.fcm.FcmRegistration;
import com.lorvetro.app.utils.LocationHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SyncJob_MembersInjector implements MembersInjector<SyncJob> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(SyncJob instance) {
  }

  /**
   * Direct assignment only works while the fields stay non-private and this class stays in
   * com.lorvetro.app.jobs.
   */
  public static void injectFeedRepository(SyncJob instance, FeedDataRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  /**
   * Supplies the poll-result sync whose errors doWork discards.
   */
  public static void injectQuestionRepository(SyncJob instance,
      QuestionDataRepository questionRepository) {
    instance.questionRepository = questionRepository;
  }

  /**
   * Used for six of doWork's calls: device registration, meta, three tag syncs and login.
   */
  public static void injectUserRepository(SyncJob instance, UserDataRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectReadRepository(SyncJob instance, ReadDataRepository readRepository) {
    instance.readRepository = readRepository;
  }

  public static void injectGlobalRepository(SyncJob instance,
      GlobalDataRepository globalRepository) {
    instance.globalRepository = globalRepository;
  }

  /**
   * doWork reads the onboarding flags, sync interval, last refresh time and region through this
   * instance.
   */
  public static void injectPreferenceManager(SyncJob instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectConfigRepository(SyncJob instance, ConfigDataRepository configRepository) {
    instance.configRepository = configRepository;
  }

  /**
   * Location tracking is started from doWork on every run that passes the onboarding gate.
   */
  public static void injectLocationHelper(SyncJob instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  public static void injectAnalyticsManager(SyncJob instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Its token fetch is the last call doWork makes before returning success.
   */
  public static void injectFcmRegistration(SyncJob instance, FcmRegistration fcmRegistration) {
    instance.fcmRegistration = fcmRegistration;
  }
}
