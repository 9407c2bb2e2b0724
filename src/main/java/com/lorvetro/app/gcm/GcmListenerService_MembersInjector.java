/*
 * Fills the analyticsManager and dataManager fields of a GcmListenerService from two providers
 * held since construction. Callers get an instance through create or the constructor and then call
 * injectMembers or injectService. Each of these entry points except the constructor first asks
 * HanselCrashReporter for a patch, and when one exists it runs the patch instead of its own body.
 */
package com.lorvetro.app.gcm;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.DataManager;

import dagger.MembersInjector;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class GcmListenerService_MembersInjector implements MembersInjector {
  /**
   * Kept for the injector's lifetime; get() is called once per injected instance, so each
   * injection receives whatever the provider returns at that moment.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public static MembersInjector<GcmListenerService> create(
          Provider<AnalyticsManager> analyticsManagerProvider,
          Provider<DataManager> dataManagerProvider) {
    Patch patch = HanselCrashReporter.getPatch(GcmListenerService_MembersInjector.class, "a", new Class[]{Provider.class, Provider.class});
    // A non-null patch takes over entirely: its result is cast and returned, and no injector is
    // built here.
    if (patch != null) {
      return (MembersInjector<GcmListenerService>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GcmListenerService_MembersInjector.class).setArguments(new Object[]{analyticsManagerProvider, dataManagerProvider}).toPatchJoinPoint());
    }
    return new GcmListenerService_MembersInjector(analyticsManagerProvider, dataManagerProvider);
  }

  public void injectService(GcmListenerService instance) {
    Patch patch = HanselCrashReporter.getPatch(GcmListenerService_MembersInjector.class, "a", new Class[]{GcmListenerService.class});
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());
    } else if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.analyticsManager = this.analyticsManagerProvider.get();
      instance.dataManager = this.dataManagerProvider.get();
    }
  }

  public GcmListenerService_MembersInjector(
          Provider<AnalyticsManager> analyticsManagerProvider,
          Provider<DataManager> dataManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException at the first injection.
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    Patch patch = HanselCrashReporter.getPatch(GcmListenerService_MembersInjector.class, "a", new Class[]{Object.class});
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());
      return;
    }
    // The unchecked cast throws ClassCastException for anything that is not a GcmListenerService,
    // while null passes the cast and reaches the null check in injectService.
    injectService((GcmListenerService) instance);
  }
}
