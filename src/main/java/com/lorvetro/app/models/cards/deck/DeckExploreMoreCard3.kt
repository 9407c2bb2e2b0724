/*
 * Splits the card data's deck list into the deck matching its deckId, that deck's predecessor, and
 * the remaining ranked decks.
 */
package com.lorvetro.app.models.cards.deck

import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.network.models.deck.deckv3.Deck

class DeckExploreMoreCard3(deckCardData: DeckCardData?) : BaseDeckCard(Card.Type.DECK_EXPLORE_MORE_3, deckCardData) {

    var deckCardData: DeckCardData? = deckCardData

    private var allDecks: MutableList<Deck?>? = deckCardData?.allDecks?.toMutableList()
    var deck: Deck? = allDecks?.firstOrNull { it?.deckId == deckCardData?.deckId }
    var previousDeck: Deck? = allDecks?.firstOrNull { it?.deckId == deck?.previousDeckId }
    /**
     * Ranks -1, 0, 2 and null keep only 0 and 2, excluding the current deck.
     */
    var secondaryDecks: List<Deck?>? = allDecks?.filter { it?.rank?.let { rank -> rank >= 0 && it?.deckId != deckCardData?.deckId } ?: false }
}
