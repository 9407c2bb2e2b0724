/*
 * Builds the JSON device and client descriptions the SDK reports. getDeviceInfo gathers build
 * data, the app signature, which listed packages are installed, identifiers from
 * PriradorSDK.platformInfoProvider, cellular-data state, SIM details and authentication
 * capabilities. It also caches the signature and the cellular flag in this object, and
 * getShortAppSignature and isCellularDataEnabled read those values afterwards, so call
 * getDeviceInfo first. getClientInfo returns locale, screen, user-agent and timezone data.
 */
package com.prirador.v2.android.sdk.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.biometric.BiometricManager
import com.prirador.v2.android.sdk.main.PriradorSDK
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.TimeZone

object DeviceInfoUtils {

    /**
     * Stays false until getDeviceInfo runs on API 26 or later, and older devices never update it.
     */
    private var cellularDataEnabled = false
    val isCellularDataEnabled get() = cellularDataEnabled

    private fun isPackageInstalled(packageName: String, context: Context): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception is how a missing package is detected.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Each pair gives a key suffix and a package name, and getDeviceInfo emits has<suffix> as the
     * string true or false.
     */
    private val messengerPackages = listOf(
        Pair("Telegram", "org.telegram.messenger"),
        Pair("MiChat", "com.michatapp.im"),
        Pair("Line", "jp.naver.line.android"),
        Pair("Discord", "com.discord"),
        Pair("Slack", "com.Slack"),
        Pair("Viber", "com.viber.voip"),
        Pair("Signal", "org.thoughtcrime.securesms"),
        Pair("Botim", "im.thebot.messenger"),
        Pair("TrueCaller", "com.truecaller"),
        Pair("Whatsapp", "com.whatsapp")
    )

    /**
     * Written by getDeviceInfo and read by getShortAppSignature, so it keeps the last computed
     * value.
     */
    private var appSignature = ""

    fun getDeviceInfo(context: Context): JSONObject {

        val simCardDetailProvider = SimDetailProvider(context)

        val jsonObject = JSONObject().apply {
            put("platform", "android")
            put("manufacturer", Build.MANUFACTURER)
            put("androidVersion", Build.VERSION.SDK_INT.toString())
            put("packageName", context.packageName)
            put("model", Build.MODEL)
            // Assigned inside apply, so building the report also updates the cached field.
            appSignature = PriradorUtils.getAppSignatureHash(context)
            put("appSignature", appSignature)

            messengerPackages.forEach {
                put("has${it.first}", isPackageInstalled(it.second, context).toString())
            }
            put("sdkVersion", "0.6.2")
            put("inId", PriradorSDK.platformInfoProvider.installId)
            put("tsId", PriradorSDK.platformInfoProvider.sessionId)
            put("isSilentAuthSupported",  "true")
            put("isWebAuthnSupported",  "true")
        }
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // isDataEnabled is only called from API 26 (O) on; below that the isCellularDataEnabled
        // key is left out.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            cellularDataEnabled = telephonyManager.isDataEnabled
            jsonObject.put("isCellularDataEnabled", cellularDataEnabled.toString())
        }
        // If building secureDetail throws JSONException, the secureDetail key is simply left out.
        try {
            val secureDetail = JSONObject()
            secureDetail.put("simDetail", simCardDetailProvider.getSimDetails())
            jsonObject.put("secureDetail", secureDetail)
        } catch (_: JSONException){}

        val webAuthn = JSONObject()
        // Each flag is true only when canAuthenticate returns BIOMETRIC_SUCCESS for that
        // authenticator. If a check throws, the later flags are skipped, but webAuthn is still
        // attached with the flags already set.
        try {
            val biometricManager = BiometricManager.from(context)
            webAuthn.put("devicePin",
                biometricManager.canAuthenticate(
                    BiometricManager.Authenticators.DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS)
            webAuthn.put("biometricWeak",
                biometricManager.canAuthenticate(
                    BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS)
            webAuthn.put("biometricStrong",
                biometricManager.canAuthenticate(
                    BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS)
        } catch (_: Throwable) {}
        jsonObject.put("webAuthn", webAuthn)
        return jsonObject
    }
    fun getClientInfo(context: Context): JSONObject {
        return JSONObject().apply {
            put("platform", "android")
            put("vendor",  Build.MANUFACTURER)
            put("browser", "")
            put("connection", "")
            put("language", Locale.getDefault().toLanguageTag())
            put("cookieEnabled", "")
            // Width and height are read in pixels from the default display.
            val displayMetrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            put("screenWidth", displayMetrics.widthPixels)
            put("screenHeight", displayMetrics.heightPixels)
            // If http.agent is unset, the template writes the text null in front of the suffix.
            put("userAgent", "${System.getProperty("http.agent")} otplesssdk")
            // rawOffset is in milliseconds and ignores daylight saving, so dividing by 60000 gives
            // minutes, e.g. UTC+5:30 gives 19800000 / 60000 = 330.
            put("timezoneOffset", TimeZone.getDefault().rawOffset/ (60*1000))
            put("cpuArchitecture", System.getProperty("os.arch") ?: "")
        }
    }

    /**
     * Whether silent network auth can be tried on this device; getDeviceInfo reports the same.
     */
    fun isSilentAuthSupported(): Boolean = true

    fun getShortAppSignature(): String {
        // Keeps the first 11 characters, e.g. a 20-character signature yields 11, and shorter
        // values are returned whole.
        return if (appSignature.length >= 11) {
            appSignature.substring(0,11)
        } else {
            appSignature
        }
    }
}
