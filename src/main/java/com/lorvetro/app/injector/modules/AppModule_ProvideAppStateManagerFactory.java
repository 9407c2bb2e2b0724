/*
 * Supplies AppStateManager objects to a Dagger graph by wrapping the provider method of AppModule.
 * Each public method first asks HanselCrashReporter for a patch, using this class, a key string
 * and the parameter types. When it gets one back, it packs the call into a PatchJoinPoint and
 * returns the patch's result in place of running its own body. Otherwise get() delegates to
 * provideAppStateManager(), which calls the module and rejects null, and create() builds a new
 * factory.
 */
package com.lorvetro.app.injector.modules;

import com.lorvetro.app.application.AppStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public final class AppModule_ProvideAppStateManagerFactory implements Factory {
  /**
   * The module whose provideAppStateManager() builds each value; it is set once in the constructor
   * and read on every unpatched call.
   */
  private final AppModule module;

  public AppModule_ProvideAppStateManagerFactory(AppModule module) {
    // The assert only runs when assertions are enabled. With them off, a null module is stored and
    // fails later, on the first unpatched provideAppStateManager() call.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {

    // This key differs from the one provideAppStateManager() uses, so get() can be replaced on its
    // own. A patched get() also skips the null check below.
    Patch patch = HanselCrashReporter.getPatch(AppModule_ProvideAppStateManagerFactory.class,
        "b", null);
    if (patch != null) {
      final Object[] args = new Object[]{};
      PatchJoinPoint pjp = new PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(args).toPatchJoinPoint();
      return patch.apply(pjp);
    } else {
      return provideAppStateManager();
    }

  }

  public AppStateManager provideAppStateManager() {

    Patch patch = HanselCrashReporter.getPatch(AppModule_ProvideAppStateManagerFactory.class,
        "a", null);
    if (patch != null) {
      final Object[] args = new Object[]{};
      PatchJoinPoint pjp = new PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(args).toPatchJoinPoint();
      return (AppStateManager) patch.apply(pjp);
    } else {
      // Preconditions.checkNotNull throws NullPointerException with this message when the module
      // returns null, so this path never hands out null.
      return Preconditions.checkNotNull(module.provideAppStateManager(),
          "Cannot return null from a non-@Nullable @Provides method");
    }

  }

  public static Factory<AppStateManager> create(AppModule module) {

    // This uses the same key as provideAppStateManager() but adds an AppModule parameter type.
    // Because the method is static, the class object stands in as the join point's target.
    Patch patch = HanselCrashReporter.getPatch(AppModule_ProvideAppStateManagerFactory.class,
        "a", AppModule.class);
    if (patch != null) {
      final Object[] args = new Object[]{module};
      PatchJoinPoint pjp = new PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(
          AppModule_ProvideAppStateManagerFactory.class).setArguments(args).toPatchJoinPoint();
      return (Factory<AppStateManager>) patch.apply(pjp);
    } else {
      return new AppModule_ProvideAppStateManagerFactory(module);
    }

  }
}
