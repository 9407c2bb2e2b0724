/*
 * Supplies an InshortsApi.BroadcastService by passing what the RetrofitManager provider yields to
 * NetworkModule.provideBroadcastService. Each of the three methods first asks HanselCrashReporter
 * for a Patch keyed by this class, the method name and its parameter types. When a patch is found,
 * its result replaces the built-in body. b() forwards to a(), and the static a(...) makes new
 * factories.
 */
package com.lorvetro.app.injector.modules;

import com.lorvetro.app.network.apis.InshortsApi;
import com.lorvetro.app.network.apis.RetrofitManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class NetworkModule_ProvideBroadcastServiceFactory implements Factory {
  private final NetworkModule module;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public NetworkModule_ProvideBroadcastServiceFactory(NetworkModule module, Provider<RetrofitManager> retrofitManagerProvider) {
    // These asserts run only with Java assertions enabled; otherwise a null argument is stored and
    // shows up as a NullPointerException on the first unpatched a() call.
    assert module != null;
    this.module = module;
    assert retrofitManagerProvider != null;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  /**
   * Returns Object since the class implements the raw Factory type. Unpatched, one call costs two
   * patch lookups, one here and one inside a(), while a patch for "b" returns without calling a()
   * from here.
   */
  @Override
  public Object b() {
    Patch patch = HanselCrashReporter.getPatch(NetworkModule_ProvideBroadcastServiceFactory.class, "b", null);
    //no patch registered: run the original body
    if(patch == null) {
      return a();
    }
    //a patch is registered: run it with this instance as target
    Object anInterface = (patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
    return anInterface;
  }

  public InshortsApi.BroadcastService a() {
    Patch patch = HanselCrashReporter.getPatch(NetworkModule_ProvideBroadcastServiceFactory.class, "a", null);
    //no patch registered: run the original body
    if(patch == null) {
      // Nothing is cached, so every call reaches the module again; checkNotNull throws
      // NullPointerException with this message if the module returns null.
      return Preconditions.checkNotNull(module.provideBroadcastService(retrofitManagerProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }
    //a patch is registered: run it with this instance as target
    Object anInterface = (patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
    // The patched path skips the null check, and a result of any other type fails this cast.
    return (InshortsApi.BroadcastService) anInterface;
  }

  public static Factory<InshortsApi.BroadcastService> a(NetworkModule module, Provider<RetrofitManager> retrofitManagerProvider) {
    Patch patch = HanselCrashReporter.getPatch(NetworkModule_ProvideBroadcastServiceFactory.class, "a", NetworkModule.class,Provider.class);
    //no patch registered: run the original body
    if(patch == null) {
      return new NetworkModule_ProvideBroadcastServiceFactory(module, retrofitManagerProvider);
    }
    //sending NetworkModule_ProvideBroadcastServiceFactory.class because method is static
    Object anInterface = (patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(NetworkModule_ProvideBroadcastServiceFactory.class).setArguments(new Object[]{module,retrofitManagerProvider}).toPatchJoinPoint()));
    return (Factory<InshortsApi.BroadcastService>) anInterface;
    }
}
