package com.lorvetro.app.models.cards

import com.lorvetro.app.network.models.relevancy.TopicRelevancyCardResponse

import ye.HashIdModel

class RelevancyCardData(
    val cardId: String,
    var isRead: Boolean = false,
    var response: TopicRelevancyCardResponse? = null
) : CardData {

    /**
     * Uses only hashId as cardId; starts unread with no response.
     */
    constructor(md: HashIdModel)
            : this(md.hashId)

}
