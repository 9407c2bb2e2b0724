/*
 * Assembles a RestApiManager from seven InshortsApi services, each taken from its own provider and
 * handed to NetworkModule.provideRestApiManager. Every method first asks HanselCrashReporter for a
 * patch keyed by class, a short string and parameter types. When a patch is found, its result is
 * returned and the normal body is skipped; otherwise get forwards to provideRestApiManager, and
 * create calls the constructor. The factory keeps no built manager, so each get asks all seven
 * providers again. Among the inputs is InshortsApi.ParseService and InshortsApi.UserService, the
 * types that the neighbouring parse and user service factories produce.
 */
package com.lorvetro.app.injector.modules;

import com.lorvetro.app.network.apis.InshortsApi;
import com.lorvetro.app.network.apis.RestApiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class NetworkModule_ProvideRestApiManagerFactory implements Factory {
  private final NetworkModule networkModule;

  /**
   * These seven providers line up one-to-one with the parameters of
   * NetworkModule.provideRestApiManager, and in the same order; adding a service means adding a
   * field, a constructor parameter, a create parameter, a getPatch parameter type and an argument
   * in each array.
   */
  private final Provider<InshortsApi.NewsService> newsServiceProvider;

  private final Provider<InshortsApi.UserService> userServiceProvider;

  private final Provider<InshortsApi.BroadcastService> broadcastServiceProvider;

  private final Provider<InshortsApi.FacebookService> facebookServiceProvider;

  private final Provider<InshortsApi.NativeNewsService> nativeNewsServiceProvider;

  private final Provider<InshortsApi.ParseService> parseServiceProvider;

  private final Provider<InshortsApi.NewsSearchService> newsSearchServiceProvider;

  public NetworkModule_ProvideRestApiManagerFactory(
      NetworkModule networkModule,
      Provider<InshortsApi.NewsService> newsServiceProvider,
      Provider<InshortsApi.UserService> userServiceProvider,
      Provider<InshortsApi.BroadcastService> broadcastServiceProvider,
      Provider<InshortsApi.FacebookService> facebookServiceProvider,
      Provider<InshortsApi.NativeNewsService> nativeNewsServiceProvider,
      Provider<InshortsApi.ParseService> parseServiceProvider,
      Provider<InshortsApi.NewsSearchService> newsSearchServiceProvider) {
    // Each assert runs only with assertions enabled, so with them off a null provider is kept and
    // surfaces as a NullPointerException inside provideRestApiManager.
    assert networkModule != null;
    this.networkModule = networkModule;
    assert newsServiceProvider != null;
    this.newsServiceProvider = newsServiceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert broadcastServiceProvider != null;
    this.broadcastServiceProvider = broadcastServiceProvider;
    assert facebookServiceProvider != null;
    this.facebookServiceProvider = facebookServiceProvider;
    assert nativeNewsServiceProvider != null;
    this.nativeNewsServiceProvider = nativeNewsServiceProvider;
    assert parseServiceProvider != null;
    this.parseServiceProvider = parseServiceProvider;
    assert newsSearchServiceProvider != null;
    this.newsSearchServiceProvider = newsSearchServiceProvider;
  }

  @Override
  public Object get() {
    // Key "b" with no parameter types identifies get, kept separate from key "a" used by
    // provideRestApiManager.
    Patch patch2 = HanselCrashReporter.getPatch(NetworkModule_ProvideRestApiManagerFactory.class, "b", null);
    if (patch2 != null) {
      return (Object) patch2.apply(
          new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch2.getClassForPatch())
              .setMethod(patch2.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[] {})
              .toPatchJoinPoint());
    } else {
      return provideRestApiManager();
    }
  }

  public RestApiManager provideRestApiManager() {
    Patch patch2 = HanselCrashReporter.getPatch(NetworkModule_ProvideRestApiManagerFactory.class, "a", null);
    if (patch2 != null) {
      // The patch gets this instance and no arguments, and its result is cast to RestApiManager,
      // which throws ClassCastException on any other type.
      return (RestApiManager) patch2.apply(
          new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch2.getClassForPatch())
              .setMethod(patch2.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[] {})
              .toPatchJoinPoint());
    } else {
      // Java evaluates the arguments left to right, so the services are fetched in this order,
      // news first and search last; if one provider throws, the later ones are never asked.
      return Preconditions.checkNotNull(
          networkModule.provideRestApiManager(
              newsServiceProvider.get(),
              userServiceProvider.get(),
              broadcastServiceProvider.get(),
              facebookServiceProvider.get(),
              nativeNewsServiceProvider.get(),
              parseServiceProvider.get(),
              newsSearchServiceProvider.get()),
          "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  public static Factory<RestApiManager> create(
      NetworkModule networkModule,
      Provider<InshortsApi.NewsService> newsServiceProvider,
      Provider<InshortsApi.UserService> userServiceProvider,
      Provider<InshortsApi.BroadcastService> broadcastServiceProvider,
      Provider<InshortsApi.FacebookService> facebookServiceProvider,
      Provider<InshortsApi.NativeNewsService> nativeNewsServiceProvider,
      Provider<InshortsApi.ParseService> parseServiceProvider,
      Provider<InshortsApi.NewsSearchService> newsSearchServiceProvider) {
    // Key "a" is shared with provideRestApiManager; the NetworkModule type followed by seven
    // Provider types is what marks this lookup as the static create.
    Patch patch2 =
        HanselCrashReporter.getPatch(
            NetworkModule_ProvideRestApiManagerFactory.class,
            "a",
            NetworkModule.class,
            Provider.class,
            Provider.class,
            Provider.class,
            Provider.class,
            Provider.class,
            Provider.class,
            Provider.class);
    if (patch2 != null) {
      return (Factory<RestApiManager>)
          patch2.apply(
              new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch2.getClassForPatch())
                  .setMethod(patch2.getMethodForPatch())
                  .setTarget(NetworkModule_ProvideRestApiManagerFactory.class)
                  .setArguments(
                      new Object[] {
                        networkModule,
                        newsServiceProvider,
                        userServiceProvider,
                        broadcastServiceProvider,
                        facebookServiceProvider,
                        nativeNewsServiceProvider,
                        parseServiceProvider,
                        newsSearchServiceProvider
                      })
                  .toPatchJoinPoint());
    } else {
      return new NetworkModule_ProvideRestApiManagerFactory(
          networkModule,
          newsServiceProvider,
          userServiceProvider,
          broadcastServiceProvider,
          facebookServiceProvider,
          nativeNewsServiceProvider,
          parseServiceProvider,
          newsSearchServiceProvider);
    }
  }
}
