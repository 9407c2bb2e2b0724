/*
 * Builds and hands out the Retrofit instances the app's API interfaces are created from, one per
 * backend or caching need. The constructor builds all seven up front from one shared OkHttpClient
 * and Gson converter. It attaches the location interceptor to the news instance only and the disk
 * cache to the cached news and search instances. createRetrofit derives a client only when
 * something must be attached. Each getter returns its stored instance unless HanselCrashReporter
 * supplies a patch, in which case the patch's result is returned instead.
 */
package com.lorvetro.app.network.apis;

import com.lorvetro.app.network.interceptors.LocationRequestInterceptor;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the prebuilt Retrofit instances; each field is assigned in the constructor and read back
 * through its getter.
 */
@HanselInclude
public class RetrofitManager {

    private Retrofit newsRetrofit;
    private Retrofit userRetrofit;
    private Retrofit broadcastRetrofit;
    private Retrofit facebookDataRetrofit;
    /**
     * Same base URL as newsRetrofit, but on a client with the disk cache and without the location
     * interceptor, so cached and intercepted news requests use different clients.
     */
    private Retrofit newsCacheRetrofit;
    private Retrofit parseRetrofit;
    private Retrofit newsSearchRetrofit;



    /**
     * Retrofit.Builder throws if a base URL is malformed or lacks a trailing slash, so a bad
     * endpoint fails here rather than on a first call. A null diskCache or interceptor just leaves
     * the matching instances on the shared client.
     */
    public RetrofitManager(OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory,
                           LocationRequestInterceptor locationRequestInterceptor, Cache diskCache) {
        // The only instance given the location interceptor; requests through the other instances
        // never pass through it.
        newsRetrofit = createRetrofit(okHttpClient, gsonConverterFactory,
                ApiBaseUrl.NEWS_API_ENDPOINT.getUrl(), locationRequestInterceptor, null, HttpLoggingInterceptor.Level.BODY);
        // The user, broadcast, facebook data and parse instances pass neither interceptor nor
        // cache, so they reuse okHttpClient itself.
        userRetrofit = createRetrofit(okHttpClient, gsonConverterFactory,
                ApiBaseUrl.USER_API_ENDPOINT.getUrl(), null, null, HttpLoggingInterceptor.Level.BODY);
        broadcastRetrofit = createRetrofit(okHttpClient, gsonConverterFactory,
                ApiBaseUrl.BROADCAST_API_ENDPOINT.getUrl(), null, null, HttpLoggingInterceptor.Level.BODY);
        facebookDataRetrofit = createRetrofit(okHttpClient, gsonConverterFactory,
                ApiBaseUrl.FACEBOOK_DATA_API_ENDPOINT.getUrl(), null, null, HttpLoggingInterceptor.Level.BODY);
        newsCacheRetrofit = createRetrofit(okHttpClient, gsonConverterFactory,
                ApiBaseUrl.NEWS_API_ENDPOINT.getUrl(), null, diskCache, HttpLoggingInterceptor.Level.BODY);

        parseRetrofit = createRetrofit(okHttpClient, gsonConverterFactory,
                ApiBaseUrl.PARSE_API_ENDPOINT.getUrl(), null, null, HttpLoggingInterceptor.Level.BODY);

        // newsCacheRetrofit and newsSearchRetrofit get the same Cache object, and OkHttp keys
        // entries by URL, so both sets of responses share one cache.
        newsSearchRetrofit = createRetrofit(okHttpClient, gsonConverterFactory, ApiBaseUrl.NEWS_SEARCH_ENDPOINT.getUrl(),
                null, diskCache, HttpLoggingInterceptor.Level.BODY);
    }

    /**
     * Returns a Retrofit for baseUrl. The patch lookup passes the name a and the six parameter
     * types; when a patch is found, its apply result cast to Retrofit is returned and nothing
     * below runs.
     */
    private static Retrofit createRetrofit(OkHttpClient okHttpClient,
                                           Converter.Factory gsonConverterFactory,
                                           String baseUrl, LocationRequestInterceptor locationRequestInterceptor, Cache diskCache, HttpLoggingInterceptor.Level logLevel) {
        Patch patch= HanselCrashReporter.getPatch(RetrofitManager.class, "a", new Class[]{OkHttpClient.class, Converter.Factory.class, String.class, LocationRequestInterceptor.class, Cache.class, HttpLoggingInterceptor.Level.class});
        if (patch != null) {
            return (Retrofit) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(RetrofitManager.class).setArguments(new Object[]{okHttpClient, gsonConverterFactory, baseUrl, locationRequestInterceptor, diskCache, logLevel}).toPatchJoinPoint());
        }
        // Only derive a new client when an interceptor or cache has to be attached
        if (locationRequestInterceptor != null || diskCache != null) {
            // newBuilder copies the shared client's settings and shares its connection pool and
            // dispatcher while leaving the original untouched, so the interceptor and cache stay
            // off the other instances.
            OkHttpClient.Builder customOkHttpBuilder = okHttpClient.newBuilder();
            if (locationRequestInterceptor != null) {
                customOkHttpBuilder.addInterceptor(locationRequestInterceptor);
            }
            // The cache is set only on this derived client, so instances on the shared client keep
            // whatever cache setting it already has.
            if(diskCache!=null){
                customOkHttpBuilder.cache(diskCache);
            }
            okHttpClient = customOkHttpBuilder.build();
        }
        // Gson decodes bodies into the model types, while ResponseBody results bypass Gson through
        // Retrofit's built-in converters.
        return new Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build();
    }


    /**
     * Each getter looks up a patch under its own one-letter name, a through g in field order, with
     * no parameter types. A non-null patch's result replaces the stored field; otherwise the field
     * is returned. The lookup runs on every call.
     */
    public Retrofit getNewsRetrofit() {
        Patch patch = HanselCrashReporter.getPatch(RetrofitManager.class, "a", (Class[]) null);
        return patch != null ? (Retrofit) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : newsRetrofit;
    }

    public Retrofit getUserRetrofit() {
        Patch patch = HanselCrashReporter.getPatch(RetrofitManager.class, "b", (Class[]) null);
        return patch != null ? (Retrofit) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : userRetrofit;
    }

    public Retrofit getBroadcastRetrofit() {
        Patch patch = HanselCrashReporter.getPatch(RetrofitManager.class, "c", (Class[]) null);
        return patch != null ? (Retrofit) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : broadcastRetrofit;
    }

    public Retrofit getFacebookDataRetrofit() {
        Patch patch = HanselCrashReporter.getPatch(RetrofitManager.class, "d", (Class[]) null);
        return patch != null ? (Retrofit) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : facebookDataRetrofit;
    }

    /**
     * Returns the cache-backed news instance rather than newsRetrofit, so callers choose caching
     * by which getter they use.
     */
    public Retrofit getNewsCacheRetrofit() {
        Patch patch = HanselCrashReporter.getPatch(RetrofitManager.class, "e", (Class[]) null);
        return patch != null ? (Retrofit) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : newsCacheRetrofit;
    }

    public Retrofit getParseRetrofit() {
        Patch patch = HanselCrashReporter.getPatch(RetrofitManager.class, "f", (Class[]) null);
        return patch != null ? (Retrofit) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : parseRetrofit;
    }

    /**
     * Returns the cache-backed search instance; endpoints with an absolute URL skip its base URL
     * but still use its cached client.
     */
    public Retrofit getNewsSearchRetrofit() {
        Patch patch = HanselCrashReporter.getPatch(RetrofitManager.class, "g", (Class[]) null);
        return patch != null ? (Retrofit) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : newsSearchRetrofit;
    }
}
