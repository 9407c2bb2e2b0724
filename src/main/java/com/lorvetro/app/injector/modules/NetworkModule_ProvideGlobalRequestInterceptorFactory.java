/*
 * Creates a GlobalRequestInterceptor for injection by passing the PreferenceManager provider's
 * value to NetworkModule.provideGlobalRequestInterceptor. Each of the three methods starts with a
 * HanselCrashReporter.getPatch lookup on this class, its own name and its parameter types. It runs
 * a found Patch instead of its built-in body. b() delegates to a(), and the static a(...) returns
 * a new factory bound to the given module and provider.
 */
package com.lorvetro.app.injector.modules;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.network.interceptors.GlobalRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class NetworkModule_ProvideGlobalRequestInterceptorFactory implements Factory {
  private final NetworkModule module;

  /**
   * Called afresh on each unpatched a() call; its result is never stored.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public NetworkModule_ProvideGlobalRequestInterceptorFactory(NetworkModule module, Provider<PreferenceManager> preferenceManagerProvider) {
    assert module != null;
    this.module = module;
    // Only checked when Java assertions are on; with them off, a null provider is accepted here
    // and fails as a NullPointerException when a() dereferences it.
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public Object b() {
    Patch patch = HanselCrashReporter.getPatch(NetworkModule_ProvideGlobalRequestInterceptorFactory.class, "b", null);
    //no patch registered: run the original body
    if(patch == null) {
      return a();
    }
    //a patch is registered: run it with this instance as target
    Object anInterface = (patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
    return anInterface;
  }

  public GlobalRequestInterceptor a() {
    Patch patch = HanselCrashReporter.getPatch(NetworkModule_ProvideGlobalRequestInterceptorFactory.class, "a", null);
    //no patch registered: run the original body
    if(patch == null) {
      // The interceptor is rebuilt on every call since this factory keeps no result; checkNotNull
      // turns a null from the module into a NullPointerException with this message.
      return Preconditions.checkNotNull(module.provideGlobalRequestInterceptor(preferenceManagerProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }
    //a patch is registered: run it with this instance as target
    Object anInterface = (patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
    // Unlike the unpatched path, a patch's result is not null-checked before this cast.
    return (GlobalRequestInterceptor) anInterface;
  }

  public static Factory<GlobalRequestInterceptor> a(NetworkModule module,
      Provider<PreferenceManager> preferenceManagerProvider) {
    Patch patch = HanselCrashReporter.getPatch(NetworkModule_ProvideGlobalRequestInterceptorFactory.class, "a", NetworkModule.class,Provider.class);
    //no patch registered: run the original body
    if(patch == null) {
      // Unpatched, the static builder just wraps its arguments in a new factory.
      return new NetworkModule_ProvideGlobalRequestInterceptorFactory(module, preferenceManagerProvider);
    }
    //sending NetworkModule_ProvideGlobalRequestInterceptorFactory.class because method is static
    Object anInterface = (patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(NetworkModule_ProvideGlobalRequestInterceptorFactory.class).setArguments(new Object[]{module,preferenceManagerProvider}).toPatchJoinPoint()));
    return (Factory<GlobalRequestInterceptor>) anInterface;
    }
}
