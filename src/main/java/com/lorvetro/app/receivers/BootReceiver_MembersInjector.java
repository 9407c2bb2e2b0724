package com.lorvetro.app.receivers;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.fcm.FcmRegistration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Each static setter writes a BootReceiver field directly, so those fields must stay non-private
 * and BootReceiver must stay in this package.
 */
@DaggerGenerated
@QualifierMetadata
public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  public static void injectFcmRegistration(BootReceiver instance, FcmRegistration fcmRegistration) {
    instance.fcmRegistration = fcmRegistration;
  }

  public static void injectPreferenceManager(BootReceiver instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
