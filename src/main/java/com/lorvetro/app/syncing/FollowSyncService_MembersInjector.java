/*
 * Fills the dataManager and preferenceManager fields of a FollowSyncService from two providers, in
 * the same way as the custom-card injector. create wraps the providers in a new injector.
 * injectMembers casts its Object argument and delegates to injectService, which rejects null and
 * assigns each field from one get() call. Every method first checks HanselCrashReporter for a
 * patch and, when one exists, runs the patch and skips its own body.
 */
package com.lorvetro.app.syncing;

import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class FollowSyncService_MembersInjector implements MembersInjector {

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public FollowSyncService_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    // These assert checks have effect only when assertions are enabled. Otherwise a null provider
    // is accepted and fails later, when injectService calls get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<FollowSyncService> create(
      Provider<DataManager> dataManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    Patch patch = HanselCrashReporter.getPatch(FollowSyncService_MembersInjector.class, "a", Provider.class, Provider.class);
            if(patch != null) { return (MembersInjector<FollowSyncService>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FollowSyncService_MembersInjector.class).setArguments(new Object[]{dataManagerProvider, preferenceManagerProvider}).toPatchJoinPoint()); }
      return new FollowSyncService_MembersInjector(dataManagerProvider, preferenceManagerProvider);
    }

  @Override
  public void injectMembers(Object instance) {
    Patch patch = HanselCrashReporter.getPatch(FollowSyncService_MembersInjector.class, "a", Object.class);
            if(patch != null) { patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint()); return;}
      // The cast fails with ClassCastException if the instance is not a FollowSyncService. The raw
      // MembersInjector interface lets any Object reach this line.
      injectService((FollowSyncService) instance);
    }

  public void injectService(FollowSyncService instance) {
    Patch patch = HanselCrashReporter.getPatch(FollowSyncService_MembersInjector.class, "a", FollowSyncService.class);
            if(patch != null) { patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint()); return;}
      if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignments go straight into FollowSyncService's fields, so those fields must stay
    // visible within this package.
    instance.dataManager = dataManagerProvider.get();
    instance.preferenceManager = preferenceManagerProvider.get();
  }
}
