/*
 * Models a card deck parsed from JSON by Gson, mapping snake_case keys onto nullable properties. A
 * shared empty instance stands for "no deck", and isNull treats any deck without an id as that
 * state, so callers can pass an object rather than null.
 */
package com.lorvetro.app.network.models.deck

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.lorvetro.app.network.models.deck.deckfeedback.DeckFeedbackQuestions
import com.lorvetro.app.network.models.news.MetadataItem

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor, and keys missing from
 * the JSON keep these defaults.
 */
data class DeckFromApi(
    @SerializedName("deck_id")
    val deckId: String? = null,
    @SerializedName("prompt_text")
    val promptText: String? = null,
    @SerializedName("heading")
    val heading: String? = null,
    @SerializedName("subheading")
    val subheading: String? = null,
    @SerializedName("backbtn_text")
    val backbtnText: String? = null,
    @SerializedName("finish_text1")
    val finishText1: String? = null,
    @SerializedName("finish_text2")
    val finishText2: String? = null,
    @SerializedName("finish_text3")
    val finishText3: String? = null,
    @SerializedName("content")
    val content: List<MetadataItem>? = null,
    @SerializedName("feedback_question")
    val feedbackQuestion: DeckFeedbackQuestions? = null,
    @SerializedName("tenant")
    val tenant: String? = null,
    @SerializedName("card_deck_config")
    val deckAdConfig: DeckAdConfig? = null,
    @SerializedName("left_images")
    val leftImages: List<CoverImage>? = null,
    @SerializedName("right_images")
    val rightImages: List<CoverImage>? = null,
    @SerializedName("send_analytics_appsflyer")
    var sendAnalyticsAppsflyer: Boolean = false,
    @SerializedName("explore_card_style")
    val exploreCardStyle: String? = null

) {
    companion object {

        /**
         * Its deckId is null, so isNull(NULL) is true.
         */
        @JvmField
        val NULL = DeckFromApi()

        @JvmStatic
        fun isNull(deck: DeckFromApi): Boolean {
            // Both a null deckId and "" count as empty, so a parsed deck with "deck_id": "" is
            // also treated as no deck.
            return TextUtils.isEmpty(deck.deckId)
        }
    }
}
