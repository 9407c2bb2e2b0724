/*
 * Injects four values into a NativeImageSliderActivity from Dagger providers: its presenter and
 * the preference, data and analytics managers. create constructs the injector, and injectMembers
 * casts the untyped argument and forwards it to injectActivity. injectActivity calls get() on each
 * provider in turn and assigns the results. Each of the three methods first asks
 * HanselCrashReporter for a patch keyed by this class, the name "a" and its parameter types. When
 * a patch exists, it receives the same arguments and replaces the method body.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.mvp.presenters.NativeImageSliderActivityPresenterImpl;

import dagger.MembersInjector;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class NativeImageSliderActivity_MembersInjector implements MembersInjector {
  /**
   * The constructor and create take the providers in the order presenter, preference, data,
   * analytics. The patch lookup sees four identical Provider.class entries, so only position tells
   * them apart.
   */
  private final Provider<NativeImageSliderActivityPresenterImpl> presenterProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public NativeImageSliderActivity_MembersInjector(
      Provider<NativeImageSliderActivityPresenterImpl> presenterProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null provider is stored
    // and fails with a NullPointerException at its get() call during injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<NativeImageSliderActivity> create(
      Provider<NativeImageSliderActivityPresenterImpl> presenterProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The four Provider.class entries match this four-argument signature and keep this lookup
    // apart from injectMembers and injectActivity, which share the name "a".
    Patch patch = HanselCrashReporter.getPatch(NativeImageSliderActivity_MembersInjector.class, "a", Provider.class, Provider.class, Provider.class, Provider.class);
    if (patch != null) {
      return (MembersInjector<NativeImageSliderActivity>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(NativeImageSliderActivity_MembersInjector.class).setArguments(new Object[]{presenterProvider, preferenceManagerProvider, dataManagerProvider, analyticsManagerProvider}).toPatchJoinPoint());
    } else {
      return new NativeImageSliderActivity_MembersInjector(
          presenterProvider, preferenceManagerProvider, dataManagerProvider, analyticsManagerProvider);
    }
  }

  @Override
  public void injectMembers(Object instance) {
    Patch patch = HanselCrashReporter.getPatch(NativeImageSliderActivity_MembersInjector.class, "a", Object.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());
    } else {
      // A non-activity argument fails here with ClassCastException; null passes the cast and is
      // rejected in injectActivity.
      injectActivity((NativeImageSliderActivity) instance);
    }
  }

  public void injectActivity(NativeImageSliderActivity instance) {
    Patch patch = HanselCrashReporter.getPatch(NativeImageSliderActivity_MembersInjector.class, "a", NativeImageSliderActivity.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());
    } else {
      // Null is rejected before any provider is touched, so no get() runs for a null instance.
      if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      } else {
        // If a get() throws, fields assigned before it keep their new values and the later ones
        // stay unset.
        instance.presenter = presenterProvider.get();
        instance.preferenceManager = preferenceManagerProvider.get();
        instance.dataManager = dataManagerProvider.get();
        instance.analyticsManager = analyticsManagerProvider.get();
      }
    }
  }
}
