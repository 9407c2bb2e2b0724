/*
 * Configures and launches the auth SDK, then routes its results and analytics events back into the
 * app. startLogin hands off to startLoginWithConfig, which records the event source and wraps the
 * SDK callbacks: results are posted to the app's rx bus and events go to onAuthEvent. launchSdk
 * then swaps the phone option if needed, builds an AuthConfig from the theme, tenant and current
 * user id, builds the SDK and runs onSdkReady. toLoginOptions turns a raw method-to-auth-type map
 * into LoginOption values, reusing the shared instances. eventSource is shared mutable state that
 * each launch overwrites.
 */
package com.lorvetro.app.utils

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.solnotra.sdk.auth.domain.AuthSDK
import com.solnotra.sdk.auth.domain.callbacks.AuthResultCallback
import com.solnotra.sdk.auth.domain.callbacks.AuthSdkEventListener
import com.solnotra.sdk.auth.domain.model.AuthConfig
import com.solnotra.sdk.auth.domain.model.AuthConfigMetaData
import com.solnotra.sdk.auth.domain.model.AuthResult
import com.solnotra.sdk.auth.ui.model.AppName
import com.solnotra.sdk.auth.ui.model.AuthType
import com.solnotra.sdk.auth.ui.model.LoginMethod
import com.solnotra.sdk.auth.ui.model.LoginOption
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.events.LoginEvent
import java.util.Locale

/**
 * Helper class to handle authentication and configuration of the SDK.
 * References → AuthSDK.Builder() wrapper for convenient configuration.
 */
object AuthHelper {
    //MAIN VARIABLES
    private const val TAG = "AuthHelper"
    private var testMode = false

    //EXTRA VARIABLES
    @JvmField
    var eventSource = "In_App"

    // LoginOption single source of truth
    @JvmField
    val googleOption = LoginOption(LoginMethod.GOOGLE_LOGIN, AuthType.FIREBASE)
    /**
     * allOptions captures this value when the object is initialised, so assigning a new
     * phoneOption later does not change allOptions.
     */
    @JvmField
    var phoneOption = LoginOption(LoginMethod.PHONE_LOGIN, AuthType.PRIRADOR)
    @JvmField
    val facebookOption = LoginOption(LoginMethod.FACEBOOK_LOGIN, AuthType.FIREBASE)

    // Default combos
    @JvmField
    val allOptions: List<LoginOption> = listOf(googleOption, facebookOption, phoneOption)

    /**
     * Contains no phone option, so excludePhoneIfDisabled leaves this list unchanged.
     */
    @JvmField
    val firebaseOptions: List<LoginOption> = listOf(googleOption, facebookOption)

    private val remoteConfig by lazy { getRemoteConfig() }
    // The property's own getter takes the JVM name getRemoteConfig.
    @JvmName("createRemoteConfig")
    private fun getRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }

    @JvmStatic
    fun toLoginOptions(raw: Map<String, Any?>?): List<LoginOption> {
        // A null or empty map yields an empty list, not an error.
        if (raw.isNullOrEmpty()) return emptyList()

        // Entries whose key matches no LoginMethod, or whose value is not an AuthType name, are
        // silently dropped. For example, {"GOOGLE_LOGIN": "firebase"} gives [googleOption]. Two
        // keys that resolve to the same method give duplicate options.
        return raw.mapNotNull { (methodKey, authValue) ->
            val method = findLoginMethod(methodKey) ?: return@mapNotNull null
            val authType = parseAuthType(authValue) ?: return@mapNotNull null
            getLoginOption(method, authType)
        }
    }

    //MAIN FUNCTIONS
    private fun launchSdk(
        context: Context?,
        loginProviders: List<LoginOption>,
        callback: AuthResultCallback,
        listener: AuthSdkEventListener,
        phoneNumber: String?,
        cardId: String?,
        cardPosition: Int?,
        onSdkReady: Runnable?,
        isOnboarding: Boolean
    ) {
        // swap PriraDor phone login for Firebase phone login when it is disabled
        val filteredLoginProviders = excludePhoneIfDisabled(loginProviders)

        // Read the local theme light/dark and change to auth sdk
        val themeMode = InShortsApp.getInstance().preferenceManager.isNightMode()
        // A null context gives an empty webClientId.
        val requestCode = context?.getString(R.string.default_web_client_id) ?: ""

        val authSdkConfig = AuthConfig(
            logo = R.drawable.ic_app_logo,
            appId = "YOUR_PRIRADOR_APP_ID",
            webClientId = requestCode,
            termsUrl = "http://news.example/android/tnc",
            privacyUrl = "http://news.example/android/privacy",
            isDarkTheme = themeMode,
            appName = AppName.INSHORTS,
            metaData = AuthConfigMetaData(
                phoneNumber = phoneNumber ?: "",
                firebaseId = UserLoginHelper.getCurrentUserId(),
                tenant = InShortsApp.getInstance().preferenceManager.getTenant().getLanguageCode(),
                cardId = cardId,
                cardPosition = cardPosition
            ),
            isOnboarding = isOnboarding,
        )

        AuthSDK.Builder()
            .setLoginOptions(filteredLoginProviders)
            .setCallback(callback)
            .setListener(listener)
            .setConfig(authSdkConfig)
            .build()

        // Runs synchronously on the calling thread, right after build() returns.
        onSdkReady?.run()
    }

    @JvmStatic
    fun startLogin(
        context: Context?,
        loginProviders: List<LoginOption>,
        eventSource: String,
        onSdkReady: Runnable,
    ) {
        // Only these four arguments are passed, so phone number, card id, card position and
        // onboarding take their defaults.
        startLoginWithConfig(
            context = context,
            loginProviders = loginProviders,
            eventSource = eventSource,
            onSdkReady = onSdkReady,
        )
    }

    @JvmStatic
    fun startLoginWithConfig(
        context: Context? = null,
        loginProviders: List<LoginOption> = allOptions,
        phoneNumber: String? = null,
        cardId: String? = null,
        cardPosition: Int? = null,
        eventSource: String,
        onSdkReady: Runnable,
        isOnboarding: Boolean = false
    ) {
        // Every auth event tracked after this point is tagged with this source, including late
        // events from an earlier launch.
        this.eventSource = eventSource
        val authCallBack = object : AuthResultCallback {
            override fun onResult(result: AuthResult) {
                // The result is not returned to the caller but posted on the app bus, so it
                // reaches only current subscribers.
                InShortsApp.getInstance().rxBus.post(LoginEvent.FirebaseLoginResult(result))
            }
        }

        val listener = object : AuthSdkEventListener {
            override fun onEvent(eventName: String, parameters: Map<String, Any?>?, eventBundle: Bundle?) {
                onAuthEvent(eventName, parameters, eventBundle)
            }
        }

        launchSdk(context, loginProviders, authCallBack, listener, phoneNumber, cardId, cardPosition, onSdkReady, isOnboarding)
    }

    /**
     * Only the bundle is forwarded to analytics, and events with a null bundle are not tracked at
     * all.
     */
    private fun onAuthEvent( eventName: String, connectModules: Map<String, Any?>?, bundle: Bundle? ) {
        if (bundle != null) {
            Log.d(TAG, "eventName: $eventName, bundle: $bundle")
            // Any Exception from tracking is logged and swallowed, so it never propagates into the
            // SDK's listener call.
            try {
                InShortsApp.getInstance().analyticsManager.trackAuthEvent(
                    eventName,
                    bundleToMap(bundle),
                    eventSource
                )
            } catch (e: Exception) {
                Log.d(TAG, "Failed to send auth event: $e")
            }
        }
    }

    //HELPER FUNCTIONS
    private fun excludePhoneIfDisabled(loginProviders: List<LoginOption>): List<LoginOption> {
        // The caller's list is never mutated; a copy is made only when a swap is needed. Example:
        // [google, facebook, phone(PRIRADOR)] with the flag off becomes [google, facebook,
        // phone(FIREBASE)], with the Firebase phone option appended last. Membership is checked
        // with equals.
        var sdkOptionProviders = loginProviders
        // when disabled, replace PriraDor phone login with Firebase phone login
        if (!InShortsApp.getInstance().preferenceManager.isPriradorLoginEnabled() &&
            phoneOption in sdkOptionProviders) {
            sdkOptionProviders = sdkOptionProviders.toMutableList().apply {
                remove(phoneOption)
                add(LoginOption(LoginMethod.PHONE_LOGIN, AuthType.FIREBASE))
            }
        }
        return sdkOptionProviders
    }

    private fun parseAuthType(value: Any?): AuthType? {
        if (value == null) return null
        // Trims the text first, so " firebase " still resolves; a blank or null value gives null.
        val name = value.toString().trim()
        if (name.isEmpty()) return null

        return try {
            // Locale.US keeps upper-casing independent of the device locale, so "firebase" always
            // becomes FIREBASE. An unknown name gives null instead of throwing.
            AuthType.valueOf(name.uppercase(Locale.US))
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun findLoginMethod(value: String?): LoginMethod? {
        if (value.isNullOrBlank()) return null
        val searchKey = value.trim()
        // Matches the trimmed key against apiName, paramName or the enum name, ignoring case. The
        // first entry in declaration order wins.
        return LoginMethod.entries.firstOrNull { method ->
            method.apiName.equals(searchKey, ignoreCase = true) ||
            method.paramName.equals(searchKey, ignoreCase = true) ||
                    method.name.equals(searchKey, ignoreCase = true)
        }
    }

    /**
     * Returns the shared instances for the three default combinations, so results compare equal to
     * googleOption and the others, and checks such as phoneOption in list keep working.
     */
    private fun getLoginOption(method: LoginMethod, authType: AuthType): LoginOption {
        return when {
            method == LoginMethod.GOOGLE_LOGIN && authType == AuthType.FIREBASE -> googleOption
            method == LoginMethod.FACEBOOK_LOGIN && authType == AuthType.FIREBASE -> facebookOption
            method == LoginMethod.PHONE_LOGIN && authType == AuthType.PRIRADOR -> phoneOption
            else -> LoginOption(method, authType)
        }
    }

    fun bundleToMap(bundle: Bundle): Map<String, String> {
        val map = HashMap<String, String>()
        for (key in bundle.keySet()) {
            val value = bundle[key]
            // Every value is stringified, so a null value becomes the string "null".
            map[key] = value.toString()
        }
        return map
    }

    //EXTRA FUNCTIONS
    fun setTestMode(enabled: Boolean) {
        testMode = enabled
    }
}
