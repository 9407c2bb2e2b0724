/*
 * Supplies SurveyService objects to a Dagger graph by passing a RetrofitManager from a provider
 * into NetworkModule. Each public method first asks HanselCrashReporter for a patch, using this
 * class, a key string and the parameter types. When it gets one back, it wraps the call in a
 * PatchJoinPoint and returns the patch's result. Otherwise get() delegates to
 * provideSurveyService(), which reads the provider, calls the module and rejects null, and
 * create() builds a new factory.
 */
package com.lorvetro.app.injector.modules;

import com.lorvetro.app.network.apis.InshortsApi.SurveyService;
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
public final class NetworkModule_ProvideSurveyServiceFactory implements Factory {

  private final NetworkModule module;

  /**
   * This provider is queried on every unpatched provideSurveyService() call; no result is cached
   * here.
   */
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public NetworkModule_ProvideSurveyServiceFactory(NetworkModule module,
      Provider<RetrofitManager> retrofitManagerProvider) {
    // The asserts only run with assertions enabled. With them off, a null module or provider fails
    // only when provideSurveyService() first uses it.
    assert module != null;
    this.module = module;
    assert retrofitManagerProvider != null;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public Object get() {

    // get() has its own key, distinct from provideSurveyService(). When get() is patched, the
    // patch's result is returned as is, without the null check.
    Patch patch = HanselCrashReporter.getPatch(NetworkModule_ProvideSurveyServiceFactory.class,
        "b", null);
    if (patch != null) {
      final Object[] args = new Object[]{};
      PatchJoinPoint pjp = new PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(args).toPatchJoinPoint();
      return patch.apply(pjp);
    } else {
      return provideSurveyService();
    }

  }

  public SurveyService provideSurveyService() {

    Patch patch = HanselCrashReporter.getPatch(NetworkModule_ProvideSurveyServiceFactory.class,
        "a", null);
    if (patch != null) {
      final Object[] args = new Object[]{};
      PatchJoinPoint pjp = new PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(args).toPatchJoinPoint();
      // The cast throws ClassCastException if the patch's result is not a SurveyService.
      return (SurveyService) patch.apply(pjp);
    } else {
      // The provider is read before the module is called, so a provider failure stops the call.
      // checkNotNull throws NullPointerException with this message on a null service.
      return Preconditions.checkNotNull(module.provideSurveyService(retrofitManagerProvider.get()),
          "Cannot return null from a non-@Nullable @Provides method");
    }

  }

  public static Factory<SurveyService> create(NetworkModule module,
      Provider<RetrofitManager> retrofitManagerProvider) {

    // This shares the key with provideSurveyService(); the NetworkModule and Provider types make
    // it a separate lookup.
    Patch patch = HanselCrashReporter.getPatch(NetworkModule_ProvideSurveyServiceFactory.class,
        "a", NetworkModule.class, Provider.class);
    if (patch != null) {
      // The element order must match the parameter types in the lookup above for a patch to read
      // its arguments correctly.
      final Object[] args = new Object[]{module, retrofitManagerProvider};
      PatchJoinPoint pjp = new PatchJoinPointBuilder().setClassOfMethod(
          patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(
          NetworkModule_ProvideSurveyServiceFactory.class).setArguments(args).toPatchJoinPoint();
      return (Factory<SurveyService>) patch.apply(pjp);
    } else {
      return new NetworkModule_ProvideSurveyServiceFactory(module, retrofitManagerProvider);
    }

  }
}
