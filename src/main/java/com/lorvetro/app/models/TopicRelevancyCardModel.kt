/*
 * Models a topic relevancy card from marked and unmarked tag lists plus display settings and card
 * data taken from a card response. The secondary constructor builds it straight from the tags and
 * a response, copying each response field in order.
 */
package com.lorvetro.app.models

import com.lorvetro.app.database.dao.RelevancyTag
import com.lorvetro.app.network.models.relevancy.RelevancyData
import com.lorvetro.app.network.models.relevancy.TopicRelevancyCardResponse

data class TopicRelevancyCardModel(
    val markedTags: List<RelevancyTag>?,
    val showPredicted: Boolean?,
    val showUserSelected: Boolean?,
    val unmarkedTags: List<RelevancyTag>,
    val minSelect: Int?,
    val cardData: RelevancyData,
    val subType: String
) {
    /**
     * Unlike the primary constructor, this one requires a non-null marked tag list.
     */
    constructor(
        markedTags: List<RelevancyTag>,
        unmarkedTags: List<RelevancyTag>,
        response: TopicRelevancyCardResponse
    ): this (
        markedTags,
        response.showPredicted,
        response.showUserSelected,
        unmarkedTags,
        response.minSelect,
        response.cardData,
        response.subType
    )
}
