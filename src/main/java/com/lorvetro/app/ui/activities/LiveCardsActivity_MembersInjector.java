/*
 * Fills the analytics, preference and data manager fields of a LiveCardsActivity from three Dagger
 * providers. create builds the injector, and injectMembers casts an untyped instance and forwards
 * it to injectActivity. injectActivity pulls one value from each provider and assigns it. Every
 * method first asks HanselCrashReporter for a patch keyed by this class, the name "a" and its
 * parameter types. When a patch is returned, it runs with the same arguments and the method body
 * is skipped.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class LiveCardsActivity_MembersInjector implements MembersInjector {
  /**
   * Providers are held rather than their values, and get() is called on each injection, so each
   * injected activity receives whatever the provider yields at that moment.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public LiveCardsActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later with a NullPointerException at get() inside injectActivity.
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<LiveCardsActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    Patch patch = HanselCrashReporter.getPatch(LiveCardsActivity_MembersInjector.class, "a", Provider.class, Provider.class, Provider.class);
    if (patch != null) {
      // The patch's return value becomes the injector, so a patch can substitute a different
      // MembersInjector for this activity type.
      return (MembersInjector<LiveCardsActivity>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LiveCardsActivity_MembersInjector.class).setArguments(new Object[]{analyticsManagerProvider, preferenceManagerProvider, dataManagerProvider}).toPatchJoinPoint());
    } else {
      return new LiveCardsActivity_MembersInjector(
          analyticsManagerProvider, preferenceManagerProvider, dataManagerProvider);
    }
  }

  @Override
  public void injectMembers(Object instance) {
    Patch patch = HanselCrashReporter.getPatch(LiveCardsActivity_MembersInjector.class, "a", Object.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());
    } else {
      // An instance of another type fails here with ClassCastException; null passes the cast and
      // is rejected in injectActivity.
      injectActivity((LiveCardsActivity) instance);
    }
  }

  public void injectActivity(LiveCardsActivity instance) {
    Patch patch = HanselCrashReporter.getPatch(LiveCardsActivity_MembersInjector.class, "a", LiveCardsActivity.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());
    } else {
      if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      } else {
        // These fields are written directly, so they must stay non-private in LiveCardsActivity.
        instance.analyticsManager = analyticsManagerProvider.get();
        instance.preferenceManager = preferenceManagerProvider.get();
        instance.dataManager = dataManagerProvider.get();
      }
    }
  }
}
