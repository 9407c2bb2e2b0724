/*
 * Deck cover card of type 3 that copies the cover data and deck ID from its model, both null when
 * the model is null.
 */
package com.lorvetro.app.models.cards.deck

import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.network.models.deck.deckv3.DeckCoverV2Data

class DeckCoverCard3(data: DeckCardData?) : BaseDeckCard(Card.Type.DECK_COVER_3,data) {

    var deckCoverV2Data: DeckCoverV2Data? = data?.deckCoverV2Data
    private var deckCoverHashId: String? = data?.deckId
}
