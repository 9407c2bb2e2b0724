/*
 * Gathers the app, device and identifier metadata the SDK sends, plus the device's biometric
 * capability, behind a one-time initialize(context) call. initialize must run first, since the
 * metadata builders and biometric checks read lateinit fields it fills. The install id is
 * persisted in secure preferences and reused across launches, while the session id is regenerated
 * for each instance that initializes.
 */
package com.prirador.v2.android.sdk.main

import android.content.Context
import androidx.biometric.BiometricManager
import com.prirador.v2.android.sdk.dto.PriradorRequest
import com.prirador.v2.android.sdk.utils.DeviceIdProvider
import com.prirador.v2.android.sdk.utils.DeviceInfoUtils
import com.prirador.v2.android.sdk.utils.PriradorSecurePreferencesHelper
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

class PlatformInfoProvider {
    /** full app + device metadata */
    lateinit var appInfo: JSONObject
        private set
    lateinit var deviceInfo: JSONObject
        private set

    private lateinit var biometricManager: BiometricManager

    var packageName: String = ""
        private set
    var sessionId: String = ""
        private set
    var installId: String = ""
        private set
    val items: MutableList<PriradorRequest> = mutableListOf()

    @Volatile
    private var initialized = false
    private val lock = Any()

    /**
     * Produces a random UUID, a hyphen, then the current epoch milliseconds.
     */
    private fun generateUniqueId(): String {
        return "${UUID.randomUUID()}-${System.currentTimeMillis()}"
    }
    /**
     * Initialize session and install IDs. Safe to call multiple times.
     */
    fun initialize(context: Context) {
        // The volatile flag skips the lock once set, and the second check inside the lock stops
        // racing threads from both generating ids. The flag is written last, so a thread seeing it
        // true sees every field assigned; if metadata building throws, it stays false and the next
        // call retries with the already persisted install id.
        if (initialized) return
        synchronized(lock) {
            if (initialized) return
            val prefs = PriradorSecurePreferencesHelper(context)
            // Get or create installation id (persisted)
            installId = prefs.getString("prirador_longclaw_inid") ?: ""
            if (installId.isEmpty()) {
                installId = generateUniqueId()
                prefs.putString("prirador_longclaw_inid", installId)
            }

            sessionId = generateUniqueId()

            // build static metadata
            appInfo = DeviceInfoUtils.getDeviceInfo(context)
            packageName = appInfo.getString("packageName")
            deviceInfo = DeviceInfoUtils.getClientInfo(context)
            biometricManager = BiometricManager.from(context)

            initialized = true
        }
    }

    suspend fun collectPlatformInfo(): JSONObject {
        val infoJson = JSONObject()
        val deviceIdJson = DeviceIdProvider.getIdJson()

        // Each part is stored as a JSON string rather than a nested object, so receivers must
        // parse the values again.
        infoJson
            .put("appInfo", appInfo.toString())
            .put("deviceInfo", deviceInfo.toString())
            .put("deviceIdInfo", deviceIdJson.toString())

        return infoJson
    }

    /** Synchronous variant of [collectPlatformInfo]. */
    @Throws(JSONException::class)
    fun buildInfoJson(): JSONObject {
        val infoJson = JSONObject()
        infoJson
            .put("appInfo", appInfo.toString())
            .put("deviceInfo", deviceInfo.toString())
        infoJson.put("deviceIdInfo", DeviceIdProvider.getIdJsonNow().toString())

        return infoJson
    }

    /**
     * True for any level, including a device credential with no biometric enrolled.
     */
    fun isBiometricAvailable(): Boolean {
        return getBiometricStrength() != 0
    }

    fun getBiometricStrength(): Int {
        var strength = 0
        // Returns 7, 3, 1 or 0; before initialize the lateinit manager throws, which the catch
        // turns into 0.
        try {
            // the strongest check that reports success sets the level (an enrolled biometric
            // implies a device credential, which alone can't be checked before API 30)
            if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) return 7
            if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) return 3
            if (biometricManager.canAuthenticate(BiometricManager.Authenticators.DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS) strength = 1
        } catch (_: Throwable) {
            // keep the level reached before the failure
        }
        return strength
    }
}
