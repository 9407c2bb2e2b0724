/*
 * Supplies DataManager instances by passing the application to DataModule.provideDataManager,
 * getting it from the injected provider when a() is called. The static a(...) constructs the
 * factory, b() serves Factory's untyped accessor by calling a(), and a() rejects a null result
 * with a NullPointerException carrying the quoted message. Each method first checks
 * HanselCrashReporter for a patch registered under this class, method name and parameter classes.
 * When one is found, the method returns the patch's result in place of running its own body.
 */
package com.lorvetro.app.injector.modules;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class DataModule_ProvideDataManagerFactory implements Factory {
  private final DataModule module;

  /**
   * This provider supplies the argument to provideDataManager and is read on every a() call, never
   * at construction.
   */
  private final Provider<InShortsApp> provider;

  public DataModule_ProvideDataManagerFactory(DataModule module, Provider<InShortsApp> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Object b() {
    Patch patch =
            HanselCrashReporter.getPatch(DataModule_ProvideDataManagerFactory.class, "b", null);
    if (patch != null) {
      return (Object)
              patch.apply(
                      new PatchJoinPoint.PatchJoinPointBuilder()
                              .setClassOfMethod(patch.getClassForPatch())
                              .setMethod(patch.getMethodForPatch())
                              .setTarget(this)
                              .setArguments(new Object[] {})
                              .toPatchJoinPoint());
    } else return a();
  }

  public static Factory<DataManager> a(DataModule module, Provider<InShortsApp> provider) {
    // The parameter classes after the name separate this static overload from the no-argument a(),
    // whose lookup passes null.
    Patch patch =
            HanselCrashReporter.getPatch(
                    DataModule_ProvideDataManagerFactory.class,
                    "a",
                    DataModule.class,
                    Provider.class);
    if (patch != null) {
      return (Factory)
              patch.apply(
                      new PatchJoinPoint.PatchJoinPointBuilder()
                              .setClassOfMethod(patch.getClassForPatch())
                              .setMethod(patch.getMethodForPatch())
                              .setTarget(DataModule_ProvideDataManagerFactory.class)
                              .setArguments(new Object[] {module, provider})
                              .toPatchJoinPoint());
    } else return new DataModule_ProvideDataManagerFactory(module, provider);
  }

  public DataManager a() {
    Patch patch = HanselCrashReporter.getPatch(DataModule_ProvideDataManagerFactory.class, "a", null);
    // A patch's result is only cast, not checked for null; the guard below applies only to the
    // unpatched path.
    if (patch != null) {
      return (DataManager) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[] {})
              .toPatchJoinPoint());
    } else {
      // No result is kept, so every call reaches provideDataManager again. Whether the same
      // DataManager comes back each time is up to the module.
      return Preconditions.checkNotNull(
              module.provideDataManager(provider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
