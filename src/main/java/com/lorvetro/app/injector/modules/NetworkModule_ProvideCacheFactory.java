/*
 * Supplies an okhttp3 Cache by giving the InShortsApp from applicationProvider to
 * NetworkModule.provideCache. Before running its own body, each of the three methods looks up a
 * Patch for this class, method name and parameter types, and if one exists returns what the patch
 * yields instead. b() reaches the cache through a(), and the static a(...) creates the factory.
 */
package com.lorvetro.app.injector.modules;

import com.lorvetro.app.application.InShortsApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import okhttp3.Cache;

@HanselInclude
public final class NetworkModule_ProvideCacheFactory implements Factory {
  private final NetworkModule module;

  /**
   * Called on each unpatched a() call; its result is the argument to provideCache.
   */
  private final Provider<InShortsApp> applicationProvider;

  public NetworkModule_ProvideCacheFactory(NetworkModule module, Provider<InShortsApp> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object b() {
    Patch patch = HanselCrashReporter.getPatch(NetworkModule_ProvideCacheFactory.class, "b", null);
    //no patch registered: run the original body
    if(patch == null) {
      return a();
    }
    //a patch is registered: run it with this instance as target
    Object anInterface = (patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
    return anInterface;
  }

  public Cache a() {
    Patch patch = HanselCrashReporter.getPatch(NetworkModule_ProvideCacheFactory.class, "a", null);
    //no patch registered: run the original body
    if(patch == null) {
      // No instance is kept here, so repeated calls each ask the module for a Cache; a null from
      // the module becomes a NullPointerException carrying this message.
      return Preconditions.checkNotNull(module.provideCache(applicationProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }
    //a patch is registered: run it with this instance as target
    Object anInterface = (patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
    return (Cache) anInterface;
  }

  public static Factory<Cache> a(NetworkModule module,
      Provider<InShortsApp> applicationProvider) {
    // This lookup names the parameter types NetworkModule and Provider, whereas the no-argument
    // a() passes null, so the two overloads are asked for under different keys.
    Patch patch = HanselCrashReporter.getPatch(NetworkModule_ProvideCacheFactory.class, "a", NetworkModule.class,Provider.class);
    //no patch registered: run the original body
    if(patch == null) {
      return new NetworkModule_ProvideCacheFactory(module, applicationProvider);
    }
    //sending NetworkModule_ProvideCacheFactory.class because method is static
    Object anInterface = (patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(NetworkModule_ProvideCacheFactory.class).setArguments(new Object[]{module,applicationProvider}).toPatchJoinPoint()));
    // Unchecked cast: a patch returning anything that is not a Factory throws ClassCastException
    // here.
    return (Factory<Cache>) anInterface;
  }
}
