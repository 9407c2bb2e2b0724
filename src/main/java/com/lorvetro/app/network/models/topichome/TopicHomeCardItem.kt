/*
 * Gson model for one card on the topic home screen, holding its image, header topic, page,
 * position, style distribution and card type, plus share and subheading fields that default to
 * null.
 */
package com.lorvetro.app.network.models.topichome

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.database.dao.HeaderTopic

/**
 * The last six properties have no SerializedName, so Gson matches them by their property names.
 */
data class TopicHomeCardItem(
    @SerializedName("card_id") val cardId:String,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("header_topic") val topic: HeaderTopic?,
    @SerializedName("topic_page") val topicPage: Int?,
    @SerializedName("position") val position: Int?,
    @SerializedName("style_distribution") val styleDistribution: List<Float>?,
    @SerializedName("card_type") val cardType: String?,
    val headerTopicFeature: String?=null,
    val headerTopicCategory:String?=null,
    val headerTopicId: String? = null,
    val shareUrl: String? = null,
    val shareImages: String? = null,
    val subHeadingTitle: String? = null,
)
