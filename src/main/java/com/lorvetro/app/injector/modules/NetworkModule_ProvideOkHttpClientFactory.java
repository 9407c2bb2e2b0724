/*
 * Builds the OkHttpClient for injection by passing the interceptor from its provider to
 * NetworkModule.provideOkHttpClient. Each of get, provideOkHttpClient and create first asks
 * HanselCrashReporter for a patch; when one exists, the patch result replaces the normal body.
 * Nothing is cached, so every get re-runs the module method.
 */
package com.lorvetro.app.injector.modules;

import com.lorvetro.app.network.interceptors.GlobalRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@HanselInclude
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory {
  private final NetworkModule networkModule;

  private final Provider<GlobalRequestInterceptor> globalRequestInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule networkModule,
      Provider<GlobalRequestInterceptor> globalRequestInterceptorProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null is stored and
    // fails later with a NullPointerException on the first provideOkHttpClient call.
    assert networkModule != null;
    this.networkModule = networkModule;
    assert globalRequestInterceptorProvider != null;
    this.globalRequestInterceptorProvider = globalRequestInterceptorProvider;
  }

  @Override
  public Object get() {
    // get is looked up under key "b" with no parameter types, so its patch stays apart from the
    // one for provideOkHttpClient.
    Patch patch2 = HanselCrashReporter.getPatch(NetworkModule_ProvideOkHttpClientFactory.class, "b", null);
    if (patch2 != null) {
      return (Object) patch2.apply(
          new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch2.getClassForPatch())
              .setMethod(patch2.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[] {})
              .toPatchJoinPoint());
    } else {
      return provideOkHttpClient();
    }
  }

  public OkHttpClient provideOkHttpClient() {
    Patch patch2 = HanselCrashReporter.getPatch(NetworkModule_ProvideOkHttpClientFactory.class, "a", null);
    if (patch2 != null) {
      // The join point targets this instance with an empty argument array; the cast throws
      // ClassCastException if the patch returns something other than an OkHttpClient.
      return (OkHttpClient) patch2.apply(
          new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch2.getClassForPatch())
              .setMethod(patch2.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[] {})
              .toPatchJoinPoint());
    } else {
      // checkNotNull throws a NullPointerException with this message if the module returns null.
      return Preconditions.checkNotNull(
          networkModule.provideOkHttpClient(globalRequestInterceptorProvider.get()),
          "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  public static Factory<OkHttpClient> create(
      NetworkModule networkModule,
      Provider<GlobalRequestInterceptor> globalRequestInterceptorProvider) {
    // Uses the same key "a" as provideOkHttpClient but is told apart by its NetworkModule and
    // Provider parameter types; the class is the target because the method is static.
    Patch patch2 = HanselCrashReporter.getPatch(NetworkModule_ProvideOkHttpClientFactory.class, "a", NetworkModule.class, Provider.class);
    if (patch2 != null) {
      return (Factory<OkHttpClient>) patch2.apply(
          new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch2.getClassForPatch())
              .setMethod(patch2.getMethodForPatch())
              .setTarget(NetworkModule_ProvideOkHttpClientFactory.class)
              .setArguments(new Object[] {networkModule, globalRequestInterceptorProvider})
              .toPatchJoinPoint());
    } else {
      return new NetworkModule_ProvideOkHttpClientFactory(
          networkModule, globalRequestInterceptorProvider);
    }
  }
}
