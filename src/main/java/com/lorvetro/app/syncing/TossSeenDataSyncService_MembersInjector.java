/*
 * Fills the three manager fields of a TossSeenDataSyncService from javax.inject Providers, in the
 * form of a Dagger MembersInjector. The static factory a(...) wraps the providers in a new
 * injector. injectMembers casts its argument and delegates to a(TossSeenDataSyncService), which
 * calls get() on each provider once per injection. As in the service, every method but the
 * constructor first looks up a HanselCrashReporter Patch and runs it in place of its body when one
 * exists.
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
public final class TossSeenDataSyncService_MembersInjector implements MembersInjector {
  /**
   * The providers are stored rather than their values, so every injection calls get() anew.
   * Whether that yields a shared instance depends on each provider's binding.
   */
  private final Provider<SyncManager> syncManagerProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public TossSeenDataSyncService_MembersInjector(
      Provider<SyncManager> syncManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // here and fails with NullPointerException at the first injection.
    assert syncManagerProvider != null;
    this.syncManagerProvider = syncManagerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<TossSeenDataSyncService> a(
      Provider<SyncManager> syncManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    Patch patch = HanselCrashReporter.getPatch(TossSeenDataSyncService_MembersInjector.class, "a", Provider.class,
            Provider.class, Provider.class);
    if (patch != null) {
      return (MembersInjector) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
              .setTarget(TossSeenDataSyncService_MembersInjector.class)
              .setArguments(new Object[]{syncManagerProvider, dataManagerProvider, preferenceManagerProvider})
              .toPatchJoinPoint());
    } else {
      return new TossSeenDataSyncService_MembersInjector(
              syncManagerProvider, dataManagerProvider, preferenceManagerProvider);
    }
  }

  @Override
  public void injectMembers(Object instance) {
    Patch patch = HanselCrashReporter.getPatch(TossSeenDataSyncService_MembersInjector.class, "a", Object.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance})
              .toPatchJoinPoint());
    } else {
      // The cast throws ClassCastException for any other type. A null passes the cast and is
      // rejected in a(TossSeenDataSyncService).
      a((TossSeenDataSyncService) instance);
    }
  }

  public void a(TossSeenDataSyncService instance) {
    Patch patch = HanselCrashReporter.getPatch(TossSeenDataSyncService_MembersInjector.class, "a",
            TossSeenDataSyncService.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance})
              .toPatchJoinPoint());
    } else {
      // Rejects null with a clear message before any field write is tried.
      if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      }
      // The service's fields have package access, which is why this injector must stay in the same
      // package to write them.
      instance.syncManager = syncManagerProvider.get();
      instance.dataManager = dataManagerProvider.get();
      instance.preferenceManager = preferenceManagerProvider.get();
    }
  }
}
