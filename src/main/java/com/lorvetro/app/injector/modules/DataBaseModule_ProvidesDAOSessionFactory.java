/*
 * Wraps DataBaseModule's two-argument a() as a Dagger Factory of DaoSession. It gets both the
 * application and the PreferenceManager from their providers only when a() runs. The static a(...)
 * creates the factory, b() is the untyped Factory accessor that calls a(), and a() throws
 * NullPointerException with the quoted message if the module returns null. Each method first looks
 * for a HanselCrashReporter patch keyed by class, name and parameter classes, and returns the
 * patch's result when one is present.
 */
package com.lorvetro.app.injector.modules;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import nis_main_db.DaoSession;

@HanselInclude
public final class DataBaseModule_ProvidesDAOSessionFactory implements Factory {
  private final DataBaseModule module;

  private final Provider<InShortsApp> appProvider;

  /**
   * Both providers are read on every a() call, the application first and then preferences,
   * matching the order of the module method's parameters.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public DataBaseModule_ProvidesDAOSessionFactory(
      DataBaseModule module,
      Provider<InShortsApp> appProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public Object b() {
    Patch patch =
        HanselCrashReporter.getPatch(DataBaseModule_ProvidesDAOSessionFactory.class, "b", null);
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

  public static Factory<DaoSession> a(
      DataBaseModule module,
      Provider<InShortsApp> appProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    // The lookup lists DataBaseModule.class and two Provider.class entries. Both providers share
    // the Provider class, so a patch can tell them apart only by their position in the argument
    // array, not by type.
    Patch patch =
        HanselCrashReporter.getPatch(
            DataBaseModule_ProvidesDAOSessionFactory.class,
            "a",
            DataBaseModule.class,
            Provider.class,
            Provider.class);
    if (patch != null) {
      return (Factory)
          patch.apply(
              new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(DataBaseModule_ProvidesDAOSessionFactory.class)
                  .setArguments(new Object[] {module, appProvider, preferenceManagerProvider})
                  .toPatchJoinPoint());
    } else return new DataBaseModule_ProvidesDAOSessionFactory(module, appProvider, preferenceManagerProvider);
  }

  /**
   * DataBaseModule.a opens a new database and session on every call, and this factory caches
   * nothing, so each a() call yields a separate DaoSession.
   */
  public DaoSession a() {
    Patch patch =
        HanselCrashReporter.getPatch(DataBaseModule_ProvidesDAOSessionFactory.class, "a", null);
    if (patch != null) {
      return (DaoSession)
          patch.apply(
              new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(this)
                  .setArguments(new Object[] {})
                  .toPatchJoinPoint());
    } else
      return Preconditions.checkNotNull(
          module.a(appProvider.b(), preferenceManagerProvider.b()),
          "Cannot return null from a non-@Nullable @Provides method");
  }
}
