/*
 * Fills the three manager fields of a BaseBottomSheet (data, preference and analytics) from the
 * providers given at construction. create builds the injector; injectMembers(Object) casts its
 * argument and forwards to the typed overload, which rejects null and then takes one value from
 * each provider. Every method first asks HanselCrashReporter for a patch keyed by this class, the
 * name "a" and its parameter types. When a patch comes back, it is applied with the same target
 * and arguments, and the method's own body is skipped.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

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
public final class BaseBottomSheet_MembersInjector
    implements MembersInjector {
  /**
   * Set once in the constructor; get() is called on each provider once per injection, so whether
   * sheets share an instance is up to the provider.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  @Override
  public void injectMembers(Object bInstance) {
    // Both injectMembers overloads use the name "a", so only the parameter type, Object here and
    // BaseBottomSheet below, tells their patches apart.
    Patch patch1 = HanselCrashReporter.getPatch(BaseBottomSheet_MembersInjector.class, "a", new Class[]{ Object.class });
    if (patch1 != null) {
      patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ bInstance }).toPatchJoinPoint());
      return;
    }
    // Passing anything other than a BaseBottomSheet fails here with a ClassCastException.
    injectMembers(((BaseBottomSheet) bInstance));
  }

  public BaseBottomSheet_MembersInjector(Provider<DataManager> dataManagerProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<BaseBottomSheet> create(Provider<DataManager> dataManagerProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    Patch patch1 = HanselCrashReporter.getPatch(BaseBottomSheet_MembersInjector.class, "a", new Class[]{ Provider.class, Provider.class, Provider.class });
    if (patch1 != null) {
      // With a patch, the returned injector is whatever the patch returns, cast unchecked.
      return ((MembersInjector<com.lorvetro.app.ui.fragments.bottomsheet.BaseBottomSheet>) patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(BaseBottomSheet_MembersInjector.class).setArguments(new Object[]{ dataManagerProvider, preferenceManagerProvider, analyticsManagerProvider }).toPatchJoinPoint()));
    }
    return (MembersInjector<BaseBottomSheet>) new BaseBottomSheet_MembersInjector(((Provider<DataManager>) dataManagerProvider), ((Provider<PreferenceManager>) preferenceManagerProvider), ((Provider<AnalyticsManager>) analyticsManagerProvider));
  }

  public void injectMembers(BaseBottomSheet instance) {
    Patch patch1 = HanselCrashReporter.getPatch(BaseBottomSheet_MembersInjector.class, "a", new Class[]{ BaseBottomSheet.class });
    if (patch1 != null) {
      patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ instance }).toPatchJoinPoint());
      return;
    }
    // The null check comes after the patch lookup, so a patch also receives a null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are filled in this fixed order: data, then preference, then analytics.
    instance.dataManager = dataManagerProvider.get();
    instance.preferenceManager = preferenceManagerProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
