/*
 * Builds AuthLoginResultCallback objects that need values known only at the call site. The caller
 * passes a context and an onboarding flag to get(), which adds the analytics, preference and
 * user-data dependencies from providers and calls the constructor through newInstance(). It does
 * not implement Factory, whose get() takes no arguments.
 */
package com.lorvetro.app.common;

import android.content.Context;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.UserDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Assisted factory for AuthLoginResultCallback: the context and the onboarding flag come from the
 * caller on each get(), the other three dependencies from the graph.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthLoginResultCallback_Factory {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  /**
   * Public, so it can be built directly as well as through create(); the providers are only stored
   * here.
   */
  public AuthLoginResultCallback_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  public AuthLoginResultCallback get(Context context, boolean isOnboarding) {
    // The caller's arguments come first and the graph's values after, in the constructor's order.
    // Each call resolves the three providers again and returns a new callback.
    return newInstance(context, isOnboarding, analyticsManagerProvider.get(), preferenceManagerProvider.get(), userDataRepositoryProvider.get());
  }

  public static AuthLoginResultCallback_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new AuthLoginResultCallback_Factory(analyticsManagerProvider, preferenceManagerProvider, userDataRepositoryProvider);
  }

  public static AuthLoginResultCallback newInstance(Context context, boolean isOnboarding,
      AnalyticsManager analyticsManager, PreferenceManager preferenceManager,
      UserDataRepository userDataRepository) {
    return new AuthLoginResultCallback(context, isOnboarding, analyticsManager, preferenceManager, userDataRepository);
  }
}
