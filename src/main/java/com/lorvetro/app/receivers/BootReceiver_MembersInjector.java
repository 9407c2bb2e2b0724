/*
 * Fills the two dependency fields of a BootReceiver, the FCM registration and the preference
 * manager. injectMembers takes one value from each Provider per call and assigns it to the
 * matching field. Each static method assigns one field directly, so a caller that already holds an
 * instance can skip the providers.
 */
package com.lorvetro.app.receivers;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.fcm.FcmRegistration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<FcmRegistration> fcmRegistrationProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public BootReceiver_MembersInjector(Provider<FcmRegistration> fcmRegistrationProvider, Provider<PreferenceManager> preferenceManagerProvider) {
    this.fcmRegistrationProvider = fcmRegistrationProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    // The FCM registration is set before the preference manager. If a provider throws, the later
    // field keeps whatever value it held before.
    injectFcmRegistration(instance, fcmRegistrationProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectFcmRegistration(BootReceiver instance, FcmRegistration fcmRegistration) {
    instance.fcmRegistration = fcmRegistration;
  }

  public static void injectPreferenceManager(BootReceiver instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
