/*
 * A card for a relevancy response that holds a read flag and an optional TopicRelevancyCardModel
 * behind explicit getter and setter methods.
 */
package com.lorvetro.app.models

import com.lorvetro.app.database.dao.Metadata
import com.lorvetro.app.models.cards.CardData

class RelevancyCardData(
    val cardId: String,
    isRead: Boolean = false,
    response: TopicRelevancyCardModel? = null
) : CardData() {

    /**
     * The constructor parameters are copied into private vars, so all reads and writes go through
     * isRead(), setRead(), getResponse() and setResponse().
     */
    private var isRead = isRead
    private var response: TopicRelevancyCardModel? = response

    fun setRead(isRead: Boolean) {
        this.isRead = isRead
    }

    fun getResponse() = response

    fun setResponse(response: TopicRelevancyCardModel?) {
        this.response = response
    }

    fun isRead() =  isRead

    /**
     * Built from Metadata with title as cardId, unread and with no response; userNote and barcode
     * fill the inherited actions and bottomBarProgress.
     */
    constructor(md: Metadata) : this(md.title) {
        actions = md.userNote
        bottomBarProgress = md.barcode
    }

}
