/*
 * Gives out InshortsApi.UserService by passing the RetrofitManager from its provider to
 * NetworkModule.provideUserService. Before its normal body, each method checks HanselCrashReporter
 * for a patch under its own key and parameter types, and it returns the patch result if one is
 * found. The factory stores only the module and provider, so each get calls the module again.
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
public final class NetworkModule_ProvideUserServiceFactory implements Factory {
  private final NetworkModule networkModule;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public NetworkModule_ProvideUserServiceFactory(
      NetworkModule networkModule, Provider<RetrofitManager> retrofitManagerProvider) {
    // Asserts only run with assertions enabled; otherwise a null is accepted here and throws a
    // NullPointerException in provideUserService.
    assert networkModule != null;
    this.networkModule = networkModule;
    assert retrofitManagerProvider != null;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public Object get() {
    // get is keyed "b" with no parameter types, separate from provideUserService.
    Patch patch2 = HanselCrashReporter.getPatch(NetworkModule_ProvideUserServiceFactory.class, "b", null);
    if (patch2 != null) {
      return (Object) patch2.apply(
          new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch2.getClassForPatch())
              .setMethod(patch2.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[] {})
              .toPatchJoinPoint());
    } else {
      // With no patch present, get just forwards, so a patch on provideUserService changes get as
      // well.
      return provideUserService();
    }
  }

  public InshortsApi.UserService provideUserService() {
    Patch patch2 = HanselCrashReporter.getPatch(NetworkModule_ProvideUserServiceFactory.class, "a", null);
    if (patch2 != null) {
      // The patch is given this instance and no arguments; if it returns something other than a
      // UserService, the cast throws ClassCastException.
      return (InshortsApi.UserService) patch2.apply(
          new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch2.getClassForPatch())
              .setMethod(patch2.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[] {})
              .toPatchJoinPoint());
    } else {
      // The provider is asked for a RetrofitManager on every call, and a null from the module
      // becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(
          networkModule.provideUserService(retrofitManagerProvider.get()),
          "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  public static Factory<InshortsApi.UserService> create(
      NetworkModule networkModule, Provider<RetrofitManager> retrofitManagerProvider) {
    // Key "a" together with the NetworkModule and Provider parameter types tells this lookup apart
    // from provideUserService.
    Patch patch2 =
        HanselCrashReporter.getPatch(
            NetworkModule_ProvideUserServiceFactory.class,
            "a",
            NetworkModule.class,
            Provider.class);
    if (patch2 != null) {
      // The static patch targets the class and gets both arguments in declared order.
      return (Factory<InshortsApi.UserService>)
          patch2.apply(
              new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch2.getClassForPatch())
                  .setMethod(patch2.getMethodForPatch())
                  .setTarget(NetworkModule_ProvideUserServiceFactory.class)
                  .setArguments(new Object[] {networkModule, retrofitManagerProvider})
                  .toPatchJoinPoint());
    } else {
      return new NetworkModule_ProvideUserServiceFactory(networkModule, retrofitManagerProvider);
    }
  }
}
