/*
 * Models one deck parsed from JSON with Gson: each property is bound to a snake_case key through
 * @SerializedName, and nested classes model the content entries, custom card references and lock
 * details inside it. The types only carry data and hold no logic.
 */
package com.lorvetro.app.network.models.deck.deckv3

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.network.models.config.ClickAction
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.network.models.profile.UserStreak

/**
 * Nullable types mark keys the payload may omit. rank is the only var, so it can change after
 * parsing while every other property stays fixed. The showIntroCard default applies only when
 * built from Kotlin, since Gson does not run Kotlin default arguments.
 */
data class Deck(
    @SerializedName("deck_id")
    val deckId: String,

    @SerializedName("previous_deck_id")
    val previousDeckId: String?,

    @SerializedName("display_config")
    val displayConfig: DisplayConfig?,

    @SerializedName("heading")
    val heading: String,

    @SerializedName("sub_heading")
    val subHeading: String?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("images")
    val images: List<String>?,

    @SerializedName("rank")
    var rank: Int,

    @SerializedName("send_analytics_appsflyer")
    val sendAnalyticsAppsflyer: Boolean?,

    @SerializedName("share_image")
    val shareImage: String?,

    @SerializedName("share_text")
    val shareText: String,

    @SerializedName("show_intro_card")
    val showIntroCard: Boolean? = false,

    @SerializedName("subscription_id")
    val subscriptionId: String?,

    @SerializedName("data_state")
    val dataState: String?,

    @SerializedName("streak_data")
    val streakData: UserStreak?,

    @SerializedName("static_cards")
    val staticCards: List<StaticCardData>?,

    @SerializedName("dynamic_cards")
    val dynamicCards: List<DynamicCardData>?,

    @SerializedName("type")
    val itemType: String?,

    @SerializedName("content")
    val content: List<ContentData>?,

    @SerializedName("start_time")
    val startTime: Long?,

    @SerializedName("day_configuration")
    val dayConfiguration: Int?,

    @SerializedName("viewing_order")
    val viewingOrder: String?,

    @SerializedName("lock_info")
    val lockInfo: LockInfo?,
) {
    data class ContentData(
        @SerializedName("card_obj")
        val customCard: CustomCardUrlAndId?,
    )

    // Both fields are nullable, so a content entry may carry neither a card id nor a fallback URL.
    data class CustomCardUrlAndId(
        @SerializedName("card_id")
        val cardId: String?,
        @SerializedName("fall_back_url")
        val fallbackUrl: String?
    )

    // isLocked is a nullable Boolean, so readers must treat null separately from false.
    data class LockInfo(
        @SerializedName("is_locked")
        val isLocked: Boolean?,
        @SerializedName("unlock_action")
        val unlockAction: ClickAction?,
        @SerializedName("unlock_text")
        val unlockText: String?,
    )
    // These are compile-time string constants, so they can serve as when branches and annotation
    // arguments.
    companion object {
        const val CUSTOM_CARD = "CUSTOM_CARD"
        const val DECK = "DECK"
    }
}
