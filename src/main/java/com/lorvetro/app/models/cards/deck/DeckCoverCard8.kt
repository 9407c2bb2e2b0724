/*
 * Builds a DECK_COVER_8 card from nullable deck card data, copying three fields once at
 * construction.
 */
package com.lorvetro.app.models.cards.deck

import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.network.models.deck.deckv3.Deck
import com.lorvetro.app.network.models.deck.deckv3.DisplayConfig

class DeckCoverCard8(deckCardData: DeckCardData?) : BaseDeckCard(Card.Type.DECK_COVER_8, deckCardData) {

    /**
     * Null if any link is null or decks is empty, instead of throwing.
     */
    var deck: Deck? = deckCardData?.deckCoverV2Data?.digestDeck?.decks?.getOrNull(0)
    var deckCoverHashId: String? = deckCardData?.coverHashId
    var displayConfig: DisplayConfig? = deckCardData?.displayConfig
}
