/*
 * Deck cover card of type 5 that exposes the digest decks only when the digest type is DIGEST_V2,
 * with the model's cover hash and display config.
 */
package com.lorvetro.app.models.cards.deck

import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.network.models.deck.deckv3.Deck
import com.lorvetro.app.network.models.deck.deckv3.DisplayConfig

class DeckCoverCard5(data: DeckCardData?): BaseDeckCard(Card.Type.DECK_COVER_5, data) {

    /**
     * A true comparison implies data is non-null, so the branch reads it without a safe call; any
     * other type, or a null model, leaves deck null.
     */
    var deck: Deck? = if (data?.deckCoverV2Data?.digestDeck?.type == "DIGEST_V2") {
        data.deckCoverV2Data?.digestDeck?.decks?.getOrNull(0)
    } else {
        null
    }
    var deckCoverHashId: String? = data?.coverHashId
    var displayConfig: DisplayConfig? = data?.displayConfig
    /**
     * Same type check as deck, so allDecks and deck are both set or both null.
     */
    var allDecks: List<Deck>? = if (data?.deckCoverV2Data?.digestDeck?.type == "DIGEST_V2") {
        data.deckCoverV2Data?.digestDeck?.decks
    } else {
        null
    }
}
