/*
 * Supplies MemoryCache objects to a Dagger graph by calling AppModule with a PreferenceManager and
 * an AppStateManager drawn from two providers. Each public method first asks HanselCrashReporter
 * for a patch, using this class, a key string and the parameter types. When it gets one back, it
 * returns the patch's result through a PatchJoinPoint instead of running its own code. Otherwise
 * get() delegates to provideMemoryCache(), which fetches both dependencies, calls the module and
 * rejects null, and create() builds a new factory from the three inputs.
 */
package com.lorvetro.app.injector.modules;

import com.lorvetro.app.application.AppStateManager;
import com.lorvetro.app.common.MemoryCache;
import com.lorvetro.app.common.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class AppModule_ProvideMemoryCacheFactory implements Factory {
  private final AppModule module;

  /**
   * Queried again on every unpatched provideMemoryCache() call; this class keeps no value between
   * calls.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Like the preference provider, it is read fresh on each unpatched call, so any scoping comes
   * from the provider passed in.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  public AppModule_ProvideMemoryCacheFactory(AppModule module,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // These asserts only run when assertions are enabled. With them off, a null argument is stored
    // and surfaces on the first unpatched provideMemoryCache() call.
    assert module != null;
    this.module = module;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert appStateManagerProvider != null;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public Object get() {

    // get() has its own key, separate from provideMemoryCache(). A patched get() bypasses that
    // method, including its null check.
    Patch patch = HanselCrashReporter.getPatch(AppModule_ProvideMemoryCacheFactory.class, "b",
        null);
    if (patch != null) {
      final Object[] args = new Object[]{};
      PatchJoinPoint pjp = new PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(args).toPatchJoinPoint();
      return patch.apply(pjp);
    } else {
      return provideMemoryCache();
    }

  }

  public MemoryCache provideMemoryCache() {

    Patch patch = HanselCrashReporter.getPatch(AppModule_ProvideMemoryCacheFactory.class, "a",
        null);
    if (patch != null) {
      final Object[] args = new Object[]{};
      PatchJoinPoint pjp = new PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(args).toPatchJoinPoint();
      return (MemoryCache) patch.apply(pjp);
    } else {
      // Java evaluates arguments left to right, so the preference manager is fetched before the
      // app state manager. Any exception from either provider propagates before the module runs,
      // and a null result from the module raises NullPointerException with the message below.
      return Preconditions.checkNotNull(
          module.provideMemoryCache(preferenceManagerProvider.get(), appStateManagerProvider.get()),
          "Cannot return null from a non-@Nullable @Provides method");
    }

  }

  public static Factory<MemoryCache> create(AppModule module,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {

    // This shares the key with provideMemoryCache(), but the three parameter types tell the two
    // lookups apart.
    Patch patch = HanselCrashReporter.getPatch(AppModule_ProvideMemoryCacheFactory.class, "a",
        AppModule.class, Provider.class, Provider.class);
    if (patch != null) {
      // The argument order matches the parameter types given to the lookup above: module, then
      // preference provider, then app state provider.
      final Object[] args =
          new Object[]{module, preferenceManagerProvider, appStateManagerProvider};
      PatchJoinPoint pjp = new PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(
          AppModule_ProvideMemoryCacheFactory.class).setArguments(args).toPatchJoinPoint();
      return (Factory<MemoryCache>) patch.apply(pjp);
    } else {
      return new AppModule_ProvideMemoryCacheFactory(module, preferenceManagerProvider,
          appStateManagerProvider);
    }

  }
}
