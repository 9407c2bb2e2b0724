/*
 * Supplies SyncManager objects to a Dagger graph. It calls DataModule with a PreferenceManager, a
 * DataManager and an AppStateManager drawn from three providers. Each public method first asks
 * HanselCrashReporter for a patch, using this class, a key string and the parameter types. When it
 * gets one back, the call is wrapped in a PatchJoinPoint and the patch's result is returned
 * instead. Otherwise get() falls through to provideSyncManager(), which fetches the three
 * dependencies, calls the module and rejects null, and create() builds a new factory.
 */
package com.lorvetro.app.injector.modules;

import com.lorvetro.app.application.AppStateManager;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.syncing.SyncManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class DataModule_ProvideSyncManagerFactory implements Factory {

  /**
   * The module whose provideSyncManager() builds each value; it is fixed at construction.
   */
  private final DataModule module;

  /**
   * The three providers are kept, not their values, so each unpatched call fetches fresh
   * dependencies.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public DataModule_ProvideSyncManagerFactory(DataModule module,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // These checks only run with assertions enabled. Otherwise a null module or provider is
    // accepted here and only fails when provideSyncManager() first dereferences it.
    assert module != null;
    this.module = module;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert appStateManagerProvider != null;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public Object get() {

    // get() has its own key, so it can be replaced separately from provideSyncManager(). When
    // patched, nothing in this class checks the result for null.
    Patch patch = HanselCrashReporter.getPatch(DataModule_ProvideSyncManagerFactory.class,
        "b", null);
    if (patch != null) {
      final Object[] args = new Object[]{};
      PatchJoinPoint pjp = new PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(args).toPatchJoinPoint();
      return patch.apply(pjp);
    } else {
      return provideSyncManager();
    }

  }

  public SyncManager provideSyncManager() {

    // Same key as create(), but the empty parameter list makes this a different lookup from the
    // four-parameter one there.
    Patch patch = HanselCrashReporter.getPatch(DataModule_ProvideSyncManagerFactory.class,
        "a", null);
    if (patch != null) {
      final Object[] args = new Object[]{};
      PatchJoinPoint pjp = new PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(args).toPatchJoinPoint();
      // This cast throws ClassCastException if the patch returns anything other than a
      // SyncManager; the patch's own exceptions propagate unchanged.
      return (SyncManager) patch.apply(pjp);
    } else {
      // Java evaluates arguments left to right, so the providers are queried in the order
      // preference, data, app state. A failure in one stops the later ones and the module call. A
      // null module result triggers NullPointerException with this message.
      return Preconditions.checkNotNull(module
              .provideSyncManager(preferenceManagerProvider.get(), dataManagerProvider.get(),
                  appStateManagerProvider.get()),
          "Cannot return null from a non-@Nullable @Provides method");
    }

  }

  public static Factory<SyncManager> create(DataModule module,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {

    // The four class objects must line up with create()'s parameters for this lookup to find a
    // patch meant for this method.
    Patch patch = HanselCrashReporter.getPatch(DataModule_ProvideSyncManagerFactory.class,
        "a", DataModule.class, Provider.class, Provider.class, Provider.class);
    if (patch != null) {
      // The array order mirrors the parameter types above, so a patch reads the module at index 0
      // and the app state provider at index 3.
      final Object[] args = new Object[]{module, preferenceManagerProvider, dataManagerProvider,
          appStateManagerProvider};
      PatchJoinPoint pjp = new PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(
          DataModule_ProvideSyncManagerFactory.class).setArguments(args).toPatchJoinPoint();
      return (Factory<SyncManager>) patch.apply(pjp);
    } else {
      return new DataModule_ProvideSyncManagerFactory(module, preferenceManagerProvider,
          dataManagerProvider, appStateManagerProvider);
    }

  }
}
