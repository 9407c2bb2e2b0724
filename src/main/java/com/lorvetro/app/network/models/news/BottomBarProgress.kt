/*
 * Holds nullable current and max progress values and converts one instance to and from JSON with
 * the app's shared Gson. In both directions, null or empty input gives null, and a Gson exception
 * is logged and also gives null.
 */
package com.lorvetro.app.network.models.news

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.core.utility.LogUtils

data class BottomBarProgress(
    @field:SerializedName("current") val current: Int?,
    @field:SerializedName("max") val max: Int?
) {
    companion object {
        private const val TAG = "BottomBarProgress"

        @JvmStatic
        fun fromJson(jsonString: String?): BottomBarProgress? {
            // Null and empty strings return null without calling Gson.
            return if (jsonString.isNullOrEmpty()) {
                null
            } else try {
                val gson = InShortsApp.getInstance().gson
                // Fields missing from the JSON stay null; for example, {"current":2} gives current
                // 2 and max null.
                gson.fromJson(jsonString, BottomBarProgress::class.java)
            } catch (exception: Exception) {
                LogUtils.logErrorWithThrowable(TAG, exception.message, exception)
                null
            }
        }

        @JvmStatic
        fun toJson(bottomBarProgress: BottomBarProgress?): String? {
            if (bottomBarProgress == null) {
                return null
            }
            try {
                val gson = InShortsApp.getInstance().gson
                return gson.toJson(bottomBarProgress)
            } catch (exception: Exception) {
                // Only Exception is caught here, unlike in Action.
                LogUtils.logErrorWithThrowable(TAG, exception.message, exception)
            }
            return null
        }
    }
}
