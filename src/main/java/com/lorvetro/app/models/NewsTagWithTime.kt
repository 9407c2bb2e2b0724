/*
 * Pairs a news tag with an open time and converts lists of these to and from JSON using the
 * app-wide Gson instance. Neither converter throws: each logs any failure and returns null, so
 * callers must treat null as absent or unreadable data.
 */
package com.lorvetro.app.models

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.core.utility.LogUtils

data class NewsTagWithTime(
    val newsTag: NewsTag,
    var openTime: Long
) {
    companion object {
        private const val TAG = "NewsTagWithTime"

        /**
         * Returns null for null or empty input and for any parse failure; the TypeToken gives Gson
         * the element type that a plain List class cannot carry.
         */
        fun fromJson(json: String?): List<NewsTagWithTime>? {
            try {
                if (TextUtils.isEmpty(json)) return null

                val gson = InShortsApp.getInstance().gson
                return gson.fromJson<List<NewsTagWithTime>>(json, object : TypeToken<List<NewsTagWithTime?>?>() {}.type)
            } catch (e: Exception) {
                LogUtils.logErrorWithThrowable(TAG, "exception", e)
            } catch (e: IncompatibleClassChangeError) {
                LogUtils.logErrorWithThrowable(TAG, "exception", e)
            }

            return null
        }

        /**
         * A null list returns null before Gson is touched.
         */
        fun toJson(list: List<NewsTagWithTime>?): String? {
            if (list == null) return null

            try {
                return InShortsApp.getInstance().gson.toJson(list)
            } catch (e: Exception) {
                LogUtils.logErrorWithThrowable(TAG, "exception", e)
            } catch (e: IncompatibleClassChangeError) {
                LogUtils.logErrorWithThrowable(TAG, "exception", e)
            }

            return null
        }
    }
}
