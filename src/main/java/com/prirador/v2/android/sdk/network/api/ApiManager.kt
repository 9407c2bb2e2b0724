/*
 * Builds and lazily holds the Retrofit services the SDK talks to. The user-auth service runs on a
 * client whose interceptors, in order, cancel superseded calls, report outcomes as events, and add
 * SDK context to each request. GET calls get query parameters, and POST calls get fields merged
 * into their JSON body. The SNA service uses a bare client with its own timeout and a plain-string
 * converter. Both base URLs can be overridden through the lorvetro.services.url system property.
 */
package com.prirador.v2.android.sdk.network.api

import android.content.Context
import com.google.gson.GsonBuilder
import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.utils.DeviceInfoUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

class ApiManager(
    private val context: Context,
    private val userAuthTimeout: Long,
    private val snaTimeout: Long,
    private val debugEnabled: Boolean
) {
    private val gson = GsonBuilder().setLenient().create()

    /**
     * Built on first use of userAuthAPI. The interceptor instances below live as long as this
     * client, so the cancellation map is shared by every call made through it.
     */
    private val userAuthAPIClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .apply {
                connectTimeout(userAuthTimeout, TimeUnit.SECONDS)
                readTimeout(userAuthTimeout, TimeUnit.SECONDS)
                writeTimeout(userAuthTimeout, TimeUnit.SECONDS)
                // OkHttp runs application interceptors in the order they are added. Cancellation
                // and event reporting therefore see the request before the parameters below are
                // added, and the reported latency includes that enrichment step.
                addInterceptor(CancellableCallInterceptor())
                addInterceptor(ApiErrorEventInterceptor())
                addInterceptor { chain ->
                    val originalRequest = chain.request()
                    when {
                        // addQueryParameter appends rather than replaces, so a parameter the
                        // caller already passed appears twice in the URL.
                        originalRequest.method.equals("GET", ignoreCase = true) -> {
                            val originalUrl = originalRequest.url
                            val newUrlBuilder = originalUrl.newBuilder()
                                .addQueryParameter("origin", "https://origin.example")
                                .addQueryParameter("version", "V3")
                                .addQueryParameter("tsId",  PriradorSDK.platformInfoProvider.sessionId)
                                .addQueryParameter("inId",  PriradorSDK.platformInfoProvider.installId)
                                .addQueryParameter("isHeadless", "true")
                                .addQueryParameter("platform", "android")
                                .addQueryParameter("isLoginPage", "false")
                                .addQueryParameter("packageName", PriradorSDK.platformInfoProvider.packageName)
                                .addQueryParameter("package", PriradorSDK.platformInfoProvider.packageName)

                            // uid is left out when null or blank, and token and asId when empty;
                            // the other values are always appended.
                            if(!PriradorSDK.uid.isNullOrBlank()) {
                                newUrlBuilder.addQueryParameter("uid", PriradorSDK.uid)
                            }
                            if(PriradorSDK.token.isNotEmpty()) {
                                newUrlBuilder.addQueryParameter("token", PriradorSDK.token)
                            }
                            if(PriradorSDK.asId.isNotEmpty()) {
                                newUrlBuilder.addQueryParameter("asId", PriradorSDK.asId)
                            }

                            newUrlBuilder.addQueryParameter("appId", PriradorSDK.appId)
                            newUrlBuilder.addQueryParameter("loginUri", PriradorSDK.redirectUrl)
                            newUrlBuilder.addQueryParameter("deviceInfo", PriradorSDK.platformInfoProvider.deviceInfo.toString())
                            newUrlBuilder.addQueryParameter("metadata", PriradorSDK.platformInfoProvider.appInfo.toString())

                            val newRequest = originalRequest.newBuilder()
                                .url(newUrlBuilder.build())
                                .build()
                            chain.proceed(newRequest)
                        }
                        // The body is copied into a buffer and parsed as a JSON object. A body
                        // that is not a JSON object makes the JSONObject constructor throw, which
                        // ApiErrorEventInterceptor reports before rethrowing.
                        originalRequest.method.equals("POST", ignoreCase = true) -> {
                            originalRequest.body?.let  {
                                val buffer = Buffer()
                                it.writeTo(buffer)
                                val json = JSONObject(buffer.readString(StandardCharsets.UTF_8))
                                json.put("origin", "https://origin.example")
                                // Fields here differ from the GET branch: version V4 rather than
                                // V3, platform HEADLESS rather than android, and otpHash is sent
                                // only here.
                                json.put("version", "V4")
                                json.put("tsId", PriradorSDK.platformInfoProvider.sessionId)
                                json.put("inId", PriradorSDK.platformInfoProvider.installId)
                                json.put("deviceInfo", PriradorSDK.platformInfoProvider.deviceInfo.toString())
                                json.put("loginUri", PriradorSDK.redirectUrl)
                                json.put("appId", PriradorSDK.appId)
                                json.put("isHeadless", true)
                                json.put("packageName", PriradorSDK.platformInfoProvider.packageName)
                                json.put("package", PriradorSDK.platformInfoProvider.packageName)
                                json.put("otpHash", DeviceInfoUtils.getShortAppSignature())
                                json.put("platform", "HEADLESS")
                                // The rebuilt body always carries an application/json content
                                // type, whatever the original declared. method() keeps the
                                // original method while swapping in the new body.
                                val newBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                                val newRequest = originalRequest.newBuilder()
                                    .method(originalRequest.method, newBody)
                                    .build()
                                chain.proceed(newRequest)
                            } ?: run {
                                // body is null, just pass it to network
                                chain.proceed(originalRequest)
                            }
                        }
                        else -> {
                            // pass the request it to network
                            chain.proceed(originalRequest)
                        }
                    }
                }
                if (debugEnabled) {
                }
            }
            .build()
    }


    /**
     * Has no interceptors, so SNA calls are not cancelled when superseded, not reported as events
     * and not enriched with SDK parameters.
     */
    private val snaClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .apply {
                connectTimeout(snaTimeout, TimeUnit.SECONDS)
                readTimeout(snaTimeout, TimeUnit.SECONDS)
                writeTimeout(snaTimeout, TimeUnit.SECONDS)
                if (debugEnabled) {
                }
            }
            .build()
    }

    val userAuthAPI: UserAuthAPI by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("lorvetro.services.url") ?: "https://user-auth.example/")
            .client(userAuthAPIClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(UserAuthAPI::class.java)
    }

    /**
     * When the property is set, the base becomes its value plus sna/. Scalars conversion returns
     * response bodies as raw strings, and fetchUrl supplies a full URL on each call.
     */
    val sekuraApi: SekuraAPI by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("lorvetro.services.url")?.plus("sna/") ?: "http://80.in.safr.sekuramobile.com")
            .client(snaClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(SekuraAPI::class.java)
    }
}
