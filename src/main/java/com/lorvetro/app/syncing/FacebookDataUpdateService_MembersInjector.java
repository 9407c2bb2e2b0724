/*
 * Dagger members injector that assigns FacebookDataUpdateService's three manager fields from
 * Providers. create builds an injector from the three providers. injectMembers casts its argument
 * and hands it to injectService, which calls get on each provider and stores the results on the
 * service. As in the service, each method other than the constructor first looks up a
 * HanselCrashReporter patch and runs it instead of the body when one is found.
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
public final class FacebookDataUpdateService_MembersInjector 
    implements MembersInjector {
  private final Provider<SyncManager> syncManagerProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public FacebookDataUpdateService_MembersInjector(
      Provider<SyncManager> syncManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {  
    // These null checks take effect only when the JVM runs with assertions enabled.
    assert syncManagerProvider != null;
    this.syncManagerProvider = syncManagerProvider;    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<FacebookDataUpdateService> create(
      Provider<SyncManager> syncManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    Patch patch = HanselCrashReporter.getPatch(FacebookDataUpdateService_MembersInjector.class, "a",
        javax.inject.Provider.class, javax.inject.Provider.class, javax.inject.Provider.class);
    if (patch != null)
      return (MembersInjector<FacebookDataUpdateService>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
          .setTarget(FacebookDataUpdateService_MembersInjector.class)
          .setArguments(new Object[]{syncManagerProvider, dataManagerProvider, preferenceManagerProvider})
          .toPatchJoinPoint());
    return new FacebookDataUpdateService_MembersInjector(syncManagerProvider, dataManagerProvider, preferenceManagerProvider);
  }

  /**
   * Takes Object because the class implements the raw MembersInjector. Passing anything other than
   * a FacebookDataUpdateService throws ClassCastException at the cast below.
   */
  @Override
  public void injectMembers(Object o) {
    Patch patch = HanselCrashReporter.getPatch(FacebookDataUpdateService_MembersInjector.class, "a",
        java.lang.Object.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
          .toPatchJoinPoint());
      return;
    }
    injectService((FacebookDataUpdateService) o);
  }

  public void injectService(FacebookDataUpdateService instance) {
    Patch patch = HanselCrashReporter.getPatch(FacebookDataUpdateService_MembersInjector.class, "a",
        com.lorvetro.app.syncing.FacebookDataUpdateService.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance})
          .toPatchJoinPoint());
      return;
    }
    // A null service is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  instance.syncManager = syncManagerProvider.get();
    // Every injection calls get on each provider again. Whether that returns a shared object or a
    // new one depends on how the providers were bound.
    instance.dataManager = dataManagerProvider.get();
    instance.preferenceManager = preferenceManagerProvider.get();
  }
}
