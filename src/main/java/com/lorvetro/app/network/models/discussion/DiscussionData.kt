/*
 * Models one discussion entry from DiscussionCover's data list, with SerializedName binding each
 * property to its snake_case JSON key.
 */
package com.lorvetro.app.network.models.discussion

import com.google.gson.annotations.SerializedName

/**
 * Only replyStringToDisplay is declared nullable, and createdAt is kept as a raw string rather
 * than parsed into a date.
 */
data class DiscussionData(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("custom_card_id")
    val customCardId: String,
    @SerializedName("custom_card_url")
    val customCardUrl: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("discussion_id")
    val discussionId: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("reply_string_to_display")
    val replyStringToDisplay: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("topic_id")
    val topicId: String,
    @SerializedName("version")
    val version: Int
)
