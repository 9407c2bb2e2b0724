package `in`.renbetix.portfolio_tracker_sdk.core

import `in`.renbetix.portfolio_tracker_sdk.core.utils.Logger

import io.sentry.SentryLevel

import org.json.JSONObject

/**
 * Stores epoch-millisecond timestamps keyed by phase. Each start clears its phase's end, so an end
 * pairs with the latest start. The map and flag are plain fields with no locking.
 */
class SDKMetrics {
  private val TAG = "SDKMetrics"
  
  // Timing tracking
  val timingMetrics = mutableMapOf<String, Long>()
  
  // Warmup usage tracking
  var isWarmupUsed = false
  
  /**
   * Track WebView load start
   */
  fun trackWebViewLoadStart() {
    timingMetrics["webviewStart"] = System.currentTimeMillis()
    // Clearing the end stops addMetricsToJson from pairing this start with an end from a previous
    // load.
    timingMetrics.remove("webviewEnd")
    Logger.d(TAG, "WebView load started at: ${timingMetrics["webviewStart"]}")
  }
  
  /**
   * Track WebView load end
   */
  fun trackWebViewLoadEnd() {
    // An end with no start still stores webviewEnd but sends no event. The SDK end is stamped from
    // here as well, but only on the first load end after trackSDKStart.
    timingMetrics["webviewEnd"] = System.currentTimeMillis()
    
    val startTime = timingMetrics["webviewStart"]
    val endTime = timingMetrics["webviewEnd"]
    
    if (startTime != null && endTime != null) {
      val loadTime = endTime - startTime
      Logger.d(TAG, "WebView load completed. Duration: ${loadTime}ms")
      
      // Record the timing metric as proper Sentry event
      SentryManager.captureMessage("WEBVIEW_LOAD_COMPLETE", SentryLevel.INFO, mapOf(
        "load_start_time" to startTime,
        "load_end_time" to endTime,
        "load_duration" to loadTime
      ))
    }
    
    // Track SDK completion
    trackSDKEnd()
  }
  
  /**
   * Track warmup start
   */
  fun trackWarmupStart() {
    timingMetrics["warmup_start"] = System.currentTimeMillis()
    timingMetrics.remove("warmup_end")
    timingMetrics.remove("warmup_duration")
    Logger.d(TAG, "Warmup started at: ${timingMetrics["warmup_start"]}")
  }
  
  /**
   * Track warmup end and update usage flag
   */
  fun trackWarmupEnd(isSuccessful: Boolean = false) {
    // isWarmupUsed only ever turns true here, and a later failed warmup does not reset it. The
    // duration is kept in the map, whereas webview and SDK durations are derived during
    // serialisation.
    val endTime = System.currentTimeMillis()
    timingMetrics["warmup_end"] = endTime
    
    // Update warmup usage flag
    if (isSuccessful) {
      isWarmupUsed = true
    }
    
    val startTime = timingMetrics["warmup_start"]
    if (startTime != null) {
      val loadTime = endTime - startTime
      timingMetrics["warmup_duration"] = loadTime
      Logger.d(TAG, "Warmup completed. Duration: ${loadTime}ms")
      
      // Record the warmup timing as proper Sentry event
      SentryManager.captureMessage("WARMUP_COMPLETE", SentryLevel.INFO, mapOf(
        "warmup_start_time" to startTime,
        "warmup_end_time" to endTime,
        "warmup_duration" to loadTime,
        "warmup_success" to isSuccessful
      ))
    }
  }
  
  /**
   * Track SDK start
   */
  fun trackSDKStart() {
    timingMetrics["sdkStart"] = System.currentTimeMillis()
    timingMetrics.remove("sdkEnd") // Reset end time
    Logger.d(TAG, "SDK started at: ${timingMetrics["sdkStart"]}")
  }
  
  /**
   * Track SDK end; only the first call after a start is recorded
   */
  fun trackSDKEnd() {
    // The null check makes repeat calls no-ops until trackSDKStart clears sdkEnd. For example, a
    // start of 1,000 and an end of 1,450 give an sdk_duration of 450.
    if (timingMetrics["sdkEnd"] == null) {
      timingMetrics["sdkEnd"] = System.currentTimeMillis()
      
      val startTime = timingMetrics["sdkStart"]
      val endTime = timingMetrics["sdkEnd"]
      
      if (startTime != null && endTime != null) {
        val totalTime = endTime - startTime
        Logger.d(TAG, "SDK completed. Duration: ${totalTime}ms")
        
        // Record the SDK completion as proper Sentry event
        SentryManager.captureMessage("SDK_COMPLETE", SentryLevel.INFO, mapOf(
          "sdk_start_time" to startTime,
          "sdk_end_time" to endTime,
          "sdk_duration" to totalTime
        ))
      }
    }
  }
  
  /**
   * Add timing metrics and warmup usage to JSON
   */
  fun addMetricsToJson(dataJson: JSONObject, hostDeviceProps: Map<String, Any>? = null) {
    // Errors are reported and swallowed, so dataJson may already hold sdkMetrics when adding
    // hostDeviceProps fails. Map keys such as warmup_start are renamed to camelCase in the JSON.
    try {
      // Create a separate JSON object for timing metrics
      val timingJson = JSONObject()
      
      // Overall SDK timing
      val sdkStartTime = timingMetrics["sdkStart"]
      if (sdkStartTime != null) {
        timingJson.put("sdkStartTime", sdkStartTime)
      }
      
      val sdkEndTime = timingMetrics["sdkEnd"]
      if (sdkEndTime != null) {
        timingJson.put("sdkEndTime", sdkEndTime)
      }
      
      if (sdkStartTime != null && sdkEndTime != null) {
        val totalDuration = sdkEndTime - sdkStartTime
        timingJson.put("sdkDuration", totalDuration)
      }
      
      // WebView timing
      val webviewStartTime = timingMetrics["webviewStart"]
      if (webviewStartTime != null) {
        timingJson.put("webviewStartTime", webviewStartTime)
      }
      
      val webviewEndTime = timingMetrics["webviewEnd"]
      if (webviewEndTime != null) {
        timingJson.put("webviewEndTime", webviewEndTime)
      }
      
      if (webviewStartTime != null && webviewEndTime != null) {
        val webviewDuration = webviewEndTime - webviewStartTime
        timingJson.put("webviewDuration", webviewDuration)
      }
      
      // Warmup timing (if available)
      val warmupStartTime = timingMetrics["warmup_start"]
      if (warmupStartTime != null) {
        timingJson.put("warmupStartTime", warmupStartTime)
      }
      
      val warmupEndTime = timingMetrics["warmup_end"]
      if (warmupEndTime != null) {
        timingJson.put("warmupEndTime", warmupEndTime)
      }
      
      val warmupDuration = timingMetrics["warmup_duration"]
      if (warmupDuration != null) {
        timingJson.put("warmupDuration", warmupDuration)
      }
      
      // Warmup usage flag
      timingJson.put("isWarmupUsed", isWarmupUsed)
      
      // Merge partnerUserMeta.sdkMetrics into timing JSON if available
      val partnerUserMeta = dataJson.optJSONObject("partnerUserMeta")
      val sdkMetricsFromMeta = partnerUserMeta?.optJSONObject("sdkMetrics")
      // Partner keys are merged last, so one named like a computed key, such as sdkDuration,
      // overwrites it. Values keep their original JSON types.
      if (sdkMetricsFromMeta != null) {
        // Merge partner-provided metrics into timingJson
        sdkMetricsFromMeta.keys().forEach { key ->
          timingJson.put(key, sdkMetricsFromMeta.get(key))
        }
        Logger.d(TAG, "Merged ${sdkMetricsFromMeta.length()} sdkMetrics keys from partnerUserMeta")
      }
      
      // Add timing JSON to main JSON only if we have metrics
      if (timingJson.length() > 0) {
        dataJson.put("sdkMetrics", timingJson)
      }

      // Host device properties
      if (!hostDeviceProps.isNullOrEmpty()) {
        // A null or empty map leaves the hostDeviceProps key out entirely. Otherwise the values
        // are copied in with their own types.
        val hostDevicePropsJson = JSONObject()
        hostDeviceProps.forEach { (key, value) ->
          hostDevicePropsJson.put(key, value)
        }
        dataJson.put("hostDeviceProps", hostDevicePropsJson)
      }

    } catch (e: Exception) {
      SentryManager.captureException(e, mapOf("function_name" to "SDKMetrics.addMetricsToJson", "message" to "Error adding metrics to JSON"))
      Logger.e(TAG, "Error adding metrics to JSON", e)
    }
  }
}
