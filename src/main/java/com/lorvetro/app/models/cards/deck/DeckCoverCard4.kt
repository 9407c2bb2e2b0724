/*
 * Deck cover card of type 4 that takes the first digest deck plus the model's cover hash and
 * display config.
 */
package com.lorvetro.app.models.cards.deck

import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.network.models.deck.deckv3.Deck
import com.lorvetro.app.network.models.deck.deckv3.DisplayConfig

class DeckCoverCard4(data: DeckCardData?) : BaseDeckCard(Card.Type.DECK_COVER_4, data) {
    /**
     * getOrNull gives null for an empty or missing deck list instead of throwing.
     */
    var deck: Deck? = data?.deckCoverV2Data?.digestDeck?.decks?.getOrNull(0)
    var deckCoverHashId: String? = data?.coverHashId
    var displayConfig: DisplayConfig?  = data?.displayConfig
}
