/*
 * Sets the three injected fields of GcmRegistrationService from Dagger providers. create builds
 * the injector from the providers, and injectMembers reads each provider once per call and assigns
 * the result to the matching field. Both methods hand control to a HanselCrashReporter patch when
 * one exists.
 */
package com.lorvetro.app.gcm;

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
public final class GcmRegistrationService_MembersInjector implements MembersInjector<GcmRegistrationService> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled; otherwise a
   * null provider is stored and fails later at get() in injectMembers.
   */
  public GcmRegistrationService_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<GcmRegistrationService> create(
      Provider<DataManager> dataManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // A hot patch delivered for this method, if any, runs instead of its body.
    Patch patch = HanselCrashReporter.getPatch(GcmRegistrationService_MembersInjector.class, "a", Provider.class,
        Provider.class, Provider.class);
    // When patched, the injector returned by the patch replaces the one built below.
    if (patch != null) {
      return (MembersInjector<GcmRegistrationService>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
          .setTarget(GcmRegistrationService_MembersInjector.class)
          .setArguments(new Object[]{dataManagerProvider, preferenceManagerProvider, analyticsManagerProvider})
          .toPatchJoinPoint());
    }
    return new GcmRegistrationService_MembersInjector(
        dataManagerProvider, preferenceManagerProvider, analyticsManagerProvider);
  }

  /**
   * Each call asks every provider again, so whether instances are shared between services depends
   * on how each provider is scoped.
   */
  @Override
  public void injectMembers(GcmRegistrationService instance) {
    Patch patch = HanselCrashReporter.getPatch(GcmRegistrationService_MembersInjector.class, "a",
        GcmRegistrationService.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance})
          .toPatchJoinPoint());
      return;
    }
    // A null target fails at once with a clear message instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
    instance.preferenceManager = preferenceManagerProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
