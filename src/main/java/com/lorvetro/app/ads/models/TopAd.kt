/*
 * Wraps a loaded custom-format native ad together with its config, ad unit, end time and session,
 * and exposes the ad's text assets as typed properties. Each asset is read lazily, once, on first
 * access, and then cached for the object's life. The companion parses comma-separated tag assets
 * into sets and decides whether a news card's tags meet the ad's include and exclude rules.
 */
package com.lorvetro.app.ads.models

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.lorvetro.app.models.NewsCardData
import com.lorvetro.app.network.models.config.TopImageDfp
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.extension.getTextOrEmpty

class TopAd(
    val config: TopImageDfp,
    val adUnit: String,
    private val startTime: Long,
    val endTime: Long,
    var enabled: Boolean,
    var sessionId: String?,
    val ad: NativeCustomFormatAd
) {
    /**
     * Both tag sets are built by parseTags on first read and are what matchesDfpTags compares
     * against a card's tags.
     */
    val includeTags: Set<String> by lazy { resolveIncludeTags(ad) }
    val excludeTags: Set<String> by lazy { resolveExcludeTags(ad) }
    val clickTracker: String? by lazy { resolveClickTracker(ad) }
    val impressionTracker: String? by lazy { resolveImpressionTracker(ad) }
    val imageUrl: String by lazy { resolveImage(ad) }
    val deeplink: String? by lazy { resolveDeeplink(ad) }
    val campaign: String by lazy { resolveCampaign(ad) }
    private val displayType: String by lazy { resolveDisplayType(ad) }
    private val displayPosition: String by lazy { resolveDisplayPosition(ad) }

    private fun resolveImage(ad: NativeCustomFormatAd)=  ad.getTextOrEmpty("Image")


    private fun resolveClickTracker(ad: NativeCustomFormatAd) = ad.getTextOrEmpty("ThirdPartyCLickTracker")

    /**
     * Unlike the other assets, this keeps null when the ad's getText has no value for the asset,
     * so a missing tracker stays distinct from present text.
     */
    private fun resolveImpressionTracker(ad: NativeCustomFormatAd) : String? =  ad.getText("ThirdPartyImpressionTracker")?.toString()


    private fun resolveExcludeTags(ad: NativeCustomFormatAd): Set<String> =  parseTags(ad, "ExcludeTags")


    private fun resolveIncludeTags(ad: NativeCustomFormatAd): Set<String> =  parseTags(ad,"IncludeTags")

    private fun resolveCampaign(ad: NativeCustomFormatAd) =  ad.getTextOrEmpty("Campaign")


    private fun resolveDeeplink(ad: NativeCustomFormatAd) =  ad.getTextOrEmpty("Deeplink")


    private fun resolveDisplayPosition(ad: NativeCustomFormatAd) =  ad.getTextOrEmpty("DisplayPosition")


    private fun resolveDisplayType(ad: NativeCustomFormatAd) =  ad.getTextOrEmpty("DisplayType")

    companion object {
        // Splits the asset text on commas, drops empty pieces and removes duplicates without
        // trimming spaces; for example "a,,b,a" gives {a, b}, and a null key returns an empty set
        // without reading the ad.
        fun parseTags(ad: NativeCustomFormatAd, key: String?): Set<String> {
           return key?.let {
                    ad.getTextOrEmpty(key).split(',')
                        .filter { it.isNotEmpty() }.toSet()
                } ?: setOf()
        }
        // True only when the card has tags, contains every include tag and shares none of the
        // exclude tags. With card tags {x, y}, include {x} and exclude {z} the result is true; add
        // z to the card and it becomes false. An empty include set adds no requirement, because
        // containsAll of an empty set is true.
        fun matchesDfpTags(ad: TopAd, model: NewsCardData): Boolean {
            val tags = model.dfpTags
            if (Utilities.isCollectionEmpty(tags)) {
                return false
            }
            val includeTags = ad.includeTags
            val excludeTags = ad.excludeTags
            return tags.containsAll(includeTags) && tags.intersect(excludeTags).isEmpty()
        }
    }
}
