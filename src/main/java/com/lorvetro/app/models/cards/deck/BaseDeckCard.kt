/*
 * Base for deck cards: holds a nullable DeckCardData and exposes its cover hash and deck ID, both
 * null when no model is set.
 */
package com.lorvetro.app.models.cards.deck

import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.models.cards.Card

abstract class BaseDeckCard(cardType: Card.Type, data: DeckCardData?) :
    Card<DeckCardData?>(
        cardType,
        data
    ) {
    val coverHashId: String?
        get() = model?.coverHashId
    val deckId: String?
        get() = model?.deckId

    /**
     * The two getters read the model each time, so they reflect the new value at once.
     */
    fun setModel(model: DeckCardData?) {
        this.model = model
    }
}
