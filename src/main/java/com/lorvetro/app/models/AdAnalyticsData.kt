/*
 * Holds nullable details for one ad plus an optional campaign and StackAd, alongside a set of type
 * name constants.
 */
package com.lorvetro.app.models

import com.lorvetro.app.ads.models.StackAd
import kotlin.jvm.JvmOverloads

class AdAnalyticsData @JvmOverloads constructor(val adType: String?,
        val adTitle: String?, val adUrl: String?,
        val hashId: String?,
        val campaign: String? = null,
        val stackAd: StackAd? = null) {
    /**
     * These const vals are compile-time strings, so they are inlined where used.
     */
    companion object {

        const val TYPE_CUSTOM: String = "custom"
        const val TYPE_CUSTOM_DEFAULT = "custom_default"
        const val TYPE_CUSTOM_FOLLOW = "custom_follow"
        const val TYPE_CUSTOM_TAG = "custom_tag"
        const val TYPE_DFP: String = "dfp"
        const val TYPE_DEFAULT: String = "default"
        const val TYPE_BANNER_AD_LARGE: String = "banner_ad_large"
        const val TYPE_BANNER_AD_CUBE: String = "banner_ad_cube"
        const val TYPE_BANNER_AD_CTA: String = "banner_ad_cta"
        const val TYPE_CREATOR_INTEREST_VIEW: String = "creator_interest_view"
    }

}
