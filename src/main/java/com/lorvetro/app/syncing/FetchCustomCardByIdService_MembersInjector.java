/*
 * Fills the dataManager and preferenceManager fields of FetchCustomCardByIdService from two
 * providers. create builds the injector from those providers. injectMembers casts its argument and
 * passes it to injectService, which reads each provider once and writes the results straight into
 * the service's package-private fields. Each method first checks for a HanselCrashReporter patch
 * and runs that patch instead of its own body when one exists.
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
public final class FetchCustomCardByIdService_MembersInjector implements MembersInjector {

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public FetchCustomCardByIdService_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    // Java assert statements are checked only when assertions are enabled. Otherwise a null
    // provider is stored without error and fails later at get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<FetchCustomCardByIdService> create(
      Provider<DataManager> dataManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    Patch patch = HanselCrashReporter.getPatch(FetchCustomCardByIdService_MembersInjector.class, "a", Provider.class, Provider.class);
            if(patch != null) { return (MembersInjector<FetchCustomCardByIdService>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FetchCustomCardByIdService_MembersInjector.class).setArguments(new Object[]{dataManagerProvider, preferenceManagerProvider}).toPatchJoinPoint()); }
      return new FetchCustomCardByIdService_MembersInjector(dataManagerProvider, preferenceManagerProvider);
    }

  @Override
  public void injectMembers(Object instance) {
    Patch patch = HanselCrashReporter.getPatch(FetchCustomCardByIdService_MembersInjector.class, "a", Object.class);
            if(patch != null) { patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint()); return;}
      // A non-FetchCustomCardByIdService argument throws ClassCastException here, because the
      // class implements the raw MembersInjector type and nothing checks the type at compile time.
      injectService((FetchCustomCardByIdService) instance);
    }

  public void injectService(FetchCustomCardByIdService instance) {
    Patch patch = HanselCrashReporter.getPatch(FetchCustomCardByIdService_MembersInjector.class, "a", FetchCustomCardByIdService.class);
            if(patch != null) { patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint()); return;}
      // Rejecting null explicitly gives a clear message rather than a bare failure at the first
      // field write.
      if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call makes a fresh get() on each provider. Whether the result is shared with other
    // objects depends on how the provider was bound.
    instance.dataManager = dataManagerProvider.get();
    instance.preferenceManager = preferenceManagerProvider.get();
  }
}
