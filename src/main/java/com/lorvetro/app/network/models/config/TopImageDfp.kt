/*
 * Reads and writes an ad configuration as JSON through the application's shared Gson instance, and
 * accepts it only when it has a non-empty ad unit, a refresh interval and at least one allowed
 * template. Both fromJson and toJson run isValid and then setDefaults. Any config passing through
 * either one therefore keeps only the allowed template and has missing or negative limits
 * replaced. Each getter applies its own fallback for instances that skipped setDefaults. Failures
 * in either conversion are logged and turned into null rather than thrown.
 */
package com.lorvetro.app.network.models.config

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.utils.Utilities
import com.lorvetro.core.utility.LogUtils

data class TopImageDfp @JvmOverloads constructor(
    @SerializedName("ad_unit")
    val adUnit: String? = null,
    @SerializedName("refresh_interval")
    val refreshInterval: Long? = null,
    @SerializedName("templates")
    private var templates: Set<String>? = null,
    @SerializedName("max_ads")
    private var maxAds: Int? = null,
    @SerializedName("session_max_ads")
    private var sessionMaxAds: Int? = null,
    @SerializedName("session_time")
    private var sessionTime: Long? = null,
    @SerializedName("notification_ad_unit")
    private val notificationAdUnit: String? = null
) {

    companion object {
        private const val TAG = "BottomBarDfp"
        private const val TEMPLATE_ID = "12357166"

        /**
         * Filters against the single allowed ID, so a null set yields an empty set and
         * {TEMPLATE_ID, "x"} yields {TEMPLATE_ID}.
         */
        private fun getValidTemplates(templates: Set<String>?): Set<String> {
            val inputSet = templates ?: emptySet()
            val outputSet = mutableSetOf<String>()
            inputSet.run {
                forEach {
                    if (isValidTemplate(it)) {
                        outputSet.add(it)
                    }
                }
            }
            return outputSet.toSet()
        }

        private fun isValidTemplate(template: String): Boolean {
            val templateSet = setOf(TEMPLATE_ID)
            return templateSet.contains(template)
        }

        @JvmStatic
        fun fromJson(jsonString: String?): TopImageDfp? {
            return try {
                // Null or empty input returns null without calling Gson.
                if (jsonString.isNullOrEmpty()) {
                    null
                } else {
                    val gson = InShortsApp.getInstance().gson
                    val dfp = gson.fromJson(jsonString, TopImageDfp::class.java)
                    if (dfp == null) {
                        null
                    } else if (!dfp.isValid()) {
                        null
                    } else {
                        dfp.setDefaults()
                        dfp
                    }
                }
            } catch (e: Exception) {
                LogUtils.logErrorWithThrowable(TAG, "exception", e)
                null
            } catch (e: IncompatibleClassChangeError) {
                LogUtils.logErrorWithThrowable(TAG, "exception", e)
                null
            }
        }

        @JvmStatic
        fun toJson(dfp: TopImageDfp?): String? {
            return try {
                if (dfp?.isValid() == true) {
                    // Mutates the caller's instance before serializing, so the passed object also
                    // ends up with filtered templates and defaults.
                    dfp.setDefaults()
                    InShortsApp.getInstance().gson.toJson(dfp)
                } else {
                    null
                }
            } catch (e: Exception) {
                LogUtils.logErrorWithThrowable(TAG, "exception", e)
                null
            } catch (e: IncompatibleClassChangeError) {
                LogUtils.logErrorWithThrowable(TAG, "exception", e)
                null
            }
        }
    }

    private fun isValid(): Boolean {
        // The templates must still be non-empty after filtering, so a set holding only unknown IDs
        // fails.
        return !TextUtils.isEmpty(adUnit) && refreshInterval != null && !Utilities.isCollectionEmpty(getValidTemplates(templates))
    }

    private fun setDefaults() {
        templates = getValidTemplates(templates)
        if (maxAds == null || maxAds!! < 0) maxAds = 10
        if (sessionMaxAds == null || sessionMaxAds!! < 0) sessionMaxAds = 100
        // 10 * 60 * 1000L is ten minutes in milliseconds; the L suffix keeps the product in Long.
        if (sessionTime == null || sessionTime!! < 0) sessionTime = 10 * 60 * 1000L
    }

    fun getMaxAds(): Int {
        // Returns 50 for a null or negative field, a case that only remains when setDefaults has
        // not run.
        return if (maxAds == null || maxAds!! < 0) 50 else maxAds!!
    }

    fun getNotificationAdUnit(): String {
        // A null or empty notification unit falls back to adUnit, then to an empty string if that
        // is null too.
        return if (notificationAdUnit.isNullOrEmpty()) adUnit ?: "" else notificationAdUnit
    }

    fun getSessionMaxAds(): Int {
        return if (sessionMaxAds == null || sessionMaxAds!! < 0) 100 else sessionMaxAds!!
    }

    fun getSessionTime(): Long {
        return if (sessionTime == null || sessionTime!! < 0) 10 * 60 * 1000L else sessionTime!!
    }

    fun getTemplates(): Set<String> {
        // After setDefaults this holds only allowed template IDs; before it, whatever Gson read.
        return templates ?: emptySet()
    }
}
