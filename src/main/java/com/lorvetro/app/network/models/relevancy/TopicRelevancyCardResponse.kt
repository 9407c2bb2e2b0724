/*
 * Gson model of a relevancy card: three nullable lists of RelevancyTagDto, flags for showing
 * predicted or user-selected tags, a min_select count, and the card_data payload.
 */
package com.lorvetro.app.network.models.relevancy

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection and skips Kotlin null checks, so cardData and subType can still
 * be null when their keys are absent.
 */
data class TopicRelevancyCardResponse(
    @SerializedName("predicted_tags") val predictedTags: List<RelevancyTagDto>?,
    @SerializedName("show_predicted") val showPredicted: Boolean?,
    @SerializedName("show_user_selected") val showUserSelected: Boolean?,
    @SerializedName("unmarked_tags") val unmarkedTags: List<RelevancyTagDto>?,
    @SerializedName("user_selected_tags") val userSelectedTags: List<RelevancyTagDto>?,

    @SerializedName("min_select") val minSelect: Int?,
    @SerializedName("card_data") val cardData: RelevancyData,
    @SerializedName("sub_type") val subType: String
)
