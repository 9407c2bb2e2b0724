/*
 * Supplies InshortsApi.ParseService by taking a RetrofitManager from its provider and passing it
 * to NetworkModule.provideParseService. Before running its normal body, each method asks
 * HanselCrashReporter for a patch under its own key and parameter types, and it returns the patch
 * result when one is found. The factory holds only the module and the provider, so each call asks
 * the module again.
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
public final class NetworkModule_ProvideParseServiceFactory implements Factory {
  private final NetworkModule networkModule;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public NetworkModule_ProvideParseServiceFactory(
      NetworkModule networkModule, Provider<RetrofitManager> retrofitManagerProvider) {
    // The null checks are plain asserts, so they are skipped unless assertions are enabled; a null
    // then fails only when provideParseService first dereferences it.
    assert networkModule != null;
    this.networkModule = networkModule;
    assert retrofitManagerProvider != null;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public Object get() {
    // get is keyed "b" with no parameter types, so it can be patched without also patching
    // provideParseService.
    Patch patch2 = HanselCrashReporter.getPatch(NetworkModule_ProvideParseServiceFactory.class, "b", null);
    if (patch2 != null) {
      return (Object) patch2.apply(
          new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch2.getClassForPatch())
              .setMethod(patch2.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[] {})
              .toPatchJoinPoint());
    } else {
      // Without a patch, get only forwards to provideParseService, so any patch on that method
      // also changes what get returns.
      return provideParseService();
    }
  }

  public InshortsApi.ParseService provideParseService() {
    Patch patch2 = HanselCrashReporter.getPatch(NetworkModule_ProvideParseServiceFactory.class, "a", null);
    if (patch2 != null) {
      return (InshortsApi.ParseService) patch2.apply(
          new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch2.getClassForPatch())
              .setMethod(patch2.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[] {})
              .toPatchJoinPoint());
    } else {
      // A fresh RetrofitManager is requested from the provider on each call, and a null service
      // from the module raises NullPointerException with this message.
      return Preconditions.checkNotNull(
          networkModule.provideParseService(retrofitManagerProvider.get()),
          "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  public static Factory<InshortsApi.ParseService> create(
      NetworkModule networkModule, Provider<RetrofitManager> retrofitManagerProvider) {
    // Key "a" matches provideParseService; the NetworkModule and Provider parameter types passed
    // here are what keep the two lookups distinct.
    Patch patch2 =
        HanselCrashReporter.getPatch(
            NetworkModule_ProvideParseServiceFactory.class,
            "a",
            NetworkModule.class,
            Provider.class);
    if (patch2 != null) {
      // The patched static create receives both arguments in the declared order, with the class
      // rather than an instance as its target.
      return (Factory<InshortsApi.ParseService>)
          patch2.apply(
              new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch2.getClassForPatch())
                  .setMethod(patch2.getMethodForPatch())
                  .setTarget(NetworkModule_ProvideParseServiceFactory.class)
                  .setArguments(new Object[] {networkModule, retrofitManagerProvider})
                  .toPatchJoinPoint());
    } else {
      return new NetworkModule_ProvideParseServiceFactory(networkModule, retrofitManagerProvider);
    }
  }
}
