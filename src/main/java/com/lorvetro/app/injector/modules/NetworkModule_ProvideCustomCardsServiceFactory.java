/*
 * Supplies CustomCardsService objects to a Dagger graph by passing a RetrofitManager from a
 * provider into NetworkModule. Each public method first asks HanselCrashReporter for a patch,
 * using this class, a key string and the parameter types. When it gets one back, the call is
 * routed through a PatchJoinPoint and the patch's result is returned. Otherwise get() calls
 * provideCustomCardsService(), which reads the provider, calls the module and rejects null, and
 * create() constructs a new factory.
 */
package com.lorvetro.app.injector.modules;

import com.lorvetro.app.network.apis.InshortsApi.CustomCardsService;
import com.lorvetro.app.network.apis.RetrofitManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class NetworkModule_ProvideCustomCardsServiceFactory implements Factory {
  private final NetworkModule module;

  /**
   * Only the provider is stored, so every unpatched call asks it for a RetrofitManager anew.
   */
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public NetworkModule_ProvideCustomCardsServiceFactory(NetworkModule module,
      Provider<RetrofitManager> retrofitManagerProvider) {
    // These asserts only run with assertions enabled. With them off, nulls are stored and only
    // fail on the first unpatched provideCustomCardsService() call.
    assert module != null;
    this.module = module;
    assert retrofitManagerProvider != null;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public Object get() {

    // get() uses its own key, so it can be patched apart from provideCustomCardsService(). A
    // patched get() skips the null check there.
    Patch patch = HanselCrashReporter.getPatch(NetworkModule_ProvideCustomCardsServiceFactory.class,
        "b", null);
    if (patch != null) {
      final Object[] args = new Object[]{};
      PatchJoinPoint pjp = new PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(args).toPatchJoinPoint();
      return patch.apply(pjp);
    } else {
      return provideCustomCardsService();
    }

  }

  public CustomCardsService provideCustomCardsService() {

    Patch patch = HanselCrashReporter.getPatch(NetworkModule_ProvideCustomCardsServiceFactory.class,
        "a", null);
    if (patch != null) {
      final Object[] args = new Object[]{};
      PatchJoinPoint pjp = new PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(args).toPatchJoinPoint();
      // This cast throws ClassCastException if the patch returns anything but a
      // CustomCardsService.
      return (CustomCardsService) patch.apply(pjp);
    } else {
      // The provider is read before the module runs, so an exception from it prevents the module
      // call. checkNotNull turns a null service into NullPointerException with this message.
      return Preconditions.checkNotNull(module.provideCustomCardsService(retrofitManagerProvider.get()),
          "Cannot return null from a non-@Nullable @Provides method");
    }

  }

  public static Factory<CustomCardsService> create(NetworkModule module,
      Provider<RetrofitManager> retrofitManagerProvider) {

    // This shares the key with provideCustomCardsService(). The NetworkModule and Provider
    // parameter types are what keep the two lookups separate.
    Patch patch = HanselCrashReporter.getPatch(NetworkModule_ProvideCustomCardsServiceFactory.class,
        "a", NetworkModule.class, Provider.class);
    if (patch != null) {
      final Object[] args = new Object[]{module, retrofitManagerProvider};
      // Because create() is static, the class object is passed as the join point's target instead
      // of an instance.
      PatchJoinPoint pjp = new PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(
          NetworkModule_ProvideCustomCardsServiceFactory.class).setArguments(args).toPatchJoinPoint();
      return (Factory<CustomCardsService>) patch.apply(pjp);
    } else {
      return new NetworkModule_ProvideCustomCardsServiceFactory(module, retrofitManagerProvider);
    }

  }
}
