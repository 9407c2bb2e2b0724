/*
 * Deck cover card of type 2 that keeps the model's cover data; the second constructor also stores
 * a separate cover hash ID.
 */
package com.lorvetro.app.models.cards.deck

import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.network.models.deck.deckv3.DeckCoverV2Data

class DeckCoverCard2(data: DeckCardData?) : BaseDeckCard(Card.Type.DECK_COVER_2, data) {
    val deckCoverData: DeckCoverV2Data? = data!!.deckCoverV2Data
    /**
     * Stays null unless the two-argument constructor is used.
     */
    var deckCoverHashId: String? = null

    constructor(data: DeckCardData?, deckCoverHashId: String?) : this(data) {
        this.deckCoverHashId = deckCoverHashId
    }
}
