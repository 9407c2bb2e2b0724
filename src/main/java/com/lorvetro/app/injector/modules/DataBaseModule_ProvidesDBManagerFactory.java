/*
 * Turns a DaoSession into a DBManager through DataBaseModule's one-argument a(), so a DBManager
 * can be produced only after the session provider yields a session. The static a(...) builds the
 * factory, b() serves Factory's untyped accessor by calling a(), and a() throws
 * NullPointerException if the module returns null. Before each body runs, HanselCrashReporter is
 * asked for a patch for this class and method. If one is found, it is applied instead and its
 * result returned.
 */
package com.lorvetro.app.injector.modules;

import com.lorvetro.app.database.DBManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import nis_main_db.DaoSession;

@HanselInclude
public final class DataBaseModule_ProvidesDBManagerFactory implements Factory {
  private final DataBaseModule module;

  /**
   * The session is held as a provider, so it is requested on each a() call, with any database
   * opening that involves, rather than at construction.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public DataBaseModule_ProvidesDBManagerFactory(
      DataBaseModule module, Provider<DaoSession> daoSessionProvider) {
    // These asserts apply only when assertions are enabled. Otherwise a null argument is stored
    // and shows up as a NullPointerException in a().
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public Object b() {
    Patch patch =
        HanselCrashReporter.getPatch(DataBaseModule_ProvidesDBManagerFactory.class, "b", null);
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

  public static Factory<DBManager> a(
      DataBaseModule module, Provider<DaoSession> daoSessionProvider) {
    Patch patch =
        HanselCrashReporter.getPatch(
            DataBaseModule_ProvidesDBManagerFactory.class,
            "a",
            DataBaseModule.class,
            Provider.class);
    if (patch != null) {
      return (Factory)
          patch.apply(
              new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(DataBaseModule_ProvidesDBManagerFactory.class)
                  .setArguments(new Object[] {module, daoSessionProvider})
                  .toPatchJoinPoint());
    } else return new DataBaseModule_ProvidesDBManagerFactory(module, daoSessionProvider);
  }

  /**
   * Nothing is cached: every call asks daoSessionProvider for a session, and the module wraps it
   * in a new DBManager.
   */
  public DBManager a() {
    Patch patch =
        HanselCrashReporter.getPatch(DataBaseModule_ProvidesDBManagerFactory.class, "a", null);
    if (patch != null) {
      return (DBManager)
          patch.apply(
              new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(this)
                  .setArguments(new Object[] {})
                  .toPatchJoinPoint());
    } else
      return Preconditions.checkNotNull(
          module.a(daoSessionProvider.b()),
          "Cannot return null from a non-@Nullable @Provides method");
  }
}
