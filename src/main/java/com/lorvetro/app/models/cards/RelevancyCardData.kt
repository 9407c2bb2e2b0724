package com.lorvetro.app.models.cards

import com.lorvetro.app.network.models.relevancy.TopicRelevancyCardResponse

import com.lorvetro.app.database.dao.Metadata

class RelevancyCardData(
    val cardId: String,
    var isRead: Boolean = false,
    var response: TopicRelevancyCardResponse? = null
) : CardData() {

    /**
     * Uses only hashId (the row's title column) as cardId; starts unread with no response.
     */
    constructor(md: Metadata)
            : this(md.title)

}
