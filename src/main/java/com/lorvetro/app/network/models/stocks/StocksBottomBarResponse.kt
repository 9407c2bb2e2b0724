/*
 * Holds the stocks bottom bar payload read by Gson: hash, start and end time, polling interval and
 * sections, each null when its key is absent. The companion converts JSON text to this model and
 * back through the app-wide Gson instance, logging any failure and returning null instead of
 * throwing.
 */
package com.lorvetro.app.network.models.stocks

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.core.utility.LogUtils

data class StocksBottomBarResponse(
    @SerializedName("hash")  val hash: String? = null,
    @SerializedName("start_time") val startTime: Long? = null,
    @SerializedName("end_time")  val endTime: Long? = null,
    @SerializedName("polling_interval") val pollingInterval: Long? = null,
    @SerializedName("sections") val sections: List<StocksSection>? = null
) {
    companion object {
        private const val TAG: String = "StocksBottomBarResponse"

        fun fromJson(json: String?): StocksBottomBarResponse? {
            return try {
                // Null or empty input returns null before Gson is reached; the anonymous TypeToken
                // subclass supplies the full target type.
                if (TextUtils.isEmpty(json)) null
                else InShortsApp.getInstance().gson.fromJson(json, object : TypeToken<StocksBottomBarResponse>() {}.type)
            } catch (ex: Exception) {
                LogUtils.logErrorWithThrowable(TAG, "exception in fromJson", ex)
                null
            } catch (e: java.lang.IncompatibleClassChangeError) {
                LogUtils.logErrorWithThrowable(TAG, "exception in fromJson", e)
                null
            }
        }

        fun toJson(value: StocksBottomBarResponse?): String? {
            // A null value returns null directly, so Gson is never asked to serialize null.
            if (value == null) return null
            return try {
                InShortsApp.getInstance().gson.toJson(value)
            } catch (ex: Exception) {
                LogUtils.logErrorWithThrowable(TAG, "exception in toJson", ex)
                null
            } catch (e: java.lang.IncompatibleClassChangeError) {
                LogUtils.logErrorWithThrowable(TAG, "exception in toJson", e)
                null
            }
        }
    }
}
