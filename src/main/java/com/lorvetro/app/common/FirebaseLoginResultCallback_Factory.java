/*
 * Creates FirebaseLoginResultCallback objects by combining two values chosen per call, a Context
 * and a boolean flag, with three dependencies taken from Dagger providers. The static create
 * method stores the providers. createCallback reads each provider and passes everything to
 * newInstance, which calls the constructor.
 */
package com.lorvetro.app.common;

import android.content.Context;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.UserDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirebaseLoginResultCallback_Factory {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public FirebaseLoginResultCallback_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  /**
   * Only stores the three providers; none is read until createCallback runs.
   */
  public static FirebaseLoginResultCallback_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new FirebaseLoginResultCallback_Factory(analyticsManagerProvider, preferenceManagerProvider, userDataRepositoryProvider);
  }

  /**
   * Arguments go to the constructor in exactly this order, so any change to the constructor's
   * signature must be matched here.
   */
  public static FirebaseLoginResultCallback newInstance(Context context, boolean isFromLoginLandingScreen,
      AnalyticsManager analyticsManager, PreferenceManager preferenceManager,
      UserDataRepository userDataRepository) {
    return new FirebaseLoginResultCallback(context, isFromLoginLandingScreen, analyticsManager, preferenceManager, userDataRepository);
  }

  public FirebaseLoginResultCallback createCallback(Context context,
      boolean isFromLoginLandingScreen) {
    // get() is called on every provider each time a callback is built, so whether instances are
    // shared depends on how each binding is scoped.
    return newInstance(context, isFromLoginLandingScreen, analyticsManagerProvider.get(), preferenceManagerProvider.get(), userDataRepositoryProvider.get());
  }
}
