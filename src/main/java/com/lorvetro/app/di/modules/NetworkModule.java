/*
 * Assembles the HTTP stack and the Retrofit API interfaces. From a given client two variants are
 * derived, each with 20 s connect and 25 s read timeouts: one carries the deduplication,
 * exception, global-request and response interceptors, the other the exception, global-request and
 * user-service interceptors. Each API provider passes a client plus the shared Gson converter and
 * RxJava2 adapter factories to createRetrofit, optionally with the disk cache and the user-service
 * interceptor, and returns the interface Retrofit creates for its endpoint.
 */
package com.lorvetro.app.di.modules;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solnotra.sdk.magazine.MagazineSdk;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;

import com.lorvetro.app.network.apis.ApiBaseUrl;
import com.lorvetro.app.network.apis.LiveScoreApiService;
import com.lorvetro.app.network.apis.NativeStoryApiService;
import com.lorvetro.app.network.apis.NewsApiService;
import com.lorvetro.app.network.apis.ParseApiService;
import com.lorvetro.app.network.apis.PaymentApiService;
import com.lorvetro.app.network.apis.PortfolioAuthApiService;
import com.lorvetro.app.network.apis.ProfileApiService;
import com.lorvetro.app.network.apis.SearchApiService;
import com.lorvetro.app.network.apis.StreakApiService;
import com.lorvetro.app.network.apis.UserApiService;
import com.lorvetro.app.network.interceptors.ExceptionInterceptor;
import com.lorvetro.app.network.interceptors.GlobalRequestInterceptor;
import com.lorvetro.app.network.interceptors.RequestDeduplicationInterceptor;
import com.lorvetro.app.network.interceptors.ResponseInterceptor;
import com.lorvetro.app.network.interceptors.UserServiceInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public abstract class NetworkModule {

    /**
     * Builds one Retrofit instance for a base URL. It copies the given client's configuration
     * through newBuilder(), so adding the cache or interceptor here leaves the passed client
     * untouched, while the copy keeps sharing its connection pool and dispatcher. A null cache or
     * a null interceptor is skipped, which is how each provider opts in or out.
     */
    private static Retrofit createRetrofit(String baseUrl,
                                           OkHttpClient baseUrlCustomClient,
                                           Converter.Factory converterFactory,
                                           CallAdapter.Factory callAdapterFactory,
                                           UserServiceInterceptor userServiceInterceptor,
                                           okhttp3.Cache cache,
                                           HttpLoggingInterceptor.Level level
    ) {

            OkHttpClient.Builder clientBuilder = baseUrlCustomClient.newBuilder();

            if (cache != null) {
                clientBuilder.cache(cache);
            }

            // The user-service interceptor is appended after any interceptors the incoming client
            // already has, so it runs last among the application interceptors.
            if (userServiceInterceptor != null) {
                clientBuilder.addInterceptor(userServiceInterceptor);
            }

            OkHttpClient client = clientBuilder.build();

        // Retrofit.Builder.baseUrl rejects a URL whose path does not end in a slash, and build()
        // requires a base URL; the converter and call adapter are consulted for each method of the
        // interface created from this instance.
        return new Retrofit.Builder()
                .addConverterFactory(converterFactory)
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(callAdapterFactory)
                .build();
    }

    /**
     * Derives the main API client from the given client, keeping its settings and adding timeouts
     * and four interceptors.
     */
    static OkHttpClient provideApiOkHttpClient(
            OkHttpClient okHttpClient,
            GlobalRequestInterceptor globalRequestInterceptor,
            ExceptionInterceptor exceptionInterceptor,
            ResponseInterceptor responseInterceptor,
            RequestDeduplicationInterceptor deduplicationInterceptor) {


        // 20000 ms and 25000 ms are 20 s to connect and 25 s to read; OkHttp's own default for
        // both is 10 s.
        OkHttpClient.Builder client = okHttpClient.newBuilder()
                .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                .readTimeout(25000L, TimeUnit.MILLISECONDS);

        // OkHttp runs application interceptors in the order they are added. A request passes
        // deduplication, then exception handling, then the global request step, then the response
        // step before reaching the network, and the response comes back through them in reverse,
        // so the response interceptor sees it first and deduplication last. Reordering these four
        // lines changes which interceptor can see or replace another's work.
        client.addInterceptor(deduplicationInterceptor);
        client.addInterceptor(exceptionInterceptor);
        client.addInterceptor(globalRequestInterceptor);
        client.addInterceptor(responseInterceptor);
        return client.build();
    }

    /**
     * Returns a plain OkHttpClient with OkHttp's defaults and no interceptors or cache.
     */
    static OkHttpClient provideBaseOkHttpClient(PreferenceManager prefManager) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        return builder.build();
    }

    /**
     * Places a response cache in a HttpResponseCache directory under the app's cache dir, capped
     * at 1048576 bytes, which is 1024 × 1024, or 1 MiB. Any exception while resolving the
     * directory or building the cache yields null instead, and createRetrofit then builds that
     * client without a cache.
     */
    static Cache provideCache(InShortsApp app) {
        try {
            File baseDir = app.getCacheDir();
            File cacheDir = new File(baseDir, "HttpResponseCache");

            return new Cache(cacheDir, 1048576L);
        } catch (Exception e) {
            return null;
        }
    }

    static Gson provideGson() {
        // registerTypeAdapters works on the builder before create(), so its adapters are part of
        // the Gson this method returns.
        return MagazineSdk.registerTypeAdapters(new GsonBuilder()).create();
    }

    /**
     * Wraps the configured Gson so Retrofit uses it to serialise request bodies and parse
     * responses.
     */
    static GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    /**
     * newBuilder().build() with no changes gives a distinct client object with the same settings
     * and interceptors, sharing the connection pool.
     */
    static OkHttpClient provideOkHttpClient(OkHttpClient client) {
        OkHttpClient newClient = client.newBuilder()
                .build();
        return newClient;
    }

    /**
     * Live-score calls use the disk cache but no user-service interceptor.
     */
    static LiveScoreApiService provideLiveScoreApiService(OkHttpClient baseOkHttpClient,
                                                          GsonConverterFactory gsonConverterFactory,
                                                          RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                                          okhttp3.Cache cache) {
        return createRetrofit(
                ApiBaseUrl.LIVE_SCORE_API_ENDPOINT.getUrl(),
                baseOkHttpClient,
                gsonConverterFactory,
                rxJava2CallAdapterFactory,
                null,
                cache,
                HttpLoggingInterceptor.Level.BODY
        ).create(LiveScoreApiService.class);
    }

    /**
     * Shares the news base URL with NewsApiService but, unlike it, adds the cache and leaves out
     * the user-service interceptor.
     */
    static NativeStoryApiService provideNativeStoryApiService(OkHttpClient baseOkHttpClient,
                                                              GsonConverterFactory gsonConverterFactory,
                                                              RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                                              okhttp3.Cache cache) {
        return createRetrofit(
                ApiBaseUrl.NEWS_API_ENDPOINT.getUrl(),
                baseOkHttpClient,
                gsonConverterFactory,
                rxJava2CallAdapterFactory,
                null,
                cache,
                HttpLoggingInterceptor.Level.BODY
        ).create(NativeStoryApiService.class);
    }

    /**
     * News calls carry the user-service interceptor and no cache.
     */
    static NewsApiService provideNewsApiService(OkHttpClient baseOkHttpClient,
                                                GsonConverterFactory gsonConverterFactory,
                                                RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                                UserServiceInterceptor userServiceInterceptor
                                                ) {
        return createRetrofit(
                ApiBaseUrl.NEWS_API_ENDPOINT.getUrl(),
                baseOkHttpClient,
                gsonConverterFactory,
                rxJava2CallAdapterFactory,
                userServiceInterceptor,
                null,
                HttpLoggingInterceptor.Level.BODY
        ).create(NewsApiService.class);
    }

    /**
     * Neither cache nor user-service interceptor, so requests go out with only what the given
     * client already has.
     */
    static ParseApiService provideParseApiService(OkHttpClient baseOkHttpClient,
                                                  GsonConverterFactory gsonConverterFactory,
                                                  RxJava2CallAdapterFactory rxJava2CallAdapterFactory
                                                  ) {
        return createRetrofit(
                ApiBaseUrl.PARSE_API_ENDPOINT.getUrl(),
                baseOkHttpClient,
                gsonConverterFactory,
                rxJava2CallAdapterFactory,
                null,
                null,
                HttpLoggingInterceptor.Level.BODY
        ).create(ParseApiService.class);
    }

    /**
     * Takes the interceptor before the call adapter factory, unlike the news and user providers;
     * createRetrofit still receives them in its own fixed order. No cache.
     */
    static PaymentApiService providePaymentApiService(OkHttpClient baseOkHttpClient,
                                                      GsonConverterFactory gsonConverterFactory,
                                                      UserServiceInterceptor userServiceInterceptor,
                                                      RxJava2CallAdapterFactory rxJava2CallAdapterFactory
                                                      ) {
        return createRetrofit(
                ApiBaseUrl.PAYMENT_ENDPOINT.getUrl(),
                baseOkHttpClient,
                gsonConverterFactory,
                rxJava2CallAdapterFactory,
                userServiceInterceptor,
                null,
                HttpLoggingInterceptor.Level.BODY
        ).create(PaymentApiService.class);
    }

    /**
     * Same shape as the payment provider: user-service interceptor, no cache, its own endpoint.
     */
    static PortfolioAuthApiService providePortfolioAuthApiService(OkHttpClient baseOkHttpClient,
                                                                  GsonConverterFactory gsonConverterFactory,
                                                                  UserServiceInterceptor userServiceInterceptor,
                                                                  RxJava2CallAdapterFactory rxJava2CallAdapterFactory
                                                                  ) {
        return createRetrofit(
                ApiBaseUrl.PORTFOLIO_AUTH_ENDPOINT.getUrl(),
                baseOkHttpClient,
                gsonConverterFactory,
                rxJava2CallAdapterFactory,
                userServiceInterceptor,
                null,
                HttpLoggingInterceptor.Level.BODY
        ).create(PortfolioAuthApiService.class);
    }

    /**
     * One of the two providers that add both the cache and the user-service interceptor.
     */
    static ProfileApiService provideProfileApiService(OkHttpClient baseOkHttpClient,
                                                      GsonConverterFactory gsonConverterFactory,
                                                      RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                                      UserServiceInterceptor userServiceInterceptor,
                                                      okhttp3.Cache cache
                                                      ) {
        return createRetrofit(
                ApiBaseUrl.PROFILE_API_ENDPOINT.getUrl(),
                baseOkHttpClient,
                gsonConverterFactory,
                rxJava2CallAdapterFactory,
                userServiceInterceptor,
                cache,
                HttpLoggingInterceptor.Level.BODY
        ).create(ProfileApiService.class);
    }

    /**
     * Lets API methods return RxJava 2 types; create() yields calls that run synchronously on
     * subscribe, with no scheduler applied by default.
     */
    static RxJava2CallAdapterFactory provideRxJava2CallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    /**
     * Like the profile provider, adds both the cache and the user-service interceptor, here
     * against the search endpoint.
     */
    static SearchApiService provideSearchApiService(OkHttpClient baseOkHttpClient,
                                                    GsonConverterFactory gsonConverterFactory,
                                                    RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                                    UserServiceInterceptor userServiceInterceptor,
                                                    okhttp3.Cache cache
                                                    ) {
        return createRetrofit(
                ApiBaseUrl.NEWS_SEARCH_ENDPOINT.getUrl(),
                baseOkHttpClient,
                gsonConverterFactory,
                rxJava2CallAdapterFactory,
                userServiceInterceptor,
                cache,
                HttpLoggingInterceptor.Level.BODY
        ).create(SearchApiService.class);
    }

    /**
     * Streak calls get neither cache nor user-service interceptor.
     */
    static StreakApiService provideStreakApiService(OkHttpClient baseOkHttpClient,
                                                    GsonConverterFactory gsonConverterFactory,
                                                    RxJava2CallAdapterFactory rxJava2CallAdapterFactory
                                                    ) {
        return createRetrofit(
                ApiBaseUrl.STREAK_ENDPOINT.getUrl(),
                baseOkHttpClient,
                gsonConverterFactory,
                rxJava2CallAdapterFactory,
                null,
                null,
                HttpLoggingInterceptor.Level.BODY
        ).create(StreakApiService.class);
    }

    /**
     * User calls add the user-service interceptor without a cache.
     */
    static UserApiService provideUserApiService(OkHttpClient baseOkHttpClient,
                                                GsonConverterFactory gsonConverterFactory,
                                                RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
                                                UserServiceInterceptor userServiceInterceptor
                                                ) {
        return createRetrofit(
                ApiBaseUrl.USER_API_ENDPOINT.getUrl(),
                baseOkHttpClient,
                gsonConverterFactory,
                rxJava2CallAdapterFactory,
                userServiceInterceptor,
                null,
                HttpLoggingInterceptor.Level.BODY
        ).create(UserApiService.class);
    }

    /**
     * Builds the user client with the same timeouts as the API client but a different chain: no
     * deduplication or response interceptor, and the user-service interceptor added last.
     */
    static OkHttpClient provideUserOkHttpClient(
            OkHttpClient okHttpClient,
            GlobalRequestInterceptor globalRequestInterceptor,
            ExceptionInterceptor exceptionInterceptor,
            UserServiceInterceptor userServiceInterceptor) {

        OkHttpClient.Builder client = okHttpClient.newBuilder()
                .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                .readTimeout(25000L, TimeUnit.MILLISECONDS);
        // A request passes exception handling, then the global step, then the user-service
        // interceptor just before the network; responses return through them in reverse.
        client.addInterceptor(exceptionInterceptor);
        client.addInterceptor(globalRequestInterceptor);
        client.addInterceptor(userServiceInterceptor);

        return client.build();
    }
}
