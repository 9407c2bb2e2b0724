/*
 * Dagger members injector that copies a PreferenceManager, a DataManager and an AnalyticsManager
 * from their providers into the activity's public fields. create builds it from the three
 * providers. injectMembers hands the activity to injectActivity, which does the assignments. Each
 * of these three methods first asks Hansel for a patch and, if one exists, lets it replace its own
 * body.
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
public final class ReferralCodeActivity_MembersInjector implements
		MembersInjector<ReferralCodeActivity> {
  private final Provider<PreferenceManager> preferenceProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ReferralCodeActivity_MembersInjector(
      Provider<PreferenceManager> preferenceProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise the providers are
    // stored unchecked.
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider; 
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider; 
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ReferralCodeActivity> create(
      Provider<PreferenceManager> preferenceProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) { 
    Patch patch = HanselCrashReporter.getPatch(ReferralCodeActivity_MembersInjector.class, "a", Provider.class, Provider.class, Provider.class);
    if (patch != null) {
      // With a patch present, the patch's return value is cast and returned in place of a new
      // injector.
      return (MembersInjector)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ReferralCodeActivity_MembersInjector.class).setArguments(new Object[] {preferenceProvider, dataManagerProvider, analyticsManagerProvider}).toPatchJoinPoint());
    } 
return new ReferralCodeActivity_MembersInjector(preferenceProvider, dataManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ReferralCodeActivity instance) {
    // The patch lookup here is keyed on Object.class, the erased parameter type of
    // MembersInjector.injectMembers.
    Patch patch = HanselCrashReporter.getPatch(ReferralCodeActivity_MembersInjector.class, "a", Object.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {instance}).toPatchJoinPoint());
    } else {
    	injectActivity(instance);
    }
  } 

  public void injectActivity(ReferralCodeActivity instance) {
    Patch patch = HanselCrashReporter.getPatch(ReferralCodeActivity_MembersInjector.class, "a", ReferralCodeActivity.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {instance}).toPatchJoinPoint());
    } else {
    if (instance == null) {
      // An explicit check, so a null activity fails with this message before any provider is
      // consulted.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection; whether repeated calls yield the same
    // instance depends on its binding.
    instance.preferenceManager = preferenceProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }

}
}
