/*
 * Wraps AdModule.provideAdManager as a Dagger Factory. The static a(...) builds the factory from
 * the module and an application provider. The instance a() gets the application from that
 * provider, passes it to the module and rejects a null result. Every method first asks
 * HanselCrashReporter for a patch keyed by this class, the method name and its parameter classes.
 * When a patch exists, the call goes to patch.apply with this object (or the class, for the static
 * method) and the arguments, and the built-in body is skipped.
 */
package com.lorvetro.app.injector.modules;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.utils.NativeAdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class AdModule_ProvideAdManagerFactory implements Factory {
  /**
   * Both fields are fixed at construction and read on every a() call. The factory caches no
   * result, so each call reaches provideAdManager again.
   */
  private final AdModule module;

  private final Provider<InShortsApp> appProvider;

  public AdModule_ProvideAdManagerFactory(AdModule module, Provider<InShortsApp> appProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null module or provider is
    // stored and only fails later, inside a().
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  /**
   * This is the untyped accessor the Factory contract requires; without a patch it just returns
   * a().
   */
  @Override
  public Object b() {
    Patch patch =
            HanselCrashReporter.getPatch(AdModule_ProvideAdManagerFactory.class, "b", null);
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

  public static Factory<NativeAdManager> a(AdModule module, Provider<InShortsApp> appProvider) {
    Patch patch =
            HanselCrashReporter.getPatch(
                    AdModule_ProvideAdManagerFactory.class,
                    "a",
                    AdModule.class,
                    Provider.class);
    if (patch != null) {
      return (Factory)
              patch.apply(
                      new PatchJoinPoint.PatchJoinPointBuilder()
                              .setClassOfMethod(patch.getClassForPatch())
                              .setMethod(patch.getMethodForPatch())
                              .setTarget(AdModule_ProvideAdManagerFactory.class)
                              .setArguments(new Object[] {module, appProvider})
                              .toPatchJoinPoint());
    } else return new AdModule_ProvideAdManagerFactory(module, appProvider);
  }

  public NativeAdManager a() {
    Patch patch =
            HanselCrashReporter.getPatch(AdModule_ProvideAdManagerFactory.class, "a", null);
    if (patch != null) {
      return (NativeAdManager)
              patch.apply(
                      new PatchJoinPoint.PatchJoinPointBuilder()
                              .setClassOfMethod(patch.getClassForPatch())
                              .setMethod(patch.getMethodForPatch())
                              .setTarget(this)
                              .setArguments(new Object[] {})
                              .toPatchJoinPoint());
    } else
      return Preconditions.checkNotNull(
              module.provideAdManager(appProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
