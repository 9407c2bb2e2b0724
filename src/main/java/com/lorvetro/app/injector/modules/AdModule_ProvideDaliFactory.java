/*
 * Adapts AdModule.provideDali into a Dagger Factory of Dali. The static a(...) builds the factory,
 * and b() is the untyped entry point that defers to a(). The instance a() fetches the application
 * from appProvider, passes it to the module and throws NullPointerException with the quoted
 * message if the module returns null. Each method checks HanselCrashReporter for a patch first. If
 * one is found, the method returns whatever patch.apply yields, cast to its declared return type,
 * instead of running its body.
 */
package com.lorvetro.app.injector.modules;

import at.favre.lib.dali.Dali;

import com.lorvetro.app.application.InShortsApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class AdModule_ProvideDaliFactory implements Factory {
  private final AdModule module;

  private final Provider<InShortsApp> appProvider;

  public AdModule_ProvideDaliFactory(AdModule module, Provider<InShortsApp> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public Object b() {
    Patch patch = HanselCrashReporter.getPatch(AdModule_ProvideDaliFactory.class, "b", null);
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

  /**
   * The lookup passes AdModule.class and Provider.class after the name. That keeps this static
   * overload's patch apart from the no-argument a() below, whose lookup passes null.
   */
  public static Factory<Dali> a(AdModule module, Provider<InShortsApp> appProvider) {
    Patch patch =
            HanselCrashReporter.getPatch(
                    AdModule_ProvideDaliFactory.class,
                    "a",
                    AdModule.class,
                    Provider.class);
    // There is no instance here, so the join point's target is the class object itself.
    if (patch != null) {
      return (Factory)
              patch.apply(
                      new PatchJoinPoint.PatchJoinPointBuilder()
                              .setClassOfMethod(patch.getClassForPatch())
                              .setMethod(patch.getMethodForPatch())
                              .setTarget(AdModule_ProvideDaliFactory.class)
                              .setArguments(new Object[] {module, appProvider})
                              .toPatchJoinPoint());
    } else return new AdModule_ProvideDaliFactory(module, appProvider);
  }

  /**
   * The factory keeps no state between calls, so each call asks appProvider again and calls
   * provideDali again.
   */
  public Dali a() {
    Patch patch = HanselCrashReporter.getPatch(AdModule_ProvideDaliFactory.class, "a", null);
    if (patch != null) {
      return (Dali)
              patch.apply(
                      new PatchJoinPoint.PatchJoinPointBuilder()
                              .setClassOfMethod(patch.getClassForPatch())
                              .setMethod(patch.getMethodForPatch())
                              .setTarget(this)
                              .setArguments(new Object[] {})
                              .toPatchJoinPoint());
    } else
      return Preconditions.checkNotNull(
              module.provideDali(appProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
