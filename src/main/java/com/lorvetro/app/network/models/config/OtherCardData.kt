/*
 * Holds one card entry from a JSON config list and turns it into an OtherCard database row.
 * fromJson parses a JSON array into OtherCardData objects, and convertListFromApi passes each one
 * through toOtherCard, keeping only rows that have a card id; toJson serialises such a list back
 * to JSON. toOtherCard copies most fields into OtherCard setters whose names differ from the field
 * names, so whatever reads the row must read each value from the setter used here.
 * getExpiryTimeForDb and getTrackersJson turn the expiry date and tracker list into column values.
 */
package com.lorvetro.app.network.models.config

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.database.dao.OtherCard
import com.lorvetro.app.utils.JsonUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.core.Region
import com.lorvetro.core.utility.LogUtils
import java.text.SimpleDateFormat
import java.util.Locale

class OtherCardData {
    @SerializedName("position")
    var position: Int = 0
    @SerializedName("version")
    var version: Int = 0
    @SerializedName("card_id")
    var cardId: String? = null
    @SerializedName("card_type")
    var cardType: String? = null
    @SerializedName("tenant")
    var tenant: String? = null
    @SerializedName("country_code")
    var countryCode: String? = null
    @SerializedName("expiry_time")
    var expiryTime: String? = null
    @SerializedName("trackers")
    var trackers: List<String>? = null
    @SerializedName("ad_campaign_name")
    var adCampaignName: String? = null
    @SerializedName("webview_link_handler")
    var webviewLinkHandler: String? = null
    @SerializedName("fall_back_url")
    var fallbackUrl: String? = null
    @SerializedName("webview_consume_touches")
    var webviewConsumeTouches: Boolean? = null
    @SerializedName("webview_consume_vertical_touches")
    var webviewConsumeVerticalTouches: Boolean? = null
    @SerializedName("webview_consume_horizontal_touches")
    var webviewConsumeHorizontalTouches: Boolean? = null
    @SerializedName("is_video")
    var isVideo: Boolean? = null
    @SerializedName("share_images")
    var shareImages: List<String>? = null
    @SerializedName("show_swipe_up")
    var showSwipeUp: Boolean? = null
    @SerializedName("swipe_up_text")
    var swipeUpText: String? = null
    @SerializedName("entity_id")
    var entityId: String? = null
    @SerializedName("entity_text")
    var entityText: String? = null
    @SerializedName("entity_color")
    var entityColor: String? = null
    @SerializedName("entity_sub_text")
    var entitySubText: String? = null
    @SerializedName("entity_sub_color")
    var entitySubColor: String? = null
    @SerializedName("magazine_id")
    var magazineId: String? = null
    @SerializedName("entity_text_color")
    var entityTextColor: String? = null
    @SerializedName("entity_sub_text_color")
    var entitySubTextColor: String? = null
    @SerializedName("header_image")
    var headerImage: String? = null
    @SerializedName("after_background_image")
    var afterBackgroundImage: String? = null
    @SerializedName("button_text")
    var buttonText: String? = null
    @SerializedName("show_button")
    var showButton: Boolean? = null
    @SerializedName("audio")
    var audio: String? = null
    @SerializedName("background_image")
    var backgroundImage: String? = null
    @SerializedName("image_url")
    var imageUrl: String? = null
    @SerializedName("card_image_url")
    var cardImageUrl: String? = null
    @SerializedName("gif_image_url")
    var gifImageUrl: String? = null
    @SerializedName("card_description")
    var cardDescription: String? = null
    @SerializedName("share_event_name")
    var shareEventName: String? = null
    @SerializedName("share_text")
    var shareText: String? = null
    @SerializedName("enable_cache")
    var enableCache: Boolean? = null
    @SerializedName("topic_id")
    var topicId: String? = null
    @SerializedName("card_title")
    var cardTitle: String? = null
    @SerializedName("card_image_night_url")
    var cardImageNightUrl: String? = null
    @SerializedName("dynamic_click_height")
    var dynamicClickHeight: String? = null
    @SerializedName("is_native_supported")
    var isNativeSupported: Boolean? = null
    @SerializedName("playing_btn")
    var playingBtn: String? = null
    @SerializedName("play_btn")
    var playBtn: String? = null
    @SerializedName("share_image_url")
    var shareImageUrl: String? = null
    @SerializedName("quote")
    var quote: String? = null
    @SerializedName("duration")
    var duration: String? = null
    @SerializedName("title")
    var title: String? = null
    @SerializedName("text")
    var text: String? = null

    /**
     * Takes the hash id and type from the arguments, and cardId and cardType from this object. No
     * other field is copied.
     */
    fun convert(cardId: String?, cardType: String?): OtherCard {
        val otherCard = OtherCard()
        otherCard.setHashId(cardId)
        otherCard.setType(cardType)
        otherCard.setCardId(this.cardId)
        otherCard.setCardType(this.cardType)
        return otherCard
    }

    /**
     * Uses only the arguments and reads no field of this object: cardLocation goes to type, action
     * to cardId and requestId to cardType.
     */
    fun convert(
        cardId: String?,
        cardLocation: String?,
        action: String?,
        requestId: String?
    ): OtherCard {
        val otherCard = OtherCard()
        otherCard.setHashId(cardId)
        otherCard.setType(cardLocation)
        otherCard.setCardId(action)
        otherCard.setCardType(requestId)
        return otherCard
    }

    /**
     * Returns null only when both cardId and fallbackId are null or empty. For example, with
     * cardId null and fallbackId "x", the hash id is "x" while the cardId column stays null.
     * convertListFromApi passes no fallback, so a card without an id is dropped there.
     */
    fun toOtherCard(fallbackId: String? = null): OtherCard? {
        if (TextUtils.isEmpty(cardId) && TextUtils.isEmpty(fallbackId)) {
            return null
        }
        // The card id is preferred as hash id; the given id is used only when it is missing
        val cardIdForDb = if (!TextUtils.isEmpty(cardId)) cardId else fallbackId
        val otherCard = OtherCard()
        otherCard.setHashId(cardIdForDb)
        otherCard.setType(cardType)
        otherCard.setCardId(cardId)
        otherCard.setCardType(cardType)
        // A null tenant is stored as "en". When countryCode is null or Region.fromCodeOrNull gives
        // null, "IN" is stored as the description.
        otherCard.setTitle(Utilities.firstNonNull(tenant, "en"))
        otherCard.setDescription(Utilities.firstNonNull(Region.fromCodeOrNull(countryCode)?.code, "IN"))
        otherCard.setVersion(version)
        otherCard.setTag(fallbackUrl)

        // Stores 0 when the expiry is missing or cannot be parsed.
        otherCard.setTime(getExpiryTimeForDb())
        otherCard.setTrackers(getTrackersJson())
        otherCard.setFooterLabel(adCampaignName)
        otherCard.setLink(webviewLinkHandler)
        // These nullable flags are stored as false when the JSON left them null.
        otherCard.setPinned(Utilities.firstNonNull(webviewConsumeTouches, false))
        otherCard.setHidden(Utilities.firstNonNull(webviewConsumeVerticalTouches, false))
        otherCard.setEnabled(Utilities.firstNonNull(webviewConsumeHorizontalTouches, false))
        otherCard.setSeen(Utilities.firstNonNull(isVideo, false))
        // The share image list is joined with "||". An empty string is stored when the join gives
        // null.
        otherCard.setShareImages(Utilities.firstNonNull(Utilities.joinList("||", shareImages), ""))
        otherCard.setExpanded(Utilities.firstNonNull(isNativeSupported, false))
        otherCard.setExtra(magazineId)
        // Unlike the flags above, enableCache is passed on unchanged and may be null.
        otherCard.setDismissible(enableCache)
        otherCard.setLayout(title)
        otherCard.setHeader(text)
        otherCard.setImageUrl(imageUrl)
        otherCard.setGifImageUrl(gifImageUrl)
        otherCard.setCtaLabel(shareEventName)
        otherCard.setCtaUrl(dynamicClickHeight)
        otherCard.setCtaText(shareImageUrl)
        otherCard.setCtaAction(shareText)
        otherCard.setBodyText(afterBackgroundImage)
        otherCard.setFooterText(audio)
        otherCard.setFooterUrl(backgroundImage)
        otherCard.setDetailText(duration)
        otherCard.setDetailUrl(playBtn)
        otherCard.setDetailAction(playingBtn)
        otherCard.setBannerText(entityId)
        otherCard.setTopicId(topicId)
        otherCard.setBadge(entityText)
        otherCard.setBadgeColor(entitySubText)
        otherCard.setActionLabel(entityColor)
        otherCard.setActionPayload(entitySubColor)
        otherCard.setActionExtra(entityTextColor)
        otherCard.setActionMeta(entitySubTextColor)
        otherCard.setActionFooter(headerImage)
        return otherCard
    }

    /**
     * Parses the expiry as year-month-day in Locale.US and the default time zone, so the result is
     * milliseconds since the epoch at local midnight. Both a null value and a parse failure give
     * 0, so 0 has to be read as "no expiry". DateFormat.parse(String) reads from the start of the
     * text and may ignore anything after a valid date.
     */
    fun getExpiryTimeForDb(): Long {
        if (expiryTime == null) {
            return 0L
        }
        return try {
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val date = formatter.parse(expiryTime!!)
            date?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Gives an empty string for a null list. Otherwise it returns the JSON string built by
     * JsonUtils.
     */
    fun getTrackersJson(): String {
        if (trackers == null) {
            return ""
        }
        return JsonUtils.toJsonStringList(trackers)
    }

    companion object {
        private const val TAG = "OtherCardData"

        @JvmStatic
        fun usesOtherCardRemoteFetchChannel(channelName: String?): Boolean {
            return "NOTIFICATION_PERMISSION_CARD_V2" == channelName
                    || "NAVIGATE_NEXT_HEADER" == channelName
        }

        @JvmStatic
        fun convertListFromApi(cardDataList: List<OtherCardData>?): List<OtherCard> {
            if (Utilities.isCollectionEmpty(cardDataList)) {
                return ArrayList()
            }
            val result = ArrayList<OtherCard>()
            // The !! follows the emptiness check above, which returns early for a null list.
            for (cardData in cardDataList!!) {
                // Entries parsed from JSON may still be null
                if (cardData != null) {
                    val card = cardData.toOtherCard()
                    if (card != null && !OtherCard.isMissingCardId(card)) {
                        result.add(card)
                    }
                }
            }
            return result
        }

        /**
         * Returns null for null or empty text, and for text Gson cannot parse as a list of these
         * objects, such as a JSON object instead of an array. Failures are logged, not thrown. The
         * cast is unchecked, so element types are not checked at runtime.
         */
        fun fromJson(jsonStr: String?): List<OtherCardData>? {
            try {
                if (TextUtils.isEmpty(jsonStr)) {
                    return null
                }
                val listType = object : TypeToken<List<OtherCardData>>() {}.type
                val json = InShortsApp.getInstance().gson.fromJson<Any>(jsonStr, listType) as List<OtherCardData>?
                return json
            } catch (e: Exception) {
                LogUtils.logErrorWithThrowable(TAG, "exception", e)
            } catch (e: IncompatibleClassChangeError) {
                LogUtils.logErrorWithThrowable(TAG, "exception", e)
            }
            return null
        }

        /**
         * Returns null for a null list or when Gson fails. An empty list gives the JSON text "[]".
         */
        fun toJson(otherCardDataList: List<OtherCardData>?): String? {
            if (otherCardDataList == null) return null
            try {
                return InShortsApp.getInstance().gson.toJson(otherCardDataList)
            } catch (e: Exception) {
                LogUtils.logErrorWithThrowable(TAG, "exception", e)
            } catch (e: IncompatibleClassChangeError) {
                LogUtils.logErrorWithThrowable(TAG, "exception", e)
            }
            return null
        }
    }
}
