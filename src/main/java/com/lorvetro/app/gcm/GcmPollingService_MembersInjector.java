/*
 * Fills the analyticsManager, dataManager and preferenceManager fields of a GcmPollingService from
 * three providers held since construction. GcmPollingService.onCreate injects itself through the
 * app component before calling ensureStarted. That order matters because schedulePolling reads
 * preferenceManager straight away. Each entry point except the constructor first asks
 * HanselCrashReporter for a patch and, when one exists, runs it instead of its own body.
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
public final class GcmPollingService_MembersInjector implements MembersInjector {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * The service reads its poll interval and its last and next poll times through the instance this
   * yields, starting in schedulePolling.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public static MembersInjector<GcmPollingService> create(
          Provider<AnalyticsManager> analyticsManagerProvider,
          Provider<DataManager> dataManagerProvider,
          Provider<PreferenceManager> preferenceManagerProvider) {
    Patch patch = HanselCrashReporter.getPatch(GcmPollingService_MembersInjector.class, "a", new Class[]{Provider.class, Provider.class, Provider.class});
    // A non-null patch takes over entirely: its result is cast and returned, and no injector is
    // built here.
    if (patch != null) {
      return (MembersInjector<GcmPollingService>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GcmPollingService_MembersInjector.class).setArguments(new Object[]{analyticsManagerProvider, dataManagerProvider, preferenceManagerProvider}).toPatchJoinPoint());
    }
    return new GcmPollingService_MembersInjector(analyticsManagerProvider, dataManagerProvider, preferenceManagerProvider);
  }

  public void injectService(GcmPollingService instance) {
    Patch patch = HanselCrashReporter.getPatch(GcmPollingService_MembersInjector.class, "a", new Class[]{GcmPollingService.class});
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());
    } else if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Fields are assigned in a fixed order with one provider get() each; if a get() throws,
      // earlier fields stay set and later ones remain null.
      instance.analyticsManager = this.analyticsManagerProvider.get();
      instance.dataManager = this.dataManagerProvider.get();
      instance.preferenceManager = this.preferenceManagerProvider.get();
    }
  }

  public GcmPollingService_MembersInjector(
          Provider<AnalyticsManager> analyticsManagerProvider,
          Provider<DataManager> dataManagerProvider,
          Provider<PreferenceManager> preferenceManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException at the first injection.
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    Patch patch = HanselCrashReporter.getPatch(GcmPollingService_MembersInjector.class, "a", new Class[]{Object.class});
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());
      return;
    }
    // The unchecked cast throws ClassCastException for anything that is not a GcmPollingService,
    // while null passes the cast and reaches the null check in injectService.
    injectService((GcmPollingService) instance);
  }
}
