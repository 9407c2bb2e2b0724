/*
 * Builds AnalyticsManager instances through AppModule.provideAnalyticsManager. The
 * PreferenceManager it needs comes from the injected provider when a() runs, not at construction.
 * The static a(...) creates the factory, b() serves Factory's untyped accessor by calling a(), and
 * a() throws NullPointerException if the module returns null. Before running its own body, each
 * method looks up a HanselCrashReporter patch for this class and method signature and returns the
 * patch's result if one is registered.
 */
package com.lorvetro.app.injector.modules;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class AppModule_ProvideAnalyticsManagerFactory implements Factory {
  private final AppModule module;

  /**
   * Only the provider is stored, so no PreferenceManager is requested until a() runs; building the
   * factory does not create one.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public AppModule_ProvideAnalyticsManagerFactory(
      AppModule module, Provider<PreferenceManager> preferenceManagerProvider) {
    assert module != null;
    this.module = module;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public Object b() {
    Patch patch =
        HanselCrashReporter.getPatch(AppModule_ProvideAnalyticsManagerFactory.class, "b", null);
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

  public static Factory<AnalyticsManager> a(
      AppModule module, Provider<PreferenceManager> preferenceManagerProvider) {
    // The parameter classes AppModule and Provider after the name separate this static overload
    // from the instance a(), whose lookup passes null.
    Patch patch =
        HanselCrashReporter.getPatch(
            AppModule_ProvideAnalyticsManagerFactory.class,
            "a",
            AppModule.class,
            Provider.class);
    if (patch != null) {
      return (Factory)
          patch.apply(
              new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(AppModule_ProvideAnalyticsManagerFactory.class)
                  .setArguments(new Object[] {module, preferenceManagerProvider})
                  .toPatchJoinPoint());
    } else return new AppModule_ProvideAnalyticsManagerFactory(module, preferenceManagerProvider);
  }

  public AnalyticsManager a() {
    Patch patch =
        HanselCrashReporter.getPatch(AppModule_ProvideAnalyticsManagerFactory.class, "a", null);
    // A patch's result is only cast to AnalyticsManager. Only the built-in path below goes through
    // the checkNotNull guard.
    if (patch != null) {
      return (AnalyticsManager)
          patch.apply(
              new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(this)
                  .setArguments(new Object[] {})
                  .toPatchJoinPoint());
    } else
      return Preconditions.checkNotNull(
          module.provideAnalyticsManager(preferenceManagerProvider.b()),
          "Cannot return null from a non-@Nullable @Provides method");
  }
}
