/*
 * Turns a card type string into a LoadMoreCard state; the two constructors differ only in that the
 * second also sets cardId, and any type other than SUCCESS or FINISHED gives STATE_RETRY.
 */
package com.lorvetro.app.models

import com.lorvetro.app.models.cards.CardData
import com.lorvetro.app.models.cards.LoadMoreCard

class LoadMoreCardData : CardData {
    val cardType: String
    var state: LoadMoreCard.State
    /**
     * Stays null when the one-argument constructor is used.
     */
    var cardId: String? = null

    constructor(cardType: String) {
        this.cardType = cardType
        // The match is exact and case-sensitive, so "success" in lower case gives STATE_RETRY.
        state = when (cardType) {
            "SUCCESS" -> LoadMoreCard.State.STATE_SUCCESS
            "FINISHED" -> LoadMoreCard.State.STATE_FINISHED
            else -> LoadMoreCard.State.STATE_RETRY
        }
    }

    constructor(cardType: String, cardId: String) {
        this.cardType = cardType
        state = when (cardType) {
            "SUCCESS" -> LoadMoreCard.State.STATE_SUCCESS
            "FINISHED" -> LoadMoreCard.State.STATE_FINISHED
            else -> LoadMoreCard.State.STATE_RETRY
        }
        this.cardId = cardId
    }
}
