/*
 * Collects facts about the host app and device for the SDK. `build` packs the config, the JWT data
 * and the biometric check into one `SDKData` and rethrows any failure after reporting it.
 * `getHostDeviceProps` builds a flat analytics map from the private readers. Each reader catches
 * its own errors, sends them to `SentryManager`, logs them and returns a fallback such as
 * "unknown" or false, so one failing probe does not drop the others. Apart from the compiled
 * regex, the object holds no state, so calls may come in any order.
 */
package `in`.renbetix.portfolio_tracker_sdk.core

import android.app.ActivityManager
import android.content.Context
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.os.StatFs

import androidx.annotation.RequiresApi

import `in`.renbetix.portfolio_tracker_sdk.core.analytics.MixpanelManager
import `in`.renbetix.portfolio_tracker_sdk.core.pinauth.BiometricResult
import `in`.renbetix.portfolio_tracker_sdk.core.utils.JwtData
import `in`.renbetix.portfolio_tracker_sdk.core.utils.Logger

import org.json.JSONObject

@RequiresApi
object SDKDataBuilder {

  /**
   * Used as `platformType` in `build` and as `host_os` in the device props, so both report the
   * same value.
   */
  const val SDK_PLATFORM = "android"

  const val TAG = "RenbetixSDKHeaders"

  /**
   * The catch reports under a function name that differs from this method's name, so search Sentry
   * with that name.
   */
  internal fun getPackageName(context: Context): String {
    return try {
      context.packageName
    } catch (e: Exception) {
      SentryManager.captureException(
        e,
        mapOf(
          "function_name" to "SDKDataBuilder.getAppId",
          "message" to "Could not get host app package name"
        )
      )
      Logger.e(TAG, "Could not get host app package name", e)
      "unknown"
    }
  }

  internal fun getAppVersion(context: Context): String? {
    return try {
      // Flag 0 asks for no extra package info, because only `versionName` is needed; it may itself
      // be null.
      context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
      SentryManager.captureException(
        e,
        mapOf(
          "function_name" to "SDKDataBuilder.getAppVersion",
          "message" to "Could not get host app version name"
        )
      )
      Logger.e(TAG, "Could not get host app version name", e)
      null
    }
  }

  private fun getAvailableRamGb(context: Context): String {
    return try {
      // If the service lookup gives null, `memInfo` keeps its default zero fields and the result
      // is "0.0" rather than "unknown".
      val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
      val memInfo = ActivityManager.MemoryInfo()
      am?.getMemoryInfo(memInfo)
      // Bytes are divided by 1024³, so 3221225472 bytes gives "3.0". The default locale decides
      // the decimal separator.
      String.format("%.1f", memInfo.availMem / (1024.0 * 1024.0 * 1024.0))
    } catch (e: Exception) {
      SentryManager.captureException(
        e,
        mapOf(
          "function_name" to "SDKDataBuilder.getAvailableRamGb",
          "message" to "Could not get available RAM"
        )
      )
      Logger.e(TAG, "Could not get available RAM", e)
      "unknown"
    }
  }

  private fun getBatteryLevel(context: Context): String {
    return try {
      val bm = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
      val level =
        bm?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1
      // Both the -1 fallback for a missing service and any out-of-range value the property returns
      // become "unknown". Only 0..100 passes as a percentage.
      if (level in 0..100) level.toString() else "unknown"
    } catch (e: Exception) {
      SentryManager.captureException(
        e,
        mapOf(
          "function_name" to "SDKDataBuilder.getBatteryLevel",
          "message" to "Could not get battery level"
        )
      )
      Logger.e(TAG, "Could not get battery level", e)
      "unknown"
    }
  }

  private fun getCpuCores(): Int {
    // There is no try here, unlike the other readers. The count is what the runtime reports at
    // call time.
    return Runtime.getRuntime().availableProcessors()
  }

  private fun getTotalRamGb(context: Context): String {
    return try {
      val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
      val memInfo = ActivityManager.MemoryInfo()
      am?.getMemoryInfo(memInfo)
      // The math matches `getAvailableRamGb` but reads `totalMem`. For example, 8589934592 bytes
      // gives "8.0".
      String.format("%.1f", memInfo.totalMem / (1024.0 * 1024.0 * 1024.0))
    } catch (e: Exception) {
      SentryManager.captureException(
        e,
        mapOf(
          "function_name" to "SDKDataBuilder.getTotalRamGb",
          "message" to "Could not get total RAM"
        )
      )
      Logger.e(TAG, "Could not get total RAM", e)
      "unknown"
    }
  }

  private fun getTotalStorageGb(): String {
    return try {
      val stat = StatFs(Environment.getDataDirectory().path)
      // Block count times block size gives the byte size of the data partition. For example,
      // 30,000,000 blocks × 4096 bytes = 122,880,000,000 bytes, which prints as "114.4".
      val totalBytes = stat.blockCountLong * stat.blockSizeLong
      String.format("%.1f", totalBytes / (1024.0 * 1024.0 * 1024.0))
    } catch (e: Exception) {
      SentryManager.captureException(
        e,
        mapOf(
          "function_name" to "SDKDataBuilder.getTotalStorageGb",
          "message" to "Could not get total storage"
        )
      )
      Logger.e(TAG, "Could not get total storage", e)
      "unknown"
    }
  }

  private fun isLowPowerMode(context: Context): Boolean {
    // `== true` turns a null service into false instead of throwing.
    return try {
      (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isPowerSaveMode == true
    } catch (e: Exception) {
      SentryManager.captureException(
        e,
        mapOf(
          "function_name" to "SDKDataBuilder.isLowPowerMode",
          "message" to "Could not get low power mode"
        )
      )
      Logger.e(TAG, "Could not get low power mode", e)
      false
    }
  }

  /**
   * Exact string match on the host package, with no prefix or suffix handling.
   */
  internal fun isDemoApp(context: Context) = context.packageName == "com.renbetix.portfolio_tracker_sdk"

  /**
   * Validates that if a deeplink is present in partnerUserMeta, it contains only valid URL
   * characters. Logs to Sentry — never throws.
   */
  private val DEEPLINK_VALID_CHARS_REGEX =
    Regex("^[A-Za-z0-9._~:/?#\\[\\]@!\$&()*+,;=% -]*\$")

  internal fun validateDeeplinkInUserMeta(userMeta: Any?) {
    // Returns early when `userMeta` is not a `JSONObject`, when the key is missing, or when the
    // deeplink is empty, so only non-empty deeplinks are checked.
    val deeplink = (userMeta as? JSONObject)?.optString("deeplink", "")?.ifEmpty { null } ?: return
    if (!deeplink.matches(DEEPLINK_VALID_CHARS_REGEX)) {
      SentryManager.captureException(
        Exception("Deeplink contains invalid characters"),
        mapOf(
          "function_name" to "SDKDataBuilder.validateDeeplinkInUserMeta",
          "message" to "Deeplink has invalid characters",
          "deeplink" to deeplink
        )
      )
    }
  }

  internal fun build(
    context: Context,
    config: RenbetixSDKConfig,
    jwtData: JwtData,
    checkBiometricResult: BiometricResult
  ): SDKData {
    // Unlike the other methods here, failures are rethrown, so the caller must handle an exception
    // when this runs.
    try {
      val appId = getPackageName(context)
      // Both helpers already catch their own errors, so these two calls give fallback strings
      // rather than throwing.
      val appVersion = getAppVersion(context) ?: "unknown"
      return SDKData(
        sdkVersion = "0.8.4",
        platformType = SDK_PLATFORM,
        platformVersion = Build.VERSION.RELEASE,
        hostVersion = appVersion,
        baseUrl = jwtData.baseUrl,
        partnerAuthToken = config.partnerAuthToken,
        partnerUserMeta = config.partnerUserMeta,
        partnerId = jwtData.partnerID,
        partnerDeviceId = jwtData.partnerDeviceId,
        partnerUserId = jwtData.partnerUserId,
        theme = config.theme.name,
        appId = appId,
        manufacturer = Build.MANUFACTURER,
        model = Build.MODEL,
        isBiometricAvailable = checkBiometricResult.success,
        checkBiometricResult = checkBiometricResult.toJson()
      )
    } catch (e: Exception) {
      SentryManager.captureException(
        e,
        mapOf("function_name" to "SDKDataBuilder.build", "message" to "Error building SDK data")
      )
      Logger.e(TAG, "Error building SDK data", e)
      throw e
    }
  }

  /**
   * Builds all host-app device properties.
   */
  internal fun getHostDeviceProps(context: Context, config: RenbetixSDKConfig): Map<String, Any> {
    return try {
      // Values are mixed: every entry is a String except `host_low_power_mode`, which stays a
      // Boolean. That is why the value type is `Any`.
      mapOf(
        "sdk_version" to "0.8.4",
        "host_app_id" to getPackageName(context),
        "host_app_version" to (getAppVersion(context) ?: "unknown"),
        "host_theme" to config.theme.name,
        "host_view_type" to config.viewType.name,
        // Device basics
        "host_os" to SDK_PLATFORM,
        "host_os_version" to Build.VERSION.RELEASE,
        "host_model" to Build.MODEL,
        "host_manufacturer" to Build.MANUFACTURER,
        // Device state
        "host_battery" to getBatteryLevel(context),
        "host_cpu_cores" to getCpuCores().toString(),
        "host_total_ram" to getTotalRamGb(context),
        "host_available_ram" to getAvailableRamGb(context),
        "host_storage" to getTotalStorageGb(),
        // Network & connectivity
        "host_network" to MixpanelManager.getNetworkType(context),
        "host_low_power_mode" to isLowPowerMode(context)
      )
    } catch (e: Exception) {
      SentryManager.captureException(
        e,
        mapOf("function_name" to "SDKDataBuilder.getHostDeviceProps", "message" to "Error getting host device props")
      )
      Logger.e(TAG, "Error getting host device props", e)
      // `SDKMetrics.addMetricsToJson` adds `hostDeviceProps` only for a non-empty map, so this
      // fallback leaves the key out of the payload entirely.
      emptyMap()
    }
  }
}
