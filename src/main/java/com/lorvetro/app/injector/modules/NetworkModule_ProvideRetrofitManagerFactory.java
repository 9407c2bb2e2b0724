/*
 * Produces a RetrofitManager from four inputs, an OkHttpClient, a GsonConverterFactory, a
 * LocationRequestInterceptor and an okhttp Cache, each fetched from its provider and passed to
 * NetworkModule.provideRetrofitManager. Each method first looks up a HanselCrashReporter patch,
 * and it returns the patch result instead of running its body if one exists. The OkHttpClient
 * input is the type built by the OkHttpClient factory, and RetrofitManager is the input of the
 * parse and user service factories. Nothing is cached, so every get rebuilds through the module.
 */
package com.lorvetro.app.injector.modules;

import com.lorvetro.app.network.apis.RetrofitManager;
import com.lorvetro.app.network.interceptors.LocationRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

@HanselInclude
public final class NetworkModule_ProvideRetrofitManagerFactory
    implements Factory {
  private final NetworkModule networkModule;

  /**
   * Each provider is read only inside provideRetrofitManager, once per call, so swapping a
   * provider changes every later RetrofitManager.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<LocationRequestInterceptor> locationRequestInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_ProvideRetrofitManagerFactory(
      NetworkModule networkModule,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<LocationRequestInterceptor> locationRequestInterceptorProvider,
      Provider<Cache> cacheProvider) {
    // These asserts are checked only when assertions are enabled; with them off, a null is kept
    // and fails later as a NullPointerException on first use.
    assert networkModule != null;
    this.networkModule = networkModule;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gsonConverterFactoryProvider != null;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    assert locationRequestInterceptorProvider != null;
    this.locationRequestInterceptorProvider = locationRequestInterceptorProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Object get() {
    // get uses key "b" and no parameter types, so it can be patched on its own.
    Patch patch2 = HanselCrashReporter.getPatch(NetworkModule_ProvideRetrofitManagerFactory.class, "b", null);
    if (patch2 != null) {
      return (Object) patch2.apply(
          new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch2.getClassForPatch())
              .setMethod(patch2.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[] {})
              .toPatchJoinPoint());
    } else {
      // This is the only normal path from get, so patching provideRetrofitManager also covers get.
      return provideRetrofitManager();
    }
  }

  public RetrofitManager provideRetrofitManager() {
    Patch patch2 = HanselCrashReporter.getPatch(NetworkModule_ProvideRetrofitManagerFactory.class, "a", null);
    if (patch2 != null) {
      // The patch receives this instance and an empty argument array; a result that is not a
      // RetrofitManager makes the cast throw ClassCastException.
      return (RetrofitManager) patch2.apply(
          new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch2.getClassForPatch())
              .setMethod(patch2.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[] {})
              .toPatchJoinPoint());
    } else {
      // The arguments are evaluated in order, client, converter, interceptor, then cache, so a
      // failing provider stops the later ones from being asked.
      return Preconditions.checkNotNull(
          networkModule.provideRetrofitManager(
              okHttpClientProvider.get(),
              gsonConverterFactoryProvider.get(),
              locationRequestInterceptorProvider.get(),
              cacheProvider.get()),
          "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  public static Factory<RetrofitManager> create(
      NetworkModule networkModule,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<LocationRequestInterceptor> locationRequestInterceptorProvider,
      Provider<Cache> cacheProvider) {
    // Shares key "a" with provideRetrofitManager but adds NetworkModule and four Provider
    // parameter types, which marks this as the static create lookup.
    Patch patch2 =
        HanselCrashReporter.getPatch(
            NetworkModule_ProvideRetrofitManagerFactory.class,
            "a",
            NetworkModule.class,
            Provider.class,
            Provider.class,
            Provider.class,
            Provider.class);
    if (patch2 != null) {
      return (Factory<RetrofitManager>)
          patch2.apply(
              new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch2.getClassForPatch())
                  .setMethod(patch2.getMethodForPatch())
                  .setTarget(NetworkModule_ProvideRetrofitManagerFactory.class)
                  .setArguments(
                      new Object[] {
                        networkModule,
                        okHttpClientProvider,
                        gsonConverterFactoryProvider,
                        locationRequestInterceptorProvider,
                        cacheProvider
                      })
                  .toPatchJoinPoint());
    } else {
      return new NetworkModule_ProvideRetrofitManagerFactory(
          networkModule,
          okHttpClientProvider,
          gsonConverterFactoryProvider,
          locationRequestInterceptorProvider,
          cacheProvider);
    }
  }
}
